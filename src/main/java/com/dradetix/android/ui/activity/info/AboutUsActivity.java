/*
 * Shows the about page through the information-details screen. Rather than reading an item from
 * the intent, initData fetches the about content and, on success, fills the title and summary with
 * loadView and then the body with loadData.
 */
package com.dradetix.android.ui.activity.info;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.http.repository.InfoRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;

public class AboutUsActivity extends InfoDetailsActivity {

    @Override
    protected void initData() {
        RepositoryManager.getInstance(InfoRepository.class)
                .getAboutUs()
                .subscribe(new BaseHandleSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean bean) {
                        loadView(bean);
                        loadData(bean);
                    }
                });
    }

    /**
     * Overrides the parent's initView, which would read the "data" extra, so nothing is drawn
     * until the fetch returns.
     */
    @Override
    protected void initView() {
    }

    @Override
    public String setCenterTitle() {
        return "关于我们";
    }

}
