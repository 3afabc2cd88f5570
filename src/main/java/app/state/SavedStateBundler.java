/*
 * SavedStateProvider that builds a Bundle from a SavedStateHolder in three passes. First each
 * flow's current value, then each nested provider's saveState bundle, is passed to holder.set
 * under its key. Last, the regular map is turned into key/value Pairs for j_2.b. Because flows and
 * providers go through set before regular is read, anything set stores there is part of the
 * result.
 */
package app.state;

import android.os.Bundle;

import androidx.core.os.j_2;
import androidx.savedstate.SavedStateRegistry$SavedStateProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateBundler implements SavedStateRegistry$SavedStateProvider {
    public final SavedStateHolder owner;

    public SavedStateBundler(SavedStateHolder owner) {
        this.owner = owner;
    }

    // Copies flow values and nested provider bundles into the holder, then bundles all entries
    @Override
    public final Bundle saveState() {
        SavedStateHolder holder = this.owner;
        Iterator flowIterator = MapsKt.i0((LinkedHashMap) holder.flows).entrySet().iterator();

        while (flowIterator.hasNext()) {
            Entry flowEntry = (Entry) flowIterator.next();
            String flowKey = (String) flowEntry.getKey();
            // Only the value at save time is stored; this method does not follow later emissions.
            Object flowValue = ((MutableStateFlow) flowEntry.getValue()).getValue();
            // set takes the value first and the key second.
            holder.set(flowValue, flowKey);
        }

        Iterator providerIterator = MapsKt.i0((LinkedHashMap) holder.providers).entrySet().iterator();

        while (providerIterator.hasNext()) {
            Entry providerEntry = (Entry) providerIterator.next();
            String providerKey = (String) providerEntry.getKey();
            Bundle nested = ((SavedStateRegistry$SavedStateProvider) providerEntry.getValue()).saveState();
            holder.set(nested, providerKey);
        }

        LinkedHashMap regular = (LinkedHashMap) holder.regular;
        Pair[] pairs;
        // An empty map gives an empty Pair array rather than skipping the bundle call.
        if (regular.isEmpty()) {
            pairs = new Pair[0];
        } else {
            ArrayList list = new ArrayList(regular.size());
            Iterator entryIterator = regular.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Entry entry = (Entry) entryIterator.next();
                // A key that is not a String makes this cast throw ClassCastException.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                list.add(new Pair(key, value));
            }

            pairs = (Pair[]) list.toArray(new Pair[0]);
        }

        return j_2.b(Arrays.copyOf(pairs, pairs.length));
    }
}
