package com.ixvifen.familiasv2.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import java.util.Locale;

public class ExternalFileManager {

    /**
     * The type an attachment opens with, from its extension with the dot (".pdf"): PDF, any audio
     * or any image for the in-app viewer, otherwise the type the system knows for it.
     */
    public static String getTipoArchivo(String extension) {
        String ext = extension.replace(".", "").toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "mp3":
            case "m4a":
            case "wav":
            case "ogg":
            case "aac":
                return "audio/*";
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return "image/*";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type != null ? type : "application/octet-stream";
        }
    }

    /**
     * Attachments sent with a justification may be PDF, image or Word documents.
     */
    public static boolean isValidFile(String mimeType) {
        return mimeType != null && (mimeType.equals("application/pdf")
                || mimeType.startsWith("image/")
                || mimeType.equals("application/msword")
                || mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
    }

    /**
     * Hands the file to the system's download manager, which saves it in Downloads and notifies
     * when done; the progress view shows while the download is being queued.
     */
    public static void descargarArchivo(String url, Context context, LinearLayout progress) {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
