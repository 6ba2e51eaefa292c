package app.habit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.TitleText
import app.habits.HabitListItem

/**
 * Renders items as a lazy column; when the caller omits modifier the empty modifier is used
 * instead.
 */
@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    items: List<HabitListItem>,
    listState: LazyListState,
    listener: HabitListListener
) {
    // The modifier fills the max size, and item spacing is 0 dp.
    LazyColumn(modifier.fillMaxSize(), listState, verticalArrangement = Arrangement.spacedBy(0.dp)) {
        // Row keys come from getItemId, so two entries with the same id break the uniqueness the
        // lazy layout relies on for keys. Every row reports a null content type, so all rows share
        // one reuse pool regardless of item kind.
        items(items.size, key = { items[it].itemId }, contentType = { null }) { index ->
            when (val item = items[index]) {
                is HabitListItem.TitleItem -> TitleText(title = item.title)
                is HabitListItem.OnboardingItem -> {
                    // The item id is substituted into a string resource to build the layoutId
                    // passed to the dot row.
                    val layoutId = String.format(stringResource(2132017679), item.itemId)
                    // Onboarding items without an action type ignore clicks instead of notifying
                    // the listener.
                    HabitDotRow(layoutId, item) { view -> item.type?.let { listener.onActionClick(view, it) } }
                }
                is HabitListItem.StepsItem -> TaskItem(item.habitTask, item.dotUiType)
                is HabitListItem.HabitItem -> habitTaskItem(
                    item.habitTask,
                    item.dotUiType,
                    { view -> listener.onTaskClick(view, item.habitTask) },
                    { listener.onHabitIdClick(item.habitTask.id) }
                )
            }
        }
    }
}
