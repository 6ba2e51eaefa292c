/*
 * Registers the Koin network stack as lazily created singletons in the root scope: an
 * authenticated OkHttpClient and a Retrofit, both qualified "auth", plus a shared Moshi, a
 * TokenStore and a FirebaseAuthSource. Resolving the "auth" Retrofit builds Moshi with the app's
 * JSON adapters, and it builds the OkHttpClient. The client in turn pulls TokenStore,
 * FirebaseAuthSource, a CrashlyticsHelper and the Android context, so each of those must be
 * resolvable at the first network call. The module also includes the definitions from
 * NetworkModule.defineNetworkModule(), so loading this one module loads both.
 */
package app.di;

import kotlin.Unit;

import api.ApiKeyInterceptor;
import api.ApiVersionInterceptor;
import api.AuthInterceptor;
import api.FirebaseAuthSource;
import api.TokenStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import com.zalvoza.core.data.adapters.ButtonActionAdapter;
import com.zalvoza.core.data.adapters.ChatMediaTypeAdapter;
import com.zalvoza.core.data.adapters.ChatMessageStatusAdapter;
import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter;
import com.zalvoza.core.data.adapters.CustomJSONAdapter;
import com.zalvoza.core.data.adapters.CustomUUIDAdapter;
import com.zalvoza.core.data.adapters.HabitDayTypeAdapter;
import com.zalvoza.core.data.adapters.HabitTypeAdapter;
import com.zalvoza.core.data.adapters.InstantAdapter;
import com.zalvoza.core.data.adapters.LocalDateAdapter;
import com.zalvoza.core.data.adapters.LoginActionAdapter;
import com.zalvoza.core.data.adapters.LoginButtonTypeAdapter;
import com.zalvoza.core.data.adapters.LoginButtonVariantAdapter;
import com.zalvoza.core.data.adapters.LoginResponseTypeAdapter;
import com.zalvoza.core.data.adapters.MeasurementFrequencyAdapter;
import com.zalvoza.core.data.adapters.NullToEmptyStringAdapter;
import com.zalvoza.core.data.adapters.OnboardingActionTypeAdapter;
import com.zalvoza.core.data.adapters.PlanIntervalAdapter;
import com.zalvoza.core.data.adapters.ProgressMetricTypeAdapter;
import com.zalvoza.core.data.adapters.RepAnalysisAdapter;
import com.zalvoza.core.data.adapters.RepsInReserveAdapter;
import com.zalvoza.core.data.adapters.SetDifficultyAdapter;
import com.zalvoza.core.data.adapters.StabilityEventCategoryAdapter;
import com.zalvoza.core.data.adapters.SwapTypeAdapter;
import com.zalvoza.core.data.adapters.WeightSystemAdapter;
import com.zalvoza.core.data.adapters.WristLocationAdapter;
import com.zalvoza.core.data.adapters.WristSideAdapter;

import com.squareup.moshi.Moshi;

import org.koin.core.module.Module;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.koin.core.qualifier.QualifierKt;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import org.koin.dsl.ModuleDSLKt;

import analytics.CrashlyticsHelper;

import org.koin.core.parameter.ParametersHolder;

import kotlin.collections.CollectionsKt;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.instance.SingleInstanceFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public abstract class NetworkModuleKt {
    private static final Module networkModule = ModuleDSLKt.module(false, (Module module) -> {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2<Scope, ParametersHolder, OkHttpClient> okHttpFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // This passes a 10485760-byte (10 × 1024 × 1024) cache, three timeouts of 1 and a
            // keep-alive of 30, whose units buildOkHttpClient fixes. androidContext(scope) throws
            // if Koin was started without an Android context. CrashlyticsHelper has no definition
            // in this module and must come from another loaded module.
            return buildOkHttpClient(10485760, 1,
                    1, 1,
                    30, ModuleExtKt.androidContext(scope), (CrashlyticsHelper) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsHelper.class), null, null), (FirebaseAuthSource) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuthSource.class), null, null), (TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null)
            );
        };
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        Kind kind = Kind.Singleton;
        Function2<Scope, ParametersHolder, Moshi> moshiFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return buildMoshi();
        };
        Function2<Scope, ParametersHolder, Retrofit> retrofitFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // The lookup must carry the "auth" qualifier, because this client is registered only
            // under named("auth"). An unqualified OkHttpClient lookup would not reach this
            // definition.
            return buildRetrofit((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("auth"), null), (Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
        };
        Function2<Scope, ParametersHolder, TokenStore> tokenStoreFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return createTokenStore();
        };
        Function2<Scope, ParametersHolder, FirebaseAuthSource> sessionManagerFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return createSessionManager();
        };



        // The OkHttpClient is registered before the TokenStore and FirebaseAuthSource it depends
        // on. That works because these singletons are created on first lookup, after the whole
        // module has loaded, so declaration order within the module does not matter.
        BeanDefinition beanDefinition = new BeanDefinition(
                companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(OkHttpClient.class),
                QualifierKt.named("auth"),
                okHttpFactory,
                kind,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(instanceFactory);
        // The module was built with createdAtStart set to false, so this branch and its copies
        // below are skipped, and each instance is built only on its first get.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        new KoinDefinition(module, instanceFactory);


        BeanDefinition beanDefinition3 = new BeanDefinition(
                companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(Moshi.class),
                null,
                moshiFactory,
                kind,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        module.indexPrimaryType(instanceFactory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory3);
        }

        new KoinDefinition(module, instanceFactory3);


        // Registered under named("auth") like its client, so callers must request Retrofit with
        // that qualifier to get this instance.
        BeanDefinition beanDefinition4 = new BeanDefinition(
                companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                QualifierKt.named("auth"),
                retrofitFactory,
                kind,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        module.indexPrimaryType(instanceFactory4);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory4);
        }

        new KoinDefinition(module, instanceFactory4);

        BeanDefinition beanDefinition5 = new BeanDefinition(
                companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TokenStore.class),
                null,
                tokenStoreFactory,
                kind,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory5 = new SingleInstanceFactory(beanDefinition5);
        module.indexPrimaryType(instanceFactory5);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory5);
        }

        new KoinDefinition(module, instanceFactory5);


        BeanDefinition beanDefinition6 = new BeanDefinition(
                companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(FirebaseAuthSource.class),
                null,
                sessionManagerFactory,
                kind,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory6 = new SingleInstanceFactory(beanDefinition6);
        module.indexPrimaryType(instanceFactory6);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory6);
        }

        new KoinDefinition(module, instanceFactory6);
        // The "no-auth" client, its Retrofit and UploadService start with this module, since
        // RemoteRepository needs UploadService.
        module.includes(NetworkModule.defineNetworkModule());
        return Unit.INSTANCE;
    });

    private static final FirebaseAuthSource createSessionManager() {
        return new FirebaseAuthSource();
    }

    private static final TokenStore createTokenStore() {
        return new TokenStore();
    }

    public static final Module getNetworkModule() {
        return networkModule;
    }

    /**
     * Each duration parameter is a count in the unit fixed here: the three timeouts are in minutes
     * and keepAliveTime is in seconds. The module's values of 1 and 30 therefore mean a one-minute
     * timeout each and a 30-second ping for HTTP/2 and web socket connections.
     */
    private static final OkHttpClient buildOkHttpClient(long cacheSize, long connectTimeout,
                                                        long readTimeout,
                                                        long writeTimeout,
                                                        long keepAliveTime,
                                                        Context context,
                                                        final CrashlyticsHelper crashlyticsHelper,
                                                        FirebaseAuthSource sessionManager,
                                                        TokenStore tokenStore) {
        // The disk cache lives directly in the app's cache directory, and OkHttp evicts entries
        // once their total exceeds cacheSize bytes.
        Cache cache = new Cache(context.getCacheDir(), cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache)
                .connectTimeout(connectTimeout, TimeUnit.MINUTES)
                .readTimeout(readTimeout, TimeUnit.MINUTES)
                .writeTimeout(writeTimeout, TimeUnit.MINUTES)
                .pingInterval(keepAliveTime, TimeUnit.SECONDS);
        final OkHttpClient.Builder $this$build = builder;

        // Application interceptors run in the order they are added, each handing the request on
        // through chain.proceed. The version, token, auth and key interceptors therefore handle
        // the request before the logging interceptor, which records it as they left it.
        $this$build.addInterceptor(new ApiVersionInterceptor());
        // TokenStore is itself an Interceptor here. This is the same singleton instance that Koin
        // hands to every other consumer of TokenStore.
        $this$build.addInterceptor(tokenStore);
        $this$build.addInterceptor(
                new AuthInterceptor(crashlyticsHelper, sessionManager));
        $this$build.addInterceptor(
                new ApiKeyInterceptor("YOUR_API_KEY"));
        // Logs each request and the status of its response to the crash reporter.
        $this$build.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {

                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request = chain.request();
                // The custom key is overwritten on each request, so a crash report carries the URL
                // of the most recently started request from any thread using this client.
                crashlyticsHelper.setCustomKey("url", request.url().url().toString());
                crashlyticsHelper.log("Request method=" + request.method() + " url=" + (request.url()) + " tag=" + (request.tag()) + " cache-control=" + (request.cacheControl()));

                // If proceed throws an IOException, it propagates unchanged and no Response line
                // is logged. A logged request without a matching response therefore marks a failed
                // call.
                Response response = chain.proceed(request);
                crashlyticsHelper.log("Response " + response);
                return response;
            }
        });
        $this$build.build();
        return $this$build.build();
    }

    /**
     * Moshi consults adapters in the order they were added and uses the first one that handles a
     * type. The custom adapters before KotlinJsonAdapterFactory take precedence over reflection.
     * Any Kotlin class the reflective factory accepts is served by it, even if an adapter added
     * after it also targets that class. Keep this in mind when inserting a new adapter.
     */
    private static final Moshi buildMoshi() {
        Moshi moshi = new Moshi.Builder()
                .add(new NullToEmptyStringAdapter())
                .add(new CustomUUIDAdapter())
                .add(new CustomJSONAdapter())
                .add(new ChatMessageTypeAdapter())
                .add(new ChatMediaTypeAdapter())
                .add(new ChatMessageStatusAdapter())
                .add(new HabitDayTypeAdapter())
                .add(new HabitTypeAdapter())
                .add(new KotlinJsonAdapterFactory())
                .add(new InstantAdapter())
                .add(new LocalDateAdapter())
                .add(new LoginActionAdapter())
                .add(new ButtonActionAdapter())
                .add(new LoginButtonTypeAdapter())
                .add(new LoginButtonVariantAdapter())
                .add(new LoginResponseTypeAdapter())
                .add(new MeasurementFrequencyAdapter())
                .add(new PlanIntervalAdapter())
                .add(new ProgressMetricTypeAdapter())
                .add(new RepsInReserveAdapter())
                .add(new SetDifficultyAdapter())
                .add(new WeightSystemAdapter())
                .add(new StabilityEventCategoryAdapter())
                .add(new RepAnalysisAdapter())
                .add(new SwapTypeAdapter())
                .add(new OnboardingActionTypeAdapter())
                .add(new WristLocationAdapter())
                .add(new WristSideAdapter())
                .build();

        Intrinsics.checkNotNullExpressionValue(moshi, "build(...)");
        return moshi;
    }

    private static final Retrofit buildRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(System.getProperty("lorlera.api.url", "https://main.api.example"))
                .build();

        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");

        return retrofit;
    }
}
