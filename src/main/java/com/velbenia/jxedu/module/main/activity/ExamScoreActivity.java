/*
 * Lists the exam scores of one organisation, whose id arrives as an intent extra, and offers a
 * button to take an exam again. initData reads the id and attaches the adapter over beanList. Each
 * onResume requests the scores as task 35, and the reply replaces beanList's contents and
 * refreshes the list. A failure shows the error text, or a fallback message when there is none.
 */
package com.velbenia.jxedu.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExListBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.adapter.ExamScoreAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.ExamScoreBean;

import java.util.ArrayList;
import java.util.List;

public class ExamScoreActivity extends BaseActivity {

    /**
     * Extra key shared by intoAct and initData.
     */
    private static final String ORGID = "ORGID";
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.my_right)
    TextView myRight;
    @BindView(R.id.my_right_tv)
    ImageView myRightTv;
    @BindView(R.id.es_rv)
    RecyclerView esRv;
    private String orgid;
    /**
     * postSuccess fills this list in place, so the list object given to the adapter stays the
     * same.
     */
    private List<ExamScoreBean> beanList = new ArrayList<>();
    private ExamScoreAdapter scoreAdapter;

    public static void intoAct(Context context,String orgid) {
        Intent intent = new Intent(context, ExamScoreActivity.class);
        intent.putExtra(ORGID,orgid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        myTitle.setText("考试成绩");
        // Turns the right title view into a visible button and hides the icon beside it.
        myRight.setBackgroundResource(R.drawable.login_bt_shape);
        myRight.setText("重新考试");
        myRight.setVisibility(View.VISIBLE);
        myRightTv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        orgid = getIntent().getStringExtra(ORGID);
        scoreAdapter = new ExamScoreAdapter(beanList, R.layout.item_examscore);
        esRv.setLayoutManager(new LinearLayoutManager(ExamScoreActivity.this));
        esRv.setAdapter(scoreAdapter);
        // postSuccess or postFail closes the loader once the request sent from onResume answers.
        Loader.show(ExamScoreActivity.this);
    }

    // Reload the scores each time the screen returns, e.g. after retaking an exam
    @Override
    protected void onResume() {
        super.onResume();
        onPost(35, "http://api.example-edu.example/mobile/", MainApi.class,"getExamScore",getAccessToken(),orgid,"YOUR_APP_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examscore;
    }

    @OnClick({R.id.my_title, R.id.my_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the title closes the screen.
            case R.id.my_title:
                finish();
                break;
            case R.id.my_right:
                // Opens the exam list for the same organisation.
                ExamListActivity.intoAct(ExamScoreActivity.this,orgid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void postSuccess(Integer taskid, Object bean) {
        Loader.dismiss();
        switch (taskid) {
            case 35:
                List<ExamScoreBean> examScoreBeans = ((ExListBean) bean).getData();
                beanList.clear();
                // An empty or null reply clears the list instead of keeping the old rows.
                if (examScoreBeans != null && examScoreBeans.size() > 0) {
                    beanList.addAll(examScoreBeans);
                }
                scoreAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void postFail(Integer taskid, Integer code, String error) {
        Loader.dismiss();
        LogUtils.Ao(error);
        // An empty error text falls back to the fixed network message.
        ToastUtils.showShortToast(StringUtils.isEmpty(error) ? "网络异常" : error);
    }
}
