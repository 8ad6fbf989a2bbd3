package app.dom.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class NodeSelectorTest {

    @Test
    public void textAndNodeResults() throws Exception {
        NodeSelector selector = new NodeSelector("<div><a href='/x'>one</a><a>two</a></div>");
        assertEquals("one", selector.selectValue("//a/text()"));

        SelectResult first = selector.selectFirst("//a");
        assertTrue(!first.isTextFlag());
        List<SelectResult> inner = first.select("//a/@href");
        assertEquals("/x", inner.get(0).getText());

        assertNull(selector.selectFirst("//table"));
    }
}
