/*
 * Tests the study panel that MainActivity shows on its home tab, logged in as the seed worker and
 * talking to the test server through the inherited call helper. The first test records study time,
 * opens home and follows how the labels, times, counts and circle colours reload. Reloads are
 * driven by picks in popup spinners, by the refresh listener, and by pause and resume; it also
 * checks the tab switch and the title tap. The second test bypasses the network. It hands answers
 * straight to the fragment's private postSuccess under codes 10, 11 and 12 to pin the time format,
 * the colour bands and the no-group case.
 */
package com.velbenia.jxedu.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.module.main.bean.MainBean;
import com.velbenia.jxedu.module.main.bean.OrgBean;
import com.velbenia.jxedu.module.main.fragment.MyFragment;
import com.velbenia.jxedu.module.main.fragment.StudyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class StudyHomeTest extends StudyTestBase {
    /**
     * Expected circle colours for the two middle bands, parsed from hex literals because no colour
     * resource is compared for them.
     */
    static final int BLUE = Color.parseColor("#3F51B5"), ORANGE = Color.parseColor("#ffa500");

    /**
     * Tapping a label opens a PopupWindow. The latest one is taken from Robolectric's application
     * shadow, and the row at the given position of its list is clicked; row lays the list out
     * first if it has no view holder yet.
     */
    private static void pick(MainActivity home, int label, int position) {
        home.findViewById(label).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(pop.getContentView().findViewById(R.id.rv_spinerpop), position).performClick();
    }

    private static int icon(MainActivity home, int id) {
        // Robolectric records which resource a drawable was built from, so tab icons can be
        // compared against R.mipmap ids.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsRecordReloadsOnPicksAndRefreshAndSwitchesTabs() throws Exception {
        String token = loginAsSeedWorker();
        // 2 min in 木工班组's course, 5 min (done) in 滨江大厦's project course.
        call("eduExam/studyCourse.do", "accessToken", token, "crefId", "5008", "studySecond", "120", "finished", "30%");
        call("eduExam/studyCourse.do", "accessToken", token, "crefId", "5009", "studySecond", "300", "finished", "100%");
        // The study calls come before openHome, so its first load already includes them.
        ActivityController<MainActivity> screen = openHome();
        MainActivity home = screen.get();

        assertEquals("城东花园项目部", text(home, R.id.fs_org));
        assertEquals("钢筋班组", text(home, R.id.fs_group));
        assertEquals("0时10分", text(home, R.id.fs_companytime));
        assertEquals("已学习", text(home, R.id.fs_companytv));
        // 600 s of company study shows as 0时10分. One of three courses done is about 33%, inside
        // the 25 to 49 range that the second test pins to BLUE.
        assertEquals(BLUE, colour(home.findViewById(R.id.spv1)));          // 33%
        assertEquals("0/2", text(home, R.id.fs_pronum));
        assertEquals("未学习", text(home, R.id.fs_protv));
        // No project course is done (0/2), so 0% falls in the lowest, red band.
        assertEquals(resColour(R.color.btn_red), colour(home.findViewById(R.id.spv2)));
        assertEquals("0/2", text(home, R.id.fs_classnum));

        pick(home, R.id.fs_org, 1);
        // The reload is asynchronous, so the test waits on a value only the new organisation has.
        // 300 s on 5009 gives 0时5分, and one of two courses gives 50%, the lowest orange share.
        waitFor(() -> text(home, R.id.fs_protime).equals("0时5分"));
        assertEquals("滨江大厦项目部", text(home, R.id.fs_org));
        assertEquals("混凝土班组", text(home, R.id.fs_group));
        assertEquals("1/2", text(home, R.id.fs_pronum));
        assertEquals(ORANGE, colour(home.findViewById(R.id.spv2)));        // 50%
        // The group label and count follow the newly picked organisation's first group.
        assertEquals("0/1", text(home, R.id.fs_classnum));

        SwipeRefreshLayout refresh = home.findViewById(R.id.fs_srl);
        // Calls the private refresh listener by reflection instead of dragging. The reload comes
        // back on the first organisation, whose project has no study, hence 0时0分.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitFor(() -> text(home, R.id.fs_org).equals("城东花园项目部") && text(home, R.id.fs_protime).equals("0时0分"));

        pick(home, R.id.fs_group, 1);
        // 120 s on 5008 shows as 0时2分 once the second group's record arrives.
        waitFor(() -> text(home, R.id.fs_classtime).equals("0时2分"));
        assertEquals("木工班组", text(home, R.id.fs_group));
        assertEquals("0/1", text(home, R.id.fs_classnum));
        // A reload asks for the labelled group; another organisation starts at its first group.
        screen.pause().resume();
        settle();
        assertEquals("木工班组", text(home, R.id.fs_group));
        assertEquals("0时2分", text(home, R.id.fs_classtime));
        pick(home, R.id.fs_org, 1);
        waitFor(() -> text(home, R.id.fs_protime).equals("0时5分"));
        assertEquals("混凝土班组", text(home, R.id.fs_group));

        // Switching to the my tab swaps both icons to their _p/_n forms and both text colours, and
        // hides StudyFragment.
        home.findViewById(R.id.main_myll).performClick();
        settle();
        assertEquals("我的", text(home, R.id.main_title));
        assertEquals(R.mipmap.ic_my_p, icon(home, R.id.main_my_iv));
        assertEquals(R.mipmap.ic_study_n, icon(home, R.id.main_study_iv));
        assertEquals(resColour(R.color.black), ((TextView) home.findViewById(R.id.main_my_tv)).getCurrentTextColor());
        assertEquals(resColour(R.color.bg_gray), ((TextView) home.findViewById(R.id.main_study_tv)).getCurrentTextColor());
        assertTrue(shown(home, MyFragment.class) && !shown(home, StudyFragment.class));
        assertEquals("张三", text(home, R.id.my_name));

        home.findViewById(R.id.main_studyll).performClick();
        settle();
        assertEquals("三级教育", text(home, R.id.main_title));
        assertEquals(R.mipmap.ic_study_p, icon(home, R.id.main_study_iv));
        assertEquals(R.mipmap.ic_my_n, icon(home, R.id.main_my_iv));
        assertTrue(shown(home, StudyFragment.class) && !shown(home, MyFragment.class));

        // The title opens the course page with no course: it closes instead of failing.
        home.findViewById(R.id.main_title).performClick();
        // The title click started StudyWebActivity with no course in its intent; openStarted
        // builds that started activity.
        ActivityController<StudyWebActivity> noCourse = openStarted(StudyWebActivity.class);
        assertTrue(noCourse.get().isFinishing());
        noCourse.destroy();
    }

    /** Study time as hours and minutes, the colour bands at their edges, and an organisation without groups. */
    @Test
    public void panelsShowHoursAndMinutesBandEdgesAndZerosWithoutGroups() throws Exception {
        loginAsSeedWorker();
        MainActivity home = openHome().get();
        // The cast relies on StudyFragment being the first fragment the manager lists.
        StudyFragment study = (StudyFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The four arrays run in parallel: index 0 is company, 1 project, 2 group.
        int[] times = {R.id.fs_companytime, R.id.fs_protime, R.id.fs_classtime};
        int[] counts = {R.id.fs_companynum, R.id.fs_pronum, R.id.fs_classnum};
        int[] states = {R.id.fs_companytv, R.id.fs_protv, R.id.fs_classtv};
        int[] circles = {R.id.spv1, R.id.spv2, R.id.spv3};

        // Code 12 carries the study record. 135 min shows as 2时15分 at every level. Shares 24, 25
        // and 49 show red for below 25 and blue for 25 up to 49.
        deliver(study, 12, record(135, 24, 25, 49));
        int[] low = {resColour(R.color.btn_red), BLUE, BLUE};
        for (int i = 0; i < 3; i++) {
            assertEquals("2时15分", text(home, times[i]));
            assertEquals(low[i], colour(home.findViewById(circles[i])));
        }
        assertEquals("24/100", text(home, R.id.fs_companynum));

        // 60 min gives 1时0分. Shares 50 and 74 are orange, and 75 is the first green.
        deliver(study, 12, record(60, 50, 74, 75));
        int[] high = {ORANGE, ORANGE, resColour(R.color.btn_green)};
        for (int i = 0; i < 3; i++) {
            assertEquals("1时0分", text(home, times[i]));
            assertEquals(high[i], colour(home.findViewById(circles[i])));
            assertEquals("已学习", text(home, states[i]));
        }

        // The second organisation was picked, and a reload lists only one: the first is taken.
        ReflectionHelpers.setField(study, "mOrgPosition", 1);
        ExListBean<OrgBean> oneOrg = new ExListBean<>();
        oneOrg.setData(JSON.parseArray("[{\"orgId\":\"2001\",\"orgName\":\"城东花园项目部\"}]", OrgBean.class));
        deliver(study, 10, oneOrg);
        assertEquals("城东花园项目部", text(home, R.id.fs_org));
        settle();

        // Code 11 with an empty group list shows the no-group label and zeroes all three panels,
        // counts included.
        ExListBean<Object> noGroups = new ExListBean<>();
        noGroups.setData(new ArrayList<>());
        deliver(study, 11, noGroups);
        assertEquals("未有班组", text(home, R.id.fs_group));
        for (int i = 0; i < 3; i++) {
            assertEquals("0时0分", text(home, times[i]));
            assertEquals("0/0", text(home, counts[i]));
            assertEquals("未学习", text(home, states[i]));
        }
    }

    /** A study record with the same minutes at each level and the given percentages (of 100 courses). */
    private static ExDataBean<MainBean> record(int minutes, int company, int project, int group) {
        // The template is formatted twice. The first pass puts minutes into every %1$d and turns
        // %%d into %d. The second fills the three %d studyCount values in order, so record(135,
        // 24, 25, 49) gives company 24, org 25 and group 49, each out of "100".
        String level = "{\"studySumTime\":%1$d,\"studyCount\":\"%%d\",\"totalCount\":\"100\"}";
        String json = String.format("{\"company\":" + level + ",\"org\":" + level + ",\"group\":" + level + "}", minutes);
        ExDataBean<MainBean> answer = new ExDataBean<>();
        answer.setData(JSON.parseObject(String.format(json, company, project, group), MainBean.class));
        return answer;
    }

    /** Hands an answer to the fragment as Post does. */
    private static void deliver(StudyFragment study, int code, Object answer) throws Exception {
        // postSuccess is private and takes boxed Integer and Object, so it is looked up with those
        // exact types and invoked on the test thread.
        Method success = StudyFragment.class.getDeclaredMethod("postSuccess", Integer.class, Object.class);
        success.setAccessible(true);
        success.invoke(study, code, answer);
    }

    /**
     * Returns the visibility of the first fragment of the given type, or false if the manager
     * holds none.
     */
    private static boolean shown(MainActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.isVisible();
        }
        return false;
    }
}
