/*
 * Owns the process-wide OSS client and the upload service built on it. initialize, usually reached
 * through initialize$default, creates the client from an OssConfig once and stores config, client
 * and PutService in fields that later calls read. uploadFile forwards to that PutService, and
 * getObjectUrl derives an uploaded object's address from the stored config. Callers reach the
 * manager through Companion.getInstance, which returns the one instance held by InstanceHolder, so
 * they all share this state. Initialization must come first, because uploadFile and getObjectUrl
 * read fields that only initialize sets.
 */
package oss.core;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import oss.core.callback.PutResultCallback;
import oss.core.callback.ProgressListener;
import oss.core.callback.UrlCallback;
import oss.core.service.OssWrapper;
import oss.core.service.PutService;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class OssManager {

    public static final Companion Companion = new Companion(null);
    public PutService putService;
    public OSS oss;
    public OssConfig config;

    public OssManager() {
    }

    public static final class InstanceHolder {

        public static final InstanceHolder INSTANCE$ = new InstanceHolder();
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once under its
         * class-initialization lock, so concurrent first calls to getInstance still see a single
         * instance.
         */
        public static final OssManager INSTANCE = new OssManager(null);

        public final OssManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OssManager getInstance() {
            return InstanceHolder.INSTANCE$.getInstance();
        }
    }

    /**
     * Passes the file on as an absolute path. Returns null when PutService starts no upload, which
     * happens for an empty object key or a file that no longer exists.
     */
    public final OSSAsyncTask<?> uploadFile(String objectKey, File file, PutResultCallback<String> resultCallback, ProgressListener<PutObjectRequest> progressLis, Map<String, String> callbackParam) {
        PutService putService = this.putService;
        String absolutePath = file.getAbsolutePath();
        return putService.putFile(objectKey, absolutePath, resultCallback, progressLis, callbackParam);
    }

    public final ClientConfiguration createClientConfig() {
        ClientConfiguration conf = new ClientConfiguration();
        // 30 * 60 * 1000 ms is 1,800,000 ms, so the connection and socket timeouts are thirty
        // minutes each.
        conf.setConnectionTimeout(30 * 60 * 1000);
        conf.setSocketTimeout(30 * 60 * 1000);
        conf.setMaxConcurrentRequest(5);
        // Zero retries means a failed request is reported at once instead of being repeated.
        conf.setMaxErrorRetry(0);
        return conf;
    }

    public final String getObjectUrl(String objectKey) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        OssConfig ossConfig = this.config;

        sb.append(ossConfig.getBucket());
        sb.append(".");
        sb.append(ossConfig.getEndpoint());
        sb.append(File.separator);
        sb.append(objectKey);
        return sb.toString();
    }

    // Bits of mask select which trailing arguments take their default values.
    public static OssManager initialize$default(OssManager ossManager, Context context, OssConfig ossConfig, ClientConfiguration clientConfig, UrlCallback urlCallback, int mask, Object obj) {
        if ((mask & 4) != 0) {
            clientConfig = ossManager.createClientConfig();
        }
        if ((mask & 8) != 0) {
            urlCallback = null;
        }

        ossManager.initialize(context, ossConfig, clientConfig, urlCallback);
        return ossManager;
    }

    public final OssManager initialize(Context context, OssConfig config, ClientConfiguration clientConfig, UrlCallback urlCallback) {
        // The null check on oss makes initialization happen once; a second call with a different
        // config only logs and returns the existing setup unchanged.
        if (this.oss == null) {
            this.config = config;
            this.oss = createOss(context, config, clientConfig);
            this.putService = new PutService(this.oss, config, urlCallback);
            new OssWrapper(this.oss, config);
            return this;
        }
        logInfo("Already initialized");
        return this;
    }

    public final OSS createOss(Context context, OssConfig config, ClientConfiguration clientConfig) {
        // The provider fetches temporary STS credentials from the configured server URL for the
        // client.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(config.getStsServerUrl());
        OSSClient client = new OSSClient(context, config.getEndpoint(), credentialProvider, clientConfig);
        // Debug only turns SDK logging on; nothing here turns it off again.
        if (config.isDebug()) {
            OSSLog.enableLog();
        }
        return client;
    }

    public final void logInfo(String msg) {
        Log.i("AliOss", msg);
    }

    public /* synthetic */ OssManager(DefaultConstructorMarker marker) {
        this();
    }

    // Bits of mask select which trailing arguments take their default values.
    public static OSSAsyncTask uploadFile$default(OssManager ossManager, String str, File file, PutResultCallback<String> resultCallback, ProgressListener<PutObjectRequest> progressLis, Map<String, String> callbackParam, int mask, Object obj) {
        if ((mask & 4) != 0) {
            resultCallback = null;
        }
        if ((mask & 8) != 0) {
            progressLis = null;
        }
        if ((mask & 16) != 0) {
            callbackParam = new HashMap<>();
        }
        return ossManager.uploadFile(str, file, resultCallback, progressLis, callbackParam);
    }
}
