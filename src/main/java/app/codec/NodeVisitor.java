/*
 * Declares one callback per node type; each returns an untyped Object and may throw IOException,
 * so implementations and callers must agree on what the returned value means.
 */
package app.codec;

import java.io.IOException;

/**
 * Visitor over the document node types, one method per node class.
 */
public interface NodeVisitor {

    Object visitFirst(FirstNode node) throws IOException;

    Object visitSecond(ElementArray node) throws IOException;

    Object visitThird(ThirdNode node) throws IOException;

    Object visitFourth(FourthNode node) throws IOException;

    Object visitFifth(FifthNode node) throws IOException;

    Object visitSixth(DocumentElementImpl documentElement) throws IOException;

    Object visitSeventh(SeventhNode node) throws IOException;

    Object visitEighth(EighthNode node) throws IOException;

    Object visitNinth(Document node) throws IOException;

    Object visitTenth(DocumentWriteTarget node) throws IOException;
}
