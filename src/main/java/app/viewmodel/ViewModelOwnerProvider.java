/*
 * Finds the ViewModelStoreOwner for the current composition: the value provided through ownerLocal
 * if there is one, or else the owner attached to the current View, which may be null.
 */
package app.viewmodel;

import app.journey.state.DefaultLocalProvider;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewModelOwnerProvider {
    public static final ProvidableCompositionLocal ownerLocal = CompositionLocalKt.staticCompositionLocalOf(new DefaultLocalProvider(8));

    public static ViewModelStoreOwner resolveViewModelStoreOwner(Composer composer) {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)composer.consume(ownerLocal);
        if(owner == null) {
            // The two branches open replace groups with different keys so Compose keeps their
            // slots apart; the single endReplaceGroup below closes whichever one was opened.
            composer.startReplaceGroup(1260197609);
            // No owner provided: fall back to the one attached to the current view.
            owner = ViewTreeViewModelStoreOwner.get(((View)composer.consume(AndroidCompositionLocals_androidKt.getLocalView())));
        }
        else {
            composer.startReplaceGroup(1260196493);
        }

        composer.endReplaceGroup();
        return owner;
    }
}
