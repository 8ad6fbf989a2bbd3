/*
 * Applies an XSLT stylesheet, taken literally from the Xslt attribute, to the XML fragment that
 * XPath selects from the input param. The transformed text is stored under the expanded output
 * name. The stylesheet is compiled anew on each run.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.io.DataUtils;
import flow.types.StepType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Element;

/**
 * @描述: XsltTransformStep
 */
public class XsltTransformStep extends BaseStep {
  public String xslt;
  public String xpath;

  @Override
  public StepResult execute2(CrawlTask crawlTask) {
    StepResult result = StepResult.success(this, crawlTask);
    String originPack = crawlTask.lookupParam(crawlTask.expandTemplate(input));
    String outputName = crawlTask.expandTemplate(output);
    // The lookup and the XPath selection run before the try, so an exception here is not turned
    // into a -1 result.
    String innerXml = DataUtils.selectXPath(originPack, xpath);
    // Both inputs are encoded with the platform default charset, and outputStream.toString decodes
    // the result with that same charset.
    ByteArrayInputStream xsltInput = new ByteArrayInputStream(xslt.getBytes());
    ByteArrayInputStream xmlInput = new ByteArrayInputStream(innerXml.getBytes());
    StreamSource xsltSource = new StreamSource(xsltInput);
    StreamSource xmlSource = new StreamSource(xmlInput);
    TransformerFactory transFact = TransformerFactory.newInstance();
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    StreamResult xmlResult = new StreamResult(outputStream);
    try {
      transFact.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      Transformer trans = transFact.newTransformer(xsltSource);
      trans.transform(xmlSource, xmlResult);
      crawlTask.putParam(outputName, outputStream.toString());
    } catch (Exception e) {
      result.code = -1;
      result.message = "执行出错:" + e;
      result.exception = e;
    } finally {
      DataUtils.closeQuietly(xsltInput);
      DataUtils.closeQuietly(xmlInput);
      DataUtils.closeQuietly(outputStream);
    }
    return result;
  }


  @Override public void loadFromXml(Element root) {
    super.loadFromXml(root);
    // Both attributes are read raw with no default, so a missing attribute leaves its field null.
    xpath = root.attributeValue("XPath");
    xslt = root.attributeValue("Xslt");
  }

  @Override public StepType getType() {
    return StepType.XsltTransform;
  }
}
