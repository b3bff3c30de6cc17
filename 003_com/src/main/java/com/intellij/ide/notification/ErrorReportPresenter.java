package com.intellij.ide.notification;

import com.intellij.common.errors.internal.DecodeException;
import com.intellij.common.model.NotificationListener;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ExecutionResult;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.buildinfo.AssetWriteException;
import com.intellij.ide.licensing.buildinfo.DatedEntry;
import com.intellij.ide.buildinfo.KeyedValue;
import com.intellij.ide.buildinfo.LicenseHolder;
import com.intellij.ide.buildinfo.LicenseTicket;
import com.intellij.ide.licensing.buildinfo.RequestHandler;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.ReflectionLinks;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

public class ErrorReportPresenter implements ComponentHandle
{

    protected ErrorDialogHost delegate;
    private static final String[] stringTable;
    private static final String[] stringCache;

    // Unpacks the first stage of the string table; entries are finished lazily by decode().
    static {
        String[] table = new String[48];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '<';
        int offset = -1;
        chunks: while (true) {
            int xorKey = 2;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                int passCopy = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int keyCopy = xorKey;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        int savedLimit = limit;
                        char[] savedBuffer = buffer;
                        int savedKey = keyCopy;
                        limit = savedLimit;
                        if (savedLimit <= index) {
                            String decodedChunk = new String(buffer).intern();
                            int limitSnapshot = limit;
                            switch (currentPass) {
                                case 0:
                                    table[count++] = decodedChunk;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    stringTable = table;
                                    stringCache = new String[48];
                                    break chunks;
                                default:
                                    table[count++] = decodedChunk;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue chunks;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u001c';
                                    offset = -1;
                                    break;
                            }
                            xorKey = 52;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int stepKey = keyCopy;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] out = target;
                        int at = position;
                        int mixKey = stepKey;
                        char ch = target[position];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 41;
                                break;
                            case 1:
                                salt = 82;
                                break;
                            case 2:
                                salt = 41;
                                break;
                            case 3:
                                salt = 10;
                                break;
                            case 4:
                                salt = 33;
                                break;
                            case 5:
                                salt = 81;
                                break;
                            default:
                                salt = 5;
                                break;
                        }
                        out[at] = (char) (ch ^ (mixKey ^ salt));
                        index++;
                        if (keyCopy != 0) {
                            ready = 1;
                            break;
                        }
                        stepKey = keyCopy;
                        target = buffer;
                        position = keyCopy;
                    }
                }
            }
        }
    }

    public ErrorReportPresenter(ErrorDialogHost input, long key) {
        try {
            ReflectionLinks.field(-4606219551741630855L, key).set(this, input);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void showError(short issueKey, FileStorage source, short aberrationType, int severity) {
        try {
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long seed = 110182274636501L;
                    long messageKey = seed ^ 0x121d4c84f0aL;
                    Frame rootFrame = JOptionPane.getRootFrame();
                    Object[] messageArgs = ReflectionLinks.args(messageKey,
                            decode(-816303960 + -(char) -12260, 816303960 + (char) -16472, (int) seed), new Object[0]);
                    Method messageMethod = ReflectionLinks.method(1995382648393556887L, seed);
                    String message;
                    try {
                        message = (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] titleArgs = ReflectionLinks.args(messageKey,
                            decode(-816303960 + -(char) -12261, 816435030 - (char) -10263, (int) seed), new Object[0]);
                    Method titleMethod = ReflectionLinks.method(1995382648393556887L, seed);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Messages.showMessageDialog(rootFrame, message, title, Messages.getErrorIcon());
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable e) {}
    }

    @Override
    public void showException(FileStorage localSource, long classId, AssetWriteException assetWriteException) {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            try {
                long seed = 111385601742924L;
                long propagationMask = seed ^ 0x59e0a6cd93L;
                String[] guard = GuardKeys.current();
                Throwable errCause = assetWriteException.getCause();
                String[] guardCopy = guard;
                String message;
                resolved: {
                    Throwable source;
                    useCause: {
                        haveCause: {
                            DecodeException failure;
                            try {
                                source = errCause;
                                if (guardCopy == null) {
                                    break useCause;
                                }
                                if (source != null) {
                                    break haveCause;
                                }
                            } catch (DecodeException caught) {
                                try {
                                    throw passThrough(caught);
                                } catch (DecodeException rethrown) {
                                    failure = rethrown;
                                    throw passThrough(failure);
                                }
                            }
                            try {
                                message = assetWriteException.getMessage();
                                break resolved;
                            } catch (DecodeException caught) {
                                failure = caught;
                            }
                            throw passThrough(failure);
                        }
                        source = errCause;
                    }
                    message = source.getMessage();
                }
                String details = message;
                Frame rootFrame = JOptionPane.getRootFrame();
                Object[] messageArgs = ReflectionLinks.args(propagationMask, decode(-80083770 - 8879, 80083770 + 14383, (int) seed),
                        new Object[]{});
                Method messageMethod = ReflectionLinks.method(-7410668194339790578L, seed);
                String dialogMessage;
                try {
                    dialogMessage = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] titleArgs = ReflectionLinks.args(propagationMask, decode(-80083770 - 8880, 80083770 + 18651, (int) seed),
                        new Object[0]);
                Method titleMethod = ReflectionLinks.method(-7410668194339790578L, seed);
                String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Messages.showMessageDialog(rootFrame, dialogMessage, title, Messages.getErrorIcon());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    @Override
    public List buildDetails(long archiveId, FileStorage dataChunk, NotificationListener listener) {
        try {
            long handlerKey = archiveId ^ 0xe82a17c7cceL;
            int handlerKeyHigh = (int) (handlerKey >>> 48);
            int handlerKeyMid = (int) (handlerKey << 16 >>> 48);
            int handlerKeyLow = (int) (handlerKey << 32 >>> 32);
            long productKey = archiveId ^ 0x8c0f74c92bbL;
            int productKeyHigh = (int) (productKey >>> 48);
            int productKeyMid = (int) (productKey << 16 >>> 48);
            int productKeyLow = (int) (productKey << 32 >>> 32);
            long holderDateKey = archiveId ^ 0x631a1d768baL;
            long entryKey = archiveId ^ 0x1206fd4da08fL;
            long requestKey = archiveId ^ 0x3de9979a8fcdL;
            long messageKey = archiveId ^ 0x3126d6cdfa43L;
            long listenerDateKey = archiveId ^ 0x467ca332538eL;
            long valueKey = archiveId ^ 0x435931279059L;
            long textKey = archiveId ^ 0x6fe13c749641L;
            long flagKey = archiveId ^ 0x1bf3ea61fd06L;
            long altFlagKey = archiveId ^ 0x18f43eef9796L;
            long extraFlagKey = archiveId ^ 0x7903224795bbL;
            String[] guard = GuardKeys.current();
            ArrayList payloadHolder = new ArrayList<>();
            String[] guardCopy = guard;
            NotificationListener target;
            holderBranch: {
                plainBranch: {
                    DecodeException failure;
                    try {
                        target = listener;
                        if (guardCopy == null) {
                            break holderBranch;
                        }
                        if (!(target instanceof LicenseHolder)) {
                            break plainBranch;
                        }
                    } catch (DecodeException caught) {
                        try {
                            throw passThrough(caught);
                        } catch (DecodeException rethrown) {
                            failure = rethrown;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        target = listener;
                        break holderBranch;
                    } catch (DecodeException caught) {
                        failure = caught;
                    }
                    throw passThrough(failure);
                }
                StringBuilder assembler = new StringBuilder();
                Object[] dateArgs = ReflectionLinks.args(listenerDateKey);
                Method dateMethod = ReflectionLinks.method(-5939871774291976722L, archiveId);
                Date recordTime;
                try {
                    recordTime = (Date) dateMethod.invoke(listener, dateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                NotificationListener textSource;
                Object[] textArgs;
                textResolved: {
                    needTextArgs: {
                        flagsHandled: {
                            DecodeException failure;
                            DecodeException pending;
                            extraFailed: {
                                DecodeException flagFailure;
                                flagsFailed: {
                                    extraCheck: {
                                        boolean ticketFlag;
                                        ticketDecided: {
                                            DecodeException ticketFailure;
                                            try {
                                                if (archiveId < 0L || recordTime == null) {
                                                    break extraCheck;
                                                }
                                                ticketFlag = listener instanceof LicenseTicket;
                                                if (guardCopy == null) {
                                                    break ticketDecided;
                                                }
                                            } catch (DecodeException caught) {
                                                try {
                                                    throw passThrough(caught);
                                                } catch (DecodeException rethrown) {
                                                    ticketFailure = rethrown;
                                                    throw passThrough(ticketFailure);
                                                }
                                            }
                                            try {
                                                ticketFlag = !ticketFlag;
                                                break ticketDecided;
                                            } catch (DecodeException caught) {
                                                ticketFailure = caught;
                                            }
                                            throw passThrough(ticketFailure);
                                        }
                                        boolean notTicket = ticketFlag;
                                        String datePattern = decode(-850251090 - -(char) -23750, 850251090 - (char) -15330, (int) archiveId);
                                        Object[] patternArgs = new Object[1];
                                        Object[] dateFormatArgs = ReflectionLinks.args(recordTime);
                                        Method dateFormatMethod = ReflectionLinks.method(-6047857124458619128L, archiveId);
                                        String formattedDate;
                                        try {
                                            formattedDate = (String) dateFormatMethod.invoke(null, dateFormatArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        patternArgs[0] = formattedDate;
                                        Object[] dateMessageArgs = ReflectionLinks.args(messageKey, datePattern, patternArgs);
                                        Method dateMessageMethod = ReflectionLinks.method(-5838857588917381410L, archiveId);
                                        String dateMessage;
                                        try {
                                            dateMessage = (String) dateMessageMethod.invoke(null, dateMessageArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        String[] guardAfter;
                                        afterAppend: {
                                            appendDone: {
                                                boolean flag;
                                                flagSet: {
                                                    DecodeException stageFailure;
                                                    DecodeException stageRethrown;
                                                    stageFailed: {
                                                        DecodeException branchFailure;
                                                        branchFailed: {
                                                            String[] guardView;
                                                            altCheck: {
                                                                altRead: {
                                                                    DecodeException appendFailure;
                                                                    readAlt: {
                                                                        DecodeException firstFailure;
                                                                        DecodeException finalFailure;
                                                                        firstFailed: {
                                                                            try {
                                                                                Object[] flagArgs = ReflectionLinks.args(flagKey);
                                                                                Method flagMethod = ReflectionLinks.method(-5940631223117177512L,
                                                                                        archiveId);
                                                                                try {
                                                                                    flag = (Boolean) flagMethod.invoke(listener, flagArgs);
                                                                                } catch (InvocationTargetException e) {
                                                                                    throw e.getTargetException();
                                                                                }
                                                                                guardView = guardCopy;
                                                                                if (archiveId <= 0L) {
                                                                                    break altCheck;
                                                                                }
                                                                                if (guardView == null) {
                                                                                    break altRead;
                                                                                }
                                                                                if (!flag) {
                                                                                    break readAlt;
                                                                                }
                                                                            } catch (DecodeException caught) {
                                                                                try {
                                                                                    throw passThrough(caught);
                                                                                } catch (DecodeException rethrown) {
                                                                                    firstFailure = rethrown;
                                                                                    break firstFailed;
                                                                                }
                                                                            }
                                                                            String flagText;
                                                                            flagTextReady: {
                                                                                otherFlagText: {
                                                                                    try {
                                                                                        try {
                                                                                            if (!notTicket) {
                                                                                                break otherFlagText;
                                                                                            }
                                                                                        } catch (DecodeException caught) {
                                                                                            firstFailure = caught;
                                                                                            break firstFailed;
                                                                                        }
                                                                                        Object[] flagTextArgs = ReflectionLinks.args(messageKey,
                                                                                                decode(-850251090 - -(char) -23743,
                                                                                                850251090 - (char) -15351, (int) archiveId),
                                                                                                new Object[]{});
                                                                                        Method flagTextMethod = ReflectionLinks.method(-5838857588917381410L,
                                                                                                archiveId);
                                                                                        try {
                                                                                            flagText = (String) flagTextMethod.invoke(null, flagTextArgs);
                                                                                            break flagTextReady;
                                                                                        } catch (InvocationTargetException e) {
                                                                                            throw e.getTargetException();
                                                                                        }
                                                                                    } catch (DecodeException caught) {
                                                                                        finalFailure = caught;
                                                                                        throw passThrough(finalFailure);
                                                                                    }
                                                                                }
                                                                                Object[] flagTextArgs = ReflectionLinks.args(messageKey,
                                                                                        decode(-850251090 - -(char) -23744,
                                                                                        -850251090 - -(char) -32157, (int) archiveId),
                                                                                        new Object[0]);
                                                                                Method flagTextMethod = ReflectionLinks.method(-5838857588917381410L,
                                                                                        archiveId);
                                                                                try {
                                                                                    flagText = (String) flagTextMethod.invoke(null, flagTextArgs);
                                                                                } catch (InvocationTargetException e) {
                                                                                    throw e.getTargetException();
                                                                                }
                                                                            }
                                                                            try {
                                                                                assembler.append(flagText);
                                                                                guardAfter = guardCopy;
                                                                                if (archiveId >= 0L) {
                                                                                    if (guardAfter == null) {
                                                                                        break readAlt;
                                                                                    }
                                                                                    break appendDone;
                                                                                }
                                                                                break afterAppend;
                                                                            } catch (DecodeException caught) {
                                                                                appendFailure = caught;
                                                                                throw passThrough(appendFailure);
                                                                            }
                                                                        }
                                                                        try {
                                                                            throw passThrough(firstFailure);
                                                                        } catch (DecodeException caught) {
                                                                            finalFailure = caught;
                                                                        }
                                                                        throw passThrough(finalFailure);
                                                                    }
                                                                    try {
                                                                        Object[] altFlagArgs = ReflectionLinks.args(altFlagKey);
                                                                        Method altFlagMethod = ReflectionLinks.method(-5940419431741713369L,
                                                                                archiveId);
                                                                        try {
                                                                            flag = (Boolean) altFlagMethod.invoke(listener, altFlagArgs);
                                                                            break altRead;
                                                                        } catch (InvocationTargetException e) {
                                                                            throw e.getTargetException();
                                                                        }
                                                                    } catch (DecodeException caught) {
                                                                        appendFailure = caught;
                                                                    }
                                                                    throw passThrough(appendFailure);
                                                                }
                                                                try {
                                                                    if (archiveId < 0L) {
                                                                        break flagSet;
                                                                    }
                                                                    guardView = guardCopy;
                                                                } catch (DecodeException caught) {
                                                                    branchFailure = caught;
                                                                    break branchFailed;
                                                                }
                                                            }
                                                            DecodeException altFailure;
                                                            altFalse: {
                                                                try {
                                                                    if (guardView == null) {
                                                                        break flagSet;
                                                                    }
                                                                    if (!flag) {
                                                                        break altFalse;
                                                                    }
                                                                } catch (DecodeException caught) {
                                                                    branchFailure = caught;
                                                                    break branchFailed;
                                                                }
                                                                String altText;
                                                                altTextReady: {
                                                                    otherAltText: {
                                                                        try {
                                                                            try {
                                                                                if (!notTicket) {
                                                                                    break otherAltText;
                                                                                }
                                                                            } catch (DecodeException caught) {
                                                                                stageFailure = caught;
                                                                                break stageFailed;
                                                                            }
                                                                            Object[] altTextArgs = ReflectionLinks.args(messageKey,
                                                                                    decode(-850251090 - -(char) -23745,
                                                                                    -850251090 - -27147, (int) archiveId),
                                                                                    new Object[]{});
                                                                            Method altTextMethod = ReflectionLinks.method(-5838857588917381410L,
                                                                                    archiveId);
                                                                            try {
                                                                                altText = (String) altTextMethod.invoke(null, altTextArgs);
                                                                                break altTextReady;
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                        } catch (DecodeException caught) {
                                                                            stageRethrown = caught;
                                                                            throw passThrough(stageRethrown);
                                                                        }
                                                                    }
                                                                    Object[] altTextArgs = ReflectionLinks.args(messageKey,
                                                                            decode(-850251090 - -(char) -23746,
                                                                            -850251090 - -19993, (int) archiveId),
                                                                            new Object[0]);
                                                                    Method altTextMethod = ReflectionLinks.method(-5838857588917381410L,
                                                                            archiveId);
                                                                    try {
                                                                        altText = (String) altTextMethod.invoke(null, altTextArgs);
                                                                    } catch (InvocationTargetException e) {
                                                                        throw e.getTargetException();
                                                                    }
                                                                }
                                                                try {
                                                                    assembler.append(altText);
                                                                    guardAfter = guardCopy;
                                                                    if (archiveId <= 0L) {
                                                                        break afterAppend;
                                                                    }
                                                                    if (guardAfter != null) {
                                                                        break appendDone;
                                                                    }
                                                                } catch (DecodeException caught) {
                                                                    altFailure = caught;
                                                                    throw passThrough(altFailure);
                                                                }
                                                            }
                                                            try {
                                                                flag = notTicket;
                                                                break flagSet;
                                                            } catch (DecodeException caught) {
                                                                altFailure = caught;
                                                            }
                                                            throw passThrough(altFailure);
                                                        }
                                                        try {
                                                            throw passThrough(branchFailure);
                                                        } catch (DecodeException caught) {
                                                            stageFailure = caught;
                                                        }
                                                    }
                                                    try {
                                                        throw passThrough(stageFailure);
                                                    } catch (DecodeException caught) {
                                                        stageRethrown = caught;
                                                    }
                                                    throw passThrough(stageRethrown);
                                                }
                                                try {
                                                    if (flag) {
                                                        assembler.append(dateMessage);
                                                    }
                                                } catch (DecodeException caught) {
                                                    throw passThrough(caught);
                                                }
                                            }
                                            try {
                                                if (archiveId <= 0L) {
                                                    break extraCheck;
                                                }
                                                guardAfter = guardCopy;
                                            } catch (DecodeException caught) {
                                                flagFailure = caught;
                                                break flagsFailed;
                                            }
                                        }
                                        try {
                                            if (guardAfter != null) {
                                                break flagsHandled;
                                            }
                                        } catch (DecodeException caught) {
                                            flagFailure = caught;
                                            break flagsFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            textSource = listener;
                                            textArgs = guardCopy;
                                            if (archiveId <= 0L) {
                                                break textResolved;
                                            }
                                            if (textArgs == null) {
                                                break needTextArgs;
                                            }
                                        } catch (DecodeException caught) {
                                            flagFailure = caught;
                                            break flagsFailed;
                                        }
                                        Object[] extraArgs = ReflectionLinks.args(extraFlagKey);
                                        Method extraMethod = ReflectionLinks.method(-5940952991228614919L, archiveId);
                                        NotificationListener extraTarget = textSource;
                                        boolean extraFlag;
                                        try {
                                            extraFlag = (Boolean) extraMethod.invoke(extraTarget, extraArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!extraFlag) {
                                            break flagsHandled;
                                        }
                                    } catch (DecodeException caught) {
                                        failure = caught;
                                        break extraFailed;
                                    }
                                    try {
                                        Object[] noteArgs = ReflectionLinks.args(messageKey,
                                                decode(-850251090 - -(char) -23755, -850251090 - -(char) -32073, (int) archiveId),
                                                new Object[0]);
                                        Method noteMethod = ReflectionLinks.method(-5838857588917381410L, archiveId);
                                        String note;
                                        try {
                                            note = (String) noteMethod.invoke(null, noteArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        assembler.append(note);
                                        break flagsHandled;
                                    } catch (DecodeException caught) {
                                        pending = caught;
                                        throw passThrough(pending);
                                    }
                                }
                                try {
                                    throw passThrough(flagFailure);
                                } catch (DecodeException caught) {
                                    failure = caught;
                                }
                            }
                            try {
                                throw passThrough(failure);
                            } catch (DecodeException caught) {
                                pending = caught;
                            }
                            throw passThrough(pending);
                        }
                        textSource = listener;
                    }
                    textArgs = ReflectionLinks.args(textKey);
                }
                Method textMethod = ReflectionLinks.method(-5931529810149722283L, archiveId);
                NotificationListener textTarget = textSource;
                Object[] textCallArgs = textArgs;
                String text;
                try {
                    text = (String) textMethod.invoke(textTarget, textCallArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object result;
                InvocationTargetException failedCall;
                converted: {
                    convert: {
                        StringBuilder finalBuilder;
                        builderReady: {
                            useAssembler: {
                                DecodeException failure;
                                DecodeException pending;
                                textFailed: {
                                    DecodeException checkFailure;
                                    checkFailed: {
                                        DecodeException nullFailure;
                                        nullFailed: {
                                            try {
                                                result = text;
                                                if (guardCopy == null) {
                                                    break convert;
                                                }
                                                if (result == null) {
                                                    break useAssembler;
                                                }
                                            } catch (DecodeException caught) {
                                                try {
                                                    throw passThrough(caught);
                                                } catch (DecodeException rethrown) {
                                                    nullFailure = rethrown;
                                                    break nullFailed;
                                                }
                                            }
                                            try {
                                                try {
                                                    result = text;
                                                    if (guardCopy == null) {
                                                        break convert;
                                                    }
                                                } catch (DecodeException caught) {
                                                    nullFailure = caught;
                                                    break nullFailed;
                                                }
                                                if (((String) result).isEmpty()) {
                                                    break useAssembler;
                                                }
                                            } catch (DecodeException caught) {
                                                checkFailure = caught;
                                                break checkFailed;
                                            }
                                            boolean hasContent;
                                            try {
                                                try {
                                                    hasContent = assembler.isEmpty();
                                                    if (guardCopy != null) {
                                                        hasContent = !hasContent;
                                                    }
                                                } catch (DecodeException caught) {
                                                    failure = caught;
                                                    break textFailed;
                                                }
                                            } catch (DecodeException caught) {
                                                pending = caught;
                                                throw passThrough(pending);
                                            }
                                            boolean nonEmpty = hasContent;
                                            boolean separate;
                                            separatorChecked: {
                                                separatorAdded: {
                                                    DecodeException separatorFailure;
                                                    try {
                                                        separate = nonEmpty;
                                                        if (archiveId < 0L || guardCopy == null) {
                                                            break separatorChecked;
                                                        }
                                                        if (!separate) {
                                                            break separatorAdded;
                                                        }
                                                    } catch (DecodeException caught) {
                                                        try {
                                                            throw passThrough(caught);
                                                        } catch (DecodeException rethrown) {
                                                            separatorFailure = rethrown;
                                                            throw passThrough(separatorFailure);
                                                        }
                                                    }
                                                    try {
                                                        assembler.append(decode(-850251090 - -(char) -23756,
                                                                850251090 - (char) -31113, (int) archiveId));
                                                        break separatorAdded;
                                                    } catch (DecodeException caught) {
                                                        separatorFailure = caught;
                                                    }
                                                    throw passThrough(separatorFailure);
                                                }
                                                try {
                                                    if (archiveId >= 0L) {
                                                        finalBuilder = assembler.append(text);
                                                        if (guardCopy == null) {
                                                            break builderReady;
                                                        }
                                                    }
                                                    separate = nonEmpty;
                                                } catch (DecodeException caught) {
                                                    throw passThrough(caught);
                                                }
                                            }
                                            DecodeException suffixFailure;
                                            DecodeException suffixRethrown;
                                            suffixFailed: {
                                                try {
                                                    if (!separate) {
                                                        break useAssembler;
                                                    }
                                                    result = text;
                                                    if (archiveId <= 0L) {
                                                        break converted;
                                                    }
                                                    if (guardCopy == null) {
                                                        break convert;
                                                    }
                                                } catch (DecodeException caught) {
                                                    try {
                                                        throw passThrough(caught);
                                                    } catch (DecodeException rethrown) {
                                                        suffixFailure = rethrown;
                                                        break suffixFailed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (((String) result).endsWith("")) {
                                                            break useAssembler;
                                                        }
                                                    } catch (DecodeException caught) {
                                                        suffixFailure = caught;
                                                        break suffixFailed;
                                                    }
                                                    assembler.append("");
                                                    break useAssembler;
                                                } catch (DecodeException caught) {
                                                    suffixRethrown = caught;
                                                    throw passThrough(suffixRethrown);
                                                }
                                            }
                                            try {
                                                throw passThrough(suffixFailure);
                                            } catch (DecodeException caught) {
                                                suffixRethrown = caught;
                                            }
                                            throw passThrough(suffixRethrown);
                                        }
                                        try {
                                            throw passThrough(nullFailure);
                                        } catch (DecodeException caught) {
                                            checkFailure = caught;
                                        }
                                    }
                                    try {
                                        throw passThrough(checkFailure);
                                    } catch (DecodeException caught) {
                                        failure = caught;
                                    }
                                }
                                try {
                                    throw passThrough(failure);
                                } catch (DecodeException caught) {
                                    pending = caught;
                                }
                                throw passThrough(pending);
                            }
                            finalBuilder = assembler;
                        }
                        result = finalBuilder.toString();
                    }
                    Object[] listArgs = ReflectionLinks.args(result);
                    Method listMethod = ReflectionLinks.method(-5919514928335085110L, archiveId);
                    try {
                        result = listMethod.invoke(null, listArgs);
                    } catch (InvocationTargetException e) {
                        failedCall = e;
                        throw failedCall.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    return (List) result;
                } catch (InvocationTargetException e) {
                    failedCall = e;
                }
                throw failedCall.getTargetException();
            }
            LicenseHolder holder = (LicenseHolder) target;
            Object[] handlerArgs = ReflectionLinks.args((short) handlerKeyHigh, (short) handlerKeyMid, handlerKeyLow);
            Method handlerMethod = ReflectionLinks.method(-5843982073820180468L, archiveId);
            RequestHandler handler;
            try {
                handler = (RequestHandler) handlerMethod.invoke(holder, handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            requestDone: {
                DecodeException failure;
                try {
                    Boolean expected = Boolean.TRUE;
                    Object[] productArgs = ReflectionLinks.args((short) productKeyHigh, (short) productKeyMid, productKeyLow);
                    Method productMethod = ReflectionLinks.method(-5843146894336603372L, archiveId);
                    String productName;
                    try {
                        productName = (String) productMethod.invoke(dataChunk, productArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] holderDateArgs = ReflectionLinks.args(holderDateKey);
                    Method holderDateMethod = ReflectionLinks.method(-5844603978987630003L, archiveId);
                    Date holderDate;
                    try {
                        holderDate = (Date) holderDateMethod.invoke(holder, holderDateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] requestArgs = ReflectionLinks.args(requestKey, new DatedEntry(productName, holderDate, entryKey));
                    Method requestMethod = ReflectionLinks.method(-5843727075932209983L, archiveId);
                    Object response;
                    try {
                        response = requestMethod.invoke(handler, requestArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    boolean accepted = expected.equals(response);
                    if (guardCopy == null || !accepted) {
                        break requestDone;
                    }
                } catch (DecodeException caught) {
                    try {
                        throw passThrough(caught);
                    } catch (DecodeException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                    }
                }
                try {
                    Object[] noteArgs = ReflectionLinks.args(messageKey,
                            decode(-850251090 - -(char) -23747, -850251090 - -(char) -23266, (int) archiveId), new Object[0]);
                    Method noteMethod = ReflectionLinks.method(-5838857588917381410L, archiveId);
                    Object note;
                    try {
                        note = noteMethod.invoke(null, noteArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = ReflectionLinks.args(note);
                    Method addMethod = ReflectionLinks.method(-5894108021686871039L, archiveId);
                    try {
                        ((Boolean) addMethod.invoke(payloadHolder, addArgs)).booleanValue();
                        break requestDone;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (DecodeException caught) {
                    failure = caught;
                }
                throw passThrough(failure);
            }
            Object[] dateArgs = ReflectionLinks.args(listenerDateKey);
            Method dateMethod = ReflectionLinks.method(-5939871774291976722L, archiveId);
            Date listenerDate;
            try {
                listenerDate = (Date) dateMethod.invoke(listener, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date recordTime = listenerDate;
            Object[] productArgs = ReflectionLinks.args((short) productKeyHigh, (short) productKeyMid, productKeyLow);
            Method productMethod = ReflectionLinks.method(-5843146894336603372L, archiveId);
            String productName;
            try {
                productName = (String) productMethod.invoke(dataChunk, productArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] requestArgs = ReflectionLinks.args(requestKey, new KeyedValue(valueKey, productName));
            Method requestMethod = ReflectionLinks.method(-5843727075932209983L, archiveId);
            Object response;
            try {
                response = requestMethod.invoke(handler, requestArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date expiry = (Date) response;
            Object value;
            InvocationTargetException failedCall;
            textFetched: {
                fetchText: {
                    try {
                        value = expiry;
                        if (archiveId > 0L && guardCopy != null) {
                            if (value == null) {
                                break fetchText;
                            }
                            value = recordTime;
                        }
                    } catch (DecodeException caught) {
                        throw passThrough(caught);
                    }
                    String statusText;
                    statusReady: {
                        futureStatus: {
                            DecodeException statusFailure;
                            try {
                                if (archiveId < 0L) {
                                    break textFetched;
                                }
                                if (value == null) {
                                    break fetchText;
                                }
                                Date now = new Date();
                                Object[] compareArgs = ReflectionLinks.args(expiry);
                                Method compareMethod = ReflectionLinks.method(-5931686571797309782L, archiveId);
                                boolean passed;
                                try {
                                    passed = (Boolean) compareMethod.invoke(now, compareArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (!passed) {
                                    break futureStatus;
                                }
                            } catch (DecodeException caught) {
                                try {
                                    throw passThrough(caught);
                                } catch (DecodeException rethrown) {
                                    statusFailure = rethrown;
                                    throw passThrough(statusFailure);
                                }
                            }
                            try {
                                Object[] statusArgs = ReflectionLinks.args(messageKey,
                                        decode(-850251090 - -(char) -23748, 850251090 - 22666, (int) archiveId),
                                        new Object[]{});
                                Method statusMethod = ReflectionLinks.method(-5838857588917381410L, archiveId);
                                try {
                                    statusText = (String) statusMethod.invoke(null, statusArgs);
                                    break statusReady;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (DecodeException caught) {
                                statusFailure = caught;
                            }
                            throw passThrough(statusFailure);
                        }
                        Object[] statusArgs = ReflectionLinks.args(messageKey,
                                decode(-850251090 - -(char) -23749, -850251090 - -(char) -22295, (int) archiveId),
                                new Object[]{});
                        Method statusMethod = ReflectionLinks.method(-5838857588917381410L, archiveId);
                        try {
                            statusText = (String) statusMethod.invoke(null, statusArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] addArgs = ReflectionLinks.args(statusText);
                    Method addMethod = ReflectionLinks.method(-5894108021686871039L, archiveId);
                    try {
                        addMethod.invoke(payloadHolder, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] textArgs = ReflectionLinks.args(textKey);
                Method textMethod = ReflectionLinks.method(-5931529810149722283L, archiveId);
                try {
                    value = textMethod.invoke(listener, textArgs);
                } catch (InvocationTargetException e) {
                    failedCall = e;
                    throw failedCall.getTargetException();
                }
            }
            String text;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                text = (String) value;
            } catch (InvocationTargetException e) {
                failedCall = e;
                throw failedCall.getTargetException();
            }
            Object result;
            InvocationTargetException failedListCall;
            listConverted: {
                convertList: {
                    String line;
                    lineReady: {
                        String base;
                        withSuffix: {
                            DecodeException lineFailure;
                            DecodeException lineRethrown;
                            lineFailed: {
                                try {
                                    result = text;
                                    if (archiveId < 0L) {
                                        break listConverted;
                                    }
                                    if (StringUtil.isEmpty((String) result)) {
                                        break convertList;
                                    }
                                    base = text;
                                    if (guardCopy == null) {
                                        break withSuffix;
                                    }
                                } catch (DecodeException caught) {
                                    try {
                                        throw passThrough(caught);
                                    } catch (DecodeException rethrown) {
                                        lineFailure = rethrown;
                                        break lineFailed;
                                    }
                                }
                                try {
                                    try {
                                        if (base.endsWith("")) {
                                            line = text;
                                            break lineReady;
                                        }
                                        base = text;
                                        break withSuffix;
                                    } catch (DecodeException caught) {
                                        lineFailure = caught;
                                    }
                                } catch (DecodeException caught) {
                                    lineRethrown = caught;
                                    throw passThrough(lineRethrown);
                                }
                            }
                            try {
                                throw passThrough(lineFailure);
                            } catch (DecodeException caught) {
                                lineRethrown = caught;
                            }
                            throw passThrough(lineRethrown);
                        }
                        line = base + "";
                    }
                    Object[] lineArgs = ReflectionLinks.args(line);
                    Method lineMethod = ReflectionLinks.method(-5894108021686871039L, archiveId);
                    try {
                        lineMethod.invoke(payloadHolder, lineArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] resultArgs = ReflectionLinks.args(payloadHolder);
                Method resultMethod = ReflectionLinks.method(-5969831795441778285L, archiveId);
                try {
                    result = resultMethod.invoke(null, resultArgs);
                } catch (InvocationTargetException e) {
                    failedListCall = e;
                    throw failedListCall.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (List) result;
            } catch (InvocationTargetException e) {
                failedListCall = e;
            }
            throw failedListCall.getTargetException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ExecutionResult showReportDialog(FileStorage attachments, boolean custom, long code, boolean extended) {
        try {
            long urlKey = code ^ 0x15facea4ae1aL;
            int urlKeyHigh = (int) (urlKey >>> 48);
            int urlKeyMid = (int) (urlKey << 16 >>> 48);
            int urlKeyLow = (int) (urlKey << 32 >>> 32);
            long linkKey = code ^ 0x768b9590a0a2L;
            int linkKeyHigh = (int) (linkKey >>> 48);
            int linkKeyMid = (int) (linkKey << 16 >>> 48);
            int linkKeyLow = (int) (linkKey << 32 >>> 32);
            long defaultLinkKey = code ^ 0xecd1e8030ffL;
            int[] exitCode = {-1};
            String link;
            linkReady: {
                try {
                    if (custom) {
                        Object host = ReflectionLinks.field(-8019980495823669543L, code).get(this);
                        Object[] storageArgs = ReflectionLinks.args((short) urlKeyHigh, (short) urlKeyMid, urlKeyLow);
                        Method storageMethod = ReflectionLinks.method(-7905534913769900107L, code);
                        Object storageValue;
                        try {
                            storageValue = storageMethod.invoke(attachments, storageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] linkArgs = ReflectionLinks.args((short) linkKeyHigh, storageValue, (short) linkKeyMid, linkKeyLow);
                        Method linkMethod = ReflectionLinks.method(-8020059627901814788L, code);
                        try {
                            link = (String) linkMethod.invoke(host, linkArgs);
                            break linkReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable e) {
                    throw passThrough(e);
                }
                Object host = ReflectionLinks.field(-8019980495823669543L, code).get(this);
                Object[] linkArgs = ReflectionLinks.args(defaultLinkKey);
                Method linkMethod = ReflectionLinks.method(-8019824105438383509L, code);
                try {
                    link = (String) linkMethod.invoke(host, linkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String finalLink = link;
            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        long seed = 68546172988896L;
                        long nameKey = seed ^ 0x37774c0dbddeL;
                        long messageKey = seed ^ 0x5b43bdd5f83fL;
                        long dialogKey = seed ^ 0x3d6bdf3c4e60L;
                        int dialogKeyHigh = (int) (dialogKey >>> 48);
                        int dialogKeyMid = (int) (dialogKey << 16 >>> 48);
                        int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
                        String[] guard = GuardKeys.current();
                        Object[] nameArgs = ReflectionLinks.args(attachments, custom, nameKey);
                        Method nameMethod = ReflectionLinks.method(-5877536713360930468L, seed);
                        String productName;
                        String[] guardCopy;
                        try {
                            productName = (String) nameMethod.invoke(null, nameArgs);
                            guardCopy = guard;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        String titleText;
                        titleReady: {
                            boolean choice;
                            secondChoice: {
                                useExtended: {
                                    DecodeException failure;
                                    DecodeException rethrowFailure;
                                    failed: {
                                        try {
                                            choice = custom;
                                            if (guardCopy == null) {
                                                break secondChoice;
                                            }
                                            if (!choice) {
                                                break useExtended;
                                            }
                                        } catch (DecodeException caught) {
                                            try {
                                                throw passThrough(caught);
                                            } catch (DecodeException rethrown) {
                                                failure = rethrown;
                                                break failed;
                                            }
                                        }
                                        String titlePattern;
                                        patternReady: {
                                            plainPattern: {
                                                try {
                                                    try {
                                                        if (!extended) {
                                                            break plainPattern;
                                                        }
                                                    } catch (DecodeException caught) {
                                                        failure = caught;
                                                        break failed;
                                                    }
                                                    titlePattern = decode(-1505076810 - -32211, 1505076810 - 31839, (int) seed);
                                                    break patternReady;
                                                } catch (DecodeException caught) {
                                                    rethrowFailure = caught;
                                                    throw passThrough(rethrowFailure);
                                                }
                                            }
                                            titlePattern = decode(-1505076810 - -32210, -1505076810 - -(char) -30793, (int) seed);
                                        }
                                        Object[] titleArgs = ReflectionLinks.args(messageKey, titlePattern, new Object[]{});
                                        Method titleMethod = ReflectionLinks.method(-6015578129284442974L, seed);
                                        try {
                                            titleText = (String) titleMethod.invoke(null, titleArgs);
                                            break titleReady;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    try {
                                        throw passThrough(failure);
                                    } catch (DecodeException caught) {
                                        rethrowFailure = caught;
                                    }
                                    throw passThrough(rethrowFailure);
                                }
                                choice = extended;
                            }
                            String titlePattern;
                            patternChosen: {
                                try {
                                    if (choice) {
                                        titlePattern = decode(-1505076810 - -32257, 1505076810 - (char) -24193, (int) seed);
                                        break patternChosen;
                                    }
                                } catch (DecodeException caught) {
                                    throw passThrough(caught);
                                }
                                titlePattern = decode(-1505076810 - -32256, 1505076810 - 29516, (int) seed);
                            }
                            Object[] titleArgs = ReflectionLinks.args(messageKey, titlePattern, new Object[]{});
                            Method titleMethod = ReflectionLinks.method(-6015578129284442974L, seed);
                            try {
                                titleText = (String) titleMethod.invoke(null, titleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        String title = titleText;
                        String message;
                        messageReady: {
                            if (extended) {
                                Object[] messageArgs = ReflectionLinks.args(messageKey,
                                        decode(-1505076810 - -32264, -1505076810 - -(char) -29544, (int) seed),
                                        new Object[]{});
                                Method messageMethod = ReflectionLinks.method(-6015578129284442974L, seed);
                                String extendedMessage;
                                try {
                                    extendedMessage = (String) messageMethod.invoke(null, messageArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                message = extendedMessage;
                                if (guardCopy != null) {
                                    break messageReady;
                                }
                            }
                            Object[] messageArgs = ReflectionLinks.args(messageKey,
                                    decode(-1505076810 - -32263, 1505076810 - 22543, (int) seed), new Object[]{});
                            Method messageMethod = ReflectionLinks.method(-6015578129284442974L, seed);
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        String[] options = new String[2];
                        Object[] firstOptionArgs = ReflectionLinks.args(messageKey,
                                decode(-1505076810 - -32262, -1505076810 - -(char) -27803, (int) seed), new Object[0]);
                        Method firstOptionMethod = ReflectionLinks.method(-6015578129284442974L, seed);
                        String firstOption;
                        try {
                            firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        options[0] = firstOption;
                        Object[] secondOptionArgs = ReflectionLinks.args(messageKey,
                                decode(-1505076810 - -32252, -1505076810 - -21602, (int) seed), new Object[0]);
                        Method secondOptionMethod = ReflectionLinks.method(-6015578129284442974L, seed);
                        String secondOption;
                        try {
                            secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        options[1] = secondOption;
                        ChoiceDialog dialog = new ChoiceDialog(JOptionPane.getRootFrame(), (short) dialogKeyHigh, message, (short) dialogKeyMid, title, dialogKeyLow, options, 0,
                                Messages.getErrorIcon());
                        ((EventId2) ReflectionLinks.field(-5877342954500963205L, seed).get(null)).log(custom, extended);
                        Object[] showArgs = ReflectionLinks.noArgs();
                        Method showMethod = ReflectionLinks.method(-5877273071177567711L, seed);
                        try {
                            showMethod.invoke(dialog, showArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        exitCode[0] = dialog.getExitCode();
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            } catch (Throwable e) {}
            int targetSelector = exitCode[0];
            try {
                if (code > 0L && targetSelector == 1) {
                    BrowserUtil.browse(finalLink);
                }
            } catch (Throwable e) {
                throw passThrough(e);
            }
            return (ExecutionResult) ReflectionLinks.field(-8020137759843110211L, code).get(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean confirmAction(short mode, short typeIdx, int level, FileStorage storage, boolean custom, boolean extended) {
        try {
            String[] guard = GuardKeys.current();
            Ref confirmed = new Ref();
            String[] guardCopy = guard;
            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        long seed = 30137861512584L;
                        long mask = seed ^ 0x1249eec08db6L;
                        long messageKey = seed ^ 0x7e7d1f18c857L;
                        long reportError = seed ^ 0x479b3e99a0afL;
                        int reportErrorHigh = (int) (reportError >>> 48);
                        int reportErrorMid = (int) (reportError << 16 >>> 48);
                        int reportErrorLow = (int) (reportError << 32 >>> 32);
                        long linkKey = seed ^ 0x5943226892eL;
                        String[] currentGuard = GuardKeys.current();
                        Object[] nameArgs = ReflectionLinks.args(storage, custom, mask);
                        Method nameMethod = ReflectionLinks.method(-7059693401590777548L, seed);
                        String productName;
                        String[] guardView;
                        try {
                            productName = (String) nameMethod.invoke(null, nameArgs);
                            guardView = currentGuard;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        String titleText;
                        titleReady: {
                            int choice;
                            secondChoice: {
                                useExtended: {
                                    DecodeException failure;
                                    DecodeException rethrowFailure;
                                    failed: {
                                        try {
                                            choice = custom ? 1 : 0;
                                            if (guardView == null) {
                                                break secondChoice;
                                            }
                                            if (choice == 0) {
                                                break useExtended;
                                            }
                                        } catch (DecodeException caught) {
                                            try {
                                                throw passThrough(caught);
                                            } catch (DecodeException rethrown) {
                                                failure = rethrown;
                                                break failed;
                                            }
                                        }
                                        String titlePattern;
                                        patternReady: {
                                            plainPattern: {
                                                try {
                                                    try {
                                                        if (!extended) {
                                                            break plainPattern;
                                                        }
                                                    } catch (DecodeException caught) {
                                                        failure = caught;
                                                        break failed;
                                                    }
                                                    titlePattern = decode(76020600 - 5015, -76020600 - -5371, (int) seed);
                                                    break patternReady;
                                                } catch (DecodeException caught) {
                                                    rethrowFailure = caught;
                                                    throw passThrough(rethrowFailure);
                                                }
                                            }
                                            titlePattern = decode(76020600 - 5016, 76020600 - 10867, (int) seed);
                                        }
                                        Object[] titleArgs = ReflectionLinks.args(messageKey, titlePattern, new Object[]{});
                                        Method titleMethod = ReflectionLinks.method(-7139196419001719606L, seed);
                                        try {
                                            titleText = (String) titleMethod.invoke(null, titleArgs);
                                            break titleReady;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    try {
                                        throw passThrough(failure);
                                    } catch (DecodeException caught) {
                                        rethrowFailure = caught;
                                    }
                                    throw passThrough(rethrowFailure);
                                }
                                choice = extended ? 1 : 0;
                            }
                            String titlePattern;
                            patternChosen: {
                                try {
                                    if (choice != 0) {
                                        titlePattern = decode(76020600 - 5017, -76020600 - -12315, (int) seed);
                                        break patternChosen;
                                    }
                                } catch (DecodeException caught) {
                                    throw passThrough(caught);
                                }
                                titlePattern = decode(76020600 - 5018, -76020600 - 498, (int) seed);
                            }
                            Object[] titleArgs = ReflectionLinks.args(messageKey, titlePattern, new Object[]{});
                            Method titleMethod = ReflectionLinks.method(-7139196419001719606L, seed);
                            try {
                                titleText = (String) titleMethod.invoke(null, titleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        String title = titleText;
                        String messagePattern;
                        messagePatternReady: {
                            try {
                                if (extended) {
                                    messagePattern = decode(76020600 - 5019, 76020600 - 20605, (int) seed);
                                    break messagePatternReady;
                                }
                            } catch (DecodeException caught) {
                                throw passThrough(caught);
                            }
                            messagePattern = decode(76020600 - 5020, 76020600 - 19664, (int) seed);
                        }
                        Object[] messageArgs = ReflectionLinks.args(messageKey, messagePattern, new Object[]{});
                        Method messageMethod = ReflectionLinks.method(-7139196419001719606L, seed);
                        String message;
                        try {
                            message = (String) messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        DecodeException failure;
                        showShortDialog: {
                            afterDialog: {
                                int answer;
                                answerReady: {
                                    DecodeException dialogFailure;
                                    DecodeException dialogRethrown;
                                    dialogFailed: {
                                        try {
                                            answer = custom ? 1 : 0;
                                            if (guardView == null) {
                                                break answerReady;
                                            }
                                            if (answer == 0) {
                                                break showShortDialog;
                                            }
                                        } catch (DecodeException caught) {
                                            try {
                                                throw passThrough(caught);
                                            } catch (DecodeException rethrown) {
                                                dialogFailure = rethrown;
                                                break dialogFailed;
                                            }
                                        }
                                        try {
                                            try {
                                                Frame rootFrame = JOptionPane.getRootFrame();
                                                String[] options = new String[3];
                                                Object[] firstOptionArgs = ReflectionLinks.args(messageKey,
                                                        decode(76020600 - 5021, -76020600 - -9171, (int) seed), new Object[0]);
                                                Method firstOptionMethod = ReflectionLinks.method(-7139196419001719606L,
                                                        seed);
                                                String firstOption;
                                                try {
                                                    firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                options[0] = firstOption;
                                                Object[] secondOptionArgs = ReflectionLinks.args(messageKey,
                                                        decode(76020600 - 5022, 76020600 - 23816, (int) seed), new Object[0]);
                                                Method secondOptionMethod = ReflectionLinks.method(-7139196419001719606L,
                                                        seed);
                                                String secondOption;
                                                try {
                                                    secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                options[1] = secondOption;
                                                Object[] thirdOptionArgs = ReflectionLinks.args(messageKey,
                                                        decode(76020600 - 5023, 76020600 - 6280, (int) seed), new Object[0]);
                                                Method thirdOptionMethod = ReflectionLinks.method(-7139196419001719606L,
                                                        seed);
                                                String thirdOption;
                                                try {
                                                    thirdOption = (String) thirdOptionMethod.invoke(null, thirdOptionArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                options[2] = thirdOption;
                                                confirmed.set(Messages.showDialog(rootFrame, message, title, options, 0,
                                                        Messages.getErrorIcon()));
                                                if (guardView == null) {
                                                    break afterDialog;
                                                }
                                            } catch (DecodeException caught) {
                                                dialogFailure = caught;
                                                break dialogFailed;
                                            }
                                            answer = (Integer) confirmed.get();
                                            break answerReady;
                                        } catch (DecodeException caught) {
                                            dialogRethrown = caught;
                                            throw passThrough(dialogRethrown);
                                        }
                                    }
                                    try {
                                        throw passThrough(dialogFailure);
                                    } catch (DecodeException caught) {
                                        dialogRethrown = caught;
                                    }
                                    throw passThrough(dialogRethrown);
                                }
                                try {
                                    if (answer != 1) {
                                        return;
                                    }
                                    Object host = ReflectionLinks.field(-7059924189211035540L, seed).get(this);
                                    Object[] storageArgs = ReflectionLinks.args((short) reportErrorHigh, (short) reportErrorMid, reportErrorLow);
                                    Method storageMethod = ReflectionLinks.method(-7134625947508606720L, seed);
                                    Object storageValue;
                                    try {
                                        storageValue = storageMethod.invoke(storage, storageArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] linkArgs = ReflectionLinks.args(linkKey, storageValue);
                                    Method linkMethod = ReflectionLinks.method(-7059615205321713852L, seed);
                                    String link;
                                    try {
                                        link = (String) linkMethod.invoke(host, linkArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    BrowserUtil.browse(link);
                                } catch (DecodeException caught) {
                                    throw passThrough(caught);
                                }
                            }
                            try {
                                if (guardView != null) {
                                    return;
                                }
                            } catch (DecodeException caught) {
                                failure = caught;
                                throw passThrough(failure);
                            }
                        }
                        try {
                            Frame rootFrame = JOptionPane.getRootFrame();
                            String[] options = new String[2];
                            Object[] firstOptionArgs = ReflectionLinks.args(messageKey,
                                    decode(76020600 - 5024, -76020600 - -5726, (int) seed), new Object[0]);
                            Method firstOptionMethod = ReflectionLinks.method(-7139196419001719606L, seed);
                            String firstOption;
                            try {
                                firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            options[0] = firstOption;
                            Object[] secondOptionArgs = ReflectionLinks.args(messageKey,
                                    decode(76020600 - 5025, 76020600 - 27465, (int) seed), new Object[0]);
                            Method secondOptionMethod = ReflectionLinks.method(-7139196419001719606L, seed);
                            String secondOption;
                            try {
                                secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            options[1] = secondOption;
                            confirmed.set(Messages.showDialog(rootFrame, message, title, options, 0, Messages.getErrorIcon()));
                            return;
                        } catch (DecodeException caught) {
                            failure = caught;
                        }
                        throw passThrough(failure);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            } catch (Throwable e) {}
            try {
                int result = (Integer) confirmed.get();
                if (guardCopy != null) {
                    result = result == 0 ? 1 : 0;
                }
                return (result & 1) != 0;
            } catch (Throwable e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void openHelp(FileStorage config, long iface, boolean custom, boolean mode) {
        try {
            long nameKey = iface ^ 0x51891165ea31L;
            long messageKey = iface ^ 0x3dbde0bdafd0L;
            long urlKey = iface ^ 0x45bc13cc728L;
            int urlKeyHigh = (int) (urlKey >>> 48);
            int urlKeyMid = (int) (urlKey << 16 >>> 48);
            int urlKeyLow = (int) (urlKey << 32 >>> 32);
            long linkKey = iface ^ 0x672a9a08c990L;
            int linkKeyHigh = (int) (linkKey >>> 48);
            int linkKeyMid = (int) (linkKey << 16 >>> 48);
            int linkKeyLow = (int) (linkKey << 32 >>> 32);
            long defaultLinkKey = iface ^ 0x1f6c111859cdL;
            String[] guard = GuardKeys.current();
            Object[] nameArgs = ReflectionLinks.args(config, custom, nameKey);
            Method nameMethod = ReflectionLinks.method(-467902113743741261L, iface);
            String productName;
            String[] guardCopy;
            try {
                productName = (String) nameMethod.invoke(null, nameArgs);
                guardCopy = guard;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String titleText;
            titleReady: {
                int choice;
                titleChoice: {
                    titleExtended: {
                        String titlePattern;
                        titlePatternReady: {
                            int patternIndex;
                            titleIndexReady: {
                                titleFallback: {
                                    Throwable failure;
                                    titleFailed: {
                                        Throwable pending;
                                        try {
                                            choice = custom ? 1 : 0;
                                            if (iface < 0L || guardCopy == null) {
                                                break titleChoice;
                                            }
                                            try {
                                                if (choice != 0) {
                                                    try {
                                                        patternIndex = mode ? 1 : 0;
                                                        if (iface > 0L) {
                                                            if (patternIndex != 0) {
                                                                titlePattern = decode(-81656610 - -31636, -81656610 - -(char) -22518,
                                                                        (int) iface);
                                                                break titlePatternReady;
                                                            }
                                                            break titleFallback;
                                                        }
                                                        break titleIndexReady;
                                                    } catch (Throwable caught) {
                                                        failure = caught;
                                                        break titleFailed;
                                                    }
                                                }
                                                break titleExtended;
                                            } catch (Throwable caught) {
                                                pending = caught;
                                            }
                                        } catch (Throwable caught) {
                                            try {
                                                throw passThrough(caught);
                                            } catch (Throwable rethrown) {
                                                pending = rethrown;
                                            }
                                        }
                                        try {
                                            throw passThrough(pending);
                                        } catch (Throwable caught) {
                                            failure = caught;
                                        }
                                    }
                                    throw passThrough(failure);
                                }
                                patternIndex = -81656610 - -31637;
                            }
                            titlePattern = decode(patternIndex, 81656610 - (char) -16296, (int) iface);
                        }
                        Object[] titleArgs = ReflectionLinks.args(messageKey, titlePattern, new Object[]{});
                        Method titleMethod = ReflectionLinks.method(-330107001326795955L, iface);
                        try {
                            titleText = (String) titleMethod.invoke(null, titleArgs);
                            break titleReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    choice = mode ? 1 : 0;
                }
                String titlePattern;
                titlePatternChosen: {
                    try {
                        if (iface >= 0L) {
                            if (choice != 0) {
                                titlePattern = decode(-81656610 - -31638, 81656610 - (char) -24014, (int) iface);
                                break titlePatternChosen;
                            }
                            choice = -81656610 - -31639;
                        }
                    } catch (Throwable e) {
                        throw passThrough(e);
                    }
                    titlePattern = decode(choice, 81656610 - (char) -25076, (int) iface);
                }
                Object[] titleArgs = ReflectionLinks.args(messageKey, titlePattern, new Object[]{});
                Method titleMethod = ReflectionLinks.method(-330107001326795955L, iface);
                try {
                    titleText = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String title = titleText;
            String messageText;
            messageReady: {
                int choice;
                messageChoice: {
                    messageExtended: {
                        String messagePattern;
                        messagePatternReady: {
                            int patternIndex;
                            messageIndexReady: {
                                messageFallback: {
                                    Throwable failure;
                                    messageFailed: {
                                        Throwable pending;
                                        try {
                                            choice = custom ? 1 : 0;
                                            if (iface < 0L || guardCopy == null) {
                                                break messageChoice;
                                            }
                                            try {
                                                if (choice != 0) {
                                                    try {
                                                        patternIndex = mode ? 1 : 0;
                                                        if (iface > 0L) {
                                                            if (patternIndex != 0) {
                                                                messagePattern = decode(-81656610 - -31640, -81656610 - -(char) -3112,
                                                                        (int) iface);
                                                                break messagePatternReady;
                                                            }
                                                            break messageFallback;
                                                        }
                                                        break messageIndexReady;
                                                    } catch (Throwable caught) {
                                                        failure = caught;
                                                        break messageFailed;
                                                    }
                                                }
                                                break messageExtended;
                                            } catch (Throwable caught) {
                                                pending = caught;
                                            }
                                        } catch (Throwable caught) {
                                            try {
                                                throw passThrough(caught);
                                            } catch (Throwable rethrown) {
                                                pending = rethrown;
                                            }
                                        }
                                        try {
                                            throw passThrough(pending);
                                        } catch (Throwable caught) {
                                            failure = caught;
                                        }
                                    }
                                    throw passThrough(failure);
                                }
                                patternIndex = -81656610 - -31641;
                            }
                            messagePattern = decode(patternIndex, 81656610 - (char) -7743, (int) iface);
                        }
                        Object[] messageArgs = ReflectionLinks.args(messageKey, messagePattern, new Object[]{});
                        Method messageMethod = ReflectionLinks.method(-330107001326795955L, iface);
                        try {
                            messageText = (String) messageMethod.invoke(null, messageArgs);
                            break messageReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    choice = mode ? 1 : 0;
                }
                String messagePattern;
                messagePatternChosen: {
                    try {
                        if (iface >= 0L) {
                            if (choice != 0) {
                                messagePattern = decode(-81656610 - -31626, -81656610 - -(char) -11474, (int) iface);
                                break messagePatternChosen;
                            }
                            choice = -81656610 - -31627;
                        }
                    } catch (Throwable e) {
                        throw passThrough(e);
                    }
                    messagePattern = decode(choice, 81656610 - (char) -4995, (int) iface);
                }
                Object[] messageArgs = ReflectionLinks.args(messageKey, messagePattern, new Object[]{});
                Method messageMethod = ReflectionLinks.method(-330107001326795955L, iface);
                try {
                    messageText = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String message = messageText;
            int selected = 1;
            try {
                Frame rootFrame = JOptionPane.getRootFrame();
                String[] options = new String[2];
                Object[] firstOptionArgs = ReflectionLinks.args(messageKey,
                        decode(-81656610 - -31628, -81656610 - -(char) -18921, (int) iface), new Object[0]);
                Method firstOptionMethod = ReflectionLinks.method(-330107001326795955L, iface);
                String firstOption;
                try {
                    firstOption = (String) firstOptionMethod.invoke(null, firstOptionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                options[0] = firstOption;
                Object[] secondOptionArgs = ReflectionLinks.args(messageKey,
                        decode(-81656610 - -31629, -81656610 - -(char) -6693, (int) iface), new Object[0]);
                Method secondOptionMethod = ReflectionLinks.method(-330107001326795955L, iface);
                String secondOption;
                try {
                    secondOption = (String) secondOptionMethod.invoke(null, secondOptionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                options[1] = secondOption;
                selected = Messages.showDialog(rootFrame, message, title, options, 0, Messages.getErrorIcon());
            } catch (Throwable e) {}
            int decision;
            try {
                decision = selected;
                if (iface >= 0L && guardCopy != null) {
                    if (decision != 0) {
                        return;
                    }
                    decision = custom ? 1 : 0;
                }
            } catch (Throwable e) {
                throw passThrough(e);
            }
            String linkerTarget;
            linkReady: {
                try {
                    if (decision != 0) {
                        Object host = ReflectionLinks.field(-467987770715529237L, iface).get(this);
                        Object[] storageArgs = ReflectionLinks.args((short) urlKeyHigh, (short) urlKeyMid, urlKeyLow);
                        Method storageMethod = ReflectionLinks.method(-325397989808693625L, iface);
                        Object storageValue;
                        try {
                            storageValue = storageMethod.invoke(config, storageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] linkArgs = ReflectionLinks.args((short) linkKeyHigh, storageValue, (short) linkKeyMid, linkKeyLow);
                        Method linkMethod = ReflectionLinks.method(-468066619341562162L, iface);
                        try {
                            linkerTarget = (String) linkMethod.invoke(host, linkArgs);
                            break linkReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable e) {
                    throw passThrough(e);
                }
                Object host = ReflectionLinks.field(-467987770715529237L, iface).get(this);
                Object[] linkArgs = ReflectionLinks.args(defaultLinkKey);
                Method linkMethod = ReflectionLinks.method(-467866565021099175L, iface);
                try {
                    linkerTarget = (String) linkMethod.invoke(host, linkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            BrowserUtil.browse(linkerTarget);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getGuiText(FileStorage source, long code, boolean reboot) {
        try {
            long heightUnit = code ^ 0x2f3cff236cd6L;
            long timeUnit = code ^ 0x43080efb2937L;
            try {
                if (reboot) {
                    String pattern = decode(358869660 + 7151, -358869660 - 17104, (int) code);
                    Object[] patternArgs = new Object[1];
                    Object[] nameArgs = ReflectionLinks.args(source, false, heightUnit);
                    Method nameMethod = ReflectionLinks.method(9180257112324888660L, code);
                    String productName;
                    try {
                        productName = (String) nameMethod.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    patternArgs[0] = productName;
                    Object[] messageArgs = ReflectionLinks.args(timeUnit, pattern, patternArgs);
                    Method messageMethod = ReflectionLinks.method(9046684759656924586L, code);
                    try {
                        return (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (DecodeException failure) {
                throw passThrough(failure);
            }
            Object[] messageArgs = ReflectionLinks.args(timeUnit, decode(358869660 + 7150, 358869660 + 31333, (int) code),
                    new Object[0]);
            Method messageMethod = ReflectionLinks.method(9046684759656924586L, code);
            try {
                return (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(date);
    }

    @Override
    public String getGuiDescription(FileStorage payload, short layer, short timeUnit, boolean viewOnly, int phase) {
        try {
            long payloadAttribute = (long) layer << 48 | (long) timeUnit << 48 >>> 16 | (long) phase << 32 >>> 32;
            long payloadUsage = payloadAttribute ^ 0x2c530e1637b2L;
            int payloadUsageHigh = (int) (payloadUsage >>> 48);
            int payloadUsageMid = (int) (payloadUsage << 16 >>> 48);
            int payloadUsageLow = (int) (payloadUsage << 32 >>> 32);
            long code = payloadAttribute ^ 0x4f225522390aL;
            int codeHigh = (int) (code >>> 48);
            int codeMid = (int) (code << 16 >>> 48);
            int codeLow = (int) (code << 32 >>> 32);
            long itemCode = payloadAttribute ^ 0x3764de32a957L;
            try {
                if (viewOnly) {
                    Object host = ReflectionLinks.field(656249643158269809L, payloadAttribute).get(this);
                    Object[] storageArgs = ReflectionLinks.args((short) payloadUsageHigh, (short) payloadUsageMid, payloadUsageLow);
                    Method storageMethod = ReflectionLinks.method(856207607482379805L, payloadAttribute);
                    Object storageValue;
                    try {
                        storageValue = storageMethod.invoke(payload, storageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] textArgs = ReflectionLinks.args((short) codeHigh, storageValue, (short) codeMid, codeLow);
                    Method textMethod = ReflectionLinks.method(656188451171298900L, payloadAttribute);
                    try {
                        return (String) textMethod.invoke(host, textArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (DecodeException failure) {
                throw passThrough(failure);
            }
            Object host = ReflectionLinks.field(656249643158269809L, payloadAttribute).get(this);
            Object[] textArgs = ReflectionLinks.args(itemCode);
            Method textMethod = ReflectionLinks.method(656370913608494019L, payloadAttribute);
            try {
                return (String) textMethod.invoke(host, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getSubscribeText(FileStorage payload, long code, boolean lineOuter) {
        try {
            long payloadAttribute = code ^ 0x2d658e8b726aL;
            long productName = code ^ 0x65917a280b60L;
            try {
                if (lineOuter) {
                    return null;
                }
            } catch (DecodeException failure) {
                throw passThrough(failure);
            }
            Object host = ReflectionLinks.field(1449108821252829814L, code).get(this);
            Object[] labelArgs = ReflectionLinks.args(payloadAttribute);
            Method labelMethod = ReflectionLinks.method(1441851753485682574L, code);
            Object label;
            try {
                label = labelMethod.invoke(this, labelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] textArgs = ReflectionLinks.args(productName, label);
            Method textMethod = ReflectionLinks.method(1441764858136708679L, code);
            try {
                return (String) textMethod.invoke(host, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected String getHelpLabel(long sig) {
        return decode(-112720200 + -(char) -6369, 112720200 + (char) -7384, (int) sig);
    }

    @Override
    public String getErrorPrefix(short item, FileStorage storage, boolean custom, short symbolType, int scopeType) {
        try {
            long code = (long) item << 48 | (long) symbolType << 48 >>> 16 | (long) scopeType << 32 >>> 32;
            long asset = code ^ 0x43441d30327aL;
            Object[] prefixArgs = ReflectionLinks.args(asset,
                    decode(112195920 - (char) -9333, 112195920 - (char) -2900, (int) code), new Object[0]);
            Method prefixMethod = ReflectionLinks.method(7404277978747739879L, code);
            try {
                return (String) prefixMethod.invoke(null, prefixArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getStringCode(FileStorage payload, short level, short timeUnit, int phase, boolean detailed) {
        try {
            long payloadAttribute = (long) level << 48 | (long) timeUnit << 48 >>> 16 | (long) phase << 32 >>> 32;
            long productName = payloadAttribute ^ 0x15126659edf2L;
            Object[] codeArgs = ReflectionLinks.args(productName,
                    decode(2110227000 - (char) -16394, -2110227000 - -(char) -9329, (int) payloadAttribute), new Object[0]);
            Method codeMethod = ReflectionLinks.method(-5095521978758446737L, payloadAttribute);
            try {
                return (String) codeMethod.invoke(null, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ErrorDialogHost getIdeThrowable(long traceId) {
        try {
            return (ErrorDialogHost) ReflectionLinks.field(-7512218457959927339L, traceId).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String getProductName(FileStorage localSource, boolean fromStorage, long input) {
        try {
            long source = input ^ 0x528d51410e7dL;
            String[] guard = GuardKeys.current();
            String entryName;
            chosen: {
                try {
                    if (fromStorage) {
                        Object[] nameArgs = ReflectionLinks.args(source);
                        Method nameMethod = ReflectionLinks.method(1277397952466804883L, input);
                        try {
                            entryName = (String) nameMethod.invoke(localSource, nameArgs);
                            break chosen;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (DecodeException failure) {
                    throw passThrough(failure);
                }
                entryName = ApplicationNamesInfo.getInstance().getFullProductName();
            }
            String productName = entryName;
            String result;
            try {
                result = productName;
                if (guard == null) {
                    return result;
                }
                if (result != null) {
                    return productName;
                }
            } catch (DecodeException failure) {
                throw passThrough(failure);
            }
            Object[] nameArgs = ReflectionLinks.args(source);
            Method nameMethod = ReflectionLinks.method(1277397952466804883L, input);
            try {
                result = (String) nameMethod.invoke(localSource, nameArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getNoticeText(short item, FileStorage storage, short symbolType, int scopeType) {
        try {
            long code = (long) item << 48 | (long) symbolType << 48 >>> 16 | (long) scopeType << 32 >>> 32;
            Object[] noticeArgs = ReflectionLinks.args(code ^ 0x6261ad3dc34fL,
                    decode(-1230878370 - -(char) -23648, 1230878370 - 26746, (int) code), new Object[0]);
            Method noticeMethod = ReflectionLinks.method(-7497254564344860718L, code);
            try {
                return (String) noticeMethod.invoke(null, noticeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getHintText(long code, FileStorage storage) {
        try {
            Object[] hintArgs = ReflectionLinks.args(code ^ 0xbd5aaf06a66L,
                    decode(-1318170990 - -(char) -2238, 1318170990 - (char) -15119, (int) code), new Object[0]);
            Method hintMethod = ReflectionLinks.method(4529793319223543547L, code);
            try {
                return (String) hintMethod.invoke(null, hintArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getCaptionText(FileStorage payload, short level, short timeUnit, int phase) {
        try {
            long payloadAttribute = (long) level << 48 | (long) timeUnit << 48 >>> 16 | (long) phase << 32 >>> 32;
            Object[] captionArgs = ReflectionLinks.args(payloadAttribute ^ 0x1cb2fbdc9c05L,
                    decode(-532406340 - 27654, -532406340 - 23981, (int) payloadAttribute), new Object[0]);
            Method captionMethod = ReflectionLinks.method(-3981718213721509736L, payloadAttribute);
            try {
                return (String) captionMethod.invoke(null, captionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getDetailText(short item, FileStorage storage, String detail, short symbolType, int data) {
        try {
            long code = (long) item << 48 | (long) symbolType << 48 >>> 16 | (long) data << 32 >>> 32;
            Object[] detailArgs = ReflectionLinks.args(code ^ 0x357f5ea98225L,
                    decode(1161149130 + (char) -3385, 1161280200 - (char) -3148, (int) code), new Object[]{});
            Method detailMethod = ReflectionLinks.method(-2981891284876644680L, code);
            try {
                return (String) detailMethod.invoke(null, detailArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getStatusText(short item, String detail, short symbolType, int data) {
        try {
            long code = (long) item << 48 | (long) symbolType << 48 >>> 16 | (long) data << 32 >>> 32;
            Object[] statusArgs = ReflectionLinks.args(code ^ 0x69a944c0c362L,
                    decode(1600102560 + 19511, -1600102560 - 21263, (int) code), new Object[]{});
            Method statusMethod = ReflectionLinks.method(-7504846929852796929L, code);
            try {
                return (String) statusMethod.invoke(null, statusArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Throwable passThrough(Throwable e) {
        return e;
    }

    // Finishes decoding one string table entry and caches it.
    private static String decode(int id, int salt, int seed) {
        int slot = (id ^ seed ^ 0x7a77) & 0xffff;
        if (stringCache[slot] == null) {
            char[] chars = stringTable[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 213;
                    break;
                case 1:
                    shift = 48;
                    break;
                case 2:
                    shift = 209;
                    break;
                case 3:
                    shift = 140;
                    break;
                case 4:
                    shift = 204;
                    break;
                case 5:
                    shift = 120;
                    break;
                case 6:
                    shift = 57;
                    break;
                case 7:
                    shift = 173;
                    break;
                case 8:
                    shift = 96;
                    break;
                case 9:
                    shift = 195;
                    break;
                case 10:
                    shift = 80;
                    break;
                case 11:
                    shift = 144;
                    break;
                case 12:
                    shift = 192;
                    break;
                case 13:
                    shift = 238;
                    break;
                case 14:
                    shift = 134;
                    break;
                case 15:
                    shift = 1;
                    break;
                case 16:
                    shift = 199;
                    break;
                case 17:
                    shift = 39;
                    break;
                case 18:
                    shift = 2;
                    break;
                case 19:
                    shift = 118;
                    break;
                case 20:
                    shift = 115;
                    break;
                case 21:
                    shift = 168;
                    break;
                case 22:
                    shift = 175;
                    break;
                case 23:
                    shift = 19;
                    break;
                case 24:
                    shift = 102;
                    break;
                case 25:
                    shift = 160;
                    break;
                case 26:
                    shift = 64;
                    break;
                case 27:
                    shift = 78;
                    break;
                case 28:
                    shift = 62;
                    break;
                case 29:
                    shift = 194;
                    break;
                case 30:
                    shift = 164;
                    break;
                case 31:
                    shift = 135;
                    break;
                case 32:
                    shift = 9;
                    break;
                case 33:
                    shift = 15;
                    break;
                case 34:
                    shift = 232;
                    break;
                case 35:
                    shift = 136;
                    break;
                case 36:
                    shift = 107;
                    break;
                case 37:
                    shift = 60;
                    break;
                case 38:
                    shift = 167;
                    break;
                case 39:
                    shift = 71;
                    break;
                case 40:
                    shift = 179;
                    break;
                case 41:
                    shift = 43;
                    break;
                case 42:
                    shift = 222;
                    break;
                case 43:
                    shift = 50;
                    break;
                case 44:
                    shift = 92;
                    break;
                case 45:
                    shift = 178;
                    break;
                case 46:
                    shift = 255;
                    break;
                case 47:
                    shift = 88;
                    break;
                case 48:
                    shift = 17;
                    break;
                case 49:
                    shift = 200;
                    break;
                case 50:
                    shift = 95;
                    break;
                case 51:
                    shift = 100;
                    break;
                case 52:
                    shift = 114;
                    break;
                case 53:
                    shift = 72;
                    break;
                case 54:
                    shift = 123;
                    break;
                case 55:
                    shift = 181;
                    break;
                case 56:
                    shift = 121;
                    break;
                case 57:
                    shift = 31;
                    break;
                case 58:
                    shift = 87;
                    break;
                case 59:
                    shift = 147;
                    break;
                case 60:
                    shift = 129;
                    break;
                case 61:
                    shift = 14;
                    break;
                case 62:
                    shift = 171;
                    break;
                case 63:
                    shift = 12;
                    break;
                case 64:
                    shift = 128;
                    break;
                case 65:
                    shift = 46;
                    break;
                case 66:
                    shift = 138;
                    break;
                case 67:
                    shift = 163;
                    break;
                case 68:
                    shift = 162;
                    break;
                case 69:
                    shift = 145;
                    break;
                case 70:
                    shift = 157;
                    break;
                case 71:
                    shift = 37;
                    break;
                case 72:
                    shift = 146;
                    break;
                case 73:
                    shift = 112;
                    break;
                case 74:
                    shift = 231;
                    break;
                case 75:
                    shift = 143;
                    break;
                case 76:
                    shift = 217;
                    break;
                case 77:
                    shift = 218;
                    break;
                case 78:
                    shift = 25;
                    break;
                case 79:
                    shift = 7;
                    break;
                case 80:
                    shift = 77;
                    break;
                case 81:
                    shift = 206;
                    break;
                case 82:
                    shift = 61;
                    break;
                case 83:
                    shift = 105;
                    break;
                case 84:
                    shift = 47;
                    break;
                case 85:
                    shift = 148;
                    break;
                case 86:
                    shift = 69;
                    break;
                case 87:
                    shift = 223;
                    break;
                case 88:
                    shift = 156;
                    break;
                case 89:
                    shift = 27;
                    break;
                case 90:
                    shift = 84;
                    break;
                case 91:
                    shift = 116;
                    break;
                case 92:
                    shift = 239;
                    break;
                case 93:
                    shift = 34;
                    break;
                case 94:
                    shift = 53;
                    break;
                case 95:
                    shift = 117;
                    break;
                case 96:
                    shift = 125;
                    break;
                case 97:
                    shift = 234;
                    break;
                case 98:
                    shift = 85;
                    break;
                case 99:
                    shift = 214;
                    break;
                case 100:
                    shift = 54;
                    break;
                case 101:
                    shift = 249;
                    break;
                case 102:
                    shift = 41;
                    break;
                case 103:
                    shift = 151;
                    break;
                case 104:
                    shift = 172;
                    break;
                case 105:
                    shift = 81;
                    break;
                case 106:
                    shift = 16;
                    break;
                case 107:
                    shift = 11;
                    break;
                case 108:
                    shift = 185;
                    break;
                case 109:
                    shift = 230;
                    break;
                case 110:
                    shift = 111;
                    break;
                case 111:
                    shift = 74;
                    break;
                case 112:
                    shift = 26;
                    break;
                case 113:
                    shift = 6;
                    break;
                case 114:
                    shift = 149;
                    break;
                case 115:
                    shift = 127;
                    break;
                case 116:
                    shift = 212;
                    break;
                case 117:
                    shift = 221;
                    break;
                case 118:
                    shift = 35;
                    break;
                case 119:
                    shift = 76;
                    break;
                case 120:
                    shift = 150;
                    break;
                case 121:
                    shift = 86;
                    break;
                case 122:
                    shift = 93;
                    break;
                case 123:
                    shift = 250;
                    break;
                case 124:
                    shift = 211;
                    break;
                case 125:
                    shift = 177;
                    break;
                case 126:
                    shift = 196;
                    break;
                case 127:
                    shift = 203;
                    break;
                case 128:
                    shift = 241;
                    break;
                case 129:
                    shift = 132;
                    break;
                case 130:
                    shift = 44;
                    break;
                case 131:
                    shift = 219;
                    break;
                case 132:
                    shift = 197;
                    break;
                case 133:
                    shift = 155;
                    break;
                case 134:
                    shift = 30;
                    break;
                case 135:
                    shift = 4;
                    break;
                case 136:
                    shift = 153;
                    break;
                case 137:
                    shift = 28;
                    break;
                case 138:
                    shift = 235;
                    break;
                case 139:
                    shift = 22;
                    break;
                case 140:
                    shift = 187;
                    break;
                case 141:
                    shift = 240;
                    break;
                case 142:
                    shift = 233;
                    break;
                case 143:
                    shift = 3;
                    break;
                case 144:
                    shift = 58;
                    break;
                case 145:
                    shift = 158;
                    break;
                case 146:
                    shift = 20;
                    break;
                case 147:
                    shift = 5;
                    break;
                case 148:
                    shift = 21;
                    break;
                case 149:
                    shift = 176;
                    break;
                case 150:
                    shift = 122;
                    break;
                case 151:
                    shift = 51;
                    break;
                case 152:
                    shift = 68;
                    break;
                case 153:
                    shift = 101;
                    break;
                case 154:
                    shift = 180;
                    break;
                case 155:
                    shift = 73;
                    break;
                case 156:
                    shift = 65;
                    break;
                case 157:
                    shift = 99;
                    break;
                case 158:
                    shift = 190;
                    break;
                case 159:
                    shift = 246;
                    break;
                case 160:
                    shift = 237;
                    break;
                case 161:
                    shift = 33;
                    break;
                case 162:
                    shift = 174;
                    break;
                case 163:
                    shift = 248;
                    break;
                case 164:
                    shift = 94;
                    break;
                case 165:
                    shift = 186;
                    break;
                case 166:
                    shift = 110;
                    break;
                case 167:
                    shift = 220;
                    break;
                case 168:
                    shift = 109;
                    break;
                case 169:
                    shift = 166;
                    break;
                case 170:
                    shift = 24;
                    break;
                case 171:
                    shift = 90;
                    break;
                case 172:
                    shift = 52;
                    break;
                case 173:
                    shift = 98;
                    break;
                case 174:
                    shift = 29;
                    break;
                case 175:
                    shift = 201;
                    break;
                case 176:
                    shift = 245;
                    break;
                case 177:
                    shift = 198;
                    break;
                case 178:
                    shift = 56;
                    break;
                case 179:
                    shift = 247;
                    break;
                case 180:
                    shift = 229;
                    break;
                case 181:
                    shift = 243;
                    break;
                case 182:
                    shift = 244;
                    break;
                case 183:
                    shift = 225;
                    break;
                case 184:
                    shift = 23;
                    break;
                case 185:
                    shift = 91;
                    break;
                case 186:
                    shift = 152;
                    break;
                case 187:
                    shift = 210;
                    break;
                case 188:
                    shift = 8;
                    break;
                case 189:
                    shift = 131;
                    break;
                case 190:
                    shift = 193;
                    break;
                case 191:
                    shift = 165;
                    break;
                case 192:
                    shift = 89;
                    break;
                case 193:
                    shift = 159;
                    break;
                case 194:
                    shift = 130;
                    break;
                case 195:
                    shift = 106;
                    break;
                case 196:
                    shift = 184;
                    break;
                case 197:
                    shift = 42;
                    break;
                case 198:
                    shift = 205;
                    break;
                case 199:
                    shift = 191;
                    break;
                case 200:
                    shift = 0;
                    break;
                case 201:
                    shift = 253;
                    break;
                case 202:
                    shift = 82;
                    break;
                case 203:
                    shift = 79;
                    break;
                case 204:
                    shift = 161;
                    break;
                case 205:
                    shift = 207;
                    break;
                case 206:
                    shift = 183;
                    break;
                case 207:
                    shift = 38;
                    break;
                case 208:
                    shift = 67;
                    break;
                case 209:
                    shift = 142;
                    break;
                case 210:
                    shift = 226;
                    break;
                case 211:
                    shift = 103;
                    break;
                case 212:
                    shift = 113;
                    break;
                case 213:
                    shift = 252;
                    break;
                case 214:
                    shift = 188;
                    break;
                case 215:
                    shift = 108;
                    break;
                case 216:
                    shift = 104;
                    break;
                case 217:
                    shift = 40;
                    break;
                case 218:
                    shift = 126;
                    break;
                case 219:
                    shift = 13;
                    break;
                case 220:
                    shift = 124;
                    break;
                case 221:
                    shift = 254;
                    break;
                case 222:
                    shift = 242;
                    break;
                case 223:
                    shift = 189;
                    break;
                case 224:
                    shift = 36;
                    break;
                case 225:
                    shift = 119;
                    break;
                case 226:
                    shift = 97;
                    break;
                case 227:
                    shift = 251;
                    break;
                case 228:
                    shift = 49;
                    break;
                case 229:
                    shift = 227;
                    break;
                case 230:
                    shift = 83;
                    break;
                case 231:
                    shift = 169;
                    break;
                case 232:
                    shift = 236;
                    break;
                case 233:
                    shift = 59;
                    break;
                case 234:
                    shift = 66;
                    break;
                case 235:
                    shift = 32;
                    break;
                case 236:
                    shift = 216;
                    break;
                case 237:
                    shift = 55;
                    break;
                case 238:
                    shift = 133;
                    break;
                case 239:
                    shift = 137;
                    break;
                case 240:
                    shift = 45;
                    break;
                case 241:
                    shift = 18;
                    break;
                case 242:
                    shift = 70;
                    break;
                case 243:
                    shift = 63;
                    break;
                case 244:
                    shift = 170;
                    break;
                case 245:
                    shift = 208;
                    break;
                case 246:
                    shift = 228;
                    break;
                case 247:
                    shift = 182;
                    break;
                case 248:
                    shift = 202;
                    break;
                case 249:
                    shift = 75;
                    break;
                case 250:
                    shift = 139;
                    break;
                case 251:
                    shift = 154;
                    break;
                case 252:
                    shift = 10;
                    break;
                case 253:
                    shift = 141;
                    break;
                case 254:
                    shift = 224;
                    break;
                default:
                    shift = 215;
                    break;
            }
            int base = shift;
            int mix;
            int evenKey = ((mix = salt ^ seed) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mix & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int at = index;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            stringCache[slot] = new String(chars).intern();
        }
        return stringCache[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
