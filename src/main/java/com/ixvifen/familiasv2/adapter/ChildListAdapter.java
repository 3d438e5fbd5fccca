/*
 * Adapts a list of option names to child_option_item rows. getView delegates to the static
 * getOptionView, which ChildrenExpandableListAdapter also uses, so both lists label options the
 * same way.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;

import java.util.List;

/**
 * Options of the signed-in user's own panel. Items are ChildOptionsMenuEnum names.
 */
public class ChildListAdapter extends BaseAdapter {

    private final List<String> mOptions;
    private final Context mContext;

    public ChildListAdapter(List<String> options, Context context) {
        // The caller's list is used as given, with no copy and no null replacement.
        mOptions = options;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getOptionView(mContext, mOptions.get(position), convertView, parent);
    }

    /**
     * Row of one option, shared with the options of each child in ChildrenExpandableListAdapter.
     */
    static View getOptionView(Context context, String option, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its label is reset. The label comes from valueOf, so
        // each option must be exactly an enum constant name or valueOf throws
        // IllegalArgumentException.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_option_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name_option)).setText(ChildOptionsMenuEnum.valueOf(option).getShortName());
        return convertView;
    }
}
