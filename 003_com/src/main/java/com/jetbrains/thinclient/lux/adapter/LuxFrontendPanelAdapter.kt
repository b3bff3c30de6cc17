package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.wire.entity.stats.EntityWireStats
import com.intellij.platform.split.connection.wire.stats.WireStatsGranularity
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities

class LuxFrontendPanelAdapter(private val lifetime: Lifetime,
                              private val panel: LuxFrontendPanel,
                              private val model: LxPanel) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  private val paranoidLogger = Logger.getInstance(decryptString(-782094690 - 16575, 782094690 + 15653, 81106944548466L) + LuxFrontendPanelAdapter::class.java.name)
  private val clientService get() = LuxClientService.getInstance()

  private val resizingTimespan = Registry.get(decryptString(-782094690 - 16577, 782094690 + 41363, 81106944548466L))

  private val resizingQueue = MergingUpdateQueue(decryptString(-782094690 - 16578, -782094690 - 15385, 81106944548466L), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  // region Listening for changes on the frontend
  val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = ArrayList()

  init {
    model.minimumSize.advise(lifetime) {
      logger.trace { "${decryptString(171308490 - 29992, 171308490 + 200, 67310556164884L)}$it${decryptString(171308490 - 29981, 171308490 - 13397, 67310556164884L)}${model.location}" }
      notifyListenersReceived(decryptString(171308490 - 29997, -171308490 - 1980, 67310556164884L), it)
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }

    model.maximumSize.advise(lifetime) {
      logger.trace { "${decryptString(-219804390 + 50246, -219804390 + 60235, 119095367918315L)}$it${decryptString(-219804390 + 50232, -219804390 + 33648, 119095367918315L)}${model.location}" }
      notifyListenersReceived(decryptString(-219804390 + 50247, -219804390 + 51505, 119095367918315L), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }

    model.preferredSize.advise(lifetime) {
      logger.trace { "${decryptString(-183891210 + 3627, 183891210 - 4346, 93046355372716L)}$it${decryptString(-183891210 + 3615, -183891210 + 19927, 93046355372716L)}${model.location}" }
      notifyListenersReceived(decryptString(-183891210 + 3626, 183891210 + 888, 93046355372716L), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()
      (model as? LxWindow)?.let {
        SwingUtilities.windowForComponent(panel)?.let { win ->
          win.pack()
          win.bounds = win.bounds.also { ScreenUtil.fitToScreen(it) }
        }
      }
    }

    model.cursor.advise(lifetime) {
      notifyListenersReceived(decryptString(2100265680 + 21324, 2100265680 + 26, 137050306143635L), it)
      UIUtil.setCursor(panel, it.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // debounced resizing
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())

    model.localComponents.view(lifetime) { lifetime, _, lxModel: LxLocalComponent ->
      bindLocalComponent(lifetime, lxModel)
    }

    panel.addHierarchyListener {
      if ((it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong()) == 0L)
        return@addHierarchyListener
      if (!panel.isShowing)
        return@addHierarchyListener
      updateRenderer()
    }

    // Graphics configuration update
    panel.addPropertyChangeListener(decryptString(-782094690 - 16587, 782094690 + 23055, 81106944548466L)) {
      val config = it.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      val updatedModel = config.toModel()
      logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(-2122678650 + 28694, -2122678650 + 18907, 26716819250463L)}$model${decryptString(-2122678650 + 28695, 2122678650 - 14599, 26716819250463L)}$updatedModel")
      model.graphicsConfiguration.set(updatedModel)
    }

    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        val config = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val updatedModel = config.toModel()
        logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(903727650 - 58424, 903727650 - 55589, 118720582342255L)}$model${decryptString(903727650 - 58423, -903596580 - 60839, 118720582342255L)}$updatedModel")
        model.graphicsConfiguration.set(updatedModel)
      }
    }

    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  private fun notifyListenersReceived(name: String, value: Any?) = signalListeners.forEach { it.signalReceived(name, value) }
  private fun notifyListenersSent(name: String, value: Any?) = signalListeners.forEach { it.signalSent(name, value) }
  // endregion

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) = renderer.listeners.addUnique(lifetime, listener)

  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(870960150 - 46383, 870960150 - 36987, 1145885336901L)}${lcModel::class.simpleName}${decryptString(870960150 - 46390, -870960150 + 51714, 1145885336901L)}${model.location}")
    notifyListenersReceived(decryptString(870960150 - 46389, 870960150 - 22717, 1145885336901L), lcModel)

    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) } ?: return
    val component = binder.bind(lifetime, lcModel, panel)

    lcModel.bounds.advise(lifetime) {
      logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(-644077980 - 64833, 644209050 - 58724, 22471913020069L)}$it${decryptString(-644077980 - 64840, -644077980 - 48544, 22471913020069L)}${lcModel.location}")
      notifyListenersReceived("${decryptString(-644077980 - 64808, 644209050 - 56717, 22471913020069L)}${lcModel.location}${decryptString(-644077980 - 64807, 644077980 + 46158, 22471913020069L)}", it)
      component.bounds = it.fromLx()
      component.revalidate()
    }

    lcModel.visible.advise(lifetime) {
      logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(11009880 - 61937, -11009880 + 47709, 55306282909436L)}$it${decryptString(11009880 - 61971, 11009880 - 45755, 55306282909436L)}${lcModel.location}")
      notifyListenersReceived("${decryptString(11009880 - 61938, -11009880 + 47607, 55306282909436L)}${lcModel.location}${decryptString(11009880 - 61943, -11009880 + 57533, 55306282909436L)}", it)
      component.isVisible = it
    }

    lifetime.bracketIfAlive({
      panel.add(component)
    }, {
      panel.remove(component)
    })
  }

  fun setVisible(v: Boolean) {
    logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(1740740670 + 26941, -1740740670 - 52209, 59724074431196L)}${model.visible.valueOrNull}${decryptString(1740740670 + 26940, 1740740670 + 54344, 59724074431196L)}$v${decryptString(1740740670 + 26919, 1740740670 + 43135, 59724074431196L)}${model.location}")
    paranoidLogger.takeIf { it.isTraceEnabled }?.trace(Throwable())

    notifyListenersSent(decryptString(1740740670 + 26918, -1740740670 - 45502, 59724074431196L), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  val isVisible get() = model.visible.valueOrDefault(false)

  // region Statistics
  var statisticsData: EntityWireStats? = null
    private set

  fun enableStatisticsGathering() {
    val r = clientService.wireStats?.looksAt()
    require(r == WireStatsGranularity.PerEntity) { decryptString(288616140 + 15652, -288616140 - 14056, 62547320084555L) }

    statisticsData = clientService.wireStats!!.statisticsFor(model.rdid)
  }
  // endregion

  // region Reporting frontend state changes to the backend
  fun updatePositionForModel() = panel.locationOnScreen.let {
    notifyListenersSent(decryptString(-1239922200 - 47952, -1239922200 - 33943, 106125586873634L), it.toLx())
    logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(-1239922200 - 47945, -1239922200 - 26929, 106125586873634L)}${model.position.valueOrNull}${decryptString(-1239922200 - 47946, -1239922200 - 23550, 106125586873634L)}${it.toLx()}${decryptString(-1239922200 - 47949, -1239922200 - 31397, 106125586873634L)}${model.location}")
    paranoidLogger.takeIf { it.isTraceEnabled }?.trace(Throwable())

    model.position.set(it.toLx())
  }

  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update) = update is ResizeUpdate
  }

  fun updateSizeForModel() {
    val currentSize = panel.size
    if (currentSize.toLx() != model.size.valueOrNull) {
      val nullOld = model.size.valueOrNull == null

      if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
        setVisible(true)
      }

      if (nullOld) {
        // special case: run doUpdateSizeForModel immediately if it's the first time size is set
        doUpdateSizeForModel()
      } else if (resizingTimespan.asInteger() != 0) {
        resizingQueue.queue(ResizeUpdate())
      } else {
        doUpdateSizeForModel()
      }
    }
  }

  private fun doUpdateSizeForModel() {
    panel.size.let { size ->
      if (size.width <= 1 || size.height <= 1) {
        return
      }

      notifyListenersSent(decryptString(83884800 - 13522, 83884800 - 20531, 53407834469776L), size.toLx())
      logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(83884800 - 13535, 83884800 - 9229, 53407834469776L)}${model.size.valueOrNull}${decryptString(83884800 - 13524, 83884800 - 21928, 53407834469776L)}${size.toLx()}${decryptString(83884800 - 13527, 83884800 - 29455, 53407834469776L)}${model.location}")
      paranoidLogger.takeIf { it.isTraceEnabled }?.trace(Throwable())

      model.size.set(size.toLx())
    }
  }
  // endregion

  fun updateRenderer() {
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  fun paintComponent(g: Graphics) = renderer.draw(g as Graphics2D)

  protected fun launchOnEDT(runnable: () -> Unit): Job = lifetime.coroutineScope.launch(context = Dispatchers.EDT + ModalityState.any().asContextElement()) { runnable() }

  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decryptString(1264039080 + 31306, 1264039080 + 51386, 30471528881472L), null)
    logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(1264039080 + 31309, 1264039080 + 28116, 30471528881472L)}${model.location}")
    paranoidLogger.takeIf { it.isTraceEnabled }?.trace(Throwable())

    model.requestRepaint.startAndAdviseSuccess(Unit) { _ ->
      logger.takeIf { it.isTraceEnabled }?.trace("${decryptString(-781570410 - 61212, -781701480 + 59610, 73908578847974L)}${model.location}")
      repaintFinishCb?.let {
        if (Registry.`is`(decryptString(-781570410 - 61213, -781570410 - 60402, 73908578847974L))) {
          SwingUtilities.invokeLater { it() }
        }
        else {
          it()
        }
      }
    }
  }

  internal val bitmapSizeInBytes get() = renderer.bitmapSizeInBytes

  override fun toString() = "${this::class.simpleName}${decryptString(-1891077960 + 16527, -1891077960 + 23107, 81997111689971L)}${panel.luxId}"

  // Strings are stored encrypted in two length-prefixed segments and decoded lazily by index, then cached.
  private companion object {
    private val SEGMENT_MASK = intArrayOf(84, 69, 63, 103, 86, 13, 51)

    private val KEY_PERMUTATION = intArrayOf(
      197, 17, 65, 79, 132, 129, 116, 69, 223, 181, 133, 140, 80, 210, 175, 92,
      209, 113, 204, 102, 219, 216, 107, 0, 255, 242, 22, 105, 24, 68, 62, 103,
      246, 208, 185, 193, 249, 70, 42, 144, 108, 32, 168, 170, 149, 67, 202, 61,
      124, 211, 148, 75, 88, 153, 119, 96, 205, 14, 254, 158, 21, 143, 12, 213,
      152, 245, 218, 134, 2, 230, 93, 237, 64, 235, 118, 36, 6, 90, 106, 142,
      66, 72, 58, 73, 200, 184, 114, 227, 47, 63, 189, 9, 49, 87, 76, 182,
      186, 187, 198, 120, 233, 71, 104, 50, 146, 190, 174, 81, 206, 179, 40, 86,
      99, 29, 194, 131, 123, 57, 173, 8, 78, 39, 111, 192, 150, 196, 13, 195,
      53, 112, 3, 159, 1, 122, 137, 248, 77, 5, 241, 224, 27, 45, 188, 25,
      207, 11, 165, 59, 239, 101, 228, 139, 183, 162, 95, 97, 215, 20, 37, 82,
      60, 7, 28, 115, 26, 231, 251, 252, 222, 203, 31, 221, 85, 180, 18, 46,
      212, 19, 83, 240, 52, 217, 34, 172, 141, 199, 35, 226, 74, 154, 155, 145,
      178, 110, 229, 38, 128, 169, 176, 130, 250, 55, 10, 220, 94, 191, 214, 161,
      43, 126, 160, 100, 243, 109, 136, 125, 164, 117, 151, 225, 48, 247, 15, 234,
      157, 41, 89, 135, 238, 163, 171, 201, 166, 147, 4, 33, 156, 167, 56, 30,
      236, 244, 253, 121, 44, 138, 16, 84, 23, 232, 54, 127, 91, 51, 177, 98)

    private val encryptedStrings = arrayOfNulls<String>(55)
    private val decryptedStrings = arrayOfNulls<String>(55)

    init {
      val count = unpackSegment("", 8, 90, 0)
      unpackSegment("", 29, 75, count)
    }

    private fun unpackSegment(packed: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        var i = 0
        do {
          chars[i] = (chars[i].code xor (key xor SEGMENT_MASK[i % 7])).toChar()
          i++
        } while (i < chars.size)
        encryptedStrings[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        // each following chunk is prefixed by its length
        length = packed[offset].code
        offset++
      }
    }

    private fun decryptString(first: Int, second: Int, seed: Long): String {
      val seedBits = seed.toInt()
      val index = (first xor seedBits xor 0xb3a9) and 0xffff
      decryptedStrings[index]?.let { return it }

      val chars = encryptedStrings[index]!!.toCharArray()
      val shift = KEY_PERMUTATION[chars[0].code and 0xff]
      val key = second xor seedBits
      var evenKey = (key and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((key and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256

      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }
}
