/*
 * Carries one upload's state: the local file with its type, size and duration, the progress while
 * it uploads, and afterwards the host and path the server gave back. Every field has a plain
 * getter and setter with no checks, so callers keep the values consistent.
 */
package com.sdk.bean;

import java.io.Serializable;

/**
 * 上传的附件：本地文件、上传类型与进度，以及上传完成后的文件地址（imgHost + fileUrl）
 */
public class Attachment implements Serializable {

    private int type; // 上传业务类型 1图片 3视频
    private String localFilePath;
    private String imgHost;
    private String fileUrl;
    private long fileSize;
    private double duration; // 音视频时长（秒）
    private int progress; // 上传进度 0-100

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The value is stored as given, without clamping to the 0-100 range noted on the field.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
