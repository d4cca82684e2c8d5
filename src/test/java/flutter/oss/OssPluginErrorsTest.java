/*
 * Sends calls to the flutter_oss channel with no init and checks the error codes read straight
 * after send. Each call gets a fresh plugin and messenger, so no state from another call reaches
 * it.
 */
package flutter.oss;

import static org.junit.Assert.assertEquals;

import flutter.Reply;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The replies that come before any upload is tried. */
@RunWith(RobolectricTestRunner.class)
public class OssPluginErrorsTest {

    /**
     * The key is fixed at a/b.txt and only the path and method vary.
     */
    private Reply send(String method, String path) {
        BinaryMessenger messenger = new BinaryMessenger();
        new OssPlugin().onAttachedToEngine(new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger));
        Map<String, Object> args = new HashMap<>();
        args.put("mark", "a/b.txt");
        args.put("path", path);
        return Reply.send(messenger, "flutter_oss", method, args);
    }

    @Test
    public void uploadOfAMissingOrEmptyPathAnswers401() {
        // A path to no file and an empty path both expect code 401, read right after send with no
        // await.
        assertEquals("401", send("uploadFile", "/no/such/file").code);
        assertEquals("401", send("uploadFile", "").code);
    }

    @Test
    public void unknownMethodAnswers400() {
        // download is not a handled method; the test expects an error with code 400 rather than
        // notImplemented.
        Reply reply = send("download", "");
        assertEquals("error", reply.kind);
        assertEquals("400", reply.code);
    }
}
