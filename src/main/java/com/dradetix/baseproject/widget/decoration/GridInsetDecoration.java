/*
 * Adds spacing around the items of a RecyclerView grid so that column and row gaps both equal
 * spacing, with an optional spacing border on every outer edge. Each item's column comes from its
 * adapter position, and the left and right insets are split so that every column loses the same
 * total width.
 */
package com.dradetix.baseproject.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距：列与列、行与行之间为 spacing，includeEdge 为 true 时四周边缘也留 spacing
 * 每列宽度保持相等
 */
public class GridInsetDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridInsetDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A negative position means the view has no adapter position, so no offsets are set.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // The column is derived from the position alone, so each item is assumed to fill exactly
        // one span.
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With spanCount 3 and spacing 12, the columns get left/right insets of 12/4, 8/8 and
            // 4/12. Each column loses 16 px, and every pair of neighbours adds up to a 12 px gap.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // With the same numbers and no edges, the insets are 0/8, 4/4 and 8/0, so each column
            // loses 8 px and neighbours still meet with a 12 px gap.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
