/*
 * Converts a list of strings to and from a JSON array string, so a two-element list of a and b
 * becomes ["a","b"]. Each call builds its own Moshi and an adapter for List<String>.
 */
package app.chat.converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class StringListJson {
    
    public final String serialize(List<String> stringList) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        // Erasure hides String from List.class, so the element type is passed explicitly.
        ParameterizedType type = Types.newParameterizedType(List.class, String.class);
        JsonAdapter<List<String>> adapter = moshi.adapter(type);

        return adapter.toJson(stringList);
    }

    public final List<String> deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        ParameterizedType type = Types.newParameterizedType(List.class, String.class);
        JsonAdapter<List<String>> adapter = moshi.adapter(type);

        return adapter.lenient().fromJson(json);
    }
}
