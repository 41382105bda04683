/*
 * Accumulates one three-way ordering result across repeated compare calls. The first pair that
 * differs fixes result, and later calls do nothing until result is set back to zero. Nulls sort
 * first and non-arrays use Comparable.compareTo. Arrays compare by length, then element by
 * element, and Object arrays recurse through compare so nested arrays work. build hands back the
 * current result boxed.
 */
package app.util.builder;

/** Compares anything */
public final class DeepComparator implements ResultBuilder {

  /**
   * Zero means no difference seen so far, and once it is nonzero every path in compare returns
   * early. Call compare in priority order, e.g. compare(a, x) then compare(b, y): if a sorts
   * before x, result goes negative and the second pair is never examined.
   */
  public int result;

  public void compare(Object obj1, Object obj2) {

    // Identical references, including two nulls, count as equal and leave result unchanged.
    if (result != 0 || obj1 == obj2) return;
    // null sorts before any non-null value: compare(null, 5) gives -1 and compare(5, null) gives
    // +1.
    if (obj1 == null) {
      result = -1;
      return;
    }
    if (obj2 == null) {
      result = +1;
      return;
    }

    // Only obj1 is tested for being an array. A non-array obj1 must be Comparable to obj2's type,
    // or the cast and compareTo throw ClassCastException.
    if (!obj1.getClass().isArray()) {
      //noinspection rawtypes,unchecked
      result = ((Comparable) obj1).compareTo(obj2);
      return;
    }

    // can only be now (both arrays)
    if (obj1 instanceof long[]) {
      final long[] o1 = (long[]) obj1;
      // obj2 must be an array with the same component type as obj1, or this cast throws
      // ClassCastException; the same holds in every branch below.
      final long[] o2 = (long[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        // A shorter array sorts first whatever its contents: {9} against {1, 2} gives -1 because
        // length 1 is less than 2.
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      // With equal lengths, the first unequal pair decides: {1, 5, 0} against {1, 3, 9} gives +1
      // at index 1, and index 2 is skipped.
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final long e1 = o1[index];
        final long e2 = o2[index];
        if (result == 0) result = Long.compare(e1, e2);
      }
    } else if (obj1 instanceof int[]) {
      final int[] o1 = (int[]) obj1;
      final int[] o2 = (int[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final int e1 = o1[index];
        final int e2 = o2[index];
        if (result == 0) result = Integer.compare(e1, e2);
      }
    } else if (obj1 instanceof short[]) {
      final short[] o1 = (short[]) obj1;
      final short[] o2 = (short[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final short e1 = o1[index];
        final short e2 = o2[index];
        if (result == 0) result = Short.compare(e1, e2);
      }
    } else if (obj1 instanceof char[]) {
      final char[] o1 = (char[]) obj1;
      final char[] o2 = (char[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final char e1 = o1[index];
        final char e2 = o2[index];
        if (result == 0) result = Character.compare(e1, e2);
      }
    } else if (obj1 instanceof byte[]) {
      final byte[] o1 = (byte[]) obj1;
      final byte[] o2 = (byte[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final byte e1 = o1[index];
        final byte e2 = o2[index];
        if (result == 0) result = Byte.compare(e1, e2);
      }
    } else if (obj1 instanceof double[]) {
      final double[] o1 = (double[]) obj1;
      final double[] o2 = (double[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final double e1 = o1[index];
        final double e2 = o2[index];
        // Double.compare places NaN above every other value and -0.0 below 0.0, so both still get
        // a fixed order.
        if (result == 0) result = Double.compare(e1, e2);
      }
    } else if (obj1 instanceof float[]) {
      final float[] o1 = (float[]) obj1;
      final float[] o2 = (float[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final float e1 = o1[index];
        final float e2 = o2[index];
        // Float.compare orders NaN and signed zeros the same way as Double.compare.
        if (result == 0) result = Float.compare(e1, e2);
      }
    } else if (obj1 instanceof boolean[]) {
      final boolean[] o1 = (boolean[]) obj1;
      final boolean[] o2 = (boolean[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        final boolean e1 = o1[index];
        final boolean e2 = o2[index];
        // false sorts before true, so {true} against {false} gives +1.
        if (result == 0 && e1 != e2) {
          if (e1) result = +1;
          else result = -1;
        }
      }
    } else {
      // All eight primitive array types are handled above, so what reaches here is a reference
      // array, which casts to Object[].
      final Object[] o1 = (Object[]) obj1;
      final Object[] o2 = (Object[]) obj2;
      if (result != 0 || o1 == o2) return;
      if (o1.length != o2.length) {
        result = o1.length >= o2.length ? +1 : -1;
        return;
      }
      for (int index = 0; index < o1.length; index++) {
        if (result != 0) return;

        // Elements go back through compare, so nulls, Comparables and nested arrays follow the
        // same rules: {{1,2}} against {{1,3}} recurses into the int[] branch and gives -1.
        compare(o1[index], o2[index]);
      }
    }
  }

  @Override
  public Object build() {
    // result is boxed to an Integer, since the raw ResultBuilder makes build return Object.
    return this.result;
  }
}
