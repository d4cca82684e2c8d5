/*
 * Adapts the SDK's byte-count progress callback to a ProgressListener, adding a percentage and
 * tolerating a null listener.
 */
package oss.core.service;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import oss.core.callback.ProgressListener;

public final class PutProgressCallback<T> implements OSSProgressCallback<PutObjectRequest> {

    public final ProgressListener progressListener;

    public PutProgressCallback(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSizes) {
        // Multiplies before dividing so integer division keeps precision: 250 of 1000 bytes gives
        // 25000 / 1000 = 25, and 999 of 1000 truncates to 99.
        int progress = (int) ((currentSize * 100) / totalSizes);

        ProgressListener progressListener2 = this.progressListener;
        if (progressListener2 != null) {
            progressListener2.onProgress(request, progress, currentSize, totalSizes);
        }
    }
}
