package com.jetbrains.thinclient.options

/** A Settings page the host serves; the dialog may mark it beside its name. */
interface RemoteConfigurableMarker {
  fun setMarkerText(text: String?)
}
