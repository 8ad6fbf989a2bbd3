package app.dom.query;

import xpath.dom.select.ElementList;
import xpath.engine.core.exception.XPathException;

import java.util.List;

import org.jsoup.nodes.OooOOO_2;

/**
 * Holds one query match, either text or a node; textFlag says which field is meaningful.
 */
@Deprecated
public class SelectResult
{
    private OooOOO_2 node;
    private boolean textFlag;
    private String text;

    public static SelectResult ofText(String text)
    {
        SelectResult sr = new SelectResult();
        // Setters return this so construction can be chained.
        sr.setText(text).setTextFlag(true);
        return sr;
    }

    public static SelectResult ofNode(OooOOO_2 node)
    {
        SelectResult sr = new SelectResult();
        sr.setNode(node).setTextFlag(false);
        return sr;
    }

    public OooOOO_2 getNode()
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

    public SelectResult setNode(OooOOO_2 node)
    {
        this.node = node;
        return this;
    }

    /**
     * Runs the query with this node as the only root; returns null for a text result, whose node
     * is unset.
     */
    public List<SelectResult> select(String xpath) throws XPathException
    {
        if (node != null)
        {
            ElementList elements = new ElementList(new OooOOO_2[]{node});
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

    @Override
    public String toString()
    {
        // Text results print their text and node results print their node.
        return textFlag ? text : node.toString();
    }
}
