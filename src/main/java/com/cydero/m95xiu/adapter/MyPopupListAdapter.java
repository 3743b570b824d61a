/*
 * Backs a popup list of saved accounts, reading every row from the shared list that
 * MyAccountsActivity.getSP2Datas returns, not from its constructor argument. getView reuses a
 * tagged ViewHolder, hides rows whose bean is flagged isOther, hides the divider under the last
 * row, and chooses a top, bottom or center background by position. Tapping the delete icon removes
 * the entry from that shared list, notifies the registered listener, then calls
 * notifyDataSetChanged so that getCount and every row are read again. Tapping a row only reports
 * its position.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.bean.AccountBean;

import java.util.LinkedList;

public class MyPopupListAdapter extends BaseAdapter {

	private Context context;
    /**
     * Points at the holder of the row most recently built; each getView call overwrites it, so it
     * only means something within that call.
     */
    private ViewHolder holder;

	public MyPopupListAdapter(Context context,
			LinkedList<AccountBean> accountArrays) {
		this.context = context;
	}

	public int getCount() {
		return MyAccountsActivity.getSP2Datas().size();
	}

	/**
	 * Returns the position itself, not the AccountBean at that position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.mine_more_account_pop_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An isOther row is hidden but keeps its slot, so adapter positions stay equal to indices
        // in the shared list.
        if (MyAccountsActivity.getSP2Datas().get(position).isOther) {
            convertView.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
        }

        final LinkedList<AccountBean> accountArrays = MyAccountsActivity.getSP2Datas();
        //如果只有一个账号或者是最后一个账号，则不显示分割线
        if (accountArrays != null) {
            if (accountArrays.size() > 0) {
                if (accountArrays.size() == 1 || position == accountArrays.size() - 1) {
                    holder.view_divider.setVisibility(View.GONE);
                } else {
                    holder.view_divider.setVisibility(View.VISIBLE);
                }
            }
        }


        final AccountBean account = MyAccountsActivity.getSP2Datas().get(position);
        holder.tv_title.setText(account.account);

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound. The listener then
                // receives the removed bean and that same index, and notifyDataSetChanged rebinds
                // every row, so later rows move up one position.
                MyAccountsActivity.getSP2Datas().remove(position);
                if (listener != null) {
                    listener.onItemDelete(account, position);
                }

                notifyDataSetChanged();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

		//根据位置，设置item的background
        if (position == 0) {
            // Position 0 always gets the top background, even when it is also the last row, as
            // with a single account.
            convertView.setBackgroundResource(R.drawable.list_item_selector_top);
        } else if (position == accountArrays.size() - 1) {
            convertView.setBackgroundResource(R.drawable.list_item_selector_buttom);
        } else {
            convertView.setBackgroundResource(R.drawable.list_item_selector_center);
        }
		return convertView;
	}

	static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_title)
		TextView tv_title;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.view_divider)
        View view_divider;

        public ViewHolder(View view) {
            super(view);
        }
    }


    public interface MyOnItemClickListener {
        void onItemClick(int position);
        void onItemDelete(AccountBean accountBean, int position);
    }

    /**
     * Null until setOnItemClickListener is called. Both click handlers check for null, so a delete
     * still changes the shared list when no listener is set.
     */
    private MyOnItemClickListener listener;
    public void setOnItemClickListener(MyOnItemClickListener listener) {
        this.listener = listener;
    }
}
