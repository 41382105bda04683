/*
 * Holds a node's attributes in parallel key and value arrays that grow on demand. It supports
 * lookups by exact or case-insensitive key, merging, deduplication and HTML output. Removal shifts
 * later slots down, so slots stay dense from 0 to size-1 and keep insertion order. Keys longer
 * than one character that start with '/' are internal. AttributeIterator skips them, and so do
 * addAll (which reads through it) and appendHtml. A missing key and a null value both read back as
 * the empty string.
 */
package app.markup;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import app.parser.ParseSettings;
import app.strings.StringUtil;
import app.validation.Validate;
import org.jsoup.SerializationException;
import org.jsoup.helper.ValidationException;

/**
 Attribute keys and values of a node, stored in parallel arrays in insertion order.
 */
public final class Attributes2 implements Iterable<Attribute>, Cloneable {
    public int size = 0; // number of slots used (not total capacity, which is keys.length)
    /**
     * Slot i of keys and slot i of vals form one entry. Both arrays always have the same length.
     */
    public String[] keys = new String[3];
    public Object[] vals = new Object[3];

    public Attributes2() {
    }

    /**
     * When this set already has entries, values go through put, so a repeated key overwrites the
     * value in its existing slot. Into an empty set they are appended without a lookup. Null
     * values are stored as "", and incoming internal keys are not copied because the iterator
     * skips them.
     */
    public final void addAll(Attributes2 incoming) {
        int incomingSize = incoming.size;
        if (incomingSize == 0) return;
        // Reserves room for every incoming entry at once, so the loop never has to grow the
        // arrays.
        ensureCapacity(size + incomingSize);

        boolean needsPut = size != 0; // if this set is empty, no need to test if the key exists before putting; append instead
        for (Iterator<Attribute> incomingAttributesIterator = new AttributeIterator(incoming); incomingAttributesIterator.hasNext();) {
            Attribute attribute = incomingAttributesIterator.next();
            if (needsPut) {
                this.put(attribute.key, attribute.value == null ? "" : attribute.value);
                attribute.parent = this;
            } else {
                this.append2(attribute.key, attribute.value == null ? "" : attribute.value);
            }
        }
    }

    /**
     * Writes a new last slot without checking for an existing key. Callers that may repeat a key
     * use put instead.
     */
    public final void append2(String key, Serializable value) {
        ensureCapacity(this.size + 1);
        this.keys[this.size] = key;
        this.vals[this.size] = value;
        ++this.size;
    }

    /**
     * Grows both arrays to the same new length. With capacity 3 and size 3, a request for 4 gives
     * 6 and a request for 10 gives 10. Asking for less than size fails validation.
     */
    public final void ensureCapacity(int minNewSize) {
        Validate.isTrue(minNewSize >= this.size);
        int curCap = this.keys.length;
        if (curCap >= minNewSize) return;
        // grow to twice the used size (3 while still small), but at least to the requested size
        int newCap = curCap < 3 ? 3 : this.size * 2;
        if (minNewSize > newCap) newCap = minNewSize;

        this.keys = Arrays.copyOf(this.keys, newCap);
        this.vals = Arrays.copyOf(this.vals, newCap);
    }

    /**
     * Object.clone makes a shallow copy that would share the arrays, so both arrays are copied and
     * trimmed to size. Later puts on either object do not reach the other.
     */
    @Override
    public final Attributes2 clone() {
        Attributes2 output;
        try {
            output = (Attributes2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        output.size = this.size;
        output.keys = Arrays.copyOf(this.keys, this.size);
        output.vals = Arrays.copyOf(this.vals, this.size);
        return output;
    }

    /**
     * Removes later entries whose key repeats an earlier one, keeping the first. Keys are compared
     * exactly when preserveAttributeCase is set and without case otherwise. For keys id, ID, class
     * without case preservation, ID is removed and 1 is returned.
     */
    public final int removeDuplicates(ParseSettings settings) {
        if (this.size == 0) return 0;
        int removes = 0;
        boolean preserve = settings.preserveAttributeCase;
        for (int i = 0; i < this.size; i++) {
            String iKey = this.keys[i];
            for (int j = i + 1; j < this.size; j++) {
                if (preserve && iKey.equals(this.keys[j]) || !preserve && iKey.equalsIgnoreCase(this.keys[j])) {
                    removes++;
                    this.remove(j);
                    // remove shifted the following entry into slot j, so slot j is checked again.
                    j--;
                }
            }
        }
        return removes;
    }

    /**
     * Equal when the sizes match and each key here is found in o by exact key with an equal value.
     * Slot order does not matter.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class cls = o.getClass();
            if (Attributes2.class != cls) {
                return false;
            }
            Attributes2 attributes = (Attributes2) o;
            if (this.size != attributes.size) {
                return false;
            }
            for (int i = 0; i < this.size; i++) {
                int thatI = attributes.indexOfKey(this.keys[i]);
                if (thatI == -1 || !Objects.equals(this.vals[i], attributes.vals[thatI])) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = this.size;
        // Summing the per-entry hashes makes the result independent of slot order, which matches
        // equals.
        for (int i = 0; i < this.size; i++) h += Objects.hashCode(this.keys[i]) ^ Objects.hashCode(this.vals[i]);
        return h;
    }

    /**
     * Exact-key lookup. An absent key and a null value both give "".
     */
    public final String get(String key) {
        int temp = indexOfKey(key);
        return temp == -1 ? "" : this.vals[temp] == null ? "" : (String) this.vals[temp];
    }

    /**
     * Returns the value of the first key that matches without regard to case.
     */
    public final String getIgnoreCase(String key) {
        int temp = indexOfKeyIgnoreCase(key);
        return temp == -1 ? "" : this.vals[temp] == null ? "" : (String) this.vals[temp];
    }

    /**
     * Writes each non-internal attribute in slot order, with a space before each one. Keys for
     * which Attribute.getValidKey returns null under the output syntax are left out.
     */
    public final void appendHtml(StringBuilder prop, Document.OutputSettings out) throws IOException {
        int sz = this.size;
        for (int i = 0; i < sz; i++) {
            String key = this.keys[i];
            if (isInternalKey(key)) continue;
            String validKey = Attribute.getValidKey(key, out.syntax);
            if (validKey != null) {
                Attribute.html(validKey, (String) this.vals[i], prop.append(' '), out);
            }
        }
    }

    // keys starting with '/' are internal: skipped when iterating and serializing
    public static boolean isInternalKey(String key) {
        // A lone "/" is not internal, because the key must be longer than one character.
        return key.length() > 1 && key.charAt(0) == '/';
    }

    /**
     * Returns the first slot whose key equals key exactly, or -1 if there is none. A null key
     * fails validation.
     */
    public final int indexOfKey(String key) {
        Validate.notNull(key);
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator<Attribute> iterator() {
        return new AttributeIterator(this);
    }

    public final int indexOfKeyIgnoreCase(String key) {
        Validate.notNull(key);
        for (int i = 0; i < this.size; i++) {
            if (key.equalsIgnoreCase(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An existing exact key keeps its slot and takes the new value. Otherwise the entry is
     * appended at the end.
     */
    public final void put(String key, String value) {
        Validate.notNull(key);
        int i = indexOfKey(key);
        if (i != -1) {
            this.vals[i] = value;
        } else {
            append2(key, value);
        }
    }

    /**
     * Shifts the entries after index down by one; with size 4 and index 1, two entries move. The
     * freed last slot is then cleared.
     */
    public final void remove(int index) {
        if (index >= this.size) {
            throw new ValidationException("Must be false");
        }
        int shifted = this.size - index - 1;
        if (shifted > 0) {
            System.arraycopy(this.keys, index + 1, this.keys, index, shifted);
            System.arraycopy(this.vals, index + 1, this.vals, index, shifted);
        }
        this.size--;
        this.keys[this.size] = null; // release hold
        this.vals[this.size] = null;
    }

    /**
     * Renders with the output settings of a new Document. An IOException is rethrown as a
     * SerializationException.
     */
    @Override
    public final String toString() {
        StringBuilder accum = StringUtil.borrowBuilder();
        try {
            appendHtml(accum, new Document().outputSettings);
        } catch (IOException exception) {
            throw new SerializationException(exception);
        }
        return StringUtil.releaseBuilder(accum);
    }
}
