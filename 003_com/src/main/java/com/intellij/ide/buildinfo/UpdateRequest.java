package com.intellij.ide.buildinfo;

import com.intellij.ide.notification.AccountHandle;

import java.util.List;

/** A request for the licences of an account, with the result code it is asked under and the known assets. */
public class UpdateRequest {
  private final AccountHandle account;
  private final ResultCode resultCode;
  private final List<?> assets;

  public UpdateRequest(AccountHandle account, long key, ResultCode resultCode, List<?> assets) {
    this.account = account;
    this.resultCode = resultCode;
    this.assets = assets;
  }
}
