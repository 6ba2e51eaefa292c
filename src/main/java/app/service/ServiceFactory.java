/*
 * Lets Dagger build a Service from seven providers. create wraps the providers in a factory. get
 * asks each provider for a value and passes the values to newInstance, which calls the Service
 * constructor directly. The providers are read in the constructor's parameter order.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.AppPrefs;
import com.zalvoza.core.data.model.user.Settings;
import dagger.internal.Factory;
import dagger.internal.Provider;
import java.time.Clock;
import logging.AppLogger;
import network.NetworkMonitor;

public final class ServiceFactory implements Factory<Service> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkMonitor> networkProvider;

  private final Provider<AppPrefs> storageProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<Settings> configProvider;

  /**
   * The constructor is private, so a factory is only made through create.
   */
  private ServiceFactory(Provider<Context> contextProvider,
      Provider<NetworkMonitor> networkProvider, Provider<AppPrefs> storageProvider,
      Provider<SharedPreferences> prefsProvider, Provider<Clock> clockProvider,
      Provider<AppLogger> loggerProvider, Provider<Settings> configProvider) {
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Service get() {
    // Each call asks every provider again and builds a new Service, so nothing is cached here; any
    // sharing of values comes from the providers themselves.
    return newInstance(contextProvider.get(), networkProvider.get(), storageProvider.get(),
        prefsProvider.get(), clockProvider.get(), loggerProvider.get(), configProvider.get());
  }

  public static ServiceFactory create(Provider<Context> contextProvider,
      Provider<NetworkMonitor> networkProvider, Provider<AppPrefs> storageProvider,
      Provider<SharedPreferences> prefsProvider, Provider<Clock> clockProvider,
      Provider<AppLogger> loggerProvider, Provider<Settings> configProvider) {
    return new ServiceFactory(contextProvider, networkProvider, storageProvider, prefsProvider,
        clockProvider, loggerProvider, configProvider);
  }

  public static Service newInstance(Context context, NetworkMonitor network, AppPrefs storage,
      SharedPreferences prefs, Clock clock, AppLogger logger, Settings config) {
    // newInstance is static, so code that already holds the seven values can build a Service
    // without providers.
    return new Service(context, network, storage, prefs, clock, logger, config);
  }
}
