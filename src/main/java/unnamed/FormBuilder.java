/*
 * Only declares a callback that takes one form field's name and value.
 */
package unnamed;

/**
 * A URL-encoded form.
 */
public final class FormBuilder {

    public interface FormFieldListener {
        void addEncoded(String name, String value);
    }
}
