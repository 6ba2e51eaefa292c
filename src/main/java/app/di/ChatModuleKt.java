package app.di;

import common.Unit;

import api.ChatSocketViewModel;

import app.analytics.ChatRepository;

import functions.Function2;

import internal.Intrinsics;
import internal.Reflection;

import definition.BeanDefinition;
import definition.InstanceFactoryWrapper;
import definition.Kind;

import com.zalvoza.core.database.local.CoPilotDatabase;

import instance.InstanceFactory;

import modules.ModuleDefinition;

import registry.KoinPlatform;

import scope.Scope;

import dsl.ModuleDSLKt;

import parameter.ParametersHolder;

import collections.CollectionsKt;

import socket.ChatSocket;
import socket.IO;

/**
 * Chat dependency graph: a socket, a ChatSocketViewModel wrapping it and a ChatRepository. All
 * three are unqualified root-scope singletons, so the whole app shares one socket connection.
 */
public abstract class ChatModuleKt {
    private static final ModuleDefinition chatModule = ModuleDSLKt.module$default(false, (ModuleDefinition module) -> {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2<Scope, ParametersHolder, ChatSocket> chatSocketFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return createChatSocket();
        };
        Function2<Scope, ParametersHolder, ChatSocketViewModel> chatClientFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            return createChatClient((ChatSocket) scope.get(Reflection.getOrCreateKotlinClass(ChatSocket.class), null, null));
        };
        Function2<Scope, ParametersHolder, ChatRepository> chatRepositoryFactory = (scope, parametersHolder) -> {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // CoPilotDatabase is not registered in this module. Another loaded module must provide
            // it, or resolving ChatRepository fails at runtime.
            return createChatRepository((ChatSocketViewModel) scope.get(Reflection.getOrCreateKotlinClass(ChatSocketViewModel.class), null, null), (CoPilotDatabase) scope.get(Reflection.getOrCreateKotlinClass(CoPilotDatabase.class), null, null));
        };


        // Every definition here follows the same steps: index it by its primary type, queue it for
        // eager creation when created at start, then wrap it.
        BeanDefinition beanDefinition = new BeanDefinition(
                KoinPlatform.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ChatSocket.class),
                null,
                chatSocketFactory,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory = new InstanceFactory(beanDefinition);
        module.indexPrimaryType(instanceFactory);
        if (module.isCreatedAtStart()) {
            module.registerCreatedAtStart(instanceFactory);
        }

        new InstanceFactoryWrapper(module, instanceFactory);

        BeanDefinition beanDefinition1 = new BeanDefinition(
                KoinPlatform.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ChatSocketViewModel.class),
                null,
                chatClientFactory,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory1 = new InstanceFactory(beanDefinition1);
        module.indexPrimaryType(instanceFactory1);
        if (module.isCreatedAtStart()) {
            module.registerCreatedAtStart(instanceFactory1);
        }

        new InstanceFactoryWrapper(module, instanceFactory1);



        BeanDefinition beanDefinition2 = new BeanDefinition(
                KoinPlatform.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ChatRepository.class),
                null,
                chatRepositoryFactory,
                Kind.Singleton,
                CollectionsKt.emptyList()
        );
        InstanceFactory instanceFactory3 = new InstanceFactory(beanDefinition2);
        module.indexPrimaryType(instanceFactory3);
        if (module.isCreatedAtStart()) {
            module.registerCreatedAtStart(instanceFactory3);
        }
        new InstanceFactoryWrapper(module, instanceFactory3);

        return Unit.INSTANCE;
    }, 1, null);

    private static final ChatSocket createChatSocket() {
        IO.Options options = new IO.Options();
        // Restricts the connection to the websocket transport, so no other transport is attempted.
        options.transports = new String[]{
                "websocket"
        };
        // The connection timeout is 5000 ms, which is 5 seconds.
        options.timeout = 5000L;

        // Creates the socket only. Nothing here connects it, so connecting happens wherever it is
        // used.
        ChatSocket socket = IO.socket(System.getProperty("lorlera.chat.url", "https://chat.api.example"), options);
        Intrinsics.checkNotNullExpressionValue(socket, "socket(...)");
        return socket;
    }

    private static final ChatRepository createChatRepository(ChatSocketViewModel chatSocketViewModel, CoPilotDatabase coPilotDatabase) {
        return new ChatRepository(chatSocketViewModel, coPilotDatabase);
    }

    private static final ChatSocketViewModel createChatClient(ChatSocket chatSocket) {
        return new ChatSocketViewModel(chatSocket);
    }

    public static final ModuleDefinition getChatModule() {
        return chatModule;
    }
}
