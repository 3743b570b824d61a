/*
 * Feeds a list widget with a user's accounts and picks one of two row layouts for each item. In
 * normal mode the selected account gets the item_account_first row and all others get
 * item_account_other. In delete mode every row uses item_account_other2 with a delete icon.
 * setShowDelete and setAccounts only change fields, so the caller has to refresh the list
 * afterwards. Deleting goes through a confirmation dialog, and its confirm button hands the
 * account to the hosting context through INotifyData.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.bean.AccountBean;

import java.util.List;

/**
 * @className: AccountsAdapter
 * @classDescription: 用户的多账号的适配器
 */
public class AccountsAdapter extends BaseAdapter {

    /**
     * Also decides the view type: while this is true, no row uses type 0.
     */
    private boolean showDelete = false;//是否显示删除的布局

    private Context context;
    private List<AccountBean> accounts;

    public AccountsAdapter(Context context, List<AccountBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setAccounts(List<AccountBean> accounts) {
        this.accounts = accounts;
    }

    /**
     * Must be implemented by the context given to the constructor, because the delete dialog casts
     * that context to this type.
     */
    public interface INotifyData {
        void notifyData(AccountBean account);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a selected account in normal mode is type 0. The same account in delete mode,
        // or any unselected account, is type 1.
        if (accounts.get(position).isSelect && !showDelete) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem, getItemViewType and getView still index the list
        // directly.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final AccountBean account = accounts.get(position);
        ViewHolderFirst first = null;
        ViewHolderOther other = null;

        // Every branch inflates a fresh row and ignores convertView, so no holder is reused across
        // positions.
        if (showDelete) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_other2, null);
            other = new ViewHolderOther(convertView);
            convertView.setTag(other);
            //网络图片
            ImageHelper.loadAvatar(context, account.imageUrl, other.iv_head, R.drawable.img_user_icon);
            other.tv_username.setText(account.nickName);
            other.tv_account.setText(account.account);
            other.iv_del.setVisibility(View.GONE);
            // Only the final row shows the bottom line. With three accounts, position 2 gets
            // VISIBLE, while positions 0 and 1 are INVISIBLE and keep their space.
            if (position == (accounts.size() - 1)) {
                other.line_bottom.setVisibility(View.VISIBLE);
            } else {
                other.line_bottom.setVisibility(View.INVISIBLE);
            }
            other.iv_del.setVisibility(View.VISIBLE);
            other.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final NormalDialogFragment fragmetn = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                        @Override
                        public void onSureClick(View v) {
                            super.onSureClick(v);
                            ((INotifyData) context).notifyData(accounts.get(position));
                        }
                    });
                    fragmetn.setContent(LanguageUtils.getString(R.string.dialog_account_make_sure));

                    ApplicationUtil.showDialogSafely(context, fragmetn, "NormalDialogFragment");
                }
            });
        } else {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_account_first, null);
                    first = new ViewHolderFirst(convertView);
                    convertView.setTag(first);
                    //网络图片
                    ImageHelper.loadAvatar(context, account.imageUrl, first.iv_head, R.drawable.img_user_icon);
                    first.tv_username.setText(account.nickName);
                    first.tv_account.setText(account.account);

                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_account_other, null);
                    other = new ViewHolderOther(convertView);
                    convertView.setTag(other);
                    //网络图片
                    ImageHelper.loadAvatar(context, account.imageUrl, other.iv_head, R.drawable.img_user_icon);
                    other.tv_username.setText(account.nickName);
                    other.tv_account.setText(account.account);
                    other.iv_del.setVisibility(View.GONE);
                    if (position == (accounts.size() - 1)) {
                        other.line_bottom.setVisibility(View.VISIBLE);
                    } else {
                        other.line_bottom.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }

        return convertView;
    }

    /**
     * Holder for the selected-account row. Its fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public static class ViewHolderFirst {
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.tv_username)
        public TextView tv_username;
        @BindView(R.id.tv_account)
        public TextView tv_account;

        public ViewHolderFirst(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the unselected rows and for every delete-mode row, so both item_account_other and
     * item_account_other2 must contain all five ids.
     */
    public static class ViewHolderOther {
        @BindView(R.id.line_bottom)
        public View line_bottom;
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.tv_username)
        public TextView tv_username;
        @BindView(R.id.tv_account)
        public TextView tv_account;
        @BindView(R.id.iv_del)
        public ImageView iv_del;

        public ViewHolderOther(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
