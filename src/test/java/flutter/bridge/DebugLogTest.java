/*
 * Checks that DebugLog.instance writes under the flutterBridge tag only while enabled, reading the
 * log through Robolectric's ShadowLog.
 */
package flutter.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    @Test
    public void logsOnlyWhenEnabled() {
        DebugLog.instance.setEnabled(false);
        DebugLog.instance.log("dropped");
        assertTrue(ShadowLog.getLogsForTag("flutterBridge").isEmpty());

        DebugLog.instance.setEnabled(true);
        DebugLog.instance.log("kept");
        assertEquals("kept", ShadowLog.getLogsForTag("flutterBridge").get(0).msg);
        // Resets the shared instance to disabled so later tests start from the same state.
        DebugLog.instance.setEnabled(false);
    }
}
