// Stand-in for the host (the IDE platform): the id by which the protocol names an open project.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId
import java.util.WeakHashMap

private val projectIds = WeakHashMap<Project, RdProjectId>()

val Project.rdProjectId: RdProjectId get() = getOrCreateRdProjectId(this)

/** The open project this id names, if any. */
fun RdProjectId.toProject(): Project? = synchronized(projectIds) { projectIds.entries.firstOrNull { it.value == this }?.key }

fun getOrCreateRdProjectId(project: Project): RdProjectId =
  synchronized(projectIds) { projectIds.getOrPut(project) { RdProjectId(projectIds.size.toString()) } }
