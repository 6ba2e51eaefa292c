/*
 * Builds a Koin module that exposes one Room database and sixteen DAO types as singletons, each
 * registered under its own class with no qualifier in the root scope. The static field is filled
 * when the class initializes by running buildModule, which only records definitions, so no
 * database or DAO exists yet. When a DAO is first requested, its Function2 calls a provide method,
 * which asks the scope for the database. That request runs provideDatabase and createDatabase
 * once, and later DAO requests reuse the stored database before handing it to a small helper that
 * calls the matching accessor.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import app.chat.dao.ChatMessageDao;
import app.chat.dao.ChatMessageKeysDao;
import app.chat.dao.DayRecordDao;
import app.chat.dao.ExerciseProgressDao;
import app.chat.dao.HabitDayDao;
import app.chat.dao.KeyValueDao;
import app.chat.dao.ListDao;
import app.chat.dao.LogBatchDao;
import app.chat.dao.LogKeyDao;
import app.chat.dao.ProgressMetricLogDao;
import app.chat.dao.ProgressMetricLogGraphDao;
import app.chat.dao.TrainerDao;
import app.chat.dao.UserDao;
import app.chat.dao.WidgetDao;
import app.chat.dao.WorkoutDao;
import app.chat.dao.WorkoutLogKeysDao;

import com.zalvoza.core.database.local.CoPilotDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.koin.ModuleExtKt;

import android.app.Application;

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

import androidx.room.Room;

import java.util.List;

// Koin module providing the Room database and each of its DAOs as singletons.
public abstract class DatabaseModule {
    /**
     * ModuleDSLKt.module creates the Module with createdAtStart false and runs buildModule on it
     * right away, so all seventeen definitions are indexed before getModule can hand the module
     * out. Because the flag is false, none of them is built when Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(false, DatabaseModule::buildModule);

    /**
     * Shape shared by every provide method here: Koin's Function2 passes the requesting scope and
     * the call's parameters. The parameters are ignored, the database is looked up by its class,
     * and the DAO accessor's result is returned. Koin keeps that result as the ListDao singleton,
     * so later requests for ListDao get the stored instance.
     */
    private static final ListDao provideListDao(Scope scope, ParametersHolder parametersHolder) {
        // Kotlin null guards: a null scope or holder throws NullPointerException naming the
        // parameter as $this$single or it.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Null qualifier and null parameters match the unqualified CoPilotDatabase definition. If
        // no such definition is loaded, Koin fails here on first use rather than when the module
        // is built.
        return listDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Same lookup as the other providers. Only the helper differs, so pointing WorkoutLogKeysDao
     * elsewhere means changing workoutLogKeysDaoOf alone.
     */
    private static final WorkoutLogKeysDao provideWorkoutLogKeysDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return workoutLogKeysDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Definitions are resolved on demand, so neither the order of these methods nor the order of
     * registration in buildModule decides when each DAO is built. The first caller of
     * ChatMessageKeysDao triggers this one.
     */
    private static final ChatMessageKeysDao provideChatMessageKeysDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return chatMessageKeysDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Resolving LogBatchDao before any other type still works: the inner database lookup builds
     * the database first, and this then returns its DAO.
     */
    private static final LogBatchDao provideLogBatchDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return logBatchDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Parameters given with a request for ExerciseProgressDao are not forwarded. The database
     * lookup always passes null parameters.
     */
    private static final ExerciseProgressDao provideExerciseProgressDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return exerciseProgressDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * HabitDayDao shares the one database instance, so writes through it and through the other
     * DAOs reach the same Room database.
     */
    private static final HabitDayDao provideHabitDayDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return habitDayDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * The LogKeyDao singleton is whatever getLogKeyDao returned on the first request. Later gets
     * return it without touching the database object again.
     */
    private static final LogKeyDao provideLogKeyDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return logKeyDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Another caller of the database lookup. After the first lookup, each one returns the stored
     * database.
     */
    private static final DayRecordDao provideDayRecordDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return dayRecordDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * ProgressMetricLogDao and ProgressMetricLogGraphDao are separate definitions with separate
     * accessors, so each type has its own singleton.
     */
    private static final ProgressMetricLogDao provideProgressMetricLogDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return progressMetricLogDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Requesting the graph DAO does not also create ProgressMetricLogDao, since each provider
     * calls only its own accessor.
     */
    private static final ProgressMetricLogGraphDao provideProgressMetricLogGraphDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return progressMetricLogGraphDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * Each ...Of helper forwards to exactly one CoPilotDatabase accessor, which keeps every
     * provide method to a lookup plus one call.
     */
    private static final ChatMessageDao chatMessageDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getChatMessageDao();
    }

    private static final ChatMessageKeysDao chatMessageKeysDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getChatMessageKeysDao();
    }

    /**
     * Builds the database from the Application that provideDatabase passes in. Room uses the name
     * given here as the database file name, so renaming it starts a new empty store and leaves the
     * old file in place.
     */
    private static final CoPilotDatabase createDatabase(Application application) {
        // When the stored schema version has no migration path to the current one,
        // fallbackToDestructiveMigration makes Room drop and recreate all tables. An upgrade
        // without migrations then wipes local data instead of failing to open.
        return (CoPilotDatabase) Room.databaseBuilder(application, CoPilotDatabase.class, "CoPilotDatabase")
                .fallbackToDestructiveMigration()
                .build();
    }

    private static final LogBatchDao logBatchDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getLogBatchDao();
    }

    private static final ExerciseProgressDao exerciseProgressDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getExerciseProgressDao();
    }

    private static final HabitDayDao habitDayDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getHabitDayDao();
    }

    private static final LogKeyDao logKeyDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getLogKeyDao();
    }

    private static final DayRecordDao dayRecordDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getDayRecordDao();
    }

    private static final ProgressMetricLogDao progressMetricLogDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getProgressMetricLogDao();
    }

    private static final ProgressMetricLogGraphDao progressMetricLogGraphDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getProgressMetricLogGraphDao();
    }

    private static final TrainerDao trainerDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getTrainerDao();
    }

    /**
     * Calls userDao(), not a get-prefixed accessor, so it is a separate member from getLogKeyDao
     * used by logKeyDaoOf.
     */
    private static final UserDao userDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.userDao();
    }

    private static final KeyValueDao keyValueDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getKeyValueDao();
    }

    private static final WidgetDao widgetDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getWidgetDao();
    }

    private static final WorkoutDao workoutDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getWorkoutDao();
    }

    private static final ListDao listDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getListDao();
    }

    private static final WorkoutLogKeysDao workoutLogKeysDaoOf(CoPilotDatabase coPilotDatabase) {
        return coPilotDatabase.getWorkoutLogKeysDao();
    }

    /**
     * Every call returns the same Module instance built during class initialization. Nothing here
     * rebuilds it with other settings.
     */
    public static final Module getModule() {
        return module;
    }

    /**
     * Registers seventeen singleton definitions: the database first, then the DAOs in a fixed
     * sequence. Each block repeats the same steps: wrap a provide method in a Function2, describe
     * it in a BeanDefinition keyed by its class, wrap that in a SingleInstanceFactory, index it in
     * the module, and queue it for eager creation if the module asks for that. Adding a DAO means
     * copying one block with its own type and provider.
     */
    private static final Unit buildModule(Module moduleDefinition) {
        // moduleDefinition is the receiver that ModuleDSLKt.module passes in. A null receiver
        // throws NullPointerException.
        Intrinsics.checkNotNullParameter(moduleDefinition, "$this$module");
        // The database definition. Its Function2 calls provideDatabase, which needs Koin's Android
        // application to be set by the time the database is first resolved.
        Function2<Scope, ParametersHolder, CoPilotDatabase> function2 = new Function2<Scope, ParametersHolder, CoPilotDatabase>() {
            @Override
            public final CoPilotDatabase invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideDatabase(single, it);
            }
        };
        // One Kind.Singleton value serves all seventeen definitions, so each type resolves to a
        // single shared instance per Koin instance.
        Kind kind = Kind.Singleton;
        // The root scope qualifier places the definition at the top-level scope rather than in any
        // named scope.
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // An empty secondary-type list binds the instance only to its exact class. Asking Koin for
        // a supertype or interface of CoPilotDatabase does not find it.
        List emptyList = CollectionsKt.emptyList();
        // Arguments in order are scope, primary type, qualifier, factory function, kind and
        // secondary types. The qualifier is null, so lookups must also use no qualifier.
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, function2, kind, emptyList);
        // SingleInstanceFactory runs the Function2 on the first get and keeps the result. This is
        // what makes all the DAO providers share one database.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // indexPrimaryType maps the type, qualifier and scope to this factory. Another definition
        // with the same key would replace or clash with it, depending on Koin's override setting.
        moduleDefinition.indexPrimaryType(instanceFactory);
        // get_createdAtStart is false for this module, as set where the field is built, so this
        // branch is skipped and the database is built lazily. It would run only if the module were
        // created with true.
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(moduleDefinition, instanceFactory);
        // ChatMessageDao definition. From here on, each block reuses the kind above but fetches
        // its own root qualifier and empty list, which hold the same values each time.
        Function2<Scope, ParametersHolder, ChatMessageDao> function22 = new Function2<Scope, ParametersHolder, ChatMessageDao>() {
            @Override
            public final ChatMessageDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideChatMessageDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(rootScopeQualifier2, Reflection.getOrCreateKotlinClass(ChatMessageDao.class), null, function22, kind, emptyList2);
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        moduleDefinition.indexPrimaryType(instanceFactory2);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(moduleDefinition, instanceFactory2);
        // ChatMessageKeysDao definition. Its factory touches the database only when it runs, so
        // registering it after the database block has no effect on resolution.
        Function2<Scope, ParametersHolder, ChatMessageKeysDao> function23 = new Function2<Scope, ParametersHolder, ChatMessageKeysDao>() {
            @Override
            public final ChatMessageKeysDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideChatMessageKeysDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList3 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition3 = new BeanDefinition(rootScopeQualifier3, Reflection.getOrCreateKotlinClass(ChatMessageKeysDao.class), null, function23, kind, emptyList3);
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        moduleDefinition.indexPrimaryType(instanceFactory3);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(moduleDefinition, instanceFactory3);
        // LogBatchDao definition, built through provideLogBatchDao on its first request.
        Function2<Scope, ParametersHolder, LogBatchDao> function24 = new Function2<Scope, ParametersHolder, LogBatchDao>() {
            @Override
            public final LogBatchDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideLogBatchDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(rootScopeQualifier4, Reflection.getOrCreateKotlinClass(LogBatchDao.class), null, function24, kind, emptyList4);
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        moduleDefinition.indexPrimaryType(instanceFactory4);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory4);
        }
        new KoinDefinition(moduleDefinition, instanceFactory4);
        // ExerciseProgressDao definition. Like every DAO block it uses no qualifier, so it must be
        // requested without one.
        Function2<Scope, ParametersHolder, ExerciseProgressDao> function25 = new Function2<Scope, ParametersHolder, ExerciseProgressDao>() {
            @Override
            public final ExerciseProgressDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideExerciseProgressDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList5 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition5 = new BeanDefinition(rootScopeQualifier5, Reflection.getOrCreateKotlinClass(ExerciseProgressDao.class), null, function25, kind, emptyList5);
        SingleInstanceFactory instanceFactory5 = new SingleInstanceFactory(beanDefinition5);
        moduleDefinition.indexPrimaryType(instanceFactory5);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory5);
        }
        new KoinDefinition(moduleDefinition, instanceFactory5);
        // HabitDayDao definition. Without a block like this, a request for HabitDayDao fails even
        // though the database still has the accessor.
        Function2<Scope, ParametersHolder, HabitDayDao> function26 = new Function2<Scope, ParametersHolder, HabitDayDao>() {
            @Override
            public final HabitDayDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideHabitDayDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList6 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition6 = new BeanDefinition(rootScopeQualifier6, Reflection.getOrCreateKotlinClass(HabitDayDao.class), null, function26, kind, emptyList6);
        SingleInstanceFactory instanceFactory6 = new SingleInstanceFactory(beanDefinition6);
        moduleDefinition.indexPrimaryType(instanceFactory6);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory6);
        }
        new KoinDefinition(moduleDefinition, instanceFactory6);
        // LogKeyDao definition, keyed by LogKeyDao's class alone.
        Function2<Scope, ParametersHolder, LogKeyDao> function27 = new Function2<Scope, ParametersHolder, LogKeyDao>() {
            @Override
            public final LogKeyDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideLogKeyDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier7 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList7 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition7 = new BeanDefinition(rootScopeQualifier7, Reflection.getOrCreateKotlinClass(LogKeyDao.class), null, function27, kind, emptyList7);
        SingleInstanceFactory instanceFactory7 = new SingleInstanceFactory(beanDefinition7);
        moduleDefinition.indexPrimaryType(instanceFactory7);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory7);
        }
        new KoinDefinition(moduleDefinition, instanceFactory7);
        // DayRecordDao definition, with the same singleton kind and root scope.
        Function2<Scope, ParametersHolder, DayRecordDao> function28 = new Function2<Scope, ParametersHolder, DayRecordDao>() {
            @Override
            public final DayRecordDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideDayRecordDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList8 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition8 = new BeanDefinition(rootScopeQualifier8, Reflection.getOrCreateKotlinClass(DayRecordDao.class), null, function28, kind, emptyList8);
        SingleInstanceFactory instanceFactory8 = new SingleInstanceFactory(beanDefinition8);
        moduleDefinition.indexPrimaryType(instanceFactory8);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory8);
        }
        new KoinDefinition(moduleDefinition, instanceFactory8);
        // ProgressMetricLogDao definition, distinct from the graph DAO registered next.
        Function2<Scope, ParametersHolder, ProgressMetricLogDao> function29 = new Function2<Scope, ParametersHolder, ProgressMetricLogDao>() {
            @Override
            public final ProgressMetricLogDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideProgressMetricLogDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList9 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition9 = new BeanDefinition(rootScopeQualifier9, Reflection.getOrCreateKotlinClass(ProgressMetricLogDao.class), null, function29, kind, emptyList9);
        SingleInstanceFactory instanceFactory9 = new SingleInstanceFactory(beanDefinition9);
        moduleDefinition.indexPrimaryType(instanceFactory9);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory9);
        }
        new KoinDefinition(moduleDefinition, instanceFactory9);
        // ProgressMetricLogGraphDao definition, under its own singleton key.
        Function2<Scope, ParametersHolder, ProgressMetricLogGraphDao> function210 = new Function2<Scope, ParametersHolder, ProgressMetricLogGraphDao>() {
            @Override
            public final ProgressMetricLogGraphDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideProgressMetricLogGraphDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier10 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList10 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition10 = new BeanDefinition(rootScopeQualifier10, Reflection.getOrCreateKotlinClass(ProgressMetricLogGraphDao.class), null, function210, kind, emptyList10);
        SingleInstanceFactory instanceFactory10 = new SingleInstanceFactory(beanDefinition10);
        moduleDefinition.indexPrimaryType(instanceFactory10);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory10);
        }
        new KoinDefinition(moduleDefinition, instanceFactory10);
        // UserDao definition. Its provider is the one that goes through userDaoOf.
        Function2<Scope, ParametersHolder, UserDao> function211 = new Function2<Scope, ParametersHolder, UserDao>() {
            @Override
            public final UserDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideUserDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList11 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition11 = new BeanDefinition(rootScopeQualifier11, Reflection.getOrCreateKotlinClass(UserDao.class), null, function211, kind, emptyList11);
        SingleInstanceFactory instanceFactory11 = new SingleInstanceFactory(beanDefinition11);
        moduleDefinition.indexPrimaryType(instanceFactory11);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory11);
        }
        new KoinDefinition(moduleDefinition, instanceFactory11);
        // TrainerDao definition, resolved through provideTrainerDao and trainerDaoOf.
        Function2<Scope, ParametersHolder, TrainerDao> function212 = new Function2<Scope, ParametersHolder, TrainerDao>() {
            @Override
            public final TrainerDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideTrainerDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier12 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList12 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition12 = new BeanDefinition(rootScopeQualifier12, Reflection.getOrCreateKotlinClass(TrainerDao.class), null, function212, kind, emptyList12);
        SingleInstanceFactory instanceFactory12 = new SingleInstanceFactory(beanDefinition12);
        moduleDefinition.indexPrimaryType(instanceFactory12);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory12);
        }
        new KoinDefinition(moduleDefinition, instanceFactory12);
        // KeyValueDao definition. Every class that injects KeyValueDao gets this one instance.
        Function2<Scope, ParametersHolder, KeyValueDao> function213 = new Function2<Scope, ParametersHolder, KeyValueDao>() {
            @Override
            public final KeyValueDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideKeyValueDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier13 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList13 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition13 = new BeanDefinition(rootScopeQualifier13, Reflection.getOrCreateKotlinClass(KeyValueDao.class), null, function213, kind, emptyList13);
        SingleInstanceFactory instanceFactory13 = new SingleInstanceFactory(beanDefinition13);
        moduleDefinition.indexPrimaryType(instanceFactory13);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory13);
        }
        new KoinDefinition(moduleDefinition, instanceFactory13);
        // WidgetDao definition, shared by every requester in this Koin instance.
        Function2<Scope, ParametersHolder, WidgetDao> function214 = new Function2<Scope, ParametersHolder, WidgetDao>() {
            @Override
            public final WidgetDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideWidgetDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier14 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList14 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition14 = new BeanDefinition(rootScopeQualifier14, Reflection.getOrCreateKotlinClass(WidgetDao.class), null, function214, kind, emptyList14);
        SingleInstanceFactory instanceFactory14 = new SingleInstanceFactory(beanDefinition14);
        moduleDefinition.indexPrimaryType(instanceFactory14);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory14);
        }
        new KoinDefinition(moduleDefinition, instanceFactory14);
        // WorkoutDao definition. It is separate from WorkoutLogKeysDao, which is registered last.
        Function2<Scope, ParametersHolder, WorkoutDao> function215 = new Function2<Scope, ParametersHolder, WorkoutDao>() {
            @Override
            public final WorkoutDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideWorkoutDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier15 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList15 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition15 = new BeanDefinition(rootScopeQualifier15, Reflection.getOrCreateKotlinClass(WorkoutDao.class), null, function215, kind, emptyList15);
        SingleInstanceFactory instanceFactory15 = new SingleInstanceFactory(beanDefinition15);
        moduleDefinition.indexPrimaryType(instanceFactory15);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory15);
        }
        new KoinDefinition(moduleDefinition, instanceFactory15);
        // ListDao definition, served by provideListDao.
        Function2<Scope, ParametersHolder, ListDao> function216 = new Function2<Scope, ParametersHolder, ListDao>() {
            @Override
            public final ListDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideListDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier16 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList16 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition16 = new BeanDefinition(rootScopeQualifier16, Reflection.getOrCreateKotlinClass(ListDao.class), null, function216, kind, emptyList16);
        SingleInstanceFactory instanceFactory16 = new SingleInstanceFactory(beanDefinition16);
        moduleDefinition.indexPrimaryType(instanceFactory16);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory16);
        }
        new KoinDefinition(moduleDefinition, instanceFactory16);
        // WorkoutLogKeysDao is the seventeenth and final definition. Unit is returned right after
        // it.
        Function2<Scope, ParametersHolder, WorkoutLogKeysDao> function217 = new Function2<Scope, ParametersHolder, WorkoutLogKeysDao>() {
            @Override
            public final WorkoutLogKeysDao invoke(Scope single, ParametersHolder it) {
                return DatabaseModule.provideWorkoutLogKeysDao(single, it);
            }
        };
        StringQualifier rootScopeQualifier17 = ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyList17 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition17 = new BeanDefinition(rootScopeQualifier17, Reflection.getOrCreateKotlinClass(WorkoutLogKeysDao.class), null, function217, kind, emptyList17);
        SingleInstanceFactory instanceFactory17 = new SingleInstanceFactory(beanDefinition17);
        moduleDefinition.indexPrimaryType(instanceFactory17);
        if (moduleDefinition.get_createdAtStart()) {
            moduleDefinition.prepareForCreationAtStart(instanceFactory17);
        }
        new KoinDefinition(moduleDefinition, instanceFactory17);
        // Unit satisfies the Kotlin lambda type that ModuleDSLKt.module expects; the module itself
        // was changed in place.
        return Unit.INSTANCE;
    }

    /**
     * Koin factory for the database. It runs once because the definition is a singleton.
     */
    private static final CoPilotDatabase provideDatabase(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidApplication reads the Application Koin was started with. If no Android context
        // was given at startup, Koin throws here on first database use rather than when the module
        // loads.
        return createDatabase(ModuleExtKt.androidApplication(scope));
    }

    /**
     * ChatMessageDao provider, following the same lookup-then-accessor pattern as provideListDao.
     */
    private static final ChatMessageDao provideChatMessageDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return chatMessageDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * UserDao provider. It is built lazily whenever UserDao is first requested, regardless of its
     * place in buildModule.
     */
    private static final UserDao provideUserDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return userDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * TrainerDao provider. The database it reads from is the same singleton the other DAOs use.
     */
    private static final TrainerDao provideTrainerDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return trainerDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * KeyValueDao provider. It resolves the database through the calling scope, like the rest.
     */
    private static final KeyValueDao provideKeyValueDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return keyValueDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * WidgetDao provider. Its result is cached by the WidgetDao singleton factory.
     */
    private static final WidgetDao provideWidgetDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return widgetDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }

    /**
     * WorkoutDao provider. It has the same failure point as the others if no database definition
     * is loaded.
     */
    private static final WorkoutDao provideWorkoutDao(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return workoutDaoOf((CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
    }
}
