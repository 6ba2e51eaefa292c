/*
 * Converts a list of SetRecord values to and from a JSON array string. Every call builds a fresh
 * Moshi with the Kotlin reflection factory and InstantAdapter.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.progress.SetRecord;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class SetRecordListJson {
    
    public final String serialize(List<SetRecord> list) {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        // Without the explicit List<SetRecord> type, erasure would leave Moshi no element class to
        // reflect over.
        ParameterizedType type = Types.newParameterizedType(List.class, SetRecord.class);
        JsonAdapter<List<SetRecord>> adapter = moshi.adapter(type);
        String json = adapter.toJson(list);
        return json;
    }

    public final List<SetRecord> deserialize(String json) throws java.io.IOException {
        Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .build();
        ParameterizedType type = Types.newParameterizedType(List.class, SetRecord.class);
        JsonAdapter<List<SetRecord>> adapter = moshi.adapter(type);
        // Reads leniently, and the declared IOException signals text that cannot be parsed.
        return adapter.lenient().fromJson(json);
    }
}
