/*
 * Builds and drives a session step that keeps a list of permission tips and a name-to-boolean flag
 * map. Nearly every call and field access is resolved at run time through MethodLookup from a
 * numeric id plus a long key, and then run through invoke, so the key values carry as much meaning
 * as the ids. The constructor derives per-call keys by XOR-ing its last argument with fixed
 * constants, loads the tips, seeds one false flag per item and applies three preference values.
 * refreshSubscriptionTips later collects the names whose flag is true, chooses one of two requests
 * under a lock and attaches a callback that reports the outcome. decodeString and the static block
 * supply the strings used for labels, templates and the logged error.
 */
package com.intellij.ide.dispatch;

import com.intellij.ide.session.FileAnnotation;
import com.intellij.ide.session.FileStorage;
import com.intellij.ide.welcome.ConsentModel;
import com.intellij.ide.session.consent.ConsentState;
import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.RemoteSessionBridge;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.statistics.ConsentResult;
import com.intellij.jba.events.NotificationListener;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Implements FeedbackStep on top of AbstractSessionHandler; the three overrides putFlag, isFlagSet
 * and isFeatureEnabled read or write state set up in the constructor, so they are meant to be
 * called only on a fully built instance.
 */
public final class CollaborationTipsSession extends AbstractSessionHandler implements FeedbackStep {
  /**
   * Assigned last in the static initializer, after both string tables exist.
   */
  private static final Logger LOG;
  @NotNull
  private final ApplicationInfoEx appInfo;
  @NotNull
  private final Executor executor;
  @NotNull
  private RemoteSessionBridge cache;
  private final boolean isLocalHost;
  private final boolean remoteEnabled;
  /**
   * A LinkedHashMap keeps insertion order, so any walk over its entries follows the order in which
   * names were first put.
   */
  private final Map<String, Boolean> flags = new LinkedHashMap<>();
  private final List<PermissionItem> tips;
  private final boolean featureEnabled;
  /**
   * Filled once by the static initializer with 22 packed entries; decodeString reads an entry only
   * the first time its slot is requested.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a null slot means that entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  /**
   * All collaborators must be non-null; the final long is the root from which every key used
   * during construction is derived.
   */
  public CollaborationTipsSession(
    @NotNull FileAnnotation annotation,
    @NotNull FileStorage storage,
    @NotNull SessionState sessionState,
    @NotNull ConsentModel model,
    @NotNull Executor executor,
    @NotNull ApplicationInfoEx info,
    @NotNull ActionRegistry registry,
    long i
  ) {
    // The superclass gets its own key, derived from i with a separate constant, so it never sees i
    // itself.
    super(annotation, storage, i ^ 0x1CEDF7832347L, sessionState, model, registry);
    // Each key below is i XOR a distinct constant, and each one is passed only to the lookup or
    // call it belongs to; swapping two of them would pass the wrong key to that call.
    long storageKey = i ^ 0x7c82a13ebeacL;
    long remoteKey = i ^ 0x7fc5a2a088d4L;
    long bridgeKey = i ^ 0x2d1e66e5ac4dL;
    long tipsKey = i ^ 0x1bbb06db2063L;
    long featureKey = i ^ 0x3be04ec8aa98L;
    long preferencesKey = i ^ 0xf7ab467d610L;
    // The preferences key is passed on split into its high, middle and low parts.
    int keyHigh = (int) (preferencesKey >>> 48);
    // For example 0x0001_0002_0000_0003 gives high 1, middle 2 and low 3; the receiving method
    // rebuilds the long from these three parts with shifts.
    int keyMiddle = (int) (preferencesKey << 16 >>> 48);
    int keyLow = (int) (preferencesKey << 32 >>> 32);
    try {
      // Resolves a method on sessionState and calls it with the storage key; the result is only
      // used for the equality test on the next line.
      FileStorage hostStorage = (FileStorage) invoke(
        MethodLookup.findMethod(-7457296492564547765L, i),
        sessionState,
        MethodLookup.args(storageKey)
      );
      // True only when the storage given to the constructor equals the one returned by
      // sessionState.
      this.isLocalHost = storage.equals(hostStorage);
      // The call returns an Object that is cast to Boolean and unboxed into a primitive field, so
      // a null result would throw a NullPointerException here and abort construction.
      this.remoteEnabled = (Boolean) invoke(
        MethodLookup.findMethod(-7474919634958339044L, i),
        sessionState,
        MethodLookup.args(remoteKey, storage)
      );
      this.executor = executor;
      // A new bridge is created for every session from the consent model, session state, its own
      // key and the storage.
      RemoteSessionBridge remoteSessionBridge = new RemoteSessionBridge(model, sessionState, bridgeKey, storage);
      // The bridge is stored through a field resolved at run time rather than by direct
      // assignment.
      MethodLookup.findField(-7382439864699444651L, i).set(this, remoteSessionBridge);
      this.appInfo = info;
      // The list comes from a method resolved on this, called with the storage, the session state
      // and the tips key.
      this.tips = (List) invoke(
        MethodLookup.findMethod(-7384826238875746750L, i),
        this,
        MethodLookup.args(storage, sessionState, tipsKey)
      );
      ((List) MethodLookup.findField(-7382352216828713315L, i).get(this)).forEach((Consumer<PermissionItem>) item -> {
        try {
          // This lambda uses a fixed key instead of one derived from i, so its lookups resolve the
          // same way whatever i the constructor got.
          long itemKey = 40113655502091L;
          // Reads an object from a field of this and, below, calls a method on it with the item's
          // name and Boolean false, giving each item a false entry before any later update.
          Object flagMap = MethodLookup.findField(-3017848537727062542L, itemKey).get(this);
          Object itemName = invoke(MethodLookup.findMethod(-3017827016647594971L, itemKey), item, MethodLookup.noArgs());
          invoke(
            MethodLookup.findMethod(-3144129142631354017L, itemKey),
            flagMap,
            MethodLookup.args(itemName, Boolean.valueOf(false))
          );
        } catch (Throwable thrown) {
          // Rethrows the original throwable unchanged; a failure for any item ends the walk and,
          // through the outer catch, the constructor.
          throw sneakyThrow(thrown);
        }
      });
      // The null target means the resolved method is static; its Boolean result is unboxed into
      // the final field.
      this.featureEnabled = (Boolean) invoke(
        MethodLookup.findMethod(-7446759018237256706L, i),
        null,
        MethodLookup.args(featureKey, storage, sessionState)
      );
      // Passes the split preferences key as two shorts and an int, the same shape
      // applyTipPreferences takes and reassembles.
      invoke(
        MethodLookup.findMethod(-7384907665881472692L, i),
        this,
        MethodLookup.args((short) keyHigh, (short) keyMiddle, keyLow)
      );
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves the constructor with its original type instead of
      // being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds a long key from three parts, derives one preference key from it and sends three
   * computed values, each paired with a static object, to the same resolved method on this.
   */
  private void applyTipPreferences(short keyHigh, short keyMiddle, int keyLow) {
    try {
      // The middle short is shifted up to the top and then down by 16, so only its 16 bits land at
      // positions 32 to 47 even when it is negative; for example middle -1 yields
      // 0x0000FFFF00000000. The int is shifted left then unsigned right by 32 to clear its sign
      // extension.
      long key = ((long) keyHigh << 48) | (((long) keyMiddle << 48) >>> 16) | (((long) keyLow << 32) >>> 32);
      long preferenceKey = key ^ 0x522c6c3965feL;
      // The mode read once here picks the value rules for both the second and third values.
      int mode = FeatureFlags.currentMode();
      // The first value is produced by a static method applied to a value read from a field of
      // this.
      Object firstPreference = MethodLookup.findField(5734042382736257743L, key).get(null);
      Object firstValue = invoke(
        MethodLookup.findMethod(5634531852610413188L, key),
        null,
        MethodLookup.args(MethodLookup.findField(5736621374827180173L, key).get(this))
      );
      invoke(
        MethodLookup.findMethod(5673340033929432260L, key),
        this,
        MethodLookup.args(firstPreference, preferenceKey, firstValue)
      );
      FeatureFlags secondPreference = (FeatureFlags) MethodLookup.findField(5632383570999588070L, key).get(null);
      // The boolean field is turned into 0 or 1 so the branches below can either send it as a
      // number or test it.
      int enabled = MethodLookup.findField(5736870252792762272L, key).getBoolean(this) ? 1 : 0;
      Integer secondValue;
      // With a nonzero mode the 0 or 1 is sent as is; with mode 0 a set field becomes 30 and an
      // unset one becomes null, so the receiver must accept a null value.
      if (mode != 0) {
        secondValue = enabled;
      } else if (enabled != 0) {
        secondValue = 30;
      } else {
        secondValue = null;
      }
      invoke(
        MethodLookup.findMethod(5673340033929432260L, key),
        this,
        MethodLookup.args(secondPreference, preferenceKey, secondValue)
      );
      // The third value starts from the same boolean field as the second.
      FeatureFlags thirdPreference = (FeatureFlags) MethodLookup.findField(5733960240938093536L, key).get(null);
      boolean thirdValue = MethodLookup.findField(5736870252792762272L, key).getBoolean(this);
      // Only when mode is 0 and that field is false does a second boolean field decide; with a
      // nonzero mode the first field's value is sent unchanged.
      if (mode == 0 && !thirdValue) {
        thirdValue = MethodLookup.findField(5736781590788403051L, key).getBoolean(this);
      }
      invoke(
        MethodLookup.findMethod(5673340033929432260L, key),
        this,
        MethodLookup.args(thirdPreference, preferenceKey, Boolean.valueOf(thirdValue))
      );
    } catch (Throwable thrown) {
      // A failure in any of the three steps stops the rest, so later preferences are not applied
      // after an earlier one fails.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns a stage built from one of two requests with a result callback attached; it throws an
   * IllegalStateException if the card check below is true.
   */
  @Override
  public CompletionStage<Void> refreshSubscriptionTips() {
    try {
      // Every key in this method comes from this fixed constant, not from the constructor's
      // argument.
      long key = 83101083323170L;
      long cardKey = key ^ 0x2ef1b53b3881L;
      long blockedKey = key ^ 0x242a08af6a40L;
      long kindKey = key ^ 0x48cbba4d6257L;
      long stateKey = key ^ 0x39aafa6aee73L;
      long requestKey = key ^ 0x1cd1a1ed845fL;
      long listKey = key ^ 0x4fed95dd34f3L;
      // The list key is split into high, middle and low parts in the same way as in the
      // constructor, for the second request branch.
      int keyHigh = (int) (listKey >>> 48);
      int keyMiddle = (int) (listKey << 16 >>> 48);
      int keyLow = (int) (listKey << 32 >>> 32);
      // The card is fetched by a method on this from a static value read from a field and the card
      // key.
      CardEvent card = (CardEvent) invoke(
        MethodLookup.findMethod(5290939899635457142L, key),
        this,
        MethodLookup.args(MethodLookup.findField(5286179565841852722L, key).get(null), cardKey)
      );
      // When this check on the card returns true, the method logs the decoded message as an error
      // and throws before any request is made.
      if ((Boolean) invoke(MethodLookup.findMethod(5283745765155624652L, key), card, MethodLookup.args(blockedKey))) {
        String message = decodeString(2056095090 - 17471, 2056095090 - 9638, (int) key);
        ((Logger) MethodLookup.findField(5203122109194793419L, key).get(null)).error(message);
        throw new IllegalStateException(message);
      }
      // The next steps stream over the entries of an object read from a field of this: the
      // predicate keeps entries whose read value is true, and the function maps each kept entry to
      // a string.
      Object flagMap = MethodLookup.findField(5203660129395422171L, key).get(this);
      Object entries = invoke(MethodLookup.findMethod(5367948141590522722L, key), flagMap, MethodLookup.noArgs());
      Object entryStream = invoke(MethodLookup.findMethod(5284804716554629922L, key), entries, MethodLookup.noArgs());
      Object enabledEntries = invoke(
        MethodLookup.findMethod(5401047119979574404L, key),
        entryStream,
        MethodLookup.args((Predicate<Map.Entry>) entry -> {
          try {
            long entryKey = 13802579036682L;
            Object value = invoke(MethodLookup.findMethod(816886421103036156L, entryKey), entry, MethodLookup.noArgs());
            // The value is cast to Boolean and unboxed for the predicate, so an entry with a null
            // value would throw a NullPointerException.
            return (Boolean) value;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        })
      );
      Object enabledNameStream = invoke(
        MethodLookup.findMethod(5396889875630314115L, key),
        enabledEntries,
        MethodLookup.args((Function<Map.Entry, String>) entry -> {
          try {
            long entryKey = 46685585793821L;
            Object name = invoke(MethodLookup.findMethod(-2143304203570845566L, entryKey), entry, MethodLookup.noArgs());
            return (String) name;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        })
      );
      // The stream is collected into a list, in the order the stream supplies its entries, and
      // this list is sent only in the branch where the card state does not match.
      List enabledNames = (List) invoke(
        MethodLookup.findMethod(5401100143997255400L, key),
        enabledNameStream,
        MethodLookup.noArgs()
      );
      // Before requesting, a value from a static no-argument method is sent to a method on this
      // along with a static object and the kind key.
      Object kind = MethodLookup.findField(5282063330590017920L, key).get(null);
      Object kindValue = invoke(MethodLookup.findMethod(5285806558060837620L, key), null, MethodLookup.noArgs());
      invoke(MethodLookup.findMethod(5265510968966368109L, key), this, MethodLookup.args(kind, kindKey, kindValue));
      Object state = invoke(MethodLookup.findMethod(5283400042240400312L, key), card, MethodLookup.args(stateKey));
      // The state is compared by identity with a static ConsentState, so only that exact instance
      // counts as a match.
      boolean matches = state == (ConsentState) MethodLookup.findField(5289069499364659885L, key).get(null);
      CompletableFuture future;
      // The lock on the session state object covers choosing the request and attaching the
      // callback, so two refreshes on one state do this step one at a time.
      synchronized ((SessionState) MethodLookup.findField(5283431344588349714L, key).get(this)) {
        CompletableFuture request;
        // A matching state sends only the request key; otherwise the enabled names are sent with
        // the split list key.
        if (matches) {
          request = (CompletableFuture) invoke(
            MethodLookup.findMethod(5305555198007006081L, key),
            MethodLookup.findField(5203165635491394540L, key).get(this),
            MethodLookup.args(requestKey)
          );
        } else {
          request = (CompletableFuture) invoke(
            MethodLookup.findMethod(5305622060278192272L, key),
            MethodLookup.findField(5203165635491394540L, key).get(this),
            MethodLookup.args((short) keyHigh, (short) keyMiddle, enabledNames, keyLow)
          );
        }

        // Attaches a callback taking the result and the error, along with an object read from a
        // field of this, and keeps the stage that the call returns.
        future = (CompletableFuture) invoke(
          MethodLookup.findMethod(5285593861131313740L, key),
          request,
          MethodLookup.args(
            (BiFunction<NotificationListener, Throwable, Void>) (result, error) -> {
              try {
                // The callback uses its own fixed key and derives four subkeys, splitting the
                // failure key for the failure report.
                long callbackKey = 17002545161815L;
                long resultKey = callbackKey ^ 0x70e807617440L;
                long reportKey = callbackKey ^ 0xc29766a0f22L;
                long clearKey = callbackKey ^ 0x45f8716f3417L;
                long failureKey = callbackKey ^ 0x5b40bb47dda3L;
                int failureHigh = (int) (failureKey >>> 48);
                int failureMiddle = (int) (failureKey << 16 >>> 48);
                int failureLow = (int) (failureKey << 32 >>> 32);
                int mode = FeatureFlags.currentMode();
                // Trace: mode 0 with no error reports the outcome and the result, clears a value
                // and returns; mode 0 with an error first reports a null result, then falls
                // through to the failure report; any nonzero mode goes straight to the failure
                // report even when error is null.
                if (mode == 0) {
                  if (error == null) {
                    ConsentResult outcome;
                    // Which static outcome is reported depends on the state match computed before
                    // the lock was taken.
                    if (matches) {
                      outcome = (ConsentResult) MethodLookup.findField(2653237667532788408L, callbackKey).get(null);
                    } else {
                      outcome = (ConsentResult) MethodLookup.findField(2606268601942997220L, callbackKey).get(null);
                    }
                    invoke(
                      MethodLookup.findMethod(2606931177894827682L, callbackKey),
                      this,
                      MethodLookup.args(outcome, resultKey)
                    );
                    Object report = MethodLookup.findField(2610096017903199477L, callbackKey).get(null);
                    Object reportValue = invoke(
                      MethodLookup.findMethod(2604780346128736746L, callbackKey),
                      null,
                      MethodLookup.args(result)
                    );
                    invoke(
                      MethodLookup.findMethod(2623239816213341720L, callbackKey),
                      this,
                      MethodLookup.args(report, reportKey, reportValue)
                    );
                    // Sends a static value, null and the clear key to a method on this, which ends
                    // the success path.
                    invoke(
                      MethodLookup.findMethod(2606518666960784757L, callbackKey),
                      this,
                      MethodLookup.args(MethodLookup.findField(2603127035450415629L, callbackKey).get(null), null, clearKey)
                    );
                    return null;
                  }

                  // The error path with mode 0 still reports, but the value is built from null
                  // rather than the result.
                  Object report = MethodLookup.findField(2610096017903199477L, callbackKey).get(null);
                  Object reportValue = invoke(
                    MethodLookup.findMethod(2604780346128736746L, callbackKey),
                    null,
                    MethodLookup.args((Object) null)
                  );
                  invoke(
                    MethodLookup.findMethod(2623239816213341720L, callbackKey),
                    this,
                    MethodLookup.args(report, reportKey, reportValue)
                  );
                }

                // The failure value is built from the error, which is null when a nonzero mode
                // reaches this point after a success.
                Object failure = MethodLookup.findField(2603127035450415629L, callbackKey).get(null);
                Object failureValue = invoke(
                  MethodLookup.findMethod(2606961971612019997L, callbackKey),
                  null,
                  MethodLookup.args((short) failureHigh, (short) failureMiddle, error, failureLow)
                );
                invoke(
                  MethodLookup.findMethod(2623239816213341720L, callbackKey),
                  this,
                  MethodLookup.args(failure, reportKey, failureValue)
                );
                // Both paths return null, so the returned stage completes with null.
                return null;
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            }, MethodLookup.findField(5203286285675433715L, key).get(this)
          )
        );
      }

      return future;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes the name and boxed value through a method on an object read from a field; which field
   * and method depend on the key the caller passes.
   */
  @Override
  public void putFlag(String name, long key, boolean value) {
    try {
      Object flagMap = MethodLookup.findField(6518242667443397017L, key).get(this);
      invoke(
        MethodLookup.findMethod(6356495139654581556L, key),
        flagMap,
        MethodLookup.args(name, Boolean.valueOf(value))
      );
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isFlagSet(String name, long key) {
    try {
      // Boolean.TRUE.equals is false for null or any non-Boolean result, so a name with no entry
      // reads as not set.
      return Boolean.TRUE
        .equals(
          invoke(
            MethodLookup.findMethod(1902561389698333833L, key),
            MethodLookup.findField(1734273663743321085L, key).get(this),
            MethodLookup.args(name)
          )
        );
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isFeatureEnabled(short keyHigh, short keyMiddle, int keyLow) {
    try {
      // Rebuilds the long key from its three parts, as in applyTipPreferences, and reads a boolean
      // field resolved with it.
      return MethodLookup
        .findField(
          -8163288134613707741L,
          ((long) keyHigh << 48) | (((long) keyMiddle << 48) >>> 16) | (((long) keyLow << 32) >>> 32)
        )
        .getBoolean(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds two permission items and then, depending on the level, two boolean fields, the sign of
   * i and the subscription form id, returns one of them, both, neither or a list from another
   * method.
   */
  @NotNull
  private List loadTipsList(@NotNull FileStorage storage, @NotNull SessionState sessionState, long i) {
    try {
      long formatKey = i ^ 0x20a605daef27L;
      // The level is read once; a value of 0 skips the recheck block and also leaves the final
      // list empty.
      int level = FeatureFlags.currentLevel();
      // Labels and templates come from decodeString with offsets from a shared base and the low 32
      // bits of i.
      String firstLabel = decodeString(507896250 - 12498, 507896250 - 2931, (int) i);
      String firstTemplate = decodeString(507896250 - 12495, 507896250 - 6698, (int) i);
      // The first template is formatted with one argument, a string that sessionState gives for
      // the storage.
      Object[] formatArgs = new Object[1];
      formatArgs[0] = (String) invoke(
        MethodLookup.findMethod(-5131245580143491512L, i),
        sessionState,
        MethodLookup.args(storage)
      );
      String firstText = (String) invoke(
        MethodLookup.findMethod(-4928023804947774534L, i),
        null,
        MethodLookup.args(formatKey, firstTemplate, formatArgs)
      );
      PermissionItem first = new PermissionItem(firstLabel, firstText);
      // The second text is formatted with an empty argument array, so its template takes no
      // arguments.
      String secondLabel = decodeString(507896250 - 12496, 507896250 - 5731, (int) i);
      String secondText = (String) invoke(
        MethodLookup.findMethod(-4928023804947774534L, i),
        null,
        MethodLookup.args(formatKey, decodeString(507896250 - 12493, 507896250 + 6504, (int) i), new Object[0])
      );
      PermissionItem second = new PermissionItem(secondLabel, secondText);

      // Holds the first boolean field; the level block below may replace it with a second field
      // and then read the first again.
      boolean enabled = MethodLookup.findField(-5048990550979823149L, i).getBoolean(this);
      Object infoOwner = this;
      boolean skipInfoField = false;
      if (level != 0) {
        boolean recheck = enabled;
        if (!enabled) {
          enabled = MethodLookup.findField(-5049044565499209448L, i).getBoolean(this);
          if (i >= 0L) {
            if (!enabled) {
              return (List) invoke(MethodLookup.findMethod(-4946119369287853533L, i), null, MethodLookup.noArgs());
            }
            recheck = true;
          }
        }
        // A non-positive i makes the code use this as the info source instead of reading the info
        // field.
        if (recheck) {
          if (i <= 0L) {
            skipInfoField = true;
          } else {
            enabled = MethodLookup.findField(-5048990550979823149L, i).getBoolean(this);
          }
        }
      }

      // When the info field is used and enabled is false, the result is a list built from both
      // items by a static method.
      if (!skipInfoField) {
        if (!enabled) {
          return (List) invoke(
            MethodLookup.findMethod(-5049215993719645366L, i),
            null,
            MethodLookup.args(first, second)
          );
        }
        infoOwner = MethodLookup.findField(-5048932415689170755L, i).get(this);
      }

      Object subscriptionFormId = ((ApplicationInfoEx) infoOwner).getSubscriptionFormId();
      // For a positive i a null form id returns the list from a static no-argument method.
      if (i > 0L) {
        if (subscriptionFormId == null) {
          return (List) invoke(MethodLookup.findMethod(-4946119369287853533L, i), null, MethodLookup.noArgs());
        }
      } else {
        return (List) subscriptionFormId;
      }

      // Reached only when the form id is present and i is positive; the items are added only when
      // level is nonzero.
      ArrayList list = new ArrayList<>();
      boolean tipsAvailable = ((ApplicationInfoEx) MethodLookup.findField(-5048932415689170755L, i).get(this))
        .areSubscriptionTipsAvailable();
      // The first item is added only when subscription tips are available; the second is added
      // whenever this block runs.
      if (i >= 0L && level != 0) {
        if (tipsAvailable) {
          invoke(MethodLookup.findMethod(-4947210257970116251L, i), list, MethodLookup.args(first));
        }
        invoke(MethodLookup.findMethod(-4947210257970116251L, i), list, MethodLookup.args(second));
      }

      return list;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns cached entry number ((first ^ key ^ 2577) & 0xFFFF), decoding it on first use with a
   * rolling XOR keyed by second ^ key; later calls with the same index get the cached string
   * whatever second or key they pass.
   */
  private static String decodeString(int first, int second, int key) {
    // Only 22 slots exist, so callers must pass values whose index is below 22, or the array
    // access throws.
    int index = (first ^ key ^ 2577) & '\uffff';
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;
      // The seed comes from a fixed 256-entry table indexed by the low byte of the first
      // character; the default branch covers the value 255.
      switch (chars[0] & 255) {
        case 0:
          seed = 205;
          break;
        case 1:
          seed = 175;
          break;
        case 2:
          seed = 131;
          break;
        case 3:
          seed = 236;
          break;
        case 4:
          seed = 209;
          break;
        case 5:
          seed = 28;
          break;
        case 6:
          seed = 159;
          break;
        case 7:
          seed = 212;
          break;
        case 8:
          seed = 139;
          break;
        case 9:
          seed = 169;
          break;
        case 10:
          seed = 244;
          break;
        case 11:
          seed = 185;
          break;
        case 12:
          seed = 149;
          break;
        case 13:
          seed = 26;
          break;
        case 14:
          seed = 0;
          break;
        case 15:
          seed = 132;
          break;
        case 16:
          seed = 231;
          break;
        case 17:
          seed = 134;
          break;
        case 18:
          seed = 156;
          break;
        case 19:
          seed = 113;
          break;
        case 20:
          seed = 225;
          break;
        case 21:
          seed = 235;
          break;
        case 22:
          seed = 105;
          break;
        case 23:
          seed = 18;
          break;
        case 24:
          seed = 52;
          break;
        case 25:
          seed = 71;
          break;
        case 26:
          seed = 64;
          break;
        case 27:
          seed = 107;
          break;
        case 28:
          seed = 218;
          break;
        case 29:
          seed = 137;
          break;
        case 30:
          seed = 223;
          break;
        case 31:
          seed = 157;
          break;
        case 32:
          seed = 191;
          break;
        case 33:
          seed = 108;
          break;
        case 34:
          seed = 51;
          break;
        case 35:
          seed = 20;
          break;
        case 36:
          seed = 116;
          break;
        case 37:
          seed = 93;
          break;
        case 38:
          seed = 144;
          break;
        case 39:
          seed = 114;
          break;
        case 40:
          seed = 155;
          break;
        case 41:
          seed = 221;
          break;
        case 42:
          seed = 3;
          break;
        case 43:
          seed = 23;
          break;
        case 44:
          seed = 43;
          break;
        case 45:
          seed = 190;
          break;
        case 46:
          seed = 150;
          break;
        case 47:
          seed = 189;
          break;
        case 48:
          seed = 142;
          break;
        case 49:
          seed = 87;
          break;
        case 50:
          seed = 161;
          break;
        case 51:
          seed = 196;
          break;
        case 52:
          seed = 229;
          break;
        case 53:
          seed = 32;
          break;
        case 54:
          seed = 174;
          break;
        case 55:
          seed = 124;
          break;
        case 56:
          seed = 95;
          break;
        case 57:
          seed = 241;
          break;
        case 58:
          seed = 129;
          break;
        case 59:
          seed = 46;
          break;
        case 60:
          seed = 122;
          break;
        case 61:
          seed = 96;
          break;
        case 62:
          seed = 53;
          break;
        case 63:
          seed = 89;
          break;
        case 64:
          seed = 220;
          break;
        case 65:
          seed = 176;
          break;
        case 66:
          seed = 57;
          break;
        case 67:
          seed = 167;
          break;
        case 68:
          seed = 11;
          break;
        case 69:
          seed = 211;
          break;
        case 70:
          seed = 250;
          break;
        case 71:
          seed = 94;
          break;
        case 72:
          seed = 180;
          break;
        case 73:
          seed = 8;
          break;
        case 74:
          seed = 230;
          break;
        case 75:
          seed = 204;
          break;
        case 76:
          seed = 10;
          break;
        case 77:
          seed = 198;
          break;
        case 78:
          seed = 63;
          break;
        case 79:
          seed = 47;
          break;
        case 80:
          seed = 60;
          break;
        case 81:
          seed = 233;
          break;
        case 82:
          seed = 146;
          break;
        case 83:
          seed = 88;
          break;
        case 84:
          seed = 154;
          break;
        case 85:
          seed = 29;
          break;
        case 86:
          seed = 152;
          break;
        case 87:
          seed = 22;
          break;
        case 88:
          seed = 226;
          break;
        case 89:
          seed = 70;
          break;
        case 90:
          seed = 123;
          break;
        case 91:
          seed = 76;
          break;
        case 92:
          seed = 216;
          break;
        case 93:
          seed = 158;
          break;
        case 94:
          seed = 136;
          break;
        case 95:
          seed = 202;
          break;
        case 96:
          seed = 201;
          break;
        case 97:
          seed = 92;
          break;
        case 98:
          seed = 49;
          break;
        case 99:
          seed = 50;
          break;
        case 100:
          seed = 65;
          break;
        case 101:
          seed = 101;
          break;
        case 102:
          seed = 188;
          break;
        case 103:
          seed = 81;
          break;
        case 104:
          seed = 224;
          break;
        case 105:
          seed = 165;
          break;
        case 106:
          seed = 48;
          break;
        case 107:
          seed = 182;
          break;
        case 108:
          seed = 242;
          break;
        case 109:
          seed = 27;
          break;
        case 110:
          seed = 248;
          break;
        case 111:
          seed = 239;
          break;
        case 112:
          seed = 80;
          break;
        case 113:
          seed = 145;
          break;
        case 114:
          seed = 84;
          break;
        case 115:
          seed = 75;
          break;
        case 116:
          seed = 97;
          break;
        case 117:
          seed = 31;
          break;
        case 118:
          seed = 62;
          break;
        case 119:
          seed = 148;
          break;
        case 120:
          seed = 17;
          break;
        case 121:
          seed = 78;
          break;
        case 122:
          seed = 82;
          break;
        case 123:
          seed = 178;
          break;
        case 124:
          seed = 219;
          break;
        case 125:
          seed = 215;
          break;
        case 126:
          seed = 227;
          break;
        case 127:
          seed = 208;
          break;
        case 128:
          seed = 37;
          break;
        case 129:
          seed = 193;
          break;
        case 130:
          seed = 99;
          break;
        case 131:
          seed = 16;
          break;
        case 132:
          seed = 35;
          break;
        case 133:
          seed = 119;
          break;
        case 134:
          seed = 210;
          break;
        case 135:
          seed = 34;
          break;
        case 136:
          seed = 177;
          break;
        case 137:
          seed = 130;
          break;
        case 138:
          seed = 251;
          break;
        case 139:
          seed = 4;
          break;
        case 140:
          seed = 68;
          break;
        case 141:
          seed = 133;
          break;
        case 142:
          seed = 162;
          break;
        case 143:
          seed = 66;
          break;
        case 144:
          seed = 86;
          break;
        case 145:
          seed = 12;
          break;
        case 146:
          seed = 200;
          break;
        case 147:
          seed = 98;
          break;
        case 148:
          seed = 13;
          break;
        case 149:
          seed = 186;
          break;
        case 150:
          seed = 232;
          break;
        case 151:
          seed = 24;
          break;
        case 152:
          seed = 109;
          break;
        case 153:
          seed = 247;
          break;
        case 154:
          seed = 118;
          break;
        case 155:
          seed = 183;
          break;
        case 156:
          seed = 102;
          break;
        case 157:
          seed = 40;
          break;
        case 158:
          seed = 33;
          break;
        case 159:
          seed = 237;
          break;
        case 160:
          seed = 90;
          break;
        case 161:
          seed = 164;
          break;
        case 162:
          seed = 199;
          break;
        case 163:
          seed = 252;
          break;
        case 164:
          seed = 184;
          break;
        case 165:
          seed = 246;
          break;
        case 166:
          seed = 115;
          break;
        case 167:
          seed = 207;
          break;
        case 168:
          seed = 39;
          break;
        case 169:
          seed = 41;
          break;
        case 170:
          seed = 9;
          break;
        case 171:
          seed = 238;
          break;
        case 172:
          seed = 173;
          break;
        case 173:
          seed = 206;
          break;
        case 174:
          seed = 245;
          break;
        case 175:
          seed = 195;
          break;
        case 176:
          seed = 203;
          break;
        case 177:
          seed = 168;
          break;
        case 178:
          seed = 147;
          break;
        case 179:
          seed = 255;
          break;
        case 180:
          seed = 104;
          break;
        case 181:
          seed = 213;
          break;
        case 182:
          seed = 197;
          break;
        case 183:
          seed = 21;
          break;
        case 184:
          seed = 163;
          break;
        case 185:
          seed = 15;
          break;
        case 186:
          seed = 128;
          break;
        case 187:
          seed = 45;
          break;
        case 188:
          seed = 192;
          break;
        case 189:
          seed = 140;
          break;
        case 190:
          seed = 143;
          break;
        case 191:
          seed = 44;
          break;
        case 192:
          seed = 172;
          break;
        case 193:
          seed = 141;
          break;
        case 194:
          seed = 120;
          break;
        case 195:
          seed = 121;
          break;
        case 196:
          seed = 217;
          break;
        case 197:
          seed = 112;
          break;
        case 198:
          seed = 77;
          break;
        case 199:
          seed = 222;
          break;
        case 200:
          seed = 2;
          break;
        case 201:
          seed = 42;
          break;
        case 202:
          seed = 38;
          break;
        case 203:
          seed = 170;
          break;
        case 204:
          seed = 56;
          break;
        case 205:
          seed = 100;
          break;
        case 206:
          seed = 72;
          break;
        case 207:
          seed = 240;
          break;
        case 208:
          seed = 54;
          break;
        case 209:
          seed = 254;
          break;
        case 210:
          seed = 117;
          break;
        case 211:
          seed = 194;
          break;
        case 212:
          seed = 59;
          break;
        case 213:
          seed = 151;
          break;
        case 214:
          seed = 25;
          break;
        case 215:
          seed = 103;
          break;
        case 216:
          seed = 7;
          break;
        case 217:
          seed = 228;
          break;
        case 218:
          seed = 110;
          break;
        case 219:
          seed = 69;
          break;
        case 220:
          seed = 171;
          break;
        case 221:
          seed = 36;
          break;
        case 222:
          seed = 91;
          break;
        case 223:
          seed = 55;
          break;
        case 224:
          seed = 181;
          break;
        case 225:
          seed = 111;
          break;
        case 226:
          seed = 61;
          break;
        case 227:
          seed = 67;
          break;
        case 228:
          seed = 30;
          break;
        case 229:
          seed = 106;
          break;
        case 230:
          seed = 127;
          break;
        case 231:
          seed = 138;
          break;
        case 232:
          seed = 253;
          break;
        case 233:
          seed = 1;
          break;
        case 234:
          seed = 135;
          break;
        case 235:
          seed = 5;
          break;
        case 236:
          seed = 160;
          break;
        case 237:
          seed = 126;
          break;
        case 238:
          seed = 214;
          break;
        case 239:
          seed = 14;
          break;
        case 240:
          seed = 79;
          break;
        case 241:
          seed = 58;
          break;
        case 242:
          seed = 73;
          break;
        case 243:
          seed = 234;
          break;
        case 244:
          seed = 243;
          break;
        case 245:
          seed = 85;
          break;
        case 246:
          seed = 125;
          break;
        case 247:
          seed = 179;
          break;
        case 248:
          seed = 153;
          break;
        case 249:
          seed = 166;
          break;
        case 250:
          seed = 6;
          break;
        case 251:
          seed = 74;
          break;
        case 252:
          seed = 83;
          break;
        case 253:
          seed = 187;
          break;
        case 254:
          seed = 249;
          break;
        default:
          seed = 19;
      }

      // Example: if second ^ key is 0x1234 and the seed is 205, the even key is 0x34 - 205 = -153,
      // plus 256 gives 103, and the odd key is 0x12 - 205 + 256 = 69.
      int mixed = second ^ key;
      int evenKey = (mixed & 255) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // Masking to 16 bits before the shift keeps the odd key to bits 8 to 15 of the mixed value.
      int oddKey = ((mixed & '\uffff') >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions each use their own rolling key.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          // The character is XOR-ed with the current key first, and the decoded value then feeds
          // the next key, so each output depends on all earlier ones at the same parity.
          chars[position] = (char) (chars[position] ^ evenKey);
          // The update rotates the 8-bit key right by 3 and XORs in the decoded character; for 103
          // the rotation gives 236 before the XOR.
          evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[position]) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[position]) & 255;
        }
      }

      // Interning means that equal decoded strings share one instance.
      decodedStrings[index] = (new String(chars)).intern();
    }

    return decodedStrings[index];
  }

  // Calls the method and rethrows what it threw rather than the reflection wrapper.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    // A reflective call wraps what the target method throws in InvocationTargetException;
    // unwrapping it lets callers see the original throwable, while other reflection errors pass
    // through unchanged.
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * The cast to T is erased, so any throwable, checked or not, leaves as itself; the
   * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler treats
   * the branch as ending there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table that decodeString reads from.
  static {
    // Twenty-two slots, matching encodedStrings and decodedStrings.
    String[] strings = new String[22];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Each chunk's length is held in the character that comes before it; this first length is
    // given directly.
    char chunkLength = '5';
    // Starting at -1 lets the increment at the top of the loop land on the first chunk; later the
    // same increment steps over the length character.
    int offset = -1;
    int seed = 98;
    boolean secondPart = false;
    while (true) {
      offset++;
      // Example: with length 53 the chunk spans offsets 0 to 52, offset then moves to 53 where the
      // next length is read, and the next pass starts at 54.
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        // The mask cycles every 7 positions and is XOR-ed with the seed; with seed 98, position 0
        // uses 98 ^ 2 = 96 and position 1 uses 98 ^ 47 = 77.
        switch (position % 7) {
          case 0:
            mask = 2;
            break;
          case 1:
            mask = 47;
            break;
          case 2:
            mask = 102;
            break;
          case 3:
            mask = 9;
            break;
          case 4:
            mask = 41;
            break;
          case 5:
            mask = 21;
            break;
          default:
            mask = 53;
        }
        chars[position] = (char) (chars[position] ^ (seed ^ mask));
        position++;
      } while (position < chars.length);
      // Entries are stored in chunk order, so a slot's number is its position across both packed
      // parts.
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
      } else if (!secondPart) {
        packed = "";
        packedLength = "".length();
        chunkLength = '\u0015';
        offset = -1;
        seed = 88;
        secondPart = true;
      } else {
        // The loop ends only after both parts have been read.
        break;
      }
    }
    encodedStrings = strings;
    // Starts with every slot null, so each entry is decoded on first request.
    decodedStrings = new String[22];
    // The logger is set last; the error branch in refreshSubscriptionTips reads it through a field
    // lookup.
    LOG = Logger.getInstance(CollaborationTipsSession.class);
  }
}
