package level.game.ui

/**
 * A request HomeViewModel holds back while offline (pendingOfflineRequests, keyed by name).
 */
class APIRequest
