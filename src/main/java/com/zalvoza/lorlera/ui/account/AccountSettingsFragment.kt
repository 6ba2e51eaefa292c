/*
 * Account-settings screen bound to the injected HomeViewModel through data binding. The view
 * model's refresh event opens an image-source sheet, and the chosen image is re-encoded and
 * uploaded as the profile picture. The loading state toggles the activity's view insets, and the
 * Done action submits the two form fields and then navigates back. The binding exists only between
 * onCreateView and onDestroyView, and every observer is tied to viewLifecycleOwner so it stops
 * with the view.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import api.ApiStatusUiInfo
import api.LoadState
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import app.ui.binding.FormBinding2 as FragmentAccountSettingsBinding
import app.home2.HomeViewModel
import app.media.ImageUtils
import org.koin.android.ext.android.inject
import app.chat.media.ImageSourceBottomSheetFragment
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setupDoneMenu

class AccountSettingsFragment : Fragment(R.layout.fragment_account_settings) {
    private val accountViewModel: HomeViewModel by inject()
    private var _binding: FragmentAccountSettingsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentAccountSettingsBinding
        get() = _binding!!
    private val analytics: AnalyticsTracker by inject()

    private fun observeViewModel() {
        accountViewModel.refresh.observe(viewLifecycleOwner, EventObserver { onProfilePhotoTapped(it) })
        accountViewModel.loadingState.observe(viewLifecycleOwner, Observer { onLoadStateChanged(it) })
    }

    private fun onLoadStateChanged(loadState: ApiStatusUiInfo) {
        // Insets are removed only while LOADING; every other status, including failures, restores
        // them.
        when (loadState.status) {
            LoadState.LOADING -> {
                activity?.removeViewInsets()
            }
            else -> {
                activity?.applyViewInsets()
            }
        }
    }

    private fun onProfilePhotoTapped(unit: Unit) {
        analytics.logEvent("change_profile_photo_tapped", null)
        ImageSourceBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            1,
            500,
            object : ImageSourceBottomSheetFragment.ImageSourceListener {
                override fun onImageSelected(uri: Uri) {
                    // The picked URI is decoded with ImageDecoder, converted to JPEG bytes, and
                    // sent as Base64 text; the DEFAULT flag inserts a line break every 76
                    // characters.
                    val source =
                        ImageDecoder.createSource(requireActivity().contentResolver, uri)
                    val profilePictureBytes = ImageUtils.toJpegBytes(
                        ImageDecoder.decodeBitmap(source)
                    )
                    accountViewModel.uploadProfilePicture(
                        Base64.encodeToString(profilePictureBytes, Base64.DEFAULT)
                    )

                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Insets are restored here too, so leaving the screen while LOADING does not leave them
        // removed.
        activity?.applyViewInsets()
        // Cleared after super.onDestroyView, so any later use of binding fails instead of holding
        // a stale view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logEvent("account_settings_fragment", null)

        binding.run {
            setViewModel(accountViewModel)
            // Setting the lifecycle owner lets LiveData expressions in the layout update while the
            // view is alive.
            lifecycleOwner = viewLifecycleOwner
        }

        observeViewModel()

        requireActivity().setNavigationIcon()

        // Done calls postLoading before updateUserName, passing the trimmed text of emailInput and
        // passwordInput; navigateUp runs only when updateUserName invokes the trailing callback.
        requireActivity().setupDoneMenu(viewLifecycleOwner, onDoneClicked = {
            accountViewModel.postLoading()
            accountViewModel.updateUserName(
                binding.emailInput.text.toString().trim(),
                binding.passwordInput.text.toString().trim()
            ) { navigateUp() }
        })
    }

    private fun navigateUp(
    ) = findNavController().navigateUp()

}
