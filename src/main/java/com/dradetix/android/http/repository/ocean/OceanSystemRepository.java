/*
 * Wraps OceanSystemService calls for a verification image, verification codes, file upload and the
 * Android version lookup as Observables that run on the io scheduler and emit on the main thread.
 * getSystemVerificationImage stores the returned key in SPUtils, and sendVerifyCode reads that key
 * back when it is called. The image request must therefore succeed before a code is sent. Failed
 * responses in the mapped calls become ServerCodeErrorException.
 */
package com.dradetix.android.http.repository.ocean;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.android.http.service.ocean.OceanSystemService;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Repository bound to OceanSystemService through the generic parameter of BaseRepository.
 */
public class OceanSystemRepository extends BaseRepository<OceanSystemService> {

    @Override
    protected Class<OceanSystemService> getServiceClass() {
        return OceanSystemService.class;
    }

    public Observable<VerificationImageBean> getSystemVerificationImage() {
        return getRequestService().getSystemVerificationImage()
                .map(new Function<BaseResponse<VerificationImageBean>, VerificationImageBean>() {
                    @Override
                    public VerificationImageBean apply(BaseResponse<VerificationImageBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        // Reached only on success. The save below runs inside map on the io
                        // thread, and it overwrites any earlier key, so only the latest image's
                        // key is used.
                        VerificationImageBean result = response.getData();

                        // 保存key
                        SPUtils.getInstance().saveString("sp_verify_code_img_key", result.getKey());

                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 发送验证码
     */
    public Observable<BaseResponse> sendVerifyCode(String account, String messageCode, int type) {
        // The key is read synchronously when this method is called, not at subscription. If no
        // image has been fetched, whatever SPUtils returns for a missing key is sent.
        String key = SPUtils.getInstance().getString("sp_verify_code_img_key");
        return getRequestService().sendVerifyCode(account, messageCode, key, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传文件
     */
    public Observable<Integer> uploadFile(String filePath) {
        File file = new File(filePath);
        // When the MIME lookup yields null or an empty string, TextUtils.isEmpty selects
        // multipart/form-data as the fallback.
        String mime = FileUtils.getMimeType(file.getAbsolutePath());

        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(TextUtils.isEmpty(mime) ? "multipart/form-data" : mime), file);

        // MultipartBody.Part 和后端约定好Key，这里的partName是用img,
        // 第二个参数是要上传的文件名
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        // The part and body are built on the calling thread. The request itself runs on the io
        // scheduler.
        return getRequestService().uploadFile(body)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    // The nested data string is parsed as an int, so "42" is emitted as 42. A
                    // non-numeric value throws NumberFormatException, which reaches the subscriber
                    // as onError.
                    return Integer.parseInt(response.getData().getData());
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取安卓版本信息
    public Observable<AndroidVersionBean> getAndroidVersion() {
        // The platform argument is always the literal "android". A failed code is raised as
        // ServerCodeErrorException before the AndroidVersionBean is emitted.
        return getRequestService().getAndroidVersion("android")
                .map(new Function<BaseResponse<AndroidVersionBean>, AndroidVersionBean>() {
                    @Override
                    public AndroidVersionBean apply(BaseResponse<AndroidVersionBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
