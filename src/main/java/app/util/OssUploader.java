/*
 * Uploads local files to an object-storage bucket and reports back through a Handler. init must
 * run first: it creates the single uploader once and, on every call, replaces the shared static
 * OSSClient with one signed by the given temporary credentials. upload and uploadWithType check
 * the stored user id and the file, build an object key and start an async put. Each SDK callback
 * becomes a Runnable posted to handler, which then calls the UploadListener.
 */
package app.util;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.AppContext;
import app.config.ApiConstants;
import app.listener.UploadListener;
import lib.prefs.PrefsManager;
import lib.support.OutlineSupport;
import common.util.ChannelUtils;

/**
 *  阿里云oss上传
 */
public class OssUploader {

    public static OssUploader uploader;
    /**
     * Shared by all uploads and replaced on each init, so uploads started afterwards use the
     * newest credentials.
     */
    public static OSSClient ossClient;
    /**
     * Bound to the Looper of the thread that constructs the uploader (the first init call), so
     * that thread needs a Looper. Every listener callback runs there.
     */
    public Handler handler = new Handler();
    /**
     * A later call keeps the same uploader but rebuilds the client, so calling it again refreshes
     * the credentials.
     */
    public static OssUploader init(String akid,String aks,String token) {
        if (uploader == null) {
            synchronized (OssUploader.class) {
                if (uploader == null) {
                    uploader = new OssUploader();
                }
            }
        }

        // 使用STS临时凭证签名
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(akid, aks, token);


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        String endpoint = ApiConstants.ossEndpoint;
        ossClient = new OSSClient(AppContext.context, endpoint, credentialProvider, conf);
        return uploader;
    }

    /**
     * Needs a non-empty USERID in preferences and an existing file. Otherwise the listener gets
     * onFailure with an empty message, a toast is shown, and nothing is sent.
     */
    public void upload(String filePath, UploadListener callback) {
        //获取用户id
        String userId = PrefsManager.getInstance().preferences.getString("USERID", "");
        if (TextUtils.isEmpty(userId)) {
            callback.onFailure("");
            ToastUtils.showShort("无法上传:(");
            return;
        }

        if (!OutlineSupport.fileExists(filePath)) {
            callback.onFailure("");
            ToastUtils.showShort("无法上传，内容不存在:(");
            return;
        }

        //获取文件后缀名
        // A name with no dot of its own has no suffix.
        int dot = filePath.lastIndexOf(".");
        // The suffix is kept only when the last dot comes after the last slash: "/a/pic.jpg" gives
        // ".jpg" and "/a.b/pic" gives "".
        String fileType = dot > filePath.lastIndexOf("/") ? filePath.substring(dot) : "";

        // For user 42, time 123456 and ".jpg", the key is "app/42/123456.jpg"; the millisecond
        // time keeps repeated uploads of one file apart.
        final String objectKey = "app/" + userId + "/" + System.currentTimeMillis() + fileType;
        String bucketName = "demo-bucket";

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress arrives on an SDK thread, and posting moves it onto the handler's
                // thread.
                handler.post(new ProgressRunnable(callback, request, currentSize, totalSize));
            }
        });

        // Without init nothing is uploaded: the listener gets no call and only a toast is shown.
        if (ossClient == null){
            ToastUtils.showShort("未初始化ossClient，无法上传:(");
        }else {
            OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // The two exceptions are checked separately, so if both are set the listener's
                    // onFailure runs twice, with the service message first.
                    if (serviceException != null) {
                        // 服务异常。
                        String errorMessage = serviceException.getMessage();
                        StringBuilder builder = new StringBuilder();
                        // The message has the shape " [errorCode]=<code>,[message]=<text>",
                        // including the leading space.
                        builder.append(" [errorCode]=").append(serviceException.getErrorCode());
                        builder.append(",");
                        builder.append("[message]=").append(errorMessage);

                        String msg = builder.toString();
                        handler.post(new UploadFailRunnable(callback, msg));
                    }

                    if (clientException != null) {
                        // 客户端异常，如网络异常等。
                        String message = clientException.getMessage();
                        handler.post(new UploadErrorRunnable(callback, message));
                    }
                }
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    handler.post(new UploadSuccessRunnable(callback, request, objectKey));
                }
            });

            // Finished tasks are dropped as new ones are added.
            pendingUploads.removeIf(OSSAsyncTask::isCompleted);
            pendingUploads.add(task);
        }
    }

    /**
     * Holds started tasks. Each new upload first prunes finished ones, so the list keeps running
     * tasks plus any that finished since the last upload began.
     */
    public List<OSSAsyncTask> pendingUploads = new ArrayList<>();

    /**
     * Works like upload, but type picks the handling: 1 and 2 upload a .txt copy under im/ or
     * live/, and any other value uploads the file itself under app/. Only type 2 uses key. The
     * existence check runs on the original path.
     */
    public void uploadWithType(String filePath, UploadListener callback, final int type, int key) {
        //获取用户id
        String userId = PrefsManager.getInstance().preferences.getString("USERID", "");
        if (TextUtils.isEmpty(userId)) {
            callback.onFailure("");
            ToastUtils.showShort("无法上传:(");
            return;
        }

        if (!OutlineSupport.fileExists(filePath)) {
            callback.onFailure("");
            ToastUtils.showShort("无法上传，内容不存在:(");
            return;
        }

        //获取文件后缀名
        // A name with no dot of its own has no suffix.
        int dot = filePath.lastIndexOf(".");
        String fileType = dot > filePath.lastIndexOf("/") ? filePath.substring(dot) : "";

        String folder;
        switch (type) {
            case 1:
                // The file's text, as ChannelUtils reads it, is written to a new .txt in the
                // external cache im/ folder, and that file replaces filePath for the upload.
                String base64 = ChannelUtils.readFileAsString(filePath);
                String parent = AppContext.context.getExternalCacheDir() + "/im/";
                String fileName = System.currentTimeMillis() + ".txt";
                ChannelUtils.writeStringToFile(base64, parent, fileName);
                filePath = parent + fileName;
                folder = "im/";
                fileType = ".txt";
                break;
            case 2:
                base64 = ChannelUtils.readFileAsString(filePath);
                parent = AppContext.context.getExternalCacheDir() + "/live/";
                fileName = System.currentTimeMillis() + ".txt";
                ChannelUtils.writeStringToFile(base64, parent, fileName);
                filePath = parent + fileName;
                folder = "live/";
                // Adds key as one more path level: user 42 with key 7 gives
                // "live/42/7/<time>.txt".
                userId += "/" + key;
                fileType = ".txt";
                break;
            default:
                folder = "app/";
                break;
        }

        final String objectKey = folder + userId + "/" + System.currentTimeMillis() + fileType;
        String bucketName = "demo-bucket";

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Follows the same flow as upload, but the Live runnables deliver progress,
                // failure and success.
                handler.post(new LiveProgressRunnable(callback, request, currentSize, totalSize));
            }
        });

        if (ossClient == null){
            ToastUtils.showShort("未初始化ossClient，无法上传:(");
        }else {

            OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (serviceException != null) {
                        // 服务异常。
                        String errorMessage = serviceException.getMessage();
                        StringBuilder builder = new StringBuilder();
                        builder.append(" [errorCode]=").append(serviceException.getErrorCode());
                        builder.append(",");
                        builder.append("[message]=").append(errorMessage);

                        String msg = builder.toString();
                        handler.post(new LiveUploadFailRunnable(callback, msg));
                    }

                    if (clientException != null) {
                        // 客户端异常，如网络异常等。
                        String message = clientException.getMessage();
                        handler.post(new LiveUploadErrorRunnable(callback, message));
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    handler.post(new LiveUploadSuccessRunnable(callback, request, objectKey));
                }
            });

            // Prunes the same list that upload uses.
            pendingUploads.removeIf(OSSAsyncTask::isCompleted);
            pendingUploads.add(task);
        }
    }
}
