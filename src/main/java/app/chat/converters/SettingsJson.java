/*
 * Converts a Settings object to and from JSON. Each call rebuilds a Moshi instance that holds only
 * the Kotlin reflection factory.
 */
package app.chat.converters;

import com.zalvoza.core.data.model.user.Settings;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class SettingsJson {
    
    public final String serialize(Settings settings) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        JsonAdapter<Settings> adapter = moshi.adapter(Settings.class);
        String json = adapter.toJson(settings);
        return json;
    }

    public final Settings deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        JsonAdapter<Settings> adapter = moshi.adapter(Settings.class);
        
        // Reading tolerates relaxed JSON syntax, and unparseable text raises IOException.
        return adapter.lenient().fromJson(json);
    }
}
