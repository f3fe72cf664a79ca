/*
 * Iterates an IndexedIntCollection by position from 0 until index reaches size(), and rereads size
 * on every hasNext call.
 */
package collections.ring;

import collections.IntIterator;

public final class IntRingBufferIterator extends IntIterator {
    public int index;
    public final IndexedIntCollection queue;

    public IntRingBufferIterator(IndexedIntCollection ringBuffer) {
        this.queue = ringBuffer;
    }

    @Override
    public final boolean hasNext() {
        return index < queue.size();
    }

    @Override
    public final int nextInt() {
        // Returns the element at the current index and then advances, so the first call reads
        // position 0.
        int i = index;
        index = i + 1;
        return queue.get(i);
    }
}
