/*
 * Shows two switches for message sound and vibration, starts them from the IM settings held by
 * IMHelper, and sends each change the user makes to the server through
 * UserRepository.updateImInfo. onCheckedChanged picks the request by switch id. Each request sets
 * only one of the two arguments and passes null for the other. On success the switch is set to the
 * requested value, and on error it is set to the opposite value.
 */
package com.dradetix.android.ui.activity.setting;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;

public class NewMessageRemindActivity extends TitleBarActivity
        implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sc_sound_remind)
    SwitchCompat mScSoundRemind;
    @BindView(R.id.sc_vibrate_remind)
    SwitchCompat mScVibrateRemind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_message_remind;
    }

    @Override
    public String setCenterTitle() {
        return "新消息提醒";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The stored values are set before the listeners below are attached, so loading them never
        // reaches onCheckedChanged or sends a request.
        mScSoundRemind.setChecked(IMHelper.getInstance().getImSettings().getSettingMsgSound());
        mScVibrateRemind.setChecked(IMHelper.getInstance().getImSettings().getSettingMsgVibrate());
        mScSoundRemind.setOnCheckedChangeListener(this);
        mScVibrateRemind.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user, not programmatic ones
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.sc_sound_remind:
                // The change has already happened when this runs, so isChecked here is the value
                // being requested.
                requestUpdateSoundRemind(mScSoundRemind.isChecked());
                break;
            case R.id.sc_vibrate_remind:
                requestUpdateVibrateRemind(mScVibrateRemind.isChecked());
                break;
        }
    }

    /**
     * isMsgSound is captured by the callbacks below; e.g. turning sound on sends (true, null),
     * then sets the switch to true on success or back to false on error.
     */
    private void requestUpdateSoundRemind(boolean isMsgSound) {
        RepositoryManager.getInstance(UserRepository.class).updateImInfo(isMsgSound, null)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object data) {
                        mScSoundRemind.setChecked(isMsgSound);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This programmatic revert calls onCheckedChanged again, which ignores it
                        // unless the switch reports itself pressed at that moment.
                        mScSoundRemind.setChecked(!isMsgSound);
                    }
                });
    }

    private void requestUpdateVibrateRemind(boolean isMsgVibrate) {
        // Same pattern as the sound request, with the arguments swapped: the vibrate value goes
        // second and the first argument is null.
        RepositoryManager.getInstance(UserRepository.class).updateImInfo(null, isMsgVibrate)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object data) {
                        mScVibrateRemind.setChecked(isMsgVibrate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The revert restores the switch position the user had before tapping.
                        mScVibrateRemind.setChecked(!isMsgVibrate);
                    }
                });
    }
}
