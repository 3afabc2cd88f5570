/*
 * Draws the alarm screen: a centred column with an icon, a bold heading and a hint telling the
 * rider to get ready to get off, plus a stop button whose click goes to the caller.
 */
package com.solnedex.jalvirix.modules.home.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AlarmContent(onStopClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFAFAFA)),
        contentAlignment = Alignment.Center
    ) {
        // The 32dp padding keeps the content off the screen edges, and spacedBy puts 32dp between
        // each pair of children.
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {

            Icon(
                painter = painterResource(
                    com.solnedex.jalvirix.core.R.drawable.ic_ring_alarm
                ),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = Color(0xFFD32F2F)
            )

            Text(
                text = "¡Ya estás cerca a tu paradero!",
                color = Color(0xFF333333),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = "Revisa tu ubicación y prepárate para bajar.",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Gray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // Fills the width at a fixed 60dp height; the click only calls onStopClick, which
            // AlarmActivity maps to finish().
            Button(
                onClick = { onStopClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = colorResource(2131034222)
                ),
                content = StopButtonContent
            )
        }
    }
}
