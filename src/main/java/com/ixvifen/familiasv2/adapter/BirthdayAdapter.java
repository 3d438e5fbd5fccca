/*
 * Groups birthdays by month for an ExpandableListView. add reads each person's date, puts the
 * person under that date's month, and creates a month group the first time that month appears.
 * Groups and rows are looked up by position through the map's insertion order, so groups appear in
 * the order their months first arrive. Group headers show the month name and child rows show the
 * photo or initials, the name and the day.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Personas;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.widget.CircleImageName;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Birthdays grouped by month, in the order the server sends them. Each row shows the photo or the
 * initials, the full name and the day of the birthday.
 */
public class BirthdayAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Keys are months 1 to 12 from Joda's getMonthOfYear, so there are at most 12 groups. Later
     * adds append to existing groups rather than creating new ones.
     */
    private final LinkedHashMap<Integer, List<Personas.Persona>> mGroups = new LinkedHashMap<>();

    public BirthdayAdapter(Context context) {
        mContext = context;
    }

    public void add(List<Personas.Persona> personas) {
        if (personas == null || personas.isEmpty()) {
            return;
        }
        for (Personas.Persona persona : personas) {
            // For example, a date in March goes under key 3.
            int month = DateHelper.getLocalDate(persona.Fecha).getMonthOfYear();
            List<Personas.Persona> group = mGroups.get(month);
            if (group == null) {
                group = new ArrayList<>();
                mGroups.put(month, group);
            }
            group.add(persona);
        }
        // The list redraws once per batch, not once per person.
        notifyDataSetChanged();
    }

    public void clear() {
        mGroups.clear();
        notifyDataSetChanged();
    }

    private Integer getMonth(int groupPosition) {
        // A key list is copied on each call; position n is the n-th month inserted, and with at
        // most 12 keys the copy stays small.
        return new ArrayList<>(mGroups.keySet()).get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The key comes from the map itself, so get never returns null here.
        return mGroups.get(getMonth(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(getMonth(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(getMonth(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which matches hasStableIds returning false.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        // The month key counts from 1 and the helper is called with key minus one; then the first
        // letter is upper-cased, so "march" shows as "March".
        String month = DateHelper.getMonthNameLower(getMonth(groupPosition) - 1, mContext);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(month.substring(0, 1).toUpperCase() + month.substring(1));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.birthday_child_item, parent, false);
        }
        Personas.Persona persona = (Personas.Persona) getChild(groupPosition, childPosition);
        ((CircleImageName) convertView.findViewById(R.id.circle_image)).setData(persona.Nombre, persona.Apellidos, persona.Foto,
                ContextCompat.getColor(mContext, R.color.interview_text_participant), ContextCompat.getColor(mContext, R.color.interview_circle_participant));
        ((TextView) convertView.findViewById(R.id.tv_name_birthday)).setText(mContext.getString(R.string.espacio, persona.Nombre, persona.Apellidos));
        LocalDate birthday = DateHelper.getLocalDate(persona.Fecha);
        ((TextView) convertView.findViewById(R.id.tv_subtitle_birthday)).setText(DateHelper.getDayAndMonth(birthday, mContext));
        // The Persona is kept as the row's tag.
        convertView.setTag(persona);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Birthday rows cannot be selected, so tapping one does nothing.
        return false;
    }
}
