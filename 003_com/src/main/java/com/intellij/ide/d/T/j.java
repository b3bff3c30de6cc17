package com.intellij.ide.d.T;

import com.intellij.W.q.W;
import com.intellij.icons.AllIcons;
import com.intellij.ide.buildinfo.dM;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;
import com.jetbrains.codeWithMe.model.p;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class j implements ListCellRenderer {
    private final Map<String, Icon> iconCache;
    private final z model;
    private boolean groupSeparators;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encrypted string table
    static {
        String[] decoded = new String[18];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunk = '\u0004';
        int cursor = -1;
        outer: while (true) {
            int salt = 52;
            cursor++;
            String piece = data.substring(cursor, cursor + chunk);
            int phase = -1;
            while (true) {
                int mode = phase;
                int modeCopy = phase;
                char[] pieceChars = piece.toCharArray();
                int pieceLength = pieceChars.length;
                int pos = 0;
                int limit = pieceLength;
                char[] buffer = pieceChars;
                int activeSalt = salt;
                int ready;
                if (pieceLength <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        int limitCopy = limit;
                        char[] bufferAlias = buffer;
                        int saltAlias = activeSalt;
                        limit = limitCopy;
                        if (limitCopy <= pos) {
                            String value = new String(buffer).intern();
                            int limitValue = limit;
                            switch (mode) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((cursor += chunk) < dataLength) {
                                        chunk = data.charAt(cursor);
                                        break;
                                    }
                                    encodedStrings = decoded;
                                    decodedStrings = new String[18];
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((cursor += chunk) < dataLength) {
                                        chunk = data.charAt(cursor);
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunk = '\u0011';
                                    cursor = -1;
                                    break;
                            }
                            salt = 82;
                            cursor++;
                            piece = data.substring(cursor, cursor + chunk);
                            phase = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int saltBits = activeSalt;
                    char[] source = buffer;
                    int index = pos;
                    while (true) {
                        char[] target = source;
                        int at = index;
                        int bits = saltBits;
                        char current = source[index];
                        int mask;
                        switch (pos % 7) {
                            case 0:
                                mask = 127;
                                break;
                            case 1:
                                mask = 50;
                                break;
                            case 2:
                                mask = 62;
                                break;
                            case 3:
                                mask = 79;
                                break;
                            case 4:
                                mask = 110;
                                break;
                            case 5:
                                mask = 56;
                                break;
                            default:
                                mask = 74;
                                break;
                        }
                        target[at] = (char) (current ^ (bits ^ mask));
                        pos++;
                        if (activeSalt != 0) {
                            ready = 1;
                            break;
                        }
                        saltBits = activeSalt;
                        source = buffer;
                        index = activeSalt;
                    }
                }
            }
        }
    }

    private static void requestPluginList(Consumer consumer, long key) {
        try {
            String[] guard = L.W();
            IllegalStateException failure;
            loadAsync: {
                String[] guardCopy;
                keyChecked: {
                    pluginsDelivered: {
                        IllegalStateException deliveryFailure;
                        try {
                            guardCopy = guard;
                            if (key <= 0L) {
                                break keyChecked;
                            }
                            if (guardCopy == null) {
                                break pluginsDelivered;
                            }
                            if (!PluginManagerCore.arePluginsInitialized()) {
                                break loadAsync;
                            }
                        } catch (IllegalStateException ex) {
                            try {
                                throw unwrapState(ex);
                            } catch (IllegalStateException inner) {
                                deliveryFailure = inner;
                                throw unwrapState(deliveryFailure);
                            }
                        }
                        try {
                            Object[] pluginArgs = p.a(PluginManagerCore.getPlugins());
                            Method filterMethod = p.d(2623298614322652719L, key);
                            Object plugins;
                            try {
                                plugins = filterMethod.invoke(null, pluginArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] acceptArgs = p.a(plugins);
                            Method acceptMethod = p.d(2818745080190967898L, key);
                            try {
                                acceptMethod.invoke(consumer, acceptArgs);
                                break pluginsDelivered;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException ex) {
                            deliveryFailure = ex;
                        }
                        throw unwrapState(deliveryFailure);
                    }
                    try {
                        guardCopy = guard;
                    } catch (IllegalStateException ex) {
                        failure = ex;
                        throw unwrapState(failure);
                    }
                }
                try {
                    if (key <= 0L || guardCopy != null) {
                        return;
                    }
                } catch (IllegalStateException ex) {
                    failure = ex;
                    throw unwrapState(failure);
                }
            }
            try {
                CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
                Object[] callbackArgs = p.a(consumer,
                        (Executor) runnable -> SwingUtilities.invokeLater(runnable));
                Method callbackMethod = p.d(2595791228049255610L, key);
                try {
                    callbackMethod.invoke(enabledPluginRawList, callbackArgs);
                    return;
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } catch (IllegalStateException ex) {
                failure = ex;
            }
            throw unwrapState(failure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public j(z model, long key) {
        try {
            long pluginKey = key ^ 0x53752422b7dbL;
            iconCache = new HashMap<>();
            p.c(-7792495985998616427L, key).setBoolean(this, true);
            // Caches the logo of every plugin that has a product code
            Object[] args = p.a((Consumer<List>) plugins -> {
                try {
                    long lambdaKey = 133482691479676L;
                    String[] guard = L.W();
                    Object[] iteratorArgs = p.d();
                    Method iteratorMethod = p.d(-3951098238949283970L, lambdaKey);
                    Iterator iterator;
                    String[] guardCopy;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(plugins, iteratorArgs);
                        guardCopy = guard;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    do {
                        Object[] hasNextArgs = p.d();
                        Method hasNextMethod = p.d(-3951431997604426454L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (!hasNext) {
                            return;
                        }
                        Object[] nextArgs = p.d();
                        Method nextMethod = p.d(-3951231425215420389L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) next;
                        IdeaPluginDescriptor target;
                        resolved: {
                            IllegalStateException resolveFailure;
                            try {
                                target = descriptor;
                                if (guardCopy == null) {
                                    break resolved;
                                }
                                if (target.getProductCode() == null) {
                                    continue;
                                }
                            } catch (IllegalStateException ex) {
                                try {
                                    throw unwrapState(ex);
                                } catch (IllegalStateException inner) {
                                    resolveFailure = inner;
                                    throw unwrapState(resolveFailure);
                                }
                            }
                            try {
                                target = descriptor;
                                break resolved;
                            } catch (IllegalStateException ex) {
                                resolveFailure = ex;
                            }
                            throw unwrapState(resolveFailure);
                        }
                        Icon icon = PluginLogoApi.getIcon(target, 40, 40, null);
                        Object cache = p.c(-3885053632269649169L, lambdaKey).get(this);
                        Object[] putArgs = p.a(descriptor.getProductCode(), icon);
                        Method putMethod = p.d(-3951184994352354264L, lambdaKey);
                        try {
                            putMethod.invoke(cache, putArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } while (guardCopy != null);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, pluginKey);
            Method method = p.d(-7791862279980978790L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.model = model;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setSeparatorsEnabled(long key, boolean groupSeparators) {
        try {
            p.c(2871687151387057300L, key).setBoolean(this, groupSeparators);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Component createRendererComponent(JList list, com.intellij.ide.d.Z item, int index, boolean selected, boolean focused, long key) {
        try {
            long lookupKey = key ^ 0x10e683fe9c7cL;
            long statusKey = key ^ 0x58a25b6f10b5L;
            long checkKey = key ^ 0x10b24074e4feL;
            long flagKey = key ^ 0x733660596152L;
            long iconKey = key ^ 0x1d2eedadb31fL;
            long textKey = key ^ 0x4878d5befc80L;
            int textKeyHigh = (int) (textKey >>> 48);
            int textKeyMid = (int) (textKey << 16 >>> 48);
            int textKeyLow = (int) (textKey << 32 >>> 32);
            long descriptionKey = key ^ 0x7da82939ba6bL;
            long colorKey = key ^ 0x5f03fe271854L;
            long itemKey = key ^ 0x51657914c298L;
            int itemKeyHigh = (int) (itemKey >>> 48);
            int itemKeyMid = (int) (itemKey << 16 >>> 48);
            int itemKeyLow = (int) (itemKey << 32 >>> 32);
            long captionKey = key ^ 0x62a668eab5bcL;
            long groupKey = key ^ 0x60850deaf14fL;
            JPanel panel = new JPanel(new BorderLayout());
            String[] guard = L.W();
            panel.setOpaque(false);
            Color listForeground = UIUtil.getListForeground(selected, true);
            String[] guardCopy = guard;
            Object source = p.c(-2158998303382897515L, key).get(this);
            Object[] lookupArgs = p.a(lookupKey, item);
            Method lookupMethod = p.d(-2127548675764452208L, key);
            com.intellij.ide.d.N info;
            try {
                info = (com.intellij.ide.d.N) lookupMethod.invoke(source, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            W status;
            statusResolved: {
                com.intellij.ide.d.N infoRef;
                Object[] statusArgs;
                argsReady: {
                    guardChecked: {
                        infoChecked: {
                            IllegalStateException infoFailure;
                            try {
                                infoRef = info;
                                statusArgs = guardCopy;
                                if (key < 0L) {
                                    break argsReady;
                                }
                                if (statusArgs == null) {
                                    break guardChecked;
                                }
                                if (infoRef != null) {
                                    break infoChecked;
                                }
                            } catch (IllegalStateException ex) {
                                try {
                                    throw unwrapState(ex);
                                } catch (IllegalStateException inner) {
                                    infoFailure = inner;
                                    throw unwrapState(infoFailure);
                                }
                            }
                            try {
                                status = null;
                                break statusResolved;
                            } catch (IllegalStateException ex) {
                                infoFailure = ex;
                            }
                            throw unwrapState(infoFailure);
                        }
                        infoRef = info;
                    }
                    statusArgs = p.a(statusKey);
                }
                Method statusMethod = p.d(-2226744663523208572L, key);
                com.intellij.ide.d.N statusTarget = infoRef;
                Object[] statusCallArgs = statusArgs;
                try {
                    status = (W) statusMethod.invoke(statusTarget, statusCallArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            W resolvedStatus = status;
            boolean disabled;
            disabledResolved: {
                notDisabled: {
                    W statusRef;
                    Object[] flagArgs;
                    IllegalStateException flagFailure;
                    flagArgsReady: {
                        statusChecked: {
                            IllegalStateException checkFailure;
                            try {
                                Object[] checkArgs = p.a(checkKey, item);
                                Method checkMethod = p.d(-2182999197194627562L, key);
                                boolean checked;
                                try {
                                    checked = (Boolean) checkMethod.invoke(null, checkArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (checked) {
                                    break notDisabled;
                                }
                                statusRef = resolvedStatus;
                                flagArgs = guardCopy;
                                if (key < 0L) {
                                    break flagArgsReady;
                                }
                                if (flagArgs == null) {
                                    break statusChecked;
                                }
                            } catch (IllegalStateException ex) {
                                try {
                                    throw unwrapState(ex);
                                } catch (IllegalStateException inner) {
                                    checkFailure = inner;
                                    throw unwrapState(checkFailure);
                                }
                            }
                            try {
                                if (statusRef == null) {
                                    disabled = true;
                                    break disabledResolved;
                                }
                                statusRef = resolvedStatus;
                                break statusChecked;
                            } catch (IllegalStateException ex) {
                                checkFailure = ex;
                            }
                            throw unwrapState(checkFailure);
                        }
                        try {
                            flagArgs = p.a(flagKey);
                        } catch (IllegalStateException ex) {
                            flagFailure = ex;
                            throw unwrapState(flagFailure);
                        }
                    }
                    try {
                        Method flagMethod = p.d(-2227023577619311707L, key);
                        W flagTarget = statusRef;
                        Object[] flagCallArgs = flagArgs;
                        try {
                            disabled = (Boolean) flagMethod.invoke(flagTarget, flagCallArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (guardCopy != null) {
                            if (!disabled) {
                                break notDisabled;
                            }
                            disabled = true;
                        }
                        break disabledResolved;
                    } catch (IllegalStateException ex) {
                        flagFailure = ex;
                    }
                    throw unwrapState(flagFailure);
                }
                disabled = false;
            }
            Object[] iconArgs = p.a(iconKey, item, disabled);
            Method iconMethod = p.d(-2158942599555277768L, key);
            Icon icon;
            try {
                icon = (Icon) iconMethod.invoke(this, iconArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            JLabel iconLabel = new JLabel(icon);
            iconLabel.setBorder(JBUI.Borders.empty(6, 10));
            panel.add(iconLabel, decodeString(1937083530 + 13554, 1937083530 + 11148, (int) key));
            Box box = new JBBox(1);
            box.add(Box.createVerticalGlue());
            box.setBorder(JBUI.Borders.emptyRight(10));
            Object[] textArgs = p.a((short) textKeyHigh, (short) textKeyMid, item, textKeyLow);
            Method textMethod = p.d(-2159445698446597902L, key);
            String text;
            try {
                text = (String) textMethod.invoke(this, textArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            JLabel nameLabel = new JLabel(text);
            nameLabel.setFont(nameLabel.getFont().deriveFont(13.0F).deriveFont(1));
            nameLabel.setForeground(listForeground);
            box.add(nameLabel);
            box.add(Box.createVerticalStrut(JBUI.scale(3)));
            Object[] descriptionArgs = p.a(item, descriptionKey);
            Method descriptionMethod = p.d(-2159392916111257185L, key);
            String description;
            try {
                description = (String) descriptionMethod.invoke(this, descriptionArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            JLabel descriptionLabel = new JLabel(description);
            Color color;
            colorResolved: {
                useForeground: {
                    W statusRef;
                    Object[] flagArgs;
                    IllegalStateException colorFailure;
                    flagArgsReady: {
                        try {
                            statusRef = resolvedStatus;
                            flagArgs = guardCopy;
                            if (key <= 0L) {
                                break flagArgsReady;
                            }
                            if (flagArgs != null) {
                                if (statusRef == null) {
                                    break useForeground;
                                }
                                statusRef = resolvedStatus;
                            }
                        } catch (IllegalStateException ex) {
                            throw unwrapState(ex);
                        }
                        try {
                            flagArgs = p.a(flagKey);
                        } catch (IllegalStateException ex) {
                            colorFailure = ex;
                            throw unwrapState(colorFailure);
                        }
                    }
                    int flag;
                    try {
                        Method flagMethod = p.d(-2227023577619311707L, key);
                        W flagTarget = statusRef;
                        Object[] flagCallArgs = flagArgs;
                        try {
                            flag = ((Boolean) flagMethod.invoke(flagTarget, flagCallArgs)).booleanValue() ? 1 : 0;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (guardCopy != null) {
                            if (flag == 0) {
                                break useForeground;
                            }
                            flag = selected ? 1 : 0;
                        }
                    } catch (IllegalStateException ex) {
                        colorFailure = ex;
                        throw unwrapState(colorFailure);
                    }
                    try {
                        if (flag != 0) {
                            Object[] colorArgs = p.d();
                            Method colorMethod = p.d(-2159289589823101653L, key);
                            try {
                                color = (JBColor) colorMethod.invoke(null, colorArgs);
                                break colorResolved;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                    } catch (IllegalStateException ex) {
                        throw unwrapState(ex);
                    }
                    Object[] colorArgs = p.a(colorKey);
                    Method colorMethod = p.d(-2159262687683570892L, key);
                    try {
                        color = (JBColor) colorMethod.invoke(null, colorArgs);
                        break colorResolved;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                color = listForeground;
            }
            Color descriptionColor = color;
            descriptionAdded: {
                fontAdjusted: {
                    try {
                        descriptionLabel.setForeground(descriptionColor);
                        if (guardCopy == null) {
                            break descriptionAdded;
                        }
                        if (SystemInfo.isWindows) {
                            break fontAdjusted;
                        }
                    } catch (IllegalStateException ex) {
                        throw unwrapState(ex);
                    }
                    Font font = descriptionLabel.getFont();
                    descriptionLabel.setFont(font.deriveFont(font.getSize() - 1.0F));
                }
                box.add(descriptionLabel);
                box.add(Box.createVerticalGlue());
                panel.add(box, decodeString(1937083530 + 13555, 1937083530 + 17480, (int) key));
            }
            SelectablePanel selectablePanel = SelectablePanel.wrap(panel);
            IllegalStateException renderFailure;
            IllegalStateException secondaryFailure;
            renderBlock: {
                int selectionState;
                String[] guardState;
                selectionGuard: {
                    selectionFlagged: {
                        opacityApplied: {
                            IllegalStateException opacityFailure;
                            try {
                                selectionState = p.c(-2159096401007060665L, key).getBoolean(this) ? 1
                                        : 0;
                                guardState = guardCopy;
                                if (key < 0L) {
                                    break selectionGuard;
                                }
                                if (guardState == null) {
                                    break selectionFlagged;
                                }
                                if (selectionState != 0) {
                                    break opacityApplied;
                                }
                            } catch (IllegalStateException ex) {
                                try {
                                    throw unwrapState(ex);
                                } catch (IllegalStateException inner) {
                                    opacityFailure = inner;
                                    throw unwrapState(opacityFailure);
                                }
                            }
                            try {
                                selectablePanel.setOpaque(false);
                                break opacityApplied;
                            } catch (IllegalStateException ex) {
                                opacityFailure = ex;
                            }
                            throw unwrapState(opacityFailure);
                        }
                        selectionState = selected ? 1 : 0;
                    }
                    try {
                        guardState = guardCopy;
                    } catch (IllegalStateException ex) {
                        renderFailure = ex;
                        break renderBlock;
                    }
                }
                selectionStyled: {
                    selectionColored: {
                        try {
                            if (guardState == null) {
                                break selectionStyled;
                            }
                            if (selectionState == 0) {
                                break selectionColored;
                            }
                        } catch (IllegalStateException ex) {
                            renderFailure = ex;
                            break renderBlock;
                        }
                        try {
                            selectablePanel.setSelectionColor(UIUtil.getListBackground(selected, true));
                        } catch (IllegalStateException ex) {
                            secondaryFailure = ex;
                            throw unwrapState(secondaryFailure);
                        }
                    }
                    selectablePanel.setBackground(UIUtil.getListBackground());
                    selectablePanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
                    selectionState = 0;
                }
                JBInsets insets = JBUI.insets(selectionState, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
                selectablePanel.setSelectionInsets(insets);
                selectablePanel.setBorder(JBUI.Borders.empty(insets));
                Component rendered = selectablePanel;
                Component result;
                componentReady: {
                    int check;
                    opacityPending: {
                        headerAttached: {
                            IllegalStateException headerError;
                            IllegalStateException headerRethrown;
                            headerFailure: {
                                IllegalStateException guardError;
                                guardFailure: {
                                    String[] guardRef;
                                    guardBypassed: {
                                        itemRechecked: {
                                            itemMatched: {
                                                IllegalStateException checkError;
                                                IllegalStateException rethrowError;
                                                checkFailure: {
                                                    IllegalStateException lookupError;
                                                    lookupFailure: {
                                                        try {
                                                            Object[] checkArgs = p.a(item,
                                                                    (short) itemKeyHigh, (short) itemKeyMid, itemKeyLow);
                                                            Method checkMethod = p.d(-2159167812771380797L,
                                                                    key);
                                                            try {
                                                                check = ((Boolean) checkMethod.invoke(this, checkArgs))
                                                                        .booleanValue() ? 1 : 0;
                                                            } catch (InvocationTargetException ex) {
                                                                throw ex.getTargetException();
                                                            }
                                                            if (guardCopy == null) {
                                                                break itemRechecked;
                                                            }
                                                            if (check == 0) {
                                                                break itemMatched;
                                                            }
                                                        } catch (IllegalStateException ex) {
                                                            try {
                                                                throw unwrapState(ex);
                                                            } catch (IllegalStateException inner) {
                                                                lookupError = inner;
                                                                break lookupFailure;
                                                            }
                                                        }
                                                        plainHeader: {
                                                            IllegalStateException recheckError;
                                                            previousSkipped: {
                                                                previousChecked: {
                                                                    try {
                                                                        try {
                                                                            check = index;
                                                                            guardRef = guardCopy;
                                                                            if (key <= 0L) {
                                                                                break previousSkipped;
                                                                            }
                                                                            if (guardRef == null) {
                                                                                break previousChecked;
                                                                            }
                                                                        } catch (IllegalStateException ex) {
                                                                            lookupError = ex;
                                                                            break lookupFailure;
                                                                        }
                                                                        if (check == 0) {
                                                                            break plainHeader;
                                                                        }
                                                                    } catch (IllegalStateException ex) {
                                                                        checkError = ex;
                                                                        break checkFailure;
                                                                    }
                                                                    try {
                                                                        Object[] checkArgs = p.a((com.intellij.ide.d.Z) list.getModel()
                                                                                .getElementAt(index - 1), (short) itemKeyHigh,
                                                                                (short) itemKeyMid, itemKeyLow);
                                                                        Method checkMethod = p.d(-2159167812771380797L,
                                                                                key);
                                                                        try {
                                                                            check = ((Boolean) checkMethod.invoke(this,
                                                                                    checkArgs)).booleanValue() ? 1 : 0;
                                                                        } catch (InvocationTargetException ex) {
                                                                            throw ex.getTargetException();
                                                                        }
                                                                    } catch (IllegalStateException ex) {
                                                                        rethrowError = ex;
                                                                        throw unwrapState(rethrowError);
                                                                    }
                                                                }
                                                                try {
                                                                    guardRef = guardCopy;
                                                                } catch (IllegalStateException ex) {
                                                                    recheckError = ex;
                                                                    throw unwrapState(recheckError);
                                                                }
                                                            }
                                                            try {
                                                                if (key >= 0L) {
                                                                    if (guardRef != null) {
                                                                        if (check == 0) {
                                                                            break plainHeader;
                                                                        }
                                                                        break itemMatched;
                                                                    }
                                                                    break itemRechecked;
                                                                }
                                                                break guardBypassed;
                                                            } catch (IllegalStateException ex) {
                                                                recheckError = ex;
                                                            }
                                                            throw unwrapState(recheckError);
                                                        }
                                                        Object[] captionArgs = p.a(captionKey,
                                                                decodeString(1937083530 + 13556, 1937083530 + 23951, (int) key),
                                                                new Object[0]);
                                                        Method captionMethod = p.d(-2231702433877518047L,
                                                                key);
                                                        Object caption;
                                                        try {
                                                            caption = captionMethod.invoke(null, captionArgs);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                        Object[] headerArgs = p.a(list, selectablePanel,
                                                                groupKey, caption, false);
                                                        Method headerMethod = p.d(-2157473501723178007L,
                                                                key);
                                                        try {
                                                            rendered = (JPanel) headerMethod.invoke(this, headerArgs);
                                                            break headerAttached;
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                    }
                                                    try {
                                                        throw unwrapState(lookupError);
                                                    } catch (IllegalStateException ex) {
                                                        checkError = ex;
                                                    }
                                                }
                                                try {
                                                    throw unwrapState(checkError);
                                                } catch (IllegalStateException ex) {
                                                    rethrowError = ex;
                                                }
                                                throw unwrapState(rethrowError);
                                            }
                                            Object[] checkArgs = p.a(item, (short) itemKeyHigh,
                                                    (short) itemKeyMid, itemKeyLow);
                                            Method checkMethod = p.d(-2159167812771380797L,
                                                    key);
                                            try {
                                                check = ((Boolean) checkMethod.invoke(this, checkArgs)).booleanValue() ? 1
                                                        : 0;
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                        }
                                        try {
                                            guardRef = guardCopy;
                                        } catch (IllegalStateException ex) {
                                            guardError = ex;
                                            break guardFailure;
                                        }
                                    }
                                    try {
                                        if (guardRef == null) {
                                            break opacityPending;
                                        }
                                        if (check != 0) {
                                            break headerAttached;
                                        }
                                    } catch (IllegalStateException ex) {
                                        guardError = ex;
                                        break guardFailure;
                                    }
                                    try {
                                        try {
                                            check = index;
                                            if (key < 0L || guardCopy == null) {
                                                break opacityPending;
                                            }
                                        } catch (IllegalStateException ex) {
                                            headerError = ex;
                                            break headerFailure;
                                        }
                                        if (check != 0) {
                                            break headerAttached;
                                        }
                                    } catch (IllegalStateException ex) {
                                        headerRethrown = ex;
                                        throw unwrapState(headerRethrown);
                                    }
                                    Object[] captionArgs = p.a(captionKey,
                                            decodeString(1937083530 + 13557, -1937083530 - 18702, (int) key), new Object[0]);
                                    Method captionMethod = p.d(-2231702433877518047L, key);
                                    Object caption;
                                    try {
                                        caption = captionMethod.invoke(null, captionArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    Object[] headerArgs = p.a(list, selectablePanel, groupKey, caption, true);
                                    Method headerMethod = p.d(-2157473501723178007L, key);
                                    try {
                                        rendered = (JPanel) headerMethod.invoke(this, headerArgs);
                                        break headerAttached;
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                }
                                try {
                                    throw unwrapState(guardError);
                                } catch (IllegalStateException ex) {
                                    headerError = ex;
                                }
                            }
                            try {
                                throw unwrapState(headerError);
                            } catch (IllegalStateException ex) {
                                headerRethrown = ex;
                            }
                            throw unwrapState(headerRethrown);
                        }
                        try {
                            result = rendered;
                            if (key < 0L || guardCopy == null) {
                                break componentReady;
                            }
                            ((JPanel) result).getAccessibleContext()
                                    .setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(nameLabel.getText(),
                                    decodeString(1937083530 + 13550, -1937083530 - 22973, (int) key), descriptionLabel.getText()));
                            check = p.c(-2159096401007060665L, key).getBoolean(this)
                                    ? 1 : 0;
                        } catch (IllegalStateException ex) {
                            throw unwrapState(ex);
                        }
                    }
                    try {
                        if (check == 0) {
                            ((JPanel) rendered).setOpaque(false);
                        }
                    } catch (IllegalStateException ex) {
                        throw unwrapState(ex);
                    }
                    result = rendered;
                }
                try {
                    int guardLevel = com.intellij.ide.d.X.S();
                    if (key >= 0L) {
                        if (guardLevel != 0) {
                            return result;
                        }
                        guardLevel = 4;
                    }
                    L.W(new String[guardLevel]);
                    return result;
                } catch (IllegalStateException ex) {
                    throw unwrapState(ex);
                }
            }
            try {
                throw unwrapState(renderFailure);
            } catch (IllegalStateException ex) {
                secondaryFailure = ex;
            }
            throw unwrapState(secondaryFailure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nls
    private String getItemText(short keyHigh, short keyMid, com.intellij.ide.d.Z item, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long messageKey = key ^ 0x2adebd54493cL;
            try {
                if (item == (com.intellij.ide.d.Z) p.c(2233275877055621136L, key).get(null)) {
                    Object[] args = p.a(messageKey,
                            decodeString(-1496688330 - -(char) -6973, 1496688330 - (char) -21876, (int) key), new Object[0]);
                    Method method = p.d(2127719983229560225L, key);
                    try {
                        return (String) method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
            Object source = p.c(2200564786785026069L, key).get(this);
            Object[] args = p.a(item);
            Method method = p.d(2220605760097722451L, key);
            try {
                return (String) method.invoke(source, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JPanel createGroupPanel(JList list, SelectablePanel selectablePanel, @Nls long key, @Nls String caption, boolean hideLine) {
        try {
            Box box = new JBBox(0);
            box.setOpaque(p.c(1388861058525734920L, key).getBoolean(this));
            box.setBackground(list.getBackground());
            GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
            separator.setCaption(caption);
            separator.setHideLine(hideLine);
            separator.setCaptionCentered(false);
            box.add(separator);
            JPanel groupPanel = new W_(this, new BorderLayout());
            try {
                groupPanel.add(selectablePanel, decodeString(2124382560 - 20779, 2124382560 - 30170, (int) key));
                groupPanel.add(box, decodeString(2124382560 - 20780, -2124382560 - -1141, (int) key));
                if (key > 0L && groupPanel == null) {
                    Object[] args = p.a(0);
                    Method method = p.d(1387314067099755464L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return groupPanel;
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private boolean isCurrentItem(com.intellij.ide.d.Z item, short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long currentKey = key ^ 0x745cb3c106ccL;
            String[] guard = L.W();
            try {
                Object source = p.c(2346906599247068685L, key).get(this);
                Object[] args = p.a(currentKey);
                Method method = p.d(2369549295517159211L, key);
                com.intellij.ide.d.Z current;
                try {
                    current = (com.intellij.ide.d.Z) method.invoke(source, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                boolean equals = item.equals(current);
                if (guard != null) {
                    equals = !equals;
                }
                return equals;
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NlsContexts.Label
    private String getItemDescription(com.intellij.ide.d.Z item, long key) {
        try {
            long checkKey = key ^ 0x6d1a694d5e95L;
            long lookupKey = key ^ 0x6d4eaac72617L;
            long statusKey = key ^ 0x250a7256aadeL;
            long itemKey = key ^ 0x2ccd502d78f3L;
            int itemKeyHigh = (int) (itemKey >>> 48);
            int itemKeyMid = (int) (itemKey << 16 >>> 48);
            int itemKeyLow = (int) (itemKey << 32 >>> 32);
            long messageKey = key ^ 0x1f0e41d30fd7L;
            long flagKey = key ^ 0xe9e4960db39L;
            long dateKey = key ^ 0x6854342ca61aL;
            String[] guard = L.W();
            com.intellij.ide.d.Z target;
            blankChecked: {
                notBlank: {
                    IllegalStateException blankFailure;
                    try {
                        target = item;
                        if (guard == null) {
                            break blankChecked;
                        }
                        if (target != (com.intellij.ide.d.Z) p.c(6346985035536412411L, key)
                                .get(null)) {
                            break notBlank;
                        }
                    } catch (IllegalStateException ex) {
                        try {
                            throw unwrapState(ex);
                        } catch (IllegalStateException inner) {
                            blankFailure = inner;
                            throw unwrapState(blankFailure);
                        }
                    }
                    try {
                        return " ";
                    } catch (IllegalStateException ex) {
                        blankFailure = ex;
                    }
                    throw unwrapState(blankFailure);
                }
                target = item;
            }
            try {
                Object[] checkArgs = p.a(checkKey, target);
                Method checkMethod = p.d(6620027998864796797L, key);
                boolean checked;
                try {
                    checked = (Boolean) checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (checked) {
                    return " ";
                }
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
            Object source = p.c(6368881329425696510L, key).get(this);
            Object[] lookupArgs = p.a(lookupKey, item);
            Method lookupMethod = p.d(6346152864914390779L, key);
            com.intellij.ide.d.N info;
            try {
                info = (com.intellij.ide.d.N) lookupMethod.invoke(source, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            W status;
            statusResolved: {
                com.intellij.ide.d.N infoRef;
                Object[] statusArgs;
                argsReady: {
                    guardChecked: {
                        infoChecked: {
                            IllegalStateException infoFailure;
                            try {
                                infoRef = info;
                                statusArgs = guard;
                                if (key <= 0L) {
                                    break argsReady;
                                }
                                if (statusArgs == null) {
                                    break guardChecked;
                                }
                                if (infoRef != null) {
                                    break infoChecked;
                                }
                            } catch (IllegalStateException ex) {
                                try {
                                    throw unwrapState(ex);
                                } catch (IllegalStateException inner) {
                                    infoFailure = inner;
                                    throw unwrapState(infoFailure);
                                }
                            }
                            try {
                                status = null;
                                break statusResolved;
                            } catch (IllegalStateException ex) {
                                infoFailure = ex;
                            }
                            throw unwrapState(infoFailure);
                        }
                        infoRef = info;
                    }
                    statusArgs = p.a(statusKey);
                }
                Method statusMethod = p.d(6589467943313762543L, key);
                com.intellij.ide.d.N statusTarget = infoRef;
                Object[] statusCallArgs = statusArgs;
                try {
                    status = (W) statusMethod.invoke(statusTarget, statusCallArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            W resolvedStatus = status;
            IllegalStateException describeFailure;
            IllegalStateException finalFailure;
            describeBlock: {
                W statusRef;
                Object[] callArgs;
                statusGuard: {
                    statusGuarded: {
                        statusPresent: {
                            IllegalStateException statusError;
                            IllegalStateException statusRethrown;
                            statusFailure: {
                                try {
                                    statusRef = resolvedStatus;
                                    callArgs = guard;
                                    if (key < 0L) {
                                        break statusGuard;
                                    }
                                    if (callArgs == null) {
                                        break statusGuarded;
                                    }
                                    if (statusRef != null) {
                                        break statusPresent;
                                    }
                                } catch (IllegalStateException ex) {
                                    try {
                                        throw unwrapState(ex);
                                    } catch (IllegalStateException inner) {
                                        statusError = inner;
                                        break statusFailure;
                                    }
                                }
                                otherItem: {
                                    try {
                                        try {
                                            Object[] itemArgs = p.a(item, (short) itemKeyHigh, (short) itemKeyMid,
                                                    itemKeyLow);
                                            Method itemMethod = p.d(6368764940164512680L, key);
                                            boolean current;
                                            try {
                                                current = (Boolean) itemMethod.invoke(this, itemArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            if (!current) {
                                                break otherItem;
                                            }
                                        } catch (IllegalStateException ex) {
                                            statusError = ex;
                                            break statusFailure;
                                        }
                                        Object[] messageArgs = p.a(messageKey,
                                                decodeString(1514907060 + (char) -10901, -1514907060 + -(char) -10647, (int) key),
                                                new Object[0]);
                                        Method messageMethod = p.d(6587670994316600138L, key);
                                        try {
                                            return (String) messageMethod.invoke(null, messageArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    } catch (IllegalStateException ex) {
                                        statusRethrown = ex;
                                        throw unwrapState(statusRethrown);
                                    }
                                }
                                Object[] messageArgs = p.a(messageKey,
                                        decodeString(1514907060 + (char) -10902, 1514907060 + (char) -29906, (int) key),
                                        new Object[0]);
                                Method messageMethod = p.d(6587670994316600138L, key);
                                try {
                                    return (String) messageMethod.invoke(null, messageArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            }
                            try {
                                throw unwrapState(statusError);
                            } catch (IllegalStateException ex) {
                                statusRethrown = ex;
                            }
                            throw unwrapState(statusRethrown);
                        }
                        statusRef = resolvedStatus;
                    }
                    try {
                        callArgs = guard;
                    } catch (IllegalStateException ex) {
                        describeFailure = ex;
                        break describeBlock;
                    }
                }
                dateArgsReady: {
                    flagGuarded: {
                        notFlagged: {
                            try {
                                if (key < 0L) {
                                    break dateArgsReady;
                                }
                                if (callArgs == null) {
                                    break flagGuarded;
                                }
                                Object[] flagArgs = p.a(flagKey);
                                Method flagMethod = p.d(6589743114362907086L, key);
                                W flagTarget = statusRef;
                                boolean flagged;
                                try {
                                    flagged = (Boolean) flagMethod.invoke(flagTarget, flagArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (!flagged) {
                                    break notFlagged;
                                }
                            } catch (IllegalStateException ex) {
                                describeFailure = ex;
                                break describeBlock;
                            }
                            try {
                                Object[] messageArgs = p.a(messageKey,
                                        decodeString(1514907060 + (char) -10903, 1514907060 + (char) -14222, (int) key),
                                        new Object[0]);
                                Method messageMethod = p.d(6587670994316600138L, key);
                                try {
                                    return (String) messageMethod.invoke(null, messageArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                            } catch (IllegalStateException ex) {
                                finalFailure = ex;
                                throw unwrapState(finalFailure);
                            }
                        }
                        statusRef = resolvedStatus;
                    }
                    callArgs = p.a(dateKey);
                }
                Method dateMethod = p.d(6342607862315608186L, key);
                W dateTarget = statusRef;
                Object[] dateArgs = callArgs;
                Date date;
                try {
                    date = (Date) dateMethod.invoke(dateTarget, dateArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                InvocationTargetException invokeError;
                IllegalStateException resultFailure;
                invokeFailure: {
                    Object result;
                    dateResult: {
                        fallbackMessage: {
                            Object message;
                            InvocationTargetException messageError;
                            datedMessage: {
                                try {
                                    result = date;
                                    if (key < 0L) {
                                        break dateResult;
                                    }
                                    if (result == null) {
                                        break fallbackMessage;
                                    }
                                    message = resolvedStatus;
                                    if (key < 0L) {
                                        break datedMessage;
                                    }
                                    if (message instanceof dM) {
                                        break fallbackMessage;
                                    }
                                } catch (IllegalStateException ex) {
                                    try {
                                        throw unwrapState(ex);
                                    } catch (IllegalStateException inner) {
                                        resultFailure = inner;
                                        throw unwrapState(resultFailure);
                                    }
                                }
                                Object[] messageArgs = p.a(messageKey,
                                        decodeString(1514907060 + (char) -10905, 1514907060 + 30964, (int) key),
                                        new Object[]{});
                                Method messageMethod = p.d(6587670994316600138L, key);
                                try {
                                    message = messageMethod.invoke(null, messageArgs);
                                } catch (InvocationTargetException ex) {
                                    messageError = ex;
                                    throw messageError.getTargetException();
                                }
                            }
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                return (String) message;
                            } catch (InvocationTargetException ex) {
                                messageError = ex;
                            }
                            throw messageError.getTargetException();
                        }
                        try {
                            Object[] messageArgs = p.a(messageKey,
                                    decodeString(1514907060 + (char) -10904, 1514907060 + (char) -25193, (int) key), new Object[0]);
                            Method messageMethod = p.d(6587670994316600138L, key);
                            try {
                                result = messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException ex) {
                                invokeError = ex;
                                break invokeFailure;
                            }
                        } catch (IllegalStateException ex) {
                            resultFailure = ex;
                            throw unwrapState(resultFailure);
                        }
                    }
                    try {
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            return (String) result;
                        } catch (InvocationTargetException ex) {
                            invokeError = ex;
                        }
                    } catch (IllegalStateException ex) {
                        resultFailure = ex;
                        throw unwrapState(resultFailure);
                    }
                }
                try {
                    throw invokeError.getTargetException();
                } catch (IllegalStateException ex) {
                    resultFailure = ex;
                }
                throw unwrapState(resultFailure);
            }
            try {
                throw unwrapState(describeFailure);
            } catch (IllegalStateException ex) {
                finalFailure = ex;
            }
            throw unwrapState(finalFailure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Icon getPluginIcon(long key, com.intellij.ide.d.Z item, boolean disabled) {
        try {
            long itemKey = key ^ 0x4c4b94b97187L;
            int itemKeyHigh = (int) (itemKey >>> 48);
            int itemKeyMid = (int) (itemKey << 16 >>> 48);
            int itemKeyLow = (int) (itemKey << 32 >>> 32);
            long codeKey = key ^ 0x466ea4c66e5bL;
            int codeKeyHigh = (int) (codeKey >>> 48);
            int codeKeyMid = (int) (codeKey << 16 >>> 48);
            int codeKeyLow = (int) (codeKey << 32 >>> 32);
            String[] guard = L.W();
            Icon icon;
            iconResolved: {
                Object candidate;
                iconLoaded: {
                    applicationIcon: {
                        IllegalStateException lookupFailure;
                        try {
                            candidate = this;
                            if (guard == null) {
                                break iconLoaded;
                            }
                            Object[] args = p.a(item, (short) itemKeyHigh, (short) itemKeyMid, itemKeyLow);
                            Method method = p.d(5842863607580439260L, key);
                            Object target = candidate;
                            boolean plugin;
                            try {
                                plugin = (Boolean) method.invoke(target, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (!plugin) {
                                break applicationIcon;
                            }
                        } catch (IllegalStateException ex) {
                            try {
                                throw unwrapState(ex);
                            } catch (IllegalStateException inner) {
                                lookupFailure = inner;
                                throw unwrapState(lookupFailure);
                            }
                        }
                        try {
                            Object cache = p.c(5842830853633827311L, key).get(this);
                            Object[] args = p.a((short) codeKeyHigh, (short) codeKeyMid, codeKeyLow);
                            Method method = p.d(5911175128630769652L, key);
                            Object code;
                            try {
                                code = method.invoke(item, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] cacheArgs = p.a(code);
                            Method cacheMethod = p.d(5917568747065111793L, key);
                            try {
                                candidate = (Object) cacheMethod.invoke(cache, cacheArgs);
                                break iconLoaded;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException ex) {
                            lookupFailure = ex;
                        }
                        throw unwrapState(lookupFailure);
                    }
                    icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
                    break iconResolved;
                }
                icon = (Icon) candidate;
            }
            Object result = icon;
            if (key > 0L && item
                    == (com.intellij.ide.d.Z) p.c(5864080090107357071L, key).get(null)) {
                result = AllIcons.Plugins.PluginLogo;
            }
            fallbackApplied: {
                Object checked;
                fallbackNeeded: {
                    try {
                        checked = result;
                        if (guard == null) {
                            break fallbackNeeded;
                        }
                        if (checked != null) {
                            break fallbackApplied;
                        }
                    } catch (IllegalStateException ex) {
                        throw unwrapState(ex);
                    }
                    checked = AllIcons.Plugins.PluginLogo;
                }
                result = checked;
            }
            if (disabled) {
                LayeredIcon layeredIcon = new LayeredIcon(2);
                layeredIcon.setIcon((Icon) result, 0, 0);
                layeredIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
                result = layeredIcon;
            }
            return (Icon) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBColor getNamedColor(long key) {
        try {
            try {
                JBColor color = JBColor.namedColor(decodeString(-1923976530 - -26231, 1923976530 - 30328, (int) key),
                        new JBColor(new Color(13050413), DarculaColors.RED));
                if (key > 0L && color == null) {
                    Object[] args = p.a(1);
                    Method method = p.d(-406584772321621293L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return color;
            } catch (IllegalStateException ex) {
                throw unwrapState(ex);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static JBColor getPlaceholderColor() {
        return JBColor.PINK;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        try {
            long key = 88671622898174L;
            Object[] args = p.a(list, (com.intellij.ide.d.Z) value, index, selected, focused,
                    key ^ 0x57170be0419dL);
            Method method = p.d(-6638770646792547597L, key);
            try {
                return (Component) method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void reportError(int code) {
        long key = 61323534628541L;
        String[] guard = L.W();
        String format;
        Object[] args;
        formatReady: {
            IllegalStateException failure;
            secondArgument: {
                IllegalStateException caught;
                argumentFailure: {
                    try {
                        format = decodeString(-8388480 + -(char) -22316, -8388480 + -(char) -5971, (int) key);
                        args = new Object[2];
                        args[0] = decodeString(-8388480 + -(char) -22317, -8388480 + -(char) -6665, (int) key);
                        if (guard == null) {
                            break formatReady;
                        }
                        switch (code) {
                            case 1:
                                break secondArgument;
                            default:
                                break;
                        }
                    } catch (IllegalStateException ex) {
                        try {
                            throw unwrapState(ex);
                        } catch (IllegalStateException inner) {
                            caught = inner;
                            break argumentFailure;
                        }
                    }
                    try {
                        try {
                            args[1] = decodeString(-8388480 + -(char) -22322, -8388480 + -(char) -23193, (int) key);
                            if (guard == null) {
                                break secondArgument;
                            }
                            break formatReady;
                        } catch (IllegalStateException ex) {
                            caught = ex;
                        }
                    } catch (IllegalStateException ex) {
                        failure = ex;
                        throw unwrapState(failure);
                    }
                }
                try {
                    throw unwrapState(caught);
                } catch (IllegalStateException ex) {
                    failure = ex;
                    throw unwrapState(failure);
                }
            }
            try {
                args[1] = decodeString(-8388480 + -(char) -22323, -8388480 + -(char) -29544, (int) key);
                break formatReady;
            } catch (IllegalStateException ex) {
                failure = ex;
            }
            throw unwrapState(failure);
        }
        String message = String.format(format, args);
        throw new IllegalStateException(message);
    }

    private static IllegalStateException unwrapState(IllegalStateException cause) {
        return cause;
    }

    // Decodes an entry of the string table once and caches it
    private static String decodeString(int id, int seed, int key) {
        int index = (id ^ key ^ 0x211f) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 87;
                    break;
                case 1:
                    shift = 31;
                    break;
                case 2:
                    shift = 232;
                    break;
                case 3:
                    shift = 106;
                    break;
                case 4:
                    shift = 131;
                    break;
                case 5:
                    shift = 234;
                    break;
                case 6:
                    shift = 83;
                    break;
                case 7:
                    shift = 174;
                    break;
                case 8:
                    shift = 167;
                    break;
                case 9:
                    shift = 190;
                    break;
                case 10:
                    shift = 165;
                    break;
                case 11:
                    shift = 58;
                    break;
                case 12:
                    shift = 128;
                    break;
                case 13:
                    shift = 202;
                    break;
                case 14:
                    shift = 45;
                    break;
                case 15:
                    shift = 168;
                    break;
                case 16:
                    shift = 103;
                    break;
                case 17:
                    shift = 140;
                    break;
                case 18:
                    shift = 163;
                    break;
                case 19:
                    shift = 5;
                    break;
                case 20:
                    shift = 26;
                    break;
                case 21:
                    shift = 186;
                    break;
                case 22:
                    shift = 155;
                    break;
                case 23:
                    shift = 172;
                    break;
                case 24:
                    shift = 94;
                    break;
                case 25:
                    shift = 49;
                    break;
                case 26:
                    shift = 146;
                    break;
                case 27:
                    shift = 81;
                    break;
                case 28:
                    shift = 122;
                    break;
                case 29:
                    shift = 39;
                    break;
                case 30:
                    shift = 130;
                    break;
                case 31:
                    shift = 33;
                    break;
                case 32:
                    shift = 115;
                    break;
                case 33:
                    shift = 169;
                    break;
                case 34:
                    shift = 71;
                    break;
                case 35:
                    shift = 32;
                    break;
                case 36:
                    shift = 224;
                    break;
                case 37:
                    shift = 246;
                    break;
                case 38:
                    shift = 121;
                    break;
                case 39:
                    shift = 150;
                    break;
                case 40:
                    shift = 151;
                    break;
                case 41:
                    shift = 217;
                    break;
                case 42:
                    shift = 218;
                    break;
                case 43:
                    shift = 216;
                    break;
                case 44:
                    shift = 247;
                    break;
                case 45:
                    shift = 12;
                    break;
                case 46:
                    shift = 144;
                    break;
                case 47:
                    shift = 38;
                    break;
                case 48:
                    shift = 205;
                    break;
                case 49:
                    shift = 215;
                    break;
                case 50:
                    shift = 14;
                    break;
                case 51:
                    shift = 110;
                    break;
                case 52:
                    shift = 166;
                    break;
                case 53:
                    shift = 135;
                    break;
                case 54:
                    shift = 20;
                    break;
                case 55:
                    shift = 21;
                    break;
                case 56:
                    shift = 129;
                    break;
                case 57:
                    shift = 24;
                    break;
                case 58:
                    shift = 3;
                    break;
                case 59:
                    shift = 240;
                    break;
                case 60:
                    shift = 50;
                    break;
                case 61:
                    shift = 13;
                    break;
                case 62:
                    shift = 183;
                    break;
                case 63:
                    shift = 124;
                    break;
                case 64:
                    shift = 185;
                    break;
                case 65:
                    shift = 238;
                    break;
                case 66:
                    shift = 149;
                    break;
                case 67:
                    shift = 180;
                    break;
                case 68:
                    shift = 51;
                    break;
                case 69:
                    shift = 102;
                    break;
                case 70:
                    shift = 15;
                    break;
                case 71:
                    shift = 195;
                    break;
                case 72:
                    shift = 191;
                    break;
                case 73:
                    shift = 134;
                    break;
                case 74:
                    shift = 158;
                    break;
                case 75:
                    shift = 181;
                    break;
                case 76:
                    shift = 236;
                    break;
                case 77:
                    shift = 60;
                    break;
                case 78:
                    shift = 227;
                    break;
                case 79:
                    shift = 84;
                    break;
                case 80:
                    shift = 44;
                    break;
                case 81:
                    shift = 99;
                    break;
                case 82:
                    shift = 254;
                    break;
                case 83:
                    shift = 46;
                    break;
                case 84:
                    shift = 92;
                    break;
                case 85:
                    shift = 89;
                    break;
                case 86:
                    shift = 220;
                    break;
                case 87:
                    shift = 219;
                    break;
                case 88:
                    shift = 123;
                    break;
                case 89:
                    shift = 97;
                    break;
                case 90:
                    shift = 173;
                    break;
                case 91:
                    shift = 209;
                    break;
                case 92:
                    shift = 126;
                    break;
                case 93:
                    shift = 207;
                    break;
                case 94:
                    shift = 176;
                    break;
                case 95:
                    shift = 125;
                    break;
                case 96:
                    shift = 63;
                    break;
                case 97:
                    shift = 242;
                    break;
                case 98:
                    shift = 145;
                    break;
                case 99:
                    shift = 96;
                    break;
                case 100:
                    shift = 187;
                    break;
                case 101:
                    shift = 69;
                    break;
                case 102:
                    shift = 57;
                    break;
                case 103:
                    shift = 161;
                    break;
                case 104:
                    shift = 212;
                    break;
                case 105:
                    shift = 90;
                    break;
                case 106:
                    shift = 67;
                    break;
                case 107:
                    shift = 6;
                    break;
                case 108:
                    shift = 177;
                    break;
                case 109:
                    shift = 142;
                    break;
                case 110:
                    shift = 7;
                    break;
                case 111:
                    shift = 82;
                    break;
                case 112:
                    shift = 211;
                    break;
                case 113:
                    shift = 153;
                    break;
                case 114:
                    shift = 23;
                    break;
                case 115:
                    shift = 133;
                    break;
                case 116:
                    shift = 237;
                    break;
                case 117:
                    shift = 241;
                    break;
                case 118:
                    shift = 95;
                    break;
                case 119:
                    shift = 157;
                    break;
                case 120:
                    shift = 214;
                    break;
                case 121:
                    shift = 85;
                    break;
                case 122:
                    shift = 4;
                    break;
                case 123:
                    shift = 188;
                    break;
                case 124:
                    shift = 120;
                    break;
                case 125:
                    shift = 250;
                    break;
                case 126:
                    shift = 235;
                    break;
                case 127:
                    shift = 208;
                    break;
                case 128:
                    shift = 9;
                    break;
                case 129:
                    shift = 107;
                    break;
                case 130:
                    shift = 200;
                    break;
                case 131:
                    shift = 52;
                    break;
                case 132:
                    shift = 221;
                    break;
                case 133:
                    shift = 105;
                    break;
                case 134:
                    shift = 143;
                    break;
                case 135:
                    shift = 152;
                    break;
                case 136:
                    shift = 18;
                    break;
                case 137:
                    shift = 1;
                    break;
                case 138:
                    shift = 228;
                    break;
                case 139:
                    shift = 41;
                    break;
                case 140:
                    shift = 226;
                    break;
                case 141:
                    shift = 27;
                    break;
                case 142:
                    shift = 178;
                    break;
                case 143:
                    shift = 47;
                    break;
                case 144:
                    shift = 193;
                    break;
                case 145:
                    shift = 10;
                    break;
                case 146:
                    shift = 109;
                    break;
                case 147:
                    shift = 203;
                    break;
                case 148:
                    shift = 116;
                    break;
                case 149:
                    shift = 53;
                    break;
                case 150:
                    shift = 243;
                    break;
                case 151:
                    shift = 127;
                    break;
                case 152:
                    shift = 56;
                    break;
                case 153:
                    shift = 117;
                    break;
                case 154:
                    shift = 199;
                    break;
                case 155:
                    shift = 40;
                    break;
                case 156:
                    shift = 28;
                    break;
                case 157:
                    shift = 61;
                    break;
                case 158:
                    shift = 230;
                    break;
                case 159:
                    shift = 72;
                    break;
                case 160:
                    shift = 74;
                    break;
                case 161:
                    shift = 164;
                    break;
                case 162:
                    shift = 98;
                    break;
                case 163:
                    shift = 162;
                    break;
                case 164:
                    shift = 255;
                    break;
                case 165:
                    shift = 171;
                    break;
                case 166:
                    shift = 210;
                    break;
                case 167:
                    shift = 29;
                    break;
                case 168:
                    shift = 16;
                    break;
                case 169:
                    shift = 201;
                    break;
                case 170:
                    shift = 111;
                    break;
                case 171:
                    shift = 2;
                    break;
                case 172:
                    shift = 189;
                    break;
                case 173:
                    shift = 206;
                    break;
                case 174:
                    shift = 222;
                    break;
                case 175:
                    shift = 197;
                    break;
                case 176:
                    shift = 30;
                    break;
                case 177:
                    shift = 147;
                    break;
                case 178:
                    shift = 229;
                    break;
                case 179:
                    shift = 156;
                    break;
                case 180:
                    shift = 118;
                    break;
                case 181:
                    shift = 17;
                    break;
                case 182:
                    shift = 138;
                    break;
                case 183:
                    shift = 93;
                    break;
                case 184:
                    shift = 159;
                    break;
                case 185:
                    shift = 48;
                    break;
                case 186:
                    shift = 251;
                    break;
                case 187:
                    shift = 62;
                    break;
                case 188:
                    shift = 86;
                    break;
                case 189:
                    shift = 36;
                    break;
                case 190:
                    shift = 132;
                    break;
                case 191:
                    shift = 88;
                    break;
                case 192:
                    shift = 148;
                    break;
                case 193:
                    shift = 233;
                    break;
                case 194:
                    shift = 139;
                    break;
                case 195:
                    shift = 91;
                    break;
                case 196:
                    shift = 223;
                    break;
                case 197:
                    shift = 66;
                    break;
                case 198:
                    shift = 73;
                    break;
                case 199:
                    shift = 76;
                    break;
                case 200:
                    shift = 231;
                    break;
                case 201:
                    shift = 75;
                    break;
                case 202:
                    shift = 112;
                    break;
                case 203:
                    shift = 179;
                    break;
                case 204:
                    shift = 68;
                    break;
                case 205:
                    shift = 154;
                    break;
                case 206:
                    shift = 35;
                    break;
                case 207:
                    shift = 37;
                    break;
                case 208:
                    shift = 196;
                    break;
                case 209:
                    shift = 79;
                    break;
                case 210:
                    shift = 104;
                    break;
                case 211:
                    shift = 101;
                    break;
                case 212:
                    shift = 141;
                    break;
                case 213:
                    shift = 239;
                    break;
                case 214:
                    shift = 192;
                    break;
                case 215:
                    shift = 108;
                    break;
                case 216:
                    shift = 55;
                    break;
                case 217:
                    shift = 253;
                    break;
                case 218:
                    shift = 64;
                    break;
                case 219:
                    shift = 43;
                    break;
                case 220:
                    shift = 249;
                    break;
                case 221:
                    shift = 100;
                    break;
                case 222:
                    shift = 59;
                    break;
                case 223:
                    shift = 198;
                    break;
                case 224:
                    shift = 70;
                    break;
                case 225:
                    shift = 248;
                    break;
                case 226:
                    shift = 184;
                    break;
                case 227:
                    shift = 170;
                    break;
                case 228:
                    shift = 77;
                    break;
                case 229:
                    shift = 34;
                    break;
                case 230:
                    shift = 42;
                    break;
                case 231:
                    shift = 160;
                    break;
                case 232:
                    shift = 137;
                    break;
                case 233:
                    shift = 245;
                    break;
                case 234:
                    shift = 65;
                    break;
                case 235:
                    shift = 252;
                    break;
                case 236:
                    shift = 19;
                    break;
                case 237:
                    shift = 25;
                    break;
                case 238:
                    shift = 175;
                    break;
                case 239:
                    shift = 54;
                    break;
                case 240:
                    shift = 8;
                    break;
                case 241:
                    shift = 225;
                    break;
                case 242:
                    shift = 0;
                    break;
                case 243:
                    shift = 114;
                    break;
                case 244:
                    shift = 213;
                    break;
                case 245:
                    shift = 113;
                    break;
                case 246:
                    shift = 194;
                    break;
                case 247:
                    shift = 78;
                    break;
                case 248:
                    shift = 80;
                    break;
                case 249:
                    shift = 22;
                    break;
                case 250:
                    shift = 244;
                    break;
                case 251:
                    shift = 11;
                    break;
                case 252:
                    shift = 119;
                    break;
                case 253:
                    shift = 182;
                    break;
                case 254:
                    shift = 204;
                    break;
                default:
                    shift = 136;
                    break;
            }
            int offset = shift;
            int mixed;
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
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
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
