/*
 * Receives a message from PutService.log when that call asks for it to reach the UI.
 */
package oss.core.callback;

public interface UrlCallback {

    void onUrlReady(String url);
}
