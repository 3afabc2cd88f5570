package app.form

/**
 * Kind of value a form field holds; EMAIL fields are checked for an address format.
 */
enum class FieldType {
    TEXT, EMAIL, PASSWORD, TEXTAREA, DROPDOWN
}
