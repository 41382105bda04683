/*
 * Walks an Attributes2 by slot index, handing out an Attribute view for each entry and skipping
 * internal keys. hasNext moves past internal keys before it reports, so it must be called before
 * each next. next itself returns whatever sits at the current index. A size snapshot detects
 * changes made behind the iterator, and remove keeps that snapshot in step.
 */
package app.markup;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class AttributeIterator implements Iterator {
    public final Attributes2 attributes;
    /**
     * Size seen at construction. Only remove lowers it, in step with the list.
     */
    public int expectedSize;
    public int index;

    public AttributeIterator(Attributes2 attributes) {
        this.attributes = attributes;
        this.expectedSize = attributes.size;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        if (attributes.size != this.expectedSize) {
            throw new ConcurrentModificationException("Use Iterator#remove() instead to remove attributes while iterating.");
        } else {
            // skip internal keys
            while (true) {
                if (!(this.index < this.attributes.size) || !Attributes2.isInternalKey(this.attributes.keys[this.index])) {
                    break;
                }
                ++this.index;
            }
            return this.index < this.attributes.size;
        }
    }

    @Override
    public final Object next() {
        if (this.attributes.size != this.expectedSize) {
            throw new ConcurrentModificationException("Use Iterator#remove() instead to remove attributes while iterating.");
        } else if (this.index >= this.attributes.size) {
            throw new NoSuchElementException();
        } else {
            Attribute attr = new Attribute(this.attributes.keys[this.index], (String) this.attributes.vals[this.index], this.attributes);
            ++this.index;
            return attr;
        }
    }

    /**
     * Removes the entry that next returned last. index steps back to that entry, the later entries
     * shift down onto its slot, and expectedSize drops by one so the next size check still
     * matches.
     */
    @Override
    public final void remove() {
        --this.index;
        this.attributes.remove(this.index);
        --this.expectedSize;
    }
}
