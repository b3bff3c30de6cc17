package com.jetbrains.rdserver.jba

import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdJbaAuthData
import com.jetbrains.rd.ide.model.RdJbaLicense
import com.jetbrains.rd.ide.model.RdJbaLicenseListResult
import com.jetbrains.rd.ide.model.RdJbaUser
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class BackendJbaInfoModelHostTest {
  @Test
  fun `account calls are answered by the client, which alone holds the licenses`() {
    val protocol = Protocol()
    val session = RemoteAppSessionImpl(protocol)
    val client = protocol.jbaInfoModel
    client.getAvailableLicenses.set { params ->
      if (client.jbaAuthData.value == null) RdJbaLicenseListResult(null, true, null)
      else RdJbaLicenseListResult(listOf(RdJbaLicense("L-1", params.productCode)), false, null)
    }
    val host = BackendJbaInfoModelHost.getInstance(session)
    assertSame(host, BackendJbaInfoModelHost.getInstance(session))

    assertSame(LicenseListResult.LoginRequired, runBlocking { host.getAvailableLicenses("XY") })
    assertNull(host.userData.value)

    client.jbaAuthData.set(RdJbaAuthData(RdJbaUser("u1", "user", null), "token"))
    assertEquals("user", host.userData.value?.loginName)
    assertEquals("token", host.idToken.value)
    val licenses = runBlocking { host.getAvailableLicenses("XY") } as LicenseListResult.LicenseList
    assertEquals("XY", licenses.licenses.single().productCode)
  }
}
