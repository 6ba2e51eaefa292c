/*
 * Displays a MomentMessage in a RecyclerView row by handing it to MomentMessageBinding and running
 * the bindings at once; there is no listener, reaction or bookmark handling. Factory.create
 * inflates the layout without attaching it, leaving that to RecyclerView.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MomentMessageBinding
import com.zalvoza.core.data.model.chat.messages.MomentMessage

class MomentViewHolder private constructor(private val binding: MomentMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(momentMessage: MomentMessage) {

        binding.setMessage(momentMessage)

        binding.executePendingBindings()
    }

    companion object Factory {

        fun create(parent: ViewGroup): MomentViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = MomentMessageBinding.inflate(layoutInflater, parent, false)

            return MomentViewHolder(binding)
        }

    }

}
