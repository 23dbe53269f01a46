package com.ralterix.android.filemanager.model;

import android.net.Uri;

/**
 * One entry of a file list: a MediaStore row, a folder of the document list or a file or folder of
 * the phone-storage browser. modifiedTime is in seconds. filePath and fileName are the same values as
 * path and name, under the names some callers read them by.
 */
public final class FileItem {
    public final long id;
    public final String path;
    public final String filePath;
    public final String relativePath;
    public final String name;
    public final String fileName;
    public final long modifiedTime;
    public final String mimeType;
    public final Uri uri;
    public final long duration;
    public final long size;
    public final boolean isDirectory;
    /** Picked in an edit or selection mode. */
    public boolean selected;

    public FileItem(long id, String path, String relativePath, String name, long modifiedTime, String mimeType,
                    Uri uri, long duration, long size, boolean isDirectory) {
        this.id = id;
        this.path = path;
        this.filePath = path;
        this.relativePath = relativePath;
        this.name = name;
        this.fileName = name;
        this.modifiedTime = modifiedTime;
        this.mimeType = mimeType;
        this.uri = uri;
        this.duration = duration;
        this.size = size;
        this.isDirectory = isDirectory;
    }

    /**
     * The form the media queries call it in: the last two are the unused slot and the default-argument
     * mask of the Kotlin constructor they were written against, so the item starts unselected.
     */
    public FileItem(long id, String path, String relativePath, String name, long modifiedTime, String mimeType,
                    Uri uri, long duration, long size, boolean isDirectory, int unused, int defaultsMask) {
        this(id, path, relativePath, name, modifiedTime, mimeType, uri, duration, size, isDirectory);
    }
}
