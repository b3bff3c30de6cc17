// Stand-in for the host (the IDE platform): a build number such as "IU-253.1234.5", with an optional product code.
package com.intellij.openapi.util;

public final class BuildNumber {
  private static final String SNAPSHOT = ".SNAPSHOT";
  private final String productCode;
  private final String number;

  private BuildNumber(String productCode, String number) {
    this.productCode = productCode;
    this.number = number;
  }

  public static BuildNumber fromString(String text) {
    int dash = text.indexOf('-');
    return dash < 0 ? new BuildNumber("", text) : new BuildNumber(text.substring(0, dash), text.substring(dash + 1));
  }

  public String getProductCode() {
    return productCode;
  }

  public String asStringWithoutProductCodeAndSnapshot() {
    return number.endsWith(SNAPSHOT) ? number.substring(0, number.length() - SNAPSHOT.length()) : number;
  }
}
