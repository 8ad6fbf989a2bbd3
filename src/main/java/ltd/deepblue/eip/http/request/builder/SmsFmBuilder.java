/*
 * Fluent builder that fills only Account and FlagType of a new SmsFm. CaptchaCode stays null, and
 * FlagType is 0 (AuthCodeLogin) unless set.
 */
package ltd.deepblue.eip.http.request.builder;

import ltd.deepblue.eip.http.request.SmsFm;

/**
 * 构造器
 */
public final class SmsFmBuilder {

  private String Account;
  private int FlagType;

  public SmsFmBuilder Account(String val) {
    this.Account = val;
    return this;
  }

  public SmsFmBuilder FlagType(int val) {
    this.FlagType = val;
    return this;
  }

  public SmsFm build() {
    SmsFm value = new SmsFm();
    value.FlagType = this.FlagType;
    value.Account = this.Account;
    return value;
  }
}
