/*
 * Lazily skips the first count elements of another sequence. Calling drop on an instance folds the
 * two counts into one wrapper over the same source when their sum stays non-negative; if the sum
 * overflows, it stacks a new wrapper on top of this one instead. Each iterator owns its own source
 * iterator and remaining counter, and discards the skipped elements only on the first hasNext or
 * next call.
 */
package garmevex.frmdist.bstsnd;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DropOperator<T> {

    public final int count;
    public final Sequence<T> sequence;

    public DropSequence(Sequence<? extends T> sequence, int i) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = i;
        if (!(i >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override
    public final Sequence<T> drop(int i) {
        int i2 = this.count + i;
        // Example: count 3 followed by drop(4) gives a single wrapper with count 7, while a sum
        // that overflows to a negative int keeps the layers separate.
        return i2 < 0 ? new DropSequence<>(this, i) : new DropSequence<>(this.sequence, i2);
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator<>(this);
    }

    public static final class DropIterator<T> implements Iterator<T>, KMappedMarker {

        public final Iterator<T> iterator;
        public int remaining;

        public DropIterator(DropSequence<T> dropSequence) {
            this.iterator = dropSequence.sequence.iterator();
            this.remaining = dropSequence.count;
        }

        @Override
        public final boolean hasNext() {
            // Skipping happens here, lazily; once remaining reaches zero, later calls go straight
            // to the source iterator.
            while (this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.remaining--;
            }
            return this.iterator.hasNext();
        }

        @Override
        public final T next() {
            while (this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.remaining--;
            }
            return this.iterator.next();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
