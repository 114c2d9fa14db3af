/*
 * Base for list adapters. It keeps the list passed in and answers count and item from it, using
 * the row position as the item id; subclasses supply getView.
 */
package com.rendabex.rc.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter base: holds the row list; subclasses supply getView.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    private List<T> list;

    public BasicAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
