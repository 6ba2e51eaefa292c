/*
 * Converts a Watch object to and from JSON. Every call rebuilds a Moshi instance with only the
 * Kotlin reflection factory registered.
 */
package app.chat.converters;

import com.zalvoza.core.data.model.user.Watch;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class WatchJson {
    
    public final Watch deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();

        JsonAdapter<Watch> adapter = moshi.adapter(Watch.class);

        // Reads leniently, and syntax errors surface as the declared IOException.
        return adapter.lenient().fromJson(json);
    }

    public final String serialize(Watch watch) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();

        JsonAdapter<Watch> adapter = moshi.adapter(Watch.class);

        String json = adapter.toJson(watch);

        return json;
    }
}
