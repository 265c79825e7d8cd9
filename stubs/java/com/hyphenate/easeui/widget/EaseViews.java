// Part of the EaseUI stand-in: finds the views the chat UI needs in layouts it doesn't own (by its ease_ ids, by the classic id names, or by class).
package com.hyphenate.easeui.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public final class EaseViews {
    private EaseViews() {
    }

    /**
     * The view with the given id, or with the first of the id names that the app's resources
     * define, if it is of the wanted class; otherwise null.
     */
    public static <T extends View> T find(View root, Class<T> cls, int id, String... idNames) {
        if (root == null) {
            return null;
        }
        View view = id == 0 ? null : root.findViewById(id);
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        String pkg = root.getContext().getPackageName();
        for (String name : idNames) {
            int resId = root.getResources().getIdentifier(name, "id", pkg);
            if (resId != 0) {
                view = root.findViewById(resId);
                if (cls.isInstance(view)) {
                    return cls.cast(view);
                }
            }
        }
        return null;
    }

    /**
     * The first view of the class in the tree (depth first, the root included) that is not one
     * of the excluded views; otherwise null.
     */
    public static <T extends View> T findFirst(View root, Class<T> cls, View... exclude) {
        return findFirst(root, cls, Arrays.asList(exclude));
    }

    private static <T extends View> T findFirst(View root, Class<T> cls, List<View> exclude) {
        if (root == null) {
            return null;
        }
        if (cls.isInstance(root) && !exclude.contains(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), cls, exclude);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
