/*
 * Shows a syllabus PDF chosen by the scheme, branch and semester stored in default shared
 * preferences. Once the view exists, onViewCreated checks those settings and then connectivity. It
 * then builds a storage path with buildPdfPath and starts a Firebase Storage download into a local
 * file, attaching success and failure listeners and posting a delayed check. showNoInternetDialog
 * reports a missing connection as a dialog, or as a snackbar when there is no activity. Views are
 * looked up through findCachedView, whose cache lasts from the first lookup until onDestroyView
 * clears it.
 */
package app.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ViewIds
import com.calraro.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import java.util.Locale

class SyllabusFragment : Fragment() {

    /**
     * Set to the pdf child of the storage root in onCreateView, then replaced in onViewCreated by
     * the reference for the built path; that path already begins with pdf/, so it is resolved from
     * the root.
     */
    private var pdfHandle: StorageReference? = null
    private var repository: FirebaseStorage? = null
    /**
     * Only the companion helpers read or write this flag in the shown code.
     */
    var pdfLoaded: Boolean = false
    /**
     * Created lazily by findCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_syllabus, container, false)

        repository = FirebaseStorage.getInstance()
        pdfHandle = repository!!.reference.child("pdf")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val scheme = sharedPrefs.getString(getString(R.string.key_scheme), "")
        val branch = sharedPrefs.getString(getString(R.string.key_branch), "")
        val semester = sharedPrefs.getString(getString(R.string.key_semester), "")

        // An unset preference reads as the empty default, so any missing setting shows the
        // settings snackbar and no download starts.
        if (scheme == "" || branch == "" || semester == "") {
            val snackbar = Snackbar.make(
                findCachedView(ViewIds.content_frame) as FrameLayout,
                R.string.msg_settings,
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(
                R.string.bt_ok,
                NoOpClickListener.INSTANCE
            )
            snackbar.setActionTextColor(Color.RED)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.YELLOW)
            snackbar.show()
        } else {
            (findCachedView(ViewIds.progress_bar) as ProgressBar).visibility = View.VISIBLE

            val cm = this.activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A null activeNetworkInfo counts as disconnected.
            val isConnected: Boolean = activeNetwork?.isConnected ?: false

            if (!isConnected) {
                showNoInternetDialog()
            } else {
                // Posted before the download starts, and runs 9000 ms later on this thread's
                // looper.
                Handler().postDelayed(PdfCheckRunnable(this), 9_000)
                // A semester equal to const_1_2 uses the one-value form, so scheme 2018 gives
                // pdf/s_2018_s12.pdf. Otherwise scheme 2018, semester 3 and branch CSE give
                // pdf/s_2018_s3_cse.pdf. Both calls pass one or three values, so the result is
                // non-null.
                val pdfPath: String? = if (semester == getString(R.string.const_1_2)) {
                    buildPdfPath(scheme!!)
                } else {
                    buildPdfPath(scheme!!, semester!!, branch!!)
                }

                pdfHandle = repository?.reference?.child(pdfPath!!)

                try {
                    // Every load writes to the same temp.pdf in the app's files directory.
                    val localFile = File(activity?.filesDir, "temp.pdf")
                    val task = pdfHandle?.getFile(localFile)
                    // The task finishes asynchronously, so these listeners, not this method,
                    // handle the result.
                    task?.addOnSuccessListener(PdfLoadSuccessListener<Any>(this, localFile))
                    task?.addOnFailureListener(SyllabusFailureListener(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Uses an AlertDialog while an activity is attached; otherwise it shows an indefinite snackbar
     * on the content frame, which still needs the fragment's view.
     */
    fun showNoInternetDialog() {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle("NO INTERNET CONNECTION")
            builder.setMessage("Sorry, No Internet Connectivity Detected,  Please Check Your Internet Connection and Try Again")
            builder.setPositiveButton("OK", DismissProgressListener(this))

            val dialog = builder.create()
            dialog.show()
        } ?: kotlin.run {
            val snackbar = Snackbar.make(
                findCachedView(ViewIds.content_frame) as FrameLayout,
                "NO INTERNET CONNECTION",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                R.string.bt_ok,
                HideProgressClickListener(this)
            )
            snackbar.setActionTextColor(Color.RED)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.YELLOW)
            snackbar.show()
        }
    }

    /**
     * Returns the cached view, or searches the fragment's root and stores the result; it returns
     * null without caching when there is no root view. A stored null reads as a miss, so that id
     * is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        val cache: HashMap<Int, View?> = viewCache ?: HashMap<Int, View?>().also { viewCache = it }

        var view: View? = cache[id]

        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }

        return view
    }

    /**
     * Takes one value (scheme) or three (scheme, semester, branch) and returns null for any other
     * count; only the branch is lower-cased, using the default locale.
     */
    fun buildPdfPath(vararg values: String): String? {
        val pdfPath = StringBuilder()
        when (values.size) {
            1 -> {
                pdfPath.append("pdf/")
                pdfPath.append("s_")
                pdfPath.append(values[0])
                pdfPath.append("_s12.pdf")
            }

            3 -> {
                pdfPath.append("pdf/")
                pdfPath.append("s_")
                pdfPath.append(values[0])
                pdfPath.append("_s")
                pdfPath.append(values[1])
                pdfPath.append("_")
                pdfPath.append(values[2].lowercase(Locale.getDefault()))
                pdfPath.append(".pdf")
            }

            else -> return null
        }
        return pdfPath.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so views from the destroyed hierarchy are not returned once a new view is
        // created.
        viewCache?.clear()
    }

    companion object {
        @JvmStatic
        fun isLoading(fragment: SyllabusFragment): Boolean = fragment.pdfLoaded

        @JvmStatic
        fun setLoading(fragment: SyllabusFragment, loaded: Boolean) {
            fragment.pdfLoaded = loaded
        }

        @JvmStatic
        fun onConnectionTimeout(fragment: SyllabusFragment) = fragment.showNoInternetDialog()
    }
}
