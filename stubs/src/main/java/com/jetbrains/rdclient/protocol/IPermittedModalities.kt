// Stand-in for the host (the IDE platform): which modal states may pump the protocol's messages.
package com.jetbrains.rdclient.protocol

interface IPermittedModalities {
  fun allowPumpProtocolUnderCurrentModality()

  companion object {
    /** The stand-in protocol is not pumped per modality, so every modality is already allowed. */
    private val instance = object : IPermittedModalities {
      override fun allowPumpProtocolUnderCurrentModality() {}
    }

    fun getInstance(): IPermittedModalities = instance
  }
}
