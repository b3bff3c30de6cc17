/*
 * Runs an exit flow around two modal windows: an ActionLinkDialog that execute creates first, and
 * an ExitWindow that is shown only when a proceed check passes. Nearly every target is resolved at
 * run time through Invoker.lookup from a constant and a 64-bit key, then called reflectively with
 * arguments built by Invoker.args. That key packs a 16-bit id, a 16-bit code and a 32-bit mode,
 * and each call XORs it with its own constant. Each reflective call unwraps
 * InvocationTargetException and sends the cause out through rethrow, so checked exceptions leave
 * without being declared. Text comes from decode, which lazily deciphers entries of a table that
 * the static initializer fills at class load. Whether ControlFlags.get() returns null selects
 * branches in several methods.
 */
package com.intellij.ide.notification;

import com.intellij.ide.notification.ConnectionInfo;
import com.intellij.ide.notification.FileAnnotation;
import com.intellij.ide.notification.ShutdownWindow;
import com.intellij.ide.statistics.ConsentState;
import com.intellij.jba.notifications.NotificationListener;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.Invoker;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * The class is marked for removal and implements ExitHandler through execute; the package-private
 * static helpers can also be called from elsewhere in the same package.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class ExitDialogs implements ExitHandler {
  /**
   * Holds the nine enciphered strings built by the static initializer; decode reads an entry by
   * index and never writes to this array.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache with one slot per entry of encodedStrings; a null slot means that index
   * has not been deciphered yet.
   */
  private static final String[] decodedStrings;

  // Decodes the string table once at class load.
  static {
    // Nine slots, the same size as decodedStrings, so decode can index both arrays with one cipher
    // index.
    String[] values = new String[9];
    int count = 0;
    // Each data string is a run of records: one char giving the record length, followed by that
    // many enciphered chars.
    String data = "";
    int dataLength = ""
      .length();
    // The length of the first record is given up front rather than read from the data, so offset
    // starts at -1 and the increment before substring lands on the first enciphered char.
    char chunkLength = '\u0015';
    int offset = -1;
    outer:
    while (true) {
      // Records from the first data string use seed 108, which is set again on every continue
      // outer; records from the second string use 34.
      int seed = 108;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      // Stage -1 routes finished records to the default branch, which handles the first string;
      // stage 0 routes them to case 0, which handles the second string.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int position = 0;
        int end = length;
        char[] target = chars;
        int key = seed;
        int checkEnd;
        // A chunk of at most one char starts straight with deciphering; a longer chunk starts with
        // the end test, which cannot stop it because position is still 0.
        if (length <= 1) {
          checkEnd = 0;
        }
        else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            // Once position reaches the chunk length, all of its chars have been deciphered in
            // place, and the result is interned and appended to values.
            if (end <= position) {
              String value = new String(target).intern();
              switch (currentStage) {
                case 0:
                  values[count++] = value;
                  // Skips past the stored record and reads the next record's length; once offset
                  // passes the end of the second string, the collected table is published and the
                  // initializer stops.
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encodedStrings = values;
                  decodedStrings = new String[9];
                  break outer;
                default:
                  values[count++] = value;
                  // Same advance for the first data string; when it runs out, the second string is
                  // loaded with a first record length of 0x13, and offset goes back to -1 for the
                  // same pre-increment reason.
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                    .length();
                  chunkLength = '\u0013';
                  offset = -1;
                  break;
              }
              // Reached from case 0 while records remain and from the default branch after the
              // switch to the second string; either way, the next record is cut out and handled in
              // stage 0 with seed 34.
              seed = 34;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          // Deciphers one char per pass and then returns to the end test by way of checkEnd.
          int currentKey = key;
          char[] current = target;
          int index = position;
          while (true) {
            char encoded = current[index];
            int mask;
            // The mask repeats every 7 positions, so positions 0 and 7 both use 111; each char is
            // XORed with seed ^ mask, e.g. seed 108 at position 3 gives 108 ^ 3 = 111.
            switch (position % 7) {
              case 0:
                mask = 111;
                break;
              case 1:
                mask = 25;
                break;
              case 2:
                mask = 117;
                break;
              case 3:
                mask = 3;
                break;
              case 4:
                mask = 86;
                break;
              case 5:
                mask = 118;
                break;
              default:
                mask = 43;
                break;
            }
            current[index] = (char)(encoded ^ (currentKey ^ mask));
            position++;
            // The key is always 108 or 34 here, so after every single char this hands control back
            // to the end test.
            if (key != 0) {
              checkEnd = 1;
              break;
            }
            currentKey = key;
            current = target;
            index = key;
          }
        }
      }
    }
  }

  /**
   * Derives one key per reflective call from the packed arguments, then follows a decision path:
   * check whether to proceed, optionally show the exit window and apply a choice, then possibly
   * show a notice and close the main dialog.
   */
  @Override
  public void execute(SessionState sessionState, short sessionId, short specialCode, int mode) {
    try {
      // Puts sessionId in bits 48–63, the low 16 bits of specialCode in bits 32–47 and mode in
      // bits 0–31; e.g. sessionId 1, specialCode 2 and mode 3 give 0x0001000200000003. The shift
      // pairs drop sign extension, so a negative specialCode or mode cannot spill into the higher
      // fields.
      long key = (long)sessionId << 48 | (long)specialCode << 48 >>> 16 | (long)mode << 32 >>> 32;
      long stateKey = key ^ 0x7de2c731fdb1L;
      long mainDialogKey = key ^ 0x315728cd757eL;
      long checkKey = key ^ 0x7ad5f0da550aL;
      long closeKey = key ^ 0x3b60fa34277aL;
      long fallbackKey = key ^ 0x42be1f2b8df8L;
      long exitDialogKey = key ^ 0x630bf3aaa28bL;
      long showKey = key ^ 0x6b77ddb56027L;
      long confirmKey = key ^ 0x293036bdcc9L;
      // The confirm key is split back into a high 16 bits, a middle 16 bits and the low 32 bits,
      // the same layout used for packing. The parts are passed in the order short, SessionState,
      // short, int, which is the order of confirmExit's parameters.
      int confirmHigh = (int)(confirmKey >>> 48);
      int confirmMiddle = (int)(confirmKey << 16 >>> 48);
      int confirmLow = (int)(confirmKey << 32 >>> 32);
      long choiceKey = key ^ 0x9b350e98caeL;
      long infoKey = key ^ 0x663e717246e4L;
      long messageKey = key ^ 0x82ee8a067ecL;
      long noticeKey = key ^ 0x538c5626b641L;
      // The null test on this array picks branches throughout the method. The array itself also
      // becomes the argument list of the choice call and is stored in info.
      String[] flags = ControlFlags.get();
      Object[] stateArgs = Invoker.args(stateKey);
      Method stateMethod = Invoker.lookup(7180513456093925153L, key);
      FileAnnotation annotation;
      try {
        // A static call with no receiver; its result is the receiver of the proceed check below.
        annotation = (FileAnnotation)stateMethod.invoke(null, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The main dialog is created before any decision, so every later close call acts on this
      // same instance.
      Object[] mainDialogArgs = Invoker.args(sessionState, mainDialogKey);
      Method mainDialogMethod = Invoker.lookup(6993904016415145685L, key);
      ActionLinkDialog mainDialog;
      try {
        mainDialog = (ActionLinkDialog)mainDialogMethod.invoke(null, mainDialogArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = Invoker.args(checkKey);
      Method checkMethod = Invoker.lookup(7159282508883197459L, key);
      boolean proceed;
      try {
        proceed = (Boolean)checkMethod.invoke(annotation, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With flags set and a passing check, the main dialog is closed and the method returns at
      // once; with flags set and a failing check, a second static check replaces proceed. With
      // flags null, the first result stands.
      if (flags != null) {
        if (proceed) {
          Object[] closeArgs = Invoker.args(closeKey);
          Method closeMethod = Invoker.lookup(6993837705295803754L, key);
          try {
            closeMethod.invoke(mainDialog, closeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flags != null) {
            return;
          }
        }
        Object[] fallbackArgs = Invoker.args(fallbackKey);
        Method fallbackMethod = Invoker.lookup(7020690131964632961L, key);
        try {
          proceed = (Boolean)fallbackMethod.invoke(null, fallbackArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object info;
      lookup:
      {
        // Only a positive proceed shows the exit window; a negative one skips to fetching the
        // session's connection info after this block.
        if (proceed) {
          Object[] exitDialogArgs = Invoker.args(sessionState, exitDialogKey);
          Method exitDialogMethod = Invoker.lookup(6994030596685740325L, key);
          ExitWindow exitDialog;
          try {
            exitDialog = (ExitWindow)exitDialogMethod.invoke(null, exitDialogArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] showArgs = Invoker.args(showKey);
          Method showMethod = Invoker.lookup(6993984668964799624L, key);
          try {
            showMethod.invoke(exitDialog, showArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The confirmation call is made here after the window is shown, and again after this
          // block with the same packed arguments.
          Object[] confirmArgs = Invoker.args((short)confirmHigh, sessionState, (short)confirmMiddle, confirmLow);
          Method confirmMethod = Invoker.lookup(6993660660812195551L, key);
          int outcome;
          try {
            outcome = ((Boolean)confirmMethod.invoke(null, confirmArgs)) ? 1 : 0;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flags != null && outcome != 0) {
            return;
          }
          Object[] choiceArgs;
          // With flags set and a non-negative mode, the flags array is the argument list.
          // Otherwise the window's exit code replaces the outcome when flags is set, and an
          // outcome of 3 returns before any choice is read. With flags null the outcome is 0 or 1,
          // so it can never be 3.
          if (flags != null && mode >= 0) {
            choiceArgs = flags;
          }
          else {
            if (flags != null) {
              outcome = exitDialog.getExitCode();
            }
            if (outcome == 3) {
              return;
            }
            choiceArgs = Invoker.args(choiceKey);
          }
          Method choiceMethod = Invoker.lookup(6993536016255163480L, key);
          ExitChoice choice;
          try {
            // The choice is read from the exit window created above; a null choice skips applying
            // it but still reaches the close call below.
            choice = (ExitChoice)choiceMethod.invoke(exitDialog, choiceArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // info briefly holds the flags array, so the tests below use it as a non-null marker,
          // and with a positive mode it is the value carried out of the labelled block.
          info = flags;
          // The choice is applied only for a non-negative specialCode and a mode of zero or less,
          // and on this path the main dialog is closed whether or not a choice came back.
          if (specialCode >= 0 && info != null && mode <= 0) {
            if (choice != null) {
              Object[] infoArgs = Invoker.args(infoKey);
              Method infoMethod = Invoker.lookup(6974464924036665091L, key);
              Object connection;
              try {
                connection = infoMethod.invoke(sessionState, infoArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The session's connection object goes through a static wrapping call. A function
              // that turns a ConnectionInfo into a LinkAction from the main dialog is then passed
              // to a call on the wrapper. Last, a consumer that applies the choice to the
              // resulting action is passed to a call on that result.
              Object[] wrapArgs = Invoker.args(connection);
              Method wrapMethod = Invoker.lookup(6954742658079580284L, key);
              Object wrapped;
              try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] mapArgs = Invoker.args((Function<ConnectionInfo, LinkAction>)connectionInfo -> {
                try {
                  // The lambda builds its own fixed key instead of using the outer one. It splits
                  // the derived key into a high short, a middle short and a low int, placed around
                  // the connection info argument.
                  long lambdaKey = 33090668489036L;
                  long argsKey = lambdaKey ^ 0x207371c9598L;
                  Object[] actionArgs = Invoker.args((short)(int)(argsKey >>> 48),
                                                     connectionInfo, (short)(int)(argsKey << 16 >>> 48), (int)(argsKey << 32 >>> 32));
                  Method actionMethod = Invoker.lookup(7679134076487510403L, lambdaKey);
                  try {
                    return (LinkAction)actionMethod.invoke(mainDialog, actionArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable thrown) {
                  throw rethrow(thrown);
                }
              });
              Method mapMethod = Invoker.lookup(6954940188014384824L, key);
              Object mapped;
              try {
                mapped = mapMethod.invoke(wrapped, mapArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] applyArgs = Invoker.args((Consumer<LinkAction>)action -> {
                try {
                  // Same pattern as the mapping function, but the choice goes third, between the
                  // two shorts and the int.
                  long lambdaKey = 37226646858398L;
                  long argsKey = lambdaKey ^ 0x62bc758ea195L;
                  Object[] applyChoiceArgs = Invoker.args((short)(int)(argsKey >>> 48),
                                                          (short)(int)(argsKey << 16 >>> 48), choice, (int)(argsKey << 32 >>> 32));
                  Method applyMethod = Invoker.lookup(-1638317401946599624L, lambdaKey);
                  try {
                    applyMethod.invoke(action, applyChoiceArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (Throwable thrown) {
                  throw rethrow(thrown);
                }
              });
              Method ifPresentMethod = Invoker.lookup(6954874069217718620L, key);
              try {
                ifPresentMethod.invoke(mapped, applyArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] closeArgs = Invoker.args(closeKey);
            Method closeMethod = Invoker.lookup(6993837705295803754L, key);
            try {
              closeMethod.invoke(mainDialog, closeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // A positive mode leaves the labelled block with info still holding the flags array;
          // otherwise, a non-null info ends the method here.
          if (mode > 0) {
            break lookup;
          }
          if (info != null) {
            return;
          }
        }
        // Reached when proceed is false, or when info is null after the exit window path; the
        // session's connection info replaces info for the notice step.
        Object[] infoArgs = Invoker.args(infoKey);
        Method infoMethod = Invoker.lookup(6974464924036665091L, key);
        try {
          info = infoMethod.invoke(sessionState, infoArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // From here, info serves as the session's connection info for both the message check and the
      // notice text.
      ConnectionInfo sessionInfo = (ConnectionInfo)info;
      Object[] confirmArgs = Invoker.args((short)confirmHigh, sessionState, (short)confirmMiddle, confirmLow);
      Method confirmMethod = Invoker.lookup(6993660660812195551L, key);
      boolean showNotice;
      try {
        showNotice = (Boolean)confirmMethod.invoke(null, confirmArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With flags set and a true confirmation, no notice is shown. With flags set and a false
      // confirmation, a static check on the connection info decides. With flags null, the
      // confirmation result alone decides.
      if (flags == null || !showNotice) {
        if (flags != null) {
          Object[] messageCheckArgs = Invoker.args(sessionInfo, messageKey);
          Method messageCheckMethod = Invoker.lookup(7020350769846223234L, key);
          Boolean result;
          try {
            result = (Boolean)messageCheckMethod.invoke(null, messageCheckArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          showNotice = result;
        }
        if (showNotice) {
          Object[] textArgs = Invoker.args(sessionInfo);
          Method textMethod = Invoker.lookup(6980903035372756579L, key);
          String text;
          try {
            text = (String)textMethod.invoke(sessionState, textArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The notice text is fetched from the session state for this connection, and the notice
          // dialog gets its own derived key.
          new NoticeDialog(noticeKey, text).show();
        }
      }
      // The main dialog is closed last, after any notice has been shown.
      Object[] closeArgs = Invoker.args(closeKey);
      Method closeMethod = Invoker.lookup(6993837705295803754L, key);
      try {
        closeMethod.invoke(mainDialog, closeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds the packed key from its arguments and reads the session's connection info, which goes
   * through a static wrapping call. Three mapping calls follow on the results: connection info to
   * a ShutdownWindow, that to its NotificationListener, and that to a Boolean. A final call
   * receives false as its fallback value.
   */
  private static boolean confirmExit(short sessionId, SessionState sessionState, short specialCode, int mode) {
    try {
      long key = (long)sessionId << 48 | (long)specialCode << 48 >>> 16 | (long)mode << 32 >>> 32;
      Object[] infoArgs = Invoker.args(key ^ 0x64ad72199a2dL);
      Method infoMethod = Invoker.lookup(-4898996694361091126L, key);
      Object info;
      try {
        info = infoMethod.invoke(sessionState, infoArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = Invoker.args(info);
      Method wrapMethod = Invoker.lookup(-4878182303060378443L, key);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each mapping lambda builds its own constant key, so its lookups do not depend on the
      // arguments of confirmExit.
      Object[] shutdownArgs = Invoker.args((Function<ConnectionInfo, ShutdownWindow>)connection -> {
        try {
          long lambdaKey = 140607407758198L;
          Object[] windowArgs = Invoker.args(lambdaKey ^ 0x68b5461ce769L, connection);
          Method windowMethod = Invoker.lookup(-7391509164375703675L, lambdaKey);
          try {
            return (ShutdownWindow)windowMethod.invoke(sessionState, windowArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // All three mapping steps pass the same lookup constant and outer key, each applied to the
      // object produced by the step before.
      Method shutdownMapMethod = Invoker.lookup(-4877983527489746319L, key);
      Object shutdown;
      try {
        shutdown = shutdownMapMethod.invoke(wrapped, shutdownArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] listenerArgs = Invoker.args((Function<ShutdownWindow, NotificationListener>)window -> {
        try {
          long lambdaKey = 79657708869398L;
          Object[] getterArgs = Invoker.args(lambdaKey ^ 0x1762e96a27c0L);
          Method getterMethod = Invoker.lookup(-2995935788321544719L, lambdaKey);
          try {
            return (NotificationListener)getterMethod.invoke(window, getterArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method listenerMapMethod = Invoker.lookup(-4877983527489746319L, key);
      Object listener;
      try {
        listener = listenerMapMethod.invoke(shutdown, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] activeStateArgs = Invoker.args((Function<NotificationListener, Boolean>)notificationListener -> {
        try {
          long lambdaKey = 8538438252492L;
          long flagKey = lambdaKey ^ 0x734011b8b6fdL;
          String[] flags = ControlFlags.get();
          boolean active;
          try {
            Object[] activeArgs = Invoker.args(flagKey);
            Method activeMethod = Invoker.lookup(3942626237435151370L, lambdaKey);
            try {
              active = (Boolean)activeMethod.invoke(notificationListener, activeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // A non-null flags array flips the listener's answer, so the same listener state gives
            // opposite results depending on flags.
            if (flags != null) {
              active = !active;
            }
          }
          catch (IllegalStateException e) {
            throw passThrough(e);
          }
          return active;
        }
        catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method activeMapMethod = Invoker.lookup(-4877983527489746319L, key);
      Object activeState;
      try {
        activeState = activeMapMethod.invoke(listener, activeStateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // False is the fallback handed to the last call, and its Boolean result is unboxed on
      // return.
      Object[] defaultArgs = Invoker.args(Boolean.valueOf(false));
      Method orElseMethod = Invoker.lookup(-4823794129416120581L, key);
      Object result;
      try {
        result = orElseMethod.invoke(activeState, defaultArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean)result;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the exit window with a derived key and packs it to its preferred size. It then widens
   * the window to at least 670 while keeping the packed height, e.g. a packed 500×320 window
   * becomes 670×320 and a 900×320 one is left as is. It is made modal and not resizable.
   */
  private static ExitWindow createDialog(SessionState sessionState, long key) {
    ExitWindow main = new ExitWindow(sessionState, key ^ 0x301131e620e4L);
    main.pack();
    Dimension size = main.getSize();
    main.setSize(Math.max(size.width, 670), size.height);
    main.setModal(true);
    main.setResizable(false);
    return main;
  }

  /**
   * Builds the main dialog from three parts of a derived key and sets a title fetched through a
   * reflective call. It then computes a size of at least 800×540 scaled by JBUI.scale, so at scale
   * factor 2 the floor is 1600×1080.
   */
  @NotNull
  private static ActionLinkDialog createMainWindow(SessionState sessionState, long key) {
    try {
      long dialogKey = key ^ 0x4c0cc98b9622L;
      int high = (int)(dialogKey >>> 48);
      int middle = (int)(dialogKey << 16 >>> 48);
      int low = (int)(dialogKey << 32 >>> 32);
      long titleKey = key ^ 0x10f6fb804272L;
      String[] flags = ControlFlags.get();
      ActionLinkDialog window = new ActionLinkDialog(sessionState, (short)high, (short)middle, low);
      window.setModal(true);
      Object[] titleArgs = Invoker.args(titleKey,
                                        decode(534765600 + (char)-20022, -534765600 + -(char)-7393, (int)key), new Object[0]);
      Method titleMethod = Invoker.lookup(1641865690232254191L, key);
      String title;
      try {
        title = (String)titleMethod.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      window.setTitle(title);
      window.pack();
      Dimension size = window.getPreferredSize();
      size.width = Math.max(JBUI.scale(800), size.width);
      size.height = Math.max(JBUI.scale(540), size.height);
      ActionLinkDialog result = window;
      // A negative key returns the packed window before any computed size is applied.
      if (key < 0L) {
        return result;
      }
      int width = size.width;
      // With flags set, the size is applied, a minimum of 800×540 is set on the underlying window
      // through JBDimension, and the method returns. Without flags, only the computed width goes
      // to a static reflective call, and the window is returned without setSize.
      if (flags != null) {
        result.setSize(width, size.height);
        window.getWindow().setMinimumSize(new JBDimension(800, 540));
        result = window;
        if (result != null) {
          return result;
        }
        width = 0;
      }
      Object[] widthArgs = Invoker.args(width);
      Method widthMethod = Invoker.lookup(1474563805743042122L, key);
      try {
        widthMethod.invoke(null, widthArgs);
        return result;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Fetches a title string for the session through a static reflective call, with the derived key
   * split into short, short and int. For a positive key, a null title triggers a further static
   * call with argument 1 before the title is returned.
   */
  @Nls
  @NotNull
  static String getDialogTitle(SessionState sessionState, long key) {
    try {
      long titleKey = key ^ 0x3f80bd16a07fL;
      int high = (int)(titleKey >>> 48);
      int middle = (int)(titleKey << 16 >>> 48);
      int low = (int)(titleKey << 32 >>> 32);
      try {
        Object[] titleArgs = Invoker.args(sessionState, (short)high, (short)middle, low);
        Method titleMethod = Invoker.lookup(841518369910546716L, key);
        String title;
        try {
          title = (String)titleMethod.invoke(null, titleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && title == null) {
          Object[] errorArgs = Invoker.args(1);
          Method errorMethod = Invoker.lookup(726373925036838952L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return title;
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Loads four strings through the same lookup constant and message key, differing only in the
   * decoded string passed: the body text, the title, and the two button labels. It then shows a
   * two-button message dialog over parentComponent.
   */
  private static boolean showConfirmation(Component parentComponent, long key) {
    try {
      long messageKey = key ^ 0x7e245b3de00bL;
      String appName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] messageArgs = Invoker.args(messageKey,
                                          decode(-1084473180 - -(char)-3346, 1084342110 + (char)-11173, (int)key), new Object[0]);
      Method messageMethod = Invoker.lookup(-5426702346156749674L, key);
      String message;
      try {
        message = (String)messageMethod.invoke(null, messageArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs = Invoker.args(messageKey,
                                        decode(-1084473180 - -(char)-3347, -1084342110 + -(char)-11770, (int)key),
                                        new Object[]{});
      Method titleMethod = Invoker.lookup(-5426702346156749674L, key);
      String title;
      try {
        title = (String)titleMethod.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] okArgs = Invoker.args(messageKey,
                                     decode(-1084473180 - -(char)-3348, 1084342110 + (char)-12662, (int)key), new Object[0]);
      Method okMethod = Invoker.lookup(-5426702346156749674L, key);
      String ok;
      try {
        ok = (String)okMethod.invoke(null, okArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] cancelArgs = Invoker.args(messageKey,
                                         decode(-1084473180 - -(char)-3341, 1084342110 + (char)-10630, (int)key), new Object[0]);
      Method cancelMethod = Invoker.lookup(-5426702346156749674L, key);
      String cancel;
      try {
        cancel = (String)cancelMethod.invoke(null, cancelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The buttons are listed cancel first, then ok. show returns the text of the chosen button,
      // so the result is true only when that text equals the ok label, and false for cancel or any
      // other result, including null.
      return ok.equals(new MessageDialogBuilder.Message(title, message).buttons(cancel, ok).show(null, parentComponent));
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the ConsentState produced by a static reflective call on the session state and a
   * derived key; any throwable from the call is rethrown unchanged.
   */
  static ConsentState lookupSession(long key, SessionState sessionState) {
    try {
      Object[] sessionArgs = Invoker.args(sessionState, key ^ 0x4add49415959L);
      Method sessionMethod = Invoker.lookup(-5140450759391544085L, key);
      try {
        return (ConsentState)sessionMethod.invoke(null, sessionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs its three arguments into a key the same way execute does, then passes a derived key and
   * the session state to a static reflective call.
   */
  static void hideWindow(short sessionId, SessionState sessionState, short specialCode, int mode) {
    try {
      long key = (long)sessionId << 48 | (long)specialCode << 48 >>> 16 | (long)mode << 32 >>> 32;
      Object[] hideArgs = Invoker.args(key ^ 0x814f119d0a1L, sessionState);
      Method hideMethod = Invoker.lookup(7108862991272852940L, key);
      try {
        hideMethod.invoke(null, hideArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Unlike hideWindow, this takes the packed key directly and passes the session state first, then
   * the derived key.
   */
  static void closeWindow(long key, SessionState sessionState) {
    try {
      Object[] closeArgs = Invoker.args(sessionState, key ^ 0xe344dd04f5bL);
      Method closeMethod = Invoker.lookup(-7864277986869210268L, key);
      try {
        closeMethod.invoke(null, closeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Always throws IllegalStateException, with a message built by String.format from a decoded
   * format string and two arguments. With flags set, reason 1 picks one decoded second argument
   * and any other reason picks another; with flags null, the second argument stays null.
   */
  private static void throwFormattedError(int reason) {
    long key = 119685602418503L;
    String[] flags = ControlFlags.get();
    String format = decode(-2043774510 - -7987, 2043774510 - 24970, (int)key);
    Object[] formatArgs = new Object[2];
    formatArgs[0] = decode(-2043774510 - -7988, -2043774510 - -22867, (int)key);
    if (flags != null) {
      if (reason == 1) {
        formatArgs[1] = decode(-2043774510 - -7990, -2043774510 - -18925, (int)key);
      }
      else {
        formatArgs[1] = decode(-2043774510 - -7989, 2043774510 - 6703, (int)key);
      }
    }
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged, so callers can write throw passThrough(e) and rethrow the same
   * IllegalStateException.
   */
  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  /**
   * Deciphers one table entry on first use and caches it. The index mixes encodedSeed with the
   * caller's int key and is masked to 16 bits, so the same seed and key always select the same
   * slot.
   */
  private static String decode(int encodedSeed, int cipheringSeed, int asymmetricSeed) {
    int cipherIndex = (encodedSeed ^ asymmetricSeed ^ 0xffff8647) & 0xffff;
    if (decodedStrings[cipherIndex] == null) {
      char[] encodedChars = encodedStrings[cipherIndex].toCharArray();
      int shift;
      // The low byte of the first enciphered char picks a shift from a fixed 256-entry table, so a
      // given entry always deciphers with the same shift.
      switch (encodedChars[0] & 0xff) {
        case 0: shift = 203; break;
        case 1: shift = 159; break;
        case 2: shift = 82; break;
        case 3: shift = 8; break;
        case 4: shift = 18; break;
        case 5: shift = 252; break;
        case 6: shift = 86; break;
        case 7: shift = 66; break;
        case 8: shift = 123; break;
        case 9: shift = 41; break;
        case 10: shift = 12; break;
        case 11: shift = 235; break;
        case 12: shift = 214; break;
        case 13: shift = 4; break;
        case 14: shift = 116; break;
        case 15: shift = 120; break;
        case 16: shift = 137; break;
        case 17: shift = 91; break;
        case 18: shift = 171; break;
        case 19: shift = 231; break;
        case 20: shift = 17; break;
        case 21: shift = 233; break;
        case 22: shift = 181; break;
        case 23: shift = 21; break;
        case 24: shift = 125; break;
        case 25: shift = 83; break;
        case 26: shift = 10; break;
        case 27: shift = 127; break;
        case 28: shift = 76; break;
        case 29: shift = 245; break;
        case 30: shift = 0; break;
        case 31: shift = 202; break;
        case 32: shift = 221; break;
        case 33: shift = 36; break;
        case 34: shift = 205; break;
        case 35: shift = 213; break;
        case 36: shift = 138; break;
        case 37: shift = 102; break;
        case 38: shift = 175; break;
        case 39: shift = 101; break;
        case 40: shift = 232; break;
        case 41: shift = 187; break;
        case 42: shift = 169; break;
        case 43: shift = 241; break;
        case 44: shift = 118; break;
        case 45: shift = 5; break;
        case 46: shift = 35; break;
        case 47: shift = 28; break;
        case 48: shift = 75; break;
        case 49: shift = 211; break;
        case 50: shift = 121; break;
        case 51: shift = 33; break;
        case 52: shift = 178; break;
        case 53: shift = 234; break;
        case 54: shift = 207; break;
        case 55: shift = 110; break;
        case 56: shift = 93; break;
        case 57: shift = 15; break;
        case 58: shift = 208; break;
        case 59: shift = 74; break;
        case 60: shift = 242; break;
        case 61: shift = 48; break;
        case 62: shift = 115; break;
        case 63: shift = 47; break;
        case 64: shift = 186; break;
        case 65: shift = 128; break;
        case 66: shift = 30; break;
        case 67: shift = 236; break;
        case 68: shift = 46; break;
        case 69: shift = 133; break;
        case 70: shift = 249; break;
        case 71: shift = 62; break;
        case 72: shift = 149; break;
        case 73: shift = 222; break;
        case 74: shift = 73; break;
        case 75: shift = 105; break;
        case 76: shift = 158; break;
        case 77: shift = 167; break;
        case 78: shift = 3; break;
        case 79: shift = 145; break;
        case 80: shift = 34; break;
        case 81: shift = 72; break;
        case 82: shift = 155; break;
        case 83: shift = 147; break;
        case 84: shift = 29; break;
        case 85: shift = 140; break;
        case 86: shift = 59; break;
        case 87: shift = 217; break;
        case 88: shift = 196; break;
        case 89: shift = 237; break;
        case 90: shift = 177; break;
        case 91: shift = 81; break;
        case 92: shift = 52; break;
        case 93: shift = 135; break;
        case 94: shift = 113; break;
        case 95: shift = 50; break;
        case 96: shift = 32; break;
        case 97: shift = 67; break;
        case 98: shift = 238; break;
        case 99: shift = 85; break;
        case 100: shift = 183; break;
        case 101: shift = 204; break;
        case 102: shift = 168; break;
        case 103: shift = 7; break;
        case 104: shift = 153; break;
        case 105: shift = 165; break;
        case 106: shift = 54; break;
        case 107: shift = 111; break;
        case 108: shift = 58; break;
        case 109: shift = 172; break;
        case 110: shift = 26; break;
        case 111: shift = 176; break;
        case 112: shift = 60; break;
        case 113: shift = 206; break;
        case 114: shift = 79; break;
        case 115: shift = 22; break;
        case 116: shift = 122; break;
        case 117: shift = 250; break;
        case 118: shift = 61; break;
        case 119: shift = 223; break;
        case 120: shift = 104; break;
        case 121: shift = 188; break;
        case 122: shift = 225; break;
        case 123: shift = 90; break;
        case 124: shift = 11; break;
        case 125: shift = 1; break;
        case 126: shift = 226; break;
        case 127: shift = 39; break;
        case 128: shift = 243; break;
        case 129: shift = 146; break;
        case 130: shift = 107; break;
        case 131: shift = 42; break;
        case 132: shift = 219; break;
        case 133: shift = 185; break;
        case 134: shift = 98; break;
        case 135: shift = 97; break;
        case 136: shift = 80; break;
        case 137: shift = 100; break;
        case 138: shift = 193; break;
        case 139: shift = 129; break;
        case 140: shift = 109; break;
        case 141: shift = 192; break;
        case 142: shift = 164; break;
        case 143: shift = 150; break;
        case 144: shift = 199; break;
        case 145: shift = 179; break;
        case 146: shift = 139; break;
        case 147: shift = 191; break;
        case 148: shift = 198; break;
        case 149: shift = 144; break;
        case 150: shift = 132; break;
        case 151: shift = 45; break;
        case 152: shift = 13; break;
        case 153: shift = 103; break;
        case 154: shift = 216; break;
        case 155: shift = 160; break;
        case 156: shift = 224; break;
        case 157: shift = 117; break;
        case 158: shift = 92; break;
        case 159: shift = 99; break;
        case 160: shift = 189; break;
        case 161: shift = 194; break;
        case 162: shift = 141; break;
        case 163: shift = 163; break;
        case 164: shift = 161; break;
        case 165: shift = 37; break;
        case 166: shift = 16; break;
        case 167: shift = 200; break;
        case 168: shift = 31; break;
        case 169: shift = 63; break;
        case 170: shift = 44; break;
        case 171: shift = 20; break;
        case 172: shift = 84; break;
        case 173: shift = 2; break;
        case 174: shift = 6; break;
        case 175: shift = 88; break;
        case 176: shift = 49; break;
        case 177: shift = 220; break;
        case 178: shift = 27; break;
        case 179: shift = 180; break;
        case 180: shift = 95; break;
        case 181: shift = 152; break;
        case 182: shift = 253; break;
        case 183: shift = 229; break;
        case 184: shift = 174; break;
        case 185: shift = 119; break;
        case 186: shift = 24; break;
        case 187: shift = 170; break;
        case 188: shift = 38; break;
        case 189: shift = 248; break;
        case 190: shift = 142; break;
        case 191: shift = 71; break;
        case 192: shift = 209; break;
        case 193: shift = 151; break;
        case 194: shift = 143; break;
        case 195: shift = 124; break;
        case 196: shift = 227; break;
        case 197: shift = 166; break;
        case 198: shift = 108; break;
        case 199: shift = 9; break;
        case 200: shift = 239; break;
        case 201: shift = 201; break;
        case 202: shift = 212; break;
        case 203: shift = 89; break;
        case 204: shift = 190; break;
        case 205: shift = 69; break;
        case 206: shift = 154; break;
        case 207: shift = 230; break;
        case 208: shift = 131; break;
        case 209: shift = 228; break;
        case 210: shift = 51; break;
        case 211: shift = 40; break;
        case 212: shift = 53; break;
        case 213: shift = 126; break;
        case 214: shift = 130; break;
        case 215: shift = 65; break;
        case 216: shift = 25; break;
        case 217: shift = 70; break;
        case 218: shift = 197; break;
        case 219: shift = 182; break;
        case 220: shift = 19; break;
        case 221: shift = 114; break;
        case 222: shift = 244; break;
        case 223: shift = 246; break;
        case 224: shift = 184; break;
        case 225: shift = 218; break;
        case 226: shift = 157; break;
        case 227: shift = 68; break;
        case 228: shift = 173; break;
        case 229: shift = 23; break;
        case 230: shift = 240; break;
        case 231: shift = 247; break;
        case 232: shift = 134; break;
        case 233: shift = 156; break;
        case 234: shift = 57; break;
        case 235: shift = 94; break;
        case 236: shift = 56; break;
        case 237: shift = 210; break;
        case 238: shift = 64; break;
        case 239: shift = 255; break;
        case 240: shift = 55; break;
        case 241: shift = 195; break;
        case 242: shift = 43; break;
        case 243: shift = 215; break;
        case 244: shift = 251; break;
        case 245: shift = 77; break;
        case 246: shift = 14; break;
        case 247: shift = 87; break;
        case 248: shift = 148; break;
        case 249: shift = 136; break;
        case 250: shift = 112; break;
        case 251: shift = 162; break;
        case 252: shift = 254; break;
        case 253: shift = 78; break;
        case 254: shift = 106; break;
        default: shift = 96; break;
      }
      // cipheringSeed XOR the key gives a seed whose low byte and next byte start the even- and
      // odd-position keys. Each is lowered by the shift and wrapped into 0–255, e.g. a low byte of
      // 16 with shift 203 gives 16 - 203 + 256 = 69.
      int seed = cipheringSeed ^ asymmetricSeed;
      int evenKey = (seed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the deciphered char, e.g. a key of 1 rotates to
      // 32, so each char changes the key for the next char of the same parity.
      for (int index = 0; index < encodedChars.length; index++) {
        char encoded = encodedChars[index];
        if (index % 2 == 0) {
          encodedChars[index] = (char)(encoded ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ encodedChars[index]) & 0xff;
        }
        else {
          encodedChars[index] = (char)(encoded ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ encodedChars[index]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls for this index return the same String
      // without deciphering again or touching the enciphered copy.
      decodedStrings[cipherIndex] = new String(encodedChars).intern();
    }
    return decodedStrings[cipherIndex];
  }

  /**
   * Throws its argument after an unchecked cast to the type parameter, which lets checked
   * exceptions leave methods that do not declare them. It never returns; the RuntimeException
   * return type only lets callers write throw rethrow(x), so the compiler treats the call as the
   * end of that path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
