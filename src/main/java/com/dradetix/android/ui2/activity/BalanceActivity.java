/*
 * Shows a two-tab balance screen, wallet first and trading second, and keeps a WebSocket open
 * while the activity lives. Every message except "Heartbeat" is passed to the trade fragment. A
 * main-thread handler runs a 10-second heartbeat: it creates the client if there is none,
 * reconnects a closed one, or sends "Heartbeat". onResume restarts the heartbeat and connects or
 * reconnects, onStop cancels only the heartbeat, and onDestroy closes the socket and clears the
 * handler. sendTrade builds a subscription message for trade items and retries each second until a
 * client exists and is not closed.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.JWebSocketClient;
import com.dradetix.android.ui2.bean.TradeCurrentBean;
import com.dradetix.android.ui2.fragment.BalanceCashFragment;
import com.dradetix.android.ui2.fragment.BalanceTradeFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.LogUtils;
import com.dradetix.baseproject.widget.navigator.LineNavigatorAdapter;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.java_websocket.handshake.ServerHandshake;

public class BalanceActivity extends ViewPagerActivity {

    /**
     * Filled by BalanceActivity_ViewBinding, so these fields must stay non-private.
     */
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Assigned when the pager asks for fragments; socket messages are forwarded to whichever
     * instance was assigned last.
     */
    BalanceTradeFragment tradeFragment;

    /**
     * Bound to the main looper, so the heartbeat and its socket checks run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String TAG = "BalanceActivity";
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    public static void start(Activity activity) {
        // The intent carries no extras, so a screen started this way opens on the wallet tab.
        DradetixUtils.startActivity(new Intent(activity, BalanceActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        // An intent extra "type" of 1 opens the trading tab; any other value, including the
        // default -1, stays on the wallet tab.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1)
            mViewPagerDelegate.getViewPager().setCurrentItem(1);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Index 0 is the wallet fragment and index 1 the trade fragment, matching the
                // title order and the setCurrentItem(1) call in initView.
                tradeFragment = new BalanceTradeFragment();
                return Arrays.asList(new BalanceCashFragment(), tradeFragment);
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("钱包账户", "交易账户");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // Tab styling: a wrap-content line indicator 4dp high in the primary dark colour,
                // 16sp titles, primary dark when selected and #666666 otherwise.
                return new LineNavigatorAdapter(mViewPager, mTitleList) {

                    @Override
                    public int getCount() {
                        return mTitleList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setLineHeight(DradetixUtils.dip2px(context, 4));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        IPagerTitleView titleView = super.getTitleView(context, index);
                        ((SimplePagerTitleView) titleView).setTextSize(16);
                        return titleView;
                    }

                    @Override
                    protected int getSelectedColor() {
                        return getResources().getColor(R.color.colorPrimaryDark);
                    }

                    @Override
                    protected int getNormalColor() {
                        return Color.parseColor("#666666");
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }


    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps only one pending heartbeat when the screen resumes again;
        // the first beat comes 10 s later.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//每隔10秒发送一次心跳包
        //连接webSocket
        if (client == null) {
            Log.e(TAG, "``````````````````````onResume");
            initWebSocket();
        } else {
            if (!client.isOpen()) {
                reconnectWs();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "``````````````````````````````onStop");
        // Only the heartbeat stops; the socket stays connected and keeps forwarding messages until
        // onDestroy.
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "`````````````````````````onDestroy");
        closeConnect();
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // Reschedules the heartbeat too, removing any pending copy first so beats do not double.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        // reconnectBlocking waits for the handshake, so it runs on its own thread. If no client
        // exists, initWebSocket builds one and starts its own connect thread before the reconnect
        // call. An interrupt is only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    LogUtils.debugInfo(TAG, "开启重连");
                    if (client == null) {
                        initWebSocket();
                    }
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 心跳包
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;
    /**
     * Written by initWebSocket on the main thread and nulled by closeConnect, but also read from
     * the connect, reconnect and socket callback threads.
     */
    public JWebSocketClient client;
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                // A client that is still connecting is not closed, so it takes the send branch,
                // and sendMsg skips the send because the client is not open yet.
                if (client.isClosed()) {
                    LogUtils.debugInfo("心跳包检测websocket连接状态1", client.isOpen() + "");
                    reconnectWs();
                } else {
                    LogUtils.debugInfo("心跳包检测websocket连接状态2", client.isOpen() + "");
                    sendMsg("Heartbeat");
                }
            } else {
                LogUtils.debugInfo("心跳包检测websocket连接状态重新连接", "");
                client = null;
                initWebSocket();
            }
            // Rescheduled on every branch, removing first so exactly one copy stays pending.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * 初始化websocket连接
     */
    public void initWebSocket() {
        URI uri = URI.create("ws://203.0.113.27:7631?mirror=1");
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                // The socket library calls this on its own thread, not the main thread. Messages
                // equal to "Heartbeat" are dropped and the rest go to the trade fragment.
                if (!message.equals("Heartbeat")) {
                    tradeFragment.onMessage(message);
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                LogUtils.debugInfo(TAG, "websocket连接成功");
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                LogUtils.debugInfo(TAG, "websocket连接错误：" + ex);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // 1000 is the WebSocket normal-closure code, which client.close() in closeConnect
                // sends, so onDestroy does not trigger a reconnect; other codes such as 1006 do.
                if (code != 1000) {
                    reconnectWs();
                }
                LogUtils.debugInfo(TAG, "websocket断开连接：" + "·code:" + code + "·reason:" + reason + "·remote:" + remote);
            }
        };
        client.setConnectionLostTimeout(110000);
        // connectBlocking waits for the handshake, so it runs off the main thread; an interrupt is
        // only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void sendTrade(List<TradeCurrentBean> list) {
        String s = "";
        // Joins the code ids with commas. For ids 3 and 7 the string becomes "3,7", and the
        // message is {"cmd":"subfeed","codes":[3,7]}, with ids inserted unquoted.
        for (TradeCurrentBean bean : list) {
            s = s + bean.getCodeId() + ",";
        }
        // Every item appends a comma, so this holds for any non-empty list; an empty list sends an
        // empty codes array.
        if (s.contains(",")) {
            s = s.substring(0, s.length() - 1);
        }
        String msg = "{ \"cmd\": \"subfeed\", \"codes\": [" + s + "]}";
        // With no client or a closed one, tries again after 1 s through the title bar's message
        // queue, repeating until a client exists and is not closed, or the activity is finishing
        // or destroyed.
        if (client == null || client.isClosed()) {
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(BalanceActivity.this.isFinishing() || BalanceActivity.this.isDestroyed())) {
                        sendTrade(list);
                    }
                }
            }, 1000);
            return;
        }
        sendMsg(msg);
    }

    /**
     * Sends only when a client exists and is open; otherwise the message is dropped with no retry.
     */
    public void sendMsg(String msg) {
        if (null != client) {
            LogUtils.debugInfo(TAG, "^_^Websocket发送的消息：-----------------------------------^_^" + msg);
            boolean open = client.isOpen();
            if (open) {
                client.send(msg);
            }
        }
    }


    /**
     * 断开连接
     */
    private void closeConnect() {
        try {
            if (null != client) {
                // Closes the socket with the normal-closure code, so the onClose callback does not
                // reconnect.
                client.close();
            }
            if (mHandler != null) {
                // A null token removes every pending callback and message, including the
                // heartbeat.
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //置空
            client = null;
        }
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    /**
     * Title bar on, with the title meaning "balance".
     */
    @Override
    public String setCenterTitle() {
        return "余额";
    }
}
