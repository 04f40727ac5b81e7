/*
 * Routes BaseActivity's hide-progress-and-grid step to hideViews, an empty hook that subclasses
 * override.
 */
package unnamed;

/**
 * The album picker's base screen: BaseActivity's permission flow; a refusal hides its views.
 */
public class BasePermissionActivity extends BaseActivity {
    @Override
    public void hideProgressAndGrid() {
        hideViews();
    }

    public void hideViews() {
    }
}
