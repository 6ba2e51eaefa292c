/*
 * Builds a Service from the providers that a ServiceModule supplies, in Dagger's
 * generated-component form. Callers use builder(), then setModule with a non-null module, then
 * build(). initialize turns the module into seven providers (context, network, storage, prefs,
 * clock, logger and config) and passes them all to the Service factory. DoubleCheck wraps that
 * factory, so getService creates the Service on its first call and returns that same instance on
 * later calls for this component.
 */
package app.di3;

import app.service.Service;
import app.service.ServiceFactory;
import app.servicemodule.ProvideClockFactory;
import app.servicemodule.ProvideConfigFactory;
import app.servicemodule.ProvideContextFactory;
import app.servicemodule.ProvideLoggerFactory;
import app.servicemodule.ProvideNetworkFactory;
import app.servicemodule.ProvidePrefsFactory;
import app.servicemodule.ProvideStorageFactory;
import app.servicemodule.ServiceModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceComponentImpl implements ServiceComponent {
  private Provider contextProvider;

  private Provider networkProvider;

  private Provider storageProvider;

  private Provider prefsProvider;

  private Provider clockProvider;

  private Provider loggerProvider;

  private Provider configProvider;

  /**
   * Despite its name, holds the cached Service provider that getService reads; it is assigned last
   * because it depends on the seven providers above.
   */
  private Provider repositoryProvider;

  private ServiceComponentImpl(ServiceModule module) {

    initialize(module);
  }

  public static ServiceComponentBuilder builder() {
    return new ServiceComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ServiceModule module) {
    this.contextProvider = ProvideContextFactory.create(module);
    this.networkProvider = ProvideNetworkFactory.create(module);
    this.storageProvider = ProvideStorageFactory.create(module);
    this.prefsProvider = ProvidePrefsFactory.create(module);
    this.clockProvider = ProvideClockFactory.create(module);
    this.loggerProvider = ProvideLoggerFactory.create(module);
    this.configProvider = ProvideConfigFactory.create(module);
    this.repositoryProvider =
        DoubleCheck.provider(ServiceFactory.create(contextProvider, networkProvider, storageProvider, prefsProvider, clockProvider, loggerProvider, configProvider));
  }

  @Override
  public Service getService() {
    return (Service) repositoryProvider.get();
  }

  public static final class ServiceComponentBuilder {
    private ServiceModule module;

    private ServiceComponentBuilder() {
    }

    public ServiceComponentBuilder setModule(ServiceModule module) {
      // A null module is rejected here, when it is set, rather than later in build.
      this.module = (ServiceModule) Preconditions.checkNotNull(module);
      return this;
    }

    public ServiceComponent build() {
      // Throws if setModule was never called, so a component cannot exist without its module.
      Preconditions.checkBuilderRequirement(module, ServiceModule.class);
      return new ServiceComponentImpl(module);
    }
  }
}
