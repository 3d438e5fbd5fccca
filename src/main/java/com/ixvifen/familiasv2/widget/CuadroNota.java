package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Calificaciones;

/**
 * Box of the mark detail that holds a mark (average, pre-evaluation, final).
 */
public class CuadroNota extends LinearLayout {

    public CuadroNota(Context context) {
        super(context);
        configView(context);
    }

    public CuadroNota(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public CuadroNota(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    private void configView(Context context) {
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.mark_item_detail, this);
    }

    /**
     * Shows the kind of mark the box holds, e.g. "Nota media".
     */
    public void setTitulo(String titulo) {
        ((TextView) findViewById(R.id.tv_mark_item_type)).setText(titulo);
    }

    /**
     * Shows the mark's text; a recuperation mark also shows the "R" sign. A null mark hides the box.
     */
    public void setNota(Calificaciones.Calificacion nota) {
        setVisibility(nota == null ? GONE : VISIBLE);
        if (nota == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_value_text)).setText(nota.NotaLiteral);
        findViewById(R.id.txt_R).setVisibility(isRecuperacion(nota) ? VISIBLE : GONE);
    }

    /**
     * Shows the official mark of the same subject under the average; null hides that line.
     */
    public void setNotaOficial(Calificaciones.Calificacion nota) {
        TextView tvOficial = findViewById(R.id.txt_evaluation);
        tvOficial.setVisibility(nota == null ? GONE : VISIBLE);
        if (nota != null) {
            tvOficial.setText(getContext().getString(R.string.nota_oficial, nota.NotaLiteral));
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
        }
    }

    private boolean isRecuperacion(Calificaciones.Calificacion nota) {
        return nota.TipoCalificacion == Calificaciones.TipoCalificacionEnum.RECUPERATION
                || nota.TipoCalificacion == Calificaciones.TipoCalificacionEnum.OFICIAL_RECUPERATION
                || nota.TipoCalificacion == Calificaciones.TipoCalificacionEnum.PRE_EVALUATION_RECUPERATION;
    }
}
