package com.intellij.ide.sharing.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.CloseHandler;
import com.intellij.ide.dispatch.ChildNode;
import com.intellij.ide.dispatch.Connection;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Panel with a row for a back button above the content of a connection.
 */
class SettingsPanel<T extends Connection> extends BasePanel<T> implements WeakNotifier {
  private final @NotNull CloseHandler controller;
  private final @NotNull JComponent firstComponent;
  private final @NotNull JComponent secondComponent;
  private final @NotNull Disposable disposable;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    // Splits the packed data into length-prefixed segments and unmasks each one
    String[] table = new String[11];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char segmentLength = '\u000b';
    int position = -1;
    int key = 3;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 51;
            break;
          case 1:
            mask = 17;
            break;
          case 2:
            mask = 30;
            break;
          case 3:
            mask = 18;
            break;
          case 4:
            mask = 82;
            break;
          case 5:
            mask = 96;
            break;
          default:
            mask = 7;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      if (!secondPart) {
        data = "";
        dataLength = data.length();
        segmentLength = '\u0012';
        position = -1;
        key = 17;
        secondPart = true;
        continue;
      }
      break;
    }
    encodedStrings = table;
    decodedStrings = new String[11];
  }

  SettingsPanel(@NotNull Connection connection, @NotNull CloseHandler controller, long key) throws IllegalAccessException {
    super(key ^ 0x1d406bfd5a45L, (ActionRegistry) MethodLookup.field(2685121121697150938L, key).get(null), connection);
    long firstKey = key ^ 0x281550ffdb6fL;
    long secondKey = key ^ 0xc3aee7674aL;
    long buttonsKey = key ^ 0x14d207eaf757L;
    long contentKey = key ^ 0x1ee12b8e4a7cL;
    // the content key is passed on split into two shorts and an int
    int contentHigh = (int) (contentKey >>> 48);
    int contentMid = (int) (contentKey << 16 >>> 48);
    int contentLow = (int) (contentKey << 32 >>> 32);
    try {
      Object[] firstArgs = MethodLookup.args(firstKey);
      Method createFirst = MethodLookup.method(2652008915419384359L, key);
      JComponent first;
      try {
        first = (JComponent) createFirst.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      firstComponent = first;
      Object[] secondArgs = MethodLookup.args(secondKey);
      Method createSecond = MethodLookup.method(2652058071051038938L, key);
      JComponent second;
      try {
        second = (JComponent) createSecond.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      secondComponent = second;
      disposable = Disposer.newDisposable();
      this.controller = controller;
      ((JComponent) MethodLookup.field(2651943226385418296L, key).get(this))
          .setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent) MethodLookup.field(2652132756671271210L, key).get(this))
          .setBorder(JBUI.Borders.empty(0, 4));
      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      Object[] buttonsArgs = MethodLookup.args(buttonsKey);
      Method buildButtons = MethodLookup.method(2652249655058293960L, key);
      try {
        buildButtons.invoke(this, buttonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = MethodLookup.args((short) contentHigh, (short) contentMid, contentLow);
      Method buildContent = MethodLookup.method(2652273212809666819L, key);
      try {
        buildContent.invoke(this, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontal.addGap(JBUI.scale(4))
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent((JComponent) MethodLookup.field(2651943226385418296L, key).get(this))
              .addComponent((JComponent) MethodLookup.field(2652132756671271210L, key).get(this)))
          .addGap(JBUI.scale(4));
      vertical.addComponent((JComponent) MethodLookup.field(2651943226385418296L, key).get(this), -1, -1, -2)
          .addComponent((JComponent) MethodLookup.field(2652132756671271210L, key).get(this));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  void onInit(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) MethodLookup.field(-7471426064428287846L, 20663233125283L).get(this));
      super.removeNotify();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void applyValue(short high, short mid, int low) {
    try {
      long key = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
      long applyKey = key ^ 0x1b0adf30216aL;
      Connection connection = (Connection) MethodLookup.field(-956004957001866825L, key).get(this);
      Object[] args = MethodLookup.args(applyKey);
      Method method = MethodLookup.method(-897319797033375179L, key);
      try {
        method.invoke(connection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static @NotNull JComponent createPanel(long key) {
    try {
      long panelKey = key ^ 0x787ef4317c38L;
      int mode = ChildPanel.activeState();
      Object[] args = MethodLookup.args(panelKey);
      Method method = MethodLookup.method(-87443442976811652L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key <= 0L) {
        return panel;
      }
      if (mode != 0) {
        panel.setVisible(false);
      }
      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void rebuildButtons(long key) {
    try {
      long buttonsKey = key ^ 0x57575ec04db7L;
      int high = (int) (buttonsKey >>> 48);
      int mid = (int) (buttonsKey << 16 >>> 48);
      int low = (int) (buttonsKey << 32 >>> 32);
      Connection connection = (Connection) MethodLookup.field(-3246082441580576257L, key).get(this);
      Object[] args = MethodLookup.args(MethodLookup.field(-3247416532941365080L, key).get(null), (short) high,
          (Consumer<Runnable>) backAction -> {
            try {
              long lambdaKey = 47585062318929L;
              long textKey = lambdaKey ^ 0x4e535923268eL;
              long buttonKey = lambdaKey ^ 0x183be1da1d81L;
              ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).removeAll();
              GroupLayout layout = new GroupLayout((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this));
              ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).setLayout(layout);
              int mode = ChildPanel.pendingState();
              GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
              GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
              layout.setHorizontalGroup(horizontal);
              layout.setVerticalGroup(vertical);
              if (mode == 0 && backAction == null) {
                ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).setVisible(false);
              } else {
                if (mode == 0) {
                  ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).setVisible(true);
                }
                Object[] textArgs = MethodLookup.args(textKey,
                    decodeString(-1119599940 + -(char) -32643, 1119599940 + 28567, (int) lambdaKey), new Object[0]);
                Method textMethod = MethodLookup.method(8229565811221760531L, lambdaKey);
                Object text;
                try {
                  text = textMethod.invoke(null, textArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] buttonArgs = MethodLookup.args(text, buttonKey);
                Method buttonMethod = MethodLookup.method(8101117128317075937L, lambdaKey);
                JButton button;
                try {
                  button = (JButton) buttonMethod.invoke(this, buttonArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                button.putClientProperty(decodeString(-1119599940 + -(char) -32642, -1119599940 - 26462, (int) lambdaKey),
                    new JBColor(671088640, 872415231));
                button.setIcon(AllIcons.Actions.Back);
                button.addActionListener(event -> backAction.run());
                horizontal.addComponent(button);
                vertical.addComponent(button);
                if (mode != 0) {
                  ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).setVisible(false);
                }
              }
              ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).revalidate();
              ((JComponent) MethodLookup.field(8115681454058609749L, lambdaKey).get(this)).repaint();
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, (short) mid, low);
      Method method = MethodLookup.method(-3311160374475771478L, key);
      try {
        method.invoke(connection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static @NotNull JComponent createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x50a80a29c01dL;
      Object[] args = MethodLookup.args(panelKey);
      Method method = MethodLookup.method(4822368321002711385L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void rebuildContent(short high, short mid, int low) {
    try {
      long key = (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
      long contentKey = key ^ 0x5d6472a4f09cL;
      int contentHigh = (int) (contentKey >>> 48);
      int contentMid = (int) (contentKey << 16 >>> 48);
      int contentLow = (int) (contentKey << 32 >>> 32);
      Connection connection = (Connection) MethodLookup.field(8059353182487297236L, key).get(this);
      Object[] args = MethodLookup.args(MethodLookup.field(8053083867961450816L, key).get(null), (short) contentHigh,
          (Consumer<ChildNode>) child -> {
            try {
              long lambdaKey = 89184906854790L;
              long panelKey = lambdaKey ^ 0x572996c3ee56L;
              long heightKey = lambdaKey ^ 0x12748fda00caL;
              ((JComponent) MethodLookup.field(4788478638474131344L, lambdaKey).get(this)).removeAll();
              int mode = ChildPanel.activeState();
              GroupLayout layout = new GroupLayout((JComponent) MethodLookup.field(4788478638474131344L, lambdaKey).get(this));
              ((JComponent) MethodLookup.field(4788478638474131344L, lambdaKey).get(this)).setLayout(layout);
              GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
              GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
              layout.setHorizontalGroup(horizontal);
              layout.setVerticalGroup(vertical);
              if (mode == 0) {
                return;
              }
              if (child != null) {
                Object[] panelArgs = MethodLookup.args(child,
                    MethodLookup.field(4788788619745651781L, lambdaKey).get(this), panelKey,
                    MethodLookup.field(4788850617360769727L, lambdaKey).get(this));
                Method createChild = MethodLookup.method(4815694401079538148L, lambdaKey);
                ChildPanel childPanel;
                try {
                  childPanel = (ChildPanel) createChild.invoke(null, panelArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (mode != 0) {
                  if (childPanel instanceof ExpandablePanel) {
                    ExpandablePanel expandable = (ExpandablePanel) childPanel;
                    Object[] heightArgs = MethodLookup.args(heightKey, true);
                    Method heightMethod = MethodLookup.method(4788990992428621449L, lambdaKey);
                    try {
                      heightMethod.invoke(expandable, heightArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  horizontal.addComponent(childPanel, -1, -1, 32767);
                }
                vertical.addComponent(childPanel, -1, -1, 32767);
              }
              ((JComponent) MethodLookup.field(4788478638474131344L, lambdaKey).get(this)).revalidate();
              ((JComponent) MethodLookup.field(4788478638474131344L, lambdaKey).get(this)).repaint();
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }, (short) contentMid, contentLow);
      Method method = MethodLookup.method(8009492636561902721L, key);
      try {
        method.invoke(connection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static String decodeString(int code, int seed, int salt) {
    int slot = (code ^ salt ^ 0xffffb16e) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 205;
          break;
        case 1:
          offset = 29;
          break;
        case 2:
          offset = 183;
          break;
        case 3:
          offset = 225;
          break;
        case 4:
          offset = 235;
          break;
        case 5:
          offset = 121;
          break;
        case 6:
          offset = 195;
          break;
        case 7:
          offset = 20;
          break;
        case 8:
          offset = 4;
          break;
        case 9:
          offset = 18;
          break;
        case 10:
          offset = 140;
          break;
        case 11:
          offset = 0;
          break;
        case 12:
          offset = 45;
          break;
        case 13:
          offset = 223;
          break;
        case 14:
          offset = 196;
          break;
        case 15:
          offset = 142;
          break;
        case 16:
          offset = 172;
          break;
        case 17:
          offset = 253;
          break;
        case 18:
          offset = 199;
          break;
        case 19:
          offset = 137;
          break;
        case 20:
          offset = 86;
          break;
        case 21:
          offset = 248;
          break;
        case 22:
          offset = 141;
          break;
        case 23:
          offset = 70;
          break;
        case 24:
          offset = 83;
          break;
        case 25:
          offset = 192;
          break;
        case 26:
          offset = 254;
          break;
        case 27:
          offset = 108;
          break;
        case 28:
          offset = 91;
          break;
        case 29:
          offset = 131;
          break;
        case 30:
          offset = 62;
          break;
        case 31:
          offset = 159;
          break;
        case 32:
          offset = 116;
          break;
        case 33:
          offset = 136;
          break;
        case 34:
          offset = 129;
          break;
        case 35:
          offset = 9;
          break;
        case 36:
          offset = 114;
          break;
        case 37:
          offset = 134;
          break;
        case 38:
          offset = 237;
          break;
        case 39:
          offset = 165;
          break;
        case 40:
          offset = 34;
          break;
        case 41:
          offset = 243;
          break;
        case 42:
          offset = 227;
          break;
        case 43:
          offset = 171;
          break;
        case 44:
          offset = 1;
          break;
        case 45:
          offset = 185;
          break;
        case 46:
          offset = 50;
          break;
        case 47:
          offset = 125;
          break;
        case 48:
          offset = 132;
          break;
        case 49:
          offset = 146;
          break;
        case 50:
          offset = 194;
          break;
        case 51:
          offset = 52;
          break;
        case 52:
          offset = 213;
          break;
        case 53:
          offset = 130;
          break;
        case 54:
          offset = 234;
          break;
        case 55:
          offset = 16;
          break;
        case 56:
          offset = 157;
          break;
        case 57:
          offset = 216;
          break;
        case 58:
          offset = 24;
          break;
        case 59:
          offset = 42;
          break;
        case 60:
          offset = 224;
          break;
        case 61:
          offset = 7;
          break;
        case 62:
          offset = 33;
          break;
        case 63:
          offset = 204;
          break;
        case 64:
          offset = 47;
          break;
        case 65:
          offset = 202;
          break;
        case 66:
          offset = 101;
          break;
        case 67:
          offset = 51;
          break;
        case 68:
          offset = 71;
          break;
        case 69:
          offset = 198;
          break;
        case 70:
          offset = 6;
          break;
        case 71:
          offset = 252;
          break;
        case 72:
          offset = 166;
          break;
        case 73:
          offset = 177;
          break;
        case 74:
          offset = 249;
          break;
        case 75:
          offset = 40;
          break;
        case 76:
          offset = 53;
          break;
        case 77:
          offset = 242;
          break;
        case 78:
          offset = 238;
          break;
        case 79:
          offset = 44;
          break;
        case 80:
          offset = 191;
          break;
        case 81:
          offset = 65;
          break;
        case 82:
          offset = 87;
          break;
        case 83:
          offset = 153;
          break;
        case 84:
          offset = 80;
          break;
        case 85:
          offset = 241;
          break;
        case 86:
          offset = 175;
          break;
        case 87:
          offset = 143;
          break;
        case 88:
          offset = 72;
          break;
        case 89:
          offset = 150;
          break;
        case 90:
          offset = 250;
          break;
        case 91:
          offset = 123;
          break;
        case 92:
          offset = 82;
          break;
        case 93:
          offset = 113;
          break;
        case 94:
          offset = 61;
          break;
        case 95:
          offset = 228;
          break;
        case 96:
          offset = 95;
          break;
        case 97:
          offset = 107;
          break;
        case 98:
          offset = 21;
          break;
        case 99:
          offset = 232;
          break;
        case 100:
          offset = 163;
          break;
        case 101:
          offset = 58;
          break;
        case 102:
          offset = 84;
          break;
        case 103:
          offset = 187;
          break;
        case 104:
          offset = 127;
          break;
        case 105:
          offset = 79;
          break;
        case 106:
          offset = 180;
          break;
        case 107:
          offset = 67;
          break;
        case 108:
          offset = 189;
          break;
        case 109:
          offset = 156;
          break;
        case 110:
          offset = 182;
          break;
        case 111:
          offset = 97;
          break;
        case 112:
          offset = 164;
          break;
        case 113:
          offset = 37;
          break;
        case 114:
          offset = 75;
          break;
        case 115:
          offset = 66;
          break;
        case 116:
          offset = 186;
          break;
        case 117:
          offset = 138;
          break;
        case 118:
          offset = 124;
          break;
        case 119:
          offset = 36;
          break;
        case 120:
          offset = 209;
          break;
        case 121:
          offset = 56;
          break;
        case 122:
          offset = 168;
          break;
        case 123:
          offset = 188;
          break;
        case 124:
          offset = 99;
          break;
        case 125:
          offset = 85;
          break;
        case 126:
          offset = 26;
          break;
        case 127:
          offset = 117;
          break;
        case 128:
          offset = 201;
          break;
        case 129:
          offset = 197;
          break;
        case 130:
          offset = 88;
          break;
        case 131:
          offset = 12;
          break;
        case 132:
          offset = 90;
          break;
        case 133:
          offset = 255;
          break;
        case 134:
          offset = 240;
          break;
        case 135:
          offset = 162;
          break;
        case 136:
          offset = 206;
          break;
        case 137:
          offset = 147;
          break;
        case 138:
          offset = 2;
          break;
        case 139:
          offset = 244;
          break;
        case 140:
          offset = 120;
          break;
        case 141:
          offset = 193;
          break;
        case 142:
          offset = 25;
          break;
        case 143:
          offset = 73;
          break;
        case 144:
          offset = 118;
          break;
        case 145:
          offset = 211;
          break;
        case 146:
          offset = 92;
          break;
        case 147:
          offset = 170;
          break;
        case 148:
          offset = 48;
          break;
        case 149:
          offset = 63;
          break;
        case 150:
          offset = 133;
          break;
        case 151:
          offset = 69;
          break;
        case 152:
          offset = 144;
          break;
        case 153:
          offset = 41;
          break;
        case 154:
          offset = 236;
          break;
        case 155:
          offset = 22;
          break;
        case 156:
          offset = 167;
          break;
        case 157:
          offset = 122;
          break;
        case 158:
          offset = 245;
          break;
        case 159:
          offset = 98;
          break;
        case 160:
          offset = 152;
          break;
        case 161:
          offset = 106;
          break;
        case 162:
          offset = 19;
          break;
        case 163:
          offset = 54;
          break;
        case 164:
          offset = 31;
          break;
        case 165:
          offset = 161;
          break;
        case 166:
          offset = 32;
          break;
        case 167:
          offset = 139;
          break;
        case 168:
          offset = 128;
          break;
        case 169:
          offset = 100;
          break;
        case 170:
          offset = 39;
          break;
        case 171:
          offset = 220;
          break;
        case 172:
          offset = 210;
          break;
        case 173:
          offset = 14;
          break;
        case 174:
          offset = 135;
          break;
        case 175:
          offset = 49;
          break;
        case 176:
          offset = 13;
          break;
        case 177:
          offset = 94;
          break;
        case 178:
          offset = 89;
          break;
        case 179:
          offset = 229;
          break;
        case 180:
          offset = 126;
          break;
        case 181:
          offset = 214;
          break;
        case 182:
          offset = 5;
          break;
        case 183:
          offset = 96;
          break;
        case 184:
          offset = 184;
          break;
        case 185:
          offset = 218;
          break;
        case 186:
          offset = 219;
          break;
        case 187:
          offset = 173;
          break;
        case 188:
          offset = 158;
          break;
        case 189:
          offset = 155;
          break;
        case 190:
          offset = 59;
          break;
        case 191:
          offset = 174;
          break;
        case 192:
          offset = 81;
          break;
        case 193:
          offset = 208;
          break;
        case 194:
          offset = 74;
          break;
        case 195:
          offset = 151;
          break;
        case 196:
          offset = 178;
          break;
        case 197:
          offset = 68;
          break;
        case 198:
          offset = 23;
          break;
        case 199:
          offset = 28;
          break;
        case 200:
          offset = 110;
          break;
        case 201:
          offset = 176;
          break;
        case 202:
          offset = 55;
          break;
        case 203:
          offset = 76;
          break;
        case 204:
          offset = 11;
          break;
        case 205:
          offset = 102;
          break;
        case 206:
          offset = 230;
          break;
        case 207:
          offset = 221;
          break;
        case 208:
          offset = 169;
          break;
        case 209:
          offset = 103;
          break;
        case 210:
          offset = 226;
          break;
        case 211:
          offset = 104;
          break;
        case 212:
          offset = 222;
          break;
        case 213:
          offset = 200;
          break;
        case 214:
          offset = 203;
          break;
        case 215:
          offset = 233;
          break;
        case 216:
          offset = 154;
          break;
        case 217:
          offset = 15;
          break;
        case 218:
          offset = 112;
          break;
        case 219:
          offset = 148;
          break;
        case 220:
          offset = 109;
          break;
        case 221:
          offset = 3;
          break;
        case 222:
          offset = 251;
          break;
        case 223:
          offset = 27;
          break;
        case 224:
          offset = 111;
          break;
        case 225:
          offset = 215;
          break;
        case 226:
          offset = 179;
          break;
        case 227:
          offset = 43;
          break;
        case 228:
          offset = 149;
          break;
        case 229:
          offset = 246;
          break;
        case 230:
          offset = 207;
          break;
        case 231:
          offset = 17;
          break;
        case 232:
          offset = 247;
          break;
        case 233:
          offset = 145;
          break;
        case 234:
          offset = 8;
          break;
        case 235:
          offset = 181;
          break;
        case 236:
          offset = 93;
          break;
        case 237:
          offset = 119;
          break;
        case 238:
          offset = 239;
          break;
        case 239:
          offset = 77;
          break;
        case 240:
          offset = 190;
          break;
        case 241:
          offset = 30;
          break;
        case 242:
          offset = 217;
          break;
        case 243:
          offset = 212;
          break;
        case 244:
          offset = 35;
          break;
        case 245:
          offset = 10;
          break;
        case 246:
          offset = 105;
          break;
        case 247:
          offset = 60;
          break;
        case 248:
          offset = 46;
          break;
        case 249:
          offset = 38;
          break;
        case 250:
          offset = 57;
          break;
        case 251:
          offset = 78;
          break;
        case 252:
          offset = 115;
          break;
        case 253:
          offset = 64;
          break;
        case 254:
          offset = 231;
          break;
        default:
          offset = 160;
          break;
      }
      int mixed = seed ^ salt;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        char current = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Throws any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
