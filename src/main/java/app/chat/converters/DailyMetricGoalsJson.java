/*
 * Writes DailyMetricGoals to JSON and reads it back with a fresh Moshi built per call, so nothing
 * is cached or shared between conversions and every call pays the builder cost.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.user.DailyMetricGoals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Converts DailyMetricGoals to and from JSON with com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory and InstantAdapter.
 */
public final class DailyMetricGoalsJson {
    public final String toJson(DailyMetricGoals goals) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(DailyMetricGoals.class);
        String json = adapter.toJson(goals);
        return json;
    }

    public final DailyMetricGoals fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new InstantAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(DailyMetricGoals.class);
        // lenient() relaxes syntax checks such as unquoted names; the literal null document
        // returns null.
        return (DailyMetricGoals)adapter.lenient().fromJson(json);
    }
}
