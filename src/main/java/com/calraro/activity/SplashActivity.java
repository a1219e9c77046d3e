package com.calraro.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import b.b.a.j;
import b.b.a.k;

import app.listeners.SplashExitListener;
import app.listeners.SplashRedirect;

import com.calraro.R;

import d.b.b.b_2;

public final class SplashActivity extends k {
    /**
     * One-button dialog whose OK is handled by SplashExitListener; like any dialog it must be
     * shown on the UI thread.
     */
    public final void showNoInternetDialog() {
        j.a_2 builder = new j.a_2(this);
        builder.a.f = "NO INTERNET CONNECTION";
        builder.a.h = "Sorry, No Internet Connectivity Detected,  Please Check Your Internet Connection and Try Again";
        builder.a.i = "OK";
        builder.a.k = new SplashExitListener(this);

        Dialog dialog = builder.a();
        b_2.a(dialog, "builder.create()");
        dialog.show();
    }

    /**
     * Static entry point that delegates to the instance method.
     */
    public static final void showNoInternetDialogFor(SplashActivity activity) {
        activity.showNoInternetDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        Handler handler = new Handler();
        // The Handler binds to the looper of the thread running onCreate, so the redirect runs
        // there 3000 ms (3 seconds) later.
        handler.postDelayed(new SplashRedirect(this), 3000L);
    }
}
