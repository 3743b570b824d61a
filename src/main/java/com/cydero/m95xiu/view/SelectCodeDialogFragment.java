/*
 * Shows a bottom sheet listing nation codes fetched from the server and lets the user pick one.
 * initView wires the adapter to codeList and starts loadNationCodes, whose response appends parsed
 * CodeBean entries to that same list. Item clicks move a single selection flag and the adapter's
 * selected position. The complete button reads that position and hands its nation code to the
 * ISelectCodeListener. Every dismissal also calls the listener's onDismiss.
 */
package com.cydero.m95xiu.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.BaseBottomListDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.SelectCodeAdapter;
import com.cydero.m95xiu.bean.CodeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectCodeDialogFragment extends BaseBottomListDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set through newInstance or setListener and held only in this field, not in the arguments
     * Bundle.
     */
    private ISelectCodeListener listener;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_code)
    RecyclerView rvCode;
    private SelectCodeAdapter codeAdapter;
    protected List<CodeBean> codeList = new ArrayList<>();

    public SelectCodeDialogFragment() {
    }

    /**
     * Creates the dialog with an empty arguments Bundle and the given listener. The listener may
     * be null, since every use of it checks for null.
     */
    public static SelectCodeDialogFragment newInstance(ISelectCodeListener listener) {
        SelectCodeDialogFragment addressDialogFragment = new SelectCodeDialogFragment();
        Bundle bundle = new Bundle();
        addressDialogFragment.setArguments(bundle);
        addressDialogFragment.setListener(listener);
        return addressDialogFragment;
    }

    public void setListener(ISelectCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initContentView(LinearLayout contentView) {

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must be called before the window's content is added, which is why the
        // window is configured here during view creation.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Stores the inflated layout in a; initView does nothing while a is null.
        a = inflater.inflate(R.layout.dialog_select_code, container, false);
        return a;
    }

    @Override
    public void onStart() {
        // Window size is set after super.onStart, once the dialog window exists: full width, 260
        // dp tall, anchored at the bottom, with the common_list_dialog_fragment animation.
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.common_list_dialog_fragment;
            window.setGravity(Gravity.BOTTOM);
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ScreenUtils.dp2px(260);
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for any dismissal, including cancel, an outside touch and the complete button.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void initView() {
        if (a == null) {
            return;
        }
        tvComplete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The adapter shares codeList, so items that loadNationCodes adds later appear after
        // notifyDataSetChanged.
        codeAdapter = new SelectCodeAdapter(R.layout.item_select_code, codeList);
        codeAdapter.a(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCode.setLayoutManager(manager);
        rvCode.setAdapter(codeAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvCode.getItemAnimator();
        // Turning off change animations stops the cross-fade when notifyItemChanged rebinds the
        // old and new selected rows. The cast throws if the item animator is not a
        // SimpleItemAnimator.
        itemAnimator.setSupportsChangeAnimations(false);
        loadNationCodes();
    }

    /**
     * Only an HTTP success with a non-empty body and result 1 fills the list. Any other result
     * shows xiu_request_fail, while an HTTP failure or an empty body shows nothing.
     */
    private void loadNationCodes() {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        AsyHttpManager.sendDefaultRequest("/myprofile/nation_code.php", requestParams,
                new OnHttpListener() {

                    @Override
                    public void onHttpListener(boolean httpResult, Object result) {
                        handleResponse(httpResult, (JSONObject) result);
                    }

                    public void handleResponse(boolean httpResult, JSONObject response) {
                        super.onHttpListener(httpResult, response);

                        if (httpResult) {
                            if (ObjectUtils.isNotEmpty(response)) {
                                int result = response.optInt("result");
                                if (1 == result) {
                                    JSONArray codeArray = response.optJSONArray("nation_code");
                                    if (codeArray != null) {
                                        // Entries are appended and never cleared, so each call
                                        // adds to what codeList already holds. A missing
                                        // nation_code array still triggers a refresh with the list
                                        // unchanged.
                                        for (int i = 0; i < codeArray.length(); i++) {
                                            CodeBean codeBean = new CodeBean(codeArray.optJSONObject(i));
                                            codeList.add(codeBean);
                                        }
                                    }
                                    codeAdapter.notifyDataSetChanged();
                                } else {
                                    ApplicationUtil
                                            .showShortToast(LanguageUtils.getString(R.string.xiu_request_fail));
                                }
                            }
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_NATION_CODE";
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_complete) {
            if (codeAdapter != null) {
                // Any exception while reading the selection is printed and skipped. The dialog
                // still dismisses, so the listener gets onDismiss without onSelect.
                try {
                    int selectedPosition = codeAdapter.getSelectedPosition();
                    CodeBean entity = codeAdapter.g().get(selectedPosition);
                    String nationCode = entity.getNation_code();
                    if (listener != null) {
                        listener.onSelect(nationCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (codeAdapter != null) {
            int originPosition = codeAdapter.getSelectedPosition();
            CodeBean origin = codeAdapter.g().get(originPosition);
            origin.setSelect(false);
            codeAdapter.notifyItemChanged(originPosition);
            CodeBean currentBean = codeAdapter.g().get(position);
            currentBean.setSelect(true);
            codeAdapter.notifyItemChanged(position);
            codeAdapter.setSelectedPosition(position);
        }
    }

    /**
     * onSelect receives the chosen nation code and is called before dismiss when complete is
     * tapped. onDismiss follows every dismissal.
     */
    public interface ISelectCodeListener {
        void onSelect(String code);

        void onDismiss();
    }
}
