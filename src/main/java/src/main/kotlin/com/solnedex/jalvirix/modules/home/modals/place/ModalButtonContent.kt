package com.solnedex.jalvirix.modules.home.modals.place

import androidx.compose.runtime.Composable

// Variant 0 is the TextButton label, any other variant the Button label.
@Composable
fun androidx.compose.foundation.layout.RowScope.ModalButtonContent(variant: Int) {
    // Any nonzero variant, negatives included, shows the select label.
    if (variant != 0) {
        androidx.compose.material.Text("SELECCIONAR")
    } else {
        androidx.compose.material.Text("Pulsar lugar sobre el mapa")
    }
}
