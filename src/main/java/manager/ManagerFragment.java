package manager;

/** The request-manager fragment of a platform activity. */
public class ManagerFragment extends android.app.Fragment {
}
