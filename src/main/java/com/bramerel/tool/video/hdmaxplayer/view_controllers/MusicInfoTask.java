/*
 * Reads an audio file's artist and album tags on a background thread, stores them and a combined
 * info line on the MediaFile, and then puts that line in a list row's info view. The row's
 * position is captured when the task is built and checked again on the UI thread, so a recycled
 * row that now shows another item is not overwritten. The MediaFile keeps the result either way,
 * for later binding.
 */
package com.bramerel.tool.video.hdmaxplayer.view_controllers;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.bramerel.tool.video.hdmaxplayer.data.MediaFile;

import java.io.IOException;

public class MusicInfoTask extends AsyncTask<Void, Void, String> {
    private MediaFile audioFile;
    private MusicListItemViewHolder holder;
    private Activity context;
    private int mPosition;

    public MusicInfoTask(MusicListItemViewHolder holder, MediaFile audioFile, Activity context) {
        // This is a snapshot of the position at creation, because the holder's own position
        // changes when the adapter rebinds the row.
        this.mPosition = holder.position;
        this.holder = holder;
        this.audioFile = audioFile;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        MediaMetadataRetriever metaRetriever;
        metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(audioFile.getPath());
            audioFile.setArtist( metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            audioFile.setAlbum( metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        } catch (RuntimeException e) {
            // A file that can't be read has no tags, so it shows as "Unknown".
            e.printStackTrace();
        }
        try {
            // Releasing frees the retriever's native resources and its open file.
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (audioFile.getArtist() == null || audioFile.getArtist().isEmpty()) audioFile.setArtist( "Unknown");
        if(audioFile.getAlbum() == null || audioFile.getAlbum().isEmpty()) audioFile.setAlbum("Unknown");
        // Once empty tags become "Unknown", matching values show once, so "Unknown" alone or, for
        // example, "Artist | Album".
        if (audioFile.getAlbum().equals(audioFile.getArtist())) audioFile.setMusicInfoString( audioFile.getArtist());
        else audioFile.setMusicInfoString(audioFile.getArtist() +  " | " + audioFile.getAlbum());
        return audioFile.getMusicInfoString();
    }

    @Override
    protected void onPostExecute(String musicInfo) {
        try {
            if(holder.position == mPosition){
                holder.musicInfo.setText(audioFile.getMusicInfoString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
