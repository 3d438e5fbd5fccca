/*
 * Shows one notice, first as a summary page and then, after a file is tapped, as a file page. The
 * constructor fills the header and body, hides the attachment section and download icon, requests
 * the file list and marks an unread notice read. A non-empty list fills the attachment section
 * with one tappable row per file. A tap swaps the whole layout, reapplies the header and passes
 * the file to AttachmentViewer.
 */
package com.ixvifen.familiasv2.views;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Avisos;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.fragment.tabPager.AvisosFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One notice: subject, date and sender, the HTML body and its attached files. A file opens in
 * place (notice_detail_pdf); opening an unread notice marks it read on the server.
 */
public class NoticeDetailView extends BaseView {

    /**
     * Source for the header; also updated in place when the read mark succeeds.
     */
    private final Avisos.Aviso mAviso;

    /**
     * The fragment is used here only for its context.
     */
    public NoticeDetailView(AvisosFragment fragment, Avisos.Aviso aviso) {
        super(fragment.getContext());
        mAviso = aviso;
        inflate(getContext(), R.layout.notice_detail, this);
        setHeader();
        ((WebView) findViewById(R.id.tv_notice_body)).loadDataWithBaseURL(null, aviso.Cuerpo != null ? aviso.Cuerpo : "", "text/html", "UTF-8", null);
        // Both stay hidden unless files arrive. The download icon gets a handler only on the file
        // page.
        findViewById(R.id.ll_attachment_header).setVisibility(View.GONE);
        findViewById(R.id.img_download).setVisibility(View.GONE);
        loadFiles();
        if (!aviso.Visualizado) {
            Calls.visualizarAviso(getContext(), aviso.AvisoId, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        mAviso.Visualizado = true;
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Called for both layouts, because showFile replaces the views that held the header.
     */
    private void setHeader() {
        ((TextView) findViewById(R.id.tv_title_detail)).setText(mAviso.Asunto);
        // Date and time are joined with a space. When there is a sender, the espacio string
        // combines this with a dot and the sender name; otherwise the date line stands alone.
        String date = DateHelper.getDateInTextWithoutdayText(mAviso.Fecha, getContext()) + " " + DateHelper.getHourInText(mAviso.Fecha);
        ((TextView) findViewById(R.id.tv_date_detail)).setText(mAviso.Remitente != null ? getContext().getString(R.string.espacio, date, "· " + mAviso.Remitente) : date);
    }

    private void loadFiles() {
        Calls.getAvisoDetalle(getContext(), mAviso.AvisoId, new Callback<List<RutasFichero>>() {
            @Override
            public void onResponse(Call<List<RutasFichero>> call, Response<List<RutasFichero>> response) {
                // An empty or missing list leaves the section hidden with no alert; only a network
                // failure alerts.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    showFiles(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<RutasFichero>> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
    }

    private void showFiles(List<RutasFichero> ficheros) {
        LinearLayout container = findViewById(R.id.ll_attachment_container);
        // Stops if the current layout has no attachment container.
        if (container == null) {
            return;
        }
        findViewById(R.id.ll_attachment_header).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_attachment_header)).setText(getResources().getQuantityString(R.plurals.interview_attached_files, ficheros.size(), ficheros.size()));
        for (RutasFichero fichero : ficheros) {
            TextView file = new TextView(getContext());
            file.setText(AttachmentViewer.name(fichero));
            file.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_blue_light));
            // 20 pixels of padding above and below each row, since setPadding takes pixels.
            file.setPadding(0, 20, 0, 20);
            // Each row's lambda captures its own fichero, so a tap opens that row's file.
            file.setOnClickListener(v -> showFile(fichero));
            container.addView(file);
        }
    }

    private void showFile(RutasFichero fichero) {
        // The summary page is discarded along with its body and file list; from here this view
        // shows only the file page.
        removeAllViews();
        inflate(getContext(), R.layout.notice_detail_pdf, this);
        setHeader();
        // The handler goes on the new layout's download icon.
        findViewById(R.id.img_download).setOnClickListener(v -> ExternalFileManager.descargarArchivo(fichero.RutaCompleta, getContext(), null));
        AttachmentViewer.show(this, fichero.RutaCompleta, AttachmentViewer.name(fichero), (ViewPager2) findViewById(R.id.noticeViewPager), R.id.attachedImageView);
    }
}
