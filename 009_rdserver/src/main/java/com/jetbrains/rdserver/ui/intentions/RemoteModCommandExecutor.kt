package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

public class RemoteModCommandExecutor : ModCommandExecutorImpl() {
  private val canShowDialog: Boolean
    get() = Registry.`is`(decodeString(-415754040 - -24356, -415754040 - 519, 108517059444216L.toInt()))

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    if (!isGuest(editor) || isAvailableForInteractive(command)) {
      super.executeInteractively(context, command, editor)
    }
    else {
      super.executeInteractively(context, commandIsNotAvailable, editor)
    }
  }

  private fun isAvailableForInteractive(command: ModCommand): Boolean {
    if (command is ModCompositeCommand) {
      for (element in command.commands()) {
        if (!isAvailableForInteractive(element)) return false
      }
      return true
    }
    if (command is ModUpdateSystemOptions) return false
    if (command is ModShowConflicts) return canShowDialog
    if (command is ModEditOptions<*>) return canShowDialog
    return (
      command is ModChooseAction ||
        command is ModCopyToClipboard ||
        command is ModOpenUrl ||
        command is ModCreateFile ||
        command is ModDeleteFile ||
        command is ModMoveFile ||
        command is ModDisplayMessage ||
        command is ModHighlight ||
        command is ModNavigate ||
        command is ModNothing ||
        command is ModStartRename ||
        command is ModStartTemplate ||
        command is ModUpdateFileText ||
        command is ModUpdateReferences
    )
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    return if (!isGuest(null) || isAvailableForBatch(command)) {
      super.executeInBatch(context, command)
    }
    else {
      super.executeInBatch(context, commandIsNotAvailable)
    }
  }

  private fun isAvailableForBatch(command: ModCommand): Boolean {
    if (command is ModCompositeCommand) {
      for (element in command.commands()) {
        if (!isAvailableForBatch(element)) return false
      }
      return true
    }
    if (command is ModUpdateSystemOptions) return false

    return (command is ModShowConflicts
            || command is ModChooseAction
            || command is ModCopyToClipboard
            || command is ModOpenUrl
            || command is ModCreateFile
            || command is ModDeleteFile
            || command is ModMoveFile
            || command is ModDisplayMessage
            || command is ModHighlight
            || command is ModNavigate
            || command is ModNothing
            || command is ModStartRename
            || command is ModStartTemplate
            || command is ModUpdateFileText
            || command is ModEditOptions<*>
            || command is ModUpdateReferences
            )
  }

  private fun isGuest(editor: Editor?): Boolean {
    val id = if (editor == null) null else ClientEditorManager.getClientId(editor)
    val appSession = ClientSessionsManager.getAppSession(id ?: ClientId.current)
    return if (appSession == null) false else appSession.isGuest
  }

  private val commandIsNotAvailable: ModCommand = ModCommand.error(SplitBackendBundle.message(
    decodeString(1137425460 + (-9860).toChar().code, -1137556530 - -(-5206).toChar().code, 80958996045734L.toInt())))

  private companion object {
    // Per-position xor keys used while unpacking the string pool
    private val POOL_KEYS = intArrayOf(73, 81, 55, 8, 27, 106, 75)

    // Key offsets selected by the first character of a pooled string
    private val OFFSET_TABLE = intArrayOf(
      173, 196, 62, 208, 169, 161, 79, 138, 141, 246,
      84, 230, 37, 168, 56, 87, 176, 116, 235, 26,
      164, 82, 68, 114, 170, 135, 255, 31, 140, 96,
      186, 103, 221, 127, 24, 47, 225, 60, 158, 21,
      128, 252, 65, 50, 216, 94, 117, 18, 193, 212,
      40, 54, 180, 85, 191, 253, 81, 171, 232, 119,
      7, 80, 205, 115, 145, 3, 98, 156, 185, 187,
      181, 236, 8, 152, 136, 215, 2, 132, 175, 251,
      139, 5, 129, 189, 102, 149, 184, 188, 151, 155,
      19, 16, 77, 148, 233, 195, 118, 53, 13, 71,
      35, 142, 122, 43, 11, 178, 75, 144, 67, 200,
      88, 17, 218, 201, 154, 157, 162, 207, 76, 131,
      30, 44, 113, 160, 163, 109, 204, 10, 209, 95,
      247, 210, 6, 57, 219, 69, 51, 244, 105, 143,
      237, 197, 229, 166, 165, 159, 250, 49, 101, 73,
      39, 46, 20, 70, 38, 86, 89, 228, 123, 58,
      211, 133, 240, 239, 226, 134, 126, 192, 36, 111,
      150, 125, 59, 182, 124, 52, 108, 42, 74, 153,
      198, 146, 14, 29, 231, 130, 202, 224, 83, 222,
      249, 27, 9, 238, 25, 34, 179, 107, 55, 66,
      93, 28, 22, 223, 183, 234, 12, 220, 100, 33,
      63, 214, 245, 248, 45, 32, 41, 177, 112, 174,
      213, 90, 217, 78, 15, 241, 91, 97, 243, 172,
      92, 242, 227, 72, 0, 4, 23, 167, 48, 121,
      203, 104, 110, 61, 206, 120, 137, 147, 190, 199,
      64, 1, 194, 254, 106, 99,
    )

    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(11)
      var count = unpack("", 26, 30, strings, 0)
      count = unpack("", 19, 58, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(11)
    }

    /**
     * Splits [data] into length-prefixed chunks (the first chunk has [firstLength] chars),
     * unmasks each chunk and stores it into [target] starting at [start].
     * Returns the next free index.
     */
    private fun unpack(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      var index = start
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor POOL_KEYS[i % 7])).toChar()
        }
        target[index++] = String(chars).intern()
        position += length
        if (position >= data.length) break
        length = data[position].code
      }
      return index
    }

    /** Returns the pooled string selected by [selector] and [seed], decoding and caching it on first use. */
    private fun decodeString(selector: Int, key: Int, seed: Int): String {
      val index = (selector xor seed xor 0xffffca16.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val offset = OFFSET_TABLE[chars[0].code and 0xff]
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
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
