package com.youyi.yychosesdk.models.album.entity;

/** Replaces the maker's photo entry (not served). */
public class Photo {
    public String path;
}
