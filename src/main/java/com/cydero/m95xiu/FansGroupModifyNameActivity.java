/*
 * Lets the user enter a new fan club name, checks it locally, and sends it through
 * AppUtil.updateFansClub with setting type 1. The old name and the anchor id come from injected
 * fields. setupViews sets the input filter and hint and shows the old name, and the title bar's
 * complete action calls submitName. When the callback reports type 1, the screen shows the
 * returned name, finishes, and posts a FansGroupSetttingEvent with type 1 on the default EventBus.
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

public class FansGroupModifyNameActivity extends BaseActivity implements View.OnClickListener,
        TitleBarView.OnTitleBarClickListener {

    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.edtv_fans_group_name)
    EditText edtvFansGroupName;

    @Autowired(name = "fans_group_name")
    String name;
    @Autowired(name = "anchorId")
    int anchorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_fans_group_modify_name);
        setupViews();
    }

    private void setupViews() {
        // The pattern and a limit of 7 are handed to ApplicationUtil.setInputFilter for the name
        // input.
        ApplicationUtil.setInputFilter(edtvFansGroupName, "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|[\uD83E\uDD10-\uD83E\uDD17]|[\u2B50]", 7);
        edtvFansGroupName.setHint(AppUtil.createSizedText("请输入新名称", 13));
        tvOld.setText(name);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.fans_group_modify_name_title));
            titleBarView.setRightString(R.string.common_complete);
            titleBarView.setOnTitleBarClickListener(FansGroupModifyNameActivity.this);
        }
    }

    @Override
    public void onClick(View view, int id) {
        // Matches the string resource set as the right-hand title text, so only the complete
        // action submits.
        if (id == R.string.common_complete) {
            submitName();
        }
    }

    private void submitName() {
        // The checks run in order, each stopping with a toast: empty, same as the current name,
        // then longer than 7. length() counts UTF-16 code units, so a character outside the basic
        // plane counts as two. For example, an eight-unit entry fails the third check.
        String newName = edtvFansGroupName.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_fans_group_name));
            return;
        }
        if (newName.equals(name)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_name_not_same));
            return;
        }

        if (newName.length() > 7) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_name_word));
            return;
        }

        // Type 1 selects the name setting. The new name is the fourth argument, and the badge
        // argument is empty.
        AppUtil.updateFansClub(this, 1, anchorId, newName, null, "", new IFansGroupSettingListener() {
            @Override
            public void onSettingChanged(int type, String newName) {
                // Only a callback type of 1 is treated as applied; anything else keeps the screen
                // open.
                if (type == 1) {
                    tvOld.setText(newName);
                    finish();
                    LiveEvent.FansGroupSetttingEvent fansGroupSetttingEvent = new LiveEvent.FansGroupSetttingEvent(1, newName);
                    EventBus.getDefault().post(fansGroupSetttingEvent);
                }

            }
        });
    }


    @Override
    public String getPageName() {
        return LanguageUtils.getString(R.string.fans_group_modify_name_title);
    }

    @Override
    public void onClick(View v) {

    }
}
