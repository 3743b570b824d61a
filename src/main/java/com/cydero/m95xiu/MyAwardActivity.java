/*
 * Shows the logged-in user's rockie and daily task lists and hides each section once every task in
 * it is completed. onCreate sets the layout, then prepareAward builds the adapters and calls
 * loadTasks. loadTasks refills the task lists from the server reply and then calls refreshViews,
 * which sets each section's visibility from its completed count. Adapter refresh callbacks and a
 * successful finishTask also call loadTasks. The static MarketsUtils.marketAvailable flag, which
 * this class only reads and clears, links onRestart and onResume: onRestart may report task 103,
 * and onResume then clears the flag.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.MyAwardAdapter;
import com.cydero.m95xiu.live2.bean.MyTaskBean;
import com.cydero.m95xiu.util.MarketsUtils;
import com.cydero.m95xiu.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAwardActivity extends BaseAwardActivity {
    private MyAwardAdapter dailyTaskAdapter;
    private List<MyTaskBean> dailyTasks;
    private MyAwardAdapter freshTaskAdapter;
    private List<MyTaskBean> freshTasks;
    /**
     * Lets onResume skip its reload on the first resume, because onCreate has already started one
     * through prepareAward.
     */
    private boolean isFirstResume = true;
    @BindView(R.id.ll_show_img)
    LinearLayout llShowImg;
    @BindView(R.id.lv_daily_task)
    NestedListView lvDailyTask;
    @BindView(R.id.lv_fresh_task)
    NestedListView lvFreshTask;
    /**
     * Time of the latest onRestart seen while marketAvailable was set; it is compared with
     * MarketsUtils.lastCheckTime.
     */
    private long lastRestartTime = 0;
    /**
     * Milliseconds that must have passed since MarketsUtils.lastCheckTime before a restart reports
     * the task. With 10000, a restart 12 s after the check calls finishTask, and one after 8 s
     * does not.
     */
    private long refreshIntervalMillis = 10000;
    /**
     * Number of tasks in freshTasks whose reward status is 2 or 3; refreshViews hides the section
     * when this count reaches the list size.
     */
    private int freshCompletedCount = 0;
    private int dailyCompletedCount = 0;
    @BindView(R.id.tv_daily_task)
    TextView tvDailyTask;
    @BindView(R.id.tv_fresh_task)
    TextView tvFreshTask;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    /**
     * onRestart runs before onResume, so onRestart still sees marketAvailable before it is cleared
     * here. While the flag is set, onResume does not reload and isFirstResume stays unchanged; the
     * flag is cleared in either case.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MarketsUtils.marketAvailable) {
            if (!this.isFirstResume) {
                loadTasks();
            } else {
                this.isFirstResume = false;
            }
        }
        MarketsUtils.marketAvailable = false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_award_layout);
        prepareAward();
    }

    @Override
    protected void setTitleBar() {
        if (this.titleBarView != null) {
            this.titleBarView.setTitle("我的奖励");
        }
    }

    /**
     * Needs the bound list views, so it runs after setContentView. Both adapters are built over
     * freshTasks and dailyTasks, which loadTasks later clears and refills in place.
     */
    private void prepareAward() {
        this.freshTasks = new ArrayList();
        this.dailyTasks = new ArrayList();
        this.freshTaskAdapter = new MyAwardAdapter(this, this.freshTasks, false);
        this.dailyTaskAdapter = new MyAwardAdapter(this, this.dailyTasks, false);
        // A refresh request from either adapter reloads both lists.
        this.freshTaskAdapter.setRefershData(new MyAwardAdapter.RefershData() {
            @Override
            public void refresh() {
                MyAwardActivity.this.loadTasks();
            }
        });
        this.dailyTaskAdapter.setRefershData(new MyAwardAdapter.RefershData() {
            @Override
            public void refresh() {
                MyAwardActivity.this.loadTasks();
            }
        });
        this.lvFreshTask.setAdapter(this.freshTaskAdapter);
        this.lvDailyTask.setAdapter(this.dailyTaskAdapter);
        loadTasks();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a restart while marketAvailable is set counts. For example, with lastCheckTime
        // 1000, a restart at 12000 gives 11000 > 10000 and calls finishTask, while a restart at
        // 9000 gives 8000 and does nothing.
        if (MarketsUtils.marketAvailable) {
            this.lastRestartTime = System.currentTimeMillis();
            if (this.lastRestartTime - MarketsUtils.lastCheckTime > this.refreshIntervalMillis) {
                finishTask();
            }
        }
    }

    /**
     * Sends task id 103 as finished for the logged-in user and reloads the task lists when the
     * request succeeds. When no user is logged in, nothing is sent.
     */
    private void finishTask() {
        if (!AppUser.getInstance().isLoggedIn()) {
            return;
        }
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("task_id", "103");
        AsyHttpManager.sendRequestWithoutProgress("/app/newtask/taskfinish.php", requestParams, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean httpSuccess, Object result) {
                handleHttpResult(httpSuccess, (JSONObject) result);
            }

            public void handleHttpResult(boolean httpSuccess, JSONObject result) {
                super.onHttpListener(httpSuccess, result);
                // Unlike loadTasks, this reload is gated on the httpSuccess argument.
                if (httpSuccess) {
                    MyAwardActivity.this.loadTasks();
                }
            }

            @Override
            protected String getTag() {
                return "NOTICE_TASK_URL";
            }
        });
    }

    private void loadTasks() {
        // The counts are reset in the callback whenever a list is rebuilt, so each reply counts
        // only its own tasks.
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        // Asks for type 0 of the current user's task lists. The reply's mytask object carries the
        // rockie_task and daily_task arrays.
        requestParams.putString("type", "0");
        AsyHttpManager.sendRequestWithoutProgress("/app/newtask/mytask.php", requestParams, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean httpSuccess, Object result) {
                handleHttpResult(httpSuccess, (JSONObject) result);
            }

            public void handleHttpResult(boolean httpSuccess, JSONObject result) {
                super.onHttpListener(httpSuccess, result);
                // The listener's own httpResult field decides, not the httpSuccess argument.
                if (this.httpResult) {
                    try {
                        // getJSONObject and getJSONArray throw JSONException when a key is
                        // missing, and that skips refreshViews. A list refilled before the throw
                        // keeps its new contents but is not redrawn.
                        JSONObject myTaskJson = result.getJSONObject("mytask");
                        JSONArray rockieTaskArray = myTaskJson.getJSONArray("rockie_task");
                        if (ObjectUtils.isNotEmpty(new Object[]{rockieTaskArray})) {
                            MyAwardActivity.this.freshTasks.clear();
                            MyAwardActivity.this.freshCompletedCount = 0;
                            for (int i = 0; i < rockieTaskArray.length(); i++) {
                                MyTaskBean myTaskBean = new MyTaskBean(rockieTaskArray.getJSONObject(i));
                                MyAwardActivity.this.freshTasks.add(myTaskBean);
                                // Status 2 or 3 counts as completed. For example, statuses 1, 2, 3
                                // give freshCompletedCount 2 of 3, so the section stays visible.
                                if (myTaskBean.getRewardStatus() == 2 || myTaskBean.getRewardStatus() == 3) {
                                    MyAwardActivity.this.freshCompletedCount++;
                                }
                            }
                        }
                        JSONArray dailyTaskArray = myTaskJson.getJSONArray("daily_task");
                        if (ObjectUtils.isNotEmpty(dailyTaskArray)) {
                            MyAwardActivity.this.dailyTasks.clear();
                            MyAwardActivity.this.dailyCompletedCount = 0;
                            for (int i = 0; i < dailyTaskArray.length(); i++) {
                                MyTaskBean myTaskBean2 = new MyTaskBean(dailyTaskArray.getJSONObject(i));
                                MyAwardActivity.this.dailyTasks.add(myTaskBean2);
                                if (myTaskBean2.getRewardStatus() == 2 || myTaskBean2.getRewardStatus() == 3) {
                                    MyAwardActivity.this.dailyCompletedCount++;
                                }
                            }
                        }
                        MyAwardActivity.this.refreshViews();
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

    /**
     * A section's divider, title and list are shown only when the section has tasks and at least
     * one task is not completed. For example, 3 daily tasks with 3 completed hide the daily
     * section, and 0 tasks hide it too.
     */
    private void refreshViews() {
        if (this.freshTasks.size() > 0) {
            if (this.freshCompletedCount < this.freshTasks.size()) {
                this.view1.setVisibility(View.VISIBLE);
                this.tvFreshTask.setVisibility(View.VISIBLE);
                this.lvFreshTask.setVisibility(View.VISIBLE);
                // The adapter is notified only when its section is shown. A hidden section gets
                // redrawn on the next load that shows it.
                this.freshTaskAdapter.notifyDataSetChanged();
            } else {
                this.view1.setVisibility(View.GONE);
                this.tvFreshTask.setVisibility(View.GONE);
                this.lvFreshTask.setVisibility(View.GONE);
            }
        } else {
            this.view1.setVisibility(View.GONE);
            this.tvFreshTask.setVisibility(View.GONE);
            this.lvFreshTask.setVisibility(View.GONE);
        }
        if (this.dailyTasks.size() > 0) {
            if (this.dailyCompletedCount < this.dailyTasks.size()) {
                this.view2.setVisibility(View.VISIBLE);
                this.tvDailyTask.setVisibility(View.VISIBLE);
                this.lvDailyTask.setVisibility(View.VISIBLE);
                this.dailyTaskAdapter.notifyDataSetChanged();
            } else {
                this.view2.setVisibility(View.GONE);
                this.tvDailyTask.setVisibility(View.GONE);
                this.lvDailyTask.setVisibility(View.GONE);
            }
        } else {
            this.view2.setVisibility(View.GONE);
            this.tvDailyTask.setVisibility(View.GONE);
            this.lvDailyTask.setVisibility(View.GONE);
        }
        // Uses the same two conditions as the section checks above, so llShowImg is visible
        // exactly when both sections are hidden.
        if ((this.dailyTasks.size() != 0 && this.dailyCompletedCount < this.dailyTasks.size()) || (this.freshTasks.size() != 0 && this.freshCompletedCount < this.freshTasks.size())) {
            this.llShowImg.setVisibility(View.GONE);
        } else {
            this.llShowImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the shared market flag and removes the refresh callbacks, so an adapter can no longer
     * start loadTasks for this activity. The null checks allow for adapters or views that were
     * never assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MarketsUtils.marketAvailable = false;
        MyAwardAdapter myAwardAdapter = this.freshTaskAdapter;
        if (myAwardAdapter != null) {
            myAwardAdapter.setRefershData(null);
        }
        MyAwardAdapter myAwardAdapter2 = this.dailyTaskAdapter;
        if (myAwardAdapter2 != null) {
            myAwardAdapter2.setRefershData(null);
        }
        NestedListView nestedListView = this.lvFreshTask;
        if (nestedListView != null) {
            nestedListView.setAdapter(null);
        }
        NestedListView nestedListView2 = this.lvDailyTask;
        if (nestedListView2 != null) {
            nestedListView2.setAdapter(null);
        }
    }

    @Override
    public String getPageName() {
        return "我的奖励";
    }
}
