/*
 * Cuts a video down to a clip no longer than SendDynamicFragment.MAX_VIDEO_DURATION_SECOND and
 * hands the result to SendDynamicActivity. initView reads the duration, sizes a seekbar in whole
 * seconds for the clip's start, and shows the range and a preview frame. Moving the bar updates
 * mStartMs and the range text, and releasing it refreshes the preview. The right title-bar action
 * runs trimVideo on an io thread to copy the audio and video samples between start and end into a
 * new MP4 in the cache directory, then opens the publish screen and finishes.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.ui.fragment.dynamic.send.SendDynamicFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.marvhong.videoeditor.ExtractVideoInfoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * 裁剪视频：视频超过 20 秒时选择一段 20 秒的片段（拖动选择起点），
 * 用 MediaExtractor + MediaMuxer 截取（不重新编码），完成后交给发布动态页
 */
public class TrimVideoActivity extends TitleBarActivity {

    /**
     * The clip limit in milliseconds; the L suffix keeps the multiplication in long.
     */
    private static final long MAX_DURATION_MS = SendDynamicFragment.MAX_VIDEO_DURATION_SECOND * 1000L;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.sb_start)
    SeekBar mSbStart;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;

    /**
     * 视频总时长（毫秒），读不到时为 0
     */
    private long mDuration;
    /**
     * 截取的起点（毫秒）
     */
    private long mStartMs;

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, TrimVideoActivity.class);
        intent.putExtra("path", videoPath);
        activity.startActivity(intent);
    }

    private String getVideoPath() {
        return getIntent().getStringExtra("path");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trim_video;
    }

    @Override
    public String setCenterTitle() {
        return "裁剪视频";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    @Override
    protected void initView() {
        // Without a path, the screen closes before any extraction is attempted.
        if (TextUtils.isEmpty(getVideoPath())) {
            finish();
            return;
        }
        ExtractVideoInfoUtil util = new ExtractVideoInfoUtil(getVideoPath());
        try {
            // A length that is missing or not numeric leaves mDuration at 0, which getEndMs and
            // the seekbar sizing treat as unknown.
            mDuration = Long.parseLong(util.getVideoLength());
        } catch (Exception e) {
            mDuration = 0;
        }
        util.release();
        mTvDuration.setText(String.format(Locale.getDefault(), "视频时长 %s，最多可选 %d 秒",
                formatTime(mDuration), SendDynamicFragment.MAX_VIDEO_DURATION_SECOND));

        // 进度条按秒计：起点从 0 到 (总时长 - 20 秒)
        long maxStartSecond = Math.max(0, (mDuration - MAX_DURATION_MS) / 1000);
        // Example with a 20 s limit: a 65 000 ms video gives (65000 - 20000) / 1000 = 45, so the
        // start runs from 0 to 45 s. A shorter video, or an unknown length of 0, gives a negative
        // value that max turns into 0, which pins the start at 0.
        mSbStart.setMax((int) maxStartSecond);
        mSbStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in whole seconds and is converted here to milliseconds.
                mStartMs = progress * 1000L;
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview frame is extracted only when dragging ends, not on every progress
                // step, because each extraction opens the file again.
                showFrame();
            }
        });
        // Initial display for start 0, since the listener has not fired yet.
        showRange();
        showFrame();
    }

    @Override
    protected void initData() {

    }

    private long getEndMs() {
        // With a known length, the end is clipped to it: start 40 000, limit 20 000 and length 50
        // 000 give 50 000. With length 0, the end is simply start plus the limit.
        return mDuration > 0 ? Math.min(mDuration, mStartMs + MAX_DURATION_MS) : mStartMs + MAX_DURATION_MS;
    }

    private void showRange() {
        mTvRange.setText(String.format(Locale.getDefault(), "%s - %s", formatTime(mStartMs), formatTime(getEndMs())));
    }

    /**
     * 显示起点处的画面
     */
    private void showFrame() {
        ExtractVideoInfoUtil util = new ExtractVideoInfoUtil(getVideoPath());
        Bitmap bitmap = util.extractFrame(mStartMs);
        util.release();
        // A null frame leaves the previous image in place.
        if (bitmap != null) {
            mIvCover.setImageBitmap(bitmap);
        }
    }

    private static String formatTime(long ms) {
        long second = ms / 1000;
        // Minutes are not capped at 59, so 3 725 000 ms shows as 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        final String src = getVideoPath();
        // Falls back to the internal cache when external storage is unavailable; the timestamp in
        // the name keeps repeated trims from overwriting each other.
        final File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        final String dst = new File(dir, "trim_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // MediaExtractor and MediaMuxer work in microseconds, hence the factor of 1000.
        final long startUs = mStartMs * 1000;
        final long endUs = getEndMs() * 1000;
        // Trimming runs off the main thread, and the result is delivered on the main thread so the
        // next screen can be started.
        Observable.fromCallable(() -> trimVideo(src, dst, startUs, endUs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                    @Override
                    protected void onSuccess(String path) {
                        SendDynamicActivity.startPublishVideo(TrimVideoActivity.this, path);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress indicator is hidden explicitly here before the failure
                        // toast.
                        hideProgressBar();
                        DradetixUtils.toast("视频裁剪失败");
                    }
                });
    }

    /**
     * 截取 [startUs, endUs] 之间的音视频轨道，从起点前最近的关键帧开始
     */
    private static String trimVideo(String src, String dst, long startUs, long endUs) throws IOException {
        // Opens the source and the output and registers each audio and video track with the muxer;
        // indexMap maps extractor tracks to muxer tracks, with -1 for skipped tracks. It then
        // copies the rotation and copies samples from the seek point until one is later than
        // endUs, shifting timestamps so the first sample written lands at 0. The finally block
        // releases the extractor and muxer even on failure.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] indexMap = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any selected track
            // declares, so each declared maximum sample fits in the buffer.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                indexMap[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Other track types, such as subtitles or metadata, stay unselected and keep -1.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    indexMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // 保持原视频的旋转角度
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(src);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (!TextUtils.isEmpty(rotation)) {
                    // setOrientationHint must be called before muxer.start(), which is why the
                    // rotation is read at this point.
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            muxer.start();
            // Seeking to the previous sync sample makes the clip start on a key frame, which can
            // be slightly before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Samples come in the file's interleaved order across tracks, and the first one read,
            // from whichever track, sets the zero point.
            long firstSampleTime = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means no samples remain.
                if (info.size < 0) {
                    break;
                }
                long sampleTime = extractor.getSampleTime();
                // Reading stops at the first sample of any track that lies past endUs.
                if (sampleTime > endUs) {
                    break;
                }
                if (firstSampleTime < 0) {
                    firstSampleTime = sampleTime;
                }
                int trackIndex = indexMap[extractor.getSampleTrackIndex()];
                if (trackIndex >= 0) {
                    // Example: the seek lands at 39 800 000 us, so a sample at 40 300 000 us is
                    // written at 500 000 us. max clamps to 0 a sample from another track whose
                    // time is earlier than the first one read.
                    info.presentationTimeUs = Math.max(0, sampleTime - firstSampleTime);
                    // Only the key-frame flag is carried over to the muxer.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackIndex, buffer, info);
                }
                extractor.advance();
            }
            // stop writes out the MP4; any exception before it goes to finally, which still
            // releases both objects.
            muxer.stop();
            return dst;
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }
}
