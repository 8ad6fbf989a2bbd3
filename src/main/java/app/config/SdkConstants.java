/*
 * Holds fixed build values; Config2 reads version and sdkVersionName from here and exposes them as
 * sdkLiteVersion and sdkVersion.
 */
package app.config;

/** SDK 构建常量。 */
public final class SdkConstants {

  public static final String version = "h.a.3.8.01";
  public static final boolean debugEnabled = false;
  public static final String packageName = "com.alipay.sdk";
  public static final String buildType = "release";
  public static final String utdidPlaceholder = "noUtdid";
  public static final String sdkVersion = "15.8.01";
  public static final int buildNumber = 1;
  public static final String gitRevision = "28aa179-clean";
  public static final String sdkVersionName = "15.8.01";
}
