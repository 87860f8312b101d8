/*
 * Tests the settings screen. The security entry must open ForgetPwdActivity with TYPE 1 and About
 * must open AboutActivity. Logging out must remove every stored login key, finish home, settings
 * and about, and start LoginActivity. started() reads and removes the next activity start recorded
 * for the application and checks its class, so each call must follow the click that causes it.
 */
package com.velbenia.jxedu.module.main.activity;

import static com.velbenia.jxedu.module.main.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.module.login.ForgetPwdActivity;
import com.velbenia.jxedu.module.login.LoginActivity;
import com.velbenia.jxedu.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SetActivityTest extends AppTestBase {

    private static Intent started(String screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void securityAndAboutOpenTheirScreensAndLogOutClosesAllAndShowsLogin() throws Exception {
        loginAsSeedWorker();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_myll);
        click(main, R.id.my_set);
        // Settings is built from the very Intent the home screen sent.
        SetActivity set = Robolectric.buildActivity(SetActivity.class, started(SetActivity.class.getName())).setup().get();

        click(set, R.id.set_safe);
        assertEquals(1, started(ForgetPwdActivity.class.getName()).getIntExtra("TYPE", -1));
        click(set, R.id.set_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                started(AboutActivity.class.getName())).setup().get();

        click(set, R.id.set_exit);
        // Each key is read with a null default, so one left holding an empty string would still
        // fail.
        for (String key : new String[]{Config.USERID, Config.USERPHONE, Config.USERNAME, Config.USERHEAD, Config.AccessToken}) {
            assertNull(key, PrefUtils.getString(key, null));
        }
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertTrue(set.isFinishing());
        started(LoginActivity.class.getName());
    }
}
