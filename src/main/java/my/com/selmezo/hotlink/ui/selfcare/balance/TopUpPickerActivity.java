package my.com.selmezo.hotlink.ui.selfcare.balance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.PageRoute;
import my.com.selmezo.hotlink.RevampMainActivity;

/**
 * Where the older screens send the user to top up: the top-up choices are the main app's top-up
 * page, which this screen opens (by its link) before closing.
 */
public class TopUpPickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://app.example/" + PageRoute.TOPUP_URL.getPath()));
        intent.setClass(this, RevampMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
