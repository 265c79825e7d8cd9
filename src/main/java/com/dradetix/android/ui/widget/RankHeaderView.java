/*
 * Builds a pool header (pool amount and end time, centered) above a "mine" row holding the avatar,
 * the name with rank, and the predicted award. The constructor creates every view with empty text.
 * setupPoolDate fills the top two lines and setupMineData fills the row; each works on its own and
 * they can be called in either order. A null bean leaves the values already shown untouched.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.ui.fragment.aaocean.TaskRankFragment;
import com.dradetix.android.utils.ImageLoader;

/**
 * 排行榜头部：奖池金额、截止时间，以及我的排名、预计奖励
 */
public class RankHeaderView extends LinearLayout {

    private TextView tvPool;
    private TextView tvEndTime;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvMyRank;
    private TextView tvPredictAward;

    public RankHeaderView(Context context) {
        this(context, null);
    }

    public RankHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        tvPool = addText(this, 20, Color.parseColor("#FF6A00"));
        tvPool.setGravity(Gravity.CENTER);
        tvEndTime = addText(this, 12, Color.parseColor("#999999"));
        tvEndTime.setGravity(Gravity.CENTER);

        // Horizontal row: a fixed 40dp avatar, then an info column that stretches, then the award
        // text at the end.
        LinearLayout llMine = new LinearLayout(context);
        llMine.setOrientation(HORIZONTAL);
        llMine.setGravity(Gravity.CENTER_VERTICAL);
        llMine.setPadding(0, dp(12), 0, 0);
        ivAvatar = new ImageView(context);
        llMine.addView(ivAvatar, new LayoutParams(dp(40), dp(40)));
        LinearLayout llInfo = new LinearLayout(context);
        llInfo.setOrientation(VERTICAL);
        llInfo.setPadding(dp(10), 0, dp(10), 0);
        tvName = addText(llInfo, 14, Color.parseColor("#333333"));
        tvMyRank = addText(llInfo, 12, Color.parseColor("#666666"));
        // Width 0 with weight 1 lets the info column take all the width left over by the avatar
        // and the award text.
        llMine.addView(llInfo, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvPredictAward = addText(llMine, 14, Color.parseColor("#FF6A00"));
        addView(llMine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 奖池信息，团队榜和任务榜取各自的奖池和截止时间
     */
    public void setupPoolDate(RankConfigBean bean, int type) {
        if (bean == null) {
            return;
        }
        // Any type other than TaskRankFragment.TYPE_TEAM is treated as the task rank and reads the
        // task_* fields.
        boolean isTeam = TaskRankFragment.TYPE_TEAM == type;
        String pool = isTeam ? bean.getDirect_rank_pond() : bean.getTask_rank_pond();
        String endTime = isTeam ? bean.getDirect_end_time() : bean.getTask_end_time();
        // An empty pool still shows "0", so this line is never blank, whereas an empty end time
        // blanks the whole end-time line.
        tvPool.setText("奖池：" + (TextUtils.isEmpty(pool) ? "0" : pool) + "金豆");
        tvEndTime.setText(TextUtils.isEmpty(endTime) ? "" : "截止时间：" + endTime);
    }

    /**
     * 我的排名信息
     */
    public void setupMineData(RankBean bean, int type) {
        if (bean == null) {
            return;
        }
        ImageLoader.loadUserHead(ivAvatar, bean.getAvatar());
        String name = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        // The masked phone is appended after a single space, and only when it is present.
        if (!TextUtils.isEmpty(bean.getPhone_mask())) {
            name = name + " " + bean.getPhone_mask();
        }
        tvName.setText(name);
        String rank = bean.getMy_rank();
        // An empty rank or "0" means not ranked; otherwise a rank of "5", for example, shows 第5名.
        tvMyRank.setText(TextUtils.isEmpty(rank) || "0".equals(rank) ? "我的排名：未上榜" : "我的排名：第" + rank + "名");
        tvPredictAward.setText("预计" + (TextUtils.isEmpty(bean.getPredict_award_num()) ? "0" : bean.getPredict_award_num()) + "金豆");
    }

    /**
     * Creates a wrap-content TextView sized in sp, adds it to parent and returns it. The
     * constructor relies on the order of these calls to stack the lines.
     */
    private TextView addText(LinearLayout parent, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        parent.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
