// Stand-in for the analytics service's component registry.
package app.measurement.service;

public final class ComponentRegistry {
    public ServiceContext serviceContext;
}
