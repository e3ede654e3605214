// Stand-in for the analytics SDK's conditional user property: the app and the property it sets (a null value removes it).
package app.measurement.service;

public final class ConditionalProperty {
    public final String appId;
    public final UserAttributeParcel userProperty;

    public ConditionalProperty(String appId, UserAttributeParcel userProperty) {
        this.appId = appId;
        this.userProperty = userProperty;
    }
}
