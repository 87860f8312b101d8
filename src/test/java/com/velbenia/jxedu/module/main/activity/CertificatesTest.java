/*
 * Tests the certificate list in SignActivity and the add/edit form in AddSignActivity against the
 * test server. stored() reads the saved certificates back through the API, using the token field
 * that each test sets first. openList builds the list and lays it out so rows exist as child
 * views. fill, pick and save drive the form, and openStarted checks the TYPE extra: 0 when adding,
 * 1 when editing. The tests cover adding with an image, viewing it full screen, replacing the
 * image, editing without a new image, and the three empty-field refusals.
 */
package com.velbenia.jxedu.module.main.activity;

import static com.velbenia.jxedu.module.main.activity.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Native graphics mode makes the generated JPEGs and the images loaded into views real bitmaps.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificatesTest extends AppTestBase {

    /**
     * Set at the start of each test; stored() needs it.
     */
    private String token;

    private JSONArray stored() throws Exception {
        return call("eduExam/getCertList.do", "accessToken", token, "token", Config.TOKEN).getJSONArray("data");
    }

    /** The certificate list, loaded and laid out. */
    private static RecyclerView openList() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        RecyclerView rv = sign.findViewById(R.id.sign_rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Without an exact measure and layout the list creates no child views, and rowTitle and
        // getChildAt would find nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    private static String rowTitle(RecyclerView rv, int row) {
        // The child index equals the row position only because the freshly laid-out list starts at
        // its top.
        return ((TextView) rv.getChildAt(row).findViewById(R.id.item_sign_title)).getText().toString();
    }

    /** Opens the screen the last tap started. */
    private static AddSignActivity openStarted(int type) {
        AddSignActivity add = openStarted(AddSignActivity.class).get();
        // The form shows the add or the edit mode according to the TYPE extra: 0 adds and 1 edits
        // in these tests.
        assertEquals(type, add.getIntent().getIntExtra("TYPE", -1));
        return add;
    }

    private static void fill(AddSignActivity add, String name, String number) {
        ((EditText) add.findViewById(R.id.as_name_edt)).setText(name);
        ((EditText) add.findViewById(R.id.as_code_edt)).setText(number);
    }

    private static void pick(AddSignActivity add, String file) throws Exception {
        click(add, R.id.as_add);
        Screens.pickFromGallery(add, Screens.jpeg(add, file, 800, 500));
        // Waits until the activity has stored the picked image's path, so save does not hit the
        // missing-image check.
        waitFor(() -> ReflectionHelpers.getField(add, "imgPath") != null);
    }

    private static void save(AddSignActivity add) {
        click(add, R.id.my_right);
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    private static void tap(View view) {
        // A down and an up 50 ms apart at the same point, then 500 ms of idling, let the photo
        // view's tap handling run and close the screen.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void addACertificateThenOpenViewAndUpdateItWithANewImage() throws Exception {
        token = loginAsSeedWorker();
        RecyclerView rv = openList();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("建筑施工特种作业操作资格证", rowTitle(rv, 0));

        click((Activity) rv.getContext(), R.id.my_right_tv);
        AddSignActivity add = openStarted(0);
        fill(add, "高处作业证", "T2024-88");
        pick(add, "new-cert.jpg");
        save(add);
        // The server now holds the seed certificate plus the new one.
        assertEquals(2, stored().size());

        rv = openList();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("高处作业证", rowTitle(rv, 1));
        String seedPath = stored().getJSONObject(0).getString("certPath");

        // Tapping a row opens the form in edit mode, filled from the stored certificate.
        click(rv.getChildAt(0));
        AddSignActivity edit = openStarted(1);
        assertEquals("修改作业资格", text(edit, R.id.my_title));
        assertEquals("京A042019000123", text(edit, R.id.as_code_edt));
        ImageView image = edit.findViewById(R.id.as_img);
        waitFor(() -> image.getDrawable() != null);

        click(image);
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The full-screen view receives the picture base URL joined to the stored certPath.
        assertEquals(Config.API_PIC_URL + seedPath, full.getStringExtra("imgurl"));
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, full).setup().get();
        View photoView = photo.findViewById(R.id.pv_photoview);
        waitFor(() -> ((ImageView) photoView).getDrawable() != null);
        tap(photoView);
        assertTrue(photo.isFinishing());

        // Picking a new image and saving keeps certId 9001 but stores a different path.
        pick(edit, "replacement.jpg");
        save(edit);
        JSONObject updated = stored().getJSONObject(0);
        assertEquals("9001", updated.getString("certId"));
        assertNotEquals(seedPath, updated.getString("certPath"));
    }

    @Test
    public void updatingWithoutANewImageKeepsTheStoredOne() throws Exception {
        token = loginAsSeedWorker();
        String seedPath = stored().getJSONObject(0).getString("certPath");
        click(openList().getChildAt(0));
        AddSignActivity edit = openStarted(1);
        // Only the number changes and no image is picked, so the stored path must stay the seed
        // one.
        fill(edit, "建筑施工特种作业操作资格证", "京A042019000999");
        save(edit);
        JSONObject updated = stored().getJSONObject(0);
        assertEquals("京A042019000999", updated.getString("certNo"));
        assertEquals(seedPath, updated.getString("certPath"));
    }

    @Test
    public void emptyNameNumberOrImageIsRefusedAndNothingIsSaved() throws Exception {
        token = loginAsSeedWorker();
        click((Activity) openList().getContext(), R.id.my_right_tv);
        AddSignActivity add = openStarted(0);
        // Each row holds name, number and the toast expected. A single space counts as an empty
        // number, and with both fields filled the missing image is refused.
        String[][] cases = {{"", "T1", "证件名不能为空"}, {"电工证", " ", "证件编码不能为空"}, {"电工证", "T1", "证书图片不能为空"}};
        for (String[] c : cases) {
            fill(add, c[0], c[1]);
            click(add, R.id.my_right);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // settle lets any request already sent finish before the server count is checked.
        settle();
        assertEquals(1, stored().size());
    }
}
