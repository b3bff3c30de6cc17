package com.intellij.platform.split.connection.network.turn.message.request

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import org.ice4j.message.Message
import org.ice4j.stack.TransactionID

/** Builds a STUN/TURN request and gives it a fresh transaction id, so it can be encoded and sent. */
object TurnRequestCreator {
  private val logger = Logger.getInstance(TurnRequestCreator::class.java)

  fun <T : Message> create(name: String, factory: () -> T): T = factory().also {
    it.transactionID = TransactionID.createNewTransactionID().bytes
    logger.debug { "$name request ${TransactionID.toString(it.transactionID)}" }
  }
}
