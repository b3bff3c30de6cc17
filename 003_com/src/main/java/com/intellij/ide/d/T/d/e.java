package com.intellij.ide.d.T.d;

import com.intellij.ide.DataManager;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class e extends H implements A {
   private static final Logger a;
   private static final String[] b;
   private static final String[] c;

   // Fills the encoded string table and creates the empty cache for decoded entries.
   static {
      String[] decoded = new String[12];
      int count = 0;
      String encoded = "";
      int encodedLength = ""
            .length();
      char partLength = '\u001a';
      int offset = -1;
      outer: while (true) {
         int seed = 21;
         offset++;
         String part = encoded.substring(offset, offset + partLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = part.toCharArray();
            int charCount = chars.length;
            int position = 0;
            int limit = charCount;
            char[] buffer = chars;
            int currentSeed = seed;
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
                  int seedCopy = currentSeed;
                  limit = limitCopy;
                  if (limitCopy <= position) {
                     String value = new String(buffer).intern();
                     int limitValue = limit;
                     switch (currentStage) {
                        case 0:
                           decoded[count++] = value;
                           if ((offset += partLength) < encodedLength) {
                              partLength = encoded.charAt(offset);
                              break;
                           }
                           b = decoded;
                           c = new String[12];
                           a = Logger.getInstance(e.class);
                           break outer;
                        default:
                           decoded[count++] = value;
                           if ((offset += partLength) < encodedLength) {
                              partLength = encoded.charAt(offset);
                              continue outer;
                           }
                           encoded = "";
                           encodedLength = ""
                                 .length();
                           partLength = '\u0015';
                           offset = -1;
                           break;
                     }
                     seed = 103;
                     offset++;
                     part = encoded.substring(offset, offset + partLength);
                     stage = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int seedValue = currentSeed;
               char[] target = buffer;
               int index = position;
               while (true) {
                  char[] targetCopy = target;
                  int indexCopy = index;
                  int seedValueCopy = seedValue;
                  char original = target[index];
                  int mask;
                  switch (position % 7) {
                     case 0:
                        mask = 34;
                        break;
                     case 1:
                        mask = 102;
                        break;
                     case 2:
                        mask = 18;
                        break;
                     case 3:
                        mask = 14;
                        break;
                     case 4:
                        mask = 2;
                        break;
                     case 5:
                        mask = 8;
                        break;
                     default:
                        mask = 29;
                        break;
                  }
                  targetCopy[indexCopy] = (char) (original ^ (seedValueCopy ^ mask));
                  position++;
                  if (currentSeed != 0) {
                     pending = 1;
                     break;
                  }
                  seedValue = currentSeed;
                  target = buffer;
                  index = currentSeed;
               }
            }
         }
      }
   }

   e(@NotNull com.intellij.ide.d.Z storage, @NotNull long key, @NotNull com.intellij.ide.d.T.z state) {
      super((short) ((key ^ 0x64b133581498L) >>> 48), (short) ((key ^ 0x64b133581498L) << 16 >>> 48),
            (int) ((key ^ 0x64b133581498L) << 32 >>> 32), prepareBase(storage, key, state));
      long runnableKey = key ^ 0x27965fa6144eL;
      long messageKey = key ^ 0x3da57f38bac7L;
      long propertyKey = key ^ 0x5beea467c66dL;
      long bindingKey = key ^ 0x6684047c0159L;
      try {
         Object[] runnableArguments = com.jetbrains.codeWithMe.model.p.a(a(1688705880 + 1211, 1688705880 + 25215, (int) key), runnableKey);
         Method runnableMethod = com.jetbrains.codeWithMe.model.p.d(-1371393967246036763L, key);
         Runnable onToggleConsoleVisibility;
         try {
            onToggleConsoleVisibility = (Runnable) runnableMethod.invoke(null, runnableArguments);
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
         a auxiliary;
         try {
            if (onToggleConsoleVisibility != null) {
               Object[] labelArguments = com.jetbrains.codeWithMe.model.p.a(messageKey,
                     a(1688705880 + 1210, 1688705880 + 13574, (int) key), new Object[0]);
               Method labelMethod = com.jetbrains.codeWithMe.model.p.d(-1262070612448700838L, key);
               String label;
               try {
                  label = (String) labelMethod.invoke(null, labelArguments);
               } catch (InvocationTargetException exception) {
                  throw exception.getTargetException();
               }
               auxiliary = new a(label, input -> {
                  try {
                     long callbackKey = 105530012135327L;
                     Object[] callbackArguments = com.jetbrains.codeWithMe.model.p.a(callbackKey ^ 0x340d600053afL);
                     Method callbackMethod = com.jetbrains.codeWithMe.model.p.d(-1410138452794560762L, callbackKey);
                     try {
                        callbackMethod.invoke(null, callbackArguments);
                     } catch (InvocationTargetException callbackFailure) {
                        throw callbackFailure.getTargetException();
                     }
                     onToggleConsoleVisibility.run();
                  } catch (Throwable callbackThrown) {
                     throw rethrow$(callbackThrown);
                  }
               });
            } else {
               auxiliary = null;
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         a selected = auxiliary;
         a[] handles;
         chosen: {
            try {
               if (selected != null) {
                  handles = new a[]{selected};
                  break chosen;
               }
            } catch (IllegalArgumentException exception) {
               throw a(exception);
            }
            handles = new a[0];
         }
         a[] handleArray = handles;
         Object[] textArguments = com.jetbrains.codeWithMe.model.p.a(messageKey, a(1688705880 + 1209, -1688705880 - 7127, (int) key),
               new Object[0]);
         Method textMethod = com.jetbrains.codeWithMe.model.p.d(-1262070612448700838L, key);
         String text;
         try {
            text = (String) textMethod.invoke(null, textArguments);
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
         Ww item = new Ww(text, false, handleArray);
         Object[] itemArguments = com.jetbrains.codeWithMe.model.p.a(com.jetbrains.codeWithMe.model.p.c(-1339586337570376202L,
               key).get(null), propertyKey, item);
         Method itemMethod = com.jetbrains.codeWithMe.model.p.d(-1357613800282165417L, key);
         try {
            itemMethod.invoke(this, itemArguments);
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
         Object[] storageArguments = com.jetbrains.codeWithMe.model.p.a(com.jetbrains.codeWithMe.model.p.c(-1341405252038008821L,
               key).get(null), propertyKey, storage);
         Method storageMethod = com.jetbrains.codeWithMe.model.p.d(-1357613800282165417L, key);
         try {
            storageMethod.invoke(this, storageArguments);
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
         Object registry = com.jetbrains.codeWithMe.model.p.c(-1332587960996236903L, key).get(null);
         Object bindings = com.jetbrains.codeWithMe.model.p.c(-1341405252038008821L, key).get(null);
         Object[] stateArguments = com.jetbrains.codeWithMe.model.p.a(state);
         Method stateMethod = com.jetbrains.codeWithMe.model.p.d(-1326163391228946251L, key);
         try {
            stateMethod.invoke(null, stateArguments);
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
         Object[] bindingArguments = com.jetbrains.codeWithMe.model.p.a(bindingKey, registry, bindings,
               (Function<com.intellij.ide.d.Z, String>) given -> state.W(given));
         Method bindingMethod = com.jetbrains.codeWithMe.model.p.d(-1329822226575931847L, key);
         try {
            bindingMethod.invoke(this, bindingArguments);
            return;
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Runs the argument checks that precede the super call and fetches the base object passed to it.
   private static com.intellij.ide.d.T.Wa prepareBase(com.intellij.ide.d.Z storage, long key, com.intellij.ide.d.T.z state) {
      if (storage == null) {
         W(0);
      }
      if (state == null) {
         W(1);
      }
      try {
         return (com.intellij.ide.d.T.Wa) com.jetbrains.codeWithMe.model.p.c(-1328487267305047923L, key).get(null);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Nullable
   private static Boolean W(short keyHigh, short keyMiddle, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
         long derivedKey = key ^ 0x4dad75138ecL;
         int derivedHigh = (int) (derivedKey >>> 48);
         int derivedMiddle = (int) (derivedKey << 16 >>> 48);
         int derivedLow = (int) (derivedKey << 32 >>> 32);
         int glitchprotect = B.d();
         DialogWrapper focusedDialog = DialogWrapper.findInstanceFromFocus();
         int flag = glitchprotect;
         DialogWrapper candidate;
         found: {
            IllegalArgumentException failure;
            try {
               candidate = focusedDialog;
               if (flag != 0) {
                  break found;
               }
               if (!(candidate instanceof com.intellij.ide.d.T.WL)) {
                  return null;
               }
            } catch (IllegalArgumentException exception) {
               try {
                  throw a(exception);
               } catch (IllegalArgumentException rethrown) {
                  failure = rethrown;
                  throw a(failure);
               }
            }
            try {
               candidate = focusedDialog;
               break found;
            } catch (IllegalArgumentException exception) {
               failure = exception;
            }
            throw a(failure);
         }
         com.intellij.ide.d.T.WL consentDialog = (com.intellij.ide.d.T.WL) candidate;
         Object[] arguments = com.jetbrains.codeWithMe.model.p.a((short) derivedHigh, (short) derivedMiddle, derivedLow);
         Method method = com.jetbrains.codeWithMe.model.p.d(2217943658935347778L, key);
         boolean dialogResult;
         try {
            dialogResult = (Boolean) method.invoke(consentDialog, arguments);
         } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
         }
         return dialogResult;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   private static void W_3(long key) {
      try {
         long derivedKey = key ^ 0x2a83c7bba118L;
         int derivedHigh = (int) (derivedKey >>> 48);
         int derivedMiddle = (int) (derivedKey << 16 >>> 48);
         int derivedLow = (int) (derivedKey << 32 >>> 32);
         int glitchprotect = B.W();
         try {
            Boolean expected = Boolean.FALSE;
            Object[] arguments = com.jetbrains.codeWithMe.model.p.a((short) derivedHigh, (short) derivedMiddle, derivedLow);
            Method method = com.jetbrains.codeWithMe.model.p.d(-4629567229412795338L, key);
            Boolean result;
            try {
               result = (Boolean) method.invoke(null, arguments);
            } catch (InvocationTargetException exception) {
               throw exception.getTargetException();
            }
            if (expected.equals(result)) {
               return;
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         DialogWrapper focusedDialog = DialogWrapper.findInstanceFromFocus();
         DialogWrapper target;
         int exitCode;
         try {
            target = focusedDialog;
            exitCode = glitchprotect;
            if (key > 0L) {
               if (exitCode != 0) {
                  if (target == null) {
                     return;
                  }
                  target = focusedDialog;
               }
               exitCode = 0;
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         target.close(exitCode, true);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Nullable
   private static Runnable d(@NotNull String classKlass, long key) {
      try {
         long derivedKey = key ^ 0x15b82dc357f8L;
         int glitchprotect = B.d();
         String actionId;
         Exception failure;
         checked: {
            nullChecked: {
               Exception nestedFailure;
               try {
                  actionId = classKlass;
                  if (glitchprotect != 0) {
                     break checked;
                  }
                  try {
                     if (actionId == null) {
                        Object[] arguments = com.jetbrains.codeWithMe.model.p.a(2);
                        Method method = com.jetbrains.codeWithMe.model.p.d(-529722037873624612L, key);
                        try {
                           method.invoke(null, arguments);
                        } catch (InvocationTargetException invocationFailure) {
                           throw invocationFailure.getTargetException();
                        }
                     }
                     break nullChecked;
                  } catch (Exception exception) {
                     nestedFailure = exception;
                  }
               } catch (Exception exception) {
                  try {
                     throw a(exception);
                  } catch (Exception rethrown) {
                     nestedFailure = rethrown;
                  }
               }
               throw a(nestedFailure);
            }
            try {
               actionId = classKlass;
            } catch (Exception exception) {
               failure = exception;
               ((Logger) com.jetbrains.codeWithMe.model.p.c(-529372821012068157L, key).get(null)).error(failure);
               return null;
            }
         }
         try {
            Object[] arguments = com.jetbrains.codeWithMe.model.p.a(derivedKey, actionId);
            Method method = com.jetbrains.codeWithMe.model.p.d(-529561144532633489L, key);
            try {
               return (Runnable) method.invoke(null, arguments);
            } catch (InvocationTargetException invocationFailure) {
               throw invocationFailure.getTargetException();
            }
         } catch (Exception exception) {
            failure = exception;
         }
         ((Logger) com.jetbrains.codeWithMe.model.p.c(-529372821012068157L, key).get(null)).error(failure);
         return null;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Nullable
   private static Runnable W(@NotNull long managedObject, @NotNull String plugin) {
      try {
         long derivedKey = managedObject ^ 0x2beb2f9bb186L;
         int derivedHigh = (int) (derivedKey >>> 48);
         int derivedMiddle = (int) (derivedKey << 16 >>> 48);
         int derivedLow = (int) (derivedKey << 32 >>> 32);
         long contextKey = managedObject ^ 0x2092d47fa214L;
         int glitchprotect = B.W();
         try {
            if (plugin == null) {
               Object[] arguments = com.jetbrains.codeWithMe.model.p.a(3);
               Method method = com.jetbrains.codeWithMe.model.p.d(-5810178823175803356L, managedObject);
               try {
                  method.invoke(null, arguments);
               } catch (InvocationTargetException exception) {
                  throw exception.getTargetException();
               }
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         try {
            if (managedObject >= 0L && ApplicationManager.getApplication() == null) {
               return null;
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         boolean skip;
         decided: {
            client: {
               IllegalArgumentException failure;
               try {
                  skip = PlatformUtils.isJetBrainsClient();
                  if (managedObject <= 0L || glitchprotect == 0) {
                     break decided;
                  }
                  if (!skip) {
                     break client;
                  }
               } catch (IllegalArgumentException exception) {
                  try {
                     throw a(exception);
                  } catch (IllegalArgumentException rethrown) {
                     failure = rethrown;
                     throw a(failure);
                  }
               }
               try {
                  return null;
               } catch (IllegalArgumentException exception) {
                  failure = exception;
               }
               throw a(failure);
            }
            Boolean expected = Boolean.FALSE;
            Object[] arguments = com.jetbrains.codeWithMe.model.p.a((short) derivedHigh, (short) derivedMiddle, derivedLow);
            Method method = com.jetbrains.codeWithMe.model.p.d(-5810074206629557080L, managedObject);
            Boolean result;
            try {
               result = (Boolean) method.invoke(null, arguments);
            } catch (InvocationTargetException exception) {
               throw exception.getTargetException();
            }
            skip = expected.equals(result);
         }
         try {
            if (skip) {
               return null;
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         AnAction firstEvent = ActionManager.getInstance().getAction(plugin);
         Object contextValue;
         InvocationTargetException invocationFailure;
         lookup: {
            try {
               contextValue = firstEvent;
               if (managedObject < 0L) {
                  break lookup;
               }
               if (contextValue == null) {
                  return null;
               }
            } catch (IllegalArgumentException exception) {
               throw a(exception);
            }
            Object[] contextArguments = com.jetbrains.codeWithMe.model.p.a(contextKey);
            Method contextMethod = com.jetbrains.codeWithMe.model.p.d(-5809987838386654822L, managedObject);
            try {
               contextValue = contextMethod.invoke(null, contextArguments);
            } catch (InvocationTargetException exception) {
               invocationFailure = exception;
               throw invocationFailure.getTargetException();
            }
         }
         DataContext ctx;
         try {
            if (false) {
               throw (InvocationTargetException) null;
            }
            ctx = (DataContext) contextValue;
         } catch (InvocationTargetException exception) {
            invocationFailure = exception;
            throw invocationFailure.getTargetException();
         }
         try {
            if (ctx == null) {
               return null;
            }
         } catch (IllegalArgumentException exception) {
            throw a(exception);
         }
         AnActionEvent event = AnActionEvent.createEvent(firstEvent, ctx, null,
               a(381806910 + (char) -1432, 381806910 + (char) -20935, (int) managedObject), ActionUiKind.NONE, null);
         AnAction preparedAction;
         AnActionEvent preparedEvent;
         prepared: {
            visible: {
               IllegalArgumentException failure;
               try {
                  if (managedObject >= 0L) {
                     preparedAction = firstEvent;
                     preparedEvent = event;
                     if (glitchprotect == 0) {
                        break prepared;
                     }
                     ActionUtil.updateAction(preparedAction, preparedEvent);
                  }
                  if (event.getPresentation().isEnabledAndVisible()) {
                     break visible;
                  }
               } catch (IllegalArgumentException exception) {
                  try {
                     throw a(exception);
                  } catch (IllegalArgumentException rethrown) {
                     failure = rethrown;
                     throw a(failure);
                  }
               }
               try {
                  return null;
               } catch (IllegalArgumentException exception) {
                  failure = exception;
               }
               throw a(failure);
            }
            preparedAction = firstEvent;
            preparedEvent = event;
         }
         final AnAction finalAction = preparedAction;
         final AnActionEvent finalEvent = preparedEvent;
         return () -> ActionUtil.performAction(finalAction, finalEvent);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Nullable
   private static DataContext W_4(long key) {
      try {
         int glitchprotect = B.d();
         Project project = null;
         Window window = WindowManager.getInstance().getMostRecentFocusedWindow();
         int flag = glitchprotect;
         focused: {
            Object found;
            resolved: {
               IllegalArgumentException failure;
               try {
                  found = window;
                  if (flag != 0) {
                     break resolved;
                  }
                  if (found == null) {
                     break focused;
                  }
               } catch (IllegalArgumentException exception) {
                  try {
                     throw a(exception);
                  } catch (IllegalArgumentException rethrown) {
                     failure = rethrown;
                     throw a(failure);
                  }
               }
               try {
                  found = CommonDataKeys.PROJECT.getData(DataManager.getInstance()
                        .getDataContext(window));
                  break resolved;
               } catch (IllegalArgumentException exception) {
                  failure = exception;
               }
               throw a(failure);
            }
            Project focusedProject = (Project) found;
            try {
               Project candidate = focusedProject;
               if (flag != 0) {
                  project = candidate;
               } else if (candidate != null) {
                  candidate = focusedProject;
                  project = candidate;
               }
            } catch (IllegalArgumentException exception) {
               throw a(exception);
            }
         }
         IllegalArgumentException failure;
         IllegalArgumentException secondFailure;
         failed: {
            Project target;
            int flagValue;
            checkDisposed: {
               chosen: {
                  present: {
                     try {
                        target = project;
                        flagValue = flag;
                        if (key <= 0L) {
                           break checkDisposed;
                        }
                        if (flagValue != 0) {
                           break chosen;
                        }
                        if (target != null) {
                           break present;
                        }
                     } catch (IllegalArgumentException exception) {
                        throw a(exception);
                     }
                     Project[] openProjects = ProjectManager.getInstance().getOpenProjects();
                     Project[] projects;
                     int projectIndex;
                     pick: {
                        first: {
                           nonEmpty: {
                              IllegalArgumentException emptyFailure;
                              try {
                                 projects = openProjects;
                                 projectIndex = flag;
                                 if (key < 0L) {
                                    break pick;
                                 }
                                 if (projectIndex != 0) {
                                    break first;
                                 }
                                 if (projects.length != 0) {
                                    break nonEmpty;
                                 }
                              } catch (IllegalArgumentException exception) {
                                 try {
                                    throw a(exception);
                                 } catch (IllegalArgumentException rethrown) {
                                    emptyFailure = rethrown;
                                    throw a(emptyFailure);
                                 }
                              }
                              try {
                                 return null;
                              } catch (IllegalArgumentException exception) {
                                 emptyFailure = exception;
                              }
                              throw a(emptyFailure);
                           }
                           projects = openProjects;
                        }
                        projectIndex = 0;
                     }
                     project = projects[projectIndex];
                  }
                  target = project;
               }
               try {
                  flagValue = flag;
               } catch (IllegalArgumentException exception) {
                  failure = exception;
                  break failed;
               }
            }
            checked: {
               alive: {
                  try {
                     if (flagValue != 0) {
                        break checked;
                     }
                     if (!target.isDisposed()) {
                        break alive;
                     }
                  } catch (IllegalArgumentException exception) {
                     failure = exception;
                     break failed;
                  }
                  try {
                     return null;
                  } catch (IllegalArgumentException exception) {
                     secondFailure = exception;
                     throw a(secondFailure);
                  }
               }
               target = project;
            }
            return SimpleDataContext.getProjectContext(target);
         }
         try {
            throw a(failure);
         } catch (IllegalArgumentException exception) {
            secondFailure = exception;
         }
         throw a(secondFailure);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Throws the formatted exception for a null argument; the code selects which argument is reported.
   private static void W(int error) {
      try {
         long key = 103905235116727L;
         int glitchprotect = B.W();
         String format;
         Object[] arguments;
         firstDone: {
            IllegalArgumentException failure;
            thirdCase: {
               IllegalArgumentException nestedFailure;
               rethrowFirst: {
                  secondCase: {
                     IllegalArgumentException defaultFailure;
                     defaultFailed: {
                        try {
                           format = a(1386327390 - 16294, 1386327390 - 20159, (int) key);
                           arguments = new Object[3];
                           if (glitchprotect == 0) {
                              break firstDone;
                           }
                           switch (error) {
                              case 1:
                                 break secondCase;
                              case 2:
                              case 3:
                                 break thirdCase;
                              default:
                                 break;
                           }
                        } catch (IllegalArgumentException exception) {
                           try {
                              throw a(exception);
                           } catch (IllegalArgumentException rethrown) {
                              defaultFailure = rethrown;
                              break defaultFailed;
                           }
                        }
                        try {
                           try {
                              arguments[0] = a(1386327390 - 16293, 1386327390 - 23268, (int) key);
                              if (glitchprotect == 0) {
                                 break secondCase;
                              }
                              break firstDone;
                           } catch (IllegalArgumentException exception) {
                              defaultFailure = exception;
                           }
                        } catch (IllegalArgumentException exception) {
                           nestedFailure = exception;
                           break rethrowFirst;
                        }
                     }
                     try {
                        throw a(defaultFailure);
                     } catch (IllegalArgumentException exception) {
                        nestedFailure = exception;
                        break rethrowFirst;
                     }
                  }
                  try {
                     try {
                        arguments[0] = a(1386327390 - 16292, -1386327390 - -24101, (int) key);
                        if (glitchprotect == 0) {
                           break thirdCase;
                        }
                        break firstDone;
                     } catch (IllegalArgumentException exception) {
                        nestedFailure = exception;
                     }
                  } catch (IllegalArgumentException exception) {
                     failure = exception;
                     throw a(failure);
                  }
               }
               try {
                  throw a(nestedFailure);
               } catch (IllegalArgumentException exception) {
                  failure = exception;
                  throw a(failure);
               }
            }
            try {
               arguments[0] = a(1386327390 - 16291, 1386327390 - (char) -29879, (int) key);
               break firstDone;
            } catch (IllegalArgumentException exception) {
               failure = exception;
            }
            throw a(failure);
         }
         secondDone: {
            IllegalArgumentException failure;
            lastCase: {
               IllegalArgumentException nestedFailure;
               rethrowSecond: {
                  middleCase: {
                     IllegalArgumentException defaultFailure;
                     defaultFailed: {
                        try {
                           arguments[1] = a(1386327390 - 16298, -1386327390 - -23053, (int) key);
                           if (glitchprotect == 0) {
                              break secondDone;
                           }
                           switch (error) {
                              case 2:
                                 break middleCase;
                              case 3:
                                 break lastCase;
                              default:
                                 break;
                           }
                        } catch (IllegalArgumentException exception) {
                           try {
                              throw a(exception);
                           } catch (IllegalArgumentException rethrown) {
                              defaultFailure = rethrown;
                              break defaultFailed;
                           }
                        }
                        try {
                           try {
                              arguments[2] = a(1386327390 - 16297, 1386327390 - 12787, (int) key);
                              if (glitchprotect == 0) {
                                 break middleCase;
                              }
                              break secondDone;
                           } catch (IllegalArgumentException exception) {
                              defaultFailure = exception;
                           }
                        } catch (IllegalArgumentException exception) {
                           nestedFailure = exception;
                           break rethrowSecond;
                        }
                     }
                     try {
                        throw a(defaultFailure);
                     } catch (IllegalArgumentException exception) {
                        nestedFailure = exception;
                        break rethrowSecond;
                     }
                  }
                  try {
                     try {
                        arguments[2] = a(1386327390 - 16296, 1386327390 - 24341, (int) key);
                        if (glitchprotect == 0) {
                           break lastCase;
                        }
                        break secondDone;
                     } catch (IllegalArgumentException exception) {
                        nestedFailure = exception;
                     }
                  } catch (IllegalArgumentException exception) {
                     failure = exception;
                     throw a(failure);
                  }
               }
               try {
                  throw a(nestedFailure);
               } catch (IllegalArgumentException exception) {
                  failure = exception;
                  throw a(failure);
               }
            }
            try {
               arguments[2] = a(1386327390 - 16295, 1386327390 - 29538, (int) key);
               break secondDone;
            } catch (IllegalArgumentException exception) {
               failure = exception;
            }
            throw a(failure);
         }
         String message = String.format(format, arguments);
         throw new IllegalArgumentException(message);
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   private static Exception a(Exception exception) {
      return exception;
   }

   // Decodes an entry of the string table on first use and caches it.
   private static String a(int silence, int alarms, int electronics) {
      int properties = (silence ^ electronics ^ 0x4f0b) & 0xffff;
      if (e.c[properties] == null) {
         char[] guidCopy = b[properties].toCharArray();
         int settings;
         switch (guidCopy[0] & 0xff) {
            case 0:
               settings = 61;
               break;
            case 1:
               settings = 122;
               break;
            case 2:
               settings = 153;
               break;
            case 3:
               settings = 8;
               break;
            case 4:
               settings = 237;
               break;
            case 5:
               settings = 1;
               break;
            case 6:
               settings = 49;
               break;
            case 7:
               settings = 102;
               break;
            case 8:
               settings = 216;
               break;
            case 9:
               settings = 40;
               break;
            case 10:
               settings = 211;
               break;
            case 11:
               settings = 137;
               break;
            case 12:
               settings = 219;
               break;
            case 13:
               settings = 188;
               break;
            case 14:
               settings = 225;
               break;
            case 15:
               settings = 104;
               break;
            case 16:
               settings = 189;
               break;
            case 17:
               settings = 176;
               break;
            case 18:
               settings = 78;
               break;
            case 19:
               settings = 120;
               break;
            case 20:
               settings = 253;
               break;
            case 21:
               settings = 33;
               break;
            case 22:
               settings = 202;
               break;
            case 23:
               settings = 208;
               break;
            case 24:
               settings = 184;
               break;
            case 25:
               settings = 179;
               break;
            case 26:
               settings = 23;
               break;
            case 27:
               settings = 185;
               break;
            case 28:
               settings = 37;
               break;
            case 29:
               settings = 48;
               break;
            case 30:
               settings = 65;
               break;
            case 31:
               settings = 39;
               break;
            case 32:
               settings = 59;
               break;
            case 33:
               settings = 3;
               break;
            case 34:
               settings = 36;
               break;
            case 35:
               settings = 114;
               break;
            case 36:
               settings = 195;
               break;
            case 37:
               settings = 98;
               break;
            case 38:
               settings = 68;
               break;
            case 39:
               settings = 169;
               break;
            case 40:
               settings = 89;
               break;
            case 41:
               settings = 210;
               break;
            case 42:
               settings = 149;
               break;
            case 43:
               settings = 42;
               break;
            case 44:
               settings = 34;
               break;
            case 45:
               settings = 13;
               break;
            case 46:
               settings = 2;
               break;
            case 47:
               settings = 249;
               break;
            case 48:
               settings = 143;
               break;
            case 49:
               settings = 164;
               break;
            case 50:
               settings = 159;
               break;
            case 51:
               settings = 142;
               break;
            case 52:
               settings = 53;
               break;
            case 53:
               settings = 204;
               break;
            case 54:
               settings = 22;
               break;
            case 55:
               settings = 234;
               break;
            case 56:
               settings = 203;
               break;
            case 57:
               settings = 106;
               break;
            case 58:
               settings = 181;
               break;
            case 59:
               settings = 156;
               break;
            case 60:
               settings = 226;
               break;
            case 61:
               settings = 224;
               break;
            case 62:
               settings = 93;
               break;
            case 63:
               settings = 229;
               break;
            case 64:
               settings = 197;
               break;
            case 65:
               settings = 4;
               break;
            case 66:
               settings = 123;
               break;
            case 67:
               settings = 205;
               break;
            case 68:
               settings = 162;
               break;
            case 69:
               settings = 193;
               break;
            case 70:
               settings = 69;
               break;
            case 71:
               settings = 10;
               break;
            case 72:
               settings = 151;
               break;
            case 73:
               settings = 255;
               break;
            case 74:
               settings = 55;
               break;
            case 75:
               settings = 67;
               break;
            case 76:
               settings = 135;
               break;
            case 77:
               settings = 227;
               break;
            case 78:
               settings = 191;
               break;
            case 79:
               settings = 148;
               break;
            case 80:
               settings = 101;
               break;
            case 81:
               settings = 35;
               break;
            case 82:
               settings = 247;
               break;
            case 83:
               settings = 145;
               break;
            case 84:
               settings = 7;
               break;
            case 85:
               settings = 160;
               break;
            case 86:
               settings = 82;
               break;
            case 87:
               settings = 128;
               break;
            case 88:
               settings = 254;
               break;
            case 89:
               settings = 116;
               break;
            case 90:
               settings = 83;
               break;
            case 91:
               settings = 66;
               break;
            case 92:
               settings = 155;
               break;
            case 93:
               settings = 72;
               break;
            case 94:
               settings = 154;
               break;
            case 95:
               settings = 150;
               break;
            case 96:
               settings = 222;
               break;
            case 97:
               settings = 215;
               break;
            case 98:
               settings = 30;
               break;
            case 99:
               settings = 77;
               break;
            case 100:
               settings = 206;
               break;
            case 101:
               settings = 24;
               break;
            case 102:
               settings = 220;
               break;
            case 103:
               settings = 147;
               break;
            case 104:
               settings = 94;
               break;
            case 105:
               settings = 110;
               break;
            case 106:
               settings = 131;
               break;
            case 107:
               settings = 231;
               break;
            case 108:
               settings = 190;
               break;
            case 109:
               settings = 73;
               break;
            case 110:
               settings = 97;
               break;
            case 111:
               settings = 174;
               break;
            case 112:
               settings = 25;
               break;
            case 113:
               settings = 45;
               break;
            case 114:
               settings = 242;
               break;
            case 115:
               settings = 172;
               break;
            case 116:
               settings = 171;
               break;
            case 117:
               settings = 86;
               break;
            case 118:
               settings = 58;
               break;
            case 119:
               settings = 81;
               break;
            case 120:
               settings = 26;
               break;
            case 121:
               settings = 71;
               break;
            case 122:
               settings = 75;
               break;
            case 123:
               settings = 238;
               break;
            case 124:
               settings = 223;
               break;
            case 125:
               settings = 112;
               break;
            case 126:
               settings = 60;
               break;
            case 127:
               settings = 109;
               break;
            case 128:
               settings = 52;
               break;
            case 129:
               settings = 108;
               break;
            case 130:
               settings = 56;
               break;
            case 131:
               settings = 80;
               break;
            case 132:
               settings = 70;
               break;
            case 133:
               settings = 232;
               break;
            case 134:
               settings = 141;
               break;
            case 135:
               settings = 84;
               break;
            case 136:
               settings = 230;
               break;
            case 137:
               settings = 244;
               break;
            case 138:
               settings = 217;
               break;
            case 139:
               settings = 144;
               break;
            case 140:
               settings = 27;
               break;
            case 141:
               settings = 239;
               break;
            case 142:
               settings = 111;
               break;
            case 143:
               settings = 12;
               break;
            case 144:
               settings = 32;
               break;
            case 145:
               settings = 76;
               break;
            case 146:
               settings = 228;
               break;
            case 147:
               settings = 41;
               break;
            case 148:
               settings = 252;
               break;
            case 149:
               settings = 178;
               break;
            case 150:
               settings = 62;
               break;
            case 151:
               settings = 113;
               break;
            case 152:
               settings = 46;
               break;
            case 153:
               settings = 140;
               break;
            case 154:
               settings = 19;
               break;
            case 155:
               settings = 118;
               break;
            case 156:
               settings = 251;
               break;
            case 157:
               settings = 168;
               break;
            case 158:
               settings = 88;
               break;
            case 159:
               settings = 5;
               break;
            case 160:
               settings = 243;
               break;
            case 161:
               settings = 31;
               break;
            case 162:
               settings = 146;
               break;
            case 163:
               settings = 103;
               break;
            case 164:
               settings = 54;
               break;
            case 165:
               settings = 134;
               break;
            case 166:
               settings = 200;
               break;
            case 167:
               settings = 0;
               break;
            case 168:
               settings = 218;
               break;
            case 169:
               settings = 11;
               break;
            case 170:
               settings = 74;
               break;
            case 171:
               settings = 182;
               break;
            case 172:
               settings = 115;
               break;
            case 173:
               settings = 157;
               break;
            case 174:
               settings = 167;
               break;
            case 175:
               settings = 241;
               break;
            case 176:
               settings = 198;
               break;
            case 177:
               settings = 90;
               break;
            case 178:
               settings = 64;
               break;
            case 179:
               settings = 6;
               break;
            case 180:
               settings = 213;
               break;
            case 181:
               settings = 214;
               break;
            case 182:
               settings = 221;
               break;
            case 183:
               settings = 47;
               break;
            case 184:
               settings = 170;
               break;
            case 185:
               settings = 194;
               break;
            case 186:
               settings = 133;
               break;
            case 187:
               settings = 175;
               break;
            case 188:
               settings = 177;
               break;
            case 189:
               settings = 21;
               break;
            case 190:
               settings = 201;
               break;
            case 191:
               settings = 50;
               break;
            case 192:
               settings = 130;
               break;
            case 193:
               settings = 44;
               break;
            case 194:
               settings = 119;
               break;
            case 195:
               settings = 132;
               break;
            case 196:
               settings = 9;
               break;
            case 197:
               settings = 43;
               break;
            case 198:
               settings = 107;
               break;
            case 199:
               settings = 152;
               break;
            case 200:
               settings = 207;
               break;
            case 201:
               settings = 63;
               break;
            case 202:
               settings = 186;
               break;
            case 203:
               settings = 212;
               break;
            case 204:
               settings = 248;
               break;
            case 205:
               settings = 129;
               break;
            case 206:
               settings = 79;
               break;
            case 207:
               settings = 117;
               break;
            case 208:
               settings = 105;
               break;
            case 209:
               settings = 91;
               break;
            case 210:
               settings = 127;
               break;
            case 211:
               settings = 17;
               break;
            case 212:
               settings = 240;
               break;
            case 213:
               settings = 163;
               break;
            case 214:
               settings = 125;
               break;
            case 215:
               settings = 136;
               break;
            case 216:
               settings = 29;
               break;
            case 217:
               settings = 233;
               break;
            case 218:
               settings = 183;
               break;
            case 219:
               settings = 121;
               break;
            case 220:
               settings = 161;
               break;
            case 221:
               settings = 100;
               break;
            case 222:
               settings = 15;
               break;
            case 223:
               settings = 96;
               break;
            case 224:
               settings = 87;
               break;
            case 225:
               settings = 85;
               break;
            case 226:
               settings = 165;
               break;
            case 227:
               settings = 173;
               break;
            case 228:
               settings = 38;
               break;
            case 229:
               settings = 196;
               break;
            case 230:
               settings = 99;
               break;
            case 231:
               settings = 16;
               break;
            case 232:
               settings = 246;
               break;
            case 233:
               settings = 18;
               break;
            case 234:
               settings = 192;
               break;
            case 235:
               settings = 92;
               break;
            case 236:
               settings = 20;
               break;
            case 237:
               settings = 166;
               break;
            case 238:
               settings = 51;
               break;
            case 239:
               settings = 138;
               break;
            case 240:
               settings = 236;
               break;
            case 241:
               settings = 187;
               break;
            case 242:
               settings = 235;
               break;
            case 243:
               settings = 95;
               break;
            case 244:
               settings = 180;
               break;
            case 245:
               settings = 245;
               break;
            case 246:
               settings = 14;
               break;
            case 247:
               settings = 158;
               break;
            case 248:
               settings = 28;
               break;
            case 249:
               settings = 250;
               break;
            case 250:
               settings = 124;
               break;
            case 251:
               settings = 209;
               break;
            case 252:
               settings = 139;
               break;
            case 253:
               settings = 199;
               break;
            case 254:
               settings = 57;
               break;
            default:
               settings = 126;
               break;
         }
         int base = settings;
         int combined;
         int bytes = ((combined = alarms ^ electronics) & 0xff) - base;
         if (bytes < 0) {
            bytes += 256;
         }
         int prime = ((combined & 0xffff) >>> 8) - base;
         if (prime < 0) {
            prime += 256;
         }
         for (int index = 0; index < guidCopy.length; index++) {
            int parity = index % 2;
            int position = index;
            char current = guidCopy[position];
            if (parity == 0) {
               guidCopy[position] = (char) (current ^ bytes);
               bytes = ((bytes >>> 3 | bytes << 5) ^ guidCopy[index]) & 0xff;
            } else {
               guidCopy[position] = (char) (current ^ prime);
               prime = ((prime >>> 3 | prime << 5) ^ guidCopy[index]) & 0xff;
            }
         }
         e.c[properties] = new String(guidCopy).intern();
      }
      return e.c[properties];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
