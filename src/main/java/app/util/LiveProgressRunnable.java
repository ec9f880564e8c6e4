/*
 * Carries one progress report from uploadWithType so it can be posted to the uploader's Handler.
 * run then calls the listener's onProgress on that Handler's thread with the captured byte counts.
 */
package app.util;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.listener.UploadListener;

public class LiveProgressRunnable implements Runnable {

    public final PutObjectRequest request;
    public final long currentSize;
    public final long totalSize;
    public final UploadListener owner;

    public LiveProgressRunnable(UploadListener owner, PutObjectRequest request, long currentSize, long totalSize) {
        this.owner = owner;
        this.request = request;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        owner.onProgress(request, currentSize, totalSize);
    }
}
