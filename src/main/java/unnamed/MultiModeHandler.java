/*
 * Bundles unrelated Android, React Native and type-system callbacks behind one final class, with
 * an int mode fixed at construction choosing behaviour in the few methods that switch on it:
 * loadTypeface, loadFontAsync, convertValue, getReturnType and toString. The other methods ignore
 * mode. The type-system methods mostly delegate to TypeOps and build on each other, for example
 * toClassType and toLowerBound feeding hasDifferentBounds, differsInRawness and toSimpleFlexible.
 * Font loading runs from loadFontAsync down to loadTypeface and then to createTypeface as
 * fallbacks. The only per-instance state is the final mode, so one instance can be shared across
 * threads as far as this class is concerned.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.reanimated.NodesManager;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

/**
 * A single instance satisfies every listed interface at once, so any one of the static variants
 * can be passed wherever any of these callbacks is expected; only the mode-switching methods
 * behave differently between variants.
 */
public final class MultiModeHandler implements
        FontLoader,
        EventDispatcher,
        TypeSystemOperations,
        NodeUpcaster,
        TypedValueConverter,
        RulesEngineLogger,
        AdvertisingIdFetcher,
        LinkErrorRecovery,
        ClassTypeOperations,
        AdditionalMembersProvider,
        VerticalArranger,
        HorizontalArranger,
        NodesManagerObserver,
        IntMapper,
        NullArgumentReporter {

    /**
     * Stores the mode that the switch statements in loadTypeface, loadFontAsync, convertValue,
     * getReturnType and toString read; any value not matched there takes their default branch.
     */
    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Fixes the mode at 20, which no switch in this class matches, so every mode-dependent method
     * takes its default branch; h1 is only null-checked, since getClass() throws
     * NullPointerException on null, and is not kept.
     */
    public MultiModeHandler(ModeSource h1) {
        this.mode = 20;
        h1.getClass();
    }

    /**
     * Read-only after construction; the values the switches act on are 6, 7, 8 and 19, and every
     * other value behaves the same.
     */
    public final int mode;

    // Static modes / variants
    public static final MultiModeHandler variantOne = new MultiModeHandler(1);
    public static final MultiModeHandler variantTwo = new MultiModeHandler(2);
    public static final MultiModeHandler variantThree = new MultiModeHandler(3);
    public static final MultiModeHandler variantFour = new MultiModeHandler(4);
    public static final MultiModeHandler variantFive = new MultiModeHandler(5);
    /**
     * Mode 6 is the only mode for which loadTypeface throws and loadFontAsync issues a
     * font-provider request.
     */
    public static final MultiModeHandler variantSix = new MultiModeHandler(6);
    /**
     * Mode 7 makes convertValue turn a Bundle into a map and getReturnType report WRITEABLE_MAP.
     */
    public static final MultiModeHandler variantSeven = new MultiModeHandler(7);
    /**
     * Mode 8 makes convertValue turn an int[] into a WritableArray and getReturnType report
     * INT_ARRAY.
     */
    public static final MultiModeHandler variantEight = new MultiModeHandler(8);
    public static final MultiModeHandler variantNine = new MultiModeHandler(9);
    public static final MultiModeHandler variantTen = new MultiModeHandler(10);
    public static final MultiModeHandler variantEleven = new MultiModeHandler(11);
    public static final MultiModeHandler variantTwelve = new MultiModeHandler(12);
    public static final MultiModeHandler variantThirteen = new MultiModeHandler(13);
    public static final MultiModeHandler variantFourteen = new MultiModeHandler(14);
    public static final MultiModeHandler variantFifteen = new MultiModeHandler(15);
    public static final MultiModeHandler variantSixteen = new MultiModeHandler(16);

    public static final CheckHelper reporter = new CheckHelper(29);

    /**
     * Not assigned anywhere in this class, so it stays null until other code sets it.
     */
    public static MultiModeHandler sharedInstance;

    /**
     * Builds a typeface from the descriptor's weight and style alone; a style of exactly 1 is
     * treated as italic, and any other value as upright.
     */
    public static Typeface createTypeface(FontSpec fontDescriptor) {

        // On API 28 and newer the weight is honoured, so weight 700 with style 1 gives a bold
        // italic system typeface; the getClass() call only turns a null result into a
        // NullPointerException.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typefaceFromFont = TypefaceFactory.create(fontDescriptor.getWeight().value, fontDescriptor.getStyle() == 1);
            typefaceFromFont.getClass();
            return typefaceFromFont;
        }
        // Older platforms ignore both weight and style and always return Typeface.DEFAULT.
        Typeface defaultTypeface = Typeface.DEFAULT;
        defaultTypeface.getClass();
        return defaultTypeface;
    }

    /**
     * Logs the file path and reason, then falls back through createTypeface, so on API 28+ the
     * fallback still keeps the requested weight and style.
     */
    public static Typeface fallbackToDefaultTypeface(DownloadedFont font, String reason) {
        Log.e("[Purchases]", "Failed to load downloaded font from " + font.file.getPath() + " (" + reason + "). Falling back to default typeface.");
        return createTypeface(font);
    }

    /**
     * Synchronous loading: mode 6 refuses outright, and every other mode loads a DownloadedFont
     * from its file, falling back to createTypeface when the descriptor is another kind, loading
     * yields null, or loading throws.
     */
    @Override
    public Typeface loadTypeface(Context context, FontSpec fontDescriptor) {
        switch (this.mode) {
            case 6: {
                // This mode only supports asynchronous loading
                Object msg = ("GoogleFont only support async loading: " + fontDescriptor).toString();
                throw new IllegalStateException((String) msg);
            }
            default: {
                context.getClass();
                fontDescriptor.getClass();

                // Any FontSpec that is not a DownloadedFont, including a remote descriptor, goes
                // down the logged fallback path instead of failing.
                DownloadedFont localFile = fontDescriptor instanceof DownloadedFont ? (DownloadedFont) fontDescriptor : null;
                Typeface result;

                if (localFile == null) {
                    Log.e("[Purchases]",
                            "Expected font to be LocalFileFont, but was " + fontDescriptor.getClass().getSimpleName() + ". Falling back to default typeface.");
                    result = createTypeface(fontDescriptor);
                } else {
                    try {
                        FontFileLoader loader = localFile.loader;
                        File file = localFile.file;

                        loader.getClass();
                        file.getClass();

                        Typeface loaded;
                        // API 26 and newer go through TypefaceBuilders; older platforms use
                        // Typeface.createFromFile.
                        if (Build.VERSION.SDK_INT >= 26) {
                            loaded = TypefaceBuilders.fromFile(file).build();
                        } else {
                            loaded = Typeface.createFromFile(file);
                        }

                        // A null typeface is turned into a fallback rather than returned, so
                        // callers of the default branch get a non-null Typeface as long as
                        // createTypeface returns one.
                        if (loaded == null) {
                            loaded = fallbackToDefaultTypeface(localFile, "loader returned null");
                        }
                        result = loaded;
                    } catch (Throwable t) {
                        // Some throwables carry no message; the class simple name is used instead
                        // so the log line still has a reason.
                        String msg = t.getMessage();
                        if (msg == null) {
                            msg = t.getClass().getSimpleName();
                        }
                        result = fallbackToDefaultTypeface(localFile, msg);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public boolean isCompatible(ConstructorHandle constructor) {
        return TypeOps.isCompatible(constructor);
    }

    /**
     * Returns the upper bound for a flexible type; for any other type it requires
     * TypeOps.asSimpleType to succeed and throws NullPointerException when it yields null.
     */
    @Override
    public SimpleTypeNode toClassType(TypeHandle type) {
        type.getClass();
        FlexibleTypeNode baseType = TypeOps.asFlexibleType(type);
        if (baseType != null) {
            SimpleTypeNode baseClass = TypeOps.upperBoundOf(baseType);
            if (baseClass != null) {
                return baseClass;
            }
        }
        SimpleTypeNode fallback = TypeOps.asSimpleType(type);
        fallback.getClass();
        return fallback;
    }

    @Override
    public ArgumentHandle getTypeArgument(ArgumentListHandle typeArgumentList, int index) {
        typeArgumentList.getClass();

        if (typeArgumentList instanceof RigidTypeHandle) {
            return TypeOps.argumentAt((TypeHandle) typeArgumentList, index);
        } else if (typeArgumentList instanceof TypeArgumentList) {
            Object res = ((TypeArgumentList) typeArgumentList).get(index);
            res.getClass();
            return (ArgumentHandle) res;
        } else {
            StringBuilder sb = new StringBuilder("unknown type argument list type: ").append(typeArgumentList);
            Class<?> cls = typeArgumentList.getClass();
            ErrorMessages.appendDetails(sb, ", ", ClassRefs.INSTANCE.classRefOf(cls));
            return null;
        }
    }

    @Override
    public ResolvedType toSimpleType(CapturedTypeHandle captured) {
        return TypeOps.lowerTypeOf(captured);
    }

    @Override
    public boolean checkFlag(ConstructorHandle constructor) {
        return TypeOps.checkFlag(constructor);
    }

    @Override
    public Collection getSupertypes(ConstructorHandle constructor) {
        return TypeOps.supertypesOf(constructor);
    }

    @Override
    public ArgumentHandle getArgument(TypeHandle type, int index) {
        return TypeOps.argumentAt(type, index);
    }

    @Override
    public boolean isInlineClass(ConstructorHandle constructor) {
        return TypeOps.isInlineClass(constructor);
    }

    /**
     * For a non-flexible type both toClassType and toLowerBound return the same simple type, so
     * this is false; only flexible types can yield true.
     */
    @Override
    public boolean hasDifferentBounds(TypeHandle type) {
        type.getClass();
        // True when the two bounds have different type constructors
        return !Equality.areEqual(TypeOps.constructorOf(toClassType(type)), TypeOps.constructorOf(toLowerBound(type)));
    }

    @Override
    public SimpleTypeNode toSimpleClass(FlexibleTypeNode flexibleType) {
        return TypeOps.upperBoundOf(flexibleType);
    }

    @Override
    public boolean isTypeAliasLike(TypeHandle type) {
        return TypeOps.isAliasLike(type);
    }

    @Override
    public ConstructorNode toKotlinType(SimpleTypeHandle flexible) {
        return TypeOps.constructorOf(flexible);
    }

    @Override
    public void reportIncompleteType(SimpleTypeHandle flexible, ConstructorHandle constructor) {
        // no-op
    }

    @Override
    public CaptureStatus getTypeParameterBounds(CapturedTypeHandle captured) {
        return TypeOps.captureModeOf(captured);
    }

    @Override
    public ArgumentListHandle getTypeArgumentList(SimpleTypeHandle flexible) {
        return TypeOps.argumentListOf(flexible);
    }

    /**
     * True when the type is simple and TypeOps finds a NotNullWrapper for it; non-simple types
     * give false.
     */
    @Override
    public boolean hasNullableClass(TypeHandle type) {
        type.getClass();
        SimpleTypeNode classType = TypeOps.asSimpleType(type);
        NotNullWrapper wrapper = classType != null ? TypeOps.notNullWrapperOf(classType) : null;
        return wrapper != null;
    }

    /**
     * Always arranges with the reverse flag false, unlike arrangeWithDirection, which reverses for
     * any direction but Ltr.
     */
    @Override
    public void arrangeItems(int i, MeasureDensity density, int[] ints, int[] ints2) {
        SharedHelpers.arrangeSpaceBetween(i, ints, ints2, false);
    }

    /**
     * The message is null-checked before the level test, so a null message throws even when
     * verbose logging is switched off.
     */
    @Override
    public void logVerbose(String message) {
        message.getClass();

        LogSeverity level = LogSeverity.VERBOSE;
        LogSink logger = LogSettings.sink;

        // Logs only when the configured threshold compares at or below VERBOSE, so raising
        // LogSettings.level silences this call without touching callers.
        if (LogSettings.level.compareTo(level) <= 0) {
            logger.verbose(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), "Rules engine: " + message);
        }
    }

    @Override
    public ResolvedType intersectTypes(RigidTypeHandle left, RigidTypeHandle right) {
        return TypeOps.intersect(this, left, right);
    }

    @Override
    public SimpleTypeNode toSimpleClassType(TypeBase type) {
        return TypeOps.asSimpleType(type);
    }

    @Override
    public TypeHandle approximate(TypeHandle type) {
        return TypeOps.approximate(this, type);
    }

    @Override
    public boolean isClassType(SimpleTypeHandle flexible) {
        flexible.getClass();
        return TypeOps.notNullWrapperOf(flexible) != null;
    }

    /**
     * Configures a GET connection with read enabled but does not connect, since openConnection
     * does not open the socket; the timeouts are in milliseconds, so (5000, 10000, url) waits up
     * to 5 s to connect and 10 s per read.
     */
    public ConnectionWrapper openHttpStream(int connectTimeoutMillis, int readTimeoutMillis, String url) throws IOException {
        url.getClass();
        // A malformed string throws MalformedURLException, an IOException, from here.
        URL u = new URL(url);
        URLConnection urlConnection = u.openConnection();
        urlConnection.getClass();
        // The cast throws ClassCastException for URL schemes whose connection is not an
        // HttpURLConnection, such as file URLs.
        HttpURLConnection connection = (HttpURLConnection) urlConnection;

        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        connection.setRequestMethod("GET");
        connection.setDoInput(true);

        return new ConnectionWrapper(21, connection);
    }

    @Override
    public VarianceKind getTypeKind(ArgumentHandle argument) {
        return TypeOps.varianceOf(argument);
    }

    @Override
    public boolean isNothingType(SimpleTypeHandle flexible) {
        return TypeOps.isNothing(TypeOps.constructorOf(flexible));
    }

    @Override
    public CapturedTypeHandle toDescriptor(SimpleTypeNode simpleType) {
        return TypeOps.asCapturedType(this, simpleType);
    }

    /**
     * Builds each collaborator from the config and hands them to a new FontClient; every call
     * creates its own single-thread executor, so calling it twice yields two clients with two
     * separate worker threads.
     */
    public FontClient createFontClient(FontClientConfig config) {
        UrlBuilder urlConstructor = new UrlBuilder(config.urlScheme, config.urlHost, config.urlPath, config.userAgent);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        RequestFactory requestFactory = new RequestFactory(config.requestTimeouts, config.requestHeaders, config.requestDefaults);
        return new FontClient(urlConstructor, config.cache, requestFactory, config.logger, config.userAgent, executorService);
    }

    @Override
    public TypeScope getMemberScope(SimpleTypeHandle flexible) {
        return TypeOps.scopeOf(this, flexible);
    }

    /**
     * Returns the simple form with TypeOps.withNullability(..., true) applied, or the input
     * unchanged when it is not a simple type or that call yields null.
     */
    public TypeHandle makeNotNullable(TypeHandle type) {
        type.getClass();
        SimpleTypeNode classType = TypeOps.asSimpleType(type);
        SimpleTypeNode nullable = classType != null ? TypeOps.withNullability(classType, true) : null;
        return nullable != null ? nullable : type;
    }

    @Override
    public void validateDescriptor(DescriptorHandle descriptor) {
        if (descriptor == null) {
            String format = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "descriptor",
                    "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1",
                    "reportCannotInferVisibility"
            );
            throw new IllegalArgumentException(format);
        }
    }

    public TypeCheckState buildDefaultParams() {
        return SharedHelpers.createCheckState(false, this, null, 24);
    }

    @Override
    public Collection collectRelatedTypes(SimpleTypeHandle flexible) {
        return TypeOps.relatedTypes(this, flexible);
    }

    /**
     * Unwraps a NotNullWrapper to its original type when there is one; otherwise casts the input
     * itself, which throws ClassCastException if it is not a RigidTypeHandle.
     */
    public RigidTypeHandle toFlexibleOrClass(SimpleTypeHandle flexible) {
        flexible.getClass();
        NotNullWrapper upper = TypeOps.notNullWrapperOf(flexible);
        if (upper != null) {
            SimpleTypeNode simpleUpper = upper.original;
            if (simpleUpper != null) return simpleUpper;
        }
        return (RigidTypeHandle) flexible;
    }

    @Override
    public ResolvedType simplify(TypeHandle type) {
        return TypeOps.simplify(type);
    }

    @Override
    public ResolvedType substitute(ArgumentHandle argument) {
        return TypeOps.typeOf(this, argument);
    }

    @Override
    public void markAsAnnotated(SimpleTypeHandle flexible) {
        TypeOps.markAnnotated(flexible);
    }

    @Override
    public int getParameterCount(ConstructorHandle constructor) {
        return TypeOps.parameterCount(constructor);
    }

    @Override
    public boolean isSameClass(ParameterHandle parameter, ConstructorHandle constructor) {
        return TypeOps.isSameClass(parameter, constructor);
    }

    /**
     * Mirror of toClassType: a flexible type gives its lower bound, anything else must be simple
     * or a NullPointerException is thrown.
     */
    @Override
    public SimpleTypeNode toLowerBound(TypeHandle type) {
        type.getClass();
        FlexibleTypeNode simpleRef = TypeOps.asFlexibleType(type);
        SimpleTypeNode baseClass = null;
        if (simpleRef != null) {
            baseClass = TypeOps.lowerBoundOf(simpleRef);
        }
        if (baseClass != null) {
            return baseClass;
        } else {
            SimpleTypeNode original = TypeOps.asSimpleType(type);
            original.getClass();
            return original;
        }
    }

    /**
     * Only logs the event name; the event is not queued or delivered anywhere.
     */
    @Override
    public void logDroppedEvent(DispatchedEvent event) {
        event.getClass();
        ReactLog.log("BlackHoleEventDispatcher", "Trying to emit event to JS, but the React instance isn't ready. Event: " + event.getEventName());
    }

    /**
     * Returns the same object, relying on DerivedNode being assignable to BaseNode.
     */
    @Override
    public BaseNode upcast(DerivedNode node) {
        return node;
    }

    @Override
    public float getDefaultOpacity() {
        return 0.0f;
    }

    /**
     * Applies withNullability with false, the opposite flag from toUpperBound below.
     */
    @Override
    public SimpleTypeNode toSimpleUpper(SimpleTypeHandle flexible) {
        return TypeOps.withNullability(flexible, false);
    }

    @Override
    public Collection getEmptyList(ClassHandle ctx) {
        return EmptyValues.EMPTY_LIST;
    }

    @Override
    public SimpleTypeNode toUpperBound(SimpleTypeHandle flexible) {
        return TypeOps.withNullability(flexible, true);
    }

    /**
     * Reads the two secure settings directly; the id is read only when limit_ad_tracking is
     * exactly 0, so any non-zero value leaves advertisingId null.
     */
    @Override
    public void fetchAdvertisingId(Application application, ResultCallback completion) {
        application.getClass();
        String advertisingId = null;
        try {
            ContentResolver resolver = application.getContentResolver();
            // Settings.Secure.getInt without a default throws SettingNotFoundException when the
            // key is absent, which skips the id read and takes the logging path.
            int limitAdTracking = Settings.Secure.getInt(resolver, "limit_ad_tracking");
            if (limitAdTracking == 0) {
                advertisingId = Settings.Secure.getString(resolver, "advertising_id");
            }
        } catch (Settings.SettingNotFoundException e) {
            LogSeverity level;
            // The message is produced lazily through invoke(), so in the level-gated cases nothing
            // is formatted when the threshold filters the message out.
            LogMessageBuilder logExt = new LogMessageBuilder(1, LogIntent.AMAZON_ERROR, e, false);
            // The switch index is fixed by one enum constant, so the mapping table alone decides
            // which single case runs; the branches differ only in severity.
            switch (LogIntentMappings.$SwitchMap$unnamed$LogIntent[LogIntent.AMAZON_ERROR.ordinal()]) {
                case 1: {
                    level = LogSeverity.DEBUG;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        String msg = (String) logExt.invoke();
                        logger.debug(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), msg);
                    }
                    break;
                }
                // Error-level cases log unconditionally under a fixed tag, while the others first
                // compare against LogSettings.level.
                case 2: {
                    LogSink logger = LogSettings.sink;
                    String msg = (String) logExt.invoke();
                    logger.error("[Purchases] - ERROR", msg, null);
                    break;
                }
                case 3: {
                    level = LogSeverity.WARN;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        logger.warn(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), (String) logExt.invoke());
                    }
                    break;
                }
                case 4: {
                    level = LogSeverity.INFO;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        logger.info(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), (String) logExt.invoke());
                    }
                    break;
                }
                case 5: {
                    level = LogSeverity.DEBUG;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        String msg = (String) logExt.invoke();
                        logger.debug(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), msg);
                    }
                    break;
                }
                case 6: {
                    LogSink logger = LogSettings.sink;
                    String msg = (String) logExt.invoke();
                    logger.error("[Purchases] - ERROR", msg, null);
                    break;
                }
                case 7: {
                    level = LogSeverity.INFO;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        logger.info(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), (String) logExt.invoke());
                    }
                    break;
                }
                case 8: {
                    level = LogSeverity.DEBUG;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        String msg = (String) logExt.invoke();
                        logger.debug(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), msg);
                    }
                    break;
                }
                case 9: {
                    level = LogSeverity.DEBUG;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        String msg = (String) logExt.invoke();
                        logger.debug(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), msg);
                    }
                    break;
                }
                case 10: {
                    level = LogSeverity.WARN;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        logger.warn(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), (String) logExt.invoke());
                    }
                    break;
                }
                case 11: {
                    level = LogSeverity.WARN;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        logger.warn(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), (String) logExt.invoke());
                    }
                    break;
                }
                case 12: {
                    LogSink logger = LogSettings.sink;
                    String msg = (String) logExt.invoke();
                    logger.error("[Purchases] - ERROR", msg, null);
                    break;
                }
                case 13: {
                    level = LogSeverity.WARN;
                    LogSink logger = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        logger.warn(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), (String) logExt.invoke());
                    }
                    break;
                }
                case 14: {
                    LogSink logger = LogSettings.sink;
                    String msg = (String) logExt.invoke();
                    logger.error("[Purchases] - ERROR", msg, null);
                    break;
                }
                default:
                    Unreachable.fail();
                    return;
            }
        }

        // Reached both after a successful read and after a logged missing setting, so the callback
        // receives a map either way; the two flag entries are always "true", and a null id is
        // passed to MapFilters.normalize as is.
        completion.invoke(MapFilters.normalize(MapBuilders.mapOf(
                new Pair(AdvertisingIdKey.INSTANCE.key, advertisingId),
                new Pair(ExtraFlagKey.INSTANCE.key, "true"),
                new Pair(StatusFlagKey.INSTANCE.key, "true")
        )));
    }

    @Override
    public Collection getNoSuperTypes(ClassHandle ctx) {
        return EmptyValues.EMPTY_LIST;
    }

    @Override
    public Collection getNoMembers(ClassHandle ctx) {
        ctx.getClass();
        return EmptyValues.EMPTY_LIST;
    }

    /**
     * Each mode expects a different input type and a wrong type throws ClassCastException; null
     * input gives null output in all three branches, matching what getReturnType declares for the
     * same mode.
     */
    @Override
    public Object convertValue(Object value) {
        Object obj = null;
        switch (this.mode) {
            case 7: {
                Bundle bundle = (Bundle) value;
                if (bundle != null) {
                    // A null Bundle skips conversion and leaves obj at null.
                    obj = ConversionUtils.bundleToMap(bundle, BundleConverters.DEFAULT);
                }
                return obj;
            }
            case 8: {
                int[] ints = (int[]) value;
                if (ints != null) {
                    // Copies element by element in order, so {3, 1} becomes a WritableArray [3,
                    // 1].
                    WritableArray array = Arguments.createArray();
                    for (int v : ints) {
                        array.pushInt(v);
                    }
                    return array;
                } else {
                    return null;
                }
            }
            default: {
                // The default branch covers every mode but 7 and 8 and returns the URI's string
                // form.
                URI uri = (URI) value;
                if (uri != null) {
                    String uriStr = uri.toString();
                    uriStr.getClass();
                    return uriStr;
                } else {
                    return null;
                }
            }
        }
    }

    @Override
    public void onNodesManagerReady(NodesManager nodesManager) {
        // no-op
    }

    /**
     * Intersects resolved types: zero types fail, one is returned as is, and two or more are
     * combined, with any error type turning the whole result into an error type.
     */
    @Override
    public ResolvedType createIntersectionType(ArrayList types) {
        int size = types.size();
        if (size == 0) {
            CheckHelper.fail("Expected some types");
            return null;
        } else if (size == 1) {
            return (ResolvedType) ListOps.single(types);
        } else {
            // The lower-bound list receives simple types as they are and flexible types as their
            // lower bound.
            ArrayList flexibleList = new ArrayList(CollectionSizes.sizeOrDefault(types, 10));
            boolean anyError = false;
            boolean anyFlexible = false;

            Iterator it = types.iterator();
            while (it.hasNext()) {
                ResolvedType t = (ResolvedType) it.next();
                // The flag stays true once set, so one error type anywhere makes the result an
                // error even though the loop keeps collecting bounds.
                if (anyError || ErrorTypes.isError(t)) {
                    anyError = true;
                }
                if (t instanceof SimpleTypeNode) {
                    SimpleTypeNode s = (SimpleTypeNode) t;
                    flexibleList.add(s);
                } else if (t instanceof FlexibleTypeNode) {
                    FlexibleTypeNode flexible = (FlexibleTypeNode) t;
                    flexibleList.add(flexible.lowerBound);
                    anyFlexible = true;
                } else {
                    // Only simple and flexible nodes are expected; any other ResolvedType hits
                    // Unreachable.fail.
                    Unreachable.fail();
                    return null;
                }
            }

            if (anyError) {
                String strTypes = types.toString();
                // The error type keeps the whole input list's string form as its detail.
                return ErrorTypeBuilder.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, new String[]{strTypes});
            } else {
                IntersectionBuilder factory = IntersectionBuilder.INSTANCE;
                // With no flexible members the lower-bound list already holds the exact types, so
                // one intersection is enough.
                if (!anyFlexible) {
                    return factory.intersect(flexibleList);
                } else {
                    // Flexible members also need the intersection of their other bounds
                    ArrayList upperList = new ArrayList(CollectionSizes.sizeOrDefault(types, 10));
                    Iterator it2 = types.iterator();
                    while (it2.hasNext()) {
                        ResolvedType t = (ResolvedType) it2.next();
                        upperList.add(ConversionUtils.upperBoundOf(t));
                    }
                    return TypeOps.flexibleOf(factory.intersect(flexibleList), factory.intersect(upperList));
                }
            }
        }
    }

    @Override
    public int getArgumentsCount(TypeHandle type) {
        return TypeOps.argumentCount(type);
    }

    @Override
    public DeclaredScope getDeclaredScope(TypeHandle type) {
        return TypeOps.declaredScope(type);
    }

    @Override
    public boolean isFunctionDescriptor(CapturedTypeHandle captured) {
        return captured instanceof LegacyCapturedType;
    }

    @Override
    public SimpleTypeNode toUpperClass(FlexibleTypeNode flexibleType) {
        return TypeOps.lowerBoundOf(flexibleType);
    }

    /**
     * Must stay in step with convertValue: mode 7 yields a map, mode 8 an int array, and every
     * other mode a string.
     */
    @Override
    public ReturnKind getReturnType() {
        switch (this.mode) {
            case 7:
                return ReturnKind.WRITEABLE_MAP;
            case 8:
                return ReturnKind.INT_ARRAY;
            default:
                return ReturnKind.STRING;
        }
    }

    @Override
    public boolean isUnitType(SimpleTypeHandle flexible) {
        return TypeOps.isUnit(flexible);
    }

    @Override
    public boolean areEqualTypes(SimpleTypeHandle first, SimpleTypeHandle second) {
        return TypeOps.areEqual(first, second);
    }

    /**
     * Ltr arranges left to right; every other direction passes true to the shared helper to
     * reverse the order.
     */
    @Override
    public void arrangeWithDirection(LayoutDensity density, int i, int[] ints, LayoutDir direction, int[] ints2) {
        if (direction == LayoutDir.Ltr) {
            SharedHelpers.arrangeSpaceBetween(i, ints, ints2, false);
        } else {
            SharedHelpers.arrangeSpaceBetween(i, ints, ints2, true);
        }
    }

    @Override
    public Collection getEmptyMemberList(NameHandle name, ClassHandle ctx) {
        name.getClass();
        ctx.getClass();
        return EmptyValues.EMPTY_LIST;
    }

    /**
     * Uses the same dispatch as getTypeArgument, but tests SimpleTypeHandle rather than
     * RigidTypeHandle, and returns 0 for an unknown shape.
     */
    @Override
    public int getArgumentSize(ArgumentListHandle argumentList) {
        argumentList.getClass();
        if (argumentList instanceof SimpleTypeHandle) {
            return TypeOps.argumentCount((TypeHandle) argumentList);
        } else if (argumentList instanceof TypeArgumentList) {
            return ((TypeArgumentList) argumentList).size();
        } else {
            StringBuilder sb = new StringBuilder("unknown type argument list type: ").append(argumentList);
            Class<?> cls = argumentList.getClass();
            ErrorMessages.appendDetails(sb, ", ", ClassRefs.INSTANCE.classRefOf(cls));
            return 0;
        }
    }

    @Override
    public ParameterHandle getParameter(ConstructorHandle constructor, int i) {
        return TypeOps.parameterAt(constructor, i);
    }

    @Override
    public void addNestedClasses(ClassHandle ctx, ArrayList arrayList) {
        // intentionally empty (no-op)
    }

    @Override
    public boolean isSubtypeOf(ConstructorHandle first, ConstructorHandle second) {
        return TypeOps.isSubtype(first, second);
    }

    /**
     * Handles only NativeLibraryLoadError; any other UnsatisfiedLinkError returns false at once so
     * other recovery strategies can run.
     */
    @Override
    public boolean recoverFromMissingLibs(UnsatisfiedLinkError unsatisfiedLinkError, LibrarySource[] sources) {
        // Checking /data/data
        if (!(unsatisfiedLinkError instanceof NativeLibraryLoadError)) {
            return false;
        } else {
            Log.e("SoLoader", "Checking /data/data missing libraries.");
            boolean libMissing = false;
            LibrarySource[] allSources = sources;
            int sourceCount = sources.length;

            for (int sourceIndex = 0; sourceIndex < sourceCount; ++sourceIndex) {
                LibrarySource source = allSources[sourceIndex];
                // Backup sources and sources that do not unpack libraries are skipped; only
                // unpacking sources have a directory whose files can be checked.
                if (!(source instanceof UnpackingSource) || source instanceof BackupSource) {
                    continue;
                }

                UnpackingSource missingSource = (UnpackingSource) source;

                try {
                    LibraryEntry[] libs = missingSource.getLibraries();
                    int libCount = libs.length;

                    for (int libIndex = 0; libIndex < libCount; ++libIndex) {
                        LibraryEntry lib = libs[libIndex];
                        // Each expected library is looked up by name in its source's directory;
                        // for sources [U1 with a and b, where b is missing; U2 complete], U1 is
                        // re-prepared and the method returns true.
                        File libFile = new File(missingSource.directory, lib.name);
                        boolean libExists = libFile.exists();
                        libFile = libExists ? libFile : null;
                        if (libFile == null) {
                            Log.e("SoLoader", "Missing " + lib.name + " from " + missingSource.getName() + ", will force prepare.");
                            // Forces this one source to prepare again with flag 2; the inner break
                            // moves on to the next source after the first missing file, so each
                            // source is prepared at most once.
                            missingSource.prepare(2);
                            libMissing = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    Log.e("SoLoader", "Encountered an exception while recovering from /data/data failure ", ex);
                    return false;
                }
            }

            // True means at least one source had a missing file and was re-prepared.
            if (libMissing) {
                Log.e("SoLoader", "Successfully recovered from /data/data disk failure.");
                return true;
            }

            Log.e("SoLoader", "No libraries missing from unpacking so paths while recovering /data/data failure");
            return false;
        }
    }

    /**
     * True when the unwrapped simple form of the type has a captured-type view; non-simple types
     * give false.
     */
    @Override
    public boolean isInlineType(SimpleTypeHandle flexible) {
        flexible.getClass();
        SimpleTypeNode classType = TypeOps.asSimpleType(flexible);
        CapturedTypeHandle captured = classType != null ? TypeOps.asCapturedType(this, toFlexibleOrClass(classType)) : null;
        return captured != null;
    }

    @Override
    public void ensureResolved(TypeHandle type) {
        type.getClass();
        TypeOps.asFlexibleType(type);
    }

    /**
     * Same gating as logVerbose but at DEBUG; the message is not null-checked first, so a null
     * message is logged as "Rules engine: " plus "null" only if concat is never reached, and
     * concat throws on null.
     */
    @Override
    public void logRulesInfo(String message) {
        LogSeverity level = LogSeverity.DEBUG;
        LogSink logger = LogSettings.sink;

        if (LogSettings.level.compareTo(level) <= 0) {
            logger.debug(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), "Rules engine: ".concat(message));
        }
    }

    @Override
    public boolean isIntersectionType(ConstructorHandle constructor) {
        return TypeOps.isIntersection(constructor);
    }

    @Override
    public boolean isTypeParameter(TypeHandle type) {
        type.getClass();
        return type instanceof TypeVariableNode;
    }

    @Override
    public CapturedConstructorNode toTypeDescription(CapturedTypeHandle captured) {
        return TypeOps.descriptionOf(captured);
    }

    @Override
    public void onDebugEvent(DebugEvent event) {
        // no-op
    }

    /**
     * Reads the parameter's variance and maps it to a VarianceKind; both the parameter and its
     * variance must be non-null.
     */
    @Override
    public VarianceKind getRepresentativeType(ParameterHandle parameter) {
        parameter.getClass();
        VarianceValue typeParameter = parameter.getVariance();
        typeParameter.getClass();
        return VarianceMapper.toKind(typeParameter);
    }

    @Override
    public void markRecursiveType(SimpleTypeHandle type) {
        TypeOps.markRecursive(type);
    }

    @Override
    public ArgumentHandle getProjection(CapturedConstructorHandle constructor) {
        return TypeOps.projectionOf(constructor);
    }

    @Override
    public boolean isStarProjection(ArgumentHandle argument) {
        return TypeOps.isStarProjection(argument);
    }

    @Override
    public boolean isAnyType(ConstructorHandle constructor) {
        return TypeOps.isAny(constructor);
    }

    @Override
    public FlexibleTypeNode toSimpleTypeRef(TypeHandle type) {
        return TypeOps.asFlexibleType(type);
    }

    @Override
    public boolean shouldSkipMember(ClassHandle ctx, FunctionHandle function) {
        // Every member is accepted
        ctx.getClass();
        return true;
    }

    /**
     * Falls back to toClassType when the type is not simple, so a flexible type yields the
     * constructor of its upper bound.
     */
    @Override
    public ConstructorNode toSimpleFlexible(TypeHandle type) {
        type.getClass();
        SimpleTypeNode classType = TypeOps.asSimpleType(type);
        if (classType == null) {
            classType = toClassType(type);
        }
        return TypeOps.constructorOf(classType);
    }

    /**
     * The argument must implement Identified, otherwise the cast throws ClassCastException.
     */
    @Override
    public int getResultCode(Object obj) {
        return ((Identified) obj).getCode();
    }

    /**
     * Mode 6 sends a request to a font provider for RemoteFontSpec descriptors; every other mode
     * loads synchronously through loadTypeface.
     */
    @Override
    public Object loadFontAsync(Context context, FontSpec fontDescriptor, ResumeCallback callback) {
        switch (this.mode) {
            case 6: {
                if (fontDescriptor instanceof RemoteFontSpec) {
                    RemoteFontSpec googleFont = (RemoteFontSpec) fontDescriptor;

                    int style = googleFont.style;
                    WeightValue weight = googleFont.weight;
                    FontProviderConfig createQuery = googleFont.provider;

                    String name = googleFont.name;

                    // Style 1 is the only italic value, as in createTypeface.
                    boolean italic = (style == 1);
                    // For name Sans, weight 700, style 1 and bestEffort set, the query is
                    // "name=Sans&weight=700&italic=1&besteffort=true".
                    String query = new StringBuilder()
                            .append("name=").append(name)
                            .append("&weight=").append(weight.value)
                            .append("&italic=").append(italic ? 1 : 0)
                            .append("&besteffort=").append(googleFont.bestEffort ? "true" : "false")
                            .toString();

                    createQuery.getClass();
                    FontQuery req = new FontQuery(createQuery.authority, createQuery.packageName, query, createQuery.certificates);

                    boolean isItalicFlag = (style == 1);
                    // Italic with at least bold weight gives 3, italic alone 2, bold alone 1, and
                    // neither 0; weight 700 upright therefore gives 1.
                    boolean hasBoldWeight = weight.compareWith(WeightValue.BOLD) >= 0;
                    int fontStyleFlag = (isItalicFlag && hasBoldWeight)
                            ? 3
                            : (isItalicFlag ? 2 : (hasBoldWeight ? 1 : 0));

                    // The continuation wraps the intercepted caller callback and is made
                    // cancellable before any request starts, so the FontResultCallback bridge can
                    // complete it.
                    ContinuationHandle cancellableContinuation = new ContinuationHandle(1, AsyncHelpers.intercepted(callback));
                    cancellableContinuation.initCancellability();
                    FontResultCallback callbackBridge = new FontResultCallback(cancellableContinuation, fontDescriptor);

                    // Uses the calling thread's looper when it has one and otherwise the main
                    // looper, since Looper.myLooper returns null on threads without a loop.
                    Looper looper = Looper.myLooper();
                    if (looper == null) {
                        looper = Looper.getMainLooper();
                    }
                    // Handler.createAsync exists only from API 28, so older platforms use a plain
                    // Handler on the same looper.
                    Handler handler = (Build.VERSION.SDK_INT >= 28) ? Handler.createAsync(looper) : new Handler(looper);

                    // Builds a one-element unmodifiable list; Objects.requireNonNull guards the
                    // single query before it is added.
                    Object[] entries = new Object[]{req};
                    ArrayList<FontQuery> arrayList = new ArrayList<>(1);
                    Object nonNull = entries[0];
                    Objects.requireNonNull(nonNull);
                    arrayList.add((FontQuery) nonNull);
                    List<FontQuery> unmodifiable = Collections.unmodifiableList(arrayList);

                    AsyncHelpers.requestFont(context, unmodifiable, fontStyleFlag, false, 0, handler, callbackBridge);

                    // Returns whatever the continuation reports right after the request is issued;
                    // the provider result reaches it later through FontResultCallback.
                    Object t = cancellableContinuation.getResult();
                    return t;
                } else {
                    // Descriptors other than RemoteFontSpec are reported through
                    // Failures.unsupported, and null is returned if that call returns.
                    Failures.unsupported(fontDescriptor, "Only GoogleFontImpl supported (actual ", 41);
                    return null;
                }
            }
            default:
                // All other modes delegate to loadTypeface, so they return a Typeface directly and
                // never suspend.
                return loadTypeface(context, fontDescriptor);
        }
    }

    /**
     * Only mode 19 has a readable name; every other mode uses Object's default string form.
     */
    @Override
    public String toString() {
        switch (this.mode) {
            case 19:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }

    /**
     * Requires both that the constructor passes TypeOps.isCompatible and that the type carries no
     * nullability marker.
     */
    @Override
    public boolean isSafeNonNull(SimpleTypeHandle flexible) {
        flexible.getClass();
        return TypeOps.isCompatible(toSimpleFlexible(flexible)) && !TypeOps.hasNullability(flexible);
    }

    @Override
    public boolean isInterfaceType(ConstructorHandle constructor) {
        return TypeOps.isNothing(constructor);
    }

    @Override
    public boolean isArrayType(SimpleTypeHandle flexible) {
        flexible.getClass();
        return TypeOps.isAny(TypeOps.constructorOf(flexible));
    }

    @Override
    public SimpleTypeNode toClassUpper(SimpleTypeHandle flexible) {
        return TypeOps.classUpperOf(flexible);
    }

    @Override
    public CapturedTypeHandle toDescriptorOf(SimpleTypeHandle flexible) {
        flexible.getClass();
        return TypeOps.asCapturedType(this, toFlexibleOrClass(flexible));
    }

    @Override
    public SimpleTypeNode toClassTypeOf(FlexibleTypeNode flexibleType) {
        return TypeOps.upperBoundOf(flexibleType);
    }

    @Override
    public boolean isMarkedNullable(ConstructorHandle constructor) {
        return TypeOps.isMarkedNullable(constructor);
    }

    @Override
    public SimpleTypeNode toDefinitelyNotNull(FlexibleTypeNode flexibleType) {
        return TypeOps.lowerBoundOf(flexibleType);
    }

    @Override
    public boolean isSuspendFunction(CapturedTypeHandle captured) {
        return TypeOps.isSuspend(captured);
    }

    /**
     * Compares the alias-like check on the upper bound from toClassType with the one on the lower
     * bound from toLowerBound; non-flexible types use the same type for both, so they give false.
     */
    @Override
    public boolean differsInRawness(ResolvedType type) {
        type.getClass();
        boolean first = TypeOps.isAliasLike(toClassType(type)) != TypeOps.isAliasLike(toLowerBound(type));
        return first;
    }

    @Override
    public SimpleTypeNode toSimpleClassOrNull(TypeHandle type) {
        return TypeOps.asSimpleType(type);
    }

    /**
     * Bounds-checks before reading, so an index outside 0 to count minus 1 gives null instead of
     * failing; with two arguments, index 2 gives null.
     */
    @Override
    public ArgumentHandle getArgumentAt(SimpleTypeHandle flexible, int i) {
        flexible.getClass();
        if (i >= 0 && i < TypeOps.argumentCount(flexible)) {
            return TypeOps.argumentAt(flexible, i);
        } else {
            return null;
        }
    }
}
