package app.viewmodel;

import app.journey.state.DefaultLocalProvider;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.X_2;

/**
 * Resolves the ViewModelStoreOwner for composable code, preferring one stored under ownerLocal
 * over the view's own.
 */
public abstract class ViewModelOwnerProvider {
    public static final x_2 ownerLocal = new x_2(new DefaultLocalProvider(8));

    public static ViewModelStoreOwner resolveViewModelStoreOwner(Composer composer) {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)composer.N(ownerLocal);
        if(owner == null) {
            // Each branch passes its own key to M, and both reach the single G call below; keep
            // that pairing when adding branches.
            composer.M(1260197609);
            // No owner provided: fall back to the one attached to the current view.
            owner = X_2.f(((View)composer.N(AndroidCompositionLocals_androidKt.f)));
        }
        else {
            composer.M(1260196493);
        }

        composer.G();
        return owner;
    }
}
