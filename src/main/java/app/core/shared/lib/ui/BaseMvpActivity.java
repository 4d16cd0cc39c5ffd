package app.core.shared.lib.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.core.shared.lib.databinding.MvpBinding;
import my.com.selmezo.hotlink.production.R;

/**
 * Screen with a presenter. The binding (B) and presenter (P) are the classes the subclass names as
 * its type arguments: the layout of getLayoutId() is shown and bound with B's static bind(View),
 * P is built with its no-argument constructor and put in the binding, then setupPresenter joins
 * it to the screen. The screen view is tracked under getScreenName(), events under the section.
 */
public abstract class BaseMvpActivity<B extends MvpBinding<P>, P extends BasePresenter<?>> extends AppCompatActivity {

    protected SectionAnalytics analytics;
    private B binding;
    private P presenter;

    protected abstract int getLayoutId();

    protected abstract void setupPresenter(P presenter);

    public abstract String getScreenName();

    public abstract String getSectionName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = new SectionAnalytics(this, getSectionName());
        setContentView(getLayoutId());
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = bind(root);
        presenter = newPresenter();
        binding.setPresenter(presenter);
        setupPresenter(presenter);
        analytics.trackScreen(getScreenName());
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
     * Makes the toolbar the action bar, with an up arrow that goes to onToolbarBackPressed.
     */
    protected void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onToolbarBackPressed());
    }

    protected void onToolbarBackPressed() {
        finish();
    }

    protected void displayMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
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
}
