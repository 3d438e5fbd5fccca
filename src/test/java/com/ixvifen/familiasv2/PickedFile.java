package com.ixvifen.familiasv2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayInputStream;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The device's part of picking a file: a document provider that serves one file, with the name, size and type it reports. */
public class PickedFile extends ContentProvider {
    static final String AUTHORITY = "com.ixvifen.familiasv2.test.documents";
    static String name;
    static String type;
    static long size;
    static byte[] bytes;

    /** Makes the file available and returns its content URI. */
    static Uri offer(String fileName, String mimeType, byte[] content, long reportedSize) {
        name = fileName;
        type = mimeType;
        bytes = content;
        size = reportedSize;
        Robolectric.setupContentProvider(PickedFile.class, AUTHORITY);
        Uri uri = Uri.parse("content://" + AUTHORITY + "/document/" + fileName);
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    @Override public boolean onCreate() { return true; }

    @Override public String getType(Uri uri) { return type; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        c.addRow(new Object[] {name, size});
        return c;
    }

    /** The content is read through the resolver's stream (registered above), not a descriptor. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override public int delete(Uri uri, String s, String[] a) { return 0; }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
