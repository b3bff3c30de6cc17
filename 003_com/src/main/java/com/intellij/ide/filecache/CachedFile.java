package com.intellij.ide.filecache;

import com.intellij.events.listeners.NotificationListener;
import com.intellij.ide.model.CacheSource;
import com.intellij.ide.model.Matcher;
import com.intellij.ide.model.Storage;
import com.intellij.ide.model.Token;
import com.intellij.ide.model.buildinfo.CacheInfo;
import com.intellij.ide.model.buildinfo.ConditionRecord;
import com.intellij.ide.model.buildinfo.DatedException;
import com.intellij.ide.model.buildinfo.DefaultCondition;
import com.intellij.ide.model.buildinfo.Descriptor;
import com.intellij.ide.model.buildinfo.FlaggedRecord;
import com.intellij.ide.model.buildinfo.IdParser;
import com.intellij.ide.model.buildinfo.MessageException;
import com.intellij.ide.model.buildinfo.NameCondition;
import com.intellij.ide.model.buildinfo.NotificationEntry;
import com.intellij.ide.model.buildinfo.RejectedException;
import com.intellij.ide.model.buildinfo.SimpleCacheInfo;
import com.intellij.ide.plugins.PluginManagerCore;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class CachedFile implements CacheSource {
	private final Storage storage;
	private final Date timestamp;
	private final int limit;
	private final CacheInfo cache;
	private final String formattedDate;
	private final boolean enabled;
	private final boolean developedByJetBrains;
	private static final String[] encryptedStrings;
	private static final String[] decryptedStrings;

	public CachedFile(@NotNull CacheSettings cacheFile, @Nullable String url, @NotNull long key, @NotNull File file) {
		try {
			// Per-call keys passed to the reflectively resolved members
			long firstPartKey = key ^ 0x36c877a7c54eL;
			long secondPartKey = key ^ 0x5977bcde59cL;
			long storageKey = key ^ 0x72c62619b147L;
			long dateKey = key ^ 0x11bebf15ff29L;
			long enabledKey = key ^ 0x70d611f761cdL;
			int enabledHigh = (int) (enabledKey >>> 48);
			int enabledMid = (int) (enabledKey << 16 >>> 48);
			int enabledLow = (int) (enabledKey << 32 >>> 32);
			long pluginKey = key ^ 0x187043021282L;
			int pluginHigh = (int) (pluginKey >>> 48);
			int pluginMid = (int) (pluginKey << 16 >>> 48);
			int pluginLow = (int) (pluginKey << 32 >>> 32);
			long limitKey = key ^ 0x4594bf4e6191L;
			long fallbackKey = key ^ 0x7415b4a79f9aL;
			int fallbackHigh = (int) (fallbackKey >>> 48);
			int fallbackMid = (int) (fallbackKey << 16 >>> 48);
			int fallbackLow = (int) (fallbackKey << 32 >>> 32);
			long nameKey = key ^ 0x4de53c0a8f8L;
			int nameHigh = (int) (nameKey >>> 48);
			int nameMid = (int) (nameKey << 16 >>> 48);
			int nameLow = (int) (nameKey << 32 >>> 32);
			long cacheKey = key ^ 0x1e3d7973ba5bL;
			int cacheHigh = (int) (cacheKey >>> 48);
			int cacheMid = (int) (cacheKey << 16 >>> 48);
			int cacheLow = (int) (cacheKey << 32 >>> 32);
			Token[] tokens = TokenRegistry.current();

			Object[] args = ReflectionHelper.args(firstPartKey);
			Object firstPart = invoke(ReflectionHelper.method(-7749363548500460525L, key), cacheFile, args);
			args = ReflectionHelper.args(secondPartKey);
			Object secondPart = invoke(ReflectionHelper.method(-7931466306394685905L, key), cacheFile, args);
			args = ReflectionHelper.args(storageKey, firstPart, secondPart);
			storage = (Storage) invoke(ReflectionHelper.method(-7563983522448763514L, key), null, args);
			args = ReflectionHelper.args(dateKey);
			Date eventTimestamp = (Date) invoke(ReflectionHelper.method(-7931535731111547160L, key), cacheFile, args);
			timestamp = eventTimestamp != null || tokens != null ? eventTimestamp : new Date();
			formattedDate = eventTimestamp != null ? new SimpleDateFormat(
					decryptString(-1776260640 - -(char) -17750, 1776260640 - (char) -4673, (int) key), Locale.US)
					.format(eventTimestamp)
					: "";
			args = ReflectionHelper.args((short) enabledHigh, (short) enabledMid, enabledLow);
			enabled = (Boolean) invoke(ReflectionHelper.method(-7749175695188222546L, key), cacheFile, args);
			args = ReflectionHelper.args((short) pluginHigh, (short) pluginMid, pluginLow);
			String pluginId = (String) invoke(ReflectionHelper.method(-7929415221899701882L, key), cacheFile, args);
			developedByJetBrains = PluginManagerCore.isDevelopedByJetBrains(pluginId);
			args = ReflectionHelper.args(limitKey);
			int limitValue = (Integer) invoke(ReflectionHelper.method(-7931864189764060898L, key), cacheFile, args);
			if (tokens != null) {
				limit = 0;
			}
			else {
				if (limitValue == 0) {
					try {
						args = ReflectionHelper.args((short) fallbackHigh, (short) fallbackMid, fallbackLow,
								ReflectionHelper.field(-7931953871306656760L, key).get(this));
						limitValue = (Integer) invoke(ReflectionHelper.method(-7753468826988868246L, key), null, args);
					}
					catch (Throwable e) {
					}
				}
				limit = limitValue;
			}
			Object storageValue = ReflectionHelper.field(-7931544459095027823L, key).get(this);
			args = ReflectionHelper.args((short) nameHigh, (short) nameMid, nameLow);
			String name = (String) invoke(ReflectionHelper.method(-7733818808062709417L, key), storageValue, args);
			String path = new File(file,
					decryptString(-1776260640 - -(char) -17749, 1776260640 - (char) -14572, (int) key) + name
							+ decryptString(-1776260640 - -(char) -17752, -1776260640 - -(char) -16373, (int) key))
					.getAbsolutePath();
			cache = new SimpleCacheInfo((short) cacheHigh,
					(Storage) ReflectionHelper.field(-7931544459095027823L, key).get(this),
					(Date) ReflectionHelper.field(-7931953871306656760L, key).get(this),
					(Date) ReflectionHelper.field(-7931953871306656760L, key).get(this), url, path,
					(short) cacheMid, path, cacheLow);
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public boolean isDevelopedByJetBrains(long key) {
		try {
			return ReflectionHelper.field(5852377968195739653L, key).getBoolean(this);
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public boolean isEnabled(long key) {
		try {
			return ReflectionHelper.field(-4891628340125414378L, key).getBoolean(this);
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public NotificationListener createEntry(long key, String id) {
		long nameKey = key ^ 0x35342c6a2f97L;
		int nameHigh = (int) (nameKey >>> 48);
		int nameMid = (int) (nameKey << 16 >>> 48);
		int nameLow = (int) (nameKey << 32 >>> 32);
		long entryKey = key ^ 0x111f40e36b7eL;
		try {
			Object source = ReflectionHelper.field(1621946485027817726L, key).get(this);
			Object[] args = ReflectionHelper.args((short) nameHigh, (short) nameMid, nameLow);
			String name = (String) invoke(ReflectionHelper.method(1424480189882398264L, key), source, args);
			return new NotificationEntry(id, entryKey, name,
					(Date) ReflectionHelper.field(1622201935548511079L, key).get(this),
					(Date) ReflectionHelper.field(1622201935548511079L, key).get(this));
		}
		catch (Throwable e) {
		}
		return null;
	}

	@Override
	public Descriptor createDescriptor(String appName, short major, long timeout, short minor,
			int patchId, String eventId, String notice, int limit, String value,
			String host, String kind) {
		return new Descriptor(appName, timeout, eventId,
				(((long) major) << 48 | (((long) minor) << 48 >>> 16) | ((long) patchId << 32 >>> 32)) ^ 0x38c3afea965dL, notice,
				limit, value, host, kind);

	}

	@Override
	public Matcher createMatcher() {
		return value -> {
			try {
				long key = 63848366972784L;
				long flagKey = key ^ 0x4e95c8171e41L;
				long conditionKey = key ^ 0x60a1b7154c22L;
				int conditionHigh = (int) (conditionKey >>> 48);
				int conditionMid = (int) (conditionKey << 16 >>> 48);
				int conditionLow = (int) (conditionKey << 32 >>> 32);
				long nameKey = key ^ 0x66e3e125a257L;
				int nameHigh = (int) (nameKey >>> 48);
				int nameMid = (int) (nameKey << 16 >>> 48);
				int nameLow = (int) (nameKey << 32 >>> 32);
				long checkKey = key ^ 0x53ca81f3bf21L;
				long dateKey = key ^ 0x285fb55b6362L;
				long exceptionKey = key ^ 0x70c5a40e559dL;
				long descriptorFlagKey = key ^ 0x26b06ffedc80L;
				long idKey = key ^ 0xe5e7f402734L;
				long partKey = key ^ 0x29e52266caddL;
				long sourceKey = key ^ 0x2c16e5acb208L;
				long expectedKey = key ^ 0xcfb7667231eL;
				Token[] tokens = TokenRegistry.current();

				boolean result = value instanceof FlaggedRecord;
				if (tokens == null) {
					if (result) {
						Object[] args = ReflectionHelper.args(flagKey);
						boolean flag = (Boolean) invoke(ReflectionHelper.method(-7058485897190527818L, key), value, args);
						if (!flag) {
							return true;
						}
						throw new RejectedException();
					}
					result = value instanceof ConditionRecord;
				}

				if (tokens == null) {
					if (result) {
						ConditionRecord info = (ConditionRecord) value;
						Object[] args = ReflectionHelper.args((short) conditionHigh, (short) conditionMid, conditionLow);
						Object condition = invoke(ReflectionHelper.method(-7058706976328671008L, key), info, args);
						Object source = ReflectionHelper.field(-7259208399831087810L, key).get(this);
						args = ReflectionHelper.args((short) nameHigh, (short) nameMid, nameLow);
						String name = (String) invoke(ReflectionHelper.method(-7060352320847283208L, key), source, args);
						args = ReflectionHelper.args(checkKey, new NameCondition(name));
						boolean matched = Boolean.TRUE
								.equals(invoke(ReflectionHelper.method(-7058680978112033747L, key), condition, args));
						if (!matched) {
							throw new MessageException(decryptString(616815420 + 21226, 616815420 + 30622, (int) key));
						}
						args = ReflectionHelper.args(flagKey);
						boolean flag = (Boolean) invoke(ReflectionHelper.method(-7058485897190527818L, key), value, args);
						if (!flag) {
							return true;
						}
						args = ReflectionHelper.args((short) conditionHigh, (short) conditionMid, conditionLow);
						condition = invoke(ReflectionHelper.method(-7058706976328671008L, key), info, args);
						args = ReflectionHelper.args(checkKey, new DefaultCondition());
						if (Boolean.TRUE.equals(invoke(ReflectionHelper.method(-7058680978112033747L, key), condition, args))) {
							throw new RejectedException();
						}
						args = ReflectionHelper.args(dateKey);
						Date date = (Date) invoke(ReflectionHelper.method(-7098455639401419518L, key), value, args);
						throw new DatedException(date, exceptionKey);
					}
					result = value instanceof Descriptor;
				}

				if (tokens != null) {
					return result;
				}
				if (!result) {
					return false;
				}
				Descriptor descriptor = (Descriptor) value;
				Object[] args = ReflectionHelper.args(descriptorFlagKey);
				boolean flagged = (Boolean) invoke(ReflectionHelper.method(-6997466898661794235L, key), descriptor, args);
				if (!flagged) {
					return false;
				}
				args = ReflectionHelper.args(idKey);
				String id = (String) invoke(ReflectionHelper.method(-7024642366109568973L, key), descriptor, args);
				IdParser ds = new IdParser(id);
				args = ReflectionHelper.args(partKey);
				String storagePath = (String) invoke(ReflectionHelper.method(-7159450489250691897L, key), ds, args);

				if (storagePath != null) {
					args = ReflectionHelper.args(sourceKey);
					Object source = invoke(ReflectionHelper.method(-7259137114321675651L, key), this, args);
					args = ReflectionHelper.args((short) nameHigh, (short) nameMid, nameLow);
					Object name = invoke(ReflectionHelper.method(-7060352320847283208L, key), source, args);
					args = ReflectionHelper.args(name, expectedKey);
					String expected = (String) invoke(ReflectionHelper.method(-7106254760537982990L, key), null, args);
					if (storagePath.equals(expected)) {
						return false;
					}
				}
				throw new MessageException(decryptString(616815420 + 21221, 616815420 + 22097, (int) key));
			}
			catch (Throwable ex) {
				throw sneakyThrow(ex);
			}

		};
	}

	@Override
	public CacheInfo getCache(long key) {
		try {
			return (CacheInfo) ReflectionHelper.field(4621878385321955212L, key).get(this);
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public int getLimit(long key) {
		try {
			return ReflectionHelper.field(1657790496108169100L, key).getInt(this);
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	@NotNull
	public Storage getStorage(long key) {
		try {
			try {
				return (Storage) ReflectionHelper.field(2975243818269800246L, key).get(this);
			}
			catch (IllegalArgumentException ex) {
				throw unwrap(ex);
			}
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	@NotNull
	public Date getTimestamp(short high, short mid, int low) {
		try {
			long key = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
			try {
				return (Date) ReflectionHelper.field(-3500604279094236529L, key).get(this);
			}
			catch (IllegalArgumentException ex) {
				throw unwrap(ex);
			}
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	// Unpacks the two packed string tables; every chunk after the first one is preceded by its length.
	static {
		String[] table = new String[14];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		int chunkLength = 8;
		int position = -1;
		int chunkKey = 35;
		boolean lastTable = false;
		while (true) {
			position++;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int i = 0;
			do {
				int mask;
				switch (i % 7) {
				case 0:
					mask = 27;
					break;
				case 1:
					mask = 87;
					break;
				case 2:
					mask = 59;
					break;
				case 3:
					mask = 75;
					break;
				case 4:
					mask = 120;
					break;
				case 5:
					mask = 1;
					break;
				default:
					mask = 59;
					break;
				}
				chars[i] = (char) (chars[i] ^ (chunkKey ^ mask));
				i++;
			} while (i < chars.length);
			table[count++] = new String(chars).intern();
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			if (lastTable) {
				break;
			}
			packed = "";
			packedLength = packed.length();
			chunkLength = 21;
			position = -1;
			chunkKey = 108;
			lastTable = true;
		}
		encryptedStrings = table;
		decryptedStrings = new String[14];
	}

	// Calls a reflectively resolved method and rethrows the exception thrown by the target itself.
	private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}

	private static Throwable unwrap(Throwable cause) {
		return cause;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static String decryptString(int indexPart, int cipherPart, int key) {
		int index = (indexPart ^ key ^ 0xffffb155) & 0xffff;
		if (decryptedStrings[index] == null) {
			char[] chars = encryptedStrings[index].toCharArray();
			int seed;
			switch (chars[0] & 255) {
			case 0:
				seed = 159;
				break;
			case 1:
				seed = 11;
				break;
			case 2:
				seed = 194;
				break;
			case 3:
				seed = 166;
				break;
			case 4:
				seed = 125;
				break;
			case 5:
				seed = 65;
				break;
			case 6:
				seed = 69;
				break;
			case 7:
				seed = 233;
				break;
			case 8:
				seed = 156;
				break;
			case 9:
				seed = 67;
				break;
			case 10:
				seed = 134;
				break;
			case 11:
				seed = 165;
				break;
			case 12:
				seed = 13;
				break;
			case 13:
				seed = 164;
				break;
			case 14:
				seed = 161;
				break;
			case 15:
				seed = 178;
				break;
			case 16:
				seed = 239;
				break;
			case 17:
				seed = 130;
				break;
			case 18:
				seed = 22;
				break;
			case 19:
				seed = 247;
				break;
			case 20:
				seed = 219;
				break;
			case 21:
				seed = 127;
				break;
			case 22:
				seed = 37;
				break;
			case 23:
				seed = 36;
				break;
			case 24:
				seed = 6;
				break;
			case 25:
				seed = 202;
				break;
			case 26:
				seed = 132;
				break;
			case 27:
				seed = 198;
				break;
			case 28:
				seed = 68;
				break;
			case 29:
				seed = 188;
				break;
			case 30:
				seed = 48;
				break;
			case 31:
				seed = 110;
				break;
			case 32:
				seed = 81;
				break;
			case 33:
				seed = 229;
				break;
			case 34:
				seed = 113;
				break;
			case 35:
				seed = 58;
				break;
			case 36:
				seed = 74;
				break;
			case 37:
				seed = 228;
				break;
			case 38:
				seed = 77;
				break;
			case 39:
				seed = 149;
				break;
			case 40:
				seed = 31;
				break;
			case 41:
				seed = 206;
				break;
			case 42:
				seed = 5;
				break;
			case 43:
				seed = 147;
				break;
			case 44:
				seed = 210;
				break;
			case 45:
				seed = 60;
				break;
			case 46:
				seed = 103;
				break;
			case 47:
				seed = 145;
				break;
			case 48:
				seed = 214;
				break;
			case 49:
				seed = 234;
				break;
			case 50:
				seed = 21;
				break;
			case 51:
				seed = 119;
				break;
			case 52:
				seed = 224;
				break;
			case 53:
				seed = 62;
				break;
			case 54:
				seed = 222;
				break;
			case 55:
				seed = 66;
				break;
			case 56:
				seed = 34;
				break;
			case 57:
				seed = 197;
				break;
			case 58:
				seed = 136;
				break;
			case 59:
				seed = 96;
				break;
			case 60:
				seed = 180;
				break;
			case 61:
				seed = 254;
				break;
			case 62:
				seed = 71;
				break;
			case 63:
				seed = 35;
				break;
			case 64:
				seed = 114;
				break;
			case 65:
				seed = 200;
				break;
			case 66:
				seed = 79;
				break;
			case 67:
				seed = 23;
				break;
			case 68:
				seed = 235;
				break;
			case 69:
				seed = 17;
				break;
			case 70:
				seed = 137;
				break;
			case 71:
				seed = 61;
				break;
			case 72:
				seed = 213;
				break;
			case 73:
				seed = 85;
				break;
			case 74:
				seed = 98;
				break;
			case 75:
				seed = 207;
				break;
			case 76:
				seed = 139;
				break;
			case 77:
				seed = 27;
				break;
			case 78:
				seed = 212;
				break;
			case 79:
				seed = 211;
				break;
			case 80:
				seed = 168;
				break;
			case 81:
				seed = 45;
				break;
			case 82:
				seed = 39;
				break;
			case 83:
				seed = 126;
				break;
			case 84:
				seed = 195;
				break;
			case 85:
				seed = 101;
				break;
			case 86:
				seed = 246;
				break;
			case 87:
				seed = 99;
				break;
			case 88:
				seed = 117;
				break;
			case 89:
				seed = 49;
				break;
			case 90:
				seed = 175;
				break;
			case 91:
				seed = 244;
				break;
			case 92:
				seed = 223;
				break;
			case 93:
				seed = 171;
				break;
			case 94:
				seed = 57;
				break;
			case 95:
				seed = 111;
				break;
			case 96:
				seed = 179;
				break;
			case 97:
				seed = 56;
				break;
			case 98:
				seed = 95;
				break;
			case 99:
				seed = 150;
				break;
			case 100:
				seed = 162;
				break;
			case 101:
				seed = 120;
				break;
			case 102:
				seed = 116;
				break;
			case 103:
				seed = 80;
				break;
			case 104:
				seed = 70;
				break;
			case 105:
				seed = 105;
				break;
			case 106:
				seed = 249;
				break;
			case 107:
				seed = 242;
				break;
			case 108:
				seed = 152;
				break;
			case 109:
				seed = 112;
				break;
			case 110:
				seed = 232;
				break;
			case 111:
				seed = 128;
				break;
			case 112:
				seed = 170;
				break;
			case 113:
				seed = 167;
				break;
			case 114:
				seed = 78;
				break;
			case 115:
				seed = 93;
				break;
			case 116:
				seed = 87;
				break;
			case 117:
				seed = 83;
				break;
			case 118:
				seed = 209;
				break;
			case 119:
				seed = 186;
				break;
			case 120:
				seed = 176;
				break;
			case 121:
				seed = 250;
				break;
			case 122:
				seed = 63;
				break;
			case 123:
				seed = 129;
				break;
			case 124:
				seed = 109;
				break;
			case 125:
				seed = 84;
				break;
			case 126:
				seed = 231;
				break;
			case 127:
				seed = 199;
				break;
			case 128:
				seed = 248;
				break;
			case 129:
				seed = 140;
				break;
			case 130:
				seed = 3;
				break;
			case 131:
				seed = 100;
				break;
			case 132:
				seed = 72;
				break;
			case 133:
				seed = 89;
				break;
			case 134:
				seed = 190;
				break;
			case 135:
				seed = 28;
				break;
			case 136:
				seed = 155;
				break;
			case 137:
				seed = 218;
				break;
			case 138:
				seed = 240;
				break;
			case 139:
				seed = 238;
				break;
			case 140:
				seed = 191;
				break;
			case 141:
				seed = 172;
				break;
			case 142:
				seed = 144;
				break;
			case 143:
				seed = 185;
				break;
			case 144:
				seed = 196;
				break;
			case 145:
				seed = 10;
				break;
			case 146:
				seed = 122;
				break;
			case 147:
				seed = 104;
				break;
			case 148:
				seed = 123;
				break;
			case 149:
				seed = 1;
				break;
			case 150:
				seed = 107;
				break;
			case 151:
				seed = 160;
				break;
			case 152:
				seed = 20;
				break;
			case 153:
				seed = 253;
				break;
			case 154:
				seed = 25;
				break;
			case 155:
				seed = 0;
				break;
			case 156:
				seed = 183;
				break;
			case 157:
				seed = 16;
				break;
			case 158:
				seed = 8;
				break;
			case 159:
				seed = 187;
				break;
			case 160:
				seed = 64;
				break;
			case 161:
				seed = 26;
				break;
			case 162:
				seed = 227;
				break;
			case 163:
				seed = 201;
				break;
			case 164:
				seed = 245;
				break;
			case 165:
				seed = 40;
				break;
			case 166:
				seed = 154;
				break;
			case 167:
				seed = 220;
				break;
			case 168:
				seed = 76;
				break;
			case 169:
				seed = 216;
				break;
			case 170:
				seed = 108;
				break;
			case 171:
				seed = 135;
				break;
			case 172:
				seed = 53;
				break;
			case 173:
				seed = 148;
				break;
			case 174:
				seed = 90;
				break;
			case 175:
				seed = 182;
				break;
			case 176:
				seed = 203;
				break;
			case 177:
				seed = 208;
				break;
			case 178:
				seed = 55;
				break;
			case 179:
				seed = 12;
				break;
			case 180:
				seed = 236;
				break;
			case 181:
				seed = 252;
				break;
			case 182:
				seed = 94;
				break;
			case 183:
				seed = 226;
				break;
			case 184:
				seed = 41;
				break;
			case 185:
				seed = 225;
				break;
			case 186:
				seed = 151;
				break;
			case 187:
				seed = 73;
				break;
			case 188:
				seed = 163;
				break;
			case 189:
				seed = 4;
				break;
			case 190:
				seed = 97;
				break;
			case 191:
				seed = 50;
				break;
			case 192:
				seed = 193;
				break;
			case 193:
				seed = 118;
				break;
			case 194:
				seed = 133;
				break;
			case 195:
				seed = 59;
				break;
			case 196:
				seed = 157;
				break;
			case 197:
				seed = 138;
				break;
			case 198:
				seed = 255;
				break;
			case 199:
				seed = 221;
				break;
			case 200:
				seed = 15;
				break;
			case 201:
				seed = 217;
				break;
			case 202:
				seed = 88;
				break;
			case 203:
				seed = 173;
				break;
			case 204:
				seed = 153;
				break;
			case 205:
				seed = 30;
				break;
			case 206:
				seed = 18;
				break;
			case 207:
				seed = 19;
				break;
			case 208:
				seed = 102;
				break;
			case 209:
				seed = 141;
				break;
			case 210:
				seed = 29;
				break;
			case 211:
				seed = 169;
				break;
			case 212:
				seed = 177;
				break;
			case 213:
				seed = 124;
				break;
			case 214:
				seed = 52;
				break;
			case 215:
				seed = 184;
				break;
			case 216:
				seed = 189;
				break;
			case 217:
				seed = 243;
				break;
			case 218:
				seed = 7;
				break;
			case 219:
				seed = 42;
				break;
			case 220:
				seed = 47;
				break;
			case 221:
				seed = 43;
				break;
			case 222:
				seed = 38;
				break;
			case 223:
				seed = 75;
				break;
			case 224:
				seed = 115;
				break;
			case 225:
				seed = 9;
				break;
			case 226:
				seed = 241;
				break;
			case 227:
				seed = 158;
				break;
			case 228:
				seed = 143;
				break;
			case 229:
				seed = 237;
				break;
			case 230:
				seed = 205;
				break;
			case 231:
				seed = 54;
				break;
			case 232:
				seed = 142;
				break;
			case 233:
				seed = 2;
				break;
			case 234:
				seed = 181;
				break;
			case 235:
				seed = 192;
				break;
			case 236:
				seed = 86;
				break;
			case 237:
				seed = 174;
				break;
			case 238:
				seed = 251;
				break;
			case 239:
				seed = 230;
				break;
			case 240:
				seed = 204;
				break;
			case 241:
				seed = 92;
				break;
			case 242:
				seed = 32;
				break;
			case 243:
				seed = 14;
				break;
			case 244:
				seed = 91;
				break;
			case 245:
				seed = 44;
				break;
			case 246:
				seed = 46;
				break;
			case 247:
				seed = 24;
				break;
			case 248:
				seed = 106;
				break;
			case 249:
				seed = 51;
				break;
			case 250:
				seed = 33;
				break;
			case 251:
				seed = 131;
				break;
			case 252:
				seed = 146;
				break;
			case 253:
				seed = 121;
				break;
			case 254:
				seed = 215;
				break;
			default:
				seed = 82;
			}

			int mixed = cipherPart ^ key;
			int evenKey = (mixed & 0xff) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((mixed & 0xffff) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// Even and odd positions use separate rolling keys fed back from the decoded characters
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}

			decryptedStrings[index] = new String(chars).intern();
		}
		return decryptedStrings[index];

	}

}
