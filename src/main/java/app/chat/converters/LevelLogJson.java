/*
 * Converts a single LevelLog to and from JSON. Each call builds a fresh Moshi with the reflective
 * Kotlin factory and InstantAdapter, and both directions use that same pair.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.achievements.LevelLog;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class LevelLogJson {
    
    public final String serialize(LevelLog levelLog) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<LevelLog> adapter = moshi.adapter(LevelLog.class);
        String json = adapter.toJson(levelLog);
        return json;
    }

    public final LevelLog deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<LevelLog> adapter = moshi.adapter(LevelLog.class);
        
        // lenient() relaxes syntax rules while reading, but malformed text still raises the
        // declared IOException.
        return adapter.lenient().fromJson(json);
    }
}
