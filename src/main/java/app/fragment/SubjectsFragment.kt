/*
 * Lists the subjects for the scheme, branch and semester saved in the default preferences, and
 * downloads the tapped subject's paper from Firebase Storage. onViewCreated turns the three values
 * into a string-array name and a paper prefix. A tap in SubjectAdapter calls loadPdf, which builds
 * the storage path from that prefix, hides the list behind a progress bar and hands the result to
 * ShowContentListener or NoPapersFailureListener. Each download also posts a delayed
 * DelayedCheckRunnable, which showNoInternetError and onDestroy remove.
 */
package app.fragment

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.subjects.adapter.SubjectAdapter
import com.calraro.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import java.util.Locale

class SubjectsFragment : Fragment(), SubjectAdapter.ClickHandler {
    private lateinit var adapter: SubjectAdapter
    private lateinit var storage: FirebaseStorage
    private lateinit var pdfReference: StorageReference
    /**
     * Both names are set only when all three preferences are non-empty. Since they are lateinit,
     * loadPdf throws if it runs before that.
     */
    private lateinit var paperPrefix: String
    private lateinit var subjectArrayName: String
    private var scheme: String? = null
    private var branch: String? = null
    private var semester: String? = null

    /**
     * Both are replaced on every loadPdf call, so only the latest handler and runnable can be
     * cancelled later.
     */
    private var handler: Handler? = null
    private var retryRunnable: Runnable? = null

    /**
     * It is public so NoPapersFailureListener and the companion helpers can read and set it.
     */
    public var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_subjects, container, false)
        storage = FirebaseStorage.getInstance()
        // Points at the root "pdf" folder. loadPdf replaces it with a reference to the exact file.
        pdfReference = storage.reference.child("pdf")
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.setHasFixedSize(true)

        adapter = SubjectAdapter(this, requireActivity())
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).adapter = adapter

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key reads as an empty string, which sends the fragment to the settings dialog
        // below.
        scheme = preferences.getString(getString(R.string.key_scheme), "")
        branch = preferences.getString(getString(R.string.key_branch), "")
        semester = preferences.getString(getString(R.string.key_semester), "")

        if (scheme != "" && branch != "" && semester != "") {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(16, 16, 16, 16)
            // Example: scheme 2015, semester 3 and branch CSE give "_2015_3_cse" and
            // "_2015_s3_cse". When the semester equals const_1_2, the branch is left out, giving
            // "_2015_12" and "_2015_s12".
            if (semester == getString(R.string.const_1_2)) {
                subjectArrayName = "_" + scheme + "_12"
                paperPrefix = "_" + scheme + "_s12"
            } else {
                subjectArrayName = "_" + scheme + "_" + semester + "_" + branch!!.lowercase(Locale.getDefault())
                paperPrefix = "_" + scheme + "_s" + semester + "_" + branch!!.lowercase(Locale.getDefault())
            }

            // The array is found by its built name at runtime, so a resource with exactly that
            // name must exist for the saved selection.
            val resourceId = activity?.resources?.getIdentifier(subjectArrayName, "array", activity?.packageName)
            val subjects = resources.getStringArray(resourceId!!)

            // An empty array only shows a toast. The adapter keeps no subjects, and the list stays
            // empty.
            if (subjects.isEmpty()) {
                var toast = Toast.makeText(requireContext(), "sorry, no question papers added yet", Toast.LENGTH_SHORT)
                toast.show()
            } else {
                adapter.setSubjects(subjects)
                adapter.notifyDataSetChanged()
            }

        } else {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.msg_settings)
            // Because it is not cancelable, the dialog can only be left through OK, which goes to
            // OpenSettingsListener.
            builder.setCancelable(false)

            val listener = OpenSettingsListener(this)
            builder.setPositiveButton("OK", listener)

            val alert = builder.create()
            alert.show()
        }
    }

    fun loadPdf(subject: String) {
        // Example: prefix "_2015_s3_cse" and subject "Data_Structures" give
        // "pdf/_2015_s3_cse_Data_Structures.pdf".
        val pdfPath = "pdf/" + paperPrefix + "_" + subject + ".pdf"
        var context = requireContext()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo

        // A null activeNetworkInfo and a network that is not connected both lead to the
        // no-internet message, and no download starts.
        if (networkInfo != null && networkInfo.isConnected) {
            handler = Handler()
            retryRunnable = DelayedCheckRunnable(this)
            // DelayedCheckRunnable runs nine seconds after the request starts, unless
            // showNoInternetError or onDestroy removes it first.
            handler!!.postDelayed(retryRunnable!!, 9000L)

            val postsView = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
            postsView.visibility = View.GONE

            val loader = requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
            loader.setVisibility(View.VISIBLE)

            // This is built from the storage root, not from the earlier reference, because pdfPath
            // already starts with "pdf/".
            pdfReference = storage.reference.child(pdfPath)
            try {
                // Every download targets the same temp.pdf in the app's files directory.
                val requestFile = File(activity?.filesDir, "temp.pdf")
                val task = pdfReference.getFile(requestFile)
                task.addOnSuccessListener(ShowContentListener<Any>(this))
                task.addOnFailureListener(NoPapersFailureListener(this))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        } else {
            showNoInternetError()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment shows the list again and hides the progress bar, undoing what
        // loadPdf set before its download.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.progress_bar).setVisibility(View.GONE)
    }

    fun showNoInternetError() {
        // Cancels the pending delayed check so it does not run after this message.
        handler?.let { handler ->
            retryRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
            }
        }

        // A dialog needs an attached activity. Without one, the message is shown as a snackbar in
        // the content frame.
        if (activity != null) {
            val builder = AlertDialog.Builder(activity!!)
            builder.setMessage("Sorry, No Internet Connectivity Detected,  Please Check Your Internet Connection and Try Again")
            builder.setTitle("NO INTERNET CONNECTION")
            builder.setPositiveButton("OK", DismissAndShowListListener(this))
            val dialog = builder.create()
            dialog.show()
        } else {
            // yellow snack bar
            var snackbar = Snackbar.make(
                requireView().findViewById<FrameLayout>(ViewIds.content_frame),
                "NO INTERNET CONNECTION",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.bt_ok, ShowListClickListener(this))
            snackbar.setActionTextColor(Color.RED)

            val snackbarView = snackbar.getView()
            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.YELLOW)
            snackbar.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending delayed check goes with the fragment, so it does not run on a destroyed one.
        retryRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        retryRunnable = null
    }

    /**
     * Returns null once the view is destroyed, where requireView would throw.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        val TAG: String = SubjectsFragment::class.java.simpleName

        @JvmStatic
        fun isLoading(fragment: SubjectsFragment): Boolean = fragment.loading

        @JvmStatic
        fun setLoading(fragment: SubjectsFragment, loading: Boolean) {
            fragment.loading = loading
        }

        @JvmStatic
        fun retry(fragment: SubjectsFragment) = fragment.showNoInternetError()
    }
}
