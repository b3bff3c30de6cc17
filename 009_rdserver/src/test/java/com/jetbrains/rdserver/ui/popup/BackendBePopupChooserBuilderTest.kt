package com.jetbrains.rdserver.ui.popup

import com.intellij.util.Consumer
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import javax.swing.JList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class BackendBePopupChooserBuilderTest {
  @Test
  fun `chooser popup goes to the client with its settings and callbacks only while a client is served`() {
    val session = RemoteAppSessionImpl(Protocol())
    val chosen = ArrayList<String?>()
    fun builder() = BackendBePopupChooserBuilder(session, JList(arrayOf("a", "b"))).apply {
      setTitle("Pick")
      setItemChosenCallback(Consumer<String?> { chosen.add(it) })
    }

    assertFalse(builder().createPopup() is BackendBeAbstractPopup)

    BackendBeAbstractPopup.setSharedState(BackendBeAbstractPopup.SharedState(session))
    try {
      val popup = builder().createPopup() as BackendBeAbstractPopup
      assertEquals("Pick", popup.settings.title)
      assertSame(session, popup.settings.session)
      @Suppress("UNCHECKED_CAST")
      (popup.contentProvider as BeListPopupContentProvider<String?>).itemChosen("b")
      assertEquals(listOf("b"), chosen)
    }
    finally {
      BackendBeAbstractPopup.setSharedState(null)
    }
  }
}
