/*
 * Holds one media file's path, name and millisecond duration, which are fixed at construction,
 * plus artist, album, an info string and a thumbnail, which start null and are set later.
 * VideoListAdapter starts a ThumbnailTask only while getThumbnailBitmap() is still null, so a null
 * value there means not loaded yet.
 */
package com.bramerel.tool.video.hdmaxplayer.data;

import android.graphics.Bitmap;

/**
 * One audio or video file of a list. Artist, album, the info string and the thumbnail are filled
 * in and cached by the background tasks.
 */
public class MediaFile {
    private String path;
    private String fileName;
    /**
     * Milliseconds: FileDataHelper.getFileDurationFormated turns 65000 into 01:05 and 3725000 into
     * 01:02:05.
     */
    private int duration;
    private String artist;
    private String album;
    /**
     * The tests read this back as "Artist | Album", as one name when both tags are equal, or as
     * "Unknown".
     */
    private String musicInfoString;
    private Bitmap thumbnailBitmap;

    /** The duration is in milliseconds. */
    public MediaFile(String path, String fileName, int duration) {
        this.path = path;
        this.fileName = fileName;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDuration() {
        return duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getMusicInfoString() {
        return musicInfoString;
    }

    public void setMusicInfoString(String musicInfoString) {
        this.musicInfoString = musicInfoString;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }
}
