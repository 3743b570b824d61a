/*
 * Keeps the listeners registered for the room's combo view. The list is created on the first add
 * and set back to null by clearListeners.
 */
package com.cydero.m95xiu.live2.vm;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.view.abs.ILiveCombo;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;

import java.util.ArrayList;
import java.util.List;

public class LiveComboViewModel extends BaseViewModel<ILiveCombo> {

    LiveViewModel liveViewModel;
    private List<LiveComboView.OnComboListener> listeners;

    public LiveComboViewModel(LiveViewModel liveViewModel, ILiveCombo iCombo) {
        super(iCombo);
        this.liveViewModel = liveViewModel;
    }

    /**
     * Returns null before the first add and after a clear; hasListeners covers both cases.
     */
    public List<LiveComboView.OnComboListener> getListeners() {
        return listeners;
    }

    public void addListener(LiveComboView.OnComboListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same listener twice registers it twice.
        listeners.add(listener);
    }

    public boolean hasListeners() {
        return (listeners != null && !listeners.isEmpty());
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }
}
