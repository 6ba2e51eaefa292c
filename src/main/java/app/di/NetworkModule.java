/*
 * Builds the unauthenticated networking stack as three lazily created Koin singletons: an
 * OkHttpClient and a Retrofit, both under the qualifier "no-auth", and an UploadService with no
 * qualifier. Resolution runs as a chain. Asking for UploadService resolves the "no-auth" Retrofit,
 * which resolves the "no-auth" OkHttpClient plus an unqualified Moshi, and the client in turn
 * needs the Android context and a CrashlyticsHelper. Each step is split into a resolver that pulls
 * dependencies from the scope and a builder that takes plain values. The module is built once at
 * class load and returned by defineNetworkModule.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import android.content.Context;
import api.ApiVersionInterceptor;
import api.UploadService;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.Moshi;
import org.koin.android.ext.koin.ModuleExtKt;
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
import analytics.CrashlyticsHelper;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class NetworkModule {
    private static final Module module = ModuleDSLKt.module(false, (Module it) -> {
        module(it);
        return Unit.INSTANCE;
    });

    public static final Module defineNetworkModule() {
        return module;
    }

    private static final Unit module(Module $this$module) {
        // Koin named qualifiers compare by their string, so the separate named("no-auth") calls in
        // the resolvers below match this one; renaming it in one place only breaks the lookups.
        Qualifier noAuthQualifier = QualifierKt.named("no-auth");

        // The five numbers must stay in the order cacheSize, connect, read, write, ping that
        // httpClient declares, since all are plain longs and a swap still compiles; for example
        // 10485760 = 10 × 1024 × 1024 bytes, and each 2 means 120 seconds.
        Function2<Scope, ParametersHolder, OkHttpClient> function2 = new Function2<Scope, ParametersHolder, OkHttpClient>() {
            @Override
            public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // 10 MiB cache; connect, read and write timeouts in minutes; ping interval in seconds
                return NetworkModule.httpClient(
                    10485760L,
                    2L,
                    2L,
                    2L,
                    15L,
                    $this$single,
                    it
                );
            }
        };
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List types = CollectionsKt.emptyList();
        // The third argument attaches "no-auth", so only lookups that name that qualifier find
        // this client; a get by class alone does not.
        BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), noAuthQualifier, function2, kind, types);
        SingleInstanceFactory factory0 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory0);
        // The module's createdAtStart is false, so this is skipped and the client and its disk
        // cache are made on first request.
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory0);
        }
        new KoinDefinition($this$module, factory0);

        Qualifier retrofitQualifier = QualifierKt.named("no-auth");
        Function2<Scope, ParametersHolder, Retrofit> function2_2 = new Function2<Scope, ParametersHolder, Retrofit>() {
            @Override
            public final Retrofit invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return NetworkModule.retrofit($this$single, it);
            }
        };
        // The Retrofit is also registered under "no-auth", so it does not satisfy AuthModule's
        // lookup of a Retrofit named "auth".
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Retrofit.class), retrofitQualifier, function2_2, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory2 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory2);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory2);
        }
        new KoinDefinition($this$module, factory2);

        Function2<Scope, ParametersHolder, UploadService> function2_3 = new Function2<Scope, ParametersHolder, UploadService>() {
            @Override
            public final UploadService invoke(Scope $this$single, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return NetworkModule.apiService($this$single, it);
            }
        };
        // UploadService is unqualified, so RepositoryModule finds it with a get by class alone.
        definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UploadService.class), null, function2_3, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory3 = new SingleInstanceFactory(definition);
        $this$module.indexPrimaryType(factory3);
        if ($this$module.get_createdAtStart()) {
            $this$module.prepareForCreationAtStart(factory3);
        }
        new KoinDefinition($this$module, factory3);
        return Unit.INSTANCE;
    }

    private static final OkHttpClient httpClient(
        long cacheSize,
        long connectTimeout,
        long readTimeout,
        long writeTimeout,
        long pingInterval,
        Scope $this$single,
        ParametersHolder it) {
        // androidContext throws if Koin was started without an Android context, so this client
        // cannot be built without one.
        Context context = ModuleExtKt.androidContext($this$single);
        // This CrashlyticsHelper is captured by the logging interceptor and used on every call the
        // client makes.
        CrashlyticsHelper crashlytics = (CrashlyticsHelper) $this$single.get(Reflection.getOrCreateKotlinClass(CrashlyticsHelper.class), null, null);
        return NetworkModule.buildHttpClient(
            cacheSize,
            connectTimeout,
            readTimeout,
            writeTimeout,
            pingInterval,
            context,
            crashlytics
        );
    }

    private static final retrofit2.Retrofit retrofit(Scope $this$single, ParametersHolder it) {
        Qualifier clientQualifier = QualifierKt.named("no-auth");
        // Must name the same "no-auth" qualifier as the OkHttpClient definition, or resolution
        // throws.
        OkHttpClient client = (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), clientQualifier, null);
        Moshi moshi = (Moshi) $this$single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        return NetworkModule.buildRetrofit(client, moshi);
    }

    private static final UploadService apiService(Scope $this$single, ParametersHolder it) {
        Qualifier clientQualifier = QualifierKt.named("no-auth");
        Retrofit retrofit = (Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), clientQualifier, null);
        return NetworkModule.createApiService(retrofit);
    }

    private static final OkHttpClient buildHttpClient(
        long cacheSize,
        long connectTimeout,
        long readTimeout,
        long writeTimeout,
        long pingInterval,
        Context context,
        CrashlyticsHelper crashlytics
    ) {
        // The app-private cache directory, which the system may clear, so cached responses are not
        // guaranteed to survive.
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        // OkHttp stores responses here up to cacheSize bytes and evicts older entries past that;
        // response cache headers decide what is stored.
        Cache cache = new Cache(cacheDir, cacheSize);
        // Each timeout bounds a single phase: with 2 minutes, a read that stalls more than 120
        // seconds between bytes fails, while a slow but steady download does not.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache)
            .connectTimeout(connectTimeout, TimeUnit.MINUTES)
            .readTimeout(readTimeout, TimeUnit.MINUTES)
            .writeTimeout(writeTimeout, TimeUnit.MINUTES)
            .pingInterval(pingInterval, TimeUnit.SECONDS);
        // Application interceptors run in the order added. ApiVersionInterceptor sees each request
        // first, the logging interceptor sees the request as ApiVersionInterceptor passes it on,
        // and on the way back the logger sees the response before ApiVersionInterceptor does.
        builder.addInterceptor(new ApiVersionInterceptor());
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request = chain.request();
                // encodedPath drops scheme, host and query, so a GET to /users?id=5 is logged as
                // "GET /users" and query values never reach the log.
                String endpoint = request.method() + " " + request.url().encodedPath();
                crashlytics.log("Request " + endpoint);
                // If proceed throws, the exception propagates, and only the Request line is logged
                // for that call.
                Response response = chain.proceed(request);
                // Example: a 404 on that call logs "Response 404 GET /users"; the body is not read
                // here, so it reaches the caller unconsumed.
                crashlytics.log("Response " + response.code() + " " + endpoint);
                return response;
            }
        });
        builder.build();
        return builder.build();
    }

    private static final Retrofit buildRetrofit(OkHttpClient client, Moshi moshi) {
        // asLenient lets Moshi accept JSON the strict parser rejects, and the coroutine adapter
        // lets service methods return Deferred. The base URL comes from the named system property
        // and falls back to the default when it is unset. A value with a path must end in "/" or
        // Retrofit's builder throws IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(client)
            .baseUrl(System.getProperty("lorlera.upload.url", "https://api.app.example"))
            .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    private static final UploadService createApiService(Retrofit retrofit) {
        // Returns a dynamic proxy whose calls go through the "no-auth" Retrofit and its client.
        Object service = retrofit.create(UploadService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (UploadService) service;
    }
}
