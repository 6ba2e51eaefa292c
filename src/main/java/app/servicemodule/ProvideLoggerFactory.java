/*
 * Supplies Dagger with the logger by calling provideLogger on every get. The module returns
 * AppLogger.INSTANCE each time, so all requests share one logger.
 */
package app.servicemodule;

import logging.AppLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Factory<AppLogger> {
  private final ServiceModule module;

  public ProvideLoggerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppLogger get() {
    return provideLogger(module);
  }

  public static ProvideLoggerFactory create(ServiceModule module) {
    return new ProvideLoggerFactory(module);
  }

  public static AppLogger provideLogger(ServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
