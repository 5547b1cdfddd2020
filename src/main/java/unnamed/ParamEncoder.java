/*
 * Turns each form field it receives into a "name=value" string and appends it to the shared params
 * list. The value is URL-encoded as UTF-8 and the name is used as given.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class ParamEncoder implements FormBuilder.FormFieldListener {

    public ParamEncoder(FormBuilder form, ArrayList params) {
        this.form = form;
        this.params = params;
    }

    @Override
    public void addEncoded(String name, String value) {
        try {
            // URLEncoder uses form encoding, so the value "a b&c" under name "q" becomes
            // "q=a+b%26c".
            this.params.add(String.format(Locale.US, "%s=%s", name, URLEncoder.encode(value, "UTF-8")));
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // Every Java runtime must support UTF-8, so this branch is not expected to run. If it
            // does, the original exception is rethrown without being wrapped.
            throw sneakyThrow(unsupportedEncodingException);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original exception object is thrown.
        // The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }

    public final ArrayList params;
    public final FormBuilder form;


}
