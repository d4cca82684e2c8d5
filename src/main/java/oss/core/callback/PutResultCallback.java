/*
 * Reports how one put request ended. onSuccess gets the resulting object URL, typed by T, plus the
 * request and result; onFailure gets whichever SDK exceptions describe the error.
 */
package oss.core.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface PutResultCallback<T> {
    void onSuccess(T ossUrl, PutObjectRequest request, PutObjectResult result);
    void onFailure(PutObjectRequest request, ClientException  clientException, ServiceException serviceException);
}
