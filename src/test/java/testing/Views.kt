package testing

import android.view.View
import android.view.ViewGroup

/** [view] and every view under it that is a [type], in layout order. */
fun <T : View> views(view: View, type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())
