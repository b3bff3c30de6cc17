/*
 * Converts ConnectionParams to and from kotlinx.serialization encoders and decoders through a
 * 17-element descriptor that is built once, when the object initializes. The element names come
 * from a string table: init unpacks it into encodedStrings, and decodeString decodes each entry on
 * demand and caches it. deserialize reads elements either in order or by index, sets one bit per
 * element it reads, and passes that bitmask to the ConnectionParams constructor. serialize opens a
 * structure and hands the element writing to ConnectionParams.write. Init must fill encodedStrings
 * and decodedStrings before it builds the descriptor, because building the descriptor calls
 * decodeString.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.jetbrains.codeWithMe.session

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are kotlinx internal APIs, so using them
 * needs this opt-in.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ConnectionParamsSerializer : GeneratedSerializer<ConnectionParams> {
  /**
   * Lookup table of 256 entries. decodeString indexes it with the low byte of an entry's first
   * character to get the shift it subtracts from both of its keys.
   */
  private val KEYS: IntArray = intArrayOf(
    172,
    196,
    137,
    151,
    142,
    203,
    49,
    42,
    143,
    112,
    47,
    21,
    24,
    17,
    90,
    140,
    103,
    88,
    132,
    169,
    94,
    32,
    213,
    170,
    125,
    27,
    7,
    180,
    155,
    177,
    117,
    240,
    77,
    40,
    87,
    202,
    14,
    152,
    206,
    174,
    58,
    255,
    224,
    18,
    29,
    238,
    46,
    6,
    129,
    193,
    156,
    158,
    114,
    166,
    108,
    223,
    110,
    5,
    164,
    96,
    197,
    209,
    80,
    246,
    84,
    161,
    124,
    214,
    199,
    226,
    113,
    104,
    35,
    16,
    97,
    72,
    38,
    181,
    105,
    178,
    232,
    230,
    0,
    74,
    136,
    182,
    100,
    139,
    187,
    171,
    30,
    118,
    127,
    70,
    8,
    159,
    131,
    41,
    154,
    86,
    184,
    48,
    85,
    153,
    93,
    243,
    83,
    68,
    219,
    79,
    63,
    179,
    52,
    121,
    168,
    247,
    107,
    51,
    60,
    239,
    233,
    33,
    69,
    204,
    145,
    227,
    82,
    149,
    11,
    148,
    39,
    189,
    123,
    99,
    194,
    235,
    4,
    210,
    31,
    120,
    65,
    71,
    190,
    253,
    248,
    101,
    44,
    122,
    245,
    66,
    119,
    162,
    201,
    165,
    20,
    160,
    216,
    75,
    34,
    135,
    236,
    231,
    200,
    15,
    57,
    134,
    244,
    147,
    220,
    56,
    81,
    111,
    218,
    9,
    54,
    249,
    141,
    53,
    205,
    138,
    198,
    237,
    242,
    150,
    163,
    157,
    221,
    126,
    45,
    12,
    167,
    217,
    64,
    173,
    10,
    186,
    176,
    128,
    36,
    62,
    92,
    185,
    222,
    50,
    76,
    59,
    215,
    91,
    229,
    22,
    133,
    191,
    25,
    78,
    251,
    98,
    116,
    95,
    2,
    106,
    102,
    144,
    26,
    183,
    109,
    188,
    19,
    1,
    28,
    228,
    195,
    241,
    254,
    208,
    225,
    43,
    250,
    211,
    234,
    130,
    67,
    146,
    55,
    207,
    61,
    37,
    73,
    212,
    89,
    252,
    175,
    192,
    3,
    13,
    23,
  )

  /**
   * Holds 21 entries that are still encoded. Init fills it and only decodeString reads it.
   */
  private val encodedStrings: Array<String?>

  /**
   * Cache parallel to encodedStrings. A null slot means that entry has not been decoded yet.
   */
  private val decodedStrings: Array<String?>

  /**
   * Truncated to Int, this becomes the seed that decodeString XORs into every id and key.
   */
  private val K1: Long = 100461808363269L

  /**
   * Assigned only at the end of init, after both string arrays exist.
   */
  override val descriptor: SerialDescriptor

  init {
    // Unpacks the string table: two blobs of length-prefixed chunks, each chunk XOR-ed with a per-blob key.
    val strings = arrayOfNulls<String>(21)
    // Index of the next free slot in strings. Both blobs write into the same array, so the count
    // carries on from the first blob into the second.
    var count = 0
    var blob = ""
    var blobLength = blob.length
    // The first chunk's length is fixed here. Every later chunk's length is read from the single
    // character just before that chunk.
    var chunkLength = 7
    var key = 61
    // Starts at -1 so the increment at the top of the loop lands on 0. On later passes the same
    // increment skips the length character.
    var offset = -1
    var secondBlob = false
    while (true) {
      offset++
      val chars = blob.substring(offset, offset + chunkLength).toCharArray()
      var pos = 0
      do {
        // The mask repeats every 7 positions and is XORed with the blob key. For example, position
        // 8 gives 8 % 7 = 1, so mask 23, and with key 61 the character is XORed with 61 xor 23 =
        // 42.
        val mask = when (pos % 7) {
          0 -> 49
          1 -> 23
          2 -> 11
          3 -> 56
          4 -> 61
          5 -> 68
          else -> 76
        }
        chars[pos] = (chars[pos].code xor (key xor mask)).toChar()
        pos++
      } while (pos < chars.size)
      strings[count++] = String(chars).intern()
      offset += chunkLength
      // While data remains, the character at offset holds the next chunk's length.
      if (offset < blobLength) {
        chunkLength = blob[offset].code
        continue
      }
      // Once the second blob is used up, the loop ends. After the first blob, the loop switches to
      // the second, which has its own first-chunk length and key.
      if (secondBlob) {
        break
      }
      blob = ""
      blobLength = blob.length
      chunkLength = 10
      offset = -1
      key = 3
      secondBlob = true
    }
    encodedStrings = strings
    decodedStrings = arrayOfNulls(21)
    // toInt keeps only the low 32 bits of K1.
    val seed = K1.toInt()
    // The 17 given here must match the number of addElement calls below. The serial name is the
    // first decoded string.
    val serialDescriptor = PluginGeneratedSerialDescriptor(decodeString(1771673190 - 14913, -1771673190 + 35331, seed), this, 17)
    // The order of addElement calls fixes element indices 0 to 16, which childSerializers and
    // deserialize rely on. The second argument is isOptional, and only elements 0, 1, 2, 5 and 6
    // are registered as required.
    serialDescriptor.addElement(decodeString(1771673190 - 14916, -1771673190 + 6011, seed), false)
    serialDescriptor.addElement(decodeString(1771673190 - 14915, -1771673190 + 34135, seed), false)
    serialDescriptor.addElement(decodeString(1771673190 - 14918, -1771673190 + 25036, seed), false)
    serialDescriptor.addElement(decodeString(1771673190 - 14917, -1771673190 + 34095, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14904, -1771673190 + 26899, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14903, -1771673190 + 8778, seed), false)
    serialDescriptor.addElement(decodeString(1771673190 - 14906, -1771673190 + 30005, seed), false)
    serialDescriptor.addElement(decodeString(1771673190 - 14905, -1771673190 + 36493, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14908, 1771673190 - 28849, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14907, -1771673190 + 30299, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14910, -1771673190 + 17211, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14909, -1771673190 + 38288, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14896, -1771673190 + 36613, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14895, -1771673190 + 30577, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14898, -1771673190 + 16758, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14897, 1771673190 - 11780, seed), true)
    serialDescriptor.addElement(decodeString(1771673190 - 14900, -1771673190 + 11212, seed), true)
    descriptor = serialDescriptor
  }

  /**
   * The order here must match the descriptor's element indices. Element 7 uses a non-null Boolean
   * serializer even though the descriptor marks it optional.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    Protocol.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    ArtifactInfoSerializer,
    ArtifactInfoSerializer,
    Boolean.serializer(),
    ListSerializer(ArtifactInfoSerializer).nullable,
    ArtifactInfoSerializer.nullable,
    PluginsConfigSerializer.nullable,
    SetSerializer(Capability.serializer()).nullable,
    Boolean.serializer().nullable,
    String.serializer().nullable,
    MapSerializer(String.serializer(), String.serializer()).nullable,
    String.serializer().nullable,
    Boolean.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): ConnectionParams {
    // Element i sets bit 1 shl i. For example, element 8 sets 0x100 and element 16 sets 0x10000,
    // so a read that covers every element ends at 0x1FFFF.
    var seen = 0
    var firstString : String? = null
    var secondString : String? = null
    var protocol : Protocol? = null
    var firstOptionalString : String? = null
    var secondOptionalString : String? = null
    var firstArtifact : ArtifactInfo? = null
    var secondArtifact : ArtifactInfo? = null
    // Starts as false because its type is non-null. Every other local stays null until its element
    // is read.
    var flag : Boolean = false
    var artifacts : List<ArtifactInfo>? = null
    var optionalArtifact : ArtifactInfo? = null
    var pluginsConfig : PluginsConfig? = null
    var capabilities : Set<Capability>? = null
    var firstOptionalFlag : Boolean? = null
    var thirdOptionalString : String? = null
    var stringMap : Map<String, String>? = null
    var fourthOptionalString : String? = null
    var secondOptionalFlag : Boolean? = null
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    // When the decoder reports sequential decoding, each element is read once in index order
    // without calling decodeElementIndex.
    if (input.decodeSequentially()) {
      firstString = input.decodeStringElement(descriptor, 0)
      seen = seen or 0x1
      secondString = input.decodeStringElement(descriptor, 1)
      seen = seen or 0x2
      // The current value is passed as the old value. It is null here because nothing has been
      // read yet.
      protocol = input.decodeSerializableElement(descriptor, 2, Protocol.serializer(), protocol)
      seen = seen or 0x4
      firstOptionalString = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), firstOptionalString)
      seen = seen or 0x8
      secondOptionalString = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), secondOptionalString)
      seen = seen or 0x10
      firstArtifact = input.decodeSerializableElement(descriptor, 5, ArtifactInfoSerializer, firstArtifact)
      seen = seen or 0x20
      secondArtifact = input.decodeSerializableElement(descriptor, 6, ArtifactInfoSerializer, secondArtifact)
      seen = seen or 0x40
      flag = input.decodeBooleanElement(descriptor, 7)
      seen = seen or 0x80
      artifacts = input.decodeNullableSerializableElement(descriptor, 8, ListSerializer(ArtifactInfoSerializer), artifacts)
      seen = seen or 0x100
      optionalArtifact = input.decodeNullableSerializableElement(descriptor, 9, ArtifactInfoSerializer, optionalArtifact)
      seen = seen or 0x200
      pluginsConfig = input.decodeNullableSerializableElement(descriptor, 10, PluginsConfigSerializer, pluginsConfig)
      seen = seen or 0x400
      capabilities = input.decodeNullableSerializableElement(descriptor, 11, SetSerializer(Capability.serializer()), capabilities)
      seen = seen or 0x800
      firstOptionalFlag = input.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), firstOptionalFlag)
      seen = seen or 0x1000
      thirdOptionalString = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), thirdOptionalString)
      seen = seen or 0x2000
      stringMap = input.decodeNullableSerializableElement(descriptor, 14, MapSerializer(String.serializer(), String.serializer()), stringMap)
      seen = seen or 0x4000
      fourthOptionalString = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), fourthOptionalString)
      seen = seen or 0x8000
      secondOptionalFlag = input.decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), secondOptionalFlag)
      seen = seen or 0x10000
    } else {
      // Otherwise the loop reads indices until the decoder returns -1. If an index repeats, the
      // later read overwrites the earlier one, gets the earlier value as its old value, and sets
      // the same bit again.
      loop@ while (true) {
        // Any index above 16 throws UnknownFieldException.
        when (val index = input.decodeElementIndex(descriptor)) {
          -1 -> break@loop
          0 -> {
            firstString = input.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
          }
          1 -> {
            secondString = input.decodeStringElement(descriptor, 1)
            seen = seen or 0x2
          }
          2 -> {
            protocol = input.decodeSerializableElement(descriptor, 2, Protocol.serializer(), protocol)
            seen = seen or 0x4
          }
          3 -> {
            firstOptionalString = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), firstOptionalString)
            seen = seen or 0x8
          }
          4 -> {
            secondOptionalString = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), secondOptionalString)
            seen = seen or 0x10
          }
          5 -> {
            firstArtifact = input.decodeSerializableElement(descriptor, 5, ArtifactInfoSerializer, firstArtifact)
            seen = seen or 0x20
          }
          6 -> {
            secondArtifact = input.decodeSerializableElement(descriptor, 6, ArtifactInfoSerializer, secondArtifact)
            seen = seen or 0x40
          }
          7 -> {
            flag = input.decodeBooleanElement(descriptor, 7)
            seen = seen or 0x80
          }
          8 -> {
            artifacts = input.decodeNullableSerializableElement(descriptor, 8, ListSerializer(ArtifactInfoSerializer), artifacts)
            seen = seen or 0x100
          }
          9 -> {
            optionalArtifact = input.decodeNullableSerializableElement(descriptor, 9, ArtifactInfoSerializer, optionalArtifact)
            seen = seen or 0x200
          }
          10 -> {
            pluginsConfig = input.decodeNullableSerializableElement(descriptor, 10, PluginsConfigSerializer, pluginsConfig)
            seen = seen or 0x400
          }
          11 -> {
            capabilities = input.decodeNullableSerializableElement(descriptor, 11, SetSerializer(Capability.serializer()), capabilities)
            seen = seen or 0x800
          }
          12 -> {
            firstOptionalFlag = input.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), firstOptionalFlag)
            seen = seen or 0x1000
          }
          13 -> {
            thirdOptionalString = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), thirdOptionalString)
            seen = seen or 0x2000
          }
          14 -> {
            stringMap = input.decodeNullableSerializableElement(descriptor, 14, MapSerializer(String.serializer(), String.serializer()), stringMap)
            seen = seen or 0x4000
          }
          15 -> {
            fourthOptionalString = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), fourthOptionalString)
            seen = seen or 0x8000
          }
          16 -> {
            secondOptionalFlag = input.decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), secondOptionalFlag)
            seen = seen or 0x10000
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closes the composite decoder after all elements have been read and before the object is
    // built.
    input.endStructure(descriptor)
    // The bitmask goes first, followed by every element in index order. Elements that were never
    // read arrive as null, or as false for flag.
    return ConnectionParams(seen, firstString, secondString, protocol, firstOptionalString, secondOptionalString, firstArtifact, secondArtifact, flag, artifacts, optionalArtifact, pluginsConfig, capabilities, firstOptionalFlag, thirdOptionalString, stringMap, fourthOptionalString, secondOptionalFlag, null)
  }

  /**
   * The element writes are in ConnectionParams.write, which receives the open composite encoder
   * and this descriptor. beginStructure and endStructure bracket it.
   */
  override fun serialize(encoder: Encoder, value: ConnectionParams) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    ConnectionParams.write(value, output, descriptor)
    output.endStructure(descriptor)
  }

  // Decodes an entry of the string table on first use and caches the result.
  private fun decodeString(id: Int, key: Int, seed: Int): String {
    // XORs the id with the seed and a constant, then masks to 16 bits. The result must fall in
    // 0..20 or the array access throws.
    val index = (id xor seed xor 0xfffffb23.toInt()) and 0xFFFF
    if (decodedStrings[index] == null) {
      // Requires that init put an entry in this slot.
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first character picks the shift from KEYS.
      val shift = KEYS.getOrElse(chars[0].code and 0xFF) { 115 }
      val mixed = key xor seed
      // evenKey comes from the low byte of key xor seed, and oddKey from the second byte, each
      // minus the shift and wrapped into 0..255. For example, a byte of 16 with a shift of 40
      // gives -24, which wraps to 232.
      var evenKey = (mixed and 0xFF) - shift
      if (evenKey < 0) evenKey += 0x100
      var oddKey = ((mixed and 0xFFFF) ushr 8) - shift
      if (oddKey < 0) oddKey += 0x100
      // Even and odd positions use separate keys. After each character, that position's key is
      // rotated right by 3 within 8 bits and XORed with the newly decoded character, so decoding
      // must run in order from position 0. For example, 232 (11101000) rotates to 29 before the
      // XOR.
      for (pos in chars.indices) {
        if (pos % 2 == 0) {
          chars[pos] = (chars[pos].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xFF
        } else {
          chars[pos] = (chars[pos].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xFF
        }
      }
      // Interned and cached, so later calls with the same index return this string without
      // decoding again.
      decodedStrings[index] = String(chars).intern()
    }
    return decodedStrings[index]!!
  }
}
