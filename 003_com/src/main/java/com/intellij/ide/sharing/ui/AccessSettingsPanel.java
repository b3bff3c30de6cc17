package com.intellij.ide.sharing.ui;

import com.intellij.ide.sharing.ComponentHandle;
import com.intellij.ide.sharing.FileStorage;
import com.intellij.ide.notification.CloseHandler;
import com.intellij.ide.dispatch.CardEvent;
import com.intellij.ide.dispatch.Participant;
import com.intellij.jba.events.NotificationListener;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Access settings panel for a single participant.
 */
class AccessSettingsPanel extends BasePanel2<Participant> {

    @NotNull
    private final CloseHandler controller;

    @NotNull
    private final ComponentHandle sessionModel;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encoded string table from two length-prefixed segments.
    static {
        final String[] decoded = new String[11];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\r';
        int position = -1;
        int segmentKey = 126;
        boolean secondSegment = false;
        while (true) {
            position++;
            final char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 87;
                        break;
                    case 1:
                        mask = 54;
                        break;
                    case 2:
                        mask = 102;
                        break;
                    case 3:
                        mask = 22;
                        break;
                    case 4:
                        mask = 65;
                        break;
                    case 5:
                        mask = 42;
                        break;
                    default:
                        mask = 70;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (segmentKey ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (secondSegment) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            segmentKey = 47;
            secondSegment = true;
        }
        encodedStrings = decoded;
        decodedStrings = new String[11];
    }

    AccessSettingsPanel(@NotNull final Participant participant, @NotNull final short keyHigh, @NotNull final CloseHandler controller, final short keyMiddle, final int keyLow) {
        super(checkArguments(participant, controller, keyHigh, keyMiddle, keyLow) ^ 0x557e3779f6deL, participant);
        final long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
        final long ownerKey = key ^ 0x15dc98a90014L;
        final long handleKey = key ^ 0x4676d961e70dL;
        try {
            this.controller = controller;
            final Object[] ownerArguments = MethodLookup.pack(ownerKey);
            final Method ownerMethod = MethodLookup.findMethod(-7060757116512046460L, key);
            final Object owner;

            try {
                owner = ownerMethod.invoke(null, ownerArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object[] handleArguments = MethodLookup.pack(handleKey);
            final Method handleMethod = MethodLookup.findMethod(-6993437051657551607L, key);

            try {
                this.sessionModel = (ComponentHandle) handleMethod.invoke(owner, handleArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Runs the not-null checks before the superclass is constructed and returns the combined key.
    private static long checkArguments(final Participant participant, final CloseHandler controller, final short keyHigh, final short keyMiddle, final int keyLow) {
        final long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
        if (participant == null) {
            reportNull(0);
        }
        if (controller == null) {
            reportNull(1);
        }
        return key;
    }

    @NotNull
    @Override
    JPanel createPanel(final long key) {
        try {
            final long panelKey = key ^ 0x5df9d6e485a4L;
            final long listenerKey = key ^ 0x4e172b009813L;
            final int listenerHigh = (int) (listenerKey >>> 48);
            final int listenerMiddle = (int) (listenerKey << 16 >>> 48);
            final int listenerLow = (int) (listenerKey << 32 >>> 32);
            final Object[] panelArguments = MethodLookup.pack(panelKey);
            final Method createMethod = MethodLookup.findMethod(528455120107334880L, key);
            final JBPanel panel;

            try {
                panel = (JBPanel) createMethod.invoke(null, panelArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            try {
                final Participant cardOwner = (Participant) MethodLookup.findField(529032732785103963L, key).get(this);
                final Object[] cardArguments = MethodLookup.pack(MethodLookup.findField(549699483926202221L, key).get(null), (short) listenerHigh, (Consumer<CardEvent>) cardEvent -> {
                    try {
                        final long lambdaKey = 80309047288287L;
                        final Object[] rebuildArguments = MethodLookup.pack(lambdaKey ^ 0x2bf15294552aL, panel);
                        final Method rebuildMethod = MethodLookup.findMethod(7071191261105888065L, lambdaKey);

                        try {
                            rebuildMethod.invoke(this, rebuildArguments);
                        } catch (InvocationTargetException invocationtargetexception) {
                            throw invocationtargetexception.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, (short) listenerMiddle, listenerLow);
                final Method cardListenerMethod = MethodLookup.findMethod(551827769206858766L, key);

                try {
                    cardListenerMethod.invoke(cardOwner, cardArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                final Participant storageOwner = (Participant) MethodLookup.findField(529032732785103963L, key).get(this);
                final Object[] storageArguments = MethodLookup.pack(MethodLookup.findField(555359455135959772L, key).get(null), (short) listenerHigh, (Consumer<FileStorage>) storage -> {
                    try {
                        final long lambdaKey = 21722413712690L;
                        final Object[] rebuildArguments = MethodLookup.pack(lambdaKey ^ 0x713a9e68f1c7L, panel);
                        final Method rebuildMethod = MethodLookup.findMethod(-4121725806702706772L, lambdaKey);

                        try {
                            rebuildMethod.invoke(this, rebuildArguments);
                        } catch (InvocationTargetException invocationtargetexception) {
                            throw invocationtargetexception.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, (short) listenerMiddle, listenerLow);
                final Method storageListenerMethod = MethodLookup.findMethod(551827769206858766L, key);

                try {
                    storageListenerMethod.invoke(storageOwner, storageArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                final Participant flagOwner = (Participant) MethodLookup.findField(529032732785103963L, key).get(this);
                final Object[] flagArguments = MethodLookup.pack(MethodLookup.findField(443924177399700949L, key).get(null), (short) listenerHigh, (Consumer<Boolean>) flag -> {
                    try {
                        final long lambdaKey = 29509499638384L;
                        final Object[] rebuildArguments = MethodLookup.pack(lambdaKey ^ 0x782d8d966685L, panel);
                        final Method rebuildMethod = MethodLookup.findMethod(5876838112567634158L, lambdaKey);

                        try {
                            rebuildMethod.invoke(this, rebuildArguments);
                        } catch (InvocationTargetException invocationtargetexception) {
                            throw invocationtargetexception.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, (short) listenerMiddle, listenerLow);
                final Method flagListenerMethod = MethodLookup.findMethod(551827769206858766L, key);

                try {
                    flagListenerMethod.invoke(flagOwner, flagArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                if (key > 0L && panel == null) {
                    final Object[] nullArguments = MethodLookup.pack(2);
                    final Method reportMethod = MethodLookup.findMethod(446933379659981073L, key);

                    try {
                        reportMethod.invoke(null, nullArguments);
                    } catch (InvocationTargetException invocationtargetexception) {
                        throw invocationtargetexception.getTargetException();
                    }
                }

                return panel;
            } catch (IllegalArgumentException illegalargumentexception) {
                throw passThrough(illegalargumentexception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void rebuild(@NotNull final long key, @NotNull final JPanel panel) {
        try {
            final long propertyKey = key ^ 0x79ef51e4756L;
            final long notificationKey = key ^ 0x10c5ba4f91a4L;
            final long rowKey = key ^ 0x506100cff885L;
            final long storageKey = key ^ 0xc1000d275b3L;
            final long fontKey = key ^ 0x5e5e075ff7e1L;
            final long firstOptionKey = key ^ 0xe53d9515c57L;
            final long secondOptionKey = key ^ 0x79e75da7bf95L;
            final long componentKey = key ^ 0x49cc8f449981L;
            final long textKey = key ^ 0x658e8c0aa265L;
            final int textHigh = (int) (textKey >>> 48);
            final int textMiddle = (int) (textKey << 16 >>> 48);
            final int textLow = (int) (textKey << 32 >>> 32);
            final long buttonKey = key ^ 0x518799ce5a25L;
            final long secondTextKey = key ^ 0xc3a8bc70b4cL;
            final int flag = ControlFlags.primary();

            Object card = panel;
            if (flag != 0) {
                if (card == null) {
                    final Object[] nullArguments = MethodLookup.pack(3);
                    final Method reportMethod = MethodLookup.findMethod(3965910663830491179L, key);

                    try {
                        reportMethod.invoke(null, nullArguments);
                    } catch (InvocationTargetException invocationtargetexception) {
                        throw invocationtargetexception.getTargetException();
                    }
                }

                final Participant cardOwner = (Participant) MethodLookup.findField(3922051715219383649L, key).get(this);
                final Object[] cardArguments = MethodLookup.pack(MethodLookup.findField(3934600102266156631L, key).get(null), propertyKey);
                final Method cardMethod = MethodLookup.findMethod(3932122181396054247L, key);

                try {
                    card = cardMethod.invoke(cardOwner, cardArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }
            }

            final CardEvent cardEvent = (CardEvent) card;
            final Participant storageOwner = (Participant) MethodLookup.findField(3922051715219383649L, key).get(this);
            final Object[] storageArguments = MethodLookup.pack(MethodLookup.findField(3931472383694715878L, key).get(null), propertyKey);
            final Method storageMethod = MethodLookup.findMethod(3932122181396054247L, key);
            final FileStorage storage;

            try {
                storage = (FileStorage) storageMethod.invoke(storageOwner, storageArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Participant flagOwner = (Participant) MethodLookup.findField(3922051715219383649L, key).get(this);
            final Object[] flagArguments = MethodLookup.pack(MethodLookup.findField(3968603215350787311L, key).get(null), propertyKey);
            final Method flagMethod = MethodLookup.findMethod(3932122181396054247L, key);
            final Boolean buttonsEnabled;

            try {
                buttonsEnabled = (Boolean) flagMethod.invoke(flagOwner, flagArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object[] notificationArguments = MethodLookup.pack(notificationKey);
            final Method notificationMethod = MethodLookup.findMethod(3928617957720106095L, key);
            final NotificationListener notification;

            try {
                notification = (NotificationListener) notificationMethod.invoke(cardEvent, notificationArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            if (flag != 0) {
                if (notification == null) {
                    return;
                }
                panel.removeAll();
            }

            final GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            final GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            final GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);

            // Builds the row component through a chain of configuration calls.
            final AccessRow row = new AccessRow((CloseHandler) MethodLookup.findField(3965505884466285708L, key).get(this), rowKey);
            final Object[] rowStorageArguments = MethodLookup.pack(storage, storageKey);
            final Method rowStorageMethod = MethodLookup.findMethod(4032770492417222196L, key);
            final Object storageStep;

            try {
                storageStep = rowStorageMethod.invoke(row, rowStorageArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object[] fontArguments = MethodLookup.pack(JBFont.regular().biggerOn(7.0F), fontKey);
            final Method fontMethod = MethodLookup.findMethod(3965427718916055272L, key);
            final Object fontStep;

            try {
                fontStep = fontMethod.invoke(storageStep, fontArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object[] firstOptionArguments = MethodLookup.pack(firstOptionKey);
            final Method firstOptionMethod = MethodLookup.findMethod(3965651772669939322L, key);
            final Object firstOptionStep;

            try {
                firstOptionStep = firstOptionMethod.invoke(fontStep, firstOptionArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object[] secondOptionArguments = MethodLookup.pack(secondOptionKey);
            final Method secondOptionMethod = MethodLookup.findMethod(3965588398910172353L, key);
            final Object secondOptionStep;

            try {
                secondOptionStep = secondOptionMethod.invoke(firstOptionStep, secondOptionArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object[] componentArguments = MethodLookup.pack(notification, true, componentKey);
            final Method componentMethod = MethodLookup.findMethod(4032019585353203125L, key);
            final JComponent component;

            try {
                component = (JComponent) componentMethod.invoke(secondOptionStep, componentArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            horizontalGroup.addComponent(component);
            verticalGroup.addComponent(component).addGap(JBUI.scale(18));
            int showButtons = flag;
            if (key >= 0L) {
                if (showButtons == 0) {
                    return;
                }
                showButtons = buttonsEnabled.booleanValue() ? 1 : 0;
            }

            if (showButtons != 0) {
                final Object firstTextSource = MethodLookup.findField(3967254688966853146L, key).get(this);
                final Object[] firstTextArguments = MethodLookup.pack((short) textHigh, storage, (short) textMiddle, textLow);
                final Method firstTextMethod = MethodLookup.findMethod(3825555886019144217L, key);
                final Object firstText;

                try {
                    firstText = firstTextMethod.invoke(firstTextSource, firstTextArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                final Object[] firstButtonArguments = MethodLookup.pack(firstText, buttonKey);
                final Method firstButtonMethod = MethodLookup.findMethod(4019667894743352901L, key);
                final JButton firstButton;

                try {
                    firstButton = (JButton) firstButtonMethod.invoke(this, firstButtonArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                firstButton.addActionListener(actionevent -> {
                    try {
                        final long actionKey = 112189755420526L;
                        final long callKey = actionKey ^ 0x50eeca1db528L;
                        final int callHigh = (int) (callKey >>> 48);
                        final int callMiddle = (int) (callKey << 16 >>> 48);
                        final int callLow = (int) (callKey << 32 >>> 32);
                        final Participant actionOwner = (Participant) MethodLookup.findField(-1299594486360293638L, actionKey).get(this);
                        final Object[] actionArguments = MethodLookup.pack((short) callHigh, (short) callMiddle, callLow);
                        final Method actionMethod = MethodLookup.findMethod(-1400530707481661825L, actionKey);

                        try {
                            actionMethod.invoke(actionOwner, actionArguments);
                        } catch (InvocationTargetException invocationtargetexception) {
                            throw invocationtargetexception.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });

                final Object secondTextSource = MethodLookup.findField(3967254688966853146L, key).get(this);
                final Object[] secondTextArguments = MethodLookup.pack(secondTextKey, storage);
                final Method secondTextMethod = MethodLookup.findMethod(3825691971764197639L, key);
                final Object secondText;

                try {
                    secondText = secondTextMethod.invoke(secondTextSource, secondTextArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                final Object[] secondButtonArguments = MethodLookup.pack(secondText, buttonKey);
                final Method secondButtonMethod = MethodLookup.findMethod(4019667894743352901L, key);
                final JButton secondButton;

                try {
                    secondButton = (JButton) secondButtonMethod.invoke(this, secondButtonArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }

                secondButton.addActionListener(actionevent -> {
                    try {
                        final long actionKey = 128508580994881L;
                        final Object[] confirmArguments = MethodLookup.pack(actionKey ^ 0x4748f74e8740L, storage);
                        final Method confirmMethod = MethodLookup.findMethod(2071384923068445820L, actionKey);

                        try {
                            confirmMethod.invoke(this, confirmArguments);
                        } catch (InvocationTargetException invocationtargetexception) {
                            throw invocationtargetexception.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(firstButton).addGap(JBUI.scale(16)).addComponent(secondButton));
                verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(firstButton).addComponent(secondButton));
            }

            panel.revalidate();
            panel.repaint();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void confirm(@Nullable final long key, @Nullable final FileStorage storage) {
        try {
            final long nameKey = key ^ 0x56cd84aaeba2L;
            final long yesKey = key ^ 0x5e84050ab983L;
            final long noKey = key ^ 0x181ba7c36a27L;
            final long titleKey = key ^ 0x4a0eab5f51dbL;
            final int titleHigh = (int) (titleKey >>> 48);
            final int titleMiddle = (int) (titleKey << 16 >>> 48);
            final int titleLow = (int) (titleKey << 32 >>> 32);
            final long messageKey = key ^ 0x63c30e2a4ffbL;
            final int messageHigh = (int) (messageKey >>> 48);
            final int messageMiddle = (int) (messageKey << 16 >>> 48);
            final int messageLow = (int) (messageKey << 32 >>> 32);
            final long defaultYesKey = key ^ 0x5d69fa73a7b8L;
            final long defaultNoKey = key ^ 0x56bc5083cddeL;
            final long applyKey = key ^ 0x72f193daa988L;
            final int applyHigh = (int) (applyKey >>> 48);
            final int applyMiddle = (int) (applyKey << 16 >>> 48);
            final int applyLow = (int) (applyKey << 32 >>> 32);

            final Participant nameOwner = (Participant) MethodLookup.findField(-7306602133897852523L, key).get(this);
            final Object[] nameArguments = MethodLookup.pack(MethodLookup.findField(-7306851429881215360L, key).get(null), nameKey);
            final Method nameMethod = MethodLookup.findMethod(-7321193723243566061L, key);
            final String name;

            try {
                name = (String) nameMethod.invoke(nameOwner, nameArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final int flag = ControlFlags.secondary();
            final Object yesSource = MethodLookup.findField(-7207214823440126226L, key).get(this);
            final Object[] yesArguments = MethodLookup.pack(yesKey, storage);
            final Method yesMethod = MethodLookup.findMethod(-7206579743349199436L, key);
            final String yesText;

            try {
                yesText = (String) yesMethod.invoke(yesSource, yesArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object noSource = MethodLookup.findField(-7207214823440126226L, key).get(this);
            final Object[] noArguments = MethodLookup.pack(noKey, storage);
            final Method noMethod = MethodLookup.findMethod(-7206492902990562785L, key);
            final String noText;

            try {
                noText = (String) noMethod.invoke(noSource, noArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object titleSource = MethodLookup.findField(-7207214823440126226L, key).get(this);
            final Object[] titleArguments = MethodLookup.pack(storage, (short) titleHigh, (short) titleMiddle, titleLow);
            final Method titleMethod = MethodLookup.findMethod(-7358250699588317520L, key);
            final String title;

            try {
                title = (String) titleMethod.invoke(titleSource, titleArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final Object messageSource = MethodLookup.findField(-7207214823440126226L, key).get(this);
            final Object[] messageArguments = MethodLookup.pack((short) messageHigh, storage, name, (short) messageMiddle, messageLow);
            final Method messageMethod = MethodLookup.findMethod(-7358210115819166417L, key);
            final String message;

            try {
                message = (String) messageMethod.invoke(messageSource, messageArguments);
            } catch (InvocationTargetException invocationtargetexception) {
                throw invocationtargetexception.getTargetException();
            }

            final MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);
            String yesLabel = yesText;

            if (flag == 0 && yesLabel == null) {
                final Object defaultYesSource = MethodLookup.findField(-7207214823440126226L, key).get(this);
                final Object[] defaultYesArguments = MethodLookup.pack(defaultYesKey, storage);
                final Method defaultYesMethod = MethodLookup.findMethod(-7357817707529161229L, key);

                try {
                    yesLabel = (String) defaultYesMethod.invoke(defaultYesSource, defaultYesArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }
            }

            final MessageDialogBuilder.YesNo dialogWithYes = dialog.yesText(yesLabel);
            String noLabel = noText;

            if (flag == 0 && noLabel == null) {
                final Object[] defaultNoArguments = MethodLookup.pack(defaultNoKey,
                        decodeString(1260106980 + (char) -6911, -1260238050 - -(char) -16441, (int) key), new Object[0]);
                final Method defaultNoMethod = MethodLookup.findMethod(-7393412572936773309L, key);

                try {
                    noLabel = (String) defaultNoMethod.invoke(null, defaultNoArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }
            }

            final MessageDialogBuilder.YesNo dialogWithNo = dialogWithYes.noText(noLabel);
            if (key > 0L && dialogWithNo.ask(this)) {
                final Participant applyOwner = (Participant) MethodLookup.findField(-7306602133897852523L, key).get(this);
                final Object[] applyArguments = MethodLookup.pack((short) applyHigh, (short) applyMiddle, applyLow);
                final Method applyMethod = MethodLookup.findMethod(-7206452395200485495L, key);

                try {
                    applyMethod.invoke(applyOwner, applyArguments);
                } catch (InvocationTargetException invocationtargetexception) {
                    throw invocationtargetexception.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws the exception for a null @NotNull argument (index 0, 1, 3) or a null @NotNull result (index 2).
    private static void reportNull(final int index) {
        final long key = 81348160348757L;
        final int flag = ControlFlags.primary();
        final String format;
        if (index == 2) {
            format = decodeString(1479780300 - 17433, 1479780300 - 20629, (int) key);
        } else {
            format = decodeString(1479780300 - 17436, 1479780300 - 29919, (int) key);
        }

        int size = index;
        if (flag != 0) {
            size = index == 2 ? 2 : 3;
        }

        final Object[] values = new Object[size];
        if (flag != 0) {
            switch (index) {
                case 1:
                    values[0] = decodeString(1479780300 - 17431, 1479780300 - 13382, (int) key);
                    break;
                case 2:
                    values[0] = decodeString(1479780300 - 17432, 1479780300 - 17229, (int) key);
                    break;
                case 3:
                    values[0] = decodeString(1479780300 - 17429, -1479780300 - -29506, (int) key);
                    break;
                default:
                    values[0] = decodeString(1479780300 - 17434, 1479780300 - 23111, (int) key);
                    break;
            }
        }

        if (index != 2) {
            values[1] = decodeString(1479780300 - 17430, 1479780300 - 21643, (int) key);
        }
        if (index == 2 || flag == 0) {
            values[1] = decodeString(1479780300 - 17427, 1479780300 - (char) -31101, (int) key);
        }

        if (index != 2 && index != 3) {
            values[2] = decodeString(1479780300 - 17428, 1479780300 - (char) -29063, (int) key);
        }
        if (index == 3 || flag == 0) {
            values[2] = decodeString(1479780300 - 17425, -1479780300 - -22522, (int) key);
        }

        final String text = String.format(format, values);
        final RuntimeException exception;
        if (index == 2) {
            exception = new IllegalStateException(text);
        } else {
            exception = new IllegalArgumentException(text);
        }
        throw exception;
    }

    private static IllegalArgumentException passThrough(final IllegalArgumentException exception) {
        return exception;
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(final int id, final int salt, final int key) {
        final int index = (id ^ key ^ 0x1e4) & 0xffff;
        if (decodedStrings[index] == null) {
            final char[] chars = encodedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 231; break;
                case 1: shift = 13; break;
                case 2: shift = 108; break;
                case 3: shift = 88; break;
                case 4: shift = 66; break;
                case 5: shift = 114; break;
                case 6: shift = 8; break;
                case 7: shift = 141; break;
                case 8: shift = 152; break;
                case 9: shift = 0; break;
                case 10: shift = 136; break;
                case 11: shift = 10; break;
                case 12: shift = 21; break;
                case 13: shift = 1; break;
                case 14: shift = 170; break;
                case 15: shift = 186; break;
                case 16: shift = 43; break;
                case 17: shift = 90; break;
                case 18: shift = 173; break;
                case 19: shift = 217; break;
                case 20: shift = 48; break;
                case 21: shift = 188; break;
                case 22: shift = 87; break;
                case 23: shift = 224; break;
                case 24: shift = 193; break;
                case 25: shift = 189; break;
                case 26: shift = 226; break;
                case 27: shift = 32; break;
                case 28: shift = 62; break;
                case 29: shift = 33; break;
                case 30: shift = 53; break;
                case 31: shift = 116; break;
                case 32: shift = 126; break;
                case 33: shift = 130; break;
                case 34: shift = 218; break;
                case 35: shift = 153; break;
                case 36: shift = 230; break;
                case 37: shift = 29; break;
                case 38: shift = 58; break;
                case 39: shift = 11; break;
                case 40: shift = 42; break;
                case 41: shift = 160; break;
                case 42: shift = 26; break;
                case 43: shift = 201; break;
                case 44: shift = 123; break;
                case 45: shift = 169; break;
                case 46: shift = 221; break;
                case 47: shift = 142; break;
                case 48: shift = 118; break;
                case 49: shift = 18; break;
                case 50: shift = 214; break;
                case 51: shift = 120; break;
                case 52: shift = 209; break;
                case 53: shift = 151; break;
                case 54: shift = 203; break;
                case 55: shift = 82; break;
                case 56: shift = 68; break;
                case 57: shift = 187; break;
                case 58: shift = 46; break;
                case 59: shift = 255; break;
                case 60: shift = 227; break;
                case 61: shift = 41; break;
                case 62: shift = 183; break;
                case 63: shift = 216; break;
                case 64: shift = 148; break;
                case 65: shift = 232; break;
                case 66: shift = 94; break;
                case 67: shift = 205; break;
                case 68: shift = 112; break;
                case 69: shift = 244; break;
                case 70: shift = 91; break;
                case 71: shift = 44; break;
                case 72: shift = 47; break;
                case 73: shift = 89; break;
                case 74: shift = 154; break;
                case 75: shift = 174; break;
                case 76: shift = 107; break;
                case 77: shift = 100; break;
                case 78: shift = 220; break;
                case 79: shift = 103; break;
                case 80: shift = 242; break;
                case 81: shift = 105; break;
                case 82: shift = 138; break;
                case 83: shift = 74; break;
                case 84: shift = 137; break;
                case 85: shift = 158; break;
                case 86: shift = 247; break;
                case 87: shift = 71; break;
                case 88: shift = 177; break;
                case 89: shift = 2; break;
                case 90: shift = 134; break;
                case 91: shift = 60; break;
                case 92: shift = 181; break;
                case 93: shift = 202; break;
                case 94: shift = 20; break;
                case 95: shift = 127; break;
                case 96: shift = 147; break;
                case 97: shift = 225; break;
                case 98: shift = 99; break;
                case 99: shift = 236; break;
                case 100: shift = 207; break;
                case 101: shift = 64; break;
                case 102: shift = 115; break;
                case 103: shift = 76; break;
                case 104: shift = 204; break;
                case 105: shift = 191; break;
                case 106: shift = 199; break;
                case 107: shift = 161; break;
                case 108: shift = 164; break;
                case 109: shift = 9; break;
                case 110: shift = 229; break;
                case 111: shift = 253; break;
                case 112: shift = 78; break;
                case 113: shift = 213; break;
                case 114: shift = 182; break;
                case 115: shift = 208; break;
                case 116: shift = 145; break;
                case 117: shift = 28; break;
                case 118: shift = 79; break;
                case 119: shift = 39; break;
                case 120: shift = 165; break;
                case 121: shift = 172; break;
                case 122: shift = 235; break;
                case 123: shift = 67; break;
                case 124: shift = 95; break;
                case 125: shift = 54; break;
                case 126: shift = 176; break;
                case 127: shift = 149; break;
                case 128: shift = 197; break;
                case 129: shift = 206; break;
                case 130: shift = 50; break;
                case 131: shift = 228; break;
                case 132: shift = 139; break;
                case 133: shift = 131; break;
                case 134: shift = 159; break;
                case 135: shift = 223; break;
                case 136: shift = 211; break;
                case 137: shift = 248; break;
                case 138: shift = 144; break;
                case 139: shift = 184; break;
                case 140: shift = 156; break;
                case 141: shift = 31; break;
                case 142: shift = 83; break;
                case 143: shift = 133; break;
                case 144: shift = 162; break;
                case 145: shift = 109; break;
                case 146: shift = 185; break;
                case 147: shift = 212; break;
                case 148: shift = 190; break;
                case 149: shift = 219; break;
                case 150: shift = 69; break;
                case 151: shift = 30; break;
                case 152: shift = 198; break;
                case 153: shift = 222; break;
                case 154: shift = 51; break;
                case 155: shift = 81; break;
                case 156: shift = 4; break;
                case 157: shift = 3; break;
                case 158: shift = 155; break;
                case 159: shift = 55; break;
                case 160: shift = 45; break;
                case 161: shift = 27; break;
                case 162: shift = 102; break;
                case 163: shift = 56; break;
                case 164: shift = 125; break;
                case 165: shift = 250; break;
                case 166: shift = 246; break;
                case 167: shift = 178; break;
                case 168: shift = 98; break;
                case 169: shift = 150; break;
                case 170: shift = 238; break;
                case 171: shift = 121; break;
                case 172: shift = 35; break;
                case 173: shift = 254; break;
                case 174: shift = 233; break;
                case 175: shift = 234; break;
                case 176: shift = 93; break;
                case 177: shift = 106; break;
                case 178: shift = 166; break;
                case 179: shift = 210; break;
                case 180: shift = 119; break;
                case 181: shift = 15; break;
                case 182: shift = 245; break;
                case 183: shift = 34; break;
                case 184: shift = 22; break;
                case 185: shift = 37; break;
                case 186: shift = 167; break;
                case 187: shift = 124; break;
                case 188: shift = 38; break;
                case 189: shift = 179; break;
                case 190: shift = 168; break;
                case 191: shift = 49; break;
                case 192: shift = 19; break;
                case 193: shift = 252; break;
                case 194: shift = 57; break;
                case 195: shift = 6; break;
                case 196: shift = 192; break;
                case 197: shift = 80; break;
                case 198: shift = 113; break;
                case 199: shift = 25; break;
                case 200: shift = 180; break;
                case 201: shift = 237; break;
                case 202: shift = 200; break;
                case 203: shift = 143; break;
                case 204: shift = 86; break;
                case 205: shift = 17; break;
                case 206: shift = 163; break;
                case 207: shift = 52; break;
                case 208: shift = 36; break;
                case 209: shift = 241; break;
                case 210: shift = 92; break;
                case 211: shift = 215; break;
                case 212: shift = 65; break;
                case 213: shift = 129; break;
                case 214: shift = 117; break;
                case 215: shift = 111; break;
                case 216: shift = 85; break;
                case 217: shift = 251; break;
                case 218: shift = 16; break;
                case 219: shift = 61; break;
                case 220: shift = 97; break;
                case 221: shift = 132; break;
                case 222: shift = 70; break;
                case 223: shift = 110; break;
                case 224: shift = 73; break;
                case 225: shift = 40; break;
                case 226: shift = 96; break;
                case 227: shift = 157; break;
                case 228: shift = 239; break;
                case 229: shift = 12; break;
                case 230: shift = 7; break;
                case 231: shift = 122; break;
                case 232: shift = 24; break;
                case 233: shift = 101; break;
                case 234: shift = 14; break;
                case 235: shift = 146; break;
                case 236: shift = 72; break;
                case 237: shift = 194; break;
                case 238: shift = 77; break;
                case 239: shift = 84; break;
                case 240: shift = 59; break;
                case 241: shift = 240; break;
                case 242: shift = 249; break;
                case 243: shift = 140; break;
                case 244: shift = 23; break;
                case 245: shift = 175; break;
                case 246: shift = 63; break;
                case 247: shift = 128; break;
                case 248: shift = 104; break;
                case 249: shift = 243; break;
                case 250: shift = 171; break;
                case 251: shift = 196; break;
                case 252: shift = 75; break;
                case 253: shift = 135; break;
                case 254: shift = 5; break;
                default: shift = 195; break;
            }
            final int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                final char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
