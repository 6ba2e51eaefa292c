/*
 * Holds the Open Graph fields read from a link's page.
 */
package ui.chatlinks

data class OpenGraphResult(
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var image: String? = null,
    var siteName: String? = null,
    var type: String? = null
)
