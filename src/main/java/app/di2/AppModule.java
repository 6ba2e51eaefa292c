/*
 * Builds one Koin module that registers view models for dependency injection: four root
 * singletons, two root factories that give a fresh object on each resolve, and one definition
 * scoped to "WorkoutScope". buildModule runs once, while the static field is initialized, and
 * links each type to a private creator method through a BeanDefinition and an instance factory.
 * Each creator resolves its constructor arguments by type from the Scope passed at resolve time,
 * so nothing is built until a consumer first asks for the type. The module takes effect only after
 * getModule() is given to Koin at startup, together with modules that define those dependencies.
 */
package app.di2;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import api.ChatSocketViewModel;
import api.FirebaseAuthSource;

import app.analytics.AnalyticsTracker;
import app.analytics.AuthRepository;
import app.analytics.ChatRepository;
import app.analytics.CoPilotRepository;
import app.analytics.FcmTokenManager;

import app.healthsync.HealthSyncManager;

import app.habits.StepsSyncViewModel;

import app.ui.habit.HabitViewModel;

import app.home2.HomeViewModel;

import app.records.RecordsViewModel;

import app.peer.PeerRepository;

import com.zalvoza.lorlera.ui.login.LoginViewModel;

import org.koin.core.definition.Kind;

import org.koin.core.module.Module;

import kotlinx.coroutines.CoroutineScope;

import org.koin.dsl.ModuleDSLKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ScopeDSL;

public abstract class AppModule {

    /**
     * The false argument sets createdAtStart, so get_createdAtStart() returns false inside
     * buildModule and the singletons are not built when Koin starts. The lambda runs inside this
     * static initializer, so the module is complete before getModule() can hand it out.
     */
    private static final Module module = ModuleDSLKt.module(false, declaration -> {
        buildModule((Module) declaration);
        return Unit.INSTANCE;
    });

    /**
     * Returns the Module built by the static initializer, and every call gives that same object.
     */
    public static final Module getModule() {
        return module;
    }

    private static final Unit buildModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each definition is a Function2 that takes the resolving Scope and the ParametersHolder.
        // Koin calls it only when the type is resolved, and for a singleton it keeps the result
        // for later resolves.
        Function2 definition = (scope, parametersHolder) -> {
            return createRepository((Scope) scope, (ParametersHolder) parametersHolder);
        };
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        // The key is the root-scope qualifier, the KClass of HomeViewModel and no name qualifier,
        // so a plain get of HomeViewModel from the root scope finds this definition. The empty
        // list binds no secondary types. createRepository builds the instance.
        BeanDefinition beanDefinition = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, definition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // indexPrimaryType registers the factory under that key. Without it the definition would
        // exist, but no get could reach it.
        module.indexPrimaryType(instanceFactory);
        // This module is built with false, so this branch does not run here. If the flag were
        // true, Koin would create the singleton at startup instead of on first resolve.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(module, instanceFactory);
        Function2 definition2 = (scope, parametersHolder) -> {
            return createDataSource((Scope) scope, (ParametersHolder) parametersHolder);
        };
        // Same pattern for app.exercise.WorkoutViewModel, built by createDataSource. It is a
        // different class from the scoped app.workout2.WorkoutViewModel below, so the two keys do
        // not collide.
        BeanDefinition beanDefinition2 = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.exercise.WorkoutViewModel.class), null, definition2, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        module.indexPrimaryType(instanceFactory2);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(module, instanceFactory2);
        Function2 definition3 = (scope, parametersHolder) -> {
            return createSyncer((Scope) scope, (ParametersHolder) parametersHolder);
        };
        // StepsSyncViewModel is a root singleton built by createSyncer. If HealthSyncManager and
        // CoPilotRepository are themselves singletons, it gets the same instances that
        // HomeViewModel gets.
        BeanDefinition beanDefinition3 = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StepsSyncViewModel.class), null, definition3, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        module.indexPrimaryType(instanceFactory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(module, instanceFactory3);
        Function2 definition4 = (scope, parametersHolder) -> {
            return createLoginViewModel((Scope) scope, (ParametersHolder) parametersHolder);
        };
        // LoginViewModel is also a root singleton, so every consumer that resolves it gets one
        // shared object for the life of the Koin application.
        BeanDefinition beanDefinition4 = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, definition4, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        module.indexPrimaryType(instanceFactory4);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory4);
        }
        new KoinDefinition(module, instanceFactory4);
        // Declares the named scope "WorkoutScope". Its definitions can be reached only from a
        // Scope created with this qualifier, not from the root scope.
        module.scope(QualifierKt.named("WorkoutScope"), scopeDSL -> {
            buildWorkoutScope((ScopeDSL) scopeDSL);
            return Unit.INSTANCE;
        });
        // createHomeViewModel is the builder for HabitViewModel.
        Function2 definition5 = (scope, parametersHolder) -> {
            return createHomeViewModel((Scope) scope, (ParametersHolder) parametersHolder);
        };
        // Factory definitions skip the created-at-start step that singletons take. Each resolve builds a new
        // HabitViewModel.
        BeanDefinition beanDefinition5 = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HabitViewModel.class), null, definition5, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory factoryInstance = new FactoryInstanceFactory(beanDefinition5);
        module.indexPrimaryType(factoryInstance);
        new KoinDefinition(module, factoryInstance);
        Function2 definition6 = (scope, parametersHolder) -> {
            return createSessionViewModel((Scope) scope, (ParametersHolder) parametersHolder);
        };
        // RecordsViewModel, built by createSessionViewModel, is also a factory. Two consumers that
        // resolve it each get their own instance with its own state.
        BeanDefinition beanDefinition6 = new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecordsViewModel.class), null, definition6, Kind.Factory, CollectionsKt.emptyList());
        FactoryInstanceFactory factoryInstance2 = new FactoryInstanceFactory(beanDefinition6);
        module.indexPrimaryType(factoryInstance2);
        new KoinDefinition(module, factoryInstance2);
        return Unit.INSTANCE;
    }

    /**
     * Resolves six dependencies from the given scope, in constructor order. If any of them has no
     * definition in the loaded modules, Koin throws on this first resolve of HomeViewModel.
     */
    private static final HomeViewModel createRepository(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeViewModel((AnalyticsTracker) $this$single.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null), (ChatRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null), (FcmTokenManager) $this$single.get(Reflection.getOrCreateKotlinClass(FcmTokenManager.class), null, null), (ChatSocketViewModel) $this$single.get(Reflection.getOrCreateKotlinClass(ChatSocketViewModel.class), null, null), (HealthSyncManager) $this$single.get(Reflection.getOrCreateKotlinClass(HealthSyncManager.class), null, null));
    }

    /**
     * Takes a single dependency, CoPilotRepository, resolved by type with no qualifier and no
     * parameters.
     */
    private static final app.exercise.WorkoutViewModel createDataSource(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new app.exercise.WorkoutViewModel((CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null));
    }

    /**
     * HealthSyncManager is resolved first and CoPilotRepository second, matching the order of the
     * StepsSyncViewModel constructor parameters.
     */
    private static final StepsSyncViewModel createSyncer(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new StepsSyncViewModel((HealthSyncManager) $this$single.get(Reflection.getOrCreateKotlinClass(HealthSyncManager.class), null, null), (CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null));
    }

    /**
     * FirebaseAuthSource is resolved in the same way as the app types, so it also needs a
     * definition in a loaded module.
     */
    private static final LoginViewModel createLoginViewModel(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LoginViewModel((CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null), (AuthRepository) $this$single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (AnalyticsTracker) $this$single.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (FirebaseAuthSource) $this$single.get(Reflection.getOrCreateKotlinClass(FirebaseAuthSource.class), null, null));
    }

    // Definitions that exist only inside the "WorkoutScope" scope.
    private static final Unit buildWorkoutScope(ScopeDSL $this$scope) {
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        Function2 definition = (scope, parametersHolder) -> {
            return createScopedService((Scope) scope, (ParametersHolder) parametersHolder);
        };
        // The scope's own qualifier is used in place of the root qualifier, and the factory
        // goes into the scope's module getModule().
        BeanDefinition beanDefinition = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(app.workout2.WorkoutViewModel.class), null, definition, Kind.Scoped, CollectionsKt.emptyList());
        // Kind.Scoped with a ScopedInstanceFactory keeps one instance for each open WorkoutScope
        // scope. A new scope instance builds its own fresh app.workout2.WorkoutViewModel.
        ScopedInstanceFactory scopedInstance = new ScopedInstanceFactory(beanDefinition, true);
        $this$scope.getModule().indexPrimaryType(scopedInstance);
        new KoinDefinition($this$scope.getModule(), scopedInstance);
        return Unit.INSTANCE;
    }

    /**
     * Koin calls this on the first resolve of app.workout2.WorkoutViewModel inside a given
     * WorkoutScope scope instance. The receiver is that scope, not the root scope.
     */
    private static final app.workout2.WorkoutViewModel createScopedService(Scope $this$scoped, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Its dependencies are looked up from the scope first, so app.workout3.WorkoutViewModel,
        // WatchConnector and CoroutineScope may come from the scope or its parents.
        return new app.workout2.WorkoutViewModel((app.workout3.WorkoutViewModel) $this$scoped.get(Reflection.getOrCreateKotlinClass(app.workout3.WorkoutViewModel.class), null, null), (PeerRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PeerRepository.class), null, null), (CoroutineScope) $this$scoped.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    /**
     * Builds HabitViewModel from CoPilotRepository. The definition is a factory, so this runs on
     * every resolve. Whether CoPilotRepository is shared depends on its own definition.
     */
    private static final HabitViewModel createHomeViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HabitViewModel((CoPilotRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null));
    }

    /**
     * Builds RecordsViewModel from the same single dependency, and it also runs on every resolve.
     */
    private static final RecordsViewModel createSessionViewModel(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new RecordsViewModel((CoPilotRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null));
    }
}
