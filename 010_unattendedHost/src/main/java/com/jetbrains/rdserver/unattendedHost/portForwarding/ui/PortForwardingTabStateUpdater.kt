package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

class PortForwardingTabStateUpdater(private val lifetime: Lifetime, private val state: PortForwardingTabState) :
  PerClientPortListener {

  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    when {
      ForwardedPortUtil.isNonUserTcpPort(port) -> return
      state.isSaving -> return
    }

    val existingPort = findForwardedPortUiDataForPort(port)
    val portUiData = when (existingPort) {
      null -> ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)
      else -> return
    }
    state.addForwardedPort(portUiData)
  }

  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    when {
      ForwardedPortUtil.isNonUserTcpPort(port) -> return

      else -> {
        val matchingPortUiData = findForwardedPortUiDataForPort(port)

        when (matchingPortUiData) {
          null -> {
            logger.info(decryptString(-2094025904, 2094026167, 2094029366))
            return
          }

          else -> {
            state.removeForwardedPort(matchingPortUiData)
          }
        }
      }
    }
  }

  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {

    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val nameProp = portUiData.nameProperty ?: return

    nameProp.set(newName ?: "")
  }

  override fun descriptionChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    oldDescription: String?,
    newDescription: String?
  ) {

    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val descProp = portUiData.descriptionProperty ?: return

    descProp.set(newDescription ?: "")
  }


  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    newIcon?.let {
      val portUiData = findForwardedPortUiDataForPort(port)
      val statusProp = portUiData?.statusProperty ?: return
      statusProp.icon?.set(it)
    }
  }

  override fun tooltipChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    oldTooltip: String?,
    newTooltip: String?
  ) {

    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val tooltipProp = portUiData.tooltipProperty ?: return

    tooltipProp.set(newTooltip)
  }

  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {

    if (ForwardedPortUtil.isNonUserTcpPort(port)) {
      return
    }

    val matchingPortUiData = findForwardedPortUiDataForPort(port)
    when (matchingPortUiData) {
      null -> {
        logger.info(decryptString(-1729022560, 1729028799, 1729027271))
        return
      }

      else -> matchingPortUiData.isReadOnlyProperty.set(true)
    }

    matchingPortUiData.tooltipProperty.set(reason)
  }

  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val localPortProp = portUiData.localPortValueProperty ?: return
    localPortProp.set(newUrl)
  }

  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    findForwardedPortUiDataForPort(port)?.updateStateDependentData(newState)
  }

  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    val portUiDataList = if (port.configuration.isPerClientReversedForwardedPort()) {
      state.reverseForwardPorts
    } else if (port.configuration.isExposedPort()) {
      state.exposedPorts
    } else {
      state.directForwardPorts
    }
    val element = portUiDataList.find { portUiData: ForwardedPortUiData ->
      val matchSourcePort = portUiData.forwardedPortProperty.value?.targetPortNumber?.equals(port) ?: false
      matchSourcePort || portUiData.remotePortValueProperty.value.toIntOrNull() == port.targetPortNumber
    }
    val name = element?.getName()
    val port1 = element?.forwardedPortProperty?.value
    logger.info(decryptString(-640532526, -640542537, 640538296) + name + decryptString(-640532525, 640531530, 640538296) + port1)
    return element
  }

  companion object {
    // Encoded string table, unpacked from two packed blobs
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(13).also {
      val count = unpackStrings("", 8, 99, it, 0)
      unpackStrings("", 13, 93, it, count)
    }

    // Lazily decoded entries of encryptedStrings
    private val decryptedStrings: Array<String?> = arrayOfNulls(13)

    private val logger = Logger.getInstance(Companion::class.java)

    // Splits a blob into segments (each following one is prefixed by a char holding its length)
    // and undoes the per-character xor of each segment
    private fun unpackStrings(blob: String, firstLength: Int, xorBase: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (xorBase xor segmentKey(i))).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) return count
        length = blob[position].code
      }
    }

    private fun segmentKey(index: Int): Int = when (index % 7) {
      0 -> 21
      1 -> 56
      2 -> 122
      3 -> 116
      4 -> 89
      5 -> 102
      else -> 122
    }

    // Picks a table entry by two of the keys and decodes it with a rolling xor, caching the result
    private fun decryptString(entryKey: Int, xorKey: Int, seed: Int): String {
      val index = (entryKey xor seed xor 0xffffe960.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = substitution(chars[0].code and 0xff)
        val mixedKey = xorKey xor seed
        var evenKey = (mixedKey and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    private fun substitution(code: Int): Int = when (code) {
      0 -> 145; 1 -> 20; 2 -> 7; 3 -> 194; 4 -> 114; 5 -> 233; 6 -> 154; 7 -> 47; 8 -> 188; 9 -> 87
      10 -> 132; 11 -> 13; 12 -> 128; 13 -> 225; 14 -> 68; 15 -> 27; 16 -> 207; 17 -> 219; 18 -> 25; 19 -> 173
      20 -> 213; 21 -> 58; 22 -> 136; 23 -> 122; 24 -> 158; 25 -> 101; 26 -> 70; 27 -> 168; 28 -> 82; 29 -> 111
      30 -> 29; 31 -> 124; 32 -> 112; 33 -> 76; 34 -> 165; 35 -> 6; 36 -> 44; 37 -> 212; 38 -> 140; 39 -> 218
      40 -> 19; 41 -> 181; 42 -> 127; 43 -> 24; 44 -> 23; 45 -> 238; 46 -> 123; 47 -> 118; 48 -> 176; 49 -> 147
      50 -> 245; 51 -> 149; 52 -> 146; 53 -> 91; 54 -> 232; 55 -> 33; 56 -> 34; 57 -> 186; 58 -> 16; 59 -> 191
      60 -> 167; 61 -> 8; 62 -> 172; 63 -> 45; 64 -> 243; 65 -> 88; 66 -> 89; 67 -> 226; 68 -> 131; 69 -> 80
      70 -> 56; 71 -> 240; 72 -> 41; 73 -> 3; 74 -> 53; 75 -> 177; 76 -> 59; 77 -> 62; 78 -> 205; 79 -> 210
      80 -> 155; 81 -> 4; 82 -> 151; 83 -> 103; 84 -> 116; 85 -> 39; 86 -> 22; 87 -> 141; 88 -> 208; 89 -> 117
      90 -> 164; 91 -> 192; 92 -> 201; 93 -> 26; 94 -> 12; 95 -> 249; 96 -> 1; 97 -> 104; 98 -> 31; 99 -> 66
      100 -> 255; 101 -> 9; 102 -> 77; 103 -> 230; 104 -> 75; 105 -> 159; 106 -> 184; 107 -> 125; 108 -> 72; 109 -> 171
      110 -> 217; 111 -> 235; 112 -> 204; 113 -> 2; 114 -> 227; 115 -> 133; 116 -> 86; 117 -> 252; 118 -> 150; 119 -> 90
      120 -> 163; 121 -> 251; 122 -> 166; 123 -> 142; 124 -> 195; 125 -> 107; 126 -> 28; 127 -> 40; 128 -> 113; 129 -> 234
      130 -> 121; 131 -> 18; 132 -> 216; 133 -> 67; 134 -> 83; 135 -> 60; 136 -> 248; 137 -> 202; 138 -> 0; 139 -> 5
      140 -> 137; 141 -> 10; 142 -> 119; 143 -> 253; 144 -> 15; 145 -> 120; 146 -> 215; 147 -> 81; 148 -> 115; 149 -> 209
      150 -> 190; 151 -> 189; 152 -> 174; 153 -> 199; 154 -> 38; 155 -> 242; 156 -> 193; 157 -> 138; 158 -> 52; 159 -> 239
      160 -> 214; 161 -> 42; 162 -> 71; 163 -> 130; 164 -> 161; 165 -> 237; 166 -> 135; 167 -> 126; 168 -> 196; 169 -> 37
      170 -> 220; 171 -> 169; 172 -> 54; 173 -> 160; 174 -> 106; 175 -> 229; 176 -> 206; 177 -> 182; 178 -> 79; 179 -> 65
      180 -> 129; 181 -> 43; 182 -> 156; 183 -> 153; 184 -> 175; 185 -> 134; 186 -> 179; 187 -> 224; 188 -> 14; 189 -> 110
      190 -> 162; 191 -> 105; 192 -> 144; 193 -> 247; 194 -> 250; 195 -> 57; 196 -> 108; 197 -> 222; 198 -> 143; 199 -> 109
      200 -> 203; 201 -> 98; 202 -> 148; 203 -> 93; 204 -> 21; 205 -> 236; 206 -> 244; 207 -> 32; 208 -> 69; 209 -> 178
      210 -> 198; 211 -> 51; 212 -> 74; 213 -> 223; 214 -> 46; 215 -> 254; 216 -> 17; 217 -> 49; 218 -> 180; 219 -> 99
      220 -> 221; 221 -> 78; 222 -> 187; 223 -> 36; 224 -> 84; 225 -> 228; 226 -> 50; 227 -> 97; 228 -> 246; 229 -> 139
      230 -> 197; 231 -> 102; 232 -> 241; 233 -> 185; 234 -> 92; 235 -> 183; 236 -> 55; 237 -> 94; 238 -> 231; 239 -> 170
      240 -> 95; 241 -> 200; 242 -> 73; 243 -> 211; 244 -> 11; 245 -> 30; 246 -> 48; 247 -> 157; 248 -> 35; 249 -> 100
      250 -> 64; 251 -> 63; 252 -> 85; 253 -> 61; 254 -> 152
      else -> 96
    }
  }
}
