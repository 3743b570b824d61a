/*
 * Full-screen dialog that lets the user pick a VIP package from a grid, where each cell shows the
 * package's final price and an icon. setItemClickListener is expected to run before onFrameReady:
 * it stores the listener the grid takes there, and it also loads the package list the adapter
 * reads. onLayoutCreated adds the fixed-size box to the content layout, and onFrameReady wires up
 * the cancel button, the adapter and the title. A click on either cancel id dismisses the dialog,
 * and only iv_cancel also notifies the callback listener.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.VipBena;
import com.cydero.m95xiu.live2.manager.VipManager;

import java.util.List;

public class BuyVipDialog extends BaseFullDialogFragment {
    private AdapterView.OnItemClickListener itemClickListener;
    private List<VipBena> vipList;

    /**
     * Set through setCallBackListener; only the iv_cancel click path calls it.
     */
    protected CommonDialogFragment.SimpleDialogCallBackListener callbackListener;

    @BindView(R.id.tv_buy_vip_name)
    TextView title;

    /**
     * Filled by ARouter injection from the "title" argument and shown in onFrameReady.
     */
    String mtitle;

    @BindView(R.id.iv_buy_vip_cancel)
    ImageView iv_buy_cancel;

    @BindView(R.id.gv_buy_vip)
    GridView gv;

    /**
     * One icon per grid position, looked up by index in getView; position 2 uses ic_buyvip_6month.
     */
    private int[] buyVipIcons = {
            R.drawable.ic_buyvip_1month,
            R.drawable.ic_buyvip_3month,
            R.drawable.ic_buyvip_6month,
            R.drawable.ic_buyvip_12month
    };

    /**
     * 设置gridview条目点击listener
     *
     * @param itemClickListener
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The list is loaded here, not in the adapter, so without this call the grid shows no
        // items.
        vipList = VipManager.getInstance().getVipList();
    }

    @Override
    public void setCallBackListener(CommonDialogFragment.SimpleDialogCallBackListener listener) {
        this.callbackListener = listener;
    }

    /**
     * Let the contentLayout configured.
     *
     * @param contentLayout
     */
    @Override
    protected void onLayoutCreated(LinearLayout contentLayout) {
        // Needs both a container and a context; otherwise nothing is added.
        if (contentLayout != null && context != null) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_kt_vip_lty, null);
            // Clicks on the box itself go to onClick, which acts only on the two cancel ids.
            rootView.setOnClickListener(this);
            // The box is sized with ScreenUtils.dp2px(295) by ScreenUtils.dp2px(285) and gets
            // ScreenUtils.dp2px(30) more bottom margin.
            LinearLayout.LayoutParams vipLtParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(295.0F),
                    ScreenUtils.dp2px(285.0F));
            vipLtParams.setMargins(vipLtParams.leftMargin, vipLtParams.topMargin, vipLtParams.rightMargin, vipLtParams.bottomMargin + ScreenUtils.dp2px(30.0F));
            contentLayout.addView(rootView, vipLtParams);
        }
    }

    @Override
    public void onFrameReady(LinearLayout frameLayout) {
        iv_buy_cancel.setOnClickListener(this);
        DialogKTVipListAdapter adapter = new DialogKTVipListAdapter();
        gv.setAdapter(adapter);
        // If setItemClickListener has not run yet, the grid gets a null listener and tapping a
        // cell does nothing.
        gv.setOnItemClickListener(itemClickListener);
        // The title is set only when arguments exist, matching the injection that reads mtitle
        // from them.
        if (getArguments() != null) {
            title.setText(mtitle);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, before the cancel checks.
        super.onClick(v);
        // iv_cancel dismisses and notifies the callback; iv_buy_vip_cancel, the button wired in
        // onFrameReady, only dismisses.
        if (v.getId() == R.id.iv_cancel) {
            dismiss();
            if (callbackListener != null) {
                callbackListener.onCancelClick(v);
            }
        } else if (v.getId() == R.id.iv_buy_vip_cancel) {
            dismiss();
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_content)
        public TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DialogKTVipListAdapter extends BaseAdapter {
        /**
         * Holds the last holder used; getView reassigns it on every call.
         */
        private ViewHolder holder;

        @Override
        public int getCount() {
            // A null list shows an empty grid.
            return vipList == null ? 0 : vipList.size();
        }

        @Override
        public Object getItem(int position) {
            return vipList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate item_kt_vip_menu and keep their holder in the view tag, and
            // recycled rows read the holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_kt_vip_menu, null);
                convertView.setTag((holder = new ViewHolder(convertView)));
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            holder.tv_content.setCompoundDrawablesWithIntrinsicBounds(0, buyVipIcons[position], 0, 0);
            // The text is the final price followed by the localized coin suffix.
            holder.tv_content.setText(vipList.get(position).getFinalPrice() + LanguageUtils.getString(R.string.common_space_coin));
            return convertView;
        }
    }
}
