/*
 * Carries five display strings to MediaFilePropertiesDialog, which shows each one unchanged in its
 * own text view. Only the dialog title is derived, from the file name.
 */
package com.bramerel.tool.video.hdmaxplayer.data;

/**
 * The texts that MediaFilePropertiesDialog shows, already formatted by the caller.
 */
public class PropertiesModel {
    private String fileName;
    private String location;
    private String duration;
    private String size;
    private String resolution;

    /**
     * All five arguments are Strings, so swapping two still compiles but shows the wrong text in
     * the dialog.
     */
    public PropertiesModel(String fileName, String location, String duration, String size, String resolution) {
        this.fileName = fileName;
        this.location = location;
        this.duration = duration;
        this.size = size;
        this.resolution = resolution;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocation() {
        return location;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }
}
