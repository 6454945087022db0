/*
 * VideoListAdapterTest registers this provider under MediaStore.AUTHORITY, so that content
 * resolver calls to that authority during the test reach it. A query returns at most one row,
 * built from the first selection argument. openFile rewrites a PNG in the cache directory on every
 * call and returns it read-only. The write methods change nothing and return null or zero.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the device's MediaStore in tests: it knows the videos in VIDEO_PATHS, answers the
 * _ID lookup by path (the _ID is the index plus one), and serves an 8 x 6 red PNG as every
 * thumbnail.
 */
public class TestMediaStoreProvider extends ContentProvider {
    static final List<String> VIDEO_PATHS = Arrays.asList("/movies/a.mp4", "/movies/b.mp4");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Row values are placed by position, so the caller's projection must list exactly three
        // columns, in the order id, name, path. Any other length fails when the row is added.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only the first selection argument is read, and it is taken as the path.
        String path = selectionArgs[0];
        if (VIDEO_PATHS.contains(path)) {
            // For "/movies/b.mp4" the index is 1, so the _ID is 2.
            cursor.addRow(new Object[]{VIDEO_PATHS.indexOf(path) + 1, new File(path).getName(), path});
        }
        // An unknown path gives an empty cursor, which is how VideoListAdapterTest models a video
        // that MediaStore has not scanned.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Every call writes the same file, whatever the URI asks for.
        File png = new File(getContext().getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so a write failure is rethrown as
            // one.
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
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
