/*
 * Connects to billing as soon as it is built. On a successful connection it checks existing
 * purchases and looks up the ad-free product. A purchase list holding PRODUCT_ID switches the
 * settings to ad-free, and the looked-up product is stored on the activity. startPurchase opens
 * the purchase flow for a product it is given.
 */
package app.core;

import billing.BillingConnection;
import billing.BillingOutcome;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

import consent.ConsentHelper;

import java.util.List;

import prepare.ConfigSettings;

import purchases.ResultDispatcher;

/**
 * Billing for the ad-free product: finds the product for the activity, records a purchase as ad-free, and starts
 * the purchase flow.
 */
public final class BillingManager implements ResultDispatcher.Listener {
    public static final String PRODUCT_ID = "remove_ads";

    public final PrepareActivity activity;
    public final ConfigSettings settings;
    public final BillingConnection connection;

    public BillingManager(PrepareActivity activity, ConfigSettings settings) {
        this.activity = activity;
        this.settings = settings;
        this.connection = new BillingConnection(activity, this);
        // Starts the connection and both queries as soon as the manager exists.
        refresh();
    }

    /** Connects, then reads the purchases and the ad-free product. */
    public final void refresh() {
        this.connection.startConnection(outcome -> {
            try {
                if (outcome.code == 0) {
                    // Both queries run only when the connection outcome code is 0. The purchase
                    // list goes through onPurchasesUpdated together with the connection's outcome.
                    this.connection.queryPurchases(products -> onPurchasesUpdated(outcome, products));
                    this.connection.queryProduct(PRODUCT_ID, product -> this.activity.consentHelper = product);
                }
            } catch (Exception e) {
                // A failure is recorded, not rethrown, so the connection callback returns
                // normally.
                Application.crashlytics.recordException(e);
            }
        });
    }

    public final void startPurchase(ConsentHelper product) {
        this.connection.launchBillingFlow(this.activity, product);
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome outcome, List<String> productIds) {
        try {
            if (outcome.code == 0 && productIds.contains(PRODUCT_ID)) {
                // Only ever set to true here; a list without the product leaves the setting as it
                // was.
                this.settings.setAdFree(true);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
