package level.game.event

/**
 * One in-app purchase product offered on the home screen (HomeScreenState.iapsList).
 */
class ProductV2
