package com.jetbrains.thinclient.backend

import com.intellij.ide.licensing.FileStorage
import com.intellij.ide.filecache.buildinfo.DefaultFeedbackSession
import com.intellij.ide.buildinfo.FeedbackSession
import com.intellij.ide.filecache.buildinfo.LicensedFeedbackSession
import com.intellij.ide.buildinfo.RemoteSessionManager
import com.intellij.ide.buildinfo.TypedEntry
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.model.CertificateExtension
import com.intellij.platform.split.connection.model.ConnectionSettings
import com.intellij.platform.split.connection.model.ProductInfo
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.MethodLookup
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.backend.certificate.CertificateUtils
import com.jetbrains.thinclient.backend.errors.ProductNotFoundException
import com.jetbrains.thinclient.ui.DisconnectHelper

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import java.util.function.Function

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object SessionBootstrap {
    // Per-position masks used when unpacking the encoded string table
    private val chunkMasks = intArrayOf(111, 82, 108, 99, 31, 86, 92)

    // Key offsets selected by the first character of an encoded string
    private val keyTable = intArrayOf(
        190, 183, 36, 96, 232, 194, 66, 250, 146, 137, 48, 24, 53, 230, 204, 228,
        97, 0, 172, 153, 31, 93, 161, 69, 187, 37, 167, 231, 141, 89, 68, 71,
        85, 159, 173, 202, 109, 2, 129, 214, 134, 8, 140, 235, 160, 156, 51, 43,
        191, 223, 147, 107, 54, 76, 40, 106, 169, 56, 23, 77, 103, 12, 180, 142,
        227, 144, 127, 185, 252, 65, 247, 32, 1, 130, 200, 248, 21, 184, 246, 145,
        170, 70, 126, 195, 49, 74, 26, 81, 238, 174, 243, 198, 105, 120, 253, 112,
        226, 239, 20, 64, 136, 218, 45, 242, 219, 3, 208, 148, 27, 125, 181, 123,
        163, 205, 6, 59, 241, 210, 215, 117, 132, 206, 221, 178, 4, 118, 17, 80,
        110, 87, 100, 199, 222, 92, 46, 216, 164, 84, 119, 157, 188, 176, 116, 101,
        25, 82, 62, 151, 149, 133, 162, 224, 171, 113, 155, 236, 158, 28, 197, 189,
        138, 150, 225, 217, 251, 15, 128, 240, 201, 90, 67, 22, 60, 124, 38, 91,
        14, 229, 233, 254, 245, 220, 39, 57, 249, 209, 55, 9, 115, 30, 19, 122,
        79, 131, 143, 139, 58, 13, 88, 152, 7, 104, 108, 78, 94, 111, 41, 168,
        179, 154, 11, 211, 177, 192, 10, 73, 114, 47, 18, 33, 244, 255, 237, 212,
        35, 166, 102, 234, 95, 99, 86, 98, 44, 175, 75, 72, 196, 34, 29, 186,
        182, 42, 135, 83, 203, 50, 5, 121, 16, 63, 213, 193, 61, 207, 52, 165
    )

    private val encodedStrings: Array<String?> = arrayOfNulls<String>(12).also { table ->
        val count = unpackStrings("", '/'.code, 63, table, 0)
        unpackStrings("", 11, 59, table, count)
    }

    private val decodedStrings = arrayOfNulls<String>(12)

    private val logger: Logger = Logger.getInstance(SessionBootstrap::class.java)

    suspend fun startSession(connection: ClientConnection, action: suspend CoroutineScope.() -> Unit): Nothing {
        return if (connection.info.isHosted()) {
            awaitBackend(connection, action)
        } else {
            coroutineScope {
                action()
                awaitCancellation()
            }
        }
    }

    private suspend fun awaitBackend(connection: ClientConnection, action: suspend CoroutineScope.() -> Unit): Nothing {
        // Seeds for the reflective lookups below
        val keySeed = 2999798717585L
        val productKey = keySeed xor 0x5a7849dc1967L
        val managerKey = keySeed xor 0x68dbc32fcdbbL

        val connectionSettings = connection.info
        val productInfo = connection.productInfo()
        val fileCacheService = invokeHidden(
            MethodLookup.method(-2823073684215401851L, keySeed),
            null,
            MethodLookup.args(productKey, productInfo.productCode())
        ) as FileStorage? ?: throw ProductNotFoundException(productInfo)
        val protocol = connection.protocol()
        val backendPlugins = loadBackendPlugins(protocol, productInfo)
        val sessionManager = invokeHidden(
            MethodLookup.method(-2833422562571175867L, keySeed),
            null,
            MethodLookup.args(
                (managerKey ushr 48).toInt().toShort(),
                (managerKey shl 16 ushr 48).toInt().toShort(),
                (managerKey shl 32 ushr 32).toInt()
            )
        ) as RemoteSessionManager
        val projectName = connection.info.name()
        @Suppress("UNCHECKED_CAST")
        val sessionKey = MethodLookup.field(-2833494754487058224L, keySeed).get(null) as Key<String>

        val lifetimeDef = LifetimeDefinition()
        try {
            lifetimeDef.lifetime.bracketOrThrow(
                {
                    publishSession(sessionKey, connection, sessionManager, connectionSettings, protocol, productInfo, fileCacheService, backendPlugins)
                }, {
                    unregisterSession(sessionManager, projectName, sessionKey)
                }
            )
            withContext(Dispatchers.IO) { action() }
            awaitCancellation()
        } finally {
            lifetimeDef.terminate()
        }
    }

    private fun loadBackendPlugins(protocol: IProtocol, productInfo: ProductInfo): List<TypedEntry> {
        val keySeed = 24719813262571L
        val entries = ArrayList<TypedEntry>()
        for (descriptor in productInfo.plugins()) {
            if (logger.isDebugEnabled)
                logger.debug(decodeString(-2018478000 - 15541, 2018478000 + 537, keySeed.toInt()) + descriptor.name(), null)

            val id = PluginId.getId(descriptor.pluginId())

            val entry = invokeHidden(
                MethodLookup.method(4082688757764477761L, keySeed),
                null,
                MethodLookup.args(
                    descriptor.name(),
                    id,
                    descriptor.code(),
                    descriptor.version(),
                    descriptor.pluginId(),
                    descriptor.code(),
                    Producer { checkPluginEnabled(protocol, id) }
                )
            ) as TypedEntry

            entries.add(entry)
        }
        if (logger.isDebugEnabled)
            logger.debug(decodeString(-2018478000 - 15542, -2018478000 - 14014, keySeed.toInt()) + entries.size, null)
        return entries
    }

    private fun publishSession(
        key: Key<String>,
        connection: ClientConnection,
        sessionManager: RemoteSessionManager,
        connectionSettings: ConnectionSettings,
        protocol: IProtocol,
        productInfo: ProductInfo,
        fileCacheService: FileStorage,
        backendPlugins: List<TypedEntry>
    ): FeedbackSession {
        val keySeed = 102155332014140L
        val listenerKey = keySeed xor 0x3f63de0e8884L
        if (logger.isDebugEnabled)
            logger.debug(decodeString(-465167430 + 48016, -465167430 + 46314, keySeed.toInt()), null)
        application.putUserData(key, connection.info.name())
        val name = connectionSettings.name()
        return invokeHidden(
            MethodLookup.method(-3134609527131265930L, keySeed),
            sessionManager,
            MethodLookup.args(
                (listenerKey ushr 48).toInt().toShort(),
                (listenerKey shl 16 ushr 48).toInt().toShort(),
                (listenerKey shl 32 ushr 32).toInt(),
                name,
                Function<String, FeedbackSession> { given ->
                    createDescriptor(protocol, productInfo, fileCacheService, backendPlugins, connection, given)
                }
            )
        ) as FeedbackSession
    }

    private fun createDescriptor(
        protocol: IProtocol,
        productInfo: ProductInfo,
        fileCacheService: FileStorage,
        backendPlugins: List<TypedEntry>, connection: ClientConnection, given: String
    ): FeedbackSession {
        val keySeed = 116936268174336L
        val certificate = connection.certificate()
        val extensionOid = CertificateExtension.FLS_URL.oid()
        val oidText = invokeHidden(
            MethodLookup.method(-3439522613247774090L, keySeed),
            extensionOid,
            MethodLookup.noArgs()
        ) as String
        return createSessionInfo(
            protocol, productInfo, fileCacheService, backendPlugins, CertificateUtils.extensionValue(
                certificate,
                oidText
            )
        )
    }

    private fun checkPluginEnabled(protocol: IProtocol, id: PluginId): Boolean {
        return runBlockingCancellable { disconnectCheck(protocol, id) }
    }

    private fun disconnectIfNeeded(protocol: IProtocol, project: Project, enabled: Boolean) {
        val useLocalPlugins = enabled && runBlockingCancellable {
            readFlag(protocol)
        }
        if (!useLocalPlugins) {
            DisconnectHelper.forceDisconnect()
        }
    }

    private fun setLicensingFacade(
        protocol: IProtocol,
        project: Project,
        facade: LicensingFacade
    ) {
        val keySeed = 27311567900020L
        val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
        val json = invokeHidden(
            MethodLookup.method(-8561147359396338468L, keySeed),
            facade,
            MethodLookup.noArgs()
        ) as String
        licensingFacadeJson.set(json)
    }

    private fun createSessionInfo(
        protocol: IProtocol,
        productInfo: ProductInfo,
        platformProductDescriptor: FileStorage,
        backendPlugins: List<TypedEntry>,
        flsUrl: String
    ): FeedbackSession {
        val keySeed = 108659979418709L
        val codeKey = keySeed xor 0x3e2165674172L
        val sessionArgsKey = keySeed xor 0x4a492cb33fceL
        val defaultSessionKey = keySeed xor 0x6dd832c95e09L
        val onProjectOpened: (Project, Boolean) -> Unit = { project, enabled ->
            disconnectIfNeeded(protocol, project, enabled)
        }
        val onLicensingChanged: (Project, LicensingFacade) -> Unit = { project, facade ->
            setLicensingFacade(protocol, project, facade)
        }
        val configDir = PathManager.getOriginalConfigDir().toFile()
        val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
        if (productInfo.shouldCheckPlugins()) {
            val licensedPlugin = productInfo.plugins().firstOrNull { plugin ->
                plugin.code() == invokeHidden(
                    MethodLookup.method(9016714678323648733L, keySeed),
                    MethodLookup.field(8653215034261716764L, keySeed).get(null),
                    MethodLookup.args(
                        (codeKey ushr 48).toInt().toShort(),
                        (codeKey shl 16 ushr 48).toInt().toShort(),
                        (codeKey shl 32 ushr 32).toInt()
                    )
                ) as String
            }
            if (licensedPlugin != null) {
                return LicensedFeedbackSession(
                    (sessionArgsKey ushr 48).toInt().toShort(),
                    platformProductDescriptor,
                    productInfo.productName(),
                    productInfo.productVersion(),
                    backendPlugins,
                    (sessionArgsKey shl 16 ushr 48).toInt().toShort(),
                    flsUrl,
                    defaultProject,
                    onProjectOpened,
                    onLicensingChanged,
                    (sessionArgsKey shl 32 ushr 32).toInt(),
                    configDir
                )
            }
        }
        return DefaultFeedbackSession(
            platformProductDescriptor,
            productInfo.plugins(),
            productInfo.productName(),
            productInfo.productVersion(),
            defaultSessionKey,
            productInfo.shouldCheckPlugins(),
            backendPlugins,
            flsUrl,
            defaultProject,
            onProjectOpened,
            onLicensingChanged,
            configDir
        )
    }

    private fun unregisterSession(
        sessionManager: RemoteSessionManager,
        projectName: String,
        sessionKey: Key<String>
    ) {
        val keySeed = 124009859908201L
        invokeHidden(
            MethodLookup.method(445069781561081658L, keySeed),
            sessionManager,
            MethodLookup.args(keySeed xor 0x7dbfd3357d00L, projectName)
        )
        application.removeUserData(sessionKey)
    }

    private suspend fun readFlag(protocol: IProtocol): Boolean =
        protocol.codeWithMeUnattendedHostControlModel.projectOpenAllowed.valueOrNull == true

    private suspend fun disconnectCheck(
        protocol: IProtocol,
        id: PluginId
    ): Boolean = protocol.codeWithMeUnattendedHostControlModel.enabledPlugins.valueOrNull?.contains(id.idString) == true

    // Calls a method resolved through MethodLookup and rethrows whatever its target threw
    private fun invokeHidden(method: Method, receiver: Any?, args: Array<out Any?>): Any? {
        try {
            return method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    // Splits the packed data into length-prefixed chunks and unmasks each one into the table
    private fun unpackStrings(data: String, firstLength: Int, seed: Int, table: Array<String?>, start: Int): Int {
        var count = start
        var length = firstLength
        var position = 0
        while (true) {
            val chars = data.substring(position, position + length).toCharArray()
            var index = 0
            do {
                chars[index] = (chars[index].code xor (seed xor chunkMasks[index % 7])).toChar()
                index++
            } while (index < chars.size)
            table[count++] = String(chars).intern()
            position += length
            if (position >= data.length) {
                return count
            }
            length = data[position].code
            position++
        }
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(id: Int, salt: Int, seed: Int): String {
        val index = (id xor seed xor 0x772) and 0xffff
        if (decodedStrings[index] == null) {
            val chars = encodedStrings[index]!!.toCharArray()
            val offset = keyTable[chars[0].code and 0xff]
            val mixed = salt xor seed
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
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
            decodedStrings[index] = String(chars).intern()
        }
        return decodedStrings[index]!!
    }
}
