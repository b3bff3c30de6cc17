package com.intellij.ide.dispatch;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dispatch.FileAnnotation;
import com.intellij.ide.dispatch.FileStorage;
import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.dispatch.notification.LinkTarget;
import com.intellij.ide.notification.RemoteSessionBridge;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.welcome.ConsentModel;
import com.intellij.jba.events.NotificationListener;
import com.jetbrains.codeWithMe.model.MethodLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class ExternalLinksPanel extends AbstractSessionHandler implements ListenerHandler {

	@NotNull
	private final Executor executor;
	@NotNull
	private RemoteSessionBridge linkModel;

	private static final String[] encryptedStrings;
	private static final String[] decryptedCache;

	// Builds the encoded string table; entries are decoded lazily by decodeString.
	static {
		String[] decoded = new String[14];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '%';
		int position = -1;
		outer:
		while (true) {
			int seed = 36;
			position++;
			String chunk = data.substring(position, position + chunkLength);
			int phase = -1;
			while (true) {
				int currentPhase = phase;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int end = charCount;
				int key = seed;
				int pending;
				if (charCount <= 1) {
					pending = 0;
				} else {
					pending = 1;
				}
				for (;;) {
					if (pending != 0) {
						if (end <= index) {
							String value = new String(chars).intern();
							switch (currentPhase) {
							case 0:
								decoded[count++] = value;
								if ((position += chunkLength) < dataLength) {
									chunkLength = data.charAt(position);
									break;
								}
								encryptedStrings = decoded;
								decryptedCache = new String[14];
								break outer;
							default:
								decoded[count++] = value;
								if ((position += chunkLength) < dataLength) {
									chunkLength = data.charAt(position);
									continue outer;
								}
								data = "";
								dataLength = "".length();
								chunkLength = '\u0018';
								position = -1;
								break;
							}
							seed = 40;
							position++;
							chunk = data.substring(position, position + chunkLength);
							phase = 0;
							break;
						}
						pending = 0;
						continue;
					}
					int cursor = index;
					while (true) {
						char current = chars[cursor];
						int mask;
						switch (index % 7) {
						case 0: mask = 44; break;
						case 1: mask = 33; break;
						case 2: mask = 77; break;
						case 3: mask = 2; break;
						case 4: mask = 75; break;
						case 5: mask = 3; break;
						default: mask = 19; break;
						}
						chars[cursor] = (char) (current ^ (key ^ mask));
						index++;
						if (key != 0) {
							pending = 1;
							break;
						}
						cursor = key;
					}
				}
			}
		}
	}

	public ExternalLinksPanel(@NotNull final FileAnnotation model, @NotNull final FileStorage storage, @NotNull final SessionState sessionState, long key, @NotNull final ConsentModel consentModel, @NotNull final Executor executor, @NotNull ActionRegistry actionRegistry) {
		super(model, storage, key ^ 0xe252fb29648L, sessionState, consentModel, actionRegistry);
		long key1 = key ^ 0x3fd6bed41942L;
		long key2 = key ^ 0x339dd2752c4bL;
		try {
			this.executor = executor;
			RemoteSessionBridge bridge = new RemoteSessionBridge(consentModel, sessionState, key1, storage);
			// Fields and methods are resolved reflectively from encoded keys.
			MethodLookup.field(3206435784059158948L, key).set(this, bridge);
			Object[] linkArgs = MethodLookup.args(key2);
			Method addLinks = MethodLookup.method(3204376973654431206L, key);
			try {
				addLinks.invoke(this, linkArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void refreshLinks() {
		try {
			long key1 = 74489762807303L;
			long key2 = key1 ^ 0x26dab06f8da4L;
			long key3 = key1 ^ 0x308b6a84903bL;
			int idx10 = (int) (key3 >>> 48);
			int idx11 = (int) ((key3 << 16) >>> 48);
			int idx12 = (int) ((key3 << 32) >>> 32);
			long key4 = key1 ^ 0x40e0bf19d772L;
			long key5 = key1 ^ 0x6d29db0edfe7L;

			List items;
			loaded: {
				try {
					Object[] checkArgs = MethodLookup.args(MethodLookup.field(-149318013243237232L, key1).get(null), key2);
					Method checkMethod = MethodLookup.method(-267900520626984621L, key1);
					Object enabled;
					try {
						enabled = checkMethod.invoke(this, checkArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					if ((Boolean) enabled) {
						Object[] pathArgs = MethodLookup.args(decodeString(-2144960550 - 18141, 2144960550 + 4073, (int) key1));
						Method pathMethod = MethodLookup.method(-269443000843866031L, key1);
						try {
							items = (List) pathMethod.invoke(null, pathArgs);
							break loaded;
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				} catch (IllegalArgumentException e) {
					throw wrapException(e);
				}
				Object[] defaultArgs = MethodLookup.noArgs();
				Method defaultMethod = MethodLookup.method(-25653054594916644L, key1);
				try {
					items = (List) defaultMethod.invoke(null, defaultArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			List loadedItems = items;
			Object[] stateArgs = MethodLookup.args(MethodLookup.field(-149700682948565063L, key1).get(null), key2);
			Method stateMethod = MethodLookup.method(-267900520626984621L, key1);
			Object state;
			try {
				state = stateMethod.invoke(this, stateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] logArgs = MethodLookup.args((short) idx10, (short) idx11, (Boolean) state, idx12);
			Method logMethod = MethodLookup.method(-262186725904621560L, key1);
			try {
				logMethod.invoke(null, logArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object loadingProperty = MethodLookup.field(-258780274731778907L, key1).get(null);
			Object[] valueArgs = MethodLookup.noArgs();
			Method valueMethod = MethodLookup.method(-252204722479312943L, key1);
			Object value;
			try {
				value = valueMethod.invoke(null, valueArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] setArgs = MethodLookup.args(loadingProperty, key4, value);
			Method setMethod = MethodLookup.method(-272517809135845816L, key1);
			try {
				setMethod.invoke(this, setArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			synchronized ((SessionState) MethodLookup.field(-254579841371810761L, key1).get(this)) {
				Object bridge = MethodLookup.field(-149600489174708169L, key1).get(this);
				Object[] loadArgs = MethodLookup.args(key5, loadedItems);
				Method loadMethod = MethodLookup.method(-148920711692513312L, key1);
				Object future;
				try {
					future = loadMethod.invoke(bridge, loadArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] callbackArgs = MethodLookup.args((BiConsumer<NotificationListener, Throwable>) (listener, error) -> {
					try {
						long callbackKey = 88002860424031L;
						long traceKey = callbackKey ^ 0x478f8b6ef30dL;
						int traceHigh = (int) (traceKey >>> 48);
						int traceMiddle = (int) ((traceKey << 16) >>> 48);
						int traceLow = (int) ((traceKey << 32) >>> 32);
						long refreshKey = callbackKey ^ 0x2f9772f74948L;
						long resultKey = callbackKey ^ 0x535603fc322aL;
						long errorKey = callbackKey ^ 0x1a8704f9091fL;
						long failureKey = callbackKey ^ 0x43fced1e0abL;
						int failureHigh = (int) (failureKey >>> 48);
						int failureMiddle = (int) ((failureKey << 16) >>> 48);
						int failureLow = (int) ((failureKey << 32) >>> 32);
						int mode = FeatureFlags.callbackMode();
						reportError: {
							IllegalArgumentException outerFailure;
							clearResult: {
								IllegalArgumentException innerFailure;
								rethrow: {
									try {
										if (mode != 0) {
											break reportError;
										}
										if (error != null) {
											break clearResult;
										}
									} catch (IllegalArgumentException caught) {
										try {
											throw wrapException(caught);
										} catch (IllegalArgumentException rethrown) {
											innerFailure = rethrown;
											break rethrow;
										}
									}
									try {
										try {
											Object[] traceArgs = MethodLookup.args((short) traceHigh, (short) traceMiddle, traceLow);
											Method traceMethod = MethodLookup.method(1780427916238399589L, callbackKey);
											try {
												traceMethod.invoke(null, traceArgs);
											} catch (InvocationTargetException ex) {
												throw ex.getTargetException();
											}
											Object[] refreshArgs = MethodLookup.args(MethodLookup.field(1811304683592402412L, callbackKey).get(null), refreshKey);
											Method refreshMethod = MethodLookup.method(1812119851546307498L, callbackKey);
											try {
												refreshMethod.invoke(this, refreshArgs);
											} catch (InvocationTargetException ex) {
												throw ex.getTargetException();
											}
											Object resultProperty = MethodLookup.field(1815147465320307197L, callbackKey).get(null);
											Object[] convertArgs = MethodLookup.args(listener);
											Method convertMethod = MethodLookup.method(1814482893087055074L, callbackKey);
											Object converted;
											try {
												converted = convertMethod.invoke(null, convertArgs);
											} catch (InvocationTargetException ex) {
												throw ex.getTargetException();
											}
											Object[] resultArgs = MethodLookup.args(resultProperty, resultKey, converted);
											Method resultMethod = MethodLookup.method(1832896645274573584L, callbackKey);
											try {
												resultMethod.invoke(this, resultArgs);
											} catch (InvocationTargetException ex) {
												throw ex.getTargetException();
											}
											Object[] errorArgs = MethodLookup.args(MethodLookup.field(1812827769242576645L, callbackKey).get(null), null, errorKey);
											Method errorMethod = MethodLookup.method(1811689041348358269L, callbackKey);
											try {
												errorMethod.invoke(this, errorArgs);
											} catch (InvocationTargetException ex) {
												throw ex.getTargetException();
											}
											if (mode != 0) {
												break clearResult;
											}
											return;
										} catch (IllegalArgumentException caught) {
											innerFailure = caught;
										}
									} catch (IllegalArgumentException caught) {
										outerFailure = caught;
										throw wrapException(outerFailure);
									}
								}
								try {
									throw wrapException(innerFailure);
								} catch (IllegalArgumentException rethrown) {
									outerFailure = rethrown;
									throw wrapException(outerFailure);
								}
							}
							try {
								Object emptyProperty = MethodLookup.field(1815147465320307197L, callbackKey).get(null);
								Object[] emptyArgs = MethodLookup.args((Object) null);
								Method emptyMethod = MethodLookup.method(1814482893087055074L, callbackKey);
								Object emptyValue;
								try {
									emptyValue = emptyMethod.invoke(null, emptyArgs);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								Object[] clearArgs = MethodLookup.args(emptyProperty, resultKey, emptyValue);
								Method clearMethod = MethodLookup.method(1832896645274573584L, callbackKey);
								try {
									clearMethod.invoke(this, clearArgs);
									break reportError;
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
							} catch (IllegalArgumentException caught) {
								outerFailure = caught;
							}
							throw wrapException(outerFailure);
						}
						Object errorProperty = MethodLookup.field(1812827769242576645L, callbackKey).get(null);
						Object[] messageArgs = MethodLookup.args((short) failureHigh, (short) failureMiddle, error, failureLow);
						Method messageMethod = MethodLookup.method(1812018693114482709L, callbackKey);
						Object message;
						try {
							message = messageMethod.invoke(null, messageArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						Object[] reportArgs = MethodLookup.args(errorProperty, resultKey, message);
						Method reportMethod = MethodLookup.method(1832896645274573584L, callbackKey);
						try {
							reportMethod.invoke(this, reportArgs);
							return;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}, MethodLookup.field(-149940972540855658L, key1).get(this));
				Method callbackMethod = MethodLookup.method(-252654778508390143L, key1);
				try {
					callbackMethod.invoke(future, callbackArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private void addExternalLinks(long key) {
		try {
			long key1 = key ^ 0x1a4809455600L;
			long key2 = key ^ 0x730617ab7906L;
			long key3 = key ^ 0x7c03d21a2aaaL;
			long key4 = key ^ 0x60b22dce639L;
			long key5 = key ^ 0x6f5dcc4b10d6L;
			Object firstProperty = MethodLookup.field(15140378001275681L, key).get(null);
			Object[] firstTitleArgs = MethodLookup.args(key1, decodeString(-316271910 - 19897, 316271910 + 25654, (int) key), new Object[0]);
			Method titleMethod = MethodLookup.method(196784661969828509L, key);
			String firstTitle;
			try {
				firstTitle = (String) titleMethod.invoke(null, firstTitleArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] firstLinkArgs = MethodLookup.args(firstProperty, key3,
					new ExternalLink(firstTitle, AllIcons.Ide.External_link_arrow, decodeString(-316271910 - 19898, -316271910 - 11078, (int) key), key2));
			Method setFirstLink = MethodLookup.method(139592469309195152L, key);
			try {
				setFirstLink.invoke(this, firstLinkArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int flag = FeatureFlags.linkMode();
			Object[] firstVisibleArgs = MethodLookup.args(MethodLookup.field(15121504816734536L, key).get(null), key3, Boolean.valueOf(false));
			Method setFirstVisible = MethodLookup.method(139592469309195152L, key);
			try {
				setFirstVisible.invoke(this, firstVisibleArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			int savedFlag = flag;
			Object model = MethodLookup.field(121509335326861807L, key).get(this);
			Object[] targetArgs = MethodLookup.args(key4);
			Method targetMethod = MethodLookup.method(15561122543990342L, key);
			Object target;
			try {
				target = targetMethod.invoke(model, targetArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] wrapArgs = MethodLookup.args(target);
			Method wrapMethod = MethodLookup.method(110354066631983472L, key);
			Object wrapped;
			try {
				wrapped = wrapMethod.invoke(null, wrapArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] mapArgs = MethodLookup.args((Function<LinkTarget, String>) LinkTarget::getFirstLink);
			Method mapMethod = MethodLookup.method(110569815615731636L, key);
			Object mapped;
			try {
				mapped = mapMethod.invoke(wrapped, mapArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] fallbackArgs = MethodLookup.args("");
			Method fallbackMethod = MethodLookup.method(57220445499960126L, key);
			Object firstUrl;
			try {
				firstUrl = fallbackMethod.invoke(mapped, fallbackArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			String value = (String) firstUrl;
			secondLink: {
				IllegalArgumentException failure;
				try {
					Object secondProperty = MethodLookup.field(14771185856197541L, key).get(null);
					Object[] secondTitleArgs = MethodLookup.args(key1, decodeString(-316271910 - 19895, -316271910 - 29458, (int) key), new Object[0]);
					Method secondTitleMethod = MethodLookup.method(196784661969828509L, key);
					String secondTitle;
					try {
						secondTitle = (String) secondTitleMethod.invoke(null, secondTitleArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] secondLinkArgs = MethodLookup.args(secondProperty, key3,
							new ExternalLink(secondTitle, AllIcons.Ide.External_link_arrow, value, key2));
					Method setSecondLink = MethodLookup.method(139592469309195152L, key);
					try {
						setSecondLink.invoke(this, secondLinkArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] secondVisibleArgs = MethodLookup.args(MethodLookup.field(14659680340302433L, key).get(null), key3, Boolean.valueOf(false));
					Method setSecondVisible = MethodLookup.method(139592469309195152L, key);
					try {
						setSecondVisible.invoke(this, secondVisibleArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] clearArgs = MethodLookup.args(MethodLookup.field(14913072110840669L, key).get(null), key3, null);
					Method clearMethod = MethodLookup.method(139592469309195152L, key);
					try {
						clearMethod.invoke(this, clearArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					int enabled = savedFlag;
					if (key > 0L) {
						if (enabled == 0) {
							break secondLink;
						}
						Object[] checkArgs = MethodLookup.args(key5);
						Method checkMethod = MethodLookup.method(114500566124839760L, key);
						try {
							enabled = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					if (enabled == 0) {
						return;
					}
				} catch (IllegalArgumentException caught) {
					try {
						throw wrapException(caught);
					} catch (IllegalArgumentException rethrown) {
						failure = rethrown;
						throw wrapException(failure);
					}
				}
				try {
					Object[] showArgs = MethodLookup.args(MethodLookup.field(14659680340302433L, key).get(null), key3, Boolean.valueOf(true));
					Method showMethod = MethodLookup.method(139592469309195152L, key);
					try {
						showMethod.invoke(this, showArgs);
						break secondLink;
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (IllegalArgumentException caught) {
					failure = caught;
				}
				throw wrapException(failure);
			}
			Object thirdProperty = MethodLookup.field(14913072110840669L, key).get(null);
			Object[] thirdTitleArgs = MethodLookup.args(key1, decodeString(-316271910 - 19896, 316271910 + (char) -29682, (int) key), new Object[0]);
			Method thirdTitleMethod = MethodLookup.method(196784661969828509L, key);
			String thirdTitle;
			try {
				thirdTitle = (String) thirdTitleMethod.invoke(null, thirdTitleArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Icon icon = AllIcons.Ide.External_link_arrow;
			Object thirdModel = MethodLookup.field(121509335326861807L, key).get(this);
			Object[] thirdTargetArgs = MethodLookup.args(key4);
			Method thirdTargetMethod = MethodLookup.method(15561122543990342L, key);
			Object thirdTarget;
			try {
				thirdTarget = thirdTargetMethod.invoke(thirdModel, thirdTargetArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] thirdWrapArgs = MethodLookup.args(thirdTarget);
			Method thirdWrapMethod = MethodLookup.method(110354066631983472L, key);
			Object thirdWrapped;
			try {
				thirdWrapped = thirdWrapMethod.invoke(null, thirdWrapArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] thirdMapArgs = MethodLookup.args((Function<LinkTarget, String>) LinkTarget::getSecondLink);
			Method thirdMapMethod = MethodLookup.method(110569815615731636L, key);
			Object thirdMapped;
			try {
				thirdMapped = thirdMapMethod.invoke(thirdWrapped, thirdMapArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] thirdFallbackArgs = MethodLookup.args("");
			Method thirdFallbackMethod = MethodLookup.method(57220445499960126L, key);
			Object thirdUrl;
			try {
				thirdUrl = thirdFallbackMethod.invoke(thirdMapped, thirdFallbackArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] thirdLinkArgs = MethodLookup.args(thirdProperty, key3, new ExternalLink(thirdTitle, icon, (String) thirdUrl, key2));
			Method setThirdLink = MethodLookup.method(139592469309195152L, key);
			try {
				setThirdLink.invoke(this, thirdLinkArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static IllegalArgumentException wrapException(IllegalArgumentException e0) {
		return e0;
	}

	// Decodes one entry of the string table and caches the result.
	private static String decodeString(int tableKey, int mixKey, int salt) {
		int idx = (tableKey ^ salt ^ 0xffffc6fe) & 0xffff;
		if (decryptedCache[idx] == null) {
			char[] data = encryptedStrings[idx].toCharArray();
			int initialKey;
			switch (data[0] & 0xff) {
				case   0: initialKey = 187; break;
				case   1: initialKey = 45; break;
				case   2: initialKey = 238; break;
				case   3: initialKey = 0; break;
				case   4: initialKey = 175; break;
				case   5: initialKey = 36; break;
				case   6: initialKey = 74; break;
				case   7: initialKey = 78; break;
				case   8: initialKey = 29; break;
				case   9: initialKey = 55; break;
				case  10: initialKey = 87; break;
				case  11: initialKey = 245; break;
				case  12: initialKey = 104; break;
				case  13: initialKey = 199; break;
				case  14: initialKey = 247; break;
				case  15: initialKey = 6; break;
				case  16: initialKey = 146; break;
				case  17: initialKey = 35; break;
				case  18: initialKey = 192; break;
				case  19: initialKey = 90; break;
				case  20: initialKey = 141; break;
				case  21: initialKey = 53; break;
				case  22: initialKey = 252; break;
				case  23: initialKey = 183; break;
				case  24: initialKey = 52; break;
				case  25: initialKey = 209; break;
				case  26: initialKey = 106; break;
				case  27: initialKey = 32; break;
				case  28: initialKey = 224; break;
				case  29: initialKey = 83; break;
				case  30: initialKey = 249; break;
				case  31: initialKey = 229; break;
				case  32: initialKey = 178; break;
				case  33: initialKey = 64; break;
				case  34: initialKey = 208; break;
				case  35: initialKey = 119; break;
				case  36: initialKey = 14; break;
				case  37: initialKey = 254; break;
				case  38: initialKey = 206; break;
				case  39: initialKey = 148; break;
				case  40: initialKey = 26; break;
				case  41: initialKey = 10; break;
				case  42: initialKey = 152; break;
				case  43: initialKey = 103; break;
				case  44: initialKey = 122; break;
				case  45: initialKey = 213; break;
				case  46: initialKey = 123; break;
				case  47: initialKey = 93; break;
				case  48: initialKey = 226; break;
				case  49: initialKey = 228; break;
				case  50: initialKey = 234; break;
				case  51: initialKey = 163; break;
				case  52: initialKey = 205; break;
				case  53: initialKey = 25; break;
				case  54: initialKey = 191; break;
				case  55: initialKey = 67; break;
				case  56: initialKey = 15; break;
				case  57: initialKey = 172; break;
				case  58: initialKey = 116; break;
				case  59: initialKey = 61; break;
				case  60: initialKey = 44; break;
				case  61: initialKey = 105; break;
				case  62: initialKey = 179; break;
				case  63: initialKey = 215; break;
				case  64: initialKey = 130; break;
				case  65: initialKey = 50; break;
				case  66: initialKey = 127; break;
				case  67: initialKey = 233; break;
				case  68: initialKey = 185; break;
				case  69: initialKey = 99; break;
				case  70: initialKey = 41; break;
				case  71: initialKey = 140; break;
				case  72: initialKey = 223; break;
				case  73: initialKey = 170; break;
				case  74: initialKey = 98; break;
				case  75: initialKey = 246; break;
				case  76: initialKey = 76; break;
				case  77: initialKey = 7; break;
				case  78: initialKey = 84; break;
				case  79: initialKey = 13; break;
				case  80: initialKey = 222; break;
				case  81: initialKey = 18; break;
				case  82: initialKey = 75; break;
				case  83: initialKey = 139; break;
				case  84: initialKey = 230; break;
				case  85: initialKey = 159; break;
				case  86: initialKey = 66; break;
				case  87: initialKey = 201; break;
				case  88: initialKey = 108; break;
				case  89: initialKey = 95; break;
				case  90: initialKey = 68; break;
				case  91: initialKey = 143; break;
				case  92: initialKey = 193; break;
				case  93: initialKey = 154; break;
				case  94: initialKey = 138; break;
				case  95: initialKey = 37; break;
				case  96: initialKey = 153; break;
				case  97: initialKey = 11; break;
				case  98: initialKey = 107; break;
				case  99: initialKey = 70; break;
				case 100: initialKey = 156; break;
				case 101: initialKey = 43; break;
				case 102: initialKey = 24; break;
				case 103: initialKey = 23; break;
				case 104: initialKey = 39; break;
				case 105: initialKey = 200; break;
				case 106: initialKey = 129; break;
				case 107: initialKey = 8; break;
				case 108: initialKey = 38; break;
				case 109: initialKey = 194; break;
				case 110: initialKey = 100; break;
				case 111: initialKey = 5; break;
				case 112: initialKey = 77; break;
				case 113: initialKey = 189; break;
				case 114: initialKey = 135; break;
				case 115: initialKey = 181; break;
				case 116: initialKey = 239; break;
				case 117: initialKey = 171; break;
				case 118: initialKey = 21; break;
				case 119: initialKey = 250; break;
				case 120: initialKey = 48; break;
				case 121: initialKey = 197; break;
				case 122: initialKey = 12; break;
				case 123: initialKey = 131; break;
				case 124: initialKey = 169; break;
				case 125: initialKey = 97; break;
				case 126: initialKey = 65; break;
				case 127: initialKey = 174; break;
				case 128: initialKey = 214; break;
				case 129: initialKey = 144; break;
				case 130: initialKey = 155; break;
				case 131: initialKey = 19; break;
				case 132: initialKey = 168; break;
				case 133: initialKey = 225; break;
				case 134: initialKey = 16; break;
				case 135: initialKey = 94; break;
				case 136: initialKey = 62; break;
				case 137: initialKey = 34; break;
				case 138: initialKey = 150; break;
				case 139: initialKey = 232; break;
				case 140: initialKey = 180; break;
				case 141: initialKey = 31; break;
				case 142: initialKey = 115; break;
				case 143: initialKey = 111; break;
				case 144: initialKey = 27; break;
				case 145: initialKey = 126; break;
				case 146: initialKey = 166; break;
				case 147: initialKey = 195; break;
				case 148: initialKey = 134; break;
				case 149: initialKey = 30; break;
				case 150: initialKey = 177; break;
				case 151: initialKey = 89; break;
				case 152: initialKey = 33; break;
				case 153: initialKey = 101; break;
				case 154: initialKey = 160; break;
				case 155: initialKey = 2; break;
				case 156: initialKey = 133; break;
				case 157: initialKey = 151; break;
				case 158: initialKey = 235; break;
				case 159: initialKey = 182; break;
				case 160: initialKey = 128; break;
				case 161: initialKey = 202; break;
				case 162: initialKey = 162; break;
				case 163: initialKey = 109; break;
				case 164: initialKey = 137; break;
				case 165: initialKey = 243; break;
				case 166: initialKey = 121; break;
				case 167: initialKey = 165; break;
				case 168: initialKey = 114; break;
				case 169: initialKey = 102; break;
				case 170: initialKey = 79; break;
				case 171: initialKey = 125; break;
				case 172: initialKey = 4; break;
				case 173: initialKey = 164; break;
				case 174: initialKey = 147; break;
				case 175: initialKey = 88; break;
				case 176: initialKey = 204; break;
				case 177: initialKey = 56; break;
				case 178: initialKey = 110; break;
				case 179: initialKey = 237; break;
				case 180: initialKey = 20; break;
				case 181: initialKey = 186; break;
				case 182: initialKey = 96; break;
				case 183: initialKey = 219; break;
				case 184: initialKey = 22; break;
				case 185: initialKey = 244; break;
				case 186: initialKey = 142; break;
				case 187: initialKey = 158; break;
				case 188: initialKey = 59; break;
				case 189: initialKey = 242; break;
				case 190: initialKey = 196; break;
				case 191: initialKey = 198; break;
				case 192: initialKey = 188; break;
				case 193: initialKey = 82; break;
				case 194: initialKey = 136; break;
				case 195: initialKey = 190; break;
				case 196: initialKey = 57; break;
				case 197: initialKey = 218; break;
				case 198: initialKey = 91; break;
				case 199: initialKey = 47; break;
				case 200: initialKey = 118; break;
				case 201: initialKey = 211; break;
				case 202: initialKey = 216; break;
				case 203: initialKey = 54; break;
				case 204: initialKey = 184; break;
				case 205: initialKey = 17; break;
				case 206: initialKey = 221; break;
				case 207: initialKey = 60; break;
				case 208: initialKey = 73; break;
				case 209: initialKey = 173; break;
				case 210: initialKey = 85; break;
				case 211: initialKey = 207; break;
				case 212: initialKey = 253; break;
				case 213: initialKey = 227; break;
				case 214: initialKey = 92; break;
				case 215: initialKey = 124; break;
				case 216: initialKey = 220; break;
				case 217: initialKey = 63; break;
				case 218: initialKey = 255; break;
				case 219: initialKey = 203; break;
				case 220: initialKey = 71; break;
				case 221: initialKey = 120; break;
				case 222: initialKey = 231; break;
				case 223: initialKey = 46; break;
				case 224: initialKey = 112; break;
				case 225: initialKey = 51; break;
				case 226: initialKey = 86; break;
				case 227: initialKey = 72; break;
				case 228: initialKey = 40; break;
				case 229: initialKey = 145; break;
				case 230: initialKey = 69; break;
				case 231: initialKey = 113; break;
				case 232: initialKey = 217; break;
				case 233: initialKey = 161; break;
				case 234: initialKey = 240; break;
				case 235: initialKey = 241; break;
				case 236: initialKey = 1; break;
				case 237: initialKey = 236; break;
				case 238: initialKey = 9; break;
				case 239: initialKey = 117; break;
				case 240: initialKey = 251; break;
				case 241: initialKey = 42; break;
				case 242: initialKey = 248; break;
				case 243: initialKey = 167; break;
				case 244: initialKey = 49; break;
				case 245: initialKey = 210; break;
				case 246: initialKey = 28; break;
				case 247: initialKey = 80; break;
				case 248: initialKey = 132; break;
				case 249: initialKey = 3; break;
				case 250: initialKey = 58; break;
				case 251: initialKey = 81; break;
				case 252: initialKey = 157; break;
				case 253: initialKey = 176; break;
				case 254: initialKey = 212; break;
				default: initialKey = 149; break;
			}
			int mix = mixKey ^ salt;
			int j = (mix & 0xff) - initialKey;
			if (j < 0) j += 256;
			int k = ((mix & 0xffff) >>> 8) - initialKey;
			if (k < 0) k += 256;
			for (int i = 0; i < data.length; i ++) {
				if (i % 2 == 0) {
					data[i] ^= j;
					j = ((j >>> 3 | (j << 5)) ^ data[i]) & 0xff;
				} else {
					data[i] ^= k;
					k = ((k >>> 3 | (k << 5)) ^ data[i]) & 0xff;
				}
			}
			String v = new String(data).intern();
			decryptedCache[idx] = v;
		}
		String v = decryptedCache[idx];
		return v;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
