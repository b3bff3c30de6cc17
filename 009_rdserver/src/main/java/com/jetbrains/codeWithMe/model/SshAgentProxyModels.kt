package com.jetbrains.codeWithMe.model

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
