/*
 * Keeps a private BoundedCache built with 100; instances come only through create().
 */
package app.cache;

public final class StoreCache implements KeyedCache {
    private final BoundedCache store = new BoundedCache(100);

    private StoreCache() {}

    public static KeyedCache create() {
        return new StoreCache();
    }
}
