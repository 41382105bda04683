/*
 * A text node written out as a CDATA section. The head writes "<![CDATA[" followed by the raw text
 * with no escaping, and the tail writes "]]>". Every clone route goes through TextNode.cloneText
 * and returns a CDataNode.
 */
package app.markup;

import java.io.IOException;

public final class CDataNode extends TextNode {
    public CDataNode(String text) {
        super(text);
    }

    @Override()
    public final TextNode cloneText() {
        return (CDataNode) super.cloneText();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (CDataNode) super.cloneText();
    }

    @Override()
    public final Node shallowClone() {
        return (CDataNode) super.cloneText();
    }

    @Override
    public final String nodeName() {
        return "#cdata";
    }

    @Override
    public final void outerHtmlHead(StringBuilder accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append("<![CDATA[").append(coreValue());
    }

    @Override
    public final void outerHtmlTail(StringBuilder accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append("]]>");
    }
}
