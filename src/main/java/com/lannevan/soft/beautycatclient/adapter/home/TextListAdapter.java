/*
 * Base adapter that draws one text cell per item of a list. Subclasses supply the text through
 * getText and may mark cells through isSelected. getList returns the backing list itself, so
 * whatever callers add or clear shows after notifyDataSetChanged.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.IdAndName;

import java.util.ArrayList;
import java.util.List;

/**
 * One text cell per item. getList() returns the backing list itself, which callers clear and
 * refill.
 */
public abstract class TextListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The same list that getList returns. The count and every cell are read from it.
     */
    private List<T> list;

    public TextListAdapter(Context context) {
        // Starts with a new empty list of its own, which subclasses and callers fill through
        // getList.
        this(context, new ArrayList<T>());
    }

    /** Holds the caller's list itself, so items the caller appends show after notifying. */
    public TextListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    protected abstract String getText(T item);

    protected boolean isSelected(T item) {
        return false;
    }

    /** Builds an entry of a fixed choice list. */
    protected static IdAndName item(String id, String name) {
        IdAndName idAndName = new IdAndName();
        idAndName.setId(id);
        idAndName.setName(name);
        return idAndName;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for a position past the end instead of throwing. getView reads the list
        // directly.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_pubtxt_grid, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.txt_view);
        textView.setText(getText(list.get(position)));
        // Sets the selected state on every draw, so a recycled cell never keeps the previous
        // item's selection.
        textView.setSelected(isSelected(list.get(position)));
        return convertView;
    }
}
