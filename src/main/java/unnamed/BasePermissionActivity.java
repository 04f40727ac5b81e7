package unnamed;

/**
 * The album picker's base screen: BaseActivity's permission flow, with the permissions under the
 * name the album picker uses; a refusal hides its views.
 */
public class BasePermissionActivity extends BaseActivity {
    public String[] requiredPermissions = permissions;

    @Override
    public ActionBar getSupportActionBar() {
        return (ActionBar) super.getSupportActionBar();
    }

    @Override
    public void hideProgressAndGrid() {
        hideViews();
    }

    public void hideViews() {
    }
}
