package f.g.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FlagsTest {

    @Test
    public void b2CombinesAndSplitsFlags() {
        assertEquals(0x2D, b2.a(0x2D));
        assertEquals(0x2D, b2.b(0x28, 0x04, 0x01));
        assertEquals(5, b2.c(0x2D));
        assertEquals(0x20, b2.d(0x2D));
        assertEquals(0, b2.d(0x0D));
    }

    @Test
    public void d2EqualsByValueAndExactClass() {
        assertEquals(d2.b, new d2(false));
        assertEquals(d2.b.hashCode(), new d2(false).hashCode());
        assertNotEquals(d2.b, new d2(true));
        assertNotEquals(new d2(true).hashCode(), d2.b.hashCode());
        assertNotEquals(d2.b, null);
    }
}
