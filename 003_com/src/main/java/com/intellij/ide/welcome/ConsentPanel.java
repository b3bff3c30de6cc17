package com.intellij.ide.welcome;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.notification.ConsentTextPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.statistics.ConsentState;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import com.jetbrains.codeWithMe.model.MethodLookup;
import com.jetbrains.beans.Item;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Consent panel with an information card, an options card and a footer.
 * <p>
 * Most members are reached through {@link MethodLookup} by numeric keys; the key arguments of the
 * methods below are mixed into these lookups.
 */
public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;

  private final ConsentModel model;
  private ConsentSettings viewModel;
  private ConsentState controller;
  private final String title;
  private final Runnable onComplete;

  @Nullable
  private final ConsentWrapper consent;

  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    String[] strings = new String[39];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    outer:
    while (true) {
      int key = 101;
      offset++;
      String chunk = blob.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int pos = 0;
        do {
          int mask;
          switch (pos % 7) {
            case 0: mask = 44; break;
            case 1: mask = 119; break;
            case 2: mask = 19; break;
            case 3: mask = 80; break;
            case 4: mask = 63; break;
            case 5: mask = 99; break;
            default: mask = 64; break;
          }
          chars[pos] = (char) (chars[pos] ^ (key ^ mask));
          pos++;
        } while (pos < chars.length);
        String value = new String(chars).intern();
        if (mode == 0) {
          strings[count++] = value;
          if ((offset += chunkLength) < blobLength) {
            chunkLength = blob.charAt(offset);
          } else {
            break outer;
          }
        } else {
          strings[count++] = value;
          if ((offset += chunkLength) < blobLength) {
            chunkLength = blob.charAt(offset);
            continue outer;
          }
          // switch to the second block of strings
          blob = "";
          blobLength = "".length();
          chunkLength = '\u0006';
          offset = -1;
        }
        key = 79;
        offset++;
        chunk = blob.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(@NotNull ConsentModel model, @NotNull Runnable onComplete, short keyHigh, @NotNull @NlsSafe ConsentType initialState, short keyMiddle, @NotNull @NlsSafe String title, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long consentKey = key ^ 0x4cb352301576L;
      long wrapperKey = key ^ 0xea5e88de0ebL;
      long listenerKey = key ^ 0x61ee7839b9edL;
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMiddle = (int) (listenerKey << 16 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);
      long layoutKey = key ^ 0xa3cd29e6f5cL;
      int layoutKeyHigh = (int) (layoutKey >>> 48);
      int layoutKeyMiddle = (int) (layoutKey << 16 >>> 48);
      int layoutKeyLow = (int) (layoutKey << 32 >>> 32);

      this.title = title;
      this.model = model;
      this.onComplete = onComplete;

      Consent policy;
      if (initialState == (ConsentType) MethodLookup.field(6015924194106111109L, key).get(null)) {
        policy = null;
      }
      else {
        policy = (Consent) invoke(MethodLookup.method(5979774044985795734L, key), null, MethodLookup.args(consentKey));
      }
      this.consent = policy != null ? new ConsentWrapper(wrapperKey, policy) : null;

      // attach listener
      invoke(MethodLookup.method(5979934555519482741L, key), MethodLookup.field(6014849507632906737L, key).get(this),
             MethodLookup.args((short) listenerKeyHigh, (short) listenerKeyMiddle, new ConsentListener(this), listenerKeyLow));

      // build initial layout
      invoke(MethodLookup.method(6015824718232337848L, key), this,
             MethodLookup.args(initialState, (short) layoutKeyHigh, (short) layoutKeyMiddle, layoutKeyLow));
      setBackground(JBColor.background());

      ConsentHelper helper = new ConsentHelper(this);
      invoke(MethodLookup.method(5979934555519482741L, key), model,
             MethodLookup.args((short) listenerKeyHigh, (short) listenerKeyMiddle, helper, listenerKeyLow));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void dispose() {
    try {
      long key = 23632561057373L;
      long checkKey = key ^ 0x61c186eaf97bL;
      long saveKey = key ^ 0x6f9b42ba40c9L;
      int saveKeyHigh = (int) (saveKey >>> 48);
      int saveKeyMiddle = (int) (saveKey << 16 >>> 48);
      int saveKeyLow = (int) (saveKey << 32 >>> 32);
      long applyKey = key ^ 0x6f9b42ba40c9L;
      int applyKeyHigh = (int) (applyKey >>> 48);
      int applyKeyMiddle = (int) (applyKey << 16 >>> 48);
      int applyKeyLow = (int) (applyKey << 32 >>> 32);

      if ((Boolean) invoke(MethodLookup.method(3300037010971729286L, key), null,
                           MethodLookup.args(MethodLookup.field(3300600875600288101L, key).get(this), checkKey))) {
        invoke(MethodLookup.method(3300686030869558847L, key), MethodLookup.field(3300600875600288101L, key).get(this),
               MethodLookup.args((short) saveKeyHigh, (short) saveKeyMiddle, saveKeyLow));
      }
      ConsentSettings settings = (ConsentSettings) MethodLookup.field(3300141101594728105L, key).get(this);
      if ((Boolean) invoke(MethodLookup.method(3300037010971729286L, key), null, MethodLookup.args(settings, checkKey))) {
        settings = (ConsentSettings) MethodLookup.field(3300141101594728105L, key).get(this);
        invoke(MethodLookup.method(3297826232443896523L, key), settings,
               MethodLookup.args((short) applyKeyHigh, (short) applyKeyMiddle, applyKeyLow));
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void buildLayout(ConsentType initialState, short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long separatorKey = key ^ 0x37cf603f68a1L;
      long headingKey = key ^ 0x353b21f48d42L;
      long listenerKey = key ^ 0xf247946740eL;
      long infoKey = key ^ 0x55003d7f485cL;
      int infoKeyHigh = (int) (infoKey >>> 48);
      int infoKeyMiddle = (int) (infoKey << 16 >>> 48);
      int infoKeyLow = (int) (infoKey << 32 >>> 32);
      long optionsKey = key ^ 0x2365e6b3fa1fL;
      long footerKey = key ^ 0x50516f812a43L;
      long cardKey = key ^ 0x68322d6d5f4fL;
      long actionKey = key ^ 0x6bd2aaa7d6b1L;
      int actionKeyHigh = (int) (actionKey >>> 48);
      int actionKeyMiddle = (int) (actionKey << 16 >>> 48);
      int actionKeyLow = (int) (actionKey << 32 >>> 32);

      setLayout(new GridBagLayout());
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = 0;
      gc.gridy = 0;
      gc.fill = GridBagConstraints.NONE;
      gc.anchor = GridBagConstraints.CENTER;
      gc.weightx = 1;
      gc.insets = JBInsets.emptyInsets();

      gc.fill = GridBagConstraints.HORIZONTAL;
      JComponent separator = (JComponent) invoke(MethodLookup.method(4333327875406789026L, key), this, MethodLookup.args(separatorKey));
      add(separator, gc);
      gc.fill = GridBagConstraints.NONE;

      final Icon lowIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      final Icon bigIcon = AllIcons.General.SuccessLogin;

      final JLabel picture = new JLabel();
      if (lowIcon != null) {
        gc.gridy++;
        gc.insets = JBUI.insetsBottom(24);
        picture.setIcon(lowIcon);
        add(picture, gc);
      }

      gc.gridy++;
      gc.insets = JBInsets.emptyInsets();

      final String headingText = (String) invoke(MethodLookup.method(4333406858844940965L, key), initialState,
                                                 MethodLookup.args(MethodLookup.field(4333580709069029133L, key).get(this), headingKey));
      final JLabel heading = new JLabel(headingText);
      heading.setFont(JBFont.h1());
      add(heading, gc);

      invoke(MethodLookup.method(4435396176949290393L, key), MethodLookup.field(4333874608109973165L, key).get(this), MethodLookup.args(
        (KindChangeListener) kind -> {
          try {
            long kindKey = 118563694523474L;
            picture.setIcon(kind == (ConsentKind) MethodLookup.field(3897709118320085300L, kindKey).get(null) ? bigIcon : lowIcon);
            heading.setText(kind == (ConsentKind) MethodLookup.field(3897709118320085300L, kindKey).get(null)
                            ? IdeBundle.message(decode(-1122352410 - -24590, 1122352410 - 32752, (int) kindKey),
                                                (String) MethodLookup.field(4019126390105208040L, kindKey).get(this))
                            : headingText);
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, listenerKey));

      final JComponent infoPanel = (JComponent) invoke(MethodLookup.method(4333502842928803546L, key), this,
                                                       MethodLookup.args((short) infoKeyHigh, (short) infoKeyMiddle, infoKeyLow));
      final JComponent optionsPanel = (JComponent) invoke(MethodLookup.method(4333101455433085747L, key), this, MethodLookup.args(optionsKey));
      final JComponent footer = (JComponent) invoke(MethodLookup.method(4333037098181395758L, key), this, MethodLookup.args(footerKey));

      final CardLayout layout = new CardLayout();
      final JPanel panel = new JPanel(layout);
      panel.setOpaque(false);
      panel.add(((ConsentKind) MethodLookup.field(4464081493182293560L, key).get(null)).name(), infoPanel);
      panel.add(((ConsentKind) MethodLookup.field(4463708603816084177L, key).get(null)).name(), optionsPanel);
      panel.add(decode(957335280 - 7655, 957335280 + 8343, (int) key), footer);
      String initialCard = (String) invoke(MethodLookup.method(4333300215604815268L, key), initialState,
                                           MethodLookup.args(cardKey, MethodLookup.field(4333874608109973165L, key).get(this)));
      layout.show(panel, initialCard);

      if (initialState == (ConsentType) MethodLookup.field(4441074963741070712L, key).get(null)) {
        invoke(MethodLookup.method(4440818575410467881L, key), MethodLookup.field(4333874608109973165L, key).get(this),
               MethodLookup.args((short) actionKeyHigh, (short) actionKeyMiddle, new ConsentAction(this), actionKeyLow));
      }
      else {
        ConsentCardSwitcher switcher = new ConsentCardSwitcher(this, layout, panel);
        invoke(MethodLookup.method(4440818575410467881L, key), MethodLookup.field(4333874608109973165L, key).get(this),
               MethodLookup.args((short) actionKeyHigh, (short) actionKeyMiddle, switcher, actionKeyLow));
        invoke(MethodLookup.method(4435396176949290393L, key), MethodLookup.field(4333874608109973165L, key).get(this),
               MethodLookup.args(switcher, listenerKey));
      }

      gc.gridy++;
      gc.fill = GridBagConstraints.BOTH;
      gc.weighty = 1;

      add(panel, gc);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createActionLinkBox(long key) {
    try {
      long listenerKey = key ^ 0x5c1dca98be10L;
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMiddle = (int) (listenerKey << 16 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);

      var box = JBBox.createHorizontalBox();
      box.setMinimumSize(new Dimension(0, 75));
      box.setPreferredSize(new Dimension(0, 75));
      box.setOpaque(false);
      var button = new ActionLink(IdeBundle.message(decode(1496426190 - (char) -6875, 1496426190 - (char) -11238, (int) key)), event -> {
        try {
          long handlerKey = 100560764740942L;
          long checkKey = handlerKey ^ 0x2fca442bf268L;
          long redoKey = handlerKey ^ 0x2190807b4bdaL;
          int redoKeyHigh = (int) (redoKey >>> 48);
          int redoKeyMiddle = (int) (redoKey << 16 >>> 48);
          int redoKeyLow = (int) (redoKey << 32 >>> 32);
          ConsentSettings settings = (ConsentSettings) MethodLookup.field(2801022171562466746L, handlerKey).get(this);
          if (!((Boolean) invoke(MethodLookup.method(2801054416069564053L, handlerKey), null, MethodLookup.args(settings, checkKey)))) {
            return;
          }
          settings = (ConsentSettings) MethodLookup.field(2801022171562466746L, handlerKey).get(this);
          invoke(MethodLookup.method(2798834849963149784L, handlerKey), settings,
                 MethodLookup.args((short) redoKeyHigh, (short) redoKeyMiddle, redoKeyLow));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      button.setVisible(false);
      button.setBorder(JBUI.Borders.empty(12));
      button.setAlignmentX(Component.LEFT_ALIGNMENT);
      button.setAlignmentY(Component.TOP_ALIGNMENT);

      invoke(MethodLookup.method(6125391614080941192L, key), MethodLookup.field(6090049985016333836L, key).get(this),
             MethodLookup.args((short) listenerKeyHigh, (short) listenerKeyMiddle, new ConsentInputListener(this, button), listenerKeyLow));

      box.add(button);
      return box;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createButtonPanel(long key) {
    try {
      long buttonKey = key ^ 0x8d885a8ebc3L;
      long noticeKey = key ^ 0x2b3efef013b3L;

      JPanel buttonPanel = new JPanel(new GridBagLayout());
      buttonPanel.setOpaque(false);

      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = 0;
      gc.gridy = 0;
      gc.fill = GridBagConstraints.NONE;
      gc.anchor = GridBagConstraints.CENTER;
      gc.weightx = 1;
      gc.insets = JBUI.insetsTop(22);
      if ((ConsentWrapper) MethodLookup.field(-4161761112626869194L, key).get(this) != null) {
        buttonPanel.add((ConsentWrapper) MethodLookup.field(-4161761112626869194L, key).get(this), gc);
      }
      else {
        buttonPanel.add(Box.createVerticalStrut(40), gc);
      }
      gc.gridy++;
      gc.insets = JBUI.insetsTop(26);

      JButton buttonOld = (JButton) invoke(MethodLookup.method(-4162004823912849387L, key), null, MethodLookup.args(
        IdeBundle.message(decode(-541319100 - -13008, -541319100 - -14154, (int) key)), (ActionListener) event -> {
          try {
            long handlerKey = 114686113283587L;
            invoke(MethodLookup.method(-173171889397580985L, handlerKey), this, MethodLookup.args(handlerKey ^ 0x4452745ad8b3L));
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, buttonKey));
      buttonOld.setPreferredSize(new JBDimension(121, 38));
      buttonOld.setMinimumSize(new JBDimension(121, 38));
      buttonPanel.add(buttonOld, gc);

      gc.gridy++;
      gc.weighty = 1;
      gc.insets = JBInsets.emptyInsets();
      buttonPanel.add(Box.createGlue(), gc);

      gc.gridy++;
      gc.weighty = 0;
      gc.anchor = GridBagConstraints.WEST;
      gc.insets = JBUI.insets(0, 20, 20, 0);
      final ConsentTextPanel panel = new ConsentTextPanel((ConsentModel) MethodLookup.field(-4162979053784460110L, key).get(this), noticeKey);
      panel.setOpaque(false);
      buttonPanel.add(panel, gc);
      return buttonPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void finishConsent(long key) {
    try {
      long applyKey = key ^ 0x11d1ebf59e1cL;
      if ((ConsentWrapper) MethodLookup.field(2676869240744881966L, key).get(this) != null) {
        invoke(MethodLookup.method(2677175867617373648L, key), MethodLookup.field(2676869240744881966L, key).get(this),
               MethodLookup.args(applyKey));
      }
      ((Runnable) MethodLookup.field(2677206471157657420L, key).get(this)).run();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createInputPanel(long key) {
    try {
      long buttonKey = key ^ 0x7bec0c9a3b9fL;
      long listenerKey = key ^ 0x3b83c526fcf2L;
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMiddle = (int) (listenerKey << 16 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);

      final JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBag bag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultWeightX(1.0)
        .setDefaultInsets(JBInsets.emptyInsets());

      JEditorPane notice = new JEditorPane();
      notice.setEditable(false);
      notice.setContentType(decode(1452124530 + (char) -9769, 1452124530 + (char) -7078, (int) key));
      notice.setOpaque(false);

      // Add a link listener
      notice.addHyperlinkListener(new ConsentLinkListener(this, notice));
      notice.setAlignmentX(Component.CENTER_ALIGNMENT);

      JBTextField field = new JBTextField();
      invoke(MethodLookup.method(1612970928319275139L, key), null, MethodLookup.args(field));
      field.setAlignmentX(Component.CENTER_ALIGNMENT);
      field.getEmptyText().setText(IdeBundle.message(decode(1452124530 + (char) -9764, -1452124530 + -(char) -3461, (int) key)));
      field.setOpaque(false);
      field.addKeyListener(new ConsentKeyListener(this, field));
      field.getDocument().addDocumentListener(new ConsentDocumentListener(this, field));

      var button = (JButton) invoke(MethodLookup.method(1612822606128656457L, key), null, MethodLookup.args(
        IdeBundle.message(decode(1452124530 + (char) -9763, -1452124530 + -(char) -8645, (int) key)), (ActionListener) event -> {
          try {
            long handlerKey = 29267621314627L;
            invoke(MethodLookup.method(277111873649441879L, handlerKey), this, MethodLookup.args(field, handlerKey ^ 0x53a2e19fecccL));
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, buttonKey));
      button.setPreferredSize(new JBDimension(121, 38));
      button.setMinimumSize(new JBDimension(121, 38));

      invoke(MethodLookup.method(1721400516208836202L, key), MethodLookup.field(1614069531485652206L, key).get(this),
             MethodLookup.args((short) listenerKeyHigh, (short) listenerKeyMiddle, new ConsentInputListener2(this, notice, field, button), listenerKeyLow));

      invoke(MethodLookup.method(1721400516208836202L, key), MethodLookup.field(1614069531485652206L, key).get(this),
             MethodLookup.args((short) listenerKeyHigh, (short) listenerKeyMiddle, new ConsentFieldListener(this, field), listenerKeyLow));

      panel.add(notice, bag.nextLine().next().insets(20,120,0,120));
      panel.add(field, bag.nextLine().next().insets(22,150,0,150));
      panel.add(button, bag.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));

      panel.add(Box.createVerticalGlue(), bag.nextLine().next().weighty(1.0));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void submitInput(JTextComponent field, long key) {
    try {
      long checkKey = key ^ 0x3d8363313ba9L;
      long labelKey = key ^ 0x6e48a22e13dL;
      long textKey = key ^ 0x3a981e7e0f7eL;
      long sourceKey = key ^ 0x44df5beb7bf8L;
      int sourceKeyHigh = (int) (sourceKey >>> 48);
      int sourceKeyMiddle = (int) (sourceKey << 16 >>> 48);
      int sourceKeyLow = (int) (sourceKey << 32 >>> 32);
      long postKey = key ^ 0x677f39f868a1L;
      int postKeyHigh = (int) (postKey >>> 48);
      int postKeyMiddle = (int) (postKey << 16 >>> 48);
      int postKeyLow = (int) (postKey << 32 >>> 32);

      ConsentSettings settings = (ConsentSettings) MethodLookup.field(-1216490206633159557L, key).get(this);
      if (!((Boolean) invoke(MethodLookup.method(-1216453005566058668L, key), null, MethodLookup.args(settings, checkKey)))) {
        invoke(MethodLookup.method(-1216317492161284113L, key), null, MethodLookup.args(
          labelKey, field, IdeBundle.message(decode(2018215860 + (char) -3453, 2018215860 + (char) -17825, (int) key))));
        return;
      }
      settings = (ConsentSettings) MethodLookup.field(-1216490206633159557L, key).get(this);
      invoke(MethodLookup.method(-1216392156437155930L, key), settings, MethodLookup.args(textKey, field.getText().trim()));
      Object source = invoke(MethodLookup.method(-1357367261523954119L, key), null,
                             MethodLookup.args((short) sourceKeyHigh, (short) sourceKeyMiddle, sourceKeyLow));
      invoke(MethodLookup.method(-1216743542452413820L, key), source, MethodLookup.args((short) postKeyHigh, (short) postKeyMiddle, postKeyLow));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void setComponentLabel(long key, @Nls @Nullable JComponent component, @Nls @Nullable String label) {
    try {
      component.putClientProperty(decode(-227668590 - -(char) -29319, -227668590 - -(char) -6848, (int) key),
                                  label != null ? decode(-227668590 - -(char) -29326, 227668590 - 31486, (int) key) : null);
      component.putClientProperty(decode(-227668590 - -(char) -29325, 227668590 - (char) -30615, (int) key), label);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createFooterPanel(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long focusKey = key ^ 0x4a6ac30212ddL;
      int focusKeyHigh = (int) (focusKey >>> 48);
      int focusKeyMiddle = (int) (focusKey << 16 >>> 48);
      int focusKeyLow = (int) (focusKey << 32 >>> 32);
      long listenerKey = key ^ 0x3ed297d89eedL;
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMiddle = (int) (listenerKey << 16 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);

      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBag bag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.NONE)
        .setDefaultWeightX(0, 1.0)
        .setDefaultWeightX(1, 0.0)
        .setDefaultWeightX(2, 1.0)
        .setDefaultWeightY(0.0);

      JComponent focus = (JComponent) invoke(MethodLookup.method(8392708066390639906L, key), this,
                                             MethodLookup.args((short) focusKeyHigh, (short) focusKeyMiddle, focusKeyLow));

      JLabel focusLabel = new JLabel(IdeBundle.message(decode(74447760 + (char) -6705, 74447760 + (char) -15083, (int) key)));
      focusLabel.setForeground((Color) MethodLookup.field(8392616799060231832L, key).get(null));
      ActionLink focusLink = new ActionLink(IdeBundle.message(decode(74447760 + (char) -6706, -74447760 + -(char) -24082, (int) key)), event -> {
        try {
          long linkKey = 138906598100489L;
          ExecutorService executor = AppExecutorUtil.getAppExecutorService();
          // the address is fetched and opened off the event thread
          invoke(MethodLookup.method(-3473340437844775451L, linkKey), executor, MethodLookup.args((Runnable) () -> {
            try {
              long browseKey = 109699122899213L;
              long urlKey = browseKey ^ 0x25ab892c3fa9L;
              int urlKeyHigh = (int) (urlKey >>> 48);
              int urlKeyMiddle = (int) (urlKey << 16 >>> 48);
              int urlKeyLow = (int) (urlKey << 32 >>> 32);
              try {
                String url = (String) invoke(MethodLookup.method(-6099442560871596433L, browseKey), null,
                                             MethodLookup.args((short) urlKeyHigh, (short) urlKeyMiddle, urlKeyLow));
                BrowserUtil.browse(url);
              }
              catch (IOException e) {
                ((Logger) MethodLookup.field(-6154420551360277413L, browseKey).get(null))
                  .error(decode(-1363259070 - -(char) -4510, 1363259070 - (char) -7234, (int) browseKey), e);
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      ActionLink privacyLink = new ActionLink(IdeBundle.message(decode(74447760 + (char) -6711, -74447760 + -(char) -11472, (int) key)),
                                              event -> BrowserUtil.browse(decode(36044250 - (char) -25679, -36044250 - -(char) -17272, (int) 7383012799617L)));

      JLabel lowLabel = new JLabel(IdeBundle.message(decode(74447760 + (char) -6712, 74447760 + (char) -900, (int) key)),
                                   AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);

      var confirmLink = new ActionLink(IdeBundle.message(decode(74447760 + (char) -6709, 74447760 + (char) -26016, (int) key)), event -> {
        try {
          long confirmKey = 2351816789494L;
          long checkKey = confirmKey ^ 0x769c77b69ad0L;
          long saveKey = confirmKey ^ 0x78c6b3e62362L;
          int saveKeyHigh = (int) (saveKey >>> 48);
          int saveKeyMiddle = (int) (saveKey << 16 >>> 48);
          int saveKeyLow = (int) (saveKey << 32 >>> 32);
          long sourceKey = confirmKey ^ 0xfc04f6cda81L;
          int sourceKeyHigh = (int) (sourceKey >>> 48);
          int sourceKeyMiddle = (int) (sourceKey << 16 >>> 48);
          int sourceKeyLow = (int) (sourceKey << 32 >>> 32);
          long restartKey = confirmKey ^ 0x259ed852db69L;
          long changeKey = confirmKey ^ 0x378ee66e57d0L;

          if ((Boolean) invoke(MethodLookup.method(5649485840955538989L, confirmKey), null,
                               MethodLookup.args(MethodLookup.field(5648921718818077390L, confirmKey).get(this), checkKey))) {
            invoke(MethodLookup.method(5649047927005287828L, confirmKey), MethodLookup.field(5648921718818077390L, confirmKey).get(this),
                   MethodLookup.args((short) saveKeyHigh, (short) saveKeyMiddle, saveKeyLow));
          }
          Object source = invoke(MethodLookup.method(5499144415385032512L, confirmKey), null,
                                 MethodLookup.args((short) sourceKeyHigh, (short) sourceKeyMiddle, sourceKeyLow));
          invoke(MethodLookup.method(5738493124069198240L, confirmKey), source, MethodLookup.args(restartKey));
          invoke(MethodLookup.method(5755822672026374746L, confirmKey), MethodLookup.field(5648741613971610860L, confirmKey).get(this),
                 MethodLookup.args(true, null, changeKey));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      var greenPanel = JBBox.createHorizontalBox();
      greenPanel.add(lowLabel);
      greenPanel.add(Box.createHorizontalStrut(5));
      greenPanel.add(confirmLink);
      greenPanel.setVisible(false);
      invoke(MethodLookup.method(8501848280914943093L, key), MethodLookup.field(8392835032590690033L, key).get(this),
             MethodLookup.args((short) listenerKeyHigh, (short) listenerKeyMiddle, new ConsentProgressListener(this, greenPanel), listenerKeyLow));

      var topLabel = JBBox.createHorizontalBox();
      topLabel.add(focusLabel);
      topLabel.add(Box.createHorizontalStrut(5));
      topLabel.add(focusLink);
      topLabel.setBorder(JBUI.Borders.empty());

      panel.add(Box.createHorizontalGlue(), bag.nextLine().next());
      panel.add(focus, bag.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), bag.next());

      panel.add(topLabel, bag.nextLine().next().coverLine(3).insetTop(22));
      panel.add(greenPanel, bag.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), bag.nextLine().next().coverLine(3).weighty(1.0));
      panel.add(privacyLink, bag.nextLine().next().coverLine(3).insetBottom(16));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean isPending(ConsentItem consent, long key) {
    try {
      long stateKey = key ^ 0x5f8413df413fL;
      return consent != null && !((Boolean) invoke(MethodLookup.method(-3158967437165318056L, key), consent, MethodLookup.args(stateKey)));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JComponent createOptionsPanel(short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long buttonKey = key ^ 0x34d79d664b5dL;
      long loadKey = key ^ 0x6ee1d0beccdL;

      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());

      GridBag bag = new GridBag().setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL).setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
      var button = (JButton) invoke(MethodLookup.method(7395942647006281867L, key), null, MethodLookup.args(
        IdeBundle.message(decode(-948815730 - -(char) -17671, 948815730 - 21136, (int) key)), (ActionListener) event -> {
          try {
            long handlerKey = 69772190884832L;
            invoke(MethodLookup.method(2340404522806087980L, handlerKey), this, MethodLookup.args(null, event, handlerKey ^ 0x440809b82303L));
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, buttonKey));
      button.setPreferredSize(new JBDimension(230, 38));
      button.setMinimumSize(new JBDimension(230, 38));
      panel.add(button, bag.nextLine().next());
      // options and modules
      invoke(MethodLookup.method(7395165167018931883L, key), this, MethodLookup.args((Consumer<List>) list -> {
        try {
          long listKey = 36779431277072L;
          long separatorKey = listKey ^ 0xa26526824b4L;
          long boxKey = listKey ^ 0x5f9e4f07b99cL;
          int boxKeyHigh = (int) (boxKey >>> 48);
          int boxKeyMiddle = (int) (boxKey << 16 >>> 48);
          int boxKeyLow = (int) (boxKey << 32 >>> 32);
          if (!((Boolean) invoke(MethodLookup.method(-5508797972789225852L, listKey), list, MethodLookup.noArgs()))) {
            JComponent separator = (JComponent) invoke(MethodLookup.method(-5656346684053262129L, listKey), null, MethodLookup.args(separatorKey));
            panel.add(separator, bag.nextLine().next().insets(5,0,5,0));
            JBBox box = (JBBox) invoke(MethodLookup.method(-5656256009279727678L, listKey), null,
                                       MethodLookup.args((short) boxKeyHigh, (short) boxKeyMiddle, boxKeyLow));
            list.forEach((Consumer<Pair>) option -> {
              try {
                long optionKey = 126051574925935L;
                long buttonOptionKey = optionKey ^ 0x5f52378bb2e9L;
                int buttonOptionKeyHigh = (int) (buttonOptionKey >>> 48);
                int buttonOptionKeyMiddle = (int) (buttonOptionKey << 16 >>> 48);
                int buttonOptionKeyLow = (int) (buttonOptionKey << 32 >>> 32);
                if (box.getComponentCount() > 0) {
                  box.add(Box.createHorizontalGlue());
                }
                JComponent component = (JComponent) invoke(MethodLookup.method(-3894383241451676284L, optionKey), this, MethodLookup.args(
                  (Item) option.first, (short) buttonOptionKeyHigh, (short) buttonOptionKeyMiddle, buttonOptionKeyLow, (Image) option.second));
                box.add(component);
              }
              catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            panel.add(box, bag.nextLine().next());

            revalidate();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, loadKey));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBBox createSpacerBox(short keyHigh, short keyMiddle, int keyLow) {
    return new ConsentSpacer(0);
  }

  private JComponent createIconButton(Item item, short keyHigh, short keyMiddle, int keyLow, Image image) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long nameKey = key ^ 0x6550a768aa92L;

      JButton button = new ConsentButton(this);

      button.getAccessibleContext().setAccessibleName((String) invoke(MethodLookup.method(8871959975276168774L, key), item, MethodLookup.args(nameKey)));
      Icon icon = image != null ? new ImageIcon(image) : AllIcons.General.NotificationWarning;
      button.setIcon(icon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      button.setContentAreaFilled(false);
      button.addActionListener(event -> {
        try {
          long handlerKey = 67495190158937L;
          invoke(MethodLookup.method(6756467705133493397L, handlerKey), this, MethodLookup.args(item, event, handlerKey ^ 0x461fe1ca5ebaL));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      var size = button.getPreferredSize();
      size.width = 30;
      button.setPreferredSize(size);

      return button;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void loadConsents(@SuppressWarnings("rawtypes") Consumer complete, long key) {
    try {
      long listKey = key ^ 0x2d632115778fL;
      int listKeyHigh = (int) (listKey >>> 48);
      int listKeyMiddle = (int) (listKey << 16 >>> 48);
      int listKeyLow = (int) (listKey << 32 >>> 32);

      // icons are loaded on a pooled thread, the result is handed over on the EDT
      Object request = invoke(MethodLookup.method(-8474839988260869074L, key), MethodLookup.field(-8473212110920460063L, key).get(this),
                              MethodLookup.args((short) listKeyHigh, (short) listKeyMiddle, listKeyLow));
      Object timed = invoke(MethodLookup.method(-8474920313307372705L, key), request, MethodLookup.args(5000L, TimeUnit.MILLISECONDS));
      Object guarded = invoke(MethodLookup.method(-8474664223893729108L, key), timed, MethodLookup.args((Function<Throwable, List>) error -> {
        try {
          long fallbackKey = 50086294487192L;
          return (List) invoke(MethodLookup.method(-9134511035411849149L, fallbackKey), null, MethodLookup.noArgs());
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }));
      Object mapped = invoke(MethodLookup.method(-8474755391120526771L, key), guarded, MethodLookup.args(
        (Function<List, List>) list -> ContainerUtil.map(list, item -> toIconPair((Item) item)), AppExecutorUtil.getAppExecutorService()));
      invoke(MethodLookup.method(-8388186037467102421L, key), mapped, MethodLookup.args(complete, EdtExecutorService.getInstance()));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Image loadIcon(Item item, long key) {
    try {
      long darkKey = key ^ 0x4d4fc6bc449aL;
      long lightKey = key ^ 0x29498f00ecebL;
      String url = UIUtil.isUnderDarcula()
                   ? (String) invoke(MethodLookup.method(-2453990201909227158L, key), item, MethodLookup.args(darkKey))
                   : (String) invoke(MethodLookup.method(-2453785845087268878L, key), item, MethodLookup.args(lightKey));

      try {
        if (url.equals(decode(-1625136930 - 6168, 1625136930 + 6601, (int) key))) {
          // built-in image instead of a remote one
          String header = decode(-1625136930 - 6167, 1625136930 + 6754, (int) key);
          return SVGLoader.load(new ByteArrayInputStream(header.getBytes(StandardCharsets.UTF_8)), 1.0F);
        }
        return SVGLoader.load(new URL(url), 1.0F);
      }
      catch (IOException e) {
        ((Logger) MethodLookup.field(-2453835012939455682L, key).get(null)).warn(decode(-1625136930 - 6170, 1625136930 + 1732, (int) key) + url, e);
      }
      catch (Exception e) {
        ((Logger) MethodLookup.field(-2453835012939455682L, key).get(null)).error(decode(-1625136930 - 6169, 1625136930 + 11780, (int) key), e);
      }
      return null;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void trackEvent(Item item, ActionEvent e, long key) {
    try {
      long markKey = key ^ 0x5a4ffd9d4c6fL;
      long textKey = key ^ 0x6ea9525979c0L;
      long loggerKey = key ^ 0x769ecf479794L;
      int loggerKeyHigh = (int) (loggerKey >>> 48);
      int loggerKeyMiddle = (int) (loggerKey << 16 >>> 48);
      int loggerKeyLow = (int) (loggerKey << 32 >>> 32);
      long eventKey = key ^ 0x6d05263b97faL;
      int eventKeyHigh = (int) (eventKey >>> 48);
      int eventKeyMiddle = (int) (eventKey << 16 >>> 48);
      int eventKeyLow = (int) (eventKey << 32 >>> 32);

      invoke(MethodLookup.method(193915124368231667L, key), MethodLookup.field(248021026822541817L, key).get(this), MethodLookup.args(markKey, item));
      String text = item == null
                    ? decode(-320859360 - -(char) -31959, -320859360 - -(char) -30413, (int) key)
                    : (String) invoke(MethodLookup.method(283013367894306978L, key), item, MethodLookup.args(textKey));

      // track event with the item text and the input event
      Object logger = invoke(MethodLookup.method(91650802253453909L, key), null,
                             MethodLookup.args((short) loggerKeyHigh, (short) loggerKeyMiddle, loggerKeyLow));
      invoke(MethodLookup.method(193847867989127891L, key), logger, MethodLookup.args(
        MethodLookup.field(248259338508085178L, key).get(null), MethodLookup.field(248123721864633651L, key).get(null),
        (short) eventKeyHigh, text, (short) eventKeyMiddle, FusInputEvent.from(e), eventKeyLow));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JComponent createSeparator(long key) {
    var separator = new SeparatorWithText();
    separator.setCaption(IdeBundle.message(decode(-847760760 - 12921, 847760760 + 9438, (int) key)));
    separator.setCaptionCentered(true);
    separator.setFont(JBFont.regular());
    return separator;
  }

  private void showPopup(@Nls @NotNull String text, long key, @NotNull JComponent component) {
    try {
      // show popup
      JPanel panel = new JPanel();
      panel.add(new JLabel(text));
      panel.setBackground(JBColor.background());
      panel.setBorder(JBUI.Borders.customLine(JBColor.gray));

      var popup = (Popup) invoke(MethodLookup.method(-4382275488685394154L, key), null, MethodLookup.args(component, panel));
      popup.show();
      // hide popup in 3 sec
      new Alarm(this).addRequest(popup::hide, 3000);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Popup createPopup(JComponent field, JComponent popupComponent) {
    Dimension popupSize = popupComponent.getPreferredSize();

    int x = field.getSize().width / 2 - popupSize.width / 2;
    int y = -popupSize.height - 5;
    Point popupPoint = new Point(x, y);

    SwingUtilities.convertPointToScreen(popupPoint, field);

    PopupFactory popupFactory = PopupFactory.getSharedInstance();
    return popupFactory.getPopup(field, popupComponent, popupPoint.x, popupPoint.y);
  }

  private static Pair toIconPair(Item item) {
    try {
      long key = 136746914862260L;
      Image image = (Image) invoke(MethodLookup.method(-2941195861035787317L, key), null, MethodLookup.args(item, key ^ 0x3e88bf950adcL));
      return new Pair(item, image);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Calls the method and rethrows the exception thrown by the method itself.
   */
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String decode(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffff96be) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 247; break;
        case 1: shift = 136; break;
        case 2: shift = 132; break;
        case 3: shift = 88; break;
        case 4: shift = 107; break;
        case 5: shift = 220; break;
        case 6: shift = 228; break;
        case 7: shift = 19; break;
        case 8: shift = 250; break;
        case 9: shift = 214; break;
        case 10: shift = 215; break;
        case 11: shift = 202; break;
        case 12: shift = 153; break;
        case 13: shift = 139; break;
        case 14: shift = 173; break;
        case 15: shift = 9; break;
        case 16: shift = 70; break;
        case 17: shift = 42; break;
        case 18: shift = 213; break;
        case 19: shift = 25; break;
        case 20: shift = 203; break;
        case 21: shift = 182; break;
        case 22: shift = 185; break;
        case 23: shift = 133; break;
        case 24: shift = 66; break;
        case 25: shift = 118; break;
        case 26: shift = 20; break;
        case 27: shift = 38; break;
        case 28: shift = 246; break;
        case 29: shift = 231; break;
        case 30: shift = 122; break;
        case 31: shift = 31; break;
        case 32: shift = 93; break;
        case 33: shift = 156; break;
        case 34: shift = 238; break;
        case 35: shift = 146; break;
        case 36: shift = 41; break;
        case 37: shift = 221; break;
        case 38: shift = 46; break;
        case 39: shift = 111; break;
        case 40: shift = 212; break;
        case 41: shift = 83; break;
        case 42: shift = 55; break;
        case 43: shift = 80; break;
        case 44: shift = 74; break;
        case 45: shift = 174; break;
        case 46: shift = 14; break;
        case 47: shift = 128; break;
        case 48: shift = 79; break;
        case 49: shift = 85; break;
        case 50: shift = 248; break;
        case 51: shift = 243; break;
        case 52: shift = 166; break;
        case 53: shift = 239; break;
        case 54: shift = 37; break;
        case 55: shift = 54; break;
        case 56: shift = 196; break;
        case 57: shift = 64; break;
        case 58: shift = 68; break;
        case 59: shift = 52; break;
        case 60: shift = 5; break;
        case 61: shift = 236; break;
        case 62: shift = 253; break;
        case 63: shift = 229; break;
        case 64: shift = 152; break;
        case 65: shift = 119; break;
        case 66: shift = 180; break;
        case 67: shift = 184; break;
        case 68: shift = 69; break;
        case 69: shift = 192; break;
        case 70: shift = 170; break;
        case 71: shift = 176; break;
        case 72: shift = 59; break;
        case 73: shift = 175; break;
        case 74: shift = 62; break;
        case 75: shift = 27; break;
        case 76: shift = 53; break;
        case 77: shift = 154; break;
        case 78: shift = 101; break;
        case 79: shift = 222; break;
        case 80: shift = 92; break;
        case 81: shift = 129; break;
        case 82: shift = 58; break;
        case 83: shift = 201; break;
        case 84: shift = 137; break;
        case 85: shift = 48; break;
        case 86: shift = 226; break;
        case 87: shift = 193; break;
        case 88: shift = 242; break;
        case 89: shift = 235; break;
        case 90: shift = 102; break;
        case 91: shift = 204; break;
        case 92: shift = 183; break;
        case 93: shift = 255; break;
        case 94: shift = 232; break;
        case 95: shift = 44; break;
        case 96: shift = 0; break;
        case 97: shift = 240; break;
        case 98: shift = 197; break;
        case 99: shift = 198; break;
        case 100: shift = 18; break;
        case 101: shift = 7; break;
        case 102: shift = 94; break;
        case 103: shift = 189; break;
        case 104: shift = 97; break;
        case 105: shift = 140; break;
        case 106: shift = 155; break;
        case 107: shift = 125; break;
        case 108: shift = 32; break;
        case 109: shift = 63; break;
        case 110: shift = 162; break;
        case 111: shift = 191; break;
        case 112: shift = 127; break;
        case 113: shift = 51; break;
        case 114: shift = 199; break;
        case 115: shift = 34; break;
        case 116: shift = 60; break;
        case 117: shift = 168; break;
        case 118: shift = 33; break;
        case 119: shift = 28; break;
        case 120: shift = 163; break;
        case 121: shift = 251; break;
        case 122: shift = 50; break;
        case 123: shift = 43; break;
        case 124: shift = 237; break;
        case 125: shift = 71; break;
        case 126: shift = 123; break;
        case 127: shift = 161; break;
        case 128: shift = 100; break;
        case 129: shift = 47; break;
        case 130: shift = 76; break;
        case 131: shift = 195; break;
        case 132: shift = 56; break;
        case 133: shift = 188; break;
        case 134: shift = 190; break;
        case 135: shift = 249; break;
        case 136: shift = 108; break;
        case 137: shift = 181; break;
        case 138: shift = 10; break;
        case 139: shift = 230; break;
        case 140: shift = 234; break;
        case 141: shift = 78; break;
        case 142: shift = 91; break;
        case 143: shift = 200; break;
        case 144: shift = 143; break;
        case 145: shift = 207; break;
        case 146: shift = 219; break;
        case 147: shift = 106; break;
        case 148: shift = 224; break;
        case 149: shift = 81; break;
        case 150: shift = 96; break;
        case 151: shift = 112; break;
        case 152: shift = 225; break;
        case 153: shift = 150; break;
        case 154: shift = 158; break;
        case 155: shift = 223; break;
        case 156: shift = 178; break;
        case 157: shift = 121; break;
        case 158: shift = 84; break;
        case 159: shift = 95; break;
        case 160: shift = 99; break;
        case 161: shift = 145; break;
        case 162: shift = 98; break;
        case 163: shift = 75; break;
        case 164: shift = 86; break;
        case 165: shift = 82; break;
        case 166: shift = 179; break;
        case 167: shift = 172; break;
        case 168: shift = 126; break;
        case 169: shift = 171; break;
        case 170: shift = 109; break;
        case 171: shift = 210; break;
        case 172: shift = 148; break;
        case 173: shift = 241; break;
        case 174: shift = 115; break;
        case 175: shift = 217; break;
        case 176: shift = 77; break;
        case 177: shift = 35; break;
        case 178: shift = 103; break;
        case 179: shift = 24; break;
        case 180: shift = 138; break;
        case 181: shift = 227; break;
        case 182: shift = 209; break;
        case 183: shift = 144; break;
        case 184: shift = 194; break;
        case 185: shift = 45; break;
        case 186: shift = 57; break;
        case 187: shift = 205; break;
        case 188: shift = 49; break;
        case 189: shift = 206; break;
        case 190: shift = 23; break;
        case 191: shift = 157; break;
        case 192: shift = 13; break;
        case 193: shift = 142; break;
        case 194: shift = 208; break;
        case 195: shift = 3; break;
        case 196: shift = 29; break;
        case 197: shift = 149; break;
        case 198: shift = 117; break;
        case 199: shift = 130; break;
        case 200: shift = 110; break;
        case 201: shift = 151; break;
        case 202: shift = 36; break;
        case 203: shift = 164; break;
        case 204: shift = 169; break;
        case 205: shift = 254; break;
        case 206: shift = 216; break;
        case 207: shift = 67; break;
        case 208: shift = 113; break;
        case 209: shift = 73; break;
        case 210: shift = 135; break;
        case 211: shift = 89; break;
        case 212: shift = 114; break;
        case 213: shift = 124; break;
        case 214: shift = 165; break;
        case 215: shift = 15; break;
        case 216: shift = 8; break;
        case 217: shift = 2; break;
        case 218: shift = 245; break;
        case 219: shift = 120; break;
        case 220: shift = 90; break;
        case 221: shift = 244; break;
        case 222: shift = 26; break;
        case 223: shift = 12; break;
        case 224: shift = 233; break;
        case 225: shift = 116; break;
        case 226: shift = 61; break;
        case 227: shift = 11; break;
        case 228: shift = 4; break;
        case 229: shift = 22; break;
        case 230: shift = 65; break;
        case 231: shift = 21; break;
        case 232: shift = 16; break;
        case 233: shift = 40; break;
        case 234: shift = 160; break;
        case 235: shift = 187; break;
        case 236: shift = 30; break;
        case 237: shift = 104; break;
        case 238: shift = 17; break;
        case 239: shift = 141; break;
        case 240: shift = 252; break;
        case 241: shift = 159; break;
        case 242: shift = 186; break;
        case 243: shift = 87; break;
        case 244: shift = 72; break;
        case 245: shift = 131; break;
        case 246: shift = 167; break;
        case 247: shift = 105; break;
        case 248: shift = 1; break;
        case 249: shift = 39; break;
        case 250: shift = 218; break;
        case 251: shift = 211; break;
        case 252: shift = 6; break;
        case 253: shift = 147; break;
        case 254: shift = 177; break;
        default: shift = 134; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        char original = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (original ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[pos]) & 0xff;
        }
        else {
          chars[pos] = (char) (original ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[pos]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
