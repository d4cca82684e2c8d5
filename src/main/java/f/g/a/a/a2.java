package f.g.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

public interface a2 extends PlayerMessage.Target {

    boolean b();

    void c(int id);

    void d();

    String e();

    int f();

    boolean g();

    int j();

    boolean k();

    /**
     * l takes flags and joining options; q takes the same formats, stream, startPositionUs and
     * offsetUs without them.
     */
    void l(d2 flags, Format[] formats, SampleStream stream, long positionUs,
           boolean joining, boolean mayRenderStartOfStream, long startPositionUs,
           long offsetUs) throws ExoPlaybackException;

    void n(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    SampleStream p();

    void q(Format[] formats, SampleStream stream, long startPositionUs,
           long offsetUs) throws ExoPlaybackException;

    void r();

    void reset();

    /**
     * The only method here that can throw IOException instead of ExoPlaybackException.
     */
    void s() throws IOException;

    void start() throws ExoPlaybackException;

    void stop();

    long t();

    void u(long positionUs) throws ExoPlaybackException;

    boolean v();

    MediaClock w();

    c2 x();

    void z(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException;

    /**
     * Callback pair; b receives a position as positionUs.
     */
    interface a {

        void a();

        void b(long positionUs);
    }
}
