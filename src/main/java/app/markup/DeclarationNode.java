/*
 * A declaration node such as <?xml …?> or <!…>, whose name is its core value and whose attributes
 * are written inside the markup. isBang picks the character used on both sides: false gives "<?"
 * and "?>", true gives "<!" and "!>". All output comes from the head; the tail writes nothing.
 */
package app.markup;

import java.io.IOException;

public final class DeclarationNode extends LeafNode  {

    public final boolean isBang;

    public DeclarationNode(String name, boolean isBang) {
        super(name);
        this.isBang = isBang;
    }

    @Override
    public final String nodeName() {
        return "#declaration";
    }

    @Override()
    public final Node shallowClone() {
        return (DeclarationNode) super.shallowClone();
    }

    @Override()
    public final Object clone() throws CloneNotSupportedException {
        return (DeclarationNode) super.shallowClone();
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override
    public final void outerHtmlHead(StringBuilder accum, int depth, Document.OutputSettings out) throws IOException {
        String lastChar =  isBang ? "!" : "?";
        accum.append("<").append(lastChar).append(coreValue());
        for (Attribute attribute : attributes()){
            String val = attribute.value == null ? "" : attribute.value;
            // An attribute keyed "#declaration" is left out of the output.
            if (attribute.key.equals("#declaration")) continue;
            accum.append(' ').append(attribute.key);
            // Empty or null values print the key alone. For name xml with version="1.0", the
            // result is <?xml version="1.0"?>.
            if (!val.isEmpty()) {
                accum.append("=\"");
                Entities.escape(accum, val, out, 2);
                accum.append('\"');
            }
        }
        accum.append(lastChar).append(">");
    }

    @Override
    public final void outerHtmlTail(StringBuilder accum, int depth, Document.OutputSettings out) {

    }
}
