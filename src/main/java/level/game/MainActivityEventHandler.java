package level.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;

/**
 * Forwards an eight-argument event to the home view model. Both branches are identical, so the
 * index has no effect.
 */
public final class MainActivityEventHandler implements Function8<String, Boolean, String, String, String, String, String, String, Unit> {
    public final int index;
    public final MainActivity activity;

    public MainActivityEventHandler(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function8
    public final Unit invoke(String obj, Boolean obj2, String obj3, String obj4, String obj5, String obj6, String obj7, String obj8) {
        switch (this.index) {
            case 0: {
                String first = (String) obj;
                // obj2 must be a non-null Boolean, or unboxing throws. The String casts accept
                // null, but any other type throws ClassCastException.
                boolean booleanValue = (Boolean) obj2;
                String second = (String) obj3;
                String third = (String) obj4;
                String fourth = (String) obj5;
                String fifth = (String) obj6;
                String sixth = (String) obj7;
                String seventh = (String) obj8;
                MainActivity mainActivity = this.activity;
                // The activity is inserted as the third argument, so every string after the
                // boolean moves one position to the right when forwarded.
                mainActivity.getHomeViewModel().deepLinkAnalysis(first, booleanValue, mainActivity, second, third, fourth, fifth, sixth, seventh);
                return Unit.INSTANCE;
            }
            default: {
                String first = (String) obj;
                boolean booleanValue = (Boolean) obj2;
                String second = (String) obj3;
                String third = (String) obj4;
                String fourth = (String) obj5;
                String fifth = (String) obj6;
                String sixth = (String) obj7;
                String seventh = (String) obj8;
                MainActivity mainActivity = this.activity;
                mainActivity.getHomeViewModel().deepLinkAnalysis(first, booleanValue, mainActivity, second, third, fourth, fifth, sixth, seventh);
                return Unit.INSTANCE;
            }
        }
    }
}
