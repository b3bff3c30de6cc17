package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.OpenSourceUtil
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) :
    AbstractProjectViewPane(binding.project),
    AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  private val myTreeModel: ThinClientTreeModel = ThinClientTreeModel(binding)
  private val myAsyncTreeModel: AsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

  private var myPanel: JComponent? = null

  val model: ThinClientTreeModel = myTreeModel

  val selectInTarget: ThinClientProjectViewSelectInTarget = ThinClientProjectViewSelectInTarget(this)

  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  override fun getTitle(): String {
    return binding.model.name
  }

  override fun getIcon(): Icon {
    return binding.model.icon?.let { fromModel(it) } ?: AllIcons.Toolwindows.ToolWindowProject
  }

  override fun supportsManualOrder(): Boolean {
    return false
  }

  override fun supportsAbbreviatePackageNames(): Boolean {
    return false
  }

  override fun supportsCompactDirectories(): Boolean {
    return false
  }

  override fun supportsFlattenModules(): Boolean {
    return false
  }

  override fun supportsHideEmptyMiddlePackages(): Boolean {
    return false
  }

  override fun supportsShowExcludedFiles(): Boolean {
    return false
  }

  override fun supportsShowLibraryContents(): Boolean {
    return false
  }

  override fun supportsShowModules(): Boolean {
    return false
  }

  override fun supportsFoldersAlwaysOnTop(): Boolean {
    return false
  }

  override fun supportsSortByType(): Boolean {
    return false
  }

  override fun supportsSortByTime(): Boolean {
    return false
  }

  override fun createComponent(): JComponent {
    if (myTree == null) {
      val myProject = myProject
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree.name = getId() + decodeString(-2047182330 - -15901, 2047182330 - 15546, 86820516076501L.toInt())

      myTree.setRootVisible(false)
      myTree.setShowsRootHandles(true)

      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)

      val tree = myTree
      object : DoubleClickListener() {
        override fun onDoubleClick(event: MouseEvent): Boolean {
          if (tree.getPathForLocation(event.x, event.y) == null) return false
          OpenSourceUtil.openSourcesFrom(DataManager.getInstance().getDataContext(tree), true)
          return true
        }
      }.installOn(myTree)

      initTreeHandlers()
      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) {
          // a right click selects the row under the cursor before the popup opens
          val source = e.source as? JTree ?: return
          if (SwingUtilities.isRightMouseButton(e)) {
            val path = source.getClosestPathForLocation(e.x, e.y) ?: return
            if (!source.isPathSelected(path)) {
              source.selectionPath = path
            }
          }
        }
      })

      myTree.addTreeSelectionListener(RestoreSelectionListener())
      PopupHandler.installPopupMenu(getTree(), binding.model.popupActionGroup,
                                    decodeString(-2047182330 - -15902, 2047182330 - 24127, 86820516076501L.toInt()))

    }
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    return myPanel!!
  }

  val treeProperty: Property<JTree?> = Property(null)


  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, getTree())

    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

      override fun actionPerformed(e: AnActionEvent) {
        binding.navigate(getNavigatableIDs(e), true)
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = !getNavigatableIDs(e).isEmpty()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, getTree())
  }

  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider

    val selectedNodes = getSelectedNodes()
    val selectedVirtualFiles = getSelectedVirtualFiles()
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = if (selectedVirtualFiles.isEmpty()) null else selectedVirtualFiles

    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true

      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(getNavigatableIDs(e), true, true)
        return true
      }
    }
  }

  override fun enableDnD() {
    if (application.isHeadlessEnvironment) {
      return
    }
    if (!binding.model.dndEnabled) {
      return
    }

    if (Registry.`is`(decodeString(-2125103732, 2125126297, 133455348948599L.toInt()))) {
      myTree.setDragEnabled(true)
      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)

      val dndManger = DnDManager.getInstance()
      dndManger.registerSource(source, myTree)
      dndManger.registerTarget(target, myTree)
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  fun updateFromRoot(): ActionCallback {
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val visitedPaths = ArrayList<TreePath>()
      val result = myAsyncTreeModel.accept(TreeVisitor {
        visitedPaths.add(it)
        TreeVisitor.Action.CONTINUE
      }, false)
      result.onSuccess { myTreeModel.refresh(visitedPaths, false) }
    }
  }

  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      val result = myAsyncTreeModel.accept(visitor, allowLoading)
      result.onSuccess { item -> item?.let { myTreeModel.refresh(listOf(it), structure) } }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    val node = element as? ThinClientProjectViewNode
    val id = node?.id
    val promise: Promise<TreePath> = when {
      node == null -> Promises.cancelledPromise()
      id == null -> Promises.cancelledPromise()
      else -> select(id, requestFocus)
    }

    promise.onSuccess { callback.setDone() }.onError {
      when {
        file == null -> callback.setRejected()
        else -> {
          selectInTarget.selectIn(myProject, file, requestFocus)
            .onSuccess { callback.setDone() }
            .onError { callback.setRejected() }
        }
      }
    }
    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled)
      LOG.debug("${decodeString(-2097597524, -2097582289, 79763935236171L.toInt())}$id" +
                "${decodeString(-2097597523, 2097597253, 79763935236171L.toInt())}$requestFocus", null)
    return select(visitor as TreeVisitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    val promise = TreeUtil.promiseMakeVisible(tree, visitor)
    return promise.onSuccess { thePath: TreePath? ->
      thePath?.let {
        TreeUtil.selectPath(tree, it)
        if (requestFocus) tree.requestFocus()
      }
    }
  }


  private fun getSelectedNodes(): Array<AbstractTreeNode<*>> {
    return super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()
  }

  private fun getSelectedVirtualFiles(): Array<VirtualFile> {
    val nodes = getSelectedNodes()
    val files = ArrayList<VirtualFile>()
    for (node in nodes) {
      val node2 = node as? ThinClientProjectViewNode
      val file = node2?.virtualFile

      if (file != null) {
        files.add(file)
      }
    }
    return files.toTypedArray()
  }

  companion object {
    // encoded string table, filled once when the class is loaded
    private val encodedStrings: Array<String?> = arrayOfNulls(25)
    private val decodedStrings: Array<String?> = arrayOfNulls(25)

    init {
      val count = unpackStrings("", 7, 1, 0)
      unpackStrings("", 4, 84, count)
    }

    // Splits a length-prefixed blob into masked entries of the encoded table
    private fun unpackStrings(blob: String, firstLength: Int, mask: Int, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        var index = 0
        do {
          val rowMask = when (index % 7) {
            0 -> 2
            1 -> 113
            2 -> 83
            3 -> 67
            4 -> 70
            5 -> 70
            else -> 23
          }
          chars[index] = (chars[index].code xor (mask xor rowMask)).toChar()
          index++
        } while (index < chars.size)
        encodedStrings[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) return count
        length = blob[position].code
        position++
      }
    }

    private fun decodeString(selector: Int, key: Int, seed: Int): String {
      val index = (selector xor seed xor 0xffffa3f5.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val offset = substitutionOffset(chars[0].code and 0xff)
      val mixed = key xor seed
      var evenMask = (mixed and 0xff) - offset
      if (evenMask < 0) {
        evenMask += 256
      }
      var oddMask = ((mixed and 0xffff) ushr 8) - offset
      if (oddMask < 0) {
        oddMask += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }

    private fun substitutionOffset(value: Int): Int {
      return when (value) {
        0 -> 173
        1 -> 184
        2 -> 94
        3 -> 0
        4 -> 9
        5 -> 147
        6 -> 37
        7 -> 4
        8 -> 64
        9 -> 51
        10 -> 165
        11 -> 236
        12 -> 11
        13 -> 74
        14 -> 80
        15 -> 103
        16 -> 15
        17 -> 225
        18 -> 124
        19 -> 33
        20 -> 75
        21 -> 195
        22 -> 35
        23 -> 54
        24 -> 175
        25 -> 128
        26 -> 144
        27 -> 16
        28 -> 196
        29 -> 247
        30 -> 47
        31 -> 143
        32 -> 235
        33 -> 13
        34 -> 211
        35 -> 59
        36 -> 228
        37 -> 203
        38 -> 231
        39 -> 161
        40 -> 239
        41 -> 105
        42 -> 20
        43 -> 52
        44 -> 10
        45 -> 154
        46 -> 79
        47 -> 46
        48 -> 226
        49 -> 93
        50 -> 5
        51 -> 249
        52 -> 240
        53 -> 164
        54 -> 172
        55 -> 158
        56 -> 174
        57 -> 44
        58 -> 204
        59 -> 205
        60 -> 118
        61 -> 7
        62 -> 65
        63 -> 92
        64 -> 155
        65 -> 109
        66 -> 168
        67 -> 183
        68 -> 87
        69 -> 63
        70 -> 57
        71 -> 88
        72 -> 248
        73 -> 98
        74 -> 29
        75 -> 69
        76 -> 251
        77 -> 245
        78 -> 214
        79 -> 170
        80 -> 90
        81 -> 117
        82 -> 28
        83 -> 43
        84 -> 177
        85 -> 159
        86 -> 148
        87 -> 17
        88 -> 209
        89 -> 230
        90 -> 190
        91 -> 95
        92 -> 241
        93 -> 218
        94 -> 166
        95 -> 171
        96 -> 253
        97 -> 45
        98 -> 160
        99 -> 1
        100 -> 157
        101 -> 66
        102 -> 106
        103 -> 23
        104 -> 216
        105 -> 234
        106 -> 21
        107 -> 89
        108 -> 115
        109 -> 188
        110 -> 18
        111 -> 202
        112 -> 145
        113 -> 129
        114 -> 229
        115 -> 246
        116 -> 233
        117 -> 227
        118 -> 2
        119 -> 217
        120 -> 150
        121 -> 58
        122 -> 141
        123 -> 208
        124 -> 49
        125 -> 122
        126 -> 152
        127 -> 219
        128 -> 78
        129 -> 153
        130 -> 121
        131 -> 127
        132 -> 207
        133 -> 99
        134 -> 108
        135 -> 213
        136 -> 146
        137 -> 194
        138 -> 137
        139 -> 151
        140 -> 110
        141 -> 71
        142 -> 22
        143 -> 73
        144 -> 85
        145 -> 96
        146 -> 70
        147 -> 25
        148 -> 114
        149 -> 36
        150 -> 191
        151 -> 83
        152 -> 138
        153 -> 107
        154 -> 26
        155 -> 60
        156 -> 119
        157 -> 189
        158 -> 39
        159 -> 250
        160 -> 255
        161 -> 40
        162 -> 243
        163 -> 244
        164 -> 68
        165 -> 100
        166 -> 200
        167 -> 84
        168 -> 62
        169 -> 135
        170 -> 86
        171 -> 56
        172 -> 198
        173 -> 186
        174 -> 113
        175 -> 136
        176 -> 199
        177 -> 162
        178 -> 130
        179 -> 125
        180 -> 34
        181 -> 139
        182 -> 77
        183 -> 222
        184 -> 38
        185 -> 131
        186 -> 149
        187 -> 133
        188 -> 179
        189 -> 116
        190 -> 126
        191 -> 181
        192 -> 176
        193 -> 210
        194 -> 50
        195 -> 185
        196 -> 167
        197 -> 42
        198 -> 197
        199 -> 102
        200 -> 111
        201 -> 31
        202 -> 242
        203 -> 140
        204 -> 24
        205 -> 14
        206 -> 82
        207 -> 12
        208 -> 76
        209 -> 61
        210 -> 104
        211 -> 19
        212 -> 41
        213 -> 215
        214 -> 101
        215 -> 27
        216 -> 182
        217 -> 237
        218 -> 53
        219 -> 91
        220 -> 220
        221 -> 193
        222 -> 123
        223 -> 163
        224 -> 156
        225 -> 55
        226 -> 134
        227 -> 187
        228 -> 254
        229 -> 8
        230 -> 120
        231 -> 142
        232 -> 97
        233 -> 232
        234 -> 30
        235 -> 238
        236 -> 221
        237 -> 192
        238 -> 72
        239 -> 32
        240 -> 224
        241 -> 169
        242 -> 180
        243 -> 3
        244 -> 48
        245 -> 132
        246 -> 67
        247 -> 6
        248 -> 252
        249 -> 212
        250 -> 81
        251 -> 206
        252 -> 201
        253 -> 178
        254 -> 223
        else -> 112
      }
    }
  }
}
