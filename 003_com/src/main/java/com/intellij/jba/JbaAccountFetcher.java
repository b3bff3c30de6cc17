package com.intellij.jba;

import com.intellij.ide.licensing.FileAnnotation;
import com.intellij.ide.buildinfo.LicenseHolder;
import com.intellij.ide.buildinfo.LicenseSource;
import com.intellij.ide.buildinfo.LicensedAsset;
import com.intellij.ide.buildinfo.ResponseHandler;
import com.intellij.ide.notification.AccountHandle;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.beans.Item;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Calls are dispatched reflectively: each target method is resolved from a key and the caller's seed.
public final class JbaAccountFetcher {
    private static boolean active;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] strings = new String[23];
        int index = 0;
        setActive(false);
        String encoded = "";
        int encodedLength = "".length();
        char shift = '\u0006';
        int pos = -1;
        l1: while (true) {
            int nextMode = 103;
            pos++;
            String word = encoded.substring(pos, pos + shift);
            int mode = -1;
            while (true) {
                int mode2 = mode;
                int mode3 = mode;
                char[] chars = word.toCharArray();
                int charsLength = chars.length;
                int k = 0;
                int len = charsLength;
                char[] chars1 = chars;
                int mode4 = nextMode;
                int more;
                if (charsLength <= 1) {
                    more = 0;
                } else {
                    more = 1;
                }
                while (true) {
                    if (more != 0) {
                        int mode5 = len;
                        char[] chars2 = chars1;
                        int mode6 = mode4;
                        len = mode5;
                        if (mode5 <= k) {
                            String interned = new String(chars1).intern();
                            switch (mode2) {
                                case 0:
                                    strings[index++] = interned;
                                    if ((pos += shift) < encodedLength) {
                                        shift = encoded.charAt(pos);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[23];
                                    break l1;
                                default:
                                    strings[index++] = interned;
                                    if ((pos += shift) < encodedLength) {
                                        shift = encoded.charAt(pos);
                                        continue l1;
                                    }
                                    encoded = "";
                                    encodedLength = "".length();
                                    shift = '\u001e';
                                    pos = -1;
                                    break;
                            }
                            nextMode = 83;
                            pos++;
                            word = encoded.substring(pos, pos + shift);
                            mode = 0;
                            break;
                        }
                        more = 0;
                        continue;
                    }
                    int mode7 = mode4;
                    char[] chars3 = chars1;
                    int idx = k;
                    while (true) {
                        char[] chars4 = chars3;
                        int idx2 = idx;
                        int mode8 = mode7;
                        char ch = chars3[idx];
                        int mask;
                        switch (k % 7) {
                            case 0:
                                mask = 11;
                                break;
                            case 1:
                                mask = 68;
                                break;
                            case 2:
                                mask = 51;
                                break;
                            case 3:
                                mask = 1;
                                break;
                            case 4:
                                mask = 11;
                                break;
                            case 5:
                                mask = 59;
                                break;
                            default:
                                mask = 73;
                                break;
                        }
                        chars4[idx2] = (char) (ch ^ (mode8 ^ mask));
                        k++;
                        if (mode4 != 0) {
                            more = 1;
                            break;
                        }
                        mode7 = mode4;
                        chars3 = chars1;
                        idx = mode4;
                    }
                }
            }
        }
    }

    @Nullable
    public static JBAccountInfoService.JBAData fetchAccountData(@Nullable AccountHandle handle, long seed) {
        try {
            long loginNameKey = seed ^ 0x1d90ed784fbdL;
            int loginNameKeyHigh = (int) (loginNameKey >>> 48);
            int loginNameKeyMiddle = (int) (loginNameKey << 16 >>> 48);
            int loginNameKeyLow = (int) (loginNameKey << 32 >>> 32);
            long emailKey = seed ^ 0x6e0984429a5aL;
            long presentableNameKey = seed ^ 0x46f66e67631eL;
            if (isInactive() && handle == null) {
                return null;
            }
            Object[] args = MethodLookup.noArgs();
            Method method = MethodLookup.find(-4580306651861320263L, seed);
            String id;
            try {
                id = (String) method.invoke(handle, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (id == null) {
                return null;
            }
            args = MethodLookup.args((short) loginNameKeyHigh, (short) loginNameKeyMiddle, loginNameKeyLow);
            method = MethodLookup.find(-4590800071431575936L, seed);
            String loginName;
            try {
                loginName = (String) method.invoke(handle, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(emailKey);
            method = MethodLookup.find(-4327645729959541866L, seed);
            String email;
            try {
                email = (String) method.invoke(handle, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(presentableNameKey);
            method = MethodLookup.find(-4586183781143127374L, seed);
            String presentableName;
            try {
                presentableName = (String) method.invoke(handle, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new JBAccountInfoService.JBAData(id, loginName, email, presentableName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(@NotNull long seed, @NotNull LicenseSource source) {
        try {
            Object result = source;
            if (seed > 0L) {
                Object[] args = MethodLookup.noArgs();
                Method method = MethodLookup.find(1573542822996110700L, seed);
                try {
                    result = method.invoke(source, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            List list = (List) result;
            List licenses = ContainerUtil.map(list, asset -> toLicense((LicensedAsset) asset));
            return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static JBAccountInfoService.JbaLicense fetchLicense(@NotNull long seed, @NotNull LicensedAsset asset) {
        try {
            long licenseIdKey = seed ^ 0x5662440e7d03L;
            long productCodeKey = seed ^ 0x5fb5e50cd937L;
            long kindKey = seed ^ 0x160d96dad9ffL;
            int kindKeyHigh = (int) (kindKey >>> 48);
            int kindKeyMiddle = (int) (kindKey << 16 >>> 48);
            int kindKeyLow = (int) (kindKey << 32 >>> 32);
            long typeKey = seed ^ 0x4425a2e740ffL;
            long packKey = seed ^ 0x6f75f57c4b6aL;
            long detailKey = seed ^ 0x429001acc711L;
            int detailKeyHigh = (int) (detailKey >>> 48);
            int detailKeyMiddle = (int) (detailKey << 16 >>> 48);
            int detailKeyLow = (int) (detailKey << 32 >>> 32);
            long dateKey = seed ^ 0x1c00e9e91907L;
            boolean inactive = isInactive();

            Object[] args = MethodLookup.args(licenseIdKey);
            Method method = MethodLookup.find(-1783255745466729417L, seed);
            String licenseId;
            try {
                licenseId = (String) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(productCodeKey);
            method = MethodLookup.find(-1956048649836164331L, seed);
            String productCode;
            try {
                productCode = (String) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args((short) kindKeyHigh, (short) kindKeyMiddle, kindKeyLow, asset);
            method = MethodLookup.find(-1822952892781951680L, seed);
            JBAccountInfoService.LicenseKind kind;
            try {
                kind = (JBAccountInfoService.LicenseKind) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(asset, typeKey);
            method = MethodLookup.find(-1822873391001983588L, seed);
            JBAccountInfoService.LicenseeType licenseeType;
            try {
                licenseeType = (JBAccountInfoService.LicenseeType) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(asset, packKey);
            method = MethodLookup.find(-1823355616908460000L, seed);
            JBAccountInfoService.LicensePack pack;
            try {
                pack = (JBAccountInfoService.LicensePack) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args((short) detailKeyHigh, (short) detailKeyMiddle, detailKeyLow);
            method = MethodLookup.find(-1978562166354185014L, seed);
            String detail;
            try {
                detail = (String) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(dateKey);
            method = MethodLookup.find(-1794670794128861337L, seed);
            Date date;
            try {
                date = (Date) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Instant instant;
            if (inactive && date == null) {
                instant = null;
            } else {
                instant = date.toInstant();
            }
            JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(licenseId, productCode, kind,
                    licenseeType, pack, detail, instant);
            int count = inactive ? 1 : 0;
            if (seed > 0L) {
                if (inactive) {
                    return license;
                }
                count = FileAnnotation.getCounter();
            }
            FileAnnotation.setCounter(count + 1);
            return license;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.LicensePack resolveLicensePack(@NotNull LicensedAsset asset, long seed) {
        try {
            long allProductsKey = seed ^ 0x31ecca11e2dfL;
            long dotUltimateKey = seed ^ 0x14efa09a4149L;
            long studentKey = seed ^ 0x4b6a5e741bfeL;
            boolean inactive = isInactive();

            Object[] args = MethodLookup.args(allProductsKey);
            Method method = MethodLookup.find(-5919752014399433053L, seed);
            boolean matches;
            try {
                matches = (Boolean) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBAccountInfoService.LicensePack pack;
            if (inactive && seed >= 0L && matches) {
                pack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
            } else {
                if (inactive && seed >= 0L) {
                    args = MethodLookup.args(dotUltimateKey);
                    method = MethodLookup.find(-5919793226793319850L, seed);
                    try {
                        matches = (Boolean) method.invoke(asset, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (inactive && matches) {
                    pack = JBAccountInfoService.LicensePack.DOTULTIMATE;
                } else {
                    if (inactive) {
                        args = MethodLookup.args(studentKey);
                        method = MethodLookup.find(-5920156224874073537L, seed);
                        try {
                            matches = (Boolean) method.invoke(asset, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    pack = matches && (inactive || seed < 0L)
                            ? JBAccountInfoService.LicensePack.STUDENT
                            : JBAccountInfoService.LicensePack.NONE;
                }
            }
            return pack;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.LicenseeType resolveLicenseeType(@NotNull LicensedAsset asset, long seed) {
        try {
            long companyKey = seed ^ 0x322f7f463a06L;
            int companyKeyHigh = (int) (companyKey >>> 48);
            int companyKeyMiddle = (int) (companyKey << 16 >>> 48);
            int companyKeyLow = (int) (companyKey << 32 >>> 32);
            long individualKey = seed ^ 0x675aca7b9fcdL;
            long secondIndividualKey = seed ^ 0x326523e79bdcL;
            long studentKey = seed ^ 0x4733cfe51535L;
            long classroomKey = seed ^ 0x5aa025df770L;
            boolean active = getActive();

            Object[] args = MethodLookup.args((short) companyKeyHigh, (short) companyKeyMiddle, companyKeyLow);
            Method method = MethodLookup.find(-6466575631204311856L, seed);
            boolean matches;
            try {
                matches = (Boolean) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBAccountInfoService.LicenseeType type;
            if (active) {
                type = matches && seed <= 0L
                        ? JBAccountInfoService.LicenseeType.CLASSROOM
                        : JBAccountInfoService.LicenseeType.UNKNOWN;
            } else if (seed > 0L && matches) {
                type = JBAccountInfoService.LicenseeType.COMPANY;
            } else {
                if (seed > 0L) {
                    args = MethodLookup.args(individualKey);
                    method = MethodLookup.find(-6466340523225060695L, seed);
                    try {
                        matches = (Boolean) method.invoke(asset, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!matches) {
                        args = MethodLookup.args(secondIndividualKey);
                        method = MethodLookup.find(-6466431887370183690L, seed);
                        try {
                            matches = (Boolean) method.invoke(asset, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                if (seed >= 0L && matches) {
                    type = JBAccountInfoService.LicenseeType.INDIVIDUAL;
                } else {
                    if (seed >= 0L) {
                        args = MethodLookup.args(studentKey);
                        method = MethodLookup.find(-6466244883710611609L, seed);
                        try {
                            matches = (Boolean) method.invoke(asset, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (matches) {
                        type = JBAccountInfoService.LicenseeType.STUDENT;
                    } else {
                        args = MethodLookup.args(classroomKey);
                        method = MethodLookup.find(-6466295936717267389L, seed);
                        try {
                            matches = (Boolean) method.invoke(asset, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        type = matches
                                ? JBAccountInfoService.LicenseeType.CLASSROOM
                                : JBAccountInfoService.LicenseeType.UNKNOWN;
                    }
                }
            }
            return type;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.LicenseKind resolveLicenseKind(@NotNull short part1, short part2, int part3, @NotNull LicensedAsset asset) {
        try {
            long seed = (long) part1 << 48 | (long) part2 << 48 >>> 16 | (long) part3 << 32 >>> 32;
            long holderKey = seed ^ 0x42f37d7defb8L;
            int holderKeyHigh = (int) (holderKey >>> 48);
            int holderKeyMiddle = (int) (holderKey << 16 >>> 48);
            int holderKeyLow = (int) (holderKey << 32 >>> 32);
            long handlerKey = seed ^ 0x71984b9b1cbbL;
            boolean active = getActive();

            String value;
            if (!active && !(asset instanceof LicenseHolder)) {
                value = "";
            } else {
                LicenseHolder holder = (LicenseHolder) asset;
                Object[] args = MethodLookup.args((short) holderKeyHigh, (short) holderKeyMiddle, holderKeyLow);
                Method method = MethodLookup.find(4436130525609132922L, seed);
                Object data;
                try {
                    data = method.invoke(holder, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                args = MethodLookup.args(handlerKey, new ResponseHandler());
                method = MethodLookup.find(4436227457426386871L, seed);
                Object response;
                try {
                    response = method.invoke(data, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                value = String.valueOf(response);
            }
            boolean matches = value.startsWith(decodeString(290713260 - (char) -32353, -290713260 - -(char) -32023,
                    (int) seed));
            if (part3 >= 0 && !active) {
                if (matches) {
                    return JBAccountInfoService.LicenseKind.TRIAL;
                }
                matches = value.startsWith(decodeString(290713260 - (char) -32352, 290713260 - (char) -20725,
                        (int) seed));
            }
            if (matches) {
                return JBAccountInfoService.LicenseKind.FREE;
            }
            return JBAccountInfoService.LicenseKind.STANDARD;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(long seed) throws IOException {
        try {
            long primaryKey = seed ^ 0x50bcf08211baL;
            long secondaryKey = seed ^ 0x89e19ecdeffL;
            int secondaryKeyHigh = (int) (secondaryKey >>> 48);
            int secondaryKeyMiddle = (int) (secondaryKey << 16 >>> 48);
            int secondaryKeyLow = (int) (secondaryKey << 32 >>> 32);
            long tertiaryKey = seed ^ 0x59a623081625L;
            long sourceKey = seed ^ 0x785dd946c8eL;
            long providersKey = seed ^ 0x3c24cd0225f7L;

            Object[] args = MethodLookup.args(primaryKey);
            Method method = MethodLookup.find(5458531885411233807L, seed);
            String primary;
            try {
                primary = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args((short) secondaryKeyHigh, (short) secondaryKeyMiddle, secondaryKeyLow);
            method = MethodLookup.find(5335710555814076217L, seed);
            String secondary;
            try {
                secondary = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(tertiaryKey);
            method = MethodLookup.find(5475282796505896745L, seed);
            String tertiary;
            try {
                tertiary = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(sourceKey);
            method = MethodLookup.find(5401361701379061066L, seed);
            Object providerSource;
            try {
                providerSource = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(providersKey);
            method = MethodLookup.find(5439843755893392241L, seed);
            List items;
            try {
                items = (List) method.invoke(providerSource, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            List providers = ContainerUtil.map(items, item -> toOAuthProvider((Item) item));
            return new JBAccountInfoService.JbaServiceConfiguration(primary, secondary, tertiary, providers);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.JbaOAuthProvider toOAuthProvider(@NotNull Item item) {
        try {
            long seed = 115378109603490L;
            long primaryKey = seed ^ 0x7d3bce7aa781L;
            long secondaryKey = seed ^ 0x2049b4870cb6L;
            long tertiaryKey = seed ^ 0x37060e1ec21L;
            long quaternaryKey = seed ^ 0x6776295d4450L;

            Object[] args = MethodLookup.args(primaryKey);
            Method method = MethodLookup.find(-2473491345304113437L, seed);
            String primary;
            try {
                primary = (String) method.invoke(item, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(secondaryKey);
            method = MethodLookup.find(-2505182755512491934L, seed);
            String secondary;
            try {
                secondary = (String) method.invoke(item, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(tertiaryKey);
            method = MethodLookup.find(-2506168531791376584L, seed);
            String tertiary;
            try {
                tertiary = (String) method.invoke(item, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = MethodLookup.args(quaternaryKey);
            method = MethodLookup.find(-2505260539068264032L, seed);
            String quaternary;
            try {
                quaternary = (String) method.invoke(item, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new JBAccountInfoService.JbaOAuthProvider(primary, secondary, tertiary, quaternary);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    private static String loadConfigValue(long seed) {
        try {
            long valueKey = seed ^ 0x15cdd73f4d1L;
            try {
                Object[] args = MethodLookup.args(valueKey);
                Method method = MethodLookup.find(6762056811988351142L, seed);
                try {
                    return (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (IOException ignored) {
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void publishAuthState(@Nullable JBAccountInfoService.JBAData data, long seed) {
        try {
            boolean inactive = isInactive();
            Application application = ApplicationManager.getApplication();
            Object listener = application;
            if (inactive) {
                if (application == null) {
                    return;
                }
                Object[] args = MethodLookup.noArgs();
                Method method = MethodLookup.find(6906039282978660051L, seed);
                MessageBus bus;
                try {
                    bus = (MessageBus) method.invoke(application, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                listener = bus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
            }
            ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static FileAnnotation requireService(long seed) {
        try {
            long checkKey = seed ^ 0x417f6a1bcc07L;
            int checkKeyHigh = (int) (checkKey >>> 48);
            int checkKeyMiddle = (int) (checkKey << 16 >>> 48);
            int checkKeyLow = (int) (checkKey << 32 >>> 32);
            long serviceKey = seed ^ 0x354800ccfae8L;

            Object[] args = MethodLookup.args((short) checkKeyHigh, (short) checkKeyMiddle, checkKeyLow);
            Method method = MethodLookup.find(7229584033022880293L, seed);
            boolean available;
            try {
                available = (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (!available) {
                throw new IllegalStateException(decodeString(254800080 - (char) -17311, 254800080 - (char) -31206,
                        (int) seed));
            }
            args = MethodLookup.args(serviceKey);
            method = MethodLookup.find(7277542512789096568L, seed);
            FileAnnotation service;
            try {
                service = (FileAnnotation) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return service;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void validateIdentifier(@NotNull String name, long seed) {
        try {
            boolean inactive = isInactive();
            char[] chars = name.toCharArray();
            int i = 0;
            while (i < chars.length) {
                char ch = chars[i];
                if (seed >= 0L && inactive) {
                    if (ch != '_' && !Character.isLetterOrDigit(ch)) {
                        throw new IllegalArgumentException(decodeString(2111668770 + 32585,
                                -2111668770 + -(char) -1527, (int) seed) + name);
                    }
                    i++;
                }
                if (!inactive) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static JBAccountInfoService.JbaLicense toLicense(LicensedAsset asset) {
        try {
            long seed = 34081461918842L;
            Object[] args = MethodLookup.args(seed ^ 0x10b1b2e7b96fL, asset);
            Method method = MethodLookup.find(6905088544495938611L, seed);
            try {
                return (JBAccountInfoService.JbaLicense) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setActive(boolean active1) {
        active = active1;
    }

    public static boolean getActive() {
        return active;
    }

    public static boolean isInactive() {
        boolean active = getActive();
        try {
            if (!active) {
                return true;
            }
            return false;
        } catch (IllegalStateException ex) {
            throw checkState(ex);
        }
    }

    private static IllegalStateException checkState(IllegalStateException ex) {
        return ex;
    }

    private static String decodeString(int key, int offset, int salt) {
        int slot = (key ^ salt ^ 0x51e7) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shiftKey;
            switch (chars[0] & 0xff) {
                case 0:
                    shiftKey = 31;
                    break;
                case 1:
                    shiftKey = 236;
                    break;
                case 2:
                    shiftKey = 124;
                    break;
                case 3:
                    shiftKey = 164;
                    break;
                case 4:
                    shiftKey = 167;
                    break;
                case 5:
                    shiftKey = 201;
                    break;
                case 6:
                    shiftKey = 74;
                    break;
                case 7:
                    shiftKey = 152;
                    break;
                case 8:
                    shiftKey = 153;
                    break;
                case 9:
                    shiftKey = 177;
                    break;
                case 10:
                    shiftKey = 33;
                    break;
                case 11:
                    shiftKey = 242;
                    break;
                case 12:
                    shiftKey = 254;
                    break;
                case 13:
                    shiftKey = 211;
                    break;
                case 14:
                    shiftKey = 148;
                    break;
                case 15:
                    shiftKey = 4;
                    break;
                case 16:
                    shiftKey = 72;
                    break;
                case 17:
                    shiftKey = 29;
                    break;
                case 18:
                    shiftKey = 168;
                    break;
                case 19:
                    shiftKey = 243;
                    break;
                case 20:
                    shiftKey = 57;
                    break;
                case 21:
                    shiftKey = 255;
                    break;
                case 22:
                    shiftKey = 59;
                    break;
                case 23:
                    shiftKey = 47;
                    break;
                case 24:
                    shiftKey = 114;
                    break;
                case 25:
                    shiftKey = 70;
                    break;
                case 26:
                    shiftKey = 23;
                    break;
                case 27:
                    shiftKey = 7;
                    break;
                case 28:
                    shiftKey = 186;
                    break;
                case 29:
                    shiftKey = 198;
                    break;
                case 30:
                    shiftKey = 24;
                    break;
                case 31:
                    shiftKey = 51;
                    break;
                case 32:
                    shiftKey = 28;
                    break;
                case 33:
                    shiftKey = 195;
                    break;
                case 34:
                    shiftKey = 9;
                    break;
                case 35:
                    shiftKey = 200;
                    break;
                case 36:
                    shiftKey = 166;
                    break;
                case 37:
                    shiftKey = 140;
                    break;
                case 38:
                    shiftKey = 107;
                    break;
                case 39:
                    shiftKey = 113;
                    break;
                case 40:
                    shiftKey = 43;
                    break;
                case 41:
                    shiftKey = 221;
                    break;
                case 42:
                    shiftKey = 108;
                    break;
                case 43:
                    shiftKey = 58;
                    break;
                case 44:
                    shiftKey = 88;
                    break;
                case 45:
                    shiftKey = 36;
                    break;
                case 46:
                    shiftKey = 187;
                    break;
                case 47:
                    shiftKey = 91;
                    break;
                case 48:
                    shiftKey = 192;
                    break;
                case 49:
                    shiftKey = 6;
                    break;
                case 50:
                    shiftKey = 112;
                    break;
                case 51:
                    shiftKey = 204;
                    break;
                case 52:
                    shiftKey = 55;
                    break;
                case 53:
                    shiftKey = 249;
                    break;
                case 54:
                    shiftKey = 38;
                    break;
                case 55:
                    shiftKey = 205;
                    break;
                case 56:
                    shiftKey = 66;
                    break;
                case 57:
                    shiftKey = 118;
                    break;
                case 58:
                    shiftKey = 2;
                    break;
                case 59:
                    shiftKey = 101;
                    break;
                case 60:
                    shiftKey = 76;
                    break;
                case 61:
                    shiftKey = 208;
                    break;
                case 62:
                    shiftKey = 218;
                    break;
                case 63:
                    shiftKey = 121;
                    break;
                case 64:
                    shiftKey = 77;
                    break;
                case 65:
                    shiftKey = 119;
                    break;
                case 66:
                    shiftKey = 222;
                    break;
                case 67:
                    shiftKey = 98;
                    break;
                case 68:
                    shiftKey = 173;
                    break;
                case 69:
                    shiftKey = 81;
                    break;
                case 70:
                    shiftKey = 245;
                    break;
                case 71:
                    shiftKey = 196;
                    break;
                case 72:
                    shiftKey = 3;
                    break;
                case 73:
                    shiftKey = 48;
                    break;
                case 74:
                    shiftKey = 147;
                    break;
                case 75:
                    shiftKey = 182;
                    break;
                case 76:
                    shiftKey = 189;
                    break;
                case 77:
                    shiftKey = 120;
                    break;
                case 78:
                    shiftKey = 83;
                    break;
                case 79:
                    shiftKey = 44;
                    break;
                case 80:
                    shiftKey = 172;
                    break;
                case 81:
                    shiftKey = 209;
                    break;
                case 82:
                    shiftKey = 32;
                    break;
                case 83:
                    shiftKey = 150;
                    break;
                case 84:
                    shiftKey = 139;
                    break;
                case 85:
                    shiftKey = 93;
                    break;
                case 86:
                    shiftKey = 50;
                    break;
                case 87:
                    shiftKey = 34;
                    break;
                case 88:
                    shiftKey = 105;
                    break;
                case 89:
                    shiftKey = 215;
                    break;
                case 90:
                    shiftKey = 202;
                    break;
                case 91:
                    shiftKey = 92;
                    break;
                case 92:
                    shiftKey = 151;
                    break;
                case 93:
                    shiftKey = 161;
                    break;
                case 94:
                    shiftKey = 141;
                    break;
                case 95:
                    shiftKey = 224;
                    break;
                case 96:
                    shiftKey = 27;
                    break;
                case 97:
                    shiftKey = 25;
                    break;
                case 98:
                    shiftKey = 52;
                    break;
                case 99:
                    shiftKey = 176;
                    break;
                case 100:
                    shiftKey = 230;
                    break;
                case 101:
                    shiftKey = 35;
                    break;
                case 102:
                    shiftKey = 125;
                    break;
                case 103:
                    shiftKey = 100;
                    break;
                case 104:
                    shiftKey = 134;
                    break;
                case 105:
                    shiftKey = 99;
                    break;
                case 106:
                    shiftKey = 133;
                    break;
                case 107:
                    shiftKey = 253;
                    break;
                case 108:
                    shiftKey = 86;
                    break;
                case 109:
                    shiftKey = 14;
                    break;
                case 110:
                    shiftKey = 226;
                    break;
                case 111:
                    shiftKey = 16;
                    break;
                case 112:
                    shiftKey = 26;
                    break;
                case 113:
                    shiftKey = 0;
                    break;
                case 114:
                    shiftKey = 165;
                    break;
                case 115:
                    shiftKey = 37;
                    break;
                case 116:
                    shiftKey = 149;
                    break;
                case 117:
                    shiftKey = 73;
                    break;
                case 118:
                    shiftKey = 11;
                    break;
                case 119:
                    shiftKey = 89;
                    break;
                case 120:
                    shiftKey = 42;
                    break;
                case 121:
                    shiftKey = 82;
                    break;
                case 122:
                    shiftKey = 235;
                    break;
                case 123:
                    shiftKey = 22;
                    break;
                case 124:
                    shiftKey = 90;
                    break;
                case 125:
                    shiftKey = 135;
                    break;
                case 126:
                    shiftKey = 156;
                    break;
                case 127:
                    shiftKey = 234;
                    break;
                case 128:
                    shiftKey = 15;
                    break;
                case 129:
                    shiftKey = 183;
                    break;
                case 130:
                    shiftKey = 171;
                    break;
                case 131:
                    shiftKey = 233;
                    break;
                case 132:
                    shiftKey = 229;
                    break;
                case 133:
                    shiftKey = 65;
                    break;
                case 134:
                    shiftKey = 199;
                    break;
                case 135:
                    shiftKey = 40;
                    break;
                case 136:
                    shiftKey = 170;
                    break;
                case 137:
                    shiftKey = 157;
                    break;
                case 138:
                    shiftKey = 131;
                    break;
                case 139:
                    shiftKey = 143;
                    break;
                case 140:
                    shiftKey = 5;
                    break;
                case 141:
                    shiftKey = 248;
                    break;
                case 142:
                    shiftKey = 142;
                    break;
                case 143:
                    shiftKey = 80;
                    break;
                case 144:
                    shiftKey = 213;
                    break;
                case 145:
                    shiftKey = 102;
                    break;
                case 146:
                    shiftKey = 123;
                    break;
                case 147:
                    shiftKey = 223;
                    break;
                case 148:
                    shiftKey = 138;
                    break;
                case 149:
                    shiftKey = 64;
                    break;
                case 150:
                    shiftKey = 95;
                    break;
                case 151:
                    shiftKey = 227;
                    break;
                case 152:
                    shiftKey = 85;
                    break;
                case 153:
                    shiftKey = 104;
                    break;
                case 154:
                    shiftKey = 212;
                    break;
                case 155:
                    shiftKey = 237;
                    break;
                case 156:
                    shiftKey = 109;
                    break;
                case 157:
                    shiftKey = 61;
                    break;
                case 158:
                    shiftKey = 75;
                    break;
                case 159:
                    shiftKey = 194;
                    break;
                case 160:
                    shiftKey = 210;
                    break;
                case 161:
                    shiftKey = 10;
                    break;
                case 162:
                    shiftKey = 239;
                    break;
                case 163:
                    shiftKey = 191;
                    break;
                case 164:
                    shiftKey = 158;
                    break;
                case 165:
                    shiftKey = 127;
                    break;
                case 166:
                    shiftKey = 56;
                    break;
                case 167:
                    shiftKey = 162;
                    break;
                case 168:
                    shiftKey = 181;
                    break;
                case 169:
                    shiftKey = 136;
                    break;
                case 170:
                    shiftKey = 216;
                    break;
                case 171:
                    shiftKey = 180;
                    break;
                case 172:
                    shiftKey = 160;
                    break;
                case 173:
                    shiftKey = 30;
                    break;
                case 174:
                    shiftKey = 63;
                    break;
                case 175:
                    shiftKey = 39;
                    break;
                case 176:
                    shiftKey = 128;
                    break;
                case 177:
                    shiftKey = 17;
                    break;
                case 178:
                    shiftKey = 96;
                    break;
                case 179:
                    shiftKey = 219;
                    break;
                case 180:
                    shiftKey = 60;
                    break;
                case 181:
                    shiftKey = 78;
                    break;
                case 182:
                    shiftKey = 21;
                    break;
                case 183:
                    shiftKey = 251;
                    break;
                case 184:
                    shiftKey = 228;
                    break;
                case 185:
                    shiftKey = 97;
                    break;
                case 186:
                    shiftKey = 62;
                    break;
                case 187:
                    shiftKey = 110;
                    break;
                case 188:
                    shiftKey = 169;
                    break;
                case 189:
                    shiftKey = 250;
                    break;
                case 190:
                    shiftKey = 111;
                    break;
                case 191:
                    shiftKey = 1;
                    break;
                case 192:
                    shiftKey = 197;
                    break;
                case 193:
                    shiftKey = 49;
                    break;
                case 194:
                    shiftKey = 46;
                    break;
                case 195:
                    shiftKey = 185;
                    break;
                case 196:
                    shiftKey = 231;
                    break;
                case 197:
                    shiftKey = 137;
                    break;
                case 198:
                    shiftKey = 188;
                    break;
                case 199:
                    shiftKey = 163;
                    break;
                case 200:
                    shiftKey = 20;
                    break;
                case 201:
                    shiftKey = 232;
                    break;
                case 202:
                    shiftKey = 18;
                    break;
                case 203:
                    shiftKey = 106;
                    break;
                case 204:
                    shiftKey = 103;
                    break;
                case 205:
                    shiftKey = 155;
                    break;
                case 206:
                    shiftKey = 144;
                    break;
                case 207:
                    shiftKey = 178;
                    break;
                case 208:
                    shiftKey = 238;
                    break;
                case 209:
                    shiftKey = 203;
                    break;
                case 210:
                    shiftKey = 246;
                    break;
                case 211:
                    shiftKey = 41;
                    break;
                case 212:
                    shiftKey = 68;
                    break;
                case 213:
                    shiftKey = 252;
                    break;
                case 214:
                    shiftKey = 129;
                    break;
                case 215:
                    shiftKey = 117;
                    break;
                case 216:
                    shiftKey = 146;
                    break;
                case 217:
                    shiftKey = 84;
                    break;
                case 218:
                    shiftKey = 244;
                    break;
                case 219:
                    shiftKey = 193;
                    break;
                case 220:
                    shiftKey = 214;
                    break;
                case 221:
                    shiftKey = 122;
                    break;
                case 222:
                    shiftKey = 71;
                    break;
                case 223:
                    shiftKey = 240;
                    break;
                case 224:
                    shiftKey = 206;
                    break;
                case 225:
                    shiftKey = 159;
                    break;
                case 226:
                    shiftKey = 87;
                    break;
                case 227:
                    shiftKey = 175;
                    break;
                case 228:
                    shiftKey = 207;
                    break;
                case 229:
                    shiftKey = 132;
                    break;
                case 230:
                    shiftKey = 247;
                    break;
                case 231:
                    shiftKey = 145;
                    break;
                case 232:
                    shiftKey = 54;
                    break;
                case 233:
                    shiftKey = 12;
                    break;
                case 234:
                    shiftKey = 116;
                    break;
                case 235:
                    shiftKey = 190;
                    break;
                case 236:
                    shiftKey = 8;
                    break;
                case 237:
                    shiftKey = 130;
                    break;
                case 238:
                    shiftKey = 115;
                    break;
                case 239:
                    shiftKey = 220;
                    break;
                case 240:
                    shiftKey = 174;
                    break;
                case 241:
                    shiftKey = 13;
                    break;
                case 242:
                    shiftKey = 179;
                    break;
                case 243:
                    shiftKey = 241;
                    break;
                case 244:
                    shiftKey = 94;
                    break;
                case 245:
                    shiftKey = 79;
                    break;
                case 246:
                    shiftKey = 126;
                    break;
                case 247:
                    shiftKey = 69;
                    break;
                case 248:
                    shiftKey = 184;
                    break;
                case 249:
                    shiftKey = 19;
                    break;
                case 250:
                    shiftKey = 217;
                    break;
                case 251:
                    shiftKey = 225;
                    break;
                case 252:
                    shiftKey = 154;
                    break;
                case 253:
                    shiftKey = 53;
                    break;
                case 254:
                    shiftKey = 45;
                    break;
                default:
                    shiftKey = 67;
                    break;
            }
            int base = shiftKey;
            int xorValue;
            int lowKey = ((xorValue = offset ^ salt) & 0xff) - base;
            if (lowKey < 0) {
                lowKey += 256;
            }
            int highKey = ((xorValue & 0xffff) >>> 8) - base;
            if (highKey < 0) {
                highKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                int at = i;
                char c = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (c ^ lowKey);
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[at] = (char) (c ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
