/*
 * Runs XPath queries over a JXDocument built once in the constructor from a jsoup Document, an
 * Elements list or an HTML string. select hands back the library's raw result list, while
 * selectResults turns each JXNode into a SelectResult holding either text or an element.
 * selectFirst and selectValue build on selectResults, so each call runs the whole query again and
 * keeps only the first hit.
 */
package app.dom.query;

import cn.wanghaomiao.xpath.exception.XpathSyntaxErrorException;
import cn.wanghaomiao.xpath.model.JXDocument;
import cn.wanghaomiao.xpath.model.JXNode;

import java.util.LinkedList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Wraps a JXDocument built from a document, an element list or raw HTML.
 */
@Deprecated
public class NodeSelector
{
    /**
     * Set once by whichever constructor runs; every query method reads it and none replaces it.
     */
    private JXDocument evaluator;

    public NodeSelector(Document doc)
    {
        evaluator = new JXDocument(doc);
    }

    public NodeSelector(Elements doc)
    {
        evaluator = new JXDocument(doc);
    }

    public NodeSelector(String html)
    {
        evaluator = new JXDocument(html);
    }

    /**
     * @see #selectResults
     * */
    public List<Object> select(String xpath) throws XpathSyntaxErrorException
    {
        return evaluator.sel(xpath);
    }

    /**
     * Results keep the order returned by selN. A text node becomes a text SelectResult and any
     * other node becomes an element SelectResult.
     */
    public List<SelectResult> selectResults(String xpath) throws XpathSyntaxErrorException
    {
        List<SelectResult> results = new LinkedList<>();
        List<JXNode> xpathResults = evaluator.selN(xpath);
        for (JXNode xpathResult : xpathResults)
        {
            if (xpathResult.isText())
            {
                // text result
                results.add(SelectResult.ofText(xpathResult.getTextVal()));
            }
            else
            {
                results.add(SelectResult.ofNode(xpathResult.getElement()));
            }
        }

        return results;
    }

    /**
     * The whole result list is built before the first entry is taken, and null is returned when
     * the query matches nothing.
     */
    public SelectResult selectFirst(String xpath) throws XpathSyntaxErrorException
    {
        List<SelectResult> list = selectResults(xpath);
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    /**
     * Returns a String for a text match, a jsoup Element for a node match, or null when nothing
     * matches.
     */
    public Object selectValue(String xpath) throws XpathSyntaxErrorException
    {
        SelectResult first = selectFirst(xpath);
        if (first != null)
        {
            return first.isTextFlag() ? first.getText() : first.getNode();
        }

        return null;
    }
}
