/*
 * Uses reflection to overwrite two static fields: z on a_2 and D on c_2. Each receives d_2.a(2,
 * ...) applied to a newly built instance holding nulls and zeros. Any failure, checked or
 * unchecked, propagates unchanged.
 */
package app.ui.dialog;

import java.lang.reflect.Field;

import u6.a_2;
import u6.c_2;

import y6.d_2;

public abstract class FieldInjector {
    // Replaces the static fields "z" and "D" through reflection.
    public static final void injectTestFields() {
        try {
            Field field = a_2.class.getDeclaredField("z");
            field.setAccessible(true);
            // A null target is valid here only because the field is static; for an instance field,
            // set would throw.
            field.set((Object)null, d_2.a(2, new a_2(null, 0.0F, 0.0F, null, null)));
            field = c_2.class.getDeclaredField("D");
            field.setAccessible(true);
            field.set((Object)null, d_2.a(2, new c_2(null, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null)));
        } catch (Throwable e) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so a checked exception escapes with no throws
        // clause at the caller.
        throw (T) thrown;
    }
}
