/*
 * DisposableEffectResult that keeps a kind tag and two untyped objects until dispose. Each case
 * casts target and argument to its own types, so whoever builds one must pair kind with matching
 * objects or dispose throws ClassCastException. Any kind outside 0 to 8 takes the default branch.
 */
package app.lifecycle;

import android.view.View;

import androidx.compose.animation.core.A_2;
import androidx.compose.animation.core.a0_2;
import androidx.compose.animation.core.b0_2;
import androidx.compose.animation.core.d0_2;
import androidx.compose.animation.core.f0_2;
import androidx.compose.animation.core.y_2;
import androidx.compose.foundation.layout.j0_2;
import androidx.compose.foundation.lazy.layout.N_2;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.core.view.H_2;
import androidx.core.view.P_2;
import androidx.lifecycle.M_2;
import androidx.lifecycle.v_2;
import androidx.navigation.compose.g;
import androidx.navigation.compose.h_2;
import androidx.navigation.l_2;

import app.observer.EffectObserver;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public final Object argument;

    public DisposeAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Undoes the registration selected by kind
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects the StateObserver that mirrors values into a MutableState, and
                // hands it to the target's i.
                M_2 liveData = (M_2) this.target;
                StateObserver observer = (StateObserver) this.argument;
                liveData.i(observer);
                return;
            }

            case 1: {
                A_2 owner = (A_2) this.target;
                y_2 entry = (y_2) this.argument;
                owner.a.j(entry);
                return;
            }

            // Target and argument are both f0_2 here; the argument is removed from the target's j
            // collection.
            case 2: {
                f0_2 parent = (f0_2) this.target;
                f0_2 child = (f0_2) this.argument;
                parent.j.remove(child);
                return;
            }

            // The animation's value is read at dispose time; when it is null, nothing is removed.
            case 3: {
                f0_2 transition = (f0_2) this.target;
                b0_2 animation = (b0_2) this.argument;
                a0_2 value = (a0_2) animation.b.getValue();
                if (value != null) {
                    d0_2 animationState = value.a;
                    transition.i.remove(animationState);
                }

                return;
            }

            case 4: {
                f0_2 transition = (f0_2) this.target;
                d0_2 animationState = (d0_2) this.argument;
                transition.i.remove(animationState);
                return;
            }

            // Counts down s on the target. Only the call that brings it to zero clears the view
            // through H_2.m and P_2.s and detaches listener t. With s at 2, one dispose leaves 1
            // and changes nothing else; the next reaches 0 and detaches.
            case 5: {
                j0_2 insetsHolder = (j0_2) this.target;
                View view = (View) this.argument;

                int remaining;
                remaining = insetsHolder.s - 1;
                insetsHolder.s = remaining;
                if (remaining == 0) {
                    WeakHashMap viewMap = P_2.a;
                    H_2.m(view, null);
                    P_2.s(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.t);
                }

                return;
            }

            case 6: {
                N_2 layoutState = (N_2) this.target;
                layoutState.d.k(this.argument);
                return;
            }

            case 7: {
                l_2 controller = (l_2) this.target;
                h_2 observer = (h_2) this.argument;
                controller.w.c(observer);
                return;
            }

            // The list is read from the State when dispose runs, so entries added after creation
            // are passed too, each to the argument's b().a.
            case 8: {
                Iterator iterator = ((List) ((State) this.target).getValue()).iterator();
                while (iterator.hasNext()) {
                    l_2 entry = (l_2) iterator.next();
                    ((g) this.argument).b().a(entry);
                }
                return;
            }

            // The default branch expects an EffectObserver and passes it to the v_2 target's c.
            default: {
                v_2 lifecycle = (v_2) this.target;
                EffectObserver observer = (EffectObserver) this.argument;
                lifecycle.c(observer);
                return;
            }
        }
    }
}
