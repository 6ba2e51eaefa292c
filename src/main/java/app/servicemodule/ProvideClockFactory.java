/*
 * Supplies Dagger with a clock by calling ServiceModule.provideClock on every get, which returns
 * Clock.systemDefaultZone().
 */
package app.servicemodule;

import java.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClockFactory implements Factory<Clock> {
  private final ServiceModule module;

  public ProvideClockFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static ProvideClockFactory create(ServiceModule module) {
    return new ProvideClockFactory(module);
  }

  public static Clock provideClock(ServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
