/*
 * Wraps the AppCompat SearchView, clearing the backgrounds of its built-in plate and submit area,
 * styling the query field as 14sp black text, and relaying every query change and submit to one
 * optional listener with the current query as keyword. The listener can be set at any time,
 * because each callback checks it for null only when it fires.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dradetix.android.R;

/**
 * 搜索框
 */
public class SearchView extends androidx.appcompat.widget.SearchView {
    /**
     * Single receiver of search events; while it is null, events are dropped.
     */
    private OnSearchClickListener searchClickListener;
    /**
     * 设置搜索监听
     */
    public void setSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }
    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs after the super constructor so the internal search_plate, submit_area and
     * search_src_text views already exist to be found.
     */
    private void initView(){
        findViewById(R.id.search_plate).setBackground(null);
        findViewById(R.id.submit_area).setBackground(null);
        EditText editText = findViewById(R.id.search_src_text);
        editText.setTextSize(14f);
        editText.setBackground(null);
        editText.setTextColor(Color.BLACK);
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (searchClickListener != null) {
                    // Passes the view's current query instead of the callback argument;
                    // onQueryTextChange does the same.
                    searchClickListener.onSearchClick(getKeyword());
                }
                // Returning false lets the SearchView still carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (searchClickListener != null) {
                    searchClickListener.onSearchChanged(getKeyword());
                }
                return false;
            }
        });
    }

    /**
     * 获取搜索关键词
     */
    public String getKeyword() {
        return getQuery().toString();
    }

    public interface OnSearchClickListener {
        void onSearchChanged(String searchKeyword);
        void onSearchClick(String searchKeyword);
    }
}
