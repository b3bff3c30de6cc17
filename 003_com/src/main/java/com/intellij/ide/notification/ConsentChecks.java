package com.intellij.ide.notification;

import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.license.ConnectionInfo;
import com.intellij.ide.license.FileAnnotation;
import com.intellij.ide.license.FileStorage;
import com.intellij.ide.statistics.ConsentState;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.jba.model.NotificationListener;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class ConsentChecks {
  public static final @NotNull FileStorage consentManager;

  // Seed per first character of an encrypted string; must be initialized before the static block below.
  private static final int[] DECRYPT_SEEDS = {
    194, 228, 165, 156, 123, 140, 155, 209, 222, 208,
    82, 79, 180, 127, 166, 203, 96, 172, 45, 255,
    238, 87, 61, 117, 153, 86, 159, 4, 192, 185,
    90, 130, 225, 188, 122, 137, 27, 119, 239, 44,
    234, 198, 124, 2, 218, 51, 250, 173, 241, 204,
    38, 132, 163, 55, 220, 40, 158, 108, 216, 89,
    85, 110, 97, 245, 32, 93, 25, 91, 240, 113,
    107, 35, 217, 57, 75, 141, 21, 12, 210, 69,
    231, 224, 59, 168, 58, 139, 112, 201, 177, 249,
    184, 247, 5, 49, 109, 100, 242, 111, 121, 170,
    70, 215, 162, 73, 64, 8, 161, 246, 174, 244,
    3, 133, 22, 106, 237, 214, 1, 88, 36, 213,
    39, 46, 28, 125, 136, 120, 115, 248, 197, 41,
    131, 15, 138, 252, 150, 243, 157, 126, 183, 63,
    202, 7, 13, 78, 176, 175, 134, 254, 81, 33,
    37, 229, 171, 135, 52, 11, 14, 167, 43, 101,
    191, 118, 205, 212, 116, 182, 190, 34, 24, 80,
    56, 10, 72, 189, 67, 0, 102, 199, 105, 187,
    196, 142, 50, 232, 169, 154, 211, 16, 23, 54,
    42, 143, 193, 152, 227, 223, 99, 74, 195, 148,
    103, 151, 19, 76, 77, 160, 149, 65, 84, 31,
    68, 164, 253, 92, 30, 233, 26, 178, 104, 83,
    128, 200, 147, 6, 207, 181, 221, 146, 18, 251,
    94, 235, 226, 95, 20, 17, 129, 47, 144, 29,
    98, 236, 66, 179, 145, 219, 71, 9, 53, 60,
    48, 186, 62, 114, 230, 206
  };

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    try {
      long key = 5829580610405L;
      long managerKey = key ^ 0x2fa701d3fffdL;
      String[] decoded = new String[26];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0004';
      int offset = -1;
      int charKey = 31;
      boolean lastPart = false;
      // Each chunk is prefixed with its length; the data comes in two parts with different keys.
      while (true) {
        offset++;
        char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 53;
              break;
            case 1:
              mask = 118;
              break;
            case 2:
              mask = 48;
              break;
            case 3:
              mask = 33;
              break;
            case 4:
              mask = 53;
              break;
            case 5:
              mask = 70;
              break;
            default:
              mask = 57;
              break;
          }
          chars[index] = (char)(chars[index] ^ (charKey ^ mask));
          index++;
        }
        while (index < chars.length);
        decoded[count++] = new String(chars).intern();
        if ((offset += chunkLength) < dataLength) {
          chunkLength = data.charAt(offset);
          continue;
        }
        if (lastPart) {
          break;
        }
        data = "";
        dataLength = "".length();
        chunkLength = '\u0018';
        offset = -1;
        charKey = 74;
        lastPart = true;
      }
      encryptedStrings = decoded;
      decryptedStrings = new String[26];
      Object[] managerArgs = MethodLookup.args(managerKey,
                                               decrypt(-1310044650 - -(char)-662, 1309913580 + (char)-3186, (int)key),
                                               decrypt(-1310044650 - -(char)-647, -1310044650 - -(char)-9335, (int)key));
      Method method = MethodLookup.method(-2757038125015180484L, key);
      consentManager = (FileStorage)invoke(method, null, managerArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void runChecks(TipsProvider provider, long key) {
    try {
      long guardKey = key ^ 0x235253e8e3cbL;
      int guardHigh = (int)(guardKey >>> 48);
      int guardMiddle = (int)(guardKey << 16 >>> 48);
      int guardLow = (int)(guardKey << 32 >>> 32);
      long runKey = key ^ 0x6a044762166fL;
      int runHigh = (int)(runKey >>> 48);
      int runMiddle = (int)(runKey << 16 >>> 48);
      int runLow = (int)(runKey << 32 >>> 32);
      long finishKey = key ^ 0x5fccb6d54f7dL;
      int finishHigh = (int)(finishKey >>> 48);
      int finishMiddle = (int)(finishKey << 16 >>> 48);
      int finishLow = (int)(finishKey << 32 >>> 32);
      Object[] guardArgs = MethodLookup.args((short)guardHigh, (short)guardMiddle, guardLow);
      Method guardMethod = MethodLookup.method(8438283522407214602L, key);
      invoke(guardMethod, null, guardArgs);
      try {
        String expected = decrypt(1884262320 + 21678, 1884262320 + 25071, (int)key);
        Object[] propertyArgs = MethodLookup.args(decrypt(1884262320 + 21679, 1884262320 + 28036, (int)key));
        Method propertyMethod = MethodLookup.method(8463790130673888747L, key);
        String actual = (String)invoke(propertyMethod, null, propertyArgs);
        Object runner = expected.equalsIgnoreCase(actual) ? new MatchingModeRunner() : new DefaultModeRunner();
        Object[] runArgs = MethodLookup.args(provider, (short)runHigh, (short)runMiddle, runLow);
        Method runMethod = MethodLookup.method(8532364546816870129L, key);
        invoke(runMethod, runner, runArgs);
      }
      finally {
        Object[] finishGuardArgs = MethodLookup.args((short)guardHigh, (short)guardMiddle, guardLow);
        Method finishGuardMethod = MethodLookup.method(8438283522407214602L, key);
        Object guard = invoke(finishGuardMethod, null, finishGuardArgs);
        Object[] finishArgs = MethodLookup.args((short)finishHigh, (short)finishMiddle, finishLow);
        Method finishMethod = MethodLookup.method(8438492974837627216L, key);
        invoke(finishMethod, guard, finishArgs);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean hasVisibleFrame(long key) {
    for (java.awt.Window w : Window.getWindows()) {
      if (w instanceof Frame && w.isVisible()) {
        return true;
      }
    }
    return false;
  }

  /**
   * True while the initial start has not completed yet.
   */
  public static boolean isInitialStartCompleted(long key) {
    CompletableDeferred<?> initialStart = StartupUtil.isInitialStart;
    return initialStart != null && !initialStart.isCompleted();
  }

  public static boolean isSameConsentManager(long key, @NotNull FileStorage manager) {
    try {
      FileStorage current = (FileStorage)MethodLookup.field(452020719264547748L, key).get(null);
      return manager == current;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean revokeConsent(long key, @NotNull FileStorage manager, @NotNull TipsProvider listener) {
    try {
      long checkKey = key ^ 0x19da33856405L;
      int checkHigh = (int)(checkKey >>> 48);
      int checkMiddle = (int)(checkKey << 16 >>> 48);
      int checkLow = (int)(checkKey << 32 >>> 32);
      String expected = decrypt(-1448454570 + -(char)-19085, 1448454570 + 25811, (int)key);
      Object[] propertyArgs = MethodLookup.args(decrypt(-1448454570 + -(char)-19084, 1448454570 + (char)-26595, (int)key));
      Method propertyMethod = MethodLookup.method(3587723068218304852L, key);
      String actual = (String)invoke(propertyMethod, null, propertyArgs);
      if (expected.equalsIgnoreCase(actual)) {
        return true;
      }
      Object[] checkArgs = MethodLookup.args(manager, (short)checkHigh, (short)checkMiddle, checkLow, listener);
      Method checkMethod = MethodLookup.method(3626179175319847762L, key);
      return (Boolean)invoke(checkMethod, null, checkArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * False if the provider's manager equals {@code manager}; otherwise the negated provider check.
   */
  public static boolean matchesConsentVersion(@NotNull FileStorage manager, short keyHigh, short keyMiddle, int keyLow,
                                              @NotNull TipsProvider provider) {
    try {
      long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long managerKey = key ^ 0x5eb8dc737031L;
      long relationKey = key ^ 0x5dffdfed4649L;
      Object[] managerArgs = MethodLookup.args(managerKey);
      Method managerMethod = MethodLookup.method(6205817778606291414L, key);
      FileStorage current = (FileStorage)invoke(managerMethod, provider, managerArgs);
      if (manager.equals(current)) {
        return false;
      }
      Object[] relationArgs = MethodLookup.args(relationKey, manager);
      Method relationMethod = MethodLookup.method(6259689057639135873L, key);
      boolean related = (Boolean)invoke(relationMethod, provider, relationArgs);
      return !related;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean isConsentGiven(@NotNull FileStorage manager, @NotNull TipsProvider provider, long key) {
    try {
      long infoKey = key ^ 0x3bcfe82d4347L;
      long checkKey = key ^ 0x7f0154259ba0L;
      int checkHigh = (int)(checkKey >>> 48);
      int checkMiddle = (int)(checkKey << 16 >>> 48);
      int checkLow = (int)(checkKey << 32 >>> 32);
      Object[] infoArgs = MethodLookup.args(infoKey, manager);
      Method infoMethod = MethodLookup.method(4414168551341349803L, key);
      ConnectionInfo dataSource = (ConnectionInfo)invoke(infoMethod, provider, infoArgs);
      if (dataSource == null) {
        return false;
      }
      Object[] checkArgs = MethodLookup.args((short)checkHigh, (short)checkMiddle, checkLow);
      Method checkMethod = MethodLookup.method(4528976841239318971L, key);
      return (Boolean)invoke(checkMethod, dataSource, checkArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static @NotNull ConsentState getConsentState(@NotNull TipsProvider provider, long key) {
    try {
      long managerKey = key ^ 0x7680dd89c73dL;
      long infoKey = key ^ 0x435f94a29f15L;
      long flagKey = key ^ 0x5a6ecf44cca5L;
      int flagHigh = (int)(flagKey >>> 48);
      int flagMiddle = (int)(flagKey << 16 >>> 48);
      int flagLow = (int)(flagKey << 32 >>> 32);
      long listenerKey = key ^ 0xb1b4c3313dcL;
      long firstCheckKey = key ^ 0x59538ea253d5L;
      long secondCheckKey = key ^ 0x1bca431ab190L;
      long thirdCheckKey = key ^ 0x18cd9794db00L;
      long fourthCheckKey = key ^ 0x793a8b3cd92dL;
      long fifthCheckKey = key ^ 0x2c0562a0dd3cL;

      Object[] managerArgs = MethodLookup.args(managerKey);
      Method managerMethod = MethodLookup.method(-2228342438364508454L, key);
      FileStorage manager = (FileStorage)invoke(managerMethod, provider, managerArgs);
      if (manager == null) {
        return (ConsentState)MethodLookup.field(-2170868435622240300L, key).get(null);
      }

      Object[] infoArgs = MethodLookup.args(infoKey, manager);
      Method infoMethod = MethodLookup.method(-2229213124024006663L, key);
      ConnectionInfo dataSource = (ConnectionInfo)invoke(infoMethod, provider, infoArgs);
      if (dataSource == null) {
        return (ConsentState)MethodLookup.field(-2170868435622240300L, key).get(null);
      }

      Object[] flagArgs = MethodLookup.args((short)flagHigh, (short)flagMiddle, flagLow);
      Method flagMethod = MethodLookup.method(-2121382436664122186L, key);
      if ((Boolean)invoke(flagMethod, dataSource, flagArgs)) {
        return (ConsentState)MethodLookup.field(-2171740565221816336L, key).get(null);
      }

      Object[] listenerArgs = MethodLookup.args(listenerKey);
      Method listenerMethod = MethodLookup.method(-2130114389373627923L, key);
      NotificationListener consentOptions = (NotificationListener)invoke(listenerMethod, dataSource, listenerArgs);
      if (consentOptions == null) {
        return (ConsentState)MethodLookup.field(-2170868435622240300L, key).get(null);
      }

      Object[] firstArgs = MethodLookup.args(firstCheckKey);
      Method firstMethod = MethodLookup.method(-2226724095928714595L, key);
      if ((Boolean)invoke(firstMethod, consentOptions, firstArgs)) {
        return (ConsentState)MethodLookup.field(-2171845639431956724L, key).get(null);
      }

      Object[] secondArgs = MethodLookup.args(secondCheckKey);
      Method secondMethod = MethodLookup.method(-2226850412181663282L, key);
      if ((Boolean)invoke(secondMethod, consentOptions, secondArgs)) {
        return (ConsentState)MethodLookup.field(-2171470023072367431L, key).get(null);
      }

      Object[] thirdArgs = MethodLookup.args(thirdCheckKey);
      Method thirdMethod = MethodLookup.method(-2226638342444918607L, key);
      if ((Boolean)invoke(thirdMethod, consentOptions, thirdArgs)) {
        return (ConsentState)MethodLookup.field(-2171669981494918864L, key).get(null);
      }

      Object[] fourthArgs = MethodLookup.args(fourthCheckKey);
      Method fourthMethod = MethodLookup.method(-2226046491645089169L, key);
      if ((Boolean)invoke(fourthMethod, consentOptions, fourthArgs)) {
        return (ConsentState)MethodLookup.field(-2171560724535445650L, key).get(null);
      }

      Object[] fifthArgs = MethodLookup.args(fifthCheckKey);
      Method fifthMethod = MethodLookup.method(-2226518217983492726L, key);
      if ((Boolean)invoke(fifthMethod, consentOptions, fifthArgs)) {
        return (ConsentState)MethodLookup.field(-2171343244865589945L, key).get(null);
      }

      return (ConsentState)MethodLookup.field(-2171632763667336734L, key).get(null);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean isHeadlessOrTest(long key) {
    try {
      long modeKey = key ^ 0x490c53cefcc6L;
      Application application = ApplicationManager.getApplication();
      Object[] applicationArgs = MethodLookup.emptyArgs();
      Method applicationMethod = MethodLookup.method(-8839489393752511384L, key);
      if (!(Boolean)invoke(applicationMethod, application, applicationArgs)) {
        return true;
      }
      Object[] modeArgs = MethodLookup.args(modeKey);
      Method modeMethod = MethodLookup.method(-8783967107787758520L, key);
      int status = (Integer)invoke(modeMethod, null, modeArgs);
      return status != 0;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean checkManager(long key, @NotNull FileStorage manager) {
    try {
      long sourceKey = key ^ 0x4d892bb217a6L;
      long checkKey = key ^ 0x70fc5347ec13L;
      Object[] sourceArgs = MethodLookup.args(sourceKey);
      Method sourceMethod = MethodLookup.method(-8524893418337868490L, key);
      Object source = invoke(sourceMethod, null, sourceArgs);
      Object[] checkArgs = MethodLookup.args(source, checkKey, manager);
      Method checkMethod = MethodLookup.method(-8482367072349536681L, key);
      return (Boolean)invoke(checkMethod, null, checkArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean isConsentRequired(@Nullable FileAnnotation annotation, long key, @NotNull FileStorage manager) {
    try {
      long enabledKey = key ^ 0x408f00843e29L;
      long annotationKey = key ^ 0x3a424f1e530eL;
      Object[] enabledArgs = MethodLookup.args(enabledKey);
      Method enabledMethod = MethodLookup.method(7354210001901879243L, key);
      if (!(Boolean)invoke(enabledMethod, manager, enabledArgs)) {
        return false;
      }
      if (annotation == null) {
        return false;
      }
      Object[] annotationArgs = MethodLookup.args(annotationKey);
      Method annotationMethod = MethodLookup.method(7304452757667346455L, key);
      boolean accepted = (Boolean)invoke(annotationMethod, annotation, annotationArgs);
      return !accepted;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nls
  static @NotNull String getConsentVersionText(@NotNull TipsProvider dataSource, short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      long managerKey = key ^ 0x422264b28d87L;
      long messageKey = key ^ 0x5bdc68dfc6fL;

      Object[] managerArgs = MethodLookup.args(managerKey);
      Method managerMethod = MethodLookup.method(-6077217398654483360L, key);
      Object manager = invoke(managerMethod, dataSource, managerArgs);
      Object[] wrapArgs = MethodLookup.args(manager);
      Method wrapMethod = MethodLookup.method(-6059855508211881185L, key);
      Object wrapped = invoke(wrapMethod, null, wrapArgs);
      Object[] mapArgs = MethodLookup.args((Function<FileStorage, String>)storage -> {
        try {
          long lambdaKey = 124193690916621L;
          Object[] nameArgs = MethodLookup.args(storage);
          Method nameMethod = MethodLookup.method(-7692409766469948483L, lambdaKey);
          return (String)invoke(nameMethod, dataSource, nameArgs);
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method mapMethod = MethodLookup.method(-6059648976008815141L, key);
      Object mapped = invoke(mapMethod, wrapped, mapArgs);
      Object[] fallbackArgs = MethodLookup.args((Supplier<String>)() -> ApplicationInfoImpl.getShadowInstance()
        .getVersionName());
      Method fallbackMethod = MethodLookup.method(-6096228510065687962L, key);
      String name = (String)invoke(fallbackMethod, mapped, fallbackArgs);

      if (StringUtil.isEmptyOrSpaces(name)) {
        String messageId = decrypt(586013970 - (char)-23620, -586013970 - -(char)-18488, (int)key);
        Object[] messageArgs = MethodLookup.args(messageKey, messageId, new Object[0]);
        Method messageMethod = MethodLookup.method(-6281394007004393230L, key);
        return (String)invoke(messageMethod, null, messageArgs);
      }

      final int maxLength = 25;
      if (name.length() > maxLength) {
        name = name.substring(0, 24) + decrypt(586013970 - (char)-23621, 586013970 - 28199, (int)key);
      }
      String messageId = decrypt(586013970 - (char)-23618, 586013970 - (char)-11295, (int)key);
      Object[] messageArgs = MethodLookup.args(messageKey, messageId, new Object[]{name});
      Method messageMethod = MethodLookup.method(-6281394007004393230L, key);
      return (String)invoke(messageMethod, null, messageArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Plugins that are disabled and have a product code.
   */
  public static @NotNull @Unmodifiable List<IdeaPluginDescriptor> getEnabledPlugins(long key) {
    List<IdeaPluginDescriptor> plugins = ContainerUtil.filter(PluginManager.getPlugins(), t -> isDisabledPaidPlugin(t));
    return plugins;
  }

  public static void setTraceConsentPermission(short keyHigh, short keyMiddle, int keyLow) {
    TraceConsentManager traceConsentManager = TraceConsentManager.getInstance();
    if (traceConsentManager == null) {
      return;
    }
    if (traceConsentManager.canCollectTraceConsent()) {
      LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
    }
  }

  private static boolean isDisabledPaidPlugin(@NotNull IdeaPluginDescriptor plugin) {
    if (plugin.isEnabled()) {
      return false;
    }
    return plugin.getProductCode() != null;
  }

  // Calls a looked-up method and rethrows whatever the callee threw.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String decrypt(int id, int mask, int key) {
    int index = (id ^ key ^ 0xffff90e2) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int seed = DECRYPT_SEEDS[chars[0] & 0xff];
      int mixed = mask ^ key;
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
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
