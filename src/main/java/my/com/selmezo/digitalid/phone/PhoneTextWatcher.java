package my.com.selmezo.digitalid.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field to what a phone number is typed with: digits, a leading "+", spaces and
 * dashes; anything else typed or pasted is taken out again.
 */
public class PhoneTextWatcher implements TextWatcher {

    private final EditText input;

    private boolean editing;

    public PhoneTextWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Removing characters changes the text again, which calls this once more; that inner call
     * returns at once and leaves the work to the outer one.
     */
    @Override
    public synchronized void afterTextChanged(Editable editable) {
        if (editing) {
            return;
        }
        editing = true;
        try {
            for (int i = editable.length() - 1; i >= 0; i--) {
                char c = editable.charAt(i);
                boolean allowed = Character.isDigit(c) || c == ' ' || c == '-' || (c == '+' && i == 0);
                if (!allowed) {
                    editable.delete(i, i + 1);
                }
            }
        } finally {
            editing = false;
        }
    }
}
