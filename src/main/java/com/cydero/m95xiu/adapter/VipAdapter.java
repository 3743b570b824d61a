/*
 * Shows a list of VIP offers and drives their purchase. getView fills each row from a VipBena: a
 * discount badge, the month count, the price, and an open or renew label that depends on whether
 * the logged-in user already owns a tool of the matching VIP type. Each row's buy area carries its
 * bean as a tag. A click on it, when the user is logged in and VipFragment.vipChanged is set,
 * stores that bean in selectedVip and opens MarketBuyVipDialog with this adapter as its listener.
 * onVipBuy then picks one of three PayUtil calls by the bean's label. On success, the list is
 * redrawn, callBack gets the result JSON, and a success dialog shows the bean that was selected.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.MineToolBean;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.fragment.VipFragment;
import com.cydero.m95xiu.live2.bean.VipBena;
import com.cydero.m95xiu.view.BuyVipSuccessTipDialog;
import com.cydero.m95xiu.view.MarketBuyVipDialog;

import java.util.List;

import org.json.JSONObject;

public class VipAdapter extends BaseAdapter implements View.OnClickListener, MarketBuyVipDialog.VipListener {

    /**
     * Held by reference as passed in, not copied, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<VipBena> vipList;
    /**
     * Set on each buy click. The pay methods copy it when a payment starts, and their success
     * dialogs read that copy.
     */
    private VipBena selectedVip;
    private Context context;
    /**
     * Optional. It receives the result of each successful payment after the rows are redrawn.
     */
    private ICallBack<JSONObject> callBack;
    /**
     * Holder of the row that getView built or recycled most recently, reassigned on every call.
     */
    private ViewHolder holder;

    public void setCallBack(ICallBack<JSONObject> callBack) {
        this.callBack = callBack;
    }

    public VipAdapter(Context context, List<VipBena> vipList) {
        this.context = context;
        this.vipList = vipList;
    }

    @Override
    public int getCount() {
        // A null list makes the adapter report no rows.
        return vipList == null ? 0 : vipList.size();
    }

    @Override
    public Object getItem(int position) {
        return vipList == null ? null : vipList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated without a parent and keep their holder as the view tag, while
        // recycled rows get their holder back from that tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_adapter_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
                // The bean tag is reset on every bind because a recycled row may still carry the
                // bean of its earlier position.
                holder.rl_buy.setOnClickListener(this);
                holder.rl_buy.setTag(vipList.get(position));
        VipBena vipBena = vipList.get(position);
        if (vipBena != null) {
            // A discount of 0 hides the badge. Any other value is shown with the 折 suffix, so 8
            // appears as "8折".
            if (vipBena.getDiscount()==0) {
                holder.tv_save.setVisibility(View.GONE);
            } else {
                holder.tv_save.setText(vipBena.getDiscount()+"折");
                holder.tv_save.setVisibility(View.VISIBLE);
            }
            holder.tv_month.setText( vipBena.getMonths() + LanguageUtils.getString(R.string.good_number_month));
            // Only a positive price shows a number and checks for renewal. A price of 0 or less
            // shows "--" and always keeps the open label.
            if(vipBena.getFinalPrice()>0) {
                holder.tv_price.setText(vipBena.getFinalPrice() + LanguageUtils.getString(R.string.common_coin));
                holder.tv_buy.setText(LanguageUtils.getString(R.string.text_open));
            // an owned VIP of the same tier turns the button into "renew"
            List<MineToolBean> list = AppUser.getInstance().getUser().getmToolBeans();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    MineToolBean bean = list.get(i);
                    if (bean != null) {
                        // The three tier labels map to vip types 1, 2 and 3. A label matching none
                        // of them keeps the open label. The loop goes on after a match, but any
                        // later match sets the same renew text.
                        if ((vipBena.label.equals("普通VIP")&& bean.getVipType() == 1
                                || vipBena.label.equals("尊贵VIP")&& bean.getVipType() == 2
                                || vipBena.label.equals("钻石VIP")&& bean.getVipType() == 3)) {
                            holder.tv_buy.setText(LanguageUtils.getString(R.string.text_continue_open));
                        }
                    }
                }
            }
            }else{
                holder.tv_price.setText("--" + LanguageUtils.getString(R.string.common_coin));
                holder.tv_buy.setText(LanguageUtils.getString(R.string.text_open));

            }
        }

        return convertView;
    }

    /**
     * Row views, filled from the ids in the annotations by the matching ViewBinding class.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_buy)
        RelativeLayout rl_buy;
        @BindView(R.id.tv_buy)
        TextView tv_buy;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_save)
        TextView tv_save;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the buy area is handled. A logged-out user gets no response here, and when
        // vipChanged is false only a tip toast appears.
        if (v.getId() == R.id.rl_buy) {
            if (!UserUtils.isLoggedIn(context)) {
                return;
            }
            if (VipFragment.vipChanged) {

                // The tag holds the bean that getView set for this row.
                selectedVip = (VipBena) v.getTag();
                MarketBuyVipDialog f = (MarketBuyVipDialog) Go.marketBuyVipDialog()
                        .put("vip_bean", selectedVip).navigate();
                f.setVipListener(this);
                ApplicationUtil.showDialogSafely(context, f, "MarketBuyVipDialog");
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.vip_firendly_tip_text));
            }
        }
    }

    /**
     * Charges vipPrice for vipDuration months of the first tier. The bean is captured before the
     * asynchronous call, so a click that arrives before the result cannot change which bean the
     * success dialog shows.
     */
    private void payNormalVip(int vipPrice, int vipDuration) {
        final VipBena paidVip = selectedVip;
        PayUtil.buyVip(context, vipPrice, vipDuration, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                // The rows are redrawn first because their renew labels depend on the user's owned
                // tools.
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
                BuyVipSuccessTipDialog b = (BuyVipSuccessTipDialog) Go.buyVipSuccessTipDialog().
                        put("vip_bean", paidVip).navigate();
                ApplicationUtil.showDialogSafely(context, b , "InputDialogFragment");
            }

            @Override
            public void onError(int status, String error) {
                super.onError(status, error);
                // On failure, only the server's error text is toasted. The list and callBack are
                // left untouched.
                ApplicationUtil.showShortToast(error);
            }
        });
    }

    /**
     * Same flow as payNormalVip, but it goes through PayUtil.buySvip for the second tier.
     */
    private void payNobleVip(int vipPrice, int vipDuration) {
        final VipBena paidVip = selectedVip;
        PayUtil.buySvip(context, vipPrice, vipDuration, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onSuccess(result);
                }

                BuyVipSuccessTipDialog b = (BuyVipSuccessTipDialog) Go.buyVipSuccessTipDialog().
                        put("vip_bean", paidVip).navigate();
                ApplicationUtil.showDialogSafely(context, b, "BuyVipSuccessTipDialog");
            }

            @Override
            public void onError(int status, String error) {
                super.onError(status, error);
                ApplicationUtil.showShortToast(error);
            }
        });
    }


    /**
     * Same flow as payNormalVip, but it goes through PayUtil.buyDvip for the third tier.
     */
    private void payDiamondVip(int vipPrice, int vipDuration) {
        final VipBena paidVip = selectedVip;
        PayUtil.buyDvip(context, vipPrice, vipDuration, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
                BuyVipSuccessTipDialog b = (BuyVipSuccessTipDialog) Go.buyVipSuccessTipDialog().
                        put("vip_bean", paidVip).navigate();
                ApplicationUtil.showDialogSafely(context, b, "BuyVipSuccessTipDialog");
            }

            @Override
            public void onError(int status, String error) {
                super.onError(status, error);
                ApplicationUtil.showShortToast(error);
            }
        });
    }

    // picks the payment call by VIP tier name
    @Override
    public void onVipBuy(VipBena vip) {
        if (vip != null) {
            final int vipPrice = vip.getFinalPrice();
            final int vipDuration = vip.getMonths();
            // A label outside the three tier names matches no case, so nothing is charged. A null
            // vip is ignored.
            switch (vip.label) {
                case "普通VIP":
                    payNormalVip(vipPrice, vipDuration);
                    break;
                case "尊贵VIP":
                    payNobleVip(vipPrice, vipDuration);
                    break;
                case "钻石VIP":
                    payDiamondVip(vipPrice, vipDuration);
                    break;
            }
        }
    }
}
