/*
 * Downloads and unzips custom gift zips one at a time, in the order they arrive. enqueue adds
 * beans to a shared queue and starts work only when the queue was empty. The bean being processed
 * stays at the head of the queue until its onFinished callback runs; that callback polls it and
 * starts the next valid bean. Each download builds its own ZipFilesManager keyed by the gift id,
 * and the bean's own callback receives both the download and the unzip results. All queue access
 * is synchronized on the manager instance.
 */
package com.cydero.m95xiu.live2.manager;

import android.text.TextUtils;

import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.zip.ZipFilesManager;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.db.bean.GiftBean;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

/**
 * <pre>
 *     定制礼物zip排队逐个下载、解压
 * </pre>
 */

public class CustomZipManager {

    /**
     * The head is the bean in progress. Invalid beans are dropped from the front before a download
     * starts, so after that step a non-empty queue always has a valid head.
     */
    private Queue<VoBean> pendingBeans = new LinkedList<>();

    public synchronized void enqueue(VoBean... beans) {
        if (beans == null || beans.length == 0) return;
        // This is checked before adding because a non-empty queue means a download is already
        // running, and its onFinished will reach the new beans; starting here too would run two
        // downloads at once.
        boolean needDownload = pendingBeans.isEmpty();
        pendingBeans.addAll(Arrays.asList(beans));
        if (needDownload) {
            startDownload(nextValidBean());
        }
    }

    private void startDownload(VoBean voBean) {
        // nextValidBean returns null once every remaining bean was invalid and the queue has been
        // emptied.
        if (VoBean.isInvalid(voBean)) return;
        // The key, zip path, unzip directory and marker path all come from the gift id, so each
        // custom gift has its own storage and record.
        final ZipFilesManager zipFilesManager = new ZipFilesManager.Builder()
                .setKey(ZipFilesManager.getCustomDbName(voBean.gift.getGiftIdInt()))
                .setTag("zipfile_tag定制礼物：" + voBean.gift.getName())
                .setZipPath(LiveFileManager2.getInstance().getCustomZipPath(voBean.gift.getGiftIdInt()))
                .setUnzipDir(LiveFileManager2.getInstance().getCustomUnzipDir(voBean.gift.getGiftIdInt()))
                .setMarkerPath(LiveFileManager2.getInstance().getCustomTagPath(voBean.gift.getGiftIdInt()))
                .build();
        zipFilesManager.setAdapter(new ZipFilesManager.OnZipFileAdapter<VoBean>(voBean) {
            @Override
            public void onResult(boolean success, ZipBean zipBean, VoBean vo) {
                super.onResult(success, zipBean, vo);
                ApplicationUtil.showDebugToast("下载定制礼物：" + vo.gift.getName() + " " + (success ? "成功" : "失败"));
                if (vo != null && vo.getCallback() != null) {
                    vo.getCallback().onResult(success, zipBean, vo);
                }
            }

            @Override
            public void onFinished(boolean parseSuccess, ZipBean zipBean, VoBean vo) {
                super.onFinished(parseSuccess, zipBean, vo);
                ApplicationUtil.showDebugToast("解压定制礼物：" + vo.gift.getName() + " " + (parseSuccess ? "成功" : "失败"));
                if (vo != null && vo.getCallback() != null) {
                    vo.getCallback().onFinished(parseSuccess, zipBean, vo);
                }

                // The manager is released before the next download starts. The poll removes the
                // bean that just finished, because nextValidBean only peeked and left it at the
                // head.
                zipFilesManager.release();
                synchronized (CustomZipManager.this) {
                    if (!pendingBeans.isEmpty()) {
                        pendingBeans.poll();
                        startDownload(nextValidBean());
                    }
                }
            }
        });
        // Passes the gift's version and URL to the manager; outcomes come back through the adapter
        // set above.
        zipFilesManager.updateVersion(voBean.gift.getVersion(), voBean.gift.getUrlString());
    }

    /**
     * Drops invalid beans from the front and peeks at the first valid one without removing it. For
     * example, a queue of [invalid, invalid, valid] gives two polls and returns the valid bean,
     * which is still at the head.
     */
    private VoBean nextValidBean(){
        VoBean voBean = null;
        if (!pendingBeans.isEmpty()) {
            voBean = pendingBeans.peek();
            while (VoBean.isInvalid(voBean) && !pendingBeans.isEmpty()) {
                pendingBeans.poll();
                voBean = pendingBeans.peek();
            }
        }
        return voBean;
    }

    public static class VoBean {
        private GiftBean gift;
        private ZipFilesManager.OnZipFileAdapter<VoBean> callback;
        private GiftSendData sendData;

        public VoBean(GiftBean gift, GiftSendData sendData, ZipFilesManager.OnZipFileAdapter<VoBean> callback) {
            this.gift = gift;
            this.sendData = sendData;
            this.callback = callback;
        }

        public GiftBean getGift() {
            return gift;
        }

        public GiftSendData getSendData() {
            return sendData;
        }

        public ZipFilesManager.OnZipFileAdapter<VoBean> getCallback() {
            return callback;
        }

        public static boolean isInvalid(VoBean vo){
            return !isValid(vo);
        }
        /**
         * A bean is valid only when its gift exists, LiveGiftManager2 reports the gift as special,
         * its version is non-zero and its URL is non-empty.
         */
        public static boolean isValid(VoBean vo) {
            return vo != null && vo.gift != null && LiveGiftManager2.getInstance().isSpecialGift(vo.gift)
                    && vo.gift.getVersion() != 0
                    && !TextUtils.isEmpty(vo.gift.getUrlString());
        }
    }
}
