/*
 * Content lambda with two variants, chosen by class id, that both honour the composer's skip
 * check. Variant 0 calls the stored content directly. Any other id wraps a variant-0 instance in a
 * remembered composable lambda and passes it to a surface, so the same content is drawn inside
 * that surface.
 */
package com.solnedex.jalvirix;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentInvoker implements Function2 {
    public final int $r8$classId;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ThemedContentInvoker(androidx.compose.runtime.internal.ComposableLambda content, int i) {
        this.$r8$classId = i;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits equal 2 and the composer can skip, the group is skipped and
                // the content is not called.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The content receives flags of 0, not the flags this lambda was given.
                    this.content.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            // Any id other than 0 reaches this branch.
            default:
                Composer composer2 = (Composer) obj;
                // The same skip check as variant 0 guards the surface, so a skip leaves both the
                // surface and its content as they were.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Wraps the content (variant 0) in a surface.
                    app.compose.ComposeJava.surface((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1450374520, true, new ThemedContentInvoker(this.content, 0), composer2, 54), composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
