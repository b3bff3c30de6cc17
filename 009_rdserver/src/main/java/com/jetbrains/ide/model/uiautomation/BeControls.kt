package com.jetbrains.ide.model.uiautomation

/** A control the client builds in its own UI toolkit. */
abstract class BeControl

class BeLabel(val text: String) : BeControl()

/** A backend Swing component the client shows as it is painted on the backend. */
class BeDirectTransferControl(val componentId: Int) : BeControl()
