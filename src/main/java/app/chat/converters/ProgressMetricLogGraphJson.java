/*
 * Converts a ProgressMetricLogGraph to and from JSON with a Moshi built fresh on each call from
 * the Kotlin reflection factory and InstantAdapter. serialize and deserialize register the same
 * set, so their formats match.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraph;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ProgressMetricLogGraphJson {
    
    public final String serialize(ProgressMetricLogGraph progressMetricLogGraph) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<ProgressMetricLogGraph> adapter = moshi.adapter(ProgressMetricLogGraph.class);
        String json = adapter.toJson(progressMetricLogGraph);
        return json;
    }

    /**
     * Returns the parsed graph, or throws UncheckedIOException wrapping the IOException that
     * malformed input raises. The signature declares no checked exception, so callers need no try
     * block.
     */
    public final ProgressMetricLogGraph deserialize(String json) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        JsonAdapter<ProgressMetricLogGraph> adapter = moshi.adapter(ProgressMetricLogGraph.class);
        
        try {
            return adapter.lenient().fromJson(json);
        } catch (java.io.IOException e) {
            // Read synchronously by the graphs DAO, which declares no checked exception.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
