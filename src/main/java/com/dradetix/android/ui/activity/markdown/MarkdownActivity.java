/*
 * Hosts a Markdown editing fragment in a title-bar screen. initView adds the fragment from
 * getMarkdownFragment into the container from getMarkdownFragmentContainerId under a fixed tag,
 * and later lookups find it by that tag. Subclasses change layout, container and fragment through
 * these hooks.
 */
package com.dradetix.android.ui.activity.markdown;

import com.dradetix.android.R;
import com.dradetix.android.entity.markdown.BaseDraftBean;
import com.dradetix.android.ui.fragment.markdown.MarkdownFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

/**
 * markdown编辑
 */
public class MarkdownActivity<Draft extends BaseDraftBean> extends TitleBarActivity {

    protected static final String FRAGMENT_TAG_MARKDOWN = "markdown";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    protected int getMarkdownFragmentContainerId() {
        return R.id.fl_fragment_container;
    }

    protected MarkdownFragment<Draft> getMarkdownFragment() {
        return new MarkdownFragment<>();
    }

    @SuppressWarnings("unchecked")
    protected MarkdownFragment<Draft> findMarkdownFragment() {
        return (MarkdownFragment<Draft>) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_MARKDOWN);
    }

    @Override
    protected void initView() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(getMarkdownFragmentContainerId(), getMarkdownFragment(), FRAGMENT_TAG_MARKDOWN)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back is forwarded entirely to the fragment, and the activity's default back handling is
        // not called, so the fragment decides whether the screen closes.
        findMarkdownFragment().onBackPressed();
    }
}
