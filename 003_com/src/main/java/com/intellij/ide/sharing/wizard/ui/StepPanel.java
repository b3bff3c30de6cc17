package com.intellij.ide.sharing.wizard.ui;

import com.intellij.ide.welcome.ConsentKind;
import com.intellij.ide.dispatch.CardEvent;
import com.intellij.ide.dispatch.FeedbackStep;
import com.intellij.ide.dispatch.SessionOptions;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class StepPanel extends BasePanel<FeedbackStep> {
  private JButton actionButton;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes the encoded string table.
  static {
    String[] table = new String[16];
    int count = 0;
    String data = "";
    int length = ""
      .length();
    char chunk = '\u000f';
    int offset = -1;
    outer:
    while (true) {
      int salt = 26;
      offset++;
      String part = data.substring(offset, offset + chunk);
      int phase = -1;
      while (true) {
        int currentPhase = phase;
        int phaseCopy = phase;
        char[] chars = part.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = salt;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= pos) {
              String value = new String(buffer).intern();
              int limitAgain = limit;
              switch (currentPhase) {
                case 0:
                  table[count++] = value;
                  if ((offset += chunk) < length) {
                    chunk = data.charAt(offset);
                    break;
                  }
                  encodedStrings = table;
                  decodedStrings = new String[16];
                  break outer;
                default:
                  table[count++] = value;
                  if ((offset += chunk) < length) {
                    chunk = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  length = ""
                    .length();
                  chunk = '\u0006';
                  offset = -1;
                  break;
              }
              salt = 116;
              offset++;
              part = data.substring(offset, offset + chunk);
              phase = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int key = mask;
          char[] target = buffer;
          int index = pos;
          while (true) {
            char[] out = target;
            int outIndex = index;
            int keyValue = key;
            char ch = target[index];
            int round;
            switch (pos % 7) {
              case 0:
                round = 77;
                break;
              case 1:
                round = 28;
                break;
              case 2:
                round = 125;
                break;
              case 3:
                round = 81;
                break;
              case 4:
                round = 100;
                break;
              case 5:
                round = 116;
                break;
              default:
                round = 62;
                break;
            }
            out[outIndex] = (char) (ch ^ (keyValue ^ round));
            pos++;
            if (mask != 0) {
              pending = 1;
              break;
            }
            key = mask;
            target = buffer;
            index = mask;
          }
        }
      }
    }
  }

  StepPanel(@NotNull long key, @NotNull FeedbackStep step) {
    super(key ^ 0x37fcdaa3320dL, requireStep(step));
  }

  private static FeedbackStep requireStep(FeedbackStep step) {
    if (step == null) {
      failWithFormat(0);
    }
    return step;
  }

  @Override
  @NotNull JPanel buildPanel(long key) {
    try {
      long panelKey = key ^ 0x2350790dd9fbL;
      long helpKey = key ^ 0x4059e38723aL;
      int helpHigh = (int) (helpKey >>> 48);
      int helpMid = (int) (helpKey << 16 >>> 48);
      int helpLow = (int) (helpKey << 32 >>> 32);
      long messageKey = key ^ 0x6ad9dd5e5010L;
      long actionKey = key ^ 0x2de456ba23f7L;
      long permissionsKey = key ^ 0x34eac158ac85L;
      long bindKey = key ^ 0x7e1693061674L;
      long listenKey = key ^ 0x796dfe1ef652L;
      int listenHigh = (int) (listenKey >>> 48);
      int listenMid = (int) (listenKey << 16 >>> 48);
      int listenLow = (int) (listenKey << 32 >>> 32);
      long extraKey = key ^ 0x15bda63b98c5L;
      int extraHigh = (int) (extraKey >>> 48);
      int extraMid = (int) (extraKey << 16 >>> 48);
      int extraLow = (int) (extraKey << 32 >>> 32);
      long rowKey = key ^ 0x4ef72469454L;
      long checkKey = key ^ 0x1a7678ab8860L;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 48);
      int checkLow = (int) (checkKey << 32 >>> 32);
      long pageKey = key ^ 0x3ae6bc9334f0L;
      int pageHigh = (int) (pageKey >>> 48);
      int pageMid = (int) (pageKey << 16 >>> 48);
      int pageLow = (int) (pageKey << 32 >>> 32);
      long sectionKey = key ^ 0x486ff8f7e79fL;
      long fallbackKey = key ^ 0x3272c5b31c55L;
      int fallbackHigh = (int) (fallbackKey >>> 48);
      int fallbackMid = (int) (fallbackKey << 16 >>> 48);
      int fallbackLow = (int) (fallbackKey << 32 >>> 32);
      Object[] rootArgs = MethodLookup.pack(panelKey, new GridBagLayout());
      Method createPanel = MethodLookup.method(529113783624289883L, key);
      JBPanel created;
      try {
        created = (JBPanel) createPanel.invoke(null, rootArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JBPanel root = created;
      final GridBag gb = new GridBag().setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0);
      Object[] helpArgs = MethodLookup.pack((short) helpHigh, (short) helpMid, helpLow);
      Method createHelp = MethodLookup.method(472133243748497695L, key);
      JPanel helpCreated;
      try {
        helpCreated = (JPanel) createHelp.invoke(this, helpArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JPanel helpPanel = helpCreated;
      int mode = RuntimeState.mode();
      Object[] titleArgs = MethodLookup.pack(messageKey,
        decodeString(-960349890 + -(char) -13308, 960480960 - (char) -12134, (int) key), new Object[0]);
      Method titleMessage = MethodLookup.method(336483587839753357L, key);
      Object title;
      try {
        title = titleMessage.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] labelArgs = MethodLookup.pack(messageKey,
        decodeString(-960349890 + -(char) -13309, -960480960 - -(char) -13368, (int) key), new Object[0]);
      Method labelMessage = MethodLookup.method(336483587839753357L, key);
      Object label;
      try {
        label = labelMessage.invoke(null, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      FeedbackStep step = (FeedbackStep) MethodLookup.field(529032732785103963L, key).get(this);
      Object[] stepArgs = MethodLookup.pack(step);
      Method prepare = MethodLookup.method(526870650368635490L, key);
      try {
        prepare.invoke(null, stepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonArgs = MethodLookup.pack(title, label, (Supplier<CompletionStage>) () -> step.loadState(), actionKey);
      Method createButton = MethodLookup.method(448953469997219986L, key);
      Object button;
      try {
        button = createButton.invoke(this, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MethodLookup.field(472213966558794659L, key).set(this, button);
      int flag = mode;
      RolePermissionsPanel permissions = new RolePermissionsPanel(permissionsKey, this,
        (FeedbackStep) MethodLookup.field(529032732785103963L, key).get(this));
      Object[] bindArgs = MethodLookup.pack((FeedbackStep) MethodLookup.field(529032732785103963L,
        key).get(this), bindKey, MethodLookup.field(472213966558794659L, key).get(this));
      Method bind = MethodLookup.method(128235717191288462L, key);
      try {
        bind.invoke(null, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = MethodLookup.pack(panelKey, new BorderLayout());
      Method createContent = MethodLookup.method(529113783624289883L, key);
      JBPanel contentPanel;
      try {
        contentPanel = (JBPanel) createContent.invoke(null, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object target;
      IllegalArgumentException failure;
      lookup:
      {
        skipCheck:
        {
          disabled:
          {
            IllegalArgumentException caught;
            IllegalArgumentException rethrown;
            failed:
            {
              try {
                root.add(contentPanel, gb.nextLine());
                FeedbackStep listenStep = (FeedbackStep) MethodLookup.field(529032732785103963L, key).get(this);
                Object[] listenArgs = MethodLookup.pack(MethodLookup.field(554237524023896031L,
                    key).get(null),
                  MethodLookup.field(492933929128182436L, key).get(null),
                  (short) listenHigh, (short) listenMid, (Consumer<Pair>) pair -> {
                    try {
                      long innerKey = 32401456526185L;
                      long kindKey = innerKey ^ 0x6f468da9d638L;
                      int innerMode = RuntimeState.mode();
                      contentPanel.removeAll();
                      int active = innerMode;
                      CardEvent card = (CardEvent) pair.first;
                      Boolean visible = (Boolean) pair.second;
                      Object[] kindArgs = MethodLookup.pack(kindKey);
                      Method getKind = MethodLookup.method(8149613947608556531L, innerKey);
                      Object kindValue;
                      try {
                        kindValue = getKind.invoke(card, kindArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      ConsentKind kind = (ConsentKind) kindValue;
                      update:
                      {
                        IllegalArgumentException kindError;
                        try {
                          if (active == 0) {
                            return;
                          }
                          if (kind == null) {
                            break update;
                          }
                        } catch (IllegalArgumentException ex) {
                          try {
                            throw propagate(ex);
                          } catch (IllegalArgumentException inner) {
                            kindError = inner;
                            throw propagate(kindError);
                          }
                        }
                        JPanel shown;
                        picked:
                        {
                          IllegalArgumentException pickError;
                          IllegalArgumentException wrapped;
                          pickFailed:
                          {
                            notAccess:
                            {
                              try {
                                if (kind != (ConsentKind) MethodLookup.field(8154901166454361615L,
                                  innerKey).get(null)) {
                                  break notAccess;
                                }
                              } catch (IllegalArgumentException ex) {
                                kindError = ex;
                                throw propagate(kindError);
                              }
                              shown = permissions;
                              try {
                                if (active != 0) {
                                  break picked;
                                }
                              } catch (IllegalArgumentException ex) {
                                pickError = ex;
                                break pickFailed;
                              }
                            }
                            try {
                              try {
                                shown = visible.booleanValue() ? helpPanel : null;
                                break picked;
                              } catch (IllegalArgumentException ex) {
                                pickError = ex;
                              }
                            } catch (IllegalArgumentException ex) {
                              wrapped = ex;
                              throw propagate(wrapped);
                            }
                          }
                          try {
                            throw propagate(pickError);
                          } catch (IllegalArgumentException ex) {
                            wrapped = ex;
                          }
                          throw propagate(wrapped);
                        }
                        JPanel holder;
                        try {
                          holder = shown;
                          if (active != 0) {
                            if (holder == null) {
                              break update;
                            }
                            holder = contentPanel;
                          }
                        } catch (IllegalArgumentException ex) {
                          throw propagate(ex);
                        }
                        holder.add(shown,
                          decodeString(223212210 + 10471, 223212210 + (char) -32732, (int) innerKey));
                      }
                      revalidate();
                      repaint();
                    } catch (Throwable thrown) {
                      throw sneakyThrow(thrown);
                    }
                  }, listenLow);
                Method listen = MethodLookup.method(528338385196888666L, key);
                try {
                  listen.invoke(listenStep, listenArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                JComponent[] buttons = new JComponent[2];
                buttons[0] = (JButton) MethodLookup.field(472213966558794659L, key)
                  .get(this);
                Object[] extraArgs = MethodLookup.pack((short) extraHigh, (short) extraMid, extraLow);
                Method createExtra = MethodLookup.method(519220492567502714L, key);
                JButton extraButton;
                try {
                  extraButton = (JButton) createExtra.invoke(this, extraArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                buttons[1] = extraButton;
                Object[] rowArgs = MethodLookup.pack(rowKey, buttons);
                Method createRow = MethodLookup.method(533954485448818694L, key);
                JComponent row;
                try {
                  row = (JComponent) createRow.invoke(null, rowArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                root.add(row, gb.nextLine().insetTop(22));
                root.add(Box.createVerticalGlue(), gb.nextLine().weighty(1.0).fillCell());
                target = this;
                if (key < 0L) {
                  break lookup;
                }
                if (flag == 0) {
                  break skipCheck;
                }
                FeedbackStep checkStep = (FeedbackStep) MethodLookup.field(529032732785103963L, key).get(target);
                Object[] checkArgs = MethodLookup.pack((short) checkHigh, (short) checkMid, checkLow);
                Method check = MethodLookup.method(128141685730656518L, key);
                boolean enabled;
                try {
                  enabled = (Boolean) check.invoke(checkStep, checkArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!enabled) {
                  break disabled;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw propagate(ex);
                } catch (IllegalArgumentException inner) {
                  caught = inner;
                  break failed;
                }
              }
              try {
                StepPage page;
                try {
                  Object stepValue = MethodLookup.field(529032732785103963L, key).get(this);
                  short pageFirst = (short) pageHigh;
                  SessionOptions options = (SessionOptions) stepValue;
                  Object[] headerArgs = MethodLookup.pack(messageKey,
                    decodeString(-960349890 + -(char) -13306, 960349890 + (char) -461, (int) key),
                    new Object[0]);
                  Method headerMessage = MethodLookup.method(336483587839753357L, key);
                  Object header;
                  try {
                    header = headerMessage.invoke(null, headerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  short pageSecond = (short) pageMid;
                  Object[] warningArgs = MethodLookup.pack(messageKey,
                    decodeString(-960349890 + -(char) -13307, -960349890 + -(char) -9305, (int) key),
                    new Object[0]);
                  Method warningMessage = MethodLookup.method(336483587839753357L, key);
                  Object warning;
                  try {
                    warning = warningMessage.invoke(null, warningArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] pageArgs = MethodLookup.pack(pageFirst, options, root, header, pageSecond, false, warning,
                    false, null, true, pageLow);
                  Method createPage = MethodLookup.method(528229998234366775L, key);
                  try {
                    page = (StepPage) createPage.invoke(this, pageArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (page != null) {
                    return page;
                  }
                } catch (IllegalArgumentException ex) {
                  caught = ex;
                  break failed;
                }
                Object[] failArgs = MethodLookup.pack(1);
                Method fail = MethodLookup.method(128303857293751097L, key);
                try {
                  fail.invoke(null, failArgs);
                  return page;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
                throw propagate(rethrown);
              }
            }
            try {
              throw propagate(caught);
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
            }
            throw propagate(rethrown);
          }
          target = this;
        }
        try {
          target = MethodLookup.field(528607635018648481L, key).get(target);
        } catch (IllegalArgumentException ex) {
          failure = ex;
          throw propagate(failure);
        }
      }
      try {
        SessionOptions options = (SessionOptions) MethodLookup.field(529032732785103963L, key).get(this);
        Object[] sectionArgs = MethodLookup.pack((FeedbackStep) MethodLookup.field(529032732785103963L,
          key).get(this), sectionKey);
        Method createSection = MethodLookup.method(127833815895528323L, key);
        Object section;
        try {
          section = createSection.invoke(null, sectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] fallbackArgs = MethodLookup.pack(target, options, root, root, (short) fallbackHigh, section,
          (short) fallbackMid, null, false, fallbackLow);
        Method createFallback = MethodLookup.method(447699159467023335L, key);
        StepPage page;
        try {
          page = (StepPage) createFallback.invoke(null, fallbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && page == null) {
          Object[] failArgs = MethodLookup.pack(2);
          Method fail = MethodLookup.method(128303857293751097L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return page;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw propagate(failure);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JComponent buildSection(@NotNull FeedbackStep step, long key) {
    try {
      long panelKey = key ^ 0x15962e13623bL;
      long contentKey = key ^ 0x5a233fc85481L;
      try {
        if (step == null) {
          Object[] failArgs = MethodLookup.pack(3);
          Method fail = MethodLookup.method(-1848556388071402330L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw propagate(ex);
      }
      Object[] panelArgs = MethodLookup.pack(panelKey);
      Method createPanel = MethodLookup.method(-2248919856763368577L, key);
      JBPanel created;
      try {
        created = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JBPanel panel = created;
      final GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      final GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      final GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      Object[] contentArgs = MethodLookup.pack(step, contentKey);
      Method createContent = MethodLookup.method(-1848213761960035889L, key);
      JComponent pending;
      try {
        pending = (JComponent) createContent.invoke(null, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        horizontal.addComponent(pending, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE);
        vertical.addComponent(pending, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE);
        if (key > 0L && panel == null) {
          Object[] failArgs = MethodLookup.pack(4);
          Method fail = MethodLookup.method(-1848556388071402330L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      } catch (IllegalArgumentException ex) {
        throw propagate(ex);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JPanel createHelpPanel(short helpKind, short sectionKind, int index) {
    try {
      long key = (long) helpKind << 48 | (long) sectionKind << 48 >>> 16 | (long) index << 32 >>> 32;
      long panelKey = key ^ 0x2755e735abc1L;
      long listenKey = key ^ 0x4a12b538ea29L;
      int listenHigh = (int) (listenKey >>> 48);
      int listenMid = (int) (listenKey << 16 >>> 48);
      int listenLow = (int) (listenKey << 32 >>> 32);
      Object[] panelArgs = MethodLookup.pack(panelKey, new BorderLayout());
      Method createPanel = MethodLookup.method(8461645960329051233L, key);
      JPanel created;
      try {
        created = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JPanel helpPanel = created;
      final JEditorPane textComponent = new SwingHelper.HtmlViewerBuilder().create();
      try {
        FeedbackStep step = (FeedbackStep) MethodLookup.field(8461564900832814689L, key).get(this);
        Object[] listenArgs = MethodLookup.pack(MethodLookup.field(8461385423787518324L,
          key).get(null), (short) listenHigh, (Consumer<String>) text -> {
          try {
            long innerKey = 66923255812044L;
            long sourceKey = innerKey ^ 0x58ac70050aeL;
            long rendererKey = innerKey ^ 0x562086c8b7b7L;
            long wrapKey = innerKey ^ 0x306097bc5971L;
            int wrapHigh = (int) (wrapKey >>> 48);
            int wrapMid = (int) (wrapKey << 16 >>> 48);
            int wrapLow = (int) (wrapKey << 32 >>> 32);
            Object[] sourceArgs = MethodLookup.pack(sourceKey);
            Method getSource = MethodLookup.method(-3550746797236968898L, innerKey);
            Object source;
            try {
              source = getSource.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] rendererArgs = MethodLookup.pack(rendererKey);
            Method getRenderer = MethodLookup.method(-3582540541888507469L, innerKey);
            Object renderer;
            try {
              renderer = getRenderer.invoke(source, rendererArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] wrapArgs = MethodLookup.pack((short) wrapHigh, text, (short) wrapMid, wrapLow);
            Method wrap = MethodLookup.method(-3763476294079723671L, innerKey);
            String html;
            try {
              html = (String) wrap.invoke(renderer, wrapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            textComponent.setText(html);
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, (short) listenMid, listenLow);
        Method listen = MethodLookup.method(8471966250782496308L, key);
        try {
          listen.invoke(step, listenArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        helpPanel.add(textComponent, decodeString(1492756230 - (char) -30718, -1492756230 - -(char) -30203, (int) key));
        if (sectionKind > 0 && helpPanel == null) {
          Object[] failArgs = MethodLookup.pack(5);
          Method fail = MethodLookup.method(8358073600887357699L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return helpPanel;
      } catch (IllegalArgumentException ex) {
        throw propagate(ex);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds and throws the error for a violated null contract.
  private static void failWithFormat(int index) {
    long key = 43187988223908L;
    int mode = RuntimeState.mode();
    String template;
    templateChosen:
    {
      try {
        switch (index) {
          case 1:
          case 2:
          case 4:
          case 5:
            break;
          default:
            template = decodeString(2092008270 + (char) -17399, -2092008270 - 32601, (int) key);
            break templateChosen;
        }
      } catch (IllegalArgumentException ex) {
        throw propagate(ex);
      }
      template = decodeString(2092008270 + (char) -17400, 2092008270 + (char) -18178, (int) key);
    }
    int size;
    sizeChosen:
    {
      IllegalArgumentException failure;
      try {
        size = index;
        if (mode == 0) {
          break sizeChosen;
        }
        switch (size) {
          case 1:
          case 2:
          case 4:
          case 5:
            size = 2;
            break sizeChosen;
          default:
            break;
        }
      } catch (IllegalArgumentException ex) {
        try {
          throw propagate(ex);
        } catch (IllegalArgumentException inner) {
          failure = inner;
          throw propagate(failure);
        }
      }
      try {
        size = 3;
        break sizeChosen;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw propagate(failure);
    }
    Object[] args;
    firstSet:
    {
      IllegalArgumentException failure;
      firstAlt:
      {
        IllegalArgumentException caught;
        firstFailed:
        {
          try {
            args = new Object[size];
            if (mode == 0) {
              break firstSet;
            }
            switch (index) {
              case 1:
              case 2:
              case 4:
              case 5:
                break firstAlt;
              default:
                break;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw propagate(ex);
            } catch (IllegalArgumentException inner) {
              caught = inner;
              break firstFailed;
            }
          }
          try {
            try {
              args[0] = decodeString(2092008270 + (char) -17397, -2092008270 + -(char) -12762, (int) key);
              if (mode == 0) {
                break firstAlt;
              }
              break firstSet;
            } catch (IllegalArgumentException ex) {
              caught = ex;
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw propagate(failure);
          }
        }
        try {
          throw propagate(caught);
        } catch (IllegalArgumentException ex) {
          failure = ex;
          throw propagate(failure);
        }
      }
      try {
        args[0] = decodeString(2092008270 + (char) -17398, 2092008270 + (char) -6479, (int) key);
        break firstSet;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw propagate(failure);
    }
    secondSet:
    {
      IllegalArgumentException failure;
      secondLast:
      {
        IllegalArgumentException caught;
        secondFailed:
        {
          secondAlt:
          {
            IllegalArgumentException error;
            secondError:
            {
              try {
                switch (index) {
                  case 1:
                  case 2:
                    break;
                  case 4:
                    break secondAlt;
                  case 5:
                    break secondLast;
                  default:
                    args[1] = decodeString(2092008270 + (char) -17395, -2092008270 + -(char) -14387, (int) key);
                    if (mode == 0) {
                      break;
                    }
                    break secondSet;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw propagate(ex);
                } catch (IllegalArgumentException inner) {
                  error = inner;
                  break secondError;
                }
              }
              try {
                try {
                  args[1] = decodeString(2092008270 + (char) -17396, -2092008270 + -(char) -16501, (int) key);
                  if (mode == 0) {
                    break secondAlt;
                  }
                  break secondSet;
                } catch (IllegalArgumentException ex) {
                  error = ex;
                }
              } catch (IllegalArgumentException ex) {
                caught = ex;
                break secondFailed;
              }
            }
            try {
              throw propagate(error);
            } catch (IllegalArgumentException ex) {
              caught = ex;
              break secondFailed;
            }
          }
          try {
            try {
              args[1] = decodeString(2092008270 + (char) -17393, 2092008270 + (char) -28391, (int) key);
              if (mode == 0) {
                break secondLast;
              }
              break secondSet;
            } catch (IllegalArgumentException ex) {
              caught = ex;
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw propagate(failure);
          }
        }
        try {
          throw propagate(caught);
        } catch (IllegalArgumentException ex) {
          failure = ex;
          throw propagate(failure);
        }
      }
      try {
        args[1] = decodeString(2092008270 + (char) -17394, -2092008270 + -(char) -11839, (int) key);
        break secondSet;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw propagate(failure);
    }
    thirdSet:
    {
      IllegalArgumentException failure;
      thirdAlt:
      {
        IllegalArgumentException caught;
        thirdFailed:
        {
          try {
            switch (index) {
              case 1:
              case 2:
              case 4:
              case 5:
                break;
              case 3:
                break thirdAlt;
              default:
                args[2] = decodeString(2092008270 + (char) -17391, -2092008270 + -(char) -8428, (int) key);
                if (mode == 0) {
                  break;
                }
                break thirdSet;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw propagate(ex);
            } catch (IllegalArgumentException inner) {
              caught = inner;
              break thirdFailed;
            }
          }
          try {
            try {
              if (mode == 0) {
                break thirdAlt;
              }
              break thirdSet;
            } catch (IllegalArgumentException ex) {
              caught = ex;
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw propagate(failure);
          }
        }
        try {
          throw propagate(caught);
        } catch (IllegalArgumentException ex) {
          failure = ex;
          throw propagate(failure);
        }
      }
      try {
        args[2] = decodeString(2092008270 + (char) -17392, -2092008270 + -(char) -15185, (int) key);
        break thirdSet;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw propagate(failure);
    }
    RuntimeException error;
    built:
    {
      String fullPhrase;
      try {
        fullPhrase = String.format(template, args);
        switch (index) {
          case 1:
          case 2:
          case 4:
          case 5:
            break;
          default:
            error = new IllegalArgumentException(fullPhrase);
            break built;
        }
      } catch (IllegalArgumentException ex) {
        throw propagate(ex);
      }
      error = new IllegalStateException(fullPhrase);
    }
    throw error;
  }

  private static IllegalArgumentException propagate(IllegalArgumentException e) {
    return e;
  }

  // Lazily decodes and caches an entry of the string table.
  private static String decodeString(int id, int salt, int key) {
    int slot = (id ^ key ^ 0x68f5) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 22;
          break;
        case 1:
          shift = 189;
          break;
        case 2:
          shift = 158;
          break;
        case 3:
          shift = 54;
          break;
        case 4:
          shift = 83;
          break;
        case 5:
          shift = 252;
          break;
        case 6:
          shift = 229;
          break;
        case 7:
          shift = 175;
          break;
        case 8:
          shift = 110;
          break;
        case 9:
          shift = 63;
          break;
        case 10:
          shift = 66;
          break;
        case 11:
          shift = 79;
          break;
        case 12:
          shift = 209;
          break;
        case 13:
          shift = 166;
          break;
        case 14:
          shift = 230;
          break;
        case 15:
          shift = 114;
          break;
        case 16:
          shift = 240;
          break;
        case 17:
          shift = 174;
          break;
        case 18:
          shift = 194;
          break;
        case 19:
          shift = 15;
          break;
        case 20:
          shift = 47;
          break;
        case 21:
          shift = 7;
          break;
        case 22:
          shift = 165;
          break;
        case 23:
          shift = 248;
          break;
        case 24:
          shift = 241;
          break;
        case 25:
          shift = 105;
          break;
        case 26:
          shift = 82;
          break;
        case 27:
          shift = 239;
          break;
        case 28:
          shift = 20;
          break;
        case 29:
          shift = 136;
          break;
        case 30:
          shift = 210;
          break;
        case 31:
          shift = 223;
          break;
        case 32:
          shift = 4;
          break;
        case 33:
          shift = 40;
          break;
        case 34:
          shift = 128;
          break;
        case 35:
          shift = 119;
          break;
        case 36:
          shift = 226;
          break;
        case 37:
          shift = 95;
          break;
        case 38:
          shift = 108;
          break;
        case 39:
          shift = 99;
          break;
        case 40:
          shift = 170;
          break;
        case 41:
          shift = 28;
          break;
        case 42:
          shift = 121;
          break;
        case 43:
          shift = 5;
          break;
        case 44:
          shift = 154;
          break;
        case 45:
          shift = 46;
          break;
        case 46:
          shift = 3;
          break;
        case 47:
          shift = 156;
          break;
        case 48:
          shift = 24;
          break;
        case 49:
          shift = 122;
          break;
        case 50:
          shift = 115;
          break;
        case 51:
          shift = 87;
          break;
        case 52:
          shift = 80;
          break;
        case 53:
          shift = 171;
          break;
        case 54:
          shift = 93;
          break;
        case 55:
          shift = 1;
          break;
        case 56:
          shift = 13;
          break;
        case 57:
          shift = 205;
          break;
        case 58:
          shift = 233;
          break;
        case 59:
          shift = 182;
          break;
        case 60:
          shift = 106;
          break;
        case 61:
          shift = 131;
          break;
        case 62:
          shift = 148;
          break;
        case 63:
          shift = 151;
          break;
        case 64:
          shift = 225;
          break;
        case 65:
          shift = 25;
          break;
        case 66:
          shift = 243;
          break;
        case 67:
          shift = 217;
          break;
        case 68:
          shift = 254;
          break;
        case 69:
          shift = 192;
          break;
        case 70:
          shift = 70;
          break;
        case 71:
          shift = 206;
          break;
        case 72:
          shift = 141;
          break;
        case 73:
          shift = 160;
          break;
        case 74:
          shift = 145;
          break;
        case 75:
          shift = 168;
          break;
        case 76:
          shift = 201;
          break;
        case 77:
          shift = 224;
          break;
        case 78:
          shift = 0;
          break;
        case 79:
          shift = 112;
          break;
        case 80:
          shift = 180;
          break;
        case 81:
          shift = 56;
          break;
        case 82:
          shift = 116;
          break;
        case 83:
          shift = 147;
          break;
        case 84:
          shift = 214;
          break;
        case 85:
          shift = 89;
          break;
        case 86:
          shift = 100;
          break;
        case 87:
          shift = 12;
          break;
        case 88:
          shift = 55;
          break;
        case 89:
          shift = 163;
          break;
        case 90:
          shift = 97;
          break;
        case 91:
          shift = 190;
          break;
        case 92:
          shift = 183;
          break;
        case 93:
          shift = 23;
          break;
        case 94:
          shift = 135;
          break;
        case 95:
          shift = 60;
          break;
        case 96:
          shift = 164;
          break;
        case 97:
          shift = 199;
          break;
        case 98:
          shift = 242;
          break;
        case 99:
          shift = 227;
          break;
        case 100:
          shift = 157;
          break;
        case 101:
          shift = 177;
          break;
        case 102:
          shift = 176;
          break;
        case 103:
          shift = 45;
          break;
        case 104:
          shift = 96;
          break;
        case 105:
          shift = 169;
          break;
        case 106:
          shift = 53;
          break;
        case 107:
          shift = 67;
          break;
        case 108:
          shift = 222;
          break;
        case 109:
          shift = 44;
          break;
        case 110:
          shift = 237;
          break;
        case 111:
          shift = 137;
          break;
        case 112:
          shift = 215;
          break;
        case 113:
          shift = 173;
          break;
        case 114:
          shift = 146;
          break;
        case 115:
          shift = 17;
          break;
        case 116:
          shift = 2;
          break;
        case 117:
          shift = 72;
          break;
        case 118:
          shift = 161;
          break;
        case 119:
          shift = 139;
          break;
        case 120:
          shift = 204;
          break;
        case 121:
          shift = 9;
          break;
        case 122:
          shift = 50;
          break;
        case 123:
          shift = 152;
          break;
        case 124:
          shift = 202;
          break;
        case 125:
          shift = 212;
          break;
        case 126:
          shift = 78;
          break;
        case 127:
          shift = 191;
          break;
        case 128:
          shift = 126;
          break;
        case 129:
          shift = 31;
          break;
        case 130:
          shift = 73;
          break;
        case 131:
          shift = 231;
          break;
        case 132:
          shift = 6;
          break;
        case 133:
          shift = 92;
          break;
        case 134:
          shift = 132;
          break;
        case 135:
          shift = 120;
          break;
        case 136:
          shift = 153;
          break;
        case 137:
          shift = 19;
          break;
        case 138:
          shift = 140;
          break;
        case 139:
          shift = 124;
          break;
        case 140:
          shift = 57;
          break;
        case 141:
          shift = 238;
          break;
        case 142:
          shift = 59;
          break;
        case 143:
          shift = 144;
          break;
        case 144:
          shift = 58;
          break;
        case 145:
          shift = 219;
          break;
        case 146:
          shift = 117;
          break;
        case 147:
          shift = 109;
          break;
        case 148:
          shift = 94;
          break;
        case 149:
          shift = 85;
          break;
        case 150:
          shift = 186;
          break;
        case 151:
          shift = 36;
          break;
        case 152:
          shift = 65;
          break;
        case 153:
          shift = 62;
          break;
        case 154:
          shift = 127;
          break;
        case 155:
          shift = 216;
          break;
        case 156:
          shift = 113;
          break;
        case 157:
          shift = 74;
          break;
        case 158:
          shift = 235;
          break;
        case 159:
          shift = 30;
          break;
        case 160:
          shift = 221;
          break;
        case 161:
          shift = 142;
          break;
        case 162:
          shift = 207;
          break;
        case 163:
          shift = 236;
          break;
        case 164:
          shift = 172;
          break;
        case 165:
          shift = 129;
          break;
        case 166:
          shift = 193;
          break;
        case 167:
          shift = 187;
          break;
        case 168:
          shift = 228;
          break;
        case 169:
          shift = 34;
          break;
        case 170:
          shift = 43;
          break;
        case 171:
          shift = 250;
          break;
        case 172:
          shift = 123;
          break;
        case 173:
          shift = 84;
          break;
        case 174:
          shift = 150;
          break;
        case 175:
          shift = 251;
          break;
        case 176:
          shift = 134;
          break;
        case 177:
          shift = 61;
          break;
        case 178:
          shift = 11;
          break;
        case 179:
          shift = 16;
          break;
        case 180:
          shift = 88;
          break;
        case 181:
          shift = 71;
          break;
        case 182:
          shift = 220;
          break;
        case 183:
          shift = 232;
          break;
        case 184:
          shift = 203;
          break;
        case 185:
          shift = 21;
          break;
        case 186:
          shift = 104;
          break;
        case 187:
          shift = 246;
          break;
        case 188:
          shift = 208;
          break;
        case 189:
          shift = 8;
          break;
        case 190:
          shift = 196;
          break;
        case 191:
          shift = 101;
          break;
        case 192:
          shift = 102;
          break;
        case 193:
          shift = 133;
          break;
        case 194:
          shift = 218;
          break;
        case 195:
          shift = 138;
          break;
        case 196:
          shift = 37;
          break;
        case 197:
          shift = 185;
          break;
        case 198:
          shift = 39;
          break;
        case 199:
          shift = 38;
          break;
        case 200:
          shift = 155;
          break;
        case 201:
          shift = 76;
          break;
        case 202:
          shift = 178;
          break;
        case 203:
          shift = 130;
          break;
        case 204:
          shift = 29;
          break;
        case 205:
          shift = 41;
          break;
        case 206:
          shift = 75;
          break;
        case 207:
          shift = 107;
          break;
        case 208:
          shift = 118;
          break;
        case 209:
          shift = 90;
          break;
        case 210:
          shift = 197;
          break;
        case 211:
          shift = 195;
          break;
        case 212:
          shift = 179;
          break;
        case 213:
          shift = 26;
          break;
        case 214:
          shift = 42;
          break;
        case 215:
          shift = 33;
          break;
        case 216:
          shift = 181;
          break;
        case 217:
          shift = 249;
          break;
        case 218:
          shift = 211;
          break;
        case 219:
          shift = 149;
          break;
        case 220:
          shift = 27;
          break;
        case 221:
          shift = 111;
          break;
        case 222:
          shift = 245;
          break;
        case 223:
          shift = 64;
          break;
        case 224:
          shift = 52;
          break;
        case 225:
          shift = 86;
          break;
        case 226:
          shift = 48;
          break;
        case 227:
          shift = 91;
          break;
        case 228:
          shift = 98;
          break;
        case 229:
          shift = 143;
          break;
        case 230:
          shift = 167;
          break;
        case 231:
          shift = 162;
          break;
        case 232:
          shift = 213;
          break;
        case 233:
          shift = 159;
          break;
        case 234:
          shift = 49;
          break;
        case 235:
          shift = 10;
          break;
        case 236:
          shift = 184;
          break;
        case 237:
          shift = 51;
          break;
        case 238:
          shift = 18;
          break;
        case 239:
          shift = 247;
          break;
        case 240:
          shift = 103;
          break;
        case 241:
          shift = 200;
          break;
        case 242:
          shift = 69;
          break;
        case 243:
          shift = 14;
          break;
        case 244:
          shift = 32;
          break;
        case 245:
          shift = 81;
          break;
        case 246:
          shift = 234;
          break;
        case 247:
          shift = 125;
          break;
        case 248:
          shift = 253;
          break;
        case 249:
          shift = 68;
          break;
        case 250:
          shift = 198;
          break;
        case 251:
          shift = 35;
          break;
        case 252:
          shift = 255;
          break;
        case 253:
          shift = 188;
          break;
        case 254:
          shift = 244;
          break;
        default:
          shift = 77;
          break;
      }
      int base = shift;
      int mixed;
      int evenKey = ((mixed = salt ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
