package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly

class SshAgentForwarder(
  val lifetime: Lifetime,
  private val sshRemoteAgentProxy: SshAgentConnection,
  private val ipcKeyToReuse: String?,
) {
  init {
    lifetime.onTermination {
      runCatching { close() }.getOrLogException(logger)
    }
  }
  
  val ipcKey: String by lazy {
    if (ipcKeyToReuse == null || ipcFactory.exists(ipcKeyToReuse)) ipcFactory.generateKey()
    else ipcKeyToReuse
  }
  
  private val agentIpc: SshAgentIpc by lazy {
    ipcFactory.create(ipcKey)
  }
  
  private val agentStarted = CompletableDeferred<Unit>()
  
  companion object {
    private val logger = Logger.getInstance(SshAgentForwarder::class.java)
    val ipcFactory: SshAgentIpcFactory = 
      when {
        SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
        SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
        else -> error("Unsupported OS")
      }
  }
  
  @TestOnly
  fun getSshAgentIpc(): SshAgentIpc = agentIpc

  private fun startForwarding() {
    try {
      agentIpc.open()
      agentStarted.complete(Unit)

      logger.info("Starting forwarding agent")

      while (lifetime.isAlive && agentIpc.isOpen()) {
        try {
          agentIpc.accept().use { acceptedIpc ->
            logger.info("Connect to proxy agent IPC")

            try {
              processAcceptedIPC(acceptedIpc)
            }
            catch (cx: ClosedChannelException) {
              throw cx
            }
            catch (e: Throwable) {
              logger.error("Failed to run SSH proxy agent", e)
            }
          }
        } catch (cl: ClosedChannelException) {
          logger.info("Channel ${agentIpc.getKey()} is closed: ${cl.message}")
          break
        }
      }
    }
    catch (e: IOException) {
      logger.error("Error binding to local agent socket", e)
      agentStarted.completeExceptionally(e)
    }
    catch (e: Throwable) {
      logger.error("Failed to close agent ipc", e)
      agentStarted.completeExceptionally(e)
    }
    finally {
      try {
        agentIpc.close()
      }
      catch (e: IOException) {
        logger.error("Failed to close local agent channel", e)
      }
      logger.trace("Stop forwarding agent on ${agentIpc.getKey()}")
      try {
        agentIpc.cleanup()
      }
      catch (e: Throwable) {
        logger.warn("Failed to remove agent socket file: " + e.message)
      }
    }
  }

  /**
   * This function handles accepted local ssh-agent IPC connection.
   * Tries to read ssh-agent commands, processes them by forwarding to the proxy ssh-agent and passes execution results to the `acceptedIpc`.
   *
   * Important: this method blocks executing thread until the socket is closed.
   * To stop processing of incoming ipc messages, close `acceptedIpc` by calling `acceptedIpc.close()`.
   */
  private fun processAcceptedIPC(acceptedIpc: SshAgentIpc.Streams) {
    DataInputStream(acceptedIpc.inputStream).use { localInputStream ->
      DataOutputStream(acceptedIpc.outputStream).use { localOutputStream ->
        try {
          while (true) {
            val bytesToRead = localInputStream.readInt()
            if (logger.isTraceEnabled) logger.trace("Received $bytesToRead bytes size")

            DataInputStream(ByteArrayInputStream(localInputStream.readNBytes(bytesToRead))).use { incomingMessageStream ->
              // It is okay to catch Throwable here, even though we could not recover in the future. We should disconnect ipc client
              processIncomingMessage(incomingMessageStream, localOutputStream)
            }
          }
        }
        catch (_: EOFException) {
          logger.info("got end of stream")
        }
        catch (cx: ClosedChannelException) {
          logger.info("channel closed")
          throw cx
        }
        catch (e: Throwable) {
          logger.error("Error reading input", e)
        }
      }
    }
  }
  
  private fun processIncomingMessage(
    incomingMessageStream: DataInputStream,
    dataOutputStream: DataOutputStream
  ) {
    val messageType = incomingMessageStream.readByte()
    val answerBuffer = ByteArrayOutputStream()
    val answerStream = DataOutputStream(answerBuffer)

    if (messageType == SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value) {
      if (logger.isTraceEnabled) logger.trace("Got SSH_AGENTC_EXTENSION")

      val extensionName = incomingMessageStream.readUTF()
      if (logger.isTraceEnabled) logger.trace("got extension $extensionName")

      answerStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
    } else if (messageType == SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value) {
      if (logger.isTraceEnabled) logger.trace("Requesting identities")

      val identities = try {
        sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(agentIpc.requesterProcessInfo))
      }
      catch (e: Throwable) {
        logger.warn("Failed to request identities", e)
        emptyList()
      }
      if (logger.isTraceEnabled) logger.trace("Answering with identities")

      answerStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value.toInt())
      answerStream.writeInt(identities.size)
      for (identity in identities) {
        val (keyBlob, commentBytes) = identity
        answerStream.writeInt(keyBlob.size)
        answerStream.write(keyBlob)
        answerStream.writeInt(commentBytes.size)
        answerStream.write(commentBytes)
      }
    } else if (messageType == SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value) {
      if (logger.isTraceEnabled) logger.trace("Sign request")

      val keyBlobSize = incomingMessageStream.readInt()
      val keyBlob = incomingMessageStream.readNBytes(keyBlobSize)
      val dataToSignSize = incomingMessageStream.readInt()
      val dataToSign = incomingMessageStream.readNBytes(dataToSignSize)
      val flags = incomingMessageStream.readInt().toUInt()
      val signRequest = SignRequestArg(keyBlob, dataToSign, flags, agentIpc.requesterProcessInfo)
      val signResult = sshRemoteAgentProxy.sign(signRequest)
      if (logger.isTraceEnabled) logger.trace("Send response")

      when (signResult) {
        is SuccessSignRequestResult -> {
          if (logger.isTraceEnabled) logger.trace("Signed successfully")
          answerStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value.toInt())
          answerStream.writeInt(signResult.signature.size)
          answerStream.write(signResult.signature)
        }
        is FailureSignRequestResult -> {
          if (logger.isTraceEnabled) logger.trace("Signing failed")
          answerStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
        }
      }
    } else {
      if (logger.isTraceEnabled) logger.trace("Got unknown command $messageType")
    }
    val answer = answerBuffer.toByteArray()
    dataOutputStream.writeInt(answer.size)
    dataOutputStream.write(answer)
  }

  suspend fun start() {
    require(!forwardingThread.isAlive) { "not started" }
    forwardingThread.start()
    agentStarted.await()
  }

  private val forwardingThread = thread(start = false, isDaemon = true, name = "ssh-agent proxy forwarder") {
    try {
      startForwarding()
    }
    catch (e: Throwable) {
      logger.error("Failed to start forwarding agent: ", e)
    }
  }
  
  fun waitFor(timeoutMs: Long) {
    forwardingThread.join(timeoutMs)
  }
  
  fun isAlive() = forwardingThread.isAlive

  @Throws(IOException::class)
  fun close() {
    agentIpc.close()
  }
}
