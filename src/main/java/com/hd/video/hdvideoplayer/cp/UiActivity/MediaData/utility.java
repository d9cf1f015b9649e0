package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

public class utility {

    /**
     * The media store's content uri of a video file, found by its path. A file that the store does
     * not hold yet is added to it; null when it can be neither found nor added.
     */
    public static Uri getVideoContentUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        // Exact match on the stored path, so a path written another way is not found and gets
        // added.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?",
                new String[]{filePath}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, filePath);
        // Adds a row holding only the path. insert returns null when the store adds nothing.
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * A time in milliseconds as the controller shows it: "01:05", or "1:02:05" from an hour on.
     */
    public static String parseTimeFromMilliseconds(String milliseconds) {
        // Throws NumberFormatException when the string is not a whole number. "3725000" is 1 h 2
        // min 5 s and gives "1:02:05"; "65000" gives "01:05".
        long position = Long.parseLong(milliseconds);
        long seconds = (position / 1000) % 60;
        long minutes = (position / (1000 * 60)) % 60;
        long hour = position / (1000 * 60 * 60);
        // The digits follow the default locale.
        return hour > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
