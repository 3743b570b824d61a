/*
 * Sends the user's feed actions to the server and reports each outcome through a callback:
 * commenting on a short video, toggling a like, deleting a post after a confirmation dialog, and
 * publishing a text post with optional images. Every request carries the logged-in user's uid from
 * AppUser, and every reply is read as a JSONObject whose result field equals 1 on success. The
 * shared instance keeps the post id set by setWeiboInfo, which talkVideo sends along, so that
 * setter must run first for a comment to reach the intended post. Delete and publish also
 * overwrite and save the user's stored dynamic JSON when they succeed.
 */
package com.cydero.m95xiu.comment;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.DynamicBean;

import java.util.List;

import org.json.JSONObject;

public class DynamicUtil {

    /**
     * Created eagerly when the class loads; every caller of getInstance shares this object and
     * therefore the post fields below.
     */
    private static final DynamicUtil INSTANCE = new DynamicUtil();

    public static DynamicUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Both fields start as "0" until setWeiboInfo replaces them, and then keep the last values set
     * by any caller.
     */
    private String weiboType = "0";
    private String weiboId = "0";

    /**
     * Overwrites the shared post id and type; talkVideo reads the id at call time, so a later call
     * here changes what the next comment targets.
     */
    public void setWeiboInfo(String id,String type){
        this.weiboId = id;
        this.weiboType = type;
    }

    /**
     * Posts a comment on a video, optionally as a reply to replyUid and repayCommentId, sending
     * the session id, device IMEI and stored post id with it. The callback gets the server's msg
     * on success, the msg or a default failure text when result is not 1, and a localized network
     * error when the call fails or returns nothing.
     */
    public void talkVideo(Context context, int videoId, int replyUid, int repayCommentId, String content, final CallBack<String> callBack){
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("video_id",videoId);
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putInt("reply_uid",replyUid);
        requestParams.putString("imei", Properties.getImei());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("comment",content);
        requestParams.putInt("reply_comment_id",repayCommentId);
        requestParams.putString("weibo_id",this.weiboId);
        AsyHttpManager.sendDefaultRequest("/app/shortvideo/talk_video.php", requestParams, new OnHttpListener(context,true) {
            @Override
            public void onHttpListener(boolean success, Object object) {
                super.onHttpListener(success, object);
                // A failed or empty response falls through to the network error below instead of
                // being parsed.
                if(success && ObjectUtils.isNotEmpty(object)){
                    JSONObject dataObject = (JSONObject) object;
                    boolean isSuccess = dataObject.optInt("result",0)==1;
                    String message = dataObject.optString("msg", "评论失败");
                    // The else binds to the inner if, so a null callback skips both branches and
                    // the return still runs, which keeps the network error below from firing as
                    // well.
                    if(callBack!=null)
                        if(isSuccess)
                            callBack.onSuccess(message);
                        else
                            callBack.onError(0,message);
                    return;
                }
                if(callBack!=null) callBack.onError(0, LanguageUtils.getString(R.string.common_network_error));
            }

            @Override
            protected String getTag() {
                return "TALK_VIDEO";
            }
        });
    }

    /**
     * Toggles the current user's like on a post: status 1 asks to like and 0 to unlike, based on
     * the bean's state when the call starts. On success the bean is updated in place and the
     * callback receives the server's is_ding string; that same string, defaulting to "0", is
     * passed to onError when result is not 1.
     */
    public void praiseDynamic(DynamicBean bean,final ICallBack<String> callBack){
        // Captured before the request so the flip below uses the state that was sent, even if the
        // bean changes while the request is pending.
        final boolean isDing = bean.isDing();
            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putInt("video_id", bean.getVideo_id());
            requestParams.putString("uid", AppUser.getInstance().getUser().getuId() + "");
            requestParams.putString("weibo_id", bean.getId());
            requestParams.putInt("weibo_type", bean.getUrlType());
            requestParams.putInt("status", isDing ? 0 : 1);
            requestParams.putInt("anchor_id",bean.getUser().getUserId());//动态所属者的UID
            requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
            AsyHttpManager.sendDefaultRequest("/circle/ding.php", requestParams, new OnHttpListener() {

                @Override
                public void onHttpListener(boolean success, Object object) {
                    super.onHttpListener(success, object);
                    if (success && ObjectUtils.isNotEmpty(object)) {
                        JSONObject jsonObject = (JSONObject) object;
                        boolean isSuccess = jsonObject.optInt("result", 0) == 1;
                        String isDingResult = jsonObject.optString("is_ding","0");
                        if (isSuccess) {
                            // dingAll replaces the count rather than adjusting it, so the bean
                            // matches the server's total; a missing field sets it to 0.
                            bean.setPraiseCount(jsonObject.optInt("dingAll", 0));
                            // XOR with 1 flips the flag: a liked post (isDing true) gives 1 ^ 1 =
                            // 0, and an unliked one gives 0 ^ 1 = 1.
                            bean.setIs_ding((isDing ? 1 : 0) ^ 1);//位运算取反
                            if (callBack != null) callBack.onSuccess(isDingResult);
                        } else if (callBack != null) callBack.onError(0,isDingResult);
                    } else if (callBack != null) callBack.onError(0,"赞 失败");
                }

                @Override
                protected String getTag() {
                    return "RQ_DYNAMIC_PRAISE";
                }
            });

    }

    /**
     * Asks for confirmation first; the delete request is built and sent only when the user taps
     * the confirm button, so dismissing the dialog sends nothing and never calls the callback.
     */
    public void deleteDynamic(final Context context,final DynamicBean bean,final ICallBack<String> callBack){
        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener(){
            @Override
            public void onSureClick(View view) {
                AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                requestParams.putString("weibo_id", bean.getId());
                requestParams.putString("uid", AppUser.getInstance().getUser().getuId() + "");
                AsyHttpManager.sendDefaultRequest("/circle/delete_weibo.php", requestParams, new OnHttpListener(context,true) {
                    @Override
                    public void onHttpListener(boolean success, Object object) {
                        super.onHttpListener(success, object);
                        if(success && ObjectUtils.isNotEmpty(object)){
                            JSONObject dataJson = (JSONObject) object;
                            boolean isSuccess = dataJson.optInt("result", 0) == 1;
                            String message = isSuccess ? "删除成功" : "删除失败";
                            if(isSuccess) {
                                // On success the server's msg text is stored as the user's dynamic
                                // JSON and saved before the callback runs, so readers of AppUser
                                // already see the change in onSuccess.
                                AppUser.getInstance().getUser().setuDynamicJSON(dataJson.optString("msg"));
                                AppUser.getInstance().saveUserJson();
                                if(callBack!=null){
                                    callBack.onSuccess(message);
                                }
                                return;
                            }
                            if(callBack!=null) callBack.onError(0,message);
                            return;
                        }
                        if(callBack!=null) callBack.onError(0,"删除失败");
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_DYNAMIC_DELETE";
                    }
                });
                // Runs after the request is queued, so the base listener's handling of the click
                // does not wait for the server.
                super.onSureClick(view);
            }
        });
        dialogFragment.setContent("确定删除该动态吗？");
        dialogFragment.setTitle("删除动态");
        ApplicationUtil.showDialogSafely(context,dialogFragment,"NormalDialogFragment");
    }

    /**
     * Publishes a text post with optional images. Nothing happens until storage permission is
     * granted; then image compression runs on a pool thread and the request itself is started from
     * a task posted to the app handler. A compression failure shows a toast and reports onError
     * without sending anything; on success the server's dynamic object is saved on the user.
     */
    public void sendDynamic(final Context context,final String content,final List<String> imagePathList,final ICallBack<String> callBack){
        PermissionUtil.requestStoragePermission(context, new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onPermissionGranted(Context context, List<String> permissions) {
                super.onPermissionGranted(context, permissions);
                // Compressing every image into byte arrays is done here on the large pool rather
                // than on the thread that delivered the permission result.
                ThreadUtils.getLargeThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        final AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        requestParams.putString("uid", AppUser.getInstance().getUser().getuId()+"");
                        requestParams.putString("from", "2");
                        requestParams.putString("content", content);
                        if (ObjectUtils.isNotEmpty(new Object[]{imagePathList})) {
                            try {
                                byte[][] bytes = ImageCompress.compressToBytes(context, imagePathList.toArray(new String[imagePathList.size()]));
                                // There must be exactly one compressed array per path, so that
                                // index i pairs each image with its own path. A mismatch or any
                                // compression error shows a toast, drops the post and reports
                                // onError to the callback.
                                if (bytes == null || bytes.length != imagePathList.size()){
                                    throw new IllegalStateException("compress image wrong!");
                                }
                                for (int i = 0; i < bytes.length; i++) {
                                    // The file name is the path from its last slash onward, slash
                                    // included: "/sdcard/a.jpg" yields "/a.jpg". A path with no
                                    // slash makes lastIndexOf return -1 and substring throw, which
                                    // the catch below turns into the error path.
                                    AsyncHttpHelper.FileWrapper fileWrapper = new AsyncHttpHelper.FileWrapper(bytes[i], imagePathList.get(i).substring(imagePathList.get(i).lastIndexOf("/")), "image/*");
                                    // Keys follow list order, image[0], image[1] and so on, one
                                    // per compressed image.
                                    requestParams.putFile("image[" + i + "]", fileWrapper);//图片(可多个)
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ApplicationUtil.showShortToast(e.getMessage());
                                // The error callback is posted through the app handler instead of
                                // being called on the pool thread, the same route the success path
                                // takes.
                                LokApp.app().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callBack != null) callBack.onError(0, "发送动态失败");
                                    }
                                });
                                // Returning here keeps the post from being sent without its
                                // images.
                                return;
                            }
                        }

                        // requestParams is final so this posted task can read the parameters built
                        // on the pool thread; the request is started from the handler's thread.
                        LokApp.app().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                AsyHttpManager.sendRequestWithoutProgress("/circle/add_weibo.php", requestParams, new OnHttpListener() {

                                    @Override
                                    public void onHttpListener(boolean success, Object object) {
                                        super.onHttpListener(success, object);
                                        if (success && ObjectUtils.isNotEmpty(object)) {
                                            final JSONObject dataObject = (JSONObject) object;
                                            boolean isSuccess = dataObject.optInt("result", 0) == 1;
                                            String message = isSuccess ? "发送成功" : "发送动态失败";
                                            if (isSuccess) {
                                                // The returned dynamic object is stored as a string
                                                // and saved before the callback, so the new post is
                                                // on the user when onSuccess runs.
                                                AppUser.getInstance().getUser().setuDynamicJSON(dataObject.optJSONObject("dynamic").toString());
                                                AppUser.getInstance().saveUserJson();
                                                if (callBack != null) {
                                                    callBack.onSuccess(message);
                                                }
                                                return;
                                            }
                                            if (callBack != null) callBack.onError(0, message);
                                            return;
                                        }
                                        if (callBack != null) callBack.onError(0, "发送动态失败");
                                    }

                                    @Override
                                    protected String getTag() {
                                        return "RQ_SEND_DYNAMIC";
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

}
