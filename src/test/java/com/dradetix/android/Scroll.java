package com.dradetix.android;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/** A finger scrolling the lists on screen: each shown list moves down by half its height, and back to its top once at its end. */
public final class Scroll {

    private Scroll() {
    }

    /** Scrolls the lists under root, a step each time the main looper has run, until the condition holds (see StubBackend.waitFor). */
    public static void until(View root, BooleanSupplier condition) {
        StubBackend.waitFor(() -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            lists(root);
            return false;
        });
    }

    public static void lists(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists(((ViewGroup) root).getChildAt(i));
            }
        }
    }
}
