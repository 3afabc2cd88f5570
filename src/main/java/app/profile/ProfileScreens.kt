package app.profile

import androidx.compose.runtime.Composable
import com.solnedex.jalvirix.core.tools.TabOption
import com.solnedex.jalvirix.core.tools.TabPager
import com.solnedex.jalvirix.core.tools.dialog.ui.ProcessingDialog
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.PersonalTab
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.SecurityTab
import scaffold.Screen

object ProfileScreens {
    /**
     * Perfil (/profile): pestañas GENERAL (datos personales) y SEGURIDAD (contraseña); el diálogo
     * de proceso se muestra mientras una petición está en curso.
     */
    @Composable
    fun ProfileScreen(profileState: ProfileState, onBack: () -> Unit) {
        Screen("Perfil", onBack = onBack) {
            if (profileState.getProfileData().processing) ProcessingDialog()
            TabPager(tabs = listOf(
                TabOption("GENERAL") { PersonalTab(profileState) },
                TabOption("SEGURIDAD") { SecurityTab(profileState) },
            ))
        }
    }
}
