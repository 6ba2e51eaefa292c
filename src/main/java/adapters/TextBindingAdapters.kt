/*
 * Binding adapters that put text into text views: setText and bindText both hand the value to the
 * data-binding library's own setText, and setNotesText also shows or hides the view.
 */
package adapters

import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binding adapters for text views that the layouts bind text to.
 */
object TextBindingAdapters {
    /**
     * Sets the text unless the view already shows it, so an edit text keeps its cursor.
     */
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /**
     * Notes show only when there are some: blank or null notes hide the view.
     */
    @JvmStatic
    fun setNotesText(view: TextView, notes: String?) {
        view.text = notes
        // A notes value made only of spaces is still set as text, but the view is hidden.
        view.visibility = if (notes.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
