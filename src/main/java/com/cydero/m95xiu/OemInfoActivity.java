/*
 * Shows the installed app's version name and code and, on request, asks a server whether a newer
 * build exists, then opens an update dialog. onCreate creates the UpdateHandler before binding the
 * layout, then fills the two version labels from the PackageManager. A tap on the update view runs
 * checkUpdate, which proceeds only on Wi-Fi with at least 12 MB free storage, posts the package
 * and device details, and judges the JSON reply inside the anonymous listener. A reply carrying a
 * higher version and non-empty data is passed as a Bundle through UpdateHandler, whose weak
 * reference lets the dialog open only while the activity still exists.
 */
package com.cydero.m95xiu;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityOemInfoBinding;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.fragment.UpdateDialogFragment;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class OemInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    /**
     * Created in onCreate before any request can be sent; the HTTP callback posts its result
     * through this handler rather than building the dialog itself.
     */
    private UpdateHandler updateHandler;
    private ActivityOemInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHandler = new UpdateHandler(this);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_oem_info);
        binding.setActivity(this);
        loadVersionInfo();
    }

    /**
     * Reads this app's own package info with flags 0; for example versionName "2.3" and
     * versionCode 45 put "V2.3" in one label and the prefix followed by 45 in the other. A
     * NameNotFoundException blanks both labels, and any other exception leaves them as they are.
     */
    private void loadVersionInfo() {
        // binding is assigned in onCreate just before this call, so null means the layout was
        // never set and the labels are left alone.
        if (binding == null){
            return;
        }
        PackageInfo packageInfo = null;
        try {

            packageInfo = getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
            if(packageInfo !=null){
                String versionName=packageInfo.versionName;
                int versionCode=packageInfo.versionCode;
                tvVersionName.setText("V"+versionName);
                tvVersionCode.setText("版本号："+versionCode);
            }

        } catch (PackageManager.NameNotFoundException e) {
            tvVersionName.setText("");
            tvVersionCode.setText("");
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both ids route here: the close view finishes the activity, and the update view starts a
     * check using values read through the application context.
     */
    @OnClick({R.id.iv_close, R.id.tv_update})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        } else if (v.getId() == R.id.tv_update) {
            try {
                // The version helpers can throw NameNotFoundException; when they do, the check is
                // skipped and only the stack trace is printed.
                checkUpdate(LokApp.app().getPackageName(), ApplicationUtil.getVersionName(LokApp.app()), ApplicationUtil.getVersionCode(LokApp.app()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    private void checkUpdate(String packageName, String verName, int versionCode) {
        if (!NetworkUtils.isWifiConnected(LokApp.app())) {  // 没有网络
            return;
        }
        // Below 12 MB free the user gets a short toast and no request is sent.
        if (SDCardUtils.getSDCardFreeSizeMB(LokApp.app().getApplicationContext()) < 12) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_sd_not_enough));
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("packageName", packageName);
        params.putString("versionName", verName);
        // The code is sent as a decimal string, so 45 becomes "45".
        params.putString("versionCode", versionCode + "");
        params.putString("phone_model", Properties.getPhoneModel());
        params.putString("system_version", DobyAppUtil.getSdkVersionString());
        // The listener's checkResult runs first on the parsed JSONObject, and onHttpListener then
        // hands the same object to handleUpdateResponse.
        AsyHttpManager.sendDefaultRequest("/api/update_android.php", params, new OnHttpListener() {

            @Override
            protected boolean checkResult(boolean result, Object obj) {
                return parseResult(result, (JSONObject) obj);
            }

            @Override
            public void onHttpListener(boolean successed, Object obj) {
                handleUpdateResponse(successed, (JSONObject) obj);
            }

            // A non-positive "result" means there is no newer version
            protected boolean parseResult(boolean result, JSONObject obj){
                // A reply with no "result" key counts as success and leaves httpResult at its
                // earlier value, which handleUpdateResponse reads next.
                if (obj.has("result")) {
                    // Only a positive number counts as success: 1 gives true, while 0 or -1 gives
                    // false and a toast.
                    httpResult = obj.optInt("result") > 0;
                    if (!httpResult) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_new_version));
                    }
                    return httpResult;
                }
                return true;
            }

            public void handleUpdateResponse(boolean successed, JSONObject obj) {
                // The parent listener's handling runs before the update decision.
                super.onHttpListener(successed, obj);
                try {
                    if (httpResult) {
                        // "version" is read as a string and parsed; a missing key yields "0", so
                        // no update, and a non-numeric value throws and is caught below. Server
                        // "46" against installed 45 passes the next test.
                        int newVersion = Integer.parseInt(obj.optString("version", "0"));
                        if (newVersion > versionCode) {
                            // A newer version with empty or missing "data" still opens no dialog.
                            if (!TextUtils.isEmpty(obj.optString("data", ""))) {
                                Bundle data = new Bundle();
                                // The whole JSON reply travels to the dialog as a string under
                                // this key.
                                data.putString("params_update_json", obj.toString());
                                if (updateHandler != null)
                                    updateHandler.sendMessage(updateHandler.obtainMessage(0, data));
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected String getTag() {
                return "RQ_VERSION_UPDATE";
            }
        });

    }

    @Override
    public String getPageName() {
        return "关于我们";
    }

    /**
     * Static, holding the activity only weakly, so a queued message does not keep a closed
     * activity reachable.
     */
    private static class UpdateHandler extends Handler {
        private final WeakReference<OemInfoActivity> activityRef;

        public UpdateHandler(OemInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OemInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Only what 0 is handled, matching the obtainMessage(0, data) call in
            // handleUpdateResponse.
            if (msg.what == 0) {
                Bundle bundle = (Bundle) msg.obj;
                if (bundle != null) {
                    try {
                        // The router builds the dialog with the bundle as extras and the result is
                        // cast to UpdateDialogFragment; any exception while building or showing it
                        // is printed and reported through UmengSDKUtil.
                        UpdateDialogFragment fragment = (UpdateDialogFragment) Go.updateDialog()
                                .mergeExtras(bundle)
                                .navigate();
                        fragment.show(activity.getSupportFragmentManager(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        UmengSDKUtil.reportError(LokApp.app(), e);

                    }
                }
            }
        }

    }

}
