/*
 * Holds the absence form and submits it. The constructor wires seven click targets to onClick,
 * which handles date and hour picks, the attachment menu and sending. Sending checks the dates,
 * turns the fields into a Justificacion, asks the server for the sessions between those dates, and
 * shows them in a dialog; accepting that dialog posts the justification and tells the listener to
 * close. The static mInstance is where picked files arrive: onFileSelected and
 * onFileSelectedWithUri store the encoded file in mAdjunto, which the next build picks up.
 */
package com.ixvifen.familiasv2.views;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Adjunto;
import com.ixvifen.familiasv2.api.object.Horarios;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.api.object.IncidenciasSesiones;
import com.ixvifen.familiasv2.api.object.Justificacion;
import com.ixvifen.familiasv2.databinding.SesionesAusenciasBinding;
import com.ixvifen.familiasv2.databinding.SesionesItemBinding;
import com.ixvifen.familiasv2.enums.AttachmentOptionsEnum;
import com.ixvifen.familiasv2.fragment.tabPager.IncidencesFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;
import com.ixvifen.familiasv2.utils.FileManagerHelper;
import com.ixvifen.familiasv2.utils.PermissionHelper;
import com.ixvifen.familiasv2.widget.TextViewHour;
import com.ixvifen.familiasv2.widget.TextViewTime;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form to tell the school about an absence: from and to dates, the hours unless it lasts all day,
 * a reason and an optional attachment. Sending first shows the sessions the absence covers; the
 * parent confirms them and the absence is sent.
 */
public class NewAbsenceView extends BaseView implements View.OnClickListener {

    /**
     * The open form, which receives the file picked through the activity or the fragment.
     */
    public static NewAbsenceView mInstance;

    /**
     * Attachment limit in bytes, 10 × 1024 × 1024. The check is strictly greater than, so a file
     * of exactly this size is still accepted.
     */
    static final long MAX_ADJUNTO = 10485760;

    /**
     * Host fragment. Its activity is used for the permission checks and the document selector, and
     * its pickMedia and requestPermissionLauncher start the image flow.
     */
    private final IncidencesFragment mFragment;
    /**
     * Start and end day fields. checkDates compares their getDate values, and buildJustificacion
     * puts those values in front of the time.
     */
    private final TextViewTime mTimeFrom;
    private final TextViewTime mTimeTo;
    /**
     * Optional start and end hours, read only when the all-day switch is off. getHour may return
     * null, and then the day bound on that side is used.
     */
    private final TextViewHour mHourFrom;
    private final TextViewHour mHourTo;
    private final Switch mSwitchAllDay;
    private final EditText mEditTextReason;
    /**
     * Current attachment, or null. onFileSelectedWithUri sets it and onFileSelected(null) clears
     * it. It is read both when the justification is built and when the sessions dialog shows its
     * attachment row.
     */
    private Adjunto mAdjunto;

    /**
     * Registers itself in mInstance at once, so a later file pick reaches this form. Both dates
     * start as today; the end date gets a clone, so the two fields are handed separate calendar
     * objects.
     */
    public NewAbsenceView(Context context, List<Incidencias.TipoAusencia> tiposAusencia, IncidencesFragment fragment) {
        super(context);
        mInstance = this;
        mFragment = fragment;
        View view = inflate(context, R.layout.new_absence, this);
        mTimeFrom = view.findViewById(R.id.tv_time_from);
        mTimeTo = view.findViewById(R.id.tv_time_to);
        mHourFrom = view.findViewById(R.id.tv_time_from_hora);
        mHourTo = view.findViewById(R.id.tv_time_to_hora);
        mSwitchAllDay = view.findViewById(R.id.switch_allday);
        mEditTextReason = view.findViewById(R.id.et_reason);

        GregorianCalendar today = new GregorianCalendar();
        mTimeFrom.setTime(today);
        mTimeTo.setTime((GregorianCalendar) today.clone());
        // The form starts in all-day mode with the hours row hidden. The listener then keeps the
        // row's visibility in step with the switch, so hours only appear for a partial-day
        // absence.
        mSwitchAllDay.setChecked(true);
        view.findViewById(R.id.linea_horas).setVisibility(GONE);
        mSwitchAllDay.setOnCheckedChangeListener((button, allDay) ->
                findViewById(R.id.linea_horas).setVisibility(allDay ? GONE : VISIBLE));

        // All seven targets share onClick, which dispatches on the view id.
        view.findViewById(R.id.rl_from).setOnClickListener(this);
        view.findViewById(R.id.rl_to).setOnClickListener(this);
        view.findViewById(R.id.rl_from_hora).setOnClickListener(this);
        view.findViewById(R.id.rl_to_hora).setOnClickListener(this);
        view.findViewById(R.id.btn_add_aus).setOnClickListener(this);
        view.findViewById(R.id.iv_adjunto_close_aus).setOnClickListener(this);
        view.findViewById(R.id.btn_send_aus).setOnClickListener(this);

        // The fragment opens the form only when every type shares the attachment setting, so the
        // first type decides.
        boolean permiteAdjunto = tiposAusencia != null && !tiposAusencia.isEmpty() && tiposAusencia.get(0).PermiteAdjunto;
        view.findViewById(R.id.btn_add_aus).setVisibility(permiteAdjunto ? VISIBLE : GONE);
        // The attachment detail row and the date error start hidden; onFileSelectedWithUri and
        // checkDates reveal them.
        view.findViewById(R.id.rl_adjunto_detalle_aus).setVisibility(GONE);
        view.findViewById(R.id.tv_error_date).setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // An id not listed below falls through and does nothing.
        int id = view.getId();
        if (id == R.id.rl_from) {
            pickDate(mTimeFrom);
        } else if (id == R.id.rl_to) {
            pickDate(mTimeTo);
        } else if (id == R.id.rl_from_hora) {
            pickHour(mHourFrom);
        } else if (id == R.id.rl_to_hora) {
            pickHour(mHourTo);
        } else if (id == R.id.btn_add_aus) {
            // Re-registers this form before the picker opens, because a successful send sets
            // mInstance to null and each new form overwrites it in its constructor.
            mInstance = this;
            showAttachmentActions();
        } else if (id == R.id.iv_adjunto_close_aus) {
            // The close icon reuses the null-intent path of onFileSelected to drop the attachment.
            onFileSelected(null);
        } else if (id == R.id.btn_send_aus) {
            send();
        }
    }

    /**
     * The dialog opens on today's date. DatePicker months are 0-based, like GregorianCalendar's,
     * so the value passes straight through. A pick sets the field to midnight of the chosen day
     * and rechecks the order, so an inverted range shows its error at once.
     */
    private void pickDate(TextViewTime field) {
        GregorianCalendar now = new GregorianCalendar();
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            field.setTime(new GregorianCalendar(year, month, day));
            checkDates();
        }, now.get(GregorianCalendar.YEAR), now.get(GregorianCalendar.MONTH), now.get(GregorianCalendar.DAY_OF_MONTH)).show();
    }

    private void pickHour(TextViewHour field) {
        // Opens at 09:00 in 24-hour mode. A pick only updates the hour field.
        new TimePickerDialog(getContext(), (picker, hour, minute) -> field.setHour(hour, minute), 9, 0, true).show();
    }

    /**
     * The end date may not come before the start date; both dates turn red and the error shows.
     */
    private boolean checkDates() {
        // Equal dates count as valid, so a single-day absence passes. A compareTo result of zero
        // or below means the start is not after the end.
        boolean ok = mTimeFrom.getDate().compareTo(mTimeTo.getDate()) <= 0;
        findViewById(R.id.tv_error_date).setVisibility(ok ? GONE : VISIBLE);
        // setDateColor receives true only while the order is wrong, so both fields return to
        // normal once it is fixed.
        mTimeFrom.setDateColor(!ok);
        mTimeTo.setDateColor(!ok);
        return ok;
    }

    /**
     * Dates go as "yyyy-MM-ddTHH:mm:ss"; without hours the absence runs from 00:00 to 23:59.
     */
    private Justificacion buildJustificacion() {
        boolean allDay = mSwitchAllDay.isChecked();
        // Example with the switch off and hours 08:30 and 14:00: the times become "08:30" and
        // "14:00", giving "…T08:30:00" and "…T14:00:00". A null hour falls back only on its own
        // side, to 00:00 or 23:59.
        String from = allDay || mHourFrom.getHour() == null ? "00:00" : mHourFrom.getHour();
        String to = allDay || mHourTo.getHour() == null ? "23:59" : mHourTo.getHour();
        Justificacion justificacion = new Justificacion();
        justificacion.FechaDesde = mTimeFrom.getDate() + "T" + from + ":00";
        justificacion.FechaHasta = mTimeTo.getDate() + "T" + to + ":00";
        // The reason is sent as typed; an empty reason is not blocked here.
        justificacion.Motivo = mEditTextReason.getText().toString();
        justificacion.Adjunto = mAdjunto;
        return justificacion;
    }

    private void send() {
        // Nothing is sent while the range is inverted, and checkDates also refreshes the error
        // display.
        if (!checkDates()) {
            return;
        }
        // Built once and captured by both callbacks. Edits to the dates, hours or reason made
        // while the request is in flight change neither what the dialog shows as the reason nor
        // what is posted.
        Justificacion justificacion = buildJustificacion();
        Calls.getSesionesEntreFechas(getContext(), justificacion, new Callback<IncidenciasSesiones>() {
            @Override
            public void onResponse(@NonNull Call<IncidenciasSesiones> call, @NonNull Response<IncidenciasSesiones> response) {
                // A successful response with no body is treated the same as an error status.
                if (response.isSuccessful() && response.body() != null) {
                    // Value may be null; getItemCount then returns 0 and the list shows no rows.
                    showSesiones(response.body().Value, justificacion);
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<IncidenciasSesiones> call, @NonNull Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }

    /**
     * Lists the sessions the absence covers with its reason; accepting sends the absence.
     */
    private void showSesiones(List<Horarios.Materia> sesiones, Justificacion justificacion) {
        Dialog dialog = new Dialog(getContext());
        SesionesAusenciasBinding binding = SesionesAusenciasBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        binding.ausenciasReason.setText(justificacion.Motivo);
        // The reason is shown read-only; the captured justification's Motivo is what gets posted.
        binding.ausenciasReason.setEnabled(false);
        // The attachment row reflects mAdjunto at the moment the dialog opens.
        binding.rlAdjuntoDetalleAusDialog.setVisibility(mAdjunto != null ? VISIBLE : GONE);
        binding.tvNombreAdjuntoAusDialog.setText(mAdjunto != null ? mAdjunto.Nombre : "");
        binding.lvSesiones.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lvSesiones.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A bare anonymous holder is enough, because onBindViewHolder binds the item
                // layout from itemView on every bind.
                return new RecyclerView.ViewHolder(SesionesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SesionesItemBinding item = SesionesItemBinding.bind(holder.itemView);
                Horarios.Materia sesion = sesiones.get(position);
                item.tvMateriaSesion.setText(sesion.Nombre);
                item.tvFechaSesion.setText(DateHelper.getDateStick(sesion.FechaInicio));
                item.tvHoraSesion.setText(DateHelper.getHourInText(sesion.FechaInicio) + " - " + DateHelper.getHourInText(sesion.FechaFin));
                // The shared item layout's delete icon is hidden; this list only confirms the
                // sessions.
                item.imgDelete.setVisibility(GONE);
            }

            @Override
            public int getItemCount() {
                return sesiones == null ? 0 : sesiones.size();
            }
        });
        binding.btnCancelar.setOnClickListener(v -> dialog.dismiss());
        binding.btnAceptar.setOnClickListener(v -> {
            // The dialog is dismissed before the request. On failure an alert shows while the form
            // stays open, so send can be pressed again.
            dialog.dismiss();
            Calls.newJustificacion(getContext(), justificacion, new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        // Clearing mInstance after success stops later file picks from reaching a
                        // submitted form. The listener, if set, is then told to close.
                        mInstance = null;
                        if (mListener != null) {
                            mListener.OnCloseDialog();
                        }
                    } else {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                }
            });
        });
        dialog.show();
    }

    private void showAttachmentActions() {
        // The order must match the indexes AttachmentOptionsEnum.fromValue expects, since the
        // tapped position is passed straight to it.
        final String[] options = new String[]{
                getResources().getString(AttachmentOptionsEnum.DOCUMENTS.getText()),
                getResources().getString(AttachmentOptionsEnum.IMAGES.getText()),
                getResources().getString(AttachmentOptionsEnum.CANCEL.getText()),
        };
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.select_option_title))
                .setItems(options, (dialog, which) -> {
                    switch (AttachmentOptionsEnum.fromValue(which)) {
                        case DOCUMENTS:
                            // Documents open the activity's file selector only when hasPermissions
                            // returns true; otherwise this branch does nothing more.
                            if (PermissionHelper.hasPermissions(mFragment.getActivity(), false)) {
                                FileManagerHelper.openFileSelector(mFragment.getActivity());
                            }
                            break;
                        case IMAGES:
                            // Images use the fragment's photo picker, limited to images. Without
                            // permission the photo permission type is requested instead, and an
                            // empty type skips the request.
                            if (PermissionHelper.hasPermissions(mFragment.getActivity(), true)) {
                                mFragment.pickMedia.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                            } else {
                                String permissionType = PermissionHelper.getPhotoPermissionType(mFragment.getActivity());
                                if (!permissionType.isEmpty()) {
                                    mFragment.requestPermissionLauncher.launch(permissionType);
                                }
                            }
                            break;
                        // Cancel, and any other value, just closes the list.
                        default:
                            break;
                    }
                })
                .create()
                .show();
    }

    /**
     * A null intent removes the attachment; one without a URI is ignored.
     */
    public void onFileSelected(Intent data) {
        if (data == null) {
            mAdjunto = null;
            // Hiding the row and clearing the name bring the form back to the state the
            // constructor sets up.
            findViewById(R.id.rl_adjunto_detalle_aus).setVisibility(GONE);
            ((TextView) findViewById(R.id.tv_nombre_adjunto_aus)).setText("");
            return;
        }
        Uri uri = data.getData();
        if (uri != null) {
            onFileSelectedWithUri(uri);
        }
    }

    /**
     * Files over 10 MiB or of a type the school does not take are refused with an alert.
     */
    public void onFileSelectedWithUri(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        String mimeType = resolver.getType(uri);
        // Without a MIME type the pick is dropped with no alert, since the format check below
        // needs the type.
        if (mimeType == null) {
            return;
        }
        byte[] bytes;
        // try-with-resources closes the stream on every path, including the early return when the
        // resolver gives no stream.
        try (InputStream stream = resolver.openInputStream(uri)) {
            if (stream == null) {
                return;
            }
            // The whole file is read into memory before the size check, so the limit applies to
            // the bytes actually read.
            bytes = FileManagerHelper.getBytes(stream);
        } catch (FileNotFoundException e) {
            bytes = null;
        } catch (java.io.IOException e) {
            bytes = null;
        }
        // A file that cannot be opened or read is refused with the same alert.
        if (bytes == null) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            return;
        }
        // The checks run in order: unreadable, too large, wrong type. The first one that fails
        // shows its own alert, and the previous attachment is kept.
        if (bytes.length > MAX_ADJUNTO) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.adjunto_tamano_excedido);
            return;
        }
        if (!ExternalFileManager.isValidFile(mimeType)) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.adjunto_error_formato);
            return;
        }
        // Only a file that passes every check replaces mAdjunto. It is stored as Base64 text
        // together with its display name and MIME type.
        mAdjunto = new Adjunto();
        mAdjunto.Nombre = FileManagerHelper.getFileName(uri, getContext());
        mAdjunto.Contenido = FileManagerHelper.ToBase64(bytes);
        mAdjunto.ContentType = mimeType;
        findViewById(R.id.rl_adjunto_detalle_aus).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.tv_nombre_adjunto_aus)).setText(mAdjunto.Nombre);
    }
}
