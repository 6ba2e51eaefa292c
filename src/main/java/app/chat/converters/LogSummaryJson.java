/*
 * Converts a LogSummary to and from JSON. Each call builds its own Moshi with the Kotlin
 * reflection factory and InstantAdapter, which keeps both directions on the same adapter set.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.workout.log.LogSummary;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class LogSummaryJson {
    
    public final String serialize(LogSummary logSummary) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<LogSummary> adapter = moshi.adapter(LogSummary.class);
        String json = adapter.toJson(logSummary);
        return json;
    }

    public final LogSummary deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<LogSummary> adapter = moshi.adapter(LogSummary.class);
        
        // Reading is lenient, and malformed JSON raises IOException instead of returning a value.
        return adapter.lenient().fromJson(json);
    }
}
