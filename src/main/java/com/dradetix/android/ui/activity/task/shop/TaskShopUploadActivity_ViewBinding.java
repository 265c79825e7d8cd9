/*
 * Connects the views of TaskShopUploadActivity to its fields and sends clicks on the platform and
 * confirm views to its onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id under the source view and throws if any is missing. It keeps the two clickable views
 * so that unbind can remove their listeners.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TaskShopUploadActivity_ViewBinding implements Unbinder {
    private TaskShopUploadActivity target;
    /**
     * Kept only so unbind can clear the click listener; the confirm view has no field on the
     * activity.
     */
    private View view7f0905dd;
    private View view7f090500;

    public TaskShopUploadActivity_ViewBinding(TaskShopUploadActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TaskShopUploadActivity_ViewBinding(final TaskShopUploadActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onClick'");
        target.mTvPlatform = Utils.castView(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
        view7f0905dd = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // on confirm does not start the upload twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'mEtType'", EditText.class);
        target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f090500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskShopUploadActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of running on bindings that were already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPlatform = null;
        target.mEtName = null;
        target.mEtType = null;
        target.mEtLink = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through target.
        view7f0905dd.setOnClickListener(null);
        view7f0905dd = null;
        view7f090500.setOnClickListener(null);
        view7f090500 = null;
    }
}
