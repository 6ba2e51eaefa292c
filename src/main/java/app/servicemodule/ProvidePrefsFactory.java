/*
 * Supplies Dagger with the SharedPreferences that AppPrefs.getPrefs returns for the module's
 * context, asking again on every get.
 */
package app.servicemodule;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePrefsFactory implements Factory<SharedPreferences> {
  private final ServiceModule module;

  public ProvidePrefsFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providePrefs(module);
  }

  public static ProvidePrefsFactory create(ServiceModule module) {
    return new ProvidePrefsFactory(module);
  }

  public static SharedPreferences providePrefs(ServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if getPrefs returns null, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePrefs());
  }
}
