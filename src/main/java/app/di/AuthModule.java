/*
 * Registers a single Koin singleton of CoPilotApi in a module that is built once when the class
 * loads and handed out by defineModule. On the first request Koin runs the factory lambda, which
 * resolves the Retrofit named "auth" from the calling scope and asks it to create the service;
 * later requests get the cached instance.
 */
package app.di;

import api.CoPilotApi;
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
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import java.util.List;

public abstract class AuthModule {
    private static final Module module = ModuleDSLKt.module(false, (Module it) -> {
        module(it);
        return Unit.INSTANCE;
    });

    public static final Module defineModule() {
        return module;
    }

    private static final Unit module(Module $this$module) {
        Function2<Scope, ParametersHolder, CoPilotApi> function2 = new Function2<Scope, ParametersHolder, CoPilotApi>() {
            @Override
            public final CoPilotApi invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return authApi($this$single, it);
            }
        };
        Qualifier authQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List types = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(authQualifier, Reflection.getOrCreateKotlinClass(CoPilotApi.class), null, function2, kind, types);
        SingleInstanceFactory factory0 = new SingleInstanceFactory(definition);
        // SingleInstanceFactory runs the lambda at most once, and indexing it by its primary type
        // lets a lookup by CoPilotApi alone find it.
        $this$module.indexPrimaryType(factory0);
        // The module was built with createdAtStart false, so this branch is skipped and the
        // service is created lazily on first get.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory0);
        }
        new KoinDefinition($this$module, factory0);
        return Unit.INSTANCE;
    }

    private static final CoPilotApi authApi(Scope $this$single, ParametersHolder it) {
        Qualifier clientQualifier = QualifierKt.named("auth");
        // The "auth" name must match a Retrofit definition loaded in the same Koin application, or
        // this lookup throws the first time CoPilotApi is requested.
        return createAuthApi((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), clientQualifier, null));
    }

    private static final CoPilotApi createAuthApi(Retrofit retrofit) {
        Object service = retrofit.create(CoPilotApi.class);
        // Throws NullPointerException rather than passing a null on as a non-null CoPilotApi.
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (CoPilotApi) service;
    }
}
