// Stand-in for the consent SDK's description of a consent form that can be built.
package consent;

public final class AvailableForm {
}
