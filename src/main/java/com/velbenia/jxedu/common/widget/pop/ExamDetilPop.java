/*
 * Bottom-anchored answer-sheet popup over an activity: a six-column grid of questions plus right,
 * wrong and position counters. show() refills the shared question list, marks the selected cell,
 * sets the position text and dims the activity window before displaying. initUI() recounts right
 * and wrong answers from whatever list it is given. Tapping a cell reports that question and its
 * index to the ItemClickListener and closes the popup, and dismiss() undoes the dimming.
 */
package com.velbenia.jxedu.common.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.module.main.adapter.ExamPopAdapter;
import com.velbenia.jxedu.module.main.bean.QuesBean;

import java.util.ArrayList;
import java.util.List;

public class ExamDetilPop extends PopupWindow {

    private Activity activity;
    private TextView edpop_yes;//正确
    private TextView edpop_wrong;//错误
    private TextView edpop_total;//题目总数 0/0
    /**
     * Filled in place by show() rather than reassigned, because bindview hands this same list
     * object to the adapter and the click handler reads from it.
     */
    private List<QuesBean> beanList = new ArrayList<>();

    private ExamPopAdapter reAdapter;

    public interface ItemClickListener {
        void onItemClick(QuesBean b, int pos);
    }

    private ItemClickListener listener;

    public ExamDetilPop(Activity activity, ItemClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        View view = View.inflate(activity, R.layout.layout_examdetil_pop, null);
        // bindview uses the activity field to build the GridLayoutManager, so the field
        // assignments above must stay before this call.
        bindview(view);
        //设置弹窗的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外边可取消
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //设置弹出窗体的背景透明
        this.setBackgroundDrawable(new ColorDrawable());
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);

    }

    private void bindview(View view) {
        edpop_yes = view.findViewById(R.id.edpop_yes);
        edpop_wrong = view.findViewById(R.id.edpop_wrong);
        edpop_total = view.findViewById(R.id.edpop_total);
        RecyclerView recyclerView = view.findViewById(R.id.edpop_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        reAdapter = new ExamPopAdapter(this, beanList, R.layout.item_expop);
        recyclerView.setAdapter(reAdapter);
        reAdapter.addOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    // position indexes beanList, so it matches the questions last copied in by
                    // show(); the popup closes whether or not a listener is set.
                    listener.onItemClick(beanList.get(position), position);
                }
                dismiss();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void show(int pos, List<QuesBean> t, int currPos) {
        // An empty list leaves the previous questions, selection and total text untouched, but the
        // popup is still dimmed and shown.
        if (!t.isEmpty()) {
            beanList.clear();
            beanList.addAll(t);
            //更新选中状态
            reAdapter.initPos(pos);
            // e.g. currPos 3 with 20 questions shows "3/20"; currPos is printed as given and is
            // not checked against the size.
            edpop_total.setText(currPos + "/" + beanList.size());
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = .3f;
        activity.getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        // 设置好参数之后再show
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void initUI(List<QuesBean> t) {
        //刷新正确数和错误数
        int yesCount = 0, wrongCount = 0;
        for (QuesBean b : t) {
            // Questions with an empty option name count as neither right nor wrong; e.g. one
            // right, one wrong with an option name and one blank gives 1 and 1.
            if (b.isRight()) {
                yesCount++;
            } else if (!TextUtils.isEmpty(b.getOptName()) && !b.isRight()) {
                wrongCount++;
            }
        }
        edpop_yes.setText(String.valueOf(yesCount));
        edpop_wrong.setText(String.valueOf(wrongCount));
    }

    @Override
    public void dismiss() {
        // Restores full opacity and clears the dim flag set in show(); a grid tap also ends here,
        // so it too undoes the dimming.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        super.dismiss();
    }
}
