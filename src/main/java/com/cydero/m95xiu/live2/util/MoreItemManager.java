/*
 * Keeps the enabled state, checked state and a bit set of flags for a fixed array of side-panel
 * items, each looked up by item id. The constructor that takes the item array indexes every item
 * by id. The refresh methods then switch items on from room, user, flavor and build conditions,
 * and set a flag bit for each available game item. Items are changed in place through the id
 * index, and only clearItems rebuilds the list that getItems returns. So the refresh methods have
 * to run first and clearItems afterwards before getItems shows the new states.
 */
package com.cydero.m95xiu.live2.util;

import android.util.SparseArray;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.AppFlavor;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.SideUiItem;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

public class MoreItemManager {

    /**
     * Enabled items in the order of allItems; it stays empty until clearItems fills it.
     */
    private List<SideUiItem> items;
    /**
     * Maps item id to item; when two items share an id, the later one in allItems wins.
     */
    private SparseArray<SideUiItem> itemsById;
    // 每个带标记的条目占一位
    private int flagBits = 0;

    /**
     * The single source for both the index and the list; it stays null after the no-argument
     * constructor, so every setter then does nothing.
     */
    private SideUiItem[] allItems;

    public MoreItemManager() {
        items = new ArrayList<>();
        itemsById = new SparseArray<>();
    }

    /**
     * Indexes the items but does not fill the list, so getItems returns an empty list until
     * clearItems runs.
     */
    public MoreItemManager( SideUiItem[] allItems) {
        this.allItems = allItems;

        items = new ArrayList<>();
        itemsById = new SparseArray<>();
        indexItems();
    }

    /**
     * Enables the egg item every time but leaves its flag bit alone; each of the seven game checks
     * that passes enables its item and sets its bit. Nothing here disables an item or clears a
     * bit, so a game that stops being available keeps its earlier state until setFlag or
     * setItemEnabled is called with false.
     */
    public void refreshFlags(LiveActivity liveActivity) {
        if( liveActivity == null ){
            return;
        }

        setItemEnabled(LiveSidebar2.GAME_EGG_BG, true);

        if( LiveShareData.getInstance().isTgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_BUY_BG, true );
            setFlag( LiveSidebar2.GAME_BUY_BG, true );
        }
        if( LiveShareData.getInstance().isGgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_MAGIC_BG, true );
            setFlag( LiveSidebar2.GAME_MAGIC_BG, true );
        }
        if( LiveShareData.getInstance().isFgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_ANIMAL_BG, true );
            setFlag( LiveSidebar2.GAME_ANIMAL_BG, true );
        }
        if( LiveShareData.getInstance().isFdgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_DRAGON_BG, true );
            setFlag( LiveSidebar2.GAME_DRAGON_BG, true );
        }

        if( LiveShareData.getInstance().isGpbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_PUMPKIN_BG, true );
            setFlag( LiveSidebar2.GAME_PUMPKIN_BG, true );
        }

        if( LiveShareData.getInstance().isGopherAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_GOPHER_BG, true );
            setFlag( LiveSidebar2.GAME_GOPHER_BG, true );
        }

        if( LiveShareData.getInstance().isHideAndSeekAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_HIDE_AND_SEEK_BG, true );
            setFlag( LiveSidebar2.GAME_HIDE_AND_SEEK_BG, true );
        }
    }
    /**
     * Runs six of the game checks from refreshFlags, leaving out egg and dragon, and returns true
     * if any of them passed. Every check runs even after one passes, so all available items are
     * enabled and flagged; a null activity returns false without changing anything.
     */
    public boolean refreshAnyFlag(LiveActivity liveActivity) {
        if( liveActivity == null ){
            return false;
        }
        boolean flag = false;
        if( LiveShareData.getInstance().isTgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_BUY_BG, true );
            setFlag( LiveSidebar2.GAME_BUY_BG, true );
            flag = true;
        }
        if( LiveShareData.getInstance().isGgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_MAGIC_BG, true );
            setFlag( LiveSidebar2.GAME_MAGIC_BG, true );
            flag = true;
        }
        if( LiveShareData.getInstance().isFgbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_ANIMAL_BG, true );
            setFlag( LiveSidebar2.GAME_ANIMAL_BG, true );
            flag = true;
        }
        if( LiveShareData.getInstance().isGpbAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_PUMPKIN_BG, true );
            setFlag( LiveSidebar2.GAME_PUMPKIN_BG, true );
            flag = true;
        }
        if( LiveShareData.getInstance().isGopherAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_GOPHER_BG, true );
            setFlag( LiveSidebar2.GAME_GOPHER_BG, true );
            flag = true;
        }
        if( LiveShareData.getInstance().isHideAndSeekAvailableIn(liveActivity) ){
            setItemEnabled( LiveSidebar2.GAME_HIDE_AND_SEEK_BG, true );
            setFlag( LiveSidebar2.GAME_HIDE_AND_SEEK_BG, true );
            flag = true;
        }

        return flag;
    }
    /**
     * Sets function and effect items from flavor, view mode, gift setting, room type and user
     * data. Most calls here only switch items on; the short-number and route-test items can also
     * be switched off, and the open/close pair always ends with exactly one of the two enabled.
     */
    public void refreshItems(LiveActivity liveActivity, LiveViewModel viewModel) {
        if( liveActivity == null || viewModel == null ){
            return;
        }
        // In the Lele flavor only these three items are set, and every other rule below is
        // skipped.
        if( AppFlavor.getInstance().isLele() ){
            setItemState(LiveSidebar2.FUNCTION_CHARGE_BG, true, false);
            setItemState(LiveSidebar2.FUNCTION_CENTER_BG, true, false);
            setItemState(LiveSidebar2.FUNCTION_LIKE_BG, true, false);
        }else{
            // Theme is the only item in this method marked as checked, and it needs portrait mode,
            // non-voice mode and the anchor build together.
            if( viewModel != null && !viewModel.isLandscape() && !viewModel.isVoiceMode() && AppEnviron.isMmshowAnchorBuild() ){
                setItemState(LiveSidebar2.EFFECT_THEME_BG, true, true);
            }
            // 礼物动画
            if( AppUser.getInstance().getSettings().getSet_gift_anim_switch() == 1){
                // setItemState handles open and close as a pair, so this enables open and disables
                // close; the else branch does the opposite.
                setItemState(LiveSidebar2.EFFECT_OPEN_BG, true, false);
            }else{
                setItemState(LiveSidebar2.EFFECT_CLOSE_BG, true, false);
            }
            setItemState(LiveSidebar2.FUNCTION_CHARGE_BG, true, false);

            setItemState(LiveSidebar2.FUNCTION_MALL_BG, true, false);
            setItemState(LiveSidebar2.FUNCTION_SERVICE_BG, true, false);

            // Enabled while the dispatcher reports showing and disabled otherwise, in both cases
            // marked as checked.
            setItemState(LiveSidebar2.FUNCTION_SHORT_NUMBER_BG, AnchorDispatcher.getInstance().isShowing(), true);

            // Studio rooms and other rooms get different extra items. Example: in a studio room a
            // user with star level 6 gets the PK selector, and if the user is also type 1, the
            // request item appears only when the anchor level is at least 6.
            if( LiveAppUtil.isStudioRoom( liveActivity ) ){
                if(AppUser.getInstance().getUser().getuStarLev() >= 6){
                    setItemState(LiveSidebar2.PK_SELECTOR, true, false);
                }
                if(AppUser.getInstance().getUser().getuType() == 1){
                    if( LiveShareData.getInstance().getAnchorLevel() >= AppUser.getInstance().getUser().getuStarLev() ){
                        setItemState(LiveSidebar2.EFFECT_REQUEST_MSG_BG, true, false);
                    }
                }
            }else{
                // Only register type 6 combined with guest binding enabled gives the account item.
                if(AppUser.getInstance().getUser().getuRegisterType() == 6){
                    if(AppUser.getInstance().isGuestBindEnabled()){
                        setItemState(LiveSidebar2.FUNCTION_ACCOUNT_BG, true, false);
                    }
                }
            }

            if( LiveAppUtil.isStudioRoom(liveActivity) ){
                setItemState(LiveSidebar2.FUNCTION_PAUSE_TO_LIVE_BG, true, false);
            }

            // Enabled exactly when the chat domain is valid, so this call can also turn the item
            // off.
            setItemState(LiveSidebar2.FUNCTION_ROUTE_TEST_BG, FlavorsDispatcher.getInstance().isChatDomainValid(), false);
        }
    }

    /**
     * Each flagged item owns one bit, from 0x1 for clear-screen up to 0x80 for gopher. For
     * example, flagBits 0x22 gives 1 for purchase and share and 0 for the rest. Any other id
     * returns 0.
     */
    public int getFlag(int itemId) {
        if( itemId == LiveSidebar2.GAME_EGG_BG  ){
            return (flagBits & 0x1) >> 0x0;
        }else if ( itemId == LiveSidebar2.GAME_BUY_BG  ){
            return (flagBits & 0x2) >> 0x1;
        }else if ( itemId == LiveSidebar2.GAME_MAGIC_BG  ){
            // Masking and then shifting back makes the result 0 or 1, e.g. flagBits 0x26 here
            // gives (0x26 & 0x4) >> 2 = 1.
            return (flagBits & 0x4) >> 0x2;
        }else if ( itemId == LiveSidebar2.GAME_ANIMAL_BG  ){
            return (flagBits & 0x8) >> 0x3;
        }else if ( itemId == LiveSidebar2.GAME_DRAGON_BG  ){
            return (flagBits & 0x10) >> 0x4;
        }else if ( itemId == LiveSidebar2.GAME_PUMPKIN_BG  ){
            return (flagBits & 0x20) >> 0x5;
        }else if ( itemId == LiveSidebar2.GAME_HIDE_AND_SEEK_BG  ){
            return (flagBits & 0x40) >> 0x6;
        }else if ( itemId == LiveSidebar2.GAME_GOPHER_BG  ){
            return (flagBits & 0x80) >> 0x7;
        }
        return 0;
    }

    /**
     * Sets or clears only the bit that belongs to itemId and leaves the other bits unchanged; an
     * id outside these eight leaves flagBits as it is. Example: clearing magic from 0x26 gives
     * 0x26 & ~0x4 = 0x22.
     */
    public void setFlag(int itemId, boolean enabled) {
        if( itemId == LiveSidebar2.GAME_EGG_BG  ){
            flagBits = enabled ? (flagBits | 0x1) : (flagBits & (~0x1));
        }else if ( itemId == LiveSidebar2.GAME_BUY_BG  ){
            flagBits = enabled ? (flagBits | 0x2) : (flagBits & (~0x2));
        }else if ( itemId == LiveSidebar2.GAME_MAGIC_BG  ){
            flagBits = enabled ? (flagBits | 0x4) : (flagBits & (~0x4));
        }else if ( itemId == LiveSidebar2.GAME_ANIMAL_BG  ){
            flagBits = enabled ? (flagBits | 0x8) : (flagBits & (~0x8));
        }else if ( itemId == LiveSidebar2.GAME_DRAGON_BG  ){
            flagBits = enabled ? (flagBits | 0x10) : (flagBits & (~0x10));
        }else if ( itemId == LiveSidebar2.GAME_PUMPKIN_BG  ){
            flagBits = enabled ? (flagBits | 0x20) : (flagBits & (~0x20));
        }else if ( itemId == LiveSidebar2.GAME_HIDE_AND_SEEK_BG  ){
            flagBits = enabled ? (flagBits | 0x40) : (flagBits & (~0x40));
        }else if ( itemId == LiveSidebar2.GAME_GOPHER_BG  ){
            flagBits = enabled ? (flagBits | 0x80) : (flagBits & (~0x80));
        }
    }

    /**
     * For the effect open and close ids, status enables one of them and disables the other, and
     * visible is ignored; any other id takes status as its enabled state and visible as its
     * checked state.
     */
    public void setItemState(int itemId, boolean status, boolean visible){
        if(itemId == LiveSidebar2.EFFECT_OPEN_BG ){
            setItemEnabled(LiveSidebar2.EFFECT_OPEN_BG,status);
            setItemEnabled(LiveSidebar2.EFFECT_CLOSE_BG,!status);
        }else if(itemId == LiveSidebar2.EFFECT_CLOSE_BG){
            setItemEnabled(LiveSidebar2.EFFECT_OPEN_BG,!status);
            setItemEnabled(LiveSidebar2.EFFECT_CLOSE_BG,status);
        }else{
            setItemEnabled(itemId,status);
            setItemVisible(itemId,visible);
        }

    }
    /**
     * Does nothing for an id that was never indexed, which covers every id when no item array was
     * given.
     */
    public void setItemEnabled(int id, boolean enabled){
        if( itemsById!=null && itemsById.get(id) != null){
            itemsById.get(id).setEnabled(enabled);
        }
    }
    /**
     * The visible value is stored on the item through setChecked.
     */
    public void setItemVisible(int id, boolean visible){
        if( itemsById!=null && itemsById.get(id) != null){
            itemsById.get(id).setChecked(visible);
        }
    }
    /**
     * Rebuilds the list from the current enabled states; this is the step that makes refresh
     * changes show up in getItems.
     */
    public void clearItems() {
        if( items != null ){
            items.clear();
        }
        // Clearing first matters because fillEnabledItems only appends, so without it enabled
        // items would be listed twice.
        fillEnabledItems();
    }
    private void fillEnabledItems() {
        // Without an item array the list is left empty.
        if( ObjectUtils.isNotEmpty((Object) allItems) && items!=null && itemsById!=null ){
            for( SideUiItem item : allItems ){
                if( item.isEnabled() ){
                    items.add(item);
                }
            }
        }
    }

    private void indexItems() {
        if (itemsById == null) {
            itemsById = new SparseArray<>();
        }
        if( ObjectUtils.isNotEmpty((Object) allItems) && itemsById != null ){
            for(SideUiItem item : allItems ){
                // Keyed by getItemId, so a repeated id replaces the earlier item in the index,
                // while both stay in allItems and both can still reach the list.
                itemsById.put(item.getItemId(), item);
            }
        }
    }

    /**
     * Returns the field itself, so any change the caller makes affects this manager's list, and
     * the next clearItems discards it.
     */
    public List<SideUiItem> getItems(){
        return items;
    }

}
