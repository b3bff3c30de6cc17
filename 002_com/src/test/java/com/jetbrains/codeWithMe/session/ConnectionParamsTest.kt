package com.jetbrains.codeWithMe.session

import java.net.URI
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectionParamsTest {
  @Test
  fun `connection parameters serialise and read back`() {
    val params = ConnectionParams("demo", "ann", Protocol.TCP, serverEndpoint = ArtifactInfo("127.0.0.1", 5990),
                                  clientEndpoint = ArtifactInfo("127.0.0.1", 5991), capabilities = setOf(Capability.EDIT),
                                  properties = mapOf("k" to "v"))
    val text = Json.encodeToString(ConnectionParams.serializer(), params)
    assertEquals(params, Json.decodeFromString(ConnectionParams.serializer(), text))

    val second = ConnectionParams2("demo", serverUri = URI("tcp://127.0.0.1:5990"), clientUri = URI("tcp://127.0.0.1:5991"),
                                   capabilities = emptySet(), participants = listOf(Participant("ann")))
    assertEquals(second, Json.decodeFromString(ESerializerHolder.serializer(), Json.encodeToString(ESerializerHolder.serializer(), second)))
  }
}
