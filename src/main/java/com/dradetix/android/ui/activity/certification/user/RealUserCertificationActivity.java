/*
 * Runs a user's real-name certification: after the name and ID number fields pass an emptiness
 * check and the camera permission is granted, the server checks the pair and returns a token and a
 * bizId. The token starts the RPVerify native face check, and on a pass the bizId is used to fetch
 * a face comparison result. Its face image is downloaded to a local file with Glide, and that file
 * path is sent with the typed name and ID number as a "user" certification. The activity finishes
 * once the server accepts the submission, and each failure branch hides the progress bar itself.
 */
package com.dradetix.android.ui.activity.certification.user;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.alibaba.security.realidentity.RPVerifyCheckEnvException;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * user certification
 */
public class RealUserCertificationActivity extends TitleBarActivity {

    /**
     * Assigned by RealUserCertificationActivity_ViewBinding and set back to null by its unbind, so
     * it is only usable while the views are bound.
     */
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;

    /**
     * Returns the raw text without trimming; onClick trims only for its emptiness check.
     */
    private String getName() {
        return mEtName.getText().toString();
    }

    /**
     * Raw untrimmed text, read both when the flow starts and again when the certification is
     * uploaded.
     */
    private String getIDNumber() {
        return mEtNumber.getText().toString();
    }

    @OnClick({R.id.bt_next})
    public void onClick(View view) {
        // Only bt_next is bound to this handler, but the id check keeps other views from starting
        // the flow.
        if (view.getId() == R.id.bt_next) {
            String name = getName();
            String idnumber = getIDNumber();
            // Empty fields and fields of spaces only are rejected here; the format of the ID
            // number is not checked before the request.
            if (name.trim().isEmpty() || idnumber.trim().isEmpty()) {
                DradetixUtils.toast("请输入完整的信息");
                return;
            }

            // 申请摄像头权限
            mRxPermission.request(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            // True only when the camera permission was granted; the face check
                            // needs the camera, so nothing is requested otherwise.
                            if (aBoolean) {
                                verifyNameAndIDNumber(name, idnumber);
                            } else {
                                DradetixUtils.toast("请打开摄像头权限");
                            }
                        }
                    });
        }
    }

    /**
     * 请求实人认证信息
     *
     * @param name
     * @param idNumber
     */
    private void verifyNameAndIDNumber(final String name, final String idNumber) {
        // 请求实人认证信息
        HttpRepository.getCertificationRepository()
                .verifyNameAndIDNumber(name, idNumber)
                .subscribe(new BaseHandleProgressSubscriber<NameIDNumberVerifyInfo>(this, this) {
                    @Override
                    protected void onSuccess(final NameIDNumberVerifyInfo data) {
                        // A manual_audit response ends the flow here. The progress bar is hidden
                        // explicitly because onComplete below is overridden as empty.
                        if (data.manual_audit) {
                            // 认证失败超过一定次数
                            RealUserCertificationActivity.this.hideProgressBar();
                            DradetixUtils.toast("认证失败超过一定次数，请联系客服");
                        } else {
                            try {
                                // A failed environment check is only printed, and the code still
                                // goes on to startByNative.
                                RPVerify.checkEnvironment(RealUserCertificationActivity.this);
                            } catch (RPVerifyCheckEnvException e) {
                                System.out.println("*******************认证环境异常*************");
                                e.printStackTrace();
                                System.out.println("*******************认证环境异常*************");
                            }

                            // Hands the server token to the SDK's native flow; the result arrives
                            // in onFinish, after this subscriber's onSuccess has already returned.
                            RPVerify.startByNative(RealUserCertificationActivity.this, data.token,
                                    new RPEventListener() {
                                        @Override
                                        public void onFinish(RPResult auditResult, String code, String msg) {
                                            // Only RPResult.AUDIT_PASS continues to the server
                                            // face comparison with the bizId from the same
                                            // response. Any other result hides the progress bar
                                            // and shows a failure toast.
                                            if (auditResult == RPResult.AUDIT_PASS) {
                                                // 请求人脸对比认证
                                                verifyFace(data.bizId);
                                            } else {
                                                RealUserCertificationActivity.this.hideProgressBar();
                                                verifyFail("认证失败");
                                            }
                                        }
                                    });
                        }
                    }

                    // Overridden without calling super, so the base subscriber's completion
                    // handling does not run when this request completes. The progress bar is
                    // hidden only on the failure branches, and on success it stays up for the
                    // following steps.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求人脸对比认证
     *
     * @param bizId
     */
    private void verifyFace(String bizId) {
        // The io scheduler is needed because the map step blocks on Glide's future, which may not
        // be waited on from the main thread. Results are switched back to the main thread before
        // the UI is touched.
        HttpRepository.getCertificationRepository()
                .verifyFace(bizId)
                .observeOn(Schedulers.io())
                .map(new Function<FaceVerifyInfo, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(FaceVerifyInfo faceVerifyInfo) throws Exception {
                        // Both a null Material and an empty URL skip the download, so the item
                        // passes on unchanged and onSuccess then checks its path.
                        String imageUrl = faceVerifyInfo.Material != null ? faceVerifyInfo.Material.FaceImageUrl : null;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            File imageFile;
                            try {
                                // submit().get() blocks this io thread until Glide has the image
                                // in a local file.
                                imageFile = Glide.with(RealUserCertificationActivity.this).asFile().load(imageUrl).submit().get();
                                faceVerifyInfo.downloadFilePath = imageFile.getAbsolutePath();
                            } catch (Exception e) {
                                // Any download error becomes an IllegalArgumentException, which
                                // ends the stream and reaches onError below rather than onSuccess.
                                throw new IllegalArgumentException("下载图片失败");
                            }
                        }
                        return faceVerifyInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<FaceVerifyInfo>(this) {
                    @Override
                    protected void onSuccess(FaceVerifyInfo info) {
                        // An empty path means nothing was downloaded, so the flow stops here with
                        // a toast instead of uploading.
                        if (TextUtils.isEmpty(info.downloadFilePath)) {
                            RealUserCertificationActivity.this.hideProgressBar();
                            DradetixUtils.toast("保存人脸图片失败");
                        } else {
                            // The submission carries exactly one picture, the downloaded face
                            // image.
                            uploadCertificationInfo(Collections.singletonList(info.downloadFilePath));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the progress bar left up by the
                        // earlier steps is hidden.
                        super.onError(e);
                        RealUserCertificationActivity.this.hideProgressBar();
                    }
                });
    }

    /**
     * upload certification information
     *
     * @param picPaths 认证照片的地址
     */
    private void uploadCertificationInfo(List<String> picPaths) {
        //发送实名认证请求
        SendCertificationBean param = new SendCertificationBean();
        // Marks this as a personal certification rather than another kind the same bean can carry.
        param.setType("user");
        // The fields are read again at upload time, so the values sent are whatever the inputs
        // hold now, not the ones captured on click.
        param.setName(getName());
        param.setNumber(getIDNumber());
        // The immutable singleton list is copied into a new ArrayList so the bean gets its own
        // modifiable list.
        param.setPicList(new ArrayList<>(picPaths));
        HttpRepository.getCertificationRepository()
                .sendCertification(param)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        DradetixUtils.toast("提交审核成功");
                        // The activity closes only after the server accepts the submission; on
                        // error it stays open.
                        finish();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "实名认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Only shows the message; it does not hide the progress bar, so callers do that first.
     */
    private void verifyFail(String contents) {
        DradetixUtils.toast(contents);
    }
}
