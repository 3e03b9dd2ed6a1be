package androidx.cardview;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {
            16843071, 16843072, 2130968761, 2130968762, 2130968763, 2130968765, 2130968766, 2130968767, 2130969015, 2130969016, 2130969018, 2130969019, 2130969021
        };
    }
}
