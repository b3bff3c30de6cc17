// Stand-in for the host (the IDE platform): the account service's data and result types.
package com.intellij.ui

interface JBAccountInfoService {
  class JBAData(val id: String, val loginName: String?, val email: String?)

  class JbaServiceConfiguration(val accountUrl: String?)

  enum class LoginMode { AUTO, BROWSER }

  sealed class LoginResult {
    class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    class LoginFailed(val errorMessage: String) : LoginResult()
  }

  class LicenseInfo(val licenseId: String, val productCode: String)

  sealed class LicenseListResult {
    class LicenseList(val licenses: List<LicenseInfo>) : LicenseListResult()
    object LoginRequired : LicenseListResult()
    class RequestFailed(val errorMessage: String) : LicenseListResult()
  }

  class AgreementAcceptanceResult(val accepted: Boolean, val errorMessage: String?)
}
