/*
 * Derives one anchor's outcome and punishment title from a split-screen PK state.
 */
package com.cydero.m95xiu.live2.data;

import com.cydero.m95xiu.live2.bean.AnchorBean;

public class SplitPkResultBean {
    private int result; // -1 输 1 赢 0 和
    private String title;
    private WSSplitpkBean splitPk;

    public SplitPkResultBean(AnchorBean anchor,WSSplitpkBean splitpk){
        // A null anchor or PK leaves result at 0 and both title and splitPk null.
        if (anchor == null ||splitpk == null)return ;
        this.splitPk = splitpk;
        this.title = splitPk.getPunishName();
        // Only statuses 2, 3 and 4 with a nonzero winner id decide the outcome; otherwise result
        // stays 0. For anchor uid 100, winner 100 gives 1 and winner 200 gives -1.
        if (splitPk.getStatus() == 2||splitPk.getStatus() == 3||splitPk.getStatus() == 4) {
            if (splitPk.getWinAnchorId() != 0) {
                this.result = (anchor.getUid() == splitPk.getWinAnchorId() ? 1 : -1);
            }
        }
    }

    public int getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    public WSSplitpkBean getSplitPk() {
        return splitPk;
    }
}
