package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto

class ThinClientUserManager(project: Project) : UserManager(project) {
  private lateinit var model: UserModel

  override val cwmActionsAllowed: Boolean
    get() = !FrontendProcessInfo.isController()

  internal fun bindWithModel(userModel: UserModel) {
    model = userModel
    connectableUsers.view(serviceLifetime) { connectableUserLt, _, connectableUser ->
      val properties = model.userProperties[connectableUser.user.userId] ?: return@view
      properties.connected.flowInto(connectableUserLt, connectableUser.connected)
    }
    model.users.view(serviceLifetime) { lt, _, rdUserModel ->
      registerUser(lt, sanitizeUser(rdUserModel))
    }
    model.followers.view(serviceLifetime) { lt, _, userId ->
      val user = model.users[userId]
                 ?: error(decryptString(-792318150 - -16327, 792318150 + 1158, 97310281704345L.toInt()) + userId +
                          decryptString(-792318150 - -16356, 792318150 - 18003, 97310281704345L.toInt()))
      if (logger.isDebugEnabled) {
        logger.debug(decryptString(-792318150 - -16357, 792318150 - 5179, 97310281704345L.toInt()) + user.userId.clientIdValue +
                     decryptString(-792318150 - -16354, -792318150 - 1478, 97310281704345L.toInt()) + user.name)
      }
      followersList.addUnique(lt, user)
    }
    model.follow.advise(serviceLifetime) { userId: RdUserId? ->
      if (userId == null) {
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(611310480 - (-15474).toChar().code, -611310480 - -24537, 83108228453510L.toInt()))
        }
      }
      else {
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(611310480 - (-15477).toChar().code, -611310480 - -(-23829).toChar().code,
                                     83108228453510L.toInt()) + userId)
        }
      }
      leadProperty.value = userId?.let { model.users[it] }
    }
    model.followingRequest.advise(serviceLifetime) { followingRequest ->
      if (UserRequestFollowingCookie.isLocalChange) return@advise
      val user = model.users[followingRequest.userId]
                 ?: error(decryptString(-1403628630 + -(-27774).toChar().code, 1403628630 + 29692, 15889975315625L.toInt()) +
                          followingRequest.userId +
                          decryptString(-1403628630 + -(-27775).toChar().code, 1403628630 + (-24264).toChar().code,
                                        15889975315625L.toInt()))
      if (logger.isDebugEnabled) {
        logger.debug(decryptString(-1403628630 + -(-27772).toChar().code, 1403628630 + 24986, 15889975315625L.toInt()) +
                     user.userId.clientIdValue +
                     decryptString(-1403628630 + -(-27773).toChar().code, 1403628630 + (-17666).toChar().code,
                                   15889975315625L.toInt()) + user.name)
      }
      UserNotifications.askForFollowOtherUser(project, user, followingRequest.force) { startFollowing(user) }
    }
    model.stopFollowingRequest.advise(serviceLifetime) { userId ->
      if (UserRequestFollowingCookie.isLocalChange) return@advise
      check(me.value?.userId == userId) {
        decryptString(1569825390 + (-32717).toChar().code, -1569825390 + -(-11934).toChar().code, 43844596035117L.toInt())
      }
      if (lead.value != null) {
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(1569825390 + (-32712).toChar().code, 1569825390 + (-9316).toChar().code,
                                     43844596035117L.toInt()))
        }
        stopFollowing()
        GuestNotifications.showFollowingStoppedNotification(project)
      }
    }
    model.followingRetarget.advise(serviceLifetime) { retarget ->
      UserNotifications.showFollowingRetargetNotification(project, retarget.fromUser, retarget.toUser)
    }
    application.invokeLater { sessionEnabledProperty.set(true) }
  }

  private fun sanitizeUser(user: RdUserModel): RdUserModel {
    return RdUserModel(
      user.userId,
      RdConstants.notAllowedNameCharactersRegex.replace(user.name, ""),
      user.colorBucket
    )
  }

  override fun jumpTo(user: RdUserModel) {
    if (logger.isDebugEnabled) {
      logger.debug(decryptString(-912247200 - -(-5572).toChar().code, 912116130 + (-18492).toChar().code,
                                 18471742172174L.toInt()) + user.userId)
    }
    model.jumpTo.fire(user.userId)
  }

  override fun startFollowing(user: RdUserModel) {
    val userId = model.users.entries.singleOrNull { it.value == user }?.key
    model.follow.value = userId
    recentLead = Property(lead.value)
  }

  override fun stopFollowing() {
    val previousLead = Property(lead.value)
    model.follow.value = null
    recentLead = previousLead
  }

  override fun requestFollowing(user: RdUserModel, force: Boolean) {
    UserRequestFollowingCookie.using {
      model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
    }
  }

  override fun requestStopFollowing(user: RdUserModel) {
    UserRequestFollowingCookie.using { model.stopFollowingRequest.fire(user.userId) }
  }

  override fun getUserById(id: RdUserId): RdUserModel? {
    return model.users[id]
  }

  override fun getUserProperties(user: RdUserModel): RdUserProperties? {
    return model.userProperties[user.userId]
  }

  override fun createUserActions(user: RdUserModel): List<AnAction> {
    val session = ThinClientUnattendedHostControlHost.getInstance().session.value
      ?: return super.createUserActions(user)
    val controlModel = session.model ?: return super.createUserActions(user)
    val remoteControlSession = controlModel.session?.value ?: return super.createUserActions(user)
    return when {
      user.isHost -> super.createUserActions(user)
      else -> super.createUserActions(user) + listOf(Separator(), createKickAction(remoteControlSession, user))
    }
  }

  companion object {
    // Packed string table, unpacked once when the class is loaded
    private val encryptedStrings: Array<String?> = unpackStrings()
    // Lazily filled cache of decoded strings
    private val decryptedStrings = arrayOfNulls<String>(31)

    private val logger = Logger.getInstance(ThinClientUserManager::class.java)

    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(31)
      val count = unpackBlob("", 7, 85, strings, 0)
      unpackBlob("", 8, 40, strings, count)
      return strings
    }

    // The blob holds length-prefixed entries; the first entry's length is passed in
    private fun unpackBlob(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor unpackMask(j % 7))).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) return count
        length = blob[position].code
      }
    }

    private fun unpackMask(slot: Int): Int = when (slot) {
      0 -> 114
      1 -> 34
      2 -> 78
      3 -> 22
      4 -> 4
      5 -> 18
      else -> 48
    }

    private fun decryptString(id: Int, keySeed: Int, salt: Int): String {
      val index = (id xor salt xor 0x4c97) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val shift = keyShift(chars[0].code and 0xff)
      val mixed = keySeed xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decryptedStrings[index] = decoded
      return decoded
    }

    private fun keyShift(code: Int): Int = when (code) {
      0 -> 24; 1 -> 49; 2 -> 206; 3 -> 207; 4 -> 137; 5 -> 95; 6 -> 170; 7 -> 151
      8 -> 133; 9 -> 54; 10 -> 104; 11 -> 26; 12 -> 194; 13 -> 172; 14 -> 60; 15 -> 248
      16 -> 78; 17 -> 176; 18 -> 127; 19 -> 21; 20 -> 168; 21 -> 225; 22 -> 165; 23 -> 114
      24 -> 204; 25 -> 129; 26 -> 147; 27 -> 247; 28 -> 229; 29 -> 158; 30 -> 70; 31 -> 25
      32 -> 216; 33 -> 56; 34 -> 192; 35 -> 55; 36 -> 249; 37 -> 159; 38 -> 64; 39 -> 113
      40 -> 144; 41 -> 77; 42 -> 66; 43 -> 173; 44 -> 2; 45 -> 83; 46 -> 76; 47 -> 107
      48 -> 20; 49 -> 166; 50 -> 72; 51 -> 116; 52 -> 149; 53 -> 184; 54 -> 221; 55 -> 177
      56 -> 156; 57 -> 132; 58 -> 88; 59 -> 9; 60 -> 145; 61 -> 30; 62 -> 189; 63 -> 1
      64 -> 101; 65 -> 22; 66 -> 252; 67 -> 65; 68 -> 220; 69 -> 47; 70 -> 92; 71 -> 171
      72 -> 74; 73 -> 163; 74 -> 185; 75 -> 52; 76 -> 211; 77 -> 46; 78 -> 12; 79 -> 183
      80 -> 102; 81 -> 29; 82 -> 6; 83 -> 150; 84 -> 39; 85 -> 10; 86 -> 124; 87 -> 111
      88 -> 178; 89 -> 245; 90 -> 57; 91 -> 3; 92 -> 141; 93 -> 62; 94 -> 131; 95 -> 75
      96 -> 136; 97 -> 200; 98 -> 13; 99 -> 146; 100 -> 122; 101 -> 85; 102 -> 236; 103 -> 63
      104 -> 121; 105 -> 93; 106 -> 16; 107 -> 27; 108 -> 69; 109 -> 81; 110 -> 32; 111 -> 198
      112 -> 212; 113 -> 193; 114 -> 38; 115 -> 50; 116 -> 90; 117 -> 67; 118 -> 28; 119 -> 5
      120 -> 196; 121 -> 164; 122 -> 208; 123 -> 61; 124 -> 210; 125 -> 174; 126 -> 240; 127 -> 73
      128 -> 242; 129 -> 33; 130 -> 99; 131 -> 58; 132 -> 201; 133 -> 161; 134 -> 59; 135 -> 11
      136 -> 157; 137 -> 155; 138 -> 18; 139 -> 4; 140 -> 188; 141 -> 89; 142 -> 190; 143 -> 94
      144 -> 44; 145 -> 8; 146 -> 243; 147 -> 228; 148 -> 14; 149 -> 219; 150 -> 169; 151 -> 241
      152 -> 128; 153 -> 139; 154 -> 215; 155 -> 195; 156 -> 148; 157 -> 187; 158 -> 120; 159 -> 167
      160 -> 126; 161 -> 45; 162 -> 153; 163 -> 135; 164 -> 213; 165 -> 191; 166 -> 82; 167 -> 125
      168 -> 181; 169 -> 230; 170 -> 233; 171 -> 19; 172 -> 115; 173 -> 36; 174 -> 117; 175 -> 222
      176 -> 238; 177 -> 51; 178 -> 17; 179 -> 160; 180 -> 48; 181 -> 37; 182 -> 143; 183 -> 244
      184 -> 71; 185 -> 68; 186 -> 15; 187 -> 179; 188 -> 224; 189 -> 41; 190 -> 152; 191 -> 162
      192 -> 108; 193 -> 239; 194 -> 203; 195 -> 140; 196 -> 175; 197 -> 130; 198 -> 234; 199 -> 199
      200 -> 223; 201 -> 123; 202 -> 142; 203 -> 112; 204 -> 254; 205 -> 0; 206 -> 134; 207 -> 98
      208 -> 253; 209 -> 232; 210 -> 138; 211 -> 53; 212 -> 34; 213 -> 23; 214 -> 197; 215 -> 87
      216 -> 100; 217 -> 79; 218 -> 251; 219 -> 106; 220 -> 202; 221 -> 226; 222 -> 154; 223 -> 227
      224 -> 31; 225 -> 214; 226 -> 80; 227 -> 40; 228 -> 84; 229 -> 7; 230 -> 231; 231 -> 250
      232 -> 118; 233 -> 205; 234 -> 35; 235 -> 180; 236 -> 105; 237 -> 255; 238 -> 103; 239 -> 209
      240 -> 218; 241 -> 182; 242 -> 110; 243 -> 96; 244 -> 43; 245 -> 186; 246 -> 217; 247 -> 237
      248 -> 86; 249 -> 91; 250 -> 119; 251 -> 246; 252 -> 42; 253 -> 109; 254 -> 97
      else -> 235
    }
  }
}
