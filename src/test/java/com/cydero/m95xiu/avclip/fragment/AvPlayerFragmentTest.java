/*
 * Checks the player's like, follow and gift buttons on post 4 of user 100002, reached through
 * AvClipFlow's login and grid flow. Each action is confirmed in the server store (the post's
 * likes, the follow relation, the user's gold) after the host loop runs. The second test lowers a
 * user's gold first to reach the recharge path.
 */
package com.cydero.m95xiu.avclip.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.avclip.AvClipFlow;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** F2: like, follow and a gift on a short video (ding_video.php, gifts_video.php). */
public class AvPlayerFragmentTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void likeFollowAndGiftMomosVideo() throws Exception {
        // 默默's video 晚安 (post 4): no likes, testuser1 does not follow her
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100002);
        Map<String, Object> video = server.Server.store().find("posts", "id", 4L);

        AppHost.tap(watch.findViewById(R.id.btn_praise));
        AppHost.run(2000);
        assertTrue(((List<Object>) video.get("likes")).contains(100010L));
        // Post 4 starts with no likes, so the count shown becomes 1.
        assertEquals(List.of("1"), AppHost.texts(watch.findViewById(R.id.tv_praise)));

        AppHost.tap(watch.findViewById(R.id.fragment_av_player_attend_ib));
        AppHost.run(2000);
        assertTrue(server.Server.store().follows(100010, 100002));

        // Gold is read before the gift so the drop can be checked: before minus the gift's cost of
        // 10.
        long before = ((Number) server.Server.store().user(100010).get("gold")).longValue();
        AppHost.tap(watch.findViewById(R.id.tv_sendgift));
        AppHost.run(2000);
        // the video gift (棒棒糖) costs 10
        assertEquals(before - 10, ((Number) server.Server.store().user(100010).get("gold")).longValue());
    }

    @Test
    public void giftWithTooFewCoinsOpensRecharge() throws Exception {
        // testuser2 is down to 5 coins; the video gift costs 10: no gift is sent, recharge opens
        server.Server.store().user(100011).put("gold", 5L);
        Activity watch = AvClipFlow.watchFromUserPage("testuser2", 100002);
        AppHost.tap(watch.findViewById(R.id.tv_sendgift));
        AppHost.run(1500);
        assertEquals(5L, ((Number) server.Server.store().user(100011).get("gold")).longValue());
        assertEquals(LanguageUtils.convert(watch.getString(R.string.xiu_coin_not_enough_1)), AvClipFlow.toast());
        boolean recharge = false;
        // Every queued intent is drained. Once any started activity's class name ends in
        // .PayCoreActivity, |= keeps the flag true.
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            recharge |= next.getComponent() != null && next.getComponent().getClassName().endsWith(".PayCoreActivity");
        }
        assertTrue(recharge);
    }
}
