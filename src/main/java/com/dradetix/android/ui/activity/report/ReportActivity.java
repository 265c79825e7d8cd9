/*
 * Shows a report form that was opened with a report type, one or two category ids and the chosen
 * reason title. The user types a reason and picks images through a three-column grid whose adapter
 * holds the selected paths. Confirm first requires non-empty text and at least one image. It then
 * uploads the images, joins the returned strings with commas and posts the report for the current
 * user. On success it shows the server message and closes the screen.
 */
package com.dradetix.android.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.report.ReportBean;
import com.dradetix.android.entity.report.ReportRequestBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.repository.ReportRepository;
import com.dradetix.android.ui.adapter.UploadImageAdapter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报页面
 */
public class ReportActivity extends TitleBarActivity {

    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    private UploadImageAdapter mUploadImageAdapter;

    /**
     * The four extra keys written here must match the getters below, which read them back.
     */
    public static void start(Context context, int type, int oneId, int twoId, String reason) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("oneId", oneId);
        intent.putExtra("twoId", twoId);
        intent.putExtra("reason", reason);
        DradetixUtils.startActivity(intent);
    }

    /**
     * If an int extra is absent, these getters return 0.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    private int getOneId() {
        return getIntent().getIntExtra("oneId", 0);
    }

    private int getTwoId() {
        return getIntent().getIntExtra("twoId", 0);
    }

    private String getReason() {
        return getIntent().getStringExtra("reason");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as a cancelled picker, are dropped before any request code
        // is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 100 is passed to the image loader's parser; other codes are ignored.
        if (requestCode == 100) {
            List<String> mResults = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
            // A null or empty selection leaves the adapter unchanged.
            if (mResults != null && mResults.size() > 0) {
                mUploadImageAdapter.addImages(mResults);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvReason.setText("举报理由：" + getReason());
        //添加图片
        mUploadImageAdapter = new UploadImageAdapter(this, new ArrayList<>());
        // Each tap on the add tile opens the picker with getUsableImageNumer() as its maximum, so
        // one pick cannot exceed the slots the adapter reports as free.
        mUploadImageAdapter.setOnUploadImageClickListener(
                (position, view) -> ImageLoader.startSelectPictureWithMax(this,
                        null, mUploadImageAdapter.getUsableImageNumer()));
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(mUploadImageAdapter);
    }


    private void report() {
        // The raw text is checked without trimming, so a reason made only of spaces passes.
        if (TextUtils.isEmpty(etReason.getText().toString())) {
            DradetixUtils.toast("请输入原因");
            return;
        }
        uploadImage();
    }

    private void uploadImage() {
        // A report cannot be sent without at least one image, so an empty selection stops here
        // with a toast.
        if (mUploadImageAdapter.getImageStrList().size() <= 0) {
            DradetixUtils.toast("请先选择图片");
            return;
        }
        // All selected paths go up in one call, which emits a single list of strings for the
        // uploaded files.
        Observable<List<String>> listObservable = HttpRepository.getUploadRepository().uploadMultFileByOss(mUploadImageAdapter.getImageStrList());

        listObservable.subscribe(new BaseHandleProgressSubscriber<List<String>>(this, this) {
            @Override
            protected void onSuccess(List<String> list) {
                // Builds a comma-separated string with no leading comma, for example ["a","b","c"]
                // becomes "a,b,c".
                String imgs = "";
                for (String s : list) {
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = imgs + s;
                    } else {
                        imgs = imgs + "," + s;
                    }
                }
                // The third argument falls back to oneId when twoId is 0. For example, start(ctx,
                // t, 5, 0, r) sends 5 twice, while start(ctx, t, 5, 12, r) sends 5 and 12.
                ReportRequestBean requestBean = new ReportRequestBean(getOneId(), getType(), getTwoId() == 0 ? getOneId() : getTwoId(), etReason.getText().toString(), imgs);

                // The report is posted only inside the upload's success callback, so a failed
                // upload never sends a report.
                RepositoryManager.getInstance(ReportRepository.class).publishReport(AppUtils.getCurrentUserId(), requestBean).subscribe(new BaseHandleProgressSubscriber<ReportBean>(ReportActivity.this, ReportActivity.this) {
                    @Override
                    protected void onSuccess(ReportBean bean) {
                        // The screen closes only after the report request succeeds; on error the
                        // user stays on the form.
                        DradetixUtils.toast("" + bean.getMessage());
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Clicks on tv_reason are bound but do nothing; only tv_confirm starts the report.
     */
    @OnClick({R.id.tv_reason, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                break;
            case R.id.tv_confirm:
                report();
                break;
        }
    }
}
