/*
 * Passes to the mapper up to two characters of text, starting at the given index.
 */
package app.regex;

import app.pos.ui.GenericFunction;

import kotlin.jvm.functions.Function1;

public final class SubstringMapper implements Function1 {
    public final String text;
    public final GenericFunction mapper;

    public SubstringMapper(String text, GenericFunction mapper) {
        this.text = text;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        String source = this.text;
        // With text "abcde", index 2 gives "cd" and index 3 gives "de". Index 4 gives only "e",
        // because the end is clamped to the text length.
        int endIndexExclusive = index + 2;
        CharSequence sequence;
        // two characters from index, or up to the end when that runs past the text
        if (!((endIndexExclusive < 0) || (endIndexExclusive > source.length()))) {
            sequence = source.subSequence(index, endIndexExclusive);
        } else {
            sequence = source.subSequence(index, source.length());
        }
        return mapper.invoke(sequence);
    }

}
