/*
 * Shows a fixed list of incidences handed in at construction, with no add or clear. Each row's
 * marker is pink only for an incidence that requires justification and is not yet justified, and
 * green otherwise. The marker image is loaded through FamiliasGlide, and the text fields are
 * filled from the incidence's date, times, type, session and creator.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.List;

/**
 * The incidences being justified, one short row each: marker, date and hour, type and session,
 * and who created it.
 */
public class JustifyIncidencesAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Incidencias.Incidencia> mIncidenceList;

    public JustifyIncidencesAdapter(Context context, List<Incidencias.Incidencia> incidences) {
        mContext = context;
        // Kept as given and possibly null. getCount reports 0 for null, so the list never asks for
        // items in that case.
        mIncidenceList = incidences;
    }

    @Override
    public int getCount() {
        return mIncidenceList == null ? 0 : mIncidenceList.size();
    }

    @Override
    public Object getItem(int position) {
        return mIncidenceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row, or inflates justify_incidence_item without attaching it to the
        // parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.justify_incidence_item, parent, false);
        Incidencias.Incidencia incidence = mIncidenceList.get(position);

        // Worked cases: RequiereJustificacion true with Justificada false gives pink. Justificada
        // true gives green. RequiereJustificacion false gives green whatever Justificada holds.
        int drawable = !incidence.Justificada && incidence.RequiereJustificacion ?
                R.drawable.incidencias_marcador_rosa : R.drawable.incidencias_marcador_verde;
        FamiliasGlide.with(mContext).load(drawable).into((ImageView) view.findViewById(R.id.img_marker));

        ((TextView) view.findViewById(R.id.tv_date)).setText(DateHelper.getDateInText(incidence.Fecha, mContext)
                + " - " + DateHelper.getHourInText(incidence.HoraInicio) + " h");
        ((TextView) view.findViewById(R.id.tv_subject)).setText(incidence.NombreTipoIncidencia + ": " + incidence.NombreSesion);
        ((TextView) view.findViewById(R.id.tv_teacher_name)).setText(mContext.getString(R.string.creador_incidencia)
                + " " + incidence.NombreCompletoUsuarioCreador);
        return view;
    }
}
