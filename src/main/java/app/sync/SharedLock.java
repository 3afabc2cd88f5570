package app.sync;

/**
 * One monitor shared by every task that must not run at the same time as another.
 */
public final class SharedLock {
    public static final Object monitor = new Object();

    private SharedLock() {
    }
}
