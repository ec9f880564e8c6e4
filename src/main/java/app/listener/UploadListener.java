package app.listener;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/** What OssUploader reports for one upload, on the uploader's handler thread. */
public interface UploadListener {
    void onProgress(PutObjectRequest request, long currentSize, long totalSize);

    void onSuccess(PutObjectRequest request, String url);

    void onFailure(String message);
}
