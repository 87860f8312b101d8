/*
 * Dropdown listing GroupBean names one per row, sized to its content in both width and height.
 * Choosing a row passes that group and its index to the ItemClickListener and closes the popup.
 * Callers show it through the inherited PopupWindow methods, and it leaves the window behind it
 * undimmed.
 */
package com.velbenia.jxedu.common.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.base.CommonAdapter;
import com.velbenia.jxedu.common.base.RecyclerViewHolder;
import com.velbenia.jxedu.module.main.bean.GroupBean;

import java.util.List;

/**
 * 分组，弹窗
 */
public class GroupPop extends PopupWindow {

    public interface ItemClickListener {
        void onItemClick(GroupBean b, int pos);
    }

    private ItemClickListener listener;

    public GroupPop(Context context, List<GroupBean> list, ItemClickListener listener) {
        this.listener = listener;
        View view = View.inflate(context, R.layout.spiner_window_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_spinerpop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created before bindview because bindview attaches the click handler to this adapter; the
        // reverse order would fail on a null field.
        reAdapter = new ReAdapter(list, R.layout.item_commom_project);
        bindview(list);
        recyclerView.setAdapter(reAdapter);
        //设置弹窗的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外边可取消
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable();
        // An empty ColorDrawable still counts as a background, which older Android releases
        // require before outside touches dismiss the popup.
        this.setBackgroundDrawable(dw);

    }

    private ReAdapter reAdapter;

    /**
     * Binds each row's tv_item_project to the group name.
     */
    class ReAdapter extends CommonAdapter<GroupBean> {

        ReAdapter(List<GroupBean> datas, int layoutId) {
            super(datas, layoutId);
        }

        @Override
        protected void setupViewHolder(RecyclerViewHolder holder, int position, GroupBean t) {
            TextView tv = holder.getView(R.id.tv_item_project);
            tv.setText(t.getGroupName());
        }
    }

    private void bindview(List<GroupBean> list) {
        reAdapter.addOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    // list is the same object the adapter displays, so position picks the tapped
                    // group; dismissal happens with or without a listener.
                    listener.onItemClick(list.get(position), position);
                }
                dismiss();
            }
        });
    }
}
