/*
 * Supplies the rows of the authorizations list to an AdapterView, with add and clear keeping the
 * held list and the view in step. getView reuses recycled rows and sets every field each time. The
 * marker image comes from the static getState, which turns a reply into one of three
 * AppointmentStateEnum values; it is public so other code can classify an authorization the same
 * way.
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
import com.ixvifen.familiasv2.api.object.Autorizaciones;
import com.ixvifen.familiasv2.enums.AppointmentStateEnum;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the authorizations tab: title, date, a marker for the answer (granted, refused or
 * pending), a clip when a file is attached, bold while unread. Each row carries its Autorizacion
 * as the tag.
 */
public class AuthorizationAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Autorizaciones.Autorizacion> mAutorizaciones;

    public AuthorizationAdapter(List<Autorizaciones.Autorizacion> autorizaciones, Context context) {
        // The caller's list is used directly, not copied; null becomes a new empty list, so add
        // and clear always have a list to work on.
        mAutorizaciones = autorizaciones == null ? new ArrayList<>() : autorizaciones;
        mContext = context;
    }

    public void add(List<Autorizaciones.Autorizacion> autorizaciones) {
        // A null or empty batch leaves the list alone and triggers no redraw.
        if (autorizaciones != null && !autorizaciones.isEmpty()) {
            mAutorizaciones.addAll(autorizaciones);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mAutorizaciones.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAutorizaciones.size();
    }

    @Override
    public Object getItem(int position) {
        return mAutorizaciones.get(position);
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
        Autorizaciones.Autorizacion autorizacion = mAutorizaciones.get(position);
        TextView title = convertView.findViewById(R.id.tv_name_auth);
        title.setText(autorizacion.Titulo);
        // Authorizations not yet viewed show their title in bold.
        title.setTypeface(null, autorizacion.Visualizado ? Typeface.NORMAL : Typeface.BOLD);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateHelper.getDateStick(autorizacion.Fecha));
        ((ImageView) convertView.findViewById(R.id.img_marker)).setImageResource(getState(autorizacion).getInterviewMarkImage());
        // INVISIBLE keeps the clip's space, so titles line up whether or not a file is attached.
        convertView.findViewById(R.id.img_attached_file).setVisibility(autorizacion.Ficheros != null && !autorizacion.Ficheros.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(autorizacion);
        return convertView;
    }

    /**
     * Granted, refused, or pending while unanswered.
     */
    public static AppointmentStateEnum getState(Autorizaciones.Autorizacion autorizacion) {
        // A null Autorizado counts as pending even when Respondida is true.
        if (!autorizacion.Respondida || autorizacion.Autorizado == null) {
            return AppointmentStateEnum.PENDING;
        }
        // Autorizado is a boxed Boolean; the null check above keeps this unboxing from throwing.
        return autorizacion.Autorizado ? AppointmentStateEnum.ACCEPTED : AppointmentStateEnum.REJECTED;
    }
}
