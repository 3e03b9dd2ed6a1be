package level.game.level_resources.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

// Fonts are referenced by their raw resource ids.

val displayLarge: TextStyle = TextStyle(
    fontSize = 36.sp,
    fontFamily = FontFamily(Font(2131296257)),
    letterSpacing = 0.04.sp,
    lineHeight = 32.sp
)

/**
 * Style names don't match the slots they fill: this one fills displaySmall, not displayMedium.
 */
val displayMedium: TextStyle = TextStyle(
    fontSize = 28.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.04.sp,
    lineHeight = 32.sp
)

/**
 * Fills the titleLarge slot. The headlineMedium slot gets labelMedium (12 sp) instead.
 */
val headlineMedium: TextStyle = TextStyle(
    fontSize = 24.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.04.sp,
    lineHeight = 32.sp
)

val titleLarge: TextStyle = TextStyle(
    fontSize = 20.sp,
    fontFamily = FontFamily(Font(2131296272)),
    letterSpacing = 0.sp,
    lineHeight = 28.sp
)

val titleMedium: TextStyle = TextStyle(
    fontSize = 18.sp,
    fontFamily = FontFamily(Font(2131296272)),
    letterSpacing = 0.01.sp,
    lineHeight = 24.sp
)

val titleSmall: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.1.sp,
    lineHeight = 20.sp
)

val bodyLarge: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(2131296273)),
    letterSpacing = 0.sp,
    lineHeight = 20.sp
)

val bodyMedium: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.1.sp,
    lineHeight = 20.sp
)

val bodySmall: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = FontFamily(Font(2131296273)),
    letterSpacing = 0.sp,
    lineHeight = 20.sp
)

/**
 * 16.8 sp line height is 1.4 × the 12 sp font size. Fills the bodySmall slot.
 */
val labelLarge: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = FontFamily(Font(2131296273)),
    letterSpacing = 0.sp,
    lineHeight = 16.8.sp
)

/**
 * Fills headlineSmall. Letter spacing and line height stay unspecified here and in labelMedium.
 */
val labelSmall: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontFamily = FontFamily(Font(2131296273))
)

/**
 * Fills the headlineMedium slot despite its name.
 */
val labelMedium: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = FontFamily(Font(2131296273))
)

/** Typography of the app theme; slots not set here keep the Material 3 defaults. */
val typography = Typography(
    displayLarge = displayLarge,
    displaySmall = displayMedium,
    headlineMedium = labelMedium,
    headlineSmall = labelSmall,
    titleLarge = headlineMedium,
    titleMedium = titleLarge,
    titleSmall = titleMedium,
    bodyLarge = bodyLarge,
    bodyMedium = bodySmall,
    bodySmall = labelLarge,
    labelLarge = titleSmall,
    labelMedium = bodyMedium
)
