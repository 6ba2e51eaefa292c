/*
 * Handles the profile-photo step of the login flow. The user picks an image from a bottom sheet.
 * The image is decoded, encoded as JPEG and then as Base64, and passed to the profile view model
 * for upload. The view model's loading state drives error dialogs, and its user state shows the
 * next button once a headshot URL exists. A click event from the login-graph-scoped EventViewModel
 * moves on to one of two destinations, depending on whether notifications are enabled. The binding
 * is valid only between onViewCreated and onDestroyView.
 */
package com.zalvoza.lorlera.ui.login

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.action.EventViewModel
import app.analytics.AnalyticsTracker
import api.ApiStatusUiInfo
import api.LoadState
import app.chat.media.ImageSourceBottomSheetFragment
import app.home2.HomeViewModel
import app.media.ImageUtils
import app.ui.binding.DualActionBinding
import app.ui.dialog.navigate
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.showAlertDialog
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject

class ProfilePhotoFragment : Fragment(R.layout.dual_action) {

    private var binding: DualActionBinding? = null
    private val analytics: AnalyticsTracker by inject()
    /**
     * Obtained from Koin through inject rather than a ViewModelProvider, so its lifetime is
     * whatever the Koin module defines.
     */
    private val profileViewModel: HomeViewModel by inject()

    /**
     * Lazy because the nav controller exists only after attachment. login_graph must be on the
     * back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.login_graph) }

    // Scoped to the login navigation graph's back stack entry
    private val viewModel: EventViewModel by createViewModelLazy(
        EventViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { backStackEntry.defaultViewModelProviderFactory },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DualActionBinding.bind(view)
        analytics.logScreenView("app_setup_profile_photo_fragment", ProfilePhotoFragment::class.simpleName!!)

        // The layout's primary action gets the shared graph view model and the secondary action
        // gets the profile view model. The observers below react to the events each one emits.
        getBinding().setPrimaryAction(viewModel)
        getBinding().setSecondaryAction(profileViewModel)
        getBinding().lifecycleOwner = viewLifecycleOwner

        viewModel.getFirstEvents().observe(viewLifecycleOwner, EventObserver {
            handlePermissionRequest(view)
        })
        // Every change in upload state, including LOADING and DONE, goes through
        // handleUploadState.
        profileViewModel.getLoadingState().observe(viewLifecycleOwner) {
            handleUploadState(it)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // The refresh event from the profile view model opens the photo picker.
        profileViewModel.getRefresh().observe(viewLifecycleOwner, EventObserver {
            onChangePhotoTapped()
        })
        // Each user update re-evaluates whether the step can be completed.
        profileViewModel.getUserState().observe(viewLifecycleOwner) {
            updateNextButton(it)
        }
    }

    private fun onChangePhotoTapped() {
        analytics.logEvent("change_profile_photo_tapped", null)
        openPhotoPicker()
    }

    private fun updateNextButton(user: User) {
        // Only whether headShotUrl is null matters; its contents are not checked.
        val hasProfilePic = user.headShotUrl != null
        // With no photo the next button is both disabled and gone, so the user cannot advance past
        // this step.
        getBinding().nextButton.isEnabled = hasProfilePic
        if (hasProfilePic) {
            getBinding().caption.text = getString(R.string.profile_photo_complete_subtitle)
            getBinding().nextButton.setVisible()
        } else {
            getBinding().caption.text = getString(R.string.tonic_profile_headshot_placeholder_text)
            getBinding().nextButton.setGone()
        }
    }

    private fun openPhotoPicker() {
        ImageSourceBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            1,
            500,
            object : ImageSourceBottomSheetFragment.ImageSourceListener {
                override fun onImageSelected(uri: Uri) {
                    // Decodes the chosen URI through the content resolver (ImageDecoder needs API
                    // 28). It then re-encodes the image as JPEG bytes and converts those bytes to
                    // Base64 for the upload call.
                    val source = ImageDecoder.createSource(requireActivity().contentResolver, uri)
                    val bitmap = ImageDecoder.decodeBitmap(source)
                    val bitmapBytes = ImageUtils.toJpegBytes(bitmap)
                    // Base64.DEFAULT inserts line breaks into the output, so the string sent is
                    // multi-line for any image of useful size.
                    val base64Image = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)

                    profileViewModel.uploadProfilePicture(base64Image)
                }
            },
        )
    }

    private fun getBinding() = binding!!

    private fun handlePermissionRequest(view: View) {
        // If notifications are disabled the flow takes the secondary action, otherwise the primary
        // one. NotificationManagerCompat answers on every API level.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) navigate(view.findNavController(), ProfileStepDirections.getActionSecondary())
        else navigate(view.findNavController(), ProfileStepDirections.getActionPrimary())
    }

    private fun handleUploadState(status: ApiStatusUiInfo) {
        // DONE and LOADING show nothing. EMPTY and NETWORK_ERROR share the network dialog. The
        // other two error states each show their own message.
        when (status.status) {
            LoadState.DONE -> {
            }

            LoadState.LOADING -> {
            }

            LoadState.EMPTY,
            LoadState.NETWORK_ERROR,
            -> {
                showAlertDialog(
                    requireContext(),
                    "",
                    getString(R.string.network_error_title),
                    getString(R.string.alert_dialog_close_button),
                )
            }

            LoadState.DATA_ERROR -> {
                showAlertDialog(
                    requireContext(),
                    "",
                    CoPilotApplication.application.getString(R.string.error) + CoPilotApplication.application.getString(R.string.api_authorization_error_text) + status.message,
                    getString(R.string.alert_dialog_close_button),
                )
            }

            LoadState.OTHER_ERROR -> {
                showAlertDialog(
                    requireContext(),
                    "",
                    getString(R.string.default_error_message),
                    getString(R.string.alert_dialog_close_button),
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept while the fragment sits on the
        // back stack. After this, getBinding throws.
        binding = null
    }
}
