/*
 * Shows one progress tip as a survey step, with its header, body and an optional image, and
 * records whether the user found it helpful. The tip comes from the fragment arguments. A
 * ProgressSurveyViewModel is taken from the parent fragment's scope, like the other survey steps
 * use. Two buttons only swap a label's text, while the toggle group sets the helpful flag on the
 * tip object read from the arguments.
 */
package com.zalvoza.lorlera.ui.goals.survey

import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as SessionRepository
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.ProgressTip
import app.ui.binding.ToggleButtonsBinding as DialogToggleButtonsBinding
import org.koin.android.ext.android.inject
import app.ui.dialog.ImageLoadingKt.loadImage
import app.ui.dialog.setOnSafeClickListener

class ProgressTipFragment : Fragment(R.layout.dialog_toggle_buttons) {
    companion object ProgressTipFragmentFactory {
        /**
         * Stored under "progress_tip", the same key that onViewCreated reads back.
         */
        fun newInstance(progressTip: ProgressTip) =
            ProgressTipFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("progress_tip", progressTip)
                }
            }
    }

    private var viewModel : ProgressSurveyViewModel? = null
    private var progressTip: ProgressTip? = null

    private val analytics: AnalyticsTracker by inject()
    private val sessionRepo : SessionRepository by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding!! is only valid while the view
     * exists.
     */
    private var binding : DialogToggleButtonsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DialogToggleButtonsBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            screenName = "tips_fragment",
            screenClass = ProgressTipFragment::class.simpleName!!
        )



        // Scoped to the parent fragment, so this step gets the same instance as its sibling steps.
        // requireParentFragment() throws when there is no parent.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ProgressSurveyViewModelFactory(sessionRepo, analytics)
        ).get(ProgressSurveyViewModel::class.java)


        progressTip =
            arguments?.getParcelable("progress_tip")

        binding!!.valueView.text = progressTip?.header
        binding!!.subtitleView.text = progressTip?.body
        // The image loads only when the tip has a template with a non-null URL; otherwise the
        // image view keeps its layout default.
        progressTip?.progressTipTemplate?.urlImage?.let {
            loadImage(binding!!.imageView, it)
        }

        // These two buttons only switch the label text between the positive and negative answer
        // strings. They leave the tip's helpful flag untouched.
        binding!!.nopeButton.setOnSafeClickListener {
            onNopeClicked(it)
        }
        binding!!.yeahButton.setOnSafeClickListener {
            onYeahClicked(it)
        }

        binding!!.toggleGroup.addOnButtonCheckedListener { toggleButton, buttonId, isChecked ->
            onHelpfulToggled(toggleButton, buttonId, isChecked)
        }

    }

    private fun onNopeClicked(it: View) {
        binding!!.labelStart.text = getString(R.string.answer_negative)
    }

    private fun onYeahClicked(it: View) {
        binding!!.labelStart.text = getString(R.string.answer_positive)
    }


    private fun onHelpfulToggled(
        toggleButton: MaterialButtonToggleGroup,
        buttonId: Int,
        isChecked: Boolean
    ) {
        // Only checked events set the flag. Unchecking fires with isChecked false and is ignored,
        // and any other button id changes nothing, so helpful keeps the last checked answer. For
        // example, checking positiveButton and then negativeButton leaves helpful = false.
        when (buttonId) {
            R.id.positiveButton -> {
                if (isChecked) {
                    progressTip?.helpful = true
                }
            }
            R.id.negativeButton -> {
                if (isChecked) {
                    progressTip?.helpful = false
                }
            }
        }
    }


}
