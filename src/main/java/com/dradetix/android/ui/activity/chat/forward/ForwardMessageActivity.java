package com.dradetix.android.ui.activity.chat.forward;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.im.ForwardListBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ForwardMessageActivity extends ListActivity<ForwardListBean> {

  public static void start(Activity context, EMMessage message) {
    Intent intent = new Intent(context, ForwardMessageActivity.class);
    intent.putExtra("message", message);
    context.startActivity(intent);
  }

  private EMMessage getOriMessage() {
    return getIntent().getParcelableExtra("message");
  }

  private int forwardCount = 0;
  private int errorForwardCount = 0;
  private Disposable mCountingDisposable;
  @Override
  public void setRightClick() {
    super.setRightClick();

    List<ForwardListBean> selectedList = new ArrayList<>();

    for (ForwardListBean bean:mListDelegate.getListData()) {
      if (bean.selected) {
        selectedList.add(bean);
      }
    }

    if (selectedList.size() == 0) {
      DradetixUtils.toast("请选择转发对象");
      return;
    }

    final int total = selectedList.size();
    forwardCount = total;

    EMCallBack callBack = new EMCallBack() {
      @Override
      public void onSuccess() {
        forwardCount--;
      }

      @Override
      public void onError(int code, String error) {
        forwardCount--;
        errorForwardCount ++;
        Timber.e("code:%d message:%s", code, error);
      }

      @Override
      public void onProgress(int progress, String status) {

      }
    };

    Observable.interval(1, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          showProgressBar(String.format(Locale.getDefault(), "正在转发(%d/%d)",total - forwardCount, total));
          mCountingDisposable = disposable;
        })
        .doFinally(this::hideProgressBar)
        .subscribe(new BaseHandleSubscriber<Long>(this) {
          @Override
          protected void onSuccess(Long aLong) {
            showProgressBar(String.format(Locale.getDefault(), "正在转发(%d/%d)",total - forwardCount, total));

            if (forwardCount == 0) {
              mCountingDisposable.dispose();
              String msg = String.format(Locale.getDefault(), "转发成功:%d,失败:%d",
                  total - errorForwardCount, errorForwardCount);
              new AlertDialog.Builder(ForwardMessageActivity.this, R.style.FixedAlertDialog)
                  .setTitle("结果")
                  .setMessage(msg)
                  .setCancelable(false)
                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                      finish();
                    }
                  })
                  .create().show();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            finish();
          }
        });

    for (ForwardListBean bean:selectedList) {
      try {
        IMHelper.getInstance().forwardMessage(getOriMessage(), bean, callBack);
      } catch (Exception e) {
        forwardCount--;
        errorForwardCount ++;
        Timber.e(e);
      }
    }
  }

  @Override
  protected ListDelegate<ForwardListBean> getListDelegate() {
    return new ListDelegate<ForwardListBean>() {
      @Override
      public void requestNetData(boolean isRefresh) {
        Observable<List<FriendInfoBean>> friendsObservable =  RepositoryManager
            .getInstance(IMRepository.class)
            .getAllFriendInfoList();

        Observable<List<ChatGroupBean>> groupObservable = RepositoryManager
            .getInstance(IMRepository.class)
            .getJoinedChatGroupList();

        Observable.zip(friendsObservable, groupObservable, (beans, chatGroupBeans) -> {
          List<ForwardListBean> result = new ArrayList<>();
          for (ChatGroupBean bean:chatGroupBeans) {
            ForwardListBean groupTemp = new ForwardListBean();
            groupTemp.group = bean;
            result.add(groupTemp);
          }

          for (FriendInfoBean bean:beans) {
            ForwardListBean userTemp = new ForwardListBean();
            userTemp.user = bean.getUserInfo();
            result.add(userTemp);
          }

          return result;
        }).subscribe(new BaseHandleSubscriber<List<ForwardListBean>>(ForwardMessageActivity.this) {
          @Override
          protected void onSuccess(List<ForwardListBean> forwardListBeans) {
            onNetResponseSuccess(forwardListBeans, isRefresh);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            onNetResponseError(e, isRefresh);
          }
        });
      }

      @Override
      public RecyclerView.Adapter getAdapter() {
        CommonAdapter<ForwardListBean> adapter = new CommonAdapter<ForwardListBean>(mContext,
            R.layout.item_chat_group_list_with_select, mListData) {
          @Override
          protected void convert(ViewHolder holder, ForwardListBean item, int position) {
            ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.iv_group_head), item.getAvatar());
            holder.setText(R.id.tv_name, item.getName());
            holder.getView(R.id.iv_select).setSelected(item.selected);
          }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            mListData.get(position).selected = !mListData.get(position).selected;
            refreshData(position);
          }

          @Override
          public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
          }
        });

        return adapter;
      }

      @Override
      public boolean isEnableLoadMore() {
        return false;
      }
    };
  }

  @Override
  public String setCenterTitle() {
    return "选择";
  }

  @Override
  public String setRightText() {
    return "转发";
  }
}
