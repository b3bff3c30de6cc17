package com.intellij.ide.agreement;

import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.ide.licensing.FileAnnotation;
import com.intellij.ide.buildinfo.LicensedAsset;
import com.intellij.jba.events.NotificationListener;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.beans.StringTable;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {
  private static final Logger LOG;
  private static final String configName;

  @NotNull
  private final String productCode;
  @NotNull
  private final String agreementId;
  private final long buildDate;
  private final boolean eap;

  public AgreementUpdater(@NotNull String productCode, @NotNull String agreementId) {
    long seed = 77126485293977L;
    boolean flag = ValueHolder.primaryFlag();
    this.productCode = productCode;
    this.agreementId = agreementId;
    ApplicationInfoEx applicationInfo = ApplicationInfoImpl.getShadowInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt(-1757517630 + -(char) -9847, -1757517630 + -(char) -12960, (int) seed), Locale.US);
    this.buildDate = Long.parseLong(dateFormat.format(applicationInfo.getMajorReleaseBuildDate().getTime()));
    this.eap = applicationInfo.isEAP();
    if (flag) {
      int counter = FileAnnotation.getCounter();
      counter++;
      FileAnnotation.setCounter(counter);
    }
  }

  @NotNull
  private Version loadAcceptedVersion() {
    Version version = EndUserAgreement.getAcceptedVersion(this.agreementId);
    return version;
  }

  public void updateAgreement() {
    long seed = 59502488697136L;
    boolean flag = ValueHolder.primaryFlag();
    Version acceptedVersion = this.loadAcceptedVersion();
    if (!flag) {
      if (acceptedVersion.isUnknown()) {
        return;
      }
      LOG.info(decrypt(-11796300 - -3293, -11796300 - -21850, (int) seed) + this.agreementId
               + decrypt(-11796300 - -3294, -11796300 - -24593, (int) seed));
    }
    try {
      String assetKey = null;
      FileAnnotation fileAnnotation = (FileAnnotation) MethodLookup.find(-5168658638096182078L, seed).invoke(null, MethodLookup.args(seed ^ 0xf490f502652L));
      ConnectionInfo connectionInfo = (ConnectionInfo) MethodLookup.find(-5138466742433415018L, seed).invoke(fileAnnotation, MethodLookup.args(seed ^ 0x112e6b8f9ac3L));
      NotificationListener notificationListener = (NotificationListener) MethodLookup.find(-5167262463012009001L, seed).invoke(connectionInfo, MethodLookup.args(seed ^ 0x690e28a949e6L));
      Object object = MethodLookup.find(-5124811767373102888L, seed).invoke(null, MethodLookup.args(seed ^ 0x7cd872b821e2L));
      Object object2 = MethodLookup.find(-5143094072417776293L, seed).invoke(object, MethodLookup.args(seed ^ 0x286643538278L));
      String ensToken = (String) MethodLookup.find(-5142983493699959434L, seed).invoke(object2, MethodLookup.noArgs());
      if (flag || notificationListener instanceof LicensedAsset) {
        LicensedAsset licensedAsset = (LicensedAsset) notificationListener;
        if (flag) {
          assetKey = ensToken;
        }
        else {
          if (ensToken == null) {
            ensToken = (String) MethodLookup.find(-5116229582124984528L, seed).invoke(licensedAsset, MethodLookup.args(seed ^ 0x67e562368512L));
          }
          assetKey = (String) MethodLookup.find(-4943366858628816878L, seed).invoke(licensedAsset, MethodLookup.args(seed ^ 0x6e32c3342126L));
        }
      }
      try {
        this.fetchAgreement(acceptedVersion, assetKey, ensToken);
      }
      catch (Throwable ignored) {
      }
    }
    catch (Throwable ignored) {
    }
  }

  private void fetchAgreement(@NotNull Version version, @Nullable String key, @Nullable String ensToken) throws IOException, StringTable {
    long seed = 93316015496020L;
    long argsSeed = seed ^ 0x337090e2aee4L;
    int argsHigh = (int) (argsSeed >>> 48);
    int argsMiddle = (int) (argsSeed << 16 >>> 48);
    int argsLow = (int) (argsSeed << 32 >>> 32);
    boolean flag = ValueHolder.secondaryFlag();
    String error = null;
    try {
      try {
        ObtainAgreementResponse response;
        try {
          response = (ObtainAgreementResponse) MethodLookup.find(-7286166435176609610L, seed).invoke(null, MethodLookup.args(this.productCode, this.agreementId, (short) argsHigh, version.toString(), key, ensToken, (short) argsMiddle, null, this.buildDate, argsLow, this.eap));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flag) {
          ResponseCode code;
          try {
            code = (ResponseCode) MethodLookup.find(-6961600173414035487L, seed).invoke(response, MethodLookup.noArgs());
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (code == ResponseCode.OK) {
            String content;
            try {
              content = (String) MethodLookup.find(-6961501955220634230L, seed).invoke(response, MethodLookup.noArgs());
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (content != null && !content.isEmpty()) {
              LOG.info(decrypt(738972660 - (char) -23555, 738972660 - (char) -16832, (int) seed) + this.agreementId
                       + decrypt(738972660 - (char) -23548, -738972660 - -(char) -22076, (int) seed));
              EndUserAgreement.updateContent(this.agreementId, content);
            }
            else {
              LOG.info(decrypt(738972660 - (char) -23549, -738972660 - -(char) -13902, (int) seed) + this.agreementId
                       + decrypt(738972660 - (char) -23550, -738972660 - -(char) -30579, (int) seed));
            }
            return;
          }
        }
        try {
          error = (String) MethodLookup.find(-6961704664686613295L, seed).invoke(response, MethodLookup.noArgs());
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (IOException | StringTable e) {
        error = e.getMessage();
        throw e;
      }
    }
    catch (Throwable e) {
      if (error != null) {
        LOG.info(decrypt(738972660 - (char) -23561, -738972660 - -(char) -20156, (int) seed) + this.agreementId
                 + decrypt(738972660 - (char) -23562, -738972660 - -22503, (int) seed) + error);
      }
      throw sneakyThrow(e);
    }
    if (error != null) {
      LOG.info(decrypt(738972660 - (char) -23551, 738972660 - (char) -16019, (int) seed) + this.agreementId
               + decrypt(738972660 - (char) -23560, -738972660 - -27232, (int) seed) + error);
    }
  }

  // rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // decodes and caches the string stored in the slot selected by the keys
  private static String decrypt(int slotKey, int cipherKey, int seed) {
    int slot = (slotKey ^ seed ^ 0xFFFFB4A0) & 0xFFFF;
    if (decryptedStrings[slot] == null) {
      int offset;
      char[] chars = encryptedStrings[slot].toCharArray();
      switch (chars[0] & 0xFF) {
        case 0: {
          offset = 117;
          break;
        }
        case 1: {
          offset = 20;
          break;
        }
        case 2: {
          offset = 36;
          break;
        }
        case 3: {
          offset = 203;
          break;
        }
        case 4: {
          offset = 240;
          break;
        }
        case 5: {
          offset = 204;
          break;
        }
        case 6: {
          offset = 232;
          break;
        }
        case 7: {
          offset = 14;
          break;
        }
        case 8: {
          offset = 130;
          break;
        }
        case 9: {
          offset = 57;
          break;
        }
        case 10: {
          offset = 129;
          break;
        }
        case 11: {
          offset = 249;
          break;
        }
        case 12: {
          offset = 119;
          break;
        }
        case 13: {
          offset = 153;
          break;
        }
        case 14: {
          offset = 18;
          break;
        }
        case 15: {
          offset = 199;
          break;
        }
        case 16: {
          offset = 106;
          break;
        }
        case 17: {
          offset = 144;
          break;
        }
        case 18: {
          offset = 55;
          break;
        }
        case 19: {
          offset = 132;
          break;
        }
        case 20: {
          offset = 220;
          break;
        }
        case 21: {
          offset = 79;
          break;
        }
        case 22: {
          offset = 86;
          break;
        }
        case 23: {
          offset = 206;
          break;
        }
        case 24: {
          offset = 72;
          break;
        }
        case 25: {
          offset = 92;
          break;
        }
        case 26: {
          offset = 161;
          break;
        }
        case 27: {
          offset = 93;
          break;
        }
        case 28: {
          offset = 3;
          break;
        }
        case 29: {
          offset = 80;
          break;
        }
        case 30: {
          offset = 75;
          break;
        }
        case 31: {
          offset = 71;
          break;
        }
        case 32: {
          offset = 162;
          break;
        }
        case 33: {
          offset = 50;
          break;
        }
        case 34: {
          offset = 126;
          break;
        }
        case 35: {
          offset = 28;
          break;
        }
        case 36: {
          offset = 98;
          break;
        }
        case 37: {
          offset = 41;
          break;
        }
        case 38: {
          offset = 227;
          break;
        }
        case 39: {
          offset = 212;
          break;
        }
        case 40: {
          offset = 201;
          break;
        }
        case 41: {
          offset = 208;
          break;
        }
        case 42: {
          offset = 77;
          break;
        }
        case 43: {
          offset = 234;
          break;
        }
        case 44: {
          offset = 104;
          break;
        }
        case 45: {
          offset = 168;
          break;
        }
        case 46: {
          offset = 90;
          break;
        }
        case 47: {
          offset = 169;
          break;
        }
        case 48: {
          offset = 84;
          break;
        }
        case 49: {
          offset = 242;
          break;
        }
        case 50: {
          offset = 19;
          break;
        }
        case 51: {
          offset = 185;
          break;
        }
        case 52: {
          offset = 128;
          break;
        }
        case 53: {
          offset = 32;
          break;
        }
        case 54: {
          offset = 186;
          break;
        }
        case 55: {
          offset = 2;
          break;
        }
        case 56: {
          offset = 151;
          break;
        }
        case 57: {
          offset = 51;
          break;
        }
        case 58: {
          offset = 176;
          break;
        }
        case 59: {
          offset = 37;
          break;
        }
        case 60: {
          offset = 187;
          break;
        }
        case 61: {
          offset = 173;
          break;
        }
        case 62: {
          offset = 165;
          break;
        }
        case 63: {
          offset = 166;
          break;
        }
        case 64: {
          offset = 255;
          break;
        }
        case 65: {
          offset = 177;
          break;
        }
        case 66: {
          offset = 122;
          break;
        }
        case 67: {
          offset = 236;
          break;
        }
        case 68: {
          offset = 114;
          break;
        }
        case 69: {
          offset = 229;
          break;
        }
        case 70: {
          offset = 139;
          break;
        }
        case 71: {
          offset = 74;
          break;
        }
        case 72: {
          offset = 88;
          break;
        }
        case 73: {
          offset = 60;
          break;
        }
        case 74: {
          offset = 17;
          break;
        }
        case 75: {
          offset = 11;
          break;
        }
        case 76: {
          offset = 224;
          break;
        }
        case 77: {
          offset = 115;
          break;
        }
        case 78: {
          offset = 135;
          break;
        }
        case 79: {
          offset = 43;
          break;
        }
        case 80: {
          offset = 239;
          break;
        }
        case 81: {
          offset = 243;
          break;
        }
        case 82: {
          offset = 67;
          break;
        }
        case 83: {
          offset = 241;
          break;
        }
        case 84: {
          offset = 160;
          break;
        }
        case 85: {
          offset = 94;
          break;
        }
        case 86: {
          offset = 150;
          break;
        }
        case 87: {
          offset = 180;
          break;
        }
        case 88: {
          offset = 183;
          break;
        }
        case 89: {
          offset = 181;
          break;
        }
        case 90: {
          offset = 131;
          break;
        }
        case 91: {
          offset = 179;
          break;
        }
        case 92: {
          offset = 112;
          break;
        }
        case 93: {
          offset = 182;
          break;
        }
        case 94: {
          offset = 65;
          break;
        }
        case 95: {
          offset = 136;
          break;
        }
        case 96: {
          offset = 246;
          break;
        }
        case 97: {
          offset = 62;
          break;
        }
        case 98: {
          offset = 102;
          break;
        }
        case 99: {
          offset = 190;
          break;
        }
        case 100: {
          offset = 35;
          break;
        }
        case 101: {
          offset = 81;
          break;
        }
        case 102: {
          offset = 143;
          break;
        }
        case 103: {
          offset = 78;
          break;
        }
        case 104: {
          offset = 252;
          break;
        }
        case 105: {
          offset = 63;
          break;
        }
        case 106: {
          offset = 100;
          break;
        }
        case 107: {
          offset = 26;
          break;
        }
        case 108: {
          offset = 145;
          break;
        }
        case 109: {
          offset = 46;
          break;
        }
        case 110: {
          offset = 123;
          break;
        }
        case 111: {
          offset = 34;
          break;
        }
        case 112: {
          offset = 70;
          break;
        }
        case 113: {
          offset = 99;
          break;
        }
        case 114: {
          offset = 216;
          break;
        }
        case 115: {
          offset = 225;
          break;
        }
        case 116: {
          offset = 127;
          break;
        }
        case 117: {
          offset = 0;
          break;
        }
        case 118: {
          offset = 111;
          break;
        }
        case 119: {
          offset = 178;
          break;
        }
        case 120: {
          offset = 69;
          break;
        }
        case 121: {
          offset = 250;
          break;
        }
        case 122: {
          offset = 148;
          break;
        }
        case 123: {
          offset = 248;
          break;
        }
        case 124: {
          offset = 53;
          break;
        }
        case 125: {
          offset = 184;
          break;
        }
        case 126: {
          offset = 134;
          break;
        }
        case 127: {
          offset = 244;
          break;
        }
        case 128: {
          offset = 156;
          break;
        }
        case 129: {
          offset = 214;
          break;
        }
        case 130: {
          offset = 101;
          break;
        }
        case 131: {
          offset = 73;
          break;
        }
        case 132: {
          offset = 22;
          break;
        }
        case 133: {
          offset = 1;
          break;
        }
        case 134: {
          offset = 125;
          break;
        }
        case 135: {
          offset = 147;
          break;
        }
        case 136: {
          offset = 223;
          break;
        }
        case 137: {
          offset = 205;
          break;
        }
        case 138: {
          offset = 207;
          break;
        }
        case 139: {
          offset = 200;
          break;
        }
        case 140: {
          offset = 9;
          break;
        }
        case 141: {
          offset = 124;
          break;
        }
        case 142: {
          offset = 76;
          break;
        }
        case 143: {
          offset = 30;
          break;
        }
        case 144: {
          offset = 137;
          break;
        }
        case 145: {
          offset = 82;
          break;
        }
        case 146: {
          offset = 170;
          break;
        }
        case 147: {
          offset = 110;
          break;
        }
        case 148: {
          offset = 217;
          break;
        }
        case 149: {
          offset = 233;
          break;
        }
        case 150: {
          offset = 193;
          break;
        }
        case 151: {
          offset = 194;
          break;
        }
        case 152: {
          offset = 38;
          break;
        }
        case 153: {
          offset = 116;
          break;
        }
        case 154: {
          offset = 31;
          break;
        }
        case 155: {
          offset = 16;
          break;
        }
        case 156: {
          offset = 155;
          break;
        }
        case 157: {
          offset = 189;
          break;
        }
        case 158: {
          offset = 105;
          break;
        }
        case 159: {
          offset = 171;
          break;
        }
        case 160: {
          offset = 118;
          break;
        }
        case 161: {
          offset = 13;
          break;
        }
        case 162: {
          offset = 61;
          break;
        }
        case 163: {
          offset = 56;
          break;
        }
        case 164: {
          offset = 48;
          break;
        }
        case 165: {
          offset = 10;
          break;
        }
        case 166: {
          offset = 33;
          break;
        }
        case 167: {
          offset = 45;
          break;
        }
        case 168: {
          offset = 59;
          break;
        }
        case 169: {
          offset = 47;
          break;
        }
        case 170: {
          offset = 196;
          break;
        }
        case 171: {
          offset = 245;
          break;
        }
        case 172: {
          offset = 96;
          break;
        }
        case 173: {
          offset = 5;
          break;
        }
        case 174: {
          offset = 164;
          break;
        }
        case 175: {
          offset = 192;
          break;
        }
        case 176: {
          offset = 172;
          break;
        }
        case 177: {
          offset = 152;
          break;
        }
        case 178: {
          offset = 95;
          break;
        }
        case 179: {
          offset = 7;
          break;
        }
        case 180: {
          offset = 107;
          break;
        }
        case 181: {
          offset = 25;
          break;
        }
        case 182: {
          offset = 66;
          break;
        }
        case 183: {
          offset = 8;
          break;
        }
        case 184: {
          offset = 230;
          break;
        }
        case 185: {
          offset = 87;
          break;
        }
        case 186: {
          offset = 191;
          break;
        }
        case 187: {
          offset = 163;
          break;
        }
        case 188: {
          offset = 197;
          break;
        }
        case 189: {
          offset = 15;
          break;
        }
        case 190: {
          offset = 154;
          break;
        }
        case 191: {
          offset = 157;
          break;
        }
        case 192: {
          offset = 247;
          break;
        }
        case 193: {
          offset = 83;
          break;
        }
        case 194: {
          offset = 202;
          break;
        }
        case 195: {
          offset = 113;
          break;
        }
        case 196: {
          offset = 121;
          break;
        }
        case 197: {
          offset = 174;
          break;
        }
        case 198: {
          offset = 142;
          break;
        }
        case 199: {
          offset = 175;
          break;
        }
        case 200: {
          offset = 195;
          break;
        }
        case 201: {
          offset = 231;
          break;
        }
        case 202: {
          offset = 29;
          break;
        }
        case 203: {
          offset = 149;
          break;
        }
        case 204: {
          offset = 198;
          break;
        }
        case 205: {
          offset = 42;
          break;
        }
        case 206: {
          offset = 188;
          break;
        }
        case 207: {
          offset = 138;
          break;
        }
        case 208: {
          offset = 52;
          break;
        }
        case 209: {
          offset = 12;
          break;
        }
        case 210: {
          offset = 108;
          break;
        }
        case 211: {
          offset = 68;
          break;
        }
        case 212: {
          offset = 27;
          break;
        }
        case 213: {
          offset = 103;
          break;
        }
        case 214: {
          offset = 23;
          break;
        }
        case 215: {
          offset = 218;
          break;
        }
        case 216: {
          offset = 159;
          break;
        }
        case 217: {
          offset = 254;
          break;
        }
        case 218: {
          offset = 44;
          break;
        }
        case 219: {
          offset = 24;
          break;
        }
        case 220: {
          offset = 6;
          break;
        }
        case 221: {
          offset = 211;
          break;
        }
        case 222: {
          offset = 222;
          break;
        }
        case 223: {
          offset = 221;
          break;
        }
        case 224: {
          offset = 40;
          break;
        }
        case 225: {
          offset = 133;
          break;
        }
        case 226: {
          offset = 237;
          break;
        }
        case 227: {
          offset = 120;
          break;
        }
        case 228: {
          offset = 21;
          break;
        }
        case 229: {
          offset = 146;
          break;
        }
        case 230: {
          offset = 4;
          break;
        }
        case 231: {
          offset = 64;
          break;
        }
        case 232: {
          offset = 141;
          break;
        }
        case 233: {
          offset = 213;
          break;
        }
        case 234: {
          offset = 167;
          break;
        }
        case 235: {
          offset = 54;
          break;
        }
        case 236: {
          offset = 39;
          break;
        }
        case 237: {
          offset = 58;
          break;
        }
        case 238: {
          offset = 140;
          break;
        }
        case 239: {
          offset = 253;
          break;
        }
        case 240: {
          offset = 89;
          break;
        }
        case 241: {
          offset = 209;
          break;
        }
        case 242: {
          offset = 158;
          break;
        }
        case 243: {
          offset = 251;
          break;
        }
        case 244: {
          offset = 210;
          break;
        }
        case 245: {
          offset = 49;
          break;
        }
        case 246: {
          offset = 226;
          break;
        }
        case 247: {
          offset = 109;
          break;
        }
        case 248: {
          offset = 215;
          break;
        }
        case 249: {
          offset = 219;
          break;
        }
        case 250: {
          offset = 91;
          break;
        }
        case 251: {
          offset = 228;
          break;
        }
        case 252: {
          offset = 235;
          break;
        }
        case 253: {
          offset = 97;
          break;
        }
        case 254: {
          offset = 238;
          break;
        }
        default: {
          offset = 85;
          break;
        }
      }
      int mixedKey = cipherKey ^ seed;
      int evenKey = (mixedKey & 0xFF) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixedKey & 0xFFFF) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  private static final String[] encryptedStrings;

  private static final String[] decryptedStrings;

  // fills the string table from two length-prefixed encoded parts
  static {
    long seed = 40561151963484L;
    String[] strings = new String[23];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    int partLength = 8;
    int index = -1;
    int xorKey = 119;
    boolean lastPart = false;
    while (true) {
      char[] chars = data.substring(++index, index + partLength).toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0: {
            mask = 26;
            break;
          }
          case 1: {
            mask = 5;
            break;
          }
          case 2: {
            mask = 77;
            break;
          }
          case 3: {
            mask = 40;
            break;
          }
          case 4: {
            mask = 119;
            break;
          }
          case 5: {
            mask = 108;
            break;
          }
          default: {
            mask = 48;
            break;
          }
        }
        chars[position] = (char)(chars[position] ^ (xorKey ^ mask));
        position++;
      }
      while (position < chars.length);
      strings[count++] = new String(chars).intern();
      if ((index += partLength) < dataLength) {
        partLength = data.charAt(index);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = data.length();
      partLength = 15;
      index = -1;
      xorKey = 53;
      lastPart = true;
    }
    encryptedStrings = strings;
    decryptedStrings = new String[23];
    configName = decrypt(519194090, 519208650, (int) seed);
    LOG = Logger.getInstance(decrypt(519168270 + 25833, -519168270 - 13689, (int) seed));
  }
}
