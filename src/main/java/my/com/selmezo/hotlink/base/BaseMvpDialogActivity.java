package my.com.selmezo.hotlink.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import analytics.TrackingEvent;
import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.utils.DialogUtils;

/**
 * Dialog-style purchase screen with a presenter. The binding (B) and presenter (P) are the classes
 * the subclass names as its type arguments: the layout of getLayoutResId() is shown and bound with
 * B's static bind(View), P is built with its no-argument constructor and handed to
 * attachPresenter, then the views are set up and the presenter loads. Its dialogs report back
 * through onDialogDismissed (with their tag), onRetry and onTopUpRequested.
 */
public abstract class BaseMvpDialogActivity<B extends ViewBinding, P extends BaseMvpPresenter<?>> extends AppCompatActivity
        implements DialogUtils.DialogCallback {

    private B binding;
    private P presenter;

    protected abstract int getLayoutResId();

    protected abstract void attachPresenter(P presenter);

    /**
     * Called before the screen is created, for a subclass that takes collaborators from outside.
     */
    public abstract void injectDependencies();

    public abstract void initViews();

    public abstract String getScreenName();

    /**
     * The retry button of a retry error dialog was pressed.
     */
    public abstract void onRetry();

    /**
     * The top-up button of an error dialog was pressed.
     */
    public abstract void onTopUpRequested(String dialogTag);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        binding = bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        presenter = newPresenter();
        attachPresenter(presenter);
        initViews();
        new TrackingEvent.ScreenEvent(getScreenName()).sendScreenView(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * Makes the toolbar the action bar; its navigation button goes to handleBackNavigation, and
     * the screen closes when that did not handle it.
     */
    protected void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            if (!handleBackNavigation()) {
                finish();
            }
        });
    }

    protected void setNavigationIcon(Toolbar toolbar, int iconRes) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconRes);
        }
    }

    /**
     * True when the subclass handled the toolbar's navigation itself.
     */
    public boolean handleBackNavigation() {
        return false;
    }

    public void reloadData() {
        presenter.loadData();
    }

    /**
     * Data the screen shows was changed elsewhere: it loads again.
     */
    public void onDataUpdated(String message) {
        reloadData();
    }

    public void onErrorMessage(String errorMessage) {
        showMessageDialog(this, "dialogError", errorMessage);
    }

    /**
     * Shows the message; onDialogDismissed gets the tag when it closes.
     */
    public void showMessageDialog(Context context, String dialogTag, String message) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> onDialogDismissed(dialogTag))
                .show();
    }

    /**
     * Shows the error with a top-up button (onTopUpRequested); onDialogDismissed gets the tag when
     * it closes.
     */
    public void showErrorDialog(Context context, String dialogTag, HotlinkErrorModel error) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(error.getTitle())
                .setMessage(error.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(R.string.generic_topupnow, (dialog, which) -> onTopUpRequested(dialogTag))
                .setOnDismissListener(dialog -> onDialogDismissed(dialogTag))
                .show();
    }

    /**
     * Shows the error with a retry button (onRetry); cancelling it runs onCancel instead.
     */
    public void showRetryErrorDialog(Context context, String dialogTag, HotlinkErrorModel error, Runnable onCancel) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(error.getTitle())
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, (dialog, which) -> onRetry())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .setCancelable(false)
                .show();
    }

    @SuppressWarnings("unchecked")
    private B bind(View root) {
        Class<B> bindingClass = (Class<B>) typeArgument(0);
        try {
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + bindingClass.getSimpleName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private P newPresenter() {
        Class<P> presenterClass = (Class<P>) typeArgument(1);
        try {
            return presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + presenterClass.getSimpleName(), e);
        }
    }

    private Type typeArgument(int index) {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[index];
    }

    /**
     * Short notices that stay up after the screen has closed.
     */
    public static final class DialogHelper {

        private DialogHelper() {
        }

        public static void showInfoDialog(Activity activity, String message) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
