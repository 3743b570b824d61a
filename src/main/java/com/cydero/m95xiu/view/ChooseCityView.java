/*
 * A full-screen popup that shows the current city in a label at the top and a five-column grid of
 * city cells below, and reports the choice through CallBack. The grid cells and the label share
 * one click handler, which reads the CityBean stored in the clicked view's tag. When the adapter
 * binds the cell whose id matches the current city id, it sends that city through a main-looper
 * handler to handleMessage, which calls showCity to update the label. Every call to dismiss,
 * whether from a background tap or from a selection, invokes CallBack.onDismiss.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.viewholder.BaseRecyclerViewHolder;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.CityBean;

import java.util.ArrayList;

public class ChooseCityView extends DobyPopupWindow implements Handler.Callback, View.OnClickListener {
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_up_indicator)
    ImageView iv_up_indicator;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.rlyt_city)
    RelativeLayout rlytCity;
    private GridViewAdapter adapter;
    private CallBack callBack;
    private Context context;

    public ChooseCityView(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        View rootview = LayoutInflater.from(context).inflate(R.layout.choose_city_view, null);
        this.setContentView(rootview);
        ButterKnife.bind(this, rootview);

        // A transparent background with focus and outside touch enabled lets the popup receive key
        // and touch events and close on taps outside it.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setFocusable(true);
        setOutsideTouchable(true);

        // Width comes from the app's display metrics but height from the real screen height, which
        // includes the system bars. With clipping disabled the window can extend under the status
        // bar, which is why the city area gets extra top padding below.
        int width = LokApp.app().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = ScreenUtils.getScreenRealHeight(context);

        this.setWidth(width);
        this.setHeight(screenHeight);
        this.setClippingEnabled(false);

        // Placeholder text until showCity receives a city.
        tv_location.setText("获取中...");

        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        rl.setLayoutManager(layoutManager);

        // The adapter gets this popup both as the cells' click listener and as the handler's
        // callback, so cell clicks and current-city messages both come back here.
        adapter = new GridViewAdapter(context, this, new XiuWeakHandler<ChooseCityView>(Looper.getMainLooper(), this));
        rl.setAdapter(adapter);
        rl.setHasFixedSize(true);
        // Adds a dp10 gap under every cell, while the left, right and top offsets stay zero.
        rl.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = (int) parent.getContext().getResources().getDimension(R.dimen.dp10);
            }
        });
        applyStatusBarPadding(rlytCity);
        // The root covers the whole screen, so a tap that no child consumes, such as one on the
        // empty area, closes the popup.
        rootview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Adds the status bar height on top of the existing top padding: with a 72 px status bar and
     * 24 px of padding the top becomes 96 px. Each call adds the height again.
     */
    private void applyStatusBarPadding(View v) {
        if (null != v) {
            int val = ScreenUtils.getStatusBarHeight(LokApp.app());
            v.setPadding(v.getPaddingLeft(), val + v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    /**
     * 显示城市信息
     *
     * @param city
     */
    public void showCity(CityBean city) {
        // A null city leaves the label and its tag unchanged. An empty name shows the placeholder,
        // the literal text "null" shows blank, and any other name is shown as is. In all three
        // cases the city becomes the tag, so tapping the label still selects it.
        if (null == city)
            return;
        String cityName = city.getCityName();
        if (TextUtils.isEmpty(cityName)) {
            tv_location.setText("获取中...");
        } else if (cityName.equals("null")) {
            tv_location.setText("");
        } else {
            tv_location.setText(cityName);
        }
        tv_location.setTag(city);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is expected to be the CityBean sent by the adapter. Returning false lets the
        // handler's own handleMessage run afterwards as well.
        CityBean cityBean = (CityBean) msg.obj;
        showCity(cityBean);
        return false;
    }

    @Override
    @OnClick(R.id.tv_location)
    public void onClick(View v) {
        // Serves both the location label and the grid cells, each of which carries its CityBean as
        // a tag. The popup is dismissed before the callback runs, so onDismiss fires before
        // onCitySelected, and a view without a tag only closes the popup.
        CityBean citybean = (CityBean) v.getTag();
        this.dismiss();
        if (callBack != null && citybean != null) {
            callBack.onCitySelected(citybean);
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal through this method notifies the callback, including those where no city
        // was chosen.
        super.dismiss();
        if (callBack != null) {
            callBack.onDismiss();
        }
    }

    public interface CallBack {
        public void onDismiss();

        public void onCitySelected(CityBean cityBean);
    }

    public static class GridViewAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<CityBean> cities;
        private Context context;
        private View.OnClickListener clickListener;
        private XiuWeakHandler handler;

        public GridViewAdapter(Context context, View.OnClickListener clickListener, XiuWeakHandler handler) {
            this.context = context;
            this.cities = new ArrayList<>();
            this.clickListener = clickListener;
            this.handler = handler;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a plain TextView sized dp54 by dp25, centered, and sharing the popup's
            // click listener.
            TextView convertView = new TextView(context);
            convertView.setOnClickListener(clickListener);
            convertView.setWidth((int) context.getResources().getDimension(R.dimen.dp54));
            convertView.setHeight((int) context.getResources().getDimension(R.dimen.dp25));
            convertView.setGravity(Gravity.CENTER);
            return new VH(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CityBean city = cities.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(city.getCityName());
            tv.setTag(city);
            // The current city is found by comparing each city id with the string form of
            // FunctionShareData.getCachedCount(). A null city id would throw at the equals call.
            String currentCityId = String.valueOf(FunctionShareData.getCachedCount());
            boolean isCurrentCity = city.getCityId().equals(currentCityId);
            if (isCurrentCity) {
                //当前选中项
                tv.setTextColor(context.getResources().getColor(R.color.bt_bt_text_color));
                //将选中城市数据通过handler发送，用于显示当前城市
                Message msg = handler.obtainMessage();
                // Every bind of the matching cell posts another message, so each rebind refreshes
                // the label again.
                msg.obj = city;
                msg.sendToTarget();
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.friend_color));
            }

        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

    }

    /**
     * Only keeps the cell cast to TextView, and onBindViewHolder reads holder.itemView directly
     * instead.
     */
    public static class VH extends BaseRecyclerViewHolder {
        TextView textView;

        public VH(View view) {
            super(view);
            textView = (TextView) view;
        }

    }

}
