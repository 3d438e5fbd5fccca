/*
 * Starts with the attachments layout, hiding the download icon and the file header, then asks the
 * server for the circular's file paths. One path replaces the whole view with memo_detail at once;
 * several fill a tappable list with a plural count, and tapping one swaps to memo_detail in the
 * same way, after which the list is gone from this view. An empty or failed answer shows an error
 * alert and leaves only the title and date.
 */
package com.ixvifen.familiasv2.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Circulares;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.fragment.tabPager.CircularesFragment;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.ExternalFileManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One circular: title, date and the list of its files (the server marks it read when they are
 * asked for). A file opens in place on memo_detail; a single file opens straight away.
 */
public class MemoAttachmentsView extends BaseView {

    /**
     * Kept for showFile, which has to rebuild the title and date after the layout is replaced.
     */
    private final Circulares.Circular mCircular;

    public MemoAttachmentsView(CircularesFragment fragment, Circulares.Circular circular) {
        super(fragment.getContext());
        mCircular = circular;
        inflate(getContext(), R.layout.memo_attachments, this);
        ((TextView) findViewById(R.id.tv_memo_title)).setText(circular.Titulo);
        ((TextView) findViewById(R.id.tv_memo_date)).setText(DateHelper.getDateInTextWithoutdayText(circular.Fecha, getContext()));
        // The header appears only for a multi-file list, and the download icon that gets a click
        // handler is the one in memo_detail.
        findViewById(R.id.img_download).setVisibility(View.GONE);
        findViewById(R.id.ll_attachment_header).setVisibility(View.GONE);
        Calls.getCircularDetalle(getContext(), circular.CircularId, new Callback<List<RutasFichero>>() {
            @Override
            public void onResponse(Call<List<RutasFichero>> call, Response<List<RutasFichero>> response) {
                // An empty list is treated as an error, the same as a failed answer.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    if (response.body().size() == 1) {
                        showFile(response.body().get(0));
                    } else {
                        showFiles(response.body());
                    }
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_circulares);
                }
            }

            @Override
            public void onFailure(Call<List<RutasFichero>> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_circulares);
            }
        });
    }

    private void showFiles(List<RutasFichero> ficheros) {
        LinearLayout container = findViewById(R.id.ll_attachment_container);
        // The count is passed twice: once to pick the plural form and once as the format argument.
        findViewById(R.id.ll_attachment_header).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_attachment_header)).setText(getResources().getQuantityString(R.plurals.interview_attached_files, ficheros.size(), ficheros.size()));
        for (RutasFichero fichero : ficheros) {
            TextView file = new TextView(getContext());
            file.setText(AttachmentViewer.name(fichero));
            file.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_blue_light));
            file.setPadding(0, 20, 0, 20);
            // Each row's lambda captures its own fichero, so a tap opens that file.
            file.setOnClickListener(v -> showFile(fichero));
            container.addView(file);
        }
    }

    private void showFile(RutasFichero fichero) {
        // Clearing first ensures the lookups below find the memo_detail views and not the earlier
        // ones with the same id, such as img_download.
        removeAllViews();
        inflate(getContext(), R.layout.memo_detail, this);
        ((TextView) findViewById(R.id.tv_title_detail)).setText(mCircular.Titulo);
        ((TextView) findViewById(R.id.tv_date_detail)).setText(DateHelper.getDateInTextWithoutdayText(mCircular.Fecha, getContext()));
        findViewById(R.id.img_download).setOnClickListener(v -> ExternalFileManager.descargarArchivo(fichero.RutaCompleta, getContext(), null));
        AttachmentViewer.show(this, fichero.RutaCompleta, AttachmentViewer.name(fichero), (ViewPager2) findViewById(R.id.memoViewPager), R.id.attachedImageView);
    }
}
