/*
 * Starts asynchronous object uploads on one OSS client and delivers their outcome through
 * PutResultCallback. putFile validates the object key and local file and builds a request for the
 * configured bucket. asyncPut then sets the checksum, callback parameters and progress reporting
 * and hands the request to the SDK. The SDK's completion callback posts the user callback through
 * MainThread's handler, and on success the object URL comes from the OssManager singleton's config
 * rather than from this service's own. Diagnostics go to the Android log and, when a call asks for
 * it, to the UrlCallback.
 */
package oss.core.service;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import oss.core.OssConfig;
import oss.core.OssManager;
import oss.core.callback.PutResultCallback;
import oss.core.callback.ProgressListener;
import oss.core.callback.UrlCallback;

import app.oss.util.thread.handler.MainThread;

import java.io.File;
import java.util.Map;

public final class PutService {

    public final OSS oss;
    public final OssConfig config;
    public final UrlCallback callback;

    public PutService(OSS oss, OssConfig config, UrlCallback callback) {
        super();
        this.oss = oss;
        this.config = config;
        this.callback = callback;
    }

    /**
     * callbackParam must be non-null, since isEmpty is called on it; uploadFile$default supplies
     * an empty map when none is given.
     */
    public final OSSAsyncTask<?> asyncPut(final PutObjectRequest put, final PutResultCallback<String> resultCallback, ProgressListener<PutObjectRequest> progressListener, Map<String, String> callbackParam) {
        // Enables the SDK's CRC-64 check on the uploaded data.
        put.setCRC64(OSSRequest.CRC64Config.YES);

        if (!callbackParam.isEmpty()) {
            put.setCallbackParam(callbackParam);
        }

        // Installed even for a null listener, because PutProgressCallback skips the call itself.
        put.setProgressCallback(new PutProgressCallback(progressListener));

        // Start time for the cost that is logged on success.
        final long start = System.currentTimeMillis();

        OSSLog.logDebug("asyncPutObject start");

        OSSAsyncTask<?> task = this.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                // The user callback is posted through MainThread's handler rather than run on the
                // thread the SDK reports on. The exception logging below runs right away, so it
                // may finish before the callback does.
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        if (resultCallback != null) {
                            resultCallback.onFailure(request, clientException, serviceException);
                        }
                    }
                });

                if (clientException != null) {
                    clientException.printStackTrace();
                }

                if (serviceException != null) {
                    PutService.log$default(PutService.this, "serviceException " + serviceException.toString(), false, 2, null);
                }
            }

            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                MainThread.getHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        if (resultCallback != null) {
                            // The URL is built from the singleton manager's config, which assumes
                            // this service belongs to that manager.
                            OssManager ossManager = OssManager.Companion.getInstance();
                            String objectKey = request.getObjectKey();
                            resultCallback.onSuccess(ossManager.getObjectUrl(objectKey), request, result);
                        }
                    }
                });

                long end = System.currentTimeMillis();
                // Cost is logged in seconds, so an upload that took 2500 ms logs 2.5.
                OSSLog.logDebug("asyncPutObject success ETag=" + result.getETag() + " RequestId=" + result.getRequestId() + "  cost: " + (end - start) / 1000.0f);
            }
        });
        return task;
    }

    /**
     * Always writes to the Android log under the tag "PutService". Only when upUI is true and a
     * UrlCallback is set is the message also passed to onUrlReady. Both calls in this class pass
     * mask 2, so they only log.
     */
    public final void log(String msg, boolean upUI) {
        Log.i("PutService", msg);
        if (upUI) {
            UrlCallback urlCallback = this.callback;
            if (urlCallback != null) {
                urlCallback.onUrlReady(msg);
            }
        }
    }

    // Bit 2 of the mask makes upUI fall back to false.
    public static void log$default(PutService putService, String str, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        putService.log(str, z);
    }

    /**
     * Returns null without uploading when objectKey is empty or localFile is missing, and logs the
     * reason. No callback fires in that case, so callers must check for null, as OssPlugin does.
     */
    public final OSSAsyncTask<?> putFile(String objectKey, String localFile, PutResultCallback<String> resultCallback, ProgressListener<PutObjectRequest> progressListener, Map<String, String> callbackParam) {
        String toastText = "ObjectNull";
        if (objectKey.length() != 0) {
            File file = new File(localFile);
            if (file.exists()) {
                OSSLog.logDebug("create PutObjectRequest");
                return asyncPut(new PutObjectRequest(this.config.getBucket(), objectKey, localFile), resultCallback, progressListener, callbackParam);
            }
            toastText = file.getAbsolutePath() + "  FileNotExist";
        }
        // Both rejection cases reach here. With an empty key the message stays "ObjectNull" and
        // the file is never checked.
        log$default(this, toastText, false, 2, null);
        return null;
    }
}
