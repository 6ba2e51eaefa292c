/*
 * Converts a list of HabitDay values to and from a JSON array string. Each method builds its own
 * Moshi instance with the reflective Kotlin factory plus four custom adapters, asks it for an
 * adapter for List<HabitDay>, and uses that adapter once. Nothing is cached or shared between
 * calls, so both methods must register the same adapters for a written string to read back.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.HabitDayTypeAdapter;
import com.zalvoza.core.data.adapters.HabitTypeAdapter;
import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.adapters.LocalDateAdapter;
import com.zalvoza.core.data.model.habits.HabitDay;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class HabitDayListJson {

    public final String serialize(List<HabitDay> list) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new HabitTypeAdapter())
                .add(new HabitDayTypeAdapter())
                .add(new LocalDateAdapter())
                .add(new InstantAdapter())
                .build();

        // The element type must be spelled out because List.class alone is erased. Without
        // HabitDay here, Moshi could not choose the adapter for each element.
        ParameterizedType type = Types.newParameterizedType(List.class, HabitDay.class);

        JsonAdapter<List<HabitDay>> adapter = moshi.adapter(type);

        String json = adapter.toJson(list);
        return json;
    }

    public final List<HabitDay> deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new HabitTypeAdapter())
                .add(new HabitDayTypeAdapter())
                .add(new LocalDateAdapter())
                .add(new InstantAdapter())
                .build();

        ParameterizedType type = Types.newParameterizedType(List.class, HabitDay.class);

        JsonAdapter<List<HabitDay>> adapter = moshi.adapter(type);

        // The lenient adapter accepts relaxed JSON syntax on read, and malformed text raises
        // IOException.
        return adapter.lenient().fromJson(json);
    }
}
