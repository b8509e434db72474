/*
 * RecyclerView adapter base holding one item list, with one binding per row. onCreateViewHolder
 * wraps the subclass's binding in BaseRecyclerHolder, and onBindViewHolder passes the holder,
 * position and item to onBaseBindViewHolder. Each add, set, delete or replace method changes
 * mDataLists and then sends the matching notify call, keeping rows and list in step.
 */
package com.example.base.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class CRecycleAdapter<VB extends ViewBinding, T>
    extends RecyclerView.Adapter<CRecycleAdapter.BaseRecyclerHolder<VB>> {

    protected Context mContext;

    protected List<T> mDataLists;

    public CRecycleAdapter(Context mContext) {
        this.mContext = mContext;
        mDataLists = new ArrayList<>();
    }

    /**
     * The given list is kept, not copied, so the caller and the adapter share one list;
     * getDataLists hands that same list back.
     */
    public CRecycleAdapter(Context mContext, @NonNull List<T> mDataLists) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
    }


    @Override
    public int getItemCount() {
        return mDataLists.size();
    }

    @NonNull
    @Override
    public BaseRecyclerHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder<>(onCreateViewHolder(parent, viewType, false));
    }

    protected abstract VB onCreateViewHolder(ViewGroup parent, int viewType, boolean attachToParent);


    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        onBaseBindViewHolder(holder, position, mDataLists.get(position));
    }

    protected abstract void onBaseBindViewHolder(BaseRecyclerHolder<VB> holder, int position,
        T t);


    /**
     * indexOf matches by equals and removes only the first match; a null or missing item changes
     * nothing.
     */
    public void deleteDataNotifyItem(T t) {
        if (t != null) {
            int pos = mDataLists.indexOf(t);
            if (pos >= 0) {
                mDataLists.remove(pos);
                notifyItemRemoved(pos);
            }
        }
    }

    /**
     * pos must be a current index, or the list's remove throws before any notify.
     */
    public void deleteDataNotifyItem(int pos) {
        mDataLists.remove(pos);
        notifyItemRemoved(pos);
    }

    public void addDataNotifyItem(T t) {
        if (t != null) {
            int i = mDataLists.size();
            mDataLists.add(t);
            notifyItemInserted(i);
        }
    }
    public void setDataNotifyItem(int pos, T t) {
        if (t != null) {
            mDataLists.set(pos,t);
            notifyItemChanged(pos);
        }
    }

    /**
     * pos may be from 0 to the current size; the item is inserted there and later rows shift down.
     */
    public void addDataNotifyItem(int pos, T t) {
        if (t != null) {
            mDataLists.add(pos, t);
            notifyItemInserted(pos);
        }
    }

    /**
     * A null list is ignored and an empty one clears all rows; otherwise every old row is reported
     * removed and every new one inserted, with no diffing.
     */
    public void upDataNotifyAll(List<T> t) {
        if (t != null) {
            int i = mDataLists.size();
            if (t.size() > 0) {
                // The same items in the same order count as unchanged, with no notify. [b,a] or
                // [a,a] against [a,b] replaces the list.
                if (mDataLists.equals(t)) {
                } else {
                    mDataLists.clear();
                    notifyItemRangeRemoved(0, i);
                    mDataLists.addAll(t);
                    notifyItemRangeInserted(0, t.size());
                }
            } else {
                mDataLists.clear();
                notifyItemRangeRemoved(0, i);
            }
        }
    }


    public void addDataNotifyItem(List<T> t) {
        if (t != null && t.size() > 0) {
            // If every new item is already present nothing is added; otherwise the whole list is
            // appended, duplicates included. For example, [a,b] plus [b,c] gives [a,b,b,c],
            // notified as 2 rows from position 2, while [a,b] plus [a] stays as it is.
            if (mDataLists.containsAll(t)) {
            } else {
                int i = mDataLists.size();
                mDataLists.addAll(t);
                notifyItemRangeInserted(i, t.size());
            }
        }
    }

    public int onDataCount() {
        return mDataLists.size();
    }

    public T getDataItem(int pos) {
        // Positions at or past the end give null, e.g. pos 3 in a 3-item list.
        if (mDataLists.size() > pos) {

            return mDataLists.get(pos);
        } else {
            return null;
        }
    }

    public List<T> getDataLists() {
        return mDataLists;
    }

    public static class BaseRecyclerHolder<VB extends ViewBinding>
        extends RecyclerView.ViewHolder {

        public VB binding;

        public BaseRecyclerHolder(@NonNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
