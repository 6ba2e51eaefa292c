/*
 * Converts a LogMetrics object to and from JSON. Each call builds a Moshi that holds only the
 * reflective Kotlin factory, so every nested type must be one that Moshi handles by default or by
 * reflection.
 */
package app.chat.converters;

import com.zalvoza.core.data.model.workout.log.LogMetrics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class LogMetricsJson {
    
    public final String serialize(LogMetrics logMetrics) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        JsonAdapter<LogMetrics> adapter = moshi.adapter(LogMetrics.class);
        String json = adapter.toJson(logMetrics);
        return json;
    }

    public final LogMetrics deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        JsonAdapter<LogMetrics> adapter = moshi.adapter(LogMetrics.class);
        // Relaxed JSON syntax is accepted, and unparseable text raises IOException.
        return adapter.lenient().fromJson(json);
    }
}
