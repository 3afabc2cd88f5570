package com.solnedex.jalvirix.core.managers.mobility

/** The activity's MobilityViewModel, under the names its readers use. */
val LocalMobilityManager get() = MobilityComposables.mobilityComposable

val LocalMobilityViewModel get() = MobilityComposables.mobilityComposable
