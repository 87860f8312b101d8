/*
 * Launches the activity the manifest marks as launcher and checks that it is the login screen,
 * with its title, register action and a three-child flipping view whose phone page is visible. It
 * then draws the window into a PNG. The launcher is looked up through the package manager rather
 * than named, so a manifest change is caught. Native graphics and the fixed qualifiers give real
 * pixels at a fixed size: 360 by 640 dp at xhdpi (2x) is a 720 by 1280 pixel screen.
 */
package com.velbenia.jxedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.velbenia.jxedu.common.widget.StereoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the host does: the manifest's launcher activity, against the running stand-in.
 * Saves a PNG of the screen to the path in the system property "screenshot"
 * (default target/screens/launch.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest extends AppTestBase {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Null here means the manifest declares no launcher activity.
        assertNotNull(launch);
        // The cast cannot be checked at run time because of erasure, so a non-activity class would
        // only fail later, at buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets startup requests and posted work finish before any view is read.
        settle();

        assertEquals("登录", ((TextView) activity.findViewById(R.id.main_title)).getText().toString());
        assertEquals("注册", ((TextView) activity.findViewById(R.id.main_right)).getText().toString());
        // Screen 1 (phone) shows first; screen 2 (password, login button) waits behind it.
        StereoView stereo = activity.findViewById(R.id.login_stereoView);
        assertEquals(3, stereo.getChildCount());
        // isShown is true only when the view and every ancestor are visible, so this proves the
        // phone page is the one on screen.
        assertTrue(stereo.getChildAt(1).findViewById(R.id.login_phone).isShown());
        assertNotNull(stereo.getChildAt(2).findViewById(R.id.login_pwd));
        assertNotNull(stereo.getChildAt(2).findViewById(R.id.login_pwdnext));

        View root = activity.getWindow().getDecorView();
        // Needs a finished layout, which setup provides; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/screens/launch.png"));
        // getAbsoluteFile gives a bare file name such as launch.png a parent folder, so mkdirs has
        // something to create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows that compress wrote the image.
        assertTrue(png.length() > 0);
    }
}
