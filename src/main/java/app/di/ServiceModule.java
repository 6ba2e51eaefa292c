/*
 * Builds a Koin module with two lazily created singletons in the root scope. AuthRepository is
 * made with no dependencies. FcmTokenManager is built from a Context and an AnalyticsTracker
 * fetched from the scope when it is first requested, so both must be defined by some module loaded
 * into the same Koin. getModule returns the one Module made when the class initializes.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import app.analytics.AnalyticsTracker;
import app.analytics.AuthRepository;
import app.analytics.FcmTokenManager;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import org.koin.dsl.ModuleDSLKt;

import java.util.List;

public abstract class ServiceModule {
    /**
     * module runs buildModule immediately with createdAtStart false, so neither singleton is
     * created when Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(false, ServiceModule::buildModule);

    /**
     * Ignores both arguments apart from the null guards. Koin keeps the AuthRepository it returns.
     */
    private static final AuthRepository provideAuthRepository(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return newHelper();
    }

    /**
     * Resolves Context and AnalyticsTracker by exact class with no qualifier. If either is
     * missing, the failure happens at the first FcmTokenManager request, not when the module
     * loads.
     */
    private static final FcmTokenManager provideFcmTokenManager(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return newRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    /**
     * Each call makes a new AuthRepository; only Koin's singleton caching limits it to one.
     */
    private static final AuthRepository newHelper() {
        return new AuthRepository();
    }

    private static final FcmTokenManager newRepository(Context context, AnalyticsTracker analyticsTracker) {
        return new FcmTokenManager(context, analyticsTracker);
    }

    public static final Module getModule() {
        return module;
    }

    /**
     * Same registration steps as the database module, repeated for two types. Both share the one
     * Singleton kind and an empty secondary-type list, so each is found only by its exact class.
     */
    private static final Unit buildModule(Module moduleDefinition) {
        Intrinsics.checkNotNullParameter(moduleDefinition, "$this$module");
        Function2<Scope, ParametersHolder, AuthRepository> function2 = new Function2<Scope, ParametersHolder, AuthRepository>() {
            @Override
            public final AuthRepository invoke(Scope single, ParametersHolder it) {
                return ServiceModule.provideAuthRepository(single, it);
            }
        };
        Kind kind = Kind.Singleton;
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AuthRepository.class), null, function2, kind, emptyList);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        moduleDefinition.indexPrimaryType(instanceFactory);
        // Skipped for this module because it was built with createdAtStart false.
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(moduleDefinition, instanceFactory);
        // FcmTokenManager definition. Its dependencies are not checked at registration.
        Function2<Scope, ParametersHolder, FcmTokenManager> function22 = new Function2<Scope, ParametersHolder, FcmTokenManager>() {
            @Override
            public final FcmTokenManager invoke(Scope single, ParametersHolder it) {
                return ServiceModule.provideFcmTokenManager(single, it);
            }
        };
        StringQualifier rootScopeQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(rootScopeQualifier2, Reflection.getOrCreateKotlinClass(FcmTokenManager.class), null, function22, kind, emptyList2);
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        moduleDefinition.indexPrimaryType(instanceFactory2);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(moduleDefinition, instanceFactory2);
        return Unit.INSTANCE;
    }
}
