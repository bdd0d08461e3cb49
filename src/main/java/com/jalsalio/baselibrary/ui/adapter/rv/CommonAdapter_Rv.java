package com.jalsalio.baselibrary.ui.adapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter whose items all use one layout; subclasses fill an item in convert().
 * A tap on an item goes to the OnItemClickListener with the item.
 */
public abstract class CommonAdapter_Rv<T> extends RecyclerView.Adapter<ViewHolder_Rv> {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    /** The position shown as the selected one, -1 for none. */
    protected int defItem = -1;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter_Rv(Context context, int layoutId) {
        this(context, new ArrayList<T>(), layoutId);
    }

    public CommonAdapter_Rv(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder_Rv holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    public void onItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<T> getDataList() {
        return mDatas;
    }

    /**
     * Replaces the items with the list's items.
     */
    public void setDataList(Collection<T> list) {
        List<T> items = new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        int start = mDatas.size();
        if (mDatas.addAll(list)) {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder_Rv onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder_Rv(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder_Rv holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos, mDatas.get(pos));
                }
            }
        });
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
