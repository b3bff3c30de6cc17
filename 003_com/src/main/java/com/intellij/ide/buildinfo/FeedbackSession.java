/*
 * Holds one feedback session for a set of projects and drives it through reflectively resolved
 * fields and methods, each found by a numeric id plus a per-call key, with further keys derived by
 * XOR with constants before each lookup. submitFeedback is the main path: it may create and store
 * a FeedbackSessionState, runs the caller's callback, builds a Binding from per-project NodeHandle
 * objects, and queues follow-up ApplicationAction work; if the callback fails, it repeats the same
 * sequence and then rethrows. findContext, getDeferredResult and notifyProjectListener hand
 * results to UI-thread runnables, and disposeResources gathers held state into a list before
 * delegating to the parent. Most members route any Throwable through sneakyThrow, so checked
 * exceptions escape undeclared; notifyProjectListener and the LicensingFacade forwarding drop them
 * instead.
 */
package com.intellij.ide.buildinfo;

import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ConnectionCallback;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.filecache.CachedFile;
import com.intellij.ide.filecache.FileGuard;
import com.intellij.ide.filecache.ProjectRef;
import com.intellij.ide.notification.ActionHandle;
import com.intellij.ide.notification.ApplicationAction;
import com.intellij.ide.notification.ErrorDialogHost;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.notification.Settings;
import com.intellij.state.records.RecordEntry;
import com.jetbrains.codeWithMe.model.MethodLookup;
import com.jetbrains.shared.util.ValuePair;

/**
 * Most methods take a long key and pass it, or values XORed from it with fixed constants, to each
 * lookup or nested call. When a key has to cross a method boundary as three values, it is split
 * into bits 63-48, bits 47-32 and bits 31-0 (short, short, int), and notifyProjectListener and
 * disposeResources rebuild the long from that triple.
 */
public class FeedbackSession extends ServiceHost {
    /**
     * Built once in the static initializer by joining one decoded table entry with a suffix
     * returned from a reflective call.
     */
    private static final String cachedTitle;
    /**
     * Set once in the constructor to the handle returned by a method invoked on this object, which
     * receives a FileGuard built from owner's storage name.
     */
    private final ComponentHandle dialogState;
    /**
     * Stored by the constructor as given; its shape matches the call with a project and
     * Boolean.valueOf(flag) made from notifyProjectListener's runnable.
     */
    private final BiConsumer<? super Project, Boolean> onResult;
    /**
     * Required non-null by the constructor; its shape matches the call made by getDeferredResult's
     * mapping function, which passes a project and a LicensingFacade value.
     */
    private final BiConsumer<? super Project, ? super LicensingFacade> onLicensing;
    /**
     * Future of a Project supplied by the caller; notifyProjectListener fetches a pending value
     * with a 10 millisecond bound and casts it to Project, which fits this type.
     */
    private final Future<? extends Project> pendingFuture;
    private final FileStorage owner;
    private final Date createdDate;
    private final int requestId;
    private final String sessionName;
    /**
     * Holds the result of a static reflective call made with the constructor's projects argument,
     * not the argument itself.
     */
    private final Collection<ProjectRef> projectsList;
    private final String productCode;
    private final String userName;
    private volatile boolean ready;
    @NotNull
    private File logFile;
    /**
     * The fourteen strings produced by the static initializer, still encoded; decryptString reads
     * them by index and never changes them.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings: a null slot means that entry has not been decoded
     * yet, and decryptString fills it on first use.
     */
    private static final String[] decodedStrings;

    // Decodes the packed string table and builds the title from it.
    static {
        // Any Throwable from the initializer is rethrown through sneakyThrow; because the JVM
        // wraps non-Error throwables from class initialization in ExceptionInInitializerError, a
        // failure here leaves the class unusable.
        try {
            // seed is used again below, as the key for both reflective lookups and as the third
            // argument to decryptString.
            long seed = 131176270562381L;
            // The mixed value is cut into three parts for the reflective call that yields the
            // suffix: high takes bits 63-48, middle bits 47-32 and low bits 31-0. For example,
            // 0x0001_0002_0000_0003 gives 1, 2 and 3.
            long mixed = seed ^ 0x2bbfe11cb96aL;
            int high = (int) (mixed >>> 48);
            int middle = (int) (mixed << 16 >>> 48);
            int low = (int) (mixed << 32 >>> 32);
            // Fourteen slots, filled in order as parts are decoded; count is the next free slot,
            // so the two blobs together must hold no more than fourteen parts.
            String[] decoded = new String[14];
            int count = 0;
            String blob = "";
            int length = ""
                    .length();
            // Length of the first part of the first blob; each later part's length is read from
            // the char just before that part.
            char partLength = '\u001a';
            // Starts at -1 because the outer loop increments offset before each substring, which
            // normally steps over a length char; the first part has no length char to skip.
            int offset = -1;
            outer:
            while (true) {
                // XOR key for parts of the first blob; parts of the second blob use 119 instead.
                int key = 26;
                offset++;
                String part = blob.substring(offset, offset + partLength);
                // -1 while decoding the first blob and 0 once the second blob is reached; after
                // each part it decides whether to continue the outer loop, switch blobs, or stop.
                int mode = -1;
                while (true) {
                    char[] chars = part.toCharArray();
                    int index = 0;
                    do {
                        int mask;
                        // The mask cycles with period 7 over the char position, and the effective
                        // XOR value is key ^ mask. With key 26, position 9 gives 9 % 7 = 2, so
                        // mask 79 and XOR value 26 ^ 79 = 85.
                        switch (index % 7) {
                            case 0:
                                mask = 5;
                                break;
                            case 1:
                                mask = 55;
                                break;
                            case 2:
                                mask = 79;
                                break;
                            case 3:
                                mask = 28;
                                break;
                            case 4:
                                mask = 111;
                                break;
                            case 5:
                                mask = 59;
                                break;
                            default:
                                mask = 72;
                                break;
                        }
                        // XOR is its own inverse, so applying the same position-dependent value a
                        // second time would give back the input char.
                        chars[index] = (char) (chars[index] ^ (key ^ mask));
                        index++;
                    } while (index < chars.length);
                    // Interning makes each decoded string the canonical instance, so equal strings
                    // produced here and in decryptString share one object.
                    String value = new String(chars).intern();
                    decoded[count++] = value;
                    // In the second blob, stop once offset passes its end; otherwise read the next
                    // part's length and fall through to decode that part with key 119.
                    if (mode == 0) {
                        if ((offset += partLength) >= length) {
                            break outer;
                        }
                        partLength = blob.charAt(offset);
                    } else {
                        // Still inside the first blob: read the next length and restart the outer
                        // loop, which resets key to 26 and skips the length char.
                        if ((offset += partLength) < length) {
                            partLength = blob.charAt(offset);
                            continue outer;
                        }
                        // The first blob is exhausted, so switch to the second blob, whose first
                        // part is 25 chars long, and reset offset as at the start.
                        blob = "";
                        length = ""
                                .length();
                        partLength = '\u0019';
                        offset = -1;
                    }
                    // Reached for every part of the second blob, the first one included.
                    key = 119;
                    offset++;
                    part = blob.substring(offset, offset + partLength);
                    mode = 0;
                }
            }
            // The table is published only after every part has been decoded; decodedStrings starts
            // empty and fills lazily.
            encodedStrings = decoded;
            decodedStrings = new String[14];
            // Reads a static value through a field lookup, then calls a method on it with the
            // three parts of mixed. An InvocationTargetException is unwrapped, so the callee's own
            // throwable propagates.
            Object lookupTarget = MethodLookup.field(-8815131335497081355L, seed).get(null);
            String suffix;
            try {
                suffix = (String) MethodLookup.method(-8846798492502073147L, seed).invoke(lookupTarget,
                        MethodLookup.args((short) high, (short) middle, low));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // decryptString derives its table index from its first and third arguments, so these
            // constant expressions together with seed select one entry of the table.
            cachedTitle = decryptString(-620616450 - -27743, 620616450 - (char) -20202, (int) seed) + suffix + "";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Order matters here. super receives the split key first. A boolean field is then set true
     * before any field of this class is assigned. The dialog handle is created by a method invoked
     * on this while dialogState, onResult, onLicensing and logFile are still unset. Because every
     * final field is assigned inside the try, any failure leaves through sneakyThrow and no object
     * is produced.
     */
    public FeedbackSession(FileStorage owner, Date created, int requestId, String name, long key, String userName, Collection<ProjectRef> projects, String productCode, Future<? extends Project> pending, BiConsumer<? super Project, Boolean> onResult, @NotNull BiConsumer<? super Project, ? super LicensingFacade> onLicensing, @NotNull File logFile) {
        // key ^ constant is cut into bits 63-48, 47-32 and 31-0, the same short, short, int shape
        // that disposeResources and notifyProjectListener rebuild; the ServiceDescriptor receives
        // the name and owner.
        super((short) (int) ((key ^ 0x6ab9afa9717aL) >>> 48), new ServiceDescriptor(name, owner),
                (short) (int) ((key ^ 0x6ab9afa9717aL) << 16 >>> 48), (int) ((key ^ 0x6ab9afa9717aL) << 32 >>> 32));
        // Three more XOR-derived keys: key2 for the storage-name call, key3 for the FileGuard
        // parts and key4 for the handle-creating call.
        long key2 = key ^ 0x54a6d6b63c1fL;
        long key3 = key ^ 0x7093be22e914L;
        long key4 = key ^ 0x262231777a48L;
        try {
            // This boolean field is set true before anything else; the raw key is used for its
            // lookup.
            MethodLookup.field(2574612108547819626L, key).setBoolean(this, true);
            this.owner = owner;
            // When marker is null, a null created is replaced by the current time, so createdDate
            // is never null on that path; when marker is non-null, the argument is kept as given,
            // null included.
            this.createdDate = ApplicationNames.marker() != null ? created : (created != null ? created : new Date());
            this.requestId = requestId;
            this.sessionName = name;
            this.userName = userName;
            this.productCode = productCode;
            Collection copied;
            try {
                // A static method resolved by lookup is applied to projects, and its result, not
                // projects itself, becomes projectsList.
                copied = (Collection) MethodLookup.method(2589719748632592050L, key).invoke(null, MethodLookup.args(projects));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.projectsList = copied;
            this.pendingFuture = pending;
            String storageName;
            try {
                // The storage name comes from a method on owner that takes key2, and it feeds the
                // FileGuard below.
                storageName = (String) MethodLookup.method(2582880911019168497L, key).invoke(owner, MethodLookup.args(key2));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ComponentHandle handle;
            try {
                // FileGuard receives key3's three parts plus storageName; the ComponentHandle
                // returned by the method on this becomes dialogState.
                handle = (ComponentHandle) MethodLookup.method(2574790749412214138L, key).invoke(this,
                        MethodLookup.args(key4, new FileGuard((short) (int) (key3 >>> 48), (short) (int) (key3 << 16 >>> 48),
                                (int) (key3 << 32 >>> 32), storageName)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.dialogState = handle;
            this.onResult = onResult;
            this.onLicensing = onLicensing;
            // logFile is written through a field lookup as the final step of construction.
            MethodLookup.field(2574835978289832416L, key).set(this, logFile);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports a boolean field fetched by lookup with the caller's key unchanged; a lookup failure
     * escapes unchecked through sneakyThrow.
     */
    @Override
    protected boolean isInProgress(long key) {
        try {
            return MethodLookup.field(3173521547052222426L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the ComponentHandle held in a field that is found by lookup with the caller's key,
     * without any derivation.
     */
    @Override
    public ComponentHandle getDialogState(long key) {
        try {
            return (ComponentHandle) MethodLookup.field(8760027666231112206L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a DialogHandle for this session around the given ErrorDialogHost, passing key ^
     * constant split into bits 63-48, 47-32 and 31-0, with the host between the two short parts.
     */
    private ComponentHandle createDialogState(long key, ErrorDialogHost taskRunner) {
        long key1 = key ^ 0x13ec4c12dc8dL;
        return new DialogHandle(this, (short) (int) (key1 >>> 48), taskRunner, (short) (int) (key1 << 16 >>> 48), (int) (key1 << 32 >>> 32));
    }

    /**
     * Builds a BuildInfoSourceImpl from four fields of this, each fetched by lookup: a
     * FileStorage; an int passed twice, once as a number and once as its decimal string (42 and
     * "42"); a String; and a File. this is also passed in two positions, along with a derived key.
     */
    @Override
    @NotNull
    protected BuildInfoSource createTaskRunner(long key) {
        try {
            return new BuildInfoSourceImpl(this,
                    (FileStorage) MethodLookup.field(8446409842057759852L, key).get(this),
                    MethodLookup.field(8445449947786734277L, key).getInt(this), key ^ 0x68f47a398aafL,
                    String.valueOf(MethodLookup.field(8445449947786734277L, key).getInt(this)),
                    (String) MethodLookup.field(8445439728323246884L, key).get(this), this,
                    (File) MethodLookup.field(8446995310167603042L, key).get(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the caller's action, settings, optional callback and optional text into a
     * RemoteWindowAction, together with a String field of this and a derived key; the nullable
     * arguments are passed through unchanged.
     */
    @Override
    @NotNull
    protected SessionState createSessionResult(FileStorage owner, long key, @NotNull ActionHandle obj, @NotNull Settings notObj, @Nullable ConnectionCallback obj2, @Nullable String notObj2) {
        try {
            return new RemoteWindowAction(this, (String) MethodLookup.field(-2419066831789618961L, key).get(this),
                    key ^ 0x35f289939f30L, owner, obj, notObj, obj2, notObj2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs in three stages. When marker is null, a task runner is created through a method of this
     * and stored, wrapped in a FeedbackSessionState, in a field that the later stages read back.
     * Next, a no-argument method is invoked on the callback. If that call succeeds, the rest of
     * the body resolves a Binding, loads a RecordEntry and queues follow-up work. If it throws,
     * the catch block performs the same steps and then rethrows the callback's failure, so
     * follow-up work is queued either way.
     */
    @Override
    public void submitFeedback(@NotNull long key, @NotNull ConnectionCallback callback) {
        try {
            // Eleven keys derived by XOR for the calls below; the failure branch and the normal
            // path use them identically, so changing one derivation affects both.
            long key1 = key ^ 0x69f27e5d300dL;
            long key2 = key ^ 0x4bba8877b687L;
            long key3 = key ^ 0x709f3396365bL;
            long key4 = key ^ 0x8c7edf9c379L;
            long key5 = key ^ 0xa882140fbffL;
            long key6 = key ^ 0x10e371b9ccf7L;
            long key7 = key ^ 0x6cb784bf7acdL;
            long key8 = key ^ 0x5fa8dac309cL;
            long key9 = key ^ 0x51df3e49ef28L;
            long key10 = key ^ 0x4455519d01aeL;
            long key11 = key ^ 0x1a14e8ac3651L;
            // marker is read once for the call and consulted throughout; most branches below
            // behave differently depending on whether it is null.
            String marker = ApplicationNames.marker();
            ConnectionCallback current;
            if (marker != null) {
                current = callback;
            } else {
                // Only when marker is null is the task runner obtained, by a method on this with
                // key1, and wrapped with key2 into a FeedbackSessionState stored in a field; with
                // a non-null marker, that field keeps whatever an earlier call stored.
                BuildInfoSource taskRunner;
                try {
                    taskRunner = (BuildInfoSource) MethodLookup.method(2464596267742386197L, key).invoke(this, MethodLookup.args(key1));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                FeedbackSessionState state = new FeedbackSessionState(key2, this, taskRunner);
                MethodLookup.field(2463613216725698593L, key).set(this, state);
                current = callback;
            }
            try {
                try {
                    // The callback's no-argument method. A throwable from it is unwrapped from
                    // InvocationTargetException and caught just below as failure.
                    MethodLookup.method(2459106324812084882L, key).invoke(current, MethodLookup.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable failure) {
                // Failure branch: the steps of the normal path run here too, and the callback's
                // throwable is rethrown afterwards. It is rethrown early when the outcome is
                // accepted and marker is null, and otherwise at the end.
                Binding found;
                try {
                    // The Binding is computed by a method of this from an Iterable and key3.
                    // Because the Iterable is a lambda, every call to its iterator() repeats the
                    // work: a static call on a field of this with a derived key, then a mapping
                    // that wraps each ProjectRef in a new NodeHandle.
                    found = (Binding) MethodLookup.method(2460498527529066082L, key).invoke(this, MethodLookup.args((Iterable<Object>) () -> {
                        try {
                            long seed = 39912677125165L;
                            Object projects;
                            try {
                                // The static call receives a key derived from the lambda's own
                                // fixed seed, not from the method's key, plus a field of this.
                                projects = MethodLookup.method(3297796532600024877L, seed).invoke(null,
                                        MethodLookup.args(seed ^ 0x777ede4a4b04L, MethodLookup.field(3297884354874152433L, seed).get(this)));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            try {
                                // A second static call combines that result with the mapping
                                // function and returns the Iterator handed to the Binding method.
                                return (Iterator) MethodLookup.method(3281198847772373124L, seed).invoke(null,
                                        MethodLookup.args(projects, (Function<ProjectRef, NodeHandle>) ref -> {
                                            try {
                                                long innerSeed = 35416780821499L;
                                                long innerKey1 = innerSeed ^ 0x781a757d4624L;
                                                long innerKey2 = innerSeed ^ 0x3992bfa2099fL;
                                                // Each NodeHandle gets the ProjectRef, innerKey2
                                                // split into three parts around it, and a CachedFile
                                                // built from the same ref, a String field of this,
                                                // innerKey1 and a File field of this.
                                                return new NodeHandle(this, (short) (int) (innerKey2 >>> 48), ref, (short) (int) (innerKey2 << 16 >>> 48),
                                                        new CachedFile(ref,
                                                                (String) MethodLookup.field(-3309737499365204991L, innerSeed).get(this), innerKey1,
                                                                (File) MethodLookup.field(-3306617860082659257L, innerSeed).get(this)),
                                                        (int) (innerKey2 << 32 >>> 32));
                                            } catch (Throwable thrown) {
                                                throw sneakyThrow(thrown);
                                            }
                                        }));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, key3));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Binding binding = found;
                Collection collected;
                try {
                    // A handles collection comes from a method of this called with true, key4 and
                    // null; it feeds the accepted check below and is captured by the second queued
                    // action.
                    collected = (Collection) MethodLookup.method(2459886168944552472L, key).invoke(this, MethodLookup.args(true, key4, null));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Collection handles = collected;
                // A boolean field is set true once the Binding and handles exist, on both paths,
                // before the state holder is read.
                MethodLookup.field(2459242342147744593L, key).setBoolean(this, true);
                // Reads back the field that may have received the FeedbackSessionState at the
                // start of the call, and loads a RecordEntry from it with key5. entry may be null,
                // in which case the tracker update below is skipped.
                Object stateHolder = MethodLookup.field(2463613216725698593L, key).get(this);
                RecordEntry loaded;
                try {
                    loaded = (RecordEntry) MethodLookup.method(2464388907910685896L, key).invoke(stateHolder, MethodLookup.args(key5));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                RecordEntry entry = loaded;
                Object resolved = binding;
                // The resolution step runs only for a positive key here; the normal path tests key
                // >= 0 instead, so a key of exactly 0 is treated differently by the two paths.
                if (key > 0L) {
                    if (marker == null) {
                        // When the Binding is the identical object to a particular static Binding
                        // and an entry was loaded, a tracker field receives a call with key6,
                        // session information taken from the state object, the entry, and the
                        // current time.
                        if (resolved == (Binding) MethodLookup.field(2460379642332980798L, key).get(null) && entry != null) {
                            Object tracker = MethodLookup.field(2459842000073668498L, key).get(this);
                            Object session = MethodLookup.field(2463613216725698593L, key).get(this);
                            Object sessionInfo;
                            try {
                                sessionInfo = MethodLookup.method(2464378134937648510L, key).invoke(session, MethodLookup.noArgs());
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            try {
                                MethodLookup.method(2505782111608795654L, key).invoke(tracker, MethodLookup.args(key6, sessionInfo, entry, new Date()));
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        resolved = binding;
                    }
                    try {
                        // A method on the Binding taking key7 produces the value read as accepted;
                        // the cast just below expects it to be a Boolean.
                        resolved = MethodLookup.method(2464562956249006909L, key).invoke(resolved, MethodLookup.args(key7));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                boolean accepted = (Boolean) resolved;
                if (marker == null && accepted) {
                    try {
                        // With marker null, a true result is replaced by a no-argument boolean
                        // method of the handles collection, so both checks must be true to reach
                        // the accepted branch.
                        accepted = (Boolean) MethodLookup.method(2463516834525759396L, key).invoke(handles, MethodLookup.noArgs());
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (accepted) {
                    try {
                        // First accepted step: a method of this called with key8 and a static
                        // value.
                        MethodLookup.method(2462818873914418350L, key).invoke(this,
                                MethodLookup.args(key8, MethodLookup.field(2462632195614430353L, key).get(null)));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        // Next, a static method receives a field of this, key9 and an
                        // ApplicationAction; the action receives an Application object when that
                        // method calls it.
                        MethodLookup.method(2475955727048960299L, key).invoke(null, MethodLookup.args(
                                MethodLookup.field(2476116065714035278L, key).get(this), key9, (ApplicationAction) application -> {
                                    try {
                                        long seed = 95106927755716L;
                                        long k1 = seed ^ 0x681ff6ad361dL;
                                        long k2 = seed ^ 0x3d353ea6c5a4L;
                                        long k3 = seed ^ 0x7d7095e3c404L;
                                        long k4 = seed ^ 0x6a173ece7e7fL;
                                        // Inside the action, marker is read again rather than
                                        // captured, so it reflects the moment the action runs.
                                        String lambdaMarker = ApplicationNames.marker();
                                        try {
                                            if (lambdaMarker == null) {
                                                boolean enabled;
                                                try {
                                                    // Three checks must all pass before anything is
                                                    // posted: a boolean from this with k1, a boolean
                                                    // with k3 from an options object obtained with k2,
                                                    // and the second element of the pair that
                                                    // ConsentOptions returns for the EAP feedback
                                                    // consent.
                                                    enabled = (Boolean) MethodLookup.method(21941066501528836L, seed).invoke(this, MethodLookup.args(k1));
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (enabled) {
                                                    Object options;
                                                    try {
                                                        options = MethodLookup.method(22137148064823387L, seed).invoke(this, MethodLookup.args(k2));
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    boolean allowed;
                                                    try {
                                                        allowed = (Boolean) MethodLookup.method(22363183702191808L, seed).invoke(options, MethodLookup.args(k3));
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    if (allowed
                                                            && (Boolean) ConsentOptions.getInstance()
                                                            .getConsents(ConsentOptions.condEAPFeedbackConsent())
                                                            .getSecond()) {
                                                        try {
                                                            // The Runnable is handed to a method of application
                                                            // together with ModalityState.nonModal(), so it does
                                                            // not run while a modal dialog is open; when it
                                                            // runs, it calls a method of this with true and a
                                                            // derived key.
                                                            MethodLookup.method(25033282536785809L, seed).invoke(application, MethodLookup.args((Runnable) () -> {
                                                                try {
                                                                    long innerSeed = 3843408057136L;
                                                                    try {
                                                                        MethodLookup.method(-3261870179624325639L, innerSeed).invoke(this,
                                                                                MethodLookup.args(true, innerSeed ^ 0x671ce3bec65cL));
                                                                    } catch (InvocationTargetException e) {
                                                                        throw e.getTargetException();
                                                                    }
                                                                } catch (Throwable thrown) {
                                                                    throw sneakyThrow(thrown);
                                                                }
                                                            }, ModalityState.nonModal()));
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                    }
                                                }
                                            }
                                        } finally {
                                            // The finally block makes the k4 call run on every
                                            // exit from the action, including when a check is
                                            // false or a call throws.
                                            try {
                                                MethodLookup.method(9631867154429467L, seed).invoke(this, MethodLookup.args(k4));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                    } catch (Throwable thrown) {
                                        throw sneakyThrow(thrown);
                                    }
                                }));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // On the failure path with marker null, an accepted outcome rethrows here,
                    // skipping the tracker scheduling and the second action.
                    if (marker == null) {
                        throw failure;
                    }
                }
                Object tracker = MethodLookup.field(2459842000073668498L, key).get(this);
                long delay;
                try {
                    // delay comes from a static method with key10 and is clamped to the range 5000
                    // to 900000 before being handed to the tracker with this and key11: 200
                    // becomes 5000, 60000 stays 60000, and 1000000 becomes 900000.
                    delay = (Long) MethodLookup.method(2460072072129764298L, key).invoke(null, MethodLookup.args(key10));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    MethodLookup.method(2466250275609941850L, key).invoke(tracker,
                            MethodLookup.args(Math.min(Math.max(5000L, delay), 900000L), this, key11));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    // Second action, queued through the same static method and key9 as the first.
                    // It captures binding, handles and entry from this call and, when run, chooses
                    // a storage, settings and an optional message for one final call on this.
                    MethodLookup.method(2475955727048960299L, key).invoke(null, MethodLookup.args(
                            MethodLookup.field(2476116065714035278L, key).get(this), key9, (ApplicationAction) application -> {
                                try {
                                    long seed = 25616099934770L;
                                    long k1 = seed ^ 0x292c0e81b5ebL;
                                    long k2 = seed ^ 0x4b2b8aaeedf7L;
                                    long k3 = seed ^ 0xa0526ecb0c0L;
                                    long k4 = seed ^ 0x79f3e0c29117L;
                                    long k5 = seed ^ 0x10bee9d1db46L;
                                    long k6 = seed ^ 0xbed824cc1c2L;
                                    long k7 = seed ^ 0x76814c2e5a74L;
                                    long k8 = seed ^ 0x165db3d6562fL;
                                    int high = (int) (k8 >>> 48);
                                    int middle = (int) (k8 << 16 >>> 48);
                                    int low = (int) (k8 << 32 >>> 32);
                                    long k9 = seed ^ 0x72582d16d7edL;
                                    long k10 = seed ^ 0x547c2dd85bdfL;
                                    String lambdaMarker = ApplicationNames.marker();
                                    // A Binding identical to one static value short-circuits the
                                    // action. With marker null, the action stops if the k1 check
                                    // is false, and otherwise stops after a call that receives the
                                    // Application object and k2.
                                    if (binding == (Binding) MethodLookup.field(-8961763720180839555L, seed).get(null)) {
                                        if (lambdaMarker == null) {
                                            boolean enabled;
                                            try {
                                                enabled = (Boolean) MethodLookup.method(-8954367191218807054L, seed).invoke(this, MethodLookup.args(k1));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (!enabled) {
                                                return;
                                            }
                                        }
                                        try {
                                            MethodLookup.method(-8959951129676019926L, seed).invoke(this, MethodLookup.args(application, k2));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (lambdaMarker == null) {
                                            return;
                                        }
                                    }
                                    // matched defaults to true, so with a non-null marker the next
                                    // branch always runs; with marker null, it comes from a method
                                    // of this given binding, handles and k3.
                                    boolean matched = true;
                                    if (lambdaMarker == null) {
                                        try {
                                            matched = (Boolean) MethodLookup.method(-8961032683351689001L, seed).invoke(this,
                                                    MethodLookup.args(binding, handles, k3));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    if (matched) {
                                        // A match triggers a call with k4 and a static value and,
                                        // when marker is null, ends the action there.
                                        try {
                                            MethodLookup.method(-8960249288153807579L, seed).invoke(this,
                                                    MethodLookup.args(k4, MethodLookup.field(-8960339278778895078L, seed).get(null)));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (lambdaMarker == null) {
                                            return;
                                        }
                                    }
                                    FileStorage storage = null;
                                    boolean searchHandles;
                                    try {
                                        // searchHandles starts as a boolean from binding with k5.
                                        // With marker null, a true value and an entry of type
                                        // FlaggedEntry, the flagged entry's own k6 check replaces
                                        // it.
                                        searchHandles = (Boolean) MethodLookup.method(-8955233062436625738L, seed).invoke(binding, MethodLookup.args(k5));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (lambdaMarker == null && searchHandles && entry instanceof FlaggedEntry) {
                                        FlaggedEntry flagged = (FlaggedEntry) entry;
                                        try {
                                            searchHandles = (Boolean) MethodLookup.method(-8960424157958929657L, seed).invoke(flagged, MethodLookup.args(k6));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    if (searchHandles) {
                                        Iterator iterator;
                                        try {
                                            // The handles are walked with reflective iterator,
                                            // hasNext and next calls. The first handle whose own
                                            // RecordEntry, read with k7, is null supplies storage
                                            // through a call given k8's three parts, and the walk
                                            // stops there. If every handle has an entry, or
                                            // searchHandles is false, storage stays null.
                                            iterator = (Iterator) MethodLookup.method(-8976373541326978063L, seed).invoke(handles, MethodLookup.noArgs());
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        while (true) {
                                            boolean hasNext;
                                            try {
                                                hasNext = (Boolean) MethodLookup.method(-8977961443948476572L, seed).invoke(iterator, MethodLookup.noArgs());
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (!hasNext) {
                                                break;
                                            }
                                            Object next;
                                            try {
                                                next = MethodLookup.method(-8979040904219336107L, seed).invoke(iterator, MethodLookup.noArgs());
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            NodeHandle handle = (NodeHandle) next;
                                            // With a non-null marker, the action ends at the first
                                            // handle, before storage is chosen and before the
                                            // final call.
                                            if (lambdaMarker != null) {
                                                return;
                                            }
                                            RecordEntry handleEntry;
                                            try {
                                                handleEntry = (RecordEntry) MethodLookup.method(-8955345535678331581L, seed).invoke(handle, MethodLookup.args(k7));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (handleEntry != null) {
                                                continue;
                                            }
                                            try {
                                                storage = (FileStorage) MethodLookup.method(-8960277347523377972L, seed).invoke(handle,
                                                        MethodLookup.args((short) high, (short) middle, low));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            break;
                                        }
                                    }
                                    Binding actual = binding;
                                    // settings is picked from three static values by identity.
                                    // With marker null, a Binding identical to the first reference
                                    // selects the first settings, one identical to a second
                                    // reference selects the second, and anything else selects the
                                    // third. With a non-null marker, only the first reference is
                                    // compared, and a match selects the second settings.
                                    Binding expected = (Binding) MethodLookup.field(-8962031395451375312L, seed).get(null);
                                    Settings settings;
                                    if (lambdaMarker == null && actual == expected) {
                                        settings = (Settings) MethodLookup.field(-8960930356979730552L, seed).get(null);
                                    } else {
                                        if (lambdaMarker == null) {
                                            expected = (Binding) MethodLookup.field(-8960087648276332104L, seed).get(null);
                                        }
                                        if (actual == expected) {
                                            settings = (Settings) MethodLookup.field(-8955475016374238029L, seed).get(null);
                                        } else {
                                            settings = (Settings) MethodLookup.field(-8956486144239814699L, seed).get(null);
                                        }
                                    }
                                    ActionHandle action = (ActionHandle) MethodLookup.field(-8956411976994208396L, seed).get(null);
                                    boolean prompt;
                                    try {
                                        // prompt repeats the k5 call on binding. pair stays null
                                        // when that result is true and marker is null. Otherwise,
                                        // with marker null, the k1 check decides, and with a
                                        // non-null marker the k5 result itself decides. A true
                                        // outcome builds a pair of null and a message text fetched
                                        // with k9, a table string and no format arguments.
                                        prompt = (Boolean) MethodLookup.method(-8955233062436625738L, seed).invoke(binding, MethodLookup.args(k5));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    ValuePair pair = null;
                                    if (lambdaMarker != null || !prompt) {
                                        if (lambdaMarker == null) {
                                            try {
                                                prompt = (Boolean) MethodLookup.method(-8954367191218807054L, seed).invoke(this, MethodLookup.args(k1));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                        if (prompt) {
                                            String message;
                                            try {
                                                message = (String) MethodLookup.method(-8982862064592127120L, seed).invoke(null,
                                                        MethodLookup.args(k9, decryptString(914999670 - 12883, -914999670 - -14857, (int) seed),
                                                                new Object[]{}));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            pair = new ValuePair<>(null, message);
                                        }
                                    }
                                    try {
                                        // Final call of the action: this receives k10, the
                                        // Application, storage (possibly null), action, settings
                                        // and pair (possibly null).
                                        MethodLookup.method(-8960800911579705013L, seed).invoke(this,
                                                MethodLookup.args(k10, application, storage, action, settings, pair));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Reached once the second action has been queued; the callback's original
                // throwable propagates to the caller even though follow-up work was scheduled.
                throw failure;
            }
            // Normal path after a successful callback: the same sequence as the failure branch,
            // except that it returns instead of rethrowing.
            Binding found;
            try {
                found = (Binding) MethodLookup.method(2460498527529066082L, key).invoke(this, MethodLookup.args((Iterable<Object>) () -> {
                    try {
                        long seed = 39912677125165L;
                        Object projects;
                        try {
                            projects = MethodLookup.method(3297796532600024877L, seed).invoke(null,
                                    MethodLookup.args(seed ^ 0x777ede4a4b04L, MethodLookup.field(3297884354874152433L, seed).get(this)));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        try {
                            return (Iterator) MethodLookup.method(3281198847772373124L, seed).invoke(null,
                                    MethodLookup.args(projects, (Function<ProjectRef, NodeHandle>) ref -> {
                                        try {
                                            long innerSeed = 35416780821499L;
                                            long innerKey1 = innerSeed ^ 0x781a757d4624L;
                                            long innerKey2 = innerSeed ^ 0x3992bfa2099fL;
                                            return new NodeHandle(this, (short) (int) (innerKey2 >>> 48), ref, (short) (int) (innerKey2 << 16 >>> 48),
                                                    new CachedFile(ref,
                                                            (String) MethodLookup.field(-3309737499365204991L, innerSeed).get(this), innerKey1,
                                                            (File) MethodLookup.field(-3306617860082659257L, innerSeed).get(this)),
                                                    (int) (innerKey2 << 32 >>> 32));
                                        } catch (Throwable thrown) {
                                            throw sneakyThrow(thrown);
                                        }
                                    }));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, key3));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Binding binding = found;
            Collection collected;
            try {
                collected = (Collection) MethodLookup.method(2459886168944552472L, key).invoke(this, MethodLookup.args(true, key4, null));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Collection handles = collected;
            MethodLookup.field(2459242342147744593L, key).setBoolean(this, true);
            Object stateHolder = MethodLookup.field(2463613216725698593L, key).get(this);
            RecordEntry loaded;
            try {
                loaded = (RecordEntry) MethodLookup.method(2464388907910685896L, key).invoke(stateHolder, MethodLookup.args(key5));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            RecordEntry entry = loaded;
            Object resolved = binding;
            // key >= 0 here, so unlike the failure branch, a key of 0 still runs the resolution
            // step.
            if (key >= 0L) {
                if (marker == null) {
                    if (resolved == (Binding) MethodLookup.field(2460379642332980798L, key).get(null) && entry != null) {
                        Object tracker = MethodLookup.field(2459842000073668498L, key).get(this);
                        Object session = MethodLookup.field(2463613216725698593L, key).get(this);
                        Object sessionInfo;
                        try {
                            sessionInfo = MethodLookup.method(2464378134937648510L, key).invoke(session, MethodLookup.noArgs());
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        try {
                            MethodLookup.method(2505782111608795654L, key).invoke(tracker, MethodLookup.args(key6, sessionInfo, entry, new Date()));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    resolved = binding;
                }
                try {
                    resolved = MethodLookup.method(2464562956249006909L, key).invoke(resolved, MethodLookup.args(key7));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean accepted = (Boolean) resolved;
            if (marker == null && accepted) {
                try {
                    accepted = (Boolean) MethodLookup.method(2463516834525759396L, key).invoke(handles, MethodLookup.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (accepted) {
                try {
                    MethodLookup.method(2462818873914418350L, key).invoke(this,
                            MethodLookup.args(key8, MethodLookup.field(2462632195614430353L, key).get(null)));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    MethodLookup.method(2475955727048960299L, key).invoke(null, MethodLookup.args(
                            MethodLookup.field(2476116065714035278L, key).get(this), key9, (ApplicationAction) application -> {
                                try {
                                    long seed = 95106927755716L;
                                    long k1 = seed ^ 0x681ff6ad361dL;
                                    long k2 = seed ^ 0x3d353ea6c5a4L;
                                    long k3 = seed ^ 0x7d7095e3c404L;
                                    long k4 = seed ^ 0x6a173ece7e7fL;
                                    String lambdaMarker = ApplicationNames.marker();
                                    try {
                                        if (lambdaMarker == null) {
                                            boolean enabled;
                                            try {
                                                enabled = (Boolean) MethodLookup.method(21941066501528836L, seed).invoke(this, MethodLookup.args(k1));
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (enabled) {
                                                Object options;
                                                try {
                                                    options = MethodLookup.method(22137148064823387L, seed).invoke(this, MethodLookup.args(k2));
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                boolean allowed;
                                                try {
                                                    allowed = (Boolean) MethodLookup.method(22363183702191808L, seed).invoke(options, MethodLookup.args(k3));
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                if (allowed
                                                        && (Boolean) ConsentOptions.getInstance()
                                                        .getConsents(ConsentOptions.condEAPFeedbackConsent())
                                                        .getSecond()) {
                                                    try {
                                                        MethodLookup.method(25033282536785809L, seed).invoke(application, MethodLookup.args((Runnable) () -> {
                                                            try {
                                                                long innerSeed = 3843408057136L;
                                                                try {
                                                                    MethodLookup.method(-3261870179624325639L, innerSeed).invoke(this,
                                                                            MethodLookup.args(true, innerSeed ^ 0x671ce3bec65cL));
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                            } catch (Throwable thrown) {
                                                                throw sneakyThrow(thrown);
                                                            }
                                                        }, ModalityState.nonModal()));
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                }
                                            }
                                        }
                                    } finally {
                                        try {
                                            MethodLookup.method(9631867154429467L, seed).invoke(this, MethodLookup.args(k4));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With marker null, an accepted outcome ends the method here, so the tracker
                // scheduling and the second action are skipped.
                if (marker == null) {
                    return;
                }
            }
            // A not-accepted outcome, or any outcome with a non-null marker, schedules the tracker
            // with the clamped delay, exactly as on the failure path.
            Object tracker = MethodLookup.field(2459842000073668498L, key).get(this);
            long delay;
            try {
                delay = (Long) MethodLookup.method(2460072072129764298L, key).invoke(null, MethodLookup.args(key10));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                MethodLookup.method(2466250275609941850L, key).invoke(tracker,
                        MethodLookup.args(Math.min(Math.max(5000L, delay), 900000L), this, key11));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // The second action, identical to the one queued on the failure path, choosing
                // storage, settings and an optional message once it receives the Application
                // object.
                MethodLookup.method(2475955727048960299L, key).invoke(null, MethodLookup.args(
                        MethodLookup.field(2476116065714035278L, key).get(this), key9, (ApplicationAction) application -> {
                            try {
                                long seed = 25616099934770L;
                                long k1 = seed ^ 0x292c0e81b5ebL;
                                long k2 = seed ^ 0x4b2b8aaeedf7L;
                                long k3 = seed ^ 0xa0526ecb0c0L;
                                long k4 = seed ^ 0x79f3e0c29117L;
                                long k5 = seed ^ 0x10bee9d1db46L;
                                long k6 = seed ^ 0xbed824cc1c2L;
                                long k7 = seed ^ 0x76814c2e5a74L;
                                long k8 = seed ^ 0x165db3d6562fL;
                                int high = (int) (k8 >>> 48);
                                int middle = (int) (k8 << 16 >>> 48);
                                int low = (int) (k8 << 32 >>> 32);
                                long k9 = seed ^ 0x72582d16d7edL;
                                long k10 = seed ^ 0x547c2dd85bdfL;
                                String lambdaMarker = ApplicationNames.marker();
                                if (binding == (Binding) MethodLookup.field(-8961763720180839555L, seed).get(null)) {
                                    if (lambdaMarker == null) {
                                        boolean enabled;
                                        try {
                                            enabled = (Boolean) MethodLookup.method(-8954367191218807054L, seed).invoke(this, MethodLookup.args(k1));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!enabled) {
                                            return;
                                        }
                                    }
                                    try {
                                        MethodLookup.method(-8959951129676019926L, seed).invoke(this, MethodLookup.args(application, k2));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (lambdaMarker == null) {
                                        return;
                                    }
                                }
                                boolean matched = true;
                                if (lambdaMarker == null) {
                                    try {
                                        matched = (Boolean) MethodLookup.method(-8961032683351689001L, seed).invoke(this,
                                                MethodLookup.args(binding, handles, k3));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                if (matched) {
                                    try {
                                        MethodLookup.method(-8960249288153807579L, seed).invoke(this,
                                                MethodLookup.args(k4, MethodLookup.field(-8960339278778895078L, seed).get(null)));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (lambdaMarker == null) {
                                        return;
                                    }
                                }
                                FileStorage storage = null;
                                boolean searchHandles;
                                try {
                                    searchHandles = (Boolean) MethodLookup.method(-8955233062436625738L, seed).invoke(binding, MethodLookup.args(k5));
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (lambdaMarker == null && searchHandles && entry instanceof FlaggedEntry) {
                                    FlaggedEntry flagged = (FlaggedEntry) entry;
                                    try {
                                        searchHandles = (Boolean) MethodLookup.method(-8960424157958929657L, seed).invoke(flagged, MethodLookup.args(k6));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                if (searchHandles) {
                                    Iterator iterator;
                                    try {
                                        iterator = (Iterator) MethodLookup.method(-8976373541326978063L, seed).invoke(handles, MethodLookup.noArgs());
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    while (true) {
                                        boolean hasNext;
                                        try {
                                            hasNext = (Boolean) MethodLookup.method(-8977961443948476572L, seed).invoke(iterator, MethodLookup.noArgs());
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!hasNext) {
                                            break;
                                        }
                                        Object next;
                                        try {
                                            next = MethodLookup.method(-8979040904219336107L, seed).invoke(iterator, MethodLookup.noArgs());
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        NodeHandle handle = (NodeHandle) next;
                                        if (lambdaMarker != null) {
                                            return;
                                        }
                                        RecordEntry handleEntry;
                                        try {
                                            handleEntry = (RecordEntry) MethodLookup.method(-8955345535678331581L, seed).invoke(handle, MethodLookup.args(k7));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (handleEntry != null) {
                                            continue;
                                        }
                                        try {
                                            storage = (FileStorage) MethodLookup.method(-8960277347523377972L, seed).invoke(handle,
                                                    MethodLookup.args((short) high, (short) middle, low));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        break;
                                    }
                                }
                                Binding actual = binding;
                                Binding expected = (Binding) MethodLookup.field(-8962031395451375312L, seed).get(null);
                                Settings settings;
                                if (lambdaMarker == null && actual == expected) {
                                    settings = (Settings) MethodLookup.field(-8960930356979730552L, seed).get(null);
                                } else {
                                    if (lambdaMarker == null) {
                                        expected = (Binding) MethodLookup.field(-8960087648276332104L, seed).get(null);
                                    }
                                    if (actual == expected) {
                                        settings = (Settings) MethodLookup.field(-8955475016374238029L, seed).get(null);
                                    } else {
                                        settings = (Settings) MethodLookup.field(-8956486144239814699L, seed).get(null);
                                    }
                                }
                                ActionHandle action = (ActionHandle) MethodLookup.field(-8956411976994208396L, seed).get(null);
                                boolean prompt;
                                try {
                                    prompt = (Boolean) MethodLookup.method(-8955233062436625738L, seed).invoke(binding, MethodLookup.args(k5));
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                ValuePair pair = null;
                                if (lambdaMarker != null || !prompt) {
                                    if (lambdaMarker == null) {
                                        try {
                                            prompt = (Boolean) MethodLookup.method(-8954367191218807054L, seed).invoke(this, MethodLookup.args(k1));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    if (prompt) {
                                        String message;
                                        try {
                                            message = (String) MethodLookup.method(-8982862064592127120L, seed).invoke(null,
                                                    MethodLookup.args(k9, decryptString(914999670 - 12883, -914999670 - -14857, (int) seed),
                                                            new Object[]{}));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        pair = new ValuePair<>(null, message);
                                    }
                                }
                                try {
                                    MethodLookup.method(-8960800911579705013L, seed).invoke(this,
                                            MethodLookup.args(k10, application, storage, action, settings, pair));
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decides whether this session handles the context itself or defers to the parent. The
     * FileStorage comes from source with key1 and is tested with key2's three parts. With marker
     * null, an inactive storage goes straight to the parent, and an active one is tested again by
     * a method of this with key3. A false final result queues a UI runnable and returns a fixed
     * static Binding; otherwise the parent's findContext decides.
     */
    @Override
    @Nullable
    protected Binding findContext(BuildInfoSource source, boolean flag, long key) {
        try {
            long key1 = key ^ 0x4ff55127cf8L;
            long key2 = key ^ 0x3dad8b30f2a8L;
            int high = (int) (key2 >>> 48);
            int middle = (int) (key2 << 16 >>> 48);
            int low = (int) (key2 << 32 >>> 32);
            long key3 = key ^ 0x2c98538d6659L;
            long key4 = key ^ 0x28620e2b9d11L;
            // XOR with 0 leaves the key unchanged, so the parent receives the caller's own key:
            // 12345 ^ 0 is 12345.
            long key5 = key ^ 0L;
            String marker = ApplicationNames.marker();
            FileStorage resolvedStorage;
            try {
                resolvedStorage = (FileStorage) MethodLookup.method(5833645632540008364L, key).invoke(source, MethodLookup.args(key1));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            FileStorage storage = resolvedStorage;
            boolean active;
            try {
                active = (Boolean) MethodLookup.method(5793842107265744065L, key).invoke(storage,
                        MethodLookup.args((short) high, (short) middle, low));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With a non-null marker, the storage test alone decides, and the check on this is
            // skipped.
            if (marker == null) {
                if (!active) {
                    return super.findContext(source, flag, key5);
                }
                try {
                    active = (Boolean) MethodLookup.method(5767342897643998528L, key).invoke(this, MethodLookup.args(key3));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (!active) {
                try {
                    // A static method receives a field of this, key4 and an action; the action
                    // passes a Runnable to a method of the Application.
                    MethodLookup.method(5793077317840050962L, key).invoke(null, MethodLookup.args(
                            MethodLookup.field(5793203399854368887L, key).get(this), key4, (ApplicationAction) application -> {
                                try {
                                    long seed = 35009110715602L;
                                    try {
                                        MethodLookup.method(-5965322146124658543L, seed).invoke(application, MethodLookup.args((Runnable) () -> {
                                            try {
                                                long innerSeed = 24622824844604L;
                                                long innerKey1 = innerSeed ^ 0x7c99bc911547L;
                                                long innerKey2 = innerSeed ^ 0x4ecd09989733L;
                                                Object target;
                                                try {
                                                    // The Runnable obtains a target from this with
                                                    // innerKey1 and calls it with storage, innerKey2,
                                                    // false and the caller's flag, all captured from the
                                                    // enclosing call.
                                                    target = MethodLookup.method(7842350242253560339L, innerSeed).invoke(this, MethodLookup.args(innerKey1));
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                try {
                                                    MethodLookup.method(7835025995778106820L, innerSeed).invoke(target,
                                                            MethodLookup.args(storage, innerKey2, false, flag));
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            } catch (Throwable thrown) {
                                                throw sneakyThrow(thrown);
                                            }
                                        }));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The static Binding is returned as soon as the scheduling call returns.
                return (Binding) MethodLookup.field(5770077407032613071L, key).get(null);
            }
            return super.findContext(source, flag, key5);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes false and key ^ constant split into short, short, int, the same parameter shape
     * notifyProjectListener takes; markActive does the same with true and a different constant.
     */
    @Override
    protected final void clearFlag(long key) {
        try {
            long key1 = key ^ 0x55a62344926bL;
            try {
                MethodLookup.method(8011520697913004543L, key).invoke(this, MethodLookup.args(false, (short) (int) (key1 >>> 48),
                        (short) (int) (key1 << 16 >>> 48), (int) (key1 << 32 >>> 32)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Counterpart of clearFlag that passes true; both are final, so subclasses cannot replace
     * them.
     */
    @Override
    protected final void markActive(long key) {
        try {
            long key1 = key ^ 0x730f9d059c21L;
            try {
                MethodLookup.method(7017880393110675381L, key).invoke(this, MethodLookup.args(true, (short) (int) (key1 >>> 48),
                        (short) (int) (key1 << 16 >>> 48), (int) (key1 << 32 >>> 32)));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delivers a boolean to a listener for the project in a pending value, under several guards.
     * The value must arrive within 10 milliseconds. With marker null the project must be non-null,
     * and it must not be disposed. low must be negative, and with marker null an Application must
     * exist. The listener is called from a non-modal runnable. Every throwable, including one from
     * the bounded fetch, is dropped by the empty catch, so the method never fails outward.
     */
    private void notifyProjectListener(boolean flag, short high, short middle, int low) {
        // Reassembles the long from its parts; the left shift followed by an unsigned right shift
        // on middle and low removes sign extension. With high = 1, middle = -1 and low = -1, the
        // result is 0x0001_FFFF_FFFF_FFFF, whereas without the >>> steps the negative parts would
        // fill the upper bits with ones.
        long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
        String marker = ApplicationNames.marker();
        try {
            Object pending = MethodLookup.field(-195155932589128360L, key).get(this);
            Object result;
            try {
                // The pending value is fetched with a 10 millisecond bound and then cast to
                // Project.
                result = MethodLookup.method(-195062966047805008L, key).invoke(pending, MethodLookup.args(10L, TimeUnit.MILLISECONDS));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Project project = (Project) result;
            if (marker == null && project == null) {
                return;
            }
            if (!project.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                // A non-negative low part ends the method before scheduling, so only keys whose
                // bit 31 is set reach the listener.
                if (low >= 0) {
                    return;
                }
                if (marker == null && application == null) {
                    return;
                }
                try {
                    // The runnable is posted with ModalityState.nonModal() and repeats the
                    // isDisposed check, because the project can be disposed between scheduling and
                    // running.
                    MethodLookup.method(-201652227530933510L, key).invoke(application, MethodLookup.args((Runnable) () -> {
                        try {
                            long seed = 139406243863864L;
                            if (!project.isDisposed()) {
                                Object listener = MethodLookup.field(2076181508694958714L, seed).get(this);
                                try {
                                    // The listener field receives the project and the flag boxed
                                    // with Boolean.valueOf.
                                    MethodLookup.method(2044073065660643225L, seed).invoke(listener,
                                            MethodLookup.args(project, Boolean.valueOf(flag)));
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, ModalityState.nonModal()));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the parent's Deferred unchanged in some cases and otherwise wraps it, so that a
     * LicensingFacade result is also forwarded to a consumer. With marker null, the plain Deferred
     * is returned unless the first no-argument check on the state object is true and the second is
     * false. With a non-null marker, it is returned whenever the first check is true.
     */
    @Override
    @NotNull
    public Deferred getDeferredResult(long key) {
        try {
            // key ^ 0 is the caller's key, so the parent sees it unchanged.
            long key1 = key ^ 0L;
            long key2 = key ^ 0x667892b2c19cL;
            String marker = ApplicationNames.marker();
            Deferred deferred = super.getDeferredResult(key1);
            Object state = MethodLookup.field(9105919305606334028L, key).get(this);
            boolean completed;
            try {
                completed = (Boolean) MethodLookup.method(9139901173322362196L, key).invoke(state, MethodLookup.noArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker == null) {
                if (!completed) {
                    return deferred;
                }
                // The state field is read again before the second check rather than reusing the
                // earlier reference.
                state = MethodLookup.field(9105919305606334028L, key).get(this);
                try {
                    completed = (Boolean) MethodLookup.method(9102815154043803322L, key).invoke(state, MethodLookup.noArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (completed) {
                return deferred;
            }
            Deferred result;
            try {
                // A static method combines key2, GlobalScope.INSTANCE, the parent's Deferred and a
                // mapping function into the Deferred that is returned.
                result = (Deferred) MethodLookup.method(9102834530545999956L, key).invoke(null, MethodLookup.args(key2, GlobalScope.INSTANCE, deferred,
                        (Function<Object, Object>) value -> {
                            try {
                                long seed = 14368909016615L;
                                String lambdaMarker = ApplicationNames.marker();
                                // The function always returns its input unchanged; with a non-null
                                // marker it does nothing else.
                                if (lambdaMarker != null) {
                                    return value;
                                }
                                // For a LicensingFacade value, the project comes from a
                                // no-argument method of a field of this, and a Runnable is posted
                                // with ModalityState.any(), which lets it run even while a modal
                                // dialog is open. The Runnable calls a consumer field with the
                                // project and the value. Any failure in this forwarding is
                                // dropped, so the value still passes through.
                                if (value instanceof LicensingFacade) {
                                    try {
                                        Object source = MethodLookup.field(-4628987772175824944L, seed).get(this);
                                        Object projectValue;
                                        try {
                                            projectValue = MethodLookup.method(-4629399337487098531L, seed).invoke(source, MethodLookup.noArgs());
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Project project = (Project) projectValue;
                                        Application application = ApplicationManager.getApplication();
                                        try {
                                            MethodLookup.method(-4630908999221872526L, seed).invoke(application, MethodLookup.args((Runnable) () -> {
                                                try {
                                                    long innerSeed = 45055199501834L;
                                                    Object consumer = MethodLookup.field(6909096263460046916L, innerSeed).get(this);
                                                    try {
                                                        MethodLookup.method(6875967143392392363L, innerSeed).invoke(consumer,
                                                                MethodLookup.args(project, (LicensingFacade) value));
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                } catch (Throwable thrown) {
                                                    throw sneakyThrow(thrown);
                                                }
                                            }, ModalityState.any()));
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                                return value;
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Releases session state, then the parent's. A boolean field is set false, and a method on a
     * field is called with null and key1. With middle non-negative, the FeedbackSessionState (if
     * set) and another field of this go into a SmartList that a static call with key2 receives.
     * The parent's disposeResources runs whether this work finishes or throws, and a throwable is
     * rethrown afterwards. With a non-null marker, the method returns before the static call and
     * before the parent runs.
     */
    @Override
    protected void disposeResources(short high, short middle, int low) {
        try {
            // Same reassembly as in notifyProjectListener: the triple is joined back into one
            // long.
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long key1 = key ^ 0x6a870ebe5d93L;
            long key2 = key ^ 0x452c402b1c9L;
            // XOR with 0 keeps the key, so the parent gets the caller's own parts. superHigh and
            // superMiddle hold them as unsigned 16-bit values (a middle of -1 becomes 65535), and
            // the short casts below turn them back into -1.
            long key3 = key ^ 0L;
            int superHigh = (int) (key3 >>> 48);
            int superMiddle = (int) (key3 << 16 >>> 48);
            int superLow = (int) (key3 << 32 >>> 32);
            String marker = ApplicationNames.marker();
            try {
                // The boolean field is cleared before anything else, so it is already false if a
                // later step throws.
                MethodLookup.field(8044497275703772275L, key).setBoolean(this, false);
                Object connection = MethodLookup.field(8057504177463370803L, key).get(this);
                try {
                    MethodLookup.method(8062879383988094239L, key).invoke(connection, MethodLookup.args(null, key1));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                SmartList list = new SmartList();
                FeedbackSessionState state = (FeedbackSessionState) MethodLookup.field(8056078610512070109L, key).get(this);
                if (marker != null) {
                    return;
                }
                // With a negative middle nothing is added, and the static call below receives an
                // empty list.
                if (middle >= 0) {
                    if (state != null) {
                        try {
                            // The state is added only when non-null, while the second field is
                            // added unconditionally through a different method.
                            MethodLookup.method(8064442211731906008L, key).invoke(list, MethodLookup.args(state));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    try {
                        MethodLookup.method(8044431226104472219L, key).invoke(list,
                                MethodLookup.args(MethodLookup.field(8060319743400352640L, key).get(this)));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                try {
                    // The static call with key2 receives the gathered list, empty or not.
                    MethodLookup.method(8036192053704041833L, key).invoke(null, MethodLookup.args(key2, list));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable failure) {
                // On failure, the parent still disposes and the original throwable is then
                // rethrown; on success, the parent runs after the try block, so it runs once
                // either way.
                super.disposeResources((short) superHigh, (short) superMiddle, superLow);
                throw failure;
            }
            super.disposeResources((short) superHigh, (short) superMiddle, superLow);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes and caches an entry of the string table.
    private static String decryptString(int key, int key2, int key3) {
        // The table index depends only on the first and third arguments, through (key ^ key3 ^
        // 0x1511) & 0xffff, while the second argument seeds the character keys; the index must
        // land within the fourteen entries.
        int index = (key ^ key3 ^ 0x1511) & 0xffff;
        // On a single thread each slot is decoded at most once; concurrent first calls may each
        // decode it, and both store equal interned strings.
        if (decodedStrings[index] == null) {
            char[] cs = encodedStrings[index].toCharArray();
            int key_xor1;
            // The low byte of the first char picks a starting value from a fixed 256-way switch;
            // that same char is also decoded by the loop below.
            switch (cs[0] & 0xff) {
                case 0:
                    key_xor1 = 173;
                    break;
                case 1:
                    key_xor1 = 193;
                    break;
                case 2:
                    key_xor1 = 114;
                    break;
                case 3:
                    key_xor1 = 165;
                    break;
                case 4:
                    key_xor1 = 90;
                    break;
                case 5:
                    key_xor1 = 246;
                    break;
                case 6:
                    key_xor1 = 214;
                    break;
                case 7:
                    key_xor1 = 137;
                    break;
                case 8:
                    key_xor1 = 5;
                    break;
                case 9:
                    key_xor1 = 131;
                    break;
                case 10:
                    key_xor1 = 169;
                    break;
                case 11:
                    key_xor1 = 135;
                    break;
                case 12:
                    key_xor1 = 205;
                    break;
                case 13:
                    key_xor1 = 27;
                    break;
                case 14:
                    key_xor1 = 91;
                    break;
                case 15:
                    key_xor1 = 230;
                    break;
                case 16:
                    key_xor1 = 227;
                    break;
                case 17:
                    key_xor1 = 136;
                    break;
                case 18:
                    key_xor1 = 194;
                    break;
                case 19:
                    key_xor1 = 38;
                    break;
                case 20:
                    key_xor1 = 191;
                    break;
                case 21:
                    key_xor1 = 234;
                    break;
                case 22:
                    key_xor1 = 146;
                    break;
                case 23:
                    key_xor1 = 7;
                    break;
                case 24:
                    key_xor1 = 239;
                    break;
                case 25:
                    key_xor1 = 245;
                    break;
                case 26:
                    key_xor1 = 19;
                    break;
                case 27:
                    key_xor1 = 172;
                    break;
                case 28:
                    key_xor1 = 32;
                    break;
                case 29:
                    key_xor1 = 10;
                    break;
                case 30:
                    key_xor1 = 182;
                    break;
                case 31:
                    key_xor1 = 9;
                    break;
                case 32:
                    key_xor1 = 160;
                    break;
                case 33:
                    key_xor1 = 109;
                    break;
                case 34:
                    key_xor1 = 243;
                    break;
                case 35:
                    key_xor1 = 1;
                    break;
                case 36:
                    key_xor1 = 118;
                    break;
                case 37:
                    key_xor1 = 97;
                    break;
                case 38:
                    key_xor1 = 148;
                    break;
                case 39:
                    key_xor1 = 43;
                    break;
                case 40:
                    key_xor1 = 86;
                    break;
                case 41:
                    key_xor1 = 42;
                    break;
                case 42:
                    key_xor1 = 120;
                    break;
                case 43:
                    key_xor1 = 81;
                    break;
                case 44:
                    key_xor1 = 187;
                    break;
                case 45:
                    key_xor1 = 188;
                    break;
                case 46:
                    key_xor1 = 94;
                    break;
                case 47:
                    key_xor1 = 48;
                    break;
                case 48:
                    key_xor1 = 77;
                    break;
                case 49:
                    key_xor1 = 67;
                    break;
                case 50:
                    key_xor1 = 155;
                    break;
                case 51:
                    key_xor1 = 61;
                    break;
                case 52:
                    key_xor1 = 125;
                    break;
                case 53:
                    key_xor1 = 238;
                    break;
                case 54:
                    key_xor1 = 200;
                    break;
                case 55:
                    key_xor1 = 159;
                    break;
                case 56:
                    key_xor1 = 203;
                    break;
                case 57:
                    key_xor1 = 250;
                    break;
                case 58:
                    key_xor1 = 166;
                    break;
                case 59:
                    key_xor1 = 65;
                    break;
                case 60:
                    key_xor1 = 178;
                    break;
                case 61:
                    key_xor1 = 224;
                    break;
                case 62:
                    key_xor1 = 124;
                    break;
                case 63:
                    key_xor1 = 83;
                    break;
                case 64:
                    key_xor1 = 113;
                    break;
                case 65:
                    key_xor1 = 33;
                    break;
                case 66:
                    key_xor1 = 143;
                    break;
                case 67:
                    key_xor1 = 236;
                    break;
                case 68:
                    key_xor1 = 22;
                    break;
                case 69:
                    key_xor1 = 151;
                    break;
                case 70:
                    key_xor1 = 3;
                    break;
                case 71:
                    key_xor1 = 185;
                    break;
                case 72:
                    key_xor1 = 82;
                    break;
                case 73:
                    key_xor1 = 104;
                    break;
                case 74:
                    key_xor1 = 30;
                    break;
                case 75:
                    key_xor1 = 59;
                    break;
                case 76:
                    key_xor1 = 40;
                    break;
                case 77:
                    key_xor1 = 252;
                    break;
                case 78:
                    key_xor1 = 140;
                    break;
                case 79:
                    key_xor1 = 222;
                    break;
                case 80:
                    key_xor1 = 209;
                    break;
                case 81:
                    key_xor1 = 80;
                    break;
                case 82:
                    key_xor1 = 100;
                    break;
                case 83:
                    key_xor1 = 232;
                    break;
                case 84:
                    key_xor1 = 180;
                    break;
                case 85:
                    key_xor1 = 241;
                    break;
                case 86:
                    key_xor1 = 66;
                    break;
                case 87:
                    key_xor1 = 34;
                    break;
                case 88:
                    key_xor1 = 190;
                    break;
                case 89:
                    key_xor1 = 95;
                    break;
                case 90:
                    key_xor1 = 164;
                    break;
                case 91:
                    key_xor1 = 213;
                    break;
                case 92:
                    key_xor1 = 111;
                    break;
                case 93:
                    key_xor1 = 215;
                    break;
                case 94:
                    key_xor1 = 152;
                    break;
                case 95:
                    key_xor1 = 133;
                    break;
                case 96:
                    key_xor1 = 102;
                    break;
                case 97:
                    key_xor1 = 122;
                    break;
                case 98:
                    key_xor1 = 240;
                    break;
                case 99:
                    key_xor1 = 233;
                    break;
                case 100:
                    key_xor1 = 96;
                    break;
                case 101:
                    key_xor1 = 150;
                    break;
                case 102:
                    key_xor1 = 15;
                    break;
                case 103:
                    key_xor1 = 208;
                    break;
                case 104:
                    key_xor1 = 50;
                    break;
                case 105:
                    key_xor1 = 93;
                    break;
                case 106:
                    key_xor1 = 192;
                    break;
                case 107:
                    key_xor1 = 49;
                    break;
                case 108:
                    key_xor1 = 70;
                    break;
                case 109:
                    key_xor1 = 162;
                    break;
                case 110:
                    key_xor1 = 175;
                    break;
                case 111:
                    key_xor1 = 201;
                    break;
                case 112:
                    key_xor1 = 197;
                    break;
                case 113:
                    key_xor1 = 198;
                    break;
                case 114:
                    key_xor1 = 41;
                    break;
                case 115:
                    key_xor1 = 206;
                    break;
                case 116:
                    key_xor1 = 14;
                    break;
                case 117:
                    key_xor1 = 21;
                    break;
                case 118:
                    key_xor1 = 226;
                    break;
                case 119:
                    key_xor1 = 68;
                    break;
                case 120:
                    key_xor1 = 181;
                    break;
                case 121:
                    key_xor1 = 101;
                    break;
                case 122:
                    key_xor1 = 4;
                    break;
                case 123:
                    key_xor1 = 116;
                    break;
                case 124:
                    key_xor1 = 55;
                    break;
                case 125:
                    key_xor1 = 12;
                    break;
                case 126:
                    key_xor1 = 35;
                    break;
                case 127:
                    key_xor1 = 85;
                    break;
                case 128:
                    key_xor1 = 74;
                    break;
                case 129:
                    key_xor1 = 145;
                    break;
                case 130:
                    key_xor1 = 147;
                    break;
                case 131:
                    key_xor1 = 158;
                    break;
                case 132:
                    key_xor1 = 107;
                    break;
                case 133:
                    key_xor1 = 127;
                    break;
                case 134:
                    key_xor1 = 242;
                    break;
                case 135:
                    key_xor1 = 216;
                    break;
                case 136:
                    key_xor1 = 36;
                    break;
                case 137:
                    key_xor1 = 130;
                    break;
                case 138:
                    key_xor1 = 45;
                    break;
                case 139:
                    key_xor1 = 144;
                    break;
                case 140:
                    key_xor1 = 207;
                    break;
                case 141:
                    key_xor1 = 108;
                    break;
                case 142:
                    key_xor1 = 174;
                    break;
                case 143:
                    key_xor1 = 53;
                    break;
                case 144:
                    key_xor1 = 89;
                    break;
                case 145:
                    key_xor1 = 225;
                    break;
                case 146:
                    key_xor1 = 141;
                    break;
                case 147:
                    key_xor1 = 220;
                    break;
                case 148:
                    key_xor1 = 184;
                    break;
                case 149:
                    key_xor1 = 202;
                    break;
                case 150:
                    key_xor1 = 129;
                    break;
                case 151:
                    key_xor1 = 231;
                    break;
                case 152:
                    key_xor1 = 64;
                    break;
                case 153:
                    key_xor1 = 179;
                    break;
                case 154:
                    key_xor1 = 154;
                    break;
                case 155:
                    key_xor1 = 244;
                    break;
                case 156:
                    key_xor1 = 237;
                    break;
                case 157:
                    key_xor1 = 54;
                    break;
                case 158:
                    key_xor1 = 176;
                    break;
                case 159:
                    key_xor1 = 156;
                    break;
                case 160:
                    key_xor1 = 110;
                    break;
                case 161:
                    key_xor1 = 87;
                    break;
                case 162:
                    key_xor1 = 161;
                    break;
                case 163:
                    key_xor1 = 211;
                    break;
                case 164:
                    key_xor1 = 106;
                    break;
                case 165:
                    key_xor1 = 76;
                    break;
                case 166:
                    key_xor1 = 196;
                    break;
                case 167:
                    key_xor1 = 218;
                    break;
                case 168:
                    key_xor1 = 62;
                    break;
                case 169:
                    key_xor1 = 46;
                    break;
                case 170:
                    key_xor1 = 195;
                    break;
                case 171:
                    key_xor1 = 92;
                    break;
                case 172:
                    key_xor1 = 255;
                    break;
                case 173:
                    key_xor1 = 79;
                    break;
                case 174:
                    key_xor1 = 20;
                    break;
                case 175:
                    key_xor1 = 163;
                    break;
                case 176:
                    key_xor1 = 139;
                    break;
                case 177:
                    key_xor1 = 186;
                    break;
                case 178:
                    key_xor1 = 103;
                    break;
                case 179:
                    key_xor1 = 138;
                    break;
                case 180:
                    key_xor1 = 51;
                    break;
                case 181:
                    key_xor1 = 183;
                    break;
                case 182:
                    key_xor1 = 223;
                    break;
                case 183:
                    key_xor1 = 58;
                    break;
                case 184:
                    key_xor1 = 149;
                    break;
                case 185:
                    key_xor1 = 84;
                    break;
                case 186:
                    key_xor1 = 73;
                    break;
                case 187:
                    key_xor1 = 168;
                    break;
                case 188:
                    key_xor1 = 88;
                    break;
                case 189:
                    key_xor1 = 75;
                    break;
                case 190:
                    key_xor1 = 24;
                    break;
                case 191:
                    key_xor1 = 13;
                    break;
                case 192:
                    key_xor1 = 247;
                    break;
                case 193:
                    key_xor1 = 134;
                    break;
                case 194:
                    key_xor1 = 117;
                    break;
                case 195:
                    key_xor1 = 63;
                    break;
                case 196:
                    key_xor1 = 219;
                    break;
                case 197:
                    key_xor1 = 132;
                    break;
                case 198:
                    key_xor1 = 221;
                    break;
                case 199:
                    key_xor1 = 248;
                    break;
                case 200:
                    key_xor1 = 37;
                    break;
                case 201:
                    key_xor1 = 126;
                    break;
                case 202:
                    key_xor1 = 78;
                    break;
                case 203:
                    key_xor1 = 28;
                    break;
                case 204:
                    key_xor1 = 210;
                    break;
                case 205:
                    key_xor1 = 251;
                    break;
                case 206:
                    key_xor1 = 119;
                    break;
                case 207:
                    key_xor1 = 121;
                    break;
                case 208:
                    key_xor1 = 47;
                    break;
                case 209:
                    key_xor1 = 44;
                    break;
                case 210:
                    key_xor1 = 235;
                    break;
                case 211:
                    key_xor1 = 228;
                    break;
                case 212:
                    key_xor1 = 153;
                    break;
                case 213:
                    key_xor1 = 217;
                    break;
                case 214:
                    key_xor1 = 253;
                    break;
                case 215:
                    key_xor1 = 72;
                    break;
                case 216:
                    key_xor1 = 128;
                    break;
                case 217:
                    key_xor1 = 23;
                    break;
                case 218:
                    key_xor1 = 2;
                    break;
                case 219:
                    key_xor1 = 98;
                    break;
                case 220:
                    key_xor1 = 57;
                    break;
                case 221:
                    key_xor1 = 123;
                    break;
                case 222:
                    key_xor1 = 99;
                    break;
                case 223:
                    key_xor1 = 249;
                    break;
                case 224:
                    key_xor1 = 115;
                    break;
                case 225:
                    key_xor1 = 31;
                    break;
                case 226:
                    key_xor1 = 56;
                    break;
                case 227:
                    key_xor1 = 69;
                    break;
                case 228:
                    key_xor1 = 212;
                    break;
                case 229:
                    key_xor1 = 229;
                    break;
                case 230:
                    key_xor1 = 142;
                    break;
                case 231:
                    key_xor1 = 16;
                    break;
                case 232:
                    key_xor1 = 52;
                    break;
                case 233:
                    key_xor1 = 0;
                    break;
                case 234:
                    key_xor1 = 157;
                    break;
                case 235:
                    key_xor1 = 167;
                    break;
                case 236:
                    key_xor1 = 39;
                    break;
                case 237:
                    key_xor1 = 254;
                    break;
                case 238:
                    key_xor1 = 177;
                    break;
                case 239:
                    key_xor1 = 18;
                    break;
                case 240:
                    key_xor1 = 112;
                    break;
                case 241:
                    key_xor1 = 71;
                    break;
                case 242:
                    key_xor1 = 171;
                    break;
                case 243:
                    key_xor1 = 29;
                    break;
                case 244:
                    key_xor1 = 26;
                    break;
                case 245:
                    key_xor1 = 11;
                    break;
                case 246:
                    key_xor1 = 199;
                    break;
                case 247:
                    key_xor1 = 204;
                    break;
                case 248:
                    key_xor1 = 17;
                    break;
                case 249:
                    key_xor1 = 170;
                    break;
                case 250:
                    key_xor1 = 25;
                    break;
                case 251:
                    key_xor1 = 60;
                    break;
                case 252:
                    key_xor1 = 189;
                    break;
                case 253:
                    key_xor1 = 6;
                    break;
                case 254:
                    key_xor1 = 105;
                    break;
                default:
                    key_xor1 = 8;
                    break;
            }

            int key_xor2 = key_xor1;
            // Two running keys come from the lowest and second-lowest bytes of key2 ^ key3, each
            // reduced by the table value and wrapped into 0..255: 10 - 20 gives -10, which becomes
            // 246.
            int mixed = key2 ^ key3;
            int key_bit = (mixed & 0xff) - key_xor2;
            if (key_bit < 0) {
                key_bit += 256;
            }
            int key_bit2 = ((mixed & 0xffff) >>> 8) - key_xor2;
            if (key_bit2 < 0) {
                key_bit2 += 256;
            }

            // Even positions use the first running key and odd positions the second. After each
            // char is decoded, its key is rotated right by 3 within 8 bits and XORed with the
            // decoded char, so each char depends on all earlier chars of the same parity. For a
            // key of 1 the rotation gives 32, and a decoded char of 65 then yields 32 ^ 65 = 97.
            for (int i = 0; i < cs.length; i++) {
                int i_2 = i % 2;
                char c = cs[i];
                if (i_2 == 0) {
                    cs[i] = (char) (c ^ key_bit);
                    // The mask keeps the key to 8 bits, since key_bit << 5 can reach 13 bits (255
                    // << 5 is 8160) before masking.
                    key_bit = ((key_bit >>> 3 | key_bit << 5) ^ cs[i]) & 0xff;
                } else {
                    cs[i] = (char) (c ^ key_bit2);
                    key_bit2 = ((key_bit2 >>> 3 | key_bit2 << 5) ^ cs[i]) & 0xff;
                }
            }

            // Interned so that repeated lookups, and equal strings from the static initializer,
            // share one instance.
            decodedStrings[index] = new String(cs).intern();
        }

        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable object is thrown as it is.
        // Callers write throw sneakyThrow(...) only so the compiler treats the path as ending;
        // that outer throw is never reached.
        throw (T) thrown;
    }
}
