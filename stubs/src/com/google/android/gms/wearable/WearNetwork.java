// Stand-in for the Wear OS side of Play services' Wearable API (the watches paired with the phone
// and the data layer between them). No watch is connected until a test or the start command
// connects one here; the clients of Wearable answer from this state: messages sent to a watch are
// recorded for it, data items put are kept by path, and a watch's messages reach the listeners.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WearNetwork {
    private static final Map<String, Watch> watches = new LinkedHashMap<>();
    private static final Map<String, DataMap> dataItems = new LinkedHashMap<>();
    private static final Map<CapabilityClient.OnCapabilityChangedListener, String> capabilityListeners = new LinkedHashMap<>();
    private static final Set<MessageClient.OnMessageReceivedListener> messageListeners = new LinkedHashSet<>();
    private static int lastRequestId;

    private WearNetwork() {
    }

    /** Connects a nearby watch that advertises the given capabilities (the apps it runs). */
    public static Node connectWatch(String id, String displayName, String... capabilities) {
        Watch watch = new Watch(id, displayName, capabilities);
        Map<CapabilityClient.OnCapabilityChangedListener, CapabilityInfo> changed = new LinkedHashMap<>();
        synchronized (WearNetwork.class) {
            watches.put(id, watch);
            for (Map.Entry<CapabilityClient.OnCapabilityChangedListener, String> entry : capabilityListeners.entrySet()) {
                if (watch.capabilities.contains(entry.getValue())) {
                    changed.put(entry.getKey(), capability(entry.getValue()));
                }
            }
        }
        // These listeners run synchronously, inside the call to connectWatch and on its thread,
        // whereas Play services reports capability changes asynchronously. They run after the lock
        // is released, so a listener may call back into WearNetwork.
        for (Map.Entry<CapabilityClient.OnCapabilityChangedListener, CapabilityInfo> entry : changed.entrySet()) {
            entry.getKey().onCapabilityChanged(entry.getValue());
        }
        return watch;
    }

    /** The messages the phone sent to the watch, oldest first. */
    public static synchronized List<MessageEvent> messagesTo(String nodeId) {
        Watch watch = watches.get(nodeId);
        return watch == null ? Collections.emptyList() : new ArrayList<>(watch.received);
    }

    /** A connected watch sends a message to the phone: each message listener receives it. */
    public static void sendFromWatch(String nodeId, String path, byte[] data) {
        List<MessageClient.OnMessageReceivedListener> listeners;
        synchronized (WearNetwork.class) {
            // A message from a node that is not connected reaches no listener and is dropped
            // without an error.
            listeners = watches.containsKey(nodeId) ? new ArrayList<>(messageListeners) : Collections.emptyList();
        }
        Message message = new Message(path, data);
        // The listeners run synchronously, inside this call, whereas messages from a real watch
        // arrive asynchronously. The listener list was copied under the lock, so a listener may
        // add or remove listeners here.
        for (MessageClient.OnMessageReceivedListener listener : listeners) {
            listener.onMessageReceived(message);
        }
    }

    /** The data map last put at the path, or null. */
    public static synchronized DataMap dataItemAt(String path) {
        return dataItems.get(path);
    }

    /** Disconnects every watch and forgets every message, data item and listener. */
    public static synchronized void reset() {
        // Dropping the watches here tells no capability listener that they were lost.
        watches.clear();
        dataItems.clear();
        capabilityListeners.clear();
        messageListeners.clear();
        lastRequestId = 0;
    }

    static synchronized List<Node> connectedNodes() {
        return new ArrayList<>(watches.values());
    }

    static synchronized boolean isConnected(String nodeId) {
        return watches.containsKey(nodeId);
    }

    static synchronized CapabilityInfo capability(String name) {
        Set<Node> nodes = new LinkedHashSet<>();
        for (Watch watch : watches.values()) {
            if (watch.capabilities.contains(name)) {
                nodes.add(watch);
            }
        }
        return new Capability(name, nodes);
    }

    static synchronized void addCapabilityListener(CapabilityClient.OnCapabilityChangedListener listener, String name) {
        capabilityListeners.put(listener, name);
    }

    static synchronized boolean removeCapabilityListener(CapabilityClient.OnCapabilityChangedListener listener) {
        return capabilityListeners.remove(listener) != null;
    }

    static synchronized void addMessageListener(MessageClient.OnMessageReceivedListener listener) {
        messageListeners.add(listener);
    }

    static synchronized boolean removeMessageListener(MessageClient.OnMessageReceivedListener listener) {
        return messageListeners.remove(listener);
    }

    /** Records the message on the watch; returns its request id, or -1 when no such watch is connected. */
    static synchronized int deliver(String nodeId, String path, byte[] data) {
        Watch watch = watches.get(nodeId);
        if (watch == null) {
            return -1;
        }
        // The message is only recorded for messagesTo and reaches no app on the watch. The byte
        // array is kept as given, not copied.
        watch.received.add(new Message(path, data));
        // Request ids count 1, 2, 3 and so on, from the last reset, across all watches.
        return ++lastRequestId;
    }

    static synchronized DataItem putData(String path, DataMap dataMap) {
        // A later put at the same path replaces the map, and nothing is told of the change.
        dataItems.put(path, dataMap);
        return new DataItem() {
        };
    }

    private static final class Watch implements Node {
        final String id;
        final String displayName;
        final Set<String> capabilities = new LinkedHashSet<>();
        final List<MessageEvent> received = new ArrayList<>();

        Watch(String id, String displayName, String[] capabilities) {
            this.id = id;
            this.displayName = displayName;
            Collections.addAll(this.capabilities, capabilities);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            // This is always true here, whereas Play services can report false for a node that is
            // not nearby.
            return true;
        }

        @Override
        public String toString() {
            return "Node{" + displayName + ", id=" + id + "}";
        }
    }

    private static final class Capability implements CapabilityInfo {
        final String name;
        final Set<Node> nodes;

        Capability(String name, Set<Node> nodes) {
            this.name = name;
            this.nodes = nodes;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set<Node> getNodes() {
            return nodes;
        }
    }

    private static final class Message implements MessageEvent {
        final String path;
        final byte[] data;

        Message(String path, byte[] data) {
            this.path = path;
            this.data = data;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public byte[] getData() {
            return data;
        }
    }
}
