/*
 * Holds the user's switch settings as int fields, where a value of exactly 1 means on. Most fields
 * have two setters. The _noput variant only assigns; the plain setter assigns and then calls
 * AppUser.getInstance().saveSettings(). The kinght switch has a single setter that does not save.
 * isGuideEnabled does not use these fields and reads a SharedPreferences flag instead.
 */
package com.cydero.library.user.bean;

import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.library.user.AppUser;

public class SettingBean {

    private int set_audio_switch;
    private int set_car_anim_switch;
    private int set_gift_anim_switch;
    private int set_anchor_living_switch;
    private int set_advanced_user_switch;
    private int set_kinght_anim_switch;
    private int set_youth_mode_status;

    public int getSet_audio_switch() {
        return set_audio_switch;
    }

    /**
     * Only the value 1 counts as on; 0, 2 or -1 all read as off.
     */
    public boolean isAudioOn(){
        return getSet_audio_switch() == 1;
    }

    /**
     * Assigns without calling saveSettings, so a bean can be filled without starting a save for
     * each field.
     */
    public void setSet_audio_switch_noput(int set_audio_switch) {
        this.set_audio_switch = set_audio_switch;
    }

    /**
     * Saves after each call. Setting several switches in a row saves once per switch; to save
     * once, use the _noput setters and then call saveSettings.
     */
    public void setSet_audio_switch(int set_audio_switch) {
        setSet_audio_switch_noput(set_audio_switch);
        AppUser.getInstance().saveSettings();
    }

    public int getSet_car_anim_switch() {
        return set_car_anim_switch;
    }

    public boolean isCarAnimOn() {
        return getSet_car_anim_switch() == 1;
    }

    public void setSet_car_anim_switch_noput(int set_car_anim_switch) {
        this.set_car_anim_switch = set_car_anim_switch;
    }

    public void setSet_car_anim_switch(int set_car_anim_switch) {
        setSet_car_anim_switch_noput(set_car_anim_switch);
        AppUser.getInstance().saveSettings();
    }

    public int getSet_gift_anim_switch() {
        return set_gift_anim_switch;
    }

    public boolean isGiftAnimOn(){
        return getSet_gift_anim_switch() == 1;
    }

    public void setSet_gift_anim_switch_noput(int set_gift_anim_switch) {
        this.set_gift_anim_switch = set_gift_anim_switch;
    }

    public void setSet_gift_anim_switch(int set_gift_anim_switch) {
        setSet_gift_anim_switch_noput(set_gift_anim_switch);
        AppUser.getInstance().saveSettings();
    }

    public int getSet_anchor_living_switch() {
        return set_anchor_living_switch;
    }

    public boolean isAnchorLivingOn(){
        return getSet_anchor_living_switch() == 1;
    }

    public void setSet_anchor_living_switch_noput(int set_anchor_living_switch) {
        this.set_anchor_living_switch = set_anchor_living_switch;
    }

    public void setSet_anchor_living_switch(int set_anchor_living_switch) {
        setSet_anchor_living_switch_noput(set_anchor_living_switch);
        AppUser.getInstance().saveSettings();
    }

    public int getSet_advanced_user_switch() {
        return set_advanced_user_switch;
    }

    public void setSet_advanced_user_switch_noput(int set_advanced_user_switch) {
        this.set_advanced_user_switch = set_advanced_user_switch;
    }

    /**
     * Assigns the field directly rather than through the _noput variant, which has the same
     * effect, then saves.
     */
    public void setSet_advanced_user_switch(int set_advanced_user_switch) {
        this.set_advanced_user_switch = set_advanced_user_switch;
       AppUser.getInstance().saveSettings();
    }

    public int getSet_kinght_anim_switch(){
        return set_kinght_anim_switch;
    }

    /**
     * Unlike the other setters, this one does not call saveSettings.
     */
    public void setSet_kinght_anim_switch(int set_kinght_anim_switch) {
        this.set_kinght_anim_switch = set_kinght_anim_switch;
    }

    public int getSet_youth_mode_status() {
        return set_youth_mode_status;
    }

    public void setSet_youth_mode_status_noput(int set_youth_mode_status) {
        this.set_youth_mode_status = set_youth_mode_status;
    }

    public void setSet_youth_mode_status(int set_youth_mode_status) {
        setSet_youth_mode_status_noput(set_youth_mode_status);
        AppUser.getInstance().saveSettings();
    }

    public boolean isAdvancedUserOn(){
        return getSet_advanced_user_switch() == 1;
    }

    /**
     * 首页引导是否允许显示，默认允许
     */
    public boolean isGuideEnabled() {
        // Reads the "guide_enabled" preference, giving true when it has never been written. No
        // setter in this class changes it.
        return SharePreUtils.getBoolean3("guide_enabled", true);
    }
}
