/*
 * Shows a list of pages in a horizontal pager inside a themed surface, with a LoadingDots
 * indicator below it that follows the pager's scroll position. Tapping a page's row calls that
 * page's onSelected callback and then animates to the next page unless the tapped page is the last
 * one.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.LoadingDots
import kotlinx.coroutines.launch
import app.ui.theme.CardComponents.themedSurface

@Composable
fun PagerScreen(pages: List<PagerPage>) {
    themedSurface {
        // The page count is a lambda reading pages.size, so the pager picks up changes in the
        // list's length.
        val pagerState = rememberPagerState(pageCount = { pages.size })
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) lets the pager take the column height that remains after the dots and the
            // spacer.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                val item = pages[page]
                ContentRow(
                    title = item.title,
                    slot = item.content,
                    onClick = {
                        item.onSelected()
                        if (page < pages.size - 1) {
                            // With three pages, tapping page 1 scrolls to page 2, while tapping
                            // page 2 only runs onSelected. The launch is needed because
                            // animateScrollToPage suspends.
                            coroutineScope.launch { pagerState.animateScrollToPage(page + 1) }
                        }
                    }
                )
            }

            // Passing the target page and offset fraction lets the dots follow a swipe while it is
            // still in progress, not only after it settles.
            LoadingDots(
                totalPages = pages.size,
                currentPage = pagerState.currentPage,
                targetPage = pagerState.targetPage,
                currentPageOffsetFraction = pagerState.currentPageOffsetFraction
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
