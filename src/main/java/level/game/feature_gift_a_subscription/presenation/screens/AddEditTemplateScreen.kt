/*
 * Renders a screen for picking a gift subscription template image, writing a short message and
 * paying for the gift, in either add or edit mode. AddEditTemplateScreen wraps the UI in
 * ScreenScaffold. In edit mode it asks for the existing order's template to be loaded and shows an
 * empty bottom sheet until that order is present. AddEditTemplateScreenUI sizes the pager items
 * from the space available and turns productState changes into the success or failure callbacks.
 * It shows the message field and pay bar only after a template URL is selected. Template picks and
 * typed text go up as GiftSubscriptionEvents, and the message is also kept in local state.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import level.game.feature_gift_a_subscription.data.Template
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.components.LevelButton
import level.game.level_core.components.OutlinedInputField
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

/**
 * Entry point for the screen. shouldLoadTemplate selects edit mode, which changes the title,
 * starts the initial load and makes the pay button send OnEditTemplate for orderId instead of
 * OnSubmit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditTemplateScreen(
    screenState: GiftASubscriptionState,
    onEvents: (GiftSubscriptionEvents) -> Unit,
    navigateToSuccessScreen: () -> Unit,
    shouldLoadTemplate: Boolean,
    orderId: String,
    onEditTemplateSuccess: () -> Unit,
    goBack: () -> Unit,
    onPaymentFailed: () -> Unit,
    isProcessing: Boolean,
    onSheetDismiss: (() -> Unit)?,
    onAction: ((GiftSubscriptionEvents) -> Unit)?
) {
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Local flag that is set when the edit load starts. It is cleared only by dismissing the
    // bottom sheet.
    val isLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on Unit, so this runs once when the screen enters composition, not on every state
    // change.
    LaunchedEffect(Unit) {
        if (shouldLoadTemplate)
        {
            // The flag is raised even when currentDetailedOrder is null and no load event is sent.
            // In that case the condition below shows the bottom sheet until the user dismisses it.
            isLoading.value = true
            // The image URL, custom message and order id all come from the order's first gift, at
            // index 0.
            screenState.currentDetailedOrder?.let { order ->
                onEvents(GiftSubscriptionEvents.LoadEditTemplate(context, order.gifts[0].imgUrl, order.gifts[0].customMessage, order.gifts[0].orderId))
            }
        }
    }

    ScreenScaffold(
        topBackgroundColor = LevelTheme.colors.backgroundColour,
        title = {
            Text(
                text = if (shouldLoadTemplate) "Edit Template" else "Add Template",
                color = LevelTheme.colors.textColour,
                style = titleLarge
            )
        },
        onBack = { goBack() },
        extraHorizontalScreenPadding = 0.dp,
        isScrollable = false,
        content = {
            AddEditTemplateScreenUI(
                screenState = screenState,
                onEvents = onEvents,
                onPurchaseSuccess = navigateToSuccessScreen,
                shouldLoadTemplate = shouldLoadTemplate,
                orderId = orderId,
                onEditTemplateSuccess = onEditTemplateSuccess,
                typography = typography,
                onPaymentFailed = onPaymentFailed,
                isProcessing = isProcessing,
                onSheetDismiss = onSheetDismiss,
                onAction = onAction
            )

            // Shown in edit mode until the order to edit has been loaded
            if (isLoading.value && screenState.currentDetailedOrder == null) {
                // The sheet has no content and only covers the screen while the edited order is
                // missing. It is dismissed by a swipe or an outside tap.
                ModalBottomSheet(
                    onDismissRequest = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            isLoading.value = false
                            goBack()
                        }
                    },
                    sheetState = sheetState
                ) {}
            }
        }
    )
}

/**
 * Lays out the template pager, and below it the message field and pay bar. It also reacts to
 * purchase results held in screenState.productState.
 */
@Composable
private fun AddEditTemplateScreenUI(
    screenState: GiftASubscriptionState,
    onEvents: (GiftSubscriptionEvents) -> Unit,
    onPurchaseSuccess: () -> Unit,
    shouldLoadTemplate: Boolean,
    orderId: String,
    onEditTemplateSuccess: () -> Unit,
    typography: Typography,
    onPaymentFailed: () -> Unit,
    isProcessing: Boolean,
    onSheetDismiss: (() -> Unit)?,
    onAction: ((GiftSubscriptionEvents) -> Unit)?
) {
    // BoxWithConstraints supplies maxWidth and maxHeight. Those values size each template card
    // relative to the screen.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {

        val context = LocalContext.current
        val screenWidth = this.maxWidth
        val screenHeight = maxHeight
        val scrollableState = rememberScrollState()
        val itemSpacing = 7f
        // Width is half the available width minus 1.5 gaps of 7. For example, 400dp gives 200 -
        // 10.5 = 189.5dp, which is also the fixed pager page size.
        val itemWidth = ((screenWidth.value / 2f) - 1.5f * itemSpacing).dp
        // Height is a third of the available height minus the same 10.5. For example, 800dp gives
        // about 266.7 - 10.5 = 256.2dp.
        val itemHeight = ((screenHeight.value / 3f) - 1.5f * itemSpacing).dp

        // Holds the message shown in the text field. It is reset to the template's customMessage
        // whenever a template is picked, and updated on each accepted keystroke.
        var templateLabel by remember {mutableStateOf("")}

        // Keyed on productState, so each change runs this once. A purchase triggers navigation to
        // success. A failure triggers onPaymentFailed, then sends ResetFailedPaymentState.
        LaunchedEffect(screenState.productState) {
            when (screenState.productState) {
                PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED -> {
                    onPurchaseSuccess()
                }
                PaymentProcessor.ProductState.PAYMENT_FAILED -> {
                    onPaymentFailed()
                    onEvents(GiftSubscriptionEvents.ResetFailedPaymentState)
                }
                else -> {}
            }
        }

        // The top padding of 50dp and vertical scroll apply to the whole column. This lets the
        // message field be scrolled into view above the keyboard.
        Column(
            modifier = Modifier.padding(top = 50.dp)
                .verticalScroll(scrollableState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TemplatePagerSection(
                state = screenState,
                onSelect = {
                    templateLabel = it.customMessage
                    onEvents(GiftSubscriptionEvents.OnTemplateSelected(it))
                },
                itemWidth = itemWidth,
                itemHeight = itemHeight,
                typography = typography
            )

            // The message field and pay bar appear only once a template URL is selected, because
            // an empty string means nothing is picked yet.
            if (screenState.selectedTemplateUrl.isNotEmpty()) {
                CustomizedMessageSection(
                    label = templateLabel,
                    onChange = {
                        templateLabel = it
                        onEvents(GiftSubscriptionEvents.OnCustomizedMessageChanged(it))
                    },
                    typography = typography
                )

                // The pay bar: the pay button, then Skip.
                LevelButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    backgroundColor = when(screenState.productState) {
                        // The pay button turns red while productState is PAYMENT_FAILED and is
                        // blue in every other state.
                        PaymentProcessor.ProductState.PAYMENT_FAILED -> Color.Red
                        else -> Color.Blue
                    },
                    onClick = {
                        if (shouldLoadTemplate) {
                            // Payment goes through onAction rather than onEvents. If onAction is
                            // null, the click does nothing in either mode.
                            onAction?.invoke(GiftSubscriptionEvents.OnEditTemplate(context, orderId))
                        } else
                            onAction?.invoke(GiftSubscriptionEvents.OnSubmit(context))
                    },
                    text = "Pay $5.00 to Gift a Subscription",
                    isLoading = isProcessing
                )
                // Skip only invokes onSheetDismiss, if one was given. It sends no
                // GiftSubscriptionEvents.
                TextButton(onClick = { onSheetDismiss?.invoke() }) {
                    Text(text = "Skip", color = LevelTheme.colors.textColour)
                }
            }
        }
    }
}

/**
 * A titled multi-line input for the gift message. It brings itself into view when focused and caps
 * typed length.
 */
@Composable
private fun CustomizedMessageSection(
    label: String,
    onChange: (String) -> Unit,
    typography: Typography
) {
    // The requester is tied to the input below through the bringIntoViewRequester modifier. The
    // focus handler asks it to scroll the parent column so the field becomes visible.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp)
    ) {
        Text(
            text = "Customize your message",
            color = LevelTheme.colors.textColour,
            style = titleLarge
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Modifier order matters here. The background uses a 15dp corner shape, the clip after it
        // uses 20dp, and the final padding insets the text inside both.
        OutlinedInputField(
            modifier = Modifier
                .onFocusChanged { focus ->
                    if (focus.isFocused) coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
                .bringIntoViewRequester(bringIntoViewRequester)
                .clearFocusOnKeyboardDismiss()
                .fillMaxWidth()
                .background(color = LevelTheme.colors.surfaceColour,
                    shape = RoundedCornerShape(15.dp))
                .height(150.dp)
                .clip(shape = RoundedCornerShape(20.dp))
                .padding(15.dp),
            value = label,
            textStyle = typography.bodyLarge.copy(color = LevelTheme.colors.textColour),
            onValueChange = { if (it.length <= 10 || it.length < label.length) onChange(it) }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Shows a horizontally scrolling row of template cards with a page indicator beneath it. The
 * pager's page count follows giftTemplates.
 */
@Composable
private fun TemplatePagerSection(
    state: GiftASubscriptionState,
    onSelect: (Template) -> Unit,
    itemWidth: Dp,
    itemHeight: Dp,
    typography: Typography
) {
    // The pageCount lambda reads the list size, so the pager follows the template list when it
    // changes.
    val pagerState = rememberPagerState(pageCount = { state.giftTemplates.size })

    Text(
        modifier= Modifier.padding(start = 20.dp),
        text = "Select a Template",
        color = LevelTheme.colors.textColour,
        style = titleLarge
    )
    Spacer(modifier = Modifier.height(20.dp))
    // With no templates, the pager is skipped entirely. pageCount is then 0, so the indicator row
    // below draws no dots.
    if (state.giftTemplates.isNotEmpty())
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSize = PageSize.Fixed(itemWidth),
            pageSpacing = 15.dp
        ) { page ->
            TemplateItem(
                template = state.giftTemplates[page],
                itemWidth = itemWidth,
                itemHeight = itemHeight,
                selectedTemplateUrl = state.selectedTemplateUrl,
                onSelect = onSelect,
                typography = typography
            )
        }
    Spacer(modifier = Modifier.height(20.dp))

    Row(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Draws one dot per page. The current page's dot animates to 12dp and every other dot to
        // 8dp.
        repeat(pagerState.pageCount)
        { iteration ->
            val size by animateDpAsState(
                if (pagerState.currentPage == iteration) 12.dp else 8.dp, label = ""
            )
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color(0xFF6A6CFA))
                    .size(size)
            )
        }
    }
}

/**
 * One template card of fixed size that loads the template image. Tapping it passes the template
 * back through onSelect.
 */
@Composable
fun TemplateItem(
    template: Template,
    itemWidth: Dp,
    itemHeight: Dp,
    selectedTemplateUrl: String,
    onSelect: (Template) -> Unit,
    typography: Typography
) {
    Box(
        modifier = Modifier
            .width(itemWidth)
            .height(itemHeight)
    ) {
        loadImageForThisUrl(
            url = template.imageUrl,
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .border(width = 2.dp,
                    color = if (selectedTemplateUrl == template.imageUrl) LevelBrand.Primary else Color.Transparent,
                    shape = RoundedCornerShape(20.dp)),
            width = itemWidth,
            height = itemHeight,
            onClick = {onSelect(template)}
        )
    }
}
