package com.jetbrains.crypto.prime;

import com.intellij.ide.stats.CallCounter;
import com.jetbrains.codeWithMe.model.ReflectiveAccess;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class SafePrimeGroup {
    public static final BigInteger paramT;
    public static final BigInteger paramW;
    public static final BigInteger paramQ;
    private static final BigInteger paramA;

    static {
        try {
            long key = 43161891894652L;
            // unpacks the encrypted string table: two blocks of length-prefixed segments
            String[] table = new String[8];
            int count = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            char segmentLength = '#';
            int position = -1;
            int xorKey = 4;
            boolean lastBlock = false;
            while (true) {
                position++;
                char[] chars = packed.substring(position, position + segmentLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 2;
                            break;
                        case 1:
                            mask = 99;
                            break;
                        case 2:
                            mask = 100;
                            break;
                        case 3:
                            mask = 56;
                            break;
                        case 4:
                            mask = 96;
                            break;
                        case 5:
                            mask = 39;
                            break;
                        default:
                            mask = 23;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                    index++;
                } while (index < chars.length);
                table[count++] = new String(chars).intern();
                if ((position += segmentLength) < packedLength) {
                    segmentLength = packed.charAt(position);
                    continue;
                }
                if (lastBlock) {
                    break;
                }
                packed = "";
                packedLength = ""
                        .length();
                segmentLength = '\u001c';
                position = -1;
                xorKey = 49;
                lastBlock = true;
            }
            encryptedStrings = table;
            decodedStrings = new String[8];
            {
                Object[] factoryArgs = ReflectiveAccess.args(0L);
                Method factory = ReflectiveAccess.method(-691503244820533521L, key);
                try {
                    paramT = (BigInteger) factory.invoke(null, factoryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            {
                Object[] factoryArgs = ReflectiveAccess.args(1L);
                Method factory = ReflectiveAccess.method(-691503244820533521L, key);
                try {
                    paramW = (BigInteger) factory.invoke(null, factoryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            {
                Object[] factoryArgs = ReflectiveAccess.args(2L);
                Method factory = ReflectiveAccess.method(-691503244820533521L, key);
                try {
                    paramQ = (BigInteger) factory.invoke(null, factoryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            {
                Object[] factoryArgs = ReflectiveAccess.args(3L);
                Method factory = ReflectiveAccess.method(-691503244820533521L, key);
                try {
                    paramA = (BigInteger) factory.invoke(null, factoryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            hexConstant = new BigInteger(decodeString(1765512900 + 23857, 1765512900 + 20705, (int) key), 16);
            Object[] holderArgs = ReflectiveAccess.args(743L);
            Method holderFactory = ReflectiveAccess.method(-691503244820533521L, key);
            Object holder;
            try {
                holder = holderFactory.invoke(null, holderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] countArgs = ReflectiveAccess.noArgs();
            Method countMethod = ReflectiveAccess.method(-714795134365840489L, key);
            try {
                iterations = (Integer) countMethod.invoke(holder, countArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final BigInteger hexConstant;

    private static final int iterations;

    private static final String[] encryptedStrings;

    private static final String[] decodedStrings;

    public static BigInteger randomInRange(short g, BigInteger q, BigInteger p, short N1, int N2, SecureRandom rnd) {
        try {
            // the three key arguments are packed into one long key
            long key = (long) g << 48 | (long) N1 << 48 >>> 16 | (long) N2 << 32 >>> 32;
            long nestedKey = key ^ 0L;
            int nestedHigh = (int) (nestedKey >>> 48);
            int nestedMid = (int) (nestedKey << 16 >>> 48);
            int nestedLow = (int) (nestedKey << 32 >>> 32);
            long randomKey = key ^ 0x64d45c9a6971L;
            String marker = FlowMarker.current();
            Object[] compareArgs = ReflectiveAccess.args(p);
            Method compareMethod = ReflectiveAccess.method(-1969537777311951535L, key);
            int comparison;
            try {
                comparison = (Integer) compareMethod.invoke(q, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int bound = comparison;
            Object state = marker;
            if (g >= 0 && state == null) {
                if (bound >= 0) {
                    if (comparison <= 0) {
                        return q;
                    }
                    throw new IllegalArgumentException(decodeString(1755682650 - (char) -18921,
                            1755682650 - (char) -10918, (int) key));
                }
                Object[] lengthArgs = ReflectiveAccess.noArgs();
                Method lengthMethod = ReflectiveAccess.method(-1970904765849315034L, key);
                try {
                    bound = (Integer) lengthMethod.invoke(q, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int attempts;
            if (g >= 0 && state != null) {
                attempts = bound;
            } else {
                if (g >= 0) {
                    Object[] lengthArgs = ReflectiveAccess.noArgs();
                    Method lengthMethod = ReflectiveAccess.method(-1970904765849315034L, key);
                    try {
                        state = lengthMethod.invoke(p, lengthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                int maxBits = (Integer) state;
                if (bound <= maxBits / 2) {
                    attempts = 0;
                } else {
                    short high = (short) nestedHigh;
                    Object zero = ReflectiveAccess.field(-2068081808271024548L, key).get(null);
                    Object[] subtractArgs = ReflectiveAccess.args(q);
                    Method subtractMethod = ReflectiveAccess.method(-2068271124657152598L, key);
                    Object difference;
                    try {
                        difference = subtractMethod.invoke(p, subtractArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] rangeArgs = ReflectiveAccess.args(high, zero, difference, (short) nestedMid, nestedLow, rnd);
                    Method rangeMethod = ReflectiveAccess.method(-2068055440563004510L, key);
                    Object shifted;
                    try {
                        shifted = rangeMethod.invoke(null, rangeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = ReflectiveAccess.args(q);
                    Method addMethod = ReflectiveAccess.method(-1970966126553728857L, key);
                    try {
                        return (BigInteger) addMethod.invoke(shifted, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            attemptLoop:
            while (true) {
                Object value = null;
                boolean fallback;
                if (attempts < 1000) {
                    Object[] lengthArgs = ReflectiveAccess.noArgs();
                    Method lengthMethod = ReflectiveAccess.method(-1970904765849315034L, key);
                    try {
                        value = lengthMethod.invoke(p, lengthArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    fallback = false;
                } else {
                    fallback = true;
                }
                while (true) {
                    if (!fallback) {
                        int candidateBits = (Integer) value;
                        Object[] candidateArgs = ReflectiveAccess.args(candidateBits, rnd, randomKey);
                        Method candidateMethod = ReflectiveAccess.method(-2067334835620963933L, key);
                        BigInteger candidate;
                        try {
                            candidate = (BigInteger) candidateMethod.invoke(null, candidateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (N2 > 0 && marker == null) {
                            Object[] lowerArgs = ReflectiveAccess.args(q);
                            Method lowerMethod = ReflectiveAccess.method(-1969537777311951535L, key);
                            int lower;
                            try {
                                lower = (Integer) lowerMethod.invoke(candidate, lowerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (lower >= 0) {
                                Object[] upperArgs = ReflectiveAccess.args(p);
                                Method upperMethod = ReflectiveAccess.method(-1969537777311951535L, key);
                                int upper;
                                try {
                                    upper = (Integer) upperMethod.invoke(candidate, upperArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (upper <= 0) {
                                    return candidate;
                                }
                            }
                            attempts++;
                        }
                        if (marker != null) {
                            fallback = true;
                            continue;
                        }
                        continue attemptLoop;
                    }
                    // fallback: random value below the range width, shifted by the lower bound
                    Object[] subtractArgs = ReflectiveAccess.args(q);
                    Method subtractMethod = ReflectiveAccess.method(-2068271124657152598L, key);
                    try {
                        value = subtractMethod.invoke(p, subtractArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (g < 0) {
                        fallback = false;
                        continue;
                    }
                    Object[] lengthArgs = ReflectiveAccess.noArgs();
                    Method lengthMethod = ReflectiveAccess.method(-1970904765849315034L, key);
                    int rangeBits;
                    try {
                        rangeBits = ((Integer) lengthMethod.invoke(value, lengthArgs)).intValue() - 1;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] randomArgs = ReflectiveAccess.args(rangeBits, rnd, randomKey);
                    Method randomMethod = ReflectiveAccess.method(-2067334835620963933L, key);
                    Object offset;
                    try {
                        offset = randomMethod.invoke(null, randomArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = ReflectiveAccess.args(q);
                    Method addMethod = ReflectiveAccess.method(-1970966126553728857L, key);
                    try {
                        return (BigInteger) addMethod.invoke(offset, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static BigInteger modularSquareRoot(BigInteger n, short iterations, short I, int P0, BigInteger p) {
        try {
            Object operand = p;
            long key = (long) iterations << 48 | (long) I << 48 >>> 16 | (long) P0 << 32 >>> 32;
            long wordsKey = key ^ 0x56391ecfd3a0L;
            long inverseKey = key ^ 0x23f31b4671bcL;
            long resultKey = key ^ 0x755e9987ae5fL;
            String marker = FlowMarker.current();
            int value;
            sized:
            {
                measured:
                {
                    Object reduced;
                    replace:
                    {
                        compare:
                        {
                            String state;
                            signCheck:
                            {
                                afterSign:
                                {
                                    oddChecked:
                                    {
                                        Object[] testArgs = ReflectiveAccess.args(0);
                                        Method testMethod = ReflectiveAccess.method(229292982697785245L, key);
                                        try {
                                            value = ((Boolean) testMethod.invoke(n, testArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        state = marker;
                                        if (P0 > 0) {
                                            break signCheck;
                                        }
                                        if (state != null) {
                                            break afterSign;
                                        }
                                        if (value != 0) {
                                            break oddChecked;
                                        }
                                        throw new IllegalArgumentException(decodeString(-720753930 - 9264,
                                                720753930 - 2876, (int) key));
                                    }
                                    Object[] signArgs = ReflectiveAccess.noArgs();
                                    Method signMethod = ReflectiveAccess.method(303642493310425492L, key);
                                    try {
                                        value = (Integer) signMethod.invoke(n, signArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                if (P0 >= 0) {
                                    break compare;
                                }
                                state = marker;
                            }
                            positive:
                            {
                                if (state != null) {
                                    break compare;
                                }
                                if (value == 1) {
                                    break positive;
                                }
                                throw new ArithmeticException(decodeString(-720753930 - 9265, 720753930 - 12948, (int) key));
                            }
                            reduced = operand;
                            if (P0 <= 0) {
                                if (marker != null) {
                                    break replace;
                                }
                                Object[] signArgs = ReflectiveAccess.noArgs();
                                Method signMethod = ReflectiveAccess.method(303642493310425492L, key);
                                try {
                                    reduced = signMethod.invoke(reduced, signArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            value = (Integer) reduced;
                        }
                        reduce:
                        {
                            if (iterations >= 0) {
                                if (value < 0) {
                                    break reduce;
                                }
                                Object[] lengthArgs = ReflectiveAccess.noArgs();
                                Method lengthMethod = ReflectiveAccess.method(225701881983516322L, key);
                                try {
                                    value = (Integer) lengthMethod.invoke(operand, lengthArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            if (marker != null) {
                                break sized;
                            }
                            Object[] lengthArgs = ReflectiveAccess.noArgs();
                            Method lengthMethod = ReflectiveAccess.method(225701881983516322L, key);
                            int modulusBits;
                            try {
                                modulusBits = (Integer) lengthMethod.invoke(n, lengthArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (value > modulusBits) {
                                break reduce;
                            }
                            break measured;
                        }
                        Object[] modArgs = ReflectiveAccess.args(n);
                        Method modMethod = ReflectiveAccess.method(229182428858497478L, key);
                        try {
                            reduced = (BigInteger) modMethod.invoke(operand, modArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    operand = reduced;
                }
                Object[] lengthArgs = ReflectiveAccess.noArgs();
                Method lengthMethod = ReflectiveAccess.method(225701881983516322L, key);
                try {
                    value = (Integer) lengthMethod.invoke(n, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int bits = value;
            Object[] modulusWordArgs = ReflectiveAccess.args(bits, wordsKey, n);
            Method modulusWordMethod = ReflectiveAccess.method(303593794804095531L, key);
            int[] modulusWords;
            try {
                modulusWords = (int[]) modulusWordMethod.invoke(null, modulusWordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] operandWordArgs = ReflectiveAccess.args(bits, wordsKey, operand);
            Method operandWordMethod = ReflectiveAccess.method(303593794804095531L, key);
            int[] operandWords;
            try {
                operandWords = (int[]) operandWordMethod.invoke(null, operandWordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int length = modulusWords.length;
            Object[] createArgs = ReflectiveAccess.args(length);
            Method createMethod = ReflectiveAccess.method(345058169974661197L, key);
            int[] resultWords;
            try {
                resultWords = (int[]) createMethod.invoke(null, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int resultLength;
            Object outcome;
            convert:
            {
                invertible:
                {
                    resultLength = 0;
                    outcome = modulusWords;
                    if (I > 0) {
                        if (marker != null) {
                            break convert;
                        }
                        Object[] inverseArgs = ReflectiveAccess.args(outcome, inverseKey, operandWords, resultWords);
                        Method inverseMethod = ReflectiveAccess.method(344980891096830868L, key);
                        try {
                            outcome = inverseMethod.invoke(null, inverseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    int status = (Integer) outcome;
                    if (resultLength != status) {
                        break invertible;
                    }
                    throw new ArithmeticException(decodeString(-720753930 - 9266, 720753930 - 19865, (int) key));
                }
                resultLength = length;
                outcome = resultWords;
            }
            Object[] resultArgs = ReflectiveAccess.args(resultLength, outcome, resultKey);
            Method resultMethod = ReflectiveAccess.method(344602503589030115L, key);
            BigInteger result;
            try {
                result = (BigInteger) resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                int calls = CallCounter.get();
                calls++;
                CallCounter.set(calls);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isQuadraticResidue(short numerator, short I, BigInteger k, BigInteger p, int digits) {
        try {
            Object operand = p;
            long key = (long) numerator << 48 | (long) I << 48 >>> 16 | (long) digits << 32 >>> 32;
            long wordsKey = key ^ 0x72b686c2b8a0L;
            long coprimeKey = key ^ 0x67e47e918d2fL;
            String marker = FlowMarker.current();
            int value;
            String state;
            decided:
            {
                zeroTested:
                {
                    measured:
                    {
                        Object reduced;
                        replace:
                        {
                            compare:
                            {
                                String signState;
                                signCheck:
                                {
                                    afterSign:
                                    {
                                        oddChecked:
                                        {
                                            Object[] testArgs = ReflectiveAccess.args(0);
                                            Method testMethod = ReflectiveAccess.method(7507140278973471901L, key);
                                            try {
                                                value = ((Boolean) testMethod.invoke(k, testArgs))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            signState = marker;
                                            if (I <= 0) {
                                                break signCheck;
                                            }
                                            if (signState != null) {
                                                break afterSign;
                                            }
                                            if (value != 0) {
                                                break oddChecked;
                                            }
                                            throw new IllegalArgumentException(decodeString(1292350200 - 17717,
                                                    -1292350200 - -29467, (int) key));
                                        }
                                        Object[] signArgs = ReflectiveAccess.noArgs();
                                        Method signMethod = ReflectiveAccess.method(8013845142579851924L, key);
                                        try {
                                            value = (Integer) signMethod.invoke(k, signArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    if (I < 0) {
                                        break compare;
                                    }
                                    signState = marker;
                                }
                                positive:
                                {
                                    if (signState != null) {
                                        break compare;
                                    }
                                    if (value == 1) {
                                        break positive;
                                    }
                                    throw new ArithmeticException(decodeString(1292350200 - 17718, 1292350200 - 21407,
                                            (int) key));
                                }
                                reduced = operand;
                                if (I > 0) {
                                    if (marker != null) {
                                        break replace;
                                    }
                                    Object[] signArgs = ReflectiveAccess.noArgs();
                                    Method signMethod = ReflectiveAccess.method(8013845142579851924L, key);
                                    try {
                                        reduced = signMethod.invoke(reduced, signArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                value = (Integer) reduced;
                            }
                            reduce:
                            {
                                if (numerator >= 0) {
                                    if (value < 0) {
                                        break reduce;
                                    }
                                    Object[] lengthArgs = ReflectiveAccess.noArgs();
                                    Method lengthMethod = ReflectiveAccess.method(7503557893016180130L, key);
                                    try {
                                        value = (Integer) lengthMethod.invoke(operand, lengthArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                state = marker;
                                if (I <= 0) {
                                    break decided;
                                }
                                if (state != null) {
                                    break zeroTested;
                                }
                                Object[] lengthArgs = ReflectiveAccess.noArgs();
                                Method lengthMethod = ReflectiveAccess.method(7503557893016180130L, key);
                                int modulusBits;
                                try {
                                    modulusBits = (Integer) lengthMethod.invoke(k, lengthArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (value > modulusBits) {
                                    break reduce;
                                }
                                break measured;
                            }
                            Object[] modArgs = ReflectiveAccess.args(k);
                            Method modMethod = ReflectiveAccess.method(7506969222465082054L, key);
                            try {
                                reduced = (BigInteger) modMethod.invoke(operand, modArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        operand = reduced;
                    }
                    Object current = operand;
                    Object[] equalsArgs = ReflectiveAccess.args(ReflectiveAccess.field(8055046104959973156L, key).get(null));
                    Method equalsMethod = ReflectiveAccess.method(7507424058305079491L, key);
                    try {
                        value = ((Boolean) equalsMethod.invoke(current, equalsArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                state = marker;
            }
            verdict:
            {
                zeroKnown:
                {
                    if (state != null) {
                        break verdict;
                    }
                    if (value == 0) {
                        break zeroKnown;
                    }
                    return true;
                }
                Object[] lengthArgs = ReflectiveAccess.noArgs();
                Method lengthMethod = ReflectiveAccess.method(7503557893016180130L, key);
                try {
                    value = (Integer) lengthMethod.invoke(k, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int bits = value;
            Object[] modulusWordArgs = ReflectiveAccess.args(bits, wordsKey, k);
            Method modulusWordMethod = ReflectiveAccess.method(8013786638931128619L, key);
            int[] modulusWords;
            try {
                modulusWords = (int[]) modulusWordMethod.invoke(null, modulusWordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] operandWordArgs = ReflectiveAccess.args(bits, wordsKey, operand);
            Method operandWordMethod = ReflectiveAccess.method(8013786638931128619L, key);
            int[] operandWords;
            try {
                operandWords = (int[]) operandWordMethod.invoke(null, operandWordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] coprimeArgs = ReflectiveAccess.args(modulusWords, operandWords, coprimeKey);
            Method coprimeMethod = ReflectiveAccess.method(8054970135806464941L, key);
            try {
                return (Boolean) coprimeMethod.invoke(null, coprimeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static BigInteger randomBits(int bits, SecureRandom random, long modBitSize) {
        try {
            Object[] bytesArgs = ReflectiveAccess.args(bits, modBitSize ^ 0x128ff993a0e2L, random);
            Method bytesMethod = ReflectiveAccess.method(-8485249931822610200L, modBitSize);
            byte[] whole;
            try {
                whole = (byte[]) bytesMethod.invoke(null, bytesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new BigInteger(1, whole);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static byte[] randomBytes(int aelements, long key, SecureRandom random) throws IllegalArgumentException {
        try {
            String marker = FlowMarker.current();
            int res;
            sized:
            {
                int chunk;
                res = aelements;
                if (key < 0L) {
                    break sized;
                }
                chunk = 1;
                if (marker == null) {
                    if (res < chunk) {
                        throw new IllegalArgumentException(decodeString(-844352940 - -(char) -2430, 844221870 + (char) -12819,
                                (int) key));
                    }
                    res = aelements + 7;
                    chunk = 8;
                }
                res /= chunk;
            }
            int length = res;
            byte[] b = new byte[length];
            Object[] fillArgs = ReflectiveAccess.args(b);
            Method fillMethod = ReflectiveAccess.method(3030420821862032889L, key);
            try {
                fillMethod.invoke(random, fillArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // clear the surplus high bits of the first byte
            b[0] &= (byte) (255 >>> 8 * length - aelements);
            return b;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static String decodeString(int slot, int seed, int key) {
        int index = (slot ^ key ^ 0x68e) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: {
                    offset = 70;
                    break;
                }
                case 1: {
                    offset = 199;
                    break;
                }
                case 2: {
                    offset = 168;
                    break;
                }
                case 3: {
                    offset = 99;
                    break;
                }
                case 4: {
                    offset = 118;
                    break;
                }
                case 5: {
                    offset = 120;
                    break;
                }
                case 6: {
                    offset = 29;
                    break;
                }
                case 7: {
                    offset = 77;
                    break;
                }
                case 8: {
                    offset = 234;
                    break;
                }
                case 9: {
                    offset = 114;
                    break;
                }
                case 10: {
                    offset = 217;
                    break;
                }
                case 11: {
                    offset = 164;
                    break;
                }
                case 12: {
                    offset = 98;
                    break;
                }
                case 13: {
                    offset = 57;
                    break;
                }
                case 14: {
                    offset = 141;
                    break;
                }
                case 15: {
                    offset = 138;
                    break;
                }
                case 16: {
                    offset = 56;
                    break;
                }
                case 17: {
                    offset = 145;
                    break;
                }
                case 18: {
                    offset = 125;
                    break;
                }
                case 19: {
                    offset = 204;
                    break;
                }
                case 20: {
                    offset = 92;
                    break;
                }
                case 21: {
                    offset = 21;
                    break;
                }
                case 22: {
                    offset = 237;
                    break;
                }
                case 23: {
                    offset = 190;
                    break;
                }
                case 24: {
                    offset = 175;
                    break;
                }
                case 25: {
                    offset = 250;
                    break;
                }
                case 26: {
                    offset = 107;
                    break;
                }
                case 27: {
                    offset = 178;
                    break;
                }
                case 28: {
                    offset = 177;
                    break;
                }
                case 29: {
                    offset = 6;
                    break;
                }
                case 30: {
                    offset = 243;
                    break;
                }
                case 31: {
                    offset = 146;
                    break;
                }
                case 32: {
                    offset = 245;
                    break;
                }
                case 33: {
                    offset = 3;
                    break;
                }
                case 34: {
                    offset = 115;
                    break;
                }
                case 35: {
                    offset = 183;
                    break;
                }
                case 36: {
                    offset = 51;
                    break;
                }
                case 37: {
                    offset = 64;
                    break;
                }
                case 38: {
                    offset = 1;
                    break;
                }
                case 39: {
                    offset = 109;
                    break;
                }
                case 40: {
                    offset = 208;
                    break;
                }
                case 41: {
                    offset = 102;
                    break;
                }
                case 42: {
                    offset = 97;
                    break;
                }
                case 43: {
                    offset = 242;
                    break;
                }
                case 44: {
                    offset = 101;
                    break;
                }
                case 45: {
                    offset = 201;
                    break;
                }
                case 46: {
                    offset = 74;
                    break;
                }
                case 47: {
                    offset = 215;
                    break;
                }
                case 48: {
                    offset = 19;
                    break;
                }
                case 49: {
                    offset = 47;
                    break;
                }
                case 50: {
                    offset = 155;
                    break;
                }
                case 51: {
                    offset = 124;
                    break;
                }
                case 52: {
                    offset = 165;
                    break;
                }
                case 53: {
                    offset = 17;
                    break;
                }
                case 54: {
                    offset = 236;
                    break;
                }
                case 55: {
                    offset = 48;
                    break;
                }
                case 56: {
                    offset = 43;
                    break;
                }
                case 57: {
                    offset = 44;
                    break;
                }
                case 58: {
                    offset = 163;
                    break;
                }
                case 59: {
                    offset = 42;
                    break;
                }
                case 60: {
                    offset = 10;
                    break;
                }
                case 61: {
                    offset = 192;
                    break;
                }
                case 62: {
                    offset = 181;
                    break;
                }
                case 63: {
                    offset = 58;
                    break;
                }
                case 64: {
                    offset = 106;
                    break;
                }
                case 65: {
                    offset = 162;
                    break;
                }
                case 66: {
                    offset = 49;
                    break;
                }
                case 67: {
                    offset = 179;
                    break;
                }
                case 68: {
                    offset = 213;
                    break;
                }
                case 69: {
                    offset = 67;
                    break;
                }
                case 70: {
                    offset = 246;
                    break;
                }
                case 71: {
                    offset = 239;
                    break;
                }
                case 72: {
                    offset = 39;
                    break;
                }
                case 73: {
                    offset = 231;
                    break;
                }
                case 74: {
                    offset = 248;
                    break;
                }
                case 75: {
                    offset = 182;
                    break;
                }
                case 76: {
                    offset = 80;
                    break;
                }
                case 77: {
                    offset = 150;
                    break;
                }
                case 78: {
                    offset = 167;
                    break;
                }
                case 79: {
                    offset = 79;
                    break;
                }
                case 80: {
                    offset = 214;
                    break;
                }
                case 81: {
                    offset = 187;
                    break;
                }
                case 82: {
                    offset = 223;
                    break;
                }
                case 83: {
                    offset = 117;
                    break;
                }
                case 84: {
                    offset = 62;
                    break;
                }
                case 85: {
                    offset = 27;
                    break;
                }
                case 86: {
                    offset = 23;
                    break;
                }
                case 87: {
                    offset = 90;
                    break;
                }
                case 88: {
                    offset = 12;
                    break;
                }
                case 89: {
                    offset = 161;
                    break;
                }
                case 90: {
                    offset = 202;
                    break;
                }
                case 91: {
                    offset = 247;
                    break;
                }
                case 92: {
                    offset = 110;
                    break;
                }
                case 93: {
                    offset = 172;
                    break;
                }
                case 94: {
                    offset = 173;
                    break;
                }
                case 95: {
                    offset = 195;
                    break;
                }
                case 96: {
                    offset = 218;
                    break;
                }
                case 97: {
                    offset = 156;
                    break;
                }
                case 98: {
                    offset = 240;
                    break;
                }
                case 99: {
                    offset = 171;
                    break;
                }
                case 100: {
                    offset = 196;
                    break;
                }
                case 101: {
                    offset = 207;
                    break;
                }
                case 102: {
                    offset = 0;
                    break;
                }
                case 103: {
                    offset = 104;
                    break;
                }
                case 104: {
                    offset = 93;
                    break;
                }
                case 105: {
                    offset = 174;
                    break;
                }
                case 106: {
                    offset = 16;
                    break;
                }
                case 107: {
                    offset = 55;
                    break;
                }
                case 108: {
                    offset = 91;
                    break;
                }
                case 109: {
                    offset = 4;
                    break;
                }
                case 110: {
                    offset = 255;
                    break;
                }
                case 111: {
                    offset = 40;
                    break;
                }
                case 112: {
                    offset = 20;
                    break;
                }
                case 113: {
                    offset = 135;
                    break;
                }
                case 114: {
                    offset = 205;
                    break;
                }
                case 115: {
                    offset = 180;
                    break;
                }
                case 116: {
                    offset = 68;
                    break;
                }
                case 117: {
                    offset = 30;
                    break;
                }
                case 118: {
                    offset = 89;
                    break;
                }
                case 119: {
                    offset = 252;
                    break;
                }
                case 120: {
                    offset = 209;
                    break;
                }
                case 121: {
                    offset = 122;
                    break;
                }
                case 122: {
                    offset = 211;
                    break;
                }
                case 123: {
                    offset = 78;
                    break;
                }
                case 124: {
                    offset = 151;
                    break;
                }
                case 125: {
                    offset = 197;
                    break;
                }
                case 126: {
                    offset = 72;
                    break;
                }
                case 127: {
                    offset = 188;
                    break;
                }
                case 128: {
                    offset = 203;
                    break;
                }
                case 129: {
                    offset = 53;
                    break;
                }
                case 130: {
                    offset = 251;
                    break;
                }
                case 131: {
                    offset = 63;
                    break;
                }
                case 132: {
                    offset = 100;
                    break;
                }
                case 133: {
                    offset = 200;
                    break;
                }
                case 134: {
                    offset = 136;
                    break;
                }
                case 135: {
                    offset = 2;
                    break;
                }
                case 136: {
                    offset = 85;
                    break;
                }
                case 137: {
                    offset = 191;
                    break;
                }
                case 138: {
                    offset = 189;
                    break;
                }
                case 139: {
                    offset = 198;
                    break;
                }
                case 140: {
                    offset = 235;
                    break;
                }
                case 141: {
                    offset = 33;
                    break;
                }
                case 142: {
                    offset = 52;
                    break;
                }
                case 143: {
                    offset = 9;
                    break;
                }
                case 144: {
                    offset = 226;
                    break;
                }
                case 145: {
                    offset = 170;
                    break;
                }
                case 146: {
                    offset = 206;
                    break;
                }
                case 147: {
                    offset = 232;
                    break;
                }
                case 148: {
                    offset = 249;
                    break;
                }
                case 149: {
                    offset = 210;
                    break;
                }
                case 150: {
                    offset = 41;
                    break;
                }
                case 151: {
                    offset = 142;
                    break;
                }
                case 152: {
                    offset = 222;
                    break;
                }
                case 153: {
                    offset = 148;
                    break;
                }
                case 154: {
                    offset = 126;
                    break;
                }
                case 155: {
                    offset = 157;
                    break;
                }
                case 156: {
                    offset = 103;
                    break;
                }
                case 157: {
                    offset = 220;
                    break;
                }
                case 158: {
                    offset = 45;
                    break;
                }
                case 159: {
                    offset = 128;
                    break;
                }
                case 160: {
                    offset = 137;
                    break;
                }
                case 161: {
                    offset = 193;
                    break;
                }
                case 162: {
                    offset = 133;
                    break;
                }
                case 163: {
                    offset = 149;
                    break;
                }
                case 164: {
                    offset = 244;
                    break;
                }
                case 165: {
                    offset = 159;
                    break;
                }
                case 166: {
                    offset = 224;
                    break;
                }
                case 167: {
                    offset = 28;
                    break;
                }
                case 168: {
                    offset = 241;
                    break;
                }
                case 169: {
                    offset = 113;
                    break;
                }
                case 170: {
                    offset = 147;
                    break;
                }
                case 171: {
                    offset = 139;
                    break;
                }
                case 172: {
                    offset = 31;
                    break;
                }
                case 173: {
                    offset = 7;
                    break;
                }
                case 174: {
                    offset = 34;
                    break;
                }
                case 175: {
                    offset = 95;
                    break;
                }
                case 176: {
                    offset = 112;
                    break;
                }
                case 177: {
                    offset = 127;
                    break;
                }
                case 178: {
                    offset = 37;
                    break;
                }
                case 179: {
                    offset = 75;
                    break;
                }
                case 180: {
                    offset = 152;
                    break;
                }
                case 181: {
                    offset = 71;
                    break;
                }
                case 182: {
                    offset = 108;
                    break;
                }
                case 183: {
                    offset = 81;
                    break;
                }
                case 184: {
                    offset = 160;
                    break;
                }
                case 185: {
                    offset = 233;
                    break;
                }
                case 186: {
                    offset = 87;
                    break;
                }
                case 187: {
                    offset = 134;
                    break;
                }
                case 188: {
                    offset = 18;
                    break;
                }
                case 189: {
                    offset = 229;
                    break;
                }
                case 190: {
                    offset = 186;
                    break;
                }
                case 191: {
                    offset = 59;
                    break;
                }
                case 192: {
                    offset = 14;
                    break;
                }
                case 193: {
                    offset = 94;
                    break;
                }
                case 194: {
                    offset = 32;
                    break;
                }
                case 195: {
                    offset = 130;
                    break;
                }
                case 196: {
                    offset = 65;
                    break;
                }
                case 197: {
                    offset = 25;
                    break;
                }
                case 198: {
                    offset = 66;
                    break;
                }
                case 199: {
                    offset = 8;
                    break;
                }
                case 200: {
                    offset = 15;
                    break;
                }
                case 201: {
                    offset = 84;
                    break;
                }
                case 202: {
                    offset = 69;
                    break;
                }
                case 203: {
                    offset = 60;
                    break;
                }
                case 204: {
                    offset = 46;
                    break;
                }
                case 205: {
                    offset = 143;
                    break;
                }
                case 206: {
                    offset = 11;
                    break;
                }
                case 207: {
                    offset = 38;
                    break;
                }
                case 208: {
                    offset = 50;
                    break;
                }
                case 209: {
                    offset = 131;
                    break;
                }
                case 210: {
                    offset = 176;
                    break;
                }
                case 211: {
                    offset = 119;
                    break;
                }
                case 212: {
                    offset = 238;
                    break;
                }
                case 213: {
                    offset = 221;
                    break;
                }
                case 214: {
                    offset = 228;
                    break;
                }
                case 215: {
                    offset = 76;
                    break;
                }
                case 216: {
                    offset = 35;
                    break;
                }
                case 217: {
                    offset = 5;
                    break;
                }
                case 218: {
                    offset = 184;
                    break;
                }
                case 219: {
                    offset = 82;
                    break;
                }
                case 220: {
                    offset = 88;
                    break;
                }
                case 221: {
                    offset = 105;
                    break;
                }
                case 222: {
                    offset = 140;
                    break;
                }
                case 223: {
                    offset = 212;
                    break;
                }
                case 224: {
                    offset = 61;
                    break;
                }
                case 225: {
                    offset = 96;
                    break;
                }
                case 226: {
                    offset = 227;
                    break;
                }
                case 227: {
                    offset = 185;
                    break;
                }
                case 228: {
                    offset = 116;
                    break;
                }
                case 229: {
                    offset = 153;
                    break;
                }
                case 230: {
                    offset = 54;
                    break;
                }
                case 231: {
                    offset = 194;
                    break;
                }
                case 232: {
                    offset = 216;
                    break;
                }
                case 233: {
                    offset = 36;
                    break;
                }
                case 234: {
                    offset = 154;
                    break;
                }
                case 235: {
                    offset = 219;
                    break;
                }
                case 236: {
                    offset = 225;
                    break;
                }
                case 237: {
                    offset = 144;
                    break;
                }
                case 238: {
                    offset = 166;
                    break;
                }
                case 239: {
                    offset = 169;
                    break;
                }
                case 240: {
                    offset = 129;
                    break;
                }
                case 241: {
                    offset = 254;
                    break;
                }
                case 242: {
                    offset = 86;
                    break;
                }
                case 243: {
                    offset = 111;
                    break;
                }
                case 244: {
                    offset = 26;
                    break;
                }
                case 245: {
                    offset = 13;
                    break;
                }
                case 246: {
                    offset = 121;
                    break;
                }
                case 247: {
                    offset = 123;
                    break;
                }
                case 248: {
                    offset = 22;
                    break;
                }
                case 249: {
                    offset = 83;
                    break;
                }
                case 250: {
                    offset = 253;
                    break;
                }
                case 251: {
                    offset = 230;
                    break;
                }
                case 252: {
                    offset = 158;
                    break;
                }
                case 253: {
                    offset = 24;
                    break;
                }
                case 254: {
                    offset = 132;
                    break;
                }
                default: {
                    offset = 73;
                    break;
                }
            }
            int mixed = seed ^ key;
            int evenMask = (mixed & 0xff) - offset;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((mixed & 0xffff) >>> 8) - offset;
            if (oddMask < 0) {
                oddMask += 256;
            }
            // characters alternate between two rolling masks
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
