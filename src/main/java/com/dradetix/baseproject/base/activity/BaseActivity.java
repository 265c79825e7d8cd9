/*
 * Base activity that runs a fixed creation pipeline. It drops any saved fragment state, applies
 * the custom density, inflates getLayoutId(), sizes the optional status-bar spacer and styles the
 * status bar. It then binds ButterKnife, EventBus and RxPermissions as the is-use flags allow, and
 * calls initView and then initData. onDestroy undoes the same bindings through releaseThdLib. Rx
 * subscriptions collected with addDisposable are cleared at that point, and a single LoadingDialog
 * backs the progress methods.
 */
package com.dradetix.baseproject.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.interfaces.IProgressBar;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.LanguageUtils;
import com.dradetix.baseproject.utils.statusbar.StatusBarCompat;
import com.dradetix.baseproject.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity extends FragmentActivity implements IProgressBar,IBaseDisposable {

    protected Unbinder mButterKnifeUnbinder;
    protected RxPermissions mRxPermission;
    protected CompositeDisposable mCompositeDisposable;
    private LoadingDialog mProgressDialog;

    /**
     * From API 24 the base context is wrapped by LanguageUtils.setLocal before the activity uses
     * it; older versions get the context unchanged.
     */
    protected void attachBaseContext(Context newBase) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.attachBaseContext(LanguageUtils.setLocal(newBase));
        }else{
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //不恢复保存的 Fragment 状态
        if (savedInstanceState != null) {
            // Fragment state must be removed before super.onCreate restores it; otherwise the
            // FragmentManager would recreate the old fragments.
            savedInstanceState.putParcelable("android:support:fragments", null);
            // fragment 1.3 起 Fragment 状态保存在 SavedStateRegistry 的 Bundle 里
            Bundle registryState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            // On fragment 1.3 and later the same key sits in the registry bundle, so it is removed
            // there too.
            if (registryState != null) {
                registryState.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstanceState);

        if(isUseCustomDensity()) DensityUtil.setCustomDensity(this, getApplication());

        // setContentView runs before initThdLib, because ButterKnife.bind needs the inflated
        // views.
        setContentView(getLayoutId());

        // 设置statusBarHeight
        if(findViewById(R.id.v_status_bar) != null){
            // Only layouts that contain the v_status_bar view get it. Its LayoutParams are changed
            // in place before the first layout pass, so that view takes the status-bar height.
            ViewGroup.LayoutParams lp = findViewById(R.id.v_status_bar).getLayoutParams();
            lp.height = DradetixUtils.getStatusBarHeight(this);
        }

        // 设置状态栏
        setStatusBar();

        initThdLib();

        // initView always runs before initData, so subclasses can rely on their views existing
        // when data loading starts.
        initView();

        initData();
    }

    @Override
    protected void onResume() {
        // The custom density is applied again on each resume, before super.onResume, so it is in
        // place whenever the activity returns.
        if(isUseCustomDensity()) DensityUtil.setCustomDensity(this, getApplication());
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    // 初始化ButterKnife/EventBus
    protected void initThdLib() {
        //绑定注解
        if(isUseButterKnife()) mButterKnifeUnbinder = ButterKnife.bind(this);

        //注册事件总线
        if(isUseEventBus()) EventBus.getDefault().register(this);

        // When this flag is false, mRxPermission stays null and getRxPermission returns null.
        if(isUseRxPermission()) createRxPermissions();
    }

    // 释放ButterKnife/EventBus
    protected void releaseThdLib() {
        //清除RxJava列表
        clearDisposable();

        //注销事件总线
        if(isUseEventBus()) EventBus.getDefault().unregister(this);

        //注销权限对象
        mRxPermission = null;

        //ButterKnife
        if (mButterKnifeUnbinder != null && mButterKnifeUnbinder != Unbinder.EMPTY) {
            mButterKnifeUnbinder.unbind();
        }
        mButterKnifeUnbinder = null;
    }

    @Override
    protected void onDestroy() {
        releaseThdLib();
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Data
     */
    protected abstract void initData();

    /**
     * 添加到CompositeDisposable
     */
    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created lazily on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 清除CompositeDisposable
     */
    @Override
    public void clearDisposable() {
        //清除CompositeDisposable中的所有Disposable。
        if (mCompositeDisposable != null) {
            // clear() disposes the current items but keeps the container usable, so addDisposable
            // still works afterwards; dispose() would reject later additions.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 是否使用EventBus
     */
    protected boolean isUseEventBus(){
        return false;
    }

    /**
     * 是否使用ButterKnife
     */
    protected boolean isUseButterKnife(){
        return true;
    }

    /**
     * 是否使用适配移动版宽
     */
    protected boolean isUseCustomDensity(){
        return true;
    }

    protected boolean isUseRxPermission(){
        return false;
    }

    protected boolean isTranslateStatusBar(){
        return false;
    }

    protected boolean isStatusBarLightMode(){
        return true;
    }

    public void setStatusBar(){
        // Translucency and light mode are set independently. With the defaults, the bar gets a
        // solid color (white) and light mode is switched on.
        if(isTranslateStatusBar()){
            StatusBarCompat.translucentStatusBar(this,true);
        }else {
            StatusBarCompat.setStatusBarColor(this,getStatusBarColor());
        }
        if(isStatusBarLightMode()){
            StatusBarCompat.changeToLightStatusBar(this);
        }else {
            StatusBarCompat.cancelLightStatusBar(this);
        }
    }

    protected int getStatusBarColor(){
        // Light mode pairs with a white bar; otherwise the bar uses colorPrimaryDark.
        if(isStatusBarLightMode()){
            return Color.WHITE;
        }else {
            return getResources().getColor(R.color.colorPrimaryDark);
        }
    }

    @Override
    public void showProgressBar(String msg, boolean isCancelable) {
        // The dialog is created once. isCancelable is applied only on that first call, and later
        // calls just update the message and show it again.
        if(mProgressDialog == null){
            mProgressDialog = new LoadingDialog(this,false);
            mProgressDialog.setCancelable(isCancelable);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.showDialog();
    }

    @Override
    public void hideProgressBar() {
        if(mProgressDialog != null){
            mProgressDialog.dismissDialog();
        }
    }

    /**
     * 获取{@link RxPermissions}
     */
    public RxPermissions getRxPermission() {
        return mRxPermission;
    }

    public void createRxPermissions(){
        //注册权限
        mRxPermission = new RxPermissions(this);
    }
}
