/*
 * Request type with no fields; an instance carries no data of its own.
 */
package ltd.deepblue.eip.http.request;

public class GetUserInfoRequest {
}
