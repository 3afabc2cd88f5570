package app.restore

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

/**
 * Registers itself under the "androidx.savedstate.Restarter" key and saves the names
 * of the classes to restore under "classes_to_restore".
 */
public class Restarter(
    registry: SavedStateRegistry
) : SavedStateRegistry.SavedStateProvider {

    public val classesToRestore = mutableSetOf<String>()

    init {
        // Registering in init means a second Restarter on the same registry fails, since the
        // registry accepts each key only once.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle = bundleOf().apply {
        putStringArrayList("classes_to_restore", ArrayList<String>(classesToRestore.toList()))
    }
}
