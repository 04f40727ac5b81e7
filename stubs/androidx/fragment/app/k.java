// Stand-in for androidx.fragment.app.k (a Fragment subclass under its short name).
package androidx.fragment.app;

public class k extends Fragment {
}
