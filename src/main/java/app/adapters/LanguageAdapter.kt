/*
 * Lists language codes in a RecyclerView, shows each one through localeDisplayName, and reports
 * the tapped code and its row position to a LanguageSelectListener. A null list shows no rows.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util4.localeDisplayName
import com.bridabex.subops.R

class LanguageAdapter (
    data: ArrayList<String>?,
    private val listener: LanguageSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LanguageSelectListener {
        fun onLanguageSelected(lang: String?, position: Int?)
    }

    /**
     * The init block replaces this placeholder with the caller's list object, or with null.
     */
    private var languages: ArrayList<String>? = arrayListOf()
    init {
        languages = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.popup_language_list_item,
                    parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1) {
            holder.itemView
                .findViewById<TextView>(R.id.languageName)
                .text = localeDisplayName(languages?.get(position))

            // The handler reads the language at the position captured when this row was bound and
            // reports both to the listener.
            holder.itemView.setOnClickListener {
                listener.onLanguageSelected(languages?.get(position), position)
            }
        }
    }

    override fun getItemCount(): Int = languages?.size ?: 0

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
