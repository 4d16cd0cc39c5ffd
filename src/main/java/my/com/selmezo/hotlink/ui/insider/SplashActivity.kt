/*
 * Sets the splash layout after the required super.onCreate call; it starts no other screen itself.
 */
package my.com.selmezo.hotlink.ui.insider

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.resources2.ResourceIdsPrimary

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.activitySplash)
    }
}
