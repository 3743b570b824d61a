/*
 * Runs the input box while broadcast mode is shown. It picks the hint and length limit from the
 * user's broadcast tool, blocks most expressions and action packages, and routes a typed message
 * to the activity's view model. In a test environment the text goes out through sendBroadcast;
 * otherwise the content is parsed as an integer index for sendBroadcastByIndex. Both paths first
 * read tool 101 from MyToolsManager. Without a usable ticket they fall back to a 600-coin balance
 * check, which can open recharge.
 */
package com.cydero.m95xiu.live2.status;

import android.text.TextUtils;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.sensitiveword.SensitiveWordFilter;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.LiveToolsBean;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.ActionPackageBean;
import com.cydero.m95xiu.live2.bean.ExpressionBean;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.live2.widget.LimitTextWatcher;

public class BroadcastEnterStatus extends EnterStatus {
    /**
     * Its maximum length is reset in each updateHint call: 50 in a test environment, 51 otherwise.
     */
    private LimitTextWatcher limitWatcher;

    public BroadcastEnterStatus(LiveActivity activity, InputView inputView, LimitTextWatcher limitWatcher) {
        liveActivity = activity;
        this.inputView = inputView;
        this.limitWatcher = limitWatcher;
    }

    @Override
    public void onBroadcastShown() {
        // The hint is refreshed, and the text cleared, before the keyboard appears.
        updateHint();
        if (inputView != null) {
            inputView.showKeyboard();
        }

    }

    @Override
    public void hideKeyboard() {
        if (inputView != null) {
            inputView.hideKeyboard();
        }
    }

    @Override
    public void resetStatus() {

    }

    @Override
    public void hideExpressionPanel() {
        if (inputView != null) {
            inputView.hideExpression();
        }
    }

    @Override
    public void clearInput() {
        if (inputView != null) {
            inputView.hideQuickChat();
        }
    }

    @Override
    public void onWhisperShown() {
        if (inputView != null) {
            inputView.hideBroadcast();
        }
    }

    @Override
    public boolean onExpressionClick(ExpressionBean item) {
        // Returns false, leaving the click to the caller, only for a type-0 expression whose name
        // differs from lastContent. Every other case shows a toast and returns true to consume the
        // click.
        if (item.getType() == 0 && !item.getName().equals(lastContent)) {
            return false;
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_broadcast_forbit));
            return true;
        }
    }

    @Override
    public void onActionPackageClick(ActionPackageBean item) {
        // An action package is inserted only when its count is 0 and its data text differs from
        // lastContent; otherwise a toast is shown.
        if (item.getCount() == 0 && !item.getData().toString().equals(lastContent)) {
            inputView.insertText(item.getData().toString());
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_broadcast_forbit));
        }
    }

    @Override
    public void sendMessage(String content, boolean clearOnSuccess) {
        // Null or empty content only shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_content_is_null));
        } else {
            if (AppEnviron.isTestEnvironment()) {
                sendCoinBroadcast(content, clearOnSuccess);
            } else {
                sendTicketBroadcast(content, clearOnSuccess);
            }
        }
    }

    private void sendTicketBroadcast(String content, boolean clearOnSuccess) {
        // A missing tool-101 entry counts as zero tickets.
        LiveToolsBean tools = MyToolsManager.getInstance().liveTools.get(101);
        int nums = 0;
        if (tools != null) {
            nums = tools.getDatavalue();
        }
        if (nums > 0) {
            // With tickets and getBroadcastCanUse above 0, the broadcast is sent by index with no
            // coin check. At 0 it falls to the same 600-coin check used when there are no tickets.
            if (AppUser.getInstance().getUser().getBroadcastCanUse() > 0) {
                if (liveActivity.vm() != null) {
                    try {
                        // Any exception here, not only a parse failure, shows a toast and returns
                        // before the text is cleared, so the input is kept. For example, content
                        // "abc" leaves the box unchanged.
                        liveActivity.vm().sendBroadcastByIndex(Integer.parseInt(content));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_broadcast_forbit));
                        return;
                    }
                }
                if (inputView.getEditText() != null) {
                    inputView.getEditText().setText("");
                }
            } else {
                // A balance of 599 shows the toast and hides the keyboard, and opens recharge only
                // when the view model asks for it. A balance of 600 goes on to send.
                if (AppUser.getInstance().getUser().getuCoin() < 600) {
                    ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_coin_not_enough_1)));
                    hideKeyboard();
                    if (liveActivity.vm().needRecharge()) {
                        liveActivity.rechargeCoins();
                    }
                } else {
                    if (liveActivity.vm() != null) {
                        try {
                            liveActivity.vm().sendBroadcastByIndex(Integer.parseInt(content));
                        } catch (NumberFormatException e) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_broadcast_forbit));
                            return;
                        }
                    }
                    if (inputView.getEditText() != null) {
                        inputView.getEditText().setText("");
                    }
                }
            }
        } else {
            // Same coin rule as the exhausted-ticket branch above, used when the user holds no
            // tickets.
            if (AppUser.getInstance().getUser().getuCoin() < 600) {
                ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_coin_not_enough_1)));
                hideKeyboard();
                if (liveActivity.vm().needRecharge()) {
                    liveActivity.rechargeCoins();
                }
            } else {
                if (liveActivity.vm() != null) {
                    try {
                        liveActivity.vm().sendBroadcastByIndex(Integer.parseInt(content));
                    } catch (NumberFormatException e) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_broadcast_forbit));
                        return;
                    }
                }
                if (inputView.getEditText() != null) {
                    inputView.getEditText().setText("");
                }
            }
        }
    }

    private void sendCoinBroadcast(String content, boolean clearOnSuccess) {
        LiveToolsBean tools = MyToolsManager.getInstance().liveTools.get(101);
        int nums = 0;
        if (tools != null) {
            nums = tools.getDatavalue();
        }
        if (nums > 0) {
            if (liveActivity.vm() != null) {
                // With tickets, the raw content is sent without the sensitive-word filter.
                liveActivity.vm().sendBroadcast(content);
            }
            if (inputView.getEditText() != null) {
                inputView.getEditText().setText("");
            }
        } else {
            if (AppUser.getInstance().getUser().getuCoin() < 600) {
                ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.live_coin_not_enough_1)));
                hideKeyboard();
                if (liveActivity.vm().needRecharge()) {
                    liveActivity.rechargeCoins();
                }
            } else {
                // On this path the box is cleared before sending, and the text is filtered, with
                // "*" replacing matches, before sendBroadcast.
                if (inputView.getEditText() != null) {
                    inputView.getEditText().setText("");
                }
                if (liveActivity.vm() != null) {
                    String ss = SensitiveWordFilter.getInstance().replaceSensitiveWords(content, 2, "*");
                    liveActivity.vm().sendBroadcast(ss);
                }
            }
        }
    }

    @Override
    public void updateHint() {
        // The test path uses getOrCreateLiveTool, while the other path below reads liveTools
        // directly and treats a missing entry as zero.
        LiveToolsBean tools = MyToolsManager.getInstance().getOrCreateLiveTool(101);
        inputView.getEditText().setText("");
        if (AppEnviron.isTestEnvironment()) {
            // Test environment allows 50 characters; the non-test branch sets 51.
            limitWatcher.setMaxLength(50);
            if (tools != null) {
                if (tools.getDatavalue() > 0) {
                    inputView.setEditTextHint(LanguageUtils.getString(R.string.broadcast_hint));
                } else {
                    inputView.setEditTextHint(LanguageUtils.convert(LanguageUtils.getString(R.string.broadcast_tips_for_price)));
                }
            } else {
                inputView.setEditTextHint(LanguageUtils.convert(LanguageUtils.getString(R.string.broadcast_tips_for_price)));
            }
        } else {
            limitWatcher.setMaxLength(51);
            LiveToolsBean tool = MyToolsManager.getInstance().liveTools.get(101);
            int nums = 0;
            if (tool != null) {
                nums = tool.getDatavalue();
            }
            if (nums > 0) {
                // The hint shows the ticket count and the maximum use; the bottom tip shows uses
                // left out of the maximum.
                if (AppUser.getInstance().getUser().getBroadcastCanUse() > 0) {
                    inputView.setEditTextHint(LanguageUtils.getString(R.string.broadcast_have_ticker_hint, tool.getDatavalue(), AppUser.getInstance().getUser().getBroadcastMaxUse()));
                    inputView.getBroadcastTipsTv().setText(LanguageUtils.getString(R.string.broadcast_have_ticker_bottom_hint, AppUser.getInstance().getUser().getBroadcastCanUse(), AppUser.getInstance().getUser().getBroadcastMaxUse()));
                } else {
                    inputView.setEditTextHint(LanguageUtils.getString(R.string.broadcast_have_ticker_limit_exceeded_hint));
                    // When no ticket uses are left, the bottom tip quotes the same 600-coin price
                    // as the no-ticket case.
                    inputView.getBroadcastTipsTv().setText(LanguageUtils.convert(LanguageUtils.getString(R.string.broadcast_normal_bottom_hint, 600)));
                }
            } else {
                inputView.setEditTextHint(LanguageUtils.getString(R.string.broadcast_normal_hint));
                inputView.getBroadcastTipsTv().setText(LanguageUtils.convert(LanguageUtils.getString(R.string.broadcast_normal_bottom_hint, 600)));
            }
        }
    }

    @Override
    public void release() {

    }
}
