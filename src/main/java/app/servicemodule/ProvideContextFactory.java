/*
 * Supplies Dagger with the Context given to ServiceModule, so every get returns that same object
 * through provideContext.
 */
package app.servicemodule;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ProvideContextFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ProvideContextFactory create(ServiceModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context provideContext(ServiceModule instance) {
    // A null context in the module makes checkNotNullFromProvides throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
