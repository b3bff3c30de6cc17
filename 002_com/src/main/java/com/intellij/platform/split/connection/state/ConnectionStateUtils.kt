package com.intellij.platform.split.connection.state

class ConnectionStateUtils private constructor()
