/*
 * Shows and edits the signed-in user's profile. initView fills the rows from
 * AppUtils.getCurrentUser. Each row click opens a dialog or picker whose result goes to
 * updateUserInfo, which sends one changed field and, on success, writes it into the current user
 * and its row. An avatar change takes two passes through onActivityResult: the selection result
 * starts a crop, and the crop result is uploaded and set as the avatar by file id.
 */
package com.dradetix.android.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.user.UserCodeActivity;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

/**
 * DESC：用户详细信息界面
 */
public class UserInfoActivity extends TitleBarActivity {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.cb_nick)
    CombinationButton mCbNick;
    @BindView(R.id.cb_qrcode)
    CombinationButton mCbQrcode;
    @BindView(R.id.cb_sex)
    CombinationButton mCbSex;
    @BindView(R.id.cb_location)
    CombinationButton mCbLocation;
    @BindView(R.id.cb_sign)
    CombinationButton mCbSign;

    @Override
    public String setCenterTitle() {
        return getString(R.string.gerenxinxi);
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void initView() {
        // The rows show the values at this moment, and later edits refresh them one at a time in
        // updateUserInfo.
        UserInfoBean user = AppUtils.getCurrentUser();

        ImageLoader.loadUserHead(mIvAvatar, user.getAvatar());
        mCbNick.setRightText(user.getName());
        mCbSex.setRightText(user.getSexString());
        mCbLocation.setRightText(user.getLocation());
        mCbSign.setRightText(user.getIntro());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, so neither the crop step nor the upload step runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // handle result
        List<String> paths = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (paths != null && paths.size() > 0) {
            ImageLoader.startCropImage(this, paths.get(0));
            return;
        }

        // Second pass: a non-empty crop path means the crop finished, and that file is then
        // uploaded.
        String path = ImageLoader.onImageCropResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            updateAvatar(path);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_head, R.id.cb_nick, R.id.cb_qrcode, R.id.cb_sex, R.id.cb_location, R.id.cb_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                ImageLoader.startSelectPicture(this, null);
                break;
            case R.id.cb_nick:
                // The current name serves as both the hint and the baseline. Submitting the same
                // text shows a prompt and sends nothing.
                String nickName = AppUtils.getCurrentUser().getName();
                EditTextDialog editTextDialog = new EditTextDialog(this, true);
                editTextDialog.setHintText(nickName);
                editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String inputString) {
                        if (nickName.equals(inputString)) {
                            DradetixUtils.toast(R.string.qingxiugainicheng);
                            return;
                        }
                        // Only the name is given. The -1 and nulls keep the other fields out of
                        // the local update in onSuccess.
                        updateUserInfo(inputString, -1, null, null);
                    }
                });
                editTextDialog.showDialog();
                break;
            case R.id.cb_qrcode:
                DradetixUtils.startActivity(UserCodeActivity.class);
                break;
            case R.id.cb_sex:
                BottomActionDialog<String> sexDialog = new BottomActionDialog<>(this);
                // The list position doubles as the sex code: 0, 1 or 2 for the three options in
                // order. updateUserInfo stores it and shows it through getSexString.
                sexDialog.setupData(Arrays.asList("保密", "男", "女"), (position, item) -> {
                    updateUserInfo(null, position, null, null);
                });
                sexDialog.showDialog();
                break;
            case R.id.cb_location:
                CityPickerDialog dialog = new CityPickerDialog(this, false);
                dialog.setOnCityPickerConfirmListener(new CityPickerDialog.OnCityPickerConfirmListener() {
                    @Override
                    public void onCityPickerConfirm(String province, String city, String district) {
                        // The location is saved as one space-separated string with a country
                        // prefix. For example, province A, city B and district C give "中国 A B C".
                        updateUserInfo(null, -1, "中国 " + province + " " + city + " " + district, null);
                    }
                });
                dialog.showDialog();
                break;
            case R.id.cb_sign:
                // Same pattern as the nickname: an unchanged signature is refused with a prompt.
                String sign = AppUtils.getCurrentUser().getIntro();

                EditTextDialog textDialog = new EditTextDialog(this, true);
                textDialog.setHintText(sign);
                textDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String inputString) {
                        if (sign.equals(inputString)) {
                            DradetixUtils.toast(R.string.qingxiugaiqianming);
                            return;
                        }
                        updateUserInfo(null, -1, null, inputString);
                    }
                });
                textDialog.showDialog();
                break;
        }
    }

    /**
     * The upload emits a file id, and flatMap then starts the avatar update with it, so the second
     * request runs only after the upload succeeds. An error from either step reaches the same
     * subscriber. On success the image view is reloaded from the local crop path rather than from
     * the server.
     */
    private void updateAvatar(String path) {
        HttpOceanRepository.getSystemRepository()
                .uploadFile(path)
                .flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Integer fileId) throws Exception {
                        return HttpOceanRepository.getUserRepository().updateUserAvatar(fileId);
                    }
                }).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ImageLoader.loadCircleImageWithoutCache(mIvAvatar, path);
                    }
                });
    }

    /**
     * Each caller passes exactly one real value and marks the rest with null or -1. On success,
     * each field is applied to the current user and its row only if it was given, so empty strings
     * are never written locally.
     */
    private void updateUserInfo(final String username, final int sex, final String location, final String introduce) {
        RepositoryManager.getInstance(UserRepository.class).updateUserInfo(username, sex, location, introduce)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object response) {
                        UserInfoBean user = AppUtils.getCurrentUser();
                        if (!TextUtils.isEmpty(username)) {
                            user.setName(username);
                            mCbNick.setRightText(username);
                        }
                        // -1 means the sex is left unchanged
                        if (-1 != sex) {
                            user.setSex(sex);
                            mCbSex.setRightText(user.getSexString());
                        }
                        if (!TextUtils.isEmpty(location)) {
                            user.setLocation(location);
                            mCbLocation.setRightText(location);
                        }
                        if (!TextUtils.isEmpty(introduce)) {
                            user.setIntro(introduce);
                            mCbSign.setRightText(introduce);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
