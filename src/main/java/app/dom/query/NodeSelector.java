package app.dom.query;

import xpath.dom.select.ElementList;
import xpath.engine.core.HtmlParser;
import xpath.engine.core.XPathResult;
import xpath.engine.core.exception.XPathException;

import java.util.LinkedList;
import java.util.List;

import org.jsoup.nodes.OooOO0O_2;

/**
 * Wraps an HtmlParser built from a document, an element list or raw HTML.
 */
@Deprecated
public class NodeSelector
{
    private HtmlParser evaluator;

    public NodeSelector(OooOO0O_2 doc)
    {
        evaluator = HtmlParser.fromDocument(doc);
    }

    public NodeSelector(ElementList doc)
    {
        evaluator = HtmlParser.fromElements(doc);
    }

    public NodeSelector(String html)
    {
        evaluator = HtmlParser.fromHtml(html);
    }

    /**
     * @see #selectResults
     * */
    public List<Object> select(String xpath) throws XPathException
    {
        return evaluator.select(xpath);
    }

    public List<SelectResult> selectResults(String xpath) throws XPathException
    {
        List<SelectResult> results = new LinkedList<>();
        List<XPathResult> xpathResults = evaluator.selectNodes(xpath);
        for (XPathResult xpathResult : xpathResults)
        {
            // Each match becomes either a text result or a node result, never both.
            if (xpathResult.isText())
            {
                // text result
                results.add(SelectResult.ofText(xpathResult.getText()));
            }
            else
            {
                results.add(SelectResult.ofNode(xpathResult.getNode()));
            }
        }

        return results;
    }

    /**
     * Returns null when the query matches nothing.
     */
    public SelectResult selectFirst(String xpath) throws XPathException
    {
        List<SelectResult> list = selectResults(xpath);
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    /**
     * Gives the first match's text for a text result and its node otherwise, or null when nothing
     * matches.
     */
    public Object selectValue(String xpath) throws XPathException
    {
        SelectResult first = selectFirst(xpath);
        if (first != null)
        {
            return first.isTextFlag() ? first.getText() : first.getNode();
        }

        return null;
    }
}
