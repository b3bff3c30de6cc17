package com.intellij.ide.dispatch;

import com.intellij.ide.licensing.LicenseException;

/** No update checker or build-info source was found to ask for a licence. */
class MissingDataException extends LicenseException {
  MissingDataException(long key, String message) {
    super(message);
  }
}
