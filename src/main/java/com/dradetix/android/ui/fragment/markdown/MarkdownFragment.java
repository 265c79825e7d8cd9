/*
 * Rich-text editor page built from a SimpleRichEditor WebView driven by JavaScript and a
 * BottomMenu of format commands. Images are shown as local files first, uploaded, then swapped to
 * server URLs, with file ids and failures tracked. startPublish and onBackPressed both read the
 * page through getEditorContent. Publishing is blocked while failed images remain in the HTML, and
 * back asks whether to save a draft. Subclasses supply the draft, publish and save steps.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.markdown.BaseDraftBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.interfaces.IProgressBar;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.markdown.SimpleRichEditor;
import com.dradetix.markdown.view.BottomMenu;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图文编辑：上方是标题 + 正文的富文本编辑器，下方是格式菜单（图片、加粗、斜体、标题、引用）。
 * 插入的图片先上传，记录文件 id；发布时从编辑器取出标题、html 和纯文本交给 handlePublish。
 * 返回时可保存草稿（由子类 saveDraft 保存），草稿在打开时由 getDraftData 取回。
 */
public class MarkdownFragment<Draft extends BaseDraftBean> extends BaseFragment {

    /**
     * Menu ids passed to BottomMenu and matched in onMenuItemClick.
     */
    private static final int MENU_IMAGE = 1;
    private static final int MENU_BOLD = 2;
    private static final int MENU_ITALIC = 3;
    private static final int MENU_HEADER = 4;
    private static final int MENU_QUOTE = 5;

    /**
     * Both views are bound by ButterKnife, so they are null until the view is created.
     */
    @BindView(R.id.lu_bottom_menu)
    BottomMenu mBottomMenu;
    @BindView(R.id.rich_text_view)
    SimpleRichEditor mRichTextView;

    /**
     * 打开时取回的草稿，没有草稿为空
     */
    protected Draft mDraftBean;
    /**
     * 已上传图片的文件 id
     */
    protected List<Integer> mImages = new ArrayList<>();
    /**
     * 已插入并上传成功的图片：本地路径 -> 文件 id
     */
    protected HashMap<String, Integer> mInsertedImages = new HashMap<>();
    /**
     * 上传失败的图片本地路径
     */
    protected List<String> mFailedImages = new ArrayList<>();

    /**
     * Placeholder texts. The setters below can change them at any time.
     */
    private String mTitlePlaceHolder = "请输入标题";
    private String mContentPlaceHolder = "请输入正文";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The draft is read in onCreate, before initView, so initData can load it once the views
        // exist.
        initBundleDataWhenOnCreate();
    }

    /**
     * 读取参数与草稿，在 onCreate 中调用
     */
    protected void initBundleDataWhenOnCreate() {
        mDraftBean = getDraftData();
    }

    /**
     * 草稿，默认没有
     */
    protected Draft getDraftData() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_markdown;
    }

    @Override
    protected void initView(View rootView) {
        // Placeholders are injected after every page load because a reload discards attributes and
        // style set by earlier scripts.
        mRichTextView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                applyPlaceHolder();
            }
        });
        mBottomMenu.addMenuItem(MENU_IMAGE, "图片");
        mBottomMenu.addMenuItem(MENU_BOLD, "B");
        mBottomMenu.addMenuItem(MENU_ITALIC, "I");
        mBottomMenu.addMenuItem(MENU_HEADER, "H");
        mBottomMenu.addMenuItem(MENU_QUOTE, "引用");
        // BottomMenu reports the item id and its toggle state.
        mBottomMenu.setOnMenuItemClickListener((id, selected) -> onMenuItemClick(id, selected));
    }

    @Override
    protected void initData() {
        if (mDraftBean != null) {
            // The draft is only loaded when getDraftData returned one.
            loadDraft(mDraftBean);
        }
        // Runs even without a draft, so images in mImages still get click handlers.
        restoreImageData();
        // The flag is always false here.
        onAfterInitialLoad(false);
    }

    /**
     * 编辑器初次载入完成（草稿已载入）
     */
    public void onAfterInitialLoad(boolean savedInstanceState) {
    }

    /**
     * 载入草稿
     */
    protected void loadDraft(Draft draft) {
        mRichTextView.loadDraft(draft.getTitle(), draft.getHtml());
    }

    /**
     * 恢复图片数据（子类从草稿恢复图片列表），并为已插入的图片设置点击
     */
    protected void restoreImageData() {
        mRichTextView.addImageClickListener(getImageIds());
    }

    protected List<Integer> getImageIds() {
        // Returns a copy, so the editor never holds a reference to the live mImages list.
        return new ArrayList<>(mImages);
    }

    public void setDefalutTitlePlaceHolder(String placeHolder) {
        mTitlePlaceHolder = placeHolder;
        // Applies at once if the page is loaded; otherwise onPageFinished applies the new text
        // later.
        applyPlaceHolder();
    }

    public void setDefalutContentPlaceHolder(String placeHolder) {
        mContentPlaceHolder = placeHolder;
        applyPlaceHolder();
    }

    private void evaluate(String script) {
        // Calls made before ButterKnife binding are dropped.
        if (mRichTextView != null) {
            mRichTextView.evaluateJavascript(script, null);
        }
    }

    /**
     * 标题、正文为空时显示提示文字
     */
    private void applyPlaceHolder() {
        // JSONObject.quote turns each placeholder into a valid JavaScript string literal. The
        // style element is added only once because its id is checked first.
        evaluate("(function(){"
                + "var t=document.getElementById('title'),c=document.getElementById('content');"
                + "if(t){t.setAttribute('data-placeholder'," + JSONObject.quote(mTitlePlaceHolder) + ");}"
                + "if(c){c.setAttribute('data-placeholder'," + JSONObject.quote(mContentPlaceHolder) + ");}"
                + "if(!document.getElementById('placeholder_style')){var s=document.createElement('style');"
                + "s.id='placeholder_style';"
                + "s.innerHTML='[contenteditable]:empty:before{content:attr(data-placeholder);color:#999;}"
                + "#content{min-height:200px;}img{max-width:100%;}';"
                + "document.head.appendChild(s);}"
                + "})();");
    }

    private void onMenuItemClick(int id, boolean selected) {
        switch (id) {
            case MENU_IMAGE:
                // Opens the picture picker with a limit of 9 images.
                ImageLoader.startSelectPicture(mActivity, this, ImageLoader.REQ_CODE_SELECT_IMAGE, 9);
                break;
            case MENU_BOLD:
                evaluate("document.execCommand('bold');");
                break;
            case MENU_ITALIC:
                evaluate("document.execCommand('italic');");
                break;
            case MENU_HEADER:
                // The toggle state picks the block: selected wraps the block in h3, deselected
                // returns it to div. The quote item works the same way with blockquote.
                evaluate("document.execCommand('formatBlock',false,'" + (selected ? "h3" : "div") + "');");
                break;
            case MENU_QUOTE:
                evaluate("document.execCommand('formatBlock',false,'" + (selected ? "blockquote" : "div") + "');");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> paths = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        // A null result means the result was not an image selection, so there is nothing to
        // insert.
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            insertImage(path);
        }
    }

    /**
     * 先以本地图片插入正文，上传成功后换成服务器地址
     */
    private void insertImage(final String path) {
        // The nanoTime suffix makes the element id unique even when the same path is inserted
        // twice.
        final String elementId = "img_" + Math.abs(path.hashCode()) + "_" + System.nanoTime();
        // The image appears at once from the local file, followed by a line break, so the user can
        // keep typing below it.
        evaluate("(function(){var c=document.getElementById('content');if(!c)return;"
                + "var img=document.createElement('img');img.id=" + JSONObject.quote(elementId) + ";"
                + "img.src=" + JSONObject.quote("file://" + path) + ";c.appendChild(img);"
                + "c.appendChild(document.createElement('br'));})();");
        HttpRepository.getUploadRepository().uploadImage(path)
                .subscribe(new BaseHandleSubscriber<Integer>(this) {
                    @Override
                    protected void onSuccess(Integer fileId) {
                        // A success clears an earlier failure for the same path, then records the
                        // mapping and the id.
                        mFailedImages.remove(path);
                        mInsertedImages.put(path, fileId);
                        mImages.add(fileId);
                        // Finds the placeholder image by its element id, points it at the server
                        // URL and stores the file id in data-id.
                        evaluate("(function(){var img=document.getElementById(" + JSONObject.quote(elementId) + ");"
                                + "if(img){img.src=" + JSONObject.quote(ImageLoader.formatFileUrl(fileId)) + ";"
                                + "img.setAttribute('data-id','" + fileId + "');}})();");
                        // Click handlers are re-registered with the enlarged id list.
                        mRichTextView.addImageClickListener(getImageIds());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Each failed path is recorded only once.
                        if (!mFailedImages.contains(path)) {
                            mFailedImages.add(path);
                        }
                        DradetixUtils.toast("图片上传失败");
                    }
                });
    }

    /**
     * 从编辑器取出 标题、html、纯文本、第一张图片地址
     */
    private void getEditorContent(final OnContentListener listener) {
        // When the editor is not bound, the listener is never called, so publish or back silently
        // does nothing.
        if (mRichTextView == null) {
            return;
        }
        // The script returns the title, inner HTML, plain text and first image src of the page as
        // one JSON object.
        String script = "(function(){var t=document.getElementById('title'),c=document.getElementById('content');"
                + "var img=c?c.querySelector('img'):null;"
                + "return JSON.stringify({title:t?t.innerText:'',html:c?c.innerHTML:'',"
                + "text:c?c.innerText:'',cover:img?img.src:''});})();";
        mRichTextView.evaluateJavascript(script, value -> {
            // The editor getters are the fallback if the script result cannot be parsed.
            String title = mRichTextView.getEditTitle();
            String html = mRichTextView.getHtml();
            String content = "";
            String cover = "";
            try {
                // 返回的是 JSON 字符串字面量
                String json = new JSONArray("[" + value + "]").getString(0);
                JSONObject object = new JSONObject(json);
                title = object.optString("title").trim();
                html = object.optString("html");
                content = object.optString("text").trim();
                cover = object.optString("cover");
            } catch (Exception e) {
                // On parse failure, plain text is derived by stripping tags, so "<b>hi</b>"
                // becomes "hi".
                content = html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
            }
            listener.onContent(title, html, content, cover);
        });
    }

    private interface OnContentListener {
        void onContent(String title, String html, String content, String coverUrl);
    }

    /**
     * 发布：取出内容后交给 handlePublish
     */
    public void startPublish() {
        getEditorContent((title, html, content, coverUrl) -> {
            // Iterates backwards so that removing by index does not skip entries.
            for (int i = mFailedImages.size() - 1; i >= 0; i--) {
                if (html != null && !html.contains("file://" + mFailedImages.get(i))) {
                    mFailedImages.remove(i);
                }
            }
            // Any failed image still present stops publishing and closes the host's progress bar.
            if (!mFailedImages.isEmpty()) {
                hideHostProgressBar();
                DradetixUtils.toast("有图片上传失败，请删除后重试");
                return;
            }
            handlePublish(title, html, content, coverUrl);
        });
    }

    /**
     * 子类在此校验并提交；这里先关掉宿主页面发布前显示的等待框
     */
    protected void handlePublish(String title, String html, String content, String coverUrl) {
        // The base implementation only hides the progress bar. Subclasses that override it take
        // over that step.
        hideHostProgressBar();
    }

    private void hideHostProgressBar() {
        Activity activity = getActivity();
        // The progress bar is hidden only when the host activity implements IProgressBar.
        if (activity instanceof IProgressBar) {
            ((IProgressBar) activity).hideProgressBar();
        }
    }

    /**
     * 保存草稿，由子类保存到本地
     */
    protected void saveDraft(String title, String html, String content) {
    }

    /**
     * 放弃编辑（子类删除草稿）
     */
    protected void cancleEdit() {
    }

    /**
     * 返回：有内容时询问是否保存草稿
     */
    public void onBackPressed() {
        getEditorContent((title, html, content, coverUrl) -> {
            // The page closes without prompting only when title, text and the uploaded-id list are
            // all empty. An uploaded image counts as content even if it was removed from the text.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && mImages.isEmpty()) {
                mActivity.finish();
                return;
            }
            // "Save" saves the draft and closes, "Don't save" calls cancleEdit and closes, and
            // "Cancel" only dismisses the dialog.
            new AlertDialog.Builder(mActivity)
                    .setMessage("是否保存草稿？")
                    .setPositiveButton("保存", (dialog, which) -> {
                        saveDraft(title, html, content);
                        DradetixUtils.toast("草稿已保存");
                        mActivity.finish();
                    })
                    .setNegativeButton("不保存", (dialog, which) -> {
                        cancleEdit();
                        mActivity.finish();
                    })
                    .setNeutralButton("取消", null)
                    .show();
        });
    }
}
