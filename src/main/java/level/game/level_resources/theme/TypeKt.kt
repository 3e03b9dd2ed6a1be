/*
 * Builds the app's text styles from raw font resources, sizes, letter spacing and line heights,
 * then places them into a Material 3 Typography whose slots often hold a base style of another
 * name, such as the 24sp headlineMedium in the titleLarge slot. The aliases after it are plain
 * references to those same objects, so editing a base style changes every alias; italic is the one
 * derived copy. File-level values initialize top to bottom, so a base style must stay above
 * anything that reads it. Java sees each @JvmField value as a static field of TypeKt.
 */
@file:JvmName("TypeKt")

package level.game.level_resources.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp

// Fonts are referenced by their raw resource ids.

@JvmField
val displayLarge: TextStyle = TextStyle(
    fontSize = 36.sp,
    fontFamily = FontFamily(Font(2131296257)),
    letterSpacing = 0.04.sp,
    lineHeight = 32.sp
)

/**
 * 28sp, sharing its font resource with headlineMedium, titleSmall and bodyMedium; typography puts
 * it in the displaySmall slot and leaves the displayMedium slot at the Material default.
 */
@JvmField
val displayMedium: TextStyle = TextStyle(
    fontSize = 28.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.04.sp,
    lineHeight = 32.sp
)

/**
 * Same font, spacing and line height as displayMedium at 24sp; it fills the titleLarge slot, so
 * the theme's titleLarge renders at 24sp.
 */
@JvmField
val headlineMedium: TextStyle = TextStyle(
    fontSize = 24.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.04.sp,
    lineHeight = 32.sp
)

/**
 * 20sp on a font resource shared with titleMedium; typography places it one step down, in the
 * titleMedium slot.
 */
@JvmField
val titleLarge: TextStyle = TextStyle(
    fontSize = 20.sp,
    fontFamily = FontFamily(Font(2131296272)),
    letterSpacing = 0.sp,
    lineHeight = 28.sp
)

/**
 * 18sp with 0.01sp spacing; placed in the titleSmall slot.
 */
@JvmField
val titleMedium: TextStyle = TextStyle(
    fontSize = 18.sp,
    fontFamily = FontFamily(Font(2131296272)),
    letterSpacing = 0.01.sp,
    lineHeight = 24.sp
)

/**
 * 16sp with 0.1sp spacing and a 20sp line height; typography uses it as labelLarge.
 */
@JvmField
val titleSmall: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.1.sp,
    lineHeight = 20.sp
)

/**
 * 16sp with zero spacing on the font resource shared by bodySmall, labelLarge, labelSmall and
 * labelMedium; it keeps its own bodyLarge slot and is the source of italic.
 */
@JvmField
val bodyLarge: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = FontFamily(Font(2131296273)),
    letterSpacing = 0.sp,
    lineHeight = 20.sp
)

/**
 * Same 14sp size and line height as bodySmall, but with another font and 0.1sp spacing; typography
 * places it in labelMedium, not bodyMedium.
 */
@JvmField
val bodyMedium: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = FontFamily(Font(2131296276)),
    letterSpacing = 0.1.sp,
    lineHeight = 20.sp
)

/**
 * 14sp with zero spacing; this is what the theme's bodyMedium slot returns.
 */
@JvmField
val bodySmall: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontFamily = FontFamily(Font(2131296273)),
    letterSpacing = 0.sp,
    lineHeight = 20.sp
)

/**
 * 12sp with a 16.8sp line height, 1.4 times the size; it backs the bodySmall slot and many
 * caption-, tag- and small-named aliases.
 */
@JvmField
val labelLarge: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = FontFamily(Font(2131296273)),
    letterSpacing = 0.sp,
    lineHeight = 16.8.sp
)

/**
 * 10sp with letter spacing and line height left unspecified; in this file it is used only in the
 * headlineSmall slot.
 */
@JvmField
val labelSmall: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontFamily = FontFamily(Font(2131296273))
)

/**
 * 12sp with no line height or spacing set; typography puts it in the headlineMedium slot, which
 * therefore renders at 12sp.
 */
@JvmField
val labelMedium: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = FontFamily(Font(2131296273))
)

/** Typography of the app theme; slots not set here keep the Material 3 defaults. */
@JvmField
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

// Other names the screens use for these styles; each is one of the styles above.
@JvmField
val ActivityBodyTextStyle: TextStyle = bodyLarge
/**
 * This is the 18sp titleMedium base value; MaterialTheme.typography.titleMedium would instead give
 * the 20sp titleLarge style.
 */
@JvmField
val ActivityTitleTextStyle: TextStyle = titleMedium
@JvmField
val ActivityValueTextStyle: TextStyle = titleSmall
@JvmField
val AffirmationTextStyle: TextStyle = bodyLarge
@JvmField
val BaseTextStyle: TextStyle = bodyLarge
@JvmField
val BodyBoldStyle: TextStyle = titleSmall
@JvmField
val BodyLarge: TextStyle = bodyLarge
/**
 * BodyMedium and BodySmall equal the typography slots of the same name, while LabelLarge,
 * HeadlineSmall and TitleLarge further down name base values that sit in other slots.
 */
@JvmField
val BodyMedium: TextStyle = bodySmall
@JvmField
val BodySmall: TextStyle = labelLarge
@JvmField
val BodySmallTextStyle: TextStyle = labelLarge
@JvmField
val BodyStyle: TextStyle = bodyLarge
@JvmField
val BodyTextStyle: TextStyle = bodyLarge
/**
 * Every Button-named alias in this file resolves to the 16sp titleSmall.
 */
@JvmField
val ButtonLabel: TextStyle = titleSmall
@JvmField
val ButtonLabelStyle: TextStyle = titleSmall
@JvmField
val ButtonStyle: TextStyle = titleSmall
@JvmField
val ButtonTextStyle: TextStyle = titleSmall
@JvmField
val Callout: TextStyle = bodySmall
@JvmField
val CaptionStyle: TextStyle = labelLarge
@JvmField
val CaptionTextStyle: TextStyle = labelLarge
@JvmField
val CardTitleTextStyle: TextStyle = titleMedium
@JvmField
val DescriptionTextStyle: TextStyle = bodySmall
@JvmField
val DisplayLarge: TextStyle = displayLarge
@JvmField
val DisplayStyle: TextStyle = displayMedium
@JvmField
val DisplayTextStyle: TextStyle = displayMedium
@JvmField
val EmphasisStyle: TextStyle = titleSmall
@JvmField
val ForYouTextStyle: TextStyle = bodyLarge
@JvmField
val GreetingStyle: TextStyle = headlineMedium
/**
 * Header-, heading- and headline-named aliases resolve to the 24sp headlineMedium, except
 * SectionHeader near the end, which is the 18sp titleMedium.
 */
@JvmField
val HeaderMedium: TextStyle = headlineMedium
@JvmField
val HeaderTextStyle: TextStyle = headlineMedium
@JvmField
val HeadingStyle: TextStyle = headlineMedium
@JvmField
val HeadingTextStyle: TextStyle = headlineMedium
/**
 * 24sp, whereas typography's headlineSmall slot holds the 10sp labelSmall.
 */
@JvmField
val HeadlineSmall: TextStyle = headlineMedium
@JvmField
val HeadlineStyle: TextStyle = headlineMedium
@JvmField
val HeadlineTextStyle: TextStyle = headlineMedium
@JvmField
val InfoTextStyle: TextStyle = bodySmall
@JvmField
val LabelLarge: TextStyle = labelLarge
/**
 * LabelMedium and LabelSmall both point at labelLarge (12sp, 16.8sp line height), not at the base
 * values of the same names.
 */
@JvmField
val LabelMedium: TextStyle = labelLarge
@JvmField
val LabelSmall: TextStyle = labelLarge
@JvmField
val LabelSmallStyle: TextStyle = labelLarge
@JvmField
val LabelStyle: TextStyle = labelLarge
@JvmField
val LabelTextStyle: TextStyle = labelLarge
@JvmField
val LeagueTitleStyle: TextStyle = titleMedium
@JvmField
val LevelBodyStyle: TextStyle = bodyLarge
@JvmField
val LevelSectionTitleStyle: TextStyle = titleMedium
@JvmField
val LevelSubtitleStyle: TextStyle = titleMedium
@JvmField
val LevelTitleStyle: TextStyle = titleLarge
@JvmField
val LinkTextStyle: TextStyle = bodySmall
@JvmField
val MeaningTextStyle: TextStyle = bodyLarge
@JvmField
val MediumTextStyle: TextStyle = bodySmall
@JvmField
val MicroStyle: TextStyle = labelLarge
/**
 * Resolves to titleSmall, which is 16sp.
 */
@JvmField
val MontserratBold20: TextStyle = titleSmall
@JvmField
val NameStyle: TextStyle = titleMedium
@JvmField
val NameTextStyle: TextStyle = titleMedium
@JvmField
val OverlineStyle: TextStyle = labelLarge
@JvmField
val PillTextStyle: TextStyle = titleSmall
@JvmField
val PlayerSpeedTextStyle: TextStyle = labelLarge
@JvmField
val PlayerTimeTextStyle: TextStyle = labelLarge
@JvmField
val PlayerTitleTextStyle: TextStyle = titleLarge
/**
 * Resolves to bodySmall at 14sp.
 */
@JvmField
val PoppinsMedium16: TextStyle = bodySmall
@JvmField
val PriceTextStyle: TextStyle = titleSmall
@JvmField
val PrimaryButtonTextStyle: TextStyle = titleSmall
@JvmField
val QuoteTextStyle: TextStyle = bodyLarge
@JvmField
val SecondaryButtonTextStyle: TextStyle = titleSmall
@JvmField
val SecondaryTextStyle: TextStyle = bodySmall
@JvmField
val SectionHeaderStyle: TextStyle = headlineMedium
@JvmField
val SectionHeadingStyle: TextStyle = headlineMedium
@JvmField
val SectionTitleStyle: TextStyle = titleMedium
@JvmField
val SmallLabelTextStyle: TextStyle = labelLarge
@JvmField
val SmallStyle: TextStyle = labelLarge
@JvmField
val StatTextStyle: TextStyle = titleSmall
@JvmField
val SubText2: TextStyle = bodySmall
@JvmField
val SubheadingStyle: TextStyle = headlineMedium
@JvmField
val SubheadingTextStyle: TextStyle = headlineMedium
@JvmField
val SubtitleStyle: TextStyle = titleMedium
@JvmField
val SubtitleTextStyle: TextStyle = titleMedium
@JvmField
val TagTextStyle: TextStyle = labelLarge
@JvmField
val TitleBoldStyle: TextStyle = titleLarge
@JvmField
val TitleLarge: TextStyle = titleLarge
@JvmField
val TitleStyle: TextStyle = titleLarge
@JvmField
val TitleText: TextStyle = titleLarge
@JvmField
val TitleTextStyle: TextStyle = titleLarge
@JvmField
val TypeBody: TextStyle = bodyLarge
@JvmField
val TypeBodyMedium: TextStyle = bodySmall
@JvmField
val TypeBold: TextStyle = titleSmall
@JvmField
val TypeCaption: TextStyle = labelLarge
@JvmField
val TypeHeadline: TextStyle = headlineMedium
@JvmField
val TypeMessage: TextStyle = bodyLarge
@JvmField
val TypeSubtitle: TextStyle = titleMedium
@JvmField
val TypeTitle: TextStyle = titleLarge
/**
 * TypeWriter12 and TypeWriter14 are the same 16sp bodyLarge object.
 */
@JvmField
val TypeWriter12: TextStyle = bodyLarge
@JvmField
val TypeWriter14: TextStyle = bodyLarge
@JvmField
val TypeWriterTitle: TextStyle = titleLarge
@JvmField
val ValueTextStyle: TextStyle = titleSmall
@JvmField
val amountStyle: TextStyle = titleSmall
@JvmField
val baseTextStyle: TextStyle = bodyLarge
@JvmField
val black18Medium: TextStyle = bodySmall
@JvmField
val bodySmallTextStyle: TextStyle = labelLarge
@JvmField
val bodyStyle: TextStyle = bodyLarge
@JvmField
val bodyTextStyle: TextStyle = bodyLarge
@JvmField
val body_medium: TextStyle = bodySmall
@JvmField
val boldTextStyle: TextStyle = titleSmall
@JvmField
val buttonTextStyle: TextStyle = titleSmall
@JvmField
val button_medium: TextStyle = titleSmall
@JvmField
val captionStyle: TextStyle = labelLarge
@JvmField
val captionTextStyle: TextStyle = labelLarge
@JvmField
val cardTitleStyle: TextStyle = titleMedium
@JvmField
val cardTitleTextStyle: TextStyle = titleMedium
@JvmField
val countryCodeTextStyle: TextStyle = labelLarge
@JvmField
val displayMediumTheme: TextStyle = displayMedium
@JvmField
val displayStyle: TextStyle = displayMedium
@JvmField
val displayTextStyle: TextStyle = displayMedium
@JvmField
val extraSmallRegularWhiteBoldUserName: TextStyle = titleSmall
@JvmField
val faqAnswerStyle: TextStyle = bodyLarge
@JvmField
val featureStyle: TextStyle = bodyLarge
@JvmField
val footnote: TextStyle = labelLarge
/**
 * gray16Normal is the 16sp bodyLarge; gray20Medium and black18Medium are both the 14sp bodySmall.
 */
@JvmField
val gray16Normal: TextStyle = bodyLarge
@JvmField
val gray20Medium: TextStyle = bodySmall
/**
 * h1 is the 36sp displayLarge, as are DisplayLarge and titleHuge; h3 is the 24sp headlineMedium.
 */
@JvmField
val h1: TextStyle = displayLarge
@JvmField
val h3: TextStyle = headlineMedium
@JvmField
val h_emphasized: TextStyle = headlineMedium
@JvmField
val headerTextStyle: TextStyle = headlineMedium
@JvmField
val headingStyle: TextStyle = headlineMedium
@JvmField
val headingTextStyle: TextStyle = headlineMedium
@JvmField
val headlineSmall: TextStyle = headlineMedium
@JvmField
val headlineStyle: TextStyle = headlineMedium
@JvmField
val headlineTextStyle: TextStyle = headlineMedium
@JvmField
val highlightStyle: TextStyle = bodyLarge
@JvmField
val hintTextStyle: TextStyle = labelLarge
@JvmField
val itemTextStyle: TextStyle = bodySmall
@JvmField
val journalTextStyle: TextStyle = bodyLarge
@JvmField
val labelStyle: TextStyle = labelLarge
@JvmField
val labelTextStyle: TextStyle = labelLarge
@JvmField
val leagueSpartan: TextStyle = bodyLarge
@JvmField
val levelPara: TextStyle = bodyLarge
@JvmField
val linkTextStyle: TextStyle = bodySmall
@JvmField
val messageTextStyle: TextStyle = bodyLarge
@JvmField
val montserrat: TextStyle = bodyLarge
@JvmField
val noteStyle: TextStyle = bodySmall
@JvmField
val numberFont: TextStyle = titleSmall
@JvmField
val paymentAnswerStyle: TextStyle = bodyLarge
@JvmField
val placeholderTextStyle: TextStyle = bodyLarge
@JvmField
val planTitleStyle: TextStyle = titleMedium
@JvmField
val priceTextStyle: TextStyle = titleSmall
@JvmField
val primaryButtonTextStyle: TextStyle = titleSmall
@JvmField
val regularTextStyle: TextStyle = bodyLarge
@JvmField
val secondaryButtonTextStyle: TextStyle = titleSmall
@JvmField
val sectionTitleStyle: TextStyle = titleMedium
@JvmField
val shinyTextStyle: TextStyle = bodyLarge
@JvmField
val smallTextStyle: TextStyle = labelLarge
@JvmField
val statTitleTextStyle: TextStyle = titleMedium
@JvmField
val storyBodyStyle: TextStyle = bodyLarge
@JvmField
val storyTitleStyle: TextStyle = titleMedium
@JvmField
val subheadingStyle: TextStyle = headlineMedium
@JvmField
val subtitleStyle: TextStyle = titleMedium
@JvmField
val subtitleTextStyle: TextStyle = titleMedium
@JvmField
val summaryTextStyle: TextStyle = bodySmall
@JvmField
val tabLabelStyle: TextStyle = labelLarge
@JvmField
val tabLabelTextStyle: TextStyle = labelLarge
@JvmField
val tagTextStyle: TextStyle = labelLarge
@JvmField
val textBodyPrimary: TextStyle = bodyLarge
@JvmField
val textButton: TextStyle = titleSmall
@JvmField
val textHeadline: TextStyle = headlineMedium
@JvmField
val textStyleBody: TextStyle = bodyLarge
@JvmField
val textStyleTitle: TextStyle = titleLarge
@JvmField
val titleHuge: TextStyle = displayLarge
@JvmField
val titleMediumTextStyle: TextStyle = titleMedium
@JvmField
val titleStyle: TextStyle = titleLarge
@JvmField
val titleTextStyle: TextStyle = titleLarge
@JvmField
val valueTextStyle: TextStyle = titleSmall
@JvmField
val welcomeTextStyle: TextStyle = headlineMedium

/**
 * 18sp titleMedium, unlike SectionHeaderStyle and SectionHeadingStyle, which are the 24sp
 * headlineMedium.
 */
@JvmField
val SectionHeader: TextStyle = titleMedium
@JvmField
val body: TextStyle = bodyLarge
@JvmField
val buttonStyle: TextStyle = titleSmall
@JvmField
val descriptionStyle: TextStyle = bodySmall
@JvmField
val smallStyle: TextStyle = labelLarge

/** The title style of feature screens, taken from the Typography it is read on. */
val Typography.swrFeatureTitle1: TextStyle
    get() = titleLarge

/** Body text set in italic. */
@JvmField
val italic: TextStyle = bodyLarge.copy(fontStyle = FontStyle.Italic)
/**
 * Same object as italic: bodyLarge's 16sp settings with only the font style changed.
 */
@JvmField
val ITALIC_MANTRA: TextStyle = italic

// Java callers read some styles through getters.
fun getTitleMedium(): TextStyle = titleMedium
/**
 * Each getter returns the base value, not the Typography slot: this gives 20sp, while the
 * titleLarge slot is 24sp.
 */
fun getTitleLarge(): TextStyle = titleLarge
/**
 * Gives the 14sp bodySmall, which the theme exposes as bodyMedium; the bodySmall slot is 12sp.
 */
fun getBodySmall(): TextStyle = bodySmall
/**
 * Gives the 16sp titleSmall, the theme's labelLarge slot, while the titleSmall slot is 18sp.
 */
fun getTitleSmall(): TextStyle = titleSmall
