/*
 * Holds a list of notices that add appends to and clear empties, each notifying the list. getView
 * reuses or inflates notice_item and refills the subject, clip and typeface from the notice at
 * that position. Because rows are recycled, every one of these is set on each call.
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
import com.ixvifen.familiasv2.api.object.Avisos;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the notices tab: subject, a clip when the notice has files, bold while unread. Each row
 * carries its Aviso as the tag.
 */
public class NoticeAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Avisos.Aviso> mAvisos;

    public NoticeAdapter(List<Avisos.Aviso> avisos, Context context) {
        // A null list becomes a fresh one. Otherwise the caller's list is shared and mutated by
        // add and clear.
        mAvisos = avisos == null ? new ArrayList<>() : avisos;
        mContext = context;
    }

    public void add(List<Avisos.Aviso> avisos) {
        // Null or empty batches change nothing and trigger no refresh.
        if (avisos != null && !avisos.isEmpty()) {
            mAvisos.addAll(avisos);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Notifies even when the list was already empty.
        mAvisos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAvisos.size();
    }

    @Override
    public Object getItem(int position) {
        return mAvisos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.notice_item, parent, false);
        }
        Avisos.Aviso aviso = mAvisos.get(position);
        TextView title = convertView.findViewById(R.id.tv_notice);
        title.setText(aviso.Asunto);
        // Set on every bind so a recycled bold row does not stay bold for a read notice.
        title.setTypeface(null, aviso.Visualizado ? Typeface.NORMAL : Typeface.BOLD);
        // INVISIBLE keeps the clip's space in the row layout, unlike GONE.
        convertView.findViewById(R.id.img_attached_file).setVisibility(aviso.Ficheros != null && !aviso.Ficheros.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(aviso);
        return convertView;
    }
}
