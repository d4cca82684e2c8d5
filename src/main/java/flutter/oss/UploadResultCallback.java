package flutter.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import oss.core.callback.PutResultCallback;

import io.flutter.plugin.common.MethodChannel;

/**
 * Turns the outcome of an upload into exactly one reply on the Flutter result.
 */
public final class UploadResultCallback implements PutResultCallback<String> {

    public final MethodChannel.Result result;

    public UploadResultCallback(MethodChannel.Result result) {
        super();
        this.result = result;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The client exception wins over the service exception; when both are null the fixed
        // default message is kept.
        ServiceException message = serviceException;
        ClientException t = clientException;

        String message2 = "上传失败";
        if (t != null) {
            message2 = t.getMessage();
        } else if (message != null) {
            message2 = message.getMessage();
        }

        // Every upload failure is reported with code 402.
        result.error("402", message2, "");
    }

    @Override
    public void onSuccess(String ossUrl, PutObjectRequest request, PutObjectResult requestResult) {
        // The value passed to success is the URL built by getObjectUrl, not anything returned by
        // the service.
        String ossUrl2 = ossUrl;

        result.success(ossUrl2);
    }
}
