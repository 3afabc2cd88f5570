package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.modules.home.alarm.AlarmController

internal suspend fun sendAlarmTargets(
    alarmController: AlarmController,
    currentJourney: Journey
) {
    // The alarm journey starts only when no alarm is active.
    if(alarmController.userState.user.hasActiveAlarm.not()) alarmController.journey()

    // Stage order is kept and walking steps are dropped; each remaining step's end becomes a
    // target.
    val allSteps: List<Step> = mutableListOf<Step>().apply {
        currentJourney.stages.forEach { stage ->
            addAll(stage.steps)
        }
    }.filter { it.isWalking.not() }

    allSteps
        .map { it.end }
        .let { alarmController.sendTargets(it) }
}
