package com.intellij.ide.d.q;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Ww extends com.intellij.ide.d.X {
  public static final Key<String> N;
  private com.intellij.ide.d.N q;
  private com.intellij.ide.d.I a;
  private com.intellij.ide.d.T.I T;
  private final ConcurrentMap<String, W3> y;
  private static final String[] b;
  private static final String[] c;

  // Unpacks the encoded string table and creates the key.
  static {
    long stringKey = 5078608460570L;
    String[] table = new String[16];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0005';
    int position = -1;
    decode: while (true) {
      int mask = 57;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int phase = -1;
      while (true) {
        int currentPhase = phase;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentMask = mask;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (limit <= index) {
              String value = new String(buffer).intern();
              switch (currentPhase) {
                case 0:
                  table[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  b = table;
                  c = new String[16];
                  N = Key.create(b(-1957137240 - -8777, -1957137240 - -(char) -32082, (int) stringKey));
                  break decode;
                default:
                  table[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue decode;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u001c';
                  position = -1;
                  break;
              }
              mask = 24;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              phase = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorMask = currentMask;
          char[] target = buffer;
          int slot = index;
          while (true) {
            char original = target[slot];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 86;
                break;
              case 1:
                salt = 121;
                break;
              case 2:
                salt = 87;
                break;
              case 3:
                salt = 82;
                break;
              case 4:
                salt = 22;
                break;
              case 5:
                salt = 40;
                break;
              default:
                salt = 46;
                break;
            }
            target[slot] = (char) (original ^ (xorMask ^ salt));
            index++;
            if (currentMask != 0) {
              ready = 1;
              break;
            }
            xorMask = currentMask;
            target = buffer;
            slot = currentMask;
          }
        }
      }
    }
  }

  public Ww() {
    super();
    long key = 51588979939302L;
    long lookupKey = key ^ 0x6193d3ddf20aL;
    long delegateKey = key ^ 0x28f8cf75beb6L;
    long settingsKey = key ^ 0x5f6454242eadL;
    int settingsHigh = (int) (settingsKey >>> 48);
    int settingsMiddle = (int) (settingsKey << 16 >>> 48);
    int settingsLow = (int) (settingsKey << 32 >>> 32);
    long nameKey = key ^ 0x7546c5d4c9a5L;
    long tokenKey = key ^ 0x5173ad401caeL;
    int tokenHigh = (int) (tokenKey >>> 48);
    int tokenMiddle = (int) (tokenKey << 16 >>> 48);
    int tokenLow = (int) (tokenKey << 32 >>> 32);
    long transportKey = key ^ 0x42606e4d147bL;
    try {
      String marker = W3.d_4();
      y = new ConcurrentHashMap<>();
      o holder = new o();
      com.jetbrains.codeWithMe.model.p.c(-3008359023190857245L, key).set(null, holder);
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.p.a(ApplicationNamesInfo.getInstance()
        .getLowercaseProductName(), lookupKey);
      Method lookupMethod = com.jetbrains.codeWithMe.model.p.d(-3009568804729046459L, key);
      com.intellij.ide.d.Z source;
      try {
        source = (com.intellij.ide.d.Z) lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      resolve: {
        try {
          if (marker != null) {
            return;
          }
          if (source != null) {
            break resolve;
          }
        } catch (IllegalStateException error) {
          throw a(error);
        }
        source = (com.intellij.ide.d.Z) com.jetbrains.codeWithMe.model.p.c(-3010604723981126508L, key).get(null);
      }
      a = new dd(delegateKey, source);
      q = new com.intellij.ide.d.N((short) settingsHigh, source, (short) settingsMiddle, settingsLow);
      Object[] nameArgs = com.jetbrains.codeWithMe.model.p.a(nameKey);
      Method nameMethod = com.jetbrains.codeWithMe.model.p.d(-2998802099744168117L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(source, nameArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      T = new com.intellij.ide.d.T.I(new com.intellij.ide.filecache.W((short) tokenHigh, (short) tokenMiddle, tokenLow, name), transportKey);
      com.jetbrains.codeWithMe.model.p.c(-2990462379807664370L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public static synchronized Ww W_11(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long checkKey = key ^ 0x2701d7f4b8a7L;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMiddle = (int) (checkKey << 16 >>> 48);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long existingKey = key ^ 0x5336bd238e48L;
      long registerKey = key ^ 0xc076dea79c8L;
      String marker = W3.d_4();
      com.intellij.ide.d.X instance;
      resolve: {
        try {
          Object[] checkArgs = com.jetbrains.codeWithMe.model.p.a((short) checkHigh, (short) checkMiddle, checkLow);
          Method checkMethod = com.jetbrains.codeWithMe.model.p.d(1221814848057597573L, key);
          boolean available;
          try {
            available = (Boolean) checkMethod.invoke(null, checkArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
          if (available) {
            Object[] existingArgs = com.jetbrains.codeWithMe.model.p.a(existingKey);
            Method existingMethod = com.jetbrains.codeWithMe.model.p.d(1179767342737292504L, key);
            try {
              instance = (com.intellij.ide.d.X) existingMethod.invoke(null, existingArgs);
              break resolve;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          }
        } catch (IllegalStateException error) {
          throw a(error);
        }
        Object[] registerArgs = com.jetbrains.codeWithMe.model.p.a(new Ww(), registerKey);
        Method registerMethod = com.jetbrains.codeWithMe.model.p.d(1221630613118696962L, key);
        try {
          instance = (com.intellij.ide.d.X) registerMethod.invoke(null, registerArgs);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
      }
      com.intellij.ide.d.X checked;
      check: {
        IllegalStateException failure;
        try {
          checked = instance;
          if (marker != null) {
            break check;
          }
          if (!(checked instanceof Ww)) {
            return null;
          }
        } catch (IllegalStateException error) {
          try {
            throw a(error);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw a(failure);
          }
        }
        try {
          checked = instance;
          break check;
        } catch (IllegalStateException error) {
          failure = error;
        }
        throw a(failure);
      }
      return (Ww) checked;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public W3 W(short keyHigh, short keyMiddle, int keyLow, String id, Function factory) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object sessions = com.jetbrains.codeWithMe.model.p.c(6441330647668723976L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.p.a(id, factory);
      Method method = com.jetbrains.codeWithMe.model.p.d(6442165335649032306L, key);
      Object result;
      try {
        result = method.invoke(sessions, args);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      return (W3) result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public W3 d(String id, long key) {
    try {
      Object sessions = com.jetbrains.codeWithMe.model.p.c(5427195076751360829L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.p.a(id);
      Method method = com.jetbrains.codeWithMe.model.p.d(5427589953499987324L, key);
      Object result;
      try {
        result = method.invoke(sessions, args);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      return (W3) result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public W3 W(long key, String id) {
    try {
      long initKey = key ^ 0x15c903a1112cL;
      int initHigh = (int) (initKey >>> 48);
      int initMiddle = (int) (initKey << 16 >>> 48);
      int initLow = (int) (initKey << 32 >>> 32);
      String marker = W3.d_4();
      Object sessions = com.jetbrains.codeWithMe.model.p.c(9130303759392093913L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.p.a(id);
      Method method = com.jetbrains.codeWithMe.model.p.d(9130738400594895094L, key);
      Object result;
      try {
        result = method.invoke(sessions, args);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      W3 session = (W3) result;
      W3 found;
      IllegalStateException failure;
      try {
        found = session;
        if (marker != null) {
          return found;
        }
        if (found == null) {
          found = session;
          return found;
        }
      } catch (IllegalStateException error) {
        try {
          throw a(error);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        Object[] initArgs = com.jetbrains.codeWithMe.model.p.a((short) initHigh, (short) initMiddle, initLow);
        Method initMethod = com.jetbrains.codeWithMe.model.p.d(9117837279222913859L, key);
        try {
          initMethod.invoke(session, initArgs);
          found = session;
          return found;
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
      } catch (IllegalStateException error) {
        failure = error;
      }
      throw a(failure);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public Iterable W_4(long key) {
    try {
      try {
        Object[] args = com.jetbrains.codeWithMe.model.p.d();
        Method method = com.jetbrains.codeWithMe.model.p.d(3575733844986597607L, key);
        List providers;
        try {
          providers = (List) method.invoke(null, args);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        if (key >= 0L && providers == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(0);
          Method failMethod = com.jetbrains.codeWithMe.model.p.d(3594064322969985893L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        }
        return providers;
      } catch (IllegalStateException error) {
        throw a(error);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public boolean S(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      String marker = W3.d_4();
      try {
        Object sessions = com.jetbrains.codeWithMe.model.p.c(7207239408396905577L, key).get(this);
        Object[] args = com.jetbrains.codeWithMe.model.p.d();
        Method method = com.jetbrains.codeWithMe.model.p.d(7221888238015175444L, key);
        boolean result;
        try {
          result = (Boolean) method.invoke(sessions, args);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        if (marker == null) {
          result = !result;
        }
        return result;
      } catch (IllegalStateException error) {
        throw a(error);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void W(@Nullable String first, @Nullable String second, long key, com.intellij.ide.d.w listener) {}

  @Override
  public void W(@NotNull long key, @NotNull com.intellij.ide.d.D handler) {
    try {
      try {
        if (key >= 0L && handler == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(1);
          Method failMethod = com.jetbrains.codeWithMe.model.p.d(2478621219382554848L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        }
        return;
      } catch (IllegalStateException error) {
        throw a(error);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public com.intellij.ide.d.K W_5(long key) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.p.a(com.jetbrains.codeWithMe.model.p.c(8762810439613654312L, key)
        .get(this));
      Method method = com.jetbrains.codeWithMe.model.p.d(8762780340081104179L, key);
      try {
        return (com.intellij.ide.d.K) method.invoke(this, args);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private com.intellij.ide.d.K W(com.intellij.ide.d.T.I config) {
    return new dH(this, config);
  }

  @Override
  @NotNull
  public com.intellij.ide.d.N W_3(long key) {
    try {
      long sessionKey = key ^ 0L;
      String marker = W3.d_4();
      Object sessions = com.jetbrains.codeWithMe.model.p.c(2463311370843974211L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.p.d();
      Method valuesMethod = com.jetbrains.codeWithMe.model.p.d(2463410306365796733L, key);
      Object values;
      try {
        values = valuesMethod.invoke(sessions, valuesArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.p.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.p.d(2498569457153614384L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object current;
      found: {
        fallback: {
          IllegalStateException failure;
          try {
            current = iterator;
            InvocationTargetException invocationError;
            if (key > 0L) {
              if (marker != null) {
                break found;
              }
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.p.d();
              Method hasNextMethod = com.jetbrains.codeWithMe.model.p.d(2496946780520441509L, key);
              Object target = current;
              try {
                current = hasNextMethod.invoke(target, hasNextArgs);
              } catch (InvocationTargetException error) {
                invocationError = error;
                throw invocationError.getTargetException();
              }
            }
            boolean hasNext;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              hasNext = (Boolean) current;
            } catch (InvocationTargetException error) {
              invocationError = error;
              throw invocationError.getTargetException();
            }
            if (!hasNext) {
              break fallback;
            }
          } catch (IllegalStateException error) {
            try {
              throw a(error);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.p.d();
            Method nextMethod = com.jetbrains.codeWithMe.model.p.d(2496464939581457300L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
              break found;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          } catch (IllegalStateException error) {
            failure = error;
          }
          throw a(failure);
        }
        try {
          com.intellij.ide.d.N settings = (com.intellij.ide.d.N) com.jetbrains.codeWithMe.model.p.c(2462928262056206136L,
            key).get(this);
          if (key >= 0L && settings == null) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(3);
            Method failMethod = com.jetbrains.codeWithMe.model.p.d(2463355372053852330L, key);
            try {
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          }
          return settings;
        } catch (IllegalStateException error) {
          throw a(error);
        }
      }
      W3 session = (W3) current;
      try {
        Object[] args = com.jetbrains.codeWithMe.model.p.a(sessionKey);
        Method method = com.jetbrains.codeWithMe.model.p.d(2482449412762540629L, key);
        com.intellij.ide.d.N settings;
        try {
          settings = (com.intellij.ide.d.N) method.invoke(session, args);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        if (key >= 0L && settings == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(2);
          Method failMethod = com.jetbrains.codeWithMe.model.p.d(2463355372053852330L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        }
        return settings;
      } catch (IllegalStateException error) {
        throw a(error);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public String W_6(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long settingsKey = key ^ 0xf824c841f7aL;
      long detailsKey = key ^ 0x1b3257a921b6L;
      long textKey = key ^ 0x5698d238128dL;
      Object[] settingsArgs = com.jetbrains.codeWithMe.model.p.a(settingsKey);
      Method settingsMethod = com.jetbrains.codeWithMe.model.p.d(941598697950474818L, key);
      Object settings;
      try {
        settings = settingsMethod.invoke(this, settingsArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] detailsArgs = com.jetbrains.codeWithMe.model.p.a(detailsKey);
      Method detailsMethod = com.jetbrains.codeWithMe.model.p.d(989483527029719778L, key);
      Object details;
      try {
        details = detailsMethod.invoke(settings, detailsArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] textArgs = com.jetbrains.codeWithMe.model.p.a(textKey);
      Method textMethod = com.jetbrains.codeWithMe.model.p.d(957646860743441507L, key);
      String text;
      try {
        text = (String) textMethod.invoke(details, textArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      return text + b(-1765643970 + -(char) -14310, 1765643970 + (char) -24007, (int) key);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.d.I W_8(long key) {
    try {
      long sessionKey = key ^ 0L;
      String marker = W3.d_4();
      Object sessions = com.jetbrains.codeWithMe.model.p.c(1326403706334468612L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.p.d();
      Method valuesMethod = com.jetbrains.codeWithMe.model.p.d(1326572978640388410L, key);
      Object values;
      try {
        values = valuesMethod.invoke(sessions, valuesArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.p.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.p.d(1363348417778946679L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object current;
      found: {
        fallback: {
          IllegalStateException failure;
          try {
            current = iterator;
            InvocationTargetException invocationError;
            if (key >= 0L) {
              if (marker != null) {
                break found;
              }
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.p.d();
              Method hasNextMethod = com.jetbrains.codeWithMe.model.p.d(1360591047612159714L, key);
              Object target = current;
              try {
                current = hasNextMethod.invoke(target, hasNextArgs);
              } catch (InvocationTargetException error) {
                invocationError = error;
                throw invocationError.getTargetException();
              }
            }
            boolean hasNext;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              hasNext = (Boolean) current;
            } catch (InvocationTargetException error) {
              invocationError = error;
              throw invocationError.getTargetException();
            }
            if (!hasNext) {
              break fallback;
            }
          } catch (IllegalStateException error) {
            try {
              throw a(error);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.p.d();
            Method nextMethod = com.jetbrains.codeWithMe.model.p.d(1360680986743829459L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
              break found;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          } catch (IllegalStateException error) {
            failure = error;
          }
          throw a(failure);
        }
        try {
          com.intellij.ide.d.I info = (com.intellij.ide.d.I) com.jetbrains.codeWithMe.model.p.c(1326679332942760051L,
            key).get(this);
          if (key >= 0L && info == null) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(5);
            Method failMethod = com.jetbrains.codeWithMe.model.p.d(1326518102444720365L, key);
            try {
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          }
          return info;
        } catch (IllegalStateException error) {
          throw a(error);
        }
      }
      W3 session = (W3) current;
      try {
        Object[] args = com.jetbrains.codeWithMe.model.p.a(sessionKey);
        Method method = com.jetbrains.codeWithMe.model.p.d(1351297442970411327L, key);
        com.intellij.ide.d.I info;
        try {
          info = (com.intellij.ide.d.I) method.invoke(session, args);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        if (key > 0L && info == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(4);
          Method failMethod = com.jetbrains.codeWithMe.model.p.d(1326518102444720365L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        }
        return info;
      } catch (IllegalStateException error) {
        throw a(error);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public Deferred W_9(long key) {
    try {
      long asyncKey = key ^ 0x5ea1c0531e96L;
      try {
        Object[] args = com.jetbrains.codeWithMe.model.p.a(asyncKey, GlobalScope.INSTANCE, (Supplier<List>) () -> {
          try {
            long lambdaKey = 97146046757529L;
            long loadKey = lambdaKey ^ 0x643263f0c522L;
            long awaitKey = lambdaKey ^ 0x72723df07895L;
            String marker = W3.d_4();
            SmartList results = new SmartList();
            Object sessions = com.jetbrains.codeWithMe.model.p.c(-4952534859144596695L, lambdaKey).get(this);
            Object[] valuesArgs = com.jetbrains.codeWithMe.model.p.d();
            Method valuesMethod = com.jetbrains.codeWithMe.model.p.d(-4952352147890001897L, lambdaKey);
            Object values;
            try {
              values = valuesMethod.invoke(sessions, valuesArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.p.d();
            Method iteratorMethod = com.jetbrains.codeWithMe.model.p.d(-4916016800691405990L, lambdaKey);
            Iterator iterator;
            try {
              iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
            while (true) {
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.p.d();
              Method hasNextMethod = com.jetbrains.codeWithMe.model.p.d(-4914393986650701873L, lambdaKey);
              boolean hasNext;
              try {
                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
              } catch (InvocationTargetException error) {
                throw error.getTargetException();
              }
              if (!hasNext) {
                break;
              }
              Object[] nextArgs = com.jetbrains.codeWithMe.model.p.d();
              Method nextMethod = com.jetbrains.codeWithMe.model.p.d(-4913630842466608386L, lambdaKey);
              Object next;
              try {
                next = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException error) {
                throw error.getTargetException();
              }
              W3 session = (W3) next;
              Object[] loadArgs = com.jetbrains.codeWithMe.model.p.a(loadKey);
              Method loadMethod = com.jetbrains.codeWithMe.model.p.d(-4957972668020163351L, lambdaKey);
              Deferred pending;
              try {
                pending = (Deferred) loadMethod.invoke(session, loadArgs);
              } catch (InvocationTargetException error) {
                throw error.getTargetException();
              }
              try {
                Object[] awaitArgs = com.jetbrains.codeWithMe.model.p.a(awaitKey, pending);
                Method awaitMethod = com.jetbrains.codeWithMe.model.p.d(-4945607252167508222L, lambdaKey);
                try {
                  awaitMethod.invoke(null, awaitArgs);
                } catch (InvocationTargetException error) {
                  throw error.getTargetException();
                }
                if (marker != null) {
                  return results;
                }
                Object[] addArgs = com.jetbrains.codeWithMe.model.p.a(pending.getCompleted());
                Method addMethod = com.jetbrains.codeWithMe.model.p.d(-4956519717748881148L, lambdaKey);
                try {
                  addMethod.invoke(results, addArgs);
                } catch (InvocationTargetException error) {
                  throw error.getTargetException();
                }
                if (marker == null) {
                  continue;
                }
              } catch (IllegalStateException error) {
                throw a(error);
              }
              break;
            }
            return results;
          } catch (Throwable thrown) {
            throw rethrow$(thrown);
          }
        });
        Method method = com.jetbrains.codeWithMe.model.p.d(9107939999540081484L, key);
        Deferred deferred;
        try {
          deferred = (Deferred) method.invoke(null, args);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        if (key > 0L && deferred == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(6);
          Method failMethod = com.jetbrains.codeWithMe.model.p.d(9108393839429070050L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        }
        return deferred;
      } catch (IllegalStateException error) {
        throw a(error);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public static void W(Future future, @NotNull long key, @NotNull com.intellij.ide.d.T.Wc callback) {
    try {
      try {
        if (key <= 0L) {
          return;
        }
        if (callback == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(7);
          Method failMethod = com.jetbrains.codeWithMe.model.p.d(-3653117475395788856L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        }
      } catch (IllegalStateException error) {
        throw a(error);
      }
      SwingUtilities.invokeLater(new Wy(future, callback));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  static Iterator W(@NotNull long key, @NotNull Collection collection) {
    try {
      String marker = W3.d_4();
      Object source;
      loaded: {
        checked: {
          IllegalStateException failure;
          try {
            source = collection;
            if (marker != null) {
              break loaded;
            }
            if (source != null) {
              break checked;
            }
          } catch (IllegalStateException error) {
            try {
              throw a(error);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(8);
            Method failMethod = com.jetbrains.codeWithMe.model.p.d(7419096178254853232L, key);
            try {
              failMethod.invoke(null, failArgs);
              break checked;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          } catch (IllegalStateException error) {
            failure = error;
          }
          throw a(failure);
        }
        CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
        Object[] joinArgs = com.jetbrains.codeWithMe.model.p.d();
        Method joinMethod = com.jetbrains.codeWithMe.model.p.d(7420132717764509456L, key);
        try {
          source = joinMethod.invoke(enabledPluginRawList, joinArgs);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
      }
      List plugins = (List) source;
      Object[] streamArgs = com.jetbrains.codeWithMe.model.p.d();
      Method streamMethod = com.jetbrains.codeWithMe.model.p.d(7421925375701832310L, key);
      Object stream;
      try {
        stream = streamMethod.invoke(collection, streamArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.p.a((Function<com.intellij.ide.d.d.y, PluginId>) entry -> {
        try {
          long lambdaKey = 58597547083232L;
          long idKey = lambdaKey ^ 0x7b8f921b3d6dL;
          Object[] idArgs = com.jetbrains.codeWithMe.model.p.a((short) (int) (idKey >>> 48),
            (short) (int) (idKey << 16 >>> 48), (int) (idKey << 32 >>> 32));
          Method idMethod = com.jetbrains.codeWithMe.model.p.d(-8925120568534607743L, lambdaKey);
          try {
            return (PluginId) idMethod.invoke(entry, idArgs);
          } catch (InvocationTargetException error) {
            throw error.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      });
      Method mapMethod = com.jetbrains.codeWithMe.model.p.d(7417008681166765704L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(stream, mapArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] collectorArgs = com.jetbrains.codeWithMe.model.p.d();
      Method collectorMethod = com.jetbrains.codeWithMe.model.p.d(7418785367959115293L, key);
      Object collector;
      try {
        collector = collectorMethod.invoke(null, collectorArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Object[] collectArgs = com.jetbrains.codeWithMe.model.p.a(collector);
      Method collectMethod = com.jetbrains.codeWithMe.model.p.d(7413212877185520060L, key);
      Object collected;
      try {
        collected = collectMethod.invoke(mapped, collectArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      Set knownIds = (Set) collected;
      ArrayList result = new ArrayList<>(collection);
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.p.d();
      Method iteratorMethod = com.jetbrains.codeWithMe.model.p.d(7385845394012506155L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(plugins, iteratorArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.p.d();
        Method hasNextMethod = com.jetbrains.codeWithMe.model.p.d(7384948859291476607L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        Iterator current = null;
        int finished;
        if (hasNext) {
          current = iterator;
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          if (finished != 0) {
            Object[] resultIteratorArgs = com.jetbrains.codeWithMe.model.p.d();
            Method resultIteratorMethod = com.jetbrains.codeWithMe.model.p.d(7385845394012506155L, key);
            try {
              current = (Iterator) resultIteratorMethod.invoke(result, resultIteratorArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
            if (key < 0L) {
              finished = 0;
              continue;
            }
          } else if (key >= 0L && marker == null) {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.p.d();
            Method nextMethod = com.jetbrains.codeWithMe.model.p.d(7385707267468756814L, key);
            Object next;
            try {
              next = nextMethod.invoke(current, nextArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) next;
            Object[] containsArgs = com.jetbrains.codeWithMe.model.p.a(descriptor.getPluginId());
            Method containsMethod = com.jetbrains.codeWithMe.model.p.d(7415857328541383678L, key);
            boolean known;
            try {
              known = (Boolean) containsMethod.invoke(knownIds, containsArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
            String check;
            if (!known) {
              String productCode = descriptor.getProductCode();
              try {
                check = productCode;
                if (key > 0L) {
                  if (check != null) {
                    Object[] refArgs = com.jetbrains.codeWithMe.model.p.a(descriptor);
                    Method refMethod = com.jetbrains.codeWithMe.model.p.d(7413998079631823342L, key);
                    Object ref;
                    try {
                      ref = refMethod.invoke(null, refArgs);
                    } catch (InvocationTargetException error) {
                      throw error.getTargetException();
                    }
                    Object[] addArgs = com.jetbrains.codeWithMe.model.p.a(ref);
                    Method addMethod = com.jetbrains.codeWithMe.model.p.d(7387852803617264820L, key);
                    try {
                      addMethod.invoke(result, addArgs);
                    } catch (InvocationTargetException error) {
                      throw error.getTargetException();
                    }
                  }
                  check = marker;
                }
              } catch (IllegalStateException error) {
                throw a(error);
              }
            } else {
              check = marker;
            }
            if (check != null) {
              finished = 1;
              continue;
            }
            break;
          }
          try {
            if (key >= 0L && current == null) {
              Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(9);
              Method failMethod = com.jetbrains.codeWithMe.model.p.d(7419096178254853232L, key);
              try {
                failMethod.invoke(null, failArgs);
              } catch (InvocationTargetException error) {
                throw error.getTargetException();
              }
            }
            return current;
          } catch (IllegalStateException error) {
            throw a(error);
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Throws the error for a failed parameter or return value check.
  private static void S(int code) {
    long key = 113513657541243L;
    String marker = W3.d_4();
    String format;
    pickFormat: {
      try {
        switch (code) {
          case 1:
          case 7:
          case 8:
            break;
          default:
            format = b(-1966836420 + -(char) -6743, -1966836420 - 30190, (int) key);
            break pickFormat;
        }
      } catch (IllegalStateException error) {
        throw a(error);
      }
      format = b(-1966836420 + -(char) -6742, 1966836420 + (char) -5987, (int) key);
    }
    int size;
    pickSize: {
      IllegalStateException failure;
      try {
        size = code;
        if (marker != null) {
          break pickSize;
        }
        switch (size) {
          case 1:
          case 7:
          case 8:
            size = 3;
            break pickSize;
          default:
            break;
        }
      } catch (IllegalStateException error) {
        try {
          throw a(error);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        size = 2;
        break pickSize;
      } catch (IllegalStateException error) {
        failure = error;
      }
      throw a(failure);
    }
    Object[] formatArgs;
    first: {
      IllegalStateException failure;
      firstCase8: {
        IllegalStateException nestedFailure;
        firstError: {
          firstCase1: {
            IllegalStateException innerFailure;
            firstCatch: {
              try {
                formatArgs = new Object[size];
                if (marker != null) {
                  break first;
                }
                switch (code) {
                  case 1:
                  case 7:
                    break firstCase1;
                  case 8:
                    break firstCase8;
                  default:
                    break;
                }
              } catch (IllegalStateException error) {
                try {
                  throw a(error);
                } catch (IllegalStateException rethrown) {
                  innerFailure = rethrown;
                  break firstCatch;
                }
              }
              try {
                try {
                  formatArgs[0] = b(-1966836420 + -(char) -6745, -1966836420 + -(char) -15300, (int) key);
                  if (marker != null) {
                    break firstCase1;
                  }
                  break first;
                } catch (IllegalStateException error) {
                  innerFailure = error;
                }
              } catch (IllegalStateException error) {
                nestedFailure = error;
                break firstError;
              }
            }
            try {
              throw a(innerFailure);
            } catch (IllegalStateException error) {
              nestedFailure = error;
              break firstError;
            }
          }
          try {
            try {
              formatArgs[0] = b(-1966836420 + -(char) -6744, 1966836420 + (char) -6832, (int) key);
              if (marker != null) {
                break firstCase8;
              }
              break first;
            } catch (IllegalStateException error) {
              nestedFailure = error;
            }
          } catch (IllegalStateException error) {
            failure = error;
            throw a(failure);
          }
        }
        try {
          throw a(nestedFailure);
        } catch (IllegalStateException error) {
          failure = error;
          throw a(failure);
        }
      }
      try {
        formatArgs[0] = b(-1966836420 + -(char) -6747, -1966836420 + -(char) -17778, (int) key);
        break first;
      } catch (IllegalStateException error) {
        failure = error;
      }
      throw a(failure);
    }
    second: {
      IllegalStateException failure;
      secondCase9: {
        IllegalStateException nestedFailure;
        secondError6: {
          secondCase6: {
            IllegalStateException innerFailure;
            secondError4: {
              secondCase4: {
                IllegalStateException deepFailure;
                secondError2: {
                  secondCase2: {
                    IllegalStateException deepestFailure;
                    secondCatch: {
                      try {
                        switch (code) {
                          case 1:
                          case 7:
                          case 8:
                            break;
                          case 2:
                          case 3:
                            break secondCase2;
                          case 4:
                          case 5:
                            break secondCase4;
                          case 6:
                            break secondCase6;
                          case 9:
                            break secondCase9;
                          default:
                            formatArgs[1] = b(-1966836420 + -(char) -6746,
                              1966836420 + (char) -17126, (int) key);
                            if (marker != null) {
                              break;
                            }
                            break second;
                        }
                      } catch (IllegalStateException error) {
                        try {
                          throw a(error);
                        } catch (IllegalStateException rethrown) {
                          deepestFailure = rethrown;
                          break secondCatch;
                        }
                      }
                      try {
                        try {
                          formatArgs[1] = b(-1966836420 + -(char) -6749, -1966836420 + -(char) -28953,
                            (int) key);
                          if (marker != null) {
                            break secondCase2;
                          }
                          break second;
                        } catch (IllegalStateException error) {
                          deepestFailure = error;
                        }
                      } catch (IllegalStateException error) {
                        deepFailure = error;
                        break secondError2;
                      }
                    }
                    try {
                      throw a(deepestFailure);
                    } catch (IllegalStateException error) {
                      deepFailure = error;
                      break secondError2;
                    }
                  }
                  try {
                    try {
                      formatArgs[1] = b(-1966836420 + -(char) -6748, -1966836420 + -(char) -27073,
                        (int) key);
                      if (marker != null) {
                        break secondCase4;
                      }
                      break second;
                    } catch (IllegalStateException error) {
                      deepFailure = error;
                    }
                  } catch (IllegalStateException error) {
                    innerFailure = error;
                    break secondError4;
                  }
                }
                try {
                  throw a(deepFailure);
                } catch (IllegalStateException error) {
                  innerFailure = error;
                  break secondError4;
                }
              }
              try {
                try {
                  formatArgs[1] = b(-1966836420 + -(char) -6751, -1966836420 + -(char) -21978, (int) key);
                  if (marker != null) {
                    break secondCase6;
                  }
                  break second;
                } catch (IllegalStateException error) {
                  innerFailure = error;
                }
              } catch (IllegalStateException error) {
                nestedFailure = error;
                break secondError6;
              }
            }
            try {
              throw a(innerFailure);
            } catch (IllegalStateException error) {
              nestedFailure = error;
              break secondError6;
            }
          }
          try {
            try {
              formatArgs[1] = b(-1966836420 + -(char) -6750, -1966836420 + -(char) -32758, (int) key);
              if (marker != null) {
                break secondCase9;
              }
              break second;
            } catch (IllegalStateException error) {
              nestedFailure = error;
            }
          } catch (IllegalStateException error) {
            failure = error;
            throw a(failure);
          }
        }
        try {
          throw a(nestedFailure);
        } catch (IllegalStateException error) {
          failure = error;
          throw a(failure);
        }
      }
      try {
        formatArgs[1] = b(-1966836420 + -(char) -6753, -1966836420 + -(char) -15192, (int) key);
        break second;
      } catch (IllegalStateException error) {
        failure = error;
      }
      throw a(failure);
    }
    third: {
      IllegalStateException failure;
      thirdCase8: {
        IllegalStateException nestedFailure;
        thirdError: {
          thirdCase7: {
            IllegalStateException innerFailure;
            thirdCatch: {
              try {
                switch (code) {
                  case 1:
                    break;
                  case 7:
                    break thirdCase7;
                  case 8:
                    break thirdCase8;
                  default:
                    if (marker != null) {
                      break;
                    }
                    break third;
                }
              } catch (IllegalStateException error) {
                try {
                  throw a(error);
                } catch (IllegalStateException rethrown) {
                  innerFailure = rethrown;
                  break thirdCatch;
                }
              }
              try {
                try {
                  formatArgs[2] = b(-1966836420 + -(char) -6752, -1966836420 + -(char) -32372, (int) key);
                  if (marker != null) {
                    break thirdCase7;
                  }
                  break third;
                } catch (IllegalStateException error) {
                  innerFailure = error;
                }
              } catch (IllegalStateException error) {
                nestedFailure = error;
                break thirdError;
              }
            }
            try {
              throw a(innerFailure);
            } catch (IllegalStateException error) {
              nestedFailure = error;
              break thirdError;
            }
          }
          try {
            try {
              formatArgs[2] = b(-1966836420 + -(char) -6755, 1966836420 + (char) -19482, (int) key);
              if (marker != null) {
                break thirdCase8;
              }
              break third;
            } catch (IllegalStateException error) {
              nestedFailure = error;
            }
          } catch (IllegalStateException error) {
            failure = error;
            throw a(failure);
          }
        }
        try {
          throw a(nestedFailure);
        } catch (IllegalStateException error) {
          failure = error;
          throw a(failure);
        }
      }
      try {
        formatArgs[2] = b(-1966836420 + -(char) -6754, -1966836420 - 31120, (int) key);
        break third;
      } catch (IllegalStateException error) {
        failure = error;
      }
      throw a(failure);
    }
    RuntimeException exception;
    build: {
      String message;
      try {
        message = String.format(format, formatArgs);
        switch (code) {
          case 1:
          case 7:
          case 8:
            break;
          default:
            exception = new IllegalStateException(message);
            break build;
        }
      } catch (IllegalStateException error) {
        throw a(error);
      }
      exception = new IllegalArgumentException(message);
    }
    throw exception;
  }

  private static IllegalStateException a(IllegalStateException error) {
    return error;
  }

  // Decodes an entry of the string table once and caches it.
  private static String b(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffffadea) & 0xffff;
    if (Ww.c[slot] == null) {
      char[] chars = b[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 200;
          break;
        case 1:
          offset = 195;
          break;
        case 2:
          offset = 214;
          break;
        case 3:
          offset = 185;
          break;
        case 4:
          offset = 223;
          break;
        case 5:
          offset = 13;
          break;
        case 6:
          offset = 177;
          break;
        case 7:
          offset = 78;
          break;
        case 8:
          offset = 31;
          break;
        case 9:
          offset = 133;
          break;
        case 10:
          offset = 171;
          break;
        case 11:
          offset = 17;
          break;
        case 12:
          offset = 68;
          break;
        case 13:
          offset = 79;
          break;
        case 14:
          offset = 29;
          break;
        case 15:
          offset = 2;
          break;
        case 16:
          offset = 115;
          break;
        case 17:
          offset = 59;
          break;
        case 18:
          offset = 89;
          break;
        case 19:
          offset = 226;
          break;
        case 20:
          offset = 96;
          break;
        case 21:
          offset = 251;
          break;
        case 22:
          offset = 178;
          break;
        case 23:
          offset = 30;
          break;
        case 24:
          offset = 63;
          break;
        case 25:
          offset = 19;
          break;
        case 26:
          offset = 249;
          break;
        case 27:
          offset = 245;
          break;
        case 28:
          offset = 146;
          break;
        case 29:
          offset = 144;
          break;
        case 30:
          offset = 114;
          break;
        case 31:
          offset = 183;
          break;
        case 32:
          offset = 73;
          break;
        case 33:
          offset = 119;
          break;
        case 34:
          offset = 149;
          break;
        case 35:
          offset = 153;
          break;
        case 36:
          offset = 36;
          break;
        case 37:
          offset = 11;
          break;
        case 38:
          offset = 180;
          break;
        case 39:
          offset = 110;
          break;
        case 40:
          offset = 188;
          break;
        case 41:
          offset = 145;
          break;
        case 42:
          offset = 55;
          break;
        case 43:
          offset = 204;
          break;
        case 44:
          offset = 151;
          break;
        case 45:
          offset = 221;
          break;
        case 46:
          offset = 81;
          break;
        case 47:
          offset = 184;
          break;
        case 48:
          offset = 227;
          break;
        case 49:
          offset = 240;
          break;
        case 50:
          offset = 192;
          break;
        case 51:
          offset = 88;
          break;
        case 52:
          offset = 14;
          break;
        case 53:
          offset = 152;
          break;
        case 54:
          offset = 3;
          break;
        case 55:
          offset = 104;
          break;
        case 56:
          offset = 54;
          break;
        case 57:
          offset = 136;
          break;
        case 58:
          offset = 52;
          break;
        case 59:
          offset = 95;
          break;
        case 60:
          offset = 112;
          break;
        case 61:
          offset = 103;
          break;
        case 62:
          offset = 181;
          break;
        case 63:
          offset = 47;
          break;
        case 64:
          offset = 170;
          break;
        case 65:
          offset = 212;
          break;
        case 66:
          offset = 155;
          break;
        case 67:
          offset = 126;
          break;
        case 68:
          offset = 253;
          break;
        case 69:
          offset = 122;
          break;
        case 70:
          offset = 179;
          break;
        case 71:
          offset = 239;
          break;
        case 72:
          offset = 211;
          break;
        case 73:
          offset = 150;
          break;
        case 74:
          offset = 220;
          break;
        case 75:
          offset = 189;
          break;
        case 76:
          offset = 203;
          break;
        case 77:
          offset = 166;
          break;
        case 78:
          offset = 7;
          break;
        case 79:
          offset = 252;
          break;
        case 80:
          offset = 101;
          break;
        case 81:
          offset = 87;
          break;
        case 82:
          offset = 129;
          break;
        case 83:
          offset = 58;
          break;
        case 84:
          offset = 218;
          break;
        case 85:
          offset = 27;
          break;
        case 86:
          offset = 131;
          break;
        case 87:
          offset = 169;
          break;
        case 88:
          offset = 142;
          break;
        case 89:
          offset = 0;
          break;
        case 90:
          offset = 194;
          break;
        case 91:
          offset = 219;
          break;
        case 92:
          offset = 6;
          break;
        case 93:
          offset = 51;
          break;
        case 94:
          offset = 241;
          break;
        case 95:
          offset = 132;
          break;
        case 96:
          offset = 41;
          break;
        case 97:
          offset = 90;
          break;
        case 98:
          offset = 235;
          break;
        case 99:
          offset = 84;
          break;
        case 100:
          offset = 40;
          break;
        case 101:
          offset = 157;
          break;
        case 102:
          offset = 191;
          break;
        case 103:
          offset = 18;
          break;
        case 104:
          offset = 236;
          break;
        case 105:
          offset = 163;
          break;
        case 106:
          offset = 102;
          break;
        case 107:
          offset = 224;
          break;
        case 108:
          offset = 250;
          break;
        case 109:
          offset = 130;
          break;
        case 110:
          offset = 230;
          break;
        case 111:
          offset = 175;
          break;
        case 112:
          offset = 100;
          break;
        case 113:
          offset = 248;
          break;
        case 114:
          offset = 198;
          break;
        case 115:
          offset = 99;
          break;
        case 116:
          offset = 116;
          break;
        case 117:
          offset = 72;
          break;
        case 118:
          offset = 62;
          break;
        case 119:
          offset = 71;
          break;
        case 120:
          offset = 161;
          break;
        case 121:
          offset = 113;
          break;
        case 122:
          offset = 187;
          break;
        case 123:
          offset = 56;
          break;
        case 124:
          offset = 92;
          break;
        case 125:
          offset = 234;
          break;
        case 126:
          offset = 225;
          break;
        case 127:
          offset = 228;
          break;
        case 128:
          offset = 57;
          break;
        case 129:
          offset = 233;
          break;
        case 130:
          offset = 32;
          break;
        case 131:
          offset = 74;
          break;
        case 132:
          offset = 172;
          break;
        case 133:
          offset = 37;
          break;
        case 134:
          offset = 127;
          break;
        case 135:
          offset = 141;
          break;
        case 136:
          offset = 232;
          break;
        case 137:
          offset = 16;
          break;
        case 138:
          offset = 23;
          break;
        case 139:
          offset = 154;
          break;
        case 140:
          offset = 244;
          break;
        case 141:
          offset = 164;
          break;
        case 142:
          offset = 196;
          break;
        case 143:
          offset = 148;
          break;
        case 144:
          offset = 118;
          break;
        case 145:
          offset = 167;
          break;
        case 146:
          offset = 238;
          break;
        case 147:
          offset = 77;
          break;
        case 148:
          offset = 10;
          break;
        case 149:
          offset = 190;
          break;
        case 150:
          offset = 15;
          break;
        case 151:
          offset = 128;
          break;
        case 152:
          offset = 138;
          break;
        case 153:
          offset = 111;
          break;
        case 154:
          offset = 61;
          break;
        case 155:
          offset = 176;
          break;
        case 156:
          offset = 213;
          break;
        case 157:
          offset = 140;
          break;
        case 158:
          offset = 94;
          break;
        case 159:
          offset = 160;
          break;
        case 160:
          offset = 65;
          break;
        case 161:
          offset = 243;
          break;
        case 162:
          offset = 216;
          break;
        case 163:
          offset = 208;
          break;
        case 164:
          offset = 60;
          break;
        case 165:
          offset = 202;
          break;
        case 166:
          offset = 124;
          break;
        case 167:
          offset = 242;
          break;
        case 168:
          offset = 209;
          break;
        case 169:
          offset = 26;
          break;
        case 170:
          offset = 49;
          break;
        case 171:
          offset = 83;
          break;
        case 172:
          offset = 139;
          break;
        case 173:
          offset = 22;
          break;
        case 174:
          offset = 64;
          break;
        case 175:
          offset = 143;
          break;
        case 176:
          offset = 69;
          break;
        case 177:
          offset = 66;
          break;
        case 178:
          offset = 162;
          break;
        case 179:
          offset = 80;
          break;
        case 180:
          offset = 156;
          break;
        case 181:
          offset = 44;
          break;
        case 182:
          offset = 206;
          break;
        case 183:
          offset = 135;
          break;
        case 184:
          offset = 186;
          break;
        case 185:
          offset = 199;
          break;
        case 186:
          offset = 193;
          break;
        case 187:
          offset = 34;
          break;
        case 188:
          offset = 53;
          break;
        case 189:
          offset = 229;
          break;
        case 190:
          offset = 201;
          break;
        case 191:
          offset = 4;
          break;
        case 192:
          offset = 24;
          break;
        case 193:
          offset = 255;
          break;
        case 194:
          offset = 105;
          break;
        case 195:
          offset = 39;
          break;
        case 196:
          offset = 93;
          break;
        case 197:
          offset = 8;
          break;
        case 198:
          offset = 147;
          break;
        case 199:
          offset = 125;
          break;
        case 200:
          offset = 12;
          break;
        case 201:
          offset = 70;
          break;
        case 202:
          offset = 43;
          break;
        case 203:
          offset = 107;
          break;
        case 204:
          offset = 21;
          break;
        case 205:
          offset = 91;
          break;
        case 206:
          offset = 173;
          break;
        case 207:
          offset = 67;
          break;
        case 208:
          offset = 159;
          break;
        case 209:
          offset = 33;
          break;
        case 210:
          offset = 48;
          break;
        case 211:
          offset = 28;
          break;
        case 212:
          offset = 165;
          break;
        case 213:
          offset = 120;
          break;
        case 214:
          offset = 215;
          break;
        case 215:
          offset = 1;
          break;
        case 216:
          offset = 109;
          break;
        case 217:
          offset = 174;
          break;
        case 218:
          offset = 210;
          break;
        case 219:
          offset = 75;
          break;
        case 220:
          offset = 97;
          break;
        case 221:
          offset = 35;
          break;
        case 222:
          offset = 20;
          break;
        case 223:
          offset = 254;
          break;
        case 224:
          offset = 182;
          break;
        case 225:
          offset = 121;
          break;
        case 226:
          offset = 158;
          break;
        case 227:
          offset = 222;
          break;
        case 228:
          offset = 247;
          break;
        case 229:
          offset = 197;
          break;
        case 230:
          offset = 246;
          break;
        case 231:
          offset = 76;
          break;
        case 232:
          offset = 82;
          break;
        case 233:
          offset = 38;
          break;
        case 234:
          offset = 207;
          break;
        case 235:
          offset = 5;
          break;
        case 236:
          offset = 86;
          break;
        case 237:
          offset = 205;
          break;
        case 238:
          offset = 50;
          break;
        case 239:
          offset = 98;
          break;
        case 240:
          offset = 46;
          break;
        case 241:
          offset = 42;
          break;
        case 242:
          offset = 134;
          break;
        case 243:
          offset = 106;
          break;
        case 244:
          offset = 137;
          break;
        case 245:
          offset = 25;
          break;
        case 246:
          offset = 9;
          break;
        case 247:
          offset = 217;
          break;
        case 248:
          offset = 45;
          break;
        case 249:
          offset = 108;
          break;
        case 250:
          offset = 117;
          break;
        case 251:
          offset = 237;
          break;
        case 252:
          offset = 168;
          break;
        case 253:
          offset = 85;
          break;
        case 254:
          offset = 231;
          break;
        default:
          offset = 123;
          break;
      }
      int mixed;
      int low = ((mixed = seed ^ key) & 0xff) - offset;
      if (low < 0) {
        low += 256;
      }
      int high = ((mixed & 0xffff) >>> 8) - offset;
      if (high < 0) {
        high += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        char original = chars[position];
        if (parity == 0) {
          chars[position] = (char) (original ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (original ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[position]) & 0xff;
        }
      }
      Ww.c[slot] = new String(chars).intern();
    }
    return Ww.c[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
