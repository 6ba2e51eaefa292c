/*
 * Supplies Dagger with the Settings given to ServiceModule, calling provideConfig on every get, so
 * each request gets that same Settings object.
 */
package app.servicemodule;

import com.zalvoza.core.data.model.user.Settings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigFactory implements Factory<Settings> {
  private final ServiceModule module;

  public ProvideConfigFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    return provideConfig(module);
  }

  public static ProvideConfigFactory create(ServiceModule module) {
    return new ProvideConfigFactory(module);
  }

  public static Settings provideConfig(ServiceModule instance) {
    // A module built with null settings makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
