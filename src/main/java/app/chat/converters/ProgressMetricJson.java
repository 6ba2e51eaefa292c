/*
 * Converts a ProgressMetric to and from JSON with the Kotlin reflection factory and
 * ProgressMetricTypeAdapter, building a fresh Moshi on each call. Both methods register the same
 * pair, so the format written is the format read.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.ProgressMetricTypeAdapter;
import com.zalvoza.core.data.model.goals.ProgressMetric;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ProgressMetricJson {
    
    public final String serialize(ProgressMetric progressMetric) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new ProgressMetricTypeAdapter())
                .build();
        JsonAdapter<ProgressMetric> adapter = moshi.adapter(ProgressMetric.class);
        String json = adapter.toJson(progressMetric);
        return json;
    }

    /**
     * Any IOException from parsing is rethrown as UncheckedIOException with the original as its
     * cause. The method therefore declares no checked exception, and callers see only a runtime
     * exception.
     */
    public final ProgressMetric deserialize(String json) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new ProgressMetricTypeAdapter())
                .build();
        JsonAdapter<ProgressMetric> adapter = moshi.adapter(ProgressMetric.class);
        
        try {
            return adapter.lenient().fromJson(json);
        } catch (java.io.IOException e) {
            // Read synchronously by the graphs DAO, which declares no checked exception.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
