// Stand-in for the analytics SDK's service connection callback: the executor whose service it connects.
package app.measurement.service;

public final class ConnectionHandler {
    public final ServiceExecutor executor;

    public ConnectionHandler(ServiceExecutor executor) {
        this.executor = executor;
    }
}
