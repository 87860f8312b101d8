/*
 * Hosts the home screen's two tabs, study and my. It switches between fragments in the main_fl
 * container and restyles the tab icons, tab text colours and title to match. initListener must
 * obtain the FragmentManager before initData selects the first tab, because SelectFragment uses
 * it. Tapping a tab calls SelectFragment with 0 or 1, and tapping the title opens
 * StudyWebActivity. The back and right header views stay invisible on this screen.
 */
package com.velbenia.jxedu.module.main;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.module.main.fragment.MyFragment;
import com.velbenia.jxedu.module.main.fragment.StudyFragment;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_study_iv)
    ImageView mainStudyIv;
    @BindView(R.id.main_study_tv)
    TextView mainStudyTv;
    @BindView(R.id.main_my_iv)
    ImageView mainMyIv;
    @BindView(R.id.main_my_tv)
    TextView mainMyTv;
    @BindView(R.id.main_back)
    ImageView mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;

    /**
     * Each fragment is created the first time its tab is selected and is reused afterwards, so its
     * state survives tab switches.
     */
    private StudyFragment studyFragment;
    private MyFragment myFragment;
    private FragmentManager fragmentManager;

    @Override
    public void initListener() {
        fragmentManager = getSupportFragmentManager();

    }

    @Override
    public void initData() {
        mainBack.setVisibility(View.INVISIBLE);
        mainRight.setVisibility(View.INVISIBLE);
        SelectFragment(0);
    }

    /**
     * 隐藏fragment
     */
    private void HideFragment(FragmentTransaction transaction) {
        // The null checks cover a tab that has never been opened, whose fragment does not exist
        // yet.
        if (null != studyFragment) {
            transaction.hide(studyFragment);
        }
        if (null != myFragment) {
            transaction.hide(myFragment);
        }
    }

    /**
     * 处理显示的fragment
     */
    private void SelectFragment(int index) {
        changeUi(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every existing fragment is hidden first and only the chosen one is then shown, so for
        // index 0 or 1 exactly one is visible after the commit.
        HideFragment(transaction);
        switch (index) {
            case 0:
                // The fragment is added to the container only once. Later selections just show it
                // again, which avoids stacking a second copy.
                if (null == studyFragment) {
                    studyFragment = new StudyFragment();
                    transaction.add(R.id.main_fl, studyFragment);
                }
                transaction.show(studyFragment);
                break;
            case 1:
                if (null == myFragment) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.main_fl, myFragment);
                }
                transaction.show(myFragment);
                break;
        }
        // An index other than 0 or 1 still hides both fragments and commits, which leaves the
        // container empty while changeUi styles the screen as the my tab.
        transaction.commit();

    }

    /**
     * 处理导航按钮ui变更
     */
    private void changeUi(int index) {
        if (index == 0) {
            mainTitle.setText("三级教育");
            mainStudyIv.setImageResource(R.mipmap.ic_study_p);
            mainStudyTv.setTextColor(getResources().getColor(R.color.black));
            mainMyIv.setImageResource(R.mipmap.ic_my_n);
            mainMyTv.setTextColor(getResources().getColor(R.color.bg_gray));
        } else {
            mainTitle.setText("我的");
            mainStudyIv.setImageResource(R.mipmap.ic_study_n);
            mainStudyTv.setTextColor(getResources().getColor(R.color.bg_gray));
            mainMyIv.setImageResource(R.mipmap.ic_my_p);
            mainMyTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick({R.id.main_studyll, R.id.main_myll, R.id.main_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_studyll:
                SelectFragment(0);
                break;
            case R.id.main_myll:
                SelectFragment(1);
                break;
            case R.id.main_title:
                startActivity(new Intent(this, StudyWebActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
