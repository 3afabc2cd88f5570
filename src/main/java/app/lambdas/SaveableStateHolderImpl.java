/*
 * Keeps saved UI state per key across compositions, with savedStates mapping each key to the
 * values last saved for it. d checks the key with canBeSaved, builds one registry per key seeded
 * from savedStates, supplies it to content through two composition locals, and registers a
 * disposable effect built from this holder, the key and the registry. c drops a key's saved values
 * when usedKeys.k returns null for it.
 */
package app.lambdas;

import app.effects.DisposableEffectCallback;
import app.locals.RegistryLocals;
import app.ui.compose.StageCardUpdate;

import androidx.appcompat.widget.y_2;
import androidx.collection.U_2;
import androidx.collection.h0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;
import androidx.compose.runtime.J0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveableStateHolderImpl implements SaveableStateHolder {
    /**
     * Built once in the static block from a save function, a restore function, the value 10 and
     * false.
     */
    public static final io.sentry.internal.debugmeta.b_2 composableLambda;
    public SaveableStateRegistry registry;
    /**
     * The caller's map itself is stored, so changes made by c and by disposal are visible to the
     * caller.
     */
    public final Map savedStates;
    public final U_2 usedKeys;
    public final CallbackDispatcher canBeSaved;

    static {
        HolderSaveFunction saveFunction = new HolderSaveFunction(0);
        HolderRestoreFunction restoreFunction = new HolderRestoreFunction(0);
        composableLambda = new io.sentry.internal.debugmeta.b_2(saveFunction, 10, restoreFunction, false);
    }

    public SaveableStateHolderImpl(Map savedStates) {
        this.savedStates = savedStates;
        long[] emptyArray = h0_2.a;
        this.usedKeys = new U_2();
        this.canBeSaved = new CallbackDispatcher(this, 0);
    }

    @Override // androidx.compose.runtime.saveable.SaveableStateHolder
    public final void c(Object key) {
        // Saved values for the key are dropped only when usedKeys.k gives null; otherwise
        // savedStates is left as it is.
        if (this.usedKeys.k(key) == null) {
            this.savedStates.remove(key);
        }
    }

    @Override // androidx.compose.runtime.saveable.SaveableStateHolder
    public final void d(Object key, Function2 content, Composer composer, int changed) {
        int dirty;
        o_2 restartComposer = composer.h(533563200);
        // Each parameter owns a bit group in changed: key in mask 6, content in 48, this in 384.
        // When a group is zero, the result of z picks 4 or 2, 32 or 16, 256 or 128.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.z(key) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.z(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.z(this) ? 256 : 128;
        }
        // Example: changed = 0 with z false for all three gives dirty = 2 | 16 | 128 = 146, and
        // 146 & 147 = 146, so the second argument is false; a 4 instead gives 148 & 147 = 144, so
        // it is true.
        if (restartComposer.p(dirty & 1, (dirty & 147) != 146)) {
            restartComposer.A(key);
            Object cached = restartComposer.x();
            // A new registry is created only when x returns j_2.a; otherwise the earlier value
            // from x is reused.
            if (cached == j_2.a) {
                CallbackDispatcher callbackDispatcher = this.canBeSaved;
                // The key check runs before any registry exists, so a rejected key throws
                // IllegalArgumentException and nothing is stored.
                if (!((Boolean) callbackDispatcher.invoke(key)).booleanValue()) {
                    throw new IllegalArgumentException(("Type of the key " + key + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
                }
                // reads the local so that its holder class is initialized
                J0_2 registryLocal = SaveableStateDefaults.defaultSaver;
                // The registry starts from the map saved for this key, or null when savedStates
                // has none, and shares canBeSaved with the holder.
                cached = new androidx.compose.runtime.saveable.d_2(new androidx.compose.runtime.saveable.c_2((Map) this.savedStates.get(key), callbackDispatcher));
                restartComposer.q(cached);
            }
            androidx.compose.runtime.saveable.d_2 registryImpl = (androidx.compose.runtime.saveable.d_2) cached;
            // The same registry is supplied under both defaultSaver and
            // RegistryLocals.localRegistry while content runs; dirty & 112 keeps only content's
            // bits.
            androidx.compose.runtime.b_2.b(new y_2[]{SaveableStateDefaults.defaultSaver.a(registryImpl), RegistryLocals.localRegistry.a(registryImpl)}, content, restartComposer, (dirty & 112) | 8);
            Unit unit = Unit.a;
            // Non-short-circuit | makes all three z calls run every time, even after one of them
            // returns true.
            final boolean invalid = restartComposer.z(this) | restartComposer.z(key) | restartComposer.z(registryImpl);
            Object effect = restartComposer.x();
            if (invalid || effect == j_2.a) {
                effect = new DisposableEffectCallback(this, 1, key, registryImpl);
                restartComposer.q(effect);
            }
            E_2.c(unit, (Function1) effect, restartComposer);
            restartComposer.v();
        } else {
            restartComposer.E();
        }
        // When Y returns a scope, it keeps a StageCardUpdate carrying this, key, content and the
        // original changed value rather than dirty.
        m0_2 scope = restartComposer.Y();
        if (scope != null) {
            scope.d = new StageCardUpdate(this, key, content, changed, 2);
        }
    }
}
