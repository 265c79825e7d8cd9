/*
 * Shows a paged list of the user's direct team members, filtered by the "cert" argument passed to
 * the request. Each row shows the name, a grade icon, join time, direct and total team counts and
 * a masked phone number. Tapping the phone dials the unmasked number when one is present, and
 * tapping the avatar or name opens the member's personal center. Pull-to-refresh is turned off;
 * pages are still requested through the list base.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.MineTeamItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeamFragment extends ListFragment<MineTeamItemBean> {

    /**
     * Read from the arguments on every call; getInt with no default returns 0 when the key is
     * absent.
     */
    private int getCert() {
        return getArguments().getInt("cert");
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The only place the "cert" argument is set, which getCert depends on.
     */
    public static TeamFragment newInstance(int cert) {
        TeamFragment instance = new TeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cert", cert);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected ListDelegate<MineTeamItemBean> getListDelegate() {
        return new ListDelegate<MineTeamItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Both outcomes go back to the list base with the same isRefresh flag so it can
                // append or replace the page.
                BaseHandleSubscriber<List<MineTeamItemBean>> subscriber = new BaseHandleSubscriber<List<MineTeamItemBean>>(TeamFragment.this) {
                    @Override
                    protected void onSuccess(List<MineTeamItemBean> list) {
                        onNetResponseSuccess(list, isRefresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        onNetResponseError(t, isRefresh);
                    }
                };

                // The cert filter plus the base's current page and page size decide which members
                // come back.
                HttpOceanRepository.getUserRepository()
                        .getMineDirectTeamListV2(getCert(), getPage(), getPageSize())
                        .subscribe(subscriber);
            }

            // Refresh is disabled here, so only initial and further-page loads call
            // requestNetData.
            @Override
            public boolean isEnableRefresh() {
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<MineTeamItemBean>(getContext(), R.layout.item_team, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, MineTeamItemBean item, int position) {
                        // Every field is rebound on each call, so recycled rows never show values
                        // from a previous member.
                        holder.setText(R.id.tv_nickname, item.getName());
                        holder.setImageResource(R.id.iv_level, UserGradeUtils.getGradeImageRes(item.getGrade()));
                        holder.setText(R.id.tv_time, item.getCreated_at());
                        holder.setText(R.id.tv_team_direct_member_number, item.getTotal_direct_num());
                        holder.setText(R.id.tv_team_member_number, item.getTotal_team_num());
                        holder.setText(R.id.tv_phone, item.getPhone_mask());
                        ImageLoader.loadCircleHeaderImage(holder.getView(R.id.iv_header), item.getAvatar());
                        // The row shows the masked number but dials the full one; a null or empty
                        // full number makes the tap do nothing.
                        holder.getView(R.id.tv_phone).setOnClickListener(v -> {
                            if(!TextUtils.isEmpty(item.getPhone())) {
                                DradetixUtils.callPhone(item.getPhone());
                            }
                        });
                        // One listener is shared by avatar and name so both open the same member;
                        // listeners are set again on each bind, replacing those of the previous
                        // item.
                        View.OnClickListener l = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PersonalCenterActivity.start(item.getId());
                            }
                        };
                        holder.getView(R.id.iv_header).setOnClickListener(l);
                        holder.getView(R.id.tv_nickname).setOnClickListener(l);
                    }
                };
            }
        };
    }

}
