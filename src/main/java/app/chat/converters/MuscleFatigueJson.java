/*
 * Converts a MuscleFatigue object to and from JSON. Each call rebuilds a Moshi instance with only
 * the Kotlin reflection factory registered.
 */
package app.chat.converters;

import com.zalvoza.core.data.model.workout.log.MuscleFatigue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class MuscleFatigueJson {
    
    public final String serialize(MuscleFatigue muscleFatigue) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        JsonAdapter<MuscleFatigue> adapter = moshi.adapter(MuscleFatigue.class);
        String json = adapter.toJson(muscleFatigue);
        return json;
    }

    public final MuscleFatigue deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();
        JsonAdapter<MuscleFatigue> adapter = moshi.adapter(MuscleFatigue.class);
        // The lenient adapter tolerates relaxed JSON syntax, and unparseable text surfaces as
        // IOException to the caller.
        return adapter.lenient().fromJson(json);
    }
}
