/*
 * Fills one layout from data the caller has already fetched, without any request: a subject name,
 * a two-slot average array, an optional two-slot pre-evaluation array, notebook entries and a
 * teacher comment. Each block is hidden when its data is absent, and the no-marks panel appears
 * only when none of the mark blocks has anything; the teacher comment does not count toward that
 * test.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Calificaciones;
import com.ixvifen.familiasv2.widget.CuadroNota;

/**
 * Marks of one subject: average and official mark, pre-evaluation marks, the notebook marks and
 * the teacher's comment.
 */
public class MarkDetailView extends BaseView {

    /**
     * notaMedia must be non-null with at least two slots, since both are read without checks; the
     * slots themselves may be null.
     */
    public MarkDetailView(Context context, String nombre, Calificaciones.Calificacion[] notaMedia,
                          Calificaciones.Calificacion[] preEvaluacion, Calificaciones.NotasCuaderno notasCuaderno,
                          String observacionesProfesor) {
        super(context);
        View view = inflate(context, R.layout.mark_detail, this);

        ((TextView) view.findViewById(R.id.tv_subject_detail)).setText(nombre);

        // Slot 0 of notaMedia is the average (normal or recuperation), slot 1 the official mark.
        CuadroNota cnNotaMedia = view.findViewById(R.id.cn_nota_media);
        cnNotaMedia.setTitulo(context.getString(R.string.nota_media));
        cnNotaMedia.setNota(notaMedia[0]);
        cnNotaMedia.setNotaOficial(notaMedia[1]);

        // preEvaluacion is null unless both the pre-evaluation mark and its recuperation exist.
        CuadroNota cnPreEvaluacion = view.findViewById(R.id.cn_nota_pre_evaluacion);
        CuadroNota cnPreEvaluacionDefinitiva = view.findViewById(R.id.cn_nota_pre_evaluacion_definitiva);
        cnPreEvaluacion.setTitulo(context.getString(R.string.nota_pre_evaluacion));
        cnPreEvaluacionDefinitiva.setTitulo(context.getString(R.string.nota_pre_evaluacion_definitiva));
        // Both boxes come from the same array, so the mark and its recuperation are shown together
        // or both receive null.
        cnPreEvaluacion.setNota(preEvaluacion != null ? preEvaluacion[0] : null);
        cnPreEvaluacionDefinitiva.setNota(preEvaluacion != null ? preEvaluacion[1] : null);

        LinearLayout llNotasCuaderno = view.findViewById(R.id.lv_mark_detail);
        llNotasCuaderno.setOrientation(LinearLayout.VERTICAL);
        // A missing wrapper, a missing list and an empty list all count as no notebook marks.
        boolean hayNotasCuaderno = notasCuaderno != null && notasCuaderno.Notas != null && !notasCuaderno.Notas.isEmpty();
        if (hayNotasCuaderno) {
            for (Calificaciones.NotaCuaderno nota : notasCuaderno.Notas) {
                LinearLayout row = new LinearLayout(context);
                // Each entry gets its own wrapper LinearLayout, appended in list order, with text
                // "Descripcion: Nota", for example "Examen: 7.5".
                inflate(context, R.layout.mark_item_detail_bis, row);
                ((TextView) row.findViewById(R.id.tv_value_decimal)).setText(nota.Descripcion + ": " + nota.Nota);
                llNotasCuaderno.addView(row);
            }
        }
        // The container is hidden rather than left empty when there are no notebook marks.
        llNotasCuaderno.setVisibility(hayNotasCuaderno ? VISIBLE : GONE);

        boolean hayComentario = observacionesProfesor != null && !observacionesProfesor.isEmpty();
        // An empty or null comment hides the whole teacher block.
        view.findViewById(R.id.ll_comentarios_profesor).setVisibility(hayComentario ? VISIBLE : GONE);
        ((TextView) view.findViewById(R.id.tv_comentarios_profesor)).setText(observacionesProfesor);
        // The tutor's comments belong to the whole evaluation and are shown under the subject list.
        view.findViewById(R.id.ll_comentarios_tutor).setVisibility(GONE);

        // With both average slots null, no pre-evaluation and no notebook marks, the no-marks
        // panel shows even if a teacher comment is present.
        boolean hayNotas = notaMedia[0] != null || notaMedia[1] != null || preEvaluacion != null || hayNotasCuaderno;
        view.findViewById(R.id.rl_no_marks).setVisibility(hayNotas ? GONE : VISIBLE);
    }
}
