/*
 * Checks that the flutter_proxy method answers a map built from the http.proxyHost and
 * http.proxyPort system properties, and that other methods, or any call after detaching, get
 * notImplemented. The @After clears both properties so no test leaves a proxy set for the rest of
 * the JVM.
 */
package flutter.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import flutter.Reply;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginTest {

    private final BinaryMessenger messenger = new BinaryMessenger();
    /**
     * Binding and plugin are made per test instance, but each test attaches explicitly before it
     * sends.
     */
    private final FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
    private final ProxyPlugin plugin = new ProxyPlugin();

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private Reply send(String method) {
        return Reply.send(messenger, "flutter_proxy", method, null);
    }

    @Test
    public void answersTheProxySettings() {
        plugin.onAttachedToEngine(binding);
        System.setProperty("http.proxyHost", "proxy.test");
        System.setProperty("http.proxyPort", "8888");
        // The properties are set after attaching, so the test expects the plugin to read them on
        // each call, not at attach time.
        Map<?, ?> map = (Map<?, ?>) send("flutter_proxy").value;
        assertEquals("proxy.test", map.get("proxyIp"));
        assertEquals("8888", map.get("proxyPort"));

        clearProxy();
        map = (Map<?, ?>) send("flutter_proxy").value;
        assertNull(map.get("proxyIp"));
        // With neither property set, the host is null and the port reads "-1", a string like the
        // set port.
        assertEquals("-1", map.get("proxyPort"));
    }

    @Test
    public void otherMethodsAndDetachedCallsAreNotImplemented() {
        plugin.onAttachedToEngine(binding);
        assertEquals("notImplemented", send("other").kind);
        // After detaching, the test expects notImplemented, which the stub messenger itself gives
        // when no handler is set under the channel.
        plugin.onDetachedFromEngine(binding);
        assertEquals("notImplemented", send("flutter_proxy").kind);
    }
}
