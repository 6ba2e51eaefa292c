/*
 * Shows one progress metric as a survey step where the user attaches a photo and picks a reminder
 * date and time. The metric comes from the fragment arguments, fills the title and message views,
 * and is handed to a ProgressSurveyViewModel scoped to the parent fragment, so sibling steps under
 * that parent share its state. Reminder values flow from the view model's LiveData into picker
 * buttons, and picker choices flow back through its setters. A picked image is rewritten as a JPEG
 * file off the main thread, passed to the view model, then shown in place of the add button.
 */
package com.zalvoza.lorlera.ui.goals.survey

import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as SessionRepository
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.ProgressMetric
import app.ui.binding.DialogActionsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.ImageUtils
import org.koin.android.ext.android.inject
import app.chat.media.ImageSourceBottomSheetFragment
import app.ui.dialog.showDatePicker
import app.ui.dialog.showTimePicker
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.LocalTime

class ProgressPhotoFragment : Fragment(R.layout.dialog_actions) {
    companion object ProgressPhotoFragmentFactory {
        /**
         * Stores the metric under the same "progress_metric" key that onViewCreated reads back, so
         * the metric survives the fragment being recreated from its arguments.
         */
        fun newInstance(progressMetric: ProgressMetric) =
            ProgressPhotoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("progress_metric", progressMetric)
                }
            }
    }

    private var viewModel : ProgressSurveyViewModel? = null
    private var progressMetric: ProgressMetric? = null

    private val analytics: AnalyticsTracker by inject()
    private val sessionRepo : SessionRepository by inject()

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes it is
     * called inside that window.
     */
    private var binding : DialogActionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DialogActionsBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be released while the fragment instance
        // itself lives on.
        binding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            screenName = "photo_progress_fragment",
            screenClass = ProgressPhotoFragment::class.simpleName!!
        )



        // requireParentFragment() throws if this fragment is not nested in another fragment. Every
        // child of the same parent gets one shared instance, and the factory only runs when none
        // exists yet.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ProgressSurveyViewModelFactory(sessionRepo, analytics)
        ).get(ProgressSurveyViewModel::class.java)


        progressMetric =
            arguments?.getParcelable("progress_metric")

        binding!!.messageText.text = progressMetric?.name
        binding!!.titleText.text = progressMetric?.hintText

        viewModel?.setProgressMetric(progressMetric)

        binding!!.addPhotoButton.setOnSafeClickListener {
            onTakePhotoClicked(it)
        }



        // Observers are bound to viewLifecycleOwner so they stop with the view and are not stacked
        // up again when the view is recreated.
        viewModel?.progressValue?.observe(viewLifecycleOwner) {
            onProgressValueChanged(it)
        }

        // Each emitted time re-binds the time button to a picker preset to that value, and each
        // emitted date does the same for the date button.
        viewModel?.reminderTime?.observe(viewLifecycleOwner) {
            showTimePicker(it)
        }
        viewModel?.reminderDate?.observe(viewLifecycleOwner) {
            showDatePicker(it)
        }

    }

    private fun onTakePhotoClicked(it: View) {
        analytics.logEvent(
            name = "take_photo_tapped",
            bundle = null
        )

        pickPhoto()
    }

    private fun onProgressValueChanged(value: Float) {
    }

    private fun showTimePicker(reminderTime: LocalTime) {
        // This call is on the button receiver, so it resolves to the imported view extension
        // rather than to this one-argument fragment method of the same name.
        binding!!.pickedTimeButton.showTimePicker(requireActivity(), reminderTime, onReminderTimeChanged = { newTime ->
            onReminderTimeChanged(newTime)
        })
    }

    private fun onReminderTimeChanged(newTime: LocalTime) {
        viewModel?.setReminderTime(newTime)
    }

    private fun showDatePicker(reminderDate: LocalDate) {
        binding!!.pickedDateButton.showDatePicker(requireActivity(), reminderDate, onReminderDateChanged = { newDate ->
            onReminderDateChanged(newDate)
        })
    }

    private fun onReminderDateChanged(newDate: LocalDate) {
        viewModel?.setReminderDate(newDate)
    }

    private fun pickPhoto() {
        ImageSourceBottomSheetFragment.show(requireActivity().supportFragmentManager, aspectRatio = null, imageSize = null,
            object: ImageSourceBottomSheetFragment.ImageSourceListener {
                override fun onImageSelected(uri: Uri) {

                    // Decoding and writing run on the IO dispatcher. lifecycleScope belongs to the
                    // fragment, not its view, so the job can finish after the view is gone; this
                    // is why displayPhoto reaches the binding with safe calls.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val imageFile = ImageUtils.createImageFile()

                        // The decode and write below run only when the resolver returns a stream
                        // for the URI; otherwise the file created above is passed on as it was
                        // created.
                        requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                            val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(requireActivity().contentResolver, uri))
                            // Quality 100 is the highest JPEG setting, so the saved file stays as
                            // close to the decoded bitmap as the format allows.
                            FileOutputStream(imageFile).use { outStream ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                            }
                        }


                        viewModel?.addPhoto(progressMetric?.id ?: "", imageFile)

                        // Views may only be touched on the main thread, so the display step
                        // switches back once the file has been saved.
                        withContext(Dispatchers.Main) {
                            displayPhoto(imageFile)
                        }
                    }
                }
            })
    }

    private fun displayPhoto(imageFile: File) {

        binding?.icon?.let {
            Glide.with(requireContext())
                .load(imageFile)
                .into(it)
        }

        // Once a photo is shown, the add button and the card are hidden, so this view offers no
        // second pick.
        binding?.icon?.setVisible()

        binding?.addPhotoButton?.setGone()
        binding?.card?.setGone()


    }




}
