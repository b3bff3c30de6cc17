@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.geom.Point2D
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.ArrayList
import java.util.function.Consumer
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import sun.awt.AWTAccessor

@Suppress("LeakingThis")
abstract class LuxComponentAdapter protected constructor(
  outerLifetime: Lifetime,
  protected val model: LxPanel,
  val window: Window
) {

  protected val logger = Logger.getInstance(LuxComponentAdapter::class.java)
  protected val paranoidLogger = Logger.getInstance(
    decryptString(-1154071350 + 33944, 1154071350 - 26783, 78242573257603L.toInt()) + LuxComponentAdapter::class.java.name)
  private var isInLayout = false
  private val afterLayoutActions = ArrayList<() -> Unit>()

  // guards against re-entrant updates between the window and the model
  private var reenterLock = false

  val lifetime = outerLifetime.createNested()
  val disposable: Disposable = lifetime.createNestedDisposable()

  private var bindingLifetime: LifetimeDefinition? = null

  val luxId = LuxHostService.getInstance().register(lifetime, this)

  private var graphicsAdapter: LuxGraphicsAdapter? = null

  private var lastMousePressedEvent: MouseEvent? = null

  protected val contentPane: Container
    get() = (window as? RootPaneContainer)?.contentPane ?: window

  val isBound get() = graphicsAdapter != null

  val session: ClientAppSession?
    get() = graphicsAdapter?.connection?.session

  init {
    if (logger.isTraceEnabled)
      logger.trace(decryptString(-1154071350 + 33942, -1154071350 + 40072, 78242573257603L.toInt()) + this)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    lifetime.onTermination { dispose() }
    model.position.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decryptString(-1551737730 + 11031, -1551737730 + 34778, 83272377648476L.toInt()) + it +
                     decryptString(-1551737730 + 11051, -1551737730 + 21606, 83272377648476L.toInt()) + model.location)
      receivePosition(it.fromLxInt())
    }
    model.size.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decryptString(105249210 + 7751, 105249210 + 12145, 122887499012810L.toInt()) + it +
                     decryptString(105249210 + 7813, 105249210 + 13752, 122887499012810L.toInt()) + model.location)
      receiveSize(it.width, it.height)
    }
    model.events.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decryptString(-239464890 + 34783, -239464890 + 30836, 105377262032111L.toInt()) + it +
                     decryptString(-239464890 + 34772, -239464890 + 37649, 105377262032111L.toInt()) + model.location)
      receiveEvent(it)
    }
    model.visible.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decryptString(-1177270740 - 8613, -1177270740 + 9827, 109767656466002L.toInt()) + it +
                     decryptString(-1177270740 - 8581, -1177270740 - 12866, 109767656466002L.toInt()) + model.location)
      receiveVisibilityChange(it)
    }
    model.graphicsConfiguration.advise(lifetime) {
      setGraphicsConfiguration(it.fromModel())
    }
    model.requestRepaint.set { _ ->
      if (logger.isTraceEnabled)
        logger.trace(decryptString(-962578080 + 40598, -962578080 + 35025, 137594534827298L.toInt()))
      repaint()
    }

    trackInputLocation()
  }

  private fun receiveVisibilityChange(v: Boolean) {
    if (reenterLock) return
    reenterLock = true
    try {
      window.isVisible = v
      if (v && isBound) {
        window.repaint()
      }
    } finally {
      reenterLock = false
    }
  }

  protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
    action()
    return false
  }

  private fun receiveEvent(event: LxEvent) {
    val session = session
    if (session == null) {
      logger.error(decryptString(-605412330 - 36131, 605412330 + 24579, 51467198551070L.toInt()) + event +
                   decryptString(-605412330 - 36132, 605412330 + 27198, 51467198551070L.toInt()) + this)
      return
    }

    val catchable = runWithKeyEventCatching {
      val isDrag = event is LxMouseEvent && event.type == LxMouseEventType.Dragged
      val clientAwtEvent = ClientId.withClientId(session.clientId) {
        UnattendedHostEventHelper.convertAndDispatchLxEvent(session, event, window, if (isDrag) lastMousePressedEvent else null)
      }
      clientAwtEvent?.let {
        if (it.id == MouseEvent.MOUSE_PRESSED) {
          lastMousePressedEvent = it as MouseEvent
        }
      }
    }

    if (!catchable) {
      return
    }

    if (event is LxKeyEvent) {
      model.unprocessedKeyEvents.fire(event)
    }
  }

  private fun receivePosition(p: Point) {
    if (!window.isShowing || window.location != p) {
      if (reenterLock) {
        return
      }
      reenterLock = true
      try {
        window.location = p

        if (!window.isShowing) {
          return
        }

        val event = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)

        IdeEventQueue.getInstance().dispatchEvent(event)

        window.repaint()
      } finally {
        reenterLock = false
      }
    }
  }

  protected open fun receiveSize(width: Int, height: Int) {
    val d = Dimension(width, height)
    val invalid = width <= 0 || height <= 0

    if (invalid) {
      return
    }

    if (contentPane.size == d) {
      return
    }

    if (reenterLock) {
      return
    }

    reenterLock = true
    try {
      contentPane.preferredSize = d
      window.preferredSize = d
      window.size = d
      window.validate()

      window.repaint()
    } finally {
      reenterLock = false
    }
  }

  fun sendPositionToClientIfNeeded() {
    if (reenterLock) {
      return
    }

    reenterLock = true
    try {
      if (!window.isShowing) {
        return
      }

      val windowLocation = (window.location as Point2D).toLx()

      if (logger.isTraceEnabled)
        logger.trace(decryptString(2069988510 - 53150, 2069988510 - 60466, 23053314521070L.toInt()) + model.position.valueOrNull +
                     decryptString(2069988510 - 53143, 2069988510 - 63597, 23053314521070L.toInt()) + windowLocation +
                     decryptString(2069988510 - 53144, 2069988510 - 54142, 23053314521070L.toInt()) + model.location)
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      model.position.set(windowLocation)
    } finally {
      reenterLock = false
    }
  }

  open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
    if (reenterLock) {
      return
    }

    reenterLock = true
    try {
      val oldSize = model.size.valueOrNull
      val size = initialSize ?: contentPane.size
      val changed = oldSize == null || oldSize.width != size.width || oldSize.height != size.height
      if (!changed) {
        return
      }

      if (window.isShowing) {
        window.revalidate()
      }

      if (logger.isTraceEnabled)
        logger.trace(decryptString(555998940 - 58649, 555998940 - 60533, 31842331605800L.toInt()) + model.preferredSize.valueOrNull +
                     decryptString(555998940 - 58650, -555867870 - 46908, 31842331605800L.toInt()) + size.toLx() +
                     decryptString(555998940 - 58623, 555867870 + 61362, 31842331605800L.toInt()) + model.location)
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      model.preferredSize.set(size.toLx())
    } finally {
      reenterLock = false
    }
  }

  fun bindTo(connection: LuxHostConnection) {
    if (logger.isTraceEnabled)
      logger.trace(decryptString(-2112717330 + 43428, 2112717330 - 64393, 25067541816677L.toInt()) + this +
                   decryptString(-2112717330 + 43429, -2112717330 + 49688, 25067541816677L.toInt()) + connection)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    if (isBound) {
      logger.warn(decryptString(-2112717330 + 43430, -2112717330 + 48155, 25067541816677L.toInt()))
      return
    }

    if (window.isShowing) {
      sendPositionToClientIfNeeded()
      sendSizeToClientIfNeeded(window.size)
    }

    val bindingLifetime = LifetimeDefinition(lifetime.intersect(connection.lifetime))
    bindingLifetime.bracketIfAlive(
      {
        graphicsAdapter = connection.bindAdapter(bindingLifetime, this, model)
        LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(bindingLifetime, this)
      },
      {
        graphicsAdapter?.dispose()
        graphicsAdapter = null
        this.bindingLifetime = null
      }
    )
    this.bindingLifetime = bindingLifetime

    guessInitialGraphicsConfiguration()
    repaint()
  }

  fun unbind() {
    if (logger.isTraceEnabled)
      logger.trace(decryptString(-553508610 - 30232, 553508610 + 33067, 89095355131926L.toInt()) + this)
    if (!isBound) {
      logger.warn(decryptString(-553508610 - 30233, 553508610 + 20567, 89095355131926L.toInt()))
      return
    }

    bindingLifetime?.terminate()
  }

  val imageProxy: Image get() = graphicsAdapter?.backBuffer ?: createMockBuffer()

  val graphicsConfiguration
    get() = window.graphicsConfiguration

  val colorModel: ColorModel
    get() = window.graphicsConfiguration.colorModel

  val graphics: Graphics2D
    get() = graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()

  fun getFontMetrics(font: Font): FontMetrics? {
    return graphicsAdapter?.getFontMetrics(font)
  }

  fun setForeground(c: Color) {
    graphicsAdapter?.setColor(c)
  }

  fun setBackground(c: Color) {
    graphicsAdapter?.setBackground(c)
  }

  fun setFont(f: Font) {
    graphicsAdapter?.font = f
  }

  fun dispose() {
    if (logger.isTraceEnabled)
      logger.trace(decryptString(-1637457510 - 40068, -1637457510 - 40700, 138819275458537L.toInt()) + this)
    lifetime.terminate()
    restoreFocus()
  }

  private fun restoreFocus() {
    val ideFocusManager = IdeFocusManager.getGlobalInstance()
    if (!window.isFocusOwner) {
      val focusOwner = ideFocusManager.focusOwner
      if (focusOwner == null || !focusOwner.pathToRoot().contains(window)) {
        return
      }
    }

    ideFocusManager.requestDefaultFocus(false)
  }

  private fun guessInitialGraphicsConfiguration() {
    val bounds = window.bounds
    bounds.location = getLocationOnScreen()

    val ge = IdeGraphicsEnvironment.getInstance()
    val gc = ge.findGraphicsConfigurationFor(bounds)
    setGraphicsConfiguration(gc)
  }

  fun setGraphicsConfiguration(gc: java.awt.GraphicsConfiguration?): Boolean {
    val adapter = graphicsAdapter ?: return false

    if (gc == null) {
      return false
    }

    if (gc !is LuxGraphicsConfiguration || gc == window.graphicsConfiguration) {
      return false
    }

    if (logger.isTraceEnabled)
      logger.trace(decryptString(-197653560 - 22262, -197653560 - 17816, 127522071672363L.toInt()) + this +
                   decryptString(-197653560 - 22261, 197653560 + 25073, 127522071672363L.toInt()) + gc)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
    adapter.setGraphicsConfiguration(gc)

    val visible = window.isVisible
    if (visible) {
      window.repaint()
    }
    repaint()
    return false
  }

  fun setVisible(v: Boolean) {
    if (v && !isBound) {
      LuxHostService.getInstance().bindIfPossible(this)
    }

    val isVisible = window.isVisible
    if (v == isVisible && v == model.visible.valueOrDefault(false)) {
      return
    }

    if (logger.isTraceEnabled)
      logger.trace(decryptString(-361622130 + 25722, -361622130 + 14201, 117605156108531L.toInt()) + model.visible.valueOrNull +
                   decryptString(-361622130 + 25739, 361622130 - 53, 117605156108531L.toInt()) + v +
                   decryptString(-361622130 + 25720, -361622130 + 14269, 117605156108531L.toInt()) + model.location)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    window.isVisible = v

    if (!reenterLock) {
      reenterLock = true
      try {
        model.visible.set(v)
      } finally {
        reenterLock = false
      }
    }

    if (v) {
      repaint()
    }
  }

  fun requestFocus(lightweightChild: Component, temporary: Boolean, focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
    val focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
    if (focusOwner == lightweightChild) {
      return true
    }

    return IdeKeyboardFocusManagerPeer.deliverFocus(focusOwner, lightweightChild, window, temporary, focusedWindowChangeAllowed, time, cause)
  }

  fun flush() {
    graphicsAdapter?.flush()
  }

  fun repaint() {
    if (isInLayout) {
      return
    }

    if (!isBound) {
      return
    }

    paint(graphicsAdapter?.createGraphics())

    graphicsAdapter?.flush()
  }

  fun updateCursor() {
    val c = IdeMouseInfoPeer.getComponentUnderCursor()
    val cursor = c?.cursor ?: Cursor.getDefaultCursor()

    model.cursor.set(cursor.toLx())
  }

  fun paint(g: Graphics?) {
    window.paint(g)
  }

  fun print(g: Graphics?) {
    window.print(g)
  }

  fun getLocationOnScreen() = window.location

  val minimumSize
    get() = window.size

  fun notifyLayoutStarts() {
    isInLayout = true
  }

  fun notifyLayoutFinish() {
    isInLayout = false

    for (action in afterLayoutActions) {
      action()
    }
    afterLayoutActions.clear()

    if (window.isVisible) {
      window.repaint()
    }
  }

  fun runOrQueueAfterLayout(runnable: () -> Unit) {
    if (!isInLayout) {
      return runnable()
    }

    afterLayoutActions.add(runnable)
  }

  fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
    val id = LxLocalComponentId(localComponentCounter++)
    model.localComponents.addUnique(lifetime, id, localComponentModel)
    if (logger.isTraceEnabled)
      logger.trace(decryptString(-2117042640 + 14658, -2117042640 + 1440, 59388629841331L.toInt()) + localComponentModel.javaClass.name +
                   decryptString(-2117042640 + 14659, -2117042640 + 26367, 59388629841331L.toInt()) + id +
                   decryptString(-2117042640 + 14619, 2117042640 - 11295, 59388629841331L.toInt()) + this)
    return id
  }

  fun drawOperationsCollected(): Int = graphicsAdapter?.drawOperationsCollected() ?: 0

  fun clearDrawOperations() = graphicsAdapter?.clear()

  private fun createMockBuffer(): BufferedImage = ImageUtil.createImage(graphicsConfiguration, 1, 1, 1)

  private fun trackInputLocation() {
    trackFocusedComponentInWindow(window, lifetime, Consumer { })
  }

  private fun trackFocusedComponentInWindow(
    window: Window,
    lifetime: Lifetime,
    listener: Consumer<Component?>
  ) {
    val kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager()

    // reports the focus owner while it lies inside the window
    val kfmListener = object : PropertyChangeListener {
      override fun propertyChange(evt: PropertyChangeEvent) {
        val focusOwner = kfm.focusOwner
        listener.accept(if (focusOwner != null && SwingUtilities.isDescendingFrom(focusOwner, window)) focusOwner else null)
      }
    }

    lifetime.bracketIfAlive(
      {
        kfm.addPropertyChangeListener(kfmListener)
      },
      {
        kfm.removePropertyChangeListener(kfmListener)
        listener.accept(null)
      }
    )
  }

  override fun toString() =
    this::class.java.simpleName + "" +
    (if (isBound) decryptString(456123600 + 24629, 456123600 + 22321, 62912224790471L.toInt())
     else decryptString(456123600 + 24634, -456123600 - 34330, 62912224790471L.toInt())) +
    decryptString(456123600 + 24635, 456123600 + 25959, 62912224790471L.toInt()) + luxId +
    decryptString(456123600 + 24632, -456123600 - 8476, 62912224790471L.toInt()) + window::class.java.simpleName + ""


  companion object {
    private var localComponentCounter = 0
    private var flag: Int = 0

    // ============ String Decryption START ============
    private val CHUNK_KEYS = intArrayOf(117, 56, 28, 86, 28, 52, 1)

    private val SEED_TABLE = intArrayOf(
      68, 231, 233, 232, 87, 2, 74, 197, 184, 156, 100, 43, 79, 246, 148, 137,
      190, 60, 67, 127, 39, 154, 235, 118, 49, 0, 143, 128, 7, 218, 24, 55,
      97, 110, 18, 51, 93, 19, 225, 82, 208, 33, 168, 102, 220, 109, 244, 11,
      124, 120, 17, 195, 153, 1, 129, 117, 142, 177, 150, 201, 9, 3, 108, 45,
      228, 64, 72, 217, 78, 221, 50, 172, 182, 112, 180, 192, 157, 75, 10, 130,
      122, 84, 86, 238, 160, 242, 89, 152, 237, 54, 209, 111, 250, 251, 131, 134,
      77, 61, 186, 164, 113, 133, 30, 183, 176, 247, 73, 181, 219, 139, 52, 255,
      187, 28, 4, 254, 243, 29, 69, 248, 91, 103, 234, 202, 229, 203, 90, 42,
      240, 226, 62, 204, 114, 132, 81, 14, 36, 38, 230, 149, 123, 236, 98, 101,
      70, 138, 46, 12, 47, 145, 163, 53, 31, 56, 212, 224, 125, 159, 16, 162,
      83, 211, 121, 95, 253, 41, 59, 115, 88, 71, 170, 106, 207, 99, 136, 80,
      189, 239, 25, 27, 44, 135, 166, 57, 175, 40, 6, 210, 96, 161, 76, 94,
      5, 35, 169, 178, 65, 205, 22, 26, 188, 191, 193, 167, 85, 13, 92, 146,
      223, 174, 15, 66, 126, 216, 63, 206, 141, 147, 105, 252, 199, 37, 214, 158,
      245, 196, 34, 215, 21, 48, 241, 151, 20, 213, 222, 227, 58, 198, 179, 165,
      119, 8, 32, 171, 249, 140, 116, 23, 144, 194, 107, 155, 200, 185, 104, 173
    )

    private val encryptedStrings: Array<String?> = arrayOfNulls(51)
    private val decryptedStringsCache: Array<String?> = arrayOfNulls(51)

    init {
      setFlag(100)
      val unpacked = unpackStrings("", 13, 88, encryptedStrings, 0)
      unpackStrings("", 15, 19, encryptedStrings, unpacked)
    }

    // Each packed blob is a run of chunks; the char after a chunk gives the next chunk's length.
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = packed.substring(pos, pos + length).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (key xor CHUNK_KEYS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        into[count++] = String(chars).intern()
        pos += length
        if (pos >= packed.length) return count
        length = packed[pos].code
        pos++
      }
    }

    private fun decryptString(index: Int, offset: Int, mask: Int): String {
      val slot = (index xor mask xor 0xffffc2e5.toInt()) and 0xffff
      if (decryptedStringsCache[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val seed = SEED_TABLE[chars[0].code and 0xff]
        val mixed = offset xor mask
        var evenKey = (mixed and 0xff) - seed
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - seed
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStringsCache[slot] = String(chars).intern()
      }
      return decryptedStringsCache[slot]!!
    }
    // ============ String Decryption END ============

    @JvmStatic
    fun setFlag(value: Int) {
      this.flag = value
    }

    @JvmStatic
    fun getFlag(): Int {
      return flag
    }

    @JvmStatic
    fun checkFlag(): Int {
      return if (getFlag() == 0) 0x11 else 0
    }
  }
}
