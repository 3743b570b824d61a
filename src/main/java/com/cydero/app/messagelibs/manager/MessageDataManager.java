/*
 * Keeps a local message store in step with the message server and delivers the results to callers
 * on the main thread. Most public methods queue a task on one daemon worker thread. That task
 * sends an HTTP request, and the response handler queues a second task on the same thread that
 * writes the parsed rows into MessageMainTable or MessageChatListTable, reads them back, and posts
 * the callback through mainHandler. Most request paths take the shared ReentrantLock before
 * sending and release it in that second task, so the lock's hold count follows the requests still
 * waiting for an answer. Several loaders post cached rows first and then post again once the
 * network reply has been stored.
 */
package com.cydero.app.messagelibs.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.HttpResult;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.app.messagelibs.R;
import com.cydero.app.messagelibs.db.bean.MessageCenterBean;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.app.messagelibs.db.bean.MessageEventBean;
import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.app.messagelibs.db.table.MessageChatListTable;
import com.cydero.app.messagelibs.db.table.MessageMainTable;
import com.cydero.library.user.AppUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageDataManager implements Thread.UncaughtExceptionHandler{

    /**
     * Set once by getInstance. Because the constructor is private, getInstance is the only way to
     * get an instance, so the executor, handler and lock below are shared by every caller.
     */
    private static MessageDataManager instance;
    /**
     * Single-thread executor. Tasks queued here run one at a time in submission order. The table
     * writes and reads done inside request and response tasks therefore never overlap each other,
     * and each response task runs on the thread that took the matching lock hold.
     */
    private ExecutorService executor;
    /**
     * Every CallBack in this class is invoked through this handler, so callers always receive
     * results on the main thread, even when the work ran on the worker.
     */
    private Handler mainHandler;
    /**
     * Reentrant, so the worker thread can call lock() again while it already holds the lock; each
     * request then adds one to the hold count and its response task subtracts one. A thread other
     * than the worker, such as a caller of handlePassThroughMessage, blocks while the count is
     * above zero.
     */
    private ReentrantLock lock = new ReentrantLock();

    private MessageDataManager() {
        // The factory is called whenever the executor needs a thread, including to replace a
        // worker that died from an uncaught throwable.
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, MessageDataManager.class.getSimpleName() + " workingThread");
                // A daemon worker does not keep the JVM alive on its own.
                thread.setDaemon(true);
                // Routes throwables that escape a task to uncaughtException below, which gives
                // back a hold the dying worker may still own.
                thread.setUncaughtExceptionHandler(MessageDataManager.this);
                return thread;
            }
        });
        // Bound to the main looper, so the Runnables posted here run on the UI thread in the order
        // they were posted.
        mainHandler = new XiuWeakHandler<>(Looper.getMainLooper());
    }

    /**
     * Server texts that are never shown. The error parsers turn them into empty strings and the
     * send path skips the toast for them. The match is exact, so a variant with extra spaces or
     * different case is still shown.
     */
    private final List<String> ignoredMessages = Arrays.asList("have no new message", "未登录");

    /**
     * Returns false only for an exact match with an entry of ignoredMessages. A null message
     * matches no entry, so it counts as showable.
     */
    public boolean shouldShowMessage(String message) {
        return !ignoredMessages.contains(message);
    }

    /**
     * The outer null check avoids synchronizing once the instance exists. The inner check stops
     * two threads that both saw null from each building an instance.
     */
    public static MessageDataManager getInstance() {
        if (instance == null) {
            synchronized (MessageDataManager.class) {
                if (instance == null) {
                    instance = new MessageDataManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // unlock throws IllegalMonitorStateException when the calling thread holds no hold.
            // That exception is caught and printed, so a worker that died with no hold passes
            // through here harmlessly.
            lock.unlock();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 加载主消息列表，首页先回调本地缓存再请求网络，其它页走刷新接口
     */
    public void fetchMessageList(final int uid,final String sessionId,final int pageIndex,final CallBack<MultiInvokeResult<List<MessageMainBean>>> callBack){
        try {
            // Pages after the first skip both the cache read and the full index request. They go
            // through the flush endpoint with isFlush false, so the caller always gets the stored
            // rows for pages 0 to pageIndex, even when the server sent nothing new.
            if(pageIndex > 0){
                flushMessageIndex(uid, sessionId, pageIndex, new CallBack<List<MessageMainBean>>() {
                    @Override
                    public void onSuccess(List<MessageMainBean> data) {
                        super.onSuccess(data);
                        if(callBack != null){
                            // Wraps the plain list with pageIndex so this path gives the same
                            // result type as the page-0 path.
                            callBack.onSuccess(new MultiInvokeResult<List<MessageMainBean>>(pageIndex,data));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if(callBack != null){
                            callBack.onError(code, msg);
                        }
                    }
                }, false, MessageMainBean.typeValues);
                // Returning here means a later page produces exactly one callback, either success
                // or error.
                return;
            }

            // Page 0 (or a negative index) reaches this branch. The caller can get two callbacks:
            // the cached rows first, then the rows read back after the network refresh.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // This hold covers only the cached read and is released before
                    // requestMessageIndex takes its own hold for the request cycle.
                    lock.lock();
                    if(callBack != null) {
                        // For pageIndex 0 the size argument is (0 + 1) * 10 = 10. A negative index
                        // such as -1 gives (−1 + 1) * 10 = 0.
                        final List<MessageMainBean> events = MessageMainTable.getInstance().queryByPage(uid, 0, (pageIndex + 1) * 10, MessageMainBean.typeValues);
                        // The list is read on the worker and only handed to the main thread, so no
                        // table access happens on the UI thread here.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(new MultiInvokeResult<List<MessageMainBean>>(pageIndex, events));
                            }
                        });
                    }
                    lock.unlock();
                    // Called directly rather than queued again, so the index request starts within
                    // this same worker task, right after the cached post.
                    requestMessageIndex(uid, sessionId, pageIndex, callBack);
                }
            });
        }catch (Exception e){
            // Reached when the task cannot be submitted. The callback is not told in that case.
            e.printStackTrace();
        }
    }

    /**
     * 从网络加载主消息列表
     */
    public void requestMessageList(final int uid,final String sessionId,final int pageIndex,final CallBack<MultiInvokeResult<List<MessageMainBean>>> callBack){
        // The same network refresh as page 0 of fetchMessageList but without the cached post, so
        // the callback fires once.
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    requestMessageIndex(uid, sessionId, pageIndex, callBack);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  请求主消息列表
     */
    private void requestMessageIndex(final int uid,final String sessionId,final int pageIndex,final CallBack<MultiInvokeResult<List<MessageMainBean>>> callBack){
        // Every cycle takes exactly one hold here, matching the single unlock in the response
        // task.
        lock.lock();
        try {
            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putInt("uid", uid);
            requestParams.putString("session_id", sessionId);
            // The request carries only uid and session_id. pageIndex never reaches the server; it
            // only sets how many stored rows are read back afterwards.
            AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/indexv2.php", requestParams, new OnHttpListener<JSONObject>() {

                @Override
                protected String getErrorMsg(boolean httpResult, JSONObject object) {
                    // Forwards to parseErrorMessage so ignored server texts are blanked before
                    // OnHttpListener uses them.
                    return parseErrorMessage(httpResult, object);
                }

                @Override
                public void onHttpListener(boolean success, JSONObject object) {
                    // Only hands off. The real work happens in handleResponse, which moves it onto
                    // the worker thread.
                    handleResponse(success, object);
                }

                @Override
                protected String getTag() {
                    return "URL_MESSAGE_MAIN_LIST_V2";
                }

                protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                    // When the response has no msg field, the fixed busy text is used, and that
                    // text is not in ignoredMessages.
                    String msg = jsonObject.optString("msg","系统繁忙，请稍后再试");
                    if(!shouldShowMessage(msg)){
                        msg = "";
                    }
                    return msg;
                }

                public void handleResponse(final boolean success, final JSONObject jsonObject) {
                    // The base listener handles the response first. The table work is then queued
                    // on the worker, so it runs after any task already queued and on the thread
                    // that owns this request's lock hold.
                    super.onHttpListener(success, jsonObject);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // httpResult, inherited from OnHttpListener, decides whether the
                                // tables are touched. The success flag separately decides between
                                // onSuccess and onError below, so rows can be re-read and returned
                                // even when nothing was saved.
                                if (httpResult) {
                                    JSONArray dataArray = jsonObject.optJSONArray("data");
                                    // A missing or empty data array leaves the table as it was,
                                    // but the callback below still reads back and delivers the
                                    // stored rows.
                                    if (dataArray != null && dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataJson = dataArray.optJSONObject(i);
                                            if (ObjectUtils.isNotEmpty(dataJson)) {
                                                // Entries without a type read as 0 and skip both
                                                // pruning branches, so they are only saved.
                                                int type = dataJson.optInt("type", 0);
                                                String messageId = dataJson.optString("_id","");
                                                // For types 1 and 2, only the newest server row
                                                // survives per user. Example: stored ids A and B of
                                                // type 1, incoming id B. A is deleted from
                                                // MessageMainTable, its id goes into redundantId,
                                                // and B is overwritten by the save below.
                                                if(type == 1 || type == 2){
                                                    // Queried per entry, so if one response carries two
                                                    // type-1 entries, the second one prunes the row the
                                                    // first one just saved.
                                                    List<MessageMainBean> messageMainBeanCommons = MessageMainTable.getInstance().queryByType(uid, Integer.valueOf(type));
                                                    if(messageMainBeanCommons != null && !messageMainBeanCommons.isEmpty()) {
                                                        List<String> redundantId = new ArrayList<>();
                                                        for (MessageMainBean commentBean : messageMainBeanCommons) {
                                                            // Compares stored ids against the incoming _id. An
                                                            // entry without _id reads as an empty string, so
                                                            // every stored row of that type is pruned.
                                                            if(!commentBean.getMessageId().equals(messageId)) {
                                                                redundantId.add(commentBean.getMessageId());
                                                                MessageMainTable.getInstance().delete(commentBean);
                                                            }
                                                        }
                                                        if(!redundantId.isEmpty()){
                                                            //删除多余id
                                                            MessageChatListTable.getInstance().deleteByCalculateObjIds(redundantId);
                                                        }
                                                    }
                                                }

                                                if(type == 5){
                                                    //该类型只保留一条消息
                                                    List<MessageMainBean> messages = MessageMainTable.getInstance().queryAllByType(Integer.valueOf(type));
                                                    if(messages != null && !messages.isEmpty()) {
                                                        for (MessageMainBean message : messages) {
                                                            if(!message.getMessageId().equals(messageId)) {
                                                                MessageMainTable.getInstance().delete(message);
                                                            }
                                                        }
                                                    }
                                                }
                                                // Every non-empty entry is saved whatever its type,
                                                // after any pruning above.
                                                MessageMainTable.getInstance().save(new MessageMainBean(dataJson));
                                            }
                                        }
                                    }
                                }
                                if (callBack != null) {
                                    // The same read as the cached path in fetchMessageList. For
                                    // example pageIndex 2 asks for (2 + 1) * 10 = 30 rows, so each
                                    // page reloads all rows up to and including that page.
                                    final List<MessageMainBean> events = MessageMainTable.getInstance().queryByPage(uid, 0, (pageIndex + 1) * 10, MessageMainBean.typeValues);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(success) {
                                                callBack.onSuccess(new MultiInvokeResult<List<MessageMainBean>>(pageIndex, events));
                                            }else{
                                                // Failures carry code 0 and an empty text. Any
                                                // server message was already handled through
                                                // getErrorMsg.
                                                callBack.onError(0,"");
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }finally {
                                try {
                                    // Gives back the hold taken in requestMessageIndex. It runs in
                                    // finally, so a parse or table error still releases it.
                                    lock.unlock();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            // getPlainWithoutProgress threw, so no response task will run to release the hold.
            // This catch gives it back instead, and the callback is not called.
            e.printStackTrace();
            try {
                lock.unlock();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 加载好友消息
     */
    public void loadFriendMessages(final int uid, final String sessionId, final long lastTime,
                                   final CallBack<MultiInvokeResult<List<MessageMainBean>>> callBack){
        // Friend messages are the stored main rows of type 3.
        final Object[] types = new Object[]{3};
        if(callBack != null) {
            // This cache read runs on the calling thread, outside the executor and without the
            // lock, so it can overlap a response task that is writing the table.
            final List<MessageMainBean> cached = MessageMainTable.getInstance().queryByTime(uid, lastTime, types);//优先加载缓存
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(callBack != null){
                        callBack.onSuccess(new MultiInvokeResult<List<MessageMainBean>>(0, cached));
                    }
                }
            });
        }
        // The network part is queued, so the cached post above reaches the main thread first or at
        // the same time.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                lock.lock();
                try {
                    AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                    requestParams.putInt("uid", uid);
                    requestParams.putString("session_id", sessionId);
                    // Asks the server only for messages newer than lastTime. The same lastTime
                    // filters the stored rows that are read back.
                    requestParams.putLong("last_message_ctime", lastTime);
                    AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/index_friends.php", requestParams, new OnHttpListener<JSONObject>() {

                        @Override
                        protected String getErrorMsg(boolean httpResult, JSONObject object) {
                            return parseErrorMessage(httpResult, object);
                        }

                        @Override
                        public void onHttpListener(boolean success, JSONObject object) {
                            handleResponse(success, object);
                        }

                        @Override
                        protected String getTag() {
                            return "URL_MESSAGE_FRIEND_LIST";
                        }

                        protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                            String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                            if(!shouldShowMessage(msg)){
                                msg = "";
                            }
                            return msg;
                        }

                        public void handleResponse(final boolean success, final JSONObject jsonObject) {
                            super.onHttpListener(success, jsonObject);
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (httpResult) {
                                            JSONArray dataArray = jsonObject.optJSONArray("data");
                                            if (dataArray != null && dataArray.length() > 0) {
                                                for (int i = 0; i < dataArray.length(); i++) {
                                                    JSONObject dataJson = dataArray.optJSONObject(i);
                                                    if (ObjectUtils.isNotEmpty(dataJson)) {
                                                        MessageMainBean messageMainBean = new MessageMainBean(dataJson);
                                                        // Keeps one row per related user. Example: an
                                                        // incoming row with relevUid 42 first deletes every
                                                        // stored row whose related id is 42, then the save
                                                        // adds the new one. A relevUid of 0 skips the
                                                        // delete, so such rows build up.
                                                        if(messageMainBean.getRelevUid() != 0){
                                                            MessageMainTable.getInstance().deleteByRelatedId(messageMainBean.getRelevUid());
                                                        }
                                                        MessageMainTable.getInstance().save(messageMainBean);
                                                    }
                                                }
                                            }
                                        }
                                        if (callBack != null) {
                                            // Reads back with the same uid, lastTime and type
                                            // filter as the cached read, so the second callback
                                            // replaces the first for the same range.
                                            final List<MessageMainBean> events = MessageMainTable.getInstance().queryByTime(uid, lastTime, types);
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(callBack != null) {
                                                        if (success) {
                                                            // Page is always 0, because this loader pages by
                                                            // time, not by index.
                                                            callBack.onSuccess(new MultiInvokeResult<List<MessageMainBean>>(0, events));
                                                        } else {
                                                            callBack.onError(0, "");
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }finally {
                                        try {
                                            // Gives back the hold taken at the start of the queued
                                            // task, even when parsing or saving failed.
                                            lock.unlock();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // No response task will run when the request could not be started, so the
                        // hold is given back here.
                        lock.unlock();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 刷新主消息后按类型读取本地列表
     */
    public void loadMessagesByTypes(int uid, String sessionId, int pageIndex,
                                    CallBack<List<MessageMainBean>> callBack, Object... types) {
        // Passes isFlush true, so the caller gets an empty list when the server sent nothing new,
        // not a re-read of old rows. types must not be empty, or flushMessageIndex throws on this
        // calling thread.
        flushMessageIndex(uid, sessionId, pageIndex, callBack, true, types);
    }

    /**
     * 刷新主消息，isFlush 为 true 且没有新数据时回调空列表
     */
    private void flushMessageIndex(final int uid,final String sessionId, final int pageIndex,
                                         final CallBack<List<MessageMainBean>> callBack,final boolean isFlush, final Object... types){
        // Checked before anything is queued, so the IllegalArgumentException reaches the caller
        // directly; the try below does not cover it. A null array or an array of length 0 both
        // count as empty.
        if(ObjectUtils.isEmpty(types)){
            throw new IllegalArgumentException("types is null");
        }

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                        // Taken on the worker and given back by the response task or by the catch
                        // below.
                        lock.lock();
                        try {
                            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                            requestParams.putInt("uid", uid);
                            requestParams.putString("session_id", sessionId);
                            // The flush endpoint is sent only uid and session_id. types and
                            // pageIndex shape only the local read that follows.
                            AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/flush_index.php", requestParams, new OnHttpListener<JSONObject>() {

                                @Override
                                protected String getErrorMsg(boolean httpResult, JSONObject object) {
                                    return parseErrorMessage(httpResult, object);
                                }

                                @Override
                                public void onHttpListener(boolean success, JSONObject object) {
                                    handleResponse(success, object);
                                }

                                @Override
                                protected String getTag() {
                                    return "URL_MESSAGE_MAIN_REFRESH";
                                }

                                protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                                    String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                                    if(!shouldShowMessage(msg)){
                                        msg = "";
                                    }
                                    return msg;
                                }

                                public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                    super.onHttpListener(success, jsonObject);
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Tells the empty-list choice below whether this
                                                // flush brought anything.
                                                boolean hasNew = false;
                                                if (httpResult) {
                                                    JSONArray dataArray = jsonObject.optJSONArray("data");
                                                    if (dataArray != null && dataArray.length() > 0) {
                                                        for (int i = 0; i < dataArray.length(); i++) {
                                                            JSONObject dataJson = dataArray.optJSONObject(i);
                                                            if (ObjectUtils.isNotEmpty(dataJson)) {
                                                                MessageMainTable.getInstance().save(new MessageMainBean(dataJson));
                                                            }
                                                        }
                                                        // Set once the array is non-empty, even if every
                                                        // element turned out to be an empty object and
                                                        // nothing was saved.
                                                        hasNew = true;
                                                    }
                                                }

                                                if (callBack != null) {
                                                    final List<MessageMainBean> events;
                                                    // Example: loadMessagesByTypes (isFlush true) with
                                                    // an empty data array gets an empty list.
                                                    // fetchMessageList (isFlush false) with the same
                                                    // reply gets the stored rows read back.
                                                    if(!hasNew && isFlush){
                                                        events = new ArrayList<>();
                                                    }else {
                                                        // Only rows of the given types come back, sized by
                                                        // page: pageIndex 1 asks for 20.
                                                        events = MessageMainTable.getInstance().queryByPage(uid, 0, (pageIndex + 1) * 10, types);
                                                    }
                                                    mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(success) {
                                                                // The list goes to the caller bare. fetchMessageList
                                                                // wraps it with the page number for its own caller.
                                                                callBack.onSuccess(events);
                                                            }else{
                                                                callBack.onError(0,"");
                                                            }
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }finally {
                                                try {
                                                    // Gives back this flush's hold once the table writes
                                                    // and read are done.
                                                    lock.unlock();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                lock.unlock();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                }
            });
        }catch (Exception e){
            // Covers failures in submitting the task, not the types check above.
            e.printStackTrace();
        }
    }


    /**
     *  删除消息
     */
    public void deleteCalculateMessage(final int uid, final String sessionId, final String calculateObjId
            , final CallBack<Boolean> callBack){
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    lock.lock();
                    try {
                        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        requestParams.putInt("uid", uid);
                        requestParams.putString("session_id", sessionId);
                        // The server is asked to delete the entire conversation identified by
                        // calculateObjId.
                        requestParams.putString("calculate_objid", calculateObjId);
                        AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/deletecalculate.php", requestParams, new OnHttpListener<JSONObject>() {

                            @Override
                            protected String getErrorMsg(boolean httpResult, JSONObject object) {
                                return parseErrorMessage(httpResult, object);
                            }

                            @Override
                            public void onHttpListener(boolean success, JSONObject object) {
                                handleResponse(success, object);
                            }

                            @Override
                            protected String getTag() {
                                return "URL_MESSAGE_MAIN_DELETE";
                            }

                            protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                                String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                                if(!shouldShowMessage(msg)){
                                    msg = "";
                                }
                                return msg;
                            }

                            public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                super.onHttpListener(success, jsonObject);
                               executor.execute(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           if (httpResult) {
                                               // The local rows are removed only when httpResult
                                               // holds. Main rows and chat rows for the
                                               // conversation go together, so the list and the
                                               // detail view stay consistent.
                                               MessageMainTable.getInstance().deleteByCalculateObjId(calculateObjId);
                                               MessageChatListTable.getInstance().deleteByCalculateObjId(calculateObjId);
                                           }
                                           if(callBack != null){
                                               mainHandler.post(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       if(success) {
                                                           // Example: {"result":1} gives true, {"result":0} or
                                                           // no result field gives false. A null or empty
                                                           // jsonObject gives false without reading result.
                                                           callBack.onSuccess(!ObjectUtils.isEmpty(jsonObject) && jsonObject.optInt("result", 0) > 0);
                                                       }else{
                                                           // A failed request is reported as onError(0, ""),
                                                           // never as onSuccess(false).
                                                           callBack.onError(0,"");
                                                       }
                                                   }
                                               });
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }finally {
                                           try {
                                               // Gives back the delete request's hold after the
                                               // local deletes and the callback post.
                                               lock.unlock();
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }
                               });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            lock.unlock();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pairs a result with the page it was loaded for. A caller that gets both the cached post and
     * the network post from fetchMessageList can then tell which page each one belongs to.
     */
    public static class MultiInvokeResult<T>{

        /**
         * The pageIndex the request used, or 0 for the time-based friend loader.
         */
        int page;
        /**
         * The payload. It may be an empty list when the table has no matching rows.
         */
        T data;

        public MultiInvokeResult(int page, T data) {
            this.page = page;
            this.data = data;
        }

        public int getPage() {
            return page;
        }

        public T getData() {
            return data;
        }
    }

    /**
     * 加载聊天列表
     */
    public void loadChatDetail(final int uid, final String sessionId, final long lastTime, final String calculateObjId, final int type
            , final long relevId, final int page, final CallBack<HttpResult<List<MessageChatListBean>>> callBack){
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    lock.lock();
                    try {
                        // Only a first load (lastTime 0) shows stored chat rows first. Loads of
                        // older messages wait for the network.
                        if(lastTime == 0 && callBack != null) {
                            // Reads up to 10 rows of this conversation, the same window the
                            // network path reads back later.
                            final List<MessageChatListBean> cached = MessageChatListTable.getInstance().queryMessages(calculateObjId, lastTime, 10);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Code -1 with success true marks this as the cached result.
                                    // The network result carries the server's result code instead.
                                    callBack.onSuccess(new HttpResult<List<MessageChatListBean>>(-1, true, cached));
                                }
                            });
                        }

                        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        requestParams.putInt("uid", uid);
                        requestParams.putString("session_id", sessionId);
                        // The time cursor is sent only for page 0 or below. Example: page 2 with
                        // lastTime 500 sends 0, so the server pages by page_index alone.
                        requestParams.putLong("last_message_ctime", page <= 0?lastTime:0);
                        requestParams.putString("calculate_objid", calculateObjId);
                        requestParams.putInt("type", type);
                        requestParams.putLong("relev_id", relevId);
                        requestParams.putInt("is_canshow_news", 1);
                        requestParams.putInt("page_index", page);
                        AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/detailv2.php", requestParams, new OnHttpListener<JSONObject>() {

                            @Override
                            protected String getErrorMsg(boolean httpResult, JSONObject object) {
                                return parseErrorMessage(httpResult, object);
                            }

                            @Override
                            public void onHttpListener(boolean success, JSONObject object) {
                                handleResponse(success, object);
                            }

                            @Override
                            protected String getTag() {
                                return "URL_MESSAGE_CHATLIST_LIST_V2";
                            }

                            protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                                String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                                if(!shouldShowMessage(msg)){
                                    msg = "";
                                }
                                return msg;
                            }

                            public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                super.onHttpListener(success, jsonObject);
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (httpResult) {
                                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                                if (dataArray != null && dataArray.length() > 0) {
                                                    for (int i = 0; i < dataArray.length(); i++) {
                                                        JSONObject dataJson = dataArray.optJSONObject(i);
                                                        if (ObjectUtils.isNotEmpty(dataJson)) {
                                                            // Rows built here pass 0 as the first constructor
                                                            // argument. The send path passes the caller's type
                                                            // instead.
                                                            MessageChatListBean chatListBean = new MessageChatListBean(0, uid, dataJson);
                                                            if(!TextUtils.isEmpty(chatListBean.getContent())){
                                                                // The clickable text is built once while storing,
                                                                // and only for rows with non-empty content.
                                                                chatListBean.setSpannableText(Go.libsDispatcher().buildClickableText(DobyApp.app(),null,chatListBean.getContent()));
                                                            }
                                                            // Rows are filed under calculateObjId so
                                                            // queryMessages can find them by that key.
                                                            chatListBean.setConversationKey(calculateObjId);
                                                            MessageChatListTable.getInstance().save(chatListBean);
                                                        }
                                                    }
                                                }
                                            }
                                            if (callBack != null) {
                                                // Reads back from the table rather than returning
                                                // the parsed rows, so rows stored earlier fill the
                                                // window too.
                                                final List<MessageChatListBean> events = MessageChatListTable.getInstance().queryMessages(calculateObjId, lastTime, 10);
                                                // A missing result field reads as 0.
                                                final int result = jsonObject.optInt("result", 0);
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(callBack != null) {
                                                            // The network result is always delivered through
                                                            // onSuccess. Failure shows only as success false
                                                            // inside the HttpResult, and onError is never
                                                            // called.
                                                            callBack.onSuccess(new HttpResult<List<MessageChatListBean>>(result, success, events));
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }finally {
                                            try {
                                                // Gives back the hold taken before the cache read
                                                // and the request.
                                                lock.unlock();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            lock.unlock();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches chat rows newer than lastTime and returns only the rows parsed from this reply,
     * while also storing them. Unlike loadChatDetail, it posts no cached rows and reads nothing
     * back from the table.
     */
    public void loadChatMessages(final int uid, final String sessionId, final long lastTime
            , final long relevId,final String calculateObjId, final int type, final CallBack<List<MessageChatListBean>> callBack){
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    lock.lock();
                    try {
                        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        requestParams.putInt("uid", uid);
                        requestParams.putString("session_id", sessionId);
                        requestParams.putLong("last_message_ctime", lastTime);
                        requestParams.putString("calculate_objid", calculateObjId);
                        requestParams.putInt("type", type);
                        requestParams.putLong("relev_id", relevId);
                        AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/detailv2.php", requestParams, new OnHttpListener<JSONObject>() {

                            @Override
                            protected boolean checkResult(boolean success, JSONObject object) {
                                return parseResult(success, object);
                            }

                            @Override
                            public void onHttpListener(boolean success, JSONObject object) {
                                handleResponse(success, object);
                            }

                            @Override
                            protected String getTag() {
                                return "URL_MESSAGE_CHATLIST_LIST_V2";
                            }

                            // result 大于 0 才算成功，没有 result 字段时视为成功
                            protected boolean parseResult(boolean success, JSONObject jsonObject) {
                                if(jsonObject.has("result")){
                                    // Sets httpResult directly, so the response task below stores
                                    // rows only for a positive result. Example: {"result":0}
                                    // yields false and no rows are saved.
                                    httpResult = jsonObject.optInt("result") > 0;
                                    return httpResult;
                                }
                                return true;
                            }

                            public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                super.onHttpListener(success, jsonObject);
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Filled only with rows from this reply. When
                                            // httpResult is false but the request succeeded, the
                                            // caller gets an empty list.
                                            final List<MessageChatListBean> events = new ArrayList<>();
                                            if (httpResult) {
                                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                                if (dataArray != null && dataArray.length() > 0) {
                                                    for (int i = 0; i < dataArray.length(); i++) {
                                                        JSONObject dataJson = dataArray.optJSONObject(i);
                                                        if (ObjectUtils.isNotEmpty(dataJson)) {
                                                            MessageChatListBean chatListBean = new MessageChatListBean(0, uid, dataJson);
                                                            if(!TextUtils.isEmpty(chatListBean.getContent())){
                                                                chatListBean.setSpannableText(Go.libsDispatcher().buildClickableText(DobyApp.app(),null,chatListBean.getContent()));
                                                            }
                                                            chatListBean.setConversationKey(calculateObjId);
                                                            // Added to the returned list before saving, so the
                                                            // caller sees the same objects that were stored.
                                                            events.add(chatListBean);
                                                            MessageChatListTable.getInstance().save(chatListBean);
                                                        }
                                                    }
                                                }
                                            }
                                            if (callBack != null) {
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(success) {
                                                            callBack.onSuccess(events);
                                                        }else{
                                                            // Only transport failures reach onError. A result of
                                                            // 0 still arrives as onSuccess with an empty list.
                                                            callBack.onError(0,"");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }finally {
                                            try {
                                                // Gives back the hold taken before the request.
                                                lock.unlock();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            lock.unlock();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  发送聊天消息
     */
    public void sendChatMessage(final Context context, final int uid, final long relevId, final String sessionId,
                                final String content, final String calculateObjId, final int sendType,
                                final String phoneIdAlt, final int type, final long lastMessageCtime, final CallBack<HttpResult<List<MessageChatListBean>>> callBack){
        // Everything below runs only after storage permission is granted. Without it nothing is
        // queued and the callback is never called.
        PermissionUtil.requestStoragePermission(context, new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onPermissionGranted(Context context, List<String> deniedPermissions) {
                super.onPermissionGranted(context, deniedPermissions);
                // When phoneIdAlt is empty, a new id comes from EncryptUtils.getRandomUUID(). Passing an
                // existing id reuses that stored row, as for a resend.
                final String finalPhoneId = TextUtils.isEmpty(phoneIdAlt)?EncryptUtils.getRandomUUID():phoneIdAlt;
                try {
                    // The row lookup, image compression and table writes all run on the worker.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Held across building the pending row and sending, and given back by
                            // the response task or by the catch at the end.
                            lock.lock();
                            try {
                                AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                                requestParams.putInt("uid", uid);
                                requestParams.putLong("relev_id",relevId);
                                requestParams.putString("session_id", sessionId);
                                requestParams.putString("calculate_objid", calculateObjId);
                                requestParams.putInt("send_type",sendType);
                                requestParams.putInt("type",type);
                                // The phone-side id lets the server echo the row back, so the
                                // response can replace the pending row.
                                requestParams.putString("_id_phone",finalPhoneId);
                                requestParams.putLong("last_message_ctime", lastMessageCtime);
                                requestParams.putInt("edition", 1);
                                // The code expects a bean here even when no row exists. An empty
                                // message id marks it as new, and the fields below are filled only
                                // then.
                                MessageChatListBean chatListBean = MessageChatListTable.getInstance().queryByPhoneId(finalPhoneId);
                                if(TextUtils.isEmpty(chatListBean.getMessageId())){
                                    // Until the server answers, the phone id doubles as the
                                    // message id.
                                    chatListBean.setMessageId(finalPhoneId);
                                    chatListBean.setPhoneId(finalPhoneId);
                                    chatListBean.setUnreadCount(4);
                                    chatListBean.setConversationKey(calculateObjId);
                                    chatListBean.setContent(content);
                                    chatListBean.setSecondExtra(content);
                                    chatListBean.setImage(false);
                                    chatListBean.setSendUid(uid);
                                    chatListBean.setMyUid(uid);
                                    // The sender's nickname and avatar come from the logged-in
                                    // user, so the pending row can be drawn without a server round
                                    // trip.
                                    chatListBean.setSendNickname(AppUser.getInstance().getUser().getuNickName());
                                    chatListBean.setSendHeadImage(AppUser.getInstance().getUser().getuAvatarUrl());
                                    // For an image send, content holds the local file path, so the
                                    // pending row can show the picture from disk.
                                    chatListBean.setLocalImageUrl(content);
                                }
                                // Created time is stored in seconds; integer division drops the
                                // rest. Example: 12,345 ms becomes 12.
                                chatListBean.setCreateTime(TimeUtils.getNowMills() / 1000L);
                                chatListBean.setType(1);
                                // Any sendType other than 2 is sent as text, with the raw content
                                // in the request.
                                if(sendType != 2){
                                    chatListBean.setNewsType(1);
                                    // Built from the raw content, the same way received rows are
                                    // rendered.
                                    chatListBean.setSpannableText(Go.libsDispatcher().buildClickableText(DobyApp.app(),null,content));
                                    requestParams.putString("content", content);
                                }else{
                                    // An image send needs a file path in content. An empty one is
                                    // rejected at once.
                                    if(!TextUtils.isEmpty(content)) {
                                        ImageCompress.SizeResult[] sizeResults = null;
                                        try {
                                            // 720 and 1080 are passed with the file path. A
                                            // failure is shown as a toast and leaves sizeResults
                                            // null.
                                            sizeResults = ImageCompress.compressToSizeResults(context, 720, 1080, content);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            ApplicationUtil.showShortToast(e.getMessage());
                                        }
                                        // With no compressed result, no file is attached and the
                                        // row stays a plain row. The check after the pending post
                                        // then stops the send.
                                        if (sizeResults != null && sizeResults.length > 0) {
                                            // Uses the text after the last slash as the upload
                                            // name. Example: "/a/b/c.jpg" gives "c.jpg". A path
                                            // without a slash gives lastIndexOf −1, so the whole
                                            // string is used.
                                            String imageName = content.substring(content.lastIndexOf("/") + 1);
                                            // Only the first compressed result is uploaded.
                                            AsyncHttpHelper.FileWrapper wrapper = new AsyncHttpHelper.FileWrapper(sizeResults[0].data, imageName, "image/jpg");
                                                    // The display size is stored only when the
                                                    // compressed image reports both dimensions and the
                                                    // helper returns two non-zero values. Otherwise the
                                                    // row keeps its earlier size.
                                                    if(sizeResults[0].width != 0 && sizeResults[0].height != 0){
                                                        int[] imageConfig = ImageHelper.getDisplaySize(sizeResults[0].width,sizeResults[0].height);
                                                        if(imageConfig[0] != 0 && imageConfig[1] != 0){
                                                            chatListBean.setImageWidth(imageConfig[0]);
                                                            chatListBean.setImageHeight(imageConfig[1]);
                                                        }
                                                        XiuLog.info("ImageVieeee", "config --- width:"+imageConfig[0]+" height:"+imageConfig[1]);
                                                    }
                                                    requestParams.putFile("image", wrapper);
                                            // The server gets the placeholder text while the row
                                            // keeps the local path as its content.
                                            requestParams.putString("content", "[图片]");
                                            chatListBean.setImage(true);
                                            chatListBean.setNewsType(2);
                                        }
                                    }else{
                                        ApplicationUtil.showShortToast(ApplicationUtil.getString2(R.string.common_data_operation_failed));
                                        // Thrown inside the try, so the catch at the end gives
                                        // back the lock hold. No row is saved and no callback is
                                        // made.
                                        throw new IllegalArgumentException("picture is null!");
                                    }
                                }
                                // The pending row is stored before the request so it appears in
                                // the list at once. A resend updates the same phone-id row.
                                MessageChatListTable.getInstance().save(chatListBean);
                                //UI显示等待状态
                                if(callBack != null) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This read runs on the main thread inside the posted
                                            // Runnable, and it takes the first 10 rows from time
                                            // 0.
                                            List<MessageChatListBean> messageChatListBeans = MessageChatListTable.getInstance().queryMessages(calculateObjId, 0L, 10);
                                            // Code -1 with success true marks the pending view.
                                            // The final result follows when the response task
                                            // runs.
                                            callBack.onSuccess(new HttpResult<List<MessageChatListBean>>(-1, true, messageChatListBeans));
                                        }
                                    });
                                }

                                // An image send that ended up without a file stops here. The catch
                                // below releases the lock, and the pending row is marked failed (-1).
                                if(sendType == 2){
                                    // Catches image sends where compression produced nothing, so
                                    // the request is never sent with no file.
                                    if(requestParams.getFileWrapperParams() == null || requestParams.getFileWrapperParams().get("image") == null){
                                        // Marks the pending row failed before the throw sends
                                        // control to the catch that releases the lock.
                                        setChatListStatus(finalPhoneId, -1);
                                        throw new IllegalStateException("image is null!");
                                    }
                                }

                                    // Every param assembled above goes out in one request, with
                                    // the file included for image sends.
                                    AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/add_news.php", requestParams, new OnHttpListener<JSONObject>() {

                                        @Override
                                        protected boolean checkResult(boolean success, JSONObject object) {
                                            // Always true, so the base listener's own result check
                                            // never rejects the reply. The outcome is decided from
                                            // result in handleResponse.
                                            return parseResult(success, object);
                                        }

                                        @Override
                                        public void onHttpListener(boolean success, JSONObject object) {
                                            handleResponse(success, object);
                                        }

                                        public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                            super.onHttpListener(success, jsonObject);
                                            executor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // Stays 0 when the request fails or the reply is
                                                        // empty, and that 0 is the code passed back in the
                                                        // HttpResult.
                                                        int result = 0;
                                                        String msg = "";
                                                        if (success) {
                                                            if (ObjectUtils.isNotEmpty(jsonObject)) {
                                                                // A missing result field reads as 0.
                                                                result = jsonObject.optInt("result", 0);
                                                                boolean isSuccessResult = result > 0;//result大于0为成功，其它为失败
                                                                msg = jsonObject.optString("msg");
                                                                if(result == 2){
                                                                    // A result of 2 removes the pending row by its phone
                                                                    // id. Since 2 is also above 0, the returned rows are
                                                                    // still stored below.
                                                                    MessageDataManager.getInstance().deleteChatListEntry(finalPhoneId);
                                                                }
                                                                if (isSuccessResult) {
                                                                    JSONArray dataArray = jsonObject.optJSONArray("data");
                                                                    if (dataArray != null && dataArray.length() > 0) {
                                                                        List<String> ids = new ArrayList<>();
                                                                        for (int i = 0; i < dataArray.length(); i++) {
                                                                            JSONObject dataJson = dataArray.optJSONObject(i);
                                                                            if (ObjectUtils.isNotEmpty(dataJson)) {
                                                                                // Server rows are built with the caller's type,
                                                                                // unlike the detail loaders, which pass 0.
                                                                                MessageChatListBean chatListBean = new MessageChatListBean(type, uid, dataJson);
                                                                                if(!TextUtils.isEmpty(chatListBean.getContent())){
                                                                                    chatListBean.setSpannableText(Go.libsDispatcher().buildClickableText(DobyApp.app(),null,chatListBean.getContent()));
                                                                                }
                                                                                chatListBean.setConversationKey(calculateObjId);
                                                                                // Each phone id is cleared once per reply before its
                                                                                // rows are saved. Example: two returned rows with
                                                                                // the same phone id trigger one delete, then both
                                                                                // are saved, so the pending row is replaced and not
                                                                                // duplicated.
                                                                                if(!TextUtils.isEmpty(chatListBean.getPhoneId())){
                                                                                    if(!ids.contains(chatListBean.getPhoneId())) {
                                                                                        MessageChatListTable.getInstance().deleteByPhoneId(chatListBean.getPhoneId());
                                                                                        ids.add(chatListBean.getPhoneId());
                                                                                    }
                                                                                }
                                                                                MessageChatListTable.getInstance().save(chatListBean);
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    // A failed result with a message marks the pending
                                                                    // row failed. A failed result with an empty message
                                                                    // changes nothing, and the row stays pending.
                                                                    if (!TextUtils.isEmpty(msg)) {
                                                                        setChatListStatus(finalPhoneId, -1);
                                                                        // Ignored server texts still mark the row failed but
                                                                        // are not toasted.
                                                                        if (shouldShowMessage(msg))
                                                                            ApplicationUtil.showShortToast(msg);
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // A transport failure always marks the pending row
                                                            // failed.
                                                            setChatListStatus(finalPhoneId, -1);
                                                        }

                                                        if (callBack != null) {
                                                            // Copied to a final local so the posted Runnable can
                                                            // capture it.
                                                            final int finalResult = result;
                                                            mainHandler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Read on the main thread, so the caller sees the
                                                                    // table after this response's deletes and saves.
                                                                    final List<MessageChatListBean> events = MessageChatListTable.getInstance().queryMessages(calculateObjId, 0L, 10);
                                                                    // Both outcomes arrive through onSuccess. The caller
                                                                    // tells them apart by the result code and the
                                                                    // success flag in the HttpResult.
                                                                    callBack.onSuccess(new HttpResult<List<MessageChatListBean>>(finalResult, success, events));
                                                                }
                                                            });
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        try {
                                                            // Gives back the hold taken before the send, after
                                                            // the table changes and the callback post.
                                                            lock.unlock();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        protected boolean parseResult(boolean success, JSONObject jsonObject) {
                                            return true;
                                        }

                                        @Override
                                        protected String getTag() {
                                            return "URL_MESSAGE_CHATLIST_SEND";
                                        }
                                    });
                            }catch (Exception e){
                                e.printStackTrace();
                                try {
                                    // Reached for the empty image path, the missing file, or a
                                    // failure in building or sending the request. In each case no
                                    // response task will run, so the hold is given back here.
                                    lock.unlock();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置消息发送状态
     */
    private void setChatListStatus(String phoneId, int status){
        // Changes the stored send status of the row with this phone id. The send path passes −1
        // for each failure case.
        MessageChatListTable.getInstance().updateStatus(phoneId, status);
    }

    /**
     * 删除聊天列表实体
     */
    private void deleteChatListEntry(String phoneId){
        // Removes only the row with this phone id. It is called from the send response when result
        // is 2.
        MessageChatListTable.getInstance().deleteByPhoneId(phoneId);
    }

    /**
     *  删除聊天列表项
     */
    public void deleteChatItem(String phoneId){
        // The argument is matched against the calculate-object id, so every chat row of that
        // conversation is removed. Only the local table changes and no lock is taken.
        MessageChatListTable.getInstance().deleteByCalculateObjId(phoneId);
    }

    /**
     *  清空聊天列表
     */
    public void clearChatList(){
        // Empties the chat table on the calling thread without the lock. Main rows stay.
        MessageChatListTable.getInstance().deleteAll();
    }

    /**
     * Asks the server whether new messages exist and hands the raw JSON reply to the caller. No
     * tables are touched.
     */
    public void checkHasNewMessage(final int uid, final String sessionId, final CallBack<JSONObject> callBack){
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    lock.lock();
                    try {
                        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        requestParams.putInt("uid", uid);
                        requestParams.putString("session_id", sessionId);
                        AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/checknewMessagev2.php", requestParams, new OnHttpListener<JSONObject>() {

                            @Override
                            protected boolean checkResult(boolean success, JSONObject object) {
                                // Uses parseResult, which always returns true, so every reply
                                // reaches handleResponse unfiltered.
                                return parseResult(success, object);
                            }

                            @Override
                            public void onHttpListener(boolean success, JSONObject object) {
                                handleResponse(success, object);
                            }

                            protected boolean parseResult(boolean success, JSONObject jsonObject) {
                                return true;
                            }

                            @Override
                            protected String getTag() {
                                return "URL_MESSAGE_HASNEW_V2";
                            }

                            public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                super.onHttpListener(success, jsonObject);
                                // The hop to the worker exists only so the hold is given back on
                                // the thread that took it.
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if(callBack != null) {
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(success) {
                                                            // The JSON goes through unparsed. The caller reads
                                                            // the fields it needs.
                                                            callBack.onSuccess(jsonObject);
                                                        }else{
                                                            callBack.onError(0,"");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }finally {
                                            try {
                                                lock.unlock();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            lock.unlock();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 同意/拒绝加入族群
     */

    public void handleFamilyJoinRequest(final int uid, final String familyId, final int familyUid, final String conversationKey, final int result, final int flag, final CallBack<MessageChatListBean> callBack){
        try{
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    lock.lock();
                    try{
                        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        // The request parameters are filled only when result is 1. For any other
                        // result the request goes out with an empty parameter set.
                        if (result == 1) {
                            requestParams.putInt("uid", uid);
                            requestParams.putString("family_id", familyId);
                            requestParams.putInt("fm_uid", familyUid);
                            requestParams.putInt("status",flag);
                        }
                        // Uses getPlain, unlike the other requests in this class, which use
                        // getPlainWithoutProgress.
                        AsyncHttpHelper.getInstance().getPlain(AppEnviron.mainHost, "/app/family/familygangjoin_sys_deal.php", requestParams, new OnHttpListener<JSONObject>() {
                            @Override
                            protected String getErrorMsg(boolean httpResult, JSONObject object) {
                                return parseErrorMessage(httpResult, object);
                            }

                            @Override
                            public void onHttpListener(boolean success, JSONObject object) {
                                handleResponse(success, object);
                            }

                            @Override
                            protected String getTag() {
                                return "URL_MESSAGE_JOIN_FAMILY";
                            }

                            protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                                String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                                if(!shouldShowMessage(msg)){
                                    msg = "";
                                }
                                return msg;
                            }

                            public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                super.onHttpListener(success, jsonObject);
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            String msg = "";
                                            int activate = 0;
                                            // Without a successful, non-empty reply, activate
                                            // stays 0 and msg stays empty, so the caller gets a
                                            // blank bean or onError.
                                            if(success && ObjectUtils.isNotEmpty(jsonObject)){
                                                int result = jsonObject.optInt("result",0);
                                                String serverMsg = jsonObject.optString("msg");
                                                // Maps the server result to the stored state: 0
                                                // gives −1 with the server text, 1 gives the reply's
                                                // activate value with its f_processing text, 2 and 3
                                                // are stored as 2 and 3. Any other result leaves 0.
                                                if(result == 0){
                                                    activate = -1;
                                                    msg = serverMsg;
                                                }else if(result == 1) {
                                                    activate = jsonObject.optInt("activate", 0);
                                                    msg = jsonObject.optString("f_processing");
                                                }else if(result == 2) {
                                                    activate = 2;
                                                }else if(result == 3) {
                                                    activate = 3;
                                                }

                                                // The conversation row is updated only when
                                                // httpResult holds, keyed by conversationKey.
                                                if(httpResult){
                                                    MessageChatListTable.getInstance().updateFamilyState(conversationKey,activate,msg);
                                                }
                                                // Runs after the update, so the table keeps the
                                                // f_processing text for result 1 while the callback
                                                // gets the server's msg.
                                                msg = serverMsg;
                                            }

                                            if(callBack != null) {
                                                // Copied to finals because the posted Runnable
                                                // captures them.
                                                int finalActivate = activate;
                                                String finalMsg = msg;
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A positive state re-reads the stored row. Example:
                                                        // result 2 gives activate 2, so the caller gets the
                                                        // updated row for conversationKey.
                                                        if(finalActivate > 0){
                                                            MessageChatListBean result = MessageChatListTable.getInstance().queryByConversationKey(conversationKey);
                                                            if(success) {
                                                                callBack.onSuccess(result);
                                                            }else{
                                                                callBack.onError(0,"");
                                                            }
                                                        }else {
                                                            // A zero or negative state gets a fresh bean
                                                            // carrying only activate and the message text.
                                                            // Example: result 0 gives activate −1 with the
                                                            // server's msg in firstExtra.
                                                            MessageChatListBean result = new MessageChatListBean();
                                                            result.setActivate(finalActivate);
                                                            result.setFirstExtra(finalMsg);
                                                            if(success) {
                                                                callBack.onSuccess(result);
                                                            }else{
                                                                callBack.onError(0,"");
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }finally {
                                            try {
                                                // Gives back the hold taken before the request, even
                                                // when the callback post or the table update fails.
                                                lock.unlock();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                        try {
                            lock.unlock();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 本地是否有该用户的主消息
     */
    public boolean hasMainMessage(int uid){
        // Answers from the local table only; no request is made.
        return MessageMainTable.getInstance().hasMessages(uid);
    }

    /**
     *  发送主播邀约
     */
    public void sendAnchorInvite(final Context context,final int uid, final String sessionId, final String anchorId, final CallBack<JSONObject> callBack){
        // Runs on the calling thread with no executor hop and no lock, unlike the other request
        // methods.
        try {
            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putInt("uid", uid);
            requestParams.putString("session_id", sessionId);
            // The anchor id is sent in the content field.
            requestParams.putString("content", anchorId);

            // This listener, unlike the others here, is built with the caller's context and a true
            // flag.
            AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/anchor_invite.php", requestParams, new OnHttpListener<JSONObject>(context, true) {

                @Override
                protected String getErrorMsg(boolean httpResult, JSONObject object) {
                    return parseErrorMessage(httpResult, object);
                }

                @Override
                public void onHttpListener(boolean success, JSONObject object) {
                    handleResponse(success, object);
                }

                @Override
                protected String getTag() {
                    return "URL_MESSAGE_ANCHOR_INVITE";
                }

                protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                    String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                    if(!shouldShowMessage(msg)){
                        msg = "";
                    }
                    return msg;
                }

                public void handleResponse(final boolean success, final JSONObject jsonObject) {
                    super.onHttpListener(success, jsonObject);
                    try {
                        if (success && ObjectUtils.isNotEmpty(jsonObject)) {
                            jsonObject.optInt("result", 0);
                        }
                        if (callBack != null) {
                            // handleResponse runs on whatever thread the listener is called on,
                            // and the post puts the callback on the main thread.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(success) {
                                        callBack.onSuccess(jsonObject);
                                    }else{
                                        callBack.onError(0,"");
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  加载消息中心列表
     */
    public void loadMessageCenter(final int uid, final String sessionId, final int page,final String calculateObjId, final int type, final long relevId, final CallBack<List<MessageCenterBean>> callBack){
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Queued on the worker but never takes the lock, so its request adds nothing
                    // to the hold count.
                    try {
                        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                        requestParams.putInt("uid", uid);
                        requestParams.putString("session_id", sessionId);
                        requestParams.putInt("page_index", page);
                        requestParams.putString("calculate_objid", calculateObjId);
                        requestParams.putInt("type", type);
                        requestParams.putLong("relev_id", relevId);
                        // The same detail endpoint as the chat loaders, with page_index and no
                        // time cursor.
                        AsyncHttpHelper.getInstance().getPlainWithoutProgress(AppEnviron.mainHost, "/app/mesgenews/detailv2.php", requestParams, new OnHttpListener<JSONObject>() {

                            @Override
                            protected String getErrorMsg(boolean httpResult, JSONObject object) {
                                return parseErrorMessage(httpResult, object);
                            }

                            @Override
                            public void onHttpListener(boolean success, JSONObject object) {
                                handleResponse(success, object);
                            }

                            @Override
                            protected String getTag() {
                                return "URL_MESSAGE_CHATLIST_LIST_V2";
                            }

                            protected String parseErrorMessage(boolean success, JSONObject jsonObject) {
                                String msg = jsonObject.optString("msg", "系统繁忙，请稍后再试");
                                if(!shouldShowMessage(msg)){
                                    msg = "";
                                }
                                return msg;
                            }

                            public void handleResponse(final boolean success, final JSONObject jsonObject) {
                                super.onHttpListener(success, jsonObject);
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Center rows are parsed into this list only and are
                                            // never saved, so each call reflects just this reply.
                                            final List<MessageCenterBean> result = new ArrayList<>();
                                            if (httpResult) {
                                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                                if (dataArray != null && dataArray.length() > 0) {
                                                    for (int i = 0; i < dataArray.length(); i++) {
                                                        JSONObject dataJson = dataArray.optJSONObject(i);
                                                        if (ObjectUtils.isNotEmpty(dataJson)) {
                                                            MessageCenterBean bean = new MessageCenterBean(dataJson);
                                                            result.add(bean);
                                                        }
                                                    }
                                                }
                                            }
                                            if (callBack != null) {
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(success) {
                                                            // An empty list means either no data or httpResult
                                                            // false. Only a transport failure calls onError.
                                                            callBack.onSuccess(result);
                                                        }else{
                                                            callBack.onError(0,"");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void handlePassThroughMessage(JSONObject jsonObject){
        // The whole payload is shown in a debug toast before parsing.
        ApplicationUtil.showDebugToast("收到透传消息："+jsonObject);
        MessageEventBean.PassThroughMessage msg = MessageEventBean.PassThroughMessage.fromJson(jsonObject);
        try {
            // Runs on the caller's thread, so it waits while the worker holds any request hold.
            // The save below therefore never overlaps a request cycle's table work.
            lock.lock();
            // The pushed chat row is stored as it came, with no spannable text built.
            MessageChatListTable.getInstance().save(msg.message);
            // Looks up the main row by the pushed object id and updates its preview text, time and
            // calculate value from the pushed row.
            MessageMainBean messageMainBean = MessageMainTable.getInstance().queryById(msg.objId);
            messageMainBean.setLastContent(msg.message.getContent());
            messageMainBean.setNewMessageTime(msg.message.getCreateTime());
            messageMainBean.setCalculate(msg.calculate);
            MessageMainTable.getInstance().save(messageMainBean);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                // Released in finally, so a failed lookup or save does not leave this thread
                // holding the lock.
                lock.unlock();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Posted after the lock is released and whether or not the save succeeded, so subscribers
        // are notified even when the tables were not updated.
        EventBus.getDefault().post(msg);
    }
    //清除所有消息
    public void clearAllMessages() {
        // Empties both tables on the calling thread without taking the lock.
        MessageMainTable.getInstance().deleteAll();
        MessageChatListTable.getInstance().deleteAll();
    }
}
