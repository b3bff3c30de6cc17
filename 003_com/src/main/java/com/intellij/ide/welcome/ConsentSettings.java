package com.intellij.ide.welcome;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.buildinfo.ConnectionException;
import com.intellij.ide.buildinfo.RemoteChannel;
import com.intellij.ide.buildinfo.Reference;
import com.intellij.ide.buildinfo.Session;
import com.intellij.ide.notification.AccountHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsentSettings extends ConsentItem
{
    @NotNull
    private final Reference<AccountHandle> handle;
    private final boolean expired;
    @Nullable
    private final String url;
    private boolean invalidated;
    private Future<?> task;
    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;

    // Decodes the encrypted string table when the class is loaded
    static {
        String[] table = new String[18];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '$';
        int offset = -1;
        l1: while (true) {
            int seed = 21;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int stageCopy = stage;
                int stageAlias = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = seed;
                int checkDone;
                if (charCount <= 1) {
                    checkDone = 0;
                } else {
                    checkDone = 1;
                }
                while (true) {
                    if (checkDone != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        limit = limitCopy;
                        if (limitCopy <= pos) {
                            String decoded = new String(buffer).intern();
                            int limitAlias = limit;
                            switch (stageCopy) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = table;
                                    decodedStrings = new String[18];
                                    break l1;
                                default:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue l1;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0011';
                                    offset = -1;
                                    break;
                            }
                            seed = 99;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkDone = 0;
                        continue;
                    }
                    int xorMask = mask;
                    char[] source = buffer;
                    int at = pos;
                    while (true) {
                        char[] target = source;
                        int index = at;
                        int maskValue = xorMask;
                        char ch = source[at];
                        int salt;
                        switch (pos % 7) {
                            case 0:
                                salt = 48;
                                break;
                            case 1:
                                salt = 96;
                                break;
                            case 2:
                                salt = 24;
                                break;
                            case 3:
                                salt = 105;
                                break;
                            case 4:
                                salt = 127;
                                break;
                            case 5:
                                salt = 26;
                                break;
                            default:
                                salt = 84;
                                break;
                        }
                        target[index] = (char) (ch ^ (maskValue ^ salt));
                        pos++;
                        if (mask != 0) {
                            checkDone = 1;
                            break;
                        }
                        xorMask = mask;
                        source = buffer;
                        at = mask;
                    }
                }
            }
        }
    }

    public ConsentSettings(
            RemoteSessionProxy info,
            @NotNull
            long instanceId,
            @NotNull
            Reference handle,
            @Nullable
            boolean isExpired,
            @Nullable
            String url) {
        super(info);
        if (handle == null) {
            reportNull(0);
        }
        this.handle = handle;
        this.expired = isExpired;
        this.url = url;
    }

    @Nullable
    public String getDetails(long key) {
        try {
            long argKey = key ^ 0x377b8412ba25L;
            int argHigh = (int) (argKey >>> 48);
            int argMid = (int) (argKey << 16 >>> 48);
            int argLow = (int) (argKey << 32 >>> 32);
            Object target = com.jetbrains.codeWithMe.model.p.c(6720668323327290156L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.p.a((short) argHigh, (short) argMid, argLow);
            Method method = com.jetbrains.codeWithMe.model.p.d(6705622233010123067L, key);
            try {
                return (String) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onSessionUpdated(@NotNull Session session, short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long argKey = key ^ 0x36fd83444691L;
            int argHigh = (int) (argKey >>> 48);
            int argMid = (int) (argKey << 16 >>> 48);
            int argLow = (int) (argKey << 32 >>> 32);
            try {
                if (session == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.p.a(1);
                    Method method = com.jetbrains.codeWithMe.model.p.d(-2813865328636545500L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            Object[] args = com.jetbrains.codeWithMe.model.p.a((short) argHigh, (short) argMid, session, argLow, false);
            Method method = com.jetbrains.codeWithMe.model.p.d(-2814732806375775251L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void applySession(@NotNull short keyHigh, short keyMid, @NotNull Session session, int keyLow, boolean forced) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long checkKey = key ^ 0x1ca5b7d47b40L;
            String[] flags = ControlFlags.current();
            Session current;
            l1: {
                l2: {
                    IllegalArgumentException e;
                    try {
                        current = session;
                        if (flags == null) {
                            break l1;
                        }
                        if (current != null) {
                            break l2;
                        }
                    } catch (IllegalArgumentException e1) {
                        try {
                            throw passThrough(e1);
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        Object[] args = com.jetbrains.codeWithMe.model.p.a(2);
                        Method method = com.jetbrains.codeWithMe.model.p.d(-7034039215842070347L, key);
                        try {
                            method.invoke(null, args);
                            break l2;
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    } catch (IllegalArgumentException e1) {
                        e = e1;
                    }
                    throw passThrough(e);
                }
                current = session;
            }
            Object listeners;
            l3: {
                l4: {
                    boolean valid;
                    l5: {
                        l6: {
                            IllegalArgumentException e;
                            try {
                                Object[] args = com.jetbrains.codeWithMe.model.p.a(checkKey);
                                Method method = com.jetbrains.codeWithMe.model.p.d(-7486422704092774815L, key);
                                Session checked = current;
                                try {
                                    valid = (Boolean) method.invoke(checked, args);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                                if (flags == null) {
                                    break l5;
                                }
                                if (valid) {
                                    break l6;
                                }
                            } catch (IllegalArgumentException e1) {
                                try {
                                    throw passThrough(e1);
                                } catch (IllegalArgumentException e2) {
                                    e = e2;
                                    throw passThrough(e);
                                }
                            }
                            try {
                                ((Collection) com.jetbrains.codeWithMe.model.p.c(-7421124552014083744L, key).get(this))
                                        .forEach((Consumer<StateObserver>) observer -> {
                                    try {
                                        long observerKey = 91894744060872L;
                                        long valueKey = observerKey ^ 0x725e95833e5eL;
                                        Object holder = com.jetbrains.codeWithMe.model.p.c(-7519305490671862605L, observerKey)
                                                .get(this);
                                        Object[] holderArgs = com.jetbrains.codeWithMe.model.p.a(valueKey);
                                        Method getter = com.jetbrains.codeWithMe.model.p.d(-7960250223761317254L, observerKey);
                                        Object value;
                                        try {
                                            value = getter.invoke(holder, holderArgs);
                                        } catch (InvocationTargetException ite) {
                                            throw ite.getTargetException();
                                        }
                                        Object[] valueArgs = com.jetbrains.codeWithMe.model.p.a(value);
                                        Method setter = com.jetbrains.codeWithMe.model.p.d(-8009651058011830727L, observerKey);
                                        try {
                                            setter.invoke(observer, valueArgs);
                                            return;
                                        } catch (InvocationTargetException ite) {
                                            throw ite.getTargetException();
                                        }
                                    } catch (Throwable undeclared$) {
                                        throw rethrow$(undeclared$);
                                    }
                                });
                                break l6;
                            } catch (IllegalArgumentException e1) {
                                e = e1;
                            }
                            throw passThrough(e);
                        }
                        try {
                            ((Collection) com.jetbrains.codeWithMe.model.p.c(-7421165946351786350L, key).get(this))
                                    .forEach((Consumer<ConsentListener>) listener -> {
                                try {
                                    long listenerKey = 15502859054329L;
                                    long argKey = listenerKey ^ 0x558702770ec1L;
                                    Object[] listenerArgs = com.jetbrains.codeWithMe.model.p.a((short) (int) (argKey >>> 48),
                                            (short) (int) (argKey << 16 >>> 48), session, (int) (argKey << 32 >>> 32));
                                    Method callback = com.jetbrains.codeWithMe.model.p.d(2920884696421539651L, listenerKey);
                                    try {
                                        callback.invoke(listener, listenerArgs);
                                        return;
                                    } catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrow$(undeclared$);
                                }
                            });
                            listeners = flags;
                            if (keyHigh < 0) {
                                break l3;
                            }
                            if (listeners == null) {
                                break l4;
                            }
                            Object[] args = com.jetbrains.codeWithMe.model.p.a(checkKey);
                            Method method = com.jetbrains.codeWithMe.model.p.d(-7486422704092774815L, key);
                            try {
                                valid = (Boolean) method.invoke(session, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                    }
                    try {
                        if (valid) {
                            return;
                        }
                        com.jetbrains.codeWithMe.model.p.c(-7033847103738659791L, key).setBoolean(this, true);
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }
                }
                listeners = com.jetbrains.codeWithMe.model.p.c(-7421165946351786350L, key).get(this);
            }
            ((Collection) listeners).forEach((Consumer<ConsentListener>) listener -> {
                try {
                    long listenerKey = 70846769469285L;
                    long argKey = listenerKey ^ 0x5a0b9740e833L;
                    Object[] listenerArgs = com.jetbrains.codeWithMe.model.p.a((short) (int) (argKey >>> 48), forced,
                            (short) (int) (argKey << 16 >>> 48), (int) (argKey << 32 >>> 32));
                    Method callback = com.jetbrains.codeWithMe.model.p.d(1372051232231372911L, listenerKey);
                    try {
                        callback.invoke(listener, listenerArgs);
                        return;
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @NotNull
    @Nls
    public String getPresentableText(short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long detailsKey = key ^ 0x550c66de6094L;
            long availabilityKey = key ^ 0x7541b91640e9L;
            String[] flags = ControlFlags.current();
            Object[] args = com.jetbrains.codeWithMe.model.p.a(detailsKey);
            Method method = com.jetbrains.codeWithMe.model.p.d(4454788219421684875L, key);
            String details;
            String[] flagsCopy;
            try {
                details = (String) method.invoke(this, args);
                flagsCopy = flags;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String text;
            l1: {
                IllegalArgumentException e;
                l2: {
                    IllegalArgumentException e1;
                    IllegalArgumentException e2;
                    l3: {
                        String messageKey;
                        Object[] params;
                        l4: {
                            l5: {
                                IllegalArgumentException e3;
                                try {
                                    messageKey = details;
                                    params = flagsCopy;
                                    if (keyMid <= 0) {
                                        break l4;
                                    }
                                    if (params == null) {
                                        break l5;
                                    }
                                    if (messageKey != null) {
                                        break l2;
                                    }
                                } catch (IllegalArgumentException e4) {
                                    try {
                                        throw passThrough(e4);
                                    } catch (IllegalArgumentException e5) {
                                        e3 = e5;
                                        throw passThrough(e3);
                                    }
                                }
                                try {
                                    messageKey = (String) com.jetbrains.codeWithMe.model.p.c(4454886105823314816L, key).get(this);
                                    break l5;
                                } catch (IllegalArgumentException e4) {
                                    e3 = e4;
                                }
                                throw passThrough(e3);
                            }
                            try {
                                params = flagsCopy;
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break l3;
                            }
                        }
                        String formatted;
                        l6: {
                            l7: {
                                l8: {
                                    l9: {
                                        try {
                                            if (keyMid <= 0) {
                                                break l7;
                                            }
                                            if (params == null) {
                                                break l8;
                                            }
                                            if (messageKey == null) {
                                                break l9;
                                            }
                                        } catch (IllegalArgumentException e3) {
                                            e1 = e3;
                                            break l3;
                                        }
                                        try {
                                            formatted = (String) com.jetbrains.codeWithMe.model.p.c(4454886105823314816L, key)
                                                    .get(this);
                                            break l6;
                                        } catch (IllegalArgumentException e3) {
                                            e2 = e3;
                                            throw passThrough(e2);
                                        }
                                    }
                                    messageKey = decrypt(137754570 + 29554, 137754570 + (char) -32454, (int) key);
                                }
                                params = new Object[0];
                            }
                            formatted = IdeBundle.message(messageKey, params);
                        }
                        String description = formatted;
                        text = IdeBundle.message(decrypt(137754570 + 29555, -137754570 - 25770, (int) key),
                                new Object[]{description, decrypt(137754570 + 29556, 137754570 + 8861, (int) key),
                                decrypt(137754570 + 29557, -137754570 - 19726, (int) key)});
                        try {
                            if (keyMid > 0 && flagsCopy == null) {
                                break l2;
                            }
                            break l1;
                        } catch (IllegalArgumentException e3) {
                            e = e3;
                            throw passThrough(e);
                        }
                    }
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e3) {
                        e2 = e3;
                    }
                    throw passThrough(e2);
                }
                l10: {
                    try {
                        Object[] availabilityArgs = com.jetbrains.codeWithMe.model.p.a(availabilityKey);
                        Method availability = com.jetbrains.codeWithMe.model.p.d(4454906194018142854L, key);
                        boolean available;
                        try {
                            available = (Boolean) availability.invoke(this, availabilityArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        if (!available) {
                            break l10;
                        }
                    } catch (IllegalArgumentException e1) {
                        e = e1;
                        throw passThrough(e);
                    }
                    text = IdeBundle.message(decrypt(137754570 + 29550, 137754570 + 14504, (int) key), new Object[]{details});
                    if (keyMid <= 0 || flagsCopy != null) {
                        break l1;
                    }
                }
                text = IdeBundle.message(decrypt(137754570 + 29551, 137754570 + 9182, (int) key), new Object[]{details});
            }
            try {
                String result = text;
                if (keyLow >= 0 && result == null) {
                    Object[] nullArgs = com.jetbrains.codeWithMe.model.p.a(3);
                    Method nullCheck = com.jetbrains.codeWithMe.model.p.d(4454393878894367494L, key);
                    try {
                        nullCheck.invoke(null, nullArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public boolean isAvailable(long key) {
        try {
            long argKey = key ^ 0x2e2362139df6L;
            Object target = com.jetbrains.codeWithMe.model.p.c(5780630568601626192L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.p.a(argKey);
            Method method = com.jetbrains.codeWithMe.model.p.d(6301567774179911184L, key);
            try {
                return (Boolean) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void fetches(@NotNull long key, @NotNull String query) {
        try {
            long requestKey = key ^ 0x7d85de337edcL;
            long wrapKey = key ^ 0x23e62776a0c5L;
            long errorKey = key ^ 0x4538fba813bL;
            long reportKey = key ^ 0x5b3f18033f6fL;
            int reportHigh = (int) (reportKey >>> 48);
            int reportMid = (int) (reportKey << 16 >>> 48);
            int reportLow = (int) (reportKey << 32 >>> 32);
            String[] flags = ControlFlags.current();
            try {
                if (query == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.p.a(4);
                    Method method = com.jetbrains.codeWithMe.model.p.d(-1757389723735193269L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (ConnectionException ex) {
                throw passThrough(ex);
            }
            ConnectionException failure;
            l1: {
                Object target;
                Object[] args;
                l2: {
                    l3: {
                        ConnectionException ex1;
                        l4: {
                            ConnectionException ex2;
                            l5: {
                                ConnectionException ex3;
                                l6: {
                                    try {
                                        target = this;
                                        if (key >= 0L) {
                                            if (flags == null) {
                                                break l3;
                                            }
                                            try {
                                                if (false) {
                                                    throw (ConnectionException) null;
                                                }
                                                target = com.jetbrains.codeWithMe.model.p.c(-1757471745210361990L, key).get(target);
                                            } catch (ConnectionException ex4) {
                                                ex3 = ex4;
                                                break l6;
                                            }
                                        }
                                        try {
                                            if ((Future) target != null) {
                                                try {
                                                    target = this;
                                                    args = flags;
                                                    if (key <= 0L) {
                                                        break l2;
                                                    }
                                                    if (args == null) {
                                                        break l3;
                                                    }
                                                    try {
                                                        Object previous = com.jetbrains.codeWithMe.model.p.c(-1757471745210361990L,
                                                                key).get(target);
                                                        Object[] noArgs = com.jetbrains.codeWithMe.model.p.d();
                                                        Method isDone = com.jetbrains.codeWithMe.model.p.d(-2117469740218142434L,
                                                                key);
                                                        boolean done;
                                                        try {
                                                            done = (Boolean) isDone.invoke(previous, noArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        if (!done) {
                                                            Object running = com.jetbrains.codeWithMe.model.p.c(-1757471745210361990L,
                                                                    key).get(this);
                                                            Object[] cancelArgs = com.jetbrains.codeWithMe.model.p.a(true);
                                                            Method cancel = com.jetbrains.codeWithMe.model.p.d(-2118230035425334743L,
                                                                    key);
                                                            try {
                                                                cancel.invoke(running, cancelArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                        }
                                                    } catch (ConnectionException ex4) {
                                                        ex1 = ex4;
                                                        break l4;
                                                    }
                                                } catch (ConnectionException ex4) {
                                                    ex2 = ex4;
                                                    break l5;
                                                }
                                            }
                                        } catch (ConnectionException ex4) {
                                            ex3 = ex4;
                                            break l6;
                                        }
                                    } catch (ConnectionException ex4) {
                                        try {
                                            throw passThrough(ex4);
                                        } catch (ConnectionException ex5) {
                                            ex3 = ex5;
                                            break l6;
                                        }
                                    }
                                    try {
                                        if (false) {
                                            throw (ConnectionException) null;
                                        }
                                        target = this;
                                        break l3;
                                    } catch (ConnectionException ex4) {
                                        failure = ex4;
                                        break l1;
                                    }
                                }
                                try {
                                    throw passThrough(ex3);
                                } catch (ConnectionException ex4) {
                                    ex2 = ex4;
                                }
                            }
                            try {
                                throw passThrough(ex2);
                            } catch (ConnectionException ex3) {
                                ex1 = ex3;
                            }
                        }
                        throw passThrough(ex1);
                    }
                    try {
                        if (false) {
                            throw (ConnectionException) null;
                        }
                        target = com.jetbrains.codeWithMe.model.p.c(-1757079171877498379L, key).get(target);
                        args = com.jetbrains.codeWithMe.model.p.a(requestKey, query);
                    } catch (ConnectionException ex1) {
                        failure = ex1;
                        break l1;
                    }
                }
                try {
                    Method method = com.jetbrains.codeWithMe.model.p.d(-2246730267047016269L, key);
                    Object receiver = target;
                    Object[] callArgs = args;
                    RemoteChannel channel;
                    try {
                        channel = (RemoteChannel) method.invoke(receiver, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] wrapArgs = com.jetbrains.codeWithMe.model.p.a(wrapKey, channel);
                    Method wrap = com.jetbrains.codeWithMe.model.p.d(-1757023214159198452L, key);
                    Object future;
                    try {
                        future = wrap.invoke(this, wrapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    com.jetbrains.codeWithMe.model.p.c(-1757471745210361990L, key).set(this, future);
                    return;
                } catch (ConnectionException ex1) {
                    failure = ex1;
                }
            }
            Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(failure, errorKey);
            Method convert = com.jetbrains.codeWithMe.model.p.d(-2245903400748313915L, key);
            Object error;
            try {
                error = convert.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] reportArgs = com.jetbrains.codeWithMe.model.p.a(error, (short) reportHigh, (short) reportMid, reportLow);
            Method report = com.jetbrains.codeWithMe.model.p.d(-1757249118281139497L, key);
            try {
                report.invoke(this, reportArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public boolean isExpired(long key) {
        try {
            return com.jetbrains.codeWithMe.model.p.c(9023566157274584020L, key).getBoolean(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean isInvalidated(long key) {
        try {
            return com.jetbrains.codeWithMe.model.p.c(-7893415903542890457L, key).getBoolean(this);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void requestLoad(short keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long applyKey = key ^ 0x64832258f49bL;
            int applyHigh = (int) (applyKey >>> 48);
            int applyMid = (int) (applyKey << 16 >>> 48);
            int applyLow = (int) (applyKey << 32 >>> 32);
            String[] flags = ControlFlags.current();
            ConsentSettings receiver;
            Object session;
            l1: {
                l2: {
                    l3: {
                        IllegalArgumentException e;
                        IllegalArgumentException e1;
                        l4: {
                            IllegalArgumentException e2;
                            l5: {
                                try {
                                    receiver = this;
                                    if (flags == null) {
                                        break l2;
                                    }
                                    if ((Future) com.jetbrains.codeWithMe.model.p.c(7708259873878497823L, key).get(receiver)
                                            == null) {
                                        break l3;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    try {
                                        throw passThrough(e3);
                                    } catch (IllegalArgumentException e4) {
                                        e2 = e4;
                                        break l5;
                                    }
                                }
                                try {
                                    try {
                                        receiver = this;
                                        session = flags;
                                        if (keyLow <= 0) {
                                            break l1;
                                        }
                                        if (session == null) {
                                            break l2;
                                        }
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                        break l5;
                                    }
                                    Object running = com.jetbrains.codeWithMe.model.p.c(7708259873878497823L, key).get(receiver);
                                    Object[] noArgs = com.jetbrains.codeWithMe.model.p.d();
                                    Method isDone = com.jetbrains.codeWithMe.model.p.d(8068257267716668539L, key);
                                    boolean done;
                                    try {
                                        done = (Boolean) isDone.invoke(running, noArgs);
                                    } catch (InvocationTargetException e3) {
                                        throw e3.getTargetException();
                                    }
                                    if (done) {
                                        break l3;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e = e3;
                                    break l4;
                                }
                                try {
                                    Object running = com.jetbrains.codeWithMe.model.p.c(7708259873878497823L, key).get(this);
                                    Object[] cancelArgs = com.jetbrains.codeWithMe.model.p.a(true);
                                    Method cancel = com.jetbrains.codeWithMe.model.p.d(8070310073009137484L, key);
                                    try {
                                        cancel.invoke(running, cancelArgs);
                                        break l3;
                                    } catch (InvocationTargetException e3) {
                                        throw e3.getTargetException();
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    throw passThrough(e1);
                                }
                            }
                            try {
                                throw passThrough(e2);
                            } catch (IllegalArgumentException e3) {
                                e = e3;
                            }
                        }
                        try {
                            throw passThrough(e);
                        } catch (IllegalArgumentException e2) {
                            e1 = e2;
                        }
                        throw passThrough(e1);
                    }
                    receiver = this;
                }
                Object[] noArgs = com.jetbrains.codeWithMe.model.p.d();
                Method sessionGetter = com.jetbrains.codeWithMe.model.p.d(7792632718697751974L, key);
                try {
                    session = sessionGetter.invoke(null, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = com.jetbrains.codeWithMe.model.p.a((short) applyHigh, (short) applyMid, session, applyLow, true);
            Method method = com.jetbrains.codeWithMe.model.p.d(7708576045620384231L, key);
            ConsentSettings target = receiver;
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    void showConfirmationDialog(long key) {
        try {
            ((Collection) com.jetbrains.codeWithMe.model.p.c(-4058643294048700356L, key).get(this))
                    .forEach((Consumer<ConsentListener>) listener -> {
                try {
                    long listenerKey = 132620956513612L;
                    long argKey = listenerKey ^ 0x37d56526087L;
                    Object[] args = com.jetbrains.codeWithMe.model.p.a((short) (int) (argKey >>> 48),
                            (short) (int) (argKey << 16 >>> 48), this, (int) (argKey << 32 >>> 32));
                    Method method = com.jetbrains.codeWithMe.model.p.d(-5682462173009866278L, listenerKey);
                    try {
                        method.invoke(listener, args);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Builds and throws the exception for a null argument or null result
    private static void reportNull(int kind) {
        try {
            long key = 17185583314657L;
            String[] flags = ControlFlags.current();
            String format;
            l1: {
                try {
                    switch (kind) {
                        case 3:
                            break;
                        default:
                            format = decrypt(1419225960 - (char) -14591, 1419094890 + (char) -3322, (int) key);
                            break l1;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                format = decrypt(1419225960 - (char) -14590, 1419225960 - (char) -20922, (int) key);
            }
            int argCount;
            l3: {
                IllegalArgumentException e;
                try {
                    argCount = kind;
                    if (flags == null) {
                        break l3;
                    }
                    switch (argCount) {
                        case 3:
                            argCount = 2;
                            break l3;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    argCount = 3;
                    break l3;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            Object[] args;
            l5: {
                IllegalArgumentException e;
                l6: {
                    IllegalArgumentException e1;
                    l7: {
                        l8: {
                            IllegalArgumentException e2;
                            l9: {
                                l10: {
                                    IllegalArgumentException e3;
                                    l11: {
                                        try {
                                            args = new Object[argCount];
                                            if (flags == null) {
                                                break l5;
                                            }
                                            switch (kind) {
                                                case 1:
                                                case 2:
                                                    break l10;
                                                case 3:
                                                    break l8;
                                                case 4:
                                                    break l6;
                                                default:
                                                    break;
                                            }
                                        } catch (IllegalArgumentException e4) {
                                            try {
                                                throw passThrough(e4);
                                            } catch (IllegalArgumentException e5) {
                                                e3 = e5;
                                                break l11;
                                            }
                                        }
                                        try {
                                            try {
                                                args[0] = decrypt(1419225960 - (char) -14593, 1419225960 - (char) -18557,
                                                        (int) key);
                                                if (flags == null) {
                                                    break l10;
                                                }
                                                break l5;
                                            } catch (IllegalArgumentException e4) {
                                                e3 = e4;
                                            }
                                        } catch (IllegalArgumentException e4) {
                                            e2 = e4;
                                            break l9;
                                        }
                                    }
                                    try {
                                        throw passThrough(e3);
                                    } catch (IllegalArgumentException e4) {
                                        e2 = e4;
                                        break l9;
                                    }
                                }
                                try {
                                    try {
                                        args[0] = decrypt(1419225960 - (char) -14592, 1419225960 - (char) -13169, (int) key);
                                        if (flags == null) {
                                            break l8;
                                        }
                                        break l5;
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l7;
                                }
                            }
                            try {
                                throw passThrough(e2);
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break l7;
                            }
                        }
                        try {
                            try {
                                args[0] = decrypt(1419225960 - (char) -14595, 1419094890 + (char) -8069, (int) key);
                                if (flags == null) {
                                    break l6;
                                }
                                break l5;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    args[0] = decrypt(1419225960 - (char) -14594, -1419225960 - -(char) -12593, (int) key);
                    break l5;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            l13: {
                IllegalArgumentException e;
                try {
                    switch (kind) {
                        case 3:
                            break;
                        default:
                            args[1] = decrypt(1419225960 - (char) -14597, -1419094890 + -(char) -424, (int) key);
                            if (flags == null) {
                                break;
                            }
                            break l13;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    args[1] = decrypt(1419225960 - (char) -14596, 1419225960 - (char) -3830, (int) key);
                    break l13;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            l15: {
                IllegalArgumentException e;
                l16: {
                    IllegalArgumentException e1;
                    l17: {
                        l18: {
                            IllegalArgumentException e2;
                            l19: {
                                l20: {
                                    IllegalArgumentException e3;
                                    l21: {
                                        try {
                                            switch (kind) {
                                                case 1:
                                                    break;
                                                case 2:
                                                    break l20;
                                                case 3:
                                                    break l18;
                                                case 4:
                                                    break l16;
                                                default:
                                                    args[2] = decrypt(1419225960 - (char) -14599, -1419225960 - -(char) -19832,
                                                            (int) key);
                                                    if (flags == null) {
                                                        break;
                                                    }
                                                    break l15;
                                            }
                                        } catch (IllegalArgumentException e4) {
                                            try {
                                                throw passThrough(e4);
                                            } catch (IllegalArgumentException e5) {
                                                e3 = e5;
                                                break l21;
                                            }
                                        }
                                        try {
                                            try {
                                                args[2] = decrypt(1419225960 - (char) -14598, -1419225960 - -(char) -8957,
                                                        (int) key);
                                                if (flags == null) {
                                                    break l20;
                                                }
                                                break l15;
                                            } catch (IllegalArgumentException e4) {
                                                e3 = e4;
                                            }
                                        } catch (IllegalArgumentException e4) {
                                            e2 = e4;
                                            break l19;
                                        }
                                    }
                                    try {
                                        throw passThrough(e3);
                                    } catch (IllegalArgumentException e4) {
                                        e2 = e4;
                                        break l19;
                                    }
                                }
                                try {
                                    try {
                                        args[2] = decrypt(1419225960 - (char) -14601, -1419225960 - -(char) -5535, (int) key);
                                        if (flags == null) {
                                            break l18;
                                        }
                                        break l15;
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l17;
                                }
                            }
                            try {
                                throw passThrough(e2);
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break l17;
                            }
                        }
                        try {
                            try {
                                if (flags == null) {
                                    break l16;
                                }
                                break l15;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    args[2] = decrypt(1419225960 - (char) -14600, 1419225960 - (char) -9266, (int) key);
                    break l15;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            RuntimeException error;
            l23: {
                String message;
                try {
                    message = String.format(format, args);
                    switch (kind) {
                        case 3:
                            break;
                        default:
                            error = new IllegalArgumentException(message);
                            break l23;
                    }
                } catch (IllegalArgumentException e1) {
                    throw passThrough(e1);
                }
                error = new IllegalStateException(message);
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Returns the given exception unchanged
    private static Exception passThrough(Exception e) {
        return e;
    }

    // Decodes one entry of the string table on first use and caches it
    private static String decrypt(int id, int salt, int seed) {
        int slot = (id ^ seed ^ 0x5280) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 27; break;
                case 1: shift = 49; break;
                case 2: shift = 30; break;
                case 3: shift = 41; break;
                case 4: shift = 106; break;
                case 5: shift = 83; break;
                case 6: shift = 179; break;
                case 7: shift = 238; break;
                case 8: shift = 219; break;
                case 9: shift = 214; break;
                case 10: shift = 88; break;
                case 11: shift = 112; break;
                case 12: shift = 229; break;
                case 13: shift = 130; break;
                case 14: shift = 224; break;
                case 15: shift = 18; break;
                case 16: shift = 155; break;
                case 17: shift = 7; break;
                case 18: shift = 128; break;
                case 19: shift = 139; break;
                case 20: shift = 14; break;
                case 21: shift = 202; break;
                case 22: shift = 134; break;
                case 23: shift = 93; break;
                case 24: shift = 103; break;
                case 25: shift = 65; break;
                case 26: shift = 80; break;
                case 27: shift = 32; break;
                case 28: shift = 52; break;
                case 29: shift = 89; break;
                case 30: shift = 185; break;
                case 31: shift = 164; break;
                case 32: shift = 63; break;
                case 33: shift = 221; break;
                case 34: shift = 61; break;
                case 35: shift = 122; break;
                case 36: shift = 62; break;
                case 37: shift = 131; break;
                case 38: shift = 140; break;
                case 39: shift = 121; break;
                case 40: shift = 188; break;
                case 41: shift = 149; break;
                case 42: shift = 9; break;
                case 43: shift = 243; break;
                case 44: shift = 24; break;
                case 45: shift = 247; break;
                case 46: shift = 253; break;
                case 47: shift = 244; break;
                case 48: shift = 42; break;
                case 49: shift = 211; break;
                case 50: shift = 132; break;
                case 51: shift = 75; break;
                case 52: shift = 79; break;
                case 53: shift = 181; break;
                case 54: shift = 38; break;
                case 55: shift = 156; break;
                case 56: shift = 67; break;
                case 57: shift = 165; break;
                case 58: shift = 123; break;
                case 59: shift = 91; break;
                case 60: shift = 194; break;
                case 61: shift = 220; break;
                case 62: shift = 161; break;
                case 63: shift = 126; break;
                case 64: shift = 101; break;
                case 65: shift = 58; break;
                case 66: shift = 82; break;
                case 67: shift = 66; break;
                case 68: shift = 0; break;
                case 69: shift = 180; break;
                case 70: shift = 21; break;
                case 71: shift = 192; break;
                case 72: shift = 48; break;
                case 73: shift = 110; break;
                case 74: shift = 105; break;
                case 75: shift = 1; break;
                case 76: shift = 175; break;
                case 77: shift = 249; break;
                case 78: shift = 97; break;
                case 79: shift = 114; break;
                case 80: shift = 72; break;
                case 81: shift = 236; break;
                case 82: shift = 239; break;
                case 83: shift = 142; break;
                case 84: shift = 177; break;
                case 85: shift = 95; break;
                case 86: shift = 102; break;
                case 87: shift = 168; break;
                case 88: shift = 213; break;
                case 89: shift = 146; break;
                case 90: shift = 5; break;
                case 91: shift = 44; break;
                case 92: shift = 34; break;
                case 93: shift = 184; break;
                case 94: shift = 76; break;
                case 95: shift = 81; break;
                case 96: shift = 138; break;
                case 97: shift = 90; break;
                case 98: shift = 250; break;
                case 99: shift = 84; break;
                case 100: shift = 111; break;
                case 101: shift = 54; break;
                case 102: shift = 169; break;
                case 103: shift = 137; break;
                case 104: shift = 205; break;
                case 105: shift = 120; break;
                case 106: shift = 150; break;
                case 107: shift = 10; break;
                case 108: shift = 162; break;
                case 109: shift = 116; break;
                case 110: shift = 28; break;
                case 111: shift = 255; break;
                case 112: shift = 53; break;
                case 113: shift = 159; break;
                case 114: shift = 151; break;
                case 115: shift = 248; break;
                case 116: shift = 160; break;
                case 117: shift = 15; break;
                case 118: shift = 125; break;
                case 119: shift = 71; break;
                case 120: shift = 50; break;
                case 121: shift = 148; break;
                case 122: shift = 4; break;
                case 123: shift = 145; break;
                case 124: shift = 199; break;
                case 125: shift = 167; break;
                case 126: shift = 183; break;
                case 127: shift = 37; break;
                case 128: shift = 45; break;
                case 129: shift = 163; break;
                case 130: shift = 64; break;
                case 131: shift = 104; break;
                case 132: shift = 56; break;
                case 133: shift = 85; break;
                case 134: shift = 20; break;
                case 135: shift = 232; break;
                case 136: shift = 178; break;
                case 137: shift = 119; break;
                case 138: shift = 203; break;
                case 139: shift = 11; break;
                case 140: shift = 201; break;
                case 141: shift = 235; break;
                case 142: shift = 190; break;
                case 143: shift = 98; break;
                case 144: shift = 191; break;
                case 145: shift = 86; break;
                case 146: shift = 226; break;
                case 147: shift = 143; break;
                case 148: shift = 108; break;
                case 149: shift = 225; break;
                case 150: shift = 26; break;
                case 151: shift = 57; break;
                case 152: shift = 230; break;
                case 153: shift = 210; break;
                case 154: shift = 55; break;
                case 155: shift = 77; break;
                case 156: shift = 242; break;
                case 157: shift = 2; break;
                case 158: shift = 186; break;
                case 159: shift = 100; break;
                case 160: shift = 153; break;
                case 161: shift = 231; break;
                case 162: shift = 196; break;
                case 163: shift = 209; break;
                case 164: shift = 182; break;
                case 165: shift = 152; break;
                case 166: shift = 92; break;
                case 167: shift = 200; break;
                case 168: shift = 237; break;
                case 169: shift = 60; break;
                case 170: shift = 144; break;
                case 171: shift = 204; break;
                case 172: shift = 241; break;
                case 173: shift = 129; break;
                case 174: shift = 195; break;
                case 175: shift = 171; break;
                case 176: shift = 173; break;
                case 177: shift = 74; break;
                case 178: shift = 107; break;
                case 179: shift = 223; break;
                case 180: shift = 36; break;
                case 181: shift = 206; break;
                case 182: shift = 127; break;
                case 183: shift = 154; break;
                case 184: shift = 22; break;
                case 185: shift = 251; break;
                case 186: shift = 158; break;
                case 187: shift = 6; break;
                case 188: shift = 3; break;
                case 189: shift = 13; break;
                case 190: shift = 233; break;
                case 191: shift = 31; break;
                case 192: shift = 187; break;
                case 193: shift = 135; break;
                case 194: shift = 99; break;
                case 195: shift = 113; break;
                case 196: shift = 217; break;
                case 197: shift = 39; break;
                case 198: shift = 212; break;
                case 199: shift = 189; break;
                case 200: shift = 59; break;
                case 201: shift = 25; break;
                case 202: shift = 197; break;
                case 203: shift = 68; break;
                case 204: shift = 19; break;
                case 205: shift = 94; break;
                case 206: shift = 254; break;
                case 207: shift = 246; break;
                case 208: shift = 109; break;
                case 209: shift = 16; break;
                case 210: shift = 136; break;
                case 211: shift = 172; break;
                case 212: shift = 166; break;
                case 213: shift = 78; break;
                case 214: shift = 43; break;
                case 215: shift = 234; break;
                case 216: shift = 252; break;
                case 217: shift = 70; break;
                case 218: shift = 147; break;
                case 219: shift = 133; break;
                case 220: shift = 216; break;
                case 221: shift = 17; break;
                case 222: shift = 96; break;
                case 223: shift = 12; break;
                case 224: shift = 8; break;
                case 225: shift = 47; break;
                case 226: shift = 23; break;
                case 227: shift = 198; break;
                case 228: shift = 240; break;
                case 229: shift = 69; break;
                case 230: shift = 87; break;
                case 231: shift = 208; break;
                case 232: shift = 29; break;
                case 233: shift = 227; break;
                case 234: shift = 141; break;
                case 235: shift = 124; break;
                case 236: shift = 222; break;
                case 237: shift = 218; break;
                case 238: shift = 73; break;
                case 239: shift = 35; break;
                case 240: shift = 40; break;
                case 241: shift = 245; break;
                case 242: shift = 193; break;
                case 243: shift = 207; break;
                case 244: shift = 51; break;
                case 245: shift = 115; break;
                case 246: shift = 228; break;
                case 247: shift = 118; break;
                case 248: shift = 215; break;
                case 249: shift = 157; break;
                case 250: shift = 117; break;
                case 251: shift = 33; break;
                case 252: shift = 46; break;
                case 253: shift = 170; break;
                case 254: shift = 174; break;
                default: shift = 176; break;
            }
            int base = shift;
            int mixed;
            int evenKey = ((mixed = salt ^ seed) & 0xff) - base;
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

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
