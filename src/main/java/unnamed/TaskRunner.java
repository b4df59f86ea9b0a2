/*
 * Packs many unrelated small actions behind one Thunk type. The constructor stores a case number
 * and two arguments, and invoke casts both arguments to the types that case expects and runs it.
 * The cases range from flushing stored legacy paywall events to an events backend and logging out
 * through an identity manager, to building record-property lists and name maps for serialization
 * descriptors, to forwarding a value to a listener or view model. Most cases return Unit.INSTANCE;
 * the others return a computed value such as a text style, list, map, locale, descriptor or shape
 * outline. The casts are unchecked, so an index paired with the wrong argument types fails with
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.view.Surface;

import expo.modules.kotlin.records.Field;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs one of several deferred actions, chosen by {@link #index}, on its two captured arguments. */
public final class TaskRunner implements Thunk {
    /**
     * Values 0 to 28 select a named case; any other value falls to the default branch, which
     * treats arg1 as an ErrorPresenter.
     */
    public final int index;
    public final Object arg1;
    public final Object arg2;

    /**
     * The parameter order puts the case number between the two arguments, unlike the field order.
     */
    public TaskRunner(Object arg1, int index, Object arg2) {
        this.index = index;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        Object result;
        int index = this.index;
        // Stays null unless case 9 finds introspection data, so that case yields null when none
        // exists.
        List list = null;
        Object second = this.arg2;
        Unit unit = Unit.INSTANCE;
        Object first = this.arg1;
        switch (index) {
            // Flushes legacy paywall events. It reads the stored events from the flusher's
            // eventStore, turns each into an EventRequest, and posts them all as one batch, or
            // only logs when there is nothing to send.
            case 0: {
                LegacyEventFlusher flusher = (LegacyEventFlusher) first;
                SynchronizedBox callbackBox = (SynchronizedBox) second;
                // The ref lets the ValueCollector callback hand the stored list back out of
                // withValue. It starts as the empty list, so a null eventStore leaves nothing to
                // flush.
                ValueRef eventsRef = new ValueRef(0);
                eventsRef.value = EmptyListInstance.INSTANCE;
                SynchronizedBox eventStore = flusher.eventStore;
                if (eventStore != null) {
                    eventStore.withValue(new ValueCollector(1, eventsRef));
                }
                List storedEvents = (List) eventsRef.value;
                // The loop works on an ArrayList copy, while the original storedEvents is kept and
                // handed to the success and error callbacks.
                List eventsCopy = ListUtils.toArrayList(storedEvents);
                ArrayList requests = new ArrayList(IterableUtils.sizeOrDefault(eventsCopy, 10));
                ArrayList events = (ArrayList) eventsCopy;
                // Each stored event becomes one payload that flattens its creation data, its
                // paywall event data and the context info mapped from its PaywallInfo.
                for (StoredEvent storedEvent : (ArrayList<StoredEvent>) events) {
                    AnalyticsEvent event = storedEvent.event;
                    PaywallInfo paywallInfo = event.paywallInfo;
                    EventCreationData creationData = event.creationData;
                    PaywallEventData data = event.data;
                    PaywallContextInfo contextInfo = ContextInfoMapper.toContextInfo(paywallInfo);
                    // The creation id and session id are sent as strings.
                    String id = creationData.id.toString();
                    String type = event.type.value();
                    String userId = storedEvent.userId;
                    UUID sessionId = data.sessionId;
                    PaywallTemplate template = data.template;
                    String sessionIdString = sessionId.toString();
                    String templateName = template.name;
                    String offeringId = data.offeringId;
                    int revision = data.revision;
                    long time = creationData.date.getTime();
                    String displayMode = data.displayMode;
                    boolean darkMode = data.darkMode;
                    String locale = data.locale;
                    String packageId = data.packageId;
                    // Template info is derived from the template together with the offering,
                    // package and product ids.
                    TemplateInfo templateInfo = TemplateInfoFactory.create(template, data.offeringId, packageId, data.productId);
                    OfferInfo offer = data.offer;
                    // offerId stays null when the event carries no offer.
                    String offerId = offer != null ? offer.identifier() : null;
                    String componentType = data.componentType;
                    String componentName = data.componentName;
                    String componentValue = data.componentValue;
                    Integer componentIndex = data.componentIndex;
                    String componentUrl = data.componentUrl;
                    String placementIdentifier = contextInfo.placementIdentifier;
                    String targetingRuleId = contextInfo.targetingRuleId;
                    String experimentId = contextInfo.experimentId;
                    String variantId = contextInfo.variantId;
                    Integer targetingRevision = contextInfo.targetingRevision;
                    Integer experimentRevision = contextInfo.experimentRevision;
                    String screenName = contextInfo.screenName;
                    String screenVariant = contextInfo.screenVariant;
                    Integer screenIndex = contextInfo.screenIndex;
                    String sourceScreen = contextInfo.sourceScreen;
                    String sourceComponent = contextInfo.sourceComponent;
                    String triggerName = contextInfo.triggerName;
                    String triggerType = contextInfo.triggerType;
                    String countryCode = contextInfo.countryCode;
                    String storefront = contextInfo.storefront;
                    String appVersion = contextInfo.appVersion;
                    String sdkVersion = contextInfo.sdkVersion;
                    String platform = contextInfo.platform;
                    String osVersion = contextInfo.osVersion;
                    EventPayload payload = new EventPayload(id, type, userId, sessionIdString, templateName, offeringId, revision, time, displayMode, darkMode, locale, packageId, templateInfo, offerId, componentType, componentName, componentValue, componentIndex, componentUrl, placementIdentifier, targetingRuleId, experimentId, variantId, targetingRevision, experimentRevision, screenName, screenVariant, screenIndex, sourceScreen, sourceComponent, triggerName, triggerType, countryCode, storefront, appVersion, sdkVersion, platform, osVersion);
                    requests.add(new EventRequest(payload));
                }
                // With no events, the flush only logs at verbose level, and no backend call is
                // made.
                if (events.isEmpty()) {
                    LogSeverity level = LogSeverity.VERBOSE;
                    LogHandler handler = LogSettings.sink;
                    // A message is emitted only when the configured LogSettings.level is at or
                    // below that message's severity.
                    if (LogSettings.level.compareTo(level) <= 0) {
                        handler.verbose("[Purchases] - " + level.name(), "No legacy events to sync. Skipping legacy flush.");
                    }
                } else {
                    LogSeverity level = LogSeverity.VERBOSE;
                    LogHandler handler = LogSettings.sink;
                    if (LogSettings.level.compareTo(level) <= 0) {
                        handler.verbose(LogTags.buildTag(level, new StringBuilder("[Purchases] - ")), "Legacy event flush: posting " + requests.size() + " events.");
                    }
                    EventsBackend backend = flusher.eventsBackend;
                    // Each request is mapped to a body so the whole set can go out as a single
                    // EventsBatch.
                    ArrayList bodies = new ArrayList(IterableUtils.sizeOrDefault(requests, 10));
                    for (EventRequest request : (ArrayList<EventRequest>) requests) {
                        bodies.add(EventMapper.toBody(request));
                    }
                    // The request uses RequestDelay.LONG. Both the success task and the error
                    // callback receive the flusher, callbackBox and the original storedEvents.
                    backend.postEvents(new EventsBatch(bodies), RequestDelay.LONG, new DispatchTask(flusher, callbackBox, storedEvents, 7), new FlushErrorCallback(flusher, callbackBox, storedEvents, 7));
                }
                result = Unit.INSTANCE;
                break;
            }
            // Forwards the pending event to the listener function; unlike case 18, a null listener
            // is not guarded against.
            case 1:
                ((Function1) first).invoke((PendingEvent) second);
                result = unit;
                break;
            case 2:
                ((ValueRef) first).value = ScopeUtils.launchIn((Producer) second, DefaultScope.INSTANCE);
                result = unit;
                break;
            case 3: {
                PaywallController controller = (PaywallController) first;
                Thunk onToggle = (Thunk) second;
                // The interaction is tracked before onToggle runs, so it is recorded even if the
                // toggle throws.
                controller.trackComponentInteraction(ComponentType.BUTTON, "all_plans_button", "toggle_all_plans", null);
                onToggle.invoke();
                result = unit;
                break;
            }
            case 4:
                // Cases 4 and 6 differ only in where the text style comes from: a TextComponent
                // here, a ButtonComponent in case 6.
                result = ((PaywallStyleResolver) first).resolveTextStyle(((TextComponent) second).textStyle);
                break;
            case 5: {
                IdentityManager identityManager = (IdentityManager) first;
                LogOutCallback callback = (LogOutCallback) second;
                // The anonymous check, the user-id read and the enqueue all run under the
                // identityManager lock, so they see one consistent identity.
                synchronized (identityManager) {
                    if (identityManager.isAnonymous()) {
                        LogIntent intent = LogIntent.RC_ERROR;
                        MessageSupplier message = new MessageSupplier(intent, 29);
                        // The log severity is picked from the intent's ordinal through the switch
                        // map; an ordinal outside every listed bucket throws
                        // UnmatchedBranchException.
                        switch (LogIntentMappings.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9: {
                                LogSeverity level = LogSeverity.DEBUG;
                                LogHandler handler = LogSettings.sink;
                                if (LogSettings.level.compareTo(level) <= 0) {
                                    handler.debug("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 2:
                            case 6:
                            case 12:
                            case 14:
                                // Error messages skip the level check and always reach the sink.
                                LogSettings.sink.error("[Purchases] - ERROR", (String) message.invoke(), null);
                                break;
                            case 3:
                            case 10:
                            case 11:
                            case 13: {
                                LogSeverity level = LogSeverity.WARN;
                                LogHandler handler = LogSettings.sink;
                                if (LogSettings.level.compareTo(level) <= 0) {
                                    handler.warn("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 4:
                            case 7: {
                                LogSeverity level = LogSeverity.INFO;
                                LogHandler handler = LogSettings.sink;
                                if (LogSettings.level.compareTo(level) <= 0) {
                                    handler.info("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            default:
                                throw new UnmatchedBranchException();
                        }
                        // An anonymous user cannot log out, so the callback gets a
                        // LogOutWithAnonymousUserError failure and no request is sent.
                        callback.invoke(new PurchaseFailure(FailureCode.LogOutWithAnonymousUserError, null));
                    } else {
                        String appUserId = identityManager.currentAppUserId();
                        Backend backend = identityManager.backend;
                        boolean inBackground = identityManager.configuration.inBackground.get();
                        // The request delay depends on whether the configuration currently marks
                        // the app as in background.
                        RequestDelay delay = RequestDelayFactory.forBackground(inBackground);
                        // The user id captured under the lock goes both to the result handler and
                        // to the backend call.
                        LogOutResultHandler resultHandler = new LogOutResultHandler(identityManager, appUserId, callback, 0);
                        ((TaskDispatcher) backend.dispatcher).enqueue(new BackendCall(backend, resultHandler, delay, null, appUserId));
                    }
                    result = unit;
                }
                break;
            }
            case 6:
                result = ((PaywallStyleResolver) first).resolveTextStyle(((ButtonComponent) second).textStyle);
                break;
            case 7: {
                Function1 listener = (Function1) first;
                // Reads the cursor through the concrete EditorSessionImpl; any other EditorSession
                // implementation fails the cast.
                CursorPosition cursor = ((EditorSessionImpl) (EditorSession) second).editor.cursor;
                listener.invoke(new CursorEvent(cursor));
                result = unit;
                break;
            }
            case 8:
                // Selects the selection's target on the controller through selectWithDefaults.
                PaywallController.selectWithDefaults((PaywallController) first, ((PackageSelection) second).target(), null, 2);
                result = unit;
                break;
            // Builds the record properties for a type. Only properties carrying the Field
            // annotation are included, each keyed by that annotation, marked required when
            // RequiredMarker is also present, and given a setter and a converter.
            case 9: {
                ConversionStrategy strategy = (RecordConversionStrategy) first;
                ConverterProvider converterProvider = (ConverterProvider) second;
                IntrospectionData introspection = ((TypeDescriptor) strategy.typeInfo).type.introspect();
                // Without introspection data an illegal state is reported, and if reporting
                // returns, the result stays null.
                if (introspection != null) {
                    PropertyInfo[] properties = introspection.properties;
                    ArrayList recordProperties = new ArrayList();
                    for (PropertyInfo property : properties) {
                        AnnotationInfo[] annotations = property.annotations;
                        String name = property.name;
                        int length = annotations.length;
                        int i = 0;
                        AnnotationInfo fieldAnnotation;
                        while (true) {
                            if (i >= length) {
                                fieldAnnotation = null;
                                break;
                            }
                            fieldAnnotation = annotations[i];
                            // The scan stops at the first Field annotation, so any later one on
                            // the same property is ignored.
                            if (((Class) fieldAnnotation.annotationClass).equals(Field.class)) {
                                break;
                            }
                            i++;
                        }
                        RecordProperty recordProperty;
                        if (fieldAnnotation != null) {
                            // An empty "key" argument falls back to the property name
                            String key = (String) ((Map) fieldAnnotation.arguments).getOrDefault("key", name);
                            // For example, a property named total with key "amount" maps to
                            // amount, and with no key argument getOrDefault already yields total.
                            String resolvedKey = key.length() == 0 ? name : key;
                            AnnotationInfo[] allAnnotations = property.annotations;
                            int length2 = allAnnotations.length;
                            int j = 0;
                            boolean required;
                            while (true) {
                                if (j >= length2) {
                                    required = false;
                                    break;
                                }
                                // A second, separate scan over the same annotations looks for
                                // RequiredMarker; absent means not required.
                                if (((Class) allAnnotations[j].annotationClass).equals(RequiredMarker.class)) {
                                    required = true;
                                    break;
                                }
                                j++;
                            }
                            ResolvedType resolvedType = StateUtils.resolveType(property.type);
                            ConverterFactory converterFactory = new ConverterFactory(19);
                            TypeDescriptor descriptor = new TypeDescriptor(resolvedType, converterFactory);
                            PropertySetterRef setter = new PropertySetterRef(2, property, PropertyInfo.class, "set", "set(Ljava/lang/Object;Ljava/lang/Object;)V", 0, 10);
                            // The setter reference is checked to take two arguments, the target
                            // object and the value.
                            Globals.checkArity(2, setter);
                            // Each property gets its own TypeDescriptor over its resolved type,
                            // and its converter is looked up from converterProvider with that
                            // descriptor.
                            ValueConverter converter = converterProvider.obtainConverter(descriptor);
                            recordProperty = new RecordProperty(resolvedKey, descriptor, setter, converter, required);
                        } else {
                            recordProperty = null;
                        }
                        if (recordProperty != null) {
                            recordProperties.add(recordProperty);
                        }
                    }
                    list = recordProperties;
                } else {
                    ErrorReporter.reportIllegalState("Introspectable data is required for IntrospectableRecordConversionStrategy");
                }
                result = list;
                break;
            }
            // Maps every alternative name listed for an element to that element's index, and
            // rejects a name already claimed by any element.
            case 10: {
                StructureDescriptor descriptor = (StructureDescriptor) first;
                FormatConfig config = (FormatConfig) second;
                // A LinkedHashMap keeps entries in scan order: by element index, then in the order
                // the names are listed.
                Map namesByElement = new LinkedHashMap();
                FormatOptions options = config.options;
                NamingValidator.validate(config, descriptor);
                int count = descriptor.elementCount();
                for (int i = 0; i < count; i++) {
                    Iterable annotations = descriptor.elementAnnotations(i);
                    ArrayList nameAnnotations = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof ElementNames) {
                            nameAnnotations.add(annotation);
                        }
                    }
                    // Only the first ElementNames annotation on an element is used; an element
                    // without one adds no names.
                    ElementNames elementNames = (ElementNames) ListUtils.firstOrNull(nameAnnotations);
                    if (elementNames != null) {
                        String[] names = elementNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String kind = NullChecks.areEqual(descriptor.kind(), EnumKind.INSTANCE) ? "enum value" : "property";
                                // For example, if element 0 and element 2 both list "id", the
                                // second put is refused with a NamingException naming both
                                // elements; the wording says enum value for enum descriptors and
                                // property otherwise.
                                if (namesByElement.containsKey(name)) {
                                    String message = "The suggested name '" + name + "' for " + kind + " " + descriptor.elementName(i) + " is already one of the names for " + kind + " " + descriptor.elementName(((Number) MapUtils.requireValue(namesByElement, name)).intValue()) + " in " + descriptor;
                                    throw new NamingException(message);
                                }
                                namesByElement.put(name, i);
                            }
                        }
                    }
                }
                // When no names were found, the shared empty map is returned instead of the new
                // LinkedHashMap.
                result = namesByElement.isEmpty() ? EmptyMapInstance.INSTANCE : namesByElement;
                break;
            }
            case 11: {
                DerivedValueState specState = (DerivedValueState) first;
                ShapeHost host = (ShapeHost) second;
                ShapeSpec spec = (ShapeSpec) specState.getValue();
                LayoutSize size = (LayoutSize) ((ObservableState) host.layout.sizeState).getValue();
                ShapeMeasurer measurer = new ShapeMeasurer(size, spec);
                // Returns directly rather than breaking, with an outline built from the spec and
                // layout size read at this moment.
                return new ShapeOutline(host, spec, measurer);
            }
            case 12: {
                StringResources strings = (StringResources) first;
                PluralResources plurals = (PluralResources) second;
                EmptyMapInstance emptyMap = EmptyMapInstance.INSTANCE;
                // The resources are assembled with the empty-map singleton between the strings and
                // the plurals.
                result = new LocalizedResources(strings, emptyMap, plurals);
                break;
            }
            case 13:
                ((Function1) first).invoke((ViewEvent) second);
                result = unit;
                break;
            case 14:
                ((SurfaceConsumer) first).setSurface((Surface) second);
                result = unit;
                break;
            case 15: {
                CountedState countedState = (CountedState) first;
                PendingAction action = (PendingAction) second;
                // The action runs only when the counter reads zero; otherwise this call does
                // nothing.
                if (((AtomicCounter) countedState.counter).get() == 0) {
                    action.invoke();
                }
                result = unit;
                break;
            }
            case 16: {
                LazyMapSource firstSource = (LazyMapSource) first;
                LazyMapSource secondSource = (LazyMapSource) second;
                // Both suppliers are invoked on every run, first then second, and their maps are
                // combined by MapUtils.plus.
                result = MapUtils.plus((Map) firstSource.supplier.invoke(), (Map) secondSource.supplier.invoke());
                break;
            }
            case 17:
                // Builds a CLASS descriptor named by the first argument, with an empty
                // StructureDescriptor array, whose elements come from a DescriptorBuilder over the
                // element spec.
                result = Descriptors.buildDescriptor((String) first, StructureKind.CLASS, new StructureDescriptor[0], new DescriptorBuilder(14, (ElementSpec) second));
                break;
            case 18: {
                Function1 listener = (Function1) first;
                ListEntry entry = (ListEntry) second;
                // A null listener is allowed here, and the entry is simply not delivered.
                if (listener != null) {
                    listener.invoke(entry);
                }
                result = unit;
                break;
            }
            case 19:
                ((Function1) first).invoke((ListItem) second);
                result = unit;
                break;
            // box.value must already hold a ControllerRef whose controller is a PaywallViewModel;
            // the failure is written to that model's errorState.
            case 20: {
                SynchronizedBox box = (SynchronizedBox) first;
                PurchaseFailure failure = (PurchaseFailure) second;
                ControllerRef ref = (ControllerRef) box.value;
                ((PaywallViewModel) ref.controller).errorState.setValue(failure);
                result = unit;
                break;
            }
            case 21: {
                SynchronizedBox box = (SynchronizedBox) first;
                BottomSheet bottomSheet = (BottomSheet) second;
                ControllerRef ref = (ControllerRef) box.value;
                // The sheet is dismissed with the close result.
                PaywallResult closeResult = PaywallResult.CLOSE;
                ((PaywallViewModel) ref.controller).dismissSheet(bottomSheet, closeResult);
                result = unit;
                break;
            }
            case 22: {
                LocaleOverride override = (LocaleOverride) first;
                PaywallStyleResolver resolver = (PaywallStyleResolver) second;
                // An override takes precedence: a present LocaleOverride gives its own locale, and
                // a null one falls back to the resolver's current locale.
                result = override != null ? override.locale : resolver.localeSource.current();
                break;
            }
            case 23:
                ((PaywallHost) first).viewModel = (PaywallViewModel) second;
                result = unit;
                break;
            case 24: {
                PaywallListener listener = ((PaywallViewModel) first).options.listener;
                // The listener is optional; when none is set, the purchase start is not reported.
                if (listener != null) {
                    listener.onPurchaseStarted((PurchaseInfo) second);
                }
                result = unit;
                break;
            }
            case 25: {
                PaywallViewModel viewModel = (PaywallViewModel) first;
                PurchaseOutcome outcome = (PurchaseOutcome) second;
                PaywallListener listener = viewModel.options.listener;
                // As in case 24, a missing listener means the completed purchase is not reported.
                if (listener != null) {
                    listener.onPurchaseCompleted(outcome.customerData, outcome.transaction);
                }
                result = unit;
                break;
            }
            case 26:
                ((Function1) first).invoke(((ValueHolder) second).value);
                result = unit;
                break;
            case 27: {
                UserCache cache = (UserCache) first;
                Object manager = ((ValueRef) second).value;
                // The ref must be filled before this runs; an empty ref raises the
                // uninitialized-property error for identityManager.
                if (manager == null) {
                    NullChecks.throwUninitializedProperty("identityManager");
                    throw null;
                }
                // The cache is looked up with the identity manager's current app user id at the
                // moment this runs.
                result = cache.lookup(((IdentityManager) manager).currentAppUserId());
                break;
            }
            case 28:
                ((ErrorListener) first).onError((PurchaseFailure) second);
                result = unit;
                break;
            // Every index outside 0 to 28 lands here. The second argument must be an ErrorEvent
            // whose error is a PurchaseFailure, which is shown with false as the second argument.
            default:
                ((ErrorPresenter) first).showError((PurchaseFailure) ((ErrorEvent) second).error, false);
                result = unit;
                break;
        }
        return result;
    }
}
