package app.chat.entity

/**
 * A row of the VoicePrompts table: the url of the spoken prompt for a text in one voice version.
 * voiceVersion is the partition key and text the sort key.
 */
data class KeyValueEntity(
    val voiceVersion: String,
    val text: String,
    val url: String
)
