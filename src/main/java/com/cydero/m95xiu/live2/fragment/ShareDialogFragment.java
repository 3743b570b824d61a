/*
 * Shows a bottom dialog that lists share targets and carries out the one the user taps. The
 * constructor picks parallel icon and name arrays from AppEnviron flags. initContent turns those
 * arrays into grid items and adds a click listener that matches the tapped name to one of three
 * paths: a ShareAppUtils call, a short-link request that copies text to the clipboard, or a
 * ShareSDK OnekeyShare launch. Share content comes from the title and url fields when both are
 * set, and otherwise from the video or anchor bean chosen by isShortVideoShare. Outcomes go to the
 * IShareCallback given to shareWithCallback, and share() detaches the share listeners.
 */
package com.cydero.m95xiu.live2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.abs.IShareCallback;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.IShare;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.util.ShareAppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 分享
 */
public class ShareDialogFragment extends BaseBottomFullDialogFragment implements IShare {

    /**
     * Holds the icon for each grid cell, in the same order as itemNames; every constructor branch
     * sets both arrays together, so index i refers to the same target in each.
     */
    private final int[] iconResIds;
    private String[] itemNames;

    /**
     * The injector class fills this field and the three below from the fragment arguments, so they
     * must stay non-private.
     */
    AnchorBean mAnchorBean;

    VideoDetailBean mVideoDetailBean;
    boolean isShortVideoShare = false;
    /**
     * When title and url are both non-empty, the share paths use them instead of building content
     * from a bean.
     */
    String title;
    String url;

    @BindView(R.id.share_gridView)
    RecyclerView gridView;
    @BindView(R.id.rl_share_dialog)
    RelativeLayout mRelativeLayout;

    private OnekeyShare oneKeyShare;
    /**
     * Each outcome first forwards the platform name to shareCallback, if one is set, and then
     * clears the callback on the current OnekeyShare.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (shareCallback != null) {
                shareCallback.onSuccess(platform.getName());
            }
            if (oneKeyShare != null) {
                oneKeyShare.setCallback(null);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (shareCallback != null) {
                shareCallback.onError(platform.getName(), throwable.getMessage());
            }
            // The message is shown as a toast even when no shareCallback is set.
            ApplicationUtil.showShortToast(throwable.getMessage());
            if (oneKeyShare != null) {
                oneKeyShare.setCallback(null);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (shareCallback != null) {
                shareCallback.onCancel(platform.getName());
            }
            if (oneKeyShare != null) {
                oneKeyShare.setCallback(null);
            }
        }
    };

    private IShareCallback shareCallback;

    @Override
    public void shareWithCallback(IShareCallback iShareCallback) {
        this.shareCallback = iShareCallback;
    }

    public ShareDialogFragment() {
        // Hidden sharing, and the case where neither feature flag is on, both give empty arrays.
        // When both flags are on, the final else gives all four QQ and WeChat targets.
        if (AppEnviron.isShowShare()) {
            if (AppEnviron.isTestEnvironment()) {
                iconResIds = new int[]{
                        R.drawable.mine_login_facebook_selector,
                        R.drawable.mine_login_twitter_selector,
                        R.drawable.mine_login_line_selector,
                        R.drawable.icon_share_messenger_selector,
                        R.drawable.icon_share_copylink_selector
                };
            } else if (!AppEnviron.isFeatureP() && AppEnviron.isFeatureQ()) {
                iconResIds = new int[]{
                        R.drawable.icon_share_qq_selector,
                        R.drawable.icon_share_qqzone_selector
                };
            } else if (AppEnviron.isFeatureP() && !AppEnviron.isFeatureQ()) {
                iconResIds = new int[]{
                        R.drawable.icon_share_friends_selector,
                        R.drawable.icon_share_wechat_selector
                };
            } else if (!AppEnviron.isFeatureP() && !AppEnviron.isFeatureQ()) {
                iconResIds = new int[]{};
            } else {
                iconResIds = new int[]{
                        R.drawable.icon_share_qq_selector,
                        R.drawable.icon_share_qqzone_selector,
                        R.drawable.icon_share_friends_selector,
                        R.drawable.icon_share_wechat_selector
                };
            }
        } else {
            iconResIds = new int[]{};
        }

        // These conditions repeat those above in the same order, so the lengths match: 5, 2, 2, 0
        // or 4 entries.
        if (AppEnviron.isShowShare()) {
            if (AppEnviron.isTestEnvironment()) {
                itemNames = new String[]{"Facebook", "Twitter", "Line", "Messenger", "copyLink"};
            } else if (!AppEnviron.isFeatureP() && AppEnviron.isFeatureQ()) {
                itemNames = new String[]{"QQ", "QQ空间"};
            } else if (AppEnviron.isFeatureP() && !AppEnviron.isFeatureQ()) {
                itemNames = new String[]{"微信好友", "微信朋友圈"};
            } else if (!AppEnviron.isFeatureP() && !AppEnviron.isFeatureQ()) {
                itemNames = new String[]{};
            } else {
                itemNames = new String[]{"QQ", "QQ空间", "微信好友", "微信朋友圈"};
            }
        } else {
            itemNames = new String[]{};
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog to the full screen width, with its height reduced by ScreenUtils.getVisibleStatusBarHeight for
        // the host activity.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            int[] screenWH = ScreenUtils.getScreenRealSize(getActivity());
            // The size changes only when at least two values come back; for example, 1080x2400
            // with a 60 px status bar gives a width of 1080 and a height of 2340. setAttributes
            // runs in either case.
            if (screenWH != null && screenWH.length > 1) {
                attributes.width = screenWH[0];
                attributes.height = screenWH[1] - ScreenUtils.getVisibleStatusBarHeight(getHostActivity());
            }
            window.setAttributes(attributes);
        }
    }

    @Override
    protected void onContentCreated(LinearLayout contentLayout) {
        super.onContentCreated(contentLayout);
        // context here is the inherited field. When it is null the layout is not inflated.
        if (context == null) {
            return;
        }
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.share_dialog, contentLayout, true);
    }

    @Override
    public void initContent(LinearLayout contentLayout) {
        // An empty target list closes the dialog and shows a toast before any grid setup, so
        // gridView is never touched in that case.
        if (iconResIds.length == 0) {
            dismiss();
            ApplicationUtil.showResToast(R.string.share_empty);
            return;
        }

        List<HashMap<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < iconResIds.length; i++) {
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put("ItemImage", iconResIds[i]);
            // Relies on itemNames being at least as long as iconResIds, which the constructor
            // guarantees.
            itemMap.put("ItemText", itemNames[i]);
            list.add(itemMap);
        }

        // Four columns, so two targets fill half of one row and five wrap onto a second row.
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridView.setLayoutAnimation(AnimUtils.createItemSlideInLayoutAnimation(requireHostContext()));
        final ShareItemAdapter adapter = new ShareItemAdapter(R.layout.share_item, list);
        gridView.setAdapter(adapter);

        // Prefers the anchor held by the LiveActivity view model and keeps the injected argument
        // as the fallback.
        mAnchorBean = resolveAnchorBean();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
                // This calls the overridden getContext, which falls back to DobyApp.app() when the
                // fragment has no context.
                if (getContext() == null) return;


                boolean needShare = false;
                String type = "";
                // This switch handles only the test-environment names and the second switch
                // handles only the QQ/WeChat names. No name appears in both, so each click takes
                // one path at most.
                switch (itemNames[index]) {
                    case "Facebook":
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                            ShareAppUtils.shareToPlatform(getHostActivity(), title, "Facebook", url, shareCallback);
                        } else {
                            if (isShortVideoShare) {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mVideoDetailBean, "Facebook", shareCallback);
                            } else {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mAnchorBean, "Facebook", shareCallback);
                            }
                        }
                        break;
                    case "Twitter":
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                            ShareAppUtils.shareToPlatform(getHostActivity(), title, "Twitter", url, shareCallback);
                        } else {
                            if (isShortVideoShare) {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mVideoDetailBean, "Twitter", shareCallback);
                            } else {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mAnchorBean, "Twitter", shareCallback);
                            }
                        }
                        break;
                    case "Line":
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                            ShareAppUtils.shareToPlatform(getHostActivity(), title, "Line", url, shareCallback);
                        } else {
                            if (isShortVideoShare) {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mVideoDetailBean, "Line", shareCallback);
                            } else {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mAnchorBean, "Line", shareCallback);
                            }
                        }
                        break;
                    case "Messenger":
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                            ShareAppUtils.shareToPlatform(getHostActivity(), title, "Messenger", url, shareCallback);
                        } else {
                            if (isShortVideoShare) {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mVideoDetailBean, "Messenger", shareCallback);
                            } else {
                                ShareAppUtils.shareWithCallback(getHostActivity(), mAnchorBean, "Messenger", shareCallback);
                            }
                        }
                        break;
                    case "copyLink":
                        // Ask the server for a short link, then copy title and link to the clipboard
                        AsyncHttpHelper.RequestParams copyLinkParams = new AsyncHttpHelper.RequestParams();
                        // Prepending "" turns the numeric user id into a string.
                        copyLinkParams.putString("uid", "" + AppUser.getInstance().getUser().getuId());
                        copyLinkParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());

                        // Explicit title and url take share_style 3 and are sent as they are. The
                        // break inside this if leaves the switch, so the bean-based request below
                        // is skipped.
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                            copyLinkParams.putInt("share_style", 3);
                            copyLinkParams.putString("url_params", url);
                            AsyHttpManager.sendRequestWithoutProgress("/share/get_short_url.php", copyLinkParams, new OnHttpListener<JSONObject>() {
                                @Override
                                protected String getTag() {
                                    return "GET_SHARE_SHORT_URL";
                                }

                                @Override
                                public void onHttpListener(boolean isResponseOk, JSONObject response) {
                                    // The response handler runs after dismiss() at the end of this
                                    // click, so the clipboard is written later, once the request
                                    // finishes.
                                    handleShortUrlResult(isResponseOk, response);
                                }

                                public void handleShortUrlResult(boolean isResponseOk, JSONObject response) {
                                    super.onHttpListener(isResponseOk, response);
                                    // optInt returns 0 for a missing "result", so only result 1
                                    // together with non-empty data uses the short link. Every
                                    // other response copies title followed by the original url.
                                    if (isResponseOk && ObjectUtils.isNotEmpty(response)) {
                                        int result = response.optInt("result");
                                        String shortUrl = response.optString("data");
                                        if (result == 1 && !TextUtils.isEmpty(shortUrl)) {
                                            // title here is the field, because the local title
                                            // declared further down in this case is not yet in
                                            // scope.
                                            ApplicationUtil.copyToClipboard("copyLink", title + shortUrl);
                                        } else {
                                            ApplicationUtil.copyToClipboard("copyLink", title + url);
                                        }
                                    } else {
                                        ApplicationUtil.copyToClipboard("copyLink", title + url);
                                    }
                                }
                            });
                            break;
                        }

                        String shortUrl;
                        if (isShortVideoShare) {
                            // This URL is both sent to the server and used as the fallback if no
                            // short link comes back.
                            shortUrl = ShareAppUtils.buildWeiboShareUrl(mVideoDetailBean.getWeiboId(), "");
                        } else {
                            shortUrl = ShareAppUtils.buildAnchorShareUrl("", mAnchorBean);
                        }
                        final String finalShortUrl = shortUrl;

                        // This local title shadows the field for the rest of the case block, so
                        // the field stays unchanged.
                        String title;
                        if (isShortVideoShare) {
                            title = ShareAppUtils.getVideoShareMessage(mVideoDetailBean);
                        } else {
                            title = ShareAppUtils.getAnchorShareMessage(mAnchorBean);
                        }

                        final String finalTitle = title;

                        // Video shares send share_style 2 and anchor shares send 1.
                        copyLinkParams.putInt("share_style", isShortVideoShare ? 2 : 1);
                        copyLinkParams.putString("url_params", shortUrl);
                        AsyHttpManager.sendRequestWithoutProgress("/share/get_short_url.php", copyLinkParams, new OnHttpListener<JSONObject>() {
                            @Override
                            protected String getTag() {
                                return "GET_SHARE_SHORT_URL";
                            }

                            @Override
                            public void onHttpListener(boolean isResponseOk, JSONObject response) {
                                handleShortUrlResult(isResponseOk, response);
                            }

                            public void handleShortUrlResult(boolean isResponseOk, JSONObject response) {
                                super.onHttpListener(isResponseOk, response);
                                if (isResponseOk && ObjectUtils.isNotEmpty(response)) {
                                    int result = response.optInt("result");
                                    String shortUrl = response.optString("data");
                                    if (result == 1 && !TextUtils.isEmpty(shortUrl)) {
                                        // On success the copied text is the message followed by
                                        // the server's short link; otherwise it is the message
                                        // followed by the locally built URL.
                                        ApplicationUtil.copyToClipboard("copyLink", finalTitle + shortUrl);
                                    } else {
                                        ApplicationUtil.copyToClipboard("copyLink", finalTitle + finalShortUrl);
                                    }
                                } else {
                                    ApplicationUtil.copyToClipboard("copyLink", finalTitle + finalShortUrl);
                                }

                                // This runs after the dialog has been dismissed. If
                                // getHostActivity() returns null, the instanceof test fails and
                                // the room state update is skipped.
                                Activity activity = getHostActivity();
                                if (activity instanceof LiveActivity) {
                                    LiveActivity liveActivity = (LiveActivity) activity;
                                    liveActivity.vm().updateRoomState(-1, ShareAppUtils.getPlatformShareType("copyLink"));
                                }
                            }
                        });
                        break;
                }

                // Only the four QQ and WeChat names set needShare. Every other name leaves it
                // false, so nothing is launched here.
                switch (itemNames[index]) {
                    case "QQ":
                        type = QQ.NAME;
                        needShare = true;
                        break;
                    case "QQ空间":
                        type = QZone.NAME;
                        needShare = true;
                        break;
                    case "微信朋友圈":
                        type = WechatMoments.NAME;
                        needShare = true;
                        break;
                    case "微信好友":
                        type = Wechat.NAME;
                        needShare = true;
                        break;
                }
                // After share() has nulled platformListener, no OnekeyShare is started, although
                // the test-environment branches above still run with a null callback.
                if (needShare && platformListener != null) {
                    // When both fields are set they are overwritten with a newly built message and
                    // a URL for the chosen platform. The new values are stored in the fields and
                    // carry over to later clicks.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                        if (isShortVideoShare) {
                            title = LanguageUtils.getString(R.string.live_share_short_video_msg,
                                    mVideoDetailBean.getTitle(), LanguageUtils.getString(R.string.app_name), mVideoDetailBean.getContent());
                            url = ShareAppUtils.buildWeiboShareUrl(mVideoDetailBean.getWeiboId(), type);
                        } else {
                            title = LanguageUtils.getString(R.string.live_share_msg1) +
                                    LanguageUtils.getString(R.string.app_name) + LanguageUtils.getString(R.string.live_share_msg3) + mAnchorBean.getNickname() +
                                    LanguageUtils.getString(R.string.live_share_msg2);
                            url = ShareAppUtils.buildAnchorShareUrl(type, mAnchorBean);
                        }
                        // The returned OnekeyShare is kept so platformListener and share() can
                        // clear its callback later.
                        oneKeyShare = ShareAppUtils.showShare(getContext(), title, url, platformListener, type);
                    } else {
                        if (isShortVideoShare) {
                            oneKeyShare = ShareAppUtils.showVideoShare(getContext(), mVideoDetailBean, type, platformListener);
                        } else {
                            oneKeyShare = ShareAppUtils.showAnchorShare(mAnchorBean, getContext(), platformListener, type);
                        }
                    }
                }
                // Every tap closes the dialog, whichever path ran and whether or not a request is
                // still pending.
                dismiss();
            }
        });

        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also runs for the early dismiss in initContent when there are no targets.
        if (getHostActivity() instanceof LiveActivity) {
            ((LiveActivity) getHostActivity()).setDisplayEnum(22);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected float getDimAmount() {
        return 0.6f;
    }

    @Override
    public Context getContext() {
        // Never returns null as long as DobyApp.app() returns a context; click handling and
        // ShareAppUtils calls depend on that.
        Context context = super.getContext();
        if (context == null) context = DobyApp.app();
        return context;
    }

    private AnchorBean resolveAnchorBean() {
        Activity activity = getHostActivity();
        AnchorBean newBean = null;
        // Without a LiveActivity host, or when its view model has no anchor, the current field
        // value is returned unchanged.
        if (activity != null && activity instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) activity;
            newBean = liveActivity.vm().getAnchor();
        }
        return newBean == null ? mAnchorBean : newBean;
    }

    @Override
    public void share() {
        try {
            // Nulling platformListener turns off the QQ/WeChat launch path in the click listener.
            // Clearing shareCallback makes later outcomes go unreported.
            platformListener = null;
            shareCallback = null;
            if (oneKeyShare != null) {
                oneKeyShare.setCallback(null);
            }
            oneKeyShare = null;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Each item is a map built in initContent, with an Integer under "ItemImage" and a String
     * under "ItemText".
     */
    private static class ShareItemAdapter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {

        private ShareItemAdapter(int layoutResId, List<HashMap<String, Object>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HashMap<String, Object> item) {
            // The casts rely on the types stored in initContent; the int cast unboxes the Integer.
            helper.b(R.id.imageView1, (int) item.get("ItemImage"));
            helper.a(R.id.textView1, (String) item.get("ItemText"));
        }
    }
}
