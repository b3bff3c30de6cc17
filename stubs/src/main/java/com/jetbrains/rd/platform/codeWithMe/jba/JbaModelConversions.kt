// Stand-in for the host (the IDE platform): conversions between the account service's types and their rd models.
package com.jetbrains.rd.platform.codeWithMe.jba

import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.ide.model.*

fun RdJbaUser.fromModel() = JBAccountInfoService.JBAData(id, loginName, email)

fun RdJbaServiceConfiguration.fromModel() = JBAccountInfoService.JbaServiceConfiguration(accountUrl)

fun JBAccountInfoService.LoginMode.toModel() = RdJbaLoginMode.valueOf(name)

fun RdJbaLoginResult.fromModel(): JBAccountInfoService.LoginResult =
  jbaUser?.let { JBAccountInfoService.LoginResult.LoginSuccessful(it.fromModel()) }
  ?: JBAccountInfoService.LoginResult.LoginFailed(errorMessage.orEmpty())

fun RdJbaLicenseListResult.fromModel(): JBAccountInfoService.LicenseListResult = when {
  licenses != null -> JBAccountInfoService.LicenseListResult.LicenseList(licenses!!.map { JBAccountInfoService.LicenseInfo(it.licenseId, it.productCode) })
  loginRequired -> JBAccountInfoService.LicenseListResult.LoginRequired
  else -> JBAccountInfoService.LicenseListResult.RequestFailed(errorMessage.orEmpty())
}

fun RdJbaAgreementAcceptanceResult.fromModel() = JBAccountInfoService.AgreementAcceptanceResult(accepted, errorMessage)
