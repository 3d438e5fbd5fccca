/*
 * Holds a list of circulars that add appends to and clear empties, each notifying the list.
 * getView reuses or inflates memo_item, then refills the title, date, clip and typeface from the
 * circular at that position. Because rows are recycled, the typeface and the clip's visibility are
 * set on every call.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Circulares;
import com.ixvifen.familiasv2.fragment.tabPager.CircularesFragment;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the circulars tab: title, date, a clip when files are attached, bold while unread. Each
 * row carries its Circular as the tag; getView also works with no parent (the fragment builds a
 * row to click it for a notification).
 */
public class MemoAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Circulares.Circular> mCirculares;

    public MemoAdapter(List<Circulares.Circular> circulares, CircularesFragment fragment) {
        // A null list becomes a fresh one. Otherwise the caller's list is shared and mutated by
        // add and clear.
        mCirculares = circulares == null ? new ArrayList<>() : circulares;
        mContext = fragment.getContext();
    }

    public void add(List<Circulares.Circular> circulares) {
        // Null or empty batches change nothing and trigger no refresh.
        if (circulares != null && !circulares.isEmpty()) {
            mCirculares.addAll(circulares);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Notifies even when the list was already empty.
        mCirculares.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCirculares.size();
    }

    @Override
    public Object getItem(int position) {
        return mCirculares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false, so a null parent is accepted here. That is what allows a row
            // to be built outside a list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.memo_item, parent, false);
        }
        Circulares.Circular circular = mCirculares.get(position);
        TextView title = convertView.findViewById(R.id.tv_name_memo);
        title.setText(circular.Titulo);
        // Set on every bind so a recycled bold row does not stay bold for a read circular.
        title.setTypeface(null, circular.VisualizadoPorElUsuario ? Typeface.NORMAL : Typeface.BOLD);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateHelper.getDateStick(circular.Fecha));
        // INVISIBLE keeps the clip's space in the row layout, unlike GONE.
        convertView.findViewById(R.id.img_attached_file).setVisibility(circular.Ficheros != null && !circular.Ficheros.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(circular);
        return convertView;
    }
}
