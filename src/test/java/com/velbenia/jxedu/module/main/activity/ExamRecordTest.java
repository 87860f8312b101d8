/*
 * Tests ExamRecordActivity, which shows the worker's study at company, project and group level and
 * opens a course list per level. The first test walks from home to the record, switches group and
 * project through popups, and opens the score and exam lists. It submits exams through the API
 * between screens and reloads by resume and by a pull-down gesture. The second test calls the
 * private postSuccess with code 32 to check zeros for a missing or empty record. Row and popup
 * helpers come from ExamTest.
 */
package com.velbenia.jxedu.module.main.activity;

import static com.velbenia.jxedu.module.main.activity.ExamTest.click;
import static com.velbenia.jxedu.module.main.activity.ExamTest.popup;
import static com.velbenia.jxedu.module.main.activity.ExamTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.module.main.MainActivity;
import com.velbenia.jxedu.module.main.bean.MainBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Exam record: the seed worker's levels (course ref 5001 done, 600 s), level course lists, scores. */
public class ExamRecordTest extends AppTestBase {

    /**
     * Checks one row of a level course list: title, minutes, progress text, and the progress
     * colour resolved from the given resource.
     */
    private static void assertCourse(Activity list, int pos, String title, String minutes, String progress, int colour) {
        View row = row(list.getWindow().getDecorView(), R.id.exam_rv, pos);
        assertEquals(title, text(row, R.id.item_erl_title));
        assertEquals(minutes, text(row, R.id.item_erl_time));
        assertEquals(progress, text(row, R.id.item_erl_jindu));
        assertEquals(list.getResources().getColor(colour),
                ((TextView) row.findViewById(R.id.item_erl_jindu)).getCurrentTextColor());
    }

    /** Takes the seed exam on the stand-in directly: the first n (single, 20 each) answered right. */
    private void submitFirstQuestions(String token, int n) throws Exception {
        String erecordId = call("eduExam/saveExamRecord.do", "accessToken", token, "actId", "7001", "examId", "8001")
                .getJSONObject("data").getString("erecordId");
        // Starts a record for the exam, saves n answers, then submits. Each answer is worth 20
        // points, so one answer scores 20 and two score 40, as the later checks expect.
        for (int i = 0; i < n; i++) {
            call("eduExam/saveQastoreRestult.do", "accessToken", token, "erecordId", erecordId,
                    "eqId", "810" + (i + 1), "optId", i == 0 ? "8201" : "8206", "point", "20");
        }
        call("eduExam/submitExam.do", "accessToken", token, "erecordId", erecordId);
    }

    /**
     * A finger dragged down the list. Robolectric does not draw, so the spinner's end-of-animation call
     * to the listener is made here once the drag has started the refresh.
     */
    private static void pullDown(SwipeRefreshLayout view) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The drag runs down the middle of the layout from y=5 in 20 px steps to the bottom, then
        // lifts near the bottom edge; all events share one timestamp.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 5; y < view.getHeight(); y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, view.getHeight() - 1, 0));
        // The drag alone must have put the layout into refreshing.
        assertTrue(view.isRefreshing());
        // The listener is private, so reflection fetches it and calls onRefresh by hand.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void recordShowsSeedWorkerLevelsCoursesAndScores() throws Exception {
        String token = loginAsSeedWorker();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home must have loaded its group before the tabs are used.
        waitFor(() -> text(main, R.id.fs_group).equals("钢筋班组"));
        click(main, R.id.main_myll);
        click(main, R.id.my_record);

        ExamRecordActivity record = openStarted(ExamRecordActivity.class).get();
        waitFor(() -> text(record, R.id.erg_jindu).equals("0/2"));
        assertEquals("城东花园项目部", text(record, R.id.ex_record_pro));
        assertEquals("钢筋班组", text(record, R.id.ex_record_org));
        // The record shows 0时10分 and 1/3 at company level, from course ref 5001 done at 600 s; the
        // project level has neither.
        assertEquals("0时10分", text(record, R.id.erc_time));
        assertEquals("1/3", text(record, R.id.erc_jindu));
        assertEquals("0时0分", text(record, R.id.erp_time));
        assertEquals("0/2", text(record, R.id.erp_jindu));

        click(record, R.id.erc_ll);
        Activity company = openStarted(ExRecordListActivity.class).get();
        assertEquals("公司级安全教育", text(company, R.id.main_title));
        // A finished course shows green and an untouched one red.
        assertCourse(company, 0, "1、安全生产法律法规基础", "10分钟", "100%", R.color.btn_green);
        assertCourse(company, 1, "2、施工现场安全常识", "0分钟", "0%", R.color.btn_red);

        click(record, R.id.ex_record_org);
        // The second row of the group popup switches the record to the other group, whose list has
        // one course.
        row(popup().getContentView(), R.id.rv_spinerpop, 1).performClick();
        waitFor(() -> text(record, R.id.erg_jindu).equals("0/1"));
        assertEquals("木工班组", text(record, R.id.ex_record_org));
        click(record, R.id.erg_ll);
        assertCourse(openStarted(ExRecordListActivity.class).get(), 0, "1、施工临时用电安全", "0分钟", "0%", R.color.btn_red);

        click(record, R.id.ex_record_sourse);
        ActivityController<ExamScoreActivity> scores = openStarted(ExamScoreActivity.class);
        settle();
        assertEquals(0, ((RecyclerView) scores.get().findViewById(R.id.es_rv)).getAdapter().getItemCount());
        // Submitting after the score list is open shows nothing until the list reloads on resume.
        submitFirstQuestions(token, 1);
        scores.pause().resume();
        View score = row(scores.get().getWindow().getDecorView(), R.id.es_rv, 0);
        assertEquals("三级安全教育考试", text(score, R.id.item_es_title));
        assertEquals("20", text(score, R.id.item_es_source));

        click(scores.get(), R.id.my_right);
        View list = openStarted(ExamListActivity.class).get().getWindow().getDecorView();
        // After one attempt the exam list offers a retake and shows the score 20.
        assertEquals("重考", text(row(list, R.id.exam_rv, 0), R.id.item_el_status));
        assertEquals("20", text(row(list, R.id.exam_rv, 0), R.id.item_el_num));
        submitFirstQuestions(token, 2);
        // The second submission scores 40, seen only after the pull-down reload, which must also
        // clear the refreshing state.
        pullDown(list.findViewById(R.id.exam_sl));
        waitFor(() -> text(row(list, R.id.exam_rv, 0), R.id.item_el_num).equals("40"));
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.exam_sl)).isRefreshing());

        // Picking the second project resets the group to that project's first group; settle waits
        // for the group's own record.
        click(record, R.id.ex_record_pro);
        row(popup().getContentView(), R.id.rv_spinerpop, 1).performClick();
        waitFor(() -> text(record, R.id.ex_record_org).equals("混凝土班组"));
        settle();  // the group's record follows the group list
        assertEquals("滨江大厦项目部", text(record, R.id.ex_record_pro));
        click(record, R.id.erp_ll);
        Activity project = openStarted(ExRecordListActivity.class).get();
        assertEquals("项目级安全教育", text(project, R.id.main_title));
        assertCourse(project, 0, "1、施工临时用电安全", "0分钟", "0%", R.color.btn_red);
    }

    /** A record without the company part, then one with no data: zeros shown, no level list opened. */
    @Test
    public void recordWithoutPartsShowsZerosAndOpensNoList() throws Exception {
        loginAsSeedWorker();
        ExamRecordActivity record = Robolectric.buildActivity(ExamRecordActivity.class).setup().get();
        waitFor(() -> text(record, R.id.erg_jindu).equals("0/2"));
        Method success = ExamRecordActivity.class.getDeclaredMethod("postSuccess", Integer.class, Object.class);
        success.setAccessible(true);
        ExDataBean<MainBean> answer = new ExDataBean<>();
        // A record with only the org part, delivered under code 32, leaves the company level at
        // 0/0 while the project shows 1/2.
        answer.setData(JSON.parseObject("{\"org\":{\"gradeId\":\"4002\",\"studySumTime\":5,"
                + "\"studyCount\":\"1\",\"totalCount\":\"2\"}}", MainBean.class));
        success.invoke(record, 32, answer);
        assertEquals("0/0", text(record, R.id.erc_jindu));
        assertEquals("1/2", text(record, R.id.erp_jindu));
        // With no company data, tapping the company panel starts no activity.
        click(record, R.id.erc_ll);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // An answer with no data at all zeroes the project count and time.
        success.invoke(record, 32, new ExDataBean<MainBean>());
        assertEquals("0/0", text(record, R.id.erp_jindu));
        assertEquals("0时0分", text(record, R.id.erp_time));
    }
}
