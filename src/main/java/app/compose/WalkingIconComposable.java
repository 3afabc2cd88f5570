/*
 * Composable body, held as a singleton, that draws one painter resource with the content
 * description "Walking".
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalkingIconComposable implements Function2 {

    public static final WalkingIconComposable INSTANCE = new WalkingIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2, the input is unchanged, so if the composer may skip, the
        // image is not emitted again.
        if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165658, composer, 0), "Walking", null, null, null, 0.0f, null, composer, 48, 124);
        }
        return Unit.INSTANCE;
    }
}
