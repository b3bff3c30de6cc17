package com.intellij.ide.sharing.ui;

import com.intellij.ide.dispatch.ActionParticipant;
import com.intellij.ide.dispatch.PrimaryAction;
import com.intellij.ide.dispatch.SurveyRunnable;
import com.intellij.ide.dispatch.EventHandler;
import com.intellij.ide.dispatch.ParticipantInfo2;
import com.intellij.ide.dispatch.Invitation;
import com.intellij.ide.dispatch.CustomParticipant;
import com.intellij.ide.dispatch.ParticipantList;
import com.intellij.ide.dispatch.ListParticipant;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.MethodLookup;

class SharePanelBuilder extends BasePanel2<EventHandler> {
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the two length-prefixed string tables.
    static {
        String[] strings = new String[17];
        int count = 0;
        for (int pass = 0; pass < 2; pass++) {
            String data = pass == 0 ? "" : "";
            int length = data.length();
            char chunkLength = pass == 0 ? '\u001f' : '\u0006';
            int seed = pass == 0 ? 22 : 33;
            int position = -1;
            while (true) {
                position++;
                char[] chars = data.substring(position, position + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 6;
                            break;
                        case 1:
                            mask = 53;
                            break;
                        case 2:
                            mask = 95;
                            break;
                        case 3:
                            mask = 108;
                            break;
                        case 4:
                            mask = 31;
                            break;
                        case 5:
                            mask = 59;
                            break;
                        default:
                            mask = 103;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ mask));
                    index++;
                } while (index < chars.length);
                strings[count++] = new String(chars).intern();
                if ((position += chunkLength) >= length) {
                    break;
                }
                chunkLength = data.charAt(position);
            }
        }
        encodedStrings = strings;
        decodedStrings = new String[17];
    }

    SharePanelBuilder(@NotNull EventHandler handler, long key) {
        super(key ^ 0x2bf8f1b3c332L, handler);
        if (handler == null) {
            throwFormattedError(0);
        }
    }

    @Override
    protected boolean isAvailable() {
        return true;
    }

    @Override
    @NotNull
    JPanel createPanel(long key) {
        try {
            long panelKey = key ^ 0x5df9d6e485a4L;
            long infoKey = key ^ 0x342daf5ca1d4L;
            long buttonsKey = key ^ 0x3ad6648086a3L;
            Object[] panelArgs = MethodLookup.args(panelKey);
            Method panelFactory = MethodLookup.method(528455120107334880L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.SequentialGroup h = layout.createSequentialGroup();
            GroupLayout.SequentialGroup v = layout.createSequentialGroup();
            layout.setHorizontalGroup(h);
            layout.setVerticalGroup(v);
            Object[] infoArgs = MethodLookup.args(infoKey);
            Method infoFactory = MethodLookup.method(500027006536927086L, key);
            JComponent infoPanel;
            try {
                infoPanel = (JComponent) infoFactory.invoke(this, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buttonsArgs = MethodLookup.args(buttonsKey);
            Method buttonsFactory = MethodLookup.method(500091940258856842L, key);
            JComponent buttonsPanel;
            try {
                buttonsPanel = (JComponent) buttonsFactory.invoke(this, buttonsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            h.addGap(0, 0, 32767).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(infoPanel).addComponent(buttonsPanel)).addGap(0, 0, 32767);
            v.addGap(0, 0, 32767).addComponent(infoPanel).addGap(JBUI.scale(40)).addComponent(buttonsPanel).addGap(JBUI.scale(14)).addGap(0, 0, 32767);
            if (key >= 0L && panel == null) {
                Object[] reportArgs = MethodLookup.args(1);
                Method report = MethodLookup.method(500195900637746963L, key);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    int getBorderWidth(long key) {
        return 0;
    }

    @NotNull
    private JComponent createInfoPanel(long key) {
        try {
            long panelKey = key ^ 0x69d479b82470L;
            long callbackKey = key ^ 0x4d4051425786L;
            int keyHigh = (int) (callbackKey >>> 48);
            int keyMiddle = (int) (callbackKey << 16 >>> 48);
            int keyLow = (int) (callbackKey << 32 >>> 32);
            Object[] panelArgs = MethodLookup.args(panelKey);
            Method panelFactory = MethodLookup.method(-6448795072692007628L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            EventHandler handler = (EventHandler) MethodLookup.field(-6448111942297356913L, key).get(this);
            Object[] subscribeArgs = MethodLookup.args(MethodLookup.field(-6448361788086863206L, key).get(null),
                    MethodLookup.field(-6402983549191647809L, key).get(null), (short) keyHigh, (short) keyMiddle,
                    (Consumer<Pair>) pair -> {
                try {
                    long lambdaKey = 86143473884044L;
                    long nameKey = lambdaKey ^ 0x685a85f50bdeL;
                    int nameKeyHigh = (int) (nameKey >>> 48);
                    int nameKeyMiddle = (int) (nameKey << 16 >>> 48);
                    int nameKeyLow = (int) (nameKey << 32 >>> 32);
                    long messageKey = lambdaKey ^ 0x2b4cccb64e53L;
                    panel.removeAll();
                    GroupLayout layout = new GroupLayout(panel);
                    int flag = FlowState.active();
                    panel.setLayout(layout);
                    GroupLayout.ParallelGroup hr = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                    GroupLayout.SequentialGroup vr = layout.createSequentialGroup();
                    layout.setHorizontalGroup(hr);
                    layout.setVerticalGroup(vr);
                    String name = (String) pair.first;
                    ParticipantInfo2 user = (ParticipantInfo2) pair.second;
                    if (flag == 0) {
                        return;
                    }
                    if (name != null && user != null) {
                        JLabel iconLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
                        boolean invitation = user instanceof Invitation;
                        String text;
                        if (invitation) {
                            text = name;
                        } else {
                            Object[] nameArgs = MethodLookup.args((short) nameKeyHigh, (short) nameKeyMiddle, user, nameKeyLow);
                            Method nameMethod = MethodLookup.method(1779418038165838922L, lambdaKey);
                            try {
                                text = (String) nameMethod.invoke(null, nameArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        JLabel nameLabel = new JLabel(text);
                        JLabel infoLabel;
                        if (invitation) {
                            Object[] messageArgs = MethodLookup.args(messageKey,
                                    decodeString(-685102890 + -(char) -14971, -685102890 + -(char) -17694, (int) lambdaKey),
                                    new Object[0]);
                            Method messageMethod = MethodLookup.method(1938852000670671566L, lambdaKey);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            infoLabel = new JLabel(message);
                        } else {
                            infoLabel = null;
                        }
                        nameLabel.setFont(JBFont.regular().biggerOn(invitation ? 17.0f : 11.0f).asBold());
                        hr.addComponent(iconLabel).addComponent(nameLabel);
                        if (infoLabel != null) {
                            hr.addComponent(infoLabel);
                        }
                        vr.addGap(JBUI.scale(8)).addComponent(iconLabel).addGap(JBUI.scale(14)).addComponent(nameLabel);
                        if (infoLabel != null) {
                            vr.addGap(JBUI.scale(6)).addComponent(infoLabel);
                        }
                    }
                    panel.revalidate();
                    panel.repaint();
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }, keyLow);
            Method subscribe = MethodLookup.method(-6448806276271860850L, key);
            try {
                subscribe.invoke(handler, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key >= 0L && panel == null) {
                Object[] reportArgs = MethodLookup.args(2);
                Method report = MethodLookup.method(-6402647898017614137L, key);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NlsSafe
    private static String getPresentableName(short keyHigh, short keyMiddle, ParticipantInfo2 participant, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long messageKey = key ^ 0x43164943458dL;
            long sizeKey = key ^ 0x106ca75acc04L;
            int flag = FlowState.inactive();
            boolean matches = participant instanceof CustomParticipant;
            if (flag == 0) {
                if (matches) {
                    Object[] customArgs = MethodLookup.args(messageKey,
                            decodeString(1390128420 + (char) -17561, -1390128420 + -(char) -31414, (int) key), new Object[0]);
                    Method customMessage = MethodLookup.method(1240257662075201808L, key);
                    try {
                        return (String) customMessage.invoke(null, customArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                matches = participant instanceof ListParticipant;
            }
            if (!matches) {
                return decodeString(1390128420 + (char) -17563, -1390128420 + -(char) -19575, (int) key);
            }
            ListParticipant listParticipant = (ListParticipant) participant;
            String pattern = decodeString(1390128420 + (char) -17562, 1390128420 + 31080, (int) key);
            Object[] formatArgs = new Object[1];
            Object[] sizeArgs = MethodLookup.args(sizeKey);
            Method sizeMethod = MethodLookup.method(1400440101608124976L, key);
            int size;
            try {
                size = (Integer) sizeMethod.invoke(listParticipant, sizeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            formatArgs[0] = size;
            Object[] messageArgs = MethodLookup.args(messageKey, pattern, formatArgs);
            Method listMessage = MethodLookup.method(1240257662075201808L, key);
            try {
                return (String) listMessage.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    private JComponent createButtonsPanel(long key) {
        try {
            long panelKey = key ^ 0x672fb2640307L;
            long callbackKey = key ^ 0x74c14f801eb0L;
            int keyHigh = (int) (callbackKey >>> 48);
            int keyMiddle = (int) (callbackKey << 16 >>> 48);
            int keyLow = (int) (callbackKey << 32 >>> 32);
            Object[] panelArgs = MethodLookup.args(panelKey);
            Method panelFactory = MethodLookup.method(-9081990270568142269L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            EventHandler handler = (EventHandler) MethodLookup.field(-9082429344278293768L, key).get(this);
            Object[] subscribeArgs = MethodLookup.args(MethodLookup.field(-9086134791868801831L, key).get(null),
                    (short) keyHigh, (Consumer<List>) list -> {
                try {
                    long lambdaKey = 115498292173445L;
                    long buttonKey = lambdaKey ^ 0x2ebcf07788faL;
                    long markKey = lambdaKey ^ 0x1358f4e6d03L;
                    long adjustKey = lambdaKey ^ 0x597f199f19dL;
                    int adjustKeyHigh = (int) (adjustKey >>> 48);
                    int adjustKeyMiddle = (int) (adjustKey << 16 >>> 48);
                    int adjustKeyLow = (int) (adjustKey << 32 >>> 32);
                    long stopKey = lambdaKey ^ 0x66232cced257L;
                    panel.removeAll();
                    GroupLayout layout = new GroupLayout(panel);
                    panel.setLayout(layout);
                    int flag = FlowState.inactive();
                    GroupLayout.ParallelGroup hr = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                    GroupLayout.SequentialGroup vr = layout.createSequentialGroup();
                    layout.setHorizontalGroup(hr);
                    layout.setVerticalGroup(vr);
                    List<JButton> buttons = new ArrayList<>();
                    if (flag != 0) {
                        return;
                    }
                    if (list != null) {
                        int i = 0;
                        while (true) {
                            Object[] sizeArgs = MethodLookup.noArgs();
                            Method sizeMethod = MethodLookup.method(6386994323289451198L, lambdaKey);
                            int size;
                            try {
                                size = (Integer) sizeMethod.invoke(list, sizeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (i < size) {
                                Object[] getArgs = MethodLookup.args(i);
                                Method getMethod = MethodLookup.method(6387033336106459064L, lambdaKey);
                                Object item;
                                try {
                                    item = getMethod.invoke(list, getArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] buttonArgs = MethodLookup.args((SurveyRunnable) item, buttonKey);
                                Method buttonFactory = MethodLookup.method(6465450649488346891L, lambdaKey);
                                JButton button;
                                try {
                                    button = (JButton) buttonFactory.invoke(this, buttonArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // The first button gets two extra setup calls.
                                if (i == 0) {
                                    Object[] markArgs = MethodLookup.args(markKey, button);
                                    Method markFirst = MethodLookup.method(6350851056284474508L, lambdaKey);
                                    try {
                                        markFirst.invoke(this, markArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] adjustArgs = MethodLookup.args(button, (short) adjustKeyHigh,
                                            (short) adjustKeyMiddle, adjustKeyLow);
                                    Method adjustFirst = MethodLookup.method(6375611508194029934L, lambdaKey);
                                    try {
                                        adjustFirst.invoke(this, adjustArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                Object[] addArgs = MethodLookup.args(button);
                                Method addMethod = MethodLookup.method(6387436487802614848L, lambdaKey);
                                try {
                                    addMethod.invoke(buttons, addArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                int width = JBUI.scale(286);
                                int height = JBUI.scale(46);
                                hr.addComponent(button, -1, width, width);
                                vr.addComponent(button, -1, height, height);
                                Object[] lastSizeArgs = MethodLookup.noArgs();
                                Method lastSizeMethod = MethodLookup.method(6386994323289451198L, lambdaKey);
                                int lastSize;
                                try {
                                    lastSize = (Integer) lastSizeMethod.invoke(list, lastSizeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (i < lastSize - 1) {
                                    vr.addGap(JBUI.scale(6));
                                }
                                i++;
                            } else {
                                vr.addGap(JBUI.scale(24));
                                break;
                            }
                        }
                        Object[] stopArgs = MethodLookup.args(stopKey);
                        Method stopFactory = MethodLookup.method(6465408788856359217L, lambdaKey);
                        JButton buttonStop;
                        try {
                            buttonStop = (JButton) stopFactory.invoke(null, stopArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        hr.addComponent(buttonStop);
                        vr.addComponent(buttonStop);
                        vr.addGap(JBUI.scale(8));
                    }
                    Object[] toArrayArgs = MethodLookup.args(new JButton[0]);
                    Method toArrayMethod = MethodLookup.method(6465047267046868815L, lambdaKey);
                    Object buttonArray;
                    try {
                        buttonArray = toArrayMethod.invoke(buttons, toArrayArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    layout.linkSize(0, (Component[]) buttonArray);
                    panel.revalidate();
                    panel.repaint();
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }, (short) keyMiddle, keyLow);
            Method subscribe = MethodLookup.method(-9148140458423754067L, key);
            try {
                subscribe.invoke(handler, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key > 0L && panel == null) {
                Object[] reportArgs = MethodLookup.args(3);
                Method report = MethodLookup.method(-9200230258687733328L, key);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return panel;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    private JButton createButton(@NotNull SurveyRunnable runnable, long key) {
        try {
            long textKey = key ^ 0x41877cff0bf3L;
            long actionButtonKey = key ^ 0x74cbd9bcbcafL;
            long actionTextKey = key ^ 0x727486544f5bL;
            long listButtonKey = key ^ 0x2c22ccb3f783L;
            int listKeyHigh = (int) (listButtonKey >>> 48);
            int listKeyMiddle = (int) (listButtonKey << 16 >>> 48);
            int listKeyLow = (int) (listButtonKey << 32 >>> 32);
            long primaryKey = key ^ 0x19e45fdd1207L;
            int flag = FlowState.active();
            if (flag != 0 && runnable == null) {
                Object[] reportArgs = MethodLookup.args(4);
                Method report = MethodLookup.method(-3368334081497153373L, key);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] textArgs = MethodLookup.args(textKey);
            Method textMethod = MethodLookup.method(-3368367771225598895L, key);
            String text;
            try {
                text = (String) textMethod.invoke(runnable, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean matches = runnable instanceof ActionParticipant;
            if (key > 0L && flag != 0) {
                if (matches) {
                    final ActionParticipant actionParticipant = (ActionParticipant) runnable;
                    Object[] buttonArgs = MethodLookup.args(text, actionButtonKey);
                    Method buttonFactory = MethodLookup.method(-3367953737685753649L, key);
                    JButton button;
                    try {
                        button = (JButton) buttonFactory.invoke(this, buttonArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    button.addActionListener(event -> {
                        try {
                            long listenerKey = 80722293389225L;
                            Object[] actionArgs = MethodLookup.args(listenerKey ^ 0x6573bd98113bL);
                            Method action = MethodLookup.method(8424382890717654931L, listenerKey);
                            try {
                                action.invoke(actionParticipant, actionArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw rethrowUnchecked(thrown);
                        }
                    });
                    if (key > 0L && button == null) {
                        Object[] reportArgs = MethodLookup.args(5);
                        Method report = MethodLookup.method(-3368334081497153373L, key);
                        try {
                            report.invoke(null, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return button;
                }
                matches = runnable instanceof ParticipantList;
            }
            if (flag != 0) {
                if (matches) {
                    ParticipantList list = (ParticipantList) runnable;
                    Object[] actionTextArgs = MethodLookup.args(actionTextKey);
                    Method actionTextMethod = MethodLookup.method(-3368197375903616458L, key);
                    String actionText;
                    try {
                        actionText = (String) actionTextMethod.invoke(list, actionTextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    short listKeyHighShort = (short) listKeyHigh;
                    Object[] checkArgs = MethodLookup.args(list);
                    Method check = MethodLookup.method(-3386818614268598830L, key);
                    try {
                        check.invoke(null, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] buttonArgs = MethodLookup.args(listKeyHighShort, text, actionText, (short) listKeyMiddle,
                            (Supplier<CompletionStage>) () -> list.executeAsync(), listKeyLow);
                    Method buttonFactory = MethodLookup.method(-3368220786164972762L, key);
                    JButton button2;
                    try {
                        button2 = (JButton) buttonFactory.invoke(this, buttonArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (key > 0L && button2 == null) {
                        Object[] reportArgs = MethodLookup.args(6);
                        Method report = MethodLookup.method(-3368334081497153373L, key);
                        try {
                            report.invoke(null, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return button2;
                }
                matches = runnable instanceof PrimaryAction;
            }
            if (!matches) {
                String description = String.valueOf(runnable);
                throw new IllegalArgumentException(decodeString(2061206820 - (char) -9601, 2061206820 - (char) -10104, (int) key)
                        + description);
            }
            PrimaryAction action = (PrimaryAction) runnable;
            Object[] buttonArgs = MethodLookup.args(text, MethodLookup.field(-3394106987997078511L, key).get(this), primaryKey);
            Method buttonFactory = MethodLookup.method(-3396191654424131901L, key);
            JButton button3;
            try {
                button3 = (JButton) buttonFactory.invoke(null, buttonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            button3.addActionListener(event -> {
                try {
                    long listenerKey = 83091293627347L;
                    Object[] runArgs = MethodLookup.args(listenerKey ^ 0x235fc5712c9eL);
                    Method run = MethodLookup.method(6984144509977666899L, listenerKey);
                    try {
                        run.invoke(action, runArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            });
            if (key > 0L && button3 == null) {
                Object[] reportArgs = MethodLookup.args(7);
                Method report = MethodLookup.method(-3368334081497153373L, key);
                try {
                    report.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return button3;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Reports a violated @NotNull contract for an argument or a return value.
    private static void throwFormattedError(int $hash) {
        long key = 132903044411900L;
        int flag = FlowState.inactive();
        String error;
        switch ($hash) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                error = decodeString(-423618240 - 4125, -423618240 - -18902, (int) key);
                break;
            default:
                error = decodeString(-423618240 - 4128, -423618240 - -3467, (int) key);
                break;
        }
        int n = $hash;
        if (flag == 0) {
            switch ($hash) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                    n = 2;
                    break;
                default:
                    n = 3;
                    break;
            }
        }
        Object[] p = new Object[n];
        if (flag == 0) {
            switch ($hash) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                    p[0] = decodeString(-423618240 - 4115, -423618240 - -6569, (int) key);
                    break;
                case 4:
                    p[0] = decodeString(-423618240 - 4116, -423618240 - 549, (int) key);
                    break;
                default:
                    p[0] = decodeString(-423618240 - 4126, -423618240 - 1739, (int) key);
                    break;
            }
        }
        switch ($hash) {
            default:
                p[1] = decodeString(-423618240 - 4113, -423618240 - -15893, (int) key);
                if (flag == 0) {
                    break;
                }
            case 1:
                p[1] = decodeString(-423618240 - 4114, 423618240 + 1190, (int) key);
                if (flag == 0) {
                    break;
                }
            case 2:
                p[1] = decodeString(-423618240 - 4119, -423618240 - -22411, (int) key);
                if (flag == 0) {
                    break;
                }
            case 3:
                p[1] = decodeString(-423618240 - 4120, 423618240 - 21962, (int) key);
                if (flag == 0) {
                    break;
                }
            case 5:
            case 6:
            case 7:
                p[1] = decodeString(-423618240 - 4117, 423618240 - 4110, (int) key);
                break;
        }
        switch ($hash) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                if (flag != 0) {
                    p[2] = decodeString(-423618240 - 4107, 423618240 - 4715, (int) key);
                }
                break;
            default:
                p[2] = decodeString(-423618240 - 4118, 423618240 - 8004, (int) key);
                if (flag == 0) {
                    break;
                }
            case 4:
                p[2] = decodeString(-423618240 - 4107, 423618240 - 4715, (int) key);
                break;
        }
        String o = String.format(error, p);
        switch ($hash) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                throw new IllegalStateException(o);
            default:
                throw new IllegalArgumentException(o);
        }
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(int $id, int $len, int $hash) {
        int index = ($id ^ $hash ^ 0x78d9) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] schars = encodedStrings[index].toCharArray();
            int kcode = 0;
            switch (schars[0] & 255) {
                case 0:
                    kcode = 247;
                    break;
                case 1:
                    kcode = 12;
                    break;
                case 2:
                    kcode = 184;
                    break;
                case 3:
                    kcode = 63;
                    break;
                case 4:
                    kcode = 48;
                    break;
                case 5:
                    kcode = 131;
                    break;
                case 6:
                    kcode = 21;
                    break;
                case 7:
                    kcode = 179;
                    break;
                case 8:
                    kcode = 190;
                    break;
                case 9:
                    kcode = 75;
                    break;
                case 10:
                    kcode = 90;
                    break;
                case 11:
                    kcode = 215;
                    break;
                case 12:
                    kcode = 60;
                    break;
                case 13:
                    kcode = 33;
                    break;
                case 14:
                    kcode = 220;
                    break;
                case 15:
                    kcode = 203;
                    break;
                case 16:
                    kcode = 26;
                    break;
                case 17:
                    kcode = 28;
                    break;
                case 18:
                    kcode = 228;
                    break;
                case 19:
                    kcode = 100;
                    break;
                case 20:
                    kcode = 156;
                    break;
                case 21:
                    kcode = 59;
                    break;
                case 22:
                    kcode = 235;
                    break;
                case 23:
                    kcode = 125;
                    break;
                case 24:
                    kcode = 251;
                    break;
                case 25:
                    kcode = 94;
                    break;
                case 26:
                    kcode = 11;
                    break;
                case 27:
                    kcode = 219;
                    break;
                case 28:
                    kcode = 111;
                    break;
                case 29:
                    kcode = 194;
                    break;
                case 30:
                    kcode = 4;
                    break;
                case 31:
                    kcode = 153;
                    break;
                case 32:
                    kcode = 40;
                    break;
                case 33:
                    kcode = 146;
                    break;
                case 34:
                    kcode = 35;
                    break;
                case 35:
                    kcode = 200;
                    break;
                case 36:
                    kcode = 134;
                    break;
                case 37:
                    kcode = 188;
                    break;
                case 38:
                    kcode = 62;
                    break;
                case 39:
                    kcode = 193;
                    break;
                case 40:
                    kcode = 50;
                    break;
                case 41:
                    kcode = 250;
                    break;
                case 42:
                    kcode = 198;
                    break;
                case 43:
                    kcode = 6;
                    break;
                case 44:
                    kcode = 108;
                    break;
                case 45:
                    kcode = 64;
                    break;
                case 46:
                    kcode = 170;
                    break;
                case 47:
                    kcode = 177;
                    break;
                case 48:
                    kcode = 45;
                    break;
                case 49:
                    kcode = 23;
                    break;
                case 50:
                    kcode = 189;
                    break;
                case 51:
                    kcode = 222;
                    break;
                case 52:
                    kcode = 83;
                    break;
                case 53:
                    kcode = 234;
                    break;
                case 54:
                    kcode = 236;
                    break;
                case 55:
                    kcode = 233;
                    break;
                case 56:
                    kcode = 15;
                    break;
                case 57:
                    kcode = 13;
                    break;
                case 58:
                    kcode = 132;
                    break;
                case 59:
                    kcode = 96;
                    break;
                case 60:
                    kcode = 159;
                    break;
                case 61:
                    kcode = 152;
                    break;
                case 62:
                    kcode = 120;
                    break;
                case 63:
                    kcode = 196;
                    break;
                case 64:
                    kcode = 70;
                    break;
                case 65:
                    kcode = 240;
                    break;
                case 66:
                    kcode = 25;
                    break;
                case 67:
                    kcode = 102;
                    break;
                case 68:
                    kcode = 183;
                    break;
                case 69:
                    kcode = 118;
                    break;
                case 70:
                    kcode = 171;
                    break;
                case 71:
                    kcode = 214;
                    break;
                case 72:
                    kcode = 51;
                    break;
                case 73:
                    kcode = 127;
                    break;
                case 74:
                    kcode = 56;
                    break;
                case 75:
                    kcode = 27;
                    break;
                case 76:
                    kcode = 244;
                    break;
                case 77:
                    kcode = 99;
                    break;
                case 78:
                    kcode = 9;
                    break;
                case 79:
                    kcode = 85;
                    break;
                case 80:
                    kcode = 218;
                    break;
                case 81:
                    kcode = 47;
                    break;
                case 82:
                    kcode = 57;
                    break;
                case 83:
                    kcode = 204;
                    break;
                case 84:
                    kcode = 149;
                    break;
                case 85:
                    kcode = 80;
                    break;
                case 86:
                    kcode = 82;
                    break;
                case 87:
                    kcode = 101;
                    break;
                case 88:
                    kcode = 14;
                    break;
                case 89:
                    kcode = 136;
                    break;
                case 90:
                    kcode = 78;
                    break;
                case 91:
                    kcode = 172;
                    break;
                case 92:
                    kcode = 225;
                    break;
                case 93:
                    kcode = 150;
                    break;
                case 94:
                    kcode = 168;
                    break;
                case 95:
                    kcode = 174;
                    break;
                case 96:
                    kcode = 113;
                    break;
                case 97:
                    kcode = 22;
                    break;
                case 98:
                    kcode = 72;
                    break;
                case 99:
                    kcode = 144;
                    break;
                case 100:
                    kcode = 86;
                    break;
                case 101:
                    kcode = 7;
                    break;
                case 102:
                    kcode = 112;
                    break;
                case 103:
                    kcode = 216;
                    break;
                case 104:
                    kcode = 58;
                    break;
                case 105:
                    kcode = 141;
                    break;
                case 106:
                    kcode = 77;
                    break;
                case 107:
                    kcode = 29;
                    break;
                case 108:
                    kcode = 210;
                    break;
                case 109:
                    kcode = 248;
                    break;
                case 110:
                    kcode = 135;
                    break;
                case 111:
                    kcode = 117;
                    break;
                case 112:
                    kcode = 109;
                    break;
                case 113:
                    kcode = 73;
                    break;
                case 114:
                    kcode = 181;
                    break;
                case 115:
                    kcode = 207;
                    break;
                case 116:
                    kcode = 115;
                    break;
                case 117:
                    kcode = 18;
                    break;
                case 118:
                    kcode = 105;
                    break;
                case 119:
                    kcode = 92;
                    break;
                case 120:
                    kcode = 186;
                    break;
                case 121:
                    kcode = 238;
                    break;
                case 122:
                    kcode = 202;
                    break;
                case 123:
                    kcode = 224;
                    break;
                case 124:
                    kcode = 242;
                    break;
                case 125:
                    kcode = 43;
                    break;
                case 126:
                    kcode = 237;
                    break;
                case 127:
                    kcode = 61;
                    break;
                case 128:
                    kcode = 167;
                    break;
                case 129:
                    kcode = 3;
                    break;
                case 130:
                    kcode = 20;
                    break;
                case 131:
                    kcode = 133;
                    break;
                case 132:
                    kcode = 148;
                    break;
                case 133:
                    kcode = 160;
                    break;
                case 134:
                    kcode = 217;
                    break;
                case 135:
                    kcode = 106;
                    break;
                case 136:
                    kcode = 201;
                    break;
                case 137:
                    kcode = 140;
                    break;
                case 138:
                    kcode = 97;
                    break;
                case 139:
                    kcode = 1;
                    break;
                case 140:
                    kcode = 68;
                    break;
                case 141:
                    kcode = 191;
                    break;
                case 142:
                    kcode = 119;
                    break;
                case 143:
                    kcode = 76;
                    break;
                case 144:
                    kcode = 30;
                    break;
                case 145:
                    kcode = 65;
                    break;
                case 146:
                    kcode = 211;
                    break;
                case 147:
                    kcode = 31;
                    break;
                case 148:
                    kcode = 5;
                    break;
                case 149:
                    kcode = 34;
                    break;
                case 150:
                    kcode = 165;
                    break;
                case 151:
                    kcode = 54;
                    break;
                case 152:
                    kcode = 229;
                    break;
                case 153:
                    kcode = 79;
                    break;
                case 154:
                    kcode = 98;
                    break;
                case 155:
                    kcode = 91;
                    break;
                case 156:
                    kcode = 52;
                    break;
                case 157:
                    kcode = 46;
                    break;
                case 158:
                    kcode = 44;
                    break;
                case 159:
                    kcode = 185;
                    break;
                case 160:
                    kcode = 155;
                    break;
                case 161:
                    kcode = 66;
                    break;
                case 162:
                    kcode = 230;
                    break;
                case 163:
                    kcode = 199;
                    break;
                case 164:
                    kcode = 253;
                    break;
                case 165:
                    kcode = 255;
                    break;
                case 166:
                    kcode = 74;
                    break;
                case 167:
                    kcode = 32;
                    break;
                case 168:
                    kcode = 24;
                    break;
                case 169:
                    kcode = 49;
                    break;
                case 170:
                    kcode = 205;
                    break;
                case 171:
                    kcode = 187;
                    break;
                case 172:
                    kcode = 209;
                    break;
                case 173:
                    kcode = 110;
                    break;
                case 174:
                    kcode = 232;
                    break;
                case 175:
                    kcode = 157;
                    break;
                case 176:
                    kcode = 116;
                    break;
                case 177:
                    kcode = 84;
                    break;
                case 178:
                    kcode = 41;
                    break;
                case 179:
                    kcode = 249;
                    break;
                case 180:
                    kcode = 55;
                    break;
                case 181:
                    kcode = 67;
                    break;
                case 182:
                    kcode = 252;
                    break;
                case 183:
                    kcode = 130;
                    break;
                case 184:
                    kcode = 154;
                    break;
                case 185:
                    kcode = 87;
                    break;
                case 186:
                    kcode = 221;
                    break;
                case 187:
                    kcode = 37;
                    break;
                case 188:
                    kcode = 88;
                    break;
                case 189:
                    kcode = 2;
                    break;
                case 190:
                    kcode = 121;
                    break;
                case 191:
                    kcode = 175;
                    break;
                case 192:
                    kcode = 69;
                    break;
                case 193:
                    kcode = 53;
                    break;
                case 194:
                    kcode = 162;
                    break;
                case 195:
                    kcode = 123;
                    break;
                case 196:
                    kcode = 206;
                    break;
                case 197:
                    kcode = 208;
                    break;
                case 198:
                    kcode = 192;
                    break;
                case 199:
                    kcode = 158;
                    break;
                case 200:
                    kcode = 182;
                    break;
                case 201:
                    kcode = 142;
                    break;
                case 202:
                    kcode = 16;
                    break;
                case 203:
                    kcode = 226;
                    break;
                case 204:
                    kcode = 93;
                    break;
                case 205:
                    kcode = 103;
                    break;
                case 206:
                    kcode = 104;
                    break;
                case 207:
                    kcode = 128;
                    break;
                case 208:
                    kcode = 139;
                    break;
                case 209:
                    kcode = 246;
                    break;
                case 210:
                    kcode = 36;
                    break;
                case 211:
                    kcode = 180;
                    break;
                case 212:
                    kcode = 241;
                    break;
                case 213:
                    kcode = 151;
                    break;
                case 214:
                    kcode = 173;
                    break;
                case 215:
                    kcode = 164;
                    break;
                case 216:
                    kcode = 122;
                    break;
                case 217:
                    kcode = 89;
                    break;
                case 218:
                    kcode = 243;
                    break;
                case 219:
                    kcode = 145;
                    break;
                case 220:
                    kcode = 124;
                    break;
                case 221:
                    kcode = 143;
                    break;
                case 222:
                    kcode = 129;
                    break;
                case 223:
                    kcode = 0;
                    break;
                case 224:
                    kcode = 231;
                    break;
                case 225:
                    kcode = 227;
                    break;
                case 226:
                    kcode = 213;
                    break;
                case 227:
                    kcode = 107;
                    break;
                case 228:
                    kcode = 163;
                    break;
                case 229:
                    kcode = 197;
                    break;
                case 230:
                    kcode = 8;
                    break;
                case 231:
                    kcode = 254;
                    break;
                case 232:
                    kcode = 195;
                    break;
                case 233:
                    kcode = 126;
                    break;
                case 234:
                    kcode = 166;
                    break;
                case 235:
                    kcode = 38;
                    break;
                case 236:
                    kcode = 176;
                    break;
                case 237:
                    kcode = 137;
                    break;
                case 238:
                    kcode = 212;
                    break;
                case 239:
                    kcode = 178;
                    break;
                case 240:
                    kcode = 95;
                    break;
                case 241:
                    kcode = 138;
                    break;
                case 242:
                    kcode = 71;
                    break;
                case 243:
                    kcode = 19;
                    break;
                case 244:
                    kcode = 161;
                    break;
                case 245:
                    kcode = 147;
                    break;
                case 246:
                    kcode = 17;
                    break;
                case 247:
                    kcode = 239;
                    break;
                case 248:
                    kcode = 81;
                    break;
                case 249:
                    kcode = 169;
                    break;
                case 250:
                    kcode = 42;
                    break;
                case 251:
                    kcode = 245;
                    break;
                case 252:
                    kcode = 114;
                    break;
                case 253:
                    kcode = 39;
                    break;
                case 254:
                    kcode = 223;
                    break;
                default:
                    kcode = 10;
                    break;
            }
            int u = $len ^ $hash;
            int c = (u & 255) - kcode;
            if (c < 0) {
                c += 256;
            }
            int c2 = ((u & 65535) >>> 8) - kcode;
            if (c2 < 0) {
                c2 += 256;
            }
            for (int $i = 0; $i < schars.length; $i++) {
                if ($i % 2 == 0) {
                    schars[$i] = (char) (schars[$i] ^ c);
                    c = ((c >>> 3 | c << 5) ^ schars[$i]) & 255;
                } else {
                    schars[$i] = (char) (schars[$i] ^ c2);
                    c2 = ((c2 >>> 3 | c2 << 5) ^ schars[$i]) & 255;
                }
            }
            decodedStrings[index] = new String(schars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
