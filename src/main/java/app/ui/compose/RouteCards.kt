/*
 * Renders a route as a horizontal card. RouteCard maps a Route onto RoadCard, passing the road,
 * the stage's ticket price text as the subtitle and a ReportSection as the extra content slot.
 * RoadCard puts a fixed-size photo with an optional verified badge on the left and hands the line,
 * subtitle and slot content to lineCard on the right.
 */
@file:JvmName("RouteCards")

package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.models.Route

/**
 * onDetailClick goes only to ReportSection, so the consult button fires it, while onClick fires
 * from the photo.
 */
@Composable
fun RouteCard(
    route: Route,
    onClick: () -> Unit,
    onDetailClick: () -> Unit = {}
) = RoadCard(
    road = route.road,
    subtitle = route.step.stage.ticketPriceText,
    onClick = onClick
) {
    ReportSection(route, onDetailClick)
}

@Composable
fun RoadCard(
    road: Road,
    subtitle: String? = null,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit = { }
) {
    val line = road.line
    Row(
        modifier = Modifier.fillMaxWidth().padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 100 by 80 dp box gives the photo and the badge overlay the same bounds, and
        // fillMaxSize makes the image fill exactly that area.
        Box(modifier = Modifier.size(width = 100.dp, height = 80.dp)) {
            // onClick is wired only to this image, since lineCard is not given it.
            AsyncImage(
                model = line.photo,
                contentDescription = "",
                modifier = Modifier
                    .clickable { onClick() }
                    .fillMaxSize()
            )
            // Verified lines get a badge drawn over the photo at its bottom-right corner.
            if (line.isVerified) {
                Icon(
                    painterResource(id = R.drawable.ic_verified_white_18),
                    contentDescription = "Check",
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }

        // subtitle can be null, which is its default, and is passed on unchanged as price.
        lineCard(
            line = line,
            price = subtitle,
            itemContent = content
        )
    }
}
