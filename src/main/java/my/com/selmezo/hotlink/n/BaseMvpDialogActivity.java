package my.com.selmezo.hotlink.n;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import my.com.selmezo.hotlink.h.BaseDialogPresenter;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.ActivityCallback;
import my.com.selmezo.hotlink.utils.DialogUtils;

/**
 * Dialog-style activity that shows one fragment over the app, with a presenter. The presenter (P)
 * and fragment (F) are the classes the subclass names as its type arguments; both are built with
 * their no-argument constructors. The fragment goes into the layout's container; once the
 * activity is created, setupPresenter joins it to the presenter.
 */
public abstract class BaseMvpDialogActivity<P extends BaseDialogPresenter<?>, F extends Fragment>
        extends AppCompatActivity implements ActivityCallback {

    protected P presenter;

    protected abstract void setupPresenter(F fragment);

    protected abstract int getLayoutId();

    public abstract String getScreenTitle();

    public abstract String getTrackingName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setTitle(getScreenTitle());
        presenter = newInstance(0);
        new analytics.AnalyticsTracker(this).trackEvent(getTrackingName(), "Screen", getScreenTitle(), "View");

        // After a restart the fragment manager has brought the fragment back already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, (F) newInstance(1))
                    .commitNow();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            setupPresenter((F) fragment);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Shows the message with an OK button; the callback gets the tag when the dialog closes, however
     * it closes.
     */
    public void showDialog(Context context, String dialogTag, String message, DialogUtils.DialogCallback callback) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (callback != null) {
                        callback.onDialogDismissed(dialogTag);
                    }
                })
                .show();
    }

    /**
     * Builds the class given as the subclass's type argument at this index.
     */
    @SuppressWarnings("unchecked")
    private <T> T newInstance(int typeArgument) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[typeArgument];
        try {
            return ((Class<T>) type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type + " for " + getClass().getSimpleName(), e);
        }
    }
}
