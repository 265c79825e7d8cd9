/*
 * Application subclass that sets up shared services when the process starts, and delays
 * privacy-sensitive third-party SDKs until the user has agreed to the service agreement. onCreate
 * plants a debug logger and initializes the ObjectBox cache, the Hawk store, the rich-text topic
 * and mention click handlers, and the video and ping libraries. It then calls initSdk only if the
 * stored agreement flag is already true. initSdk is public so it can also be called later, and the
 * sdkInitialized flag makes repeated calls do nothing. The remaining overrides give
 * BaseApplication its base URL, global HTTP handler and activity lifecycle callbacks, and give
 * WorkManager its configuration.
 */
package com.dradetix.android;

import android.app.Application;
import android.util.Pair;

import com.dradetix.android.app.ActivityLifecycle;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.http.Api;
import com.dradetix.android.http.GlobalHttpHandlerImpl;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.MsaUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.BaseApplication;
import com.dradetix.baseproject.http.GlobalHttpHandler;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.sharelib.ShareLib;
import com.dradetix.video.VideoLib;
import com.orhanobut.hawk.Hawk;
import com.rallalia.upinglib.UPingLib;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import timber.log.Timber;

/**
 * 应用入口：网络、缓存、富文本等在启动时初始化；涉及隐私的第三方 SDK 在用户同意服务协议后（initSdk）初始化
 */
public class AppApplication extends BaseApplication implements Configuration.Provider {

    /**
     * Set on the first initSdk call and never cleared, so the SDKs are set up at most once per
     * process. It is a plain field with no synchronization.
     */
    private boolean sdkInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());

        // 本地缓存（ObjectBox）
        ObCacheManager.getInstance().init(this);
        // 键值存储（钱包搜索历史）
        Hawk.init(this).build();
        // 话题、at 的点击
        RichEditTextManager.init((AbstractRichParser parser, String content, Pair<String, String> pair, String spannableBizKey) -> {
                    // For a topic click, pair.first is the topic id and pair.second is its title.
                    // For example, ("12", "Travel") opens the topic with id "12" and title
                    // "Travel".
                    TalkListBean talk = new TalkListBean();
                    talk.setId(pair.first);
                    talk.setTitle(pair.second);
                    TopicDetailsActivity.start(talk);
                }, (AbstractRichParser parser, String content, Pair<String, String> pair, String spannableBizKey) ->
                PersonalCenterActivity.start(Long.parseLong(pair.first)));
        VideoLib.init(this);
        UPingLib.getInstance().init(this);

        // 已同意过服务协议，直接初始化 SDK
        if (SPUtils.getInstance().getBoolean("sp_agreed_agreement", false)) {
            initSdk();
        }
    }

    /**
     * 同意服务协议后初始化第三方 SDK（设备标识、统计、IM）
     */
    public void initSdk() {
        if (sdkInitialized) {
            return;
        }
        // The flag is set before the three init calls, so if one of them throws, later initSdk
        // calls still return early and do not retry.
        sdkInitialized = true;
        MsaUtils.init(this);
        ShareLib.init(this);
        IMHelper.getInstance().init(this);
    }

    /**
     * WorkManager（后台发布动态）按需初始化时的配置
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration with no custom executor or worker factory.
        return new Configuration.Builder().build();
    }

    @Override
    protected String getBaseUrl() {
        return Api.API_DOMAIN;
    }

    @Override
    protected GlobalHttpHandler getGlobalHttpHandler() {
        return new GlobalHttpHandlerImpl(this);
    }

    @Override
    protected Application.ActivityLifecycleCallbacks getActivityLifecycle() {
        return new ActivityLifecycle();
    }
}
