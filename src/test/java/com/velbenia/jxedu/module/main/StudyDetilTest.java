/*
 * Checks the course list screen for each study level and the adapter's colour bands for
 * completion. The first test logs in and opens each home panel in turn, waiting for the expected
 * course count. It checks titles and row content and clicks rows to see which screen and extras
 * each course type starts. The group level also has tabs that reload the list. The second test
 * binds the adapter directly, with no screen or network, to pin the colour thresholds.
 */
package com.velbenia.jxedu.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.activity.MediaPlayActivity;
import com.velbenia.jxedu.module.main.activity.StudyDetilActivity;
import com.velbenia.jxedu.module.main.adapter.StudyDetilAdapter;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class StudyDetilTest extends StudyTestBase {

    /** Opens the list of the panel's level and waits for its courses. */
    private static StudyDetilActivity openLevel(MainActivity home, int panel, int courses) {
        // The panel click starts the level screen, and openStarted checks its class and builds it
        // from that intent.
        home.findViewById(panel).performClick();
        StudyDetilActivity level = openStarted(StudyDetilActivity.class).get();
        RecyclerView list = level.findViewById(R.id.sd_rv);
        // Waiting on the count keeps the test from reading rows before the list reply arrives.
        waitFor(() -> list.getAdapter().getItemCount() == courses);
        return level;
    }

    private static Intent clickCourse(StudyDetilActivity level, int position) {
        row(level.findViewById(R.id.sd_rv), position).performClick();
        // Returns the intent the click started, or null when none was started.
        return shadowOf(level).getNextStartedActivity();
    }

    @Test
    public void eachPanelOpensItsLevelAndRowsOpenTextOrVideoCourse() throws Exception {
        loginAsSeedWorker();
        MainActivity home = openHome().get();

        StudyDetilActivity company = openLevel(home, R.id.fs_companyll, 3);
        assertEquals("公司级安全教育", text(company, R.id.main_title));
        assertEquals("公司级入职安全教育", text(company, R.id.sd_title));
        // The tab strip is hidden at company level; only the group level below shows it.
        assertEquals(View.GONE, company.findViewById(R.id.sd_tl).getVisibility());
        View done = row(company.findViewById(R.id.sd_rv), 0);
        assertEquals("1", text(done.findViewById(R.id.item_sd_index)));
        assertEquals("安全生产法律法规基础", text(done.findViewById(R.id.item_sd_title)));
        assertEquals("10分钟", text(done.findViewById(R.id.item_sd_time)));
        // A finished course shows 100% in green; the untouched one below shows 0% with a red
        // circle.
        assertEquals("100%", text(done.findViewById(R.id.item_sd_cpvtv)));
        assertEquals(resColour(R.color.btn_green), ((TextView) done.findViewById(R.id.item_sd_cpvtv)).getCurrentTextColor());
        View fresh = row(company.findViewById(R.id.sd_rv), 1);
        assertEquals("0%", text(fresh.findViewById(R.id.item_sd_cpvtv)));
        assertEquals(resColour(R.color.btn_red), colour(fresh.findViewById(R.id.item_sd_cpv)));

        // Row 0 is a text course: it opens the web study screen with the whole course passed as a
        // serializable BEAN extra.
        Intent text = clickCourse(company, 0);
        assertEquals(StudyWebActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("6001", ((GradeSourseBean.CourseListBean) text.getSerializableExtra("BEAN")).getCourseId());
        // Row 2 is a video course: the player gets only the course ID under CID and 2 under CTYPE.
        Intent video = clickCourse(company, 2);
        assertEquals(MediaPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("6003", video.getStringExtra("CID"));
        assertEquals(2, video.getIntExtra("CTYPE", 0));

        StudyDetilActivity project = openLevel(home, R.id.fs_proll, 2);
        assertEquals("项目级安全教育", text(project, R.id.main_title));
        assertEquals("城东花园项目安全教育", text(project, R.id.sd_title));
        // Project row 1 starts with CTYPE 3, passed the same way.
        assertEquals(3, clickCourse(project, 1).getIntExtra("CTYPE", 0));

        StudyDetilActivity group = openLevel(home, R.id.fs_classll, 2);
        assertEquals("班组级安全教育", text(group, R.id.main_title));
        assertEquals("钢筋班组安全教育", text(group, R.id.sd_title));
        // The tab layout's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) group.findViewById(R.id.sd_tl)).getChildAt(0);
        assertEquals(View.VISIBLE, group.findViewById(R.id.sd_tl).getVisibility());
        assertEquals(2, tabs.getChildCount());
        assertEquals("钢筋班组", text(tabs.getChildAt(0)));
        assertEquals("木工班组", text(tabs.getChildAt(1)));
        // Switching tabs requests the second group's data, so both the title and the list are
        // waited for.
        tabs.getChildAt(1).performClick();
        waitFor(() -> text(group, R.id.sd_title).equals("木工班组安全教育"));
        RecyclerView list = group.findViewById(R.id.sd_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("施工临时用电安全", text(row(list, 0).findViewById(R.id.item_sd_title)));
    }

    /** The list's percentage and circle change colour at 25, 50 and 75. */
    @Test
    public void percentageColoursChangeAtTheBandEdges() {
        // Each pair sits on either side of a band edge: 24 is red, 25 to 49 blue, 50 to 74 orange,
        // and 75 and up green.
        String[] finished = {"24%", "25%", "49%", "50%", "74%", "75%"};
        int red = resColour(R.color.btn_red), green = resColour(R.color.btn_green);
        int[] expected = {red, StudyHomeTest.BLUE, StudyHomeTest.BLUE, StudyHomeTest.ORANGE, StudyHomeTest.ORANGE, green};
        List<GradeSourseBean.CourseListBean> rows = new ArrayList<>();
        for (String f : finished) {
            GradeSourseBean.CourseListBean course = new GradeSourseBean.CourseListBean();
            course.setFinished(f);
            rows.add(course);
        }
        // Only finished is set; every other field stays null, so binding has to cope with that.
        StudyDetilAdapter adapter = new StudyDetilAdapter(rows, R.layout.item_studydetil);
        // A bare parent is enough to inflate a row; no RecyclerView is needed.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < rows.size(); i++) {
            // A new holder for each row keeps reuse from hiding a colour left by the previous
            // bind.
            RecyclerViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            TextView percent = holder.itemView.findViewById(R.id.item_sd_cpvtv);
            assertEquals(finished[i], percent.getText().toString());
            // The percentage is the failure message, so a wrong band names the value that broke.
            assertEquals(finished[i], expected[i], percent.getCurrentTextColor());
            assertEquals(finished[i], expected[i], colour(holder.itemView.findViewById(R.id.item_sd_cpv)));
        }
    }
}
