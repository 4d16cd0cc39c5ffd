package my.com.selmezo.hotlink.screens.common.thankyou;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import my.com.selmezo.hotlink.RevampMainActivity;
import my.com.selmezo.hotlink.model.ThankYouModel;
import my.com.selmezo.hotlink.production.R;

/**
 * Thank-you screen after a purchase, from the ThankYouModel in the "THANK YOU OBJECT" extra: its
 * icon, title, message and button. The button opens the model's deeplink in the main app when it
 * has one, and otherwise closes the screen. Without a model the screen closes at once.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("THANK YOU OBJECT");
        if (!(extra instanceof ThankYouModel)) {
            finish();
            return;
        }
        ThankYouModel model = (ThankYouModel) extra;
        setContentView(R.layout.activity_legacy_thank_you);

        ImageView icon = findViewById(R.id.thankYouIcon);
        if (model.getResId() != 0) {
            icon.setImageResource(model.getResId());
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.thankYouTitle)).setText(model.getTitle());
        ((TextView) findViewById(R.id.thankYouMessage)).setText(model.getMessage());

        Button button = findViewById(R.id.thankYouButton);
        button.setText(model.getCta().isEmpty() ? getString(android.R.string.ok) : model.getCta());
        button.setOnClickListener(v -> {
            if (!model.getCtaDeeplink().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getCtaDeeplink()));
                intent.setClass(this, RevampMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            finish();
        });
    }
}
