@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.application
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import javax.swing.text.JTextComponent
import sun.awt.AWTAccessor

object UnattendedHostEventHelper {
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    private val decryptedStrings: Array<String?> = arrayOfNulls(14)

    private val logger = Logger.getInstance(UnattendedHostEventHelper::class.java)

    private val hostService: LuxHostService get() = LuxHostService.getInstance()

    fun convertAndDispatchLxEvent(
        session: ClientAppSession,
        lxEvent: LxEvent,
        target: Window,
        refEvent: MouseEvent? = null,
    ): AWTEvent? {
        val event = convertLxEvent(session.clientId, lxEvent, target, refEvent) ?: return null
        if (logger.isTraceEnabled) logger.trace(decryptString(956722998, -956694759, -956706646) + lxEvent + decryptString(956722993, -956701224, -956706646) + event)

        when {
            event is WindowEvent -> {
                if (FocusManagerImpl.FOCUS_REQUESTS_LOG.isDebugEnabled) FocusManagerImpl.FOCUS_REQUESTS_LOG.debug(decryptString(956722995, -956713729, -956706646) + event)
                if (!Registry.`is`(decryptString(956722994, 956709841, -956706646))) {
                    when (event.id) {
                        WindowEvent.WINDOW_GAINED_FOCUS -> IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(event.window)
                        WindowEvent.WINDOW_LOST_FOCUS -> IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(null)
                    }
                }
            }
            event is MouseEvent -> {
                IdeMouseInfoPeer.processMouseEvent(event, target)

                if (event.id == MouseEvent.MOUSE_EXITED) {
                    AWTAccessor.getComponentAccessor().getPeer<LuxWindowPeer>(target).updateCursorImmediately()
                }
            }
            lxEvent is LxInputMethodEvent -> if (lxEvent.selectPreviousCharacter) selectPreviousCharacter(event.source)
        }
        IdeEventQueue.getInstance().dispatchEvent(event)
        return event
    }

    private fun selectPreviousCharacter(editorComponent: Any?) {
        if (editorComponent is EditorComponentImpl) {
            val editor = editorComponent.editor as EditorImpl
            val offset = editor.caretModel.offset
            if (offset <= 0) return
            editor.selectionModel.setSelection(offset - 1, offset)
        }
        else if (editorComponent is JTextComponent) {
            val caretPosition = editorComponent.caret.dot
            if (caretPosition <= 0) return
            editorComponent.select(caretPosition - 1, caretPosition)
        }
    }

    private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? = when (val event = e) {
        is LxKeyEvent -> event.fromLx(clientId, target) as AWTEvent?
        is LxMouseEventBase -> event.fromLx(clientId, target, false, refEvent) as AWTEvent?
        is LxInputMethodEvent -> event.fromLx(clientId, target) as AWTEvent?
        is LxWindowEvent -> event.fromLx(clientId, target, { ref -> when (ref) {
            null -> null
            is LxIdeFrameRef, is LxNonLuxWindowRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
            is LxLuxWindowRef -> hostService.getAdapter(ref.id)?.window
            is LxPopupWindowRef -> getControllerSessionOrNull(application)?.let { BackendBeAbstractPopup.getPopupWindow(ref.id, it) }?.also { return@fromLx it }.also {
                if (it == null) logger.warn(decryptString(-375728748, -375718871, 375745025) + ref.id + decryptString(-375728747, 375718266, 375745025))
            }
            else -> error(decryptString(-375728750, 375724838, 375745025) + ref)
        } } ) as AWTEvent?
        else -> error(decryptString(542715870, -542709512, -542732216) + e)
    }

    // Unpacks the string table: each chunk is prefixed by its length and masked per character.
    private fun loadEncryptedStrings(): Array<String?> {
        val strings = arrayOfNulls<String>(14)
        var count = 0
        var data = ""
        var length = data.length
        var chunkLength = 7
        var chunkKey = 51
        var pos = -1
        var lastSegment = false
        while (true) {
            pos++
            val chars = data.substring(pos, pos + chunkLength).toCharArray()
            var j = 0
            do {
                chars[j] = (chars[j].code xor (chunkKey xor chunkMask(j % 7))).toChar()
                j++
            } while (j < chars.size)
            strings[count++] = String(chars).intern()
            pos += chunkLength
            if (pos < length) {
                chunkLength = data[pos].code
                continue
            }
            if (lastSegment) break
            data = ""
            length = data.length
            chunkLength = 20
            pos = -1
            chunkKey = 69
            lastSegment = true
        }
        return strings
    }

    private fun chunkMask(position: Int): Int = when (position) {
        0 -> 20
        1 -> 13
        2 -> 125
        3 -> 1
        4 -> 9
        5 -> 83
        else -> 66
    }

    private fun decryptString(id: Int, key: Int, seed: Int): String {
        val index = (id xor seed xor 0xffffbf9f.toInt()) and 0xffff
        if (decryptedStrings[index] == null) {
            val chars = encryptedStrings[index]!!.toCharArray()
            val shift = substitutionKey(chars[0].code and 0xff)
            val mixed = key xor seed
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                }
            }
            decryptedStrings[index] = String(chars).intern()
        }
        return decryptedStrings[index]!!
    }

    private fun substitutionKey(value: Int): Int = when (value) {
        0 -> 93
        1 -> 253
        2 -> 29
        3 -> 243
        4 -> 231
        5 -> 215
        6 -> 196
        7 -> 200
        8 -> 127
        9 -> 30
        10 -> 87
        11 -> 133
        12 -> 45
        13 -> 78
        14 -> 64
        15 -> 156
        16 -> 233
        17 -> 15
        18 -> 181
        19 -> 13
        20 -> 143
        21 -> 85
        22 -> 103
        23 -> 164
        24 -> 114
        25 -> 144
        26 -> 26
        27 -> 139
        28 -> 198
        29 -> 118
        30 -> 107
        31 -> 88
        32 -> 220
        33 -> 125
        34 -> 67
        35 -> 174
        36 -> 154
        37 -> 217
        38 -> 142
        39 -> 128
        40 -> 51
        41 -> 151
        42 -> 37
        43 -> 81
        44 -> 82
        45 -> 230
        46 -> 255
        47 -> 24
        48 -> 187
        49 -> 57
        50 -> 193
        51 -> 9
        52 -> 229
        53 -> 21
        54 -> 223
        55 -> 131
        56 -> 76
        57 -> 80
        58 -> 236
        59 -> 36
        60 -> 145
        61 -> 83
        62 -> 226
        63 -> 176
        64 -> 86
        65 -> 161
        66 -> 49
        67 -> 183
        68 -> 46
        69 -> 101
        70 -> 40
        71 -> 185
        72 -> 63
        73 -> 219
        74 -> 90
        75 -> 214
        76 -> 163
        77 -> 206
        78 -> 39
        79 -> 168
        80 -> 224
        81 -> 126
        82 -> 191
        83 -> 153
        84 -> 170
        85 -> 186
        86 -> 210
        87 -> 247
        88 -> 225
        89 -> 38
        90 -> 190
        91 -> 62
        92 -> 228
        93 -> 194
        94 -> 234
        95 -> 167
        96 -> 106
        97 -> 240
        98 -> 33
        99 -> 137
        100 -> 202
        101 -> 47
        102 -> 246
        103 -> 77
        104 -> 178
        105 -> 3
        106 -> 31
        107 -> 100
        108 -> 0
        109 -> 35
        110 -> 54
        111 -> 75
        112 -> 70
        113 -> 136
        114 -> 172
        115 -> 188
        116 -> 113
        117 -> 209
        118 -> 135
        119 -> 6
        120 -> 7
        121 -> 165
        122 -> 203
        123 -> 169
        124 -> 66
        125 -> 34
        126 -> 48
        127 -> 52
        128 -> 17
        129 -> 16
        130 -> 5
        131 -> 123
        132 -> 96
        133 -> 204
        134 -> 221
        135 -> 65
        136 -> 44
        137 -> 71
        138 -> 120
        139 -> 20
        140 -> 102
        141 -> 146
        142 -> 212
        143 -> 124
        144 -> 59
        145 -> 32
        146 -> 235
        147 -> 189
        148 -> 211
        149 -> 41
        150 -> 112
        151 -> 177
        152 -> 22
        153 -> 122
        154 -> 97
        155 -> 138
        156 -> 242
        157 -> 244
        158 -> 205
        159 -> 171
        160 -> 104
        161 -> 79
        162 -> 10
        163 -> 132
        164 -> 180
        165 -> 58
        166 -> 129
        167 -> 152
        168 -> 105
        169 -> 201
        170 -> 43
        171 -> 116
        172 -> 147
        173 -> 74
        174 -> 140
        175 -> 18
        176 -> 192
        177 -> 237
        178 -> 216
        179 -> 69
        180 -> 1
        181 -> 95
        182 -> 197
        183 -> 158
        184 -> 218
        185 -> 254
        186 -> 150
        187 -> 184
        188 -> 28
        189 -> 115
        190 -> 11
        191 -> 148
        192 -> 89
        193 -> 109
        194 -> 160
        195 -> 98
        196 -> 94
        197 -> 227
        198 -> 232
        199 -> 84
        200 -> 19
        201 -> 73
        202 -> 4
        203 -> 155
        204 -> 207
        205 -> 55
        206 -> 99
        207 -> 25
        208 -> 248
        209 -> 213
        210 -> 157
        211 -> 121
        212 -> 92
        213 -> 8
        214 -> 23
        215 -> 166
        216 -> 182
        217 -> 12
        218 -> 53
        219 -> 68
        220 -> 238
        221 -> 250
        222 -> 42
        223 -> 245
        224 -> 222
        225 -> 72
        226 -> 111
        227 -> 252
        228 -> 239
        229 -> 134
        230 -> 159
        231 -> 195
        232 -> 117
        233 -> 179
        234 -> 162
        235 -> 130
        236 -> 56
        237 -> 50
        238 -> 208
        239 -> 108
        240 -> 61
        241 -> 110
        242 -> 251
        243 -> 175
        244 -> 249
        245 -> 60
        246 -> 91
        247 -> 14
        248 -> 173
        249 -> 141
        250 -> 2
        251 -> 149
        252 -> 199
        253 -> 241
        254 -> 119
        else -> 27
    }
}
