/*
 * Checks the login screen against the test back end. Correct credentials start the main screen and
 * store phone, name and a token in preferences. An empty password is refused locally, and a wrong
 * one shows the server's message. Each test makes one attempt through the type helper. The failing
 * cases prove no session was saved by finding no token.
 */
package com.velbenia.jxedu.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and submits; callers then wait or settle for the result.
     */
    private static void type(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_pwd)).setText(password);
        activity.findViewById(R.id.login_pwdnext).performClick();
    }

    @Test
    public void seedWorkerLogsInAndMainStarts() {
        LoginActivity activity = open();
        type(activity, PHONE, PASSWORD);
        // Only a successful login starts an activity here.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PHONE, PrefUtils.getString(Config.USERPHONE, ""));
        assertEquals("张三", PrefUtils.getString(Config.USERNAME, ""));
        // The server issues the token's value, so the test only checks it is non-empty.
        assertFalse(PrefUtils.getString(Config.AccessToken, "").isEmpty());
    }

    @Test
    public void emptyPasswordToastsAndSendsNothing() {
        LoginActivity activity = open();
        type(activity, PHONE, "");
        // settle rather than waitFor, since this case expects no network reply; it only lets the
        // toast post.
        settle();
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        // A null default tells an absent key apart from an empty stored token.
        assertNull(PrefUtils.getString(Config.AccessToken, null));
    }

    @Test
    public void wrongPasswordShowsBackendMessage() {
        LoginActivity activity = open();
        type(activity, PHONE, "wrong999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(PrefUtils.getString(Config.AccessToken, null));
    }
}
