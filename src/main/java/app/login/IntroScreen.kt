/*
 * Shows a three-page onboarding pager with an image, title and subtitle on each page, a dot
 * indicator that follows the pager, and two buttons that hand control back through the finish and
 * findAccount callbacks. The page count comes from introPageCount, while the page content and the
 * dot count come from list sizes, so all of them must stay at the same length. Swiping updates
 * pagerState, and its currentPage, read in the column body, drives PageIndicator.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.buttons.drawOutlinedIconButton
import app.ui.theme.ColorPalette
import com.zalvoza.lorlera.R

/**
 * Draws count dots in a row and highlights the one at currentPage. A currentPage outside 0 until
 * count leaves every dot unselected, and a count of 0 draws an empty row.
 */
@Composable
fun PageIndicator(count: Int, currentPage: Int, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // One dot per page; the dot of the current page is highlighted
        for (index in 0 until count) {
            // Each dot is 8 wide with 2 of padding on every side, clipped to a shape with a
            // corner radius of 4.
            Box(Modifier.size(8.dp).padding(2.dp).clip(RoundedCornerShape(4.dp))) {
                // Each branch opens its own group key, so switching a dot between selected and
                // unselected replaces its content instead of patching it in place.
                if (index == currentPage) {
                    Surface(Modifier.fillMaxSize(), color = ColorPalette.indicatorSelected) {}
                } else {
                    Surface(Modifier.fillMaxSize(), color = ColorPalette.indicatorUnselected) {}
                }
            }
        }
    }
}

/**
 * Lays out the onboarding column. finish is wired only to the primary button and findAccount only
 * to the outlined login button.
 */
@Composable
fun IntroScreen(
    modifier: Modifier = Modifier,
    finish: () -> Unit,
    findAccount: () -> Unit
) {
    // All three lists are indexed by the pager's page number. They must each hold exactly
    // introPageCount() entries, or get(page) throws for the missing page.
    val images = listOf(R.drawable.ic_intro_image1, R.drawable.ic_intro_image2, R.drawable.ic_intro_image3)
    val titles = listOf(
        stringResource(R.string.intro_title_1), stringResource(R.string.intro_title_2), stringResource(R.string.intro_title_3)
    )
    val subtitles = listOf(
        stringResource(R.string.intro_subtitle_1), stringResource(R.string.intro_subtitle_2), stringResource(R.string.intro_subtitle_3)
    )
    // The pager starts on page 0 and asks pageCountProvider for its size. That value is
    // fixed at 3 and must match the list sizes above.
    val pagerState = rememberPagerState(pageCount = { introPageCount() })
    Column(
        modifier.fillMaxSize().testTag("intro_screen"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pager takes weight 1 in the column, so it fills whatever height the spacers,
        // indicator and buttons leave free.
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            // page is used directly as an index into images, titles and subtitles. It must
            // stay below their common size of 3.
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The image takes weight 1 inside the page, so it shrinks first when the title
                // and subtitle need room.
                Image(
                    painterResource(images[page]),
                    null,
                    Modifier.weight(1f).fillMaxWidth(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
                // 16 dp sets both the gap under the image and the side padding of the title and
                // subtitle on every page.
                val spacing = 16
                Spacer(Modifier.height(spacing.dp))
                Text(
                    titles[page],
                    Modifier.padding(horizontal = spacing.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
                // A fixed 8 dp gap separates the title from the subtitle.
                Spacer(Modifier.height(8.dp))
                // Only the subtitle receives a text-alignment value; the title keeps the
                // default alignment.
                Text(
                    subtitles[page],
                    Modifier.padding(horizontal = spacing.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // This spacing is a separate local from the one inside the page lambda, so changing one
        // does not change the other.
        val spacing = 16
        Spacer(Modifier.height(spacing.dp))
        // The dot count comes from the image list rather than introPageCount(), so the
        // indicator and the pager only agree while both equal 3.
        val pageTotal = images.size
        // Reading the current page here ties the indicator to the pager. Swiping recomposes
        // this column so the highlighted dot moves.
        val currentPage = pagerState.currentPage
        val smallSpacing = 8
        // The indicator's 8 dp padding on every side adds to the 16 dp spacers around it, so the
        // gaps above and below the dots come to 24 dp each.
        PageIndicator(pageTotal, currentPage, Modifier.padding(smallSpacing.dp))
        Spacer(Modifier.height(spacing.dp))
        // The button's accessibility label, "Start Free Trial Button", is set separately from
        // its visible text "Start Your Free Trial". The two differ and must be edited
        // independently.
        val buttonHeight = 48
        // The test tag lets UI tests find this button without depending on its text. Tapping it
        // calls finish.
        drawActionButton(
            Modifier
                .semantics { contentDescription = "Start Free Trial Button" }
                .testTag("start_free_trial_button")
                .fillMaxWidth()
                .padding(horizontal = spacing.dp)
                .height(buttonHeight.dp),
            "Start Your Free Trial",
            onClick = finish
        )
        // 8 dp separates the two buttons, half of the 16 dp used between the other blocks.
        Spacer(Modifier.height(smallSpacing.dp))
        // The login button takes its visible text from a string resource, while its
        // accessibility label is the fixed "Login Button".
        drawOutlinedIconButton(
            Modifier
                .semantics { contentDescription = "Login Button" }
                .testTag("login_button")
                .fillMaxWidth()
                .padding(horizontal = spacing.dp)
                .height(buttonHeight.dp),
            stringResource(R.string.login_button_text),
            onClick = findAccount
        )
        // The closing spacer keeps 16 dp between the login button and the bottom edge of the
        // column.
        Spacer(Modifier.height(spacing.dp))
    }
}

/**
 * This count feeds the pager. It has to agree with the three entries in each of the images,
 * titles and subtitles lists.
 */
private fun introPageCount(): Int = 3
