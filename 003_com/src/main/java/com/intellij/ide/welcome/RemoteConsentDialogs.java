package com.intellij.ide.welcome;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.buildinfo.RemoteConnection;
import com.intellij.ide.buildinfo.RemoteChannel;
import com.intellij.ide.buildinfo.MessageCodec;
import com.intellij.ide.buildinfo.Session;
import com.intellij.ide.remote.info.SessionInfo;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.CallSites;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the consent and feedback dialogs. Most calls go through call sites that are resolved by key at runtime.
 */
public final class RemoteConsentDialogs {
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0012';
    int position = -1;
    int xorKey = 89;
    boolean lastPart = false;
    // the table is stored in two packed parts, each chunk prefixed by its length
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int positionKey = switch (index % 7) {
          case 0 -> 22;
          case 1 -> 126;
          case 2 -> 57;
          case 3 -> 9;
          case 4 -> 33;
          case 5 -> 18;
          default -> 8;
        };
        chars[index] = (char) (chars[index] ^ (xorKey ^ positionKey));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0014';
      position = -1;
      xorKey = 30;
      lastPart = true;
    }
    encryptedStrings = decoded;
    decryptedStrings = new String[15];
  }

  public static void sendRemoteCommand(short encodedMethod, @NotNull @NlsSafe RemoteConnection connection, short encodedCmd, @NotNull @NlsSafe String commandStr, int encodedMsg) {
    try {
      // the three parts form the key that resolves the call sites
      long callerKey = (long) encodedMethod << 48 | (long) encodedCmd << 48 >>> 16 | (long) encodedMsg << 32 >>> 32;
      long extractedMethod = callerKey ^ 0x31abdb00a328L;
      int trimmedMethod = (int) (extractedMethod >>> 48);
      int extractedCmd = (int) (extractedMethod << 16 >>> 48);
      int trimmedMsg = (int) (extractedMethod << 32 >>> 32);
      if (commandStr == null) {
        Object[] nullArgs = CallSites.args(0);
        Method reportNull = CallSites.method(-3343306948395289790L, callerKey);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] commandArgs = CallSites.args(connection, (short) trimmedMethod,
          CallSites.field(-3343603394545274691L, callerKey).get(null), commandStr, (short) extractedCmd, trimmedMsg);
      Method command = CallSites.method(-3343541350291032191L, callerKey);
      try {
        command.invoke(null, commandArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * shows the consent dialog for the current EAP feedback consent, if there is one
   */
  public static void showConsentDialog(@NotNull @NlsSafe short view, short method, @NotNull @NlsSafe String ui, int type) {
    try {
      long tracker = (long) view << 48 | (long) method << 48 >>> 16 | (long) type << 32 >>> 32;
      long trackerVal = tracker ^ 0x354bd5c126e9L;
      long blockMask = tracker ^ 0x583becb7f736L;

      if (ui == null) {
        Object[] nullArgs = CallSites.args(1);
        Method reportNull = CallSites.method(7016930396481323961L, tracker);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] consentArgs = CallSites.args(trackerVal);
      Method findConsent = CallSites.method(7017475971608188681L, tracker);
      Consent cHandler;
      try {
        cHandler = (Consent) findConsent.invoke(null, consentArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object dialog = cHandler;
      if (type < 0) {
        if (dialog == null) {
          return;
        }
        Object[] dialogArgs = CallSites.args(ui, blockMask, cHandler);
        Method createDialog = CallSites.method(7017558323135095579L, tracker);
        try {
          dialog = createDialog.invoke(null, dialogArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      DialogWrapper dialogWrapper = (DialogWrapper) dialog;
      SplashManagerKt.hideSplash();
      dialogWrapper.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void invokeWithResult(RemoteConnection connection, short encodedConn, short encodedClose, ConsentType consent, int encodedChannel) {
    try {
      long key = (long) encodedConn << 48 | (long) encodedClose << 48 >>> 16 | (long) encodedChannel << 32 >>> 32;
      long parts = key ^ 0x714841b9bb52L;
      int high = (int) (parts >>> 48);
      int middle = (int) (parts << 16 >>> 48);
      int low = (int) (parts << 32 >>> 32);
      short highPart = (short) high;
      Object[] sourceArgs = CallSites.noArgs();
      Method source = CallSites.method(-3896189810606365942L, key);
      Object value;
      try {
        value = source.invoke(null, sourceArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] resultArgs = CallSites.args(connection, highPart, consent, value, (short) middle, low);
      Method result = CallSites.method(-3899244021084868613L, key);
      try {
        result.invoke(null, resultArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * builds the dialog for the given consent type and shows it after hiding the splash screen
   */
  public static void showRemoteDialog(RemoteConnection connection, short encodedConn, @NotNull @NlsSafe ConsentType connector, @NotNull @NlsSafe String text, short encodedText, int content) {
    try {
      long key = (long) encodedConn << 48 | (long) encodedText << 48 >>> 16 | (long) content << 32 >>> 32;
      long trackerVal = key ^ 0x4e57587948f0L;
      if (text == null) {
        Object[] nullArgs = CallSites.args(2);
        Method reportNull = CallSites.method(8264670055548915818L, key);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] dialogArgs = CallSites.args(trackerVal, connection, connector, text);
      Method createDialog = CallSites.method(8268339828055900239L, key);
      DialogWrapper dialogWrapper;
      try {
        dialogWrapper = (DialogWrapper) createDialog.invoke(null, dialogArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      SplashManagerKt.hideSplash();
      dialogWrapper.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void notifyRemote(long id, ConsentModel consentModel, @Nullable boolean defaults, @Nullable String message) {
    try {
      long notifyKey = id ^ 0x68750052d54bL;
      Object[] sourceArgs = CallSites.noArgs();
      Method source = CallSites.method(6464349811231044434L, id);
      Object value;
      try {
        value = source.invoke(null, sourceArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] notifyArgs = CallSites.args(consentModel, notifyKey, defaults, message, value);
      Method notify = CallSites.method(6465655346405027475L, id);
      try {
        notify.invoke(null, notifyArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * builds the dialog for the consent model, passes the flag and metadata to the model and shows the dialog
   */
  public static void showRemoteDialogWithFlag(ConsentModel consentModel, long tracker, @Nullable boolean defaults, @Nullable @NotNull @NlsSafe String metadata, @NotNull @NlsSafe String details) {
    try {
      long metadataHash = tracker ^ 0xf59092daa10L;
      long defsKey = tracker ^ 0x2959550f94c0L;
      if (details == null) {
        Object[] nullArgs = CallSites.args(3);
        Method reportNull = CallSites.method(-8290256684423320021L, tracker);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] dialogArgs = CallSites.args(consentModel,
          CallSites.field(-8290951410014526423L, tracker).get(null), details, metadataHash);
      Method createDialog = CallSites.method(-8290142797209816920L, tracker);
      DialogWrapper wrapper;
      try {
        wrapper = (DialogWrapper) createDialog.invoke(null, dialogArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] registerArgs = CallSites.args(defaults, metadata, defsKey);
      Method register = CallSites.method(-8290892791846514358L, tracker);
      try {
        register.invoke(consentModel, registerArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      wrapper.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * opens a channel on the connection and waits for its result on the application executor
   */
  public static CompletableFuture requestAsync(@Nullable String metadata, RemoteConnection session, MessageCodec message, Map status, long annotation) {
    try {
      Object[] channelArgs = CallSites.args(metadata, message, annotation ^ 0x2b5d45941399L, status);
      Method openChannel = CallSites.method(6604756473822914090L, annotation);
      RemoteChannel channel;
      try {
        channel = (RemoteChannel) openChannel.invoke(session, channelArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] supplyArgs = CallSites.args((Supplier<Session>) () -> {
        try {
          long resultKey = 41140933567693L;
          Object[] resultArgs = CallSites.noArgs();
          Method result = CallSites.method(2711323971953417596L, resultKey);
          Object value;
          try {
            value = result.invoke(channel, resultArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return (Session) value;
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method supply = CallSites.method(6399889251396797167L, annotation);
      try {
        return (CompletableFuture) supply.invoke(null, supplyArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static CompletableFuture requestWithDefaults(RemoteConnection connection, MessageCodec message, @NotNull @NlsSafe String format, long time, Map level) {
    try {
      long kval = time ^ 0x49c4a79fb62L;
      if (format == null) {
        Object[] nullArgs = CallSites.args(5);
        Method reportNull = CallSites.method(-5291158371677711286L, time);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] runArgs = CallSites.args(connection, message, true, null, format, level, kval);
      Method run = CallSites.method(-5290814416436698648L, time);
      try {
        return (CompletableFuture) run.invoke(null, runArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * sets up the session proxy on the event dispatch thread; the returned future is completed through the action button
   */
  private static CompletableFuture runOnEventThread(RemoteConnection connection, MessageCodec message, boolean flag, @Nullable String format, @NotNull @NlsSafe String details, Map connectors, long tracker) {
    try {
      if (tracker >= 0L && details == null) {
        Object[] nullArgs = CallSites.args(6);
        Method reportNull = CallSites.method(5615993008549343016L, tracker);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      CompletableFuture f = new CompletableFuture<>();
      SwingUtilities.invokeLater(() -> {
        try {
          long now = 28879953398212L;
          long key = now ^ 0x1040e00c21baL;
          long cmd = now ^ 0x2cda4f0ae0c2L;
          int method = (int) (cmd >>> 48);
          int conn = (int) (cmd << 16 >>> 48);
          int close = (int) (cmd << 32 >>> 32);
          long callback = now ^ 0x6b003088722L;
          RemoteSessionProxy consentView = new RemoteSessionProxy(connection, message);
          Object[] actionArgs = CallSites.args((short) method, (short) conn, new ActionButton(f, key), close);
          Method attach = CallSites.method(852222665100960346L, now);
          try {
            attach.invoke(consentView, actionArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] showArgs = CallSites.args(consentView, callback, flag, format, details);
          Method show = CallSites.method(852290299207744762L, now);
          try {
            show.invoke(null, showArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      return f;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * returns the version name of the running application
   */
  @NlsSafe
  private static String readVersionName() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  private static boolean checkFeedbackEligible(long bounds, Session query) {
    try {
      long checkKey = bounds ^ 0x54126f2d0f33L;
      String[] flags = RuntimeFlags.current();
      Object value = query;
      if (flags != null) {
        if (value == null) {
          return true;
        }
        Object[] infoArgs = CallSites.noArgs();
        Method info = CallSites.method(-1411373547222617158L, bounds);
        try {
          value = info.invoke(query, infoArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if (bounds >= 0L) {
        if (flags != null) {
          if (value == null) {
            return true;
          }
          Object[] infoArgs = CallSites.noArgs();
          Method info = CallSites.method(-1411373547222617158L, bounds);
          try {
            value = info.invoke(query, infoArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        SessionInfo sessionInfo = (SessionInfo) value;
        Object[] stateArgs = CallSites.noArgs();
        Method stateOf = CallSites.method(-1158530057475370438L, bounds);
        try {
          value = stateOf.invoke(sessionInfo, stateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      String state = (String) value;
      if (state == null) {
        return true;
      }
      Object[] eligibleArgs = CallSites.args(checkKey);
      Method eligibleCheck = CallSites.method(-1411409537229387246L, bounds);
      boolean eligible;
      try {
        eligible = (Boolean) eligibleCheck.invoke(query, eligibleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return eligible;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * returns the first EAP feedback consent, or null when there is none
   */
  @Nullable
  static Consent findEapConsent(long token) {
    try {
      String[] flags = RuntimeFlags.current();
      List primaryConsents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
      Object[] iteratorArgs = CallSites.noArgs();
      Method iteratorOf = CallSites.method(4957200608818309791L, token);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorOf.invoke(primaryConsents, iteratorArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] hasNextArgs = flags;
      if (token > 0L) {
        if (hasNextArgs == null) {
          return (Consent) (Object) iterator;
        }
        hasNextArgs = CallSites.noArgs();
      }
      Method hasNextOf = CallSites.method(4956443581198598347L, token);
      boolean hasNext;
      try {
        hasNext = (Boolean) hasNextOf.invoke(iterator, hasNextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (!hasNext) {
        return null;
      }
      Object[] nextArgs = CallSites.noArgs();
      Method nextOf = CallSites.method(4957061662727874042L, token);
      Object first;
      try {
        first = nextOf.invoke(iterator, nextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (Consent) first;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper createDialog(long key, RemoteConnection connection, @NotNull @NlsSafe ConsentType connector, @NotNull @NlsSafe String cont) {
    try {
      long tracker = key ^ 0x57d6d3ba1ca1L;
      if (cont == null) {
        Object[] nullArgs = CallSites.args(7);
        Method reportNull = CallSites.method(4198005728271947930L, key);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] dialogArgs = CallSites.args(new RemoteSessionProxy(connection,
          (MessageCodec) CallSites.field(4121915558404971583L, key).get(null)), connector, cont, tracker);
      Method create = CallSites.method(4197961247626102297L, key);
      try {
        return (DialogWrapper) create.invoke(null, dialogArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper createWrappedDialog(ConsentModel consentModel, ConsentType connector, @NotNull @NlsSafe String message, long key) {
    try {
      long kval = key ^ 0x518fce461811L;
      String[] flags = RuntimeFlags.current();
      if (flags != null && message == null) {
        Object[] nullArgs = CallSites.args(8);
        Method reportNull = CallSites.method(2802109923520824379L, key);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] configureArgs = CallSites.args(message,
          (Supplier<DialogWrapper>) () -> new ModelDialog(consentModel, 0x36fac9383a85L ^ 0x5ce7e9d7d6adL, connector, message), kval);
      Method configure = CallSites.method(2805298876783433253L, key);
      try {
        return (DialogWrapper) configure.invoke(null, configureArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String message, long value, Consent consent) {
    try {
      long key = value ^ 0x34919816a8a5L;
      String[] flags = RuntimeFlags.current();
      if (flags != null && message == null) {
        Object[] nullArgs = CallSites.args(9);
        Method reportNull = CallSites.method(-7613478934379826033L, value);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] configureArgs = CallSites.args(message, (Supplier<DialogWrapper>) () -> {
        long dialogKey = 0x29ee5e793138L ^ 0x75971e4e16f3L;
        return new ConsentDialog((short) (int) (dialogKey >>> 48), (short) (int) (dialogKey << 16 >>> 48), message, consent,
            (int) (dialogKey << 32 >>> 32));
      }, key);
      Method configure = CallSites.method(-7612761872312686959L, value);
      try {
        return (DialogWrapper) configure.invoke(null, configureArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * creates the dialog from the supplier and gives it a fixed size, the default background and a title
   */
  private static DialogWrapper configureDialog(@NotNull @NlsSafe String message, @NotNull Supplier supplier, long metadataKey) {
    try {
      String[] flags = RuntimeFlags.current();
      if (metadataKey >= 0L && message == null) {
        Object[] nullArgs = CallSites.args(10);
        Method reportNull = CallSites.method(4535768790067600426L, metadataKey);
        try {
          reportNull.invoke(null, nullArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object created = supplier;
      if (flags != null) {
        if (created == null) {
          Object[] nullArgs = CallSites.args(11);
          Method reportNull = CallSites.method(4535768790067600426L, metadataKey);
          try {
            reportNull.invoke(null, nullArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        Object[] getArgs = CallSites.noArgs();
        Method get = CallSites.method(4424637929832559393L, metadataKey);
        try {
          created = get.invoke(supplier, getArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      DialogWrapper dialogWrapper = (DialogWrapper) created;
      int w = 600;
      int h = 500;
      dialogWrapper.setSize(w, h);
      JPanel panel = dialogWrapper.getContentPanel();
      panel.setBackground(JBColor.background());
      JRootPane pane = dialogWrapper.getRootPane();
      pane.setBackground(JBColor.background());
      dialogWrapper.setResizable(false);
      dialogWrapper.setTitle(IdeBundle.message(decryptString(-415360830 - 5464, 415360830 - 24482, (int) metadataKey), message));
      dialogWrapper.getWindow().addWindowListener(new WindowCloseListener(dialogWrapper));
      return dialogWrapper;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * waits up to 30 seconds for the result of the channel
   */
  private static Session getFutureResult(RemoteChannel future) {
    try {
      long key = 114266976894115L;
      Object[] waitArgs = CallSites.args(30000L, TimeUnit.MILLISECONDS);
      Method await = CallSites.method(4453698735078679902L, key);
      Object result;
      try {
        result = await.invoke(future, waitArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (Session) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * runs the dialog again on the event thread when the session result allows it, otherwise completes with the result
   */
  private static CompletionStage chainFuture(RemoteConnection connection, MessageCodec message, String format, Map connectors, Session state) {
    try {
      long now = 66232799121314L;
      long eventKey = now ^ 0x6aecdc0521deL;
      long curVal = now ^ 0x3453d5a98047L;
      String[] flags = RuntimeFlags.current();
      if (flags != null) {
        Object[] checkArgs = CallSites.args(eventKey, state);
        Method check = CallSites.method(-3623502443424587857L, now);
        boolean eligible;
        try {
          eligible = (Boolean) check.invoke(null, checkArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (eligible) {
          Object[] detailsArgs = CallSites.noArgs();
          Method detailsOf = CallSites.method(-3623667737411485642L, now);
          Object details;
          try {
            details = detailsOf.invoke(state, detailsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] runArgs = CallSites.args(connection, message, false, details, format, connectors, curVal);
          Method run = CallSites.method(-3623585024519562547L, now);
          try {
            return (CompletableFuture) run.invoke(null, runArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }
      Object[] completeArgs = CallSites.args(state);
      Method complete = CallSites.method(-3624903565873608262L, now);
      try {
        return (CompletableFuture) complete.invoke(null, completeArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * throws an IllegalArgumentException whose message is formatted for the given null check
   */
  private static void formatAndThrow(int id) {
    long metadata = 129257974133258L;
    String[] flags = RuntimeFlags.current();
    String message = decryptString(933349470 + 1320, 933349470 - 15477, (int) metadata);
    Object[] args = new Object[3];
    if (flags != null) {
      switch (id) {
        case 11:
          args[0] = decryptString(933349470 + 1318, 933349470 + 811, (int) metadata);
          break;
        default:
          args[0] = decryptString(933349470 + 1319, -933349470 - -5893, (int) metadata);
          break;
      }
    }
    args[1] = decryptString(933349470 + 1317, 933349470 + 3886, (int) metadata);
    if (flags != null) {
      switch (id) {
        case 1:
          args[2] = decryptString(933349470 + 1315, -933349470 - -2662, (int) metadata);
          break;
        case 2:
          args[2] = decryptString(933349470 + 1314, 933349470 + 3185, (int) metadata);
          break;
        case 3:
          args[2] = decryptString(933349470 + 1329, 933349470 - 5232, (int) metadata);
          break;
        case 4:
          args[2] = decryptString(933349470 + 1328, 933349470 - 8187, (int) metadata);
          break;
        case 5:
          args[2] = decryptString(933349470 + 1327, 933349470 + 3608, (int) metadata);
          break;
        case 6:
          args[2] = decryptString(933349470 + 1326, 933349470 - 5916, (int) metadata);
          break;
        case 7:
        case 8:
          args[2] = decryptString(933349470 + 1325, 933349470 + 11367, (int) metadata);
          break;
        case 9:
          args[2] = decryptString(933349470 + 1324, 933349470 + 11683, (int) metadata);
          break;
        case 10:
        case 11:
          args[2] = decryptString(933349470 + 1323, -933349470 - -17953, (int) metadata);
          break;
        default:
          args[2] = decryptString(933349470 + 1316, 933349470 + 2122, (int) metadata);
          break;
      }
    }
    String formatted = String.format(message, args);
    throw new IllegalArgumentException(formatted);
  }

  /**
   * decodes an entry of the string table once and caches the result
   */
  private static String decryptString(int slot, int mask, int key) {
    int index = (slot ^ key ^ 0x3f8d) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 206; case 1 -> 55; case 2 -> 251; case 3 -> 85; case 4 -> 30; case 5 -> 163; case 6 -> 239; case 7 -> 227;
        case 8 -> 245; case 9 -> 80; case 10 -> 236; case 11 -> 205; case 12 -> 116; case 13 -> 247; case 14 -> 147; case 15 -> 242;
        case 16 -> 102; case 17 -> 131; case 18 -> 202; case 19 -> 22; case 20 -> 49; case 21 -> 150; case 22 -> 193; case 23 -> 142;
        case 24 -> 23; case 25 -> 161; case 26 -> 203; case 27 -> 180; case 28 -> 40; case 29 -> 27; case 30 -> 53; case 31 -> 44;
        case 32 -> 60; case 33 -> 120; case 34 -> 167; case 35 -> 162; case 36 -> 1; case 37 -> 16; case 38 -> 135; case 39 -> 129;
        case 40 -> 100; case 41 -> 103; case 42 -> 37; case 43 -> 219; case 44 -> 119; case 45 -> 73; case 46 -> 31; case 47 -> 36;
        case 48 -> 172; case 49 -> 3; case 50 -> 14; case 51 -> 47; case 52 -> 194; case 53 -> 77; case 54 -> 59; case 55 -> 208;
        case 56 -> 254; case 57 -> 243; case 58 -> 118; case 59 -> 25; case 60 -> 26; case 61 -> 151; case 62 -> 176; case 63 -> 0;
        case 64 -> 192; case 65 -> 62; case 66 -> 91; case 67 -> 197; case 68 -> 231; case 69 -> 48; case 70 -> 86; case 71 -> 168;
        case 72 -> 189; case 73 -> 5; case 74 -> 105; case 75 -> 224; case 76 -> 113; case 77 -> 213; case 78 -> 99; case 79 -> 152;
        case 80 -> 148; case 81 -> 241; case 82 -> 90; case 83 -> 52; case 84 -> 222; case 85 -> 175; case 86 -> 98; case 87 -> 216;
        case 88 -> 66; case 89 -> 174; case 90 -> 124; case 91 -> 115; case 92 -> 18; case 93 -> 246; case 94 -> 204; case 95 -> 41;
        case 96 -> 54; case 97 -> 96; case 98 -> 160; case 99 -> 140; case 100 -> 252; case 101 -> 184; case 102 -> 173; case 103 -> 81;
        case 104 -> 235; case 105 -> 171; case 106 -> 207; case 107 -> 56; case 108 -> 12; case 109 -> 134; case 110 -> 232; case 111 -> 139;
        case 112 -> 190; case 113 -> 109; case 114 -> 217; case 115 -> 68; case 116 -> 65; case 117 -> 188; case 118 -> 72; case 119 -> 228;
        case 120 -> 19; case 121 -> 218; case 122 -> 112; case 123 -> 43; case 124 -> 110; case 125 -> 136; case 126 -> 114; case 127 -> 215;
        case 128 -> 35; case 129 -> 8; case 130 -> 64; case 131 -> 137; case 132 -> 107; case 133 -> 255; case 134 -> 250; case 135 -> 212;
        case 136 -> 15; case 137 -> 233; case 138 -> 29; case 139 -> 133; case 140 -> 32; case 141 -> 74; case 142 -> 67; case 143 -> 75;
        case 144 -> 127; case 145 -> 7; case 146 -> 50; case 147 -> 42; case 148 -> 156; case 149 -> 199; case 150 -> 169; case 151 -> 88;
        case 152 -> 249; case 153 -> 11; case 154 -> 209; case 155 -> 132; case 156 -> 157; case 157 -> 229; case 158 -> 123; case 159 -> 34;
        case 160 -> 57; case 161 -> 237; case 162 -> 198; case 163 -> 78; case 164 -> 117; case 165 -> 20; case 166 -> 178; case 167 -> 144;
        case 168 -> 95; case 169 -> 76; case 170 -> 17; case 171 -> 240; case 172 -> 33; case 173 -> 165; case 174 -> 182; case 175 -> 138;
        case 176 -> 170; case 177 -> 94; case 178 -> 164; case 179 -> 244; case 180 -> 149; case 181 -> 220; case 182 -> 46; case 183 -> 126;
        case 184 -> 187; case 185 -> 248; case 186 -> 179; case 187 -> 122; case 188 -> 51; case 189 -> 166; case 190 -> 238; case 191 -> 196;
        case 192 -> 79; case 193 -> 201; case 194 -> 234; case 195 -> 195; case 196 -> 87; case 197 -> 101; case 198 -> 9; case 199 -> 38;
        case 200 -> 69; case 201 -> 125; case 202 -> 200; case 203 -> 191; case 204 -> 186; case 205 -> 128; case 206 -> 141; case 207 -> 92;
        case 208 -> 154; case 209 -> 71; case 210 -> 24; case 211 -> 63; case 212 -> 155; case 213 -> 143; case 214 -> 214; case 215 -> 221;
        case 216 -> 58; case 217 -> 83; case 218 -> 97; case 219 -> 4; case 220 -> 6; case 221 -> 181; case 222 -> 145; case 223 -> 45;
        case 224 -> 84; case 225 -> 225; case 226 -> 111; case 227 -> 21; case 228 -> 130; case 229 -> 146; case 230 -> 39; case 231 -> 61;
        case 232 -> 158; case 233 -> 223; case 234 -> 93; case 235 -> 185; case 236 -> 226; case 237 -> 121; case 238 -> 104; case 239 -> 13;
        case 240 -> 108; case 241 -> 230; case 242 -> 106; case 243 -> 211; case 244 -> 153; case 245 -> 89; case 246 -> 82; case 247 -> 177;
        case 248 -> 10; case 249 -> 183; case 250 -> 70; case 251 -> 28; case 252 -> 159; case 253 -> 253; case 254 -> 210;
        default -> 2;
      };
      int combined = mask ^ key;
      int evenKey = (combined & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys fed by the decoded characters
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  /**
   * rethrows any throwable without declaring it
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
