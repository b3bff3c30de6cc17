package com.intellij.ide.buildinfo;

import com.intellij.ide.core.BuildInfoSource;
import com.intellij.ide.core.FileAnnotation;
import com.intellij.ide.core.FileStorage;
import com.intellij.jba.notification.NotificationListener;
import com.intellij.jba.support.errors.DecodeException;
import com.intellij.openapi.util.text.StringHash;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.management.ObjectName;

public final class ReflectiveProxyHandler implements InvocationHandler {
    private final FileAnnotation annotation;
    private static final String[] encodedStrings;
    private static final String[] stringCache;

    static {
        String[] decoded = new String[46];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        char chunkLength = '\u001f';
        int offset = -1;
        chunks: while (true) {
            int seed = 49;
            offset++;
            String chunk = blob.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int mode = stage;
                int modeCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int salt = seed;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        int currentLimit = limit;
                        char[] current = buffer;
                        int currentSalt = salt;
                        limit = currentLimit;
                        if (currentLimit <= position) {
                            String text = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (mode) {
                                case 0:
                                    decoded[count++] = text;
                                    if ((offset += chunkLength) < blobLength) {
                                        chunkLength = blob.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = decoded;
                                    stringCache = new String[46];
                                    break chunks;
                                default:
                                    decoded[count++] = text;
                                    if ((offset += chunkLength) < blobLength) {
                                        chunkLength = blob.charAt(offset);
                                        continue chunks;
                                    }
                                    blob = "";
                                    blobLength = ""
                                            .length();
                                    chunkLength = '\b';
                                    offset = -1;
                                    break;
                            }
                            seed = 97;
                            offset++;
                            chunk = blob.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int mixSalt = salt;
                    char[] source = buffer;
                    int index = position;
                    while (true) {
                        char[] target = source;
                        int targetIndex = index;
                        int mask = mixSalt;
                        char original = source[index];
                        int keyByte;
                        switch (position % 7) {
                            case 0:
                                keyByte = 102;
                                break;
                            case 1:
                                keyByte = 88;
                                break;
                            case 2:
                                keyByte = 127;
                                break;
                            case 3:
                                keyByte = 94;
                                break;
                            case 4:
                                keyByte = 39;
                                break;
                            case 5:
                                keyByte = 96;
                                break;
                            default:
                                keyByte = 61;
                                break;
                        }
                        target[targetIndex] = (char) (original ^ (mask ^ keyByte));
                        position++;
                        if (salt != 0) {
                            ready = 1;
                            break;
                        }
                        mixSalt = salt;
                        source = buffer;
                        index = salt;
                    }
                }
            }
        }
    }

    public ReflectiveProxyHandler(FileAnnotation annotation) {
        this.annotation = annotation;
    }

    // Builds the result object reflectively from the annotation's sources; any failure yields null.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        long key = 28509710330114L;
        long primaryKey = key ^ 0x3edd84140af1L;
        long entriesKey = key ^ 0x800f042193eL;
        long listenerKey = key ^ 0x46fdc732d9d4L;
        long storageKey = key ^ 0x271ce22c9db9L;
        long storageValueKey = key ^ 0x451fd5361425L;
        int storageValueHigh = (int) (storageValueKey >>> 48);
        int storageValueMid = (int) (storageValueKey << 16 >>> 48);
        int storageValueLow = (int) (storageValueKey << 32 >>> 32);
        long sourceValueKey = key ^ 0x14d8861625ccL;
        int sourceValueHigh = (int) (sourceValueKey >>> 48);
        int sourceValueMid = (int) (sourceValueKey << 16 >>> 48);
        int sourceValueLow = (int) (sourceValueKey << 32 >>> 32);
        long flagKey = key ^ 0x1788444506adL;
        int flagHigh = (int) (flagKey >>> 48);
        int flagMid = (int) (flagKey << 16 >>> 48);
        int flagLow = (int) (flagKey << 32 >>> 32);
        long extraValueKey = key ^ 0x1cd1f5be74e8L;
        int extraValueHigh = (int) (extraValueKey >>> 48);
        int extraValueMid = (int) (extraValueKey << 16 >>> 48);
        int extraValueLow = (int) (extraValueKey << 32 >>> 32);
        long holderKey = key ^ 0x435d8306fa50L;
        int holderHigh = (int) (holderKey >>> 48);
        int holderMid = (int) (holderKey << 16 >>> 48);
        int holderLow = (int) (holderKey << 32 >>> 32);
        long holderTextKey = key ^ 0x2247086f420fL;
        long keyedValueKey = key ^ 0xe86135d16c7L;
        long lookupKey = key ^ 0x7036b5e00953L;
        long listenerValueKey = key ^ 0xba38148d510L;
        long ticketValueKey = key ^ 0x7b41f8c69ddL;
        long ticketFlagKey = key ^ 0x54c5bed6af2L;
        long ticketTextKey = key ^ 0x3282071b6c68L;
        long matchKey = key ^ 0x2b7f94db2e4cL;
        long describeKey = key ^ 0x2511e0f2fe51L;
        long recordKey = key ^ 0x148f623df7e7L;
        long clockKey = key ^ 0x532b9d23b1d0L;
        long stampKey = key ^ 0x795acc8124aL;
        long stampValueKey = key ^ 0x4966aafa72a7L;
        long tokenKey = key ^ 0x5c00f5ee6cc4L;
        String marker = FlowMarker.getMarker();
        try {
            Class resultClass = Class.forName(decodeString(282586920 - 5171, -282586920 - -28220, (int) key));
            Constructor constructor = resultClass.getDeclaredConstructor();
            Object[] constructorArgs = MethodLookup.args(new Object[0]);
            Method newInstance = MethodLookup.methodOf(3101991807763514986L, key);
            Object result;
            try {
                result = (Object) newInstance.invoke(constructor, constructorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            populate: {
                try {
                    FileAnnotation source = (FileAnnotation) MethodLookup.fieldOf(3102051431763927690L,
                            key).get(this);
                    Object[] primaryArgs = MethodLookup.args(primaryKey);
                    Method primaryGetter = MethodLookup.methodOf(2918983791953481892L, key);
                    BuildInfoSource primaryValue;
                    try {
                        primaryValue = (BuildInfoSource) primaryGetter.invoke(source, primaryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    BuildInfoSource primary = primaryValue;
                    Object[] entriesArgs = MethodLookup.args(entriesKey);
                    Method entriesGetter = MethodLookup.methodOf(3102128191474995484L, key);
                    Iterable entriesValue;
                    try {
                        entriesValue = (Iterable) entriesGetter.invoke(source, entriesArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Iterable entries = entriesValue;
                    Object[] listenerArgs = MethodLookup.args(listenerKey);
                    Method listenerGetter = MethodLookup.methodOf(2916113577128369125L, key);
                    NotificationListener listenerValue;
                    try {
                        listenerValue = (NotificationListener) listenerGetter.invoke(primary, listenerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    NotificationListener listener = listenerValue;
                    HashMap descriptions = new HashMap<>();
                    HashMap dates = new HashMap<>();
                    HashMap records = new HashMap<>();
                    Object[] storageArgs = MethodLookup.args(storageKey);
                    Method storageGetter = MethodLookup.methodOf(2916313543601529421L, key);
                    FileStorage storage;
                    try {
                        storage = (FileStorage) storageGetter.invoke(primary, storageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    primaryRecord: {
                        primaryDetails: {
                            describe: {
                                listenerFields: {
                                    boolean matches;
                                    ticketCheck: {
                                        Throwable fault;
                                        ticketFailure: {
                                            Throwable holderFault;
                                            holderFailure: {
                                                genericListener: {
                                                    holderFields: {
                                                        Throwable detailFault;
                                                        detailFailure: {
                                                            Throwable storageFault;
                                                            try {
                                                                Field storageField = resultClass.getDeclaredField(decodeString(282586920
                                                                        - 5172, -282586920 - -10296, (int) key));
                                                                Object[] storageValueArgs = MethodLookup.args((short) storageValueHigh,
                                                                        (short) storageValueMid, storageValueLow);
                                                                Method storageValueGetter = MethodLookup.methodOf(2915716839748750730L,
                                                                        key);
                                                                Object storageValue;
                                                                try {
                                                                    storageValue = storageValueGetter.invoke(storage, storageValueArgs);
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                Object[] storageSetArgs = MethodLookup.args(result,
                                                                        storageValue);
                                                                Method storageSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                        key);
                                                                try {
                                                                    storageSetter.invoke(storageField, storageSetArgs);
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                if (marker != null) {
                                                                    break primaryRecord;
                                                                }
                                                                try {
                                                                    if (listener != null) {
                                                                        try {
                                                                            Field sourceField = resultClass.getDeclaredField(decodeString(282586920
                                                                                    - 5169, 282586920 - 4235, (int) key));
                                                                            Object[] sourceValueArgs = MethodLookup.args((short) sourceValueHigh,
                                                                                    (short) sourceValueMid, sourceValueLow);
                                                                            Method sourceValueGetter = MethodLookup.methodOf(3102214044590002090L,
                                                                                    key);
                                                                            Object sourceValue;
                                                                            try {
                                                                                sourceValue = sourceValueGetter.invoke(source, sourceValueArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Object[] sourceSetArgs = MethodLookup.args(result,
                                                                                    sourceValue);
                                                                            Method sourceSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                                    key);
                                                                            try {
                                                                                sourceSetter.invoke(sourceField, sourceSetArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Field flagField = resultClass.getDeclaredField(decodeString(282586920
                                                                                    - 5170, -282586920 - -4591, (int) key));
                                                                            Object[] flagArgs = MethodLookup.args((short) flagHigh,
                                                                                    (short) flagMid, flagLow);
                                                                            Method flagGetter = MethodLookup.methodOf(2920329337668382398L,
                                                                                    key);
                                                                            boolean flag;
                                                                            try {
                                                                                flag = (Boolean) flagGetter.invoke(primary,
                                                                                        flagArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Object[] flagSetArgs = MethodLookup.args(result,
                                                                                    Boolean.valueOf(flag));
                                                                            Method flagSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                                    key);
                                                                            try {
                                                                                flagSetter.invoke(flagField, flagSetArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Field extraField = resultClass.getDeclaredField(decodeString(282586920
                                                                                    - 5175, -282586920 - -849, (int) key));
                                                                            Object[] extraValueArgs = MethodLookup.args((short) extraValueHigh,
                                                                                    (short) extraValueMid, extraValueLow);
                                                                            Method extraValueGetter = MethodLookup.methodOf(3102299931922599642L,
                                                                                    key);
                                                                            Object extraValue;
                                                                            try {
                                                                                extraValue = extraValueGetter.invoke(source, extraValueArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Object[] extraSetArgs = MethodLookup.args(result,
                                                                                    extraValue);
                                                                            Method extraSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                                    key);
                                                                            try {
                                                                                extraSetter.invoke(extraField, extraSetArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            matches = listener instanceof ValueHolder;
                                                                            if (marker == null) {
                                                                                if (matches) {
                                                                                    break holderFields;
                                                                                }
                                                                                break genericListener;
                                                                            }
                                                                            break ticketCheck;
                                                                        } catch (Throwable thrown) {
                                                                            detailFault = thrown;
                                                                            break detailFailure;
                                                                        }
                                                                    }
                                                                    break primaryDetails;
                                                                } catch (Throwable thrown) {
                                                                    storageFault = thrown;
                                                                }
                                                            } catch (Throwable thrown) {
                                                                try {
                                                                    throw passThrough(thrown);
                                                                } catch (Throwable rethrown) {
                                                                    storageFault = rethrown;
                                                                }
                                                            }
                                                            try {
                                                                throw passThrough(storageFault);
                                                            } catch (Throwable thrown) {
                                                                detailFault = thrown;
                                                            }
                                                        }
                                                        throw passThrough(detailFault);
                                                    }
                                                    ValueHolder holder = (ValueHolder) listener;
                                                    try {
                                                        Field keyedField = resultClass.getDeclaredField(decodeString(282586920 - 5176,
                                                                -282586920 - -9935, (int) key));
                                                        Object[] keyedSourceArgs = MethodLookup.args((short) holderHigh,
                                                                (short) holderMid, holderLow);
                                                        Method keyedSourceGetter = MethodLookup.methodOf(2916164988974929554L,
                                                                key);
                                                        Object keyedSource;
                                                        try {
                                                            keyedSource = keyedSourceGetter.invoke(holder, keyedSourceArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] keyedTextArgs = MethodLookup.args(holderTextKey);
                                                        Method keyedTextGetter = MethodLookup.methodOf(2917565223628895039L,
                                                                key);
                                                        String keyedText;
                                                        try {
                                                            keyedText = (String) keyedTextGetter.invoke(holder, keyedTextArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] keyedLookupArgs = MethodLookup.args(lookupKey,
                                                                new KeyedValue(keyedValueKey, keyedText));
                                                        Method keyedLookup = MethodLookup.methodOf(2916262112386939487L,
                                                                key);
                                                        Object keyedValue;
                                                        try {
                                                            keyedValue = keyedLookup.invoke(keyedSource, keyedLookupArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] keyedSetArgs = MethodLookup.args(result, keyedValue);
                                                        Method keyedSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                key);
                                                        try {
                                                            keyedSetter.invoke(keyedField, keyedSetArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Field namedField = resultClass.getDeclaredField(decodeString(282586920 - 5173,
                                                                282586920 - 7591, (int) key));
                                                        Object[] namedSourceArgs = MethodLookup.args((short) holderHigh,
                                                                (short) holderMid, holderLow);
                                                        Method namedSourceGetter = MethodLookup.methodOf(2916164988974929554L,
                                                                key);
                                                        Object namedSource;
                                                        try {
                                                            namedSource = namedSourceGetter.invoke(holder, namedSourceArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] namedTextArgs = MethodLookup.args(holderTextKey);
                                                        Method namedTextGetter = MethodLookup.methodOf(2917565223628895039L,
                                                                key);
                                                        String namedText;
                                                        try {
                                                            namedText = (String) namedTextGetter.invoke(holder, namedTextArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] namedLookupArgs = MethodLookup.args(lookupKey,
                                                                new NamedReference(namedText));
                                                        Method namedLookup = MethodLookup.methodOf(2916262112386939487L,
                                                                key);
                                                        Object namedValue;
                                                        try {
                                                            namedValue = namedLookup.invoke(namedSource, namedLookupArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] namedSetArgs = MethodLookup.args(result, namedValue);
                                                        Method namedSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                key);
                                                        try {
                                                            namedSetter.invoke(namedField, namedSetArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Field emptyField = resultClass.getDeclaredField(decodeString(282586920 - 5174,
                                                                -282586920 - -12027, (int) key));
                                                        Object[] emptySourceArgs = MethodLookup.args((short) holderHigh,
                                                                (short) holderMid, holderLow);
                                                        Method emptySourceGetter = MethodLookup.methodOf(2916164988974929554L,
                                                                key);
                                                        Object emptySource;
                                                        try {
                                                            emptySource = emptySourceGetter.invoke(holder, emptySourceArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] emptyLookupArgs = MethodLookup.args(lookupKey,
                                                                new EmptyValue());
                                                        Method emptyLookup = MethodLookup.methodOf(2916262112386939487L,
                                                                key);
                                                        Object emptyValue;
                                                        try {
                                                            emptyValue = emptyLookup.invoke(emptySource, emptyLookupArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] emptySetArgs = MethodLookup.args(result, emptyValue);
                                                        Method emptySetter = MethodLookup.methodOf(3102151712756639960L,
                                                                key);
                                                        try {
                                                            emptySetter.invoke(emptyField, emptySetArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Field absentField = resultClass.getDeclaredField(decodeString(282586920 - 5163,
                                                                -282586920 - 176, (int) key));
                                                        Object[] absentSourceArgs = MethodLookup.args((short) holderHigh,
                                                                (short) holderMid, holderLow);
                                                        Method absentSourceGetter = MethodLookup.methodOf(2916164988974929554L,
                                                                key);
                                                        Object absentSource;
                                                        try {
                                                            absentSource = absentSourceGetter.invoke(holder, absentSourceArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] absentLookupArgs = MethodLookup.args(lookupKey,
                                                                new NullValue());
                                                        Method absentLookup = MethodLookup.methodOf(2916262112386939487L,
                                                                key);
                                                        Object absentValue;
                                                        try {
                                                            absentValue = absentLookup.invoke(absentSource, absentLookupArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] absentSetArgs = MethodLookup.args(result, absentValue);
                                                        Method absentSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                key);
                                                        try {
                                                            absentSetter.invoke(absentField, absentSetArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Field enabledField = resultClass.getDeclaredField(decodeString(282586920 - 5164,
                                                                282586920 - 22074, (int) key));
                                                        Boolean expected = Boolean.TRUE;
                                                        Object[] enabledSourceArgs = MethodLookup.args((short) holderHigh,
                                                                (short) holderMid, holderLow);
                                                        Method enabledSourceGetter = MethodLookup.methodOf(2916164988974929554L,
                                                                key);
                                                        Object enabledSource;
                                                        try {
                                                            enabledSource = enabledSourceGetter.invoke(holder, enabledSourceArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] enabledLookupArgs = MethodLookup.args(lookupKey,
                                                                new TextValue(decodeString(282586920 - 5161, 282586920 - 24586, (int) key)));
                                                        Method enabledLookup = MethodLookup.methodOf(2916262112386939487L,
                                                                key);
                                                        Object enabledValue;
                                                        try {
                                                            enabledValue = enabledLookup.invoke(enabledSource, enabledLookupArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] enabledSetArgs = MethodLookup.args(result,
                                                                Boolean.valueOf(expected.equals(enabledValue)));
                                                        Method enabledSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                key);
                                                        try {
                                                            enabledSetter.invoke(enabledField, enabledSetArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        if (marker == null) {
                                                            break listenerFields;
                                                        }
                                                    } catch (Throwable thrown) {
                                                        holderFault = thrown;
                                                        break holderFailure;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        Field listenerField = resultClass.getDeclaredField(decodeString(282586920 - 5162,
                                                                282586920 - 24865, (int) key));
                                                        Object[] listenerDetailArgs = MethodLookup.args(listenerValueKey);
                                                        Method listenerDetailGetter = MethodLookup.methodOf(3102729217101503344L,
                                                                key);
                                                        Object listenerDetail;
                                                        try {
                                                            listenerDetail = listenerDetailGetter.invoke(listener, listenerDetailArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] listenerSetArgs = MethodLookup.args(result, listenerDetail);
                                                        Method listenerSetter = MethodLookup.methodOf(3102151712756639960L,
                                                                key);
                                                        try {
                                                            listenerSetter.invoke(listenerField, listenerSetArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        if (marker == null) {
                                                            matches = listener instanceof LicenseTicket;
                                                            break ticketCheck;
                                                        }
                                                        break describe;
                                                    } catch (Throwable thrown) {
                                                        fault = thrown;
                                                        break ticketFailure;
                                                    }
                                                } catch (Throwable thrown) {
                                                    holderFault = thrown;
                                                }
                                            }
                                            try {
                                                throw passThrough(holderFault);
                                            } catch (Throwable thrown) {
                                                fault = thrown;
                                            }
                                        }
                                        throw passThrough(fault);
                                    }
                                    if (matches) {
                                        LicenseTicket ticket = (LicenseTicket) listener;
                                        try {
                                            Field ticketField = resultClass.getDeclaredField(decodeString(282586920 - 5167,
                                                    282586920 - 7588, (int) key));
                                            Object[] ticketValueArgs = MethodLookup.args(ticketValueKey);
                                            Method ticketValueGetter = MethodLookup.methodOf(2951772274925260387L, key);
                                            Object ticketValue;
                                            try {
                                                ticketValue = ticketValueGetter.invoke(ticket, ticketValueArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] ticketSetArgs = MethodLookup.args(result, ticketValue);
                                            Method ticketSetter = MethodLookup.methodOf(3102151712756639960L, key);
                                            try {
                                                ticketSetter.invoke(ticketField, ticketSetArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (marker != null) {
                                                break describe;
                                            }
                                            Object[] ticketFlagArgs = MethodLookup.args(ticketFlagKey);
                                            Method ticketFlagGetter = MethodLookup.methodOf(2924563569274398775L, key);
                                            boolean ticketFlag;
                                            try {
                                                ticketFlag = (Boolean) ticketFlagGetter.invoke(ticket, ticketFlagArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (!ticketFlag) {
                                                break listenerFields;
                                            }
                                        } catch (Throwable thrown) {
                                            throw passThrough(thrown);
                                        }
                                        Object[] ticketTextArgs = MethodLookup.args(ticketTextKey);
                                        Method ticketTextGetter = MethodLookup.methodOf(2951841008564581182L, key);
                                        String ticketText;
                                        try {
                                            ticketText = (String) ticketTextGetter.invoke(ticket, ticketTextArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Field matchField;
                                        boolean matched;
                                        matchCheck: {
                                            noText: {
                                                String text;
                                                try {
                                                    matchField = resultClass.getDeclaredField(decodeString(282586920 - 5168,
                                                            -282586920 - -3980, (int) key));
                                                    text = ticketText;
                                                    if (marker == null) {
                                                        if (text == null) {
                                                            break noText;
                                                        }
                                                        text = ticketText;
                                                    }
                                                } catch (Throwable thrown) {
                                                    throw passThrough(thrown);
                                                }
                                                try {
                                                    Object[] partsArgs = MethodLookup.args(text.split(""));
                                                    Method partsFactory = MethodLookup.methodOf(3102908085262739783L,
                                                            key);
                                                    Object parts;
                                                    try {
                                                        parts = partsFactory.invoke(null, partsArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    Object[] iteratorArgs = MethodLookup.noArgs();
                                                    Method iteratorGetter = MethodLookup.methodOf(2906090178680538624L,
                                                            key);
                                                    Object partIterator;
                                                    try {
                                                        partIterator = iteratorGetter.invoke(parts, iteratorArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    String expectedPart = decodeString(282586920 - 5165, 282586920 - 1613, (int) key);
                                                    Object[] filterArgs = MethodLookup.args(partIterator, matchKey,
                                                            (Predicate<String>) part -> expectedPart.equals(part));
                                                    Method filter = MethodLookup.methodOf(2926010813429820026L,
                                                            key);
                                                    Object matching;
                                                    try {
                                                        matching = filter.invoke(null, filterArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    Object[] hasNextArgs = MethodLookup.noArgs();
                                                    Method hasNext = MethodLookup.methodOf(2907021897855003732L,
                                                            key);
                                                    try {
                                                        matched = (Boolean) hasNext.invoke(matching, hasNextArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    if (marker != null) {
                                                        break matchCheck;
                                                    }
                                                    if (!matched) {
                                                        matched = false;
                                                        break matchCheck;
                                                    }
                                                } catch (Throwable thrown) {
                                                    throw passThrough(thrown);
                                                }
                                            }
                                            matched = true;
                                        }
                                        Object[] matchSetArgs = MethodLookup.args(result,
                                                Boolean.valueOf(matched));
                                        Method matchSetter = MethodLookup.methodOf(3102151712756639960L, key);
                                        try {
                                            matchSetter.invoke(matchField, matchSetArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                }
                                Field describeField = resultClass.getDeclaredField(decodeString(282586920 - 5166, 282586920 + 288, (int) key));
                                Object[] describeArgs = MethodLookup.args(describeKey, listener);
                                Method describer = MethodLookup.methodOf(3102363257910973267L, key);
                                Object description;
                                try {
                                    description = describer.invoke(null, describeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] describeSetArgs = MethodLookup.args(result, description);
                                Method describeSetter = MethodLookup.methodOf(3102151712756639960L, key);
                                try {
                                    describeSetter.invoke(describeField, describeSetArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            Object[] recordArgs = MethodLookup.args(storage, listener, records, descriptions, dates, recordKey);
                            Method recordFiller = MethodLookup.methodOf(3103579390064327986L, key);
                            try {
                                recordFiller.invoke(null, recordArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Field stampField = resultClass.getDeclaredField(decodeString(282586920 - 5187, -282586920 - -5973, (int) key));
                        Object[] clockArgs = MethodLookup.args(clockKey);
                        Method clockGetter = MethodLookup.methodOf(2941744642018218218L, key);
                        Object clock;
                        try {
                            clock = clockGetter.invoke(null, clockArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] stampArgs = MethodLookup.args(stampKey);
                        Method stampGetter = MethodLookup.methodOf(2923435131358453097L, key);
                        Object stamp;
                        try {
                            stamp = stampGetter.invoke(clock, stampArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] stampValueArgs = MethodLookup.args(stampValueKey);
                        Method stampValueGetter = MethodLookup.methodOf(3101918341959150443L, key);
                        Object stampValue;
                        try {
                            stampValue = stampValueGetter.invoke(stamp, stampValueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] stampSetArgs = MethodLookup.args(result, stampValue);
                        Method stampSetter = MethodLookup.methodOf(3102151712756639960L, key);
                        try {
                            stampSetter.invoke(stampField, stampSetArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Iterator entryIterator = entries.iterator();
                    while (true) {
                        Object[] hasNextArgs = MethodLookup.noArgs();
                        Method hasNextMethod = MethodLookup.methodOf(2907021897855003732L, key);
                        boolean hasMore;
                        try {
                            hasMore = (Boolean) hasNextMethod.invoke(entryIterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        entriesDone: {
                            if (hasMore) {
                                Object[] nextArgs = MethodLookup.noArgs();
                                Method nextMethod = MethodLookup.methodOf(2905955902574840165L, key);
                                Object next;
                                try {
                                    next = nextMethod.invoke(entryIterator, nextArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                BuildInfoSource entry = (BuildInfoSource) next;
                                Object[] entryListenerArgs = MethodLookup.args(listenerKey);
                                Method entryListenerGetter = MethodLookup.methodOf(2916113577128369125L, key);
                                NotificationListener entryListener;
                                try {
                                    entryListener = (NotificationListener) entryListenerGetter.invoke(entry, entryListenerArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                entryRecord: {
                                    Throwable entryFault;
                                    try {
                                        if (marker != null) {
                                            break entriesDone;
                                        }
                                        try {
                                            if (entryListener != null) {
                                                Object[] entryStorageArgs = MethodLookup.args(storageKey);
                                                Method entryStorageGetter = MethodLookup.methodOf(2916313543601529421L,
                                                        key);
                                                Object entryStorage;
                                                try {
                                                    entryStorage = entryStorageGetter.invoke(entry, entryStorageArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                Object[] entryRecordArgs = MethodLookup.args(entryStorage, entryListener, records, descriptions,
                                                        dates, recordKey);
                                                Method entryRecordFiller = MethodLookup.methodOf(3103579390064327986L,
                                                        key);
                                                try {
                                                    entryRecordFiller.invoke(null, entryRecordArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            break entryRecord;
                                        } catch (Throwable thrown) {
                                            entryFault = thrown;
                                        }
                                    } catch (Throwable thrown) {
                                        try {
                                            throw passThrough(thrown);
                                        } catch (Throwable rethrown) {
                                            entryFault = rethrown;
                                        }
                                    }
                                    throw passThrough(entryFault);
                                }
                                if (marker == null) {
                                    continue;
                                }
                            }
                            Field descriptionsField;
                            Map descriptionsCopy;
                            descriptionsDone: {
                                HashMap descriptionsSource;
                                descriptionsCopyStep: {
                                    descriptionsCheck: {
                                        Throwable descriptionsFault;
                                        try {
                                            descriptionsField = resultClass.getDeclaredField(decodeString(282586920 - 5188, 282586920 - 23433,
                                                    (int) key));
                                            descriptionsSource = descriptions;
                                            if (marker != null) {
                                                break descriptionsCopyStep;
                                            }
                                            try {
                                                Object[] descriptionsEmptyArgs = MethodLookup.noArgs();
                                                Method descriptionsEmptyCheck = MethodLookup.methodOf(2909972056532471265L,
                                                        key);
                                                HashMap descriptionsView = descriptionsSource;
                                                boolean descriptionsEmpty;
                                                try {
                                                    descriptionsEmpty = (Boolean) descriptionsEmptyCheck.invoke(descriptionsView, descriptionsEmptyArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (descriptionsEmpty) {
                                                    Object[] descriptionsDefaultArgs = MethodLookup.noArgs();
                                                    Method descriptionsDefault = MethodLookup.methodOf(3103670181862992852L,
                                                            key);
                                                    try {
                                                        descriptionsCopy = (Map) descriptionsDefault.invoke(null, descriptionsDefaultArgs);
                                                        break descriptionsDone;
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                }
                                                break descriptionsCheck;
                                            } catch (Throwable thrown) {
                                                descriptionsFault = thrown;
                                            }
                                        } catch (Throwable thrown) {
                                            try {
                                                throw passThrough(thrown);
                                            } catch (Throwable rethrown) {
                                                descriptionsFault = rethrown;
                                            }
                                        }
                                        throw passThrough(descriptionsFault);
                                    }
                                    descriptionsSource = descriptions;
                                }
                                Object[] descriptionsCopyArgs = MethodLookup.args(descriptionsSource);
                                Method descriptionsCopier = MethodLookup.methodOf(3102941988902966555L, key);
                                try {
                                    descriptionsCopy = (Map) descriptionsCopier.invoke(null, descriptionsCopyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            Object[] descriptionsSetArgs = MethodLookup.args(result, descriptionsCopy);
                            Method descriptionsSetter = MethodLookup.methodOf(3102151712756639960L, key);
                            try {
                                descriptionsSetter.invoke(descriptionsField, descriptionsSetArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Field datesField;
                        Map datesCopy;
                        datesDone: {
                            HashMap datesSource;
                            datesCopyStep: {
                                datesCheck: {
                                    Throwable datesFault;
                                    try {
                                        datesField = resultClass.getDeclaredField(decodeString(282586920 - 5185, -282586920 - -23459,
                                                (int) key));
                                        datesSource = dates;
                                        if (marker != null) {
                                            break datesCopyStep;
                                        }
                                        try {
                                            Object[] datesEmptyArgs = MethodLookup.noArgs();
                                            Method datesEmptyCheck = MethodLookup.methodOf(2909972056532471265L, key);
                                            HashMap datesView = datesSource;
                                            boolean datesEmpty;
                                            try {
                                                datesEmpty = (Boolean) datesEmptyCheck.invoke(datesView, datesEmptyArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (datesEmpty) {
                                                Object[] datesDefaultArgs = MethodLookup.noArgs();
                                                Method datesDefault = MethodLookup.methodOf(3103670181862992852L,
                                                        key);
                                                try {
                                                    datesCopy = (Map) datesDefault.invoke(null, datesDefaultArgs);
                                                    break datesDone;
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            break datesCheck;
                                        } catch (Throwable thrown) {
                                            datesFault = thrown;
                                        }
                                    } catch (Throwable thrown) {
                                        try {
                                            throw passThrough(thrown);
                                        } catch (Throwable rethrown) {
                                            datesFault = rethrown;
                                        }
                                    }
                                    throw passThrough(datesFault);
                                }
                                datesSource = dates;
                            }
                            Object[] datesCopyArgs = MethodLookup.args(datesSource);
                            Method datesCopier = MethodLookup.methodOf(3102941988902966555L, key);
                            try {
                                datesCopy = (Map) datesCopier.invoke(null, datesCopyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Field recordsField;
                        Map recordsCopy;
                        recordsDone: {
                            HashMap recordsSource;
                            recordsCopyStep: {
                                recordsCheck: {
                                    Throwable recordsFault;
                                    try {
                                        Object[] datesSetArgs = MethodLookup.args(result, datesCopy);
                                        Method datesSetter = MethodLookup.methodOf(3102151712756639960L, key);
                                        try {
                                            datesSetter.invoke(datesField, datesSetArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        recordsField = resultClass.getDeclaredField(decodeString(282586920 - 5186, 282586920 + 4020,
                                                (int) key));
                                        recordsSource = records;
                                        if (marker != null) {
                                            break recordsCopyStep;
                                        }
                                        try {
                                            Object[] recordsEmptyArgs = MethodLookup.noArgs();
                                            Method recordsEmptyCheck = MethodLookup.methodOf(2909972056532471265L, key);
                                            HashMap recordsView = recordsSource;
                                            boolean recordsEmpty;
                                            try {
                                                recordsEmpty = (Boolean) recordsEmptyCheck.invoke(recordsView, recordsEmptyArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (recordsEmpty) {
                                                Object[] recordsDefaultArgs = MethodLookup.noArgs();
                                                Method recordsDefault = MethodLookup.methodOf(3103670181862992852L,
                                                        key);
                                                try {
                                                    recordsCopy = (Map) recordsDefault.invoke(null, recordsDefaultArgs);
                                                    break recordsDone;
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            break recordsCheck;
                                        } catch (Throwable thrown) {
                                            recordsFault = thrown;
                                        }
                                    } catch (Throwable thrown) {
                                        try {
                                            throw passThrough(thrown);
                                        } catch (Throwable rethrown) {
                                            recordsFault = rethrown;
                                        }
                                    }
                                    throw passThrough(recordsFault);
                                }
                                recordsSource = records;
                            }
                            Object[] recordsCopyArgs = MethodLookup.args(recordsSource);
                            Method recordsCopier = MethodLookup.methodOf(3102941988902966555L, key);
                            try {
                                recordsCopy = (Map) recordsCopier.invoke(null, recordsCopyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Object[] recordsSetArgs = MethodLookup.args(result, recordsCopy);
                        Method recordsSetter = MethodLookup.methodOf(3102151712756639960L, key);
                        try {
                            recordsSetter.invoke(recordsField, recordsSetArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Field tokenField = resultClass.getDeclaredField(decodeString(282586920 - 5191, -282586920 - -16008, (int) key));
                        Object[] tokenArgs = MethodLookup.args(tokenKey);
                        Method tokenComputer = MethodLookup.methodOf(3103720430936524158L, key);
                        Object token;
                        try {
                            token = tokenComputer.invoke(null, tokenArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] tokenSetArgs = MethodLookup.args(result, token);
                        Method tokenSetter = MethodLookup.methodOf(3102151712756639960L, key);
                        try {
                            tokenSetter.invoke(tokenField, tokenSetArgs);
                            break populate;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable failure) {
                    Method cleanup = resultClass.getDeclaredMethod(decodeString(282586920 - 5189, -282586920 - 972, (int) key), resultClass);
                    Object[] cleanupArgs = MethodLookup.args(null, new Object[]{});
                    Method cleanupInvoker = MethodLookup.methodOf(3102794813296299560L, key);
                    try {
                        cleanupInvoker.invoke(cleanup, cleanupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    throw failure;
                }
            }
            Method finish = resultClass.getDeclaredMethod(decodeString(282586920 - 5192, 282586920 - 12932, (int) key), resultClass);
            Object[] finishArgs = MethodLookup.args(null, new Object[]{});
            Method finishInvoker = MethodLookup.methodOf(3102794813296299560L, key);
            try {
                finishInvoker.invoke(finish, finishArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            return null;
        }
    }

    private static String describeListener(long key, NotificationListener listener) {
        try {
            long holderKey = key ^ 0x664c63f40401L;
            int holderHigh = (int) (holderKey >>> 48);
            int holderMid = (int) (holderKey << 16 >>> 48);
            int holderLow = (int) (holderKey << 32 >>> 32);
            long collectorKey = key ^ 0x55275512f702L;
            long firstCheckKey = key ^ 0x733d28e985c9L;
            long secondCheckKey = key ^ 0x11cde0cfed74L;
            long thirdCheckKey = key ^ 0x703afc67ef59L;
            long fourthCheckKey = key ^ 0x31a4e551678cL;
            long fifthCheckKey = key ^ 0x44f20953e965L;
            String marker = FlowMarker.getMarker();
            DecodeException failure;
            special: {
                int selector;
                classify: {
                    DecodeException classifyFailure;
                    try {
                        selector = listener instanceof ListValue ? 1 : 0;
                        if (marker != null) {
                            break classify;
                        }
                        if (selector != 0) {
                            break special;
                        }
                    } catch (DecodeException thrown) {
                        try {
                            throw passThrough(thrown);
                        } catch (DecodeException rethrown) {
                            classifyFailure = rethrown;
                            throw passThrough(classifyFailure);
                        }
                    }
                    try {
                        selector = listener instanceof ValueHolder ? 1 : 0;
                        break classify;
                    } catch (DecodeException thrown) {
                        classifyFailure = thrown;
                    }
                    throw passThrough(classifyFailure);
                }
                resolved: {
                    notHolder: {
                        try {
                            if (marker != null) {
                                break resolved;
                            }
                            if (selector == 0) {
                                break notHolder;
                            }
                        } catch (DecodeException thrown) {
                            throw passThrough(thrown);
                        }
                        ValueHolder holder = (ValueHolder) listener;
                        try {
                            Boolean expected = Boolean.TRUE;
                            Object[] holderArgs = MethodLookup.args((short) holderHigh, (short) holderMid, holderLow);
                            Method holderGetter = MethodLookup.methodOf(-3014762431928145725L, key);
                            Object holderSource;
                            try {
                                holderSource = holderGetter.invoke(holder, holderArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] collectArgs = MethodLookup.args(collectorKey, new ValueCollector());
                            Method collector = MethodLookup.methodOf(-3014735670834756594L, key);
                            Object collected;
                            try {
                                collected = collector.invoke(holderSource, collectArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            selector = expected.equals(collected) ? 1 : 0;
                            if (key <= 0L || marker != null) {
                                break resolved;
                            }
                            if (selector != 0) {
                                break special;
                            }
                        } catch (DecodeException thrown) {
                            try {
                                throw passThrough(thrown);
                            } catch (DecodeException rethrown) {
                                failure = rethrown;
                                throw passThrough(failure);
                            }
                        }
                    }
                    selector = listener instanceof LicenseTicket ? 1 : 0;
                }
                String prefixValue;
                try {
                    if (key >= 0L) {
                        if (selector == 0) {
                            prefixValue = "";
                        } else {
                            selector = -265941030 + -(char) -5346;
                            prefixValue = decodeString(selector, -265941030 + -(char) -21789, (int) key);
                        }
                    } else {
                        prefixValue = decodeString(selector, -265941030 + -(char) -21789, (int) key);
                    }
                } catch (DecodeException thrown) {
                    throw passThrough(thrown);
                }
                String prefix = prefixValue;
                String suffixValue;
                suffixChosen: {
                    DecodeException stateFailure;
                    DecodeException stateRethrown;
                    checkFailed: {
                        int state;
                        String stateMarker;
                        firstDone: {
                            secondQueried: {
                                firstFalse: {
                                    DecodeException firstFailure;
                                    try {
                                        Object[] firstArgs = MethodLookup.args(firstCheckKey);
                                        Method firstQuery = MethodLookup.methodOf(-3079956720382253673L, key);
                                        try {
                                            state = ((Boolean) firstQuery.invoke(listener, firstArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        stateMarker = marker;
                                        if (key < 0L) {
                                            break firstDone;
                                        }
                                        if (stateMarker != null) {
                                            break secondQueried;
                                        }
                                        if (state == 0) {
                                            break firstFalse;
                                        }
                                    } catch (DecodeException thrown) {
                                        try {
                                            throw passThrough(thrown);
                                        } catch (DecodeException rethrown) {
                                            firstFailure = rethrown;
                                            throw passThrough(firstFailure);
                                        }
                                    }
                                    try {
                                        suffixValue = decodeString(-265941030 + -(char) -5347, 265941030 + (char) -22645, (int) key);
                                        break suffixChosen;
                                    } catch (DecodeException thrown) {
                                        firstFailure = thrown;
                                    }
                                    throw passThrough(firstFailure);
                                }
                                Object[] secondArgs = MethodLookup.args(secondCheckKey);
                                Method secondQuery = MethodLookup.methodOf(-3079874499641975242L, key);
                                try {
                                    state = ((Boolean) secondQuery.invoke(listener, secondArgs)).booleanValue() ? 1 : 0;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            try {
                                stateMarker = marker;
                            } catch (DecodeException thrown) {
                                stateFailure = thrown;
                                break checkFailed;
                            }
                        }
                        DecodeException laterFailure;
                        DecodeException laterRethrown;
                        secondFailed: {
                            secondDone: {
                                thirdQueried: {
                                    secondFalse: {
                                        try {
                                            if (key < 0L) {
                                                break secondDone;
                                            }
                                            if (stateMarker != null) {
                                                break thirdQueried;
                                            }
                                            if (state == 0) {
                                                break secondFalse;
                                            }
                                        } catch (DecodeException thrown) {
                                            stateFailure = thrown;
                                            break checkFailed;
                                        }
                                        try {
                                            suffixValue = decodeString(-265941030 + -(char) -5348, -265941030 + -(char) -16144, (int) key);
                                            break suffixChosen;
                                        } catch (DecodeException thrown) {
                                            stateRethrown = thrown;
                                            throw passThrough(stateRethrown);
                                        }
                                    }
                                    Object[] thirdArgs = MethodLookup.args(thirdCheckKey);
                                    Method thirdQuery = MethodLookup.methodOf(-3080448062448112408L, key);
                                    try {
                                        state = ((Boolean) thirdQuery.invoke(listener, thirdArgs)).booleanValue() ? 1 : 0;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                try {
                                    stateMarker = marker;
                                } catch (DecodeException thrown) {
                                    laterFailure = thrown;
                                    break secondFailed;
                                }
                            }
                            lastChosen: {
                                DecodeException lastFailure;
                                DecodeException lastRethrown;
                                thirdFailed: {
                                    thirdDone: {
                                        fourthQueried: {
                                            thirdFalse: {
                                                try {
                                                    if (key <= 0L) {
                                                        break thirdDone;
                                                    }
                                                    if (stateMarker != null) {
                                                        break fourthQueried;
                                                    }
                                                    if (state == 0) {
                                                        break thirdFalse;
                                                    }
                                                } catch (DecodeException thrown) {
                                                    laterFailure = thrown;
                                                    break secondFailed;
                                                }
                                                try {
                                                    suffixValue = decodeString(-265941030 + -(char) -5349, 265941030 + (char) -13581,
                                                            (int) key);
                                                    break suffixChosen;
                                                } catch (DecodeException thrown) {
                                                    laterRethrown = thrown;
                                                    throw passThrough(laterRethrown);
                                                }
                                            }
                                            Object[] fourthArgs = MethodLookup.args(fourthCheckKey);
                                            Method fourthQuery = MethodLookup.methodOf(-3080322726545682748L, key);
                                            try {
                                                state = ((Boolean) fourthQuery.invoke(listener, fourthArgs)).booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                        try {
                                            if (key < 0L) {
                                                break lastChosen;
                                            }
                                            stateMarker = marker;
                                        } catch (DecodeException thrown) {
                                            lastFailure = thrown;
                                            break thirdFailed;
                                        }
                                    }
                                    fourthFalse: {
                                        try {
                                            if (stateMarker != null) {
                                                break lastChosen;
                                            }
                                            if (state == 0) {
                                                break fourthFalse;
                                            }
                                        } catch (DecodeException thrown) {
                                            lastFailure = thrown;
                                            break thirdFailed;
                                        }
                                        try {
                                            suffixValue = decodeString(-265941030 + -(char) -5342, 265941030 + (char) -1157, (int) key);
                                            break suffixChosen;
                                        } catch (DecodeException thrown) {
                                            lastRethrown = thrown;
                                            throw passThrough(lastRethrown);
                                        }
                                    }
                                    Object[] fifthArgs = MethodLookup.args(fifthCheckKey);
                                    Method fifthQuery = MethodLookup.methodOf(-3080258128389125677L, key);
                                    try {
                                        state = ((Boolean) fifthQuery.invoke(listener, fifthArgs)).booleanValue() ? 1 : 0;
                                        break lastChosen;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                try {
                                    throw passThrough(lastFailure);
                                } catch (DecodeException thrown) {
                                    lastRethrown = thrown;
                                }
                                throw passThrough(lastRethrown);
                            }
                            try {
                                if (key > 0L) {
                                    if (state != 0) {
                                        suffixValue = decodeString(-265941030 + -(char) -5343, 265941030 + (char) -15663, (int) key);
                                        break suffixChosen;
                                    }
                                    state = -265941030 + -(char) -5344;
                                }
                            } catch (DecodeException thrown) {
                                throw passThrough(thrown);
                            }
                            suffixValue = decodeString(state, -265941030 + -(char) -7182, (int) key);
                            break suffixChosen;
                        }
                        try {
                            throw passThrough(laterFailure);
                        } catch (DecodeException thrown) {
                            laterRethrown = thrown;
                        }
                        throw passThrough(laterRethrown);
                    }
                    try {
                        throw passThrough(stateFailure);
                    } catch (DecodeException thrown) {
                        stateRethrown = thrown;
                    }
                    throw passThrough(stateRethrown);
                }
                String suffix = suffixValue;
                return prefix + suffix;
            }
            try {
                return decodeString(-265941030 + -(char) -5337, 265941030 + (char) -23359, (int) key);
            } catch (DecodeException thrown) {
                failure = thrown;
            }
            throw passThrough(failure);
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    // Creates a record for the storage entry and registers it, its description and its date under the entry id.
    private static void fillRecord(FileStorage storage, NotificationListener listener, Map records, Map descriptions,
            Map dates, long key) throws ReflectiveOperationException {
        try {
            long idKey = key ^ 0x5190b70be3c2L;
            int idHigh = (int) (idKey >>> 48);
            int idMid = (int) (idKey << 16 >>> 48);
            int idLow = (int) (idKey << 32 >>> 32);
            long describeKey = key ^ 0x43cf5a122bedL;
            long dateKey = key ^ 0x1f2ce37522f7L;
            long flagKey = key ^ 0x20536200e4c2L;
            String marker = FlowMarker.getMarker();
            Object[] idArgs = MethodLookup.args((short) idHigh, (short) idMid, idLow);
            Method idGetter = MethodLookup.methodOf(-2336909109482964371L, key);
            String idValue;
            try {
                idValue = (String) idGetter.invoke(storage, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String id = idValue;
            Object[] describeArgs = MethodLookup.args(storage, listener, describeKey);
            Method describer = MethodLookup.methodOf(-2525303716343397000L, key);
            String descriptionValue;
            try {
                descriptionValue = (String) describer.invoke(null, describeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String description = descriptionValue;
            Object[] dateArgs = MethodLookup.args(dateKey);
            Method dateGetter = MethodLookup.methodOf(-2528754389633307497L, key);
            Date dateValue;
            try {
                dateValue = (Date) dateGetter.invoke(listener, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date date = dateValue;
            Class recordClass = Class.forName(decodeString(1927908630 + (char) -24585, -1927908630 + -(char) -31879, (int) key));
            String markerCopy = marker;
            Constructor constructor = recordClass.getDeclaredConstructor();
            Object[] constructorArgs = MethodLookup.args(new Object[0]);
            Method newInstance = MethodLookup.methodOf(-2527810688578522739L, key);
            Object record;
            try {
                record = (Object) newInstance.invoke(constructor, constructorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            stored: {
                ReflectiveOperationException failure;
                try {
                    Field idField = recordClass.getDeclaredField(decodeString(1927908630 + (char) -24548, 1927908630 + (char) -14616,
                            (int) key));
                    Object[] idSetArgs = MethodLookup.args(record, id);
                    Method idSetter = MethodLookup.methodOf(-2528179633715192001L, key);
                    try {
                        idSetter.invoke(idField, idSetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Field descriptionField = recordClass.getDeclaredField(decodeString(1927908630 + (char) -24547, -1927908630 - 30603,
                            (int) key));
                    Object[] descriptionSetArgs = MethodLookup.args(record, description);
                    Method descriptionSetter = MethodLookup.methodOf(-2528179633715192001L, key);
                    try {
                        descriptionSetter.invoke(descriptionField, descriptionSetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Field dateField = recordClass.getDeclaredField(decodeString(1927908630 + (char) -24573, 1927908630 + (char) -4918,
                            (int) key));
                    Object[] dateSetArgs = MethodLookup.args(record, date);
                    Method dateSetter = MethodLookup.methodOf(-2528179633715192001L, key);
                    try {
                        dateSetter.invoke(dateField, dateSetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Field flagField = recordClass.getDeclaredField(decodeString(1927908630 + (char) -24550, 1927908630 + (char) -20732,
                            (int) key));
                    Object[] flagArgs = MethodLookup.args(flagKey);
                    Method flagGetter = MethodLookup.methodOf(-2525349599120369792L, key);
                    boolean flag;
                    try {
                        flag = (Boolean) flagGetter.invoke(listener, flagArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] flagSetArgs = MethodLookup.args(record, Boolean.valueOf(flag));
                    Method flagSetter = MethodLookup.methodOf(-2528179633715192001L, key);
                    try {
                        flagSetter.invoke(flagField, flagSetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] recordPutArgs = MethodLookup.args(id, record);
                    Method recordPut = MethodLookup.methodOf(-2327263511123903823L, key);
                    try {
                        recordPut.invoke(records, recordPutArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (markerCopy != null || description == null) {
                        break stored;
                    }
                } catch (ReflectiveOperationException thrown) {
                    try {
                        throw passThrough(thrown);
                    } catch (ReflectiveOperationException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                    }
                }
                try {
                    Object[] descriptionPutArgs = MethodLookup.args(id, description);
                    Method descriptionPut = MethodLookup.methodOf(-2327263511123903823L, key);
                    try {
                        Object previous = (Object) descriptionPut.invoke(descriptions, descriptionPutArgs);
                        break stored;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (ReflectiveOperationException thrown) {
                    failure = thrown;
                }
                throw passThrough(failure);
            }
            try {
                try {
                    if (false) {
                        throw (ReflectiveOperationException) null;
                    }
                    if (markerCopy != null || date == null) {
                        return;
                    }
                } catch (ReflectiveOperationException thrown) {
                    throw passThrough(thrown);
                }
                Object[] datePutArgs = MethodLookup.args(id, date);
                Method datePut = MethodLookup.methodOf(-2327263511123903823L, key);
                try {
                    Object previous = (Object) datePut.invoke(dates, datePutArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (ReflectiveOperationException thrown) {
                throw passThrough(thrown);
            }
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    private static String formatValue(FileStorage storage, Object value, long key) {
        try {
            long componentKey = key ^ 0x141dbb29265aL;
            int componentHigh = (int) (componentKey >>> 48);
            int componentMid = (int) (componentKey << 16 >>> 48);
            int componentLow = (int) (componentKey << 32 >>> 32);
            long lookupKey = key ^ 0x27768dcfd559L;
            long nameKey = key ^ 0x750730409e05L;
            long detailKey = key ^ 0x36be6eeaefc9L;
            long holderKey = key ^ 0x141dbb29265aL;
            int holderHigh = (int) (holderKey >>> 48);
            int holderMid = (int) (holderKey << 16 >>> 48);
            int holderLow = (int) (holderKey << 32 >>> 32);
            long ticketTextKey = key ^ 0x7ae2737c4d4cL;
            long storageKey = key ^ 0x125fed19c82fL;
            int storageHigh = (int) (storageKey >>> 48);
            int storageMid = (int) (storageKey << 16 >>> 48);
            int storageLow = (int) (storageKey << 32 >>> 32);
            long formatKey = key ^ 0x78477a5b4966L;
            long ticketFlagKey = key ^ 0x520c63c2b6f8L;
            long ticketDetailKey = key ^ 0x2435c7d67fa1L;
            long dateKey = key ^ 0x5ce3b967091aL;
            String marker = FlowMarker.getMarker();
            boolean matches;
            typed: {
                Object candidate;
                DecodeException typeFailure;
                componentDone: {
                    notComponent: {
                        try {
                            matches = value instanceof ComponentHolder;
                            if (marker != null) {
                                break typed;
                            }
                            if (!matches) {
                                break notComponent;
                            }
                        } catch (DecodeException thrown) {
                            throw passThrough(thrown);
                        }
                        ComponentHolder component = (ComponentHolder) value;
                        Object[] componentArgs = MethodLookup.args((short) componentHigh, (short) componentMid, componentLow);
                        Method componentGetter = MethodLookup.methodOf(-641114518672473165L, key);
                        Object componentSource;
                        try {
                            componentSource = componentGetter.invoke(component, componentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] lookupArgs = MethodLookup.args(lookupKey, new ValueFactory());
                        Method lookup = MethodLookup.methodOf(-832335041572952491L, key);
                        Object found;
                        try {
                            found = (Object) lookup.invoke(componentSource, lookupArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        try {
                            if (key >= 0L && found != null) {
                                Object[] nameArgs = MethodLookup.args(nameKey);
                                Method nameGetter = MethodLookup.methodOf(-641331593908346601L, key);
                                String name;
                                try {
                                    name = (String) nameGetter.invoke(component, nameArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                String text = String.valueOf(found);
                                return decodeString(687331080 + 12244, -687331080 + -(char) -24395, (int) key) + name + "" + text;
                            }
                        } catch (DecodeException thrown) {
                            throw passThrough(thrown);
                        }
                        try {
                            candidate = marker;
                            if (key <= 0L) {
                                break componentDone;
                            }
                            if (candidate == null) {
                                return null;
                            }
                        } catch (DecodeException thrown) {
                            typeFailure = thrown;
                            throw passThrough(typeFailure);
                        }
                    }
                    try {
                        candidate = value;
                    } catch (DecodeException thrown) {
                        typeFailure = thrown;
                        throw passThrough(typeFailure);
                    }
                }
                try {
                    matches = candidate instanceof TypedEntry;
                    break typed;
                } catch (DecodeException thrown) {
                    typeFailure = thrown;
                }
                throw passThrough(typeFailure);
            }
            String flowMarker;
            DecodeException failure;
            entryStage: {
                entryDone: {
                    notEntry: {
                        try {
                            flowMarker = marker;
                            if (key <= 0L) {
                                break entryStage;
                            }
                            if (flowMarker != null) {
                                break entryDone;
                            }
                            if (!matches) {
                                break notEntry;
                            }
                        } catch (DecodeException thrown) {
                            throw passThrough(thrown);
                        }
                        TypedEntry entry = (TypedEntry) value;
                        Object[] entryNameArgs = MethodLookup.args(nameKey);
                        Method entryNameGetter = MethodLookup.methodOf(-641331593908346601L, key);
                        String entryName;
                        try {
                            entryName = (String) entryNameGetter.invoke(entry, entryNameArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] entryDetailArgs = MethodLookup.args(detailKey);
                        Method entryDetailGetter = MethodLookup.methodOf(-641163612230990437L, key);
                        String entryDetail;
                        try {
                            entryDetail = (String) entryDetailGetter.invoke(entry, entryDetailArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        return decodeString(687331080 + 12243, 687331080 + (char) -24509, (int) key) + entryName + "" + entryDetail;
                    }
                    matches = value instanceof ValueHolder;
                }
                try {
                    flowMarker = marker;
                } catch (DecodeException thrown) {
                    failure = thrown;
                    throw passThrough(failure);
                }
            }
            DecodeException checkFailure;
            holderStage: {
                holderDone: {
                    Object holderCandidate;
                    DecodeException holderFailure;
                    holderSkipped: {
                        notHolder: {
                            try {
                                if (key <= 0L) {
                                    break holderStage;
                                }
                                if (flowMarker != null) {
                                    break holderDone;
                                }
                                if (!matches) {
                                    break notHolder;
                                }
                            } catch (DecodeException thrown) {
                                failure = thrown;
                                throw passThrough(failure);
                            }
                            ValueHolder holder = (ValueHolder) value;
                            Object[] holderArgs = MethodLookup.args((short) holderHigh, (short) holderMid, holderLow);
                            Method holderGetter = MethodLookup.methodOf(-832572352181581160L, key);
                            Object holderSource;
                            try {
                                holderSource = holderGetter.invoke(holder, holderArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] holderLookupArgs = MethodLookup.args(lookupKey, new DescriptorBuilder());
                            Method holderLookup = MethodLookup.methodOf(-832335041572952491L, key);
                            Object holderFound;
                            try {
                                holderFound = (Object) holderLookup.invoke(holderSource, holderLookupArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object holderResult;
                            found: {
                                try {
                                    holderResult = holderFound;
                                    if (marker != null) {
                                        break found;
                                    }
                                    if (holderResult != null) {
                                        holderResult = holderFound;
                                        break found;
                                    }
                                } catch (DecodeException thrown) {
                                    throw passThrough(thrown);
                                }
                                try {
                                    holderCandidate = marker;
                                    if (key > 0L) {
                                        if (holderCandidate != null) {
                                            break notHolder;
                                        }
                                        return null;
                                    }
                                    break holderSkipped;
                                } catch (DecodeException thrown) {
                                    holderFailure = thrown;
                                    throw passThrough(holderFailure);
                                }
                            }
                            String holderText = String.valueOf(holderResult);
                            return decodeString(687331080 + 12242, 687331080 + 30754, (int) key) + holderText;
                        }
                        try {
                            holderCandidate = value;
                        } catch (DecodeException thrown) {
                            holderFailure = thrown;
                            throw passThrough(holderFailure);
                        }
                    }
                    try {
                        matches = holderCandidate instanceof LicenseTicket;
                        break holderDone;
                    } catch (DecodeException thrown) {
                        holderFailure = thrown;
                    }
                    throw passThrough(holderFailure);
                }
                try {
                    flowMarker = marker;
                } catch (DecodeException thrown) {
                    checkFailure = thrown;
                    throw passThrough(checkFailure);
                }
            }
            Object current;
            InvocationTargetException invocationFailure;
            dateReady: {
                listCandidate: {
                    listCheck: {
                        DecodeException ticketFailure;
                        DecodeException ticketRethrown;
                        ticketFailed: {
                            ticketDone: {
                                notTicket: {
                                    try {
                                        if (flowMarker != null) {
                                            break listCheck;
                                        }
                                        if (!matches) {
                                            break notTicket;
                                        }
                                    } catch (DecodeException thrown) {
                                        checkFailure = thrown;
                                        throw passThrough(checkFailure);
                                    }
                                    LicenseTicket ticket = (LicenseTicket) value;
                                    Object[] ticketTextArgs = MethodLookup.args(ticketTextKey);
                                    Method ticketTextGetter = MethodLookup.methodOf(-794040632378303925L, key);
                                    String ticketText;
                                    try {
                                        ticketText = (String) ticketTextGetter.invoke(ticket, ticketTextArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    noText: {
                                        DecodeException textFailure;
                                        try {
                                            String textCopy = ticketText;
                                            if (marker != null) {
                                                return textCopy;
                                            }
                                            if (textCopy == null) {
                                                break noText;
                                            }
                                        } catch (DecodeException thrown) {
                                            try {
                                                throw passThrough(thrown);
                                            } catch (DecodeException rethrown) {
                                                textFailure = rethrown;
                                                throw passThrough(textFailure);
                                            }
                                        }
                                        try {
                                            Object[] storageArgs = MethodLookup.args((short) storageHigh, (short) storageMid,
                                                    storageLow);
                                            Method storageGetter = MethodLookup.methodOf(-829539446520639104L, key);
                                            Object storageSource;
                                            try {
                                                storageSource = storageGetter.invoke(storage, storageArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Object[] formatArgs = MethodLookup.args(storageSource, formatKey);
                                            Method formatter = MethodLookup.methodOf(-641210656275030646L, key);
                                            String formatted;
                                            try {
                                                formatted = (String) formatter.invoke(null, formatArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            return decodeString(687331080 + 12241, 687331080 + 24105, (int) key) + formatted + "" + ticketText;
                                        } catch (DecodeException thrown) {
                                            textFailure = thrown;
                                        }
                                        throw passThrough(textFailure);
                                    }
                                    flagSet: {
                                        boolean ticketFlag;
                                        String blank;
                                        flagKnown: {
                                            DecodeException flagFailure;
                                            DecodeException flagRethrown;
                                            flagFailed: {
                                                try {
                                                    Object[] ticketFlagArgs = MethodLookup.args(ticketFlagKey);
                                                    Method ticketFlagGetter = MethodLookup.methodOf(-820653136459205571L,
                                                            key);
                                                    try {
                                                        ticketFlag = (Boolean) ticketFlagGetter.invoke(ticket, ticketFlagArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    if (marker != null) {
                                                        break flagKnown;
                                                    }
                                                    if (ticketFlag) {
                                                        break flagSet;
                                                    }
                                                } catch (DecodeException thrown) {
                                                    try {
                                                        throw passThrough(thrown);
                                                    } catch (DecodeException rethrown) {
                                                        flagFailure = rethrown;
                                                        break flagFailed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        blank = "";
                                                        if (marker != null) {
                                                            return blank;
                                                        }
                                                    } catch (DecodeException thrown) {
                                                        flagFailure = thrown;
                                                        break flagFailed;
                                                    }
                                                    Object[] ticketDetailArgs = MethodLookup.args(ticketDetailKey);
                                                    Method ticketDetailGetter = MethodLookup.methodOf(-793872364032683087L,
                                                            key);
                                                    String ticketDetail;
                                                    try {
                                                        ticketDetail = (String) ticketDetailGetter.invoke(ticket, ticketDetailArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    ticketFlag = blank.equals(ticketDetail);
                                                    break flagKnown;
                                                } catch (DecodeException thrown) {
                                                    flagRethrown = thrown;
                                                    throw passThrough(flagRethrown);
                                                }
                                            }
                                            try {
                                                throw passThrough(flagFailure);
                                            } catch (DecodeException thrown) {
                                                flagRethrown = thrown;
                                            }
                                            throw passThrough(flagRethrown);
                                        }
                                        if (ticketFlag) {
                                            blank = "";
                                            return blank;
                                        }
                                    }
                                    try {
                                        current = marker;
                                        if (key <= 0L) {
                                            break ticketDone;
                                        }
                                        if (current == null) {
                                            return null;
                                        }
                                    } catch (DecodeException thrown) {
                                        ticketFailure = thrown;
                                        break ticketFailed;
                                    }
                                }
                                try {
                                    try {
                                        current = value;
                                    } catch (DecodeException thrown) {
                                        ticketFailure = thrown;
                                        break ticketFailed;
                                    }
                                } catch (DecodeException thrown) {
                                    ticketRethrown = thrown;
                                    throw passThrough(ticketRethrown);
                                }
                            }
                            try {
                                try {
                                    if (key < 0L) {
                                        break dateReady;
                                    }
                                    if (marker != null) {
                                        break listCandidate;
                                    }
                                } catch (DecodeException thrown) {
                                    ticketFailure = thrown;
                                    break ticketFailed;
                                }
                                matches = current instanceof ListValue;
                                break listCheck;
                            } catch (DecodeException thrown) {
                                ticketRethrown = thrown;
                                throw passThrough(ticketRethrown);
                            }
                        }
                        try {
                            throw passThrough(ticketFailure);
                        } catch (DecodeException thrown) {
                            ticketRethrown = thrown;
                        }
                        throw passThrough(ticketRethrown);
                    }
                    if (!matches) {
                        return null;
                    }
                    current = value;
                }
                ListValue list = (ListValue) current;
                Object[] dateArgs = MethodLookup.args(dateKey);
                Method dateGetter = MethodLookup.methodOf(-640932010080245374L, key);
                try {
                    current = dateGetter.invoke(list, dateArgs);
                } catch (InvocationTargetException e) {
                    invocationFailure = e;
                    throw invocationFailure.getTargetException();
                }
            }
            Date dateValue;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                dateValue = (Date) current;
            } catch (InvocationTargetException e) {
                invocationFailure = e;
                throw invocationFailure.getTargetException();
            }
            Date date = dateValue;
            Object[] timeArgs = MethodLookup.noArgs();
            Method timeGetter = MethodLookup.methodOf(-832084075371928431L, key);
            long time;
            try {
                time = (Long) timeGetter.invoke(date, timeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return decodeString(687331080 + 12240, 687331080 + 12166, (int) key) + time;
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    // Derives flags from the JVM input arguments and a platform MBean call, then packs them with random bits into a hex string.
    private static String computeToken(long key) {
        try {
            String marker = FlowMarker.getMarker();
            int flags = 0;
            String flowMarker = marker;
            int probe;
            scan: {
                try {
                    String pathPrefix = decodeString(-449176890 - 25773, -449176890 - 17476, (int) key);
                    String optionPrefix = decodeString(-449176890 - 25774, 449176890 + 27886, (int) key);
                    List inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
                    Object[] iteratorArgs = MethodLookup.noArgs();
                    Method iteratorGetter = MethodLookup.methodOf(4940692462511270596L, key);
                    Iterator arguments;
                    try {
                        arguments = (Iterator) iteratorGetter.invoke(inputArguments, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    argumentLoop: while (true) {
                        Object[] hasNextArgs = MethodLookup.noArgs();
                        Method hasNextMethod = MethodLookup.methodOf(4941448261824381072L, key);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(arguments, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        argumentsDone: {
                            if (hasNext) {
                                Object[] nextArgs = MethodLookup.noArgs();
                                Method nextMethod = MethodLookup.methodOf(4940549395667101089L, key);
                                Object next;
                                try {
                                    next = nextMethod.invoke(arguments, nextArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                String argument = (String) next;
                                Throwable argumentFault;
                                argumentFailed: {
                                    String pathMarker;
                                    pathDone: {
                                        argumentDone: {
                                            String probeMarker;
                                            Throwable probeFault;
                                            optionCheck: {
                                                optionProbe: {
                                                    Throwable pathFault;
                                                    notPath: {
                                                        try {
                                                            probe = argument.startsWith(pathPrefix) ? 1 : 0;
                                                            probeMarker = flowMarker;
                                                            if (key > 0L) {
                                                                if (probeMarker != null) {
                                                                    break scan;
                                                                }
                                                                try {
                                                                    probeMarker = flowMarker;
                                                                } catch (Throwable thrown) {
                                                                    argumentFault = thrown;
                                                                    break argumentFailed;
                                                                }
                                                            }
                                                            try {
                                                                if (key < 0L) {
                                                                    break optionCheck;
                                                                }
                                                                if (probeMarker != null) {
                                                                    break optionProbe;
                                                                }
                                                                if (probe == 0) {
                                                                    break notPath;
                                                                }
                                                            } catch (Throwable thrown) {
                                                                argumentFault = thrown;
                                                                break argumentFailed;
                                                            }
                                                        } catch (Throwable thrown) {
                                                            try {
                                                                throw passThrough(thrown);
                                                            } catch (Throwable rethrown) {
                                                                argumentFault = rethrown;
                                                                break argumentFailed;
                                                            }
                                                        }
                                                        argument = argument.substring(pathPrefix.length());
                                                        int separator = argument.indexOf(61);
                                                        String location;
                                                        try {
                                                            location = separator > 0 ? argument.substring(0, separator) : argument;
                                                        } catch (Throwable thrown) {
                                                            throw passThrough(thrown);
                                                        }
                                                        Path path = Path.of(location);
                                                        long nameHash = StringHash.buz(path.getFileName().toString());
                                                        long parentHashValue;
                                                        parentHashed: {
                                                            Path parent;
                                                            parentFound: {
                                                                Throwable parentFault;
                                                                try {
                                                                    parent = path;
                                                                    if (flowMarker != null) {
                                                                        break parentFound;
                                                                    }
                                                                    try {
                                                                        if (parent.getNameCount() > 1) {
                                                                            parent = path.getName(path.getNameCount() - 2);
                                                                            break parentFound;
                                                                        }
                                                                        parentHashValue = 0L;
                                                                        break parentHashed;
                                                                    } catch (Throwable thrown) {
                                                                        parentFault = thrown;
                                                                    }
                                                                } catch (Throwable thrown) {
                                                                    try {
                                                                        throw passThrough(thrown);
                                                                    } catch (Throwable rethrown) {
                                                                        parentFault = rethrown;
                                                                    }
                                                                }
                                                                throw passThrough(parentFault);
                                                            }
                                                            parentHashValue = StringHash.buz(parent.toString());
                                                        }
                                                        long parentHash = parentHashValue;
                                                        hashesDone: {
                                                            hashesChecked: {
                                                                Throwable hashFault;
                                                                hashFailed: {
                                                                    Throwable parentCompareFault;
                                                                    parentFailed: {
                                                                        Throwable nameFault;
                                                                        nameFailed: {
                                                                            Throwable compareFault;
                                                                            compareFailed: {
                                                                                int comparison;
                                                                                String compareMarker;
                                                                                nameCompared: {
                                                                                    parentCompare: {
                                                                                        Throwable mismatchFault;
                                                                                        nameMismatch: {
                                                                                            try {
                                                                                                comparison = nameHash < 7766003079132601499L ? -1
                                                                                                        : nameHash == 7766003079132601499L ? 0 : 1;
                                                                                                compareMarker = flowMarker;
                                                                                                if (key <= 0L) {
                                                                                                    break nameCompared;
                                                                                                }
                                                                                                if (compareMarker != null) {
                                                                                                    break parentCompare;
                                                                                                }
                                                                                                if (comparison != 0) {
                                                                                                    break nameMismatch;
                                                                                                }
                                                                                            } catch (Throwable thrown) {
                                                                                                throw passThrough(thrown);
                                                                                            }
                                                                                            flags |= 1;
                                                                                            try {
                                                                                                pathMarker = flowMarker;
                                                                                                if (key <= 0L) {
                                                                                                    break hashesDone;
                                                                                                }
                                                                                                if (pathMarker == null) {
                                                                                                    break hashesChecked;
                                                                                                }
                                                                                            } catch (Throwable thrown) {
                                                                                                mismatchFault = thrown;
                                                                                                throw passThrough(mismatchFault);
                                                                                            }
                                                                                        }
                                                                                        try {
                                                                                            comparison = parentHash < -7712552299022364911L ? -1
                                                                                                    : parentHash == -7712552299022364911L ? 0 : 1;
                                                                                            break parentCompare;
                                                                                        } catch (Throwable thrown) {
                                                                                            mismatchFault = thrown;
                                                                                        }
                                                                                        throw passThrough(mismatchFault);
                                                                                    }
                                                                                    try {
                                                                                        compareMarker = flowMarker;
                                                                                    } catch (Throwable thrown) {
                                                                                        compareFault = thrown;
                                                                                        break compareFailed;
                                                                                    }
                                                                                }
                                                                                alternateDone: {
                                                                                    try {
                                                                                        if (compareMarker != null) {
                                                                                            break alternateDone;
                                                                                        }
                                                                                        try {
                                                                                            if (comparison != 0) {
                                                                                                try {
                                                                                                    comparison = nameHash < 8824184663884849830L ? -1
                                                                                                            : nameHash == 8824184663884849830L ? 0 : 1;
                                                                                                    if (flowMarker != null) {
                                                                                                        break alternateDone;
                                                                                                    }
                                                                                                    try {
                                                                                                        if (comparison != 0) {
                                                                                                            break hashesChecked;
                                                                                                        }
                                                                                                    } catch (Throwable thrown) {
                                                                                                        hashFault = thrown;
                                                                                                        break hashFailed;
                                                                                                    }
                                                                                                } catch (Throwable thrown) {
                                                                                                    parentCompareFault = thrown;
                                                                                                    break parentFailed;
                                                                                                }
                                                                                            }
                                                                                        } catch (Throwable thrown) {
                                                                                            nameFault = thrown;
                                                                                            break nameFailed;
                                                                                        }
                                                                                    } catch (Throwable thrown) {
                                                                                        compareFault = thrown;
                                                                                        break compareFailed;
                                                                                    }
                                                                                    try {
                                                                                        comparison = flags | 2;
                                                                                    } catch (Throwable thrown) {
                                                                                        hashFault = thrown;
                                                                                        break hashFailed;
                                                                                    }
                                                                                }
                                                                                flags = comparison;
                                                                                break hashesChecked;
                                                                            }
                                                                            try {
                                                                                throw passThrough(compareFault);
                                                                            } catch (Throwable thrown) {
                                                                                nameFault = thrown;
                                                                            }
                                                                        }
                                                                        try {
                                                                            throw passThrough(nameFault);
                                                                        } catch (Throwable thrown) {
                                                                            parentCompareFault = thrown;
                                                                        }
                                                                    }
                                                                    try {
                                                                        throw passThrough(parentCompareFault);
                                                                    } catch (Throwable thrown) {
                                                                        hashFault = thrown;
                                                                    }
                                                                }
                                                                throw passThrough(hashFault);
                                                            }
                                                            try {
                                                                pathMarker = flowMarker;
                                                            } catch (Throwable thrown) {
                                                                pathFault = thrown;
                                                                throw passThrough(pathFault);
                                                            }
                                                        }
                                                        try {
                                                            if (key <= 0L) {
                                                                break pathDone;
                                                            }
                                                            if (pathMarker == null) {
                                                                break argumentDone;
                                                            }
                                                        } catch (Throwable thrown) {
                                                            pathFault = thrown;
                                                            throw passThrough(pathFault);
                                                        }
                                                    }
                                                    try {
                                                        probe = argument.startsWith(optionPrefix) ? 1 : 0;
                                                        break optionProbe;
                                                    } catch (Throwable thrown) {
                                                        pathFault = thrown;
                                                    }
                                                    throw passThrough(pathFault);
                                                }
                                                try {
                                                    probeMarker = flowMarker;
                                                } catch (Throwable thrown) {
                                                    probeFault = thrown;
                                                    throw passThrough(probeFault);
                                                }
                                            }
                                            optionParsed: {
                                                try {
                                                    if (probeMarker != null) {
                                                        break optionParsed;
                                                    }
                                                    if (probe == 0) {
                                                        break argumentDone;
                                                    }
                                                } catch (Throwable thrown) {
                                                    probeFault = thrown;
                                                    throw passThrough(probeFault);
                                                }
                                                argument = argument.substring(optionPrefix.length());
                                                probe = argument.indexOf(61);
                                            }
                                            int valueSeparator = probe;
                                            long optionHash;
                                            try {
                                                optionHash = valueSeparator > 0 ? StringHash.buz(argument.substring(0, valueSeparator)) : 0L;
                                            } catch (Throwable thrown) {
                                                throw passThrough(thrown);
                                            }
                                            Throwable comparisonFault;
                                            optionFailed: {
                                                int optionComparison;
                                                optionMatched: {
                                                    Throwable optionCompareFault;
                                                    optionRethrow: {
                                                        Throwable optionFirstFault;
                                                        try {
                                                            optionComparison = optionHash < -7061151490744092909L ? -1
                                                                    : optionHash == -7061151490744092909L ? 0 : 1;
                                                            if (flowMarker != null) {
                                                                flags = optionComparison;
                                                                break argumentDone;
                                                            }
                                                            try {
                                                                if (optionComparison != 0) {
                                                                    try {
                                                                        optionComparison = optionHash < 1543996529466251082L ? -1
                                                                                : optionHash == 1543996529466251082L ? 0 : 1;
                                                                        if (flowMarker == null) {
                                                                            try {
                                                                                if (optionComparison == 0) {
                                                                                    break optionMatched;
                                                                                }
                                                                                break argumentDone;
                                                                            } catch (Throwable thrown) {
                                                                                comparisonFault = thrown;
                                                                                break optionFailed;
                                                                            }
                                                                        }
                                                                        flags = optionComparison;
                                                                        break argumentDone;
                                                                    } catch (Throwable thrown) {
                                                                        optionCompareFault = thrown;
                                                                        break optionRethrow;
                                                                    }
                                                                }
                                                                break optionMatched;
                                                            } catch (Throwable thrown) {
                                                                optionFirstFault = thrown;
                                                            }
                                                        } catch (Throwable thrown) {
                                                            try {
                                                                throw passThrough(thrown);
                                                            } catch (Throwable rethrown) {
                                                                optionFirstFault = rethrown;
                                                            }
                                                        }
                                                        try {
                                                            throw passThrough(optionFirstFault);
                                                        } catch (Throwable thrown) {
                                                            optionCompareFault = thrown;
                                                        }
                                                    }
                                                    try {
                                                        throw passThrough(optionCompareFault);
                                                    } catch (Throwable thrown) {
                                                        comparisonFault = thrown;
                                                        break optionFailed;
                                                    }
                                                }
                                                try {
                                                    optionComparison = flags | 4;
                                                    flags = optionComparison;
                                                    break argumentDone;
                                                } catch (Throwable thrown) {
                                                    comparisonFault = thrown;
                                                }
                                            }
                                            throw passThrough(comparisonFault);
                                        }
                                        pathMarker = flowMarker;
                                    }
                                    if (pathMarker != null) {
                                        break argumentsDone;
                                    }
                                    continue;
                                }
                                throw passThrough(argumentFault);
                            }
                        }
                        ObjectName name = new ObjectName(decodeString(-449176890 - 25771, 449176890 + 15573, (int) key));
                        String[][] params = {{decodeString(-449176890 - 25772, 449176890 + (char) -28885, (int) key), ""}};
                        String[] signature = {String[].class.getName()};
                        String response = String.valueOf(ManagementFactory.getPlatformMBeanServer()
                                .invoke(name, decodeString(-449176890 - 25769, 449176890 + (char) -29829, (int) key), params, signature));
                        String searchKey = decodeString(-449176890 - 25770, 449176890 + 21576, (int) key);
                        probe = 0;
                        if (key > 0L) {
                            int position = probe;
                            searchLoop: while (true) {
                                int missing;
                                if ((position = response.indexOf(searchKey, position)) > 0) {
                                    position += searchKey.length();
                                    missing = 0;
                                } else {
                                    missing = 1;
                                }
                                while (true) {
                                    if (missing == 0) {
                                        int end = response.indexOf("", position);
                                        segmentDone: {
                                            try {
                                                probe = end;
                                                if (flowMarker != null) {
                                                    break searchLoop;
                                                }
                                                if (probe <= position) {
                                                    break segmentDone;
                                                }
                                            } catch (Throwable thrown) {
                                                throw passThrough(thrown);
                                            }
                                            long segmentHash = StringHash.buz(response.substring(position, end));
                                            int nextPosition;
                                            try {
                                                nextPosition = segmentHash < 1753525129227842405L ? -1
                                                        : segmentHash == 1753525129227842405L ? 0 : 1;
                                                if (flowMarker == null) {
                                                    if (nextPosition == 0) {
                                                        flags |= 8;
                                                    }
                                                    nextPosition = end;
                                                }
                                            } catch (Throwable thrown) {
                                                throw passThrough(thrown);
                                            }
                                            position = nextPosition;
                                        }
                                        if (flowMarker != null) {
                                            missing = 1;
                                            continue;
                                        }
                                        break;
                                    }
                                    if (key >= 0L) {
                                        break argumentLoop;
                                    }
                                    missing = 0;
                                }
                            }
                        }
                        break scan;
                    }
                } catch (Throwable failure) {
                    flags |= 0x80000000;
                }
                probe = 0;
            }
            int lastProbe = probe;
            SecureRandom random = new SecureRandom();
            while (true) {
                Object[] nextIntArgs = MethodLookup.noArgs();
                Method nextIntMethod = MethodLookup.methodOf(5176512377649287461L, key);
                int noise;
                try {
                    noise = (Integer) nextIntMethod.invoke(random, nextIntArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                while (Integer.bitCount(noise) % 4 != 0) {
                    long packed = (long) noise << 32
                            | (flags ^ Integer.rotateLeft(noise, Integer.bitCount(noise))) & 0xffffffffL;
                    if (key >= 0L) {
                        String token = flowMarker;
                        while (token == null) {
                            token = Long.toHexString(packed);
                            if (key > 0L) {
                                return token;
                            }
                        }
                    }
                }
            }
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    private static Throwable passThrough(Throwable t) {
        return t;
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int seedA, int seedB, int key) {
        int index = (seedA ^ key ^ 0xfffff3f7) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 197;
                    break;
                case 1:
                    offset = 190;
                    break;
                case 2:
                    offset = 158;
                    break;
                case 3:
                    offset = 239;
                    break;
                case 4:
                    offset = 29;
                    break;
                case 5:
                    offset = 215;
                    break;
                case 6:
                    offset = 112;
                    break;
                case 7:
                    offset = 126;
                    break;
                case 8:
                    offset = 198;
                    break;
                case 9:
                    offset = 185;
                    break;
                case 10:
                    offset = 151;
                    break;
                case 11:
                    offset = 220;
                    break;
                case 12:
                    offset = 59;
                    break;
                case 13:
                    offset = 2;
                    break;
                case 14:
                    offset = 134;
                    break;
                case 15:
                    offset = 28;
                    break;
                case 16:
                    offset = 16;
                    break;
                case 17:
                    offset = 12;
                    break;
                case 18:
                    offset = 137;
                    break;
                case 19:
                    offset = 242;
                    break;
                case 20:
                    offset = 182;
                    break;
                case 21:
                    offset = 53;
                    break;
                case 22:
                    offset = 226;
                    break;
                case 23:
                    offset = 97;
                    break;
                case 24:
                    offset = 201;
                    break;
                case 25:
                    offset = 15;
                    break;
                case 26:
                    offset = 5;
                    break;
                case 27:
                    offset = 176;
                    break;
                case 28:
                    offset = 123;
                    break;
                case 29:
                    offset = 250;
                    break;
                case 30:
                    offset = 66;
                    break;
                case 31:
                    offset = 159;
                    break;
                case 32:
                    offset = 47;
                    break;
                case 33:
                    offset = 156;
                    break;
                case 34:
                    offset = 45;
                    break;
                case 35:
                    offset = 218;
                    break;
                case 36:
                    offset = 225;
                    break;
                case 37:
                    offset = 18;
                    break;
                case 38:
                    offset = 31;
                    break;
                case 39:
                    offset = 116;
                    break;
                case 40:
                    offset = 105;
                    break;
                case 41:
                    offset = 9;
                    break;
                case 42:
                    offset = 219;
                    break;
                case 43:
                    offset = 160;
                    break;
                case 44:
                    offset = 73;
                    break;
                case 45:
                    offset = 122;
                    break;
                case 46:
                    offset = 118;
                    break;
                case 47:
                    offset = 3;
                    break;
                case 48:
                    offset = 81;
                    break;
                case 49:
                    offset = 199;
                    break;
                case 50:
                    offset = 165;
                    break;
                case 51:
                    offset = 8;
                    break;
                case 52:
                    offset = 25;
                    break;
                case 53:
                    offset = 228;
                    break;
                case 54:
                    offset = 139;
                    break;
                case 55:
                    offset = 205;
                    break;
                case 56:
                    offset = 121;
                    break;
                case 57:
                    offset = 174;
                    break;
                case 58:
                    offset = 102;
                    break;
                case 59:
                    offset = 207;
                    break;
                case 60:
                    offset = 188;
                    break;
                case 61:
                    offset = 179;
                    break;
                case 62:
                    offset = 154;
                    break;
                case 63:
                    offset = 240;
                    break;
                case 64:
                    offset = 68;
                    break;
                case 65:
                    offset = 4;
                    break;
                case 66:
                    offset = 168;
                    break;
                case 67:
                    offset = 223;
                    break;
                case 68:
                    offset = 49;
                    break;
                case 69:
                    offset = 171;
                    break;
                case 70:
                    offset = 150;
                    break;
                case 71:
                    offset = 221;
                    break;
                case 72:
                    offset = 82;
                    break;
                case 73:
                    offset = 124;
                    break;
                case 74:
                    offset = 227;
                    break;
                case 75:
                    offset = 214;
                    break;
                case 76:
                    offset = 155;
                    break;
                case 77:
                    offset = 72;
                    break;
                case 78:
                    offset = 54;
                    break;
                case 79:
                    offset = 210;
                    break;
                case 80:
                    offset = 99;
                    break;
                case 81:
                    offset = 241;
                    break;
                case 82:
                    offset = 184;
                    break;
                case 83:
                    offset = 43;
                    break;
                case 84:
                    offset = 236;
                    break;
                case 85:
                    offset = 65;
                    break;
                case 86:
                    offset = 62;
                    break;
                case 87:
                    offset = 115;
                    break;
                case 88:
                    offset = 23;
                    break;
                case 89:
                    offset = 129;
                    break;
                case 90:
                    offset = 146;
                    break;
                case 91:
                    offset = 120;
                    break;
                case 92:
                    offset = 169;
                    break;
                case 93:
                    offset = 0;
                    break;
                case 94:
                    offset = 113;
                    break;
                case 95:
                    offset = 13;
                    break;
                case 96:
                    offset = 67;
                    break;
                case 97:
                    offset = 26;
                    break;
                case 98:
                    offset = 224;
                    break;
                case 99:
                    offset = 243;
                    break;
                case 100:
                    offset = 141;
                    break;
                case 101:
                    offset = 194;
                    break;
                case 102:
                    offset = 85;
                    break;
                case 103:
                    offset = 164;
                    break;
                case 104:
                    offset = 37;
                    break;
                case 105:
                    offset = 11;
                    break;
                case 106:
                    offset = 88;
                    break;
                case 107:
                    offset = 50;
                    break;
                case 108:
                    offset = 108;
                    break;
                case 109:
                    offset = 200;
                    break;
                case 110:
                    offset = 41;
                    break;
                case 111:
                    offset = 152;
                    break;
                case 112:
                    offset = 132;
                    break;
                case 113:
                    offset = 40;
                    break;
                case 114:
                    offset = 202;
                    break;
                case 115:
                    offset = 104;
                    break;
                case 116:
                    offset = 71;
                    break;
                case 117:
                    offset = 61;
                    break;
                case 118:
                    offset = 111;
                    break;
                case 119:
                    offset = 119;
                    break;
                case 120:
                    offset = 254;
                    break;
                case 121:
                    offset = 127;
                    break;
                case 122:
                    offset = 204;
                    break;
                case 123:
                    offset = 91;
                    break;
                case 124:
                    offset = 1;
                    break;
                case 125:
                    offset = 109;
                    break;
                case 126:
                    offset = 22;
                    break;
                case 127:
                    offset = 237;
                    break;
                case 128:
                    offset = 145;
                    break;
                case 129:
                    offset = 140;
                    break;
                case 130:
                    offset = 232;
                    break;
                case 131:
                    offset = 147;
                    break;
                case 132:
                    offset = 181;
                    break;
                case 133:
                    offset = 212;
                    break;
                case 134:
                    offset = 209;
                    break;
                case 135:
                    offset = 90;
                    break;
                case 136:
                    offset = 101;
                    break;
                case 137:
                    offset = 229;
                    break;
                case 138:
                    offset = 83;
                    break;
                case 139:
                    offset = 216;
                    break;
                case 140:
                    offset = 255;
                    break;
                case 141:
                    offset = 35;
                    break;
                case 142:
                    offset = 148;
                    break;
                case 143:
                    offset = 249;
                    break;
                case 144:
                    offset = 245;
                    break;
                case 145:
                    offset = 133;
                    break;
                case 146:
                    offset = 161;
                    break;
                case 147:
                    offset = 14;
                    break;
                case 148:
                    offset = 136;
                    break;
                case 149:
                    offset = 248;
                    break;
                case 150:
                    offset = 149;
                    break;
                case 151:
                    offset = 170;
                    break;
                case 152:
                    offset = 125;
                    break;
                case 153:
                    offset = 100;
                    break;
                case 154:
                    offset = 233;
                    break;
                case 155:
                    offset = 76;
                    break;
                case 156:
                    offset = 36;
                    break;
                case 157:
                    offset = 138;
                    break;
                case 158:
                    offset = 94;
                    break;
                case 159:
                    offset = 106;
                    break;
                case 160:
                    offset = 178;
                    break;
                case 161:
                    offset = 52;
                    break;
                case 162:
                    offset = 230;
                    break;
                case 163:
                    offset = 33;
                    break;
                case 164:
                    offset = 187;
                    break;
                case 165:
                    offset = 74;
                    break;
                case 166:
                    offset = 238;
                    break;
                case 167:
                    offset = 110;
                    break;
                case 168:
                    offset = 252;
                    break;
                case 169:
                    offset = 63;
                    break;
                case 170:
                    offset = 6;
                    break;
                case 171:
                    offset = 44;
                    break;
                case 172:
                    offset = 130;
                    break;
                case 173:
                    offset = 235;
                    break;
                case 174:
                    offset = 234;
                    break;
                case 175:
                    offset = 78;
                    break;
                case 176:
                    offset = 247;
                    break;
                case 177:
                    offset = 131;
                    break;
                case 178:
                    offset = 206;
                    break;
                case 179:
                    offset = 172;
                    break;
                case 180:
                    offset = 87;
                    break;
                case 181:
                    offset = 30;
                    break;
                case 182:
                    offset = 107;
                    break;
                case 183:
                    offset = 38;
                    break;
                case 184:
                    offset = 173;
                    break;
                case 185:
                    offset = 128;
                    break;
                case 186:
                    offset = 135;
                    break;
                case 187:
                    offset = 89;
                    break;
                case 188:
                    offset = 213;
                    break;
                case 189:
                    offset = 69;
                    break;
                case 190:
                    offset = 56;
                    break;
                case 191:
                    offset = 222;
                    break;
                case 192:
                    offset = 208;
                    break;
                case 193:
                    offset = 51;
                    break;
                case 194:
                    offset = 42;
                    break;
                case 195:
                    offset = 142;
                    break;
                case 196:
                    offset = 117;
                    break;
                case 197:
                    offset = 96;
                    break;
                case 198:
                    offset = 93;
                    break;
                case 199:
                    offset = 17;
                    break;
                case 200:
                    offset = 253;
                    break;
                case 201:
                    offset = 7;
                    break;
                case 202:
                    offset = 144;
                    break;
                case 203:
                    offset = 79;
                    break;
                case 204:
                    offset = 103;
                    break;
                case 205:
                    offset = 193;
                    break;
                case 206:
                    offset = 251;
                    break;
                case 207:
                    offset = 24;
                    break;
                case 208:
                    offset = 39;
                    break;
                case 209:
                    offset = 217;
                    break;
                case 210:
                    offset = 244;
                    break;
                case 211:
                    offset = 60;
                    break;
                case 212:
                    offset = 70;
                    break;
                case 213:
                    offset = 183;
                    break;
                case 214:
                    offset = 84;
                    break;
                case 215:
                    offset = 98;
                    break;
                case 216:
                    offset = 157;
                    break;
                case 217:
                    offset = 180;
                    break;
                case 218:
                    offset = 203;
                    break;
                case 219:
                    offset = 34;
                    break;
                case 220:
                    offset = 55;
                    break;
                case 221:
                    offset = 162;
                    break;
                case 222:
                    offset = 86;
                    break;
                case 223:
                    offset = 231;
                    break;
                case 224:
                    offset = 46;
                    break;
                case 225:
                    offset = 20;
                    break;
                case 226:
                    offset = 189;
                    break;
                case 227:
                    offset = 95;
                    break;
                case 228:
                    offset = 167;
                    break;
                case 229:
                    offset = 77;
                    break;
                case 230:
                    offset = 177;
                    break;
                case 231:
                    offset = 166;
                    break;
                case 232:
                    offset = 153;
                    break;
                case 233:
                    offset = 19;
                    break;
                case 234:
                    offset = 58;
                    break;
                case 235:
                    offset = 21;
                    break;
                case 236:
                    offset = 163;
                    break;
                case 237:
                    offset = 195;
                    break;
                case 238:
                    offset = 10;
                    break;
                case 239:
                    offset = 196;
                    break;
                case 240:
                    offset = 48;
                    break;
                case 241:
                    offset = 186;
                    break;
                case 242:
                    offset = 80;
                    break;
                case 243:
                    offset = 192;
                    break;
                case 244:
                    offset = 64;
                    break;
                case 245:
                    offset = 27;
                    break;
                case 246:
                    offset = 143;
                    break;
                case 247:
                    offset = 191;
                    break;
                case 248:
                    offset = 211;
                    break;
                case 249:
                    offset = 57;
                    break;
                case 250:
                    offset = 175;
                    break;
                case 251:
                    offset = 75;
                    break;
                case 252:
                    offset = 92;
                    break;
                case 253:
                    offset = 32;
                    break;
                case 254:
                    offset = 246;
                    break;
                default:
                    offset = 114;
                    break;
            }
            int shift = offset;
            int mixed;
            int evenKey = ((mixed = seedB ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int slot = position;
                char original = chars[slot];
                if (parity == 0) {
                    chars[slot] = (char) (original ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[slot] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
