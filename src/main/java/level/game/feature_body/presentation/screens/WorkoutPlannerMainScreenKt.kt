/*
 * Builds the workout planner screen in Jetpack Compose: a header, a strip of week days, and a
 * scrolling list for the selected day with its workout card, activity cards or rest-day content, a
 * reminder prompt, a metric summary and a nutrition plan. WorkoutPlannerMainScreen is the entry
 * point; it picks the day from weekData by selectedIndex, works out whether today's workout should
 * glow, and passes callbacks down to the smaller composables. Access gating flows from hasAccess:
 * when it is false, the strip and list are blurred, scrolling is off and an overlay takes all
 * touches. Nutrition data comes either from a typed DayMealPlan through toMealData or from a raw
 * map through parseMealData, with built-in fallback meals and calorie figures when neither yields
 * data. Only DietPlanSection (expanded meal index) and the activity card (glow flag) hold mutable
 * state of their own.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import level.game.feature_body.data.DayMeal
import level.game.feature_body.data.DayMealPlan
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.GlowBackdrop
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.CompletedColor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.ProgressTrackColor
import level.game.level_resources.theme.BodySmallTextStyle
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeaderTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.SmallLabelTextStyle
import level.game.level_resources.theme.SubtitleTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

/**
 * Draws one activity row: a 60 dp thumbnail, a text column (name, duration and XP, category with
 * optional kcal) and a trailing icon, with the whole row clickable through onClick. The completed
 * flag dims every part through 0.4 alpha colours and two translucent overlays, while glow and
 * highlighted only change the row's background.
 */
@Composable
public fun ActivityCardContent(
  activity: ActivityResponse,
  minutes: Int,
  kcal: Int,
  completed: Boolean,
  onClick: () -> Unit,
  typography: Typography,
  selected: Boolean,
  glow: Boolean = false,
  highlighted: Boolean = false
) {
  Box(modifier = Modifier.fillMaxWidth()) {
    // The surface background appears only when glow and highlighted are both true; in every other
    // case the row is transparent, so whatever is drawn behind it shows through.
    var backgroundColor = if (glow && highlighted) LevelTheme.colors.surface else Color.Transparent
    Row(
      modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(15.dp)).background(backgroundColor)
        .clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      var imageModifier = Modifier.size(60.dp).clip(RoundedCornerShape(10.dp))
      Box(modifier = imageModifier) {
        AsyncImage(
          model = activity.thumbnailSmUrl,
          contentDescription = activity.name,
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Crop
        )
        // A completed activity gets a 40% background-colour veil over its thumbnail;
        // matchParentSize makes the veil cover the image box exactly.
        if (completed) {
          Box(
            modifier = Modifier.size(60.dp).clip(RoundedCornerShape(10.dp))
              .background(LevelTheme.colors.background.copy(alpha = 0.4f)).matchParentSize()
          )
        }
      }
      Spacer(modifier = Modifier.width(12.dp))
      Column(modifier = Modifier.weight(1.0f)) {
        // Name, subtitle and category colours all drop to 0.4 alpha when completed, so the three
        // lines fade together.
        val nameColor = if (completed) LevelTheme.colors.onSurface.copy(alpha = 0.4f) else LevelTheme.colors.onSurface
        Text(text = activity.name ?: "", color = nameColor, style = BodyTextStyle)
        SmallSpacer()
        val subtitleColor = if (completed) LevelTheme.colors.secondary.copy(alpha = 0.4f) else LevelTheme.colors.secondary
        Text(
          text = "$minutes min \u2022 ${activity.xp} XP",
          color = subtitleColor,
          fontSize = 12.sp,
          style = CaptionTextStyle
        )
        SmallSpacer()
        val categoryColor = if (completed) LevelBrand.accent.copy(alpha = 0.4f) else LevelBrand.accent
        // Calories are appended only for activityType 1 with a positive kcal. For example,
        // category "Yoga" with kcal 45 gives "Yoga • 45 kcal", while kcal 0 or any other type
        // shows just the category. A null category becomes an empty string in both branches.
        var categoryText = when {
          activity.activityType == 1 && kcal > 0 -> "${activity.category ?: ""} \u2022 $kcal kcal"
          else -> activity.category ?: ""
        }
        Text(text = categoryText, color = categoryColor, fontSize = 12.sp, style = BodySmallTextStyle)
      }
      // The completed icon needs both selected and completed; a completed card whose selected flag
      // is false still shows the play button.
      if (selected && completed) {
        Icon(
          painter = painterResource(2131230971),
          contentDescription = "Completed",
          modifier = Modifier.size(32.dp),
          tint = CompletedColor
        )
      } else {
        var playButtonModifier = Modifier.size(30.dp).clip(CircleShape).background(LevelTheme.colors.surface)
        Box(modifier = playButtonModifier, contentAlignment = Alignment.Center) {
          Icon(
            painter = painterResource(2131231966),
            contentDescription = "Play",
            modifier = Modifier.size(20.dp),
            tint = LevelTheme.colors.onSurface
          )
        }
      }
    }
    // This overlay is declared after the Row, so it draws on top of the whole card and tints it
    // with 40% surface colour when completed.
    if (completed) {
      Box(
        modifier = Modifier.fillMaxWidth().background(LevelTheme.colors.surface.copy(alpha = 0.4f)).matchParentSize()
      )
    }
  }
}

/**
 * Shows one meal as a clickable header row with title, calorie subtitle and an expand icon, and
 * lists its items as bullet lines only while expanded is true. The section does not track its own
 * expansion; the caller decides it and reacts through onClick.
 */
@Composable
public fun MealSection(
  title: String,
  subtitle: String,
  items: List<String>,
  expanded: Boolean,
  onClick: () -> Unit,
  typography: Typography,
  modifier: Modifier = Modifier
) {
  // The whole column is clickable, including the expanded item list, so a tap anywhere inside an
  // open section calls onClick again.
  Column(modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp)) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = title,
        modifier = Modifier.weight(1.0f),
        color = LevelTheme.colors.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = SubtitleTextStyle
      )
      Text(
        text = subtitle, color = LevelTheme.colors.onSurface, fontWeight = FontWeight.Bold, style = CaptionTextStyle
      )
      Spacer(modifier = Modifier.width(8.dp))
      // Only the content description follows expanded; the same icon resource is drawn in both
      // states.
      var contentDescription = if (expanded) "Collapse" else "Expand"
      Icon(
        painter = painterResource(2131231327),
        contentDescription = contentDescription,
        modifier = Modifier.size(20.dp),
        tint = LevelTheme.colors.secondary
      )
    }
    // Each item string becomes its own bullet row; an empty list leaves just the 12 dp spacer
    // under the header.
    if (expanded) {
      Spacer(modifier = Modifier.height(12.dp))
      for (item in items) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
          Text(
            text = "\u2022",
            modifier = Modifier.padding(end = 8.dp),
            color = LevelTheme.colors.secondary,
            fontSize = 12.sp,
            style = CaptionTextStyle
          )
          Text(
            text = item,
            modifier = Modifier.weight(1.0f),
            color = LevelTheme.colors.secondary,
            fontSize = 12.sp,
            style = CaptionTextStyle
          )
        }
      }
    }
  }
}

/**
 * Animated activity item using Compose animations for glow effect
 */
@Composable
public fun WorkoutPlannerActivityCard(
  activity: ActivityResponse,
  weight: Double?,
  onClick: () -> Unit,
  typography: Typography,
  glow: Boolean,
  selected: Boolean,
  modifier: Modifier = Modifier
) {
  // Whole minutes for the subtitle use integer division, so 90 seconds shows as 1 min while
  // durationMinutes below keeps 1.5 for the calorie estimate. A null duration gives 0 for both.
  val minutes = (activity.timeInSeconds ?: 0) / 60
  // metCalValue arrives as text; a null or unparseable value becomes 0.0, which sends the kcal
  // calculation to its zero branch.
  val metValue = activity.metCalValue?.toDoubleOrNull() ?: 0.0
  val durationSeconds = activity.timeInSeconds ?: 0
  val durationMinutes = durationSeconds / 60.0
  // MET estimate: kcal per minute = weight * MET * 3.5 / 200
  val kcal = when {
    // All four inputs must be positive. Example: weight 70, MET 4.0 and 1800 s give 30 minutes,
    // then 70 × 14 / 200 = 4.9 kcal per minute, 147 kcal in total.
    weight != null && weight > 0 && metValue > 0 && durationMinutes > 0 -> {
      val kcalPerMin = weight * (metValue * 3.5) / 200.0
      val totalKcal = kcalPerMin * durationMinutes
      // ceil rounds any fraction up, so 146.2 shows as 147. A non-finite or non-positive product
      // falls back to 0, which also hides the kcal suffix in the card.
      if (totalKcal.isFinite() && totalKcal > 0) ceil(totalKcal).toInt() else 0
    }
    else -> 0
  }
  // A null completed flag counts as not completed.
  val completed = activity.completed ?: false
  // animate starts equal to glow and is set again by the effect below whenever glow changes, so
  // the glow branch needs both the parameter and this state to be true.
  var animate = remember { mutableStateOf(glow) }
  LaunchedEffect(
    key1 = glow, block = {
      animate.value = glow
    })
  // The infinite transition is set up whether or not the card glows. glowAlpha sweeps linearly
  // from 0 to 1 in 1500 ms and then back, so one full pulse takes 3 seconds.
  var infiniteTransition = rememberInfiniteTransition(label = "glowTransition")
  val glowAlpha by infiniteTransition.animateFloat(
    initialValue = 0.0f, targetValue = 1.0f, animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 1500, easing = LinearEasing),
      repeatMode = RepeatMode.Reverse
    ), label = "glowAlphaAnimation"
  )
  // In the glow branch the content sits inside GlowBackdrop with the pulsing alpha and receives
  // highlighted, which gives it the surface background. The plain branch passes neither flag, so
  // the defaults leave it transparent.
  if (glow && animate.value) {
    var glowColor = LevelBrand.accent
    GlowBackdrop(
      color = glowColor,
      modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
      cornerRadius = 20.dp,
      glowRadius = 16.dp,
      alpha = glowAlpha
    ) {
      ActivityCardContent(
        activity = activity,
        minutes = minutes,
        kcal = kcal,
        completed = completed,
        onClick = onClick,
        typography = typography,
        selected = selected,
        glow = glow,
        highlighted = animate.value
      )
    }
  } else {
    // Both branches apply the same 20 dp horizontal padding, so switching glow on or off does not
    // shift the card sideways.
    var contentModifier = modifier.fillMaxWidth().padding(horizontal = 20.dp)
    Box(modifier = contentModifier) {
      ActivityCardContent(
        activity = activity,
        minutes = minutes,
        kcal = kcal,
        completed = completed,
        onClick = onClick,
        typography = typography,
        selected = selected
      )
    }
  }
}

/**
 * Renders one 56 × 76 dp day cell: a weekday label or "Today", the day-of-month number and a
 * selection bar. The date comes from parsing day.date as yyyy-MM-dd in Locale.US, so the weekday
 * abbreviation is English whatever the device locale.
 */
@Composable
public fun DayItem(
  day: WorkoutDayData,
  selected: Boolean,
  isPast: Boolean,
  onClick: () -> Unit,
  typography: Typography,
  modifier: Modifier
) {
  // The calendar starts at the current time and is moved to the parsed date only when parse
  // returns a value.
  var calendar = Calendar.getInstance()
  val locale = Locale.US
  var sdf = SimpleDateFormat("yyyy-MM-dd", locale)
  val dateStr = day.date
  val date = sdf.parse(dateStr)
  if (date != null) {
    calendar.time = date
  }
  var dayNameSdf = SimpleDateFormat("EEE", locale)
  val dayName = dayNameSdf.format(calendar.time)
  val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
  // Past days fade only while unselected. Alpha 0.3 scales the label to 0.6 × 0.3 = 0.18 and the
  // number to 0.8 × 0.3 = 0.24, while other unselected days use 0.6 and 0.8.
  val alpha = if (isPast && !selected) 0.3f else 1.0f
  Column(
    modifier = modifier.width(56.dp).height(76.dp).clickable { onClick() }.padding(8.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Today's label always uses the brand primary colour, selected or not, because that case is
    // checked first.
    var labelColor = when {
      day.isToday -> LevelBrand.primary
      selected -> LevelTheme.colors.onSurface
      else -> LevelTheme.colors.onSurface.copy(alpha = 0.6f * alpha)
    }
    Text(
      text = if (day.isToday) "Today" else dayName,
      color = labelColor,
      fontSize = 12.sp,
      style = LabelTextStyle
    )
    SmallSpacer()
    var numberColor = if (selected) LevelTheme.colors.onSurface else LevelTheme.colors.onSurface.copy(alpha = 0.8f * alpha)
    Text(
      text = dayOfMonth.toString(),
      color = numberColor,
      fontSize = 16.sp,
      style = TitleTextStyle.copy(fontWeight = FontWeight.SemiBold)
    )
    SmallSpacer()
    // The unselected placeholder is 4 dp tall like the bar, so every cell keeps the same height
    // whether or not it is selected.
    if (selected) {
      Box(
        modifier = Modifier.height(4.dp).width(25.dp).clip(CircleShape).background(LevelBrand.primary)
      )
    } else {
      Box(modifier = Modifier.size(4.dp).background(Color.Transparent))
    }
  }
}

/**
 * Lays out the days of weekData in one 76 dp row, each cell weighted equally, and reports a tap as
 * the tapped index through onDaySelected. Which days count as past depends on the position of the
 * first day flagged isToday.
 */
@Composable
public fun WeekStrip(
  weekData: List<WorkoutDayData>,
  selectedIndex: Int,
  onDaySelected: (Int) -> Unit,
  typography: Typography,
  modifier: Modifier
) {
  // indexOfFirst returns -1 when no day is today, and the isPast check then requires todayIndex >=
  // 0, so no day is dimmed. With today at index 3, indices 0 to 2 are past.
  val todayIndex = weekData.indexOfFirst { it.isToday }
  Row(
    modifier = modifier.fillMaxWidth().height(76.dp),
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Each click lambda captures its own loop index i, so every cell reports its own position.
    weekData.forEachIndexed { i, day ->
      val isPast = todayIndex >= 0 && i < todayIndex
      val selected = i == selectedIndex
      DayItem(
        day = day,
        selected = selected,
        isPast = isPast,
        onClick = { onDaySelected(i) },
        typography = typography,
        modifier = Modifier.weight(1.0f)
      )
    }
  }
}

/**
 * Shows one metric line: a 48 dp icon box with an optional circular progress ring, a title over a
 * value, and a trailing icon chosen by a chain of checks on active, missed, the title text,
 * canRefresh and the user's subscription tier. index is used directly as the drawable resource id
 * for the leading icon.
 */
@Composable
public fun MetricRow(
  index: Int,
  title: String,
  value: String,
  progress: Float?,
  active: Boolean = false,
  missed: Boolean = false,
  onClick: () -> Unit,
  canRefresh: Boolean = false,
  typography: Typography,
  modifier: Modifier = Modifier,
  enabled: Boolean = false
) {
  // Theme colors are forced when enabled, otherwise the theme decides
  val themed = if (enabled) true else LevelTheme.colors.isLight
  var levelContext = LocalLevelContext.current
  // Both PREMIUM and FREE_TRIAL_SUBSCRIBED count as premium here, read from the level context's
  // userType state.
  var isPremium = levelContext.userType.value == LevelUserType.PREMIUM || levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
  Row(
    modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 10.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
      // The ring is skipped only for a null progress; a value of 0.0f still draws the track with
      // no filled arc.
      if (progress != null) {
        CircularProgressIndicator(
          progress = { progress },
          modifier = Modifier.fillMaxSize(),
          color = LevelBrand.accent,
          strokeWidth = 1.dp,
          trackColor = if (themed) LevelTheme.colors.secondary else ProgressTrackColor,
          strokeCap = StrokeCap.Butt,
          gapSize = 0.dp
        )
      }
      Icon(
        painter = painterResource(index),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = if (themed) LevelTheme.colors.onSurface else Color.White
      )
    }
    Spacer(modifier = Modifier.width(12.dp))
    Column(modifier = Modifier.weight(1.0f)) {
      var titleColor = if (themed) LevelTheme.colors.secondary else LevelTheme.colors.secondary
      Text(
        text = title, color = titleColor, fontSize = 12.sp, style = CaptionTextStyle
      )
      SmallSpacer()
      Text(
        text = value, color = if (themed) LevelTheme.colors.onSurface else Color.White, style = BodyTextStyle
      )
    }
    when {
      // Branches are tried in order, so active wins over missed, and both win over the title
      // checks. Example: a Diet Plan row with active false, missed false, canRefresh false and a
      // free user matches none of the named cases and falls through to the glowing goal icon.
      active -> Icon(
        painterResource(2131230971), "Completed", Modifier.size(24.dp), CompletedColor
      )
      missed -> Icon(
        painterResource(2131232087), "Add", Modifier.size(24.dp),
        if (themed) LevelTheme.colors.onSurface else Color.White
      )
      // Titles are matched as exact strings, so changing the "Workout" or "Diet Plan" text passed
      // by a caller changes which trailing icon is shown.
      title == "Workout" -> Icon(
        painterResource(2131232187), "Go", Modifier.size(24.dp),
        if (themed) LevelTheme.colors.secondary else LevelTheme.colors.secondary
      )
      title == "Diet Plan" && canRefresh -> Icon(
        painterResource(2131230971), "Go", Modifier.size(24.dp),
        if (themed) LevelTheme.colors.secondary else Color.LightGray
      )
      title == "Diet Plan" && !canRefresh && isPremium -> Icon(
        painterResource(2131232187), "Go", Modifier.size(24.dp),
        if (themed) LevelTheme.colors.secondary else LevelTheme.colors.secondary
      )
      else -> Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.Center) {
        // A radial accent gradient blurred by 25 dp is drawn first in this box, so it sits behind
        // the 22 dp goal icon as a soft glow.
        Box(
          modifier = Modifier.size(50.dp).background(
            Brush.radialGradient(
              colors = listOf(
                LevelBrand.accent.copy(alpha = 0.5f),
                LevelBrand.accent.copy(alpha = 0.3f),
                LevelBrand.accent.copy(alpha = 0.1f),
                Color.Transparent
              ),
              radius = 40.0f
            )
          ).blur(25.dp)
        )
        Icon(painterResource(2131231981), "Goal", Modifier.size(22.dp), LevelBrand.accent)
      }
    }
  }
}

/**
 * Stacks the metric rows for a day with 10 dp spacing: a Workout row only on active days, a Diet
 * Plan row always, and a weight row depending on meals. Each row forwards its own click callback.
 */
@Composable
public fun DaySummary(
  dayData: WorkoutDayData,
  expanded: Boolean,
  onCaloriesClick: () -> Unit,
  onDietClick: () -> Unit,
  onWeightClick: () -> Unit,
  typography: Typography,
  modifier: Modifier = Modifier,
  meals: Int?
) {
  Column(
    modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp)
  ) {
    // Rest days skip the Workout row, so the Diet Plan row moves to the top.
    if (dayData.isActive) {
      MetricRow(
        index = 2131230889,
        title = "Workout",
        value = dayData.caloriesText,
        progress = dayData.caloriesProgress,
        onClick = onCaloriesClick,
        typography = typography
      )
    }
    // The Diet Plan row's trailing icon follows hadHealthyMeal (passed as active) and expanded
    // (passed as canRefresh); progress 0.0f draws an empty ring.
    MetricRow(
      index = 2131232188, title = "Diet Plan", value = dayData.dietText, progress = 0.0f, active = dayData.hadHealthyMeal, onClick = onDietClick, canRefresh = expanded, typography = typography
    )
    // The weight row appears for any non-null meals other than 3: meals 2 shows it, while 3 or
    // null hides it. It is always marked missed, so its trailing icon comes from the missed
    // branch.
    if (meals != null && meals != 3) {
      MetricRow(
        index = 2131232193, title = dayData.weightTitle, value = dayData.weightValue, progress = 0.0f, missed = true, onClick = onWeightClick, typography = typography
      )
    }
  }
}

/**
 * Draws the 75 dp top bar with the back button, the fixed "Workout Planner" title taking the
 * remaining width, and an optional settings icon.
 */
@Composable
public fun ScreenHeader(
  onBackClick: () -> Unit,
  onSettingsClick: () -> Unit,
  showSettings: Boolean,
  typography: Typography,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier.fillMaxWidth().height(75.dp).padding(horizontal = 20.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    var iconTint = LevelTheme.colors.onSurface
    BackIconButton(Modifier, onClick = onBackClick, color = iconTint)
    Spacer(modifier = Modifier.width(10.dp))
    Text(
      text = "Workout Planner",
      modifier = Modifier.weight(1.0f),
      color = LevelTheme.colors.onSurface,
      fontWeight = FontWeight.Bold,
      style = HeaderTextStyle
    )
    // The settings icon is left out entirely rather than disabled, so no click target exists when
    // showSettings is false.
    if (showSettings) {
      Icon(
        painter = painterResource(2131232192),
        contentDescription = "Settings",
        modifier = Modifier.size(25.dp).clickable { onSettingsClick() },
        tint = LevelTheme.colors.onSurface
      )
    }
  }
}

/**
 * Builds the whole planner screen from weekData and selectedIndex. The selected day drives the
 * list content, todayGlow decides both the activity glow and the floating start button, and
 * hasAccess gates everything below the header behind blur and an overlay. Callbacks are forwarded
 * to the child composables.
 */
@Composable
public fun WorkoutPlannerMainScreen(
  weekData: List<WorkoutDayData>,
  selectedIndex: Int,
  onDaySelected: (Int) -> Unit,
  map: Map<String, Any?>?,
  weight: Double?,
  onRefreshClick: () -> Unit,
  onStartWorkout: () -> Unit,
  onActivityClick: (ActivityResponse) -> Unit,
  onCaloriesClick: () -> Unit,
  onDietClick: () -> Unit,
  onWeightClick: () -> Unit,
  onNutritionEditClick: () -> Unit,
  onNutritionUpgradeClick: () -> Unit,
  onReminderClick: () -> Unit,
  onBackClick: () -> Unit,
  onSettingsClick: () -> Unit,
  hasAccess: Boolean,
  enabled: Boolean,
  showEmpty: Boolean,
  onPremiumUpgradeClick: () -> Unit,
  onFreeTrialClick: () -> Unit,
  changedFlags: Int,
  extraFlags: Int = 3,
  eventHelper: EventHelper,
  imFrom: String,
  typography: Typography = MaterialTheme.typography,
  modifier: Modifier = Modifier,
  meals: Int?
) {
  // These wrappers are remembered with eventHelper and the original callback as keys, so a new
  // lambda object is made only when either key changes; each one just calls through to its
  // callback.
  val onRefresh = remember(eventHelper, onRefreshClick) { { onRefreshClick() } }
  val onSettings = remember(eventHelper, onSettingsClick) { { onSettingsClick() } }
  val onReminder = remember(eventHelper, onReminderClick) { { onReminderClick() } }
  val onCalories = remember(eventHelper, onCaloriesClick) { { onCaloriesClick() } }
  val onWeight = remember(eventHelper, onWeightClick) { { onWeightClick() } }
  val onNutritionUpgrade = remember(eventHelper, onNutritionUpgradeClick) { { onNutritionUpgradeClick() } }
  // An index at or past the end of weekData yields no day, and the list below then renders empty.
  var day = if (selectedIndex < weekData.size) weekData[selectedIndex] else null
  // An activity with a null completed flag counts as not done, and an active day with an empty
  // activity list is never all done.
  var todayAllDone = day != null && day.isActive && day.activities.isNotEmpty() && day.activities.all {
    it.completed == true
  }
  // The glow needs the selected day to be today and active, with a current activity and at least
  // one unfinished activity. Selecting any other day turns it off even when today would qualify.
  var todayGlow = day != null && day.isToday && day.isActive && day.currentActivity != null && !todayAllDone
  Box(modifier = modifier.fillMaxSize()) {
    Column(
      modifier = Modifier.fillMaxSize().background(LevelTheme.colors.background)
        .windowInsetsPadding(WindowInsets.statusBars)
    ) {
      ScreenHeader(
        onBackClick = onBackClick,
        onSettingsClick = onSettings,
        showSettings = hasAccess,
        typography = typography
      )
      // Without access only the strip and the list are blurred; the header above stays sharp.
      WeekStrip(
        weekData = weekData,
        selectedIndex = selectedIndex,
        onDaySelected = onDaySelected,
        typography = typography,
        modifier = if (!hasAccess) Modifier.blur(8.dp) else Modifier
      )
      MediumSpacer()
      // weight(1f) lets the list take the space left under the header and strip. The 80 dp bottom
      // padding while todayGlow is true leaves room for the floating start button, so the last
      // item can scroll clear of it.
      LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1.0f).then(if (!hasAccess) Modifier.blur(8.dp) else Modifier),
        contentPadding = PaddingValues(bottom = if (todayGlow) 80.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        userScrollEnabled = hasAccess
      ) {
        // Each section is a separate lazy item, so the order here is the screen order: workout
        // card, activities or rest day, reminder, summary, nutrition plan.
        if (day != null) {
          item {
            WorkoutDayCard(
              dayData = day,
              onRefreshClick = onRefresh,
              canRefresh = day.isToday,
              missed = false,
              typography = typography
            )
          }
          // Activity cards receive enabled as selected, which decides whether completed cards show
          // the completed icon instead of play.
          if (day.isActive) {
            items(day.activities) { activity ->
              WorkoutPlannerActivityCard(
                activity = activity,
                weight = weight,
                onClick = { onActivityClick(activity) },
                typography = typography,
                glow = todayGlow,
                selected = enabled
              )
            }
          } else {
            item {
              RestDayContent(typography = typography)
            }
          }
          item {
            ReminderPrompt(onReminderClick = onReminder, typography = typography)
          }
          item {
            DaySummary(
              dayData = day,
              expanded = enabled,
              onCaloriesClick = onCalories,
              onDietClick = onDietClick,
              onWeightClick = onWeight,
              typography = typography,
              meals = meals
            )
          }
          // plan is always passed as null here, so NutritionPlanSection builds its data from map
          // alone.
          item {
            NutritionPlanSection(
              premiumVisible = enabled,
              editable = hasAccess,
              map = map,
              plan = null,
              onEditClick = onNutritionEditClick,
              onUpgradeClick = onNutritionUpgrade,
              typography = typography
            )
          }
        }
      }
    }
    // The start button needs access as well as todayGlow, so a locked screen never shows it. It is
    // declared after the Column, so it floats over the bottom of the list.
    if (todayGlow && hasAccess) {
      Box(
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(LevelTheme.colors.background)
          .navigationBarsPadding().padding(horizontal = 20.dp, vertical = 16.dp)
      ) {
        BorderedButton(
          modifier = Modifier.fillMaxWidth(),
          shape = RoundedCornerShape(24.dp),
          onClick = onStartWorkout,
          backgroundColor = LevelBrand.primary,
          text = "Start Today's Workout",
          textColor = Color.White,
          textStyle = TitleTextStyle,
          border = BorderStroke(0.dp, Color.Transparent)
        )
      }
    }
    // This overlay is the last child of the Box, so it draws above the header, the list and the
    // start button alike.
    if (!hasAccess) {
      // Swallows touches so the locked content below can't be used
      Box(
        modifier = Modifier.fillMaxSize().clickable(
          interactionSource = remember { MutableInteractionSource() }, indication = null
        ) {}
      ) {
        // The arguments are positional, so their order must match PremiumUpsellContent's parameter
        // list.
        PremiumUpsellContent(
          changedFlags,
          onPremiumUpgradeClick,
          onFreeTrialClick,
          showEmpty,
          extraFlags,
          typography,
          Modifier.fillMaxSize()
        )
      }
    }
  }
}

/**
 * Lists the four meals as collapsible sections with their calories, then the daily target. When
 * data or any nested part is missing, built-in item lists and calorie figures are shown instead,
 * so the section always has content.
 */
@Composable
public fun DietPlanSection(
  data: DietData?,
  onSetupClick: () -> Unit,
  typography: Typography,
  modifier: Modifier
) {
  // Starts at 0 so Breakfast opens first. Tapping a section stores its index, so exactly one of
  // the four is expanded at a time, and tapping the open one leaves it open.
  var selectedIndex by remember { mutableStateOf(0) }
  // Only the first option of each meal is shown. The fallback list is used only when that path
  // yields null, so a first option with an empty mealItems list shows no items rather than the
  // defaults.
  var breakfastItems = data?.breakfast?.options?.firstOrNull()?.mealItems?.map { it.toString() } ?: 
      listOf("1 Panai (30gm)/ Upma (30gm) or Idli (30gm)/ Milk 300ml", "Paneer Sandwich (100gm)", "Eggs (2)")
  var lunchItems = data?.lunch?.options?.firstOrNull()?.mealItems?.map { it.toString() } ?: listOf("Roti (2) / Rice (1 cup)", "Dal (1 cup)", "Vegetable Curry (1 cup)", "Salad")
  var snackItems = data?.snack?.options?.firstOrNull()?.mealItems?.map { it.toString() } ?: listOf("Green Tea (1 cup)", "Mixed Nuts (30gm)", "Banana (1)")
  var dinnerItems = data?.dinner?.options?.firstOrNull()?.mealItems?.map { it.toString() } ?: listOf("Roti (2) / Rice (1 cup)", "Vegetable Curry (1 cup)", "Dal (1 cup)", "Curd (1 cup)")
  Column(
    modifier = modifier.fillMaxWidth().padding(vertical = 20.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    // Each meal's calories fall back to 422 on their own when missing, whether or not its items
    // came from data.
    MealSection(
      title = "Breakfast",
      subtitle = "${data?.breakfast?.calories ?: 422} kcal",
      items = breakfastItems,
      expanded = selectedIndex == 0,
      onClick = { selectedIndex = 0 },
      typography = typography
    )
    MealSection(
      title = "Lunch",
      subtitle = "${data?.lunch?.calories ?: 422} kcal",
      items = lunchItems,
      expanded = selectedIndex == 1,
      onClick = { selectedIndex = 1 },
      typography = typography
    )
    MealSection(
      title = "Evening Snack",
      subtitle = "${data?.snack?.calories ?: 422} kcal",
      items = snackItems,
      expanded = selectedIndex == 2,
      onClick = { selectedIndex = 2 },
      typography = typography
    )
    MealSection(
      title = "Dinner",
      subtitle = "${data?.dinner?.calories ?: 422} kcal",
      items = dinnerItems,
      expanded = selectedIndex == 3,
      onClick = { selectedIndex = 3 },
      typography = typography
    )
    SmallSpacer()
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = "Total Daily Target", color = LevelTheme.colors.onSurface, fontWeight = FontWeight.Bold, style = TitleTextStyle
      )
      // The total falls back to 1688 only when data?.totalCalories is null; a target of 0 from the
      // map path prints as 0 kcal.
      Text(
        text = "${data?.totalCalories ?: 1688} kcal", color = LevelTheme.colors.onSurface, fontWeight = FontWeight.Bold, style = TitleTextStyle
      )
    }
  }
}

/**
 * Shows a centred call to action: an icon, a message and an outlined button wired to
 * onUpgradeClick. The locked flag swaps the icon, tint, message and button label.
 */
@Composable
public fun PremiumUpsell(
  locked: Boolean,
  onUpgradeClick: () -> Unit,
  typography: Typography,
  modifier: Modifier = Modifier
) {
  Box(
    modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 30.dp), contentAlignment = Alignment.Center
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      Box(modifier = Modifier.size(100.dp), contentAlignment = Alignment.Center) {
        // The accent gradient, blurred by 40 dp, is drawn only in the unlocked state; it comes
        // before the icon, so it sits behind it.
        if (!locked) {
          Box(
            modifier = Modifier.size(100.dp).background(
              Brush.radialGradient(
                colors = listOf(
                  LevelBrand.accent.copy(alpha = 0.5f),
                  LevelBrand.accent.copy(alpha = 0.3f),
                  LevelBrand.accent.copy(alpha = 0.1f),
                  Color.Transparent
                ),
                radius = 110.0f
              )
            ).blur(40.dp)
          )
        }
        Icon(
          painter = painterResource(if (locked) 2131231653 else 2131231981),
          contentDescription = null,
          modifier = Modifier.size(70.dp),
          tint = if (locked) LevelBrand.primary else LevelBrand.accent
        )
      }
      Text(
        text = if (locked) "Let's build your perfect meal plan" else "Unlock your daily nutrition plan with premium", 
        color = LevelTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = TitleTextStyle
      )
      BorderedButton(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        onClick = onUpgradeClick,
        backgroundColor = Color.Transparent,
        text = if (locked) "Unlock Now" else "Upgrade to Premium",
        textColor = LevelTheme.colors.onSurface,
        textStyle = TitleTextStyle,
        border = BorderStroke(2.dp, LevelBrand.primary)
      )
    }
  }
}

/**
 * Resolves the day's diet data, draws the nutrition header with an optional edit icon, and shows
 * DietPlanSection, blurred and covered by PremiumUpsell when editable is false. Data comes from
 * plan when it has any meal, otherwise from the raw map, otherwise null, which makes
 * DietPlanSection use its defaults.
 */
@Composable
public fun NutritionPlanSection(
  premiumVisible: Boolean,
  editable: Boolean,
  map: Map<String, Any?>?,
  plan: DayMealPlan?,
  onEditClick: () -> Unit,
  onUpgradeClick: () -> Unit,
  typography: Typography,
  modifier: Modifier = Modifier
) {
  var userType = LocalLevelContext.current.userType.value
  var isPremium = userType == LevelUserType.PREMIUM || userType == LevelUserType.FREE_TRIAL_SUBSCRIBED
  // The result is cached until plan or map changes, so the map is not parsed again on every
  // recomposition.
  val data = remember(plan, map) {
    val planData = when {
      // A plan with all four meals null is treated like no plan. A partly filled plan still builds
      // all four entries, because toMealData turns a missing meal into 0 calories and an empty
      // option.
      plan != null && (plan.breakfast != null || plan.lunch != null || plan.snack != null || plan.dinner != null) -> {
        val breakfastData = plan.breakfast.toMealData()
        val lunchData = plan.lunch.toMealData()
        val snackData = plan.snack.toMealData()
        val dinnerData = plan.dinner.toMealData()
        // Here the total is the sum of the four meals, e.g. 400 + 500 + 150 + 600 = 1650, unlike
        // the map path, which uses target_calories.
        DietData(
          breakfast = breakfastData, lunch = lunchData, snack = snackData, dinner = dinnerData, totalCalories = breakfastData.calories + lunchData.calories + snackData.calories + dinnerData.calories
        )
      }
      else -> null
    }
    if (planData == null) {
      if (map != null) {
        try {
          // A missing or non-map meal_plan entry ends parsing with null.
          val mealPlan = map["meal_plan"] as? Map<*, *>
          if (mealPlan != null) {
            // The map's top-level target_calories becomes the daily total; a missing or
            // non-numeric value gives 0.
            val targetCalories = (map["target_calories"] as? Number)?.toInt() ?: 0
            val breakfastData = parseMealData(mealPlan["breakfast"] as? Map<*, *>)
            val lunchData = parseMealData(mealPlan["lunch"] as? Map<*, *>)
            val snackData = parseMealData(mealPlan["snack"] as? Map<*, *>)
            val dinnerData = parseMealData(mealPlan["dinner"] as? Map<*, *>)
            // All four meals must parse; if any one is missing or has no usable options, the whole
            // result is null and every section shows its fallback.
            if (breakfastData != null && lunchData != null && snackData != null && dinnerData != null) {
              DietData(
                breakfast = breakfastData, lunch = lunchData, snack = snackData, dinner = dinnerData, totalCalories = targetCalories
              )
            } else {
              null
            }
          } else {
            null
          }
        } catch (e: Exception) {
          // Any exception thrown while reading the map is caught and yields null as well.
          null
        }
      } else {
        null
      }
    } else {
      planData
    }
  }
  Column(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = "Your Nutrition Plan",
        modifier = Modifier.weight(1.0f),
        color = LevelTheme.colors.onSurface,
        fontWeight = FontWeight.Bold,
        style = TitleTextStyle
      )
      when {
        // The edit icon needs both a premium or trial user and editable; otherwise the header
        // keeps only the title.
        !isPremium || !editable -> {}
        else -> Icon(
          painter = painterResource(2131230867),
          contentDescription = "Edit",
          modifier = Modifier.size(20.dp).clickable { onEditClick() },
          tint = LevelTheme.colors.onSurface
        )
      }
    }
    MediumSpacer()
    Box(modifier = Modifier.fillMaxWidth()) {
      DietPlanSection(
        data = data,
        onSetupClick = onEditClick,
        typography = typography,
        modifier = if (!editable) Modifier.blur(8.dp) else Modifier
      )
      // PremiumUpsell comes after the blurred section inside the same Box, so it lies on top of
      // it. locked reduces to userType being PREMIUM, so FREE_TRIAL_SUBSCRIBED and free users see
      // the unlocked variant.
      if (!editable) {
        PremiumUpsell(
          locked = isPremium && userType == LevelUserType.PREMIUM,
          onUpgradeClick = onUpgradeClick,
          typography = typography
        )
      }
    }
  }
}

/**
 * Shows a one-line reminder question with a pill-shaped "Remind Me" button; only the pill is
 * clickable, and it calls onReminderClick.
 */
@Composable
public fun ReminderPrompt(
  onReminderClick: () -> Unit,
  typography: Typography,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(vertical = 20.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = "Want to set a reminder for working out?",
      modifier = Modifier.weight(1.0f),
      color = LevelTheme.colors.secondary,
      style = CaptionTextStyle
    )
    Spacer(modifier = Modifier.width(10.dp))
    var buttonModifier = Modifier.clip(RoundedCornerShape(17.dp)).background(LevelBrand.primary).clickable { onReminderClick() }.padding(
      horizontal = 16.dp, vertical = 8.dp
    )
    Box(modifier = buttonModifier) {
      Text(
        text = "Remind Me", color = Color.White, style = LabelTextStyle.copy(fontSize = 11.sp)
      )
    }
  }
}

/**
 * Shows the rest-day icon and message, centred, followed by a 1 dp divider across the full width.
 */
@Composable
public fun RestDayContent(
  typography: Typography,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(vertical = 20.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      painterResource(2131232191),
      contentDescription = "Rest Day",
      modifier = Modifier.size(81.dp),
      tint = LevelTheme.colors.secondary
    )
    SmallSpacer()
    Text(
      text = "Today is a Rest Day. Relax and recharge!",
      color = LevelTheme.colors.secondary,
      textAlign = TextAlign.Center,
      style = CaptionTextStyle
    )
    MediumSpacer()
    Box(
      modifier = Modifier.fillMaxWidth().height(1.dp).background(LevelTheme.colors.divider)
    )
  }
}

/**
 * Shows the heading for the selected day's workout, an optional MISSED badge, the remaining text
 * for today's active day and an optional refresh icon. Each part is switched by its own flag, so
 * callers control them independently.
 */
@Composable
public fun WorkoutDayCard(
  dayData: WorkoutDayData,
  onRefreshClick: () -> Unit,
  canRefresh: Boolean,
  missed: Boolean,
  typography: Typography,
  modifier: Modifier = Modifier
) {
  // Only isToday changes the wording; every other day reads "Your Workout".
  val header = when {
    dayData.isToday -> "Today's Workout"
    else -> "Your Workout"
  }
  Column(
    modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp)
  ) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.weight(1.0f)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text(
            text = header, color = LevelTheme.colors.onSurface, style = TitleTextStyle
          )
          // The badge is added only when missed is true; the main screen passes false, so it does
          // not appear there.
          if (missed) {
            Spacer(modifier = Modifier.width(10.dp))
            Box(
              modifier = Modifier.clip(RoundedCornerShape(7.dp)).background(LevelBrand.accent.copy(alpha = 0.2f)).padding(
                horizontal = 12.dp, vertical = 6.dp
              )
            ) {
              Text(
                text = "MISSED",
                color = LevelBrand.accent,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                style = SmallLabelTextStyle
              )
            }
          }
        }
        // remainingText is shown only when the day is both active and today; rest days and other
        // dates show the heading alone.
        if (dayData.isActive && dayData.isToday) {
          SmallSpacer()
          Text(
            text = dayData.remainingText, color = LevelTheme.colors.secondary, style = CaptionTextStyle
          )
        }
      }
      // Without canRefresh no icon is drawn, so onRefreshClick cannot fire from this card.
      if (canRefresh) {
        Icon(
          painter = painterResource(2131232190),
          contentDescription = "Refresh",
          modifier = Modifier.size(25.dp).clickable { onRefreshClick() },
          tint = LevelTheme.colors.secondary
        )
      }
    }
  }
}

/**
 * Converts a possibly null DayMeal into MealData holding exactly one MealOption. A null receiver
 * or null items gives 0 calories and an empty item list, so callers always get a value.
 */
public fun DayMeal?.toMealData(): MealData {
  val meal = this
  return MealData(
    calories = meal?.calories ?: 0, options = listOf(
      MealOption(
        mealItems = meal?.items?.mapNotNull {
          // Items whose main text is null or blank are dropped completely, along with their
          // alternatives.
          val main = it.main?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
          // Blank alternatives are filtered out before joining, so they never leave empty slots
          // between separators.
          val alternatives = (it.alternatives ?: emptyList()).filter { it.isNotBlank() }
          // Example: main "Oats" with alternatives "" and "Poha" becomes "Oats / Poha"; with no
          // usable alternatives the item is just "Oats".
          if (alternatives.isEmpty()) main else (listOf(main) + alternatives).joinToString(" / ")
        } ?: emptyList()
      )
    )
  )
}

/**
 * Reads one meal from a raw map: target_calories as its calories, and options as a list of maps
 * whose meal entry is a list of strings. Returns null when the map is null, when options is
 * missing or not a list, when no option survives, or on any exception.
 */
public fun parseMealData(map: Map<*, *>?): MealData? {
  if (map == null) return null
  return try {
    val calories = (map["target_calories"] as? Number)?.toInt() ?: 0
    // This elvis return exits the whole function, so a missing options list makes the meal null.
    val options = map["options"] as? List<*> ?: return null
    MealData(
      calories = calories, options = options.mapNotNull { option ->
        val items = (option as? Map<*, *>)?.get("meal") as? List<*> ?: return@mapNotNull null
        // Non-string entries in a meal list are dropped, and an option holding only non-strings
        // still counts, with empty items. Only when every option is skipped does takeIf force the
        // null return.
        MealOption(mealItems = items.filterIsInstance<String>())
      }.takeIf { it.isNotEmpty() } ?: return null
    )
  } catch (_: Exception) {
    // Exceptions are swallowed here, so a malformed meal reads the same as a missing one.
    null
  }
}
