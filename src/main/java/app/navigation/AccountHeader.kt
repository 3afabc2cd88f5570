/*
 * Renders the account header: a 140dp banner with a cropped background image and the user's
 * circular photo, then a primary-coloured bar with the user's name, the email for non-guests, and
 * a trailing arrow. The bar and the arrow button both call the same onClick, so either tap has the
 * same effect. The Box and the Row are emitted one after the other as siblings, so how they stack
 * depends on the layout the caller places this in.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.User

/**
 * authUser supplies the photo, name, email and guest flag. onClick is the only callback and is
 * shared by the whole bar and its arrow.
 */
@Composable
fun AccountHeader(authUser: User, onClick: () -> Unit) {
    // Fixed at 140dp. The photo's 100dp size plus 15dp padding on each side takes 130dp, so pinned
    // to BottomStart the circle sits 15dp in from the left and bottom edges, with 25dp of banner
    // above it.
    Box(
        modifier = Modifier
            .height(140.dp)
            .fillMaxWidth()
    ) {
        // Imagen de fondo que cubre toda la cabecera
        Image(
            contentScale = ContentScale.Crop,
            painter = painterResource(id = R.drawable.bg_login),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize()
        )
        // Foto del usuario
        AsyncImage(
            model = authUser.photo,
            contentDescription = authUser.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(15.dp)
                .clip(CircleShape)
                .size(100.dp)
                .align(Alignment.BottomStart)
        )
    }
    // Modifier order matters here. Background and clickable come before padding, so the coloured
    // area and the tap target both include the 10dp padding. The Column's weight(1f) takes the
    // remaining width, which pushes the arrow to the end.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.colorPrimary))
            .clickable { onClick() }
            .padding(10.dp),
    ) {
        // Nombre y correo del usuario
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
        ) {
            Text(
                text = authUser.name,
                fontSize = 18.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            // Guests show only their name. For everyone else the email is force-unwrapped, so a
            // non-guest User with a null email throws here.
            if (!authUser.isGuest) {
                Text(
                    text = authUser.email!!,
                    fontSize = 16.sp,
                    color = Color.White,
                )
            }
        }
        // Calls the same onClick as the row's clickable, so tapping the arrow behaves exactly like
        // tapping the bar.
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}
