/*
 * Static helpers used across the app's screens, with no instance state of their own. The
 * share-dialog builders pass results from the dialog's callback to a ShareListener. The
 * upload-video cache is serialized to a single file at MainViewModle.uploadDirPath:
 * getCachedVideo, updateCachedVideo and saveCachedVideo sit on readObjectFile and writeObjectFile.
 * Each server call builds RequestParams and sends them through AsyHttpManager with an
 * OnHttpListener subclass, whose handler calls super.onHttpListener before it reads the JSON.
 * Several prompts are limited to once per day by dates kept in FunctionShareData, and some screens
 * receive their result callback through a static field set just before navigation.
 */
package com.cydero.m95xiu.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NotificationsUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.lib.myapp.database.table.RegisterTable;
import com.cj.lib.register.RegisterReciever;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IShareCallback;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.paser.ExtenalPaser;
import com.welraro.android.sdk.util.AndroidQUtils;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.DobyDialogFragment;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.CheckBindPhoneActivity;
import com.cydero.m95xiu.ModifyNameActivity;
import com.cydero.m95xiu.NotifyTransitActivity;
import com.cydero.m95xiu.abs.IFansGroupSettingListener;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.bean.ModifyNameBean;
import com.cydero.m95xiu.fragment.RevocationAccountDestroyTipsDialogFragment;
import com.cydero.m95xiu.fragment.UpdateDialogFragment;
import com.cydero.m95xiu.live2.abs.IShare;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.HonerUserBean;
import com.cydero.m95xiu.live2.bean.Params;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.live2.db.table.LiveTitleTable;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.service.BootService;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameGuessWebView2;
import com.cydero.m95xiu.view.FansGroupExplainDialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AppUtil {

    /**
     * Builds the share dialog through the router with the title and URL as extras, and returns it
     * to the caller; this method does not show it. If the router returns something other than a
     * DobyDialogFragment, the cast throws.
     */
    public static DobyDialogFragment createShareDialog(String shareTitle, String shareUrl,
                                                      final LiveAppUtil.ShareListener shareListener) {
        DobyDialogFragment dialogFragment = (DobyDialogFragment) Go.shareDialog()
            .with("share_title", (Serializable) shareTitle)
            .with("share_url", (Serializable) shareUrl)
            .navigation();
        // Callbacks are wired only when the fragment implements IShare; otherwise the dialog is
        // returned with no link to shareListener. Each callback passes the platform (and the error
        // message) straight through, and a null listener makes each callback a no-op.
        if (dialogFragment instanceof IShare) {
            ((IShare)dialogFragment).shareWithCallback(new IShareCallback() {
                @Override
                public void onSuccess(String platformToShare) {

                    if (shareListener != null) {
                        shareListener.onSuccess(platformToShare);
                    }
                }

                @Override
                public void onError(String platformToShare, String message) {

                    if (shareListener != null) {
                        shareListener.onError(platformToShare, message);
                    }
                }

                @Override
                public void onCancel(String platformToShare) {

                    if (shareListener != null) {
                        shareListener.onCancel(platformToShare);
                    }
                }
            });
        }
        return dialogFragment;
    }

    /**
     * Fits an image of size src into a box of maxWidth by maxHeight and returns a rect at origin
     * 0,0; context is not read. The result can be larger than the box: a very tall image is
     * widened to maxWidth and its height then follows the aspect ratio.
     */
    public static Rect computeFitRect(Context context, Rect src, int maxWidth, int maxHeight) {
        int width, height;
        // Tall branch example: for a 300x600 src in a 200x400 box, the ratio is 2 > 5/3 and the
        // width is 300/600*400 = 200, which is not below 200, so the result is 200x400. For a
        // 100x1000 src the width is 40 < 200, so the width becomes 200 and the height 10*200 =
        // 2000. With a zero width and a non-zero height, the ratio is infinite, the height becomes
        // Float infinity, and intValue gives Integer.MAX_VALUE.
        if (src.height() > src.width()
                && (float)src.height() / src.width() > 5f / 3f) {
            //高宽比大于5:3的竖图，先按最大高度计算宽度
            width = Float.valueOf(1.0f * src.width() / src.height() * maxHeight).intValue();
            // A width under maxWidth means the image would be drawn narrower than the slot, so the
            // width is pinned to maxWidth and the height is taken from the ratio. This lets the
            // height exceed maxHeight.
            if (width < maxWidth) {
                width = maxWidth;
                height = Float.valueOf(1.0f * src.height() / src.width() * maxWidth).intValue();
            } else {
                height = maxHeight;
            }
        } else {
            //其余图片按最大宽度等比缩放
            width = maxWidth;
            // Example for a wide or mildly tall image: a 400x300 src with maxWidth 200 gives
            // 300/400*200 = 150, so the result is 200x150. A 0x0 src falls here and gives 0/0 =
            // NaN, which intValue turns into 0.
            height = Float.valueOf(1.0f * src.height() / src.width() * maxWidth).intValue();
        }
        return new Rect(0, 0, width, height);
    }


    /**
     * Same flow as createShareDialog, but it passes the short-video flag and the whole
     * VideoDetailBean instead of a title and URL. It also logs each callback before forwarding it
     * to shareListener, which may be null.
     */
    public static DobyDialogFragment createVideoShareDialog(VideoDetailBean videoDetailBean,
                                                            final LiveAppUtil.ShareListener shareListener) {
        DobyDialogFragment dialogFragment = (DobyDialogFragment) Go.shareDialog()
                .with("isShortVideoShare", true)
                .with("mVideoDetailBean", videoDetailBean)
                .navigation();
        if (dialogFragment instanceof IShare) {
            ((IShare)dialogFragment).shareWithCallback(new IShareCallback() {
                @Override
                public void onSuccess(String platformToShare) {
                    XiuLog.info("aaaa", "Platform:" + platformToShare);
                    if (shareListener != null) {
                        shareListener.onSuccess(platformToShare);
                    }
                }

                @Override
                public void onError(String platformToShare, String message) {
                    XiuLog.info("aaaa", "OnekeyShare onError");
                    if (shareListener != null) {
                        shareListener.onError(platformToShare, message);
                    }
                }

                @Override
                public void onCancel(String platformToShare) {
                    XiuLog.info("aaaa", "OnekeyShare onCancel");
                    if (shareListener != null) {
                        shareListener.onCancel(platformToShare);
                    }
                }
            });

        }
        return dialogFragment;
    }

    /**
     * Schedules a broadcast to this app's own package on a repeating alarm. The alarm first fires
     * now and then every 20 s of elapsed realtime; ELAPSED_REALTIME does not wake a sleeping
     * device. Any failure, such as a missing AlarmManager, is printed and reported through
     * UmengSDKUtil instead of being thrown.
     */
    public static void scheduleCheckReceiver(Context context) {
        try {
            Intent checkIntent = new Intent();
            checkIntent.setAction("com.android.luoko.check.receiver.action");
            checkIntent.setPackage(context.getPackageName());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call.
            // AlarmManager cancels an earlier alarm for the same PendingIntent, so calling this
            // again restarts the 20 s cycle instead of adding a second one.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 20 * 1000, pi);
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(LokApp.app(), e);
        }
    }

    /**
     * Always returns true; the result carries no information about whether the activity actually
     * started.
     */
    public static boolean startAvClipWatch(Context context, int sourceTag,
                                           String title, ArrayList<VideoMainBean> videoList,
                                           int currentIndex, int showNo) {
        AvClipWatchQueActivity.start(context, sourceTag, title, videoList, currentIndex, showNo);
        return true;
    }

    /**
     * 将集合中重复的元素移除,并且结果集合保持原来的顺序
     *
     * @param list    原集合
     */
    public static boolean removeDuplicates(List list) {
        // Removes repeated elements in place and keeps the first occurrence of each in the
        // original order. It returns whether anything was removed, for example [a, b, a, c, b]
        // becomes [a, b, c] and returns true. Null or empty input returns false untouched.
        // Equality follows equals/hashCode, a HashSet holds one null, so repeated nulls also
        // collapse to one.
        boolean hasDuplicate = false;
        if (list == null || list.isEmpty()) {
            return hasDuplicate;
        }
        Set set = new HashSet();
        List newList = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Object obj =  iter.next();
            // set.add returns false for an element already seen, which is how a later copy is
            // detected and left out of newList.
            if (set.add(obj)) {
                newList.add(obj);
            } else {
                hasDuplicate = true;
            }
        }
        // The list must be mutable: clear and addAll rewrite it, so the caller's reference sees
        // the de-duplicated contents. An unmodifiable list throws here.
        list.clear();
        list.addAll(newList);
        return hasDuplicate;
    }

    /**
     * Assembles a multi-line debug report from many app singletons and device properties. The
     * caller's info text goes after the gift version block, and only if it is non-empty. Only the
     * user-count date and the android_id lookup are guarded by try/catch; an exception from any
     * other call ends the method with that exception.
     */
    public static String buildDebugInfo(String info) {
        final String nonKsSuffix = "";
        StringBuilder sb = new StringBuilder("");
        // May be null when no live room is open; the user-count line then prints "activity is
        // null" and the time stays "(no date)".
        final LiveActivity liveActivity = LiveShareData.RoomManager.getCurrentLiveActivity();
        sb.append("debug_info======>");
        sb.append("isInWhitlist").append(":").append(AppEnviron.isDebugOrFile()).append(",");
        sb.append("isDebug").append(":").append(AppEnviron.isDebugBuild()).append(",");
        sb.append("hasDebugFile").append(":").append(AppEnviron.hasDebugFile()).append(",");
        sb.append("isAndroidQ").append(":").append(AndroidQUtils.isAndroidQ()).append(",");
        // Short-circuit: Environment.isExternalStorageLegacy is only called on Android Q and
        // later, where that API exists.
        sb.append("isExternalStorageLegacy").append(":").append(AndroidQUtils.isAndroidQ() && Environment.isExternalStorageLegacy());
        sb.append("\n");
        sb.append("主播分类点击总次数：").append(LiveTitleTable.getInstance().getTotalCount());
        // The second argument is a unit of 1000 ms, so the span is in seconds to match the "秒"
        // suffix that follows.
        sb.append("，距离上次排序：").append(TimeUtils.getTimeSpanByNow(SharePreUtils.getLong2("key_living_title_order_date"), 1000)).append("秒");
        sb.append("\n");
        sb.append("直播大厅所有分类信息：").append(LiveTitleTable.getInstance().describeTitles());
        sb.append("\n");
        sb.append("配置的域名=").append(AppEnviron.cdnHost);
        // Shows imageHost when the backup-domain state is on, otherwise the configured cdnHost
        // printed just before it.
        sb.append("，使用的域名=").append(AppEnviron.isBackupDomainState()? AppEnviron.imageHost : AppEnviron.cdnHost);
        sb.append("\n");
        sb.append("phone_reqapi（进手机直播前调用skip接口）:").append(LiveShareData.getInstance().isPhoneLinkmicSupported()).append(",");
        sb.append("mSkipPullId=").append(AppEnviron.extraInfo).append(",");
        sb.append("m72PullId=").append(AppEnviron.extraTag);
        sb.append("\n");
        sb.append("国内支付-微信：").append("\n当前使用的微信sdk_key（是否sdk支付=");
        sb.append(FlavorsDispatcher.getInstance().isDebugMode()).append("）");
        sb.append("\n").append("appid=").append(FlavorsDispatcher.getInstance().getCurrencyCode());
        sb.append(",MchId=").append(FlavorsDispatcher.getInstance().getCountryCode());
        sb.append(",Preorder=").append(FlavorsDispatcher.getInstance().getNotifyUrl());
        sb.append("\n");
        sb.append("支付配置：");
        sb.append("\n支付宝是否使用h5:").append(FlavorsDispatcher.getInstance().isRetryOnFailure());
        sb.append("\n支付宝是否使用sdk：").append(FlavorsDispatcher.getInstance().isTestPayment());
        sb.append("\n微信是否使用h5：").append(FlavorsDispatcher.getInstance().isOfflineAllowed());
        sb.append("\n微信是否使用sdk：").append(FlavorsDispatcher.getInstance().isDebugMode());
        sb.append("\n是否使用小程序：").append(FlavorsDispatcher.getInstance().isLogEnabled());
        sb.append("\n是否使用银联：").append(AppEnviron.isLocalOnly());
        sb.append("\n是否显示内购：").append(FlavorsDispatcher.getInstance().isSandboxEnv());
        sb.append("\n是否显示贝宝支付(wap)：").append(FlavorsDispatcher.getInstance().isCurrencyConverted());
        sb.append("\n1元(rmb)=").append(FlavorsDispatcher.getInstance().getExchangeRate());
        sb.append("\nusdRate（除内购外的汇率）=").append(FlavorsDispatcher.getInstance().getMinAmount());
        sb.append("\nusdRateGP（内购汇率）=").append(FlavorsDispatcher.getInstance().getMaxAmount());

        sb.append("\n");
        sb.append("服务器拉流方式配置（默认0=http，1=rtmp）：").append(LiveShareData.getInstance().getPullConfigsText());
        sb.append("\n");
        sb.append("当前房间拉流方式：").append(LiveShareData.getInstance().getRoomCdnConfigText());
        sb.append("\n");
        String strTime = "(no date)";
        if (liveActivity != null) {
            try {
                // A stored time of 0 is treated as "never counted", so the placeholder stays. A
                // formatting error is printed and swallowed so the report still completes.
                if (liveActivity.vm().getRealUserCountTime() != 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    strTime = String.format("(%s)", sdf.format(new Date(liveActivity.vm().getRealUserCountTime())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sb.append("===>>>用户数：").append(liveActivity != null ? liveActivity.vm().getRealUserCount() : "activity is null").append(strTime);
        sb.append("\n");
        sb.append("push_token").append(AppEnviron.isTestEnvironment() ? "(fcm)" : "(xiaomi)").append(":").append(FlavorsDispatcher.getInstance().getSdkVersion(DobyApp.app()));
        sb.append("\n");
        sb.append(AppUser.getInstance().isHttpOldUser() ? "老用户" : "新用户");
        sb.append("\nimei: ")
          .append(!TextUtils.isEmpty(Properties.getImei()) ? Properties.getImei() : "没有");
        sb.append("\nimsi: ")
          .append(!TextUtils.isEmpty(Properties.getPhoneNumber(LokApp.app())) ? Properties.getPhoneNumber(LokApp.app()) : "没有");
        sb.append("\nLevel:").append(AppUser.getInstance().getUser().getuWealthLev());
        sb.append("\n");
        sb.append("当前礼物版本号：");
        sb.append(LiveGiftManager2.getInstance().getZipManager().getCurrentVersion());
        sb.append("\n");
        if (!TextUtils.isEmpty(info)) {
            sb.append(info).append("\n");
        }
        sb.append("服务器返回的高低配(高配)：").append(Properties.isEnabled()).append("\n")
                .append("simple_url：").append(LiveGiftManager2.getInstance().getSimpleUrl()).append("\n")
                .append(Constants.sessionPath).append("\n")
                .append("获得聊天服务器地址：").append("/app/hashserver/hashwebchat.php").append("\n")
                .append("魔法学院使用url：").append(LiveShareData.getInstance().getGgbUrl()).append("\n")
                .append("魔法学院默认url：").append(LiveGameGuessWebView2.WEB_URL).append("\n")
                .append("水果房使用url：").append(LiveShareData.getInstance().getFgbUrl()).append("\n")
                .append("水果房默认url：").append("https://img.host.example/fruit/fruit_appv9/index.html").append("\n")
                .append("南瓜使用url：").append(LiveShareData.getInstance().getGpbUrl()).append("\n")
                .append("捉迷藏使用url：").append(LiveShareData.getInstance().getHideAndSeekUrl()).append("\n")
                .append("幸运夺宝url：").append(ConstantsDomainManager.getInstance().getOnePhoneUrl()).append("\n")
                .append("特权中心url：").append(ConstantsDomainManager.getInstance().getUserPrivilegeUrl()).append("\n")
                .append("地址: ").append(LocationUtils.getSavedAddress(LokApp.app())).append("\n")
                .append("包名: ").append(ApplicationUtil.getPackageName2(LokApp.app())).append("\n")
                .append("安装时间: ").append(TimeUtils.millis2String(ApplicationUtil.getLastUpdateTime(LokApp.app()))).append("\n")
                .append("CN: ").append(Properties.loadChannel(LokApp.app())).append(AppEnviron.gdtChannel ? "[KS]" : nonKsSuffix).append("\n");
        // Defaults to "no" so the android_id line still prints when getRegion throws.
        String aid = "no";
        try {
            aid = FlavorsDispatcher.getInstance().getRegion(LokApp.app());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        sb.append("IMEI: ").append(Properties.getImei()).append("\n")
                .append("android_id: ").append(aid).append("\n")
                .append("IMSI: ").append(Properties.imsi).append("\n")
                .append("手机号: ").append(Properties.phoneNumber).append("\n")
                .append("设备ID（device_id）: ").append(Properties.deviceId).append("\n")
                .append("GoogleAdvertisingId（谷歌广告id，仅国际版获取）: ").append(Properties.simSerial).append("\n")
                .append("CPU型号: ").append(Properties.cpuInfo[0]).append("\n")
                .append("CPU核心数: ").append(Properties.getCpuCores()).append("\n");
        // Divides by 1E06 and truncates to two decimals, for example 2841600 / 1E06 = 2.8416,
        // which prints as 2.84. ROUND_DOWN never rounds up, so 2.849 also prints as 2.84.
        BigDecimal bigDecimal = new BigDecimal(Properties.getCpuMaxFrequency() / 1E06);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
        sb.append("CPU最高频率: ").append(bigDecimal.doubleValue()).append("GHz").append("\n")
                .append("运行内存: ").append(Properties.getTotalMemory()).append("MB").append("\n")
                .append("密度: ").append(Properties.getDensity(LokApp.app())).append("\n")
                .append("手机型号: ").append(Properties.getPhoneModel()).append("\n")
                .append("KEY: ").append(Properties.getAppKey(LokApp.app())).append("\n")
                .append("SDK_VERSION: ").append(Properties.getSdkVersion()).append("\n")
                .append("TARGET_SDK_VERSION: ").append(Properties.getTargetSdkVersion()).append("\n")
                .append("VERSION_CODE: ").append(Properties.getVersionCode(LokApp.app())).append("\n")
                .append("assets---2.bin: ").append(ExtenalPaser.getDecodedAsset(LokApp.app(), "2.bin")).append("\n")
                .append("礼包").append(AppUser.getInstance().getUser().getGiftPack()).append("\n")
                .append("keyHash:").append(ApplicationUtil.getSignatureHash(LokApp.app())).append("\n")
                .append("签名(MD5)：").append(EncryptUtils.encryptMD5ToString(ApplicationUtil.getSignatureString(LokApp.app()))).append("\n");
        return sb.toString();
    }

    /**
     * 更新本地缓存视频的状态，标题不同时一并更新标题
     */
    public static VideoMainBean updateCachedVideo(String videoTitle, boolean isTheSameTitle) {
        // Reads the cache for the current user, sets its status to -1 and rewrites the file. The
        // note is replaced by videoTitle only when isTheSameTitle is false. Returns the updated
        // bean, or null when no cache exists for this user, in which case nothing is written.
        VideoMainBean videoMainBean = getCachedVideo();
        if (videoMainBean != null) {
            videoMainBean.setStatus(-1);
            if (!isTheSameTitle) {
                videoMainBean.setNote(videoTitle);
            }
            saveCachedVideo(videoMainBean);
        }
        return videoMainBean;
    }

    /**
     * Reads the serialized bean from uploadDirPath. If the file holds an object of another class,
     * the cast throws here.
     */
    public static VideoMainBean getCachedVideo() {
        VideoMainBean videoMainBean = (VideoMainBean) AppUtil.readObjectFile(MainViewModle.uploadDirPath);
        // The cache is one file shared by every account on the device, so a bean saved by another
        // uid is treated as absent. It is not deleted here.
        if (videoMainBean != null && videoMainBean.getUid() == AppUser.getInstance().getUser().getuId()) {
            return videoMainBean;
        }
        return null;
    }

    /**
     * Deserializes a single object with Java serialization. The caller must cast the result to the
     * expected class.
     */
    public static Object readObjectFile(String fullPath) {
        // Returns null when FileUtils.isFileExists rejects the path and also when opening or deserializing
        // fails, so the caller cannot tell these cases apart.
        if (!FileUtils.isFileExists(fullPath)) {
            return null;
        }
        Object bean = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(fullPath));
            // If the ObjectInputStream constructor fails, for example on a missing or bad stream
            // header, ois stays null and only fis is open. The else branch below exists to close
            // fis in that case.
            ois = new ObjectInputStream(fis);
            bean = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream also closes the FileInputStream it wraps, so only one
            // of the two close calls is needed.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bean;
    }

    /**
     * Writes to the same single path that getCachedVideo reads, so the last save wins.
     */
    public static void saveCachedVideo(VideoMainBean videoMainBean) {
        AppUtil.writeObjectFile(videoMainBean, MainViewModle.uploadDirPath);
    }

    /**
     * Serializes object to fullPath; a null object or an empty path does nothing. Every error is
     * printed and swallowed, so the caller cannot tell whether the write succeeded.
     */
    public static void writeObjectFile(Object object, String fullPath) {
        if(object == null || TextUtils.isEmpty(fullPath)){
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            // Deletes the file at uploadDirPath before every write, whatever fullPath is. When
            // fullPath is that path, the new object replaces the old cache.
            AppUtil.hasCacheFile();
            // Creates the missing parent directories and the file; FileOutputStream then truncates
            // it, so no bytes from an older object remain.
            FileUtils.createOrExistsFile(fullPath);
            File file = new File(fullPath);
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Despite the name, this deletes the cache file at uploadDirPath and returns
     * FileUtils.deleteFile's result instead of checking whether the file exists.
     */
    public static boolean hasCacheFile(){
        return FileUtils.deleteFile(MainViewModle.uploadDirPath);
    }

    /**
     * Shows the notification-permission tip at most once per day. The day is recorded right after
     * the dialog is requested, before the user answers, so dismissing it still counts as today's
     * prompt.
     */
    public static void checkNotificationPermission(final Activity activity, final CommonDialogFragment.SimpleDialogCallBackListener callback) {
        if (FunctionShareData.isNotificationPermissionToday()) {
            return;
        }
        NotificationsUtils.showNotificationTipDialog(activity, new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View v) {
                if (callback != null) {
                    callback.onSureClick(v);
                }
            }

            @Override
            public void onCancelClick(View v) {

                // On cancel, the view's tag is read as a Boolean choice. true shows the
                // apply-anchor toast, and either value is stored through setNotificationChecked. A
                // missing tag skips this step, and a tag of another type throws
                // ClassCastException, which is caught. callback.onCancelClick still runs in both
                // cases.
                if (v != null && v.getTag() != null) {
                    try {
                        boolean applyAnchor = (Boolean) v.getTag();
                        if (applyAnchor) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_setting_apply_anchor_option));
                        }
                        FunctionShareData.setNotificationChecked(applyAnchor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    callback.onCancelClick(v);
                }
            }
        });
        FunctionShareData.recordNotificationPermissionDate();
    }

    /**
     * Same as the two-argument form with no callback, so the dialog's buttons only apply the
     * built-in handling.
     */
    public static void checkNotificationPermission(final Activity activity) {
        checkNotificationPermission(activity, null);
    }

    /**
     * Sends the push token to the server, but only for a logged-in user; otherwise nothing happens
     * and onPushTokenResult is not called.
     */
    public static void registerPushToken(final String token){
        if(AppUser.getInstance().isLoggedIn()){
            final AsyncHttpHelper.RequestParams params = AppUser.buildRequestParams(token);
            AsyHttpManager.sendRequestWithoutProgress("/app/iospay/push.php", params, new OnHttpListener() {

                @Override
                public void onHttpListener(boolean isSuccess, Object result) {
                    handleResponse(isSuccess, (JSONObject) result);
                }

                public void handleResponse(boolean isSuccess, JSONObject response) {
                    // The base handler runs first. The response is then read only when isSuccess
                    // is true, so a failed request goes straight to onPushTokenResult(false)
                    // without touching response.
                    super.onHttpListener(isSuccess, response);
                    boolean isSuccessToast = false;
                    if (isSuccess) {
                        // Success needs both a positive result and is_token == true; for example
                        // result 1 with is_token false counts as a failure.
                        boolean isCurrentToken = response.optBoolean("is_token", false);
                        int result = response.optInt("result", 0);
                        isSuccessToast = result > 0 && isCurrentToken;
                    }
                    onPushTokenResult(isSuccessToast);
                }

                @Override
                protected String getTag(){
                    return "PUSH_REGISTER";
                }
            });
        }
    }

    /**
     * Records the outcome in ShareData and broadcasts it: markGiftPrompted and
     * setGiftDismissed(isSuccessToast) run first, then a failure may start BootService, and last a
     * PushTokenResult event goes to EventBus subscribers.
     */
    public static void onPushTokenResult(boolean isSuccessToast) {
        ApplicationUtil.showDebugToast("token结果:" + isSuccessToast);
        final ShareData shareData = ShareData.getInstance();
        shareData.markGiftPrompted();
        shareData.setGiftDismissed(isSuccessToast);
        // Only a failed registration tries to start the service, and startBootServiceIfNeeded
        // further requires isGiftReady.
        if (!isSuccessToast) {
            startBootServiceIfNeeded();
        }
        EventBus.getDefault().post(new FunctionEvent.PushTokenResult(isSuccessToast));
    }

    /**
     * Starts BootService only when ShareData reports isGiftReady; otherwise it does nothing.
     */
    public static void startBootServiceIfNeeded() {
        ShareData  ss = ShareData.getInstance();
        if (!ss.isGiftReady()) {
            return;
        }
        IntentUtils.startService(LokApp.app(), BootService.class, null);
    }

    /**
     * Requests one short video's details and reports to callback. onSuccess receives a
     * VideoDetailBean built from the videoInfo object. Every failure path calls onError(0, "")
     * with no code or message, whether the request failed, httpResult was false or videoInfo was
     * missing. A null callback is allowed.
     */
    public static void fetchShortVideoDetail(int videoId, int anchorId, final CallBack<VideoDetailBean> callback) {
        final AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("video_id", videoId);
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        // anchorId 0 means "not known", and the anchor_id parameter is then left out of the
        // request.
        if (anchorId  !=0) {
            params.putInt("anchor_id", anchorId);
        }
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("imei", Properties.getImei());
        AsyHttpManager.sendBaseRequest("/app/shortvideo/browse_video.php",
                params, new OnHttpListener() {

                    @Override
                    public void onHttpListener(boolean isSuccess, Object result) {
                        handleResponse(isSuccess, (JSONObject) result);
                    }

                    public void handleResponse(boolean isSuccess, JSONObject response) {
                        super.onHttpListener(isSuccess, response);
                        if (isSuccess) {
                            // httpResult is the base listener's field, read only after
                            // super.onHttpListener has run above.
                            if (this.httpResult) {
                                JSONObject jsonObject = response.optJSONObject("videoInfo");
                                if (jsonObject != null) {
                                    if (callback != null) {
                                        callback.onSuccess(new VideoDetailBean(jsonObject));
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onError(0, "");
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(0, "");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(0, "");
                            }
                        }
                    }

                    @Override
                    protected String getTag() {

                        return "SHORT_VIDEO_DETAIL";
                    }
                });
    }

    /**
     * 控制跳转
     * @param context 上下文
     * @param param 跳转参数
     */
    public static void openBrowserParam(Context context,NotifyTransitActivity.BrowserParam param){
        // Only a video-type param with a video id opens anything; a null param and every other
        // type do nothing.
        if(param!=null){
            if(param.isVideoType() && param.hasVideoId()){
                openShortVideo(context, param.videoId,param.uid);
            }
        }
    }

    /**
     * Fetches the video's details, then opens the clip player with a one-item list at index 0 and
     * sourceTag 1. Only onSuccess is overridden, so a failed fetch opens nothing and shows
     * nothing.
     */
    public static void openShortVideo(final Context context, int videoId, int anchorId) {
        fetchShortVideoDetail(videoId, anchorId, new CallBack<VideoDetailBean>(){
            @Override
            public void onSuccess(VideoDetailBean bean) {
                super.onSuccess(bean);
                if (bean != null) {
                    ArrayList<VideoMainBean> videoList = new ArrayList<>();
                    videoList.add(bean);
                    AppUtil.startAvClipWatch(context, 1, null, videoList, 0, 0);
                }
            }
        });
    }

    /**
     * Applies the result of a live-room exit to an anchor list screen: it may replace the list,
     * refreshes the adapter, scrolls to the room's position, and returns the page to continue
     * from. Results whose token differs from liveTag are ignored. Any exception is printed and the
     * method returns curPage.
     */
    public static int refreshAnchorList(List<? extends AnchorBean> anchorList, int curPage, LiveEvent.LiveRoomOut result, BaseQuickAdapter mAdapter, RecyclerView.LayoutManager layoutManager, String liveTag) {
        try {
            if (result != null) {
                int pos = result.outType;
                Params params = result.roomParams;
                XiuLog.info("onEventLivingResult", "result from av list : " + params.token + " frommode:" + params.mode + " currToken:" + liveTag);
                // The token check ties the result to the list that opened the room, so another
                // list's exit does not change this one.
                if (params != null && !TextUtils.isEmpty(params.token) && params.token.equals(liveTag)) {
                    if (params.beans != null) {
                        if (params.beans != anchorList) {
                            // The contents are replaced only when the returned list is longer than
                            // the current one. The same instance, or a list that is not longer, is
                            // left as is.
                            if (anchorList != null && anchorList.size() < params.beans.size()) {
                                anchorList.clear();
                                // When the first returned element is a HonerUserBean, only
                                // non-null HonerUserBean elements are copied, so null and other
                                // entries are dropped. Otherwise all elements are copied.
                                if (params.beans.get(0) instanceof HonerUserBean) {
                                    for (AnchorBean bean:params.beans) {
                                        if (bean != null && bean instanceof HonerUserBean) {
                                            ((List) anchorList).add((HonerUserBean) bean);
                                        }
                                    }
                                } else {
                                    ((List) anchorList).addAll(params.beans);
                                }
                            }
                        }
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();

                        // pos starts as result.outType, and the adapter's h() value is added to it
                        // before it is used as a layout position.
                        if(mAdapter != null){
                            pos += mAdapter.h();
                        }
                        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            // The list scrolls only when pos lies outside the completely visible
                            // range, so a room card already fully on screen does not jump.
                            if(pos < linearLayoutManager.findFirstCompletelyVisibleItemPosition() ||
                                    pos > linearLayoutManager.findLastCompletelyVisibleItemPosition()){
                                ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(pos, 0);
                            }
                        }
                        // After a full copy, the sizes are equal and curPage is returned.
                        // params.page is returned only when the HonerUserBean filter dropped
                        // elements, or when the list was not replaced and is still shorter.
                        if (anchorList.size() < params.beans.size()) {
                            return params.page;
                        } else {
                            return curPage;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curPage;
    }

    public static Rect getCardSize() {
        int width;
        int space;
        // Two-column card size. Features J and K subtract dp2px(30) before halving and dp2px(5) per card.
        // Others halve first and subtract dp2px(2.5).
        if (AppEnviron.isHuaxiuBuild() || AppEnviron.isKumiBuild()) {
            width = (ScreenUtils.getScreenWidth(LokApp.app()) - ScreenUtils.dp2px(30));
            width /= 2;
            space = ScreenUtils.dp2px((float) (5));
        } else {
            width = ScreenUtils.getScreenWidth(LokApp.app()) / 2;
            space = ScreenUtils.dp2px((float) (2.5));
        }
        width -= space;
        // Height is width / 1.1, truncated. If ScreenUtils.getScreenWidth gives 1080 and dp2px(2.5f) gives 7, the
        // width is 533 and the height is 484.
        int height = (int)(width * 1.0/1.1);
        return new Rect(0, 0, width, height);
    }

    /**
     * Returns the existing receiver unchanged when one is passed in. It returns null when app is
     * null or registration has already succeeded. Otherwise it registers a new RegisterReciever on
     * app and returns it, or returns null if registration throws. The caller must keep the
     * returned instance, pass it back on later calls to avoid registering twice, and use it to
     * unregister.
     */
    public static RegisterReciever registerNetworkReceiver(Context app, RegisterReciever mRegisterReciever) {
        if (mRegisterReciever != null) {
            return mRegisterReciever;
        }
        if (app == null || RegisterTable.getInstance().isRegisterSuccess()) {
            return null;
        }
        try {
            RegisterReciever registerReciever = new RegisterReciever();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
            // battery intent right after registerReceiver returns.
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            app.registerReceiver(registerReciever, filter);
            return registerReciever;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empty or null input is invalid. A leading "+" selects the international check, and anything
     * else must pass the mobile-number check.
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.startsWith("+")) {
            return TextUtil.isInternationalPhone(phone);
        }
        return TextUtil.isMobilePhone(phone);
    }

    /**
     * Opens the bind-phone screen when from is 1, or when from is -1 with a limited region and
     * showTips false. Every other case reports success at once with an empty string.
     */
    public static void checkBindPhone(Context context, int from, boolean showTips, Bundle bundle, CallBack<String> callback) {
        if(from == 1 || (from == -1 && FunctionShareData.getInstance().isLimitRegion() && !showTips)){
            // The callback is handed over through a static field on the activity class before
            // navigation. A later call replaces it, so only the most recent caller is notified.
            CheckBindPhoneActivity.callback = callback;
            Go.checkBindPhoneActivity(context)
                    .with(bundle)
                    .navigation();

        } else {
            if (callback != null) {
                callback.onSuccess("");
            }
        }
    }

    /**
     * Passes whether the stored personal time has expired, checked against now, and then stamps
     * now. The order matters: the check reads the old timestamp before setPersonalTime overwrites
     * it.
     */
    public static void refreshLiveAppData(FragmentActivity fragmentActivity, OnUpdateListener onUpdateListener) {
        LiveAppUtil.showPersonalDialog(fragmentActivity, onUpdateListener,
                AppUser.getInstance().isMinePersonalTimeExpired(System.currentTimeMillis()));
        AppUser.getInstance().setMinePersonalTime(System.currentTimeMillis());
    }

    /**
     * Shows the fans-group explanation dialog through showDialogSafely under a fixed tag, so the
     * router and ApplicationUtil decide how a missing or finished context is handled.
     */
    public static void showFansGroupExplain(Context context) {
        FansGroupExplainDialogFragment explainDialogFragment = (FansGroupExplainDialogFragment) Go.fansExplainDialogFragment().navigation();
        ApplicationUtil.showDialogSafely(context, explainDialogFragment, "FansGroupExplainDialogFragment");
    }

    /**
     * Sends one fans-club change, then tells the listener the server's result code and the value
     * that changed. action selects which returned field is read: 1 gives name, 2 gives avatar_url
     * and 3 gives badge_name. value, the image file and badge name are all sent whatever the
     * action.
     */
    public static void updateFansClub(final Context context, final int action, int anchorId, String value,
                                      AsyncHttpHelper.FileWrapper fileWrapper, String name, final IFansGroupSettingListener listener) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("action", action + "");
        params.putInt("anchor_id", anchorId);
        params.putString("name", value);
        params.putFile("image", fileWrapper);
        params.putString("badge_name", name);

        AsyHttpManager.sendRequestWithoutProgress("/fans_club/update_club.php", params, new OnHttpListener(context, true) {
            public void onHttpListener(boolean isSuccess, Object result) {
                handleResponse(isSuccess, (JSONObject) result);
            }

            protected String getTag() {
                return "FANS_CLUB_SETTING";
            }

            public void handleResponse(boolean success, JSONObject jsonObject) {
                super.onHttpListener(success, jsonObject);
                // The listener is skipped entirely when ObjectUtils.isNotEmpty rejects the response.
                if (listener != null && ObjectUtils.isNotEmpty(jsonObject)) {
                    // Result 1 is the only case that fills changeValue. Result 2 opens login,
                    // result 3 opens payment, and any other code passes "" to the listener.
                    int result = jsonObject.optInt("result");
                    String changeValue = "";
                    if (result == 1) {
                        JSONObject fansClub = jsonObject.optJSONObject("fans_club");
                        if (fansClub != null) {
                            // Example: action 2 with result 1 passes fans_club.avatar_url. An
                            // action outside 1 to 3 passes "", as does a missing fans_club object.
                            if (action == 1) {
                                changeValue = fansClub.optString("name");
                            } else if (action == 2) {
                                changeValue = fansClub.optString("avatar_url");
                            } else if (action == 3) {
                                changeValue = fansClub.optString("badge_name");
                            }
                        }
                    } else if (result == 2) {
                        UserUtils.showLogin(context);
                    } else if (result == 3) {
                        PayUtil.payWithCallback(context, null);
                    }
                    listener.onSettingChanged(result, changeValue);
                }

            }
        });

    }

    /**
     * Wraps text in one absolute-size span over its whole length and returns an immutable copy.
     * The true flag means textSize is in dp, not pixels. text must be non-empty, because Android
     * rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span.
     */
    public static SpannedString createSizedText(String text, int textSize) {
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize,true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        return spannedString;
    }

    /**
     * Opens the in-app web page with the user-agreement URL as is; unlike the privacy and service
     * pages below, no package name is appended.
     */
    public static void openUserAgreement(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", ConstantsDomainManager.getInstance().getAgreementUrl());
        bundle.putString("web_title", LanguageUtils.getString(R.string.live_user_agreement_main));
        Go.webLoadActivity(context).with(bundle).navigation();
    }

    public static void openPrivacyAgreement(Context context) {
        Bundle bundle = new Bundle();
        // The package name is appended as the packname query parameter, which assumes the
        // configured URL has no query string of its own.
        bundle.putString("web_url", ConstantsDomainManager.getInstance().getPrivacyAgreementUrl() + "?packname=" + context.getPackageName());
        bundle.putString("web_title", LanguageUtils.getString(R.string.agreement_user_privacy_title));
        Go.webLoadActivity(context).with(bundle).navigation();
    }

    public static void openServiceAgreement(Context context) {
        Bundle bundle = new Bundle();
        // Same pattern as the privacy page: the base URL plus ?packname= and this app's package
        // name, shown under the service-agreement title.
        bundle.putString("web_url", ConstantsDomainManager.getInstance().getUserServiceAgreementUrl() + "?packname=" + context.getPackageName());
        bundle.putString("web_title", LanguageUtils.getString(R.string.agreement_user_service_title));
        Go.webLoadActivity(context).with(bundle).navigation();
    }

    /**
     * Creates the account-destroy revocation dialog with the session and uid as extras, then shows
     * it. The fragment's callback is left untouched when callback is null. The content is set
     * after show() is called.
     */
    public static void showRevocationDialog(FragmentManager fragmentManager, String content, CallBack<Boolean> callback, String sessionId, int uid) {
        RevocationAccountDestroyTipsDialogFragment fragment = (RevocationAccountDestroyTipsDialogFragment) Go.revocationDestroyDialog()
                .with("session_id", sessionId)
                .with("uid", uid)
                .navigation();
        if (callback != null) {
            fragment.setCallBack(callback);
        }
        fragment.show(fragmentManager, "RevocationAccountDestroyTipsDialogFragment");
        fragment.setContent(content);
    }

    /**
     * Opens the modify-name screen only when forceOpen or developer mode is on, context is
     * non-null, and the environment check passes. That check passes in the test environment, or
     * outside it when checkDebug is false. Otherwise a non-null callback gets onSuccess(null) at
     * once. As in checkBindPhone, the callback reaches the activity through a static field.
     */
    public static void openModifyName(Context context, boolean forceOpen, boolean checkDebug,
                                      JSONObject jsonObject, CallBack<ModifyNameBean> callback) {
        if ((forceOpen || DebugDispatcher.getInstance().isDeveloperMode()) &&
                context != null &&
                ((AppEnviron.isNotTestEnvironment() && !checkDebug) ||
                        AppEnviron.isTestEnvironment())) {
            ModifyNameActivity.callback = callback;
            // Each extra falls back to a default when ObjectUtils.isNotEmpty rejects jsonObject:
            // "" for the strings, sex 1 and id 0. The screen is started for result with request
            // code 2020.
            Go.modifyNameActivity(context)
                    .with("modify_name_head", ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optString("head_image","") : "")
                    .with("modify_name_nick_name", ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optString("nickname","") : "")
                    .with("modify_name_sex", ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optInt("sex",1) : 1)
                    .with("session_id",  ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optString("session_id","") : "")
                    .with("id",  ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optInt("id", 0) : 0)
                    .navigationForResult(2020);
        } else if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Reports a click event of the given type. The response is only passed to the base listener
     * and nothing is returned to the caller.
     */
    public static void uploadClickLog(int type) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("event_type", type);
        AsyHttpManager.sendRequestWithoutProgress("/app/clicklog/uploadclicklog.php", params, new OnHttpListener() {
            @Override
            protected String getTag() {
                return "UPLOAD_CLICK_LOG";
            }

            public void onHttpListener(boolean isSuccess, Object result) {
                handleResponse(isSuccess, (JSONObject) result);
            }

            public void handleResponse(boolean isSuccess, JSONObject response) {
                super.onHttpListener(isSuccess, response);
            }
        });
    }

    /**
     * Asks for fine and coarse location at most once per day, and only requests the ones missing.
     * Today's date is recorded even when nothing was requested because both were already granted.
     */
    public static void requestLocationPermission(Activity activity, PermissionUtil.OnPermissionResultListener listener) {
        if (FunctionShareData.isLocationPermissionToday()) {
            return;
        }
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionUtil.lacksPermission(DobyApp.app(), permissions)) {
            PermissionUtil.requestPermissions(activity, listener, permissions);
        }
        FunctionShareData.recordLocationPermissionDate();
    }

    /**
     * Asks the server for a newer build and shows the update dialog when there is one. It returns
     * early without a request when not on Wi-Fi or when the version name cannot be read. With less
     * than 12 MB free it shows a storage toast and also returns.
     */
    public static void checkAppUpdate(final Context context, final boolean isUserClicked) {
        if (!NetworkUtils.isWifiConnected(LokApp.app())) {
            return;
        }
        long available = SDCardUtils.getSDCardFreeSizeMB(LokApp.app().getApplicationContext());
        if (available < 12) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_sd_not_enough));
            return;
        }
        String packageName = LokApp.app().getPackageName();
        String versionName;
        try {
            versionName = ApplicationUtil.getVersionName(LokApp.app());
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            return;
        }

        final int versionCode = ApplicationUtil.getVersionCode(LokApp.app());
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("packageName", packageName);
        requestParams.putString("versionName", versionName);
        requestParams.putString("versionCode",versionCode+"");
        requestParams.putString("phone_model", Properties.getPhoneModel());
        requestParams.putString("system_version", DobyAppUtil.getSdkVersionString());
        AsyHttpManager.sendBaseRequest("/api/update_android.php",requestParams , new OnHttpListener() {
            @Override
            protected boolean checkResult(boolean isSuccess, Object result) {
                return checkVersionResult(isSuccess, (JSONObject)result);
            }

            public void onHttpListener(boolean isSuccess, Object result) {
                handleUpdateResponse(isSuccess, (JSONObject)result);
            }

            @Override
            protected String getTag() {
                return "RQ_VERSION_UPDATE";
            }

            // With a result field, httpResult becomes result > 0, and a non-positive result shows
            // a toast unless the user started the check. Without the field, it returns true and
            // leaves httpResult as it was.
            protected boolean checkVersionResult(boolean isSuccess, JSONObject result) {
                if (result.has("result")) {
                    this.httpResult = result.optInt("result") > 0;
                    if (!this.httpResult && !isUserClicked) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_new_version));
                    }
                    return this.httpResult;
                } else {
                    return true;
                }

            }

            public void handleUpdateResponse(boolean isSuccess, JSONObject result) {
                super.onHttpListener(isSuccess, result);
                try {
                    if (this.httpResult) {
                        // The version arrives as a string; a non-numeric value throws
                        // NumberFormatException, which the outer catch swallows. Example: with
                        // local versionCode 105, "106" goes on and "105" shows nothing.
                        int version = Integer.parseInt(result.optString("version", "0"));
                        if (version > versionCode) {
                            String data = result.optString("data", "");
                            // Both a higher version and a non-empty data field are needed. The
                            // full response JSON is passed to the dialog as params_update_json.
                            if (!TextUtils.isEmpty(data)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("params_update_json", result.toString());
                                try {
                                    // The dialog is shown only for a FragmentActivity context. Any
                                    // other context skips it silently, and a failure while showing
                                    // is reported through UmengSDKUtil.
                                    if (context instanceof FragmentActivity) {
                                        UpdateDialogFragment fragment = (UpdateDialogFragment) Go.updateDialog()
                                                .with(bundle)
                                                .navigation();
                                        ApplicationUtil.showDialogSafely(context, fragment, "UpdateDialogFragment");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    UmengSDKUtil.reportError(LokApp.app(), e);
                                }
                            }
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

}
