package com.intellij.ide.buildinfo;

import com.intellij.ide.Prefs;
import com.intellij.ide.account.FileAnnotation;
import com.intellij.ide.notification.AccountHandle;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectiveAccess;
import com.jetbrains.platform.env.EnvironmentInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteConnection {
  private static final Charset UTF8;
  private static final byte[] keyBytes;
  
  @NotNull private final RemoteTarget session;
  @NotNull private final Map<@NotNull String, @NotNull String> settings;
  
  @NotNull private volatile AccountHandle connection;
  
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;
  
  // Unpacks the encoded string table chunk by chunk.
  static {
    try {
      long key = 16957376099483L;
      String[] decoded = new String[25];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u0007';
      int position = -1;
      nextChunk:
      while (true) {
        int xorKey = 59;
        position++;
        String chunk = encoded.substring(position, position + chunkLength);
        int stage = -1;
        while (true) {
          char[] chars = chunk.toCharArray();
          int index = 0;
          do {
            int mask;
            switch (index % 7) {
              case 0:
                mask = 84;
                break;
              case 1:
                mask = 87;
                break;
              case 2:
                mask = 41;
                break;
              case 3:
                mask = 15;
                break;
              case 4:
                mask = 87;
                break;
              case 5:
                mask = 20;
                break;
              default:
                mask = 92;
                break;
            }
            chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
            index++;
          } while (index < chars.length);
          String value = new String(chars).intern();
          switch (stage) {
            case 0:
              decoded[count++] = value;
              if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
                break;
              }
              ENCODED_STRINGS = decoded;
              DECODED_STRINGS = new String[25];
              UTF8 = StandardCharsets.UTF_8;
              keyBytes = decodeString(-845139360 + -(char) -3312, -845270430 - -(char) -5819, (int) key)
                .getBytes((Charset) ReflectiveAccess.field(-594502498255124081L, key).get(null));
              break nextChunk;
            default:
              decoded[count++] = value;
              if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
                continue nextChunk;
              }
              encoded = "";
              encodedLength = "".length();
              chunkLength = '\u0019';
              position = -1;
              break;
          }
          xorKey = 14;
          position++;
          chunk = encoded.substring(position, position + chunkLength);
          stage = 0;
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  public RemoteConnection(@NotNull long key, @NotNull RemoteTarget session) {
    try {
      long key2 = key ^ 0x1cea3639862L;
      Object[] args;
      Method method;
      if (session == null) {
        throwErrorForCode(0);
      }
      Object initial = ReflectiveAccess.field(4333557953727386688L, key).get(null);
      ReflectiveAccess.field(4336430314975282368L, key).set(this, initial);
      this.session = session;
      BuildNumber buildNumber = ApplicationInfoImpl.getShadowInstance().getBuild();
      args = ReflectiveAccess.args(decodeString(-684185400 - 13316, 684185400 + (char) -23721, (int) key),
                                   buildNumber.getProductCode(),
                                   decodeString(-684185400 - 13315, -684185400 + -(char) -25076, (int) key),
                                   buildNumber.asStringWithoutProductCodeAndSnapshot());
      method = ReflectiveAccess.method(4333482503368505254L, key);
      Map map;
      try {
        map = (Map) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.settings = map;
      args = ReflectiveAccess.args(key2);
      method = ReflectiveAccess.method(4332598961579092078L, key);
      Object handle;
      try {
        handle = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectiveAccess.field(4336430314975282368L, key).set(this, handle);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  private static AccountHandle createSession(long key) {
    try {
      long key2 = key ^ 0x71ace6917066L;
      long key3 = key ^ 0x5eb3ac2e01aeL;
      long key4 = key ^ 0x3745231eeb49L;
      long key5 = key ^ 0x4751709286d4L;
      long key6 = key ^ 0x3ccf76a2f500L;
      long key7 = key ^ 0x332a7a20abb6L;
      Object[] args;
      Method method;
      args = ReflectiveAccess.args(key2);
      method = ReflectiveAccess.method(-6610232499698642620L, key);
      String stored;
      try {
        stored = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = stored;
      if (key >= 0L) {
        if (source != null) {
          args = ReflectiveAccess.args(stored, key3);
          method = ReflectiveAccess.method(-6610073829318366588L, key);
          AccountHandle handle;
          try {
            handle = (AccountHandle) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (handle != null) {
            return new WrappedAccountHandle(key4, handle);
          }
        }
        args = ReflectiveAccess.args(key5);
        method = ReflectiveAccess.method(-6610090954971704574L, key);
        try {
          source = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = ReflectiveAccess.args(key6);
      method = ReflectiveAccess.method(-6609940973428933174L, key);
      Object fallback;
      try {
        fallback = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(source, key7, fallback);
      method = ReflectiveAccess.method(-6609967497031764429L, key);
      AccountHandle result;
      try {
        result = (AccountHandle) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && result == null) {
        args = ReflectiveAccess.args(1);
        method = ReflectiveAccess.method(-6607793266283620891L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  public RemoteTarget findSession(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 0x30 | (long) keyMid << 0x30 >>> 0x10 | (long) keyLow << 0x20 >>> 0x20;
      RemoteTarget result = (RemoteTarget) ReflectiveAccess.field(-9182863338780848603L, key).get(this);
      if (result == null) {
        Object[] args = ReflectiveAccess.args(2);
        Method method = ReflectiveAccess.method(-9183384096685657817L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  public boolean isLoggedIn(long key) {
    try {
      Object store = ReflectiveAccess.field(-4115035520561005046L, key).get(this);
      Object[] args = ReflectiveAccess.noArgs();
      Method method = ReflectiveAccess.method(-4300815789345965690L, key);
      try {
        return (String) method.invoke(store, args) != null;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  public AccountHandle getConnection(long key) {
    try {
      AccountHandle result = (AccountHandle) ReflectiveAccess.field(4065696616223228034L, key).get(this);
      if (key >= 0L && result == null) {
        Object[] args = ReflectiveAccess.args(3);
        Method method = ReflectiveAccess.method(4065694019231533509L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private void applyAccountData(@NotNull AccountHandle account, long key) {
    try {
      long key2 = key ^ 0x2966c5f198bbL;
      long key3 = key ^ 0x3fb6c5b80535L;
      Object[] args;
      Method method;
      String marker = FlowMarker.value();
      if (marker == null) {
        if (account == null) {
          args = ReflectiveAccess.args(4);
          method = ReflectiveAccess.method(6512265221358791625L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ReflectiveAccess.field(6512284313155740302L, key).set(this, account);
      }
      args = ReflectiveAccess.args(account, key2);
      method = ReflectiveAccess.method(6516555445634690414L, key);
      JBAccountInfoService.JBAData accountData;
      try {
        accountData = (JBAccountInfoService.JBAData) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(accountData, key3);
      method = ReflectiveAccess.method(6516609212887756188L, key);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  public CompletableFuture fetchUserInfoAsync(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 0x30 | (long) keyMid << 0x30 >>> 0x10 | (long) keyLow << 0x20 >>> 0x20;
      Object[] args;
      Method method;
      args = ReflectiveAccess.args((Supplier<List>) () -> {
        try {
          long taskKey = 72401654871009L;
          long taskKey2 = taskKey ^ 0x8ac4eff5734L;
          long taskKey3 = taskKey ^ 0x330d5e691e4dL;
          Object[] callArgs;
          Method call;
          try {
            callArgs = ReflectiveAccess.args(taskKey2);
            call = ReflectiveAccess.method(8164871024990621424L, taskKey);
            Object provider;
            try {
              provider = call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey3);
            call = ReflectiveAccess.method(8125683651096361163L, taskKey);
            try {
              return (List) call.invoke(provider, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable failure) {
            callArgs = ReflectiveAccess.noArgs();
            call = ReflectiveAccess.method(8233388023191294778L, taskKey);
            try {
              return (List) call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      method = ReflectiveAccess.method(-5479588887077246517L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyMid >= 0 && future == null) {
        args = ReflectiveAccess.args(5);
        method = ReflectiveAccess.method(-5639534493276225515L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return future;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  public RemoteChannel loadLicense(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 0x30 | (long) keyMid << 0x30 >>> 0x10 | (long) keyLow << 0x20 >>> 0x20;
      long key2 = key ^ 0x148a329a19e2L;
      long key3 = key ^ 0x2cf1739be82aL;
      Object[] args;
      Method method;
      Object store = ReflectiveAccess.field(5528871957935699028L, key).get(this);
      args = ReflectiveAccess.args(key2);
      method = ReflectiveAccess.method(5562975826616772570L, key);
      String license;
      try {
        license = (String) method.invoke(store, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object pending = license;
      if (keyLow < 0) {
        if (pending == null) {
          args = ReflectiveAccess.args(null);
          method = ReflectiveAccess.method(5688913508096517478L, key);
          RemoteChannel channel;
          try {
            channel = (RemoteChannel) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (channel != null) {
            return channel;
          }
          args = ReflectiveAccess.args(6);
          method = ReflectiveAccess.method(5528733020731194643L, key);
          try {
            method.invoke(null, args);
            return channel;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = ReflectiveAccess.args((Supplier<RemoteChannel>) () -> {
          try {
            long taskKey = 70046459107074L;
            long taskKey2 = taskKey ^ 0x7f990991396L;
            long taskKey3 = taskKey ^ 0x7a4e07bf824L;
            Object[] callArgs;
            Method call;
            try {
              Object source = ReflectiveAccess.field(1452380386467191437L, taskKey).get(this);
              callArgs = ReflectiveAccess.args(taskKey2);
              call = ReflectiveAccess.method(1577153542922825390L, taskKey);
              Object request;
              try {
                request = call.invoke(null, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArgs = ReflectiveAccess.args(request, taskKey3, license);
              call = ReflectiveAccess.method(1453210873606127921L, taskKey);
              try {
                return (RemoteChannel) call.invoke(source, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable failure) {
              callArgs = ReflectiveAccess.args(null);
              call = ReflectiveAccess.method(1616523117112196602L, taskKey);
              try {
                return (RemoteChannel) call.invoke(null, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, AppExecutorUtil.getAppExecutorService());
        method = ReflectiveAccess.method(5688836679545640141L, key);
        try {
          pending = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CompletableFuture future = (CompletableFuture) pending;
      args = ReflectiveAccess.args(future, key3, (Supplier<String>) () -> null);
      method = ReflectiveAccess.method(5528883881986566583L, key);
      RemoteChannel channel;
      try {
        channel = (RemoteChannel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyMid > 0 && channel == null) {
        args = ReflectiveAccess.args(7);
        method = ReflectiveAccess.method(5528733020731194643L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return channel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  public RemoteChannel requestLicense(@Nullable String token, @NotNull MessageCodec codec, long key, Map additionalSettings) {
    try {
      long key2 = key ^ 0x30203cd0ed91L;
      Object[] args;
      Method method;
      if (codec == null) {
        args = ReflectiveAccess.args(8);
        method = ReflectiveAccess.method(5260518492266608808L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = ReflectiveAccess.args((Supplier<ConnectionHolder>) () -> {
        try {
          long taskKey = 26350970033718L;
          long taskKey2 = taskKey ^ 0x5e824c2172e3L;
          long taskKey3 = taskKey ^ 0x2fba36fc52a2L;
          long taskKey4 = taskKey ^ 0x6a092c3a7c7eL;
          int envHigh = (int) (taskKey4 >>> 0x30);
          int envMid = (int) (taskKey4 << 0x10 >>> 0x30);
          int envLow = (int) (taskKey4 << 0x20 >>> 0x20);
          long taskKey5 = taskKey ^ 0x7293f8ae7e1dL;
          long taskKey6 = taskKey ^ 0x4e658c663ee5L;
          int envHigh2 = (int) (taskKey6 >>> 0x30);
          int envMid2 = (int) (taskKey6 << 0x10 >>> 0x30);
          int envLow2 = (int) (taskKey6 << 0x20 >>> 0x20);
          long taskKey7 = taskKey ^ 0x7757a4d3155aL;
          long taskKey8 = taskKey ^ 0x7d33689c8c90L;
          long taskKey9 = taskKey ^ 0x4883bffca5d6L;
          long taskKey10 = taskKey ^ 0x3f5ddea99f94L;
          long taskKey11 = taskKey ^ 0x6000464234fcL;
          long taskKey12 = taskKey ^ 0x1ffe849c5069L;
          Object[] callArgs;
          Method call;
          try {
            callArgs = ReflectiveAccess.args(taskKey2);
            call = ReflectiveAccess.method(6095662632011574055L, taskKey);
            EnvironmentInfo environment;
            try {
              environment = (EnvironmentInfo) call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object requester = ReflectiveAccess.field(6130467850642152377L, taskKey).get(this);
            callArgs = ReflectiveAccess.args(taskKey3);
            call = ReflectiveAccess.method(6113360006378991514L, taskKey);
            Object product;
            try {
              product = call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args((short) envHigh, (short) envMid, envLow);
            call = ReflectiveAccess.method(6129460484148589774L, taskKey);
            Object first;
            try {
              first = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey5);
            call = ReflectiveAccess.method(6095755907704148021L, taskKey);
            Object second;
            try {
              second = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args((short) envHigh2, (short) envMid2, envLow2);
            call = ReflectiveAccess.method(6129523801324555379L, taskKey);
            Object third;
            try {
              third = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey7);
            call = ReflectiveAccess.method(6129562972308880914L, taskKey);
            Object fourth;
            try {
              fourth = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer callbackConsumer = (Consumer<BrowserCallback>) this::notifyListener;
            callArgs = ReflectiveAccess.args(taskKey8, additionalSettings);
            call = ReflectiveAccess.method(6129679900758424738L, taskKey);
            Object mergedSettings;
            try {
              mergedSettings = call.invoke(this, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(product, first, second, third, true, taskKey9, fourth, token, callbackConsumer,
                                             codec, mergedSettings);
            call = ReflectiveAccess.method(6129684900897792260L, taskKey);
            ConnectionHolder holder;
            try {
              holder = (ConnectionHolder) call.invoke(requester, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey10);
            call = ReflectiveAccess.method(6129887268912030834L, taskKey);
            try {
              call.invoke(holder, callArgs);
              return holder;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable failure) {
            callArgs = ReflectiveAccess.args(failure, taskKey11);
            call = ReflectiveAccess.method(6130409073058162434L, taskKey);
            OperationResult result;
            try {
              result = (OperationResult) call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new ConnectionHolder<>(result, null, taskKey12);
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      method = ReflectiveAccess.method(5425098127659815286L, key);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(future, key2, (Supplier<OperationResult>) OperationResult::empty);
      method = ReflectiveAccess.method(5260651082731367436L, key);
      Object pending;
      try {
        pending = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(pending, (Function<OperationResult, OperationResult>) result -> {
        try {
          long mapKey = 107139696591327L;
          long mapKey2 = mapKey ^ 0x715dfb3a6af0L;
          Object[] mapArgs = ReflectiveAccess.args((short) (int) (mapKey2 >>> 0x30),
                                                   (Function<BrowserCallback, AccountHandle>) callback -> {
            try {
              long handleKey = 33046601965384L;
              long handleKey2 = handleKey ^ 0x59946212518cL;
              int handleHigh = (int) (handleKey2 >>> 0x30);
              int handleMid = (int) (handleKey2 << 0x10 >>> 0x30);
              int handleLow = (int) (handleKey2 << 0x20 >>> 0x20);
              String handleMarker = FlowMarker.value();
              if (handleMarker == null && callback == null) {
                return null;
              }
              Object[] handleArgs = ReflectiveAccess.args((short) handleHigh, (short) handleMid, handleLow);
              Method handleCall = ReflectiveAccess.method(-7177280442007637661L, handleKey);
              try {
                return (AccountHandle) handleCall.invoke(callback, handleArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, (short) (int) (mapKey2 << 0x10 >>> 0x30), (int) (mapKey2 << 0x20 >>> 0x20));
          Method mapCall = ReflectiveAccess.method(-9008064920607518494L, mapKey);
          try {
            return (OperationResult) mapCall.invoke(result, mapArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      method = ReflectiveAccess.method(5426999404275003780L, key);
      RemoteChannel channel;
      try {
        channel = (RemoteChannel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && channel == null) {
        args = ReflectiveAccess.args(9);
        method = ReflectiveAccess.method(5260518492266608808L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return channel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  public RemoteChannel requestLicenseWithId(@Nullable long id, @Nullable @NotNull String token, @NotNull MessageCodec codec, Map additionalSettings) {
    try {
      long key2 = id ^ 0x72b9a7a00935L;
      int high = (int) (key2 >>> 0x30);
      int mid = (int) (key2 << 0x10 >>> 0x30);
      int low = (int) (key2 << 0x20 >>> 0x20);
      Object[] args;
      Method method;
      if (codec == null) {
        args = ReflectiveAccess.args(10);
        method = ReflectiveAccess.method(1499995069806536056L, id);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = ReflectiveAccess.args((Supplier<ConnectionHolder>) () -> {
        try {
          long taskKey = 139195320966520L;
          long taskKey2 = taskKey ^ 0x37edf3bd39adL;
          long taskKey3 = taskKey ^ 0x46d5896019ecL;
          long taskKey4 = taskKey ^ 0x36693a63730L;
          int envHigh = (int) (taskKey4 >>> 0x30);
          int envMid = (int) (taskKey4 << 0x10 >>> 0x30);
          int envLow = (int) (taskKey4 << 0x20 >>> 0x20);
          long taskKey5 = taskKey ^ 0x1bfc47323553L;
          long taskKey6 = taskKey ^ 0x270a33fa75abL;
          int envHigh2 = (int) (taskKey6 >>> 0x30);
          int envMid2 = (int) (taskKey6 << 0x10 >>> 0x30);
          int envLow2 = (int) (taskKey6 << 0x20 >>> 0x20);
          long taskKey7 = taskKey ^ 0x1e381b4f5e14L;
          long taskKey8 = taskKey ^ 0x145cd700c7deL;
          long taskKey9 = taskKey ^ 0x21ec0060ee98L;
          long taskKey10 = taskKey ^ 0x85fc3a7a2fdL;
          long taskKey11 = taskKey ^ 0x96ff9de7fb2L;
          long taskKey12 = taskKey ^ 0x76913b001b27L;
          Object[] callArgs;
          Method call;
          try {
            callArgs = ReflectiveAccess.args(taskKey2);
            call = ReflectiveAccess.method(2294106485551030377L, taskKey);
            EnvironmentInfo environment;
            try {
              environment = (EnvironmentInfo) call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object requester = ReflectiveAccess.field(2188086860870717687L, taskKey).get(this);
            callArgs = ReflectiveAccess.args(taskKey3);
            call = ReflectiveAccess.method(2276971923702342868L, taskKey);
            Object product;
            try {
              product = call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args((short) envHigh, (short) envMid, envLow);
            call = ReflectiveAccess.method(2188290623950569344L, taskKey);
            Object first;
            try {
              first = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey5);
            call = ReflectiveAccess.method(2294039598137711483L, taskKey);
            Object second;
            try {
              second = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args((short) envHigh2, (short) envMid2, envLow2);
            call = ReflectiveAccess.method(2188212875680335677L, taskKey);
            Object third;
            try {
              third = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey7);
            call = ReflectiveAccess.method(2188463973618677084L, taskKey);
            Object fourth;
            try {
              fourth = call.invoke(environment, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Consumer callbackConsumer = (Consumer<BrowserCallback>) this::notifyListener;
            callArgs = ReflectiveAccess.args(taskKey8, additionalSettings);
            call = ReflectiveAccess.method(2188351443207124972L, taskKey);
            Object mergedSettings;
            try {
              mergedSettings = call.invoke(this, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(product, first, second, third, false, taskKey9, fourth, token, callbackConsumer,
                                             codec, mergedSettings);
            call = ReflectiveAccess.method(2188585176677411402L, taskKey);
            Object pendingRequest;
            try {
              pendingRequest = call.invoke(requester, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = ReflectiveAccess.args(taskKey10, (Function<BrowserCallback, AccountHandle>) callback -> {
              try {
                long handleKey = 131047222828210L;
                long handleKey2 = handleKey ^ 0x30b5efc09276L;
                int handleHigh = (int) (handleKey2 >>> 0x30);
                int handleMid = (int) (handleKey2 << 0x10 >>> 0x30);
                int handleLow = (int) (handleKey2 << 0x20 >>> 0x20);
                String handleMarker = FlowMarker.value();
                if (handleMarker == null && callback == null) {
                  return null;
                }
                Object[] handleArgs = ReflectiveAccess.args((short) handleHigh, (short) handleMid, handleLow);
                Method handleCall = ReflectiveAccess.method(6890301093424951961L, handleKey);
                try {
                  return (AccountHandle) handleCall.invoke(callback, handleArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            call = ReflectiveAccess.method(2188488649461251156L, taskKey);
            try {
              return (ConnectionHolder) call.invoke(pendingRequest, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable failure) {
            callArgs = ReflectiveAccess.args(failure, taskKey11);
            call = ReflectiveAccess.method(2188186459971447884L, taskKey);
            OperationResult result;
            try {
              result = (OperationResult) call.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return new ConnectionHolder<>(result, null, taskKey12);
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      method = ReflectiveAccess.method(1628546199735209126L, id);
      CompletableFuture future;
      try {
        future = (CompletableFuture) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args((short) high, future, (Supplier<ConnectionHolder>) () -> {
        try {
          long fallbackKey = 24992961976070L;
          long fallbackKey2 = fallbackKey ^ 0x1eb2f437d159L;
          Object[] fallbackArgs = ReflectiveAccess.noArgs();
          Method fallbackCall = ReflectiveAccess.method(-3047087063852884940L, fallbackKey);
          OperationResult result;
          try {
            result = (OperationResult) fallbackCall.invoke(null, fallbackArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new ConnectionHolder<>(result, null, fallbackKey2);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, (short) mid, low);
      method = ReflectiveAccess.method(1625860489267011016L, id);
      RemoteChannel channel;
      try {
        channel = (RemoteChannel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (id > 0L && channel == null) {
        args = ReflectiveAccess.args(11);
        method = ReflectiveAccess.method(1499995069806536056L, id);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return channel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private void notifyListener(BrowserCallback listener) {
    try {
      long key = 3590224845408L;
      long key2 = key ^ 0x44d9caf954a4L;
      int high = (int) (key2 >>> 0x30);
      int mid = (int) (key2 << 0x10 >>> 0x30);
      int low = (int) (key2 << 0x20 >>> 0x20);
      long key3 = key ^ 0xa7aacf99928L;
      int high2 = (int) (key3 >>> 0x30);
      int mid2 = (int) (key3 << 0x10 >>> 0x30);
      int low2 = (int) (key3 << 0x20 >>> 0x20);
      if (listener != null) {
        Object[] args = ReflectiveAccess.args((short) high, (short) mid, low);
        Method method = ReflectiveAccess.method(-7400205584212052917L, key);
        Object value;
        try {
          value = method.invoke(listener, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectiveAccess.args(value, (short) high2, (short) mid2, low2);
        method = ReflectiveAccess.method(-7400152017976269769L, key);
        try {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  public void updateSession(AccountHandle session, short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 0x30 | (long) keyMid << 0x30 >>> 0x10 | (long) keyLow << 0x20 >>> 0x20;
      long key2 = key ^ 0x1edd428b5a0cL;
      long key3 = key ^ 0x2a2b6a028d0aL;
      int high = (int) (key3 >>> 0x30);
      int mid = (int) (key3 << 0x10 >>> 0x30);
      int low = (int) (key3 << 0x20 >>> 0x20);
      long key4 = key ^ 0x3d839c8e5534L;
      long key5 = key ^ 0x427d3395a7aL;
      long key6 = key ^ 0x18120a133b0aL;
      long key7 = key ^ 0x306e49099c2aL;
      long key8 = key ^ 0x3551b6817cf3L;
      Object[] args;
      Method method;
      String marker = FlowMarker.value();
      if (marker == null) {
        if (session == null) {
          return;
        }
        args = ReflectiveAccess.args(session, key2);
        method = ReflectiveAccess.method(27154158180073376L, key);
        try {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = ReflectiveAccess.noArgs();
      method = ReflectiveAccess.method(204998332060843790L, key);
      Object first;
      try {
        first = method.invoke(session, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args((short) high, (short) mid, low);
      method = ReflectiveAccess.method(215332841062491191L, key);
      Object second;
      try {
        second = method.invoke(session, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key4);
      method = ReflectiveAccess.method(136656118264343308L, key);
      Object third;
      try {
        third = method.invoke(session, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key5, first, second, third);
      method = ReflectiveAccess.method(27224401469694034L, key);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key6);
      method = ReflectiveAccess.method(112476377797008708L, key);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        args = ReflectiveAccess.args(key7);
        method = ReflectiveAccess.method(161288997889142458L, key);
        FileAnnotation annotation;
        try {
          annotation = (FileAnnotation) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyMid <= 0) {
          return;
        }
        if (marker == null && annotation == null) {
          return;
        }
        args = ReflectiveAccess.args(key8);
        method = ReflectiveAccess.method(207428656752903480L, key);
        try {
          method.invoke(annotation, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  public void clearCredentials(long key) {
    try {
      long key2 = key ^ 0x383319ca3556L;
      long key3 = key ^ 0x1b6dc7cf3a6eL;
      long key4 = key ^ 0x64894c427977L;
      long key5 = key ^ 0x746083c0d794L;
      long key6 = key ^ 0x405c0fc92d3dL;
      int high = (int) (key6 >>> 0x30);
      int mid = (int) (key6 << 0x10 >>> 0x30);
      int low = (int) (key6 << 0x20 >>> 0x20);
      long key7 = key ^ 0x752d785983acL;
      Object[] args;
      Method method;
      Object store = ReflectiveAccess.field(6921561458856696032L, key).get(this);
      args = ReflectiveAccess.args(key2);
      method = ReflectiveAccess.method(7027732749473794926L, key);
      String storedValue;
      try {
        storedValue = (String) method.invoke(store, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(ReflectiveAccess.field(6918559146658433120L, key).get(null), key3);
      method = ReflectiveAccess.method(6918229556759044034L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key4);
      method = ReflectiveAccess.method(6917605417421127922L, key);
      String preferenceKey;
      try {
        preferenceKey = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(preferenceKey);
      args = ReflectiveAccess.args(key5);
      method = ReflectiveAccess.method(6917673835905309448L, key);
      String preferenceKey2;
      try {
        preferenceKey2 = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(preferenceKey2);
      args = ReflectiveAccess.args((short) high, (short) mid, low);
      method = ReflectiveAccess.method(6917802043493437905L, key);
      String preferenceKey3;
      try {
        preferenceKey3 = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(preferenceKey3);
      Object listener = ReflectiveAccess.field(6921988067047861925L, key).get(this);
      args = ReflectiveAccess.args(storedValue, key7);
      method = ReflectiveAccess.method(6917836768698533595L, key);
      try {
        method.invoke(listener, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @Nullable
  private static String getPreference(long key) {
    try {
      long key2 = key ^ 0x79e3bb579502L;
      long key3 = key ^ 0x3618e1ce8a50L;
      Object[] args = ReflectiveAccess.args(key2);
      Method method = ReflectiveAccess.method(2492335784727746974L, key);
      String preferenceKey;
      try {
        preferenceKey = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key3, Prefs.get(preferenceKey, null));
      method = ReflectiveAccess.method(2490936426999367192L, key);
      try {
        return (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @Nullable
  private static String getStoredToken(long key) {
    try {
      long key2 = key ^ 0x129472e54835L;
      long key3 = key ^ 0x4d86e7fef984L;
      Object[] args = ReflectiveAccess.args(key2);
      Method method = ReflectiveAccess.method(5855298973867405744L, key);
      String preferenceKey;
      try {
        preferenceKey = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key3, Prefs.get(preferenceKey, null));
      method = ReflectiveAccess.method(5856349560452986316L, key);
      try {
        return (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @Nullable
  private static String getStoredEmail(long key) {
    try {
      long key2 = key ^ 0x7b22a15d9919L;
      int high = (int) (key2 >>> 0x30);
      int mid = (int) (key2 << 0x10 >>> 0x30);
      int low = (int) (key2 << 0x20 >>> 0x20);
      long key3 = key ^ 0xe577cd7ce2L;
      Object[] args = ReflectiveAccess.args((short) high, (short) mid, low);
      Method method = ReflectiveAccess.method(-3160186423916534283L, key);
      String preferenceKey;
      try {
        preferenceKey = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(key3, Prefs.get(preferenceKey, null));
      method = ReflectiveAccess.method(-3160502717304852310L, key);
      try {
        return (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private static void savePreferences(long key, String token, String user, String email) {
    try {
      long key2 = key ^ 0x651e1a3f436fL;
      long key3 = key ^ 0x22dd822dd0b4L;
      int high = (int) (key3 >>> 0x30);
      int mid = (int) (key3 << 0x10 >>> 0x30);
      int low = (int) (key3 << 0x20 >>> 0x20);
      long key4 = key ^ 0x75f7d5bded8cL;
      long key5 = key ^ 0x41cb59b41725L;
      int high2 = (int) (key5 >>> 0x30);
      int mid2 = (int) (key5 << 0x10 >>> 0x30);
      int low2 = (int) (key5 << 0x20 >>> 0x20);
      String marker = FlowMarker.value();
      Object[] args;
      Method method;
      args = ReflectiveAccess.args(key2);
      method = ReflectiveAccess.method(6492014654930909930L, key);
      String tokenKey;
      try {
        tokenKey = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args((short) high, token, (short) mid, low);
      method = ReflectiveAccess.method(6494147980518671285L, key);
      String tokenValue;
      try {
        tokenValue = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.put(tokenKey, tokenValue);
      String candidate = user;
      if (key >= 0L && marker == null) {
        if (user != null) {
          args = ReflectiveAccess.args(key4);
          method = ReflectiveAccess.method(6492081956591460624L, key);
          String userKey;
          try {
            userKey = (String) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectiveAccess.args((short) high, user, (short) mid, low);
          method = ReflectiveAccess.method(6494147980518671285L, key);
          String userValue;
          try {
            userValue = (String) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.put(userKey, userValue);
        }
        candidate = email;
      }
      if (marker == null) {
        if (candidate != null) {
          args = ReflectiveAccess.args((short) high2, (short) mid2, low2);
          method = ReflectiveAccess.method(6492213573838236617L, key);
          String emailKey;
          try {
            emailKey = (String) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectiveAccess.args((short) high, email, (short) mid, low);
          method = ReflectiveAccess.method(6494147980518671285L, key);
          String emailValue;
          try {
            emailValue = (String) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Prefs.put(emailKey, emailValue);
          return;
        }
        args = ReflectiveAccess.args((short) high2, (short) mid2, low2);
        method = ReflectiveAccess.method(6492213573838236617L, key);
        try {
          candidate = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Prefs.remove(candidate);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private static String prefKeyUser(long key) {
    return decodeString(1880330220 + 16805, -1880330220 - 20115, (int) key);
  }
  
  private static String prefKeyToken(long key) {
    return decodeString(-1080934290 + -(char) -16133, 1081065360 - (char) -14561, (int) key);
  }
  
  private static String prefKeyEmail(short keyHigh, short keyMid, int keyLow) {
    return decodeString(865586280 + (char) -18059, 865586280 + (char) -6564,
                        (int) ((long) keyHigh << 0x30 | (long) keyMid << 0x30 >>> 0x10 | (long) keyLow << 0x20 >>> 0x20));
  }
  
  private static String transformText(short keyHigh, String input, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 0x30 | (long) keyMid << 0x30 >>> 0x10 | (long) keyLow << 0x20 >>> 0x20;
      long key2 = key ^ 0x3cbf1c599367L;
      String marker = FlowMarker.value();
      if (marker != null) {
        return input;
      }
      if (input == null) {
        return null;
      }
      Object[] args = ReflectiveAccess.noArgs();
      Method method = ReflectiveAccess.method(-8453464055739955341L, key);
      Object encoder;
      try {
        encoder = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(input.getBytes((Charset) ReflectiveAccess.field(-8456977730956315502L, key).get(null)), key2);
      method = ReflectiveAccess.method(-8456866184569843285L, key);
      byte[] masked;
      try {
        masked = (byte[]) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectiveAccess.args(masked);
      method = ReflectiveAccess.method(-8453526271972634660L, key);
      byte[] encoded;
      try {
        encoded = (byte[]) method.invoke(encoder, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new String(encoded, (Charset) ReflectiveAccess.field(-8456977730956315502L, key).get(null));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  static String decryptText(long key, String input) {
    try {
      long key2 = key ^ 0x246e1150b10dL;
      if (input != null) {
        Object[] args = ReflectiveAccess.noArgs();
        Method method = ReflectiveAccess.method(-6258931853550964022L, key);
        Object decoder;
        try {
          decoder = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectiveAccess.args(input.getBytes((Charset) ReflectiveAccess.field(-6284527682927683848L, key).get(null)));
        method = ReflectiveAccess.method(-6159862073420773740L, key);
        byte[] decoded;
        try {
          decoded = (byte[]) method.invoke(decoder, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectiveAccess.args(decoded, key2);
        method = ReflectiveAccess.method(-6284432620390796351L, key);
        byte[] unmasked;
        try {
          unmasked = (byte[]) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new String(unmasked, (Charset) ReflectiveAccess.field(-6284527682927683848L, key).get(null));
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private static byte[] xorWithKey(byte[] data, long key) {
    try {
      byte[] keyBytes = (byte[]) ReflectiveAccess.field(1859771811601335229L, key).get(null);
      int index = 0;
      while (index < data.length) {
        if (key <= 0L) {
          return data;
        }
        data[index] = (byte) (data[index] ^ keyBytes[index % keyBytes.length]);
        index++;
      }
      return data;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  @NotNull
  private Map mergeSettings(long key, Map additional) {
    try {
      Object[] args;
      Method method;
      String marker = FlowMarker.value();
      Map settingsMap = additional;
      if (key >= 0L && marker == null) {
        args = ReflectiveAccess.noArgs();
        method = ReflectiveAccess.method(-2610329650950324667L, key);
        boolean empty;
        try {
          empty = (Boolean) method.invoke(settingsMap, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!empty) {
          HashMap updated = new HashMap<>(additional);
          args = ReflectiveAccess.args(ReflectiveAccess.field(-2773733784833492300L, key).get(this));
          method = ReflectiveAccess.method(-2770199257883915021L, key);
          try {
            method.invoke(updated, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = ReflectiveAccess.args(updated);
          method = ReflectiveAccess.method(-2833979788854204737L, key);
          Map result;
          try {
            result = (Map) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key > 0L && result == null) {
            args = ReflectiveAccess.args(13);
            method = ReflectiveAccess.method(-2773571308075603925L, key);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return result;
        }
        settingsMap = (Map) ReflectiveAccess.field(-2773733784833492300L, key).get(this);
      }
      if (key >= 0L && settingsMap == null) {
        args = ReflectiveAccess.args(12);
        method = ReflectiveAccess.method(-2773571308075603925L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return settingsMap;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  private static void throwErrorForCode(int code) {
    long key = 86503904685440L;
    String format;
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        format = decodeString(1031651970 - 23609, 1031651970 - 24141, (int) key);
        break;
      default:
        format = decodeString(1031651970 - 23610, 1031651970 - (char) -17859, (int) key);
        break;
    }
    int size;
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        size = 2;
        break;
      default:
        size = 3;
        break;
    }
    Object[] params = new Object[size];
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        params[0] = decodeString(1031651970 - 23611, 1031651970 - (char) -21895, (int) key);
        break;
      case 4:
        params[0] = decodeString(1031651970 - 23614, -1031651970 - -19877, (int) key);
        break;
      case 8:
      case 10:
        params[0] = decodeString(1031651970 - 23613, -1031651970 - -(char) -21716, (int) key);
        break;
      default:
        params[0] = decodeString(1031651970 - 23612, 1031651970 - 19581, (int) key);
        break;
    }
    switch (code) {
      case 1:
        params[1] = decodeString(1031651970 - 23615, 1031651970 - 28545, (int) key);
        break;
      case 2:
        params[1] = decodeString(1031651970 - 23618, -1031651970 - -(char) -20523, (int) key);
        break;
      case 3:
        params[1] = decodeString(1031651970 - 23617, 1031651970 - (char) -22845, (int) key);
        break;
      case 5:
        params[1] = decodeString(1031651970 - 23588, 1031651970 - (char) -31444, (int) key);
        break;
      case 6:
      case 7:
        params[1] = decodeString(1031651970 - 23587, 1031651970 - 30160, (int) key);
        break;
      case 9:
        params[1] = decodeString(1031651970 - 23590, 1031651970 - (char) -31056, (int) key);
        break;
      case 11:
        params[1] = decodeString(1031651970 - 23589, -1031651970 - -20523, (int) key);
        break;
      case 12:
      case 13:
        params[1] = decodeString(1031651970 - 23592, 1031651970 - 22603, (int) key);
        break;
      default:
        params[1] = decodeString(1031651970 - 23616, -1031651970 - -(char) -21620, (int) key);
        break;
    }
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        break;
      case 4:
        params[2] = decodeString(1031651970 - 23594, 1031651970 - (char) -24523, (int) key);
        break;
      case 8:
        params[2] = decodeString(1031651970 - 23593, -1031651970 - -(char) -30953, (int) key);
        break;
      case 10:
        params[2] = decodeString(1031651970 - 23596, 1031651970 - (char) -22301, (int) key);
        break;
      default:
        params[2] = decodeString(1031651970 - 23591, 1031651970 - (char) -20087, (int) key);
        break;
    }
    String string = String.format(format, params);
    RuntimeException error;
    switch (code) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 11:
      case 12:
      case 13:
        error = new IllegalStateException(string);
        break;
      default:
        error = new IllegalArgumentException(string);
        break;
    }
    throw error;
  }
  
  private static String decodeString(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffffcbce) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 249;
          break;
        case 1:
          shift = 114;
          break;
        case 2:
          shift = 164;
          break;
        case 3:
          shift = 69;
          break;
        case 4:
          shift = 150;
          break;
        case 5:
          shift = 116;
          break;
        case 6:
          shift = 170;
          break;
        case 7:
          shift = 25;
          break;
        case 8:
          shift = 212;
          break;
        case 9:
          shift = 60;
          break;
        case 10:
          shift = 182;
          break;
        case 11:
          shift = 62;
          break;
        case 12:
          shift = 16;
          break;
        case 13:
          shift = 246;
          break;
        case 14:
          shift = 108;
          break;
        case 15:
          shift = 73;
          break;
        case 16:
          shift = 213;
          break;
        case 17:
          shift = 27;
          break;
        case 18:
          shift = 211;
          break;
        case 19:
          shift = 238;
          break;
        case 20:
          shift = 141;
          break;
        case 21:
          shift = 67;
          break;
        case 22:
          shift = 166;
          break;
        case 23:
          shift = 244;
          break;
        case 24:
          shift = 38;
          break;
        case 25:
          shift = 136;
          break;
        case 26:
          shift = 172;
          break;
        case 27:
          shift = 79;
          break;
        case 28:
          shift = 152;
          break;
        case 29:
          shift = 0;
          break;
        case 30:
          shift = 242;
          break;
        case 31:
          shift = 254;
          break;
        case 32:
          shift = 163;
          break;
        case 33:
          shift = 117;
          break;
        case 34:
          shift = 203;
          break;
        case 35:
          shift = 235;
          break;
        case 36:
          shift = 53;
          break;
        case 37:
          shift = 134;
          break;
        case 38:
          shift = 89;
          break;
        case 39:
          shift = 63;
          break;
        case 40:
          shift = 118;
          break;
        case 41:
          shift = 21;
          break;
        case 42:
          shift = 43;
          break;
        case 43:
          shift = 131;
          break;
        case 44:
          shift = 157;
          break;
        case 45:
          shift = 193;
          break;
        case 46:
          shift = 4;
          break;
        case 47:
          shift = 181;
          break;
        case 48:
          shift = 65;
          break;
        case 49:
          shift = 90;
          break;
        case 50:
          shift = 209;
          break;
        case 51:
          shift = 218;
          break;
        case 52:
          shift = 198;
          break;
        case 53:
          shift = 58;
          break;
        case 54:
          shift = 30;
          break;
        case 55:
          shift = 162;
          break;
        case 56:
          shift = 234;
          break;
        case 57:
          shift = 17;
          break;
        case 58:
          shift = 220;
          break;
        case 59:
          shift = 247;
          break;
        case 60:
          shift = 68;
          break;
        case 61:
          shift = 120;
          break;
        case 62:
          shift = 127;
          break;
        case 63:
          shift = 216;
          break;
        case 64:
          shift = 154;
          break;
        case 65:
          shift = 191;
          break;
        case 66:
          shift = 125;
          break;
        case 67:
          shift = 189;
          break;
        case 68:
          shift = 176;
          break;
        case 69:
          shift = 8;
          break;
        case 70:
          shift = 119;
          break;
        case 71:
          shift = 245;
          break;
        case 72:
          shift = 250;
          break;
        case 73:
          shift = 123;
          break;
        case 74:
          shift = 61;
          break;
        case 75:
          shift = 251;
          break;
        case 76:
          shift = 169;
          break;
        case 77:
          shift = 91;
          break;
        case 78:
          shift = 204;
          break;
        case 79:
          shift = 95;
          break;
        case 80:
          shift = 223;
          break;
        case 81:
          shift = 6;
          break;
        case 82:
          shift = 37;
          break;
        case 83:
          shift = 130;
          break;
        case 84:
          shift = 96;
          break;
        case 85:
          shift = 192;
          break;
        case 86:
          shift = 206;
          break;
        case 87:
          shift = 14;
          break;
        case 88:
          shift = 111;
          break;
        case 89:
          shift = 252;
          break;
        case 90:
          shift = 173;
          break;
        case 91:
          shift = 228;
          break;
        case 92:
          shift = 222;
          break;
        case 93:
          shift = 177;
          break;
        case 94:
          shift = 237;
          break;
        case 95:
          shift = 124;
          break;
        case 96:
          shift = 207;
          break;
        case 97:
          shift = 22;
          break;
        case 98:
          shift = 81;
          break;
        case 99:
          shift = 236;
          break;
        case 100:
          shift = 55;
          break;
        case 101:
          shift = 41;
          break;
        case 102:
          shift = 227;
          break;
        case 103:
          shift = 229;
          break;
        case 104:
          shift = 31;
          break;
        case 105:
          shift = 167;
          break;
        case 106:
          shift = 112;
          break;
        case 107:
          shift = 187;
          break;
        case 108:
          shift = 46;
          break;
        case 109:
          shift = 98;
          break;
        case 110:
          shift = 205;
          break;
        case 111:
          shift = 199;
          break;
        case 112:
          shift = 104;
          break;
        case 113:
          shift = 243;
          break;
        case 114:
          shift = 23;
          break;
        case 115:
          shift = 210;
          break;
        case 116:
          shift = 34;
          break;
        case 117:
          shift = 99;
          break;
        case 118:
          shift = 3;
          break;
        case 119:
          shift = 232;
          break;
        case 120:
          shift = 42;
          break;
        case 121:
          shift = 45;
          break;
        case 122:
          shift = 241;
          break;
        case 123:
          shift = 214;
          break;
        case 124:
          shift = 178;
          break;
        case 125:
          shift = 147;
          break;
        case 126:
          shift = 132;
          break;
        case 127:
          shift = 48;
          break;
        case 128:
          shift = 183;
          break;
        case 129:
          shift = 97;
          break;
        case 130:
          shift = 47;
          break;
        case 131:
          shift = 248;
          break;
        case 132:
          shift = 149;
          break;
        case 133:
          shift = 15;
          break;
        case 134:
          shift = 253;
          break;
        case 135:
          shift = 93;
          break;
        case 136:
          shift = 146;
          break;
        case 137:
          shift = 156;
          break;
        case 138:
          shift = 83;
          break;
        case 139:
          shift = 151;
          break;
        case 140:
          shift = 71;
          break;
        case 141:
          shift = 87;
          break;
        case 142:
          shift = 100;
          break;
        case 143:
          shift = 122;
          break;
        case 144:
          shift = 33;
          break;
        case 145:
          shift = 195;
          break;
        case 146:
          shift = 59;
          break;
        case 147:
          shift = 186;
          break;
        case 148:
          shift = 70;
          break;
        case 149:
          shift = 92;
          break;
        case 150:
          shift = 50;
          break;
        case 151:
          shift = 194;
          break;
        case 152:
          shift = 77;
          break;
        case 153:
          shift = 155;
          break;
        case 154:
          shift = 208;
          break;
        case 155:
          shift = 121;
          break;
        case 156:
          shift = 28;
          break;
        case 157:
          shift = 101;
          break;
        case 158:
          shift = 219;
          break;
        case 159:
          shift = 102;
          break;
        case 160:
          shift = 180;
          break;
        case 161:
          shift = 80;
          break;
        case 162:
          shift = 202;
          break;
        case 163:
          shift = 13;
          break;
        case 164:
          shift = 74;
          break;
        case 165:
          shift = 84;
          break;
        case 166:
          shift = 185;
          break;
        case 167:
          shift = 66;
          break;
        case 168:
          shift = 35;
          break;
        case 169:
          shift = 128;
          break;
        case 170:
          shift = 221;
          break;
        case 171:
          shift = 161;
          break;
        case 172:
          shift = 5;
          break;
        case 173:
          shift = 159;
          break;
        case 174:
          shift = 138;
          break;
        case 175:
          shift = 78;
          break;
        case 176:
          shift = 200;
          break;
        case 177:
          shift = 135;
          break;
        case 178:
          shift = 24;
          break;
        case 179:
          shift = 129;
          break;
        case 180:
          shift = 225;
          break;
        case 181:
          shift = 18;
          break;
        case 182:
          shift = 75;
          break;
        case 183:
          shift = 57;
          break;
        case 184:
          shift = 19;
          break;
        case 185:
          shift = 142;
          break;
        case 186:
          shift = 82;
          break;
        case 187:
          shift = 226;
          break;
        case 188:
          shift = 11;
          break;
        case 189:
          shift = 184;
          break;
        case 190:
          shift = 86;
          break;
        case 191:
          shift = 20;
          break;
        case 192:
          shift = 107;
          break;
        case 193:
          shift = 115;
          break;
        case 194:
          shift = 52;
          break;
        case 195:
          shift = 158;
          break;
        case 196:
          shift = 133;
          break;
        case 197:
          shift = 105;
          break;
        case 198:
          shift = 85;
          break;
        case 199:
          shift = 140;
          break;
        case 200:
          shift = 44;
          break;
        case 201:
          shift = 153;
          break;
        case 202:
          shift = 224;
          break;
        case 203:
          shift = 139;
          break;
        case 204:
          shift = 190;
          break;
        case 205:
          shift = 113;
          break;
        case 206:
          shift = 94;
          break;
        case 207:
          shift = 126;
          break;
        case 208:
          shift = 231;
          break;
        case 209:
          shift = 197;
          break;
        case 210:
          shift = 54;
          break;
        case 211:
          shift = 72;
          break;
        case 212:
          shift = 26;
          break;
        case 213:
          shift = 174;
          break;
        case 214:
          shift = 76;
          break;
        case 215:
          shift = 137;
          break;
        case 216:
          shift = 240;
          break;
        case 217:
          shift = 106;
          break;
        case 218:
          shift = 36;
          break;
        case 219:
          shift = 215;
          break;
        case 220:
          shift = 175;
          break;
        case 221:
          shift = 56;
          break;
        case 222:
          shift = 88;
          break;
        case 223:
          shift = 110;
          break;
        case 224:
          shift = 29;
          break;
        case 225:
          shift = 168;
          break;
        case 226:
          shift = 230;
          break;
        case 227:
          shift = 10;
          break;
        case 228:
          shift = 51;
          break;
        case 229:
          shift = 144;
          break;
        case 230:
          shift = 233;
          break;
        case 231:
          shift = 32;
          break;
        case 232:
          shift = 171;
          break;
        case 233:
          shift = 201;
          break;
        case 234:
          shift = 255;
          break;
        case 235:
          shift = 2;
          break;
        case 236:
          shift = 160;
          break;
        case 237:
          shift = 145;
          break;
        case 238:
          shift = 143;
          break;
        case 239:
          shift = 103;
          break;
        case 240:
          shift = 217;
          break;
        case 241:
          shift = 1;
          break;
        case 242:
          shift = 49;
          break;
        case 243:
          shift = 196;
          break;
        case 244:
          shift = 148;
          break;
        case 245:
          shift = 188;
          break;
        case 246:
          shift = 40;
          break;
        case 247:
          shift = 64;
          break;
        case 248:
          shift = 9;
          break;
        case 249:
          shift = 179;
          break;
        case 250:
          shift = 239;
          break;
        case 251:
          shift = 109;
          break;
        case 252:
          shift = 12;
          break;
        case 253:
          shift = 165;
          break;
        case 254:
          shift = 39;
          break;
        default:
          shift = 7;
          break;
      }
      int seedBits = seed ^ key;
      int evenMask = (seedBits & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((seedBits & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[index] = (char) (chars[index] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
