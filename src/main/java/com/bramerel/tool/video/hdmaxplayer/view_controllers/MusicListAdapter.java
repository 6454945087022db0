/*
 * Binds MediaFile items to music list rows, reusing recycled row views through a
 * MusicListItemViewHolder stored as each view's tag. Each bind shows a thumbnail (the cached
 * bitmap, or a Glide load of the file path), the file name, the formatted duration and the
 * artist/album line. That line comes from a MusicInfoTask on the thread pool while the item has
 * none stored, and from the MediaFile after that.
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

import com.bumptech.glide.Glide;
import com.bramerel.tool.video.hdmaxplayer.R;
import com.bramerel.tool.video.hdmaxplayer.data.MediaFile;
import com.bramerel.tool.video.hdmaxplayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

public class MusicListAdapter extends ArrayAdapter<MediaFile> {

    Activity context;

    public MusicListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MusicListItemViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.music_list_item, parent, false);
            holder = new MusicListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (MusicListItemViewHolder) convertView.getTag();
            // Updating the position on reuse lets pending tasks for the row's previous item see
            // that the row has moved on.
            holder.position = position;
        }

        MediaFile audioFile = getItem(position);
        // Glide loads the image from the file path only when no bitmap is cached; else the cached
        // bitmap is shown. The placeholder is also used on error.
        if (audioFile.getThumbnailBitmap() == null) {
            Glide.with(context).load(audioFile.getPath()).centerCrop()
                    .placeholder(R.drawable.ic_music_item_place_holder).crossFade()
                    .error(R.drawable.ic_music_item_place_holder)
                    .into(holder.thumbImage);
        } else {
            // Clearing a pending load for the row's previous item keeps it from replacing the
            // cached bitmap.
            Glide.clear(holder.thumbImage);
            holder.thumbImage.setImageBitmap(audioFile.getThumbnailBitmap());
        }

        if (audioFile.getMusicInfoString() == null) {
            // The thread-pool executor lets several rows load their tags at once, instead of
            // queuing on AsyncTask's serial default executor.
            new MusicInfoTask(holder, audioFile, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
        } else {
            holder.musicInfo.setText(audioFile.getMusicInfoString());
        }

        holder.txtTitle.setText(audioFile.getFileName());
        // The selected state is what lets a marquee-ellipsized TextView scroll.
        holder.txtTitle.setSelected(true);
        // The duration is passed in milliseconds: 185,000 shows "03:05".
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(audioFile.getDuration()));
        return convertView;
    }
}
