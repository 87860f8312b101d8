/*
 * Generic RecyclerView adapter that holds a list and one item layout. It inflates that layout for
 * every holder, puts a whole-item click listener on each bound row, then hands the row and its
 * data item to the subclass's setupViewHolder.
 */
package com.velbenia.jxedu.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类只需绑定每一项
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is kept by reference, so edits made through getData need a notify call before the
     * RecyclerView shows them.
     */
    private List<T> dataSource;
    private int layoutId;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(List<T> dataSource, int layoutId) {
        this.dataSource = dataSource;
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return dataSource;
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false keeps the parent's layout params while letting RecyclerView
        // attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later moves; it can be RecyclerView.NO_POSITION (-1) while updates
                    // are pending.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        //子类可在此覆盖整项的点击（如 AnswerAdapter 的 answer_root）
        setupViewHolder(holder, position, dataSource.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs.
        return dataSource == null ? 0 : dataSource.size();
    }

    protected abstract void setupViewHolder(RecyclerViewHolder holder, int position, T item);
}
