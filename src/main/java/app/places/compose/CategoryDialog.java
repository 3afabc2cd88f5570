/*
 * Composable that shows an edit form for a category, or a blank one when category is null. It
 * builds a mutable holder for a File that starts at null, a FormState with a single "name" text
 * field seeded from the category's name, and a photo URI from ImagePickerKt.rememberUri. It also
 * wraps function0 in a CallbackAction and passes that with true to
 * androidx.activity.compose.d_2.a. It then hosts categoryFormState.dialogState and draws an
 * AppScreen whose content is a CategoryDialogContent fed with all of these values. Finally, a
 * ComposableLambdaRouter built from the same four arguments is attached to the object returned by
 * Y().
 */
package app.places.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m0_2;

import app.ui.compose.CallbackAction;
import app.compose.ComposableLambdaRouter;
import app.form.FieldType;
import app.form.FormField;
import app.form.FormState;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.core.tools.ImagePickerKt;
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogComposablesKt;
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState;

import java.io.File;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CategoryDialog {
    public static final void show(Category category, CategoryFormState categoryFormState, Function0 function0, Composer composer, int i) {
        androidx.compose.runtime.o_2 composerImpl = composer.h(-1443652572);
        // Each argument adds one of two bits: 4, 32 or 256 when its check returns true, otherwise
        // 2, 16 or 128. For i = 0 with all three checks false, i2 = 2 | 16 | 128 = 146.
        int i2 = i | (composerImpl.z(category) ? 4 : 2) | (composerImpl.L(categoryFormState) ? 32 : 16)
                | (composerImpl.z(function0) ? 256 : 128);
        // Mask 147 keeps the bits 1, 2, 16 and 128, so the body is skipped only when all three
        // checks returned false, the 1 bit of i is clear and i() holds; 146 & 147 = 146 skips,
        // while 4 | 16 | 128 = 148 gives 144 and runs the body.
        if ((i2 & 147) == 146 && composerImpl.i()) {
            composerImpl.E();
        } else {
            composerImpl.v0();
            if ((i & 1) != 0 && !composerImpl.e0()) {
                composerImpl.E();
            }
            composerImpl.X();
            composerImpl.M(1163513792);
            Object objX = composerImpl.x();
            W_2 empty = androidx.compose.runtime.j_2.a;
            if (objX == empty) {
                objX = androidx.compose.runtime.b_2.k(null);
                composerImpl.q(objX);
            }
            MutableState mutableState = (MutableState) objX;
            composerImpl.W(false);
            File file = (File) mutableState.o();
            Function1 function1 = mutableState.i();
            composerImpl.M(1163515759);
            Object objX2 = composerImpl.x();
            if (objX2 == empty) {
                String name;
                // A null category and a null name both give an empty name field, so a new category
                // starts with a blank form.
                if (category == null || (name = category.getName()) == null) {
                    name = "";
                }
                Map fields = kotlin.collections.k_2.Z(new Pair<>("name", new FormField(name, FieldType.TEXT, 12)));
                objX2 = androidx.compose.runtime.b_2.k(new FormState(fields));
                composerImpl.q(objX2);
            }
            MutableState mutableState2 = (MutableState) objX2;
            composerImpl.W(false);
            // With a null category, rememberUri receives null instead of a photo.
            MutableState uri = ImagePickerKt.rememberUri(category != null ? category.getPhoto() : null, composerImpl, 0);
            composerImpl.M(1163520260);
            // Mask 896 keeps the bits 128, 256 and 512, so z2 is true only when the function0
            // check returned true and i set neither 128 nor 512; the CallbackAction is also
            // rebuilt when the slot read equals empty.
            boolean z2 = (i2 & 896) == 256;
            Object objX3 = composerImpl.x();
            if (z2 || objX3 == empty) {
                objX3 = new CallbackAction(function0, 8);
                composerImpl.q(objX3);
            }
            Function0 function02 = (Function0) objX3;
            composerImpl.W(false);
            androidx.activity.compose.d_2.a(true, function02, composerImpl, 6, 0);
            DialogComposablesKt.DialogHost(categoryFormState.dialogState, composerImpl, 0);
            AppComposablesKt.AppScreen(null, null, null,
                    androidx.compose.runtime.internal.b_2.f(-2099478675,
                    new CategoryDialogContent(category, function0, mutableState2, uri, function1, categoryFormState, file),
                    composerImpl), composerImpl, 3072, 7);
        }
        m0_2 scope = composerImpl.Y();
        // Y() can return null, and in that case no router is attached.
        if (scope != null) {
            scope.d = new ComposableLambdaRouter(category, categoryFormState, function0, i, 3);
        }
    }
}
