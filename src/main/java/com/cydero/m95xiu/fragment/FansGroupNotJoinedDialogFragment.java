/*
 * Prompts the user to join an anchor's fans club inside a full-screen dialog. The router injects
 * the anchor ID, tip and touch-outside flag, and onLayoutCreated adds the content layout.
 * onFrameReady then shows the tip, wires the two buttons and fetches the join price. The present
 * button posts a join request; on success it shows a joined dialog, marks the user as a fan,
 * refreshes the live room's coins and closes the dialog.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.DialogFansGroupNotJoinedBinding;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.bean.FansClubInfo;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveShareData;

import org.json.JSONObject;

/**
 * 未加入粉丝团对话框
 */


public class FansGroupNotJoinedDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {
    /**
     * Set only by the router injector; sent as anchor_id in both requests.
     */
    int anchor_id;
    boolean isCanceledOnTouchOutside;
    String joinTip;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_join_price)
    TextView tvJoinPrice;


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the screen behind the dialog to 80 percent once the dialog window exists.
            lp.dimAmount = 0.8f;
            window.setAttributes(lp);
        }
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }

    @Override
    protected void onLayoutCreated(LinearLayout parentLayout) {
        // Returns without adding any content when no context is available.
        if (context == null) return;
        DialogFansGroupNotJoinedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fans_group_not_joined, null, true);
        parentLayout.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onFrameReady(LinearLayout parentLayout) {
        // joinTip is shown as given and may be null if the argument was absent.
        tvTip.setText(joinTip);
        tvLeave.setOnClickListener(this);
        tvPresent.setOnClickListener(this);
        loadFansClubInfo();
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the leave and present buttons are checked
        // by ID.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_leave) {
            dismiss();
        } else if (id == R.id.tv_present) {
            joinFansClub();
        }
    }

    @Override
    public boolean isTouchDismissEnabled() {
        // Outside touches dismiss the dialog only when the injected flag is true.
        return isCanceledOnTouchOutside;
    }


    //加载粉丝团加入价格
    private void loadFansClubInfo() {
        AsyncHttpHelper.RequestParams rp = new AsyncHttpHelper.RequestParams();
        rp.putInt("anchor_id", anchor_id);
        // Both requests send the current user's ID, so a signed-in user is assumed.
        rp.putInt("uid", AppUser.getInstance().getUser().getuId());
        AsyHttpManager.sendDefaultRequest("/fans_club/info.php", rp, new OnHttpListener<JSONObject>() {

            @Override
            protected String getTag() {
                return "FANS_CLUB_INFO";
            }

            @Override
            public void onHttpListener(boolean isLoadFromCache, JSONObject json) {
                super.onHttpListener(isLoadFromCache, json);
                // httpResult is set by the super call, so the price is parsed only after the base
                // listener accepts the response.
                if (super.httpResult) {
                    FansClubInfo fansClubInfo = GSONUtils.fromJson(json.toString(), FansClubInfo.class);
                    if(fansClubInfo!=null){
                        // The label is the gift price followed by the currency text, for example
                        // 100 becomes "100" plus that suffix.
                        tvJoinPrice.setText(fansClubInfo.getGift_info().getPrice()+"秀币");
                    }
                }
            }
        });
    }

    private void joinFansClub() {
        AsyncHttpHelper.RequestParams rp = new AsyncHttpHelper.RequestParams();
        rp.putInt("anchor_id", anchor_id);
        rp.putInt("uid", AppUser.getInstance().getUser().getuId());
        AsyHttpManager.sendRequestWithoutProgress("/fans_club/join_club.php", rp, new OnHttpListener<JSONObject>() {

            @Override
            protected String getTag() {
                return "FANS_CLUB_JOIN_CLUB";
            }

            @Override
            protected boolean checkResult(boolean isCache, JSONObject msg) {
                return checkJoinResult(isCache, msg);
            }

            @Override
            public void onHttpListener(boolean isLoadFromCache, JSONObject json) {
                // handleJoinResult calls this listener's super.onHttpListener itself, so the base
                // handling still runs before any success steps.
                handleJoinResult(isLoadFromCache, json);
            }

            protected boolean checkJoinResult(boolean isCache, JSONObject json) {
                // A response without "result" counts as a failure and shows no toast. A value of 1
                // succeeds, and any other value shows the server "msg" or the fallback text.
                if (json.has("result")) {
                    httpResult = json.optInt("result") == 1;

                    if (!httpResult) {
                        ApplicationUtil.showShortToast(json.optString("msg", "系统繁忙，请稍后再试"));
                    }
                    return httpResult;
                }
                return false;
            }

            public void handleJoinResult(boolean isLoadFromCache, JSONObject json) {
                super.onHttpListener(isLoadFromCache, json);
                if (super.httpResult) {
                    // The joined dialog is shown only while the fragment still has a context.
                    if(getContext()!=null){
                        LiveAppUtil.showFansGroupJoinDialog(getContext(),anchor_id);
                    }
                    // Any exception from updating the fan flag or the room's coins is printed and
                    // does not stop the dialog from closing.
                    try {
                        AppUser.getInstance().getUser().setFans(true);
                        LiveShareData.RoomManager.getCurrentLiveActivity().vm().refreshUserCoin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            }
        });
    }
}
