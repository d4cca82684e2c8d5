/*
 * Bridges the "flutter_oss" method channel to the OssManager singleton, answering "init" and
 * "uploadFile" calls from Dart. Attaching registers this handler and keeps the binding, whose
 * application context the init call passes on when it configures OSS. An upload checks the local
 * path, then hands a per-call UploadResultCallback to OssManager, so the reply comes later, when
 * the upload ends. Callers must send "init" before "uploadFile", because the manager's upload
 * service exists only after initialization; unknown methods answer error 400.
 */
package flutter.oss;

import android.content.Context;

import oss.core.OssConfig;
import oss.core.OssManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;

public final class OssPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;
    /**
     * Kept so onMethodCall can read the application context when "init" arrives.
     */
    public FlutterPluginBinding binding;

    public final void initOss(Context context, boolean isDebug, String endpoint, String bucket, String stsServerUrl) {
        OssConfig ossConfig = new OssConfig(isDebug, endpoint, bucket, stsServerUrl);
        // Mask 12 sets bits 4 and 8, so the manager builds its own client configuration through
        // createClientConfig and gets no URL callback. Only the first initialization of the
        // singleton takes effect; later init calls keep the earlier config but still answer
        // success.
        OssManager.initialize$default(OssManager.Companion.getInstance(), context, ossConfig, null, null, 12, null);
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        this.binding = flutterPluginBinding;
        // Dart code must use this same channel name to reach the handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_oss");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Missing arguments become false or the empty string, so init never fails on null input
        // and always answers success.
        if ("init".equals(call.method)) {

            Boolean isDebug = call.<Boolean>argument("isDebug");
            if (isDebug == null) isDebug = false;

            String endpoint = call.<String>argument("endpoint");
            if (endpoint == null) endpoint = "";

            String bucket = call.<String>argument("bucket");
            if (bucket == null) bucket = "";

            String stsServerUrl = call.<String>argument("stsServerUrl");
            if (stsServerUrl == null) stsServerUrl = "";


            initOss(binding.getApplicationContext(), isDebug, endpoint, bucket, stsServerUrl);
            result.success(null);
        } else if ("uploadFile".equals(call.method)) {
            String mark = call.<String>argument("mark");
            if (mark == null) mark = "";

            String path = call.<String>argument("path");
            if (path == null) path = "";


            // A path that was null arrives as "", which names no existing file and so takes the
            // 401 branch below.
            File file = new File(path);
            if (file.exists()) {
                // Mask 24 keeps the given callback and defaults only the progress listener and the
                // callback parameters. An empty mark starts no upload and fails here with code 402.
                UploadResultCallback callback = new UploadResultCallback(result);
                if (OssManager.uploadFile$default(OssManager.Companion.getInstance(), mark, file, callback, null, null, 24, null) == null) {
                    callback.onFailure(null, null, null);
                }
                return;
            }

            String code = "401";
            String message = "文件不存在";

            result.error(code, message, "");
        } else {
            result.error("400", "没有找到方法", "");
        }
    }
}
