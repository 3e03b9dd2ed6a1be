package level.game.ui.dialogs

/**
 * The picture over an emoji dialog's card, by ordinal as the dialog content draws it: NONE and
 * HAPPY draw none, SHOCKED and WORRIED their face on the emoji background, CLAIM_COIN and
 * WITHDRAW_COIN their coin picture.
 */
enum class DialogEmoji {
    NONE,
    HAPPY,
    SHOCKED,
    WORRIED,
    CLAIM_COIN,
    WITHDRAW_COIN
}
