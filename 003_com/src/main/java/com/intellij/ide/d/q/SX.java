package com.intellij.ide.d.q;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.p;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

// Members are reached through reflective lookups keyed by the long constants below.
public class SX implements DynamicPluginListener {
    private final AtomicBoolean scheduled;
    private final AtomicBoolean applying;
    private final Set<PluginId> pendingPluginIds;
    final W3 owner;

    protected SX(long controlID, W3 owner) {
        try {
            this.owner     = owner;
            this.scheduled = new AtomicBoolean(false);
            this.applying  = new AtomicBoolean(false);
            Object[] args = p.a(new HashSet());
            Method method = p.d(-2892146925636968031L, controlID);
            Set ids;
            try {
                ids = (Set) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.pendingPluginIds = ids;
        } catch (Throwable t) {
            throw $$$unwrap(t);
        }
    }

    //IDE triggered
    public void pluginLoaded(@NotNull IdeaPluginDescriptor pd) {
        try {
            long controlID = 97763784196332L;
            long sneaky = controlID ^ 0x2f8e8c0a0d25L;
            try {
                if (pd == null) {
                    Object[] args = p.a(0);
                    Method method = p.d(154800313254020929L, controlID);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex0) {
                throw ex0;
            }
            Object[] idArgs = p.a(pd.getPluginId());
            Method toIds = p.d(211161074474669205L, controlID);
            Object changed;
            try {
                changed = toIds.invoke(null, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args = p.a(changed, sneaky);
            Method method = p.d(156378622133983553L, controlID);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw $$$unwrap(t);
        }
    }
  
    //IDE triggered
    public void pluginUnloaded(@NotNull IdeaPluginDescriptor pd, boolean v) {
        try {
            long controlID = 52738020008099L;
            long sneaky = controlID ^ 0x5893ed59ed6aL;

            try {
                if (pd == null) {
                    Object[] args = p.a(1);
                    Method method = p.d(-2131749576679102706L, controlID);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw ex;
            }

            Object[] idArgs = p.a(pd.getPluginId());
            Method toIds = p.d(-2116332295246826278L, controlID);
            Object changed;
            try {
                changed = toIds.invoke(null, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args = p.a(changed, sneaky);
            Method method = p.d(-2133326772764067570L, controlID);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw $$$unwrap(t);
        }
    }
  
    void onPluginSetChanged(Set pluginIds, long controlID) {
        try {
            long sneaky = controlID ^ 0x4a99879b158eL;
            Object target = p.c(1081234812769955975L, controlID).get(this);
            Object[] args = p.a(pluginIds);
            Method method = p.d(1081016219353564700L, controlID);
            long delay;
            try {
                delay = (Long) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] scheduleArgs = p.a(sneaky, pluginIds, delay);
            Method schedule = p.d(1138266561787350095L, controlID);
            try {
                schedule.invoke(this, scheduleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw $$$unwrap(t);
        }
    }
  
    void scheduleUpdate(long controlID, Set pi, long sneaky) {
        try {
            long callbackKey = controlID ^ 0x1bfef4e1191cL;
            String marker = W3.d_4();
            boolean newValue;
            Object pending = p.c(1910076761550124380L, controlID).get(this);
            Object[] addArgs = p.a(pi);
            Method add = p.d(1909529273539225615L, controlID);
            try {
                newValue = (Boolean) add.invoke(pending, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker == null) {
                if (!newValue) return;
                Object flag = p.c(1909603301525343952L, controlID).get(this);
                Object[] flagArgs = p.a(true);
                Method getAndSet = p.d(1814366733667915669L, controlID);
                try {
                    newValue = (Boolean) getAndSet.invoke(flag, flagArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!newValue) {
                Object[] args = p.a(sneaky, callbackKey, (Runnable) this::snapshotPluginIds);
                Method method = p.d(1901157917577517488L, controlID);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw $$$unwrap(t);
        }
    }
  
    // Applies the collected plugin ids once; asks for another pass when it cannot run now.
    private void applyPluginState(short applied, Set pluginIds, short removed, int currApply) {
        try {
            long controlID  = (long)applied << 48 | (long)removed << 48 >>> 16 | (long)currApply << 32 >>> 32;
            long loadedTime = controlID ^ 0x41d1bcb3829eL;
            long snooze     = controlID ^ 0x5ef4059ec11aL;
            long waitTime   = controlID ^ 0x279e1be1b715L;
            String marker   = W3.d_4();
            boolean instanceofCheck;
            Object[] emptyArgs = p.d();
            Method isEmpty = p.d(-4926341466672381570L, controlID);
            try {
                instanceofCheck = (Boolean) isEmpty.invoke(pluginIds, emptyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker == null) {
                if (instanceofCheck) return;
                instanceofCheck = false;
            }
            boolean laterApply = instanceofCheck;
            try {
                Object applyingFlag = p.c(-5182484488681219746L, controlID).get(this);
                Object[] flagArgs = p.a(true);
                Method getAndSet = p.d(-4920602701085706994L, controlID);
                boolean isAlreadyLoaded;
                try {
                    isAlreadyLoaded = (Boolean) getAndSet.invoke(applyingFlag, flagArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (marker != null || isAlreadyLoaded) {
                    laterApply = isAlreadyLoaded;
                } else {
                    boolean resetFlag = true;
                    try {
                        Object[] checkArgs = p.a(loadedTime);
                        Method check = p.d(-5180334290607135536L, controlID);
                        boolean changedUnlapplResult;
                        try {
                            changedUnlapplResult = (Boolean) check.invoke(null, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!changedUnlapplResult) {
                            laterApply = true;
                        } else {
                            W3 thisOwner = (W3) p.c(-5182386654831065198L, controlID).get(this);
                            boolean abnormalSituation = false;
                            if (removed >= 0) {
                                Object holder = p.c(-4965348853657422636L, controlID).get(thisOwner);
                                Object[] stateArgs = p.d();
                                Method stateGetter = p.d(-4922304901689253505L, controlID);
                                Object state;
                                try {
                                    state = stateGetter.invoke(holder, stateArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (state != (WD) p.c(-4965285397882241156L, controlID).get(null)) {
                                    abnormalSituation = true;
                                } else {
                                    thisOwner = (W3) p.c(-5182386654831065198L, controlID).get(this);
                                    Object[] applyArgs = p.a(pluginIds, snooze);
                                    Method apply = p.d(-5182297988764387025L, controlID);
                                    try {
                                        apply.invoke(thisOwner, applyArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                            }
                            if (abnormalSituation) {
                                laterApply = true;
                            } else if (applied < 0) {
                                resetFlag = false;
                            }
                        }
                    } catch (Throwable ex1) {
                        Object flag = p.c(-5182484488681219746L, controlID).get(this);
                        Object[] resetArgs = p.a(false);
                        Method set = p.d(-4945246701955501618L, controlID);
                        try {
                            set.invoke(flag, resetArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        throw ex1;
                    }
                    if (resetFlag) {
                        Object flag = p.c(-5182484488681219746L, controlID).get(this);
                        Object[] resetArgs = p.a(false);
                        Method set = p.d(-4945246701955501618L, controlID);
                        try {
                            set.invoke(flag, resetArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            } catch (Throwable ex0) {
                if (currApply <= 0 && laterApply) {
                    Object[] args = p.a(pluginIds, waitTime);
                    Method method = p.d(-5180378069702450319L, controlID);
                    try {
                        method.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                throw ex0;
            }
            if (currApply <= 0 && laterApply) {
                Object[] args = p.a(pluginIds, waitTime);
                Method method = p.d(-5180378069702450319L, controlID);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw $$$unwrap(t);
        }
    }
	  
    private void snapshotPluginIds()
    {
      try {
        long controlID = 35441784519807L;
        long derived = controlID ^ 0x70c11eb346a3L;
        int applied = (int) (derived >>> 48);
        int removed = (int) (derived << 16 >>> 48);
        int currApply = (int) (derived << 32 >>> 32);
        Object flag = p.c(-92222829162059032L, controlID).get(this);
        Object[] flagArgs = p.a(false);
        Method set = p.d(-144813849232115859L, controlID);
        try {
            set.invoke(flag, flagArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        HashSet snapshot;
        synchronized ((Set) p.c(-91785618679033500L, controlID).get(this)) {
            snapshot = new HashSet<>((Set) p.c(-91785618679033500L, controlID).get(this));
            Object pending = p.c(-91785618679033500L, controlID).get(this);
            Object[] clearArgs = p.d();
            Method clear = p.d(-92368352687743843L, controlID);
            try {
                clear.invoke(pending, clearArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
      
        Object[] applyArgs = p.a((short) applied, snapshot, (short) removed, currApply);
        Method apply = p.d(-92871339080966841L, controlID);
        try {
            apply.invoke(this, applyArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
      } catch (Throwable t) {
        throw $$$unwrap(t);
      }
    }
  
    private static void fail(int kind)
    {
        long key = 76021114855020L;
        String marker = W3.d_4();
        String format = decryptString(193721460 - 4388, 193721460 - 28153, (int) key);
        Object[] args = new Object[3];
        args[0] = decryptString(193721460 - 4387, -193721460 - -16096, (int) key);
        args[1] = decryptString(193721460 - 4386, 193721460 - 874, (int) key);
        if (marker == null) {
            if (kind == 1) {
                args[2] = decryptString(193721460 - 4384, -193721460 - -27885, (int) key);
            } else {
                args[2] = decryptString(193721460 - 4385, -193721460 - -7759, (int) key);
            }
        }
        throw new IllegalArgumentException(String.format(format, args));
    }
	
    // Decodes one entry of the string table on first use and caches it.
    private static String decryptString(int id, int seed, int key) {
        int slot = (id ^ key ^ 0x3d3c) & 0xffff;
        if (stringCache[slot] != null)
            return stringCache[slot];
        char[] chars = strings[slot].toCharArray();
        int shift;
        switch (chars[0] & 0xff) {
        case 0:
            shift = 68;
            break;
        case 1:
            shift = 5;
            break;
        case 2:
            shift = 239;
            break;
        case 3:
            shift = 181;
            break;
        case 4:
            shift = 100;
            break;
        case 5:
            shift = 187;
            break;
        case 6:
            shift = 153;
            break;
        case 7:
            shift = 233;
            break;
        case 8:
            shift = 97;
            break;
        case 9:
            shift = 231;
            break;
        case 10:
            shift = 204;
            break;
        case 11:
            shift = 121;
            break;
        case 12:
            shift = 151;
            break;
        case 13:
            shift = 20;
            break;
        case 14:
            shift = 88;
            break;
        case 15:
            shift = 164;
            break;
        case 16:
            shift = 226;
            break;
        case 17:
            shift = 205;
            break;
        case 18:
            shift = 75;
            break;
        case 19:
            shift = 213;
            break;
        case 20:
            shift = 210;
            break;
        case 21:
            shift = 4;
            break;
        case 22:
            shift = 234;
            break;
        case 23:
            shift = 34;
            break;
        case 24:
            shift = 199;
            break;
        case 25:
            shift = 212;
            break;
        case 26:
            shift = 7;
            break;
        case 27:
            shift = 70;
            break;
        case 28:
            shift = 66;
            break;
        case 29:
            shift = 156;
            break;
        case 30:
            shift = 155;
            break;
        case 31:
            shift = 162;
            break;
        case 32:
            shift = 55;
            break;
        case 33:
            shift = 12;
            break;
        case 34:
            shift = 123;
            break;
        case 35:
            shift = 41;
            break;
        case 36:
            shift = 99;
            break;
        case 37:
            shift = 91;
            break;
        case 38:
            shift = 218;
            break;
        case 39:
            shift = 128;
            break;
        case 40:
            shift = 107;
            break;
        case 41:
            shift = 154;
            break;
        case 42:
            shift = 105;
            break;
        case 43:
            shift = 125;
            break;
        case 44:
            shift = 119;
            break;
        case 45:
            shift = 98;
            break;
        case 46:
            shift = 189;
            break;
        case 47:
            shift = 23;
            break;
        case 48:
            shift = 172;
            break;
        case 49:
            shift = 240;
            break;
        case 50:
            shift = 24;
            break;
        case 51:
            shift = 109;
            break;
        case 52:
            shift = 103;
            break;
        case 53:
            shift = 159;
            break;
        case 54:
            shift = 203;
            break;
        case 55:
            shift = 253;
            break;
        case 56:
            shift = 104;
            break;
        case 57:
            shift = 86;
            break;
        case 58:
            shift = 237;
            break;
        case 59:
            shift = 130;
            break;
        case 60:
            shift = 18;
            break;
        case 61:
            shift = 183;
            break;
        case 62:
            shift = 85;
            break;
        case 63:
            shift = 157;
            break;
        case 64:
            shift = 139;
            break;
        case 65:
            shift = 228;
            break;
        case 66:
            shift = 73;
            break;
        case 67:
            shift = 1;
            break;
        case 68:
            shift = 101;
            break;
        case 69:
            shift = 198;
            break;
        case 70:
            shift = 16;
            break;
        case 71:
            shift = 29;
            break;
        case 72:
            shift = 27;
            break;
        case 73:
            shift = 60;
            break;
        case 74:
            shift = 246;
            break;
        case 75:
            shift = 148;
            break;
        case 76:
            shift = 223;
            break;
        case 77:
            shift = 45;
            break;
        case 78:
            shift = 52;
            break;
        case 79:
            shift = 134;
            break;
        case 80:
            shift = 76;
            break;
        case 81:
            shift = 126;
            break;
        case 82:
            shift = 158;
            break;
        case 83:
            shift = 54;
            break;
        case 84:
            shift = 120;
            break;
        case 85:
            shift = 51;
            break;
        case 86:
            shift = 235;
            break;
        case 87:
            shift = 141;
            break;
        case 88:
            shift = 152;
            break;
        case 89:
            shift = 28;
            break;
        case 90:
            shift = 179;
            break;
        case 91:
            shift = 111;
            break;
        case 92:
            shift = 145;
            break;
        case 93:
            shift = 194;
            break;
        case 94:
            shift = 137;
            break;
        case 95:
            shift = 118;
            break;
        case 96:
            shift = 178;
            break;
        case 97:
            shift = 38;
            break;
        case 98:
            shift = 149;
            break;
        case 99:
            shift = 11;
            break;
        case 100:
            shift = 63;
            break;
        case 101:
            shift = 114;
            break;
        case 102:
            shift = 33;
            break;
        case 103:
            shift = 209;
            break;
        case 104:
            shift = 22;
            break;
        case 105:
            shift = 247;
            break;
        case 106:
            shift = 169;
            break;
        case 107:
            shift = 197;
            break;
        case 108:
            shift = 140;
            break;
        case 109:
            shift = 87;
            break;
        case 110:
            shift = 227;
            break;
        case 111:
            shift = 93;
            break;
        case 112:
            shift = 216;
            break;
        case 113:
            shift = 182;
            break;
        case 114:
            shift = 175;
            break;
        case 115:
            shift = 64;
            break;
        case 116:
            shift = 244;
            break;
        case 117:
            shift = 124;
            break;
        case 118:
            shift = 252;
            break;
        case 119:
            shift = 200;
            break;
        case 120:
            shift = 112;
            break;
        case 121:
            shift = 143;
            break;
        case 122:
            shift = 173;
            break;
        case 123:
            shift = 250;
            break;
        case 124:
            shift = 8;
            break;
        case 125:
            shift = 35;
            break;
        case 126:
            shift = 115;
            break;
        case 127:
            shift = 146;
            break;
        case 128:
            shift = 184;
            break;
        case 129:
            shift = 217;
            break;
        case 130:
            shift = 43;
            break;
        case 131:
            shift = 161;
            break;
        case 132:
            shift = 211;
            break;
        case 133:
            shift = 14;
            break;
        case 134:
            shift = 110;
            break;
        case 135:
            shift = 37;
            break;
        case 136:
            shift = 72;
            break;
        case 137:
            shift = 65;
            break;
        case 138:
            shift = 220;
            break;
        case 139:
            shift = 225;
            break;
        case 140:
            shift = 188;
            break;
        case 141:
            shift = 241;
            break;
        case 142:
            shift = 47;
            break;
        case 143:
            shift = 0;
            break;
        case 144:
            shift = 192;
            break;
        case 145:
            shift = 177;
            break;
        case 146:
            shift = 61;
            break;
        case 147:
            shift = 71;
            break;
        case 148:
            shift = 94;
            break;
        case 149:
            shift = 108;
            break;
        case 150:
            shift = 131;
            break;
        case 151:
            shift = 135;
            break;
        case 152:
            shift = 224;
            break;
        case 153:
            shift = 222;
            break;
        case 154:
            shift = 48;
            break;
        case 155:
            shift = 219;
            break;
        case 156:
            shift = 165;
            break;
        case 157:
            shift = 214;
            break;
        case 158:
            shift = 142;
            break;
        case 159:
            shift = 77;
            break;
        case 160:
            shift = 168;
            break;
        case 161:
            shift = 44;
            break;
        case 162:
            shift = 58;
            break;
        case 163:
            shift = 40;
            break;
        case 164:
            shift = 67;
            break;
        case 165:
            shift = 191;
            break;
        case 166:
            shift = 56;
            break;
        case 167:
            shift = 62;
            break;
        case 168:
            shift = 9;
            break;
        case 169:
            shift = 202;
            break;
        case 170:
            shift = 195;
            break;
        case 171:
            shift = 193;
            break;
        case 172:
            shift = 92;
            break;
        case 173:
            shift = 57;
            break;
        case 174:
            shift = 196;
            break;
        case 175:
            shift = 26;
            break;
        case 176:
            shift = 160;
            break;
        case 177:
            shift = 83;
            break;
        case 178:
            shift = 248;
            break;
        case 179:
            shift = 31;
            break;
        case 180:
            shift = 116;
            break;
        case 181:
            shift = 79;
            break;
        case 182:
            shift = 243;
            break;
        case 183:
            shift = 242;
            break;
        case 184:
            shift = 13;
            break;
        case 185:
            shift = 89;
            break;
        case 186:
            shift = 232;
            break;
        case 187:
            shift = 102;
            break;
        case 188:
            shift = 215;
            break;
        case 189:
            shift = 163;
            break;
        case 190:
            shift = 106;
            break;
        case 191:
            shift = 245;
            break;
        case 192:
            shift = 180;
            break;
        case 193:
            shift = 167;
            break;
        case 194:
            shift = 208;
            break;
        case 195:
            shift = 32;
            break;
        case 196:
            shift = 127;
            break;
        case 197:
            shift = 166;
            break;
        case 198:
            shift = 236;
            break;
        case 199:
            shift = 17;
            break;
        case 200:
            shift = 90;
            break;
        case 201:
            shift = 185;
            break;
        case 202:
            shift = 30;
            break;
        case 203:
            shift = 254;
            break;
        case 204:
            shift = 82;
            break;
        case 205:
            shift = 147;
            break;
        case 206:
            shift = 229;
            break;
        case 207:
            shift = 69;
            break;
        case 208:
            shift = 133;
            break;
        case 209:
            shift = 144;
            break;
        case 210:
            shift = 207;
            break;
        case 211:
            shift = 255;
            break;
        case 212:
            shift = 50;
            break;
        case 213:
            shift = 238;
            break;
        case 214:
            shift = 221;
            break;
        case 215:
            shift = 117;
            break;
        case 216:
            shift = 15;
            break;
        case 217:
            shift = 96;
            break;
        case 218:
            shift = 80;
            break;
        case 219:
            shift = 46;
            break;
        case 220:
            shift = 3;
            break;
        case 221:
            shift = 132;
            break;
        case 222:
            shift = 78;
            break;
        case 223:
            shift = 249;
            break;
        case 224:
            shift = 186;
            break;
        case 225:
            shift = 251;
            break;
        case 226:
            shift = 206;
            break;
        case 227:
            shift = 138;
            break;
        case 228:
            shift = 170;
            break;
        case 229:
            shift = 42;
            break;
        case 230:
            shift = 230;
            break;
        case 231:
            shift = 171;
            break;
        case 232:
            shift = 49;
            break;
        case 233:
            shift = 19;
            break;
        case 234:
            shift = 10;
            break;
        case 235:
            shift = 59;
            break;
        case 236:
            shift = 150;
            break;
        case 237:
            shift = 39;
            break;
        case 238:
            shift = 81;
            break;
        case 239:
            shift = 174;
            break;
        case 240:
            shift = 113;
            break;
        case 241:
            shift = 53;
            break;
        case 242:
            shift = 25;
            break;
        case 243:
            shift = 176;
            break;
        case 244:
            shift = 36;
            break;
        case 245:
            shift = 136;
            break;
        case 246:
            shift = 122;
            break;
        case 247:
            shift = 84;
            break;
        case 248:
            shift = 129;
            break;
        case 249:
            shift = 2;
            break;
        case 250:
            shift = 190;
            break;
        case 251:
            shift = 95;
            break;
        case 252:
            shift = 6;
            break;
        case 253:
            shift = 21;
            break;
        case 254:
            shift = 74;
            break;
        default:
            shift = 201;
        }
        int mixed = (seed ^ key);
        int evenKey = (mixed & 0xff) - shift;
        if (evenKey < 0)
            evenKey += 256;
        int oddKey = ((mixed & 0xffff) >>> 8) - shift;
        if (oddKey < 0)
            oddKey += 256;
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                chars[i] = (char) (chars[i] ^ evenKey);
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
                chars[i] = (char) (chars[i] ^ oddKey);
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
        }
        stringCache[slot] = new String(chars).intern();
        return stringCache[slot];
    }
  
    private static IllegalArgumentException unwrap(IllegalArgumentException iae) {
        return iae;
    }

    private static <T extends Throwable> RuntimeException $$$unwrap( Throwable t ) throws T{
        throw (T)t;
    }
    
    private static final String[] strings; 
    private static final String[] stringCache;

    // Decodes the packed string table into strings; stringCache holds decryptString results.
    static {
        String[] decoded = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '>';
        int position = -1;
        int key = 102;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 50;
                        break;
                    case 1:
                        mask = 15;
                        break;
                    case 2:
                        mask = 35;
                        break;
                    case 3:
                        mask = 57;
                        break;
                    case 4:
                        mask = 15;
                        break;
                    case 5:
                        mask = 62;
                        break;
                    default:
                        mask = 98;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\f';
            position = -1;
            key = 17;
            secondPart = true;
        }
        strings = decoded;
        stringCache = new String[5];
    }
}
