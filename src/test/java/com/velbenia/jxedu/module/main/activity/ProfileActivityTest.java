/*
 * Tests the profile screen against the API. It must show the five seeded fields, and each row's
 * dialog must edit one field, which the server then holds. Reopening must show the saved values,
 * while a bad ID number or empty input must be refused without changing the screen or the server.
 * The token from loginAsSeedWorker is kept in a field because stored() needs it for every
 * getPersonData call.
 */
package com.velbenia.jxedu.module.main.activity;

import static com.velbenia.jxedu.module.main.activity.Screens.answerDialog;
import static com.velbenia.jxedu.module.main.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends AppTestBase {

    private static final String SEED_ID = "110101199001011234";

    private String token;

    private ProfileActivity open() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The screen loads its data after it starts; a non-empty ID field means the data has
        // arrived.
        waitFor(() -> !text(profile, R.id.profile_idcode).isEmpty());
        return profile;
    }

    /**
     * The order of FIELDS matches the values given to assertShown and the rows, keys and values
     * arrays of the first test.
     */
    private static final int[] FIELDS = {R.id.profile_idcode, R.id.profile_homelive, R.id.profile_nowlive,
            R.id.profile_people, R.id.profile_phone};

    private static void assertShown(ProfileActivity profile, String... values) {
        // values needs at least FIELDS.length entries, or this throws.
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(values[i], text(profile, FIELDS[i]));
        }
    }

    private JSONObject stored() throws Exception {
        return call("eduExam/getPersonData.do", "accessToken", token, "token", Config.TOKEN).getJSONObject("data");
    }

    @Test
    public void eachRowEditsOneFieldAndReopeningShowsTheSavedValues() throws Exception {
        token = loginAsSeedWorker();
        ProfileActivity profile = open();
        assertShown(profile, SEED_ID, "北京市东城区和平里街道1号", "北京市朝阳区建国路88号工地宿舍", "李四", "13900000002");

        int[] rows = {R.id.profile_idcode_ll, R.id.profile_homelive_ll, R.id.profile_nowlive_ll,
                R.id.profile_people_ll, R.id.profile_phone_ll};
        String[] keys = {"idCard", "address", "currentAddress", "emergencyContact", "emergencyPhone"};
        String[] titles = {"修改身份证", "修改家庭住址", "修改当前住址", "修改紧急联系人", "修改紧急联系电话"};
        String[] values = {"11010119900101123x", "上海市浦东新区1号", "上海市静安区工地2号", "王五", "13700000003"};
        // For each row, the dialog title names the field and the box is prefilled with the stored
        // value. The new value must reach the server before the next row, so each step starts from
        // saved data.
        for (int i = 0; i < rows.length; i++) {
            click(profile, rows[i]);
            assertEquals(titles[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            EditText box = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            assertEquals(stored().getString(keys[i]), box.getText().toString());
            answerDialog(values[i]);
            // i is copied into a final variable so the lambda can use it.
            final int done = i;
            waitFor(() -> {
                try {
                    return values[done].equals(stored().getString(keys[done]));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        // All five fields are checked again together, so a later save cannot have undone an
        // earlier one.
        JSONObject saved = stored();
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], saved.getString(keys[i]));
        }

        assertShown(open(), values);
    }

    @Test
    public void idCardRuleAndEmptyInputAreRefusedWithoutSaving() throws Exception {
        token = loginAsSeedWorker();
        ProfileActivity profile = open();
        // Accepted forms are 15 digits, or 17 digits followed by a digit, x or X. 16 or 19
        // characters, or a final letter other than x, are refused.
        assertTrue(profile.personIdValidation("110101900101123"));
        assertTrue(profile.personIdValidation("110101199001011234"));
        assertTrue(profile.personIdValidation("11010119900101123x"));
        assertTrue(profile.personIdValidation("11010119900101123X"));
        assertFalse(profile.personIdValidation("1101011990010112"));
        assertFalse(profile.personIdValidation("1101011990010112345"));
        assertFalse(profile.personIdValidation("11010119900101123a"));

        click(profile, R.id.profile_idcode_ll);
        answerDialog("11010119900101123a");
        assertEquals("身份证格式不对", ShadowToast.getTextOfLatestToast());
        click(profile, R.id.profile_homelive_ll);
        answerDialog("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // After both refusals, the ID and address must still be the seeded values, both on screen
        // and on the server.
        settle();
        assertEquals(SEED_ID, text(profile, R.id.profile_idcode));
        assertEquals(SEED_ID, stored().getString("idCard"));
        assertEquals("北京市东城区和平里街道1号", stored().getString("address"));
    }
}
