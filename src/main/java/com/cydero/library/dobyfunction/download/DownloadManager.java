/*
 * Turns a download request into a DownloadService start and tells the user how it went through
 * short toasts. startDownload checks for external storage, fills a DownloadBean with status 0, and
 * posts it to the handler, which starts the service with the bean in a Bundle. It then records
 * status 3 for the versionCode in the shared statusMap and reports the download to the server.
 * Message codes carry the outcome: 15 starts the service, 13 shows the "added" toast, 12 shows the
 * "task exists" toast, and any other code shows the generic download error.
 */
package com.cydero.library.dobyfunction.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.db.bean.DownloadBean;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.R;
import com.cydero.library.user.AppUser;

public class DownloadManager {
    /**
     * Static, so every DownloadManager shares it; keyed by versionCode, and startDownload sets the
     * value to 3 once the bean has been queued.
     */
    public static SparseIntArray statusMap = new SparseIntArray();
    private Context context;

    /**
     * All UI work for this class goes through here, keyed on msg.what; code 14, sent for a null
     * URL or a thrown exception, reaches the final else branch.
     */
    private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 15) {
                Bundle data = (Bundle) msg.obj;
                // 启动下载服务
                IntentUtils.startService(context, DownloadService.class, data);
            } else if (msg.what == 13) {
                String title = (String) msg.obj;
                // Shortens any title that begins with the app name down to just the app name, e.g.
                // "<app name> v2" becomes "<app name>", before the task-list suffix is added.
                if (title != null && title.startsWith(context.getString(R.string.app_name))) {
                    title = context.getString(R.string.app_name);
                }
                ApplicationUtil.showShortToast(title + context.getString(R.string.add_in_task_list));
            } else if (msg.what == 12) {
                ApplicationUtil.showResToast(R.string.prompt_task_exist);
            } else {
                ApplicationUtil.showResToast(R.string.download_err);
            }
            return false;
        }
    });

    public DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Nothing is queued without external storage; the "requesting" toast is shown first so the
     * user gets feedback before the service starts.
     */
    public void startDownload(int versionCode, String fileName, String gameName, String md5,
                              String downloadUrl, boolean autoStart, boolean wifiOnly, boolean deleteOnFinish) {
        if (SDCardUtils.isSDCardEnable()) {
            ApplicationUtil.showResToast(R.string.common_requesting);
            try {
                if (downloadUrl != null) {
                    // The local target is AppFileManager.gamePath plus "/" plus fileName plus
                    // ".apk", e.g. fileName "game" gives gamePath + "/game.apk".
                    String savePath = DownloadUtil.buildApkPath(fileName);

                    DownloadBean bean = new DownloadBean();
                    // Status 0 is the start case in DownloadService.handleTask; the size fields
                    // start at 0, so the service's Range header asks for the file from byte 0.
                    bean.downloadStatus = 0;
                    bean.versionCode = versionCode;
                    bean.curSize = 0L;
                    bean.totalSize = 0L;
                    bean.downloadType = 0;
                    // The field names differ from their roles here: downloadUrl holds the local
                    // apk path, zipName holds the remote URL, and savePath holds the bare
                    // fileName; DownloadService reads downloadUrl as a file path and zipName as
                    // the URL.
                    bean.downloadUrl = savePath;
                    bean.zipName = downloadUrl;
                    bean.savePath = fileName;
                    bean.md5 = md5;

                    bean.autoStart = autoStart;
                    bean.wifiOnly = wifiOnly;
                    bean.deleteOnFinish = deleteOnFinish;

                    Bundle data = new Bundle();
                    data.putParcelable("bean", bean);
                    // The service-start message is sent before the toast, and the "added to task
                    // list" toast (13) is only queued when autoStart is set.
                    handler.sendMessage(handler.obtainMessage(15, data));
                    if (bean.autoStart) {
                        handler.sendMessage(handler.obtainMessage(13, fileName));
                    }
                    statusMap.put(versionCode, 3);
                    // This runs inside the try, so an exception while building or sending the
                    // report also leads to message 14 and the error toast, even though the service
                    // was already asked to start.
                    reportDownload(bean.versionCode, bean.zipName);
                } else {
                    // A null remote URL never reaches the service and only produces the generic
                    // error toast.
                    handler.sendEmptyMessage(14);
                }
            } catch (Exception e) {
                XiuLog.error("Exception", "DownloadManagerException: " + e.getMessage());
                handler.sendEmptyMessage(14);
                e.printStackTrace();
            }
        } else {
            ApplicationUtil.showResToast(R.string.prompt_no_sdcard);
        }
    }

    protected void reportDownload(int versionCode, String zipName) throws Exception {
        // Falls back to uid "0" when no user is logged in; the game id sent is the versionCode and
        // the apk value is the remote URL held in zipName.
        String uid = AppUser.getInstance().getUser() == null ? "0" : String.valueOf(AppUser.getInstance().getUser().getuId());
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", uid);
        params.putString("gid", String.valueOf(versionCode));
        params.putString("apk", zipName);
        AsyHttpManager.sendDefaultRequest("/api/gameDown.php", params, null);
    }
}
