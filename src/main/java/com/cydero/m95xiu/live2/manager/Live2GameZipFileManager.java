/*
 * Singleton that reads and writes stored game zip data. The URL getters delegate to LiveShareData,
 * the version getters read ZipBeanTable rows by tag, and saveGameZipInfo writes the server's
 * zip_game_info object to preferences. As a network callback, it calls refreshAllZips when the
 * network changes to a mobile connection. refreshAllZips runs checkVersionComplete on each of the
 * three zip managers that is not null.
 */
package com.cydero.m95xiu.live2.manager;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.db.table.ZipBeanTable;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.zip.ZipFilesManager;
import com.cydero.m95xiu.live2.util.LiveShareData;

import org.json.JSONObject;

public class Live2GameZipFileManager implements INetworkStateCallback {
    private static Live2GameZipFileManager instance;
    private ZipFilesManager fruitZipManager;
    private ZipFilesManager guessZipManager;
    private ZipFilesManager dragonZipManager;
    /**
     * Set once, when the class loads, from generateRandomId.
     */
    private static int randomId;

    private final boolean enabled = false;
    static {
        randomId = generateRandomId();
    }
    private final String gameZipKey = "live_game_zip";
    private final String fruitUseUrlKey = "sp_fruit_isuseurl" ;
    private final String guessUseUrlKey = "sp_guess_isuseurl" ;
    private final String dragonUseUrlKey = "sp_dragon_isuseurl" ;

    private Live2GameZipFileManager() {
    }
    public static Live2GameZipFileManager getInstance() {
        if (instance == null) {
            synchronized (Live2GameZipFileManager.class) {
                if (instance == null) {
                    instance = new Live2GameZipFileManager();
                }
            }
        }
        return instance;
    }

    public void saveGameZipInfo(JSONObject jsonObject) {
        // Stored only when both the response and its "zip_game_info" object pass ObjectUtils.isNotEmpty.
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            JSONObject zipinfo = jsonObject.optJSONObject("zip_game_info");
            if (ObjectUtils.isNotEmpty(zipinfo)) {
                // Stored as JSON text, with gameZipKey passed as both the first and the second
                // argument.
                SharePreUtils.putString(gameZipKey, gameZipKey, zipinfo.toString());
            }
        }
    }

    /**
     * Null managers are skipped, and each non-null one is checked independently of the others.
     */
    public void refreshAllZips() {
        if (fruitZipManager != null) {
            fruitZipManager.checkVersionComplete();
        }
        if (guessZipManager != null) {
            guessZipManager.checkVersionComplete();
        }
        if (dragonZipManager != null) {
            dragonZipManager.checkVersionComplete();
        }
    }
    public String getFruitZipUrl() {
        return LiveShareData.getInstance().getFdgbUrl();
    }
    public String getGuessZipUrl() {
        return LiveShareData.getInstance().getFgbUrl();
    }
    public String getDragonZipUrl() {
        return LiveShareData.getInstance().getGgbUrl();
    }
    public String getLiveZipUrl() {//地鼠秀
        return LiveShareData.getInstance().getGpbUrl();
    }
    public String getRoomZipUrl() {//地鼠
        return LiveShareData.getInstance().getGopherUrl();
    }
    public String getGiftZipUrl() {//捉迷藏
        return LiveShareData.getInstance().getHideAndSeekUrl();
    }

    public int getFruitZipVersion() {
        return readZipVersion(ZipFilesManager.FRUIT_DB_TAG);
    }
    public int getGuessZipVersion() {
        return readZipVersion(ZipFilesManager.GUESS_DB_TAG);
    }
    /**
     * Returns 0 when the table has no row for the tag, so 0 stands for no recorded version.
     */
    private int readZipVersion(String zipDBTag) {
        ZipBeanTable zipBeanTable = ZipBeanTable.getInstance();
        ZipBean zipBean = zipBeanTable.queryByZipName(zipDBTag);
        if (zipBean != null) {
            return zipBean.getVersionCode();
        } else {
            return 0;
        }
    }

    public void release() {
    }

    private static int generateRandomId() {
        // Math.random() lies in [0, 1), so the product lies in [10000, 100000) and the cast gives
        // 10000 to 99999. For example, 0.5 gives (4.5 + 1) * 10000 = 55000.
        return (int)((Math.random()*9 + 1)*10000);
    }

    @Override
    public void onNetworkAvailable(int code, boolean isMobile, boolean isWifi, boolean isInited, boolean isUnavailable) {
        // Only a change reported by NetReceiver onto a mobile connection triggers a refresh; Wi-Fi
        // changes do not.
        if (NetReceiver.isNetworkChanged(code)) {
            if (isMobile) {
                refreshAllZips();
            }
        }
    }
}
