package app.di;

import api.CoPilotApi;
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
import parameter.ParametersHolder;
import qualifier.QualifierFactory;
import qualifier.ScopeQualifier;
import registry.ScopeRegistry;
import scope.Scope;
import retrofit2.Retrofit;
import java.util.List;

/**
 * Binds CoPilotApi as a root-scope singleton, built from a Retrofit qualified "auth".
 */
public abstract class AuthModule {
    private static final ModuleDefinition module = ModuleFactory.module(false, (ModuleDefinition it) -> {
        module(it);
        return Unit.INSTANCE;
    }, 1, null);

    public static final ModuleDefinition defineModule() {
        return module;
    }

    private static final Unit module(ModuleDefinition $this$module) {
        Function2<Scope, ParametersHolder, CoPilotApi> function2 = new Function2<Scope, ParametersHolder, CoPilotApi>() {
            @Override
            public final CoPilotApi invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return authApi($this$single, it);
            }
        };
        ScopeQualifier authQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List types = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(authQualifier, KClassUtils.getOrCreateKotlinClass(CoPilotApi.class), null, function2, kind, types);
        InstanceFactory factory0 = new InstanceFactory(definition);
        $this$module.indexPrimaryType(factory0);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(factory0);
        }
        new InstanceFactoryWrapper($this$module, factory0);
        return Unit.INSTANCE;
    }

    private static final CoPilotApi authApi(Scope $this$single, ParametersHolder it) {
        // Must match the qualifier used on the Retrofit registration exactly. NetworkModule
        // registers only "no-auth", so an "auth" Retrofit must be registered in some other loaded
        // module, or this lookup fails the first time CoPilotApi is requested.
        ScopeQualifier clientQualifier = QualifierFactory.named("auth");
        return createAuthApi((Retrofit) $this$single.get(KClassUtils.getOrCreateKotlinClass(Retrofit.class), clientQualifier, null));
    }

    private static final CoPilotApi createAuthApi(Retrofit retrofit) {
        Object service = retrofit.create(CoPilotApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (CoPilotApi) service;
    }
}
