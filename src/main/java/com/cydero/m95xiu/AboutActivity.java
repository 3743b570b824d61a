/*
 * Shows the about screen. onCreate inflates the layout, gives four MoveItemView rows an icon and a
 * label, picks the app icon from the AppEnviron flags, and writes the installed version name into
 * tvVersionCode. The fields are filled by AboutActivity_ViewBinding, which finds each view by id
 * in the inflated layout. Taps on the close icon and the two link rows reach onClick through that
 * binding's listeners. onClick either finishes the page or opens a fixed web address when an
 * installed activity can handle it.
 */
package com.cydero.m95xiu;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.xinhai.show.pay.view.MoveItemView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.m95xiu.application.LokApp;

public class AboutActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Each bound id must exist in activity_about with a matching view type, or the binding throws
     * while filling these fields.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.l1)
    View l1;
    @BindView(R.id.l2)
    View l2;
    @BindView(R.id.l3)
    View l3;

    @BindView(R.id.about_rl)
    TextView aboutRl;

    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @BindView(R.id.btn_weibo)
    MoveItemView btnWeibo;

    @BindView(R.id.btn_qqblog)
    MoveItemView btnQqblog;


    @BindView(R.id.btn_email)
    MoveItemView btnEmail;

    @BindView(R.id.item_we_chat)
    MoveItemView itemWeChat;

    @BindView(R.id.iv_scan_icon)
    ImageView ivScanIcon;
    @BindView(R.id.tv_icon)
    TextView tvIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupViews();
        // 显示版本号
        try {
            // Flags of 0 ask for no extra data; the basic fields, including versionName, are still
            // returned.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = info.versionName;// 版本名
            // For example, a versionName of "3.2.1" shows as "V3.2.1", and a null versionName
            // shows as "Vnull".
            tvVersionCode.setText("V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The label is cleared so that no layout placeholder text remains.
            tvVersionCode.setText("");
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure is only printed, and the label keeps whatever text it already had.
            e.printStackTrace();
        }
    }

    private void setupViews() {
        // Each row gets a drawable and a string resource. The binding attaches no click listener
        // to btnEmail or itemWeChat.
        btnEmail.setContent(R.drawable.ic_mail, R.string.mail);
        btnWeibo.setContent(R.drawable.ic_microblog, R.string.microblog);
        btnQqblog.setContent(R.drawable.ic_qqblog, R.string.qqblog);
        itemWeChat.setContent(R.drawable.ic_weixin, R.string.weixin);

        // ic_app_logo is used only when the environment is production and not in online mode;
        // every other combination, such as production with online mode on, falls back to ic_app.
        if(AppEnviron.isProduction() && !AppEnviron.isOnlineMode()) {
            ivAppIcon.setImageResource(R.drawable.ic_app_logo);
        } else {
            ivAppIcon.setImageResource(R.drawable.ic_app);
        }
    }

    @Override
    protected void setHolderBackground() {
        // The colour is resolved through the context returned by LokApp.app() rather than through
        // this activity.
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(),R.color.bg_main));
    }

    /**
     * The binding's debouncing listeners call this method with the tapped view, which is why it
     * dispatches on getId.
     */
    @Override
    @OnClick({R.id.iv_close, R.id.btn_weibo, R.id.btn_qqblog})
    public void onClick(View v) {
        try {
            if(v.getId() == R.id.iv_close) {
                this.finish();
            } else if (v.getId() == R.id.btn_weibo) {
                // Builds an implicit VIEW intent for a fixed web address.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://weibo.com/example_account");
                intent.setData(content_url);

                // resolveActivity returns null when no installed activity can handle the address;
                // checking first avoids the ActivityNotFoundException that startActivity would
                // throw.
                ComponentName cn = intent.resolveActivity(getPackageManager());
                {
                    if (null != cn) {
                        this.startActivity(intent);
                    } else {
                        // When nothing can handle the address, the tap only writes a verbose log
                        // entry.
                        XiuLog.verbose("cj", "intent weibo package is null ");
                    }
                }
            } else if (v.getId() == R.id.btn_qqblog) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://t.qq.com/example_account");
                intent.setData(content_url);

                ComponentName cn = intent.resolveActivity(getPackageManager());
                {
                    if (null != cn) {
                        this.startActivity(intent);
                    } else {
                        XiuLog.verbose("cj", "intent tqq package is null ");
                    }
                }
            }
        }catch (Exception e){
            // Any exception from the branches is printed and swallowed, so a failed launch leaves
            // the page open.
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName(){
        // Returns a fixed, untranslated name, unlike the account screens, which read theirs
        // through LanguageUtils.
        return "关于我们";
    }

}
