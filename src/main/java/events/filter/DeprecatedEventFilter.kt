/*
 * Holds deprecation settings for app events. loadConfig parses the restrictive data setting of the
 * fetched app settings into a set of deprecated event names and a list of per-event deprecated
 * parameter rules. filterEvents drops events whose names are in that set, but it does so only when
 * enabled is true, and only after loadConfig has filled the set.
 */
package events.filter

import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventFilter {
    var enabled = false

    /*
    * Rules holding the deprecated params of each configured event
    * */

    val rules: MutableList<EventRule> = ArrayList()
    val deprecatedEvents = HashSet<String>()

    @JvmStatic
    fun filterEvents(events: MutableList<AppEvent>) {
        if (CrashShield.isShielded(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removing through the iterator keeps the in-place edit legal; for events [A, B,
                // A] with A deprecated, the list becomes [B].
                val it = events.iterator()
                while (it.hasNext()) {
                    val event = it.next()
                    if (deprecatedEvents.contains(event.name)) {
                        it.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.recordCrash(DeprecatedEventFilter::class.java, e)
        }
    }

    /*
    * Synchronized so that concurrent callers do not parse the configuration at the same time.
    * */
    @Synchronized
    fun loadConfig() {
        if (CrashShield.isShielded(this)) {
            return
        }
        var json: String?
        try {
            val appSettings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(), false)
            // When no settings are available, or the setting is null or empty, the existing rules
            // and names stay untouched.
            if (appSettings == null) {
                return
            }
            json = appSettings.restrictiveDataSetting
            if (json == null || json.isEmpty()) {
                return
            }
            val events = JSONObject(json)
            // Only rules is cleared here; deprecatedEvents keeps names added by earlier loads.
            rules.clear()
            val keys = events.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                // getJSONObject throws for a value that is not an object, which ends the parse
                // through the Exception catch with rules only partly rebuilt.
                val config = events.getJSONObject(key)
                if (config == null) {
                    continue
                }
                val isDeprecatedEvent: Boolean =
                    config.optBoolean("is_deprecated_event")
                // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, "a" joins
                // deprecatedEvents and "b" becomes a rule with params ["x"].
                if (isDeprecatedEvent) {
                    deprecatedEvents.add(key)
                } else {
                    val jsonArray: JSONArray? = config.optJSONArray("deprecated_param")
                    // A rule without deprecated_param is still added, with an empty params list.
                    var params: MutableList<String>? = ArrayList()
                    val rule = EventRule()
                    rule.name = key
                    rule.params = params
                    if (jsonArray != null) {
                        params = Utility.convertJSONArrayToList(jsonArray).toMutableList()
                        rule.params = params
                    }
                    rules.add(rule)
                }
            }
        } catch (ignored: Exception) {
            /*no op*/
        } catch (e: Throwable) {
            CrashShield.recordCrash(this, e)
        }
    }
}
