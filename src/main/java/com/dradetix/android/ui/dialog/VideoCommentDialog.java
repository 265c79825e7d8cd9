/*
 * Shows the comments of one dynamic post in a bottom sheet that opens expanded at three quarters
 * of the screen height. newInstance stores the post in the arguments, and onCreateView reads it
 * back to build a child DynamicCommentFragment and the count header. onCreateView also wires the
 * header and the close and comment buttons, so refreshDynamicComment and the comment button both
 * rely on it having run. refreshDynamicComment writes a new count into the stored post, redraws
 * the header and passes the count to an optional listener.
 */
package com.dradetix.android.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.fragment.dynamic.DynamicCommentFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

public class VideoCommentDialog extends BottomSheetDialogFragment {

    /**
     * The post is kept under the key "data" in the arguments, and getCurrentDynamic reads that
     * key, so instances must be created here or be given the same argument.
     */
    public static VideoCommentDialog newInstance(DynamicListBean data) {
        VideoCommentDialog fragment = new VideoCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView mTvCommentCount;
    private DynamicCommentFragment commentFragment;
    /**
     * Optional; when it is null, refreshDynamicComment only updates the header.
     */
    private OnCommentCountChangeListener commentCountChangeListener;

    public interface OnCommentCountChangeListener{
        void onCommentCountChange(int commentCount);
    }

    public void setOnCommentCountChangeListener(OnCommentCountChangeListener listener){
        this.commentCountChangeListener = listener;
    }

    private DynamicListBean getCurrentDynamic() {
        return (DynamicListBean) getArguments().getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_comment, container);

        // 动态评论
        commentFragment = (DynamicCommentFragment) getChildFragmentManager().findFragmentById(R.id.fl_comment);
        // A DynamicCommentFragment is added into fl_comment only when none is restored there. Allowing state loss
        // means the add never throws after state is saved, but it may not survive a restore.
        if (commentFragment == null) {
            commentFragment = DynamicCommentFragment.newInstance(getCurrentDynamic());
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_comment, commentFragment).commitAllowingStateLoss();
        }

        mTvCommentCount = view.findViewById(R.id.tv_comment_count);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.tv_comment).setOnClickListener(view1 -> {
            // commentFragment is assigned earlier in onCreateView, either found in fl_comment or
            // newly added, so it is set by the time this is clicked.
            commentFragment.commentDynamic();
        });

        // Shows the count from the post passed in, so a count of 12 gives the header 共12条评论.
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", getCurrentDynamic().getFeedCommentCountInt()));
        return view;
    }

    /**
     * Must be called after onCreateView, since it uses mTvCommentCount. The count is first written
     * into the post read from the arguments, so later calls to getCurrentDynamic see it, and only
     * then is the listener told.
     */
    public void refreshDynamicComment(DynamicListBean dynamic){
        // 刷新顶部评论
        getCurrentDynamic().setFeed_comment_count(dynamic.getFeedCommentCountInt());
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", dynamic.getFeedCommentCountInt()));
        if(commentCountChangeListener != null) commentCountChangeListener.onCommentCountChange(dynamic.getFeedCommentCountInt());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart is used because the dialog and its design_bottom_sheet container exist by then;
        // the lookup is null-checked in case the container is not found.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).
                getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height get the same value, so together with the expanded state
            // below, the sheet opens and stays at three quarters of the screen.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            // 初始为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    protected int getPeekHeight() {
        // Divides before multiplying, using integers: a 1920 px screen gives 1920 / 4 = 480, times
        // 3 = 1440; a 1922 px screen also gives 1440 because the remainder is dropped.
        return DradetixUtils.getScreenHeight(getContext()) / 4 * 3;
    }
}
