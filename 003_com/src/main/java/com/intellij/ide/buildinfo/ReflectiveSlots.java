package com.intellij.ide.buildinfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.MethodLookup;
import org.jetbrains.annotations.Nullable;

class ReflectiveSlots implements JsonHandler {

  final ReflectKey[] properties;
  final ReflectKey productCode;

  private final Object[] slots;

  private boolean initialized;
  private int refs, depth;

  private static final String[] strings;
  private static final String[] decoded;

  // Unpacks the encoded string table: the first chunk is four chars long,
  // every later chunk is preceded by its length.
  static {
    String[] unpacked = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0004';
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 88; break;
          case 1: mask = 103; break;
          case 2: mask = 80; break;
          case 3: mask = 12; break;
          case 4: mask = 118; break;
          case 5: mask = 68; break;
          default: mask = 18;
        }
        chars[pos] = (char) (chars[pos] ^ (56 ^ mask));
        pos++;
      } while (pos < chars.length);
      unpacked[count++] = new String(chars).intern();
      if ((offset += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(offset);
    }
    strings = unpacked;
    decoded = new String[3];
  }

  ReflectiveSlots(ReflectKey[] properties, ReflectKey productCode, long key) {
    this.properties = properties;
    this.productCode = productCode;
    try {
      slots = new Object[((ReflectKey[]) MethodLookup.findField(-2260485619615114208L, key).get(this)).length];
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  Object getSlot(long key) {
    try {
      String marker = BuildInfo.getMarker();
      boolean filled = MethodLookup.findField(-656822718340841937L, key).getBoolean(this);
      int count = filled ? 1 : 0;
      if (key > 0L && marker == null) {
        if (!filled) {
          return null;
        }
        count = ((Object[]) MethodLookup.findField(-656760565696075526L, key).get(this)).length;
      }
      // a single value is returned unwrapped
      if (count == 1) {
        return ((Object[]) MethodLookup.findField(-656760565696075526L, key).get(this))[0];
      }
      return (Object[]) MethodLookup.findField(-656760565696075526L, key).get(this);
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  @Override
  public boolean invoke(String methodName, long key, String args) {
    try {
      String marker = BuildInfo.getMarker();
      int state = MethodLookup.findField(1571684840290127855L, key).getInt(this);
      if (marker != null) {
        return (state & 1) != 0;
      }
      if (state != 1 || methodName == null) {
        return true;
      }
      if (MethodLookup.findField(1571274058419096652L, key).getInt(this) != 2) {
        return true;
      }
      if (methodName.equals(decode(-12451650 - -(char) -29315, 12451650 - (char) -3992, (int) key))) {
        Object target = MethodLookup.findField(1571248790078790532L, key).get(this);
        Object[] callArgs = MethodLookup.packArgs(args);
        Method method = MethodLookup.findMethod(1303804907269307692L, key);
        boolean accepted;
        try {
          accepted = ((Boolean) method.invoke(target, callArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (accepted) {
          MethodLookup.findField(1571514518862880002L, key).setBoolean(this, true);
        }
      }
      for (int i = 0; i < ((ReflectKey[]) MethodLookup.findField(1571554790660548942L, key).get(this)).length; i++) {
        Object[] targets = (ReflectKey[]) MethodLookup.findField(1571554790660548942L, key).get(this);
        if (key < 0L) {
          targets[i] = marker;
          continue;
        }
        ReflectKey property = (ReflectKey) targets[i];
        Object[] nameArgs = MethodLookup.packArgs(methodName);
        Method method = MethodLookup.findMethod(1303804907269307692L, key);
        boolean matches;
        try {
          matches = ((Boolean) method.invoke(property, nameArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matches) {
          ((Object[]) MethodLookup.findField(1571735007915969495L, key).get(this))[i] = args;
        }
      }
      return true;
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  @Override
  public boolean retain(short keySlot1, String scope, short keySlot2, int serial) {
    try {
      long key = (long)keySlot1 << 48 | (long)keySlot2 << 48 >>> 16 | (long)serial << 32 >>> 32;
      String marker = BuildInfo.getMarker();
      boolean matches = decode(-1154071350 - -10435, 1154071350 - 13666, (int) key).equals(scope);
      if (marker != null) {
        return matches;
      }
      if (!matches) {
        return false;
      }
      int count = MethodLookup.findField(-686628558731678632L, key).getInt(this) + 1;
      MethodLookup.findField(-686628558731678632L, key).setInt(this, count);
      return true;
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  @Override
  public boolean release(long key, String scope) {
    try {
      String marker = BuildInfo.getMarker();
      boolean matches = decode(160822890 + (char) -29025, -160822890 + -(char) -10635, (int) key).equals(scope);
      if (marker != null) {
        return matches;
      }
      if (!matches) {
        return true;
      }
      int count = MethodLookup.findField(2233757957626528991L, key).getInt(this) - 1;
      MethodLookup.findField(2233757957626528991L, key).setInt(this, count);
      return true;
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  @Override
  public boolean tryEnter(String args, long key) {
    try {
      String marker = BuildInfo.getMarker();
      if (key > 0L && marker == null) {
        int count = MethodLookup.findField(5863500796262090973L, key).getInt(this) + 1;
        MethodLookup.findField(5863500796262090973L, key).setInt(this, count);
        if (args != null) {
          return false;
        }
      }
      int value = MethodLookup.findField(5863300300553276286L, key).getInt(this);
      int limit = 1;
      if (marker == null) {
        if (value > limit) {
          return false;
        }
        value = MethodLookup.findField(5863500796262090973L, key).getInt(this);
        limit = 2;
      }
      return value <= limit;
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  @Override
  public boolean reset(@Nullable long key, @Nullable String context) {
    try {
      String marker = BuildInfo.getMarker();
      try {
        if (context != null) {
          return true;
        }
        int state = MethodLookup.findField(-2630432798680104610L, key).getInt(this);
        if (marker != null) {
          return (state & 1) != 0;
        }
        if (state != 1) {
          return true;
        }
        if (MethodLookup.findField(-2630342799443787011L, key).getInt(this) != 2) {
          return true;
        }
        if (MethodLookup.findField(-2630585527647202381L, key).getBoolean(this)) {
          return false;
        }
        for (int i = 0; i < ((Object[]) MethodLookup.findField(-2630523368039889562L, key).get(this)).length; ++i) {
          ((Object[]) MethodLookup.findField(-2630523368039889562L, key).get(this))[i] = null;
        }
        return true;
      } finally {
        // the counter checked above is decremented on every exit
        int count = MethodLookup.findField(-2630342799443787011L, key).getInt(this) - 1;
        MethodLookup.findField(-2630342799443787011L, key).setInt(this, count);
      }
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String decode(int k0, int k1, int k2) {
    int index = (k0 ^ k2 ^ 0xFFFF9F78) & 0xFFFF;
    if (decoded[index] == null) {
      char[] value = strings[index].toCharArray();
      int seed;
      switch (value[0] & 0xFF) {
        case 0: seed = 5; break;
        case 1: seed = 9; break;
        case 2: seed = 117; break;
        case 3: seed = 210; break;
        case 4: seed = 206; break;
        case 5: seed = 213; break;
        case 6: seed = 34; break;
        case 7: seed = 239; break;
        case 8: seed = 138; break;
        case 9: seed = 184; break;
        case 10: seed = 42; break;
        case 11: seed = 158; break;
        case 12: seed = 195; break;
        case 13: seed = 122; break;
        case 14: seed = 13; break;
        case 15: seed = 28; break;
        case 16: seed = 224; break;
        case 17: seed = 155; break;
        case 18: seed = 14; break;
        case 19: seed = 156; break;
        case 20: seed = 253; break;
        case 21: seed = 77; break;
        case 22: seed = 57; break;
        case 23: seed = 75; break;
        case 24: seed = 248; break;
        case 25: seed = 23; break;
        case 26: seed = 143; break;
        case 27: seed = 231; break;
        case 28: seed = 241; break;
        case 29: seed = 227; break;
        case 30: seed = 107; break;
        case 31: seed = 152; break;
        case 32: seed = 31; break;
        case 33: seed = 83; break;
        case 34: seed = 212; break;
        case 35: seed = 47; break;
        case 36: seed = 128; break;
        case 37: seed = 207; break;
        case 38: seed = 215; break;
        case 39: seed = 191; break;
        case 40: seed = 157; break;
        case 41: seed = 0; break;
        case 42: seed = 52; break;
        case 43: seed = 188; break;
        case 44: seed = 84; break;
        case 45: seed = 72; break;
        case 46: seed = 63; break;
        case 47: seed = 250; break;
        case 48: seed = 209; break;
        case 49: seed = 38; break;
        case 50: seed = 200; break;
        case 51: seed = 60; break;
        case 52: seed = 20; break;
        case 53: seed = 76; break;
        case 54: seed = 67; break;
        case 55: seed = 225; break;
        case 56: seed = 6; break;
        case 57: seed = 27; break;
        case 58: seed = 88; break;
        case 59: seed = 166; break;
        case 60: seed = 104; break;
        case 61: seed = 32; break;
        case 62: seed = 4; break;
        case 63: seed = 74; break;
        case 64: seed = 222; break;
        case 65: seed = 85; break;
        case 66: seed = 55; break;
        case 67: seed = 71; break;
        case 68: seed = 243; break;
        case 69: seed = 252; break;
        case 70: seed = 232; break;
        case 71: seed = 92; break;
        case 72: seed = 93; break;
        case 73: seed = 150; break;
        case 74: seed = 86; break;
        case 75: seed = 135; break;
        case 76: seed = 228; break;
        case 77: seed = 54; break;
        case 78: seed = 146; break;
        case 79: seed = 94; break;
        case 80: seed = 163; break;
        case 81: seed = 144; break;
        case 82: seed = 103; break;
        case 83: seed = 102; break;
        case 84: seed = 171; break;
        case 85: seed = 237; break;
        case 86: seed = 25; break;
        case 87: seed = 230; break;
        case 88: seed = 173; break;
        case 89: seed = 73; break;
        case 90: seed = 80; break;
        case 91: seed = 111; break;
        case 92: seed = 46; break;
        case 93: seed = 233; break;
        case 94: seed = 48; break;
        case 95: seed = 203; break;
        case 96: seed = 127; break;
        case 97: seed = 129; break;
        case 98: seed = 208; break;
        case 99: seed = 141; break;
        case 100: seed = 37; break;
        case 101: seed = 205; break;
        case 102: seed = 8; break;
        case 103: seed = 175; break;
        case 104: seed = 149; break;
        case 105: seed = 17; break;
        case 106: seed = 44; break;
        case 107: seed = 172; break;
        case 108: seed = 113; break;
        case 109: seed = 3; break;
        case 110: seed = 139; break;
        case 111: seed = 187; break;
        case 112: seed = 132; break;
        case 113: seed = 125; break;
        case 114: seed = 247; break;
        case 115: seed = 219; break;
        case 116: seed = 154; break;
        case 117: seed = 164; break;
        case 118: seed = 131; break;
        case 119: seed = 11; break;
        case 120: seed = 33; break;
        case 121: seed = 153; break;
        case 122: seed = 142; break;
        case 123: seed = 91; break;
        case 124: seed = 53; break;
        case 125: seed = 189; break;
        case 126: seed = 1; break;
        case 127: seed = 126; break;
        case 128: seed = 145; break;
        case 129: seed = 220; break;
        case 130: seed = 176; break;
        case 131: seed = 119; break;
        case 132: seed = 81; break;
        case 133: seed = 62; break;
        case 134: seed = 180; break;
        case 135: seed = 19; break;
        case 136: seed = 115; break;
        case 137: seed = 168; break;
        case 138: seed = 49; break;
        case 139: seed = 235; break;
        case 140: seed = 199; break;
        case 141: seed = 169; break;
        case 142: seed = 249; break;
        case 143: seed = 254; break;
        case 144: seed = 24; break;
        case 145: seed = 30; break;
        case 146: seed = 61; break;
        case 147: seed = 59; break;
        case 148: seed = 106; break;
        case 149: seed = 186; break;
        case 150: seed = 162; break;
        case 151: seed = 246; break;
        case 152: seed = 170; break;
        case 153: seed = 217; break;
        case 154: seed = 58; break;
        case 155: seed = 198; break;
        case 156: seed = 65; break;
        case 157: seed = 137; break;
        case 158: seed = 29; break;
        case 159: seed = 78; break;
        case 160: seed = 165; break;
        case 161: seed = 124; break;
        case 162: seed = 211; break;
        case 163: seed = 18; break;
        case 164: seed = 245; break;
        case 165: seed = 201; break;
        case 166: seed = 193; break;
        case 167: seed = 136; break;
        case 168: seed = 134; break;
        case 169: seed = 15; break;
        case 170: seed = 66; break;
        case 171: seed = 192; break;
        case 172: seed = 234; break;
        case 173: seed = 100; break;
        case 174: seed = 196; break;
        case 175: seed = 174; break;
        case 176: seed = 161; break;
        case 177: seed = 204; break;
        case 178: seed = 221; break;
        case 179: seed = 112; break;
        case 180: seed = 101; break;
        case 181: seed = 160; break;
        case 182: seed = 181; break;
        case 183: seed = 118; break;
        case 184: seed = 223; break;
        case 185: seed = 190; break;
        case 186: seed = 7; break;
        case 187: seed = 140; break;
        case 188: seed = 40; break;
        case 189: seed = 148; break;
        case 190: seed = 41; break;
        case 191: seed = 82; break;
        case 192: seed = 105; break;
        case 193: seed = 216; break;
        case 194: seed = 114; break;
        case 195: seed = 64; break;
        case 196: seed = 36; break;
        case 197: seed = 109; break;
        case 198: seed = 121; break;
        case 199: seed = 69; break;
        case 200: seed = 89; break;
        case 201: seed = 43; break;
        case 202: seed = 98; break;
        case 203: seed = 229; break;
        case 204: seed = 151; break;
        case 205: seed = 116; break;
        case 206: seed = 16; break;
        case 207: seed = 26; break;
        case 208: seed = 99; break;
        case 209: seed = 226; break;
        case 210: seed = 202; break;
        case 211: seed = 95; break;
        case 212: seed = 110; break;
        case 213: seed = 21; break;
        case 214: seed = 240; break;
        case 215: seed = 96; break;
        case 216: seed = 108; break;
        case 217: seed = 79; break;
        case 218: seed = 179; break;
        case 219: seed = 87; break;
        case 220: seed = 56; break;
        case 221: seed = 159; break;
        case 222: seed = 120; break;
        case 223: seed = 242; break;
        case 224: seed = 238; break;
        case 225: seed = 177; break;
        case 226: seed = 68; break;
        case 227: seed = 2; break;
        case 228: seed = 197; break;
        case 229: seed = 50; break;
        case 230: seed = 218; break;
        case 231: seed = 183; break;
        case 232: seed = 182; break;
        case 233: seed = 244; break;
        case 234: seed = 214; break;
        case 235: seed = 70; break;
        case 236: seed = 236; break;
        case 237: seed = 194; break;
        case 238: seed = 12; break;
        case 239: seed = 22; break;
        case 240: seed = 178; break;
        case 241: seed = 251; break;
        case 242: seed = 97; break;
        case 243: seed = 35; break;
        case 244: seed = 39; break;
        case 245: seed = 10; break;
        case 246: seed = 51; break;
        case 247: seed = 45; break;
        case 248: seed = 255; break;
        case 249: seed = 185; break;
        case 250: seed = 147; break;
        case 251: seed = 130; break;
        case 252: seed = 90; break;
        case 253: seed = 123; break;
        case 254: seed = 133; break;
        default: seed = 167;
      }
      final int k = seed;
      int i0 = ((k1 ^ k2)) & 0xFF;
      i0 = (i0 - k) + (i0 < k ? 256 : 0);
      int i1 = ((k1 ^ k2) & 0xFFFF) >>> 8;
      i1 = (i1 - k) + (i1 < k ? 256 : 0);
      for (int i = 0; i < value.length; i++) {
        if (i % 2 == 0) {
          value[i] ^= i0;
          i0 = ((((i0 >>> 3) | (i0 << 5)) ^ ((int) value[i])) & 0xFF);
        } else {
          value[i] ^= i1;
          i1 = ((((i1 >>> 3) | (i1 << 5)) ^ ((int) value[i])) & 0xFF);
        }
      }
      decoded[index] = new String(value).intern();
    }
    return decoded[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
