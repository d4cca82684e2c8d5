// Stand-in for the Alibaba Cloud OSS service and its STS server, on this machine only.
// STS (plain HTTP, GET /sts) issues fresh temporary credentials; OSS (HTTPS, PUT /<objectKey>)
// stores the body under its key when the request names a key id that the STS part issued.
package oss.stub;

import com.alibaba.sdk.android.oss.common.utils.CRC64;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class OssStandIn {

    /** The stored objects by key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The key ids that the STS part issued; the OSS part refuses any other. */
    public final Set<String> keyIds = ConcurrentHashMap.newKeySet();

    private final HttpServer sts;
    private final HttpsServer oss;

    /** Starts both parts on loopback ports; the keystore holds the certificate for oss.stub. */
    public OssStandIn(String keystore, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        sts = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        sts.createContext("/sts", this::issue);
        oss = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        oss.setHttpsConfigurator(new HttpsConfigurator(tls));
        oss.createContext("/", this::put);
        sts.start();
        oss.start();
    }

    public String stsServerUrl() {
        return "http://localhost:" + sts.getAddress().getPort() + "/sts";
    }

    public String endpoint() {
        return "oss.stub:" + oss.getAddress().getPort();
    }

    public void stop() {
        sts.stop(0);
        oss.stop(0);
    }

    private void issue(HttpExchange exchange) throws IOException {
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "");
        keyIds.add(keyId);
        String json = "{\"StatusCode\":200,\"AccessKeyId\":\"" + keyId
                + "\",\"AccessKeySecret\":\"" + UUID.randomUUID()
                + "\",\"SecurityToken\":\"" + UUID.randomUUID()
                + "\",\"Expiration\":\"" + Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS) + "\"}";
        reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void put(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String requestId = UUID.randomUUID().toString();
        exchange.getResponseHeaders().add("x-oss-request-id", requestId);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String keyId = auth == null || !auth.startsWith("OSS ") ? "" : auth.substring(4, Math.max(4, auth.lastIndexOf(':')));
        // Any method other than PUT gets the same 403 InvalidAccessKeyId here, whereas OSS serves
        // GET, HEAD and other methods on objects.
        if (!"PUT".equals(exchange.getRequestMethod()) || !keyIds.contains(keyId)) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The OSS Access Key Id you provided does not exist in our records.</Message>"
                    + "<RequestId>" + requestId + "</RequestId></Error>";
            reply(exchange, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Stores by path alone, dropping the leading slash; the bucket named in the Host header is
        // ignored, unlike OSS, which keeps objects per bucket.
        objects.put(exchange.getRequestURI().getPath().substring(1), body);
        CRC64 crc = new CRC64();
        crc.update(body, body.length);
        exchange.getResponseHeaders().add("ETag", "\"" + etag(body) + "\"");
        exchange.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc.getValue()));
        reply(exchange, 200, null, new byte[0]);
    }

    /** The ETag of a stored body: its MD5 in hex. */
    public static String etag(byte[] body) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
