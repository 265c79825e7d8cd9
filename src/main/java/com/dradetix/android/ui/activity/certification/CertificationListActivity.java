/*
 * Shows the user's own certification status and a third-party (Tb) certification status on two
 * buttons, and routes taps to the screen for starting or viewing each. On every resume it fetches
 * both statuses together, stores each result as its button's tag and sets the button's right-hand
 * text. onClick later reads those tags back, so what a tap does depends on a fetch having
 * completed. Tb certification is refused with a toast while a loaded user certification has not
 * passed.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.certification.third.TbCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.certification.user.UserCertificationDetailsActivity;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificationListActivity extends TitleBarActivity {

    @BindView(R.id.cb_user)
    CombinationButton mCbUser;
    @BindView(R.id.cb_tb)
    CombinationButton mCbTb;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Refetches on every resume, so statuses shown here update after returning from any
     * certification screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // zip emits one map only after both requests succeed; an error from the user info request
        // fails the whole zip, while an error from the third-party list is turned into an empty
        // list below.
        Observable.zip(HttpRepository.getCertificationRepository().getUserCertificationInfo(),
                HttpRepository.getCertificationRepository().getThirdCertificationList()
                        .onErrorReturn(new Function<Throwable, List<ThirdCertificationBean>>() {
                            @Override
                            public List<ThirdCertificationBean> apply(Throwable throwable) throws Exception {
                                // With an empty list the loop in onSuccess sets nothing, so the Tb
                                // button keeps its earlier tag and text instead of the whole
                                // screen failing.
                                return new ArrayList<ThirdCertificationBean>();
                            }
                        }),
                new BiFunction<UserCertificationInfo, List<ThirdCertificationBean>, Map<String, Object>>()
                {
                    @Override
                    public Map<String, Object> apply(UserCertificationInfo userCertificationInfo, List<ThirdCertificationBean> thirdCertificationBeans) throws Exception
                    {
                        // The keys "user" and "third" must match the lookups and casts in
                        // onSuccess.
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("user", userCertificationInfo);
                        maps.put("third", thirdCertificationBeans);
                        return maps;
                    }
                }
        ).subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(this, this) {

            @Override
            protected void onSuccess(Map<String, Object> maps) {
                UserCertificationInfo uci = (UserCertificationInfo) maps.get("user");
                List<ThirdCertificationBean> tcbs = (List<ThirdCertificationBean>) maps.get("third");
                String userStatus;

                // An id of 0 is treated as no certification record, whatever its status field
                // holds.
                if(0L != uci.getId()) {

                    if(uci.getStatus() == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                        userStatus = "已认证";
                    } else if(uci.getStatus() == UserCertificationInfo.CertifyStatusEnum.REVIEWING.value) {
                        userStatus = "待审核";
                    } else if(uci.getStatus() == UserCertificationInfo.CertifyStatusEnum.REJECTED.value) {
                        userStatus = "被驳回";
                    } else {
                        userStatus = "未认证";
                    }
                } else {
                    userStatus = "未认证";
                }

                mCbUser.setRightText(userStatus);
                // This tag is what both onClick branches read back.
                mCbUser.setTag(uci);

                // Only entries flagged isTb touch the Tb button; if several are flagged the last
                // one wins, and if none are, the button keeps no tag and its taps do nothing.
                for(ThirdCertificationBean tcb : tcbs) {

                    if(tcb.isTb()) {
                        mCbTb.setTag(tcb);
                        mCbTb.setRightText(
                                tcb.isAuth() ? "已认证" : "未认证"
                        );
                    }
                }
            }
        });
    }

    @OnClick({R.id.cb_user, R.id.cb_tb})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cb_user:
                UserCertificationInfo uci = (UserCertificationInfo) view.getTag();

                // A null tag (no fetch finished yet), an id of 0 or a rejected status leads to
                // submitting a new certification; reviewing, passed and any other status open the
                // details screen.
                if(null == uci
                        || 0L == uci.getId()
                        || uci.getStatus() == UserCertificationInfo.CertifyStatusEnum.REJECTED.value) {
                    DradetixUtils.startActivity(RealUserCertificationActivity.class);
                } else {
                    UserCertificationDetailsActivity.start(uci);
                }

                break;
            case R.id.cb_tb:

                // When the user info has not loaded the tag is null, so this check is skipped and
                // the branch goes on to its own tag check.
                UserCertificationInfo temp = (UserCertificationInfo) mCbUser.getTag();
                if(null != temp
                        && temp.getStatus() != UserCertificationInfo.CertifyStatusEnum.PASS.value)
                {
                    DradetixUtils.toast(getString(R.string.text_other_certification_depend_on_user_certification));
                    return;
                }

                ThirdCertificationBean tcb = (ThirdCertificationBean) view.getTag();

                // Nothing happens when the Tb entry is missing or already authorized.
                if(null != tcb) {
                    if(!tcb.isAuth()) {
                        DradetixUtils.startActivity(TbCertificationActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "认证";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
