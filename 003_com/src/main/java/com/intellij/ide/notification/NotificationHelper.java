package com.intellij.ide.notification;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.buildinfo.NotificationActionHolder;
import com.intellij.ide.buildinfo.NotificationContext;
import com.intellij.ide.buildinfo.NotificationService;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notice.listener.NotificationListener;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.common.util.ValueHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class NotificationHelper {
  private static String[] names;
  private static final String[] encryptedStrings;
  private static final String[] decryptedCache;

  // Decodes the string table read by decrypt(): length-prefixed segments, each xored with a seed and a 7-step mask
  static {
    String[] decoded = new String[21];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    setNames(new String[5]);
    int segmentLength = 11;
    int position = -1;
    int seed = 48;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 61;
            break;
          case 1:
            mask = 15;
            break;
          case 2:
            mask = 35;
            break;
          case 3:
            mask = 106;
            break;
          case 4:
            mask = 50;
            break;
          case 5:
            mask = 88;
            break;
          default:
            mask = 79;
            break;
        }
        chars[index] = (char)(chars[index] ^ (seed ^ mask));
        index++;
      }
      while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < dataLength) {
        segmentLength = data.charAt(position);
      }
      else if (lastBlock) {
        break;
      }
      else {
        data = "";
        dataLength = data.length();
        segmentLength = 24;
        position = -1;
        seed = 107;
        lastBlock = true;
      }
    }
    encryptedStrings = decoded;
    decryptedCache = new String[21];
  }

  public static void applyTraversalKeys(JTextArea textArea, long timestamp) {
    Object[] forwardArgs = ReflectionBridge.args(KeyStroke.getKeyStroke(decrypt(1704303210 - (char) -23247, 1704303210 - (char) -3897, (int) timestamp)));
    Set forward = (Set)invokeUnwrapped(ReflectionBridge.method(-7824370759512996591L, timestamp), null, forwardArgs);
    textArea.setFocusTraversalKeys(0, forward);

    Object[] backwardArgs = ReflectionBridge.args(KeyStroke.getKeyStroke(decrypt(1704303210 - (char) -23246, -1704303210 - -(char) -25462, (int) timestamp)));
    Set backward = (Set)invokeUnwrapped(ReflectionBridge.method(-7824370759512996591L, timestamp), null, backwardArgs);
    textArea.setFocusTraversalKeys(1, backward);
  }

  public static void showNotification(@NlsContexts.NotificationTitle
                                      long timestamp,
                                      @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title,
                                      @NlsContexts.NotificationContent String message,
                                      NotificationType type) {
    long salt1 = timestamp ^ 0x789E2AA6F0B3L;
    long salt2 = timestamp ^ 0x6D1D0738A054L;
    long salt3 = timestamp ^ 0x36892C5E5E6BL;
    long salt4 = timestamp ^ 0x711A6AC96E78L;
    long salt5 = timestamp ^ 0xD1342C155C0L;
    long salt6 = timestamp ^ 0x7067577644DL;
    short keyPart1 = (short)(salt6 >>> 48);
    short keyPart2 = (short)(salt6 << 16 >>> 48);
    int keyPart3 = (int)(salt6 << 32 >>> 32);
    String[] names = getNames();
    NotificationService service = (NotificationService)invokeUnwrapped(ReflectionBridge.method(5639952690156773276L, timestamp), null,
                                                                       ReflectionBridge.args(title, salt1, message));
    Object[] contextArgs = names;
    if (timestamp >= 0L) {
      if (names != null && service == null) {
        // the message could not be parsed: show it as it is
        invokeUnwrapped(ReflectionBridge.method(5613004302912117827L, timestamp), null,
                        ReflectionBridge.args(salt2, title, message, type, (Function<Notification, Notification>)notification -> notification));
        return;
      }
      contextArgs = ReflectionBridge.args(salt3);
    }
    NotificationContext context = (NotificationContext)invokeUnwrapped(ReflectionBridge.method(5639602719396883145L, timestamp), service, contextArgs);
    String notificationTitle = (String)invokeUnwrapped(ReflectionBridge.method(5639648823049804302L, timestamp), service, ReflectionBridge.args(salt4));
    String notificationContent = (String)invokeUnwrapped(ReflectionBridge.method(5639755330810973861L, timestamp), service, ReflectionBridge.args(salt5));
    NotificationType notificationType;
    if (timestamp >= 0L && names != null && context == null) {
      notificationType = type;
    }
    else {
      Object[] typeArgs = timestamp < 0L ? names : ReflectionBridge.args(keyPart1, keyPart2, keyPart3);
      notificationType = (NotificationType)invokeUnwrapped(ReflectionBridge.method(5639830015500802515L, timestamp), context, typeArgs);
    }
    Function<Notification, Notification> transform = notification -> {
      long lambdaKey = 116805382416313L;
      long actionsKey = lambdaKey ^ 0x73a32649c2a6L;
      long actionKey = lambdaKey ^ 0x3bac27216780L;
      String[] lambdaNames = getNames();
      Object actions = invokeUnwrapped(ReflectionBridge.method(-6513416286516506131L, lambdaKey), service, ReflectionBridge.args(actionsKey));
      Iterator iterator = (Iterator)invokeUnwrapped(ReflectionBridge.method(-6420164232668010886L, lambdaKey), actions, ReflectionBridge.noArgs());
      while ((Boolean)invokeUnwrapped(ReflectionBridge.method(-6418576330386414865L, lambdaKey), iterator, ReflectionBridge.noArgs())) {
        NotificationActionHolder actionHolder =
          (NotificationActionHolder)invokeUnwrapped(ReflectionBridge.method(-6417782674620430370L, lambdaKey), iterator, ReflectionBridge.noArgs());
        NotificationAction action = (NotificationAction)invokeUnwrapped(ReflectionBridge.method(-6513811715040176022L, lambdaKey), actionHolder,
                                                                        ReflectionBridge.args((short)(actionKey >>> 48), (short)(actionKey << 16 >>> 48),
                                                                                              (int)(actionKey << 32 >>> 32)));
        Notification result = notification.addAction(action);
        if (lambdaNames == null) {
          return result;
        }
      }
      return notification;
    };
    invokeUnwrapped(ReflectionBridge.method(5613004302912117827L, timestamp), null,
                    ReflectionBridge.args(salt2, notificationTitle, notificationContent, notificationType, transform));
  }

  private static NotificationService parseService(@NlsContexts.NotificationTitle String title, long timestamp, String message) {
    String[] names = getNames();
    try {
      Element root = JDOMUtil.load(message);
      if (!decrypt(696243840 - (char) -512, 696112770 + (char) -466, (int) timestamp).equals(root.getName())) {
        return null;
      }
      Namespace namespace = root.getNamespace();
      String clientHref = root.getChildText(decrypt(696243840 - (char) -513, 696243840 - (char) -8756, (int) timestamp), namespace);
      String userName = clientHref;
      if (names != null) {
        if (clientHref == null) {
          return null;
        }
        userName = root.getChildText(decrypt(696243840 - (char) -518, 696243840 - (char) -8089, (int) timestamp), namespace);
      }
      String schemeName = root.getChildText(decrypt(696243840 - (char) -519, -696243840 - -(char) -6740, (int) timestamp), namespace);
      NotificationContext context;
      resolve:
      {
        boolean matches = decrypt(696243840 - (char) -516, -696112770 + -(char) -1475, (int) timestamp).equals(schemeName);
        if (timestamp >= 0L && names != null) {
          if (matches) {
            context = (NotificationContext)ReflectionBridge.field(-4687714981565161312L, timestamp).get(null);
            break resolve;
          }
          matches = decrypt(696243840 - (char) -517, 696243840 - (char) -9332, (int) timestamp).equals(schemeName);
        }
        if (names != null) {
          if (matches) {
            context = (NotificationContext)ReflectionBridge.field(-4687900744495606449L, timestamp).get(null);
            break resolve;
          }
          matches = decrypt(696243840 - (char) -522, -696112770 + -(char) -7863, (int) timestamp).equals(schemeName);
        }
        if (matches) {
          context = (NotificationContext)ReflectionBridge.field(-4687842113934361143L, timestamp).get(null);
          if (names != null) {
            break resolve;
          }
        }
        context = null;
      }
      Element actionsRoot = root.getChild(decrypt(696243840 - (char) -523, 696243840 - (char) -2071, (int) timestamp), namespace);
      Object actionsElements = actionsRoot;
      List actions;
      collect:
      {
        if (timestamp >= 0L) {
          if (actionsRoot != null) {
            actions = new ArrayList<>();
            List actionsLines = actionsRoot.getChildren(decrypt(696243840 - (char) -520, 696112770 + (char) -4001, (int) timestamp), namespace);
            Iterator iterator = (Iterator)invokeUnwrapped(ReflectionBridge.method(-4790177969721584687L, timestamp), actionsLines, ReflectionBridge.noArgs());
            while ((Boolean)invokeUnwrapped(ReflectionBridge.method(-4789984914265376379L, timestamp), iterator, ReflectionBridge.noArgs())) {
              Element element = (Element)invokeUnwrapped(ReflectionBridge.method(-4790325433533277004L, timestamp), iterator, ReflectionBridge.noArgs());
              String fragment = element.getChildText(decrypt(696243840 - (char) -521, -696243840 - -(char) -4773, (int) timestamp), namespace);
              if (names == null) {
                break collect;
              }
              if (fragment != null) {
                String data = element.getChildText(decrypt(696243840 - (char) -526, -696112770 + -(char) -9929, (int) timestamp), namespace);
                if (data != null) {
                  invokeUnwrapped(ReflectionBridge.method(-4792681856870985906L, timestamp), actions,
                                  ReflectionBridge.args(new ActionEntry(fragment, data)));
                }
              }
            }
            actionsElements = names;
            if (timestamp > 0L) {
              if (actionsElements != null) {
                break collect;
              }
              actionsElements = invokeUnwrapped(ReflectionBridge.method(-4796094018602656760L, timestamp), null, ReflectionBridge.noArgs());
            }
          }
          else {
            actionsElements = invokeUnwrapped(ReflectionBridge.method(-4796094018602656760L, timestamp), null, ReflectionBridge.noArgs());
          }
        }
        actions = (List)actionsElements;
      }
      return new ParsedNotification(context, userName, title, clientHref, actions);
    }
    catch (Throwable e) {
      return null;
    }
  }

  public static void dispatchListener(NotificationListener listener, long timestamp, NotificationService service) {
    long salt1 = timestamp ^ 0x77ed93c1cc59L;
    long salt2 = timestamp ^ 0x5f1d51aab6a7L;
    long salt3 = timestamp ^ 0x35c6105b5e9eL;
    long salt4 = timestamp ^ 0x49cf38536526L;
    long salt5 = timestamp ^ 0x725556cc6e8dL;
    long salt6 = timestamp ^ 0x43da0fe554abL;
    short keyPart1 = (short)(salt6 >>> 48);
    short keyPart2 = (short)(salt6 << 16 >>> 48);
    int keyPart3 = (int)(salt6 << 32 >>> 32);
    long salt7 = timestamp ^ 0x29c17daa90b2L;
    String[] names = getNames();
    boolean passNames = false;
    dialog:
    {
      int state = (Boolean)invokeUnwrapped(ReflectionBridge.method(9121258766811931921L, timestamp), listener, ReflectionBridge.args(salt1)) ? 1 : 0;
      if (names != null) {
        if (state == 0) {
          break dialog;
        }
        if (timestamp <= 0L) {
          passNames = true;
          break dialog;
        }
        state = (Integer)invokeUnwrapped(ReflectionBridge.method(9125950066570124511L, timestamp), service, ReflectionBridge.args(salt2));
      }
      if (timestamp > 0L) {
        if (state < 0) {
          break dialog;
        }
        state = InProductNotificationDialog.enabled() ? 1 : 0;
      }
      if (state == 0) {
        break dialog;
      }
      Application application = ApplicationManager.getApplication();
      Object[] laterArgs = ReflectionBridge.args((Runnable)() -> {
        long dialogKey = 58353383478259L;
        int level = (Integer)invokeUnwrapped(ReflectionBridge.method(-7939656352775359574L, dialogKey), service,
                                             ReflectionBridge.args(dialogKey ^ 0x10ba5c5159d2L));
        long messageTypeId = (Long)invokeUnwrapped(ReflectionBridge.method(-7890524352897296967L, dialogKey), null, ReflectionBridge.noArgs());
        InProductNotificationDialog dialog = new InProductNotificationDialog(null, level, messageTypeId);
        dialog.show();
        dialog.handleAction();
      }, ModalityState.nonModal());
      invokeUnwrapped(ReflectionBridge.method(9014732464148822739L, timestamp), application, laterArgs);
      if (names != null) {
        return;
      }
    }

    Object[] titleArgs = passNames ? names : ReflectionBridge.args(salt3);
    Object title = invokeUnwrapped(ReflectionBridge.method(9124937592813873896L, timestamp), service, titleArgs);
    Object content = invokeUnwrapped(ReflectionBridge.method(9124903399409106499L, timestamp), service, ReflectionBridge.args(salt4));
    Object context = invokeUnwrapped(ReflectionBridge.method(9125876242215098927L, timestamp), service, ReflectionBridge.args(salt5));
    Object type = invokeUnwrapped(ReflectionBridge.method(9125127756111210805L, timestamp), context, ReflectionBridge.args(keyPart1, keyPart2, keyPart3));

    Function<Notification, Notification> transform = notification -> {
      long lambdaKey = 59840427350260L;
      long actionsKey = lambdaKey ^ 0x2ff456703debL;
      long actionKey = lambdaKey ^ 0x67fb571898cdL;
      String[] lambdaNames = getNames();
      Object actions = invokeUnwrapped(ReflectionBridge.method(6545681010968325792L, lambdaKey), service, ReflectionBridge.args(actionsKey));
      Iterator iterator = (Iterator)invokeUnwrapped(ReflectionBridge.method(6461437251331971383L, lambdaKey), actions, ReflectionBridge.noArgs());
      while ((Boolean)invokeUnwrapped(ReflectionBridge.method(6458723178543816098L, lambdaKey), iterator, ReflectionBridge.noArgs())) {
        NotificationActionHolder actionHolder =
          (NotificationActionHolder)invokeUnwrapped(ReflectionBridge.method(6458769889030977683L, lambdaKey), iterator, ReflectionBridge.noArgs());
        NotificationAction action = (NotificationAction)invokeUnwrapped(ReflectionBridge.method(6545725420388050727L, lambdaKey), actionHolder,
                                                                        ReflectionBridge.args((short)(actionKey >>> 48), (short)(actionKey << 16 >>> 48),
                                                                                              (int)(actionKey << 32 >>> 32)));
        Notification result = notification.addAction(action);
        if (lambdaNames == null) {
          return result;
        }
      }
      return notification;
    };
    invokeUnwrapped(ReflectionBridge.method(9008080448202665125L, timestamp), null, ReflectionBridge.args(salt7, title, content, type, transform));
  }

  public static void showNotificationWithAction(@NlsContexts.NotificationTitle
                                                long timestamp,
                                                @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title,
                                                @NlsContexts.NotificationContent String message,
                                                NotificationType type,
                                                Function notificationAction) {
    long salt1 = timestamp ^ 0x342F8641BAB0L;
    ApplicationCallback callback = application -> {
      long callbackKey = 19371611512722L;
      long expireKey = callbackKey ^ 0x24c35b6ef25dL;
      long notificationKey = callbackKey ^ 0x3D18028C5F77L;
      // expires earlier notifications with the same type, title and content
      Predicate<Notification> sameNotification = notification -> {
        long predicateKey = 83358631544891L;
        String[] names = getNames();
        boolean matches = (Boolean)invokeUnwrapped(ReflectionBridge.method(5300636065886160501L, predicateKey), null,
                                                   ReflectionBridge.args(type, notification.getType()));
        if (names == null) {
          return matches;
        }
        if (!matches) {
          return false;
        }
        matches = (Boolean)invokeUnwrapped(ReflectionBridge.method(5300636065886160501L, predicateKey), null,
                                           ReflectionBridge.args(title, notification.getTitle()));
        if (!matches) {
          return false;
        }
        return (Boolean)invokeUnwrapped(ReflectionBridge.method(5300636065886160501L, predicateKey), null,
                                        ReflectionBridge.args(message, notification.getContent()));
      };
      invokeUnwrapped(ReflectionBridge.method(-2470529130100058451L, callbackKey), null, ReflectionBridge.args(sameNotification, expireKey));

      Object[] actionArgs = ReflectionBridge.args(new ProductNotification(title, notificationKey, message, type));
      Notification notificationWithNewAction =
        (Notification)invokeUnwrapped(ReflectionBridge.method(-2440481861831867438L, callbackKey), notificationAction, actionArgs);
      Notifications.Bus.notify(notificationWithNewAction);
    };
    invokeUnwrapped(ReflectionBridge.method(-1319938408523807724L, timestamp), null, ReflectionBridge.args(salt1, callback));
  }

  public static void expireMatching(Predicate matcher, long timestamp) {
    String[] names = getNames();
    NotificationsManager nm = NotificationsManager.getNotificationsManager();
    ProductNotification[] productNotifications = (ProductNotification[])nm.getNotificationsOfType(ProductNotification.class, null);
    int index = 0;
    while (index < productNotifications.length) {
      ProductNotification productNotification = productNotifications[index];
      if (timestamp > 0L && names != null) {
        if ((Boolean)invokeUnwrapped(ReflectionBridge.method(3198613989883007224L, timestamp), matcher, ReflectionBridge.args(productNotification))) {
          productNotification.expire();
        }
        index++;
      }
      if (names == null) {
        break;
      }
    }
  }

  public static void invokeConsumer(Consumer consumer, short keyHigh, short keyMid, Runnable runnable, int keyLow) {
    long id = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
    invokeUnwrapped(ReflectionBridge.method(5959829225595206415L, id), null,
                    ReflectionBridge.args(id ^ 0x637ED5D05ABL, new ConsumerTask(consumer, runnable)));
  }

  public static void invokeOnEdt(@NotNull long timestamp, @NotNull ApplicationCallback callback) {
    if (timestamp < 0L) {
      return;
    }
    SwingUtilities.invokeLater(() -> {
      long edtKey = 136148836726178L;
      long scheduleKey = edtKey ^ 0x5dd007ddb4f9L;
      long disposedKey = edtKey ^ 0x5ae5ce2a39a3L;
      String[] names = getNames();
      Application application = ApplicationManager.getApplication();
      // retries later until the application is ready
      if (names == null || application == null || !LoadingState.APP_READY.isOccurred()) {
        Runnable retry = () -> {
          long retryKey = 17826778850898L;
          invokeUnwrapped(ReflectionBridge.method(2866787729792405106L, retryKey), null,
                          ReflectionBridge.args(retryKey ^ 0x776d1c7370d6L, callback));
        };
        invokeUnwrapped(ReflectionBridge.method(-5222201792709938091L, edtKey), null,
                        ReflectionBridge.args(application == null ? 3000L : 100L, scheduleKey, retry));
        if (names != null) {
          return;
        }
      }
      if (application.isDisposed()) {
        invokeUnwrapped(ReflectionBridge.method(-5221955181091466162L, edtKey), callback, ReflectionBridge.args(disposedKey));
        if (names != null) {
          return;
        }
      }
      invokeUnwrapped(ReflectionBridge.method(-5443732321711452197L, edtKey), callback, ReflectionBridge.args(application));
    });
  }

  public static void executeAsync(@NotNull Runnable runnable, long timestamp) {
    if (timestamp < 0L) {
      return;
    }
    if (LoadingState.APP_READY.isOccurred()) {
      Application application = ApplicationManager.getApplication();
      if (timestamp <= 0L) {
        return;
      }
      if (application != null) {
        ExecutorService executor = AppExecutorUtil.getAppExecutorService();
        invokeUnwrapped(ReflectionBridge.method(1372213547524616482L, timestamp), executor, ReflectionBridge.args(runnable));
        return;
      }
    }
    ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
    Object[] scheduleArgs = ReflectionBridge.args((Runnable)() -> {
      long retryKey = 110277487161377L;
      invokeUnwrapped(ReflectionBridge.method(-998821239323344062L, retryKey), null, ReflectionBridge.args(runnable, retryKey ^ 0x39ABF670E2EFL));
    }, 3000L, TimeUnit.MILLISECONDS);
    invokeUnwrapped(ReflectionBridge.method(1414941061910317897L, timestamp), scheduler, scheduleArgs);
  }

  public static void executeWhenReady(@NotNull Runnable runnable, short keyHigh, short keyMid, int keyLow) {
    long id = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
    long idWithSalt = id ^ 0x479BF030C7DDL;
    if (keyHigh < 0) {
      return;
    }
    if (LoadingState.APP_READY.isOccurred()) {
      Application application = ApplicationManager.getApplication();
      if (keyMid < 0 || application != null) {
        if (keyMid >= 0) {
          application = ApplicationManager.getApplication();
        }
        if (application.isDisposed()) {
          runnable.run();
          return;
        }
        application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new DeferredRunListener(runnable));
        return;
      }
    }
    invokeUnwrapped(ReflectionBridge.method(-4277547283786971279L, id), null, ReflectionBridge.args(3000L, idWithSalt, (Runnable)() -> {
      long retryKey = 34522149120419L;
      long forwardedKey = retryKey ^ 0x7EFDB88EAF25L;
      invokeUnwrapped(ReflectionBridge.method(7553974601537609414L, retryKey), null,
                      ReflectionBridge.args(runnable,
                                            (short)(forwardedKey >>> 48),
                                            (short)(forwardedKey << 16 >>> 48),
                                            (int)(forwardedKey << 32 >>> 32)));
    }));
  }

  public static boolean invokeNonModal(Runnable runnable, short keyHigh, short keyMid, int keyLow) {
    long id = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
    long forwardedKey = id ^ 0x70D72D0C7660L;
    return (Boolean)invokeUnwrapped(ReflectionBridge.method(-347756188393655859L, id), null,
                                    ReflectionBridge.args((short)(forwardedKey >>> 48),
                                                          runnable,
                                                          (short)(forwardedKey << 16 >>> 48),
                                                          (int)(forwardedKey << 32 >>> 32),
                                                          ModalityState.nonModal()));
  }

  public static boolean invokeInModality(short keyHigh, @NotNull Runnable runnable, short keyMid, int keyLow, @NotNull ModalityState modalityState) {
    long id = (long)keyHigh << 48 | (long)keyMid << 48 >>> 16 | (long)keyLow << 32 >>> 32;
    long id2 = id ^ 0x4D38A64FBF25L;
    long id3 = id ^ 0x3455C5C8AE95L;
    ValueHolder executed = new ValueHolder<>(Boolean.TRUE, id2);
    EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
      long edtKey = 125187072095012L;
      long setKey = edtKey ^ 0xc7a5e280ac3L;
      String[] names = getNames();
      Application application = ApplicationManager.getApplication();
      if (application != null && !ModalityState.current().accepts(modalityState)) {
        invokeUnwrapped(ReflectionBridge.method(8151963906579654306L, edtKey), executed,
                        ReflectionBridge.args((short)(setKey >>> 48), (short)(setKey << 16 >>> 48), Boolean.FALSE, (int)(setKey << 32 >>> 32)));
        if (names != null) {
          return;
        }
      }
      runnable.run();
    });
    return (Boolean)invokeUnwrapped(ReflectionBridge.method(-8177228587077888507L, id), executed, ReflectionBridge.args(id3));
  }

  public static void setNames(String[] values) {
    names = values;
  }

  public static String[] getNames() {
    return names;
  }

  // Invokes a resolved method and rethrows whatever the invoked method threw, unwrapped
  private static Object invokeUnwrapped(Method method, Object target, Object[] arguments) {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      throw rethrow(e);
    }
  }

  // Decodes and caches an entry of the string table
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x6451) & 0xffff;
    if (decryptedCache[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 132; break;
        case 1: shift = 2; break;
        case 2: shift = 78; break;
        case 3: shift = 183; break;
        case 4: shift = 99; break;
        case 5: shift = 107; break;
        case 6: shift = 251; break;
        case 7: shift = 227; break;
        case 8: shift = 170; break;
        case 9: shift = 84; break;
        case 10: shift = 19; break;
        case 11: shift = 109; break;
        case 12: shift = 246; break;
        case 13: shift = 133; break;
        case 14: shift = 148; break;
        case 15: shift = 232; break;
        case 16: shift = 176; break;
        case 17: shift = 235; break;
        case 18: shift = 145; break;
        case 19: shift = 233; break;
        case 20: shift = 225; break;
        case 21: shift = 114; break;
        case 22: shift = 75; break;
        case 23: shift = 122; break;
        case 24: shift = 53; break;
        case 25: shift = 126; break;
        case 26: shift = 223; break;
        case 27: shift = 124; break;
        case 28: shift = 66; break;
        case 29: shift = 45; break;
        case 30: shift = 197; break;
        case 31: shift = 168; break;
        case 32: shift = 21; break;
        case 33: shift = 97; break;
        case 34: shift = 201; break;
        case 35: shift = 204; break;
        case 36: shift = 247; break;
        case 37: shift = 113; break;
        case 38: shift = 96; break;
        case 39: shift = 112; break;
        case 40: shift = 234; break;
        case 41: shift = 72; break;
        case 42: shift = 218; break;
        case 43: shift = 254; break;
        case 44: shift = 34; break;
        case 45: shift = 179; break;
        case 46: shift = 35; break;
        case 47: shift = 177; break;
        case 48: shift = 39; break;
        case 49: shift = 216; break;
        case 50: shift = 253; break;
        case 51: shift = 67; break;
        case 52: shift = 255; break;
        case 53: shift = 8; break;
        case 54: shift = 208; break;
        case 55: shift = 155; break;
        case 56: shift = 173; break;
        case 57: shift = 125; break;
        case 58: shift = 162; break;
        case 59: shift = 167; break;
        case 60: shift = 55; break;
        case 61: shift = 161; break;
        case 62: shift = 207; break;
        case 63: shift = 189; break;
        case 64: shift = 119; break;
        case 65: shift = 202; break;
        case 66: shift = 212; break;
        case 67: shift = 140; break;
        case 68: shift = 87; break;
        case 69: shift = 241; break;
        case 70: shift = 171; break;
        case 71: shift = 209; break;
        case 72: shift = 28; break;
        case 73: shift = 128; break;
        case 74: shift = 90; break;
        case 75: shift = 17; break;
        case 76: shift = 82; break;
        case 77: shift = 64; break;
        case 78: shift = 153; break;
        case 79: shift = 224; break;
        case 80: shift = 244; break;
        case 81: shift = 77; break;
        case 82: shift = 136; break;
        case 83: shift = 71; break;
        case 84: shift = 123; break;
        case 85: shift = 118; break;
        case 86: shift = 52; break;
        case 87: shift = 83; break;
        case 88: shift = 249; break;
        case 89: shift = 139; break;
        case 90: shift = 74; break;
        case 91: shift = 203; break;
        case 92: shift = 44; break;
        case 93: shift = 186; break;
        case 94: shift = 46; break;
        case 95: shift = 237; break;
        case 96: shift = 42; break;
        case 97: shift = 213; break;
        case 98: shift = 242; break;
        case 99: shift = 192; break;
        case 100: shift = 92; break;
        case 101: shift = 103; break;
        case 102: shift = 146; break;
        case 103: shift = 240; break;
        case 104: shift = 159; break;
        case 105: shift = 43; break;
        case 106: shift = 20; break;
        case 107: shift = 0; break;
        case 108: shift = 156; break;
        case 109: shift = 12; break;
        case 110: shift = 131; break;
        case 111: shift = 36; break;
        case 112: shift = 9; break;
        case 113: shift = 157; break;
        case 114: shift = 41; break;
        case 115: shift = 30; break;
        case 116: shift = 18; break;
        case 117: shift = 102; break;
        case 118: shift = 111; break;
        case 119: shift = 62; break;
        case 120: shift = 14; break;
        case 121: shift = 198; break;
        case 122: shift = 245; break;
        case 123: shift = 16; break;
        case 124: shift = 106; break;
        case 125: shift = 134; break;
        case 126: shift = 228; break;
        case 127: shift = 3; break;
        case 128: shift = 196; break;
        case 129: shift = 188; break;
        case 130: shift = 115; break;
        case 131: shift = 48; break;
        case 132: shift = 95; break;
        case 133: shift = 79; break;
        case 134: shift = 127; break;
        case 135: shift = 219; break;
        case 136: shift = 141; break;
        case 137: shift = 81; break;
        case 138: shift = 32; break;
        case 139: shift = 217; break;
        case 140: shift = 238; break;
        case 141: shift = 1; break;
        case 142: shift = 172; break;
        case 143: shift = 135; break;
        case 144: shift = 57; break;
        case 145: shift = 164; break;
        case 146: shift = 187; break;
        case 147: shift = 195; break;
        case 148: shift = 120; break;
        case 149: shift = 142; break;
        case 150: shift = 137; break;
        case 151: shift = 38; break;
        case 152: shift = 100; break;
        case 153: shift = 27; break;
        case 154: shift = 94; break;
        case 155: shift = 166; break;
        case 156: shift = 29; break;
        case 157: shift = 89; break;
        case 158: shift = 180; break;
        case 159: shift = 210; break;
        case 160: shift = 73; break;
        case 161: shift = 243; break;
        case 162: shift = 4; break;
        case 163: shift = 220; break;
        case 164: shift = 151; break;
        case 165: shift = 226; break;
        case 166: shift = 236; break;
        case 167: shift = 101; break;
        case 168: shift = 199; break;
        case 169: shift = 49; break;
        case 170: shift = 70; break;
        case 171: shift = 51; break;
        case 172: shift = 190; break;
        case 173: shift = 54; break;
        case 174: shift = 63; break;
        case 175: shift = 47; break;
        case 176: shift = 88; break;
        case 177: shift = 165; break;
        case 178: shift = 37; break;
        case 179: shift = 200; break;
        case 180: shift = 138; break;
        case 181: shift = 5; break;
        case 182: shift = 175; break;
        case 183: shift = 22; break;
        case 184: shift = 143; break;
        case 185: shift = 215; break;
        case 186: shift = 182; break;
        case 187: shift = 178; break;
        case 188: shift = 163; break;
        case 189: shift = 116; break;
        case 190: shift = 152; break;
        case 191: shift = 56; break;
        case 192: shift = 108; break;
        case 193: shift = 25; break;
        case 194: shift = 160; break;
        case 195: shift = 150; break;
        case 196: shift = 105; break;
        case 197: shift = 110; break;
        case 198: shift = 93; break;
        case 199: shift = 174; break;
        case 200: shift = 50; break;
        case 201: shift = 149; break;
        case 202: shift = 6; break;
        case 203: shift = 58; break;
        case 204: shift = 194; break;
        case 205: shift = 13; break;
        case 206: shift = 169; break;
        case 207: shift = 104; break;
        case 208: shift = 230; break;
        case 209: shift = 144; break;
        case 210: shift = 85; break;
        case 211: shift = 252; break;
        case 212: shift = 154; break;
        case 213: shift = 98; break;
        case 214: shift = 121; break;
        case 215: shift = 10; break;
        case 216: shift = 129; break;
        case 217: shift = 60; break;
        case 218: shift = 11; break;
        case 219: shift = 130; break;
        case 220: shift = 222; break;
        case 221: shift = 211; break;
        case 222: shift = 61; break;
        case 223: shift = 229; break;
        case 224: shift = 59; break;
        case 225: shift = 191; break;
        case 226: shift = 214; break;
        case 227: shift = 184; break;
        case 228: shift = 31; break;
        case 229: shift = 147; break;
        case 230: shift = 221; break;
        case 231: shift = 65; break;
        case 232: shift = 158; break;
        case 233: shift = 248; break;
        case 234: shift = 239; break;
        case 235: shift = 33; break;
        case 236: shift = 40; break;
        case 237: shift = 117; break;
        case 238: shift = 185; break;
        case 239: shift = 15; break;
        case 240: shift = 26; break;
        case 241: shift = 23; break;
        case 242: shift = 68; break;
        case 243: shift = 193; break;
        case 244: shift = 76; break;
        case 245: shift = 86; break;
        case 246: shift = 69; break;
        case 247: shift = 250; break;
        case 248: shift = 205; break;
        case 249: shift = 7; break;
        case 250: shift = 231; break;
        case 251: shift = 91; break;
        case 252: shift = 206; break;
        case 253: shift = 24; break;
        case 254: shift = 181; break;
        default: shift = 80; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedCache[slot] = new String(chars).intern();
    }
    return decryptedCache[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
