package com.jetbrains.rdserver.unattendedHost.connection

import java.net.InetAddress

/**
 * Where the host listens for direct guest connections: the address and the bound port.
 */
data class DirectConnectionDetails(val address: Pair<InetAddress, Int>)
