/*
 * Serializable video record whose fields are mapped by Gson's @SerializedName to JSON keys that
 * differ from the Java names, for example id to video_id and is_liked to isLiked. It has a
 * no-argument constructor, a full constructor, and a getter and setter for each of its eight
 * fields.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoStatus implements Serializable {

    /**
     * The JSON key id fills video_id, so renaming the Java field keeps parsing intact, but
     * changing the annotation string breaks it.
     */
    @SerializedName("id")
    public int video_id;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("thumb_image")
    public String thumbImage;

    @SerializedName("downloads")
    public int downloads;

    @SerializedName("shares")
    public int shares;

    @SerializedName("likes")
    public int likes;

    @SerializedName("cat_name")
    public String catName;

    @SerializedName("is_liked")
    public boolean isLiked;

    /**
     * The empty constructor leaves the ints at 0, the strings null and isLiked false, and Gson can
     * create instances through it.
     */
    public VideoStatus() {
    }

    /**
     * The parameter order differs from the field order, with videoUrl first and thumbImage last,
     * so swapping the String arguments catName and thumbImage still compiles and silently stores
     * the wrong values.
     */
    public VideoStatus(String videoUrl, int video_id, int downloads, int shares, int likes, String catName, boolean isLiked, String thumbImage) {
        this.videoUrl = videoUrl;
        this.video_id = video_id;
        this.downloads = downloads;
        this.shares = shares;
        this.likes = likes;
        this.catName = catName;
        this.isLiked = isLiked;
        this.thumbImage = thumbImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isLiked() {
        return isLiked;
    }

    /**
     * This bean-style setter pairs with isLiked() and writes the isLiked field directly.
     */
    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

}
