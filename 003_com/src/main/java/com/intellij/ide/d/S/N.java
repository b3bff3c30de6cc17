package com.intellij.ide.d.S;

import com.intellij.ide.d.X;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.p;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class N {
    private static final AtomicInteger T;
    private final long W;
    private final int q;
    private volatile T a;
    private volatile q S;
    private static int[] d;
    private static final String[] b;
    private static final String[] c;

    // Decodes the string table.
    static {
        String[] decoded = new String[15];
        int index = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '*';
        int position = -1;
        W(null);
        outer:
        while (true) {
            int xorSeed = 50;
            position++;
            String chunk = encoded.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                int limit = charCount;
                char[] buffer = chars;
                int xorBase = xorSeed;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        if (limit <= charIndex) {
                            String value = new String(buffer).intern();
                            switch (currentStage) {
                                case 0:
                                    decoded[index++] = value;
                                    if ((position += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(position);
                                        break;
                                    }
                                    b = decoded;
                                    c = new String[15];
                                    T = new AtomicInteger(0);
                                    break outer;
                                default:
                                    decoded[index++] = value;
                                    if ((position += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(position);
                                        continue outer;
                                    }
                                    encoded = "";
                                    encodedLength = ""
                                            .length();
                                    chunkLength = '\u000f';
                                    position = -1;
                                    break;
                            }
                            xorSeed = 119;
                            position++;
                            chunk = encoded.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int key = xorBase;
                    char[] source = buffer;
                    int at = charIndex;
                    while (true) {
                        char[] target = source;
                        int targetIndex = at;
                        int mixKey = key;
                        char original = source[at];
                        int salt;
                        switch (charIndex % 7) {
                            case 0:
                                salt = 15;
                                break;
                            case 1:
                                salt = 121;
                                break;
                            case 2:
                                salt = 63;
                                break;
                            case 3:
                                salt = 20;
                                break;
                            case 4:
                                salt = 12;
                                break;
                            case 5:
                                salt = 81;
                                break;
                            default:
                                salt = 13;
                                break;
                        }
                        target[targetIndex] = (char) (original ^ (mixKey ^ salt));
                        charIndex++;
                        if (xorBase != 0) {
                            checkEnd = 1;
                            break;
                        }
                        key = xorBase;
                        source = buffer;
                        at = xorBase;
                    }
                }
            }
        }
    }

    N() {
        try {
            long key = 79443694618837L;
            Object[] args = p.d();
            Method method = p.d(-8549726848769077601L, key);
            long baseTime;
            try {
                baseTime = (Long) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            W = baseTime;
            Object target = p.c(-8485077999143628258L, key).get(null);
            Object[] args1 = p.d();
            Method method1 = p.d(-8485309970776790447L, key);
            int level;
            try {
                level = (Integer) method1.invoke(target, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            q = level;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void d(VarargEventId id, long telemetryId, List args) {
        try {
            Object[] callArgs = p.a((Runnable) () -> id.log(args), telemetryId ^ 0x6f7b46a7304eL);
            Method method = p.d(2342487048567624163L, telemetryId);
            try {
                method.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    private B W(long telemetryId) {
        try {
            long key = telemetryId ^ 0x549f6a83a7ffL;
            B builder = new B();
            Object[] args = p.a(p.c(-4870154850951822504L, telemetryId).get(null), key,
                    Integer.valueOf(p.c(-4868886840447379736L, telemetryId).getInt(this)));
            Method method = p.d(-4869662953908547215L, telemetryId);
            Object builder1;
            try {
                builder1 = method.invoke(builder, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            EventField field = (EventField) p.c(-4868836227290339215L, telemetryId).get(null);
            Object[] args1 = p.d();
            Method method1 = p.d(-4679679086013253432L, telemetryId);
            long currentValue;
            try {
                currentValue = (Long) method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(field, key,
                    Long.valueOf(currentValue - p.c(-4868706315489147891L, telemetryId).getLong(this)));
            Method method2 = p.d(-4869662953908547215L, telemetryId);
            B result;
            try {
                result = (B) method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (telemetryId > 0L && result == null) {
                Object[] args3 = p.a(0);
                Method method3 = p.d(-4868747345823607887L, telemetryId);
                try {
                    method3.invoke(null, args3);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void B(short n, short n2, int n3) {
        try {
            long telemetryMode = (long) n << 48 | (long) n2 << 48 >>> 16 | (long) n3 << 32 >>> 32;
            Object[] args = p.a(telemetryMode ^ 0x7840513f444fL);
            Method method = p.d(4122282077467911628L, telemetryMode);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(boolean oneForAll, boolean oneForEach, long telemetryId, boolean valuesOnly) {
        try {
            long key1 = telemetryId ^ 0x44165c1f95dbL;
            long key2 = telemetryId ^ 0x1089369c3224L;
            long key3 = telemetryId ^ 0x3c6f4e7822abL;
            long key4 = telemetryId ^ 0xadd08ad09d9L;
            Object[] args = p.a(key1);
            Method method = p.d(3004001844599984166L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(3005044056709913454L, telemetryId).get(null), key2, Boolean.valueOf(oneForAll));
            Method method1 = p.d(3003970556979135658L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(3005103880778913326L, telemetryId).get(null), key2, Boolean.valueOf(oneForEach));
            Method method2 = p.d(3003970556979135658L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(3005188754539475419L, telemetryId).get(null), key2, Boolean.valueOf(valuesOnly));
            Method method3 = p.d(3003970556979135658L, telemetryId);
            Object builder3;
            try {
                builder3 = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(key3);
            Method method4 = p.d(3004066615909950191L, telemetryId);
            List events;
            try {
                events = (List) method4.invoke(builder3, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args5 = p.a(p.c(3005288057102588545L, telemetryId).get(null), key4, events);
            Method method5 = p.d(3004127524440030881L, telemetryId);
            try {
                method5.invoke(null, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(long telemetryId, boolean oneForAll, boolean oneForEach) {
        try {
            long key1 = telemetryId ^ 0x1ff598e5c683L;
            long key2 = telemetryId ^ 0x4b6af266617cL;
            long key3 = telemetryId ^ 0x678c8a8271f3L;
            long key4 = telemetryId ^ 0x513ecc575a81L;
            Object[] args = p.a(key1);
            Method method = p.d(8856328807900660606L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(8858923663237948073L, telemetryId).get(null), key2, Boolean.valueOf(oneForAll));
            Method method1 = p.d(8856439363706492914L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(8859107660464600833L, telemetryId).get(null), key2, Boolean.valueOf(oneForEach));
            Method method2 = p.d(8856439363706492914L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(key3);
            Method method3 = p.d(8856554376447553975L, telemetryId);
            List events;
            try {
                events = (List) method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(p.c(8859016799360813223L, telemetryId).get(null), key4, events);
            Method method4 = p.d(8856493537710239225L, telemetryId);
            try {
                method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void m(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x54d9c5df9b49L;
            long key2 = telemetryId ^ 0x2ca0d7b82c39L;
            long key3 = telemetryId ^ 0x1a12916d074bL;
            Object eventId = p.c(2828105574738454056L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(2819898834245656244L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(2819964082271825021L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(2820061364905095219L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W_3(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x42e958f06cc3L;
            long key2 = telemetryId ^ 0x3a904a97dbb3L;
            long key3 = telemetryId ^ 0xc220c42f0c1L;
            Object eventId = p.c(-3407608067631512582L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-3411374205438006978L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-3411318023959356425L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(-3411255792553736263L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void O(short level, short flagsRequestId, int tabId) {
        try {
            long eventId = (long) level << 48 | (long) flagsRequestId << 48 >>> 16 | (long) tabId << 32 >>> 32;
            long key1 = eventId ^ 0x1aeb19792ec1L;
            long key2 = eventId ^ 0x62920b1e99b1L;
            long key3 = eventId ^ 0x54204dcbb2c3L;
            Object event = p.c(-7874664893394881740L, eventId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-7878478833187902660L, eventId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-7878264324164511243L, eventId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(event, key3, events);
            Method method2 = p.d(-7878325253110364741L, eventId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void S(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x4d9a54462425L;
            long key2 = telemetryId ^ 0x35e346219355L;
            long key3 = telemetryId ^ 0x35100f4b827L;
            Object eventId = p.c(-7470884478539712814L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-7471944232297979432L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-7471859738507635951L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(-7471815253926277281L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void d(boolean state, long telemetryId, boolean toggledState) {
        try {
            long key = telemetryId ^ 0x637d219efadcL;
            Object[] args = p.a(state, toggledState, (short) (int) (key >>> 48), null, (short) (int) (key << 16 >>> 48),
                    (int) (key << 32 >>> 32));
            Method method = p.d(-6933981436126385189L, telemetryId);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(boolean active, boolean oneForAll, @Nullable short type, @Nullable Set enums, short oneForEach,
            int telemetryLevel) {
        try {
            long telemetryKey = (long) type << 48 | (long) oneForEach << 48 >>> 16 | (long) telemetryLevel << 32 >>> 32;
            long key1 = telemetryKey ^ 0x3851a7d96dL;
            long key2 = telemetryKey ^ 0x54a73b247e92L;
            long key3 = telemetryKey ^ 0x784143c06e1dL;
            long key4 = telemetryKey ^ 0x4ef30515456fL;
            boolean tab = O.d();
            Object[] args = p.a(key1);
            Method method = p.d(7279540950621772944L, telemetryKey);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(7280329198684748695L, telemetryKey).get(null), key2, Boolean.valueOf(active));
            Method method1 = p.d(7279641501041231900L, telemetryKey);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(7280262986263059883L, telemetryKey).get(null), key2, Boolean.valueOf(oneForAll));
            Method method2 = p.d(7279641501041231900L, telemetryKey);
            B builder2;
            try {
                builder2 = (B) method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (!tab) {
                return;
            }
            Object eventId = enums;
            if (type >= 0) {
                if (enums != null) {
                    Object field1 = p.c(7279916326917412424L, telemetryKey).get(null);
                    Object[] args3 = p.a(p.c(7279343899507520631L, telemetryKey).get(null));
                    Method method3 = p.d(7362336085036546872L, telemetryKey);
                    boolean contains1;
                    try {
                        contains1 = (Boolean) method3.invoke(enums, args3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] args4 = p.a(field1, key2, Boolean.valueOf(contains1));
                    Method method4 = p.d(7279641501041231900L, telemetryKey);
                    try {
                        method4.invoke(builder2, args4);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object field2 = p.c(7279828561434692151L, telemetryKey).get(null);
                    Object[] args5 = p.a(p.c(7279281476297306206L, telemetryKey).get(null));
                    Method method5 = p.d(7362336085036546872L, telemetryKey);
                    boolean contains2;
                    try {
                        contains2 = (Boolean) method5.invoke(enums, args5);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] args6 = p.a(field2, key2, Boolean.valueOf(contains2));
                    Method method6 = p.d(7279641501041231900L, telemetryKey);
                    try {
                        method6.invoke(builder2, args6);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object field3 = p.c(7280063005629647952L, telemetryKey).get(null);
                    Object[] args7 = p.a(p.c(7279467925442193779L, telemetryKey).get(null));
                    Method method7 = p.d(7362336085036546872L, telemetryKey);
                    boolean contains3;
                    try {
                        contains3 = (Boolean) method7.invoke(enums, args7);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] args8 = p.a(field3, key2, Boolean.valueOf(contains3));
                    Method method8 = p.d(7279641501041231900L, telemetryKey);
                    try {
                        method8.invoke(builder2, args8);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object field4 = p.c(7279971906529088251L, telemetryKey).get(null);
                    Object[] args9 = p.a(p.c(7279390942192340448L, telemetryKey).get(null));
                    Method method9 = p.d(7362336085036546872L, telemetryKey);
                    boolean contains4;
                    try {
                        contains4 = (Boolean) method9.invoke(enums, args9);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] args10 = p.a(field4, key2, Boolean.valueOf(contains4));
                    Method method10 = p.d(7279641501041231900L, telemetryKey);
                    try {
                        method10.invoke(builder2, args10);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                eventId = p.c(7279083230784258797L, telemetryKey).get(null);
            }
            Object[] args3 = p.a(key3);
            Method method3 = p.d(7279737319841885785L, telemetryKey);
            Object events;
            try {
                events = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(eventId, key4, events);
            Method method4 = p.d(7279657851675537943L, telemetryKey);
            try {
                method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void d(long telemetryId, boolean isOnline) {
        try {
            long key1 = telemetryId ^ 0x3c7b3703e05bL;
            long key2 = telemetryId ^ 0x68e45d8047a4L;
            long key3 = telemetryId ^ 0x44022564572bL;
            long key4 = telemetryId ^ 0x72b063b17c59L;
            Object[] args = p.a(key1);
            Method method = p.d(6642848682466895270L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(6644067053396012782L, telemetryId).get(null), key2, Boolean.valueOf(isOnline));
            Method method1 = p.d(6642887666681852202L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(key3);
            Method method2 = p.d(6643071987393517423L, telemetryId);
            List events;
            try {
                events = (List) method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(6644894999555614116L, telemetryId).get(null), key4, events);
            Method method3 = p.d(6643010095290829601L, telemetryId);
            try {
                method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void d(@NotNull d descriptor, @Nullable long telemetryId, @Nullable y eventContext) {
        try {
            long key1 = telemetryId ^ 0x23649b634df8L;
            long key2 = telemetryId ^ 0x77fbf1e0ea07L;
            long key3 = telemetryId ^ 0x5b1d8904fa88L;
            long key4 = telemetryId ^ 0x6dafcfd1d1faL;
            if (descriptor == null) {
                Object[] args = p.a(1);
                Method method = p.d(-1038467355502600631L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object eventId = p.c(-1041665306538025848L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-1039420354805839867L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(-1039198726890994300L, telemetryId).get(null), key2, descriptor);
            Method method1 = p.d(-1039390071938769783L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(-1038774964944699156L, telemetryId).get(null), key2, eventContext);
            Method method2 = p.d(-1039390071938769783L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(key3);
            Method method3 = p.d(-1039221174588867892L, telemetryId);
            Object events;
            try {
                events = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(eventId, key4, events);
            Method method4 = p.d(-1039300842479131006L, telemetryId);
            try {
                method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(@NotNull short level, short invokeId, @NotNull d descriptor, int invokeLevel) {
        try {
            long telemetryId = (long) level << 48 | (long) invokeId << 48 >>> 16 | (long) invokeLevel << 32 >>> 32;
            long key1 = telemetryId ^ 0x32cc404b6c50L;
            long key2 = telemetryId ^ 0x66532ac8cbafL;
            long key3 = telemetryId ^ 0x4ab5522cdb20L;
            long key4 = telemetryId ^ 0x7c0714f9f052L;
            if (descriptor == null) {
                Object[] args = p.a(2);
                Method method = p.d(-3441155998591107103L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object eventId = p.c(-3448874605362451244L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-3442107904388961875L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(-3441849715728587732L, telemetryId).get(null), key2, descriptor);
            Method method1 = p.d(-3442076588845449951L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(key3);
            Method method2 = p.d(-3441910710522029212L, telemetryId);
            Object events;
            try {
                events = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(eventId, key4, events);
            Method method3 = p.d(-3441954307129456854L, telemetryId);
            try {
                method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(@NotNull d descriptor, @Nullable long telemetryId, @Nullable y eventContext) {
        try {
            long key1 = telemetryId ^ 0x241843b9e567L;
            long key2 = telemetryId ^ 0x7087293a4298L;
            long key3 = telemetryId ^ 0x5c6151de5217L;
            long key4 = telemetryId ^ 0x6ad3170b7965L;
            if (descriptor == null) {
                Object[] args = p.a(3);
                Method method = p.d(6415826329739409110L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object eventId = p.c(6418999283621796629L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(6416569321214337178L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(6416223465560698139L, telemetryId).get(null), key2, descriptor);
            Method method1 = p.d(6416608298985796630L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(6416082252471314547L, telemetryId).get(null), key2, eventContext);
            Method method2 = p.d(6416608298985796630L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(key3);
            Method method3 = p.d(6416774761338786387L, telemetryId);
            Object events;
            try {
                events = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(eventId, key4, events);
            Method method4 = p.d(6416695018297151005L, telemetryId);
            try {
                method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(@Nullable FusInputEvent fusInputEvent, @Nullable long telemetryId, @Nullable @NotNull y eventContext,
            @NotNull d descriptor) {
        try {
            long key1 = telemetryId ^ 0x2cc8ee62ec4aL;
            long key2 = telemetryId ^ 0x785784e14bb5L;
            long key3 = telemetryId ^ 0x54b1fc055b3aL;
            long key4 = telemetryId ^ 0x6203bad07048L;
            if (descriptor == null) {
                Object[] args = p.a(4);
                Method method = p.d(5774899902155603963L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object eventId = p.c(5781007837005884686L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(5773952399974427063L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(5780834681197763155L, telemetryId).get(null), key2, fusInputEvent);
            Method method1 = p.d(5773992477514284347L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(5775734581678743902L, telemetryId).get(null), key2, eventContext);
            Method method2 = p.d(5773992477514284347L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(5775314498506089526L, telemetryId).get(null), key2, descriptor);
            Method method3 = p.d(5773992477514284347L, telemetryId);
            Object builder3;
            try {
                builder3 = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(key3);
            Method method4 = p.d(5774175977618889598L, telemetryId);
            Object events;
            try {
                events = method4.invoke(builder3, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args5 = p.a(eventId, key4, events);
            Method method5 = p.d(5774079607674619696L, telemetryId);
            try {
                method5.invoke(null, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void a(long telemetryId) {
        try {
            long key = telemetryId ^ 0x5bf9fb100d86L;
            boolean flag = O.W();
            T session = (T) p.c(-7751368611915131564L, telemetryId).get(this);
            if (!flag) {
                if (session == null) {
                    return;
                }
                session = (T) p.c(-7751368611915131564L, telemetryId).get(this);
            }
            Object[] args = p.a(key);
            Method method = p.d(-7752410920252509055L, telemetryId);
            try {
                method.invoke(session, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(@NotNull d descriptor, @Nullable y eventContext, @Nullable short type, @Nullable String uuid,
            short isFirst, @Nullable FusInputEvent inputEvent, int startResult) {
        try {
            long telemetryId = (long) type << 48 | (long) isFirst << 48 >>> 16 | (long) startResult << 32 >>> 32;
            long key1 = telemetryId ^ 0x208bf8dd1d35L;
            long key2 = telemetryId ^ 0x6a282b33299bL;
            long key3 = telemetryId ^ 0x3eb741b08e64L;
            long key4 = telemetryId ^ 0x125139549eebL;
            long key5 = telemetryId ^ 0x24e37f81b599L;
            int isActive = O.W() ? 1 : 0;
            if (descriptor == null) {
                Object[] args = p.a(5);
                Method method = p.d(-7640965633064175062L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            T session = new T(this, descriptor, key1, eventContext, uuid, inputEvent);
            p.c(-7643828382954842926L, telemetryId).set(this, session);
            Object[] args = p.a(key2);
            Method method = p.d(-7642478836228248474L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(-7640692252079594353L, telemetryId).get(null), key3, eventContext);
            Method method1 = p.d(-7642589393918232342L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(-7643900021247744879L, telemetryId).get(null), key3, uuid);
            Method method2 = p.d(-7642589393918232342L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(-7644613649853784190L, telemetryId).get(null), key3, inputEvent);
            Method method3 = p.d(-7642589393918232342L, telemetryId);
            Object builder3;
            try {
                builder3 = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(p.c(-7640551316014521881L, telemetryId).get(null), key3, descriptor);
            Method method4 = p.d(-7642589393918232342L, telemetryId);
            Object builder4;
            try {
                builder4 = method4.invoke(builder3, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args5 = p.a(key4);
            Method method5 = p.d(-7642405614508794193L, telemetryId);
            List events;
            try {
                events = (List) method5.invoke(builder4, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args6 = p.a(p.c(-7643788932161652345L, telemetryId).get(null), key5, events);
            Method method6 = p.d(-7642362073752272159L, telemetryId);
            try {
                method6.invoke(null, args6);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int checkResult = X.d();
            if (isFirst >= 0) {
                if (checkResult == 0) {
                    return;
                }
                checkResult = isActive;
            }
            O.W(checkResult == 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(short telemetryId, short middle, boolean isOpt, int statusId) {
        try {
            long telemetryId2 = (long) telemetryId << 48 | (long) middle << 48 >>> 16 | (long) statusId << 32 >>> 32;
            long key = telemetryId2 ^ 0x8d3b501a47aL;
            boolean isActive = O.d();
            if (isActive && (T) p.c(8320015244393411151L, telemetryId2).get(this) != null) {
                Object session = p.c(8320015244393411151L, telemetryId2).get(this);
                Object[] args = p.a(key, isOpt);
                Method method = p.d(8319041426882313526L, telemetryId2);
                try {
                    method.invoke(session, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            p.c(8320015244393411151L, telemetryId2).set(this, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void y(long telemetryId) {
        try {
            long key = telemetryId ^ 0x8849ded8240L;
            int high = (int) (key >>> 48);
            int middle = (int) (key << 16 >>> 48);
            int low = (int) (key << 32 >>> 32);
            boolean active = O.d();
            q handler = (q) p.c(7854050712349185062L, telemetryId).get(this);
            if (active) {
                if (handler == null) {
                    return;
                }
                handler = (q) p.c(7854050712349185062L, telemetryId).get(this);
            }
            Object[] args = p.a((short) high, (short) middle, low);
            Method method = p.d(7854266288332561837L, telemetryId);
            try {
                method.invoke(handler, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void S(long telemetryId, boolean enable) {
        try {
            long key = telemetryId ^ 0x5305c7ecb186L;
            boolean isActive = O.d();
            q handler = (q) p.c(598769044546941078L, telemetryId).get(this);
            if (isActive) {
                if (handler == null) {
                    return;
                }
                handler = (q) p.c(598769044546941078L, telemetryId).get(this);
            }
            Object[] args = p.a(key, enable);
            Method method = p.d(598940187319356868L, telemetryId);
            try {
                method.invoke(handler, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void N(short telemetryLevel, short middle, int status) {
        try {
            long telemetryId = (long) telemetryLevel << 48 | (long) middle << 48 >>> 16 | (long) status << 32 >>> 32;
            long key = telemetryId ^ 0x7108ee291ec7L;
            boolean isActive = O.d();
            q handler = (q) p.c(-8729829145675104768L, telemetryId).get(this);
            if (isActive) {
                if (handler == null) {
                    return;
                }
                handler = (q) p.c(-8729829145675104768L, telemetryId).get(this);
            }
            Object[] args = p.a(key);
            Method method = p.d(-8730785841211553679L, telemetryId);
            try {
                method.invoke(handler, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void q(final short telemetryId, final short middle, final int telemetryId2) {
        try {
            long telemetryKey = (long) telemetryId << 48 | (long) middle << 48 >>> 16 | (long) telemetryId2 << 32 >>> 32;
            q handler = new q(telemetryKey ^ 0x2ef8d7ffc5ceL, this);
            p.c(1655190396550409761L, telemetryKey).set(this, handler);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void q(long telemetryId, boolean isForeground) {
        try {
            long key = telemetryId ^ 0x62ad59fd929aL;
            int high = (int) (key >>> 48);
            int middle = (int) (key << 16 >>> 48);
            int low = (int) (key << 32 >>> 32);
            boolean active = O.W();
            if (!active && (q) p.c(-4318329035699929909L, telemetryId).get(this) != null) {
                Object handler = p.c(-4318329035699929909L, telemetryId).get(this);
                Object[] args = p.a((short) high, (short) middle, low, isForeground);
                Method method = p.d(-4315289411959660670L, telemetryId);
                try {
                    method.invoke(handler, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            p.c(-4318329035699929909L, telemetryId).set(this, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(boolean oneForAll, @NotNull d descriptor, @NotNull S consentState, @Nullable b consentResult,
            long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x64dc64017911L;
            long key2 = telemetryId ^ 0x30430e82deeeL;
            long key3 = telemetryId ^ 0x1ca57666ce61L;
            long key4 = telemetryId ^ 0x2a1730b3e513L;
            if (descriptor == null) {
                Object[] args = p.a(6);
                Method method = p.d(-4215412364988667232L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object eventId = consentState;
            if (telemetryId > 0L) {
                if (consentState == null) {
                    Object[] args = p.a(7);
                    Method method = p.d(-4215412364988667232L, telemetryId);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                eventId = p.c(-4216434770226631635L, telemetryId).get(null);
            }
            Object[] args = p.a(key1);
            Method method = p.d(-4216922821485462292L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(-4215880043785013340L, telemetryId).get(null), key2, Boolean.valueOf(oneForAll));
            Method method1 = p.d(-4217023447329953696L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(-4216141127843188371L, telemetryId).get(null), key2, descriptor);
            Method method2 = p.d(-4217023447329953696L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(-4216013941594754856L, telemetryId).get(null), key2, consentState);
            Method method3 = p.d(-4217023447329953696L, telemetryId);
            Object builder3;
            try {
                builder3 = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(p.c(-4216000311318438871L, telemetryId).get(null), key2, consentResult);
            Method method4 = p.d(-4217023447329953696L, telemetryId);
            Object builder4;
            try {
                builder4 = method4.invoke(builder3, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args5 = p.a(key3);
            Method method5 = p.d(-4216857569140748763L, telemetryId);
            Object events;
            try {
                events = method5.invoke(builder4, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args6 = p.a(eventId, key4, events);
            Method method6 = p.d(-4216795476275080597L, telemetryId);
            try {
                method6.invoke(null, args6);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(long telemetryId, @NotNull boolean oneForAll, @NotNull d descriptor) {
        try {
            long key1 = telemetryId ^ 0x5b3b6cf6ba40L;
            long key2 = telemetryId ^ 0xfa406751dbfL;
            long key3 = telemetryId ^ 0x23427e910d30L;
            long key4 = telemetryId ^ 0x15f038442642L;
            if (descriptor == null) {
                Object[] args = p.a(8);
                Method method = p.d(445547601198606833L, telemetryId);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object eventId = p.c(445146199687319478L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(444524778106732477L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(445593068167427317L, telemetryId).get(null), key2, Boolean.valueOf(oneForAll));
            Method method1 = p.d(444484599889816369L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(444869124058395196L, telemetryId).get(null), key2, descriptor);
            Method method2 = p.d(444484599889816369L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(key3);
            Method method3 = p.d(444600200905166196L, telemetryId);
            Object events;
            try {
                events = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(eventId, key4, events);
            Method method4 = p.d(444679044170092858L, telemetryId);
            try {
                method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(boolean oneForAll, S consentState, long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x3c5734e7fa43L;
            long key2 = telemetryId ^ 0x68c85e645dbcL;
            long key3 = telemetryId ^ 0x442e26804d33L;
            long key4 = telemetryId ^ 0x729c60556641L;
            Object[] args = p.a(key1);
            Method method = p.d(5055329624804327358L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(5056548305021940982L, telemetryId).get(null), key2, Boolean.valueOf(oneForAll));
            Method method1 = p.d(5055368712085908274L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(5057521641202971530L, telemetryId).get(null), key2, consentState);
            Method method2 = p.d(5055368712085908274L, telemetryId);
            B builder2;
            try {
                builder2 = (B) method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object eventId = p.c(5057203872062096419L, telemetryId).get(null);
            Object[] args3 = p.a(key3);
            Method method3 = p.d(5055553273366596983L, telemetryId);
            Object events;
            try {
                events = method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args4 = p.a(eventId, key4, events);
            Method method4 = p.d(5055491037691171129L, telemetryId);
            try {
                method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(boolean oneForAll, S consentState, @Nullable long telemetryId, @Nullable y eventContext) {
        try {
            long key1 = telemetryId ^ 0x26d50607adaaL;
            long key2 = telemetryId ^ 0x724a6c840a55L;
            long key3 = telemetryId ^ 0x5eac14601adaL;
            long key4 = telemetryId ^ 0x681e52b531a8L;
            Object[] args = p.a(key1);
            Method method = p.d(1279366442891356247L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(1280549956940194591L, telemetryId).get(null), key2, Boolean.valueOf(oneForAll));
            Method method1 = p.d(1279406629697191131L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(p.c(1280983415719502947L, telemetryId).get(null), key2, consentState);
            Method method2 = p.d(1279406629697191131L, telemetryId);
            Object builder2;
            try {
                builder2 = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(1281135683590938814L, telemetryId).get(null), key2, eventContext);
            Method method3 = p.d(1279406629697191131L, telemetryId);
            B builder3;
            try {
                builder3 = (B) method3.invoke(builder2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object eventId = p.c(1285857041298966265L, telemetryId).get(null);
            Object[] args4 = p.a(key3);
            Method method4 = p.d(1279572499229842078L, telemetryId);
            Object events;
            try {
                events = method4.invoke(builder3, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args5 = p.a(eventId, key4, events);
            Method method5 = p.d(1279493789108438736L, telemetryId);
            try {
                method5.invoke(null, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void b(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x73a8111b7503L;
            long key2 = telemetryId ^ 0xbd1037cc273L;
            long key3 = telemetryId ^ 0x3d6345a9e901L;
            Object eventId = p.c(-3930379450298982979L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-3933774989156355842L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-3933717160527347145L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(-3933619742627307911L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(@Nullable y eventContext, long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x7ca80582e440L;
            long key2 = telemetryId ^ 0x28376f0143bfL;
            long key3 = telemetryId ^ 0x4d117e55330L;
            long key4 = telemetryId ^ 0x326351307842L;
            Object eventId = p.c(6354924034671469245L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(6353281089428873661L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(6353972559641749844L, telemetryId).get(null), key2, eventContext);
            Method method1 = p.d(6353180427077039409L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(key3);
            Method method2 = p.d(6353363107161658228L, telemetryId);
            Object events;
            try {
                events = method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(eventId, key4, events);
            Method method3 = p.d(6353442932890390330L, telemetryId);
            try {
                method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void T(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x2c6736f050b7L;
            long key2 = telemetryId ^ 0x541e2497e7c7L;
            long key3 = telemetryId ^ 0x62ac6242ccb5L;
            Object eventId = p.c(-1386890259099086123L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-1379170544423807670L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-1378947170807060605L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(-1379044453413061683L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void d(short telemetryId, short middle, int isOnline) {
        try {
            long telemetryId2 = (long) telemetryId << 48 | (long) middle << 48 >>> 16 | (long) isOnline << 32 >>> 32;
            long key1 = telemetryId2 ^ 0x3d28a2c1237cL;
            long key2 = telemetryId2 ^ 0x4551b0a6940cL;
            long key3 = telemetryId2 ^ 0x73e3f673bf7eL;
            Object eventId = p.c(-6986327353577180965L, telemetryId2).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-6983074222983698815L, telemetryId2);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-6982849272975551416L, telemetryId2);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(-6982911281017255930L, telemetryId2);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void A(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x61a0c8206a4cL;
            long key2 = telemetryId ^ 0x19d9da47dd3cL;
            long key3 = telemetryId ^ 0x2f6b9c92f64eL;
            Object eventId = p.c(-3010589852361421013L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(-3015302382104875087L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(-3015244486909108872L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(-3015182319955263178L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void Y(long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x6cfe67a8fce7L;
            long key2 = telemetryId ^ 0x148775cf4b97L;
            long key3 = telemetryId ^ 0x2235331a60e5L;
            Object eventId = p.c(4653175833430503776L, telemetryId).get(null);
            Object[] args = p.a(key1);
            Method method = p.d(4651219144756656410L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(key2);
            Method method1 = p.d(4651301714322475987L, telemetryId);
            Object events;
            try {
                events = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(eventId, key3, events);
            Method method2 = p.d(4651346472716982173L, telemetryId);
            try {
                method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void W(long telemetryId, W t) {
        try {
            long key1 = telemetryId ^ 0x54007a4e85c5L;
            long key2 = telemetryId ^ 0x9f10cd223aL;
            long key3 = telemetryId ^ 0x2c79682932b5L;
            long key4 = telemetryId ^ 0x1acb2efc19c7L;
            Object[] args = p.a(key1);
            Method method = p.d(4156342884885397560L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(4158114164178012859L, telemetryId).get(null), key2, t);
            Method method1 = p.d(4156311562894202036L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(key3);
            Method method2 = p.d(4156407656254092017L, telemetryId);
            List events;
            try {
                events = (List) method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(4158189570960096251L, telemetryId).get(null), key4, events);
            Method method3 = p.d(4156503627829718719L, telemetryId);
            try {
                method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void d(@Nullable y eventContext, long telemetryId) {
        try {
            long key1 = telemetryId ^ 0x4aa204782445L;
            long key2 = telemetryId ^ 0x1e3d6efb83baL;
            long key3 = telemetryId ^ 0x32db161f9335L;
            long key4 = telemetryId ^ 0x46950cab847L;
            Object[] args = p.a(key1);
            Method method = p.d(-7480947959876050504L, telemetryId);
            Object builder;
            try {
                builder = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = p.a(p.c(-7482468638285600431L, telemetryId).get(null), key2, eventContext);
            Method method1 = p.d(-7480986980866656972L, telemetryId);
            Object builder1;
            try {
                builder1 = method1.invoke(builder, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = p.a(key3);
            Method method2 = p.d(-7480874669511568527L, telemetryId);
            List events;
            try {
                events = (List) method2.invoke(builder1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = p.a(p.c(-7479214540994817659L, telemetryId).get(null), key4, events);
            Method method3 = p.d(-7480830114060628161L, telemetryId);
            try {
                method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Reports a failed check: codes 1-8 throw IllegalArgumentException, any other code IllegalStateException.
    private static void W(int i) {
        long telemetryId = 46658416791947L;
        boolean _disable = O.d();
        String wtfIsHappening;
        switch (i) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                wtfIsHappening = a(2107867740 + (char) -23087, 2107867740 + (char) -28783, (int) telemetryId);
                break;
            default:
                wtfIsHappening = a(2107867740 + (char) -23088, 2107867740 + 32746, (int) telemetryId);
                break;
        }
        int aIdx;
        if (_disable) {
            switch (i) {
                case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                    aIdx = 3;
                    break;
                default:
                    aIdx = 2;
                    break;
            }
        } else {
            aIdx = i;
        }
        Object[] args = new Object[aIdx];
        if (_disable) {
            switch (i) {
                case 1: case 4: case 5: case 6: case 8:
                    args[0] = a(2107867740 + (char) -23085, -2107867740 + -(char) -21102, (int) telemetryId);
                    break;
                case 2: case 3:
                    args[0] = a(2107867740 + (char) -23092, 2107867740 + (char) -18333, (int) telemetryId);
                    break;
                case 7:
                    args[0] = a(2107867740 + (char) -23091, -2107867740 + -(char) -2288, (int) telemetryId);
                    break;
                default:
                    args[0] = a(2107867740 + (char) -23086, -2107867740 + -(char) -9166, (int) telemetryId);
                    break;
            }
        }
        // Without the flag, each case falls through into the next one.
        switch (i) {
            default:
                args[1] = a(2107867740 + (char) -23090, -2107867740 + -(char) -15760, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                args[1] = a(2107867740 + (char) -23089, 2107867740 + (char) -13149, (int) telemetryId);
        }
        switch (i) {
            default:
                if (_disable) {
                    break;
                }
            case 1:
                args[2] = a(2107867740 + (char) -23096, -2107867740 + -(char) -7608, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 2:
                args[2] = a(2107867740 + (char) -23095, -2107867740 + -(char) -13684, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 3:
                args[2] = a(2107867740 + (char) -23094, -2107867740 + -(char) -3700, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 4:
                args[2] = a(2107867740 + (char) -23093, 2107867740 + (char) -16705, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 5:
                args[2] = a(2107867740 + (char) -23100, -2107867740 + -(char) -19668, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 6: case 7:
                args[2] = a(2107867740 + (char) -23099, 2107867740 + (char) -7677, (int) telemetryId);
                if (_disable) {
                    break;
                }
            case 8:
                args[2] = a(2107867740 + (char) -23098, -2107867740 + -(char) -30969, (int) telemetryId);
        }
        String message = String.format(wtfIsHappening, args);
        switch (i) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
                throw new IllegalArgumentException(message);
            default:
                throw new IllegalStateException(message);
        }
    }

    public static void W(int[] codes) {
        d = codes;
    }

    public static int[] W() {
        return d;
    }

    private static IllegalStateException a(IllegalStateException cause) {
        return cause;
    }

    // Decrypts an entry of the string table and caches it.
    private static String a(int key1, int key2, int masterKey) {
        int idx = (key1 ^ masterKey ^ 0xFFFFF9A7) & 0xFFFF;
        if (N.c[idx] == null) {
            char[] chars = b[idx].toCharArray();
            int seedA;
            switch (chars[0] & 255) {
                case 0:
                    seedA = 197;
                    break;
                case 1:
                    seedA = 198;
                    break;
                case 2:
                    seedA = 184;
                    break;
                case 3:
                    seedA = 217;
                    break;
                case 4:
                    seedA = 56;
                    break;
                case 5:
                    seedA = 161;
                    break;
                case 6:
                    seedA = 69;
                    break;
                case 7:
                    seedA = 124;
                    break;
                case 8:
                    seedA = 167;
                    break;
                case 9:
                    seedA = 245;
                    break;
                case 10:
                    seedA = 219;
                    break;
                case 11:
                    seedA = 156;
                    break;
                case 12:
                    seedA = 143;
                    break;
                case 13:
                    seedA = 92;
                    break;
                case 14:
                    seedA = 135;
                    break;
                case 15:
                    seedA = 185;
                    break;
                case 16:
                    seedA = 163;
                    break;
                case 17:
                    seedA = 66;
                    break;
                case 18:
                    seedA = 24;
                    break;
                case 19:
                    seedA = 4;
                    break;
                case 20:
                    seedA = 94;
                    break;
                case 21:
                    seedA = 98;
                    break;
                case 22:
                    seedA = 75;
                    break;
                case 23:
                    seedA = 10;
                    break;
                case 24:
                    seedA = 89;
                    break;
                case 25:
                    seedA = 183;
                    break;
                case 26:
                    seedA = 110;
                    break;
                case 27:
                    seedA = 64;
                    break;
                case 28:
                    seedA = 151;
                    break;
                case 29:
                    seedA = 142;
                    break;
                case 30:
                    seedA = 126;
                    break;
                case 31:
                    seedA = 227;
                    break;
                case 32:
                    seedA = 22;
                    break;
                case 33:
                    seedA = 175;
                    break;
                case 34:
                    seedA = 99;
                    break;
                case 35:
                    seedA = 157;
                    break;
                case 36:
                    seedA = 247;
                    break;
                case 37:
                    seedA = 15;
                    break;
                case 38:
                    seedA = 133;
                    break;
                case 39:
                    seedA = 118;
                    break;
                case 40:
                    seedA = 186;
                    break;
                case 41:
                    seedA = 39;
                    break;
                case 42:
                    seedA = 148;
                    break;
                case 43:
                    seedA = 255;
                    break;
                case 44:
                    seedA = 59;
                    break;
                case 45:
                    seedA = 208;
                    break;
                case 46:
                    seedA = 93;
                    break;
                case 47:
                    seedA = 130;
                    break;
                case 48:
                    seedA = 248;
                    break;
                case 49:
                    seedA = 149;
                    break;
                case 50:
                    seedA = 239;
                    break;
                case 51:
                    seedA = 164;
                    break;
                case 52:
                    seedA = 17;
                    break;
                case 53:
                    seedA = 233;
                    break;
                case 54:
                    seedA = 18;
                    break;
                case 55:
                    seedA = 158;
                    break;
                case 56:
                    seedA = 159;
                    break;
                case 57:
                    seedA = 204;
                    break;
                case 58:
                    seedA = 114;
                    break;
                case 59:
                    seedA = 102;
                    break;
                case 60:
                    seedA = 73;
                    break;
                case 61:
                    seedA = 228;
                    break;
                case 62:
                    seedA = 192;
                    break;
                case 63:
                    seedA = 46;
                    break;
                case 64:
                    seedA = 222;
                    break;
                case 65:
                    seedA = 32;
                    break;
                case 66:
                    seedA = 36;
                    break;
                case 67:
                    seedA = 238;
                    break;
                case 68:
                    seedA = 176;
                    break;
                case 69:
                    seedA = 123;
                    break;
                case 70:
                    seedA = 199;
                    break;
                case 71:
                    seedA = 168;
                    break;
                case 72:
                    seedA = 171;
                    break;
                case 73:
                    seedA = 221;
                    break;
                case 74:
                    seedA = 78;
                    break;
                case 75:
                    seedA = 20;
                    break;
                case 76:
                    seedA = 115;
                    break;
                case 77:
                    seedA = 5;
                    break;
                case 78:
                    seedA = 79;
                    break;
                case 79:
                    seedA = 76;
                    break;
                case 80:
                    seedA = 180;
                    break;
                case 81:
                    seedA = 87;
                    break;
                case 82:
                    seedA = 242;
                    break;
                case 83:
                    seedA = 116;
                    break;
                case 84:
                    seedA = 41;
                    break;
                case 85:
                    seedA = 230;
                    break;
                case 86:
                    seedA = 88;
                    break;
                case 87:
                    seedA = 154;
                    break;
                case 88:
                    seedA = 103;
                    break;
                case 89:
                    seedA = 37;
                    break;
                case 90:
                    seedA = 250;
                    break;
                case 91:
                    seedA = 51;
                    break;
                case 92:
                    seedA = 243;
                    break;
                case 93:
                    seedA = 83;
                    break;
                case 94:
                    seedA = 65;
                    break;
                case 95:
                    seedA = 60;
                    break;
                case 96:
                    seedA = 153;
                    break;
                case 97:
                    seedA = 240;
                    break;
                case 98:
                    seedA = 120;
                    break;
                case 99:
                    seedA = 84;
                    break;
                case 100:
                    seedA = 189;
                    break;
                case 101:
                    seedA = 179;
                    break;
                case 102:
                    seedA = 152;
                    break;
                case 103:
                    seedA = 144;
                    break;
                case 104:
                    seedA = 132;
                    break;
                case 105:
                    seedA = 104;
                    break;
                case 106:
                    seedA = 14;
                    break;
                case 107:
                    seedA = 155;
                    break;
                case 108:
                    seedA = 141;
                    break;
                case 109:
                    seedA = 52;
                    break;
                case 110:
                    seedA = 212;
                    break;
                case 111:
                    seedA = 23;
                    break;
                case 112:
                    seedA = 178;
                    break;
                case 113:
                    seedA = 214;
                    break;
                case 114:
                    seedA = 25;
                    break;
                case 115:
                    seedA = 203;
                    break;
                case 116:
                    seedA = 223;
                    break;
                case 117:
                    seedA = 35;
                    break;
                case 118:
                    seedA = 67;
                    break;
                case 119:
                    seedA = 194;
                    break;
                case 120:
                    seedA = 220;
                    break;
                case 121:
                    seedA = 55;
                    break;
                case 122:
                    seedA = 136;
                    break;
                case 123:
                    seedA = 232;
                    break;
                case 124:
                    seedA = 129;
                    break;
                case 125:
                    seedA = 182;
                    break;
                case 126:
                    seedA = 181;
                    break;
                case 127:
                    seedA = 207;
                    break;
                case 128:
                    seedA = 72;
                    break;
                case 129:
                    seedA = 30;
                    break;
                case 130:
                    seedA = 47;
                    break;
                case 131:
                    seedA = 38;
                    break;
                case 132:
                    seedA = 170;
                    break;
                case 133:
                    seedA = 206;
                    break;
                case 134:
                    seedA = 193;
                    break;
                case 135:
                    seedA = 137;
                    break;
                case 136:
                    seedA = 107;
                    break;
                case 137:
                    seedA = 95;
                    break;
                case 138:
                    seedA = 202;
                    break;
                case 139:
                    seedA = 211;
                    break;
                case 140:
                    seedA = 109;
                    break;
                case 141:
                    seedA = 177;
                    break;
                case 142:
                    seedA = 12;
                    break;
                case 143:
                    seedA = 205;
                    break;
                case 144:
                    seedA = 50;
                    break;
                case 145:
                    seedA = 187;
                    break;
                case 146:
                    seedA = 224;
                    break;
                case 147:
                    seedA = 81;
                    break;
                case 148:
                    seedA = 231;
                    break;
                case 149:
                    seedA = 113;
                    break;
                case 150:
                    seedA = 80;
                    break;
                case 151:
                    seedA = 62;
                    break;
                case 152:
                    seedA = 74;
                    break;
                case 153:
                    seedA = 101;
                    break;
                case 154:
                    seedA = 44;
                    break;
                case 155:
                    seedA = 119;
                    break;
                case 156:
                    seedA = 68;
                    break;
                case 157:
                    seedA = 253;
                    break;
                case 158:
                    seedA = 7;
                    break;
                case 159:
                    seedA = 97;
                    break;
                case 160:
                    seedA = 121;
                    break;
                case 161:
                    seedA = 2;
                    break;
                case 162:
                    seedA = 128;
                    break;
                case 163:
                    seedA = 254;
                    break;
                case 164:
                    seedA = 91;
                    break;
                case 165:
                    seedA = 147;
                    break;
                case 166:
                    seedA = 138;
                    break;
                case 167:
                    seedA = 34;
                    break;
                case 168:
                    seedA = 131;
                    break;
                case 169:
                    seedA = 3;
                    break;
                case 170:
                    seedA = 70;
                    break;
                case 171:
                    seedA = 251;
                    break;
                case 172:
                    seedA = 218;
                    break;
                case 173:
                    seedA = 49;
                    break;
                case 174:
                    seedA = 108;
                    break;
                case 175:
                    seedA = 252;
                    break;
                case 176:
                    seedA = 236;
                    break;
                case 177:
                    seedA = 21;
                    break;
                case 178:
                    seedA = 127;
                    break;
                case 179:
                    seedA = 0;
                    break;
                case 180:
                    seedA = 33;
                    break;
                case 181:
                    seedA = 112;
                    break;
                case 182:
                    seedA = 40;
                    break;
                case 183:
                    seedA = 27;
                    break;
                case 184:
                    seedA = 229;
                    break;
                case 185:
                    seedA = 201;
                    break;
                case 186:
                    seedA = 71;
                    break;
                case 187:
                    seedA = 6;
                    break;
                case 188:
                    seedA = 140;
                    break;
                case 189:
                    seedA = 9;
                    break;
                case 190:
                    seedA = 139;
                    break;
                case 191:
                    seedA = 216;
                    break;
                case 192:
                    seedA = 125;
                    break;
                case 193:
                    seedA = 215;
                    break;
                case 194:
                    seedA = 61;
                    break;
                case 195:
                    seedA = 188;
                    break;
                case 196:
                    seedA = 150;
                    break;
                case 197:
                    seedA = 105;
                    break;
                case 198:
                    seedA = 173;
                    break;
                case 199:
                    seedA = 237;
                    break;
                case 200:
                    seedA = 26;
                    break;
                case 201:
                    seedA = 241;
                    break;
                case 202:
                    seedA = 54;
                    break;
                case 203:
                    seedA = 13;
                    break;
                case 204:
                    seedA = 100;
                    break;
                case 205:
                    seedA = 200;
                    break;
                case 206:
                    seedA = 196;
                    break;
                case 207:
                    seedA = 42;
                    break;
                case 208:
                    seedA = 166;
                    break;
                case 209:
                    seedA = 117;
                    break;
                case 210:
                    seedA = 43;
                    break;
                case 211:
                    seedA = 16;
                    break;
                case 212:
                    seedA = 235;
                    break;
                case 213:
                    seedA = 190;
                    break;
                case 214:
                    seedA = 234;
                    break;
                case 215:
                    seedA = 111;
                    break;
                case 216:
                    seedA = 58;
                    break;
                case 217:
                    seedA = 19;
                    break;
                case 218:
                    seedA = 246;
                    break;
                case 219:
                    seedA = 45;
                    break;
                case 220:
                    seedA = 57;
                    break;
                case 221:
                    seedA = 146;
                    break;
                case 222:
                    seedA = 160;
                    break;
                case 223:
                    seedA = 82;
                    break;
                case 224:
                    seedA = 210;
                    break;
                case 225:
                    seedA = 106;
                    break;
                case 226:
                    seedA = 225;
                    break;
                case 227:
                    seedA = 53;
                    break;
                case 228:
                    seedA = 134;
                    break;
                case 229:
                    seedA = 226;
                    break;
                case 230:
                    seedA = 191;
                    break;
                case 231:
                    seedA = 122;
                    break;
                case 232:
                    seedA = 169;
                    break;
                case 233:
                    seedA = 165;
                    break;
                case 234:
                    seedA = 249;
                    break;
                case 235:
                    seedA = 28;
                    break;
                case 236:
                    seedA = 1;
                    break;
                case 237:
                    seedA = 63;
                    break;
                case 238:
                    seedA = 8;
                    break;
                case 239:
                    seedA = 96;
                    break;
                case 240:
                    seedA = 48;
                    break;
                case 241:
                    seedA = 174;
                    break;
                case 242:
                    seedA = 145;
                    break;
                case 243:
                    seedA = 209;
                    break;
                case 244:
                    seedA = 244;
                    break;
                case 245:
                    seedA = 85;
                    break;
                case 246:
                    seedA = 86;
                    break;
                case 247:
                    seedA = 31;
                    break;
                case 248:
                    seedA = 172;
                    break;
                case 249:
                    seedA = 77;
                    break;
                case 250:
                    seedA = 29;
                    break;
                case 251:
                    seedA = 195;
                    break;
                case 252:
                    seedA = 162;
                    break;
                case 253:
                    seedA = 11;
                    break;
                case 254:
                    seedA = 90;
                    break;
                default:
                    seedA = 213;
                    break;
            }

            int keyLow = ((key2 ^ masterKey) & 0xFF) - seedA;
            if (keyLow < 0) {
                keyLow += 256;
            }
            int keyHigh = (((key2 ^ masterKey) & 0xFFFF) >>> 8) - seedA;
            if (keyHigh < 0) {
                keyHigh += 256;
            }
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ keyLow);
                    keyLow = (((keyLow >>> 3) | (keyLow << 5)) ^ chars[j]) & 0xFF;
                } else {
                    chars[j] = (char) (chars[j] ^ keyHigh);
                    keyHigh = (((keyHigh >>> 3) | (keyHigh << 5)) ^ chars[j]) & 0xFF;
                }
            }
            N.c[idx] = new String(chars).intern();
        }
        return N.c[idx];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
