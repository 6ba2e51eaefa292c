/*
 * Converts a StreakState to and from JSON. Each call builds a Moshi with the Kotlin reflection
 * factory and HabitDayTypeAdapter, and both methods register that same pair so the formats agree.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.HabitDayTypeAdapter;
import com.zalvoza.core.data.model.habits.StreakState;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class StreakStateJson {
    
    public final String serialize(StreakState state) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new HabitDayTypeAdapter())
                .build();
        JsonAdapter<StreakState> adapter = moshi.adapter(StreakState.class);
        String json = adapter.toJson(state);
        return json;
    }

    public final StreakState deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new HabitDayTypeAdapter())
                .build();
        JsonAdapter<StreakState> adapter = moshi.adapter(StreakState.class);
        
        // Parsing is lenient, and syntax errors surface as IOException.
        return adapter.lenient().fromJson(json);
    }
}
