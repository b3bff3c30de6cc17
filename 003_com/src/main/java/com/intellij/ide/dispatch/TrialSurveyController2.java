package com.intellij.ide.dispatch;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.feedback.ComponentHandle;
import com.intellij.ide.feedback.FileAnnotation;
import com.intellij.ide.feedback.FileStorage;
import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.DialogPanel;
import com.intellij.ide.notification.RemoteSessionBridge;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.statistics.ConsentResult;
import com.intellij.ide.welcome.ConsentKind;
import com.intellij.ide.welcome.ConsentModel;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.ide.dispatch.ResultHandle;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class TrialSurveyController2 extends SurveyControllerBase implements SurveyActions {
  private static final Logger LOG;

  private final List<ChildNode> items;
  private final RemoteSessionBridge state;
  private final Executor executor;
  private static final String[] STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    // Decodes the segmented string table read by decodeString
    String[] table = new String[22];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char segmentLength = '\u001b';
    int position = -1;
    int xorKey = 11;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 102; break;
          case 1: mask = 1; break;
          case 2: mask = 81; break;
          case 3: mask = 2; break;
          case 4: mask = 32; break;
          case 5: mask = 7; break;
          default: mask = 79; break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += segmentLength) < blobLength) {
        segmentLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      lastBlob = true;
      blob = "";
      blobLength = "".length();
      segmentLength = '\u0006';
      position = -1;
      xorKey = 126;
    }
    STRINGS = table;
    DECODED_STRINGS = new String[22];
    LOG = Logger.getInstance(TrialSurveyController2.class);
  }

  public TrialSurveyController2(@NotNull FileAnnotation annotationService,
    @NotNull FileStorage propertiesComponent,
    @NotNull SessionState sessionState,
    @NotNull final ConsentModel consentModel,
    @NotNull final ConnectionModel connectionEventListener,
    @NotNull final List renderers,
    @NotNull final Executor executor,
    final long key)
    throws IllegalAccessException {
    super(
      annotationService,
      propertiesComponent,
      key ^ 0x446ca478c43eL,
      sessionState,
      consentModel,
      (ActionRegistry) MethodLookup.field(9195633252334202116L, key).get(null)
    );
    try {
      long validateKey = key ^ 0x684330fdee3eL;
      long listenerKey = key ^ 0x4752a6a4e03eL;
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMid = (int) (listenerKey << 16 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);
      long handlerKey = key ^ 0x4752a6a4e03eL;
      int handlerKeyHigh = (int) (handlerKey >>> 48);
      int handlerKeyMid = (int) (handlerKey << 16 >>> 48);
      int handlerKeyLow = (int) (handlerKey << 32 >>> 32);
      long stateKey = key ^ 0x759f351e4b34L;
      long setUpKey = key ^ 0x288ddcec235cL;
      int flag = FeatureFlags.level();
      this.executor = executor;
      Object[] arguments = MethodLookup.args(validateKey, renderers);
      Method target = MethodLookup.method(9183838290353566523L, key);
      try {
        target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.items = new ArrayList<>();
      arguments = MethodLookup.args(MethodLookup.field(9195757186890406427L, key).get(null), (short) listenerKeyHigh,
        (Consumer<RemoteActionGroup>) group -> {
          try {
            long callKey = 61448681776139L;
            Object[] callArguments = MethodLookup.args(MethodLookup.field(7382760004813915122L, callKey).get(null),
              callKey ^ 0x34bce2194d7eL, group);
            Method callTarget = MethodLookup.method(7378019598201842596L, callKey);
            try {
              callTarget.invoke(connectionEventListener, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, (short) listenerKeyMid, listenerKeyLow);
      target = MethodLookup.method(9199397558645162437L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MethodLookup.args(MethodLookup.field(9195757186890406427L, key).get(null), (short) handlerKeyHigh,
        (Consumer<RemoteActionGroup>) group -> {
          try {
            long callKey = 23998060809898L;
            Object[] callArguments = MethodLookup.args(MethodLookup.field(-3686768953631200941L, callKey).get(null),
              callKey ^ 0x168cbb23e7dfL, group);
            Method callTarget = MethodLookup.method(-3703502526096126235L, callKey);
            try {
              callTarget.invoke(this, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, (short) handlerKeyMid, handlerKeyLow);
      target = MethodLookup.method(9188879443293183011L, key);
      try {
        target.invoke(connectionEventListener, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object registry = MethodLookup.field(9183955835188579831L, key).get(this);
      arguments = MethodLookup.args(connectionEventListener);
      target = MethodLookup.method(8957018922962718335L, key);
      try {
        target.invoke(registry, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      registry = MethodLookup.field(9183955835188579831L, key).get(this);
      arguments = MethodLookup.args(renderers);
      target = MethodLookup.method(8936427693706277180L, key);
      try {
        target.invoke(registry, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.state = new RemoteSessionBridge(consentModel, sessionState, stateKey, propertiesComponent);
      arguments = MethodLookup.args(propertiesComponent, setUpKey);
      target = MethodLookup.method(9182873215762953470L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MethodLookup.noArgs();
      target = MethodLookup.method(8985981959361270496L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) target.invoke(renderers, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        arguments = MethodLookup.noArgs();
        target = MethodLookup.method(8986878519789271220L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) target.invoke(iterator, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        arguments = MethodLookup.noArgs();
        target = MethodLookup.method(8985833659103780229L, key);
        Object next;
        try {
          next = target.invoke(iterator, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ChildNode item = (ChildNode) next;
        arguments = MethodLookup.args(MethodLookup.field(9191254757367840576L, key).get(null), (short) handlerKeyHigh,
          (Consumer<CardEvent>) event -> {
            try {
              long callKey = 90101533910774L;
              Object[] callArguments = MethodLookup.args(MethodLookup.field(2637335848102536276L, callKey).get(null),
                callKey ^ 0x52ada52c0f83L, event);
              Method callTarget = MethodLookup.method(2650016751957878457L, callKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, (short) handlerKeyMid, handlerKeyLow);
        target = MethodLookup.method(9188879443293183011L, key);
        try {
          target.invoke(item, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = MethodLookup.args(MethodLookup.field(9195757186890406427L, key).get(null), (short) handlerKeyHigh,
          (Consumer<RemoteActionGroup>) group -> {
            try {
              long callKey = 37009142022363L;
              Object[] callArguments = MethodLookup.args(MethodLookup.field(-9032880203646376158L, callKey).get(null),
                callKey ^ 0x22f71c03a9aeL, group);
              Method callTarget = MethodLookup.method(-9012916265502179180L, callKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, (short) handlerKeyMid, handlerKeyLow);
        target = MethodLookup.method(9188879443293183011L, key);
        try {
          target.invoke(item, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = MethodLookup.args(MethodLookup.field(9189486413072327182L, key).get(null), (short) handlerKeyHigh,
          (Consumer<ConsentResult>) consentResult -> {
            try {
              long callKey = 6835873511902L;
              Object[] callArguments = MethodLookup.args(MethodLookup.field(-307478926167448014L, callKey).get(null),
                callKey ^ 0x568590fd0abL, consentResult);
              Method callTarget = MethodLookup.method(-293129834569434735L, callKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, (short) handlerKeyMid, handlerKeyLow);
        target = MethodLookup.method(9188879443293183011L, key);
        try {
          target.invoke(item, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && flag == 0) {
          return;
        }
        if (flag == 0) {
          break;
        }
      }
      arguments = MethodLookup.args(MethodLookup.field(9188500648051476162L, key).get(null), (short) listenerKeyHigh,
        (Consumer<DialogPanel>) panel -> {
          try {
            long callKey = 63396920650404L;
            long supplierKey = callKey ^ 0x4b4927343550L;
            long panelKey = callKey ^ 0x3af77e2f43d1L;
            Object[] callArguments = MethodLookup.args(supplierKey,
              MethodLookup.field(7503737753607195313L, callKey).get(null),
              (Supplier<ActionRegistry>) () -> {
                try {
                  return (ActionRegistry) MethodLookup.field(-6318739965624665386L, 42099296938544L).get(null);
                } catch (Throwable t) {
                  throw sneakyThrow(t);
                }
              });
            Method callTarget = MethodLookup.method(7548780162115398245L, callKey);
            try {
              callTarget.invoke(panel, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArguments = MethodLookup.args(MethodLookup.field(7548634996408586628L, callKey).get(null), panelKey, panel);
            callTarget = MethodLookup.method(7551678889131959563L, callKey);
            try {
              callTarget.invoke(connectionEventListener, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            renderers.forEach((Consumer<ChildNode>) child -> {
              try {
                long childKey = 5816906143806L;
                Object[] childArguments = MethodLookup.args(MethodLookup.field(-2713384235221867746L, childKey).get(null),
                  childKey ^ 0x6159a5ff14bL, panel);
                Method childTarget = MethodLookup.method(-2713754046929938543L, childKey);
                try {
                  childTarget.invoke(child, childArguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, (short) listenerKeyMid, listenerKeyLow);
      target = MethodLookup.method(9199397558645162437L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void validateItems(long key, List list) {
    try {
      int flag = FeatureFlags.level();
      Object[] arguments = MethodLookup.noArgs();
      Method target = MethodLookup.method(-7908146303031920824L, key);
      boolean check;
      try {
        check = (Boolean) target.invoke(list, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag != 0) {
        if (check) {
          throw new IllegalArgumentException(decodeString(-2073658470 - -(char) -8057, 2073658470 - (char) -4751,
            (int) key));
        }
        check = ContainerUtil.exists(list, item -> item instanceof ConsentStep);
      }
      if (!check) {
        throw new IllegalStateException(decodeString(-2073658470 - -(char) -8058, -2073658470 - -(char) -14491,
          (int) key));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void setUpItems(FileStorage fileStorage, long key) {
    try {
      long handlerKey = key ^ 0x1030f752b0ffL;
      long registerKey = key ^ 0x2d5a574977cbL;
      Object[] arguments = MethodLookup.args(handlerKey,
        MethodLookup.field(6646155634842807933L, key).get(null),
        MethodLookup.field(6646327507084202686L, key).get(null),
        (Function<ChildNode, Runnable>) item -> {
          if (item instanceof ConnectionModel) {
            return null;
          }
          return () -> {
            try {
              long callKey = 1075871133271L;
              Object[] callArguments = MethodLookup.args(MethodLookup.field(-5992794288570064297L, callKey).get(null),
                callKey ^ 0x3a5be2a8722L,
                (ChildNode) ContainerUtil.find((List) MethodLookup.field(-5996840466412904894L, callKey).get(this),
                  child -> child instanceof ConnectionModel));
              Method callTarget = MethodLookup.method(-6023686297916396008L, callKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          };
        });
      Method target = MethodLookup.method(6642232275380172703L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MethodLookup.args(MethodLookup.field(6684513596627538349L, key).get(null), registerKey, fileStorage);
      target = MethodLookup.method(6669478955292942065L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MethodLookup.args(MethodLookup.field(6646327507084202686L, key).get(null), registerKey,
        (ChildNode) ContainerUtil.find((List) MethodLookup.field(6642773861092208299L, key).get(this),
          child -> child instanceof ConnectionModel));
      target = MethodLookup.method(6669478955292942065L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  static List buildActions(@NotNull short keyHigh, @NotNull SurveyActions actions, List items, short keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long labelKey = key ^ 0x3bc0d5ad9b5cL;
      long itemKey = key ^ 0x1d7ea0d115e9L;
      int flag = FeatureFlags.level();
      ArrayList result = new ArrayList<>();
      Object[] arguments = MethodLookup.noArgs();
      Method target = MethodLookup.method(-3470649513220529791L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) target.invoke(items, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        arguments = MethodLookup.noArgs();
        target = MethodLookup.method(-3470421283920475179L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) target.invoke(iterator, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object next = null;
        boolean finished;
        if (hasNext) {
          arguments = MethodLookup.noArgs();
          target = MethodLookup.method(-3470797268008390940L, key);
          try {
            next = target.invoke(iterator, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          finished = false;
        } else {
          finished = true;
        }
        while (true) {
          if (finished) {
            next = result;
            if (keyLow < 0) {
              return (List) next;
            }
            finished = false;
            continue;
          }
          ChildNode item = (ChildNode) next;
          // One action per supported step type, each backed by the matching SurveyActions call
          boolean matches = item instanceof ListenerHandler;
          if (keyMid > 0 && flag != 0) {
            if (matches) {
              arguments = MethodLookup.args(labelKey,
                decodeString(835571250 - (char) -13130, -835571250 - -(char) -24385, (int) key), new Object[0]);
              target = MethodLookup.method(-3465732035839248447L, key);
              Object label;
              try {
                label = target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(actions);
              target = MethodLookup.method(-3746006387457590994L, key);
              try {
                target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(label, (Supplier<CompletionStage>) () -> actions.runListenerStep(), itemKey);
              target = MethodLookup.method(-3741967606559581700L, key);
              Object action;
              try {
                action = target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(action);
              target = MethodLookup.method(-3518189691915289314L, key);
              try {
                target.invoke(result, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = item instanceof FeedbackStep;
          }
          if (keyLow < 0 && flag != 0) {
            if (matches) {
              arguments = MethodLookup.args(labelKey,
                decodeString(835571250 - (char) -13131, 835571250 - (char) -26881, (int) key), new Object[0]);
              target = MethodLookup.method(-3465732035839248447L, key);
              Object title;
              try {
                title = target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(labelKey,
                decodeString(835571250 - (char) -13128, 835571250 - 30192, (int) key), new Object[0]);
              target = MethodLookup.method(-3465732035839248447L, key);
              Object text;
              try {
                text = target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(actions);
              target = MethodLookup.method(-3746006387457590994L, key);
              try {
                target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(title, text, (Supplier<CompletionStage>) () -> actions.runFeedbackStep());
              target = MethodLookup.method(-3742020256591731153L, key);
              Object action;
              try {
                action = target.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              arguments = MethodLookup.args(action);
              target = MethodLookup.method(-3518189691915289314L, key);
              try {
                target.invoke(result, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = item instanceof ConsentStep;
          }
          if (flag != 0 && matches) {
            arguments = MethodLookup.args(labelKey,
              decodeString(835571250 - (char) -13129, -835571250 - -(char) -26064, (int) key), new Object[0]);
            target = MethodLookup.method(-3465732035839248447L, key);
            Object label;
            try {
              label = target.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            arguments = MethodLookup.args(actions);
            target = MethodLookup.method(-3746006387457590994L, key);
            try {
              target.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            arguments = MethodLookup.args(label, (Supplier<CompletionStage>) () -> actions.runConsentStep(), itemKey);
            target = MethodLookup.method(-3741967606559581700L, key);
            Object action;
            try {
              action = target.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            arguments = MethodLookup.args(action);
            target = MethodLookup.method(-3518189691915289314L, key);
            try {
              ((Boolean) target.invoke(result, arguments)).booleanValue();
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (flag == 0) {
            finished = true;
            continue;
          }
          break;
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> runConsentStep() {
    try {
      long key = 90809631499331L;
      long showKey = key ^ 0x51c88313cd36L;
      long cardKey = key ^ 0x37f28c6597e0L;
      long kindKey = key ^ 0x20a9c3344112L;
      long confirmKey = key ^ 0x1747aff5a3c8L;
      int confirmKeyHigh = (int) (confirmKey >>> 48);
      int confirmKeyMid = (int) (confirmKey << 16 >>> 48);
      int confirmKeyLow = (int) (confirmKey << 32 >>> 32);
      ConsentStep step = (ConsentStep) ContainerUtil.find((List) MethodLookup.field(-1814208258592992170L, key).get(this),
        item -> item instanceof ConsentStep);
      int mode = FeatureFlags.mode();
      Object[] arguments = MethodLookup.args(MethodLookup.field(-1819169245142718397L, key).get(null), showKey, step);
      Method target = MethodLookup.method(-1840913043505585140L, key);
      try {
        target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      confirmation:
      {
        if (mode == 0) {
          arguments = MethodLookup.args(MethodLookup.field(-1856238076197599661L, key).get(null), cardKey);
          target = MethodLookup.method(-1862374621833064367L, key);
          Object card;
          try {
            card = target.invoke(step, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          CardEvent event = (CardEvent) card;
          arguments = MethodLookup.args(kindKey);
          target = MethodLookup.method(-1859017582341032743L, key);
          Object kind;
          try {
            kind = target.invoke(event, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (kind != (ConsentKind) MethodLookup.field(-1871728842776520411L, key).get(null)) {
            break confirmation;
          }
        }
        arguments = MethodLookup.args((short) confirmKeyHigh, (short) confirmKeyMid, confirmKeyLow);
        target = MethodLookup.method(-1817313856709798680L, key);
        try {
          target.invoke(step, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      arguments = MethodLookup.args(null);
      target = MethodLookup.method(-1850786191194217893L, key);
      try {
        return (CompletableFuture) target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> runListenerStep() {
    try {
      long key = 11677075239774L;
      long messageKey = key ^ 0x6f8adc74a681L;
      long notifyKey = key ^ 0x3a4d3db41efL;
      long showKey = key ^ 0x9c1072bda2bL;
      int flag = FeatureFlags.level();
      ChildNode step = (ChildNode) ContainerUtil.find((List) MethodLookup.field(-1022322359941201077L, key).get(this),
        item -> item instanceof ListenerHandler);
      if (flag != 0) {
        if (step == null) {
          Object[] arguments = MethodLookup.args(messageKey,
            decodeString(940820460 + 29881, 940820460 + (char) -27385, (int) key), new Object[0]);
          Method target = MethodLookup.method(-992362736463312356L, key);
          String message;
          try {
            message = (String) target.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          arguments = MethodLookup.args(MethodLookup.field(-1069270834507608316L, key).get(null), message, notifyKey,
            new Attachment[0]);
          target = MethodLookup.method(-1069042041707779153L, key);
          try {
            target.invoke(this, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          arguments = MethodLookup.args(new IllegalArgumentException(message));
          target = MethodLookup.method(-1023115826870176931L, key);
          try {
            return (CompletableFuture) target.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] arguments = MethodLookup.args(MethodLookup.field(-1018839101483516066L, key).get(null), showKey, step);
        Method target = MethodLookup.method(-1049730832160296175L, key);
        try {
          target.invoke(this, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] arguments = MethodLookup.args(null);
      Method target = MethodLookup.method(-1058917889021332154L, key);
      try {
        return (CompletableFuture) target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public CompletionStage<Void> runFeedbackStep() {
    try {
      long key = 32241203182296L;
      long registryKey = key ^ 0x53fdccf148efL;
      long eventKey = key ^ 0x1e0d7db653adL;
      long cardKey = key ^ 0x783772c0097bL;
      long kindKey = key ^ 0x6f6c3d91df89L;
      long requestKey = key ^ 0x192b52260509L;
      int requestKeyHigh = (int) (requestKey >>> 48);
      int requestKeyMid = (int) (requestKey << 16 >>> 48);
      int requestKeyLow = (int) (requestKey << 32 >>> 32);
      long fallbackKey = key ^ 0x4a176616b5a5L;
      int flag = FeatureFlags.level();
      Object[] arguments;
      Method target;
      Object status;
      statusCheck:
      {
        if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
          arguments = MethodLookup.args(registryKey);
          target = MethodLookup.method(8672437174369419015L, key);
          try {
            status = (ActionRegistry) target.invoke(this, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flag == 0) {
            break statusCheck;
          }
          if (status == (ActionRegistry) MethodLookup.field(8694032375848725054L, key).get(null)) {
            FeedbackStep step = (FeedbackStep) ContainerUtil.find(
              (List) MethodLookup.field(8667719501629459149L, key).get(this), item -> item instanceof FeedbackStep);
            arguments = MethodLookup.args(MethodLookup.field(8672328627244136152L, key).get(null), eventKey, step);
            target = MethodLookup.method(8712368041428712087L, key);
            try {
              target.invoke(this, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            arguments = MethodLookup.args(null);
            target = MethodLookup.method(8704297021870062784L, key);
            try {
              return (CompletableFuture) target.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        arguments = MethodLookup.args(MethodLookup.field(8693669700402780360L, key).get(null), cardKey);
        target = MethodLookup.method(8689527292680826252L, key);
        Object card;
        try {
          card = target.invoke(this, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CardEvent event = (CardEvent) card;
        arguments = MethodLookup.args(kindKey);
        target = MethodLookup.method(8694267930105276994L, key);
        try {
          status = target.invoke(event, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean accepted = status == (ConsentKind) MethodLookup.field(8691110884075259838L, key).get(null);
      CompletableFuture future;
      futureSelection:
      {
        if (flag != 0) {
          Object eventType = MethodLookup.field(8698700875626215546L, key).get(null);
          arguments = MethodLookup.noArgs();
          target = MethodLookup.method(8692127368323418894L, key);
          Object eventData;
          try {
            eventData = target.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          arguments = MethodLookup.args(eventType, eventKey, eventData);
          target = MethodLookup.method(8712368041428712087L, key);
          try {
            target.invoke(this, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (accepted) {
            Object surveyService = MethodLookup.field(8668131711923290355L, key).get(this);
            arguments = MethodLookup.noArgs();
            target = MethodLookup.method(8897848713273727491L, key);
            Object request;
            try {
              request = target.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            arguments = MethodLookup.args((short) requestKeyHigh, (short) requestKeyMid, request, requestKeyLow);
            target = MethodLookup.method(8672540769608837482L, key);
            try {
              future = (CompletableFuture) target.invoke(surveyService, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            break futureSelection;
          }
        }
        Object fallbackService = MethodLookup.field(8668131711923290355L, key).get(this);
        arguments = MethodLookup.args(fallbackKey);
        target = MethodLookup.method(8672605297028915835L, key);
        try {
          future = (CompletableFuture) target.invoke(fallbackService, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      arguments = MethodLookup.args((BiFunction<ResultHandle, Throwable, Void>) (response, error) -> {
        try {
          long handlerKey = 129760472611239L;
          long consentKey = handlerKey ^ 0x99a872b6bb0L;
          long statusKey = handlerKey ^ 0x755bf62010d2L;
          long clearKey = handlerKey ^ 0x3c8af1252be7L;
          long reportKey = handlerKey ^ 0x22323b0dc253L;
          int reportKeyHigh = (int) (reportKey >>> 48);
          int reportKeyMid = (int) (reportKey << 16 >>> 48);
          int reportKeyLow = (int) (reportKey << 32 >>> 32);
          int mode = FeatureFlags.mode();
          Object[] callArguments;
          Method callTarget;
          if (mode == 0) {
            if (error == null) {
              ConsentResult consentResult;
              if (accepted) {
                consentResult = (ConsentResult) MethodLookup.field(4313087310445602580L, handlerKey).get(null);
              } else {
                consentResult = (ConsentResult) MethodLookup.field(4261048373306477896L, handlerKey).get(null);
              }
              callArguments = MethodLookup.args(consentResult, consentKey);
              callTarget = MethodLookup.method(4313840870974933330L, handlerKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object statusType = MethodLookup.field(4307856928131922693L, handlerKey).get(null);
              callArguments = MethodLookup.args(response);
              callTarget = MethodLookup.method(4311757517440302618L, handlerKey);
              Object statusValue;
              try {
                statusValue = callTarget.invoke(null, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArguments = MethodLookup.args(statusType, statusKey, statusValue);
              callTarget = MethodLookup.method(4294155600302225896L, handlerKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArguments = MethodLookup.args(MethodLookup.field(4310036436481394173L, handlerKey).get(null), null,
                clearKey);
              callTarget = MethodLookup.method(4313410059193635461L, handlerKey);
              try {
                callTarget.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (mode == 0) {
                return null;
              }
            }
            Object emptyStatusType = MethodLookup.field(4307856928131922693L, handlerKey).get(null);
            callArguments = MethodLookup.args(null);
            callTarget = MethodLookup.method(4311757517440302618L, handlerKey);
            Object emptyStatusValue;
            try {
              emptyStatusValue = callTarget.invoke(null, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArguments = MethodLookup.args(emptyStatusType, statusKey, emptyStatusValue);
            callTarget = MethodLookup.method(4294155600302225896L, handlerKey);
            try {
              callTarget.invoke(this, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object errorType = MethodLookup.field(4310036436481394173L, handlerKey).get(null);
          callArguments = MethodLookup.args((short) reportKeyHigh, (short) reportKeyMid, error, reportKeyLow);
          callTarget = MethodLookup.method(4313801291654034157L, handlerKey);
          Object errorReport;
          try {
            errorReport = callTarget.invoke(null, callArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          callArguments = MethodLookup.args(errorType, statusKey, errorReport);
          callTarget = MethodLookup.method(4294155600302225896L, handlerKey);
          try {
            callTarget.invoke(this, callArguments);
            return null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, MethodLookup.field(8668184231415054483L, key).get(this));
      target = MethodLookup.method(8692058718051537846L, key);
      try {
        return (CompletableFuture) target.invoke(future, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static ActionItem newItem(String str, Supplier factorySupplier, long key) {
    try {
      Object[] arguments = MethodLookup.args(str, str, factorySupplier);
      Method target = MethodLookup.method(-2740245649246538810L, key);
      ActionItem item;
      try {
        item = (ActionItem) target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return item;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static ActionItem newWrapper(String str, String str2, Supplier<CompletionStage<Void>> supplier) {
    return new SupplierActionItem(supplier, str, str2);
  }

  @Override
  public void openInBrowser(long key) {
    try {
      long componentKey = key ^ 0x68c3618ba932L;
      long storageKey = key ^ 0x675be016a2eaL;
      long urlKey = key ^ 0x729f1ba8dbdcL;
      int urlKeyHigh = (int) (urlKey >>> 48);
      int urlKeyMid = (int) (urlKey << 16 >>> 48);
      int urlKeyLow = (int) (urlKey << 32 >>> 32);
      Object owner = MethodLookup.field(-3226639422103676764L, key).get(this);
      Object[] arguments = MethodLookup.args(componentKey);
      Method target = MethodLookup.method(-3400925012535816394L, key);
      ComponentHandle component;
      try {
        component = (ComponentHandle) target.invoke(owner, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MethodLookup.args(MethodLookup.field(-3228230423814775206L, key).get(null), storageKey);
      target = MethodLookup.method(-3240770510810003939L, key);
      Object storage;
      try {
        storage = target.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MethodLookup.args((FileStorage) storage, (short) urlKeyHigh, (short) urlKeyMid, false, urlKeyLow);
      target = MethodLookup.method(-3400757260944281070L, key);
      String url;
      try {
        url = (String) target.invoke(component, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffcffd) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = STRINGS[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 23; break;
        case 1: offset = 181; break;
        case 2: offset = 233; break;
        case 3: offset = 103; break;
        case 4: offset = 180; break;
        case 5: offset = 75; break;
        case 6: offset = 91; break;
        case 7: offset = 40; break;
        case 8: offset = 143; break;
        case 9: offset = 128; break;
        case 10: offset = 24; break;
        case 11: offset = 204; break;
        case 12: offset = 151; break;
        case 13: offset = 242; break;
        case 14: offset = 222; break;
        case 15: offset = 15; break;
        case 16: offset = 244; break;
        case 17: offset = 73; break;
        case 18: offset = 107; break;
        case 19: offset = 229; break;
        case 20: offset = 184; break;
        case 21: offset = 28; break;
        case 22: offset = 251; break;
        case 23: offset = 66; break;
        case 24: offset = 144; break;
        case 25: offset = 172; break;
        case 26: offset = 162; break;
        case 27: offset = 132; break;
        case 28: offset = 206; break;
        case 29: offset = 240; break;
        case 30: offset = 93; break;
        case 31: offset = 153; break;
        case 32: offset = 85; break;
        case 33: offset = 113; break;
        case 34: offset = 160; break;
        case 35: offset = 197; break;
        case 36: offset = 159; break;
        case 37: offset = 200; break;
        case 38: offset = 190; break;
        case 39: offset = 31; break;
        case 40: offset = 51; break;
        case 41: offset = 101; break;
        case 42: offset = 26; break;
        case 43: offset = 67; break;
        case 44: offset = 110; break;
        case 45: offset = 35; break;
        case 46: offset = 41; break;
        case 47: offset = 166; break;
        case 48: offset = 1; break;
        case 49: offset = 198; break;
        case 50: offset = 129; break;
        case 51: offset = 177; break;
        case 52: offset = 17; break;
        case 53: offset = 239; break;
        case 54: offset = 120; break;
        case 55: offset = 193; break;
        case 56: offset = 191; break;
        case 57: offset = 64; break;
        case 58: offset = 74; break;
        case 59: offset = 178; break;
        case 60: offset = 44; break;
        case 61: offset = 79; break;
        case 62: offset = 207; break;
        case 63: offset = 30; break;
        case 64: offset = 201; break;
        case 65: offset = 221; break;
        case 66: offset = 27; break;
        case 67: offset = 209; break;
        case 68: offset = 57; break;
        case 69: offset = 117; break;
        case 70: offset = 102; break;
        case 71: offset = 208; break;
        case 72: offset = 104; break;
        case 73: offset = 2; break;
        case 74: offset = 92; break;
        case 75: offset = 185; break;
        case 76: offset = 223; break;
        case 77: offset = 9; break;
        case 78: offset = 68; break;
        case 79: offset = 226; break;
        case 80: offset = 195; break;
        case 81: offset = 5; break;
        case 82: offset = 96; break;
        case 83: offset = 213; break;
        case 84: offset = 90; break;
        case 85: offset = 112; break;
        case 86: offset = 52; break;
        case 87: offset = 237; break;
        case 88: offset = 20; break;
        case 89: offset = 122; break;
        case 90: offset = 224; break;
        case 91: offset = 58; break;
        case 92: offset = 83; break;
        case 93: offset = 238; break;
        case 94: offset = 161; break;
        case 95: offset = 12; break;
        case 96: offset = 243; break;
        case 97: offset = 158; break;
        case 98: offset = 100; break;
        case 99: offset = 175; break;
        case 100: offset = 246; break;
        case 101: offset = 225; break;
        case 102: offset = 187; break;
        case 103: offset = 254; break;
        case 104: offset = 114; break;
        case 105: offset = 71; break;
        case 106: offset = 10; break;
        case 107: offset = 22; break;
        case 108: offset = 131; break;
        case 109: offset = 16; break;
        case 110: offset = 248; break;
        case 111: offset = 105; break;
        case 112: offset = 227; break;
        case 113: offset = 45; break;
        case 114: offset = 137; break;
        case 115: offset = 202; break;
        case 116: offset = 253; break;
        case 117: offset = 86; break;
        case 118: offset = 186; break;
        case 119: offset = 152; break;
        case 120: offset = 59; break;
        case 121: offset = 72; break;
        case 122: offset = 235; break;
        case 123: offset = 111; break;
        case 124: offset = 49; break;
        case 125: offset = 61; break;
        case 126: offset = 145; break;
        case 127: offset = 155; break;
        case 128: offset = 42; break;
        case 129: offset = 133; break;
        case 130: offset = 142; break;
        case 131: offset = 149; break;
        case 132: offset = 6; break;
        case 133: offset = 205; break;
        case 134: offset = 146; break;
        case 135: offset = 168; break;
        case 136: offset = 55; break;
        case 137: offset = 134; break;
        case 138: offset = 173; break;
        case 139: offset = 38; break;
        case 140: offset = 196; break;
        case 141: offset = 25; break;
        case 142: offset = 4; break;
        case 143: offset = 123; break;
        case 144: offset = 252; break;
        case 145: offset = 62; break;
        case 146: offset = 255; break;
        case 147: offset = 94; break;
        case 148: offset = 241; break;
        case 149: offset = 154; break;
        case 150: offset = 89; break;
        case 151: offset = 171; break;
        case 152: offset = 18; break;
        case 153: offset = 250; break;
        case 154: offset = 130; break;
        case 155: offset = 54; break;
        case 156: offset = 216; break;
        case 157: offset = 194; break;
        case 158: offset = 99; break;
        case 159: offset = 88; break;
        case 160: offset = 7; break;
        case 161: offset = 125; break;
        case 162: offset = 76; break;
        case 163: offset = 203; break;
        case 164: offset = 11; break;
        case 165: offset = 0; break;
        case 166: offset = 65; break;
        case 167: offset = 32; break;
        case 168: offset = 50; break;
        case 169: offset = 3; break;
        case 170: offset = 60; break;
        case 171: offset = 126; break;
        case 172: offset = 182; break;
        case 173: offset = 8; break;
        case 174: offset = 121; break;
        case 175: offset = 80; break;
        case 176: offset = 183; break;
        case 177: offset = 156; break;
        case 178: offset = 188; break;
        case 179: offset = 108; break;
        case 180: offset = 69; break;
        case 181: offset = 47; break;
        case 182: offset = 141; break;
        case 183: offset = 219; break;
        case 184: offset = 97; break;
        case 185: offset = 179; break;
        case 186: offset = 245; break;
        case 187: offset = 29; break;
        case 188: offset = 231; break;
        case 189: offset = 82; break;
        case 190: offset = 215; break;
        case 191: offset = 56; break;
        case 192: offset = 43; break;
        case 193: offset = 84; break;
        case 194: offset = 157; break;
        case 195: offset = 150; break;
        case 196: offset = 115; break;
        case 197: offset = 109; break;
        case 198: offset = 163; break;
        case 199: offset = 77; break;
        case 200: offset = 135; break;
        case 201: offset = 37; break;
        case 202: offset = 212; break;
        case 203: offset = 148; break;
        case 204: offset = 214; break;
        case 205: offset = 249; break;
        case 206: offset = 189; break;
        case 207: offset = 36; break;
        case 208: offset = 139; break;
        case 209: offset = 228; break;
        case 210: offset = 98; break;
        case 211: offset = 53; break;
        case 212: offset = 247; break;
        case 213: offset = 210; break;
        case 214: offset = 63; break;
        case 215: offset = 167; break;
        case 216: offset = 34; break;
        case 217: offset = 39; break;
        case 218: offset = 140; break;
        case 219: offset = 218; break;
        case 220: offset = 169; break;
        case 221: offset = 236; break;
        case 222: offset = 164; break;
        case 223: offset = 165; break;
        case 224: offset = 211; break;
        case 225: offset = 95; break;
        case 226: offset = 199; break;
        case 227: offset = 230; break;
        case 228: offset = 14; break;
        case 229: offset = 21; break;
        case 230: offset = 33; break;
        case 231: offset = 78; break;
        case 232: offset = 46; break;
        case 233: offset = 119; break;
        case 234: offset = 174; break;
        case 235: offset = 118; break;
        case 236: offset = 170; break;
        case 237: offset = 19; break;
        case 238: offset = 106; break;
        case 239: offset = 81; break;
        case 240: offset = 138; break;
        case 241: offset = 127; break;
        case 242: offset = 13; break;
        case 243: offset = 220; break;
        case 244: offset = 232; break;
        case 245: offset = 136; break;
        case 246: offset = 116; break;
        case 247: offset = 124; break;
        case 248: offset = 48; break;
        case 249: offset = 176; break;
        case 250: offset = 70; break;
        case 251: offset = 147; break;
        case 252: offset = 192; break;
        case 253: offset = 87; break;
        case 254: offset = 234; break;
        default: offset = 217; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - offset;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - offset;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  // Rethrows any throwable without declaring or wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
