/*
 * Centered popup announcing an exam result. show() compares the score to the pass mark, sets the
 * icon, message, text colour and button label, remembers the outcome, dims the activity window and
 * displays itself. Pressing the button reports the remembered outcome to the ItemClickListener and
 * closes the popup, and dismiss() restores the window's opacity and clears the dim flag.
 */
package com.velbenia.jxedu.common.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbenia.jxedu.R;

public class ExamResultPop extends PopupWindow {

    private Activity activity;
    private ImageView erpop_img;
    private TextView erpop_tv;
    private TextView erpop_btn;
    /**
     * Set by each show() call and read by the button handler, so the callback reports the result
     * of the most recent show().
     */
    private boolean isPass;//是否及格

    public interface ItemClickListener {
        void onItemClick(boolean isPass);
    }

    private ItemClickListener listener;

    public ExamResultPop(Activity activity, ItemClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        View view = View.inflate(activity, R.layout.layout_examresult_pop, null);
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
    }

    private void bindview(View view) {
        erpop_img = view.findViewById(R.id.erpop_img);
        erpop_tv = view.findViewById(R.id.erpop_tv);
        erpop_btn = view.findViewById(R.id.erpop_btn);
        // The listener is optional; the popup closes either way.
        erpop_btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(isPass);
            }
            dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    public void show(int score, int needScore) {
        //传递分数，是否及格
        if (score >= needScore) {
            isPass = true;
            erpop_img.setImageResource(R.mipmap.ic_success);
            erpop_tv.setText("祝贺您考试通过\n得分：" + score + "分");
            erpop_tv.setTextColor(activity.getResources().getColor(R.color.btn_green));
            erpop_btn.setText("返回");
        } else {
            isPass = false;
            erpop_tv.setText("抱歉，您考试未通过！\n得分：" + score + "分");
            erpop_img.setImageResource(R.mipmap.ic_fail);
            erpop_tv.setTextColor(activity.getResources().getColor(R.color.btn_red_hover));
            erpop_btn.setText("继续考试");
        }
        // Alpha 0.3 together with FLAG_DIM_BEHIND darkens the activity behind the popup; dismiss()
        // must undo both, or the activity stays darkened.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = .3f;
        activity.getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        // 设置好参数之后再show
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // Each close that goes through dismiss(), including the button, reverses the dimming
        // applied in show().
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        super.dismiss();
    }
}
