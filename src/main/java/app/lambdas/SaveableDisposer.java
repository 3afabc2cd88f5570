/*
 * Disposal callback for a disposable effect, where kind picks one of three teardowns over the
 * holder, key and state fixed at construction. Kind 0 finishes a SaveableStateHolderImpl entry by
 * moving the registry's values into savedStates when usedKeys.k hands back that same registry.
 * Kind 1 removes the key from the map in holder and passes it to d.k on state. Any other kind
 * passes a navigation entry to navigator.b().a and then removes it from the map in state.
 */
package app.lambdas;

import androidx.collection.U_2;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.s_2;
import androidx.navigation.N_2;
import androidx.navigation.compose.k_2;
import androidx.navigation.l_2;

import java.util.Map;

public final class SaveableDisposer implements DisposableEffectResult {
    /**
     * Decides how holder, key and state are cast in a(), so a mismatched combination throws
     * ClassCastException there.
     */
    public final int kind;
    public final Object holder;
    public final Object key;
    public final Object state;

    public SaveableDisposer(Object holder, int kind, Object key, Object state) {
        this.kind = kind;
        this.holder = holder;
        this.key = key;
        this.state = state;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                SaveableStateHolderImpl saveableStateHolderImpl = (SaveableStateHolderImpl) this.holder;
                U_2 usedKeys = saveableStateHolderImpl.usedKeys;
                Object stateKey = this.key;
                Object removed = usedKeys.k(stateKey);
                androidx.compose.runtime.saveable.d_2 registryImpl = (androidx.compose.runtime.saveable.d_2) this.state;
                // only save when this registry is still the one registered for the key
                if (removed == registryImpl) {
                    Map map = saveableStateHolderImpl.savedStates;
                    Map savedValues = registryImpl.e();
                    // An empty result removes the key instead of storing an empty map, so
                    // savedStates only keeps keys that have values.
                    if (savedValues.isEmpty()) {
                        map.remove(stateKey);
                        return;
                    } else {
                        map.put(stateKey, savedValues);
                        return;
                    }
                }
                return;
            case 1:
                s_2 stateMap = (s_2) this.holder;
                Object entryKey = this.key;
                stateMap.remove(entryKey);
                ((androidx.compose.animation.h_2) this.state).d.k(entryKey);
                return;
            default:
                // holder must be a k_2, since it is cast to that type before it is used as an N_2.
                N_2 navigator = (k_2) this.holder;
                l_2 entry = (l_2) this.key;
                navigator.b().a(entry);
                ((s_2) this.state).remove(entry);
                return;
        }
    }
}
