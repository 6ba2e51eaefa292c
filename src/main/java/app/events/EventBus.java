/*
 * Keeps a queue of listeners per event name and, on dispatch, calls each listener in that queue in
 * subscription order with the given arguments. A once-subscription wraps the listener in an inner
 * wrapper that unsubscribes itself before forwarding the call. Unsubscribe matches either a
 * listener or such a wrapper around it. Every mutating method returns the bus so calls can be
 * chained.
 */
package app.events;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public abstract class EventBus {
    /**
     * Queues are created on first subscribe and stay in the map when emptied; only removeEvent and
     * clear drop them.
     */
    private ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap();

    public interface Listener {
        void invoke(Object... objects);
    }

    /** Unsubscribes itself from its event before passing the call on to the wrapped listener. */
    private class OnceListener implements Listener {

        public final String eventName;
        public final Listener listener;

        public OnceListener(String eventName, Listener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        @Override
        public void invoke(Object... objects) {
            // Removing first means that a dispatch of the same event started inside the wrapped
            // listener no longer finds this wrapper, so it runs once.
            EventBus.this.unsubscribe(this.eventName, this);
            this.listener.invoke(objects);
        }
    }

    private static boolean isSameListener(Listener listener, Listener listener2) {
        if (listener.equals(listener2)) {
            return true;
        }
        // Also matches a once-wrapper around listener, so unsubscribing the original listener
        // removes a subscribeOnce registration too.
        return listener2 instanceof OnceListener && listener.equals(((OnceListener) listener2).listener);
    }

    public EventBus dispatch(String eventName, Object... objects) {
        ConcurrentLinkedQueue<Listener> concurrentLinkedQueue = this.listeners.get(eventName);
        if (concurrentLinkedQueue != null) {
            // The queue's iterator is weakly consistent, so listeners added or removed during
            // dispatch, including by once-wrappers, cause no exception.
            for (Listener listener : concurrentLinkedQueue) {
                listener.invoke(objects);
            }
        }
        return this;
    }

    public EventBus clear() {
        this.listeners.clear();
        return this;
    }

    public EventBus removeEvent(String eventName) {
        this.listeners.remove(eventName);
        return this;
    }

    public EventBus unsubscribe(String eventName, Listener listener) {
        ConcurrentLinkedQueue<Listener> concurrentLinkedQueue = this.listeners.get(eventName);
        if (concurrentLinkedQueue != null) {
            Iterator<Listener> iterator = concurrentLinkedQueue.iterator();
            while (iterator.hasNext()) {
                // Only the first match is removed; a listener subscribed twice needs two calls.
                if (isSameListener(listener, iterator.next())) {
                    iterator.remove();
                    return this;
                }
            }
            return this;
        }
        return this;
    }

    public EventBus subscribe(String eventName, Listener listener) {
        ConcurrentLinkedQueue<Listener> queue = this.listeners.get(eventName);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<>();
            // If another thread stored a queue first, this adopts that one, so neither
            // subscription is lost.
            ConcurrentLinkedQueue<Listener> queue2 = this.listeners.putIfAbsent(eventName, queue);
            if (queue2 != null) {
                queue = queue2;
            }
        }
        queue.add(listener);
        return this;
    }

    public EventBus subscribeOnce(String eventName, Listener listener) {
        subscribe(eventName, new OnceListener(eventName, listener));
        return this;
    }
}
