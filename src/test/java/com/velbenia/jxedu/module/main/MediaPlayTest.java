/*
 * Follows a video course from the home screen's company panel through the course list to the
 * player screen. It then checks the player, title, description and numbered episode grid. The
 * list's third row is a video course with two attachments. The first attachment is loaded on open,
 * and tapping episode 2 swaps the title, description, URL and highlighted number.
 */
package com.velbenia.jxedu.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.module.main.activity.MediaPlayActivity;
import com.velbenia.jxedu.module.main.activity.StudyDetilActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.JzvdStd;

public class MediaPlayTest extends StudyTestBase {

    /**
     * chosen is the zero-based grid index expected in green. file is appended to the picture base
     * URL, for example "/video/helmet.mp4".
     */
    private void assertPlaying(MediaPlayActivity video, int chosen, String title, String desc, String file) {
        JzvdStd player = video.findViewById(R.id.mp_video);
        assertEquals(title, player.jzDataSource.title);
        // Media URLs are the server's picture base plus the file path, so the per-test port is
        // part of the check.
        assertEquals(server.picUrl() + file, player.jzDataSource.getCurrentUrl());
        assertEquals(title, player.titleTextView.getText().toString());
        assertEquals(title, text(video, R.id.mp_title));
        assertEquals(desc, text(video, R.id.mp_desc));
        RecyclerView grid = video.findViewById(R.id.mp_rv);
        // Only two episodes; each label must be its index plus one, and only the chosen one is
        // green.
        for (int i = 0; i < 2; i++) {
            TextView number = row(grid, i).findViewById(R.id.iplayer_tv);
            assertEquals(String.valueOf(i + 1), number.getText().toString());
            assertEquals(resColour(i == chosen ? R.color.btn_green : R.color.gray_767676), number.getCurrentTextColor());
        }
    }

    @Test
    public void videoCourseSetsUpFirstAttachmentAndSwitchesOnNumberTap() throws Exception {
        loginAsSeedWorker();
        MainActivity home = openHome().get();
        home.findViewById(R.id.fs_companyll).performClick();
        StudyDetilActivity list = openStarted(StudyDetilActivity.class).get();
        RecyclerView courses = list.findViewById(R.id.sd_rv);
        waitFor(() -> courses.getAdapter().getItemCount() == 3);
        row(courses, 2).performClick();
        ActivityController<MediaPlayActivity> screen = openStarted(MediaPlayActivity.class);
        MediaPlayActivity video = screen.get();
        // Waits on the title, which appears only after the course detail arrives.
        waitFor(() -> text(video, R.id.main_title).equals("安全帽与安全带的正确使用"));

        assertEquals(2, ((RecyclerView) video.findViewById(R.id.mp_rv)).getAdapter().getItemCount());
        assertPlaying(video, 0, "安全帽的佩戴方法", "调整帽箍松紧，系紧下颏带，帽檐朝前，不得歪戴或反戴。", "/video/helmet.mp4");

        row(video.findViewById(R.id.mp_rv), 1).performClick();
        settle();
        assertPlaying(video, 1, "安全带的检查与使用", "使用前检查织带与金属件，挂点牢固可靠，做到高挂低用。", "/video/harness.mp4");

        // Backs out without playing, then runs the lifecycle through to destroy with no started
        // video.
        video.findViewById(R.id.main_back).performClick();   // leaving without playing
        screen.pause().stop().destroy();
        assertTrue(video.isFinishing());
    }
}
