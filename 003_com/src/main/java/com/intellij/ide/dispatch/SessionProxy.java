package com.intellij.ide.dispatch;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dispatch.FileAnnotation;
import com.intellij.ide.dispatch.FileStorage;
import com.intellij.ide.welcome.ConsentKind;
import com.intellij.ide.welcome.ConsentModel;
import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.dispatch.session.SessionItem;
import com.intellij.ide.notification.SessionState;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.p;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SessionProxy extends AbstractSessionHandler implements ContextHandler {

    private static final @NotNull FeatureFlags<@NotNull Boolean> enabledFlag;
    private static final @NotNull FeatureFlags<@NotNull Boolean> visibleFlag;

    private @Nullable ChildNode owner;

    private static final String[] encoded;
    private static final String[] decoded;

    // Decodes the packed string table chunk by chunk; every further chunk is preceded by its length.
    static {
        String[] table = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0019';
        int offset = -1;
        int seed = 84;
        boolean secondPart = false;

        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 50;
                        break;
                    case 1:
                        mask = 106;
                        break;
                    case 2:
                        mask = 124;
                        break;
                    case 3:
                        mask = 41;
                        break;
                    case 4:
                        mask = 88;
                        break;
                    case 5:
                        mask = 90;
                        break;
                    default:
                        mask = 20;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
                pos++;
            } while (pos < chars.length);
            table[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0006';
            offset = -1;
            seed = 41;
        }
        encoded = table;
        decoded = new String[11];
        enabledFlag = new FeatureFlags<>();
        visibleFlag = new FeatureFlags<>();
    }

    SessionProxy(@NotNull FileAnnotation annotation,
                 @NotNull FileStorage storage,
                 @NotNull SessionState state,
                 @NotNull ConsentModel model,
                 @NotNull long key,
                 @NotNull ActionRegistry registry) {
        super(requireArg(annotation, 0),
              requireArg(storage, 1),
              key ^ 0x728c157af037L,
              requireArg(state, 2),
              requireArg(model, 3),
              requireArg(registry, 4));
        long setupKey = key ^ 0x2a36aba1a5c6L;
        try {
            Object[] setupArgs = p.a((short) (setupKey >>> 48), (short) (setupKey << 16 >>> 48),
                    (int) (setupKey << 32 >>> 32));
            invoke(p.d(5333910426502585626L, key), this, setupArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T> T requireArg(T value, int index) {
        if (value == null) {
            throwBadArgument(index);
        }
        return value;
    }

    private void setupComponents(short high, short middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long flagKey = key ^ 0x19019106c558L;
            long sourceKey = key ^ 0x630961c009cbL;
            long titleKey = key ^ 0x7f4a4a59b9f2L;
            long linkKey = key ^ 0x160454b796f4L;
            long filterKey = key ^ 0x246b311d026cL;
            long cardKey = key ^ 0x77496f32bf59L;
            long hostKey = key ^ 0x5b84bc0771f1L;
            long pairKey = key ^ 0x6cfe69191fb0L;

            Object[] firstArgs = p.a(p.c(-1258165492595530563L, key).get(null), flagKey, Boolean.valueOf(false));
            invoke(p.d(-1288720406674248606L, key), this, firstArgs);

            Object[] secondArgs = p.a(p.c(-1170491807147195738L, key).get(null), flagKey, Boolean.valueOf(false));
            invoke(p.d(-1288720406674248606L, key), this, secondArgs);

            Object[] thirdArgs = p.a(p.c(-1170409887078044961L, key).get(null), flagKey, Boolean.valueOf(false));
            invoke(p.d(-1288720406674248606L, key), this, thirdArgs);

            Object defaultField = p.c(-1257782125443953654L, key).get(null);
            Object[] noArgs = p.d();
            Object defaultValue = invoke(p.d(-1303219948246476578L, key), null, noArgs);
            Object[] defaultArgs = p.a(defaultField, flagKey, defaultValue);
            invoke(p.d(-1288720406674248606L, key), this, defaultArgs);

            Object source = p.c(-1270625210020542947L, key).get(this);
            Object[] sourceArgs = p.a(sourceKey);
            Object collected = invoke(p.d(-1169478223720441420L, key), source, sourceArgs);
            Object[] wrapArgs = p.a(collected);
            Object wrapped = invoke(p.d(-1262578607650083198L, key), null, wrapArgs);
            Object[] mapperArgs = p.a((Function<SessionItem, String>) SessionItem::asText);
            Object mapped = invoke(p.d(-1262494800092129210L, key), wrapped, mapperArgs);
            Object[] textArgs = p.a("");
            String text = (String) invoke(p.d(-1208885875967605556L, key), mapped, textArgs);

            Object linkField = p.c(-1259459625586260861L, key).get(null);
            Object[] titleArgs = p.a(titleKey,
                    decodeString(-1372040760 - -(char) -6033, -1372040760 - -(char) -119, (int) key), new Object[0]);
            String title = (String) invoke(p.d(-1348410713090550417L, key), null, titleArgs);
            Object[] linkArgs = p.a(linkField, flagKey,
                    new ExternalLink(title, AllIcons.Ide.External_link_arrow, text, linkKey));
            invoke(p.d(-1288720406674248606L, key), this, linkArgs);

            Object cardField = p.c(-1258508800020097852L, key).get(null);
            Object[] kindArgs = p.a(p.c(-1241011611901362251L, key).get(null),
                    p.c(-1240928780063687780L, key).get(null),
                    p.c(-1240816788004773199L, key).get(null),
                    p.c(-1240757879084644830L, key).get(null));
            Object cardKinds = invoke(p.d(-1187252684617051556L, key), null, kindArgs);
            Object[] cardArgs = p.a(cardField, flagKey, cardKinds);
            invoke(p.d(-1288720406674248606L, key), this, cardArgs);

            Object[] filterArgs = p.a(filterKey,
                    p.c(-1258118649237627063L, key).get(null),
                    p.c(-1257782125443953654L, key).get(null),
                    (Function<Set, Boolean>) set -> {
                        try {
                            long lambdaKey = 70641890796868L;
                            int mode = FeatureFlags.primaryMode();
                            Object[] emptyArgs = p.d();
                            boolean result = (Boolean) invoke(p.d(-6612957382786720026L, lambdaKey), set, emptyArgs);
                            if (mode != 0) {
                                result = !result;
                            }
                            return result;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    });
            invoke(p.d(-1243337282444540660L, key), this, filterArgs);

            Object[] cardFilterArgs = p.a(p.c(-1258165492595530563L, key).get(null), cardKey,
                    p.c(-1273646211070095811L, key).get(null),
                    p.c(-1257782125443953654L, key).get(null),
                    (BiFunction<CardEvent, Set, Boolean>) (event, set) -> {
                        try {
                            long lambdaKey = 121165850329736L;
                            long checkKey = lambdaKey ^ 0x18d6d55e3eaL;
                            long kindKey = lambdaKey ^ 0x1c0d9f9067d9L;
                            int mode = FeatureFlags.secondaryMode();
                            Object kind = event;
                            if (mode == 0) {
                                if (event == null) {
                                    return false;
                                }
                                Object[] checkArgs = p.a(checkKey);
                                if ((Boolean) invoke(p.d(-4541449902799331482L, lambdaKey), event, checkArgs)) {
                                    return false;
                                }
                                Object[] eventKindArgs = p.a(kindKey);
                                kind = invoke(p.d(-4541794462799539694L, lambdaKey), event, eventKindArgs);
                            }
                            if (kind != (ConsentKind) p.c(-4553855913343582226L, lambdaKey).get(null)) {
                                return false;
                            }
                            Object[] emptyArgs = p.d();
                            boolean result = (Boolean) invoke(p.d(-4326234930183259862L, lambdaKey), set, emptyArgs);
                            if (mode != 0) {
                                return result;
                            }
                            return !result;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    });
            invoke(p.d(-1245000921710784163L, key), this, cardFilterArgs);

            Object[] hostArgs = p.a(p.c(-1250663316961071339L, key).get(null), (short) (hostKey >>> 48),
                    (Consumer<SurveyHost>) host -> {
                        try {
                            long lambdaKey = 79102796869665L;
                            long nodeKey = lambdaKey ^ 0x62b63da2dfdL;
                            int mode = FeatureFlags.primaryMode();
                            if (mode != 0 && host == null) {
                                return;
                            }
                            Object[] nodeArgs = p.a(p.c(-5574587366116705247L, lambdaKey).get(null),
                                    (short) (nodeKey >>> 48),
                                    (Consumer<ChildNode>) node -> {
                                        try {
                                            long innerKey = 45915530134689L;
                                            long matchKey = innerKey ^ 0x48256a2b8b36L;
                                            long otherKey = innerKey ^ 0x2092677066c5L;
                                            int innerMode = FeatureFlags.primaryMode();
                                            if (innerMode != 0 && node instanceof ContextHandler) {
                                                Object[] matchArgs = p.a(matchKey);
                                                invoke(p.d(526389053320168802L, innerKey), this, matchArgs);
                                            } else {
                                                Object[] otherArgs = p.a(otherKey);
                                                invoke(p.d(526480230991528201L, innerKey), this, otherArgs);
                                            }
                                            p.c(525812988110217731L, innerKey).set(this, node);
                                        } catch (Throwable thrown) {
                                            throw sneakyThrow(thrown);
                                        }
                                    },
                                    (short) (nodeKey << 16 >>> 48), (int) (nodeKey << 32 >>> 32));
                            invoke(p.d(-5600731555633835552L, lambdaKey), host, nodeArgs);
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    },
                    (short) (hostKey << 16 >>> 48), (int) (hostKey << 32 >>> 32));
            invoke(p.d(-1268379567814897654L, key), this, hostArgs);

            Object[] pairArgs = p.a(p.c(-1258165492595530563L, key).get(null),
                    p.c(-1170491807147195738L, key).get(null),
                    (short) (pairKey >>> 48), (short) (pairKey << 16 >>> 48),
                    (Consumer<Pair>) pair -> {
                        try {
                            long lambdaKey = 64269537914022L;
                            long flagLookupKey = lambdaKey ^ 0x5f16254c5f05L;
                            long actionKey = lambdaKey ^ 0x105b20b3cf28L;
                            int mode = FeatureFlags.primaryMode();
                            boolean ready = (Boolean) pair.getFirst();
                            if (mode != 0) {
                                if (!ready) {
                                    return;
                                }
                                ready = (Boolean) pair.getSecond();
                                if (!ready) {
                                    return;
                                }
                                Object[] flagArgs = p.a(p.c(3407815640837745236L, lambdaKey).get(null), flagLookupKey);
                                ready = (Boolean) invoke(p.d(3380303543608097778L, lambdaKey), this, flagArgs);
                            }
                            if (!ready) {
                                return;
                            }
                            Object[] actionArgs = p.a(actionKey);
                            invoke(p.d(3406973886383012965L, lambdaKey), this, actionArgs);
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    },
                    (int) (pairKey << 32 >>> 32));
            invoke(p.d(-1264586015348211298L, key), this, pairArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void refreshState(long key) {
        try {
            long flagKey = key ^ 0x62b82036a6e2L;
            long eventKey = key ^ 0x4822f40fc34L;
            long kindKey = key ^ 0x13d960112ac6L;
            int mode = FeatureFlags.primaryMode();
            boolean refresher = p.c(-8324244182261356235L, key).get(this) instanceof ItemRefresher;

            FeatureFlags flag = (FeatureFlags) p.c(-8323877168825513627L, key).get(null);
            if (mode != 0) {
                Object[] enableArgs = p.a(flag, flagKey, Boolean.valueOf(true));
                invoke(p.d(-8239352940669562920L, key), this, enableArgs);
                if (!refresher) {
                    Object field = p.c(-8272815185209348176L, key).get(null);
                    Object[] noArgs = p.d();
                    Object value = invoke(p.d(-8191920294506480796L, key), null, noArgs);
                    Object[] valueArgs = p.a(field, flagKey, value);
                    invoke(p.d(-8239352940669562920L, key), this, valueArgs);
                }
                flag = (FeatureFlags) p.c(-8220931629270078073L, key).get(null);
            }

            Object[] eventArgs = p.a(flag, eventKey);
            CardEvent event = (CardEvent) invoke(p.d(-8225794217477302077L, key), this, eventArgs);

            boolean matches;
            Object kind = event;
            if (key >= 0L && mode != 0 && event == null) {
                matches = false;
            } else {
                if (key >= 0L && mode != 0) {
                    Object[] kindArgs = p.a(kindKey);
                    kind = invoke(p.d(-8221529841778942195L, key), event, kindArgs);
                }
                matches = kind == (ConsentKind) p.c(-8227377262403079439L, key).get(null);
            }

            FeatureFlags visible = (FeatureFlags) p.c(-8323803993301262052L, key).get(null);
            boolean value = matches;
            if (mode != 0) {
                value = !value;
            }
            Object[] visibleArgs = p.a(visible, flagKey, Boolean.valueOf(value));
            invoke(p.d(-8239352940669562920L, key), this, visibleArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void clearState(long key) {
        try {
            Object[] args = p.a(p.c(7028093056942351510L, key).get(null), key ^ 0xa0f2d6d4b11L, Boolean.valueOf(false));
            invoke(p.d(6941340672159506987L, key), this, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void registerItem(@NotNull ItemDescriptor item, boolean refresher, long key) {
        try {
            long readKey = key ^ 0x181ffddd8ccdL;
            long writeKey = key ^ 0x7e25f2abd61bL;
            int mode = FeatureFlags.secondaryMode();

            if (item == null) {
                Object[] errorArgs = p.a(5);
                invoke(p.d(-251316986650022267L, key), null, errorArgs);
            }
            Object[] readArgs = p.a(p.c(-159856937729597623L, key).get(null), readKey);
            Object current = invoke(p.d(-206876273504360390L, key), this, readArgs);

            HashSet set = new HashSet<>((Collection) current);
            if (mode == 0) {
                if (refresher) {
                    Object[] addArgs = p.a(item);
                    invoke(p.d(-251143958944145481L, key), set, addArgs);
                    if (key < 0L) {
                        return;
                    }
                } else {
                    Object[] removeArgs = p.a(item);
                    ((Boolean) invoke(p.d(-251164302905172487L, key), set, removeArgs)).booleanValue();
                }
            }

            Object[] writeArgs = p.a(p.c(-159856937729597623L, key).get(null), writeKey, set);
            invoke(p.d(-189453849171362015L, key), this, writeArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void attachTo(long key) {
        try {
            long lookupKey = key ^ 0x1b0ca1f50df4L;
            long attachKey = key ^ 0x2cd4ca2da280L;
            int mode = FeatureFlags.primaryMode();

            Object[] lookupArgs = p.a((short) (lookupKey >>> 48), (short) (lookupKey << 16 >>> 48), this,
                    (int) (lookupKey << 32 >>> 32));
            SurveyHost host = (SurveyHost) invoke(p.d(-2278715419276416994L, key), null, lookupArgs);

            int high = mode;
            if (key > 0L) {
                if (mode != 0 && host == null) {
                    return;
                }
                high = (short) (attachKey >>> 48);
            }
            Object[] attachArgs = p.a((short) high, (short) (attachKey << 16 >>> 48), (int) (attachKey << 32 >>> 32));
            invoke(p.d(-2278676007669073106L, key), host, attachArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void throwBadArgument(int index) {
        long key = 27512742172043L;
        int mode = FeatureFlags.primaryMode();
        String template = decodeString(818270010 + (char) -19370, -818401080 - -(char) -9760, (int) key);
        Object[] args = new Object[3];
        if (mode != 0) {
            switch (index) {
                case 1:
                    args[0] = decodeString(818270010 + (char) -19368, -818270010 + -(char) -4891, (int) key);
                    break;
                case 2:
                    args[0] = decodeString(818270010 + (char) -19365, -818401080 - -(char) -9083, (int) key);
                    break;
                case 3:
                    args[0] = decodeString(818270010 + (char) -19366, 818270010 + (char) -18079, (int) key);
                    break;
                case 4:
                    args[0] = decodeString(818270010 + (char) -19363, -818270010 + -(char) -4274, (int) key);
                    break;
                case 5:
                    args[0] = decodeString(818270010 + (char) -19364, 818401080 - (char) -9477, (int) key);
                    break;
                default:
                    args[0] = decodeString(818270010 + (char) -19367, 818270010 + (char) -8436, (int) key);
                    break;
            }
        }
        args[1] = decodeString(818270010 + (char) -19361, 818401080 - (char) -8565, (int) key);
        if (mode != 0) {
            switch (index) {
                case 5:
                    args[2] = decodeString(818270010 + (char) -19359, 818270010 + (char) -6140, (int) key);
                    break;
                default:
                    args[2] = decodeString(818270010 + (char) -19362, -818270010 + -(char) -14465, (int) key);
                    break;
            }
        }
        String message = String.format(template, args);
        throw new IllegalArgumentException(message);
    }

    // Decodes one entry of the string table and caches it.
    private static String decodeString(int slot, int salt, int key) {
        int index = (slot ^ key ^ 0xffffd61a) & 0xffff;
        if (decoded[index] == null) {
            char[] chars = encoded[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 112;
                    break;
                case 1:
                    shift = 71;
                    break;
                case 2:
                    shift = 178;
                    break;
                case 3:
                    shift = 42;
                    break;
                case 4:
                    shift = 62;
                    break;
                case 5:
                    shift = 46;
                    break;
                case 6:
                    shift = 79;
                    break;
                case 7:
                    shift = 73;
                    break;
                case 8:
                    shift = 219;
                    break;
                case 9:
                    shift = 68;
                    break;
                case 10:
                    shift = 148;
                    break;
                case 11:
                    shift = 207;
                    break;
                case 12:
                    shift = 1;
                    break;
                case 13:
                    shift = 110;
                    break;
                case 14:
                    shift = 9;
                    break;
                case 15:
                    shift = 12;
                    break;
                case 16:
                    shift = 99;
                    break;
                case 17:
                    shift = 137;
                    break;
                case 18:
                    shift = 249;
                    break;
                case 19:
                    shift = 54;
                    break;
                case 20:
                    shift = 25;
                    break;
                case 21:
                    shift = 30;
                    break;
                case 22:
                    shift = 140;
                    break;
                case 23:
                    shift = 114;
                    break;
                case 24:
                    shift = 13;
                    break;
                case 25:
                    shift = 245;
                    break;
                case 26:
                    shift = 193;
                    break;
                case 27:
                    shift = 166;
                    break;
                case 28:
                    shift = 123;
                    break;
                case 29:
                    shift = 51;
                    break;
                case 30:
                    shift = 239;
                    break;
                case 31:
                    shift = 194;
                    break;
                case 32:
                    shift = 34;
                    break;
                case 33:
                    shift = 41;
                    break;
                case 34:
                    shift = 201;
                    break;
                case 35:
                    shift = 248;
                    break;
                case 36:
                    shift = 44;
                    break;
                case 37:
                    shift = 27;
                    break;
                case 38:
                    shift = 106;
                    break;
                case 39:
                    shift = 198;
                    break;
                case 40:
                    shift = 40;
                    break;
                case 41:
                    shift = 172;
                    break;
                case 42:
                    shift = 77;
                    break;
                case 43:
                    shift = 152;
                    break;
                case 44:
                    shift = 165;
                    break;
                case 45:
                    shift = 65;
                    break;
                case 46:
                    shift = 31;
                    break;
                case 47:
                    shift = 18;
                    break;
                case 48:
                    shift = 195;
                    break;
                case 49:
                    shift = 251;
                    break;
                case 50:
                    shift = 107;
                    break;
                case 51:
                    shift = 85;
                    break;
                case 52:
                    shift = 206;
                    break;
                case 53:
                    shift = 87;
                    break;
                case 54:
                    shift = 182;
                    break;
                case 55:
                    shift = 45;
                    break;
                case 56:
                    shift = 160;
                    break;
                case 57:
                    shift = 92;
                    break;
                case 58:
                    shift = 93;
                    break;
                case 59:
                    shift = 39;
                    break;
                case 60:
                    shift = 29;
                    break;
                case 61:
                    shift = 244;
                    break;
                case 62:
                    shift = 228;
                    break;
                case 63:
                    shift = 134;
                    break;
                case 64:
                    shift = 22;
                    break;
                case 65:
                    shift = 131;
                    break;
                case 66:
                    shift = 78;
                    break;
                case 67:
                    shift = 14;
                    break;
                case 68:
                    shift = 217;
                    break;
                case 69:
                    shift = 109;
                    break;
                case 70:
                    shift = 163;
                    break;
                case 71:
                    shift = 181;
                    break;
                case 72:
                    shift = 210;
                    break;
                case 73:
                    shift = 113;
                    break;
                case 74:
                    shift = 232;
                    break;
                case 75:
                    shift = 101;
                    break;
                case 76:
                    shift = 159;
                    break;
                case 77:
                    shift = 213;
                    break;
                case 78:
                    shift = 147;
                    break;
                case 79:
                    shift = 116;
                    break;
                case 80:
                    shift = 63;
                    break;
                case 81:
                    shift = 86;
                    break;
                case 82:
                    shift = 132;
                    break;
                case 83:
                    shift = 162;
                    break;
                case 84:
                    shift = 81;
                    break;
                case 85:
                    shift = 76;
                    break;
                case 86:
                    shift = 64;
                    break;
                case 87:
                    shift = 21;
                    break;
                case 88:
                    shift = 149;
                    break;
                case 89:
                    shift = 141;
                    break;
                case 90:
                    shift = 115;
                    break;
                case 91:
                    shift = 88;
                    break;
                case 92:
                    shift = 7;
                    break;
                case 93:
                    shift = 236;
                    break;
                case 94:
                    shift = 218;
                    break;
                case 95:
                    shift = 10;
                    break;
                case 96:
                    shift = 184;
                    break;
                case 97:
                    shift = 61;
                    break;
                case 98:
                    shift = 37;
                    break;
                case 99:
                    shift = 83;
                    break;
                case 100:
                    shift = 8;
                    break;
                case 101:
                    shift = 157;
                    break;
                case 102:
                    shift = 69;
                    break;
                case 103:
                    shift = 28;
                    break;
                case 104:
                    shift = 175;
                    break;
                case 105:
                    shift = 136;
                    break;
                case 106:
                    shift = 196;
                    break;
                case 107:
                    shift = 0;
                    break;
                case 108:
                    shift = 72;
                    break;
                case 109:
                    shift = 3;
                    break;
                case 110:
                    shift = 191;
                    break;
                case 111:
                    shift = 234;
                    break;
                case 112:
                    shift = 238;
                    break;
                case 113:
                    shift = 38;
                    break;
                case 114:
                    shift = 60;
                    break;
                case 115:
                    shift = 155;
                    break;
                case 116:
                    shift = 19;
                    break;
                case 117:
                    shift = 173;
                    break;
                case 118:
                    shift = 142;
                    break;
                case 119:
                    shift = 240;
                    break;
                case 120:
                    shift = 205;
                    break;
                case 121:
                    shift = 221;
                    break;
                case 122:
                    shift = 242;
                    break;
                case 123:
                    shift = 117;
                    break;
                case 124:
                    shift = 55;
                    break;
                case 125:
                    shift = 59;
                    break;
                case 126:
                    shift = 17;
                    break;
                case 127:
                    shift = 36;
                    break;
                case 128:
                    shift = 89;
                    break;
                case 129:
                    shift = 143;
                    break;
                case 130:
                    shift = 126;
                    break;
                case 131:
                    shift = 43;
                    break;
                case 132:
                    shift = 6;
                    break;
                case 133:
                    shift = 216;
                    break;
                case 134:
                    shift = 15;
                    break;
                case 135:
                    shift = 11;
                    break;
                case 136:
                    shift = 188;
                    break;
                case 137:
                    shift = 145;
                    break;
                case 138:
                    shift = 220;
                    break;
                case 139:
                    shift = 80;
                    break;
                case 140:
                    shift = 4;
                    break;
                case 141:
                    shift = 48;
                    break;
                case 142:
                    shift = 70;
                    break;
                case 143:
                    shift = 171;
                    break;
                case 144:
                    shift = 26;
                    break;
                case 145:
                    shift = 130;
                    break;
                case 146:
                    shift = 227;
                    break;
                case 147:
                    shift = 23;
                    break;
                case 148:
                    shift = 235;
                    break;
                case 149:
                    shift = 230;
                    break;
                case 150:
                    shift = 250;
                    break;
                case 151:
                    shift = 211;
                    break;
                case 152:
                    shift = 24;
                    break;
                case 153:
                    shift = 66;
                    break;
                case 154:
                    shift = 52;
                    break;
                case 155:
                    shift = 47;
                    break;
                case 156:
                    shift = 224;
                    break;
                case 157:
                    shift = 176;
                    break;
                case 158:
                    shift = 124;
                    break;
                case 159:
                    shift = 75;
                    break;
                case 160:
                    shift = 253;
                    break;
                case 161:
                    shift = 53;
                    break;
                case 162:
                    shift = 133;
                    break;
                case 163:
                    shift = 225;
                    break;
                case 164:
                    shift = 174;
                    break;
                case 165:
                    shift = 121;
                    break;
                case 166:
                    shift = 167;
                    break;
                case 167:
                    shift = 97;
                    break;
                case 168:
                    shift = 168;
                    break;
                case 169:
                    shift = 231;
                    break;
                case 170:
                    shift = 246;
                    break;
                case 171:
                    shift = 67;
                    break;
                case 172:
                    shift = 139;
                    break;
                case 173:
                    shift = 35;
                    break;
                case 174:
                    shift = 208;
                    break;
                case 175:
                    shift = 90;
                    break;
                case 176:
                    shift = 197;
                    break;
                case 177:
                    shift = 100;
                    break;
                case 178:
                    shift = 177;
                    break;
                case 179:
                    shift = 20;
                    break;
                case 180:
                    shift = 214;
                    break;
                case 181:
                    shift = 56;
                    break;
                case 182:
                    shift = 233;
                    break;
                case 183:
                    shift = 103;
                    break;
                case 184:
                    shift = 95;
                    break;
                case 185:
                    shift = 144;
                    break;
                case 186:
                    shift = 120;
                    break;
                case 187:
                    shift = 255;
                    break;
                case 188:
                    shift = 146;
                    break;
                case 189:
                    shift = 74;
                    break;
                case 190:
                    shift = 32;
                    break;
                case 191:
                    shift = 104;
                    break;
                case 192:
                    shift = 138;
                    break;
                case 193:
                    shift = 186;
                    break;
                case 194:
                    shift = 82;
                    break;
                case 195:
                    shift = 226;
                    break;
                case 196:
                    shift = 156;
                    break;
                case 197:
                    shift = 105;
                    break;
                case 198:
                    shift = 118;
                    break;
                case 199:
                    shift = 204;
                    break;
                case 200:
                    shift = 252;
                    break;
                case 201:
                    shift = 135;
                    break;
                case 202:
                    shift = 247;
                    break;
                case 203:
                    shift = 189;
                    break;
                case 204:
                    shift = 179;
                    break;
                case 205:
                    shift = 200;
                    break;
                case 206:
                    shift = 2;
                    break;
                case 207:
                    shift = 108;
                    break;
                case 208:
                    shift = 5;
                    break;
                case 209:
                    shift = 128;
                    break;
                case 210:
                    shift = 33;
                    break;
                case 211:
                    shift = 58;
                    break;
                case 212:
                    shift = 57;
                    break;
                case 213:
                    shift = 187;
                    break;
                case 214:
                    shift = 150;
                    break;
                case 215:
                    shift = 212;
                    break;
                case 216:
                    shift = 96;
                    break;
                case 217:
                    shift = 151;
                    break;
                case 218:
                    shift = 91;
                    break;
                case 219:
                    shift = 185;
                    break;
                case 220:
                    shift = 170;
                    break;
                case 221:
                    shift = 223;
                    break;
                case 222:
                    shift = 153;
                    break;
                case 223:
                    shift = 94;
                    break;
                case 224:
                    shift = 215;
                    break;
                case 225:
                    shift = 199;
                    break;
                case 226:
                    shift = 192;
                    break;
                case 227:
                    shift = 129;
                    break;
                case 228:
                    shift = 111;
                    break;
                case 229:
                    shift = 243;
                    break;
                case 230:
                    shift = 158;
                    break;
                case 231:
                    shift = 164;
                    break;
                case 232:
                    shift = 222;
                    break;
                case 233:
                    shift = 50;
                    break;
                case 234:
                    shift = 203;
                    break;
                case 235:
                    shift = 237;
                    break;
                case 236:
                    shift = 161;
                    break;
                case 237:
                    shift = 254;
                    break;
                case 238:
                    shift = 154;
                    break;
                case 239:
                    shift = 84;
                    break;
                case 240:
                    shift = 125;
                    break;
                case 241:
                    shift = 127;
                    break;
                case 242:
                    shift = 202;
                    break;
                case 243:
                    shift = 119;
                    break;
                case 244:
                    shift = 98;
                    break;
                case 245:
                    shift = 190;
                    break;
                case 246:
                    shift = 102;
                    break;
                case 247:
                    shift = 183;
                    break;
                case 248:
                    shift = 16;
                    break;
                case 249:
                    shift = 229;
                    break;
                case 250:
                    shift = 169;
                    break;
                case 251:
                    shift = 209;
                    break;
                case 252:
                    shift = 241;
                    break;
                case 253:
                    shift = 180;
                    break;
                case 254:
                    shift = 49;
                    break;
                default:
                    shift = 122;
                    break;
            }

            int mix = salt ^ key;
            int evenKey = (mix & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mix & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                char current = chars[pos];
                if (pos % 2 == 0) {
                    chars[pos] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            decoded[index] = new String(chars).intern();
        }
        return decoded[index];
    }

    // Calls the method and rethrows whatever the target itself threw.
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
