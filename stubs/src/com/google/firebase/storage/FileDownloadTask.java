/*
 * Unlike Firebase, this task offers no progress, pause, cancel or completion listeners, and its
 * snapshot carries no byte counts.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Stand-in for Firebase Storage's FileDownloadTask: downloads a URL into a file
 * off the main thread, then tells its listeners on the main thread, whether they were added before
 * or after it ended.
 */
public final class FileDownloadTask {
    /** The result of a finished download. */
    public static final class TaskSnapshot {
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<OnSuccessListener> successListeners = new ArrayList<>();
    private final ArrayList<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private TaskSnapshot result;
    private Exception failure;

    public FileDownloadTask(final String url, final File destination) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = new c.d.b.i.b.a.HttpConnectionFactory().openConnection(new URL(url));
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Firebase fails a missing object with a StorageException, but this code fails
                    // any non-200 reply with a FileNotFoundException.
                    throw new FileNotFoundException("Object does not exist at location: " + url);
                }
                try (InputStream body = connection.getInputStream()) {
                    Files.copy(body, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                main.post(() -> finish(new TaskSnapshot(), null));
            } catch (Exception exception) {
                main.post(() -> finish(null, exception));
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    private void finish(TaskSnapshot result, Exception failure) {
        this.done = true;
        this.result = result;
        this.failure = failure;
        for (OnSuccessListener listener : successListeners) {
            if (result != null) {
                listener.onSuccess(result);
            }
        }
        for (OnFailureListener listener : failureListeners) {
            if (failure != null) {
                listener.onFailure(failure);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public FileDownloadTask addOnSuccessListener(final OnSuccessListener listener) {
        if (!done) {
            successListeners.add(listener);
        } else if (result != null) {
            main.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(final OnFailureListener listener) {
        if (!done) {
            failureListeners.add(listener);
        } else if (failure != null) {
            main.post(() -> listener.onFailure(failure));
        }
        return this;
    }
}
