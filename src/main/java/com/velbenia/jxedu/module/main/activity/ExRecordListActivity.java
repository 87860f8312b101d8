/*
 * Lists the courses of one grade as exam records. intoAct passes an org id, a grade id and a
 * level. initListener reads these and attaches an ExRecordAdapter over beanList, and initData
 * picks the title from the level and shows the loader. Each onResume requests getGradeCourseList
 * under request id 34. postSuccess then replaces beanList's contents with the returned course list
 * and refreshes the adapter.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.adapter.ExRecordAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;

import java.util.ArrayList;
import java.util.List;

public class ExRecordListActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.exam_rv)
    RecyclerView examRv;
    private static final String GRADEID = "GRADEID";
    private static final String ORGID = "ORGID";
    private static final String LEVEL = "LEVEL";
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<GradeSourseBean.CourseListBean> beanList = new ArrayList<>();
    private ExRecordAdapter recordAdapter;
    private String level;
    private String orgid;
    private String gradeId;


    public static void intoAct(Context context, String orgid, String gradeId, String level) {
        Intent intent = new Intent(context, ExRecordListActivity.class);
        intent.putExtra(ORGID, orgid);
        intent.putExtra(GRADEID, gradeId);
        intent.putExtra(LEVEL, level);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs on every return to the screen, so the list reloads after coming back from another
     * screen. The loader is shown only in initData, so later reloads run without it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onPost(34, "http://www.platform.example/jianzhumobile/mobile/", MainApi.class, "getGradeCourseList", getAccessToken(), orgid, gradeId, level, "APP_KEY_PLACEHOLDER");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examlist;
    }

    @Override
    public void initListener() {
        level = getIntent().getStringExtra(LEVEL);
        orgid = getIntent().getStringExtra(ORGID);
        gradeId = getIntent().getStringExtra(GRADEID);
        recordAdapter = new ExRecordAdapter(beanList, R.layout.item_examrecordlist);
        examRv.setLayoutManager(new LinearLayoutManager(ExRecordListActivity.this));
        examRv.setAdapter(recordAdapter);
        examRv.setFocusable(false);

    }


    @Override
    public void initData() {
        // Levels "1", "2" and "3" select company-, project- and team-level safety education
        // titles. Any other value leaves the layout's title unchanged.
        switch (level) {
            case "1":
                mainTitle.setText("公司级安全教育");
                break;
            case "2":
                mainTitle.setText("项目级安全教育");
                break;
            case "3":
                mainTitle.setText("班组级安全教育");
                break;

        }
        mainRight.setVisibility(View.GONE);
        Loader.show(this);

    }

    @Override
    protected void postSuccess(Integer requestId, Object data) {
        if (requestId == 34) {
            // The cast assumes the payload for id 34 is ExDataBean<GradeSourseBean>. Because
            // generics are erased at runtime, only the ExDataBean part is checked here.
            ExDataBean<GradeSourseBean> sourseBean = (ExDataBean<GradeSourseBean>) data;
            GradeSourseBean listBeanList = sourseBean.getData();
            // When getData() is null, the list keeps its previous rows, and the loader is still
            // dismissed.
            if (listBeanList != null)
                initUI(listBeanList);
            Loader.dismiss();
        }
    }

    private void initUI(GradeSourseBean listBeanList) {
        beanList.clear();
        beanList.addAll(listBeanList.getCourseList());
        // A full-data-set notification is used because the whole list may change on each reload.
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void postFail(Integer requestId, Integer errorCode, String error_msg) {
        Loader.dismiss();
        LogUtils.Ao(error_msg);
        // Uses the server message when present, otherwise a generic network-error text.
        ToastUtils.showShortToast(StringUtils.isEmpty(error_msg) ? "网络异常" : error_msg);
    }

    /**
     * The main_back view only closes the screen.
     */
    @OnClick(R.id.main_back)
    public void onViewClicked() {
        finish();
    }
}
