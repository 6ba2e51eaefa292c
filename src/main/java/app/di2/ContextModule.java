/*
 * Registers ContextService as a root-scope singleton in a Koin module. It is built on first
 * resolve from the Android Context that Koin holds. The module is assembled once, when the class
 * is initialized, and getModule hands it out.
 */
package app.di2;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.context.ContextService;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public abstract class ContextModule {

    /**
     * The false argument keeps createdAtStart off, so the check in buildModule skips eager
     * creation.
     */
    private static final Module module = ModuleDSLKt.module(false, declaration -> {
        buildModule((Module) declaration);
        return Unit.INSTANCE;
    });

    private static final Unit buildModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2 definition = (scope, parametersHolder) -> {
            return createContextService((Scope) scope, (ParametersHolder) parametersHolder);
        };
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        BeanDefinition beanDefinition = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContextService.class), null, definition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(instanceFactory);
        // The same factory is prepared for creation at start only when this module is created at start.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(module, instanceFactory);
        return Unit.INSTANCE;
    }

    private static final ContextService createContextService(
            Scope $this$single,
            ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext reads the Context given to Koin at startup and throws if none was set.
        // This definition therefore works only in a Koin application started with an Android
        // context.
        return newContextService(ModuleExtKt.androidContext($this$single));
    }

    /**
     * The Context reference is passed to the ContextService constructor as is. Because the
     * definition is a singleton, this runs once per Koin application.
     */
    private static final ContextService newContextService(android.content.Context context) {
        return new ContextService(context);
    }

    /**
     * Returns the same Module instance on every call.
     */
    public static final Module getModule() {
        return module;
    }
}
