/*
 * Registers the Play Core AppUpdateManager as a root singleton in a Koin module, so app code can
 * have it injected. On first resolve, the definition takes the Android Context from the container
 * and passes it to AppUpdateManagerFactory.create.
 */
package app.di2;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Holds one module that binds a single shared AppUpdateManager client.
 */
public abstract class ClientModule {

    /**
     * The module is built with createdAtStart false, so the client is created on first resolve,
     * not when Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(false, declaration -> {
        buildModule((Module) declaration);
        return Unit.INSTANCE;
    });

    public static final Module getModule() {
        return module;
    }

    private static final Unit buildModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2 definition = (scope, parametersHolder) -> {
            return provideClient((Scope) scope, (ParametersHolder) parametersHolder);
        };
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        // A Singleton, so every consumer resolving AppUpdateManager gets the same client instance.
        BeanDefinition beanDefinition = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppUpdateManager.class), null, definition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(module, instanceFactory);
        return Unit.INSTANCE;
    }

    private static final AppUpdateManager provideClient(
            Scope $this$single,
            ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves Context by type with no qualifier, so a Context definition must be present in a
        // loaded module, or this throws.
        return createClient((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final AppUpdateManager createClient(final Context context) {
        AppUpdateManager client = AppUpdateManagerFactory.create(context);
        // A null from the Java factory becomes an immediate NullPointerException that names
        // "create(...)", instead of being stored as the singleton.
        Intrinsics.checkNotNullExpressionValue(client, "create(...)");
        return client;
    }
}
