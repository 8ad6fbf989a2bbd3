/*
 * Fluent builder for NewDeleteInvoicesRequest. Each setter records one value and returns the
 * builder, and build() copies them into the public fields of a new request.
 */
package ltd.deepblue.eip.http.request.builder;

import java.util.List;

import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;

/**
 * 构造器
 */
public final class NewDeleteInvoicesRequestBuilder {

  private int DeleteType;
  private List<String> Ids;
  /**
   * IsClear is a Boolean wrapper, so it stays null if never set, while DeleteType defaults to 0.
   */
  private Boolean IsClear;
  private String VerifyEnterpriseId;

  public NewDeleteInvoicesRequestBuilder DeleteType(int val) {
    this.DeleteType = val;
    return this;
  }

  public NewDeleteInvoicesRequestBuilder Ids(List<String> val) {
    this.Ids = val;
    return this;
  }

  public NewDeleteInvoicesRequestBuilder IsClear(Boolean val) {
    this.IsClear = val;
    return this;
  }

  public NewDeleteInvoicesRequestBuilder VerifyEnterpriseId(String val) {
    this.VerifyEnterpriseId = val;
    return this;
  }

  public NewDeleteInvoicesRequest build() {
    NewDeleteInvoicesRequest value = new NewDeleteInvoicesRequest();
    value.DeleteType = this.DeleteType;
    // Ids is passed by reference, so the request and the caller share one list.
    value.Ids = this.Ids;
    value.IsClear = this.IsClear;
    value.VerifyEnterpriseId = this.VerifyEnterpriseId;
    return value;
  }
}
