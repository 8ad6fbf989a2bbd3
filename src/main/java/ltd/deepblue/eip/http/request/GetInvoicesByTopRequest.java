/*
 * Request holding one int, Top, with a getter and setter.
 */
package ltd.deepblue.eip.http.request;

public class GetInvoicesByTopRequest {
    public int Top;


    public int getTop() {
        return Top;
    }

    public void setTop(int top) {
        Top = top;
    }
}
