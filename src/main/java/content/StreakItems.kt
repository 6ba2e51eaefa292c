/*
 * Pages through streak screens with a horizontal pager, each page playing its looping Lottie
 * animation above its text and button, with progress dots under the pager. A page's button runs
 * that item's own action, then animates the pager forward through a coroutine scope bound to the
 * composition. The pager and the dots read the same pager state, so both a swipe and a button
 * advance move them together.
 */
package content

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.LoadingDots
import app.buttons.drawActionButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

/** The text and animation of one streak page. */
data class StreakCopy(
    @StringRes val headline: Int,
    @StringRes val description: Int,
    @RawRes val animation: Int,
)

/** One streak page: its copy and the action its button runs. */
data class StreakItem(
    @StringRes val actionLabel: Int,
    val copy: StreakCopy,
    val onClick: () -> Unit,
)

/**
 * The streak pages side by side: each shows its animation, headline and description over its
 * button; a tap runs the page's action and then moves to the next page, on the last page only the
 * action.
 */
@Composable
fun StreakItems(items: List<StreakItem>) {
    /**
     * The page count is a lambda read each time it is needed, so a new list size is picked up; an
     * empty list shows no page and never indexes items.
     */
    val pagerState = rememberPagerState(pageCount = { items.size })
    /**
     * animateScrollToPage suspends, so it needs this scope, which is cancelled when the composable
     * leaves the composition.
     */
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight gives the pager whatever height is left after the dots and the spacer.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            val item = items[page]
            StreakPage(item) {
                item.onClick()
                // With three items, pages 0 and 1 scroll on; page 2 is the last one (2 < 2 is
                // false) and only runs its action.
                if (page < items.size - 1) {
                    coroutineScope.launch { pagerState.animateScrollToPage(page + 1) }
                }
            }
        }

        // Passing the target page and offset fraction lets the dots follow a swipe in progress,
        // not only settled pages.
        LoadingDots(
            totalPages = items.size,
            currentPage = pagerState.currentPage,
            targetPage = pagerState.targetPage,
            currentPageOffsetFraction = pagerState.currentPageOffsetFraction
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun StreakPage(item: StreakItem, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously and is null at first, and the animation draws
        // nothing until it arrives.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(item.copy.animation))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.weight(1f),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Fit,
        )
        Text(
            stringResource(item.copy.headline),
            Modifier.fillMaxWidth().padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            stringResource(item.copy.description),
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        drawActionButton(text = stringResource(item.actionLabel), onClick = onClick)
    }
}
