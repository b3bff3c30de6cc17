package com.intellij.ide.dispatch2;

import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.dispatch.ActionHandler;
import com.intellij.ide.dispatch.ActionStep;
import com.intellij.ide.dispatch.ChildNode;
import com.intellij.ide.dispatch.ComponentHandler;
import com.intellij.ide.dispatch.Connection;
import com.intellij.ide.dispatch.ConnectionModel;
import com.intellij.ide.dispatch.ContextHandler;
import com.intellij.ide.dispatch.ConverterHandler;
import com.intellij.ide.dispatch.EventHandler;
import com.intellij.ide.dispatch.FeatureFlags;
import com.intellij.ide.dispatch.FeedbackStep;
import com.intellij.ide.dispatch.ItemRefresher;
import com.intellij.ide.dispatch.ListenerHandler;
import com.intellij.ide.dispatch.Result2;
import com.intellij.ide.dispatch.ResultHandler;
import com.intellij.ide.statistics.Descriptor;
import com.intellij.ide.statistics.EventContext;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DispatchProxy<M extends ChildNode> implements ChildNode {
  protected final M target;

  protected DispatchProxy(M target) {
    this.target = target;
  }

  public ChildNode getDelegate(short moduleId, short classId, int itemIndex) {
    try {
      long childDepth = (long) moduleId << 48 | (long) classId << 48 >>> 16 | (long) itemIndex << 32 >>> 32;
      return (ChildNode) MethodLookup.field(-5535606957160525423L, childDepth).get(this);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected @Nullable ActionEvent currentActionEvent(long key) {
    int flag = getFlag();
    AWTEvent currentEvent = EventQueue.getCurrentEvent();
    if (flag == 0 && !(currentEvent instanceof ActionEvent)) return null;
    return (ActionEvent)currentEvent;
  }

  @Override
  public @NotNull ActionRegistry invokeOutcome(long childDepth) {
    try {
      long forward = childDepth ^ 0L;
      Object target = MethodLookup.field(3939138274243875862L, childDepth).get(this);
      Object[] args = MethodLookup.args(forward);
      Method outcomeMethod = MethodLookup.method(3585391627679734957L, childDepth);
      ActionRegistry outcome;
      try {
        outcome = (ActionRegistry)outcomeMethod.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (childDepth > 0L && outcome == null) {
        Object[] failArgs = MethodLookup.args(0);
        Method fail = MethodLookup.method(3949049322455725474L, childDepth);
        try {
          fail.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return outcome;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected @NotNull Descriptor resolveDescriptor(long childDepth) {
    try {
      long masked = childDepth ^ 0x5c72d1cbcf63L;
      // Ordinal-to-case table of the outcome switch
      int[] outcomeCases = (int[]) MethodLookup.field(-455161317130479338L, childDepth).get(null);
      Object[] args = MethodLookup.args(masked);
      Method outcomeMethod = MethodLookup.method(-455126323446366917L, childDepth);
      ActionRegistry outcome;
      try {
        outcome = (ActionRegistry)outcomeMethod.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Descriptor result;
      switch (outcomeCases[outcome.ordinal()]) {
        case 1:  result = (Descriptor)MethodLookup.field(-75122022687215017L,childDepth).get(null); break;
        case 2:  result = (Descriptor)MethodLookup.field(-70134550190256040L,childDepth).get(null); break;
        default: throw new MatchException(null, null);
      }
      if (childDepth > 0L && result == null) {
        Object[] failArgs = MethodLookup.args(1);
        Method fail = MethodLookup.method(-455273554562008383L, childDepth);
        try {
          fail.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public @Nullable EventContext findHandler(short moduleId, short classId, int itemIndex) {
    try {
      long childDepth = (long) moduleId << 48 | (long) classId << 48 >>> 16 | (long) itemIndex << 32 >>> 32;
      Object[] args = MethodLookup.args(childDepth ^ 0xe2ff4734c9dL, MethodLookup.field(2753294527840289929L,childDepth).get(this));
      Method handlerMethod = MethodLookup.method(2741020246965714278L,childDepth);
      try {
        return (EventContext)handlerMethod.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  protected static @Nullable EventContext resolveHandler(@Nullable long childDepth, @Nullable ChildNode node) {
    try {
      long unmasked = childDepth ^ 0x2e4f8ac31d96L;
      long forward = childDepth ^ 0L;
      int flag = getFlag();
      /*
        Each stage returns the context for the type tested so far,
        or tests the next node type; stages are skipped by the key sign or the flag.
      */
      boolean matches = node instanceof ActionHandler;
      if (flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7692211882467659812L,childDepth).get(null);
        matches = node instanceof ComponentHandler;
      }
      if (childDepth > 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7786294288011540536L,childDepth).get(null);
        matches = node instanceof ListenerHandler;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7786407231808289897L,childDepth).get(null);
        matches = node instanceof ContextHandler;
      }
      if (childDepth > 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7786407231808289897L,childDepth).get(null);
        matches = node instanceof ItemRefresher;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7692286048456152277L,childDepth).get(null);
        matches = node instanceof FeedbackStep;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7786174721338612291L,childDepth).get(null);
        matches = node instanceof ActionStep;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7692415646907441641L,childDepth).get(null);
        matches = node instanceof ConnectionModel;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7896411160188164236L,childDepth).get(null);
        matches = node instanceof EventHandler;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) return (EventContext)MethodLookup.field(7896411160188164236L,childDepth).get(null);
        matches = node instanceof Connection;
      }
      if (childDepth >= 0L && flag == 0) {
        if (matches) {
          // Convert the node first, then resolve the context of the converted node
          Object[] convertArgs = MethodLookup.args(MethodLookup.field(7833759251378299445L,childDepth).get(null), unmasked);
          Method convert = MethodLookup.method(7805192918596491815L,childDepth);
          Object converted;
          try {
            converted = convert.invoke(node, convertArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resolveArgs = MethodLookup.args(forward, (ChildNode) converted);
          Method resolve = MethodLookup.method(7680609114006237691L, childDepth);
          try {
            return (EventContext)resolve.invoke(null, resolveArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matches = node instanceof ConverterHandler;
      }
      if (childDepth != 0L && flag == 0) {
        if (matches) {
          Object[] convertArgs = MethodLookup.args(MethodLookup.field(7858173725029971353L,childDepth).get(null), unmasked);
          Method convert = MethodLookup.method(7805192918596491815L,childDepth);
          Object converted;
          try {
            converted = convert.invoke(node, convertArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resolveArgs = MethodLookup.args(forward, (ChildNode) converted);
          Method resolve = MethodLookup.method(7680609114006237691L,childDepth);
          try {
            return (EventContext)resolve.invoke(null, resolveArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (childDepth < 0L) return (EventContext)(Object)node;
        matches = node instanceof ResultHandler;
      }
      if (!matches) return null;
      Object[] convertArgs = MethodLookup.args(MethodLookup.field(7827515046040914262L,childDepth).get(null), unmasked);
      Method convert = MethodLookup.method(7805192918596491815L,childDepth);
      Object converted;
      try {
        converted = convert.invoke(node, convertArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resolveArgs = MethodLookup.args(forward, (ChildNode) converted);
      Method resolve = MethodLookup.method(7680609114006237691L,childDepth);
      try {
        return (EventContext)resolve.invoke(null, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void setProperty(FeatureFlags feature, long childDepth, Object value) {
    try {
      long forward = childDepth ^ 0L;
      Object delegate = MethodLookup.field(3308154044089143124L,childDepth).get(this);
      Object[] args = MethodLookup.args(feature, forward, value);
      Method setter = MethodLookup.method(3106860350170572506L,childDepth);
      try {
        setter.invoke(delegate, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public Object getProperty(FeatureFlags feature, long childDepth) {
    try {
      long forward = childDepth ^ 0L;
      Object delegate = MethodLookup.field(8592457599323133314L,childDepth).get(this);
      Object[] args = MethodLookup.args(feature, forward);
      Method getter = MethodLookup.method(8198719372426315697L,childDepth);
      try {
        return (Object)getter.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public Result2 transformWithFunction(long childDepth, FeatureFlags readFlags, FeatureFlags writeFlags, Function xform) {
    try {
      long forward = childDepth ^ 0L;
      Object delegate = MethodLookup.field(-1523111703289575328L,childDepth).get(this);
      Object[] args = MethodLookup.args(forward, readFlags, writeFlags, xform);
      Method transform = MethodLookup.method(-1532796160509292884L,childDepth);
      try {
        return (Result2)transform.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public Result2 transformWithBiFunction(FeatureFlags control, long childDepth, FeatureFlags read, FeatureFlags dontcare, BiFunction xform) {
    try {
      long forward = childDepth ^ 0L;
      Object delegate = MethodLookup.field(6334738230566516053L,childDepth).get(this);
      Object[] args = MethodLookup.args(control, forward, read, dontcare, xform);
      Method transform = MethodLookup.method(6309539889756654040L,childDepth);
      try {
        return (Result2)transform.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public Result2 applyConsumer(FeatureFlags feature, short childDepth, Consumer effect, short itemIndex, int affected) {
    try {
      long childDepth1 = (long) childDepth << 48 | (long) itemIndex << 48 >>> 16 | (long) affected << 32 >>> 32;
      /*
        Split the key back into its two shorts and its int.
      */
      long forward = childDepth1 ^ 0L;
      int itemIndex2 = (int)(forward >>> 48);
      int itemIndex1 = (int)(forward << 16 >>> 48);
      int affected1 = (int)(forward << 32 >>> 32);
      Object delegate = MethodLookup.field(-7403444901679645699L,childDepth1).get(this);
      Object[] args = MethodLookup.args(feature, (short) itemIndex2, effect, (short) itemIndex1, affected1);
      Method apply = MethodLookup.method(-6936895303148241891L,childDepth1);
      try {
        return (Result2)apply.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public Result2 applyConsumerPair(FeatureFlags read, FeatureFlags write, short childDepth, short itemIndex, Consumer effect, int affected) {
    try {
      long childDepth1 = (long) childDepth << 48 | (long) itemIndex << 48 >>> 16 | (long) affected << 32 >>> 32;
      /*
        Split the key back into its two shorts and its int.
      */
      long forward = childDepth1 ^ 0L;
      int itemIndex2 = (int)(forward >>> 48);
      int itemIndex1 = (int)(forward << 16 >>> 48);
      int affected1 = (int)(forward << 32 >>> 32);
      Object delegate = MethodLookup.field(-648349654585748036L,childDepth1).get(this);
      Object[] args = MethodLookup.args(read, write, (short) itemIndex2, (short) itemIndex1, effect, affected1);
      Method apply = MethodLookup.method(-1078768672165346296L,childDepth1);
      try {
        return (Result2)apply.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void failWithMessage(int itemIndex) {
    long cookieKey = 140713822488503L;
    int currentDepth = getDepth();
    /*
      Obfuscated string table lookups.
    */
    String formatText = decodeString(-2103935640 - 6487, -2103935640 - 419, (int)cookieKey);
    Object[] args = new Object[2];
    args[0] = decodeString(-2103935640 - 6488, 2103935640 + 9162, (int)cookieKey);
    if (currentDepth != 0) {
      if (itemIndex == 1) {
        args[1] = decodeString(-2103935640 - 6486, -2103935640 - 2529, (int)cookieKey);
      } else {
        args[1] = decodeString(-2103935640 - 6485, 2103935640 + 31128, (int)cookieKey);
      }
    }
    String message = String.format(formatText, args);
    throw new IllegalStateException(message);
  }

  private static int depth;

  public static void setDepth(int depth) {
    DispatchProxy.depth = depth;
  }

  public static int getDepth() {
    return depth;
  }

  public static int getFlag() {
    return getDepth() == 0 ? 94 : 0;
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[4];
    int count = 0;
    String blob = "";
    int blobLength = blob.length();
    char chunkLength = '*';
    setDepth(90);
    int pos = -1;
    int xorKey = 122;
    boolean lastBlob = false;
    /*
      Each blob holds length-prefixed chunks, masked with the blob key and a 7-step pattern.
    */
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 105;
            break;
          case 1:
            mask = 34;
            break;
          case 2:
            mask = 6;
            break;
          case 3:
            mask = 64;
            break;
          case 4:
            mask = 46;
            break;
          case 5:
            mask = 78;
            break;
          default:
            mask = 45;
            break;
        }
        chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
        j++;
      } while (j < chars.length);
      strings[count++] = new String(chars).intern();
      if ((pos += chunkLength) < blobLength) {
        chunkLength = blob.charAt(pos);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = blob.length();
      chunkLength = '\t';
      pos = -1;
      xorKey = 60;
      lastBlob = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[4];
  }

  private static String decodeString(int kind, int slot, int key) {
    int index = (kind ^ key ^ 0xffffe3a6) & 0xFFFF;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xFF) {
      case 0:
          shift = 123;
          break;
      case 1:
          shift = 45;
          break;
      case 2:
          shift = 23;
          break;
      case 3:
          shift = 248;
          break;
      case 4:
          shift = 20;
          break;
      case 5:
          shift = 78;
          break;
      case 6:
          shift = 203;
          break;
      case 7:
          shift = 165;
          break;
      case 8:
          shift = 17;
          break;
      case 9:
          shift = 79;
          break;
      case 10:
          shift = 219;
          break;
      case 11:
          shift = 224;
          break;
      case 12:
          shift = 243;
          break;
      case 13:
          shift = 187;
          break;
      case 14:
          shift = 240;
          break;
      case 15:
          shift = 97;
          break;
      case 16:
          shift = 11;
          break;
      case 17:
          shift = 64;
          break;
      case 18:
          shift = 239;
          break;
      case 19:
          shift = 155;
          break;
      case 20:
          shift = 59;
          break;
      case 21:
          shift = 74;
          break;
      case 22:
          shift = 90;
          break;
      case 23:
          shift = 120;
          break;
      case 24:
          shift = 110;
          break;
      case 25:
          shift = 116;
          break;
      case 26:
          shift = 161;
          break;
      case 27:
          shift = 197;
          break;
      case 28:
          shift = 174;
          break;
      case 29:
          shift = 134;
          break;
      case 30:
          shift = 137;
          break;
      case 31:
          shift = 109;
          break;
      case 32:
          shift = 9;
          break;
      case 33:
          shift = 204;
          break;
      case 34:
          shift = 226;
          break;
      case 35:
          shift = 150;
          break;
      case 36:
          shift = 94;
          break;
      case 37:
          shift = 16;
          break;
      case 38:
          shift = 39;
          break;
      case 39:
          shift = 51;
          break;
      case 40:
          shift = 181;
          break;
      case 41:
          shift = 37;
          break;
      case 42:
          shift = 205;
          break;
      case 43:
          shift = 93;
          break;
      case 44:
          shift = 179;
          break;
      case 45:
          shift = 140;
          break;
      case 46:
          shift = 232;
          break;
      case 47:
          shift = 189;
          break;
      case 48:
          shift = 254;
          break;
      case 49:
          shift = 158;
          break;
      case 50:
          shift = 6;
          break;
      case 51:
          shift = 255;
          break;
      case 52:
          shift = 225;
          break;
      case 53:
          shift = 27;
          break;
      case 54:
          shift = 195;
          break;
      case 55:
          shift = 210;
          break;
      case 56:
          shift = 196;
          break;
      case 57:
          shift = 234;
          break;
      case 58:
          shift = 252;
          break;
      case 59:
          shift = 33;
          break;
      case 60:
          shift = 53;
          break;
      case 61:
          shift = 227;
          break;
      case 62:
          shift = 246;
          break;
      case 63:
          shift = 86;
          break;
      case 64:
          shift = 72;
          break;
      case 65:
          shift = 103;
          break;
      case 66:
          shift = 41;
          break;
      case 67:
          shift = 80;
          break;
      case 68:
          shift = 182;
          break;
      case 69:
          shift = 199;
          break;
      case 70:
          shift = 170;
          break;
      case 71:
          shift = 138;
          break;
      case 72:
          shift = 77;
          break;
      case 73:
          shift = 30;
          break;
      case 74:
          shift = 221;
          break;
      case 75:
          shift = 84;
          break;
      case 76:
          shift = 202;
          break;
      case 77:
          shift = 81;
          break;
      case 78:
          shift = 108;
          break;
      case 79:
          shift = 235;
          break;
      case 80:
          shift = 70;
          break;
      case 81:
          shift = 62;
          break;
      case 82:
          shift = 95;
          break;
      case 83:
          shift = 21;
          break;
      case 84:
          shift = 106;
          break;
      case 85:
          shift = 55;
          break;
      case 86:
          shift = 186;
          break;
      case 87:
          shift = 152;
          break;
      case 88:
          shift = 75;
          break;
      case 89:
          shift = 144;
          break;
      case 90:
          shift = 185;
          break;
      case 91:
          shift = 223;
          break;
      case 92:
          shift = 107;
          break;
      case 93:
          shift = 119;
          break;
      case 94:
          shift = 183;
          break;
      case 95:
          shift = 147;
          break;
      case 96:
          shift = 131;
          break;
      case 97:
          shift = 105;
          break;
      case 98:
          shift = 12;
          break;
      case 99:
          shift = 31;
          break;
      case 100:
          shift = 50;
          break;
      case 101:
          shift = 3;
          break;
      case 102:
          shift = 68;
          break;
      case 103:
          shift = 163;
          break;
      case 104:
          shift = 180;
          break;
      case 105:
          shift = 43;
          break;
      case 106:
          shift = 172;
          break;
      case 107:
          shift = 251;
          break;
      case 108:
          shift = 87;
          break;
      case 109:
          shift = 8;
          break;
      case 110:
          shift = 29;
          break;
      case 111:
          shift = 122;
          break;
      case 112:
          shift = 162;
          break;
      case 113:
          shift = 220;
          break;
      case 114:
          shift = 171;
          break;
      case 115:
          shift = 208;
          break;
      case 116:
          shift = 157;
          break;
      case 117:
          shift = 60;
          break;
      case 118:
          shift = 57;
          break;
      case 119:
          shift = 192;
          break;
      case 120:
          shift = 142;
          break;
      case 121:
          shift = 104;
          break;
      case 122:
          shift = 101;
          break;
      case 123:
          shift = 154;
          break;
      case 124:
          shift = 237;
          break;
      case 125:
          shift = 5;
          break;
      case 126:
          shift = 143;
          break;
      case 127:
          shift = 49;
          break;
      case 128:
          shift = 217;
          break;
      case 129:
          shift = 65;
          break;
      case 130:
          shift = 42;
          break;
      case 131:
          shift = 206;
          break;
      case 132:
          shift = 61;
          break;
      case 133:
          shift = 229;
          break;
      case 134:
          shift = 91;
          break;
      case 135:
          shift = 169;
          break;
      case 136:
          shift = 76;
          break;
      case 137:
          shift = 236;
          break;
      case 138:
          shift = 67;
          break;
      case 139:
          shift = 214;
          break;
      case 140:
          shift = 230;
          break;
      case 141:
          shift = 58;
          break;
      case 142:
          shift = 135;
          break;
      case 143:
          shift = 139;
          break;
      case 144:
          shift = 178;
          break;
      case 145:
          shift = 247;
          break;
      case 146:
          shift = 133;
          break;
      case 147:
          shift = 124;
          break;
      case 148:
          shift = 111;
          break;
      case 149:
          shift = 244;
          break;
      case 150:
          shift = 156;
          break;
      case 151:
          shift = 82;
          break;
      case 152:
          shift = 25;
          break;
      case 153:
          shift = 56;
          break;
      case 154:
          shift = 233;
          break;
      case 155:
          shift = 24;
          break;
      case 156:
          shift = 126;
          break;
      case 157:
          shift = 1;
          break;
      case 158:
          shift = 184;
          break;
      case 159:
          shift = 89;
          break;
      case 160:
          shift = 100;
          break;
      case 161:
          shift = 19;
          break;
      case 162:
          shift = 218;
          break;
      case 163:
          shift = 2;
          break;
      case 164:
          shift = 69;
          break;
      case 165:
          shift = 36;
          break;
      case 166:
          shift = 153;
          break;
      case 167:
          shift = 213;
          break;
      case 168:
          shift = 253;
          break;
      case 169:
          shift = 193;
          break;
      case 170:
          shift = 160;
          break;
      case 171:
          shift = 249;
          break;
      case 172:
          shift = 166;
          break;
      case 173:
          shift = 136;
          break;
      case 174:
          shift = 228;
          break;
      case 175:
          shift = 18;
          break;
      case 176:
          shift = 26;
          break;
      case 177:
          shift = 168;
          break;
      case 178:
          shift = 190;
          break;
      case 179:
          shift = 148;
          break;
      case 180:
          shift = 188;
          break;
      case 181:
          shift = 83;
          break;
      case 182:
          shift = 35;
          break;
      case 183:
          shift = 32;
          break;
      case 184:
          shift = 216;
          break;
      case 185:
          shift = 121;
          break;
      case 186:
          shift = 13;
          break;
      case 187:
          shift = 71;
          break;
      case 188:
          shift = 167;
          break;
      case 189:
          shift = 177;
          break;
      case 190:
          shift = 92;
          break;
      case 191:
          shift = 102;
          break;
      case 192:
          shift = 173;
          break;
      case 193:
          shift = 15;
          break;
      case 194:
          shift = 175;
          break;
      case 195:
          shift = 66;
          break;
      case 196:
          shift = 129;
          break;
      case 197:
          shift = 0;
          break;
      case 198:
          shift = 46;
          break;
      case 199:
          shift = 98;
          break;
      case 200:
          shift = 231;
          break;
      case 201:
          shift = 99;
          break;
      case 202:
          shift = 38;
          break;
      case 203:
          shift = 245;
          break;
      case 204:
          shift = 194;
          break;
      case 205:
          shift = 241;
          break;
      case 206:
          shift = 115;
          break;
      case 207:
          shift = 85;
          break;
      case 208:
          shift = 96;
          break;
      case 209:
          shift = 28;
          break;
      case 210:
          shift = 114;
          break;
      case 211:
          shift = 52;
          break;
      case 212:
          shift = 117;
          break;
      case 213:
          shift = 191;
          break;
      case 214:
          shift = 215;
          break;
      case 215:
          shift = 250;
          break;
      case 216:
          shift = 44;
          break;
      case 217:
          shift = 201;
          break;
      case 218:
          shift = 118;
          break;
      case 219:
          shift = 128;
          break;
      case 220:
          shift = 47;
          break;
      case 221:
          shift = 132;
          break;
      case 222:
          shift = 200;
          break;
      case 223:
          shift = 127;
          break;
      case 224:
          shift = 63;
          break;
      case 225:
          shift = 130;
          break;
      case 226:
          shift = 146;
          break;
      case 227:
          shift = 141;
          break;
      case 228:
          shift = 88;
          break;
      case 229:
          shift = 7;
          break;
      case 230:
          shift = 176;
          break;
      case 231:
          shift = 145;
          break;
      case 232:
          shift = 112;
          break;
      case 233:
          shift = 238;
          break;
      case 234:
          shift = 211;
          break;
      case 235:
          shift = 222;
          break;
      case 236:
          shift = 34;
          break;
      case 237:
          shift = 198;
          break;
      case 238:
          shift = 73;
          break;
      case 239:
          shift = 113;
          break;
      case 240:
          shift = 125;
          break;
      case 241:
          shift = 242;
          break;
      case 242:
          shift = 48;
          break;
      case 243:
          shift = 40;
          break;
      case 244:
          shift = 54;
          break;
      case 245:
          shift = 22;
          break;
      case 246:
          shift = 14;
          break;
      case 247:
          shift = 4;
          break;
      case 248:
          shift = 212;
          break;
      case 249:
          shift = 151;
          break;
      case 250:
          shift = 10;
          break;
      case 251:
          shift = 149;
          break;
      case 252:
          shift = 209;
          break;
      case 253:
          shift = 164;
          break;
      case 254:
          shift = 159;
          break;
      default:
          shift = 207;
          break;
      }
      int mixed = slot ^ key;
      int tail = (mixed & 0x00FF) - shift;
      if (tail < 0) {
        tail += 256;
      }
      int head = ((mixed & 0xFFFF) >>> 8) - shift;
      if (head < 0) {
        head += 256;
      }
      // Even and odd positions each run their own rolling key
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ tail);
          tail = ((tail >>> 3 | tail << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (chars[i] ^ head);
          head = ((head >>> 3 | head << 5) ^ chars[i]) & 0xFF;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
