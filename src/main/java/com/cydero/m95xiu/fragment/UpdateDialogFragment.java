/*
 * Shows an app-update prompt built from the JSON text in jsonStr, which must be set before
 * onCreate runs. onCreate parses that text into upgradeJson and derives apkName. getUpdateInfo
 * substitutes an empty object when parsing failed, so every later lookup falls back to its
 * default. initFrame fills the text for modes 0 and 1 and wires the clicks. In mode 0 the update
 * button goes through an optional Wi-Fi confirmation to checkPermissionAndUpdate, which installs
 * an already valid APK, starts a download, or opens the store page. In mode 1 it opens the "data"
 * URL in a browser. Every dismissal runs shareAfterDismiss, which records a date according to the
 * mode.
 */
package com.cydero.m95xiu.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.download.DownloadManager;
import com.cydero.library.dobyfunction.download.DownloadUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Tapping this root frame dismisses the dialog, the same as the cancel button.
     */
    @BindView(R.id.llyt_frame) LinearLayout llytFrame = null;
    @BindView(R.id.tv_content) TextView mContentTV;
    @BindView(R.id.btn_update) Button btnUpdate;
    @BindView(R.id.btn_cancel) Button btnCancel;

    private View rootView = null;

    /**
     * Only 0 and 1 change behaviour; any other value leaves the content text unset, makes the
     * update button only dismiss, and records nothing on dismiss.
     */
    int mode = 0;

    /**
     * Must be assigned before onCreate; text that fails to parse is caught and leaves upgradeJson
     * null.
     */
    String jsonStr;
    // in onCreate
    private JSONObject upgradeJson;

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog or its window can be absent, so the window setup is guarded; requestFeature
        // has to run before the dialog's content is set, which is why it happens here during
        // inflation.
        if (getDialog() != null && getDialog().getWindow() != null) {

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Only the buttons and the frame close the dialog, not touches outside it.
            getDialog().setCanceledOnTouchOutside(false);
        }

        rootView = inflater.inflate(R.layout.dialog_update, container, false);
        return rootView;
    }

    private String apkName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            upgradeJson = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Concatenates the app name, the "version" value and the channel; for example "App" +
        // "5.1" + "abc" gives "App5.1abc", and a missing version just leaves that part out. The
        // same name is used to find an existing APK and to name a new download.
        apkName = LanguageUtils.getString(R.string.app_name) + getUpdateInfo().optString("version", "") + Properties.loadChannel(DobyApp.app());
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setAttributes(window.getAttributes());
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return false;
    }

    @Override
    public void initFrame() {
        // The bound views exist only once the root view is inflated, so nothing is wired before
        // that.
        if (rootView != null) {
            mContentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (mode == 0 || mode == 1) {
                // Builds three labelled parts (date, version name, then the content on its own
                // line); any missing key becomes an empty string.
                mContentTV.setText(String.format(
                        LanguageUtils.getString(R.string.dialog_update_date) + "%s\n" + LanguageUtils.getString(R.string.dialog_update_version) + "%s\n" + LanguageUtils.getString(R.string.dialog_update_content) + "\n%s\n",
                        getUpdateInfo().optString("upgrade_date", ""),
                        getUpdateInfo().optString("name", ""),
                        getUpdateInfo().optString("upgrade_content", "")));
            }
            llytFrame.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnUpdate.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel) {
            dismiss();
        } else if (viewId == R.id.btn_update) {
            try {
                if (mode == 0) {
                    // On a non-Wi-Fi connection the user is asked first: confirming proceeds to
                    // checkPermissionAndUpdate, and cancelling does nothing.
                    if (!NetworkUtils.isWifiConnected(getContext())) {
                        NormalDialogFragment dialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                            @Override
                            public void onSureClick(View view) {
                                checkPermissionAndUpdate();
                            }

                            @Override
                            public void onCancelClick(View view) {
                            }
                        });
                        dialog.setContent(LanguageUtils.getString(R.string.dialog_update_wifi_tip));
                        dialog.show(getFragmentManager(), "NormalDialogFragment");
                    } else {
                        checkPermissionAndUpdate();
                    }

                } else if (mode == 1) {
                    String url = getUpdateInfo().optString("data", "");
                    IntentUtils.openBrowser(LokApp.app().getXiuMainActivity(), url);
                }
                // This dialog is dismissed right after the confirmation is shown, so that
                // confirmation's callback runs after detachment, which the getContext fallback
                // covers.
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.llyt_frame) {
            dismiss();
        }

    }

    private void checkPermissionAndUpdate() {

        // A missing "jump_shop" counts as 2 and takes the in-app download path; any other value
        // opens the store's detail page for this package.
        if (getUpdateInfo().optInt("jump_shop", 2) == 2) {
            PermissionUtil.requestStoragePermission(getContext(), new PermissionUtil.OnPermissionResultListener() {
                @Override
                public void onPermissionGranted(Context context, List<String> grantedList) {
                    super.onPermissionGranted(context, grantedList);
                    try {

                        // A valid APK already at apkName's path is installed directly; otherwise
                        // the file is downloaded from the "data" URL.
                        if (!downloadAndInstall()) {
                            startDownload(getUpdateInfo().optString("data", ""));
                        }

                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        UmengSDKUtil.reportError(LokApp.app(), e);
                        // A failure is reported to the error tracker and shown to the user as a
                        // short toast.
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_update_fail));
                    }
                }
            });
        } else {
            IntentUtils.openMarketDetails(context, ApplicationUtil.getPackageName2(LokApp.app()));
        }
    }


    /**
     * Returns true only when a valid APK file exists at the path built from apkName and its
     * install was started; a missing file or any exception returns false so the caller downloads
     * instead.
     */
    private boolean downloadAndInstall() {

        try {
            String apkPath = DownloadUtil.buildApkPath(apkName);

            if (DobyAppUtil.isApkFileValid(getContext(), apkPath)) {

                IntentUtils.installApk(getContext(), new File(apkPath));

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(LokApp.app(), e);
        }

        return false;
    }

    private void shareAfterDismiss() {

        try {

            // Mode 0 records the update date and mode 1 records the backdoor date; case 1 runs on
            // into default, which only breaks, so no other mode records anything.
            switch (mode) {
                case 0:
                    FunctionShareData.recordUpdateDate();
                    break;
                case 1:
                    FunctionShareData.recordBackdoorDate();
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(LokApp.app(), e);
        }

    }


    private void startDownload(String url) {

        if (url != null) {
            try {
                XiuLog.verbose("bb", "start download verdion");
                DownloadManager download = new DownloadManager(getContext());
                download.startDownload(0, apkName, getContext().getPackageName(), null, url, true, true, true);
            } catch (Exception e) {
                XiuLog.error("Exception", "MainActivityUpdateDlgException: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The date is recorded on every dismissal, including cancel and frame taps, before the
        // base class handles the dismissal.
        shareAfterDismiss();
        super.onDismiss(dialog);
    }

    /**
     * Never returns null, so callers can use optString and optInt defaults without checking
     * whether parsing succeeded.
     */
    private JSONObject getUpdateInfo() {
        return upgradeJson == null ? new JSONObject() : upgradeJson;
    }

    @Override
    public Context getContext() {
        // After detachment the fragment has no context, so this falls back to the main activity
        // and then to the application, letting late callbacks still get a Context.
        Context context = super.getContext();
        if (context == null) {
            context = LokApp.app().getXiuMainActivity();
            if (context == null) {
                context = LokApp.app();
            }
        }

        return context;
    }
}
