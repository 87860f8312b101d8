/*
 * Runs the study overview tab. It loads the user's organizations, then the groups the user joined
 * in the selected organization, then study figures for that organization and group, and draws them
 * as three rings: company, organization and class. Each step is an onPost call with request code
 * 10, 11 or 12. postSuccess handles the result and starts the next step, using ids read from
 * orgBeans and groupBeans at mOrgPosition and mGroupPosition. Choosing an item in either popup
 * restarts the chain at step 11 or 12. The refresh indicator and loader stop when step 12
 * finishes, when a list comes back empty, or in postFail.
 */
package com.velbenia.jxedu.module.main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseFragment;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.CircleProgressView;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.common.widget.pop.GroupPop;
import com.velbenia.jxedu.common.widget.pop.OrgPop;
import com.velbenia.jxedu.module.main.activity.ExamListActivity;
import com.velbenia.jxedu.module.main.activity.ExamRecordActivity;
import com.velbenia.jxedu.module.main.activity.StudyDetilActivity;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.GroupBean;
import com.velbenia.jxedu.module.main.bean.MainBean;
import com.velbenia.jxedu.module.main.bean.OrgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习 考试情况
 */

public class StudyFragment extends BaseFragment {

    /**
     * Base address passed as the second argument of every onPost call.
     */
    private static final String DOMAIN = "https://www.edu-app.example/jianzhumobile/mobile/";
    /**
     * Sent as the last argument of all three requests.
     */
    private static final String APP_CODE = "YOUR_APP_CODE";

    @BindView(R.id.fs_org)
    TextView fsOrg;
    @BindView(R.id.fs_group)
    TextView fsGroup;
    @BindView(R.id.spv1)
    CircleProgressView spv1;
    @BindView(R.id.fs_companynum)
    TextView fsCompanynum;
    @BindView(R.id.fs_companytime)
    TextView fsCompanytime;
    @BindView(R.id.fs_companytv)
    TextView fsCompanytv;
    @BindView(R.id.spv2)
    CircleProgressView spv2;
    @BindView(R.id.fs_pronum)
    TextView fsPronum;
    @BindView(R.id.fs_protime)
    TextView fsProtime;
    @BindView(R.id.fs_protv)
    TextView fsProtv;
    @BindView(R.id.spv3)
    CircleProgressView spv3;
    @BindView(R.id.fs_classnum)
    TextView fsClassnum;
    @BindView(R.id.fs_classtime)
    TextView fsClasstime;
    @BindView(R.id.fs_classtv)
    TextView fsClasstv;
    @BindView(R.id.fs_srl)
    SwipeRefreshLayout fsSrl;

    /**
     * A new popup is built after each successful organization or group load, wrapping the current
     * list.
     */
    private OrgPop orgPop;
    private GroupPop groupPop;

    /**
     * Both lists are cleared and refilled in place and never reassigned, so the instance passed to
     * a popup stays the one in use.
     */
    private List<OrgBean> orgBeans = new ArrayList<>();
    private List<GroupBean> groupBeans = new ArrayList<>();
    /**
     * Index into orgBeans. It is reset to 0 on pull-to-refresh and whenever it is past the end of
     * a newly loaded list.
     */
    private int mOrgPosition;//组织
    /**
     * Index into groupBeans. It is reset to 0 when the organization changes or when it is past the
     * end of a newly loaded list.
     */
    private int mGroupPosition;//班级

    /**
     * The last non-null step-12 result. The three detail-row clicks read their gradeId from it.
     */
    private MainBean mainBean;//main
    /**
     * Selected organization id, set before every step-11 and step-12 request. The detail,
     * exam-list and record clicks do nothing while it is empty.
     */
    private String orgid;


    @Override
    protected int getContentView() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View view) {
        //刷新
        fsSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the organization index is reset here, and the group index is clamped later
                // in step 11. A pull-down therefore always starts again from the first
                // organization.
                mOrgPosition = 0;//刷新的时候 重置默认选中的组织
                onPost(10, DOMAIN, MainApi.class, "getOrgList", getAccessToken(), APP_CODE);
            }
        });
        // The loader is shown once when the view is created, and the chain started in onResume
        // dismisses it.
        Loader.show(getActivity());//加载中
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the chain 10 → 11 → 12. mOrgPosition and mGroupPosition are kept
        // across resumes, so the previous choices stay selected.
        onPost(10, DOMAIN, MainApi.class, "getOrgList", getAccessToken(), APP_CODE);
    }

    private void initOrgPop() {//初始化 全部组织
        // The range check also covers an empty list: with no organizations, index 0 fails 0 < 0
        // and the placeholder text is shown.
        if (mOrgPosition >= 0 && mOrgPosition < orgBeans.size()) {
            fsOrg.setText(orgBeans.get(mOrgPosition).getOrgName());
        } else {
            fsOrg.setText("未有组织");//判断校验 mOrgPosition 下标
        }
        orgPop = new OrgPop(getActivity(), orgBeans, new OrgPop.ItemClickListener() {
            @Override
            public void onItemClick(OrgBean orgBean, int position) {
                // Choosing an organization skips step 10 and goes straight to step 11, starting
                // from the first group of the new organization.
                mOrgPosition = position;
                mGroupPosition = 0;//换组织 从第一个班组开始
                fsOrg.setText(orgBean.getOrgName());
                orgid = orgBeans.get(mOrgPosition).getOrgId();//初始化Orgid
                //获取 班组/企业
                onPost(11, DOMAIN, MainApi.class, "getMyJoinGroup",
                        getAccessToken(), orgid, APP_CODE);
            }
        });
    }

    private void initGroupPop() {//初始化 班级
        if (mGroupPosition >= 0 && mGroupPosition < groupBeans.size()) {
            fsGroup.setText(groupBeans.get(mGroupPosition).getGroupName());
        } else {
            fsGroup.setText("未有班组");//判断校验 mGroupPosition 下标
        }
        groupPop = new GroupPop(getActivity(), groupBeans, new GroupPop.ItemClickListener() {
            @Override
            public void onItemClick(GroupBean groupBean, int position) {
                // Choosing a group goes straight to step 12. orgid is read again from the current
                // organization so it matches the one whose groups are listed.
                mGroupPosition = position;
                fsGroup.setText(groupBean.getGroupName());
                orgid = orgBeans.get(mOrgPosition).getOrgId();//初始化Orgid
                //传入 组织id 得到学习数据
                onPost(12, DOMAIN, MainApi.class, "personalStudyRecored",
                        getAccessToken(), orgid, groupBean.getGroupId(), APP_CODE);
            }
        });

    }
// 常量CODE 10: 获取所有组织  11：获取班组  12：获取主页数据
    @Override
    protected void postSuccess(Integer requestCode, Object result) {
        // The result type depends on the request code: codes 10 and 11 expect an ExListBean list,
        // and code 12 expects an ExDataBean holding a MainBean.
        switch (requestCode) {
            case 10:
                List<OrgBean> orgListBeans = ((ExListBean) result).getData();//获取组织
                orgBeans.clear();
                if (orgListBeans != null) {
                    orgBeans.addAll(orgListBeans);
                }
                // Example: if index 3 was selected and the new list has 2 organizations, the index
                // falls back to 0, so the get calls below stay in range.
                if (mOrgPosition >= orgBeans.size()) mOrgPosition = 0;//所选组织已不在列表
                // This runs even when the list is empty, so the label shows the placeholder and
                // the popup wraps an empty list that the click handler will not open.
                initOrgPop();//刷新弹出框
                // The chain continues only when there is at least one organization. Otherwise it
                // ends here and stops both indicators.
                if (orgBeans != null && orgBeans.size() > 0) {
                    orgid = orgBeans.get(mOrgPosition).getOrgId();//初始化Orgid
                    //获取 班组/企业
                    onPost(11, DOMAIN, MainApi.class, "getMyJoinGroup",
                            getAccessToken(), orgid, APP_CODE);
                } else {
                    //取消刷新 关闭loader
                    fsSrl.setRefreshing(false);
                    Loader.dismiss();//关闭加载中
                }

                break;
            case 11:
                //班级刷新
                List<GroupBean> groupListBeans = ((ExListBean) result).getData();
                groupBeans.clear();
                if (groupListBeans != null) {
                    groupBeans.addAll(groupListBeans);
                }
                // Same clamp as for organizations: a stale group index past the end of the new
                // list falls back to 0.
                if (mGroupPosition >= groupBeans.size()) mGroupPosition = 0;//所选班组已不在列表
                initGroupPop();//刷新弹出框
                if (groupBeans != null && groupBeans.size() > 0) {
                    orgid = orgBeans.get(mOrgPosition).getOrgId();//初始化Orgid
                    //传入 组织id 和所选班组id 得到学习数据
                    onPost(12, DOMAIN, MainApi.class, "personalStudyRecored",
                            getAccessToken(), orgid, groupBeans.get(mGroupPosition).getGroupId(), APP_CODE);
                } else {
                    // With no groups, an empty MainBean is drawn in place of the previous figures
                    // before the chain ends.
                    initUI(new MainBean());
                    //无班组 取消刷新 关闭loader
                    fsSrl.setRefreshing(false);
                    Loader.dismiss();//关闭加载中
                }
                break;
            case 12:
                //班级数据就绪+初始化
                mainBean = (MainBean) ((ExDataBean) result).getData();
                // A null payload leaves the previous figures on screen, but the refresh indicator
                // and loader still stop.
                if (mainBean != null) {
                    initUI(mainBean);//刷新主页面
                }
                fsSrl.setRefreshing(false);//取消刷新
                Loader.dismiss();//关闭加载中
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initUI(MainBean bean) {
        if (bean.getCompany() != null) {//企业
            MainBean.CompanyBean com = bean.getCompany();
            // The total is split into hours and the remaining minutes. Example: 135 gives 2时15分.
            int hours = com.getStudySumTime() / 60;
            int minutes = com.getStudySumTime() % 60;
            fsCompanytime.setText(hours + "时" + minutes + "分");
            // Only the exact string "0" counts as not studied.
            fsCompanytv.setText(com.getStudyCount().equals("0") ? "未学习" : "已学习");
            fsCompanynum.setText(com.getStudyCount() + "/" + com.getTotalCount());
            // Both counts are strings parsed as doubles, and the result is truncated to a whole
            // number. Example: "3" of "8" gives 37.5, which becomes 37 and falls in the 25 to 49
            // band.
            int perc = (int) (Double.valueOf(com.getStudyCount()) / Double.valueOf(com.getTotalCount()) * 100);
            // Colour bands: 75 and above uses btn_green, then 50 to 74, then 25 to 49, and below
            // 25 uses btn_red.
            if (perc >= 75) {
                spv1.setmProgressColor(getResources().getColor(R.color.btn_green));
            } else if (perc >= 50) {
                spv1.setmProgressColor(Color.parseColor("#ffa500"));
            } else if (perc >= 25) {
                spv1.setmProgressColor(Color.parseColor("#3F51B5"));
            } else {
                spv1.setmProgressColor(getResources().getColor(R.color.btn_red));
            }
            spv1.startAnimProgress(perc, 2000);
        } else {
            fsCompanytime.setText("0时0分");
            fsCompanytv.setText("未学习");
            fsCompanynum.setText("0/0");
            spv1.startAnimProgress(0, 2000);
        }
        // Same steps as the company block, applied to the organization part and ring spv2.
        if (bean.getOrg() != null) {//组织
            MainBean.OrgBean pro = bean.getOrg();
            int hours = pro.getStudySumTime() / 60;
            int minutes = pro.getStudySumTime() % 60;
            fsProtime.setText(hours + "时" + minutes + "分");
            fsProtv.setText(pro.getStudyCount().equals("0") ? "未学习" : "已学习");
            fsPronum.setText(pro.getStudyCount() + "/" + pro.getTotalCount());
            int perc = (int) (Double.valueOf(pro.getStudyCount()) / Double.valueOf(pro.getTotalCount()) * 100);
            if (perc >= 75) {
                spv2.setmProgressColor(getResources().getColor(R.color.btn_green));
            } else if (perc >= 50) {
                spv2.setmProgressColor(Color.parseColor("#ffa500"));
            } else if (perc >= 25) {
                spv2.setmProgressColor(Color.parseColor("#3F51B5"));
            } else {
                spv2.setmProgressColor(getResources().getColor(R.color.btn_red));
            }
            spv2.startAnimProgress(perc, 2000);
        } else {
            fsProtime.setText("0时0分");
            fsProtv.setText("未学习");
            fsPronum.setText("0/0");
            spv2.startAnimProgress(0, 2000);
        }
        // Same steps again, applied to the class part and ring spv3.
        if (bean.getGroup() != null) {//班级
            MainBean.GroupBean clazz = bean.getGroup();
            int hours = clazz.getStudySumTime() / 60;
            int minutes = clazz.getStudySumTime() % 60;
            fsClasstime.setText(hours + "时" + minutes + "分");
            fsClasstv.setText(clazz.getStudyCount().equals("0") ? "未学习" : "已学习");
            fsClassnum.setText(clazz.getStudyCount() + "/" + clazz.getTotalCount());
            int perc = (int) (Double.valueOf(clazz.getStudyCount()) / Double.valueOf(clazz.getTotalCount()) * 100);
            if (perc >= 75) {
                spv3.setmProgressColor(getResources().getColor(R.color.btn_green));
            } else if (perc >= 50) {
                spv3.setmProgressColor(Color.parseColor("#ffa500"));
            } else if (perc >= 25) {
                spv3.setmProgressColor(Color.parseColor("#3F51B5"));
            } else {
                spv3.setmProgressColor(getResources().getColor(R.color.btn_red));
            }
            spv3.startAnimProgress(perc, 2000);
        } else {
            fsClasstime.setText("0时0分");
            fsClasstv.setText("未学习");
            fsClassnum.setText("0/0");
            spv3.startAnimProgress(0, 2000);
        }
    }

    @Override
    protected void postFail(Integer requestCode, Integer state, String error) {
        //关闭刷新库
        fsSrl.setRefreshing(false);
        Loader.dismiss();//关闭加载中
        // Any failed step ends the chain. The error is logged and shown as a toast, and an empty
        // error is replaced by a generic network message.
        LogUtils.Ao(error);
        ToastUtils.showShortToast(StringUtils.isEmpty(error) ? "网络异常" : error);
    }


    @OnClick({R.id.fs_org, R.id.fs_group, R.id.fs_companyll, R.id.fs_proll,
            R.id.fs_classll, R.id.fs_kaoshi, R.id.fs_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fs_org://组织PopWindow
                // A popup opens only after a load has built it, only when its list has items, and
                // not while it is already showing.
                if (orgPop != null && !orgPop.isShowing() && orgBeans.size() > 0) {
                    orgPop.showAsDropDown(fsOrg);
                }
                break;
            case R.id.fs_group://班组PopWindow
                if (groupPop != null && !groupPop.isShowing() && groupBeans.size() > 0) {
                    groupPop.showAsDropDown(fsGroup);
                }
                break;
            case R.id.fs_companyll://企业 详情
                // Each detail row needs orgid and that part's gradeId from the last step-12
                // result. The last argument, "1", "2" or "3", marks company, organization or
                // class.
                if (!TextUtils.isEmpty(orgid) && mainBean != null && mainBean.getCompany() != null
                        && !TextUtils.isEmpty(mainBean.getCompany().getGradeId())) {
                    StudyDetilActivity.intoDetil(getContext(), orgid, mainBean.getCompany().getGradeId(), "1");
                }
                break;
            case R.id.fs_proll://组织 详情
                if (!TextUtils.isEmpty(orgid) && mainBean != null && mainBean.getOrg() != null
                        && !TextUtils.isEmpty(mainBean.getOrg().getGradeId())) {
                    StudyDetilActivity.intoDetil(getContext(), orgid, mainBean.getOrg().getGradeId(), "2");
                }
                break;
            case R.id.fs_classll://班级 详情
                if (!TextUtils.isEmpty(orgid) && mainBean != null && mainBean.getGroup() != null
                        && !TextUtils.isEmpty(mainBean.getGroup().getGradeId())) {
                    StudyDetilActivity.intoDetil(getContext(), orgid, mainBean.getGroup().getGradeId(), "3");
                }
                break;
            // Both exam entries do nothing until an organization id has been loaded or chosen.
            case R.id.fs_kaoshi://当前组织 考试列表
                if (!TextUtils.isEmpty(orgid)) ExamListActivity.intoAct(getActivity(), orgid);
                break;
            case R.id.fs_record://考试记录
                if (!TextUtils.isEmpty(orgid)) ExamRecordActivity.intoAct(getContext());
                break;
        }
    }
}
