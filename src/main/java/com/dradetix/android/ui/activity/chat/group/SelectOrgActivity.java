/*
 * Shows a paged list of organizations fetched from the IM repository and hands the tapped one back
 * to the caller. The list delegate asks for one page at a time, from offset zero on refresh and
 * otherwise from the end of the inherited mListData. It passes results and errors to the base list
 * activity. The adapter shows each organization's name. A tap puts that item in the "data" extra,
 * sets RESULT_OK and finishes, so callers launch it through start and read the choice in
 * onActivityResult.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * describe：选择组织
 */
public class SelectOrgActivity extends ListActivity<OrgListBean> {

    /**
     * Uses startActivityForResult so the chosen organization comes back to the given activity
     * under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectOrgActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String setCenterTitle() {
        return "选择组织";
    }

    @Override
    protected ListDelegate<OrgListBean> getListDelegate() {
        return new ListDelegate<OrgListBean>() {
            // The offset is 0 on refresh and otherwise the number of rows already loaded, so with
            // 40 rows on screen the next request starts at offset 40 and asks for getPageSize
            // rows.
            @Override
            public void requestNetData(final boolean isRefresh) {
                //获取组织列表
                RepositoryManager.getInstance(IMRepository.class).getOrgList(isRefresh ? 0 : mListData.size(), getPageSize(),
                        null).subscribe(new BaseHandleSubscriber<List<OrgListBean>>(SelectOrgActivity.this) {
                    @Override
                    protected void onSuccess(List<OrgListBean> orgListBeans) {
                        // isRefresh is forwarded so the base class can tell a refreshed first page
                        // from a further page.
                        onNetResponseSuccess(orgListBeans, isRefresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The subscriber's own error handling runs first, then the list is told
                        // the request failed for this kind of load.
                        super.onError(t);
                        onNetResponseError(t, isRefresh);
                    }
                });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<OrgListBean> adapter = new CommonAdapter<OrgListBean>(mContext, R.layout.item_org_list, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, OrgListBean item, int position) {
                        holder.setText(R.id.tv_name, item.getName());
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent();
                        // The cast is needed because putExtra takes a Serializable here; it throws
                        // at runtime if OrgListBean does not implement Serializable.
                        intent.putExtra("data", (Serializable) mListData.get(position));
                        // The result must be set before finish, or the caller sees no data and a
                        // cancelled result.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

}
