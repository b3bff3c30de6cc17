package com.intellij.ide.buildinfo;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.licensing.LicenseException;
import com.intellij.asset.model.NotificationListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileRecord implements FileCache {
  private static final Logger LOG;
  @NotNull
  private final FileStorage context;
  private final Date created;
  private final Date modified;
  private final String checksum;
  private final String location;
  private final String label;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Builds the encoded string table from its segments before any lookup.
  static {
    long key = 61001455437741L;
    String[] strings = new String[20];
    int count = 0;
    String data = "";
    int length = data.length();
    char segmentLength = '\u0004';
    int index = -1;
    int seed = 87;
    while (true) {
      index++;
      char[] chars = data.substring(index, index + segmentLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 127; break;
          case 1: mask = 77; break;
          case 2: mask = 10; break;
          case 3: mask = 15; break;
          case 4: mask = 75; break;
          case 5: mask = 58; break;
          default: mask = 88; break;
        }
        chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      if ((index += segmentLength) < length) {
        segmentLength = data.charAt(index);
      } else if (seed == 87) {
        // second segment group uses another seed
        data = "";
        length = data.length();
        segmentLength = '\u0017';
        index = -1;
        seed = 93;
      } else {
        break;
      }
    }
    encodedStrings = strings;
    decodedStrings = new String[20];
    LOG = Logger.getInstance(decode(-34995690 - -(char) -18947, 34995690 - (char) -10152, (int) key));
  }

  public FileRecord(@NotNull short k, @NotNull FileStorage context, Date creationTime, @Nullable Date modificationTime, @Nullable @NonNls String checksum, @NonNls String relativePath, short overrideRatio, @NonNls String overrideSettingName, int overrideValue) {
    long key = (long) k << 48 | (long) overrideRatio << 48 >>> 16 | (long) overrideValue << 32 >>> 32;
    if (context == null) {
      throwInvalidArgument(0);
    }

    this.context = context;
    this.location = relativePath;
    this.label = overrideSettingName;
    this.created = creationTime;
    this.modified = modificationTime;
    this.checksum = checksum;
  }

  @Override
  public boolean exists2(long k) {
    try {
      return (new File((String) MethodLookup.field(1069039803914252155L, k).get(this))).exists();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean delete(short k6, short k7, int k8) {
    try {
      long k1 = (long) k6 << 48 | (long) k7 << 48 >>> 16 | (long) k8 << 32 >>> 32;
      String absolutePath = (String) MethodLookup.field(6788554179506585499L, k1).get(this);
      File file = new File(absolutePath);
      return FileUtil.delete(file);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void writeAsset(NotificationListener asset, long k) throws AssetWriteException {
    try {
      long k1 = k ^ 0x3080ce55f5f4L;
      long k2 = k ^ 0x38e4cf7670e2L;
      long k3 = k ^ 0x6966648d5744L;
      long k4 = k ^ 0x7038a2fce2f8L;
      String str = BuildInfo.getMarker();
      try {
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream((String) MethodLookup.field(-357232751455102300L, k).get(this)))) {
          stream.write(255);
          stream.write(255);
          boolean matches = asset instanceof LicenseTicket;
          if (str == null) {
            if (matches) {
              LicenseTicket ticket = (LicenseTicket) asset;
              String str1 = (String) invoke(-447394839219802793L, k, ticket, MethodLookup.args(k1));
              invoke(-356562979364759054L, k, null, MethodLookup.args(stream, decode(-454157550 - -11382, -454157550 - -15453, (int) k) + str1, k2));
              return;
            }
            matches = asset instanceof LicensedAsset;
          }
          if (k > 0L && str == null) {
            if (matches) {
              invoke(-356562979364759054L, k, null, MethodLookup.args(stream, decode(-454157550 - -11383, -454157550 - -1251, (int) k), k2));
              Object encoder = invoke(-355673514218801460L, k, null, MethodLookup.noArgs());
              byte[] inputBytes = (byte[]) invoke(-356519347708168150L, k, null, MethodLookup.args(k3, (LicensedAsset) asset));
              Object metadataJson = invoke(-357304305432461471L, k, encoder, MethodLookup.args(inputBytes));
              invoke(-356562979364759054L, k, null, MethodLookup.args(stream, metadataJson, k2));
              return;
            }
            matches = asset instanceof ValueHolder;
          }
          if (matches) {
            invoke(-356562979364759054L, k, null, MethodLookup.args(stream, decode(-454157550 - -11384, -454157550 - -18607, (int) k), k2));
            Object value = invoke(-423673150036509853L, k, asset, MethodLookup.args(k4));
            invoke(-356562979364759054L, k, null, MethodLookup.args(stream, value, k2));
          }
        }
      } catch (Throwable e) {
        Logger logger = (Logger) MethodLookup.field(-357864267592722860L, k).get(null);
        logger.info(decode(-454157550 - -11385, 454157550 + 6324, (int) k) + e.getMessage());
        throw new AssetStoreException(this, e);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void writeString(OutputStream stream, String str, long k) throws IOException {
    int i = 0;
    String str1 = BuildInfo.getMarker();

    while (i < str.length()) {
      char ch = str.charAt(i);
      byte lowByte = (byte) (ch & 255);
      byte highByte = (byte) ((ch >> 8) & 255);
      stream.write(lowByte);
      stream.write(highByte);
      ++i;
      if (str1 != null) {
        break;
      }
    }

  }

  private static byte[] serialize(long enteredPin, LicensedAsset asset) throws IOException {
    try {
      long k = enteredPin ^ 0x30b61d19935fL;
      long k2 = enteredPin ^ 0x4b634f9b3f25L;
      long k3 = enteredPin ^ 0x3995db032daL;
      ByteArrayOutputStream bOut = new ByteArrayOutputStream();
      String arrayOut = BuildInfo.getMarker();
      DataOutputStream dataOut = new DataOutputStream(bOut);

      try {
        dataOut.writeUTF((String) invoke(-5858383640614452867L, enteredPin, asset, MethodLookup.args(k)));
        String desc = (String) invoke(-5858469443034825514L, enteredPin, asset, MethodLookup.args(k2));
        if (arrayOut == null) {
          desc = desc != null ? desc : "";
        }

        dataOut.writeUTF(desc);
        Object license = invoke(-5859917993864741147L, enteredPin, asset, MethodLookup.args(k3));
        String licenseKey = (String) invoke(-6032041092183728845L, enteredPin, license, MethodLookup.noArgs());
        if (arrayOut == null) {
          licenseKey = licenseKey != null ? licenseKey : "";
        }

        dataOut.writeUTF(licenseKey);
      } catch (Throwable e) {
        try {
          dataOut.close();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }

        throw e;
      }

      dataOut.close();
      return bOut.toByteArray();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nullable
  private NotificationListener resolvePrefixed(short filePos1, short timestamp1, int filePos2, String k) {
    try {
      long k2 = (long) filePos1 << 48 | (long) timestamp1 << 48 >>> 16 | (long) filePos2 << 32 >>> 32;
      long k1 = k2 ^ 0x276555896294L;
      long k3 = k2 ^ 0x1d4800cc8dbdL;
      String str = BuildInfo.getMarker();
      boolean startsWith = k.startsWith(decode(1322627370 + 21973, -1322627370 - 26505, (int) k2));
      if (str == null) {
        if (startsWith) {
          return (LicensedAsset) invoke(-5008033967757687648L, k2, this, MethodLookup.args(k.substring(decode(1322627370 + 21973, -1322627370 - 26505, (int) k2).length()), MethodLookup.field(-5008173442843286073L, k2).get(this), MethodLookup.field(-5008236335757545989L, k2).get(this), k1));
        }
        startsWith = k.startsWith(decode(1322627370 + 21972, -1322627370 + -(char) -24583, (int) k2));
      }
      if (startsWith) {
        return (FileEntry) invoke(-5008110931238292727L, k2, this, MethodLookup.args(k.substring(decode(1322627370 + 21972, -1322627370 + -(char) -24583, (int) k2).length()), MethodLookup.field(-5008173442843286073L, k2).get(this), k3, MethodLookup.field(-5008236335757545989L, k2).get(this)));
      }
      return null;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  @Nullable
  public NotificationListener load(short days, short month, int year) {
    try {
      long k = (long) days << 48 | (long) month << 48 >>> 16 | (long) year << 32 >>> 32;
      long k1 = k ^ 0x729403384f42L;
      int readHigh = (int) (k1 >>> 48);
      int readMid = (int) (k1 << 16 >>> 48);
      int readLow = (int) (k1 << 32 >>> 32);
      long k2 = k ^ 0x5b6815e0e4faL;
      int resolveHigh = (int) (k2 >>> 48);
      int resolveMid = (int) (k2 << 16 >>> 48);
      int resolveLow = (int) (k2 << 32 >>> 32);
      try {
        Object text = invoke(6810076911898094645L, k, this, MethodLookup.args((short) readHigh, (short) readMid, readLow));
        return (NotificationListener) invoke(6810843372330021479L, k, this, MethodLookup.args((short) resolveHigh, (short) resolveMid, resolveLow, text));
      } catch (FileNotFoundException e) {
        // no stored file: nothing to load
      } catch (Throwable e) {
        ((Logger) MethodLookup.field(6809919367276147677L, k).get(null)).info(e.getMessage());
      }
      return null;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  @Nullable
  public LicenseTicket readAsset(long creationTime) {
    try {
      long k = creationTime ^ 0x1985ff06b626L;
      int high = (int) (k >>> 48);
      int mid = (int) (k << 16 >>> 48);
      int low = (int) (k << 32 >>> 32);
      long k1 = creationTime ^ 0x7edbf470b8caL;
      long k2 = creationTime ^ 0x3cab3eb1f918L;
      long k3 = creationTime ^ 0x2bca4e9ae1dL;
      String str = BuildInfo.getMarker();

      try {
        Object text = invoke(-6348338455483214511L, creationTime, this, MethodLookup.args((short) high, (short) mid, low));
        return (LicenseTicket) invoke(-6348114918448099757L, creationTime, null, MethodLookup.args(text, k1));
      } catch (IOException e) {
        String str1 = (String) invoke(-6348020792478455674L, creationTime, null, MethodLookup.args(k2, MethodLookup.field(-6348191082074659358L, creationTime).get(this)));
        Object record = str1;
        if (str == null && record == null) {
          String appDbPath = EnvironmentUtil.getValue(decode(-1492625160 - 15765, 1492625160 + 19980, (int) creationTime));
          str1 = (String) invoke(-6348020792478455674L, creationTime, null, MethodLookup.args(k2, appDbPath));
          record = str1;
          if (creationTime < 0L) {
            return (LicenseTicket) record;
          }
          if (str == null && record == null) {
            Object fallback = invoke(-6523670307528732376L, creationTime, null, MethodLookup.args(decode(-1492625160 - 15766, 1492625160 - 3825, (int) creationTime), null));
            str1 = (String) invoke(-6348020792478455674L, creationTime, null, MethodLookup.args(k2, fallback));
          }
          record = str1;
        }
        record = invoke(-6348061675505826094L, creationTime, null, MethodLookup.args(record, k3));
        return (LicenseTicket) record;
      } catch (Throwable e) {
        return null;
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static String stripPrefix(long desktop, String prefix) {
    String str = BuildInfo.getMarker();
    String str1 = prefix;
    if (str == null) {
      if (str1 == null) {
        return null;
      }
      str1 = prefix.strip();
    }
    String prefixA = str;
    if (desktop >= 0L) {
      if (prefixA != null) {
        return str1;
      }
      prefixA = decode(-1715837370 + -(char) -31791, -1715837370 + -(char) -11596, (int) desktop);
    }
    if (StringUtilRt.startsWithIgnoreCase(str1, prefixA)) {
      return str1;
    }
    if (str != null) {
      return str1;
    }
    return StringUtilRt.startsWithIgnoreCase(str1, decode(-1715837370 + -(char) -31790, 1715837370 + (char) -24868, (int) desktop)) ? str1 : null;
  }

  @Nullable
  private static LicenseTicket parseRecord(String record, long desktop) {
    try {
      long k5 = desktop ^ 0x7c67509916d7L;
      String str = BuildInfo.getMarker();
      StringTokenizer line = new StringTokenizer(record, decode(1400351880 + (char) -2275, 1400351880 + (char) -455, (int) desktop));
      if (str == null) {
        boolean timeToCopy = (Boolean) invoke(2245097633341420716L, desktop, line, MethodLookup.noArgs());
        if (!timeToCopy) {
          return null;
        }
      }
      String str1 = (String) invoke(2245156341752007583L, desktop, line, MethodLookup.noArgs());
      String prefix = str;
      int start;
      if (desktop >= 0L && prefix == null && str1 == null) {
        return null;
      }
      if (desktop == 0L) {
        start = 1400351880 + (char) -2276;
      } else {
        if (desktop > 0L) {
          prefix = decode(1400351880 + (char) -2276, -1400482950 - -(char) -8857, (int) desktop);
        }
        if (str == null) {
          if (!str1.startsWith(prefix)) {
            return null;
          }
          prefix = decode(1400351880 + (char) -2276, -1400482950 - -(char) -8857, (int) desktop);
        }
        start = prefix.length();
      }
      return (LicenseTicket) invoke(2246549997166591512L, desktop, null, MethodLookup.args(str1.substring(start), k5));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private String readText(short day, short year, int day2) throws IOException {
    try {
      long k6 = (long) day << 48 | (long) year << 48 >>> 16 | (long) day2 << 32 >>> 32;
      String str = BuildInfo.getMarker();

      try (InputStream stream = new BufferedInputStream(new FileInputStream((String) MethodLookup.field(1280365021941733342L, k6).get(this)))) {
        // two-byte header, then characters stored low byte first
        stream.read();
        stream.read();
        StringBuilder builder = new StringBuilder();

        while (true) {
          int lowByte = stream.read();
          if (lowByte == -1) {
            break;
          }

          int highByte = stream.read();
          if (year >= 0 && str == null) {
            if (highByte == -1) {
              break;
            }
            char ch = (char) ((highByte << 8) + lowByte);
            builder.append(ch);
          }
          if (str != null) {
            break;
          }
        }
        return builder.toString();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private FileEntry buildEntry(String name, Date creationTime, long registrationDate, Date desktopVisibleCondition) {
    try {
      long k3 = registrationDate ^ 0x3f348bfb09d0L;
      int high = (int) (k3 >>> 48);
      int mid = (int) (k3 << 16 >>> 48);
      int low = (int) (k3 << 32 >>> 32);
      long k2 = registrationDate ^ 0x1b1fe7724d39L;
      long k = registrationDate ^ 0x46d440e3230eL;
      String str = BuildInfo.getMarker();

      try {
        Object storage = MethodLookup.field(4019107318560401851L, registrationDate).get(this);
        String errorMessage = (String) invoke(3856153510422007935L, registrationDate, storage, MethodLookup.args((short) high, (short) mid, low));
        return new FileEntry(name, k2, errorMessage, creationTime, desktopVisibleCondition);
      } catch (LicenseException e) {
        String finalLogMessage = (String) invoke(3841283441842519194L, registrationDate, e, MethodLookup.args(k));
        StringBuilder finalErrorMessage = new StringBuilder(e.getMessage());
        Object logger = str;
        if (registrationDate > 0L) {
          if (logger != null) {
            return null;
          }
          logger = finalLogMessage;
        }

        if (registrationDate >= 0L) {
          if (logger != null) {
            finalErrorMessage.append(decode(1310306790 + (char) -9884, 1310437860 - (char) -1524, (int) registrationDate)).append(finalLogMessage);
          }
          logger = MethodLookup.field(4019172076762978970L, registrationDate).get(null);
        }

        String logText = finalErrorMessage.toString();
        ((Logger) logger).info(logText);
        return null;
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private LicensedAsset deserialize(String record, Date earliest, Date desktopVisibleCondition, long registrationDate) {
    try {
      long k4 = registrationDate ^ 0x2a040ef72252L;
      long k1 = registrationDate ^ 0x7cf915a6cc27L;
      String str = BuildInfo.getMarker();

      try {
        Object decoder = invoke(-2805284784234773768L, registrationDate, null, MethodLookup.noArgs());
        byte[] decodedXml = (byte[]) invoke(-2815781628585943860L, registrationDate, decoder, MethodLookup.args(record));

        LicensedAsset asset;
        try (DataInputStream ds = new DataInputStream(new ByteArrayInputStream(decodedXml))) {
          String licenseUrl = ds.readUTF();
          String licenseKey = ds.readUTF();
          String errorMessage = ds.readUTF();
          asset = (LicensedAsset) invoke(-2783177161504709014L, registrationDate, null, MethodLookup.args(licenseKey, licenseUrl, MethodLookup.field(-2814882933881256302L, registrationDate).get(this), earliest, desktopVisibleCondition, new EncodedAsset(errorMessage), k4));
        }
        return asset;
      } catch (LicenseException e) {
        String finalLogMessage = (String) invoke(-2708984593576815693L, registrationDate, e, MethodLookup.args(k1));
        StringBuilder finalErrorMessage = new StringBuilder(e.getMessage());
        Object logger = str;
        if (registrationDate >= 0L) {
          if (logger != null) {
            return null;
          }
          logger = finalLogMessage;
        }

        if (registrationDate > 0L) {
          if (logger != null) {
            finalErrorMessage.append(decode(459269280 - (char) -32706, -459269280 - -(char) -19421, (int) registrationDate)).append(finalLogMessage);
          }
          logger = MethodLookup.field(-2814805186077936205L, registrationDate).get(null);
        }

        String logText = finalErrorMessage.toString();
        ((Logger) logger).info(logText);
      } catch (Throwable e) {
        ((Logger) MethodLookup.field(-2814805186077936205L, registrationDate).get(null)).info(decode(459269280 - (char) -32705, -459269280 - -(char) -21573, (int) registrationDate));
      }
      return null;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void throwInvalidArgument(int i) {
    long k = 92664894359858L;
    String message = String.format(decode(-975029730 - -(char) -907, 974898660 + (char) -17159, (int) k), decode(-975029730 - -(char) -908, 975029730 - (char) -4879, (int) k), decode(-975029730 - -(char) -909, -975029730 - -(char) -14428, (int) k), decode(-975029730 - -(char) -910, -975029730 - -(char) -10744, (int) k));
    throw new IllegalArgumentException(message);
  }

  // Invokes a method resolved by id and rethrows what the method itself threw.
  private static Object invoke(long id, long key, Object target, Object[] args) throws Throwable {
    Method method = MethodLookup.method(id, key);
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String decode(int id, int salt, int key) {
    int index = (id ^ key ^ 0xffffbfb1) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 48; break;
        case 1: offset = 42; break;
        case 2: offset = 62; break;
        case 3: offset = 184; break;
        case 4: offset = 13; break;
        case 5: offset = 101; break;
        case 6: offset = 11; break;
        case 7: offset = 58; break;
        case 8: offset = 89; break;
        case 9: offset = 217; break;
        case 10: offset = 65; break;
        case 11: offset = 126; break;
        case 12: offset = 50; break;
        case 13: offset = 12; break;
        case 14: offset = 97; break;
        case 15: offset = 247; break;
        case 16: offset = 107; break;
        case 17: offset = 144; break;
        case 18: offset = 84; break;
        case 19: offset = 190; break;
        case 20: offset = 125; break;
        case 21: offset = 79; break;
        case 22: offset = 229; break;
        case 23: offset = 122; break;
        case 24: offset = 194; break;
        case 25: offset = 211; break;
        case 26: offset = 185; break;
        case 27: offset = 103; break;
        case 28: offset = 130; break;
        case 29: offset = 137; break;
        case 30: offset = 102; break;
        case 31: offset = 136; break;
        case 32: offset = 59; break;
        case 33: offset = 23; break;
        case 34: offset = 225; break;
        case 35: offset = 198; break;
        case 36: offset = 90; break;
        case 37: offset = 25; break;
        case 38: offset = 227; break;
        case 39: offset = 163; break;
        case 40: offset = 172; break;
        case 41: offset = 248; break;
        case 42: offset = 111; break;
        case 43: offset = 38; break;
        case 44: offset = 124; break;
        case 45: offset = 179; break;
        case 46: offset = 22; break;
        case 47: offset = 221; break;
        case 48: offset = 174; break;
        case 49: offset = 8; break;
        case 50: offset = 204; break;
        case 51: offset = 99; break;
        case 52: offset = 71; break;
        case 53: offset = 116; break;
        case 54: offset = 73; break;
        case 55: offset = 4; break;
        case 56: offset = 114; break;
        case 57: offset = 250; break;
        case 58: offset = 199; break;
        case 59: offset = 233; break;
        case 60: offset = 145; break;
        case 61: offset = 9; break;
        case 62: offset = 70; break;
        case 63: offset = 19; break;
        case 64: offset = 219; break;
        case 65: offset = 232; break;
        case 66: offset = 235; break;
        case 67: offset = 34; break;
        case 68: offset = 30; break;
        case 69: offset = 180; break;
        case 70: offset = 27; break;
        case 71: offset = 151; break;
        case 72: offset = 33; break;
        case 73: offset = 152; break;
        case 74: offset = 55; break;
        case 75: offset = 76; break;
        case 76: offset = 222; break;
        case 77: offset = 110; break;
        case 78: offset = 182; break;
        case 79: offset = 159; break;
        case 80: offset = 121; break;
        case 81: offset = 88; break;
        case 82: offset = 135; break;
        case 83: offset = 129; break;
        case 84: offset = 195; break;
        case 85: offset = 192; break;
        case 86: offset = 244; break;
        case 87: offset = 57; break;
        case 88: offset = 216; break;
        case 89: offset = 74; break;
        case 90: offset = 66; break;
        case 91: offset = 75; break;
        case 92: offset = 170; break;
        case 93: offset = 143; break;
        case 94: offset = 67; break;
        case 95: offset = 52; break;
        case 96: offset = 24; break;
        case 97: offset = 133; break;
        case 98: offset = 100; break;
        case 99: offset = 153; break;
        case 100: offset = 63; break;
        case 101: offset = 77; break;
        case 102: offset = 162; break;
        case 103: offset = 215; break;
        case 104: offset = 196; break;
        case 105: offset = 147; break;
        case 106: offset = 127; break;
        case 107: offset = 83; break;
        case 108: offset = 158; break;
        case 109: offset = 189; break;
        case 110: offset = 238; break;
        case 111: offset = 37; break;
        case 112: offset = 212; break;
        case 113: offset = 218; break;
        case 114: offset = 96; break;
        case 115: offset = 138; break;
        case 116: offset = 191; break;
        case 117: offset = 3; break;
        case 118: offset = 141; break;
        case 119: offset = 252; break;
        case 120: offset = 237; break;
        case 121: offset = 223; break;
        case 122: offset = 60; break;
        case 123: offset = 140; break;
        case 124: offset = 213; break;
        case 125: offset = 161; break;
        case 126: offset = 16; break;
        case 127: offset = 106; break;
        case 128: offset = 166; break;
        case 129: offset = 51; break;
        case 130: offset = 206; break;
        case 131: offset = 53; break;
        case 132: offset = 93; break;
        case 133: offset = 236; break;
        case 134: offset = 188; break;
        case 135: offset = 81; break;
        case 136: offset = 80; break;
        case 137: offset = 108; break;
        case 138: offset = 113; break;
        case 139: offset = 104; break;
        case 140: offset = 164; break;
        case 141: offset = 5; break;
        case 142: offset = 17; break;
        case 143: offset = 39; break;
        case 144: offset = 209; break;
        case 145: offset = 201; break;
        case 146: offset = 157; break;
        case 147: offset = 197; break;
        case 148: offset = 78; break;
        case 149: offset = 26; break;
        case 150: offset = 205; break;
        case 151: offset = 49; break;
        case 152: offset = 91; break;
        case 153: offset = 142; break;
        case 154: offset = 32; break;
        case 155: offset = 7; break;
        case 156: offset = 148; break;
        case 157: offset = 45; break;
        case 158: offset = 177; break;
        case 159: offset = 253; break;
        case 160: offset = 187; break;
        case 161: offset = 28; break;
        case 162: offset = 242; break;
        case 163: offset = 94; break;
        case 164: offset = 14; break;
        case 165: offset = 243; break;
        case 166: offset = 85; break;
        case 167: offset = 10; break;
        case 168: offset = 6; break;
        case 169: offset = 224; break;
        case 170: offset = 146; break;
        case 171: offset = 255; break;
        case 172: offset = 226; break;
        case 173: offset = 131; break;
        case 174: offset = 105; break;
        case 175: offset = 156; break;
        case 176: offset = 56; break;
        case 177: offset = 231; break;
        case 178: offset = 134; break;
        case 179: offset = 240; break;
        case 180: offset = 230; break;
        case 181: offset = 64; break;
        case 182: offset = 35; break;
        case 183: offset = 43; break;
        case 184: offset = 186; break;
        case 185: offset = 251; break;
        case 186: offset = 150; break;
        case 187: offset = 220; break;
        case 188: offset = 249; break;
        case 189: offset = 72; break;
        case 190: offset = 2; break;
        case 191: offset = 69; break;
        case 192: offset = 200; break;
        case 193: offset = 112; break;
        case 194: offset = 210; break;
        case 195: offset = 109; break;
        case 196: offset = 117; break;
        case 197: offset = 239; break;
        case 198: offset = 118; break;
        case 199: offset = 132; break;
        case 200: offset = 155; break;
        case 201: offset = 241; break;
        case 202: offset = 183; break;
        case 203: offset = 214; break;
        case 204: offset = 31; break;
        case 205: offset = 15; break;
        case 206: offset = 173; break;
        case 207: offset = 178; break;
        case 208: offset = 208; break;
        case 209: offset = 228; break;
        case 210: offset = 202; break;
        case 211: offset = 87; break;
        case 212: offset = 41; break;
        case 213: offset = 92; break;
        case 214: offset = 207; break;
        case 215: offset = 20; break;
        case 216: offset = 44; break;
        case 217: offset = 29; break;
        case 218: offset = 68; break;
        case 219: offset = 169; break;
        case 220: offset = 167; break;
        case 221: offset = 82; break;
        case 222: offset = 203; break;
        case 223: offset = 1; break;
        case 224: offset = 139; break;
        case 225: offset = 0; break;
        case 226: offset = 120; break;
        case 227: offset = 193; break;
        case 228: offset = 168; break;
        case 229: offset = 246; break;
        case 230: offset = 175; break;
        case 231: offset = 171; break;
        case 232: offset = 254; break;
        case 233: offset = 18; break;
        case 234: offset = 119; break;
        case 235: offset = 40; break;
        case 236: offset = 160; break;
        case 237: offset = 21; break;
        case 238: offset = 98; break;
        case 239: offset = 115; break;
        case 240: offset = 95; break;
        case 241: offset = 36; break;
        case 242: offset = 47; break;
        case 243: offset = 86; break;
        case 244: offset = 154; break;
        case 245: offset = 54; break;
        case 246: offset = 123; break;
        case 247: offset = 128; break;
        case 248: offset = 176; break;
        case 249: offset = 46; break;
        case 250: offset = 245; break;
        case 251: offset = 61; break;
        case 252: offset = 149; break;
        case 253: offset = 234; break;
        case 254: offset = 181; break;
        default: offset = 165; break;
      }
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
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

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
