/*
 * Uploads local files by two routes and returns an identifier for the stored copy. The first route
 * hashes the file with MD5 and asks the backend whether that hash is already stored. Only when it
 * is not does it send a multipart request with size and MIME metadata, and it emits the server
 * file id. The second route asks the backend for upload info by MD5 and suffix and, unless
 * is_exist is 1, puts the file to OSS with the STS credentials returned, emitting the file name.
 * Only this second route touches the shared client, which is created once and guarded by this
 * instance's lock.
 */
package com.dradetix.android.http.repository;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.RetryWithInterceptDelay;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.FileResponse;
import com.dradetix.android.http.service.UploadService;
import com.dradetix.android.http.upload.ProgressRequestBody;
import com.dradetix.android.http.upload.UploadFile;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * 文件上传
 *
 */
public class UploadRepository extends BaseRepository<UploadService> {
    /**
     * Created by the first OSS upload that needs it and then reused; later uploads only swap its
     * credential provider. It is read and written only while holding this instance's monitor.
     */
    private OSSClient mUploadClient;

    @Override
    protected Class<UploadService> getServiceClass() {
        return UploadService.class;
    }

    /**
     * Synchronized on the same monitor as its caller's block, which Java locks allow to re-enter.
     * The null check makes repeated calls no-ops, so the first client created is kept.
     */
    private synchronized void createUploadClient(OSSCredentialProvider credentialProvider) {
        if(mUploadClient != null){
            return;
        }
        OSSLog.disableLog();
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 and 30 * 1000 are milliseconds, giving 15 s to connect and a 30 s socket
        // timeout. The client also caps parallel requests at 9 and retries a failed one twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(30 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        mUploadClient = new OSSClient(AppManager.getAppManager().getApplication(),
                "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
    }

    /**
     * 上传图片
     * @param filePath 文件绝对路径
     */
    public Observable<Integer> uploadImage(String filePath){
        return uploadImage(filePath, null);
    }

    /**
     * 上传图片
     * @param filePath 文件绝对路径
     */
    public Observable<Integer> uploadImage(String filePath, ProgressRequestBody.ProgressRequestListener progressRequestListener){
        // Width and height of 0 make uploadFile read the real dimensions from the image file.
        return uploadFile(filePath, null, true, 0, 0, progressRequestListener);
    }

    /**
     * 上传文件
     */
    public Observable<Integer> uploadFile(String filePath){
        return uploadFile(filePath, null);
    }

    /**
     * 上传文件
     */
    public Observable<Integer> uploadFile(String filePath, ProgressRequestBody.ProgressRequestListener progressRequestListener){
        // Not an image and no dimensions, so no width or height is sent and the MIME type is
        // derived from the path.
        return uploadFile(filePath, null, false, 0, 0, progressRequestListener);
    }

    /**
     * 上传文件
     * 说明:
     *      1.mimeTyp为空时根据文件路径获取文件类型
     *      2.宽度与高度都不为0时直接使用该参数
     *      3.如果是图片且宽度或高度为0则自动获取宽高
     * @param filePath 文件绝对路径
     * @param mimeTyp 自定义文件类型，为空则自动获取
     * @param isImage 是否是图片
     * @param width 图片宽度像素
     * @param height 图片高度像素
     */
    public Observable<Integer> uploadFile(String filePath, String mimeTyp,
                                          boolean isImage,  int width, int height){
        return uploadFile(filePath, mimeTyp, isImage, width, height, null);
    }

    /**
     * 上传文件
     * 说明:
     *      1.mimeTyp为空时根据文件路径获取文件类型
     *      2.宽度与高度都不为0时直接使用该参数
     *      3.如果是图片且宽度或高度为0则自动获取宽高
     * @param filePath 文件绝对路径
     * @param mimeTyp 自定义文件类型，为空则自动获取
     * @param isImage 是否是图片
     * @param width 图片宽度像素
     * @param height 图片高度像素
     * @param progressRequestListener 自定义进度监听
     */
    public Observable<Integer> uploadFile(String filePath, String mimeTyp,
                                          boolean isImage,  int width, int height,
                                          ProgressRequestBody.ProgressRequestListener progressRequestListener){
        // All metadata below, including the MD5 of the whole file, is computed on the calling
        // thread when this method is invoked, not when the returned observable is subscribed.
        File file = new File(filePath);
        HashMap<String, String> params = new HashMap<>();
        //文件hash
        params.put("hash", FileUtils.getFileMD5ToString(file));
        Timber.d("filePath::"+filePath);
        Timber.d("upLoadSingleFileV2::"+params.get("hash"));
        params.put("origin_filename",file.getName());
        //宽度与高度都已设置时直接使用
        if(width != 0 && height != 0){
            params.put("width", "" + width );
            params.put("height", "" + height );
        }else if(isImage){
            //如果是图片并且宽度或高度为0则自动获取该宽度与高度
            int[] imageWithAndHeight = FileUtils.getImageWithAndHeight(filePath);
            params.put("width", "" + imageWithAndHeight[0]);
            params.put("height", "" + imageWithAndHeight[1]);
        }
        if(!TextUtils.isEmpty(mimeTyp)){
            //指定了文件类型时使用该类型
            params.put("mime_type", mimeTyp);
        }else{
            params.put("mime_type", FileUtils.getMimeType(filePath));
        }

        // If the hash is already stored, its existing id is returned and the upload is skipped.
        return checkStorageHash(params.get("hash"))
                //1.返回406时不重试
                .retryWhen(new RetryWithInterceptDelay(RETRY_MAX_COUNT, RETRY_INTERVAL_TIME){
                    @Override
                    protected boolean extraReTryCondition(Throwable throwable) {
                        // An error whose text contains 406 stops retrying at once; other errors
                        // are retried using RETRY_MAX_COUNT and RETRY_INTERVAL_TIME.
                        if(throwable.toString().contains("406")){
                            return false;
                        }
                        return true;
                    }
                })
                //2.有异常直接上传
                .onErrorReturn(throwable -> {
                    // Every check error, including a 406, becomes the id -1 sentinel, so the
                    // flatMap below uploads the file instead of failing.
                    FileResponse defValue = new FileResponse();
                    defValue.setId(-1);
                    return defValue;
                })
                //3.无异常判断是否需要上传
                .flatMap((Function<FileResponse, ObservableSource<Integer>>) result -> {
                    // Any id other than -1 counts as an already stored file and is emitted without
                    // uploading.
                    if(result.getId() != -1){
                        return Observable.just(result.getId());
                    }else{
                        HashMap<String, String> uploadFile = new HashMap<>();
                        uploadFile.put("file", filePath);

                        // The metadata is copied into an Object-valued map for
                        // UploadFile.upLoadFile, and the local file goes separately under the
                        // "file" key. Errors from this upload are not caught here and reach the
                        // subscriber.
                        HashMap<String, Object> uploadParams =new HashMap<>(params);
                        return getRequestService().upLoadFileByPostV2(UploadFile.upLoadFile(uploadFile,
                                uploadParams, progressRequestListener))
                                .map(new Function<FileResponse, Integer>() {
                                    @Override
                                    public Integer apply(FileResponse fileResponse) throws Exception {
                                        return fileResponse.getId();
                                    }
                                });
                    }
                });
    }

    /**
     * 检测文件是否存在
     */
    public Observable<FileResponse> checkStorageHash(String storageHash){
        return getRequestService().checkStorageHash(storageHash);
    }

    /**
     * Used only by the hash-check retry in uploadFile.
     */
    private static final int RETRY_MAX_COUNT = 2;
    private static final int RETRY_INTERVAL_TIME = 2;
    //=========================oss文件上传=============================

    public Observable<List<String>> uploadMultFileByOss(List<String> localPaths){
        // The list is created once per call. zip emits results in the order of localPaths, not in
        // completion order, and an error in any single upload fails the whole batch. An empty path
        // list completes without emitting.
        List<String> list = new ArrayList<>();
        List<Observable<String>> observables = new ArrayList<>();
        for(String path: localPaths){
            observables.add(uploadFileByOss(path));
        }
        return Observable.zip(observables, objects -> {
            for(Object o: objects){
                list.add(o.toString());
            }
            return list;
        });
    }

    public Observable<String> uploadFileByOss(String localPath){
        return uploadFileByOssWithListener(localPath, null);
    }

    /**
     * oss上传文件并带上传进度监听
     */
    public Observable<String> uploadFileByOssWithListener(String localPath, OSSProgressCallback<PutObjectRequest> listener){
        File file = new File(localPath);
        String md5 = FileUtils.getFileMD5ToString(file);
        // md5 and suffix identify the file to the backend; a file with no suffix is sent with type
        // "file".
        String type = FileUtils.getSuffix(file);
        //后缀为空时type传file
        if(TextUtils.isEmpty(type)){
            type = "file";
        }
        // The whole chain, including the blocking put, runs on the io scheduler set at its end,
        // and results are delivered there with no switch to the main thread.
        return getRequestService().getUploadInfo(md5, type)
                .map(new Function<BaseResponse<FileResponse>, FileResponse>() {
                    @Override
                    public FileResponse apply(BaseResponse<FileResponse> fileResponseBaseResponse) throws Exception {
                        // A failed response becomes ServerCodeErrorException carrying the server
                        // code and message, ending this upload with an error.
                        if(!fileResponseBaseResponse.isSuccess()){
                            throw new ServerCodeErrorException(fileResponseBaseResponse.getCode(),
                                    fileResponseBaseResponse.getMessage());
                        }else{
                            FileResponse data = fileResponseBaseResponse.getData();
                            // When is_exist is 1 the put is skipped and the file name from the
                            // response is emitted unchanged.
                            if(data.is_exist != 1){
                                //上传文件
                                PutObjectRequest put = new PutObjectRequest(data.bucket, data.file_name, localPath);
                                if(listener != null){
                                    put.setProgressCallback(listener);
                                }
                                //使用StsToken上传
                                OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(
                                        data.Credentials.AccessKeyId, data.Credentials.AccessKeySecret, data.Credentials.SecurityToken);

                                // Creating the client or swapping its credentials happens under
                                // one lock together with the put, so another upload cannot change
                                // credentials mid-request. Because putObject blocks while holding
                                // the lock, OSS uploads through this repository run one at a time.
                                synchronized (UploadRepository.this) {
                                    if(mUploadClient == null){
                                        createUploadClient(credential);
                                    }else{
                                        mUploadClient.updateCredentialProvider(credential);
                                    }
                                    mUploadClient.putObject(put);
                                }
                            }
                            return data;
                        }
                    }
                }).map(new Function<FileResponse, String>() {
                    @Override
                    public String apply(FileResponse fileResponse) throws Exception {
                        // Emits the file name from the backend response, the same value whether or
                        // not a put took place.
                        return fileResponse.file_name;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}
