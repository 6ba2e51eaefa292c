/*
 * Loads a user's chat links when the ViewModel is created. It then fetches each link's web page
 * concurrently to read its Open Graph meta tags. The results go out through two LiveData values:
 * links, the preview items, and state, which moves from loading to success or to error.
 */
package ui.chatlinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.chat.ui.DataItem
import com.zalvoza.core.data.model.chat.features.ChatLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

class ChatLinksViewModel(
    userId: String,
    coPilotRepository: CoPilotRepository
) : ViewModel() {

    companion object

    // The loaded links with their Open Graph previews
    private val _links = MutableLiveData<List<DataItem>>()
    val links: LiveData<List<DataItem>> = _links

    // The internal MutableLiveData that stores the status of the most recent request
    private val _state = MutableLiveData<ApiStatusUiInfo>()
    val state: LiveData<ApiStatusUiInfo> = _state

    init {
        // Runs on Main so that the direct .value assignments happen on the main thread. Only the
        // page fetches move to IO.
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = ApiStatusUiInfo.loading()
            try {
                val result = coPilotRepository.getChatLinks(userId)
                // A non-success result sets an empty list of links and an error state.
                if (result is Resource.Success) {
                    val linksResponse = result.data
                    val chatLinks = linksResponse?.links ?: listOf()
                    // Starts one fetch per link at the same time. awaitAll returns the results in
                    // the same order as chatLinks. Since loadOpenGraph catches its own exceptions,
                    // one failing page gives null and does not cancel the others.
                    val async = chatLinks.map { chatLink ->
                        async(Dispatchers.IO) {
                            loadOpenGraph(chatLink)
                        }
                    }.awaitAll()

                    // Drops links that had a blank URL or whose fetch failed. For example, three
                    // links with one timeout give two items.
                    _links.value = async.filterNotNull()
                    _state.value = ApiStatusUiInfo.success()
                } else {
                    _links.value = listOf()
                    _state.value = ApiStatusUiInfo.error(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _links.value = listOf()
                _state.value = ApiStatusUiInfo.error(e.message)
            }
        }
    }

    private suspend fun loadOpenGraph(chatLink: ChatLink): DataItem.ChatLinksItem? {
        var url = chatLink.url
        if (url.isNullOrBlank())
            return null
        url = if (!url.startsWith("http")) {
            "http://$url"
        } else {
            url
        }

        try {
            // Waits up to 10 seconds (10 * 1000 ms) and follows redirects. ignoreContentType lets
            // responses that are not HTML be parsed instead of rejected.
            val doc = Jsoup
                .connect(url)
                .ignoreContentType(true)
                .timeout(10 * 1000)
                .followRedirects(true)
                .execute()
                .parse()
            // Matches every meta tag whose property attribute starts with "og:".
            val select = doc.select("meta[property^=og:]")
            val ogr = OpenGraphResult()
            for (element in select) {
                // Unrecognised og: properties are ignored. If a property appears more than once,
                // the last tag wins.
                when (element.attr("property")) {
                    "og:title" -> ogr.title = element.attr("content")
                    "og:description" -> ogr.description = element.attr("content")
                    "og:type" -> ogr.type = element.attr("content")
                    "og:image" -> ogr.image = element.attr("content")
                    "og:url" -> ogr.url = element.attr("content")
                    "og:site_name" -> ogr.siteName = element.attr("content")
                }
            }
            return DataItem.ChatLinksItem(chatLink, ogr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
