/*
 * Shows the current user's head and name above three role lists for one group: admins (type 1),
 * hosts (type 2) and teachers (type 3). The lists are filled once from getChatGroupAdminInfo, and
 * each list backs its own RecyclerView adapter. Tapping an add label opens
 * SelectChatGroupAdminActivity with a request code. The picked user returns through
 * onActivityResult, which maps the code to a role type and calls addChatGroupAdmin. Long-pressing
 * an entry asks for confirmation and then revokes that role. Every successful change edits the
 * matching local list, refreshes the headers and adapters through setAdminData, and saves the
 * "chat_group_admin_changed" flag in SPUtils.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.adapter.im.ChatGroupAdminAdapter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.SPUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatGroupAdminActivity extends TitleBarActivity {

    @BindView(R.id.rv_admin)
    RecyclerView mRvAdmin;
    @BindView(R.id.rv_host)
    RecyclerView mRvHost;
    @BindView(R.id.rv_teacher)
    RecyclerView mRvTeacher;
    @BindView(R.id.tv_admin_count)
    TextView mTvAdminCount;
    @BindView(R.id.tv_teacher_count)
    TextView mTvTeacherCount;
    @BindView(R.id.tv_host_count)
    TextView mTvHostCount;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_admin_add)
    TextView mTvAdminAdd;
    @BindView(R.id.tv_teacher_add)
    TextView mTvTeacherAdd;
    @BindView(R.id.tv_host_add)
    TextView mTvHostAdd;

    /**
     * The three lists are handed to the adapters by reference and are only ever changed in place,
     * never reassigned. A change shows up on screen once setAdminData calls notifyDataSetChanged.
     */
    private List<ChatUserBean> mAdminList = new ArrayList<>();
    private List<ChatUserBean> mTeacherList = new ArrayList<>();
    private List<ChatUserBean> mHostList = new ArrayList<>();

    /**
     * The group id travels as the "groupId" extra, and getGroupId reads it back from the intent on
     * every call.
     */
    public static void start(Activity context, String groupId) {
        Intent starter = new Intent(context, ChatGroupAdminActivity.class);
        starter.putExtra("groupId", groupId);
        context.startActivity(starter);
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_admin;
    }

    @Override
    protected void initView() {
        UserInfoBean currentUser = AppUtils.getCurrentUser();
        ImageLoader.loadUserHead(mIvHead, currentUser.getAvatar());
        mTvName.setText(currentUser.getName());

        mRvAdmin.setLayoutManager(new LinearLayoutManager(this));
        mRvTeacher.setLayoutManager(new LinearLayoutManager(this));
        mRvHost.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter wraps the very list its long-press handler reads, so a clicked position
        // indexes the same list that is shown on screen.
        ChatGroupAdminAdapter adminAdapter = new ChatGroupAdminAdapter(this, mAdminList);
        adminAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                ChatUserBean chatUserBean = mAdminList.get(position);
                // Admin entries are revoked with type 1.
                removeChatGroupAdmin(chatUserBean, 1);
                return true;
            }
        });
        mRvAdmin.setAdapter(adminAdapter);
        ChatGroupAdminAdapter teacherAdapter = new ChatGroupAdminAdapter(this, mTeacherList);
        teacherAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                ChatUserBean chatUserBean = mTeacherList.get(position);
                // Teachers use type 3 and hosts use type 2, so the type numbers do not follow the
                // order of the sections on screen.
                removeChatGroupAdmin(chatUserBean, 3);
                return true;
            }
        });
        mRvTeacher.setAdapter(teacherAdapter);
        ChatGroupAdminAdapter hostAdapter = new ChatGroupAdminAdapter(this, mHostList);
        hostAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                ChatUserBean chatUserBean = mHostList.get(position);
                removeChatGroupAdmin(chatUserBean, 2);
                return true;
            }
        });
        mRvHost.setAdapter(hostAdapter);

        // Request codes 1000, 1001 and 1002 belong to the admin, teacher and host sections.
        // onActivityResult turns them back into types 1, 3 and 2.
        mTvAdminAdd.setOnClickListener(view -> SelectChatGroupAdminActivity.start(this, getGroupId(), 1000));
        mTvTeacherAdd.setOnClickListener(view -> SelectChatGroupAdminActivity.start(this, getGroupId(), 1001));
        mTvHostAdd.setOnClickListener(view -> SelectChatGroupAdminActivity.start(this, getGroupId(), 1002));
    }

    @Override
    protected void initData() {
        requestAdminList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // admin type: 1 = admin, 3 = teacher, 2 = host
        int type = 1;
        // For example, a result for request code 1001 sets type 3, so the user is added as a
        // teacher. Any other code keeps the initial value of 1.
        switch (requestCode) {
            case 1000:
                type = 1;
                break;
            case 1001:
                type = 3;
                break;
            case 1002:
                type = 2;
                break;
        }
        // The picked user arrives as a Parcelable extra under "data". Nothing is added locally
        // until the server call succeeds.
        addChatGroupAdmin((ChatUserBean) data.getParcelableExtra("data"), type);
    }

    @Override
    public String setCenterTitle() {
        return "设置管理员";
    }

    /**
     * Rebuilds all three section headers from the current list sizes. An empty list shows only the
     * bare label. Otherwise the count is added in full-width parentheses; for example, two
     * teachers give "讲师（2）".
     */
    private void setAdminData() {
        String adminTxt =  mAdminList.size() == 0 ? "管理员" : String.format(Locale.getDefault(), "管理员（%d）", mAdminList.size());
        String teacherTxt = mTeacherList.size() == 0 ? "讲师" : String.format(Locale.getDefault(), "讲师（%d）", mTeacherList.size());
        String hostTxt = mHostList.size() == 0 ? "主持人" : String.format(Locale.getDefault(), "主持人（%d）", mHostList.size());
        mTvAdminCount.setText(adminTxt);
        mTvTeacherCount.setText(teacherTxt);
        mTvHostCount.setText(hostTxt);
        mRvAdmin.getAdapter().notifyDataSetChanged();
        mRvTeacher.getAdapter().notifyDataSetChanged();
        mRvHost.getAdapter().notifyDataSetChanged();
    }

    /**
     * The map step comes before observeOn, so it runs on the io scheduler and appends each
     * returned entry to the list that matches its admin_type. An entry with any other type is
     * dropped. The list returned by map goes unused, because onSuccess only calls setAdminData on
     * the main thread.
     */
    private void requestAdminList() {
        RepositoryManager.getInstance(IMRepository.class).getChatGroupAdminInfo(getGroupId())
                .map(new Function<List<ChatGroupAdminType>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatGroupAdminType> list) throws Exception {
                        for (ChatGroupAdminType adminTypeBean : list) {
                            if (adminTypeBean.getAdmin_type() == 1) {
                                // ChatGroupAdminType objects go straight into List<ChatUserBean>,
                                // which means the type is a ChatUserBean.
                                mAdminList.add(adminTypeBean);
                            } else if (adminTypeBean.getAdmin_type() == 3) {
                                mTeacherList.add(adminTypeBean);
                            } else if (adminTypeBean.getAdmin_type() == 2) {
                                mHostList.add(adminTypeBean);
                            }
                        }
                        return mAdminList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleProgressSubscriber<List<ChatUserBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<ChatUserBean> userInfoTypeBeans) {
                        setAdminData();
                    }
                });
    }

    /**
     * Grants the given role (the last argument true means add). The user joins the matching local
     * list only inside onSuccess, so a failed request leaves the screen unchanged.
     */
    private void addChatGroupAdmin(ChatUserBean chatUserBean, int type) {
        RepositoryManager.getInstance(IMRepository.class)
                .manageChatGroupAdmin(getGroupId(), chatUserBean.getId(), type, true)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (type == 1) {
                            mAdminList.add(chatUserBean);
                        } else if (type == 3) {
                            mTeacherList.add(chatUserBean);
                        } else if (type == 2) {
                            mHostList.add(chatUserBean);
                        }
                        setAdminData();
                        // Records that the group's admin set changed. The same key is written
                        // after a removal.
                        SPUtils.getInstance().saveBoolean("chat_group_admin_changed", true);
                    }
                });
    }

    /**
     * Revokes a role only after the user confirms in a dialog. The server call passes false for
     * removal.
     */
    private void removeChatGroupAdmin(ChatUserBean chatUserBean, int type) {
        new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RepositoryManager.getInstance(IMRepository.class)
                                .manageChatGroupAdmin(getGroupId(), chatUserBean.getId(), type, false)
                                .subscribe(new BaseHandleProgressSubscriber<Object>(ChatGroupAdminActivity.this, ChatGroupAdminActivity.this) {
                                    @Override
                                    protected void onSuccess(Object o) {
                                        if (type == 1) {
                                            // chatUserBean is the same object that was taken from
                                            // this list by position, so remove(Object) finds it
                                            // without needing an equals override.
                                            mAdminList.remove(chatUserBean);
                                        } else if (type == 3) {
                                            mTeacherList.remove(chatUserBean);
                                        } else if (type == 2) {
                                            mHostList.remove(chatUserBean);
                                        }
                                        setAdminData();
                                        SPUtils.getInstance().saveBoolean("chat_group_admin_changed", true);
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog, and no request is sent.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
