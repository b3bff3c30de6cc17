package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

internal abstract class FollowMeManager(private val lifetime: Lifetime) {
    private val myUsers: ViewableMap<ClientId, RdUserModel> = ViewableMap()
    fun getUsers(): IViewableMap<ClientId, RdUserModel>  = myUsers

    /**
     * Filled from [getUsers]; only the entries whose [ConnectableUser.connected] is true are connected,
     * see [getConnectedUsers].
     */
    fun getConnectableUsers(): IViewableMap<ClientId, ConnectableUser> = myConnectableUsers

    fun getConnectedUsers() = myConnectableUsers.toMap().filter { (_, connectableUser) ->
        connectableUser.connected.value
    }

    private var nextId = 0
    private val myUserProperties: ViewableMap<RdUserId, RdUserProperties> = ViewableMap()
    fun getUserProperties(): IViewableMap<RdUserId, RdUserProperties> = myUserProperties

    private val myFollowers: ViewableMap<ClientId, ClientId> = ViewableMap()
    fun getFollowers(): IViewableMap<ClientId, ClientId> = myFollowers

    private val myConnectableUsers: ViewableMap<ClientId, ConnectableUser> = ViewableMap()

    val telephonyUsersCounter: OptProperty<Int> = OptProperty(0)
    private val occupiedColorBuckets: MutableList<Int> = mutableListOf()

    companion object {
        private val encryptedStrings: Array<String?> = unpackStrings()
        private val decryptedStrings = arrayOfNulls<String>(33)

        private val LOG = Logger.getInstance(FollowMeManager::class.java)

        fun getInstance(project: Project): FollowMeManager = project.service()

        /**
         * Unpacks the string table from its two packed blocks; every entry after the first of a block
         * is preceded by its length.
         */
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(33)
            var count = 0
            for ((packed, firstLength, seed) in listOf(Triple("", 8, 111), Triple("", 13, 71))) {
                var length = firstLength
                var pos = -1
                while (true) {
                    pos++
                    val chars = packed.substring(pos, pos + length).toCharArray()
                    for (k in chars.indices) {
                        val mask = when (k % 7) {
                            0 -> 33
                            1 -> 5
                            2 -> 26
                            3 -> 7
                            4 -> 82
                            5 -> 28
                            else -> 61
                        }
                        chars[k] = (chars[k].code xor (seed xor mask)).toChar()
                    }
                    strings[count++] = String(chars).intern()
                    pos += length
                    if (pos >= packed.length) break
                    length = packed[pos].code
                }
            }
            return strings
        }

        /**
         * Decodes an entry of [encryptedStrings] and caches the result.
         */
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            val slot = (index xor key xor 0xffffadf1.toInt()) and 0xffff
            decryptedStrings[slot]?.let { return it }
            val chars = encryptedStrings[slot]!!.toCharArray()
            val offset = when (chars[0].code and 0xff) {
                0 -> 99; 1 -> 24; 2 -> 193; 3 -> 31; 4 -> 15; 5 -> 59; 6 -> 90; 7 -> 5
                8 -> 148; 9 -> 163; 10 -> 254; 11 -> 175; 12 -> 19; 13 -> 194; 14 -> 104; 15 -> 157
                16 -> 189; 17 -> 113; 18 -> 222; 19 -> 46; 20 -> 215; 21 -> 159; 22 -> 196; 23 -> 250
                24 -> 6; 25 -> 145; 26 -> 128; 27 -> 114; 28 -> 164; 29 -> 112; 30 -> 12; 31 -> 154
                32 -> 255; 33 -> 210; 34 -> 170; 35 -> 2; 36 -> 141; 37 -> 39; 38 -> 56; 39 -> 249
                40 -> 180; 41 -> 197; 42 -> 121; 43 -> 150; 44 -> 103; 45 -> 218; 46 -> 35; 47 -> 10
                48 -> 44; 49 -> 83; 50 -> 8; 51 -> 156; 52 -> 236; 53 -> 55; 54 -> 45; 55 -> 52
                56 -> 241; 57 -> 242; 58 -> 97; 59 -> 17; 60 -> 57; 61 -> 70; 62 -> 139; 63 -> 144
                64 -> 1; 65 -> 151; 66 -> 234; 67 -> 66; 68 -> 61; 69 -> 227; 70 -> 88; 71 -> 82
                72 -> 192; 73 -> 216; 74 -> 118; 75 -> 18; 76 -> 116; 77 -> 28; 78 -> 107; 79 -> 168
                80 -> 233; 81 -> 239; 82 -> 191; 83 -> 16; 84 -> 7; 85 -> 101; 86 -> 177; 87 -> 204
                88 -> 78; 89 -> 58; 90 -> 92; 91 -> 206; 92 -> 152; 93 -> 80; 94 -> 29; 95 -> 3
                96 -> 200; 97 -> 14; 98 -> 119; 99 -> 208; 100 -> 96; 101 -> 40; 102 -> 252; 103 -> 243
                104 -> 105; 105 -> 0; 106 -> 172; 107 -> 110; 108 -> 125; 109 -> 84; 110 -> 22; 111 -> 229
                112 -> 53; 113 -> 205; 114 -> 48; 115 -> 158; 116 -> 169; 117 -> 85; 118 -> 13; 119 -> 37
                120 -> 111; 121 -> 223; 122 -> 146; 123 -> 176; 124 -> 60; 125 -> 25; 126 -> 246; 127 -> 64
                128 -> 63; 129 -> 185; 130 -> 238; 131 -> 195; 132 -> 231; 133 -> 211; 134 -> 79; 135 -> 21
                136 -> 138; 137 -> 86; 138 -> 165; 139 -> 136; 140 -> 183; 141 -> 109; 142 -> 217; 143 -> 155
                144 -> 201; 145 -> 87; 146 -> 147; 147 -> 182; 148 -> 253; 149 -> 115; 150 -> 224; 151 -> 179
                152 -> 232; 153 -> 9; 154 -> 209; 155 -> 94; 156 -> 89; 157 -> 91; 158 -> 160; 159 -> 20
                160 -> 122; 161 -> 130; 162 -> 27; 163 -> 102; 164 -> 47; 165 -> 38; 166 -> 98; 167 -> 174
                168 -> 65; 169 -> 221; 170 -> 120; 171 -> 143; 172 -> 162; 173 -> 153; 174 -> 11; 175 -> 220
                176 -> 43; 177 -> 135; 178 -> 36; 179 -> 30; 180 -> 72; 181 -> 184; 182 -> 187; 183 -> 199
                184 -> 225; 185 -> 126; 186 -> 108; 187 -> 244; 188 -> 198; 189 -> 166; 190 -> 202; 191 -> 171
                192 -> 219; 193 -> 248; 194 -> 186; 195 -> 26; 196 -> 251; 197 -> 214; 198 -> 124; 199 -> 95
                200 -> 74; 201 -> 42; 202 -> 93; 203 -> 237; 204 -> 190; 205 -> 67; 206 -> 129; 207 -> 49
                208 -> 178; 209 -> 51; 210 -> 247; 211 -> 32; 212 -> 123; 213 -> 173; 214 -> 117; 215 -> 134
                216 -> 207; 217 -> 181; 218 -> 106; 219 -> 161; 220 -> 213; 221 -> 23; 222 -> 137; 223 -> 68
                224 -> 230; 225 -> 50; 226 -> 140; 227 -> 212; 228 -> 132; 229 -> 240; 230 -> 235; 231 -> 142
                232 -> 203; 233 -> 4; 234 -> 54; 235 -> 81; 236 -> 127; 237 -> 77; 238 -> 33; 239 -> 71
                240 -> 41; 241 -> 75; 242 -> 228; 243 -> 131; 244 -> 245; 245 -> 34; 246 -> 76; 247 -> 100
                248 -> 73; 249 -> 226; 250 -> 149; 251 -> 188; 252 -> 62; 253 -> 167; 254 -> 69; else -> 133
            }
            val mixed = seed xor key
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) oddKey += 256
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decrypted = String(chars).intern()
            decryptedStrings[slot] = decrypted
            return decrypted
        }
    }

    init {
        myUsers.flowInto(lifetime, myConnectableUsers) { user -> ConnectableUser(user, Property(true)) }
    }

    protected abstract fun assertIsDispatchThread()

    protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel)

    /**
     * Registers the local (host) user under the host user name.
     */
    protected fun initializeHostUser(lifetime: Lifetime) {
        this.registerUser(lifetime, ClientId.localId, BackendUserSettings.hostUserName)
    }

    /**
     * Must be called on the dispatch thread.
     *
     * Creates the user's RdUserModel and RdUserProperties and binds the properties' `connected` flag to the
     * matching connectable user; all of it is removed again when [lifetime] terminates.
     */
    fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
        val stringKey = 132587260110311L.toInt()
        assertIsDispatchThread()
        assert(!myUsers.containsKey(clientId)) {
            decryptString(-1619631990 - 39032, -1619631990 - 45012, stringKey) + clientId
        }

        val color = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
        occupiedColorBuckets.add(color)

        val rdUserId = RdUserId(clientId.value)

        val userProperties = RdUserProperties()
        getConnectableUsers().view(lifetime) { connectableUserLifetime, entry ->
            if (entry.key.value == rdUserId.clientIdValue) {
                entry.value.connected.flowInto(connectableUserLifetime, userProperties.connected)
            }
        }
        myUserProperties[rdUserId] = userProperties

        val user = RdUserModel(rdUserId, userName, color)
        myUsers[clientId] = user
        LOG.debug {
            decryptString(-1619631990 - 39031, -1619631990 - 44960, stringKey) + userName +
                decryptString(-1619631990 - 39034, -1619631990 - 31622, stringKey) + clientId.value
        }

        lifetime.onTermination {
            val terminationKey = 74822154312411L.toInt()
            assertIsDispatchThread()
            assert(myUsers.containsKey(clientId)) {
                decryptString(470934510 + 37705, 470934510 + 29682, terminationKey) + clientId.value
            }
            LOG.debug {
                decryptString(470934510 + 37702, 470934510 + 31831, terminationKey) + userName +
                    decryptString(470934510 + 37703, -470934510 - 10567, terminationKey) + clientId.value
            }

            occupiedColorBuckets.remove(color)
            myUsers.remove(clientId)
            myUserProperties.remove(rdUserId)
            myFollowers.remove(clientId)

            // remove all users following the client-user if any
            for ((follower, followee) in getFollowers().toList()) {
                if (followee == clientId) {
                    myFollowers.remove(follower)
                }
            }
        }
    }

    fun getUser(clientId: ClientId): RdUserModel {
        assertIsDispatchThread()
        return myUsers[clientId]
            ?: error(decryptString(-286650090 + 62915, -286650090 + 64102, 42937074625312L.toInt()) + clientId)
    }

    /**
     * RdUserProperties are allocated in registerUser(...) and removed when that user's lifetime terminates,
     * so they shouldn't be relied on once the user is gone.
     */
    fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
        assertIsDispatchThread()
        return getUserProperties()[rdUserId]
    }

    @Deprecated("Do not use. To be removed after ClientId -> RdUserId")
    fun getUserProperties(clientId: ClientId): RdUserProperties {
        assertIsDispatchThread()
        return getUserProperties()[RdUserId(clientId.value)]
            ?: error(decryptString(-30932520 - 26910, 30932520 + 25797, 72593568183617L.toInt()) + clientId)
    }

    fun registerFollower(who: ClientId, whom: ClientId) {
        val stringKey = 26704428575805L.toInt()
        assertIsDispatchThread()
        assert(who != whom) { decryptString(1678089210 - 39481, -1678089210 + 18233, stringKey) + who }

        val userWho = getUser(who)
        val userWhom = getUser(whom)
        LOG.info(
            decryptString(1678089210 - 39480, -1678089210 + 12569, stringKey) + userWho.name +
                decryptString(1678089210 - 39479, -1678089210 + 14895, stringKey) + who +
                decryptString(1678089210 - 39454, -1678089210 + 33134, stringKey) + userWhom.name +
                decryptString(1678089210 - 39453, 1678089210 - 13514, stringKey) + whom
        )

        val whomFollowedBy = getFollowers()[whom]
        myFollowers[who] = whom

        if (whomFollowedBy == null || whomFollowedBy == who) return
        myFollowers[who] = whomFollowedBy

        onFollowingRetargeted(whomFollowedBy, who, userWhom)
    }

    fun unregisterFollower(who: ClientId) {
        val stringKey = 129049117101380L.toInt()
        assertIsDispatchThread()
        val userWho = getUser(who)
        LOG.info(
            decryptString(1765250760 - 30242, 1765250760 - 26549, stringKey) + userWho.name +
                decryptString(1765250760 - 30247, 1765250760 - 23918, stringKey) + who +
                decryptString(1765250760 - 30248, 1765250760 - 25545, stringKey)
        )

        myFollowers.remove(who)
    }

    fun isHostFollowingClient(whom: ClientId): Boolean =
        isFollowing(ClientId.localId, whom)

    fun isClientFollowingHost(who: ClientId): Boolean =
        isFollowing(who, ClientId.localId)

    fun isFollowing(who: ClientId, whom: ClientId): Boolean =
        getFollowers()[who] == whom

    fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean =
        isFollowing(user1, user2) && isFollowing(user2, user1)

    fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean =
        isFollowing(ClientId.localId, client) && isFollowing(client, ClientId.localId)

    fun getFollowers(whom: ClientId): List<ClientId> {
        return getFollowers().entries
            .filter { (_, followee) -> followee == whom }
            .map { it.key }
            .toList()
    }

    fun getFollowersWithoutHost(whom: ClientId): List<ClientId> =
        getFollowers(whom).filter { it != ClientId.localId }.toList()
}
