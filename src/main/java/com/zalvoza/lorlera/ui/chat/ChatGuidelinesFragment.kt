/*
 * Shows the chat guidelines as a Compose button labelled with the OK string. The button dismisses
 * the screen by clearing the stored show-guidelines flag in the injected AppPreferences and then
 * popping the back stack. Navigation arguments decide whether the button is enabled. onCreate sets
 * Z-axis shared-axis transitions and clears the top-level toolbar's navigation icon before the
 * view exists.
 */
package com.zalvoza.lorlera.ui.chat

import app.analytics.AppPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import app.buttons.drawActionButton as ActionButton
import app.chat.ui.ChatGuidelinesFragmentArgs
import org.koin.android.ext.android.inject
import app.ui.theme.CardComponents.themedSurface

class ChatGuidelinesFragment : Fragment() {
    private val guidelinesStore by inject<AppPreferences>()

    private val guidelinesViewModel: ChatGuidelinesFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter uses forward Z motion and return uses backward Z motion. Both read the same
        // integer resource, so the two directions take equal time.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            setDuration(resources.getInteger(R.integer.swipe_transition_completion_duration).toLong())
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            setDuration(resources.getInteger(R.integer.swipe_transition_completion_duration).toLong())
        }
        // If the activity is null or the toolbar is not found, nothing changes. Otherwise the
        // toolbar shows no navigation icon on this screen.
        activity?.run {
            findViewById<MaterialToolbar>(R.id.topLevelToolbar)?.navigationIcon = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val navController = findNavController()
            setContent {
                themedSurface {
                    val scrollState = rememberScrollState()
                    ActionButton(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .padding(dimensionResource(R.dimen.padding_standard)),
                        text = stringResource(R.string.ok),
                        enabled = !guidelinesViewModel.isExistingUser,
                        onClick = {
                            dismissGuidelines(navController)
                        }
                    )
                }
            }
        }.rootView
    }

    private fun dismissGuidelines(navController: NavController) {
        // The flag is written before the pop, so it is stored before this fragment leaves the back
        // stack.
        guidelinesStore.setShouldShowChatGuidelines(false)
        navController.popBackStack()
    }
}
