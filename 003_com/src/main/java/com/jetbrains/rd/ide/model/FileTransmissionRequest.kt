package com.jetbrains.rd.ide.model

/** Names one file transmission between the frontend and the host. */
data class FileTransmissionRequest(val id: String)
