/*
 * Describes one music file by text fields and a play state. The constructor fills the five
 * descriptive fields but leaves out id and play_status, so a new object has a null id and
 * play_status 0 until the setters run.
 */
package com.lorrotro.sweetchat.model;

/**
 * A local music file that can be played in a room, also stored in the local database (id is its
 * row id there). play_status is 0 stopped, 1 playing, 2 paused.
 */
public class Mp3Model {
    /**
     * A boxed Long, so an object with no row id can hold null; compare ids with equals, not ==,
     * since two boxed values may be different objects.
     */
    private Long id;
    private String title;
    private String album;
    private String artist;
    /**
     * Kept as text, not a number; any arithmetic on it needs parsing first.
     */
    private String duration;
    private String path;
    private int play_status;

    public Mp3Model(String title, String album, String artist, String duration, String path) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.duration = duration;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPlay_status() {
        return play_status;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }
}
