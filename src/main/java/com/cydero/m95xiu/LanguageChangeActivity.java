/*
 * A settings screen for choosing between simplified and traditional Chinese. A tap on either row
 * passes a language code to LanguageUtils and relaunches the app's launch activity in a new task,
 * so every screen is rebuilt in the chosen language. The generated binding fills rlParent and
 * sends both row clicks to onClick. The rl_parent container is visible only in debug builds.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

/**
 * 语言修改
 *
 */

@SuppressWarnings("unused")
public class LanguageChangeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_change);

        // rlParent is read right after setContentView, so the binding must have filled it by this
        // point, or this line throws NullPointerException.
        rlParent.setVisibility(AppEnviron.isDebugBuild() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.setting_change_language));
        }
    }

    @Override
    public String getPageName() {
        // Example result: "<localized label>-com.cydero.m95xiu.LanguageChangeActivity".
        return LanguageUtils.getString(R.string.cydero_m95xiu_languagechangeactivity__1) + "-" + LanguageChangeActivity.class.getName();
    }

    @OnClick({R.id.rl_simple_chinese, R.id.rl_tradictional_chinese})
    @Override
    public void onClick(View view) {
        // The rl_simple_chinese row passes 2 and the rl_tradictional_chinese row passes 3. Any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.rl_simple_chinese:
                changeLanguageAndRestart(2);
                break;
            case R.id.rl_tradictional_chinese:
                changeLanguageAndRestart(3);
                break;
            default:
                break;
        }
    }

    /**
     * 改完与否不需要提示,直接重启App吧
     */
    private void changeLanguageAndRestart(int languageType) {
        // Below API 17 nothing happens: the language is not changed and the app does not restart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LanguageUtils.changeLanguage(this, languageType);
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            // CLEAR_TASK works only together with NEW_TASK. It removes the current task's
            // activities so that none keep the old language.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
