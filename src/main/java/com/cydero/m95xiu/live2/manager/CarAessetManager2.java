/*
 * Loads car, badge and category data from the server and keeps the car resource zip downloaded and
 * unpacked. refresh messages a main-looper handler that calls fetchCarInfos. handleCarInfo parses
 * a successful response on a worker thread into shared maps, lists and the database, then compares
 * the zip version with a stored ZipBean record. A newer version resets the record and downloads;
 * otherwise resumeOrVerifyDownload downloads again when the stored sizes show an unfinished file,
 * or unzips again when the tag file is missing. The record carries progress between runs, and the
 * static isDownloading flag lets only one download run at a time.
 */
package com.cydero.m95xiu.live2.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.db.table.ZipBeanTable;
import com.welraro.android.sdk.download.HttpFileDownLoad;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.manager.ThumbnailCacheManager;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.zip.OnZipFileListener;
import com.welraro.android.sdk.zip.ZipFileUtil;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.constans.LiveDBConstants;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.db.bean.TitleBean;
import com.cydero.m95xiu.live2.db.table.CarBeanTable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarAessetManager2 {
    private static CarAessetManager2 instance;
    /**
     * Car id to car, filled by parseCarList; entries are replaced by id but never removed.
     */
    private ConcurrentHashMap<Integer, CarBean> carMap;
    /**
     * Car ids in server order, appended on each parse without clearing.
     */
    private List<Integer> carIds;
    private List<TitleBean> carCategories;
    private List<TitleBean> badgeCategories;
    /**
     * Badge id to badge; it starts empty and is filled from the server list or, on first read,
     * from the copy saved in AppUser.
     */
    private ConcurrentHashMap<Integer, BadgeIconBean> badgeIcons = new ConcurrentHashMap<>();
    private List<Integer> badgeIds = Collections.synchronizedList(new ArrayList<Integer>());
    /**
     * Set only after a successful response with data; after that fetchCarInfos returns at once for
     * the life of the instance.
     */
    private boolean carInfoLoaded;
    /**
     * Last url from the server, also used to seed a new ZipBean record.
     */
    private String downloadUrl;
    /**
     * Version from the last response. It is assigned after the zip check, so a record created
     * during that check still gets the previous value, which is 0 on the first run.
     */
    private int version;
    /**
     * True from the start of downloadZip until the listener's finish callback; any downloadZip
     * call made meanwhile returns without downloading.
     */
    public static volatile boolean isDownloading;
    private List<OnZipFileListener> zipListeners;

    private XiuWeakHandler handler;

    private CarAessetManager2(){
        // Any message, whatever its what value, triggers fetchCarInfos on the main thread.
        handler = new XiuWeakHandler<>(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                fetchCarInfos();
                return false;
            }
        });
    }

    public static String logTag = "car_test";

    /**
     * Creates the instance once, under the class lock, on first call.
     */
    public static CarAessetManager2 getInstance(){
        if (instance == null) {
            synchronized (CarAessetManager2.class) {
                if (instance == null) {
                    instance = new CarAessetManager2();
                }
            }
        }
        return instance;
    }

    public void refresh() {

        // The handler is messaged from an executor thread, but fetchCarInfos itself runs on the
        // main looper.
        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (handler != null)
                    handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * These getters create empty containers on first use and hand out the shared objects
     * themselves, not copies.
     */
    public ConcurrentHashMap<Integer, CarBean> getCarMap(){
        if(carMap == null){
            carMap = new ConcurrentHashMap<>();
        }
        return carMap;
    }

    public List<Integer> getCarIds(){
        if(carIds == null){
            carIds = new ArrayList<>();
        }
        return carIds;
    }

    public List<TitleBean> getCarCategories(){
        if(carCategories == null){
            carCategories = new ArrayList<>();
        }
        return carCategories;
    }

    public List<TitleBean> getBadgeCategories(){
        if(badgeCategories == null){
            badgeCategories = new ArrayList<>();
        }
        return badgeCategories;
    }

    /**
     * When the map is empty, it is first rebuilt from the JSON that loadBadgeIcons saved in
     * AppUser. The result is a new HashMap holding the current entries, so callers can change it
     * without touching the shared map.
     */
    public Map<Integer, BadgeIconBean> getBadgeIcons(){
        if(badgeIcons.isEmpty()){
            String badgeJsonRes = AppUser.getInstance().getBadgeIcons();
            if(!TextUtils.isEmpty(badgeJsonRes)){
                try {
                    JSONArray array = new JSONArray(badgeJsonRes);
                    loadBadgeIcons(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        }

        Map<Integer, BadgeIconBean> result = new HashMap<>();
        if(ObjectUtils.isNotEmpty(badgeIcons)){
            result.putAll(badgeIcons);
        }
        return result;
    }

    public List<Integer> getBadgeIds(){
        return badgeIds;
    }



    private void fetchCarInfos(){
        if(carInfoLoaded){
            return;
        }

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("client_side", "android");

        // On success with a body, marks the info as loaded and parses it; on failure or an empty
        // body, falls back to checking the local zip against the stored record.
        AsyHttpManager.sendDefaultRequest("/car/update_carv2.php", params, new OnHttpListener<JSONObject>(){
            @Override
            protected String getTag() {
                return "CHECK_CAR_INFOS";
            }

            public void onHttpListener(boolean success,JSONObject data){
                handleResponse(success, data);
            }

            public void handleResponse(boolean success, JSONObject data){
                super.onHttpListener(success, data);

                if (success && data != null){
                    carInfoLoaded = true;
                    handleCarInfo(data);
                }else {
                    resumeOrVerifyDownload();
                }
            }
        });
    }

    /**
     * Replaces carCategories with a fresh list of name and id pairs, skipping entries that are not
     * objects.
     */
    private synchronized void parseCarCategories(final JSONArray array) {
        if(!ObjectUtils.isNotEmpty(new Object[]{array})){
            return;
        }
        carCategories = new ArrayList<>();
        for (int i = 0; i < array.length(); i++){
            final JSONObject carObj = array.optJSONObject(i);
            if(carObj != null){
                TitleBean title = new TitleBean(carObj.optString("name"),carObj.optInt("id"));
                carCategories.add(title);
            }
        }
    }

    private synchronized void parseBadgeCategories(final JSONArray array) {
        if(!ObjectUtils.isNotEmpty(new Object[]{array})){
            return;
        }
        badgeCategories = new ArrayList<>();
        for (int i = 0; i < array.length(); i++){
            final JSONObject badgeObj = array.optJSONObject(i);
            if(badgeObj != null){
                TitleBean title = new TitleBean(badgeObj.optString("name"),badgeObj.optInt("id"));
                badgeCategories.add(title);
            }
        }
    }

    /**
     * Saves the raw array to AppUser before parsing, so getBadgeIcons can restore it later. Each
     * badge is put into the map by id, its id is appended to badgeIds, and all badges go to one
     * serial thumbnail download. An empty array changes nothing.
     */
    public synchronized void loadBadgeIcons(JSONArray jsonArray) {
        XiuLog.info(logTag,"徽章信息---" + jsonArray.toString());
        if(jsonArray.length() > 0){
            AppUser.getInstance().saveBadgeIcons(jsonArray);
            List<ThumbnailCacheManager.ThumbnailDispatcher> kanshas = new LinkedList<>();
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject iconJson = jsonArray.optJSONObject(i);
                BadgeIconBean badgeBean = new BadgeIconBean(iconJson);
                badgeIcons.put(badgeBean.getId(),badgeBean);
                badgeIds.add(badgeBean.getId());
                kanshas.add(badgeBean);
            }

            ThumbnailCacheManager.startSerialDownload(new LinkedList<>(kanshas));
        }
    }

    /**
     * Example: a stored curSize of 400 and totalSize of 1000 differ, so downloadZip is called with
     * the stored url. With 1000 and 1000 the file counts as complete, and only a missing tag file
     * leads to a fresh unzip. A size of 0 on either side also counts as unfinished.
     */
    private void resumeOrVerifyDownload(){
        XiuLog.info(logTag,"不需要下载");
        if(getOrCreateZipBean().getCurSize() == 0 || getOrCreateZipBean().getTotalSize() == 0 ||getOrCreateZipBean().getCurSize() != getOrCreateZipBean().getTotalSize()){
            XiuLog.info(logTag,"继续断点下载");
            downloadZip(getOrCreateZipBean().getDownloadUrl());
        }else{
            XiuLog.info(logTag,"已经下载完成----检查文件");
            if(!LiveFileManager2.getInstance().isCarTagUnzipped()){
                XiuLog.info(logTag,"tag标志丢失。。。重新解压");
                unzipAndNotify();
            }else{
                XiuLog.info(logTag,"tag标志存在。。。");
            }
        }
    }

    /**
     * Runs on a worker thread. Example of the version check: a stored versionCode of 3 and a
     * server version of 4 reset both sizes to 0, delete the old zip and download from the new url,
     * while a server version of 3 goes to resumeOrVerifyDownload instead.
     */
    private void handleCarInfo(final JSONObject carJson){

        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONArray carList = carJson.optJSONArray("car_list");
                parseCarList(carList);

                JSONArray carCates = carJson.optJSONArray("car_category");
                parseCarCategories(carCates);

                JSONArray badgeCates = carJson.optJSONArray("badge_category");
                parseBadgeCategories(badgeCates);

                JSONArray badgeIcons = carJson.optJSONArray("badge_list");
                if(badgeIcons != null){
                    loadBadgeIcons(badgeIcons);
                }

                int version = carJson.optInt("version");
                final String url = carJson.optString("url");

                downloadUrl = url;
                XiuLog.info("carDownload",downloadUrl);
                if(version > getOrCreateZipBean().getVersionCode()){
                    ZipBean zipBean = getOrCreateZipBean();
                    zipBean.setVersionCode(version);
                    zipBean.setDownloadUrl(url);
                    zipBean.setCurSize(0);
                    zipBean.setTotalSize(0);
                    // Deleted before the new record is saved, so no bytes of the previous
                    // version's file remain at the save path.
                    new File(LiveFileManager2.getInstance().getCarZipPath()).delete();
                    ZipBeanTable.getInstance().saveZipBean(zipBean);
                    downloadZip(downloadUrl);
                }else{
                    resumeOrVerifyDownload();
                }

                CarAessetManager2.this.version = version;
            }
        });
    }

    private synchronized void parseCarList(JSONArray carArr){
        // An empty array is caught by comparing its text with "[]", so the stored cars and the
        // database stay untouched.
        if(carArr == null || carArr.toString().equals("[]")){
            return;
        }

        int i;
        int length = carArr.length();
        List<CarBean> carList = new ArrayList<>();

        if(carMap == null){
            carMap = new ConcurrentHashMap<>();
        }

        if(carIds == null){
            carIds = new ArrayList<>();
        }
        List<ThumbnailCacheManager.ThumbnailDispatcher> thumbBeen = new LinkedList<>();
        for(i = 0;i < length;i++) {
            final JSONObject carObj = carArr.optJSONObject(i);
            CarBean car = CarBean.fromJson(carObj);
            carIds.add(car.getCarIdInt());
            carMap.put(car.getCarIdInt(),car);
            carList.add(car);
            thumbBeen.add(car);
        }
        ThumbnailCacheManager.startSerialDownload(new LinkedList<>(thumbBeen));
        // The database table is wiped and refilled only when at least one car was parsed.
        if(carList.size() > 0){
            CarBeanTable.getInstance().deleteAll();
            CarBeanTable.getInstance().insertList(carList);
        }
    }

    /**
     * Record keyed by the car download table name, with both sizes at 0, so resumeOrVerifyDownload
     * sees it as unfinished.
     */
    private ZipBean createZipBean(String downloadUrl, int versionCode){
        ZipBean zipBean = new ZipBean();
        zipBean.setZipName(LiveDBConstants.carDownloadRecordTable);
        zipBean.setCurSize(0);
        zipBean.setTotalSize(0);
        zipBean.setDownloadUrl(downloadUrl);
        zipBean.setVersionCode(versionCode);
        return zipBean;
    }

    /**
     * The call is skipped when the url is empty or the static isDownloading flag is set. The flag
     * is checked and set together under the class lock.
     */
    private void downloadZip(final String url){
        synchronized (CarAessetManager2.class) {
            if(isDownloading || TextUtils.isEmpty(url)){
                return;
            }
            isDownloading = true;
        }
        XiuLog.info(logTag,"----下载url--" + url);
        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpFileDownLoad load = new HttpFileDownLoad(new HttpFileDownLoad.OnHttpFileDownLoadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(boolean result) {
                        // Cleared before the result is checked, so after a failed download the
                        // next downloadZip call can start again.
                        isDownloading = false;

                        if(result){
                            XiuLog.info(logTag,"下载成功");

                            ZipBean zipBean = getOrCreateZipBean();
                            // Marks the record complete by copying totalSize into curSize, which
                            // is the state resumeOrVerifyDownload treats as finished.
                            zipBean.setCurSize(getOrCreateZipBean().getTotalSize());
                            ZipBeanTable.getInstance().saveZipBean(zipBean);

                            unzipAndNotify();
                        }else{
                            XiuLog.info(logTag,"下载失败");
                        }
                    }

                    @Override
                    public void onFinish(boolean result, long totalSize) {
                        // Stores the reported total size; curSize and totalSize together tell
                        // later runs whether the file is whole.
                        if(result){
                            ZipBean zipBean = getOrCreateZipBean();
                            zipBean.setTotalSize(totalSize);
                            ZipBeanTable.getInstance().saveZipBean(zipBean);
                        }
                    }

                    @Override
                    public void onProgress(long completeSize) {
                        XiuLog.info(logTag,"已经下载大小" + completeSize);
                        // Saves progress to the database on every progress callback, so an
                        // interrupted download leaves curSize below totalSize.
                        ZipBean zipBean = getOrCreateZipBean();
                        zipBean.setCurSize(completeSize);
                        ZipBeanTable.getInstance().saveZipBean(zipBean);
                    }
                });

                File saveFile = new File(LiveFileManager2.getInstance().getCarZipPath());
                // Creates the save file if it is absent; a creation error is only logged, and the
                // download still starts.
                if(!saveFile.exists()){
                    try {
                        saveFile.createNewFile();
                        XiuLog.info(logTag,"-----创建下载文件成功");
                    } catch (IOException e) {
                        XiuLog.info(logTag,"-----创建下载文件io出错");
                        e.printStackTrace();
                    }
                }else{
                    XiuLog.info(logTag,"-----下载文件已存在");
                }

                // set here on the worker thread: onStart comes through the main looper, after a short download's finish
                isDownloading = true;
                load.download(saveFile, url);
            }
        });
    }

    /**
     * Unpacks on a worker thread, deleting the old unzip directory first so no files from an
     * earlier version remain. After a successful unzip the tag file that resumeOrVerifyDownload
     * checks is written and listeners get true; any exception gives them false instead. A missing
     * zip starts a new download from the stored url.
     */
    private void unzipAndNotify() {

        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File carZip = new File(LiveFileManager2.getInstance().getCarZipPath());
                boolean exists = carZip.exists();

                if (exists) {
                    File unzipDir = new File(LiveFileManager2.getInstance().getCarUnzipDir());

                    LiveFileManager2.getInstance().deleteRecursively(unzipDir);

                    try {
                        ZipFileUtil.unzip(LiveFileManager2.getInstance().getCarZipPath(), LiveFileManager2.getInstance().getCarUnzipDir());

                        XiuLog.info(logTag, "解压成功");

                        LiveFileManager2.getInstance().createCarTagFile();

                        if (ObjectUtils.isNotEmpty(zipListeners)) {
                            for (int i = 0; i < zipListeners.size(); i++) {
                                zipListeners.get(i).onFinished(true, null, null);
                            }
                        }
                        return;
                    } catch (IOException e) {
                        XiuLog.info(logTag, "解压失败");
                    } catch (Exception e) {

                        XiuLog.info(logTag, "解压失败");
                    }

                    if (ObjectUtils.isNotEmpty(zipListeners)) {
                        for (int i = 0; i < zipListeners.size(); i++) {
                            zipListeners.get(i).onFinished(false, null, null);
                        }
                    }
                } else {
                    XiuLog.info(logTag, "源文件不存在");
                    downloadZip(getOrCreateZipBean().getDownloadUrl());
                }
            }
        });
    }


    /**
     * Reads the record from the table on each call; if none exists, inserts one built from the
     * current downloadUrl and version fields.
     */
    private ZipBean getOrCreateZipBean() {
        ZipBean zipBean = ZipBeanTable.getInstance().queryByZipName(LiveDBConstants.carDownloadRecordTable);
        if(zipBean == null){
            zipBean = createZipBean(downloadUrl, version);
            ZipBeanTable.getInstance().insertZipBean(zipBean);
        }
        return zipBean;
    }
}
