package com.google.android.gms.tasks

import session.AppSession

/**
 * A task of the app posted on the session's handler, chosen by [kind]. Kind 20: runs [task] and,
 * unless [once], posts itself again five seconds later, until removed from the handler.
 */
class o_2(
    private val session: AppSession,
    private val kind: Int,
    private val task: Runnable,
    private val once: Boolean
) : Runnable {

    override fun run() {
        when (kind) {
            20 -> {
                task.run()
                if (!once) session.handler.postDelayed(this, 5_000L)
            }
        }
    }
}
