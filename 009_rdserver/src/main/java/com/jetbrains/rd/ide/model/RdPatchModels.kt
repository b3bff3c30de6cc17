package com.jetbrains.rd.ide.model

/** Ids the protocol gives projects, files and text controls. */
data class RdProjectId(val value: String)

data class RdFileId(val value: Int)

data class TextControlId(val value: String)

/** One change pushed into a patch session that a client replays. */
abstract class RdPatchItem

/** A command step of a patch session. */
class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()

abstract class RdPatchCmdDescriptor

class RdPatchCmdDescriptorStart(val cmdName: String, val trnspGroup: RdCmdGroupId?, val project: RdProjectId) : RdPatchCmdDescriptor()

class RdPatchCmdDescriptorUpdate(val cmdName: String, val currentGroupId: RdCmdGroupId?, val project: RdProjectId) : RdPatchCmdDescriptor()

class RdPatchCmdDescriptorFinish(val project: RdProjectId) : RdPatchCmdDescriptor()

class RdPatchUndoableActionUpdate(val type: String, val fileIds: List<RdFileId>?, val global: Boolean, val project: RdProjectId) : RdPatchCmdDescriptor()

/** The undo group a command joins. */
abstract class RdCmdGroupId

class RdTrnspGroupId : RdCmdGroupId()

class RdEdtGroupId : RdCmdGroupId()

class RdDelGroupId : RdCmdGroupId()

class RdStringGroupId(val id: String) : RdCmdGroupId()

class RdIntGroupId(val id: Int) : RdCmdGroupId()

class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()

class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()
