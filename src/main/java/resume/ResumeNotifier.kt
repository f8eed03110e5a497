package resume

/**
 * Told which screen came back to the front; MainActivity reports 0 on each resume.
 */
object ResumeNotifier {
    @Volatile
    private var resumedScreen = -1

    fun onResumed(screen: Int) {
        resumedScreen = screen
    }
}
