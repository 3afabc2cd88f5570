/*
 * Supplies Firebase components as coroutine dispatchers built on the container's annotated
 * executors. Each of the four shared instances in the companion carries one kind. create looks up
 * the matching Qualified executor and wraps it with asCoroutineDispatcher, so every create call
 * returns a new dispatcher over the container's executor.
 */
package firebase.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Creates a component from the [Background], [Lightweight], [Blocking] or [UiThread]
 * annotated [java.util.concurrent.Executor] of the container, chosen by [kind].
 */
@Suppress("UnstableApiUsage")
class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Kind 0 is Background, 1 is Lightweight, 2 is Blocking, and any other value, such as 3 or
        // 7, falls to UiThread.
        return when (kind) {
            0 -> {
                // Looks the executor up by its qualifier and type pair, then casts the result to
                // Executor before wrapping it.
                val dependency = container.get(
                    Qualified.qualified(
                        Background::class.java,
                        Executor::class.java
                    )
                )
                (dependency as Executor).asCoroutineDispatcher()
            }

            1 -> {
                val dependency = container.get(
                    Qualified.qualified(
                        Lightweight::class.java,
                        Executor::class.java
                    )
                )
                (dependency as Executor).asCoroutineDispatcher()
            }

            2 -> {
                val dependency = container.get(
                    Qualified.qualified(
                        Blocking::class.java,
                        Executor::class.java
                    )
                )
                (dependency as Executor).asCoroutineDispatcher()
            }

            else -> {
                val dependency = container.get(
                    Qualified.qualified(
                        UiThread::class.java,
                        Executor::class.java
                    )
                )

                (dependency as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * One shared factory per kind, 0 through 3; uiThread's 3 reaches the else branch.
     */
    companion object {
        @JvmField
        val background = ExecutorFactory(0)
        @JvmField
        val lightweight = ExecutorFactory(1)
        @JvmField
        val blocking = ExecutorFactory(2)
        @JvmField
        val uiThread = ExecutorFactory(3)
    }
}
