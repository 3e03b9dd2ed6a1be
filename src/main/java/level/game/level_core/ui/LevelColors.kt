/*
 * Holds one theme's colour set: eight stored colours and an isLight flag, with equality, hashing
 * and text form written out by hand over those nine values. Most other members are aliases that
 * each return one stored colour, so screens read the same colour under many names and a change to
 * a stored colour reaches every alias bound to it. A few members ignore the stored values and read
 * LevelBrand or a fixed black instead, so they are the same in light and dark sets.
 */
package level.game.level_core.ui

import androidx.compose.ui.graphics.Color

/**
 * The get: JvmName annotations pin the Java getter names of the stored colours, and isLight is
 * exposed to Java as a plain field.
 */
class LevelColors(
    @get:JvmName("getSurface4") val surface4: Color,
    @get:JvmName("getSurface3") val surface3: Color,
    @get:JvmName("getSurface2") val surface2: Color,
    @get:JvmName("getSurface1") val surface1: Color,
    @get:JvmName("getOnSurface") val onSurface: Color,
    @get:JvmName("getOnSurfaceMuted") val onSurfaceMuted: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getIconButtonBg") val iconButtonBg: Color,
    @JvmField val isLight: Boolean
) {
    /**
     * Compares all nine fields: eight colours through == and isLight directly. hashCode must
     * cover the same fields, so a field added here must be added there too.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without comparing any value.
        if (this === other) {
            return true
        }
        // Any other type, and null, is unequal.
        if (!(other is LevelColors)) {
            return false
        }
        // The && chain stops at the first differing value, so surfaces are compared before text,
        // border and isLight.
        return if ((this.surface4 == other.surface4) &&
            (this.surface3 == other.surface3) &&
            (this.surface2 == other.surface2) &&
            (this.surface1 == other.surface1) &&
            (this.onSurface == other.onSurface) &&
            (this.onSurfaceMuted == other.onSurfaceMuted) &&
            (this.border == other.border) &&
            (this.iconButtonBg == other.iconButtonBg) &&
            this.isLight == other.isLight
        ) true else false
    }

    /**
     * Plain functions returning stored colours under Java names ending in Color; they add no logic
     * of their own.
     */
    @JvmName("getBorderColor") fun getBorderColor() = border
    @JvmName("getOnSurfaceColor") fun getOnSurfaceColor() = onSurface
    @JvmName("getOnSurfaceMutedColor") fun getOnSurfaceMutedColor() = onSurfaceMuted
    @JvmName("getSurface3Color") fun getSurface3Color() = surface3
    @JvmName("getSurface4Color") fun getSurface4Color() = surface4

    // The names the screens read these colours by; each is one of the colours above.
    @get:JvmName("getBackground") val background: Color get() = surface4
    // The page background under another name (the screens that restored with it use it for their
    // page and banner backgrounds).
    @get:JvmName("getHowItWorksItems") val howItWorksItems: Color get() = background
    /**
     * Each name down to topBarColor returns surface4, as does primaryContainer further down; a new
     * first constructor argument changes all of them together.
     */
    @get:JvmName("getBackgroundColor") val backgroundColor: Color get() = surface4
    @get:JvmName("getMainBackground") val mainBackground: Color get() = surface4
    @get:JvmName("getScreenBackground") val screenBackground: Color get() = surface4
    @get:JvmName("getUiBackground") val uiBackground: Color get() = surface4
    @get:JvmName("getBackgroundColour") val backgroundColour: Color get() = surface4
    @get:JvmName("getBackGround") val backGround: Color get() = surface4
    @get:JvmName("getSheetBackground") val sheetBackground: Color get() = surface4
    @get:JvmName("getDialogBackground") val dialogBackground: Color get() = surface4
    @get:JvmName("getHeaderBackground") val headerBackground: Color get() = surface4
    @get:JvmName("getTopBarColor") val topBarColor: Color get() = surface4
    /**
     * Each name down to bannerBackground returns surface3; containerColor and secondaryContainer
     * below do too.
     */
    @get:JvmName("getSurface") val surface: Color get() = surface3
    @get:JvmName("getSurfaceColor") val surfaceColor: Color get() = surface3
    @get:JvmName("getSurfaceColour") val surfaceColour: Color get() = surface3
    @get:JvmName("getSecondaryBackground") val secondaryBackground: Color get() = surface3
    @get:JvmName("getBackgroundSecondary") val backgroundSecondary: Color get() = surface3
    @get:JvmName("getUiBackground2") val uiBackground2: Color get() = surface3
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color get() = surface3
    @get:JvmName("getChipBackground") val chipBackground: Color get() = surface3
    @get:JvmName("getButtonBackground") val buttonBackground: Color get() = surface3
    @get:JvmName("getBannerBackground") val bannerBackground: Color get() = surface3
    /**
     * Each name down to imageBackground returns surface2.
     */
    @get:JvmName("getCardBackground") val cardBackground: Color get() = surface2
    @get:JvmName("getCardsBackground") val cardsBackground: Color get() = surface2
    @get:JvmName("getBrandSurface") val brandSurface: Color get() = surface2
    @get:JvmName("getBrandSurface2") val brandSurface2: Color get() = surface2
    @get:JvmName("getIconBackground") val iconBackground: Color get() = surface2
    @get:JvmName("getBannerColor") val bannerColor: Color get() = surface2
    @get:JvmName("getDisabledContainer") val disabledContainer: Color get() = surface2
    @get:JvmName("getLoadingBackground") val loadingBackground: Color get() = surface2
    @get:JvmName("getImageBackground") val imageBackground: Color get() = surface2
    /**
     * These three mix levels: containerColor and secondaryContainer are surface3, primaryContainer
     * is surface4.
     */
    @get:JvmName("getContainerColor") val containerColor: Color get() = surface3
    @get:JvmName("getPrimaryContainer") val primaryContainer: Color get() = surface4
    @get:JvmName("getSecondaryContainer") val secondaryContainer: Color get() = surface3
    /**
     * Text, icon, indicator and selected names all return onSurface, except scrim, so within one
     * set they always share one colour.
     */
    @get:JvmName("getTextPrimary") val textPrimary: Color get() = onSurface
    @get:JvmName("getTextColor") val textColor: Color get() = onSurface
    @get:JvmName("getText") val text: Color get() = onSurface
    @get:JvmName("getPrimaryText") val primaryText: Color get() = onSurface
    @get:JvmName("getPrimaryTextColor") val primaryTextColor: Color get() = onSurface
    @get:JvmName("getContentColor") val contentColor: Color get() = onSurface
    @get:JvmName("getOnBackground") val onBackground: Color get() = onSurface
    @get:JvmName("getPrimaryContent") val primaryContent: Color get() = onSurface
    @get:JvmName("getUiText") val uiText: Color get() = onSurface
    @get:JvmName("getPrimaryHeading") val primaryHeading: Color get() = onSurface
    @get:JvmName("getLabelText") val labelText: Color get() = onSurface
    @get:JvmName("getTextColour") val textColour: Color get() = onSurface
    @get:JvmName("getBodyText") val bodyText: Color get() = onSurface
    @get:JvmName("getIcon") val icon: Color get() = onSurface
    @get:JvmName("getIconTint") val iconTint: Color get() = onSurface
    @get:JvmName("getIconColor") val iconColor: Color get() = onSurface
    @get:JvmName("getIndicator") val indicator: Color get() = onSurface
    // Dims the screen under a full-screen overlay (the diary's image preview).
    @get:JvmName("getScrim") val scrim: Color get() = Color.Black
    @get:JvmName("getImageTint") val imageTint: Color get() = onSurface
    @get:JvmName("getActiveContent") val activeContent: Color get() = onSurface
    @get:JvmName("getPickerText") val pickerText: Color get() = onSurface
    @get:JvmName("getBody") val body: Color get() = onSurface
    @get:JvmName("getSelectedColor") val selectedColor: Color get() = onSurface
    /**
     * Muted and inactive names return onSurfaceMuted; in both sets in LevelColorsKt that is
     * onSurface at 0.6 alpha.
     */
    @get:JvmName("getTextSecondary") val textSecondary: Color get() = onSurfaceMuted
    @get:JvmName("getSecondaryText") val secondaryText: Color get() = onSurfaceMuted
    @get:JvmName("getColorTextSecondary") val colorTextSecondary: Color get() = onSurfaceMuted
    @get:JvmName("getSubText") val subText: Color get() = onSurfaceMuted
    @get:JvmName("getSecondaryContent") val secondaryContent: Color get() = onSurfaceMuted
    @get:JvmName("getMutedColor") val mutedColor: Color get() = onSurfaceMuted
    @get:JvmName("getInactiveContent") val inactiveContent: Color get() = onSurfaceMuted
    @get:JvmName("getDisabledContent") val disabledContent: Color get() = onSurfaceMuted
    @get:JvmName("getDescriptionColor") val descriptionColor: Color get() = onSurfaceMuted
    @get:JvmName("getUnselectedColor") val unselectedColor: Color get() = onSurfaceMuted
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color get() = onSurfaceMuted
    /**
     * Outline, divider and card border names return border.
     */
    @get:JvmName("getOutline") val outline: Color get() = border
    @get:JvmName("getDivider") val divider: Color get() = border
    @get:JvmName("getCardBorder") val cardBorder: Color get() = border
    val borderColor: Color get() = border
    @get:JvmName("getDividerColor") val dividerColor: Color get() = border
    /**
     * These read LevelBrand rather than this instance, so light and dark sets give the same
     * primary, cta, accent, secondary and red, with red taken from LevelBrand.warning.
     */
    @get:JvmName("getPrimary") val primary: Color get() = LevelBrand.primary
    @get:JvmName("getPrimaryColor") val primaryColor: Color get() = LevelBrand.primary
    @get:JvmName("getCta") val cta: Color get() = LevelBrand.primary
    @get:JvmName("getTextOnBrand") val textOnBrand: Color get() = LevelBrand.primary
    @get:JvmName("getAccent") val accent: Color get() = LevelBrand.accent
    @get:JvmName("getAccentColor") val accentColor: Color get() = LevelBrand.accent
    @get:JvmName("getHighlightColor") val highlightColor: Color get() = LevelBrand.accent
    @get:JvmName("getSecondary") val secondary: Color get() = LevelBrand.secondary
    @get:JvmName("getRed") val red: Color get() = LevelBrand.warning
    /**
     * Light sets return onSurface, dark sets surface4. With the two sets in LevelColorsKt both
     * branches give the same colour, because the dark set's surface4 is the light set's onSurface.
     */
    val onAccent: Color get() = if (isLight) onSurface else surface4
    /**
     * isDark and isDarkMode are the negation of isLight; isLightTheme is isLight itself.
     */
    val isDark: Boolean get() = !isLight
    val isLightTheme: Boolean get() = isLight
    val isDarkMode: Boolean get() = !isLight

    /**
     * Each colour's hash is added and then multiplied by 31, and isLight is added last without
     * multiplying. For example, if every colour hashed to 0 and isLight were true, the result would
     * be Boolean.hashCode(true) = 1231.
     */
    override fun hashCode(): Int {
        // Starts from surface4 alone, so its hash ends up multiplied by 31 eight times; the
        // products wrap on Int overflow with no error.
        var result = this.surface4.hashCode() * 31
        result = (result + this.surface3.hashCode()) * 31
        result = (result + this.surface2.hashCode()) * 31
        result = (result + this.surface1.hashCode()) * 31
        result = (result + this.onSurface.hashCode()) * 31
        result = (result + this.onSurfaceMuted.hashCode()) * 31
        result = (result + this.border.hashCode()) * 31
        result = (result + this.iconButtonBg.hashCode()) * 31
        // Flipping only isLight moves the hash by 6, the gap between Boolean.hashCode of true
        // (1231) and false (1237).
        return this.isLight.hashCode() + result
    }

    /**
     * Colours are rendered with Color.toString and isLight is appended as a plain boolean. The field
     * order matches the constructor.
     */
    override fun toString(): String {
        // All eight colour strings are built before the builder starts, so the text reflects the
        // values read at this point.
        val surface4Text: String = this.surface4.toString()
        val surface3Text: String = this.surface3.toString()
        val surface2Text: String = this.surface2.toString()
        val surface1Text: String = this.surface1.toString()
        val onSurfaceText: String = this.onSurface.toString()
        val onSurfaceMutedText: String = this.onSurfaceMuted.toString()
        val borderText: String = this.border.toString()
        val iconButtonBgText: String = this.iconButtonBg.toString()

        // apply returns the builder itself, so the appends below all land in one buffer.
        val builder = StringBuilder().apply {
            append("LevelColors(surface4=")
            append(surface4Text)
            append(", surface3=")
            append(surface3Text)
            append(", surface2=")
            append(surface2Text)
            append(", surface1=")
            append(surface1Text)
            append(", onSurface=")
            append(onSurfaceText)
            append(", onSurfaceMuted=")
            append(onSurfaceMutedText)
            append(", border=")
            append(borderText)
            append(", iconButtonBg=")
            append(iconButtonBgText)
            append(", isLight=")
            append(isLight)
            append(")")
        }

        // The result always opens with LevelColors( and closes with ).
        return builder.toString()
    }
}
