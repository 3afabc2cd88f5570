package session;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app-wide session: one instance for the whole process, with a main-thread handler for the
 * work posted while a user is signed in.
 */
public final class AppSession {
    public static AppSession instance = new AppSession();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private final AtomicInteger generation = new AtomicInteger();

    public static AppSession getInstance() {
        return instance;
    }

    /**
     * Drops the work still posted for the previous user, so none of it runs after a sign-in or
     * sign-out.
     */
    public void clear() {
        generation.incrementAndGet();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Background thread for the session's work (route drawing, downloads).
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Runs work on the background thread, then done on the main thread.
     */
    public void runAsync(Runnable work, Runnable done) {
        final int gen = generation.get();
        executor.execute(() -> {
            if (gen != generation.get()) {
                return;
            }
            work.run();
            handler.post(() -> {
                if (gen == generation.get()) {
                    done.run();
                }
            });
        });
    }
}
