package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import com.solnedex.jalvirix.modules.home.alarm.AlarmController
import com.solnedex.jalvirix.modules.home.states.BottomSheetController
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

internal suspend fun handleJourneyToggle(
    mainState: MainState,
    bottomSheetState: BottomSheetController,
    journeyMapState: JourneyMapState,
    alarmController: AlarmController
) {
    val homeState: JourneyState = mainState.homeState

    // A taken journey is stopped; targets are cleared with an empty list only while an alarm is
    // active.
    if(mainState.journeyState.isTaken()) {
        homeState.stopJourneyService()
        if(alarmController.userState.user.hasActiveAlarm)
            alarmController.sendTargets(emptyList())
    }
    else {
        // The taken flag is saved before the service starts, so the stored query already reads as
        // taken.
        homeState.authState.searchQuery.apply {
            taken.value = true
            mainState.keepStops()
            save()
        }

        homeState.startJourneyService()

        bottomSheetState.collapseIfExpanded()
        journeyMapState.customMapState.moveToSite()
    }
}
