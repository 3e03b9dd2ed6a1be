package level.game.feature_onboarding.presentation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_personal_coach.ui.PersonalCoachScreenKt;
import level.game.feature_personal_coach.ui.components.ChatHistorySheetKt;

/**
 * Zero-argument callback wrapper. Every kind, including values only the default case handles,
 * invokes action exactly once and returns Unit. action must be non-null.
 */
public final class ClickAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6: {
                // Reading this static field loads and initializes PaymentScreenKt before action
                // runs.
                List items = PaymentScreenKt.paymentScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                List items = PaymentScreenKt.paymentScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                List items = PaymentScreenKt.paymentScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                List items = PaymentScreenKt.paymentScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                List items = PaymentScreenKt.paymentScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                List items = PaymentScreenKt.paymentScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16: {
                // Reading this static field loads and initializes PerformanceScreenKt before
                // action runs.
                List items = PerformanceScreenKt.performanceScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                List items = PerformanceScreenKt.performanceScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                List items = PerformanceScreenKt.performanceScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                List items = PerformanceScreenKt.performanceScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                List items = PerformanceScreenKt.performanceScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                List items = PerformanceScreenKt.performanceScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                // Reading this static field loads and initializes PersonalCoachScreenKt before
                // action runs.
                List items = PersonalCoachScreenKt.coachScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                List items = PersonalCoachScreenKt.coachScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                List items = PersonalCoachScreenKt.coachScreenItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                // Reading this static field loads and initializes ChatHistorySheetKt before action
                // runs.
                List items = ChatHistorySheetKt.chatHistoryItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                List items = ChatHistorySheetKt.chatHistoryItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                List items = ChatHistorySheetKt.chatHistoryItems;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            // A negative kind or one above 28 still lands here and runs action.
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
