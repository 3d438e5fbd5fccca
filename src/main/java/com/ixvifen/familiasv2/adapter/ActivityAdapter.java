/*
 * Supplies the rows of the activities list to an AdapterView. It holds a list of Actividad objects
 * that add appends to and clear empties; each change calls notifyDataSetChanged so the list
 * redraws. getView reuses recycled rows and sets every field again, so a reused row shows none of
 * the previous item's state.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Actividades;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the activities list (authorization_item rows): name, date, a marker that shows whether
 * the family is signed up, a clip when a file is attached, bold while unread. Each row carries its
 * Actividad as the tag.
 */
public class ActivityAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Actividades.Actividad> mActividades;

    public ActivityAdapter(List<Actividades.Actividad> actividades, Context context) {
        // The caller's list is kept, not copied, so add and clear also change it; null is replaced
        // by a new empty list.
        mActividades = actividades == null ? new ArrayList<>() : actividades;
        mContext = context;
    }

    public void add(List<Actividades.Actividad> actividades) {
        // A null or empty batch changes nothing and does not redraw the list.
        if (actividades != null && !actividades.isEmpty()) {
            mActividades.addAll(actividades);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mActividades.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mActividades.size();
    }

    @Override
    public Object getItem(int position) {
        return mActividades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.authorization_item, parent, false);
        }
        Actividades.Actividad actividad = mActividades.get(position);
        TextView title = convertView.findViewById(R.id.tv_name_auth);
        title.setText(actividad.Nombre);
        // Activities not yet viewed show their name in bold.
        title.setTypeface(null, actividad.Visualizado ? Typeface.NORMAL : Typeface.BOLD);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateHelper.getDateStick(actividad.Fecha));
        ((ImageView) convertView.findViewById(R.id.img_marker)).setImageResource(actividad.Inscrito
                ? AppointmentStateEnum.ACCEPTED.getInterviewMarkImage() : AppointmentStateEnum.PENDING.getInterviewMarkImage());
        // INVISIBLE rather than GONE keeps the clip's space, so the text in every row stays
        // aligned.
        convertView.findViewById(R.id.img_attached_file).setVisibility(actividad.Ficheros != null && !actividad.Ficheros.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // Click handlers can get the Actividad back from the row's tag.
        convertView.setTag(actividad);
        return convertView;
    }
}
