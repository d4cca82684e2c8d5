package f.g.a.a;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface RendererCapabilities {

    /**
     * Only supportsFormat and supportsMixedMimeTypeAdaptation declare ExoPlaybackException.
     */
    int supportsFormat(Format format) throws ExoPlaybackException;

    String getName();

    int getTrackType();

    int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException;

    /**
     * Combines the given flags with zero for the two others.
     */
    public static int create(int flags) {
        // ORing with zeros leaves flags unchanged, so create(x) returns x.
        return create(flags, 0, 0);
    }

    /**
     * Combines the given flags.
     *
     * @param flag0 The first flag.
     * @param flag1 The second flag.
     * @param flag2 The third flag.
     * @return The bitwise OR of the flags.
     */
    @SuppressLint("WrongConstant")
    public static int create(int flag0, int flag1, int flag2) {
        return flag0 | flag1 | flag2;
    }

    /** Returns the lowest three bits of the flags. */
    @SuppressLint("WrongConstant")
    public static int getFormatSupport(int flags) {
        // Keeps bits 0 to 2; for example 0x2D gives 5.
        return flags & 7;
    }

    /** Returns the 0x20 bit of the flags. */
    @SuppressLint("WrongConstant")
    public static int getTunnelingSupport(int flags) {
        // The result is 0 or 32, not a boolean; 0x2D gives 0x20.
        return flags & 0x20;
    }
}
