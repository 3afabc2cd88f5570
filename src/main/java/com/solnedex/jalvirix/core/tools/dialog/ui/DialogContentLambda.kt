/*
 * Each value is a two-step lambda: the outer call captures a message string and returns a
 * composable that renders it later, as plain text, a label, button-styled boxed text, or a whole
 * AlertDialog.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.AuthActionHandler
import dispatch.LabelComposable

/**
 * Content composable to be passed to
 * composables like AlertDialog.
 */
private val DialogContentLambda: (String?) -> (@Composable () -> Unit) = { message ->
    {
        // A null message gives a composable that emits nothing.
        if (message!=null) {
            Text(message)
        }
    }
}

private val DialogLabelLambda: (String) -> (@Composable () -> Unit) = { message ->
    {
        LabelComposable(message)
    }
}

private val DialogAlertLambda: (String) -> (@Composable () -> Unit) = { message ->
    {
        // remember keeps one handler instance across recompositions instead of building a new one
        // each time.
        val onDismiss = remember { AuthActionHandler(7) }
        // Modifier.size(60.dp) fixes both width and height at 60 dp.
        AlertDialog(
            onDismissRequest = onDismiss,
            buttons = DialogButtons.content,
            modifier = Modifier.size(60.dp),
            text = { DialogMessageText(message) }
        )
    }
}

private val DialogBoxedTextLambda: (String) -> (@Composable () -> Unit) = { message ->
    {
        Box(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Button typography makes the boxed text look like a button label.
            Text(message, style = MaterialTheme.typography.button)
        }
    }
}

private val DialogTextLambda: (String) -> (@Composable () -> Unit) = { message ->
    {
        Text(message)
    }
}
