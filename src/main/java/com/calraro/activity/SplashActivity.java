/*
 * Shows a splash layout and, three seconds after creation, runs SplashRedirect; also builds a
 * no-internet dialog whose only button goes to SplashExitListener.
 */
package com.calraro.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashExitListener;
import app.listeners.SplashRedirect;

import com.calraro.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {
    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.P.mTitle = "NO INTERNET CONNECTION";
        builder.P.mMessage = "Sorry, No Internet Connectivity Detected,  Please Check Your Internet Connection and Try Again";
        builder.P.mPositiveButtonText = "OK";
        // Only a positive button is set, so OK is the dialog's single button.
        builder.P.mPositiveButtonListener = new SplashExitListener(this);

        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
    }

    /**
     * Static entry point that only forwards to the instance method.
     */
    public static final void showNoInternetDialogFor(SplashActivity activity) {
        activity.showNoInternetDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        Handler handler = new Handler();
        // The delay is 3000 ms; a Handler built without a looper uses the looper of the thread
        // running onCreate, so the redirect runs on the main thread.
        handler.postDelayed(new SplashRedirect(this), 3000L);
    }
}
