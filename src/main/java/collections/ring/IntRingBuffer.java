/*
 * Growable circular queue of ints that appends at tail. Capacity is always a power of two, so a
 * bitmask stands in for modulo. When an append makes tail equal to head, the array doubles and its
 * contents are unrolled. Because of that, head == tail means an empty buffer and never a full one.
 */
package collections.ring;

import kotlin.collections.ArraysKt;

public final class IntRingBuffer {
    /**
     * highestOneBit(7) is 4, shifted left gives 8 slots, and the mask is 7.
     */
    public int[] elements = new int[Integer.highestOneBit(7) << 1];
    public int mask = elements.length - 1;
    public int head;
    public int tail;

    public final void addLast(int element) {
        int[] elements = this.elements;
        int tail = this.tail;
        elements[tail] = element;
        // Wraps without division. With tail 7 and mask 7, (7 + 1) & 7 gives 0.
        int newTail = mask & (tail + 1);
        this.tail = newTail;
        int head = this.head;
        // Buffer full: double the capacity and unroll the elements starting at head.
        if (newTail == head) {
            int length = elements.length;
            int elemLeft = length - head;
            int newCapacity = length << 1;
            // Doubling past 2^30 overflows to a negative int, and that is caught here.
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] newElems = new int[newCapacity];
            // The two copies unroll the ring. With length 8 and head 3, slots 3..7 move to 0..4
            // and slots 0..2 move to 5..7. Then head is 0 and tail is 8.
            ArraysKt.copyInto(elements, newElems, 0, head, length);
            ArraysKt.copyInto(this.elements, newElems, elemLeft, 0, this.head);
            this.elements = newElems;
            this.head = 0;
            this.tail = length;
            this.mask = newCapacity - 1;
        }
    }
}
