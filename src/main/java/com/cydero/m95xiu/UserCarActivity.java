/*
 * Shows a grid of a user's cars, decided by whether the autowired uid is the signed-in user. For
 * the user's own cars, the list is reread from the stored user record, items are selectable, and
 * tapping one sends a choose-car request that updates and saves the stored user. For another user,
 * the list comes from the comma-separated intent extras and taps do nothing. Returning from the
 * market with an OK result reloads the user's own list.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.loadsir.MyLoadSir;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.view.TitleBarView;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.CarAdapter;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.loadsir.callback.EmptyCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserCarActivity extends BaseActivity implements TitleBarView
        .OnTitleBarClickListener{

    @BindView(R.id.gv_car)
    GridView gvCar;
    @Autowired(name = "user_id")
    int uid;
    @Autowired(name = "user_all_car")
    String allCars;
    @Autowired(name = "user_car_time")
    String carTimes;
    private List<CarBean> cars;
    private CarAdapter carAdapter;
    private XiuWeakHandler handler;
    /**
     * Set once in onCreate, then read by the title, page name, adapter selectability, tap handling
     * and the data source used by refreshCars.
     */
    private Boolean isOwnCars;
    private LoadLayout loadLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uid must already hold the injected value here, and this must run before initView because
        // every later branch reads isOwnCars.
        isOwnCars = AppUser.isCurrentUserId(uid);
        initView();
    }

    @Override
    public String getPageName() {
        return isOwnCars ? "我的座驾" : "用户看别人的座驾";
    }

    private void initView() {
        setContentView(R.layout.activity_my_car);
        // The same list instance is shared with the adapter, so refreshCars fills it in place and
        // only has to call notifyDataSetChanged.
        cars = new ArrayList<>();
        carAdapter = new CarAdapter(this, cars);
        if (isOwnCars) {
            carAdapter.setSelectable(true);
        }
        gvCar.setAdapter(carAdapter);
        gvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long l) {
                if (isOwnCars) {
                    chooseCar(cars.get(position).getCarIdInt());
                }
            }
        });

        // Wraps the grid so refreshCars can switch between an empty state showing market_no_data
        // and the normal grid.
        loadLayout = new MyLoadSir.Builder().addCallback(new EmptyCallback
                (R.string
                        .market_no_data)).build().register(gvCar,
                null);
        refreshCars();
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView == null) {
            return;
        }
        titleBarView.setTitle(getString(isOwnCars ? R.string.user_car_title :
                R.string.ta_car_text));
        // The market shortcut on the right of the title bar is hidden on the Lele flavor, so
        // onClick never sees that id there.
        if(!AppFlavor.getInstance().isLele()){
            titleBarView.setRightString(R.string.market_car);
        }
        titleBarView.setOnTitleBarClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        // The title bar reports the right-hand string resource id as the click id; the market
        // opens on item 2 with request code 101.
        if (id == R.string.market_car) {
            Go.toMarket(this).withInt("item", 2).startForResult(101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result reloads, and only the user's own list is
        // reloaded because another user's list comes from fixed extras.
        if (resultCode == RESULT_OK && isOwnCars)
            refreshCars();
    }

    /**
     * Posts the signed-in uid and the chosen car id; on success the stored user's current car
     * becomes carId, is persisted, and the grid is redrawn.
     */
    private void chooseCar(final int carId) {
        final AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", AppUser.getInstance().getUser().getuId() + "");
        params.putInt("car", carId);
        AsyHttpManager.sendDefaultRequest("/woxiu/choose_car.php",
                params, new OnHttpListener(this, true) {
                    @Override
                    public void onHttpListener(boolean success, Object content) {
                        handleChooseResult(success, (JSONObject) content);
                    }

                    public void handleChooseResult(boolean success,
                                                   JSONObject content) {
                        super.onHttpListener(success, content);
                        // httpResult is read only after the base handler has processed the
                        // response in the super call above.
                        if (httpResult) {
                            AppUser.getInstance().getUser().setuCarId(carId);
                            AppUser.getInstance().saveUserJson();
                            carAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_SWITCH_MOUNT";
                    }
                });
    }

    private void refreshCars() {
        if (handler == null) {
            handler = new XiuWeakHandler<>();
        }
        // Creates the handler lazily on first refresh and reuses it afterwards.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // For the user's own cars, both strings are reread from the stored user on each
                // refresh, so cars bought in the market appear after returning.
                if(isOwnCars) {
                    allCars =
                            AppUser.getInstance().getUser().getuAllCars();
                    carTimes =
                            AppUser.getInstance().getUser().getuCarTime();
                }
                if (TextUtils.isEmpty(allCars)) {
                    loadLayout.showCallback(EmptyCallback.class);
                } else {
                    loadLayout.showCallback(SuccessCallback.class);
                    try {
                        cars.clear();
                        // allCars and carTimes are parallel lists: "3,7" with "t1,t2" gives car 3
                        // the extra t1 and car 7 the extra t2. Ids missing from the car map are
                        // skipped, but their time slot is still consumed, so the pairing holds.
                        String[] allC = allCars.split(",");
                        String[] allTime = carTimes.split(",");
                        for (int i = 0; i < allC.length; i++) {
                            CarBean car = CarAessetManager2.getInstance().getCarMap().get
                                    (Integer.valueOf(allC[i]));
                            if (car != null) {
                                car.setExtra(allTime[i]);
                                cars.add(car);
                            }
                        }
                        carAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
