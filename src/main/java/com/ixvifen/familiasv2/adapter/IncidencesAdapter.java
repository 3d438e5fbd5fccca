/*
 * Turns a list of incidence records into list rows and tracks which rows the user has ticked for
 * justification. add() merges new records, removes duplicates by IncidenciaId and sorts newest
 * first, then getView inflates a fresh incidence_item row per position and fills it through
 * fillViewFields, configArrow and configCheckBox. Row clicks flip the shared expanded flag on the
 * records, mark them viewed and collapse every other row, while checkbox changes feed
 * mIncidenceListToJustify and enable mJustifyIncidenceButton only while that list is non-empty.
 * The flag isEditMode makes onCheckedChanged ignore callbacks raised while configCheckBox is
 * preparing a checkbox.
 */
package com.ixvifen.familiasv2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.IncidencesFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.AuthorizationHelper;
import com.ixvifen.familiasv2.utils.CheckCustodiaHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.IdiomaHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.JustifyIncidencesView;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class IncidencesAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    /**
     * Enabled by onCheckedChanged only while at least one incidence is selected for justification.
     */
    private final Button mJustifyIncidenceButton;
    private final Context mContext;
    private final IncidencesFragment mFragment;
    /**
     * FULL-style date formatter built once by setupDateFormat in the user's stored language and
     * used by getDateInText.
     */
    private DateFormat dateFormatToString;
    /**
     * Holds the last incidence bound by getView that had a non-empty attachment path and a role
     * other than 3.
     */
    public Incidencias.Incidencia mIncidencia;
    /**
     * True only while configCheckBox runs, so checkbox callbacks during setup are not treated as
     * user selections.
     */
    private boolean isEditMode = false;
    /**
     * Read once from CheckCustodiaHelper at construction; it gates the attachment icon and panel,
     * the reason text, the expand arrow for motives and the justify checkbox.
     */
    private boolean hasGyC;

    public List<Incidencias.Incidencia> mIncidenceList;
    /**
     * Incidences the user has ticked; every member shares the same PermiteAdjunto and
     * AdjuntoObligatorio values, as enforced by onCheckedChanged.
     */
    public List<Incidencias.Incidencia> mIncidenceListToJustify;

    public IncidencesAdapter(IncidencesFragment fragment, List<Incidencias.Incidencia> incidences,
                             Button justifyIncidenceButton) {
        mFragment = fragment;
        mContext = fragment.getContext();
        // A null list becomes an empty one so getCount, add and clear never see null.
        this.mIncidenceList = incidences != null ? incidences : new ArrayList<>();
        mJustifyIncidenceButton = justifyIncidenceButton;
        this.mIncidenceListToJustify = new ArrayList<>();
        hasGyC  = CheckCustodiaHelper.checkCustodia(mContext);
        // Runs after mContext is set because the language lookup needs the context.
        setupDateFormat();
    }

    private void setupDateFormat() {
        SPHelper sp = SPHelper.getInstance(mContext);
        // Stays 1 when the stored language is not a number, so the formatter always gets a locale.
        int idioma = 1; // With default value

        try {
            idioma = Integer.parseInt(sp.getLanguage());
        } catch (NumberFormatException ignore) {
        }

        String idiomaAPI = IdiomaHelper.getLanguageFromId(idioma);
        // FULL style spells out weekday and month names in the chosen language rather than using
        // digits.
        dateFormatToString = DateFormat.getDateInstance(DateFormat.FULL, new Locale(idiomaAPI));
    }

    public void add(List<Incidencias.Incidencia> incidences) {
        // Null or empty input leaves the list and the views unchanged and triggers no redraw.
        if (incidences == null || incidences.isEmpty()) {
            return;
        }

        if (mIncidenceList != null) {
            mIncidenceList.addAll(incidences);
            // The merged result is a new list, so after this the adapter no longer holds the list
            // that was passed to the constructor.
            mIncidenceList = sortAndRemoveDuplicates(mIncidenceList);
            notifyDataSetChanged();
        }
    }

    /**
     * distinct keeps the first record seen for each IncidenciaId; because add appends new records
     * after existing ones, records already shown win over refetched copies. blockingGet runs the
     * chain synchronously on the calling thread.
     */
    private List<Incidencias.Incidencia> sortAndRemoveDuplicates(List<Incidencias.Incidencia> incidences) {
        //Sort and distinct lists
        return Observable.fromIterable(incidences)
                .distinct(item -> item.IncidenciaId)
                .sorted(this::compareIncidencesDate)
                .toList()
                .blockingGet();
    }

    /**
     * Compares post against pre, so later dates sort first: an earlier pre and a later post give a
     * positive result, placing pre after post. A missing Fecha counts as the current moment, which
     * puts undated records at the top, and a Fecha that cannot be parsed makes the pair compare as
     * equal.
     */
    private int compareIncidencesDate(Incidencias.Incidencia pre, Incidencias.Incidencia post) {
        if (pre == null || post == null) {
            return 0;
        }

        try {
            DateTime preDate = new DateTime(pre.Fecha == null ?
                    new DateTime() : new DateTime(pre.Fecha));

            DateTime postDate = new DateTime(post.Fecha == null ?
                    new DateTime() : new DateTime(post.Fecha));


            return postDate.compareTo(preDate);
        } catch (Exception e) {
            return 0;
        }
    }

    public void clear() {
        if (mIncidenceList == null || mIncidenceList.isEmpty()) {
            return;
        }

        // Empties the same list object in place, so callers holding that reference see it emptied
        // too.
        mIncidenceList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mIncidenceList != null ? mIncidenceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mIncidenceList != null ? mIncidenceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call rather than reusing convertView, so all row state
        // comes from the record's own fields.
        final Incidencias.Incidencia incidence = mIncidenceList.get(position);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        try {
            view = inflater.inflate(R.layout.incidence_item, null);
        } catch (Exception e) {
            // An inflation failure yields no row view for this position.
            return null;
        }

        SPHelper sp = SPHelper.getInstance(mContext);
        int rol = sp.getRol();

        // Pink marks incidences that still need justification; every other case gets the green
        // marker.
        int drawable = !incidence.Justificada && incidence.RequiereJustificacion ?
                R.drawable.incidencias_marcador_rosa : R.drawable.incidencias_marcador_verde;

        FamiliasGlide.with(mContext).load(drawable).into((ImageView) view.findViewById(R.id.img_marker));

        if (incidence.RutaAdjuntoCompleta != null && incidence.RutaAdjuntoCompleta.Ruta != null
                && !incidence.RutaAdjuntoCompleta.Ruta.isEmpty() && rol != 3) {
            TextView tvNombreAdjunto = view.findViewById(R.id.tv_nombre_adjunto_item);

            if (tvNombreAdjunto != null) {
                // Shows only the file name after the last slash, e.g. a path ending in
                // "/docs/report.pdf" shows "report.pdf"; a path without a slash is shown whole
                // because lastIndexOf returns -1.
                String conAdjuntoTxt = incidence.RutaAdjuntoCompleta.Ruta.substring(incidence.RutaAdjuntoCompleta.Ruta.lastIndexOf('/') + 1);
                SpannableString adjuntoTxt = new SpannableString(conAdjuntoTxt);
                adjuntoTxt.setSpan(new UnderlineSpan(), 0, adjuntoTxt.length(), 0);
                tvNombreAdjunto.setText(adjuntoTxt);
                tvNombreAdjunto.setOnClickListener(this::onClick);
                // The IncidenciaId tag is how onClick finds the record behind the tapped name.
                tvNombreAdjunto.setTag(incidence.IncidenciaId);

                View rlAdjuntoDetalle = view.findViewById(R.id.rl_adjunto_detalle_item);
                // The attachment panel follows the row's expanded state but only appears when
                // hasGyC holds.
                rlAdjuntoDetalle.setVisibility(incidence.expanded && hasGyC ? View.VISIBLE : View.GONE);
            }

            mIncidencia = incidence;
        }

        fillViewFields(view, incidence);

        final ImageView arrow = view.findViewById(R.id.iv_expandable_arrow);

        final LinearLayout commentsContainer = view.findViewById(R.id.ly_comments_container);
        commentsContainer.setVisibility(incidence.expanded ? View.VISIBLE : View.GONE);

        final RelativeLayout incidenceContainer = view.findViewById(R.id.rl_incidence_container);
        if (incidenceContainer != null) {
            // Both setups depend on the container being present in the inflated layout.
            configArrow(incidenceContainer, arrow, incidence, commentsContainer);
            configCheckBox(view, incidence, position);
        }

        // White for viewed incidences. Unviewed ones get the grey tint.
        view.setBackgroundColor(incidence.VisualizadaPorElUsuario ? Color.WHITE : Color.parseColor("#eff2f5"));
        // Set after configArrow so the icon matches the expanded flag, which click handling may
        // have changed before the redraw.
        arrow.setImageResource(incidence.expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);

        return view;
    }

    /**
     * The close icon clears the file chosen in the justification view; either attachment label
     * opens the attachment of the record whose id is in the view's tag, doing nothing when no
     * record matches.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_adjunto_close_inc) {
            JustifyIncidencesView.mInstance.onFileSelected(null);
        } else if (view.getId() == R.id.tv_nombre_adjunto_inc || view.getId() == R.id.tv_nombre_adjunto_item) {
            Incidencias.Incidencia selectedIncidence = findIncidence((String) view.getTag());

            if (selectedIncidence != null) {
                mFragment.openFile(selectedIncidence);
            }
        }
    }

    private void fillViewFields(View view, Incidencias.Incidencia incidence) {
        // Get references to the fields
        final TextView tvTeachername = view.findViewById(R.id.tv_teacher_name);
        final TextView tvSubject = view.findViewById(R.id.tv_subject);

        final TextView tvCommentDayTitle = view.findViewById(R.id.tv_comment_day_title);
        final TextView tvCommentDayDetail = view.findViewById(R.id.tv_comment_day_detail);
        final TextView tvCommentDetailTitle = view.findViewById(R.id.tv_comment_detail_title);
        final TextView tvCommentDetail = view.findViewById(R.id.tv_comment_detail);
        final TextView tvReasonDetailTitle = view.findViewById(R.id.tv_reason_detail_title);
        final TextView tvReasonDetail = view.findViewById(R.id.tv_reason_detail);

        final TextView tvDate = view.findViewById(R.id.tv_date);
        final TextView tvValue = view.findViewById(R.id.tv_value);
        final TextView tvDivider = view.findViewById(R.id.tv_divider);
        final ImageView ivAdjunto = view.findViewById(R.id.iv_adjunto_cabecera);

        //Set visibilities
        SPHelper sp = SPHelper.getInstance(mContext);
        int rol = sp.getRol();
        // Same rule as the row marker: pink for unjustified incidences that require justification,
        // green otherwise.
        tvTeachername.setTextColor(ContextCompat.getColor(mContext, !incidence.Justificada && incidence.RequiereJustificacion ? R.color.rosa_error : R.color.verde_incidencias));

        if (ivAdjunto != null && incidence.RutaAdjuntoCompleta != null && incidence.RutaAdjuntoCompleta.Ruta != null &&
                !incidence.RutaAdjuntoCompleta.Ruta.isEmpty() && rol != 3 && hasGyC) {
            ivAdjunto.setVisibility(View.VISIBLE);
        } else {
            ivAdjunto.setVisibility(View.GONE);
        }

        // Bold subject text marks incidences the user has not viewed yet.
        int tvSubjectFontWeight = !incidence.VisualizadaPorElUsuario ? Typeface.BOLD : Typeface.NORMAL;

        String teacherText = "";
        String subjectText = "";

        String commentDayText = "";
        String commentDetailText = "";
        String reasonDetailText = "";

        String dateText = "";

        int tvCommentDayVisibility;
        int tvCommentDetailVisibility;
        int tvReasonDetailVisibility;
        // The value line and divider only appear for records where esArgentina() holds.
        int tvValueVisibility = incidence.esArgentina() ? View.VISIBLE : View.GONE;

        String valueText = "";

        if (incidence.esArgentina()) {
            teacherText = mContext.getResources().getString(R.string.tipo) + ": " + incidence.NombreTipoIncidencia;

            if (incidence.esInasistencia()) {
                subjectText = mContext.getResources().getString(R.string.turno) + ": " + incidence.Turno;
                tvCommentDayVisibility = incidence.ComentarioDia != null && !incidence.ComentarioDia.isEmpty() ? View.VISIBLE : View.GONE;

                tvCommentDetailVisibility = incidence.ComentarioIncidencia != null && !incidence.ComentarioIncidencia.isEmpty() ?
                        View.VISIBLE : View.GONE;

                tvReasonDetailVisibility = View.GONE;

                // Shows up to two decimals without trailing zeros, e.g. 2.5 as "2.5", 3.0 as "3"
                // and 1.239 as "1.24"; a null Valor shows "0".
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                String valor = incidence.Valor != null ? decimalFormat.format(incidence.Valor) : "0";

                valueText = mContext.getString(R.string.valor) + ": " + valor;
            } else {
                subjectText = mContext.getResources().getString(R.string.solicitante) + ": " + incidence.Turno;
                tvCommentDayVisibility = View.GONE;

                tvCommentDetailVisibility = View.GONE;

                // In this branch the reason row shows the incidence comment, since
                // reasonDetailText is copied from commentDetailText below.
                tvReasonDetailVisibility = isCommentVisibleForArgentina(incidence.ComentarioIncidencia) ? View.VISIBLE : View.GONE;

                // A null Cantidad is shown as 0.
                int cantidad = incidence.Cantidad != null ? incidence.Cantidad.intValue() : 0;
                valueText = mContext.getString(R.string.cantidad) + ": " + cantidad;
            }
            
            commentDetailText = incidence.ComentarioIncidencia != null && !incidence.ComentarioIncidencia.isEmpty() ?
                    incidence.ComentarioIncidencia : commentDetailText;

            commentDayText = incidence.ComentarioDia != null && !incidence.ComentarioDia.isEmpty() 
                    ? incidence.ComentarioDia : commentDayText;

            reasonDetailText = commentDetailText;

            // Uses a numeric day/month/year format here, while the other branch uses the long
            // localized date from getDateInText.
            dateText = DateHelper.getFormattedDateFromString(incidence.Fecha, "dd/MM/yyyy");
        } else {
            teacherText = mContext.getResources().getString(R.string.creador_incidencia) + " " + incidence.NombreCompletoUsuarioCreador;
            subjectText = incidence.NombreTipoIncidencia + ": " + incidence.NombreSesion;

            tvCommentDayVisibility = incidence.ComentarioDia != null && !incidence.ComentarioDia.isEmpty() ? View.VISIBLE : View.GONE;

            commentDayText = incidence.ComentarioDia != null && !incidence.ComentarioDia.isEmpty() ?
                    incidence.ComentarioDia : commentDayText;

            tvCommentDetailVisibility = incidence.ComentarioIncidencia != null && !incidence.ComentarioIncidencia.isEmpty() ?
                    View.VISIBLE : View.GONE;

            commentDetailText = incidence.ComentarioIncidencia != null && !incidence.ComentarioIncidencia.isEmpty() ?
                    incidence.ComentarioIncidencia : commentDetailText;

            tvReasonDetailVisibility = isReasonVisibleForNoArgentina(incidence.Justificacion) ? View.VISIBLE : View.GONE;

            reasonDetailText = incidence.Justificacion != null && !incidence.Justificacion.isEmpty() ?
                    incidence.Justificacion : reasonDetailText;

            // Combines the long localized date with the start hour, followed by " h".
            dateText = getDateInText(incidence.Fecha) + " - " + DateHelper.getHourInText(incidence.HoraInicio) + " h";
        }

        // Set visibilities
        tvTeachername.setText(teacherText);
        tvSubject.setText(subjectText);
        tvSubject.setTypeface(null, tvSubjectFontWeight);

        tvCommentDayTitle.setVisibility(tvCommentDayVisibility);
        tvCommentDayDetail.setVisibility(tvCommentDayVisibility);
        tvCommentDayDetail.setText(commentDayText);

        tvCommentDetailTitle.setVisibility(tvCommentDetailVisibility);
        tvCommentDetail.setVisibility(tvCommentDetailVisibility);
        tvCommentDetail.setText(commentDetailText);

        tvReasonDetailTitle.setVisibility(tvReasonDetailVisibility);
        tvReasonDetail.setVisibility(tvReasonDetailVisibility);
        tvReasonDetail.setText(reasonDetailText);

        tvDate.setText(dateText);
        tvValue.setVisibility(tvValueVisibility);
        tvValue.setText(valueText);
        tvDivider.setVisibility(incidence.esArgentina() ? View.VISIBLE : View.GONE);
    }

    /**
     * True only for a non-null, non-empty comment.
     */
    private boolean isCommentVisibleForArgentina(String comentarioIncidencia) {
        return comentarioIncidencia != null && !comentarioIncidencia.isEmpty();
    }

    /**
     * True only when hasGyC holds and the justification text is non-empty.
     */
    private boolean isReasonVisibleForNoArgentina(String justificacion) {
        return hasGyC && justificacion != null && !justificacion.isEmpty();
    }

    /**
     * Parses the leading year-month-day part of the string, ignoring any trailing time text, and
     * reformats it with the FULL localized formatter; a null or unparseable value is logged and
     * returns an empty string.
     */
    public String getDateInText(String date) {
        Date dateInDate = null;
        try {
            SimpleDateFormat dateFormatToDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            dateInDate = dateFormatToDate.parse(date);
        } catch (ParseException | NullPointerException e) {
            Log.e("Error", "Error en parsear la fecha en IncidencesAdapter.java");
        }
        return dateInDate != null ? dateFormatToString.format(dateInDate) : "";
    }

    private void configCheckBox(View view, Incidencias.Incidencia incidence, int position) {
        isEditMode = true;

        CheckBox justifyCheck = view.findViewById(R.id.chk_justify);

        boolean isArgentina = IdiomaHelper.isArgentina(mContext);
        // Records flagged as Argentina need the authorize licence, all others need the justify
        // licence, before the checkbox can appear.
        boolean hasLicence = isArgentina ?
                AuthorizationHelper.hasPermission(mContext, LicenceEnum.BOTON_AUTORIZAR_ARG) :
                AuthorizationHelper.hasPermission(mContext, LicenceEnum.JUSTIFICAR);

        // Only unjustified incidences that require justification get a checkbox; its checked state
        // comes from the record so ticks survive row rebuilds.
        if (hasLicence && !incidence.Justificada && incidence.RequiereJustificacion && hasGyC){
            justifyCheck.setVisibility(View.VISIBLE);
            justifyCheck.setChecked(incidence.checked);
            justifyCheck.setOnCheckedChangeListener(this);
            // The position tag lets onCheckedChanged find the record in mIncidenceList.
            justifyCheck.setTag(position);
        } else {
            justifyCheck.setVisibility(View.GONE);
        }

        isEditMode = false;
    }

    private void configArrow(final RelativeLayout incidenceContainer, final ImageView arrow,
                             final Incidencias.Incidencia incidence, final LinearLayout commentsContainer) {
        // The arrow is shown only when expanding would reveal something: a comment, a day comment,
        // or a motive when hasGyC holds.
        int arrowVisibility = incidence.tieneComentarioIncidencia() || incidence.tieneComentarioDia() ||
                (incidence.tieneMotivoIncidencia() && hasGyC) ? View.VISIBLE : View.GONE;
        arrow.setVisibility(arrowVisibility);

        incidenceContainer.setOnClickListener(v -> {
            // The record is read back from the container's tag, which is set after the listener is
            // attached, below.
            Incidencias.Incidencia incidence1 = (Incidencias.Incidencia) v.getTag();

            if (incidence.tieneComentarioIncidencia() || incidence.tieneComentarioDia() ||
                    (incidence.tieneMotivoIncidencia() && hasGyC)) {
                incidence1.expanded = !incidence1.expanded;
                commentsContainer.setVisibility(incidence1.expanded ? View.VISIBLE : View.GONE);
            }

            arrow.setImageResource(incidence1.expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);

            // The clicked record is marked viewed, and the fragment's counter drops only the first
            // time; every other record is collapsed, so at most one row stays expanded after the
            // redraw.
            for (Incidencias.Incidencia inc : mIncidenceList) {
                if (inc.equals(incidence1)) {
                    if (!inc.VisualizadaPorElUsuario) {
                        mFragment.decreaseContador();
                    }

                    inc.VisualizadaPorElUsuario = true;
                } else {
                    inc.expanded = false;
                }
            }

            notifyDataSetChanged();
        });

        // Must stay in place because the click listener above depends on this tag.
        incidenceContainer.setTag(incidence);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores callbacks raised while configCheckBox sets up a row.
        if (isEditMode) {
            return;
        }

        if (isChecked) {
             // An empty selection passes the configuration check, so the first tick is always
             // accepted; later ticks must match the attachment settings of those already chosen.
             if (listaIncidenciasMismaConfiguracion(mIncidenceListToJustify, mIncidenceList.get((Integer) buttonView.getTag()))) {
                mIncidenceListToJustify.add(mIncidenceList.get((Integer) buttonView.getTag()));
                mIncidenceList.get((Integer) buttonView.getTag()).checked = true;
                // The box is already checked here, so this call does not raise another change
                // event.
                buttonView.setChecked(true);
            } else if (mIncidenceListToJustify.size() > 0 && !listaIncidenciasMismaConfiguracion(mIncidenceListToJustify,
                     mIncidenceList.get((Integer) buttonView.getTag()))) {
                // Unchecking here fires this listener again with isChecked false, which removes
                // nothing from the selection and clears the record's checked flag.
                buttonView.setChecked(false);
                mFragment.getString(R.string.aviso);
                AlertDialogHelper.showGeneralAlertDialogWithColorTitle(mFragment.getContext(),
                        R.string.incidencias_distinta_configuracion, mFragment.getString(R.string.aviso).toUpperCase(), Color.RED);
            }
        } else {
            // Removes the record from the selection and clears its flag so a rebuilt row shows it
            // unticked.
            mIncidenceListToJustify.remove(mIncidenceList.get((Integer) buttonView.getTag()));
            mIncidenceList.get((Integer) buttonView.getTag()).checked = false;
            buttonView.setChecked(false);
        }

        mJustifyIncidenceButton.setEnabled(mIncidenceListToJustify.size() <= 0 ? false : true);
    }

    /**
     * Returns true when every selected incidence has the same PermiteAdjunto and
     * AdjuntoObligatorio as the new one, and true for an empty list.
     */
    private Boolean listaIncidenciasMismaConfiguracion (List<Incidencias.Incidencia> listActuale, Incidencias.Incidencia inicidenciaNueva){

        for (Incidencias.Incidencia inciArray : listActuale ){
            if (inciArray.PermiteAdjunto != inicidenciaNueva.PermiteAdjunto || inciArray.AdjuntoObligatorio != inicidenciaNueva.AdjuntoObligatorio){
                return false;
            }
        }
        return true;
    }

    /**
     * Scans the whole list and returns the last record whose IncidenciaId equals the given id, or
     * null when none does.
     */
    private Incidencias.Incidencia findIncidence(String incidenceId) {
        Incidencias.Incidencia tempIncidencia = null;
        for (Incidencias.Incidencia incidence : mIncidenceList) {
            if (incidence.IncidenciaId.equals(incidenceId)) {
                tempIncidencia = incidence;
            }
        }
        return tempIncidencia;
    }
}
