@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.awt.peer

import java.awt.peer.ComponentPeer

/** The peer of a window painted on a client (its cursor is updated through [updateCursorImmediately]). */
interface LuxWindowPeer : ComponentPeer
