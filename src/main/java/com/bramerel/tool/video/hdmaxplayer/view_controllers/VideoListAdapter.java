/*
 * Binds MediaFile items to video_list_item rows, showing the name, the formatted duration and a
 * thumbnail. Rows are inflated once and then recycled, and the holder kept in each row's tag
 * carries the row's current position. ThumbnailTask compares that position when it finishes, so a
 * row already reused for another item doesn't get the old image. Thumbnails load on the thread
 * pool and are cached on the MediaFile, so only the first bind of an item starts a task.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bramerel.tool.video.hdmaxplayer.R;
import com.bramerel.tool.video.hdmaxplayer.data.MediaFile;
import com.bramerel.tool.video.hdmaxplayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

/**
 * Array adapter for video files. Row views are reused, and each keeps its VideoListItemViewHolder
 * in its tag.
 */
public class VideoListAdapter extends ArrayAdapter<MediaFile> {

    /**
     * Kept as an Activity rather than a plain Context because getView needs its
     * getLayoutInflater().
     */
    Activity context;

    public VideoListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        VideoListItemViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.video_list_item, parent, false);
            holder = new VideoListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (VideoListItemViewHolder) convertView.getTag();
            // Updating the position on reuse makes a pending ThumbnailTask skip this row.
            holder.position = position;
        }

        MediaFile videoFile = getItem(position);
        // The thumbnail is loaded once per MediaFile and then cached.
        if (videoFile.getThumbnailBitmap() == null) {
            // THREAD_POOL_EXECUTOR lets several rows load their thumbnails at once instead of
            // queuing on AsyncTask's serial default executor.
            new ThumbnailTask(holder, videoFile, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            holder.thumbImage.setImageBitmap(videoFile.getThumbnailBitmap());
        }

        holder.txtTitle.setText(videoFile.getFileName());
        // The duration is stored in milliseconds, so 65000 shows as 01:05.
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(videoFile.getDuration()));
        return convertView;
    }
}
