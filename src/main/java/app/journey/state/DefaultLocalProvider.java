package app.journey.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

/**
 * One Function0 class covers many default providers, and index picks which one. Any index outside
 * 0 to 28 returns Unit. (The defaults of library locals that the shrinker had merged in stay in
 * those libraries.)
 */
public final class DefaultLocalProvider implements Function0 {
    public final int index;

    public DefaultLocalProvider(int index) {
        this.index = index;
    }

    /**
     * The time source argument is not used. This always builds provider 11, which returns 0L.
     */
    public DefaultLocalProvider(AbstractLongTimeSource abstractLongTimeSource) {
        this.index = 11;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // Cases 0, 13 and 27 signal a missing value by throwing instead of returning.
        switch (index) {
            case 0:
                throw new IllegalStateException("No SearchViewModel provided");
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 11:
                return 0L;
            case 13:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 28:
                return unit;
            default:
                return unit;
        }
    }
}
