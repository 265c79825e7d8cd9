package com.dradetix.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A finger's tap: the screen is drawn first (the main looper runs), and only a view that is shown
 * (it and its parents visible, in a window) and has a width and a height can take it.
 */
public final class Tap {

    private Tap() {
    }

    public static boolean tap(View view) {
        return reachable(view).performClick();
    }

    public static boolean longTap(View view) {
        return reachable(view).performLongClick();
    }

    /** A finger's touch at (x, y) inside the view: down, then up. */
    public static void touch(View view, float x, float y) {
        reachable(view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the row of a list (a dialog's menu entry) at the position. */
    public static boolean item(AdapterView<?> list, int position) {
        View row = shownRow(list, position);
        return list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Long-presses the row of a list at the position. */
    public static boolean longItem(AdapterView<?> list, int position) {
        View row = shownRow(list, position);
        return list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    /** Taps a link inside a text. */
    public static void link(TextView text, ClickableSpan link) {
        link.onClick(reachable(text));
    }

    private static View shownRow(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("no row " + position + " shown in " + name(list));
        }
        return reachable(row);
    }

    private static View reachable(View view) {
        if (view == null) {
            throw new AssertionError("tapped a view that is not there");
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown()) {
            throw new AssertionError(name(view) + " is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name(view) + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        return view;
    }

    private static String name(View view) {
        String id = "no id";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "id " + view.getId();
            }
        }
        return view.getClass().getSimpleName() + " (" + id + ")";
    }
}
