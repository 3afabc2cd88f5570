/*
 * Holds the arguments for one of two Compose screens and builds it when invoked with a composer
 * and change flags. The constructor picks the variant: the one taking a CoroutineScope sets 1, and
 * the one taking a Modifier and a List sets 0. The Object fields hold different types in each
 * variant, and invoke casts them per branch. So a field must only be read in the branch whose
 * constructor filled it. Both branches call composer.E() instead of building when the low two flag
 * bits equal 2 and composer.i() returns true.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.material.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.navigation.ScreenContentLambda;

import com.solnedex.jalvirix.core.tools.dialog.ui.DialogButtonSlot;
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogContentLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DialogContent implements Function2 {
    // 0 draws the scaffold screen, 1 draws the dialog
    public final int variant;
    /**
     * Variant 0 holds the content lambda wrapped by PaddedScaffoldContent. Variant 1 holds the
     * string shown through DialogContentLambda selector 1.
     */
    public final Object confirmLabel;
    /**
     * Variant 0 holds the list given to the top-bar ScreenContentLambda. Variant 1 holds the
     * Function1 given to the confirm ScreenContentLambda.
     */
    public final Object items;
    /**
     * Variant 0 holds the Modifier given to PaddedScaffoldContent. Variant 1 holds the string for
     * the title slot, through DialogContentLambda selector 0.
     */
    public final Object message;
    public final Function0 onDismiss;
    /**
     * Variant 0 holds the Function2 passed to s1_2.a. Variant 1 holds the CoroutineScope passed to
     * the confirm ScreenContentLambda.
     */
    public final Object scope;
    /**
     * Variant 0 gives it to the top-bar lambda together with onDismiss. Variant 1 gives it to the
     * confirm lambda together with the scope and the Function1.
     */
    public final String title;

    public DialogContent(Function0 function0, CoroutineScope coroutineScope, Function1 function1, String str, String str2, String str3) {
        this.variant = 1;
        this.onDismiss = function0;
        this.scope = coroutineScope;
        this.items = function1;
        this.title = str;
        this.message = str2;
        this.confirmLabel = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags 6 give 6 & 3 = 2, so composer.i() decides. Flags 1 give 1 and always
                // build.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    List list = (List) this.items;
                    String str = this.title;
                    Function0 function0 = this.onDismiss;
                    // The top bar uses ScreenContentLambda with selector 2. The bottom bar is a
                    // shared static lambda from OnStreetViewCameraChangeWrapper, not built per
                    // call.
                    androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.f(-1439353396,
                            new ScreenContentLambda(str, 2, function0, list), composer);
                    androidx.compose.runtime.internal.a_2 bottomBar = OnStreetViewCameraChangeWrapper.bottomBarContent;
                    Function2 function2 = (Function2) this.scope;
                    Modifier modifier = (Modifier) this.message;
                    androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.confirmLabel;
                    // Only the top bar, bottom bar, Function2 and padded content are supplied; the
                    // other arguments are nulls, zeros and false.
                    s1_2.a(null, null, topBar, bottomBar, null, function2, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                            androidx.compose.runtime.internal.b_2.f(1567881221, new PaddedScaffoldContent(modifier, content), composer),
                            composer, 384, 12582912, 131027);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.i()) {
                    composer2.E();
                } else {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    Function1 function1 = (Function1) this.items;
                    String str = this.title;
                    androidx.compose.runtime.internal.a_2 confirmButton = androidx.compose.runtime.internal.b_2.f(-571977404,
                            new ScreenContentLambda(coroutineScope, 3, function1, str), composer2);
                    Function0 function0 = this.onDismiss;
                    androidx.compose.runtime.internal.a_2 dismissButton = androidx.compose.runtime.internal.b_2.f(-1885807290,
                            new DialogButtonSlot(function0, 0), composer2);
                    // The message field feeds the title slot with selector 0, while confirmLabel
                    // feeds the text slot with selector 1.
                    String str2 = (String) this.message;
                    androidx.compose.runtime.internal.a_2 titleContent = androidx.compose.runtime.internal.b_2.f(-395238585,
                            new DialogContentLambda(str2, 0), composer2);
                    String str3 = (String) this.confirmLabel;
                    androidx.compose.runtime.internal.a_2 textContent = androidx.compose.runtime.internal.b_2.f(1095330120,
                            new DialogContentLambda(str3, 1), composer2);
                    // onDismiss goes to e_2.a directly and also into the dismiss slot built above,
                    // so one function serves both.
                    androidx.compose.material.e_2.a(this.onDismiss, confirmButton, null, dismissButton, titleContent, textContent,
                            null, 0L, 0L, null, composer2, 224304, 964);
                }
                return Unit.INSTANCE;
        }
    }

    public DialogContent(Function2 function2, String str, Function0 function0, List list, Modifier modifier, androidx.compose.runtime.internal.a_2 composableLambda) {
        this.variant = 0;
        androidx.compose.runtime.internal.a_2 defaultContent = OnStreetViewCameraChangeWrapper.defaultContent;
        this.scope = function2;
        this.title = str;
        this.onDismiss = function0;
        this.items = list;
        this.message = modifier;
        this.confirmLabel = composableLambda;
    }
}
