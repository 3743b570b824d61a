/*
 * A task screen that fetches the user's daily and rookie tasks from /app/newtask/mytask.php and
 * shows them through MyAwardAdapter. It also computes whether every shown task has a nonzero
 * reward status. That flag goes back to the caller as the "isFinish" result on the back key or a
 * title-bar click. loadTasks runs from prepareAward in onCreate, from onResume unless
 * skipNextRefresh is set, and whenever the adapter asks for a refresh. On first start, onCreate
 * and onResume each call it, so two requests go out.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.MyAwardAdapter;
import com.cydero.m95xiu.live2.bean.MyTaskBean;
import com.cydero.m95xiu.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赚金币任务页面
 */


public class MakeCoinTaskActivity extends BaseAwardActivity implements TitleBarView.OnTitleBarClickListener {

    /**
     * The adapter holds this same list instance. Change it only in place (clear, add) and then
     * notify the adapter; reassigning it would disconnect the adapter.
     */
    private List<MyTaskBean> taskList;
    private MyAwardAdapter awardAdapter;
    @BindView(R.id.tv_daily_task)
    TextView tvDailyTask;
    @BindView(R.id.lv_daily_task)
    NestedListView lvDailyTask;
    /**
     * True only when every task in the list last shown has a reward status other than 0. It is
     * sent to the caller as "isFinish".
     */
    private boolean allTasksDone = false;
    @BindView(R.id.view)
    View view;

    private boolean skipNextRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared here, so setting it skips exactly one resume reload.
        if (!skipNextRefresh) {
            loadTasks();
        } else {
            skipNextRefresh = false;
        }
    }

    @Override
    public String getPageName() {
        return LanguageUtils.convert("赚#coin#");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coin_layout);
        prepareAward();

    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.convert("赚#coin#"));
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    private void prepareAward() {
        taskList = new ArrayList<>();
        awardAdapter = new MyAwardAdapter(this, taskList, true);
        awardAdapter.setRefershData(new MyAwardAdapter.RefershData() {
            @Override
            public void refresh() {
                loadTasks();
            }
        });
        lvDailyTask.setAdapter(awardAdapter);
        loadTasks();
    }


    private void loadTasks() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // Requires a non-null current user. The request sends the uid, the session id and type
        // "0".
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("type", "0");
        AsyHttpManager.sendRequestWithoutProgress("/app/newtask/mytask.php", params, new OnHttpListener<JSONObject>() {

            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jobj) {
                super.onHttpListener(isSuccess, jobj);
                // httpResult comes from the OnHttpListener base and is read only after the super
                // call has run.
                if (httpResult) {
                    try {
                        // With org.json, a missing key throws JSONException, which the catch below
                        // handles. A missing "daily_task" array therefore also skips
                        // "rockie_task".
                        JSONObject j = jobj.getJSONObject("mytask");
                        JSONArray arr = j.getJSONArray("daily_task");
                        // An empty or null array leaves the list and the flag exactly as they
                        // were.
                        if (ObjectUtils.isNotEmpty(arr)) {
                            taskList.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                MyTaskBean t = new MyTaskBean(arr.getJSONObject(i));
                                taskList.add(t);
                            }
                            if (taskList.size() > 0) {
                                view.setVisibility(View.VISIBLE);
                                tvDailyTask.setVisibility(View.VISIBLE);
                                awardAdapter.notifyDataSetChanged();
                                allTasksDone = true;
                                // Example: statuses [1, 0, 1] stop at the second task with
                                // allTasksDone false; [1, 1] leave it true.
                                for (MyTaskBean task : taskList) {
                                    if (task.getRewardStatus() == 0) {
                                        allTasksDone = false;
                                        break;
                                    }
                                }
                            }

                        }
                        // This block runs second and clears the list again. When both arrays are
                        // non-empty, only the rookie tasks remain visible, and allTasksDone
                        // reflects them alone.
                        arr = j.getJSONArray("rockie_task");
                        if (ObjectUtils.isNotEmpty(arr)) {
                            taskList.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                MyTaskBean task = new MyTaskBean(arr.getJSONObject(i));
                                taskList.add(task);

                            }
                            if (taskList.size() > 0) {
                                view.setVisibility(View.VISIBLE);
                                tvDailyTask.setVisibility(View.VISIBLE);
                                awardAdapter.notifyDataSetChanged();
                                allTasksDone = true;
                                for (MyTaskBean task : taskList) {
                                    if (task.getRewardStatus() == 0) {
                                        allTasksDone = false;
                                        // This uses return where the daily block uses break.
                                        // Because this loop is the last step of the callback, both
                                        // leave the same state.
                                        return;
                                    }
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String getTag() {
                return "TASK_LIST_URL";
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super handles the key, so it is already attached when the back
        // press finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isFinish", allTasksDone);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v, int position) {
        Intent intent = new Intent();
        intent.putExtra("isFinish", allTasksDone);
        setResult(RESULT_OK, intent);
    }
}
