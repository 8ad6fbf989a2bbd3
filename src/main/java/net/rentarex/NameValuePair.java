/*
 * Read-only name and value pair, used for request headers and parameters.
 */
package net.rentarex;

public interface NameValuePair {
    String getName();
    String getValue();
}
