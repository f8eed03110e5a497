package refresh

/**
 * What a refresh header or load-more footer is showing: the indicator spins for TIPS_RELEASE,
 * REFRESHING and SUCCESS and holds its first frame otherwise.
 */
enum class MedalService {
    IDLE,
    TIPS_PULL,
    TIPS_RELEASE,
    REFRESHING,
    SUCCESS,
}

/** Whether a refresh (or a load-more) is running. */
enum class RefreshPhase {
    IDLE,
    REFRESHING,
}

typealias SwipeRefreshStatus = RefreshPhase
