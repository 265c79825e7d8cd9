/*
 * Shows the signed-in user's avatar and nickname and lets the user change either one. Tapping the
 * nickname row opens a single-line input dialog, and the accepted text goes to the user
 * repository. Tapping the head row starts image selection, and onActivityResult chains that into a
 * crop and then an upload. The upload returns an image id, a second request attaches that id to
 * the user, and only then is the on-screen image reloaded from the local file. Both flows read the
 * cached user from AppUtils.getCurrentUser, and a successful nickname change writes the new name
 * back into that cached object.
 */
package com.dradetix.android.ui.activity.aaocean.account;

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
import com.dradetix.android.http.repository.ocean.OceanUserRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class UserInfoOceanActivity extends TitleBarActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.cb_nick)
    CombinationButton mCbNick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_ocean;
    }

    @Override
    protected void initView() {
        // The cached user is read once here; after that, the avatar and name on screen change only
        // through the success callbacks below.
        UserInfoBean userInfoBean = AppUtils.getCurrentUser();
        ImageLoader.loadUserHead(mIvAvatar, userInfoBean.getAvatar());
        mCbNick.setRightText(userInfoBean.getName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "个人信息";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and crops stop here, before either result parser runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Selection and crop results both arrive in this method. A non-empty list means this is
        // the pick step, so the first picked image goes to cropping. Otherwise the intent is read
        // as a crop result, and a non-empty path is uploaded.
        List<String> list = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            ImageLoader.startCropImage(UserInfoOceanActivity.this, list.get(0));
        } else {
            String result = ImageLoader.onImageCropResult(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(result)) {
                updateAvatar(result);
            }
        }
    }

    @OnClick({R.id.cb_nick, R.id.ll_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_nick:
                // The current name is both the dialog hint and the value compared against.
                // Entering the same name, for example "Tom" when the name is "Tom", only shows a
                // toast and sends nothing.
                String username = AppUtils.getCurrentUser().getName();
                final EditTextDialog editTextDialog = new EditTextDialog(this, true);
                editTextDialog.getEditText().setSingleLine(true);
                editTextDialog.setHintText(username);
                editTextDialog.setOnInputOkListener(new EditTextDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String value) {
                        if (username.equals(value)) {
                            DradetixUtils.toast("请修改昵称");
                        } else {
                            // Any different value, an empty one included, is sent to the server.
                            updateUserInfo(value, -1, null, null);
                        }
                    }
                });
                editTextDialog.showDialog();
                break;
            case R.id.ll_head:
                ImageLoader.startSelectPicture(UserInfoOceanActivity.this, null);
                break;
        }
    }

    private void updateAvatar(final String path) {
        // The two requests run in sequence: uploadFile emits the server's image id, and flatMap
        // feeds that id into updateUserAvatar. If the upload fails, the chain ends before the
        // avatar request is made.
        HttpOceanRepository.getSystemRepository()
                .uploadFile(path)
                .flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Integer imageId) throws Exception {
                        return HttpOceanRepository.getUserRepository().updateUserAvatar(imageId);
                    }
                })
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // The image is loaded from the local path, not a server URL, so the new
                        // avatar shows without another fetch.
                        ImageLoader.loadUserHead(mIvAvatar, path);
                    }
                });
    }

    private void updateUserInfo(final String nick, int sex, String birthday, String identity) {
        RepositoryManager.getInstance(OceanUserRepository.class)
                .updateUserInfo(nick)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        UserInfoBean userInfoBean = AppUtils.getCurrentUser();
                        // An empty nickname leaves the cached user and the button unchanged, even
                        // after a successful response.
                        if (!TextUtils.isEmpty(nick)) {
                            userInfoBean.setName(nick);
                            mCbNick.setRightText(nick);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
