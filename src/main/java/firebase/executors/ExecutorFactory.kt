package firebase.executors

import app.actionmode.ContextMenuCallback
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.k_2
import kotlinx.coroutines.C
import java.util.concurrent.Executor

/**
 * Creates a component from the [Background], [Lightweight], [Blocking] or [UiThread]
 * annotated [java.util.concurrent.Executor] of the container, chosen by [kind].
 */
@Suppress("UnstableApiUsage")
class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any> {
    override fun f(container: ContextMenuCallback): Any {
        // kind picks the qualifier: 0 is Background, 1 is Lightweight, 2 is Blocking, and any
        // other value is UiThread.
        return when (kind) {
            0 -> {
                val dependency = container.get(
                    k_2(
                        Background::class.java,
                        Executor::class.java
                    )
                )
                // The cast throws ClassCastException if the container returns something other than
                // an Executor for this key.
                C.l(dependency as Executor)
            }

            1 -> {
                val dependency = container.get(
                    k_2(
                        Lightweight::class.java,
                        Executor::class.java
                    )
                )
                C.l(dependency as Executor)
            }

            2 -> {
                val dependency = container.get(
                    k_2(
                        Blocking::class.java,
                        Executor::class.java
                    )
                )
                C.l(dependency as Executor)
            }

            else -> {
                val dependency = container.get(
                    k_2(
                        UiThread::class.java,
                        Executor::class.java
                    )
                )

                C.l(dependency as Executor)
            }
        }
    }

    /**
     * These are shared instances for kinds 0 to 3. Callers reuse them rather than building new
     * factories.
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
