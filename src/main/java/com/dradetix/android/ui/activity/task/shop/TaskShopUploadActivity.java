/*
 * Lets the user submit a shop's name, type and link together with a platform chosen from a list
 * the server supplies. initData fetches the platforms and preselects the first one by storing its
 * bean as the tag of mTvPlatform. The platform dialog later overwrites that tag, and the confirm
 * handler reads it back as the chosen platform, so the tag is the only record of the selection
 * while platformList only backs the dialog. The screen closes after a failed fetch or a successful
 * upload.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;

import java.util.List;

public class TaskShopUploadActivity extends TitleBarActivity {
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_type)
    EditText mEtType;
    @BindView(R.id.et_link)
    EditText mEtLink;
    /**
     * Stays null until the platform request succeeds with a non-empty list; showPlatformList
     * checks for that before it opens the dialog.
     */
    List<ShopPlatformBean> platformList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop_upload;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "首次登陆";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        HttpRepository.getTaskRepository().getShopPlatformList()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<List<ShopPlatformBean>>>(this,this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ShopPlatformBean>> data) {
                        // Preselect the first platform
                        if (data.getData() != null && data.getData().size() > 0) {
                            // A null or empty list leaves platformList null and the tag unset, so
                            // confirm later refuses to submit and shows the same toast as for
                            // empty fields.
                            platformList  = data.getData();
                            ShopPlatformBean bean = platformList.get(0);
                            mTvPlatform.setTag(bean);
                            mTvPlatform.setText(bean.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DradetixUtils.toast("获取平台列表失败");
                        // Without a platform list no platform can ever be tagged, so the screen is
                        // closed right after the failure toast.
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_platform, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                String name = mEtName.getText().toString();
                String type = mEtType.getText().toString();
                String link = mEtLink.getText().toString();
                if (DradetixUtils.isEmpty(name,type,link)){
                    DradetixUtils.toast("请填写完整的信息");
                    return;
                }
                // The tag holds whichever bean initData or the dialog stored last; a null tag
                // means no platform was ever chosen, for example because the list came back empty.
                ShopPlatformBean bean = (ShopPlatformBean) mTvPlatform.getTag();
                if (bean == null) {
                    DradetixUtils.toast("请填写完整的信息");
                    return;
                }
                // The arguments go in the order id, name, link, type, which is not the order the
                // form fields are read in.
                HttpRepository.getTaskRepository().uploadShopInfo(bean.getId(),name,link,type)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                            @Override
                            protected void onSuccess(BaseResponse data) {
                                DradetixUtils.toast(data.getMessage());
                                // The screen closes only on success; on failure it stays open so
                                // the user can retry.
                                finish();
                            }
                        });
                break;
            case R.id.tv_platform:
                showPlatformList();
                break;
        }
    }

    private void showPlatformList() {
        // A tap before the request has returned, or after it returned an empty list, gets the same
        // toast as a failed fetch.
        if (platformList != null && platformList.size() > 0) {
            BottomActionDialog bottomActionDialog = new BottomActionDialog<ShopPlatformBean>(this);
            bottomActionDialog.setupData(platformList, new BottomActionDialog.OnItemSelectListener<ShopPlatformBean>() {
                @Override
                public void onItemSelect(int position, ShopPlatformBean data) {
                    // The confirm handler reads the tag, not the text, so both must be updated
                    // together to keep the shown name and the submitted id matched.
                    mTvPlatform.setTag(data);
                    mTvPlatform.setText(data.getName());
                }
            });
            bottomActionDialog.showDialog();
        }else {
            DradetixUtils.toast("获取平台列表失败");
        }
    }
}
