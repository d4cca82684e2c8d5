package f.g.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

public interface Renderer extends PlayerMessage.Target {

    boolean b();

    void setIndex(int index);

    void d();

    String getName();

    int getState();

    boolean g();

    int getTrackType();

    boolean k();

    /**
     * enable takes the configuration and joining options; replaceStream takes the same formats,
     * stream, startPositionUs and offsetUs without them.
     */
    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs,
           boolean joining, boolean mayRenderStartOfStream, long startPositionUs,
           long offsetUs) throws ExoPlaybackException;

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    SampleStream getStream();

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs,
           long offsetUs) throws ExoPlaybackException;

    void r();

    void reset();

    /**
     * The only method here that can throw IOException instead of ExoPlaybackException.
     */
    void maybeThrowStreamError() throws IOException;

    void start() throws ExoPlaybackException;

    void stop();

    long getReadingPositionUs();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    boolean v();

    MediaClock getMediaClock();

    RendererCapabilities getCapabilities();

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException;

    /**
     * Callback pair; onSleep receives the deadline for waking up, in milliseconds.
     */
    interface WakeupListener {

        void onWakeup();

        void onSleep(long wakeupDeadlineMs);
    }
}
