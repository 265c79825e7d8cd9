/*
 * Runs real-name certification as a chain of steps. It checks the typed name and ID number, asks
 * for camera permission, sends both to the server, runs the RPVerify face check with the returned
 * token, asks the server for the face result, downloads the face image and uploads the
 * certification. BaseHandleProgressSubscriber shows the progress bar at the server check. Because
 * its onComplete does nothing, the bar stays up across the later steps until a branch hides it or
 * the upload finishes. Each stage starts the next one only from its success callback.
 */
package com.dradetix.android.ui.activity.aaocean.certificate;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealUserCertificationActivity extends TitleBarActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Initialises RPVerify with the application context; verifyNameAndIDNumber initialises it
        // again with the activity just before starting.
        RPVerify.init(getApplicationContext());
    }

    @Override
    public String setCenterTitle() {
        return "实名认证";
    }

    /**
     * Returns the raw untrimmed text; only the blank check in onClick trims, and the untrimmed
     * values are sent to the server.
     */
    private String getName() {
        return mEtName.getText().toString();
    }

    private String getIDNumber() {
        return mEtNumber.getText().toString();
    }

    @OnClick({R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                String name = getName();
                String idnumber = getIDNumber();
                // Both fields must hold more than spaces.
                if (!(name.trim().isEmpty() || idnumber.trim().isEmpty())) {
                     // Camera permission is needed before verification starts; if it is refused, a
                     // toast is shown and nothing is sent.
                     mRxPermission.request(Manifest.permission.CAMERA)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                                @Override
                                protected void onSuccess(Boolean granted) {
                                    if (granted) {
                                        verifyNameAndIDNumber(name, idnumber);
                                    } else {
                                        DradetixUtils.toast("请打开摄像头权限");
                                    }
                                }

                            });
                } else {
                    DradetixUtils.toast("请输入完整的信息");
                }
                break;
            default:

                break;
        }
    }

    /**
     * Sends name and ID number for a server check. If manual_audit is set, the chain stops with a
     * toast to contact support. Otherwise RPVerify is started with the returned token, and on a
     * pass the returned bizId goes to verifyFace.
     */
    private void verifyNameAndIDNumber(String name, String idNumber){
        HttpOceanRepository.getCertificationRepository().verifyNameAndIDNumber(name, idNumber)
                .subscribe(new BaseHandleProgressSubscriber<NameIDNumberVerifyInfo>(this, this) {
                    @Override
                    protected void onSuccess(NameIDNumberVerifyInfo data) {
                        if (data.manual_audit) {
                            // The progress bar has to be hidden here because this subscriber's
                            // onComplete does nothing.
                            RealUserCertificationActivity.this.hideProgressBar();
                            DradetixUtils.toast("认证失败超过一定次数，请联系客服");
                        } else {
                            RPVerify.init(RealUserCertificationActivity.this);
                            RPVerify.start(RealUserCertificationActivity.this, data.token
                                    , new RPEventListener() {
                                        @Override
                                        public void onFinish(RPResult rpResult, String agreement, String code) {
                                            //人脸验证
                                            if (rpResult == RPResult.AUDIT_PASS) {
                                                verifyFace(data.bizId);
                                            } else {
                                                RealUserCertificationActivity.this.hideProgressBar();
                                                verifyFail("认证失败");
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // the progress bar stays visible until the face verification chain ends
                    }
                });

    }

    private void verifyFail(String message) {
        DradetixUtils.toast(message);
    }

    /**
     * Fetches the server's face result, downloads its face image on an io thread, then either
     * uploads the certification or hides the progress bar on failure.
     */
    private void verifyFace(String bizId) {
        HttpOceanRepository.getCertificationRepository().verifyFace(bizId)
                .observeOn(Schedulers.io())
                .map(new Function<FaceVerifyInfo, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(FaceVerifyInfo bean) throws Exception {
                        // If Material is null or its URL is empty, downloadFilePath stays unset,
                        // and onSuccess treats that as a save failure.
                        String path = bean.Material != null ? bean.Material.FaceImageUrl : null;
                        if (!TextUtils.isEmpty(path)) {

                            try {

                                 bean.downloadFilePath = Glide.with(RealUserCertificationActivity.this)
                                        .asFile()
                                        .load(path)
                                        .submit()
                                        .get()
                                        .getAbsolutePath();

                            } catch (Exception e){
                                // Any download error becomes this exception and reaches the
                                // subscriber's onError, which hides the progress bar.
                                throw new IllegalArgumentException("下载图片失败");
                            }

                        }

                        return bean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<FaceVerifyInfo>(this) {

                    @Override
                    protected void onSuccess(FaceVerifyInfo faceVerifyInfo) {
                        if (TextUtils.isEmpty(faceVerifyInfo.downloadFilePath)) {
                            RealUserCertificationActivity.this.hideProgressBar();
                            DradetixUtils.toast("保存人脸图片失败");
                        } else {
                            // 文件保存成功 | 上传照片
                            uploadCertificationInfo(Collections.singletonList(faceVerifyInfo.downloadFilePath));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Besides the base error handling, this hides the progress bar left
                        // visible by the earlier stage.
                        super.onError(t);
                        RealUserCertificationActivity.this.hideProgressBar();
                    }
                });
    }

    /**
     * Name and ID number are read from the fields again at this point, so edits made during the
     * face check are what gets sent.
     */
    private void uploadCertificationInfo(List<String> path) {
        SendCertificationBean info = new SendCertificationBean();
        info.setType("user");
        info.setName(getName());
        info.setNumber(getIDNumber());
        info.setDesc("系统自动审核");
        // Copies the path list into a new ArrayList, since Collections.singletonList cannot be
        // changed.
        info.setPicList(new ArrayList<>(path));

        HttpOceanRepository.getCertificationRepository().sendCertification(info)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        DradetixUtils.toast("提交审核成功");
                        // Closes the screen only after the server accepts the submission.
                        finish();
                    }
                });
    }
}
