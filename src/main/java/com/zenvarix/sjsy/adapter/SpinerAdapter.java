/*
 * Holds the list it is given and renders each entry's name into one reused TextView per row; item
 * ids are plain positions. BaseAdapter's default drop-down view calls getView, so the closed
 * spinner and its drop-down share this layout.
 */
package com.zenvarix.sjsy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvarix.sjsy.data.RelationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists relation types in a spinner by name.
 */
public class SpinerAdapter extends BaseAdapter {

    private List<RelationEntity> mList = new ArrayList<>();

    public void setList(List<RelationEntity> list) {
        // Keeps the caller's list itself, not a copy; the list must not be null, since getCount
        // reads its size.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RelationEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        textView.setText(getItem(position).name);
        return textView;
    }
}
