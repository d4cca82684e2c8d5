/*
 * Checks the flag helpers of RendererCapabilities and the value equality of RendererConfiguration
 * against fixed numbers.
 */
package f.g.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FlagsTest {

    @Test
    public void createCombinesAndGettersSplitFlags() {
        assertEquals(0x2D, RendererCapabilities.create(0x2D));
        // 0x28 | 0x04 | 0x01 is 0x2D, the same value create(0x2D) gives with its two zero flags.
        assertEquals(0x2D, RendererCapabilities.create(0x28, 0x04, 0x01));
        assertEquals(5, RendererCapabilities.getFormatSupport(0x2D));
        assertEquals(0x20, RendererCapabilities.getTunnelingSupport(0x2D));
        // 0x0D has the 0x20 bit clear, so tunneling support reads 0 even though its low three bits
        // still give 5.
        assertEquals(0, RendererCapabilities.getTunnelingSupport(0x0D));
    }

    @Test
    public void configurationEqualsByValueAndExactClass() {
        assertEquals(RendererConfiguration.DEFAULT, new RendererConfiguration(false));
        assertEquals(RendererConfiguration.DEFAULT.hashCode(), new RendererConfiguration(false).hashCode());
        assertNotEquals(RendererConfiguration.DEFAULT, new RendererConfiguration(true));
        assertNotEquals(new RendererConfiguration(true).hashCode(), RendererConfiguration.DEFAULT.hashCode());
        assertNotEquals(RendererConfiguration.DEFAULT, null);
    }
}
