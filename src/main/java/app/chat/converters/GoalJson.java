/*
 * Writes a Goal as JSON and reads one back; every call constructs a new Moshi with the same two
 * adapters, so both directions use matching configuration.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.goals.Goal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Converts Goal to and from JSON with com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory and InstantAdapter.
 */
public final class GoalJson {
    public final String toJson(Goal goal) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(Goal.class);
        String json = adapter.toJson(goal);
        return json;
    }

    public final Goal fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(Goal.class);
        // The lenient reader tolerates relaxed JSON; the cast from the raw adapter's Object is
        // unchecked, and a JSON null document returns null.
        return (Goal)adapter.lenient().fromJson(json);
    }
}
