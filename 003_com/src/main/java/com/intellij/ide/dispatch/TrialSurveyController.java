/*
 * Drives a sequence of survey steps for a session. The constructor checks its arguments and the
 * step list, builds a RemoteSessionBridge, and subscribes consumers to the event publisher and to
 * the steps so that their events flow back into this object. Several SurveyHost methods then find
 * the first step of a given type and make it the selected one. Almost every field read and method
 * call goes through MethodLookup, which resolves a member from a numeric id plus a long key; keys
 * are constants or a caller's key XORed with a constant, sometimes split into short, short and int
 * parts that showFinalStep and processStep join back together. An InvocationTargetException from
 * such a call is unwrapped, and every Throwable leaves through rethrow, so callers see the
 * original exception unchecked; text comes from decodeString, and collectSteps turns a step list
 * into tasks that each call one host method.
 */
package com.intellij.ide.dispatch;

import com.intellij.ide.trial.FileAnnotation;
import com.intellij.ide.trial.FileStorage;
import com.intellij.ide.trial.TextProvider;
import com.intellij.ide.notification.RemoteSessionBridge;
import com.intellij.ide.trial.notification.SessionEvent;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.trial.notification.SurveyMode;
import com.intellij.ide.statistics.ConsentResult;
import com.intellij.ide.welcome.ConsentKind;
import com.intellij.ide.welcome.ConsentModel;
import com.intellij.jba.listeners.NotificationListener;
import com.intellij.platform.experiment.ab.impl.ABExperimentOption;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

class TrialSurveyController extends AbstractSessionHandler implements SurveyHost {
  /**
   * Assigned a new, empty ArrayList in the constructor. The list the caller passes in is the one
   * the constructor iterates and captures in its lambdas; it is not copied into this field.
   */
  private final List<ChildNode> steps;
  /**
   * The constructor's stepContext argument, stored unchanged and never reassigned.
   */
  private final @NotNull ValueCollector context;
  /**
   * The constructor's reporterListeners argument, stored unchanged.
   */
  private final @NotNull Executor executor;

  /**
   * Starts empty for every instance; nothing in the constructor adds to it.
   */
  private final @NotNull Deque<ChildNode> pendingSteps = new ArrayDeque<>();
  /**
   * Built once in the constructor from the consent model, the session state, a key derived from
   * the constructor key, and the storage.
   */
  private final @NotNull RemoteSessionBridge stepFactory;
  /**
   * Filled exactly once by the static initializer with one entry per table slot; decodeString
   * reads it but never changes it.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache, the same length as the encoded table; a slot stays null until
   * decodeString decodes it for the first time.
   */
  private static final String[] decodedStrings;

  // Builds the encoded string table that decodeString reads from.
  static {
    // The table has 31 slots, and count is the next free one. Each chunk of the source becomes one
    // entry, so the total number of chunks must not exceed 31 or the store into table[count++]
    // goes out of bounds.
    String[] table = new String[31];
    int count = 0;
    String source = "";
    int sourceLength = ""
      .length();
    // The source is read as length-prefixed chunks. The first chunk's length is this constant, and
    // every later length is the character that directly follows the previous chunk.
    char chunkLength = '\u001b';
    int position = -1;
    outer:
    while (true) {
      // First pass uses mask 83 and pass -1, which sends finished chunks to the default branch
      // below. The second pass switches to mask 27 and pass 0.
      int key = 83;
      position++;
      // For example, with position 0 and chunkLength 27 the chunk is characters 0 to 26. After it
      // is stored, position moves to 27, where the next length is read, and the next chunk starts
      // at 28.
      String chunk = source.substring(position, position + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        char[] buffer = chunk.toCharArray();
        int index = 0;
        int limit = buffer.length;
        int mask = key;
        // The inner loop alternates two states: with checkDone set, it tests whether every
        // character has been processed; otherwise it XORs one character. A buffer of more than one
        // character therefore starts with the end check.
        int checkDone = buffer.length <= 1 ? 0 : 1;
        while (true) {
          if (checkDone != 0) {
            // All characters of the chunk are transformed, so the result is interned and stored.
            // currentPass decides whether more of the same source follows or the next source
            // begins.
            if (limit <= index) {
              String value = new String(buffer).intern();
              switch (currentPass) {
                // Second pass: while characters remain, it reads the next chunk length and falls
                // out of the switch to the shared setup below. When the source is used up, it
                // publishes both tables and leaves the whole initializer.
                case 0:
                  table[count++] = value;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    break;
                  }
                  // Both static finals are assigned only on this path, so the initializer finishes
                  // only after the second source has been consumed completely.
                  encodedStrings = table;
                  decodedStrings = new String[31];
                  break outer;
                // First pass: if characters remain, it restarts the outer loop with mask 83 for
                // the next chunk. Otherwise it switches to the second source, which starts with a
                // chunk length of 13, and resets position to -1 so that the increment below lands
                // on 0.
                default:
                  table[count++] = value;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    continue outer;
                  }
                  source = "";
                  sourceLength = ""
                    .length();
                  chunkLength = '\r';
                  position = -1;
                  break;
              }
              // Shared setup for the next second-pass chunk. Mask 27 and pass 0 are set after
              // either branch breaks out of the switch, so every chunk after the switch is decoded
              // with the second mask.
              key = 27;
              position++;
              chunk = source.substring(position, position + chunkLength);
              pass = 0;
              break;
            }
            checkDone = 0;
            continue;
          }
          int at = index;
          while (true) {
            char original = buffer[at];
            // The salt cycles through seven values by position in the chunk. For example, index 9
            // gives 9 % 7 = 2, which selects 100.
            int salt = switch (index % 7) {
              case 0 -> 99;
              case 1 -> 27;
              case 2 -> 100;
              case 3 -> 38;
              case 4 -> 108;
              case 5 -> 47;
              default -> 5;
            };
            // Each character is XORed with mask ^ salt. At index 0 in the first pass that is 83 ^
            // 99 = 48, so a character code 65 becomes 113.
            buffer[at] = (char) (original ^ (mask ^ salt));
            index++;
            // Both masks used here are nonzero, so after one character is transformed the loop
            // returns to the end check; index has already advanced to the next character.
            if (mask != 0) {
              checkDone = 1;
              break;
            }
            at = mask;
          }
        }
      }
    }
  }

  // Members are resolved reflectively through MethodLookup by id and key.
  TrialSurveyController(@NotNull FileAnnotation description,
                        @NotNull long key,
                        @NotNull FileStorage storage,
                        @NotNull SessionState stepState,
                        @NotNull ConsentModel legalBubbleState,
                        @NotNull ValueCollector stepContext,
                        @NotNull EventHandler notificationPublisher,
                        @NotNull List steps,
                        @NotNull Executor reporterListeners) throws IllegalAccessException {
    // Every derived key is the constructor key XORed with its own constant and is handed to
    // exactly one kind of reflective call. Changing the key or a constant changes which member
    // MethodLookup resolves.
    long superKey = key ^ 0x24da2e85d2a6L;
    long checkKey = key ^ 0x45091abe9174L;
    long bridgeKey = key ^ 0x1529bfe35dacL;
    long listenerPacked = key ^ 0x27e42c59f6a6L;
    // Splits the 64-bit value into its top 16 bits, the next 16 bits and the low 32 bits. For
    // 0x0001_0002_0000_0003 that gives 1, 2 and 3, the same layout showFinalStep reassembles.
    int listenerHigh = (int) (listenerPacked >>> 48);
    int listenerMid = (int) (listenerPacked << 16 >>> 48);
    int listenerLow = (int) (listenerPacked << 32 >>> 32);
    // This uses the same constant as listenerPacked, so the subscription triple always equals the
    // listener triple.
    long subscriptionPacked = key ^ 0x27e42c59f6a6L;
    int subscriptionHigh = (int) (subscriptionPacked >>> 48);
    int subscriptionMid = (int) (subscriptionPacked << 16 >>> 48);
    int subscriptionLow = (int) (subscriptionPacked << 32 >>> 32);
    long stateKey = key ^ 0x139b3e3e969fL;
    long enableKey = key ^ 0x65610158420fL;
    long propertyKey = key ^ 0x35b0e2e18d9L;
    long listenerKey = key ^ 0x1400417fce2bL;
    // Branches throughout the constructor compare this value with zero; the flag-zero paths are
    // the ones that run the full wiring.
    int flag = FeatureFlags.check();
    // Checked in parameter order with indexes 0 to 7, skipping the primitive key. failWithArgument
    // always throws, so the first null argument stops construction before super runs.
    if (description == null) {
      failWithArgument(0);
    }
    if (storage == null) {
      failWithArgument(1);
    }
    if (stepState == null) {
      failWithArgument(2);
    }
    if (legalBubbleState == null) {
      failWithArgument(3);
    }
    if (stepContext == null) {
      failWithArgument(4);
    }
    if (notificationPublisher == null) {
      failWithArgument(5);
    }
    if (steps == null) {
      failWithArgument(6);
    }
    if (reporterListeners == null) {
      failWithArgument(7);
    }
    // Statements placed before super only touch parameters and locals, never this, as the language
    // requires. The mode passed up is read from a static field resolved by MethodLookup.
    super(description, storage, superKey, stepState, legalBubbleState,
          (SurveyMode) MethodLookup.field(7567475701744106396L, key).get(null));
    try {
      try {
        // Fields are assigned before any listener is registered, so a callback that arrives during
        // the wiring below already sees context and executor.
        this.context = stepContext;
        this.executor = reporterListeners;
        // The arguments (steps, checkKey) match the parameter list of checkStepsPresent. A step
        // list that fails its rules throws here, before any subscription is made.
        Object[] checkArguments = MethodLookup.args(steps, checkKey);
        MethodLookup.method(7636539017775451894L, key).invoke(null, checkArguments);
        this.stepFactory = new RemoteSessionBridge(legalBubbleState, stepState, bridgeKey, storage);
        this.steps = new ArrayList<>();

        // Registers on this object a StepEvent consumer that forwards each event to
        // notificationPublisher. The listener short/short/int triple travels with the registration
        // as extra arguments.
        Object[] listenerArguments = MethodLookup.args(MethodLookup.field(7567600735872093315L, key).get(null),
          (short) listenerHigh, (Consumer<StepEvent>) event -> {
            try {
              try {
                // Every lambda uses its own fixed key rather than the constructor key, so the
                // lookups inside it resolve the same way no matter which key built this instance.
                long lambdaKey = 38070469664432L;
                Object[] callArguments = MethodLookup.args(MethodLookup.field(2076089501971544393L, lambdaKey).get(null),
                                                           lambdaKey ^ 0x21c0381237c5L, event);
                MethodLookup.method(2078667170144555295L, lambdaKey).invoke(notificationPublisher, callArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          }, (short) listenerMid, listenerLow);
        MethodLookup.method(7580318898618701661L, key).invoke(this, listenerArguments);

        // Registers the reverse direction: a StepEvent consumer on notificationPublisher that
        // passes each event back into a method of this object.
        Object[] subscribeArguments = MethodLookup.args(MethodLookup.field(7567600735872093315L, key).get(null),
          (short) subscriptionHigh, (Consumer<StepEvent>) event -> {
            try {
              try {
                long lambdaKey = 33724341700348L;
                Object[] callArguments = MethodLookup.args(MethodLookup.field(4937067058284470533L, lambdaKey).get(null),
                                                           lambdaKey ^ 0x1df3cfa86f89L, event);
                MethodLookup.method(4957494985588786867L, lambdaKey).invoke(this, callArguments);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          }, (short) subscriptionMid, subscriptionLow);
        MethodLookup.method(7574233915441547963L, key).invoke(notificationPublisher, subscribeArguments);

        // The same field of this object is read twice, here and at the next block. It receives the
        // publisher first and then the step list, and this order is kept.
        Object handlers = MethodLookup.field(7636460009702062193L, key).get(this);
        Object[] handlerArguments = MethodLookup.args(notificationPublisher);
        MethodLookup.method(7698298795210578151L, key).invoke(handlers, handlerArguments);

        Object stepHandlers = MethodLookup.field(7636460009702062193L, key).get(this);
        Object[] stepArguments = MethodLookup.args(steps);
        MethodLookup.method(7682280138740754340L, key).invoke(stepHandlers, stepArguments);

        // The arguments (storage, stateKey) match the parameter list of applyState, which runs
        // after the publisher and the steps have been handed on.
        Object[] stateArguments = MethodLookup.args(storage, stateKey);
        MethodLookup.method(7636634370445319398L, key).invoke(this, stateArguments);

        // Walks the caller's step list with an explicit iterator obtained reflectively. Each step
        // is disabled and receives four consumers, for PropertyValue, Boolean, StepEvent and
        // ConsentResult changes, each forwarding into a method of this object.
        Iterator iterator = (Iterator) MethodLookup.method(7650769477942969464L, key).invoke(steps, MethodLookup.noArgs());
        while (true) {
          boolean hasNext = (Boolean) MethodLookup.method(7651526503412117036L, key).invoke(iterator, MethodLookup.noArgs());
          if (hasNext) {
            ChildNode step = (ChildNode) MethodLookup.method(7650622547517246237L, key).invoke(iterator, MethodLookup.noArgs());

            // The step gets a false value for a property named by a static field before any of its
            // consumers are attached, so setting that value does not call back into this object.
            Object[] enableArguments = MethodLookup.args(MethodLookup.field(7567676446578591285L, key).get(null), enableKey, false);
            MethodLookup.method(7571303477984486613L, key).invoke(step, enableArguments);

            Object[] propertyArguments = MethodLookup.args(MethodLookup.field(7572104822715476440L, key).get(null),
              (short) subscriptionHigh, (Consumer<PropertyValue>) changed -> {
                try {
                  try {
                    long lambdaKey = 127531028319958L;
                    Object[] callArguments = MethodLookup.args(MethodLookup.field(916923378131405940L, lambdaKey).get(null),
                                                               lambdaKey ^ 0x70a2e16427a3L, changed);
                    MethodLookup.method(929679125944241817L, lambdaKey).invoke(this, callArguments);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable t) {
                  throw rethrow(t);
                }
              }, (short) subscriptionMid, subscriptionLow);
            MethodLookup.method(7574233915441547963L, key).invoke(step, propertyArguments);

            Object[] visibilityArguments = MethodLookup.args(MethodLookup.field(7567676446578591285L, key).get(null),
              (short) subscriptionHigh, (Consumer<Boolean>) visible -> {
                try {
                  try {
                    long lambdaKey = 16895834775850L;
                    Object[] callArguments = MethodLookup.args(MethodLookup.field(-2065568102840873883L, lambdaKey).get(null),
                                                               lambdaKey ^ 0xc021efac85fL, visible);
                    MethodLookup.method(-2082177477494546075L, lambdaKey).invoke(this, callArguments);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable t) {
                  throw rethrow(t);
                }
              }, (short) subscriptionMid, subscriptionLow);
            MethodLookup.method(7574233915441547963L, key).invoke(step, visibilityArguments);

            Object[] eventArguments = MethodLookup.args(MethodLookup.field(7567600735872093315L, key).get(null),
              (short) subscriptionHigh, (Consumer<StepEvent>) event -> {
                try {
                  try {
                    long lambdaKey = 128550551564855L;
                    Object[] callArguments = MethodLookup.args(MethodLookup.field(3479195718341252558L, lambdaKey).get(null),
                                                               lambdaKey ^ 0x77b541361b42L, event);
                    MethodLookup.method(3460986811123413624L, lambdaKey).invoke(this, callArguments);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable t) {
                  throw rethrow(t);
                }
              }, (short) subscriptionMid, subscriptionLow);
            MethodLookup.method(7574233915441547963L, key).invoke(step, eventArguments);

            Object[] resultArguments = MethodLookup.args(MethodLookup.field(7575051837033247894L, key).get(null),
              (short) subscriptionHigh, (Consumer<ConsentResult>) result -> {
                try {
                  try {
                    long lambdaKey = 119929125508311L;
                    Object[] callArguments = MethodLookup.args(MethodLookup.field(-7587731190669538501L, lambdaKey).get(null),
                                                               lambdaKey ^ 0x6e4cec2cbda2L, result);
                    MethodLookup.method(-7572806264086326120L, lambdaKey).invoke(this, callArguments);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable t) {
                  throw rethrow(t);
                }
              }, (short) subscriptionMid, subscriptionLow);
            MethodLookup.method(7574233915441547963L, key).invoke(step, resultArguments);

            // With flag zero and a non-negative key, or any nonzero flag, the loop moves on to the
            // next step. With flag zero and a negative key, it falls through after the first step
            // instead.
            if (key >= 0L && flag == 0) {
              continue;
            }
            if (flag != 0) {
              continue;
            }
          }
          // Reached when the iterator is exhausted, or by the early fall-through above. In both
          // cases the session consumer is registered once and the break ends the loop.
          Object[] sessionArguments = MethodLookup.args(MethodLookup.field(7574065144094986330L, key).get(null),
            (short) listenerHigh, (Consumer<SessionEvent>) event -> {
              try {
                try {
                  long lambdaKey = 33888728000532L;
                  long modeKey = lambdaKey ^ 0x6c33cc4377e0L;
                  long publishKey = lambdaKey ^ 0x1d8d95580161L;
                  // The event first gets its mode, supplied lazily from a static field, then is
                  // published through notificationPublisher, then is handed to every child in
                  // order.
                  Object[] modeArguments = MethodLookup.args(modeKey,
                    MethodLookup.field(3067662455653435393L, lambdaKey).get(null),
                    (Supplier<SurveyMode>) () -> {
                      try {
                        return (SurveyMode) MethodLookup.field(-6462315240287128376L, 83252124886062L).get(null);
                      }
                      catch (Throwable t) {
                        throw rethrow(t);
                      }
                    });
                  MethodLookup.method(3058648887113820373L, lambdaKey).invoke(event, modeArguments);
                  Object[] publishArguments = MethodLookup.args(MethodLookup.field(3058512534491583284L, lambdaKey).get(null),
                                                                publishKey, event);
                  MethodLookup.method(3061555538156431291L, lambdaKey).invoke(notificationPublisher, publishArguments);
                  // Here steps resolves to the constructor parameter, which shadows the field, so
                  // the event goes to the caller's list and not to the empty field list.
                  steps.forEach((Consumer<ChildNode>) child -> {
                    try {
                      try {
                        long innerKey = 22889967397254L;
                        Object[] innerArguments = MethodLookup.args(MethodLookup.field(3161543367444877990L, innerKey).get(null),
                                                                    innerKey ^ 0x178ebca000f3L, event);
                        MethodLookup.method(3165712270999791145L, innerKey).invoke(child, innerArguments);
                      }
                      catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    catch (Throwable t) {
                      throw rethrow(t);
                    }
                  });
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable t) {
                throw rethrow(t);
              }
            }, (short) listenerMid, listenerLow);
          MethodLookup.method(7580318898618701661L, key).invoke(this, sessionArguments);
          break;
        }

        // initialListener is the listener value current at construction. With flag zero the
        // property object itself is used; otherwise its value is read, or null when the property
        // is absent. The change consumer below compares against it.
        Object[] propertyLookup = MethodLookup.args(MethodLookup.field(7572104822715476440L, key).get(null), propertyKey);
        PropertyValue property = (PropertyValue) MethodLookup.method(7580996767439879214L, key).invoke(this, propertyLookup);
        NotificationListener initialListener;
        if (flag == 0) {
          Object value = property;
          initialListener = (NotificationListener) value;
        }
        else if (property != null) {
          Object[] valueArguments = MethodLookup.args(listenerKey);
          initialListener = (NotificationListener) MethodLookup.method(7568939030492019680L, key).invoke(property, valueArguments);
        }
        else {
          initialListener = null;
        }

        // On each property change, it finds the current step and works out the new listener: null
        // when the property is null or reports empty, otherwise its value. Only a ComponentHandler
        // step, or an EventHandler step when the flag is nonzero, goes on to the comparison.
        Object[] changeArguments = MethodLookup.args(MethodLookup.field(7572104822715476440L, key).get(null),
          (short) listenerHigh, (Consumer<PropertyValue>) changed -> {
            try {
              try {
                long lambdaKey = 130184949714220L;
                long stepKey = lambdaKey ^ 0x1302c418be8fL;
                long emptyKey = lambdaKey ^ 0x19d9798cec4eL;
                long valueKey = lambdaKey ^ 0x4598b49687dL;
                long visibleKey = lambdaKey ^ 0x7538cb6ee459L;
                int lambdaFlag = FeatureFlags.check();
                Object[] stepLookup = MethodLookup.args(MethodLookup.field(-3481801730745777876L, lambdaKey).get(null), stepKey);
                ChildNode current = (ChildNode) MethodLookup.method(-3502942628283557256L, lambdaKey).invoke(this, stepLookup);
                NotificationListener listener;
                if (lambdaFlag == 0) {
                  Object value = changed;
                  listener = (NotificationListener) value;
                }
                else if (changed == null) {
                  listener = null;
                }
                else if ((Boolean) MethodLookup.method(-3504469888956575550L, lambdaKey).invoke(changed, MethodLookup.args(emptyKey))) {
                  listener = null;
                }
                else {
                  listener = (NotificationListener) MethodLookup.method(-3504832212960387658L, lambdaKey)
                    .invoke(changed, MethodLookup.args(valueKey));
                }
                // With lambdaFlag zero only ComponentHandler counts, and a null listener is not
                // filtered out before the comparison.
                boolean relevant = current instanceof ComponentHandler;
                if (lambdaFlag != 0 && !relevant) {
                  relevant = current instanceof EventHandler;
                }
                if (!relevant) {
                  return;
                }
                if (lambdaFlag != 0 && listener == null) {
                  return;
                }
                // This is a reference comparison, not equals, so an equal but distinct listener
                // object still counts as a change and sets the true value.
                if (listener != initialListener) {
                  Object[] visibleArguments = MethodLookup.args(MethodLookup.field(-3507220009252364189L, lambdaKey).get(null),
                                                                visibleKey, true);
                  MethodLookup.method(-3522686102403396253L, lambdaKey).invoke(this, visibleArguments);
                }
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          }, (short) listenerMid, listenerLow);
        MethodLookup.method(7580318898618701661L, key).invoke(this, changeArguments);

        // With a non-negative key and a nonzero FileAnnotation flag the constructor returns
        // without touching FeatureFlags. Otherwise it stores flag + 1, or with a negative key the
        // FileAnnotation value as read; for example a zero flag and a non-negative key store 1.
        int state = FileAnnotation.flag();
        if (key >= 0L) {
          if (state != 0) {
            return;
          }
          flag++;
          state = flag;
        }
        FeatureFlags.set(state);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * With flag zero and a positive key, three rules apply in order: the first no-argument query on
   * the list must return false, the list must hold an ActionHandler, and it must hold a
   * ComponentHandler. Breaking the first rule throws IllegalArgumentException; breaking either of
   * the others throws IllegalStateException.
   */
  private static void checkStepsPresent(List steps, long key) {
    try {
      try {
        int flag = FeatureFlags.get();
        boolean result = (Boolean) MethodLookup.method(-318960443978096998L, key).invoke(steps, MethodLookup.noArgs());
        if (key > 0L && flag == 0) {
          if (result) {
            throw new IllegalArgumentException(decodeString(618257190 - 26513, 618257190 - (char) -18163, (int) key));
          }
          // Only reached when the query returned false; result now means that at least one
          // ActionHandler is present.
          result = ContainerUtil.exists(steps, step -> step instanceof ActionHandler);
        }
        // With a nonzero flag both containment checks are skipped, and only the final test on the
        // query result remains.
        if (flag == 0) {
          if (!result) {
            throw new IllegalStateException(decodeString(618257190 - 26514, 618257190 - 30906, (int) key));
          }
          result = ContainerUtil.exists(steps, step -> step instanceof ComponentHandler);
        }
        // With flag zero, result here means that a ComponentHandler exists. Without one the method
        // throws, so the constructor never gets past the step check.
        if (!result) {
          throw new IllegalStateException(decodeString(618257190 - 26511, -618257190 - -(char) -29096, (int) key));
        }
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Sets three values on this object through the same reflective method, in this order: false,
   * then the storage, then the first EventHandler in a list field.
   */
  private void applyState(FileStorage storage, long key) {
    try {
      try {
        long stateKey = key ^ 0x76fa3f66d490L;
        Object[] visibleArguments = MethodLookup.args(MethodLookup.field(-28470508280950614L, key).get(null), stateKey, false);
        MethodLookup.method(-11852299022205526L, key).invoke(this, visibleArguments);

        Object[] storageArguments = MethodLookup.args(MethodLookup.field(-27177645209849098L, key).get(null), stateKey, storage);
        MethodLookup.method(-11852299022205526L, key).invoke(this, storageArguments);

        // ContainerUtil.find returns the first match or null, so a list without an EventHandler
        // stores null for the third value.
        Object[] handlerArguments = MethodLookup.args(MethodLookup.field(-43026058944515611L, key).get(null), stateKey,
          (ChildNode) ContainerUtil.find((List) MethodLookup.field(-43570963769790738L, key).get(this),
                                         step -> step instanceof EventHandler));
        MethodLookup.method(-11852299022205526L, key).invoke(this, handlerArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * A null step reports index 8 through the static method whose shape matches failWithArgument, so
   * the queue is never touched for a null step.
   */
  private void enqueueStep(@NotNull long key, @NotNull ChildNode step) {
    try {
      try {
        long runKey = key ^ 0x386022b04388L;
        long stepKey = key ^ 0x5e5a2dc6195eL;
        int flag = FeatureFlags.check();
        if (step == null) {
          Object[] nullArguments = MethodLookup.args(8);
          MethodLookup.method(7528938138682542638L, key).invoke(null, nullArguments);
        }
        Object pending = (Deque) MethodLookup.field(7527893989944597269L, key).get(this);
        // With a positive key and flag zero this block is skipped. Otherwise, when the Deque
        // reports empty, a Runnable that calls a single-long method on this (the shape of advance)
        // is handed over with runKey before the step is queued.
        if (key <= 0L || flag != 0) {
          Object empty = pending;
          if (key > 0L) {
            empty = MethodLookup.method(7527921756543219350L, key).invoke(pending, MethodLookup.noArgs());
          }
          if ((Boolean) empty) {
            Object[] advanceArguments = MethodLookup.args(MethodLookup.field(7528037721894099518L, key).get(null), runKey,
              (Runnable) () -> {
                try {
                  try {
                    long lambdaKey = 132460204654811L;
                    Object[] callArguments = MethodLookup.args(lambdaKey ^ 0x63050bd1745bL);
                    MethodLookup.method(170477667877509502L, lambdaKey).invoke(this, callArguments);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable t) {
                  throw rethrow(t);
                }
              });
            MethodLookup.method(7551880164692781746L, key).invoke(this, advanceArguments);
          }
          pending = (Deque) MethodLookup.field(7527893989944597269L, key).get(this);
        }
        // The step current before the switch is added to the Deque first, and only then is the new
        // step selected. Reversing these two calls would queue the new step instead of the one it
        // replaces.
        Object[] currentLookup = MethodLookup.args(MethodLookup.field(7529854325020976893L, key).get(null), stepKey);
        Object current = MethodLookup.method(7544164231156563369L, key).invoke(this, currentLookup);
        Object[] addArguments = MethodLookup.args((ChildNode) current);
        MethodLookup.method(7528640558671640000L, key).invoke(pending, addArguments);
        Object[] selectArguments = MethodLookup.args(MethodLookup.field(7529854325020976893L, key).get(null), runKey, step);
        MethodLookup.method(7551880164692781746L, key).invoke(this, selectArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Takes an element from the Deque with a no-argument call and selects it. With a positive key
   * and flag zero it then clears the selection to null, but only when the Deque reports finished.
   */
  private void advance(long key) {
    try {
      try {
        long selectKey = key ^ 0x182200635df5L;
        int flag = FeatureFlags.get();
        Object selection = MethodLookup.field(8503441369132660864L, key).get(null);
        Object pending = MethodLookup.field(8504295766643246440L, key).get(this);
        Object next = MethodLookup.method(8504585969690640369L, key).invoke(pending, MethodLookup.noArgs());
        Object[] selectArguments = MethodLookup.args(selection, selectKey, (ChildNode) next);
        MethodLookup.method(8552488239549117647L, key).invoke(this, selectArguments);
        // A non-positive key stops after the selection, so the clearing step never runs for such
        // keys.
        if (key <= 0L) {
          return;
        }
        if (flag == 0) {
          Object remaining = MethodLookup.field(8504295766643246440L, key).get(this);
          boolean finished = (Boolean) MethodLookup.method(8504393351081126123L, key).invoke(remaining, MethodLookup.noArgs());
          if (!finished) {
            return;
          }
        }
        // The selection is written through a different static field than the one used above, with
        // null as its value.
        Object[] clearArguments = MethodLookup.args(MethodLookup.field(8504438964951581763L, key).get(null), selectKey, null);
        MethodLookup.method(8552488239549117647L, key).invoke(this, clearArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * With flag zero: if the trial-survey experiment is on and the mode matches a static mode, it
   * selects the first FeedbackStep and returns at once from a static call with a null argument.
   * Otherwise it reads the kind from a property, starts a report, and attaches a completion
   * handler to it.
   */
  @Override
  public CompletionStage<Void> startSurvey() {
    try {
      try {
        long key = 101434247130382L;
        long modeKey = key ^ 0x12ee71c39f39L;
        long selectKey = key ^ 0x5f1ec084847bL;
        long propertyKey = key ^ 0x3924cff2deadL;
        long kindKey = key ^ 0x2e7f80a3085fL;
        long packed = key ^ 0x5838ef14d2dfL;
        int packedHigh = (int) (packed >>> 48);
        int packedMid = (int) (packed << 16 >>> 48);
        int packedLow = (int) (packed << 32 >>> 32);
        long fallbackKey = key ^ 0xb04db246273L;
        // When this flag is nonzero, kind stays the experiment option itself, no property is read,
        // and no initial selection is made.
        int flag = FeatureFlags.get();
        Object kind = ABExperimentOption.SHOW_TRIAL_SURVEY;
        if (flag == 0) {
          if (ABExperimentOption.SHOW_TRIAL_SURVEY.isEnabled()) {
            kind = (SurveyMode) MethodLookup.method(-5796996133840705327L, key).invoke(this, MethodLookup.args(modeKey));
            // Only this path uses the FeedbackStep. If no FeedbackStep exists, find yields null
            // and null is what gets selected.
            if (kind == (SurveyMode) MethodLookup.field(-5804812876291523096L, key).get(null)) {
              FeedbackStep feedbackStep = (FeedbackStep) ContainerUtil.find(
                (List) MethodLookup.field(-5796663146570007035L, key).get(this), step -> step instanceof FeedbackStep);
              Object[] selectArguments = MethodLookup.args(MethodLookup.field(-5797243347439148786L, key).get(null), selectKey,
                                                           feedbackStep);
              MethodLookup.method(-5818987712822104767L, key).invoke(this, selectArguments);
              Object[] completedArguments = MethodLookup.args(null);
              return (CompletableFuture) MethodLookup.method(-5828325228677371114L, key).invoke(null, completedArguments);
            }
          }
          Object[] propertyLookup = MethodLookup.args(MethodLookup.field(-5805034797367079138L, key).get(null), propertyKey);
          PropertyValue property = (PropertyValue) MethodLookup.method(-5818327345517315494L, key).invoke(this, propertyLookup);
          kind = MethodLookup.method(-5801059022164705900L, key).invoke(property, MethodLookup.args(kindKey));
        }
        // expected is a reference comparison against a static ConsentKind. It picks the reporting
        // call below and, later, which ConsentResult the completion handler records.
        boolean expected = kind == (ConsentKind) MethodLookup.field(-5815477121964535704L, key).get(null);

        CompletableFuture future;
        if (flag == 0) {
          Object selection = MethodLookup.field(-5809151726524649556L, key).get(null);
          Object initial = MethodLookup.method(-5803201642305381160L, key).invoke(null, MethodLookup.noArgs());
          Object[] selectArguments = MethodLookup.args(selection, selectKey, initial);
          MethodLookup.method(-5818987712822104767L, key).invoke(this, selectArguments);
        }
        // The expected path passes the packed triple and a session object from a static call;
        // every other path uses the call that takes fallbackKey.
        if (flag == 0 && expected) {
          Object reporter = MethodLookup.field(-5797087933565686787L, key).get(this);
          Object session = MethodLookup.method(-6003927976781410859L, key).invoke(null, MethodLookup.noArgs());
          Object[] reportArguments = MethodLookup.args((short) packedHigh, (short) packedMid, session, packedLow);
          future = (CompletableFuture) MethodLookup.method(-5796892542057152836L, key).invoke(reporter, reportArguments);
        }
        else {
          Object reporter = MethodLookup.field(-5797087933565686787L, key).get(this);
          future = (CompletableFuture) MethodLookup.method(-5796966687988861523L, key).invoke(reporter, MethodLookup.args(fallbackKey));
        }

        // The handler receives the listener and the error from the future. It is passed, together
        // with a field of this object, to a method on that future, and whatever that call returns
        // is returned to the caller.
        Object[] completionArguments = MethodLookup.args((BiFunction<NotificationListener, Throwable, Void>) (listener, error) -> {
          try {
            try {
              long lambdaKey = 63280087641515L;
              long resultKey = lambdaKey ^ 0x46133aee7fbcL;
              long reportKey = lambdaKey ^ 0x3ad24be504deL;
              long clearKey = lambdaKey ^ 0x73034ce03febL;
              long errorPacked = lambdaKey ^ 0x6dbb86c8d65fL;
              int errorHigh = (int) (errorPacked >>> 48);
              int errorMid = (int) (errorPacked << 16 >>> 48);
              int errorLow = (int) (errorPacked << 32 >>> 32);
              // With lambdaFlag zero and no error, it records the ConsentResult chosen by
              // expected, stores a report built from the listener, and clears a value to null.
              // With an error it first stores a report built from null, then an error report.
              int lambdaFlag = FeatureFlags.get();
              if (lambdaFlag == 0) {
                if (error == null) {
                  ConsentResult result = expected
                                         ? (ConsentResult) MethodLookup.field(3447335670767416088L, lambdaKey).get(null)
                                         : (ConsentResult) MethodLookup.field(3399662889831061828L, lambdaKey).get(null);
                  MethodLookup.method(3445703291206425950L, lambdaKey).invoke(this, MethodLookup.args(result, resultKey));
                  Object reportField = MethodLookup.field(3442116279535087369L, lambdaKey).get(null);
                  Object report = MethodLookup.method(3448137835631290902L, lambdaKey).invoke(null, MethodLookup.args(listener));
                  MethodLookup.method(3430520593655639524L, lambdaKey).invoke(this, MethodLookup.args(reportField, reportKey, report));
                  Object[] clearArguments = MethodLookup.args(MethodLookup.field(3448663043078345201L, lambdaKey).get(null), null,
                                                              clearKey);
                  MethodLookup.method(3445253791460378249L, lambdaKey).invoke(this, clearArguments);
                  return null;
                }
                Object reportField = MethodLookup.field(3442116279535087369L, lambdaKey).get(null);
                Object report = MethodLookup.method(3448137835631290902L, lambdaKey).invoke(null, MethodLookup.args(null));
                MethodLookup.method(3430520593655639524L, lambdaKey).invoke(this, MethodLookup.args(reportField, reportKey, report));
              }
              // A nonzero lambdaFlag skips straight here, so it stores an error report even when
              // error is null.
              Object errorField = MethodLookup.field(3448663043078345201L, lambdaKey).get(null);
              Object errorReport = MethodLookup.method(3445813241424242401L, lambdaKey)
                .invoke(null, MethodLookup.args((short) errorHigh, (short) errorMid, error, errorLow));
              MethodLookup.method(3430520593655639524L, lambdaKey).invoke(this, MethodLookup.args(errorField, reportKey, errorReport));
              return null;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        }, MethodLookup.field(-5796738335442895506L, key).get(this));
        return (CompletableFuture) MethodLookup.method(-5803411170689924000L, key).invoke(future, completionArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Selects the first ActionHandler. The step and a decoded string pass through a static
   * two-argument call first, and that call's result is what gets selected.
   */
  @Override
  public void showSurveyPrompt() {
    try {
      try {
        long key = 131439757594467L;
        long selectKey = key ^ 0x4cb4d67fe59eL;
        Object[] findArguments = MethodLookup.args(
          (ChildNode) ContainerUtil.find((List) MethodLookup.field(-8222668714100417432L, key).get(this),
                                         step -> step instanceof ActionHandler),
          decodeString(-873450480 - 11541, -873450480 - 3813, (int) key));
        Object found = MethodLookup.method(-8221568272500134454L, key).invoke(null, findArguments);
        Object[] selectArguments = MethodLookup.args(selectKey, (ChildNode) found);
        MethodLookup.method(-8221367236416011726L, key).invoke(this, selectArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same sequence as showSurveyPrompt, but for the first HidingStep, with its own decoded string
   * and member ids.
   */
  @Override
  public void hideSurvey() {
    try {
      try {
        long key = 60836364448359L;
        long selectKey = key ^ 0xc6b7394189aL;
        Object[] findArguments = MethodLookup.args(
          (ChildNode) ContainerUtil.find((List) MethodLookup.field(8135601548756017516L, key).get(this),
                                         step -> step instanceof HidingStep),
          decodeString(1847300580 + 27156, 1847300580 + 2836, (int) key));
        Object found = MethodLookup.method(8134450805771735246L, key).invoke(null, findArguments);
        Object[] selectArguments = MethodLookup.args(selectKey, (ChildNode) found);
        MethodLookup.method(8134511176429633334L, key).invoke(this, selectArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same sequence for the first ResetStep. If the list has none, find passes null into the static
   * call.
   */
  @Override
  public void resetSurvey() {
    try {
      try {
        long key = 83250537331213L;
        long selectKey = key ^ 0x7088a4c410f0L;
        Object[] findArguments = MethodLookup.args(
          (ChildNode) ContainerUtil.find((List) MethodLookup.field(8686610675728410886L, key).get(this),
                                         step -> step instanceof ResetStep),
          decodeString(-1186183500 - 21281, -1186183500 - 22228, (int) key));
        Object found = MethodLookup.method(8685511887447267492L, key).invoke(null, findArguments);
        Object[] selectArguments = MethodLookup.args(selectKey, (ChildNode) found);
        MethodLookup.method(8685730860384155484L, key).invoke(this, selectArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void showFinalStep(short high, short mid, int low) {
    try {
      try {
        // Reverses the split done by the callers: high goes to bits 48 to 63, mid to bits 32 to
        // 47, and low is zero-extended into bits 0 to 31. For example, 1, 2 and 3 give
        // 0x0001_0002_0000_0003.
        long key = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
        long selectKey = key ^ 0x3dc3e2142bf3L;
        // Selects the first FinalStep in the same way the other show and hide methods select their
        // steps.
        Object[] findArguments = MethodLookup.args(
          (ChildNode) ContainerUtil.find((List) MethodLookup.field(4867906490972262917L, key).get(this),
                                         step -> step instanceof FinalStep),
          decodeString(-6553500 - 14289, -6553500 - 11753, (int) key));
        Object found = MethodLookup.method(4866823570386985895L, key).invoke(null, findArguments);
        Object[] selectArguments = MethodLookup.args(selectKey, (ChildNode) found);
        MethodLookup.method(4866886487960472671L, key).invoke(this, selectArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Reads a reporter from a source field and storage from this object, asks the reporter for state
   * with false as the last argument, and passes that state to a target field. Each step feeds the
   * next, so the order is fixed.
   */
  @Override
  public void saveSurveyState() {
    try {
      try {
        long key = 92190153200519L;
        long reporterKey = key ^ 0x3925ff7e2bfcL;
        long storageKey = key ^ 0x36bd7ee32024L;
        long stateKey = key ^ 0x1020c6994415L;
        Object target = MethodLookup.field(5837951874322113431L, key).get(this);
        Object source = MethodLookup.field(5906186602140965482L, key).get(this);
        Object reporter = MethodLookup.method(5909617021262908920L, key).invoke(source, MethodLookup.args(reporterKey));
        Object[] storageLookup = MethodLookup.args(MethodLookup.field(5907971117898587284L, key).get(null), storageKey);
        Object storage = MethodLookup.method(5893005753260590291L, key).invoke(this, storageLookup);
        Object[] stateArguments = MethodLookup.args((FileStorage) storage, stateKey, false);
        Object state = MethodLookup.method(5937255219709407703L, key).invoke(reporter, stateArguments);
        MethodLookup.method(5837632543260084610L, key).invoke(target, MethodLookup.args(state));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void processStep(short high, short mid, int low) {
    try {
      try {
        // The key is rebuilt the same way as in showFinalStep. Its mid part is also tested below,
        // so the sign of mid changes which short is passed on.
        long key = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
        long selectKey = key ^ 0x24f85e7a7f59L;
        long propertyKey = key ^ 0x7aa273bc6607L;
        long kindKey = key ^ 0x6df93cedb0f5L;
        long packed = key ^ 0x5a17502c522fL;
        int packedHigh = (int) (packed >>> 48);
        int packedMid = (int) (packed << 16 >>> 48);
        int packedLow = (int) (packed << 32 >>> 32);
        int flag = FeatureFlags.check();
        Object[] findArguments = MethodLookup.args(
          (ComponentHandler) ContainerUtil.find((List) MethodLookup.field(1667561194347955887L, key).get(this),
                                                step -> step instanceof ComponentHandler),
          decodeString(1140177930 - 8146, -1140177930 - 281, (int) key));
        // The first ComponentHandler is selected before any decision is made, so it is selected
        // even when the method returns early below.
        ComponentHandler handler = (ComponentHandler) MethodLookup.method(1666463235731388173L, key).invoke(null, findArguments);
        MethodLookup.method(1666541053498759413L, key).invoke(this, MethodLookup.args(selectKey, handler));
        int first = flag;
        // When mid is non-negative and the flag is nonzero, the handler's property kind must be
        // the static ConsentKind, or the method returns without processing. With a negative mid
        // the flag itself, cast to short, becomes the first argument.
        if (mid >= 0) {
          if (first != 0) {
            Object[] propertyLookup = MethodLookup.args(MethodLookup.field(1718717118916720564L, key).get(null), propertyKey);
            PropertyValue property = (PropertyValue) MethodLookup.method(1711589371023057334L, key).invoke(handler, propertyLookup);
            Object kind = MethodLookup.method(1717063376993158462L, key).invoke(property, MethodLookup.args(kindKey));
            if (kind != (ConsentKind) MethodLookup.field(1720662958803658946L, key).get(null)) {
              return;
            }
          }
          first = (short) packedHigh;
        }
        // On the usual path the first argument is packedHigh. The other two parts always come from
        // packed, so only the first argument changes between paths.
        Object[] processArguments = MethodLookup.args((short) first, (short) packedMid, packedLow);
        MethodLookup.method(1666569347959825679L, key).invoke(handler, processArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Fetches a TextProvider from a source field and storage from this object, asks the provider for
   * text with the packed triple and false, and passes the resulting String to a target field.
   */
  @Override
  public void notifyPublish(long key) {
    try {
      try {
        long providerKey = key ^ 0x68c3618ba932L;
        long storageKey = key ^ 0x675be016a2eaL;
        long packed = key ^ 0x729f1ba8dbdcL;
        int packedHigh = (int) (packed >>> 48);
        int packedMid = (int) (packed << 16 >>> 48);
        int packedLow = (int) (packed << 32 >>> 32);
        Object source = MethodLookup.field(-3226639422103676764L, key).get(this);
        TextProvider provider = (TextProvider) MethodLookup.method(-3400925012535816394L, key).invoke(source, MethodLookup.args(providerKey));
        Object[] storageLookup = MethodLookup.args(MethodLookup.field(-3228230423814775206L, key).get(null), storageKey);
        Object storage = MethodLookup.method(-3240770510810003939L, key).invoke(this, storageLookup);
        Object[] textArguments = MethodLookup.args((FileStorage) storage, (short) packedHigh, (short) packedMid, false, packedLow);
        String text = (String) MethodLookup.method(-3400757260944281070L, key).invoke(provider, textArguments);
        Object target = MethodLookup.field(-3185518651059068583L, key).get(this);
        MethodLookup.method(-3184820947337966772L, key).invoke(target, MethodLookup.args(text));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds one task per matching step type: FeedbackStep starts the survey, ActionHandler shows
   * the prompt, HidingStep hides it and ResetStep resets it. A step that matches several types
   * yields several tasks, in that order.
   */
  static List collectSteps(@NotNull long key, @NotNull SurveyHost host, List steps) {
    try {
      try {
        long messageKey = key ^ 0x27aa9799d6c5L;
        long nameKey = key ^ 0x46d43a112314L;
        long taskKey = key ^ 0x3f84cd40785aL;
        int flag = FeatureFlags.get();
        // A null host reports index 9 through the failWithArgument-shaped call. Each task below
        // also passes host through a static call before its lambda captures it.
        if (host == null) {
          Object[] nullArguments = MethodLookup.args(9);
          MethodLookup.method(-9107596925495499831L, key).invoke(null, nullArguments);
        }
        ArrayList tasks = new ArrayList<>();
        boolean found = false;
        Iterator iterator = (Iterator) MethodLookup.method(-9057624173547885544L, key).invoke(steps, MethodLookup.noArgs());
        boolean handled;
        scan:
        {
          while (true) {
            boolean hasNext = (Boolean) MethodLookup.method(-9056868245310323124L, key).invoke(iterator, MethodLookup.noArgs());
            if (!hasNext) {
              break;
            }
            ChildNode step = (ChildNode) MethodLookup.method(-9057763404977872003L, key).invoke(iterator, MethodLookup.noArgs());
            handled = step instanceof FeedbackStep;
            // A non-positive key or a nonzero flag leaves the loop after the first step, so
            // handled is that step's FeedbackStep check. No task is added for that step.
            if (key <= 0L || flag != 0) {
              break scan;
            }
            if (handled) {
              // Titles come from a static call with messageKey, a decoded string and no format
              // arguments. The FeedbackStep task also gets a description built the same way.
              Object[] titleArguments = MethodLookup.args(messageKey,
                decodeString(1945734150 - (char) -32387, -1945734150 - -10705, (int) key), new Object[0]);
              Object title = MethodLookup.method(-9043751998592615848L, key).invoke(null, titleArguments);
              Object[] descriptionArguments = MethodLookup.args(messageKey,
                decodeString(1945734150 - (char) -32386, 1945734150 - 17887, (int) key), new Object[0]);
              Object description = MethodLookup.method(-9043751998592615848L, key).invoke(null, descriptionArguments);
              MethodLookup.method(-9107792044842371913L, key).invoke(null, MethodLookup.args(host));
              // This argument shape (title, description, Supplier) matches createTask. The
              // supplier calls host.startSurvey only when the task runs, not when it is built.
              Object[] taskArguments = MethodLookup.args(title, description, (Supplier<CompletionStage>) () -> host.startSurvey());
              Object task = MethodLookup.method(-9107616397312184493L, key).invoke(null, taskArguments);
              MethodLookup.method(-9028031187049320313L, key).invoke(tasks, MethodLookup.args(task));
            }
            if (step instanceof ActionHandler) {
              ActionHandler action = (ActionHandler) step;
              Object name = MethodLookup.method(-9107421836011641016L, key).invoke(action, MethodLookup.args(nameKey));
              MethodLookup.method(-9107792044842371913L, key).invoke(null, MethodLookup.args(host));
              // This argument shape (key, text, Runnable) matches createRunnableTask. The
              // ActionHandler's own name is used as the text, not a decoded message.
              Object[] taskArguments = MethodLookup.args(taskKey, name, (Runnable) () -> host.showSurveyPrompt());
              Object task = MethodLookup.method(-9107542586991784685L, key).invoke(null, taskArguments);
              MethodLookup.method(-9028031187049320313L, key).invoke(tasks, MethodLookup.args(task));
            }
            if (step instanceof HidingStep) {
              Object[] titleArguments = MethodLookup.args(messageKey,
                decodeString(1945734150 - (char) -32389, 1945734150 - (char) -31544, (int) key), new Object[0]);
              Object title = MethodLookup.method(-9043751998592615848L, key).invoke(null, titleArguments);
              MethodLookup.method(-9107792044842371913L, key).invoke(null, MethodLookup.args(host));
              Object[] taskArguments = MethodLookup.args(taskKey, title, (Runnable) () -> host.hideSurvey());
              Object task = MethodLookup.method(-9107542586991784685L, key).invoke(null, taskArguments);
              MethodLookup.method(-9028031187049320313L, key).invoke(tasks, MethodLookup.args(task));
            }
            if (step instanceof ResetStep) {
              Object[] titleArguments = MethodLookup.args(messageKey,
                decodeString(1945734150 - (char) -32388, -1945734150 - -6075, (int) key), new Object[0]);
              Object title = MethodLookup.method(-9043751998592615848L, key).invoke(null, titleArguments);
              MethodLookup.method(-9107792044842371913L, key).invoke(null, MethodLookup.args(host));
              Object[] taskArguments = MethodLookup.args(taskKey, title, (Runnable) () -> host.resetSurvey());
              Object task = MethodLookup.method(-9107542586991784685L, key).invoke(null, taskArguments);
              MethodLookup.method(-9028031187049320313L, key).invoke(tasks, MethodLookup.args(task));
              // found records that at least one ResetStep was seen. It decides below whether the
              // save task is added.
              found = true;
            }
          }
          // A full scan with a non-positive key returns here, so the save task is never added for
          // such keys.
          if (key <= 0L) {
            return tasks;
          }
          handled = found;
        }
        // The save task is added only when the flag is zero and no ResetStep was found; an empty
        // list therefore yields just that one task.
        if (flag != 0 || handled) {
          return tasks;
        }
        Object[] titleArguments = MethodLookup.args(messageKey,
          decodeString(1945734150 - (char) -32391, 1945734150 - 7517, (int) key), new Object[0]);
        Object title = MethodLookup.method(-9043751998592615848L, key).invoke(null, titleArguments);
        MethodLookup.method(-9107792044842371913L, key).invoke(null, MethodLookup.args(host));
        // This argument shape (title, Runnable) matches wrapRunnable. The boolean returned by
        // adding the task is unboxed and ignored.
        Object[] taskArguments = MethodLookup.args(title, (Runnable) () -> host.saveSurveyState());
        Object task = MethodLookup.method(-9108454100092055272L, key).invoke(null, taskArguments);
        ((Boolean) MethodLookup.method(-9028031187049320313L, key).invoke(tasks, MethodLookup.args(task))).booleanValue();
        return tasks;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Wraps the supplier, title and description in a SurveyTask; the order of the constructor
   * arguments differs from the order of the parameters.
   */
  private static SurveyAction createTask(String title, String description, Supplier<CompletionStage<Void>> supplier) {
    return new SurveyTask(supplier, title, description);
  }

  private static SurveyAction createRunnableTask(@NotNull long key, @NotNull String text, @NotNull Runnable action) {
    try {
      try {
        // The text check applies only to non-negative keys and the action check only to positive
        // keys, reporting indexes 10 and 11. With a zero key a null action is not reported.
        if (key >= 0L && text == null) {
          Object[] nullArguments = MethodLookup.args(10);
          MethodLookup.method(-449956040404444269L, key).invoke(null, nullArguments);
        }
        if (key > 0L && action == null) {
          Object[] nullArguments = MethodLookup.args(11);
          MethodLookup.method(-449956040404444269L, key).invoke(null, nullArguments);
        }
        return new RunnableTask(action, text);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a SimpleRunnableTask with no null checks of its own.
   */
  private static SurveyAction wrapRunnable(@Nls String text, Runnable action) {
    return new SimpleRunnableTask(action, text);
  }

  // Reports a null argument for the parameter with the given index.
  private static void failWithArgument(int argNumber) {
    // Always throws IllegalArgumentException, filling a decoded format with three decoded strings.
    // Slot 0 depends on the index, with 0 and unknown indexes sharing the default, slot 1 is
    // fixed, and slot 2 depends on whether the index is 8, 9, 10 or 11, or another value.
    long key = 71917196078546L;
    int flag = FeatureFlags.get();
    String format = decodeString(2031322860 - 8872, -2031322860 - -26890, (int) key);
    Object[] arguments = new Object[3];
    // With a nonzero flag neither switch runs, so slots 0 and 2 stay null and String.format prints
    // them as null.
    if (flag == 0) {
      switch (argNumber) {
        case 1:
          arguments[0] = decodeString(2031322860 - 8870, -2031322860 - -13919, (int) key);
          break;
        case 2:
          arguments[0] = decodeString(2031322860 - 8851, 2031322860 - 7293, (int) key);
          break;
        case 3:
          arguments[0] = decodeString(2031322860 - 8852, -2031322860 - -5261, (int) key);
          break;
        case 4:
          arguments[0] = decodeString(2031322860 - 8849, -2031322860 - -15210, (int) key);
          break;
        case 5:
          arguments[0] = decodeString(2031322860 - 8850, 2031322860 - 24148, (int) key);
          break;
        case 6:
          arguments[0] = decodeString(2031322860 - 8847, -2031322860 - -14841, (int) key);
          break;
        case 7:
          arguments[0] = decodeString(2031322860 - 8848, 2031322860 - 24072, (int) key);
          break;
        case 8:
          arguments[0] = decodeString(2031322860 - 8845, -2031322860 - -16119, (int) key);
          break;
        case 9:
          arguments[0] = decodeString(2031322860 - 8846, -2031322860 - -22837, (int) key);
          break;
        case 10:
          arguments[0] = decodeString(2031322860 - 8859, -2031322860 - -10629, (int) key);
          break;
        case 11:
          arguments[0] = decodeString(2031322860 - 8860, -2031322860 - -(char) -31341, (int) key);
          break;
        default:
          arguments[0] = decodeString(2031322860 - 8869, -2031322860 - -23522, (int) key);
          break;
      }
    }
    arguments[1] = decodeString(2031322860 - 8857, -2031322860 - -9905, (int) key);
    if (flag == 0) {
      switch (argNumber) {
        case 8:
          arguments[2] = decodeString(2031322860 - 8855, 2031322860 - 32385, (int) key);
          break;
        case 9:
          arguments[2] = decodeString(2031322860 - 8856, 2031322860 - 17365, (int) key);
          break;
        case 10:
        // Indexes 10 and 11, both raised by createRunnableTask, share the same third string.
        case 11:
          arguments[2] = decodeString(2031322860 - 8853, 2031322860 - 6129, (int) key);
          break;
        default:
          arguments[2] = decodeString(2031322860 - 8858, -2031322860 - -30474, (int) key);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, arguments));
  }

  // Decodes an entry of the string table on first use and caches the result.
  private static String decodeString(int id, int seedKey, int salt) {
    // The table slot is the low 16 bits of id ^ salt ^ 0xffff899b. The caller's key, cast to int,
    // serves as salt both here and in the stream setup below.
    int index = (id ^ salt ^ 0xffff899b) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // The seed comes from the low byte of the entry's first character through this fixed
      // 256-case mapping. Any byte value not listed falls to the default.
      int seed = switch (chars[0] & 0xff) {
        case 0 -> 112;
        case 1 -> 209;
        case 2 -> 170;
        case 3 -> 65;
        case 4 -> 78;
        case 5 -> 148;
        case 6 -> 91;
        case 7 -> 99;
        case 8 -> 236;
        case 9 -> 237;
        case 10 -> 118;
        case 11 -> 248;
        case 12 -> 140;
        case 13 -> 72;
        case 14 -> 246;
        case 15 -> 32;
        case 16 -> 36;
        case 17 -> 234;
        case 18 -> 92;
        case 19 -> 45;
        case 20 -> 218;
        case 21 -> 38;
        case 22 -> 17;
        case 23 -> 67;
        case 24 -> 82;
        case 25 -> 146;
        case 26 -> 121;
        case 27 -> 37;
        case 28 -> 132;
        case 29 -> 33;
        case 30 -> 180;
        case 31 -> 103;
        case 32 -> 100;
        case 33 -> 98;
        case 34 -> 7;
        case 35 -> 30;
        case 36 -> 26;
        case 37 -> 53;
        case 38 -> 70;
        case 39 -> 73;
        case 40 -> 147;
        case 41 -> 107;
        case 42 -> 81;
        case 43 -> 175;
        case 44 -> 86;
        case 45 -> 191;
        case 46 -> 158;
        case 47 -> 74;
        case 48 -> 171;
        case 49 -> 190;
        case 50 -> 106;
        case 51 -> 253;
        case 52 -> 10;
        case 53 -> 109;
        case 54 -> 28;
        case 55 -> 113;
        case 56 -> 20;
        case 57 -> 227;
        case 58 -> 66;
        case 59 -> 68;
        case 60 -> 23;
        case 61 -> 5;
        case 62 -> 252;
        case 63 -> 228;
        case 64 -> 3;
        case 65 -> 184;
        case 66 -> 133;
        case 67 -> 187;
        case 68 -> 4;
        case 69 -> 178;
        case 70 -> 226;
        case 71 -> 1;
        case 72 -> 213;
        case 73 -> 135;
        case 74 -> 242;
        case 75 -> 104;
        case 76 -> 35;
        case 77 -> 162;
        case 78 -> 198;
        case 79 -> 24;
        case 80 -> 18;
        case 81 -> 119;
        case 82 -> 169;
        case 83 -> 152;
        case 84 -> 203;
        case 85 -> 225;
        case 86 -> 230;
        case 87 -> 52;
        case 88 -> 202;
        case 89 -> 62;
        case 90 -> 195;
        case 91 -> 42;
        case 92 -> 56;
        case 93 -> 6;
        case 94 -> 105;
        case 95 -> 212;
        case 96 -> 189;
        case 97 -> 160;
        case 98 -> 153;
        case 99 -> 206;
        case 100 -> 161;
        case 101 -> 39;
        case 102 -> 179;
        case 103 -> 111;
        case 104 -> 16;
        case 105 -> 77;
        case 106 -> 11;
        case 107 -> 137;
        case 108 -> 127;
        case 109 -> 192;
        case 110 -> 151;
        case 111 -> 199;
        case 112 -> 166;
        case 113 -> 232;
        case 114 -> 60;
        case 115 -> 200;
        case 116 -> 247;
        case 117 -> 14;
        case 118 -> 149;
        case 119 -> 222;
        case 120 -> 125;
        case 121 -> 88;
        case 122 -> 205;
        case 123 -> 61;
        case 124 -> 87;
        case 125 -> 131;
        case 126 -> 255;
        case 127 -> 93;
        case 128 -> 75;
        case 129 -> 110;
        case 130 -> 126;
        case 131 -> 159;
        case 132 -> 174;
        case 133 -> 243;
        case 134 -> 71;
        case 135 -> 143;
        case 136 -> 80;
        case 137 -> 254;
        case 138 -> 13;
        case 139 -> 136;
        case 140 -> 173;
        case 141 -> 250;
        case 142 -> 101;
        case 143 -> 50;
        case 144 -> 69;
        case 145 -> 251;
        case 146 -> 49;
        case 147 -> 84;
        case 148 -> 210;
        case 149 -> 12;
        case 150 -> 15;
        case 151 -> 181;
        case 152 -> 128;
        case 153 -> 229;
        case 154 -> 215;
        case 155 -> 123;
        case 156 -> 116;
        case 157 -> 40;
        case 158 -> 176;
        case 159 -> 2;
        case 160 -> 34;
        case 161 -> 223;
        case 162 -> 245;
        case 163 -> 167;
        case 164 -> 120;
        case 165 -> 204;
        case 166 -> 154;
        case 167 -> 156;
        case 168 -> 46;
        case 169 -> 217;
        case 170 -> 8;
        case 171 -> 235;
        case 172 -> 239;
        case 173 -> 168;
        case 174 -> 51;
        case 175 -> 27;
        case 176 -> 249;
        case 177 -> 29;
        case 178 -> 221;
        case 179 -> 89;
        case 180 -> 193;
        case 181 -> 172;
        case 182 -> 115;
        case 183 -> 214;
        case 184 -> 25;
        case 185 -> 47;
        case 186 -> 9;
        case 187 -> 238;
        case 188 -> 96;
        case 189 -> 233;
        case 190 -> 163;
        case 191 -> 95;
        case 192 -> 22;
        case 193 -> 57;
        case 194 -> 197;
        case 195 -> 117;
        case 196 -> 142;
        case 197 -> 79;
        case 198 -> 177;
        case 199 -> 165;
        case 200 -> 216;
        case 201 -> 48;
        case 202 -> 90;
        case 203 -> 124;
        case 204 -> 58;
        case 205 -> 240;
        case 206 -> 134;
        case 207 -> 194;
        case 208 -> 54;
        case 209 -> 157;
        case 210 -> 83;
        case 211 -> 76;
        case 212 -> 211;
        case 213 -> 164;
        case 214 -> 44;
        case 215 -> 130;
        case 216 -> 145;
        case 217 -> 208;
        case 218 -> 241;
        case 219 -> 188;
        case 220 -> 94;
        case 221 -> 231;
        case 222 -> 97;
        case 223 -> 183;
        case 224 -> 55;
        case 225 -> 155;
        case 226 -> 220;
        case 227 -> 108;
        case 228 -> 63;
        case 229 -> 21;
        case 230 -> 102;
        case 231 -> 144;
        case 232 -> 122;
        case 233 -> 182;
        case 234 -> 201;
        case 235 -> 207;
        case 236 -> 85;
        case 237 -> 186;
        case 238 -> 244;
        case 239 -> 114;
        case 240 -> 196;
        case 241 -> 19;
        case 242 -> 31;
        case 243 -> 224;
        case 244 -> 150;
        case 245 -> 41;
        case 246 -> 139;
        case 247 -> 185;
        case 248 -> 219;
        case 249 -> 129;
        case 250 -> 0;
        case 251 -> 59;
        case 252 -> 64;
        case 253 -> 141;
        case 254 -> 43;
        default -> 138;
      };
      // Both starting stream bytes come from seedKey ^ salt minus the seed, wrapped into 0 to 255.
      // For mixed 0x1234 and seed 20, low is 52 - 20 = 32 and high is 18 - 20 + 256 = 254.
      int mixed = seedKey ^ salt;
      int low = (mixed & 0xff) - seed;
      if (low < 0) {
        low += 256;
      }
      int high = ((mixed & 0xffff) >>> 8) - seed;
      if (high < 0) {
        high += 256;
      }
      // Even positions use the low stream and odd positions the high stream, and the first
      // character is decoded as well.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ low);
          // Each stream byte is rotated right by 3 within 8 bits and then XORed with the character
          // just decoded. For low 1 the rotation gives 32, so every output depends on the
          // characters before it in the same stream.
          low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (c ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning means repeated lookups of the same slot return the same String instance; later
      // calls skip decoding because the slot is no longer null.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * T is inferred as RuntimeException at each call site, so the compiler asks for no throws
   * clause, while the erased cast lets the original Throwable propagate unchanged. The method
   * always throws; the return type only allows the throw rethrow(t) form.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
