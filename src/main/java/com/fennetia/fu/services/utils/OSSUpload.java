/*
 * Uploads local files to an OSS bucket through one lazily created shared instance. A caller gets
 * the instance with getUpload, calls init once with a context and an optional token URL, then
 * calls request for each file; request throws if init has not built the client. Each file is
 * stored under the given directory with a random UUID name and its original extension. The SDK's
 * progress and completion events are passed through two private adapters to the caller's
 * OnOSSUploadCallback, and success reports a URL made from the bucket host plus the object key.
 */
package com.fennetia.fu.services.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONObject;

public class OSSUpload {

    /**
     * Shared by every request; stays null until init runs and is never replaced, so a later init
     * call, even with a different url, has no effect.
     */
    private OSS oss;
    private final static String BUCKET_NAME = "duofu";
    private final static String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    public final static String CATEGORY = "duofu";
    private final static String ACCESSKEY_ID = "YOUR_ACCESS_KEY_ID";
    private final static String ACCESS_KEYSECRET = "YOUR_ACCESS_KEY_SECRET";
    private static OSSUpload ossUpload;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static OSSUpload getUpload(){
        if (ossUpload == null) {
            synchronized (OSSUpload.class) {
                if(ossUpload == null){
                    ossUpload = new OSSUpload();
                }
            }
        }
        return ossUpload;
    }

    public void init(Context context){
        this.init(context,null);
    }

    /**
     * A null url selects the fixed key pair constants; any other url makes the SDK fetch temporary
     * credentials from it whenever it asks for a token. The client gets 15 second connect and
     * socket timeouts, at most 3 concurrent requests and 3 retries.
     */
    public void init(Context context,String url){
        if (oss == null) {

            OSSCredentialProvider credentialProvider = null;

            if (url == null) {
                credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESSKEY_ID, ACCESS_KEYSECRET);
            } else {
                // Fetch temporary STS credentials from the given token url
                credentialProvider = new OSSFederationCredentialProvider() {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        try {
                            URL stsUrl = new URL(url);
                            HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();

                            String jsonText = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                            JSONObject jsonObjs = new JSONObject(jsonText).getJSONObject("data");
                            String accessId = jsonObjs.getString("accessKeyId");
                            String accessKey = jsonObjs.getString("accessKeySecret");
                            String securityToken = jsonObjs.getString("securityToken");
                            String expiration = jsonObjs.getString("expiration");

                            return new OSSFederationToken(accessId, accessKey, securityToken, expiration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                };
            }

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(3);
            conf.setMaxErrorRetry(3);
            Log.d("===","empty:"+ false);

            oss = new OSSClient(context, ServerConfig.ossEndpoint(ENDPOINT), credentialProvider, conf);

        }
    }

    /**
     * Returns the SDK task so the caller can track or cancel the upload; the listener may be null,
     * in which case events are only logged.
     */
    public OSSAsyncTask request(String objectDirectory, String filePath, OnOSSUploadCallback onOSSUploadCallback) {
        if (oss == null) throw new RuntimeException("OSS No initialization");
        // For "/sdcard/pic/a.b.jpg" the name is "a.b.jpg" and the extension "jpg"; with no dot,
        // lastIndexOf gives -1, so the whole name ("photo") becomes the extension.
        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
        String fileExtensionName = fileName.substring(fileName.lastIndexOf('.') + 1);
        // The UUID name keeps two uploads of the same file from overwriting each other, e.g.
        // "avatar/<uuid>.jpg".
        StringBuilder appPath = new StringBuilder(objectDirectory + "/").append(UUID.randomUUID().toString() + "." + fileExtensionName);
        MyProgressCallback progressCallback=new MyProgressCallback(onOSSUploadCallback);
        MyCompletedCallback completedCallback=new MyCompletedCallback(onOSSUploadCallback);
        //object is the name of the object that needs to be uploaded
        final PutObjectRequest put = new PutObjectRequest(BUCKET_NAME,appPath.toString(), filePath);

        put.setProgressCallback(progressCallback);
        return oss.asyncPutObject(put,completedCallback);

    }

    /**
     * Upload file progress callback
     */
    private class MyProgressCallback implements OSSProgressCallback<PutObjectRequest> {

        private  OnOSSUploadCallback onOSSUploadCallback;

        public MyProgressCallback(OnOSSUploadCallback onOSSUploadCallback) {
            this.onOSSUploadCallback = onOSSUploadCallback;
        }
        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            if (onOSSUploadCallback != null) {
                // Percent is truncated, e.g. 512 of 2048 bytes gives 25. A totalSize of 0 yields
                // Infinity or NaN in the double division, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                onOSSUploadCallback.onProgress(currentSize,totalSize,((int)((Double.valueOf(currentSize)/Double.valueOf(totalSize))*100)));
            }
        }
    }

    /**
     * Upload file status callback
     */
    private class MyCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        private OnOSSUploadCallback onOSSUploadCallback;

        public MyCompletedCallback(OnOSSUploadCallback onOSSUploadCallback) {
            this.onOSSUploadCallback = onOSSUploadCallback;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            if(onOSSUploadCallback !=null){
                // The reported path is the bucket's regional host passed through
                // ServerConfig.ossUrl, followed by the key chosen in request.
                onOSSUploadCallback.onSuccess(ServerConfig.ossUrl("https://"+BUCKET_NAME + ".oss-cn-hangzhou" + ".aliyuncs.com/") + request.getObjectKey());
            }
            Log.d("===", "request:" + new Gson().toJson(request) + "\n"+" result:"+new Gson().toJson(result));

        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // The request and both exceptions are serialized with Gson for the log before the
            // listener is told.
            Log.d("===", "上传失败,request:" + new Gson().toJson(request) + "\n clientException:" + new Gson().toJson(clientException) + "\n serviceException:" + new Gson().toJson(serviceException));
            if(onOSSUploadCallback != null){
                onOSSUploadCallback.onFailure();
            }
        }

    }

    /**
     * Receives the events forwarded by the two private callbacks; each method is skipped when the
     * listener given to request is null.
     */
    public interface OnOSSUploadCallback {

        /**
         * 上传成功
         * @param ossPath oss上保存路径
         */
        void onSuccess(String ossPath);

        /**
         * 上传失败
         */
        void onFailure();

        /**
         * 上传进度
         * @param current 当前进度
         * @param total 总进度
         * @param percent 百分比
         */
        void onProgress(long current, long total, int percent);
    }

}
