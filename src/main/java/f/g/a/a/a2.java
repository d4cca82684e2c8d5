package f.g.a.a;

import f.g.a.a.y2.w;

import java.io.IOException;

public interface a2 extends w1.b {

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
    void l(d2 flags, e1[] formats, f.g.a.a.u2.n0 stream, long positionUs,
           boolean joining, boolean mayRenderStartOfStream, long startPositionUs,
           long offsetUs) throws x0;

    void n(long positionUs, long elapsedRealtimeUs) throws x0;

    f.g.a.a.u2.n0 p();

    void q(e1[] formats, f.g.a.a.u2.n0 stream, long startPositionUs,
           long offsetUs) throws x0;

    void r();

    void reset();

    /**
     * The only method here that can throw IOException instead of x0.
     */
    void s() throws IOException;

    void start() throws x0;

    void stop();

    long t();

    void u(long positionUs) throws x0;

    boolean v();

    w w();

    c2 x();

    void z(float currentPlaybackSpeed, float targetPlaybackSpeed) throws x0;

    /**
     * Callback pair; b receives a position as positionUs.
     */
    interface a {

        void a();

        void b(long positionUs);
    }
}
