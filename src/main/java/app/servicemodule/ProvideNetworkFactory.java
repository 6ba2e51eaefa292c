/*
 * Supplies Dagger with a network monitor. provideNetwork builds a new NetworkMonitor on the
 * module's context on every get, so requests never share one through this factory.
 */
package app.servicemodule;

import network.NetworkMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNetworkFactory implements Factory<NetworkMonitor> {
  private final ServiceModule module;

  public ProvideNetworkFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public NetworkMonitor get() {
    return provideNetwork(module);
  }

  public static ProvideNetworkFactory create(ServiceModule module) {
    return new ProvideNetworkFactory(module);
  }

  public static NetworkMonitor provideNetwork(ServiceModule instance) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetwork());
  }
}
