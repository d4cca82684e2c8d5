/*
 * Tests PutService with a null first argument and a listener that appends each message to heard.
 * The list thus records both the test callback and log output, so one list shows which of them
 * fired.
 */
package oss.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oss.core.OssConfig;
import oss.core.callback.PutResultCallback;

@RunWith(RobolectricTestRunner.class)
public class PutServiceTest {

    private final List<String> heard = new ArrayList<>();
    /**
     * heard is shared by the service's listener and the callback below, so an empty list proves
     * neither fired.
     */
    private final PutService service = new PutService(null, new OssConfig(false, "e", "b", "s"), heard::add);

    @Test
    public void emptyKeyOrMissingFileReturnsNullWithoutCallback() {
        PutResultCallback<String> callback = new PutResultCallback<String>() {
            @Override
            public void onSuccess(String ossUrl, PutObjectRequest request, PutObjectResult result) {
                heard.add("success");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                heard.add("failure");
            }
        };
        // An empty key and a path to no file each expect null before any upload starts.
        assertNull(service.putFile("", "/no/such/file", callback, null, new HashMap<>()));
        assertNull(service.putFile("key", "/no/such/file", callback, null, new HashMap<>()));
        assertEquals(new ArrayList<>(), heard);
    }

    @Test
    public void onlyLogWithUpUiReachesTheUrlCallback() {
        service.log("shown", true);
        // log$default with mask 2 takes the default for the second argument, so the true passed
        // here is ignored; the test expects that default to keep hidden from the listener.
        PutService.log$default(service, "hidden", true, 2, null);
        assertEquals(List.of("shown"), heard);
    }
}
