/*
 * Supplies Dagger with the AppPrefs singleton. provideStorage returns AppPrefs.INSTANCE on every
 * get, so all requests share it.
 */
package app.servicemodule;

import app.core.AppPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStorageFactory implements Factory<AppPrefs> {
  private final ServiceModule module;

  public ProvideStorageFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppPrefs get() {
    return provideStorage(module);
  }

  public static ProvideStorageFactory create(ServiceModule module) {
    return new ProvideStorageFactory(module);
  }

  public static AppPrefs provideStorage(ServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage());
  }
}
