/*
 * Shows one bulletin's title and date, and starts two independent requests from the constructor.
 * The first fetches the file path; on success it wires the download icon and hands the path to
 * AttachmentViewer, together with this layout's pager and image view. The second runs only for an
 * unread bulletin: it marks the bulletin read and sets Visualizado on the Boletin object the
 * caller passed in.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Boletines;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One bulletin: its title and date over its file (PDF pages, an image, or handed to the system).
 * Opening an unread bulletin marks it read on the server.
 */
public class NewsletterDetailView extends BaseView {

    /**
     * The caller's bulletin, updated in place when the read mark succeeds.
     */
    private final Boletines.Boletin mBoletin;

    public NewsletterDetailView(Context context, Boletines.Boletin boletin) {
        super(context);
        mBoletin = boletin;
        inflate(context, R.layout.newsletter_detail, this);
        ((TextView) findViewById(R.id.tv_title_detail)).setText(boletin.Titulo);
        ((TextView) findViewById(R.id.tv_date_detail)).setText(DateHelper.getDateInTextWithoutdayText(boletin.Fecha, context));
        Calls.getBoletinesDetalle(context, boletin.BoletinId, new Callback<RutasFichero>() {
            @Override
            public void onResponse(Call<RutasFichero> call, Response<RutasFichero> response) {
                RutasFichero fichero = response.body();
                // The file is shown only for a successful response that has a path. Any other
                // response leaves the file area empty with no alert; only a network failure
                // alerts.
                if (response.isSuccessful() && fichero != null && fichero.RutaCompleta != null) {
                    findViewById(R.id.img_download).setOnClickListener(v -> ExternalFileManager.descargarArchivo(fichero.RutaCompleta, getContext(), null));
                    AttachmentViewer.show(NewsletterDetailView.this, fichero.RutaCompleta, AttachmentViewer.name(fichero), (ViewPager2) findViewById(R.id.newsletterViewPager), R.id.imageViewFile);
                }
            }

            @Override
            public void onFailure(Call<RutasFichero> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
            }
        });
        // A failed read mark is ignored and not retried, so Visualizado stays false and the next
        // opening sends the request again.
        if (!boletin.Visualizado) {
            Calls.visualizarBoletin(context, boletin.BoletinId, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        mBoletin.Visualizado = true;
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        }
    }
}
