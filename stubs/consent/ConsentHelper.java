// Stand-in for the billing library's product details: the purchasable product a purchase is started for.
package consent;

public final class ConsentHelper {
    public final String productId;

    public ConsentHelper(String productId) {
        this.productId = productId;
    }
}
