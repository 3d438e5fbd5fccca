/*
 * Holds a list of bulletins that add appends to and clear empties, each notifying the list.
 * getView reuses or inflates newsletter_item, then refills the title, date, clip and typeface from
 * the bulletin at that position. Because rows are recycled, the typeface and the clip's visibility
 * are set on every call.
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
import com.ixvifen.familiasv2.api.object.Boletines;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the bulletins tab: title, date, a clip when a file is attached, bold while unread. Each
 * row carries its Boletin as the tag.
 */
public class NewsletterAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Boletines.Boletin> mBoletines;

    public NewsletterAdapter(List<Boletines.Boletin> boletines, Context context) {
        // A null list becomes a fresh one. Otherwise the caller's list is shared and mutated by
        // add and clear.
        mBoletines = boletines == null ? new ArrayList<>() : boletines;
        mContext = context;
    }

    public void add(List<Boletines.Boletin> boletines) {
        // Null or empty batches change nothing and trigger no refresh.
        if (boletines != null && !boletines.isEmpty()) {
            mBoletines.addAll(boletines);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Notifies even when the list was already empty.
        mBoletines.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBoletines.size();
    }

    @Override
    public Object getItem(int position) {
        return mBoletines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.newsletter_item, parent, false);
        }
        Boletines.Boletin boletin = mBoletines.get(position);
        TextView title = convertView.findViewById(R.id.tv_newsletter);
        title.setText(boletin.Titulo);
        // Set on every bind so a recycled bold row does not stay bold for a read bulletin.
        title.setTypeface(null, boletin.Visualizado ? Typeface.NORMAL : Typeface.BOLD);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateHelper.getDateStick(boletin.Fecha));
        // INVISIBLE keeps the clip's space in the row layout, unlike GONE.
        convertView.findViewById(R.id.img_attached_file).setVisibility(boletin.Ficheros != null && !boletin.Ficheros.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(boletin);
        return convertView;
    }
}
