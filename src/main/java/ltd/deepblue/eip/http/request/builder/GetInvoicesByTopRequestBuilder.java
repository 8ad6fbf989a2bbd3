/*
 * Fluent builder that writes Top straight into the public field of a new GetInvoicesByTopRequest.
 * Each build() makes a fresh request, and Top is 0 if never set.
 */
package ltd.deepblue.eip.http.request.builder;

import ltd.deepblue.eip.http.request.GetInvoicesByTopRequest;

/**
 * 构造器
 */
public final class GetInvoicesByTopRequestBuilder {

  private int Top;

  public GetInvoicesByTopRequestBuilder Top(int val) {
    this.Top = val;
    return this;
  }

  public GetInvoicesByTopRequest build() {
    GetInvoicesByTopRequest value = new GetInvoicesByTopRequest();
    value.Top = this.Top;
    return value;
  }
}
