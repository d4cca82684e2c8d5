/*
 * Runs uploads through the plugin against one shared OssStandIn, started and initialised only by
 * the first @Before. Each test gets a new plugin and messenger, yet the config lives in the object
 * OssManager.Companion.getInstance() returns, so later tests rely on that first init. JUnit fixes
 * no test order, so each test must pass whichever runs first.
 */
package flutter.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import flutter.Reply;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oss.core.OssConfig;
import oss.core.OssManager;
import oss.core.callback.ProgressListener;
import oss.stub.OssStandIn;

/** init once, then uploads through the plugin to the OSS and STS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OssPluginUploadTest {

    /**
     * Static so it outlives each test instance; JUnit builds a new instance per test, which renews
     * the messenger but not this.
     */
    private static OssStandIn standIn;
    private final BinaryMessenger messenger = new BinaryMessenger();

    @Before
    public void attachAndInit() throws Exception {
        new OssPlugin().onAttachedToEngine(new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger));
        if (standIn == null) {
            standIn = new OssStandIn(System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"));
            init(standIn.endpoint());
        }
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    /**
     * Sends init without isDebug and returns the reply as it stands, without await.
     */
    private Reply init(String endpoint) {
        Map<String, Object> args = new HashMap<>();
        args.put("endpoint", endpoint);
        args.put("bucket", "photos");
        args.put("stsServerUrl", standIn.stsServerUrl());
        return Reply.send(messenger, "flutter_oss", "init", args);
    }

    /**
     * Writes the bytes to a new temp file and uploads it under the given key, waiting up to 30
     * seconds for the reply on the main Looper.
     */
    private Reply upload(String key, byte[] bytes) throws Exception {
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), bytes);
        Map<String, Object> args = new HashMap<>();
        args.put("mark", key);
        args.put("path", file.getPath());
        return Reply.send(messenger, "flutter_oss", "uploadFile", args).await(30000);
    }

    @Test
    public void uploadAnswersTheObjectUrl() throws Exception {
        byte[] bytes = "hello oss".getBytes(StandardCharsets.UTF_8);
        Reply reply = upload("docs/hello.txt", bytes);
        assertEquals("success", reply.kind);
        assertEquals("https://photos." + standIn.endpoint() + "/docs/hello.txt", reply.value);
        assertArrayEquals(bytes, standIn.objects.get("docs/hello.txt"));
    }

    @Test
    public void refusedUploadOrEmptyMarkAnswers402() throws Exception {
        // An empty key expects code 402, the same code as a refused upload.
        assertEquals("402", upload("", new byte[] {1}).code);
        // The SDK fetches its credentials on its first upload and keeps them.
        upload("docs/first.txt", new byte[] {1});
        Set<String> issued = new HashSet<>(standIn.keyIds);
        standIn.keyIds.clear();
        try {
            Reply reply = upload("docs/refused.txt", new byte[] {1});
            assertEquals("402", reply.code);
            assertTrue(reply.message.contains("Access Key Id"));
        } finally {
            // Restores the ids in finally so the kept credentials work again for the tests that
            // follow, even if an assertion fails.
            standIn.keyIds.addAll(issued);
        }
    }

    @Test
    public void progressReaches100WithTheWholeFile() throws Exception {
        File file = File.createTempFile("progress", ".bin");
        // 300000 zero bytes; the listener keeps only the values from its last call.
        Files.write(file.toPath(), new byte[300000]);
        // Holds progress, current size and total size from the latest listener call; an array so
        // the lambda can write into it.
        long[] last = new long[3];
        ProgressListener<PutObjectRequest> listener = (request, progress, currentSize, totalSizes) -> {
            last[0] = progress;
            last[1] = currentSize;
            last[2] = totalSizes;
        };
        Reply reply = new Reply();
        // Calls OssManager directly, wrapping the Reply in UploadResultCallback, so a progress
        // listener can be passed; it depends on the earlier init.
        OssManager.Companion.getInstance().uploadFile("big.bin", file, new UploadResultCallback(reply), listener, new HashMap<>());
        assertEquals("success", reply.await(30000).kind);
        // The last call must report 100 with both sizes equal to the file length, 300000.
        assertArrayEquals(new long[] {100, file.length(), file.length()}, last);
    }

    @Test
    public void secondInitAnswersAndKeepsTheFirstConfig() {
        // Keeps the config object from before a second init with another endpoint.
        OssConfig first = OssManager.Companion.getInstance().config;
        assertEquals("success", init("other.stub:1").kind);
        // assertSame, not assertEquals: the second init must answer success yet leave the very
        // same config object in place.
        assertSame(first, OssManager.Companion.getInstance().config);
    }
}
