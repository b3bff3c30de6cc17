package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

/** The frontend's side of ssh-agent forwarding: whether it is on, and the agent calls it answers. */
class SshAgentProxyModel {
  val enabled = Property(false)
  val requestIdentities = RdCall<RequestIdentitiesArg, List<Pair<ByteArray, ByteArray>>>()
  val signRequest = RdCall<SignRequestArg, SignRequestResult>()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel get() = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }

/** The local process that asked the forwarded ssh-agent. */
class SshRequesterProcessInfo

class RequestIdentitiesArg(val requesterProcess: SshRequesterProcessInfo?)

class SignRequestArg(
  val keyBlob: ByteArray,
  val dataToSign: ByteArray,
  val flags: UInt,
  val requesterProcess: SshRequesterProcessInfo?,
)

abstract class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

class FailureSignRequestResult : SignRequestResult()
