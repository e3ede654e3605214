// Stand-in for the consent SDK's request parameters (none are set by the app).
package c2;

public final class c_2 {
}
