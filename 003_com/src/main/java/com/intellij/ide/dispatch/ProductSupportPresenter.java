package com.intellij.ide.dispatch;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.FileAnnotation;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.licensing.LicenseException;
import com.intellij.ide.license.NodeElement;
import com.intellij.ide.buildinfo.LicensedAsset;
import com.intellij.ide.buildinfo.MessageCodec;
import com.intellij.ide.buildinfo.RemoteConnection;
import com.intellij.ide.buildinfo.ResultCode;
import com.intellij.ide.buildinfo.UpdateChecker;
import com.intellij.ide.buildinfo.UpdateRequest;
import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.notification.AccountHandle;
import com.intellij.ide.notification.ActionHandle;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.statistics.EventLogBridge;
import com.intellij.ide.statistics.EventTarget;
import com.intellij.ide.welcome.ConsentKind;
import com.intellij.ide.welcome.ConsentModel;
import com.intellij.ide.welcome.RemoteSessionProxy;
import com.intellij.jba.model.NotificationListener;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import com.jetbrains.codeWithMe.model.MethodLookup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProductSupportPresenter {
  private static final Logger LOG;
  private final List<Consumer<String>> listeners;
  @NotNull
  private final SessionState service;
  @NotNull
  private final ConsentModel proxy;
  @NotNull
  private final EventLogBridge handler;
  @NotNull
  private final Runnable onClose;
  @Nullable
  private ActionHandle panel;
  private static final String[] encryptedStrings;
  private static final String[] stringCache;

  // Unpacks the encrypted string table and creates the logger.
  static {
    long key = 72374429510968L;
    String[] decoded = new String[20];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u0018';
    int offset = -1;
    chunks: while (true) {
      int seed = 76;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int previousStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentSeed = seed;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedCopy = currentSeed;
            limit = limitCopy;
            if (limitCopy <= position) {
              String value = new String(buffer).intern();
              int lastLimit = limit;
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encryptedStrings = decoded;
                  stringCache = new String[20];
                  LOG = Logger.getInstance(decodeString(64355370 + (char) -22421, 64355370 + (char) -9227, (int) key));
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u000f';
                  offset = -1;
                  break;
              }
              seed = 126;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorSeed = currentSeed;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char[] targetChars = target;
            int writeIndex = targetIndex;
            int seedValue = xorSeed;
            char original = target[targetIndex];
            int mask;
            switch (position % 7) {
              case 0:
                mask = 48;
                break;
              case 1:
                mask = 30;
                break;
              case 2:
                mask = 76;
                break;
              case 3:
                mask = 91;
                break;
              case 4:
                mask = 20;
                break;
              case 5:
                mask = 110;
                break;
              default:
                mask = 8;
                break;
            }
            targetChars[writeIndex] = (char) (original ^ (seedValue ^ mask));
            position++;
            if (currentSeed != 0) {
              ready = 1;
              break;
            }
            xorSeed = currentSeed;
            target = buffer;
            targetIndex = currentSeed;
          }
        }
      }
    }
  }

  public ProductSupportPresenter(@NotNull long key, @NotNull SessionState sceneState, @NotNull EventLogBridge eventLogBridge, @NotNull Runnable runnable) {
    try {
      long connectionKey = key ^ 0x2f7f9da9edb2L;
      listeners = new ArrayList<>();
      this.service = sceneState;
      Object[] connectionArgs = MethodLookup.args(connectionKey);
      Method connectionMethod = MethodLookup.method(-7297439962409438572L, key);
      RemoteConnection connection;
      try {
        connection = (RemoteConnection) connectionMethod.invoke(sceneState, connectionArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      proxy = new RemoteSessionProxy(connection,
          (MessageCodec) MethodLookup.field(-7297896462819908280L, key).get(null));
      this.onClose = runnable;
      handler = eventLogBridge;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Nullable
  public ActionHandle getPanel(long key) {
    try {
      return (ActionHandle) MethodLookup.field(-4363081313969056131L, key).get(this);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NlsSafe
  @NotNull
  public String getProductName(long key) {
    String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
    return fullApplicationName;
  }

  @NotNull
  public String getVersion(long key) {
    String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
    return versionName;
  }

  public List createActions(long key) {
    try {
      long messageKey = key ^ 0x397b68631092L;
      long productNameKey = key ^ 0x61b23bd0be3fL;
      long storageKey = key ^ 0x7ee4ca5c617aL;
      long flagKey = key ^ 0x18c2046e1fb3L;
      int mode = FeatureFlags.primaryMode();
      Object[] openLinkArgs = MethodLookup.args(messageKey,
          decodeString(-1945865220 + -(char) -6381, 1945865220 + 30161, (int) key), new Object[0]);
      Method openLinkMessage = MethodLookup.method(4911524664159943695L, key);
      String openLinkText;
      try {
        openLinkText = (String) openLinkMessage.invoke(null, openLinkArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      AbstractAction openLinkAction = new OpenLinkAction(this, openLinkText);
      int currentMode = mode;
      Object[] settingsArgs = MethodLookup.args(messageKey,
          decodeString(-1945865220 + -(char) -6380, -1945865220 + -(char) -13051, (int) key), new Object[0]);
      Method settingsMessage = MethodLookup.method(4911524664159943695L, key);
      String settingsText;
      try {
        settingsText = (String) settingsMessage.invoke(null, settingsArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      SettingsAction settingsAction = new SettingsAction(this, settingsText);
      String configurePattern = decodeString(-1945865220 + -(char) -6383, -1945865220 + -(char) -6611, (int) key);
      Object[] configureParams = new Object[1];
      Object[] productNameArgs = MethodLookup.args(productNameKey);
      Method productNameMethod = MethodLookup.method(5102820883307133405L, key);
      String productName;
      try {
        productName = (String) productNameMethod.invoke(this, productNameArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      configureParams[0] = productName;
      Object[] configureArgs = MethodLookup.args(messageKey, configurePattern, configureParams);
      Method configureMessage = MethodLookup.method(4911524664159943695L, key);
      String configureText;
      try {
        configureText = (String) configureMessage.invoke(null, configureArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      AbstractAction configureAction = new ConfigureAction(this, configureText);
      Object storageOwner = MethodLookup.field(5102750310735956325L, key).get(this);
      Object[] storageArgs = MethodLookup.args(storageKey);
      Method storageMethod = MethodLookup.method(5139836703112865949L, key);
      FileStorage storage;
      try {
        storage = (FileStorage) storageMethod.invoke(storageOwner, storageArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      int actionCount;
      counted: {
        defaultCount: {
          markOpenLink: {
            IllegalArgumentException failure;
            IllegalArgumentException rethrown;
            rethrowFailure: {
              IllegalArgumentException caught;
              rethrowCaught: {
                try {
                  if (currentMode == 0) {
                    break defaultCount;
                  }
                  if (storage == null) {
                    break markOpenLink;
                  }
                } catch (IllegalArgumentException first) {
                  try {
                    throw unwrapException(first);
                  } catch (IllegalArgumentException second) {
                    caught = second;
                    break rethrowCaught;
                  }
                }
                try {
                  try {
                    Object[] flagArgs = MethodLookup.args(flagKey);
                    Method flagMethod = MethodLookup.method(5158098515051044433L, key);
                    try {
                      actionCount = ((Boolean) flagMethod.invoke(storage, flagArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException targetException) {
                      throw targetException.getTargetException();
                    }
                    if (currentMode == 0) {
                      break counted;
                    }
                  } catch (IllegalArgumentException first) {
                    caught = first;
                    break rethrowCaught;
                  }
                  if (actionCount == 0) {
                    break markOpenLink;
                  }
                } catch (IllegalArgumentException first) {
                  failure = first;
                  break rethrowFailure;
                }
                try {
                  configureAction.putValue(decodeString(-1945865220 + -(char) -6382, 1945865220 + 31453, (int) key), true);
                  Object[] listArgs = MethodLookup.args(new Action[]{configureAction});
                  Method listMethod = MethodLookup.method(5134380601332303112L, key);
                  try {
                    return (List) listMethod.invoke(null, listArgs);
                  } catch (InvocationTargetException targetException) {
                    throw targetException.getTargetException();
                  }
                } catch (IllegalArgumentException first) {
                  rethrown = first;
                  throw unwrapException(rethrown);
                }
              }
              try {
                throw unwrapException(caught);
              } catch (IllegalArgumentException second) {
                failure = second;
              }
            }
            try {
              throw unwrapException(failure);
            } catch (IllegalArgumentException second) {
              rethrown = second;
            }
            throw unwrapException(rethrown);
          }
          openLinkAction.putValue(decodeString(-1945865220 + -(char) -6385, -1945865220 + -(char) -8362, (int) key), true);
        }
        actionCount = 2;
      }
      Action[] actions = new Action[actionCount];
      actions[0] = openLinkAction;
      actions[1] = settingsAction;
      Object[] listArgs = MethodLookup.args(actions);
      Method listMethod = MethodLookup.method(5134380601332303112L, key);
      try {
        return (List) listMethod.invoke(null, listArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public void browseAccountPage(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long eventKey = key ^ 0x4a27b1353b0bL;
      long factoryKey = key ^ 0x2c443ba25713L;
      long componentKey = key ^ 0x7fee7a6ab00aL;
      long sessionKey = key ^ 0x37988de1ec46L;
      long urlKey = key ^ 0x65b20049c2e4L;
      int urlHigh = (int) (urlKey >>> 48);
      int urlMid = (int) (urlKey << 16 >>> 48);
      int urlLow = (int) (urlKey << 32 >>> 32);
      Object eventLog = MethodLookup.field(-3760333234109063604L, key).get(this);
      Object[] eventArgs = MethodLookup.args(MethodLookup.field(-3760475840729168014L,
          key).get(null), eventKey, MethodLookup.field(-3759962368876560696L, key).get(null));
      Method eventMethod = MethodLookup.method(-3760377244534213226L, key);
      try {
        eventMethod.invoke(eventLog, eventArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] factoryArgs = MethodLookup.args(factoryKey);
      Method factoryMethod = MethodLookup.method(-3962007312516274813L, key);
      Object factory;
      try {
        factory = factoryMethod.invoke(null, factoryArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] componentArgs = MethodLookup.args(componentKey);
      Method componentMethod = MethodLookup.method(-3894088013823683058L, key);
      ComponentHandle component;
      try {
        component = (ComponentHandle) componentMethod.invoke(factory, componentArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      ComponentHandle componentHandle = component;
      Object sessionOwner = MethodLookup.field(-3752390043082963879L, key).get(this);
      Object[] sessionArgs = MethodLookup.args(sessionKey);
      Method sessionMethod = MethodLookup.method(-3861811101336132191L, key);
      Object session;
      try {
        session = sessionMethod.invoke(sessionOwner, sessionArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] urlArgs = MethodLookup.args(session, (short) urlHigh, (short) urlMid, false, urlLow);
      Method urlMethod = MethodLookup.method(-3893922185907737814L, key);
      String url;
      try {
        url = (String) urlMethod.invoke(componentHandle, urlArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public void runAsync(long key, Runnable onStart, Runnable onFinish) {
    try {
      long eventKey = key ^ 0x50837202191eL;
      long scheduleKey = key ^ 0x38201f3a665L;
      int scheduleHigh = (int) (scheduleKey >>> 48);
      int scheduleMid = (int) (scheduleKey << 16 >>> 48);
      int scheduleLow = (int) (scheduleKey << 32 >>> 32);
      Object eventLog = MethodLookup.field(-3369019415686658910L, key).get(this);
      Object[] eventArgs = MethodLookup.args(eventKey);
      Method eventMethod = MethodLookup.method(-3369328821594613171L, key);
      try {
        eventMethod.invoke(eventLog, eventArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      onStart.run();
      Object[] scheduleArgs = MethodLookup.args((short) scheduleHigh, (short) scheduleMid, (Callable<ControllerPair>) () -> {
        try {
          long lambdaKey = 45926098921993L;
          Object[] controllerArgs = MethodLookup.args(lambdaKey ^ 0x6c5a52d587d3L);
          Method controllerMethod = MethodLookup.method(-1609236952403971260L, lambdaKey);
          try {
            return (ControllerPair) controllerMethod.invoke(this, controllerArgs);
          } catch (InvocationTargetException invokeFailure) {
            throw invokeFailure.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }, scheduleLow, (Consumer<ControllerPair>) pair -> {
        try {
          long lambdaKey = 50677280129104L;
          long messageKey = lambdaKey ^ 0x4b0322d8958fL;
          long notifyKey = lambdaKey ^ 0x53d5518e1f95L;
          long sessionKey = lambdaKey ^ 0xc9c80e7e467L;
          long applyKey = lambdaKey ^ 0x4f1390e2a8c8L;
          long browseKey = lambdaKey ^ 0x22cd1fdd1a20L;
          int browseHigh = (int) (browseKey >>> 48);
          int browseMid = (int) (browseKey << 16 >>> 48);
          int browseLow = (int) (browseKey << 32 >>> 32);
          long resetKey = lambdaKey ^ 0x4768084c4b25L;
          int mode = FeatureFlags.primaryMode();
          checked: {
            Exception failure;
            try {
              if (mode == 0) {
                return;
              }
              try {
                if ((NotificationListener) MethodLookup.field(-4337007281460995086L, lambdaKey).get(pair) == null) {
                  ((Logger) MethodLookup.field(-4337111292723174716L, lambdaKey).get(null))
                      .error(decodeString(-961005240 - 12117, -961005240 - -9796, (int) lambdaKey));
                  Object[] messageArgs = MethodLookup.args(messageKey,
                      decodeString(-961005240 - 12108, -961005240 - 12279, (int) lambdaKey), new Object[0]);
                  Method messageMethod = MethodLookup.method(-4524903967969691374L, lambdaKey);
                  Object message;
                  try {
                    message = messageMethod.invoke(null, messageArgs);
                  } catch (InvocationTargetException invokeFailure) {
                    throw invokeFailure.getTargetException();
                  }
                  Object[] notifyArgs = MethodLookup.args(message,
                      MethodLookup.field(-4337310254573295980L, lambdaKey).get(null), notifyKey);
                  Method notifyMethod = MethodLookup.method(-4337075009593206446L, lambdaKey);
                  try {
                    notifyMethod.invoke(this, notifyArgs);
                    onFinish.run();
                    return;
                  } catch (InvocationTargetException invokeFailure) {
                    throw invokeFailure.getTargetException();
                  }
                }
                break checked;
              } catch (Exception inner) {
                failure = inner;
              }
            } catch (Exception outer) {
              try {
                throw unwrapException(outer);
              } catch (Exception rethrown) {
                failure = rethrown;
              }
            }
            throw unwrapException(failure);
          }
          try {
            Object proxyTarget = MethodLookup.field(-4337549014643389320L, lambdaKey).get(this);
            Object sessionOwner = MethodLookup.field(-4337549014643389320L, lambdaKey).get(this);
            Object[] sessionArgs = MethodLookup.args(sessionKey);
            Method sessionMethod = MethodLookup.method(-4446974471077286528L, lambdaKey);
            Object session;
            try {
              session = sessionMethod.invoke(sessionOwner, sessionArgs);
            } catch (InvocationTargetException invokeFailure) {
              throw invokeFailure.getTargetException();
            }
            Object[] applyArgs = MethodLookup.args(session,
                MethodLookup.field(-4327904381210516545L, lambdaKey).get(pair), applyKey);
            Method applyMethod = MethodLookup.method(-4495065396203106878L, lambdaKey);
            try {
              applyMethod.invoke(proxyTarget, applyArgs);
            } catch (InvocationTargetException invokeFailure) {
              throw invokeFailure.getTargetException();
            }
            ((Runnable) MethodLookup.field(-4327861354267220889L, lambdaKey).get(this)).run();
            Object[] browseArgs = MethodLookup.args((short) browseHigh, (short) browseMid, browseLow);
            Method browseMethod = MethodLookup.method(-4327769102625241130L, lambdaKey);
            try {
              browseMethod.invoke(this, browseArgs);
            } catch (InvocationTargetException invokeFailure) {
              throw invokeFailure.getTargetException();
            }
            Object resetTarget = MethodLookup.field(-4337549014643389320L, lambdaKey).get(this);
            Object[] resetArgs = MethodLookup.args(resetKey, false);
            Method resetMethod = MethodLookup.method(-4337211039447998742L, lambdaKey);
            try {
              resetMethod.invoke(resetTarget, resetArgs);
              return;
            } catch (InvocationTargetException invokeFailure) {
              throw invokeFailure.getTargetException();
            }
          } catch (Exception failure) {
            ((Logger) MethodLookup.field(-4337111292723174716L, lambdaKey).get(null)).error(failure);
            Object[] notifyArgs = MethodLookup.args(failure.getMessage(),
                MethodLookup.field(-4337310254573295980L, lambdaKey).get(null), notifyKey);
            Method notifyMethod = MethodLookup.method(-4337075009593206446L, lambdaKey);
            try {
              notifyMethod.invoke(this, notifyArgs);
            } catch (InvocationTargetException invokeFailure) {
              throw invokeFailure.getTargetException();
            }
          } finally {
            onFinish.run();
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }, (Consumer<Exception>) error -> {
        try {
          long lambdaKey = 33303474926873L;
          long reasonKey = lambdaKey ^ 0x3b58e0cce2e0L;
          long notifyKey = lambdaKey ^ 0x638879032adcL;
          int mode = FeatureFlags.primaryMode();
          ((Logger) MethodLookup.field(-682774596576127091L, lambdaKey).get(null)).error(error);
          String message = error.getMessage();
          int currentMode = mode;
          boolean matches;
          resolved: {
            plain: {
              try {
                matches = error instanceof LicenseException;
                if (currentMode == 0) {
                  break resolved;
                }
                if (!matches) {
                  break plain;
                }
              } catch (IllegalArgumentException failure) {
                throw unwrapException(failure);
              }
              LicenseException licenseException = (LicenseException) error;
              try {
                Object[] reasonArgs = MethodLookup.args(reasonKey);
                Method reasonMethod = MethodLookup.method(-819506162973852300L, lambdaKey);
                String reason;
                try {
                  reason = (String) reasonMethod.invoke(licenseException, reasonArgs);
                } catch (InvocationTargetException invokeFailure) {
                  throw invokeFailure.getTargetException();
                }
                matches = StringUtil.isEmpty(reason);
                if (currentMode == 0) {
                  break resolved;
                }
                if (matches) {
                  break plain;
                }
              } catch (IllegalArgumentException failure) {
                throw unwrapException(failure);
              }
              Object[] reasonArgs = MethodLookup.args(reasonKey);
              Method reasonMethod = MethodLookup.method(-819506162973852300L, lambdaKey);
              try {
                message = (String) reasonMethod.invoke(licenseException, reasonArgs);
              } catch (InvocationTargetException invokeFailure) {
                throw invokeFailure.getTargetException();
              }
            }
            matches = error instanceof MissingDataException;
          }
          EventTarget target;
          chosen: {
            try {
              if (matches) {
                target = (EventTarget) MethodLookup.field(-668528883737920394L,
                    lambdaKey).get(null);
                break chosen;
              }
            } catch (IllegalArgumentException failure) {
              throw unwrapException(failure);
            }
            target = (EventTarget) MethodLookup.field(-682305167815420963L, lambdaKey)
                .get(null);
          }
          EventTarget selectedTarget = target;
          Object[] notifyArgs = MethodLookup.args(message, selectedTarget, notifyKey);
          Method notifyMethod = MethodLookup.method(-682667954097869797L, lambdaKey);
          try {
            notifyMethod.invoke(this, notifyArgs);
          } catch (InvocationTargetException invokeFailure) {
            throw invokeFailure.getTargetException();
          }
          onFinish.run();
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method scheduleMethod = MethodLookup.method(-3369736352123034069L, key);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
        return;
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void browseSupport(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long annotationKey = key ^ 0x358d29794512L;
      long sourceKey = key ^ 0xe6d0320c9c4L;
      long numberKey = key ^ 0x36809225c945L;
      long storageKey = key ^ 0x2e519f3afe47L;
      long idKey = key ^ 0x50281c84e757L;
      int idHigh = (int) (idKey >>> 48);
      int idMid = (int) (idKey << 16 >>> 48);
      int idLow = (int) (idKey << 32 >>> 32);
      long serviceKey = key ^ 0x7ba11c5b594L;
      long nameKey = key ^ 0x5c51634881d5L;
      long detailsKey = key ^ 0x662768b1a20bL;
      long builderKey = key ^ 0x36f4e8d44e41L;
      long urlKey = key ^ 0x513ad98ebf98L;
      int altMode = FeatureFlags.secondaryMode();
      Object[] annotationArgs = MethodLookup.args(annotationKey);
      Method annotationMethod = MethodLookup.method(-2664716327483295870L, key);
      FileAnnotation annotation;
      try {
        annotation = (FileAnnotation) annotationMethod.invoke(null, annotationArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      FileAnnotation currentAnnotation = annotation;
      int currentMode = altMode;
      Object[] sourceArgs = MethodLookup.args(sourceKey);
      Method sourceMethod = MethodLookup.method(-2664781120959813381L, key);
      Object source;
      try {
        source = sourceMethod.invoke(currentAnnotation, sourceArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] numberArgs = MethodLookup.args(numberKey);
      Method numberMethod = MethodLookup.method(-2606197600963057176L, key);
      int number;
      try {
        number = (Integer) numberMethod.invoke(source, numberArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      String numberText = Integer.toString(number);
      Object storageOwner = MethodLookup.field(-2743311292243061160L, key).get(this);
      Object[] storageArgs = MethodLookup.args(storageKey);
      Method storageMethod = MethodLookup.method(-2852732900780525664L, key);
      FileStorage storage;
      try {
        storage = (FileStorage) storageMethod.invoke(storageOwner, storageArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      String storageId;
      resolved: {
        FileStorage selectedStorage;
        int selector;
        call: {
          assignStorage: {
            nullCheck: {
              IllegalArgumentException failure;
              try {
                selectedStorage = storage;
                selector = currentMode;
                if (keyLow <= 0) {
                  break call;
                }
                if (selector != 0) {
                  break assignStorage;
                }
                if (selectedStorage != null) {
                  break nullCheck;
                }
              } catch (IllegalArgumentException first) {
                try {
                  throw unwrapException(first);
                } catch (IllegalArgumentException second) {
                  failure = second;
                  throw unwrapException(failure);
                }
              }
              try {
                storageId = null;
                break resolved;
              } catch (IllegalArgumentException first) {
                failure = first;
              }
              throw unwrapException(failure);
            }
            selectedStorage = storage;
          }
          selector = (short) idHigh;
        }
        Object[] idArgs = MethodLookup.args((short) selector, (short) idMid, idLow);
        Method idMethod = MethodLookup.method(-2664828937327362312L, key);
        FileStorage idTarget = selectedStorage;
        try {
          storageId = (String) idMethod.invoke(idTarget, idArgs);
        } catch (InvocationTargetException targetException) {
          throw targetException.getTargetException();
        }
      }
      String storageIdValue = storageId;
      Object serviceOwner = MethodLookup.field(-2743244587866943811L, key).get(this);
      Object[] serviceArgs = MethodLookup.args(serviceKey);
      Method serviceMethod = MethodLookup.method(-2855316717286836044L, key);
      Object serviceInfo;
      try {
        serviceInfo = serviceMethod.invoke(serviceOwner, serviceArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] nameArgs = MethodLookup.args(nameKey);
      Method nameMethod = MethodLookup.method(-2846785705516165095L, key);
      String serviceName;
      try {
        serviceName = (String) nameMethod.invoke(serviceInfo, nameArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      String serviceNameValue = serviceName;
      Object[] detailsArgs = MethodLookup.args(detailsKey);
      Method detailsMethod = MethodLookup.method(-2597325344126680049L, key);
      Object details;
      try {
        details = detailsMethod.invoke(currentAnnotation, detailsArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] builderArgs = MethodLookup.args(builderKey);
      Method builderMethod = MethodLookup.method(-2861282633897858519L, key);
      Object urlBuilder;
      try {
        urlBuilder = builderMethod.invoke(details, builderArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] urlArgs = MethodLookup.args(storageIdValue, numberText, urlKey, serviceNameValue);
      Method urlMethod = MethodLookup.method(-2873018621100542896L, key);
      String url;
      try {
        url = (String) urlMethod.invoke(urlBuilder, urlArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      String browseUrl;
      try {
        browseUrl = url;
        if (currentMode == 0) {
          if (browseUrl == null) {
            return;
          }
          browseUrl = url;
        }
      } catch (IllegalArgumentException failure) {
        throw unwrapException(failure);
      }
      BrowserUtil.browse(browseUrl);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public void editHttpSettings(short keyHigh, short keyMid, int keyLow, JComponent component) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long eventKey = key ^ 0x42b0aa8fe743L;
      int eventHigh = (int) (eventKey >>> 48);
      int eventMid = (int) (eventKey << 16 >>> 48);
      int eventLow = (int) (eventKey << 32 >>> 32);
      Object eventLog = MethodLookup.field(3904768106249561004L, key).get(this);
      Object[] eventArgs = MethodLookup.args((short) eventHigh, (short) eventMid,
          MethodLookup.field(3904623188938898066L, key).get(null), eventLow);
      Method eventMethod = MethodLookup.method(3905524662438061736L, key);
      try {
        eventMethod.invoke(eventLog, eventArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      HttpConfigurable.editConfigurable(component);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public void addListener(Consumer consumer, long key) {
    try {
      Object listenerList = MethodLookup.field(-4853692734176026129L, key).get(this);
      Object[] addArgs = MethodLookup.args(consumer);
      Method addMethod = MethodLookup.method(-4713389407860044636L, key);
      try {
        addMethod.invoke(listenerList, addArgs);
        return;
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private ControllerPair createController(long key) throws LicenseException {
    try {
      long kindKey = key ^ 0x64522e0ac04cL;
      long lookupKey = key ^ 0x6d067b5ec590L;
      int lookupHigh = (int) (lookupKey >>> 48);
      int lookupMid = (int) (lookupKey << 16 >>> 48);
      int lookupLow = (int) (lookupKey << 32 >>> 32);
      long messageKey = key ^ 0x208b49853805L;
      long exceptionKey = key ^ 0x1315b3dfa3ffL;
      long accountKey = key ^ 0x4eff6545023eL;
      long requestKey = key ^ 0x76999791dc3bL;
      long submitKey = key ^ 0x3fa71b64860eL;
      long assetKey = key ^ 0xd40305dae75L;
      long sourceKey = key ^ 0x555c1f04a4b1L;
      long stateKey = key ^ 0x353b1b1eb0b5L;
      long applyKey = key ^ 0x5810bd12b98bL;
      int mode = FeatureFlags.primaryMode();
      ProductSupportPresenter presenter;
      fallback: {
        kindCheck: {
          try {
            presenter = this;
            if (mode == 0) {
              break fallback;
            }
            Object proxyOwner = MethodLookup.field(7945546911609338135L, key).get(presenter);
            Object[] kindArgs = MethodLookup.args(kindKey);
            Method kindMethod = MethodLookup.method(8040496075178663016L, key);
            ConsentKind kind;
            try {
              kind = (ConsentKind) kindMethod.invoke(proxyOwner, kindArgs);
            } catch (InvocationTargetException targetException) {
              throw targetException.getTargetException();
            }
            if (kind != (ConsentKind) MethodLookup.field(8043252466553868476L, key)
                .get(null)) {
              break kindCheck;
            }
          } catch (LicenseException failure) {
            throw unwrapException(failure);
          }
          Object[] lookupArgs = MethodLookup.args((short) lookupHigh, (short) lookupMid, lookupLow,
              MethodLookup.field(7946467055812239858L, key).get(this));
          Method lookupMethod = MethodLookup.method(7945513435552885711L, key);
          UpdateChecker checker;
          try {
            checker = (UpdateChecker) lookupMethod.invoke(null, lookupArgs);
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
          try {
            if (checker == null) {
              Object[] messageArgs = MethodLookup.args(messageKey,
                  decodeString(-1377414630 + -(char) -21089, -1377414630 - 32108, (int) key), new Object[0]);
              Method messageMethod = MethodLookup.method(7835740365288412312L, key);
              String message;
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException targetException) {
                throw targetException.getTargetException();
              }
              throw new MissingDataException(exceptionKey, message);
            }
          } catch (LicenseException failure) {
            throw unwrapException(failure);
          }
          Object accountOwner = MethodLookup.field(7945546911609338135L, key).get(this);
          Object[] accountArgs = MethodLookup.args(accountKey);
          Method accountMethod = MethodLookup.method(8067541050876661534L, key);
          AccountHandle account;
          try {
            account = (AccountHandle) accountMethod.invoke(accountOwner, accountArgs);
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
          ResultCode resultCode = (ResultCode) MethodLookup.field(7803209137888558632L, key).get(null);
          Object[] assetListArgs = MethodLookup.noArgs();
          Method assetListMethod = MethodLookup.method(7816518935535471873L, key);
          List assets;
          try {
            assets = (List) assetListMethod.invoke(null, assetListArgs);
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
          Object[] submitArgs = MethodLookup.args(new UpdateRequest(account, requestKey, resultCode, assets), submitKey);
          Method submitMethod = MethodLookup.method(7803358664987381995L, key);
          try {
            submitMethod.invoke(checker, submitArgs);
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
          Object[] assetArgs = MethodLookup.args(assetKey);
          Method assetMethod = MethodLookup.method(7803611542402721448L, key);
          LicensedAsset asset;
          try {
            asset = (LicensedAsset) assetMethod.invoke(checker, assetArgs);
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
          return new ControllerPair(checker, asset);
        }
        presenter = this;
      }
      Object[] sourceArgs = MethodLookup.args(MethodLookup.field(7946467055812239858L, key)
          .get(presenter), sourceKey);
      Method sourceMethod = MethodLookup.method(7945750560386371753L, key);
      BuildInfoSource updateSource;
      try {
        updateSource = (BuildInfoSource) sourceMethod.invoke(null, sourceArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object current;
      InvocationTargetException invocationFailure;
      resolved: {
        load: {
          apply: {
            LicenseException failure;
            try {
              if (false) {
                throw (LicenseException) null;
              }
              current = updateSource;
              if (key < 0L) {
                break resolved;
              }
              if (mode == 0) {
                break load;
              }
              if (current != null) {
                break apply;
              }
            } catch (LicenseException first) {
              try {
                throw unwrapException(first);
              } catch (LicenseException second) {
                failure = second;
                throw unwrapException(failure);
              }
            }
            try {
              Object[] messageArgs = MethodLookup.args(messageKey,
                  decodeString(-1377414630 + -(char) -21086, 1377414630 + 27933, (int) key), new Object[0]);
              Method messageMethod = MethodLookup.method(7835740365288412312L, key);
              String message;
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException targetException) {
                throw targetException.getTargetException();
              }
              throw new MissingDataException(exceptionKey, message);
            } catch (LicenseException thrown) {
              failure = thrown;
            }
            throw unwrapException(failure);
          }
          Object[] stateArgs = MethodLookup.args(stateKey);
          Method stateMethod = MethodLookup.method(7806632062331477807L, key);
          Object state;
          try {
            state = stateMethod.invoke(updateSource, stateArgs);
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
          Object[] applyArgs = MethodLookup.args(state, applyKey);
          Method applyMethod = MethodLookup.method(7806811669138338946L, key);
          try {
            applyMethod.invoke(updateSource, applyArgs);
            current = updateSource;
          } catch (InvocationTargetException targetException) {
            throw targetException.getTargetException();
          }
        }
        Object[] listenerArgs = MethodLookup.noArgs();
        Method listenerMethod = MethodLookup.method(7806645851323010576L, key);
        Object owner = current;
        try {
          current = listenerMethod.invoke(owner, listenerArgs);
        } catch (InvocationTargetException targetException) {
          invocationFailure = targetException;
          throw invocationFailure.getTargetException();
        }
      }
      NotificationListener listener;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        listener = (NotificationListener) current;
      } catch (InvocationTargetException targetException) {
        invocationFailure = targetException;
        throw invocationFailure.getTargetException();
      }
      return new ControllerPair(updateSource, listener);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void notifyListeners(String message, EventTarget group, long key) {
    try {
      long eventKey = key ^ 0x55920c90e482L;
      Object eventLog = MethodLookup.field(-2565657564387915272L, key).get(this);
      Object[] eventArgs = MethodLookup.args(eventKey, group);
      Method eventMethod = MethodLookup.method(-2565316322170484624L, key);
      try {
        eventMethod.invoke(eventLog, eventArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      ((List) MethodLookup.field(-2569207475359497965L, key).get(this))
          .forEach((Consumer<Consumer>) consumer -> {
        try {
          long lambdaKey = 16979839636444L;
          Object[] acceptArgs = MethodLookup.args(message);
          Method acceptMethod = MethodLookup.method(5956095640931063276L, lambdaKey);
          try {
            acceptMethod.invoke(consumer, acceptArgs);
            return;
          } catch (InvocationTargetException invokeFailure) {
            throw invokeFailure.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static UpdateChecker findPanelIn(short keyHigh, short keyMid, int keyLow, SessionState service) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long rootKey = key ^ 0xa1290e48c7dL;
      long childrenKey = key ^ 0x64c951bc7b44L;
      int childrenHigh = (int) (childrenKey >>> 48);
      int childrenMid = (int) (childrenKey << 16 >>> 48);
      int childrenLow = (int) (childrenKey << 32 >>> 32);
      Object[] rootArgs = MethodLookup.args(rootKey);
      Method rootMethod = MethodLookup.method(-6173543619166321254L, key);
      Object root;
      try {
        root = rootMethod.invoke(service, rootArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] childrenArgs = MethodLookup.args((short) childrenHigh, (short) childrenMid, childrenLow, root);
      Method childrenMethod = MethodLookup.method(-6168909159068463897L, key);
      Object children;
      try {
        children = childrenMethod.invoke(service, childrenArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] streamArgs = MethodLookup.noArgs();
      Method streamMethod = MethodLookup.method(-6224957212686181099L, key);
      Object stream;
      try {
        stream = streamMethod.invoke(children, streamArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] filterArgs = MethodLookup.args((Predicate<NodeElement>) node -> node instanceof UpdateChecker);
      Method filterMethod = MethodLookup.method(-6225033858148034580L, key);
      Object filtered;
      try {
        filtered = filterMethod.invoke(stream, filterArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] mapArgs = MethodLookup.args((Function<NodeElement, UpdateChecker>) node -> (UpdateChecker) node);
      Method mapMethod = MethodLookup.method(-6229048165961485845L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(filtered, mapArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] firstArgs = MethodLookup.noArgs();
      Method firstMethod = MethodLookup.method(-6064297514307077915L, key);
      Object first;
      try {
        first = firstMethod.invoke(mapped, firstArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] orElseArgs = MethodLookup.args(null);
      Method orElseMethod = MethodLookup.method(-6098403361370636117L, key);
      Object result;
      try {
        result = orElseMethod.invoke(first, orElseArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      return (UpdateChecker) result;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static BuildInfoSource findRoot(SessionState service, long key) {
    try {
      long rootKey = key ^ 0x3248f4beed5cL;
      long childrenKey = key ^ 0x5c9335e61a65L;
      int childrenHigh = (int) (childrenKey >>> 48);
      int childrenMid = (int) (childrenKey << 16 >>> 48);
      int childrenLow = (int) (childrenKey << 32 >>> 32);
      Object[] rootArgs = MethodLookup.args(rootKey);
      Method rootMethod = MethodLookup.method(-3786943910296935237L, key);
      Object root;
      try {
        root = rootMethod.invoke(service, rootArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] childrenArgs = MethodLookup.args((short) childrenHigh, (short) childrenMid, childrenLow, root);
      Method childrenMethod = MethodLookup.method(-3800306258535748154L, key);
      Object children;
      try {
        children = childrenMethod.invoke(service, childrenArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] streamArgs = MethodLookup.noArgs();
      Method streamMethod = MethodLookup.method(-3981821715384632268L, key);
      Object stream;
      try {
        stream = streamMethod.invoke(children, streamArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] filterArgs = MethodLookup.args((Predicate<NodeElement>) node -> node instanceof BuildInfoSource);
      Method filterMethod = MethodLookup.method(-3982021090609924403L, key);
      Object filtered;
      try {
        filtered = filterMethod.invoke(stream, filterArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] mapArgs = MethodLookup.args((Function<NodeElement, BuildInfoSource>) node -> (BuildInfoSource) node);
      Method mapMethod = MethodLookup.method(-3986598366622822198L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(filtered, mapArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] firstArgs = MethodLookup.noArgs();
      Method firstMethod = MethodLookup.method(-3821742095422760508L, key);
      Object first;
      try {
        first = firstMethod.invoke(mapped, firstArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      Object[] orElseArgs = MethodLookup.args(null);
      Method orElseMethod = MethodLookup.method(-3855320774979165814L, key);
      Object result;
      try {
        result = orElseMethod.invoke(first, orElseArgs);
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
      return (BuildInfoSource) result;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static void runInBackground(short keyHigh, short keyMid, Callable task, int keyLow, Consumer onSuccess, Consumer onError) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Application application = ApplicationManager.getApplication();
      Object[] taskArgs = MethodLookup.args((Runnable) () -> {
        try {
          long taskKey = 47198397000050L;
          try {
            Object[] callArgs = MethodLookup.noArgs();
            Method callMethod = MethodLookup.method(-1526272051456559971L, taskKey);
            Object result;
            try {
              result = (Object) callMethod.invoke(task, callArgs);
            } catch (InvocationTargetException invokeFailure) {
              throw invokeFailure.getTargetException();
            }
            SwingUtilities.invokeLater(() -> {
              try {
                long successKey = 79809265570998L;
                Object[] acceptArgs = MethodLookup.args(result);
                Method acceptMethod = MethodLookup.method(-7655544825091911034L, successKey);
                try {
                  acceptMethod.invoke(onSuccess, acceptArgs);
                  return;
                } catch (InvocationTargetException acceptFailure) {
                  throw acceptFailure.getTargetException();
                }
              } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
              }
            });
          } catch (Exception failure) {
            SwingUtilities.invokeLater(() -> {
              try {
                long errorKey = 72163494790238L;
                Object[] acceptArgs = MethodLookup.args(failure);
                Method acceptMethod = MethodLookup.method(372114029759726190L, errorKey);
                try {
                  acceptMethod.invoke(onError, acceptArgs);
                  return;
                } catch (InvocationTargetException acceptFailure) {
                  throw acceptFailure.getTargetException();
                }
              } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
              }
            });
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method executeMethod = MethodLookup.method(8522920573706369532L, key);
      try {
        executeMethod.invoke(application, taskArgs);
        return;
      } catch (InvocationTargetException targetException) {
        throw targetException.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static Exception unwrapException(Exception exception) {
    return exception;
  }

  // Decodes an entry of the encrypted string table once and caches it.
  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffc9a4) & 0xffff;
    if (ProductSupportPresenter.stringCache[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 20; break;
        case 1: shift = 247; break;
        case 2: shift = 25; break;
        case 3: shift = 252; break;
        case 4: shift = 254; break;
        case 5: shift = 171; break;
        case 6: shift = 60; break;
        case 7: shift = 160; break;
        case 8: shift = 121; break;
        case 9: shift = 176; break;
        case 10: shift = 8; break;
        case 11: shift = 177; break;
        case 12: shift = 93; break;
        case 13: shift = 245; break;
        case 14: shift = 155; break;
        case 15: shift = 74; break;
        case 16: shift = 216; break;
        case 17: shift = 12; break;
        case 18: shift = 15; break;
        case 19: shift = 39; break;
        case 20: shift = 186; break;
        case 21: shift = 50; break;
        case 22: shift = 132; break;
        case 23: shift = 113; break;
        case 24: shift = 162; break;
        case 25: shift = 126; break;
        case 26: shift = 130; break;
        case 27: shift = 205; break;
        case 28: shift = 236; break;
        case 29: shift = 80; break;
        case 30: shift = 100; break;
        case 31: shift = 90; break;
        case 32: shift = 229; break;
        case 33: shift = 66; break;
        case 34: shift = 133; break;
        case 35: shift = 7; break;
        case 36: shift = 189; break;
        case 37: shift = 144; break;
        case 38: shift = 5; break;
        case 39: shift = 115; break;
        case 40: shift = 59; break;
        case 41: shift = 167; break;
        case 42: shift = 148; break;
        case 43: shift = 9; break;
        case 44: shift = 35; break;
        case 45: shift = 96; break;
        case 46: shift = 231; break;
        case 47: shift = 81; break;
        case 48: shift = 179; break;
        case 49: shift = 22; break;
        case 50: shift = 234; break;
        case 51: shift = 220; break;
        case 52: shift = 38; break;
        case 53: shift = 57; break;
        case 54: shift = 30; break;
        case 55: shift = 255; break;
        case 56: shift = 114; break;
        case 57: shift = 180; break;
        case 58: shift = 166; break;
        case 59: shift = 243; break;
        case 60: shift = 37; break;
        case 61: shift = 165; break;
        case 62: shift = 149; break;
        case 63: shift = 21; break;
        case 64: shift = 31; break;
        case 65: shift = 108; break;
        case 66: shift = 248; break;
        case 67: shift = 199; break;
        case 68: shift = 239; break;
        case 69: shift = 33; break;
        case 70: shift = 76; break;
        case 71: shift = 232; break;
        case 72: shift = 172; break;
        case 73: shift = 34; break;
        case 74: shift = 226; break;
        case 75: shift = 61; break;
        case 76: shift = 23; break;
        case 77: shift = 116; break;
        case 78: shift = 228; break;
        case 79: shift = 240; break;
        case 80: shift = 16; break;
        case 81: shift = 36; break;
        case 82: shift = 173; break;
        case 83: shift = 249; break;
        case 84: shift = 105; break;
        case 85: shift = 0; break;
        case 86: shift = 1; break;
        case 87: shift = 89; break;
        case 88: shift = 123; break;
        case 89: shift = 14; break;
        case 90: shift = 135; break;
        case 91: shift = 43; break;
        case 92: shift = 124; break;
        case 93: shift = 168; break;
        case 94: shift = 230; break;
        case 95: shift = 141; break;
        case 96: shift = 203; break;
        case 97: shift = 145; break;
        case 98: shift = 224; break;
        case 99: shift = 250; break;
        case 100: shift = 198; break;
        case 101: shift = 98; break;
        case 102: shift = 118; break;
        case 103: shift = 94; break;
        case 104: shift = 237; break;
        case 105: shift = 208; break;
        case 106: shift = 24; break;
        case 107: shift = 79; break;
        case 108: shift = 53; break;
        case 109: shift = 221; break;
        case 110: shift = 164; break;
        case 111: shift = 170; break;
        case 112: shift = 184; break;
        case 113: shift = 136; break;
        case 114: shift = 102; break;
        case 115: shift = 73; break;
        case 116: shift = 169; break;
        case 117: shift = 193; break;
        case 118: shift = 44; break;
        case 119: shift = 253; break;
        case 120: shift = 78; break;
        case 121: shift = 201; break;
        case 122: shift = 187; break;
        case 123: shift = 28; break;
        case 124: shift = 49; break;
        case 125: shift = 91; break;
        case 126: shift = 17; break;
        case 127: shift = 147; break;
        case 128: shift = 69; break;
        case 129: shift = 204; break;
        case 130: shift = 19; break;
        case 131: shift = 244; break;
        case 132: shift = 227; break;
        case 133: shift = 225; break;
        case 134: shift = 146; break;
        case 135: shift = 54; break;
        case 136: shift = 163; break;
        case 137: shift = 211; break;
        case 138: shift = 246; break;
        case 139: shift = 13; break;
        case 140: shift = 107; break;
        case 141: shift = 120; break;
        case 142: shift = 218; break;
        case 143: shift = 241; break;
        case 144: shift = 87; break;
        case 145: shift = 131; break;
        case 146: shift = 52; break;
        case 147: shift = 63; break;
        case 148: shift = 110; break;
        case 149: shift = 214; break;
        case 150: shift = 192; break;
        case 151: shift = 142; break;
        case 152: shift = 95; break;
        case 153: shift = 117; break;
        case 154: shift = 101; break;
        case 155: shift = 233; break;
        case 156: shift = 215; break;
        case 157: shift = 152; break;
        case 158: shift = 202; break;
        case 159: shift = 109; break;
        case 160: shift = 190; break;
        case 161: shift = 219; break;
        case 162: shift = 77; break;
        case 163: shift = 137; break;
        case 164: shift = 213; break;
        case 165: shift = 185; break;
        case 166: shift = 58; break;
        case 167: shift = 222; break;
        case 168: shift = 82; break;
        case 169: shift = 175; break;
        case 170: shift = 191; break;
        case 171: shift = 235; break;
        case 172: shift = 194; break;
        case 173: shift = 178; break;
        case 174: shift = 212; break;
        case 175: shift = 84; break;
        case 176: shift = 195; break;
        case 177: shift = 62; break;
        case 178: shift = 40; break;
        case 179: shift = 65; break;
        case 180: shift = 3; break;
        case 181: shift = 200; break;
        case 182: shift = 223; break;
        case 183: shift = 71; break;
        case 184: shift = 47; break;
        case 185: shift = 206; break;
        case 186: shift = 209; break;
        case 187: shift = 70; break;
        case 188: shift = 26; break;
        case 189: shift = 41; break;
        case 190: shift = 68; break;
        case 191: shift = 125; break;
        case 192: shift = 138; break;
        case 193: shift = 56; break;
        case 194: shift = 18; break;
        case 195: shift = 10; break;
        case 196: shift = 64; break;
        case 197: shift = 48; break;
        case 198: shift = 83; break;
        case 199: shift = 111; break;
        case 200: shift = 51; break;
        case 201: shift = 154; break;
        case 202: shift = 217; break;
        case 203: shift = 158; break;
        case 204: shift = 197; break;
        case 205: shift = 122; break;
        case 206: shift = 150; break;
        case 207: shift = 29; break;
        case 208: shift = 97; break;
        case 209: shift = 119; break;
        case 210: shift = 27; break;
        case 211: shift = 127; break;
        case 212: shift = 4; break;
        case 213: shift = 85; break;
        case 214: shift = 99; break;
        case 215: shift = 196; break;
        case 216: shift = 129; break;
        case 217: shift = 46; break;
        case 218: shift = 210; break;
        case 219: shift = 72; break;
        case 220: shift = 75; break;
        case 221: shift = 181; break;
        case 222: shift = 251; break;
        case 223: shift = 103; break;
        case 224: shift = 157; break;
        case 225: shift = 161; break;
        case 226: shift = 42; break;
        case 227: shift = 45; break;
        case 228: shift = 139; break;
        case 229: shift = 92; break;
        case 230: shift = 242; break;
        case 231: shift = 88; break;
        case 232: shift = 159; break;
        case 233: shift = 55; break;
        case 234: shift = 188; break;
        case 235: shift = 207; break;
        case 236: shift = 106; break;
        case 237: shift = 32; break;
        case 238: shift = 2; break;
        case 239: shift = 174; break;
        case 240: shift = 67; break;
        case 241: shift = 183; break;
        case 242: shift = 143; break;
        case 243: shift = 6; break;
        case 244: shift = 151; break;
        case 245: shift = 156; break;
        case 246: shift = 86; break;
        case 247: shift = 128; break;
        case 248: shift = 134; break;
        case 249: shift = 182; break;
        case 250: shift = 238; break;
        case 251: shift = 112; break;
        case 252: shift = 11; break;
        case 253: shift = 153; break;
        case 254: shift = 140; break;
        default: shift = 104; break;
      }
      int offset = shift;
      int mixed;
      int lowMask = ((mixed = seed ^ key) & 0xff) - offset;
      if (lowMask < 0) {
        lowMask += 256;
      }
      int highMask = ((mixed & 0xffff) >>> 8) - offset;
      if (highMask < 0) {
        highMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        int position = i;
        char c = chars[position];
        if (parity == 0) {
          chars[position] = (char) (c ^ lowMask);
          lowMask = ((lowMask >>> 3 | lowMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[position] = (char) (c ^ highMask);
          highMask = ((highMask >>> 3 | highMask << 5) ^ chars[i]) & 0xff;
        }
      }
      ProductSupportPresenter.stringCache[index] = new String(chars).intern();
    }
    return ProductSupportPresenter.stringCache[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
