/*
 * Comparator whose variant picks the element type: 0 casts both arguments to Category, while 1 or
 * any other value casts them to Address, and those last two cases have identical bodies.
 */
package app.places.compose;

import kotlin.comparisons.ComparisonsKt;

import com.solnedex.jalvirix.core.models.Address;
import com.solnedex.jalvirix.core.models.Category;

import java.util.Comparator;

/** Orders categories or addresses by descending use count. */
public final class UsesComparator implements Comparator {
    public final int variant;

    public UsesComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        int i = this.variant;
        switch (i) {
            case 0:
                // The arguments are swapped so larger counts come first: if a uses 5 and b uses 2,
                // compareValues(2, 5) is below 0 and a sorts before b.
                return ComparisonsKt.compareValues(((Category) b).getUses(), ((Category) a).getUses());
            case 1:
                return ComparisonsKt.compareValues(((Address) b).getUses(), ((Address) a).getUses());
            default:
                return ComparisonsKt.compareValues(((Address) b).getUses(), ((Address) a).getUses());
        }
    }
}
