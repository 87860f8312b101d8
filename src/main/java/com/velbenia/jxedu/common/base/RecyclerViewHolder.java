/*
 * A list-row holder that caches child views by id in a SparseArray, so repeated getView calls in
 * bind code skip findViewById after the first lookup. The setText helpers fetch a TextView through
 * that cache.
 */
package com.velbenia.jxedu.common.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * 项视图
     */
    public final View itemView;
    /**
     * 缓存视图
     */
    private SparseArray<View> views;

    /**
     * @param itemView 项视图
     */
    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // This field hides the superclass itemView but holds the same view.
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * @param viewId 视图ID
     * @return 视图
     */
    private View findViewById(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * @param viewId 视图ID
     * @param <T>    视图类型
     * @return 缓存后的视图
     */
    public <T extends View> T getView(int viewId) {
        // 获取缓存的视图
        View view = views.get(viewId);
        // On a miss, the view is looked up and cached; if the lookup returns null, a null is
        // stored, so the next call searches again.
        if (null == view) {
            view = findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public void setText(int viewId, int resId) {
        TextView text = getView(viewId);
        // resId is a string resource id; a number meant as text must use the String overload.
        text.setText(resId);
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }
}
