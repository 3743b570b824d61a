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

/**
 * Holds the sidebar items and a bit mask of item flags. Items are looked up by id in itemsById,
 * and the items list holds only the enabled entries of allItems.
 */
public class MoreItemManager {

    private List<SideUiItem> items;
    private SparseArray<SideUiItem> itemsById;
    // 每个带标记的条目占一位
    private int flagBits = 0;

    private SideUiItem[] allItems;

    public MoreItemManager() {
        items = new ArrayList<>();
        itemsById = new SparseArray<>();
    }

    /**
     * The lookup index is built here once. Items toggled later by id must therefore be entries of
     * this array.
     */
    public MoreItemManager( SideUiItem[] allItems) {
        this.allItems = allItems;

        items = new ArrayList<>();
        itemsById = new SparseArray<>();
        indexItems();
    }

    /**
     * This only turns items and flag bits on. Nothing here clears them, so a condition that later
     * becomes false leaves the earlier state in place.
     */
    public void refreshFlags(LiveActivity liveActivity) {
        if( liveActivity == null ){
            return;
        }

        setItemEnabled(LiveSidebar2.ITEM_CLEAR_SCREEN, true);

        if( LiveShareData.getInstance().showPurchase(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_PURCHASE, true );
            setFlag( LiveSidebar2.ITEM_PURCHASE, true );
        }
        if( LiveShareData.getInstance().showAdmin(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_ADMIN, true );
            setFlag( LiveSidebar2.ITEM_ADMIN, true );
        }
        if( LiveShareData.getInstance().showSelected(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_SELECTED, true );
            setFlag( LiveSidebar2.ITEM_SELECTED, true );
        }
        if( LiveShareData.getInstance().showDailyConsume(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_DAILY_CONSUME, true );
            setFlag( LiveSidebar2.ITEM_DAILY_CONSUME, true );
        }

        if( LiveShareData.getInstance().showShare(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_SHARE, true );
            setFlag( LiveSidebar2.ITEM_SHARE, true );
        }

        if( LiveShareData.getInstance().showQuality(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_QUALITY, true );
            setFlag( LiveSidebar2.ITEM_QUALITY, true );
        }

        if( LiveShareData.getInstance().showDefinition(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_DEFINITION, true );
            setFlag( LiveSidebar2.ITEM_DEFINITION, true );
        }
    }
    /**
     * Same as refreshFlags, minus the clear-screen and daily-consume items. It returns true if at
     * least one condition held on this call.
     */
    public boolean refreshAnyFlag(LiveActivity liveActivity) {
        if( liveActivity == null ){
            return false;
        }
        boolean flag = false;
        if( LiveShareData.getInstance().showPurchase(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_PURCHASE, true );
            setFlag( LiveSidebar2.ITEM_PURCHASE, true );
            flag = true;
        }
        if( LiveShareData.getInstance().showAdmin(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_ADMIN, true );
            setFlag( LiveSidebar2.ITEM_ADMIN, true );
            flag = true;
        }
        if( LiveShareData.getInstance().showSelected(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_SELECTED, true );
            setFlag( LiveSidebar2.ITEM_SELECTED, true );
            flag = true;
        }
        if( LiveShareData.getInstance().showShare(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_SHARE, true );
            setFlag( LiveSidebar2.ITEM_SHARE, true );
            flag = true;
        }
        if( LiveShareData.getInstance().showQuality(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_QUALITY, true );
            setFlag( LiveSidebar2.ITEM_QUALITY, true );
            flag = true;
        }
        if( LiveShareData.getInstance().showDefinition(liveActivity) ){
            setItemEnabled( LiveSidebar2.ITEM_DEFINITION, true );
            setFlag( LiveSidebar2.ITEM_DEFINITION, true );
            flag = true;
        }

        return flag;
    }
    public void refreshItems(LiveActivity liveActivity, LiveViewModel viewModel) {
        if( liveActivity == null || viewModel == null ){
            return;
        }
        // Under the theme flavor, only these three items are touched. Everything else keeps
        // whatever state it had.
        if( AppFlavor.getInstance().isThemeFlavor() ){
            setItemState(LiveSidebar2.ITEM_SETTINGS, true, false);
            setItemState(LiveSidebar2.ITEM_FRAME_RATE, true, false);
            setItemState(LiveSidebar2.ITEM_PK_FRAME_RATE, true, false);
        }else{
            // Start-live is offered only in portrait, non-voice mode, and it is the only item here
            // made visible as well as enabled.
            if( viewModel != null && !viewModel.isLandscape() && !viewModel.isVoiceMode() && AppEnviron.isMmshowAnchorBuild() ){
                setItemState(LiveSidebar2.ITEM_START_LIVE, true, true);
            }
            // 礼物动画
            if( AppUser.getInstance().getSettings().getSet_gift_anim_switch() == 1){
                setItemState(LiveSidebar2.ITEM_GIFT_ANIM_ON, true, false);
            }else{
                setItemState(LiveSidebar2.ITEM_GIFT_ANIM_OFF, true, false);
            }
            setItemState(LiveSidebar2.ITEM_SETTINGS, true, false);

            setItemState(LiveSidebar2.ITEM_STANDARD, true, false);
            setItemState(LiveSidebar2.ITEM_STANDARD_EXTRA, true, false);

            setItemState(LiveSidebar2.ITEM_ANCHOR, AnchorDispatcher.getInstance().isRunning(), true);

            if( LiveAppUtil.isStudioRoom( liveActivity ) ){
                if(AppUser.getInstance().getUser().getuStarLev() >= 6){
                    setItemState(LiveSidebar2.ITEM_BANDWIDTH, true, false);
                }
                if(AppUser.getInstance().getUser().getuType() == 1){
                    // The channel item appears for uType 1 users whose star level does not exceed
                    // the channel's. For example, a channel level of 5 admits user levels 0 to 5.
                    if( LiveShareData.getInstance().getChannelStarLevel() >= AppUser.getInstance().getUser().getuStarLev() ){
                        setItemState(LiveSidebar2.ITEM_CHANNEL, true, false);
                    }
                }
            }else{
                if(AppUser.getInstance().getUser().getuRegisterType() == 6){
                    if(AppUser.getInstance().isGuestBindEnabled()){
                        setItemState(LiveSidebar2.ITEM_GUEST_BIND, true, false);
                    }
                }
            }

            if( LiveAppUtil.isStudioRoom(liveActivity) ){
                setItemState(LiveSidebar2.ITEM_VIEW2_ONLY, true, false);
            }

            setItemState(LiveSidebar2.ITEM_FLAVOR_FEATURE, FlavorsDispatcher.getInstance().isFlavorFeatureEnabled(), false);
        }
    }

    /**
     * Each flagged item owns one bit, from 0x1 for clear-screen up to 0x40 for definition. For
     * example, flagBits 0x22 gives 1 for purchase and share and 0 for the rest. Any other id
     * returns 0.
     */
    public int getFlag(int itemId) {
        if( itemId == LiveSidebar2.ITEM_CLEAR_SCREEN  ){
            return (flagBits & 0x1) >> 0x0;
        }else if ( itemId == LiveSidebar2.ITEM_PURCHASE  ){
            return (flagBits & 0x2) >> 0x1;
        }else if ( itemId == LiveSidebar2.ITEM_ADMIN  ){
            return (flagBits & 0x4) >> 0x2;
        }else if ( itemId == LiveSidebar2.ITEM_SELECTED  ){
            return (flagBits & 0x8) >> 0x3;
        }else if ( itemId == LiveSidebar2.ITEM_DAILY_CONSUME  ){
            return (flagBits & 0x10) >> 0x4;
        }else if ( itemId == LiveSidebar2.ITEM_SHARE  ){
            return (flagBits & 0x20) >> 0x5;
        }else if ( itemId == LiveSidebar2.ITEM_DEFINITION  ){
            return (flagBits & 0x40) >> 0x6;
        }
        return 0;
    }

    /**
     * Ids without a bit in the list below leave flagBits unchanged.
     */
    public void setFlag(int itemId, boolean enabled) {
        if( itemId == LiveSidebar2.ITEM_CLEAR_SCREEN  ){
            flagBits = enabled ? (flagBits | 0x1) : (flagBits & (~0x1));
        }else if ( itemId == LiveSidebar2.ITEM_PURCHASE  ){
            flagBits = enabled ? (flagBits | 0x2) : (flagBits & (~0x2));
        }else if ( itemId == LiveSidebar2.ITEM_ADMIN  ){
            flagBits = enabled ? (flagBits | 0x4) : (flagBits & (~0x4));
        }else if ( itemId == LiveSidebar2.ITEM_SELECTED  ){
            flagBits = enabled ? (flagBits | 0x8) : (flagBits & (~0x8));
        }else if ( itemId == LiveSidebar2.ITEM_DAILY_CONSUME  ){
            flagBits = enabled ? (flagBits | 0x10) : (flagBits & (~0x10));
        }else if ( itemId == LiveSidebar2.ITEM_SHARE  ){
            flagBits = enabled ? (flagBits | 0x20) : (flagBits & (~0x20));
        }else if ( itemId == LiveSidebar2.ITEM_DEFINITION  ){
            flagBits = enabled ? (flagBits | 0x40) : (flagBits & (~0x40));
        }
    }

    /**
     * The two gift-animation items are kept mutually exclusive: enabling one disables the other.
     * For that pair the visible argument is ignored.
     */
    public void setItemState(int itemId, boolean status, boolean visible){
        if(itemId == LiveSidebar2.ITEM_GIFT_ANIM_ON ){
            setItemEnabled(LiveSidebar2.ITEM_GIFT_ANIM_ON,status);
            setItemEnabled(LiveSidebar2.ITEM_GIFT_ANIM_OFF,!status);
        }else if(itemId == LiveSidebar2.ITEM_GIFT_ANIM_OFF){
            setItemEnabled(LiveSidebar2.ITEM_GIFT_ANIM_ON,!status);
            setItemEnabled(LiveSidebar2.ITEM_GIFT_ANIM_OFF,status);
        }else{
            setItemEnabled(itemId,status);
            setItemVisible(itemId,visible);
        }

    }
    /**
     * Ids not present in allItems are silently ignored.
     */
    public void setItemEnabled(int id, boolean enabled){
        if( itemsById!=null && itemsById.get(id) != null){
            itemsById.get(id).setEnabled(enabled);
        }
    }
    public void setItemVisible(int id, boolean visible){
        if( itemsById!=null && itemsById.get(id) != null){
            itemsById.get(id).setVisible(visible);
        }
    }
    /**
     * Rebuilds the list in place from the current enabled states. Callers holding the list from
     * getItems see the new contents.
     */
    public void clearItems() {
        if( items != null ){
            items.clear();
        }
        fillEnabledItems();
    }
    /**
     * The list keeps the order of allItems.
     */
    private void fillEnabledItems() {
        if( ObjectUtils.b((Object) allItems) && items!=null && itemsById!=null ){
            for( SideUiItem item : allItems ){
                if( item.isEnabled() ){
                    items.add(item);
                }
            }
        }
    }

    /**
     * If two items share an id, the later one replaces the earlier in the index.
     */
    private void indexItems() {
        if (itemsById == null) {
            itemsById = new SparseArray<>();
        }
        if( ObjectUtils.b((Object) allItems) && itemsById != null ){
            for(SideUiItem item : allItems ){
                itemsById.put(item.getId(), item);
            }
        }
    }

    public List<SideUiItem> getItems(){
        return items;
    }

}
