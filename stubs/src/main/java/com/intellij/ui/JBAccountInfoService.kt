// Stand-in for the host (the IDE platform): the account service's data and result types.
package com.intellij.ui

import com.intellij.util.messages.Topic
import java.time.Instant

interface JBAccountInfoService {
  class JBAData @JvmOverloads constructor(val id: String, val loginName: String?, val email: String?,
                                         val presentableName: String? = null)

  class JbaServiceConfiguration @JvmOverloads constructor(val accountUrl: String?, val secondary: String? = null,
                                                          val tertiary: String? = null,
                                                          val oauthProviders: List<JbaOAuthProvider> = emptyList())

  class JbaOAuthProvider(val primary: String?, val secondary: String?, val tertiary: String?, val quaternary: String?)

  enum class LicenseKind { STANDARD, TRIAL, FREE }

  enum class LicenseeType { INDIVIDUAL, COMPANY, STUDENT, CLASSROOM, UNKNOWN }

  enum class LicensePack { NONE, ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT }

  class JbaLicense(val licenseId: String?, val productCode: String?, val kind: LicenseKind, val licenseeType: LicenseeType,
                   val pack: LicensePack, val detail: String?, val expiration: Instant?)

  /** Told when the user logs in or out. */
  interface AuthStateListener {
    fun authStateChanged(data: JBAData?)

    companion object {
      @JvmField val TOPIC: Topic<AuthStateListener> = Topic("JBA auth state", AuthStateListener::class.java)
    }
  }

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
