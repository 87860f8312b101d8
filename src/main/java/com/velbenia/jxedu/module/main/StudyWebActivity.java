/*
 * Displays one course page in a WebView, tracks scroll progress as a percentage that does not go
 * down, runs a study timer, and posts both to the server when the learner confirms leaving.
 * initListener reads the course extra, builds the page URL and loads the saved font level.
 * initData then loads the page and starts the timer. After the page finishes, the saved scroll
 * offset and progress are restored, and every scroll recomputes progress through initWv. A
 * successful save finishes the activity, and a failed save resumes the timer.
 */
package com.velbenia.jxedu.module.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.Config;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.utils.DateUtils;
import com.velbenia.jxedu.common.utils.PrefUtils;
import com.velbenia.jxedu.common.widget.MyWebView;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.GradeSourseBean;

/**
 * 每个课程的前端展示界面
 */
public class StudyWebActivity extends BaseActivity {

    @BindView(R.id.main_back)
    ImageView mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.sw_jindu)
    TextView swJindu;
    @BindView(R.id.sw_second)
    TextView swSecond;
    @BindView(R.id.sw_pb)
    ProgressBar swPb;
    @BindView(R.id.sw_wv)
    MyWebView swWv;
    /**
     * Scroll offset to restore. It is taken from the course's saved study height after the page
     * finishes loading.
     */
    private int wby;
    /**
     * Rendered page height in pixels, used as the denominator of the progress percentage. It stays
     * 0 until the delayed task after onPageFinished sets it.
     */
    private int contentH;
    private int ssize;// 0表示小字体，1表示中字体，2表示大字体
    /**
     * Highest progress percentage reached so far. It is raised by scrolling or by the saved value,
     * and initWv caps it at 100.
     */
    private int totalPro;
    /**
     * Progress as text, such as "45%". It is shown in swJindu and passed twice in the save
     * request.
     */
    private String jindu = "0%";
    private String mUrl;
    private GradeSourseBean.CourseListBean courseBean;
    private Handler mhandle = new Handler();
    private boolean isPause = false;// 是否暂停
    /**
     * Elapsed study time in milliseconds. It starts from the course's saved seconds and the timer
     * advances it.
     */
    private long currentSecond = 0;

    /**
     * Font sizes sent as the courseFz query parameter for levels 0, 1 and 2.
     */
    private static final int defaultsize1 = 16;
    private static final int defaultsize2 = 24;
    private static final int defaultsize3 = 32;
    private static final String BEAN = "BEAN";

    /**
     * 运行时间
     */
    private Runnable timeRunable = new Runnable() {

        @Override
        public void run() {
            // Each tick adds one second and reschedules itself only while isPause is false, so
            // setting isPause stops the chain after the current tick. For example, 90000 becomes
            // 91000 and is shown in mm:ss format.
            currentSecond += 1000;
            swSecond.setText(DateUtils.long_Time_String(currentSecond, "mm:ss"));
            if (!isPause) {
                mhandle.postDelayed(this, 1000);
            }
        }
    };

    public static void intoAct(Context context, GradeSourseBean.CourseListBean courseEntity) {
        Intent intent = new Intent(context, StudyWebActivity.class);
        intent.putExtra(BEAN, courseEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        courseBean = (GradeSourseBean.CourseListBean) getIntent().getSerializableExtra(BEAN);
        if (courseBean == null) {//没有课件 直接关闭
            finish();
            return;
        }
        // The font size is appended to this URL later as courseFz. The font level is stored
        // separately for each course under SOURCESIZE plus the course id, and it defaults to 0.
        mUrl = Config.API_BASE_URL + "eduExam/courseDetail.do?courseId=" + courseBean.getCourseId();
        ssize = PrefUtils.getInt("SOURCESIZE" + courseBean.getCourseId(), 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // initListener has already called finish when the course is missing, so setup stops here.
        if (courseBean == null) {
            return;
        }
        swWv.getSettings().setJavaScriptEnabled(true);
        // 页面加载完成后计算内容高度，并滚动到上次学习的位置；内容滚动时更新学习进度
        swWv.setWebViewClient(new WebViewClient() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
                mainTitle.setText(view.getTitle());
                // The restore runs 500 ms after the page reports finished, and only then reads the
                // content height and scale.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //当前网页的内容的高度
                        contentH = (int) (view.getContentHeight() * view.getScale()) - 1;
                        //上次学习滚动到的位置
                        wby = courseBean.getStudyHeight();
                        // A saved value such as "45%" is cut to "45" and parsed. A value without a
                        // trailing percent sign leaves totalPro unchanged.
                        if (courseBean.getFinished().endsWith("%")) {
                            String temp = courseBean.getFinished().substring(0, courseBean.getFinished().indexOf("%"));
                            totalPro = Math.max(totalPro, Integer.valueOf(temp));//重新加载时保留本次已达进度
                        }
                        swWv.scrollTo(0, wby);
                        initWv();
                        Loader.dismiss();
                    }
                }, 500);
            }
        });
        swWv.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                initWv();
            }

            @Override
            public void onPageEnd(int left, int top, int oldLeft, int oldTop) {

            }

            @Override
            public void onPageTop(int left, int top, int oldLeft, int oldTop) {

            }
        });
        Loader.show(this);
        // A level outside 0 to 2 matches no case, so no page is loaded.
        switch (ssize) {
            case 0:
                swWv.loadUrl(mUrl + "&courseFz=" + defaultsize1);
                break;
            case 1:
                swWv.loadUrl(mUrl + "&courseFz=" + defaultsize2);
                break;
            case 2:
                swWv.loadUrl(mUrl + "&courseFz=" + defaultsize3);
                break;
        }
        // The timer resumes from the saved seconds, so "90" becomes 90000 ms. Because run is
        // called directly, the first tick adds one second immediately.
        currentSecond = Integer.valueOf(courseBean.getStudySecond()) * 1000;
        timeRunable.run();

    }


    @SuppressLint("SetTextI18n")
    private void initWv() {
        //进度 = (滚动距离 + WebView高度) / 内容高度 * 100，只增不减
        int current = swWv.getScrollY();// 当前滚动的距离
        // Example: a scrollY of 300, a WebView height of 700 and a contentH of 2000 give ceil(1000
        // / 2000 * 100) = 50. If the bottom of the view is past the end of the content, the result
        // exceeds 100 and is capped.
        int mPress = (int) Math.ceil((current + swWv.getHeight()) / (float) contentH * 100);
        if (mPress > 100) {
            mPress = 100;
        }
        // Only a higher figure replaces totalPro. Otherwise the bar and text show the stored
        // maximum, so scrolling back up never lowers the displayed progress.
        if (mPress > totalPro) {
            totalPro = mPress;
            swPb.setProgress(mPress);
            jindu = mPress + "%";
            swJindu.setText(jindu);
        } else {
            if (totalPro > 100) {
                totalPro = 100;
            }
            swPb.setProgress(totalPro);
            swJindu.setText(totalPro + "%");
            jindu = totalPro + "%";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studyweb;
    }

    @OnClick({R.id.main_back, R.id.sw_small, R.id.sw_large})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                onBackPressed();
                break;
            case R.id.sw_small:
                // The small and large buttons move the level down or up by one and reload the
                // page, and they do nothing at level 0 or level 2 respectively. The reload fires
                // onPageFinished again, which restores the saved offset.
                switch (ssize) {
                    case 1:
                        ssize = 0;
                        swWv.loadUrl(mUrl + "&courseFz=" + defaultsize1);
                        break;
                    case 2:
                        ssize = 1;
                        swWv.loadUrl(mUrl + "&courseFz=" + defaultsize2);
                        break;
                }
                break;
            case R.id.sw_large:
                switch (ssize) {
                    case 0:
                        ssize = 1;
                        swWv.loadUrl(mUrl + "&courseFz=" + defaultsize2);
                        break;
                    case 1:
                        ssize = 2;
                        swWv.loadUrl(mUrl + "&courseFz=" + defaultsize3);
                        break;
                }
                break;
        }
    }

    @Override
    protected void postSuccess(Integer requestcode, Object object) {
        Loader.dismiss();
        switch (requestcode) {
            // Request 20 is the save-and-exit post from onBackPressed, so its success closes the
            // screen.
            case 20:
                finish();
                break;
        }
    }


    @Override
    protected void postFail(Integer requestcode, Integer errorcode, String errmsgstr) {
        Loader.dismiss();
        // The timer was paused for the save. Pending callbacks are removed before reposting so
        // that only one tick chain runs.
        isPause = false;//保存失败 继续计时
        mhandle.removeCallbacks(timeRunable);
        mhandle.postDelayed(timeRunable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mhandle.removeCallbacks(timeRunable);
        timeRunable = null;
        // The font level is saved for this course so that the next visit opens at the same size.
        if (courseBean != null) {
            PrefUtils.setInt("SOURCESIZE" + courseBean.getCourseId(), ssize);
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出提示");
        builder.setMessage("您正在学习课件，是否保存课件退出");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Pausing stops the timer from rescheduling while the save request is in flight.
                isPause = true;
                Loader.show(StudyWebActivity.this);
                // Posts request 20 with the elapsed seconds (milliseconds divided by 1000), the
                // progress text, the current scroll offset and the content height. The result
                // arrives in postSuccess or postFail.
                onPost(20, "http://www.edu-host.example/jianzhumobile/mobile/",
                        MainApi.class, "studyCourse", getAccessToken(), courseBean.getCrefId(),
                        String.valueOf(currentSecond / 1000),
                        courseBean.getCrecordId(),
                        jindu, swWv.getScrollY() + "", contentH + "", jindu, "MOBILE_TOKEN_PLACEHOLDER");
            }
        });
        // Cancel only closes the dialog, and the timer keeps running.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
