package media.editor

/** Which template versions (a work's tver) this editor can render. */
object TemplateVersion {
    /** The newest template version the editor knows. */
    const val CURRENT = 1

    @JvmStatic
    fun isSupported(version: Int): Boolean = version in 1..CURRENT
}
