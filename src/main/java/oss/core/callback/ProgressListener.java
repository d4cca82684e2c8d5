/*
 * Receives upload progress as a whole percentage together with the raw byte counts.
 */
package oss.core.callback;

public interface ProgressListener<T> {
    void onProgress(T request, int progress, long currentSize, long totalSizes);
}
