package app.journey.state;

import app.lambdas.IndexedCallback;
import app.lambdas.SaveableStateDefaults;
import app.lambdas.SaveableStateHolderImpl;
import app.serialization.CustomSource;
import app.serialization.DefaultSource;
import app.serialization.NamedSource;
import app.serialization.ReportSource;
import app.viewmodel.ViewModelOwnerProvider;

import androidx.compose.foundation.lazy.z_2;
import androidx.compose.foundation.text.X_2;
import androidx.compose.foundation.text.selection.I_2;
import androidx.compose.foundation.text.selection.d0_2;
import androidx.compose.runtime.J0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.snapshots.y_2;
import androidx.compose.runtime.tooling.h_2;
import androidx.compose.runtime.x_2;

import geometry.PackedOffset;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.collections.k_2;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.coroutines.L_2;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

/**
 * One Function0 class covers many default providers, and index picks which one. Any index outside
 * 0 to 28 returns Unit.
 */
public final class DefaultLocalProvider implements Function0 {
    public final int index;

    public DefaultLocalProvider(int index) {
        this.index = index;
    }

    /**
     * The time source argument is not used. This always builds provider 11, which returns 0L.
     */
    public DefaultLocalProvider(AbstractLongTimeSource abstractLongTimeSource) {
        this.index = 11;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.a;
        // Cases 0, 13, 24 and 27 signal a missing value by throwing instead of returning.
        switch (index) {
            case 0:
                throw new IllegalStateException("No SearchViewModel provided");
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return new SaveableStateHolderImpl(new LinkedHashMap());
            case 7: {
                // Reading the static field forces its class to initialize. The default actually
                // returned is null, and cases 8, 17, 20, 22, 25 and 26 do the same.
                J0_2 local = SaveableStateDefaults.defaultSaver;
                return null;
            }
            case 8: {
                x_2 local = ViewModelOwnerProvider.ownerLocal;
                return null;
            }
            case 9:
                return unit;
            case 10:
                return unit;
            case 11:
                return 0L;
            case 12:
                // Builds an insertion-ordered map from each source's key to the source. If two
                // sources share a key, the later one wins.
                Iterable sources = (Iterable) kotlin.collections.e_2.i0(new NamedSource[]{DefaultSource.INSTANCE, ReportSource.INSTANCE, CustomSource.INSTANCE});
                int capacity = k_2.Y(kotlin.collections.f_2.o0(sources, 10));
                // The capacity never drops below 16, whatever the computed size.
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it = sources.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    linkedHashMap.put(((NamedSource) next).key, next);
                }
                return linkedHashMap;
            case 13:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 14:
                y_2 snapshotStateList = new y_2(new IndexedCallback(8));
                snapshotStateList.e();
                return snapshotStateList;
            case 15:
                return new z_2(0, 0);
            case 16:
                return new androidx.compose.foundation.lazy.grid.z_2(0, 0);
            case 17: {
                J0_2 local = X_2.a;
                return null;
            }
            case 18:
                return new PackedOffset(0L);
            case 19:
                return new PackedOffset(0L);
            case 20: {
                x_2 local = androidx.compose.foundation.text.contextmenu.provider.e_2.a;
                return null;
            }
            case 21: {
                // The value read from L_2.a is discarded, and IoDispatcher.INSTANCE is returned
                // instead.
                DefaultDispatcher local = L_2.a;
                return IoDispatcher.INSTANCE;
            }
            case 22: {
                x_2 local = I_2.a;
                return null;
            }
            case 23:
                return d0_2.b;
            case 24:
                p_2.d("Unexpected call to default provider");
                // Throwing after p_2.d guarantees this branch never yields a value, even if that
                // call returns.
                throw new KotlinNothingValueException();
            case 25: {
                J0_2 local = androidx.compose.runtime.tooling.g.a;
                return null;
            }
            case 26: {
                J0_2 local = h_2.a;
                return null;
            }
            case 27:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 28:
                return unit;
            default:
                return unit;
        }
    }
}
