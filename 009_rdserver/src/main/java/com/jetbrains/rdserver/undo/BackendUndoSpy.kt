package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {

  override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    val commandName = CommandProcessor.getInstance().currentCommandName ?: ""

    withStartSession("${decodeString(1347158475, -1347164033, 49054168678284L.toInt())}$commandName") {
      val cmdDescriptor = RdPatchCmdDescriptorStart(
        cmdName = "${decodeString(-1303901950, 1303888483, 92744219916109L.toInt())}$commandName",
        trnspGroup = if (CommandProcessor.getInstance().isUndoTransparentActionInProgress) RdTrnspGroupId() else null,
        project = getOrCreateRdProjectId(project),
      )
      it.pushChange(RdCmdItem(cmdDescriptor))
    }
  }

  override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    withSession(isStart = false) {
      val fileIds = action.affectedDocuments?.mapNotNull { docRef -> it.getFileId(docRef) }?.toList()
      if (fileIds != null && fileIds.isEmpty()) return@withSession

      val item = RdPatchUndoableActionUpdate(
        type = type.toString(),
        fileIds = fileIds,
        global = action.isGlobal,
        project = getOrCreateRdProjectId(project),
      )
      it.pushChange(RdCmdItem(item))
    }
  }

  override fun commandMergerFlushed(project: Project?) {}

  override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    withCloseSession("${decodeString(1149556681, -1149553552, 27287076776329L.toInt())}${CommandProcessor.getInstance().currentCommandName}") {
      val cmdDescriptor = RdPatchCmdDescriptorUpdate(
        cmdName = "${decodeString(913792547, 913790373, 12890110632042L.toInt())}${commandName}",
        currentGroupId = it.getGroupId(commandGroupId, isTransparent),
        project = getOrCreateRdProjectId(project),
      )
      it.pushChange(RdCmdItem(cmdDescriptor))

      val endItem = RdPatchCmdDescriptorFinish(project = getOrCreateRdProjectId(project))
      it.pushChange(RdCmdItem(endItem))
    }
  }

  override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
    if (this.project != project) return
    if (!isBackendFirstUndoSupported()) return
    if (undoManager().isFrontendRequestProcessing) return

    val textEditor = editor as? TextEditor
    val textControlId = textEditor?.editor?.getTextControlId()
    if (editor != null && textControlId == null) return

    val projectId = getOrCreateRdProjectId(project)
    withStartSession(decodeString(254807146, 254831244, 15406302523945L.toInt())) {
      // add an undo group item carrying the text control id of the editor where undo was called (if any)
      it.pushChange(RdCmdItem(RdPatchCmdDescriptorStart(
        cmdName = "",
        trnspGroup = RdUndoGroupId(textControlId, isUndo),
        project = projectId,
      )))
      it.pushChange(RdCmdItem(RdPatchCmdDescriptorFinish(projectId)))
    }
    withCloseSession(decodeString(254807147, -254829491, 15406302523945L.toInt())) {}
  }

  private fun ClientAppSession.getFileId(docRef: DocumentReference): RdFileId? {
    return undoManager().getFileId(this, docRef)
  }

  private fun ClientAppSession.getGroupId(commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? {
    if (isTransparent) return RdTrnspGroupId()
    if (commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP) return RdEdtGroupId()
    if (commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP) return RdDelGroupId()
    if (commandGroupId is DocCommandGroupId) return null
    if (commandGroupId is String) return RdStringGroupId(commandGroupId)
    if (commandGroupId is Int) return RdIntGroupId(commandGroupId)
    if (commandGroupId is Document) return getDocumentGroupId(commandGroupId)
    return null
  }

  private fun ClientAppSession.getDocumentGroupId(document: Document): RdDocGroupId? {
    val file = FileDocumentManager.getInstance().getFile(document) ?: return null
    val fileId = file.bind(this) ?: return null
    return RdDocGroupId(fileId)
  }

  /**
   * @param block is executed on EDT
   */
  private fun withStartSession(name: String, block: (ClientAppSession) -> Unit) {
    withSession(isStart = true) {
      val sessionName = "${decodeString(721271718, 721275094, 36696921851373L.toInt())}$name${decodeString(721271719, -721271051, 36696921851373L.toInt())}${it.clientId}"
      BackendPatchEngineHost.getInstance(it).scope.launch(Dispatchers.EDT + ClientId.coroutineContext(), CoroutineStart.UNDISPATCHED) {
        val session = it.getEngine().openAccumulatingSession(explicitCall = true, sessionName, it)
        block(it)

        Lifetime.using { lifetime ->
          BackendMarkupSuppressors.getInstance(it).getGlobalSuppressor().suppress(lifetime, sessionName)
          session.session.awaitCompleted()
        }
      }
    }
  }

  private fun withCloseSession(name: String, block: (ClientAppSession) -> Unit) =
    withSession(isStart = false) {
      block(it)
      it.getEngine().closeCurrentSession("${decodeString(-2019229340, -2019210143, 95389204447025L.toInt())}$name${decodeString(-2019229339, 2019206288, 95389204447025L.toInt())}${it.clientId}")
    }

  private fun withSession(isStart: Boolean, block: (ClientAppSession) -> Unit) {
    ClientSessionsUtil.forEachSession(application, ClientKind.REMOTE) {
      if (isStart || (it.getEngine() as RdPatchEngine).getCurrentSession() != null) {
        block(it)
      }
    }
  }

  private fun ClientAppSession.pushChange(step: RdPatchItem) {
    getEngine().getCurrentChangeScope().pushChange(step)
  }

  private fun isBackendFirstUndoSupported(): Boolean = false

  private fun undoManager() = UndoManager.getInstance(project) as BackendUndoManager

  private fun isUndoRedoBackendFirstInProgress(): Boolean {
    if (!isBackendFirstUndoSupported()) return false
    return undoManager().isUndoInProgress || undoManager().isRedoInProgress
  }

  companion object {
    // per-position XOR mask applied when unpacking the packed string blobs
    private val UNPACK_MASK = intArrayOf(93, 77, 42, 39, 29, 31, 127)

    // substitution table indexed by the first encoded char of a table entry
    private val KEY_SHIFTS = intArrayOf(
      34, 250, 43, 245, 187, 149, 194, 113, 242, 116, 238, 76, 53, 191, 150, 172,
      50, 206, 81, 124, 88, 25, 248, 102, 195, 96, 196, 115, 225, 207, 114, 60,
      138, 99, 17, 131, 244, 15, 122, 158, 91, 90, 165, 173, 174, 219, 92, 218,
      209, 65, 228, 148, 20, 234, 181, 247, 235, 47, 110, 226, 80, 185, 68, 59,
      171, 8, 145, 170, 83, 232, 211, 1, 162, 4, 130, 71, 177, 186, 202, 31,
      223, 26, 119, 215, 192, 70, 54, 98, 33, 167, 55, 84, 48, 5, 175, 24,
      29, 227, 13, 106, 178, 140, 183, 201, 11, 231, 220, 252, 221, 61, 125, 210,
      123, 137, 208, 73, 169, 39, 156, 67, 254, 151, 100, 94, 184, 44, 105, 164,
      16, 28, 135, 18, 133, 63, 142, 117, 19, 22, 79, 64, 3, 7, 243, 121,
      69, 128, 253, 62, 37, 107, 157, 251, 249, 27, 51, 255, 154, 40, 129, 95,
      101, 204, 134, 213, 214, 216, 224, 12, 152, 23, 126, 108, 159, 72, 35, 193,
      153, 176, 93, 143, 10, 45, 75, 199, 146, 118, 190, 197, 230, 32, 56, 30,
      136, 6, 212, 2, 182, 57, 161, 160, 85, 240, 36, 21, 155, 188, 97, 87,
      163, 9, 38, 132, 229, 49, 127, 77, 52, 111, 237, 42, 166, 236, 217, 0,
      203, 120, 103, 222, 180, 78, 189, 239, 147, 46, 58, 104, 82, 41, 109, 233,
      205, 86, 179, 141, 89, 14, 241, 139, 144, 200, 66, 246, 168, 74, 198, 112,
    )

    private val stringTable = arrayOfNulls<String>(20)
    private val stringCache = arrayOfNulls<String>(20)

    init {
      val unpacked = unpackStrings("", '\u0007', 58, 0)
      unpackStrings("", 'P', 63, unpacked)
    }

    private val BACKEND_COMMAND_PREFIX = decodeString(-859322526, -859316979, 39246551824692L.toInt())

    /**
     * Splits a blob of length-prefixed chunks (the first length is passed separately),
     * unmasks each chunk and stores it in the string table starting at [start].
     * Returns the next free table index.
     */
    private fun unpackStrings(packed: String, firstLength: Char, key: Int, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength.code
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor UNPACK_MASK[j % 7])).toChar()
        }
        stringTable[count++] = String(chars).intern()
        position += length
        if (position >= packed.length) return count
        length = packed[position].code
        position++
      }
    }

    /**
     * Decodes the string table entry selected by [id] and [salt], caching the result.
     */
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      val index = (id xor salt xor 0x7e45) and 0xffff
      stringCache[index]?.let { return it }

      val chars = stringTable[index]!!.toCharArray()
      val shift = KEY_SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256

      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }

      val decoded = String(chars).intern()
      stringCache[index] = decoded
      return decoded
    }
  }
}
