/*
 * Shows a queue of users for one goods item, in one of two modes chosen by the type argument. Type
 * 1 lists users waiting to join and shows a header with the current user's own position. Type 2
 * lists users expected to open a group and hides that header. The ListDelegate picks the
 * repository call by type and hands each page to ListFragment. Pull-to-refresh is off, so the host
 * calls refreshList to reload and setMineRank to fill the header.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyUserItemBean;
import com.dradetix.android.entity.groupby.GroupBuyUserListBean;
import com.dradetix.android.entity.groupby.GroupRoomDetailBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

/**
 * 参入的人或即将开团的人
 */
public class GroupBuyUserFragment extends ListFragment<GroupBuyUserItemBean> {
  /**
   * Header views bound from this fragment's own layout show the current user's place in the queue.
   * They are valid only between view creation and unbinding.
   */
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.iv_level)
  ImageView ivLevel;
  @BindView(R.id.tv_level)
  TextView tvLevel;
  @BindView(R.id.rl_container)
  FrameLayout rlContainer;

  /**
   * goodId selects which goods' queue is requested. type must be 1 or 2, because any other value
   * makes requestNetData send no request.
   */
  public static GroupBuyUserFragment newInstance(int type,String goodId) {
    GroupBuyUserFragment fragment = new GroupBuyUserFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type",type);
    bundle.putString("goodId",goodId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    // At first the header is shown only in join mode. setMineRank may later hide it again.
    if (getType() == 1) {
      rlContainer.setVisibility(View.VISIBLE);
    } else {
      rlContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Must be called after initView, because it touches the bound header views. A null myWait hides
   * the header.
   */
  public void setMineRank(GroupRoomDetailBean.MyWaitBean myWait) {
    Timber.d((myWait == null) + "");
    if (myWait == null) {
      rlContainer.setVisibility(View.GONE);
    } else {
      rlContainer.setVisibility(View.VISIBLE);
      tvName.setText("本人当前位置");
      ImageLoader.loadCircleImage(ivAvatar,myWait.getAvatar());
      tvTime.setText("参入时间" + myWait.getAdd_time());
      // Rank 0 leaves both level views in whatever state the layout or a previous call left them.
      if (myWait.getRank() != 0) {
        if (myWait.getRank() == 1) {
          tvLevel.setVisibility(View.GONE);
          ivLevel.setVisibility(View.VISIBLE);
          ImageLoader.loadImageFromLocal(ivLevel,R.mipmap.ic_group_rank_one);
        }else if (myWait.getRank() == 2) {
          tvLevel.setVisibility(View.GONE);
          ivLevel.setVisibility(View.VISIBLE);
          ImageLoader.loadImageFromLocal(ivLevel,R.mipmap.ic_group_rank_two);
        }else if (myWait.getRank() == 3) {
          tvLevel.setVisibility(View.GONE);
          ivLevel.setVisibility(View.VISIBLE);
          ImageLoader.loadImageFromLocal(ivLevel,R.mipmap.ic_group_rank_three);
        }else {
          tvLevel.setVisibility(View.VISIBLE);
          ivLevel.setVisibility(View.GONE);
          tvLevel.setText(myWait.getRank() +"");
        }
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_group_buy_user;
  }

  /**
   * Public so the host can tell which mode this instance is in. Returns 0 when no type argument
   * exists.
   */
  public int getType() {
    return getArguments().getInt("type",0);
  }

  private String getGoodId() {
    return getArguments().getString("goodId");
  }

  /**
   * Does nothing if the delegate has not been created yet. Otherwise it asks the delegate for
   * fresh data, which is the only way to reload because pull-to-refresh is disabled.
   */
  public void refreshList() {
    if (mListDelegate != null) {
      mListDelegate.getNewDataFromNet();
    }
  }

  @Override
  protected ListDelegate<GroupBuyUserItemBean> getListDelegate() {
    return new ListDelegate<GroupBuyUserItemBean>() {
      @Override
      public void requestNetData(boolean isRefresh) {
        Observable<GroupBuyUserListBean> observable = null;
        // The endpoint depends on the mode: type 1 fetches the waiting-to-join queue and type 2
        // the waiting-to-open queue.
        if (getType() == 1) {
          observable = HttpOceanRepository.getShopRepository()
              .getGroupRoomWaitJoinList(getGoodId(),getPage(),getPageSize());
        } else if (getType() == 2) {
          observable = HttpOceanRepository.getShopRepository()
              .getGroupRoomWaitOpenList(getGoodId(),getPage(),getPageSize());
        }

        // For any other type no request is made, so ListFragment receives neither a success nor an
        // error.
        if (observable != null) {
          observable.subscribe(new BaseHandleSubscriber<GroupBuyUserListBean>(GroupBuyUserFragment.this) {
            @Override
            protected void onSuccess(GroupBuyUserListBean groupBuyUserListBean) {
              // Only the inner list of the response reaches the base class.
              onNetResponseSuccess(groupBuyUserListBean.getList(), isRefresh);
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
              onNetResponseError(e,isRefresh);
            }
          });
        }
      }

      @Override
      public boolean isEnableRefresh() {
        return false;
      }

      @Override
      public RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<GroupBuyUserItemBean>(getActivity(),R.layout.item_group_buy_user,mListData) {
          @Override
          protected void convert(ViewHolder holder, GroupBuyUserItemBean bean, int position) {
            ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
            TextView tvLevel = (TextView) holder.getView(R.id.tv_level);
            ImageView ivLevel = (ImageView) holder.getView(R.id.iv_level);
            holder.setText(R.id.tv_name,bean.getName());
            // A null, empty or non-numeric rank string is printed as a stack trace and treated as
            // 0, which shows no level at all.
            int rank = 0;
            try {
              rank = Integer.parseInt(bean.getRank());
            }catch (NumberFormatException e) {
              e.printStackTrace();
            }
            // Join mode shows the join time, and for rank 1 it also shows the expected
            // participation time on a second line. Open mode shows only the expected opening time.
            // For example, type 1 and rank 1 with add time A and expected time B gives
            // "参入时间A\n预计参与时间B".
            holder.setText(R.id.tv_time,getType() == 1 ? (rank == 1 ? "参入时间" + bean.getAdd_time() + "\n预计参与时间" + bean.getExpec_time() : "参入时间" + bean.getAdd_time()) : "预计开团时间" + bean.getExpec_time());
            ImageLoader.loadCircleImage(ivAvatar,bean.getAvatar());
            // Both level views are hidden first because row holders are recycled. Without this, a
            // row with rank 0 would keep the medal or number from the row it reused.
            ivLevel.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
            // Ranks 1 to 3 show a medal image and higher ranks show the number, the same rule
            // setMineRank uses.
            if (rank != 0) {
              if (rank == 1) {
                tvLevel.setVisibility(View.GONE);
                ivLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadImageFromLocal(ivLevel,R.mipmap.ic_group_rank_one);
              }else if (rank == 2) {
                tvLevel.setVisibility(View.GONE);
                ivLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadImageFromLocal(ivLevel,R.mipmap.ic_group_rank_two);
              }else if (rank == 3) {
                tvLevel.setVisibility(View.GONE);
                ivLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadImageFromLocal(ivLevel,R.mipmap.ic_group_rank_three);
              }else {
                tvLevel.setVisibility(View.VISIBLE);
                ivLevel.setVisibility(View.GONE);
                tvLevel.setText(rank +"");
              }
            }
          }
        };
      }
    };
  }
}
