/*
 * Exercises registration and password reset end to end against the test back end. Each flow is
 * opened by clicking its entry on a fresh login screen. The helpers type the fields and read the
 * issued SMS code back from the server. Success is then proved by logging in through the real
 * login screen. The helpers wait on observable results: a recorded SMS code, a finishing screen, a
 * started activity or a toast. They never sleep for a fixed time.
 */
package com.velbenia.jxedu.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.module.main.CommonWebActivity;
import com.velbenia.jxedu.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Register (from the login screen's 注册) and forgot / change password, against the stand-in.
 */
public class AccountTest extends AppTestBase {
    /**
     * Differs from the seed worker's PHONE, so registering it creates a second account.
     */
    private static final String NEW_PHONE = "13900000002";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a new login screen and clicks the entry, then builds the target from that same
     * intent, so any extras the login screen set reach it.
     */
    private static <T extends Activity> T openFromLogin(Class<T> screen, int entryId) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(entryId).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in through the login screen; true when MainActivity starts. */
    private static boolean logsIn(String phone, String password) {
        // Cleared so the wait below sees only this attempt's toast; a stale toast would end the
        // wait early.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, password);
        login.findViewById(R.id.login_pwdnext).performClick();
        // Either outcome ends the wait: success starts an activity, failure shows a toast.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        // False on a toast-only failure or when some other screen started.
        return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
    }

    private void sendCode(Activity activity, int phoneId, int buttonId, String phone) {
        type(activity, phoneId, phone);
        activity.findViewById(buttonId).performClick();
        // Returns once the server has recorded a code for this phone, which the caller then types
        // back.
        waitFor(() -> server.lastSmsCode(phone) != null);
    }

    private RegisterActivity fillRegister(String code, String password, String confirm) {
        RegisterActivity register = openFromLogin(RegisterActivity.class, R.id.main_right);
        // A null code sends a real SMS and uses the code the server issued. A given code skips
        // sending, so the client-side rules can be tested without any request.
        if (code == null) {
            sendCode(register, R.id.et_register_phone, R.id.btn_register_smscode, NEW_PHONE);
            code = server.lastSmsCode(NEW_PHONE);
        } else {
            type(register, R.id.et_register_phone, NEW_PHONE);
        }
        type(register, R.id.et_register_smscode, code);
        type(register, R.id.et_register_name, "李四");
        type(register, R.id.et_register_password, password);
        type(register, R.id.et_register_cfm_password, confirm);
        // Does not wait; callers check the toast or whether the screen is finishing.
        register.findViewById(R.id.btn_register).performClick();
        return register;
    }

    @Test
    public void registerNewWorkerThenLogIn() {
        RegisterActivity register = fillRegister(null, "newpw123", "newpw123");
        // The register screen finishes only on success.
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Proves the account exists with the chosen password.
        assertTrue(logsIn(NEW_PHONE, "newpw123"));

        register = openFromLogin(RegisterActivity.class, R.id.main_right);
        // The agreement link opens the shared web screen with Config.REGISTERAGREE under WEBURL.
        register.findViewById(R.id.tv_register_agree).performClick();
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(Config.REGISTERAGREE, agreement.getStringExtra("WEBURL"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        ForgetPwdActivity forget = openFromLogin(ForgetPwdActivity.class, R.id.login_forgotpwd);
        assertEquals("忘记密码", ((android.widget.TextView) forget.findViewById(R.id.main_title)).getText().toString());
        sendCode(forget, R.id.et_forgetpassword_phone, R.id.btn_forgetpassoword_smscode, PHONE);
        type(forget, R.id.et_forgetpassoword_smscode, server.lastSmsCode(PHONE));
        type(forget, R.id.et_forgetpassoword_password, "reset456");
        type(forget, R.id.et_forgetpassoword_cfm_password, "reset456");
        forget.findViewById(R.id.btn_forgetpassoword).performClick();
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        assertTrue(logsIn(PHONE, "reset456"));
        // The old password must now fail, and the back end's error text becomes the toast.
        assertTrue(!logsIn(PHONE, PASSWORD));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRulesRefuseBeforeSendingAndBackendRefusesWrongCode() throws Exception {
        // A mismatched confirmation is refused before any request.
        fillRegister("000000", "newpw123", "newpw124");
        settle();
        assertEquals("密码与重复密码不一样", ShadowToast.getTextOfLatestToast());

        // A letters-only password breaks the letter-and-digit rule.
        fillRegister("000000", "onlyletters", "onlyletters");
        settle();
        assertEquals("密码需由字母与数字组合，且长度在6-16", ShadowToast.getTextOfLatestToast());
        // With a given code no SMS is sent, so the server holds no code for this phone.
        assertNull(server.lastSmsCode(NEW_PHONE));

        // Reset so the wait ends on the server's reply, not on the earlier local toast.
        ShadowToast.reset();
        fillRegister("000000", "newpw123", "newpw123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Asks the server directly: an errorCode of 1, which the test treats as a successful
        // login, would mean the refused registration still created the account.
        assertNotEquals(1, call("login.do", "userName", NEW_PHONE, "password", "newpw123", "token", "t")
                .getIntValue("errorCode"));
    }
}
