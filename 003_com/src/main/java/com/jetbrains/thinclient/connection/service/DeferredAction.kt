package com.jetbrains.thinclient.connection.service

class DeferredAction(
    private val session: Session,
    private val index: Int,
    private val key: String,
) {
    /**
     * Dispatches the registry entry for [index] with [key]; the callback hands the same index back to the session.
     */
    fun runAction() {
        val registry = session.registryFor(index)

        session.dispatch(registry, key) { session.handle(index) }
    }
}
