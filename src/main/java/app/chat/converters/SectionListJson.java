/*
 * Converts a list of Section values to and from a JSON array. Both methods build the same Moshi
 * setup, the Kotlin reflection factory plus InstantAdapter, and derive an adapter for
 * List<Section>. No state survives between calls.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.workout.content.Section;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class SectionListJson {
    
    public final String serialize(List<Section> section) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        // The parameterized type carries Section past erasure, so Moshi can pick the adapter for
        // each element.
        ParameterizedType type = Types.newParameterizedType(List.class, Section.class);
        JsonAdapter<List<Section>> adapter = moshi.adapter(type);
        String json = adapter.toJson(section);
        return json;
    }

    public final List<Section> deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        ParameterizedType type = Types.newParameterizedType(List.class, Section.class);
        JsonAdapter<List<Section>> adapter = moshi.adapter(type);
        // Reading is lenient, and malformed text throws IOException.
        return adapter.lenient().fromJson(json);
    }
}
