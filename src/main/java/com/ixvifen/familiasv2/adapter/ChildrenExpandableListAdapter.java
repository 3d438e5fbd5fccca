/*
 * Shows each child of a LinkedHashMap as a group, in the map's insertion order, with the option
 * strings from that child's list as its rows. The keys are copied into mHijos once, so a group
 * position maps straight to a map key. Group rows reuse the child_item layout and are filled by
 * ChildrenAdapter.setChild. Option rows are built by ChildListAdapter.getOptionView. Ids are plain
 * positions, so they are not declared stable.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Hijos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One group per child, in the map's order, with that child's options (ChildOptionsMenuEnum names)
 * as children.
 */
public class ChildrenExpandableListAdapter extends BaseExpandableListAdapter {

    private final LinkedHashMap<Hijos.Usuario, List<String>> mOptions;
    private final List<Hijos.Usuario> mHijos;
    private final Context mContext;

    public ChildrenExpandableListAdapter(LinkedHashMap<Hijos.Usuario, List<String>> options, Context context) {
        mOptions = options;
        // Snapshot of the keys taken at construction, so children added to the map afterwards do
        // not appear as groups.
        mHijos = new ArrayList<>(options.keySet());
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mHijos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The option list is looked up in the map through the group's child, so the row count
        // always follows the map's current list for that child.
        return mOptions.get(mHijos.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mHijos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mOptions.get(mHijos.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are bare positions. Child ids repeat across groups (each group's
        // first option is 0), which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled view; a reused view is simply refilled for the
        // new child.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_item, parent, false);
        }
        ChildrenAdapter.setChild(mContext, convertView, mHijos.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The cast holds because every child row is an option String from the map.
        return ChildListAdapter.getOptionView(mContext, (String) getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
