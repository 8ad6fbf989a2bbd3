/*
 * Transforms one task parameter with the codec chosen by the CodecType attribute and stores the
 * result under another. loadFromXml picks the mode with EncodeMode.parse; execute2 resolves the
 * input value, applies the mode and writes the result with putParam, turning any thrown exception
 * into a failed result.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.EncodeMode;
import flow.types.StepType;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Element;

public class CodecStep extends BaseStep {
    public EncodeMode codecType;

    @Override
    public StepResult execute2(CrawlTask task) {
        StepResult stepResult = StepResult.success(this, task);
        try {
            // The input is looked up as a parameter and then template-expanded; the output name
            // also goes through lookupParam before it is used as the key.
            String input = task.expandTemplate(task.lookupParam(this.input));
            String output = task.lookupParam(this.output);
            // NullType matches no case, so nothing is written and the step still succeeds.
            switch (codecType) {
                case HtmlEncode:
                    task.putParam(output, TextUtils.htmlEncode(input));
                    break;
                case HtmlDecode:
                    task.putParam(output, StringEscapeUtils.unescapeHtml4(input));
                    break;
                case UrlEncode:
                    task.putParam(output, URLEncoder.encode(input, "utf-8"));
                    break;
                case UrlDecode:
                    task.putParam(output, URLDecoder.decode(input, "utf-8"));
                    break;
                // Encodes only the values of a query string: for "a=x y&c" the pair a=x y becomes
                // a=x+y, while c, which does not split into exactly two parts, is rejoined
                // unchanged, as is x=1=2.
                case UrlEncodeValue:
                    String[] parts = input.split("&");   // 解析URL参数值部分
                    ArrayList<String[]> pairList = new ArrayList<>();
                    for (String part : parts) {
                        pairList.add(part.split("="));
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i=0;i<pairList.size();i++) {
                        String[] p = pairList.get(i);
                        if (p.length == 2) {
                            sb.append(p[0])
                              .append("=")
                              .append(URLEncoder.encode(p[1], "utf-8"));
                        } else {
                            sb.append(TextUtils.join("=", p));
                        }
                        if (i < pairList.size() - 1)
                            sb.append("&");
                    }
                    task.putParam(output, sb.toString());
                    break;
            }
        } catch (Exception err) {
            stepResult.code = StepResult.StatusCode.FAILURE;
            stepResult.message = "执行出错:" + CodecStep.class.getSimpleName() + err;
            stepResult.exception = err;
        }
        return stepResult;
    }

    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);
        codecType = EncodeMode.parse(readAttribute(element, "CodecType"));
    }

    @Override
    public StepType getType() {
        return StepType.Codec;
    }

}
