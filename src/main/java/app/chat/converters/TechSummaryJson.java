/*
 * Converts a TechSummary to and from JSON with a Moshi built fresh on each call from the Kotlin
 * reflection factory and InstantAdapter. deserialize and serialize use the same setup, so they
 * share one format.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.workout.log.TechSummary;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class TechSummaryJson {
    
    public final TechSummary deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();

        JsonAdapter<TechSummary> adapter = moshi.adapter(TechSummary.class);

        // lenient() relaxes syntax checks while reading, and unparseable text raises IOException.
        return adapter.lenient().fromJson(json);
    }

    public final String serialize(TechSummary techSummary) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();

        JsonAdapter<TechSummary> adapter = moshi.adapter(TechSummary.class);

        String json = adapter.toJson(techSummary);

        return json;
    }
}
