/*
 * Runs the stored one-argument callback with a constant picked by kind and returns Unit.INSTANCE,
 * so a single class serves many zero-argument actions. Most kinds pass a Boolean, but kind 7
 * passes SampleData.SAMPLE_LINE, 17 passes null, 24 and 25 pass the Integer 0, and 26 and 27 pass
 * the Integer 1.
 */
package app.list;

import app.ui.base2.SampleData;
import com.solnedex.jalvirix.modules.home.managers.place.Site;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final int kind;
    /**
     * Receives every value as Object, so it must accept whatever type the chosen kind passes.
     */
    public final Function1 callback;

    public BooleanCallbackAction(Function1 callback, int kind) {
        // kind is fixed at construction, so one instance passes the same value on every call.
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 4, 12, 14, 16, 19, 20 and 21 pass true; kinds 2, 3, 5, 6, 8 to 11, 13, 15,
        // 18, 22 and 28 pass false. Many kinds share one value, so changing one case leaves the
        // others as they are.
        switch (kind) {
            case 0 -> {
                // The literal is autoboxed to Boolean.TRUE because invoke takes an Object.
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 1 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 2 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 3 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 4 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 5 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 6 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 7 -> {
                // Passes SampleData.SAMPLE_LINE, not a Boolean, so this kind's callback must take
                // that type.
                callback.invoke(SampleData.SAMPLE_LINE);
                return Unit.INSTANCE;
            }
            case 8 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 9 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 10 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 11 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 12 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 13 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 14 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 15 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 16 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 17 -> {
                // The only kind that passes null, so its callback must accept a null argument.
                callback.invoke(null);
                return Unit.INSTANCE;
            }
            case 18 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 19 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 20 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 21 -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
            case 22 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 23 -> {
                // Kind 23 passes Site.DEFAULT rather than a flag.
                callback.invoke(Site.DEFAULT);
                return Unit.INSTANCE;
            }
            case 24 -> {
                // Autoboxing goes through Integer.valueOf, so kinds 24 and 25 both hand over the
                // same cached Integer 0.
                Integer num = 0;
                callback.invoke(num);
                return Unit.INSTANCE;
            }
            case 25 -> {
                Integer num = 0;
                callback.invoke(num);
                return Unit.INSTANCE;
            }
            case 26 -> {
                // Kinds 26 and 27 behave identically, each passing the Integer 1.
                Integer num = 1;
                callback.invoke(num);
                return Unit.INSTANCE;
            }
            case 27 -> {
                Integer num = 1;
                callback.invoke(num);
                return Unit.INSTANCE;
            }
            case 28 -> {
                callback.invoke(false);
                return Unit.INSTANCE;
            }
            // Unlisted kinds, negative ones included, end up here and pass true. Every branch
            // returns Unit.INSTANCE, as a Kotlin lambda returning Unit must.
            default -> {
                callback.invoke(true);
                return Unit.INSTANCE;
            }
        }
    }
}
