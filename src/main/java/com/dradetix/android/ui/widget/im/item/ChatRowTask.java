/*
 * Task chat row that parses the share_data JSON attribute into a TaskListBean and fills an image,
 * a type label, a reward line and a title, with the layout chosen by message direction. Any
 * exception from parsing or from a null payload is caught and printed, which leaves the fields
 * after the failing step unset.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;

import java.util.Locale;

import timber.log.Timber;

/**
 * --------------------
 * 任务
 */
public class ChatRowTask extends ChatBaseRow {

    ImageView mIv;
    TextView mTvTitle;
    TextView mTvType;
    TextView mTvReward;

    private Gson gson = new Gson();

    public ChatRowTask(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_row_send_task : R.layout.item_chat_row_receive_task, this);
    }

    @Override
    protected void onFindViewById() {
        mIv = findViewById(R.id.iv);
        mTvTitle = findViewById(R.id.tv_title);
        mTvType = findViewById(R.id.tv_type);
        mTvReward = findViewById(R.id.tv_reward);
    }

    @Override
    protected void onSetUpView() {
        try {
            Timber.d("share_data:%s", message.getStringAttribute("share_data"));
            TaskListBean taskListBean =
                    gson.fromJson(message.getStringAttribute("share_data"), TaskListBean.class);
            // The image loads first, so a null bean fails here before any text is set.
            ImageLoader.loadImage(mIv, taskListBean.getImg());
            mTvType.setText(String.format(Locale.getDefault(),
                    "任务：%s", taskListBean.getType_name()));
            // The reward value is formatted on its own so the same string can be found inside the
            // full line and coloured; e.g. an award of 5 gives "¥5", and only that part of the
            // reward line is coloured.
            String rewardValueStr = String.format(Locale.getDefault(),
                    "¥%s", taskListBean.getUser_award_number());
            String rewardStr = String.format(Locale.getDefault(),
                    "奖励：%s", rewardValueStr);
            mTvReward.setText(SpannableTextUtils.getColorfulString(
                    rewardStr, rewardValueStr, Color.parseColor("#F85340")
            ));
            mTvTitle.setText(taskListBean.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
