// Stands in for androidx.collection.LongSparseArray under the name collections.ring.LongSparseMap.
package collections.ring;

import androidx.collection.LongSparseArray;

public class LongSparseMap<E> extends LongSparseArray<E> {
}
