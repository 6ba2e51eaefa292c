/*
 * Converts a LifetimeStats object to and from JSON. Both directions build the same Moshi setup,
 * the reflective Kotlin factory plus InstantAdapter, so what serialize writes is in the format
 * deserialize reads.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.user.LifetimeStats;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class LifetimeStatsJson {
    
    public final String serialize(LifetimeStats lifetimeStats) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<LifetimeStats> adapter = moshi.adapter(LifetimeStats.class);
        String json = adapter.toJson(lifetimeStats);
        return json;
    }

    public final LifetimeStats deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<LifetimeStats> adapter = moshi.adapter(LifetimeStats.class);
        
        // Parsing is lenient, and text that is not valid JSON raises IOException, which callers
        // must handle.
        return adapter.lenient().fromJson(json);
    }
}
