// Stand-in for the consent SDK's form builder: it knows the component the form's parts come from.
package consent;

public final class FormBuilder {
    public final ConsentComponent component;

    public FormBuilder(ConsentComponent component) {
        this.component = component;
    }
}
