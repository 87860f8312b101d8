/*
 * Full-width dropdown listing GroupBean names one per row; choosing a row hands that group and its
 * index to the ItemClickListener and closes the popup. It has no show method of its own, so
 * callers place it with the inherited PopupWindow calls, and it leaves the window behind it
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
public class GroupMacthPop extends PopupWindow {

    public interface ItemClickListener {
        void onItemClick(GroupBean g, int pos);
    }

    private ItemClickListener listener;

    public GroupMacthPop(Context context, List<GroupBean> gList, ItemClickListener listener) {
        this.listener = listener;
        View view = View.inflate(context, R.layout.spiner_window_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_spinerpop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before bindview, which registers the click handler on it;
        // swapping these two lines would dereference a null field.
        reAdapter = new ReAdapter(gList, R.layout.item_commom_project);
        bindview(gList);
        recyclerView.setAdapter(reAdapter);
        //设置弹窗的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外边可取消
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable();
        // A non-null background, even an empty ColorDrawable, is what lets outside touches dismiss
        // a PopupWindow on older Android releases.
        this.setBackgroundDrawable(dw);

    }

    private ReAdapter reAdapter;

    /**
     * Fills each row's tv_item_project with the group name.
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

    private void bindview(List<GroupBean> gList) {
        reAdapter.addOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    // Reads from the same list given to the adapter, so position maps to the
                    // tapped row; the popup closes even when no listener is set.
                    listener.onItemClick(gList.get(position), position);
                }
                dismiss();
            }
        });
    }
}
