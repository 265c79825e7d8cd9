/*
 * Connects SearchTaskActivity to its inflated layout. It looks up the search field and the two
 * clickable views under a root view, and sends clicks on both to onViewClicked. It keeps the
 * clickable views so that unbind can detach their listeners and clear the activity's field.
 * Clearing target marks the binding as released.
 */
package com.dradetix.android.ui.activity.task.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class SearchTaskActivity_ViewBinding implements Unbinder {
    private SearchTaskActivity target;

    private View ivBackView, tvSearchView;

    public SearchTaskActivity_ViewBinding(SearchTaskActivity dradetix){
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(dradetix, dradetix.getWindow().getDecorView());
    }

    public SearchTaskActivity_ViewBinding(final SearchTaskActivity dradetix, View view){
        this.target = dradetix;
        // findRequiredViewAsType fails with an exception if the id is missing or the view is not
        // an EditText; the quoted text names the field in that error.
        dradetix.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        View view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view1;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on back or
        // search reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                dradetix.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        this.tvSearchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                dradetix.onViewClicked(view);
            }
        });
    }

    /**
     * unbind may run only once per binding: the first call clears target, and any later call
     * reaches the else branch and throws.
     */
    public void unbind() {
        SearchTaskActivity dradetix = this.target;
        if (dradetix != null) {
            this.target = null;
            dradetix.etSearch = null;
            this.ivBackView.setOnClickListener((View.OnClickListener) null);
            this.ivBackView = null;
            this.tvSearchView.setOnClickListener((View.OnClickListener) null);
            this.tvSearchView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
