package app.mine.ui2

/** The buttons of the profile's connect bar: edit one's own data, or chat with and follow another user. */
enum class EntryPoint {
    Edit,
    Chat,
    Focus,
}
