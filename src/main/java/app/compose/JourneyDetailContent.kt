package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import actions.SheetActions as JourneyState
import app.ui.compose.RouteCard
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.tools.OptionsSection

/**
 * Walking stages and transit routes both report their clicks to this one JourneyState.
 */
class JourneyDetailContent(
  val onBack: () -> Unit,
  val scroll: ScrollState,
  val textColor: Color,
  val journey: Journey,
  val onRouteClick: JourneyState,
) {

  // Body of the ModalAppTheme content: header, duration row and one card per stage or route.
  @Composable
  operator fun invoke(scope: ColumnScope) {
    OptionsSection.renderOptions("DETALLE DEL TRAYECTO", onBack = onBack)
    // Content scrolls down through the shared scroll state, so stages below the sheet's height are
    // not lost.
    Column(
      Modifier
        .verticalScroll(scroll)
        .fillMaxWidth()
        .padding(10.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Row {
        Text("Duración:")
        Text(
          "Cerca de ${journey.getEstimatedDuration()} min.",
          color = textColor,
          fontWeight = FontWeight.Bold
        )
      }
      Text("Indicaciones:", color = textColor, fontWeight = FontWeight.Bold)
      // A walking stage gets one card. Any other stage gets one card per step that has a route.
      // Steps without a route show nothing, so such a stage may add no card at all.
      journey.stages.forEach { stage ->
        if (stage.isWalking) {
          StageCard(stage, { WalkingIconHolder.WalkingIcon.invoke(currentComposer, 0) }) {
            StepCards(stage, ActionForwarder(onRouteClick, 0))
          }
        } else {
          stage.steps.forEach { step ->
            step.route?.let { route ->
              // The line's picture opens the line; boarding and alighting point at the step.
              RouteCard(route, { ActionForwarder(onRouteClick, 2)(route.road.line) })
              RouteStepCards(route, ActionForwarder(onRouteClick, 1))
            }
          }
        }
      }
    }
  }
}

// Java callers (JourneyCardKt) hand the text colour as the packed value colorResource answers.
fun journeyDetailContent(onBack: () -> Unit, scroll: ScrollState, textColor: Long, journey: Journey, onRouteClick: JourneyState) =
  JourneyDetailContent(onBack, scroll, Color(textColor.toULong()), journey, onRouteClick)
