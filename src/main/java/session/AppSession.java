package session;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app-wide session: one instance for the whole process, with a main-thread handler for the
 * work posted while a user is signed in.
 */
public final class AppSession {
    public static AppSession instance = new AppSession();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static AppSession getInstance() {
        return instance;
    }

    /**
     * Drops the work still posted for the previous user, so none of it runs after a sign-in or
     * sign-out.
     */
    public void clear() {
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
        executor.execute(() -> {
            work.run();
            handler.post(done);
        });
    }
}
