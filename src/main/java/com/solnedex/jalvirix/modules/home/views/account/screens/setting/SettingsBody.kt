package com.solnedex.jalvirix.modules.home.views.account.screens.setting

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Cuerpo de Ajustes: el aviso y las tres secciones; el índice dado a SettingsSectionContent elige
 * la sección (0 vehículos, 1 tiempos de caminata, 2 criterio).
 */
@Composable
fun SettingsBody(state: SettingState) {
    Text("Recuerda GUARDAR tus cambios.")
    IconSetting(2131165334, "Preferencia de Transporte:") { SettingsSectionContent(state, 0).invoke(currentComposer, 0) }
    IconSetting(2131165637, "Tiempo máximo de caminata:") { SettingsSectionContent(state, 1).invoke(currentComposer, 0) }
    IconSetting(2131165407, "Criterio de Búsqueda:") { SettingsSectionContent(state, 2).invoke(currentComposer, 0) }
}
