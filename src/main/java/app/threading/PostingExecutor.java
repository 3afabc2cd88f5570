/*
 * Executor whose destination is fixed at construction: either a Handler created once for the
 * Looper, or a WorkManagerTaskExecutor whose main-thread executor is fetched for each task.
 */
package app.threading;

import android.os.Handler;

import android.os.Looper;

import java.util.concurrent.Executor;

// kind 0 posts to a handler on the given looper, otherwise to the task executor's handler
public final class PostingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public PostingExecutor(Looper looper) {
        this.kind = 0;
        this.target = new Handler(looper);
    }

    public PostingExecutor(androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor taskExecutor) {
        this.kind = 1;
        this.target = taskExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            // The boolean from post is ignored, so a task posted after the looper quits is not run
            // and no error is raised.
            case 0: ((Handler) target).post(runnable);
            break;
            default: ((androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor) target).getMainThreadExecutor().execute(runnable);
                break;
        }
    }
}
