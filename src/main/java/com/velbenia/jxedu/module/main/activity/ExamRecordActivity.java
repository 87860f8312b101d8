/*
 * Shows a learner's study summary at three levels, chosen through an organisation popup and a
 * group popup. Loading runs as a chain of requests told apart by task id: initData asks for the
 * organisation list (30), its reply selects an organisation and asks for that organisation's
 * groups (31), and that reply selects a group and asks for the record (32). The record's reply
 * fills the three time and progress rows through initUI. Choosing from either popup restarts the
 * chain at the matching step. The chosen ids and the last record stay in fields that the click
 * handlers read to open the detail and score screens.
 */
package com.velbenia.jxedu.module.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.common.widget.pop.GroupMacthPop;
import com.velbenia.jxedu.common.widget.pop.OrgPop;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.GroupBean;
import com.velbenia.jxedu.module.main.bean.MainBean;
import com.velbenia.jxedu.module.main.bean.OrgBean;

import java.util.ArrayList;
import java.util.List;

public class ExamRecordActivity extends BaseActivity {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.ex_record_pro)
    TextView exRecordPro;
    @BindView(R.id.ex_record_org)
    TextView exRecordOrg;
    @BindView(R.id.erc_time)
    TextView ercTime;
    @BindView(R.id.erc_jindu)
    TextView ercJindu;
    @BindView(R.id.erc_ll)
    LinearLayout ercLl;
    @BindView(R.id.erp_time)
    TextView erpTime;
    @BindView(R.id.erp_jindu)
    TextView erpJindu;
    @BindView(R.id.erp_ll)
    LinearLayout erpLl;
    @BindView(R.id.erg_time)
    TextView ergTime;
    @BindView(R.id.erg_jindu)
    TextView ergJindu;
    @BindView(R.id.erg_ll)
    LinearLayout ergLl;
    @BindView(R.id.ex_record_sourse)
    LinearLayout exRecordSourse;

    /**
     * Index into orgBeans of the chosen organisation. It starts at 0, so the first organisation is
     * picked when the list first loads.
     */
    private int mOrgPosition;
    /**
     * Index into groupBeans of the chosen group. postSuccess resets it to 0 when a new group list
     * is too short for it.
     */
    private int mGroupPosition;
    private List<OrgBean> orgBeans = new ArrayList<>();
    private List<GroupBean> groupBeans = new ArrayList<>();
    private OrgPop orgPop;
    private GroupMacthPop groupPop;
    /**
     * Set only once an organisation list has arrived. The row and score clicks do nothing while it
     * is empty.
     */
    private String orgid;
    private String groupid;
    /**
     * Last record from task 32, which onViewClicked reads for the grade ids. It stays null when
     * that reply carries no data.
     */
    private MainBean mainBean;

    public static void intoAct(Context context) {
        Intent intent = new Intent(context, ExamRecordActivity.class);
        // NEW_TASK lets callers pass a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        mainTitle.setText("考试记录");
        mainRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the chosen organisation's name, or the placeholder text when the index does not fit
     * the list, as with an empty list. It then rebuilds the popup over the current orgBeans.
     */
    private void initOrgPop() {

        if (mOrgPosition >= 0 && mOrgPosition < orgBeans.size()) {
            exRecordPro.setText(orgBeans.get(mOrgPosition).getOrgName());
        } else {
            exRecordPro.setText("未有组织");
        }
        orgPop = new OrgPop(ExamRecordActivity.this, orgBeans, new OrgPop.ItemClickListener() {
            @Override
            public void onItemClick(OrgBean org, int position) {
                mOrgPosition = position;
                exRecordPro.setText(org.getOrgName());
                orgid=orgBeans.get(mOrgPosition).getOrgId();
                // Asks for the new organisation's groups. The task 31 reply then selects a group
                // and requests its record, so one pick refreshes the whole screen.
                onPost(31, "http://api.example-edu.example/mobile/", MainApi.class, "getMyJoinGroup", getAccessToken(),orgid,"YOUR_APP_ID");
            }
        });
    }

    /**
     * Mirrors initOrgPop for groups, but a pick skips task 31. It asks directly for the record of
     * the current organisation and the chosen group.
     */
    private void initGroupPop() {
        if (mGroupPosition >= 0 && mGroupPosition < groupBeans.size()) {
            exRecordOrg.setText(groupBeans.get(mGroupPosition).getGroupName());
        } else {
            exRecordOrg.setText("未有班组");
        }
        groupPop = new GroupMacthPop(this, groupBeans, new GroupMacthPop.ItemClickListener() {
            @Override
            public void onItemClick(GroupBean groupBean, int position) {
                mGroupPosition = position;
                exRecordOrg.setText(groupBean.getGroupName());
                orgid=orgBeans.get(mOrgPosition).getOrgId();
                groupid=groupBeans.get(position).getGroupId();
                onPost(32, "http://api.example-edu.example/mobile/", MainApi.class, "personalStudyRecored", getAccessToken(),orgid,groupid,"YOUR_APP_ID");

            }
        });
    }

    @Override
    public void initData() {
        Loader.show(ExamRecordActivity.this);
        // Starts the chain. The loader stays up until a task 31 or 32 reply, or an empty
        // organisation list, dismisses it.
        onPost(30, "http://api.example-edu.example/mobile/", MainApi.class, "getOrgList", getAccessToken(),"YOUR_APP_ID");
    }

    // 30: organisations, 31: groups of the selected organisation, 32: study record of the selected group
    @Override
    protected void postSuccess(Integer taskid, Object bean) {
        switch (taskid) {
            case 30:
                List<OrgBean> orgList = ((ExListBean) bean).getData();
                // A null data list leaves orgBeans empty rather than null, so the size checks
                // below stay valid.
                orgBeans.clear();
                if (orgList != null) {
                    orgBeans.addAll(orgList);
                }
                initOrgPop();
                // With no organisation the chain stops here and only the loader is closed, so the
                // rows keep what they already showed.
                if (orgBeans != null && orgBeans.size() > 0) {
                    orgid=orgBeans.get(mOrgPosition).getOrgId();
                    onPost(31, "http://api.example-edu.example/mobile/", MainApi.class, "getMyJoinGroup", getAccessToken(),orgid,"YOUR_APP_ID");
                } else {
                    Loader.dismiss();
                }
                break;
            case 31:
                List<GroupBean> groupList = ((ExListBean) bean).getData();
                groupBeans.clear();
                if (groupList != null) {
                    groupBeans.addAll(groupList);
                }
                // A group index left from the previous organisation may not fit the new list. If
                // index 3 was chosen and the new organisation has 2 groups, it falls back to 0.
                if (mGroupPosition >= groupBeans.size()) {
                    mGroupPosition = 0;
                }
                initGroupPop();
                if (groupBeans != null && groupBeans.size() > 0) {
                    orgid=orgBeans.get(mOrgPosition).getOrgId();
                    groupid=groupBeans.get(mGroupPosition).getGroupId();
                    onPost(32, "http://api.example-edu.example/mobile/", MainApi.class, "personalStudyRecored", getAccessToken(),orgid,groupid,"YOUR_APP_ID");
                } else {
                    // With no group, the rows are redrawn from an empty record instead of keeping
                    // the previous organisation's figures.
                    mainBean = new MainBean();
                    initUI(mainBean);
                    Loader.dismiss();
                }
                break;
            case 32:
                // A null record still redraws the rows from an empty one. The field stays null,
                // though, so the three row clicks do nothing until a record arrives.
                mainBean = (MainBean) ((ExDataBean) bean).getData();
                if (mainBean!=null) {
                    initUI(mainBean);
                } else {
                    initUI(new MainBean());
                }
                Loader.dismiss();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initUI(MainBean mainBean) {
        if (mainBean.getCompany() != null) {
            MainBean.CompanyBean company = mainBean.getCompany();
            int hour = company.getStudySumTime() / 60;
            int min = company.getStudySumTime() % 60;
            ercTime.setText(hour + "时" + min + "分");
            ercJindu.setText(company.getStudyCount() + "/" + company.getTotalCount());
        } else {
            ercTime.setText("0时0分");
            ercJindu.setText("0/0");
        }

        if (mainBean.getOrg() != null) {
            MainBean.OrgBean org = mainBean.getOrg();
            int hour = org.getStudySumTime() / 60;
            int min = org.getStudySumTime() % 60;
            erpTime.setText(hour + "时" + min + "分");
            erpJindu.setText(org.getStudyCount() + "/" + org.getTotalCount());
        } else {
            erpTime.setText("0时0分");
            erpJindu.setText("0/0");
        }
        if (mainBean.getGroup() != null) {
            MainBean.GroupBean group = mainBean.getGroup();
            int hour = group.getStudySumTime() / 60;
            int min = group.getStudySumTime() % 60;
            ergTime.setText(hour + "时" + min + "分");
            ergJindu.setText(group.getStudyCount() + "/" + group.getTotalCount());
        } else {
            ergTime.setText("0时0分");
            ergJindu.setText("0/0");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activitiy_examrecord;
    }

    @OnClick({R.id.main_back, R.id.ex_record_pro, R.id.ex_record_org, R.id.erc_ll, R.id.erp_ll, R.id.erg_ll, R.id.ex_record_sourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.ex_record_pro:
                // Opens only when the popup exists, is not already showing, and has something to
                // pick.
                if (orgPop != null && !orgPop.isShowing() && orgBeans.size() > 0) {
                    orgPop.showAsDropDown(exRecordPro);
                }
                break;
            case R.id.ex_record_org:
                if (groupPop != null && !groupPop.isShowing() && groupBeans.size() > 0) {
                    groupPop.showAsDropDown(exRecordOrg);
                }
                break;
            case R.id.erc_ll:
                // Each row opens the record list with the organisation, that level's grade id, and
                // a level code of 1, 2 or 3. It does so only when both ids are present.
                if (!TextUtils.isEmpty(orgid)&& mainBean!=null&&mainBean.getCompany()!=null&&!TextUtils.isEmpty(mainBean.getCompany().getGradeId())) {
                    ExRecordListActivity.intoAct(ExamRecordActivity.this,orgid,mainBean.getCompany().getGradeId(),"1");
                }
                break;
            case R.id.erp_ll:
                if (!TextUtils.isEmpty(orgid)&& mainBean!=null&&mainBean.getOrg()!=null&&!TextUtils.isEmpty(mainBean.getOrg().getGradeId())) {
                    ExRecordListActivity.intoAct(ExamRecordActivity.this,orgid,mainBean.getOrg().getGradeId(),"2");
                }
                break;
            case R.id.erg_ll:
                if (!TextUtils.isEmpty(orgid)&& mainBean!=null&&mainBean.getGroup()!=null&&!TextUtils.isEmpty(mainBean.getGroup().getGradeId())) {
                    ExRecordListActivity.intoAct(ExamRecordActivity.this,orgid,mainBean.getGroup().getGradeId(),"3");
                }
                break;
            case R.id.ex_record_sourse:
                // The score screen needs only the organisation id.
                if (!TextUtils.isEmpty(orgid)) {
                    ExamScoreActivity.intoAct(ExamRecordActivity.this,orgid);
                }

                break;
            default:
                break;
        }
    }
}
