/*
 * Checks the rep analysis mappers. The watch's response object is mapped into the app's response
 * type. A JSON string is parsed into a rep analysis: missing keys get defaults and wrongly typed
 * list entries are dropped. A top-level JSON array is rejected with a JSONException.
 */
package com.zalvoza.core.data.model.workout.content

import com.zalvoza.shared.data.workout.RepAnalysisDto
import com.zalvoza.shared.data.workout.RepAnalysisResponse
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepcognitionMappersTest {
    @Test
    fun watchResponseKeepsItsSetLogIdAsTheSetId() {
        val response = RepAnalysisResponse(
            status = "done",
            timestampSec = 12.5,
            setLogId = "log-7",
            repsLive = 9,
            repAnalysisDto = RepAnalysisDto(lengthMean = 1.5f, repPotential = 3),
        )
        val mapped = response.toRepcognitionResponse()
        // The watch's set log id becomes the set id of the mapped response.
        assertEquals("log-7", mapped.setId)
        assertEquals(9, mapped.repsLive)
        assertEquals(12.5, mapped.timestampSec!!, 0.0)
        assertEquals(1.5f, mapped.repAnalysis!!.lengthMean!!, 0f)
        assertEquals(3, mapped.repAnalysis!!.repPotential)
    }

    @Test
    fun jsonParsingDefaultsMissingKeysAndDropsWrongTypes() {
        // Trace: the string x in the boolean list is dropped, leaving true and false. Speed max
        // and good rom are absent, so they default to 0 and false, while forms mode and lengths
        // stay null.
        val analysis = """{"too_fast":[true,"x",false],"pace_too_fast":true}""".toRepAnalysis()
        assertEquals(listOf(true, false), analysis.tooFast)
        assertEquals(true, analysis.paceTooFast)
        assertEquals(0f, analysis.speedMax!!, 0f)
        assertFalse(analysis.goodRom!!)
        assertNull(analysis.formsMode)
        assertNull(analysis.lengths)
    }

    @Test(expected = JSONException::class)
    fun malformedJsonThrows() {
        "[1,2]".toRepAnalysis()
    }
}
