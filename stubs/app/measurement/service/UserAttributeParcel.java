// Stand-in for the analytics SDK's user property parcel: a name and a value.
package app.measurement.service;

public final class UserAttributeParcel {
    public final String name;
    private final Object value;

    public UserAttributeParcel(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
