package com.jetbrains.thinclient.connection.event

public class NonInstantiable private constructor()
