/*
 * Response pairing an integer Version with a CategoryMatchConfig, both public fields with plain
 * accessors.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.model.CategoryMatchConfig;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetCategoryMatchConfigResponse extends ApiResponseBase {
	public CategoryMatchConfig getConfig() {
		return Config;
	}

	public int getVersion() {
		return Version;
	}

	public void setConfig(CategoryMatchConfig config) {
		Config = config;
	}

	public void setVersion(int version) {
		Version = version;
	}

	/**
	 * Primitive int, so it reads 0 when the value was never set.
	 */
	public int Version;
	public CategoryMatchConfig Config;
}
