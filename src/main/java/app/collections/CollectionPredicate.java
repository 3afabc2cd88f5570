/*
 * Function1 predicate over elements, used by bulk list operations; mode chooses the test.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1
{
    public final Collection collection;
    public final int mode;

    public CollectionPredicate(Collection collection, int mode)
    {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object element)
    {
        switch(this.mode)
        {
            // Modes 0 and 1 both report whether the collection contains the element; removeAll_2
            // passes mode 0.
            case 0:
                return this.collection.contains(element);
            case 1:
                return this.collection.contains(element);
            default:
                // Any other mode treats the element as a List, keeps only members of the
                // collection, and reports whether that list changed.
                return ((List)element).retainAll(this.collection);
        }
    }
}
