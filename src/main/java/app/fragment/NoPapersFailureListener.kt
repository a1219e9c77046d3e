/*
 * Handles a failed paper download for SubjectsFragment. It marks the fragment as loading and hides
 * the progress bar. It then shows a yellow snackbar with a red OK action that stays until the user
 * acts on it.
 */
package app.fragment

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ViewIds
import com.calraro.R
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar

class NoPapersFailureListener : OnFailureListener {
    @JvmField
    var fragment: SubjectsFragment

    constructor(fragment: SubjectsFragment) {
        this.fragment = fragment
    }

    override fun onFailure(exception: Exception) {
        // This is set before the view check, so the flag changes even when no message can be
        // shown.
        fragment.loading = true
        // Once the user has left the screen its view is gone, and there is nothing to show.
        if (fragment.view == null) return
        val loader = fragment.requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
        loader.setVisibility(View.GONE)

        val retrySnackBar = Snackbar.make(
            fragment.requireView().findViewById<FrameLayout>(ViewIds.content_frame),
            "Sorry, No Question Papers Found",
            Snackbar.LENGTH_INDEFINITE
        )
        // The OK action gets a RetryClickListener built around this listener, which reaches the
        // fragment through its public field.
        retrySnackBar.setAction(R.string.bt_ok, RetryClickListener(this))
        retrySnackBar.setActionTextColor(Color.RED)

        // yellow snack bar
        val snackbarView = retrySnackBar.getView()
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(Color.YELLOW)
        retrySnackBar.show()
    }
}
