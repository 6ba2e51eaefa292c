package app.di;

import app.analytics.AnalyticsTracker;
import analytics.CoPilotRepository;
import collections.CollectionsKt;
import definition.BeanDefinition;
import definition.InstanceFactoryWrapper;
import definition.Kind;
import dsl.ModuleFactory;
import functions.Function2;
import instance.InstanceFactory;
import internal.Intrinsics;
import internal.KClassUtils;
import lang.Unit;
import modules.ModuleDefinition;
import analytics.CrashlyticsHelper;
import monitoring.MemoryMonitor;
import monitoring.SurveyItem;
import parameter.ParametersHolder;
import qualifier.ScopeQualifier;
import registry.ScopeRegistry;
import scope.Scope;
import java.util.List;

/**
 * Binds the analytics tracker as a root-scope singleton. It sits in the same dependency cycle
 * chain as RepositoryModule through CoPilotRepository, so both modules must be loaded together.
 */
public abstract class LocalStoreModule {
    private static final ModuleDefinition module = ModuleFactory.module(false, (ModuleDefinition it) -> {
        module(it);
        return Unit.INSTANCE;
    }, 1, null);

    public static final ModuleDefinition defineModule() {
        return module;
    }

    private static final Unit module(ModuleDefinition $this$module) {
        Function2<Scope, ParametersHolder, AnalyticsTracker> function2 = new Function2<Scope, ParametersHolder, AnalyticsTracker>() {
            @Override
            public final AnalyticsTracker invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // SurveyItem, CrashlyticsHelper and MemoryMonitor are resolved unqualified and
                // must be bound in other loaded modules.
                CoPilotRepository repository = (CoPilotRepository) $this$single.get(KClassUtils.getOrCreateKotlinClass(CoPilotRepository.class), null, null);
                SurveyItem surveyService = (SurveyItem) $this$single.get(KClassUtils.getOrCreateKotlinClass(SurveyItem.class), null, null);
                CrashlyticsHelper crashlyticsHelper = (CrashlyticsHelper) $this$single.get(KClassUtils.getOrCreateKotlinClass(CrashlyticsHelper.class), null, null);
                MemoryMonitor memoryMonitor = (MemoryMonitor) $this$single.get(KClassUtils.getOrCreateKotlinClass(MemoryMonitor.class), null, null);
                return LocalStoreModule.store(repository, surveyService, crashlyticsHelper, memoryMonitor);
            }
        };
        ScopeQualifier storeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List types = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(storeQualifier, KClassUtils.getOrCreateKotlinClass(AnalyticsTracker.class), null, function2, kind, types);
        InstanceFactory factory0 = new InstanceFactory(definition);
        $this$module.indexPrimaryType(factory0);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(factory0);
        }
        new InstanceFactoryWrapper($this$module, factory0);
        return Unit.INSTANCE;
    }

    private static final AnalyticsTracker store(
        CoPilotRepository coPilotRepository,
        SurveyItem surveyItem,
        CrashlyticsHelper crashlyticsHelper,
        MemoryMonitor memoryMonitor
    ) {
        // The trailing null and 16 are Kotlin default-argument plumbing: bit 16 (1 << 4) marks the
        // fifth parameter as defaulted, so the null passed for it is ignored.
        return new AnalyticsTracker(coPilotRepository, surveyItem, crashlyticsHelper, memoryMonitor, null, 16, null);
    }
}
