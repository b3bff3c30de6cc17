@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener

import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform

import javax.swing.SwingUtilities
import javax.swing.UIManager

import kotlin.math.roundToInt

import sun.java2d.SunGraphicsEnvironment

class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Seed of the key stream, chosen by the first character of an encrypted string
    private val keySeeds = intArrayOf(
      93, 206, 233, 64, 228, 141, 243, 185, 255, 85,
      123, 41, 90, 67, 33, 240, 22, 128, 126, 81,
      235, 145, 205, 119, 224, 71, 156, 165, 56, 140,
      21, 113, 100, 49, 226, 148, 197, 102, 82, 5,
      151, 124, 96, 117, 139, 181, 51, 65, 168, 210,
      3, 89, 118, 12, 121, 131, 52, 122, 163, 129,
      24, 2, 247, 152, 217, 53, 18, 216, 158, 94,
      35, 20, 160, 23, 214, 45, 244, 202, 88, 172,
      69, 173, 66, 166, 178, 174, 78, 229, 159, 153,
      192, 201, 149, 11, 147, 70, 190, 225, 99, 134,
      29, 14, 146, 97, 137, 40, 183, 175, 25, 114,
      252, 34, 237, 63, 116, 36, 59, 115, 232, 208,
      8, 191, 245, 44, 103, 26, 143, 48, 234, 80,
      31, 58, 0, 73, 150, 120, 189, 195, 60, 130,
      125, 109, 193, 144, 161, 16, 241, 222, 154, 127,
      231, 76, 15, 207, 239, 111, 104, 169, 184, 204,
      54, 253, 170, 108, 200, 133, 157, 194, 92, 238,
      135, 221, 43, 254, 182, 220, 27, 95, 136, 198,
      248, 38, 4, 186, 251, 218, 249, 112, 203, 209,
      236, 196, 57, 28, 223, 39, 171, 87, 230, 6,
      1, 83, 55, 30, 227, 250, 187, 105, 62, 50,
      188, 47, 98, 215, 17, 79, 9, 32, 199, 7,
      77, 86, 138, 142, 84, 19, 162, 107, 132, 180,
      155, 61, 219, 177, 101, 110, 74, 211, 68, 46,
      91, 213, 176, 242, 72, 212, 106, 246, 42, 37,
      10, 167, 13, 179, 75, 164,
    )

    init {
      // Each blob is a sequence of length-prefixed chunks, every chunk XOR-masked with the blob's key
      val blobs = arrayOf("", "")
      val blobKeys = intArrayOf(42, 108)
      val firstChunkLengths = intArrayOf(70, 2)
      val chunkMasks = intArrayOf(80, 34, 99, 91, 16, 37, 79)
      val strings = arrayOfNulls<String>(45)
      var count = 0
      for (blobIndex in blobs.indices) {
        val blob = blobs[blobIndex]
        var chunkLength = firstChunkLengths[blobIndex]
        var position = 0
        while (true) {
          val chars = blob.substring(position, position + chunkLength).toCharArray()
          for (index in chars.indices) {
            chars[index] = (chars[index].code xor (blobKeys[blobIndex] xor chunkMasks[index % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= blob.length) break
          chunkLength = blob[position].code
          position++
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    // Decrypts a table entry once and caches the result
    private fun decryptString(indexKey: Int, streamKey: Int, methodKey: Int): String {
      val index = (indexKey xor methodKey xor 0x7c52) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val seed = keySeeds[chars[0].code and 0xff]
      val mixedKey = streamKey xor methodKey
      var evenKey = (mixedKey and 0xff) - seed
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixedKey and 0xffff) ushr 8) - seed
      if (oddKey < 0) {
        oddKey += 256
      }
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }

  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
  private val monitorScales = Property(emptyList<Double>())
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float {
    return (baseUiFontSize * 1.1f).roundToInt().toFloat()
  }

  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> {
    return listOf(
      aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
      baseUiFontSize to Font.BOLD,
      baseUiFontSize to Font.PLAIN,
      (baseUiFontSize - 1) to Font.PLAIN,
      (baseUiFontSize - 2) to Font.PLAIN,
      (baseUiFontSize - 4) to Font.PLAIN,
    )
  }

  private fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float,
                             transform: AffineTransform, antialiasingHint: Any, fractionalMetricsHint: Any): FontMetrics {
    val context = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, context)
    val advances = (0..127).map { fontMetricsAccessor.codePointWidth(metrics, it) }

    // CJK characters will have fallback fonts if that feature is enabled
    val fontWithFallback = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
    val cjkFontMetrics = fontMetricsAccessor.getMetrics(fontWithFallback, context)
    val cjkMetrics = fontMetricsAccessor.codePointWidth(cjkFontMetrics, 0x4e00) // CJK Unicode starts here
    val hangulMetrics = fontMetricsAccessor.codePointWidth(cjkFontMetrics, 0xac00) // Korean Hangul Unicode block starts here

    return FontMetrics(
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), antialiasingHint.textAntiAliasingHintToLx(), fractionalMetricsHint.fractionalMetricsEnabled()),
      CharacterAdvances(advances.toFloatArray(), cjkMetrics, hangulMetrics)
    )
  }

  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    val stringKey = 69426286156524L.toInt()
    val uiAntialiasingHint = AntialiasingType.getKeyForCurrentScope(false)
    val uiFractionalMetricsHint = AppUIUtil.getAdjustedFractionalMetricsValue()

    val editorAntialiasingHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetricsHint = UISettings.editorFractionalMetricsHint

    val monitorScales = this.monitorScales.value
    val textAntiAliasing = uiAntialiasingHint.textAntiAliasingHintToLx()
    val fractionalMetrics = uiFractionalMetricsHint.fractionalMetricsEnabled()
    val editorTextAntiAliasing = editorAntialiasingHint.textAntiAliasingHintToLx()
    val editorFractionalMetrics = editorFractionalMetricsHint.fractionalMetricsEnabled()

    logger.info(decryptString(-1860145440 + -(-14301).toChar().code, 1860145440 + (-16523).toChar().code, stringKey) + textAntiAliasing +
                decryptString(-1860145440 + -(-14298).toChar().code, -1860145440 - 30835, stringKey) + fractionalMetrics +
                decryptString(-1860145440 + -(-14299).toChar().code, 1860145440 + (-12182).toChar().code, stringKey) + editorTextAntiAliasing +
                decryptString(-1860145440 + -(-14296).toChar().code, 1860145440 + (-28503).toChar().code, stringKey) + editorFractionalMetrics +
                decryptString(-1860145440 + -(-14297).toChar().code, 1860145440 + (-9521).toChar().code, stringKey) + monitorScales)

    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
      return monitorScales.flatMap { monitorScale ->
        val transform = AffineTransform.getScaleInstance(monitorScale, monitorScale)
        val primaryAntialiasingHint = if (fontType == FontType.Editor) editorAntialiasingHint else uiAntialiasingHint
        val primaryFractionalMetricsHint = if (fontType == FontType.Editor) editorFractionalMetricsHint else uiFractionalMetricsHint
        val defaultMetrics = this.captureMetrics(fontType, font, fontStyle, fontSize, transform, primaryAntialiasingHint, primaryFractionalMetricsHint)

        // Extra variants with the UI antialiasing hint when editor and UI hints differ
        val extraMetrics =
          if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != uiFractionalMetricsHint) ||
              (fontType == FontType.Editor && editorAntialiasingHint != uiAntialiasingHint)) {
            val fractionalMetricsHintToUse = if (fontType == FontType.Editor) uiFractionalMetricsHint else editorFractionalMetricsHint
            this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint, fractionalMetricsHintToUse)
          }
          else null
        val mixedHintsMetrics =
          if (fontType == FontType.Editor && editorAntialiasingHint != uiAntialiasingHint && editorFractionalMetricsHint != uiFractionalMetricsHint) {
            this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint, editorFractionalMetricsHint)
          }
          else null

        listOfNotNull(defaultMetrics, extraMetrics, mixedHintsMetrics)
      }
    }

    val defaultUiFont = UIManager.getFont(decryptString(-1860145440 + -(-14294).toChar().code, -1860145440 + -(-24782).toChar().code, stringKey))
    val uiFontData = run {
      if (defaultUiFont.name != decryptString(-1860145440 + -(-14295).toChar().code, -1860145440 + -(-23075).toChar().code, stringKey)) {
        logger.info(decryptString(-1860145440 + -(-14290).toChar().code, -1860145440 + -(-8575).toChar().code, stringKey))
        emptyList<FontMetrics>()
      }
      else {
        typicallyUsedFontVariants(defaultUiFont.size2D).flatMap { (fontSize, fontStyle) ->
          val font = defaultUiFont.deriveFont(fontStyle, fontSize)
          captureMetrics(FontType.UI, font, fontStyle, fontSize)
        }.also { fontMetrics ->
          val fontSizes = fontMetrics.map { it.key.fontSize }.distinct()
          logger.info(decryptString(-1860145440 + -(-14292).toChar().code, 1860145440 + (-26336).toChar().code, stringKey) + defaultUiFont.name +
                      decryptString(-1860145440 + -(-14293).toChar().code, 1860145440 + (-9842).toChar().code, stringKey) + fontSizes)
        }
      }
    }
    val editorFontData = run {
      val fontPreferences = EditorColorsManager.getInstance().getGlobalScheme().fontPreferences
      val editorFontFamilyName = fontPreferences.fontFamily
      if (editorFontFamilyName != decryptString(-1860145440 + -(-14289).toChar().code, 1860145440 + (-15550).toChar().code, stringKey)) {
        logger.info(decryptString(-1860145440 + -(-14285).toChar().code, -1860145440 + -(-16974).toChar().code, stringKey))
        emptyList<FontMetrics>()
      }
      else {
        val editorFontSizes = listOf(
          fontPreferences.getSize2D(editorFontFamilyName),
          defaultUiFont.size2D,
          aiPanelDefaultFontSize(defaultUiFont.size2D),
        ).toSet()
        val regularSubfamily = fontPreferences.regularSubFamily
        val boldSubfamily = fontPreferences.boldSubFamily
        editorFontSizes.flatMap { fontSize ->
          (0..3).flatMap { fontStyle ->
            val font = FontFamilyService.getFont(editorFontFamilyName, regularSubfamily, boldSubfamily, fontStyle, fontSize)
            captureMetrics(FontType.Editor, font, fontStyle, fontSize)
          }
        }.also {
          logger.info(decryptString(-1860145440 + -(-14287).toChar().code, 1860145440 + (-26355).toChar().code, stringKey) + editorFontFamilyName +
                      decryptString(-1860145440 + -(-14284).toChar().code, 1860145440 + (-18172).toChar().code, stringKey) + editorFontSizes)
        }
      }
    }
    val monospacedFontData = run {
      val defaultMonoFont = UIManager.getFont(decryptString(-1860145440 + -(-14282).toChar().code, -1860145440 + -(-30297).toChar().code, stringKey))
      val defaultMonoFontSize = defaultMonoFont.size2D
      if (defaultMonoFont.name == decryptString(-1860145440 + -(-14283).toChar().code, 1860145440 + (-20830).toChar().code, stringKey)) {
        captureMetrics(FontType.Monospaced, defaultMonoFont, Font.PLAIN, defaultMonoFontSize).also {
          logger.info(decryptString(-1860145440 + -(-14280).toChar().code, 1860145440 + (-24288).toChar().code, stringKey) + defaultMonoFontSize)
        }
      }
      else {
        logger.info(decryptString(-1860145440 + -(-14281).toChar().code, -1860145440 + -(-8272).toChar().code, stringKey))
        emptyList<FontMetrics>()
      }
    }

    return RemoteTextRenderingProperties(
      textAntiAliasing, fractionalMetrics, editorTextAntiAliasing, editorFractionalMetrics,
      uiFontData + editorFontData + monospacedFontData
    )
  }


  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 38988768305624L.toInt()

    fun updateFontMetrics() {
      if (!Registry.`is`(decryptString(-1874301000 - -15312, 1874301000 - 26930, 77732738815984L.toInt()), false)) {
          return
      }

      val changedTextRenderingProperties = getTextRenderingProperties()
      session.textRenderingProperties.set(changedTextRenderingProperties)
      sentMetricsKeys.clear()
      sentMetricsKeys.addAll(changedTextRenderingProperties.fontMetrics.map { it.key })
    }

    val nestedDisposable = lifetime.createNestedDisposable()
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }
    updateMonitorScales()

    monitorScales.advise(lifetime) { updateFontMetrics() }

    ApplicationManager.getApplication().messageBus.connect(nestedDisposable).apply {
      subscribe(LafManagerListener.TOPIC, LafManagerListener { updateFontMetrics() })
      subscribe(EditorColorsManager.TOPIC, EditorColorsListener { updateFontMetrics() })
    }

    Registry.get(decryptString(-944883630 - -(-6844).toChar().code, -944883630 - -(-12667).toChar().code, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt { updateFontMetrics() }
      }
    }, nestedDisposable)

    Registry.get(decryptString(-944883630 - -(-6843).toChar().code, 944752560 + (-16442).toChar().code, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt { updateFontMetrics() }
      }
    }, nestedDisposable)
  }

  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 113482526489001L.toInt()

    if (!Registry.`is`(decryptString(900581970 - 17518, 900581970 + 8037, stringKey), false)) return

    val font = g.font
    val fontType = when (font.family) {
      decryptString(900581970 - 17527, -900581970 - 4968, stringKey) -> FontType.UI
      decryptString(900581970 - 17529, 900581970 + 2512, stringKey) -> FontType.Editor
      decryptString(900581970 - 17528, 900581970 + 11897, stringKey) -> FontType.Monospaced
      else -> return
    }
    val key = FontMetricsKey(
      fontType, font.style, font.size2D,
      g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled()
    )

    val needSchedulingUpdate = scheduledMetricsKeys.isEmpty()
    val wasKeyAdded = scheduledMetricsKeys.add(key)
    if (!wasKeyAdded) return

    if (needSchedulingUpdate) {
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 110068347007128L.toInt()
    val newFontMetrics = mutableListOf<FontMetrics>()
    for (key in keys) {
      val wasKeyAdded = sentMetricsKeys.add(key)
      if (!wasKeyAdded) {
        logger.debug {
          decryptString(1220130630 - (-21916).toChar().code, 1220130630 - (-18800).toChar().code, stringKey) + key +
          decryptString(1220130630 - (-21917).toChar().code, 1220130630 - (-25858).toChar().code, stringKey)
        }
        continue
      }

      val baseFont = when (key.fontType) {
        FontType.UI -> UIManager.getFont(decryptString(1220130630 - (-21929).toChar().code, 1220130630 - 28587, stringKey)).deriveFont(key.style, key.fontSize)
        FontType.Editor -> EditorColorsManager.getInstance().globalScheme.fontPreferences.let { fontPreferences ->
          FontFamilyService.getFont(decryptString(1220130630 - (-21922).toChar().code, 1220130630 - 23091, stringKey),
                                    fontPreferences.regularSubFamily, fontPreferences.boldSubFamily, key.style, key.fontSize)
        }
        FontType.Monospaced -> UIManager.getFont(decryptString(1220130630 - (-21926).toChar().code, 1220130630 - 30472, stringKey)).deriveFont(key.style, key.fontSize)
      }
      val transform = key.monitorScale.toDouble().let { scale -> AffineTransform.getScaleInstance(scale, scale) }
      val antialias = key.antiAliasing.toAwtHint()
      val fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()

      val metrics = captureMetrics(key.fontType, baseFont, key.style, key.fontSize, transform, antialias, fractionalMetricsHint)
      logger.info(decryptString(1220130630 - (-21927).toChar().code, -1220130630 - -(-19830).toChar().code, stringKey) + key)
      newFontMetrics.add(metrics)
    }

    if (newFontMetrics.isNotEmpty()) {
      session.additionalFontMetrics.fire(newFontMetrics)
    }
  }
}
