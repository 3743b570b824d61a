/*
 * Dialog where the user types a short invitation message and sends it with the current user's id
 * and session through MessageDataManager.sendAnchorInvite. onContentViewReady inflates
 * view_request_msg into the base dialog's container, and inflateContent then wires the text
 * watcher and input filter and hides the cancel control. inflateContent also schedules a
 * soft-input hide 200 ms later on a handler that dismiss cancels. Each edit refreshes the
 * character counter. submitMessage rejects empty or over-20-character text, and the dialog closes
 * only when the server answers result 1.
 */
package com.cydero.m95xiu.live2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;

import org.json.JSONObject;

public class RequestMsgDialogFragment extends InputDialogFragment implements TextWatcher {


    @BindView(R.id.edtv_msg)
    EditText edtvMsg;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Holds the trimmed text from the last submit attempt.
     */
    private String msgText;//上麦邀请留言内容
    private View headerView = null;

    private XiuWeakHandler handler;

    @Override
    protected void onContentViewReady(LinearLayout mLContentContainer) {
        super.onContentViewReady(mLContentContainer);
        // With no container or no activity, the header is not added.
        if (mLContentContainer == null || activity == null) return;
        // Inflated with a null parent and then added by hand to the container.
        View meetContainer = LayoutInflater.from(activity).inflate(R.layout.view_request_msg, null);
        headerView = meetContainer;
        mLContentContainer.addView(meetContainer);
    }

    @Override
    public void inflateContent(LinearLayout mLContentContainer) {
        // Each edit now reaches onTextChanged, which refreshes the counter.
        edtvMsg.addTextChangedListener(this);
        // The pattern and the limit 20 go to ApplicationUtil.setInputFilter; submitMessage checks
        // the same limit of 20 again.
        ApplicationUtil.setInputFilter(edtvMsg, "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|[\uD83E\uDD10-\uD83E\uDD17]|[\u2b50]", 20);
        setCancelVisible(View.GONE);

        // Kept in a field so dismiss can cancel the delayed layout adjustment.
        handler = new XiuWeakHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustLayout();
            }
        }, 200L);

        setTitle("");
        setCancelVisible(View.GONE);

    }

    public void adjustLayout() {
        // Hides the soft keyboard for the message field.
        InputUtils.hideSoftInputForView(getActivity(), edtvMsg);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            submitMessage();
        } else if (id == R.id.iv_cancel) {
            dismiss();
        }
    }

    private void submitMessage() {
        msgText = edtvMsg.getText().toString().trim();
        // Text is trimmed first, so whitespace-only input counts as empty.
        if (msgText.length() == 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_invite_msg_not_null));
            return;
        }

        // Exactly 20 characters pass; 21 or more are rejected with a toast.
        if (msgText.length() > 20) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_invite_msg_limit, new Object[]{"20"}));
            return;
        }

        MessageDataManager.getInstance().sendAnchorInvite(activity, AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(), msgText, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // If result is missing or not 1, no toast is shown and the dialog stays open.
                boolean saveSucess = data.optInt("result", 0) == 1;
                if (saveSucess) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_send_success));
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void hideNavigationBarIfRequested() {
        super.hideNavigationBarIfRequested();
    }


    @Override
    public void dismiss() {
        // Cancels the pending adjustLayout so it does not run after the dialog is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (activity != null && activity instanceof LiveActivity) {
            ((LiveActivity) activity).setDisplayEnum(5);
        }
        super.dismiss();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (tvTip != null) {
            // Counts the untrimmed text, so "ab " shows 3/20.
            tvTip.setText("最多输入20个字（" + s.length() + "/20字）");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
