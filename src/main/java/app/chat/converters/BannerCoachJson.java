/*
 * Serializes and parses BannerCoach with a Moshi adapter that relies on Kotlin reflection; each
 * method builds its own Moshi instance, so the two share no state and can be called in any order.
 */
package app.chat.converters;

import com.zalvoza.core.data.model.user.BannerCoach;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Converts BannerCoach to and from JSON; only the com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory adapter is added, with no InstantAdapter.
 */
public final class BannerCoachJson {
    public final String toJson(BannerCoach bannerCoach) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
        final JsonAdapter adapter = moshi.adapter(BannerCoach.class);
        String json = adapter.toJson(bannerCoach);
        return json;
    }

    public final BannerCoach fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
        final JsonAdapter adapter = moshi.adapter(BannerCoach.class);
        // Lenient mode accepts relaxed JSON syntax; a JSON null document yields null, and
        // unreadable input throws IOException.
        return (BannerCoach)adapter.lenient().fromJson(json);
    }
}
