package com.intellij.ide.buildinfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.remote.ComponentHandle;
import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.ide.licensing.ExecutionResult;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.notification.ErrorDialogHost;
import com.intellij.ide.notification.ErrorReportPresenter;
import com.intellij.common.model.NotificationListener;
import com.jetbrains.codeWithMe.model.MethodLookup;

/**
 * Forwards every call to a component handle. Targets, fields and methods are resolved
 * through {@link MethodLookup} with keys derived from the call's arguments.
 */
class ReflectiveRemoteProxy implements ComponentHandle {

  final ErrorReportPresenter defaultMessages;
  final RemoteSessionManager sessionManager;
  private static final String[] encoded;
  private static final String[] decodeTable;

  static {
    String[] strings = new String[11];
    int count = 0;
    String blob = "";
    int blobLength = ""
        .length();
    char chunkLength = '*';
    int offset = -1;
    int keyBase = 1;
    boolean lastBlob = false;
    while (true) {
      offset++;
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 70; break;
          case 1: mask = 21; break;
          case 2: mask = 47; break;
          case 3: mask = 31; break;
          case 4: mask = 83; break;
          case 5: mask = 80; break;
          default: mask = 6; break;
        }
        chars[pos] = (char) (chars[pos] ^ (keyBase ^ mask));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      if (lastBlob) {
        break;
      }
      // the second blob is decoded with another key base
      blob = "";
      blobLength = ""
          .length();
      chunkLength = '\u0014';
      offset = -1;
      keyBase = 117;
      lastBlob = true;
    }
    encoded = strings;
    decodeTable = new String[11];
  }

  ReflectiveRemoteProxy(final RemoteSessionManager sessionManager,
                        final ErrorReportPresenter defaultMessages) {
    this.sessionManager = sessionManager;
    this.defaultMessages = defaultMessages;
  }

  @Override
  public ExecutionResult execute(FileStorage storage, boolean includeChildren,
                                 long key, boolean force) {
    try {
      long targetKey = key ^ 0x72800de1f1e7L;
      long callKey = key ^ 0L;
      Object[] args = MethodLookup.pack(storage, targetKey, includeChildren);
      Method method = MethodLookup.method(-7864137165903529208L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(storage, includeChildren, callKey, force);
      Method call = MethodLookup.method(-7880601796941082203L, key);
      try {
        return (ExecutionResult) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public boolean isApplicable(short keyHigh, short keyMiddle, int keyLow, FileStorage storage, boolean flag, boolean force) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long targetKey = key ^ 0x63821921e603L;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      Object[] args = MethodLookup.pack(storage, targetKey, flag);
      Method method = MethodLookup.method(-8847064268321886996L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack((short) high, (short) middle, low, storage, flag, force);
      Method call = MethodLookup.method(-8836962814702188758L, key);
      try {
        return (Boolean) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void update(FileStorage storage, long key, boolean flag, boolean force) {
    try {
      long targetKey = key ^ 0x6321027998d5L;
      long callKey = key ^ 0L;
      Object[] args = MethodLookup.pack(storage, targetKey, flag);
      Method method = MethodLookup.method(-293040426279562694L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(storage, callKey, flag, force);
      Method call = MethodLookup.method(-321773810118905097L, key);
      try {
        call.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void release(short keyHigh, FileStorage storage, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long targetKey = key ^ 0x63b28b5306e4L;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      Object[] args = MethodLookup.pack(targetKey, storage);
      Method method = MethodLookup.method(-4085328417139891199L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack((short) high, storage, (short) middle, low);
      Method call = MethodLookup.method(-4093017903865825998L, key);
      try {
        call.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void dispatch(FileStorage roots, long reason, AssetWriteException event) {
    try {
      long targetKey = reason ^ 0x173bdd66e4cdL;
      long callKey = reason ^ 0L;
      Object[] args = MethodLookup.pack(targetKey, roots);
      Method method = MethodLookup.method(2694432384268666408L, reason);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(roots, callKey, event);
      Method call = MethodLookup.method(2692505086326126457L, reason);
      try {
        call.invoke(target, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public List collectEntries(long reason, FileStorage storage, NotificationListener listener) {
    try {
      long targetKey = reason ^ 0x3756f5106fd4L;
      long callKey = reason ^ 0L;
      Object[] args = MethodLookup.pack(targetKey, storage);
      Method method = MethodLookup.method(-5873349672251028175L, reason);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(callKey, storage, listener);
      Method call = MethodLookup.method(-5890791990022375631L, reason);
      try {
        return (List) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getText(FileStorage storage, long reason, boolean flag) {
    try {
      long targetKey = reason ^ 0x45782d26bca0L;
      long callKey = reason ^ 0L;
      Object[] args = MethodLookup.pack(targetKey, storage);
      Method method = MethodLookup.method(9009971921343012421L, reason);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(storage, callKey, flag);
      Method call = MethodLookup.method(9040812452922289787L, reason);
      try {
        return (String) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getShortText(FileStorage roots, short keyHigh, short keyMiddle, boolean flag, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long targetKey = key ^ 0x4b29cd53684fL;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      Object[] args = MethodLookup.pack(roots, targetKey, flag);
      Method method = MethodLookup.method(825497112906949280L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(roots, (short) high, (short) middle, flag, low);
      Method call = MethodLookup.method(797814249022630350L, key);
      try {
        return (String) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getTitle(FileStorage storage, long category, boolean flag) {
    try {
      long targetKey = category ^ 0x78708e977548L;
      long callKey = category ^ 0L;
      Object[] args = MethodLookup.pack(storage, targetKey, flag);
      Method method = MethodLookup.method(1617902881991163815L, category);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = MethodLookup.pack(storage, callKey, flag);
      Method call = MethodLookup.method(1616878073515718082L, category);
      try {
        return (String) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getDefaultText(short keyHigh, FileStorage storage, boolean flag, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      Object target = MethodLookup.field(7369074160632281828L, key).get(this);
      Object[] args = MethodLookup.pack((short) high, storage, flag, (short) middle, low);
      Method method = MethodLookup.method(7369740849195840668L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getDefaultDescription(FileStorage storage, short keyHigh, short keyMiddle, int keyLow, boolean flag) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      Object target = MethodLookup.field(-5058558667291957908L, key).get(this);
      Object[] args = MethodLookup.pack(storage, (short) high, (short) middle, low, flag);
      Method method = MethodLookup.method(-5057955422378974217L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public ErrorDialogHost getDialogHost(long length) {
    try {
      long callKey = length ^ 0L;
      Object target = MethodLookup.field(-7651570028803864208L, length).get(this);
      Object[] args = MethodLookup.pack(callKey);
      Method method = MethodLookup.method(-7650159003978940797L, length);
      try {
        return (ErrorDialogHost) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  @Override
  public String getMessage(@Nullable short keyHigh, @Nullable FileStorage storage, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long targetKey = key ^ 0x64118ee056d8L;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      try {
        Object[] args = MethodLookup.pack(targetKey, storage);
        Method method = MethodLookup.method(-7533967128905239491L, key);
        Object target;
        try {
          target = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = MethodLookup.pack((short) high, storage, (short) middle, low);
        Method call = MethodLookup.method(-7533819306088740740L, key);
        String result;
        try {
          result = (String) call.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyMiddle > 0 && result == null) {
          Object[] failArgs = MethodLookup.pack(0);
          Method fail = MethodLookup.method(-7533770162890460257L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  @Override
  public String getShortMessage(@Nullable long weight, @Nullable FileStorage target) {
    try {
      long targetKey = weight ^ 0xda5892dfff1L;
      long callKey = weight ^ 0L;
      try {
        Object[] args = MethodLookup.pack(targetKey, target);
        Method method = MethodLookup.method(4492500487453515028L, weight);
        Object handle;
        try {
          handle = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = MethodLookup.pack(callKey, target);
        Method call = MethodLookup.method(4493355128548921931L, weight);
        String result;
        try {
          result = (String) call.invoke(handle, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (weight >= 0L && result == null) {
          Object[] failArgs = MethodLookup.pack(1);
          Method fail = MethodLookup.method(4493398666965916342L, weight);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  @Override
  public String getDescription(@Nullable FileStorage storage, short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long targetKey = key ^ 0x1ac2d8010992L;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      try {
        Object[] args = MethodLookup.pack(targetKey, storage);
        Method method = MethodLookup.method(-4018470893800690825L, key);
        Object target;
        try {
          target = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = MethodLookup.pack(storage, (short) high, (short) middle, low);
        Method call = MethodLookup.method(-4019049286059974805L, key);
        String result;
        try {
          result = (String) call.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyLow < 0 && result == null) {
          Object[] failArgs = MethodLookup.pack(2);
          Method fail = MethodLookup.method(-4019228331804496683L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  @Override
  public String formatMessage(@Nullable short keyHigh, @Nullable @NotNull FileStorage storage, @NotNull String template, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long targetKey = key ^ 0x330f7d7417b2L;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      String marker = ComponentRegistration.marker();
      String result;
      lookup: {
        call: {
          try {
            result = template;
            if (marker != null) {
              break lookup;
            }
            if (result != null) {
              break call;
            }
            Object[] failArgs = MethodLookup.pack(3);
            Method fail = MethodLookup.method(-3019385454661307659L, key);
            try {
              fail.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            throw unwrapState(e);
          }
        }
        Object[] args = MethodLookup.pack(targetKey, storage);
        Method method = MethodLookup.method(-3018625821901949609L, key);
        Object target;
        try {
          target = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = MethodLookup.pack((short) high, storage, template, (short) middle, low);
        Method call = MethodLookup.method(-3019380831349904684L, key);
        try {
          result = (String) call.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        if (keyLow > 0 && result == null) {
          Object[] failArgs = MethodLookup.pack(4);
          Method fail = MethodLookup.method(-3019385454661307659L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NotNull
  @Override
  public String formatDefaultMessage(short keyHigh, String template, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long callKey = key ^ 0L;
      int high = (int) (callKey >>> 48);
      int middle = (int) (callKey << 16 >>> 48);
      int low = (int) (callKey << 32 >>> 32);
      try {
        Object target = MethodLookup.field(-7540117545461756932L, key).get(this);
        Object[] args = MethodLookup.pack((short) high, template, (short) middle, low);
        Method method = MethodLookup.method(-7540871440268395583L, key);
        String result;
        try {
          result = (String) method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (keyMiddle >= 0 && result == null) {
          Object[] failArgs = MethodLookup.pack(5);
          Method fail = MethodLookup.method(-7539131074915912782L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Searches for the handle of the given storage; when the search returns the fallback
   * handle, it is repeated with the flag set.
   */
  private ComponentHandle findTarget(long key, FileStorage storage) {
    try {
      long searchKey = key ^ 0x58ecc119a292L;
      String marker = ComponentRegistration.marker();
      Object[] args = MethodLookup.pack(storage, searchKey, false);
      Method search = MethodLookup.method(-4491827683886946179L, key);
      ComponentHandle found;
      try {
        found = (ComponentHandle) search.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fallback = marker;
      if (key > 0L) {
        if (fallback != null) {
          return found;
        }
        fallback = MethodLookup.field(-4491935098344399607L, key).get(this);
      }
      if (found != (ErrorReportPresenter) fallback) {
        return found;
      }
      Object[] retryArgs = MethodLookup.pack(storage, searchKey, true);
      Method retry = MethodLookup.method(-4491827683886946179L, key);
      try {
        return (ComponentHandle) retry.invoke(this, retryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Walks the registrations of the session manager and returns the handle of the first one
   * whose storage equals the given one; {@code deep} compares every entry of a registration
   * instead of its primary one. Without a match the fallback handle is returned.
   */
  private ComponentHandle searchTargets(FileStorage storage, long key, boolean deep) {
    try {
      long entriesKey = key ^ 0x2a65e63152e6L;
      long storageKey = key ^ 0x579f45fd661L;
      long handleKey = key ^ 0x5175b7701aa1L;
      long primaryKey = key ^ 0x1cb892674129L;
      String marker = ComponentRegistration.marker();
      if (storage == null) {
        return (ErrorReportPresenter) MethodLookup.field(7150353084630908827L, key).get(this);
      }
      Object manager = MethodLookup.field(7150402991652007600L, key).get(this);
      Object registry = MethodLookup.field(7135509524650306410L, key).get(manager);
      Object[] valuesArgs = MethodLookup.emptyArgs();
      Method valuesMethod = MethodLookup.method(7135626125369110612L, key);
      Object registrations;
      try {
        registrations = valuesMethod.invoke(registry, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = MethodLookup.emptyArgs();
      Method iteratorMethod = MethodLookup.method(7171330492798559001L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(registrations, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      nextRegistration:
      while (true) {
        Object[] hasNextArgs = MethodLookup.emptyArgs();
        Method hasNextMethod = MethodLookup.method(7174220353011361676L, key);
        boolean condition;
        try {
          condition = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        takeRegistration:
        while (true) {
          Object current = null;
          int exhausted;
          if (condition) {
            Object[] nextArgs = MethodLookup.emptyArgs();
            Method nextMethod = MethodLookup.method(7173149100892684989L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = 0;
          } else {
            exhausted = 1;
          }
          checkRegistration:
          while (true) {
            if (exhausted != 0) {
              current = (ErrorReportPresenter) MethodLookup.field(7150353084630908827L, key).get(this);
              if (key >= 0L) {
                return (ComponentHandle) current;
              }
              exhausted = 0;
              continue;
            }
            ComponentRegistration registration = (ComponentRegistration) current;
            condition = deep;
            scan:
            while (true) {
              Object candidate = null;
              finish: {
                useMarker: {
                  compared: {
                    primary: {
                      if (key < 0L || marker != null) {
                        break compared;
                      }
                      if (!condition) {
                        break primary;
                      }
                      Object[] entriesArgs = MethodLookup.pack(entriesKey);
                      Method entriesMethod = MethodLookup.method(7159463575318014765L, key);
                      Iterable entries;
                      try {
                        entries = (Iterable) entriesMethod.invoke(registration, entriesArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Iterator entryIterator = entries.iterator();
                      entryLoop:
                      while (true) {
                        Object[] entryHasNextArgs = MethodLookup.emptyArgs();
                        Method entryHasNextMethod = MethodLookup.method(7174220353011361676L, key);
                        boolean hasEntry;
                        try {
                          hasEntry = (Boolean) entryHasNextMethod.invoke(entryIterator, entryHasNextArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        int entriesDone;
                        if (hasEntry) {
                          Object[] entryNextArgs = MethodLookup.emptyArgs();
                          Method entryNextMethod = MethodLookup.method(7173149100892684989L, key);
                          try {
                            candidate = entryNextMethod.invoke(entryIterator, entryNextArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          entriesDone = 0;
                        } else {
                          entriesDone = 1;
                        }
                        while (true) {
                          if (entriesDone != 0) {
                            candidate = marker;
                            if (key >= 0L) {
                              if (key > 0L) {
                                if (candidate != null) {
                                  break entryLoop;
                                }
                                break useMarker;
                              }
                              break finish;
                            }
                            entriesDone = 0;
                            continue;
                          }
                          ConnectionInfo entry = (ConnectionInfo) candidate;
                          Object[] entryStorageArgs = MethodLookup.pack(storageKey);
                          Method entryStorageMethod = MethodLookup.method(7179003691925825941L, key);
                          FileStorage entryStorage;
                          try {
                            entryStorage = (FileStorage) entryStorageMethod.invoke(entry, entryStorageArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          condition = storage.equals(entryStorage);
                          if (marker != null) {
                            continue takeRegistration;
                          }
                          if (key <= 0L) {
                            continue scan;
                          }
                          if (condition) {
                            Object[] handleArgs = MethodLookup.pack(handleKey);
                            Method handleMethod = MethodLookup.method(7160236386261695653L, key);
                            try {
                              return (ComponentHandle) handleMethod.invoke(registration, handleArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          }
                          if (marker == null) {
                            break;
                          }
                          entriesDone = 1;
                        }
                      }
                    }
                    Object[] primaryArgs = MethodLookup.pack(primaryKey);
                    Method primaryMethod = MethodLookup.method(7159160099803618172L, key);
                    Object primaryEntry;
                    try {
                      primaryEntry = primaryMethod.invoke(registration, primaryArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] primaryStorageArgs = MethodLookup.pack(storageKey);
                    Method primaryStorageMethod = MethodLookup.method(7179003691925825941L, key);
                    FileStorage primaryStorage;
                    try {
                      primaryStorage = (FileStorage) primaryStorageMethod.invoke(primaryEntry, primaryStorageArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    condition = storage.equals(primaryStorage);
                  }
                  if (condition) {
                    Object[] handleArgs = MethodLookup.pack(handleKey);
                    Method handleMethod = MethodLookup.method(7160236386261695653L, key);
                    try {
                      return (ComponentHandle) handleMethod.invoke(registration, handleArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                }
                candidate = marker;
              }
              if (candidate != null) {
                exhausted = 1;
                continue checkRegistration;
              }
              continue nextRegistration;
            }
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  //<editor-fold desc="guts">
  private static void raise(int errorCode) {
    long id = 119709772981165L;
    String marker = ComponentRegistration.marker();

    String message;
    switch (errorCode) {
      case 3:
        message = decodeString(444458370 + (char) -11713, -444458370 + -(char) -25232, (int) id);
        break;
      default:
        message = decodeString(444458370 + (char) -11714, 444458370 + (char) -12987, (int) id);
        break;
    }

    int size;
    if (marker != null) {
      size = errorCode;
    } else if (errorCode == 3) {
      size = 3;
    } else {
      size = 2;
    }
    Object[] args = new Object[size];
    if (marker == null) {
      switch (errorCode) {
        case 3:
          args[0] = decodeString(444458370 + (char) -11711, 444589440 - (char) -3792, (int) id);
          break;
        default:
          args[0] = decodeString(444458370 + (char) -11712, 444589440 - (char) -4811, (int) id);
          break;
      }
    }

    // while the marker is set, each case falls through to the next one
    switch (errorCode) {
      default:
        args[1] = decodeString(444458370 + (char) -11710, 444458370 + (char) -20591, (int) id);
        if (marker == null) {
          break;
        }
      case 1:
        args[1] = decodeString(444458370 + (char) -11709, -444458370 + -(char) -19928, (int) id);
        if (marker == null) {
          break;
        }
      case 2:
        args[1] = decodeString(444458370 + (char) -11708, 444458370 + (char) -15764, (int) id);
        if (marker == null) {
          break;
        }
      case 3:
        args[1] = decodeString(444458370 + (char) -11707, 444589440 - (char) -2253, (int) id);
        if (marker == null) {
          break;
        }
      case 4:
        args[1] = decodeString(444458370 + (char) -11706, 444458370 + (char) -17908, (int) id);
        if (marker == null) {
          break;
        }
      case 5:
        args[1] = decodeString(444458370 + (char) -11705, 444458370 + (char) -23938, (int) id);
        break;
    }

    if (errorCode == 3 || marker != null) {
      args[2] = decodeString(444458370 + (char) -11704, 444458370 + (char) -8051, (int) id);
    }

    final String formatted = String.format(message, args);
    switch (errorCode) {
      case 3:
        throw new IllegalArgumentException(formatted);
      default:
        throw new IllegalStateException(formatted);
    }
  }

  private static IllegalStateException unwrapState(IllegalStateException cause) {
    return cause;
  }

  private static String decodeString(int bucket, int factory, int id) {
    int slot = (bucket ^ id ^ 5229) & 0xFFFF;
    if (decodeTable[slot] == null) {
      char[] chars = encoded[slot].toCharArray();
      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 194; break;
        case 1: seed = 207; break;
        case 2: seed = 242; break;
        case 3: seed = 75; break;
        case 4: seed = 185; break;
        case 5: seed = 107; break;
        case 6: seed = 19; break;
        case 7: seed = 11; break;
        case 8: seed = 248; break;
        case 9: seed = 191; break;
        case 10: seed = 203; break;
        case 11: seed = 154; break;
        case 12: seed = 139; break;
        case 13: seed = 181; break;
        case 14: seed = 41; break;
        case 15: seed = 84; break;
        case 16: seed = 26; break;
        case 17: seed = 196; break;
        case 18: seed = 83; break;
        case 19: seed = 150; break;
        case 20: seed = 96; break;
        case 21: seed = 25; break;
        case 22: seed = 3; break;
        case 23: seed = 247; break;
        case 24: seed = 33; break;
        case 25: seed = 180; break;
        case 26: seed = 37; break;
        case 27: seed = 42; break;
        case 28: seed = 92; break;
        case 29: seed = 175; break;
        case 30: seed = 252; break;
        case 31: seed = 179; break;
        case 32: seed = 66; break;
        case 33: seed = 134; break;
        case 34: seed = 173; break;
        case 35: seed = 18; break;
        case 36: seed = 78; break;
        case 37: seed = 166; break;
        case 38: seed = 249; break;
        case 39: seed = 190; break;
        case 40: seed = 2; break;
        case 41: seed = 0; break;
        case 42: seed = 35; break;
        case 43: seed = 55; break;
        case 44: seed = 51; break;
        case 45: seed = 243; break;
        case 46: seed = 67; break;
        case 47: seed = 24; break;
        case 48: seed = 239; break;
        case 49: seed = 101; break;
        case 50: seed = 147; break;
        case 51: seed = 28; break;
        case 52: seed = 10; break;
        case 53: seed = 169; break;
        case 54: seed = 82; break;
        case 55: seed = 163; break;
        case 56: seed = 127; break;
        case 57: seed = 172; break;
        case 58: seed = 199; break;
        case 59: seed = 39; break;
        case 60: seed = 61; break;
        case 61: seed = 241; break;
        case 62: seed = 50; break;
        case 63: seed = 14; break;
        case 64: seed = 112; break;
        case 65: seed = 69; break;
        case 66: seed = 178; break;
        case 67: seed = 89; break;
        case 68: seed = 155; break;
        case 69: seed = 16; break;
        case 70: seed = 214; break;
        case 71: seed = 46; break;
        case 72: seed = 156; break;
        case 73: seed = 53; break;
        case 74: seed = 223; break;
        case 75: seed = 140; break;
        case 76: seed = 240; break;
        case 77: seed = 216; break;
        case 78: seed = 143; break;
        case 79: seed = 122; break;
        case 80: seed = 161; break;
        case 81: seed = 102; break;
        case 82: seed = 52; break;
        case 83: seed = 167; break;
        case 84: seed = 162; break;
        case 85: seed = 189; break;
        case 86: seed = 125; break;
        case 87: seed = 136; break;
        case 88: seed = 81; break;
        case 89: seed = 212; break;
        case 90: seed = 86; break;
        case 91: seed = 98; break;
        case 92: seed = 208; break;
        case 93: seed = 79; break;
        case 94: seed = 5; break;
        case 95: seed = 68; break;
        case 96: seed = 159; break;
        case 97: seed = 6; break;
        case 98: seed = 174; break;
        case 99: seed = 205; break;
        case 100: seed = 20; break;
        case 101: seed = 206; break;
        case 102: seed = 62; break;
        case 103: seed = 226; break;
        case 104: seed = 74; break;
        case 105: seed = 176; break;
        case 106: seed = 54; break;
        case 107: seed = 142; break;
        case 108: seed = 171; break;
        case 109: seed = 141; break;
        case 110: seed = 103; break;
        case 111: seed = 31; break;
        case 112: seed = 60; break;
        case 113: seed = 117; break;
        case 114: seed = 93; break;
        case 115: seed = 170; break;
        case 116: seed = 104; break;
        case 117: seed = 152; break;
        case 118: seed = 88; break;
        case 119: seed = 94; break;
        case 120: seed = 224; break;
        case 121: seed = 65; break;
        case 122: seed = 72; break;
        case 123: seed = 213; break;
        case 124: seed = 138; break;
        case 125: seed = 126; break;
        case 126: seed = 119; break;
        case 127: seed = 128; break;
        case 128: seed = 198; break;
        case 129: seed = 222; break;
        case 130: seed = 9; break;
        case 131: seed = 231; break;
        case 132: seed = 114; break;
        case 133: seed = 48; break;
        case 134: seed = 187; break;
        case 135: seed = 160; break;
        case 136: seed = 43; break;
        case 137: seed = 233; break;
        case 138: seed = 22; break;
        case 139: seed = 111; break;
        case 140: seed = 184; break;
        case 141: seed = 73; break;
        case 142: seed = 188; break;
        case 143: seed = 182; break;
        case 144: seed = 133; break;
        case 145: seed = 158; break;
        case 146: seed = 13; break;
        case 147: seed = 64; break;
        case 148: seed = 129; break;
        case 149: seed = 21; break;
        case 150: seed = 145; break;
        case 151: seed = 7; break;
        case 152: seed = 45; break;
        case 153: seed = 34; break;
        case 154: seed = 146; break;
        case 155: seed = 245; break;
        case 156: seed = 1; break;
        case 157: seed = 97; break;
        case 158: seed = 32; break;
        case 159: seed = 29; break;
        case 160: seed = 221; break;
        case 161: seed = 210; break;
        case 162: seed = 193; break;
        case 163: seed = 253; break;
        case 164: seed = 8; break;
        case 165: seed = 144; break;
        case 166: seed = 232; break;
        case 167: seed = 237; break;
        case 168: seed = 168; break;
        case 169: seed = 209; break;
        case 170: seed = 164; break;
        case 171: seed = 91; break;
        case 172: seed = 244; break;
        case 173: seed = 255; break;
        case 174: seed = 137; break;
        case 175: seed = 85; break;
        case 176: seed = 47; break;
        case 177: seed = 77; break;
        case 178: seed = 230; break;
        case 179: seed = 201; break;
        case 180: seed = 149; break;
        case 181: seed = 116; break;
        case 182: seed = 58; break;
        case 183: seed = 4; break;
        case 184: seed = 44; break;
        case 185: seed = 197; break;
        case 186: seed = 120; break;
        case 187: seed = 130; break;
        case 188: seed = 157; break;
        case 189: seed = 109; break;
        case 190: seed = 220; break;
        case 191: seed = 192; break;
        case 192: seed = 195; break;
        case 193: seed = 38; break;
        case 194: seed = 23; break;
        case 195: seed = 236; break;
        case 196: seed = 80; break;
        case 197: seed = 87; break;
        case 198: seed = 95; break;
        case 199: seed = 115; break;
        case 200: seed = 153; break;
        case 201: seed = 211; break;
        case 202: seed = 110; break;
        case 203: seed = 118; break;
        case 204: seed = 71; break;
        case 205: seed = 76; break;
        case 206: seed = 56; break;
        case 207: seed = 59; break;
        case 208: seed = 165; break;
        case 209: seed = 148; break;
        case 210: seed = 227; break;
        case 211: seed = 246; break;
        case 212: seed = 177; break;
        case 213: seed = 131; break;
        case 214: seed = 225; break;
        case 215: seed = 218; break;
        case 216: seed = 30; break;
        case 217: seed = 135; break;
        case 218: seed = 217; break;
        case 219: seed = 124; break;
        case 220: seed = 63; break;
        case 221: seed = 15; break;
        case 222: seed = 57; break;
        case 223: seed = 12; break;
        case 224: seed = 228; break;
        case 225: seed = 108; break;
        case 226: seed = 200; break;
        case 227: seed = 106; break;
        case 228: seed = 238; break;
        case 229: seed = 90; break;
        case 230: seed = 183; break;
        case 231: seed = 202; break;
        case 232: seed = 100; break;
        case 233: seed = 36; break;
        case 234: seed = 151; break;
        case 235: seed = 123; break;
        case 236: seed = 99; break;
        case 237: seed = 113; break;
        case 238: seed = 219; break;
        case 239: seed = 105; break;
        case 240: seed = 27; break;
        case 241: seed = 254; break;
        case 242: seed = 17; break;
        case 243: seed = 70; break;
        case 244: seed = 234; break;
        case 245: seed = 250; break;
        case 246: seed = 186; break;
        case 247: seed = 204; break;
        case 248: seed = 121; break;
        case 249: seed = 215; break;
        case 250: seed = 40; break;
        case 251: seed = 251; break;
        case 252: seed = 132; break;
        case 253: seed = 235; break;
        case 254: seed = 49; break;
        default: seed = 229; break;
      }
      int mixed = factory ^ id;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }
      decodeTable[slot] = new String(chars).intern();
    }

    return decodeTable[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(
      Throwable throwable) throws T

  {
    throw (T) throwable;

  }
  //</editor-fold>

}
