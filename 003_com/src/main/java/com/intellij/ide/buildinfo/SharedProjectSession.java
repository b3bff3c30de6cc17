package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.buildinfo.SessionContext;
import com.intellij.ide.filecache.FileGuard;
import com.intellij.ide.filecache.CachedFile;
import com.intellij.ide.filecache.ProjectRef;
import com.intellij.ide.notification.ApplicationCallback;
import com.intellij.ide.notification.ErrorReportPresenter;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class SharedProjectSession extends ApplicationNames {
  private final ConnectionInfo sessionInfo;
  private volatile boolean closing;
  private final ComponentHandle facade;
  private final BiConsumer<? super Project, Boolean> onProjectStateChanged;
  private final BiConsumer<? super Project, ? super LicensingFacade> onLicensing;
  private final Future<? extends Project> projectFuture;
  private final FileStorage host;
  private final Collection<ProjectRef> projectEntries;
  private final String clientId;
  private final String projectName;
  private final BuildInfoSource client;
  private final File projectFile;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // decodes the encrypted string table
  static {
    String[] decoded = new String[13];
    int index = 0;
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = '\u0015';
    int offset = -1;
    outer:
    while (true) {
      int seed = 12;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= position) {
              String value = new String(buffer).intern();
              int limitValue = limit;
              switch (currentStage) {
                case 0:
                  decoded[index++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encryptedStrings = decoded;
                  decryptedStrings = new String[13];
                  break outer;
                default:
                  decoded[index++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                    .length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              seed = 107;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int xorMask = mask;
          char[] target = buffer;
          int at = position;
          while (true) {
            char[] output = target;
            int outputIndex = at;
            int outputMask = xorMask;
            char current = target[at];
            int shift;
            switch (position % 7) {
              case 0:
                shift = 57;
                break;
              case 1:
                shift = 4;
                break;
              case 2:
                shift = 108;
                break;
              case 3:
                shift = 23;
                break;
              case 4:
                shift = 78;
                break;
              case 5:
                shift = 22;
                break;
              default:
                shift = 72;
                break;
            }
            output[outputIndex] = (char) (current ^ (outputMask ^ shift));
            position++;
            if (mask != 0) {
              pending = 1;
              break;
            }
            xorMask = mask;
            target = buffer;
            at = mask;
          }
        }
      }
    }
  }

  public SharedProjectSession(short remoteSessionId, FileStorage client, int sessionTimeoutMillis,
                              String clientId, Collection projectEntries, short localSessionId, String clientId2,
                              Future projectFuture, @NotNull BiConsumer projectStateCb,
                              BiConsumer license, int remoteProjectId, @NotNull File projectFile) {
    // the three numeric parameters together form the decoding key
    long key = (long) remoteSessionId << 48 | (long) localSessionId << 48 >>> 16 | (long) remoteProjectId << 32 >>> 32;
    long superKey = key ^ 0x48cd7729dbafL;
    long clientKey = key ^ 0x327f7244e15aL;
    long infoKey = key ^ 0x5915593cbad0L;
    int infoHigh = (int) (infoKey >>> 48);
    int infoMiddle = (int) (infoKey << 16 >>> 48);
    int infoLow = (int) (infoKey << 32 >>> 32);
    long hostKey = key ^ 0x7337c8cc5dd8L;
    long guardKey = key ^ 0x5702a05888d3L;
    int guardHigh = (int) (guardKey >>> 48);
    int guardMiddle = (int) (guardKey << 16 >>> 48);
    int guardLow = (int) (guardKey << 32 >>> 32);
    long presenterKey = key ^ 0x441163558006L;
    if (projectFile == null) {
      closeMonitor(0);
    }
    super(superKey, new ContextRegistry(() -> null));
    try {
      ReflectionLookup.field(4697699472606543396L, key).setBoolean(this, true);
      this.host = client;
      this.clientId = clientId2;
      Object[] copyArgs = ReflectionLookup.args(projectEntries);
      Method copyMethod = ReflectionLookup.method(4771475788089614197L, key);
      Collection entries;
      try {
        entries = (Collection) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      this.projectEntries = entries;
      this.projectFuture = projectFuture;
      this.projectName = clientId;
      this.projectFile = projectFile;
      this.client = new SessionClient(client, clientId, sessionTimeoutMillis, clientKey);
      this.sessionInfo = new ConnectionInfo((short) infoHigh, client, (short) infoMiddle, infoLow);
      Object[] hostArgs = ReflectionLookup.args(hostKey);
      Method hostMethod = ReflectionLookup.method(4764556694369153846L, key);
      String hostName;
      try {
        hostName = (String) hostMethod.invoke(client, hostArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      this.facade = new ErrorReportPresenter(new FileGuard((short) guardHigh, (short) guardMiddle, guardLow,
        hostName), presenterKey);
      this.onProjectStateChanged = projectStateCb;
      this.onLicensing = license;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  protected boolean readFlag(long key) {
    try {
      return ReflectionLookup.field(3406676580398518355L, key).getBoolean(this);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public ComponentHandle getFacade(long key) {
    try {
      return (ComponentHandle) ReflectionLookup.field(8849609822205775938L, key).get(this);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  @NotNull
  public ConnectionInfo getBuildInfoSupplier(long key) {
    try {
      try {
        ConnectionInfo info = (ConnectionInfo) ReflectionLookup.field(2402867286495139393L, key).get(this);
        if (key > 0L && info == null) {
          Object[] nullArgs = ReflectionLookup.args(1);
          Method nullMethod = ReflectionLookup.method(2403485699529572475L, key);
          try {
            nullMethod.invoke(null, nullArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        }
        return info;
      } catch (IllegalArgumentException argumentError) {
        throw passThrough(argumentError);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public String vcsObjectId(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object[] formatArgs = ReflectionLookup.args(key ^ 0x682172a15911L,
        decrypt(1765643970 + 28909, 1765643970 + (char) -13670, (int) key),
        new Object[]{});
      Method formatMethod = ReflectionLookup.method(984719259367175564L, key);
      try {
        return (String) formatMethod.invoke(null, formatArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  @NotNull
  public BuildInfoSource getClient(long key) {
    try {
      try {
        BuildInfoSource source = (BuildInfoSource) ReflectionLookup.field(1233950549151496583L, key).get(this);
        if (key > 0L && source == null) {
          Object[] nullArgs = ReflectionLookup.args(2);
          Method nullMethod = ReflectionLookup.method(1233353001242406972L, key);
          try {
            nullMethod.invoke(null, nullArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        }
        return source;
      } catch (IllegalArgumentException argumentError) {
        throw passThrough(argumentError);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  protected final boolean isEligible(long key) {
    return false;
  }

  @Override
  public void openProject(@NotNull long key, @NotNull SessionContext context) {
    try {
      long entriesKey = key ^ 0x709f3396365bL;
      long collectKey = key ^ 0x8c7edf9c379L;
      long emptyKey = key ^ 0x5fa8dac309cL;
      long intervalKey = key ^ 0x4455519d01aeL;
      long scheduleKey = key ^ 0x1a14e8ac3651L;
      long resultKey = key ^ 0x6a54deb8f7a4L;
      int resultHigh = (int) (resultKey >>> 48);
      int resultMiddle = (int) (resultKey << 16 >>> 48);
      int resultLow = (int) (resultKey << 32 >>> 32);
      long callbackKey = key ^ 0x51df3e49ef28L;
      String marker = ApplicationNames.getResponseMessage();
      Throwable failure;
      failed:
      {
        SessionContext checkedContext;
        checked:
        {
          validated:
          {
            IllegalArgumentException contextError;
            try {
              checkedContext = context;
              if (marker != null) {
                break checked;
              }
              try {
                if (checkedContext == null) {
                  Object[] nullArgs = ReflectionLookup.args(3);
                  Method nullMethod = ReflectionLookup.method(2382591082810179633L, key);
                  try {
                    nullMethod.invoke(null, nullArgs);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                }
                break validated;
              } catch (IllegalArgumentException argumentError) {
                contextError = argumentError;
              }
            } catch (IllegalArgumentException argumentError) {
              try {
                throw passThrough(argumentError);
              } catch (IllegalArgumentException wrapped) {
                contextError = wrapped;
              }
            }
            throw passThrough(contextError);
          }
          try {
            checkedContext = context;
          } catch (Throwable error) {
            failure = error;
            break failed;
          }
        }
        try {
          Object[] startArgs = ReflectionLookup.noArgs();
          Method startMethod = ReflectionLookup.method(2459106324812084882L, key);
          SessionContext target = checkedContext;
          try {
            startMethod.invoke(target, startArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        } catch (Throwable error) {
          failure = error;
          break failed;
        }
        Object[] iterableArgs = ReflectionLookup.args((Iterable<Object>) () -> {
          try {
            long lambdaKey = 88648068279235L;
            Object[] sourceArgs = ReflectionLookup.args(lambdaKey ^ 0x3adc625cceaL,
              ReflectionLookup.field(-6237727010118891568L, lambdaKey).get(this));
            Method sourceMethod = ReflectionLookup.method(-6185038047855499069L, lambdaKey);
            Object source;
            try {
              source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            Object[] mapArgs = ReflectionLookup.args(source,
              (Function<ProjectRef, ProjectEntrySession>) entry -> {
                try {
                  long entryKey = 84251245230285L;
                  long storageKey = entryKey ^ 0x148c2c55ad12L;
                  long sessionKey = entryKey ^ 0x5504e68ae2a9L;
                  return new ProjectEntrySession(this, (short) (int) (sessionKey >>> 48), entry,
                    (short) (int) (sessionKey << 16 >>> 48),
                    new CachedFile(entry,
                      (String) ReflectionLookup.field(4206877993265467604L, entryKey).get(this),
                      storageKey,
                      (File) ReflectionLookup.field(4206819585085980959L, entryKey).get(this)),
                    (int) (sessionKey << 32 >>> 32));
                } catch (Throwable undeclared$) {
                  throw rethrow$(undeclared$);
                }
              });
            Method mapMethod = ReflectionLookup.method(-6167859851909449878L, lambdaKey);
            try {
              return (Iterator) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
          }
        }, entriesKey);
        Method registerMethod = ReflectionLookup.method(2481989697564025100L, key);
        try {
          registerMethod.invoke(this, iterableArgs);
        } catch (InvocationTargetException invocation) {
          throw invocation.getTargetException();
        }
        Object[] collectArgs = ReflectionLookup.args(true, collectKey, null);
        Method collectMethod = ReflectionLookup.method(2459886168944552472L, key);
        Collection sessions;
        try {
          sessions = (Collection) collectMethod.invoke(this, collectArgs);
        } catch (InvocationTargetException invocation) {
          throw invocation.getTargetException();
        }
        Object current;
        InvocationTargetException invocationError;
        resolved:
        {
          firstEntry:
          {
            IllegalArgumentException checkError;
            failedCheck:
            {
              scheduling:
              {
                IllegalArgumentException scheduleError;
                try {
                  ReflectionLookup.field(2459242342147744593L, key).setBoolean(this, true);
                  current = sessions;
                  if (key <= 0L) {
                    break resolved;
                  }
                  if (marker != null) {
                    break firstEntry;
                  }
                  try {
                    Object[] emptyCheckArgs = ReflectionLookup.noArgs();
                    Method emptyCheckMethod = ReflectionLookup.method(2463516834525759396L, key);
                    Object checkedSessions = current;
                    boolean empty;
                    try {
                      empty = (Boolean) emptyCheckMethod.invoke(checkedSessions, emptyCheckArgs);
                    } catch (InvocationTargetException invocation) {
                      throw invocation.getTargetException();
                    }
                    if (empty) {
                      try {
                        Object[] emptyArgs = ReflectionLookup.args(emptyKey,
                          ReflectionLookup.field(2462632195614430353L, key).get(null));
                        Method emptyMethod = ReflectionLookup.method(2481926683071796558L, key);
                        try {
                          emptyMethod.invoke(this, emptyArgs);
                        } catch (InvocationTargetException invocation) {
                          throw invocation.getTargetException();
                        }
                        if (marker == null) {
                          return;
                        }
                      } catch (IllegalArgumentException argumentError) {
                        checkError = argumentError;
                        break failedCheck;
                      }
                    }
                    break scheduling;
                  } catch (IllegalArgumentException argumentError) {
                    scheduleError = argumentError;
                  }
                } catch (IllegalArgumentException argumentError) {
                  try {
                    throw passThrough(argumentError);
                  } catch (IllegalArgumentException wrapped) {
                    scheduleError = wrapped;
                  }
                }
                try {
                  throw passThrough(scheduleError);
                } catch (IllegalArgumentException argumentError) {
                  checkError = argumentError;
                  break failedCheck;
                }
              }
              try {
                Object scheduler = ReflectionLookup.field(2459842000073668498L, key).get(this);
                Object[] intervalArgs = ReflectionLookup.args(intervalKey);
                Method intervalMethod = ReflectionLookup.method(2460072072129764298L, key);
                long interval;
                try {
                  interval = (Long) intervalMethod.invoke(null, intervalArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                // clamps the interval to the range 5000..900000
                Object[] scheduleArgs = ReflectionLookup.args(Math.min(Math.max(5000L, interval),
                  900000L), this, scheduleKey);
                Method scheduleMethod = ReflectionLookup.method(2466250275609941850L, key);
                try {
                  scheduleMethod.invoke(scheduler, scheduleArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] iteratorArgs = ReflectionLookup.noArgs();
                Method iteratorMethod = ReflectionLookup.method(2514978761696551546L, key);
                Object iterator;
                try {
                  iterator = iteratorMethod.invoke(sessions, iteratorArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] nextArgs = ReflectionLookup.noArgs();
                Method nextMethod = ReflectionLookup.method(2517360285369713630L, key);
                try {
                  current = nextMethod.invoke(iterator, nextArgs);
                  break firstEntry;
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
              } catch (IllegalArgumentException argumentError) {
                checkError = argumentError;
              }
            }
            throw passThrough(checkError);
          }
          ProjectEntrySession entrySession = (ProjectEntrySession) current;
          Object[] resolveArgs = ReflectionLookup.args((short) resultHigh, (short) resultMiddle, resultLow);
          Method resolveMethod = ReflectionLookup.method(2462852379369628999L, key);
          try {
            current = resolveMethod.invoke(entrySession, resolveArgs);
          } catch (InvocationTargetException invocation) {
            invocationError = invocation;
            throw invocationError.getTargetException();
          }
        }
        FileStorage storage;
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          storage = (FileStorage) current;
        } catch (InvocationTargetException invocation) {
          invocationError = invocation;
          throw invocationError.getTargetException();
        }
        Object[] callbackArgs = ReflectionLookup.args(ReflectionLookup.field(2383348632795799104L,
          key).get(this), callbackKey, (ApplicationCallback) application -> {
          try {
            long notifyKey = 105277403880499L;
            long partsKey = notifyKey ^ 0x1a87a7f2cc88L;
            Object[] notifyArgs = ReflectionLookup.args(application, storage, null,
              (short) (int) (partsKey >>> 48), (short) (int) (partsKey << 16 >>> 48), (int) (partsKey << 32 >>> 32));
            Method notifyMethod = ReflectionLookup.method(-2458372092828193385L, notifyKey);
            try {
              notifyMethod.invoke(this, notifyArgs);
              return;
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
          }
        });
        Method callbackMethod = ReflectionLookup.method(2475955727048960299L, key);
        try {
          callbackMethod.invoke(null, callbackArgs);
          return;
        } catch (InvocationTargetException invocation) {
          throw invocation.getTargetException();
        }
      }
      Object[] iterableArgs = ReflectionLookup.args((Iterable<Object>) () -> {
        try {
          long lambdaKey = 88648068279235L;
          Object[] sourceArgs = ReflectionLookup.args(lambdaKey ^ 0x3adc625cceaL,
            ReflectionLookup.field(-6237727010118891568L, lambdaKey).get(this));
          Method sourceMethod = ReflectionLookup.method(-6185038047855499069L, lambdaKey);
          Object source;
          try {
            source = sourceMethod.invoke(null, sourceArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          Object[] mapArgs = ReflectionLookup.args(source, (Function<ProjectRef, ProjectEntrySession>) entry -> {
            try {
              long entryKey = 84251245230285L;
              long storageKey = entryKey ^ 0x148c2c55ad12L;
              long sessionKey = entryKey ^ 0x5504e68ae2a9L;
              return new ProjectEntrySession(this, (short) (int) (sessionKey >>> 48), entry,
                (short) (int) (sessionKey << 16 >>> 48),
                new CachedFile(entry,
                  (String) ReflectionLookup.field(4206877993265467604L, entryKey).get(this),
                  storageKey, (File) ReflectionLookup.field(4206819585085980959L, entryKey).get(this)),
                (int) (sessionKey << 32 >>> 32));
            } catch (Throwable undeclared$) {
              throw rethrow$(undeclared$);
            }
          });
          Method mapMethod = ReflectionLookup.method(-6167859851909449878L, lambdaKey);
          try {
            return (Iterator) mapMethod.invoke(null, mapArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }, entriesKey);
      Method registerMethod = ReflectionLookup.method(2481989697564025100L, key);
      try {
        registerMethod.invoke(this, iterableArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] collectArgs = ReflectionLookup.args(true, collectKey, null);
      Method collectMethod = ReflectionLookup.method(2459886168944552472L, key);
      Collection sessions;
      try {
        sessions = (Collection) collectMethod.invoke(this, collectArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      finished:
      {
        Object current;
        InvocationTargetException invocationError;
        resolved:
        {
          firstEntry:
          {
            IllegalArgumentException checkError;
            scheduling:
            {
              IllegalArgumentException scheduleError;
              rethrowCheck:
              {
                try {
                  ReflectionLookup.field(2459242342147744593L, key).setBoolean(this, true);
                  current = sessions;
                  if (key <= 0L) {
                    break resolved;
                  }
                  if (marker != null) {
                    break firstEntry;
                  }
                  Object[] emptyCheckArgs = ReflectionLookup.noArgs();
                  Method emptyCheckMethod = ReflectionLookup.method(2463516834525759396L, key);
                  Object checkedSessions = current;
                  boolean empty;
                  try {
                    empty = (Boolean) emptyCheckMethod.invoke(checkedSessions, emptyCheckArgs);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                  if (!empty) {
                    break scheduling;
                  }
                } catch (IllegalArgumentException argumentError) {
                  try {
                    throw passThrough(argumentError);
                  } catch (IllegalArgumentException wrapped) {
                    scheduleError = wrapped;
                    break rethrowCheck;
                  }
                }
                try {
                  try {
                    Object[] emptyArgs = ReflectionLookup.args(emptyKey,
                      ReflectionLookup.field(2462632195614430353L, key).get(null));
                    Method emptyMethod = ReflectionLookup.method(2481926683071796558L, key);
                    try {
                      emptyMethod.invoke(this, emptyArgs);
                    } catch (InvocationTargetException invocation) {
                      throw invocation.getTargetException();
                    }
                    if (marker != null) {
                      break scheduling;
                    }
                    break finished;
                  } catch (IllegalArgumentException argumentError) {
                    scheduleError = argumentError;
                  }
                } catch (IllegalArgumentException argumentError) {
                  checkError = argumentError;
                  throw passThrough(checkError);
                }
              }
              try {
                throw passThrough(scheduleError);
              } catch (IllegalArgumentException argumentError) {
                checkError = argumentError;
                throw passThrough(checkError);
              }
            }
            try {
              Object scheduler = ReflectionLookup.field(2459842000073668498L, key).get(this);
              Object[] intervalArgs = ReflectionLookup.args(intervalKey);
              Method intervalMethod = ReflectionLookup.method(2460072072129764298L, key);
              long interval;
              try {
                interval = (Long) intervalMethod.invoke(null, intervalArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
              // clamps the interval to the range 5000..900000
              Object[] scheduleArgs = ReflectionLookup.args(Math.min(Math.max(5000L, interval),
                900000L), this, scheduleKey);
              Method scheduleMethod = ReflectionLookup.method(2466250275609941850L, key);
              try {
                scheduleMethod.invoke(scheduler, scheduleArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
              Object[] iteratorArgs = ReflectionLookup.noArgs();
              Method iteratorMethod = ReflectionLookup.method(2514978761696551546L, key);
              Object iterator;
              try {
                iterator = iteratorMethod.invoke(sessions, iteratorArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
              Object[] nextArgs = ReflectionLookup.noArgs();
              Method nextMethod = ReflectionLookup.method(2517360285369713630L, key);
              try {
                current = nextMethod.invoke(iterator, nextArgs);
                break firstEntry;
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
            } catch (IllegalArgumentException argumentError) {
              checkError = argumentError;
            }
            throw passThrough(checkError);
          }
          ProjectEntrySession entrySession = (ProjectEntrySession) current;
          Object[] resolveArgs = ReflectionLookup.args((short) resultHigh, (short) resultMiddle, resultLow);
          Method resolveMethod = ReflectionLookup.method(2462852379369628999L, key);
          try {
            current = resolveMethod.invoke(entrySession, resolveArgs);
          } catch (InvocationTargetException invocation) {
            invocationError = invocation;
            throw invocationError.getTargetException();
          }
        }
        FileStorage storage;
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          storage = (FileStorage) current;
        } catch (InvocationTargetException invocation) {
          invocationError = invocation;
          throw invocationError.getTargetException();
        }
        Object[] callbackArgs = ReflectionLookup.args(ReflectionLookup.field(2383348632795799104L,
          key).get(this), callbackKey, (ApplicationCallback) application -> {
          try {
            long notifyKey = 105277403880499L;
            long partsKey = notifyKey ^ 0x1a87a7f2cc88L;
            Object[] notifyArgs = ReflectionLookup.args(application, storage, null,
              (short) (int) (partsKey >>> 48), (short) (int) (partsKey << 16 >>> 48), (int) (partsKey << 32 >>> 32));
            Method notifyMethod = ReflectionLookup.method(-2458372092828193385L, notifyKey);
            try {
              notifyMethod.invoke(this, notifyArgs);
              return;
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
          }
        });
        Method callbackMethod = ReflectionLookup.method(2475955727048960299L, key);
        try {
          callbackMethod.invoke(null, callbackArgs);
        } catch (InvocationTargetException invocation) {
          throw invocation.getTargetException();
        }
      }
      throw failure;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  protected final void reportProjectInactive(long key) {
    try {
      Object[] stateArgs = ReflectionLookup.args(key ^ 0x6d0ec7a3b94eL, false);
      Method stateMethod = ReflectionLookup.method(7811589830678055797L, key);
      try {
        stateMethod.invoke(this, stateArgs);
        return;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  protected final void reportProjectActive(long key) {
    try {
      Object[] stateArgs = ReflectionLookup.args(key ^ 0x4ba779e2b704L, true);
      Method stateMethod = ReflectionLookup.method(7071338856747861311L, key);
      try {
        stateMethod.invoke(this, stateArgs);
        return;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private void disposeProject(long key, boolean active) {
    String marker = ApplicationNames.getResponseMessage();
    try {
      Object future = ReflectionLookup.field(-3089426896931181965L, key).get(this);
      Object[] waitArgs = ReflectionLookup.args(10L, TimeUnit.MILLISECONDS);
      Method waitMethod = ReflectionLookup.method(-2994955406808851819L, key);
      Object result;
      try {
        result = waitMethod.invoke(future, waitArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Project project = (Project) result;
      Project checkedProject;
      try {
        checkedProject = project;
        if (marker == null) {
          if (checkedProject == null) {
            return;
          }
          checkedProject = project;
        }
      } catch (Throwable error) {
        throw passThrough(error);
      }
      if (!checkedProject.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        Application checkedApplication;
        try {
          checkedApplication = application;
          if (key <= 0L) {
            return;
          }
          if (marker == null) {
            if (checkedApplication == null) {
              return;
            }
            checkedApplication = application;
          }
        } catch (Throwable error) {
          throw passThrough(error);
        }
        Object[] invokeArgs = ReflectionLookup.args((Runnable) () -> {
          try {
            long callbackKey = 114583810218663L;
            try {
              if (!project.isDisposed()) {
                Object callback = ReflectionLookup.field(1732900106131273748L, callbackKey).get(this);
                Object[] acceptArgs = ReflectionLookup.args(project, Boolean.valueOf(active));
                Method acceptMethod = ReflectionLookup.method(1999905423922982918L, callbackKey);
                try {
                  acceptMethod.invoke(callback, acceptArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
              }
              return;
            } catch (IllegalArgumentException error) {
              throw passThrough(error);
            }
          } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
          }
        }, ModalityState.nonModal());
        Method invokeMethod = ReflectionLookup.method(-3020034124405730849L, key);
        Application target = checkedApplication;
        try {
          invokeMethod.invoke(target, invokeArgs);
        } catch (InvocationTargetException invocation) {
          throw invocation.getTargetException();
        }
      }
    } catch (Throwable ignored) {}
  }

  @Override
  @NotNull
  public Deferred getPendingResult(long key) {
    try {
      long superKey = key ^ 0L;
      long mapKey = key ^ 0x667892b2c19cL;
      String marker = ApplicationNames.getResponseMessage();
      Deferred deferred = super.getPendingResult(superKey);
      String markerCopy = marker;
      IllegalArgumentException failure;
      IllegalArgumentException rethrown;
      failed:
      {
        unchanged:
        {
          boolean flag;
          evaluated:
          {
            IllegalArgumentException error;
            try {
              Object state = ReflectionLookup.field(9011999557457314370L, key).get(this);
              Object[] stateArgs = ReflectionLookup.noArgs();
              Method stateMethod = ReflectionLookup.method(9139901173322362196L, key);
              try {
                flag = (Boolean) stateMethod.invoke(state, stateArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
              if (markerCopy != null) {
                break evaluated;
              }
              if (!flag) {
                break unchanged;
              }
            } catch (IllegalArgumentException argumentError) {
              try {
                throw passThrough(argumentError);
              } catch (IllegalArgumentException wrapped) {
                error = wrapped;
                throw passThrough(error);
              }
            }
            try {
              Object state = ReflectionLookup.field(9011999557457314370L, key).get(this);
              Object[] stateArgs = ReflectionLookup.noArgs();
              Method stateMethod = ReflectionLookup.method(9102815154043803322L, key);
              try {
                flag = (Boolean) stateMethod.invoke(state, stateArgs);
                break evaluated;
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
            } catch (IllegalArgumentException argumentError) {
              error = argumentError;
            }
            throw passThrough(error);
          }
          try {
            if (flag) {
              break unchanged;
            }
          } catch (IllegalArgumentException argumentError) {
            failure = argumentError;
            break failed;
          }
          try {
            Object[] mapArgs = ReflectionLookup.args(mapKey, GlobalScope.INSTANCE, deferred,
              (Function<Object, Object>) value -> {
                try {
                  long lambdaKey = 59994587383513L;
                  String lambdaMarker = ApplicationNames.getResponseMessage();
                  Object result;
                  licensing:
                  {
                    try {
                      result = value;
                      if (lambdaMarker != null) {
                        return result;
                      }
                      if (!(result instanceof LicensingFacade)) {
                        break licensing;
                      }
                    } catch (Throwable lambdaError) {
                      throw passThrough(lambdaError);
                    }
                    try {
                      Object future = ReflectionLookup.field(-4291078177507099872L, lambdaKey)
                        .get(this);
                      Object[] futureArgs = ReflectionLookup.noArgs();
                      Method futureMethod = ReflectionLookup.method(-4089503389585414749L, lambdaKey);
                      Object projectValue;
                      try {
                        projectValue = futureMethod.invoke(future, futureArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      Project project = (Project) projectValue;
                      Application application = ApplicationManager.getApplication();
                      Object[] laterArgs = ReflectionLookup.args((Runnable) () -> {
                        try {
                          long runKey = 5103248782771L;
                          Object callback = ReflectionLookup.field(-5252944799329278081L,
                            runKey).get(this);
                          Object[] acceptArgs = ReflectionLookup.args(project,
                            (LicensingFacade) value);
                          Method acceptMethod = ReflectionLookup.method(-5416286698750025966L,
                            runKey);
                          try {
                            acceptMethod.invoke(callback, acceptArgs);
                            return;
                          } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                          }
                        } catch (Throwable undeclared$) {
                          throw rethrow$(undeclared$);
                        }
                      }, ModalityState.any());
                      Method laterMethod = ReflectionLookup.method(-4087703529859448692L, lambdaKey);
                      try {
                        laterMethod.invoke(application, laterArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                    } catch (Throwable ignored) {}
                  }
                  result = value;
                  return result;
                } catch (Throwable undeclared$) {
                  throw rethrow$(undeclared$);
                }
              });
            Method mapMethod = ReflectionLookup.method(9102834530545999956L, key);
            Deferred mapped;
            try {
              mapped = (Deferred) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            if (key >= 0L && mapped == null) {
              Object[] nullArgs = ReflectionLookup.args(5);
              Method nullMethod = ReflectionLookup.method(9012546020678458419L, key);
              try {
                nullMethod.invoke(null, nullArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
            }
            return mapped;
          } catch (IllegalArgumentException argumentError) {
            throw passThrough(argumentError);
          }
        }
        try {
          try {
            if (deferred != null) {
              return deferred;
            }
          } catch (IllegalArgumentException argumentError) {
            failure = argumentError;
            break failed;
          }
          Object[] nullArgs = ReflectionLookup.args(4);
          Method nullMethod = ReflectionLookup.method(9012546020678458419L, key);
          try {
            nullMethod.invoke(null, nullArgs);
            return deferred;
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        } catch (IllegalArgumentException argumentError) {
          rethrown = argumentError;
          throw passThrough(rethrown);
        }
      }
      try {
        throw passThrough(failure);
      } catch (IllegalArgumentException argumentError) {
        rethrown = argumentError;
      }
      throw passThrough(rethrown);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  protected void disconnect(short preSessionId, short pathId, int positionId) {
    try {
      long key = (long) preSessionId << 48 | (long) pathId << 48 >>> 16 | (long) positionId << 32 >>> 32;
      long releaseKey = key ^ 0x452c402b1c9L;
      long superKey = key ^ 0L;
      int superHigh = (int) (superKey >>> 48);
      int superMiddle = (int) (superKey << 16 >>> 48);
      int superLow = (int) (superKey << 32 >>> 32);
      try {
        ReflectionLookup.field(7849673966346605562L, key).setBoolean(this, false);
        Object[] releaseArgs = ReflectionLookup.args(releaseKey,
          ReflectionLookup.field(8060319743400352640L, key).get(this));
        Method releaseMethod = ReflectionLookup.method(8036192053704041833L, key);
        try {
          releaseMethod.invoke(null, releaseArgs);
        } catch (InvocationTargetException invocation) {
          throw invocation.getTargetException();
        }
      } finally {
        super.disconnect((short) superHigh, (short) superMiddle, superLow);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // throws the error for a null argument or a null return value
  private static void closeMonitor(int index) {
    try {
      long key = 20817792947301L;
      String marker = ApplicationNames.getResponseMessage();
      String format;
      chooseFormat:
      {
        try {
          switch (index) {
            case 1:
            case 2:
            case 4:
            case 5:
              break;
            default:
              format = decrypt(86506200 - (char) -25646, -86506200 - -(char) -21730, (int) key);
              break chooseFormat;
          }
        } catch (IllegalArgumentException error) {
          throw passThrough(error);
        }
        format = decrypt(86506200 - (char) -25647, 86506200 - (char) -20987, (int) key);
      }
      int size;
      chooseSize:
      {
        IllegalArgumentException failure;
        try {
          size = index;
          if (marker != null) {
            break chooseSize;
          }
          switch (size) {
            case 1:
            case 2:
            case 4:
            case 5:
              size = 2;
              break chooseSize;
            default:
              break;
          }
        } catch (IllegalArgumentException error) {
          try {
            throw passThrough(error);
          } catch (IllegalArgumentException wrapped) {
            failure = wrapped;
            throw passThrough(failure);
          }
        }
        try {
          size = 3;
          break chooseSize;
        } catch (IllegalArgumentException error) {
          failure = error;
        }
        throw passThrough(failure);
      }
      Object[] arguments;
      fillFirst:
      {
        IllegalArgumentException failure;
        thirdCase:
        {
          IllegalArgumentException outerError;
          rethrowFirst:
          {
            nullCase:
            {
              IllegalArgumentException innerError;
              wrapFirst:
              {
                try {
                  arguments = new Object[size];
                  if (marker != null) {
                    break fillFirst;
                  }
                  switch (index) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                      break nullCase;
                    case 3:
                      break thirdCase;
                    default:
                      break;
                  }
                } catch (IllegalArgumentException error) {
                  try {
                    throw passThrough(error);
                  } catch (IllegalArgumentException wrapped) {
                    innerError = wrapped;
                    break wrapFirst;
                  }
                }
                try {
                  try {
                    arguments[0] = decrypt(86506200 - (char) -25640, -86506200 - -(char) -9931, (int) key);
                    if (marker != null) {
                      break nullCase;
                    }
                    break fillFirst;
                  } catch (IllegalArgumentException error) {
                    innerError = error;
                  }
                } catch (IllegalArgumentException error) {
                  outerError = error;
                  break rethrowFirst;
                }
              }
              try {
                throw passThrough(innerError);
              } catch (IllegalArgumentException error) {
                outerError = error;
                break rethrowFirst;
              }
            }
            try {
              try {
                arguments[0] = decrypt(86506200 - (char) -25641, 86506200 - (char) -28433, (int) key);
                if (marker != null) {
                  break thirdCase;
                }
                break fillFirst;
              } catch (IllegalArgumentException error) {
                outerError = error;
              }
            } catch (IllegalArgumentException error) {
              failure = error;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(outerError);
          } catch (IllegalArgumentException error) {
            failure = error;
            throw passThrough(failure);
          }
        }
        try {
          arguments[0] = decrypt(86506200 - (char) -25642, -86506200 - -(char) -26892, (int) key);
          break fillFirst;
        } catch (IllegalArgumentException error) {
          failure = error;
        }
        throw passThrough(failure);
      }
      fillSecond:
      {
        IllegalArgumentException failure;
        fourthCase:
        {
          IllegalArgumentException outerError;
          rethrowSecond:
          {
            secondCase:
            {
              IllegalArgumentException innerError;
              wrapSecond:
              {
                try {
                  switch (index) {
                    case 1:
                      break;
                    case 2:
                      break secondCase;
                    case 4:
                    case 5:
                      break fourthCase;
                    default:
                      arguments[1] = decrypt(86506200 - (char) -25643, -86506200 - -(char) -17240, (int) key);
                      if (marker != null) {
                        break;
                      }
                      break fillSecond;
                  }
                } catch (IllegalArgumentException error) {
                  try {
                    throw passThrough(error);
                  } catch (IllegalArgumentException wrapped) {
                    innerError = wrapped;
                    break wrapSecond;
                  }
                }
                try {
                  try {
                    arguments[1] = decrypt(86506200 - (char) -25652, 86506200 - (char) -28926, (int) key);
                    if (marker != null) {
                      break secondCase;
                    }
                    break fillSecond;
                  } catch (IllegalArgumentException error) {
                    innerError = error;
                  }
                } catch (IllegalArgumentException error) {
                  outerError = error;
                  break rethrowSecond;
                }
              }
              try {
                throw passThrough(innerError);
              } catch (IllegalArgumentException error) {
                outerError = error;
                break rethrowSecond;
              }
            }
            try {
              try {
                arguments[1] = decrypt(86506200 - (char) -25653, 86506200 - (char) -16351, (int) key);
                if (marker != null) {
                  break fourthCase;
                }
                break fillSecond;
              } catch (IllegalArgumentException error) {
                outerError = error;
              }
            } catch (IllegalArgumentException error) {
              failure = error;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(outerError);
          } catch (IllegalArgumentException error) {
            failure = error;
            throw passThrough(failure);
          }
        }
        try {
          arguments[1] = decrypt(86506200 - (char) -25654, -86506200 - -(char) -14594, (int) key);
          break fillSecond;
        } catch (IllegalArgumentException error) {
          failure = error;
        }
        throw passThrough(failure);
      }
      fillThird:
      {
        IllegalArgumentException failure;
        thirdArgument:
        {
          IllegalArgumentException innerError;
          wrapThird:
          {
            try {
              switch (index) {
                case 1:
                case 2:
                case 4:
                case 5:
                  break;
                case 3:
                  break thirdArgument;
                default:
                  arguments[2] = decrypt(86506200 - (char) -25655, -86506200 - -(char) -2669, (int) key);
                  if (marker != null) {
                    break;
                  }
                  break fillThird;
              }
            } catch (IllegalArgumentException error) {
              try {
                throw passThrough(error);
              } catch (IllegalArgumentException wrapped) {
                innerError = wrapped;
                break wrapThird;
              }
            }
            try {
              try {
                if (marker != null) {
                  break thirdArgument;
                }
                break fillThird;
              } catch (IllegalArgumentException error) {
                innerError = error;
              }
            } catch (IllegalArgumentException error) {
              failure = error;
              throw passThrough(failure);
            }
          }
          try {
            throw passThrough(innerError);
          } catch (IllegalArgumentException error) {
            failure = error;
            throw passThrough(failure);
          }
        }
        try {
          arguments[2] = decrypt(86506200 - (char) -25648, -86506200 - -32695, (int) key);
          break fillThird;
        } catch (IllegalArgumentException error) {
          failure = error;
        }
        throw passThrough(failure);
      }
      RuntimeException exception;
      build:
      {
        String message;
        try {
          message = String.format(format, arguments);
          switch (index) {
            case 1:
            case 2:
            case 4:
            case 5:
              break;
            default:
              exception = new IllegalArgumentException(message);
              break build;
          }
        } catch (IllegalArgumentException error) {
          throw passThrough(error);
        }
        exception = new IllegalStateException(message);
      }
      throw exception;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // returns the given throwable unchanged
  private static Throwable passThrough(Throwable e) {
    return e;
  }

  // decodes the string in the slot derived from the arguments and caches it
  private static String decrypt(int id, int salt, int key) {
    int slot = (id ^ key ^ 0xb61) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 33; break;
        case 1: shift = 202; break;
        case 2: shift = 153; break;
        case 3: shift = 58; break;
        case 4: shift = 31; break;
        case 5: shift = 60; break;
        case 6: shift = 175; break;
        case 7: shift = 135; break;
        case 8: shift = 191; break;
        case 9: shift = 220; break;
        case 10: shift = 239; break;
        case 11: shift = 232; break;
        case 12: shift = 228; break;
        case 13: shift = 214; break;
        case 14: shift = 124; break;
        case 15: shift = 32; break;
        case 16: shift = 21; break;
        case 17: shift = 14; break;
        case 18: shift = 54; break;
        case 19: shift = 59; break;
        case 20: shift = 223; break;
        case 21: shift = 13; break;
        case 22: shift = 226; break;
        case 23: shift = 176; break;
        case 24: shift = 102; break;
        case 25: shift = 196; break;
        case 26: shift = 165; break;
        case 27: shift = 114; break;
        case 28: shift = 51; break;
        case 29: shift = 136; break;
        case 30: shift = 141; break;
        case 31: shift = 23; break;
        case 32: shift = 242; break;
        case 33: shift = 9; break;
        case 34: shift = 149; break;
        case 35: shift = 255; break;
        case 36: shift = 69; break;
        case 37: shift = 112; break;
        case 38: shift = 177; break;
        case 39: shift = 230; break;
        case 40: shift = 46; break;
        case 41: shift = 120; break;
        case 42: shift = 40; break;
        case 43: shift = 203; break;
        case 44: shift = 211; break;
        case 45: shift = 70; break;
        case 46: shift = 244; break;
        case 47: shift = 193; break;
        case 48: shift = 76; break;
        case 49: shift = 110; break;
        case 50: shift = 161; break;
        case 51: shift = 190; break;
        case 52: shift = 173; break;
        case 53: shift = 237; break;
        case 54: shift = 152; break;
        case 55: shift = 94; break;
        case 56: shift = 185; break;
        case 57: shift = 61; break;
        case 58: shift = 146; break;
        case 59: shift = 35; break;
        case 60: shift = 44; break;
        case 61: shift = 155; break;
        case 62: shift = 240; break;
        case 63: shift = 2; break;
        case 64: shift = 43; break;
        case 65: shift = 77; break;
        case 66: shift = 131; break;
        case 67: shift = 207; break;
        case 68: shift = 74; break;
        case 69: shift = 86; break;
        case 70: shift = 246; break;
        case 71: shift = 30; break;
        case 72: shift = 171; break;
        case 73: shift = 91; break;
        case 74: shift = 49; break;
        case 75: shift = 8; break;
        case 76: shift = 209; break;
        case 77: shift = 90; break;
        case 78: shift = 163; break;
        case 79: shift = 231; break;
        case 80: shift = 212; break;
        case 81: shift = 24; break;
        case 82: shift = 6; break;
        case 83: shift = 16; break;
        case 84: shift = 48; break;
        case 85: shift = 198; break;
        case 86: shift = 34; break;
        case 87: shift = 181; break;
        case 88: shift = 174; break;
        case 89: shift = 180; break;
        case 90: shift = 7; break;
        case 91: shift = 108; break;
        case 92: shift = 139; break;
        case 93: shift = 154; break;
        case 94: shift = 167; break;
        case 95: shift = 127; break;
        case 96: shift = 109; break;
        case 97: shift = 83; break;
        case 98: shift = 170; break;
        case 99: shift = 29; break;
        case 100: shift = 50; break;
        case 101: shift = 93; break;
        case 102: shift = 116; break;
        case 103: shift = 157; break;
        case 104: shift = 215; break;
        case 105: shift = 113; break;
        case 106: shift = 197; break;
        case 107: shift = 143; break;
        case 108: shift = 227; break;
        case 109: shift = 224; break;
        case 110: shift = 72; break;
        case 111: shift = 96; break;
        case 112: shift = 156; break;
        case 113: shift = 172; break;
        case 114: shift = 204; break;
        case 115: shift = 82; break;
        case 116: shift = 123; break;
        case 117: shift = 26; break;
        case 118: shift = 158; break;
        case 119: shift = 42; break;
        case 120: shift = 99; break;
        case 121: shift = 67; break;
        case 122: shift = 147; break;
        case 123: shift = 73; break;
        case 124: shift = 162; break;
        case 125: shift = 159; break;
        case 126: shift = 164; break;
        case 127: shift = 145; break;
        case 128: shift = 235; break;
        case 129: shift = 15; break;
        case 130: shift = 68; break;
        case 131: shift = 128; break;
        case 132: shift = 130; break;
        case 133: shift = 105; break;
        case 134: shift = 53; break;
        case 135: shift = 106; break;
        case 136: shift = 144; break;
        case 137: shift = 18; break;
        case 138: shift = 84; break;
        case 139: shift = 243; break;
        case 140: shift = 216; break;
        case 141: shift = 101; break;
        case 142: shift = 166; break;
        case 143: shift = 217; break;
        case 144: shift = 85; break;
        case 145: shift = 178; break;
        case 146: shift = 5; break;
        case 147: shift = 132; break;
        case 148: shift = 55; break;
        case 149: shift = 39; break;
        case 150: shift = 115; break;
        case 151: shift = 11; break;
        case 152: shift = 218; break;
        case 153: shift = 88; break;
        case 154: shift = 188; break;
        case 155: shift = 57; break;
        case 156: shift = 22; break;
        case 157: shift = 182; break;
        case 158: shift = 186; break;
        case 159: shift = 41; break;
        case 160: shift = 3; break;
        case 161: shift = 98; break;
        case 162: shift = 249; break;
        case 163: shift = 27; break;
        case 164: shift = 45; break;
        case 165: shift = 219; break;
        case 166: shift = 151; break;
        case 167: shift = 201; break;
        case 168: shift = 107; break;
        case 169: shift = 37; break;
        case 170: shift = 56; break;
        case 171: shift = 119; break;
        case 172: shift = 100; break;
        case 173: shift = 125; break;
        case 174: shift = 208; break;
        case 175: shift = 169; break;
        case 176: shift = 64; break;
        case 177: shift = 200; break;
        case 178: shift = 129; break;
        case 179: shift = 19; break;
        case 180: shift = 179; break;
        case 181: shift = 1; break;
        case 182: shift = 103; break;
        case 183: shift = 192; break;
        case 184: shift = 138; break;
        case 185: shift = 150; break;
        case 186: shift = 213; break;
        case 187: shift = 245; break;
        case 188: shift = 210; break;
        case 189: shift = 234; break;
        case 190: shift = 4; break;
        case 191: shift = 187; break;
        case 192: shift = 104; break;
        case 193: shift = 28; break;
        case 194: shift = 221; break;
        case 195: shift = 63; break;
        case 196: shift = 142; break;
        case 197: shift = 95; break;
        case 198: shift = 241; break;
        case 199: shift = 87; break;
        case 200: shift = 71; break;
        case 201: shift = 252; break;
        case 202: shift = 36; break;
        case 203: shift = 121; break;
        case 204: shift = 140; break;
        case 205: shift = 25; break;
        case 206: shift = 126; break;
        case 207: shift = 75; break;
        case 208: shift = 97; break;
        case 209: shift = 0; break;
        case 210: shift = 137; break;
        case 211: shift = 10; break;
        case 212: shift = 199; break;
        case 213: shift = 205; break;
        case 214: shift = 134; break;
        case 215: shift = 189; break;
        case 216: shift = 250; break;
        case 217: shift = 52; break;
        case 218: shift = 233; break;
        case 219: shift = 117; break;
        case 220: shift = 81; break;
        case 221: shift = 122; break;
        case 222: shift = 251; break;
        case 223: shift = 253; break;
        case 224: shift = 92; break;
        case 225: shift = 225; break;
        case 226: shift = 20; break;
        case 227: shift = 195; break;
        case 228: shift = 133; break;
        case 229: shift = 222; break;
        case 230: shift = 89; break;
        case 231: shift = 17; break;
        case 232: shift = 184; break;
        case 233: shift = 79; break;
        case 234: shift = 65; break;
        case 235: shift = 168; break;
        case 236: shift = 66; break;
        case 237: shift = 78; break;
        case 238: shift = 236; break;
        case 239: shift = 118; break;
        case 240: shift = 62; break;
        case 241: shift = 247; break;
        case 242: shift = 238; break;
        case 243: shift = 183; break;
        case 244: shift = 194; break;
        case 245: shift = 229; break;
        case 246: shift = 80; break;
        case 247: shift = 248; break;
        case 248: shift = 254; break;
        case 249: shift = 47; break;
        case 250: shift = 148; break;
        case 251: shift = 38; break;
        case 252: shift = 12; break;
        case 253: shift = 160; break;
        case 254: shift = 206; break;
        default: shift = 111; break;
      }
      int shiftValue = shift;
      int mixed;
      int evenKey = ((mixed = salt ^ key) & 0xff) - shiftValue;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shiftValue;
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
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
