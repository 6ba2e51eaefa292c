/*
 * Round-trips ChatMessageContent through JSON with Moshi, registering the Kotlin reflection
 * factory and InstantAdapter; toJson and fromJson build identical Moshi instances, so the output
 * of one reads back with the other.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.chat.ChatMessageContent;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ChatMessageContentJson {
    public final String toJson(ChatMessageContent content) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(ChatMessageContent.class);
        String json = adapter.toJson(content);
        return json;
    }

    public final ChatMessageContent fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(ChatMessageContent.class);
        // The raw adapter returns Object, hence the cast; a JSON null document gives null rather
        // than an exception.
        return (ChatMessageContent)adapter.lenient().fromJson(json);
    }
}
