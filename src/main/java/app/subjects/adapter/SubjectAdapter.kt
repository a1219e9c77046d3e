/*
 * Shows an array of subject names as a list. On a tap, it sends the tapped name, with spaces
 * turned into underscores, to SubjectsFragment.loadPdf.
 */
package app.subjects.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fragment.SubjectsFragment
import com.calraro.R

class SubjectAdapter(
    private val clickHandler: ClickHandler,
    private val context: Context
) : RecyclerView.Adapter<SubjectAdapter.SubjectHolder>() {
    private var subjects: Array<String>? = null

    /**
     * This does not notify the list, so the caller must call notifyDataSetChanged afterwards.
     */
    fun setSubjects(subjects: Array<String>) {
        this.subjects = subjects
    }

    /**
     * The count is zero until setSubjects runs, so rows are only bound and clicked once the array
     * is set.
     */
    override fun getItemCount(): Int = this.subjects?.size ?: 0

    override fun onBindViewHolder(holder: SubjectHolder, position: Int) {
        val subject = subjects!![position]
        holder.label.text = subject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_subjects, parent, false)
        val holder = SubjectHolder(view)
        return holder
    }

    /**
     * It has no methods. Clicks reach the fragment through a cast to SubjectsFragment in onClick,
     * so the handler passed in must be a SubjectsFragment.
     */
    interface ClickHandler

    inner class SubjectHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val label: TextView

        init {
            label = view.findViewById(R.id.text_view)
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = adapterPosition
            // Example: "Data Structures" becomes "Data_Structures". Several spaces in a row give
            // several underscores.
            var subject = subjects!![position].split(" ").joinToString("_")
            (clickHandler as SubjectsFragment).loadPdf(subject)
        }
    }
}
