// Stand-in for the host (the IDE platform): the panel client controls built from Be models are shown in.
package com.jetbrains.rd.ui.bindable.views.utils

open class BeControlsAccessibleJPanel : javax.swing.JPanel()
