/*
 * Registers a Koin module that builds the chat stack as a chain of three singletons in the root
 * scope. The chain is a socket.io client wrapped in ChatSocket, then a ChatSocketViewModel over
 * that socket, then a ChatRepository over the view model and a CoPilotDatabase. Each factory pulls
 * its dependency from the scope that resolves it. So the first request for ChatRepository builds
 * the whole chain once, and later requests reuse it. CoPilotDatabase has no definition here and
 * must be resolvable from the same Koin container, or resolving ChatRepository fails.
 */
package app.di;

import kotlin.Unit;

import api.ChatSocketViewModel;

import app.analytics.ChatRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import com.zalvoza.core.database.local.CoPilotDatabase;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.parameter.ParametersHolder;

import kotlin.collections.CollectionsKt;

import app.socket.ChatSocket;
import io.socket.client.IO;

public abstract class ChatModuleKt {
    /**
     * Passing false to module() sets createdAtStart to false. Every get_createdAtStart() check
     * below is therefore false, and each singleton is created on its first lookup rather than when
     * Koin starts.
     */
    private static final Module chatModule = ModuleDSLKt.module(false, (Module module) -> {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2<Scope, ParametersHolder, ChatSocket> chatSocketFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return createChatSocket();
        };
        Function2<Scope, ParametersHolder, ChatSocketViewModel> chatClientFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // This looks up the unqualified ChatSocket definition, so the view model gets the same
            // cached socket instance as every other consumer of ChatSocket.
            return createChatClient((ChatSocket) scope.get(Reflection.getOrCreateKotlinClass(ChatSocket.class), null, null));
        };
        Function2<Scope, ParametersHolder, ChatRepository> chatRepositoryFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return createChatRepository((ChatSocketViewModel) scope.get(Reflection.getOrCreateKotlinClass(ChatSocketViewModel.class), null, null), (CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
        };


        // Each registration repeats the same steps. It builds a singleton BeanDefinition in the
        // root scope, keyed by class, with no qualifier and no secondary types. It wraps that in a
        // SingleInstanceFactory, which keeps the first value it creates. It then indexes the
        // factory so lookups by that class find it.
        BeanDefinition beanDefinition = new BeanDefinition(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ChatSocket.class),
                null,
                chatSocketFactory,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        module.indexPrimaryType(instanceFactory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }

        new KoinDefinition(module, instanceFactory);

        BeanDefinition beanDefinition1 = new BeanDefinition(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ChatSocketViewModel.class),
                null,
                chatClientFactory,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory1 = new SingleInstanceFactory(beanDefinition1);
        module.indexPrimaryType(instanceFactory1);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory1);
        }

        new KoinDefinition(module, instanceFactory1);



        BeanDefinition beanDefinition2 = new BeanDefinition(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ChatRepository.class),
                null,
                chatRepositoryFactory,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition2);
        module.indexPrimaryType(instanceFactory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(module, instanceFactory3);

        return Unit.INSTANCE;
    });

    /**
     * Websocket is the only transport, so no HTTP long-polling fallback is tried, and the
     * connection timeout is 5000 ms (5 s). The URL comes from the lorlera.chat.url system
     * property, with a fixed default. URI.create throws IllegalArgumentException if the property
     * holds a malformed URI, which makes resolving ChatSocket fail.
     */
    private static final ChatSocket createChatSocket() {
        IO.Options options = new IO.Options();
        options.transports = new String[]{
                "websocket"
        };
        options.timeout = 5000L;

        ChatSocket socket = new ChatSocket(IO.socket(java.net.URI.create(System.getProperty("lorlera.chat.url", "https://chat.api.example")), options));
        Intrinsics.checkNotNullExpressionValue(socket, "socket(...)");
        return socket;
    }

    private static final ChatRepository createChatRepository(ChatSocketViewModel chatSocketViewModel, CoPilotDatabase coPilotDatabase) {
        return new ChatRepository(chatSocketViewModel, coPilotDatabase);
    }

    private static final ChatSocketViewModel createChatClient(ChatSocket chatSocket) {
        return new ChatSocketViewModel(chatSocket);
    }

    public static final Module getChatModule() {
        return chatModule;
    }
}
