/*
 * Holds the two listeners a hosting dialog injects, plus the viewer state that a caller sets
 * before loading a file. A caller first runs setupPdfViewer or setupFileViewer, which store the
 * pager and the loading layout and show the layout, and then calls one of the load methods. Every
 * load path ends by hiding that layout. For PDFs, the download and the rendering run on a worker
 * thread, and the finished bitmaps are posted to the main looper. There, showPdfInViewPager builds
 * a pager adapter over them.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.FamiliasGlide;
import com.ixvifen.familiasv2.analytics.contracts.AnalyticsManager;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.databinding.PdfPageViewerBinding;
import com.ixvifen.familiasv2.interfaces.IKineoxListener;
import com.ixvifen.familiasv2.utils.ExternalFileManager;
import com.ixvifen.familiasv2.utils.FileManagerHelper;
import com.ixvifen.familiasv2.utils.PDFViewerEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Content of the app's modal dialogs. The dialog hosting it registers itself as the close listener
 * and passes on the payment listener; the view also shows a downloaded PDF page by page, an image,
 * or hands any other file to an app that opens it.
 */
public class BaseView extends RelativeLayout {

    /**
     * Implemented by the dialog that hosts the view; the view calls it to close the dialog.
     */
    public interface OnCloseDialogListener {
        void OnCloseDialog();
    }

    /**
     * Protected so subclasses can close their own dialog. It stays null until the host calls
     * setListener, so every use is null-checked.
     */
    protected OnCloseDialogListener mListener;
    /**
     * Subclasses that take part in a payment forward the result to it. It stays null until
     * setKineoxListener runs.
     */
    protected IKineoxListener mKineoxListener;

    private ViewPager2 mPdfViewPager;
    private PDFViewerEnum mPdfViewerType;
    private LinearLayout mLoadingLayout;

    public BaseView(Context context) {
        super(context);
    }

    public void setListener(OnCloseDialogListener listener) {
        mListener = listener;
    }

    public void setKineoxListener(IKineoxListener kineoxListener) {
        mKineoxListener = kineoxListener;
    }

    protected void sendUniversalAnalytics(Context context, String screenName) {
        AnalyticsManager.Companion.getInstance().setScreenName(context, screenName, screenName);
    }

    /**
     * Only this setup gives showPdfInViewPager a pager. Without it, the rendered pages are dropped
     * once the loading layout is hidden.
     */
    public void setupPdfViewer(ViewPager2 viewPager, PDFViewerEnum type, LinearLayout loadingLayout) {
        mPdfViewPager = viewPager;
        mPdfViewerType = type;
        setupFileViewer(loadingLayout);
    }

    /**
     * Must run before any load method, because those methods hide the loading layout only through
     * the field set here. A null layout is allowed and is simply skipped.
     */
    public void setupFileViewer(LinearLayout loadingLayout) {
        mLoadingLayout = loadingLayout;
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Downloads the PDF off the UI thread, renders every page into a bitmap and shows them on the
     * UI thread; a failed download shows no pages.
     */
    public void loadPdfPages(String url, String name) {
        Context context = getContext();
        new Thread(() -> {
            List<Bitmap> pages = new ArrayList<>();
            Response<ResponseBody> response = Calls.dowloadFile(url, context);
            if (response != null && response.body() != null) {
                try {
                    // The file goes in the app cache under the given name, and FileOutputStream
                    // overwrites an earlier download with the same name.
                    File file = new File(context.getCacheDir(), name);
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // The renderer needs a seekable descriptor, which is why the body is written
                    // to a file first rather than read as a stream.
                    try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                        for (int i = 0; i < renderer.getPageCount(); i++) {
                            // Each page is closed before the next one opens, because the renderer
                            // allows only one open page at a time.
                            try (PdfRenderer.Page page = renderer.openPage(i)) {
                                // Bitmaps are twice the page size in points. A 612 by 792 page
                                // becomes 1224 by 1584 pixels, about 7.8 MB at four bytes per
                                // pixel, and every page is held in memory.
                                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                // Rendering draws onto the bitmap as it is, so the bitmap is
                                // filled white first to keep unpainted areas from showing as
                                // transparent.
                                bitmap.eraseColor(Color.WHITE);
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                pages.add(bitmap);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Views may only be touched on the main thread, so the result is posted there even
            // when the list is empty.
            new Handler(Looper.getMainLooper()).post(() -> showPdfInViewPager(pages));
        }).start();
    }

    /**
     * Hides the loading layout before the pager null check, so the layout never stays visible. The
     * adapter reads the given list directly, so an empty list shows an empty pager.
     */
    public void showPdfInViewPager(List<Bitmap> pageBitmaps) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(GONE);
        }
        if (mPdfViewPager == null) {
            return;
        }
        mPdfViewPager.setVisibility(VISIBLE);
        mPdfViewPager.setAdapter(new RecyclerView.Adapter<PageHolder>() {
            @NonNull
            @Override
            public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new PageHolder(PdfPageViewerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull PageHolder holder, int position) {
                holder.binding.pdfPageImageView.setImageBitmap(pageBitmaps.get(position));
            }

            @Override
            public int getItemCount() {
                return pageBitmaps.size();
            }
        });
    }

    public void loadImageFile(String url, int imageViewId) {
        FamiliasGlide.with(getContext()).load(url).into((ImageView) findViewById(imageViewId));
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(GONE);
        }
    }

    /**
     * Files the app cannot show open in an app for their type.
     */
    public void loadOtherFile(String url) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(GONE);
        }
        // Takes the text from the last dot, dot included. For example, report.final.pdf gives
        // .pdf, and a url with no dot gives an empty extension.
        String extension = url.contains(".") ? url.substring(url.lastIndexOf(".")) : "";
        FileManagerHelper.openFile(url, ExternalFileManager.getTipoArchivo(extension), getContext());
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final PdfPageViewerBinding binding;

        PageHolder(PdfPageViewerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
