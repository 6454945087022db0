/*
 * Caches a video row's three child views so that a recycled row skips findViewById. The
 * constructor must get a view inflated from video_list_item, since it looks up txtTitle,
 * txtduration and imgIcon there.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.tool.video.hdmaxplayer.R;

/**
 * Holds a video row's child views. The position is updated on reuse, and ThumbnailTask compares it
 * to drop thumbnails for rows that have moved on.
 */
public class VideoListItemViewHolder {
    TextView txtTitle;
    TextView txtduration;
    ImageView thumbImage;
    /**
     * VideoListAdapter rewrites this on every bind, and a pending task compares it with the
     * position it was started for.
     */
    int position;

    VideoListItemViewHolder(View convertView, int position) {
        txtTitle = convertView.findViewById(R.id.txtTitle);
        txtduration = convertView.findViewById(R.id.txtduration);
        thumbImage = convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
