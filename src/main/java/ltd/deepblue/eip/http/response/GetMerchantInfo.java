/*
 * Serializable response with two URLs and a list of TitleInputItem entries, each giving a title
 * value, an HTML type and an HTML id.
 */
package ltd.deepblue.eip.http.response;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetMerchantInfo extends ApiResponseBase implements Serializable {
	public String Url;
	public List<TitleInputItem> Config;

	/**
	 * Nested class is also Serializable so the whole response, list included, can be serialized.
	 */
	public static class TitleInputItem implements Serializable {
		public String TitleValue;
		public String HtmlType;
		public String HtmlId;
	}

	public String MatchUrl;
}
