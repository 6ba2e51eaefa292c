/*
 * Registers six lazily created Koin singletons that join the data layer:
 * app.analytics.CoPilotRepository, the api.CoPilotRepository it depends on, a shared
 * CoroutineDispatcher, a WorkoutBiometricsViewModel, a FileUploader and AppPreferences. Each
 * factory lambda resolves its inputs by class alone from the calling scope and hands them to a
 * small static builder. Dependencies cross modules: api.CoPilotRepository needs CoPilotApi from
 * AuthModule and UploadService from NetworkModule, and FileUploader needs AnalyticsTracker from
 * LocalStoreModule, so all of them must be loaded before the first get. Since lookups happen only
 * at get time, the order in which these modules are loaded does not matter.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPreferences;
import app.analytics.CoPilotRepository;
import app.analytics.WorkoutBiometricsViewModel;
import android.content.Context;
import api.CoPilotApi;
import api.UploadService;
import kotlin.collections.CollectionsKt;
import com.zalvoza.core.database.local.CoPilotDatabase;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.chat.dao.DayRecordDao;
import app.chat.dao.ExerciseProgressDao;
import app.chat.dao.HabitDayDao;
import app.chat.dao.KeyValueDao;
import app.chat.dao.ListDao;
import app.chat.dao.LogBatchDao;
import app.chat.dao.ProgressMetricLogDao;
import app.chat.dao.ProgressMetricLogGraphDao;
import app.chat.dao.TrainerDao;
import app.chat.dao.UserDao;
import app.chat.dao.WidgetDao;
import app.chat.dao.WorkoutDao;
import app.chat.dao.WorkoutLogKeysDao;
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
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import app.upload.FileUploader;
import java.util.List;

public abstract class RepositoryModule {
    private static final Module module = ModuleDSLKt.module(false, (Module it) -> {
        module(it);
        return Unit.INSTANCE;
    });

    public static final Module defineModule() {
        return module;
    }

    private static final Unit module(Module $this$module) {
        // Resolves sixteen inputs: the remote api.CoPilotRepository, the CoPilotDatabase, thirteen
        // DAOs and the dispatcher. If any one is missing, the first get of CoPilotRepository
        // throws.
        Function2<Scope, ParametersHolder, CoPilotRepository> function2 = new Function2<Scope, ParametersHolder, CoPilotRepository>() {
            @Override
            public final CoPilotRepository invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Two classes share the name CoPilotRepository: this one is api.CoPilotRepository,
                // registered below, while the one being built is app.analytics.CoPilotRepository,
                // so the package prefixes must be kept when editing.
                api.CoPilotRepository param0 = (api.CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(api.CoPilotRepository.class), null, null);
                CoPilotDatabase param1 = (CoPilotDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null);
                WorkoutDao param2 = (WorkoutDao) $this$single.get(Reflection.getOrCreateKotlinClass(WorkoutDao.class), null, null);
                LogBatchDao param3 = (LogBatchDao) $this$single.get(Reflection.getOrCreateKotlinClass(LogBatchDao.class), null, null);
                HabitDayDao param4 = (HabitDayDao) $this$single.get(Reflection.getOrCreateKotlinClass(HabitDayDao.class), null, null);
                KeyValueDao param5 = (KeyValueDao) $this$single.get(Reflection.getOrCreateKotlinClass(KeyValueDao.class), null, null);
                ExerciseProgressDao param6 = (ExerciseProgressDao) $this$single.get(Reflection.getOrCreateKotlinClass(ExerciseProgressDao.class), null, null);
                DayRecordDao param7 = (DayRecordDao) $this$single.get(Reflection.getOrCreateKotlinClass(DayRecordDao.class), null, null);
                ProgressMetricLogDao param8 = (ProgressMetricLogDao) $this$single.get(Reflection.getOrCreateKotlinClass(ProgressMetricLogDao.class), null, null);
                ProgressMetricLogGraphDao param9 = (ProgressMetricLogGraphDao) $this$single.get(Reflection.getOrCreateKotlinClass(ProgressMetricLogGraphDao.class), null, null);
                WidgetDao param10 = (WidgetDao) $this$single.get(Reflection.getOrCreateKotlinClass(WidgetDao.class), null, null);
                TrainerDao param11 = (TrainerDao) $this$single.get(Reflection.getOrCreateKotlinClass(TrainerDao.class), null, null);
                UserDao param12 = (UserDao) $this$single.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null);
                ListDao param13 = (ListDao) $this$single.get(Reflection.getOrCreateKotlinClass(ListDao.class), null, null);
                WorkoutLogKeysDao param14 = (WorkoutLogKeysDao) $this$single.get(Reflection.getOrCreateKotlinClass(WorkoutLogKeysDao.class), null, null);
                // The dispatcher is resolved inline as the last argument from the singleton
                // registered further down, so both repositories share the same Dispatchers.IO
                // instance.
                return RepositoryModule.repository(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, (CoroutineDispatcher) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null, null));
            }
        };
        Qualifier repositoryQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List repositoryTypes = CollectionsKt.emptyList();
        // Registered under app.analytics.CoPilotRepository with no qualifier; LocalStoreModule and
        // the FileUploader factory below look it up by that class.
        BeanDefinition definition = new BeanDefinition(repositoryQualifier, Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, function2, kind, repositoryTypes);
        SingleInstanceFactory factory0 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory0);
        // createdAtStart is false for this module, so this branch and the same check after each
        // later definition are skipped and every singleton here is built on first request.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory0);
        }
        new KoinDefinition($this$module, factory0);

        // Builds api.CoPilotRepository from both API services. CoPilotApi comes from the "auth"
        // Retrofit in AuthModule and UploadService from the "no-auth" Retrofit in NetworkModule,
        // so this one object reaches both HTTP stacks.
        Function2<Scope, ParametersHolder, api.CoPilotRepository> function2_2 = new Function2<Scope, ParametersHolder, api.CoPilotRepository>() {
            @Override
            public final api.CoPilotRepository invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                CoPilotApi param0 = (CoPilotApi) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotApi.class), null, null);
                UploadService param1 = (UploadService) $this$single.get(Reflection.getOrCreateKotlinClass(UploadService.class), null, null);
                CoroutineDispatcher param2 = (CoroutineDispatcher) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null, null);
                return RepositoryModule.syncService(param0, param1, param2);
            }
        };
        Qualifier ioQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List ioTypes = CollectionsKt.emptyList();
        // Its primary type is api.CoPilotRepository, distinct from the definition above, so the
        // two are indexed under different keys.
        BeanDefinition definition2 = new BeanDefinition(ioQualifier, Reflection.getOrCreateKotlinClass(api.CoPilotRepository.class), null, function2_2, kind, ioTypes);
        SingleInstanceFactory factory2 = new SingleInstanceFactory(definition2);
        $this$module.indexPrimaryType(factory2);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory2);
        }
        new KoinDefinition($this$module, factory2);

        // Both repositories take their dispatcher from this definition, so changing it here moves
        // where both run their work. LocalStoreModule's tracker reads Dispatchers.IO directly and
        // would not follow the change.
        Function2<Scope, ParametersHolder, CoroutineDispatcher> function2_3 = new Function2<Scope, ParametersHolder, CoroutineDispatcher>() {
            @Override
            public final CoroutineDispatcher invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return RepositoryModule.ioDispatcher();
            }
        };
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null, function2_3, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory3 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory3);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory3);
        }
        new KoinDefinition($this$module, factory3);

        // Registered with single rather than as a lifecycle-bound ViewModel, so one instance lives
        // for the whole application. Anything it holds is shared by every caller.
        Function2<Scope, ParametersHolder, WorkoutBiometricsViewModel> function2_4 = new Function2<Scope, ParametersHolder, WorkoutBiometricsViewModel>() {
            @Override
            public final WorkoutBiometricsViewModel invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return RepositoryModule.workoutBiometricsViewModel();
            }
        };
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WorkoutBiometricsViewModel.class), null, function2_4, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory4 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory4);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory4);
        }
        new KoinDefinition($this$module, factory4);

        // FileUploader gets the same CoPilotRepository singleton that AnalyticsTracker also holds,
        // so both act on one repository instance.
        Function2<Scope, ParametersHolder, FileUploader> function2_5 = new Function2<Scope, ParametersHolder, FileUploader>() {
            @Override
            public final FileUploader invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                CoPilotRepository param0 = (CoPilotRepository) $this$single.get(Reflection.getOrCreateKotlinClass(CoPilotRepository.class), null, null);
                AnalyticsTracker param1 = (AnalyticsTracker) $this$single.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
                return RepositoryModule.facade(param0, param1);
            }
        };
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FileUploader.class), null, function2_5, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory5 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory5);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory5);
        }
        new KoinDefinition($this$module, factory5);

        Function2<Scope, ParametersHolder, AppPreferences> function2_6 = new Function2<Scope, ParametersHolder, AppPreferences>() {
            @Override
            public final AppPreferences invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // androidContext throws if Koin was started without an Android context; the
                // context given at startup is the one passed to AppPreferences.
                return RepositoryModule.localStore(ModuleExtKt.androidContext($this$single));
            }
        };
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, function2_6, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory6 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory6);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory6);
        }
        new KoinDefinition($this$module, factory6);
        return Unit.INSTANCE;
    }

    private static final CoPilotRepository repository(
        api.CoPilotRepository remoteRepository,
        CoPilotDatabase database,
        WorkoutDao workoutDao,
        LogBatchDao logBatchDao,
        HabitDayDao habitDayDao,
        KeyValueDao keyValueDao,
        ExerciseProgressDao exerciseProgressDao,
        DayRecordDao dayRecordDao,
        ProgressMetricLogDao progressMetricLogDao,
        ProgressMetricLogGraphDao progressMetricLogGraphDao,
        WidgetDao widgetDao,
        TrainerDao trainerDao,
        UserDao userDao,
        ListDao listDao,
        WorkoutLogKeysDao workoutLogKeysDao,
        CoroutineDispatcher ioDispatcher) {
        // The constructor order differs from the parameter order. The DAOs arrive as workout,
        // logBatch, habitDay, keyValue, exerciseProgress, dayRecord and so on, but the constructor
        // takes logBatchDao third, exerciseProgressDao fourth, habitDayDao fifth and workoutDao
        // thirteenth. Each DAO has its own type, so the compiler rejects a misplaced one.
        return new CoPilotRepository(remoteRepository, database, logBatchDao, exerciseProgressDao, habitDayDao, dayRecordDao, progressMetricLogDao, progressMetricLogGraphDao, trainerDao, userDao, keyValueDao, widgetDao, workoutDao, listDao, workoutLogKeysDao, ioDispatcher);
    }

    private static final CoroutineDispatcher ioDispatcher() {
        // Dispatchers.IO is the shared pool for blocking disk and network work. Returning it makes
        // it the one value under the unqualified CoroutineDispatcher key.
        return Dispatchers.getIO();
    }

    private static final api.CoPilotRepository syncService(
        CoPilotApi authApi,
        UploadService apiService,
        CoroutineDispatcher ioDispatcher) {
        return new api.CoPilotRepository(authApi, apiService, ioDispatcher);
    }

    private static final WorkoutBiometricsViewModel workoutBiometricsViewModel() {
        return new WorkoutBiometricsViewModel();
    }

    private static final FileUploader facade(
        CoPilotRepository coPilotRepository,
        AnalyticsTracker analyticsTracker) {
        return new FileUploader(coPilotRepository, analyticsTracker);
    }

    private static final AppPreferences localStore(Context context) {
        // Built once, with the context resolved at the first get of AppPreferences.
        return new AppPreferences(context);
    }
}
