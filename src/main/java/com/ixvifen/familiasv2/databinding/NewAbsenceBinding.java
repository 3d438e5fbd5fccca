/*
 * Gives typed access to the views of the new_absence layout. The inflate methods build the view
 * tree from that layout and hand its root to bind. bind looks up 31 required child views by ID and
 * passes them, with the root, to the private constructor. Every lookup must succeed before an
 * instance exists, so each public field is non-null and fixed for the life of the binding. A
 * missing ID stops the lookups at that point and ends in a NullPointerException that names the ID,
 * so no partly filled binding is ever returned.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.TextViewHour;
import com.ixvifen.familiasv2.widget.TextViewTime;

/**
 * A view binding class for the layout file {@code R.layout.new_absence}.
 */
public final class NewAbsenceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast; the type matches the cast bind applies to the
     * root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddAus;

    @NonNull
    public final Button btnSendAus;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final ImageView imgCalendar;

    @NonNull
    public final ImageView imgCalendar2;

    @NonNull
    public final ImageView imgCalendar2Hora;

    @NonNull
    public final ImageView imgCalendarHora;

    @NonNull
    public final ImageView ivAdjuntoCloseAus;

    @NonNull
    public final ImageView ivAdjuntoDetalleAus;

    @NonNull
    public final LinearLayout lineaHoras;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout llButtonsAus;

    @NonNull
    public final LinearLayout llReason;

    @NonNull
    public final RelativeLayout popupwindowrl;

    @NonNull
    public final RelativeLayout rlAdjuntoDetalleAus;

    @NonNull
    public final RelativeLayout rlFrom;

    @NonNull
    public final RelativeLayout rlFromHora;

    @NonNull
    public final RelativeLayout rlTo;

    @NonNull
    public final RelativeLayout rlToHora;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Switch switchAllday;

    @NonNull
    public final TextView tvDesde;

    @NonNull
    public final TextView tvDesdeHora;

    @NonNull
    public final TextView tvErrorDate;

    @NonNull
    public final TextView tvHasta;

    @NonNull
    public final TextView tvHastaHora;

    @NonNull
    public final TextView tvNombreAdjuntoAus;

    /**
     * Field types such as TextViewTime and TextViewHour must match the widget classes declared in
     * the layout: findChildViewById returns whatever view carries the ID, and a mismatch fails
     * with a ClassCastException at the assignment in bind, not with a null.
     */
    @NonNull
    public final TextViewTime tvTimeFrom;

    @NonNull
    public final TextViewHour tvTimeFromHora;

    @NonNull
    public final TextViewTime tvTimeTo;

    @NonNull
    public final TextViewHour tvTimeToHora;

    /**
     * Only bind calls this constructor. Many parameters share a type (six ImageViews, six
     * RelativeLayouts, six TextViews), so the argument order in bind must follow this list
     * exactly; a swap still compiles and binds fields to the wrong views.
     */
    private NewAbsenceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddAus,
            @NonNull Button btnSendAus, @NonNull EditText etReason, @NonNull ImageView imgCalendar,
            @NonNull ImageView imgCalendar2, @NonNull ImageView imgCalendar2Hora,
            @NonNull ImageView imgCalendarHora, @NonNull ImageView ivAdjuntoCloseAus,
            @NonNull ImageView ivAdjuntoDetalleAus, @NonNull LinearLayout lineaHoras,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llButtonsAus,
            @NonNull LinearLayout llReason, @NonNull RelativeLayout popupwindowrl,
            @NonNull RelativeLayout rlAdjuntoDetalleAus, @NonNull RelativeLayout rlFrom,
            @NonNull RelativeLayout rlFromHora, @NonNull RelativeLayout rlTo,
            @NonNull RelativeLayout rlToHora, @NonNull ScrollView scrollView,
            @NonNull Switch switchAllday, @NonNull TextView tvDesde, @NonNull TextView tvDesdeHora,
            @NonNull TextView tvErrorDate, @NonNull TextView tvHasta, @NonNull TextView tvHastaHora,
            @NonNull TextView tvNombreAdjuntoAus, @NonNull TextViewTime tvTimeFrom,
            @NonNull TextViewHour tvTimeFromHora, @NonNull TextViewTime tvTimeTo,
            @NonNull TextViewHour tvTimeToHora) {
        // The constructor only stores references and sets no text, listeners or visibility, so
        // each widget keeps the state the layout gave it.
        this.rootView = rootView;
        this.btnAddAus = btnAddAus;
        this.btnSendAus = btnSendAus;
        this.etReason = etReason;
        this.imgCalendar = imgCalendar;
        this.imgCalendar2 = imgCalendar2;
        this.imgCalendar2Hora = imgCalendar2Hora;
        this.imgCalendarHora = imgCalendarHora;
        this.ivAdjuntoCloseAus = ivAdjuntoCloseAus;
        this.ivAdjuntoDetalleAus = ivAdjuntoDetalleAus;
        this.lineaHoras = lineaHoras;
        this.linearLayout1 = linearLayout1;
        this.llButtonsAus = llButtonsAus;
        this.llReason = llReason;
        this.popupwindowrl = popupwindowrl;
        this.rlAdjuntoDetalleAus = rlAdjuntoDetalleAus;
        this.rlFrom = rlFrom;
        this.rlFromHora = rlFromHora;
        this.rlTo = rlTo;
        this.rlToHora = rlToHora;
        this.scrollView = scrollView;
        this.switchAllday = switchAllday;
        this.tvDesde = tvDesde;
        this.tvDesdeHora = tvDesdeHora;
        this.tvErrorDate = tvErrorDate;
        this.tvHasta = tvHasta;
        this.tvHastaHora = tvHastaHora;
        this.tvNombreAdjuntoAus = tvNombreAdjuntoAus;
        this.tvTimeFrom = tvTimeFrom;
        this.tvTimeFromHora = tvTimeFromHora;
        this.tvTimeTo = tvTimeTo;
        this.tvTimeToHora = tvTimeToHora;
    }

    /**
     * Returns the same view that was passed to bind, which is the inflated layout root and never
     * the parent given to inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater builds no layout parameters for the root, and the root is
     * not attached anywhere; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static NewAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is attached with
     * parent.addView and a null parent throws a NullPointerException there. A non-null parent with
     * false still lets the inflater build the root's layout parameters for that parent without
     * attaching it.
     */
    @NonNull
    public static NewAbsenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, inflate would return parent instead of the
        // layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.new_absence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated from new_absence by other means. Lookups run in field order
     * and stop at the first missing ID, and the root itself must be a ConstraintLayout, since it
     * is cast when the binding is built.
     */
    @NonNull
    public static NewAbsenceBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // The labeled block replaces a chain of nested ifs: every break missingId leaves the block
        // and falls through to the exception, while the only normal exit is the return at its end.
        // For example, if et_reason is absent, id still holds R.id.et_reason when the break runs,
        // and img_calendar and every later ID are never looked up.
        missingId: {
            id = R.id.btn_add_aus;
            // findChildViewById searches the views under rootView and returns null when none
            // carries the ID; it does not match rootView itself, and it returns null for every ID
            // when rootView is not a ViewGroup.
            Button btnAddAus = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAus == null) {
                break missingId;
            }

            id = R.id.btn_send_aus;
            Button btnSendAus = ViewBindings.findChildViewById(rootView, id);
            if (btnSendAus == null) {
                break missingId;
            }

            id = R.id.et_reason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.img_calendar;
            ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
            if (imgCalendar == null) {
                break missingId;
            }

            id = R.id.img_calendar_2;
            ImageView imgCalendar2 = ViewBindings.findChildViewById(rootView, id);
            if (imgCalendar2 == null) {
                break missingId;
            }

            id = R.id.img_calendar_2_hora;
            ImageView imgCalendar2Hora = ViewBindings.findChildViewById(rootView, id);
            if (imgCalendar2Hora == null) {
                break missingId;
            }

            id = R.id.img_calendar_hora;
            ImageView imgCalendarHora = ViewBindings.findChildViewById(rootView, id);
            if (imgCalendarHora == null) {
                break missingId;
            }

            id = R.id.iv_adjunto_close_aus;
            ImageView ivAdjuntoCloseAus = ViewBindings.findChildViewById(rootView, id);
            if (ivAdjuntoCloseAus == null) {
                break missingId;
            }

            id = R.id.iv_adjunto_detalle_aus;
            ImageView ivAdjuntoDetalleAus = ViewBindings.findChildViewById(rootView, id);
            if (ivAdjuntoDetalleAus == null) {
                break missingId;
            }

            id = R.id.linea_horas;
            LinearLayout lineaHoras = ViewBindings.findChildViewById(rootView, id);
            if (lineaHoras == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.ll_buttons_aus;
            LinearLayout llButtonsAus = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsAus == null) {
                break missingId;
            }

            id = R.id.ll_reason;
            LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
            if (llReason == null) {
                break missingId;
            }

            id = R.id.popupwindowrl;
            RelativeLayout popupwindowrl = ViewBindings.findChildViewById(rootView, id);
            if (popupwindowrl == null) {
                break missingId;
            }

            id = R.id.rl_adjunto_detalle_aus;
            RelativeLayout rlAdjuntoDetalleAus = ViewBindings.findChildViewById(rootView, id);
            if (rlAdjuntoDetalleAus == null) {
                break missingId;
            }

            id = R.id.rl_from;
            RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
            if (rlFrom == null) {
                break missingId;
            }

            id = R.id.rl_from_hora;
            RelativeLayout rlFromHora = ViewBindings.findChildViewById(rootView, id);
            if (rlFromHora == null) {
                break missingId;
            }

            id = R.id.rl_to;
            RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
            if (rlTo == null) {
                break missingId;
            }

            id = R.id.rl_to_hora;
            RelativeLayout rlToHora = ViewBindings.findChildViewById(rootView, id);
            if (rlToHora == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switch_allday;
            Switch switchAllday = ViewBindings.findChildViewById(rootView, id);
            if (switchAllday == null) {
                break missingId;
            }

            id = R.id.tv_desde;
            TextView tvDesde = ViewBindings.findChildViewById(rootView, id);
            if (tvDesde == null) {
                break missingId;
            }

            id = R.id.tv_desde_hora;
            TextView tvDesdeHora = ViewBindings.findChildViewById(rootView, id);
            if (tvDesdeHora == null) {
                break missingId;
            }

            id = R.id.tv_error_date;
            TextView tvErrorDate = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDate == null) {
                break missingId;
            }

            id = R.id.tv_hasta;
            TextView tvHasta = ViewBindings.findChildViewById(rootView, id);
            if (tvHasta == null) {
                break missingId;
            }

            id = R.id.tv_hasta_hora;
            TextView tvHastaHora = ViewBindings.findChildViewById(rootView, id);
            if (tvHastaHora == null) {
                break missingId;
            }

            id = R.id.tv_nombre_adjunto_aus;
            TextView tvNombreAdjuntoAus = ViewBindings.findChildViewById(rootView, id);
            if (tvNombreAdjuntoAus == null) {
                break missingId;
            }

            id = R.id.tv_time_from;
            TextViewTime tvTimeFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeFrom == null) {
                break missingId;
            }

            id = R.id.tv_time_from_hora;
            TextViewHour tvTimeFromHora = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeFromHora == null) {
                break missingId;
            }

            id = R.id.tv_time_to;
            TextViewTime tvTimeTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTo == null) {
                break missingId;
            }

            id = R.id.tv_time_to_hora;
            TextViewHour tvTimeToHora = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeToHora == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type throws a ClassCastException here even after all lookups succeeded.
            return new NewAbsenceBinding((ConstraintLayout) rootView, btnAddAus, btnSendAus,
                    etReason, imgCalendar, imgCalendar2, imgCalendar2Hora, imgCalendarHora,
                    ivAdjuntoCloseAus, ivAdjuntoDetalleAus, lineaHoras, linearLayout1,
                    llButtonsAus, llReason, popupwindowrl, rlAdjuntoDetalleAus, rlFrom, rlFromHora,
                    rlTo, rlToHora, scrollView, switchAllday, tvDesde, tvDesdeHora, tvErrorDate,
                    tvHasta, tvHastaHora, tvNombreAdjuntoAus, tvTimeFrom, tvTimeFromHora, tvTimeTo,
                    tvTimeToHora);
        }
        // Turns the integer into the full resource name, e.g.
        // "com.ixvifen.familiasv2:id/btn_add_aus" if the first lookup failed, so the message
        // names the XML ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here, so the exception also reaches callers of both inflate overloads,
        // which return bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
