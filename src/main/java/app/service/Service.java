/*
 * Bundles the context, network monitor, preference stores, clock, logger and settings into one
 * immutable holder that ServiceFactory builds for Dagger.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.AppPrefs;
import com.zalvoza.core.data.model.user.Settings;
import java.time.Clock;
import javax.inject.Inject;
import logging.AppLogger;
import network.NetworkMonitor;

/**
 * Holds the seven values ServiceComponent builds it from.
 */
public final class Service {
  public final Context context;

  public final NetworkMonitor network;

  public final AppPrefs storage;

  public final SharedPreferences prefs;

  public final Clock clock;

  public final AppLogger logger;

  public final Settings config;

  /**
   * Dagger reaches this constructor through ServiceFactory. Each final field is set once here and
   * never reassigned.
   */
  @Inject
  public Service(Context context, NetworkMonitor network, AppPrefs storage,
      SharedPreferences prefs, Clock clock, AppLogger logger, Settings config) {
    this.context = context;
    this.network = network;
    this.storage = storage;
    this.prefs = prefs;
    this.clock = clock;
    this.logger = logger;
    this.config = config;
  }
}
