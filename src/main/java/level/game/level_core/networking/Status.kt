package level.game.level_core.networking

/**
 * The outcome a Resource carries. FAIL: the server answered and refused the request (a 4xx);
 * NETWORK_ERROR: the server could not be reached; ERROR: any other failure. IDLE and LOADING are
 * the states before and while a request runs.
 */
enum class Status {
    SUCCESS,
    ERROR,
    FAIL,
    NETWORK_ERROR,
    LOADING,
    IDLE
}
