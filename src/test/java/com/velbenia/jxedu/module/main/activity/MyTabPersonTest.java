/*
 * Tests the My tab and the personal-info screen. Each entry must open its own screen. A rename
 * must show on screen and come back from a fresh login, and a picked or photographed picture must
 * be stored as a 540×540 image whose URL is kept in preferences. Resuming home must show the new
 * name. Native graphics mode lets the Bitmaps and JPEGs built here hold real pixels.
 */
package com.velbenia.jxedu.module.main.activity;

import static com.velbenia.jxedu.module.main.activity.Screens.answerDialog;
import static com.velbenia.jxedu.module.main.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabPersonTest extends AppTestBase {

    /**
     * Logs in again through the API and reads the first record's name, so the rename is checked on
     * the server and not only on screen.
     */
    private String nameOnServer() throws Exception {
        return call("login.do", "userName", PHONE, "password", PASSWORD, "token", Config.TOKEN)
                .getJSONArray("data").getJSONObject(0).getString("name");
    }

    /** The stored avatar, fetched from its URL: the oval crop is asked at 540×540. */
    private static void assertAvatar540(String url) throws Exception {
        // Both a 1200×800 and a 900×1600 source must come back as 540×540 once downloaded.
        BufferedImage logo = ImageIO.read(new URL(url));
        assertEquals(540, logo.getWidth());
        assertEquals(540, logo.getHeight());
    }

    @Test
    public void myTabOpensItsScreensAndShowsTheRenameAndAvatarOnReturn() throws Exception {
        loginAsSeedWorker();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main, R.id.main_myll);
        assertEquals("张三", text(main, R.id.my_name));
        assertEquals(PHONE, text(main, R.id.my_code));

        // Entries and screens are paired by index. getNextStartedActivity also removes the intent
        // it returns, so each check reads only the start caused by its own click.
        int[] entries = {R.id.my_personll, R.id.my_person, R.id.my_sign, R.id.my_record, R.id.my_set};
        Class<?>[] screens = {PersonActivity.class, ProfileActivity.class, SignActivity.class,
                ExamRecordActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Home is paused while PersonActivity is built on its own, then resumed at the end so that
        // it shows the new name.
        home.pause();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("张三", text(person, R.id.person_name));
        assertEquals(PHONE, text(person, R.id.person_code));

        click(person, R.id.person_namell);
        // An empty name is refused with a toast; the second try, with 张小三, goes through.
        answerDialog("");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        click(person, R.id.person_namell);
        answerDialog("张小三");
        assertEquals("张小三", text(person, R.id.person_name));
        // The server may be updated after the screen, so this polls. Exceptions are rethrown as
        // AssertionError because the lambda cannot throw checked ones.
        waitFor(() -> {
            try {
                return "张小三".equals(nameOnServer());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        click(person, R.id.person_headll);
        Screens.pickFromGallery(person, Screens.jpeg(person, "gallery.jpg", 1200, 800));
        // USERHEAD stays empty until the upload's answer has been stored, so a non-empty value
        // marks the upload as done.
        waitFor(() -> !PrefUtils.getString(Config.USERHEAD, "").isEmpty());
        String logo = PrefUtils.getString(Config.USERHEAD, "");
        // The stored value must be a full URL: the picture base followed by /logo/.
        assertTrue(logo, logo.startsWith(Config.API_PIC_URL + "/logo/"));
        assertAvatar540(logo);

        home.resume();
        assertEquals("张小三", text(main, R.id.my_name));
    }

    @Test
    public void cameraChoiceAsksForThePermissionThenUploadsThePhoto() throws Exception {
        loginAsSeedWorker();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(person, R.id.person_headll);
        // Item 1 of the picture dialog is the camera choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        ShadowActivity.PermissionsRequest asked = shadowOf(person).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission is granted in the shadow and the result is delivered by hand, because
        // Robolectric does not answer the request on its own.
        shadowOf(person.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        person.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult shot = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = Screens.jpeg(person, "ignored.jpg", 900, 1600);
        // A 900×1600 JPEG is moved to the external cache dir under the last path segment of the
        // capture intent's output Uri, the file the camera would have written.
        assertTrue(photo.renameTo(new File(person.getExternalCacheDir(), output.getLastPathSegment())));
        // RESULT_OK comes with an empty Intent, as a camera that wrote to EXTRA_OUTPUT returns no
        // data.
        shadowOf(person).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());

        waitFor(() -> !PrefUtils.getString(Config.USERHEAD, "").isEmpty());
        assertAvatar540(PrefUtils.getString(Config.USERHEAD, ""));
    }
}
