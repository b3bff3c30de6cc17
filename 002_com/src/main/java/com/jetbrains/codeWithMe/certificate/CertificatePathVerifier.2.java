package com.jetbrains.codeWithMe.certificate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Holds a table of encoded strings and a matching cache of decoded ones. An entry is decoded the
 * first time it is asked for and reused after that.
 */
public class CertificatePathVerifier {
  private static final    String                    certTypeName;
  public static final     String                  label;
  private static final    BouncyCastleProvider  bouncyCastleProvider;
  private static final    String[]               encodedStrings;
  private static final    String[]               decodedStrings;

  /**
   * Joins the arrays in the collection's iteration order, then appends one decoded table entry as
   * UTF-8 bytes. An empty collection yields only that appended entry. Any IOException is rethrown
   * wrapped in a RuntimeException.
   */
  private static byte[] combine(Collection<byte[]> arrays) {
    // Only the low 32 bits of this long are used, through the (int) cast below. Changing the upper
    // bits has no effect on the result.
    long c = 86662661043258L;

    try {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      Iterator<byte[]> iterator = arrays.iterator();

      while (iterator.hasNext()) {
         byte[] array = iterator.next();
         outputStream.write(array);
      }

      // The first two arguments are constant expressions folded at compile time. Together with the
      // narrowed seed they select both the table slot and the decoding key, so changing any of the
      // three reads a different entry or garbles this one.
      outputStream.write(decodeString(-1189067040 - -6675, -1189067040 - 3308, (int) c).getBytes(StandardCharsets.UTF_8));
      return outputStream.toByteArray();
    }
    catch (IOException exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Returns its argument unchanged and never throws anything itself.
   */
  private static Exception throwException(Exception t) {
    return t;
  }

  // Decodes and caches the string table entry selected by the index key and seed.
  private static String decodeString(int indexKey, int cipherKey, int seed) {
    // The mask keeps the index in 0..65535. Both tables must be long enough for every index that
    // callers can produce, or this throws ArrayIndexOutOfBoundsException.
    int index = (indexKey ^ seed ^ 0x14d8) & 0xffff;
    // The cache check is not synchronized. Two threads may both decode the same entry, but each
    // computes the same characters, so either stored value reads the same.
    if (decodedStrings[index] == null) {
      // An empty encoded entry fails at chars[0] with ArrayIndexOutOfBoundsException. Every entry
      // needs at least one character.
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      // The low byte of the first encoded character picks the offset. Every value 0..255 maps to
      // exactly one offset, and the default covers 255. Editing one case changes the decoding of
      // every entry whose first character has that low byte. The first character is still decoded
      // in the loop below like any other.
      switch (chars[0] & 0xff) {
         case 0:
            offset = 160;
            break;
         case 1:
            offset = 118;
            break;
         case 2:
            offset = 57;
            break;
         case 3:
            offset = 182;
            break;
         case 4:
            offset = 0;
            break;
         case 5:
            offset = 92;
            break;
         case 6:
            offset = 119;
            break;
         case 7:
            offset = 162;
            break;
         case 8:
            offset = 142;
            break;
         case 9:
            offset = 13;
            break;
         case 10:
            offset = 116;
            break;
         case 11:
            offset = 11;
            break;
         case 12:
            offset = 50;
            break;
         case 13:
            offset = 32;
            break;
         case 14:
            offset = 69;
            break;
         case 15:
            offset = 30;
            break;
         case 16:
            offset = 113;
            break;
         case 17:
            offset = 74;
            break;
         case 18:
            offset = 134;
            break;
         case 19:
            offset = 14;
            break;
         case 20:
            offset = 131;
            break;
         case 21:
            offset = 167;
            break;
         case 22:
            offset = 64;
            break;
         case 23:
            offset = 73;
            break;
         case 24:
            offset = 17;
            break;
         case 25:
            offset = 107;
            break;
         case 26:
            offset = 105;
            break;
         case 27:
            offset = 26;
            break;
         case 28:
            offset = 254;
            break;
         case 29:
            offset = 211;
            break;
         case 30:
            offset = 210;
            break;
         case 31:
            offset = 77;
            break;
         case 32:
            offset = 139;
            break;
         case 33:
            offset = 97;
            break;
         case 34:
            offset = 94;
            break;
         case 35:
            offset = 206;
            break;
         case 36:
            offset = 2;
            break;
         case 37:
            offset = 8;
            break;
         case 38:
            offset = 163;
            break;
         case 39:
            offset = 135;
            break;
         case 40:
            offset = 230;
            break;
         case 41:
            offset = 156;
            break;
         case 42:
            offset = 48;
            break;
         case 43:
            offset = 122;
            break;
         case 44:
            offset = 140;
            break;
         case 45:
            offset = 215;
            break;
         case 46:
            offset = 141;
            break;
         case 47:
            offset = 237;
            break;
         case 48:
            offset = 35;
            break;
         case 49:
            offset = 49;
            break;
         case 50:
            offset = 110;
            break;
         case 51:
            offset = 4;
            break;
         case 52:
            offset = 191;
            break;
         case 53:
            offset = 173;
            break;
         case 54:
            offset = 86;
            break;
         case 55:
            offset = 91;
            break;
         case 56:
            offset = 228;
            break;
         case 57:
            offset = 25;
            break;
         case 58:
            offset = 248;
            break;
         case 59:
            offset = 176;
            break;
         case 60:
            offset = 33;
            break;
         case 61:
            offset = 202;
            break;
         case 62:
            offset = 195;
            break;
         case 63:
            offset = 231;
            break;
         case 64:
            offset = 213;
            break;
         case 65:
            offset = 208;
            break;
         case 66:
            offset = 61;
            break;
         case 67:
            offset = 246;
            break;
         case 68:
            offset = 196;
            break;
         case 69:
            offset = 235;
            break;
         case 70:
            offset = 39;
            break;
         case 71:
            offset = 62;
            break;
         case 72:
            offset = 70;
            break;
         case 73:
            offset = 133;
            break;
         case 74:
            offset = 111;
            break;
         case 75:
            offset = 66;
            break;
         case 76:
            offset = 114;
            break;
         case 77:
            offset = 9;
            break;
         case 78:
            offset = 34;
            break;
         case 79:
            offset = 225;
            break;
         case 80:
            offset = 12;
            break;
         case 81:
            offset = 218;
            break;
         case 82:
            offset = 54;
            break;
         case 83:
            offset = 158;
            break;
         case 84:
            offset = 112;
            break;
         case 85:
            offset = 207;
            break;
         case 86:
            offset = 6;
            break;
         case 87:
            offset = 201;
            break;
         case 88:
            offset = 22;
            break;
         case 89:
            offset = 37;
            break;
         case 90:
            offset = 96;
            break;
         case 91:
            offset = 128;
            break;
         case 92:
            offset = 27;
            break;
         case 93:
            offset = 147;
            break;
         case 94:
            offset = 216;
            break;
         case 95:
            offset = 161;
            break;
         case 96:
            offset = 138;
            break;
         case 97:
            offset = 51;
            break;
         case 98:
            offset = 44;
            break;
         case 99:
            offset = 136;
            break;
         case 100:
            offset = 31;
            break;
         case 101:
            offset = 132;
            break;
         case 102:
            offset = 170;
            break;
         case 103:
            offset = 188;
            break;
         case 104:
            offset = 47;
            break;
         case 105:
            offset = 214;
            break;
         case 106:
            offset = 169;
            break;
         case 107:
            offset = 60;
            break;
         case 108:
            offset = 155;
            break;
         case 109:
            offset = 168;
            break;
         case 110:
            offset = 197;
            break;
         case 111:
            offset = 219;
            break;
         case 112:
            offset = 7;
            break;
         case 113:
            offset = 172;
            break;
         case 114:
            offset = 87;
            break;
         case 115:
            offset = 137;
            break;
         case 116:
            offset = 36;
            break;
         case 117:
            offset = 40;
            break;
         case 118:
            offset = 193;
            break;
         case 119:
            offset = 234;
            break;
         case 120:
            offset = 126;
            break;
         case 121:
            offset = 171;
            break;
         case 122:
            offset = 101;
            break;
         case 123:
            offset = 124;
            break;
         case 124:
            offset = 232;
            break;
         case 125:
            offset = 212;
            break;
         case 126:
            offset = 194;
            break;
         case 127:
            offset = 157;
            break;
         case 128:
            offset = 180;
            break;
         case 129:
            offset = 144;
            break;
         case 130:
            offset = 108;
            break;
         case 131:
            offset = 106;
            break;
         case 132:
            offset = 181;
            break;
         case 133:
            offset = 83;
            break;
         case 134:
            offset = 150;
            break;
         case 135:
            offset = 46;
            break;
         case 136:
            offset = 28;
            break;
         case 137:
            offset = 130;
            break;
         case 138:
            offset = 15;
            break;
         case 139:
            offset = 100;
            break;
         case 140:
            offset = 242;
            break;
         case 141:
            offset = 1;
            break;
         case 142:
            offset = 72;
            break;
         case 143:
            offset = 59;
            break;
         case 144:
            offset = 45;
            break;
         case 145:
            offset = 222;
            break;
         case 146:
            offset = 184;
            break;
         case 147:
            offset = 95;
            break;
         case 148:
            offset = 143;
            break;
         case 149:
            offset = 238;
            break;
         case 150:
            offset = 68;
            break;
         case 151:
            offset = 63;
            break;
         case 152:
            offset = 166;
            break;
         case 153:
            offset = 19;
            break;
         case 154:
            offset = 164;
            break;
         case 155:
            offset = 175;
            break;
         case 156:
            offset = 117;
            break;
         case 157:
            offset = 42;
            break;
         case 158:
            offset = 221;
            break;
         case 159:
            offset = 151;
            break;
         case 160:
            offset = 125;
            break;
         case 161:
            offset = 53;
            break;
         case 162:
            offset = 127;
            break;
         case 163:
            offset = 148;
            break;
         case 164:
            offset = 185;
            break;
         case 165:
            offset = 121;
            break;
         case 166:
            offset = 247;
            break;
         case 167:
            offset = 224;
            break;
         case 168:
            offset = 253;
            break;
         case 169:
            offset = 29;
            break;
         case 170:
            offset = 55;
            break;
         case 171:
            offset = 71;
            break;
         case 172:
            offset = 10;
            break;
         case 173:
            offset = 243;
            break;
         case 174:
            offset = 145;
            break;
         case 175:
            offset = 23;
            break;
         case 176:
            offset = 38;
            break;
         case 177:
            offset = 18;
            break;
         case 178:
            offset = 236;
            break;
         case 179:
            offset = 103;
            break;
         case 180:
            offset = 233;
            break;
         case 181:
            offset = 186;
            break;
         case 182:
            offset = 220;
            break;
         case 183:
            offset = 80;
            break;
         case 184:
            offset = 20;
            break;
         case 185:
            offset = 174;
            break;
         case 186:
            offset = 115;
            break;
         case 187:
            offset = 244;
            break;
         case 188:
            offset = 3;
            break;
         case 189:
            offset = 159;
            break;
         case 190:
            offset = 149;
            break;
         case 191:
            offset = 82;
            break;
         case 192:
            offset = 178;
            break;
         case 193:
            offset = 200;
            break;
         case 194:
            offset = 250;
            break;
         case 195:
            offset = 190;
            break;
         case 196:
            offset = 251;
            break;
         case 197:
            offset = 189;
            break;
         case 198:
            offset = 120;
            break;
         case 199:
            offset = 241;
            break;
         case 200:
            offset = 89;
            break;
         case 201:
            offset = 79;
            break;
         case 202:
            offset = 104;
            break;
         case 203:
            offset = 88;
            break;
         case 204:
            offset = 226;
            break;
         case 205:
            offset = 43;
            break;
         case 206:
            offset = 192;
            break;
         case 207:
            offset = 223;
            break;
         case 208:
            offset = 198;
            break;
         case 209:
            offset = 154;
            break;
         case 210:
            offset = 227;
            break;
         case 211:
            offset = 41;
            break;
         case 212:
            offset = 109;
            break;
         case 213:
            offset = 5;
            break;
         case 214:
            offset = 98;
            break;
         case 215:
            offset = 204;
            break;
         case 216:
            offset = 239;
            break;
         case 217:
            offset = 146;
            break;
         case 218:
            offset = 183;
            break;
         case 219:
            offset = 153;
            break;
         case 220:
            offset = 165;
            break;
         case 221:
            offset = 179;
            break;
         case 222:
            offset = 81;
            break;
         case 223:
            offset = 99;
            break;
         case 224:
            offset = 58;
            break;
         case 225:
            offset = 67;
            break;
         case 226:
            offset = 16;
            break;
         case 227:
            offset = 240;
            break;
         case 228:
            offset = 255;
            break;
         case 229:
            offset = 245;
            break;
         case 230:
            offset = 21;
            break;
         case 231:
            offset = 85;
            break;
         case 232:
            offset = 65;
            break;
         case 233:
            offset = 102;
            break;
         case 234:
            offset = 129;
            break;
         case 235:
            offset = 76;
            break;
         case 236:
            offset = 56;
            break;
         case 237:
            offset = 90;
            break;
         case 238:
            offset = 209;
            break;
         case 239:
            offset = 123;
            break;
         case 240:
            offset = 75;
            break;
         case 241:
            offset = 205;
            break;
         case 242:
            offset = 187;
            break;
         case 243:
            offset = 217;
            break;
         case 244:
            offset = 229;
            break;
         case 245:
            offset = 177;
            break;
         case 246:
            offset = 93;
            break;
         case 247:
            offset = 24;
            break;
         case 248:
            offset = 84;
            break;
         case 249:
            offset = 52;
            break;
         case 250:
            offset = 152;
            break;
         case 251:
            offset = 249;
            break;
         case 252:
            offset = 203;
            break;
         case 253:
            offset = 199;
            break;
         case 254:
            offset = 78;
            break;
         default:
            offset = 252;
            break;
      }

      int shift = offset;
      int key;
      // The even-position key starts as the low byte of cipherKey ^ seed minus the offset, wrapped
      // into 0..255. For example, a low byte of 10 with offset 160 gives 10 - 160 = -150, and
      // adding 256 gives 106.
      int evenKey = ((key = cipherKey ^ seed) & 0xff) - shift;
      if (evenKey < 0) {
         evenKey += 256;
      }

      // The odd-position key uses bits 8..15 of the same combined key, with the same subtraction
      // and wrap into 0..255.
      int oddKey = ((key & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
         oddKey += 256;
      }

      // Even and odd positions use separate rolling keys.
      for (int position = 0; position < chars.length; position++) {
         // Positions 0, 2, 4, ... use evenKey, and positions 1, 3, 5, ... use oddKey. Each key
         // only ever advances on its own positions.
         if (position % 2 == 0) {
            // The key is at most 0xFF, so the XOR changes only the low byte of the character. Bits
            // above 8 pass through unchanged.
            chars[position] = (char) (chars[position] ^ evenKey);
            // The key advances from the character that was just decoded, not from the encoded one.
            // Entries must therefore be decoded front to back in one pass. One wrong character
            // also corrupts every later character at positions of the same parity. The
            // shift-and-or followed by & 0xff rotates the 8-bit key right by 3: for example, 0x01
            // becomes 0x20 before the XOR.
            evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
         } else {
            chars[position] = (char) (chars[position] ^ oddKey);
            oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
         }
      }

      // Interning makes repeated decodes of the same text return one shared instance. The slot is
      // filled only here, so a null slot always means the entry has not been decoded yet.
      decodedStrings[index] = new String(chars).intern();
   }

    return decodedStrings[index];
  }

  /**
   * The cast to T is unchecked and erased at runtime. This lets any Throwable, checked ones
   * included, escape without a throws clause at the call site. The declared RuntimeException
   * return type is never produced; it only allows callers to write "throw rethrow$(e)" so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
