/*
 * Registers one lazily created Koin singleton, app.analytics.AnalyticsTracker, in a module built
 * once at class load and returned by defineModule. Its factory lambda resolves CoPilotRepository,
 * analytics.AnalyticsTracker, CrashlyticsHelper and MemoryMonitor from the calling scope, then
 * passes them in that order to store. store adds the IO dispatcher and calls the constructor.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import app.analytics.CoPilotRepository;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;
import org.koin.dsl.ModuleDSLKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.module.Module;
import analytics.CrashlyticsHelper;
import app.helpers.MemoryMonitor;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import java.util.List;

public abstract class LocalStoreModule {
    private static final Module module = ModuleDSLKt.module(false, (Module it) -> {
        module(it);
        return Unit.INSTANCE;
    });

    public static final Module defineModule() {
        return module;
    }

    private static final Unit module(Module $this$module) {
        Function2<Scope, ParametersHolder, AnalyticsTracker> function2 = new Function2<Scope, ParametersHolder, AnalyticsTracker>() {
            @Override
            public final AnalyticsTracker invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Each dependency is fetched by class with no qualifier, so an unqualified
                // definition of each must be loaded, or the first get of the tracker throws.
                CoPilotRepository repository = (CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null);
                // This is analytics.AnalyticsTracker, a different class from the
                // app.analytics.AnalyticsTracker being registered, so the lookup does not loop
                // back into this definition.
                analytics.AnalyticsTracker surveyService = (analytics.AnalyticsTracker) $this$single.get(Reflection.getOrCreateKotlinClass(analytics.AnalyticsTracker.class), null, null);
                CrashlyticsHelper crashlyticsHelper = (CrashlyticsHelper) $this$single.get(Reflection.getOrCreateKotlinClass(CrashlyticsHelper.class), null, null);
                MemoryMonitor memoryMonitor = (MemoryMonitor) $this$single.get(Reflection.getOrCreateKotlinClass(MemoryMonitor.class), null, null);
                return LocalStoreModule.store(repository, surveyService, crashlyticsHelper, memoryMonitor);
            }
        };
        Qualifier storeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List types = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(storeQualifier, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, function2, kind, types);
        // Holds one instance; every later get returns it, together with the dependencies captured
        // when it was first created.
        SingleInstanceFactory factory0 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory0);
        // With createdAtStart false on the module this branch is skipped, so construction waits
        // for the first request.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory0);
        }
        new KoinDefinition($this$module, factory0);
        return Unit.INSTANCE;
    }

    /**
     * The dispatcher is Dispatchers.IO read directly, not the CoroutineDispatcher registered in
     * RepositoryModule, so changing that definition does not move this tracker's work.
     */
    private static final AnalyticsTracker store(
        CoPilotRepository coPilotRepository,
        analytics.AnalyticsTracker surveyItem,
        CrashlyticsHelper crashlyticsHelper,
        MemoryMonitor memoryMonitor
    ) {
        // The fifth parameter is the IO dispatcher, the same value as its Kotlin default.
        return new AnalyticsTracker(coPilotRepository, surveyItem, crashlyticsHelper, memoryMonitor, kotlinx.coroutines.Dispatchers.getIO());
    }
}
