package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Per-position XOR masks applied to every packed chunk.
private val CHUNK_MASKS = intArrayOf(15, 57, 71, 48, 73, 4, 21)

// Key offsets selected by the first character of an encoded string.
private val DECODE_OFFSETS = intArrayOf(
    0, 130, 238, 95, 96, 158, 85, 187, 241, 240, 178, 31, 38, 155, 168, 77,
    248, 213, 84, 152, 110, 43, 221, 32, 5, 106, 227, 88, 200, 195, 194, 131,
    245, 49, 237, 22, 48, 177, 229, 220, 252, 255, 236, 82, 126, 180, 182, 189,
    98, 47, 19, 234, 183, 223, 45, 215, 233, 42, 93, 68, 27, 203, 140, 13,
    167, 55, 156, 145, 37, 23, 12, 151, 33, 114, 150, 148, 154, 39, 9, 71,
    127, 3, 207, 53, 87, 78, 165, 198, 146, 15, 230, 102, 202, 242, 124, 164,
    204, 188, 161, 191, 120, 143, 99, 35, 244, 247, 107, 115, 249, 75, 89, 253,
    24, 7, 17, 105, 128, 109, 73, 185, 176, 246, 30, 51, 125, 83, 208, 92,
    121, 231, 197, 108, 14, 64, 206, 74, 153, 218, 232, 122, 123, 46, 21, 20,
    70, 6, 171, 117, 250, 157, 214, 137, 119, 217, 10, 228, 199, 59, 192, 226,
    147, 166, 58, 139, 181, 210, 41, 101, 211, 175, 81, 201, 4, 60, 97, 205,
    79, 8, 225, 1, 118, 209, 11, 66, 179, 136, 103, 186, 144, 212, 40, 52,
    36, 142, 112, 16, 133, 61, 184, 135, 113, 65, 72, 116, 76, 94, 138, 28,
    173, 160, 129, 34, 134, 69, 44, 251, 62, 90, 172, 67, 26, 56, 50, 163,
    25, 219, 141, 100, 170, 57, 196, 86, 104, 239, 2, 149, 91, 222, 190, 216,
    169, 29, 159, 254, 132, 235, 54, 18, 111, 162, 174, 224, 63, 80, 243, 193
)

// Encoded string table, unpacked from length-prefixed chunks at load time.
private val encodedStrings: Array<String?> = arrayOfNulls<String>(17).also { table ->
    val next = unpackChunks("", 87, 97, table, 0)
    unpackChunks("", 26, 33, table, next)
}

private val decodedStrings = arrayOfNulls<String>(17)

internal val LOG: Logger = Logger.getInstance(BackendAsyncActionHost::class.java)

internal val CompositeIdWrapperGroupKey: Key<List<AnAction>> =
    Key.create(decodeString(630446700 + 28414, 630446700 + 30608, 62757431649636L.toInt()))

suspend fun dumpUpdateSessionCaches(
    updateSession: SuspendingUpdateSession,
    session: ClientAppSession,
    converter: BackendActionConverter,
    options: BackendActionConverter.Options,
    targetGroup: ActionGroup?
): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
    val dynamicIdsHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)
    val presentationSet = HashSet<String>()
    val childrenMap = HashMap<String, AnAction>()
    val presentationResult = ArrayList<ActionIdAndPresentationModel>()
    val childrenResult = ArrayList<GroupIdAndChildrenModel>()
    val inlineActions = ArrayList<GroupIdAndChildrenModel>()
    (updateSession as SuspendingUpdateSessionInternal).visitCaches { action, key, value ->
        if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup) return@visitCaches
        if ((action as? ActionRemoteBehaviorSpecification)?.behavior == ActionRemoteBehavior.FrontendOnly) return@visitCaches
        val actionId =
            BackendActionIdProvider.getId(action, session) ?: (action as? ActionWithMergeId)?.mergeId ?: dynamicIdsHolder.getOrCreateId(
                action
            )
        if (key == decodeString(-34471410 + 65507, -34340340 - 63609, 99484361879035L.toInt())) {
            val presentation = value as Presentation
            presentationResult.add(ActionIdAndPresentationModel(actionId, presentation.toModel(action)))
            presentationSet.add(actionId)
            val inlineActionsList = presentation.getClientProperty(ActionUtil.INLINE_ACTIONS) as List<AnAction>?
            if (inlineActionsList != null) {
                inlineActions.add(
                    GroupIdAndChildrenModel(
                        actionId, inlineActionsList
                            .mapNotNull { converter.createModel(it, options) }
                    )
                )
            }
        }
        else if (key == decodeString(-34471410 + 65512, -34340340 - 64145, 99484361879035L.toInt())) {
            val children = value as List<AnAction>
            childrenResult.add(
                GroupIdAndChildrenModel(
                    actionId, children
                        .filterNot { (it as? ActionRemoteBehaviorSpecification)?.behavior == ActionRemoteBehavior.FrontendOnly }
                        .mapNotNull { converter.createModel(it, options) }
                )
            )
            childrenMap[actionId] = action
        }
    }

    // Groups that got children but no cached presentation have their presentation computed here.
    coroutineScope {
        childrenResult
            .filter { !presentationSet.contains(it.id) }
            .map { groupModel ->
                async {
                    val group = childrenMap.getValue(groupModel.id)
                    ActionIdAndPresentationModel(groupModel.id, updateSession.presentation(group).toModel(group))
                }
            }
            .awaitAll()
            .toCollection(presentationResult)
    }

    if (targetGroup != null) {
        checkResultForTargetGroup(targetGroup, session, presentationResult, childrenResult, childrenMap)
    }
    return Triple(presentationResult, childrenResult, inlineActions)
}

private fun checkResultForTargetGroup(
    targetGroup: ActionGroup,
    session: ClientAppSession,
    presentations: List<ActionIdAndPresentationModel>,
    children: List<GroupIdAndChildrenModel>,
    childrenMap: HashMap<String, AnAction>
) {
    if (presentations.isEmpty() && children.isEmpty()) {
        val targetId = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
        LOG.error(
            decodeString(-1392487680 - 63062, -1392618750 + 55962, 103437089943720L.toInt()) + targetGroup.javaClass.name +
                decodeString(-1392487680 - 63059, 1392487680 + 58947, 103437089943720L.toInt()) + targetId
        )
        return
    }
    val resultWrapperGroup = targetGroup as? CompositeIdWrapperGroup
    val actions = resultWrapperGroup?.actions ?: listOf(targetGroup)
    val incorrectAcitons = actions
        .asSequence()
        .filterIsInstance<ActionGroup>()
        .mapNotNull {
            val groupId = BackendActionIdProvider.getId(it, session)
            if (childrenMap[groupId] == null) groupId else null
        }
        .joinToString(decodeString(-1392487680 - 63057, -1392618750 + 62054, 103437089943720L.toInt()))
    if (incorrectAcitons.isNotEmpty()) {
        LOG.error(decodeString(-1392487680 - 63058, 1392618750 - 45337, 103437089943720L.toInt()) + incorrectAcitons)
    }
}

private fun unpackChunks(packed: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
    var index = start
    var length = firstLength
    var position = -1
    while (true) {
        position++
        val chars = packed.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
            chars[j] = (chars[j].code xor (key xor CHUNK_MASKS[j % 7])).toChar()
        }
        table[index++] = String(chars).intern()
        position += length
        if (position >= packed.length) return index
        // The character after each chunk holds the length of the next one.
        length = packed[position].code
    }
}

// Decodes and caches an entry of the encoded string table.
private fun decodeString(selector: Int, seed: Int, salt: Int): String {
    val index = (selector xor salt xor 0xffffec01.toInt()) and 0xffff
    decodedStrings[index]?.let { return it }
    val chars = encodedStrings[index]!!.toCharArray()
    val offset = DECODE_OFFSETS[chars[0].code and 0xff]
    val mixed = seed xor salt
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) oddKey += 256
    for (j in chars.indices) {
        if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
    }
    val decoded = String(chars).intern()
    decodedStrings[index] = decoded
    return decoded
}
