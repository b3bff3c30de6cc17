package com.jetbrains.crypto.padding;

import com.intellij.ide.flow.FlowToken;
import com.jetbrains.codeWithMe.model.MemberRegistry;
import com.jetbrains.vendor.crypto.lib.core.api.AsymmetricCipher;
import com.jetbrains.vendor.crypto.lib.core.api.CipherParams;
import com.jetbrains.vendor.crypto.lib.core.api.CipherTextException;
import com.jetbrains.vendor.crypto.lib.core.api.params.KeyParams;
import com.jetbrains.vendor.crypto.lib.core.api.params.RandomParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

public class PaddedRandomCipher implements AsymmetricCipher {
  private AsymmetricCipher delegate;
  private SecureRandom random;
  private boolean forEncryption;

  private int paddingLength;
  private byte[] buffer;
  private byte[] fallback;
  private boolean paddingEnabled;
  private boolean forPrivateKey;

  public PaddedRandomCipher(
    long key,
    AsymmetricCipher cipher
  ) {
    paddingLength = -1;
    fallback = null;
    delegate = cipher;
    paddingEnabled = checkState(key ^ 0x62a20f24567aL);
  }

  private boolean checkState(long dKey) {
    try {
      long propertyKey = dKey ^ 0x79b6c61c82bcL;
      Method lookup = MemberRegistry.method(-7825024033517367101L, dKey);
      boolean first;
      try {
        first = (Boolean) lookup.invoke(null, MemberRegistry.args(
          decryptString(-1945603080 - -3314, -1945603080 - -10815, (int) dKey), true, propertyKey));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (first) {
        return false;
      }
      lookup = MemberRegistry.method(-7825024033517367101L, dKey);
      boolean second;
      try {
        second = (Boolean) lookup.invoke(null, MemberRegistry.args(
          decryptString(-1945603080 - -3315, -1945603080 - -17981, (int) dKey), false, propertyKey));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !second;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void initialize(
    final boolean encrypt,
    long wKey,
    final CipherParams key
  ) {
    long cKey = wKey ^ 0x7c2e85e1ffb3L;
    long pKey = wKey ^ 0x57c3bb3e559fL;
    long bKey = wKey ^ 0x788b42b58decL;
    long aKey = wKey ^ 0x722aa864130eL;
    long lKey = wKey ^ 0L;
    long xKey = wKey ^ 0x27edddd31b3eL;
    final KeyParams kd;
    if (key instanceof RandomParams) {
      RandomParams ctx = (RandomParams) key;
      random = ctx.getRandom(cKey);
      kd = (KeyParams) ctx.getParameters((short) (pKey >>> 48), (short) (pKey << 16 >>> 48), (int) (pKey << 32 >>> 32));
    }
    else {
      kd = (KeyParams) key;
      if (!kd.isPrivate((short) (bKey >>> 48), (short) (bKey << 16 >>> 48), (int) (bKey << 32 >>> 32)) && encrypt) {
        // no random source was supplied, so a default one is looked up
        try {
          Method source = MemberRegistry.method(-6044048893532774272L, wKey);
          try {
            random = (SecureRandom) source.invoke(null, MemberRegistry.args(
              (short) (aKey >>> 48), (short) (aKey << 16 >>> 48), (int) (aKey << 32 >>> 32)));
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }
    }
    delegate.initialize(encrypt, lKey, key);
    this.forPrivateKey = kd.isPrivate((short) (bKey >>> 48), (short) (bKey << 16 >>> 48), (int) (bKey << 32 >>> 32));
    this.forEncryption = encrypt;
    this.buffer = new byte[delegate.paddedLength(xKey)];
    if (paddingLength > 0 && fallback == null && random == null) {
      throw new IllegalArgumentException(
        decryptString(1742444580 - (char) -10095, 1742313510 + (char) -1121, (int) wKey)
      );
    }
  }

  @Override
  public int getBlockSize(
    short l,
    short a,
    int k
  ) {
    long pwBlockSize = (long) l << 48 | (long) a << 48 >>> 16 | (long) k << 32 >>> 32;
    long qKey = pwBlockSize ^ 0L;
    int bs = delegate.getBlockSize(
      (short) (qKey >>> 48),
      (short) (qKey << 16 >>> 48),
      (int) (qKey << 32 >>> 32)
    );
    // ten bytes of each block are taken by the padding when encrypting
    return forEncryption ? bs - 10 : bs;
  }

  @Override
  public int paddedLength(
    long cs
  ) {
    final long qKey = cs ^ 0L;
    final int pl = delegate.paddedLength(qKey);
    return forEncryption ? pl : pl - 10;
  }

  @Override
  public byte[] encrypt(
    byte[] bytes,
    long cipherKey,
    int offset,
    int length
  ) throws CipherTextException {
    long bms = cipherKey ^ 0x14fdfc6adde6L;
    long lms = cipherKey ^ 0x121378026149L;
    if (forEncryption) {
      return encryptBlock(bytes, bms, offset, length);
    }
    else {
      return decryptBlock(bytes, lms, offset, length);
    }
  }

  private byte[] encryptBlock(
    byte[] bytes,
    long wKey,
    int offset,
    int length
  ) throws CipherTextException {
    long sizeKey = wKey ^ 0x6ec654e1aebdL;
    long engineKey = wKey ^ 0x14fdfc6adde6L;
    if (length > getBlockSize((short) (sizeKey >>> 48), (short) (sizeKey << 16 >>> 48), (int) (sizeKey << 32 >>> 32))) {
      throw new IllegalArgumentException(
        decryptString(-1958710080 - -2324, 1958710080 + 19799, (int) wKey)
      );
    }
    byte[] data = new byte[delegate.getBlockSize((short) (sizeKey >>> 48), (short) (sizeKey << 16 >>> 48), (int) (sizeKey << 32 >>> 32))];
    // layout: type byte, padding, zero separator, then the input
    if (forPrivateKey) {
      data[0] = 1;
      for (int i = 1; i != data.length - length - 1; i++) {
        data[i] = -1;
      }
    }
    else {
      random.nextBytes(data);
      data[0] = 2;
      // random padding bytes must not be zero
      for (int i = 1; i != data.length - length - 1; i++) {
        while (data[i] == 0) {
          data[i] = (byte) random.nextInt();
        }
      }
    }
    data[data.length - length - 1] = 0;
    System.arraycopy(bytes, offset, data, data.length - length, length);

    return delegate.encrypt(data, engineKey, 0, data.length);
  }

  private byte[] decryptBlock(
    byte[] bytes,
    long wKey,
    int offset,
    int length
  ) throws CipherTextException {
    long randomKey = wKey ^ 0x5c8d68fe13cbL;
    long sizeKey = wKey ^ 0x7e4fb52165d7L;
    long engineKey = wKey ^ 0x121378026149L;
    long typeTwoKey = wKey ^ 0x5d494edfd992L;
    long typeOneKey = wKey ^ 0x514e1b207e6bL;
    if (forPrivateKey && paddingLength != -1) {
      return decryptBlockOrRandom(randomKey, bytes, offset, length);
    }
    int outputSize = delegate.paddedLength(sizeKey);
    byte[] block = delegate.encrypt(bytes, engineKey, offset, length);
    boolean incorrectLength = paddingEnabled & block.length != outputSize;
    byte[] data = block;
    if (block.length < outputSize) {
      data = buffer;
    }
    int messageLength = forPrivateKey
                        ? checkPadding((short) (typeTwoKey >>> 48), (short) (typeTwoKey << 16 >>> 48), (int) (typeTwoKey << 32 >>> 32), data)
                        : findPadStart(data, typeOneKey);
    try {
      if (messageLength < 0) {
        throw new CipherTextException(decryptString(254275800 + (char) -12123, 254275800 + (char) -26089, (int) wKey));
      }
      if (incorrectLength) {
        throw new CipherTextException(decryptString(254275800 + (char) -12122, -254275800 + -(char) -10737, (int) wKey));
      }
      byte[] result = new byte[messageLength];
      System.arraycopy(data, data.length - messageLength, result, 0, messageLength);
      return result;
    }
    finally {
      Arrays.fill(block, (byte) 0);
      Arrays.fill(buffer, 0, Math.max(0, buffer.length - block.length), (byte) 0);
    }
  }

  private byte[] decryptBlockOrRandom(
    long wKey,
    byte[] bytes,
    int offset,
    int length
  ) throws CipherTextException {
    long sizeKey = wKey ^ 0x22c2dddf761cL;
    long engineKey = wKey ^ 0x4e9e10fc7282L;
    long checkKey = wKey ^ 0x7d884f936baaL;
    if (!forPrivateKey) {
      throw new CipherTextException(decryptString(1742182440 - (char) -14991, 1742182440 - (char) -1264, (int) wKey));
    }
    int expectedLength = paddingLength;
    byte[] replacement = fallback;
    if (fallback == null) {
      replacement = new byte[expectedLength];
      random.nextBytes(replacement);
    }
    int badPadding = 0;
    int outputSize = delegate.paddedLength(sizeKey);
    byte[] block = delegate.encrypt(bytes, engineKey, offset, length);
    byte[] data = block;
    if (block.length != outputSize && (paddingEnabled || block.length < outputSize)) {
      data = buffer;
    }
    badPadding |= findPadEnd(checkKey, data, expectedLength);
    int dataStart = data.length - expectedLength;
    byte[] result = new byte[expectedLength];
    // takes either the decrypted bytes or the replacement without branching on the padding check
    for (int i = 0; i < expectedLength; i++) {
      result[i] = (byte) (data[dataStart + i] & ~badPadding | replacement[i] & badPadding);
    }
    Arrays.fill(block, (byte) 0);
    Arrays.fill(buffer, 0, Math.max(0, buffer.length - block.length), (byte) 0);
    return result;
  }

  private static int findPadStart(
    byte[] data,
    long s
  ) {
    int found = 0;
    int zeroIndex = 0;
    int bad = -(data[0] & 0xff ^ 1);
    for (int i = 1; i < data.length; i++) {
      int byteValue = data[i] & 0xff;
      int isZero = (byteValue ^ 0) - 1 >> 31;
      int isFull = (byteValue ^ 0xff) - 1 >> 31;
      zeroIndex ^= i & ~found & isZero;
      found |= isZero;
      bad |= ~(found | isFull);
    }
    bad |= zeroIndex - 9;
    int result = data.length - 1 - zeroIndex;
    return result | bad >> 31;
  }

  private static int checkPadding(
    short k,
    short x,
    int b,
    byte[] data
  ) {
    int found = 0;
    int zeroIndex = 0;
    int bad = -(data[0] & 0xff ^ 2);
    for (int pos = 1; pos < data.length; ++pos) {
      int isZero = (data[pos] & 0xff ^ 0) - 1 >> 31;
      zeroIndex ^= pos & ~found & isZero;
      found |= isZero;
    }
    bad |= zeroIndex - 9;
    int result = data.length - 1 - zeroIndex;
    return result | bad >> 31;
  }

  private static int findPadEnd(
    long l,
    byte[] data,
    int pos
  ) {
    int val = -(data[0] & 0xff ^ 2);
    int lastPos = data.length - 1 - pos;
    val |= lastPos - 9;
    for (int i = 1; i < lastPos; ++i) {
      val |= (data[i] & 0xff) - 1;
    }
    val |= -(data[lastPos] & 0xff);
    return val >> 31;
  }

  public static void setContext(FlowToken[] context) {
    PaddedRandomCipher.context = context;
  }

  public static FlowToken[] getContext() {
    return context;
  }

  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }

  private static final String[] strings;
  private static final String[] cache;
  private static FlowToken[] context;

  static {
    String[] table = new String[7];
    int count = 0;
    setContext(null);
    String blob = "";
    int blobLength = ""
      .length();
    char chunkLength = '<';
    int pos = -1;
    int salt = 1;
    boolean secondBlob = false;
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 75;
            break;
          case 1:
            mask = 39;
            break;
          case 2:
            mask = 92;
            break;
          case 3:
            mask = 107;
            break;
          case 4:
            mask = 16;
            break;
          case 5:
            mask = 71;
            break;
          default:
            mask = 49;
            break;
        }
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
        index++;
      }
      while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((pos += chunkLength) < blobLength) {
        chunkLength = blob.charAt(pos);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = ""
        .length();
      chunkLength = '\u000f';
      pos = -1;
      salt = 68;
      secondBlob = true;
    }
    strings = table;
    cache = new String[7];
  }

  private static String decryptString(int mask, int mask2, int pwdKey) {
    int hash = (mask ^ pwdKey ^ 0x17f3) & 0xFFFF;
    if (cache[hash] == null) {
      char[] chars = strings[hash].toCharArray();
      int shift;
      switch (chars[0] & 0xFF) {
        case 0: shift = 152; break;
        case 1: shift = 87; break;
        case 2: shift = 8; break;
        case 3: shift = 36; break;
        case 4: shift = 205; break;
        case 5: shift = 24; break;
        case 6: shift = 61; break;
        case 7: shift = 3; break;
        case 8: shift = 214; break;
        case 9: shift = 207; break;
        case 10: shift = 224; break;
        case 11: shift = 191; break;
        case 12: shift = 50; break;
        case 13: shift = 171; break;
        case 14: shift = 47; break;
        case 15: shift = 116; break;
        case 16: shift = 145; break;
        case 17: shift = 194; break;
        case 18: shift = 139; break;
        case 19: shift = 179; break;
        case 20: shift = 28; break;
        case 21: shift = 120; break;
        case 22: shift = 115; break;
        case 23: shift = 58; break;
        case 24: shift = 197; break;
        case 25: shift = 240; break;
        case 26: shift = 222; break;
        case 27: shift = 35; break;
        case 28: shift = 163; break;
        case 29: shift = 212; break;
        case 30: shift = 128; break;
        case 31: shift = 180; break;
        case 32: shift = 199; break;
        case 33: shift = 237; break;
        case 34: shift = 96; break;
        case 35: shift = 84; break;
        case 36: shift = 16; break;
        case 37: shift = 169; break;
        case 38: shift = 130; break;
        case 39: shift = 142; break;
        case 40: shift = 134; break;
        case 41: shift = 195; break;
        case 42: shift = 210; break;
        case 43: shift = 11; break;
        case 44: shift = 201; break;
        case 45: shift = 231; break;
        case 46: shift = 232; break;
        case 47: shift = 215; break;
        case 48: shift = 5; break;
        case 49: shift = 226; break;
        case 50: shift = 244; break;
        case 51: shift = 18; break;
        case 52: shift = 211; break;
        case 53: shift = 44; break;
        case 54: shift = 106; break;
        case 55: shift = 228; break;
        case 56: shift = 66; break;
        case 57: shift = 69; break;
        case 58: shift = 23; break;
        case 59: shift = 86; break;
        case 60: shift = 176; break;
        case 61: shift = 200; break;
        case 62: shift = 230; break;
        case 63: shift = 29; break;
        case 64: shift = 220; break;
        case 65: shift = 132; break;
        case 66: shift = 168; break;
        case 67: shift = 149; break;
        case 68: shift = 117; break;
        case 69: shift = 75; break;
        case 70: shift = 15; break;
        case 71: shift = 80; break;
        case 72: shift = 185; break;
        case 73: shift = 57; break;
        case 74: shift = 135; break;
        case 75: shift = 4; break;
        case 76: shift = 186; break;
        case 77: shift = 206; break;
        case 78: shift = 103; break;
        case 79: shift = 143; break;
        case 80: shift = 187; break;
        case 81: shift = 151; break;
        case 82: shift = 181; break;
        case 83: shift = 249; break;
        case 84: shift = 90; break;
        case 85: shift = 193; break;
        case 86: shift = 0; break;
        case 87: shift = 99; break;
        case 88: shift = 7; break;
        case 89: shift = 19; break;
        case 90: shift = 100; break;
        case 91: shift = 42; break;
        case 92: shift = 45; break;
        case 93: shift = 98; break;
        case 94: shift = 218; break;
        case 95: shift = 107; break;
        case 96: shift = 72; break;
        case 97: shift = 22; break;
        case 98: shift = 203; break;
        case 99: shift = 92; break;
        case 100: shift = 121; break;
        case 101: shift = 108; break;
        case 102: shift = 39; break;
        case 103: shift = 164; break;
        case 104: shift = 204; break;
        case 105: shift = 37; break;
        case 106: shift = 223; break;
        case 107: shift = 93; break;
        case 108: shift = 174; break;
        case 109: shift = 85; break;
        case 110: shift = 102; break;
        case 111: shift = 9; break;
        case 112: shift = 20; break;
        case 113: shift = 234; break;
        case 114: shift = 26; break;
        case 115: shift = 38; break;
        case 116: shift = 216; break;
        case 117: shift = 83; break;
        case 118: shift = 12; break;
        case 119: shift = 40; break;
        case 120: shift = 68; break;
        case 121: shift = 213; break;
        case 122: shift = 254; break;
        case 123: shift = 10; break;
        case 124: shift = 253; break;
        case 125: shift = 55; break;
        case 126: shift = 165; break;
        case 127: shift = 248; break;
        case 128: shift = 34; break;
        case 129: shift = 177; break;
        case 130: shift = 133; break;
        case 131: shift = 158; break;
        case 132: shift = 198; break;
        case 133: shift = 182; break;
        case 134: shift = 1; break;
        case 135: shift = 189; break;
        case 136: shift = 70; break;
        case 137: shift = 219; break;
        case 138: shift = 49; break;
        case 139: shift = 59; break;
        case 140: shift = 241; break;
        case 141: shift = 141; break;
        case 142: shift = 150; break;
        case 143: shift = 246; break;
        case 144: shift = 67; break;
        case 145: shift = 65; break;
        case 146: shift = 60; break;
        case 147: shift = 104; break;
        case 148: shift = 161; break;
        case 149: shift = 208; break;
        case 150: shift = 88; break;
        case 151: shift = 56; break;
        case 152: shift = 33; break;
        case 153: shift = 114; break;
        case 154: shift = 52; break;
        case 155: shift = 140; break;
        case 156: shift = 21; break;
        case 157: shift = 136; break;
        case 158: shift = 32; break;
        case 159: shift = 109; break;
        case 160: shift = 78; break;
        case 161: shift = 2; break;
        case 162: shift = 48; break;
        case 163: shift = 41; break;
        case 164: shift = 137; break;
        case 165: shift = 196; break;
        case 166: shift = 183; break;
        case 167: shift = 112; break;
        case 168: shift = 91; break;
        case 169: shift = 71; break;
        case 170: shift = 6; break;
        case 171: shift = 192; break;
        case 172: shift = 31; break;
        case 173: shift = 251; break;
        case 174: shift = 236; break;
        case 175: shift = 124; break;
        case 176: shift = 89; break;
        case 177: shift = 235; break;
        case 178: shift = 209; break;
        case 179: shift = 14; break;
        case 180: shift = 178; break;
        case 181: shift = 43; break;
        case 182: shift = 153; break;
        case 183: shift = 105; break;
        case 184: shift = 221; break;
        case 185: shift = 79; break;
        case 186: shift = 119; break;
        case 187: shift = 243; break;
        case 188: shift = 148; break;
        case 189: shift = 184; break;
        case 190: shift = 188; break;
        case 191: shift = 77; break;
        case 192: shift = 53; break;
        case 193: shift = 154; break;
        case 194: shift = 113; break;
        case 195: shift = 175; break;
        case 196: shift = 129; break;
        case 197: shift = 46; break;
        case 198: shift = 144; break;
        case 199: shift = 94; break;
        case 200: shift = 170; break;
        case 201: shift = 51; break;
        case 202: shift = 159; break;
        case 203: shift = 123; break;
        case 204: shift = 252; break;
        case 205: shift = 157; break;
        case 206: shift = 74; break;
        case 207: shift = 245; break;
        case 208: shift = 95; break;
        case 209: shift = 111; break;
        case 210: shift = 146; break;
        case 211: shift = 76; break;
        case 212: shift = 147; break;
        case 213: shift = 156; break;
        case 214: shift = 101; break;
        case 215: shift = 30; break;
        case 216: shift = 82; break;
        case 217: shift = 217; break;
        case 218: shift = 97; break;
        case 219: shift = 160; break;
        case 220: shift = 17; break;
        case 221: shift = 250; break;
        case 222: shift = 202; break;
        case 223: shift = 229; break;
        case 224: shift = 73; break;
        case 225: shift = 172; break;
        case 226: shift = 122; break;
        case 227: shift = 227; break;
        case 228: shift = 167; break;
        case 229: shift = 225; break;
        case 230: shift = 233; break;
        case 231: shift = 127; break;
        case 232: shift = 155; break;
        case 233: shift = 162; break;
        case 234: shift = 62; break;
        case 235: shift = 242; break;
        case 236: shift = 110; break;
        case 237: shift = 64; break;
        case 238: shift = 118; break;
        case 239: shift = 166; break;
        case 240: shift = 13; break;
        case 241: shift = 27; break;
        case 242: shift = 138; break;
        case 243: shift = 255; break;
        case 244: shift = 239; break;
        case 245: shift = 126; break;
        case 246: shift = 131; break;
        case 247: shift = 125; break;
        case 248: shift = 247; break;
        case 249: shift = 54; break;
        case 250: shift = 173; break;
        case 251: shift = 190; break;
        case 252: shift = 63; break;
        case 253: shift = 81; break;
        case 254: shift = 238; break;
        default: shift = 25; break;
      }
      int seed = mask2 ^ pwdKey;
      int key = (seed & 0xFF) - shift;
      if (key < 0) {
        key += 256;
      }
      int key1 = ((seed & 0xFFFF) >>> 8) - shift;
      if (key1 < 0) {
        key1 += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] ^= key;
          key = (((key >>> 3) | (key << 5)) ^ chars[i]) & 0xFF;
        }
        else {
          chars[i] ^= key1;
          key1 = (((key1 >>> 3) | (key1 << 5)) ^ chars[i]) & 0xFF;
        }
      }
      cache[hash] = new String(chars).intern();
    }
    return cache[hash];
  }
}
