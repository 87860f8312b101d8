/*
 * Robolectric tests that drive the exam screens from the exam list through answering to the result
 * and the score pages. Each test logs in as the seed worker and opens the first exam in the list.
 * The static helpers wait for layout before acting: row waits for a RecyclerView holder, and page
 * waits for the question label before it returns that question's option list, so choose always
 * taps the page on screen. question reads the adapter's QuesBean so a test can check whether an
 * answer is right without reading the screen.
 */
package com.velbenia.jxedu.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.module.main.MainActivity;
import com.velbenia.jxedu.module.main.adapter.ExamDetilAdapter;
import com.velbenia.jxedu.module.main.bean.QuesBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Exam list and taking the seed exam (8001: 2 single ×20, 2 multiple ×20, 2 true/false ×10; pass 60). */
public class ExamTest extends AppTestBase {

    /** Row pos of a RecyclerView once it is laid out. */
    static View row(View root, int rvId, int pos) {
        RecyclerView rv = root.findViewById(rvId);
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid out that
        // position, so this polls first and the lookup below reads the holder the wait found.
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Clicks the view and then settles before returning, so the next assertion sees what the tap
     * caused, such as a started screen or a popup.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static PopupWindow popup() {
        // Robolectric keeps the last popup the application showed, so callers use this only right
        // after the step that should open one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until question q (1-based) is on screen and returns its option rows. */
    private static RecyclerView page(Activity exam, int q) {
        // Accepts the label "第q题"; for question 1 the label may still read "1", so that also
        // counts. Questions are pages of one RecyclerView, 0-based, so q = 3 waits for "第3题" and
        // reads row 2.
        waitFor(() -> text(exam, R.id.ed_num).equals("第" + q + "题") || q == 1 && text(exam, R.id.ed_num).equals("1"));
        return row(exam.getWindow().getDecorView(), R.id.ed_rv, q - 1).findViewById(R.id.item_ed_answerrv);
    }

    /** Taps options (0 = A) of question q as it is shown. */
    private static void choose(Activity exam, int q, int... options) {
        RecyclerView answers = page(exam, q);
        // Options are tapped by child index (0 = A, 3 = D) with a settle after each, so a
        // multiple-choice question gets its taps one at a time.
        for (int o : options) {
            answers.getChildAt(o).performClick();
            settle();
        }
    }

    private static QuesBean question(ExamDetilActivity exam, int q) {
        // The pager's adapter data is 0-based, so question q is element q - 1.
        return ((ExamDetilAdapter) ((RecyclerView) exam.findViewById(R.id.ed_rv)).getAdapter()).getData().get(q - 1);
    }

    private static ActivityController<ExamDetilActivity> startExam(ActivityController<ExamListActivity> list) {
        // The total label ends in "/6" once the six-question paper has loaded.
        row(list.get().getWindow().getDecorView(), R.id.exam_rv, 0).performClick();
        ActivityController<ExamDetilActivity> exam = openStarted(ExamDetilActivity.class);
        waitFor(() -> text(exam.get(), R.id.ed_total).endsWith("/6"));
        return exam;
    }

    private ActivityController<ExamListActivity> examListOfFirstOrg() throws Exception {
        loginAsSeedWorker();
        // Opens the exam list for organisation "2001" directly, without going through the home
        // screen.
        ExamListActivity.intoAct(RuntimeEnvironment.getApplication(), "2001");
        return openStarted(ExamListActivity.class);
    }

    @Test
    public void seedExamPartlyRightScoresInListAndScores() throws Exception {
        // Three of six are answered right, 20 + 20 + 10 = 50, which is below the pass score of 60.
        // After submitting, the list shows 重考 with 50, and the score page lists the result.
        loginAsSeedWorker();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The group name appears once the home data has loaded, so the exam entry is not tapped
        // too early.
        waitFor(() -> text(main, R.id.fs_group).equals("钢筋班组"));
        click(main, R.id.fs_kaoshi);

        ActivityController<ExamListActivity> list = openStarted(ExamListActivity.class);
        View exam = row(list.get().getWindow().getDecorView(), R.id.exam_rv, 0);
        assertEquals("新工人入场安全考试", text(exam, R.id.item_el_title));
        assertEquals("三级安全教育考试", text(exam, R.id.item_el_name));
        assertEquals("考试", text(exam, R.id.item_el_status));
        // An exam that has never been taken shows no score.
        assertEquals("", text(exam, R.id.item_el_num));

        ExamDetilActivity detil = startExam(list).get();
        assertEquals("0/6", text(detil, R.id.ed_total));
        assertEquals("单选20分进入施工现场必须正确佩戴的防护用品是（ ）。",
                text(row(detil.getWindow().getDecorView(), R.id.ed_rv, 0), R.id.item_ed_ques));
        choose(detil, 1, 0);          // A: right, 20; moves on
        choose(detil, 2, 0);          // A: wrong
        // Unlike single choice and true/false, which move on after one tap, a multiple-choice
        // question stays on screen: the question is still row 2 and ed_next is needed to leave it.
        choose(detil, 3, 0, 1, 3);    // A,B,D: right, 20; stays
        assertEquals("多选20分下列属于从业人员安全生产权利的有（ ）。",
                text(row(detil.getWindow().getDecorView(), R.id.ed_rv, 2), R.id.item_ed_ques));
        // The count is of answered questions, not right ones: questions 1 to 3 are all answered,
        // though question 2 is wrong.
        assertEquals("3/6", text(detil, R.id.ed_total));
        click(detil, R.id.ed_next);
        choose(detil, 4, 0);          // A of A,C: wrong
        click(detil, R.id.ed_next);
        assertEquals("判断10分高处作业时可以上下抛掷工具和材料。",
                text(row(detil.getWindow().getDecorView(), R.id.ed_rv, 4), R.id.item_ed_ques));
        choose(detil, 5, 1);          // 错误: right, 10
        choose(detil, 6, 1);          // 错误: wrong
        assertEquals("6/6", text(detil, R.id.ed_total));

        click(detil, R.id.ed_btn);
        PopupWindow result = popup();
        assertEquals("抱歉，您考试未通过！\n得分：50分", text(result.getContentView(), R.id.erpop_tv));
        assertEquals("继续考试", text(result.getContentView(), R.id.erpop_btn));
        // After a failed submit, 继续考试 only closes the popup and the exam stays open; main_back
        // then finishes it.
        result.getContentView().findViewById(R.id.erpop_btn).performClick();
        assertFalse(result.isShowing());
        assertFalse(detil.isFinishing());
        click(detil, R.id.main_back);
        assertTrue(detil.isFinishing());

        // Pausing and resuming the list makes it show the submitted result, which is why the
        // status is polled until it reads 重考.
        list.pause().resume();
        waitFor(() -> text(row(list.get().getWindow().getDecorView(), R.id.exam_rv, 0), R.id.item_el_status).equals("重考"));
        assertEquals("50", text(row(list.get().getWindow().getDecorView(), R.id.exam_rv, 0), R.id.item_el_num));
        click(list.get(), R.id.main_back);

        click(main, R.id.fs_record);
        ExamRecordActivity record = openStarted(ExamRecordActivity.class).get();
        waitFor(() -> text(record, R.id.erg_jindu).equals("0/2"));
        click(record, R.id.ex_record_sourse);
        ExamScoreActivity scores = openStarted(ExamScoreActivity.class).get();
        View score = row(scores.getWindow().getDecorView(), R.id.es_rv, 0);
        assertEquals("三级安全教育考试", text(score, R.id.item_es_title));
        assertEquals("50", text(score, R.id.item_es_source));
        // Only the time's format is checked, since its value depends on when the test runs.
        assertTrue(text(score, R.id.item_es_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** Multiple choice: any order of exactly the right options; one short is wrong; a resumed answer keeps its options. */
    @Test
    public void multipleChoiceNeedsExactlyTheRightOptions() throws Exception {
        // Question 3 answered A,B of A,B,D is one option short and so wrong. Question 4 answered
        // C,A of A,C is right, which shows the tap order does not count. Leaving with main_back
        // does not submit.
        ActivityController<ExamListActivity> list = examListOfFirstOrg();
        ExamDetilActivity exam = startExam(list).get();
        click(exam, R.id.ed_next);
        click(exam, R.id.ed_next);
        choose(exam, 3, 0, 1);        // A,B of A,B,D
        assertFalse(question(exam, 3).isRight());
        click(exam, R.id.ed_next);
        choose(exam, 4, 2, 0);        // C,A of A,C
        assertTrue(question(exam, 4).isRight());
        click(exam, R.id.main_back);

        list.pause().resume();
        settle();
        // Starting the same exam again resumes it: 2/6 shows that both earlier answers were kept.
        ExamDetilActivity resumed = startExam(list).get();
        assertEquals("2/6", text(resumed, R.id.ed_total));
        click(resumed, R.id.ed_next);
        click(resumed, R.id.ed_next);
        RecyclerView options = page(resumed, 3);
        // A chosen option's index label is blank and an unchosen one keeps its letter. B blank and
        // D shown therefore means the saved A,B came back.
        assertEquals("", text(options.getChildAt(1), R.id.answer_index));      // B still chosen
        assertEquals("D", text(options.getChildAt(3), R.id.answer_index));
        // Adding D makes the set exactly A,B,D.
        choose(resumed, 3, 3);        // + D
        assertTrue(question(resumed, 3).isRight());
        // Two steps back to question 1, answered right, gives questions 1, 3 and 4 at 20 each, 60
        // in all.
        click(resumed, R.id.ed_pre);
        click(resumed, R.id.ed_pre);
        choose(resumed, 1, 0);        // A: right

        click(resumed, R.id.ed_btn);  // 20 + 20 + 20 = the pass score
        PopupWindow result = popup();
        assertEquals("祝贺您考试通过\n得分：60分", text(result.getContentView(), R.id.erpop_tv));
        assertEquals("返回", text(result.getContentView(), R.id.erpop_btn));
        // On a pass the button reads 返回 and closes the exam, unlike the 继续考试 of a fail.
        result.getContentView().findViewById(R.id.erpop_btn).performClick();
        assertTrue(resumed.isFinishing());
    }

    /** The answer sheet: right green, wrong red, unanswered counted as neither; a cell jumps there. */
    @Test
    public void answerSheetCountsRightAndWrongAndJumps() throws Exception {
        ExamDetilActivity exam = startExam(examListOfFirstOrg()).get();
        // Question 1 answered B is wrong and question 2 answered B is right; page(exam, 3) waits
        // for the move to question 3 before the sheet opens.
        choose(exam, 1, 1);           // B: wrong
        choose(exam, 2, 1);           // B: right
        page(exam, 3);
        click(exam, R.id.ed_total);

        PopupWindow sheet = popup();
        View content = sheet.getContentView();
        assertEquals("1", text(content, R.id.edpop_yes));
        assertEquals("1", text(content, R.id.edpop_wrong));
        // The sheet shows one right, one wrong and 2/6 answered; the four unanswered questions
        // count in neither figure.
        assertEquals("2/6", text(content, R.id.edpop_total));
        // Expected backgrounds by cell: 1 wrong is red, 2 right is green, 3 (on screen when the
        // sheet opens) is circle_gray_content, and 4 to 6 are circle_gray.
        int[] backgrounds = {R.drawable.circle_red, R.drawable.circle_green, R.drawable.circle_gray_content,
                R.drawable.circle_gray, R.drawable.circle_gray, R.drawable.circle_gray};
        for (int i = 0; i < 6; i++) {
            TextView cell = row(content, R.id.edpop_rv, i).findViewById(R.id.expop_num);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            // getCreatedFromResId reports which drawable resource the background came from, so
            // colours are compared by resource id.
            assertEquals("cell " + (i + 1), backgrounds[i], shadowOf(cell.getBackground()).getCreatedFromResId());
        }

        // Tapping cell 5 closes the sheet and shows question 5; ed_pre then steps back to question
        // 4.
        row(content, R.id.edpop_rv, 4).performClick();
        assertFalse(sheet.isShowing());
        page(exam, 5);
        click(exam, R.id.ed_pre);
        page(exam, 4);
    }
}
