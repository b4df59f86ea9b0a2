/*
 * Turns paywall listener callbacks into named events on the emitter. Each method converts its
 * arguments into maps under fixed keys and calls the emitter's sendEvent with the matching event.
 * Every method casts this to PaywallEventEmitter, so only subclasses of that type work; any other
 * subclass fails with ClassCastException. Purchase start requests are held in one static map
 * shared by all instances, keyed by a random request id, so a later answer can find the waiting
 * callback.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Forwards paywall callbacks to the event emitter as maps. */
public abstract class PurchaseCallbackBridge implements PaywallEventListener {
  // Purchase callbacks waiting for an answer, keyed by request id.
  public static final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap<>();

  @Override
  public final void onInteraction(InteractionEvent paywallInteraction) {
    // Unlike the other events, the interaction data is sent as it is, without conversion to a map.
    InteractionData interaction = paywallInteraction.data;
    ((PaywallEventEmitter) this).sendEvent.invoke(PaywallEvent.ON_INTERACTION, interaction);
  }

  @Override
  public final void onPurchaseStarted(StorePackage purchasePackage) {
    Map packageMap = PackageMapper.toMap(purchasePackage);
    PaywallEventEmitter emitter = (PaywallEventEmitter) this;
    PaywallEvent event = PaywallEvent.ON_PURCHASE_STARTED;
    String key = PaywallEventKey.PACKAGE.key();
    // Single-entry payload: the package map under the package key.
    Map eventData = MapBuilders.mapOfPair(new Pair<>(key, packageMap));
    emitter.sendEvent.invoke(event, eventData);
  }

  @Override
  public final void onRestoreCompleted(CustomerRecord customerInfo) {
    Map customerMap = CustomerInfoMapper.toMap(customerInfo);
    PaywallEventEmitter emitter = (PaywallEventEmitter) this;
    PaywallEvent event = PaywallEvent.ON_RESTORE_COMPLETED;
    String key = PaywallEventKey.CUSTOMER_INFO.key();
    Map eventData = MapBuilders.mapOfPair(new Pair<>(key, customerMap));
    emitter.sendEvent.invoke(event, eventData);
  }

  @Override
  public final void onPurchaseCompleted(CustomerRecord customerInfo, PurchaseTransaction transaction) {
    Pair[] pairs = new Pair[2];
    Map customerMap = CustomerInfoMapper.toMap(customerInfo);
    // The completion payload carries two entries, customer info and the store transaction, each
    // under its own key.
    Map transactionMap = SharedUtils.transactionToMap(transaction);
    PaywallEventEmitter emitter = (PaywallEventEmitter) this;
    PaywallEvent event = PaywallEvent.ON_PURCHASE_COMPLETED;
    String customerKey = PaywallEventKey.CUSTOMER_INFO.key();
    pairs[0] = new Pair<>(customerKey, customerMap);
    String transactionKey = PaywallEventKey.STORE_TRANSACTION.key();
    pairs[1] = new Pair<>(transactionKey, transactionMap);
    Map eventData = MapFactory.mapOfPairs(pairs);
    emitter.sendEvent.invoke(event, eventData);
  }

  @Override
  public final void onPurchaseError(PurchaseFailure error) {
    // The error is converted with an empty map of extra details, and only the resulting map is
    // sent.
    LinkedHashMap errorMap = ErrorMapper.toErrorInfo(error, EmptyMapHolder.INSTANCE).map;
    PaywallEventEmitter emitter = (PaywallEventEmitter) this;
    PaywallEvent event = PaywallEvent.ON_PURCHASE_ERROR;
    String key = PaywallEventKey.ERROR.key();
    Map eventData = MapBuilders.mapOfPair(new Pair<>(key, errorMap));
    emitter.sendEvent.invoke(event, eventData);
  }

  @Override
  public final void onPurchaseInitiated(StorePackage purchasePackage, ResumeAction callback) {
    // A random UUID keeps concurrent requests from overwriting each other's entries.
    String requestId = UUID.randomUUID().toString();

    // The callback is stored before any event goes out, so an answer arriving quickly can still
    // find it.
    DispatchingLambda function1 = new DispatchingLambda(26, callback);
    ConcurrentHashMap callbacks = pendingCallbacks;
    callbacks.put(requestId, function1);

    Map packageMap = PackageMapper.toMap(purchasePackage);
    PaywallEventEmitter emitter = (PaywallEventEmitter) this;
    // With a purchase handler present, the event carries the request id and the entry stays
    // pending until something removes it by that id.
    if ((Boolean) emitter.hasPurchaseHandler.invoke()) {
      PaywallEvent event = PaywallEvent.ON_PURCHASE_PACKAGE_INITIATED;
      Pair[] pairs = new Pair[2];
      String packageKey = PaywallEventKey.PACKAGE.key();
      pairs[0] = new Pair<>(packageKey, packageMap);
      String requestIdKey = PaywallEventKey.REQUEST_ID.key();
      pairs[1] = new Pair<>(requestIdKey, requestId);
      Map eventData = MapFactory.mapOfPairs(pairs);
      emitter.sendEvent.invoke(event, eventData);
      return;
    }

    // The value will be null if the callback was already called.
    Function1 function = (Function1) callbacks.remove(requestId);
    if (function != null) {
      function.invoke(Boolean.TRUE);
    }
  }

  @Override
  public final void onRestoreError(PurchaseFailure error) {
    // Restore failures use the same error conversion and error key as purchase failures, under a
    // separate event.
    LinkedHashMap errorMap = ErrorMapper.toErrorInfo(error, EmptyMapHolder.INSTANCE).map;
    PaywallEventEmitter emitter = (PaywallEventEmitter) this;
    PaywallEvent event = PaywallEvent.ON_RESTORE_ERROR;
    String key = PaywallEventKey.ERROR.key();
    Map eventData = MapBuilders.mapOfPair(new Pair<>(key, errorMap));
    emitter.sendEvent.invoke(event, eventData);
  }
}
