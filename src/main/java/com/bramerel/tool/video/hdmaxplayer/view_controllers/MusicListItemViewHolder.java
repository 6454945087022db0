/*
 * Caches a music row's title, info, duration and thumbnail views so rebinding skips findViewById.
 * It also holds the list position the row currently shows, which background tasks compare with the
 * position they captured before writing to the row.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.tool.video.hdmaxplayer.R;

public class MusicListItemViewHolder {
    TextView txtTitle;
    TextView musicInfo;
    TextView txtduration;
    ImageView thumbImage;
    int position;

    MusicListItemViewHolder(View convertView, int position) {
        txtTitle = convertView.findViewById(R.id.txtTitle);
        musicInfo = convertView.findViewById(R.id.txt_music_info);
        txtduration = convertView.findViewById(R.id.txtduration);
        thumbImage = convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
