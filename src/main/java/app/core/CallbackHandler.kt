/*
 * Builds a plain-text share chooser that hides some apps, using an integer role code and a target
 * object. shareText treats target as a Context, finds activities that handle the send intent, and
 * collects those whose package name contains either of two fixed substrings. It then passes them
 * to the chooser as excluded components and starts it. Only the Context constructor with kind 20
 * stores a Context, so target must hold one before shareText runs.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

class CallbackHandler {

    // Selects which of the callback roles this instance plays
    @JvmField
    val kind: Int

    // The object the selected role works on
    @JvmField
    var target: Any? = null

    /**
     * Sets only the role; target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Any kind other than 20 leaves target null even though a context was given.
        when (kind) {
            20 -> {
                target = context
            }
        }
    }

    fun shareText(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val excludedComponentNames = ArrayList<ComponentName>()
        val context = target as Context
        val packageManager = context.packageManager

        // Android 13 and later take the flags as ResolveInfoFlags, older levels the int overload;
        // 0 adds no extra query flags.
        val excludedPackages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            packageManager.queryIntentActivities(intent, 0)
        }.filter {
            it.activityInfo.packageName.contains("com.solnedex.jalvirix", false) ||
            it.activityInfo.packageName.contains("com.facebook.katana", false)
        }

        excludedPackages.forEach {
            excludedComponentNames.add(ComponentName(it.activityInfo.packageName, it.activityInfo.name))
        }

        // A null title leaves the chooser with its default title.
        val openInChooser = Intent.createChooser(intent, null)
        // The exclusion extra is added only from API 24; below that the chooser lists every
        // matching app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openInChooser.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                excludedComponentNames.toTypedArray()
            )
        }

        context.startActivity(openInChooser)
    }
}
