package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.GenericListComponentUpdater
import com.intellij.openapi.ui.popup.IPopupChooserBuilder
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.PopupChooserBuilder
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.ui.JBSplitter
import com.intellij.ui.components.JBScrollPane
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.intellij.util.Processor
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Component
import java.awt.Dimension
import java.awt.Font
import java.awt.event.ActionListener
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.KeyStroke
import javax.swing.ListCellRenderer

class BackendBePopupChooserBuilder<T> : PopupChooserBuilder<T?> {
  private val settings: BePopupSettings
  private val contentProvider: BeListPopupContentProvider<T>

  constructor(session: ClientAppSession, table: JTable) : super(table) {
    this.contentProvider = BeListPopupContentProvider<T>(table)
    this.settings = BePopupSettings(session)
    this.contentProvider.modifySettings(this.settings)
  }

  constructor(session: ClientAppSession, jList: JList<T>) : super(jList) {
    this.contentProvider = BeListPopupContentProvider<T>(jList)
    this.settings = BePopupSettings(session)
    this.contentProvider.modifySettings(this.settings)
  }

  constructor(session: ClientAppSession, tree: JTree) : super(tree) {
    this.contentProvider = BeListPopupContentProvider<T>(tree)
    this.settings = BePopupSettings(session)
    this.contentProvider.modifySettings(this.settings)
  }

  override fun setTitle(title: String): PopupChooserBuilder<T?> {
    this.settings.setTitle(title)
    super.setTitle(title)
    return this
  }

  override fun setItemChosenCallback(callback: Consumer<in T?>): IPopupChooserBuilder<T?> {
    this.contentProvider.setItemChosenCallBack(callback)
    return super.setItemChosenCallback(callback)
  }

  override fun setItemsChosenCallback(callback: Consumer<in MutableSet<out T?>?>): IPopupChooserBuilder<T?> {
    this.contentProvider.setItemsChosenCallBack(callback)
    return super.setItemsChosenCallback(callback)
  }

  override fun setItemChosenCallback(runnable: Runnable): PopupChooserBuilder<T?> {
    this.contentProvider.setItemChosenRunnable(runnable)
    return super.setItemChosenCallback(runnable)
  }

  override fun setSouthComponent(cmp: JComponent): PopupChooserBuilder<T?> {
    this.settings.setFooter(cmp)
    return super.setSouthComponent(cmp)
  }

  override fun setCouldPin(callback: Processor<in JBPopup?>?): PopupChooserBuilder<T?> {
    this.settings.setPinCallback(callback)
    return super.setCouldPin(callback)
  }

  override fun setRequestFocus(requestFocus: Boolean): PopupChooserBuilder<T?> {
    this.settings.setRequestFocus(requestFocus)
    return super.setRequestFocus(requestFocus)
  }

  override fun setResizable(forceResizable: Boolean): PopupChooserBuilder<T?> {
    this.settings.setResizable(forceResizable)
    return super.setResizable(forceResizable)
  }

  override fun setMovable(forceMovable: Boolean): PopupChooserBuilder<T?> {
    this.settings.setMovable(forceMovable)
    return super.setMovable(forceMovable)
  }

  override fun setDimensionServiceKey(key: String?): PopupChooserBuilder<T?> {
    this.settings.setDimensionServiceKey(key)
    return super.setDimensionServiceKey(key)
  }

  override fun setUseDimensionServiceForXYLocation(use: Boolean): PopupChooserBuilder<T?> {
    this.settings.setUseKeyForXYLocation(use)
    return super.setUseDimensionServiceForXYLocation(use)
  }

  override fun setCommandButton(commandButton: ActiveComponent): PopupChooserBuilder<T?> {
    this.settings.setRightToolbarComponent(commandButton)
    return super.setCommandButton(commandButton)
  }

  override fun setModalContext(modalContext: Boolean): PopupChooserBuilder<T?> {
    this.settings.setModal(modalContext)
    return super.setModalContext(modalContext)
  }

  override fun setMinSize(dimension: Dimension?): PopupChooserBuilder<T?> {
    this.settings.setMinimumSize(dimension)
    return super.setMinSize(dimension)
  }

  override fun registerKeyboardAction(keyStroke: KeyStroke?, actionListener: ActionListener?): PopupChooserBuilder<T?> {
    return super.registerKeyboardAction(keyStroke, actionListener)
  }

  override fun setCancelKeyEnabled(enabled: Boolean): PopupChooserBuilder<T?> {
    this.settings.setCancelKeyEnabled(enabled)
    return super.setCancelKeyEnabled(enabled)
  }

  override fun setCancelCallback(callback: Computable<Boolean>?): PopupChooserBuilder<T?> {
    this.settings.setCancelCallback(callback)
    return super.setCancelCallback(callback)
  }

  override fun setCancelOnClickOutside(cancelOnClickOutside: Boolean): PopupChooserBuilder<T?> {
    this.settings.setCancelOnClickOutside(cancelOnClickOutside)
    return super.setCancelOnClickOutside(cancelOnClickOutside)
  }

  override fun setSettingButton(button: Component?): PopupChooserBuilder<T?> {
    this.settings.setLeftToolbarComponent(button)
    return super.setSettingButton(button)
  }

  override fun addListener(listener: JBPopupListener?): PopupChooserBuilder<T?> {
    this.settings.getPopupListeners().add(listener)
    return super.addListener(listener)
  }

  override fun setFilteringEnabled(namer: Function<Any?, String?>?): PopupChooserBuilder<T?> {
    this.contentProvider.setNamerForFiltering(
      if (BackendBeAbstractPopup.getSharedState() != null && namer != null)
        Function { x: Any? -> namer.`fun`(x) }
      else null
    )
    return super.setFilteringEnabled(namer)
  }

  override fun setNamerForFiltering(namer: Function<in T?, String>?): PopupChooserBuilder<T?> {
    this.contentProvider.setNamerForFiltering(namer)
    return super.setNamerForFiltering(namer)
  }

  override fun setFilterAlwaysVisible(state: Boolean): PopupChooserBuilder<T?> {
    this.contentProvider.setFilterAlwaysVisible(state)
    return super.setFilterAlwaysVisible(state)
  }

  override fun setAutoSelectIfEmpty(autoSelect: Boolean): PopupChooserBuilder<T?> {
    this.contentProvider.setAutoSelectIfEmpty(autoSelect)
    return super.setAutoSelectIfEmpty(autoSelect)
  }

  override fun setSelectionMode(selection: Int): IPopupChooserBuilder<T?> {
    return super.setSelectionMode(selection)
  }

  override fun setSelectedValue(preselection: T?, shouldScroll: Boolean): IPopupChooserBuilder<T?> {
    this.contentProvider.setShouldScrollToPreselectedValue(shouldScroll)
    return super.setSelectedValue(preselection, shouldScroll)
  }

  override fun setItemSelectedCallback(c: Consumer<in T?>?): IPopupChooserBuilder<T?> {
    this.contentProvider.setItemSelectedCallback(c)
    return super.setItemSelectedCallback(c)
  }

  override fun setFont(f: Font?): IPopupChooserBuilder<T?> {
    this.contentProvider.setFont(f)
    return super.setFont(f)
  }

  override fun setRenderer(renderer: ListCellRenderer<in T?>?): IPopupChooserBuilder<T?> {
    return super.setRenderer(renderer)
  }

  override fun createPopup(): JBPopup {
    val feelLuckyUiHelper = BackendFeelLuckyUiHelper.getInstance(settings.getSession())

    val sharedState = BackendBeAbstractPopup.getSharedState()
    val popup: JBPopup = feelLuckyUiHelper.allowComponentPopup<JBPopup>(Computable { super.createPopup() })
    return popup.let {
      if (sharedState == null) {
        it
      }
      else {
        if (it is BackendBeAbstractPopup) {
          it.setPopupContentProvider(this.contentProvider)
          it
        }
        else {
          BackendBeAbstractPopup(this.settings, this.contentProvider)
        }
      }
    }
  }

  override fun getBackgroundUpdater(): GenericListComponentUpdater<T?>? {
    return super.getBackgroundUpdater()
  }

  override fun withHintUpdateSupply(): IPopupChooserBuilder<T?> {
    return super.withHintUpdateSupply()
  }

  override fun addAdditionalChooseKeystroke(keyStroke: KeyStroke?): PopupChooserBuilder<T?> {
    return super.addAdditionalChooseKeystroke(keyStroke)
  }

  override fun setContentSplitter(splitter: JBSplitter): PopupChooserBuilder<T?> {
    return super.setContentSplitter(splitter)
  }

  override fun setAdText(ad: String?): PopupChooserBuilder<T?> {
    return super.setAdText(ad)
  }

  override fun setAccessibleName(title: String?): IPopupChooserBuilder<T?> {
    return super.setAccessibleName(title)
  }

  override fun getVisibleRowCount(): Int {
    return super.getVisibleRowCount()
  }

  override fun setVisibleRowCount(visibleRowCount: Int): IPopupChooserBuilder<T?> {
    return super.setVisibleRowCount(visibleRowCount)
  }

  override fun setCloseOnEnter(closeOnEnter: Boolean): PopupChooserBuilder<T?> {
    this.contentProvider.setCloseOnEnter(closeOnEnter)
    return super.setCloseOnEnter(closeOnEnter)
  }

  override fun setFocusOwners(focusOwners: Array<Component>): PopupChooserBuilder<T?> {
    return super.setFocusOwners(focusOwners)
  }

  override fun setAdText(ad: String?, alignment: Int): PopupChooserBuilder<T?> {
    this.settings.setAdText(ad)
    return super.setAdText(ad, alignment)
  }

  override fun getItemsNamer(): Function<in T?, String>? {
    return super.getItemsNamer()
  }

  val scrollPane: JScrollPane
    get() = JBScrollPane()

  override fun getChooserComponent(): JComponent {
    return super.getChooserComponent()
  }

  override fun setEastComponent(cmp: JComponent): PopupChooserBuilder<T?> {
    return super.setEastComponent(cmp)
  }

  override fun setAlpha(alpha: Float): PopupChooserBuilder<T?> {
    return super.setAlpha(alpha)
  }

  override fun setMayBeParent(mayBeParent: Boolean): PopupChooserBuilder<T?> {
    return super.setMayBeParent(mayBeParent)
  }

  override fun getPreferableFocusComponent(): JComponent {
    return super.getPreferableFocusComponent()
  }

  override fun addCenterComponentToContentPane(contentPane: JPanel?, component: JComponent?) {
    super.addCenterComponentToContentPane(contentPane, component)
  }

  override fun setAutoselectOnMouseMove(doAutoSelect: Boolean): PopupChooserBuilder<T?> {
    this.contentProvider.setAutoselectOnMove(doAutoSelect)
    return super.setAutoselectOnMouseMove(doAutoSelect)
  }

  override fun isAutoselectOnMouseMove(): Boolean {
    return super.isAutoselectOnMouseMove()
  }

  override fun setCancelOnWindowDeactivation(cancelOnWindowDeactivation: Boolean): PopupChooserBuilder<T?> {
    this.settings.setCancelOnWindowDeactivation(cancelOnWindowDeactivation)
    return super.setCancelOnWindowDeactivation(cancelOnWindowDeactivation)
  }

  override fun setCancelOnOtherWindowOpen(cancelOnWindow: Boolean): IPopupChooserBuilder<T?> {
    this.settings.setCancelOnOtherWindowOpen(cancelOnWindow)
    return super.setCancelOnOtherWindowOpen(cancelOnWindow)
  }

  override fun setAutoPackHeightOnFiltering(autoPackHeightOnFiltering: Boolean): IPopupChooserBuilder<T?> {
    return super.setAutoPackHeightOnFiltering(autoPackHeightOnFiltering)
  }

  override fun isAutoPackHeightOnFiltering(): Boolean {
    return super.isAutoPackHeightOnFiltering()
  }
}
