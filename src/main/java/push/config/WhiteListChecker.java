/*
 * Contract for testing whether a long value is listed, which ClientConfigManager implements.
 */
package push.config;

public interface WhiteListChecker {
   boolean isWhiteListed(long value);
}
