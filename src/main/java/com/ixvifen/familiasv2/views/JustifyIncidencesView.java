/*
 * Shows a form for justifying one or more incidences with a reason and an optional file, then
 * sends one justification request per incidence. The constructor builds the layout. It shows the
 * attach button only when every incidence allows attachments, and the reason field toggles the
 * send button as its text changes. A picked file reaches onFileSelected or onFileSelectedWithUri,
 * which store the encoded file on each incidence. sendJustificacionIncidencias then copies that
 * file into the request and marks each accepted incidence as justified. The static mInstance holds
 * the view that last opened the attach menu or ran afterViews, and the remove-attachment click
 * goes through it.
 */
package com.ixvifen.familiasv2.views;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.IncidencesAdapter;
import com.ixvifen.familiasv2.adapter.JustifyIncidencesAdapter;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.analytics.contracts.Categories;
import com.ixvifen.familiasv2.analytics.contracts.Event;
import com.ixvifen.familiasv2.analytics.contracts.Screens;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Adjunto;
import com.ixvifen.familiasv2.api.object.Incidencias;
import com.ixvifen.familiasv2.api.object.Justificacion;
import com.ixvifen.familiasv2.enums.AttachmentOptionsEnum;
import com.ixvifen.familiasv2.enums.LicenceEnum;
import com.ixvifen.familiasv2.fragment.tabPager.IncidencesFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;
import com.ixvifen.familiasv2.utils.FileManagerHelper;
import com.ixvifen.familiasv2.utils.PDFViewerEnum;
import com.ixvifen.familiasv2.utils.PermissionHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JustifyIncidencesView extends BaseView implements View.OnClickListener {

    /**
     * Static, so it is shared by all instances and holds whichever view set it last, either
     * through afterViews or the attach button.
     */
    public static JustifyIncidencesView mInstance;
    /**
     * Attachments and the justified flags are written straight onto these objects, so any other
     * holder of the same list sees the changes.
     */
    public List<Incidencias.Incidencia> mIncidenceList;
    /**
     * A button outside this view; it is disabled as soon as any incidence is justified.
     */
    private final View mJustifyIncidenceButton;
    private final IncidencesAdapter mAdapter;
    private Button mButtonSend;
    private EditText mEditTextReason;
    private final IncidencesFragment mFragment;
    /**
     * Passed unchanged to both the justify call and the update call.
     */
    private final LicenceEnum mPermissionType;

    public JustifyIncidencesView(IncidencesFragment fragment,
                                 IncidencesAdapter adapter,
                                 View view,
                                 List<Incidencias.Incidencia> incidences,
                                 LicenceEnum permissionType) {
        super(fragment.getContext());
        this.mIncidenceList = incidences;
        this.mJustifyIncidenceButton = view;
        this.mAdapter = adapter;
        this.mFragment = fragment;
        this.mPermissionType = permissionType;
        this.configView(fragment.getContext(), incidences);
    }

    private void configView(Context context, List<Incidencias.Incidencia> list_incidencias) {
        View view = inflate(context, R.layout.justify_incidences, this);
        mButtonSend = view.findViewById(R.id.btn_send);
        mButtonSend.setOnClickListener(this);

        Button btnAttachments = view.findViewById(R.id.btn_add);
        btnAttachments.setOnClickListener(this);

        // Starts true, so an empty list shows the button. A null PermiteAdjunto hides it at once.
        // Example: flags true, true, false combine to false, and the button becomes GONE.
        boolean esAdjuntoOkPermiteAdjunto = true;
        for (Incidencias.Incidencia p : list_incidencias) {
            if (p.PermiteAdjunto == null) {
                esAdjuntoOkPermiteAdjunto = false;
                break;
            } else {
                esAdjuntoOkPermiteAdjunto &= p.PermiteAdjunto;
            }
        }
        if (esAdjuntoOkPermiteAdjunto) {
            btnAttachments.setVisibility(VISIBLE);
            btnAttachments.setEnabled(true);
        } else {
            btnAttachments.setVisibility(GONE);
        }

        ListView lv_justify_incidences = view.findViewById(R.id.lv_justify_incidences);
        // Shows the same list the constructor received, so edits made to these incidences later
        // are visible here once the list redraws.
        JustifyIncidencesAdapter justifyIncidencesAdapter = new JustifyIncidencesAdapter(getContext(), this.mIncidenceList);
        lv_justify_incidences.setAdapter(justifyIncidencesAdapter);

        ((TextView) view.findViewById(R.id.tv_num_incidences)).setText(
                String.format(getResources().getString(R.string.justificar_n_incidencias), this.mIncidenceList.size())
        );

        // The send button's enabled state changes only on text edits, so until the first edit it
        // keeps whatever state the layout gives it.
        mEditTextReason = findViewById(R.id.et_reason);
        this.configReasonField();

        this.sendUniversalAnalytics(Screens.JUSTIFICAR_INCIDENCIAS.getScreenName());
    }

    private void configReasonField() {
        mEditTextReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, even a single space, enables sending, and clearing the field
                // disables it again.
                mButtonSend.setEnabled(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Registers this view as the static target used by the remove-attachment click.
     */
    public void afterViews() {
        mInstance = this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            // A null or empty list ignores the send click, but the analytics event at the end of
            // the method still fires.
            if (mIncidenceList != null && !mIncidenceList.isEmpty()) {
                Justificacion justificacion = new Justificacion();
                // mEditTextReason is set in configView, so the empty-reason fallback only covers a
                // field that is missing from the layout.
                justificacion.Motivo = mEditTextReason != null ? mEditTextReason.getText().toString() : "";

                if (esComprobarEstadoDocumentoAdjuntoSucess(mIncidenceList)) {
                    // A single incidence is sent at once. Two or more first need the user to
                    // accept a red warning dialog.
                    if (mIncidenceList.size() == 1) {
                        findViewById(R.id.loading_full_root).setVisibility(VISIBLE);
                        this.sendJustificacionIncidencias(mIncidenceList, justificacion);
                    } else {
                        AlertDialogHelper.showAcceptCancelAlertDialogWithColorTitle(getContext(),
                                R.string.adjunto_varias_incidencias,
                                getContext().getString(R.string.aviso).toUpperCase(),
                                Color.RED,
                                (dialog, which) -> {
                                    // Any button other than negative or positive does nothing.
                                    switch (which) {
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            break;
                                        case DialogInterface.BUTTON_POSITIVE:
                                            findViewById(R.id.loading_full_root).setVisibility(VISIBLE);
                                            this.sendJustificacionIncidencias(mIncidenceList, justificacion);
                                            break;
                                    }
                                });
                    }
                } else {
                    AlertDialogHelper.showGeneralAlertDialogWithColorTitle(getContext(),
                            R.string.justificar_adjunto_obligatorio,
                            getContext().getString(R.string.falta_documento),
                            Color.RED);
                }
            }

        } else if (view.getId() == R.id.btn_add) {
            mInstance = this;
            this.showAttachmentActions();
        } else if (view.getId() == R.id.iv_adjunto_close_inc) {
            // A null intent removes the attachment from the registered view and its incidences.
            mInstance.onFileSelected(null);
        } else if (view.getId() == R.id.img_download) {
            // Uses only the first incidence's attachment. Example: a Ruta of "doc.pdf" gives
            // "application/pdf". A name with no dot, or with a dot only at index 0, leaves the
            // type as "application/".
            int indexPunto = mIncidenceList.get(0).RutaAdjuntoCompleta.Ruta.lastIndexOf('.');
            String mimeType = "application/";
            if (indexPunto > 0) {
                String extension = mIncidenceList.get(0).RutaAdjuntoCompleta.Ruta.substring(indexPunto + 1);
                mimeType += extension;
            }
            FileManagerHelper.openFile(mIncidenceList.get(0).RutaAdjuntoCompleta.RutaCompleta, mimeType, getContext());
        }
        // Runs after every click, so attaching, removing or opening a file is also tracked as a
        // justify event.
        AnalyticsManager.Companion.getInstance().trackEvent(getContext(), Event.JUSTIFICAR, Categories.INCIDENCIA);
    }

    private void showAttachmentActions() {
        final String[] options = new String[]{
                getResources().getString(AttachmentOptionsEnum.DOCUMENTS.getText()),
                getResources().getString(AttachmentOptionsEnum.IMAGES.getText()),
                getResources().getString(AttachmentOptionsEnum.CANCEL.getText()),
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select_option_title));
        // The tapped row index goes through AttachmentOptionsEnum.fromValue. CANCEL has no case
        // here, so tapping it only closes the dialog.
        builder.setItems(options,(dialog, which) -> {
            switch(AttachmentOptionsEnum.fromValue(which)) {
                case DOCUMENTS:
                    // When the permission check fails, this branch does nothing more.
                    if (PermissionHelper.hasPermissions(mFragment.getActivity(), false)) {
                        FileManagerHelper.openFileSelector(mFragment.getActivity());
                    }
                    break;
                case IMAGES:
                    if (PermissionHelper.hasPermissions(mFragment.getActivity(), true)) {
                        mFragment.pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    } else {
                        // An empty permission name means there is nothing to request, so the
                        // launcher is not called.
                        String permissionType = PermissionHelper.getPhotoPermissionType(mFragment.getActivity());
                        if (!permissionType.isEmpty()) {
                            mFragment.requestPermissionLauncher.launch(permissionType);
                        }
                    }
                    break;
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns false only when an incidence needs justification, allows and requires an attachment,
     * and has an empty RutaAdjunto. A null PermiteAdjunto or AdjuntoObligatorio stops the loop and
     * returns true, so later incidences are not checked. Example: [complete, null flags, required
     * file missing] gives true.
     */
    private Boolean esComprobarEstadoDocumentoAdjuntoSucess(List<Incidencias.Incidencia> items) {
        for (Incidencias.Incidencia p : items) {
            if (p.PermiteAdjunto == null || p.AdjuntoObligatorio == null) {
                break;
            } else if (p.RequiereJustificacion
                    && p.PermiteAdjunto
                    && p.AdjuntoObligatorio
                    && (p.RutaAdjunto == null || p.RutaAdjunto.equals(""))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the requests one after another, waiting for each Response before the next. The same
     * Justificacion is reused, and Adjunto is replaced only when the incidence has one; otherwise
     * the previous incidence's attachment stays in it. The first null or failed response stops the
     * loop and reports failure, and earlier incidences stay marked as justified. Example: with
     * three incidences where the second fails, the first is updated and the third is never sent.
     */
    public void sendJustificacionIncidencias(List<Incidencias.Incidencia> items, Justificacion jus) {
        for (Incidencias.Incidencia p : items) {
            if (p.Adjunto != null) {
                jus.Adjunto = new Adjunto();
                jus.Adjunto.Nombre = p.Adjunto.Nombre;
                jus.Adjunto.Contenido = p.Adjunto.Contenido;
                jus.Adjunto.ContentType = p.Adjunto.ContentType;
            }
            Response<Void> response = Calls.justificar(getContext(), p.IncidenciaId, jus, mPermissionType);
            if (response != null && response.isSuccessful()) {
                updateIncidencia(p);
            } else {
                refreshScreen(false);
                return;
            }
        }
        refreshScreen(true);
    }

    /**
     * Marks the incidence locally before telling the server. The list, counter and outer button
     * change even if actualizarIncidencia later fails; a failure only shows an error dialog.
     */
    public void updateIncidencia(Incidencias.Incidencia incidence) {
        incidence.Justificada = true;
        incidence.VisualizadaPorElUsuario = true;
        mAdapter.notifyDataSetChanged();
        if (mFragment != null)
            mFragment.decreaseContador();
        //desabilitar el boton
        mJustifyIncidenceButton.setEnabled(false);
        // Sends a new, empty IncidenciaEstado asynchronously. A successful response needs no
        // handling.
        Calls.actualizarIncidencia(
                getContext(),
                incidence.IncidenciaId,
                new Incidencias().new IncidenciaEstado(),
                mPermissionType,
                new Callback<Void>() {
                    @Override
                    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                    }

                    @Override
                    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
                    }
                });
    }

    /**
     * Hides the spinner shown before sending. The dialog closes only when isOk is true and a
     * listener exists; a successful run with no listener still shows the error dialog.
     */
    public void refreshScreen(boolean isOk) {
        findViewById(R.id.loading_full_root).setVisibility(GONE);
        if (mListener != null && isOk) {
            mListener.OnCloseDialog();
        } else {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
        }
    }

    private void sendUniversalAnalytics(String name) {
        AnalyticsManager.Companion.getInstance().setScreenName(getContext(), name, name);
    }

    /**
     * A null intent removes the attachment, so it is neither sent nor counted as the required
     * one; an intent with no data URI is ignored and leaves the current attachment as it is.
     */
    public void onFileSelected(Intent data) {
        if (data == null) {
            for (Incidencias.Incidencia incidencia : mIncidenceList) {
                incidencia.RutaAdjunto = "";
                incidencia.Adjunto = null;
            }
            findViewById(R.id.rl_adjunto_detalle_inc).setVisibility(GONE);
            ((TextView) findViewById(R.id.tv_nombre_adjunto_inc)).setText("");
            return;
        }
        Uri uri = data.getData();
        // An intent with no data URI leaves the current attachment unchanged.
        if (uri == null) return;

        this.onFileSelectedWithUri(uri);
    }

    /**
     * Replaces all current content with the detail layout. A file name without a dot has no
     * extension. Take "adj/Foto.JPG": the name is "Foto.JPG" and the extension is ".JPG". The
     * image check lowercases the extension, but ".pdf" must match exactly.
     */
    public void showSelectedFile(Incidencias.Incidencia incidencia) {
        // Clearing the children first means the findViewById calls below see only the detail
        // layout.
        this.removeAllViews();
        String path = incidencia.RutaAdjuntoCompleta.RutaCompleta;
        // With no slash, lastIndexOf gives -1, so substring(0) keeps the whole Ruta as the name.
        int indexDiagonal = incidencia.RutaAdjuntoCompleta.Ruta.lastIndexOf("/");
        String nombreFichero = incidencia.RutaAdjuntoCompleta.Ruta.substring(indexDiagonal + 1);
        String extension = nombreFichero.contains(".") ? nombreFichero.substring(nombreFichero.lastIndexOf(".")) : "";
        View view = View.inflate(getContext(), R.layout.newsletter_detail, this);
        view.findViewById(R.id.img_download).setOnClickListener(this);
        // The format string receives the file name plus an empty second argument.
        String mensaje = getContext().getResources().getString(R.string.espacio);
        ((TextView) view.findViewById(R.id.tv_title_detail)).setText(String.format(mensaje, nombreFichero, ""));
        // Only PDFs use the pager. Every other type hides the pager and uses the single-file
        // viewer.
        if (".pdf".equals(extension)) {
            this.setupPdfViewer((ViewPager2) findViewById(R.id.newsletterViewPager), PDFViewerEnum.NEWSLETTER, (LinearLayout) findViewById(R.id.loadingLayout));
            loadPdfPages(path, nombreFichero);
        } else if (Arrays.asList(".jpg", ".png", ".jpeg").contains(extension.toLowerCase())) {
            this.setupFileViewer((LinearLayout) findViewById(R.id.loadingLayout));
            findViewById(R.id.newsletterViewPager).setVisibility(View.GONE);
            loadImageFile(path, R.id.imageViewFile);
        } else {
            this.setupFileViewer((LinearLayout) findViewById(R.id.loadingLayout));
            findViewById(R.id.newsletterViewPager).setVisibility(View.GONE);
            loadOtherFile(path);
        }
    }

    public void onFileSelectedWithUri(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        // The normalized URI is used for the name lookup and the persistable permission. The raw
        // URI is used for the type, the stream and the cursor.
        Uri normalizedUri = uri.normalizeScheme();
        String nombreFichero = FileManagerHelper.getFileName(normalizedUri, mFragment.requireContext());
        String mimeType = resolver.getType(uri);
        // An unknown MIME type ends the pick silently, without a dialog.
        if (mimeType == null) return;

        InputStream stream = null;
        byte[] output = null;
        try {
            stream = resolver.openInputStream(uri);
            if (stream == null) return;
            // The bytes are read once and reused for every incidence. If the file is not found
            // or cannot be read, output stays null and nothing is attached.
            output = FileManagerHelper.getBytes(stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (output == null) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            return;
        }

        // The cursor is queried again for each incidence, so all of them get the same name and
        // size. A null cursor ends the method and leaves the remaining incidences as they were.
        for (Incidencias.Incidencia incidencia : mIncidenceList) {
            Cursor returnCursor = getContext().getContentResolver().query(uri, null, null, null, null);
            if (returnCursor == null) return;
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            String name = returnCursor.getString(nameIndex);
            long size = returnCursor.getLong(sizeIndex);
            returnCursor.close();
            findViewById(R.id.rl_adjunto_detalle_inc).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.tv_nombre_adjunto_inc)).setText(name);
            // The close icon now removes the attachment through the static mInstance.
            findViewById(R.id.iv_adjunto_close_inc).setOnClickListener(this);
            resolver.takePersistableUriPermission(normalizedUri, 0);
            // A zero or unknown size ends the method after the name is shown. This incidence and
            // the remaining ones keep whatever attachment they had before.
            if (size <= 0) return;

            AssetFileDescriptor fileDescriptor = null;
            try {
                fileDescriptor = getContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // MAX_ADJUNTO is 10 × 1024 × 1024 bytes, or 10 MiB. A larger file clears this
            // incidence's attachment and path.
            if (size > NewAbsenceView.MAX_ADJUNTO) {
                incidencia.RutaAdjunto = "";
                incidencia.Adjunto = null;
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.adjunto_tamano_excedido);
                findViewById(R.id.rl_adjunto_detalle_inc).setVisibility(GONE);
            } else if (!ExternalFileManager.isValidFile(mimeType)) {
                incidencia.RutaAdjunto = "";
                incidencia.Adjunto = null;
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.adjunto_error_formato);
                findViewById(R.id.rl_adjunto_detalle_inc).setVisibility(GONE);
            } else {
                // Each incidence gets its own Adjunto, and the Base64 text is re-encoded from the
                // same bytes on every pass.
                Adjunto adjunto = new Adjunto();
                adjunto.Nombre = name;
                adjunto.Contenido = FileManagerHelper.ToBase64(output);
                adjunto.ContentType = mimeType;
                incidencia.Adjunto = adjunto;
                // Setting RutaAdjunto to the resolved file name is what lets the
                // required-attachment check pass before sending.
                incidencia.RutaAdjunto = nombreFichero;
            }
        }
    }
}
