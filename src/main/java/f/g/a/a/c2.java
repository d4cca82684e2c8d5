package f.g.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface c2 {

    /**
     * Only a and m declare ExoPlaybackException.
     */
    int a(Format format) throws ExoPlaybackException;

    String e();

    int j();

    int m() throws ExoPlaybackException;
}
