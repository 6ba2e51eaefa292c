/*
 * Shows PhoneLoginScreen in a bare ComponentActivity and drives it through Compose semantics
 * without a Compose test rule. It finds the compose view in the window, sets text and clicks by
 * test tag, and records what startLogin receives. The main looper is idled after each step so that
 * recomposition and callbacks have run before the next lookup.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.CardComponents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * A plain Application keeps the app's own application class, and the Koin graph it starts, out of
 * this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneLoginScreenTest {

    /**
     * Searches the view tree depth-first for the first view that is a compose root, returning null
     * if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    /**
     * Searches the unmerged semantics tree, so a tagged child is found even under a merging
     * parent; first throws if no node has the tag.
     */
    private fun node(root: ViewRootForTest, tag: String): SemanticsNode =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun typedNumberReachesStartLoginWithTheCountryCode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val logins = mutableListOf<String>()
        // As LoginFragment shows it: in the app theme, scrolled, with the system bars' padding
        activity.setContent {
            CardComponents.themedSurface {
                PhoneLoginScreen(
                    modifier = Modifier.systemBarsPadding().verticalScroll(rememberScrollState()).imePadding(),
                    startLogin = { logins.add(it) },
                    openOptions = {},
                    register = {},
                    goToHelp = {},
                    troubleShootingMessage = null
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!

        // Letters are dropped from what is typed; the default region of the test's locale is US
        node(root, "phone_number_text_field").config[SemanticsActions.SetText].action!!(AnnotatedString("555a-0123"))
        shadowOf(Looper.getMainLooper()).idle()
        node(root, "phone_sig_in_button").config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        // The typed 555a-0123 becomes 5550123 once the letter and dash are dropped, and the US
        // code 1 is put in front: 15550123, passed exactly once.
        assertEquals(listOf("15550123"), logins)
    }
}
