/*
 * Converts a UserAccount to and from JSON. Each call builds a Moshi with InstantAdapter and then
 * the Kotlin reflection factory, in that order in both methods.
 */
package app.chat.converters;

import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.model.user.UserAccount;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class UserAccountJson {

    public final UserAccount deserialize(String json) throws java.io.IOException {
        // Moshi consults registered adapters in the order they were added, so InstantAdapter is
        // asked before the reflective factory.
        Moshi moshi = new Moshi.Builder()
                .add(new InstantAdapter())
                .add(new KotlinJsonAdapterFactory())
                .build();

        JsonAdapter<UserAccount> adapter = moshi.adapter(UserAccount.class);

        // Reads leniently, and malformed input raises the declared IOException.
        return adapter.lenient().fromJson(json);
    }

    public final String serialize(UserAccount userAccount) {
        Moshi moshi = new Moshi.Builder()
                .add(new InstantAdapter())
                .add(new KotlinJsonAdapterFactory())
                .build();

        JsonAdapter<UserAccount> adapter = moshi.adapter(UserAccount.class);

        String json = adapter.toJson(userAccount);

        return json;
    }
}
