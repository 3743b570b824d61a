/*
 * Lists good numbers for sale in a grid and starts their purchase. Each item is cast to
 * GoodNumberItemBean whatever T is. Each cell shows the number and its price, and its buy button
 * carries the cell position as a tag. A buy click marks that item as bought in memory. It then
 * shows a KindTipDialog if the user already holds a good number, or a GoodNumberDialog otherwise.
 * Both dialogs get the same callBack. The context sits behind a SoftReference, and once it is
 * cleared no cells are inflated and no dialogs open.
 */
package com.cydero.m95xiu.adapter.goodnumber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.bean.GoodNumberItemBean;
import com.cydero.m95xiu.view.GoodNumberDialog;
import com.cydero.m95xiu.view.KindTipDialog;

import java.lang.ref.SoftReference;
import java.util.List;

public class GoodNumberGridAdapter<T> extends BaseAdapter implements View.OnClickListener {

    /**
     * Soft reference, so the adapter does not keep the context from being collected under memory
     * pressure.
     */
    private SoftReference<Context> contextRef;
    private KindTipDialog kindTipDialog;
    private GoodNumberDialog goodNumberDialog;
    private ICallBack<GoodNumberItemBean> callBack;
    private List<T> items;

    public GoodNumberGridAdapter(Context context, List<T> items, ICallBack<GoodNumberItemBean> callBack) {
        this.callBack = callBack;
        contextRef = new SoftReference<>(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, since there is no check here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            Context context = contextRef.get();
            if (context != null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.good_number_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = null;
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodNumberItemBean item = (GoodNumberItemBean) items.get(position);
        if (holder != null && item != null) {
            holder.bt_number.setText(item.num);
            holder.tv_price.setText(item.price + LanguageUtils.getString(R.string.common_coin));
            // The position tag lets onClick find the item. It is rewritten on every bind because
            // cells are recycled.
            holder.bt_buy.setTag(position);
            holder.bt_buy.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_buy) {
            final int positon = (int) v.getTag();
            final GoodNumberItemBean item = (GoodNumberItemBean) items.get(positon);
            // The flag is set on the shared item before the context check, so it changes even when
            // no dialog opens.
            item.isBuy = Integer.toString(1);
            final Context context;
            if (contextRef != null) {
                context = contextRef.get();
            }else {
                context = null;
            }

            // a user who already owns a good number gets a confirmation tip first
            if (AppUser.getInstance().getUser().getIs_liang().equals("1")) {
                if (context != null) {
                    kindTipDialog = KindTipDialog.adjustSureButtonWidth();
                    kindTipDialog.setTitle(LanguageUtils.getString(R.string.kindly_tip_text));
                    kindTipDialog.setContent(LanguageUtils.getString(R.string.dialog_good_number_buy));
                    kindTipDialog.setCallBack(callBack);
                    // The item is handed to the dialog from its onFinishInitView callback, not
                    // right after it is created.
                    kindTipDialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                        @Override
                        public void onFinishInitView() {
                            kindTipDialog.setGoodNumberItem(item);
                        }
                    });
                    ApplicationUtil.showDialogSafely(context, kindTipDialog, "KindTipDialog");
                }
            } else {
                if (context != null) {
                    // The item travels to the dialog through the router under the key "content".
                    goodNumberDialog = (GoodNumberDialog) Go.goodNumberDialog().put("content", item).navigate();
                    goodNumberDialog.setCallBack(callBack);
                    ApplicationUtil.showDialogSafely(context, goodNumberDialog, "InputDialogFragment");
                }
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.bt_number)
        TextView bt_number;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.bt_buy)
        TextView bt_buy;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
