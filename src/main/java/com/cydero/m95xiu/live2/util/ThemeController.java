/*
 * Keeps the live room's dark or light theme in one static value and turns it, with the view
 * model's split-UI and PK state, into resource ids, colours, layouts and styles for the room's
 * views. The cached value is loaded from local storage when the class loads. setTheme updates it
 * and can persist it; on a real change it posts a UI-change event, and for saved changes it also
 * sends an analytics click and refreshes the dispatcher. The usual getter pattern is that split UI
 * picks the phone resource, otherwise the cached theme picks a dark or light variant, and some
 * chat colours first branch on LiveShareData's debug-mode flag. applyThemeToViews restyles a batch
 * of views by their ids, and Recorder schedules a delayed analytics report of the stored theme.
 */
package com.cydero.m95xiu.live2.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理直播间亮暗主题，主题存储本地，并统一进行统计
 */
public class ThemeController {

    /**
     * 主题值 1、黑色 2、白色
     */
    private static final int THEME_DARK = 1;
    private static final int THEME_LIGHT = 2;

    /**
     * 缓存最近一次主题
     */
    private static volatile int theme = loadSavedTheme();

    /**
     * 更新主题
     */
    public static void setTheme(LiveViewModel model, boolean save, int themeValue) {
        // A null model makes the whole call a no-op: nothing is saved and the cached theme stays
        // as it was.
        if (model != null) {
            if (save) {
                // Saving happens before the comparison, so the value is written even when it
                // equals the current theme.
                SharePreUtils.putInt("xiu_theme", themeValue);
            }
            // The old value is kept so that the event, analytics and refresh below fire only on an
            // actual change. E.g. with cached 1 and themeValue 2 they fire; a second call with 2
            // only saves again.
            int currentTheme = theme;
            theme = themeValue;
            if (currentTheme != theme) {
                // The event passes the model's current UI mode as both of its mode arguments,
                // since only the theme has changed.
                EventBus.getDefault().post(new LiveEvent.LiveUiChange(model.getUiMode(), model.getUiMode(), true, false));
                isPlainPcMode(model.isSplitUi(), model.isSplitPkRunning());
                // Analytics and the dispatcher refresh run only for persisted changes, so an
                // unsaved theme change is not reported.
                if(save){
                    UmengSDKUtil.onEvent(DobyApp.app(),"u_click__switchtheme");
                    Go.libsDispatcher().refresh();
                }
            }
        }
    }

    /**
     * 获取暂存主题
     */
    public static int getTheme() {
        // A cached value of 0, which setTheme can store, triggers a reload from storage and caches
        // the result. Any other value, even one outside 1 and 2, is returned as it is.
        return theme != 0 ? theme : (theme = loadSavedTheme());
    }

    /**
     * 获取保存主题
     */
    public static int loadSavedTheme() {
        // The overlay mode check wins over anything stored and yields dark.
        if (AppEnviron.isOverlayModern()) {
            return THEME_DARK;
        }
        // Reads the int that setTheme stores under xiu_theme. The default passed is dark in online
        // mode and light otherwise.
        return SharePreUtils.getInt2("xiu_theme", AppEnviron.isOnlineMode() ? THEME_DARK : THEME_LIGHT);
    }

    //注意：交互回调中设置view的theme样式请统一在此处设置，其他地方尽量不要设置
    public static void applyThemeToViews(LiveViewModel model, View... views) {
        // Nothing is done without a model, because the branches read its split-UI state or other
        // model data.
        if (views == null || views.length == 0 || model == null) {
            return;
        }
        //back等按钮点击类选择器
        for (View view : views) {
            // Null entries are skipped, so one missing view does not stop the rest of the batch.
            if (view == null) {
                continue;
            }
            // Each view is matched by its id. In most branches split UI selects the phone resource
            // whatever the theme; otherwise isBlackTheme or isLightTheme chooses dark or light.
            int viewId = view.getId();
            // btn_rank is tested in its own if, not in the else-if chain below. That chain then
            // finds no other id match for it.
            if (viewId == R.id.btn_rank) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.icon_rank_selector
                        : (isBlackTheme() ? R.drawable.icon_rank_pc_selector : R.drawable.icon_rank_pc_light_selector));
            }
            if (viewId == R.id.btn_guard) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.icon_gurad_selector :
                        (isBlackTheme() ? R.drawable.icon_gurad_pc_selector : R.drawable.icon_gurad_pc_light_selector));
            } else if (viewId == R.id.btn_audience) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.icon_audience_selector :
                        (isBlackTheme() ? R.drawable.icon_audience_pc_selector : R.drawable.icon_audience_pc_light_selector));
            } else if (viewId == R.id.btn_share) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.icon_share_selector :
                        (isBlackTheme() ? R.drawable.icon_share_pc_selector : R.drawable.icon_share_pc_light_selector));
            } else if (viewId == R.id.iv_restore) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.bg_restore_selector :
                        (isBlackTheme() ? R.drawable.bg_restore_pc_selector : R.drawable.bg_restore_pc_light_selector));
            } else if (viewId == R.id.imgv_public_chat) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.bg_phone_live_menu_public_chat :
                        (isBlackTheme() ? R.drawable.bg_pc_live_menu_public_chat : R.drawable.bg_pc_live_menu_public_chat_light));
                // Only TextView instances get the colour; any view with this id still receives the
                // background.
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(model.isSplitUi() ? view.getResources().getColor(R.color.live_menu_public_chat_phone) :
                            (isBlackTheme() ? view.getResources().getColor(R.color.live_menu_public_chat_black) : view.getResources().getColor(R.color.live_menu_public_chat_light)));
                }
            } else if (viewId == R.id.imgv_game_public_chat) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.bg_phone_live_menu_public_chat :
                        (isBlackTheme() ? R.drawable.bg_pc_live_game_menu_public_chat : R.drawable.bg_pc_live_game_menu_public_chat_light));
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(model.isSplitUi() ? Color.rgb(255, 255, 255) :
                            (isBlackTheme() ? Color.rgb(255, 255, 255) : Color.rgb(102, 102, 102)));
                }
            } else if (viewId == R.id.imgv_private_chat) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(model.isSplitUi() ? R.drawable.bg_phone_live_menu_private_chat :
                            (isBlackTheme() ? R.drawable.bg_pc_live_menu_private_chat : R.drawable.bg_pc_live_menu_private_chat_light));
                }
            } else if (viewId == R.id.imgv_gift) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(model.isSplitUi() ? R.drawable.bg_phone_live_menu_gift :
                            (isBlackTheme() ? R.drawable.bg_pc_live_menu_gift : R.drawable.bg_pc_live_menu_gift_light));
                }
            } else if (viewId == R.id.imgv_shortcut) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.bg_phone_live_menu_short_cut :
                        (isBlackTheme() ? R.drawable.bg_pc_live_menu_short_cut : R.drawable.bg_pc_live_menu_short_cut_light));
            } else if (viewId == R.id.imgv_apple) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(getAppleMenuDrawable(model));
                }
            } else if (viewId == R.id.imgv_more) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(model.isSplitUi() ? R.drawable.bg_phone_live_menu_more :
                            (isBlackTheme() ? R.drawable.bg_pc_live_menu_more : R.drawable.bg_pc_live_menu_more_light));
                }
            } else if (viewId == R.id.tv_make_coin) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.anchor_info_phone_bg :
                        (isBlackTheme() ? R.drawable.anchor_info_back_bg : R.drawable.anchor_info_white_bg_light));
                // This branch casts straight to TextView. It then sets a gift icon on the left and
                // an arrow on the right: icon_arrow in split UI or dark theme, and icon_arrow_back
                // otherwise.
                TextView textView = (TextView) view;
                textView.setTextColor(model.isSplitUi() ? view.getResources().getColor(R.color.live_make_coin_phone_txt) :
                        (isBlackTheme() ? view.getResources().getColor(R.color.live_make_coin_black_txt) : view.getResources().getColor(R.color.live_make_coin_light_txt)));
                Drawable imgDrawable = ContextCompat.getDrawable(DobyApp.app(), R.drawable.icon_gift);
                Drawable arrowDrawable = model.isSplitUi() ? ContextCompat.getDrawable(DobyApp.app(), R.drawable.icon_arrow) :
                        (isBlackTheme() ? ContextCompat.getDrawable(DobyApp.app(), R.drawable.icon_arrow) : ContextCompat.getDrawable(DobyApp.app(), R.drawable.icon_arrow_back));
                // setCompoundDrawables draws with each drawable's own bounds, so both are sized to
                // their minimum width and height first. Without this they would keep empty bounds
                // and not show.
                arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
                textView.setCompoundDrawables(imgDrawable,
                        null,
                        arrowDrawable,
                        null);
            } else if (viewId == R.id.tv_anchor_id) {
                TextView textView = (TextView) view;
                textView.setTextColor(model.isSplitUi() ? view.getResources().getColor(R.color.attention_anchor_id_phone_txt) :
                        (isBlackTheme() ? view.getResources().getColor(R.color.attention_anchor_id_black_txt) : view.getResources().getColor(R.color.attention_anchor_id_light_txt)));
            } else if (viewId == R.id.btn_attention || viewId == R.id.btn_talent_show_title_attention) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // Follow state comes from the signed-in user's follow list, checked against
                    // the anchor uid as a string.
                    boolean isMyKnight = AppUser.getInstance().getUser().isAttenId(String.valueOf(model.getAnchor().getAnchorUid()));
                    if (isMyKnight) {// 已加入骑士
                        // A followed anchor gets the fixed knight style in every mode and theme.
                        // Otherwise the button's background and text colour follow split UI and
                        // theme, and it shows the attention label.
                        view.setBackgroundResource(R.drawable.guard_btn);
                        textView.setTextColor(view.getResources().getColor(R.color.white));
                        textView.setText(LanguageUtils.getString(R.string.anchor_info_knight));
                    } else {// 加骑士
                        view.setBackgroundResource(model.isSplitUi() ? R.drawable.attention_phone_btn :
                                (isBlackTheme() ? R.drawable.attention_black_btn : R.drawable.attention_btn));
                        textView.setTextColor(model.isSplitUi() ? view.getResources().getColor(R.color.attention_phone_txt) :
                                (isBlackTheme() ? view.getResources().getColor(R.color.attention_black_txt) : view.getResources().getColor(R.color.attention_txt)));
                        textView.setText(LanguageUtils.getString(R.string.anchor_info_attention));
                    }
                }
            } else if (viewId == R.id.tv_anchor_name) {
                TextView textView = (TextView) view;
                textView.setTextColor(model.isSplitUi() ? view.getResources().getColor(R.color.attention_anchor_phone_txt) :
                        (isBlackTheme() ? view.getResources().getColor(R.color.attention_anchor_black_txt) : view.getResources().getColor(R.color.attention_anchor_light_txt)));

            } else if (viewId == R.id.tv_anchor_time_hint) {
                TextView textView = (TextView) view;
                textView.setTextColor(model.isSplitUi() ? view.getResources().getColor(R.color.attention_anchor_phone_txt) :
                        (isBlackTheme() ? view.getResources().getColor(R.color.attention_anchor_black_txt) : view.getResources().getColor(R.color.attention_anchor_light_txt)));

            } else if (viewId == R.id.rl_info) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.anchor_info_phone_bg :
                        (isBlackTheme() ? R.drawable.anchor_info_back_bg : R.drawable.anchor_info_white_bg_light));
            } else if (viewId == R.id.mll_gmessage) {
                // The chat mask area is made visible each time it is themed, then given
                // getMaskBgColor's colour resource as its background.
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(getMaskBgColor(view.getContext(), model));
            } else if (viewId == R.id.mll_broadcast) {
                // Game rooms use a flat, theme-based colour for the broadcast bar. Other rooms use
                // the rounded-left drawable from getLeftRadiusDrawable.
                boolean isGame = isGameLive(view.getContext());
                if (isGame) {
                    int broadcastBg = isLightTheme() ? R.color.live2_game_broadcast_bg_color_ligh : R.color.live2_game_broadcast_bg_color_dark;
                    view.setBackgroundColor(ContextCompat.getColor(DobyApp.app(), broadcastBg));
                    // This continue skips only the rest of this view. Views listed after the
                    // broadcast view in the same call are still themed.
                    continue;
                }
                view.setBackgroundResource(getLeftRadiusDrawable(view.getContext(), model));
            } else if (viewId == R.id.live_video_cover || viewId == R.id.id_drawerlayout) {
                // The video cover and the drawer layout both use getVideoBgDrawable, so a running
                // PK takes priority over split UI here.
                view.setBackgroundResource(getVideoBgDrawable(view.getContext(), model));
                if (viewId == R.id.id_drawerlayout) {
                    // For the drawer layout only, the model is also asked to refresh its
                    // background after the new resource is set.
                    model.refreshBackground();
                }
            } else if (viewId == R.id.rl_anchor_recommend_root) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.bg_live2_video :
                        (isLightTheme() ? R.drawable.bg_live2_video_light : R.drawable.bg_live2_video));
            } else if (viewId == R.id.tv_anchor_recommend1) {
                TextView textView = (TextView) view;
                textView.setTextColor(textView.getResources().getColor(model.isSplitUi() ? R.color.white :
                        (isLightTheme() ? R.color.text_333333 : R.color.white)));
            } else if (viewId == R.id.tv_anchor_recommend2) {
                TextView textView = (TextView) view;
                textView.setTextColor(textView.getResources().getColor(isLightTheme() ? R.color.text_999999 : R.color.text_999999));
            } else if (viewId == R.id.tv_anchor_recommend_name1) {
                TextView textView = (TextView) view;
                textView.setTextColor(textView.getResources().getColor(model.isSplitUi() ? R.color.white :
                        (isLightTheme() ? R.color.text_333333 : R.color.white)));
            } else if (viewId == R.id.tv_anchor_recommend_hot1) {
                TextView textView = (TextView) view;
                textView.setTextColor(textView.getResources().getColor(isLightTheme() ? R.color.text_999999 : R.color.text_999999));
            } else if (viewId == R.id.tv_anchor_recommend_name2) {
                TextView textView = (TextView) view;
                textView.setTextColor(textView.getResources().getColor(model.isSplitUi() ? R.color.white :
                        (isLightTheme() ? R.color.text_333333 : R.color.white)));
            } else if (viewId == R.id.tv_anchor_recommend_hot2) {
                TextView textView = (TextView) view;
                textView.setTextColor(textView.getResources().getColor(isLightTheme() ? R.color.text_999999 : R.color.text_999999));
            } else if (viewId == R.id.imgv_guide_bottom) {
                ImageView iv_guide_bottom_img = (ImageView) view;
                iv_guide_bottom_img.setImageResource(model.isSplitUi() ? R.drawable.live2_guide_bottom :
                        (isBlackTheme() ? R.drawable.live2_guide_bottom : R.drawable.live2_guide_bottom_light));
            } else if (viewId == R.id.rv_public_chat) {
                // 公聊列表不在此处设置样式
            } else if (viewId == R.id.imgv_short_chat) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    // The short-chat button uses the game shortcut drawable, which depends on the
                    // theme only, not on split UI.
                    imageView.setBackgroundResource(getGameShortCutDrawable());
                }
            } else if (viewId == R.id.btn_back) {
                view.setBackgroundResource(model.isSplitUi() ? R.drawable.icon_cancel_selector :
                        (isBlackTheme() ? R.drawable.icon_cancel_black_selector : R.drawable.icon_cancel_pc_selector));
            } else if (viewId == R.id.btn_hide_rain) {
                // The heart-rain hide button ignores split UI. Its background and its text colour,
                // white or black, come from the theme only.
                view.setBackgroundResource(isBlackTheme() ? R.drawable.bg_btn_heart_rain_hide :
                        R.drawable.bg_btn_heart_rain_hide_black);
                if (view instanceof Button) {
                    Button button = (Button) view;
                    button.setTextColor(isBlackTheme() ? Color.WHITE : Color.BLACK);
                }
            }
        }
    }

    public static void setWindowBackground(boolean isLand, Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            Window window = activity.getWindow();
            int windowBg;
            if (isLand) {
                windowBg = R.color.cF9f9f9;
            } else {
                // Game state is checked only in portrait, and isGameLive needs the activity to be
                // a LiveActivity.
                boolean isGame = isGameLive(activity);
                if (isGame) {
                    windowBg = R.color.cF9f9f9;
                } else {
                    windowBg = isLightTheme() ? R.color.cF9f9f9
                            : R.color.cF9f9f9;
                }
            }
            // The chosen colour resource is set as the window's background drawable.
            window.setBackgroundDrawableResource(windowBg);
        }
    }

    /**
     * True only for the cached value 1. A value that is neither 1 nor 2 makes both isBlackTheme
     * and isLightTheme false, so code that checks isBlackTheme picks light resources while code
     * that checks isLightTheme picks dark ones.
     */
    public static boolean isBlackTheme() {
        return isDarkThemeValue(theme);
    }

    public static boolean isLightTheme() {
        return isLightThemeValue(theme);
    }

    public static boolean isGameLive(Context context) {
        // Only a LiveActivity can report a game room. Any other context, including a wrapper
        // around one, gives false.
        if (context instanceof LiveActivity) {
            LiveActivity activity = (LiveActivity) context;
            return activity.isGame();
        }
        return false;
    }

    /**
     * 获取广播用户名颜色
     */
    public static int getBroadcastUsernameColor(Context context, boolean isSplitUi) {
        // Outside a LiveActivity, the plain broadcast username colour is returned with no theme
        // check.
        if (!(context instanceof LiveActivity)) {
            return R.color.live2_chat_broadcast_username;
        }
        // The debug-mode flag from LiveShareData selects between two colour sets. Within each set,
        // split UI and dark theme share one colour and only light theme differs.
        boolean isDebugMode = LiveShareData.getInstance().isDebugMode();
        int splitColor = isDebugMode ? R.color.live2_chat_broadcast_username : R.color.live2_theme_dark_mask_user_name_new;
        int lightColor = isDebugMode ? R.color.live2_theme_light_mask_user_name : R.color.live2_theme_light_mask_user_name_new;
        int darkColor = isDebugMode ? R.color.live2_chat_broadcast_username : R.color.live2_theme_dark_mask_user_name_new;
        // E.g. with debug mode off, not split, and light theme, this returns
        // live2_theme_light_mask_user_name_new.
        return isSplitUi ? splitColor : (isLightTheme() ? lightColor : darkColor);
    }

    public static int getBroadcastDefaultTextColor(Context context, boolean isSplitUi) {
        // Gives white in split UI, in game rooms, or under a non-light theme, and the default
        // broadcast text colour only for a light, non-split, non-game room. It returns a resource
        // id, not a colour value.
        return isSplitUi || isGameLive(context) ? android.R.color.white : (isLightTheme() ? R.color.live2_broadcast_default_txt : android.R.color.white);
    }

    /**
     * 获取半透明区域颜色
     */
    public static int getMaskBgColor(Context context, LiveViewModel live) {
        // The context is unused. A null model skips both checks and yields the dark pc mask
        // colour.
        if (live != null) {
            if (live.isSplitUi()) {
                return R.color.live2_mask_bg_phone;
            }
            if (isLightTheme()) {
                return R.color.live2_mask_bg_pc_light;
            }
        }
        return R.color.live2_mask_bg_pc;
    }

    /**
     * 获取左侧圆角的item bg
     */
    public static int getLeftRadiusDrawable(Context context, LiveViewModel live) {
        // A null model skips both checks and yields the light variant, whereas getMaskBgColor
        // falls back to the dark one.
        if (live != null) {
            if (live.isSplitUi()) {
                return R.drawable.anchor_info_left_radius_phone;
            }
            if (!isLightTheme()) {
                return R.drawable.anchor_info_left_radius;
            }
        }
        return R.drawable.anchor_info_left_radius_light;
    }

    /**
     * 获取聊天第一栏name文本color
     */
    public static int getChatUserNameColor(Context context, boolean flag) {
        // These chat colour getters return the base colour outside a LiveActivity. Inside one, a
        // true flag also keeps the base colour, and a false flag lets a light theme pick its light
        // variant.
        if (!(context instanceof LiveActivity)) {
            return R.color.live_chat_user_name_color;
        }
        return flag ? R.color.live_chat_user_name_color : (isLightTheme() ? R.color.live_chat_user_name_color_light : R.color.live_chat_user_name_color);
    }

    /**
     * 获取礼物第一栏颜色
     */
    public static int getChatGiftActionColor(Context context, boolean flag) {
        // Same rule as getChatUserNameColor, applied to the gift action colours.
        if (!(context instanceof LiveActivity)) {
            return R.color.live_chat_gift_action_color;
        }
        return flag ? R.color.live_chat_gift_action_color : (isLightTheme() ? R.color.live_chat_gift_action_color_light : R.color.live_chat_gift_action_color);
    }

    /**
     * 获取action颜色
     */
    public static int getChatActionColor(Context context, boolean flag) {
        if (!(context instanceof LiveActivity)) {
            return R.color.live_chat_action_color;
        }
        return flag ? R.color.live_chat_action_color : (isLightTheme() ? R.color.live_chat_action_color_light : R.color.live_chat_action_color);
    }

    /**
     * 获取ta颜色
     */
    public static int getChatTaColor(Context context, boolean flag) {
        // The context is ignored. Debug mode picks the _1 or _2 colour set, and within it a true
        // flag or a non-light theme keeps the base colour. E.g. debug off, flag false and light
        // theme give live_chat_ta_color_light_2.
        return LiveShareData.getInstance().isDebugMode() ?
                (flag ? R.color.live_chat_ta_color_1 : (isLightTheme() ? R.color.live_chat_ta_color_light_1 : R.color.live_chat_ta_color_1)) :
                (flag ? R.color.live_chat_ta_color_2 : (isLightTheme() ? R.color.live_chat_ta_color_light_2 : R.color.live_chat_ta_color_2));
    }

    /**
     * 获取隐身色
     */
    public static int getChatHiddenColor(Context context, boolean flag) {
        // In debug mode one fixed colour is returned whatever the flag and theme. Otherwise flag
        // and theme choose, as in the other chat getters.
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_hidde_color_1 :
                (flag ? R.color.live_chat_hidden_color : (isLightTheme() ? R.color.live_chat_hidden_color_light : R.color.live_chat_hidden_color));
    }

    /**
     * 座驾颜色
     */
    public static int getChatSeatColor(Context context, boolean flag) {
        // Same shape as getChatHiddenColor: debug mode fixes the colour, otherwise flag and theme
        // choose among the system click colours.
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_seat_color_1 :
                (flag ? R.color.live_chat_system_click_color : (isLightTheme() ? R.color.live_chat_system_click_color_light : R.color.live_chat_system_click_color));
    }

    /**
     * 获取action颜色
     */
    public static int getActionNormalColor(Context context, ParseResult2 item, boolean flag) {
        // When item's state equals 5, this color wins over debug mode, flag and theme. A null item
        // skips the check.
        if (item != null && item.state == 5) {
            return R.color.live_action_normal_color_1;
        }
        // After the state check, both debug-mode sets follow the same flag-then-theme rule, only
        // with different colour names.
        return LiveShareData.getInstance().isDebugMode() ? (flag ? R.color.live_action_normal_color_1 :
                (isLightTheme() ? R.color.live_action_normal_color_light_1 : R.color.live_action_normal_color_1)) :
                (flag ? R.color.live_chat_action_color : (isLightTheme() ? R.color.live_chat_action_color_light : R.color.live_chat_action_color));
    }

    /**
     * 获取系统消息颜色
     */
    public static int getSystemNormalColor(Context context, boolean flag) {
        // Debug mode picks between the _1 system colours and the chat system colours. Within
        // either set, flag and theme choose the base or light variant.
        return LiveShareData.getInstance().isDebugMode() ? (flag ? R.color.live_system_normal_color_1 :
                (isLightTheme() ? R.color.live_system_normal_color_light_1 : R.color.live_system_normal_color_1)) :
                (flag ? R.color.live_chat_system_color : (isLightTheme() ? R.color.live_chat_system_color_light : R.color.live_chat_system_color));
    }

    /**
     * 获取骑士颜色
     */
    public static int getKnightMsgColor(Context context, ParseResult2 item, boolean flag) {
        // The item and context arguments are not read. Outside debug mode, a true flag gives the
        // phone gift colour rather than the base one.
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_knight_msg_1 :
                (flag ? R.color.live_chat_gift_action_color_phone : (isLightTheme() ? R.color.live_chat_gift_action_color_light : R.color.live_chat_gift_action_color));
    }

    /**
     * 获取红包礼物颜色
     */
    public static int getRedGiftActionColor(Context context, boolean flag) {
        // Shares its non-debug colours with getChatSeatColor; only the debug-mode colour differs.
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_red_gift_action_1 : (flag ? R.color.live_chat_system_click_color : (isLightTheme() ? R.color.live_chat_system_click_color_light : R.color.live_chat_system_click_color));
    }

    /**
     * 获取vip标识颜色
     */
    public static int getVipUserColor(Context context, boolean flag) {
        // Of the five user-tag getters here, only this one and getNormalUserColor let flag and
        // theme vary in debug mode. The dvip, svip and anchor getters return one debug colour.
        return LiveShareData.getInstance().isDebugMode() ? (flag ? R.color.live_chat_vip_user_color_1 : (isLightTheme() ? R.color.live_chat_vip_user_color_light_1 : R.color.live_chat_vip_user_color_1)) :
                (flag ? R.color.live_chat_user_name_color : (isLightTheme() ? R.color.live_chat_user_name_color_light : R.color.live_chat_user_name_color));
    }

    /**
     * 获取至尊标识颜色
     */
    public static int getDvipUserColor(Context context, boolean flag) {
        // Outside debug mode, the dvip, svip and anchor tags all reuse the chat user name colours.
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_dvip_user_color_1 :
                (flag ? R.color.live_chat_user_name_color : (isLightTheme() ? R.color.live_chat_user_name_color_light : R.color.live_chat_user_name_color));
    }

    /**
     * 获取御用标识颜色
     */
    public static int getSvipUserColor(Context context, boolean flag) {
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_svip_user_color_1 :
                (flag ? R.color.live_chat_user_name_color : (isLightTheme() ? R.color.live_chat_user_name_color_light : R.color.live_chat_user_name_color));
    }

    /**
     * 获取主播  颜色
     */
    public static int getAnchorColor(Context context, boolean flag) {
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_anchor_color_1 : (flag ? R.color.live_chat_user_name_color : (isLightTheme() ? R.color.live_chat_user_name_color_light : R.color.live_chat_user_name_color));
    }

    /**
     * 获取普通用户的  颜色
     */
    public static int getNormalUserColor(Context context, boolean flag) {
        return LiveShareData.getInstance().isDebugMode() ? (flag ? R.color.live_chat_normal_user_color_1 : (isLightTheme() ? R.color.live_chat_normal_user_color_light_1 : R.color.live_chat_normal_user_color_1)) :
                (flag ? R.color.live_chat_user_name_color : (isLightTheme() ? R.color.live_chat_user_name_color_light : R.color.live_chat_user_name_color));
    }

    /**
     * 获取礼物第一栏颜色
     */
    public static int getGiftActionColor(Context context, boolean flag) {
        // Outside debug mode the choice matches getKnightMsgColor.
        return LiveShareData.getInstance().isDebugMode() ? R.color.live_chat_gift_action_1 : (flag ? R.color.live_chat_gift_action_color_phone : (isLightTheme() ? R.color.live_chat_gift_action_color_light : R.color.live_chat_gift_action_color));
    }

    /**
     * 获取礼物颜色
     */
    public static int getCustomGiftColor(Context context, boolean flag) {
        // Returns one colour regardless of context, flag or theme.
        return R.color.live_chat_custom_gift_1;
    }

    /**
     * 获取系统消息符号图标
     */
    public static int getSystemSymbolDrawable(boolean flag, boolean isSplitUi) {
        // Split UI takes the left-side symbol and other layouts the right-side one. A true flag or
        // dark theme keeps the plain icon; only a non-dark theme with a false flag takes the light
        // one.
        if (isSplitUi) {
            return flag ? R.drawable.ic_system_symbol_left : (isBlackTheme() ? R.drawable.ic_system_symbol_left : R.drawable.ic_system_symbol_left_light);
        } else {
            return flag ? R.drawable.ic_system_symbol_right : (isBlackTheme() ? R.drawable.ic_system_symbol_right : R.drawable.ic_system_symbol_right_light);
        }
    }

    public static int getAppleMenuDrawable(LiveViewModel model) {
        // Without a model, the dark pc empty-apple icon is returned.
        if (model == null) {
            return R.drawable.ic_pc_live_menu_apple_zero;
        }
        // A positive free-gift count for the signed-in user shows the apple icon, and zero or less
        // shows the empty one; split UI and theme then choose the variant. E.g. count 3, not
        // split, light theme gives bg_pc_live_menu_apple_light; count 0 in split UI gives
        // ic_phone_live_menu_apple_zero.
        return AppUser.getInstance().getUser().getuFreeGift() > 0 ? (model.isSplitUi() ? R.drawable.bg_phone_live_menu_apple :
                (isBlackTheme() ? R.drawable.bg_pc_live_menu_apple : R.drawable.bg_pc_live_menu_apple_light)) :
                (model.isSplitUi() ? R.drawable.ic_phone_live_menu_apple_zero :
                        (isBlackTheme() ? R.drawable.ic_pc_live_menu_apple_zero : R.drawable.ic_pc_live_menu_apple_zero_light));
    }

    public static int getGameShortCutDrawable() {
        return isBlackTheme() ? R.drawable.bg_live_game_menu_short_cut : R.drawable.bg_live_game_menu_short_cut_light;
    }

    //亮色主题下为深色字体，其他为白色
    public static int getDefaultTextColor(Context context, boolean isMask, boolean paPca) {
        // Unlike most getters here, this returns an ARGB colour value, not a resource id. isMask
        // wins and gives white.
        if (isMask) {
            return Color.WHITE;
        }
        // paPca or dark theme also gives white; otherwise c333333 is resolved through the
        // application's resources. The context argument is unused.
        return paPca || isBlackTheme() ? Color.WHITE : DobyApp.app().getResources().getColor(R.color.c333333);
    }

    /**
     * 获取公聊消息布局
     */
    public static int getChatMsgLayout(Context context, boolean isSplitUi, boolean isKeyboardShow) {
        // Split UI gives the single phone layout. Otherwise the theme picks dark or light, and the
        // keyboard flag picks the open-keyboard layout. E.g. not split, dark, keyboard shown gives
        // item_chat_msg_pc_open_keyboard_normal.
        return isSplitUi ? R.layout.item_chat_msg_phone_normal :
                (isBlackTheme() ?
                        (isKeyboardShow ? R.layout.item_chat_msg_pc_open_keyboard_normal : R.layout.item_chat_msg_pc_normal)
                        :
                        (isKeyboardShow ? R.layout.item_chat_msg_pc_open_keyboard_normal_light : R.layout.item_chat_msg_pc_normal_light));
    }

    /**
     * 获取公聊消息布局（新版）
     */
    public static int getChatMsgNewLayout(Context context, boolean isSplitUi, boolean isKeyboardShow) {
        // Same selection as getChatMsgLayout, over the _new layouts.
        return isSplitUi ? R.layout.item_chat_msg_phone_normal_new :
                (isBlackTheme() ?
                        (isKeyboardShow ? R.layout.item_chat_msg_pc_open_keyboard_normal_new : R.layout.item_chat_msg_pc_normal_new)
                        :
                        (isKeyboardShow ? R.layout.item_chat_msg_pc_open_keyboard_normal_light_new : R.layout.item_chat_msg_pc_normal_light_new));
    }

    /**
     * 粉丝聊天列表
     */
    public static int getFansChatLayout(Context context, boolean isSplitUi) {
        // Split UI and dark theme share the same layout; only a non-dark theme outside split UI
        // takes the light layout.
        return isSplitUi ? R.layout.item_chat_msg_fans_chat : (isBlackTheme() ? R.layout.item_chat_msg_fans_chat : R.layout.item_chat_msg_fans_chat_light);
    }

    /**
     * 粉丝进场显示
     */
    public static int getFansComeInLayout(Context context, boolean isSplitUi) {
        // Same rule as getFansChatLayout, applied to the come-in layouts.
        return isSplitUi ? R.layout.item_chat_msg_fans_comein : (isBlackTheme() ? R.layout.item_chat_msg_fans_comein : R.layout.item_chat_msg_fans_comein_light);
    }

    /**
     * 获取视频区域背景
     */
    public static int getVideoBgDrawable(Context context, LiveViewModel live) {
        if (live != null) {
            // PK is checked first, so a running PK gets the PK background, in its light or dark
            // variant, even in split UI. A null model gives the default dark background.
            if (live.isSplitPkRunning()) {
                return isLightTheme() ? R.drawable.bg_live2_video_light_pk : R.drawable.bg_live2_video_pk;
            } else if (live.isSplitUi()) {
                return R.drawable.bg_live2_video;
            } else if (isLightTheme()) {
                return R.drawable.bg_live2_video_light;
            }
        }
        return R.drawable.bg_live2_video;
    }

    public static boolean isDarkThemeValue(int value) {
        // Compares a raw value against the constant. It is used both for the cached theme and for
        // values read straight from storage.
        return value == THEME_DARK;
    }

    public static boolean isLightThemeValue(int value) {
        return value == THEME_LIGHT;
    }

    public static int getLiveStyleRes(LiveViewModel live) {
        // Reads the stored theme rather than the cached one, so an unsaved setTheme change does
        // not affect the style.
        int savedTheme = loadSavedTheme();
        // A null model counts as split UI, which also keeps isRestored from being called on null
        // below.
        boolean splitUi = live == null || live.isSplitUi();
        boolean restored = !splitUi && live.isRestored();
        if (splitUi)
            return R.style.live2_phone;
        // The light pc style needs every condition: not split, not restored, stored value not
        // dark, no overlay mode, and then a stored value of exactly 2. E.g. stored 2 gives
        // live2_pc_light; stored 1, or a restored room, gives live2_pc_black.
        if (!restored && !isDarkThemeValue(savedTheme) && !AppEnviron.isOverlayModern()) {
            return isLightThemeValue(savedTheme) ? R.style.live2_pc_light : R.style.live2_pc_black;
        } else {
            return R.style.live2_pc_black;
        }
    }

    /**
     * 是否为非分屏、非pk状态下的亮色pc样式
     */
    public static boolean isPlainPcMode(boolean isSplitUI, boolean isSplitPkRunning) {
        // A running PK returns false before split UI or theme is checked. Otherwise the result is
        // true only outside split UI with a non-dark cached theme.
        if (isSplitPkRunning)
            return false;
        return !isSplitUI && !isBlackTheme();
    }

    /**
     * Reports the stored theme to analytics three minutes after the latest markStart call.
     */
    public static class Recorder {
        /**
         * Created lazily by getInstance.
         */
        private static Recorder instance;

        private long startTime = 0;
        /**
         * Runs on the dispatcher's second handler. It reads the stored theme, so a light value
         * gives the light event and any other value gives the dark one.
         */
        private Runnable logTask = new Runnable() {// 主题统计
            @Override
            public void run() {
                String theme = loadSavedTheme() == THEME_LIGHT ? "u_select__themelight" : "u_select__themedark";
                // Elapsed time is cut to whole minutes by integer division. With the three-minute
                // delay, 180000 ms gives 3.
                XiuLog.info("xiutheme", (System.currentTimeMillis() - startTime) / (1000 * 60) + " minutes log theme change " + theme);
                UmengSDKUtil.onEvent(DobyApp.app(), theme);
            }
        };


        public static Recorder getInstance() {
            // Double-checked creation: the lock is taken only while instance is still null, and
            // the second check stops two threads from each creating one.
            if (instance == null) {
                synchronized (Recorder.class) {
                    if (instance == null) {
                        instance = new Recorder();
                    }
                }
            }
            return instance;
        }


        public void markStart() {
            // The start time is reset on every call.
            startTime = System.currentTimeMillis();
            // Removing any pending task before posting means each call restarts the three-minute
            // countdown, leaving one report queued from this method.
            Go.libsDispatcher().getHandler2().removeCallbacks(logTask);
            Go.libsDispatcher().getHandler2().postDelayed(logTask, 3 * 60 * 1000);
        }
    }
}
