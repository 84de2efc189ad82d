package unnamed;

import android.widget.TextView;

/**
 * The login prompt's click target (ClickListenerE kind 28): outer is the prompt that holds the
 * email field, whose text is passed on as the portal's username.
 */
public final class LoginPromptView {
    public final Prompt outer;

    public LoginPromptView(Prompt outer) {
        this.outer = outer;
    }

    /** The prompt holding the email field. */
    public static final class Prompt {
        public final EmailField emailField;

        public Prompt(EmailField emailField) {
            this.emailField = emailField;
        }
    }

    /** The email input; getText gives its current text, "" when it shows none. */
    public static final class EmailField {
        public final TextView input;

        public EmailField(TextView input) {
            this.input = input;
        }

        public String getText() {
            CharSequence text = input.getText();
            return text == null ? "" : text.toString();
        }
    }
}
