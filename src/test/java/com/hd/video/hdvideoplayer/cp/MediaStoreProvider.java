/*
 * Holds video rows in a static list shared by the provider and the tests, each row {id, path,
 * name} with ids counting up from 1. install resets the rows and registers the provider. query
 * returns the rows arranged to the requested projection, filtered by path when selection arguments
 * are given. insert appends a row named after the path's last segment.
 */
package com.hd.video.hdvideoplayer.cp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's media store for tests: video rows of id, path and name, queried whole or by path
 * ("_data=?"), and added to by insert.
 */
public class MediaStoreProvider extends ContentProvider {
    public static final List<Object[]> rows = new ArrayList<>();

    /**
     * Registers the provider for authority "media" with the given videos: path, name pairs.
     */
    public static void install(String... pathsAndNames) {
        rows.clear();
        // Arguments come in pairs: "/v/a.mp4", "a" becomes row {1, "/v/a.mp4", "a"}.
        for (int i = 0; i < pathsAndNames.length; i += 2) {
            rows.add(new Object[]{(long) rows.size() + 1, pathsAndNames[i], pathsAndNames[i + 1]});
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static Uri uriOf(int index) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (Long) rows.get(index)[0]);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            // Only the first selection argument is compared with the path; the selection text
            // itself is not read.
            if (selectionArgs != null && !selectionArgs[0].equals(row[1])) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Any column other than _ID and DATA gets the name, so DISPLAY_NAME maps to index
                // 2.
                values[i] = row[MediaStore.Video.Media._ID.equals(projection[i]) ? 0
                        : MediaStore.Video.Media.DATA.equals(projection[i]) ? 1 : 2];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.Video.Media.DATA);
        // "/sdcard/x.mp4" with three rows present becomes {4, "/sdcard/x.mp4", "x.mp4"}.
        rows.add(new Object[]{(long) rows.size() + 1, path, path.substring(path.lastIndexOf('/') + 1)});
        return uriOf(rows.size() - 1);
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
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
