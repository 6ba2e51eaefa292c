/*
 * Shows a bottom sheet that lets the user pick an image from the gallery or take one with the
 * camera, then crops it and hands the result to a caller-supplied listener. Callers go through the
 * companion show(), which stores the listener, aspect ratio and size in companion fields that
 * every instance reads. The gallery path opens the cropper directly with its own source picker.
 * The camera path first writes a photo to a FileProvider URI, then feeds that URI to the cropper.
 * A successful crop is passed to the listener, and the sheet dismisses itself.
 */
package app.chat.media

import com.zalvoza.lorlera.R
import app.analytics.AnalyticsTracker
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as TakePictureContract
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import app.ui.binding.StatsTileBinding
import java.io.IOException
import logging.AppLogger
import app.media.ImageUtils
import org.koin.android.ext.android.inject

class ImageSourceBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * These companion fields are shared by all instances. They hold whatever the most recent
         * show() call passed in, and onDestroy clears only the listener.
         */
        private var selectedListener: ImageSourceListener? = null
        private var aspectRatio: Int? = null
        private var imageSize: Int? = null

        /**
         * The values must be stored before the fragment is shown, because the new instance reads
         * them from the companion rather than from arguments.
         */
        fun show(
                fragmentManager: FragmentManager,
                aspectRatio: Int?,
                imageSize: Int?,
                listener: ImageSourceListener,
        ) {
            selectedListener = listener
            this.aspectRatio = aspectRatio
            this.imageSize = imageSize
            val imageSourceBottomSheetFragment = ImageSourceBottomSheetFragment()
            imageSourceBottomSheetFragment.show(fragmentManager, "ImageSourceBottomSheetFragment")
        }
    }

    /**
     * Receives the content URI of the cropped JPEG.
     */
    interface ImageSourceListener {
        @Throws(IOException::class)
        fun onImageSelected(uri: Uri)
    }

    private var _binding: StatsTileBinding? = null
    private val errorHandler: AnalyticsTracker by inject()
    private var pendingCameraUri: Uri? = null
    /**
     * Valid only between onCreateView and onDismiss. Reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val cropLauncher = registerForActivityResult(CropImageContract()) { result -> handleCropResult(result) }
    private val cameraLauncher = registerForActivityResult(TakePictureContract()) { success -> handleCameraResult(success) }

    /**
     * The same value fills both aspect ratio axes, so any fixed ratio is square. For example,
     * aspectRatio 4 gives 4:4, which is 1:1. imageSize likewise requests a square output, so 512
     * gives 512x512. A null value drops the matching options, which leaves the crop free-form or
     * the output at the cropper's default size. The cropper's own camera source is always off,
     * because the camera is handled by cameraLauncher.
     */
    private fun buildCropOptions(
            includeGallery: Boolean,
            aspectRatio: Int?,
            imageSize: Int?,
    ): CropImageOptions {
        return if (aspectRatio != null) {
            if (imageSize != null) {
                CropImageOptions(
                        imageSourceIncludeGallery = includeGallery,
                        imageSourceIncludeCamera = false,
                        guidelines = CropImageView.Guidelines.ON,
                        fixAspectRatio = true,
                        aspectRatioX = aspectRatio,
                        aspectRatioY = aspectRatio,
                        activityMenuTextColor = ContextCompat.getColor(requireContext(), R.color.white),
                        outputCompressFormat = Bitmap.CompressFormat.JPEG,
                        outputRequestWidth = imageSize,
                        outputRequestHeight = imageSize,
                        cropMenuCropButtonTitle = "Save",
                        activityBackgroundColor = ContextCompat.getColor(requireContext(), 2131099773),
                )
            } else {
                CropImageOptions(
                        imageSourceIncludeGallery = includeGallery,
                        imageSourceIncludeCamera = false,
                        guidelines = CropImageView.Guidelines.ON,
                        fixAspectRatio = true,
                        aspectRatioX = aspectRatio,
                        aspectRatioY = aspectRatio,
                        activityMenuTextColor = ContextCompat.getColor(requireContext(), R.color.white),
                        outputCompressFormat = Bitmap.CompressFormat.JPEG,
                        cropMenuCropButtonTitle = "Save",
                        activityBackgroundColor = ContextCompat.getColor(requireContext(), 2131099773),
                )
            }
        } else {
            if (imageSize != null) {
                CropImageOptions(
                        imageSourceIncludeGallery = includeGallery,
                        imageSourceIncludeCamera = false,
                        guidelines = CropImageView.Guidelines.ON,
                        activityMenuTextColor = ContextCompat.getColor(requireContext(), R.color.white),
                        outputCompressFormat = Bitmap.CompressFormat.JPEG,
                        outputRequestWidth = imageSize,
                        outputRequestHeight = imageSize,
                        cropMenuCropButtonTitle = "Save",
                        activityBackgroundColor = ContextCompat.getColor(requireContext(), 2131099773),
                )
            } else {
                CropImageOptions(
                        imageSourceIncludeGallery = includeGallery,
                        imageSourceIncludeCamera = false,
                        guidelines = CropImageView.Guidelines.ON,
                        activityMenuTextColor = ContextCompat.getColor(requireContext(), R.color.white),
                        outputCompressFormat = Bitmap.CompressFormat.JPEG,
                        cropMenuCropButtonTitle = "Save",
                        activityBackgroundColor = ContextCompat.getColor(requireContext(), 2131099773),
                )
            }
        }
    }

    private fun handleCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            val resultUri = result.uriContent
            // The view is looked up in the host activity rather than in this sheet's binding. The
            // safe call skips the image change when the activity has no view with that id.
            val sendButton = this.requireActivity().findViewById<ImageView>(R.id.podcastsImageView)
            sendButton?.setImageResource(R.drawable.segment_selected)
            try {
                // A null crop URI skips the listener, but dismiss() still runs; if the listener throws,
                // dismiss() is skipped and the exception is logged instead.
                resultUri?.let { selectedListener?.onImageSelected(it) }
                dismiss()
            } catch (e: Exception) {
                AppLogger.error("Exception: $e")
                errorHandler.logException(e)
            }
        } else {
            // A failed or cancelled crop is only logged, and the sheet stays open so the user can
            // try again.
            result.error.also { AppLogger.error("IOException: $it") }
        }
    }

    /**
     * The file from ImageUtils is wrapped in a content URI so that the external camera app can
     * write to it. FileProvider throws if the authority or the file's directory is not configured
     * for the provider.
     */
    private fun createTempImageUri(): Uri {
        val imageFile = ImageUtils.createImageFile()
        val authority = "com.zalvoza.lorlera.fileprovider"
        return FileProvider.getUriForFile(requireContext(), authority, imageFile)
    }

    private fun onGalleryClick(view: View) {
        // Passing a null URI with the gallery source enabled makes the cropper ask the user to
        // choose an image itself.
        startCrop(null, includeGallery = true)
    }

    private fun onCameraClick(view: View) {
        val uri = createTempImageUri()
        // The URI is kept because the TakePicture contract returns only a success flag, not the
        // location of the photo.
        pendingCameraUri = uri
        cameraLauncher.launch(uri)
    }

    private fun startCrop(externalUri: Uri?, includeGallery: Boolean) {
        cropLauncher.launch(CropImageContractOptions(externalUri, buildCropOptions(includeGallery, aspectRatio, imageSize)))
    }

    private fun handleCameraResult(success: Boolean) {
        // If the capture is cancelled or fails, nothing happens and the sheet stays open.
        if (success) {
            startCrop(pendingCameraUri, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = StatsTileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Only the listener is cleared. The aspect ratio and size remain set until the next show()
        // call overwrites them.
        selectedListener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subtitleView starts the gallery path and titleView starts the camera path.
        binding.subtitleView.setOnClickListener { onGalleryClick(it) }
        binding.titleView.setOnClickListener { onCameraClick(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The binding is released on dismiss rather than in onDestroyView.
        _binding = null
        super.onDismiss(dialog)
    }
}
