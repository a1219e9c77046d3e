/*
 * Unlike Firebase, getInstance builds a fresh instance on every call, taking its base URL from a
 * system property.
 */
package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage: objects are read over HTTP from the base URL in the system
 * property {@value #URL_PROPERTY}, which points at the storage server on this machine.
 */
public final class FirebaseStorage {
    public static final String URL_PROPERTY = "storage.url";

    private final String baseUrl;

    private FirebaseStorage(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(System.getProperty(URL_PROPERTY, "http://localhost:8089/"));
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(baseUrl, "");
    }
}
