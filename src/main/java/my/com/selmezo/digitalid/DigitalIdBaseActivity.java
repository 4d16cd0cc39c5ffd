package my.com.selmezo.digitalid;

import androidx.appcompat.app.AppCompatActivity;

import org.koin.java.KoinJavaComponent;

import java.util.Locale;

import app.binding.adapters.AnalyticsEvents;
import app.binding.adapters.ApiFacade;

/**
 * Base of the digital-id sign-in screens: their messages, their analytics under the screen's
 * name, and the repository their presenters call.
 */
public abstract class DigitalIdBaseActivity extends AppCompatActivity {

    /**
     * The name the screen's analytics are logged under.
     */
    public abstract String getScreenName();

    /**
     * A message the user only has to acknowledge.
     */
    public void showMessage(String message) {
        ToastHelper.showDialog(this, "", message, getString(android.R.string.ok), null);
    }

    /**
     * The event's name is its category in snake case, e.g. "Help popup" gives "help_popup".
     */
    public void trackEvent(String screenName, String category, String label, String action) {
        String eventName = category.trim().toLowerCase(Locale.ENGLISH).replace(' ', '_');
        AnalyticsEvents.INSTANCE.trackEvent(eventName, category, action, label, screenName);
    }

    public void trackScreen(String screenName) {
        AnalyticsEvents.INSTANCE.trackScreen(screenName);
    }

    /**
     * The repository on the app's gateway client, as the app's Koin module provides it.
     */
    protected LoginRepository createRepository() {
        return new LoginRepository(KoinJavaComponent.get(ApiFacade.class));
    }
}
