/*
 * Handles the client side of joining, leaving and creating a family. The constructors that take a
 * type and callback check the current user's family state immediately. They then report an error
 * through the callback, show a confirmation dialog, or post a join or leave request. The
 * context-only constructor serves openFamilyEntry, which sends a logged-in user with wealth level
 * 8 or above to create or audit screens, dialogs or toasts. Creation checks coins against
 * familyCreateCoinCost before posting, and successful responses update and save the stored user.
 */
package com.cydero.m95xiu.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.view.FamilyCreateDialogFragment;

import org.json.JSONObject;

/**
 * 家族业务逻辑处理类
 */
public class FamilyManager {

    private Context context;
    /**
     * 0 means join. Any other value is treated as leaving or withdrawing an application, and both
     * send action delete.
     */
    private int type;   //还是申请加入，0申请加入，1申请退出
    private ICallBack<String> callBack;
    /**
     * Sent as family_id, and compared with the user's current family id to tell a repeat
     * application from one to a different family.
     */
    private String familyId;            //要申请加入的家族id
    /**
     * Blocks only joining (type 0); leaving and withdrawing still go through.
     */
    private boolean closedToJoin;       //是否禁闭申请加入或申请其他家族

    /**
     * Leaves closedToJoin false, so this form never blocks a join. The check runs inside the
     * constructor, so the callback can fire before the constructor returns.
     */
    public FamilyManager(Context contextParam, int typeParam, ICallBack<String> callBackParam, String idParam) {
        this.context = contextParam;
        this.type = typeParam;
        this.callBack = callBackParam;
        this.familyId = idParam;

        checkJoinConditions();
    }

    /**
     * closedToJoin is set before checkJoinConditions runs, which reads it.
     */
    public FamilyManager(Context contextParam, int typeParam, ICallBack<String> callBackParam, String idParam, boolean closedToJoinParam) {
        this.closedToJoin = closedToJoinParam;
        this.context = contextParam;
        this.type = typeParam;
        this.callBack = callBackParam;
        this.familyId = idParam;

        checkJoinConditions();
    }

    /**
     * Sets no type, callback or family id, so callBack stays null. Only openFamilyEntry and the
     * dialogs it opens are meant for such an instance.
     */
    public FamilyManager(Context contextParam) {
        this.context = contextParam;
    }

    /**
     * For type 0: no family or an empty id joins unless closed. A leader (memberType 1) gets an
     * error, and familyStatus 1 gets an error. For familyStatus 2, the same id gets an error and a
     * different id gets a confirm dialog that sends a new insert. Any other status joins unless
     * closed. For other types, status 1 confirms leaving and status 2 confirms withdrawing; any
     * other status does nothing and never calls back.
     */
    private void checkJoinConditions() {
        User userBeanParam = AppUser.getInstance().getUser();
        FamilyBean userFamilyParam = userBeanParam.getUserFamily();
        //如果是申请加入家族
        if (type == 0) {
            //家族为null或familyId为null说明用户为加入任何家族
            if (userFamilyParam == null || TextUtils.isEmpty(userFamilyParam.getId())) {
                //如果后台处于关闭加入家族状态 那么就不能加入家族了 但是帮会成员还是可以退出的
                if (closedToJoin && type == 0) {
                    if (callBack != null) {
                        callBack.onError(0, "帮主暂不允许任何人加入帮会");
                    }
                } else {
                    sendJoinRequest();
                }

            } else {
                //如果为会长 则什么也不能干
                if (userFamilyParam.getMemberType() == 1) {
                    if (callBack != null) {
                        callBack.onError(0, "帮主不能加入别的帮会");
                    }
                } else if (userFamilyParam.getFamilyStatus() == 1) {
                    //如果已加入其他家族
                    if (callBack != null) {
                        callBack.onError(0, "您已经加入其他帮会了，请先退出帮会再操作");
                    }
                } else if (userFamilyParam.getFamilyStatus() == 2) {
                    //如果已申请加入该家族
                    if (userFamilyParam.getId().equals(familyId)) {
                        if (callBack != null) {
                            callBack.onError(0, "您已申请加入本帮会，请等待审核");
                        }
                    } else {
                        //已申请加入其他的家族
                        showJoinConfirm("您只能申请加入一个帮会。\n如需申请加入该帮会，将会撤销之前的申请");
                    }
                } else {
                    //如果后台处于关闭加入家族状态 那么就不能加入家族了 但是帮会成员还是可以退出的
                    if (closedToJoin && type == 0) {
                        if (callBack != null) {
                            callBack.onError(0, "帮主暂不允许任何人加入帮会");
                        }
                    } else {
                        sendJoinRequest();
                    }
                }
            }
        } else {//退出 还是撤销申请
            //如果是已加入 则提示是否要退出 否则就是撤销申请了
            if (userFamilyParam.getFamilyStatus() == 1) {
                showJoinConfirm("确定退出帮会抛弃小伙伴吗？");
            } else if (userFamilyParam.getFamilyStatus() == 2) {
                showJoinConfirm("确定取消申请吗？");
            }
        }
    }

    /**
     * 申请加入或退出家族
     */
    private void sendJoinRequest() {
        // The action is insert for type 0 and delete otherwise. The uid comes from the stored
        // user.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("family_id", familyId);
        if (type == 0) {
            params.putString("action", "insert");
        } else {
            params.putString("action", "delete");
        }
        AsyHttpManager.sendRequestWithoutProgress("/family/join_familyv2.php", params,
                new OnHttpListener<JSONObject>(context, true) {
                    @Override
                    public void onHttpListener(boolean success, JSONObject object) {
                        super.onHttpListener(success, object);
                        // Only a transport success is handled here. Result 1 reports a fixed
                        // success text; anything else reports the server's msg or a default. When
                        // success is false, this override tells callBack nothing.
                        if (success) {
                            if (object.optInt("result") == 1) {
                                if (callBack != null) {
                                    if (type == 0) {
                                        callBack.onSuccess("申请成功");
                                    } else {
                                        callBack.onSuccess("退出成功");
                                    }
                                }
                            } else {
                                if (callBack != null) {
                                    if (type == 0) {
                                        callBack.onError(0, object.optString("msg", "申请失败"));
                                    } else {
                                        callBack.onError(0, object.optString("msg", "退出失败"));
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    protected String getTag() {
                        return "FAMILY_APPLY_JOIN";
                    }
                });
    }

    /**
     * Shared by the replace-application and leave/withdraw prompts. On confirm, closedToJoin is
     * checked again, so a join can still be blocked, while leave and withdraw always send the
     * request. Cancel reports an error with a cancel message.
     */
    private void showJoinConfirm(String content) {
        NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View view) {
                super.onSureClick(view);
                //如果直接申请加入 并且后台处于禁止加入家族状态 那么提示禁止加入家族
                if (closedToJoin && type == 0) {
                    if (callBack != null) {
                        callBack.onError(0, "帮主暂不允许任何人加入帮会");
                    }
                } else {
                    sendJoinRequest();
                }
            }

            @Override
            public void onCancelClick(View view) {
                super.onCancelClick(view);
                if (callBack != null) {
                    callBack.onError(0, "取消操作");
                }
            }
        });
        fragment.setContent(content);
        fragment.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
        ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
    }


    /**
     * 打开总的入口
     */
    public void openFamilyEntry() {
        // The user is read first, then login is checked. A user who is not logged in gets a toast
        // and is sent to the login screen.
        User userBeanParam = AppUser.getInstance().getUser();
        FamilyBean userFamilyParam = userBeanParam.getUserFamily();
        if (AppUser.getInstance().isLoggedIn()) {
            // Wealth level 8 is the minimum. For example, a level-7 user sees showLowLevelDialog
            // and nothing is sent.
            if (userBeanParam.getuWealthLev() >= 8) {
                // A null family goes straight to the purchase dialog. Among non-leaders, a pending
                // application (status 2) is confirmed before being replaced and joined members
                // (status 1) get a toast. Any other status also opens the purchase dialog.
                if (userFamilyParam != null) {
                    if (userFamilyParam.getMemberType() == 1) {
                        // For leaders, createStatus 0 or 3 opens the create screen and 1 opens the
                        // audit screen. Statuses 2 and 4 only show a toast, and other values do
                        // nothing.
                        switch (userFamilyParam.getCreateStatus()) {
                            case 0:
                            case 3:
                                Go.familyCreateActivity(context).navigate();
                                break;
                            case 1:
                                Go.familyAuditActivity(context).navigate();
                                break;
                            case 2:
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_create_family_sucess));
                                break;
                            case 4:
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_not_create_more_family));
                                break;
                            default:
                                break;
                        }
                    } else {
                        //申请了别的家族
                        if (userFamilyParam.getFamilyStatus() == 2) {
                            showReplaceApplyDialog();
                        } else if (userFamilyParam.getFamilyStatus() == 1) {
                            //已加入家族
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_join_family));
                        } else {
                            //申请创建
                            showCreatePayDialog();
                        }
                    }
                } else {
                    //申请创建
                    showCreatePayDialog();
                }
            } else {
                showLowLevelDialog();
            }
        } else {
            ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_log_tip)));
            Go.loginActivity(context).navigate();
        }
    }

    /**
     * 替换申请中的家族
     */
    private void showReplaceApplyDialog() {
        // Confirming leads to the purchase dialog, not straight to a request. Cancel reports
        // through callBack, which is null under the context-only constructor, hence the check.
        NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View view) {
                super.onSureClick(view);
                showCreatePayDialog();
            }

            @Override
            public void onCancelClick(View view) {
                super.onCancelClick(view);
                if (callBack != null) {
                    callBack.onError(0, "取消操作");
                }
            }
        });
        fragment.setContent("只能申请加入一个帮会，继续操作将会撤销之前的申请");
        fragment.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
        ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
    }

    /**
     * 显示购买家族弹窗
     */
    private void showCreatePayDialog() {
        // The router result is cast, so this route must yield a FamilyCreateDialogFragment.
        FamilyCreateDialogFragment fragment = (FamilyCreateDialogFragment) Go.familyCreateDialog().navigate();
        fragment.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            // familyCreateCoinCost is a public, non-final 50,000, read at each confirm. With
            // 49,999 coins the user gets a toast and the payment flow, and nothing is created;
            // 50,000 or more posts the create request. The payment callback does nothing, so after
            // topping up the user must confirm again.
            @Override
            public void onSureClick(View view) {
                //先判断金币是否足够
                if (AppUser.getInstance().getUser().getuCoin() < familyCreateCoinCost) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_coin_not_enough));
                    PayUtil.payWithCallback(context, new IMoneyChanged() {
                        @Override
                        public void onMoneyChanged(boolean b, String s) {

                        }
                    });
                } else {
                    sendCreateRequest();
                }
                // The base confirm handling runs last, after the request or payment has already
                // started.
                super.onSureClick(view);
            }
        });
        fragment.setSureText("确认支付");
        fragment.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
        ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
    }

    /**
     * 显示级别过低无法创建家族弹窗
     */
    private void showLowLevelDialog() {
        NormalDialogFragment fragment = NormalDialogFragment.newInstance();
        fragment.setSureText("知道了");
        fragment.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
        fragment.setContent("客官等级偏低哦~\n升到八富或以上再来吧~");
        ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
    }

    /**
     * 创建家族支付
     */
    private void sendCreateRequest() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        // Sends both the uid and the session id of the stored user.
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        AsyHttpManager.sendRequestWithoutProgress("/app/family/familycreatev2.php", params,
                new OnHttpListener<JSONObject>(context, true) {
                    @Override
                    public void onHttpListener(boolean success, JSONObject object) {
                        super.onHttpListener(success, object);
                        if (success) {
                            // On result 1, gold from userinfo replaces the coin balance (0 if the
                            // key is missing) and is saved. Then family_info is parsed, stored and
                            // saved again, and the create screen opens.
                            if (object.optInt("result") == 1) {
                                JSONObject userInfo = object.optJSONObject("userinfo");
                                if (userInfo != null) {
                                    int gold = userInfo.optInt("gold", 0);
                                    AppUser.getInstance().getUser().setuCoin(gold);
                                    AppUser.getInstance().saveUserJson();
                                }
                                JSONObject familyTemp = object.optJSONObject("family_info");
                                FamilyBean familyBean = FamilyBean.parseFromJson(familyTemp);
                                AppUser.getInstance().getUser().setUserFamily(familyBean);
                                AppUser.getInstance().saveUserJson();
                                Go.familyCreateActivity(context).navigate();
                            } else if (object.optInt("result") == 2) {
                                // On result 2, the type object's data overwrites the stored family
                                // before its code is read. Codes 1 and 5 open the create screen, 2
                                // to 4 show toasts, and others toast the server's msg or a
                                // fallback. Any other result, or a failed request, does nothing
                                // here.
                                JSONObject errorObject = object.optJSONObject("type");
                                if (errorObject != null) {
                                    int result = errorObject.optInt("code");
                                    JSONObject familyTemp = errorObject.optJSONObject("data");
                                    FamilyBean familyBean = FamilyBean.parseFromJson(familyTemp);
                                    AppUser.getInstance().getUser().setUserFamily(familyBean);
                                    AppUser.getInstance().saveUserJson();
                                    switch (result) {
                                        case 1:
                                            Go.familyCreateActivity(context).navigate();
                                            break;
                                        case 3:
                                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_create_family));
                                            break;
                                        case 2:
                                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_apply_join_family));
                                            break;
                                        case 4:
                                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_join_family));
                                            break;
                                        case 5:
                                            Go.familyCreateActivity(context).navigate();
                                            break;
                                        default:
                                            ApplicationUtil.showShortToast(object.optString("msg", LanguageUtils.getString(R.string.common_create_fail)));
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "GROUP_CREATE_URL";
                    }
                });
    }

    /**
     * 创建家族需要的金币数
     */
    public static int familyCreateCoinCost = 50000;
}
