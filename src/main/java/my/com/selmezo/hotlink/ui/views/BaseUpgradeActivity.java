package my.com.selmezo.hotlink.ui.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import my.com.selmezo.hotlink.production.R;

/**
 * Upgrade prompt screen: a title, a message, an upgrade button and a skip button. Subclasses say
 * what the texts are, whether the prompt may be skipped and what each button does. The skip button
 * shows only when the prompt is skippable and skips are left.
 */
public abstract class BaseUpgradeActivity extends AppCompatActivity {

    abstract String getSkipButtonText();

    abstract String getMessage();

    abstract String getUpgradeButtonText();

    abstract String getDialogTitle();

    abstract boolean isSkippable();

    abstract boolean hasSkipsLeft();

    abstract void onSkipClicked(View v);

    abstract void onUpgradeClicked(View v);

    /**
     * Reads what the prompt shows from the starting intent; called before any text is read.
     */
    abstract void readUpdateInfo(Activity activity);

    /**
     * Whether back closes the prompt (with RESULT_CANCELED, so the caller decides what follows).
     */
    abstract boolean isCancelable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_upgrade);
        setFinishOnTouchOutside(false);
        readUpdateInfo(this);

        ((TextView) findViewById(R.id.upgradeTitle)).setText(getDialogTitle());
        ((TextView) findViewById(R.id.upgradeMessage)).setText(getMessage());

        Button upgradeButton = findViewById(R.id.upgradeButton);
        upgradeButton.setText(getUpgradeButtonText());
        upgradeButton.setOnClickListener(this::onUpgradeClicked);

        Button skipButton = findViewById(R.id.skipButton);
        skipButton.setText(getSkipButtonText());
        skipButton.setOnClickListener(this::onSkipClicked);
        skipButton.setVisibility(isSkippable() && hasSkipsLeft() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A prompt that is not cancelable stays open until the user upgrades or skips.
        if (!isCancelable()) {
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
