/*
 * Shows a confirmation screen that fades in and out, and after five seconds shows a toast and
 * leaves by itself. For a freemium user it reloads the user through the injected HomeViewModel and
 * pops back; otherwise it navigates to the result screen. The view is only inflated here, and its
 * binding is not kept because nothing on the screen is changed later.
 */
package com.zalvoza.lorlera.ui.today.sharing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import app.ui.binding.ImageTextBinding
import app.ui.dialog.navigateToDirections
import app.ui.dialog.navigateUpSafe as pop
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.showShortToast
import app.home2.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker

class SharedWorkoutConfirmationFragment : Fragment(R.layout.image_only) {

    /**
     * HomeViewModel comes from Koin injection, not from a ViewModelProvider tied to this fragment.
     */
    private val confirmationViewModel: HomeViewModel by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Fade(Fade.IN).apply {
            duration = resources.getInteger(R.integer.anim_fast).toLong()
        }

        returnTransition = Fade(Fade.OUT).apply {
            duration = resources.getInteger(R.integer.anim_fast).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = ImageTextBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsTracker.logScreenView(
            "shared_workouts_confirmation_fragment", SharedWorkoutConfirmationFragment::class.simpleName!!
        )
        // Sets the navigation icon on the host activity's toolbar, not on this fragment's view.
        requireActivity().setNavigationIcon()

        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed during the delay. The waiting happens on Default, and the toast
        // and navigation run after switching to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(5000L)
            withContext(Dispatchers.Main) {
                activity?.showShortToast(getString(R.string.sync_shared_workouts))
                // When isFreemiumUser() is true, the user is reloaded and this screen is popped.
                // Otherwise the app goes to the result screen with the string "true".
                if (CoPilotApplication.isFreemiumUser()) {
                    confirmationViewModel.reloadUser()
                    findNavController().pop()
                } else {
                    findNavController()
                        .navigateToDirections(ConfirmationNavDirections.actionToSharedConfirmationResult("true"))
                }

            }
        }
    }
}
