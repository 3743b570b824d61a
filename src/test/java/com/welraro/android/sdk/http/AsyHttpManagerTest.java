/*
 * Sends a login request through AsyHttpManager with a listener that records what its callbacks
 * receive, waits on the main looper until the reply arrives, and then checks the outcome for a
 * right and a wrong password. success stays null until onHttpListener runs, which is how login
 * tells that the reply has come back.
 */
package com.welraro.android.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.AppHost;
import host.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Server calls: a request and its reply through AsyHttpManager against the server stand-in, and an error reply. */
public class AsyHttpManagerTest extends AppTest {

    /** What a screen's listener gets back. */
    static class Reply extends OnHttpListener<JSONObject> {
        /**
         * Boxed, so that null means no reply yet; the waiting loop in login stops on it.
         */
        Boolean success;
        JSONObject result;
        boolean error;

        @Override
        public void onHttpListener(boolean httpSuccess, JSONObject result) {
            // super is called so the base listener's own handling runs as for any screen, and the
            // tests read its httpResult afterwards.
            super.onHttpListener(httpSuccess, result);
            this.success = httpSuccess;
            this.result = result;
        }

        @Override
        public void onError(boolean httpSuccess, JSONObject result) {
            // Sets a flag the tests check, to tell whether this callback ran at all.
            super.onError(httpSuccess, result);
            error = true;
        }
    }

    private Reply login(String user, String password) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("username", user);
        params.putString("password", password);
        Reply reply = new Reply();
        AsyHttpManager.sendRequestWithoutProgress("/user/loginv2.php", params, reply);
        // Waits at most 50 × 200 ms, about 10 seconds; if no reply comes, success stays null and
        // the asserts fail.
        for (int i = 0; i < 50 && reply.success == null; i++) {
            AppHost.run(200);
        }
        return reply;
    }

    @Test
    public void loginRequestGetsTheUsersReply() throws Exception {
        Reply reply = login("testuser1", "123456");
        assertEquals(Boolean.TRUE, reply.success);
        assertEquals(1, reply.result.getInt("result"));
        assertEquals(100010, reply.result.getJSONObject("msg").getInt("id"));
        assertEquals("testuser1", reply.result.getJSONObject("msg").getString("username"));
        assertTrue(reply.httpResult);
        assertFalse(reply.error);
    }

    @Test
    public void wrongPasswordGetsResultZeroWithTheServersMessage() throws Exception {
        Reply reply = login("testuser1", "wrong-pass");
        // A wrong password still comes back as an HTTP success with result 0; the tests expect
        // onError to run and the server's message to be toasted.
        assertEquals(Boolean.TRUE, reply.success);
        assertNotNull(reply.result);
        assertEquals(0, reply.result.getInt("result"));
        assertFalse(reply.httpResult);
        assertTrue(reply.error);
        assertEquals("账号或密码错误", reply.getErrorMsg(true, reply.result));
        // and the user is shown the server's message
        assertEquals("账号或密码错误",
                ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
