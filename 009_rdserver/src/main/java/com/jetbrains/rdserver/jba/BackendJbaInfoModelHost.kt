package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.protocol

class BackendJbaInfoModelHost(private val session: ClientAppSession) {

  private val jbaInfoModel get() = session.protocol.jbaInfoModel

  val userData: IPropertyView<JBAccountInfoService.JBAData?> = jbaInfoModel.jbaAuthData.map {
    it?.jbaUser?.fromModel()
  }

  val idToken: IPropertyView<String?> = jbaInfoModel.jbaAuthData.map {
    it?.idToken
  }

  suspend fun getServiceConfiguration(): JBAccountInfoService.JbaServiceConfiguration {
    return jbaInfoModel.getServiceConfiguration.startSuspending(Unit).fromModel()
  }

  suspend fun performLogin(loginMode: JBAccountInfoService.LoginMode, authProviderId: String?): JBAccountInfoService.LoginResult {
    val loginParams = LoginParams(loginMode.toModel(), authProviderId)
    return jbaInfoModel.performLogin.startSuspending(loginParams).fromModel()
  }

  suspend fun getAvailableLicenses(productCode: String): JBAccountInfoService.LicenseListResult {
    val getLicensesParams = GetLicensesParams(
      productCode
    )
    return jbaInfoModel
      .getAvailableLicenses
      .startSuspending(getLicensesParams)
      .fromModel()
  }

  suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): JBAccountInfoService.LicenseListResult {
    val issueTrialLicenseParams = IssueTrialLicenseParams(consentOptions, productCode)
    return jbaInfoModel
      .issueTrialLicense
      .startSuspending(issueTrialLicenseParams)
      .fromModel()
  }

  suspend fun dryRunIssueTrialLicense(productCode: String) =
    jbaInfoModel
      .issueTrialLicenseDryRun
      .startSuspending(GetLicensesParams(productCode))
      .fromModel()

  suspend fun recordAgreementAcceptance(productCode: String, documentName: String, acceptedVersion: Version) =
    jbaInfoModel
      .recordAgreementAcceptance
      .startSuspending(
        RecordAgreementAcceptanceParams(
          productCode = productCode,
          documentName = documentName,
          acceptedVersion = acceptedVersion.toString()
        )
      )
      .fromModel()

  companion object {
    fun getInstance(session: ClientAppSession): BackendJbaInfoModelHost = session.service()
  }
}
