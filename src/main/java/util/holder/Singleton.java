/*
 * Holds one shared instance with no state; the private constructor prevents creating others.
 */
package util.holder;

public final class Singleton{
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
