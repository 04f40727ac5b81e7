// Stand-in for androidx.fragment.app.q (a Fragment subclass under its short name).
package androidx.fragment.app;

public class q extends Fragment {
}
