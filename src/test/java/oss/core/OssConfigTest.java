/*
 * Checks that OssConfig equality and hashCode depend on all four constructor values together, and
 * that the no-argument constructor equals false with three empty strings.
 */
package oss.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OssConfigTest {

    @Test
    public void equalOnlyWhenEveryFieldIs() {
        OssConfig config = new OssConfig(true, "e", "b", "s");
        assertEquals(config, new OssConfig(true, "e", "b", "s"));
        assertEquals(config.hashCode(), new OssConfig(true, "e", "b", "s").hashCode());
        assertEquals(new OssConfig(false, "", "", ""), new OssConfig());
        assertNotEquals(config, new OssConfig(false, "e", "b", "s"));
        assertNotEquals(config, new OssConfig(true, "x", "b", "s"));
        assertNotEquals(config, new OssConfig(true, "e", "x", "s"));
        assertNotEquals(config, new OssConfig(true, "e", "b", "x"));
        // Differing hash codes are expected for this pair only; unequal objects may share a hash
        // in general.
        assertNotEquals(config.hashCode(), new OssConfig(true, "e", "b", "x").hashCode());
    }
}
