/*
 * Supplies the video main page with its tab titles and the fragments behind each tab.
 * dispatchPause2 builds the titles from string resources in a fixed order: video, dynamic,
 * attention. Until that runs, getTitles returns null, getTitleCount returns 0 and getTitleAt
 * returns an empty string. Each build route method asks the router for a fragment and passes the
 * tab index as the "position" argument.
 */
package com.cydero.m95xiu.amain.vm;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.amain.view.abs.IAvclipMainPage;

import java.util.ArrayList;
import java.util.List;

public class AvclipMainPageViewModle extends BaseMainPageViewModle<IAvclipMainPage> {

    /**
     * Private and never reassigned in this class, so getCurrentPosition always returns 0.
     */
    private int currentPosition = 0;
    private List<String> titles;

    public AvclipMainPageViewModle(IAvclipMainPage view) {
        super(view);
    }

    @Override
    public void dispatchPause2() {
        super.dispatchPause2();;
        // Builds a fresh list on every call, so repeated pauses do not duplicate titles.
        titles = new ArrayList<>();
        titles.add(view.getContext().getString(R.string.video_video));
        titles.add(view.getContext().getString(R.string.video_dynamic));
        titles.add(view.getContext().getString(R.string.video_attention));
    }


    /**------------------------------------------------------------------------------------
    /                                          Build route
    /------------------------------------------------------------------------------------*/

    public Object buildVideoRoute(int position) {
        return Go.avClipSubFragment().put("position", position).navigate();
    }

    public Object buildDynamicRoute(int position) {
        return Go.avClipDynamicFragment().put("position", position).navigate();
    }

    public Object buildAttentionRoute(int position) {
        return Go.attendDynamicFragment().put("position", position).navigate();
    }

    /**------------------------------------------------------------------------------------
    /                                         getter and setter
    /------------------------------------------------------------------------------------*/

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<String> getTitles() {
        return titles;
    }

    public int getTitleCount() {
        return titles == null ? 0 : titles.size();
    }

    public String getTitleAt(int index) {
        try {
            // Upper-cases the stored title. Any failure, such as null titles or an index out of
            // range (for example 3 with three titles), is caught and yields "".
            return getTitles().get(index).toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public String getPageName() {
        return "视频";
    }
}
