package app.pos.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders TranslationEdit entries by their lang field using compareValues.
 */
public final class FeeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((TranslationEdit) a).getLang(), ((TranslationEdit) b).getLang());
    }
}
