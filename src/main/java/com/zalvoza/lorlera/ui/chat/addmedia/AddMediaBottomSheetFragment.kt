/*
 * Lets the user attach media to a chat from a bottom sheet, by picking images or a video from
 * storage or by capturing a photo or video with the camera. Each of the four rows checks storage
 * or media permission for the running API level, then starts one of the activity-result launchers.
 * Each launcher's callback hands the returned Uri or Uris to the shared ChatViewModel for sending.
 * The two capture flows first ask the view model for a target Uri and keep it in pendingUri, so
 * their result callbacks, which only get a success flag, know what to send.
 */
package com.zalvoza.lorlera.ui.chat.addmedia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.ui.binding.ProgressBinding
import app.chat.ui.ChatViewModel
import app.chat.ui.ChatViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import app.ui.dialog.showTwoButtonDialog
import kotlinx.coroutines.launch
import logging.AppLogger
import app.chat.media.MediaStoreHelper
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import app.analytics.ChatRepository
import app.analytics.CoPilotRepository

/**
 * Clicking a row whose permission check fails opens a dialog instead; that dialog either sends the
 * user to app settings or closes the sheet.
 */
class AddMediaBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Takes no arguments, so the sheet carries no state from its caller.
         */
        fun newInstance() = AddMediaBottomSheetFragment()
    }

    private val analytics: AnalyticsTracker by inject()
    private val mediaRepository: ChatRepository by inject()
    private val permissionHelper: CoPilotRepository by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ProgressBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; only the view-building code uses
     * it.
     */
    private val requiredBinding: ProgressBinding
        get() = binding!!

    /**
     * Scoped to the mobile_navigation graph, so this sheet shares one ChatViewModel instance with
     * the other destinations in that graph. The factory lambda runs only when no instance exists
     * yet.
     */
    private val viewModel: ChatViewModel by navGraphViewModels(R.id.mobile_navigation) {
        createViewModelFactory()
    }

    // Track the URI for camera capture
    private var pendingUri: Uri? = null

    /**
     * Every launcher is registered as a field initializer because registration must happen before
     * the fragment is started. TakePicture reports only whether the photo was written to the Uri
     * it was given, so the Uri comes from pendingUri.
     */
    private val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && pendingUri != null) {
            val context = CoPilotApplication.application.applicationContext
            viewModel.sendImage(context, pendingUri!!, true)
        }
    }

    /**
     * The analytics event is logged for every result, including a cancelled pick, which arrives as
     * an empty list and is still passed to sendImages.
     */
    private val pickImagesLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        analytics.logEvent("chat_add_image_tapped", null)
        uris?.let {
            AppLogger.log("list: $it")
            val context = CoPilotApplication.application.applicationContext
            viewModel.sendImages(context, it)
        }
    }

    /**
     * A cancelled pick yields null, so nothing is sent, but the tap is still logged. The
     * application context is used because the sheet may already be dismissed when the result
     * arrives.
     */
    private val pickVideoLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        analytics.logEvent("chat_add_video_tapped", null)
        uri?.let {
            val context = CoPilotApplication.application.applicationContext
            viewModel.sendImageUri(context, it)
        }
    }

    /**
     * The photo-picker result for API 33 and above; as with the document picker, a cancel gives an
     * empty list.
     */
    private val pickMultiMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris ->
        analytics.logEvent("chat_add_media_tapped", null)
        uris?.let {
            val context = CoPilotApplication.application.applicationContext
            viewModel.sendImages(context, it)
        }
    }

    private val pickSingleMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        analytics.logEvent("chat_add_media_tapped", null)
        uri?.let {
            val context = CoPilotApplication.application.applicationContext
            viewModel.sendImageUri(context, it)
        }
    }

    /**
     * Despite its name, this launcher records video into pendingUri, which startVideoCapture sets
     * just before launching it.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { success ->
        if (success) {
            pendingUri?.let { uri ->
                viewModel.sendImageUri(
                    CoPilotApplication.application.applicationContext,
                    uri
                )
            }
        }
    }

    /**
     * Used only the first time the graph-scoped view model is created; it passes the three
     * injected dependencies to the factory.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ChatViewModelFactory(
            analytics,
            mediaRepository,
            permissionHelper
        )
    }

    /**
     * The positive button opens the system settings page for this app, where the user can grant
     * the permission. The negative button only closes the sheet.
     */
    private fun showPermissionDialog(permissionsDetails: Int) {
        requireContext().showTwoButtonDialog(
            R.string.dialog_title_permission_required,
            permissionsDetails,
            R.string.ok,
            R.string.dialog_button_maybe_later,
            onPositiveClick = {
                openAppSettings()
            },
            onNegativeClick = {
                dismissOnDenied()
            }
        )
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // If the fragment is detached, context is null, so the intent is sent with no package
            // Uri.
            val uri = context?.packageName?.let { Uri.fromParts("package", it, null) }
            data = uri
        }
        // Devices without an app-details settings screen throw ActivityNotFoundException, which is
        // ignored here.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen available; the sheet is dismissed anyway.
        }
        // The sheet closes whether or not the settings screen opened.
        dismiss()
    }

    private fun dismissOnDenied() {
        dismiss()
    }

    /**
     * The three branches cover every API level, because the last condition holds for anything 33
     * or above. For example, on API 31 both read and write must be granted, otherwise the
     * read_video message is shown.
     */
    private fun onPickVideoClicked(view: View) {
        // Check permissions based on API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Older Android versions need read and write storage access.
            if (!MediaStoreHelper.hasReadStoragePermission(requireContext()) || !MediaStoreHelper.hasWriteStoragePermission(
                    requireContext()
                )
            ) {
                showPermissionDialog(R.string.permission_storage)
                return
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // For Android 10 to 12L (API 29-32), read and write storage are required.
            if (!MediaStoreHelper.hasReadStoragePermission(requireContext()) || !MediaStoreHelper.hasWriteStoragePermission(
                    requireContext()
                )
            ) {
                showPermissionDialog(R.string.read_video)
                return
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!MediaStoreHelper.hasMediaImagesPermission(requireContext())) {
                showPermissionDialog(R.string.permission_media_images)
                return
            }
            // On API 33 and above, the photo picker limited to videos replaces the document
            // picker.
            launchSingleMediaPicker()
            return
        }

        // Reached only below API 33 and only after both storage checks pass.
        launchVideoPicker()
    }

    /**
     * Unlike the video path, API 33 and above goes straight to the photo picker without any
     * permission check.
     */
    private fun onPickImageClicked(view: View) {
        // Check permissions based on API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Only require read storage for older Android versions.
            if (!MediaStoreHelper.hasReadStoragePermission(requireContext())) {
                showPermissionDialog(R.string.permission_storage)
                return
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // For Android 10 to 12L (API 29-32), read storage is required.
            if (!MediaStoreHelper.hasReadStoragePermission(requireContext())) {
                showPermissionDialog(R.string.read_video)
                return
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launchMultiMediaPicker()
            return
        }

        // Reached only below API 33, once read storage access is granted.
        launchImagePicker()
    }

    /**
     * The only check is write storage permission, applied the same way on every API level.
     */
    private fun onTakePhotoClicked(view: View) {
        if (MediaStoreHelper.hasWriteStoragePermission(requireContext())) {
            startImageCapture()
        } else {
            showPermissionDialog(R.string.permission_storage)
        }
    }

    /**
     * Uses the same permission checks as onPickVideoClicked, but every passing path records a new
     * video instead of picking one.
     */
    private fun onRecordVideoClicked(view: View) {
        // Check permissions based on API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Older Android versions need read and write storage access.
            if (!MediaStoreHelper.hasReadStoragePermission(requireContext()) || !MediaStoreHelper.hasWriteStoragePermission(
                    requireContext()
                )
            ) {
                showPermissionDialog(R.string.permission_storage)
                return
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // For Android 10 to 12L (API 29-32), read and write storage are required.
            if (!MediaStoreHelper.hasReadStoragePermission(requireContext()) || !MediaStoreHelper.hasWriteStoragePermission(
                    requireContext()
                )
            ) {
                showPermissionDialog(R.string.read_video)
                return
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!MediaStoreHelper.hasMediaImagesPermission(requireContext())) {
                showPermissionDialog(R.string.permission_media_images)
                return
            }
        }

        startVideoCapture()
    }

    /**
     * Launches the visual media picker for selecting multiple images.
     */
    private fun launchMultiMediaPicker() {
        pickMultiMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Launches the visual media picker for selecting a single video.
     */
    private fun launchSingleMediaPicker() {
        pickSingleMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.VideoOnly
            )
        )
    }

    private fun launchImagePicker() {
        pickImagesLauncher.launch(arrayOf("image/*"))
    }

    private fun launchVideoPicker() {
        pickVideoLauncher.launch(arrayOf("video/*"))
    }

    /**
     * Asks the view model for a target Uri for the captured image and, if one is returned,
     * launches the camera to take the picture.
     */
    private fun startImageCapture() {
        // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
        // destroyed before captureImage returns.
        lifecycleScope.launch {
            // Log that the user tapped the take photo button.
            analytics.logEvent("chat_add_image_tapped", null)
            val uri = viewModel.captureImage()
            // When the view model returns no Uri, the camera is not started and nothing is shown
            // to the user, though the tap has already been logged.
            if (uri != null) {
                // Store the URI to pass to the ViewModel for upload
                pendingUri = uri
                captureImageLauncher.launch(uri)
            }
        }
    }

    private fun startVideoCapture() {
        lifecycleScope.launch {
            // Log that the user tapped the record video button.
            analytics.logEvent("chat_add_video_tapped", null)
            // The returned Uri becomes the file the camera app records into. It overwrites any
            // earlier pendingUri, so the callback always sends the most recent target.
            val uri = viewModel.captureVideo()
            if (uri != null) {
                pendingUri = uri
                cameraPermissionLauncher.launch(uri)
            }
        }
    }

    /**
     * Binds the four rows to their handlers: subtitleText picks a video, titleText picks images,
     * valueText takes a photo and unitText records a video.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_copilot_media_sheet, container, false)

        analytics.logScreenView("media_bottom_sheet_fragment", AddMediaBottomSheetFragment::class.simpleName!!)
        analytics.setBuildVersion("1.20250311.1")

        requiredBinding.subtitleText.setOnClickListener {
            onPickVideoClicked(it)
        }

        requiredBinding.titleText.setOnClickListener {
            onPickImageClicked(it)
        }

        requiredBinding.valueText.setOnClickListener {
            onTakePhotoClicked(it)
        }

        requiredBinding.unitText.setOnClickListener {
            onRecordVideoClicked(it)
        }

        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        binding = null
    }
}
