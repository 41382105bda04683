package app.pos.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders TranslationEdit entries by their lang field using compareValues.
 */
public final class FeeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        TranslationEdit l1 = (TranslationEdit) a;
        TranslationEdit l2 = (TranslationEdit) b;
        return ComparisonsKt.compareValues(l1.getLang(), l2.getLang());
    }
}
