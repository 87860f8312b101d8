/*
 * Lists the exams for one organization, whose id is passed in, and opens the detail screen for a
 * tapped exam. The list is fetched with request 14 each time the screen resumes and on
 * pull-to-refresh. Each reply replaces beanList and stops both the loader and the refresh spinner.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.adapter.ExamListAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.ExamBean;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends BaseActivity {
    /**
     * Extra key under which intoAct stores the organization id that initListener reads back.
     */
    private static final String ORGID = "ORGID";
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.exam_rv)
    RecyclerView examRv;
    @BindView(R.id.exam_sl)
    SwipeRefreshLayout examSl;
    private List<ExamBean> beanList = new ArrayList<>();
    private ExamListAdapter mAdapter;
    private String orgId;

    public static void intoAct(Context activity, String orgId) {
        Intent intent = new Intent(activity, ExamListActivity.class);
        intent.putExtra(ORGID, orgId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The new-task flag lets callers start this screen from a non-activity context.
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examlist;
    }

    @Override
    public void initListener() {
        mainTitle.setText("考卷");
        mainRight.setVisibility(View.INVISIBLE);
        orgId = getIntent().getStringExtra(ORGID);
        examSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This is the same request as in onResume, so a pull is handled by the same code
                // in postSuccess.
                onPost(14, "http://www.edu-app.example/api/", MainApi.class, "appExamList", getAccessToken(), orgId,
                        "APP_KEY_PLACEHOLDER");
            }
        });
    }

    @Override
    public void initData() {
        mAdapter = new ExamListAdapter(beanList, R.layout.item_examlist);
        examRv.setLayoutManager(new LinearLayoutManager(this));
        examRv.setAdapter(mAdapter);

        mAdapter.addOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens the exam at the tapped position using the base context, which works
                // because ExamDetilActivity.intoAct adds the new-task flag.
                ExamDetilActivity.intoAct(getBaseContext(), beanList.get(pos));
            }
        });
        // The loader shown here is dismissed by the reply to the request sent from onResume.
        Loader.show(this);

    }


    /**
     * Refetching on every resume means that returning from an exam shows the list as the server
     * now reports it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onPost(14, "http://www.edu-app.example/api/", MainApi.class, "appExamList", getAccessToken(), orgId,
                "APP_KEY_PLACEHOLDER");
    }

    @Override
    protected void postSuccess(Integer what, Object o) {
        Loader.dismiss();
        // Reset for every reply, including those not started by a pull, so the spinner stops after
        // any response.
        examSl.setRefreshing(false);
        switch (what) {
            case 14:
                List<ExamBean> data = ((ExListBean<ExamBean>) o).getData();
                beanList.clear();
                // A null or empty reply leaves the list cleared, and the adapter then shows
                // nothing.
                if (data != null && data.size() > 0) {
                    beanList.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void postFail(Integer what, Integer status, String errorMsg) {
        Loader.dismiss();
        // Failures also stop the loader and spinner before the error toast, which falls back to a
        // network-error text when the message is empty.
        examSl.setRefreshing(false);
        LogUtils.Ao(errorMsg);
        ToastUtils.showShortToast(StringUtils.isEmpty(errorMsg) ? "网络异常" : errorMsg);
    }

    @OnClick(R.id.main_back)
    public void onViewClicked() {
        finish();
    }
}
