/*
 * Immutable record of one store purchase: order id, product ids, token, signature, time, state,
 * renewal flag, raw JSON and option ids. Each field is final and set only by the sixteen-argument
 * constructor, which stores the list, map and JSONObject as passed.
 */
package unnamed;
import java.util.*;
import org.json.JSONObject;
public class PurchaseRecord {
    public final String orderId, purchaseToken, signature, optionId;
    public final List productIds;
    public final ProductType type;
    /**
     * Primitive long, so unlike autoRenewing it can never be null.
     */
    public final long purchaseTime;
    public final PurchaseState state;
    /**
     * Boxed Boolean, so it holds null as well as true or false.
     */
    public final Boolean autoRenewing;
    public final JSONObject originalJson;
    public final PurchaseContext context;
    public final PurchaseType purchaseType;
    public final Map optionIdsByProduct;
    public final Object storeUserId, marketplace, replacementMode;
    /**
     * Parameter order differs from field order (productIds second, signature eighth), and several
     * neighbours share type String or Object, so positional callers must match this list exactly.
     */
    public PurchaseRecord(String orderId, List productIds, ProductType type, long purchaseTime, String purchaseToken, PurchaseState state,
            Boolean autoRenewing, String signature, JSONObject originalJson, PurchaseContext context, Object storeUserId, PurchaseType purchaseType,
            Object marketplace, String optionId, Map optionIdsByProduct, Object replacementMode) {
        this.orderId = orderId; this.productIds = productIds; this.type = type; this.purchaseTime = purchaseTime; this.purchaseToken = purchaseToken;
        this.state = state; this.autoRenewing = autoRenewing; this.signature = signature; this.originalJson = originalJson; this.context = context;
        this.storeUserId = storeUserId; this.purchaseType = purchaseType; this.marketplace = marketplace; this.optionId = optionId;
        this.optionIdsByProduct = optionIdsByProduct; this.replacementMode = replacementMode;
    }
}
