/*
 * Adapts an ordered map of gradable entities, each with an optional list of children, into rows
 * for an ExpandableListView. Groups follow the map's insertion order, and children come from each
 * entry's hijos list. updateSubjects must supply the data before rows are shown, since both the
 * map and a parallel list are read by the count and view methods. Rows for entities whose grades
 * changed since the last access are drawn bold with an unread background. Clicks are reported to
 * the listener along with a flat index that counts group headers and children together.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Calificaciones;
import com.ixvifen.familiasv2.data.EntidadCalificableConHijos;
import com.ixvifen.familiasv2.interfaces.IMarkSelectionListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Map whose iteration order defines the group positions; stays null until updateSubjects runs,
     * and every getter returns zero or null in that state.
     */
    private LinkedHashMap<Integer, EntidadCalificableConHijos> mListData;
    private IMarkSelectionListener mListener;
    /**
     * The map's values in the same order, so getChildrenCount can read a group by position without
     * rebuilding the key array.
     */
    private LinkedList<EntidadCalificableConHijos> mItems;

    public ExpandableListAdapter(Context context, IMarkSelectionListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public int getGroupCount() {
        int exp_items = 0;
        if (mListData != null) {
            exp_items = mListData.keySet().size();
        }
        return exp_items;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int exp_items = 0;
        if (mListData != null && mListData.size() > groupPosition) {
            if (mItems.get(groupPosition) != null) {
                List<Calificaciones.EntidadCalificable> childs = mItems.get(groupPosition).hijos;
                if (childs != null)
                    exp_items = childs.size();
            }
        }
        return exp_items;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Calificaciones.EntidadCalificable group = null;
        if (mListData != null && mListData.keySet().size() > groupPosition) {
            // Position is mapped to a key by copying the key set into an array on each call, which
            // costs time linear in the number of groups.
            Integer key = (Integer) mListData.keySet().toArray()[groupPosition];
            if (mListData.containsKey(key)) {
                EntidadCalificableConHijos items = mListData.get(key);
                group = items.entidadPrincipal;
            }
        }
        return group;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Calificaciones.EntidadCalificable group = null;
        if (mListData != null && mListData.keySet().size() > groupPosition) {
            Integer key = (Integer) mListData.keySet().toArray()[groupPosition];
            if (mListData.containsKey(key)) {
                EntidadCalificableConHijos items = mListData.get(key);
                List<Calificaciones.EntidadCalificable> childs = items.hijos;
                if (childs != null && childs.size() > childPosition) {
                    group = childs.get(childPosition);
                }
            }
        }
        return group;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    /**
     * Returns only the child's position, so children in different groups share ids; hasStableIds
     * reports false accordingly.
     */
    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Keeps a reference to the caller's map rather than a copy, and snapshots its values into
     * mItems; later changes to the map need another call here.
     */
    public void updateSubjects(LinkedHashMap<Integer, EntidadCalificableConHijos> groupHijosMap) {
        mListData = groupHijosMap;
        mItems = new LinkedList<>(groupHijosMap.values());
        notifyDataSetChanged();
    }

    /**
     * True as soon as any child has grades modified since the last access; later children cannot
     * reset it, and a group with no children gives false.
     */
    private boolean hasSelectedChildren(int i) {
        boolean hasSelected = false;
        if (mListData != null && mListData.keySet().size() > i) {
            Integer key = (Integer) mListData.keySet().toArray()[i];
            if (mListData.containsKey(key)) {
                EntidadCalificableConHijos items = mListData.get(key);
                List<Calificaciones.EntidadCalificable> childs = items.hijos;
                if (childs != null && childs.size() > 0) {
                    for (int j = 0; j < childs.size(); j++) {
                        if (!hasSelected)
                            hasSelected = childs.get(j).ExistenCalificacionesModificadasDesdeUltimoAcceso;
                    }
                }
            }
        }
        return hasSelected;
    }

    /**
     * Flattens a position by counting each earlier group as its header plus all its children.
     * Every earlier group must have a non-null hijos list. Example: group 0 with 2 children and
     * group 1 with 3 children give, for group 2 and child 1, (2+1)+(3+1)+1 = 8.
     */
    public int getAbsolutePosition(int groupPosition, int childPosition) {
        int absPos = 0;
        for (int i = 0; i < groupPosition; i++) {
            Integer key = (Integer) mListData.keySet().toArray()[i];
            EntidadCalificableConHijos items = mListData.get(key);
            absPos += items.hijos.size() + 1;
        }
        absPos += childPosition;
        return absPos;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        Calificaciones.EntidadCalificable headerTitle = (Calificaciones.EntidadCalificable) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.mark_item_parent, null);
        }
        ImageView imgArrow = ((ImageView) convertView.findViewById(R.id.img_arrow_down));

        // A group with no children shows no arrow. The arrow view is kept INVISIBLE rather than
        // GONE, so the row layout does not shift.
        if (getChildrenCount(groupPosition) == 0) {
            imgArrow.setVisibility(View.INVISIBLE);
        } else {
            imgArrow.setVisibility(View.VISIBLE);
            // The boolean parameter is the expanded state, so an open group shows the up arrow.
            imgArrow.setImageResource(b ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }

        if (headerTitle != null && headerTitle.Nombre != null) {
            TextView lblListHeader = (TextView) convertView.findViewById(R.id.tv_mark_text);
            lblListHeader.setText(headerTitle.Nombre);
        }

        boolean selectedChild = hasSelectedChildren(groupPosition);
        // A group is highlighted when any of its children changed, and otherwise falls back to its
        // own flag.
        boolean setViewed = selectedChild ? selectedChild : headerTitle.ExistenCalificacionesModificadasDesdeUltimoAcceso;
        setViewed(convertView, setViewed);
        // The clicked entity is stored on the row so code holding only the view can reach it.
        convertView.setTag(headerTitle);
        convertView.findViewById(R.id.img_arrow).setOnClickListener(v -> {
            if (mListener != null)
                mListener.onItemClick(headerTitle, getAbsolutePosition(groupPosition, 0));
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Calificaciones.EntidadCalificable childText = (Calificaciones.EntidadCalificable) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.mark_item_child, null);
        }
        if (childText != null && childText.Nombre != null) {
            TextView markText = (TextView) convertView.findViewById(R.id.tv_mark_text);
            markText.setText(childText.Nombre);
        }
        setViewed(convertView, childText.ExistenCalificacionesModificadasDesdeUltimoAcceso);
        convertView.findViewById(R.id.rl_mark_container).setOnClickListener(v -> {
            if (mListener != null)
                mListener.onItemClick(childText, getAbsolutePosition(groupPosition, childPosition) + 1);
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Here a true viewed flag means unseen changes exist, which selects the bold text, the
     * marks_no_viewed color and the notice_no_read_bg background; false restores the normal style.
     * Because recycled rows keep their old style, every call sets all three properties.
     */
    private void setViewed(View row, boolean viewed) {
        TextView tv = row.findViewById(R.id.tv_mark_text);
        tv.setTextColor(ContextCompat.getColor(mContext, viewed ? R.color.marks_no_viewed : R.color.marks_subject_text));
        tv.setTypeface(null, viewed ? Typeface.BOLD : Typeface.NORMAL);
        row.setBackgroundColor(ContextCompat.getColor(mContext, !viewed ? R.color.notice_read_bg : R.color.notice_no_read_bg));
    }
}
