/*
 * Runnable wrapper that runs one task with an extra step around it.
 */
package app.threading;

import app.sync.SharedLock;

// kind 0 runs the task at default thread priority, otherwise under the shared lock
public final class PriorityRunnable implements Runnable {

    public final int kind;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // 0 is the default priority, and it stays set after the task returns.
                android.os.Process.setThreadPriority(0);
                task.run();
                return;
            default:
                // Tasks of other kinds never overlap with any other code holding
                // SharedLock.monitor.
                synchronized (SharedLock.monitor) {
                    task.run();
                }
                return;
        }
    }
}
