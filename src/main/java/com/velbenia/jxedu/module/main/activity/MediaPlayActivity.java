/*
 * Plays the videos attached to one course. The launch extras give the course id and type, initData
 * posts request 3170, and postSuccess fills beanList, loads the first attachment into the JzvdStd
 * player and marks it selected. Tapping a grid item moves the single selected flag to that item
 * and loads its file, title and description. All videos are released when the activity pauses.
 */
package com.velbenia.jxedu.module.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.BaseActivity;
import com.velbenia.jxedu.common.bean.ExDataBean;
import com.velbenia.jxedu.common.utils.LogUtils;
import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;
import com.velbenia.jxedu.common.widget.loader.Loader;
import com.velbenia.jxedu.module.main.adapter.MediaPlayAdapter;
import com.velbenia.jxedu.module.main.api.MainApi;
import com.velbenia.jxedu.module.main.bean.CourseInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description：课程视频播放类
 */

public class MediaPlayActivity extends BaseActivity {

    /**
     * Extra keys shared by intoDetil, which writes them, and initListener, which reads them back.
     */
    private static final String CID = "CID";
    private static final String CTYPE = "CTYPE";
    private MediaPlayAdapter mAdapter;
    private String cid;
    private int ctype;
    /**
     * Attachments shown in the grid. The list is handed to the adapter once, then cleared and
     * refilled in place, and each change is followed by notifyDataSetChanged.
     */
    private List<CourseInfoBean.AttachListBean> beanList = new ArrayList<>();

    @BindView(R.id.mp_video)
    JzvdStd mp_video;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_right)
    TextView mainRight;
    @BindView(R.id.mp_title)
    TextView mpTitle;
    @BindView(R.id.mp_rv)
    RecyclerView mpRv;
    @BindView(R.id.mp_desc)
    TextView mpDesc;

    public static void intoDetil(Context mContext, String id,int type) {
        Intent intent = new Intent(mContext, MediaPlayActivity.class);
        intent.putExtra(CID, id);
        intent.putExtra(CTYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mediaplay;
    }

    @Override
    public void initListener() {
        cid = getIntent().getStringExtra(CID);
        // A missing type extra falls back to 0. cid and ctype are set here and must be in place
        // before initData sends them in the request.
        ctype = getIntent().getIntExtra(CTYPE,0);
        mAdapter = new MediaPlayAdapter(beanList,R.layout.item_player);
        mpRv.setLayoutManager(new GridLayoutManager(this,6));
        mpRv.setAdapter(mAdapter);

        mAdapter.addOnItemClickListener(position -> {
            mp_video.reset();
            // Clearing every flag first keeps exactly one item selected. For example, after
            // tapping item 2 of 4, only item 2 reports selected when the grid redraws.
            for (CourseInfoBean.AttachListBean bean:beanList) {
                bean.setSelect(false);
            }
            beanList.get(position).setSelect(true);
            initPlayer(beanList.get(position).getTitle(),beanList.get(position).getFilePath());
            mpTitle.setText(beanList.get(position).getTitle());
            mpDesc.setText(beanList.get(position).getAttachDesc());
            mAdapter.notifyDataSetChanged();
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        Loader.show(this);
        // Request tag 3170 is what postSuccess matches to recognise this response. The course id,
        // the type as a string and the access token are passed in that order.
        onPost(3170, "http://www.course-host.example/jianzhumobile/mobile/", MainApi.class, "getCourseInfo", cid,ctype+"",getAccessToken(), "YOUR_APP_ID");
    }

    @Override
    protected void postSuccess(Integer status, Object o) {
        Loader.dismiss();
        if (status == 3170) {
            // Emptying the list first means a repeated response replaces the attachments instead
            // of appending to them.
            beanList.clear();
            ExDataBean bean = (ExDataBean) o;
            CourseInfoBean infoBean = (CourseInfoBean) bean.getData();
            if(infoBean!=null){
                mainTitle.setText(infoBean.getCourseName());
                // Only a non-null, non-empty attachment list loads a video; otherwise the grid is
                // left empty with nothing set up in the player.
                if(infoBean.getAttachList()!=null&&!infoBean.getAttachList().isEmpty()){
                    beanList.addAll(infoBean.getAttachList());
                    initPlayer(beanList.get(0).getTitle(),beanList.get(0).getFilePath());
                    mpTitle.setText(beanList.get(0).getTitle());
                    mpDesc.setText(beanList.get(0).getAttachDesc());
                    beanList.get(0).setSelect(true);
                }
            }
            // Runs even when no course or no attachments came back, so the grid redraws to match
            // the emptied list.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void postFail(Integer status, Integer error, String message) {
        Loader.dismiss();
        ToastUtils.showShortToast(StringUtils.isEmpty(message) ? "网络异常" : message);
    }

    private void initPlayer(String title,String url){
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,660);
        mp_video.setLayoutParams(lp);
        // SAVE_PROGRESS is a static Jzvd switch, so turning off saved progress here affects every
        // Jzvd player in the process.
        Jzvd.SAVE_PROGRESS = false;
        mp_video.setUp(url, title ,Jzvd.SCREEN_NORMAL);
        Glide.with(this).load(R.mipmap.bg_play).into(mp_video.thumbImageView);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports that it handled the back press, the activity stays open; otherwise
        // default back handling runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the duration, or 0 when the player has no media interface, together with the
        // current position, before all videos are released.
        LogUtils.Ao("播放时间=====   "+(mp_video.mediaInterface == null ? 0 : mp_video.getDuration())+"     ---    "+mp_video.getCurrentPositionWhenPlaying());
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.main_back, R.id.mp_courcedesc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
        }
    }
}
