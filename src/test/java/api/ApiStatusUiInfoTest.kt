/*
 * Checks the ApiStatusUiInfo factory functions: each error kind pairs its LoadState with the given
 * message, with error and generalError both giving OTHER_ERROR, while loading and success set only
 * a state.
 */
package api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiStatusUiInfoTest {
    @Test
    fun eachResultCategoryMapsToItsLoadState() {
        assertEquals(ApiStatusUiInfo(LoadState.NETWORK_ERROR, "offline"), ApiStatusUiInfo.connectionError("offline"))
        assertEquals(ApiStatusUiInfo(LoadState.DATA_ERROR, "bad json"), ApiStatusUiInfo.parseError("bad json"))
        assertEquals(ApiStatusUiInfo(LoadState.OTHER_ERROR, "500"), ApiStatusUiInfo.generalError("500"))
        assertEquals(ApiStatusUiInfo(LoadState.OTHER_ERROR, "boom"), ApiStatusUiInfo.error("boom"))
    }

    @Test
    fun loadingAndSuccessCarryNoMessage() {
        assertEquals(LoadState.LOADING, ApiStatusUiInfo.loading().status)
        assertEquals(LoadState.DONE, ApiStatusUiInfo.success().status)
        // success leaves message null rather than an empty text.
        assertNull(ApiStatusUiInfo.success().message)
    }
}
