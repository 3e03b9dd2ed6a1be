package level.game.level_core.ui

import androidx.compose.ui.graphics.Color

/**
 * brandColor returns brandColor4, so changing brandColor4 also changes what callers of
 * brandColor receive.
 */
object LevelBrand {
    val brandColor1: Color = Color(4285015786L)

    val brandColor2: Color = Color(4288509934L)

    val brandColor3: Color = Color(4290485247L)

    val brandColor4: Color = Color(4294952454L)

    val brandColor5: Color = Color(4294052984L)

    val brandColor6: Color = Color(4294660193L)

    /**
     * The result is discarded. Property initializers and this block run in declaration order.
     */
    init {
        Color(4280402019L)
    }

    val brandColor8: Color = Color(4278190335L)

    val brandColor9: Color = Color(4285164794L)

    val brandColor: Color get() = brandColor4

    // The names the screens use for the brand colours: the light brand purple reads on the dark
    // surfaces and carries white text, the brand gold marks highlights.
    @JvmStatic @get:JvmName("getPrimary")
    val primary: Color get() = brandColor2
    @JvmStatic @get:JvmName("getAccent")
    val accent: Color get() = brandColor4
    /** The gold of highlighted words (the streak freeze count). */
    @JvmStatic @get:JvmName("getHighlightText")
    val highlightText: Color get() = accent
    @JvmStatic @get:JvmName("getBlack")
    val black: Color get() = Color.Black
    @JvmStatic @get:JvmName("getSecondary")
    val secondary: Color get() = brandColor1
    @JvmStatic @get:JvmName("getTertiary")
    val tertiary: Color get() = brandColor3
    @JvmStatic @get:JvmName("getWarning")
    val warning: Color get() = brandColor6
    val journeyTag: Color get() = accent
    val categoryTag: Color get() = primary
    val Primary: Color get() = primary
    val current: Color get() = brandColor
    val regular: Color get() = primary
    val Accent: Color get() = accent
    val brand: Color get() = primary
    val heading: Color get() = darkLevelColors.onSurface
    val light: Color get() = darkLevelColors.onSurface
    val iconTint: Color get() = darkLevelColors.onSurface
    val dividerColor: Color get() = darkLevelColors.border
    // Tint of the league list's left/right arrow buttons: the icon tint (GUESS, no value in the tree).
    val ArrowButtonColor: Color get() = iconTint
}
