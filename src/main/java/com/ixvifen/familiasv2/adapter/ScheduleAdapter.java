/*
 * Binds a private copy of one day's Horarios.Materia list to list rows. getItemViewType sorts each
 * row into one of two types by EsRecreo. getView then inflates or reuses the layout for that type
 * and fills in the hour range and the name, plus the teacher and room for non-break rows. set and
 * clear change the copied list and call notifyDataSetChanged so the list redraws.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Horarios;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The sessions of one day: subject rows with hour, teacher and room, and break rows with hour and
 * name only.
 */
public class ScheduleAdapter extends BaseAdapter {

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, which is why these are 0 and 1.
     */
    private static final int TYPE_MATERIA = 0;
    private static final int TYPE_RECREO = 1;

    private final Context mContext;
    /**
     * Changes made later to the list passed in are not seen here until set is called.
     */
    private final List<Horarios.Materia> mMaterias = new ArrayList<>();

    public ScheduleAdapter(Context context, List<Horarios.Materia> materias) {
        mContext = context;
        // A null list leaves the adapter empty instead of failing.
        if (materias != null) {
            mMaterias.addAll(materias);
        }
    }

    /**
     * Replaces the rows with the given day.
     */
    public void set(List<Horarios.Materia> materias) {
        // Unlike the constructor, this needs a non-null list.
        mMaterias.clear();
        mMaterias.addAll(materias);
        notifyDataSetChanged();
    }

    public void clear() {
        mMaterias.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMaterias.size();
    }

    @Override
    public Object getItem(int position) {
        return mMaterias.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mMaterias.get(position).EsRecreo ? TYPE_RECREO : TYPE_MATERIA;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Horarios.Materia materia = mMaterias.get(position);
        boolean recreo = getItemViewType(position) == TYPE_RECREO;
        // ListView keeps recycled views per view type, so a non-null convertView already has the
        // layout for this row's type.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(recreo ? R.layout.schedule_break_item : R.layout.schedule_item, parent, false);

        // e.g. "09:00 - 09:55"
        String hora = DateHelper.getHourInText(materia.FechaInicio) + " - " + DateHelper.getHourInText(materia.FechaFin);
        ((TextView) view.findViewById(R.id.tv_hour)).setText(hora);
        ((TextView) view.findViewById(R.id.tv_subject)).setText(materia.Nombre);

        if (!recreo) {
            boolean hayProfesor = materia.Profesor != null && !materia.Profesor.isEmpty();
            // Visibility is set both ways on every bind, because a recycled row may still hold the
            // state of an earlier one.
            view.findViewById(R.id.ll_teachers).setVisibility(hayProfesor ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.tv_teacher_name)).setText(materia.Profesor);

            boolean hayAula = materia.Aula != null && !materia.Aula.isEmpty();
            // The icon and the text share one check, so a null or empty Aula hides both.
            view.findViewById(R.id.img_location).setVisibility(hayAula ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_location).setVisibility(hayAula ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.tv_location)).setText(materia.Aula);
        }
        return view;
    }
}
