/*
 * Tests StudyWebActivity, the page that shows one course in a WebView. The page times the study,
 * tracks how far it has been scrolled, and saves both on a confirmed back. A shadow WebView gives
 * every loaded URL a page, and loadPage idles the looper long enough for the activity to read the
 * page heights. scrollToShare turns a percentage into a scroll position. The first test goes from
 * home through the company course list and back, checking the saved time, progress and font size.
 * The second feeds a course directly and checks the rules for the progress value.
 */
package com.velbenia.jxedu.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.module.main.activity.StudyDetilActivity;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * Registers the paged WebView shadow for every test in this class.
 */
@org.robolectric.annotation.Config(shadows = StudyWebTest.ShadowPagedWebView.class)
public class StudyWebTest extends StudyTestBase {

    /** Robolectric's WebView loads and lays out no page: this one "loads" each URL into a page 2000 px high. */
    @Implements(WebView.class)
    public static class ShadowPagedWebView extends ShadowWebView {
        /**
         * Fires the client's page-start and page-finish callbacks before the shadow records the
         * URL, so each loadUrl counts as a finished load.
         */
        @Implementation
        protected void loadUrl(String url) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }

        @Implementation
        protected int getContentHeight() {
            // With getScale at 1 this content height is the page height, which scrollToShare
            // treats as 2000 px.
            return 2001;
        }

        @Implementation
        protected float getScale() {
            return 1f;
        }
    }

    private static String page(String courseId, int fontSize) {
        return Config.API_BASE_URL + "eduExam/courseDetail.do?courseId=" + courseId
                + "&courseFz=" + fontSize;
    }

    /** Lets the page finish and the activity take its heights (after its 500 ms delay). */
    private static WebView loadPage(StudyWebActivity web) {
        WebView view = web.findViewById(R.id.sw_wv);
        // Idling 600 ms on the main looper passes the activity's 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return view;
    }

    /** Scrolls so that the bottom of the view is at the given share (%) of the 2000 px page. */
    private static void scrollToShare(WebView view, int percent) {
        // Places the bottom edge at percent × 20 px. For 50 the bottom sits at 1000 of 2000 px;
        // for 400 it lies far past the end.
        view.scrollTo(0, percent * 20 - view.getHeight());
    }

    private static void confirmBack(StudyWebActivity web) {
        web.findViewById(R.id.main_back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button saves the course and closes; the save is asynchronous, so
        // isFinishing is awaited.
        assertEquals("您正在学习课件，是否保存课件退出", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(web::isFinishing);
    }

    @Test
    public void textCourseTimesScrollsSavesAndShowsOnListAndHome() throws Exception {
        loginAsSeedWorker();
        ActivityController<MainActivity> home = openHome();
        home.get().findViewById(R.id.fs_companyll).performClick();
        ActivityController<StudyDetilActivity> list = openStarted(StudyDetilActivity.class);
        // The second row (position 1) of the three-course company list opens course 6002.
        waitFor(() -> list.get().<RecyclerView>findViewById(R.id.sd_rv).getAdapter().getItemCount() == 3);
        row(list.get().findViewById(R.id.sd_rv), 1).performClick();
        ActivityController<StudyWebActivity> web = openStarted(StudyWebActivity.class);

        WebView view = web.get().findViewById(R.id.sw_wv);
        // The page opens at font size 16, and sw_large reloads it at 24.
        assertEquals(page("6002", 16), shadowOf(view).getLastLoadedUrl());
        assertEquals("00:01", text(web.get(), R.id.sw_second));
        web.get().findViewById(R.id.sw_large).performClick();
        assertEquals(page("6002", 24), shadowOf(view).getLastLoadedUrl());
        loadPage(web.get());
        scrollToShare(view, 50);
        assertEquals("50%", text(web.get(), R.id.sw_jindu));
        int scrolled = view.getScrollY();
        // 120 s of looper time moves the timer past two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertTrue(text(web.get(), R.id.sw_second).startsWith("02:"));
        confirmBack(web.get());
        web.pause().stop().destroy();

        list.pause().resume();
        // The list reloads on resume with the saved 50% and two minutes.
        waitFor(() -> text(row(list.get().findViewById(R.id.sd_rv), 1).findViewById(R.id.item_sd_cpvtv)).equals("50%"));
        assertEquals("2分钟", text(row(list.get().findViewById(R.id.sd_rv), 1).findViewById(R.id.item_sd_time)));
        home.pause().resume();
        // Home's company time is the seed 10 min plus the 2 just studied.
        waitFor(() -> text(home.get(), R.id.fs_companytime).equals("0时12分"));

        row(list.get().findViewById(R.id.sd_rv), 1).performClick();
        StudyWebActivity again = openStarted(StudyWebActivity.class).get();
        // Reopening keeps font size 24, the study time and the scroll position.
        assertEquals(page("6002", 24), shadowOf((WebView) again.findViewById(R.id.sw_wv)).getLastLoadedUrl());
        assertTrue(text(again, R.id.sw_second).startsWith("02:"));
        WebView reopened = loadPage(again);
        assertEquals(scrolled, reopened.getScrollY());
        assertEquals("50%", text(again, R.id.sw_jindu));
    }

    /** Progress starts at the saved share, rises with scrolling, never falls and stops at 100. */
    @Test
    public void progressOnlyGrowsAndCapsAt100() throws Exception {
        String token = loginAsSeedWorker();
        // A course bean built by hand and passed under the "BEAN" extra starts the page at 30%
        // without going through the list.
        GradeSourseBean.CourseListBean course = new GradeSourseBean.CourseListBean();
        course.setCrefId("5002");
        course.setCourseId("6002");
        course.setStudySecond("0");
        course.setFinished("30%");
        StudyWebActivity web = Robolectric.buildActivity(StudyWebActivity.class,
                new Intent().putExtra("BEAN", course)).setup().get();
        WebView view = loadPage(web);
        ProgressBar bar = web.findViewById(R.id.sw_pb);
        assertEquals("30%", text(web, R.id.sw_jindu));
        // Each pair is a scroll share and the progress expected after it. 25 stays at the saved
        // 30, 75 raises it, 50 leaves 75, 400 caps at 100, and 0 keeps 100.
        int[][] steps = {{25, 30}, {75, 75}, {50, 75}, {400, 100}, {0, 100}};
        for (int[] step : steps) {
            scrollToShare(view, step[0]);
            assertEquals(step[1] + "%", text(web, R.id.sw_jindu));
            assertEquals(step[1], bar.getProgress());
        }
        web.findViewById(R.id.sw_large).performClick();
        loadPage(web);
        assertEquals("100%", text(web, R.id.sw_jindu));
        confirmBack(web);
        // The server's course list for that organisation, grade and level now holds 100% for the
        // second course.
        assertEquals("100%", call("eduExam/getGradeCourseList.do", "accessToken", token, "orgId", "2001",
                "gradeId", "4001", "level", "1").getJSONObject("data").getJSONArray("courseList").getJSONObject(1)
                .getString("finished"));
    }
}
