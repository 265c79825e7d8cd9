// Stand-in for EaseUI's EaseChatExtendMenu (the row of extra actions — picture, location... — under the input box).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends HorizontalScrollView {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /** One registered action. */
    public static class ChatMenuItemModel {
        public String name;
        public int image;
        public int id;
        public EaseChatExtendMenuItemClickListener clickListener;
    }

    private final List<ChatMenuItemModel> itemModels = new ArrayList<>();
    private LinearLayout itemContainer;

    public EaseChatExtendMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatExtendMenu(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Nothing to prepare: items show as they are registered.
     */
    public void init() {
    }

    /**
     * Each call here adds a visible item to the row at once. EaseUI's own menu shows the
     * registered items only once init() builds them, but init() has an empty body in this stub.
     */
    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        final ChatMenuItemModel item = new ChatMenuItemModel();
        item.name = name;
        item.image = drawableRes;
        item.id = itemId;
        item.clickListener = listener;
        itemModels.add(item);

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        TextView view = new TextView(getContext());
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        if (drawableRes != 0) {
            try {
                view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            } catch (RuntimeException ignored) {
                // an icon that can't be loaded leaves the word alone
            }
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.clickListener != null) {
                    item.clickListener.onClick(item.id, v);
                }
            }
        });
        itemContainer.addView(view);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public List<ChatMenuItemModel> getItems() {
        return new ArrayList<>(itemModels);
    }
}
