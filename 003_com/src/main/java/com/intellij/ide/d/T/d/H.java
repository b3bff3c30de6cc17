package com.intellij.ide.d.T.d;

import com.intellij.ide.d.T.Wa;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public class H implements y {
    @NotNull
    private final Wa q;
    private final Map<B<?>, List<Consumer<?>>> d;
    private final Map<B<?>, Wc<?>> W;
    private static int[] S;
    private static final String[] h;
    private static final String[] i;

    // Unpacks the encoded string table used by c(int, int, int).
    static {
        String[] decoded = new String[7];
        int[] keys = new int[4];
        int index = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '>';
        int position = -1;
        W(keys);
        outer:
        while (true) {
            int seed = 108;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int mode = stage;
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int offset = 0;
                int limit = length;
                char[] buffer = chars;
                int salt = seed;
                int ready;
                if (length <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (limit <= offset) {
                            String value = new String(buffer).intern();
                            switch (mode) {
                                case 0:
                                    decoded[index++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    h = decoded;
                                    i = new String[7];
                                    break outer;
                                default:
                                    decoded[index++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\t';
                                    position = -1;
                                    break;
                            }
                            seed = 113;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int xorKey = salt;
                    char[] target = buffer;
                    int at = offset;
                    while (true) {
                        char current = target[at];
                        int mask;
                        switch (offset % 7) {
                            case 0:
                                mask = 54;
                                break;
                            case 1:
                                mask = 103;
                                break;
                            case 2:
                                mask = 26;
                                break;
                            case 3:
                                mask = 6;
                                break;
                            case 4:
                                mask = 21;
                                break;
                            case 5:
                                mask = 104;
                                break;
                            default:
                                mask = 65;
                                break;
                        }
                        target[at] = (char) (current ^ (xorKey ^ mask));
                        offset++;
                        if (salt != 0) {
                            ready = 1;
                            break;
                        }
                        xorKey = salt;
                        target = buffer;
                        at = salt;
                    }
                }
            }
        }
    }

    public H(@NotNull final short key1, final short key2, final int key3, @NotNull final Wa session) {
        final long key4 = (((long)key1) << 48) | (((long)key2) << 48 >>> 16) | (((long)key3) << 32 >>> 32);
        if (session == null) {
            S(0);
        }
        this.d = new HashMap<>();
        this.W = new HashMap<>();
        this.q = session;
    }

    @NotNull
    @Override
    public Wa W(final long key) {
        try {
            try {
                final Wa session = (Wa) com.jetbrains.codeWithMe.model.p.c(3540900557281988849L, key).get(this);
                if (key > 0L && session == null) {
                    final Object[] reportArgs = com.jetbrains.codeWithMe.model.p.a(1);
                    final Method report = com.jetbrains.codeWithMe.model.p.d(3540850767101973158L, key);
                    try {
                        report.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return session;
            } catch (IllegalArgumentException e) {
                throw f(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public z W(final B key1, final short key2, final Consumer value2, final short key4, final int key5) {
        try {
            final long token = (((long)key2) << 48) | (((long)key4) << 48 >>> 16) | (((long)key5) << 32 >>> 32);
            final Object listenerMap = com.jetbrains.codeWithMe.model.p.c(-7003495654678300872L, token).get(this);
            final Object[] computeArgs = com.jetbrains.codeWithMe.model.p.a(key1, (Function<B, List>) absentKey -> new CopyOnWriteArrayList<>());
            final Method compute = com.jetbrains.codeWithMe.model.p.d(-7003172718065719151L, token);
            final Object computed;
            try {
                computed = compute.invoke(listenerMap, computeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final List listeners = (List) computed;
            final Object[] addArgs = com.jetbrains.codeWithMe.model.p.a(value2);
            final Method add = com.jetbrains.codeWithMe.model.p.d(-7173110421044203967L, token);
            try {
                add.invoke(listeners, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object holderMap = com.jetbrains.codeWithMe.model.p.c(-7003251774963279218L, token).get(this);
            final Object[] getArgs = com.jetbrains.codeWithMe.model.p.a(key1);
            final Method get = com.jetbrains.codeWithMe.model.p.d(-7151938127918187951L, token);
            final Object found;
            try {
                found = get.invoke(holderMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Wc holder = (Wc) found;
            try {
                // Hands the current value to the new listener right away.
                if (key5 < 0 && holder != null) {
                    final Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(com.jetbrains.codeWithMe.model.p.c(-7003368218505357880L,
                            token).get(holder));
                    final Method accept = com.jetbrains.codeWithMe.model.p.d(-7158467457735451668L, token);
                    try {
                        accept.invoke(value2, acceptArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw f(ex);
            }
            return () -> {
                try {
                    final long removeToken = 89456315368023L;
                    final Object[] removeArgs = com.jetbrains.codeWithMe.model.p.a(value2);
                    final Method remove = com.jetbrains.codeWithMe.model.p.d(-9197361318129143221L, removeToken);
                    try {
                        remove.invoke(listeners, removeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public z W(final B key1, final B key2, final short key3, final short key4, final Consumer f, final int key6) {
        try {
            final long token = (((long)key3) << 48) | (((long)key4) << 48 >>> 16) | (((long)key6) << 32 >>> 32);
            final long token2 = token ^ 0x377AD51E6E41L;
            final int key5 = (int)(token2 >>> 48);
            final int key7 = (int)(token2 << 16 >>> 48);
            final int key8 = (int)(token2 << 32 >>> 32);
            final Consumer el1 = v1 -> {
                try {
                    final long token3 = 16674136310806L;
                    final Object[] readArgs = com.jetbrains.codeWithMe.model.p.a(key2, token3 ^ 0x6A4FF04EB7B5L);
                    final Method read = com.jetbrains.codeWithMe.model.p.d(-4154160056960298174L, token3);
                    final Object v2;
                    try {
                        v2 = read.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(new Pair(v1, v2));
                    final Method accept = com.jetbrains.codeWithMe.model.p.d(-4223728602182237658L, token3);
                    try {
                        accept.invoke(f, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            final Consumer el2 = v1 -> {
                try {
                    final long token4 = 131943907277081L;
                    final Object[] readArgs = com.jetbrains.codeWithMe.model.p.a(key1, token4 ^ 0x1D655A0F4ABAL);
                    final Method read = com.jetbrains.codeWithMe.model.p.d(4275607484800052813L, token4);
                    final Object v2;
                    try {
                        v2 = read.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(new Pair(v2, v1));
                    final Method accept = com.jetbrains.codeWithMe.model.p.d(4065969931676860201L, token4);
                    try {
                        accept.invoke(f, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            final Object[] firstArgs = com.jetbrains.codeWithMe.model.p.a(key1, (short) key5, el1, (short) key7, key8);
            final Method subscribeFirst = com.jetbrains.codeWithMe.model.p.d(-1020729975795445830L, token);
            final z firstResult;
            try {
                firstResult = (z) subscribeFirst.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final z s1 = firstResult;
            final Object[] secondArgs = com.jetbrains.codeWithMe.model.p.a(key2, (short) key5, el2, (short) key7, key8);
            final Method subscribeSecond = com.jetbrains.codeWithMe.model.p.d(-1020729975795445830L, token);
            final z s2;
            try {
                s2 = (z) subscribeSecond.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return () -> {
                try {
                    final long token5 = 116587461395077L;
                    final Object[] firstCloseArgs = com.jetbrains.codeWithMe.model.p.d();
                    final Method closeFirst = com.jetbrains.codeWithMe.model.p.d(-4498983180434564051L, token5);
                    try {
                        closeFirst.invoke(s1, firstCloseArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] secondCloseArgs = com.jetbrains.codeWithMe.model.p.d();
                    final Method closeSecond = com.jetbrains.codeWithMe.model.p.d(-4498983180434564051L, token5);
                    try {
                        closeSecond.invoke(s2, secondCloseArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void W(final B key, final long token, final Object t) {
        try {
            final int flag = B.W();
            final Object holderMap = com.jetbrains.codeWithMe.model.p.c(3055183379548941863L, token).get(this);
            final Object[] putArgs = com.jetbrains.codeWithMe.model.p.a(key, new Wc(t));
            final Method put = com.jetbrains.codeWithMe.model.p.d(2892410573556731169L, token);
            final Object putResult;
            try {
                putResult = put.invoke(holderMap, putArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Wc previous = (Wc) putResult;
            Object targets = previous;
            if (flag != 0) {
                try {
                    if (previous != null) {
                        final Object previousValue = com.jetbrains.codeWithMe.model.p.c(3055212070468051297L, token).get(previous);
                        final Object[] compareArgs = com.jetbrains.codeWithMe.model.p.a(previousValue, t);
                        final Method compare = com.jetbrains.codeWithMe.model.p.d(2936888901649540923L, token);
                        final boolean unchanged;
                        try {
                            unchanged = (Boolean) compare.invoke(null, compareArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Nothing to notify when the stored value did not change.
                        if (unchanged) {
                            return;
                        }
                    }
                    final Object listenerMap = com.jetbrains.codeWithMe.model.p.c(3055647592704230289L, token).get(this);
                    final Object[] noArgs = com.jetbrains.codeWithMe.model.p.d();
                    final Method fallback = com.jetbrains.codeWithMe.model.p.d(2942711267341535662L, token);
                    final Object fallbackValue;
                    try {
                        fallbackValue = fallback.invoke(null, noArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] lookupArgs = com.jetbrains.codeWithMe.model.p.a(key, fallbackValue);
                    final Method lookup = com.jetbrains.codeWithMe.model.p.d(3055317686324555156L, token);
                    try {
                        targets = lookup.invoke(listenerMap, lookupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException ex) {
                    throw f(ex);
                }
            }
            ((List) targets).forEach((Consumer<Consumer>) l -> {
                try {
                    final long notifyToken = 106190636128581L;
                    final Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(t);
                    final Method accept = com.jetbrains.codeWithMe.model.p.d(1743212501494439797L, notifyToken);
                    try {
                        accept.invoke(l, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object W(final B key, final long token) {
        try {
            final Object holderMap = com.jetbrains.codeWithMe.model.p.c(8120085934688924913L, token).get(this);
            final Object[] getArgs = com.jetbrains.codeWithMe.model.p.a(key);
            final Method get = com.jetbrains.codeWithMe.model.p.d(8268629348885124142L, token);
            final Object holder;
            try {
                holder = get.invoke(holderMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] wrapArgs = com.jetbrains.codeWithMe.model.p.a((Wc) holder);
            final Method wrap = com.jetbrains.codeWithMe.model.p.d(8211210326523441420L, token);
            final Object wrapped;
            try {
                wrapped = wrap.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] mapArgs = com.jetbrains.codeWithMe.model.p.a((Function<Wc<Object>, Object>) Wc::W);
            final Method map = com.jetbrains.codeWithMe.model.p.d(8211408543749474248L, token);
            final Object mapped;
            try {
                mapped = map.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final Object[] orElseArgs = com.jetbrains.codeWithMe.model.p.a(null);
            final Method orElse = com.jetbrains.codeWithMe.model.p.d(8122052300769745730L, token);
            try {
                return orElse.invoke(mapped, orElseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public z W(final long key, final B key2, final B key3, final Function function) {
        try {
            final long token = key ^ 0x7FEF8D1A739DL;
            final Object[] subscribeArgs = com.jetbrains.codeWithMe.model.p.a(key3, (short) (int) (token >>> 48), (Consumer<Object>) e -> {
                try {
                    final long lambdaToken = 50010597012143L;
                    final long publishToken = lambdaToken ^ 0x2E243F1E9BDAL;
                    final Object[] applyArgs = com.jetbrains.codeWithMe.model.p.a(e);
                    final Method apply = com.jetbrains.codeWithMe.model.p.d(-5540388201406845201L, lambdaToken);
                    final Object mapped;
                    try {
                        mapped = apply.invoke(function, applyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    final Object[] publishArgs = com.jetbrains.codeWithMe.model.p.a(key2, publishToken, mapped);
                    final Method publish = com.jetbrains.codeWithMe.model.p.d(-5719645487850966304L, lambdaToken);
                    try {
                        publish.invoke(this, publishArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, (short) (int) (token << 16 >>> 48), (int) (token << 32 >>> 32));
            final Method subscribe = com.jetbrains.codeWithMe.model.p.d(-1438359207574597018L, key);
            try {
                return (z) subscribe.invoke(this, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public z W(final B key1, final long token, final B key2, final B key3, final BiFunction bf) {
        try {
            final long token2 = token ^ 0x2CCDD335CEA8L;
            final int key4 = (int)(token2 >>> 48);
            final int key5 = (int)(token2 << 16 >>> 48);
            final int key6 = (int)(token2 << 32 >>> 32);
            final Consumer listener2 = c1 -> {
                try {
                    final long token3 = 131684392185411L;
                    final long readToken = token3 ^ 0x12A1E6DD5DE0L;
                    final long publishToken = token3 ^ 0x749BE9AB0736L;
                    final Object[] readArgs = com.jetbrains.codeWithMe.model.p.a(key3, readToken);
                    final Method read = com.jetbrains.codeWithMe.model.p.d(3173926809885489431L, token3);
                    final Object c2;
                    try {
                        c2 = read.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] applyArgs = com.jetbrains.codeWithMe.model.p.a(c1, c2);
                    final Method apply = com.jetbrains.codeWithMe.model.p.d(3267120659310509890L, token3);
                    final Object combined;
                    try {
                        combined = apply.invoke(bf, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] publishArgs = com.jetbrains.codeWithMe.model.p.a(key1, publishToken, combined);
                    final Method publish = com.jetbrains.codeWithMe.model.p.d(3203156665948941836L, token3);
                    try {
                        publish.invoke(this, publishArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            final Consumer listener3 = c1 -> {
                try {
                    final long token4 = 128325394823272L;
                    final long readToken = token4 ^ 0x11D3DA248BCBL;
                    final long publishToken = token4 ^ 0x77E9D552D11DL;
                    final Object[] readArgs = com.jetbrains.codeWithMe.model.p.a(key2, readToken);
                    final Method read = com.jetbrains.codeWithMe.model.p.d(-421351632510783684L, token4);
                    final Object c2;
                    try {
                        c2 = read.invoke(this, readArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] applyArgs = com.jetbrains.codeWithMe.model.p.a(c2, c1);
                    final Method apply = com.jetbrains.codeWithMe.model.p.d(-325341521094956695L, token4);
                    final Object combined;
                    try {
                        combined = apply.invoke(bf, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] publishArgs = com.jetbrains.codeWithMe.model.p.a(key1, publishToken, combined);
                    final Method publish = com.jetbrains.codeWithMe.model.p.d(-407323469207406553L, token4);
                    try {
                        publish.invoke(this, publishArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
            final Object[] firstArgs = com.jetbrains.codeWithMe.model.p.a(key2, (short) key4, listener2, (short) key5, key6);
            final Method subscribeFirst = com.jetbrains.codeWithMe.model.p.d(5853756792243564371L, token);
            final z firstResult;
            try {
                firstResult = (z) subscribeFirst.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final z s1 = firstResult;
            final Object[] secondArgs = com.jetbrains.codeWithMe.model.p.a(key3, (short) key4, listener3, (short) key5, key6);
            final Method subscribeSecond = com.jetbrains.codeWithMe.model.p.d(5853756792243564371L, token);
            final z s2;
            try {
                s2 = (z) subscribeSecond.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return () -> {
                try {
                    final long token5 = 113611445912982L;
                    final Object[] firstCloseArgs = com.jetbrains.codeWithMe.model.p.d();
                    final Method closeFirst = com.jetbrains.codeWithMe.model.p.d(5081023548980796222L, token5);
                    try {
                        closeFirst.invoke(s1, firstCloseArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    final Object[] secondCloseArgs = com.jetbrains.codeWithMe.model.p.d();
                    final Method closeSecond = com.jetbrains.codeWithMe.model.p.d(5081023548980796222L, token5);
                    try {
                        closeSecond.invoke(s2, secondCloseArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds and throws the error raised for a missing value.
    private static void S(final int kind) {
        final long token = 34888682217785L;
        final int flag = B.d();
        final String format;
        if (kind == 1) {
            format = c(662952060 - (char) -4488, 662952060 - (char) -9252, (int) token);
        } else {
            format = c(662952060 - (char) -4489, -662820990 + -(char) -7484, (int) token);
        }
        int size = kind;
        if (flag == 0) {
            if (kind == 1) {
                size = 2;
            } else {
                size = 3;
            }
        }
        final Object[] arguments = new Object[size];
        if (flag == 0) {
            if (kind == 1) {
                arguments[0] = c(662952060 - (char) -4490, 662820990 + (char) -21338, (int) token);
            } else {
                arguments[0] = c(662952060 - (char) -4491, -662952060 - -(char) -2601, (int) token);
            }
        }
        if (kind == 1) {
            arguments[1] = c(662952060 - (char) -4484, 662820990 + (char) -13938, (int) token);
        } else {
            arguments[1] = c(662952060 - (char) -4485, -662820990 + -(char) -19921, (int) token);
            if (flag != 0) {
                arguments[1] = c(662952060 - (char) -4484, 662820990 + (char) -13938, (int) token);
            }
        }
        if (kind != 1) {
            arguments[2] = c(662952060 - (char) -4487, -662820990 + -(char) -22462, (int) token);
        }
        final String message = String.format(format, arguments);
        final RuntimeException error;
        if (kind == 1) {
            error = new IllegalStateException(message);
        } else {
            error = new IllegalArgumentException(message);
        }
        throw error;
    }

    public static void W(final int[] keyTable) {
        S = keyTable;
    }

    public static int[] W() {
        return S;
    }

    private static IllegalArgumentException f(final IllegalArgumentException ew) {
        return ew;
    }

    // Decodes an entry of the string table once and caches it.
    private static String c(final int key1, final int key2, final int key3) {
        final int slot = (key1 ^ key3 ^ 0x4B3C) & 0xFFFF;
        if (H.i[slot] == null) {
            final char[] chars = h[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xFF) {
                case 0:
                    shift = 86;
                    break;
                case 1:
                    shift = 228;
                    break;
                case 2:
                    shift = 70;
                    break;
                case 3:
                    shift = 209;
                    break;
                case 4:
                    shift = 84;
                    break;
                case 5:
                    shift = 8;
                    break;
                case 6:
                    shift = 188;
                    break;
                case 7:
                    shift = 170;
                    break;
                case 8:
                    shift = 234;
                    break;
                case 9:
                    shift = 20;
                    break;
                case 10:
                    shift = 204;
                    break;
                case 11:
                    shift = 25;
                    break;
                case 12:
                    shift = 235;
                    break;
                case 13:
                    shift = 203;
                    break;
                case 14:
                    shift = 202;
                    break;
                case 15:
                    shift = 60;
                    break;
                case 16:
                    shift = 159;
                    break;
                case 17:
                    shift = 78;
                    break;
                case 18:
                    shift = 120;
                    break;
                case 19:
                    shift = 148;
                    break;
                case 20:
                    shift = 130;
                    break;
                case 21:
                    shift = 37;
                    break;
                case 22:
                    shift = 44;
                    break;
                case 23:
                    shift = 23;
                    break;
                case 24:
                    shift = 222;
                    break;
                case 25:
                    shift = 42;
                    break;
                case 26:
                    shift = 136;
                    break;
                case 27:
                    shift = 22;
                    break;
                case 28:
                    shift = 168;
                    break;
                case 29:
                    shift = 102;
                    break;
                case 30:
                    shift = 146;
                    break;
                case 31:
                    shift = 237;
                    break;
                case 32:
                    shift = 125;
                    break;
                case 33:
                    shift = 81;
                    break;
                case 34:
                    shift = 230;
                    break;
                case 35:
                    shift = 80;
                    break;
                case 36:
                    shift = 43;
                    break;
                case 37:
                    shift = 135;
                    break;
                case 38:
                    shift = 54;
                    break;
                case 39:
                    shift = 107;
                    break;
                case 40:
                    shift = 160;
                    break;
                case 41:
                    shift = 162;
                    break;
                case 42:
                    shift = 88;
                    break;
                case 43:
                    shift = 210;
                    break;
                case 44:
                    shift = 111;
                    break;
                case 45:
                    shift = 77;
                    break;
                case 46:
                    shift = 151;
                    break;
                case 47:
                    shift = 201;
                    break;
                case 48:
                    shift = 239;
                    break;
                case 49:
                    shift = 165;
                    break;
                case 50:
                    shift = 71;
                    break;
                case 51:
                    shift = 66;
                    break;
                case 52:
                    shift = 249;
                    break;
                case 53:
                    shift = 212;
                    break;
                case 54:
                    shift = 18;
                    break;
                case 55:
                    shift = 166;
                    break;
                case 56:
                    shift = 187;
                    break;
                case 57:
                    shift = 246;
                    break;
                case 58:
                    shift = 196;
                    break;
                case 59:
                    shift = 138;
                    break;
                case 60:
                    shift = 95;
                    break;
                case 61:
                    shift = 35;
                    break;
                case 62:
                    shift = 180;
                    break;
                case 63:
                    shift = 96;
                    break;
                case 64:
                    shift = 33;
                    break;
                case 65:
                    shift = 29;
                    break;
                case 66:
                    shift = 21;
                    break;
                case 67:
                    shift = 241;
                    break;
                case 68:
                    shift = 124;
                    break;
                case 69:
                    shift = 85;
                    break;
                case 70:
                    shift = 101;
                    break;
                case 71:
                    shift = 46;
                    break;
                case 72:
                    shift = 145;
                    break;
                case 73:
                    shift = 103;
                    break;
                case 74:
                    shift = 1;
                    break;
                case 75:
                    shift = 39;
                    break;
                case 76:
                    shift = 226;
                    break;
                case 77:
                    shift = 131;
                    break;
                case 78:
                    shift = 244;
                    break;
                case 79:
                    shift = 149;
                    break;
                case 80:
                    shift = 61;
                    break;
                case 81:
                    shift = 150;
                    break;
                case 82:
                    shift = 64;
                    break;
                case 83:
                    shift = 73;
                    break;
                case 84:
                    shift = 82;
                    break;
                case 85:
                    shift = 250;
                    break;
                case 86:
                    shift = 67;
                    break;
                case 87:
                    shift = 100;
                    break;
                case 88:
                    shift = 207;
                    break;
                case 89:
                    shift = 139;
                    break;
                case 90:
                    shift = 30;
                    break;
                case 91:
                    shift = 63;
                    break;
                case 92:
                    shift = 16;
                    break;
                case 93:
                    shift = 117;
                    break;
                case 94:
                    shift = 6;
                    break;
                case 95:
                    shift = 38;
                    break;
                case 96:
                    shift = 194;
                    break;
                case 97:
                    shift = 105;
                    break;
                case 98:
                    shift = 161;
                    break;
                case 99:
                    shift = 157;
                    break;
                case 100:
                    shift = 179;
                    break;
                case 101:
                    shift = 41;
                    break;
                case 102:
                    shift = 4;
                    break;
                case 103:
                    shift = 17;
                    break;
                case 104:
                    shift = 12;
                    break;
                case 105:
                    shift = 27;
                    break;
                case 106:
                    shift = 57;
                    break;
                case 107:
                    shift = 72;
                    break;
                case 108:
                    shift = 198;
                    break;
                case 109:
                    shift = 114;
                    break;
                case 110:
                    shift = 174;
                    break;
                case 111:
                    shift = 14;
                    break;
                case 112:
                    shift = 132;
                    break;
                case 113:
                    shift = 232;
                    break;
                case 114:
                    shift = 121;
                    break;
                case 115:
                    shift = 173;
                    break;
                case 116:
                    shift = 108;
                    break;
                case 117:
                    shift = 253;
                    break;
                case 118:
                    shift = 178;
                    break;
                case 119:
                    shift = 47;
                    break;
                case 120:
                    shift = 167;
                    break;
                case 121:
                    shift = 227;
                    break;
                case 122:
                    shift = 59;
                    break;
                case 123:
                    shift = 62;
                    break;
                case 124:
                    shift = 48;
                    break;
                case 125:
                    shift = 10;
                    break;
                case 126:
                    shift = 58;
                    break;
                case 127:
                    shift = 190;
                    break;
                case 128:
                    shift = 45;
                    break;
                case 129:
                    shift = 142;
                    break;
                case 130:
                    shift = 181;
                    break;
                case 131:
                    shift = 51;
                    break;
                case 132:
                    shift = 118;
                    break;
                case 133:
                    shift = 134;
                    break;
                case 134:
                    shift = 176;
                    break;
                case 135:
                    shift = 206;
                    break;
                case 136:
                    shift = 177;
                    break;
                case 137:
                    shift = 144;
                    break;
                case 138:
                    shift = 91;
                    break;
                case 139:
                    shift = 163;
                    break;
                case 140:
                    shift = 122;
                    break;
                case 141:
                    shift = 119;
                    break;
                case 142:
                    shift = 11;
                    break;
                case 143:
                    shift = 97;
                    break;
                case 144:
                    shift = 156;
                    break;
                case 145:
                    shift = 242;
                    break;
                case 146:
                    shift = 31;
                    break;
                case 147:
                    shift = 186;
                    break;
                case 148:
                    shift = 116;
                    break;
                case 149:
                    shift = 195;
                    break;
                case 150:
                    shift = 251;
                    break;
                case 151:
                    shift = 123;
                    break;
                case 152:
                    shift = 175;
                    break;
                case 153:
                    shift = 28;
                    break;
                case 154:
                    shift = 200;
                    break;
                case 155:
                    shift = 26;
                    break;
                case 156:
                    shift = 240;
                    break;
                case 157:
                    shift = 233;
                    break;
                case 158:
                    shift = 2;
                    break;
                case 159:
                    shift = 252;
                    break;
                case 160:
                    shift = 9;
                    break;
                case 161:
                    shift = 24;
                    break;
                case 162:
                    shift = 185;
                    break;
                case 163:
                    shift = 254;
                    break;
                case 164:
                    shift = 109;
                    break;
                case 165:
                    shift = 141;
                    break;
                case 166:
                    shift = 137;
                    break;
                case 167:
                    shift = 40;
                    break;
                case 168:
                    shift = 191;
                    break;
                case 169:
                    shift = 155;
                    break;
                case 170:
                    shift = 218;
                    break;
                case 171:
                    shift = 243;
                    break;
                case 172:
                    shift = 220;
                    break;
                case 173:
                    shift = 197;
                    break;
                case 174:
                    shift = 55;
                    break;
                case 175:
                    shift = 75;
                    break;
                case 176:
                    shift = 76;
                    break;
                case 177:
                    shift = 112;
                    break;
                case 178:
                    shift = 69;
                    break;
                case 179:
                    shift = 89;
                    break;
                case 180:
                    shift = 213;
                    break;
                case 181:
                    shift = 219;
                    break;
                case 182:
                    shift = 182;
                    break;
                case 183:
                    shift = 133;
                    break;
                case 184:
                    shift = 0;
                    break;
                case 185:
                    shift = 153;
                    break;
                case 186:
                    shift = 129;
                    break;
                case 187:
                    shift = 255;
                    break;
                case 188:
                    shift = 223;
                    break;
                case 189:
                    shift = 193;
                    break;
                case 190:
                    shift = 90;
                    break;
                case 191:
                    shift = 147;
                    break;
                case 192:
                    shift = 65;
                    break;
                case 193:
                    shift = 126;
                    break;
                case 194:
                    shift = 189;
                    break;
                case 195:
                    shift = 216;
                    break;
                case 196:
                    shift = 13;
                    break;
                case 197:
                    shift = 92;
                    break;
                case 198:
                    shift = 229;
                    break;
                case 199:
                    shift = 68;
                    break;
                case 200:
                    shift = 217;
                    break;
                case 201:
                    shift = 214;
                    break;
                case 202:
                    shift = 115;
                    break;
                case 203:
                    shift = 127;
                    break;
                case 204:
                    shift = 50;
                    break;
                case 205:
                    shift = 245;
                    break;
                case 206:
                    shift = 215;
                    break;
                case 207:
                    shift = 104;
                    break;
                case 208:
                    shift = 34;
                    break;
                case 209:
                    shift = 247;
                    break;
                case 210:
                    shift = 154;
                    break;
                case 211:
                    shift = 15;
                    break;
                case 212:
                    shift = 32;
                    break;
                case 213:
                    shift = 79;
                    break;
                case 214:
                    shift = 87;
                    break;
                case 215:
                    shift = 113;
                    break;
                case 216:
                    shift = 94;
                    break;
                case 217:
                    shift = 236;
                    break;
                case 218:
                    shift = 140;
                    break;
                case 219:
                    shift = 225;
                    break;
                case 220:
                    shift = 238;
                    break;
                case 221:
                    shift = 53;
                    break;
                case 222:
                    shift = 231;
                    break;
                case 223:
                    shift = 52;
                    break;
                case 224:
                    shift = 183;
                    break;
                case 225:
                    shift = 7;
                    break;
                case 226:
                    shift = 93;
                    break;
                case 227:
                    shift = 164;
                    break;
                case 228:
                    shift = 184;
                    break;
                case 229:
                    shift = 171;
                    break;
                case 230:
                    shift = 192;
                    break;
                case 231:
                    shift = 208;
                    break;
                case 232:
                    shift = 83;
                    break;
                case 233:
                    shift = 110;
                    break;
                case 234:
                    shift = 98;
                    break;
                case 235:
                    shift = 5;
                    break;
                case 236:
                    shift = 169;
                    break;
                case 237:
                    shift = 221;
                    break;
                case 238:
                    shift = 19;
                    break;
                case 239:
                    shift = 36;
                    break;
                case 240:
                    shift = 49;
                    break;
                case 241:
                    shift = 143;
                    break;
                case 242:
                    shift = 248;
                    break;
                case 243:
                    shift = 172;
                    break;
                case 244:
                    shift = 56;
                    break;
                case 245:
                    shift = 128;
                    break;
                case 246:
                    shift = 158;
                    break;
                case 247:
                    shift = 99;
                    break;
                case 248:
                    shift = 106;
                    break;
                case 249:
                    shift = 74;
                    break;
                case 250:
                    shift = 211;
                    break;
                case 251:
                    shift = 224;
                    break;
                case 252:
                    shift = 3;
                    break;
                case 253:
                    shift = 152;
                    break;
                case 254:
                    shift = 205;
                    break;
                default:
                    shift = 199;
                    break;
            }
            final int n = shift;
            final int mixed = key2 ^ key3;
            int evenKey = (mixed & 0xFF) - n;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - n;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                final char current = chars[pos];
                if (pos % 2 == 0) {
                    chars[pos] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
                }
            }
            H.i[slot] = new String(chars).intern();
        }
        return H.i[slot];
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
