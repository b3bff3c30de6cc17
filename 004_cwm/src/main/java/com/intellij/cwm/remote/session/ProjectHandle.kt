package com.intellij.cwm.remote.session

/** The handle a job holds of the project's side of a remote session. */
interface ProjectHandle
