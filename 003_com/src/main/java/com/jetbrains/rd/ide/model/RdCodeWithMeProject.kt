package com.jetbrains.rd.ide.model

/** The model of a project shared in a code-with-me session; projects hold it under `CodeWithMeKeys.key`. */
class RdCodeWithMeProject
