package com.intellij.ide.sharing.ui;

import com.intellij.ide.sharing.SharingBundle;
import com.intellij.ide.notification.PermissionWrapper;
import com.intellij.ide.dispatch.CardEvent;
import com.intellij.ide.dispatch.ListenerHandler;
import com.intellij.ide.dispatch.SessionHandle;
import com.intellij.ide.dispatch.SessionOptions;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import com.jetbrains.codeWithMe.model.MethodLookup;

import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

class CollaborationSettingsPanel extends BasePanel<ListenerHandler> {
  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;

  // unpacks the encrypted string table, two packed parts of length-prefixed chunks
  static {
    String[] strings = new String[35];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u001b';
    int position = -1;
    int key = 98;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 7;
            break;
          case 1:
            mask = 122;
            break;
          case 2:
            mask = 105;
            break;
          case 3:
            mask = 73;
            break;
          case 4:
            mask = 54;
            break;
          case 5:
            mask = 81;
            break;
          default:
            mask = 88;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0013';
      position = -1;
      key = 30;
      secondPart = true;
    }
    encryptedStrings = strings;
    decodedStrings = new String[35];
  }

  CollaborationSettingsPanel(long key, @NotNull ListenerHandler handler) {
    super(handler, SharingBundle.message(key ^ 0x4e9ea0b7e1bbL,
        decodeString(1154988840 - (char) -27784, 1154988840 - (char) -23856, (int) key)), key ^ 0x2f477c6e4293L);
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long layoutPanelKey = key ^ 0x2350790dd9fbL;
      long messageKey = key ^ 0x6ad9dd5e5010L;
      long buttonKey = key ^ 0x29c41db501eL;
      long listenerKey = key ^ 0x4e172b009813L;
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMiddle = (int) (listenerKey << 16 >>> 48);
      int listenerKeyLow = (int) (listenerKey << 32 >>> 32);
      long secondButtonKey = key ^ 0x15bda63b98c5L;
      int secondButtonKeyHigh = (int) (secondButtonKey >>> 48);
      int secondButtonKeyMiddle = (int) (secondButtonKey << 16 >>> 48);
      int secondButtonKeyLow = (int) (secondButtonKey << 32 >>> 32);
      long buttonRowKey = key ^ 0x4ef72469454L;
      long pairKey = key ^ 0x5cd55986a06cL;
      int pairKeyHigh = (int) (pairKey >>> 48);
      int pairKeyMiddle = (int) (pairKey << 16 >>> 48);
      int pairKeyLow = (int) (pairKey << 32 >>> 32);
      long hyperlinkKey = key ^ 0x5e1f8a919206L;
      long startSectionKey = key ^ 0x3272c5b31c55L;
      int startSectionKeyHigh = (int) (startSectionKey >>> 48);
      int startSectionKeyMiddle = (int) (startSectionKey << 16 >>> 48);
      int startSectionKeyLow = (int) (startSectionKey << 32 >>> 32);
      long labeledRowKey = key ^ 0x588ea0a16760L;
      long controlSectionKey = key ^ 0x3ae6bc9334f0L;
      int controlSectionKeyHigh = (int) (controlSectionKey >>> 48);
      int controlSectionKeyMiddle = (int) (controlSectionKey << 16 >>> 48);
      int controlSectionKeyLow = (int) (controlSectionKey << 32 >>> 32);
      Object[] layoutPanelArgs = MethodLookup.pack(layoutPanelKey, new GridBagLayout());
      Method createLayoutPanel = MethodLookup.method(529113783624289883L, key);
      JBPanel contentPanel;
      try {
        contentPanel = (JBPanel) createLayoutPanel.invoke(null, layoutPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GridBag bag = new GridBag().setDefaultFill(1).setDefaultAnchor(18).setDefaultWeightX(1.0);
      Object[] buttonTextArgs = MethodLookup.pack(messageKey,
          decodeString(960349890 + (char) -12456, -960349890 + -(char) -3313, (int) key), new Object[0]);
      Method buttonTextMessage = MethodLookup.method(336483587839753357L, key);
      Object buttonText;
      try {
        buttonText = buttonTextMessage.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ListenerHandler handler = (ListenerHandler) MethodLookup.field(529032732785103963L, key).get(this);
      Object[] handlerArgs = MethodLookup.pack(handler);
      Method registerHandler = MethodLookup.method(526870650368635490L, key);
      try {
        registerHandler.invoke(null, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startButtonArgs = MethodLookup.pack(buttonText, (Runnable) () -> handler.startSharing(), buttonKey);
      Method createButton = MethodLookup.method(490642026381712698L, key);
      JButton startSharingButton;
      try {
        startSharingButton = (JButton) createButton.invoke(this, startButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JEditorPane descriptionPane = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(960349890 + (char) -12457,
          -960349890 + -(char) -4795, (int) key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString(960349890 + (char) -12458,
          960480960 - (char) -2693, (int) key)));
      descriptionPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      Object[] descriptionArgs = MethodLookup.pack(messageKey,
          decodeString(960349890 + (char) -12451, 960349890 + (char) -3954, (int) key), new Object[0]);
      Method descriptionMessage = MethodLookup.method(336483587839753357L, key);
      String description;
      try {
        description = (String) descriptionMessage.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      descriptionPane.setText(description);
      Object[] progressArgs = MethodLookup.pack(messageKey,
          decodeString(960349890 + (char) -12452, -960349890 + -(char) -14134, (int) key), new Object[0]);
      Method progressMessage = MethodLookup.method(336483587839753357L, key);
      String progressText;
      try {
        progressText = (String) progressMessage.invoke(null, progressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel progressLabel = new JLabel(progressText, AnimatedIcon.Default.INSTANCE, 10);
      progressLabel.setBorder(JBUI.Borders.emptyTop(14));
      progressLabel.setVisible(false);
      ListenerHandler listenerHandler = (ListenerHandler) MethodLookup.field(529032732785103963L, key).get(this);
      Object[] listenerArgs = MethodLookup.pack(MethodLookup.field(549699483926202221L, key).get(null),
          (short) listenerKeyHigh, (Consumer<CardEvent>) event -> {
            try {
              long eventKey = 90874275848952L;
              long stateKey = eventKey ^ 0x3d1822cc439aL;
              int flag = FlowFlags.mainFlag();
              boolean visible = false;
              if (flag != 0 || event != null) {
                Object[] stateArgs = MethodLookup.pack(stateKey);
                Method readState = MethodLookup.method(6956297761699430166L, eventKey);
                try {
                  visible = (Boolean) readState.invoke(event, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              progressLabel.setVisible(visible);
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (short) listenerKeyMiddle, listenerKeyLow);
      Method addListener = MethodLookup.method(551827769206858766L, key);
      try {
        addListener.invoke(listenerHandler, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JComponent[] buttons = new JComponent[2];
      buttons[0] = startSharingButton;
      Object[] secondButtonArgs = MethodLookup.pack((short) secondButtonKeyHigh, (short) secondButtonKeyMiddle,
          secondButtonKeyLow);
      Method createSecondButton = MethodLookup.method(519220492567502714L, key);
      JButton secondButton;
      try {
        secondButton = (JButton) createSecondButton.invoke(this, secondButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = secondButton;
      Object[] buttonRowArgs = MethodLookup.pack(buttonRowKey, buttons);
      Method createButtonRow = MethodLookup.method(533954485448818694L, key);
      Object buttonRow;
      try {
        buttonRow = createButtonRow.invoke(null, buttonRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pairArgs = MethodLookup.pack((short) pairKeyHigh, buttonRow, (short) pairKeyMiddle, pairKeyLow,
          progressLabel);
      Method createPair = MethodLookup.method(128821293578993628L, key);
      JPanel buttonPanel;
      try {
        buttonPanel = (JPanel) createPair.invoke(null, pairArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object sectionOwner = MethodLookup.field(528607635018648481L, key).get(this);
      SessionOptions options = (SessionOptions) MethodLookup.field(529032732785103963L, key).get(this);
      JBPanel sectionPlaceholder = new JBPanel();
      Object[] hyperlinkArgs = MethodLookup.pack(hyperlinkKey,
          (ListenerHandler) MethodLookup.field(529032732785103963L, key).get(this), startSharingButton);
      Method createHyperlink = MethodLookup.method(128886374731718470L, key);
      Object hyperlinkSection;
      try {
        hyperlinkSection = createHyperlink.invoke(this, hyperlinkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startSectionArgs = MethodLookup.pack(sectionOwner, options, sectionPlaceholder, hyperlinkSection,
          (short) startSectionKeyHigh, null, (short) startSectionKeyMiddle, null, false, startSectionKeyLow);
      Method createStartSection = MethodLookup.method(447699159467023335L, key);
      SettingsSection startSection;
      try {
        startSection = (SettingsSection) createStartSection.invoke(null, startSectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(descriptionPane, bag.nextLine().next().coverLine());
      Object[] labeledRowArgs = MethodLookup.pack(labeledRowKey);
      Method createLabeledRowMethod = MethodLookup.method(128385485055953508L, key);
      JPanel labeledRow;
      try {
        labeledRow = (JPanel) createLabeledRowMethod.invoke(this, labeledRowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(labeledRow, bag.nextLine().next().coverLine());
      contentPanel.add(startSection, bag.nextLine().next());
      Object controlOwner = MethodLookup.field(529032732785103963L, key).get(this);
      short controlKeyHigh = (short) controlSectionKeyHigh;
      SessionOptions controlOptions = (SessionOptions) controlOwner;
      Object[] controlTitleArgs = MethodLookup.pack(messageKey,
          decodeString(960349890 + (char) -12453, 960349890 + (char) -10111, (int) key), new Object[0]);
      Method controlTitleMessage = MethodLookup.method(336483587839753357L, key);
      Object controlTitle;
      try {
        controlTitle = controlTitleMessage.invoke(null, controlTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      short controlKeyMiddle = (short) controlSectionKeyMiddle;
      Object[] controlCommentArgs = MethodLookup.pack(messageKey,
          decodeString(960349890 + (char) -12454, -960349890 + -(char) -17085, (int) key), new Object[0]);
      Method controlCommentMessage = MethodLookup.method(336483587839753357L, key);
      Object controlComment;
      try {
        controlComment = controlCommentMessage.invoke(null, controlCommentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] controlSectionArgs = MethodLookup.pack(controlKeyHigh, controlOptions, buttonPanel, controlTitle,
          controlKeyMiddle, false, controlComment, false, null, false, controlSectionKeyLow);
      Method createControlSection = MethodLookup.method(528229998234366775L, key);
      SettingsSection controlSection;
      try {
        controlSection = (SettingsSection) createControlSection.invoke(this, controlSectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(controlSection, bag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
      return contentPanel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JPanel createPairPanel(short keyHigh, @NotNull JComponent first, short keyMiddle, int keyLow,
      @NotNull JComponent second) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long panelKey = key ^ 0x12c8f6225c8L;
      int flag = FlowFlags.altFlag();
      // with a non-positive key part one of the given components is used as the panel
      Object panelSource = flag == 0 ? first : second;
      if (keyMiddle > 0) {
        Object[] panelArgs = MethodLookup.pack(panelKey);
        Method createPanel = MethodLookup.method(-6397029068130399092L, key);
        try {
          panelSource = createPanel.invoke(null, panelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel panel = (JBPanel) panelSource;
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      horizontalGroup.addComponent(first).addComponent(second);
      verticalGroup.addComponent(first).addComponent(second).addGap(0, 0, 32767);
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JPanel createLabeledRow(long key) {
    try {
      long panelKey = key ^ 0x5777645e2c4L;
      long messageKey = key ^ 0x32577dff3770L;
      long permissionKey = key ^ 0x3226a9d6110cL;
      long wrapperKey = key ^ 0x2d027d4f89f6L;
      Object[] panelArgs = MethodLookup.pack(panelKey);
      Method createPanel = MethodLookup.method(6932495233655147392L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      Object[] labelArgs = MethodLookup.pack(messageKey,
          decodeString(-1717541280 - 29933, 1717541280 + (char) -13254, (int) key), new Object[0]);
      Method labelMessage = MethodLookup.method(7190901174706281453L, key);
      String labelText;
      try {
        labelText = (String) labelMessage.invoke(null, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel label = new JLabel(labelText + " ");
      ListenerHandler handler = (ListenerHandler) MethodLookup.field(6933248715596804923L, key).get(this);
      Object[] permissionArgs = MethodLookup.pack(MethodLookup.field(7009256921211181649L, key).get(null),
          permissionKey);
      Method findPermission = MethodLookup.method(6974811325222590141L, key);
      Object permission;
      try {
        permission = findPermission.invoke(handler, permissionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PermissionWrapper permissionWrapper = new PermissionWrapper((SessionHandle) permission, wrapperKey);
      horizontalGroup.addComponent(label).addComponent(permissionWrapper).addGap(0, 0, 32767);
      verticalGroup.addComponent(label).addComponent(permissionWrapper);
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JComponent createHyperlinkSection(long key, @NotNull ListenerHandler handler,
      @NotNull JButton startSharingButton) {
    try {
      long panelKey = key ^ 0x3e65c7517a2L;
      long enabledKey = key ^ 0x1008a1910a15L;
      int enabledKeyHigh = (int) (enabledKey >>> 48);
      int enabledKeyMiddle = (int) (enabledKey << 16 >>> 48);
      int enabledKeyLow = (int) (enabledKey << 32 >>> 32);
      long rowKey = key ^ 0x55f074a2c291L;
      int rowKeyHigh = (int) (rowKey >>> 48);
      int rowKeyMiddle = (int) (rowKey << 16 >>> 48);
      int rowKeyLow = (int) (rowKey << 32 >>> 32);
      long linkKey = key ^ 0x34b783e6e46aL;
      long linkRowKey = key ^ 0x2854aac292f7L;
      int linkRowKeyHigh = (int) (linkRowKey >>> 48);
      int linkRowKeyMiddle = (int) (linkRowKey << 16 >>> 48);
      int linkRowKeyLow = (int) (linkRowKey << 32 >>> 32);
      // with a non-positive key the button itself is used as the panel
      Object panelSource = startSharingButton;
      if (key > 0L) {
        Object[] panelArgs = MethodLookup.pack(panelKey);
        Method createPanel = MethodLookup.method(-7686750393419006234L, key);
        try {
          panelSource = createPanel.invoke(null, panelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel panel = (JBPanel) panelSource;
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      panel.setLayout(layout);
      Object[] enabledArgs = MethodLookup.pack(MethodLookup.field(-7772203175979207330L, key).get(null),
          (short) enabledKeyHigh, (Consumer<Boolean>) enabled -> startSharingButton.setEnabled(enabled),
          (short) enabledKeyMiddle, enabledKeyLow);
      Method bindEnabled = MethodLookup.method(-7661148046405339640L, key);
      try {
        bindEnabled.invoke(handler, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] rowArgs = MethodLookup.pack(handler, layout, horizontalGroup, verticalGroup, (short) rowKeyHigh,
          (short) rowKeyMiddle, rowKeyLow);
      Method layoutRow = MethodLookup.method(-7796123441884372568L, key);
      try {
        layoutRow.invoke(this, rowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = MethodLookup.pack(MethodLookup.field(-7772414907036221621L, key).get(null), linkKey);
      Method findLink = MethodLookup.method(-7661318531321732133L, key);
      Object link;
      try {
        link = findLink.invoke(handler, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionHandle session = (SessionHandle) link;
      if (key >= 0L && session != null) {
        Object[] linkRowArgs = MethodLookup.pack(handler, (short) linkRowKeyHigh, layout, horizontalGroup,
            (short) linkRowKeyMiddle, verticalGroup, session, linkRowKeyLow);
        Method layoutLinkRow = MethodLookup.method(-7799873364586505458L, key);
        try {
          layoutLinkRow.invoke(null, linkRowArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void layoutCheckBoxRow(@NotNull ListenerHandler handler, @NotNull GroupLayout layout,
      @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup,
      short keyHigh, short keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long messageKey = key ^ 0x6136236d0087L;
      long checkBoxKey = key ^ 0x102e38342623L;
      long selectionKey = key ^ 0x45f8d533c884L;
      int selectionKeyHigh = (int) (selectionKey >>> 48);
      int selectionKeyMiddle = (int) (selectionKey << 16 >>> 48);
      int selectionKeyLow = (int) (selectionKey << 32 >>> 32);
      long styleKey = key ^ 0x68be43c6fe40L;
      int styleKeyHigh = (int) (styleKey >>> 48);
      int styleKeyMiddle = (int) (styleKey << 16 >>> 48);
      int styleKeyLow = (int) (styleKey << 32 >>> 32);
      long commentKey = key ^ 0x5a285e11c1cL;
      long permissionKey = key ^ 0x6147f74426fbL;
      long wrapperKey = key ^ 0x7e6323ddbe01L;
      long insetKey = key ^ 0x1aca43e308d3L;
      int insetKeyHigh = (int) (insetKey >>> 48);
      int insetKeyMiddle = (int) (insetKey << 16 >>> 48);
      int insetKeyLow = (int) (insetKey << 32 >>> 32);
      Object textSource = verticalGroup;
      if (keyLow > 0) {
        Object[] textArgs = MethodLookup.pack(messageKey,
            decodeString(-955369230 - 29293, -955369230 + -(char) -22812, (int) key), new Object[0]);
        Method textMessage = MethodLookup.method(6069838434893868058L, key);
        try {
          textSource = textMessage.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) textSource;
      Object[] checkBoxArgs = MethodLookup.pack(text + "", checkBoxKey);
      Method createCheckBox = MethodLookup.method(6340677757090235857L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectionArgs = MethodLookup.pack(MethodLookup.field(6247270671814653903L, key).get(null),
          (short) selectionKeyHigh, (Consumer<Boolean>) selected -> checkBox.setSelected(selected),
          (short) selectionKeyMiddle, selectionKeyLow);
      Method bindSelection = MethodLookup.method(6286875002091746457L, key);
      try {
        bindSelection.invoke(handler, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      checkBox.addActionListener(event -> {
        try {
          long toggleKey = 13723067536479L;
          Object[] toggleArgs = MethodLookup.pack(MethodLookup.field(-2903190314055829816L, toggleKey).get(null),
              toggleKey ^ 0xf24e650fd2aL, Boolean.valueOf(checkBox.isSelected()));
          Method storeSelection = MethodLookup.method(-3010719968137749520L, toggleKey);
          try {
            storeSelection.invoke(handler, toggleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Object[] styleArgs = MethodLookup.pack(checkBox, (short) styleKeyHigh, (short) styleKeyMiddle, styleKeyLow);
      Method styleCheckBox = MethodLookup.method(6316252068412866227L, key);
      try {
        styleCheckBox.invoke(this, styleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] commentTextArgs = MethodLookup.pack(messageKey,
          decodeString(-955369230 - 29292, 955369230 + 26197, (int) key), new Object[0]);
      Method commentMessage = MethodLookup.method(6069838434893868058L, key);
      Object commentText;
      try {
        commentText = commentMessage.invoke(null, commentTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] commentArgs = MethodLookup.pack(commentKey, commentText, JBFont.medium());
      Method createComment = MethodLookup.method(6204318929769705018L, key);
      JEditorPane commentPane;
      try {
        commentPane = (JEditorPane) createComment.invoke(null, commentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      commentPane.addHyperlinkListener(new BrowserHyperlinkListener());
      Object[] permissionArgs = MethodLookup.pack(MethodLookup.field(6247338407856891170L, key).get(null),
          permissionKey);
      Method findPermission = MethodLookup.method(6286130710479741258L, key);
      Object permission;
      try {
        permission = findPermission.invoke(handler, permissionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PermissionWrapper permissionWrapper = new PermissionWrapper((SessionHandle) permission, wrapperKey);
      GroupLayout.ParallelGroup rowGroup = horizontalGroup.addGroup(layout.createSequentialGroup()
          .addComponent(checkBox).addComponent(permissionWrapper));
      GroupLayout.SequentialGroup commentGroup = layout.createSequentialGroup();
      Object[] insetArgs = MethodLookup.pack((short) insetKeyHigh, (short) insetKeyMiddle, insetKeyLow, checkBox);
      Method textInset = MethodLookup.method(5863595776513406655L, key);
      int inset;
      try {
        inset = (Integer) textInset.invoke(null, insetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // the comment is aligned with the check box text
      rowGroup.addGroup(commentGroup.addGap(JBUI.scale(inset) - commentPane.getInsets().left)
          .addComponent(commentPane));
      verticalGroup.addGap(JBUI.scale(14))
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox)
          .addComponent(permissionWrapper)).addGap(JBUI.scale(1)).addComponent(commentPane);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static int getCheckBoxTextInset(short keyHigh, short keyMiddle, int keyLow,
      @NotNull JCheckBox checkBox) {
    int flag = FlowFlags.mainFlag();
    ButtonUI ui = checkBox.getUI();
    int isDarcula = ui instanceof DarculaCheckBoxUI ? 1 : 0;
    if (flag != 0) {
      return isDarcula;
    }
    if (isDarcula == 0) {
      return 28;
    }
    return ((DarculaCheckBoxUI) ui).getTextRect(checkBox).x;
  }

  private static void layoutCheckBoxWithLink(@NotNull ListenerHandler handler, short keyHigh,
      @NotNull GroupLayout layout, @NotNull GroupLayout.ParallelGroup horizontalGroup, short keyMiddle,
      @NotNull GroupLayout.SequentialGroup verticalGroup, @NotNull SessionHandle session, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long messageKey = key ^ 0x1c92fd0d50e1L;
      long checkBoxKey = key ^ 0x6d8ae6547645L;
      long selectionKey = key ^ 0x385c0b5398e2L;
      int selectionKeyHigh = (int) (selectionKey >>> 48);
      int selectionKeyMiddle = (int) (selectionKey << 16 >>> 48);
      int selectionKeyLow = (int) (selectionKey << 32 >>> 32);
      long wrapperKey = key ^ 0x3c7fdbdee67L;
      Object textSource = session;
      if (keyMiddle >= 0) {
        Object[] textArgs = MethodLookup.pack(messageKey, decodeString(426632850 - 20401, 426632850 - 411, (int) key),
            new Object[0]);
        Method textMessage = MethodLookup.method(313589793482931324L, key);
        try {
          textSource = textMessage.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) textSource;
      Object[] checkBoxArgs = MethodLookup.pack(text + "", checkBoxKey);
      Method createCheckBox = MethodLookup.method(547435259113100727L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectionArgs = MethodLookup.pack(MethodLookup.field(492319784172280960L, key).get(null),
          (short) selectionKeyHigh, (Consumer<Boolean>) selected -> checkBox.setSelected(selected),
          (short) selectionKeyMiddle, selectionKeyLow);
      Method bindSelection = MethodLookup.method(529465587648587007L, key);
      try {
        bindSelection.invoke(handler, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      checkBox.addActionListener(event -> {
        try {
          long toggleKey = 23178669024370L;
          Object[] toggleArgs = MethodLookup.pack(MethodLookup.field(7465137144906595788L, toggleKey).get(null),
              toggleKey ^ 0x164b74954d07L, Boolean.valueOf(checkBox.isSelected()));
          Method storeSelection = MethodLookup.method(7357438460488903645L, toggleKey);
          try {
            storeSelection.invoke(handler, toggleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      PermissionWrapper permissionWrapper = new PermissionWrapper(session, wrapperKey);
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(permissionWrapper));
      verticalGroup.addGap(JBUI.scale(3))
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox)
          .addComponent(permissionWrapper));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // decodes an entry of the string table once and caches it
  private static String decodeString(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffff93d4) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 254; break;
        case 1: offset = 175; break;
        case 2: offset = 226; break;
        case 3: offset = 124; break;
        case 4: offset = 65; break;
        case 5: offset = 208; break;
        case 6: offset = 58; break;
        case 7: offset = 238; break;
        case 8: offset = 26; break;
        case 9: offset = 15; break;
        case 10: offset = 147; break;
        case 11: offset = 57; break;
        case 12: offset = 3; break;
        case 13: offset = 177; break;
        case 14: offset = 116; break;
        case 15: offset = 111; break;
        case 16: offset = 204; break;
        case 17: offset = 252; break;
        case 18: offset = 145; break;
        case 19: offset = 253; break;
        case 20: offset = 19; break;
        case 21: offset = 90; break;
        case 22: offset = 44; break;
        case 23: offset = 43; break;
        case 24: offset = 164; break;
        case 25: offset = 87; break;
        case 26: offset = 108; break;
        case 27: offset = 176; break;
        case 28: offset = 82; break;
        case 29: offset = 10; break;
        case 30: offset = 189; break;
        case 31: offset = 76; break;
        case 32: offset = 6; break;
        case 33: offset = 45; break;
        case 34: offset = 86; break;
        case 35: offset = 74; break;
        case 36: offset = 156; break;
        case 37: offset = 196; break;
        case 38: offset = 72; break;
        case 39: offset = 221; break;
        case 40: offset = 171; break;
        case 41: offset = 81; break;
        case 42: offset = 153; break;
        case 43: offset = 205; break;
        case 44: offset = 187; break;
        case 45: offset = 231; break;
        case 46: offset = 148; break;
        case 47: offset = 120; break;
        case 48: offset = 46; break;
        case 49: offset = 18; break;
        case 50: offset = 78; break;
        case 51: offset = 21; break;
        case 52: offset = 23; break;
        case 53: offset = 212; break;
        case 54: offset = 119; break;
        case 55: offset = 34; break;
        case 56: offset = 27; break;
        case 57: offset = 7; break;
        case 58: offset = 223; break;
        case 59: offset = 207; break;
        case 60: offset = 85; break;
        case 61: offset = 56; break;
        case 62: offset = 36; break;
        case 63: offset = 202; break;
        case 64: offset = 201; break;
        case 65: offset = 117; break;
        case 66: offset = 251; break;
        case 67: offset = 199; break;
        case 68: offset = 33; break;
        case 69: offset = 195; break;
        case 70: offset = 248; break;
        case 71: offset = 191; break;
        case 72: offset = 71; break;
        case 73: offset = 161; break;
        case 74: offset = 125; break;
        case 75: offset = 104; break;
        case 76: offset = 250; break;
        case 77: offset = 94; break;
        case 78: offset = 227; break;
        case 79: offset = 229; break;
        case 80: offset = 118; break;
        case 81: offset = 220; break;
        case 82: offset = 214; break;
        case 83: offset = 113; break;
        case 84: offset = 206; break;
        case 85: offset = 192; break;
        case 86: offset = 68; break;
        case 87: offset = 172; break;
        case 88: offset = 240; break;
        case 89: offset = 28; break;
        case 90: offset = 183; break;
        case 91: offset = 213; break;
        case 92: offset = 198; break;
        case 93: offset = 249; break;
        case 94: offset = 193; break;
        case 95: offset = 233; break;
        case 96: offset = 245; break;
        case 97: offset = 66; break;
        case 98: offset = 142; break;
        case 99: offset = 101; break;
        case 100: offset = 188; break;
        case 101: offset = 150; break;
        case 102: offset = 169; break;
        case 103: offset = 178; break;
        case 104: offset = 59; break;
        case 105: offset = 51; break;
        case 106: offset = 224; break;
        case 107: offset = 127; break;
        case 108: offset = 5; break;
        case 109: offset = 170; break;
        case 110: offset = 197; break;
        case 111: offset = 79; break;
        case 112: offset = 149; break;
        case 113: offset = 102; break;
        case 114: offset = 184; break;
        case 115: offset = 11; break;
        case 116: offset = 40; break;
        case 117: offset = 217; break;
        case 118: offset = 115; break;
        case 119: offset = 83; break;
        case 120: offset = 38; break;
        case 121: offset = 211; break;
        case 122: offset = 225; break;
        case 123: offset = 55; break;
        case 124: offset = 158; break;
        case 125: offset = 13; break;
        case 126: offset = 247; break;
        case 127: offset = 1; break;
        case 128: offset = 2; break;
        case 129: offset = 255; break;
        case 130: offset = 185; break;
        case 131: offset = 129; break;
        case 132: offset = 186; break;
        case 133: offset = 69; break;
        case 134: offset = 136; break;
        case 135: offset = 173; break;
        case 136: offset = 166; break;
        case 137: offset = 157; break;
        case 138: offset = 62; break;
        case 139: offset = 91; break;
        case 140: offset = 159; break;
        case 141: offset = 4; break;
        case 142: offset = 93; break;
        case 143: offset = 235; break;
        case 144: offset = 194; break;
        case 145: offset = 236; break;
        case 146: offset = 96; break;
        case 147: offset = 84; break;
        case 148: offset = 200; break;
        case 149: offset = 121; break;
        case 150: offset = 107; break;
        case 151: offset = 88; break;
        case 152: offset = 77; break;
        case 153: offset = 167; break;
        case 154: offset = 140; break;
        case 155: offset = 80; break;
        case 156: offset = 143; break;
        case 157: offset = 47; break;
        case 158: offset = 112; break;
        case 159: offset = 14; break;
        case 160: offset = 53; break;
        case 161: offset = 110; break;
        case 162: offset = 137; break;
        case 163: offset = 114; break;
        case 164: offset = 103; break;
        case 165: offset = 92; break;
        case 166: offset = 242; break;
        case 167: offset = 31; break;
        case 168: offset = 181; break;
        case 169: offset = 132; break;
        case 170: offset = 75; break;
        case 171: offset = 239; break;
        case 172: offset = 64; break;
        case 173: offset = 105; break;
        case 174: offset = 215; break;
        case 175: offset = 146; break;
        case 176: offset = 244; break;
        case 177: offset = 109; break;
        case 178: offset = 50; break;
        case 179: offset = 60; break;
        case 180: offset = 0; break;
        case 181: offset = 95; break;
        case 182: offset = 48; break;
        case 183: offset = 154; break;
        case 184: offset = 123; break;
        case 185: offset = 106; break;
        case 186: offset = 30; break;
        case 187: offset = 37; break;
        case 188: offset = 160; break;
        case 189: offset = 20; break;
        case 190: offset = 12; break;
        case 191: offset = 218; break;
        case 192: offset = 234; break;
        case 193: offset = 138; break;
        case 194: offset = 182; break;
        case 195: offset = 61; break;
        case 196: offset = 133; break;
        case 197: offset = 246; break;
        case 198: offset = 141; break;
        case 199: offset = 24; break;
        case 200: offset = 144; break;
        case 201: offset = 16; break;
        case 202: offset = 134; break;
        case 203: offset = 203; break;
        case 204: offset = 100; break;
        case 205: offset = 122; break;
        case 206: offset = 163; break;
        case 207: offset = 179; break;
        case 208: offset = 25; break;
        case 209: offset = 22; break;
        case 210: offset = 151; break;
        case 211: offset = 29; break;
        case 212: offset = 49; break;
        case 213: offset = 52; break;
        case 214: offset = 165; break;
        case 215: offset = 70; break;
        case 216: offset = 35; break;
        case 217: offset = 190; break;
        case 218: offset = 162; break;
        case 219: offset = 216; break;
        case 220: offset = 174; break;
        case 221: offset = 89; break;
        case 222: offset = 17; break;
        case 223: offset = 243; break;
        case 224: offset = 130; break;
        case 225: offset = 232; break;
        case 226: offset = 67; break;
        case 227: offset = 222; break;
        case 228: offset = 237; break;
        case 229: offset = 54; break;
        case 230: offset = 126; break;
        case 231: offset = 73; break;
        case 232: offset = 98; break;
        case 233: offset = 219; break;
        case 234: offset = 180; break;
        case 235: offset = 32; break;
        case 236: offset = 168; break;
        case 237: offset = 97; break;
        case 238: offset = 131; break;
        case 239: offset = 63; break;
        case 240: offset = 152; break;
        case 241: offset = 155; break;
        case 242: offset = 128; break;
        case 243: offset = 241; break;
        case 244: offset = 41; break;
        case 245: offset = 228; break;
        case 246: offset = 99; break;
        case 247: offset = 135; break;
        case 248: offset = 39; break;
        case 249: offset = 209; break;
        case 250: offset = 42; break;
        case 251: offset = 210; break;
        case 252: offset = 139; break;
        case 253: offset = 9; break;
        case 254: offset = 8; break;
        default: offset = 230; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
