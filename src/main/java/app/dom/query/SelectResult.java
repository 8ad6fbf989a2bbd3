/*
 * Holds one XPath match, either a text value or a jsoup element, with textFlag telling which of
 * the two is set. The ofText and ofNode factories set the value and the flag together, and the
 * setters return this so calls can be chained. select runs a further query rooted at the stored
 * element through a new NodeSelector.
 */
package app.dom.query;

import cn.wanghaomiao.xpath.exception.XpathSyntaxErrorException;

import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Deprecated
public class SelectResult
{
    private Element node;
    private boolean textFlag;
    private String text;

    /**
     * Leaves node null, so select on this result returns null.
     */
    public static SelectResult ofText(String text)
    {
        SelectResult sr = new SelectResult();
        sr.setText(text).setTextFlag(true);
        return sr;
    }

    public static SelectResult ofNode(Element node)
    {
        SelectResult sr = new SelectResult();
        sr.setNode(node).setTextFlag(false);
        return sr;
    }

    public Element getNode()
    {
        return node;
    }

    public String getText()
    {
        return text;
    }


    public boolean isTextFlag()
    {
        return textFlag;
    }

    public SelectResult setNode(Element node)
    {
        this.node = node;
        return this;
    }

    /**
     * Wraps the element in a one-item Elements list so the query is scoped to that element. A text
     * result has no node and gets null, not an empty list.
     */
    public List<SelectResult> select(String xpath) throws XpathSyntaxErrorException
    {
        if (node != null)
        {
            Elements elements = new Elements(node);
            NodeSelector selector = new NodeSelector(elements);

            return selector.selectResults(xpath);
        }

        return null;
    }

    public SelectResult setTextFlag(boolean textFlag)
    {
        this.textFlag = textFlag;
        return this;
    }

    public SelectResult setText(String text)
    {
        this.text = text;
        return this;
    }

    /**
     * Prints the text for a text result and the element's markup otherwise.
     */
    @Override
    public String toString()
    {
        return textFlag ? text : node.toString();
    }
}
