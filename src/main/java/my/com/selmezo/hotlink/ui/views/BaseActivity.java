package my.com.selmezo.hotlink.ui.views;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import my.com.selmezo.hotlink.production.R;

/**
 * Base of the legacy activities: shows the host layout (a fragment container) and keeps the
 * screen's analytics tracker.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected analytics.AnalyticsTracker analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = new analytics.AnalyticsTracker(this);
        setContentView(R.layout.activity_fragment_host);
    }

    /**
     * Tells the shown fragment that the user navigated up, before the activity closes.
     */
    protected abstract void notifyFragmentNavigateUp();

    /**
     * Draws the screen under a transparent status bar.
     */
    protected void setTransparentStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
