/*
 * Shows one observation as a list or detail card. Each constructor first builds a full-style date
 * format from the saved language preference, then inflates the layout and caches its child views.
 * setObservation stores the observation and redraws the card from it in observationDidChange.
 * Redrawing sets the marker and colour, shows only the sections that have content, sets the
 * justify checkbox's visibility, and chooses list or detail styling. The observation's expanded
 * and isChecked flags are read here but never written, so expanding or checking is driven from
 * outside the class.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Observaciones;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.CheckCustodiaHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.DateUtil;
import com.ixvifen.familiasv2.utils.IdiomaHelper;
import com.ixvifen.familiasv2.utils.SPHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class ObservationView extends RelativeLayout {

    private View view;

    private Observaciones.Observacion mObservacion;
    private ImageView img_marker;
    private TextView tv_teacher_name;
    private TextView tv_subject;
    private TextView tv_observation_phrase_title;
    private TextView tv_observation_phrase_detail;
    private TextView tv_professor_comment_title;
    private TextView tv_professor_comment_detail;
    private TextView tv_justify_title;
    private TextView tv_justify_detail;
    private TextView tv_date;
    private TextView tv_value;
    private TextView tv_divider;

    private RelativeLayout rl_checkbox;
    private LinearLayout ly_comments;
    private ImageView arrowImageView;
    private CheckBox checkBox;

    /**
     * Built once per view from the language preference and reused by getDateInText for every
     * observation bound later.
     */
    private DateFormat dateFormatToString;

    /**
     * Every constructor runs setupDateFormat before initView, so the date format exists before any
     * observation can be bound.
     */
    public ObservationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setupDateFormat(context);
        this.initView();
    }

    public ObservationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupDateFormat(context);
        this.initView();
    }

    public ObservationView(Context context) {
        super(context);
        this.setupDateFormat(context);
        this.initView();
    }

    private void initView() {
        // Inflates into this layout and keeps the returned root, which lookups and background
        // changes then use.
        view = inflate(getContext(), R.layout.observation_item_view, this);
        configObservationView();
    }

    /**
     * Must be called after construction and before the card is shown, since observationDidChange
     * reads mObservacion without a null check. Passing isDetailView as true forces the comments
     * open and hides the checkbox row.
     */
    public void setObservation(Observaciones.Observacion observation, boolean isDetailView) {
        this.mObservacion = observation;
        this.observationDidChange(isDetailView);
    }

    /**
     * Caches every child view once after inflation, so later redraws need no repeated lookups.
     */
    private void configObservationView() {
        img_marker = view.findViewById(R.id.img_marker);
        tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        tv_subject = view.findViewById(R.id.tv_subject);
        tv_observation_phrase_title = view.findViewById(R.id.tv_comment_day_title);
        tv_observation_phrase_detail = view.findViewById(R.id.tv_comment_day_detail);
        tv_professor_comment_title = view.findViewById(R.id.tv_comment_detail_title);
        tv_professor_comment_detail = view.findViewById(R.id.tv_comment_detail);
        tv_justify_title = view.findViewById(R.id.tv_reason_detail_title);
        tv_justify_detail = view.findViewById(R.id.tv_reason_detail);
        tv_date = view.findViewById(R.id.tv_date);
        tv_value = view.findViewById(R.id.tv_value);
        tv_divider = view.findViewById(R.id.tv_divider);
        rl_checkbox = view.findViewById(R.id.fl_botton);
        ly_comments = view.findViewById(R.id.ly_comments_container);
        arrowImageView = view.findViewById(R.id.iv_expandable_arrow);
        checkBox = view.findViewById(R.id.chk_justify);
    }

    private void observationDidChange(boolean isDetailView) {
        // Pink only when a justification is required and still missing. For example,
        // RequiereJustificacion true with Justificada false gives pink, while Justificada true
        // gives green.
        int idImg = mObservacion.RequiereJustificacion && !mObservacion.Justificada ? R.drawable.incidencias_marcador_rosa : R.drawable.incidencias_marcador_verde;
        FamiliasGlide.with(getContext())
                .load(idImg)
                .into(img_marker);
        tv_observation_phrase_title.setText(R.string.observation);
        tv_professor_comment_title.setText(R.string.observation_comment_by_teacher);
        tv_justify_title.setText(R.string.observation_justification);
        tv_value.setVisibility(View.GONE);
        tv_divider.setVisibility(View.GONE);

        // Uses the same condition as the marker, so the teacher name's colour always matches the
        // marker's colour.
        int colorId = mObservacion.RequiereJustificacion && !mObservacion.Justificada ? R.color.rosa_error : R.color.verde_incidencias;
        tv_teacher_name.setTextColor(ContextCompat.getColor(this.getContext(), colorId));

        String teacherName = getContext().getResources().getString(R.string.creador_incidencia) + " " + mObservacion.NombreProfesor;
        String subject = mObservacion.TipoObservacion + ": " + mObservacion.Materia;
        // Unread observations get a bold subject line. The list background below applies the same
        // flag.
        int style = mObservacion.VisualizadaPorUsuario ? Typeface.NORMAL : Typeface.BOLD;
        int phraseVisible = (mObservacion.Frase != null && !mObservacion.Frase.isEmpty()) ? View.VISIBLE : View.GONE;
        int commentVisible = (mObservacion.ComentarioProfesor != null && !mObservacion.ComentarioProfesor.isEmpty()) ? View.VISIBLE : View.GONE;
        // The justification section appears only once a required justification has been given. If
        // no justification is required, it stays hidden even when Justificada is set.
        int justifyVisible = (mObservacion.RequiereJustificacion && mObservacion.Justificada) ? View.VISIBLE : View.GONE;
        String justify = mObservacion.ComentarioJustificacion == null ? "" : mObservacion.ComentarioJustificacion;
        // The date is written as "<full localized date> - <hour> h". The date part comes from
        // getDateInText, which may yield null.
        String date = getDateInText(mObservacion.Fecha) + " - " + DateHelper.getHourInText(mObservacion.Hora) + " h";

        tv_teacher_name.setText(teacherName);
        tv_subject.setText(subject);
        tv_subject.setTypeface(null, style);

        tv_observation_phrase_title.setVisibility(phraseVisible);
        tv_observation_phrase_detail.setVisibility(phraseVisible);
        if (mObservacion.Frase != null && !mObservacion.Frase.isEmpty()) {
            tv_observation_phrase_detail.setText(mObservacion.Frase);
        }

        tv_professor_comment_title.setVisibility(commentVisible);
        tv_professor_comment_detail.setVisibility(commentVisible);
        if (mObservacion.ComentarioProfesor != null && !mObservacion.ComentarioProfesor.isEmpty()) {
            tv_professor_comment_detail.setText(mObservacion.ComentarioProfesor);
        }

        tv_justify_title.setVisibility(justifyVisible);
        tv_justify_detail.setVisibility(justifyVisible);
        // The text is set even when the section is hidden. A null comment becomes an empty string,
        // so a recycled card shows no stale text.
        tv_justify_detail.setText(justify);

        // Hides the arrow when no section has content. isExpandible reads this visibility, so this
        // step decides whether the card can be expanded.
        if (phraseVisible == View.GONE && commentVisible == View.GONE && justifyVisible == View.GONE) {
            arrowImageView.setVisibility(View.GONE);
        } else {
            arrowImageView.setVisibility(View.VISIBLE);
        }

        // The checkbox needs the JUSTIFICAR_OBSERVACION licence, an observation that requires
        // justification and is not yet justified, and a passing checkCustodia check. All four must
        // hold.
        boolean permiteJustificar = AuthorizationHelper.hasPermission(getContext(), LicenceEnum.JUSTIFICAR_OBSERVACION) && !mObservacion.Justificada && mObservacion.RequiereJustificacion && CheckCustodiaHelper.checkCustodia(getContext());
        checkBox.setVisibility(permiteJustificar ? View.VISIBLE : View.GONE);
        // The checked state comes from the observation's own isChecked flag, so a rebound card
        // shows the earlier selection.
        checkBox.setChecked(mObservacion.isChecked);

        // The detail view hides the whole checkbox row and always uses a white background. The
        // list view tints unread cards and sets up the arrow.
        if (isDetailView) {
            rl_checkbox.setVisibility(View.GONE);
            view.setBackgroundColor(Color.WHITE);
        } else {
            view.setBackgroundColor(mObservacion.VisualizadaPorUsuario ? Color.WHITE : Color.parseColor("#eff2f5"));
            configArrow();
        }

        tv_date.setText(date);
        // This line overrides configArrow's visibility choice. The comments are always open in the
        // detail view, and in the list they follow the expanded flag.
        ly_comments.setVisibility(mObservacion.expanded || isDetailView ? View.VISIBLE : View.GONE);
        this.invalidate();
        this.requestLayout();

    }

    /**
     * Reads the stored language id as an integer. A null or non-numeric value makes parseInt throw
     * NumberFormatException, which leaves the default id 1.
     */
    private void setupDateFormat(Context context) {
        SPHelper preferences = SPHelper.getInstance(context);
        int lang = 1;
        try {
            lang = Integer.parseInt(preferences.getLanguage());
        } catch (NumberFormatException e) {
            // Keep the default language id
        }
        String language = IdiomaHelper.getLanguageFromId(lang);
        dateFormatToString = DateFormat.getDateInstance(DateFormat.FULL, new Locale(language));
    }

    /**
     * Parses a year-month-day string and formats it with the full date style. The method returns
     * null when parsing fails or gives no date.
     */
    private String getDateInText(String string) {
        try {
            Date date = DateUtil.yearMonthDayFormatter.parse(string);
            if (date != null) {
                return dateFormatToString.format(date);
            }
        } catch (ParseException e) {
            Log.e("Error", "Error en parsear la fecha en IncidencesAdapter.java");
        }
        return null;
    }

    /**
     * Shows the comments and an up arrow when expanded, and hides them with a down arrow
     * otherwise. Only the list view calls this.
     */
    private void configArrow() {
        ly_comments.setVisibility(mObservacion.expanded ? VISIBLE : GONE);
        arrowImageView.setImageResource(mObservacion.expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    /**
     * Reports whether the card has any content section, because the arrow is visible only in that
     * case.
     */
    public boolean isExpandible() {
        return arrowImageView.getVisibility() == View.VISIBLE;
    }

}
