/*
 * Shows the safety-education course list for one level, using the organisation id and grade id
 * from the launching intent. Levels 1 and 2 load the grade's courses (request 13) on every resume
 * and on pull-to-refresh. Level 3 runs a chain instead. Request 111 loads the user's groups and
 * rebuilds the tabs, 112 loads the study record for the group at currentPos, and that record's
 * grade id drives request 13. postSuccess moves the chain on by request code, and the refresh
 * spinner and Loader are dismissed where a chain ends or when any request fails. Tapping a course
 * opens a web or media page depending on its type.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.common.widget.tablayout.AoTabLayout;
import com.velbenia.jxedu.module.main.StudyWebActivity;
import com.velbenia.jxedu.module.main.adapter.StudyDetilAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;
import com.velbenia.jxedu.module.main.bean.GroupBean;
import com.velbenia.jxedu.module.main.bean.MainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习进入详情
 */

public class StudyDetilActivity extends BaseActivity {
    /**
     * Intent extra keys shared by intoDetil, which writes them, and initListener, which reads them
     * back.
     */
    private static final String LEVEL = "LEVEL";
    private static final String ORGID = "ORGID";
    private static final String GRADEID = "GRADEID";
    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.sd_title)
    TextView sdTitle;
    @BindView(R.id.sd_rv)
    RecyclerView sdRv;
    @BindView(R.id.sd_name)
    TextView sdName;
    @BindView(R.id.sd_tt)
    TextView sd_tt;
    @BindView(R.id.sd_srl)
    SwipeRefreshLayout sdSrl;
    @BindView(R.id.sd_tl)
    AoTabLayout sdTl;

    private String level;//1 公司级 2 项目级 3 班组级

    private StudyDetilAdapter detilAdapter;

    private String orgid;
    private String gradeId;
    /**
     * Course rows shown by the list; the adapter is built over this same list object, so initUI
     * refills it in place.
     */
    private List<GradeSourseBean.CourseListBean> beanList = new ArrayList<>();
    /**
     * Groups from request 111, kept in the same order as the tabs, so a tab position indexes this
     * list.
     */
    private List<GroupBean> groupBeans = new ArrayList<>();
    /**
     * False until the first onResume; it lets that first resume load the groups and later resumes
     * reload only the record.
     */
    private boolean isSecond;
    /**
     * Selected group index into groupBeans and the tabs; it is reset to 0 on refresh because the
     * tabs are rebuilt from the fresh group list.
     */
    private int currentPos;


    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context such as an application
     * context.
     */
    public static void intoDetil(Context context, String orgid, String gradeId, String level) {
        Intent intent = new Intent(context, StudyDetilActivity.class);
        intent.putExtra(ORGID, orgid);
        intent.putExtra(GRADEID, gradeId);
        intent.putExtra(LEVEL, level);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studydetil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initListener() {

        // initData and onResume use level, orgid and gradeId, so these must be read before either
        // runs.
        level = getIntent().getStringExtra(LEVEL);
        orgid = getIntent().getStringExtra(ORGID);
        gradeId = getIntent().getStringExtra(GRADEID);
        detilAdapter = new StudyDetilAdapter(beanList, R.layout.item_studydetil);
        sdRv.setLayoutManager(new LinearLayoutManager(this));
        sdRv.setAdapter(detilAdapter);
        sdRv.setFocusable(false);
        sdSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Loader shown here is dismissed by postSuccess at the end of whichever chain
                // starts, or by postFail.
                Loader.show(StudyDetilActivity.this);
                if (level.equals("3")) {
                    currentPos = 0;
                    onPost(111, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                            "getMyJoinGroup", getAccessToken(), orgid,
                            "ANDROID_APP_PLACEHOLDER");
                } else {
                    onPost(13, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                            "getGradeCourseList", getAccessToken(), orgid, gradeId, level
                            , "ANDROID_APP_PLACEHOLDER");

                }
            }
        });
    }

    @Override
    public void initData() {
        // Only level 3 shows the group tabs; a value other than 1, 2 or 3 matches no case and
        // leaves the title and tab visibility unchanged.
        switch (level) {
            case "1":
                mainTitle.setText("公司级安全教育");
                sdTl.setVisibility(View.GONE);
                sd_tt.setText("请完成以下学习内容，取得公司级入职资格");
                break;
            case "2":
                mainTitle.setText("项目级安全教育");
                sd_tt.setText("请完成以下学习内容，取得项目级入职资格");
                sdTl.setVisibility(View.GONE);
                break;
            case "3":
                mainTitle.setText("班组级安全教育");
                sd_tt.setText("请完成以下学习内容，取得班组级入职资格");
                sdTl.setVisibility(View.VISIBLE);
                break;
        }
        mainRight.setVisibility(View.GONE);
        detilAdapter.addOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Course type 0 opens the web page with the whole course bean; types 2 and 3 open
                // the media player by course id and type; any other type does nothing.
                if (beanList.get(position).getCourseType() == 0) {
                    StudyWebActivity.intoAct(getBaseContext(), beanList.get(position));
                } else if (beanList.get(position).getCourseType() == 2 || beanList.get(position).getCourseType() == 3) {
                    MediaPlayActivity.intoDetil(getBaseContext(),
                            beanList.get(position).getCourseId(),
                            beanList.get(position).getCourseType());
                }


            }
        });
        addTab();
        Loader.show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Level 3: the first resume fetches groups, which chains into the record and then the
        // courses. Later resumes, for example after returning from a course page, fetch only the
        // record for the current tab, and skip it while no groups are loaded.
        if (level.equals("3")) {
            if (!isSecond) {
                isSecond = true;
                onPost(111, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                        "getMyJoinGroup", getAccessToken(), orgid
                        , "ANDROID_APP_PLACEHOLDER");
            } else if (!groupBeans.isEmpty()) {
                onPost(112, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                        "personalStudyRecored", getAccessToken(), orgid
                        , groupBeans.get(currentPos).getGroupId()
                        , "ANDROID_APP_PLACEHOLDER");
            }

        } else {

            // Levels other than 3 reload the course list on every resume, using the grade id from
            // the intent.
            onPost(13, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                    "getGradeCourseList", getAccessToken(), orgid, gradeId, level
                    , "ANDROID_APP_PLACEHOLDER");
        }
    }

    private void addTab() {
        sdTl.addOnTabSelectedListener(new AoTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AoTabLayout.Tab tab) {
                // Each tab selection loads that group's study record, which then chains into its
                // course list through request 112.
                currentPos = tab.getPosition();
                onPost(112, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                        "personalStudyRecored", getAccessToken(), orgid
                        , groupBeans.get(currentPos).getGroupId()
                        , "ANDROID_APP_PLACEHOLDER");
            }

            @Override
            public void onTabUnselected(AoTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(AoTabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void postSuccess(Integer method, Object callBackData) {
        // Dispatches on the request code given to onPost: 13 for courses, 111 for groups, 112 for
        // the study record.
        switch (method) {
            case 13:
                // A null payload leaves the current list untouched but still ends the loading
                // state.
                GradeSourseBean data = ((ExDataBean<GradeSourseBean>) callBackData).getData();
                if (data != null) initUI(data);
                sdSrl.setRefreshing(false);
                Loader.dismiss();
                break;
            case 111:
                List<GroupBean> groupList = ((ExListBean<GroupBean>) callBackData).getData();
                if (groupList != null && !groupList.isEmpty()) {

                    // Groups and tabs are rebuilt together so tab positions keep matching
                    // groupBeans indices.
                    groupBeans.clear();
                    groupBeans.addAll(groupList);
                    sdTl.removeAllTabs();
                    for (GroupBean group : groupList) {

                        sdTl.addTab(sdTl.newTab().setText(group.getGroupName()));
                    }
                    onPost(112, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                            "personalStudyRecored", getAccessToken(), orgid
                            , groupBeans.get(currentPos).getGroupId()
                            , "ANDROID_APP_PLACEHOLDER");
                } else {
                    // No groups means nothing more to load, so the chain ends here.
                    sdSrl.setRefreshing(false);
                    Loader.dismiss();
                }
                break;
            case 112:
                MainBean record = ((ExDataBean<MainBean>) callBackData).getData();
                // For level 3 the grade comes from the record's group rather than the intent's
                // gradeId; a missing record or group ends the chain.
                if (record != null && record.getGroup() != null)
                    onPost(13, "http://api.eduapp.example/jianzhumobile/mobile/", MainApi.class,
                            "getGradeCourseList", getAccessToken(), orgid,
                            record.getGroup().getGradeId(), level
                            , "ANDROID_APP_PLACEHOLDER");
                else {
                    sdSrl.setRefreshing(false);
                    Loader.dismiss();
                }
                break;
        }
    }

    /**
     * Shows the grade name and replaces the course rows in place, then tells the adapter to
     * redraw.
     */
    private void initUI(GradeSourseBean data) {
        sdTitle.setText(data.getGradeName());
        beanList.clear();
        beanList.addAll(data.getCourseList());
        detilAdapter.notifyDataSetChanged();
    }

    @Override
    protected void postFail(Integer method, Integer status, String error) {
        // Any failed request, at whatever step of a chain, ends both loading indicators; an empty
        // error text shows a generic network-error toast instead.
        sdSrl.setRefreshing(false);
        Loader.dismiss();
        LogUtils.Ao(error);
        ToastUtils.showShortToast(StringUtils.isEmpty(error) ? "网络异常" : error);
    }

    @OnClick(R.id.main_back)
    public void onViewClicked() {
        finish();
    }
}
