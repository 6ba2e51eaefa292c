// Stand-in for the chat socket server (Socket.IO at https://chat.api.example): speaks Engine.IO v4
// and Socket.IO v5 packets over a websocket on loopback (OkHttp MockWebServer's websocket upgrade),
// the protocol of socket.io-client 2.x. A client joins with registerUser {user_id} and leaves with
// unregisterUser; the backend stand-in relays newMessage and updatedMessage to the registered users.
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ChatSocketServer implements Closeable {
    public static final String CHAT_URL_PROPERTY = "lorlera.chat.url";
    private static final long PING_INTERVAL_MS = 25000;

    private static final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);

    private final MockWebServer server = new MockWebServer();
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    private final Map<WebSocket, String> userBySocket = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "chat-socket-ping");
        thread.setDaemon(true);
        return thread;
    });

    public ChatSocketServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the websocket transport is accepted here; HTTP long-polling requests, with
                // which a real Engine.IO server opens a session by default, get a 400.
                if (!request.getPath().startsWith("/socket.io/") || !"websocket".equals(request.getRequestUrl().queryParameter("transport"))) {
                    return new MockResponse().setResponseCode(400);
                }
                return new MockResponse().withWebSocketUpgrade(new Connection());
            }
        });
    }

    /** Starts on loopback and returns the URL the app's socket connects to. */
    public String start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        pinger.scheduleAtFixedRate(() -> {
            for (WebSocket socket : sockets) socket.send("2");
        }, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
        return url();
    }

    public String url() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** Points the app's chat socket (app/di/ChatModuleKt) at this server. */
    public void pointAppAt() {
        System.setProperty(CHAT_URL_PROPERTY, url());
    }

    /** Users registered on an open socket. */
    public Set<String> registeredUsers() {
        return Set.copyOf(userBySocket.values());
    }

    /** Sends an event with a JSON argument to every socket the user registered on. */
    public void emitTo(String userId, String event, String jsonArgument) {
        String packet = "42[" + json.toJson(event) + "," + jsonArgument + "]";
        for (Map.Entry<WebSocket, String> entry : userBySocket.entrySet()) {
            if (entry.getValue().equals(userId)) entry.getKey().send(packet);
        }
    }

    @Override
    public void close() throws IOException {
        pinger.shutdownNow();
        for (WebSocket socket : sockets) socket.close(1000, null);
        server.shutdown();
    }

    private final class Connection extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
            // Engine.IO open packet; no upgrades, since the socket is a websocket already.
            webSocket.send("0{\"sid\":\"" + UUID.randomUUID() + "\",\"upgrades\":[],\"pingInterval\":"
                    + PING_INTERVAL_MS + ",\"pingTimeout\":20000,\"maxPayload\":1000000}");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Client pongs ("3") fall through, and nothing times them, so unlike a real Engine.IO
            // server, which drops a connection whose pong does not come within pingTimeout, this
            // stub never closes a silent socket.
            if (text.equals("2")) {
                webSocket.send("3");
            } else if (text.startsWith("40")) {
                // The namespace is not checked and any auth payload is ignored, so every connect
                // gets a success reply with a fresh sid, where a real server can refuse with a
                // "44" error packet.
                webSocket.send("40{\"sid\":\"" + UUID.randomUUID() + "\"}");
            } else if (text.startsWith("41") || text.equals("1")) {
                forget(webSocket);
            } else if (text.startsWith("42")) {
                onEvent(webSocket, text.substring(2));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            forget(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            forget(webSocket);
        }

        private void onEvent(WebSocket webSocket, String payload) {
            List<?> packet;
            try {
                // An ack id may stand before the array; it is not used by the app.
                packet = (List<?>) json.fromJson(payload.substring(payload.indexOf('[')));
            } catch (IOException | RuntimeException e) {
                return;
            }
            if (packet == null || packet.isEmpty()) return;
            Object data = packet.size() > 1 ? packet.get(1) : null;
            Object userId = data instanceof Map ? ((Map<?, ?>) data).get("user_id") : null;
            if ("registerUser".equals(packet.get(0)) && userId != null) {
                userBySocket.put(webSocket, userId.toString());
            } else if ("unregisterUser".equals(packet.get(0))) {
                userBySocket.remove(webSocket);
            }
        }

        private void forget(WebSocket webSocket) {
            sockets.remove(webSocket);
            userBySocket.remove(webSocket);
        }
    }
}
