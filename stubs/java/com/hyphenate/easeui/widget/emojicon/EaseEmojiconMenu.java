// Stand-in for EaseUI's EaseEmojiconMenu (the emoji panel: one row of emojis per group, and a delete key).
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconMenu extends EaseEmojiconMenuBase {
    private final List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
    private LinearLayout groupsContainer;

    public EaseEmojiconMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EaseEmojiconMenu(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        groupsContainer = new LinearLayout(context);
        groupsContainer.setOrientation(VERTICAL);
        addView(groupsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setGravity(Gravity.END);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteImageClicked();
                }
            }
        });
        addView(delete, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This stub lays out each group as one horizontally scrolling row, with a plain text delete
     * key under all the rows. EaseUI's own menu pages the emojis in a grid, with a tab bar to
     * switch groups.
     */
    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        if (groupEntities != null) {
            for (EaseEmojiconGroupEntity group : groupEntities) {
                addEmojiconGroup(group);
            }
        }
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity groupEntity) {
        if (groupEntity == null) {
            return;
        }
        emojiconGroupList.add(groupEntity);
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        scroll.addView(row);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        for (final EaseEmojicon emojicon : groupEntity.getEmojiconList()) {
            View item;
            if (emojicon.getIcon() != 0) {
                ImageView image = new ImageView(getContext());
                try {
                    image.setImageResource(emojicon.getIcon());
                } catch (RuntimeException ignored) {
                    // an icon that can't be loaded shows nothing
                }
                item = image;
            } else {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setText(!TextUtils.isEmpty(emojicon.getEmojiText()) ? emojicon.getEmojiText() : emojicon.getName());
                item = text;
            }
            item.setContentDescription(emojicon.getName() != null ? emojicon.getName() : emojicon.getEmojiText());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExpressionClicked(emojicon);
                    }
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(size, size));
        }
        groupsContainer.addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addEmojiconGroup(List<EaseEmojiconGroupEntity> groupEntities) {
        init(groupEntities);
    }
}
