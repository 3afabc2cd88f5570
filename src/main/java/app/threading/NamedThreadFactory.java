/*
 * Creates threads in three ways picked by kind, reusing payload and delegate with a different type
 * per kind. They hold a name String with the platform default factory, a name String with an
 * AtomicInteger counter, or a Boolean with a wrapped factory.
 */
package app.threading;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// kind 0: named threads at default priority, kind 1: numbered ad worker threads, kind 2: optional daemon flag
public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;
    public final Object payload;
    public final Object delegate;

    public NamedThreadFactory(ThreadFactory defaultThread, Boolean daemon) {
        this.kind = 2;
        this.delegate = defaultThread;
        this.payload = daemon;
    }

    /**
     * Stores the given int as kind. Every value other than 1 gets Executors.defaultThreadFactory()
     * as delegate.
     */
    public NamedThreadFactory(String str, int i) {
        this.kind = i;
        switch (kind) {
            case 1:
                this.payload = str;
                // Starts at 1, so names run "AdWorker(x) #1", "#2" and so on. getAndIncrement
                // keeps the numbers distinct across threads.
                delegate = new AtomicInteger(1);
                break;
            default:
                this.delegate = Executors.defaultThreadFactory();
                this.payload = str;
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                // All kind-0 threads share one name. The wrapper resets the priority to 0 before
                // the task runs.
                PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 0);
                Thread thread = ((ThreadFactory) this.delegate).newThread(priorityRunnable);
                thread.setName((String) this.payload);
                return thread;
            case 1:
                int threadNumber = ((AtomicInteger) delegate).getAndIncrement();
                String name = "AdWorker(" + (String) this.payload + ") #" + threadNumber;
                return new Thread(runnable, name);
            default:
                ThreadFactory th = ((ThreadFactory) this.delegate);
                Thread THr = th.newThread(runnable);
                Objects.requireNonNull(THr);
                Boolean bool = (Boolean) this.payload;
                // A null Boolean leaves the delegate's daemon setting untouched.
                if (bool != null) THr.setDaemon(bool);
                return THr;
        }
    }
}
