/*
 * Shows a list of report categories under a header view. With no pid it loads the top-level menu
 * for the given type; with a positive pid it loads the second-level menu under that pid. Tapping a
 * top-level item fetches that item's submenu. If the submenu is non-empty, another instance of
 * this screen opens with the item id as pid; otherwise ReportActivity opens with twoId 0. Tapping
 * a second-level item opens ReportActivity with the pid as oneId and the item id as twoId.
 */
package com.dradetix.android.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.report.ReportMenuBean;
import com.dradetix.android.http.repository.ReportRepository;
import com.dradetix.android.ui.widget.view.ReportHeaderView;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 举报页面
 */
public class ReportMenuActivity extends ListActivity<ReportMenuBean> {

    private ReportHeaderView mReportHeaderView;

    /**
     * A pid of 0, which is also the result when the extra is absent, marks the top-level menu.
     */
    public int getPid(){
        return getIntent().getIntExtra("pid",0);
    }
    public int getType(){
        return getIntent().getIntExtra("type",0);
    }
    /**
     * This overload sets no pid, so the opened screen reads pid 0 and shows the top-level menu.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context,ReportMenuActivity.class);
        intent.putExtra( "type", type );
        DradetixUtils.startActivity( intent );
    }

    public static void start(Context context,int type,int pid) {
        Intent intent = new Intent(context,ReportMenuActivity.class);
        intent.putExtra( "pid", pid );
        intent.putExtra( "type", type );
        DradetixUtils.startActivity( intent );
    }

    @Override
    protected void initView() {
        super.initView();
        // Because the header occupies the first list position, the click handler below subtracts
        // one from the position.
        mReportHeaderView = new ReportHeaderView( this );
        mListDelegate.addHeaderView( mReportHeaderView );
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<ReportMenuBean> getListDelegate() {
        return new ListDelegate<ReportMenuBean>() {

            /**
             * 请求网络数据
             */
            @Override
            public void requestNetData(boolean isRefresh) {
                // Chooses the menu level: a positive pid loads the children of that pid, anything
                // else loads the top-level menu for the type.
                if (getPid() > 0) {
                    // The submenu endpoint takes the id as a string, so the int is converted by
                    // concatenation.
                    RepositoryManager.getInstance( ReportRepository.class )
                            .getReportMenuTwo( ""+getPid() )
                            .subscribe( new BaseHandleSubscriber<List<ReportMenuBean>>( ReportMenuActivity.this ) {
                                @Override
                                protected void onSuccess(List<ReportMenuBean> bean) {
                                    // Passes the loaded list and the isRefresh flag from
                                    // requestNetData on to onNetResponseSuccess.
                                    onNetResponseSuccess( bean, isRefresh );
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError( t );
                                    // The base subscriber handles the error first, then the list
                                    // is told the request failed, with the same refresh flag.
                                    onNetResponseError( t, isRefresh );
                                }
                            } );
                } else {
                    RepositoryManager.getInstance( ReportRepository.class )
                            .getReportMenu( getType() )
                            .subscribe( new BaseHandleSubscriber<List<ReportMenuBean>>( ReportMenuActivity.this ) {
                                @Override
                                protected void onSuccess(List<ReportMenuBean> bean) {
                                    onNetResponseSuccess( bean, isRefresh );
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError( t );
                                    onNetResponseError( t, isRefresh );
                                }
                            } );
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Each row is built from getListData() and shows only the item's report title.
                CommonAdapter<ReportMenuBean> adapter = new CommonAdapter<ReportMenuBean>(
                        ReportMenuActivity.this, R.layout.item_report, getListData()) {
                    @Override
                    protected void convert(ViewHolder holder, ReportMenuBean item,
                                           int position) {
                        holder.setText( R.id.tv_title , item.getReport_title() );
                    }
                };
                adapter.setOnItemClickListener( new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        if (getPid() > 0) {
                            // Subtracting 1 skips the header row, so position 1 reads item 0 of
                            // mListData.
                            ReportMenuBean bean = mListData.get( position - 1 );
                            // The current pid becomes oneId and the tapped child's id becomes
                            // twoId, so ReportActivity sends both ids.
                            ReportActivity.start( ReportMenuActivity.this,getType(),getPid(),bean.getId(),bean.getReport_title() );
                        } else {
                            ReportMenuBean bean = mListData.get( position - 1 );
                            // Each tap on a top-level item makes a new request to find out whether
                            // that item has children before deciding where to go.
                            RepositoryManager.getInstance( ReportRepository.class )
                                    .getReportMenuTwo( ""+bean.getId() )
                                    .subscribe( new BaseHandleSubscriber<List<ReportMenuBean>>( ReportMenuActivity.this ) {
                                        @Override
                                        protected void onSuccess(List<ReportMenuBean> b) {
                                            // A null or empty submenu counts as having no second
                                            // level.
                                            if (b != null && b.size() > 0) {
                                                //有二级菜单
                                                ReportMenuActivity.start( ReportMenuActivity.this,getType(),bean.getId() );
                                            } else {
                                                //无二级菜单,直接进入举报页面
                                                ReportActivity.start( ReportMenuActivity.this,getType(),bean.getId(),0,bean.getReport_title() );
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            // On error nothing opens; only the base subscriber's
                                            // handling runs.
                                            super.onError( t );
                                        }
                                    } );
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                } );
                return adapter;
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return "举报";
    }
}
