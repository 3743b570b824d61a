/*
 * Tests for creating a family. The user pays the creation price from the join page's dialog,
 * enters a name and badge on the create screen, and then reaches the review screen, with each step
 * checked against the server store. The helpers share one pattern: tap a row, let the host run so
 * a dialog attaches, find the dialog fragment by its tag, then act on its views. A family record
 * exists from payment onward, and its create_status tells whether its details have been submitted.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.Test;

/** I2: creating a family: pay its price in the dialog, fill in its details, wait for review. */
public class FamilyCreateActivityTest extends AppTest {

    /**
     * Finds an attached dialog fragment by its tag and fails with the tag as the message when none
     * is found.
     */
    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        DialogFragment d = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, d);
        return d;
    }

    /** The join page's "create" link (join page from the families' menu) and the price dialog's confirm. */
    private static FragmentActivity payForFamily(String user, String password) throws Exception {
        FragmentActivity join = (FragmentActivity) FamilyJoinActivityTest.fromFamilyMenu(user, password, R.string.family_pop_add);
        // Drains the intents started on the way to the join page, so the next one the caller reads
        // is the one launched by the price dialog's confirm.
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        // tv_type opens the price dialog. The 3000 ms run after confirming covers the payment
        // request.
        AppHost.tap(join.findViewById(R.id.tv_type));
        AppHost.run(1000);
        AppHost.tap(dialog(join, "NormalDialogFragment").getDialog().findViewById(R.id.tv_sure));
        AppHost.run(3000);
        return join;
    }

    /**
     * A dialog closed by an earlier `fill` can still be listed under the same tag while it is
     * being removed. So only a fragment that is added and not removing is taken, and if several
     * qualify, the last one listed is used.
     */
    private static void fill(FragmentActivity screen, int row, String text) {
        AppHost.tap(screen.findViewById(row));
        AppHost.run(1000);
        DialogFragment d = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if ("EditableDialogFragment".equals(f.getTag()) && f.isAdded() && !f.isRemoving()) {
                d = (DialogFragment) f;
            }
        }
        assertNotNull(d);
        ((EditText) d.getDialog().findViewById(R.id.et_content)).setText(text);
        AppHost.tap(d.getDialog().findViewById(R.id.tv_sure));
        // 500 ms lets the dialog close and the row show the entered text.
        AppHost.run(500);
    }

    /**
     * Returns null when the user has created no family, which the too-few-coins test relies on.
     */
    private static Map<String, Object> familyOf(long creator) {
        return server.Server.store().find("families", "creator", creator);
    }

    @Test
    public void richUserPaysFillsInAndWaitsForReview() throws Exception {
        payForFamily("testuser1", "123456");
        // family_create_price 50000
        assertEquals(450000L, server.Server.store().user(100010).get("gold"));
        // Status 0 means the family was created at payment but its details are not yet submitted.
        assertEquals(0L, ((Number) familyOf(100010).get("create_status")).longValue());
        // Confirming the payment starts the create screen.
        Intent next = AppHost.nextStarted();
        assertEquals(FamilyCreateActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity create = (FragmentActivity) AppHost.launch(next);
        MainFlow.titleBar(create, "创建帮会");
        fill(create, R.id.rl_family_name, "新星家族");
        assertTrue(AppHost.texts(create).contains("新星家族"));
        fill(create, R.id.rl_family_badge, "新星");
        assertTrue(AppHost.texts(create).toString(), AppHost.texts(create).contains("新星"));
        // the commit button's own button (LoadingButtonView) takes the tap
        AppHost.tap(create.findViewById(R.id.btn_commit).findViewById(R.id.btn_loading));
        AppHost.run(3000);
        Map<String, Object> f = familyOf(100010);
        assertEquals("新星家族", f.get("name"));
        assertEquals("新星", f.get("badge"));
        // Status 1 means the details were submitted and the family is waiting for review.
        assertEquals(1L, ((Number) f.get("create_status")).longValue());
        Intent audit = AppHost.nextStarted();
        assertEquals(FamilyAuditActivity.class.getName(), audit.getComponent().getClassName());
        // The create screen finishes itself once the review screen has started.
        assertTrue(create.isFinishing());
        Activity review = AppHost.launch(audit);
        AppHost.tap(MainFlow.titleBar(review, "创建帮会"));
        assertTrue(review.isFinishing());
    }

    @Test
    public void tooFewCoinsCreatesNothing() throws Exception {
        // 100 coins is well below the 50000 creation price.
        server.Server.store().user(100010).put("gold", 100L);
        FragmentActivity join = payForFamily("testuser1", "123456");
        assertNull(familyOf(100010));
        assertEquals(100L, server.Server.store().user(100010).get("gold"));
        // the user is told and taken to the recharge screen
        assertEquals(join.getString(R.string.common_coin_not_enough), MainFlow.toast());
        // `MainFlow.started()` gives the screen the failed payment opened.
        assertEquals(com.cj.xinhai.show.pay.activity.PayCoreActivity.class.getName(), MainFlow.started().getComponent().getClassName());
    }

    @Test
    public void detailsWithoutBadgeAreNotSent() throws Exception {
        payForFamily("testuser1", "123456");
        // `payForFamily` has drained the earlier intents, so this launches the create screen.
        Activity create = AppHost.launch(MainFlow.started());
        fill((FragmentActivity) create, R.id.rl_family_name, "新星家族");
        AppHost.tap(create.findViewById(R.id.btn_commit).findViewById(R.id.btn_loading));
        AppHost.run(2000);
        // An empty name and status 0 show that the commit without a badge sent no details.
        assertEquals("", familyOf(100010).get("name"));
        assertEquals(0L, ((Number) familyOf(100010).get("create_status")).longValue());
    }
}
