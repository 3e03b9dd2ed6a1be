package level.game.feature_astro.presentation;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_affirmation.presentation.ActionClickHandler;
import level.game.feature_astro.domain.Report;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.ui.ColorsKt;
import level.game.level_resources.theme.TypeKt;

/**
 * Content of the report action button: a full-width rounded button whose click runs an
 * ActionClickHandler built from these fields.
 */
public final class ReportButtonContent implements Function2 {
    public final EventHelper $eventHelper;
    public final String $label;
    public final MutableState $visibleState;
    public final MutableState $errorState;
    public final MutableState $checkedState;
    public final Report $report;
    public final Function1 $onSelectFilter;
    public final Function1 $onSubmit;
    public final MutableState $nameState;
    public final MutableState $emailState;
    public final Context $context;
    public final MutableState $loadingState;
    public final MutableState $dialogState;

    public ReportButtonContent(EventHelper eventHelper, Report report, Function1 onSelectFilter, Function1 onSubmit, MutableState nameState, MutableState emailState, Context context, String label, MutableState loadingState, MutableState errorState, MutableState checkedState, MutableState visibleState, MutableState dialogState) {
        this.$eventHelper = eventHelper;
        this.$report = report;
        this.$onSelectFilter = onSelectFilter;
        this.$onSubmit = onSubmit;
        this.$nameState = nameState;
        this.$emailState = emailState;
        this.$context = context;
        this.$label = label;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$checkedState = checkedState;
        this.$visibleState = visibleState;
        this.$dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Full width, then window insets, then padding of 20 and 16. Modifier order decides
            // which area each step applies to, so reordering changes the layout.
            Modifier modifier = PaddingKt.g(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)), 20, 16);
            long buttonColor = ColorsKt.buttonColor;
            RoundedCornerShape shape = RoundedCornerShapeKt.a(24);
            // Zero-width border.
            BorderStroke border = BorderStrokeKt.a(0, Color.i);
            TextStyle textStyle = TextStyle.b(TypeKt.titleLarge, 0L, 0L, FontWeight.i, null, 0L, null, null, 0, 0L, null, null, 16777211);
            // Only these seven inputs rebuild the click handler. loadingState, errorState,
            // checkedState, visibleState and dialogState are not checked, so the handler keeps the
            // instances it had when last built. label is not captured by the handler; it goes
            // straight to the button and updates every pass.
            boolean inputsChanged = composer.changedInstance(this.$eventHelper) | composer.changedInstance(this.$report) | composer.changed(this.$onSelectFilter) | composer.changed(this.$onSubmit) | composer.changed(this.$nameState) | composer.changed(this.$emailState) | composer.changedInstance(this.$context);
            Object onClick = composer.rememberedValue();
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                ActionClickHandler actionClickHandler = new ActionClickHandler(this.$eventHelper, this.$report, this.$onSelectFilter, this.$context, this.$onSubmit, this.$loadingState, this.$errorState, this.$checkedState, this.$nameState, this.$visibleState, this.$dialogState, this.$emailState);
                composer.updateRememberedValue(actionClickHandler);
                onClick = actionClickHandler;
            }
            LevelComposablesKt.RoundedTextButton(modifier, shape, (Function0) onClick, buttonColor, 0.0f, this.$label, 0L, false, textStyle, border, null, null, null, null, composer, 0, 6, 31184);
        } else {
            // Reached when the check above fails; nothing is emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
