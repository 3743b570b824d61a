/*
 * Holds the two tab titles of a message page, the message and friend titles, which are loaded from
 * string resources once in the constructor, and builds the routed fragment for each tab. Each
 * route method passes the position as an int extra named "position" and returns whatever
 * navigation() yields, typed as Object.
 */
package com.cydero.m95xiu.amain.vm;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.amain.view.abs.IMessageMainPage;

import java.util.ArrayList;
import java.util.List;

public class MessageMainPageViewModle extends BaseMainPageViewModle<IMessageMainPage> {
    /**
     * Starts at 0, the index of the first title.
     */
    private int currentIndex = 0;
    private List<String> titles;

    public MessageMainPageViewModle(IMessageMainPage view) {
        super(view);
        initTitles();
    }

    private void initTitles() {
        titles = new ArrayList<>();
        titles.add(view.getContext().getString(R.string.message_main_title));
        titles.add(view.getContext().getString(R.string.message_friend_title));
    }

    public Object getMessageRoute(int position) {
        return Go.messageMainFragment()
                .withInt("position", position)
                .navigation();
    }

    public Object getFriendRoute(int position) {
        return Go.friendFragment()
                .withInt("position", position)
                .navigation();
    }

    public List<String> getTitles() {
        return titles;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getPageTitle() {
        return "消息";
    }

}
