package com.jetbrains.bitstring.codec;

import com.jetbrains.codeWithMe.model.MethodLookup;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BitString extends BitSequence implements HexConvertible, BitContainer {
	static final Binding binding;
	private static final char[] HEX_DIGITS;
	/**
	 * A header byte followed by the bit data; the header holds the number
	 * of unused low bits in the last byte.
	 */
	byte[] bits;
	private static final String[] encodedStrings;
	private static final String[] decodedCache;

	// Unpacks the string table, then sets up the remaining static state.
	static {
		long bindingKey = 0x353019bbfa30L ^ 0x2a4c6799b652L;
		String[] decoded = new String[8];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '\u0015';
		int position = -1;
		int key = 10;
		boolean lastPart = false;
		while (true) {
			position++;
			String chunk = packed.substring(position, position + chunkLength);
			char[] chars = chunk.toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
				case 0:
					mask = 16;
					break;
				case 1:
					mask = 77;
					break;
				case 2:
					mask = 124;
					break;
				case 3:
					mask = 65;
					break;
				case 4:
					mask = 91;
					break;
				case 5:
					mask = 35;
					break;
				default:
					mask = 4;
					break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			decoded[count++] = new String(chars).intern();
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			if (lastPart) {
				break;
			}
			// the second packed part has its own key and first chunk length
			packed = "";
			packedLength = packed.length();
			chunkLength = '0';
			position = -1;
			key = 94;
			lastPart = true;
		}
		encodedStrings = decoded;
		decodedCache = new String[8];
		binding = new ClassBinding(BitString.class, bindingKey, 3);
		HEX_DIGITS = new char[]
		{
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
		};
	}

	BitString(byte[] bits, boolean known, long key0) {
		super();
		int[] flowState = FlowGuard.state();
		if (flowState != null) {
			if (known) {
				if (null == bits)
					throw new NullPointerException(decodeString(819318570 + 17275, -819318570 - 26376, (int) key0));
				
				int numberOfFreeBitsAtTheEnd = bits.length;
				if (key0 >= 0L) {
					if (bits.length < 1)
						throw new IllegalArgumentException(decodeString(819318570 + 17272, 819318570 + (char) -29135, (int) key0));
					numberOfFreeBitsAtTheEnd = bits[0] & 0xff;
				}
				
				if (numberOfFreeBitsAtTheEnd > 0) {
					if (key0 <= 0L) {
						if (bits.length > 2)
							throw new IllegalArgumentException(decodeString(819318570 + 17270, -819318570 + -(char) -25856, (int) key0));
					} else {
						if (bits.length < 2)
							throw new IllegalArgumentException(decodeString(819318570 + 17273, -819318570 + -(char) -30298, (int) key0));
						if (numberOfFreeBitsAtTheEnd > 7)
							throw new IllegalArgumentException(decodeString(819318570 + 17270, -819318570 + -(char) -25856, (int) key0));
					}
				}
			}
			
			this.bits = bits;
		}
	}
	
	BitString(long key0, byte[] bits, int numberOfFreeBitsAtTheEnd) {
		super();
		try {
			long argKey = key0 ^ 0x4b5a35172f95L;
			int[] flowState = FlowGuard.state();
			if (flowState != null && bits == null)
				throw new NullPointerException(decodeString(1170455100 - (char) -30534, 1170455100 - (char) -28138, (int) key0));
			
			int length = bits.length;
			if (flowState != null) {
				if (length == 0 && key0 > 0L && numberOfFreeBitsAtTheEnd != 0)
					throw new IllegalArgumentException(decodeString(1170455100 - (char) -30535, -1170455100 - -29108, (int) key0));
				if ((length == 0 || key0 >= 0L) && numberOfFreeBitsAtTheEnd > 7 || numberOfFreeBitsAtTheEnd < 0)
					throw new IllegalArgumentException(decodeString(1170455100 - (char) -30532, 1170455100 - 15447, (int) key0));
			}
			
			Object[] args = MethodLookup.args(bits, (byte) numberOfFreeBitsAtTheEnd, argKey);
			Method method = MethodLookup.method(4620208112438602228L, key0);
			byte[] copy;
			try {
				copy = (byte[]) method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			this.bits = copy;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	@Override
	public String toHexString(long key1) throws IllegalAccessException {
		try {
			long argKey = key1 ^ 0x781bb81da0b5L;
			long errorKey = key1 ^ 0x51d72e400c85L;
			int keyHigh = (int) (errorKey >>> 48);
			int keyMid = (int) (errorKey << 16 >>> 48);
			int keyLow = (int) (errorKey << 32 >>> 32);
			int[] flowState = FlowGuard.state();
			byte[] encoded;
			try {
				Object[] args = MethodLookup.args(argKey);
				Method method = MethodLookup.method(-3862408337915287170L, key1);
				try {
					encoded = (byte[]) method.invoke(this, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			} catch (IOException e) {
				throw new EncodingException(decodeString(-1421192010 + -(char) -26440, -1421192010 + -(char) -26040, (int) key1) + e.getMessage(), e,
						(short) keyHigh, (short) keyMid, keyLow);
			}
			
			StringBuffer stringBuffer = new StringBuffer(1 + encoded.length * 2);
			stringBuffer.append('#');
			
			int idx = 0;
			while (idx != encoded.length) {
				byte _byte = encoded[idx];
				stringBuffer.append(((char[]) MethodLookup.field(-3862484563592418980L, key1).get(null))[_byte >>> 4 & 0xf]);
				if (key1 > 0L) {
					stringBuffer.append(((char[]) MethodLookup.field(-3862484563592418980L, key1).get(null))[_byte & 0xf]);
					if (flowState == null)
						break;
					idx++;
				} else if (flowState == null) {
					// never returns for a negative key
					while (key1 < 0L) {
					}
					break;
				}
			}
			
			return stringBuffer.toString();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	@Override
	public String toString() {
		try {
			long key = 99100706082484L;
			Object[] args = MethodLookup.args(key ^ 0x28c4052bc1abL);
			Method method = MethodLookup.method(850973883471825212L, key);
			try {
				return (String) method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	@Override
	BitSequence toCompact(long key0) {
		try {
			return new CompactBitString(key0 ^ 0x7d790219cc8dL,
					(byte[]) MethodLookup.field(-6259313781420005427L, key0).get(this), false);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	@Override
	public int hashCode() {
		try {
			long key = 14850005967358L;
			long argKey = key ^ 0x2bef1ee1d74bL;
			int keyHigh = (int) (argKey >>> 48);
			int keyMid = (int) (argKey << 16 >>> 48);
			int keyLow = (int) (argKey << 32 >>> 32);
			int[] flowState = FlowGuard.state();
			byte[] bytes = (byte[]) MethodLookup.field(-6591757082846303638L, key).get(this);
			
			int numberOfFreeBitsAtTheEnd;
			if (flowState == null) {
				numberOfFreeBitsAtTheEnd = bytes.length & 2;
			} else {
				if (bytes.length < 2)
					return 1;
				numberOfFreeBitsAtTheEnd = bytes[0] & 255;
			}
			
			int length = bytes.length - 1;
			byte lastByte = (byte) (bytes[length] & 255 << numberOfFreeBitsAtTheEnd);
			Object[] args = MethodLookup.args((short) keyHigh, (short) keyMid, keyLow, bytes, 0, length);
			Method method = MethodLookup.method(-6591679472819159197L, key);
			int hash;
			try {
				hash = (Integer) method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return hash * 257 ^ lastByte;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	@Override
	boolean contentEquals(long key0, BitSequence that0) {
		try {
			int[] flowState = FlowGuard.state();
			if (flowState != null && !(that0 instanceof BitString))
				return false;
			
			BitString that = (BitString) that0;
			byte[] thisBits = (byte[]) MethodLookup.field(-9163349133535556038L, key0).get(this);
			byte[] thatBits = (byte[]) MethodLookup.field(-9163349133535556038L, key0).get(that);
			final int length = thisBits.length;
			
			final int imax;
			if (flowState == null) {
				imax = thatBits.length - length;
			} else if (key0 < 0L) {
				if (thatBits.length == length)
					return true;
				imax = length - 1;
			} else {
				if (thatBits.length != length)
					return false;
				if (length == 1)
					return true;
				imax = length - 1;
			}
			
			for (int i = 0; i < imax; ++i) {
				byte thisByte = thisBits[i];
				if (flowState == null)
					return (thisByte & 1) != 0;
				if (thisByte != thatBits[i])
					return false;
			}
			
			final int numberOfFreeBits = thisBits[0] & 0xff;
			byte lastByte = thisBits[imax];
			int mask = 0xff;
			if (key0 < 0L) {
				// a signed byte never equals the unshifted mask
				if (flowState != null)
					return false;
			} else {
				mask <<= numberOfFreeBits;
			}
			byte lastThisByte = (byte) (lastByte & mask);
			final byte lastThatByte = (byte) (thatBits[imax] & 0xff << numberOfFreeBits);
			if (flowState == null)
				return (lastThisByte & 1) != 0;
			
			return lastThisByte == lastThatByte;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	@Override
	BitSequence toSlice(long key1) {
		try {
			return new BitArrayCopy((byte[]) MethodLookup.field(-8902717846500554084L, key1).get(this),
					key1 ^ 0x333dc9fb3e9bL, false);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Decrypts the string at the index derived from the keys and caches it.
	private static String decodeString(int key1, int key2, int seed) {

		final int idx = (key1 ^ seed ^ 0x74e6) & 0xffff;
		if (decodedCache[idx] == null) {
			char[] chars = encodedStrings[idx].toCharArray();

			int base;
			switch (chars[0] & 0xff) {
			case 0: base = 135; break;
			case 1: base = 243; break;
			case 2: base = 56; break;
			case 3: base = 134; break;
			case 4: base = 116; break;
			case 5: base = 199; break;
			case 6: base = 42; break;
			case 7: base = 29; break;
			case 8: base = 228; break;
			case 9: base = 13; break;
			case 10: base = 133; break;
			case 11: base = 167; break;
			case 12: base = 210; break;
			case 13: base = 91; break;
			case 14: base = 230; break;
			case 15: base = 80; break;
			case 16: base = 54; break;
			case 17: base = 114; break;
			case 18: base = 170; break;
			case 19: base = 148; break;
			case 20: base = 21; break;
			case 21: base = 62; break;
			case 22: base = 65; break;
			case 23: base = 212; break;
			case 24: base = 31; break;
			case 25: base = 221; break;
			case 26: base = 125; break;
			case 27: base = 15; break;
			case 28: base = 61; break;
			case 29: base = 158; break;
			case 30: base = 233; break;
			case 31: base = 47; break;
			case 32: base = 14; break;
			case 33: base = 130; break;
			case 34: base = 185; break;
			case 35: base = 105; break;
			case 36: base = 151; break;
			case 37: base = 179; break;
			case 38: base = 9; break;
			case 39: base = 153; break;
			case 40: base = 41; break;
			case 41: base = 1; break;
			case 42: base = 191; break;
			case 43: base = 25; break;
			case 44: base = 176; break;
			case 45: base = 252; break;
			case 46: base = 205; break;
			case 47: base = 102; break;
			case 48: base = 188; break;
			case 49: base = 245; break;
			case 50: base = 66; break;
			case 51: base = 68; break;
			case 52: base = 82; break;
			case 53: base = 139; break;
			case 54: base = 163; break;
			case 55: base = 162; break;
			case 56: base = 146; break;
			case 57: base = 48; break;
			case 58: base = 178; break;
			case 59: base = 87; break;
			case 60: base = 154; break;
			case 61: base = 107; break;
			case 62: base = 201; break;
			case 63: base = 20; break;
			case 64: base = 97; break;
			case 65: base = 10; break;
			case 66: base = 6; break;
			case 67: base = 136; break;
			case 68: base = 250; break;
			case 69: base = 142; break;
			case 70: base = 226; break;
			case 71: base = 57; break;
			case 72: base = 216; break;
			case 73: base = 111; break;
			case 74: base = 63; break;
			case 75: base = 197; break;
			case 76: base = 128; break;
			case 77: base = 234; break;
			case 78: base = 17; break;
			case 79: base = 98; break;
			case 80: base = 254; break;
			case 81: base = 206; break;
			case 82: base = 141; break;
			case 83: base = 78; break;
			case 84: base = 204; break;
			case 85: base = 113; break;
			case 86: base = 69; break;
			case 87: base = 127; break;
			case 88: base = 202; break;
			case 89: base = 173; break;
			case 90: base = 99; break;
			case 91: base = 49; break;
			case 92: base = 89; break;
			case 93: base = 100; break;
			case 94: base = 115; break;
			case 95: base = 131; break;
			case 96: base = 161; break;
			case 97: base = 109; break;
			case 98: base = 177; break;
			case 99: base = 93; break;
			case 100: base = 43; break;
			case 101: base = 112; break;
			case 102: base = 123; break;
			case 103: base = 187; break;
			case 104: base = 7; break;
			case 105: base = 156; break;
			case 106: base = 184; break;
			case 107: base = 207; break;
			case 108: base = 145; break;
			case 109: base = 76; break;
			case 110: base = 171; break;
			case 111: base = 2; break;
			case 112: base = 220; break;
			case 113: base = 172; break;
			case 114: base = 18; break;
			case 115: base = 219; break;
			case 116: base = 72; break;
			case 117: base = 53; break;
			case 118: base = 34; break;
			case 119: base = 150; break;
			case 120: base = 94; break;
			case 121: base = 122; break;
			case 122: base = 45; break;
			case 123: base = 73; break;
			case 124: base = 83; break;
			case 125: base = 192; break;
			case 126: base = 23; break;
			case 127: base = 246; break;
			case 128: base = 166; break;
			case 129: base = 232; break;
			case 130: base = 46; break;
			case 131: base = 168; break;
			case 132: base = 86; break;
			case 133: base = 0; break;
			case 134: base = 183; break;
			case 135: base = 225; break;
			case 136: base = 58; break;
			case 137: base = 81; break;
			case 138: base = 251; break;
			case 139: base = 32; break;
			case 140: base = 196; break;
			case 141: base = 175; break;
			case 142: base = 238; break;
			case 143: base = 194; break;
			case 144: base = 208; break;
			case 145: base = 16; break;
			case 146: base = 50; break;
			case 147: base = 198; break;
			case 148: base = 215; break;
			case 149: base = 240; break;
			case 150: base = 95; break;
			case 151: base = 227; break;
			case 152: base = 44; break;
			case 153: base = 255; break;
			case 154: base = 92; break;
			case 155: base = 152; break;
			case 156: base = 8; break;
			case 157: base = 214; break;
			case 158: base = 26; break;
			case 159: base = 218; break;
			case 160: base = 79; break;
			case 161: base = 28; break;
			case 162: base = 19; break;
			case 163: base = 4; break;
			case 164: base = 11; break;
			case 165: base = 96; break;
			case 166: base = 140; break;
			case 167: base = 124; break;
			case 168: base = 189; break;
			case 169: base = 59; break;
			case 170: base = 160; break;
			case 171: base = 182; break;
			case 172: base = 181; break;
			case 173: base = 137; break;
			case 174: base = 224; break;
			case 175: base = 244; break;
			case 176: base = 239; break;
			case 177: base = 203; break;
			case 178: base = 120; break;
			case 179: base = 217; break;
			case 180: base = 118; break;
			case 181: base = 200; break;
			case 182: base = 52; break;
			case 183: base = 159; break;
			case 184: base = 90; break;
			case 185: base = 70; break;
			case 186: base = 75; break;
			case 187: base = 5; break;
			case 188: base = 229; break;
			case 189: base = 190; break;
			case 190: base = 22; break;
			case 191: base = 209; break;
			case 192: base = 235; break;
			case 193: base = 33; break;
			case 194: base = 38; break;
			case 195: base = 180; break;
			case 196: base = 169; break;
			case 197: base = 231; break;
			case 198: base = 39; break;
			case 199: base = 117; break;
			case 200: base = 60; break;
			case 201: base = 121; break;
			case 202: base = 64; break;
			case 203: base = 37; break;
			case 204: base = 147; break;
			case 205: base = 104; break;
			case 206: base = 144; break;
			case 207: base = 126; break;
			case 208: base = 222; break;
			case 209: base = 174; break;
			case 210: base = 247; break;
			case 211: base = 193; break;
			case 212: base = 110; break;
			case 213: base = 241; break;
			case 214: base = 12; break;
			case 215: base = 211; break;
			case 216: base = 103; break;
			case 217: base = 223; break;
			case 218: base = 119; break;
			case 219: base = 101; break;
			case 220: base = 248; break;
			case 221: base = 253; break;
			case 222: base = 77; break;
			case 223: base = 237; break;
			case 224: base = 129; break;
			case 225: base = 85; break;
			case 226: base = 213; break;
			case 227: base = 149; break;
			case 228: base = 88; break;
			case 229: base = 242; break;
			case 230: base = 165; break;
			case 231: base = 157; break;
			case 232: base = 40; break;
			case 233: base = 74; break;
			case 234: base = 51; break;
			case 235: base = 30; break;
			case 236: base = 186; break;
			case 237: base = 24; break;
			case 238: base = 249; break;
			case 239: base = 27; break;
			case 240: base = 67; break;
			case 241: base = 84; break;
			case 242: base = 138; break;
			case 243: base = 106; break;
			case 244: base = 236; break;
			case 245: base = 108; break;
			case 246: base = 3; break;
			case 247: base = 195; break;
			case 248: base = 164; break;
			case 249: base = 132; break;
			case 250: base = 55; break;
			case 251: base = 35; break;
			case 252: base = 143; break;
			case 253: base = 36; break;
			case 254: base = 71; break;
			default: base = 155; break;
			}

			int mixed = key2 ^ seed;
			int xor1 = (mixed & 0xff) - base;
			if (xor1 < 0) {
				xor1 += 256;
			}
			int xor2 = ((mixed & 0xffff) >>> 8) - base;
			if (xor2 < 0) {
				xor2 += 256;
			}
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ xor1);
					xor1 = ((xor1 >>> 3 | xor1 << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ xor2);
					xor2 = ((xor2 >>> 3 | xor2 << 5) ^ chars[i]) & 0xff;
				}
			}
			decodedCache[idx] = new String(chars).intern();
		}
		return decodedCache[idx];
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
