package app.di2;

import Dc.N_2;

import Qc.P_2;
import Qc.s_2;

import api.ChatService;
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

import app.watch.WatchConnector;

import com.zalvoza.lorlera.ui.login.LoginViewModel;

import bf.d_2;

import gf.a_2;

import le.K_2;

import mf.b_2;

/**
 * Wires view models with their repositories and services, in three kinds of definitions:
 * Singleton, Factory and Scoped.
 */
public abstract class AppModule {

    private static final a_2 module = b_2.b(false, declaration -> {
        buildModule((a_2) declaration);
        return N_2.a;
    }, 1, null);

    public static final a_2 getModule() {
        return module;
    }

    private static final N_2 buildModule(a_2 module) {
        s_2.i(module, "$this$module");
        Pc.p_2 definition = (scope, parametersHolder) -> {
            return createRepository((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        kf.c_2.a_2 companion = kf.c_2.e;
        // HomeViewModel is a Singleton, so every screen that resolves it shares one state. The
        // method names do not match their return types, so go by the types.
        bf.a_2 beanDefinition = new bf.a_2(companion.a(), P_2.b(HomeViewModel.class), null, definition, d_2.Singleton, Ec.s_2.l());
        ef.e_2 instanceFactory = new ef.e_2(beanDefinition);
        module.f(instanceFactory);
        if (module.e()) {
            module.h(instanceFactory);
        }
        new bf.e_2(module, instanceFactory);
        Pc.p_2 definition2 = (scope, parametersHolder) -> {
            return createDataSource((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        // This is app.exercise.WorkoutViewModel. The scoped app.workout2.WorkoutViewModel below is
        // a different type, so the two never collide.
        bf.a_2 beanDefinition2 = new bf.a_2(companion.a(), P_2.b(app.exercise.WorkoutViewModel.class), null, definition2, d_2.Singleton, Ec.s_2.l());
        ef.e_2 instanceFactory2 = new ef.e_2(beanDefinition2);
        module.f(instanceFactory2);
        if (module.e()) {
            module.h(instanceFactory2);
        }
        new bf.e_2(module, instanceFactory2);
        Pc.p_2 definition3 = (scope, parametersHolder) -> {
            return createSyncer((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        bf.a_2 beanDefinition3 = new bf.a_2(companion.a(), P_2.b(StepsSyncViewModel.class), null, definition3, d_2.Singleton, Ec.s_2.l());
        ef.e_2 instanceFactory3 = new ef.e_2(beanDefinition3);
        module.f(instanceFactory3);
        if (module.e()) {
            module.h(instanceFactory3);
        }
        new bf.e_2(module, instanceFactory3);
        Pc.p_2 definition4 = (scope, parametersHolder) -> {
            return createLoginViewModel((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        bf.a_2 beanDefinition4 = new bf.a_2(companion.a(), P_2.b(LoginViewModel.class), null, definition4, d_2.Singleton, Ec.s_2.l());
        ef.e_2 instanceFactory4 = new ef.e_2(beanDefinition4);
        module.f(instanceFactory4);
        if (module.e()) {
            module.h(instanceFactory4);
        }
        new bf.e_2(module, instanceFactory4);
        // Definitions inside "WorkoutScope" resolve only from a scope opened with that qualifier,
        // never from the root.
        module.j(jf.b_2.b("WorkoutScope"), scopeDSL -> {
            buildWorkoutScope((mf.c_2) scopeDSL);
            return N_2.a;
        });
        Pc.p_2 definition5 = (scope, parametersHolder) -> {
            return createHomeViewModel((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        // Factory definitions skip the e()/h step that singletons take. Each resolve builds a new
        // HabitViewModel.
        bf.a_2 beanDefinition5 = new bf.a_2(companion.a(), P_2.b(HabitViewModel.class), null, definition5, d_2.Factory, Ec.s_2.l());
        ef.a_2 factoryInstance = new ef.a_2(beanDefinition5);
        module.f(factoryInstance);
        new bf.e_2(module, factoryInstance);
        Pc.p_2 definition6 = (scope, parametersHolder) -> {
            return createSessionViewModel((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        // Also a Factory: a fresh RecordsViewModel each time, with no shared state between
        // callers.
        bf.a_2 beanDefinition6 = new bf.a_2(companion.a(), P_2.b(RecordsViewModel.class), null, definition6, d_2.Factory, Ec.s_2.l());
        ef.a_2 factoryInstance2 = new ef.a_2(beanDefinition6);
        module.f(factoryInstance2);
        new bf.e_2(module, factoryInstance2);
        return N_2.a;
    }

    private static final HomeViewModel createRepository(lf.a_2 $this$single, if_.a_2 it) {
        s_2.i($this$single, "$this$single");
        s_2.i(it, "it");
        // Needs all six dependencies bound elsewhere. A missing one makes the first resolve of
        // this singleton fail, and nothing is cached.
        return new HomeViewModel((AnalyticsTracker) $this$single.e(P_2.b(AnalyticsTracker.class), null, null), (CoPilotRepository) $this$single.e(P_2.b(CoPilotRepository.class), null, null), (ChatRepository) $this$single.e(P_2.b(ChatRepository.class), null, null), (FcmTokenManager) $this$single.e(P_2.b(FcmTokenManager.class), null, null), (ChatService) $this$single.e(P_2.b(ChatService.class), null, null), (HealthSyncManager) $this$single.e(P_2.b(HealthSyncManager.class), null, null));
    }

    private static final app.exercise.WorkoutViewModel createDataSource(lf.a_2 $this$single, if_.a_2 it) {
        s_2.i($this$single, "$this$single");
        s_2.i(it, "it");
        return new app.exercise.WorkoutViewModel((CoPilotRepository) $this$single.e(P_2.b(CoPilotRepository.class), null, null));
    }

    private static final StepsSyncViewModel createSyncer(lf.a_2 $this$single, if_.a_2 it) {
        s_2.i($this$single, "$this$single");
        s_2.i(it, "it");
        // Shares the same HealthSyncManager binding that HomeViewModel receives.
        return new StepsSyncViewModel((HealthSyncManager) $this$single.e(P_2.b(HealthSyncManager.class), null, null), (CoPilotRepository) $this$single.e(P_2.b(CoPilotRepository.class), null, null));
    }

    private static final LoginViewModel createLoginViewModel(lf.a_2 $this$single, if_.a_2 it) {
        s_2.i($this$single, "$this$single");
        s_2.i(it, "it");
        // Each argument is resolved by its class alone, with no qualifier, so each type must have
        // exactly one unqualified binding.
        return new LoginViewModel((CoPilotRepository) $this$single.e(P_2.b(CoPilotRepository.class), null, null), (AuthRepository) $this$single.e(P_2.b(AuthRepository.class), null, null), (AnalyticsTracker) $this$single.e(P_2.b(AnalyticsTracker.class), null, null), (FirebaseAuthSource) $this$single.e(P_2.b(FirebaseAuthSource.class), null, null));
    }

    // Definitions that exist only inside the "WorkoutScope" scope.
    private static final N_2 buildWorkoutScope(mf.c_2 $this$scope) {
        s_2.i($this$scope, "$this$scope");
        Pc.p_2 definition = (scope, parametersHolder) -> {
            return createScopedService((lf.a_2) scope, (if_.a_2) parametersHolder);
        };
        // The scope's own qualifier b() is used in place of the root qualifier, and the factory
        // goes into the scope's module a().
        bf.a_2 beanDefinition = new bf.a_2($this$scope.b(), P_2.b(app.workout2.WorkoutViewModel.class), null, definition, d_2.Scoped, Ec.s_2.l());
        ef.d_2 scopedInstance = new ef.d_2(beanDefinition);
        $this$scope.a().f(scopedInstance);
        new bf.e_2($this$scope.a(), scopedInstance);
        return N_2.a;
    }

    private static final app.workout2.WorkoutViewModel createScopedService(lf.a_2 $this$scoped, if_.a_2 it) {
        s_2.i($this$scoped, "$this$scoped");
        s_2.i(it, "it");
        // Its dependencies are looked up from the scope first, so app.workout3.WorkoutViewModel,
        // WatchConnector and K_2 may come from the scope or its parents.
        return new app.workout2.WorkoutViewModel((app.workout3.WorkoutViewModel) $this$scoped.e(P_2.b(app.workout3.WorkoutViewModel.class), null, null), (WatchConnector) $this$scoped.e(P_2.b(WatchConnector.class), null, null), (K_2) $this$scoped.e(P_2.b(K_2.class), null, null));
    }

    private static final HabitViewModel createHomeViewModel(lf.a_2 $this$viewModel, if_.a_2 it) {
        s_2.i($this$viewModel, "$this$viewModel");
        s_2.i(it, "it");
        // Built on each resolve, but the CoPilotRepository it gets is whatever that binding
        // yields, possibly shared.
        return new HabitViewModel((CoPilotRepository) $this$viewModel.e(P_2.b(CoPilotRepository.class), null, null));
    }

    private static final RecordsViewModel createSessionViewModel(lf.a_2 $this$viewModel, if_.a_2 it) {
        s_2.i($this$viewModel, "$this$viewModel");
        s_2.i(it, "it");
        return new RecordsViewModel((CoPilotRepository) $this$viewModel.e(P_2.b(CoPilotRepository.class), null, null));
    }
}
