// Stand-in for the host (the IDE platform): where an action runs when the IDE is used remotely.
package com.intellij.openapi.actionSystem.remoting

enum class ActionRemoteBehavior { FrontendOnly }

interface ActionRemoteBehaviorSpecification {
  val behavior: ActionRemoteBehavior?
}

/** An action that stands for the same action on the other side, under [mergeId]. */
interface ActionWithMergeId {
  val mergeId: String
}
