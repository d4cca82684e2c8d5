/*
 * Turns the outcome of one upload into the single reply for one Flutter method call: the object
 * URL on success, or error code 402 on failure.
 */
package flutter.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import oss.core.callback.PutResultCallback;

import io.flutter.plugin.common.MethodChannel;

public final class UploadResultCallback implements PutResultCallback<String> {

    public final MethodChannel.Result result;

    public UploadResultCallback(MethodChannel.Result result) {
        super();
        this.result = result;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String message = "上传失败";
        // The client exception's message takes precedence over the service exception's; with
        // neither, the fixed default text set above is sent, as when OssPlugin reports an upload
        // that never started.
        if (clientException != null) {
            message = clientException.getMessage();
        } else if (serviceException != null) {
            message = serviceException.getMessage();
        }

        result.error("402", message, "");
    }

    @Override
    public void onSuccess(String ossUrl, PutObjectRequest request, PutObjectResult requestResult) {
        result.success(ossUrl);
    }
}
