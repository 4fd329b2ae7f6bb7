package collections;

import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class CompactSet<E> extends ArrayList<E> {
    @Override
    public Iterator<E> iterator() {
        return new ElementIterator();
    }

    public final class ElementIterator implements Iterator<E> {
        private int index;

        @Override
        public boolean hasNext() {
            return index < size();
        }

        @Override
        public E next() {
            return get(index++);
        }
    }
}
