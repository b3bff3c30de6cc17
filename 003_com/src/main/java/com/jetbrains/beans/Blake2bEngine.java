package com.jetbrains.beans;

import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

// BLAKE2b-style hashing; state fields and helper methods are reached through keyed reflection lookups.
final class Blake2bEngine {

    private ByteCounter counter;

    private final Scratch scratch = new Scratch();

    private static final byte[] BLOCK_ZERO = new byte[128];

    static final boolean assertionsDisabled;

    private static final String[] ENCRYPTED_STRINGS;

    private static final String[] DECODED_STRINGS;

    static {
        String[] by = new String[2];
        int ci = 0;
        String enc = "";
        int len = enc.length();
        int width = 29;
        int start = -1;
        while (true) {
            start++;
            char[] seg = enc.substring(start, start + width).toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0: { mask = 69; break; }
                    case 1: { mask = 78; break; }
                    case 2: { mask = 122; break; }
                    case 3: { mask = 99; break; }
                    case 4: { mask = 12; break; }
                    case 5: { mask = 111; break; }
                    default: { mask = 61; break; }
                }
                seg[j] = (char) (seg[j] ^ (38 ^ mask));
                j++;
            } while (j < seg.length);
            String piece = new String(seg).intern();
            by[ci++] = piece;
            if ((start += width) < len) {
                width = enc.charAt(start);
                continue;
            }
            break;
        }
        ENCRYPTED_STRINGS = by;
        DECODED_STRINGS = new String[2];
        boolean disabled;
        try {
            disabled = !BlakeConfig.class.desiredAssertionStatus();
        } catch (IllegalArgumentException e) {
            throw superSuper(e);
        }
        assertionsDisabled = disabled;
    }

    /**
     * Creates the counter object, sets its flag when the looked-up values
     * say so, then initializes the state.
     */
    Blake2bEngine() {
        try {
            long seed = 10294360913163L;
            long lengthKey = seed ^ 0x428d93adb25eL;
            int lengthHigh = (int) (lengthKey >>> 48);
            int lengthMid = (int) (lengthKey << 16 >>> 48);
            int lengthLow = (int) (lengthKey << 32 >>> 32);
            long counterKey = seed ^ 0x29b509f2398bL;
            long countKey = seed ^ 0x67ab341aa58L;
            long indexKey = seed ^ 0xb22c3f93736L;
            long limitKey = seed ^ 0x9b26a857a2eL;
            int limitHigh = (int) (limitKey >>> 48);
            int limitMid = (int) (limitKey << 16 >>> 48);
            int limitLow = (int) (limitKey << 32 >>> 32);
            long depthKey = seed ^ 0x4fa2d20464a5L;
            long initKey = seed ^ 0x774aaaba4f7fL;
            Object source = MethodLookup.field(-5636537331543667991L, seed).get(this);
            Object[] lengthArgs = MethodLookup.args((short) lengthHigh, (short) lengthMid, lengthLow);
            Method lengthMethod = MethodLookup.method(-5630635376101545130L, seed);
            int byteLen;
            try {
                byteLen = (Integer) lengthMethod.invoke(source, lengthArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            ByteCounter created = new ByteCounter(byteLen, counterKey);
            MethodLookup.field(-5637041772071486618L, seed).set(this, created);
            Object countSource = MethodLookup.field(-5636537331543667991L, seed).get(this);
            Object[] countArgs = MethodLookup.args(countKey);
            Method countMethod = MethodLookup.method(-5631175983483581548L, seed);
            int count;
            try {
                count = (Integer) countMethod.invoke(countSource, countArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            if (count > 1) {
                Object indexSource = MethodLookup.field(-5636537331543667991L, seed).get(this);
                Object[] indexArgs = MethodLookup.args(indexKey);
                Method indexMethod = MethodLookup.method(-5631050924333271559L, seed);
                int needed;
                try {
                    needed = (Integer) indexMethod.invoke(indexSource, indexArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                Object limitSource = MethodLookup.field(-5636537331543667991L, seed).get(this);
                Object[] limitArgs = MethodLookup.args((short) limitHigh, (short) limitMid, limitLow);
                Method limitMethod = MethodLookup.method(-5630990585314241694L, seed);
                long limit;
                try {
                    limit = (Long) limitMethod.invoke(limitSource, limitArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                Object recountSource = MethodLookup.field(-5636537331543667991L, seed).get(this);
                Object[] recountArgs = MethodLookup.args(countKey);
                Method recountMethod = MethodLookup.method(-5631175983483581548L, seed);
                int recount;
                try {
                    recount = (Integer) recountMethod.invoke(recountSource, recountArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (needed == recount - 1) {
                    Object flagged = MethodLookup.field(-5637041772071486618L, seed).get(this);
                    MethodLookup.field(-5637132910481750484L, seed).setBoolean(flagged, true);
                    if (!MethodLookup.field(-5630915633937217891L, seed).getBoolean(null)
                            && limit != 0L) {
                        throw new AssertionError(decodeString(675665850 + 29913, -675665850 + -(char) -29384,
                                (int) seed));
                    }
                } else {
                    Object depthSource = MethodLookup.field(-5636537331543667991L, seed).get(this);
                    Object[] depthArgs = MethodLookup.args(depthKey);
                    Method depthMethod = MethodLookup.method(-5631427901579688816L, seed);
                    int depth;
                    try {
                        depth = (Integer) depthMethod.invoke(depthSource, depthArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    if (limit == depth - 1) {
                        Object flagged = MethodLookup.field(-5637041772071486618L, seed).get(this);
                        MethodLookup.field(-5637132910481750484L, seed).setBoolean(flagged, true);
                    }
                }
            }
            Object[] initArgs = MethodLookup.args(initKey);
            Method initMethod = MethodLookup.method(-5631346058036553867L, seed);
            try {
                initMethod.invoke(this, initArgs);
                return;
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies eight words produced by the counter object into the state array.
     */
    private void finalizeBlock(long seed) {
        try {
            long wordsKey = seed ^ 0x686a96d506efL;
            int atLen = (int) (wordsKey >>> 48);
            int oDk = (int) (wordsKey << 16 >>> 48);
            int oL = (int) (wordsKey << 32 >>> 32);
            Object source = MethodLookup.field(-91892355570416234L, seed).get(this);
            Object[] wordsArgs = MethodLookup.args((short) atLen, (short) oDk, oL);
            Method wordsMethod = MethodLookup.method(-91750946451183365L, seed);
            long[] tmp;
            try {
                tmp = (long[]) wordsMethod.invoke(source, wordsArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object target = MethodLookup.field(-91687083640769511L, seed).get(this);
            Object[] copyArgs = MethodLookup.args(tmp, 0,
                    (long[]) MethodLookup.field(-91544067216614624L, seed).get(target), 0, 8);
            Method copyMethod = MethodLookup.method(-140371036903450246L, seed);
            try {
                copyMethod.invoke(null, copyArgs);
                return;
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Buffers input into the 128-byte block buffer and compresses full
     * blocks, keeping the two-word byte counter up to date.
     */
    private void updateBlocks(byte[] d, int off, short oplen, short oplen0,
                              int totalLen, int final0) {
        try {
            long ownerSeed = ((long) oplen << 48)
                    | (((long) oplen0 << 48) >>> 16)
                    | ((long) final0 << 32 >>> 32);
            long compressKey = ownerSeed ^ 0x49d9cb6f5092L;
            if (d == null) {
                throw new IllegalArgumentException(decodeString(-609737640 - -4879, -609737640 - 747,
                        (int) ownerSeed));
            }
            Object owner = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
            long[] t = (long[]) MethodLookup.field(-3877450200872396284L, ownerSeed).get(owner);
            Object bufferOwner = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
            byte[] buf = (byte[]) MethodLookup.field(-3877234212187887341L, ownerSeed).get(bufferOwner);
            int count = totalLen;
            int offset = off;

            while (true) {
                if (count <= 0) {
                    return;
                }
                Object current = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                int free = MethodLookup.field(-3877251832360536087L, ownerSeed).getInt(current);
                copy:
                {
                    if (oplen0 > 0) {
                        if (free == 0) {
                            // Buffer empty: compress whole blocks straight from the input
                            while (true) {
                                if (count <= 128 || final0 <= 0) {
                                    free = count;
                                    break copy;
                                }
                                t[0] += 128L;
                                long high = t[1];
                                long carry;
                                if (t[0] >= 0L) {
                                    carry = 0L;
                                } else {
                                    Object used = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                                    carry = MethodLookup.field(-3877251832360536087L, ownerSeed).getInt(used) > -t[0]
                                            ? 1L : 0L;
                                }
                                t[1] = high + carry;
                                Object[] blockArgs = MethodLookup.args(d, compressKey, offset);
                                Method compress = MethodLookup.method(-3877103574973097720L, ownerSeed);
                                try {
                                    compress.invoke(this, blockArgs);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                                count -= 128;
                                offset += 128;
                                if (final0 <= 0) {
                                    break;
                                }
                            }
                        }
                        Object filled = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                        free = MethodLookup.field(-3877251832360536087L, ownerSeed).getInt(filled);
                    }
                    if (oplen < 0) {
                        break copy;
                    }
                    if (free != 128) {
                        free = count;
                        break copy;
                    }
                    // Buffer full: compress it and start over
                    t[0] += 128L;
                    long high = t[1];
                    long carry = t[0] == 0L ? 1L : 0L;
                    t[1] = high + carry;
                    Object[] bufferArgs = MethodLookup.args(buf, compressKey, 0);
                    Method compress = MethodLookup.method(-3877103574973097720L, ownerSeed);
                    try {
                        compress.invoke(this, bufferArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    Object emptied = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                    MethodLookup.field(-3877251832360536087L, ownerSeed).setInt(emptied, 0);
                    if (oplen0 < 0) {
                        free = count;
                        break copy;
                    }
                    continue;
                }

                if (final0 > 0) {
                    if (free == 0) {
                        return;
                    }
                    Object space = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                    free = 128 - MethodLookup.field(-3877251832360536087L, ownerSeed).getInt(space);
                }

                int todo = count;
                if (oplen >= 0) {
                    todo = todo > free ? free : count;
                }

                // Copy todo bytes into buffer at current fill position
                Object position = MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                Object[] copyArgs = MethodLookup.args(d, offset, buf,
                        MethodLookup.field(-3877251832360536087L, ownerSeed).getInt(position), todo);
                Method copyMethod = MethodLookup.method(-3853008635143000592L, ownerSeed);
                try {
                    copyMethod.invoke(null, copyArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }

                ByteCounter target = (ByteCounter) MethodLookup.field(-3877507662877982573L, ownerSeed).get(this);
                int buffUsed = MethodLookup.field(-3877251832360536087L, ownerSeed).getInt(target) + todo;
                MethodLookup.field(-3877251832360536087L, ownerSeed).setInt(target, buffUsed);

                count -= todo;
                offset += todo;
                if (oplen0 <= 0) {
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hashes the input and returns as many output bytes as the counter
     * object's length field says.
     */
    private byte[] digest(long seed, byte[] input) {
        try {
            long finishKey = seed ^ 0x5cf734303d61L;
            long outputKey = seed ^ 0x3207fc85f1b3L;
            Object[] finishArgs = MethodLookup.args(finishKey, input);
            Method finishMethod = MethodLookup.method(4970820976136989933L, seed);
            try {
                finishMethod.invoke(this, finishArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object owner = MethodLookup.field(4965052970352119364L, seed).get(this);
            byte[] out = new byte[MethodLookup.field(4970763628002449315L, seed).getInt(owner)];
            Object lengthOwner = MethodLookup.field(4965052970352119364L, seed).get(this);
            Object[] outputArgs = MethodLookup.args(out, 0, outputKey,
                    MethodLookup.field(4970763628002449315L, seed).getInt(lengthOwner));
            Method outputMethod = MethodLookup.method(4970375282279836014L, seed);
            try {
                outputMethod.invoke(this, outputArgs);
                return out;
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hashes the source and tests the output bytes against the predicate.
     */
    private boolean processPredicate(short w, byte[] source,
                                     short flagHigh, Predicate fn, int final0) {
        try {
            long seed = (long) w << 48 | (long) flagHigh << 48 >>> 16 | (long) final0 << 32 >>> 32;
            long finishKey = seed ^ 0x58bb78dc4995L;
            long matchKey = seed ^ 0x57df96b866e7L;
            Object[] finishArgs = MethodLookup.args(finishKey, source);
            Method finishMethod = MethodLookup.method(3463236343849080857L, seed);
            try {
                finishMethod.invoke(this, finishArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object owner = MethodLookup.field(3464232464874633904L, seed).get(this);
            Object[] matchArgs = MethodLookup.args(fn, matchKey,
                    MethodLookup.field(3463188273116537687L, seed).getInt(owner));
            Method matchMethod = MethodLookup.method(3462725829334614729L, seed);
            try {
                return (Boolean) matchMethod.invoke(this, matchArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Feeds the input, zero-pads the buffer, counts the buffered bytes, sets
     * the final flags and compresses the last block.
     */
    private void finish(long seed, byte[] input) {
        try {
            long updateKey = seed ^ 0x66fafcabb3b6L;
            int updateHigh = (int) (updateKey >>> 48);
            int updateMid = (int) (updateKey << 16 >>> 48);
            int updateLow = (int) (updateKey << 32 >>> 32);
            long compressKey = seed ^ 0x2f2337c4e324L;
            Object[] updateArgs = MethodLookup.args(input, 0, (short) updateHigh, (short) updateMid, input.length,
                    updateLow);
            Method updateMethod = MethodLookup.method(8761768358220913974L, seed);
            try {
                updateMethod.invoke(this, updateArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            byte[] zeros = (byte[]) MethodLookup.field(8761846613678357976L, seed).get(null);
            Object bufferOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
            byte[] buffer = (byte[]) MethodLookup.field(8757015263257762469L, seed).get(bufferOwner);
            Object usedOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
            int used = MethodLookup.field(8757068033450656863L, seed).getInt(usedOwner);
            Object remainingOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
            Object[] padArgs = MethodLookup.args(zeros, 0, buffer, used,
                    128 - MethodLookup.field(8757068033450656863L, seed).getInt(remainingOwner));
            Method padMethod = MethodLookup.method(8732827078138945094L, seed);
            try {
                padMethod.invoke(null, padArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object holder = MethodLookup.field(8756745529341653797L, seed).get(this);
            Field selected = MethodLookup.field(8757068033450656863L, seed);
            if (seed >= 0L) {
                if (selected.getInt(holder) > 0) {
                    Object lowOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
                    long[] t = (long[]) MethodLookup.field(8756934392360757682L, seed).get(lowOwner);
                    long low = t[0];
                    Object addOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
                    t[0] = low + MethodLookup.field(8757068033450656863L, seed).getInt(addOwner);
                    Object highOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
                    long[] counterWords = (long[]) MethodLookup.field(8756934392360757682L, seed).get(highOwner);
                    long high = counterWords[1];
                    Object checkOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
                    long carry = ((long[]) MethodLookup.field(8756934392360757682L, seed).get(checkOwner))[0] == 0L
                            ? 1L : 0L;
                    counterWords[1] = high + carry;
                }
                Object flagsOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
                long[] lastFlags = (long[]) MethodLookup.field(8761925729184377411L, seed).get(flagsOwner);
                lastFlags[0] = -1L;
                holder = MethodLookup.field(8756745529341653797L, seed).get(this);
                selected = MethodLookup.field(8761925729184377411L, seed);
            }
            long[] flags = (long[]) selected.get(holder);
            Object nodeOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
            flags[1] = MethodLookup.field(8757214884163718767L, seed).getBoolean(nodeOwner) ? -1L : 0L;
            Object lastOwner = MethodLookup.field(8756745529341653797L, seed).get(this);
            Object[] compressArgs = MethodLookup.args(
                    (byte[]) MethodLookup.field(8757015263257762469L, seed).get(lastOwner), compressKey, 0);
            Method compressMethod = MethodLookup.method(8757148517333428926L, seed);
            try {
                compressMethod.invoke(this, compressArgs);
                return;
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the first stateBits bytes of the state words to out,
     * little-endian, starting at outOffset.
     */
    private void encodeState(byte[] out, int outOffset,
                             long fnMask, int stateBits) {
        try {
            int qs = stateBits >>> 3;
            long tail = 0L;
            int s17Off = outOffset;
            Object owner = MethodLookup.field(-5380575216448307209L, fnMask).get(this);
            long[] words = (long[]) MethodLookup.field(-5380432200937762610L, fnMask).get(owner);
            int a11b = 0;
            while (a11b < qs) {
                long v = words[a11b];
                out[s17Off]     = (byte) v;
                out[s17Off + 1] = (byte) (v >>> 8);
                out[s17Off + 2] = (byte) (v >>> 16);
                out[s17Off + 3] = (byte) (v >>> 24);
                out[s17Off + 4] = (byte) (v >>> 32);
                out[s17Off + 5] = (byte) (v >>> 40);
                out[s17Off + 6] = (byte) (v >>> 48);
                out[s17Off + 7] = (byte) (v >>> 56);
                s17Off += 8;
                a11b++;
                if (fnMask < 0L || fnMask <= 0L) {
                    break;
                }
            }
            int start;
            int shift;
            if (fnMask <= 0L) {
                start = stateBits;
                shift = 64;
            } else {
                if (stateBits == 64) {
                    return;
                }
                tail = words[qs];
                start = qs;
                shift = 3;
            }
            for (int ppc = start << shift; ppc < stateBits; ppc++) {
                out[outOffset + ppc] = (byte) tail;
                tail >>>= 8;
                if (fnMask < 0L) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns whether the predicate accepts each of the first wi state
     * bytes, taken little-endian from the state words.
     */
    private boolean matchesAll(Predicate fn, long flag3, int wi) {
        try {
            String[] st0 = ControlFlags.current();
            int wordCount = wi >>> 3;
            Object owner = MethodLookup.field(6265697633831099479L, flag3).get(this);
            long[] words = (long[]) MethodLookup.field(6265840787730854766L, flag3).get(owner);
            int m1 = 0;
            int j;
            while (true) {
                if (m1 >= wordCount && flag3 >= 0L) {
                    j = wi;
                    break;
                }
                long w = words[m1];
                j = 0;
                if (flag3 <= 0L || st0 == null) {
                    break;
                }
                for (int i0 = 0; i0 < 8; ++i0) {
                    if (!fn.test((byte) w)) {
                        return false;
                    }
                    w >>>= 8;
                }
                m1++;
            }
            if (st0 == null) {
                return (j & 1) != 0;
            }
            if (j == 64) {
                return true;
            }
            long w = words[wordCount];
            int lim = wordCount << 3;
            while (true) {
                if (lim >= wi && flag3 >= 0L) {
                    return true;
                }
                boolean ok = fn.test((byte) w);
                if (!ok) {
                    return false;
                }
                w >>>= 8;
                lim++;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compresses one 128-byte block into the chaining words.
     */
    private void loadBlockWords(byte[] blk, long back,
                                int blockBase) {
        try {
            Object owner = MethodLookup.field(-7304246461890113535L, back).get(this);
            long[] m = (long[]) MethodLookup.field(-7295945814334737579L, back).get(owner);

            // Read the sixteen message words of the block
            try {
                Object[] args = MethodLookup.args(blk, blockBase);
                Method read = MethodLookup.method(-7295882729631721937L, back);
                m[0] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 8);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[1] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 16);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[2] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 24);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[3] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 32);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[4] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 40);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[5] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 48);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[6] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 56);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[7] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 64);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[8] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 72);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[9] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 80);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[10] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 88);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[11] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 96);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[12] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 104);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[13] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 112);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[14] = (Long) read.invoke(null, args);
                args = MethodLookup.args(blk, blockBase + 120);
                read = MethodLookup.method(-7295882729631721937L, back);
                m[15] = (Long) read.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }

            Object uOwner = MethodLookup.field(-7304246461890113535L, back).get(this);
            long[] u = (long[]) MethodLookup.field(-7298023547161896333L, back).get(uOwner);
            Object hOwner = MethodLookup.field(-7304246461890113535L, back).get(this);
            long[] h = (long[]) MethodLookup.field(-7304103329498841288L, back).get(hOwner);
            Object t0Owner = MethodLookup.field(-7304246461890113535L, back).get(this);
            long[] t0 = (long[]) MethodLookup.field(-7304048818925565290L, back).get(t0Owner);
            Object t1Owner = MethodLookup.field(-7304246461890113535L, back).get(this);
            long[] t1 = (long[]) MethodLookup.field(-7296761428094547609L, back).get(t1Owner);

            // Working vector: chaining words, then the IV (last four mixed with t0 and t1)
            u[0]  = h[0];
            u[1]  = h[1];
            u[2]  = h[2];
            u[3]  = h[3];
            u[4]  = h[4];
            u[5]  = h[5];
            u[6]  = h[6];
            u[7]  = h[7];
            u[8]  = 0x6a09e667f3bcc908L;
            u[9]  = 0xbb67ae8584caa73bL;
            u[10] = 0x3c6ef372fe94f82bL;
            u[11] = 0xa54ff53a5f1d36f1L;
            u[12] = 0x510e527fade682d1L ^ t0[0];
            u[13] = 0x9b05688c2b3e6c1fL ^ t0[1];
            u[14] = 0x1f83d9abfb41bd6bL ^ t1[0];
            u[15] = 0x5be0cd19137e2179L ^ t1[1];

            // Twelve mixing rounds, each looked up by key
            try {
                Object[] args = MethodLookup.args(u, m);
                Method round = MethodLookup.method(-7297955585923914828L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297902250203203460L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297835384927123609L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297769890412288086L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297723910740605696L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297623316356651665L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297576125873635789L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297459339220012269L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297413392497091464L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297314146501559801L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297955585923914828L, back);
                round.invoke(this, args);
                args = MethodLookup.args(u, m);
                round = MethodLookup.method(-7297902250203203460L, back);
                round.invoke(this, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }

            // XOR both halves of the working vector into the chaining words
            h[0] ^= u[0] ^ u[8];
            h[1] ^= u[1] ^ u[9];
            h[2] ^= u[2] ^ u[10];
            h[3] ^= u[3] ^ u[11];
            h[4] ^= u[4] ^ u[12];
            h[5] ^= u[5] ^ u[13];
            h[6] ^= u[6] ^ u[14];
            h[7] ^= u[7] ^ u[15];
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * BLAKE2b round with message order 0..15: four column mixes, then four
     * diagonal mixes.
     */
    private void gx0123(long[] u, long[] m) {
        long x, y;

        x = m[0];
        y = m[1];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[2];
        y = m[3];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[4];
        y = m[5];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[6];
        y = m[7];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[8];
        y = m[9];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[10];
        y = m[11];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[12];
        y = m[13];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[14];
        y = m[15];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 14, 10, 4, 8, 9, 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3.
     */
    private void gx4567(long[] u, long[] m) {
        long x, y;

        x = m[14];
        y = m[10];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[4];
        y = m[8];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[9];
        y = m[15];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[13];
        y = m[6];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[1];
        y = m[12];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[0];
        y = m[2];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[11];
        y = m[7];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[5];
        y = m[3];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 11, 8, 12, 0, 5, 2, 15, 13, 10, 14, 3, 6, 7, 1, 9, 4.
     */
    private void gx8911(long[] u, long[] m) {
        long x, y;

        x = m[11];
        y = m[8];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[12];
        y = m[0];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[5];
        y = m[2];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[15];
        y = m[13];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[10];
        y = m[14];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[3];
        y = m[6];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[7];
        y = m[1];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[9];
        y = m[4];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 7, 9, 3, 1, 13, 12, 11, 14, 2, 6, 5, 10, 4, 0, 15, 8.
     */
    private void gx12131415(long[] u, long[] m) {
        long x, y;

        x = m[7];
        y = m[9];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[3];
        y = m[1];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[13];
        y = m[12];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[11];
        y = m[14];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[2];
        y = m[6];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[5];
        y = m[10];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[4];
        y = m[0];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[15];
        y = m[8];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 9, 0, 5, 7, 2, 4, 10, 15, 14, 1, 11, 12, 6, 8, 3, 13.
     */
    private void mixRound4(long[] u, long[] m) {
        long x, y;

        x = m[9];
        y = m[0];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[5];
        y = m[7];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[2];
        y = m[4];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[10];
        y = m[15];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[14];
        y = m[1];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[11];
        y = m[12];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[6];
        y = m[8];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[3];
        y = m[13];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 2, 12, 6, 10, 0, 11, 8, 3, 4, 13, 7, 5, 15, 14, 1, 9.
     */
    private void mixRound5(long[] u, long[] m) {
        long x, y;

        x = m[2];
        y = m[12];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[6];
        y = m[10];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[0];
        y = m[11];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[8];
        y = m[3];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[4];
        y = m[13];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[7];
        y = m[5];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[15];
        y = m[14];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[1];
        y = m[9];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 12, 5, 1, 15, 14, 13, 4, 10, 0, 7, 6, 3, 9, 2, 8, 11.
     */
    private void mixRound6(long[] u, long[] m) {
        long x, y;

        x = m[12];
        y = m[5];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[1];
        y = m[15];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[14];
        y = m[13];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[4];
        y = m[10];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[0];
        y = m[7];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[6];
        y = m[3];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[9];
        y = m[2];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[8];
        y = m[11];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 13, 11, 7, 14, 12, 1, 3, 9, 5, 0, 15, 4, 8, 6, 2, 10.
     */
    private void mixRound7(long[] u, long[] m) {
        long x, y;

        x = m[13];
        y = m[11];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[7];
        y = m[14];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[12];
        y = m[1];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[3];
        y = m[9];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[5];
        y = m[0];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[15];
        y = m[4];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[8];
        y = m[6];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[2];
        y = m[10];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 6, 15, 14, 9, 11, 3, 0, 8, 12, 2, 13, 7, 1, 4, 10, 5.
     */
    private void mixRound8(long[] u, long[] m) {
        long x, y;

        x = m[6];
        y = m[15];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[14];
        y = m[9];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[11];
        y = m[3];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[0];
        y = m[8];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[12];
        y = m[2];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[13];
        y = m[7];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[1];
        y = m[4];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[10];
        y = m[5];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * BLAKE2b round with message order 10, 2, 8, 4, 7, 6, 1, 5, 15, 11, 9, 14, 3, 12, 13, 0.
     */
    private void mixRound9(long[] u, long[] m) {
        long x, y;

        x = m[10];
        y = m[2];
        u[0] = u[0] + u[4] + x;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[0] = u[0] + u[4] + y;
        u[12] = (u[12] ^ u[0]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[8] = u[8] + u[12];
        u[4] = (u[4] ^ u[8]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

        x = m[8];
        y = m[4];
        u[1] = u[1] + u[5] + x;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[1] = u[1] + u[5] + y;
        u[13] = (u[13] ^ u[1]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[9] = u[9] + u[13];
        u[5] = (u[5] ^ u[9]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[7];
        y = m[6];
        u[2] = u[2] + u[6] + x;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[2] = u[2] + u[6] + y;
        u[14] = (u[14] ^ u[2]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[10] = u[10] + u[14];
        u[6] = (u[6] ^ u[10]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[1];
        y = m[5];
        u[3] = u[3] + u[7] + x;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[3] = u[3] + u[7] + y;
        u[15] = (u[15] ^ u[3]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[11] = u[11] + u[15];
        u[7] = (u[7] ^ u[11]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[15];
        y = m[11];
        u[0] = u[0] + u[5] + x;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] << 32) | (u[15] >>> 32);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] >>> 24) | (u[5] << 40);
        u[0] = u[0] + u[5] + y;
        u[15] = (u[15] ^ u[0]);
        u[15] = (u[15] >>> 16) | (u[15] << 48);
        u[10] = u[10] + u[15];
        u[5] = (u[5] ^ u[10]);
        u[5] = (u[5] << 1) | (u[5] >>> 63);

        x = m[9];
        y = m[14];
        u[1] = u[1] + u[6] + x;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] << 32) | (u[12] >>> 32);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] >>> 24) | (u[6] << 40);
        u[1] = u[1] + u[6] + y;
        u[12] = (u[12] ^ u[1]);
        u[12] = (u[12] >>> 16) | (u[12] << 48);
        u[11] = u[11] + u[12];
        u[6] = (u[6] ^ u[11]);
        u[6] = (u[6] << 1) | (u[6] >>> 63);

        x = m[3];
        y = m[12];
        u[2] = u[2] + u[7] + x;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] << 32) | (u[13] >>> 32);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] >>> 24) | (u[7] << 40);
        u[2] = u[2] + u[7] + y;
        u[13] = (u[13] ^ u[2]);
        u[13] = (u[13] >>> 16) | (u[13] << 48);
        u[8] = u[8] + u[13];
        u[7] = (u[7] ^ u[8]);
        u[7] = (u[7] << 1) | (u[7] >>> 63);

        x = m[13];
        y = m[0];
        u[3] = u[3] + u[4] + x;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] << 32) | (u[14] >>> 32);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] >>> 24) | (u[4] << 40);
        u[3] = u[3] + u[4] + y;
        u[14] = (u[14] ^ u[3]);
        u[14] = (u[14] >>> 16) | (u[14] << 48);
        u[9] = u[9] + u[14];
        u[4] = (u[4] ^ u[9]);
        u[4] = (u[4] << 1) | (u[4] >>> 63);

    }

    /**
     * Returns the given exception unchanged.
     */
    private static IllegalArgumentException superSuper(IllegalArgumentException cause) {
        return cause;
    }

    /**
     * Decodes and caches one of the encrypted strings.
     */
    private static String decodeString(int selector, int keyBits, int seed) {
        int index = (selector ^ seed ^ 0xfffff998) & 0xffff;
        if (DECODED_STRINGS[index] == null) {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int key;
            switch (chars[0] & 0xff) {
                case 0: key = 193; break;
                case 1: key = 97; break;
                case 2: key = 208; break;
                case 3: key = 86; break;
                case 4: key = 69; break;
                case 5: key = 88; break;
                case 6: key = 169; break;
                case 7: key = 174; break;
                case 8: key = 219; break;
                case 9: key = 78; break;
                case 10: key = 56; break;
                case 11: key = 248; break;
                case 12: key = 3; break;
                case 13: key = 207; break;
                case 14: key = 218; break;
                case 15: key = 233; break;
                case 16: key = 93; break;
                case 17: key = 10; break;
                case 18: key = 234; break;
                case 19: key = 159; break;
                case 20: key = 77; break;
                case 21: key = 154; break;
                case 22: key = 161; break;
                case 23: key = 80; break;
                case 24: key = 227; break;
                case 25: key = 36; break;
                case 26: key = 222; break;
                case 27: key = 58; break;
                case 28: key = 145; break;
                case 29: key = 252; break;
                case 30: key = 182; break;
                case 31: key = 163; break;
                case 32: key = 184; break;
                case 33: key = 65; break;
                case 34: key = 115; break;
                case 35: key = 201; break;
                case 36: key = 244; break;
                case 37: key = 232; break;
                case 38: key = 64; break;
                case 39: key = 99; break;
                case 40: key = 120; break;
                case 41: key = 171; break;
                case 42: key = 4; break;
                case 43: key = 31; break;
                case 44: key = 19; break;
                case 45: key = 29; break;
                case 46: key = 255; break;
                case 47: key = 60; break;
                case 48: key = 237; break;
                case 49: key = 141; break;
                case 50: key = 15; break;
                case 51: key = 152; break;
                case 52: key = 139; break;
                case 53: key = 25; break;
                case 54: key = 2; break;
                case 55: key = 216; break;
                case 56: key = 5; break;
                case 57: key = 67; break;
                case 58: key = 123; break;
                case 59: key = 213; break;
                case 60: key = 116; break;
                case 61: key = 1; break;
                case 62: key = 55; break;
                case 63: key = 38; break;
                case 64: key = 235; break;
                case 65: key = 40; break;
                case 66: key = 42; break;
                case 67: key = 238; break;
                case 68: key = 24; break;
                case 69: key = 197; break;
                case 70: key = 243; break;
                case 71: key = 194; break;
                case 72: key = 74; break;
                case 73: key = 63; break;
                case 74: key = 103; break;
                case 75: key = 30; break;
                case 76: key = 48; break;
                case 77: key = 83; break;
                case 78: key = 124; break;
                case 79: key = 32; break;
                case 80: key = 223; break;
                case 81: key = 149; break;
                case 82: key = 89; break;
                case 83: key = 253; break;
                case 84: key = 70; break;
                case 85: key = 136; break;
                case 86: key = 118; break;
                case 87: key = 62; break;
                case 88: key = 110; break;
                case 89: key = 43; break;
                case 90: key = 230; break;
                case 91: key = 28; break;
                case 92: key = 49; break;
                case 93: key = 126; break;
                case 94: key = 242; break;
                case 95: key = 73; break;
                case 96: key = 45; break;
                case 97: key = 144; break;
                case 98: key = 190; break;
                case 99: key = 166; break;
                case 100: key = 96; break;
                case 101: key = 186; break;
                case 102: key = 33; break;
                case 103: key = 34; break;
                case 104: key = 245; break;
                case 105: key = 179; break;
                case 106: key = 131; break;
                case 107: key = 61; break;
                case 108: key = 98; break;
                case 109: key = 177; break;
                case 110: key = 250; break;
                case 111: key = 198; break;
                case 112: key = 200; break;
                case 113: key = 204; break;
                case 114: key = 138; break;
                case 115: key = 214; break;
                case 116: key = 6; break;
                case 117: key = 50; break;
                case 118: key = 191; break;
                case 119: key = 211; break;
                case 120: key = 151; break;
                case 121: key = 9; break;
                case 122: key = 212; break;
                case 123: key = 146; break;
                case 124: key = 168; break;
                case 125: key = 228; break;
                case 126: key = 117; break;
                case 127: key = 231; break;
                case 128: key = 114; break;
                case 129: key = 221; break;
                case 130: key = 92; break;
                case 131: key = 39; break;
                case 132: key = 8; break;
                case 133: key = 205; break;
                case 134: key = 119; break;
                case 135: key = 95; break;
                case 136: key = 35; break;
                case 137: key = 11; break;
                case 138: key = 21; break;
                case 139: key = 187; break;
                case 140: key = 122; break;
                case 141: key = 199; break;
                case 142: key = 189; break;
                case 143: key = 128; break;
                case 144: key = 23; break;
                case 145: key = 246; break;
                case 146: key = 112; break;
                case 147: key = 158; break;
                case 148: key = 44; break;
                case 149: key = 17; break;
                case 150: key = 148; break;
                case 151: key = 16; break;
                case 152: key = 71; break;
                case 153: key = 68; break;
                case 154: key = 127; break;
                case 155: key = 143; break;
                case 156: key = 52; break;
                case 157: key = 225; break;
                case 158: key = 196; break;
                case 159: key = 133; break;
                case 160: key = 27; break;
                case 161: key = 142; break;
                case 162: key = 241; break;
                case 163: key = 107; break;
                case 164: key = 101; break;
                case 165: key = 0; break;
                case 166: key = 72; break;
                case 167: key = 236; break;
                case 168: key = 137; break;
                case 169: key = 100; break;
                case 170: key = 54; break;
                case 171: key = 162; break;
                case 172: key = 47; break;
                case 173: key = 167; break;
                case 174: key = 157; break;
                case 175: key = 249; break;
                case 176: key = 51; break;
                case 177: key = 188; break;
                case 178: key = 37; break;
                case 179: key = 84; break;
                case 180: key = 111; break;
                case 181: key = 134; break;
                case 182: key = 209; break;
                case 183: key = 130; break;
                case 184: key = 178; break;
                case 185: key = 129; break;
                case 186: key = 102; break;
                case 187: key = 105; break;
                case 188: key = 79; break;
                case 189: key = 150; break;
                case 190: key = 13; break;
                case 191: key = 22; break;
                case 192: key = 224; break;
                case 193: key = 26; break;
                case 194: key = 81; break;
                case 195: key = 132; break;
                case 196: key = 14; break;
                case 197: key = 254; break;
                case 198: key = 90; break;
                case 199: key = 106; break;
                case 200: key = 113; break;
                case 201: key = 121; break;
                case 202: key = 215; break;
                case 203: key = 203; break;
                case 204: key = 165; break;
                case 205: key = 226; break;
                case 206: key = 46; break;
                case 207: key = 18; break;
                case 208: key = 210; break;
                case 209: key = 155; break;
                case 210: key = 76; break;
                case 211: key = 85; break;
                case 212: key = 185; break;
                case 213: key = 160; break;
                case 214: key = 109; break;
                case 215: key = 175; break;
                case 216: key = 239; break;
                case 217: key = 195; break;
                case 218: key = 91; break;
                case 219: key = 153; break;
                case 220: key = 41; break;
                case 221: key = 7; break;
                case 222: key = 180; break;
                case 223: key = 217; break;
                case 224: key = 147; break;
                case 225: key = 59; break;
                case 226: key = 183; break;
                case 227: key = 247; break;
                case 228: key = 251; break;
                case 229: key = 229; break;
                case 230: key = 164; break;
                case 231: key = 192; break;
                case 232: key = 135; break;
                case 233: key = 82; break;
                case 234: key = 172; break;
                case 235: key = 94; break;
                case 236: key = 181; break;
                case 237: key = 140; break;
                case 238: key = 156; break;
                case 239: key = 53; break;
                case 240: key = 66; break;
                case 241: key = 12; break;
                case 242: key = 75; break;
                case 243: key = 170; break;
                case 244: key = 240; break;
                case 245: key = 87; break;
                case 246: key = 206; break;
                case 247: key = 220; break;
                case 248: key = 176; break;
                case 249: key = 202; break;
                case 250: key = 125; break;
                case 251: key = 108; break;
                case 252: key = 20; break;
                case 253: key = 173; break;
                case 254: key = 104; break;
                default: key = 57; break;
            }
            int mixed = keyBits ^ seed;
            int evenKey = (mixed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int n = 0; n < chars.length; n++) {
                char c = chars[n];
                if (n % 2 == 0) {
                    chars[n] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
                } else {
                    chars[n] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
                }
            }
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
