/*
 * Fetches a video's mini thumbnail off the UI thread: it finds the MediaStore row whose data path
 * equals the file's path, takes its id, and asks MediaStore for that id's thumbnail. On the UI
 * thread, the bitmap is set on the row and cached on the MediaFile only if the row still shows the
 * position captured at construction, so a recycled row keeps the image for its current item.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.bramerel.tool.video.hdmaxplayer.data.MediaFile;

public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

    private MediaFile videoFile;
    private VideoListItemViewHolder holder;
    private Activity context;
    private int mPosition;

    public ThumbnailTask(VideoListItemViewHolder holder, MediaFile videoFile, Activity context) {
        this.mPosition = holder.position;
        this.holder = holder;
        this.videoFile = videoFile;
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Cursor cursor;
        cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATA}, MediaStore.Video.Media.DATA
                        + "=?",
                new String[]{videoFile.getPath()}, null);
        if (!cursor.moveToFirst()) {
            // A file that MediaStore has not scanned yet has no row, so it gets no thumbnail now.
            cursor.close();
            return null;
        }

        long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        cursor.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the thumbnail at full size, with no downscaling.
        options.inSampleSize = 1;
        return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, MediaStore.Video.Thumbnails.MINI_KIND, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        try {
            // A null result also reaches this point, and it clears the image and the cached bitmap
            // while the positions match.
            if (holder.position == mPosition) {
                holder.thumbImage.setImageBitmap(bitmap);
                videoFile.setThumbnailBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
