/*
 * Tests MultiModeHandler, whose behaviour depends on which shared variant instance or constructor
 * argument is used, with one test per mode under Robolectric. The modes tested include font
 * loading from files and from a content-provider font source, type-system queries on a small set
 * of type nodes, intersection types, empty member providers, descriptor checks, and rules-engine
 * and dropped-event logging. They also include advertising-id reads from secure settings,
 * native-library recovery, value conversion for the JS bridge, SpaceBetween arrangement, HTTP
 * connection setup, font-client creation, result codes and pass-through adapters. Logging tests
 * swap the global LogSettings sink and level through record, and restoreLog puts back the saved
 * sink and the INFO level after each test. The last test exercises
 * PurchaseHybridUtils.expandTypeRecursively.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MultiModeHandler.*;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiModeHandlerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured at class load, so restoreLog can put back the sink that record replaces.
     */
    static final LogSink SINK = LogSettings.sink;
    static final ConstructorNode ANY = new ConstructorNode("Any"), STR = new ConstructorNode("String", t(ANY, false)),
            NUM = new ConstructorNode("Number", t(ANY, false)), LIST = new ConstructorNode("List", t(ANY, false));
    /**
     * S and N are non-null simple types, and SQ and NQ are the same constructors marked nullable.
     */
    static final SimpleTypeNode S = t(STR, false), SQ = t(STR, true), N = t(NUM, false), NQ = t(NUM, true);
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> logs = new ArrayList<>();

    static SimpleTypeNode t(ConstructorNode c, boolean nullable, ArgumentHandle... a) { return new SimpleTypeNode(c, nullable, a); }
    static ArrayList<Object> list(Object... o) { return new ArrayList<>(Arrays.asList(o)); }

    /**
     * Sends every log call to logs as "tag message" and sets the global level, dropping the
     * throwable passed to error. LogSettings is static, so restoreLog has to undo this after each
     * test.
     */
    void record(LogSeverity level) {
        LogSettings.level = level;
        LogSettings.sink = new LogSink() {
            public void verbose(String t, String m) { logs.add(t + " " + m); }
            public void debug(String t, String m) { logs.add(t + " " + m); }
            public void info(String t, String m) { logs.add(t + " " + m); }
            public void warn(String t, String m) { logs.add(t + " " + m); }
            public void error(String t, String m, Throwable e) { logs.add(t + " " + m); }
        };
    }

    @After public void restoreLog() { LogSettings.sink = SINK; LogSettings.level = LogSeverity.INFO; }

    @Test public void loadTypefaceReadsDownloadedFontOrFallsBack() throws Exception {
        MultiModeHandler h = variantOne;
        DownloadedFont font = new DownloadedFont(h, tmp.newFile("brand.ttf"), new WeightValue(300), 1);
        // Both failure cases below return this value, so inequality here shows the file was
        // actually read.
        Typeface fallback = createTypeface(font);
        assertNotEquals(fallback, h.loadTypeface(app, font));
        assertNotEquals(fallback, h.loadFontAsync(app, font, null));
        // Successful loads write nothing under the [Purchases] tag.
        assertTrue(ShadowLog.getLogsForTag("[Purchases]").isEmpty());
        // A font with no loader and a nonexistent path fails and logs that path, while a remote
        // spec fails with a type-mismatch message. Both cases return the fallback.
        DownloadedFont noLoader = new DownloadedFont(null, new File("/fonts/x.ttf"), new WeightValue(300), 1);
        assertEquals(fallback, h.loadTypeface(app, noLoader));
        RemoteFontSpec remote = new RemoteFontSpec("Foo", null, new WeightValue(300), 1, true);
        assertEquals(fallback, h.loadTypeface(app, remote));
        List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("[Purchases]");
        assertTrue(l.get(0).msg.startsWith("Failed to load downloaded font from /fonts/x.ttf ("));
        assertEquals("Expected font to be LocalFileFont, but was RemoteFontSpec. Falling back to default typeface.", l.get(1).msg);
    }

    @Test public void loadFontAsyncMode6AsksTheFontProvider() throws Exception {
        MultiModeHandler h = variantSix;
        FontProviderConfig p = new FontProviderConfig("com.test.fonts", "com.test", Collections.emptyList());
        RemoteFontSpec foo = new RemoteFontSpec("Lobster Two", p, new WeightValue(700), 1, true);
        // In this mode the synchronous call throws for a remote spec, and the async call rejects a
        // downloaded font.
        assertThrows(IllegalStateException.class, () -> h.loadTypeface(app, foo));
        assertThrows(IllegalArgumentException.class, () -> h.loadFontAsync(app, new DownloadedFont(h, new File("f"), WeightValue.BOLD, 0), null));
        // Registered under the authority named in the FontProviderConfig, so the font request
        // reaches FontProvider.
        Robolectric.setupContentProvider(FontProvider.class, "com.test.fonts");
        FontProvider.file = tmp.newFile("lobster.ttf");
        List<Object> got = new CopyOnWriteArrayList<>();
        ResumeCallback cb = new ResumeCallback() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) { got.add(r); }
        };
        // The call suspends and later delivers its result through resumeWith on another path, so
        // the test polls got.
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), h.loadFontAsync(app, foo, cb));
        // Weight 700 with style 1 produces Typeface.BOLD_ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, ((Typeface) await(got)).getStyle());
        got.clear();
        // Bar does not match the provider's only accepted query, so the callback receives a
        // failure whose text names the spec.
        h.loadFontAsync(app, new RemoteFontSpec("Bar", p, new WeightValue(400), 0, false), cb);
        assertTrue(await(got).toString().contains("Unable to load font RemoteFontSpec(Bar, 400, 0)"));
    }

    /** The host's font provider: serves the font file for "Lobster Two" at weight 700, italic. */
    public static class FontProvider extends ContentProvider {
        /**
         * Set by the test before any request arrives; it is static because Robolectric creates the
         * provider instance.
         */
        static File file;
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves only the exact query for Lobster Two at weight 700, italic, best effort. Any
            // other query fails with FileNotFoundException.
            if (!"name=Lobster Two&weight=700&italic=1&besteffort=true".equals(uri.getQuery())) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static Object await(List<Object> got) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so posted callbacks can run. If nothing arrives, get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 500 && got.isEmpty(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        return got.get(0);
    }

    @Test public void typeSystemOperationsResolveBoundsArgumentsAndNullability() {
        MultiModeHandler h = variantTwo;
        ArgumentHandle arg = new ArgumentHandle(S, VarianceValue.OUT_VARIANCE, false);
        SimpleTypeNode ls = t(LIST, false, arg);
        FlexibleTypeNode f = new FlexibleTypeNode(S, SQ);
        // For the flexible type S..S?, toClassType gives the upper bound and toLowerBound the
        // lower. Bounds that differ only in nullability do not count as different, unlike List<out
        // String>..Any?.
        assertEquals(SQ, h.toClassType(f));
        assertEquals(S, h.toLowerBound(f));
        assertFalse(h.hasDifferentBounds(f));
        assertTrue(h.hasDifferentBounds(new FlexibleTypeNode(ls, t(ANY, true))));
        assertSame(arg, h.getTypeArgument(ls, 0));
        assertEquals(1, h.getArgumentSize(ls));
        TypeArgumentList al = new TypeArgumentList(arg, arg);
        assertSame(arg, h.getTypeArgument(al, 1));
        assertEquals(2, h.getArgumentSize(al));
        ArgumentListHandle unknown = new ArgumentListHandle() {};
        // An argument list of an unrecognised kind yields null and size 0 instead of throwing.
        assertNull(h.getTypeArgument(unknown, 0));
        assertEquals(0, h.getArgumentSize(unknown));
        // Index 1 lies past the single argument of ls, so the result is null.
        assertNull(h.getArgumentAt(ls, 1));
        // the flag true means nullable
        assertEquals(SQ, h.makeNotNullable(S));
        assertSame(f, h.makeNotNullable(f));
        assertEquals(S, h.toSimpleUpper(SQ));
        ParameterHandle p = new ParameterHandle("T", VarianceValue.IN_VARIANCE, SQ);
        TypeVariableNode tv = new TypeVariableNode(p, false);
        // The wrapped variable's bound is String?. The wrapper counts as a class type with a
        // nullable class, and toFlexibleOrClass unwraps it to tv while returning a simple type
        // unchanged.
        NotNullWrapper dnn = new NotNullWrapper(tv);
        assertTrue(h.isClassType(dnn));
        assertTrue(h.hasNullableClass(dnn));
        assertSame(tv, h.toFlexibleOrClass(dnn));
        assertSame(S, h.toFlexibleOrClass(S));
        assertTrue(h.isTypeParameter(tv));
        // A parameter declared with IN_VARIANCE maps to VarianceKind.IN.
        assertEquals(VarianceKind.IN, h.getRepresentativeType(p));
        // Of these three, only the non-null simple type is safe: nullable S? and a type variable
        // are both false.
        assertTrue(h.isSafeNonNull(S));
        assertFalse(h.isSafeNonNull(SQ));
        assertFalse(h.isSafeNonNull(tv));
        LegacyCapturedType cap = new LegacyCapturedType(new ArgumentHandle(S, VarianceValue.IN_VARIANCE, false), CaptureStatus.FOR_SUBTYPING, false);
        // The captured type counts as inline and a plain simple type does not.
        assertTrue(h.isInlineType(cap));
        assertFalse(h.isInlineType(S));
    }

    @Test public void createIntersectionTypeCombinesMembers() {
        MultiModeHandler h = variantFour;
        // An empty list gives null and a single member is returned as is. Identical members
        // collapse, so S? & S? prints as String?.
        assertNull(h.createIntersectionType(list()));
        assertSame(S, h.createIntersectionType(list(S)));
        assertEquals("{String & Number}", h.createIntersectionType(list(S, N)).toString());
        assertEquals("String?", h.createIntersectionType(list(SQ, SQ)).toString());
        // Flexible members are intersected bound by bound: the lower bounds give {String & Number}
        // and the upper bounds give its nullable form.
        assertEquals("({String & Number}..{String & Number}?)", h.createIntersectionType(list(new FlexibleTypeNode(S, SQ), new FlexibleTypeNode(N, NQ))).toString());
        ConstructorNode bad = new ConstructorNode("Bad");
        // An error constructor in a member turns the result into an error type that lists all the
        // members.
        bad.error = true;
        ResolvedType err = h.createIntersectionType(list(S, t(bad, false)));
        assertTrue(ErrorTypes.isError(err));
        assertEquals("INTERSECTION_OF_ERROR_TYPES [String, Bad]", err.toString());
        // An anonymous ResolvedType subclass matches none of the handled node types and throws.
        assertThrows(UnmatchedBranchException.class, () -> h.createIntersectionType(list(S, new ResolvedType() {})));
    }

    @Test public void additionalMembersProviderAddsNothing() {
        MultiModeHandler h = variantFive;
        ClassHandle c = new ClassHandle() {};
        // Each query returns an empty result, and addNestedClasses leaves the target list
        // untouched. shouldSkipMember answers true for a function member, and a null class throws
        // NullPointerException.
        assertTrue(h.getEmptyList(c).isEmpty() && h.getNoSuperTypes(c).isEmpty() && h.getNoMembers(c).isEmpty());
        assertTrue(h.getEmptyMemberList(new NameHandle() {}, c).isEmpty());
        ArrayList<Object> nested = new ArrayList<>();
        h.addNestedClasses(c, nested);
        assertTrue(nested.isEmpty());
        assertTrue(h.shouldSkipMember(c, new FunctionHandle() {}));
        assertThrows(NullPointerException.class, () -> h.getNoMembers(null));
    }

    @Test public void validateDescriptorRejectsOnlyNull() {
        MultiModeHandler h = variantSix;
        // A non-null descriptor passes, and reportIncompleteType returns without throwing.
        h.validateDescriptor(new DescriptorHandle() {});
        h.reportIncompleteType(S, STR);
        // The message names the parameter 'descriptor' and the reportCannotInferVisibility method.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> h.validateDescriptor(null)).getMessage()
                .matches("Argument for @NotNull parameter 'descriptor' of .*ErrorReporter\\$1.reportCannotInferVisibility must not be null"));
    }

    @Test public void rulesEngineLogsAtVerboseAndDebug() {
        MultiModeHandler h = variantSeven;
        // logVerbose logs only at VERBOSE, and logRulesInfo logs at VERBOSE or DEBUG. At INFO
        // neither logs, which leaves the three expected lines, each prefixed with "Rules engine:
        // ".
        record(LogSeverity.VERBOSE);
        h.logVerbose("a");
        h.logRulesInfo("b");
        LogSettings.level = LogSeverity.DEBUG;
        h.logVerbose("c");
        h.logRulesInfo("d");
        LogSettings.level = LogSeverity.INFO;
        h.logVerbose("e");
        h.logRulesInfo("f");
        assertEquals(Arrays.asList("[Purchases] - VERBOSE Rules engine: a", "[Purchases] - DEBUG Rules engine: b", "[Purchases] - DEBUG Rules engine: d"), logs);
        // A null message is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> h.logVerbose(null));
    }

    @Test public void fetchAdvertisingIdReadsSettingsUnlessTrackingLimited() {
        MultiModeHandler h = variantEight;
        record(LogSeverity.INFO);
        List<Object> got = new ArrayList<>();
        // With no settings stored, reading limit_ad_tracking fails: the error is logged once, and
        // the callback still gets a result with a null id.
        h.fetchAdvertisingId(app, got::add);
        assertEquals(Arrays.asList("[Purchases] - ERROR Could not read the Amazon advertising id: android.provider.Settings$SettingNotFoundException: limit_ad_tracking"), logs);
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "ad-123");
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);
        // While tracking is limited the id stays null, and with the limit set to 0 the stored id
        // is returned. Both flags are true in all three results, and no further error is logged.
        h.fetchAdvertisingId(app, got::add);
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 0);
        h.fetchAdvertisingId(app, got::add);
        assertEquals("[{advertisingId=null, extraFlag=true, statusFlag=true}, {advertisingId=null, extraFlag=true, statusFlag=true}, {advertisingId=ad-123, extraFlag=true, statusFlag=true}]", got.toString());
        assertEquals(1, logs.size());
    }

    @Test public void recoverFromMissingLibsRepreparesSourcesMissingALibrary() throws Exception {
        MultiModeHandler h = variantNine;
        File packed = tmp.newFolder("apk"), dir = tmp.newFolder("lib"), backup = tmp.newFolder("backup");
        for (String n : new String[]{"a.so", "b.so"}) new File(packed, n).createNewFile();
        new File(dir, "a.so").createNewFile();
        LibrarySource[] sources = {new BackupSource("backup", backup, packed), new UnpackingSource("main", dir, packed)};
        // A plain UnsatisfiedLinkError triggers no recovery, so b.so is not copied.
        assertFalse(h.recoverFromMissingLibs(new UnsatisfiedLinkError("x"), sources));
        assertFalse(new File(dir, "b.so").exists());
        NativeLibraryLoadError e = new NativeLibraryLoadError("x");
        // The library-load error makes the unpacking source copy the missing b.so from the packed
        // folder, and the backup folder stays empty.
        assertTrue(h.recoverFromMissingLibs(e, sources));
        assertTrue(new File(dir, "b.so").exists());
        assertEquals(0, backup.list().length);
        // A second call finds nothing missing and returns false, as does a source whose packed
        // folder does not exist.
        assertFalse(h.recoverFromMissingLibs(e, sources));
        assertFalse(h.recoverFromMissingLibs(e, new LibrarySource[]{new UnpackingSource("gone", dir, new File(packed, "none"))}));
    }

    @Test public void convertValueBundleToMap() {
        Bundle b = new Bundle(), inner = new Bundle();
        inner.putString("s", "x");
        b.putBundle("m", inner);
        b.putIntArray("a", new int[]{2, 3});
        b.putInt("n", 1);
        // A nested bundle becomes a nested map and the int array becomes a list; null converts to
        // null.
        assertEquals("{a=[2, 3], m={s=x}, n=1}", variantSeven.convertValue(b).toString());
        assertNull(variantSeven.convertValue(null));
        assertEquals(ReturnKind.WRITEABLE_MAP, variantSeven.getReturnType());
    }

    @Test public void convertValueIntArrayToJsArray() {
        assertEquals(Arrays.asList(3, 1, 2), variantEight.convertValue(new int[]{3, 1, 2}));
        assertNull(variantEight.convertValue(null));
        assertEquals(ReturnKind.INT_ARRAY, variantEight.getReturnType());
    }

    @Test public void convertValueUriToString() {
        // A handler built from a bare ModeSource turns a URI into its string form, and a null
        // source is rejected at construction.
        MultiModeHandler h = new MultiModeHandler(new ModeSource() {});
        assertEquals("https://x.test/a?b=1", h.convertValue(URI.create("https://x.test/a?b=1")));
        assertNull(h.convertValue(null));
        assertEquals(ReturnKind.STRING, h.getReturnType());
        assertThrows(NullPointerException.class, () -> new MultiModeHandler((ModeSource) null));
    }

    @Test public void spaceBetweenArrangesItems() {
        // Mode 19 puts equal gaps between the items and none at the edges: 100 minus the 60 of
        // item sizes leaves 40, split into two gaps of 20, giving 0, 30, 70.
        MultiModeHandler h = new MultiModeHandler(19);
        int[] sizes = {10, 20, 30}, out = new int[3];
        h.arrangeItems(100, null, sizes, out);
        assertArrayEquals(new int[]{0, 30, 70}, out);
        // Right to left mirrors each start as 100 minus its left-to-right start minus its size:
        // 100-0-10=90, 100-30-20=50, 100-70-30=0.
        h.arrangeWithDirection(null, 100, sizes, LayoutDir.Rtl, out);
        assertArrayEquals(new int[]{90, 50, 0}, out);
        // With 101 the spare 41 splits into gaps of 20.5, so the starts 0, 30.5 and 71 round to 0,
        // 31 and 71.
        h.arrangeWithDirection(null, 101, sizes, LayoutDir.Ltr, out);
        assertArrayEquals(new int[]{0, 31, 71}, out);
        // A single item sits at the start edge: 0 left to right, and 100-30=70 right to left.
        h.arrangeItems(100, null, new int[]{10}, out);
        assertEquals(0, out[0]);
        h.arrangeWithDirection(null, 100, new int[]{30}, LayoutDir.Rtl, out);
        assertEquals(70, out[0]);
        assertEquals("Arrangement#SpaceBetween", h.toString());
        assertNotEquals("Arrangement#SpaceBetween", variantOne.toString());
        assertEquals(0f, h.getDefaultOpacity(), 0f);
    }

    @Test public void logDroppedEventLogsTheEventName() {
        variantTen.logDroppedEvent(new DispatchedEvent("topChange"));
        // The event name is appended to a fixed message under the BlackHoleEventDispatcher tag.
        assertEquals("Trying to emit event to JS, but the React instance isn't ready. Event: topChange", ShadowLog.getLogsForTag("BlackHoleEventDispatcher").get(0).msg);
        assertThrows(NullPointerException.class, () -> variantTen.logDroppedEvent(null));
    }

    @Test public void openHttpStreamConfiguresGetWithoutConnecting() throws Exception {
        // Checks that the manifest requests INTERNET before the test opens a real loopback
        // connection.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.INTERNET));
        // Port 0 lets the system pick a free port. The handler records each request method and
        // answers 204 with no body.
        HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> seen = new CopyOnWriteArrayList<>();
        srv.createContext("/", x -> { seen.add(x.getRequestMethod()); x.sendResponseHeaders(204, -1); x.close(); });
        srv.start();
        try {
            ConnectionWrapper w = variantEleven.openHttpStream(1500, 2500, "http://127.0.0.1:" + srv.getAddress().getPort() + "/f");
            HttpURLConnection c = w.connection;
            // The wrapper carries mode 21 alongside the configured connection.
            assertEquals(21, w.mode);
            assertEquals("GET", c.getRequestMethod());
            assertEquals(1500, c.getConnectTimeout());
            assertEquals(2500, c.getReadTimeout());
            assertTrue(c.getDoInput());
            c.setRequestProperty("X", "1"); // throws once connected
            // No request has reached the server yet; the getResponseCode call below sends the
            // single GET.
            assertTrue(seen.isEmpty());
            assertEquals(204, c.getResponseCode());
            assertEquals(Arrays.asList("GET"), seen);
        } finally { srv.stop(0); }
        // A file: URL does not give an HttpURLConnection, so the cast fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> variantEleven.openHttpStream(1, 1, tmp.getRoot().toURI().toString()));
    }

    @Test public void createFontClientGivesEachClientItsOwnSerialExecutor() throws Exception {
        FontClientConfig c = new FontClientConfig();
        c.urlScheme = "https"; c.urlHost = "fonts.test"; c.urlPath = "/v1"; c.userAgent = "ua/1";
        c.requestHeaders = Collections.singletonMap("k", "v"); c.requestTimeouts = 5; c.cache = "cache"; c.logger = "log";
        FontClient a = variantTwelve.createFontClient(c), b = variantTwelve.createFontClient(c);
        // The user agent is copied both into the URL settings and onto the client itself.
        assertEquals(Arrays.asList("https", "fonts.test", "/v1", "ua/1", "ua/1"), Arrays.asList(a.urls.scheme, a.urls.host, a.urls.path, a.urls.userAgent, a.userAgent));
        assertEquals(Arrays.asList(c.requestHeaders, 5, "cache", "log"), Arrays.asList(a.requests.headers, a.requests.timeouts, a.cache, a.logger));
        Callable<Thread> me = Thread::currentThread;
        // Both of a's tasks run on one thread, while b's task runs on a different thread.
        Thread ta = a.executor.submit(me).get();
        assertSame(ta, a.executor.submit(me).get());
        assertNotSame(ta, b.executor.submit(me).get());
        // The executors are shut down so their threads do not outlive the test.
        a.executor.shutdown();
        b.executor.shutdown();
    }

    @Test public void getResultCodeReadsTheCode() {
        // The argument is cast to Identified, so any other type throws ClassCastException.
        assertEquals(42, variantThirteen.getResultCode((Identified) () -> 42));
        assertThrows(ClassCastException.class, () -> variantThirteen.getResultCode("x"));
    }

    @Test public void noOpAdaptersPassThrough() {
        DerivedNode n = new DerivedNode();
        // upcast returns its argument, and the two callbacks return without throwing.
        assertSame(n, variantFourteen.upcast(n));
        variantFourteen.onNodesManagerReady(new com.swmansion.reanimated.NodesManager());
        variantFourteen.onDebugEvent(new DebugEvent());
    }

    /**
     * Each expansion gets a fresh visited set, so it starts with no types seen.
     */
    static ResolvedType expand(ResolvedType t) { return PurchaseHybridUtils.expandTypeRecursively(t, new HashSet<>()); }

    @Test public void expandTypeRecursivelyUnwrapsInlineClassesAndTypeParameters() {
        ConstructorNode id = new ConstructorNode("Id"), loop = new ConstructorNode("Loop");
        id.underlying = S;
        // Loop's underlying type is Loop itself, forming a cycle.
        loop.underlying = t(loop, false);
        assertSame(N, expand(N));
        // An inline class expands to its underlying type with the outer nullability kept, so Id?
        // gives String?. A type variable expands through its bound but takes the variable's own
        // nullability.
        assertEquals(S, expand(t(id, false)));
        assertEquals(SQ, expand(t(id, true)));
        ParameterHandle p = new ParameterHandle("T", VarianceValue.INVARIANT, t(id, false));
        assertEquals(S, expand(new TypeVariableNode(p, false)));
        assertEquals(SQ, expand(new TypeVariableNode(p, true)));
        // A cycle yields null, whether reached directly or through a bound, and a flexible type
        // throws IllegalStateException.
        assertNull(expand(t(loop, false)));
        assertNull(expand(new TypeVariableNode(new ParameterHandle("U", VarianceValue.INVARIANT, t(loop, true)), false)));
        assertThrows(IllegalStateException.class, () -> expand(new FlexibleTypeNode(t(id, false), t(id, true))));
    }
}
