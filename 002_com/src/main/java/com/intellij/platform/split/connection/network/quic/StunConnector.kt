package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack

/**
 * Discovers the external address of a UDP socket through STUN servers
 * and keeps sending binding requests to them while the lifetime is alive.
 */
object StunConnector {

  private val encryptedStrings: Array<String?>

  private val decryptedStrings: Array<String?>

  // Decodes the string table used by decryptString
  init {
    val chunkMasks = intArrayOf(4, 78, 42, 41, 126, 70, 93)
    val strings = arrayOfNulls<String>(38)
    var count = 0
    var data = ""
    var dataLength = data.length
    var chunkLength = 8
    var position = -1
    var chunkKey = 30
    var secondBlock = false
    while (true) {
      position++
      val chars = data.substring(position, position + chunkLength).toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (chunkKey xor chunkMasks[index % 7])).toChar()
        index++
      }
      while (index < chars.size)
      strings[count++] = String(chars).intern()
      position += chunkLength
      if (position < dataLength) {
        chunkLength = data[position].code
        continue
      }
      if (secondBlock) break
      data = ""
      dataLength = data.length
      chunkLength = 9
      position = -1
      chunkKey = 51
      secondBlock = true
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(38)
  }

  private val logger: Logger = Logger.getInstance(javaClass)

  private val stunStack = StunStack()

  private val keyTable = intArrayOf(
    188, 172, 46, 81, 24, 97, 173, 125, 243, 143,
    79, 99, 111, 224, 19, 41, 117, 206, 181, 142,
    212, 150, 223, 28, 240, 90, 183, 218, 242, 195,
    136, 230, 116, 140, 87, 152, 174, 141, 170, 185,
    146, 102, 40, 75, 210, 119, 44, 82, 222, 201,
    144, 18, 211, 2, 226, 161, 101, 72, 100, 34,
    83, 237, 191, 71, 231, 197, 17, 114, 179, 229,
    219, 108, 86, 252, 51, 166, 37, 45, 135, 8,
    67, 23, 232, 168, 164, 184, 248, 20, 54, 162,
    225, 128, 91, 227, 131, 139, 60, 157, 16, 155,
    216, 199, 27, 238, 6, 25, 26, 52, 64, 189,
    247, 245, 159, 48, 190, 50, 193, 32, 15, 147,
    10, 3, 92, 158, 53, 121, 66, 0, 169, 126,
    176, 85, 93, 11, 207, 30, 38, 233, 204, 88,
    205, 120, 9, 7, 59, 182, 160, 29, 12, 31,
    134, 4, 80, 35, 73, 208, 77, 98, 89, 215,
    123, 180, 49, 105, 14, 104, 115, 153, 214, 253,
    69, 1, 107, 156, 36, 187, 57, 109, 167, 239,
    145, 112, 244, 118, 62, 103, 148, 122, 113, 5,
    94, 235, 178, 43, 255, 47, 96, 241, 217, 132,
    137, 33, 68, 84, 149, 42, 213, 236, 186, 228,
    234, 196, 138, 154, 39, 133, 74, 95, 70, 165,
    200, 177, 13, 198, 21, 76, 194, 246, 63, 110,
    78, 203, 22, 175, 106, 65, 221, 171, 209, 56,
    192, 124, 249, 61, 151, 58, 254, 250, 163, 55,
    251, 127, 202, 130, 220, 129
  )

  /**
   * Periodically sends binding requests to the STUN server from a background thread while the lifetime is alive.
   * The returned future completes with the mapped address from the first response.
   */
  fun maintainStunServerConnection(lifetime: Lifetime,
                                   socket: IDatagramSocketWrapper,
                                   stunTurnUrl: StunTurnUrl,
                                   pingDelay: Duration = Duration.ofSeconds(1)): CompletableFuture<InetSocketAddress> {
    val outerKey = 14652378836859L.toInt()
    val result = CompletableFuture<InetSocketAddress>()
    val socketAddress = socket.localAddress
    val threadName: String = decryptString(-2049576505, 2049595731, outerKey) + socketAddress

    val thread = thread(isDaemon = true, name = threadName) {
      val key = 100461517765874L.toInt()
      try {
        logger.info(decryptString(-2062261695, -2062270936, key) + stunTurnUrl)

        val stunServerAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)

        if (lifetime.isNotAlive) {
          logger.debug(threadName + decryptString(-2062261690, -2062271963, key))
          return@thread
        }

        addStunPacketsHandler(lifetime, socket, stunTurnUrl) { result.complete(it) }

        val request = TurnRequestCreator
          .create(decryptString(-2062261689, -2062277172, key)) {
            MessageFactory.createBindingRequest().apply { putAttribute(AttributeFactory.createChangeRequestAttribute()) }
          }

        val message = request.encode(stunStack)

        while (lifetime.isAlive && !Thread.interrupted()) {
          logger.trace {
            decryptString(-2062261692, -2062260207, key) + stunTurnUrl.protocol.name +
            decryptString(-2062261691, 2062256506, key) + socket.localAddress +
            decryptString(-2062261670, 2062264312, key) + stunServerAddress
          }
          try {
            socket.send(message, stunServerAddress)
          }
          catch (t: Throwable) {
            logger.debug(decryptString(-2062261669, -2062262900, key) + stunTurnUrl.protocol.name +
                         decryptString(-2062261672, -2062260105, key) + socket.localAddress +
                         decryptString(-2062261671, -2062278228, key) + stunServerAddress +
                         decryptString(-2062261666, -2062257146, key) + t.message, t)
          }
          Thread.sleep(pingDelay.toMillis())
        }
      }
      catch (ignore: InterruptedException) {
        logger.trace { threadName + decryptString(-2062261665, -2062267968, key) }
      }
      catch (t: Throwable) {
        logger.error(threadName + decryptString(-2062261668, -2062283241, key) + t.message, t)
      }
    }

    // Joins the sender thread when the lifetime ends
    lifetime.onTermination {
      ThreadUtil.gracefullyJoinThread(thread)
    }
    return result
  }

  /**
   * Returns the mapped address reported first by any of the servers,
   * or null if none is received within the timeout.
   */
  suspend fun getStunnedAddress(lifetime: Lifetime,
                                servers: List<StunTurnUrl>,
                                socket: IDatagramSocketWrapper,
                                timeout: Duration = Duration.ofSeconds(4)): InetSocketAddress? {
    val key = 5858211854588L
    val firstRespondedServerFuture = CompletableFuture<InetSocketAddress?>()
    val getStunnedAddressStartTime = try {
      ReflectionHelper.resolveMethod(-472867336568717642L, key).invoke(null, *ReflectionHelper.invocationArguments()) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

    val definition = lifetime.createNested()
    try {
      val nestedLifetime = definition.lifetime
      val stunFutures = servers.map { stunServer ->
        logger.debug { decryptString(-123541950, 123556160, key.toInt()) + stunServer }
        maintainStunServerConnection(nestedLifetime, socket, stunServer).whenComplete { stunnedAddress, throwable ->
          val callbackKey = 139928209129617L
          logger.trace { decryptString(-1825366480, 1825373778, callbackKey.toInt()) + stunnedAddress }
          if (throwable != null) {
            logger.error(decryptString(-1825366477, -1825354511, callbackKey.toInt()) + stunServer + "", throwable)
            return@whenComplete
          }
          val finishedAt = try {
            ReflectionHelper.resolveMethod(80347610031736539L, callbackKey).invoke(null, *ReflectionHelper.invocationArguments()) as Long
          }
          catch (e: InvocationTargetException) {
            throw e.targetException
          }
          logger.info(decryptString(-1825366478, -1825356075, callbackKey.toInt()) + stunnedAddress +
                      decryptString(-1825366475, -1825373468, callbackKey.toInt()) + stunServer +
                      decryptString(-1825366476, 1825367908, callbackKey.toInt()) + (finishedAt - getStunnedAddressStartTime) +
                      decryptString(-1825366473, -1825370330, callbackKey.toInt()))
          firstRespondedServerFuture.complete(stunnedAddress)
        }
      }
      CompletableFuture.allOf(*stunFutures.toTypedArray()).whenComplete { _, throwable ->
        if (throwable != null) {
          firstRespondedServerFuture.complete(null)
        }
      }

      val stunnedAddress = try {
        withTimeout(timeout) { firstRespondedServerFuture.await() }
      }
      catch (e: TimeoutCancellationException) {
        logger.info(decryptString(-123541949, -123564035, key.toInt()) + Formats.formatDuration(timeout))
        null
      }
      if (stunnedAddress == null) {
        logger.info(decryptString(-123541940, -123551488, key.toInt()) + servers)
      }
      return stunnedAddress
    }
    finally {
      definition.terminate()
    }
  }

  private fun addStunPacketsHandler(lifetime: Lifetime,
                                    socketWrapper: IDatagramSocketWrapper,
                                    stunTurnUrl: StunTurnUrl,
                                    handler: (InetSocketAddress) -> Unit) {
    var loggedMappedAddress = false
    socketWrapper.adviseOnSpecificAddressPackets(lifetime, InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)) handlePacket@{ packetBytes ->
      val key = 57261197530729L.toInt()
      val message = try {
        Message.decode(packetBytes, 0, packetBytes.size)
      }
      catch (e: StunException) {
        logger.warn(decryptString(693537009, -693545091, key), e)
        return@handlePacket
      }
      // attribute type 0x0001 is MAPPED-ADDRESS
      val address = (message.getAttribute('\u0001') as? MappedAddressAttribute)?.address
                    ?: TurnAttributeCollector.getMappedAddress(message)
      val responseAddress = InetSocketAddress(address.address, address.port)
      if (loggedMappedAddress) {
        logger.trace {
          decryptString(693537008, -693551470, key) + stunTurnUrl.protocol.name +
          decryptString(693537011, 693555106, key) + responseAddress
        }
      }
      else {
        logger.info(decryptString(693537010, -693565177, key) + stunTurnUrl.protocol.name +
                    decryptString(693537013, 693536739, key) + responseAddress)
        loggedMappedAddress = true
      }
      handler(responseAddress)
    }
  }

  // Decrypts an entry of the string table and caches the result
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    val slot = (index xor key xor 0x1eb8) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = keyTable[chars[0].code and 0xff]
      val mixed = seed xor key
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
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
