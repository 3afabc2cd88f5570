/*
 * Sends a list of coordinates as a new alarm and updates the user's state to match.
 */
package com.solnedex.jalvirix.modules.home.alarm

import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.models.Alarm
import com.solnedex.jalvirix.core.models.Coord

import org.slf4j.helpers.f_2

class AlarmController(
    val userState: AuthViewModel,
    val journey: () -> Unit
) {

    suspend fun sendTargets(data: List<Coord>) {
        val alarm = Alarm(
            goal = Alarm.Goal(
                targets = data
            )
        )
        val writeResponse = f_2.m().alarms(alarm)
        // The reply replaces the user's alarm list with a single entry, so earlier alarms are
        // dropped from local state.
        val userData = userState.user.copy(
            alarms = listOf(writeResponse)
        )
        userState.userState.value = userData
    }

}
