/*
 * Binds circle entries to rows showing the cover, name, post and member counts, a role badge and a
 * join control. The adapter registers itself as its own item click listener, so a row tap opens
 * the details screen for the entry at the adapter position minus headersCount. Tapping the join
 * frame calls the circle repository. On success, the handler changes the same CircleInfo object in
 * place, updating its joined bean and users count, and then refreshes the whole list so the next
 * bind shows the new state. Both binding and the join handler treat a circle as joined only when
 * its joined bean exists and its audit equals the PASS value.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CircleJoinedBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.ColorPhrase;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 圈子列表适配器
 */
public class CircleListAdapter extends CommonAdapter<CircleInfo> implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Number of header rows shown ahead of the data, subtracted from click positions to index
     * mDatas; with 1 header, adapter position 3 maps to mDatas index 2.
     */
    private int headersCount = 0;


    /**
     * Registers this adapter as the item click listener, so row taps reach onItemClick below.
     */
    public CircleListAdapter(final Context context, List<CircleInfo> data) {
        super(context, R.layout.item_circle_list, data);
        setOnItemClickListener(this);
    }

    /**
     * Must match the headers actually placed before the data, or onItemClick indexes a different
     * entry than the one tapped.
     */
    public void setHeadersCount(int headersCount) {
        this.headersCount = headersCount;
    }

    @Override
    protected void convert(ViewHolder holder, CircleInfo info, int position) {
        ImageView mFeedIcon = holder.getView(R.id.iv_circle_cover);
        TextView mTvGroupName = holder.getView(R.id.tv_circle_name);
        TextView mTvPostCount = holder.getView(R.id.tv_circle_feed_count);
        TextView tvFeedUserCount = holder.getView(R.id.tv_circle_follow_count);

        ImageLoader.loadImage(mFeedIcon, info.getAvatar());
        mTvGroupName.setText(info.getName());
        // The count is wrapped in "<" and ">" so that ColorPhrase, split on "<>", paints the
        // number in colorPrimary and the label around it in the assist color.
        String postCount = ConvertUtils.numberConvert(info.getPosts_count());
        mTvPostCount.setText(ColorPhrase.from(mContext.getString(R.string.tiezi)+" <" + postCount + ">").withSeparator("<>")
                .innerColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .outerColor(ContextCompat.getColor(mContext, R.color.normal_for_assist_text))
                .format());
        String memberCount = ConvertUtils.numberConvert(info.getUsers_count());
        tvFeedUserCount.setText(ColorPhrase.from(mContext.getString(R.string.chengyuan)+" <" + memberCount + ">").withSeparator("<>")
                .innerColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .outerColor(ContextCompat.getColor(mContext, R.color.normal_for_assist_text))
                .format());

        //是否已加入（审核通过）
        boolean isJoined = info.getJoined() != null && info.getJoined().getAudit() == CircleJoinedBean.AuditStatus.PASS.value;
        //=========================圈子关系显示=======================
        //已加入，还需显示管理员或圈主
        TextView tvRole = holder.getView(R.id.tv_role);
        // Reset on every bind because holders are recycled; otherwise a badge left from an earlier
        // row would stay on a row that is not joined.
        tvRole.setVisibility(View.GONE);
        // Only joined members get a badge: a gold background for the founder role and a gray one
        // for administrator; any other role keeps it hidden.
        if (isJoined) {
            //圈子是否是圈主或管理员
            if (info.getJoined() != null && CircleInfo.CircleRole.FOUNDER.value.equals(info.getJoined().getRole())) {//圈主
                tvRole.setVisibility(View.VISIBLE);
                tvRole.setBackgroundResource(R.drawable.shape_bg_circle_radus_gold);
                tvRole.setText(R.string.shezhu);
            } else if (info.getJoined() != null && CircleInfo.CircleRole.ADMINISTRATOR.value.equals(info.getJoined().getRole())) {//管理员
                tvRole.setVisibility(View.VISIBLE);
                tvRole.setText(R.string.guanliyuan);
                tvRole.setBackgroundResource(R.drawable.shape_bg_circle_radus_gray);
            } else {
                tvRole.setVisibility(View.GONE);
            }
        }
        //=========================圈子状态显示=======================
        //加入状态的显示
        TextView tvSubscribFrame = holder.getView(R.id.tv_circle_subscrib_frame);
        CheckBox cbSubscrib = holder.getView(R.id.tv_circle_subscrib);
        // The checkbox only shows state and is disabled, so it never takes taps itself; joining
        // goes through the frame below.
        cbSubscrib.setVisibility(!isJoined ? View.VISIBLE : View.GONE);
        cbSubscrib.setChecked(isJoined);
        cbSubscrib.setText(mContext.getString(isJoined ? R.string.yijiaru : R.string.jiaru));
        cbSubscrib.setEnabled(false);
        // The frame shows only when the circle's audit is 1 and the user has not joined, so taps
        // here only ever reach the join branch of the handler.
        tvSubscribFrame.setVisibility((info.getAudit() == 1 && !isJoined) ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on each bind and captures this bind's position and
        // info.
        tvSubscribFrame.setOnClickListener(v ->{
            //加入圈子或退出圈子
            dealCircleJoinOrExit(position,info);
        });
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Adapter positions include header rows, so headersCount is subtracted before indexing;
        // the details screen is started from the top activity rather than from mContext.
        CircleDetailsActivity.start(AppManager.getAppManager().getTopActivity(), mDatas.get(position - headersCount).getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    /**
     * 处理加入或退出圈子
     *
     * @param circleInfo 某个圈子的信息
     */
    private void dealCircleJoinOrExit(int position,CircleInfo circleInfo) {
        // The top activity must be a BaseActivity; it is passed as both arguments to the progress
        // subscriber.
        BaseActivity topActivity  = (BaseActivity) AppManager.getAppManager().getTopActivity();
        // Captured before the request and made final, so onSuccess acts on the state at tap time
        // rather than on any later change.
        final boolean isJoined = circleInfo.getJoined() != null && circleInfo.getJoined().getAudit() == CircleJoinedBean.AuditStatus.PASS.value;
        // The second argument is true to request joining and false to request leaving.
        HttpRepository.getCircleRepository().handleJoinOrExit(circleInfo.getId(),!isJoined)
                .subscribe(new BaseHandleProgressSubscriber<Object>(topActivity,topActivity) {

                    @Override
                    protected void onSuccess(Object ret) {
                        // After leaving, the joined bean is cleared and the member count drops by
                        // one, so the next bind shows the circle as not joined.
                        if (isJoined) {
                            circleInfo.setJoined(null);
                            circleInfo.setUsers_count(circleInfo.getUsers_count()-1);
                        } else {
                            //圈子既不是私有也不是付费的
                            if(!CircleInfo.CirclePayMode.PRIVATE.value.equals(circleInfo.getMode())
                                    && !CircleInfo.CirclePayMode.PAID.value.equals(circleInfo.getMode())){
                                // A local member record with audit 1 is built only for circles
                                // that are neither private nor paid; for private or paid circles
                                // nothing changes locally, so the row still looks unjoined after
                                // the refresh.
                                CircleJoinedBean circleJoinedBean = new CircleJoinedBean("member");
                                circleJoinedBean.setUser_id((int) AppUtils.getCurrentUserId());
                                circleJoinedBean.setUser(AppUtils.getCurrentUser());
                                circleJoinedBean.setGroup_id(circleInfo.getId().intValue());
                                circleJoinedBean.setAudit(1);
                                circleInfo.setJoined(circleJoinedBean);
                                circleInfo.setUsers_count(circleInfo.getUsers_count()+1);
                            }
                        }
                        //整个刷新
                        notifyDataSetChanged();
                    }
                });
    }
}
