/*
 * Shows a bottom sheet with three tappable views that report a retry or cancel choice to an
 * optional RetryListener and then dismiss. The listener arrives only through the secondary
 * constructor, so a sheet built with the no-argument constructor just dismisses on every tap. The
 * view binding is held from onCreateView until onDestroyView, and binding may only be read in that
 * window.
 */
package app.chat.ui

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.ui.binding.ButtonTileBinding
import app.ui.dialog.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class ErrorBottomSheetFragment : BottomSheetDialogFragment {

    private var pressListener: RetryListener? = null

    private var _binding: ButtonTileBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: AnalyticsTracker by inject()

    constructor() : super()

    constructor(pressListener: RetryListener) : this() {
        this.pressListener = pressListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(inflater, R.layout.button_tile, container, false)

        // Logs one screen view each time the view is created, using the runtime class's simple
        // name.
        viewModel.logScreenView("error_message_bottom_sheet_fragment", this::class.simpleName!!)

        // subtitleView triggers retry and titleView triggers cancel, so changing these views in
        // the layout changes which callback runs.
        binding.subtitleView.setOnSafeClickListener {
            onRetryClick(it)
        }

        binding.titleView.setOnSafeClickListener {
            onDeleteClick(it)
        }

        binding.actionButton.setOnSafeClickListener {
            onCloseClick(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to avoid holding
        // destroyed views.
        _binding = null
    }

    private fun onRetryClick(view: View) {
        pressListener?.onRetry()
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        pressListener?.onCancel()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
