package flutter;

import flutter.oss.OssPlugin;
import flutter.proxy.ProxyPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oss.stub.OssStandIn;

/**
 * The start: plays the Flutter host's part against the OSS and STS stand-in. It uploads the file
 * upload.path under the key upload.mark and asks for the proxy, printing every reply.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        OssStandIn standIn = new OssStandIn(System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"));
        BinaryMessenger messenger = new BinaryMessenger();
        // Both plugins attach to this one binding and thus one messenger, which routes each call
        // by its channel name.
        FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        new OssPlugin().onAttachedToEngine(binding);
        new ProxyPlugin().onAttachedToEngine(binding);

        Map<String, Object> args = new HashMap<>();
        args.put("isDebug", true);
        args.put("endpoint", standIn.endpoint());
        args.put("bucket", "photos");
        args.put("stsServerUrl", standIn.stsServerUrl());
        // isDebug is set only here; the init reply is printed without waiting.
        print("init " + args, Reply.send(messenger, "flutter_oss", "init", args));

        args = new HashMap<>();
        // With the properties unset, this uploads README.md from the working directory under the
        // key docs/readme.md.
        args.put("path", System.getProperty("upload.path", "README.md"));
        args.put("mark", System.getProperty("upload.mark", "docs/readme.md"));
        // The upload answers later, so await runs the main Looper for up to 30 seconds; if no
        // reply comes in time, kind stays null and the line prints null null.
        print("uploadFile " + args, Reply.send(messenger, "flutter_oss", "uploadFile", args).await(30000));
        print("flutter_proxy", Reply.send(messenger, "flutter_proxy", "flutter_proxy", null));

        standIn.objects.forEach((key, body) ->
                System.out.println("stored " + key + ", " + body.length + " bytes, ETag " + OssStandIn.etag(body)));
        standIn.stop();
    }

    private static void print(String call, Reply reply) {
        // Error replies show code and message; success and notImplemented show value, which stays
        // null for notImplemented.
        System.out.println(call + " -> " + reply.kind + " " + ("error".equals(reply.kind) ? reply.code + " " + reply.message : reply.value));
    }
}
