/*
 * A dialog for changing the current user's nickname. onContentViewReady inflates the content view,
 * and inflateContent then looks up the fields in it, shows the current name and opens the keyboard
 * after 200 ms. On confirm, the trimmed input must be non-empty, at most 10 characters and
 * different from the current name. requestRename then uses AppUser.editNickname when mIsNeedPay is
 * false, or the dispatcher's requestData when it is true. dismiss cancels pending handler work and
 * calls listener.onNameReset.
 */
package com.cydero.library.user.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.R;
import com.cydero.library.user.abs.MofidyNameListener;
import com.cydero.library.user.manager.MyToolsManager;

import org.json.JSONObject;

public class ModifyNameDialogFragment extends InputDialogFragment {

    /**
     * Holds the last trimmed input from the confirm button.
     */
    private String newName;
    private View contentView = null;
    @BindView(R.id.tv_former_nick)
    TextView tv_former_nick;
    @BindView(R.id.et_new_nick)
    EditText et_new_nick;
    @BindView(R.id.tv_modify_state)
    TextView tv_modify_state;
    private XiuWeakHandler handler;
    boolean mIsNeedPay;

    /**
     * Receives onNameChanged after a successful rename and onNameReset on every dismiss.
     */
    private MofidyNameListener listener;

    public void setListener(MofidyNameListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Removing pending callbacks stops the delayed adjustLayout from running after the dialog
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        // This runs on every dismiss, so a successful rename reaches the listener as onNameChanged
        // followed by onNameReset.
        if (listener != null) {
            listener.onNameReset();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_sure) {
            // Trimming means "  ab  " is checked and sent as "ab", and input made only of spaces
            // counts as empty.
            newName = et_new_nick.getText().toString().trim();
            if (newName.length() == 0 || TextUtils.isEmpty(newName)) {
                ApplicationUtil.showShortToast("新昵称不能为空");
                return;
            }
            // Counts Java chars, so an 11-character name is rejected while 10 characters pass.
            if (newName.length() > 10) {
                ApplicationUtil.showShortToast("新昵称不能超过10个字");
                return;
            }
            // 新昵称与原昵称相同
            if (newName.equals(AppUser.getInstance().getUser().getuNickName())) {
                ApplicationUtil.showShortToast("新昵称不能与原昵称相同");
                return;
            }

           requestRename(newName);

        } else if (viewId == R.id.tv_cancel) {
            dismiss();

        } else if (viewId == R.id.iv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onContentViewReady(LinearLayout ll) {
        super.onContentViewReady(ll);
        if (ll == null || context == null) {
            return;
        }
        // inflateContent reads contentView, so this inflation has to succeed before it runs.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_modify_name, null);
        ll.addView(contentView);
    }

    @Override
    public void inflateContent(LinearLayout ll) {
        // Looks the views up directly in contentView, replacing whatever the view binding assigned
        // to these fields.
        tv_former_nick = (TextView) contentView.findViewById(R.id.tv_former_nick);
        et_new_nick = (EditText) contentView.findViewById(R.id.et_new_nick);
        tv_modify_state = (TextView) contentView.findViewById(R.id.tv_modify_state);
        tv_former_nick.setText(AppUser.getInstance().getUser().getuNickName());
        et_new_nick.setHint(R.string.modify_name_input_new_name);
        // The handler is created here and cleared in dismiss; the 200 ms delay defers showing the
        // keyboard.
        handler = new XiuWeakHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustLayout();
            }
        }, 200);
        setTitle("");
        setCancelVisible(View.GONE);
        setSureButtonMaxWidth();
    }

    /**
     * Fills tv_modify_state; it does not change any button width.
     */
    private void setSureButtonMaxWidth() {
        if (mIsNeedPay && tv_modify_state != null) {
            // On the paid path, the price is the data value of live tool 102; for example, 30
            // shows modify_name_value + "30" + the unit string.
            int modifyPrice = MyToolsManager.getInstance().getOrCreateLiveTool(102).getDatavalue();
            if (modifyPrice > 0) {
                tv_modify_state.setText(DobyApp.app().getString(R.string.modify_name_value) + Integer.toString(modifyPrice) + DobyApp.app().getString(R.string.modify_name_value_unit));
            } else {
                // A price of zero or less shows the first-change text instead.
                tv_modify_state.setText(Go.libsDispatcher().getStringById(R.string.modify_name_value_first));
            }
        } else if (tv_modify_state != null) {
            // On the free path, anchors and line-chat anchors get INVISIBLE, which keeps the
            // text's space in the layout; other users see the only-once text.
            if (AppUser.getInstance().getUser().isAnchor() || AppUser.getInstance().getUser().isLineChatAnchor()) {
                tv_modify_state.setVisibility(View.INVISIBLE);
            } else {
                tv_modify_state.setText(DobyApp.app().getString(R.string.modify_name_value_only_one));
                tv_modify_state.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestRename(final String nickname) {
        if (!mIsNeedPay) {
            // The loading dialog is shown before the free request and hidden first thing in its
            // callback.
            LoadingDialogManager.getInstance().showLoading(this.context);
            AppUser.editNickname(context, nickname, new MofidyNameListener() {
                @Override
                public void onNameChanged(boolean result, String newName, Object extralInfo) {
                    LoadingDialogManager.getInstance().hideLoading(context);
                    if (result) {
                        ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.modify_name_success));
                        if (listener != null) {
                            // Passes the name reported by the callback, which shadows the newName
                            // field.
                            listener.onNameChanged(true, newName, null);
                        }
                        dismiss();
                    } else {
                        // A failure whose extra info is the Integer 2 shows the duplicate-name
                        // message; any other failure shows the generic one.
                        if (extralInfo != null && 2 == ((Integer) extralInfo)) {
                            ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.modify_name_repeat));
                        } else {
                            ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.modify_name_fail));
                        }
                    }
                }

                @Override
                public void onNameReset() {
                    // dialog消失不用管,放到dismiss中
                }
            });
        } else {
            // The paid request shows no loading dialog.
            Go.libsDispatcher().requestData(this.context, nickname, new CallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jobject) {
                    super.onSuccess(jobject);
                    ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.modify_name_success));

                    // optInt returns 0 when the key is absent, so tool counts are updated only
                    // when is_use_tool is exactly 1.
                    int istool = jobject.optInt("is_use_tool");
                    if (istool == 1) {
                        int mastertype = jobject.optInt("tool_id");
                        int lefttool = jobject.optInt("toolcount");
                        MyToolsManager.getInstance().setLiveToolValue(mastertype, lefttool);
                    }
                    if (listener != null) {
                        // On the paid path the listener gets an empty name rather than the new
                        // one.
                        listener.onNameChanged(true, "", null);
                    }
                    dismiss();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    // Error code 2 shows the same duplicate-name message as the free path.
                    if (2 == errorCode) {
                        ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.modify_name_repeat));
                    } else {
                        ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.modify_name_fail));
                    }
                }
            });
        }
    }

    public void adjustLayout() {

        // Guards against the view not existing when the delayed call runs.
        if(et_new_nick != null){
            InputUtils.showSoftInputForContext(et_new_nick.getContext(), et_new_nick);
        }
    }
    @Override
    protected void hideNavigationBarIfRequested() {
        super.hideNavigationBarIfRequested();
    }
}
