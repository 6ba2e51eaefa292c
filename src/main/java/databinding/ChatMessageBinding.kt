/*
 * Looks up the chat screen's views once, at construction, and fails there if a required one is
 * absent. Only the error text and the view model can be set afterwards, and every pending-binding
 * call is passed on to the included error state's binding.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatViewModel
import app.ui.binding.ErrorStateBinding
import com.zalvoza.lorlera.R

/**
 * Binding for the chat screen (res/layout/fragment_chat_message): the onboarding call banner with
 * its title, the message list with the error state over it, and the input row. No binding class in
 * the tree binds this layout, so this one is written from ChatMessageFragment, which uses it: it
 * finds its views by id and hands errorText on to the included error state.
 */
class ChatMessageBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * The only optional view: findViewById gives null when the layout lacks it, while each
     * requireViewById below throws IllegalArgumentException.
     */
    val onboardingCallId: View? = root.findViewById(R.id.onboarding_call)
    val title: TextView = root.requireViewById(R.id.onboarding_call_title)
    val resultsList: RecyclerView = root.requireViewById(R.id.results_list)
    /**
     * bind returns null when the view is not a data binding layout, and the !! turns that into a
     * NullPointerException here.
     */
    val errorState: ErrorStateBinding = DataBindingUtil.bind(root.requireViewById(R.id.error_state))!!
    val searchInput: AppCompatEditText = root.requireViewById(R.id.search_input)
    val submitButton: View = root.requireViewById(R.id.submit_button)
    /** Opens the add-media sheet through the view model, as the first commit's chat binding (SearchScreenBinding) binds its image button. */
    val addMediaButton: View = root.requireViewById<View>(R.id.add_media_button).apply {
        // viewModel is read at click time, so setting it after construction is enough; while it is
        // null, a tap does nothing.
        setOnClickListener { viewModel?.showLoading() }
    }

    var errorText: String? = null
        set(value) {
            field = value
            errorState.setErrorMessage(value)
        }

    var viewModel: ChatViewModel? = null

    /**
     * Tags the root with this binding so that DataBindingUtil.getBinding(root) can find it.
     */
    init {
        setRootTag(root)
    }

    override fun executeBindings() {
        errorState.executePendingBindings()
    }

    override fun invalidateAll() {
        errorState.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = errorState.hasPendingBindings()

    /**
     * No binding variables are accepted; the view model is set through its property instead.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
