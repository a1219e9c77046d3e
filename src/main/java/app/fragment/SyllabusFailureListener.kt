/*
 * Handles a failed syllabus load for SyllabusFragment. It hides the progress bar and shows a
 * yellow snackbar that stays until the user presses its red OK action.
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

class SyllabusFailureListener : OnFailureListener {
    @JvmField
    var fragment: SyllabusFragment

    constructor(fragment: SyllabusFragment) {
        this.fragment = fragment
    }

    override fun onFailure(error: Exception) {
        // Once the user has left the screen its view is gone, and there is nothing to show.
        if (fragment.view == null) return
        val loader = fragment.requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
        loader.setVisibility(View.GONE)

        val retrySnackBar = Snackbar.make(
            fragment.requireView().findViewById<FrameLayout>(ViewIds.content_frame),
            "Sorry, Cannot Load Syllabus, Please Try Again After Sometime",
            Snackbar.LENGTH_INDEFINITE
        )
        // Here OK is wired to PopBackStackListener, and unlike in NoPapersFailureListener the
        // fragment's loading flag is left alone.
        retrySnackBar.setAction(R.string.bt_ok, PopBackStackListener(this))
        retrySnackBar.setActionTextColor(Color.RED)

        // yellow snack bar
        val snackbarView = retrySnackBar.getView()
        // Finds the message view inside the snackbar's layout by the Material id snackbar_text, so
        // its text can be tinted.
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(Color.YELLOW)
        retrySnackBar.show()
    }
}
