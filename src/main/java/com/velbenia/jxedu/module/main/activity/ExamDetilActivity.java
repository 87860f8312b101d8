/*
 * Shows one exam as a horizontal, page-by-page list of questions, with previous and next buttons,
 * a progress counter and a popup for jumping to any question. Opening the screen posts request 15
 * to load the exam record. Its reply fills beanList with radio, select and judge questions in that
 * order. currentPos tracks the question on screen across scrolls, button taps and popup picks.
 * Each answer passed to saveScore posts request 16 and may advance a page, and the submit button
 * posts request 17, whose score is shown in a result popup alongside the average kept from request
 * 15.
 */
package com.velbenia.jxedu.module.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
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
import com.velbenia.jxedu.common.widget.pop.ExamDetilPop;
import com.velbenia.jxedu.common.widget.pop.ExamResultPop;
import com.velbenia.jxedu.module.main.adapter.ExamDetilAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.ExamBean;
import com.velbenia.jxedu.module.main.bean.ExamDetilBean;
import com.velbenia.jxedu.module.main.bean.QuesBean;
import com.velbenia.jxedu.module.main.bean.ScoreBean;

import java.util.ArrayList;
import java.util.List;

public class ExamDetilActivity extends BaseActivity {

    /**
     * Extra key under which intoAct stores the ExamBean that initListener reads back.
     */
    private static final String BEAN = "BEAN";
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.ed_rv)
    RecyclerView edRv;
    @BindView(R.id.ed_num)
    TextView edNum;
    @BindView(R.id.ed_total)
    TextView edTotal;
    @BindView(R.id.ed_pre)
    TextView ed_pre;
    @BindView(R.id.ed_next)
    TextView ed_next;
    private ExamBean examBean;
    private List<QuesBean> beanList = new ArrayList<>();
    private ExamDetilAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Zero-based index of the question on screen; it is shown to the user as currentPos + 1.
     */
    private int currentPos = 0;
    private ExamDetilPop examDetilPop;
    private ExamResultPop resultPop;
    /**
     * Parsed from the load reply and used only when the result popup is shown after submitting.
     */
    private int avgScore;

    public static void intoAct(Context activity, ExamBean bean) {
        Intent intent = new Intent(activity, ExamDetilActivity.class);
        intent.putExtra(BEAN, bean);
        // The flag lets callers pass a non-activity context, such as the base context used by the
        // exam list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examdetil;
    }

    @Override
    public void initListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // draw the layout behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The extra must be present; a missing bean would fail on the next line when its name is
        // read.
        examBean = (ExamBean) this.getIntent().getSerializableExtra(BEAN);
        mainTitle.setText(examBean.getExamName());
        mainRight.setVisibility(View.INVISIBLE);

        examDetilPop = new ExamDetilPop(this, new ExamDetilPop.ItemClickListener() {
            @Override
            public void onItemClick(QuesBean bean, int pos) {
                // manager is created in initData, so this jump relies on initData having run
                // first. currentPos is set directly because the scroll listener updates it only
                // once scrolling stops.
                manager.smoothScrollToPosition(edRv, null, pos);
                currentPos = pos;
            }
        });

        resultPop = new ExamResultPop(this, new ExamResultPop.ItemClickListener() {
            @Override
            public void onItemClick(boolean isEnd) {
                // Only a popup result with isEnd true closes the exam screen.
                if (isEnd)
                    finish();
            }
        });
    }

    @Override
    public void initData() {
        mAdapter = new ExamDetilAdapter(this, beanList, R.layout.item_examdetil);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        edRv.setLayoutManager(manager);
        edRv.setAdapter(mAdapter);

        // Snapping makes each question fill one page, so the first visible item is the current
        // question.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(edRv);
        // Later updates replace this with the "第n题" form once a scroll settles.
        edNum.setText("1");
        ed_pre.setVisibility(View.GONE);
        ed_next.setVisibility(View.VISIBLE);

        edRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The buttons become clickable again only when scrolling has stopped, so taps
                // during a scroll cannot stack more steps onto currentPos.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ed_pre.setClickable(true);
                    ed_next.setClickable(true);
                    currentPos = lm.findFirstVisibleItemPosition();
                    edNum.setText("第" + (currentPos + 1) + "题");
                    // With a single question, position 0 is also the last, and this first branch
                    // is the one taken. Example: with 5 questions settled at index 4, the counter
                    // reads "第5题", prev is shown and next is hidden.
                    if (currentPos == 0) {
                        ed_pre.setVisibility(View.GONE);
                        ed_next.setVisibility(View.VISIBLE);
                    } else if (currentPos == beanList.size() - 1) {
                        ed_pre.setVisibility(View.VISIBLE);
                        ed_next.setVisibility(View.GONE);
                    } else {
                        ed_pre.setVisibility(View.VISIBLE);
                        ed_next.setVisibility(View.VISIBLE);
                    }
                } else {
                    ed_pre.setClickable(false);
                    ed_next.setClickable(false);
                }
            }
        });
        Loader.show(this);
        // Request 15 saves or resumes the exam record; its reply arrives in postSuccess under the
        // same code.
        onPost(15, "http://www.edu-app.example/api/", MainApi.class, "saveExamRecord",
                getAccessToken(), examBean.getActId(), examBean.getExamId(), examBean.getErecordId(),
                "APP_KEY_PLACEHOLDER");
    }

    @Override
    protected void postSuccess(Integer what, Object o) {
        // Any reply dismisses the loader, including replies to 16 and 17, which are sent without
        // showing it.
        Loader.dismiss();
        switch (what) {
            case 15:
                ExamDetilBean data = ((ExDataBean<ExamDetilBean>) o).getData();
                beanList.clear();

                // When data is null, the list stays cleared and the adapter shows no questions.
                if (data != null) {
                    beanList.addAll(data.getRadioList());
                    beanList.addAll(data.getSelectList());
                    beanList.addAll(data.getJudgeList());
                    upDataCount();
                    // The record id from the reply replaces the one passed in, and later saves and
                    // the submit use it.
                    examBean.setErecordId(data.getErecordId());
                    // Integer.valueOf throws NumberFormatException if the average score text is
                    // not a whole number.
                    avgScore = Integer.valueOf(data.getAvgScore());
                }

                mAdapter.notifyDataSetChanged();
                break;
            // Reply code 16, from saveScore, has no case here and only dismisses the loader.
            case 17:
                ScoreBean scoreBean = ((ExDataBean<ScoreBean>) o).getData();
                // avgScore is still 0 here if the load reply had no data.
                resultPop.show(scoreBean.getExamScore(), avgScore);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void upDataCount() {
        // A question counts as answered when its option name is non-empty. Example: 10 questions
        // with 3 option names set shows "3/10".
        int count = 0;
        for (QuesBean b : beanList) {
            if (!TextUtils.isEmpty(b.getOptName())) {
                count++;
            }
        }
        edTotal.setText(count + "/" + beanList.size());
    }

    @Override
    protected void postFail(Integer what, Integer status, String errorMsg) {
        Loader.dismiss();
        // The error is logged, then shown as a toast, or a generic network-error text is shown
        // when the message is empty.
        LogUtils.Ao(errorMsg);
        ToastUtils.showShortToast(StringUtils.isEmpty(errorMsg) ? "网络异常" : errorMsg);
    }

    @OnClick({R.id.main_back, R.id.ed_btn, R.id.ed_total, R.id.ed_pre, R.id.ed_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.ed_btn:
                // Submits using the record id updated from the load reply.
                onPost(17, "http://www.edu-app.example/api/", MainApi.class, "submitExam",
                        getAccessToken(), examBean.getErecordId(), "APP_KEY_PLACEHOLDER");
                break;
            case R.id.ed_total:
                // This is the same answered count as upDataCount; it is passed to the popup with
                // the current index and the adapter's data.
                int count = 0;
                for (QuesBean b : beanList) {
                    if (!TextUtils.isEmpty(b.getOptName())) {
                        count++;
                    }
                }
                examDetilPop.show(currentPos, mAdapter.getData(), count);
                break;
            case R.id.ed_pre:
                // Relies on the scroll listener hiding prev at index 0 and next at the last index
                // to keep currentPos in range.
                currentPos--;
                manager.smoothScrollToPosition(edRv, null, currentPos);
                break;
            case R.id.ed_next:
                currentPos++;
                manager.smoothScrollToPosition(edRv, null, currentPos);
                break;
        }
    }

    public void saveScore(QuesBean bean) {
        // every question type except "2" moves on to the next question
        if (!bean.getType().equals("2")) {
            currentPos++;
            // An answer on the last question pushes currentPos past the end, so the step is undone
            // and no scroll happens. For example, with 10 questions, 9 becomes 10 and goes back to
            // 9.
            if (currentPos < 0 || currentPos >= beanList.size()) {
                currentPos--;
            } else
                manager.smoothScrollToPosition(edRv, null, currentPos);
        }

        // Recounts answered questions, so the counter includes the option just chosen.
        upDataCount();
        // Request 16 sends the chosen option and the question's score if the answer is right,
        // otherwise "0".
        onPost(16, "http://www.edu-app.example/api/", MainApi.class, "saveQastoreRestult",
                getAccessToken(), examBean.getErecordId(), bean.getEqId(), bean.getChoseOptId(),
                bean.isRight() ? bean.getScore() : "0"
                , "APP_KEY_PLACEHOLDER");
    }
}
