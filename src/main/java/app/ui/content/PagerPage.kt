package app.ui.content

/**
 * One page of PagerScreen: the text of its action button, its content and what the button does.
 */
class PagerPage(
    val title: Int,
    val content: ContentSlot,
    val onSelected: () -> Unit,
)
