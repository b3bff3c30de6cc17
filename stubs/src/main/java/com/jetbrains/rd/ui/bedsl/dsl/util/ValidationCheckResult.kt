// Stand-in for the host (the IDE platform): the outcome of a text box's validation rule.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(val message: String? = null, val states: ValidationStates = ValidationStates.validationError) {
  constructor(state: ValidationStates) : this(null, state)
}
