/*
 * Static helpers that supply default behaviour for collection, list, comparator and primitive
 * spliterator types, plus an empty spliterator base for subclasses. Each spliterator helper takes
 * the target as an explicit first argument. It forwards a primitive-typed consumer directly and
 * otherwise wraps the boxed consumer in a primitive adapter. The collection helpers hand
 * synchronized collections and lists to DesugarCollections and run a plain iterator or array
 * algorithm otherwise. The instance methods at the end describe a spliterator that holds no
 * elements.
 */
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.DoubleConsumer;
import j$.util.function.IntConsumer;
import j$.util.function.IntFunction;
import j$.util.function.LongConsumer;
import j$.util.function.Predicate;
import j$.util.stream.Stream;
import j$.util.stream.StreamSupport;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * Abstract, so the instance methods below are only reached through subclasses; the static helpers
 * need no instance.
 */
public abstract class Objects {
    public static void $default$forEachRemaining(Spliterator$OfDouble _this, Consumer action) {
        // A consumer that is already a DoubleConsumer is passed straight through, so no adapter is
        // allocated.
        if (action instanceof DoubleConsumer) {
            _this.forEachRemaining((DoubleConsumer) action);
            return;
        }
        // When Tripwire is enabled, the boxing path is reported and the method ends with an
        // exception instead of wrapping the consumer.
        if (Tripwire.ENABLED) {
            Tripwire.trip(_this.getClass(), "{0} calling Spliterator.OfDouble.forEachRemaining((DoubleConsumer) action::accept)");
            throw null;
        }
        // The null check comes before the wrapper is built, so a null action fails here rather
        // than later inside the spliterator.
        java.util.Objects.requireNonNull(action);
        _this.forEachRemaining(new PrimitiveIterator$OfDouble$$ExternalSyntheticLambda0(action));
    }

    public static boolean $default$removeIf(java.util.Collection _this, Predicate filter) {
        // Synchronized collections take a separate path so that the removal runs through
        // DesugarCollections rather than this unsynchronized loop.
        if (DesugarCollections.SYNCHRONIZED_COLLECTION.isInstance(_this)) {
            return DesugarCollections.removeIf(_this, filter);
        }
        java.util.Objects.requireNonNull(filter);
        boolean removed = false;
        java.util.Iterator each = _this.iterator();
        // Elements are removed through the iterator, so the collection must support
        // Iterator.remove. For example, [1, 2, 3] with an "is even" filter removes 2 and returns
        // true; an empty collection returns false.
        while (each.hasNext()) {
            if (filter.test(each.next())) {
                each.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static boolean $default$tryAdvance(Spliterator$OfDouble _this, Consumer action) {
        if (action instanceof DoubleConsumer) {
            return _this.tryAdvance((DoubleConsumer) action);
        }
        if (Tripwire.ENABLED) {
            Tripwire.trip(_this.getClass(), "{0} calling Spliterator.OfDouble.tryAdvance((DoubleConsumer) action::accept)");
            throw null;
        }
        java.util.Objects.requireNonNull(action);
        return _this.tryAdvance(new PrimitiveIterator$OfDouble$$ExternalSyntheticLambda0(action));
    }

    public static void $default$forEachRemaining(Spliterator$OfInt _this, Consumer action) {
        if (action instanceof IntConsumer) {
            _this.forEachRemaining((IntConsumer) action);
            return;
        }
        if (Tripwire.ENABLED) {
            Tripwire.trip(_this.getClass(), "{0} calling Spliterator.OfInt.forEachRemaining((IntConsumer) action::accept)");
            throw null;
        }
        java.util.Objects.requireNonNull(action);
        _this.forEachRemaining(new PrimitiveIterator$OfInt$$ExternalSyntheticLambda0(action));
    }

    public static boolean $default$tryAdvance(Spliterator$OfInt _this, Consumer action) {
        if (action instanceof IntConsumer) {
            return _this.tryAdvance((IntConsumer) action);
        }
        if (Tripwire.ENABLED) {
            Tripwire.trip(_this.getClass(), "{0} calling Spliterator.OfInt.tryAdvance((IntConsumer) action::accept)");
            throw null;
        }
        java.util.Objects.requireNonNull(action);
        return _this.tryAdvance(new PrimitiveIterator$OfInt$$ExternalSyntheticLambda0(action));
    }

    public static void $default$forEachRemaining(Spliterator$OfLong _this, Consumer action) {
        if (action instanceof LongConsumer) {
            _this.forEachRemaining((LongConsumer) action);
            return;
        }
        if (Tripwire.ENABLED) {
            Tripwire.trip(_this.getClass(), "{0} calling Spliterator.OfLong.forEachRemaining((LongConsumer) action::accept)");
            throw null;
        }
        java.util.Objects.requireNonNull(action);
        _this.forEachRemaining(new PrimitiveIterator$OfLong$$ExternalSyntheticLambda0(action));
    }

    public static boolean $default$tryAdvance(Spliterator$OfLong _this, Consumer action) {
        if (action instanceof LongConsumer) {
            return _this.tryAdvance((LongConsumer) action);
        }
        if (Tripwire.ENABLED) {
            Tripwire.trip(_this.getClass(), "{0} calling Spliterator.OfLong.tryAdvance((LongConsumer) action::accept)");
            throw null;
        }
        java.util.Objects.requireNonNull(action);
        return _this.tryAdvance(new PrimitiveIterator$OfLong$$ExternalSyntheticLambda0(action));
    }

    public static long $default$getExactSizeIfKnown(Spliterator _this) {
        // If bit 64 is clear the size is reported as unknown (-1); otherwise estimateSize is
        // trusted. For example, characteristics 80 gives 80 & 64 = 64, so estimateSize is
        // returned.
        return (_this.characteristics() & 64) == 0 ? -1L : _this.estimateSize();
    }

    public static boolean $default$hasCharacteristics(Spliterator _this, int characteristics) {
        // Every requested bit must be present: with characteristics 80, asking for 64 gives true,
        // but asking for 65 gives 64 != 65, so false.
        return (_this.characteristics() & characteristics) == characteristics;
    }

    public static Stream $default$parallelStream(java.util.Collection _this) {
        // Same as stream below except that the flag requests a parallel stream.
        return StreamSupport.stream(Collection$_EL.spliterator(_this), true);
    }

    public static Stream $default$stream(java.util.Collection _this) {
        return StreamSupport.stream(Collection$_EL.spliterator(_this), false);
    }

    public static Object[] $default$toArray(java.util.Collection _this, IntFunction arrayFactory) {
        // The factory is asked for a zero-length array only to fix the element type;
        // Collection.toArray then allocates an array of that type sized to the collection.
        return _this.toArray((Object[]) arrayFactory.apply(0));
    }

    public static boolean equals(Object a, Object b) {
        // The identity check covers both-null and same-object cases: equals(null, null) is true,
        // equals(null, "x") is false, and otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }

    public static void sort(List list, java.util.Comparator comparator) {
        // Synchronized lists are sorted through DesugarCollections instead of the
        // copy-and-write-back below.
        if (DesugarCollections.SYNCHRONIZED_LIST.isInstance(list)) {
            DesugarCollections.sort(list, comparator);
            return;
        }
        // Sorts a copy and writes it back in order through the list iterator, so the list must
        // support ListIterator.set; a null comparator makes Arrays.sort use natural ordering.
        Object[] a = list.toArray();
        Arrays.sort(a, comparator);
        ListIterator i = list.listIterator();
        for (Object element : a) {
            i.next();
            i.set(element);
        }
    }

    public static Spliterator spliterator(Object[] array, int startInclusive, int endExclusive) {
        return Spliterators.spliterator(array, startInclusive, endExclusive);
    }

    public static java.util.Comparator thenComparing(java.util.Comparator _this, java.util.Comparator other) {
        // Comparators of this package's Comparator type use their own thenComparing; any other
        // java.util.Comparator falls back to the static default implementation.
        if (_this instanceof Comparator) {
            return ((Comparator) _this).thenComparing(other);
        }
        return Comparator$_CC.$default$thenComparing(_this, other);
    }

    /**
     * Splitting is never possible, and together with size 0 and tryAdvance returning false this
     * describes an empty sequence.
     */
    public Spliterator trySplit() {
        return null;
    }

    public long estimateSize() {
        return 0L;
    }

    public int characteristics() {
        // A fixed characteristic bit set reported for the empty spliterator.
        return 16448;
    }

    public void forEachRemaining(Object obj) {
        // Nothing to traverse; only the null check on the action is enforced.
        java.util.Objects.requireNonNull(obj);
    }

    public boolean tryAdvance(Object obj) {
        java.util.Objects.requireNonNull(obj);
        return false;
    }
}
