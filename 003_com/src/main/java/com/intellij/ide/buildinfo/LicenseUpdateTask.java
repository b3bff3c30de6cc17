/*
 * Refreshes license state and reports the outcome, run as an ApplicationAction. performUpdate
 * reads this task's own fields, and the objects they hold, through MethodLookup, which resolves
 * fields and methods from a numeric id plus a long key. It invokes them through call. It may fetch
 * a LicenseTicket into a shared Ref, builds a message from the subtype of the current
 * LicenseState, and then stores the ticket and posts or expires notifications, or goes down a
 * dialog path. In some cases it ends by passing two values read from the ticket to the owner.
 * finish repeats that closing step for whatever ticket the Ref already holds. User-facing text
 * comes from decodeString, which fills a three-slot cache on demand, and every try block rethrows
 * any Throwable unchanged through sneakyThrow.
 */
package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.FileDescriptorProvider;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.licensing.LicenseException;
import com.intellij.ide.notification.ApplicationAction;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.jetbrains.shared.model.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

class LicenseUpdateTask implements ApplicationAction {

  // These fields are read reflectively through MethodLookup.
  final Ref errorRef;
  /**
   * Read in performUpdate with getBoolean, and it is the only boolean field, so it is the flag
   * that decides whether a ticket is fetched.
   */
  final boolean allowOldTicketReuse;
  final String serverUrl;
  final Ref newLicenseRef;
  final LicenseServiceHolder serviceHolder;

  /**
   * Filled once by the static initializer with up to three interned chunks, which decodeString
   * reads by index.
   */
  private static final String[] encodedStrings;
  /**
   * Same length as encodedStrings; a slot stays null until decodeString first computes it, then
   * holds the interned result.
   */
  private static final String[] decodedStrings;

  static {
    // Cuts the packed text into chunks. The first chunk's length is the initial chunkLength, and
    // each later length is the single character stored right after the previous chunk.
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = 'P';
    // Starts at -1 so the increment at the top of the loop gives 0 for the first chunk. On later
    // passes the same increment steps over the length character, so with length 80 the first chunk
    // spans 0 to 79, index 80 holds the next length and the next chunk starts at 81.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every 7 characters and each character is XORed with 126 ^ mask. For
        // example index 0 uses 126 ^ 20 = 106, and index 8 (8 % 7 = 1) uses 126 ^ 23 = 105.
        switch (index % 7) {
          case 0:
            mask = 20;
            break;
          case 1:
            mask = 23;
            break;
          case 2:
            mask = 15;
            break;
          case 3:
            mask = 79;
            break;
          case 4:
            mask = 106;
            break;
          case 5:
            mask = 74;
            break;
          default:
            mask = 120;
            break;
        }
        chars[index] = (char) (chars[index] ^ (126 ^ mask));
        index++;
      }
      while (index < chars.length);
      // count is never checked against the array size, so the packed text must hold at most three
      // chunks.
      strings[count++] = new String(chars).intern();
      // Moves offset onto the next length character; the loop ends once that position reaches the
      // end of the packed text.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    encodedStrings = strings;
    // Kept the same size as encodedStrings because decodeString uses one index for both arrays.
    decodedStrings = new String[3];
  }

  /**
   * Only stores the arguments; nothing is checked here, so null refs or a null holder show up
   * later as failures inside performUpdate.
   */
  LicenseUpdateTask(LicenseServiceHolder serviceHolder, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
    this.serviceHolder = serviceHolder;
    this.errorRef = errorRef;
    this.allowOldTicketReuse = allowOldTicketReuse;
    this.serverUrl = serverUrl;
    this.newLicenseRef = newLicenseRef;
  }

  /**
   * Runs the whole update in a fixed order: an opening call on an object the owner holds; an
   * optional ticket fetch stored in a Ref; a message chosen from the LicenseState subtype; a check
   * on the holder; storing the ticket; a notification or the expiry of earlier ones; the dialog
   * path; and, when a marker is present and a ticket exists, a closing call. Whether
   * LicenseNotifier.marker() is null picks the branch at almost every step.
   */
  @Override
  public void performUpdate(Application application) {
    try {
      // Every MethodLookup call in this method is passed this key. The derived keys below are each
      // XORed with a different constant and passed as extra arguments to the calls that use them.
      long key = 84957352262123L;
      long requestKey = key ^ 0x18f2c7078f31L;
      long messageKey = key ^ 0xe5a7080081bL;
      long formatKey = key ^ 0x2850b7522c34L;
      long detailsKey = key ^ 0x5fc624de5dabL;
      long errorMessageKey = key ^ 0x706c70ccb0bfL;
      long checkKey = key ^ 0xc26a83b0ee5L;
      long applyKey = key ^ 0x4e1210008cb8L;
      long notifierKey = key ^ 0x712c5ca60650L;
      long storeKey = key ^ 0x439ffe78ab9L;
      long notifyKey = key ^ 0x732daf15358bL;
      long expireKey = key ^ 0x7819b9a65424L;
      long providerCheckKey = key ^ 0x52b12efe2cefL;
      long infoKey = key ^ 0x5b43925a5493L;
      long packedKey = key ^ 0x87cc57d6950L;
      // Splits packedKey into three parts. For 0x0001000200000003, keyHigh is 1 (top 16 bits),
      // keyMid is 2 (next 16 bits) and keyLow is 3 (low 32 bits).
      int keyHigh = (int) (packedKey >>> 48);
      int keyMid = (int) (packedKey << 16 >>> 48);
      int keyLow = (int) (packedKey << 32 >>> 32);
      long firstGetterKey = key ^ 0x75ef79897426L;
      long secondGetterKey = key ^ 0x27dcbc1cf342L;
      long finishKey = key ^ 0x626d80c1b4c4L;
      // A null marker means the state limits whether a ticket is fetched, the ticket is stored and
      // notifications are posted, and the method returns after the UI step. A non-null marker
      // skips the state-based messages and always reaches the dialog path and the closing step.
      String marker = LicenseNotifier.marker();
      // The field read here is cast to LicenseServiceHolder later with the same id, so it is
      // serviceHolder, the only field of that type. A method on an object it holds is called with
      // false before any state is read, as finish also does first.
      Object owner = MethodLookup.field(8805569901951631941L, key).get(this);
      Object progress = MethodLookup.field(8648722930706587127L, key).get(owner);
      call(MethodLookup.method(8676723361352708857L, key), progress, MethodLookup.args(false));
      // The state read here may be null; later, a null state with no message makes the method
      // expire earlier notifications instead of posting one.
      LicenseState state = (LicenseState) ((Ref) MethodLookup.field(8805182507094124458L, key).get(this)).get();
      String message = null;

      // With no marker, fetching stays on only for trial or error states. For example, a true flag
      // with an InvalidLicenseState gives false, so no fetch happens and the ticket Ref keeps its
      // old content.
      boolean reuse = MethodLookup.field(8805124922859464423L, key).getBoolean(this);
      if (marker == null) {
        reuse = reuse && (state instanceof TrialLicenseState || state instanceof ErrorLicenseState);
      }
      if (reuse) {
        LicenseTicket ticket = null;
        String error = null;
        try {
          Object currentOwner = MethodLookup.field(8805569901951631941L, key).get(this);
          Object[] arguments = MethodLookup.args(requestKey, MethodLookup.field(8805329532963630258L, key).get(this));
          // Gets the ticket from a call on serviceHolder, with requestKey and a value read from
          // another field of this task as arguments.
          ticket = (LicenseTicket) call(MethodLookup.method(8654211230870388876L, key), currentOwner, arguments);
        }
        catch (LicenseException e) {
          // A LicenseException's text comes from a reflective call on the exception, while a
          // ServiceException uses getMessage. Any other throwable goes to the outer catch, and
          // ticket stays null in both handled cases.
          error = (String) call(MethodLookup.method(8805288526912433463L, key), e, MethodLookup.noArgs());
        }
        catch (ServiceException e) {
          error = e.getMessage();
        }
        ((Ref) MethodLookup.field(8804936626411488347L, key).get(this)).set(ticket);
        // A fetch failure becomes a message only when a marker is present or the state is a trial.
        // The static builder gets the state, the error text (possibly null) and messageKey.
        if (ticket == null && (marker != null || state instanceof TrialLicenseState)) {
          Object[] arguments = MethodLookup.args(state, error, messageKey);
          message = (String) call(MethodLookup.method(8654121475752841130L, key), null, arguments);
        }
      }

      Object current;
      if (marker != null) {
        current = message;
      }
      else {
        // Chosen only when no message came from the fetch step. The instanceof order decides which
        // branch an object matching several types takes, and a null state or any other type leaves
        // message null.
        if (message == null) {
          if (state instanceof TrialLicenseState) {
            Object[] arguments = MethodLookup.args(state, null, messageKey);
            message = (String) call(MethodLookup.method(8654121475752841130L, key), null, arguments);
          }
          else if (state instanceof InvalidLicenseState) {
            // Invalid and unavailable states differ only in which cached string is formatted, with
            // an empty argument array. Both pass that text to the same builder the trial branch
            // uses.
            Object[] formatArguments = MethodLookup.args(formatKey,
                                                         decodeString(1395764430 + (char) -751, -1395764430 + -(char) -2007, (int) key),
                                                         new Object[0]);
            Object text = call(MethodLookup.method(8687211148445188265L, key), null, formatArguments);
            Object[] arguments = MethodLookup.args(state, text, messageKey);
            message = (String) call(MethodLookup.method(8654121475752841130L, key), null, arguments);
          }
          else if (state instanceof UnavailableLicenseState) {
            Object[] formatArguments = MethodLookup.args(formatKey,
                                                         decodeString(1395764430 + (char) -752, 1395895500 - (char) -9857, (int) key),
                                                         new Object[0]);
            Object text = call(MethodLookup.method(8687211148445188265L, key), null, formatArguments);
            Object[] arguments = MethodLookup.args(state, text, messageKey);
            message = (String) call(MethodLookup.method(8654121475752841130L, key), null, arguments);
          }
          else if (state instanceof ErrorLicenseState) {
            // The error branch instead joins the state's own message with details from a call on
            // the state, through a different static builder.
            ErrorLicenseState errorState = (ErrorLicenseState) state;
            String errorMessage = errorState.getMessage();
            Object details = call(MethodLookup.method(8654458382200771888L, key), errorState, MethodLookup.args(detailsKey));
            Object[] arguments = MethodLookup.args(errorMessage, details, errorMessageKey);
            message = (String) call(MethodLookup.method(8804852786593038938L, key), null, arguments);
          }
        }
        // Without a marker the ticket comes from the Ref, so a ticket stored by an earlier run is
        // used even when this run skipped the fetch.
        current = ((Ref) MethodLookup.field(8804936626411488347L, key).get(this)).get();
      }
      LicenseTicket ticket = (LicenseTicket) current;

      LicenseServiceHolder holder = (LicenseServiceHolder) MethodLookup.field(8805569901951631941L, key).get(this);
      boolean showResult = true;
      if (marker == null) {
        // Only without a marker: this boolean check on the holder decides whether any notification
        // or dialog follows. When it is false the method falls through to the ticket check and
        // closing step.
        showResult = (Boolean) call(MethodLookup.method(8805080826732208169L, key), holder, MethodLookup.args(checkKey));
        if (showResult) {
          Object currentOwner = MethodLookup.field(8805569901951631941L, key).get(this);
          // Hands the ticket, possibly null, to serviceHolder together with applyKey before
          // anything is shown.
          call(MethodLookup.method(8669378356887923210L, key), currentOwner, MethodLookup.args(applyKey, ticket));
          holder = (LicenseServiceHolder) MethodLookup.field(8805569901951631941L, key).get(this);
        }
      }

      if (showResult) {
        // The notifier is the same holder field later cast to LicenseNotifier for the dialog call.
        Object notifier = MethodLookup.field(8647184517328772524L, key).get(holder);
        call(MethodLookup.method(8665958391905599387L, key), notifier, MethodLookup.args(notifierKey));
        // The title is formatted once and reused for the notification, for matching old
        // notifications, and as the first element of the dialog's details.
        Object[] titleArguments = MethodLookup.args(formatKey,
                                                    decodeString(1395764430 + (char) -753, -1395895500 - -(char) -20091, (int) key),
                                                    new Object[0]);
        String title = (String) call(MethodLookup.method(8687211148445188265L, key), null, titleArguments);

        boolean showDialog;
        // Without a marker, a missing ticket goes straight to the dialog path and skips storing
        // and notifying. With a marker the else branch always runs and always ends with showDialog
        // true.
        if (marker == null && ticket == null) {
          showDialog = true;
        }
        else {
          if (marker == null) {
            Object currentOwner = MethodLookup.field(8805569901951631941L, key).get(this);
            // Without a marker the ticket is stored through serviceHolder before any notification
            // is posted.
            call(MethodLookup.method(8655352672461127813L, key), currentOwner, MethodLookup.args(ticket, storeKey));
          }
          NotificationType type = NotificationType.ERROR;
          // Posts an ERROR notification only when a message exists, there is no marker and the
          // state is not an error state. An error state with a message posts nothing here and
          // shows no dialog.
          if (message != null && marker == null && !(state instanceof ErrorLicenseState)) {
            Object[] arguments = MethodLookup.args(notifyKey, title, message, type);
            call(MethodLookup.method(8874765769642424651L, key), null, arguments);
          }
          else if (state == null) {
            // Expire earlier notifications of the same type and title
            Object[] arguments = MethodLookup.args((Predicate<Notification>) notification -> matches(type, title, notification),
                                                   expireKey);
            // Runs only when no notification was posted and the state is null; the predicate
            // passes each notification through matches with the ERROR type and this title.
            call(MethodLookup.method(8921549509166182612L, key), null, arguments);
          }
          showDialog = marker != null;
        }

        if (showDialog) {
          LicenseServiceHolder target = (LicenseServiceHolder) MethodLookup.field(8805569901951631941L, key).get(this);
          boolean handled = false;
          if (marker == null) {
            // When the holder's source field is a FileDescriptorProvider, its boolean check may
            // handle the case itself, and a true result skips the notifier dialog. The repeated
            // reads of serviceHolder return the same final field each time.
            if (MethodLookup.field(8646967270942130465L, key).get(target) instanceof FileDescriptorProvider) {
              target = (LicenseServiceHolder) MethodLookup.field(8805569901951631941L, key).get(this);
              FileDescriptorProvider provider = (FileDescriptorProvider) MethodLookup.field(8646967270942130465L, key).get(target);
              handled = (Boolean) call(MethodLookup.method(8804977416749526418L, key), provider, MethodLookup.args(providerCheckKey));
            }
            if (!handled) {
              target = (LicenseServiceHolder) MethodLookup.field(8805569901951631941L, key).get(this);
            }
          }
          if (!handled) {
            LicenseNotifier licenseNotifier = (LicenseNotifier) MethodLookup.field(8647184517328772524L, key).get(target);
            Object currentOwner = MethodLookup.field(8805569901951631941L, key).get(this);
            Object source = MethodLookup.field(8646967270942130465L, key).get(currentOwner);
            // The storage passed to the dialog comes from a call on that same source object with
            // infoKey.
            FileStorage storage = (FileStorage) call(MethodLookup.method(8691413432467355591L, key), source, MethodLookup.args(infoKey));
            // Details are null when there is no message, so the dialog receives only the title
            // indirectly through nothing; otherwise it gets the title and message as a pair.
            Pair details = message != null ? new Pair<>(title, message) : null;
            // The casts to short wrap values of 32768 and above, so a keyHigh of 0xFFFF is passed
            // as -1.
            Object[] arguments = MethodLookup.args(application, storage, details, (short) keyHigh, (short) keyMid, keyLow);
            call(MethodLookup.method(8663247141855184975L, key), licenseNotifier, arguments);
          }
        }
        // Without a marker the method ends after the UI step, so only the marker path reaches the
        // closing call below.
        if (marker == null) {
          return;
        }
      }

      // The closing step needs a ticket; the two values read from it are passed to serviceHolder
      // with finishKey between them.
      if (ticket == null) {
        return;
      }
      Object currentOwner = MethodLookup.field(8805569901951631941L, key).get(this);
      Object first = call(MethodLookup.method(8653892823317834885L, key), ticket, MethodLookup.args(firstGetterKey));
      Object second = call(MethodLookup.method(8653836713075908434L, key), ticket, MethodLookup.args(secondGetterKey));
      call(MethodLookup.method(8652075371429654961L, key), currentOwner, MethodLookup.args(first, finishKey, second));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Repeats the opening call and the closing step using the caller's key, with its own XOR
   * constants for the derived keys. It takes the ticket from a Ref field rather than fetching one.
   */
  @Override
  public void finish(long key) {
    try {
      long firstGetterKey = key ^ 0x199d846281ccL;
      long secondGetterKey = key ^ 0x4bae41f706a8L;
      long finishKey = key ^ 0xe1f7d2a412eL;
      Object owner = MethodLookup.field(-8081208845514754129L, key).get(this);
      Object progress = MethodLookup.field(-8220190975350183907L, key).get(owner);
      call(MethodLookup.method(-8249603170269329645L, key), progress, MethodLookup.args(false));
      LicenseTicket ticket = (LicenseTicket) ((Ref) MethodLookup.field(-8080857113670274639L, key).get(this)).get();
      Object target = ticket;
      // For a positive key, a missing ticket ends the method and the final call goes to the object
      // read from the first field. For any other key, the final call goes to the ticket itself.
      if (key > 0L) {
        if (target == null) {
          return;
        }
        target = MethodLookup.field(-8081208845514754129L, key).get(this);
      }
      Object first = call(MethodLookup.method(-8218328391523067537L, key), ticket, MethodLookup.args(firstGetterKey));
      Object second = call(MethodLookup.method(-8218234992372454728L, key), ticket, MethodLookup.args(secondGetterKey));
      call(MethodLookup.method(-8216759489390214053L, key), target, MethodLookup.args(first, finishKey, second));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Used as the predicate for expiring notifications. The types must be the same enum constant,
   * and the titles are then compared by a static reflective call whose Boolean result is returned.
   */
  private static boolean matches(NotificationType type, String title, Notification notification) {
    try {
      long key = 53425680377784L;
      // Its result is discarded, so only the call itself happens here.
      LicenseNotifier.marker();
      if (type != notification.getType()) {
        return false;
      }
      Object[] arguments = MethodLookup.args(title, notification.getTitle());
      return (Boolean) call(MethodLookup.method(7353497678873422326L, key), null, arguments);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Invokes a reflectively resolved method and rethrows the exception thrown by the target itself.
  private static Object call(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      // Unwrapping lets the LicenseException and ServiceException handlers in performUpdate see
      // the target's own exception instead of the InvocationTargetException wrapper.
      // IllegalAccessException and IllegalArgumentException from invoke still pass through
      // unchanged.
      throw e.getTargetException();
    }
  }

  /**
   * Returns the cached string at the slot chosen by the low 16 bits of id ^ key ^ 0xffffd034. A
   * slot is computed only on first use: the low byte of its first character selects tableKey, and
   * the low two bytes of salt ^ key, each reduced by tableKey, seed the keys for even and odd
   * positions.
   */
  private static String decodeString(int id, int salt, int key) {
    int stringIndex = (id ^ key ^ 0xffffd034) & 0xffff;
    if (decodedStrings[stringIndex] == null) {
      char[] characters = encodedStrings[stringIndex].toCharArray();
      int tableKey;
      // Maps each of the 256 possible low-byte values to one tableKey; the default covers 255, the
      // only value without a case.
      switch (characters[0] & 0xff) {
        case 0:
          tableKey = 95;
          break;
        case 1:
          tableKey = 242;
          break;
        case 2:
          tableKey = 249;
          break;
        case 3:
          tableKey = 154;
          break;
        case 4:
          tableKey = 26;
          break;
        case 5:
          tableKey = 135;
          break;
        case 6:
          tableKey = 130;
          break;
        case 7:
          tableKey = 23;
          break;
        case 8:
          tableKey = 16;
          break;
        case 9:
          tableKey = 55;
          break;
        case 10:
          tableKey = 255;
          break;
        case 11:
          tableKey = 184;
          break;
        case 12:
          tableKey = 114;
          break;
        case 13:
          tableKey = 65;
          break;
        case 14:
          tableKey = 122;
          break;
        case 15:
          tableKey = 218;
          break;
        case 16:
          tableKey = 201;
          break;
        case 17:
          tableKey = 155;
          break;
        case 18:
          tableKey = 129;
          break;
        case 19:
          tableKey = 221;
          break;
        case 20:
          tableKey = 123;
          break;
        case 21:
          tableKey = 232;
          break;
        case 22:
          tableKey = 134;
          break;
        case 23:
          tableKey = 64;
          break;
        case 24:
          tableKey = 79;
          break;
        case 25:
          tableKey = 219;
          break;
        case 26:
          tableKey = 142;
          break;
        case 27:
          tableKey = 191;
          break;
        case 28:
          tableKey = 252;
          break;
        case 29:
          tableKey = 223;
          break;
        case 30:
          tableKey = 168;
          break;
        case 31:
          tableKey = 31;
          break;
        case 32:
          tableKey = 96;
          break;
        case 33:
          tableKey = 171;
          break;
        case 34:
          tableKey = 42;
          break;
        case 35:
          tableKey = 216;
          break;
        case 36:
          tableKey = 220;
          break;
        case 37:
          tableKey = 206;
          break;
        case 38:
          tableKey = 230;
          break;
        case 39:
          tableKey = 156;
          break;
        case 40:
          tableKey = 13;
          break;
        case 41:
          tableKey = 125;
          break;
        case 42:
          tableKey = 48;
          break;
        case 43:
          tableKey = 19;
          break;
        case 44:
          tableKey = 92;
          break;
        case 45:
          tableKey = 37;
          break;
        case 46:
          tableKey = 72;
          break;
        case 47:
          tableKey = 234;
          break;
        case 48:
          tableKey = 133;
          break;
        case 49:
          tableKey = 61;
          break;
        case 50:
          tableKey = 235;
          break;
        case 51:
          tableKey = 32;
          break;
        case 52:
          tableKey = 8;
          break;
        case 53:
          tableKey = 56;
          break;
        case 54:
          tableKey = 1;
          break;
        case 55:
          tableKey = 111;
          break;
        case 56:
          tableKey = 140;
          break;
        case 57:
          tableKey = 163;
          break;
        case 58:
          tableKey = 67;
          break;
        case 59:
          tableKey = 178;
          break;
        case 60:
          tableKey = 83;
          break;
        case 61:
          tableKey = 33;
          break;
        case 62:
          tableKey = 76;
          break;
        case 63:
          tableKey = 81;
          break;
        case 64:
          tableKey = 131;
          break;
        case 65:
          tableKey = 6;
          break;
        case 66:
          tableKey = 7;
          break;
        case 67:
          tableKey = 34;
          break;
        case 68:
          tableKey = 39;
          break;
        case 69:
          tableKey = 105;
          break;
        case 70:
          tableKey = 121;
          break;
        case 71:
          tableKey = 244;
          break;
        case 72:
          tableKey = 203;
          break;
        case 73:
          tableKey = 180;
          break;
        case 74:
          tableKey = 185;
          break;
        case 75:
          tableKey = 20;
          break;
        case 76:
          tableKey = 99;
          break;
        case 77:
          tableKey = 195;
          break;
        case 78:
          tableKey = 212;
          break;
        case 79:
          tableKey = 9;
          break;
        case 80:
          tableKey = 174;
          break;
        case 81:
          tableKey = 14;
          break;
        case 82:
          tableKey = 170;
          break;
        case 83:
          tableKey = 227;
          break;
        case 84:
          tableKey = 108;
          break;
        case 85:
          tableKey = 80;
          break;
        case 86:
          tableKey = 213;
          break;
        case 87:
          tableKey = 49;
          break;
        case 88:
          tableKey = 109;
          break;
        case 89:
          tableKey = 176;
          break;
        case 90:
          tableKey = 59;
          break;
        case 91:
          tableKey = 115;
          break;
        case 92:
          tableKey = 50;
          break;
        case 93:
          tableKey = 2;
          break;
        case 94:
          tableKey = 152;
          break;
        case 95:
          tableKey = 102;
          break;
        case 96:
          tableKey = 150;
          break;
        case 97:
          tableKey = 237;
          break;
        case 98:
          tableKey = 166;
          break;
        case 99:
          tableKey = 188;
          break;
        case 100:
          tableKey = 158;
          break;
        case 101:
          tableKey = 98;
          break;
        case 102:
          tableKey = 251;
          break;
        case 103:
          tableKey = 117;
          break;
        case 104:
          tableKey = 214;
          break;
        case 105:
          tableKey = 118;
          break;
        case 106:
          tableKey = 229;
          break;
        case 107:
          tableKey = 10;
          break;
        case 108:
          tableKey = 153;
          break;
        case 109:
          tableKey = 89;
          break;
        case 110:
          tableKey = 27;
          break;
        case 111:
          tableKey = 250;
          break;
        case 112:
          tableKey = 17;
          break;
        case 113:
          tableKey = 186;
          break;
        case 114:
          tableKey = 144;
          break;
        case 115:
          tableKey = 18;
          break;
        case 116:
          tableKey = 187;
          break;
        case 117:
          tableKey = 189;
          break;
        case 118:
          tableKey = 97;
          break;
        case 119:
          tableKey = 241;
          break;
        case 120:
          tableKey = 88;
          break;
        case 121:
          tableKey = 57;
          break;
        case 122:
          tableKey = 78;
          break;
        case 123:
          tableKey = 87;
          break;
        case 124:
          tableKey = 132;
          break;
        case 125:
          tableKey = 147;
          break;
        case 126:
          tableKey = 211;
          break;
        case 127:
          tableKey = 199;
          break;
        case 128:
          tableKey = 196;
          break;
        case 129:
          tableKey = 71;
          break;
        case 130:
          tableKey = 66;
          break;
        case 131:
          tableKey = 226;
          break;
        case 132:
          tableKey = 36;
          break;
        case 133:
          tableKey = 25;
          break;
        case 134:
          tableKey = 161;
          break;
        case 135:
          tableKey = 69;
          break;
        case 136:
          tableKey = 177;
          break;
        case 137:
          tableKey = 44;
          break;
        case 138:
          tableKey = 4;
          break;
        case 139:
          tableKey = 253;
          break;
        case 140:
          tableKey = 45;
          break;
        case 141:
          tableKey = 194;
          break;
        case 142:
          tableKey = 47;
          break;
        case 143:
          tableKey = 162;
          break;
        case 144:
          tableKey = 151;
          break;
        case 145:
          tableKey = 128;
          break;
        case 146:
          tableKey = 113;
          break;
        case 147:
          tableKey = 157;
          break;
        case 148:
          tableKey = 136;
          break;
        case 149:
          tableKey = 5;
          break;
        case 150:
          tableKey = 197;
          break;
        case 151:
          tableKey = 58;
          break;
        case 152:
          tableKey = 169;
          break;
        case 153:
          tableKey = 236;
          break;
        case 154:
          tableKey = 46;
          break;
        case 155:
          tableKey = 107;
          break;
        case 156:
          tableKey = 224;
          break;
        case 157:
          tableKey = 164;
          break;
        case 158:
          tableKey = 90;
          break;
        case 159:
          tableKey = 28;
          break;
        case 160:
          tableKey = 208;
          break;
        case 161:
          tableKey = 145;
          break;
        case 162:
          tableKey = 217;
          break;
        case 163:
          tableKey = 11;
          break;
        case 164:
          tableKey = 146;
          break;
        case 165:
          tableKey = 53;
          break;
        case 166:
          tableKey = 126;
          break;
        case 167:
          tableKey = 183;
          break;
        case 168:
          tableKey = 247;
          break;
        case 169:
          tableKey = 41;
          break;
        case 170:
          tableKey = 116;
          break;
        case 171:
          tableKey = 207;
          break;
        case 172:
          tableKey = 54;
          break;
        case 173:
          tableKey = 210;
          break;
        case 174:
          tableKey = 167;
          break;
        case 175:
          tableKey = 182;
          break;
        case 176:
          tableKey = 73;
          break;
        case 177:
          tableKey = 124;
          break;
        case 178:
          tableKey = 240;
          break;
        case 179:
          tableKey = 205;
          break;
        case 180:
          tableKey = 60;
          break;
        case 181:
          tableKey = 24;
          break;
        case 182:
          tableKey = 75;
          break;
        case 183:
          tableKey = 15;
          break;
        case 184:
          tableKey = 110;
          break;
        case 185:
          tableKey = 119;
          break;
        case 186:
          tableKey = 43;
          break;
        case 187:
          tableKey = 225;
          break;
        case 188:
          tableKey = 204;
          break;
        case 189:
          tableKey = 238;
          break;
        case 190:
          tableKey = 143;
          break;
        case 191:
          tableKey = 243;
          break;
        case 192:
          tableKey = 138;
          break;
        case 193:
          tableKey = 63;
          break;
        case 194:
          tableKey = 29;
          break;
        case 195:
          tableKey = 248;
          break;
        case 196:
          tableKey = 190;
          break;
        case 197:
          tableKey = 84;
          break;
        case 198:
          tableKey = 200;
          break;
        case 199:
          tableKey = 245;
          break;
        case 200:
          tableKey = 93;
          break;
        case 201:
          tableKey = 52;
          break;
        case 202:
          tableKey = 77;
          break;
        case 203:
          tableKey = 112;
          break;
        case 204:
          tableKey = 173;
          break;
        case 205:
          tableKey = 202;
          break;
        case 206:
          tableKey = 74;
          break;
        case 207:
          tableKey = 100;
          break;
        case 208:
          tableKey = 137;
          break;
        case 209:
          tableKey = 35;
          break;
        case 210:
          tableKey = 215;
          break;
        case 211:
          tableKey = 85;
          break;
        case 212:
          tableKey = 193;
          break;
        case 213:
          tableKey = 62;
          break;
        case 214:
          tableKey = 149;
          break;
        case 215:
          tableKey = 103;
          break;
        case 216:
          tableKey = 233;
          break;
        case 217:
          tableKey = 22;
          break;
        case 218:
          tableKey = 94;
          break;
        case 219:
          tableKey = 21;
          break;
        case 220:
          tableKey = 209;
          break;
        case 221:
          tableKey = 3;
          break;
        case 222:
          tableKey = 141;
          break;
        case 223:
          tableKey = 68;
          break;
        case 224:
          tableKey = 222;
          break;
        case 225:
          tableKey = 181;
          break;
        case 226:
          tableKey = 51;
          break;
        case 227:
          tableKey = 228;
          break;
        case 228:
          tableKey = 104;
          break;
        case 229:
          tableKey = 120;
          break;
        case 230:
          tableKey = 254;
          break;
        case 231:
          tableKey = 30;
          break;
        case 232:
          tableKey = 91;
          break;
        case 233:
          tableKey = 148;
          break;
        case 234:
          tableKey = 82;
          break;
        case 235:
          tableKey = 172;
          break;
        case 236:
          tableKey = 86;
          break;
        case 237:
          tableKey = 165;
          break;
        case 238:
          tableKey = 192;
          break;
        case 239:
          tableKey = 12;
          break;
        case 240:
          tableKey = 40;
          break;
        case 241:
          tableKey = 159;
          break;
        case 242:
          tableKey = 179;
          break;
        case 243:
          tableKey = 127;
          break;
        case 244:
          tableKey = 0;
          break;
        case 245:
          tableKey = 231;
          break;
        case 246:
          tableKey = 106;
          break;
        case 247:
          tableKey = 175;
          break;
        case 248:
          tableKey = 101;
          break;
        case 249:
          tableKey = 139;
          break;
        case 250:
          tableKey = 246;
          break;
        case 251:
          tableKey = 160;
          break;
        case 252:
          tableKey = 239;
          break;
        case 253:
          tableKey = 198;
          break;
        case 254:
          tableKey = 38;
          break;
        default:
          tableKey = 70;
          break;
      }
      int seed = salt ^ key;
      // Subtraction wraps within 0 to 255. For example, a low byte of 10 with tableKey 20 gives
      // -10, which becomes 246.
      int evenKey = (seed & 0xff) - tableKey;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Uses the second byte of the seed, since the mask with 0xffff followed by the shift by 8
      // keeps bits 8 to 15.
      int oddKey = ((seed & 0xffff) >>> 8) - tableKey;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < characters.length; index++) {
        if (index % 2 == 0) {
          characters[index] = (char) (characters[index] ^ evenKey);
          // Each key changes after every character it handles: its byte is rotated right by 3 and
          // XORed with the new character. For example, key 0x01 rotates to 0x20 before the XOR, so
          // a change to one character affects every later character at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ characters[index]) & 0xff;
        }
        else {
          characters[index] = (char) (characters[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ characters[index]) & 0xff;
        }
      }
      // Interned and stored, so later calls with the same slot return the same instance without
      // recomputing it.
      decodedStrings[stringIndex] = new String(characters).intern();
    }
    return decodedStrings[stringIndex];
  }

  /**
   * T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing any
   * Throwable without declaring it. The unchecked cast is erased, so the original exception is
   * thrown as is. The return type lets callers write throw sneakyThrow(t), which flow analysis
   * treats as the end of that branch.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
