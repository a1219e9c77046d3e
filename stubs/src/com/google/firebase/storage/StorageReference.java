/*
 * Unlike Firebase, child joins paths as given without normalizing slashes, and getFile puts the
 * path into the URL unencoded.
 */
package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage's StorageReference: the path of an object in the bucket.
 */
public final class StorageReference {
    private final String baseUrl;
    private final String path;

    StorageReference(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(baseUrl, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Starts downloading the object into the file. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(baseUrl + path, destinationFile);
    }
}
