/*
 * Checks Moshi adapters on their own: JSONObject reading and writing, the NullToEmptyString
 * qualifier, how LoginButtonContent's unset fields are written, and the rir text a voice-prompt
 * request puts on a set.
 */
package com.zalvoza.core.data.adapters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zalvoza.core.data.model.user.LoginButtonContent
import com.zalvoza.core.data.model.workout.RegenerateVoicePrompts
import com.zalvoza.core.data.model.workout.content.RepsInReserve
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.WorkoutFixtures

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonAdaptersTest {
    /**
     * Shared by the first two tests; the other two build their own Moshi or use none.
     */
    private val moshi = Moshi.Builder().add(NullToEmptyStringAdapter()).add(CustomJSONAdapter()).build()

    @Test
    fun jsonObjectIsReadAndWrittenBack() {
        val adapter = moshi.adapter(JSONObject::class.java)
        val value = adapter.fromJson("""{"exercise":"squat","sets":3}""")!!
        assertEquals("squat", value.getString("exercise"))
        assertEquals(3, JSONObject(adapter.toJson(value)).getInt("sets"))
        // A JSON array is not an object, and the adapter answers with null instead of throwing.
        assertNull(adapter.fromJson("[1,2]"))
    }

    @Test
    fun nullStringReadsAsEmptyAndEmptyWritesAsNull() {
        // The NullToEmptyString annotation class picks the qualified adapter from
        // NullToEmptyStringAdapter rather than Moshi's built-in String adapter.
        val adapter = moshi.adapter<String>(String::class.java, NullToEmptyString::class.java)
        assertEquals("", adapter.fromJson("null"))
        assertEquals("null", adapter.toJson(""))
    }

    @Test
    fun aMissingEnumIsLeftOutOrWrittenAsNull() {
        val adapter = Moshi.Builder().add(ButtonActionAdapter()).add(KotlinJsonAdapterFactory()).build()
            .adapter(LoginButtonContent::class.java)
        // Both fields unset and nulls skipped by default give an empty object; serializeNulls
        // writes each of them out as null.
        assertEquals("{}", adapter.toJson(LoginButtonContent()))
        assertEquals("""{"url":null,"action":null}""", adapter.serializeNulls().toJson(LoginButtonContent()))
    }

    @Test
    fun aVoicePromptRequestWritesASetsRepsInReserveAsItsText() {
        val workout = WorkoutFixtures.workout()
        workout.sections[0].cycles[0].exercises[0].sets[0].repsInReserve = RepsInReserve.ZERO_TO_TWO
        // The lookup walks sections[0], cycles[0], exercises[0] and sets[0], the same path whose
        // repsInReserve was set above.
        val set = RegenerateVoicePrompts("client-1", workout).asJson().getJSONObject("workout").getJSONArray("sections")
            .getJSONObject(0).getJSONArray("cycles").getJSONObject(0).getJSONArray("exercises").getJSONObject(0)
            .getJSONArray("sets").getJSONObject(0)
        assertEquals("0_to_2", set.getString("rir"))
    }
}
