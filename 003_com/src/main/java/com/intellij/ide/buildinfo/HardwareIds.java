package com.intellij.ide.buildinfo;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionCache;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIds {

  private static final Logger LOG;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the masked string table: two packed blocks, each a sequence of length-prefixed chunks.
  static {
    String[] table = new String[27];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0019';
    int position = -1;
    int chunkKey = 38;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 7;
            break;
          case 1:
            mask = 8;
            break;
          case 2:
            mask = 92;
            break;
          case 3:
            mask = 18;
            break;
          case 4:
            mask = 31;
            break;
          case 5:
            mask = 122;
            break;
          default:
            mask = 51;
            break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\n';
      position = -1;
      chunkKey = 39;
      lastBlock = true;
    }
    encodedStrings = table;
    decodedStrings = new String[27];
    LOG = Logger.getInstance(HardwareIds.class);
  }

  static String getMachineId(String obfuscatedCurrentBuild, long key) {
    try {
      long derivedKey = key ^ 0x21cff49ee496L;
      String buildVersion = BuildInfo.getBuildVersion();
      String machineId;
      if (buildVersion != null) {
        machineId = obfuscatedCurrentBuild;
      } else {
        if (obfuscatedCurrentBuild.isEmpty()) {
          throw new IllegalArgumentException(decodeString(-110885220 - 25573, 110885220 + 25602, (int) key));
        }
        machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(obfuscatedCurrentBuild);
      }

      String hashedId;
      if (buildVersion != null) {
        hashedId = machineId;
      } else if (machineId == null) {
        hashedId = decodeString(-110885220 - 25574, 110885220 + 7895, (int) key);
      } else {
        Object[] hashArgs = ReflectionCache.packArgs(machineId.getBytes(StandardCharsets.UTF_8));
        Method hashMethod = ReflectionCache.findMethod(-3231328189525579279L, key);
        Object digest;
        try {
          digest = hashMethod.invoke(null, hashArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
        Object[] formatArgs = ReflectionCache.noArgs();
        Method formatMethod = ReflectionCache.findMethod(-3354080570811183890L, key);
        try {
          hashedId = (String) formatMethod.invoke(digest, formatArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      }

      Object[] checkArgs = ReflectionCache.packArgs(derivedKey);
      Method checkMethod = ReflectionCache.findMethod(-3231058737687164083L, key);
      boolean v3;
      try {
        v3 = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      return (v3 ? decodeString(-110885220 - 25575, 110885220 + 8665, (int) key) : decodeString(-110885220 - 25576, -110885220 - 20376, (int) key)) + hashedId;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean isVirtualized(long key) {
    try {
      long derivedKey = key ^ 0x5db0ecda5044L;
      String buildVersion = BuildInfo.getBuildVersion();
      Object[] idArgs = ReflectionCache.packArgs(derivedKey);
      Method idMethod = ReflectionCache.findMethod(4017209373778199349L, key);
      Pair ids;
      try {
        ids = (Pair) idMethod.invoke(null, idArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      Object first;
      if (buildVersion != null) {
        first = ids;
      } else if (ids == null) {
        return false;
      } else {
        first = ids.first;
      }

      String cpuIdString = (String) first;
      String biosSerialNumberString = (String) ids.second;

      Object[] cpuPatternArgs = ReflectionCache.packArgs(decodeString(234746370 - (char) -21539, 234746370 - (char) -32036, (int) key),
              decodeString(234746370 - (char) -21538, 234746370 - (char) -28705, (int) key),
              decodeString(234746370 - (char) -21541, -234746370 - -(char) -7249, (int) key),
              decodeString(234746370 - (char) -21540, -234746370 - -(char) -29552, (int) key),
              decodeString(234746370 - (char) -21543, -234746370 - -(char) -29224, (int) key),
              decodeString(234746370 - (char) -21542, -234746370 - -(char) -18481, (int) key));
      Method cpuPatternMethod = ReflectionCache.findMethod(4017080315878913217L, key);
      Object cpuPattern;
      try {
        cpuPattern = cpuPatternMethod.invoke(null, cpuPatternArgs);
      } catch (InvocationTargetException invocationTargetException1) {
        throw invocationTargetException1.getTargetException();
      }
      Object[] cpuMatchArgs = ReflectionCache.packArgs(cpuIdString);
      Method matchMethod = ReflectionCache.findMethod(3899977834158491813L, key);
      boolean matches;
      try {
        matches = (Boolean) matchMethod.invoke(cpuPattern, cpuMatchArgs);
      } catch (InvocationTargetException invocationTargetException2) {
        throw invocationTargetException2.getTargetException();
      }
      if (buildVersion != null) {
        return matches;
      }
      if (matches) {
        return true;
      }

      Object[] biosPatternArgs = ReflectionCache.packArgs(
              decodeString(234746370 - (char) -21545, -234746370 - -(char) -19073, (int) key),
              decodeString(234746370 - (char) -21544, 234746370 - (char) -19389, (int) key),
              decodeString(234746370 - (char) -21547, -234746370 - -(char) -5246, (int) key),
              decodeString(234746370 - (char) -21546, 234746370 - (char) -31890, (int) key));
      Method biosPatternMethod = ReflectionCache.findMethod(4016778583971088996L, key);
      Object biosPattern;
      try {
        biosPattern = biosPatternMethod.invoke(null, biosPatternArgs);
      } catch (InvocationTargetException invocationTargetException3) {
        throw invocationTargetException3.getTargetException();
      }
      Object[] biosMatchArgs = ReflectionCache.packArgs(biosSerialNumberString);
      Method biosMatchMethod = ReflectionCache.findMethod(3899977834158491813L, key);
      try {
        matches = (Boolean) biosMatchMethod.invoke(biosPattern, biosMatchArgs);
      } catch (InvocationTargetException invocationTargetException4) {
        throw invocationTargetException4.getTargetException();
      }
      if (buildVersion != null) {
        return matches;
      }
      if (matches) {
        return true;
      }

      matches = cpuIdString.startsWith(decodeString(234746370 - (char) -21549, 234746370 - (char) -4697, (int) key));

      if (key > 0L && buildVersion == null) {
        if (matches && biosSerialNumberString.startsWith(decodeString(234746370 - (char) -21548, 234746370 - 31708, (int) key))) {
          return true;
        }
        matches = cpuIdString.startsWith(decodeString(234746370 - (char) -21551, -234746370 - -(char) -32273, (int) key));
      }

      if (key >= 0L && buildVersion == null) {
        if (matches) {
          if (biosSerialNumberString.startsWith(decodeString(234746370 - (char) -21550, -234746370 - -(char) -31731, (int) key))) {
            return true;
          }
          if (biosSerialNumberString.contains(decodeString(234746370 - (char) -21553, -234746370 - -(char) -14254, (int) key))) {
            return true;
          }
        }
        matches = biosSerialNumberString.startsWith(decodeString(234746370 - (char) -21552, 234746370 - 31707, (int) key));
      }

      return matches;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Pair queryPlatformIds(long key) {
    try {
      long firstCaseKey = key ^ 0x12fadc53d134L;
      long secondCaseKey = key ^ 0x66c543ab0cffL;
      long thirdCaseKey = key ^ 0x3dee4f2882bbL;
      try {
        switch (((int[]) ReflectionCache.findField(7492546655501170721L, key).get(null))[OS.CURRENT.ordinal()]) {
          case 1: {
            Object[] v1 = ReflectionCache.packArgs(firstCaseKey);
            Method v6 = ReflectionCache.findMethod(7493179745767442815L, key);
            try {
              return (Pair) v6.invoke(null, v1);
            } catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
            }
          }
          case 2: {
            Object[] v2 = ReflectionCache.packArgs(secondCaseKey);
            Method v5 = ReflectionCache.findMethod(7493273906892731706L, key);
            try {
              return (Pair) v5.invoke(null, v2);
            } catch (InvocationTargetException invocationTargetException1) {
              throw invocationTargetException1.getTargetException();
            }
          }
          case 3: {
            Object[] v0 = ReflectionCache.packArgs(thirdCaseKey);
            Method v4 = ReflectionCache.findMethod(7493316108203424956L, key);
            try {
              return (Pair) v4.invoke(null, v0);
            } catch (InvocationTargetException invocationTargetException2) {
              throw invocationTargetException2.getTargetException();
            }
          }
          default: {
            return null;
          }
        }
      } catch (Throwable error) {
        ((Logger) ReflectionCache.findField(7493400686913706418L, key).get(null)).debug(error);
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Pair queryWindowsIds(long key) throws Exception {
    String buildVersion = BuildInfo.getBuildVersion();

    Ole32.INSTANCE.CoInitializeEx(null, 2);

    WbemcliUtil.WmiResult v2 = new WbemcliUtil.WmiQuery(decodeString(1031127690 - (char) -1211, -1030996620 + -(char) -6883, (int) key), WmiField.class).execute(2000);

    Object cpuIdValue;
    if (buildVersion != null) {
      cpuIdValue = v2;
    } else {
      if (v2.getResultCount() <= 0) {
        return null;
      }
      cpuIdValue = v2.getValue((WmiField) ReflectionCache.findField(-5275903894364976356L, key).get(null), 0);
    }

    Object biosSerialNumberValue = v2.getValue((WmiField) ReflectionCache.findField(-5275886942136858059L, key).get(null), 0);

    if (buildVersion == null && (!(cpuIdValue instanceof String))) {
      return null;
    }

    if (buildVersion == null && (!(biosSerialNumberValue instanceof String))) {
      return null;
    }

    return new Pair((String) cpuIdValue, (String) biosSerialNumberValue);
  }


  private static Pair queryMacIds(long key) {
    String buildVersion = BuildInfo.getBuildVersion();
    IOKit.IOService ioService = IOKitUtil.getMatchingService(decodeString(-1567859340 - 17125, -1567859340 - -1285, (int) key));

    String propertyName = buildVersion;
    if (key > 0L) {
      if (buildVersion == null && ioService == null) {
        return null;
      }
      propertyName = decodeString(-1567859340 - 17128, -1567859340 - 12417, (int) key);
    }

    byte[] firstBytes = ioService.getByteArrayProperty(propertyName);
    String firstValue = buildVersion == null && firstBytes == null ? null : Native.toString(firstBytes, StandardCharsets.UTF_8);

    byte[] secondBytes = ioService.getByteArrayProperty(decodeString(-1567859340 - 17127, 1567859340 + 6026, (int) key));
    String secondValue = buildVersion == null && secondBytes == null ? null : Native.toString(secondBytes, StandardCharsets.UTF_8);

    ioService.release();

    String checkedValue = firstValue;
    if (key >= 0L && buildVersion == null) {
      if (checkedValue == null) {
        return null;
      }
      checkedValue = secondValue;
    }

    if (checkedValue != null) {
      return new Pair(firstValue, secondValue);
    }
    return null;
  }

  private static Pair readLinuxIds(long key) throws Exception {
    Path baseDir = Path.of(decodeString(-1374662160 + -(char) -17110, -1374662160 - 28069, (int) key));
    String cpuIdString = Files.readString(baseDir.resolve(decodeString(-1374662160 + -(char) -17111, -1374662160 - 31893, (int) key))).trim();
    String biosSerialNumberString = Files.readString(baseDir.resolve(decodeString(-1374662160 + -(char) -17108, 1374662160 + 28327, (int) key)))
            .trim();
    return new Pair(cpuIdString, biosSerialNumberString);
  }

  // Decodes and caches one entry of the string table; the slot and both keys are mixed with the caller's key.
  private static String decodeString(int slot, int salt, int key) {
    int index = (slot ^ key ^ 0x7234) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int[] seeds = {
              177, 40, 122, 222, 240, 252, 27, 153, 61, 28, 194, 120, 55, 22, 115, 205,
              232, 69, 138, 254, 183, 80, 161, 86, 21, 233, 83, 72, 56, 130, 79, 143,
              220, 101, 85, 38, 221, 151, 105, 141, 133, 110, 125, 7, 236, 75, 223, 189,
              42, 16, 229, 168, 1, 253, 36, 192, 248, 187, 90, 95, 234, 197, 13, 166,
              29, 41, 43, 24, 117, 188, 9, 149, 48, 124, 98, 60, 70, 157, 73, 123,
              19, 208, 107, 227, 66, 15, 165, 10, 129, 54, 211, 82, 81, 250, 181, 158,
              2, 65, 219, 144, 100, 71, 178, 118, 139, 136, 59, 134, 169, 26, 37, 155,
              18, 104, 121, 58, 12, 174, 67, 92, 91, 167, 241, 245, 106, 23, 102, 175,
              203, 242, 137, 213, 160, 209, 77, 162, 51, 68, 119, 204, 170, 244, 84, 76,
              4, 249, 196, 39, 89, 216, 127, 132, 32, 163, 147, 185, 251, 214, 94, 150,
              96, 145, 53, 243, 246, 207, 30, 238, 182, 171, 114, 217, 45, 35, 126, 34,
              5, 154, 148, 218, 199, 198, 225, 228, 200, 193, 44, 190, 235, 140, 210, 202,
              152, 146, 63, 135, 215, 179, 247, 164, 97, 113, 0, 191, 99, 20, 14, 46,
              111, 8, 116, 11, 212, 17, 255, 64, 49, 180, 112, 103, 33, 173, 159, 109,
              226, 6, 172, 93, 239, 25, 50, 201, 230, 47, 52, 176, 128, 74, 231, 156,
              31, 206, 131, 108, 224, 88, 237, 62, 195, 57, 3, 186, 184, 87, 78, 142
      };
      int seed = seeds[chars[0] & 0xff];
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
