package com.jalsalio.baselibrary.ui.adapter.lv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A ListView adapter whose rows all use one layout; subclasses fill a row in convert().
 */
public abstract class CommonAdapter_Lv<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    /** The position shown as the selected one, -1 for none. */
    protected int defItem = -1;

    public CommonAdapter_Lv(Context context, int layoutId) {
        this(context, new ArrayList<T>(), layoutId);
    }

    public CommonAdapter_Lv(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder_Lv holder, T item, int position);

    /**
     * Replaces the rows with the list's items.
     */
    public void setDataList(Collection<T> list) {
        List<T> items = new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder_Lv holder = ViewHolder_Lv.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
