/*
 * Process-wide singleton that tracks, per video URL, a list position and a started flag, but
 * downloads nothing; getPlayUrl returns its input. addPreloadTask registers or moves a URL.
 * pausePreload, called while scrolling, clears every flag except the one at the current position.
 * resumePreload recomputes the flags from the distance in the scroll direction, and isPreloading
 * reads them. All methods that touch the map are synchronized on the instance.
 */
package com.dradetix.video.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视频预加载管理。记录列表各位置的视频地址及其预加载状态：当前位置前后 PRELOAD_LENGTH 个
 * 为预加载范围，滑动时暂停、停下后恢复。本库不做下载缓存，getPlayUrl 直接返回原地址，
 * 由播放器边播边缓冲。
 */
public class PreloadManager {

    /**
     * 当前位置前（后）预加载的个数
     */
    public static final int PRELOAD_LENGTH = 2;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PreloadManager sPreloadManager;

    /**
     * 地址 -> 预加载任务
     */
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();

    /**
     * Starts true, so tasks added before any pause are started at once; while paused, new tasks
     * stay unstarted.
     */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
    }

    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context);
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * 添加（或更新位置的）预加载任务
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        // Null or empty URLs are ignored, so they never reach the map.
        if (TextUtils.isEmpty(rawUrl)) {
            return;
        }
        PreloadTask task = mPreloadTasks.get(rawUrl);
        if (task == null) {
            task = new PreloadTask(rawUrl, position);
            mPreloadTasks.put(rawUrl, task);
        } else {
            // A known URL keeps its one task and only moves; while paused, its started flag is
            // left as it was.
            task.position = position;
        }
        if (mIsStartPreload) {
            task.started = true;
        }
    }

    public synchronized void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
    }

    public synchronized void removeAllPreloadTask() {
        mPreloadTasks.clear();
    }

    /**
     * 滑动中：暂停预加载（当前播放的不受影响）
     *
     * @param isReverseScroll 是否向前滑
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // The current page keeps its flag; all others stop until resumePreload.
            if (task.position != position) {
                task.started = false;
            }
        }
    }

    /**
     * 停止滑动：只预加载滑动方向上 PRELOAD_LENGTH 个以内的视频
     *
     * @param isReverseScroll 是否向前滑
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Example at position 5 scrolling forward: tasks at 6 and 7 (distance 1 and 2) start,
            // 8 (3) and 4 (-1) do not; scrolling back, 4 and 3 start instead.
            int distance = isReverseScroll ? position - task.position : task.position - position;
            task.started = task.position == position
                    || (distance > 0 && distance <= PRELOAD_LENGTH);
        }
    }

    /**
     * 是否在预加载该地址
     */
    public synchronized boolean isPreloading(String rawUrl) {
        PreloadTask task = mPreloadTasks.get(rawUrl);
        // URLs never added, or removed, report false.
        return task != null && task.started;
    }

    /**
     * 播放地址（不缓存，即原地址）
     */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }

    /**
     * Keyed in the map by the same URL it stores; position and started are changed in place under
     * the manager's lock.
     */
    private static class PreloadTask {
        final String rawUrl;
        int position;
        boolean started;

        PreloadTask(String rawUrl, int position) {
            this.rawUrl = rawUrl;
            this.position = position;
        }
    }
}
