/*
 * WorkManager worker that uploads and publishes one saved post. createWork decodes the JSON input,
 * stamps it with this work's id and state 0, and saves it back under the shared key. It then
 * returns a Single fed by a hand-written Publisher whose subscriber is completed later by
 * success() or error(). Inside, a video post uploads a cover then the video, an image post uploads
 * cropped images then compressed originals, and a text post calls the API directly; each ends in a
 * send call to SocialRepository. Progress is published as an int percent under "progress", which
 * SendDynamicManager polls, and cancelling the Single disposes the upload chains and suppresses
 * the result.
 */
package com.dradetix.android.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.http.repository.UploadRepository;
import com.dradetix.android.http.upload.ProgressRequestBody;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;
import com.marvhong.videoeditor.ExtractVideoInfoUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import timber.log.Timber;

import top.zibin.luban.Luban;

/**
 * 发表动态,后台任务
 */
public class SendDynamicWork extends RxWorker {

    /**
     * Decoded in createWork, updated by error(), and read by the upload callbacks.
     */
    private SendDynamicBean dynamic;
    /**
     * Subscriber of the Single returned by createWork, kept so success() and error() can deliver
     * the one Result after the asynchronous uploads.
     */
    private Subscriber<? super Result> resultSubscriber;
    /**
     * Holds the upload chains; disposed when the Single is cancelled, which success() and error()
     * treat as the signal to emit nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    public SendDynamicWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // The "data" input is the JSON written by SendDynamicManager.sendDynamic.
        String s = getInputData().getString("data");
        dynamic = new Gson().fromJson(s, SendDynamicBean.class);
        // Writing the work id into the saved record lets SendDynamicManager.start() look this work
        // up later; state 0 marks it in progress until error() sets -1.
        dynamic.setWork_uuid(getId().toString());
        dynamic.setState(0);
        SPUtils.getInstance().saveObject("send_dynamic_info",dynamic);
        Timber.d("接收数据:%s",getInputData().getString("data"));

        return Single.fromPublisher(new Publisher<Result>() {
            @Override
            public void subscribe(Subscriber<? super Result> s) {
                resultSubscriber = s;
                // Demand is ignored: the single Result is pushed once from success() or error(),
                // and cancel() only disposes the upload chains.
                s.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                    }

                    @Override
                    public void cancel() {
                        disposables.dispose();
                    }
                });
                //发表动态
                //1.图片上传
                //1.1：裁剪后图片是压缩后的，所以直接上传
                //1.2：原图是选择后的需要压缩后再上传
                //2.添加动态
                if(!TextUtils.isEmpty(dynamic.getVideo_path())){
                    //发表视频
                    String video_path = dynamic.getVideo_path();
                    //设置封面
                    String video_cover_path = dynamic.getVideo_cover_path();
                    // A video without a cover gets one from its first frame, saved under a fixed
                    // file name; that saved path becomes the post's cover path.
                    if(TextUtils.isEmpty(video_cover_path) && TextUtils.isEmpty(video_cover_path)){
                        //视频第一帧截图
                        ExtractVideoInfoUtil extractVideoInfoUtil = new ExtractVideoInfoUtil(video_path);
                        Bitmap bitmap = extractVideoInfoUtil.extractFrame();
                        //保存封面图到本地
                        String fileName = "small_video_first_frame.jpg";
                        video_cover_path = FileUtils.saveBitmapToFile(AppManager.getAppManager().getApplication(), bitmap, fileName);
                        if (null != bitmap && !bitmap.isRecycled()) {
                            // The bitmap is recycled and the extractor released after saving,
                            // since only the file is used from here on.
                            bitmap.recycle();
                        }
                        extractVideoInfoUtil.release();
                        dynamic.setVideo_cover_path(video_cover_path);
                    }
                    //计算总大小，用在进度上
                    //视屏直接取用，没有改变
                    List<Observable<Integer>> videoUploads = new ArrayList<>();
                    final List<String> netImagePath = new ArrayList<>();
                    // Total for progress is cover bytes plus video bytes, measured from the files
                    // on disk at this point.
                    final long coverSize = new File(video_cover_path).length();
                    final long videoSize = new File(video_path).length();
                    final long finalTotalSize = coverSize+videoSize;
                    // One listener serves both uploads: until the cover's result is in
                    // netImagePath, progress counts the cover alone; afterwards the full cover
                    // size is added. Example: cover 200 bytes, video 800, total 1000; with 300
                    // video bytes sent the total is 500, so 50 percent.
                    ProgressRequestBody.ProgressRequestListener requestListener = new ProgressRequestBody.ProgressRequestListener() {
                        @Override
                        public void onRequestProgress(final long currentSize, final long totalSize, boolean done) {
                            //先判断是上传图片还是视屏
                            long total;
                            //如果还没有封面的网络地址，则认为是上传的封面
                            if(netImagePath.size() == 0){
                                total = currentSize;
                            }else{
                                //上传视屏，需要加上封面的大小
                                total = coverSize + currentSize;
                            }
                            int percent = (int) (total * 100 / finalTotalSize);
                            setProgressAsync(getProgressData(percent));
                        }
                    };
                    Timber.d("压缩前路径：%s", video_cover_path);
                    try {
                        // Luban compresses the cover into a new file; on IOException the
                        // uncompressed path is kept and uploaded.
                        File file = Luban.with(AppManager.getAppManager().getApplication()).load(video_cover_path).get().get(0);
                        video_cover_path = file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Timber.d("压缩后路径：%s", video_cover_path);
                    //获取封面长宽
                    int[] withAndHeight = FileUtils.getImageWithAndHeight(video_cover_path);

                    // Both uploads carry the compressed cover's width and height; the boolean is
                    // true for the cover and false for the video.
                    videoUploads.add(HttpRepository.getUploadRepository().uploadFile(video_cover_path, null,true,withAndHeight[0],withAndHeight[1],requestListener));
                    videoUploads.add(HttpRepository.getUploadRepository().uploadFile(video_path,null,false,withAndHeight[0],withAndHeight[1],requestListener));

                    // concat runs one upload after the other, so netImagePath gets the cover's
                    // result at index 0 and the video's at index 1, which onComplete relies on.
                    // Subscriptions go into disposables so cancelling the work stops the uploads.
                    Observable.concat(videoUploads).doOnSubscribe(disposables::add).subscribe(new BaseHandleSubscriber<Integer>(null){
                        @Override
                        protected void onSuccess(Integer baseResponse) {
                            netImagePath.add(String.valueOf(baseResponse));
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after both uploads completed; the post sends the video
                            // result, the cover result and the cover path stored on the bean,
                            // which is the extracted or given path rather than the compressed one.
                            super.onComplete();
                            //封面和视频上传完成，开始发表动态
                            RepositoryManager
                                    .getInstance(SocialRepository.class)
                                    .sendVideoDynamic(dynamic.getTitle(),netImagePath.get(1),netImagePath.get(0), dynamic.getVideo_cover_path(),dynamic)
                                    .subscribe(new BaseHandleSubscriber<BaseResponse>(null) {
                                        @Override
                                        protected void onSuccess(BaseResponse response) {
                                            success();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            error();
                                        }
                                    });
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Either upload failing ends the concat and fails the work without
                            // sending the post.
                            error();
                        }
                    });

                }else if(!TextUtils.isEmpty(dynamic.getImg_paths())){
                    // Cropped paths arrive as a comma-separated list; original paths, if present,
                    // likewise.
                    String[] imgPaths = dynamic.getImg_paths().split(",");
                    String[] oriImgPaths = null;
                    if(!TextUtils.isEmpty(dynamic.getOri_img_paths())){
                        oriImgPaths = dynamic.getOri_img_paths().split(",");
                    }
                    //发表图片动态
                    final List<String> localImgPaths = Arrays.asList(imgPaths);
                    final List<String> netImgPaths = new ArrayList<>();
                    List<String> compressOriImgPaths = new ArrayList<>();
                    final List<String> oriNetImgPaths = new ArrayList<>();
                    //压缩原图
                    if(oriImgPaths!=null){
                        // Originals are compressed one by one before any upload; a failed
                        // compression falls back to the original file.
                        for (String oriImgPath : oriImgPaths) {
                            String compressPath;

                            try {
                                List<File> files = Luban.with(AppManager.getAppManager().getApplication())
                                        .load(oriImgPath)
                                        .get();
                                compressPath = files.get(0).getAbsolutePath();
                            } catch (IOException e) {
                                compressPath = oriImgPath;
                                e.printStackTrace();
                            }
                            compressOriImgPaths.add(compressPath);
                        }
                    }

                    // Sizes are listed in upload order, cropped images first then compressed
                    // originals, so index k holds the size of the k-th upload.
                    List<Long> imgSizeList = new ArrayList<>();
                    for(String imgPath : localImgPaths){
                        long size = new File(imgPath).length();
                        imgSizeList.add(size);
                        Timber.d("待上传裁剪后压缩图片：%s,大小：%d",imgPath,size);
                    }
                    for(String imgPath : compressOriImgPaths){
                        long size = new File(imgPath).length();
                        imgSizeList.add(size);
                        Timber.d("待上传原图压缩后图片：%s,大小：%d",imgPath,size);
                    }
                    long size = 0;
                    for (int i=0; i<imgSizeList.size(); i++){
                        size+=imgSizeList.get(i);
                    }
                    final long finalTotalSize = size;
                    // One-element array so the anonymous callbacks can change the count of
                    // finished uploads; it indexes imgSizeList and decides where each result is
                    // stored.
                    final int[] uploadCounter = new int[]{0};
                    // Percent adds the sizes of all finished uploads to the bytes sent for the
                    // current one. Example: sizes 100, 200, 300 (total 600); during the second
                    // upload with 50 bytes sent, 100 + 50 = 150, giving 25 percent.
                    ProgressRequestBody.ProgressRequestListener requestListener = new ProgressRequestBody.ProgressRequestListener() {
                        @Override
                        public void onRequestProgress(long cs, final long totalSize, boolean done) {

                            Timber.d("onRequestProgress:currentSize:%d,totalSize:%d",cs,totalSize);
                            long currentSize = cs;
                            for (int k=0; k<uploadCounter[0]; k++){
                                currentSize += imgSizeList.get(k);
                            }

                            int percent = (int) (currentSize * 100 / finalTotalSize);
                            setProgressAsync(getProgressData(percent));
                            Timber.d("正在上传第%d张图片,%d",uploadCounter[0]+1,percent);
                        }
                    };
                    // Same calculation for the originals uploaded through OSS, whose callback has
                    // its own signature.
                    OSSProgressCallback<PutObjectRequest> ossRequestListener = new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, final long totalSize) {
                            Timber.d("onProgress:currentSize:%d,totalSize:%d",currentSize,totalSize);
                            long cs = currentSize;
                            for (int k=0; k<uploadCounter[0]; k++){
                                cs += imgSizeList.get(k);
                            }

                            int percent = (int) (cs * 100 / finalTotalSize);
                            setProgressAsync(getProgressData(percent));
                            Timber.d("正在上传第%d张图片,%d",uploadCounter[0]+1,percent);
                        }
                    };

                    //创建上传任务集合
                    List<Observable<String>> imageUploads = new ArrayList<>();
                    //添加裁剪后图片
                    for(int i =0; i<imgPaths.length; i++){
                        // Cropped images go through the HTTP upload and their results are turned
                        // into strings.
                        imageUploads.add(RepositoryManager.getInstance(UploadRepository.class).uploadImage(imgPaths[i], requestListener)
                                .map(String::valueOf));
                    }
                    //添加压缩图片
                    for(int i =0; i<compressOriImgPaths.size(); i++){
                        // Compressed originals are queued after every cropped image and go through
                        // OSS.
                        imageUploads.add(RepositoryManager.getInstance(UploadRepository.class).uploadFileByOssWithListener(compressOriImgPaths.get(i), ossRequestListener));
                    }
                    Observable.concat(imageUploads).doOnSubscribe(disposables::add).subscribe(new BaseHandleSubscriber<String>(null){
                        @Override
                        protected void onSuccess(String data) {
                            // The first localImgPaths.size() results are cropped-image results,
                            // the rest belong to originals, matching the concat order.
                            if (uploadCounter[0] < localImgPaths.size()){
                                netImgPaths.add(data);
                            }else {
                                oriNetImgPaths.add(data);
                            }
                            uploadCounter[0]++;
                            Timber.d("上传数量：%d,data:%s",uploadCounter[0],data);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            //所有图片上传完成，开始发表动态
                            StringBuilder oriImgPathsSb = null;
                            // Builds a comma list by prefixing every item with a comma and
                            // dropping the first character: ["a","b"] gives ",a,b", then "a,b".
                            // With no originals the builder stays null and null is posted.
                            for (String oriImg : oriNetImgPaths){
                                if (oriImgPathsSb==null){
                                    oriImgPathsSb = new StringBuilder();
                                }
                                oriImgPathsSb.append(",").append(oriImg);
                            }
                            if (null!=oriImgPathsSb && oriImgPathsSb.length()>0){
                                oriImgPathsSb.deleteCharAt(0);
                            }
                            RepositoryManager
                                    .getInstance(SocialRepository.class)
                                    .sendImageDynamic(dynamic.getTitle(),netImgPaths,localImgPaths,oriImgPathsSb ==null?null:oriImgPathsSb.toString(), dynamic)
                                    .subscribe(new BaseHandleSubscriber<BaseResponse>(null) {
                                @Override
                                protected void onSuccess(BaseResponse response) {
                                    success();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    error();
                                }
                            });
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Any upload error fails the work before the post is sent.
                            error();
                        }
                    });

                } else{
                    //发表文字动态
                    RepositoryManager.getInstance(SocialRepository.class)
                            .sendTextDynamic(dynamic.getTitle(),dynamic)
                            .subscribe(new BaseHandleSubscriber<BaseResponse>(null) {
                                // A text-only post needs no upload, so no progress is published
                                // before success() sets 100.
                                @Override
                                protected void onSuccess(BaseResponse response) {
                                    //动态发表成功
                                    success();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    error();
                                }
                            });
                }
            }
        });

    }

    /**
     * Publishes 100 percent and removes the saved record before checking cancellation, so both
     * happen even when the Single was cancelled; the Result is emitted only if it was not.
     */
    private void success(){
        //成功
        setProgressAsync(getProgressData(100));
        //动态发表成功,清空本地保存的数据
        SPUtils.getInstance().remove("send_dynamic_info");
        if (disposables.isDisposed()) {
            return;
        }
        resultSubscriber.onNext(Result.success());
        resultSubscriber.onComplete();
    }

    /**
     * Keeps the record with state -1 so SendDynamicManager can resend or cancel it;
     * Result.failure() makes the work FAILED, which SendDynamicManager.start() reports as 1.
     */
    private void error(){
        //发表失败，更新状态
        dynamic.setState(-1);
        SPUtils.getInstance().saveObject("send_dynamic_info",dynamic);
        if (disposables.isDisposed()) {
            return;
        }
        resultSubscriber.onNext(Result.failure());
        resultSubscriber.onComplete();
    }

    /**
     * The "progress" key is the one SendDynamicManager reads from the WorkInfo progress data.
     */
    private Data getProgressData(int percent){
        return new Data.Builder().putInt("progress",percent).build();
    }
}
