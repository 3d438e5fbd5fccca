package com.ixvifen.familiasv2.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.object.RutasFichero;
import com.ixvifen.familiasv2.utils.ExternalFileManager;
import com.ixvifen.familiasv2.utils.PDFViewerEnum;

/**
 * Shows one attached file inside a detail view: a PDF page by page in the pager, an image in the
 * given ImageView, anything else through the system.
 */
final class AttachmentViewer {

    private AttachmentViewer() {
    }

    static void show(BaseView view, String url, String name, ViewPager2 pager, int imageViewId) {
        String tipo = ExternalFileManager.getTipoArchivo(name.contains(".") ? name.substring(name.lastIndexOf(".")) : "");
        LinearLayout loadingLayout = view.findViewById(R.id.loadingLayout);
        if ("application/pdf".equals(tipo)) {
            view.setupPdfViewer(pager, PDFViewerEnum.NEWSLETTER, loadingLayout);
            view.loadPdfPages(url, name);
        } else {
            view.setupFileViewer(loadingLayout);
            pager.setVisibility(View.GONE);
            if ("image/*".equals(tipo)) {
                view.loadImageFile(url, imageViewId);
            } else {
                view.loadOtherFile(url);
            }
        }
    }

    /**
     * The file name: the last segment of its path, e.g. "files/boletin_1ev.pdf" gives
     * "boletin_1ev.pdf".
     */
    static String name(RutasFichero fichero) {
        String ruta = fichero.Ruta != null ? fichero.Ruta : fichero.RutaCompleta;
        return ruta == null ? "" : ruta.substring(ruta.lastIndexOf('/') + 1);
    }
}
