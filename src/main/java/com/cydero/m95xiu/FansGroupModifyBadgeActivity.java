/*
 * Lets the user enter a new fan club badge, checks it locally, and sends it through
 * AppUtil.updateFansClub with setting type 3. The old badge and the anchor id arrive as injected
 * fields. setupViews shows the old badge and sets the input limits, and the title bar's complete
 * action calls submitBadgeName. When the callback reports type 1, the screen shows the returned
 * value, finishes, and posts a FansGroupSetttingEvent with type 3 on the default EventBus.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.abs.IFansGroupSettingListener;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class FansGroupModifyBadgeActivity extends BaseActivity implements View.OnClickListener,
        TitleBarView.OnTitleBarClickListener {

    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.edtv_fans_group_name)
    EditText edtvFansGroupName;

    @Autowired(name = "fans_group_badge_name")
    String badgeName;
    @Autowired(name = "anchorId")
    int anchorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding returned here is not kept; the views are reached through the @BindView
        // fields instead.
        DataBindingUtil.setContentView(this, R.layout.activity_fans_group_modify_badge);
        setupViews();
    }

    private void setupViews() {
        edtvFansGroupName.setHint(AppUtil.createSizedText("请输入新团徽(2个字)", 13));
        // The pattern and a limit of 2 are handed to ApplicationUtil.setInputFilter for the badge
        // input.
        ApplicationUtil.setInputFilter(edtvFansGroupName, "[^(一-龥)]", 2);
        tvOld.setText(badgeName);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.fans_group_modify_badge_title));
            titleBarView.setRightString(R.string.common_complete);
            titleBarView.setOnTitleBarClickListener(FansGroupModifyBadgeActivity.this);
        }
    }

    @Override
    public void onClick(View view, int id) {
        // The id compared is the string resource set as the right-hand title text in setTitleBar,
        // so only that action submits.
        if (id == R.string.common_complete) {
            submitBadgeName();
        }
    }


    private void submitBadgeName() {
        // The checks run in order, and each one stops with a toast on failure: empty input, input
        // equal to the current badge, then more than three characters. For example, a
        // two-character badge that differs from the old one passes all three checks and is sent.
        String newName = edtvFansGroupName.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_fans_group_badge));
            return;
        }
        if (newName.equals(badgeName)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_badge_not_same));
            return;
        }

        if (newName.length() > 3) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_badge_name_word));
            return;
        }

        // Type 3 selects the badge setting. The new badge is the sixth argument, and the name
        // argument is empty.
        AppUtil.updateFansClub(this, 3, anchorId, "", null, newName, new IFansGroupSettingListener() {
            @Override
            public void onSettingChanged(int type, String newName) {
                // Only a callback type of 1 counts as applied; any other type leaves the screen
                // open and unchanged.
                if (type == 1) {
                    tvOld.setText(newName);
                    finish();
                    // The event carries 3, the badge setting type, rather than the callback's
                    // type.
                    LiveEvent.FansGroupSetttingEvent fansGroupSetttingEvent = new LiveEvent.FansGroupSetttingEvent(3, newName);
                    EventBus.getDefault().post(fansGroupSetttingEvent);
                }
            }

        });
    }

    @Override
    public String getPageName() {
        return LanguageUtils.getString(R.string.fans_group_modify_badge_title);
    }

    @Override
    public void onClick(View v) {

    }
}
