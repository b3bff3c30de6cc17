package com.intellij.ide.dispatch;

import com.intellij.ide.core.ConnectionInfo;
import com.intellij.ide.core.FileAnnotation;
import com.intellij.ide.core.FileStorage;
import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.statistics.ConsentResult;
import com.intellij.jba.listener.NotificationListener;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base component whose wiring is set up through reflective calls in the constructor.
 */
public abstract class ProxiedComponent extends ReflectiveProxy {
  
  protected final @NotNull FileAnnotation session2;
  
  protected final SessionState descriptor;
  
  /** Set when the combined value came from the second source rather than the first. */
  private boolean overrideApplied;
  
  /**
   * Wires the component up with the given annotation, storage, session state and registry.
   *
   * @throws IllegalArgumentException if any required parameter is null
   */
  protected ProxiedComponent(@NotNull long key, final @NotNull FileAnnotation annotation, final @NotNull FileStorage storage,
                          final @NotNull SessionState descriptor, final @NotNull ActionRegistry registry) {
    super((short)((key ^ 0x7d2888a1c073L) >>> (6*8)), (short)(((key ^ 0x7d2888a1c073L) << (2*8)) >>> (6*8)), (int)(((key ^ 0x7d2888a1c073L) << (4*8)) >>> (4*8)), registry);
    final long adjustedKey = (key ^ 0xba6189b29b3L);
    final long session2Key = (key ^ 0x42771f9e1286L);
    final long dispatchKey = (key ^ 0x2c3fe1aa6887L);
    final long commonKey = (key ^ 0xf2329fa62fL);
    final short commonClassId = (short)((commonKey) >>> (6*8));
    final short commonMethodId = (short)(((commonKey) << (2*8)) >>> (6*8));
    final int commonArgId = (int)(((commonKey) << (4*8)) >>> (4*8));
    final long handlerKey = (key ^ 0x7f1dbf85d5b2L);
    if(annotation == null) {
      throwFormattedError(0);
    }
    if(storage == null) {
      throwFormattedError(1);
    }
    if(descriptor == null) {
      throwFormattedError(2);
    }
    if(registry == null) {
      throwFormattedError(3);
    }
    this.session2 = annotation;
    this.descriptor = descriptor;
    try {
      final Object[] _a0 = MethodLookup.a(MethodLookup.c(4144547926016313257L, key).get(null), null, (long)adjustedKey);
      final Method _m0 = MethodLookup.d(4145696173722390737L, key);
      try { _m0.invoke(this, _a0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a1 = MethodLookup.a(MethodLookup.c(4143154831713324118L, key).get(null), null, (long)adjustedKey);
      final Method _m1 = MethodLookup.d(4145696173722390737L, key);
      try { _m1.invoke(this, _a1); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a2 = MethodLookup.a(MethodLookup.c(4144381256255103261L, key).get(null), (long)session2Key, null);
      final Method _m2 = MethodLookup.d(4162400178558122940L, key);
      try { _m2.invoke(this, _a2); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a3 = MethodLookup.a(MethodLookup.c(4146869471210003466L, key).get(null), (long)dispatchKey, MethodLookup.c(4143154831713324118L, key).get(null), MethodLookup.c(4144547926016313257L, key).get(null), (BiFunction<RemoteActionGroup, RemoteActionGroup, RemoteActionGroup>)(first, second) -> {
        try {
          final long lambdaKey = 18187115213634L;
          if((FeatureFlags.d() == 0)) {
            if((second != null)) {
              MethodLookup.c(-5226497463381944780L, lambdaKey).setBoolean(this, true);
              return second;
            }
            MethodLookup.c(-5226497463381944780L, lambdaKey).setBoolean(this, false);
            return first;
          }
          return second;
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      final Method _m3 = MethodLookup.d(4136139768368842371L, key);
      try { _m3.invoke(this, _a3); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a4 = MethodLookup.a(MethodLookup.c(4146869471210003466L, key).get(null), (short)commonClassId, (Consumer<RemoteActionGroup>)(first) -> {
        try {
          final long lambdaKey = 122320761851132L;
          final long session2Key2 = (lambdaKey ^ 0x25cec24a1ebcL);
          if((first == null)) {
            final FeatureFlags flag;
            if(MethodLookup.c(633248281788819850L, lambdaKey).getBoolean(this)) {
              flag = (FeatureFlags)MethodLookup.c(1048012743461433510L, lambdaKey).get(null);
            }
            else {
              flag = (FeatureFlags)MethodLookup.c(1040436203270601561L, lambdaKey).get(null);
            }
            final Object[] _invokeArgs = MethodLookup.a((FeatureFlags)flag, null, (long)session2Key2);
            final Method _invokeMethod = MethodLookup.d(1046900942885775326L, lambdaKey);
            try { _invokeMethod.invoke(this, _invokeArgs); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
          }
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      }, (short)commonMethodId, (int)commonArgId);
      final Method _m4 = MethodLookup.d(4160082466610038740L, key);
      try { _m4.invoke(this, _a4); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a5 = MethodLookup.a((long)handlerKey, MethodLookup.c(4151371222119889233L, key).get(null), MethodLookup.c(4145922578530677984L, key).get(null), (Function<FileStorage, CardEvent>)(this::createHandler));
      final Method _m5 = MethodLookup.d(4134476130746634962L, key);
      try { _m5.invoke(this, _a5); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a6 = MethodLookup.a(MethodLookup.c(4145896463563056271L, key).get(null), (long)session2Key, null);
      final Method _m6 = MethodLookup.d(4162400178558122940L, key);
      try { _m6.invoke(this, _a6); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a7 = MethodLookup.a(MethodLookup.c(4151371222119889233L, key).get(null), (short)commonClassId, (Consumer<CardEvent>)(event) -> {
        try {
          final long lambdaKey = 46170427896988L;
          final long _keyA = (lambdaKey ^ 0x464391d615feL);
          final long _keyB = (lambdaKey ^ 0x5bc3631391cdL);
          final long _keyC = (lambdaKey ^ 0x2aa223341de9L);
          Object target;
          if((FeatureFlags.d() == 0)) {
            final Object[] _aa = MethodLookup.a((long)_keyA);
            final Method _ma = MethodLookup.d(3958031505362135410L, lambdaKey);
            boolean handled;
            try { handled = (Boolean)_ma.invoke(event, _aa); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
            if(handled) {
              return;
            }
            final Object[] _ab = MethodLookup.a((long)_keyB);
            final Method _mb = MethodLookup.d(3957549378616206342L, lambdaKey);
            try { target = _mb.invoke(event, _ab); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
          }
          else {
            target = event;
          }
          if(target != null) {
            final Object[] _ad = MethodLookup.a(MethodLookup.c(3955926336263121888L, lambdaKey).get(null), (long)_keyC, null);
            final Method _md = MethodLookup.d(3939726348512179411L, lambdaKey);
            try { _md.invoke(this, _ad); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
          }
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      }, (short)commonMethodId, (int)commonArgId);
      final Method _m7 = MethodLookup.d(4160082466610038740L, key);
      try { _m7.invoke(this, _a7); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a8 = MethodLookup.a((long)handlerKey, MethodLookup.c(4036639147575870062L, key).get(null), MethodLookup.c(4145896463563056271L, key).get(null), (Function<NotificationListener, Runnable>)(arg) -> {
        return (arg != null)
          ? ((Runnable)(() -> {
          try {
            final long lambdaKey = 41291160933373L;
            final Object[] _ob = MethodLookup.a((long)(lambdaKey ^ 0x188ab05dcdb0L));
            final Method _mb = MethodLookup.d(-2897117351035782771L, lambdaKey);
            try { _mb.invoke(this, _ob); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
          } catch (final Throwable thrown) {
            throw rethrow(thrown);
          }
        })) : null;
      });
      final Method _m8 = MethodLookup.d(4134476130746634962L, key);
      try { _m8.invoke(this, _a8); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a9 = MethodLookup.a(MethodLookup.c(4145922578530677984L, key).get(null), (long)session2Key, (FileStorage)storage);
      final Method _m9 = MethodLookup.d(4162400178558122940L, key);
      try { _m9.invoke(this, _a9); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _aa = MethodLookup.a((long)handlerKey, MethodLookup.c(4137308147249489266L, key).get(null), MethodLookup.c(4145922578530677984L, key).get(null), (Function<FileStorage, String>)(arg) -> {
        try {
          final long lambdaKey = 17888306585963L;
          final Object[] _ac = MethodLookup.a(arg, descriptor, (long)(lambdaKey ^ 0x4fdd7d8733a7L));
          final Method _md = MethodLookup.d(-1919369776873947726L, lambdaKey);
          try { return (String)_md.invoke(null, _ac); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      final Method _mb = MethodLookup.d(4134476130746634962L, key);
      try { _mb.invoke(this, _aa); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Creates the card event for the given storage.
   *
   * @param storage Storage the event is created for
   * @return Card event for the storage
   */
  protected final CardEvent<NotificationListener> createHandler(@NotNull final FileStorage storage) {
    try {
      final long methodKey = 109359059752356L;
      final long derivedKey = (methodKey ^ 0x44903014d979L);
      final short derivedClassId = (short)((derivedKey) >>> (6*8));
      final short derivedMethodId = (short)(((derivedKey) << (2*8)) >>> (6*8));
      final int derivedArgId = (int)(((derivedKey) << (4*8)) >>> (4*8));
      if((FeatureFlags.d() == 0)) {
        if((storage == null)) {
          final Object[] _na = MethodLookup.a(4);
          final Method _ma = MethodLookup.d(-3345638784838059224L, methodKey);
          try { _ma.invoke(null, _na); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
        }
      }
      final Object[] _a0 = MethodLookup.a((FileStorage)storage, (Object)(MethodLookup.c(-2894499325713317996L, methodKey).get(this)), (short)derivedClassId, (short)derivedMethodId, (int)derivedArgId);
      final Method _m0 = MethodLookup.d(-2998252935044074228L, methodKey);
      Object created;
      try { created = _m0.invoke(null, _a0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _a1 = MethodLookup.a((Object)created);
      final Method _m1 = MethodLookup.d(-2894295121133645287L, methodKey);
      try { return (CardEvent)_m1.invoke(null, _a1); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Resolves the notification listener for the given storage through the session state.
   *
   * @param storage Storage to resolve the listener for
   * @return Notification listener, or null if none was found
   */
  @Nullable
  public static NotificationListener resolve(@NotNull final FileStorage storage, @NotNull final SessionState arg, short classId, short methodId, int argId) {
    try {
      final long resolveKey = ((((long)classId)<<6*8) | (((long)methodId)<<6*8)>>>2*8 | (((long)argId)<<4*8)>>>4*8);
      final long lookupKey = (resolveKey ^ 0x30b2e37770c2L);
      final int flags = FeatureFlags.d();
      if((storage == null)) {
        final Object[] _na = MethodLookup.a(5);
        final Method _ma = MethodLookup.d(641943062710444625L, resolveKey);
        try { _ma.invoke(null, _na); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      }
      if(flags != 0) {
        return (NotificationListener)(Object)arg;
      }
      if((arg == null)) {
        final Object[] _nb = MethodLookup.a(6);
        final Method _mb = MethodLookup.d(641943062710444625L, resolveKey);
        try { _mb.invoke(null, _nb); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      }
      final Object[] _d0 = MethodLookup.a((long)lookupKey, storage);
      final Method _d0m = MethodLookup.d(1064905135118673966L, resolveKey);
      Object owner;
      try { owner = _d0m.invoke(arg, _d0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _d1 = MethodLookup.a((Object)owner);
      final Method _d1m = MethodLookup.d(1047745290447654514L, resolveKey);
      Object source;
      try { source = _d1m.invoke(null, _d1); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _d2 = MethodLookup.a((Function<ConnectionInfo, NotificationListener>)(arg2) -> {
        try {
          final long lambdaKey = 122030548364680L;
          final Object[] _d2a = MethodLookup.a((long)(lambdaKey ^ 0x31ec5b665d5eL));
          final Method _d2am = MethodLookup.d(-5984603544421228689L, lambdaKey);
          try { return (NotificationListener)_d2am.invoke(arg2, _d2a); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
        } catch (final Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      final Method _d2m = MethodLookup.d(1047801678994208950L, resolveKey);
      Object mapped;
      try { mapped = _d2m.invoke(source, _d2); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _d3 = MethodLookup.a(null);
      final Method _d3m = MethodLookup.d(1137459120480986172L, resolveKey);
      try { return (NotificationListener)_d3m.invoke(mapped, _d3); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Describes the storage through the given session state.
   *
   * @param storage Storage to describe
   * @param descriptor Session state asked for the description
   * @return Description of the storage
   */
  protected static String describe(final FileStorage storage, @NotNull final SessionState descriptor, final long key) {
    try {
      final int mode = FeatureFlags.W();
      if(key < 0L) {
        return (String)(Object)descriptor;
      }
      if(mode != 0) {
        if((descriptor == null)) {
          final Object[] _na = MethodLookup.a(7);
          final Method _ma = MethodLookup.d(-2956090131855819712L, key);
          try { _ma.invoke(null, _na); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
        }
      }
      final Object[] _a0 = MethodLookup.a((FileStorage)storage);
      final Method _m0 = MethodLookup.d(-3387202252897030532L, key);
      try { return (String)_m0.invoke(descriptor, _a0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Stores a value derived from the current listener and then clears the listener entry.
   */
  private void registerHandlers(final long key) {
    try {
      final long lookupKey = (key^0x5862a7116deeL);
      final long updateKey = (key^0x3e58a8673738L);
      final Object target = MethodLookup.c(2027426934094634223L, key).get(null);
      final Object[] _c0 = MethodLookup.a(MethodLookup.c(2033184954334069041L, key).get(null), (long)lookupKey);
      final Method _c0m = MethodLookup.d(2018254049108560153L, key);
      Object listener;
      try { listener = _c0m.invoke(this, _c0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _c1 = MethodLookup.a((NotificationListener)listener);
      final Method _c1m = MethodLookup.d(2034566678483900912L, key);
      Object converted;
      try { converted = _c1m.invoke(null, _c1); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _c2 = MethodLookup.a((Object)target, (long)updateKey, (Object)converted);
      final Method _c2m = MethodLookup.d(2052986975849520642L, key);
      try { _c2m.invoke(this, _c2); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final Object[] _c3 = MethodLookup.a((Object)MethodLookup.c(2033184954334069041L, key).get(null), (long)updateKey, null);
      final Method _c3m = MethodLookup.d(2052986975849520642L, key);
      try { _c3m.invoke(this, _c3); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Checks whether the stored storage equals the one reported by the session state.
   *
   * @return true if both storages are equal
   */
  boolean matchesDescriptor(short classId, short methodId, int argId) {
    try {
      final long key = ((((long)classId)<<6*8) | (((long)methodId)<<6*8)>>>2*8 | (((long)argId)<<4*8)>>>4*8);
      final long i1 = (key^0x366e6d59bfd7L);
      final long i2 = (key^0x71801b4fe843L);
      final Object[] _a0 = MethodLookup.a(MethodLookup.c(-3598845881460833433L, key).get(null), (long)i1);
      final Method _a0m = MethodLookup.d(-3586227248156058848L, key);
      Object stored;
      try { stored = _a0m.invoke(this, _a0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      final FileStorage storedStorage = (FileStorage)stored;
      final Object _b0 = (Object)MethodLookup.c(-3601581936973650364L, key).get(this);
      final Object[] _b1 = MethodLookup.a((long)i2);
      final Method _b1m = MethodLookup.d(-3572109477922659932L, key);
      FileStorage reported;
      try { reported = (FileStorage)_b1m.invoke(_b0, _b1); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      return storedStorage.equals(reported);
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Checks whether this component is enabled.
   *
   * @return true if the base check and the session check both pass
   */
  public boolean isEnabledFor(short classId, short methodId, int argId) {
    try {
      final long key = ((((long)classId)<<6*8) | (((long)methodId)<<6*8)>>>2*8 | (((long)argId)<<4*8)>>>4*8);
      final long derivedKey = (key ^ 0x5da764da6df2L);
      final short derivedClassId = (short)((derivedKey) >>> (6*8));
      final short derivedMethodId = (short)(((derivedKey) << (2*8)) >>> (6*8));
      final int derivedArgId = (int)(((derivedKey) << (4*8)) >>> (4*8));
      final int flags = FeatureFlags.d();
      final Object[] _p_d = MethodLookup.a((short)derivedClassId, (short)derivedMethodId, (int)derivedArgId);
      final Method _m0 = MethodLookup.d(-6631742716066638565L, key);
      boolean baseResult;
      try { baseResult = (Boolean)_m0.invoke(this, _p_d); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      if((classId < 0L)) {
        return baseResult;
      }
      else if((flags != 0)) {
        return baseResult;
      }
      else if(baseResult == false) {
        return false;
      }
      final Object owner = MethodLookup.c(-6631655899550685077L, key).get(this);
      final Object[] _p_e = MethodLookup.d();
      final Method _m1 = MethodLookup.d(-6637094567637673082L, key);
      try { return (Boolean)_m1.invoke(owner, _p_e); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Dispatches the consent result when this component is enabled.
   *
   * @param consent Consent result to dispatch
   */
  void dispatch(@NotNull final ConsentResult consent, final long key) {
    try {
      final long derivedKey = (key ^ 0x2c9513249e63L);
      final short derivedClassId = (short)((derivedKey) >>> (6*8));
      final short derivedMethodId = (short)(((derivedKey) << (2*8)) >>> (6*8));
      final int derivedArgId = (int)(((derivedKey) << (4*8)) >>> (4*8));
      final long actionKey = (key ^ 0x7cc1710b7b62L);
      final int flags = FeatureFlags.d();
      if((consent == null)) {
        final Object[] _na = MethodLookup.a(8);
        final Method _ma = MethodLookup.d(6206799939080993947L, key);
        try { _ma.invoke(null, _na); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
      }
      if(key < 0L) {
        return;
      }
      else if(flags == 0) {
        final Object[] _p_c = MethodLookup.a((short)(derivedClassId), (short)(derivedMethodId), (int)(derivedArgId));
        final Method _m0 = MethodLookup.d(5793353226584499850L, key);
        boolean enabled;
        try { enabled = (Boolean)_m0.invoke(this, _p_c); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
        if(!enabled) {
          return;
        }
      }
      final Object[] _d0 = MethodLookup.a((Object)MethodLookup.c(5796946507707600379L, key).get(null), (long)actionKey, (Object)consent);
      final Method _d0m = MethodLookup.d(5775847138268271192L, key);
      try { _d0m.invoke(this, _d0); } catch (final InvocationTargetException _ite) { throw _ite.getTargetException(); }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  private static void throwFormattedError(final int id) {
    final long kparent = 118373186162704L;
    final int flags = FeatureFlags.d();
    final String fmt = decodeString2(407496630 - 17573, -407496630 - -1389, (int)(kparent));
    final Object[] args = new Object[3];
    if(flags == 0) {
      switch(id) {
        case 1:
          args[0] = decodeString2(407496630 - 17571, 407496630 - 10560, (int)(kparent));
        break;
        case 2:
          args[0] = decodeString2(407496630 - 17572, 407496630 + 1443, (int)(kparent));
        break;
        case 3:
          args[0] = decodeString2(407496630 - 17569, 407496630 + 1935, (int)(kparent));
        break;
        case 4:
        case 5:
          args[0] = decodeString2(407496630 - 17570, -407496630 - -2462, (int)(kparent));
        break;
        case 6:
        case 7:
          args[0] = decodeString2(407496630 - 17567, -407496630 - 3469, (int)(kparent));
        break;
        case 8:
          args[0] = decodeString2(407496630 - 17568, 407496630 + 5790, (int)(kparent));
        break;
        default:
          args[0] = decodeString2(407496630 - 17574, 407496630 - 3546, (int)(kparent));
        break;
      }
    }
    args[1] = decodeString2(407496630 - 17565, -407496630 - -12128, (int)(kparent));
    if(flags == 0) {
      switch(id) {
        case 4:
          args[2] = decodeString2(407496630 - 17563, 407496630 - 9272, (int)(kparent));
        break;
        case 5:
        case 6:
          args[2] = decodeString2(407496630 - 17564, -407496630 - -5414, (int)(kparent));
        break;
        case 7:
          args[2] = decodeString2(407496630 - 17561, 407496630 - 17439, (int)(kparent));
        break;
        case 8:
          args[2] = decodeString2(407496630 - 17562, -407496630 - -16503, (int)(kparent));
        break;
        default:
          args[2] = decodeString2(407496630 - 17566, -407496630 - -14456, (int)(kparent));
        break;
      }
    }
    throw new IllegalArgumentException(String.format(fmt, args));
  }
  
  private static final String[] decodeobjf2;
  
  private static final String[] encbuf3;
  
  static {
    final String[] decoded = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '>';
    int offset = -1;
    int chunkKey = 45;
    boolean lastPart = false;
    while(true) {
      offset++;
      final String chunk = packed.substring(offset, offset + chunkLength);
      final char[] chars = chunk.toCharArray();
      int pos = 0;
      // Each character is masked with the part key and a mask cycling over seven values.
      do {
        final int mask;
        switch(pos % 7) {
          case 0:  mask = 28; break;
          case 1:  mask = 90; break;
          case 2:  mask = 91; break;
          case 3:  mask = 104; break;
          case 4:  mask = 94; break;
          case 5:  mask = 76; break;
          default: mask = 41; break;
        }
        chars[pos] = (char)(chars[pos] ^ (chunkKey ^ mask));
        pos++;
      } while(pos < chars.length);
      decoded[count++] = new String(chars).intern();
      if((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if(lastPart) {
        break;
      }
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '\u0007';
      offset = -1;
      chunkKey = 97;
      lastPart = true;
    }
    encbuf3 = decoded;
    decodeobjf2 = new String[14];
  }
  
  private static IllegalArgumentException unwrap(final IllegalArgumentException iae) {
    return iae;
  }
  
  private static String decodeString2(int key1, int key2, int key3) {
    final int x = (int)((key1 ^ key3 ^ 0xfffff301)&0xffff);
    if(decodeobjf2[x] == null) {
      final char[] cl = encbuf3[x].toCharArray();
      int sx0;
      switch(cl[0]&0xff) {
        case 0:  sx0 = 157; break;
        case 1:  sx0 = 116; break;
        case 2:  sx0 = 169; break;
        case 3:  sx0 = 204; break;
        case 4:  sx0 = 74; break;
        case 5:  sx0 = 251; break;
        case 6:  sx0 = 64; break;
        case 7:  sx0 = 215; break;
        case 8:  sx0 = 137; break;
        case 9:  sx0 = 87; break;
        case 10:  sx0 = 61; break;
        case 11:  sx0 = 240; break;
        case 12:  sx0 = 229; break;
        case 13:  sx0 = 130; break;
        case 14:  sx0 = 246; break;
        case 15:  sx0 = 144; break;
        case 16:  sx0 = 93; break;
        case 17:  sx0 = 65; break;
        case 18:  sx0 = 17; break;
        case 19:  sx0 = 125; break;
        case 20:  sx0 = 177; break;
        case 21:  sx0 = 170; break;
        case 22:  sx0 = 70; break;
        case 23:  sx0 = 123; break;
        case 24:  sx0 = 141; break;
        case 25:  sx0 = 250; break;
        case 26:  sx0 = 120; break;
        case 27:  sx0 = 28; break;
        case 28:  sx0 = 35; break;
        case 29:  sx0 = 200; break;
        case 30:  sx0 = 140; break;
        case 31:  sx0 = 83; break;
        case 32:  sx0 = 58; break;
        case 33:  sx0 = 33; break;
        case 34:  sx0 = 209; break;
        case 35:  sx0 = 211; break;
        case 36:  sx0 = 110; break;
        case 37:  sx0 = 50; break;
        case 38:  sx0 = 121; break;
        case 39:  sx0 = 183; break;
        case 40:  sx0 = 160; break;
        case 41:  sx0 = 148; break;
        case 42:  sx0 = 207; break;
        case 43:  sx0 = 16; break;
        case 44:  sx0 = 56; break;
        case 45:  sx0 = 112; break;
        case 46:  sx0 = 45; break;
        case 47:  sx0 = 245; break;
        case 48:  sx0 = 135; break;
        case 49:  sx0 = 81; break;
        case 50:  sx0 = 36; break;
        case 51:  sx0 = 23; break;
        case 52:  sx0 = 30; break;
        case 53:  sx0 = 62; break;
        case 54:  sx0 = 166; break;
        case 55:  sx0 = 113; break;
        case 56:  sx0 = 52; break;
        case 57:  sx0 = 253; break;
        case 58:  sx0 = 134; break;
        case 59:  sx0 = 233; break;
        case 60:  sx0 = 128; break;
        case 61:  sx0 = 235; break;
        case 62:  sx0 = 109; break;
        case 63:  sx0 = 232; break;
        case 64:  sx0 = 77; break;
        case 65:  sx0 = 129; break;
        case 66:  sx0 = 84; break;
        case 67:  sx0 = 155; break;
        case 68:  sx0 = 54; break;
        case 69:  sx0 = 210; break;
        case 70:  sx0 = 255; break;
        case 71:  sx0 = 173; break;
        case 72:  sx0 = 63; break;
        case 73:  sx0 = 249; break;
        case 74:  sx0 = 159; break;
        case 75:  sx0 = 117; break;
        case 76:  sx0 = 91; break;
        case 77:  sx0 = 217; break;
        case 78:  sx0 = 55; break;
        case 79:  sx0 = 254; break;
        case 80:  sx0 = 7; break;
        case 81:  sx0 = 191; break;
        case 82:  sx0 = 101; break;
        case 83:  sx0 = 184; break;
        case 84:  sx0 = 146; break;
        case 85:  sx0 = 13; break;
        case 86:  sx0 = 102; break;
        case 87:  sx0 = 167; break;
        case 88:  sx0 = 67; break;
        case 89:  sx0 = 139; break;
        case 90:  sx0 = 127; break;
        case 91:  sx0 = 34; break;
        case 92:  sx0 = 175; break;
        case 93:  sx0 = 75; break;
        case 94:  sx0 = 151; break;
        case 95:  sx0 = 241; break;
        case 96:  sx0 = 223; break;
        case 97:  sx0 = 0; break;
        case 98:  sx0 = 100; break;
        case 99:  sx0 = 78; break;
        case 100:  sx0 = 107; break;
        case 101:  sx0 = 95; break;
        case 102:  sx0 = 165; break;
        case 103:  sx0 = 161; break;
        case 104:  sx0 = 216; break;
        case 105:  sx0 = 218; break;
        case 106:  sx0 = 49; break;
        case 107:  sx0 = 126; break;
        case 108:  sx0 = 158; break;
        case 109:  sx0 = 132; break;
        case 110:  sx0 = 199; break;
        case 111:  sx0 = 29; break;
        case 112:  sx0 = 231; break;
        case 113:  sx0 = 51; break;
        case 114:  sx0 = 212; break;
        case 115:  sx0 = 226; break;
        case 116:  sx0 = 196; break;
        case 117:  sx0 = 124; break;
        case 118:  sx0 = 179; break;
        case 119:  sx0 = 108; break;
        case 120:  sx0 = 10; break;
        case 121:  sx0 = 66; break;
        case 122:  sx0 = 71; break;
        case 123:  sx0 = 162; break;
        case 124:  sx0 = 131; break;
        case 125:  sx0 = 186; break;
        case 126:  sx0 = 244; break;
        case 127:  sx0 = 11; break;
        case 128:  sx0 = 172; break;
        case 129:  sx0 = 243; break;
        case 130:  sx0 = 27; break;
        case 131:  sx0 = 163; break;
        case 132:  sx0 = 32; break;
        case 133:  sx0 = 105; break;
        case 134:  sx0 = 25; break;
        case 135:  sx0 = 59; break;
        case 136:  sx0 = 106; break;
        case 137:  sx0 = 31; break;
        case 138:  sx0 = 192; break;
        case 139:  sx0 = 8; break;
        case 140:  sx0 = 4; break;
        case 141:  sx0 = 190; break;
        case 142:  sx0 = 143; break;
        case 143:  sx0 = 15; break;
        case 144:  sx0 = 164; break;
        case 145:  sx0 = 242; break;
        case 146:  sx0 = 76; break;
        case 147:  sx0 = 6; break;
        case 148:  sx0 = 153; break;
        case 149:  sx0 = 99; break;
        case 150:  sx0 = 3; break;
        case 151:  sx0 = 53; break;
        case 152:  sx0 = 57; break;
        case 153:  sx0 = 82; break;
        case 154:  sx0 = 181; break;
        case 155:  sx0 = 156; break;
        case 156:  sx0 = 94; break;
        case 157:  sx0 = 86; break;
        case 158:  sx0 = 115; break;
        case 159:  sx0 = 171; break;
        case 160:  sx0 = 239; break;
        case 161:  sx0 = 227; break;
        case 162:  sx0 = 193; break;
        case 163:  sx0 = 114; break;
        case 164:  sx0 = 195; break;
        case 165:  sx0 = 69; break;
        case 166:  sx0 = 88; break;
        case 167:  sx0 = 142; break;
        case 168:  sx0 = 9; break;
        case 169:  sx0 = 174; break;
        case 170:  sx0 = 72; break;
        case 171:  sx0 = 205; break;
        case 172:  sx0 = 48; break;
        case 173:  sx0 = 150; break;
        case 174:  sx0 = 20; break;
        case 175:  sx0 = 147; break;
        case 176:  sx0 = 85; break;
        case 177:  sx0 = 221; break;
        case 178:  sx0 = 247; break;
        case 179:  sx0 = 194; break;
        case 180:  sx0 = 14; break;
        case 181:  sx0 = 119; break;
        case 182:  sx0 = 79; break;
        case 183:  sx0 = 219; break;
        case 184:  sx0 = 203; break;
        case 185:  sx0 = 152; break;
        case 186:  sx0 = 133; break;
        case 187:  sx0 = 138; break;
        case 188:  sx0 = 18; break;
        case 189:  sx0 = 122; break;
        case 190:  sx0 = 168; break;
        case 191:  sx0 = 234; break;
        case 192:  sx0 = 68; break;
        case 193:  sx0 = 37; break;
        case 194:  sx0 = 248; break;
        case 195:  sx0 = 154; break;
        case 196:  sx0 = 97; break;
        case 197:  sx0 = 238; break;
        case 198:  sx0 = 185; break;
        case 199:  sx0 = 224; break;
        case 200:  sx0 = 222; break;
        case 201:  sx0 = 104; break;
        case 202:  sx0 = 136; break;
        case 203:  sx0 = 230; break;
        case 204:  sx0 = 92; break;
        case 205:  sx0 = 21; break;
        case 206:  sx0 = 187; break;
        case 207:  sx0 = 5; break;
        case 208:  sx0 = 182; break;
        case 209:  sx0 = 38; break;
        case 210:  sx0 = 41; break;
        case 211:  sx0 = 12; break;
        case 212:  sx0 = 145; break;
        case 213:  sx0 = 228; break;
        case 214:  sx0 = 1; break;
        case 215:  sx0 = 220; break;
        case 216:  sx0 = 118; break;
        case 217:  sx0 = 90; break;
        case 218:  sx0 = 22; break;
        case 219:  sx0 = 40; break;
        case 220:  sx0 = 80; break;
        case 221:  sx0 = 103; break;
        case 222:  sx0 = 43; break;
        case 223:  sx0 = 208; break;
        case 224:  sx0 = 176; break;
        case 225:  sx0 = 73; break;
        case 226:  sx0 = 60; break;
        case 227:  sx0 = 44; break;
        case 228:  sx0 = 47; break;
        case 229:  sx0 = 24; break;
        case 230:  sx0 = 189; break;
        case 231:  sx0 = 213; break;
        case 232:  sx0 = 236; break;
        case 233:  sx0 = 188; break;
        case 234:  sx0 = 180; break;
        case 235:  sx0 = 39; break;
        case 236:  sx0 = 149; break;
        case 237:  sx0 = 202; break;
        case 238:  sx0 = 206; break;
        case 239:  sx0 = 225; break;
        case 240:  sx0 = 96; break;
        case 241:  sx0 = 26; break;
        case 242:  sx0 = 2; break;
        case 243:  sx0 = 19; break;
        case 244:  sx0 = 42; break;
        case 245:  sx0 = 197; break;
        case 246:  sx0 = 214; break;
        case 247:  sx0 = 201; break;
        case 248:  sx0 = 252; break;
        case 249:  sx0 = 111; break;
        case 250:  sx0 = 89; break;
        case 251:  sx0 = 46; break;
        case 252:  sx0 = 98; break;
        case 253:  sx0 = 198; break;
        case 254:  sx0 = 237; break;
        default:   sx0 = 178;
      }
      int sx1 = sx0;
      int sx2 = sx0;
      int k1 = (int)((key2^key3)&0xff)-sx1;
      if(k1 < 0)
        k1 += 256;
      int k2 = (int)(((key2^key3)&0xffff)>>>8)-sx2;
      if(k2 < 0)
        k2 += 256;
      for(int i=0;i<cl.length;i++) {
        if(i%2 == 0) {
          cl[i] = (char)(cl[i]^k1);
          k1 = (((k1>>>3)|(k1<<5)) ^ cl[i])&0xff;
        } else {
          cl[i] = (char)(cl[i]^k2);
          k2 = (((k2>>>3)|(k2<<5)) ^ cl[i])&0xff;
        }
      }
      decodeobjf2[x] = new String(cl).intern();
    }
    return decodeobjf2[x];
  }
  
  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
