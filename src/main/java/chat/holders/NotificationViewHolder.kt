/*
 * Displays a NotificationMessage in a RecyclerView row by handing it to NotificationItemBinding
 * and running the bindings immediately, with no click, reaction or bookmark handling.
 * Factory.create inflates the layout with attachToRoot false, because RecyclerView attaches item
 * views itself.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationItemBinding
import com.zalvoza.core.data.model.chat.messages.NotificationMessage

class NotificationViewHolder private constructor(private val binding: NotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(notificationMessage: NotificationMessage) {

        binding.setMessage(notificationMessage)

        binding.executePendingBindings()
    }

    companion object Factory {

        fun create(parent: ViewGroup): NotificationViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = NotificationItemBinding.inflate(layoutInflater, parent, false)

            return NotificationViewHolder(binding)
        }

    }

}
