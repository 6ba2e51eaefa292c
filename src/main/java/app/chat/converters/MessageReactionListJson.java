/*
 * Converts a list of MessageReaction values to and from a JSON array. Each call creates a Moshi
 * with the Kotlin reflection factory and InstantAdapter, then asks it for an adapter keyed by the
 * parameterized type List<MessageReaction>.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.chat.MessageReaction;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class MessageReactionListJson {
    
    public final String serialize(List<MessageReaction> reactions) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        // Building List<MessageReaction> explicitly lets Moshi resolve the element adapter despite
        // erasure. The deserialize side builds the same type so that both directions agree.
        ParameterizedType type = Types.newParameterizedType(List.class, MessageReaction.class);
        JsonAdapter<List<MessageReaction>> adapter = moshi.adapter(type);

        String json = adapter.toJson(reactions);
        return json;
    }

    public final List<MessageReaction> deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        ParameterizedType type = Types.newParameterizedType(List.class, MessageReaction.class);
        JsonAdapter<List<MessageReaction>> adapter = moshi.adapter(type);

        // Relaxed JSON syntax is accepted on read, and malformed input throws IOException to the
        // caller.
        return adapter.lenient().fromJson(json);
    }
}
