/*
 * Renders the personal coach chat transcript. ChatMessageList lays the chat items out in a lazy
 * column. Items flagged isUser become right-aligned bubbles through MessageHeader, and all others
 * go through ChatMessageItem, which makes urlRegex matches into tappable links and can add a
 * recommendation carousel. When hasExtraItem is set, a ThinkingIndicator row follows the last item
 * and types out shuffled thinkingPhrases beside a pulsing circle. The list scrolls itself to the
 * bottom as items arrive and shows a down-arrow button while the final row is off screen.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import level.game.level_core.domain.ActivityResponse
import level.game.feature_personal_coach.ui.events.ChatDisplayItem
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelSmall

@Composable fun ChatMessageItem(item: ChatDisplayItem, colors: LevelColors, onCardClick: (ActivityResponse) -> Unit, onLinkClick: (String) -> Unit) {
    val message = item.message
    val recommendations = item.recommendations

    val linkColor: Color = Color(0xFF64B5F6)
    val annotedText: AnnotatedString = buildAnnotatedString { var lastEnd: Int = 0; for (matchResult in urlRegex.findAll(message)) { val range: IntRange = matchResult.range; append(message.substring(lastEnd, range.first)); pushStringAnnotation("URL", matchResult.value); pushStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)); append(matchResult.value); pop(); pop(); lastEnd = matchResult.range.last + 1 }; if (lastEnd < message.length) append(message.substring(lastEnd)) }
    // A tap looks up a "URL" annotation at the tapped offset, so taps outside a link do nothing.
    // The carousel appears only when recommendations is non-null and non-empty.
    Column(modifier = Modifier.Companion.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) { ClickableText(text = annotedText, modifier = Modifier.Companion.padding(end = 40.dp), style = bodyLarge.copy(color = colors.textPrimary, fontSize = 16.sp, lineHeight = 24.sp), onClick = { offset -> annotedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onLinkClick(it.item) } }); if (!recommendations.isNullOrEmpty()) { RecommendationsCarousel(recommendations, onCardClick) } }
}

@Composable fun ChatMessageList(modifier: Modifier, chatItems: List<ChatDisplayItem>, hasExtraItem: Boolean, colors: LevelColors, onStartActivity: (ActivityResponse) -> Unit, onLinkClick: (String) -> Unit, spacing: Float, isEnabled: Boolean) {
    val listState: LazyListState = rememberLazyListState()
    val scope: CoroutineScope = rememberCoroutineScope()
    // Counts the thinking row when present, so the true last index is itemCount - 1.
    val itemCount: Int = chatItems.size + (if (hasExtraItem) 1 else 0)
    // The button shows while the last visible index is below the final index; an empty layout
    // counts as index 0. Keying remember on itemCount rebuilds the derived state with the new
    // count. Example: 5 chat items plus thinking gives itemCount 6, so the button shows while the
    // last visible index is 4 or less.
    val showScrollButton by remember(itemCount) { derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) < itemCount - 1 } }
    // Runs on first composition and whenever isEnabled changes. It waits 200 ms, then jumps
    // without animation; the Int.MAX_VALUE offset scrolls as far into that final row as the list
    // permits. It returns early with no chat items, even if hasExtraItem is true.
    LaunchedEffect(isEnabled) { if (chatItems.isEmpty()) return@LaunchedEffect; delay(200L); listState.scrollToItem(chatItems.size - 1 + (if (hasExtraItem) 1 else 0), Int.MAX_VALUE) }
    // Animated form of the same scroll, run when a message is added or removed or when the
    // thinking row appears or goes away.
    LaunchedEffect(chatItems.size, hasExtraItem) { if (chatItems.isEmpty()) return@LaunchedEffect; listState.animateScrollToItem(chatItems.size - 1 + (if (hasExtraItem) 1 else 0), Int.MAX_VALUE) }
    // SelectionContainer lets the user select message text. The arrow button sits spacing + 8 dp
    // above the bottom edge and passes itemCount, not the last index, to scrollToLastItem.
    Box(modifier = Modifier.Companion.fillMaxSize()) { SelectionContainer { LazyColumn(state = listState, modifier = Modifier.Companion.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(spacing.dp)) { itemsIndexed(chatItems) { index, item -> if (item.isUser) MessageHeader(item.message, item.timestamp, colors) else ChatMessageItem(item, colors, onStartActivity, onLinkClick) }; if (hasExtraItem) { item { ThinkingIndicator(colors, Modifier) } } } }; AnimatedVisibility(modifier = Modifier.Companion.align(Alignment.Companion.BottomCenter).padding(bottom = spacing.dp + 8.dp), visible = showScrollButton, enter = scaleIn() + fadeIn(), exit = scaleOut() + fadeOut()) { Box(modifier = Modifier.Companion.size(40.dp).border(1.dp, colors.border, CircleShape).clickable { scope.launch { scrollToLastItem(listState, itemCount) } }, contentAlignment = Alignment.Companion.Center) { Text(text = "↓", color = colors.textPrimary) } } }
}
/**
 * lastIndex is treated as an item count, so the animation targets lastIndex - 1. The code first
 * jumps to four rows before the end, so the animated part stays short however long the list is.
 * Example: a count of 6 jumps to index 2, then animates to index 5.
 */
internal suspend fun scrollToLastItem(listState: LazyListState, lastIndex: Int) { if (lastIndex <= 0) return; val targetSub: Int = maxOf(0, lastIndex - 4); listState.scrollToItem(targetSub, 0); listState.animateScrollToItem(lastIndex - 1, 0) }

@Composable fun ThinkingIndicator(colors: LevelColors, modifier: Modifier) {
    // "Thinking" is replaced almost at once, because the loop below sets the first typed character
    // before its first delay.
    val displayText: MutableState<String> = remember { mutableStateOf("Thinking") }
    val shuffledPhrases: MutableState<List<String>> = remember { mutableStateOf(thinkingPhrases.shuffled()) }
    val currentPhraseIndex: MutableIntState = remember { mutableIntStateOf(0) }

    // The loop never ends by itself; it stops only when the effect is cancelled as the indicator
    // leaves composition. Each phrase of n characters takes 40n ms to type, 1800 ms for the dots
    // and a 2000 ms hold. For "Processing" that is 400 + 1800 + 2000 = 4200 ms.
    LaunchedEffect(Unit) {
        while (true) {
            // Type out each phrase one character at a time
            val phrase: String = shuffledPhrases.value[currentPhraseIndex.intValue]
            for (end in 1..phrase.length) { displayText.value = phrase.substring(0, end); delay(40) }
            // Brief pause then pulse dots
            repeat(3) { i -> delay(600); displayText.value = phrase + ".".repeat(i + 1) }
            delay(2000)
            // Move to next phrase, reshuffle when we've gone through all
            currentPhraseIndex.intValue += 1
            // Once every phrase in the current shuffle has been shown, a fresh shuffle starts at
            // index 0. The next cycle can then open with the phrase that just ended it.
            if (currentPhraseIndex.intValue >= shuffledPhrases.value.size) {
                shuffledPhrases.value = thinkingPhrases.shuffled()
                currentPhraseIndex.intValue = 0
            }
        }
    }
    // Pulsing circle animation
    val pulseAnim: InfiniteTransition = rememberInfiniteTransition(label = "ripple")
    // The scale and alpha animations share the same 800 ms Restart spec, so the circles grow from
    // 0.4 to 1.0 while fading from 0.8 to 0. Then both snap back together.
    val scale: Float by pulseAnim.animateFloat(initialValue = 0.4f, targetValue = 1.0f, animationSpec = infiniteRepeatable(animation = tween(800), repeatMode = RepeatMode.Restart), label = "rippleScale")
    val alpha: Float by pulseAnim.animateFloat(initialValue = 0.8f, targetValue = 0.0f, animationSpec = infiniteRepeatable(animation = tween(800), repeatMode = RepeatMode.Restart), label = "rippleAlpha")
    // In the canvas below, r is 35% of the smaller side. Three circles share the center, with
    // alpha factors 0.15, 0.3 and 0.6 from outer to inner. At scale 0.4 their radii are 1.58r,
    // 1.26r and 0.82r; at scale 1.0 they are 2.0r, 1.5r and 1.0r.
    val accentColor: Color = LevelBrand.accent
    // Layout with pulse circle on left and text on right
    Box(modifier = modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.Companion.CenterStart) { Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) { Box(modifier = Modifier.Companion.size(40.dp), contentAlignment = Alignment.Companion.Center) { Canvas(modifier = Modifier.Companion.size(40.dp)) { val radius: Float = minOf(size.width, size.height) * 0.35f; val center: Offset = Offset(size.width / 2, size.height / 2); val glowRadius: Float = radius * (1.3f + scale * 0.7f); drawCircle(color = accentColor.copy(alpha = alpha * 0.15f), radius = glowRadius, center = center); drawCircle(color = accentColor.copy(alpha = alpha * 0.3f), radius = radius * (1.1f + scale * 0.4f), center = center); drawCircle(color = accentColor.copy(alpha = alpha * 0.6f), radius = radius * (0.7f + scale * 0.3f), center = center) } }; Text(text = displayText.value, color = colors.textPrimary.copy(alpha = 0.4f), fontSize = 14.sp, style = bodySmall) } }
}

/**
 * The bubble is at most 300 dp wide and has a square bottom-right corner. The timestamp must match
 * the UTC pattern with milliseconds and a literal Z; a null parse result or an exception leaves
 * out the date line. Days are compared in the device zone. The isYesterday test moves nowCalendar
 * back one day, so it must run after isToday. A message from Dec 31 seen on Jan 1 reads
 * "Yesterday". Older messages show as "MMM dd at" plus the upper-cased "h:mm a" time.
 */
@Composable fun MessageHeader(message: String, timestamp: String?, colors: LevelColors) {
    // Conversation-style bubble for user prompts
    Column(modifier = Modifier.Companion.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Companion.End) { Text(text = message, modifier = Modifier.Companion.widthIn(max = 300.dp).border(1.dp, colors.border, RoundedCornerShape(20.dp, 20.dp, 0.dp, 20.dp)).padding(horizontal = 16.dp, vertical = 10.dp), color = colors.textPrimary, fontSize = 16.sp, lineHeight = 24.sp, style = bodyLarge); var displayDate: String? = null; if (!timestamp.isNullOrEmpty()) { try { val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()); dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); dateFormat.parse(timestamp)?.let { val messageCalendar: Calendar = Calendar.getInstance().apply { time = it }; val nowCalendar: Calendar = Calendar.getInstance(); val timeFormat: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault()); val timeString: String = timeFormat.format(it).uppercase(Locale.ROOT); val isToday: Boolean = messageCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) && messageCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR); val isYesterday: Boolean = messageCalendar.get(Calendar.YEAR) == nowCalendar.apply { add(Calendar.DAY_OF_YEAR, -1) }.get(Calendar.YEAR) && messageCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR); displayDate = if (isToday) "Today at $timeString" else if (isYesterday) "Yesterday at $timeString" else SimpleDateFormat("MMM dd", Locale.getDefault()).format(it).toString() + " at " + timeString } } catch (e: Exception) { /* unparseable timestamps show no date */ } }; displayDate?.let { Text(text = it, modifier = Modifier.Companion.padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 0.dp), color = colors.textPrimary.copy(0.2f), fontSize = 11.sp, style = labelSmall) } }
}

val urlRegex: Regex = "(https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+)".toRegex(setOf<RegexOption>(RegexOption.IGNORE_CASE))
/**
 * The pool that ThinkingIndicator shuffles and walks through one phrase at a time.
 */
val thinkingPhrases: List<String> = listOf("Checking your history", "Learning what works", "Remembering your favorites", "Tailoring to you", "Adapting to your needs", "Customizing suggestions", "Making it personal", "Finding your perfect match", "Scanning options for you", "Picking something just right", "Selecting with care", "Matching your vibe", "Thinking this through", "Crafting your response", "Processing", "One moment", "Writing your answer", "Almost there")
