package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application

internal class ShowDialogStarterProcessExternalCommandLine2(
  private val requestedDialog: String?,
  private val starter: ShowDialogStarter
) {
  suspend operator fun invoke(): CliResult {
    return when (requestedDialog) {
      decodeString(2075231310 + 8390, -2075231310 - 19417, 123997925544800L.toInt()) -> {
        starter.invokeAction(decodeString(2075231310 + 8401, 2075231310 + 2430, 123997925544800L.toInt()))

        CliResult.OK
      }

      decodeString(2075231310 + 8391, -2075231310 - 3434, 123997925544800L.toInt()) -> {
        starter.invokeAction(decodeString(2075231310 + 8398, -2075231310 - 14127, 123997925544800L.toInt()))
        CliResult.OK
      }

      decodeString(2075231310 + 8393, -2075231310 - 29486, 123997925544800L.toInt()) -> {
        val project = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java).defaultProject
        val configurable = PluginManagerConfigurable()
        try {
          ShowSettingsUtil.getInstance().editConfigurable(project, configurable)
        }
        finally {
          configurable.disposeUIResources()
        }
        CliResult.OK
      }

      decodeString(2075231310 + 8388, -2075231310 - 29658, 123997925544800L.toInt()) -> {
        starter.invokeAction(decodeString(2075231310 + 8399, 2075231310 - 138, 123997925544800L.toInt()))
        CliResult.OK
      }

      decodeString(2075231310 + 8392, 2075231310 + 18774, 123997925544800L.toInt()) -> {
        val project = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java).defaultProject
        ShowSettingsUtil.getInstance().showSettingsDialog(project, *ShowSettingsUtilImpl.getConfigurableGroups(project, true))
        CliResult.OK
      }

      else -> {
        val message = CodeWithMeUnattendedHostBundle.message(decodeString(2075231310 + 8396, 2075231310 + 19570, 123997925544800L.toInt()), requestedDialog
                                                                                                                           ?: decodeString(2075231310 + 8397, -2075231310 - -457, 123997925544800L.toInt()))
        Messages.showErrorDialog(message, CommonBundle.message(decodeString(2075231310 + 8394, 2075231310 + 3127, 123997925544800L.toInt())))
        CliResult(1, message)
      }
    }
  }

  private companion object {
    private var encodedStrings = arrayOfNulls<String>(17)
    private var decodedStrings = arrayOfNulls<String>(17)

    // Splits the two encoded segments into length-prefixed chunks and unmasks each chunk
    init {
      var buildInitString = ""
      var buildInitStrings = 0
      var buildInitOffset = 8
      var buildInitChars = buildInitString.length
      val buildInitResult = arrayOfNulls<String>(17)
      var buildInitIndex = -1
      var buildInitOrder = 7
      var buildInitSecondPart = false

      while (true) {
        buildInitIndex += 1
        val chunk = buildInitString.substring(buildInitIndex, buildInitIndex + buildInitOffset).toCharArray()

        for (position in chunk.indices) {
          val mask: Int = when (position % 7) {
            0 -> {
              36
            }
            1 -> {
              76
            }
            2 -> {
              51
            }
            3 -> {
              125
            }
            4 -> {
              115
            }
            5 -> {
              83
            }
            else -> {
              84
            }
          }

          chunk[position] = (chunk[position].code xor (buildInitOrder xor mask)).toChar()
        }

        buildInitResult[buildInitStrings++] = String(chunk).intern()
        buildInitIndex += buildInitOffset
        if (buildInitIndex < buildInitChars) {
          buildInitOffset = buildInitString[buildInitIndex].code
        } else if (!buildInitSecondPart) {
          // the second segment is read the same way with another key
          buildInitString = ""
          buildInitChars = buildInitString.length
          buildInitOffset = 2
          buildInitIndex = -1
          buildInitOrder = 52
          buildInitSecondPart = true
        } else {
          break
        }
      }

      encodedStrings = buildInitResult
      decodedStrings = arrayOfNulls(17)
    }

    private fun decodeString(indexKey: Int, seed: Int, key: Int): String {
      val index = (indexKey xor key xor 46710) and 65535
      if (decodedStrings[index] == null) {
        val charArray = encodedStrings[index]!!.toCharArray()
        val shift = when (charArray[0].code and 255) {
          0 -> {
            151
          }

          1 -> {
            112
          }

          2 -> {
            173
          }

          3 -> {
            156
          }

          4 -> {
            228
          }

          5 -> {
            168
          }

          6 -> {
            1
          }

          7 -> {
            107
          }

          8 -> {
            128
          }

          9 -> {
            57
          }

          10 -> {
            22
          }

          11 -> {
            85
          }

          12 -> {
            125
          }

          13 -> {
            207
          }

          14 -> {
            227
          }

          15 -> {
            110
          }

          16 -> {
            124
          }

          17 -> {
            96
          }

          18 -> {
            220
          }

          19 -> {
            146
          }

          20 -> {
            234
          }

          21 -> {
            242
          }

          22 -> {
            245
          }

          23 -> {
            104
          }

          24 -> {
            46
          }

          25 -> {
            223
          }

          26 -> {
            136
          }

          27 -> {
            73
          }

          28 -> {
            187
          }

          29 -> {
            13
          }

          30 -> {
            31
          }

          31 -> {
            78
          }

          32 -> {
            28
          }

          33 -> {
            74
          }

          34 -> {
            39
          }

          35 -> {
            26
          }

          36 -> {
            114
          }

          37 -> {
            232
          }

          38 -> {
            44
          }

          39 -> {
            82
          }

          40 -> {
            162
          }

          41 -> {
            45
          }

          42 -> {
            150
          }

          43 -> {
            120
          }

          44 -> {
            95
          }

          45 -> {
            181
          }

          46 -> {
            52
          }

          47 -> {
            133
          }

          48 -> {
            166
          }

          49 -> {
            50
          }

          50 -> {
            212
          }

          51 -> {
            90
          }

          52 -> {
            12
          }

          53 -> {
            145
          }

          54 -> {
            214
          }

          55 -> {
            122
          }

          56 -> {
            180
          }

          57 -> {
            203
          }

          58 -> {
            2
          }

          59 -> {
            99
          }

          60 -> {
            138
          }

          61 -> {
            131
          }

          62 -> {
            211
          }

          63 -> {
            144
          }

          64 -> {
            167
          }

          65 -> {
            139
          }

          66 -> {
            158
          }

          67 -> {
            244
          }

          68 -> {
            195
          }

          69 -> {
            194
          }

          70 -> {
            88
          }

          71 -> {
            9
          }

          72 -> {
            65
          }

          73 -> {
            141
          }

          74 -> {
            5
          }

          75 -> {
            59
          }

          76 -> {
            253
          }

          77 -> {
            185
          }

          78 -> {
            202
          }

          79 -> {
            92
          }

          80 -> {
            218
          }

          81 -> {
            70
          }

          82 -> {
            147
          }

          83 -> {
            71
          }

          84 -> {
            69
          }

          85 -> {
            241
          }

          86 -> {
            188
          }

          87 -> {
            140
          }

          88 -> {
            204
          }

          89 -> {
            217
          }

          90 -> {
            18
          }

          91 -> {
            215
          }

          92 -> {
            36
          }

          93 -> {
            42
          }

          94 -> {
            86
          }

          95 -> {
            149
          }

          96 -> {
            15
          }

          97 -> {
            103
          }

          98 -> {
            79
          }

          99 -> {
            172
          }

          100 -> {
            216
          }

          101 -> {
            111
          }

          102 -> {
            127
          }

          103 -> {
            63
          }

          104 -> {
            129
          }

          105 -> {
            29
          }

          106 -> {
            171
          }

          107 -> {
            175
          }

          108 -> {
            80
          }

          109 -> {
            153
          }

          110 -> {
            89
          }

          111 -> {
            117
          }

          112 -> {
            19
          }

          113 -> {
            81
          }

          114 -> {
            83
          }

          115 -> {
            58
          }

          116 -> {
            196
          }

          117 -> {
            130
          }

          118 -> {
            237
          }

          119 -> {
            48
          }

          120 -> {
            251
          }

          121 -> {
            163
          }

          122 -> {
            165
          }

          123 -> {
            34
          }

          124 -> {
            250
          }

          125 -> {
            7
          }

          126 -> {
            118
          }

          127 -> {
            87
          }

          128 -> {
            101
          }

          129 -> {
            219
          }

          130 -> {
            213
          }

          131 -> {
            249
          }

          132 -> {
            6
          }

          133 -> {
            199
          }

          134 -> {
            222
          }

          135 -> {
            113
          }

          136 -> {
            201
          }

          137 -> {
            183
          }

          138 -> {
            254
          }

          139 -> {
            109
          }

          140 -> {
            67
          }

          141 -> {
            155
          }

          142 -> {
            38
          }

          143 -> {
            108
          }

          144 -> {
            174
          }

          145 -> {
            77
          }

          146 -> {
            23
          }

          147 -> {
            60
          }

          148 -> {
            179
          }

          149 -> {
            116
          }

          150 -> {
            94
          }

          151 -> {
            142
          }

          152 -> {
            55
          }

          153 -> {
            49
          }

          154 -> {
            226
          }

          155 -> {
            192
          }

          156 -> {
            43
          }

          157 -> {
            182
          }

          158 -> {
            169
          }

          159 -> {
            84
          }

          160 -> {
            160
          }

          161 -> {
            68
          }

          162 -> {
            33
          }

          163 -> {
            25
          }

          164 -> {
            230
          }

          165 -> {
            178
          }

          166 -> {
            159
          }

          167 -> {
            11
          }

          168 -> {
            32
          }

          169 -> {
            193
          }

          170 -> {
            37
          }

          171 -> {
            17
          }

          172 -> {
            102
          }

          173 -> {
            161
          }

          174 -> {
            8
          }

          175 -> {
            246
          }

          176 -> {
            239
          }

          177 -> {
            91
          }

          178 -> {
            205
          }

          179 -> {
            4
          }

          180 -> {
            47
          }

          181 -> {
            106
          }

          182 -> {
            252
          }

          183 -> {
            255
          }

          184 -> {
            56
          }

          185 -> {
            20
          }

          186 -> {
            98
          }

          187 -> {
            53
          }

          188 -> {
            64
          }

          189 -> {
            132
          }

          190 -> {
            236
          }

          191 -> {
            170
          }

          192 -> {
            135
          }

          193 -> {
            243
          }

          194 -> {
            198
          }

          195 -> {
            210
          }

          196 -> {
            115
          }

          197 -> {
            14
          }

          198 -> {
            248
          }

          199 -> {
            200
          }

          200 -> {
            105
          }

          201 -> {
            24
          }

          202 -> {
            197
          }

          203 -> {
            72
          }

          204 -> {
            164
          }

          205 -> {
            191
          }

          206 -> {
            75
          }

          207 -> {
            176
          }

          208 -> {
            148
          }

          209 -> {
            137
          }

          210 -> {
            225
          }

          211 -> {
            233
          }

          212 -> {
            40
          }

          213 -> {
            157
          }

          214 -> {
            238
          }

          215 -> {
            209
          }

          216 -> {
            16
          }

          217 -> {
            189
          }

          218 -> {
            123
          }

          219 -> {
            61
          }

          220 -> {
            10
          }

          221 -> {
            62
          }

          222 -> {
            208
          }

          223 -> {
            97
          }

          224 -> {
            41
          }

          225 -> {
            119
          }

          226 -> {
            224
          }

          227 -> {
            206
          }

          228 -> {
            126
          }

          229 -> {
            184
          }

          230 -> {
            229
          }

          231 -> {
            231
          }

          232 -> {
            76
          }

          233 -> {
            190
          }

          234 -> {
            21
          }

          235 -> {
            51
          }

          236 -> {
            3
          }

          237 -> {
            143
          }

          238 -> {
            240
          }

          239 -> {
            154
          }

          240 -> {
            177
          }

          241 -> {
            134
          }

          242 -> {
            66
          }

          243 -> {
            152
          }

          244 -> {
            247
          }

          245 -> {
            121
          }

          246 -> {
            100
          }

          247 -> {
            30
          }

          248 -> {
            221
          }

          249 -> {
            0
          }

          250 -> {
            93
          }

          251 -> {
            54
          }

          252 -> {
            27
          }

          253 -> {
            186
          }

          254 -> {
            35
          }

          else -> {
            235
          }
        }

        var evenKey = ((key xor seed) and 255) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        val mixed = key xor seed
        var parity = 1
        var oddKey = ((mixed and 65535) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }

        for (position in charArray.indices) {
          parity = position % 2
          if (parity != 0) {
            val charValue = charArray[position]
            charArray[position] = (charValue.code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor charArray[position].code) and 255
          } else {
            val charValue = charArray[position]
            charArray[position] = (charValue.code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor charArray[position].code) and 255
          }
        }

        decodedStrings[index] = String(charArray).intern()
      }

      return decodedStrings[index]!!
    }
  }
}
