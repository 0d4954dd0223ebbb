package com.braleza.pipeffect;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the saved pictures read-only as content://com.braleza.pipeffect.pictures/<file name>, so
 * ShareActivity can hand one to another app (a file:// Uri in an intent is refused from API 24).
 * Not exported: other apps read only the Uris granted to them.
 */
public class SavedPictureProvider extends ContentProvider {
    public static final String AUTHORITY = "com.braleza.pipeffect.pictures";

    /**
     * The folder under external storage that ImageEditingActivity saves into.
     */
    public static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
    }

    public static Uri uriFor(File file) {
        return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(file.getName()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(savedFolder(), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
