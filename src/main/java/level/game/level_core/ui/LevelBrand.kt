package level.game.level_core.ui

import androidx.compose.ui.graphics.ColorKt

/**
 * brandColor() returns brandColor4, so changing brandColor4 also changes what callers of
 * brandColor() receive.
 */
object LevelBrand {
    @JvmField
    val brandColor1: Long = ColorKt.d(4285015786L)

    @JvmField
    val brandColor2: Long = ColorKt.d(4288509934L)

    @JvmField
    val brandColor3: Long = ColorKt.d(4290485247L)

    @JvmField
    val brandColor4: Long = ColorKt.d(4294952454L)

    @JvmField
    val brandColor5: Long = ColorKt.d(4294052984L)

    @JvmField
    val brandColor6: Long = ColorKt.d(4294660193L)

    /**
     * The result is discarded. Property initializers and this block run in declaration order.
     */
    init {
        ColorKt.d(4280402019L)
    }

    @JvmField
    val brandColor8: Long = ColorKt.d(4278190335L)

    @JvmField
    val brandColor9: Long = ColorKt.d(4285164794L)

    @JvmStatic
    fun brandColor(): Long = brandColor4
}
