/*
 * Renders the question pages of a workout planner setup flow, one composable per question, plus a
 * shared two-part decimal weight picker and a cm to feet/inches helper. Each page reads the shared
 * WorkoutPlannerState and keeps no answer of its own. Every choice goes back through onEvent as a
 * BodySectionEvents value, and the page redraws from the state that comes back. Most pages look up
 * their texts and options from state.pages or state.dietPages by page ID, use editedValues before
 * answers, and fall back to built-in defaults. Several pages send WorkoutPlannerLoadGetData from a
 * LaunchedEffect when the values they need are still null.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.LocalDate

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.round

import level.game.feature_body.data.Days
import level.game.feature_body.data.HeightType
import level.game.feature_body.data.OnboardingPageDataItem
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.components.DaySelector
import level.game.feature_body.presentation.components.ElementType
import level.game.feature_body.presentation.components.InfoCard
import level.game.feature_body.presentation.components.OptionList
import level.game.feature_body.presentation.components.PickerElement
import level.game.feature_body.presentation.components.PickerWithStaticLabels
import level.game.feature_body.presentation.components.ScrollableConfig
import level.game.feature_body.presentation.components.SectionHeader
import level.game.feature_body.presentation.components.SegmentedControl
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState
import java.util.Calendar
import level.game.level_core.components.LevelDatePicker
import level.game.level_core.components.LevelSpacerVertical12
import level.game.level_core.components.LevelSpacerVertical16
import level.game.level_core.components.LevelSpacerVertical24
import level.game.level_core.components.LevelSpacerVertical32
import level.game.level_core.components.LevelSpacerVertical4
import level.game.level_core.components.LevelSpacerVertical8
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.TitleTextStyle

import unnamed.LocalLevelContext

/**
 * Shows four fixed gender options. The answer is stored as a string code "1" to "4", and the list
 * index is that code minus one.
 */
@Composable
fun GenderSelectionPage(state: WorkoutPlannerState, onEvent: (BodySectionEvents) -> Unit,eventHelper: EventHelper,imFrom:String,typography: Typography) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null gender is treated as code "1", so the first option shows as selected before the
        // user picks anything.
        val selectedValue = state.answers.gender ?: "1"

        val list: List<OnboardingPageDataItem> = listOf(
            OnboardingPageDataItem(
                titleText = "Man"
            ),
            OnboardingPageDataItem(
                titleText = "Woman"
            ),
            OnboardingPageDataItem(
                titleText = "Non-binary"
            ),
            OnboardingPageDataItem(
                titleText = "I prefer not to say"
            )
        )

        // Any code outside "1".."4" also selects index 0. For example, "3" selects index 2,
        // "Non-binary".
        val selectedIndex = when (selectedValue) {
            "1" -> 0
            "2" -> 1
            "3" -> 2
            "4" -> 3
            else -> 0
        }
        SectionHeader(
            title = "Which gender best describes you?",
            description = "This helps us in calculating your BMI",
            typography = typography
        )
        LevelSpacerVertical16()

        // The selected index is turned back into a code by adding one, so tapping "Woman" (index
        // 1) sends "2".
        OptionList(
            options = list,
            selectedIndex = selectedIndex,
            onOptionSelected = {
                onEvent(BodySectionEvents.WorkoutPlannerGenderSelected((it + 1).toString()))
            },
            typography = typography
        )
    }
}

/**
 * Lists the activity options taken from the HOW_ACTIVE_PAGE entry in state.pages. If that page is
 * missing, only the header with its default texts is drawn, and no option list appears.
 */
@Composable
fun ActivityLevelPage(state: WorkoutPlannerState, onEvent: (BodySectionEvents) -> Unit,eventHelper: EventHelper,imFrom:String,typography: Typography) {
    val currentPage = state.pages.find { it.pageID == WorkoutPlannerSetupQuesPages.HOW_ACTIVE_PAGE.value }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(
            title = currentPage?.titleText ?: "How active are you?",
            description = currentPage?.subTitleText ?: "Tell us about your daily activity level",
            typography = typography
        )
        LevelSpacerVertical16()

        // An activityStatus in editedValues wins over the stored answer, and 1 is used when both
        // are null.
        val selectedValue = (state.editedValues?.activeStatus ?: state.answers.activeStatus) ?: 1

        // The option whose activeStatus equals the resolved value is highlighted. If none matches,
        // the first option is highlighted instead.
        currentPage?.dataList?.let { options ->
                val selectedInd = options.indexOfFirst { it.activeStatus == selectedValue }

                // The event receives the tapped option's index in dataList, not its activeStatus
                // value.
                OptionList(
                    options = options,
                    selectedIndex = if(selectedInd>=0) selectedInd else 0,
                    onOptionSelected = {
                        onEvent(BodySectionEvents.WorkoutPlannerActivityLevelSelected(it))

                    },
                    typography = typography
                )
        }
    }

}

/**
 * Lists the goal options from the GOAL_PAGE entry in state.pages and highlights the one matching
 * the current goal. The tapped index is sent as WorkoutPlannerGoalSelected.
 */
@Composable
fun GoalSelectionPage(state: WorkoutPlannerState, onEvent: (BodySectionEvents) -> Unit,eventHelper: EventHelper,imFrom:String,typography: Typography) {
    val currentPage = state.pages.find { it.pageID == WorkoutPlannerSetupQuesPages.GOAL_PAGE.value }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(
            title = currentPage?.titleText ?: "What's your goal?",
            description = currentPage?.subTitleText ?: "Select your primary fitness objective",
            typography = typography
        )
        LevelSpacerVertical16()

        // A null, zero or negative goal becomes 1. For example, a goal of 0 highlights the option
        // whose goal is 1.
        val selectedGoal = (state.editedValues?.goal ?: state.answers.goal).let {
            if(it!=null && it > 0 ) it else 1
        }

        currentPage?.dataList?.let { options ->
                    // Falls back to the option for goal 1, then to the first option
                    val selectedInd = options.indexOfFirst { it.goal == selectedGoal }.let { index ->
                        if (index >= 0) index else options.indexOfFirst { it.goal == 1 }.let { if (it >= 0) it else 0 }
                    }

                    OptionList(
                        options = options,
                        selectedIndex = selectedInd,

                        onOptionSelected = {
                            onEvent(BodySectionEvents.WorkoutPlannerGoalSelected(it))

                        },
                        typography = typography
                    )
        }
    }
}

/**
 * Shows a month/day/year picker seeded from the stored birthday. A picked date is sent to the view
 * model as a Calendar only when it differs from the stored string.
 */
@Composable
fun BirthdaySelectionPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    // Each picker column is a fifth of the screen width.
    val pickerWidth = LocalLevelContext.current.screenWidth * 0.2f
    val birthday = state.answers.birthday ?: ""
    // Holds the picker's latest "yyyy-MM-dd" output. It survives configuration changes and starts
    // equal to the stored birthday, so the effect below sends nothing until the user changes the
    // date.
    val selectedDate = rememberSaveable { mutableStateOf(birthday) }
    val months = listOf("", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", "")

    // Birthday is stored as year-month-day
    val day = remember(birthday) {
        // Keyed on birthday, so these three values are parsed again whenever the stored answer
        // changes. For example, "1995-07-14" gives day 14, month 7 and year 1995. An empty string
        // gives day 1, month 1 and year 2000.
        mutableIntStateOf(birthday.split("-").getOrNull(2)?.toIntOrNull() ?: 1)
    }
    val month = remember(birthday) {
        mutableIntStateOf(birthday.split("-").getOrNull(1)?.toIntOrNull() ?: 1)
    }
    val year = remember(birthday) {
        mutableIntStateOf(birthday.split("-").getOrNull(0)?.toIntOrNull() ?: 2000)
    }

    // Runs on every change of the picked string. The comparison with birthday stops the starting
    // value, or a value equal to the stored one, from being sent back.
    LaunchedEffect(selectedDate.value) {
        if (selectedDate.value != birthday) {
            // The picker reports "yyyy-MM-dd"; the view model takes the date as a Calendar.
            val parts = selectedDate.value.split("-").map { it.toIntOrNull() ?: 1 }
            // Calendar months count from zero, hence the minus one. "1995-07-14" becomes set(1995,
            // 6, 14). Any part that is missing or not a number becomes 1, and the time-of-day
            // fields keep the current time from getInstance.
            val date = Calendar.getInstance().apply { set(parts[0], parts.getOrElse(1) { 1 } - 1, parts.getOrElse(2) { 1 }) }
            onEvent(BodySectionEvents.WorkoutPlannerBirthdaySelected(date))
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            title = "What's your date of birth?",
            description = "",
            typography = typography
        )
        LevelSpacerVertical16()

        // Day choices are 1 to 31 for every month. Like every picker list in this file, the list
        // has an empty entry at each end.
        val days = listOf("") + (1..31).map { it.toString() } + listOf("")
        // Years run from 100 years ago up to 3 years ago, counted from today's date. For example,
        // if the current year is 2030, the list covers 1930 to 2027.
        val years = listOf("") + ((LocalDate.now().year - 100)..(LocalDate.now().year - 3)).map { it.toString() } + listOf("")

        Box(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            LevelDatePicker(
                pickerWidth,
                50.dp,
                months.getOrNull(month.intValue - 1) ?: "",
                (day.intValue - 1).toString(),
                (year.intValue - 1).toString(),
                months,
                days,
                years,
                typography,
                { selectedDate.value = it },
                LevelTheme.colors.pickerText,
                false
            )
        }
    }
}

/**
 * Combines the goal duration picker in weeks with the workout day selector. It asks for data when
 * opened from settings or when no canWorkout value is known. It also marks a duration as too short
 * when it is below the page's minimum.
 */
@Composable
fun GoalTimePage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {

    val page = state.pages

    val userDetails = state.answers

    val existingUserDetails = state.editedValues

    val currentPage =
        page.find { it.pageID == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE.value }

    // Opening this page from the settings screen always reloads the planner data once for that
    // entry point.
    LaunchedEffect(imFrom) {
        if (imFrom == "SettingsPage") {
            onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
        }
    }

    // Re-runs whenever either canWorkout value changes, and asks for data only while both are
    // still null.
    LaunchedEffect(existingUserDetails?.canWorkout, userDetails.canWorkout) {
        if (state.editedValues?.canWorkout == null && state.answers.canWorkout == null)
            onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
    }

    val context = LocalLevelContext.current
    val labelWidth = context.screenWidth * .25f

    val minDays = currentPage?.minDays ?: 0
    // The minimum is given in days and rounded up to whole weeks. For example, 45 days gives
    // ceil(6.43) = 7 weeks, and a missing minDays gives 0.
    val minWeek = ceil(minDays / 7.0).toInt()

    // goalTime is held in days, and div(7) is integer division, so 45 days show as 6 weeks.
    // state.selectedTargetWeek is used only when neither record has a goal time.
    var goalWeeks = (existingUserDetails?.goalTime ?: userDetails.goalTime)?.div(7) ?: state.selectedTargetWeek
    if (goalWeeks == 0) goalWeeks = minWeek
    // True when the chosen weeks are fewer than the minimum. For example, a stored 42 days gives 6
    // weeks, which is below 7 for minDays 45, so the warning below appears.
    val end = goalWeeks < minWeek

    // Writes the resolved week count back as days whenever it differs from state.selectedTargetWeek, so a
    // missing or zero goal time is replaced by the minimum. A stored 45 days reads as 6 weeks and,
    // when sent back, becomes 42.
    LaunchedEffect(currentPage?.minDays, goalWeeks) {
        if (goalWeeks != state.selectedTargetWeek) {
            onEvent(BodySectionEvents.WorkoutPlannerGoalTimeWeekSelected(goalWeeks))
        }
    }


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(
            title = currentPage?.titleText
                ?: "Set your goal time",
            description = currentPage?.subTitleText ?: "How many weeks to reach your target?",
            typography = typography
        )


        LevelSpacerVertical32()

        Text(
            text = "Reach your goal by",
            modifier = Modifier
                .padding(horizontal = 20.dp),
            color = LevelTheme.colors.textPrimary,
            style = TitleTextStyle.copy(
                fontSize = 18.sp
            )
        )

        // Offers 2 to 52 weeks. The starting item is the resolved goalWeeks as text.
        PickerWithStaticLabels(
            itemWidth = context.screenWidth * .9f,
            elements = listOf(
                PickerElement(
                    type = ElementType.SCROLLABLE,
                    scrollableConfig = ScrollableConfig(
                        items = ArrayList(listOf("") + (2..52).map { it.toString() } + listOf("")),
                        initialItem = goalWeeks.toString(),
                        textAlign = TextAlign.Center,
                        onSelected = {
                            onEvent(BodySectionEvents.WorkoutPlannerGoalTimeWeekSelected(it.toInt()))
                        }
                    ),
                    width = labelWidth * 0.5f
                ),
                PickerElement(
                    type = ElementType.STATIC_LABEL,
                    staticLabel = "weeks",
                    width = labelWidth
                )
            ),
            typography = typography,
            enabled = end
        )
        LevelSpacerVertical12()

        // Warning text tied to the same goalWeeks < minWeek test.
        if (end) {
            Text(
                text = "This timeline is too aggressive. Try adjusting your goal or adding more workout days.",
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                color = LevelTheme.colors.textSecondary,
                style = BodyTextStyle.copy(
                    fontSize = 14.sp
                )
            )
        }

        LevelSpacerVertical16()

        Text(
            text = "Which days can you workout?",
            modifier = Modifier
                .padding(horizontal = 20.dp),
            color = LevelTheme.colors.textPrimary,
            style = TitleTextStyle.copy(
                fontSize = 18.sp
            )
        )
        LevelSpacerVertical4()

        DaySelector(
            days = Days.entries,
            selectedDays = state.selectedTargetDays,
            onDayToggled = {

                onEvent(
                    BodySectionEvents.WorkoutPlannerDayToggled(it)
                )

            }
        )

        // The hint is held back while loading, so an empty day set during a fetch does not show
        // it.
        if (!state.isLoading && state.selectedTargetDays.isEmpty()) {
            LevelSpacerVertical4()
            InfoCard("Please select at least one day and ensure the goal time is realistic", true)
        }

    }
}


/**
 * Picks a target weight in the user's unit, limited by the goal direction, and shows a hint based
 * on the gap between current and target weight. Weights are handled in kg and converted to pounds
 * with 2.20462262185 only for display.
 */
@Composable
fun TargetWeightPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    val pages = state.pages
    val existingUserDetails = state.editedValues
    val weightType = state.weightTypeValue
    val userDetails = state.answers
    val currentPage = pages.find { it.pageID == WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE.value }

    // Same settings-entry reload as the goal time page.
    LaunchedEffect(imFrom) {
        if(imFrom == "SettingsPage"){
            onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
        }
    }
    // Current weight in kg
    val currentWeightKg =
        existingUserDetails?.weight ?: userDetails.weight ?: 70.0
    // Goal 1 is handled as losing weight and goal 2 as gaining, both here and in the picker bounds
    // below.
    val goal = existingUserDetails?.goal ?: userDetails.goal
    // Suggested target in kg when none is stored yet
    val weight =
        when (goal) {
            //LOSE
            1 -> currentWeightKg - 5
            //GAIN
            2 ->  currentWeightKg + 5
            else -> currentWeightKg
        }

    // A stored target wins over the ±5 kg suggestion. For example, a current weight of 80 kg with
    // goal 1 and no target gives 75 kg.
    val targetWeightKg = existingUserDetails?.targetWeight ?: userDetails.targetWeight ?: weight
    // In pounds, 75 kg shows as about 165.35.
    val value = if (weightType == WeightType.KG) targetWeightKg else targetWeightKg * 2.20462262185

    // Current weight in the selected unit, used to bound the picker range
    val currentWeightInUnit = (if (weightType == WeightType.KG) currentWeightKg else 2.20462262185 * currentWeightKg).toInt()
    // When gaining, the lowest choice is one unit above the current weight, capped at 250.
    // Otherwise the picker starts at 30.
    val min =
        when (goal) {
            //GAIN
            2 -> (currentWeightInUnit + 1).coerceAtMost(250)
            else -> 30
        }
    // When losing, the highest choice is one unit below the current weight, with a floor of 30.
    // For example, 80 kg in lbs is 176, so the range becomes 30..175.
    val max =
        when (goal) {
            //LOSE
            1 -> (currentWeightInUnit - 1).coerceAtLeast(30)
            else -> 250
        }

    val integral = value.toInt()
    // The first decimal is cut off rather than rounded. For example, 165.35 gives integral 165 and
    // fraction 3. The value is keyed on value, so it resets whenever the target in state changes.
    val fraction = remember(value) { mutableIntStateOf((10 * (value - integral)).toInt()) }

    // Difference in kg between the stored current and target weight
    val desc = abs((userDetails.weight ?: 70.0) - (userDetails.targetWeight ?: targetWeightKg))

    // desc uses the stored answers, not editedValues. For example, a weight of 80 and no target
    // with goal 1 gives |80 - 75| = 5 kg.
    val infoList = currentPage?.infoList

    val unit = if (weightType == WeightType.KG) "kg" else "lbs"
    // The gap is measured in kg and only converted for display, so 5 kg shows as about 11.0 lbs.
    val shownDesc = if (weightType == WeightType.KG) desc else desc * 2.20462262185
    // String.format uses the device's default locale, so the decimal separator follows that
    // locale.
    val descWeight = "${String.format("%.1f", shownDesc)} $unit"

    // Find appropriate info text
    val getHelpInfo = infoList
        ?.firstOrNull { desc <= (it.lessThanEqualValue ?: 0) }

    // Uses the first info entry whose lessThanEqualValue is at least the gap, with null treated as
    // 0. The result therefore depends on the order of infoList. The entry's "[Value]" placeholder
    // is replaced with the formatted gap.
    val infoText = getHelpInfo
        ?.infoText
        ?.replace("[Value]", descWeight)
        ?: run {
            // Without a matching entry, the fallback text reads "lose" only when the stored goal
            // is 1. Any other goal, including null, reads "gain".
            val goalWord = if (userDetails.goal == 1) "lose" else "gain"
            "You need to $goalWord $descWeight"
        }

    // The card is highlighted only when a matching entry says so.
    val highlight = getHelpInfo?.highlight == true
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(
            title = currentPage?.titleText ?: "What's your target weight?",
            description = currentPage?.subTitleText
                ?:  "Set a realistic goal",
                typography = typography
        )

        LevelSpacerVertical8()
        LevelSpacerVertical8()

        Text(
            text =   "Recommended for your height and weight",
            modifier = Modifier.fillMaxWidth(),
            color = LevelTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = BodyTextStyle.copy(
                fontSize = 14.sp
            )
        )

        LevelSpacerVertical24()

        // Each callback sends the newly picked part together with the other part's current value.
        // Neither callback updates fraction here, so the next state value drives what is shown.
        HorizontallyScrollableTwoDecimalSelectablePicker(
            integralValue = integral,
            fractionalValue = fraction.intValue,
            unit = unit,
            onIntegralChangeFinished = {
                onEvent(BodySectionEvents.WorkoutPlannerTargetWeightChanged(it.toInt(), fraction.intValue))
            },
            onFractionalChangeFinished = {
                onEvent(BodySectionEvents.WorkoutPlannerTargetWeightChanged(integral, it.toInt()))
            },
            integralMin = min,
            integralMax = max,
            fractionalMin = 0,
            fractionalMax = 9
        )
        LevelSpacerVertical4()

        InfoCard(infoText, highlight)

    }
}

/**
 * Builds a horizontal four-part picker: a whole-number column, a "." label, a single-digit decimal
 * column and a unit label. Each column reports the chosen item as a string through its own
 * callback.
 */
@Composable
fun HorizontallyScrollableTwoDecimalSelectablePicker(
    integralValue: Int,
    fractionalValue: Int,
    unit: String,
    onIntegralChangeFinished: (String) -> Unit,
    onFractionalChangeFinished: (String) -> Unit,
    integralMin: Int = 30,
    integralMax: Int = 250,
    fractionalMin: Int = 0,
    fractionalMax: Int = 9,
    modifier: Modifier = Modifier,
    typography: Typography = MaterialTheme.typography
) {
    val context = LocalLevelContext.current
    val labelWidth = context.screenWidth * 0.15f
    val valueWidth = labelWidth * 0.8f

    // The decimal column's starting value is limited to the fractional range, but the whole-number
    // start is passed as given. For example, 260 falls outside the default 30..250 list.
    PickerWithStaticLabels(
        itemWidth = context.screenWidth * 0.9f,
        elements = listOf(
            PickerElement(
                type = ElementType.SCROLLABLE,
                scrollableConfig = ScrollableConfig(
                    items = ArrayList(listOf("") + (integralMin..integralMax).map { it.toString() } + listOf("")),
                    initialItem = integralValue.toString(),
                    textAlign = TextAlign.Center,
                        onSelected = {
                        onIntegralChangeFinished(it)
                    }
                ),
                width = valueWidth
            ),
            PickerElement(
                type = ElementType.STATIC_LABEL,
                staticLabel = ".",
                width = 5.dp
            ),
            PickerElement(
                type = ElementType.SCROLLABLE,
                scrollableConfig = ScrollableConfig(
                    items = ArrayList(listOf("") + (fractionalMin..fractionalMax).map { it.toString() } + listOf("")),
                    initialItem = fractionalValue.coerceIn(fractionalMin, fractionalMax).toString(),
                    textAlign = TextAlign.Center,
                        onSelected = {
                        onFractionalChangeFinished(it)
                    }
                ),
                width = valueWidth
            ),
            PickerElement(
                type = ElementType.STATIC_LABEL,
                staticLabel = unit,
                width = labelWidth * 0.7f
            )
        ),
        typography = typography,
        enabled = false
    )
}

/**
 * Lets the user enter their current weight and switch between kg and lbs. The weight is kept in kg
 * and shown in the selected unit through the shared decimal picker.
 */
@Composable
fun WeightSelectionPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    val pages = state.pages
    val userDetails = state.answers
    val weightType = state.weightTypeValue
    val currentPage = pages.find { it.pageID == WorkoutPlannerSetupQuesPages.WEIGHT_PAGE.value }

    val weight = userDetails.weight

    // Keyed on the stored weight, and asks for data only while no weight answer exists.
    LaunchedEffect(weight) {
        if (state.answers.weight == null) {
            onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
        }
    }
    // Weight is stored in kg and shown in the selected unit
    val weightKg = state.editedValues?.weight ?: weight ?: 70.0
    val value = if (weightType == WeightType.KG) weightKg else weightKg * 2.20462262185
    val integral = value.toInt()
    // For example, 70 kg in lbs is 154.32, which shows as 154 and 3.
    val fraction = remember(value) { mutableIntStateOf(((value - integral) * 10).toInt()) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(
            title = currentPage?.titleText ?: "What's your weight?",
            description = currentPage?.subTitleText
                ?:  "This helps calculate calorie burn",
            typography = typography
        )

        LevelSpacerVertical8()
        LevelSpacerVertical8()

        val options = listOf("Kg", "lbs")
        // Segment 0 is kg and segment 1 is lbs. Switching only sends the new unit, and the shown
        // value is recomputed from state.
        SegmentedControl(
            items = options,
            selectedIndex = if (weightType == WeightType.KG) 0 else 1,
            onSegmentSelected = {
                onEvent(BodySectionEvents.WorkoutPlannerWeightTypeChanged(if (it == 0) WeightType.KG else WeightType.LBS))
            },
            modifier = Modifier.padding(horizontal = 110.dp)
        )
        LevelSpacerVertical16()

        val unit = if (weightType == WeightType.KG) "kg" else "lbs"

        // No bounds are passed, so both units use the default range of 30 to 250.
        HorizontallyScrollableTwoDecimalSelectablePicker(
            integralValue = integral,
            fractionalValue = fraction.intValue,
            unit = unit,
            onIntegralChangeFinished = {
                onEvent(BodySectionEvents.WorkoutPlannerWeightChanged(it.toInt(), fraction.intValue))
            },
            onFractionalChangeFinished = {
                onEvent(BodySectionEvents.WorkoutPlannerWeightChanged(integral, it.toInt()))
            }
        )

    }
}

/**
 * Shows only the workout day selector. It uses the same load trigger and empty-selection hint as
 * the goal time page.
 */
@Composable
fun DaysSelectionPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    val pages = state.pages
    val existingUserDetails = state.editedValues
    val userDetails = state.answers
    val currentPage = pages.find { it.pageID == WorkoutPlannerSetupQuesPages.DAYS_PAGE.value }


    // Asks for data only while neither editedValues nor answers has a canWorkout value, and
    // re-checks when either one changes.
    LaunchedEffect(existingUserDetails?.canWorkout, userDetails.canWorkout) {

        if (state.editedValues?.canWorkout == null && state.answers.canWorkout == null)
            onEvent(
                BodySectionEvents.WorkoutPlannerLoadGetData
            )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(
            title = currentPage?.titleText ?: "Which days can you workout?",
            description = currentPage?.subTitleText
                ?:  "Select the days you can commit to",
            typography = typography
        )
        LevelSpacerVertical16()

        DaySelector(
            days = Days.entries,
            selectedDays = state.selectedTargetDays,
            onDayToggled = {

                onEvent(
                    BodySectionEvents.WorkoutPlannerDayToggled(it)
                )

            }
        )

        if (!state.isLoading && state.selectedTargetDays.isEmpty()) {
            LevelSpacerVertical4()
            InfoCard("Please select at least one day and ensure the goal time is realistic", true)
        }

    }
}

/**
 * Lets the user enter their height in feet and inches or in centimetres. The height is kept in cm,
 * and each picker column sends its own change event.
 */
@Composable
fun HeightSelectionPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    val pages = state.pages
    val userDetails = state.answers
    val heightType = state.heightTypeValue
    val currentPage = pages.find { it.pageID == WorkoutPlannerSetupQuesPages.HEIGHT_PAGE.value }

    // Requests data only while no height answer is stored.
    LaunchedEffect(userDetails.height) {
        if (state.answers.height == null) {
            onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
        }
    }

    // An edited height wins over the stored one, with 170 cm as the default. For example, 170 cm
    // converts to 5 ft 7 in.
    val heightCm: Int = state.editedValues?.height ?: userDetails.height ?: 170

    val pair = cmToFeetInches(heightCm)

    var feet = pair.first
    var inches = pair.second

    // Clamped to the picker ranges below. For example, 60 cm (1 ft 12 in) becomes 3 ft 0 in.
    feet = feet.coerceIn(3, 8)
    inches = inches.coerceIn(0, 11)

    val context = LocalLevelContext.current
    // Label widths are narrower in ft/in mode, where four elements share the row.
    val maxWidth = if (heightType == HeightType.FT_INCH) context.screenWidth * .14f else context.screenWidth * .25f
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            title = currentPage?.titleText
            ?: "What's your height?",
            description = currentPage?.subTitleText ?: "This helps us personalize your workouts",
            typography = typography
        )

        LevelSpacerVertical8()
        LevelSpacerVertical8()

        val options =  listOf("Ft/in", "Cm")
        SegmentedControl(
            items = options,
            selectedIndex = if(heightType== HeightType.FT_INCH) 0 else 1 ,
            onSegmentSelected = {
                onEvent(BodySectionEvents.WorkoutPlannerHeightTypeChanged(if (it == 0) HeightType.FT_INCH else HeightType.CM))
            },
            modifier = Modifier.padding(horizontal = 110.dp)
        )
        LevelSpacerVertical16()

        // Feet and inches are reported separately, so one change sends only the field that moved.
        if(heightType==HeightType.FT_INCH){
            val feetOptions = listOf("") + (3..8).map { it.toString() } + listOf("")
            val inchOptions = listOf("") + (0..11).map { it.toString() } + listOf("")
            PickerWithStaticLabels(
                itemWidth = context.screenWidth * .9f,
                elements = listOf(
                    PickerElement(
                        type = ElementType.SCROLLABLE,
                        scrollableConfig = ScrollableConfig(
                            items = ArrayList(feetOptions),
                            initialItem = feet.toString().takeIf { feetOptions.contains(it) } ?: "5",
                            textAlign = TextAlign.Center,
                        onSelected = {
                                onEvent(BodySectionEvents.WorkoutPlannerHeightFeetChanged(it.toInt()))
                            }
                        ),
                        width = maxWidth*1.5f
                    ),
                    PickerElement(
                        type = ElementType.STATIC_LABEL,
                        staticLabel = "ft",
                        width = maxWidth
                    ),
                    PickerElement(
                        type = ElementType.SCROLLABLE,
                        scrollableConfig = ScrollableConfig(
                            items = ArrayList(inchOptions),
                            initialItem = inches.toString().takeIf { inchOptions.contains(it) } ?: "0",
                            textAlign = TextAlign.Center,
                        onSelected = {
                                onEvent(BodySectionEvents.WorkoutPlannerHeightInchesChanged(it.toInt()))
                            }
                        ),
                        width = maxWidth*1.5f
                    ),
                    PickerElement(
                        type = ElementType.STATIC_LABEL,
                        staticLabel = "in",
                        width = maxWidth
                    )
                ),
                typography = typography,
                enabled = false
            )
        }else{
            // Centimetres run from 91 to 272. The starting item is heightCm as text and is not
            // clamped.
            PickerWithStaticLabels(
                itemWidth = context.screenWidth * .9f,
                elements = listOf(
                    PickerElement(
                        type = ElementType.SCROLLABLE,
                        scrollableConfig = ScrollableConfig(
                            items = ArrayList(listOf("") + (91..272).map { it.toString() } + listOf("")),
                            initialItem = heightCm.toString(),
                            textAlign = TextAlign.Center,
                        onSelected = {
                                onEvent(BodySectionEvents.WorkoutPlannerHeightCmChanged(it.toInt()))
                            }
                        ),
                        width = maxWidth*0.5f
                    ),
                    PickerElement(
                        type = ElementType.STATIC_LABEL,
                        staticLabel = "cm",
                        width = maxWidth
                    )
                ),
                typography = typography,
                enabled = false
            )
        }

    }
}

/**
 * Offers the dietary types from the diet page numbered 2 in a single scrolling column. If nothing
 * has been chosen yet, the first option is picked automatically.
 */
@Composable
fun DietSelectionPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    // Diet pages are picked by their page number: 2 for dietary type here, and 1 for cuisine
    // below.
    val dietaryType =
            state.dietPages.find { it.page == 2 }

    val context = LocalLevelContext.current
    val elementWidth = context.screenWidth * 0.5f

    // Runs when the options arrive. If neither record has a dietary type, the first option's title
    // is sent, so a default is stored without any user input.
    LaunchedEffect(dietaryType?.options) {
        if (dietaryType != null && state.editedValues?.dietaryType == null && state.answers.dietaryType == null) {
            dietaryType.options?.firstOrNull()?.let {
                onEvent(
                    BodySectionEvents.WorkoutPlannerDietTypeSelected(it.title ?: "")
                )
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            title =
                dietaryType?.title
                    ?: "Select your dietary type",
            description =  "",
            typography = typography
        )
        LevelSpacerVertical16()

        val list = dietaryType?.options
        if (list != null) {
            val options = list.map { it.name ?: "" }

            // The stored value is an option title, while the picker shows option names. If no
            // title matches, selectedOption is null and the picker starts at the first name.
            val selectedDietaryType =
                state.editedValues?.dietaryType ?: state.answers.dietaryType ?: ""

            val selectedOption =
                if (selectedDietaryType.isNotEmpty()) list.find { option -> option.title == selectedDietaryType }
                else list.firstOrNull()

            // The picked name is mapped back to its option, and that option's title is sent. If
            // two options share a name, the first one wins, and if no option matches, an empty
            // title is sent.
            PickerWithStaticLabels(
                itemWidth = context.screenWidth * 0.9f,
                elements = listOf(
                    PickerElement(
                        type = ElementType.SCROLLABLE,
                        scrollableConfig = ScrollableConfig(
                            items = ArrayList(listOf("") + options + listOf("")),
                            initialItem = selectedOption?.name ?: list.firstOrNull()?.name ?: "",
                            textAlign = TextAlign.Center,
                        onSelected = {
                                val selectedChoice = list.find { option -> option.name == it }
                                onEvent(
                                    BodySectionEvents.WorkoutPlannerDietTypeSelected(selectedChoice?.title ?: "")
                                )
                            }
                        ),
                        width = elementWidth
                    )
                ),
                typography = typography,
                enabled = false
            )
        }
    }
}
/**
 * Offers the cuisines from the diet page numbered 1. It works like the dietary type page, but the
 * chosen option is identified by its numeric id.
 */
@Composable
fun CuisineSelectionPage(
    state: WorkoutPlannerState,
    onEvent: (BodySectionEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography
) {
    val cuisine =
            state.dietPages.find { it.page == 1 }

    val context = LocalLevelContext.current
    val elementWidth = context.screenWidth * 0.5f

    // If neither record has a cuisine, the first option's id is sent once the options arrive. A
    // null id is sent as 0.
    LaunchedEffect(cuisine?.options) {
        if (cuisine != null && state.editedValues?.cuisine == null && state.answers.cuisine == null) {
            cuisine.options?.firstOrNull()?.let {
                onEvent(
                    BodySectionEvents.WorkoutPlannerCuisineSelected(it.id ?: 0)
                )
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            title = cuisine?.title
                ?: "Select your cuisine preference",
            description =  "",
            typography = typography
        )
        LevelSpacerVertical16()

        val list = cuisine?.options

        if (list != null) {
            val options = list.map { it.name ?: "" }

            // Here 0 means no cuisine is chosen, and it makes the picker start at the first
            // option.
            val selectedCuisine =
                state.editedValues?.cuisine ?: state.answers.cuisine ?: 0

            // A nonzero id that matches no option leaves selectedOption null, so the picker still
            // starts at the first name.
            val selectedOption =
                if (selectedCuisine != 0) list.find { option -> option.id == selectedCuisine }
                else list.firstOrNull()

            PickerWithStaticLabels(
                itemWidth = context.screenWidth * 0.9f,
                elements = listOf(
                    PickerElement(
                        type = ElementType.SCROLLABLE,
                        scrollableConfig = ScrollableConfig(
                            items = ArrayList(listOf("") + options + listOf("")),
                            initialItem = selectedOption?.name
                                ?: list.firstOrNull()?.name ?: "",
                            textAlign = TextAlign.Center,
                        onSelected = {
                                val selectChoice = list.find { option -> option.name == it }
                                onEvent(
                                    BodySectionEvents.WorkoutPlannerCuisineSelected(selectChoice?.id ?: 0)
                                )
                            }
                        ),
                        width = elementWidth
                    )
                ),
                typography = typography,
                enabled = false
            )
        }
    }
}

/**
 * Converts centimetres to whole feet and rounded inches, so that 170 cm gives 66.93 in, which is 5
 * ft and 6.93 in, rounded to 7.
 */
fun cmToFeetInches(cm: Int): Pair<Int, Int> {
    val totalInches = cm / 2.54
    val feet = (totalInches / 12).toInt()
    // kotlin.math.round sends exact halves to the even neighbour. Rounding can reach 12, as with
    // 182 cm (71.65 in, remainder 11.65), which the next check carries over to 6 ft 0 in.
    val inches = round(totalInches % 12).toInt()
    // Rounding can yield a full foot
    if (inches == 12) {
        return Pair(feet + 1, 0)
    }
    return Pair(feet, inches)
}
