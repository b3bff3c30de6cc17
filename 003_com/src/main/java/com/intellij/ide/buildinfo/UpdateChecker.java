package com.intellij.ide.buildinfo;

import com.intellij.ide.Prefs;
import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.licensing.LicenseException;
import com.intellij.ide.licensing.Notifier;
import com.intellij.ide.licensing.ValidationException;
import com.intellij.ide.notification.AccountHandle;
import com.intellij.jba.model.NotificationListener;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.beans.model.RecordException;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.zip.InflaterInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UpdateChecker extends AbstractChecker implements Notifier {
  private static final Logger LOG;
  private static final long checkInterval;
  private static final long retryInterval;
  private final AtomicReference<LicensedAsset> latestRecord = new AtomicReference<>(null);
  private final long ownerId;
  private final BuildInfo listener;
  private final FileCache transport;
  private final AtomicBoolean enabled;
  @NotNull
  private final RequestQueue queue;
  private volatile ScheduledFuture<?> scheduledTask;
  private final AtomicBoolean checking;
  private volatile List<LicensedAsset> pendingItems;
  private volatile boolean dirty;
  private volatile long lastCheckTime;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the string table read by decodeString, then sets up the logger and intervals.
  static {
    try {
      final long key = 42520486212406L;
      final String[] table = new String[28];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '7';
      int offset = -1;
      int salt = 114;
      boolean secondPart = false;
      while (true) {
        offset++;
        final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
        int position = 0;
        do {
          final int mask;
          switch (position % 7) {
            case 0:
              mask = 14;
              break;
            case 1:
              mask = 112;
              break;
            case 2:
              mask = 53;
              break;
            case 3:
              mask = 35;
              break;
            case 4:
              mask = 80;
              break;
            case 5:
              mask = 26;
              break;
            default:
              mask = 46;
              break;
          }
          chars[position] = (char) (chars[position] ^ (salt ^ mask));
          position++;
        } while (position < chars.length);
        table[count++] = new String(chars).intern();
        offset += chunkLength;
        if (offset < packedLength) {
          chunkLength = packed.charAt(offset);
          continue;
        }
        if (secondPart) {
          break;
        }
        packed = "";
        packedLength = "".length();
        chunkLength = '\u0006';
        offset = -1;
        salt = 93;
        secondPart = true;
      }
      encodedStrings = table;
      decodedStrings = new String[28];
      LOG = Logger.getInstance(decodeString(309980550 - 4735, 309980550 - 6478, (int) key));
      checkInterval = (Long) call(MethodLookup.method(-987743545905225424L, key), TimeUnit.HOURS, MethodLookup.args(1L));
      retryInterval = (Long) call(MethodLookup.method(-987743545905225424L, key), TimeUnit.DAYS, MethodLookup.args(2L));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public UpdateChecker(@NotNull final BuildInfoSource source, final long key, final BuildInfo listener) {
    super(key ^ 0x52f466d54b23L, source);
    try {
      final long modeKey = key ^ 0x2d5a996b877aL;
      final long nameKey = key ^ 0x7add7ab7b7ecL;
      final long idKey = key ^ 0x5dc6fe8b76f1L;
      final long transportKey = key ^ 0x3823338138a4L;
      final long queueKey = key ^ 0x128d0daab640L;
      this.enabled = new AtomicBoolean(!(Boolean) call(MethodLookup.method(9020515452208227279L, key), null, MethodLookup.args(modeKey)));
      this.checking = new AtomicBoolean(false);
      final Object items = call(MethodLookup.method(9013935887680855151L, key), null, MethodLookup.noArgs());
      MethodLookup.field(9083378763344273397L, key).set(this, items);
      MethodLookup.field(9083042835316318486L, key).setBoolean(this, false);
      MethodLookup.field(9082245372915844403L, key).setLong(this, -1L);
      this.listener = listener;
      final Object ownerName = call(MethodLookup.method(9035320934553408664L, key), source,
          MethodLookup.args((short) (nameKey >>> 48), (short) (nameKey << 16 >>> 48), (int) (nameKey << 32 >>> 32)));
      this.ownerId = (Integer) call(MethodLookup.method(9010872711218422785L, key), null,
          MethodLookup.args((short) (idKey >>> 48), (short) (idKey << 16 >>> 48), (int) (idKey << 32 >>> 32), ownerName));
      this.transport = (FileCache) call(MethodLookup.method(9082346012092298361L, key), source, MethodLookup.args(transportKey));
      this.queue = new RequestQueue(listener, source, queueKey);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @NotNull
  private String getName(final short keyHigh, final short keyMid, final int keyLow) {
    try {
      final long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      final long sourceKey = key ^ 0x3f354fbbcd79L;
      final long nameKey = key ^ 0x75c04b32dd26L;
      final Object holder = MethodLookup.field(-2167825036083275573L, key).get(this);
      final Object source = call(MethodLookup.method(-2200995773445312979L, key), holder, MethodLookup.args(sourceKey));
      return (String) call(MethodLookup.method(-2200705666772007799L, key), source,
          MethodLookup.args((short) (nameKey >>> 48), (short) (nameKey << 16 >>> 48), (int) (nameKey << 32 >>> 32)));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void storeItem(final short keyHigh, final NotificationListener notificationListener, final short keyMid, final int keyLow) throws AssetWriteException {
    try {
      final long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      final long storeKey = key ^ 0x673dc424854cL;
      final Object target = MethodLookup.field(9206462699879698577L, key).get(this);
      call(MethodLookup.method(9202267837480629237L, key), target, MethodLookup.args(notificationListener, storeKey));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public void handleRequest(final UpdateRequest updateRequest, final long key) throws LicenseException {
    try {
      final long selectKey = key ^ 0x888e2d2cf73L;
      final long applyKey = key ^ 0x796ef5b31e87L;
      NotificationListener item = null;
      try {
        item = (NotificationListener) call(MethodLookup.method(-1651531192930986575L, key), this, MethodLookup.args(updateRequest, selectKey));
      } finally {
        call(MethodLookup.method(-1577662218869954307L, key), this, MethodLookup.args(applyKey, item));
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Nullable
  private NotificationListener selectItem(@NotNull final UpdateRequest updateRequest, final long key) throws LicenseException {
    try {
      final long queryKey = key ^ 0x3e1a85d3186L;
      final long codeKey = key ^ 0x6f50fbf48df9L;
      final long messageKey = key ^ 0x17a4b0337178L;
      final long handleKey = key ^ 0x41abf4e6f17dL;
      final long accountKey = key ^ 0x51a28744aae5L;
      final long errorKey = key ^ 0x483fa00f0dd9L;
      final long timeKey = key ^ 0x2c2951ddb628L;
      final long rangeKey = key ^ 0x7d061e1fc640L;
      final String mode = BuildInfo.getMode();
      final Object noItems = call(MethodLookup.method(2667518155542398076L, key), null, MethodLookup.noArgs());
      MethodLookup.field(2746535599936112614L, key).set(this, noItems);
      final Object requestQueue = MethodLookup.field(2743133127760991542L, key).get(this);
      final LicenseSource licenseSource = (LicenseSource) call(MethodLookup.method(2746083144368916324L, key), requestQueue,
          MethodLookup.args((short) (queryKey >>> 48), (short) (queryKey << 16 >>> 48), updateRequest, (int) (queryKey << 32 >>> 32)));
      final List items = (List) call(MethodLookup.method(2742781019407539882L, key), licenseSource, MethodLookup.noArgs());
      final boolean empty = (Boolean) call(MethodLookup.method(2682881686726901811L, key), items, MethodLookup.noArgs());
      final int count;
      if (mode != null) {
        count = empty ? 1 : 0;
      } else {
        if (empty) {
          // Nothing was returned: report why, based on the request's result code
          final int[] codeOrder = (int[]) MethodLookup.field(2746302562877188040L, key).get(null);
          final ResultCode resultCode = (ResultCode) call(MethodLookup.method(2673159289201234658L, key), updateRequest, MethodLookup.args(codeKey));
          final int codeIndex = codeOrder[resultCode.ordinal()];
          final String messageId;
          if (key <= 0L) {
            messageId = decodeString(codeIndex, 1414769580 + 3361, (int) key);
          } else {
            switch (codeIndex) {
              case 1:
                messageId = decodeString(-1414769580 - 18384, 1414769580 + 3457, (int) key);
                break;
              case 2:
                messageId = decodeString(-1414769580 - 18383, 1414769580 + 15227, (int) key);
                break;
              case 3:
                messageId = decodeString(-1414769580 - 18382, 1414769580 + 3361, (int) key);
                break;
              default:
                throw new MatchException(null, null);
            }
          }
          final String title = (String) call(MethodLookup.method(2721040002632048101L, key), null,
              MethodLookup.args(messageKey, decodeString(-1414769580 - 18381, 1414769580 + 3516, (int) key), new Object[0]));
          final Object[] params = new Object[1];
          final Object handle = call(MethodLookup.method(2673027817194281923L, key), updateRequest, MethodLookup.args(handleKey));
          params[0] = (String) call(MethodLookup.method(2671337828675699672L, key), handle,
              MethodLookup.args((short) (accountKey >>> 48), (short) (accountKey << 16 >>> 48), (int) (accountKey << 32 >>> 32)));
          final String message = (String) call(MethodLookup.method(2721040002632048101L, key), null, MethodLookup.args(messageKey, messageId, params));
          throw new ValidationException(errorKey, title, message);
        }
        final Object itemsCopy = call(MethodLookup.method(2746565885293677224L, key), null, MethodLookup.args(items));
        MethodLookup.field(2746535599936112614L, key).set(this, itemsCopy);
        final long checkTime = (Long) call(MethodLookup.method(2746261940955603398L, key), licenseSource, MethodLookup.noArgs());
        call(MethodLookup.method(2745896932835513562L, key), this, MethodLookup.longArgs(checkTime, timeKey));
        final long from = (Long) call(MethodLookup.method(2745844078816796027L, key), licenseSource, MethodLookup.noArgs());
        final long to = (Long) call(MethodLookup.method(2746056347824140162L, key), licenseSource, MethodLookup.noArgs());
        call(MethodLookup.method(2745965621018644331L, key), this, MethodLookup.args(from, to, rangeKey));
        Object size = items;
        if (key > 0L) {
          size = call(MethodLookup.method(2774554664696009884L, key), items, MethodLookup.noArgs());
        }
        count = (Integer) size;
      }
      if (count != 1) {
        return null;
      }
      return (NotificationListener) call(MethodLookup.method(2774594784507290010L, key), items, MethodLookup.args(0));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  static LicensedAsset createRecord(final String primary, final String secondary, final FileStorage fileStorage, final Date date, final Date date2, final EncodedAsset encodedAsset, final long key) throws LicenseException, RecordException {
    try {
      final long storageKey = key ^ 0x2f1dd049c4abL;
      final long recordKey = key ^ 0x14adefe0f42aL;
      final short recordHigh = (short) (recordKey >>> 48);
      final Object storageId = call(MethodLookup.method(-506409738940539644L, key), fileStorage,
          MethodLookup.args((short) (storageKey >>> 48), (short) (storageKey << 16 >>> 48), (int) (storageKey << 32 >>> 32)));
      return (LicensedAsset) call(MethodLookup.method(-560982276479036985L, key), null,
          MethodLookup.args(primary, recordHigh, secondary, storageId, (short) (recordKey << 16 >>> 48), date, date2, encodedAsset, (int) (recordKey << 32 >>> 32)));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void refresh(final long key) {
    try {
      final long itemKey = key ^ 0x5b360c31912bL;
      final long enabledKey = key ^ 0x40b090f0fb42L;
      final long stateKey = key ^ 0x159a58fb08fbL;
      final long activeKey = key ^ 0x55dff3be095bL;
      final long createKey = key ^ 0x68d7966fe1e3L;
      final long productKey = key ^ 0x75f2f1bd07c3L;
      final long versionKey = key ^ 0xf86ac22a75eL;
      final long recordKey = key ^ 0x286bd5b85c65L;
      final long handleKey = key ^ 0x60a8eb18f7d3L;
      final long flagKey = key ^ 0x6aabc0b14f0L;
      final long ownerKey = key ^ 0x2f2bca7df0b9L;
      final long propertiesKey = key ^ 0x2460c4d61fc9L;
      final long labelKey = key ^ 0x170bf230eccaL;
      final long codeKey = key ^ 0x5dc2841042d9L;
      final long fetchKey = key ^ 0x7d19120c0f1cL;
      final long updateKey = key ^ 0x11c677cdb1eeL;
      final long storeKey = key ^ 0x7d86143539c8L;
      final String mode = BuildInfo.getMode();
      final Object holder = MethodLookup.field(-3589935382223183489L, key).get(this);
      final NotificationListener item = (NotificationListener) call(MethodLookup.method(-3590098694482924574L, key), holder,
          MethodLookup.args((short) (itemKey >>> 48), (short) (itemKey << 16 >>> 48), (int) (itemKey << 32 >>> 32)));
      boolean active;
      if (key > 0L && mode == null && item == null) {
        active = (Boolean) call(MethodLookup.method(-3669628957872041893L, key), MethodLookup.field(-3590436481128755882L, key).get(this), MethodLookup.args(enabledKey));
      } else {
        active = item instanceof LicensedAsset;
        if (key >= 0L && mode == null) {
          if (!active) {
            return;
          }
          active = (Boolean) call(MethodLookup.method(-3669628957872041893L, key), MethodLookup.field(-3590436481128755882L, key).get(this), MethodLookup.args(enabledKey));
        }
      }
      if (mode == null) {
        if (active) {
          final Object settings = MethodLookup.field(-3590436481128755882L, key).get(this);
          final Object state = call(MethodLookup.method(-3669996979588188924L, key), settings, MethodLookup.args(stateKey));
          if (!(Boolean) call(MethodLookup.method(-3670332966124362849L, key), state, MethodLookup.args(activeKey))) {
            return;
          }
        }
      } else if (!active) {
        return;
      }
      LicensedAsset record = (LicensedAsset) item;
      if (mode == null && record == null) {
        final Object first = call(MethodLookup.method(-3607900193414724937L, key), MethodLookup.field(-3643410452012403631L, key).get(this), MethodLookup.args(createKey));
        final Object second = call(MethodLookup.method(-3653290474925562697L, key), MethodLookup.field(-3643410452012403631L, key).get(this),
            MethodLookup.args((short) (productKey >>> 48), (short) (productKey << 16 >>> 48), (int) (productKey << 32 >>> 32)));
        final Object third = call(MethodLookup.method(-3590170303917798178L, key), MethodLookup.field(-3643410452012403631L, key).get(this),
            MethodLookup.args((short) (versionKey >>> 48), (short) (versionKey << 16 >>> 48), (int) (versionKey << 32 >>> 32)));
        record = (LicensedAsset) call(MethodLookup.method(-3590282711286705520L, key), null, MethodLookup.args(first, recordKey, second, third));
      }
      if (key < 0L) {
        return;
      }
      // Looks up a single matching asset for the current account; lookup failures are only logged
      checking:
      if (mode == null) {
        final Object flag = MethodLookup.field(-3590302964763448200L, key).get(this);
        if (!(Boolean) call(MethodLookup.method(-3606908571670346935L, key), flag, MethodLookup.args(false))) {
          break checking;
        }
        final Object settings = MethodLookup.field(-3590436481128755882L, key).get(this);
        final Object state = call(MethodLookup.method(-3669996979588188924L, key), settings, MethodLookup.args(stateKey));
        final AccountHandle handle = (AccountHandle) call(MethodLookup.method(-3671761914551830288L, key), state, MethodLookup.args(handleKey));
        final String account = (String) call(MethodLookup.method(-3671776146516971299L, key), handle, MethodLookup.noArgs());
        if (key > 0L && record != null) {
          final boolean flagged = (Boolean) call(MethodLookup.method(-3592934365778460016L, key), record, MethodLookup.args(flagKey, false));
          if (!flagged) {
            final Object owner = call(MethodLookup.method(-3651072928758160741L, key), record, MethodLookup.args(ownerKey));
            if ((Boolean) call(MethodLookup.method(-3661548086911352107L, key), null, MethodLookup.args(owner, account))) {
              break checking;
            }
          }
        }
        try {
          final String label;
          if (record instanceof LabeledAsset) {
            final Object properties = call(MethodLookup.method(-3611557433579080949L, key), (LabeledAsset) record,
                MethodLookup.args((short) (propertiesKey >>> 48), (short) (propertiesKey << 16 >>> 48), (int) (propertiesKey << 32 >>> 32)));
            label = (String) call(MethodLookup.method(-3611390136793686074L, key), properties, MethodLookup.args(labelKey, new ActionButton()));
          } else {
            label = null;
          }
          final String trimmed = label != null ? label.trim() : null;
          final Predicate<LicensedAsset> labelFilter;
          if (trimmed == null || trimmed.isEmpty()) {
            labelFilter = asset -> true;
          } else {
            labelFilter = asset -> {
              try {
                final long filterKey = 134647804419521L;
                final long filterPropertiesKey = filterKey ^ 0x20c64ea38e93L;
                final long filterLabelKey = filterKey ^ 0x13ad78457d90L;
                final String filterMode = BuildInfo.getMode();
                final boolean labeled = asset instanceof LabeledAsset;
                if (filterMode != null) {
                  return labeled;
                }
                if (!labeled) {
                  return true;
                }
                final Object assetProperties = call(MethodLookup.method(6681986152132338257L, filterKey), (LabeledAsset) asset,
                    MethodLookup.args((short) (filterPropertiesKey >>> 48), (short) (filterPropertiesKey << 16 >>> 48), (int) (filterPropertiesKey << 32 >>> 32)));
                final Object value = call(MethodLookup.method(6682153736613498524L, filterKey), assetProperties, MethodLookup.args(filterLabelKey, new ActionButton()));
                return trimmed.equalsIgnoreCase(String.valueOf(value).trim());
              } catch (Throwable t) {
                throw rethrowUnchecked(t);
              }
            };
          }
          final List<LicensedAsset> candidates;
          if (account == null) {
            candidates = (List<LicensedAsset>) call(MethodLookup.method(-3658926477684609984L, key), null, MethodLookup.noArgs());
          } else {
            final Object client = MethodLookup.field(-3590040241826153206L, key).get(this);
            final Object product = call(MethodLookup.method(-3661861929123337244L, key), handle,
                MethodLookup.args((short) (codeKey >>> 48), (short) (codeKey << 16 >>> 48), (int) (codeKey << 32 >>> 32)));
            final Object defaults = MethodLookup.field(-3662533502266946356L, key).get(null);
            final Object none = call(MethodLookup.method(-3658926477684609984L, key), null, MethodLookup.noArgs());
            final Object response = call(MethodLookup.method(-3592999173357619398L, key), client, MethodLookup.args(product, account, fetchKey, defaults, none));
            candidates = (List<LicensedAsset>) call(MethodLookup.method(-3590392899903375722L, key), response, MethodLookup.noArgs());
          }
          final Predicate<LicensedAsset> filter;
          if (record == null || (Boolean) call(MethodLookup.method(-3592934365778460016L, key), record, MethodLookup.args(flagKey, true))) {
            filter = labelFilter;
          } else {
            filter = asset -> {
              try {
                final long filterKey = 78302919604031L;
                final long filterFlagKey = filterKey ^ 0x3f4d4546ef54L;
                final String filterMode = BuildInfo.getMode();
                final boolean flagged = (Boolean) call(MethodLookup.method(3857171302229391668L, filterKey), asset, MethodLookup.args(filterFlagKey, false));
                if (filterMode != null) {
                  return flagged;
                }
                if (flagged) {
                  return false;
                }
                return (Boolean) call(MethodLookup.method(3932680483804826120L, filterKey), labelFilter, MethodLookup.args(asset));
              } catch (Throwable t) {
                throw rethrowUnchecked(t);
              }
            };
          }
          final List<LicensedAsset> matching = ContainerUtil.filter(candidates, filter::test);
          final int size = (Integer) call(MethodLookup.method(-3549612055385391968L, key), matching, MethodLookup.noArgs());
          final LicensedAsset found = size == 1 ? (LicensedAsset) call(MethodLookup.method(-3549580731634054746L, key), matching, MethodLookup.args(0)) : null;
          if (found != null) {
            record = found;
            call(MethodLookup.method(-3592797112480474278L, key), this,
                MethodLookup.args((short) (updateKey >>> 48), found, (short) (updateKey << 16 >>> 48), (int) (updateKey << 32 >>> 32)));
          }
        } catch (Throwable e) {
          ((Logger) MethodLookup.field(-3592854126356360911L, key).get(null)).info(e.getMessage());
        }
      }
      call(MethodLookup.method(-3651292869656473678L, key), this, MethodLookup.args(storeKey, record));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void checkForUpdates(final long key) {
    try {
      final long stateKey = key ^ 0x7f080ff056e1L;
      final long resetKey = key ^ 0x7a37c00f9020L;
      final long notifyKey = key ^ 0x6a598daa8ecaL;
      final Object flag = MethodLookup.field(8732120851553557370L, key).get(this);
      call(MethodLookup.method(8798852412437229707L, key), flag, MethodLookup.args(false));
      final Object settings = MethodLookup.field(8823139499732452179L, key).get(this);
      final Object state = call(MethodLookup.method(8857522995152582069L, key), settings, MethodLookup.args(stateKey));
      call(MethodLookup.method(8729756076678365315L, key), this, MethodLookup.args(state, resetKey));
      call(MethodLookup.method(8815259319750244528L, key), this, MethodLookup.args(notifyKey, null));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Nullable
  public static LicensedAsset loadFromPrefs(final FileStorage fileStorage, final long key, final Date date, final Date date2) {
    try {
      final long prefKey = key ^ 0x3f8bbe2c4ee8L;
      final long nameKey = key ^ 0xa49475eadd9L;
      final long recordKey = key ^ 0x255497176972L;
      final String mode = BuildInfo.getMode();
      try {
        final String prefName = (String) call(MethodLookup.method(-7907300277759000735L, key), null, MethodLookup.args(prefKey, fileStorage));
        final byte[] byteArray = Prefs.getByteArray(prefName, null);
        if (byteArray == null) {
          return null;
        }
        final Properties properties = new Properties();
        call(MethodLookup.method(-7908244194432305906L, key), properties, MethodLookup.args(new InflaterInputStream(new ByteArrayInputStream(byteArray))));
        final String first = (String) call(MethodLookup.method(-7907211474699591699L, key), properties,
            MethodLookup.args(decodeString(2101445310 - (char) -13851, -2101445310 - -(char) -1011, (int) key), null));
        String encoded = first;
        if (mode == null) {
          if (encoded == null) {
            final Logger logger = (Logger) MethodLookup.field(-7906431577184023212L, key).get(null);
            final String name = (String) call(MethodLookup.method(-7959274161049570186L, key), fileStorage,
                MethodLookup.args((short) (nameKey >>> 48), (short) (nameKey << 16 >>> 48), (int) (nameKey << 32 >>> 32)));
            logger.info(decodeString(2101445310 - (char) -13850, 2101445310 - (char) -5696, (int) key) + name
                + decodeString(2101445310 - (char) -13853, 2101445310 - (char) -8977, (int) key));
            return null;
          }
          encoded = (String) call(MethodLookup.method(-7907211474699591699L, key), properties,
              MethodLookup.args(decodeString(2101445310 - (char) -13852, -2101445310 - -(char) -26731, (int) key), null));
        }
        String second = encoded;
        String third = mode;
        if (key >= 0L) {
          if (mode == null) {
            if (second == null) {
              final Logger logger = (Logger) MethodLookup.field(-7906431577184023212L, key).get(null);
              final String name = (String) call(MethodLookup.method(-7959274161049570186L, key), fileStorage,
                  MethodLookup.args((short) (nameKey >>> 48), (short) (nameKey << 16 >>> 48), (int) (nameKey << 32 >>> 32)));
              logger.info(decodeString(2101445310 - (char) -13847, -2101445310 - -(char) -26755, (int) key) + name
                  + decodeString(2101445310 - (char) -13846, -2101445310 - -(char) -14154, (int) key));
              return null;
            }
            second = (String) call(MethodLookup.method(-7907211474699591699L, key), properties,
                MethodLookup.args(decodeString(2101445310 - (char) -13849, 2101445310 - (char) -16367, (int) key), null));
          }
          third = first;
        }
        return (LicensedAsset) call(MethodLookup.method(-7908281025880887990L, key), null,
            MethodLookup.args(second, third, fileStorage, date, date2, new EncodedAsset(encoded), recordKey));
      } catch (Throwable e) {
        final Logger logger = (Logger) MethodLookup.field(-7906431577184023212L, key).get(null);
        final String name = (String) call(MethodLookup.method(-7959274161049570186L, key), fileStorage,
            MethodLookup.args((short) (nameKey >>> 48), (short) (nameKey << 16 >>> 48), (int) (nameKey << 32 >>> 32)));
        final String message = e.getMessage();
        logger.info(decodeString(2101445310 - (char) -13848, 2101445310 - (char) -12741, (int) key) + name
            + decodeString(2101445310 - (char) -13843, 2101445310 - (char) -7955, (int) key) + message);
        return null;
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private synchronized long readLongPref(final long key) {
    try {
      final long idKey = key ^ 0x218bb087b52eL;
      final long nameKey = key ^ 0x12b5d6fa5b17L;
      final Object owner = MethodLookup.field(-7368654098097069924L, key).get(this);
      final Object id = call(MethodLookup.method(-7411974185639242118L, key), owner, MethodLookup.args(idKey));
      final String prefName = (String) call(MethodLookup.method(-7284172322221043392L, key), null, MethodLookup.args(nameKey, id));
      return Prefs.getLong(prefName, 0L);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private synchronized long readLongPrefWithDefault(final long key) {
    try {
      final long idKey = key ^ 0x5fe69566860dL;
      final long nameKey = key ^ 0x145c328230ecL;
      final Object owner = MethodLookup.field(-6152420330698468417L, key).get(this);
      final Object id = call(MethodLookup.method(-6196919196858014375L, key), owner, MethodLookup.args(idKey));
      final String prefName = (String) call(MethodLookup.method(-6211923438837222860L, key), null, MethodLookup.args(id, nameKey));
      return Prefs.getLong(prefName, MethodLookup.field(-6211577458689803072L, key).getLong(null));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private synchronized long readOffsetPref(final long key) {
    try {
      final long idKey = key ^ 0x2e1d75a25d60L;
      final long nameKey = key ^ 0x32dbdaa9b244L;
      final Object owner = MethodLookup.field(8210985391547173074L, key).get(this);
      final Object id = call(MethodLookup.method(8173311122137316916L, key), owner, MethodLookup.args(idKey));
      final String prefName = (String) call(MethodLookup.method(8261829260736694727L, key), null, MethodLookup.args(id, nameKey));
      return Prefs.getLong(prefName, -1L);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private synchronized void saveOrRemovePref(final long value, final long interval, final long key) {
    try {
      final long idKey = key ^ 0x19b18b24cf9fL;
      final long valueKey = key ^ 0x520b2cc0797eL;
      final long intervalKey = key ^ 0x577242f20bbL;
      final String mode = BuildInfo.getMode();
      final Object owner = MethodLookup.field(-2086169273602811347L, key).get(this);
      final Object id = call(MethodLookup.method(-2048477549440734005L, key), owner, MethodLookup.args(idKey));
      String prefName = (String) call(MethodLookup.method(-2280907337639298138L, key), null, MethodLookup.args(id, valueKey));
      if (mode == null) {
        Object target = prefName;
        long argument = value;
        if (key >= 0L) {
          Prefs.putLong(prefName, value);
          target = MethodLookup.field(-2086169273602811347L, key).get(this);
          argument = idKey;
        }
        final Object targetId = call(MethodLookup.method(-2048477549440734005L, key), target, MethodLookup.args(argument));
        final String intervalName = (String) call(MethodLookup.method(-2280828722537489608L, key), null, MethodLookup.args(targetId, intervalKey));
        // A positive interval is stored, otherwise its pref is dropped
        if (key >= 0L && interval > 0L) {
          Prefs.putLong(intervalName, interval);
          return;
        }
        prefName = intervalName;
      }
      Prefs.remove(prefName);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private synchronized void savePref(final long value, final long key) {
    try {
      final long idKey = key ^ 0x489ec4e6bff7L;
      final long nameKey = key ^ 0x7ba0a29b51ceL;
      final Object owner = MethodLookup.field(-7826093736410764731L, key).get(this);
      final Object id = call(MethodLookup.method(-7783898376298652509L, key), owner, MethodLookup.args(idKey));
      final String prefName = (String) call(MethodLookup.method(-8056936671873508455L, key), null, MethodLookup.args(nameKey, id));
      Prefs.putLong(prefName, value);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private void clearPrefs(final FileStorage fileStorage, final long key) {
    try {
      final long versionKey = key ^ 0x3601a98228f8L;
      final long suffixKey = key ^ 0x7a08320435afL;
      final long datedKey = key ^ 0x4e85681b7020L;
      final long resetKey = key ^ 0xba876e0b6bfL;
      Prefs.remove((String) call(MethodLookup.method(-1655548497330429265L, key), null, MethodLookup.args(versionKey, fileStorage)));
      Prefs.remove((String) call(MethodLookup.method(-1655946110172412890L, key), null, MethodLookup.args(suffixKey, fileStorage)));
      Prefs.remove((String) call(MethodLookup.method(-1655483727369309448L, key), null, MethodLookup.args(fileStorage, datedKey)));
      final Object target = MethodLookup.field(-1652942962496436643L, key).get(this);
      call(MethodLookup.method(-1623231227553082634L, key), target,
          MethodLookup.args((short) (resetKey >>> 48), (short) (resetKey << 16 >>> 48), (int) (resetKey << 32 >>> 32)));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static String makeVersionKey(final long key, final FileStorage fileStorage) {
    try {
      final long nameKey = key ^ 0x35c2f972e331L;
      final String name = (String) call(MethodLookup.method(-2350098516805829986L, key), fileStorage,
          MethodLookup.args((short) (nameKey >>> 48), (short) (nameKey << 16 >>> 48), (int) (nameKey << 32 >>> 32)));
      return decodeString(-1016316780 - -(char) -18012, 1016316780 - (char) -20307, (int) key) + name;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static String makeSuffixKey(final long key, final FileStorage fileStorage) {
    try {
      final String prefix = (String) call(MethodLookup.method(-4468463870444704546L, key), null, MethodLookup.args(key ^ 0x4c099b861d57L, fileStorage));
      return prefix + decodeString(1491838740 - (char) -17496, -1491838740 - -(char) -4501, (int) key);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static String makeDatedKey(final FileStorage fileStorage, final long key) {
    try {
      final String prefix = (String) call(MethodLookup.method(-7411610743170092026L, key), null, MethodLookup.args(key ^ 0x348d5a1f458fL, fileStorage));
      return prefix + decodeString(-1720424820 + -(char) -19753, 1720424820 + (char) -31145, (int) key);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static String makeLabelKey(final FileStorage fileStorage, final long key) {
    try {
      final String prefix = (String) call(MethodLookup.method(-4548076864789287485L, key), null, MethodLookup.args(key ^ 0x63f152f01c4aL, fileStorage));
      return prefix + decodeString(-1852019100 - -31755, 1852019100 - (char) -28404, (int) key);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public LicensedAsset getCurrent(final long key) {
    try {
      final Object holder = MethodLookup.field(-4533245913935927897L, key).get(this);
      return (LicensedAsset) call(MethodLookup.method(-4412562397149489140L, key), holder, MethodLookup.noArgs());
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void setCurrent(final long key, final NotificationListener notificationListener) {
    try {
      final long resetKey = key ^ 0x288291da0551L;
      final String mode = BuildInfo.getMode();
      if (mode == null) {
        final Object holder = MethodLookup.field(-582398845861653669L, key).get(this);
        call(MethodLookup.method(-821400075063867353L, key), holder, MethodLookup.args((LicensedAsset) notificationListener));
        if (notificationListener != null) {
          return;
        }
      }
      call(MethodLookup.method(-582916013224203951L, key), this, MethodLookup.args(resetKey));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public List<LicensedAsset> getItems(final long key) {
    try {
      return (List<LicensedAsset>) MethodLookup.field(3726673481807303244L, key).get(this);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void onProgress(final int high, final int low) {
    try {
      final long key = (long) high << 32 | (long) low << 32 >>> 32;
      call(MethodLookup.method(2692663312805968870L, key), this, MethodLookup.args(key ^ 0x7b7fa3bed7e6L));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private void cancelTask(final long key) {
    try {
      final String mode = BuildInfo.getMode();
      final ScheduledFuture future = (ScheduledFuture) MethodLookup.field(-956887535388610198L, key).get(this);
      if (key <= 0L) {
        return;
      }
      if (mode == null) {
        if (future == null) {
          return;
        }
        MethodLookup.field(-956887535388610198L, key).set(this, null);
      }
      call(MethodLookup.method(-1044616905397493771L, key), future, MethodLookup.args(true));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void scheduleCheck(final long key, final boolean force) {
    try {
      final long lastCheckKey = key ^ 0x66bcd81dd880L;
      final long saveKey = key ^ 0x4a8838cf1b1eL;
      final long scheduleKey = key ^ 0x55f20ea0c6cL;
      final String mode = BuildInfo.getMode();
      if (mode == null && force) {
        final long lastCheck = (Long) call(MethodLookup.method(8157567038879902901L, key), this, MethodLookup.args(lastCheckKey));
        call(MethodLookup.method(8164106096394097365L, key), this, MethodLookup.args(1L, lastCheck, saveKey));
        return;
      }
      final long lastCheck = (Long) call(MethodLookup.method(8157567038879902901L, key), this, MethodLookup.args(lastCheckKey));
      call(MethodLookup.method(8162855006419462233L, key), this, MethodLookup.longArgs(lastCheck, scheduleKey));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private void computeInterval(final long delay, final long key) {
    try {
      final long scheduleKey = key ^ 0x4fd718251772L;
      final String mode = BuildInfo.getMode();
      final boolean changed = MethodLookup.field(9016251159745897019L, key).getBoolean(this);
      final boolean capped = mode != null || !changed;
      long initialDelay = 0L;
      if (mode != null || changed) {
        final boolean positive = mode == null ? delay > 0L : changed;
        initialDelay = positive ? delay : MethodLookup.field(9016321721641183276L, key).getLong(null);
        if (key <= 0L) {
          return;
        }
      }
      if (capped) {
        // At most five minutes, less if the configured value is smaller
        long limit = (Long) call(MethodLookup.method(9143953024301788575L, key), TimeUnit.MINUTES, MethodLookup.args(5L));
        try {
          final String value = (String) call(MethodLookup.method(9101890245119452878L, key), null,
              MethodLookup.args(decodeString(1392880890 + (char) -21839, -1392880890 + -(char) -12744, (int) key)));
          limit = Math.min(Long.parseLong(value), limit);
        } catch (Throwable ignored) {
        }
        initialDelay = limit;
      }
      call(MethodLookup.method(9016415783869341369L, key), this, MethodLookup.args(initialDelay, delay, scheduleKey));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private void scheduleTask(final long initialDelay, final long period, final long key) {
    try {
      final long cancelKey = key ^ 0x4e01663498e9L;
      final String mode = BuildInfo.getMode();
      call(MethodLookup.method(7661034709741008105L, key), this, MethodLookup.args(cancelKey));
      final ScheduledExecutorService appScheduledExecutorService = AppExecutorUtil.getAppScheduledExecutorService();
      final Runnable runnable = () -> {
        final long taskKey = 139229161106239L;
        final long currentKey = taskKey ^ 0x367fb2f76890L;
        final long retryKey = taskKey ^ 0x54a283b6d4a6L;
        final String taskMode = BuildInfo.getMode();
        try {
          final LicensedAsset current = (LicensedAsset) call(MethodLookup.method(-6147760500078305203L, taskKey), this, MethodLookup.args(currentKey));
          if (current != null) {
            final Application application = ApplicationManager.getApplication();
            if (taskMode != null || application != null) {
              call(MethodLookup.method(-6232316390625302983L, taskKey), application, MethodLookup.args((Runnable) () -> {
                try {
                  final long sessionKey = 85657965286068L;
                  final ClientSession clientSession = new ClientSession(this, current, period, sessionKey ^ 0x5d9156eadbc6L);
                  call(MethodLookup.method(-3425744592914040106L, sessionKey), clientSession, MethodLookup.args(sessionKey ^ 0x708bbf1e8d80L));
                } catch (Throwable t) {
                  throw rethrowUnchecked(t);
                }
              }));
              if (taskMode == null) {
                return;
              }
            }
            call(MethodLookup.method(-6232391873584271213L, taskKey), this, MethodLookup.longArgs(period, retryKey));
          }
        } catch (Throwable ignored) {
        }
      };
      long fixedDelay = period;
      if (mode == null) {
        fixedDelay = fixedDelay <= 0L ? MethodLookup.field(7661228809129738078L, key).getLong(null) : period;
      }
      final Object future = call(MethodLookup.method(7571663128769182511L, key), appScheduledExecutorService,
          MethodLookup.args(runnable, initialDelay, fixedDelay, TimeUnit.MILLISECONDS));
      MethodLookup.field(7660972449208281475L, key).set(this, future);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private boolean tryUpdate(final long key) {
    try {
      final long stateKey = key ^ 0xa67f8859dc9L;
      final long handleKey = key ^ 0x7f554b6662e1L;
      final long requestKey = key ^ 0x522bcd0de848L;
      final long handleRequestKey = key ^ 0x1b1541f8b27dL;
      final long currentKey = key ^ 0x29f26ac19a06L;
      final long updateKey = key ^ 0xe3bd7b324dcL;
      final long lastCheckKey = key ^ 0x28cca377f2dcL;
      final long scheduleKey = key ^ 0x4b2f5b802630L;
      final String mode = BuildInfo.getMode();
      try {
        final Object settings = MethodLookup.field(6565732545920047204L, key).get(this);
        final Object state = call(MethodLookup.method(6351081307222384694L, key), settings, MethodLookup.args(stateKey));
        final AccountHandle accountHandle = (AccountHandle) call(MethodLookup.method(6357209121991355842L, key), state, MethodLookup.args(handleKey));
        Object result = mode;
        if (key > 0L) {
          if (mode == null) {
            final String token = (String) call(MethodLookup.method(6357152970079266287L, key), accountHandle, MethodLookup.noArgs());
            if (token == null) {
              return false;
            }
            final ResultCode resultCode = (ResultCode) MethodLookup.field(6357312376264575579L, key).get(null);
            final List list = (List) call(MethodLookup.method(6356902547194300286L, key), null, MethodLookup.noArgs());
            final Object[] objects = MethodLookup.args(new UpdateRequest(accountHandle, requestKey, resultCode, list), handleRequestKey);
            call(MethodLookup.method(6356898970657498264L, key), this, objects);
          }
          result = call(MethodLookup.method(6357072665199596251L, key), this, MethodLookup.args(currentKey));
        }
        final LicensedAsset current = (LicensedAsset) result;
        if (mode != null) {
          return true;
        }
        if (current != null) {
          call(MethodLookup.method(6562252573082111592L, key), this,
              MethodLookup.args((short) (updateKey >>> 48), current, (short) (updateKey << 16 >>> 48), (int) (updateKey << 32 >>> 32)));
          final long lastCheck = (Long) call(MethodLookup.method(6587022911321999081L, key), this, MethodLookup.args(lastCheckKey));
          call(MethodLookup.method(6562878327819633157L, key), this, MethodLookup.longArgs(lastCheck, scheduleKey));
          return true;
        }
        return false;
      } catch (LicenseException | AssetWriteException ex) {
        return false;
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public NotificationListener getResult() {
    try {
      final long key = 131032423264180L;
      return (LicensedAsset) call(MethodLookup.method(-1286395717109291834L, key), this, MethodLookup.args(key ^ 0x3ff33f4d2c1bL));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void accept(final Object o) throws LicenseException {
    try {
      final long key = 50747069499868L;
      call(MethodLookup.method(598260651413828845L, key), this, MethodLookup.args((UpdateRequest) o, key ^ 0x541f3073e208L));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Invokes a looked-up method and rethrows whatever the invoked method threw.
  private static Object call(final Method method, final Object target, final Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(final int index, final int salt, final int key) {
    final int slot = (index ^ key ^ 0x2823) & 0xffff;
    if (decodedStrings[slot] == null) {
      final char[] chars = encodedStrings[slot].toCharArray();
      final int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 193; break;
        case 1: shift = 88; break;
        case 2: shift = 121; break;
        case 3: shift = 92; break;
        case 4: shift = 137; break;
        case 5: shift = 213; break;
        case 6: shift = 126; break;
        case 7: shift = 25; break;
        case 8: shift = 40; break;
        case 9: shift = 161; break;
        case 10: shift = 85; break;
        case 11: shift = 204; break;
        case 12: shift = 89; break;
        case 13: shift = 154; break;
        case 14: shift = 243; break;
        case 15: shift = 217; break;
        case 16: shift = 149; break;
        case 17: shift = 71; break;
        case 18: shift = 173; break;
        case 19: shift = 72; break;
        case 20: shift = 2; break;
        case 21: shift = 169; break;
        case 22: shift = 189; break;
        case 23: shift = 26; break;
        case 24: shift = 146; break;
        case 25: shift = 49; break;
        case 26: shift = 105; break;
        case 27: shift = 219; break;
        case 28: shift = 157; break;
        case 29: shift = 53; break;
        case 30: shift = 200; break;
        case 31: shift = 47; break;
        case 32: shift = 11; break;
        case 33: shift = 69; break;
        case 34: shift = 114; break;
        case 35: shift = 234; break;
        case 36: shift = 183; break;
        case 37: shift = 176; break;
        case 38: shift = 6; break;
        case 39: shift = 99; break;
        case 40: shift = 76; break;
        case 41: shift = 35; break;
        case 42: shift = 100; break;
        case 43: shift = 245; break;
        case 44: shift = 20; break;
        case 45: shift = 56; break;
        case 46: shift = 218; break;
        case 47: shift = 63; break;
        case 48: shift = 5; break;
        case 49: shift = 125; break;
        case 50: shift = 97; break;
        case 51: shift = 75; break;
        case 52: shift = 179; break;
        case 53: shift = 60; break;
        case 54: shift = 198; break;
        case 55: shift = 150; break;
        case 56: shift = 178; break;
        case 57: shift = 119; break;
        case 58: shift = 82; break;
        case 59: shift = 19; break;
        case 60: shift = 186; break;
        case 61: shift = 158; break;
        case 62: shift = 143; break;
        case 63: shift = 96; break;
        case 64: shift = 230; break;
        case 65: shift = 237; break;
        case 66: shift = 34; break;
        case 67: shift = 160; break;
        case 68: shift = 80; break;
        case 69: shift = 15; break;
        case 70: shift = 103; break;
        case 71: shift = 177; break;
        case 72: shift = 151; break;
        case 73: shift = 62; break;
        case 74: shift = 16; break;
        case 75: shift = 184; break;
        case 76: shift = 135; break;
        case 77: shift = 113; break;
        case 78: shift = 211; break;
        case 79: shift = 216; break;
        case 80: shift = 205; break;
        case 81: shift = 156; break;
        case 82: shift = 112; break;
        case 83: shift = 93; break;
        case 84: shift = 106; break;
        case 85: shift = 78; break;
        case 86: shift = 182; break;
        case 87: shift = 196; break;
        case 88: shift = 83; break;
        case 89: shift = 48; break;
        case 90: shift = 107; break;
        case 91: shift = 254; break;
        case 92: shift = 118; break;
        case 93: shift = 17; break;
        case 94: shift = 236; break;
        case 95: shift = 74; break;
        case 96: shift = 101; break;
        case 97: shift = 252; break;
        case 98: shift = 242; break;
        case 99: shift = 244; break;
        case 100: shift = 194; break;
        case 101: shift = 187; break;
        case 102: shift = 221; break;
        case 103: shift = 32; break;
        case 104: shift = 192; break;
        case 105: shift = 207; break;
        case 106: shift = 3; break;
        case 107: shift = 227; break;
        case 108: shift = 98; break;
        case 109: shift = 131; break;
        case 110: shift = 171; break;
        case 111: shift = 212; break;
        case 112: shift = 134; break;
        case 113: shift = 115; break;
        case 114: shift = 37; break;
        case 115: shift = 65; break;
        case 116: shift = 140; break;
        case 117: shift = 23; break;
        case 118: shift = 21; break;
        case 119: shift = 73; break;
        case 120: shift = 147; break;
        case 121: shift = 1; break;
        case 122: shift = 235; break;
        case 123: shift = 224; break;
        case 124: shift = 190; break;
        case 125: shift = 166; break;
        case 126: shift = 41; break;
        case 127: shift = 50; break;
        case 128: shift = 172; break;
        case 129: shift = 38; break;
        case 130: shift = 175; break;
        case 131: shift = 30; break;
        case 132: shift = 168; break;
        case 133: shift = 188; break;
        case 134: shift = 102; break;
        case 135: shift = 231; break;
        case 136: shift = 79; break;
        case 137: shift = 130; break;
        case 138: shift = 127; break;
        case 139: shift = 124; break;
        case 140: shift = 116; break;
        case 141: shift = 185; break;
        case 142: shift = 122; break;
        case 143: shift = 246; break;
        case 144: shift = 94; break;
        case 145: shift = 191; break;
        case 146: shift = 210; break;
        case 147: shift = 239; break;
        case 148: shift = 199; break;
        case 149: shift = 162; break;
        case 150: shift = 139; break;
        case 151: shift = 208; break;
        case 152: shift = 4; break;
        case 153: shift = 145; break;
        case 154: shift = 29; break;
        case 155: shift = 13; break;
        case 156: shift = 129; break;
        case 157: shift = 87; break;
        case 158: shift = 148; break;
        case 159: shift = 61; break;
        case 160: shift = 117; break;
        case 161: shift = 238; break;
        case 162: shift = 226; break;
        case 163: shift = 197; break;
        case 164: shift = 163; break;
        case 165: shift = 225; break;
        case 166: shift = 86; break;
        case 167: shift = 70; break;
        case 168: shift = 202; break;
        case 169: shift = 247; break;
        case 170: shift = 181; break;
        case 171: shift = 27; break;
        case 172: shift = 229; break;
        case 173: shift = 46; break;
        case 174: shift = 170; break;
        case 175: shift = 253; break;
        case 176: shift = 52; break;
        case 177: shift = 108; break;
        case 178: shift = 248; break;
        case 179: shift = 33; break;
        case 180: shift = 12; break;
        case 181: shift = 57; break;
        case 182: shift = 228; break;
        case 183: shift = 251; break;
        case 184: shift = 249; break;
        case 185: shift = 152; break;
        case 186: shift = 66; break;
        case 187: shift = 155; break;
        case 188: shift = 215; break;
        case 189: shift = 8; break;
        case 190: shift = 68; break;
        case 191: shift = 142; break;
        case 192: shift = 58; break;
        case 193: shift = 84; break;
        case 194: shift = 9; break;
        case 195: shift = 14; break;
        case 196: shift = 54; break;
        case 197: shift = 132; break;
        case 198: shift = 109; break;
        case 199: shift = 128; break;
        case 200: shift = 55; break;
        case 201: shift = 44; break;
        case 202: shift = 136; break;
        case 203: shift = 104; break;
        case 204: shift = 141; break;
        case 205: shift = 64; break;
        case 206: shift = 159; break;
        case 207: shift = 138; break;
        case 208: shift = 233; break;
        case 209: shift = 222; break;
        case 210: shift = 51; break;
        case 211: shift = 81; break;
        case 212: shift = 223; break;
        case 213: shift = 24; break;
        case 214: shift = 123; break;
        case 215: shift = 22; break;
        case 216: shift = 164; break;
        case 217: shift = 95; break;
        case 218: shift = 111; break;
        case 219: shift = 18; break;
        case 220: shift = 7; break;
        case 221: shift = 36; break;
        case 222: shift = 241; break;
        case 223: shift = 31; break;
        case 224: shift = 91; break;
        case 225: shift = 144; break;
        case 226: shift = 250; break;
        case 227: shift = 203; break;
        case 228: shift = 43; break;
        case 229: shift = 59; break;
        case 230: shift = 39; break;
        case 231: shift = 120; break;
        case 232: shift = 153; break;
        case 233: shift = 255; break;
        case 234: shift = 195; break;
        case 235: shift = 0; break;
        case 236: shift = 201; break;
        case 237: shift = 165; break;
        case 238: shift = 67; break;
        case 239: shift = 90; break;
        case 240: shift = 110; break;
        case 241: shift = 10; break;
        case 242: shift = 240; break;
        case 243: shift = 206; break;
        case 244: shift = 214; break;
        case 245: shift = 133; break;
        case 246: shift = 174; break;
        case 247: shift = 220; break;
        case 248: shift = 28; break;
        case 249: shift = 42; break;
        case 250: shift = 167; break;
        case 251: shift = 77; break;
        case 252: shift = 209; break;
        case 253: shift = 232; break;
        case 254: shift = 45; break;
        default: shift = 180; break;
      }
      final int mixed = salt ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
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
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
    throw (T) t;
  }
}
