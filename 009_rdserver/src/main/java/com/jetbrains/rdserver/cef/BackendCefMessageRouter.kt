package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import org.cef.browser.CefBrowser
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

private val LOG: Logger = logger<BackendCefMessageRouter>()

class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter(config) {
  companion object {
    // Per-position keys used when unpacking the encoded string table
    private val SEGMENT_KEYS = intArrayOf(57, 87, 93, 53, 57, 72, 123)

    // Substitution table selecting the start key from the first encoded character
    private val KEY_TABLE = intArrayOf(
      142, 205, 117, 202, 143, 32, 198, 189, 72, 218,
      95, 75, 235, 55, 157, 250, 248, 252, 179, 220,
      48, 87, 39, 1, 254, 139, 7, 74, 79, 251,
      165, 40, 216, 151, 49, 112, 122, 52, 26, 46,
      69, 224, 78, 212, 35, 50, 9, 192, 149, 184,
      158, 94, 127, 37, 47, 244, 230, 181, 101, 34,
      237, 232, 8, 137, 187, 166, 42, 136, 174, 38,
      73, 110, 129, 65, 144, 130, 119, 116, 123, 227,
      159, 60, 168, 172, 18, 103, 124, 132, 199, 155,
      178, 219, 134, 152, 170, 96, 176, 242, 161, 62,
      100, 88, 58, 115, 207, 91, 153, 111, 162, 126,
      93, 44, 20, 56, 185, 77, 194, 180, 197, 169,
      83, 14, 140, 249, 222, 195, 204, 102, 4, 59,
      236, 53, 66, 163, 173, 183, 206, 28, 90, 118,
      231, 97, 70, 221, 239, 223, 6, 175, 229, 200,
      160, 191, 12, 29, 0, 193, 135, 22, 148, 19,
      238, 31, 99, 89, 98, 182, 213, 81, 228, 214,
      36, 16, 241, 107, 33, 121, 245, 120, 128, 217,
      45, 253, 203, 64, 146, 11, 63, 13, 141, 24,
      15, 147, 84, 23, 67, 177, 17, 125, 201, 211,
      71, 2, 171, 5, 186, 243, 210, 208, 109, 10,
      164, 233, 188, 154, 43, 108, 131, 240, 138, 104,
      41, 82, 25, 150, 80, 247, 30, 209, 196, 215,
      246, 21, 92, 225, 68, 133, 61, 255, 226, 106,
      167, 27, 234, 51, 54, 114, 85, 76, 113, 3,
      86, 105, 145, 57, 156, 190
    )

    private val encodedStrings: Array<String?> = arrayOfNulls(18)
    private val decodedStrings: Array<String?> = arrayOfNulls(18)

    init {
      // Each packed source is a sequence of length-prefixed segments; the first segment's length is passed in
      val count = unpackSegments("", 7, 19, 0)
      unpackSegments("", 17, 41, count)
    }

    private fun unpackSegments(packed: String, firstLength: Int, key: Int, start: Int): Int {
      var index = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor SEGMENT_KEYS[j % 7])).toChar()
        }
        encodedStrings[index++] = String(chars).intern()
        position += length
        if (position >= packed.length) return index
        length = packed[position].code
        position++
      }
    }

    // Decodes an entry of the string table on first use and caches the result
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      val slot = (index xor salt xor 0xffffbf73.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      val offset = KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }

  private val handlers = CopyOnWriteArrayList<CefMessageRouterHandler>()
  private val pendingQueries = MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback>()

  override fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
    if (first) {
      handlers.add(0, handler)
    }
    else {
      handlers.add(handler)
    }

    return true
  }

  override fun removeHandler(handler: CefMessageRouterHandler): Boolean {
    val isRemoved = handlers.remove(handler)
    if (isRemoved) {
      synchronized(this.pendingQueries) {
        for (callback in pendingQueries[handler]) {
          callback.cancel(decodeString(-910159781, -910148068, 63252893511467L.toInt()))
        }
      }
    }

    return isRemoved
  }

  override fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
    synchronized(this.pendingQueries) {
      for (pendingQuery in pendingQueries.entrySet()) {
        // When the handler is null, we cancel requests from all handlers
        if (handler == null || handler == pendingQuery.key) {
          for (callback in pendingQuery.value) {
            // When the browser is null, we cancel requests for all browsers
            if (browser == null || browser == callback.browser) {
              callback.cancel(decodeString(1445046671, 1445061715, 101415617697530L.toInt()))
            }
          }
        }
      }
    }
  }

  override fun dispose() {
  }

  suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse {
    log(browser, query) {
      "${decodeString(-654144724, -654147369, 43268154668116L.toInt())}${query.persistent}" +
      "${decodeString(-654144725, 654125779, 43268154668116L.toInt())}${query.request}"
    }

    val cefFrame = query.frame.fromModel()

    for (handler in this.handlers) {
      val queryCallback = CompletableCefQueryCallback(browser)
      if (handler.onQuery(browser, cefFrame, query.queryId, query.request, query.persistent, queryCallback)) {
        log(browser, query) { "${decodeString(-1796388577, -1796396189, 133021228529249L.toInt())}$handler" }

        synchronized(this.pendingQueries) {
          pendingQueries.putValue(handler, queryCallback)
        }

        val response = try {
          queryCallback.await()
        }
        catch (e: OurCancellationException) {
          handler.onQueryCanceled(browser, cefFrame, query.queryId)
          log(browser, query) { "${decodeString(-1028455407, 1028445991, 26522451491693L.toInt())}${e.message}" }
          return RdCefQueryFailure(-1, e.message)
        }
        catch (e: CancellationException) {
          handler.onQueryCanceled(browser, cefFrame, query.queryId)
          log(browser, query) { decodeString(948817134, 948810835, 27151834444691L.toInt()) }
          throw e
        }
        finally {
          synchronized(this.pendingQueries) {
            pendingQueries.remove(handler, queryCallback)
          }
        }
        log(browser, query) { "${decodeString(-1968982742, -1968979437, 93138334779977L.toInt())}$response" }
        return response
      }
    }

    log(browser, query) { decodeString(560299234, -560289692, 70320939254656L.toInt()) }
    return RdCefQueryFailure(-1, null)
  }

  private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
    if (LOG.isDebugEnabled) LOG.debug(
      "${decodeString(1863166499, 1863177731, 99387975013720L.toInt())}${browser.identifier}" +
      "${decodeString(1863166498, 1863159308, 99387975013720L.toInt())}${query.queryId}" +
      "${decodeString(1863166497, -1863170910, 99387975013720L.toInt())}${messageProvider()}"
    )
  }
}
