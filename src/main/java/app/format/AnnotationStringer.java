/*
 * Builds the text form of an annotation when invoked, from its class and a map of member values.
 * The class's canonical name follows '@', and then the map's entries are joined inside
 * parentheses.
 */
package app.format;

import java.util.Map;

import app.collections.CollectionUtils3;
import kotlin.jvm.functions.Function0;

public final class AnnotationStringer implements Function0 {
    public final Class annotationType;
    public final Map values;

    public AnnotationStringer(final Class annotationType, final Map values) {
        this.annotationType = annotationType;
        this.values = values;
    }

    // Renders the annotation as "@Type(...)" followed by its values.
    @Override
    public final Object invoke() {
        final StringBuilder sb = new StringBuilder();
        sb.append('@');
        sb.append(this.annotationType.getCanonicalName());
        // Entries are separated by ", " and wrapped in "(" and ")", and each one is passed through
        // AppDataHolder.INSTANCE on the way in. A class with no canonical name, such as an
        // anonymous class, would make StringBuilder append "null".
        CollectionUtils3.joinTo(this.values.entrySet(), sb, ", ", "(", ")", AppDataHolder.INSTANCE, 48);
        return sb.toString();
    }
}
