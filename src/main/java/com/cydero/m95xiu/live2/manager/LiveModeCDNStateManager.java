/*
 * Keeps a static, lazily created map from anchor uid to a pending CDN state and mode.
 * putAnchorState records an entry, and applyAnchorState copies that entry onto the matching anchor
 * bean, then removes it so it is applied only once.
 */
package com.cydero.m95xiu.live2.manager;

import android.util.SparseArray;

import com.welraro.android.sdk.debug.DebugDispatcher;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;

public class LiveModeCDNStateManager {

    private static SparseArray<AnchorState> stateMap;

    public static void putAnchorState(int anchorId, AnchorState state) {
        // The state is stored only when DebugDispatcher reports no attached debugger and no active
        // VPN. Otherwise the call is ignored and applyAnchorState will find nothing.
        if (!DebugDispatcher.getInstance().isDebuggerAttached() && !DebugDispatcher.getInstance().isVpnActive()) {
            getStateMap().put(anchorId, state);
        }
    }

    private static AnchorState getAnchorState(int anchorId) {
        return getStateMap().get(anchorId);
    }

    public static void applyAnchorState(BaseAnchorBean bean) {
        AnchorState state = getAnchorState(bean.getUid());
        if (state != null) {
            bean.applyCdnState(state);
            removeAnchorState(bean.getUid());
        }
    }

    public static void removeAnchorState(int anchorId) {
        getStateMap().remove(anchorId);
    }

    private static SparseArray<AnchorState> getStateMap() {
        // Only the creation of the map is locked. Reads and writes on the SparseArray afterwards
        // are not synchronized.
        if (stateMap == null) {
            synchronized (LiveModeCDNStateManager.class) {
                if (stateMap == null) {
                    stateMap = new SparseArray<>();
                }
            }
        }
        return stateMap;
    }

    public static class AnchorState {
        public int cdnState;
        public int cdnMode;

        public AnchorState(int cdnState, int cdnMode) {
            this.cdnState = cdnState;
            this.cdnMode = cdnMode;
        }

    }

}
