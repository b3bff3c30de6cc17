package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdJbaUser(val id: String, val loginName: String?, val email: String?)

class RdJbaAuthData(val jbaUser: RdJbaUser?, val idToken: String?)

class RdJbaServiceConfiguration(val accountUrl: String?)

enum class RdJbaLoginMode { AUTO, BROWSER }

/** Login outcome: the user when it succeeded, else the error. */
class RdJbaLoginResult(val jbaUser: RdJbaUser?, val errorMessage: String?)

class RdJbaLicense(val licenseId: String, val productCode: String)

/** License list outcome: the licenses, or that a login is needed, or the error. */
class RdJbaLicenseListResult(val licenses: List<RdJbaLicense>?, val loginRequired: Boolean, val errorMessage: String?)

class RdJbaAgreementAcceptanceResult(val accepted: Boolean, val errorMessage: String?)

class LoginParams(val mode: RdJbaLoginMode, val authProviderId: String?)

class GetLicensesParams(val productCode: String)

class IssueTrialLicenseParams(val consentOptions: List<String>, val productCode: String)

class RecordAgreementAcceptanceParams(val productCode: String, val documentName: String, val acceptedVersion: String)

/** The account calls a backend forwards to its client, which holds the user's account. */
class JbaInfoModel {
  val jbaAuthData = Property<RdJbaAuthData?>(null)
  val getServiceConfiguration = RdCall<Unit, RdJbaServiceConfiguration>()
  val performLogin = RdCall<LoginParams, RdJbaLoginResult>()
  val getAvailableLicenses = RdCall<GetLicensesParams, RdJbaLicenseListResult>()
  val issueTrialLicense = RdCall<IssueTrialLicenseParams, RdJbaLicenseListResult>()
  val issueTrialLicenseDryRun = RdCall<GetLicensesParams, RdJbaLicenseListResult>()
  val recordAgreementAcceptance = RdCall<RecordAgreementAcceptanceParams, RdJbaAgreementAcceptanceResult>()
}

val IProtocol.jbaInfoModel: JbaInfoModel get() = getOrCreateExtension(JbaInfoModel::class) { JbaInfoModel() }
