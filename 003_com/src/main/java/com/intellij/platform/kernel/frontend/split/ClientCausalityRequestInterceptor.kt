package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext

internal object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Substitution table selected by the first character of an encoded string
  private val charOffsets = intArrayOf(
    208, 165, 142, 230, 211, 214, 154, 131, 200, 39,
    93, 205, 223, 36, 115, 170, 99, 122, 62, 91,
    13, 168, 114, 118, 121, 186, 175, 88, 222, 166,
    145, 199, 202, 190, 221, 192, 112, 195, 55, 194,
    77, 189, 61, 204, 219, 52, 231, 143, 242, 7,
    254, 191, 237, 82, 176, 44, 107, 73, 80, 240,
    81, 16, 71, 84, 97, 217, 228, 25, 63, 60,
    167, 124, 243, 137, 171, 66, 1, 74, 238, 79,
    100, 43, 45, 68, 18, 22, 203, 83, 29, 224,
    101, 148, 72, 51, 78, 103, 32, 215, 116, 117,
    144, 56, 136, 207, 183, 220, 37, 95, 216, 69,
    28, 235, 4, 156, 30, 27, 20, 150, 151, 3,
    236, 65, 86, 120, 173, 34, 206, 232, 140, 57,
    164, 212, 96, 113, 188, 177, 94, 5, 253, 105,
    160, 135, 123, 227, 157, 111, 108, 102, 127, 193,
    181, 178, 130, 14, 134, 128, 89, 46, 49, 92,
    19, 185, 187, 179, 139, 182, 229, 76, 133, 245,
    246, 239, 2, 109, 163, 85, 17, 8, 104, 248,
    9, 129, 21, 247, 47, 33, 141, 12, 132, 169,
    234, 54, 155, 161, 126, 98, 226, 147, 250, 159,
    48, 218, 172, 67, 42, 6, 41, 210, 252, 233,
    87, 11, 38, 75, 31, 58, 196, 255, 197, 50,
    146, 249, 24, 209, 0, 59, 180, 184, 138, 10,
    53, 198, 26, 64, 106, 251, 241, 35, 158, 174,
    244, 225, 23, 201, 119, 213, 15, 110, 153, 152,
    125, 70, 149, 40, 162, 90,
  )

  private val encodedStrings: Array<String?> = unpackStrings()
  private val decodedStrings = arrayOfNulls<String>(10)

  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return withClock(request).let(::withPatchEngine)
  }

  private suspend fun withClock(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    if (coroutineContext[WithoutCausalityContextElement] != null) {
      return request
    } else if (!DbContext.isBound()) {
      return request
    } else {
      val clock = getClientClock(db()) ?: return request
      return request.copy(
        meta = request.meta + (decodeString(1641127470 + (-12040).toChar().code, 1641127470 + (-27263).toChar().code,
                                            121008049758580L.toInt()) to Json.encodeToJsonElement(clockSerializer, clock.compressed()))
      )
    }
  }

  private fun withPatchEngine(
    request: RpcMessage.CallRequest,
  ): RpcMessage.CallRequest {
    val app = ApplicationManager.getApplication()
    val session = app.getFrontendSessionOrNull() ?: return request
    if (session.isDisposed) {
      return request
    }
    val executor = FrontendAsyncRequestExecutor.getInstance(session)
    val lastQueuedRequest = executor.lastQueuedRequest
    if (lastQueuedRequest == -1L) {
      return request
    }
    val data = PatchEngineSynchronizationData(lastQueuedRequest)
    return request.copy(
      meta = request.meta + (decodeString(-359000730 + -(-1504).toChar().code, -359000730 + -(-19860).toChar().code,
                                          123909447439638L.toInt()) to Json.encodeToJsonElement(patchEngineSerializer, data))
    )
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val clock = result.meta[decodeString(-103807440 + -(-14815).toChar().code, -103807440 + -(-1122).toChar().code,
                                         33955907571288L.toInt())]?.let { meta ->
      Json.decodeFromJsonElement(clockSerializer, meta)
    } ?: return
    log.trace {
      decodeString(-103807440 + -(-14814).toChar().code, -103807440 + -(-11792).toChar().code, 33955907571288L.toInt()) +
      coroutineContext[Transactor] +
      decodeString(-103807440 + -(-14813).toChar().code, -103807440 + -(-1894).toChar().code, 33955907571288L.toInt()) +
      clock
    }
    try {
      await(clock)
    }
    catch (e: TimedOutWaitingForClockException) {
      log.warn(e) {
        displayName + decodeString(-103807440 + -(-14812).toChar().code, -103807440 + -(-30243).toChar().code,
                                   33955907571288L.toInt())
      }
      throw RpcCausalityTimeout(decodeString(-103807440 + -(-14803).toChar().code, 103807440 + (-28345).toChar().code,
                                             33955907571288L.toInt()), e)
    }
  }

  // Splits the two packed chunks into their length-prefixed segments and unmasks each one
  private fun unpackStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(10)
    val count = unpackChunk("", '/'.code, 29, strings, 0)
    unpackChunk("", '\''.code, 126, strings, count)
    return strings
  }

  private fun unpackChunk(data: String, firstLength: Int, seed: Int, out: Array<String?>, start: Int): Int {
    val masks = intArrayOf(7, 52, 75, 52, 106, 89, 74)
    var count = start
    var segmentLength = firstLength
    var offset = -1
    while (true) {
      offset++
      val chars = data.substring(offset, offset + segmentLength).toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (seed xor masks[index % 7])).toChar()
        index++
      }
      while (index < chars.size)
      out[count++] = String(chars).intern()
      offset += segmentLength
      if (offset >= data.length) {
        return count
      }
      segmentLength = data[offset].code
    }
  }

  // Decodes one of the encoded strings lazily and caches the result
  private fun decodeString(id: Int, key: Int, seed: Int): String {
    val index = (id xor seed xor 0x4e53) and 0xffff
    if (decodedStrings[index] == null) {
      val chars = encodedStrings[index]!!.toCharArray()
      val offset = charOffsets[chars[0].code and 0xff]
      val mixed = key xor seed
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
          evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[i].code) and 0xff
        }
      }
      decodedStrings[index] = String(chars).intern()
    }
    return decodedStrings[index]!!
  }
}
