package com.velbenia.jxedu.module.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velbenia.jxedu.AppTestBase;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.widget.CircleProgressView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Opens the study screens as the app joins them. */
abstract class StudyTestBase extends AppTestBase {

    /** Opens the home screen (after a log-in) and waits until its study record is shown. */
    static ActivityController<MainActivity> openHome() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> text(home.get(), R.id.fs_companynum).endsWith("/3"));
        return home;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row of a list, laid out if the list has not been yet. */
    static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int colour(CircleProgressView circle) {
        return ReflectionHelpers.getField(circle, "mProgressColor");
    }

    static int resColour(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
