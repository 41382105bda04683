/*
 * A plain text node whose output is its core value escaped by Entities.escape. With pretty
 * printing on, and a parent that does not preserve whitespace, outerHtmlHead first picks escape
 * options from the parent's tag and the node's place among its siblings. It may then drop blank
 * text next to indented or block neighbours, or write an indent before the text. The tail writes
 * nothing.
 */
package app.markup;

import java.io.IOException;

import app.parser.Tag;
import app.strings.StringUtil;

public class TextNode extends LeafNode {

    public TextNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    /**
     * Copies through LeafNode.shallowClone. clone and shallowClone both route here.
     */
    public TextNode cloneText() {
        return (TextNode) super.shallowClone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneText();
    }

    @Override()
    public Node shallowClone() {
        return cloneText();
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override
    public void outerHtmlHead(StringBuilder accum, int depth, Document.OutputSettings out) throws IOException {
        // escape mode flags handed to Entities.escape; pretty printing adds whitespace handling
        int options = 1;
        if (out.prettyPrint && !FilterItem.preserveWhitespace(this.parentNode)) {
            Node prev;
            Node next;
            boolean shouldTrimCurrent;

            Node parent = this.parentNode;

            boolean normaliseWhite;

            FilterItem element = parent instanceof FilterItem ? (FilterItem) parent : null;

            if (element != null) {
                Tag tag = element.tag;
                // Only a FilterItem parent whose tag is a block, or is formatted as one,
                // normalises whitespace.
                normaliseWhite = tag.isBlock || tag.formatAsBlock;
            } else {
                normaliseWhite = false;
            }

            int stripOptions;
            // && binds tighter than ||. A Document parent gets 13 regardless of normaliseWhite;
            // otherwise 13 needs both normalised whitespace and sibling index 0.
            if (normaliseWhite && this.siblingIndex == 0 || parent instanceof Document) {
                stripOptions = 13;
            } else {
                stripOptions = 5;
            }

            // The 0x10 bit is added only when whitespace is normalised and the node has no
            // previous sibling.
            options = normaliseWhite && previousSibling() == null ? stripOptions | 0x10 : stripOptions;
            prev = previousSibling();
            next = nextSibling();
            shouldTrimCurrent = StringUtil.isBlank(coreValue());

            // Blank text is not written at all when the previous sibling is an element that
            // indents or is blank text, or when the next sibling is a block element or br.
            if (((prev instanceof FilterItem && ((FilterItem) prev).shouldIndent(out)) ||
                    (prev instanceof TextNode && StringUtil.isBlank(((TextNode) prev).coreValue())) ||
                    (next instanceof FilterItem && (((FilterItem) next).tag.isBlock || next.nameIs("br")))) && shouldTrimCurrent) {
                return;
            }
            // An indent goes before non-blank text that is the last child of a formatAsBlock
            // element, and before any text followed by br.
            if ((next == null && element != null && element.tag.formatAsBlock && !shouldTrimCurrent) || (next != null && next.nameIs("br"))) {
                Node.indent(accum, depth, out);
            }
        }

        Entities.escape(accum, coreValue(), out, options);
    }

    /**
     * Only a trailing space counts. An empty builder, or any other trailing whitespace character,
     * gives false.
     */
    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    @Override
    public void outerHtmlTail(StringBuilder accum, int depth, Document.OutputSettings out) throws IOException {

    }
}
