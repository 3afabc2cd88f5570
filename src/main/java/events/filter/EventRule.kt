package events.filter

/**
 * One configured event and the parameter names its settings mark as deprecated.
 */
class EventRule {
    var name: String? = null
    var params: MutableList<String>? = null
}
