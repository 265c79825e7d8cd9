/*
 * Shows three language options, marks the active one and switches the app language when another is
 * tapped. initView only marks the stored language and changes nothing. onViewClicked returns early
 * when the tapped option is already active; otherwise it calls setLanguage with isChanged true.
 * That path stores the new language through LanguageUtils, then restarts MainActivity and closes
 * this screen.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.LanguageUtils;

public class LanguageActivity extends TitleBarActivity {


    @BindView(R.id.tv_chinese_tw)
    TextView mTvChineseTw;
    @BindView(R.id.tv_chinese)
    TextView mTvChinese;
    @BindView(R.id.tv_english)
    TextView mTvEnglish;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setLanguage(LanguageUtils.getLanguage(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public String setCenterTitle() {
        return "语言设置";
    }

    // Language codes: 1 = simplified Chinese, 2 = English, 4 = traditional Chinese
    @OnClick({R.id.tv_chinese_tw, R.id.tv_chinese, R.id.tv_english})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chinese_tw:
                // Tapping the option that is already active does nothing, so no restart happens;
                // e.g. with 4 stored, tapping tv_chinese_tw returns here.
                if (LanguageUtils.getLanguage() == 4)
                    return;
                setLanguage(4, true);
                break;
            case R.id.tv_chinese:
                if (LanguageUtils.getLanguage() == 1)
                    return;
                setLanguage(1, true);
                break;
            case R.id.tv_english:
                if (LanguageUtils.getLanguage() == 2)
                    return;
                setLanguage(2, true);
                break;

        }
    }

    /**
     * Exactly one view is selected for codes 1, 2 or 4, and none for any other value; e.g.
     * language 2 selects only mTvEnglish.
     */
    private void setLanguage(int language, boolean isChanged) {
        mTvChineseTw.setSelected(language == 4);
        mTvChinese.setSelected(language == 1);
        mTvEnglish.setSelected(language == 2);
        if (isChanged) {
            showProgressBar();
            // The language is changed before restart, so the MainActivity started there opens
            // after the switch has been made.
            LanguageUtils.changeLanguage(language);
            restart();
        }
    }

    private void restart() {
        // The old MainActivity is removed before a new one is started, and this screen then
        // finishes so back navigation does not return to it.
        AppManager.getAppManager().killActivity(MainActivity.class);
        DradetixUtils.startActivity(MainActivity.class);
        finish();
    }
}
