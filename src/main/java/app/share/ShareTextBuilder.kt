package app.share

/**
 * Collects the text of a ShareText before it is built.
 */
class ShareTextBuilder {
    var text: String? = null
}
