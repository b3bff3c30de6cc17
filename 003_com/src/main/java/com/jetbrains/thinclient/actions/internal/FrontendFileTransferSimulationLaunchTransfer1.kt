/*
 * Runs one simulated file transfer between frontend and backend, in the direction chosen by
 * front2Back, and shows each step as a background progress task whose title comes from the bundle
 * by a key that decodeString returns. Sending generates a test file from fileSize, starts sending
 * it through the transmission service, tells the simulation API to launch the transfer and then
 * waits for the send to finish. Receiving asks the simulation API to launch first and then waits
 * for the incoming file. Temporary files are deleted on Dispatchers.IO once they are no longer
 * needed, and the companion fills encodedStrings once in init for decodeString to decode and cache
 * on demand.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.project.Project
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation.generateTestFile
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext

internal class FrontendFileTransferSimulationLaunchTransfer1(
  private val front2Back: Boolean,
  private val project: Project,
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest,
  private val fileName: String,
  private val fileSize: Long,
) {

  /**
   * Only the progress steps that wait on the transfer itself pass true as the third argument,
   * which makes them cancellable; file generation, launching and cleanup pass false.
   */
  suspend operator fun invoke() {
    if (front2Back) {
      val file = withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30732, 857853150 + 31787, STRING_SEED.toInt())),
        false
      ) {
        generateTestFile(fileSize)
      }

      try {
        val handle = fileTransmissionService.sendFileAsync(file, request)
        FileTransferSimulationApi.getInstance().launchTransfer(true, fileName, fileSize)

        withBackgroundProgress(
          project,
          PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30731, 857853150 + 20407, STRING_SEED.toInt())),
          true
        ) {
          handle.await()
        }
      } catch (e: Throwable) {
        // Any failure, including cancellation, deletes the generated file before the same
        // exception is rethrown, so the caller still sees the original error.
        withBackgroundProgress(
          project,
          PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30733, -857853150 - 42361, STRING_SEED.toInt())),
          false
        ) {
          withContext(Dispatchers.IO) {
            if (file.exists()) {
              file.delete()
            }
          }
        }
        throw e
      }
      // Normal completion also deletes the sent file; the catch path above always rethrows, so it
      // never reaches this second deletion.
      withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30734, -857853150 - 39510, STRING_SEED.toInt())),
        false
      ) {
        withContext(Dispatchers.IO) {
          if (file.exists()) {
            file.delete()
          }
        }
      }
    } else {
      // In the receiving direction the simulation API is launched with false before receiving
      // starts, which is the reverse of the sending order.
      withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30736, 857853150 + 36063, STRING_SEED.toInt())),
        false
      ) {
        FileTransferSimulationApi.getInstance().launchTransfer(false, fileName, fileSize)
      }
      val file = withBackgroundProgress(
        project,
        PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30735, -857853150 - 30636, STRING_SEED.toInt())),
        true
      ) {
        fileTransmissionService.receiveFileAsync(request).await()
      }
      // A null result leaves nothing to clean up, and an exception thrown while receiving
      // propagates without any deletion step.
      if (file != null) {
        withBackgroundProgress(
          project,
          PlatformFrontendSplitBundle.message(decodeString(-857853150 - 30733, -857853150 - 42361, STRING_SEED.toInt())),
          false
        ) {
          withContext(Dispatchers.IO) {
            if (file.exists()) {
              file.delete()
            }
          }
        }
      }
    }
  }

  companion object {
    private const val STRING_SEED = 46339260023534L

    // Per-position XOR keys used to unpack the encoded string blobs.
    private val BLOB_KEYS = intArrayOf(96, 111, 32, 1, 94, 58, 7)

    // Start key for a string, chosen by the low byte of its first character.
    private val STRING_KEYS = intArrayOf(
      34, 167, 110, 188, 236, 131, 71, 98, 16, 76, 244, 81, 255, 158, 43, 120,
      97, 168, 195, 27, 141, 238, 165, 180, 89, 241, 207, 73, 249, 57, 191, 198,
      233, 179, 23, 135, 119, 186, 113, 219, 201, 69, 1, 88, 114, 60, 247, 217,
      104, 101, 48, 74, 118, 127, 150, 14, 99, 108, 227, 142, 20, 174, 133, 117,
      64, 251, 235, 155, 49, 8, 178, 151, 9, 84, 187, 53, 253, 153, 79, 80,
      65, 68, 72, 234, 116, 138, 126, 250, 185, 239, 213, 206, 163, 40, 19, 202,
      162, 28, 32, 103, 215, 83, 121, 208, 132, 214, 245, 105, 240, 128, 5, 26,
      37, 173, 109, 82, 63, 111, 152, 54, 100, 159, 203, 45, 125, 184, 112, 224,
      170, 228, 175, 212, 182, 199, 46, 67, 192, 148, 56, 61, 39, 124, 10, 171,
      248, 15, 44, 147, 136, 176, 230, 221, 139, 181, 226, 160, 31, 107, 77, 106,
      92, 172, 18, 183, 190, 66, 13, 3, 216, 4, 6, 85, 12, 24, 86, 157,
      232, 102, 70, 7, 129, 90, 166, 144, 161, 229, 254, 25, 87, 42, 149, 94,
      52, 205, 59, 194, 41, 140, 197, 17, 210, 2, 50, 231, 91, 11, 29, 95,
      220, 137, 62, 146, 243, 0, 209, 22, 30, 154, 252, 36, 38, 143, 93, 145,
      204, 200, 55, 33, 58, 51, 47, 122, 246, 193, 130, 218, 222, 242, 169, 134,
      189, 115, 223, 225, 156, 177, 35, 21, 211, 164, 96, 237, 75, 196, 78, 123,
    )

    /**
     * Both arrays hold seven entries indexed by the same slot; decodedStrings caches results so
     * later calls for a slot return the stored string.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls(7)
    private val decodedStrings: Array<String?> = arrayOfNulls(7)

    init {
      var count = 0
      for ((blob, firstLength, blobKey) in listOf(Triple("", 32, 82), Triple("", 35, 80))) {
        var position = 0
        var length = firstLength
        while (true) {
          val chars = blob.substring(position, position + length).toCharArray()
          var index = 0
          do {
            // Each character is XORed with the blob key mixed with BLOB_KEYS, cycling through its
            // seven entries by position within the chunk.
            chars[index] = (chars[index].code xor (blobKey xor BLOB_KEYS[index % 7])).toChar()
            index++
          } while (index < chars.size)
          encodedStrings[count++] = String(chars).intern()
          position += length
          if (position >= blob.length) break
          // Each following chunk is prefixed with its length.
          length = blob[position].code
          position++
        }
      }
    }

    private fun decodeString(id: Int, key: Int, seed: Int): String {
      // The slot is the id mixed with the seed and a fixed mask, kept to its low 16 bits; it must
      // land in 0..6 or the array access throws.
      val slot = (id xor seed xor 0xffffb9f8.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      val shift = STRING_KEYS[chars[0].code and 0xff]
      val mixed = key xor seed
      // Even and odd positions get separate start keys from the low and high bytes of key xor
      // seed, each reduced by shift modulo 256; for example a low byte of 10 with a shift of 34
      // gives 10 - 34 + 256 = 232.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character the key is rotated right by three bits within a byte and XORed
          // with the decoded character, so each output depends on the earlier ones of the same
          // parity; rotating 1 this way gives 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
