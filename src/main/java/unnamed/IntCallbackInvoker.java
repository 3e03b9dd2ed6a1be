/*
 * Captures one integer and a single-argument callback, and on a no-argument invoke turns the
 * integer into what the chosen branch needs and passes it on. Most branches box the integer as is;
 * others wrap it in diary events, flip it between 0 and 1, step it down by one, or build a random
 * share message around it. The callback's argument type therefore depends on classId: Integer, a
 * DiaryEvents object or String.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import level.game.feature_diary.events.DiaryEvents;

public final class IntCallbackInvoker implements Function0 {
    /**
     * Called exactly once per invoke, except in case 12 with a rank of 0 or less, where it is not
     * called.
     */
    public final Function1 $callback;
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    /**
     * Passed into OnDiaryHistoryTabChange in case 5 and OnDiaryTagChange in case 6, and written
     * into the text in cases 8, 10 and 11.
     */
    public final int $rank;

    public IntCallbackInvoker(int rank, Function1 callback, int classId) {
        this.classId = classId;
        this.$rank = rank;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both captured values are read once here and shared by all branches.
        int rank = this.$rank;
        Function1 callback = this.$callback;
        switch (classId) {
            case 0: {
                Object sentinel = TodayScreenKt.sentinel;
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            }
            case 1:
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            case 3:
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            case 4:
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            case 5:
                // The second event argument is always false.
                callback.invoke(new DiaryEvents.OnDiaryHistoryTabChange(rank, false));
                return Unit.INSTANCE;
            case 6:
                callback.invoke(new DiaryEvents.OnDiaryTagChange(rank));
                return Unit.INSTANCE;
            case 7:
                // Rank 0 sends 1; any other rank, such as 5 or -1, sends 0.
                callback.invoke(Integer.valueOf(rank == 0 ? 1 : 0));
                return Unit.INSTANCE;
            // The draw uses the shared Random.Default, so repeated calls can give different
            // messages for the same rank.
            case 8: {
                // Picks one of three share messages at random.
                int choice = RangesKt.random(new IntRange(0, 2), Random.Default);
                String message;
                // IntRange(0, 2) includes both ends, so choice is 0, 1 or 2. The value 2
                // reaches the choice != 1 branch.
                if (choice == 0) {
                    message = ComposeHelpers.concatStringIntString("Guess who’s in the top ", rank, "? \uD83D\uDE0E That’s me! Join me in this exciting journey—you might just claim the top spot!");
                } else if (choice != 1) {
                    message = ComposeHelpers.concatStringIntString("Here’s your invitation to greatness! I’m in the top ", rank, " and can’t wait to cheer for you as you rise to the challenge!");
                } else {
                    message = ComposeHelpers.concatStringIntString("Climbing the leaderboard feels amazing. I’m in the top ", rank, ", and I’d love for you to experience this thrill too!");
                }
                callback.invoke(message);
                return Unit.INSTANCE;
            }
            case 9:
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            case 10: {
                // Same three-way draw and messages as case 8.
                int choice = RangesKt.random(new IntRange(0, 2), Random.Default);
                String message;
                if (choice == 0) {
                    message = ComposeHelpers.concatStringIntString("Guess who’s in the top ", rank, "? \uD83D\uDE0E That’s me! Join me in this exciting journey—you might just claim the top spot!");
                } else if (choice != 1) {
                    message = ComposeHelpers.concatStringIntString("Here’s your invitation to greatness! I’m in the top ", rank, " and can’t wait to cheer for you as you rise to the challenge!");
                } else {
                    message = ComposeHelpers.concatStringIntString("Climbing the leaderboard feels amazing. I’m in the top ", rank, ", and I’d love for you to experience this thrill too!");
                }
                callback.invoke(message);
                return Unit.INSTANCE;
            }
            case 11: {
                int choice = RangesKt.random(new IntRange(0, 2), Random.Default);
                String message;
                // This message always says days, while the choice 1 message below switches to day
                // when rank is 1.
                if (choice == 0) {
                    message = ComposeHelpers.concatStringIntString("I’ve just hit a ", rank, " days streak, and it’s been life-changing! It’s your turn to make a commitment and build your streak with me.");
                } else if (choice != 1) {
                    // This message leaves rank out.
                    message = "My streak is proof that small steps matter. Why wait to start yours? Let’s journey together!";
                } else {
                    message = "Consistency feels like a superpower! \uD83D\uDE80 I’m on a " + rank + " " + (rank == 1 ? "day" : "days") + " streak, and I’m inviting you to join me and create your wins!";
                }
                callback.invoke(message);
                return Unit.INSTANCE;
            }
            case 12: {
                // Rank 3 sends 2 and rank 1 sends 0; rank 0 or below sends nothing, so the value
                // never goes negative.
                if (rank > 0) {
                    callback.invoke(Integer.valueOf(rank - 1));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            }
            case 14: {
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
            }
            // Any classId above 14 or below 0 sends rank boxed.
            default:
                callback.invoke(Integer.valueOf(rank));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the first constructor, with callback and rank swapped in the
     * parameter list.
     */
    public IntCallbackInvoker(Function1 callback, int rank, int classId) {
        this.classId = classId;
        this.$callback = callback;
        this.$rank = rank;
    }
}
