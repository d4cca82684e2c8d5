/*
 * Flutter plugin that answers calls on the "flutter_proxy" channel with the device's HTTP proxy
 * host and port, which it reads through ProxyUtils. onAttachedToEngine must run first, because it
 * stores the application context and creates the channel that onMethodCall and
 * onDetachedFromEngine use.
 */
package flutter.proxy;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class ProxyPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Context applicationContext = flutterPluginBinding.getApplicationContext();
        this.context = applicationContext;
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_proxy");
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Map map = new HashMap();
        // Only the method named "flutter_proxy" is served; any other method gets notImplemented,
        // and the map stays empty.
        if ("flutter_proxy".equals(call.method)) {
            map.put("proxyIp", ProxyUtils.getProxyHost(this.context));
            // The port is sent as a string, so a missing proxy port arrives as "-1".
            map.put("proxyPort", String.valueOf(ProxyUtils.getProxyPort(this.context)));
            result.success(map);
        } else {
            result.notImplemented();
        }

        // Every call is printed, and unhandled methods print an empty map, {}.
        String msg = "onMethodCall" + map;
        System.out.println(msg);
    }
}
