// Stand-in for the analytics SDK's event interceptor, which TaskDispatcher kind 19 installs once in the consent store.
package app.events;

public interface EventInterceptor {
}
