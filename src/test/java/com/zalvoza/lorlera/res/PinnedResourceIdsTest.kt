/*
 * Checks that ids written as literal numbers in the app, and the ids StatusIconMapper returns,
 * still name the intended resources. Each check resolves an id through the application's
 * Resources. Drawables, colors, dimens, fonts, raw files, styles and attrs are checked by type and
 * entry name; strings and integers are checked by their values. A resource missing at an id makes
 * the lookup throw Resources.NotFoundException, so a moved id fails here.
 */
package com.zalvoza.lorlera.res

import androidx.core.content.ContextCompat
import app.media.StatusIconMapper
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getHabitTypeColor
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The code names resources by literal ids; res/values/public.xml must keep each where the code looks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinnedResourceIdsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resources = context.resources

    @Test
    fun statusIconMapperIdsNameTheTierDrawables() {
        // Each mapper call is checked by the entry name of the drawable its id resolves to; the
        // last call only checks that the drawable loads.
        val mapper = StatusIconMapper.instance
        assertEquals("tier_status_silver", resources.getResourceEntryName(mapper.getStatusIcon(1)))
        assertEquals("tier_status_bronze", resources.getResourceEntryName(mapper.getStatusIcon(7)))
        assertEquals("tier_badge_platinum", resources.getResourceEntryName(mapper.getBadgeIcon(3)))
        assertEquals("tier_level_gold", resources.getResourceEntryName(mapper.getLevelIcon(2)))
        assertNotNull(ContextCompat.getDrawable(context, mapper.getLevelIcon(4)))
    }

    @Test
    fun literalIdsOfEachTypeResolve() {
        assertEquals("Oops! Something went wrong.", context.getConfirmTitle())
        assertEquals(context.getColor(R.color.nutrition_main), context.getHabitTypeColor(HabitType.NUTRITION))
        // getString with an argument fills the string's format placeholder, so both the id and its
        // format are checked.
        assertEquals("Enter the code we sent to a@b.example", resources.getString(2132017371, "a@b.example"))
        assertEquals("habit_item_42", resources.getString(2132017679, 42))
        assertEquals("color/decrease", name(2131099754))
        assertEquals("dimen/spacing_medium", name(2131165793))
        assertEquals("font/app_font_light", name(2131296258))
        assertEquals(300, resources.getInteger(2131427402))
        assertEquals("raw/streak_celebration", name(2131951673))
        assertEquals("style/AlertDialogTheme", name(2132082993))
        assertEquals("attr/colorSurface", name(R.attr.colorSurface))
    }

    /**
     * Joins the type name and entry name, as in a resource reference without the package.
     */
    private fun name(id: Int) = resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
}
