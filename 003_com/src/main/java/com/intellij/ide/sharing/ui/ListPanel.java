package com.intellij.ide.sharing.ui;

import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.CloseHandler;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.dispatch.ConverterHandler;
import com.intellij.ide.dispatch.ChildNode;
import com.intellij.ide.sharing.FileStorage;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The item-list panel of this module.
 */
class ListPanel extends BasePanel<ConverterHandler> implements ItemListener {
  @NotNull
  private final CloseHandler context;

  @NotNull
  private final DefaultListModel<FileStorage> listModel = new DefaultListModel<>();

  @NotNull
  private final ItemList list;

  @NotNull
  private final JPanel panel;

  @NotNull
  private final Disposable disposable;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;
  static {
    // String table decoding
    String[] decoded = new String[9];
    int count = 0;
    String source = "";int sourceLength = "".length();char chunkLen = '"';int pos = -1;l1: while(true){int seed = 8;
        pos++;String chunk = source.substring(pos, pos + chunkLen);int state = -1;
        while(true){int mode = state;
          int mode2 = state;char[] chars = chunk.toCharArray();int charCount = chars.length;int idx = 0;int remaining = charCount;char[] chars1 = chars;int seed2 = seed;int loop;if(charCount <= 1) {loop = 0;}else{loop = 1;}
              while(true){if(loop != 0){int rem2 = remaining; char[] chars2 = chars1; int seed3 = seed2;remaining = rem2;if(rem2 <= idx){String str = new String(chars1).intern();int rem3 = remaining;switch (mode){
                        case 0: decoded[count++] = str;if((pos += chunkLen) < sourceLength){chunkLen = source.charAt(pos);break;}encodedStrings = decoded;decodedStrings = new String[9];break l1;
                        default: decoded[count++] = str;if((pos += chunkLen) < sourceLength){
                      chunkLen = source.charAt(pos);continue l1;}source = "";sourceLength = "".length();chunkLen = '\u0006';pos = -1;}seed = 91;pos++;chunk = source.substring(pos, pos + chunkLen);state = 0;break;}loop = 0;continue;}int rem4 = seed2; char[] chars3 = chars1;int idx2 = idx;while(true){char[] chars4 = chars3; int idx3 = idx2; int seed4 = rem4;char ch = chars3[idx2];int key;switch(idx % 7) {
                  	case 0: key = 81;break;
                    case 1: key = 51;break;
                    case 2: key = 115;break;
                    case 3: key = 122;break;
                    case 4: key = 66;break;
                    case 5: key = 90;break;
                    default: key = 4;}chars4[idx3] = (char)(ch ^ (seed4 ^ key));idx++;if(seed2==0){rem4 = seed2;chars3 = chars1;idx2 = seed2;}else{loop = 1;break;}}}}
  }
  }

  ListPanel(@NotNull ConverterHandler converter,
            @NotNull SessionState session,
            @NotNull long key,
            @NotNull CloseHandler closeHandler) throws IllegalAccessException {
    super(key ^ 0x48e752c5c22dL, (ActionRegistry) MethodLookup.field(-4765850091576399679L, key).get(null), converter);

    long panelKey = key ^ 0x5cc9df63f3fL;
    long modelKey = key ^ 0x1bbbe24b7eabL;
    long setupKey = key ^ 0x40dce6dc90e3L;
    long itemsKey = key ^ 0x32ec964cea8bL;
    
    long layoutKey = key ^ 0x38e8b3a00390L;
    int part1 = (int)(layoutKey >>> 48);
    int part2 = (int)(layoutKey << 16 >>> 48);
    int part3 = (int)(layoutKey << 32 >>> 32);

    long scrollKey = key ^ 0x162260122288L;
    int part4 = (int)(scrollKey >>> 48);
    int part5 = (int)(scrollKey << 16 >>> 48);
    int part6 = (int)(scrollKey << 32 >>> 32);

    if (converter == null) checkArguments(0);if (session == null) checkArguments(1);if (closeHandler == null) checkArguments(2);

    try {
      Object[] args = MethodLookup.args(panelKey);
      Method m = MethodLookup.method(-4769827588113082757L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) m.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      this.panel = panel;
      disposable = Disposer.newDisposable();
      context = closeHandler;

      list = new ItemList((DefaultListModel) MethodLookup.field(-4829604863297847649L, key).get(this), modelKey, session);

      args = MethodLookup.args(MethodLookup.field(-4829631054699320699L, key).get(this), setupKey);
      m = MethodLookup.method(-4771467328820878493L, key);
      try {
        m.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ((ItemList) MethodLookup.field(-4829631054699320699L, key).get(this)).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ((ItemList) MethodLookup.field(-4829631054699320699L, key).get(this)).setExpandableItemsEnabled(true);

      AccessibleContext accessibleContext = ((ItemList) MethodLookup.field(-4829631054699320699L, key).get(this)).getAccessibleContext();
      args = MethodLookup.args(itemsKey, decodeString(-1915456980 - 32040, 1915456980 + (char)-26474, (int)key), new Object[0]);
      m = MethodLookup.method(-4742230762890377706L, key);
      String s;
      try {
        s = (String) m.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      accessibleContext.setAccessibleName(s);

      args = MethodLookup.args((short) part1, (short) part2, MethodLookup.field(-4829631054699320699L, key).get(this), part3);
      m = MethodLookup.method(-4778596806819825051L, key);
      JScrollPane pane;
      try {
        pane = (JScrollPane) m.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JScrollPane pane1 = pane;

      pane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      pane1.setBorder(JBUI.Borders.compound(
        JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1),
        JBUI.Borders.emptyTop(4)
      ));

      ((JPanel) MethodLookup.field(-4829316289959006639L, key).get(this)).setBorder(
        JBUI.Borders.compound(
          JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));

      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);

      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      horizontalGroup
        .addComponent(pane1, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent((JPanel) MethodLookup.field(-4829316289959006639L, key).get(this));

      verticalGroup
        .addComponent(pane1)
        .addComponent((JPanel) MethodLookup.field(-4829316289959006639L, key).get(this));

      // Forward every selection change to the converter
      ((ItemList) MethodLookup.field(-4829631054699320699L, key).get(this)).getSelectionModel().addListSelectionListener(event -> {
        try {
          long lx = 24357784866517L;
          Object[] a = MethodLookup.args(MethodLookup.field(5615365730946089771L, lx).get(null), lx ^ 0x1578fddd67a0L, (FileStorage) ((ItemList) MethodLookup.field(5582482198067239684L, lx).get(this)).getSelectedValue());
          Method m1 = MethodLookup.method(5529818359517200762L, lx);
          try {
            m1.invoke(converter, a);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });

        Object handle = MethodLookup.field(-4869191215650733675L, key).get(null);
        Consumer<List> c = list -> {
          try {
            long lx = 68556681377333L;
            long lxx = lx ^ 0x778bad329aa4L;
            int flow = BasePanel3.flowState();

            if (flow == 0 && (list) == null) {
              Object[] a = MethodLookup.noArgs();
              Method st = MethodLookup.method(-602323084079306526L, lx);
              try {
                list = (List) st.invoke(null, a);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            Object[] args1 = MethodLookup.args(lxx, list);
            Method m1 = MethodLookup.method(-748777535817839719L, lx);
            try {
              m1.invoke(ListPanel.this, args1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

          } catch (Throwable t) {
            throw rethrow(t);
          }
        };
      args = MethodLookup.args(handle, (short) part4, (Consumer<List>) c,(short)part5, part6);
      m = MethodLookup.method(-4813463599243075947L, key);
      try {
        m.invoke(converter, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

        Object dirHandle = MethodLookup.field(-4869366744042474838L, key).get(null);

        Consumer<FileStorage> dirCons = dir1 -> {
          long lxx = 69611748168030L;
          long lxxx = lxx ^ 0x79afdebf4985L;

          try {
            Object[] args1 = MethodLookup.args((short) (int) (lxxx >>> 48), (short) (int) (lxxx << 16 >>> 48), dir1, (int) (lxxx << 32 >>> 32));
            Method m1 = MethodLookup.method(-7859291962350129085L, lxx);
            try {
              m1.invoke(ListPanel.this, args1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

          } catch (Throwable t) {
            throw rethrow(t);
          }
        };
      args =MethodLookup.args(dirHandle, (short) part4, (Consumer<FileStorage>) dirCons,(short)part5, part6);
      m = MethodLookup.method(-4813463599243075947L, key);
      try {
        m.invoke(converter, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

        Object cardHandle = MethodLookup.field(-4869293292268886792L, key).get(null);

        Consumer<ChildNode> cardCons = card -> {
          try {
            long lxxxx = 129302792367603L;
            Object[] args1 = MethodLookup.args(card, lxxxx ^ 0x17672db82996L);
            Method m1 = MethodLookup.method(-1270937326302079196L, lxxxx);
            try {
              m1.invoke(ListPanel.this, args1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        };
      args =MethodLookup.args(cardHandle, (short) part4, (Consumer<ChildNode>) cardCons,(short)part5, part6);
      m = MethodLookup.method(-4813463599243075947L, key);
      try {
        m.invoke(converter, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  void init(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) MethodLookup.field(4255971775922361275L, 126140484958399L).get(this));
      super.removeNotify();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void notifyItemChanged(short keyHigh, short keyMid, int keyLow) {
    try {
      long key = ((long)keyHigh << 48) | ((long)keyMid << 48 >>> 16) | ((long)keyLow << 32 >>> 32);
      long lx = key ^ 0x1b0adf30216aL;
      ConverterHandler converter = (ConverterHandler) MethodLookup.field(-956004957001866825L, key).get(ListPanel.this);
      Object[] args = MethodLookup.args(lx);
      Method m = MethodLookup.method(-897319797033375179L, key);
      try {
        m.invoke(converter, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void setItems(@NotNull long key, @NotNull List<FileStorage> items) {
    try {
      long itemsKey = key ^ 0x2cb47a271f32L;
      long selectKey = key ^ 0x766d36ae2bd8L;
      int flow = BasePanel3.flowMode();
      Object found = items;
      if (flow != 0) {
        if (items == null) {
          Object[] args = MethodLookup.args(3);
          Method m = MethodLookup.method(8016220603878184502L, key);
          try {
            m.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        ConverterHandler converter = (ConverterHandler) MethodLookup.field(7929086785104493829L, key).get(this);
        Object[] args = MethodLookup.args(MethodLookup.field(8046127788660203887L, key).get(null), itemsKey);
        Method m = MethodLookup.method(7995471951968770179L, key);
        try {
          found = m.invoke(converter, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      FileStorage selected = (FileStorage) found;

      ((DefaultListModel) MethodLookup.field(8015516587041959258L, key).get(this)).clear();
      ((DefaultListModel) MethodLookup.field(8015516587041959258L, key).get(this)).addAll(items);


      Object[] args = MethodLookup.args(selectKey);
      Method m = MethodLookup.method(8016183121901334829L, key);
      try {
        m.invoke(MethodLookup.field(8015468413183949120L, key).get(this), args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean b;
      if (key <= 0L) {
        b = (Boolean) (Object) selected;
      } else {
        boolean contained = false;
        if (selected != null) {
          args = MethodLookup.args(selected);
          m = MethodLookup.method(7970143791086981153L, key);
          try {
            contained = (boolean) m.invoke(items, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (contained && flow != 0) {
            ((ItemList) MethodLookup.field(8015468413183949120L, key).get(this)).setSelectedValue(selected, true);
            return;
          }
        }

        if (selected != null && flow == 0) {
          b = contained;
        } else {
          args = MethodLookup.noArgs();
          m = MethodLookup.method(7858141214581671941L, key);
          try {
            b = (boolean) m.invoke(items, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      if (!b) {
        ((ItemList) MethodLookup.field(8015468413183949120L, key).get(this)).setSelectedIndex(0);
      }

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void selectItem(@Nullable short keyHigh, short keyMid, @Nullable FileStorage selected, int keyLow) {
    try {
      long key = ((long)keyHigh << 48) | ((long)keyMid << 48 >>> 16) | ((long)keyLow << 32 >>> 32);
      try {
        if (selected != null) {
          ((ItemList) MethodLookup.field(-2632735255024710390L, key).get(this)).setSelectedValue(selected, true);
        }

      } catch (IllegalArgumentException e) {
        throw wrapError(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void rebuildPanel(@Nullable ChildNode card, long key) {
    try {
      long nodeKey = key ^ 0x64cbe6cb6bb5L;
      ((JPanel) MethodLookup.field(-4049888981136566944L, key).get(this)).removeAll();

      GroupLayout layout = new GroupLayout((JPanel) MethodLookup.field(-4049888981136566944L, key).get(this));
      ((JPanel) MethodLookup.field(-4049888981136566944L, key).get(this)).setLayout(layout);

      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

      layout.setHorizontalGroup(horizontalGroup);
      int flow = BasePanel3.flowState();
      layout.setVerticalGroup(verticalGroup);

      horizontalGroup.addGap(JBUI.scale(20));
      verticalGroup.addGap(JBUI.scale(20));
      if (flow != 0) {
        return;
      }
      if (key <= 0L) {
        ((JPanel) (Object) card).repaint();
        return;
      }

      if (card != null) {
        Object[] args = MethodLookup.args(card, MethodLookup.field(-4050172816495211490L, key).get(this), nodeKey, MethodLookup.field(-4050372687501643935L, key).get(this));
        Method m = MethodLookup.method(-4091525305986550777L, key);
        BasePanel3 panel;
        try {
          panel = (BasePanel3) m.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        BasePanel3 panel3 = panel;

        horizontalGroup.addComponent(panel3);
        verticalGroup.addComponent(panel3);
      }

      verticalGroup.addGap(JBUI.scale(8));
      ((JPanel) MethodLookup.field(-4049888981136566944L, key).get(this)).revalidate();
      ((JPanel) MethodLookup.field(-4049888981136566944L, key).get(this)).repaint();

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void checkArguments(int index) {
    long lx = 55607265624946L;
    int flow = BasePanel3.flowState();

    String s = decodeString(324005040 + (char)-9101, -324005040 + -(char)-24681, (int)lx);
    Object[] args = new Object[3];

    if (flow == 0) {
      switch (index) {
        case 1:
          args[0] = decodeString(324005040 + (char)-9103, -324005040 + -(char)-26195, (int)lx);
          break;
        case 2:
          args[0] = decodeString(324005040 + (char)-9098, 324005040 + (char)-20510, (int)lx);
          break;
        case 3:
          args[0] = decodeString(324005040 + (char)-9097, -324136110 - -(char)-3139, (int)lx);
          break;
        default:
          args[0] = decodeString(324005040 + (char)-9104, 324005040 + (char)-21557, (int)lx);
          break;
      }
    }
    args[1] = decodeString(324005040 + (char)-9100, -324136110 - -(char)-1358, (int)lx);
    if (flow == 0) {
      if (index == 3) args[2] = decodeString(324005040 + (char)-9094, -324005040 + -(char)-24504, (int)lx);
      else args[2] = decodeString(324005040 + (char)-9099, -324005040 + -(char)-18172, (int)lx);
    }
    String m = String.format(s, args);

    throw new IllegalArgumentException(m);
  }

  private static IllegalArgumentException wrapError(IllegalArgumentException e) {
    return e;
  }

  // Decodes and caches an entry of the string table
  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 19024) & 65535;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 255) {
        case 0: shift = 249;
          break;
        case 1: shift = 158;
          break;
        case 2: shift = 73;
          break;
        case 3: shift = 60;
          break;
        case 4: shift = 104;
          break;
        case 5: shift = 97;
          break;
        case 6: shift = 201;
          break;
        case 7: shift = 136;
          break;
        case 8: shift = 16;
          break;
        case 9: shift = 116;
          break;
        case 10: shift = 195;
          break;
        case 11: shift = 68;
          break;
        case 12: shift = 215;
          break;
        case 13: shift = 191;
          break;
        case 14: shift = 209;
          break;
        case 15: shift = 107;
          break;
        case 16: shift = 194;
          break;
        case 17: shift = 243;
          break;
        case 18: shift = 19;
          break;
        case 19: shift = 9;
          break;
        case 20: shift = 137;
          break;
        case 21: shift = 198;
          break;
        case 22: shift = 102;
          break;
        case 23: shift = 15;
          break;
        case 24: shift = 27;
          break;
        case 25: shift = 89;
          break;
        case 26: shift = 164;
          break;
        case 27: shift = 42;
          break;
        case 28: shift = 22;
          break;
        case 29: shift = 232;
          break;
        case 30: shift = 150;
          break;
        case 31: shift = 253;
          break;
        case 32: shift = 93;
          break;
        case 33: shift = 106;
          break;
        case 34: shift = 36;
          break;
        case 35: shift = 188;
          break;
        case 36: shift = 25;
          break;
        case 37: shift = 123;
          break;
        case 38: shift = 87;
          break;
        case 39: shift = 173;
          break;
        case 40: shift = 100;
          break;
        case 41: shift = 94;
          break;
        case 42: shift = 105;
          break;
        case 43: shift = 28;
          break;
        case 44: shift = 192;
          break;
        case 45: shift = 57;
          break;
        case 46: shift = 124;
          break;
        case 47: shift = 52;
          break;
        case 48: shift = 207;
          break;
        case 49: shift = 254;
          break;
        case 50: shift = 156;
          break;
        case 51: shift = 202;
          break;
        case 52: shift = 79;
          break;
        case 53: shift = 172;
          break;
        case 54: shift = 113;
          break;
        case 55: shift = 51;
          break;
        case 56: shift = 91;
          break;
        case 57: shift = 170;
          break;
        case 58: shift = 255;
          break;
        case 59: shift = 65;
          break;
        case 60: shift = 211;
          break;
        case 61: shift = 185;
          break;
        case 62: shift = 69;
          break;
        case 63: shift = 231;
          break;
        case 64: shift = 112;
          break;
        case 65: shift = 127;
          break;
        case 66: shift = 32;
          break;
        case 67: shift = 225;
          break;
        case 68: shift = 238;
          break;
        case 69: shift = 134;
          break;
        case 70: shift = 153;
          break;
        case 71: shift = 177;
          break;
        case 72: shift = 221;
          break;
        case 73: shift = 121;
          break;
        case 74: shift = 180;
          break;
        case 75: shift = 248;
          break;
        case 76: shift = 157;
          break;
        case 77: shift = 163;
          break;
        case 78: shift = 203;
          break;
        case 79: shift = 171;
          break;
        case 80: shift = 212;
          break;
        case 81: shift = 251;
          break;
        case 82: shift = 216;
          break;
        case 83: shift = 125;
          break;
        case 84: shift = 155;
          break;
        case 85: shift = 88;
          break;
        case 86: shift = 1;
          break;
        case 87: shift = 169;
          break;
        case 88: shift = 122;
          break;
        case 89: shift = 167;
          break;
        case 90: shift = 144;
          break;
        case 91: shift = 159;
          break;
        case 92: shift = 147;
          break;
        case 93: shift = 40;
          break;
        case 94: shift = 182;
          break;
        case 95: shift = 109;
          break;
        case 96: shift = 29;
          break;
        case 97: shift = 230;
          break;
        case 98: shift = 10;
          break;
        case 99: shift = 148;
          break;
        case 100: shift = 187;
          break;
        case 101: shift = 45;
          break;
        case 102: shift = 118;
          break;
        case 103: shift = 184;
          break;
        case 104: shift = 86;
          break;
        case 105: shift = 175;
          break;
        case 106: shift = 35;
          break;
        case 107: shift = 37;
          break;
        case 108: shift = 220;
          break;
        case 109: shift = 239;
          break;
        case 110: shift = 66;
          break;
        case 111: shift = 190;
          break;
        case 112: shift = 70;
          break;
        case 113: shift = 54;
          break;
        case 114: shift = 63;
          break;
        case 115: shift = 168;
          break;
        case 116: shift = 204;
          break;
        case 117: shift = 245;
          break;
        case 118: shift = 78;
          break;
        case 119: shift = 90;
          break;
        case 120: shift = 250;
          break;
        case 121: shift = 38;
          break;
        case 122: shift = 208;
          break;
        case 123: shift = 17;
          break;
        case 124: shift = 56;
          break;
        case 125: shift = 129;
          break;
        case 126: shift = 179;
          break;
        case 127: shift = 62;
          break;
        case 128: shift = 98;
          break;
        case 129: shift = 71;
          break;
        case 130: shift = 39;
          break;
        case 131: shift = 2;
          break;
        case 132: shift = 14;
          break;
        case 133: shift = 152;
          break;
        case 134: shift = 131;
          break;
        case 135: shift = 33;
          break;
        case 136: shift = 234;
          break;
        case 137: shift = 145;
          break;
        case 138: shift = 224;
          break;
        case 139: shift = 128;
          break;
        case 140: shift = 111;
          break;
        case 141: shift = 174;
          break;
        case 142: shift = 138;
          break;
        case 143: shift = 4;
          break;
        case 144: shift = 135;
          break;
        case 145: shift = 114;
          break;
        case 146: shift = 64;
          break;
        case 147: shift = 8;
          break;
        case 148: shift = 160;
          break;
        case 149: shift = 74;
          break;
        case 150: shift = 219;
          break;
        case 151: shift = 20;
          break;
        case 152: shift = 218;
          break;
        case 153: shift = 7;
          break;
        case 154: shift = 233;
          break;
        case 155: shift = 82;
          break;
        case 156: shift = 244;
          break;
        case 157: shift = 72;
          break;
        case 158: shift = 44;
          break;
        case 159: shift = 13;
          break;
        case 160: shift = 162;
          break;
        case 161: shift = 235;
          break;
        case 162: shift = 5;
          break;
        case 163: shift = 237;
          break;
        case 164: shift = 12;
          break;
        case 165: shift = 186;
          break;
        case 166: shift = 210;
          break;
        case 167: shift = 21;
          break;
        case 168: shift = 75;
          break;
        case 169: shift = 222;
          break;
        case 170: shift = 120;
          break;
        case 171: shift = 81;
          break;
        case 172: shift = 23;
          break;
        case 173: shift = 3;
          break;
        case 174: shift = 213;
          break;
        case 175: shift = 77;
          break;
        case 176: shift = 143;
          break;
        case 177: shift = 189;
          break;
        case 178: shift = 108;
          break;
        case 179: shift = 151;
          break;
        case 180: shift = 11;
          break;
        case 181: shift = 80;
          break;
        case 182: shift = 30;
          break;
        case 183: shift = 196;
          break;
        case 184: shift = 166;
          break;
        case 185: shift = 227;
          break;
        case 186: shift = 61;
          break;
        case 187: shift = 183;
          break;
        case 188: shift = 6;
          break;
        case 189: shift = 200;
          break;
        case 190: shift = 146;
          break;
        case 191: shift = 246;
          break;
        case 192: shift = 240;
          break;
        case 193: shift = 110;
          break;
        case 194: shift = 139;
          break;
        case 195: shift = 58;
          break;
        case 196: shift = 142;
          break;
        case 197: shift = 161;
          break;
        case 198: shift = 165;
          break;
        case 199: shift = 47;
          break;
        case 200: shift = 242;
          break;
        case 201: shift = 76;
          break;
        case 202: shift = 96;
          break;
        case 203: shift = 53;
          break;
        case 204: shift = 199;
          break;
        case 205: shift = 241;
          break;
        case 206: shift = 95;
          break;
        case 207: shift = 181;
          break;
        case 208: shift = 119;
          break;
        case 209: shift = 18;
          break;
        case 210: shift = 46;
          break;
        case 211: shift = 252;
          break;
        case 212: shift = 217;
          break;
        case 213: shift = 101;
          break;
        case 214: shift = 117;
          break;
        case 215: shift = 26;
          break;
        case 216: shift = 226;
          break;
        case 217: shift = 205;
          break;
        case 218: shift = 197;
          break;
        case 219: shift = 24;
          break;
        case 220: shift = 59;
          break;
        case 221: shift = 43;
          break;
        case 222: shift = 133;
          break;
        case 223: shift = 228;
          break;
        case 224: shift = 149;
          break;
        case 225: shift = 48;
          break;
        case 226: shift = 140;
          break;
        case 227: shift = 34;
          break;
        case 228: shift = 178;
          break;
        case 229: shift = 236;
          break;
        case 230: shift = 223;
          break;
        case 231: shift = 193;
          break;
        case 232: shift = 83;
          break;
        case 233: shift = 50;
          break;
        case 234: shift = 130;
          break;
        case 235: shift = 67;
          break;
        case 236: shift = 85;
          break;
        case 237: shift = 126;
          break;
        case 238: shift = 115;
          break;
        case 239: shift = 154;
          break;
        case 240: shift = 229;
          break;
        case 241: shift = 206;
          break;
        case 242: shift = 84;
          break;
        case 243: shift = 41;
          break;
        case 244: shift = 132;
          break;
        case 245: shift = 176;
          break;
        case 246: shift = 92;
          break;
        case 247: shift = 214;
          break;
        case 248: shift = 99;
          break;
        case 249: shift = 55;
          break;
        case 250: shift = 0;
          break;
        case 251: shift = 247;
          break;
        case 252: shift = 103;
          break;
        case 253: shift = 31;
          break;
        case 254: shift = 141;
          break;
        default: shift = 49;break;}int shift1 = shift;

      int mixed;
      int low = ((mixed = seed ^ key) & 255) - shift1;
      if(low < 0) low += 256;
      int high = ((mixed & 65535) >>> 8) - shift1;
      if(high < 0) high += 256;

      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char)(chars[j] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[j]) & 255;
        } else {
          chars[j] = (char)(chars[j] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[j]) & 255;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
