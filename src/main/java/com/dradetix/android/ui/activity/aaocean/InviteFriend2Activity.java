/*
 * Invitation sharing screen in which a horizontal, page-snapping RecyclerView holds poster cards
 * built from six background images, and the card resting in the snap position can be saved and
 * shared as an image. initData fetches an H5 URL and only then builds the adapter with the images,
 * text colors, the URL and the current user's code. Scroll callbacks shrink cards vertically by
 * their distance from the left padding and record the snapped adapter position in currentPosition,
 * which the share button reads. The copy button copies the user code that initView stores in its
 * tag.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.InviteFriendsAdapter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

public class InviteFriend2Activity extends TitleBarActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_copy_invite_code)
    TextView tvCopyInviteCode;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Adapter position of the snapped card; it stays -1 until the adapter is set, and the share
     * button does nothing while it is negative.
     */
    private int currentPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends2;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "邀请分享";
    }

    @Override
    protected void initView() {
        final UserInfoBean currentUser = AppUtils.getCurrentUser();
        // The code is kept in the view's tag so the click handler can copy it without another user
        // lookup.
        tvCopyInviteCode.setTag(currentUser.getUser_code());


        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);//让item自动吸附住
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rescales on every scroll step so cards grow and shrink continuously while being
                // dragged.
                onScrolledScale();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                try {
                    // Only an idle list has a settled snap view; the child count check skips the
                    // lookup when no cards are laid out.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && recyclerView != null && recyclerView.getChildCount() > 0) {
                        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        // Any exception in this lookup is caught below and ignored, leaving
                        // currentPosition at its earlier value.
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) snapView.getLayoutParams();
                        currentPosition = lp.getViewAdapterPosition();
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     *  缩放处理，直接循环遍历改变左右视图的缩放就行了
     */
    private void onScrolledScale() {
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = rv.getChildAt(i);
            // base is the card's horizontal offset from the start padding as a fraction of its
            // width, capped at 1. Example: width 300, padding 30, left 180 gives |180 - 30| / 300
            // = 0.5, so scaleY = 1 - 0.05 = 0.95; a card at the padding keeps 1.0, and one a full
            // width or more away shrinks to 0.9.
            float base = Math.min(1, Math.abs(itemView.getLeft() - (rv.getPaddingStart() * 1.0f)) / itemView.getWidth() * 1.0f);
            itemView.setScaleY(1.0f - base * 0.10f);
        }
    }

    @Override
    protected void initData() {
        HttpOceanRepository.getUserRepository().getH5Url()
                .subscribe(new BaseHandleSubscriber<BaseResponse<H5UrlBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<H5UrlBean> bean) {
                        // Images and text colors are listed in matching order, one color per
                        // background image.
                        List<Integer> list = Arrays.asList(
                                R.mipmap.bg_invite_one,
                                R.mipmap.bg_invite_two,
                                R.mipmap.bg_invite_three,
                                R.mipmap.bg_invite_four,
                                R.mipmap.bg_invite_five,
                                R.mipmap.bg_invite_six
                        );

                        int[] textColors = new int[]{
                                Color.parseColor("#FD7320"),
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#568EED"),
                                Color.parseColor("#5374FF"),
                                Color.parseColor("#D98543"),
                                Color.parseColor("#FF9215")
                        };
                        // The adapter is created only here, inside the success callback of
                        // getH5Url, with the returned sea URL and the current user's code.
                        final InviteFriendsAdapter inviteFriendsAdapter = new InviteFriendsAdapter(InviteFriend2Activity.this, list, textColors, bean.getData().getSea_url(), AppUtils.getCurrentUser().getUser_code());
                        rv.setAdapter(inviteFriendsAdapter);

                        // No scroll has happened yet, so the first card counts as selected and
                        // scaling is applied once without waiting for a scroll event.
                        currentPosition = 0;
                        onScrolledScale();
                    }
                });
    }

    @OnClick({R.id.tv_copy_invite_code, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_invite_code:
                DradetixUtils.copyToClipBoard((String) tvCopyInviteCode.getTag());
                DradetixUtils.toast(R.string.text_copy_success);
                break;
            case R.id.tv_share:
                // Returns early until a position has been recorded.
                if (currentPosition < 0) {
                    return;
                }
                // findViewByPosition returns null when that card is not laid out, in which case
                // sharing is skipped.
                View itemView = rv.getLayoutManager().findViewByPosition(currentPosition);
                if (itemView == null) {
                    return;
                }
                View containerView = itemView.findViewById(R.id.fl_container);

                // Only the fl_container inside the card is drawn into the bitmap.
                final Bitmap viewBitmap = ConvertUtils.view2Bitmap(containerView);
                // The bitmap is saved through insertBitmap, its result is observed on the main
                // thread, and the returned Uri is then passed to the system share.
                DradetixUtils.insertBitmap(this, viewBitmap)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseHandleProgressSubscriber<Uri>(InviteFriend2Activity.this, InviteFriend2Activity.this) {
                            @Override
                            protected void onSuccess(Uri uri) {
                                DradetixUtils.shareImageToSystem(uri, null);
                            }
                        });
                break;
            default:
                break;
        }
    }
}
