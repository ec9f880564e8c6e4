/*
 * Posted by uploadWithType on success. run gives the listener the request and a URL made of the
 * fixed bucket address followed by the object key, for example ending in "live/42/7/123456.txt".
 */
package app.util;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.listener.UploadListener;

public class LiveUploadSuccessRunnable implements Runnable {

    public final PutObjectRequest request;
    public final UploadListener owner;
    public final String objectKey;

    public LiveUploadSuccessRunnable(UploadListener owner, PutObjectRequest request, String objectKey) {
        this.owner = owner;
        this.request = request;
        this.objectKey = objectKey;
    }

    @Override
    public void run() {
        owner.onSuccess(request, "https://demo-bucket.oss.example/" + objectKey);
    }
}
