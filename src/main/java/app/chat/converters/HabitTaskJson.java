/*
 * Converts a single HabitTask or a list of them to and from JSON; every method builds a Moshi with
 * the Kotlin reflection factory and four project adapters on each call. The list methods ask Moshi
 * for the generic type List<HabitTask> so that each element is handled by the HabitTask adapter.
 * listFromJson alone turns null input or a null result into an empty list.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.HabitDayTypeAdapter;
import com.zalvoza.core.data.adapters.HabitTypeAdapter;
import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.adapters.LocalDateAdapter;
import com.zalvoza.core.data.model.habits.HabitTask;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class HabitTaskJson {
    public final String listToJson(List habitTaskList) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new HabitTypeAdapter()).add(new InstantAdapter()).add(new HabitDayTypeAdapter()).add(new LocalDateAdapter()).build();
        // Built at runtime because a List<HabitTask> class literal cannot be written in Java.
        ParameterizedType type = Types.newParameterizedType(List.class, HabitTask.class);
        final JsonAdapter adapter = moshi.adapter(type);
        return adapter.toJson(habitTaskList);
    }

    public final String toJson(HabitTask habitTask) {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new HabitTypeAdapter()).add(new HabitDayTypeAdapter()).add(new InstantAdapter()).add(new LocalDateAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(HabitTask.class);
        String json = adapter.toJson(habitTask);
        return json;
    }

    public final HabitTask fromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new HabitTypeAdapter()).add(new HabitDayTypeAdapter()).add(new InstantAdapter()).add(new LocalDateAdapter()).build();
        final JsonAdapter adapter = moshi.adapter(HabitTask.class);
        // Unlike listFromJson, a JSON null document is returned here as null.
        return (HabitTask)adapter.lenient().fromJson(json);
    }

    public final List listFromJson(String json) throws IOException {
        Moshi moshi = (new Moshi.Builder()).add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).add(new HabitTypeAdapter()).add(new InstantAdapter()).add(new HabitDayTypeAdapter()).add(new LocalDateAdapter()).build();
        // Without this generic type, reading would produce elements that are generic maps rather
        // than HabitTask objects.
        ParameterizedType type = Types.newParameterizedType(List.class, HabitTask.class);
        final JsonAdapter adapter = moshi.adapter(type);
        // A null json string and a JSON null document both reach the empty ArrayList below, so
        // this method never returns null.
        if (json != null) {
            List tasks = (List)adapter.lenient().fromJson(json);
            if (tasks != null) {
                return tasks;
            }
        }

        return (List)(new ArrayList());
    }
}
