package com.intellij.ide.d.q;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

final class A extends O {
    private final boolean m;
    private final boolean B;
    final W4 this$0;
    private static final String[] h;
    private static final String[] i;

    // Decodes the encrypted string table into h; i caches the strings resolved by c().
    static {
        String[] decoded = new String[7];
        int decodedCount = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = ')';
        int position = -1;
        decode: while (true) {
            int xorKey = 116;
            position++;
            String chunk = encoded.substring(position, position + chunkLength);
            int state = -1;
            while (true) {
                int currentState = state;
                int stateCopy = state;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = xorKey;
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
                        int keyCopy = key;
                        limit = limitCopy;
                        if (limitCopy <= index) {
                            String value = new String(buffer).intern();
                            int limitValue = limit;
                            switch (currentState) {
                                case 0:
                                    decoded[decodedCount++] = value;
                                    if ((position += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(position);
                                        break;
                                    }
                                    h = decoded;
                                    i = new String[7];
                                    break decode;
                                default:
                                    decoded[decodedCount++] = value;
                                    if ((position += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(position);
                                        continue decode;
                                    }
                                    encoded = "";
                                    encodedLength = ""
                                            .length();
                                    chunkLength = '\u0016';
                                    position = -1;
                                    break;
                            }
                            xorKey = 76;
                            position++;
                            chunk = encoded.substring(position, position + chunkLength);
                            state = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyValue = key;
                    char[] target = buffer;
                    int targetIndex = index;
                    while (true) {
                        char[] targetChars = target;
                        int charIndex = targetIndex;
                        int keyMask = keyValue;
                        char original = target[targetIndex];
                        int rotation;
                        switch (index % 7) {
                            case 0:
                                rotation = 21;
                                break;
                            case 1:
                                rotation = 90;
                                break;
                            case 2:
                                rotation = 123;
                                break;
                            case 3:
                                rotation = 118;
                                break;
                            case 4:
                                rotation = 21;
                                break;
                            case 5:
                                rotation = 51;
                                break;
                            default:
                                rotation = 43;
                                break;
                        }
                        targetChars[charIndex] = (char) (original ^ (keyMask ^ rotation));
                        index++;
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        keyValue = key;
                        target = buffer;
                        targetIndex = key;
                    }
                }
            }
        }
    }

    A(W4 feedbackSession, String name, @NotNull long secret, @NotNull com.intellij.ide.d.Z storage,
            @NotNull com.intellij.ide.d.T.A handle,
            com.intellij.ide.d.T.@NlsContexts.DetailedDescription W9 description,
            @NlsContexts.DetailedDescription com.intellij.ide.d.D callback, String remoteUrl) {
        long checkKey = secret ^ 0x5aa7fe471990L;
        long superKey = secret ^ 0x2f38579de7bbL;
        long hostKey = secret ^ 0x46dda318f6a1L;
        long guestKey = secret ^ 0x578f5befd3f5L;
        if (handle == null) {
            S(0);
        }
        if (description == null) {
            S(1);
        }
        this$0 = feedbackSession;
        super(superKey, feedbackSession, name, storage, handle, description, callback,
                W(remoteUrl, checkKey) ? null : remoteUrl);
        try {
            Object[] args = com.jetbrains.codeWithMe.model.p.a(hostKey, remoteUrl);
            Method method = com.jetbrains.codeWithMe.model.p.d(4773888581018195546L, secret);
            boolean booleanValue;
            try {
                booleanValue = (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            m = booleanValue;
            Object[] guestArgs = com.jetbrains.codeWithMe.model.p.a(remoteUrl, guestKey);
            Method guestMethod = com.jetbrains.codeWithMe.model.p.d(4773972082448981915L, secret);
            boolean guestValue;
            try {
                guestValue = (Boolean) guestMethod.invoke(null, guestArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            B = guestValue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void W(long secret, boolean isLocal) {
        try {
            long ownerKey = secret ^ 0x69c9cb5e441L;
            long statusKey = secret ^ 0x385874edf9c2L;
            long resolveKey = secret ^ 0x12e3d4508a2fL;
            long checkKey = secret ^ 0x6e8dee53d201L;
            long superKey = secret ^ 0L;
            String marker = W3.d_4();
            O target;
            invokeSuper: {
                useThis: {
                    IllegalArgumentException failure;
                    IllegalArgumentException lastFailure;
                    fail1: {
                        IllegalArgumentException failure2;
                        fail2: {
                            IllegalArgumentException failure3;
                            fail3: {
                                IllegalArgumentException failure4;
                                fail4: {
                                    try {
                                        if (marker != null) {
                                            return;
                                        }
                                        if (isLocal) {
                                            break useThis;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        try {
                                            throw a(ex);
                                        } catch (IllegalArgumentException rethrown) {
                                            failure4 = rethrown;
                                            break fail4;
                                        }
                                    }
                                    Object value;
                                    InvocationTargetException invocationFailure;
                                    haveValue: {
                                        readOwner: {
                                            ownerReady: {
                                                try {
                                                    try {
                                                        value = this;
                                                        if (secret < 0L) {
                                                            break haveValue;
                                                        }
                                                        if (marker != null || secret < 0L) {
                                                            break readOwner;
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        failure4 = ex;
                                                        break fail4;
                                                    }
                                                    if (com.jetbrains.codeWithMe.model.p.c(-8534912512467450603L, secret)
                                                            .getBoolean(value)) {
                                                        break ownerReady;
                                                    }
                                                } catch (IllegalArgumentException ex) {
                                                    failure3 = ex;
                                                    break fail3;
                                                }
                                                try {
                                                    try {
                                                        if (secret < 0L) {
                                                            return;
                                                        }
                                                        target = this;
                                                        if (marker != null) {
                                                            break invokeSuper;
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        failure2 = ex;
                                                        break fail2;
                                                    }
                                                    if (!com.jetbrains.codeWithMe.model.p.c(-8534958111689324731L, secret)
                                                            .getBoolean(target)) {
                                                        break useThis;
                                                    }
                                                } catch (IllegalArgumentException ex) {
                                                    failure = ex;
                                                    break fail1;
                                                }
                                            }
                                            try {
                                                value = this;
                                            } catch (IllegalArgumentException ex) {
                                                lastFailure = ex;
                                                throw a(lastFailure);
                                            }
                                        }
                                        Object owner = com.jetbrains.codeWithMe.model.p.c(-8535368907182583375L, secret)
                                                .get(value);
                                        Object service = com.jetbrains.codeWithMe.model.p.c(-8431722494007172883L, secret)
                                                .get(owner);
                                        Object[] args = com.jetbrains.codeWithMe.model.p.a(ownerKey);
                                        Method method = com.jetbrains.codeWithMe.model.p.d(-8442051632249187313L, secret);
                                        try {
                                            value = method.invoke(service, args);
                                        } catch (InvocationTargetException ex) {
                                            invocationFailure = ex;
                                            throw invocationFailure.getTargetException();
                                        }
                                    }
                                    com.intellij.ide.d.H holder;
                                    try {
                                        if (false) {
                                            throw (InvocationTargetException) null;
                                        }
                                        holder = (com.intellij.ide.d.H) value;
                                    } catch (InvocationTargetException ex) {
                                        invocationFailure = ex;
                                        throw invocationFailure.getTargetException();
                                    }
                                    WN state;
                                    resolved: {
                                        useDefault: {
                                            InvocationTargetException lookupFailure;
                                            IllegalArgumentException argumentFailure;
                                            lookupFailed: {
                                                Object candidate;
                                                haveCandidate: {
                                                    try {
                                                        candidate = holder;
                                                        if (secret < 0L) {
                                                            break haveCandidate;
                                                        }
                                                        if (marker == null) {
                                                            if (candidate == null) {
                                                                break useDefault;
                                                            }
                                                            candidate = holder;
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        throw a(ex);
                                                    }
                                                    try {
                                                        Object[] args = com.jetbrains.codeWithMe.model.p.d();
                                                        Method method = com.jetbrains.codeWithMe.model.p.d(-8432700785083441419L,
                                                                secret);
                                                        Object receiver = candidate;
                                                        try {
                                                            candidate = method.invoke(receiver, args);
                                                        } catch (InvocationTargetException ex) {
                                                            lookupFailure = ex;
                                                            break lookupFailed;
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        argumentFailure = ex;
                                                        throw a(argumentFailure);
                                                    }
                                                }
                                                try {
                                                    com.intellij.W.q.W source;
                                                    try {
                                                        if (false) {
                                                            throw (InvocationTargetException) null;
                                                        }
                                                        source = (com.intellij.W.q.W) candidate;
                                                    } catch (InvocationTargetException ex) {
                                                        lookupFailure = ex;
                                                        break lookupFailed;
                                                    }
                                                    if (source != null) {
                                                        Object registry = com.jetbrains.codeWithMe.model.p.c(-8535368907182583375L,
                                                                secret).get(this);
                                                        Object ownerAgain = com.jetbrains.codeWithMe.model.p.c(-8535368907182583375L,
                                                                secret).get(this);
                                                        Object service = com.jetbrains.codeWithMe.model.p.c(-8431722494007172883L,
                                                                secret).get(ownerAgain);
                                                        Object[] args = com.jetbrains.codeWithMe.model.p.a(statusKey);
                                                        Method method = com.jetbrains.codeWithMe.model.p.d(-8444068708673966990L,
                                                                secret);
                                                        Object status;
                                                        try {
                                                            status = method.invoke(service, args);
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                        Object[] resolveArgs = com.jetbrains.codeWithMe.model.p.a(status, resolveKey,
                                                                holder);
                                                        Method resolveMethod = com.jetbrains.codeWithMe.model.p.d(-8432376280868397391L,
                                                                secret);
                                                        try {
                                                            state = (WN) resolveMethod.invoke(registry, resolveArgs);
                                                            break resolved;
                                                        } catch (InvocationTargetException ex) {
                                                            throw ex.getTargetException();
                                                        }
                                                    }
                                                    break useDefault;
                                                } catch (IllegalArgumentException ex) {
                                                    argumentFailure = ex;
                                                    throw a(argumentFailure);
                                                }
                                            }
                                            try {
                                                throw lookupFailure.getTargetException();
                                            } catch (IllegalArgumentException ex) {
                                                argumentFailure = ex;
                                            }
                                            throw a(argumentFailure);
                                        }
                                        state = (WN) com.jetbrains.codeWithMe.model.p.c(-8432116858374696925L, secret).get(null);
                                    }
                                    WN resolvedState = state;
                                    IllegalArgumentException dispatchFailure;
                                    try {
                                        Object flag = marker;
                                        InvocationTargetException flagFailure;
                                        if (secret > 0L) {
                                            if (flag != null) {
                                                return;
                                            }
                                            Object[] args = com.jetbrains.codeWithMe.model.p.a(checkKey);
                                            Method method = com.jetbrains.codeWithMe.model.p.d(-8430772823401452559L, secret);
                                            try {
                                                flag = method.invoke(resolvedState, args);
                                            } catch (InvocationTargetException ex) {
                                                flagFailure = ex;
                                                throw flagFailure.getTargetException();
                                            }
                                        }
                                        boolean booleanValue;
                                        try {
                                            if (false) {
                                                throw (InvocationTargetException) null;
                                            }
                                            booleanValue = (Boolean) flag;
                                        } catch (InvocationTargetException ex) {
                                            flagFailure = ex;
                                            throw flagFailure.getTargetException();
                                        }
                                        if (booleanValue) {
                                            break useThis;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        try {
                                            throw a(ex);
                                        } catch (IllegalArgumentException rethrown) {
                                            dispatchFailure = rethrown;
                                            throw a(dispatchFailure);
                                        }
                                    }
                                    try {
                                        Application application = ApplicationManager.getApplication();
                                        Object[] args = com.jetbrains.codeWithMe.model.p.a((Runnable) this::d);
                                        Method method = com.jetbrains.codeWithMe.model.p.d(-8461808823636054218L, secret);
                                        try {
                                            method.invoke(application, args);
                                            return;
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        dispatchFailure = ex;
                                    }
                                    throw a(dispatchFailure);
                                }
                                try {
                                    throw a(failure4);
                                } catch (IllegalArgumentException ex) {
                                    failure3 = ex;
                                }
                            }
                            try {
                                throw a(failure3);
                            } catch (IllegalArgumentException ex) {
                                failure2 = ex;
                            }
                        }
                        try {
                            throw a(failure2);
                        } catch (IllegalArgumentException ex) {
                            failure = ex;
                        }
                    }
                    try {
                        throw a(failure);
                    } catch (IllegalArgumentException ex) {
                        lastFailure = ex;
                    }
                    throw a(lastFailure);
                }
                target = this;
            }
            ((A) target).invokeSuperW(superKey, isLocal);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean W(String value, long key) {
        try {
            long firstKey = key ^ 0x1c7a5d5fef31L;
            long secondKey = key ^ 0xd28a5a8ca65L;
            String marker = W3.d_4();
            IllegalArgumentException failure;
            IllegalArgumentException lastFailure;
            checks: {
                boolean booleanValue;
                try {
                    Object[] args = com.jetbrains.codeWithMe.model.p.a(firstKey, value);
                    Method method = com.jetbrains.codeWithMe.model.p.d(6615815310109118410L, key);
                    try {
                        booleanValue = (Boolean) method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (marker != null) {
                        return booleanValue;
                    }
                    if (booleanValue) {
                        booleanValue = true;
                        return booleanValue;
                    }
                } catch (IllegalArgumentException ex) {
                    try {
                        throw a(ex);
                    } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        break checks;
                    }
                }
                try {
                    try {
                        Object[] args = com.jetbrains.codeWithMe.model.p.a(value, secondKey);
                        Method method = com.jetbrains.codeWithMe.model.p.d(6616022011007714827L, key);
                        try {
                            booleanValue = (Boolean) method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (marker != null) {
                            return booleanValue;
                        }
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        break checks;
                    }
                    if (booleanValue) {
                        booleanValue = true;
                        return booleanValue;
                    }
                    return false;
                } catch (IllegalArgumentException ex) {
                    lastFailure = ex;
                    throw a(lastFailure);
                }
            }
            try {
                throw a(failure);
            } catch (IllegalArgumentException ex) {
                lastFailure = ex;
            }
            throw a(lastFailure);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean d(long key, String value) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.p.a(c(-142210950 - -(char) -11236, 142210950 - (char) -8973,
                    (int) key), value);
            Method method = com.jetbrains.codeWithMe.model.p.d(-5211596615829342122L, key);
            try {
                return (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean S(String value, long key) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.p.a(c(259125390 + 2357, 259125390 - 21603, (int) key), value);
            Method method = com.jetbrains.codeWithMe.model.p.d(-7856352324562051838L, key);
            try {
                return (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void d() {
        try {
            long key = 83742757939750L;
            long sessionKey = key ^ 0x26d4af7d925dL;
            long packedKey = key ^ 0x4d3864093e3bL;
            int high = (int) (packedKey >>> 48);
            int middle = (int) (packedKey << 16 >>> 48);
            int low = (int) (packedKey << 32 >>> 32);
            long flagKey = key ^ 0x14801a741029L;
            Object owner = com.jetbrains.codeWithMe.model.p.c(-1666505149760491294L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.p.a(sessionKey);
            Method method = com.jetbrains.codeWithMe.model.p.d(-1454726778901471991L, key);
            Object publisher;
            try {
                publisher = method.invoke(owner, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object ownerAgain = com.jetbrains.codeWithMe.model.p.c(-1666505149760491294L, key).get(this);
            Object service = com.jetbrains.codeWithMe.model.p.c(-1463770732036800066L, key).get(ownerAgain);
            Object[] lookupArgs = com.jetbrains.codeWithMe.model.p.a((short) high, (short) middle, low);
            Method lookupMethod = com.jetbrains.codeWithMe.model.p.d(-1462851446902051624L, key);
            Object status;
            try {
                status = lookupMethod.invoke(service, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] notifyArgs = com.jetbrains.codeWithMe.model.p.a(status, flagKey, false,
                    com.jetbrains.codeWithMe.model.p.c(-1666726004368464362L, key).getBoolean(this));
            Method notifyMethod = com.jetbrains.codeWithMe.model.p.d(-1467679880620367138L, key);
            try {
                notifyMethod.invoke(publisher, notifyArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the IllegalArgumentException reporting the null parameter with the given index.
    private static void S(int index) {
        long key = 17180381076045L;
        String marker = W3.d_4();
        String template;
        Object[] args;
        format: {
            IllegalArgumentException failure;
            secondCase: {
                IllegalArgumentException earlyFailure;
                failed: {
                    try {
                        template = c(511828350 + (char) -12477, -511828350 + -(char) -14510, (int) key);
                        args = new Object[3];
                        if (marker != null) {
                            break format;
                        }
                        switch (index) {
                            case 1:
                                break secondCase;
                            default:
                                break;
                        }
                    } catch (IllegalArgumentException ex) {
                        try {
                            throw a(ex);
                        } catch (IllegalArgumentException rethrown) {
                            earlyFailure = rethrown;
                            break failed;
                        }
                    }
                    try {
                        try {
                            args[0] = c(511828350 + (char) -12478, -511828350 + -(char) -1836, (int) key);
                            if (marker != null) {
                                break secondCase;
                            }
                            break format;
                        } catch (IllegalArgumentException ex) {
                            earlyFailure = ex;
                        }
                    } catch (IllegalArgumentException ex) {
                        failure = ex;
                        throw a(failure);
                    }
                }
                try {
                    throw a(earlyFailure);
                } catch (IllegalArgumentException ex) {
                    failure = ex;
                    throw a(failure);
                }
            }
            try {
                args[0] = c(511828350 + (char) -12471, 511828350 + (char) -20494, (int) key);
                break format;
            } catch (IllegalArgumentException ex) {
                failure = ex;
            }
            throw a(failure);
        }
        args[1] = c(511828350 + (char) -12472, -511828350 + -(char) -23659, (int) key);
        args[2] = c(511828350 + (char) -12473, 511828350 + (char) -12491, (int) key);
        String message = String.format(template, args);
        throw new IllegalArgumentException(message);
    }

    private static IllegalArgumentException a(IllegalArgumentException e) {
        return e;
    }

    // Decrypts and caches the string table entry selected by env and message.
    private static String c(int env, int seed, int message) {
        int slot = (env ^ message ^ 0x6a8e) & 0xffff;
        if (A.i[slot] == null) {
            char[] encryptedMessage = h[slot].toCharArray();
            int k = 0;
            switch (encryptedMessage[0] & 0xFF) {
                case 0:
                    k = 30;
                    break;
                case 1:
                    k = 121;
                    break;
                case 2:
                    k = 215;
                    break;
                case 3:
                    k = 64;
                    break;
                case 4:
                    k = 254;
                    break;
                case 5:
                    k = 70;
                    break;
                case 6:
                    k = 129;
                    break;
                case 7:
                    k = 155;
                    break;
                case 8:
                    k = 191;
                    break;
                case 9:
                    k = 223;
                    break;
                case 10:
                    k = 145;
                    break;
                case 11:
                    k = 210;
                    break;
                case 12:
                    k = 72;
                    break;
                case 13:
                    k = 78;
                    break;
                case 14:
                    k = 43;
                    break;
                case 15:
                    k = 79;
                    break;
                case 16:
                    k = 98;
                    break;
                case 17:
                    k = 77;
                    break;
                case 18:
                    k = 29;
                    break;
                case 19:
                    k = 86;
                    break;
                case 20:
                    k = 124;
                    break;
                case 21:
                    k = 228;
                    break;
                case 22:
                    k = 51;
                    break;
                case 23:
                    k = 224;
                    break;
                case 24:
                    k = 248;
                    break;
                case 25:
                    k = 213;
                    break;
                case 26:
                    k = 216;
                    break;
                case 27:
                    k = 148;
                    break;
                case 28:
                    k = 120;
                    break;
                case 29:
                    k = 133;
                    break;
                case 30:
                    k = 38;
                    break;
                case 31:
                    k = 241;
                    break;
                case 32:
                    k = 194;
                    break;
                case 33:
                    k = 22;
                    break;
                case 34:
                    k = 138;
                    break;
                case 35:
                    k = 221;
                    break;
                case 36:
                    k = 144;
                    break;
                case 37:
                    k = 68;
                    break;
                case 38:
                    k = 53;
                    break;
                case 39:
                    k = 165;
                    break;
                case 40:
                    k = 212;
                    break;
                case 41:
                    k = 104;
                    break;
                case 42:
                    k = 57;
                    break;
                case 43:
                    k = 252;
                    break;
                case 44:
                    k = 49;
                    break;
                case 45:
                    k = 6;
                    break;
                case 46:
                    k = 247;
                    break;
                case 47:
                    k = 12;
                    break;
                case 48:
                    k = 193;
                    break;
                case 49:
                    k = 75;
                    break;
                case 50:
                    k = 218;
                    break;
                case 51:
                    k = 236;
                    break;
                case 52:
                    k = 181;
                    break;
                case 53:
                    k = 209;
                    break;
                case 54:
                    k = 180;
                    break;
                case 55:
                    k = 150;
                    break;
                case 56:
                    k = 207;
                    break;
                case 57:
                    k = 163;
                    break;
                case 58:
                    k = 5;
                    break;
                case 59:
                    k = 15;
                    break;
                case 60:
                    k = 135;
                    break;
                case 61:
                    k = 102;
                    break;
                case 62:
                    k = 36;
                    break;
                case 63:
                    k = 130;
                    break;
                case 64:
                    k = 26;
                    break;
                case 65:
                    k = 50;
                    break;
                case 66:
                    k = 62;
                    break;
                case 67:
                    k = 142;
                    break;
                case 68:
                    k = 186;
                    break;
                case 69:
                    k = 8;
                    break;
                case 70:
                    k = 46;
                    break;
                case 71:
                    k = 160;
                    break;
                case 72:
                    k = 13;
                    break;
                case 73:
                    k = 103;
                    break;
                case 74:
                    k = 84;
                    break;
                case 75:
                    k = 197;
                    break;
                case 76:
                    k = 137;
                    break;
                case 77:
                    k = 61;
                    break;
                case 78:
                    k = 167;
                    break;
                case 79:
                    k = 69;
                    break;
                case 80:
                    k = 162;
                    break;
                case 81:
                    k = 19;
                    break;
                case 82:
                    k = 93;
                    break;
                case 83:
                    k = 66;
                    break;
                case 84:
                    k = 141;
                    break;
                case 85:
                    k = 97;
                    break;
                case 86:
                    k = 238;
                    break;
                case 87:
                    k = 188;
                    break;
                case 88:
                    k = 81;
                    break;
                case 89:
                    k = 23;
                    break;
                case 90:
                    k = 27;
                    break;
                case 91:
                    k = 169;
                    break;
                case 92:
                    k = 3;
                    break;
                case 93:
                    k = 189;
                    break;
                case 94:
                    k = 239;
                    break;
                case 95:
                    k = 208;
                    break;
                case 96:
                    k = 67;
                    break;
                case 97:
                    k = 244;
                    break;
                case 98:
                    k = 80;
                    break;
                case 99:
                    k = 107;
                    break;
                case 100:
                    k = 158;
                    break;
                case 101:
                    k = 195;
                    break;
                case 102:
                    k = 73;
                    break;
                case 103:
                    k = 34;
                    break;
                case 104:
                    k = 118;
                    break;
                case 105:
                    k = 214;
                    break;
                case 106:
                    k = 113;
                    break;
                case 107:
                    k = 196;
                    break;
                case 108:
                    k = 199;
                    break;
                case 109:
                    k = 240;
                    break;
                case 110:
                    k = 16;
                    break;
                case 111:
                    k = 9;
                    break;
                case 112:
                    k = 85;
                    break;
                case 113:
                    k = 41;
                    break;
                case 114:
                    k = 17;
                    break;
                case 115:
                    k = 198;
                    break;
                case 116:
                    k = 111;
                    break;
                case 117:
                    k = 222;
                    break;
                case 118:
                    k = 211;
                    break;
                case 119:
                    k = 157;
                    break;
                case 120:
                    k = 42;
                    break;
                case 121:
                    k = 25;
                    break;
                case 122:
                    k = 143;
                    break;
                case 123:
                    k = 125;
                    break;
                case 124:
                    k = 174;
                    break;
                case 125:
                    k = 231;
                    break;
                case 126:
                    k = 226;
                    break;
                case 127:
                    k = 140;
                    break;
                case 128:
                    k = 100;
                    break;
                case 129:
                    k = 14;
                    break;
                case 130:
                    k = 217;
                    break;
                case 131:
                    k = 166;
                    break;
                case 132:
                    k = 147;
                    break;
                case 133:
                    k = 134;
                    break;
                case 134:
                    k = 82;
                    break;
                case 135:
                    k = 109;
                    break;
                case 136:
                    k = 116;
                    break;
                case 137:
                    k = 122;
                    break;
                case 138:
                    k = 164;
                    break;
                case 139:
                    k = 255;
                    break;
                case 140:
                    k = 87;
                    break;
                case 141:
                    k = 108;
                    break;
                case 142:
                    k = 106;
                    break;
                case 143:
                    k = 20;
                    break;
                case 144:
                    k = 92;
                    break;
                case 145:
                    k = 110;
                    break;
                case 146:
                    k = 187;
                    break;
                case 147:
                    k = 105;
                    break;
                case 148:
                    k = 245;
                    break;
                case 149:
                    k = 201;
                    break;
                case 150:
                    k = 153;
                    break;
                case 151:
                    k = 60;
                    break;
                case 152:
                    k = 192;
                    break;
                case 153:
                    k = 76;
                    break;
                case 154:
                    k = 63;
                    break;
                case 155:
                    k = 59;
                    break;
                case 156:
                    k = 185;
                    break;
                case 157:
                    k = 88;
                    break;
                case 158:
                    k = 161;
                    break;
                case 159:
                    k = 156;
                    break;
                case 160:
                    k = 123;
                    break;
                case 161:
                    k = 127;
                    break;
                case 162:
                    k = 119;
                    break;
                case 163:
                    k = 47;
                    break;
                case 164:
                    k = 242;
                    break;
                case 165:
                    k = 154;
                    break;
                case 166:
                    k = 132;
                    break;
                case 167:
                    k = 235;
                    break;
                case 168:
                    k = 206;
                    break;
                case 169:
                    k = 219;
                    break;
                case 170:
                    k = 89;
                    break;
                case 171:
                    k = 182;
                    break;
                case 172:
                    k = 45;
                    break;
                case 173:
                    k = 200;
                    break;
                case 174:
                    k = 44;
                    break;
                case 175:
                    k = 179;
                    break;
                case 176:
                    k = 172;
                    break;
                case 177:
                    k = 54;
                    break;
                case 178:
                    k = 220;
                    break;
                case 179:
                    k = 48;
                    break;
                case 180:
                    k = 190;
                    break;
                case 181:
                    k = 52;
                    break;
                case 182:
                    k = 139;
                    break;
                case 183:
                    k = 10;
                    break;
                case 184:
                    k = 202;
                    break;
                case 185:
                    k = 151;
                    break;
                case 186:
                    k = 55;
                    break;
                case 187:
                    k = 230;
                    break;
                case 188:
                    k = 233;
                    break;
                case 189:
                    k = 152;
                    break;
                case 190:
                    k = 159;
                    break;
                case 191:
                    k = 243;
                    break;
                case 192:
                    k = 173;
                    break;
                case 193:
                    k = 237;
                    break;
                case 194:
                    k = 18;
                    break;
                case 195:
                    k = 229;
                    break;
                case 196:
                    k = 204;
                    break;
                case 197:
                    k = 128;
                    break;
                case 198:
                    k = 227;
                    break;
                case 199:
                    k = 7;
                    break;
                case 200:
                    k = 1;
                    break;
                case 201:
                    k = 65;
                    break;
                case 202:
                    k = 94;
                    break;
                case 203:
                    k = 117;
                    break;
                case 204:
                    k = 95;
                    break;
                case 205:
                    k = 99;
                    break;
                case 206:
                    k = 234;
                    break;
                case 207:
                    k = 28;
                    break;
                case 208:
                    k = 115;
                    break;
                case 209:
                    k = 126;
                    break;
                case 210:
                    k = 40;
                    break;
                case 211:
                    k = 4;
                    break;
                case 212:
                    k = 21;
                    break;
                case 213:
                    k = 232;
                    break;
                case 214:
                    k = 253;
                    break;
                case 215:
                    k = 205;
                    break;
                case 216:
                    k = 24;
                    break;
                case 217:
                    k = 136;
                    break;
                case 218:
                    k = 184;
                    break;
                case 219:
                    k = 171;
                    break;
                case 220:
                    k = 178;
                    break;
                case 221:
                    k = 90;
                    break;
                case 222:
                    k = 168;
                    break;
                case 223:
                    k = 58;
                    break;
                case 224:
                    k = 56;
                    break;
                case 225:
                    k = 11;
                    break;
                case 226:
                    k = 131;
                    break;
                case 227:
                    k = 32;
                    break;
                case 228:
                    k = 71;
                    break;
                case 229:
                    k = 74;
                    break;
                case 230:
                    k = 91;
                    break;
                case 231:
                    k = 249;
                    break;
                case 232:
                    k = 225;
                    break;
                case 233:
                    k = 33;
                    break;
                case 234:
                    k = 101;
                    break;
                case 235:
                    k = 183;
                    break;
                case 236:
                    k = 37;
                    break;
                case 237:
                    k = 96;
                    break;
                case 238:
                    k = 35;
                    break;
                case 239:
                    k = 2;
                    break;
                case 240:
                    k = 251;
                    break;
                case 241:
                    k = 31;
                    break;
                case 242:
                    k = 175;
                    break;
                case 243:
                    k = 203;
                    break;
                case 244:
                    k = 246;
                    break;
                case 245:
                    k = 83;
                    break;
                case 246:
                    k = 177;
                    break;
                case 247:
                    k = 114;
                    break;
                case 248:
                    k = 170;
                    break;
                case 249:
                    k = 0;
                    break;
                case 250:
                    k = 112;
                    break;
                case 251:
                    k = 149;
                    break;
                case 252:
                    k = 39;
                    break;
                case 253:
                    k = 250;
                    break;
                case 254:
                    k = 176;
                    break;
                default:
                    k = 146;
            }
            int r = k;
            int mixed;
            int x = ((mixed = seed ^ message) & 0xff) - r;
            if (x < 0) {
                x += 256;
            }
            int y = ((mixed & 0xffff) >>> 8) - r;
            if (y < 0) {
                y += 256;
            }
            for (int index = 0; index < encryptedMessage.length; index++) {
                int parity = index % 2;
                int position = index;
                char original = encryptedMessage[position];
                if (parity == 0) {
                    encryptedMessage[position] = (char) (original ^ x);
                    x = ((x >>> 3 | x << 5) ^ encryptedMessage[index]) & 0xff;
                } else {
                    encryptedMessage[position] = (char) (original ^ y);
                    y = ((y >>> 3 | y << 5) ^ encryptedMessage[index]) & 0xff;
                }
            }
            A.i[slot] = new String(encryptedMessage).intern();
        }
        return A.i[slot];
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void invokeSuperW(long secret, boolean isLocal) {
        super.W(secret, isLocal);
    }
}
