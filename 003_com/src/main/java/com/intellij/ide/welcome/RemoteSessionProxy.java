package com.intellij.ide.welcome;

import com.intellij.ide.buildinfo.MessageCodec;
import com.intellij.ide.buildinfo.Reference;
import com.intellij.ide.buildinfo.RemoteChannel;
import com.intellij.ide.buildinfo.RemoteConnection;
import com.intellij.ide.notification.AccountHandle;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.beans.Item;
import com.jetbrains.codeWithMe.model.MethodLookup;

public final class RemoteSessionProxy implements ValueCollector {

  final Collection<Listener> listeners = new ArrayList<>();
  final Collection<Callback> handlers = new ArrayList<>();

  private final RemoteConnection connection;
  private ConsentItem session;
  private final MessageCodec codec;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encrypted string table.
  static {
    String[] table = new String[4];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '*';
    int offset = -1;
    chunks: while (true) {
      int key = 12;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        int previousPass = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mixKey = key;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int savedLimit = limit;
            char[] savedBuffer = buffer;
            int savedKey = mixKey;
            limit = savedLimit;
            if (savedLimit <= index) {
              String decoded = new String(buffer).intern();
              int finalLimit = limit;
              switch (currentPass) {
                case 0:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encodedStrings = table;
                  decodedStrings = new String[4];
                  break chunks;
                default:
                  table[count++] = decoded;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue chunks;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u001b';
                  offset = -1;
                  break;
              }
              key = 61;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int salt = mixKey;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetChars = target;
            int targetIndex = position;
            int mask = salt;
            char original = target[position];
            int round;
            switch (index % 7) {
              case 0:
                round = 34;
                break;
              case 1:
                round = 82;
                break;
              case 2:
                round = 100;
                break;
              case 3:
                round = 33;
                break;
              case 4:
                round = 57;
                break;
              case 5:
                round = 8;
                break;
              default:
                round = 45;
                break;
            }
            targetChars[targetIndex] = (char) (original ^ (mask ^ round));
            index++;
            if (mixKey != 0) {
              pending = 1;
              break;
            }
            salt = mixKey;
            target = buffer;
            position = mixKey;
          }
        }
      }
    }
  }

  public RemoteSessionProxy(RemoteConnection connection, MessageCodec codec) {
    this.connection = connection;
    this.codec = codec;
  }

  @NotNull
  @Override
  public CompletableFuture sendRequest(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long requestKey = key ^ 0x11ba277f4cecL;
      int requestHigh = (int) (requestKey >>> 48);
      int requestMid = (int) (requestKey << 16 >>> 48);
      int requestLow = (int) (requestKey << 32 >>> 32);
      try {
        Object target = MethodLookup.field(-182391248967276152L, key).get(this);
        Object[] requestArgs = MethodLookup.args((short) requestHigh, (short) requestMid, requestLow);
        Method request = MethodLookup.method(-187880824974063832L, key);
        CompletableFuture future;
        try {
          future = (CompletableFuture) request.invoke(target, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyHigh >= 0 && future == null) {
          Object[] reportArgs = MethodLookup.args(0);
          Method report = MethodLookup.method(-182012172072006317L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void connect(long key, Item item) {
    try {
      long closeKey = key ^ 0x1b3f83d4cb7cL;
      int closeHigh = (int) (closeKey >>> 48);
      int closeMid = (int) (closeKey << 16 >>> 48);
      int closeLow = (int) (closeKey << 32 >>> 32);
      long nameKey = key ^ 0x34e6afc435afL;
      long openKey = key ^ 0x1dd3493706a9L;
      long startKey = key ^ 0x4add9c45882dL;
      String[] flags = ConsentKind.flags();
      Object[] closeArgs = MethodLookup.args((short) closeHigh, (short) closeMid, closeLow);
      Method close = MethodLookup.method(5730820251637252042L, key);
      String[] currentFlags;
      try {
        close.invoke(this, closeArgs);
        currentFlags = flags;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String name;
      nameResolved: {
        Item source;
        Object[] nameArgs;
        argsReady: {
          try {
            source = item;
            nameArgs = currentFlags;
            if (key < 0L) {
              break argsReady;
            }
            if (nameArgs != null) {
              if (source == null) {
                name = null;
                break nameResolved;
              }
              source = item;
            }
          } catch (IllegalStateException e) {
            throw unwrap(e);
          }
          nameArgs = MethodLookup.args(nameKey);
        }
        Method nameGetter = MethodLookup.method(5729191598011169997L, key);
        Item nameSource = source;
        Object[] nameCallArgs = nameArgs;
        try {
          name = (String) nameGetter.invoke(nameSource, nameCallArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String resolvedName = name;
      Object connectionTarget = MethodLookup.field(5728663087515163504L, key).get(this);
      Object codecTarget = MethodLookup.field(5728775812399395611L, key).get(this);
      Object[] emptyArgs = MethodLookup.noArgs();
      Method factory = MethodLookup.method(5728646527453904956L, key);
      Object created;
      try {
        created = factory.invoke(null, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] openArgs = MethodLookup.args(resolvedName, codecTarget, openKey, created);
      Method open = MethodLookup.method(5663550906655716122L, key);
      RemoteChannel channel;
      try {
        channel = (RemoteChannel) open.invoke(connectionTarget, openArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConnectionItem connectionItem = new ConnectionItem(this, channel);
      MethodLookup.field(5729227710176544549L, key).set(this, connectionItem);
      Object currentForListeners = MethodLookup.field(5729227710176544549L, key).get(this);
      Object listenerTarget = MethodLookup.field(5729108540418531299L, key).get(currentForListeners);
      Object[] listenerArgs = MethodLookup.args(MethodLookup.field(5730738244459676866L,
          key).get(this));
      Method registerListeners = MethodLookup.method(5729336120586371462L, key);
      try {
        registerListeners.invoke(listenerTarget, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object currentForHandlers = MethodLookup.field(5729227710176544549L, key).get(this);
      Object handlerTarget = MethodLookup.field(5729009394741489681L, key).get(currentForHandlers);
      Object[] handlerArgs = MethodLookup.args(MethodLookup.field(5730678038681577545L,
          key).get(this));
      Method registerHandlers = MethodLookup.method(5729336120586371462L, key);
      try {
        registerHandlers.invoke(handlerTarget, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object currentForStart = MethodLookup.field(5729227710176544549L, key).get(this);
      Object[] startArgs = MethodLookup.args(startKey);
      Method start = MethodLookup.method(5729390607102987092L, key);
      try {
        start.invoke(currentForStart, startArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void startSessionAsync(boolean enabled, @Nullable String details, long key) {
    try {
      long closeKey = key ^ 0xfa0180c9dd6L;
      Object[] closeArgs = MethodLookup.args((short) (int) (closeKey >>> 48), (short) (int) (closeKey << 16 >>> 48),
          (int) (closeKey << 32 >>> 32));
      Method close = MethodLookup.method(1814354956147992928L, key);
      try {
        close.invoke(this, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      Object[] submitArgs = MethodLookup.args((Runnable) () -> {
        try {
          long taskKey = 133063065114659L;
          long openKey = taskKey ^ 0x55c79a448fd6L;
          Object connectionTarget = MethodLookup.field(-7264565072884461601L, taskKey).get(this);
          Object codecTarget = MethodLookup.field(-7264329252289206348L, taskKey).get(this);
          Object[] emptyArgs = MethodLookup.noArgs();
          Method factory = MethodLookup.method(-7264475946683296621L, taskKey);
          Object created;
          try {
            created = factory.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] openArgs = MethodLookup.args(openKey, null, codecTarget, created);
          Method open = MethodLookup.method(-7264387274733785439L, taskKey);
          RemoteChannel opened;
          try {
            opened = (RemoteChannel) open.invoke(connectionTarget, openArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          RemoteChannel channel = opened;
          Object[] waitArgs = MethodLookup.args(1000L, TimeUnit.MILLISECONDS);
          Method waitFor = MethodLookup.method(-7399790706835652130L, taskKey);
          Object result;
          try {
            result = waitFor.invoke(channel, waitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Reference reference = (Reference) result;
          SwingUtilities.invokeLater(() -> {
            try {
              long uiKey = 116842522859542L;
              long itemKey = uiKey ^ 0x7562feb9070cL;
              long firstStepKey = uiKey ^ 0x1abf7d61cb7L;
              long secondStepKey = uiKey ^ 0x6ccd699e8c42L;
              ConsentSettings sessionItem = new ConsentSettings(this, itemKey, reference, enabled, details);
              Object listenerTarget = MethodLookup.field(-2658343501789525127L, uiKey).get(sessionItem);
              Object[] listenerArgs = MethodLookup.args(MethodLookup.field(-2657713786343894952L,
                  uiKey).get(this));
              Method registerListeners = MethodLookup.method(-2659098851967888100L, uiKey);
              try {
                registerListeners.invoke(listenerTarget, listenerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object handlerTarget = MethodLookup.field(-2658306001909668725L, uiKey).get(sessionItem);
              Object[] handlerArgs = MethodLookup.args(MethodLookup.field(-2657899871173018413L,
                  uiKey).get(this));
              Method registerHandlers = MethodLookup.method(-2659098851967888100L, uiKey);
              try {
                registerHandlers.invoke(handlerTarget, handlerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] firstStepArgs = MethodLookup.args(firstStepKey);
              Method firstStep = MethodLookup.method(-2658939531299611352L, uiKey);
              try {
                firstStep.invoke(sessionItem, firstStepArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] secondStepArgs = MethodLookup.args(secondStepKey);
              Method secondStep = MethodLookup.method(-2664349416821627248L, uiKey);
              try {
                secondStep.invoke(sessionItem, secondStepArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              MethodLookup.field(-2659369768637279297L, uiKey).set(this, sessionItem);
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method submit = MethodLookup.method(2009587018408327626L, key);
      try {
        submit.invoke(appExecutorService, submitArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void closeSession(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long checkKey = key ^ 0x11369a0b11e9L;
      long stopKey = key ^ 0x40e84d84e964L;
      int stopHigh = (int) (stopKey >>> 48);
      int stopMid = (int) (stopKey << 16 >>> 48);
      int stopLow = (int) (stopKey << 32 >>> 32);
      String[] flags = ConsentKind.flags();
      ConsentItem active;
      resolved: {
        IllegalStateException error;
        try {
          active = (ConsentItem) MethodLookup.field(-8863553554276610983L, key).get(this);
          if (flags == null) {
            break resolved;
          }
          if (active == null) {
            return;
          }
        } catch (IllegalStateException caught) {
          try {
            throw unwrap(caught);
          } catch (IllegalStateException rethrown) {
            error = rethrown;
            throw unwrap(error);
          }
        }
        try {
          Object currentForListeners = MethodLookup.field(-8863553554276610983L, key).get(this);
          Object listenerTarget = MethodLookup.field(-8863652640801074017L, key).get(currentForListeners);
          Object[] listenerArgs = MethodLookup.args(MethodLookup.field(-8864290035196293186L,
              key).get(this));
          Method unregisterListeners = MethodLookup.method(-8863342805829733955L, key);
          try {
            unregisterListeners.invoke(listenerTarget, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object currentForHandlers = MethodLookup.field(-8863553554276610983L, key).get(this);
          Object handlerTarget = MethodLookup.field(-8863756351929189523L, key).get(currentForHandlers);
          Object[] handlerArgs = MethodLookup.args(MethodLookup.field(-8864370014997994699L,
              key).get(this));
          Method unregisterHandlers = MethodLookup.method(-8863342805829733955L, key);
          try {
            unregisterHandlers.invoke(handlerTarget, handlerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          active = (ConsentItem) MethodLookup.field(-8863553554276610983L, key).get(this);
          break resolved;
        } catch (IllegalStateException caught) {
          error = caught;
        }
        throw unwrap(error);
      }
      Object[] stopArgs;
      argsReady: {
        reload: {
          IllegalStateException error;
          try {
            stopArgs = flags;
            if (keyLow < 0) {
              break argsReady;
            }
            if (stopArgs == null) {
              break reload;
            }
            Object[] checkArgs = MethodLookup.args(checkKey);
            Method check = MethodLookup.method(-8863267234749325170L, key);
            ConsentItem checked = active;
            boolean handled;
            try {
              handled = (Boolean) check.invoke(checked, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (handled) {
              return;
            }
          } catch (IllegalStateException caught) {
            try {
              throw unwrap(caught);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw unwrap(error);
            }
          }
          try {
            active = (ConsentItem) MethodLookup.field(-8863553554276610983L, key).get(this);
            break reload;
          } catch (IllegalStateException caught) {
            error = caught;
          }
          throw unwrap(error);
        }
        stopArgs = MethodLookup.args((short) stopHigh, (short) stopMid, stopLow);
      }
      Method stop = MethodLookup.method(-8863201333973128095L, key);
      ConsentItem target = active;
      Object[] callArgs = stopArgs;
      try {
        stop.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void disposeHandlers(long key) {
    try {
      long clearKey = key ^ 0x6f5c4a07c3c3L;
      Object target = MethodLookup.field(-6636882676453198059L, key).get(this);
      Object[] clearArgs = MethodLookup.args(clearKey);
      Method clear = MethodLookup.method(-6760080457858514192L, key);
      try {
        clear.invoke(target, clearArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Collection) MethodLookup.field(-6637480162761365337L, key).get(this))
          .forEach((Consumer<Callback>) handler -> {
        try {
          long lambdaKey = 86331213344035L;
          Object[] settingsArgs = MethodLookup.args(lambdaKey ^ 0x6f49f15d40b5L);
          Method settingsGetter = MethodLookup.method(-1282453519036268330L, lambdaKey);
          Object settings;
          try {
            settings = settingsGetter.invoke(this, settingsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] handlerArgs = MethodLookup.args(settings);
          Method apply = MethodLookup.method(-1282648638735910702L, lambdaKey);
          try {
            apply.invoke(handler, handlerArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ConsentKind getConfig(long key) {
    try {
      long statusKey = key ^ 0x2aad4b4fc272L;
      try {
        Object[] statusArgs = MethodLookup.args(statusKey);
        Method statusGetter = MethodLookup.method(-5864965575008570146L, key);
        Object status;
        try {
          status = statusGetter.invoke(this, statusArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] emptyArgs = MethodLookup.noArgs();
        Method valueGetter = MethodLookup.method(-6051039022448242224L, key);
        String value;
        try {
          value = (String) valueGetter.invoke(status, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (value == null) {
          return (ConsentKind) MethodLookup.field(-5777301424045673447L, key).get(null);
        }
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
      return (ConsentKind) MethodLookup.field(-5777208119735054096L, key).get(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  @Override
  public AccountHandle getSettings(long key) {
    try {
      long settingsKey = key ^ 0x151874bf54acL;
      try {
        Object target = MethodLookup.field(7847635510882662424L, key).get(this);
        Object[] settingsArgs = MethodLookup.args(settingsKey);
        Method settingsGetter = MethodLookup.method(7959041754357029775L, key);
        AccountHandle settings;
        try {
          settings = (AccountHandle) settingsGetter.invoke(target, settingsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && settings == null) {
          Object[] reportArgs = MethodLookup.args(1);
          Method report = MethodLookup.method(7847872201030458563L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return settings;
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void addListener(short keyHigh, short keyMid, Listener listener, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object target = MethodLookup.field(-1581499056118903357L, key).get(this);
      Object[] callArgs = MethodLookup.args(listener);
      Method add = MethodLookup.method(-1501859723763018798L, key);
      try {
        add.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void removeListener(Listener listener, long key) {
    try {
      Object target = MethodLookup.field(8252068621024974155L, key).get(this);
      Object[] callArgs = MethodLookup.args(listener);
      Method remove = MethodLookup.method(8329038633820534058L, key);
      try {
        remove.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void addHandler(Callback handler, long key) {
    try {
      Object target = MethodLookup.field(5238494818005926903L, key).get(this);
      Object[] callArgs = MethodLookup.args(handler);
      Method add = MethodLookup.method(5302767005429018989L, key);
      try {
        add.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void removeHandler(long key, Callback handler) {
    try {
      Object target = MethodLookup.field(-5773412886058949467L, key).get(this);
      Object[] callArgs = MethodLookup.args(handler);
      Method remove = MethodLookup.method(-5840074834507175857L, key);
      try {
        remove.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void throwIllegalState(int variant) {
    long key = 16596375282950L;
    String[] flags = ConsentKind.flags();
    String format;
    Object[] formatArgs;
    done: {
      IllegalStateException error;
      secondVariant: {
        IllegalStateException cause;
        failed: {
          try {
            format = decodeString(621665010 - 19923, -621665010 - 2969, (int) key);
            formatArgs = new Object[2];
            formatArgs[0] = decodeString(621665010 - 19924, -621665010 - 3353, (int) key);
            if (flags == null) {
              break done;
            }
            switch (variant) {
              case 1:
                break secondVariant;
              default:
                break;
            }
          } catch (IllegalStateException caught) {
            try {
              throw unwrap(caught);
            } catch (IllegalStateException rethrown) {
              cause = rethrown;
              break failed;
            }
          }
          try {
            try {
              formatArgs[1] = decodeString(621665010 - 19925, -621665010 - -20121, (int) key);
              if (flags == null) {
                break secondVariant;
              }
              break done;
            } catch (IllegalStateException caught) {
              cause = caught;
            }
          } catch (IllegalStateException caught) {
            error = caught;
            throw unwrap(error);
          }
        }
        try {
          throw unwrap(cause);
        } catch (IllegalStateException caught) {
          error = caught;
          throw unwrap(error);
        }
      }
      try {
        formatArgs[1] = decodeString(621665010 - 19926, -621665010 - -9286, (int) key);
        break done;
      } catch (IllegalStateException caught) {
        error = caught;
      }
      throw unwrap(error);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  private static IllegalStateException unwrap(IllegalStateException exception) {
    return exception;
  }

  // Decrypts the string in the given table slot and caches it.
  private static String decodeString(int id, int mask, int salt) {
    int slot = (id ^ salt ^ 0x2819) & 0xffff;
    if (RemoteSessionProxy.decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int base;
      switch (chars[0] & 0xff) {
        case 0:
          base = 63;
          break;
        case 1:
          base = 24;
          break;
        case 2:
          base = 51;
          break;
        case 3:
          base = 187;
          break;
        case 4:
          base = 71;
          break;
        case 5:
          base = 222;
          break;
        case 6:
          base = 142;
          break;
        case 7:
          base = 0;
          break;
        case 8:
          base = 57;
          break;
        case 9:
          base = 98;
          break;
        case 10:
          base = 75;
          break;
        case 11:
          base = 55;
          break;
        case 12:
          base = 17;
          break;
        case 13:
          base = 158;
          break;
        case 14:
          base = 140;
          break;
        case 15:
          base = 231;
          break;
        case 16:
          base = 201;
          break;
        case 17:
          base = 10;
          break;
        case 18:
          base = 127;
          break;
        case 19:
          base = 40;
          break;
        case 20:
          base = 205;
          break;
        case 21:
          base = 189;
          break;
        case 22:
          base = 120;
          break;
        case 23:
          base = 119;
          break;
        case 24:
          base = 238;
          break;
        case 25:
          base = 175;
          break;
        case 26:
          base = 227;
          break;
        case 27:
          base = 151;
          break;
        case 28:
          base = 54;
          break;
        case 29:
          base = 79;
          break;
        case 30:
          base = 214;
          break;
        case 31:
          base = 206;
          break;
        case 32:
          base = 35;
          break;
        case 33:
          base = 32;
          break;
        case 34:
          base = 48;
          break;
        case 35:
          base = 81;
          break;
        case 36:
          base = 141;
          break;
        case 37:
          base = 74;
          break;
        case 38:
          base = 186;
          break;
        case 39:
          base = 254;
          break;
        case 40:
          base = 244;
          break;
        case 41:
          base = 185;
          break;
        case 42:
          base = 131;
          break;
        case 43:
          base = 108;
          break;
        case 44:
          base = 170;
          break;
        case 45:
          base = 150;
          break;
        case 46:
          base = 137;
          break;
        case 47:
          base = 230;
          break;
        case 48:
          base = 62;
          break;
        case 49:
          base = 72;
          break;
        case 50:
          base = 211;
          break;
        case 51:
          base = 135;
          break;
        case 52:
          base = 106;
          break;
        case 53:
          base = 102;
          break;
        case 54:
          base = 198;
          break;
        case 55:
          base = 159;
          break;
        case 56:
          base = 164;
          break;
        case 57:
          base = 103;
          break;
        case 58:
          base = 83;
          break;
        case 59:
          base = 166;
          break;
        case 60:
          base = 171;
          break;
        case 61:
          base = 160;
          break;
        case 62:
          base = 36;
          break;
        case 63:
          base = 60;
          break;
        case 64:
          base = 145;
          break;
        case 65:
          base = 107;
          break;
        case 66:
          base = 234;
          break;
        case 67:
          base = 199;
          break;
        case 68:
          base = 194;
          break;
        case 69:
          base = 149;
          break;
        case 70:
          base = 121;
          break;
        case 71:
          base = 218;
          break;
        case 72:
          base = 233;
          break;
        case 73:
          base = 146;
          break;
        case 74:
          base = 18;
          break;
        case 75:
          base = 1;
          break;
        case 76:
          base = 242;
          break;
        case 77:
          base = 16;
          break;
        case 78:
          base = 209;
          break;
        case 79:
          base = 237;
          break;
        case 80:
          base = 126;
          break;
        case 81:
          base = 118;
          break;
        case 82:
          base = 85;
          break;
        case 83:
          base = 168;
          break;
        case 84:
          base = 247;
          break;
        case 85:
          base = 66;
          break;
        case 86:
          base = 192;
          break;
        case 87:
          base = 70;
          break;
        case 88:
          base = 239;
          break;
        case 89:
          base = 219;
          break;
        case 90:
          base = 77;
          break;
        case 91:
          base = 30;
          break;
        case 92:
          base = 197;
          break;
        case 93:
          base = 138;
          break;
        case 94:
          base = 68;
          break;
        case 95:
          base = 15;
          break;
        case 96:
          base = 252;
          break;
        case 97:
          base = 203;
          break;
        case 98:
          base = 3;
          break;
        case 99:
          base = 97;
          break;
        case 100:
          base = 58;
          break;
        case 101:
          base = 96;
          break;
        case 102:
          base = 7;
          break;
        case 103:
          base = 33;
          break;
        case 104:
          base = 110;
          break;
        case 105:
          base = 228;
          break;
        case 106:
          base = 105;
          break;
        case 107:
          base = 224;
          break;
        case 108:
          base = 76;
          break;
        case 109:
          base = 90;
          break;
        case 110:
          base = 169;
          break;
        case 111:
          base = 157;
          break;
        case 112:
          base = 86;
          break;
        case 113:
          base = 245;
          break;
        case 114:
          base = 210;
          break;
        case 115:
          base = 29;
          break;
        case 116:
          base = 163;
          break;
        case 117:
          base = 8;
          break;
        case 118:
          base = 215;
          break;
        case 119:
          base = 226;
          break;
        case 120:
          base = 53;
          break;
        case 121:
          base = 188;
          break;
        case 122:
          base = 190;
          break;
        case 123:
          base = 56;
          break;
        case 124:
          base = 94;
          break;
        case 125:
          base = 34;
          break;
        case 126:
          base = 64;
          break;
        case 127:
          base = 46;
          break;
        case 128:
          base = 125;
          break;
        case 129:
          base = 114;
          break;
        case 130:
          base = 155;
          break;
        case 131:
          base = 129;
          break;
        case 132:
          base = 208;
          break;
        case 133:
          base = 113;
          break;
        case 134:
          base = 19;
          break;
        case 135:
          base = 20;
          break;
        case 136:
          base = 13;
          break;
        case 137:
          base = 47;
          break;
        case 138:
          base = 91;
          break;
        case 139:
          base = 65;
          break;
        case 140:
          base = 133;
          break;
        case 141:
          base = 99;
          break;
        case 142:
          base = 52;
          break;
        case 143:
          base = 202;
          break;
        case 144:
          base = 229;
          break;
        case 145:
          base = 143;
          break;
        case 146:
          base = 148;
          break;
        case 147:
          base = 167;
          break;
        case 148:
          base = 67;
          break;
        case 149:
          base = 111;
          break;
        case 150:
          base = 100;
          break;
        case 151:
          base = 43;
          break;
        case 152:
          base = 176;
          break;
        case 153:
          base = 154;
          break;
        case 154:
          base = 174;
          break;
        case 155:
          base = 37;
          break;
        case 156:
          base = 147;
          break;
        case 157:
          base = 177;
          break;
        case 158:
          base = 180;
          break;
        case 159:
          base = 191;
          break;
        case 160:
          base = 14;
          break;
        case 161:
          base = 162;
          break;
        case 162:
          base = 236;
          break;
        case 163:
          base = 95;
          break;
        case 164:
          base = 221;
          break;
        case 165:
          base = 4;
          break;
        case 166:
          base = 42;
          break;
        case 167:
          base = 152;
          break;
        case 168:
          base = 104;
          break;
        case 169:
          base = 109;
          break;
        case 170:
          base = 216;
          break;
        case 171:
          base = 23;
          break;
        case 172:
          base = 249;
          break;
        case 173:
          base = 39;
          break;
        case 174:
          base = 101;
          break;
        case 175:
          base = 161;
          break;
        case 176:
          base = 84;
          break;
        case 177:
          base = 78;
          break;
        case 178:
          base = 246;
          break;
        case 179:
          base = 139;
          break;
        case 180:
          base = 38;
          break;
        case 181:
          base = 195;
          break;
        case 182:
          base = 130;
          break;
        case 183:
          base = 50;
          break;
        case 184:
          base = 240;
          break;
        case 185:
          base = 212;
          break;
        case 186:
          base = 128;
          break;
        case 187:
          base = 204;
          break;
        case 188:
          base = 61;
          break;
        case 189:
          base = 223;
          break;
        case 190:
          base = 31;
          break;
        case 191:
          base = 122;
          break;
        case 192:
          base = 251;
          break;
        case 193:
          base = 59;
          break;
        case 194:
          base = 73;
          break;
        case 195:
          base = 117;
          break;
        case 196:
          base = 217;
          break;
        case 197:
          base = 243;
          break;
        case 198:
          base = 253;
          break;
        case 199:
          base = 49;
          break;
        case 200:
          base = 136;
          break;
        case 201:
          base = 235;
          break;
        case 202:
          base = 165;
          break;
        case 203:
          base = 213;
          break;
        case 204:
          base = 116;
          break;
        case 205:
          base = 28;
          break;
        case 206:
          base = 69;
          break;
        case 207:
          base = 179;
          break;
        case 208:
          base = 123;
          break;
        case 209:
          base = 200;
          break;
        case 210:
          base = 89;
          break;
        case 211:
          base = 173;
          break;
        case 212:
          base = 134;
          break;
        case 213:
          base = 82;
          break;
        case 214:
          base = 92;
          break;
        case 215:
          base = 241;
          break;
        case 216:
          base = 182;
          break;
        case 217:
          base = 255;
          break;
        case 218:
          base = 183;
          break;
        case 219:
          base = 93;
          break;
        case 220:
          base = 9;
          break;
        case 221:
          base = 41;
          break;
        case 222:
          base = 115;
          break;
        case 223:
          base = 220;
          break;
        case 224:
          base = 196;
          break;
        case 225:
          base = 26;
          break;
        case 226:
          base = 11;
          break;
        case 227:
          base = 2;
          break;
        case 228:
          base = 22;
          break;
        case 229:
          base = 178;
          break;
        case 230:
          base = 225;
          break;
        case 231:
          base = 27;
          break;
        case 232:
          base = 172;
          break;
        case 233:
          base = 88;
          break;
        case 234:
          base = 6;
          break;
        case 235:
          base = 248;
          break;
        case 236:
          base = 184;
          break;
        case 237:
          base = 124;
          break;
        case 238:
          base = 45;
          break;
        case 239:
          base = 132;
          break;
        case 240:
          base = 44;
          break;
        case 241:
          base = 156;
          break;
        case 242:
          base = 181;
          break;
        case 243:
          base = 207;
          break;
        case 244:
          base = 193;
          break;
        case 245:
          base = 232;
          break;
        case 246:
          base = 25;
          break;
        case 247:
          base = 12;
          break;
        case 248:
          base = 153;
          break;
        case 249:
          base = 112;
          break;
        case 250:
          base = 5;
          break;
        case 251:
          base = 21;
          break;
        case 252:
          base = 144;
          break;
        case 253:
          base = 80;
          break;
        case 254:
          base = 250;
          break;
        default:
          base = 87;
          break;
      }
      int shift = base;
      int seed;
      int evenKey = ((seed = mask ^ salt) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      RemoteSessionProxy.decodedStrings[slot] = new String(chars).intern();
    }
    return RemoteSessionProxy.decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
