package level.game.level_core.worker;

/**
 * Holds no members; the worker is built through its assisted factory.
 */
public final class UpdateOfflineActivityWorker_Factory {
}
