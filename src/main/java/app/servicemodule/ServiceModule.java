/*
 * Declares how Dagger obtains each value a Service needs. Each Provide factory calls one of these
 * methods.
 */
package app.servicemodule;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.AppPrefs;
import com.zalvoza.core.data.model.user.Settings;
import dagger.Module;
import dagger.Provides;
import java.time.Clock;
import logging.AppLogger;
import network.NetworkMonitor;

/**
 * Supplies the seven values a Service is built from: the context and the user's settings given to
 * it, and the app's network monitor, preferences, clock and logger.
 */
@Module
public final class ServiceModule {
  private final Context context;

  private final Settings config;

  public ServiceModule(Context context, Settings config) {
    this.context = context;
    this.config = config;
  }

  @Provides
  Context provideContext() {
    return context;
  }

  @Provides
  NetworkMonitor provideNetwork() {
    // No method is scoped, so every request gets a new NetworkMonitor, while storage and logger
    // return the same singletons on every call.
    return new NetworkMonitor(context);
  }

  @Provides
  AppPrefs provideStorage() {
    return AppPrefs.INSTANCE;
  }

  @Provides
  SharedPreferences providePrefs() {
    return AppPrefs.getPrefs(context);
  }

  @Provides
  Clock provideClock() {
    // The default zone is read when the clock is created, so a Service keeps the zone of the
    // moment it was built.
    return Clock.systemDefaultZone();
  }

  @Provides
  AppLogger provideLogger() {
    return AppLogger.INSTANCE;
  }

  @Provides
  Settings provideConfig() {
    return config;
  }
}
