/*
 * Empty androidx Fragment subclass that adds no fields or methods.
 */
package unnamed;

public class BaseFragment extends androidx.fragment.app.Fragment {

}
