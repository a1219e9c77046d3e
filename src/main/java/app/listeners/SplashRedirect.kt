/*
 * Decides where the app goes after the splash screen. With a connected network, it opens the
 * privacy policy until the IS_PRIVACY_POLICY_SHOWN preference is true, and the home screen after
 * that. It then finishes the splash. Without a network, it asks SplashActivity to show its
 * no-internet dialog.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.preference.PreferenceManager
import com.calraro.activity.HomeActivity
import com.calraro.activity.PrivacyPolicyActivity
import com.calraro.activity.SplashActivity

class SplashRedirect : Runnable {
    private var activity: SplashActivity

    constructor(activity: SplashActivity) {
        this.activity = activity
    }

    override fun run() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            val appPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
            var intent: Intent?

            if (appPreferences.getBoolean("IS_PRIVACY_POLICY_SHOWN", false).not()) {
                intent = Intent(activity, PrivacyPolicyActivity::class.java)
            } else {
                intent = Intent(activity, HomeActivity::class.java)
            }

            activity.startActivity(intent)
            // Finishing removes the splash from the back stack, so Back does not return to it.
            activity.finish()
        } else {
            SplashActivity.showNoInternetDialogFor(activity)
        }
    }
}
